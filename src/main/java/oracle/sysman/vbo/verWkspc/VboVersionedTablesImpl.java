/*
 * Keeps an editable image of which database schemas and tables are version-enabled and turns the
 * changes made to it into a block of enable and disable statements. initFromDataSource loads
 * m_current from the database, then clones it into m_original; the public edit methods change only
 * m_current and mark the object modified. buildUpEnableDisableVectors compares the two images to
 * fill versionTables and disableVersionTables. versionTables then expands every schema/table pair
 * into one statement from VboVerWkspcSQLList, and doSQL wraps the statements in a single BEGIN ...
 * END; block. The getters package the current lists into SchemasWithTables arrays.
 */
package oracle.sysman.vbo.verWkspc;

import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboDBObjectImpl;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.verWkspc.VboVersionedTablesPackage.SchemasWithTables;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vxx.verWkspc.SchemaItem;
import oracle.sysman.vxx.verWkspc.SchemaItemListUtils;

/**
 * Both attribute images hold two Vectors of SchemaItem: m_allSchemas for schemas with tables and
 * m_versionedSchemas for schemas with versioned tables. Each SchemaItem carries a schema name and
 * a Vector of table-name Strings, which may be null.
 */
public class VboVersionedTablesImpl extends VboDBObjectImpl implements VboVersionedTablesOperations
{
  /**
   * Snapshot of the loaded state that buildUpEnableDisableVectors compares against. The edit
   * methods never touch it; it is only replaced by initializeGeneral, setOriginal, or the
   * per-schema reload in initTablesForUser.
   */
  private VboVersionedTablesAttributes m_original;
  private VboVersionedTablesAttributes m_current;

  /**
   * Action codes for versionTables. DISABLE_VERSION_TABLES is also the argument passed to
   * isInitialized in generateNeededSQL.
   */
  private static final int VERSION_TABLES = 0;
  private static final int DISABLE_VERSION_TABLES = 1;
  
  /**
   * Scratch lists of SchemaItem that buildUpEnableDisableVectors rebuilds on each call. Each entry
   * names only the tables to enable or disable, not the schema's full table list.
   */
  private Vector versionTables = new Vector();
  private Vector disableVersionTables = new Vector();
  
  /**
   * Both images start empty and stay empty until initFromDataSource runs with GENERAL_INIT.
   */
  public VboVersionedTablesImpl()
  {
    m_original = new VboVersionedTablesAttributes();
    m_current = new VboVersionedTablesAttributes();
  }

  public VboObject getTieObject()
  {
    return new _tie_VboVersionedTables(this);
  }

    protected VboAttributesObject getCurrent()
    { 
    return m_current; 
    }

    protected VboAttributesObject getOriginal()
    { 
    return m_original; 
    }

    protected void setCurrent(VboAttributesObject currentAttrs)
    { 
    m_current = (VboVersionedTablesAttributes)currentAttrs; 
    }

    protected void setOriginal(VboAttributesObject originalAttrs)
    { 
    m_original = (VboVersionedTablesAttributes)originalAttrs; 
    }

    /**
     * Only SHOW_SQL rebuilds the enable/disable lists. EXECUTE and DEFINITION generate SQL from
     * whatever the most recent SHOW_SQL or disablingVersioning call left in versionTables and
     * disableVersionTables.
     */
    protected void doSQL(short action) throws VdbSQLException, VdbLostConnectionException, VboInsufficientInitException
    {
        Vector sql = new Vector();
        if (action == SHOW_SQL)
        {
            buildUpEnableDisableVectors();
        }
        
        generateNeededSQL(sql);
    
        // Each statement goes on its own line. Two statements s1 and s2 become
        // "BEGIN\ns1\ns2\nEND;".
        int size = sql.size();
        String sqlText = "";
        int counter;
        for(counter = 0; counter < size; counter++)
        {
            sqlText = sqlText + (String)sql.elementAt(counter) + "\n";
        }
        // With no statements the text stays empty rather than becoming an empty block. EXECUTE
        // then skips executeDDL, and SHOW_SQL or DEFINITION receive an empty string.
        if (sqlText.length() != 0)
           sqlText = "BEGIN\n" + sqlText + "END;";

        if(action == EXECUTE)
        {
            if (sqlText.length() != 0)
                executeDDL(sqlText);
        }
       else if(action == SHOW_SQL)
            setSQLText(sqlText);
        else if (action == DEFINITION) setDefinitionText(sqlText);
    }

