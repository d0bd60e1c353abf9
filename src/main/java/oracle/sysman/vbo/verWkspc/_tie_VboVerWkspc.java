package oracle.sysman.vbo.verWkspc;

import oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException;
import oracle.sysman.emSDK.adminObj.server.InitFailureException;
import oracle.sysman.emSDK.adminObj.server.InsufficientInitException;
import oracle.sysman.emSDK.adminObj.server.ServerObject;
import oracle.sysman.emSDK.adminObj.server.ValidateException;
import oracle.sysman.vbo.SessionNotFoundException;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboServer;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.verWkspc.VboVerWkspcPackage.ColumnInfo;
import oracle.sysman.vbo.verWkspc.VboVerWkspcPackage.RowInfo;
import oracle.sysman.vbo.verWkspc.VboVerWkspcPackage.VerWkspcGeneralInfo;
import oracle.sysman.vbo.verWkspc.VboVerWkspcPackage.VerWkspcSavepointInfo;
import oracle.sysman.vbo.verWkspc.VboVerWkspcPackage.VerWkspcSessionInfo;
import oracle.sysman.vbo.verWkspc.VboVerWkspcPackage.VerWkspcWithSavepoints;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

import org.omg.CORBA.IntHolder;

/**
 * Tie skeleton: every remote call is forwarded unchanged to the delegate, and this class adds no
 * logic or checks of its own.
 */
public class _tie_VboVerWkspc extends oracle.sysman.vbo.verWkspc._VboVerWkspcImplBase
{


    // Constructors

    public _tie_VboVerWkspc()
    {
    }


    public _tie_VboVerWkspc(oracle.sysman.vbo.verWkspc.VboVerWkspcOperations delegate)
    {
        // The delegate is stored as given, so state lives in the delegate object.
        this._impl = delegate;
    }


    // Wkspc initialization

    // initialize the list of versioning workspaces

    public void initializeWkspcAndSavepointsList(boolean forceInit) throws VboInitFailureException, VboVerWkspcInternalException
    {
        _impl.initializeWkspcAndSavepointsList( forceInit );
    }

    public VerWkspcWithSavepoints[] getVerWkspcWithSavepointsList() throws VboInsufficientInitException, VboVerWkspcInternalException
    {
        return _impl.getVerWkspcWithSavepointsList();
    }

    public String getParentWkspc() throws VboVerWkspcInternalException
    {
        return _impl.getParentWkspc();
    }

    public void setVerWkspcName(String wkspcNewName) throws VboInsufficientInitException, VboVerWkspcInternalException
    {
        _impl.setVerWkspcName( wkspcNewName );
    }

    public void setVerWkspcDesc(String verDesc) throws VboInsufficientInitException, VboVerWkspcInternalException
    {
        _impl.setVerWkspcDesc( verDesc );
    }

    public void setParentWkspc(String parentWkspc) throws VboInsufficientInitException, VboVerWkspcInternalException
    {
        _impl.setParentWkspc( parentWkspc );
    }

    public void setFromSavepoint(boolean setFromSavepoint) throws VboInsufficientInitException, VboVerWkspcInternalException
    {
        _impl.setFromSavepoint( setFromSavepoint );
    }

    public void setParentSp(String parentSp) throws VboInsufficientInitException, VboVerWkspcInternalException
    {
        _impl.setParentSp( parentSp );
    }

    public VerWkspcSessionInfo[] getVerWkspcSessionsInfo() throws VboInsufficientInitException, VboVerWkspcInternalException
    {
        return _impl.getVerWkspcSessionsInfo();
    }

    public VerWkspcSavepointInfo[] getVerWkspcSavepointsInfo() throws VboInsufficientInitException, VboVerWkspcInternalException
    {
        return _impl.getVerWkspcSavepointsInfo();
    }

    public VerWkspcGeneralInfo getVerWkspcGeneralInfo() throws VboInsufficientInitException, VboVerWkspcInternalException
    {
        return _impl.getVerWkspcGeneralInfo();
    }

    // Versioning workspace manipulation
    public boolean userHasWkspcAdminPrivs()
    {
        return _impl.userHasWkspcAdminPrivs();
    }

    public void markSavepointForRollback(String savepointId) throws VboInsufficientInitException, VboVerWkspcInternalException
    {
        _impl.markSavepointForRollback( savepointId );
    }

    public void markSavepointForDelete(String savepointId) throws VboInsufficientInitException, VboVerWkspcInternalException
    {
        _impl.markSavepointForDelete( savepointId );
    }

