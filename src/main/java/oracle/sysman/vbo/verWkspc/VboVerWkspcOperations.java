/*
 * Declares the operations a versioned workspace exposes. These cover loading workspace and
 * savepoint data, editing attributes and savepoints, rollback, refresh and merge, difference
 * views, and conflict resolution. Every method is abstract here; the declared exceptions tell
 * callers which failures to expect. Getters and setters may report missing initialization, while
 * the database actions report method failures, and refresh and merge can also report detected
 * conflicts.
 */
package oracle.sysman.vbo.verWkspc;

import oracle.sysman.vbo.VboDBObjectOperations;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.verWkspc.VboVerWkspcPackage.ColumnInfo;
import oracle.sysman.vbo.verWkspc.VboVerWkspcPackage.RowInfo;
import oracle.sysman.vbo.verWkspc.VboVerWkspcPackage.VerWkspcGeneralInfo;
import oracle.sysman.vbo.verWkspc.VboVerWkspcPackage.VerWkspcSavepointInfo;
import oracle.sysman.vbo.verWkspc.VboVerWkspcPackage.VerWkspcSessionInfo;
import oracle.sysman.vbo.verWkspc.VboVerWkspcPackage.VerWkspcWithSavepoints;

public interface VboVerWkspcOperations
  extends VboDBObjectOperations
{
  //
  // Basic operations/attributes
  //

  public void initializeWkspcAndSavepointsList(boolean repopulateAttrs)
    throws VboInitFailureException, VboVerWkspcInternalException;

  /**
   * Declares VboInsufficientInitException, so callers must handle the case where the data it needs
   * was not loaded.
   */
  public VerWkspcWithSavepoints[] getVerWkspcWithSavepointsList()
    throws VboInsufficientInitException, VboVerWkspcInternalException;

  /**
   * Unlike the other getters, this declares only the internal exception and no initialization
   * failure.
   */
  public String getParentWkspc()
    throws VboVerWkspcInternalException;


  //
  // Setters
  //

  public void setVerWkspcName(String verWkspcName)
    throws VboInsufficientInitException, VboVerWkspcInternalException;

  public void setVerWkspcDesc(String verWkspcDesc)
    throws VboInsufficientInitException, VboVerWkspcInternalException;

  public void setParentWkspc(String parentWkspc)
    throws VboInsufficientInitException, VboVerWkspcInternalException;

  public void setFromSavepoint(boolean fromSavepoint)
    throws VboInsufficientInitException, VboVerWkspcInternalException;

  /**
   * The setters only take new values; no method in this interface applies them, so any commit
   * happens outside these declarations.
   */
  public void setParentSp(String parentSp)
    throws VboInsufficientInitException, VboVerWkspcInternalException;

	
  //
  // Sessions related operations
  //

  public VerWkspcSessionInfo[] getVerWkspcSessionsInfo()
    throws VboInsufficientInitException, VboVerWkspcInternalException;

	
  //
  // Savepoints related operations
  //

  public VerWkspcSavepointInfo[] getVerWkspcSavepointsInfo()
    throws VboInsufficientInitException, VboVerWkspcInternalException;

  public VerWkspcGeneralInfo getVerWkspcGeneralInfo()
    throws VboInsufficientInitException, VboVerWkspcInternalException;

  /**
   * Declares no checked exception, so callers receive only a boolean answer.
   */
  public boolean userHasWkspcAdminPrivs();

  /**
   * The savepoint is named by a String; the mark methods return nothing, so callers learn of a
   * failure only through the declared exceptions.
   */
  public void markSavepointForRollback(String savepointName)
    throws VboInsufficientInitException, VboVerWkspcInternalException;

  public void markSavepointForDelete(String savepointName)
    throws VboInsufficientInitException, VboVerWkspcInternalException;

  /**
   * Takes the savepoint type as a free String, so this signature places no limit on the allowed
   * values.
   */
  public void createNewSavepoint(String newSavepointName,
                                 String savepointDesc, String savepointType)
    throws VboInsufficientInitException, VboVerWkspcInternalException;

  /**
   * The old and new names are separate parameters, so the savepoint is found by its current name.
   */
  public void updateSavepointName(String oldName, String newName)
    throws VboInsufficientInitException, VboVerWkspcInternalException;

  public void updateSavepointDesc(String savepointName, String savepointDesc)
    throws VboInsufficientInitException, VboVerWkspcInternalException;

  public void removeNewSavepoint(String savepointName)
    throws VboInsufficientInitException, VboVerWkspcInternalException;

  public void setLimitAccess(boolean limitAccess)
    throws VboInsufficientInitException, VboVerWkspcInternalException;

  public void setWriter(String oneWriterUser)
    throws VboInsufficientInitException, VboVerWkspcInternalException;

  /**
   * The limit mode is a String, like the writer in setWriter; the interface sets no format for
   * either value.
   */
  public void setLimitMode(String limitMode)
    throws VboInsufficientInitException, VboVerWkspcInternalException;

	
  //
  // Rollback and Refresh/Undo/Conflicts related operations
  //

  public String[] getRollbackSavepointsForWkspc()
    throws VboVerWkspcInternalException, VerWkspcMethodFailedException;

  public void rollbackToSavepoint(String savepoint)
    throws VboVerWkspcInternalException, VerWkspcMethodFailedException;

  public void rollbackAllChangesInWkspc()
    throws VboVerWkspcInternalException, VerWkspcMethodFailedException;

	
  public String[] getVersionEnabledTables()
    throws VboVerWkspcInternalException, VerWkspcMethodFailedException;

  /**
   * Refresh and merge also declare VerWkspcConflictsDetectedException, so callers must handle
   * conflicts separately from general failure.
   */
  public void refreshWkspc()
    throws VboVerWkspcInternalException, VerWkspcMethodFailedException,
           VerWkspcConflictsDetectedException;

  public void refreshTableInWkspc(String tableName, String schemaName)
    throws VboVerWkspcInternalException, VerWkspcMethodFailedException,
           VerWkspcConflictsDetectedException;

  /**
   * Even with allowConflicts, the conflicts exception is still declared, so callers must still
   * catch it.
   */
  public void mergeWkspc(boolean allowConflicts)
    throws VboVerWkspcInternalException, VerWkspcMethodFailedException,
           VerWkspcConflictsDetectedException;

  public void mergeTableInWkspc(String tableName, String schemaName)
    throws VboVerWkspcInternalException, VerWkspcMethodFailedException,
           VerWkspcConflictsDetectedException;

	
  /**
   * Takes a workspace and savepoint pair for each of the two versions being compared, in
   * previous-then-current order.
   */
  public void setDifferenceView(String prevSpWkspc, String prevSpName,
                                String currSpWkspc, String currSpName)
    throws VboVerWkspcInternalException, VerWkspcMethodFailedException;

  public String[] getModifiedTables()
    throws VboVerWkspcInternalException, VerWkspcMethodFailedException;

  /**
   * The int argument is passed exactly as named; its meaning is not fixed by this interface.
   */
  public ColumnInfo[] getColumnInfoForTable(String tableName, String schemaName, int COLUMN_ID_to_Name_orType)
    throws VboVerWkspcInternalException, VerWkspcMethodFailedException;

  /**
   * The column list selects which columns each returned RowInfo holds; the table name comes
   * without a schema.
   */
  public RowInfo[]    getModifiedRowsForTable(String tableName, String[] colList)
    throws VboVerWkspcInternalException, VerWkspcMethodFailedException;

	
  public void setConflictWorkspace(String conflictWkspc)
    throws VerWkspcMethodFailedException, VboVerWkspcInternalException;

  public String getParentWkspcForWkspc(String conflictWkspc)
    throws VerWkspcMethodFailedException, VboVerWkspcInternalException;

  /**
   * Takes a workspace name directly, unlike getModifiedTables, which takes no arguments.
   */
  public String[] getTablesWithConflicts(String confWkspcName)
    throws VerWkspcMethodFailedException, VboVerWkspcInternalException;

  public RowInfo[]    getRowsInConflict(String tableName, String[] colList)
    throws VboVerWkspcInternalException, VerWkspcMethodFailedException;

  public void beginResolveConflicts(String conflictWkspc)
    throws VboVerWkspcInternalException, VerWkspcMethodFailedException;

  /**
   * Both table parameters are Strings, and the row is named by its rowid text; operationType is a
   * short whose values are not set here.
   */
  public void resolveConflict(String tableWithPKColumns, String tableWithResultSet,
                              String rowidValue, short operationType)
    throws VboVerWkspcInternalException, VerWkspcMethodFailedException;

  public void rollbackResolveConflicts(String conflictWkspc)
    throws VboVerWkspcInternalException, VerWkspcMethodFailedException;

  /**
   * Takes no workspace argument, unlike the begin, rollback, and commit methods beside it.
   */
  public void shortTransCommit()
    throws VboVerWkspcInternalException, VerWkspcMethodFailedException;

  public void commitResolveConflicts(String conflictWkspc)
    throws VboVerWkspcInternalException, VerWkspcMethodFailedException;

  /**
   * The owner comes first here, while getColumnInfoForTable puts the table name before the schema.
   */
  public ColumnInfo[] getPrimaryKeyColumnInfo(String ownerName, String tableName)
    throws VboVerWkspcInternalException, VerWkspcMethodFailedException;
	
}