    /**
     * Generates sql necesary to cause the db to reflect any differences between the
     * image and the database.
     * @param   sqlTextVect a <code>Vector</code> to which the sql statements will be added.
     */
    private void generateNeededSQL(Vector sqlTextVect)
    {
       // for now, do this differently than other objects.  Eventually, will generalize and find
       // a simpler way to compare Vector type attributes.
        if(isInitialized(DISABLE_VERSION_TABLES))
            generateSQLToChangeGeneralAttributes(sqlTextVect);
    }


    /**
     * Generates sql necessary to cause changes in any general attributes.
     * @param   sqlTextVect a <code>Vector</code> to which the sql statements will be added.
     */
    private void generateSQLToChangeGeneralAttributes(Vector sqlTextVect)
    {
        // All enable statements come before all disable statements in the generated block.
        versionTables(VERSION_TABLES, versionTables, sqlTextVect);
        versionTables(DISABLE_VERSION_TABLES, disableVersionTables, sqlTextVect);
    }
    
    /**
     * Diffs m_current against m_original schema by schema. Example: original SCOTT [EMP, DEPT] and
     * current SCOTT [EMP, BONUS] give enable SCOTT [BONUS] and disable SCOTT [DEPT]. A schema
     * present only in current is enabled as a whole, and a schema present only in original is
     * disabled as a whole.
     */
    private void buildUpEnableDisableVectors() throws VdbSQLException, VdbLostConnectionException
    {
        // Clearing first keeps repeated calls from piling up entries from earlier comparisons.
        versionTables.removeAllElements();
        disableVersionTables.removeAllElements();
        
        int size = m_current.m_versionedSchemas.size();
        for (int i=0; i<size; i++)
        {
            SchemaItem schema = (SchemaItem) m_current.m_versionedSchemas.elementAt(i);
            String schemaName = schema.getName();
            Vector currentTables = schema.getTablesVector();
            int index = SchemaItemListUtils.findSchemaInSchemaItemList(schemaName, m_original.m_versionedSchemas);
            // A schema new to the versioned list is queued as the same SchemaItem object, with all
            // its current tables. versionTables reads that tables vector without a null check. A
            // schema added through addSchema has an empty vector, so it yields no SQL until tables
            // are added to it.
            if (index == -1)
            {
                versionTables.addElement(schema);
            }
            else
            {
                // only need to do something if there are tables; the tables vector
                // may be null, so test for it
                if (currentTables != null)
                {
                    SchemaItem originalSchema = (SchemaItem)m_original.m_versionedSchemas.elementAt(index);
                    Vector origTables = originalSchema.getTablesVector();
                    Vector enableTables = new Vector();
                    int numCurrentTables = currentTables.size();
                    for (int j=0; j<numCurrentTables; j++)
                    {
                        String currTblName = (String)currentTables.elementAt(j);
                        // Duplicates are not filtered. A table name present twice in current but
                        // absent from original is queued twice and produces two enable statements.
                        if (!origTables.contains(currTblName))
                            enableTables.addElement(currTblName);
                    }
                    if (!enableTables.isEmpty())
                    {
                        SchemaItem enableSchema = new SchemaItem(schemaName, enableTables);
                        versionTables.addElement(enableSchema);
                    }

                    // create vector of any versioned tables that have been deleted               
                    int numOriginalTables = origTables.size();
                    Vector disableTables = new Vector();
                    for (int j=0; j<numOriginalTables; j++)
                    {
                        String tblName = (String)origTables.elementAt(j);
                        if (!currentTables.contains(tblName))
                            disableTables.addElement(tblName);
                    }
                
                    if (!disableTables.isEmpty())
                    {
                        SchemaItem disableSchema = new SchemaItem(schemaName, disableTables);
                        disableVersionTables.addElement(disableSchema);
                    }
                }
            }
        }
            
        // create vector of schemas that have been disabled.
        size = m_original.m_versionedSchemas.size();
        // Second pass: any schema in original with no match in current has been removed entirely,
        // so all of its versioned tables are queued for disabling.
        for (int i=0; i<size; i++)
        {
            SchemaItem schema = (SchemaItem)m_original.m_versionedSchemas.elementAt(i);
            String schemaName = schema.getName();
            int index = SchemaItemListUtils.findSchemaInSchemaItemList(schemaName, m_current.m_versionedSchemas);
            if (index == -1)
            {
                // a schema whose tables were never loaded is disabled with its versioned tables
                if (schema.getTablesVector() == null)
                    schema = new SchemaItem(schemaName, getTablesForUser(schemaName, true));
                // The entry is queued even when the database query returns no tables.
                // disablingVersioning therefore reports true for any removed schema.
                disableVersionTables.addElement(schema);
            }
        }
    }
    