    public void createNewSavepoint(String savepointName, String savepointDesc, String parentSp) throws VboInsufficientInitException, VboVerWkspcInternalException
    {
        _impl.createNewSavepoint( savepointName, savepointDesc, parentSp );
    }

    public void updateSavepointName(String savepointId, String newSpName) throws VboInsufficientInitException, VboVerWkspcInternalException
    {
        _impl.updateSavepointName( savepointId, newSpName );
    }

    public void updateSavepointDesc(String savepointId, String newSpDesc) throws VboInsufficientInitException, VboVerWkspcInternalException
    {
        _impl.updateSavepointDesc( savepointId, newSpDesc );
    }

    public void removeNewSavepoint(String savepointId) throws VboInsufficientInitException, VboVerWkspcInternalException
    {
        _impl.removeNewSavepoint( savepointId );
    }

    public void setLimitAccess(boolean setLimitAccess) throws VboInsufficientInitException, VboVerWkspcInternalException
    {
        _impl.setLimitAccess( setLimitAccess );
    }

    public void setWriter(String newWriter) throws VboInsufficientInitException, VboVerWkspcInternalException
    {
        _impl.setWriter( newWriter );
    }

    public void setLimitMode(String newLM) throws VboInsufficientInitException, VboVerWkspcInternalException
    {
        _impl.setLimitMode( newLM );
    }

    public String[] getRollbackSavepointsForWkspc() throws VboVerWkspcInternalException, VerWkspcMethodFailedException
    {
        return _impl.getRollbackSavepointsForWkspc();
    }

    public void rollbackToSavepoint(String savepointId) throws VboVerWkspcInternalException, VerWkspcMethodFailedException
    {
        _impl.rollbackToSavepoint( savepointId );
    }

    public void rollbackAllChangesInWkspc() throws VboVerWkspcInternalException, VerWkspcMethodFailedException
    {
        _impl.rollbackAllChangesInWkspc();
    }

    public String[] getVersionEnabledTables() throws VboVerWkspcInternalException, VerWkspcMethodFailedException
    {
        return _impl.getVersionEnabledTables();
    }

    /**
     * Conflicts are raised as VerWkspcConflictsDetectedException, apart from
     * VerWkspcMethodFailedException.
     */
    public void refreshWkspc() throws VboVerWkspcInternalException, VerWkspcMethodFailedException, VerWkspcConflictsDetectedException
    {
        _impl.refreshWkspc();
    }

    public void refreshTableInWkspc(String owner, String name) throws VboVerWkspcInternalException, VerWkspcMethodFailedException, VerWkspcConflictsDetectedException
    {
        _impl.refreshTableInWkspc( owner, name );
    }

    /**
     * The force flag passes through unchanged; its meaning belongs to the delegate.
     */
    public void mergeWkspc(boolean force) throws VboVerWkspcInternalException, VerWkspcMethodFailedException, VerWkspcConflictsDetectedException
    {
        _impl.mergeWkspc( force );
    }

    public void mergeTableInWkspc(String owner, String name) throws VboVerWkspcInternalException, VerWkspcMethodFailedException, VerWkspcConflictsDetectedException
    {
        _impl.mergeTableInWkspc( owner, name );
    }

    public void setDifferenceView(String ownerName, String objectName, String diffViewName, String wksPkgName) throws VboVerWkspcInternalException, VerWkspcMethodFailedException
    {
        _impl.setDifferenceView( ownerName, objectName, diffViewName, wksPkgName );
    }

    public String[] getModifiedTables() throws VboVerWkspcInternalException, VerWkspcMethodFailedException
    {
        return _impl.getModifiedTables();
    }

    /**
     * startColID passes through unchanged; how it picks the first column is up to the delegate.
     */
    public ColumnInfo[] getColumnInfoForTable(String owner, String name, int startColID) throws VboVerWkspcInternalException, VerWkspcMethodFailedException
    {
        return _impl.getColumnInfoForTable( owner, name, startColID );
    }

    /**
     * Key column names pass through unchanged with the table name; no owner is given here.
     */
    public RowInfo[] getModifiedRowsForTable(String name, String[] KeyColumnNames) throws VboVerWkspcInternalException, VerWkspcMethodFailedException
    {
        return _impl.getModifiedRowsForTable( name, KeyColumnNames );
    }

    public void setConflictWorkspace(String parentWkspc) throws VerWkspcMethodFailedException, VboVerWkspcInternalException
    {
        _impl.setConflictWorkspace( parentWkspc );
    }

