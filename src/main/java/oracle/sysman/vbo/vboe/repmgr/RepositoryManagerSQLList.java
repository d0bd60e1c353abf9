/*
 * Builds a catalog of named SQL statements for setting up and inspecting a repository:
 * tablespaces, the repository user and its grants, role and privilege checks, schema detection,
 * and the SMP_VDS_REPOS_VERSION table that holds each product's version and update flag. Every
 * entry is registered once, in the constructor, through the inherited addSQLItem, which pairs a
 * lookup name with a statement text. Most texts carry %s markers that must be replaced, in the
 * order they appear, before the statement can run. One entry uses a ? bind marker instead. The two
 * privilege arrays feed the grant statements, which are built when the constructor runs.
 */
package oracle.sysman.vbo.vboe.repmgr;

import oracle.sysman.vdb.VdbSQLList;

class RepositoryManagerSQLList extends VdbSQLList
{
  /**
   * Joined in this order into the GrantRepositoryUserPrivs statement when the constructor runs;
   * entries are written as they appear in a GRANT clause, so multi-word names keep their spaces.
   */
  public static final java.lang.String[] REQUIRED_PRIVILEGES =
            { "CONNECT",
              "SELECT_CATALOG_ROLE",
              "CREATE TRIGGER",
              "CREATE PROCEDURE",
              "EXECUTE ANY PROCEDURE",
              "CREATE TYPE",
              "EXECUTE ANY TYPE",
              "SELECT ANY TABLE"
            };
  /**
   * Kept out of REQUIRED_PRIVILEGES, so it is granted only when a caller runs the separate
   * GrantRepository9iUserPrivs statement.
   */
  public static final java.lang.String[] ADDITIONAL_PRIVILEGES_9I =
            { "SELECT ANY DICTIONARY"
            };
  