    /**
     * Emits one statement per table, substituting the schema name and then the table name into the
     * named SQL item. Example: SCOTT [EMP, DEPT] with VERSION_TABLES adds two VersionEnableTable
     * statements, for (SCOTT, EMP) and (SCOTT, DEPT). Any action other than VERSION_TABLES takes
     * the disable branch.
     */
    private void versionTables(int action, Vector schemasVect, Vector sqlTextVect)
    {
        int size = schemasVect.size();
        for (int i=0; i<size; i++)
        {
            SchemaItem schema = (SchemaItem) schemasVect.elementAt(i);
            String schemaName = schema.getName();
            Vector tablesVect = schema.getTablesVector();
            // The tables vector must be non-null here; an empty one emits nothing for that schema.
            for (int j=0; j<tablesVect.size(); j++)
            {
                String tableName =(String) tablesVect.elementAt(j);
                // A new parameter list is built for each table, so substitutions from one
                // statement never carry into the next.
                VdbParamList vpl = new VdbParamList();
                vpl.addItem(schemaName);
                vpl.addItem(tableName);
                if (action == VERSION_TABLES)
                    sqlTextVect.addElement(VboVerWkspcSQLList.sqlList.getSQLItem("VersionEnableTable").doSubs(vpl));
                else
                // handle the case when the user disables versioning
                    sqlTextVect.addElement(VboVerWkspcSQLList.sqlList.getSQLItem("VersionDisableTable").doSubs(vpl));
                
            }
        }
    }
        

    /**
     * Lets the object reference validate itself.  Used to ensure that another object associated with 
     * this one exists before trying certain methods.  For example, a System must exist before 
     * creating a tablespace for that system.  It is not necessarily an internal consistency check
     * other than the integrity of the association between objects.
     * @exception VboValidateException If there is a logical error in the object or an object that
     * is associated with this object.
     */

    protected void validate() throws VboValidateException
    {
    }

    /**
     * Allow an object reference to remove all of its data from a data store (not necessarily an RDBMS).
     */
    public void removeFromDataSource() throws VboDataSourceUpdateException
    {
    }

