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
import oracle.sysman.vbo.verWkspc.VboVersionedTablesPackage.SchemasWithTables;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

import org.omg.CORBA.IntHolder;

/**
 * CORBA tie class: every operation forwards unchanged to the delegate, so the delegate alone holds
 * the behaviour and state, and this class adds no checks of its own.
 */
public class _tie_VboVersionedTables extends _VboVersionedTablesImplBase
{
    /**
     * Set only by the one-argument constructor. With the no-argument constructor it stays null,
     * and every forwarded call then throws NullPointerException.
     */
    private VboVersionedTablesOperations _impl;

    /*
     *************************************************************************
     * CONSTRUCTORS
     *************************************************************************
     */
    public _tie_VboVersionedTables()
    {
        // do nothing
    }

    /**
     * The delegate is stored by reference and is not copied, so later changes to the delegate's
     * state are seen through this tie.
     */
    public _tie_VboVersionedTables(VboVersionedTablesOperations delegate)
    {
        _impl = delegate;
    }

    /*
     *************************************************************************
     * VERSIONED WORKSPACES SPECIFIC
     *************************************************************************
     */
    /**
     * Get all the schemas in the target database (includes all schemas as
     * defined in the database); tables are sorted in order of SV_id
     * (system-id)
     *
     * @return instances of schema and tables that are in the target database.
     */
    public SchemasWithTables[] getAllSchemas() throws VboInsufficientInitException, VboVerWkspcInternalException
    {
        // Schema and table order is decided by the delegate. The documented ordering is by system
        // id.
        return _impl.getAllSchemas();
    }


    /**
     * Get all the versioned schemas in the target database; tables are sorted
     * in order of versioned table id
     *
     * @return instances of schema and tables that are in the target database.
     */
    public SchemasWithTables[] getVersionedSchemas() throws VboInsufficientInitException, VboVerWkspcInternalException
    {
        // Unlike getAllSchemas, only versioned schemas are returned. Tables are ordered by
        // versioned table id.
        return _impl.getVersionedSchemas();
    }


    /**
     * Get all the tables for a schema
     *
     * @param schemaName - name of schema whose tables to get
     * @param used       - true: only return versioned tables. false: only return non-versioned tables
     * @return array of tables in schema
     */
    public String[] getTableNamesForSchema(String schemaName, boolean used) throws VboVerWkspcInternalException
    {
        // The used flag selects exactly one set. True returns versioned tables only and false
        // returns non-versioned tables only, never both.
        return _impl.getTableNamesForSchema(schemaName, used);
    }


    /**
     * Is the current vbo operation disableing versioning
     */
    public boolean disablingVersioning() throws VboVerWkspcInternalException
    {
        // Reports the state of the current operation as the delegate sees it. This tie does not
        // track it.
        return _impl.disablingVersioning();
    }


    /**
     * Add a table to the versioned workspace object (the table will become
     * versioned if the object is commited successfully)
     *
     * @param schemaName - schema in which to find the table
     * @param tableName  - name of table to add (add all tables in the schema if the table name is 'ALL')
     * @param canSave    - will we save after change? if false an exception is thrown
     */
    public void addTable(String schemaName, String tableName, boolean canSave) throws VboInsufficientInitException, VboVerWkspcInternalException, VerWkspcMethodFailedException
    {
        // A table name of 'ALL' adds every table in the schema. A false canSave makes the delegate
        // throw rather than stage the change.
        _impl.addTable(schemaName, tableName, canSave);
    }


    /**
     * Remove a table from the versioned workspace object (won't become
     * versioned if the object is commited successfully)
     *
     * @param schemaName - schema in which to find the table
     * @param tableName  - name of table to remove (remove all tables in the schema if the table name is 'ALL')
     * @param canSave    - will we save after change? if false an exception is thrown
     */
    public void removeTable(String schemaName, String tableName, boolean canSave) throws VboInsufficientInitException, VboVerWkspcInternalException, VerWkspcMethodFailedException
    {
        // Mirrors addTable. 'ALL' removes every table in the schema, and the change only takes
        // effect on a successful commit.
        _impl.removeTable(schemaName, tableName, canSave);
    }


    /**
     * Add ALL the tables for the schema (tables will become versioned if the
     * object is commited successfully)
     *
     * @param schemaName - schema whose tables to add
     * @param canSave    - will we save after change? if false an exception is thrown
     */
    public void addSchema(String schemaName, boolean canSave) throws VboInsufficientInitException, VboVerWkspcInternalException
    {
        // Unlike removeSchema, this declares no VerWkspcMethodFailedException, so failures surface
        // only as the other two exceptions.
        _impl.addSchema(schemaName, canSave);
    }