    public String getParentWkspcForWkspc(String workspace) throws VerWkspcMethodFailedException, VboVerWkspcInternalException
    {
        return _impl.getParentWkspcForWkspc( workspace );
    }

    public String[] getTablesWithConflicts(String parentWkspc) throws VerWkspcMethodFailedException, VboVerWkspcInternalException
    {
        return _impl.getTablesWithConflicts( parentWkspc );
    }

    public RowInfo[] getRowsInConflict(String tableName, String[] primaryKeys) throws VboVerWkspcInternalException, VerWkspcMethodFailedException
    {
        return _impl.getRowsInConflict( tableName, primaryKeys );
    }

    /**
     * The conflict calls below pass their workspace names straight through; this class does not
     * track any begin, resolve, commit or rollback order.
     */
    public void beginResolveConflicts(String parentWkspc) throws VboVerWkspcInternalException, VerWkspcMethodFailedException
    {
        _impl.beginResolveConflicts( parentWkspc );
    }

    /**
     * The resolution code is passed as-is; its valid values are defined by the delegate.
     */
    public void resolveConflict(String owner, String tableName, String primaryKey, short resolution) throws VboVerWkspcInternalException, VerWkspcMethodFailedException
    {
        _impl.resolveConflict( owner, tableName, primaryKey, resolution );
    }

    public void rollbackResolveConflicts(String curWkspc) throws VboVerWkspcInternalException, VerWkspcMethodFailedException
    {
        _impl.rollbackResolveConflicts( curWkspc );
    }

    /**
     * Forwarded directly; this class keeps no transaction state of its own.
     */
    public void shortTransCommit() throws VboVerWkspcInternalException, VerWkspcMethodFailedException
    {
        _impl.shortTransCommit();
    }

    public void commitResolveConflicts(String curWkspc) throws VboVerWkspcInternalException, VerWkspcMethodFailedException
    {
        _impl.commitResolveConflicts( curWkspc );
    }

    public ColumnInfo[] getPrimaryKeyColumnInfo(String schema, String objectName) throws VboVerWkspcInternalException, VerWkspcMethodFailedException
    {
        return _impl.getPrimaryKeyColumnInfo( schema, objectName );
    }

// everything from the superclass VboDBObject

    // Get the SQL text to create/modify this object.
    public String getSQLText() throws VboInsufficientInitException
    {
        return _impl.getSQLText();
    }

    // Get the definition text to create/modify this object.
    public String getDefinitionText() throws VboInsufficientInitException
    {
        return _impl.getDefinitionText();
    }

    // Database information

    // get the name of the database
    public String getDBName()
    {
        return _impl.getDBName();
    }

    // return the current database version as a string
    public String getDBVersion() throws VdbSQLException, VdbLostConnectionException
    {
        return _impl.getDBVersion();
    }

    // compare current DB version to target
    public int compareDBVersionTo(String targetVersion) throws VdbSQLException, VdbLostConnectionException
    {
        return _impl.compareDBVersionTo( targetVersion );
    }

    // get current DB product option info
    public boolean getDBProductOption(String optionName) throws VdbSQLException, VdbLostConnectionException
    {
        return _impl.getDBProductOption( optionName );
    }

    // set the server and CORBA session used by this object
    public void setSession(VboServer client, VdbCORBASession session)
    {
        _impl.setSession( client, session );
    }

    // return the current CORBA session
    public VdbCORBASession getCORBASession() throws SessionNotFoundException
    {
        return _impl.getCORBASession();
    }

    // return the current DB username
    public String getDBUsername()
    {
        return _impl.getDBUsername();
    }

    // set the list of object names to run statements against
    public void setObjectList(String[] newNameList)
    {
        _impl.setObjectList( newNameList );
    }

    // tells whether this operation can run multiple statements against a list
    public boolean isBatchUpdateMode()
    {
        return _impl.isBatchUpdateMode();
    }

    // executes a DB-specific query and returns the results
    // (each row is packed into an array of Strings, one per column)
    public String[][] executeQuery(String query) throws VdbSQLException, VdbLostConnectionException
    {
        // The query string runs on the delegate unchanged; nothing here checks its contents.
        return _impl.executeQuery( query );
    }

    // executes a DB-specific query with bind values and returns the results
    // (each row is packed into an array of Strings, one per column)
    public String[][] executeQueryWithBinds(String query, String[] bindList) throws VdbSQLException, VdbLostConnectionException
    {
        // Bind values go in the same order as the placeholders in the query.
        return _impl.executeQueryWithBinds( query, bindList );
    }