    /**
     * Allow object to initialize itself from a data source (normally by executing other methods).
     * @param initFlag flag indicating what initialization to execute.  
     * @exception VboInitFailureException Indicates if a problem occurred during initialization.
     */
    protected void initFromDataSource(int initFlag) throws VboInitFailureException
    {
        // Only the GENERAL_INIT bit is acted on, tested with a bitwise AND so other bits may be
        // set alongside it. Any failure skips setInit, so the flag stays unset and checkInit keeps
        // rejecting the getters and edit methods.
        try
        {
            // do any other internal init methods BEFORE the general init.  That way, if a
            // more specific init fails, throw the exception and dont bother to set the
            // more general init flag.
            if ((initFlag & VboVersionedTables.GENERAL_INIT) > 0)
            {
                initializeGeneral();
                setInit(VboVersionedTables.GENERAL_INIT);
            }
        }
        catch (VdbSQLException sqle)
        {
            // Database and lost-connection errors become message 1508 with the low-level reason as
            // its parameter. Any other Throwable is printed and reported through its toString.
            String[] parms = { sqle.reason };
            throw new VboInitFailureException(0, vboMsgBundle.getMessage("1508", true), parms);
         }

        catch (VdbLostConnectionException lce)
        {
            String[] parms = { lce.reason };
            throw new VboInitFailureException(0, vboMsgBundle.getMessage("1508", true), parms);
        }

        catch (Throwable t)
        {
            t.printStackTrace();
            throw new VboInitFailureException(0, t.toString(), new String[0]);
        }
    }

    /**
     * Admin users get every schema name but no tables, because tables are fetched per schema later
     * through getTableNamesForSchema. Other users get only their own schema, with both its full
     * and its versioned table lists. Either way, original ends up as a clone of the freshly loaded
     * current.
     */
    private void initializeGeneral() throws VdbSQLException, VdbLostConnectionException
    {
        // Clearing first makes a repeated initialization replace the lists instead of appending to
        // them.
        m_current.m_allSchemas.removeAllElements();
        m_current.m_versionedSchemas.removeAllElements();

        if(userHasWkspcAdminPrivs())
        {
            initSchemaNames();
        }
        else
        {
            // The username is uppercased, so the user's schema entry is stored and looked up under
            // the uppercase name.
            String userName = getDBUsername().toUpperCase();
            // initTablesForUser adds a schema entry only when its list is non-empty. A user with
            // tables but none versioned therefore gets no entry in m_versionedSchemas.
            initTablesForUser(userName, false);
            initTablesForUser(userName, true);
        }
        
        // just to make it easier to work with, clone vectors so that current can be modified
        // and original will remain unmodified.
        m_original.m_allSchemas = SchemaItemListUtils.cloneSchemaList(m_current.m_allSchemas);
        // These clones replace the original entries written by initTablesForUser, so original
        // matches current exactly when initialization ends.
        m_original.m_versionedSchemas = SchemaItemListUtils.cloneSchemaList(m_current.m_versionedSchemas);
    }

    /**
     * Returns true exactly when the hasWkspcAdminRole query yields at least one row; the row's
     * content is never read.
     */
    public boolean userHasWkspcAdminPrivs()
    {
    // want to determine if user has versioning privs
        
        try
        {
            VdbStatement stmt = createStatement(VboVerWkspcSQLList.sqlList.getSQLItem("hasWkspcAdminRole"));
            VdbResultSet rs = executeQuery(stmt);
            if (rs.next())
            {
                return true;
            }
            else
                return false;
        }
        
        catch (Throwable t)
        {
            // any failure is treated as the user not having the privileges
            return false;
        }
    }
    