    /**
     * Remove ALL the tables for the schema (tables won't become versioned if
     * the object is commited successfully)
     *
     * @param schemaName - schema whose tables to remove
     * @param canSave    - will we save after change? if false an exception is thrown
     */
    public void removeSchema(String schemaName, boolean canSave) throws VboInsufficientInitException, VboVerWkspcInternalException, VerWkspcMethodFailedException
    {
        // Removes all of the schema's tables from the pending set. Nothing changes in the database
        // until commit.
        _impl.removeSchema(schemaName, canSave);
    }


    /**
     * Add and remove multiple tables at once
     *
     * @param tablesToAdd    Tables to add
     * @param tablesToRemove Tables to remove
     * @param forceLoad      Load values for the schemas/tables even if forms have
     *                       already been edited
     * @param canSave        Can we save changes or should an exception be thrown
     */
    public void addRemoveTablesAndSchemas(String[] tablesToAdd,
                                          String[] tablesToRemove,
                                          boolean forceLoad,
                                          boolean canSave)
            throws VboInsufficientInitException, VboVerWkspcInternalException, VerWkspcMethodFailedException
    {
        // forceLoad reloads schema and table values even when forms were already edited, which can
        // overwrite those edits.
        _impl.addRemoveTablesAndSchemas(tablesToAdd, tablesToRemove, forceLoad, canSave);
    }


    /*
     ***************************************************************************
     * VBO OBJECT REQUIREMENTS
     ***************************************************************************
     */
    /**
     * Get the SQL text for the DB object defined by the Vbo object
     *
     */
    public String getSQLText() throws VboInsufficientInitException
    {
        // The SQL reflects the pending, uncommitted set of added and removed tables.
        return _impl.getSQLText();
    }


    /**
     * Get the definition text for the DB object defined by the Vbo object
     *
     */
    public String getDefinitionText() throws VboInsufficientInitException
    {
        return _impl.getDefinitionText();
    }


    /**
     * Get name of the database which the vbo has a remote connection to.
     *
     */
    public String getDBName()
    {
        return _impl.getDBName();
    }


    /**
     * Get username of the database user which the vbo has a remote connection
     * to.
     *
     */
    public String getDBUsername()
    {
        return _impl.getDBUsername();
    }


    /**
     * Get version of the database which the vbo has a remote connection to.
     *
     */
    public java.lang.String getDBVersion()
            throws VdbSQLException, VdbLostConnectionException
    {
        // May throw VdbLostConnectionException when the remote session has dropped.
        return _impl.getDBVersion();
    }


    /**
     * Compare the version of the database which the vbo has a remote connection
     * to. '0' -> versions are the same; '< 0' -> database < check_version; '>
     * 0' -> database > check_version
     *
     * @param check_version The version which the method should check against -
     *                      '8.1.5'
     */
    public int compareDBVersionTo(java.lang.String check_version)
            throws VdbSQLException, VdbLostConnectionException
    {
        // The result is a sign only. 0 means equal, negative means the database is older than
        // check_version, and positive means newer.
        return _impl.compareDBVersionTo(check_version);
    }


    /**
     * Get whether an option is installed on the database which the vbo has a
     * remote connection to.
     *
     * @param optionName Exact name of option - 'Oracle Objects for OLE'
     */
    public boolean getDBProductOption(java.lang.String optionName)
            throws VdbSQLException, VdbLostConnectionException
    {
        // optionName must match the installed option's name exactly.
        return _impl.getDBProductOption(optionName);
    }


    /**
     * Set the list of objects (what could be modified) in the database that the
     * Vbo object is dealing with - set to null to clear
     *
     * @param objectList - array of object names
     */
    public void setObjectList(java.lang.String[] objectList)
    {
        // Passing null clears the list.
        _impl.setObjectList(objectList);
    }


    /**
     * Get whether the object is currently in 'Batch' mode
     */
    public boolean isBatchUpdateMode()
    {
        return _impl.isBatchUpdateMode();
    }


    /**
     * Execute a query on the remote database and return the result rows
     */
    public java.lang.String[][] executeQuery(java.lang.String query)
            throws VdbSQLException, VdbLostConnectionException
    {
        // Every value comes back as a string, one row per outer array element.
        return _impl.executeQuery(query);
    }