    // validate the target DB for the operation
    public void doValidate() throws VboValidateException
    {
        _impl.doValidate();
    }

    // is this product option supported by the DB?
    public boolean isOptionSupported(short optionID) throws VdbSQLException, VdbLostConnectionException
    {
        return _impl.isOptionSupported( optionID );
    }

    // does this user have SYSDBA privilege
    public int userHasSYSDBAPrivilege()
    {
        return _impl.userHasSYSDBAPrivilege();
    }

    // does this user have privileges above and beyond normal dbapps
    public boolean hasAdditionalDbappsPrivs()
    {
        return _impl.hasAdditionalDbappsPrivs();
    }

    // Generate a report of the specified type with the specified options.
    public String generateReport(int reportType, int reportOptions, String outputPath, IntHolder errorCode) throws VboInitFailureException
    {
        // errorCode is an out parameter that the delegate fills in through the holder.
        return _impl.generateReport( reportType, reportOptions, outputPath, errorCode );
    }

// everything from the superclass VboObject

    public void init(int contextID) throws VboInitFailureException
    {
        // init and initialize are separate delegate calls with different exception types; one does
        // not stand in for the other.
        _impl.init( contextID );
    }

    public void reinit() throws VboInitFailureException
    {
        _impl.reinit();
    }

    public void updateDataSource(boolean validateFlag) throws VboValidateException, VboDataSourceUpdateException, VboInsufficientInitException
    {
        _impl.updateDataSource( validateFlag );
    }

    public void removeFromDataSource() throws VboDataSourceUpdateException
    {
        _impl.removeFromDataSource();
    }

    /**
     * Throws the SDK InitFailureException, unlike reinit, which throws VboInitFailureException.
     */
    public void reinitialize() throws InitFailureException
    {
        _impl.reinitialize();
    }

    // destroy whatever is in the data source
    public void remove() throws DataSourceUpdateException
    {
        _impl.remove();
    }


        // get the remove warning message
        public String getRemoveWarning()
        {
            return _impl.getRemoveWarning();
        }

    // checks whether the object is new or not
    public boolean isCreating()
    {
        return _impl.isCreating();
    }

    public boolean isModified()
    {
        return _impl.isModified();
    }


//from the superclass VboServerObject

    // set/get this object's name
    public void setName(String newName)
    {
        _impl.setName( newName );
    }

    public String getName()
    {
        return _impl.getName();
    }

    // check whether this object represents a valid Vbo Data Source
    // object of the same type
    public boolean sameDataSourceObject(ServerObject obj)
    {
        return _impl.sameDataSourceObject( obj );
    }

    // release any unnecessary resources kept by this object
    public void cleanUp()
    {
        _impl.cleanUp();
    }

// everything from the superclass VboServerObject

    // commit the result of the current operation to the Data Source
    public void commit(boolean validateFlag) throws ValidateException, DataSourceUpdateException, InsufficientInitException
    {
        // commit throws the SDK exception types, while updateDataSource throws the Vbo ones.
        _impl.commit( validateFlag );
    }

// everything from the superclass VboObject

    // get/set the list of modifications to the object
    public byte[] getObjectMods()
    {
        return _impl.getObjectMods();
    }

    /**
     * The diff bytes pass through untouched; this class does not look at their format.
     */
    public byte[] applyDiffs(byte[] objectMods) throws VboInsufficientInitException
    {
        return _impl.applyDiffs( objectMods );
    }

    // specify whether simple diffs are desired or not
    public void useSimpleDiff(boolean flag)
    {
        _impl.useSimpleDiff( flag );
    }

    // checks whether two DB objects use the same base object in the data source
    public boolean sameBaseObject(VboObject dst)
    {
        return _impl.sameBaseObject( dst );
    }

// everything from the superclass VboServerObject

    // runtime initialization
    public void initialize(int contextID) throws InitFailureException
    {
        _impl.initialize( contextID );
    }

    // undo all unsaved changes
    public void revert()
    {
        _impl.revert();
    }


    /**
     * Gives access to the wrapped delegate; this is null when the no-arg constructor was used.
     */
    public VboVerWkspcOperations _delegate()
    {
        return _impl;
    }

    /**
     * The only state here; set in the constructor and never reassigned in this class.
     */
    private VboVerWkspcOperations _impl;


}
