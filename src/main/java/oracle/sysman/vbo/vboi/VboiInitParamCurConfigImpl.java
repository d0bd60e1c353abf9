/*
 * Reads the instance's parameters when init level 1 is requested and sorts them into four category
 * lists. It keeps two attribute sets: _original holds the values as read and _current holds the
 * edits. Every change path (the apply methods, hasStaticParamChanges, doSQL,
 * getModifiedParamsWithValues) compares _current with _original parameter by parameter and turns
 * each difference into one statement built from the AlterDynamicParameter SQL item. Getters that
 * expose the lists need init level 1 first. Instance operations go to one VboiDatabaseImpl that is
 * created on first use and then reused; the target state kept in _current.todbState is pushed to
 * it before startup.
 */
package oracle.sysman.vbo.vboi;

import java.util.Vector;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboObjectImpl;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.vboi.VboiInitParamCurConfigPackage.VboiLogArchiveDestStruct;
import oracle.sysman.vbo.vboi.VboiInitParametersPackage.VboiParameter;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;

/**
 * The current configuration of a running instance: its initialization parameters as the instance
 * uses them (grouped into basic tuning, instance specific, advanced tuning and derived parameters),
 * the parameters changed through ALTER SYSTEM (at once for the dynamic ones, in the server
 * parameter file for the others), and the instance operations of VboiDatabase (startup, shutdown,
 * mount, open, archiving), which an in-process VboiDatabaseImpl on the same session carries out.
 */
public class VboiInitParamCurConfigImpl extends VboiInitParametersImpl implements VboiInitParamCurConfigOperations
{
    /** The parameters getSGAParameter and setSGAParameter address by index; 4 is the fixed SGA size. */
    private static final String[] SGA_PARAMETERS = { "shared_pool_size", "db_block_buffers", "log_buffer", "java_pool_size" };
    /** The parameters getUserParameter and setUserParameter address by index. */
    private static final String[] USER_PARAMETERS = { "processes", "sort_area_size" };

    /**
     * Runs directly on the session, not through sqlList; getArchiveLogDestParams reads column 1 as
     * the destination and column 2 as its status, in that order.
     */
    private static final String sql_archiveDestinations = "SELECT destination, status FROM v$archive_dest";

    /**
     * Shared by every instance of this class; it supplies the named items GetBlockSize,
     * OffsetForSGA and AlterDynamicParameter used below.
     */
    private static final VboiInitParamCurConfigSQLList sqlList = new VboiInitParamCurConfigSQLList();

    /**
     * The edited state: categorize, the temp-list methods and setToDatabaseState write here.
     */
    private VboiInitParamCurConfigAttributes _current;
    /**
     * The baseline that modifiedParameters compares against and resetCurrentList copies back; in
     * this class only setOriginal replaces it.
     */
    private VboiInitParamCurConfigAttributes _original;
    /**
     * Stays null until the first instance operation, then database() fills it and every later call
     * reuses it.
     */
    private VboiDatabaseImpl m_database = null;

    public VboiInitParamCurConfigImpl()
    {
        super();
        // Two separate objects, so edits to _current never change the baseline in _original.
        _current = new VboiInitParamCurConfigAttributes();
        _original = new VboiInitParamCurConfigAttributes();
    }

    public VboObject getTieObject()
    {
        // The tie wraps this implementation; getImplObject below undoes the wrapping through
        // _delegate.
        return new _tie_VboiInitParamCurConfig(this);
    }

    protected VboObjectImpl getImplObject(VboObject tie)
    {
        // Throws ClassCastException when tie is not a _tie_VboiInitParamCurConfig.
        return (VboObjectImpl) ((_tie_VboiInitParamCurConfig) tie)._delegate();
    }

    protected VboAttributesObject getCurrent()
    {
        return _current;
    }

    protected VboAttributesObject getOriginal()
    {
        return _original;
    }

    protected void setCurrent(VboAttributesObject data)
    {
        // The cast requires a VboiInitParamCurConfigAttributes; any other attributes type throws
        // ClassCastException.
        _current = (VboiInitParamCurConfigAttributes) data;
    }