  /**
   * The names passed to addSQLItem include punctuation such as a trailing '?', and that
   * punctuation is part of the name.
   */
  RepositoryManagerSQLList() {
    // LIKE with no wildcard acts as an equality test on 'SYSTEM'; the query returns one row per
    // datafile of that tablespace, so more than one row can come back.
    addSQLItem                      ("GetSystemDatafileName",
                                     "select FILE_NAME "+
                                     "from SYS.DBA_DATA_FILES "+
                                     "where TABLESPACE_NAME like 'SYSTEM'");
    
    // Markers in order: datafile path, initial SIZE, then MAXSIZE, with sizes given unquoted, e.g.
    // 100M; the file grows in 5M steps up to that limit, and REUSE allows an existing file at that
    // path to be used.
    addSQLItem                      ("CreateOEMTablespace_V7",
                                     "CREATE TABLESPACE OEM_REPOSITORY\n"+
                                     "DATAFILE '%s'\n SIZE %s\n REUSE\n AUTOEXTEND ON\n   NEXT 5M\n   MAXSIZE %s\n"+
                                     "DEFAULT STORAGE (\n INITIAL 16K\n NEXT 128K\n PCTINCREASE 0\n MINEXTENTS 1\n MAXEXTENTS UNLIMITED\n)\nPERMANENT ONLINE");
    // Same as the _V7 text plus a MINIMUM EXTENT 16K clause.
    addSQLItem                      ("CreateOEMTablespace_V8",
                                     "CREATE TABLESPACE OEM_REPOSITORY\n"+
                                     "DATAFILE '%s'\n SIZE %s\n REUSE\n AUTOEXTEND ON\n   NEXT 5M\n   MAXSIZE %s\n"+
                                     "MINIMUM EXTENT 16K\n"+
                                     "DEFAULT STORAGE (\n INITIAL 16K\n NEXT 128K\n PCTINCREASE 0\n MINEXTENTS 1\n MAXEXTENTS UNLIMITED\n)\nPERMANENT ONLINE");
    // Replaces the DEFAULT STORAGE block of the other two variants with locally managed extents;
    // the three markers are the same.
    addSQLItem                      ("CreateOEMTablespace_V8i",
                                     "CREATE TABLESPACE OEM_REPOSITORY\n"+
                                     "DATAFILE '%s'\n SIZE %s\n REUSE\n AUTOEXTEND ON\n   NEXT 5M\n   MAXSIZE %s\n"+
                                     "EXTENT MANAGEMENT LOCAL \n"+
                                     "PERMANENT ONLINE");
    // The name is fixed, so this only removes OEM_REPOSITORY; without INCLUDING CONTENTS the drop
    // fails while the tablespace still holds objects.
    addSQLItem                      ("DropOEMTablespace",
                                     "drop tablespace OEM_REPOSITORY");
    
    // Markers: tablespace name, then datafile path; the _V7 and _V8 texts are identical and both
    // use a fixed 10M file.
    addSQLItem                      ("CreateTemporaryTablespace_V7",
                                     "create tablespace %s datafile '%s' size 10M ");
    addSQLItem                      ("CreateTemporaryTablespace_V8",
                                     "create tablespace %s datafile '%s' size 10M ");
    addSQLItem                      ("DropTemporaryTablespace",
                                     "drop tablespace %s");
    
    // Both name queries return only ONLINE tablespaces sorted by name, so an offline tablespace
    // appears in neither list.
    addSQLItem                      ("GetPermanentTablespaceNames",
                                     "select tablespace_name "+
                                     "from sys.dba_tablespaces "+
                                     "where contents = 'PERMANENT' and status = 'ONLINE' "+
                                     "order by tablespace_name");
    addSQLItem                      ("GetTemporaryTablespaceNames",
                                     "select tablespace_name "+
                                     "from sys.dba_tablespaces "+
                                     "where contents = 'TEMPORARY' and status = 'ONLINE' "+
                                     "order by tablespace_name");
    // The result counts database blocks, not bytes; SUM over no rows gives NULL, so a tablespace
    // with no free extents yields NULL rather than 0.
    addSQLItem                      ("GetTablespaceFreeSpace",
                                     "select sum(blocks) "+
                                     "from sys.dba_free_space "+
                                     "where tablespace_name = '%s'");
    // Sums MAXBLOCKS over the tablespace's datafiles, also in blocks; NULL when no datafile
    // matches the name.
    addSQLItem                      ("GetV8AutoExtentSize",
                                     "select sum(maxblocks) "+
                                     "from sys.dba_data_files "+
                                     "where tablespace_name = '%s'");
    // Returns 1 when SYS.FILEXT$ exists and 0 otherwise; V7AutoExtentCheck reads that table
    // directly, so it should run only after this returns 1, or it errors on a missing table.
    addSQLItem                      ("V7AutoExtentOn",
                                     "select count(*) "+
                                     "from sys.dba_tables "+
                                     "where table_name = 'FILEXT$' and owner = 'SYS'");
    // Joins datafiles to SYS.FILEXT$ on file number and sums MAXEXTEND for the named tablespace;
    // files with no FILEXT$ row add nothing, and NULL comes back when none match.
    addSQLItem                      ("V7AutoExtentCheck",
                                     "select sum(fx.maxextend) "+
                                     "from sys.dba_data_files df, sys.filext$ fx "+
                                     "where tablespace_name = '%s' and df.file_id = fx.file#");
    // Returns a row only when OEM_REPOSITORY exists and is both PERMANENT and ONLINE; an empty
    // result covers absence and an offline tablespace alike.
    addSQLItem                      ("GetOEMRepositoryTablespace",
                                     "select tablespace_name "+
                                     "from sys.dba_tablespaces "+
                                     "where contents = 'PERMANENT' "+
                                     "  and status = 'ONLINE' "+
                                     "  and tablespace_name = 'OEM_REPOSITORY'");
    
    // One row with two columns, default tablespace first and temporary second, for the SYSTEM
    // user.
    addSQLItem                      ("GetSystemTablespaceNames",
                                     "select default_tablespace, temporary_tablespace "+
                                     "from sys.dba_users "+
                                     "where username = 'SYSTEM'");
    // The marker is the user name, compared exactly, so it must be given as stored in the
    // dictionary, normally upper case.
    addSQLItem                      ("GetUserTablespace",
                                     "select default_tablespace "+
                                     "from sys.dba_users "+
                                     "where username = '%s'");
  
    // Counts online rollback segments other than the SYS-owned SYSTEM segment; 0 means that one is
    // the only segment online.
    addSQLItem                      ("GetNonSystemRollbackSegmentCount",
                                     "select count(*) "+
                                     "from sys.dba_rollback_segs "+
                                     "where not (owner = 'SYS' and segment_name = 'SYSTEM') "+
                                     "  and status = 'ONLINE'");
    // Six markers in order: user name, password, default tablespace, first quota tablespace,
    // temporary tablespace, second quota tablespace; e.g. REPUSER, its password, OEM_REPOSITORY,
    // OEM_REPOSITORY, TEMP, TEMP gives unlimited quota on both tablespaces.
    addSQLItem                      ("CreateRepositoryUser",
                                     "create user %s identified by %s default tablespace %s quota unlimited on %s temporary tablespace %s quota unlimited on %s");
    // Without CASCADE the drop fails while the user still owns objects; DropRepositoryUserCascade
    // removes those objects along with the user.
    addSQLItem                      ("DropRepositoryUser",
                                     "drop user %s");
    addSQLItem                      ("DropRepositoryUserCascade",
                                     "drop user %s cascade");
    
    {
      // The braces scope my_grant_privs so the next block can reuse the name.
      java.lang.String my_grant_privs = "grant ";
      for (int i = 0; i < REQUIRED_PRIVILEGES.length; i++)
      {
        // A separator goes before every entry except the first; with the eight current entries the
        // text becomes "grant CONNECT, SELECT_CATALOG_ROLE, ..., SELECT ANY TABLE".
        if (i != 0)
          my_grant_privs += ", ";
        my_grant_privs += REQUIRED_PRIVILEGES[i];
      }
      // The grantee is the only marker left; an empty privilege array would leave "grant  to %s"
      // with nothing to grant.
      addSQLItem                    ("GrantRepositoryUserPrivs",
                                     my_grant_privs + " to %s");
    }
    
    {
      java.lang.String my_grant_privs = "grant ";
      // With a single entry the loop adds no comma, giving "grant SELECT ANY DICTIONARY to %s".
      for (int i = 0; i < ADDITIONAL_PRIVILEGES_9I.length; i++)
      {
        if (i != 0)
          my_grant_privs += ", ";
        my_grant_privs += ADDITIONAL_PRIVILEGES_9I[i];
      }
      addSQLItem                    ("GrantRepository9iUserPrivs",
                                     my_grant_privs + " to %s");
    }
    
    // Both queries describe the connected session, so they list roles and privileges enabled now
    // rather than every grant.
    addSQLItem                      ("GetRolesOfCurrentUser",
                                     "select role "+
                                     "from session_roles ");
    addSQLItem                      ("GetPrivsOfCurrentUser",
                                     "select distinct privilege "+
                                     "from session_privs");
    // Takes a ? bind marker rather than %s, so the grantee is bound as a parameter; only roles
    // flagged as default roles are returned.
    addSQLItem                      ("GetRolesOfGrantee",
                                     "select granted_role "+
                                     "from dba_role_privs "+
                                     "where grantee = ? and default_role = 'YES'");
    // The marker fills an IN list, so it must be a comma-separated list of quoted names, e.g.
    // 'CONNECT', 'RESOURCE'; DISTINCT merges privileges held through more than one of them.
    addSQLItem                      ("GetPrivsOfGrantees",
                                     "select distinct privilege "+
                                     "from dba_sys_privs "+
                                     "where grantee in (%s)");
    
    // Both checks return 1 when the name exists and 0 otherwise, matched exactly against the
    // stored name.
    addSQLItem                      ("DoesSchemaExist?",
                                     "select count(*) "+
                                     "from sys.dba_users "+
                                     "where username = '%s'");
    addSQLItem                      ("DoesRoleExist?",
                                     "select count(*) "+
                                     "from sys.dba_roles "+
                                     "where role = '%s'");

    // Lists every owner of a SMP_REP_VERSION table; IsSMPV1Schema? asks the same for one owner,
    // and IsThisSMPV1Schema? for the connected schema only.
    addSQLItem                      ("GetSMPV1SchemaNames",
                                     "select owner "+
                                     "from sys.dba_tables "+
                                     "where table_name = 'SMP_REP_VERSION' "+
                                     "order by owner");
    addSQLItem                      ("IsSMPV1Schema?",
                                     "select count(*) "+
                                     "from (select owner from sys.dba_tables where table_name = 'SMP_REP_VERSION') "+
                                     "where owner = '%s'");
    // USER_TABLES covers only the connected schema, so no owner marker is needed.
    addSQLItem                      ("IsThisSMPV1Schema?",
                                     "select count(*) "+
                                     "from user_tables "+
                                     "where table_name = 'SMP_REP_VERSION'");
    
    // Owning a table with this name is the only test applied, so every owner listed is only a
    // candidate.
    addSQLItem                      ("GetPossibleSMPV2SchemaNames",
                                     "select distinct owner "+
                                     "from sys.dba_tables "+
                                     "where table_name = 'SMP_VDS_REPOS_VERSION' " +
                                     "order by owner");
    addSQLItem                      ("IsPossibleSMPV2Schema?",
                                     "select count(*) "+
                                     "from (select distinct OWNER from SYS.DBA_TABLES where TABLE_NAME = 'SMP_VDS_REPOS_VERSION') "+
                                     "where OWNER = '%s'");
    addSQLItem                      ("IsThisPossibleSMPV2Schema?",
                                     "select count(*) "+
                                     "from USER_TABLES "+
                                     "where TABLE_NAME = 'SMP_VDS_REPOS_VERSION'");

    // The InSchema variants wrap the schema marker in double quotes, which makes the name
    // case-sensitive, so REPUSER must be passed as stored rather than as repuser. This counts
    // products whose update flag is still 1.
    addSQLItem                      ("InvalidProductsInSchema",
                                     "select count(*) "+
                                     "from \"%s\".SMP_VDS_REPOS_VERSION "+
                                     "where UPD_IN_PROGRESS = 1");
    addSQLItem                      ("InvalidProductsInThisSchema",
                                     "select count(*) "+
                                     "from SMP_VDS_REPOS_VERSION "+
                                     "where UPD_IN_PROGRESS = 1");
    // Markers: new flag value, then app name; the InSchema form puts the schema first. The value
    // is inserted unquoted, so it must be numeric.
    addSQLItem                      ("SetRepositoryUpdateInProgress",
                                     "update SMP_VDS_REPOS_VERSION "+
                                     "set upd_in_progress = %s "+
                                     "where app_name = '%s'");
    addSQLItem                      ("SetRepositoryUpdateInProgressInSchema",
                                     "update \"%s\".SMP_VDS_REPOS_VERSION "+
                                     "set upd_in_progress = %s "+
                                     "where app_name = '%s'");
    // An unregistered app gives no row at all rather than a NULL version.
    addSQLItem                      ("GetV2ProductVersion",
                                     "select version "+
                                     "from SMP_VDS_REPOS_VERSION "+
                                     "where app_name = '%s'");
    addSQLItem                      ("GetV2ProductVersionInSchema",
                                     "select version "+
                                     "from \"%s\".SMP_VDS_REPOS_VERSION "+
                                     "where app_name = '%s'");
    // The plain form looks in the connected schema through USER_TABLES, the InSchema form in
    // DBA_TABLES by owner; both return 0 or 1.
    addSQLItem                      ("DoesV2VersionTableExist?",
                                     "select count(*) "+
                                     "from user_tables "+
                                     "where table_name = 'SMP_VDS_REPOS_VERSION'");
    addSQLItem                      ("DoesV2VersionTableExistInSchema?",
                                     "select count(*) "+
                                     "from sys.dba_tables "+
                                     "where table_name = 'SMP_VDS_REPOS_VERSION' "+
                                     "and owner = '%s'");
    // Counts rows whatever their update flag; GetValidV2ProductCountInSchema counts only rows
    // whose flag is 0.
    addSQLItem                      ("GetV2ProductCount",
                                     "select count(*) from SMP_VDS_REPOS_VERSION");
    addSQLItem                      ("GetV2ProductCountInSchema",
                                     "select count(*) from \"%s\".SMP_VDS_REPOS_VERSION");
    addSQLItem                      ("GetValidV2ProductCountInSchema",
                                     "select count(*) from \"%s\".SMP_VDS_REPOS_VERSION where upd_in_progress = 0");
    // Columns come back as app_name, version, upd_in_progress, sorted by app_name.
    addSQLItem                      ("GetV2ProductInfo",
                                     "select app_name, version, upd_in_progress "+
                                     "from SMP_VDS_REPOS_VERSION "+
                                     "order by app_name");
    addSQLItem                      ("GetV2ProductInfoInSchema",
                                     "select app_name, version, upd_in_progress "+
                                     "from \"%s\".SMP_VDS_REPOS_VERSION "+
                                     "order by app_name");
    // Same as GetV2ProductInfo but leaves out the '/com/oracle/Sysman/EM/EMSystem' row.
    addSQLItem                      ("GetV2NonSystemProductInfo",
                                     "select app_name, version, upd_in_progress "+
                                     "from SMP_VDS_REPOS_VERSION "+
                                     "where app_name <> '/com/oracle/Sysman/EM/EMSystem' "+
                                     "order by app_name");
    addSQLItem                      ("GetV2NonSystemProductInfoInSchema",
                                     "select app_name, version, upd_in_progress "+
                                     "from \"%s\".SMP_VDS_REPOS_VERSION "+
                                     "where app_name <> '/com/oracle/Sysman/EM/EMSystem' "+
                                     "order by app_name");
    // Returns at most one row, because app_name is the table's primary key.
    addSQLItem                      ("GetV2SingleProductInfo",
                                     "select app_name, version, upd_in_progress "+
                                     "from SMP_VDS_REPOS_VERSION "+
                                     "where app_name = '%s'");
    addSQLItem                      ("GetV2SingleProductInfoInSchema",
                                     "select app_name, version, upd_in_progress "+
                                     "from \"%s\".SMP_VDS_REPOS_VERSION "+
                                     "where app_name = '%s'");
    // app_name is the primary key, so each product has at most one row; version and
    // upd_in_progress must be supplied on every insert.
    addSQLItem                      ("CreateRepositoryVersionTable",
                                     "create table SMP_VDS_REPOS_VERSION "+
                                     "( "+
                                     "app_name        VARCHAR2(512) PRIMARY KEY, "+
                                     "version         NUMBER NOT NULL, "+
                                     "upd_in_progress NUMBER NOT NULL "+
                                     ")");
    addSQLItem                      ("CreateRepositoryVersionTableInSchema",
                                     "create table \"%s\".SMP_VDS_REPOS_VERSION "+
                                     "( "+
                                     "app_name        VARCHAR2(512) PRIMARY KEY, "+
                                     "version         NUMBER NOT NULL, "+
                                     "upd_in_progress NUMBER NOT NULL "+
                                     ")");
    // Adds a STANDALONE column defaulting to 1; IsRepositoryStandalone? tells the two layouts
    // apart by checking whether that column exists.
    addSQLItem                      ("CreateRepositoryVersionTableStandalone",
                                     "create table SMP_VDS_REPOS_VERSION "+
                                     "( "+
                                     "app_name        VARCHAR2(512) PRIMARY KEY, "+
                                     "version         NUMBER NOT NULL, "+
                                     "upd_in_progress NUMBER NOT NULL, "+
                                     "standalone      NUMBER DEFAULT 1 "+
                                     ")");
    addSQLItem                      ("CreateRepositoryVersionTableInSchemaStandalone",
                                     "create table \"%s\".SMP_VDS_REPOS_VERSION "+
                                     "( "+
                                     "app_name        VARCHAR2(512) PRIMARY KEY, "+
                                     "version         NUMBER NOT NULL, "+
                                     "upd_in_progress NUMBER NOT NULL, "+
                                     "standalone      NUMBER DEFAULT 1 "+
                                     ")");
    // Tests for the column only, not its value: a table built by the Standalone statements gives
    // 1, one built by the others gives 0.
    addSQLItem                      ("IsRepositoryStandalone?",
                                     "select count(*) "+
                                     "from sys.dba_tab_columns "+
                                     "where column_name = 'STANDALONE' and table_name = 'SMP_VDS_REPOS_VERSION' and owner = '%s'");
    addSQLItem                      ("IsThisRepositoryStandalone?",
                                     "select count(*) "+
                                     "from user_tab_columns "+
                                     "where column_name = 'STANDALONE' and table_name = 'SMP_VDS_REPOS_VERSION'");
    // New rows start with UPD_IN_PROGRESS = 1 and are counted by the InvalidProducts queries until
    // UpdateRepositoryProduct sets the version and resets the flag to 0. Markers: app name, then
    // an unquoted numeric version.
    addSQLItem                      ("InsertRepositoryProduct",
                                     "insert into SMP_VDS_REPOS_VERSION "+
                                     "(APP_NAME, VERSION, UPD_IN_PROGRESS) "+
                                     "values ('%s', %s, 1)");
    addSQLItem                      ("InsertRepositoryProductInSchema",
                                     "insert into \"%s\".SMP_VDS_REPOS_VERSION "+
                                     "(APP_NAME, VERSION, UPD_IN_PROGRESS) "+
                                     "values ('%s', %s, 1)");
    // The marker is the app name; deleting a name that is not present affects no rows rather than
    // failing.
    addSQLItem                      ("RemoveRepositoryProduct",
                                     "delete from SMP_VDS_REPOS_VERSION where app_name = '%s'");
    addSQLItem                      ("RemoveRepositoryProductInSchema",
                                     "delete from \"%s\".SMP_VDS_REPOS_VERSION where app_name = '%s'");
    // Markers: version, then app name; this is the step that marks a product's update as finished.
    addSQLItem                      ("UpdateRepositoryProduct",
                                     "update SMP_VDS_REPOS_VERSION "+
                                     "set version = %s, upd_in_progress = 0 "+
                                     "where app_name = '%s'");
    addSQLItem                      ("UpdateRepositoryProductInSchema",
                                     "update \"%s\".SMP_VDS_REPOS_VERSION "+
                                     "set version = %s, upd_in_progress = 0 "+
                                     "where app_name = '%s'");
    // CASCADE CONSTRAINTS also drops foreign keys in other tables that point at this table's
    // primary key, so they don't block the drop.
    addSQLItem                      ("DropRepositoryVersionTable",
                                     "drop table SMP_VDS_REPOS_VERSION cascade constraints");
    addSQLItem                      ("DropRepositoryVersionTableInSchema",
                                     "drop table \"%s\".SMP_VDS_REPOS_VERSION cascade constraints");   
    
    // Both look only in the connected schema and compare names exactly, so pass them as stored,
    // normally upper case; DoesColumnExist? takes the table, then the column.
    addSQLItem                      ("DoesTableExist?",
                                     "select count(*) from SYS.USER_TABLES where TABLE_NAME = '%s'");
    addSQLItem                      ("DoesColumnExist?",
                                     "select count(*) from SYS.USER_TAB_COLUMNS where TABLE_NAME = '%s' and COLUMN_NAME = '%s'");
  }
}