    /**
     * Both lists are filled with name-only SchemaItems whose tables vectors are never set.
     * packageSchemasFromVector turns these into empty table arrays. SYS is left out of the
     * all-schemas list only, not the versioned list.
     */
    private void initSchemaNames() throws VdbSQLException, VdbLostConnectionException
    {
        VdbStatement stmt = null;
        try
        {
            stmt = createStatement(VboVerWkspcSQLList.sqlList.getSQLItem("GetSchemasWithTables"));
            VdbResultSet rs = executeQuery(stmt);
            while (rs.next())
            {
                String schemaName = rs.getString(1);
                if (schemaName.equals("SYS"))
                    continue;
        
                SchemaItem si = new SchemaItem();
                si.setName(schemaName);
                m_current.m_allSchemas.addElement(si);
            }
            
            stmt = createStatement(VboVerWkspcSQLList.sqlList.getSQLItem("GetSchemasWithVersionedTables"));
            rs =  executeQuery(stmt);
            while (rs.next())
            {
                String schemaName = rs.getString(1);
                SchemaItem si = new SchemaItem();
                si.setName(schemaName);
                m_current.m_versionedSchemas.addElement(si);
            }
        }
        
        catch (VdbSQLException sqle)
        {
            throw sqle;
        }
        catch (VdbLostConnectionException lce)
        {
            throw lce;
        }
       finally
       {
          // Close failures are swallowed so they neither hide an exception already in flight nor
          // fail a load that succeeded.
          try
          {
            if (stmt != null)
               stmt.close();
          }
          catch (VdbSQLException sqle)/*Not a tremendous problem*/
          { }
          catch (VdbLostConnectionException lce)/*Not a tremendous problem*/
          { }
        }
    }
    
    // returns a Vector of Strings, each String is the name of a table for the
    // specified schema
    private Vector initTablesForUser(String schemaName, boolean versionedTables) throws VdbSQLException, VdbLostConnectionException
    {
        // Queries once and stores that list in current and the cloneTablesVector result in
        // original. It returns the same Vector now held by current, so a caller that mutates the
        // result mutates the current image.
        Vector tables = getTablesForUser(schemaName, versionedTables);
        setTablesVectorForUser(schemaName, tables, versionedTables, true);
        setTablesVectorForUser(schemaName, 
               SchemaItemListUtils.cloneTablesVector(tables), versionedTables, false);
        return tables;
    }
        
    
    private void setTablesVectorForUser(String schemaName, Vector tablesVector, 
                                            boolean versioned, boolean initCurrent)
    {
        // An empty result returns before any lookup, so a schema never gets an entry for an empty
        // table list, and an existing entry keeps its old tables.
        int index = -1;
        if (tablesVector.isEmpty())
            return;
        // initCurrent selects which image is written: true for m_current, false for m_original.
        Vector schemaVector = getSchemaItems(versioned, initCurrent);
        index = SchemaItemListUtils.findSchemaInSchemaItemList(schemaName, schemaVector);
        if (index == -1)
        {
            SchemaItem si = new SchemaItem();
            si.setName(schemaName);
            si.setTablesVector(tablesVector);
            schemaVector.addElement(si);
        }            
        else
       {   
            SchemaItem si = (SchemaItem) schemaVector.elementAt(index);
            si.setTablesVector(tablesVector);
        }
    }
    
    // each Vector element will be a String whose value is the name of the table.
    private Vector getTablesForUser(String schemaName, boolean versioned) throws VdbSQLException, VdbLostConnectionException
    {
        // Each call runs a fresh query. Names ending in _AUX or _LT are dropped, so EMP_LT and
        // EMP_AUX are skipped while EMP is kept.
        Vector tables = new Vector();
        VdbParamList vpl = new VdbParamList();
        vpl.addItem(schemaName);
        VdbStatement stmt;
        if (versioned)
            stmt = createStatement(VboVerWkspcSQLList.sqlList.getSQLItem("GetVersionedTablesInSchema"), vpl);
        else
            stmt = createStatement(VboVerWkspcSQLList.sqlList.getSQLItem("GetTablesInSchema"), vpl);
        
        VdbResultSet rs = executeQuery(stmt);
        while (rs.next())
        {
            String tableName = rs.getString(1);
            if(tableName.endsWith("_AUX") || tableName.endsWith("_LT"))
                continue;
            tables.addElement(tableName);
        }
        return tables;
    }