    protected void setOriginal(VboAttributesObject data)
    {
        _original = (VboiInitParamCurConfigAttributes) data;
    }

    //------------------------------------------------------------------ reading

    /** Bit 1: the instance's state and, unless it is down, its parameters grouped by category. */
    protected void initFromDataSource(int initLevel) throws VboInitFailureException
    {
        // Only bit 1 is handled. For example, initLevel 2 returns at once and marks nothing, while
        // 3 does the full read.
        if ((initLevel & 1) == 0)
            return;
        // Goes through database(), so the first init also creates the shared VboiDatabaseImpl.
        _current.dbState = getDatabaseState(true);
        // State 0 skips the parameter read and leaves the lists empty, but level 1 is still marked
        // below, so the getters then return empty arrays instead of throwing.
        if (_current.dbState != 0)
        {
            // Fills the parameter lists through the superclass; categorize has to follow because
            // it sorts only what is in allParameterList.
            initAllParameters(true);
            categorize(_current);
        }
        setInit(1);
    }

    /**
     * Sets each parameter's category number and sorts the parameters into the category lists.
     */
    private static void categorize(VboiInitParamCurConfigAttributes attrs)
    {
        // The lists are cleared first so that calling categorize again after an edit or a reset
        // does not add entries twice.
        attrs.basicTuningParameterList.removeAllElements();
        attrs.instanceSpecificParameterList.removeAllElements();
        attrs.advancedTuningParameterList.removeAllElements();
        attrs.derivedParameterList.removeAllElements();
        for (int i = 0; i < attrs.allParameterList.size(); i++)
        {
            VboiParameter p = (VboiParameter) attrs.allParameterList.elementAt(i);
            // A name missing from the category table keeps whatever category it already had.
            String category = lookup(VboiInitParamCategory.category, p.name);
            if (category != null)
                p.category = category;
            // The first matching table wins, so a name listed both as basic and as derived goes
            // only to basic. A name found in none of the three tables falls to advanced, so each
            // parameter lands in exactly one list.
            if (lookup(VboiInitParamCategory.basic_tuning_params, p.name) != null)
                attrs.basicTuningParameterList.addElement(p);
            else if (lookup(VboiInitParamCategory.instance_specific_params, p.name) != null)
                attrs.instanceSpecificParameterList.addElement(p);
            else if (lookup(VboiInitParamCategory.derived_params, p.name) != null)
                attrs.derivedParameterList.addElement(p);
            else
                attrs.advancedTuningParameterList.addElement(p);
        }
    }

    private static String lookup(String[][] table, String name)
    {
        // Case-insensitive linear scan over rows of the form {name, value}; the first row whose
        // column 0 matches supplies column 1, and null means no row matched.
        for (int i = 0; i < table.length; i++)
            if (table[i][0].equalsIgnoreCase(name))
                return table[i][1];
        return null;
    }

    public VboiParameter[] getBasicTuningParameters() throws VboInsufficientInitException
    {
        // The returned array is new, but it holds the same VboiParameter objects as the list, so
        // changing an element's fields changes _current.
        return array(_current.basicTuningParameterList);
    }

    public VboiParameter[] getInstanceSpecificParameters() throws VboInsufficientInitException
    {
        return array(_current.instanceSpecificParameterList);
    }

    public VboiParameter[] getAdvancedTuningParameters() throws VboInsufficientInitException
    {
        return array(_current.advancedTuningParameterList);
    }

    public VboiParameter[] getDerivedParameters() throws VboInsufficientInitException
    {
        return array(_current.derivedParameterList);
    }

    private VboiParameter[] array(VboiInitParametersList list) throws VboInsufficientInitException
    {
        // Throws VboInsufficientInitException(1) before level 1 is reached, even when the list is
        // already filled.
        checkInitialized();
        VboiParameter[] out = new VboiParameter[list.size()];
        list.copyInto(out);
        return out;
    }

