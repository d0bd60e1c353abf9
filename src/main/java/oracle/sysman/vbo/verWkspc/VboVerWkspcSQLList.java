/*
 * Registers, under string keys, every SQL and PL/SQL template used for versioned workspaces in one
 * shared instance. Each %s marks a slot for a value supplied later. Most slots sit inside single
 * quotes, though some are left bare and are inserted as SQL text. Items wrapped in BEGIN and END
 * are complete PL/SQL blocks. Items that are bare DBMS_WM calls ending in a semicolon are
 * statements only, so they need a surrounding block before they can run.
 */
package oracle.sysman.vbo.verWkspc;

import oracle.sysman.vdb.VdbSQLList;

public class VboVerWkspcSQLList extends VdbSQLList
{
  /**
   * Built once at class initialization; the private constructor stops any other instance from
   * being made.
   */
  static final VboVerWkspcSQLList sqlList = new VboVerWkspcSQLList();


  private VboVerWkspcSQLList()
  {
	super();

	// Reads one workspace's row: nine columns in this order, ending with the three freeze fields.
	addSQLItem("GetGeneral", (new StringBuffer()).append("SELECT WORKSPACE, DESCRIPTION, PARENT_WORKSPACE, PARENT_SAVEPOINT, OWNER, CREATETIME, FREEZE_STATUS, FREEZE_MODE, FREEZE_WRITER FROM DBA_WORKSPACES WHERE WORKSPACE = '%s'").toString());
	addSQLItem("GetWorkspacesList", (new StringBuffer()).append("SELECT WORKSPACE FROM DBA_WORKSPACES").toString());
	addSQLItem("GetSavepointsListForWkspc", (new StringBuffer()).append("SELECT SAVEPOINT FROM DBA_WORKSPACE_SAVEPOINTS WHERE WORKSPACE = '%s'").toString());
	addSQLItem("GetSavepointInfoForWkspc", (new StringBuffer()).append("SELECT SAVEPOINT,DESCRIPTION,IMPLICIT,OWNER,POSITION,CREATETIME FROM DBA_WORKSPACE_SAVEPOINTS WHERE WORKSPACE = '%s'").toString());
	addSQLItem("GetSessionsForWkspc", (new StringBuffer()).append("SELECT SID, USERNAME, STATUS FROM DBA_WORKSPACE_SESSIONS WHERE WORKSPACE = '%s'").toString());

	addSQLItem("AlterWorkspaceDesc", (new StringBuffer()).append("DBMS_WM.AlterWorkspace('%s', '%s');").toString());
	// The statements are separated by newlines. GotoWorkspace must come first because
	// DBMS_WM.CreateWorkspace creates a child of the session's current workspace. There are three
	// slots: the parent, then two for CreateWorkspace.
	addSQLItem("CreateNewWorkspace", (new StringBuffer()).append("DBMS_WM.GotoWorkspace('%s');").append("\n").append("DBMS_WM.CreateWorkspace('%s', '%s');").toString());
	// GotoSavepoint sits between the two calls so the new workspace branches from that savepoint.
	// There are four slots in order.
	addSQLItem("CreateWkspcFromSp", (new StringBuffer()).append("DBMS_WM.GotoWorkspace('%s');").append("\n").append("DBMS_WM.GotoSavepoint('%s');").append("\n").append("DBMS_WM.CreateWorkspace('%s', '%s');").toString());
	// Has no slot; it always returns the session to LIVE.
	addSQLItem("RevertToLIVE", (new StringBuffer()).append("DBMS_WM.GotoWorkspace('LIVE');").toString());
	// This item is a complete block, unlike RemoveSP and RollbackToSP below, which are bare calls.
	addSQLItem("RemoveWkspcTree", (new StringBuffer()).append("BEGIN").append("\n").append("DBMS_WM.RemoveWorkspaceTree('%s');").append("\n").append("END;").toString());
	addSQLItem("RemoveSP", (new StringBuffer()).append("DBMS_WM.DeleteSavepoint('%s', '%s');").toString());
	addSQLItem("RollbackToSP", (new StringBuffer()).append("DBMS_WM.RollbackToSP('%s', '%s');").toString());
	// Takes three quoted values in the order they appear.
	addSQLItem("CreateSP", (new StringBuffer()).append("DBMS_WM.CreateSavepoint('%s', '%s', '%s');").toString());

	// Has no slot; it lists table privileges granted to WM_ADMIN_ROLE that are visible in
	// ALL_TAB_PRIVS.
	addSQLItem("hasWkspcAdminRole", (new StringBuffer()).append("SELECT table_name FROM all_tab_privs WHERE grantee = 'WM_ADMIN_ROLE'").toString());
	// Selects the function from DUAL so that one row holds one value.
	addSQLItem("GetWkspcPrivs", (new StringBuffer()).append("SELECT DBMS_WM.GetPrivs('%s') FROM DUAL").toString());
	addSQLItem("GetUsers", (new StringBuffer()).append("SELECT USERNAME FROM SYS.DBA_USERS ORDER BY USERNAME").toString());

	addSQLItem("FreezeWkspc", (new StringBuffer()).append("DBMS_WM.FreezeWorkspace('%s', '%s', '%s');").toString());
	addSQLItem("UnFreezeWkspc", (new StringBuffer()).append("DBMS_WM.UnfreezeWorkspace('%s');").toString());
	// This is the same as FreezeWkspc except for the named parameter force=>true.
	addSQLItem("ChangeFreezeState", (new StringBuffer()).append("DBMS_WM.FreezeWorkspace('%s', '%s', '%s', force=>true);").toString());

	addSQLItem("RollbackWkspc", (new StringBuffer()).append("BEGIN").append("\n").append("DBMS_WM.RollbackWorkspace('%s');").append("\n").append("END;").toString());

	addSQLItem("GetVersionedTables", (new StringBuffer()).append("SELECT TABLE_NAME, OWNER FROM ALL_WM_VERSIONED_TABLES ORDER BY OWNER").toString());

	addSQLItem("RefreshWkspc", (new StringBuffer()).append("BEGIN").append("\n").append("DBMS_WM.RefreshWorkspace('%s');").append("\n").append("END;").toString());
	addSQLItem("RefreshTableInWkspc", (new StringBuffer()).append("BEGIN").append("\n").append("DBMS_WM.RefreshTable('%s', '%s', '%s');").append("\n").append("END;").toString());
	addSQLItem("MergeTableFromWkspc", (new StringBuffer()).append("BEGIN").append("\n").append("DBMS_WM.MergeTable('%s', '%s', '%s');").append("\n").append("END;").toString());
	// The last slot is not quoted, so the text put there is read as a PL/SQL expression such as
	// TRUE or FALSE, while the second argument is always FALSE.
	addSQLItem("MergeWkspc", (new StringBuffer()).append("BEGIN").append("\n").append("DBMS_WM.MergeWorkspace('%s', FALSE, %s);").append("\n").append("END;").toString());

	// In the Java string, "\\_" becomes \_, and ESCAPE '\' makes that underscore literal rather
	// than a one-character wildcard. For example, owners with only EMP_LT are skipped, but a table
	// named EMPLT is kept.
	addSQLItem("GetSchemasWithTables", (new StringBuffer()).append("SELECT DISTINCT UPPER(owner) FROM SYS.DBA_TABLES ").append("\n").append("WHERE UPPER(TABLE_NAME) NOT LIKE '%\\_LT' ESCAPE '\\' ").append("\n").append("AND UPPER(TABLE_NAME) NOT LIKE '%\\_AUX' ESCAPE '\\'").toString());
	addSQLItem("GetSchemasWithVersionedTables", (new StringBuffer()).append("SELECT DISTINCT OWNER FROM DBA_WM_VERSIONED_TABLES").toString());
	addSQLItem("GetTablesInSchema", (new StringBuffer()).append("SELECT TABLE_NAME FROM SYS.DBA_TABLES WHERE OWNER = '%s'").toString());
	addSQLItem("GetVersionedTablesInSchema", (new StringBuffer()).append("SELECT TABLE_NAME FROM DBA_WM_VERSIONED_TABLES WHERE OWNER = '%s'").toString());
	// The two values are joined with a dot, so they must be the owner and the table name in that
	// order.
	addSQLItem("VersionEnableTable", (new StringBuffer()).append("DBMS_WM.EnableVersioning('%s.%s');").toString());
	addSQLItem("VersionDisableTable", (new StringBuffer()).append("DBMS_WM.DisableVersioning('%s.%s');").toString());

	// Takes four quoted values in the order they appear.
	addSQLItem("SetDifferenceView", (new StringBuffer()).append("BEGIN").append("\n").append("DBMS_WM.SetDiffVersions('%s','%s', '%s', '%s');").append("\n").append("END;").toString());
	// DIFF = 'YES' keeps only the tables flagged under the current difference setting.
	addSQLItem("GetModifiedTables", (new StringBuffer()).append("SELECT TABLE_NAME, OWNER FROM ALL_WM_VERSIONED_TABLES WHERE DIFF = 'YES'").toString());
	// The table name comes before the owner; rows are ordered by COLUMN_ID, so columns appear in
	// table order.
	addSQLItem("GetColumnInfo", (new StringBuffer()).append("SELECT COLUMN_NAME, DATA_TYPE, COLUMN_ID FROM ALL_TAB_COLUMNS").append("\n").append("WHERE TABLE_NAME='%s' AND OWNER = '%s' ORDER BY COLUMN_ID").toString());
	// Neither slot is quoted: the first takes a column list, and the second takes a table name,
	// both as SQL text.
	addSQLItem("GetModifiedRowInfo", (new StringBuffer()).append("SELECT %s FROM %s").toString());

	addSQLItem("GetDiffVersions", (new StringBuffer()).append("SELECT DBMS_WM.GetDiffVersions from DUAL").toString());

	addSQLItem("SetConflictWkspc", (new StringBuffer()).append("BEGIN").append("\n").append("DBMS_WM.SetConflictWorkspace('%s');").append("\n").append("END;").toString());

	addSQLItem("GetParentWkspc", (new StringBuffer()).append("SELECT PARENT_WORKSPACE FROM DBA_WORKSPACES WHERE WORKSPACE = '%s'").toString());
	// This has the same shape as GetModifiedRowInfo: an unquoted column list and table name.
	addSQLItem("GetRowsInConflict", (new StringBuffer()).append("SELECT %s FROM %s").toString());
	// CONFLICT = 'YES' keeps only tables with conflicts in the versioned-table view.
	addSQLItem("GetConflictTables", (new StringBuffer()).append("SELECT TABLE_NAME, OWNER FROM ALL_WM_VERSIONED_TABLES WHERE CONFLICT = 'YES'").toString());
	addSQLItem("BeginResolveConflicts", (new StringBuffer()).append("BEGIN").append("\n").append("DBMS_WM.BeginResolve('%s');").append("\n").append("END;").toString());
	// Takes four quoted values in the order they appear.
	addSQLItem("ResolveConflicts", (new StringBuffer()).append("BEGIN").append("\n").append("DBMS_WM.ResolveConflicts('%s', '%s', '%s', '%s');").append("\n").append("END;").toString());
	addSQLItem("RollbackResolveConflicts", (new StringBuffer()).append("BEGIN").append("\n").append("DBMS_WM.RollbackResolve('%s');").append("\n").append("END;").toString());
	addSQLItem("CommitResolveConflicts", (new StringBuffer()).append("BEGIN").append("\n").append("DBMS_WM.CommitResolve('%s');").append("\n").append("END;").toString());

	// Wraps a plain commit in a block, so it runs like the other PL/SQL items.
	addSQLItem("ShortTransCommit", (new StringBuffer()).append("BEGIN").append("\n").append("commit;").append("\n").append("END;").toString());

	// Joins the primary-key constraint (type 'P') to its columns and their data types, taking the
	// table then the owner. It returns the same three columns as GetColumnInfo but has no ORDER
	// BY, and it drops VERSION, DELSTATUS, and NEXTVER.
	addSQLItem("GetPrimaryKeyColumnInfo", (new StringBuffer()).append("SELECT acc.column_name, atc.data_type, atc.column_id ").append("FROM all_cons_columns acc, all_constraints ac, ").append("all_tab_columns atc ").append("WHERE ac.table_name = '%s' and ").append("ac.owner = '%s' and ").append("ac.constraint_type = 'P' and ").append("acc.owner = ac.owner and ").append("atc.table_name = ac.table_name and ").append("atc.owner = ac.owner and ").append("atc.column_name = acc.column_name and ").append("acc.constraint_name = ac.constraint_name  and ").append("acc.column_name not in ('VERSION', 'DELSTATUS', 'NEXTVER')").toString());
  }
}