    /**
     * VboInsufficientInitException is rethrown unchanged. Any other failure is printed and wrapped
     * in VboVerWkspcInternalException.
     */
    public SchemasWithTables[] getAllSchemas() throws VboInsufficientInitException, VboVerWkspcInternalException
    {
        try
        {
            checkInit(VboVersionedTables.GENERAL_INIT);
            return packageSchemasFromVector(m_current.m_allSchemas);
        }
        catch (VboInsufficientInitException vie)
        {
            throw vie;
        }
        catch (Throwable t)
        {
            t.printStackTrace();
            throw new VboVerWkspcInternalException(t.toString());
        }
    }

    public SchemasWithTables[] getVersionedSchemas() throws VboInsufficientInitException, VboVerWkspcInternalException
    {
        try
        {
            checkInit(VboVersionedTables.GENERAL_INIT);
            return packageSchemasFromVector(m_current.m_versionedSchemas);
        }
        catch (VboInsufficientInitException vie)
        {
            throw vie;
        }
        catch (Throwable t)
        {
            t.printStackTrace();
            throw new VboVerWkspcInternalException(t.toString());
        }
    }
    
    /**
     * Produces one entry per schema in list order. A schema whose tables vector is null yields an
     * empty tableNames array through getStringArray.
     */
    private SchemasWithTables[] packageSchemasFromVector(Vector schemas)
    {
        int count = schemas.size();
        SchemasWithTables[] pkgSchemas = new SchemasWithTables[count];
        int i;
        for (i=0; i<count; i++)
        {
            SchemaItem item = (SchemaItem) schemas.elementAt(i);
            pkgSchemas[i] = new SchemasWithTables();
            pkgSchemas[i].schemaName = item.getName();
            Vector tables = item.getTablesVector();
            pkgSchemas[i].tableNames = getStringArray(tables);
        }
        return pkgSchemas;
    }
            
    
    private String[] getStringArray(Vector vect)
    {
        if (vect == null)
            return new String[0];
        int size = vect.size();
        String[] strings = new String[size];
        for (int i=0; i<size; i++)
        {
            strings[i] = (String) vect.elementAt(i);
        }
        return strings;
    }

    /**
     * Does not call checkInit. A non-empty result overwrites that schema's tables in both current
     * and original, discarding unsaved edits to them and making them count as unchanged. An empty
     * result changes neither image.
     */
    public String[] getTableNamesForSchema(String schemaName, boolean versioned) throws VboVerWkspcInternalException
    {
        // go to the db for this.
        try
        {
            Vector tables = initTablesForUser(schemaName, versioned);
            return getStringArray(tables);
        }
        catch (Throwable t)
        {
            t.printStackTrace();
            throw new VboVerWkspcInternalException(t.toString());
        }
    }

    // used to add a table to an individual object
    public void addTable(String tableName, String schemaName, boolean versionedTable) throws VboInsufficientInitException, VerWkspcMethodFailedException, VboVerWkspcInternalException
    {
        // The name is appended without a duplicate check. The schema must already be in the chosen
        // list or message 0107 is raised. If its tables vector was never set, the append fails and
        // surfaces as VboVerWkspcInternalException.
        try
        {
            checkInit(VboVersionedTables.GENERAL_INIT);
            Vector tables = getTablesForSchema(schemaName, versionedTable);
            tables.addElement(tableName);
            setModified(true);
        }
        catch (VboInsufficientInitException vie)
        {
            throw vie;
        }
        catch (VerWkspcMethodFailedException vwe)
        {
            throw vwe;
        }
        catch (Throwable t)
        {
            t.printStackTrace();
            throw new VboVerWkspcInternalException(t.toString());
        }
    }
    
    
    // removes a single table from current schema 
    public void removeTable(String tableName, String schemaName, boolean versionedTable) throws VboInsufficientInitException, VboVerWkspcInternalException, VerWkspcMethodFailedException
    {
        try
        {
            // removeElement drops only the first matching name. A name that is absent is a silent
            // no-op, yet the object is still marked modified.
            checkInit(VboVersionedTables.GENERAL_INIT);
            Vector currentTables = getTablesForSchema(schemaName, versionedTable);
            currentTables.removeElement(tableName);
            setModified(true);
        }
        catch (VboInsufficientInitException vie)
        {
            throw vie;
        }
        catch (VerWkspcMethodFailedException vwe)
        {
            throw vwe;
        }
        
        catch (Throwable t)
        {
            t.printStackTrace();
            throw new VboVerWkspcInternalException(t.toString());
        }
    }