    /**
     * Execute a query with bind values on the remote database and return the
     * result rows
     */
    public java.lang.String[][] executeQueryWithBinds(java.lang.String query,
                                                      java.lang.String[] binds)
            throws VdbSQLException, VdbLostConnectionException
    {
        // The binds are passed through in order, matching the placeholders in the query.
        return _impl.executeQueryWithBinds(query, binds);
    }


    /**
     * Validates the object & throws and error if invalid
     */
    public void doValidate() throws VboValidateException
    {
        _impl.doValidate();
    }


    /**
     * Is an option supported on the remote database
     *
     * @see VdbOptionCheckInterface for more details on allowable values for
     *      optionToCheck
     */
    public boolean isOptionSupported(short optionToCheck)
            throws VdbSQLException, VdbLostConnectionException
    {
        return _impl.isOptionSupported(optionToCheck);
    }


    /**
     * Get whether the remote user has SYSDBA privileges on the execution
     * database. See oracle.sysman.vdb.LoginConstants for which values mean what
     *
     * @return VdbLoginConstants.LOGIN_SYSDBA if SYSDBA user, LOGIN_NOT_SYSDBA
     *         if not and LOGIN_UNKNOWN if something went wrong & this couldn't
     *         be checked (e.g. when pre-8.1.5 db)
     */
    public int userHasSYSDBAPrivilege()
    {
        // The result is one of three constants. LOGIN_UNKNOWN covers the case where the check
        // could not run, for example on a pre-8.1.5 database.
        return _impl.userHasSYSDBAPrivilege();
    }


    /**
     * @return : true if the the user has "EXECUTE ANY PROCEDURE" privileges. An
     *         user with DBA privileges will have these automatically
     */
    public boolean hasAdditionalDbappsPrivs()
    {
        return _impl.hasAdditionalDbappsPrivs();
    }


    /**
     * Generate a report for an object
     *
     * @param type         Type of report to generate. Types are specific to each
     *                     third-party tool's type
     * @param format       Report output format type
     * @param name         Name of report
     * @param reportLength On return from method - the length of the report file in bytes
     */
    public java.lang.String generateReport(int type,
                                           int format,
                                           java.lang.String name,
                                           IntHolder reportLength)
            throws VboInitFailureException
    {
        // reportLength is an out parameter. The delegate sets it to the report size in bytes.
        return _impl.generateReport(type, format, name, reportLength);
    }


    /*
    ***************************************************************************
    * SERVER REQUIREMENTS (from a number of interfaces)
    ***************************************************************************
    */
    /**
     * Set the CORBA session for anonymous VBOs This method is not called if the
     * object is being found using the find method on a factory.
     */
    public void setSession(VboServer server,
                           VdbCORBASession dbSession)
    {
        // Not called when the object is obtained through a factory's find method, so the delegate
        // must not rely on it in that path.
        _impl.setSession(server, dbSession);
    }


    /**
     * Get the CORBA session for the VBO.
     */
    public VdbCORBASession getCORBASession()
            throws SessionNotFoundException
    {
        return _impl.getCORBASession();
    }


    /**
     * This VBO method initialises the VBO. It should use information that was
     * passed through it's attributes and fill them out with information gained
     * from the database or DataSource
     *
     */
    public void init(int mode) throws VboInitFailureException
    {
        // mode is forwarded unchanged. Its values are interpreted only by the delegate.
        _impl.init(mode);
    }


    /**
     * This VBO method re-initialises the VBO. It should use information that
     * was passed through it's attributes and fill them out with information
     * gained from the database or DataSource
     *
     */
    public void reinit() throws VboInitFailureException
    {
        _impl.reinit();
    }


    /**
     * This VBO method adds or updates the class to the DataSource. This method
     * must make sure that the class passes any checks. Baselining or exporting
     * of the class can occur now. This method must also mark the class as saved
     * throughout the server environment.
     *
     * @param forceUpdate - force the update to be done even if not modified
     */
    public void updateDataSource(boolean forceUpdate)
            throws VboValidateException, VboDataSourceUpdateException, VboInsufficientInitException
    {
        // A true forceUpdate writes even when nothing was modified.
        _impl.updateDataSource(forceUpdate);
    }


    /**
     * Remove the object from the data source
     */
    public void removeFromDataSource() throws VboDataSourceUpdateException
    {
        _impl.removeFromDataSource();
    }


    /**
     * Determine whether this object's base object is the same as another
     * objects base object
     */
    public boolean sameBaseObject(VboObject objectToCompare)
    {
        return _impl.sameBaseObject(objectToCompare);
    }