    private void checkInitialized() throws VboInsufficientInitException
    {
        if (!isInitialized(1))
            throw new VboInsufficientInitException(1);
    }

    //------------------------------------------------------------------ changes

    /** The parameters whose value differs from the one read from the instance. */
    private Vector modifiedParameters(VboiInitParametersList current, VboiInitParametersList original)
    {
        Vector out = new Vector();
        for (int i = 0; i < current.size(); i++)
        {
            VboiParameter p = (VboiParameter) current.elementAt(i);
            // A negative index means the original list has no matching entry.
            int index = original.search(p);
            String was = index < 0 ? null : ((VboiParameter) original.elementAt(index)).value;
            // Trace: was "100", now "200" gives modified. Was null and now null gives unchanged.
            // Was null and now "x" gives modified. No original entry at all always counts as
            // modified.
            if (was == null ? (index < 0 || p.value != null) : !was.equals(p.value))
                out.addElement(p);
        }
        return out;
    }

    private static String value(VboiParameter p)
    {
        // Wraps the value and doubles the quotes inside it, so a quoted O'Neil becomes 'O''Neil'.
        // A value that already starts with a quote is passed through as it is.
        if (p.isQuoted && !p.value.startsWith("'"))
            return "'" + p.value.replace("'", "''") + "'";
        // An empty unquoted value becomes '' so the statement still has a value; 100 stays 100.
        return p.value.length() == 0 ? "''" : p.value;
    }

    private String alterSystem(VboiParameter p, String scope)
    {
        // The two substitution items go in this order: the name, then the rendered value with the
        // scope already appended, for example processes and then 200 SCOPE=SPFILE.
        VdbParamList params = new VdbParamList();
        params.addItem(p.name, false);
        params.addItem(value(p) + scope, false);
        return sqlList.getSQLItem("AlterDynamicParameter").doSubs(params);
    }

    /**
     * Applies the changed parameters that can be changed in the running instance; returns how
     * many were applied.
     */
    public int applyDynamicParams() throws VboInitFailureException
    {
        // Passes no scope, so a parameter with isDynamic 1 is changed at once, isDynamic 2 gets
        // DEFERRED, and static ones are skipped and not counted.
        return apply(modifiedParameters(_current.allParameterList, _original.allParameterList), true, "");
    }

    /** Writes the changed parameters to the server parameter file; returns how many were written. */
    public int applySPParams() throws VboInitFailureException
    {
        // dynamicOnly is false here, so every changed parameter, dynamic ones included, is written
        // with SCOPE=SPFILE.
        return apply(modifiedParameters(_current.allParameterList, _original.allParameterList), false, " SCOPE=SPFILE");
    }

    /**
     * Makes the running instance use the server parameter file's values of the dynamic
     * parameters where they differ; returns how many were changed.
     */
    public int applySPtoDyn() throws VboInitFailureException
    {
        // The scope is not empty, so apply never adds DEFERRED on this path.
        return apply(spDifferences(), true, " SCOPE=MEMORY");
    }

    public boolean hasSPtoDyn() throws VboInitFailureException
    {
        // Recomputes the differences on every call; nothing is cached.
        return !spDifferences().isEmpty();
    }

    /** The server parameter file's dynamic parameters whose value the instance does not use. */
    private Vector spDifferences()
    {
        Vector out = new Vector();
        for (int i = 0; i < _current.allSPParameterList.size(); i++)
        {
            VboiParameter sp = (VboiParameter) _current.allSPParameterList.elementAt(i);
            int index = _current.allParameterList.search(sp);
            // A server parameter file entry that the running list does not contain is ignored.
            if (index < 0)
                continue;
            VboiParameter running = (VboiParameter) _current.allParameterList.elementAt(index);
            // Only a parameter that is dynamic in the running instance and has a non-null
            // server-file value that differs from the running one counts.
            if (running.isDynamic > 0 && sp.value != null && !sp.value.equals(running.value))
            {
                // A new object carries the server-file value together with the running isDynamic
                // flag, which apply's dynamic filter reads; the entry in allSPParameterList is not
                // touched.
                VboiParameter p = new VboiParameter(sp.name, sp.sid, sp.type, sp.value, sp.isDefault, running.isDynamic,
                                                    sp.description, sp.category, sp.isQuoted);
                out.addElement(p);
            }
        }
        return out;
    }