    /**
     * Appends a new entry with an empty tables vector without checking for an existing schema of
     * the same name. A later lookup by name finds whichever entry findSchemaInSchemaItemList
     * returns.
     */
    public void addSchema(String schemaName, boolean versionedTable) throws VboInsufficientInitException, VboVerWkspcInternalException
    {
        try
        {
            checkInit(VboVersionedTables.GENERAL_INIT);
            SchemaItem si = new SchemaItem(schemaName, new Vector());
            if (versionedTable)
                m_current.m_versionedSchemas.addElement(si);
            else
                m_current.m_allSchemas.addElement(si);
                
            setModified(true);
        }
        catch (VboInsufficientInitException vie)
        {
            throw vie;
        }
        catch (Throwable t)
        {
            t.printStackTrace();
            throw new VboVerWkspcInternalException(t.toString());
        }
    }

// the schema can either be schemasWithVersionedTabes or schemasWithAllTables
// who called this method should know what kind of schema is being removed.
    public void removeSchema(String schemaName, boolean versioned) throws VboInsufficientInitException, VboVerWkspcInternalException, VerWkspcMethodFailedException
    {
        // Removing a schema from the versioned list that is also in original makes the next
        // comparison disable all its versioned tables. Its tables are queried from the database if
        // they were never loaded.
        try
        {
            checkInit(VboVersionedTables.GENERAL_INIT);
            Vector schemas = getSchemaItems(versioned, true);
            int index= SchemaItemListUtils.findSchemaInSchemaItemList(schemaName, schemas);
            if (index == -1)
                throw new VerWkspcMethodFailedException(VboVerWkspcMessage.getMessage("0107"));
            else
               schemas.removeElementAt(index);
            setModified(true);
        }
        catch (VboInsufficientInitException vie)
        {
            throw vie;
        }
        catch (VerWkspcMethodFailedException vwe)
        {
            // let this go out to the user, it is usebable (can happen if caller does not correctly
            // determine whether the schema is in one array or the other.
            throw vwe;
        }
        
        catch (Throwable t)
        {
            t.printStackTrace();
            throw new VboVerWkspcInternalException(t.toString());
        }
    }

    // The returned Vector will be a Vector of Strings
    private Vector getTablesForSchema(String schemaName, boolean versionedTable) throws VerWkspcMethodFailedException
    {
        Vector schemas = getSchemaItems(versionedTable, true);
        int index = SchemaItemListUtils.findSchemaInSchemaItemList(schemaName, schemas);
    
        if (index == -1)
            throw new VerWkspcMethodFailedException(VboVerWkspcMessage.getMessage("0107"));

        return ((SchemaItem) schemas.elementAt(index)).getTablesVector();
    }
    
    /**
     * Returns the live Vector from the chosen image rather than a copy, so callers that add or
     * remove elements change that image directly.
     */
    private Vector getSchemaItems(boolean versioned, boolean usingCurrent)
    {
        Vector schemaItems;
        if (versioned)
        {
            if (usingCurrent)
                schemaItems = m_current.m_versionedSchemas;
            else
                schemaItems = m_original.m_versionedSchemas;
        }
        else
        {
            if (usingCurrent)
                schemaItems = m_current.m_allSchemas;
            else
                schemaItems = m_original.m_allSchemas;
        }
        return schemaItems;
    }