    /**
     * Set (for the future) whether we will use simple diffs or not
     */
    public void useSimpleDiff(boolean useSimpleDiff)
    {
        _impl.useSimpleDiff(useSimpleDiff);
    }


    /**
     * Create a list of modifications to a Vbo Object which are to be applied to
     * the Vbo object's baseFD3 to create it.
     * <p>
     * The modifications should be produced in the form of "compressed diffs".
     * These produce smaller output than the normal diffs but aren't as
     * versatile. When the modifications are applied the original values should
     * be checked for.
     */
    public byte[] getObjectMods()
    {
        // Produces compressed diffs. When they are applied, the original values must be checked.
        return _impl.getObjectMods();
    }


    /**
     * Apply modifications through a VBO Object - the VBO object's original
     * values should be checked for.
     *
     * @param compressedDiffs This is in the form of a compressed set of
     *                        instructions on how to change an object into it's new version.
     * @return any errors encountered when making the diffs
     */
    public byte[] applyDiffs(byte[] compressedDiffs)
            throws VboInsufficientInitException
    {
        // Returns the errors met while applying the diffs, not the updated object.
        return _impl.applyDiffs(compressedDiffs);
    }


    /**
     * This method initialises the VBO. It should use information that was
     * passed through it's attributes and fill them out with information gained
     * from the database or DataSource
     *
     */

    public void initialize(int mode) throws InitFailureException
    {
        // The ServerObject counterpart of init. It throws InitFailureException rather than
        // VboInitFailureException.
        _impl.initialize(mode);
    }


    /**
     * This method re-initialises the VBO. It should use information that was
     * passed through it's attributes and fill them out with information gained
     * from the database or DataSource
     *
     */
    public void reinitialize() throws InitFailureException
    {
        _impl.reinitialize();
    }


    /**
     * This method reverts the VBO attributes back to their original values.
     * This method (like all others) WILL only be called if the object is
     * initialised.
     */
    public void revert()
    {
        // Valid only on an initialised object.
        _impl.revert();
    }


    /**
     * This method adds or updates the class to the DataSource. This method must
     * make sure that the class passes any checks. Baselining or exporting of
     * the class can occur now. This method must also mark the class as saved
     * throughout the server environment (except if only updating attributes).
     *
     * @param forceUpdate - force the update to be done even if not modified
     */
    public void commit(boolean forceUpdate)
            throws ValidateException, DataSourceUpdateException, InsufficientInitException
    {
        // The ServerObject counterpart of updateDataSource, with the generic exception types.
        _impl.commit(forceUpdate);
    }


    /**
     * Remove the object from the data source / class repository. The object
     * should NOT be un-initialised after calling this method.
     */
    public void remove() throws DataSourceUpdateException
    {
        // The object stays initialised after removal.
        _impl.remove();
    }


    /**
     * Get a warning that go before user performs a removal.
     */
    public String getRemoveWarning()
    {
        return _impl.getRemoveWarning();
    }


    /**
     * Determine whether the object is being created (by the user) or is a final
     * object.
     */
    public boolean isCreating()
    {
        return _impl.isCreating();
    }


    /**
     * Returns a boolean which shows whether the component data has been modified
     * since initialisation / baselining / a commit.
     */
    public boolean isModified()
    {
        return _impl.isModified();
    }


    /**
     * Set the name of this object (should actually be the full name of the
     * object, not just the object name. This allows the object to be identified
     * throughout an application).
     *
     * @param objectName - the name to set
     */
    public void setName(String objectName)
    {
        _impl.setName(objectName);
    }


    /**
     * Returns the name of the object (should actually be the full name of the
     * object, not just the object name. This allows the object to be identified
     * throughout an application)
     *
     * @return the object name
     */
    public String getName()
    {
        return _impl.getName();
    }


    /**
     * Determine whether another ServerObject's data source object (where
     * appropriate) is the same as this ServerObject's data source object (where
     * appropriate)
     */
    public boolean sameDataSourceObject(ServerObject objectToCompare)
    {
        return _impl.sameDataSourceObject(objectToCompare);
    }


    /**
     * Clean up any other connections, etc. that need to be released on
     * uninitialisation.
     */
    public void cleanUp()
    {
        _impl.cleanUp();
    }


    /**
     * Exposes the same delegate instance, not a copy, and returns null if none was set.
     */
    public VboVersionedTablesOperations _delegate()
    {
        return _impl;
    }
}