    private int apply(Vector parameters, boolean dynamicOnly, String scope) throws VboInitFailureException
    {
        int applied = 0;
        try
        {
            for (int i = 0; i < parameters.size(); i++)
            {
                VboiParameter p = (VboiParameter) parameters.elementAt(i);
                // Skipped parameters are not counted in the returned total.
                if (dynamicOnly && p.isDynamic <= 0)
                    continue;
                // Trace: with isDynamic 2 and an empty scope the suffix is " DEFERRED"; with
                // isDynamic 1, or with any scope such as " SCOPE=MEMORY", the suffix is empty.
                String deferred = dynamicOnly && p.isDynamic == 2 && scope.length() == 0 ? " DEFERRED" : "";
                // Statements run one at a time, so if one fails, the ones before it stay applied
                // and the exception takes the place of the count.
                executeDDL(alterSystem(p, scope + deferred));
                applied++;
            }
        }
        catch (VdbSQLException e)
        {
            // A SQL error keeps the failing statement as the exception's data; a lost connection
            // gives empty data.
            throw new VboInitFailureException(e.oracleError, e.reason, new String[] { e.sqlStmt });
        }
        catch (VdbLostConnectionException e)
        {
            throw new VboInitFailureException(e.oracleError, e.reason, new String[0]);
        }
        return applied;
    }

    /** Whether a changed parameter can only take effect when the instance is started again. */
    public boolean hasStaticParamChanges()
    {
        Vector changed = modifiedParameters(_current.allParameterList, _original.allParameterList);
        // Only isDynamic exactly 0 counts as a static change here.
        for (int i = 0; i < changed.size(); i++)
            if (((VboiParameter) changed.elementAt(i)).isDynamic == 0)
                return true;
        return false;
    }

    public boolean areParametersModified()
    {
        return !modifiedParameters(_current.allParameterList, _original.allParameterList).isEmpty();
    }

    /** The changed parameters as name=value lines. */
    public String getModifiedParamsWithValues()
    {
        StringBuffer sb = new StringBuffer();
        Vector changed = modifiedParameters(_current.allParameterList, _original.allParameterList);
        for (int i = 0; i < changed.size(); i++)
        {
            VboiParameter p = (VboiParameter) changed.elementAt(i);
            // One line per change, such as processes=200 followed by a newline, with the value
            // rendered by value().
            sb.append(p.name).append('=').append(value(p)).append('\n');
        }
        return sb.toString();
    }

    /** Applies the changed XDB parameters to the running instance; returns how many were applied. */
    public int applyXDBParams() throws VboInitFailureException
    {
        // The same object as _original, read through the superclass attribute type to reach the
        // XDB list.
        VboiInitParametersList original = ((VboiInitParametersAttributes) getOriginal()).m_allXDBParameterList;
        // With dynamicOnly false and no scope, every changed XDB parameter is sent with no SCOPE
        // clause and no DEFERRED.
        return apply(modifiedParameters(_current.m_allXDBParameterList, original), false, "");
    }

    /** Keeps a copy of the parameters to edit apart (updateCurrentWithTempList takes the edits back). */
    public void setCurrentToTempList()
    {
        // A copy per parameter, so edits to the temp list do not reach _current until
        // updateCurrentWithTempList.
        _current.tempallParameterList = copy(_current.allParameterList);
    }

    public void updateCurrentWithTempList()
    {
        // Copies again so that later edits to the temp list stay apart, then recategorizes because
        // the category lists still point at the replaced objects.
        _current.allParameterList = copy(_current.tempallParameterList);
        categorize(_current);
        setModified(true);
    }