    /**
     * Rebuilds the enable/disable lists as a side effect, so a following EXECUTE or DEFINITION
     * uses them. Returns true when at least one schema entry is queued for disabling.
     */
    public boolean disablingVersioning() throws VboVerWkspcInternalException
    {
        try
        {
            buildUpEnableDisableVectors();
            if (!disableVersionTables.isEmpty())
                 return true;
             else
                 return false;
        }
        catch (Throwable t)
        {
            t.printStackTrace();
            throw new VboVerWkspcInternalException(t.toString());
        }
    }
    
    // receives a set of table names in string format: "FOO.BAR" then separates the name into the 
    // schema portion and table portion, then adds the table to or removes it from the local image.
    public void addRemoveTablesAndSchemas(String[] tablesToAD, String[] schemasToADString, 
        boolean addItems, boolean versioned) throws VboInsufficientInitException, VboVerWkspcInternalException, 
                                                                VerWkspcMethodFailedException
    {
        // Adding processes schemas first so that tables in newly added schemas can find their
        // entry. Removing processes tables before schemas. A failure part way leaves earlier
        // changes applied, and setModified is then skipped.
        try
        {
            checkInit(VboVersionedTables.GENERAL_INIT);
        
            if (addItems)
            {
                for (int i=0; i<schemasToADString.length; i++)
                {
                    SchemaItem si = new SchemaItem(schemasToADString[i],new Vector());
                    if (versioned)
                        m_current.m_versionedSchemas.addElement(si);
                    else
                        m_current.m_allSchemas.addElement(si);
                }
                
                for (int i=0; i<tablesToAD.length; i++)
                {
                    // "SCOTT.EMP" splits into table EMP and schema SCOTT. A name without a dot
                    // gives an empty table name and uses the whole string as the schema name.
                    String tableName = getTableFromCompleteName(tablesToAD[i]);
                    String schemaName = getSchemaFromCompleteName(tablesToAD[i]);
                    Vector tables = getTablesForSchema(schemaName, versioned);
                    tables.addElement(tableName);
                }
            }
            else
            {
                for (int i=0; i<tablesToAD.length; i++)
                {
                    String tableName = getTableFromCompleteName(tablesToAD[i]);
                    String schemaName = getSchemaFromCompleteName(tablesToAD[i]);
                    Vector tables = getTablesForSchema(schemaName, versioned);
                    tables.removeElement(tableName);
                }
                
                for (int i=0; i<schemasToADString.length; i++)
                {
                    Vector schemas = getSchemaItems(versioned, true);
                    int index= SchemaItemListUtils.findSchemaInSchemaItemList(schemasToADString[i], schemas);
                    if (index == -1)
                        throw new VerWkspcMethodFailedException(VboVerWkspcMessage.getMessage("0107"));
                    else
                        schemas.removeElementAt(index);
                }
            }
            
            setModified(true);
        }
        
        catch (VboInsufficientInitException vie)
        {
            throw vie;
        }
        
        catch (VerWkspcMethodFailedException vwe)
        {
            throw vwe;
        }
        
        catch (Throwable t)
        {
            t.printStackTrace();
            throw new VboVerWkspcInternalException(t.toString());
        }
    }
    
    /**
     * Returns the first dot-separated token, or "" for an empty or all-dot string. StringTokenizer
     * skips empty tokens, so ".EMP" yields EMP.
     */
    private String getSchemaFromCompleteName(String completeName)
    {
        String schemaName = "";
        StringTokenizer st = new StringTokenizer(completeName, ".", false);
        if (st.hasMoreTokens())
            schemaName = st.nextToken();
        return schemaName;
    }
    
    /**
     * Returns the second dot-separated token, or "" when there is none. For "A.B.C" the result is
     * B and C is ignored.
     */
    private String getTableFromCompleteName(String completeName)
    {
        String tableName = "";
        StringTokenizer st = new StringTokenizer(completeName, ".", false);
        if (st.hasMoreTokens())
            st.nextToken();

        if (st.hasMoreTokens())
            tableName = st.nextToken();

        return tableName;
    }
}