    /** Takes back the parameters as they were read from the instance. */
    public void resetCurrentList()
    {
        // Fresh copies of the baseline, so edits made afterwards cannot change _original. No
        // setModified call is made here.
        _current.allParameterList = copy(_original.allParameterList);
        _current.tempallParameterList = new VboiInitParametersList();
        // Needed because the category lists would otherwise keep the discarded objects.
        categorize(_current);
    }

    private static VboiInitParametersList copy(VboiInitParametersList list)
    {
        VboiInitParametersList out = new VboiInitParametersList();
        for (int i = 0; i < list.size(); i++)
        {
            VboiParameter p = (VboiParameter) list.elementAt(i);
            // Every field is carried over into a new VboiParameter; only the object is new.
            out.addElement(new VboiParameter(p.name, p.sid, p.type, p.value, p.isDefault, p.isDynamic, p.description,
                                             p.category, p.isQuoted));
        }
        return out;
    }

    protected void doSQL(short mode) throws VdbSQLException, VdbLostConnectionException, VboInsufficientInitException
    {
        // doSQL requires init level 1 like the getters do.
        checkInitialized();
        Vector changed = modifiedParameters(_current.allParameterList, _original.allParameterList);
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < changed.size(); i++)
        {
            VboiParameter p = (VboiParameter) changed.elementAt(i);
            // Unlike apply, nothing is filtered out. isDynamic 1 gets no suffix, 2 gets DEFERRED,
            // and 0 or less gets SCOPE=SPFILE.
            String sql = alterSystem(p, p.isDynamic > 0 ? (p.isDynamic == 2 ? " DEFERRED" : "") : " SCOPE=SPFILE");
            if (mode == EXECUTE)
                executeDDL(sql);
            else
                text.append(i == 0 ? "" : ";\n").append(sql);
        }
        // SHOW_SQL publishes the joined statements. DEFINITION publishes the name=value lines
        // instead, and the SQL text built above goes unused.
        if (mode == SHOW_SQL)
            setSQLText(text.toString());
        else if (mode == DEFINITION)
            setDefinitionText(getModifiedParamsWithValues());
    }

    public void removeFromDataSource() throws VboDataSourceUpdateException
    {
        // Always throws, with message 3504 and no data.
        throw new VboDataSourceUpdateException(0, vboMsgBundle.getMessage("3504", false), new String[0]);
    }

    public void exportStoredConfigToFile(String fileName) throws VboInitFailureException
    {
        saveToFile(fileName);
    }

    /** The server parameter file the instance was started with, or "" when it was started without one. */
    public String getDefaultFileName()
    {
        try
        {
            // Returns "" when level 1 has not been reached; otherwise returns the recorded value
            // of spfile.
            return getParameter("spfile");
        }
        catch (VboInsufficientInitException e)
        {
            return "";
        }
    }

    public int getBlockSize()
    {
        try
        {
            VdbResultSet rs = executeQuery(createStatement(sqlList.getSQLItem("GetBlockSize")));
            // Parses the trimmed first column. No row gives 0, and so does any exception,
            // including a NumberFormatException.
            return rs.next() ? Integer.parseInt(rs.getString(1).trim()) : 0;
        }
        catch (Exception e)
        {
            return 0;
        }
    }

    //------------------------------------------------------------------ SGA, users, archiving

    /** The value of an SGA parameter (see SGA_PARAMETERS); index 4 is the fixed size of the SGA. */
    public String getSGAParameter(int index) throws VboInitFailureException
    {
        // Index 4, which equals the array length, runs the OffsetForSGA query. Indexes above 4 or
        // below 0 throw ArrayIndexOutOfBoundsException.
        if (index == SGA_PARAMETERS.length)
        {
            try
            {
                VdbResultSet rs = executeQuery(createStatement(sqlList.getSQLItem("OffsetForSGA")));
                // No row gives "".
                return rs.next() ? rs.getString(1).trim() : "";
            }
            catch (VdbSQLException e)
            {
                throw new VboInitFailureException(e.oracleError, e.reason, new String[0]);
            }
            catch (VdbLostConnectionException e)
            {
                throw new VboInitFailureException(e.oracleError, e.reason, new String[0]);
            }
        }
        // Valid indexes are 0 to 3.
        return parameter(SGA_PARAMETERS[index]);
    }

    /**
     * Only 0 to 3 can be set; index 4 has no parameter and throws ArrayIndexOutOfBoundsException.
     */
    public void setSGAParameter(String value, int index) throws VboInsufficientInitException
    {
        set(SGA_PARAMETERS[index], value);
    }

    /** The value of a user parameter: 0 the number of processes, 1 the sort area size. */
    public String getUserParameter(int index) throws VboInitFailureException
    {
        // Valid indexes are 0 (processes) and 1 (sort_area_size).
        return parameter(USER_PARAMETERS[index]);
    }

    public void setUserParameter(String value, int index) throws VboInsufficientInitException
    {
        set(USER_PARAMETERS[index], value);
    }

    private String parameter(String name) throws VboInitFailureException
    {
        try
        {
            return getParameter(name);
        }
        catch (VboInsufficientInitException e)
        {
            // Reports message 1508 with the parameter name as data.
            throw new VboInitFailureException(0, vboMsgBundle.getMessage("1508", true), new String[] { name });
        }
    }

    private void set(String name, String value) throws VboInsufficientInitException
    {
        checkInitialized();
        try
        {
            setParameter(name, value);
        }
        catch (VboDataSourceUpdateException e)
        {
            // An update failure reaches the caller as VboInsufficientInitException(1), the same
            // type as the not-initialized case above.
            throw new VboInsufficientInitException(1);
        }
    }

    /** The archive log destinations of the instance and their status. */
    public VboiLogArchiveDestStruct[] getArchiveLogDestParams() throws VboInitFailureException
    {
        try
        {
            VdbResultSet rs = executeQuery(getSession().createStatement(sql_archiveDestinations));
            Vector out = new Vector();
            while (rs.next())
            {
                String destination = rs.getString(1);
                // A null destination becomes "", while the status is passed through as returned.
                out.addElement(new VboiLogArchiveDestStruct(destination == null ? "" : destination, rs.getString(2)));
            }
            VboiLogArchiveDestStruct[] dests = new VboiLogArchiveDestStruct[out.size()];
            out.copyInto(dests);
            return dests;
        }
        catch (VdbSQLException e)
        {
            throw new VboInitFailureException(e.oracleError, e.reason, new String[0]);
        }
        catch (VdbLostConnectionException e)
        {
            throw new VboInitFailureException(e.oracleError, e.reason, new String[0]);
        }
    }

    public int getNumArchiveElements() throws VboInitFailureException
    {
        // Runs the destination query again on every call.
        return getArchiveLogDestParams().length;
    }

    /** Sets the archive log destination at index (log_archive_dest_<index + 1>). */
    public void setArchiveLogDestParameter(String value, int index) throws VboInsufficientInitException
    {
        set("log_archive_dest_" + (index + 1), value);
    }

    /**
     * Returns "" when level 1 has not been reached.
     */
    public String getArchiveLogFormat()
    {
        try
        {
            return getParameter("log_archive_format");
        }
        catch (VboInsufficientInitException e)
        {
            return "";
        }
    }

    /**
     * Before init level 1 the exception is caught and the call does nothing.
     */
    public void setArchiveLogFormat(String format)
    {
        try
        {
            set("log_archive_format", format);
        }
        catch (VboInsufficientInitException e)
        {
        }
    }

    /**
     * Stores the text TRUE or FALSE; before init level 1 the call does nothing.
     */
    public void setAutomaticArchival(boolean automatic)
    {
        try
        {
            set("log_archive_start", automatic ? "TRUE" : "FALSE");
        }
        catch (VboInsufficientInitException e)
        {
        }
    }

    /** Whether the instance archives automatically (log_archive_start). */
    public boolean getLogArchiveFormatVal()
    {
        try
        {
            // Compares case-insensitively; a null value gives false.
            return "TRUE".equalsIgnoreCase(getParameter("log_archive_start"));
        }
        catch (VboInsufficientInitException e)
        {
            return false;
        }
    }

    //------------------------------------------------------------------ instance operations

    /** The database object of the same instance, on this object's session. */
    private VboiDatabaseImpl database() throws VboInitFailureException
    {
        // If initExisting throws, m_database stays null and the next call tries again.
        if (m_database == null)
        {
            VboiDatabaseImpl db = new VboiDatabaseImpl();
            db.setDBServer(getDBServer());
            // Same server, locale, session and name as this object, at init level 0.
            db.initExisting(getLocale(), getSession(), getName(), 0);
            m_database = db;
        }
        return m_database;
    }

    private VboiDatabaseImpl databaseForUpdate() throws VboDataSourceUpdateException
    {
        try
        {
            return database();
        }
        catch (VboInitFailureException e)
        {
            // Keeps the error code, reason and data, changing only the exception type.
            throw new VboDataSourceUpdateException(e.errorCode, e.reason, e.data);
        }
    }

    /**
     * Each of these pass-throughs may create the database object first.
     */
    public int getDatabaseState(boolean refresh) throws VboInitFailureException { return database().getDatabaseState(refresh); }
    public String getInstanceStartupTime() throws VboInitFailureException { return database().getInstanceStartupTime(); }
    public String getBanner() throws VboInitFailureException { return database().getBanner(); }
    public String[] getSGA() throws VboInitFailureException { return database().getSGA(); }
    public String[] getArchiveInfo() throws VboInitFailureException { return database().getArchiveInfo(); }
    public String[] getDatabaseInfo() throws VboInitFailureException { return database().getDatabaseInfo(); }
    public String[][] initializeResource() throws VboInitFailureException { return database().initializeResource(); }

    public VboiInitParamStoConfig getStoConfigObject(String configName) throws VboInitFailureException
    {
        return database().getStoConfigObject(configName);
    }

    public int getToDatabaseState()
    {
        // Reads the local copy, not the database object's value.
        return _current.todbState;
    }

    public void setToDatabaseState(int state)
    {
        _current.todbState = state;
        // When the database object does not exist yet, the state is kept only here; startup pushes
        // it later.
        if (m_database != null)
            m_database.setToDatabaseState(state);
    }

    public String[] getConfigItemsList()
    {
        try
        {
            // Any init failure gives an empty array.
            return database().getConfigItemsList();
        }
        catch (VboInitFailureException e)
        {
            return new String[0];
        }
    }

    public void shutdown(int mode, String progressMessage) throws VboDataSourceUpdateException
    {
        databaseForUpdate().shutdown(mode, progressMessage);
    }

    public void startup(String initParamFile, boolean force, boolean restrict, int mode) throws VboDataSourceUpdateException
    {
        VboiDatabaseImpl db = databaseForUpdate();
        // Pushes the locally kept target state first, so a value set before the database object
        // existed still applies.
        db.setToDatabaseState(_current.todbState);
        db.startup(initParamFile, force, restrict, mode);
    }

    /**
     * Each of these creates the database object if needed, and reports an init failure as
     * VboDataSourceUpdateException.
     */
    public void mount() throws VboDataSourceUpdateException { databaseForUpdate().mount(); }
    public void open(String option) throws VboDataSourceUpdateException { databaseForUpdate().open(option); }
    public void setDatabaseLogMode(String mode) throws VboDataSourceUpdateException { databaseForUpdate().setDatabaseLogMode(mode); }
    public void setAutomaticArchival1(String destination) throws VboDataSourceUpdateException { databaseForUpdate().setAutomaticArchival(destination); }
    public void setManualArchival(String thread, String info) throws VboDataSourceUpdateException { databaseForUpdate().setManualArchival(thread, info); }
    public void cancelUPI() throws VboDataSourceUpdateException { databaseForUpdate().cancelUPI(); }

    public void setResourceThreshold(String name, String value) throws VboDataSourceUpdateException
    {
        databaseForUpdate().setResourceThreshold(name, value);
    }
}
