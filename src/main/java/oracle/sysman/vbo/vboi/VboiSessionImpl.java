/*
 * Loads one database session's details from the data source and exposes them through getters, and
 * can kill that session or change its resumable timeout. Two attribute sets are kept: current
 * holds the most recently loaded or edited values, and original holds a snapshot copied by
 * saveSelectiveState. initFromDataSource reads a bit mask and runs one loader per level: general
 * details, long operations, SQL address and SQL text. Each loader records its level with setInit,
 * and the getters call checkInit on the level they need before reading current. The session number
 * is the part of the object's name before the first dash, and each query, kill request and the
 * resumable timeout block uses it.
 */
package oracle.sysman.vbo.vboi;

import java.util.Vector;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboDBObjectImpl;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboDiffNotAppliedException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboObjectImpl;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.vboi.VboiSessionPackage.VboiSessionLongOpColumn;
import oracle.sysman.vbo.vboi.VboiSessionPackage.VboiSessionResumableStmt;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vxx.vxxn.VxxnStringUtil;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Each loader fills fields of current, and saveSelectiveState copies them into original one level
 * at a time.
 */
public class VboiSessionImpl extends VboDBObjectImpl implements VboiSessionOperations
{

    /**
     * Snapshot of the last saved state. saveSelectiveState refreshes it, and the getters never
     * read it.
     */
    private VboiSessionAttributes original;
    /**
     * Live values. The loaders write here, setResumableTimeOut edits here, and every getter and
     * doSQL read from here.
     */
    private VboiSessionAttributes current;
    /**
     * Supplies statement text by key, such as "GetSessionDetails815", "KillSession" or
     * "GetSessionSQL", for every query and kill this class runs.
     */
    private VboiSessionSQLList sqlList =  new VboiSessionSQLList();

    /**
     * The constructor for this class.  Initializes the attributes objects.
     */
    public VboiSessionImpl()
    {
        // Create the attribute sets.
        original = new VboiSessionAttributes();
        // The two sets are separate objects so that writes to current do not show through original
        // until a save copies them.
        current  = new VboiSessionAttributes();
    }

    /**
     * The casts in these accessors let the base class handle the session attribute sets through
     * the generic attributes type.
     */
    protected VboAttributesObject getOriginal() { return (VboAttributesObject) original; }

    protected VboAttributesObject getCurrent()  { return (VboAttributesObject) current;  }

    protected void setOriginal(VboAttributesObject newData) { original = (VboiSessionAttributes) newData;}

    protected void setCurrent(VboAttributesObject newData)  { current  = (VboiSessionAttributes) newData;}

    /**
     * Unwraps a tie object to the implementation it delegates to. Passing any object other than a
     * _tie_VboiSession throws ClassCastException.
     */
    protected VboObjectImpl getImplObject(VboObject tie) { return (VboObjectImpl) ((_tie_VboiSession) tie)._delegate(); }

    /**
     * Builds a new tie wrapper around this object on every call.
     */
    public VboObject getTieObject() { return new _tie_VboiSession(this); }

    /**
     * Tests each bit on its own, so a mask can request any mix of levels, and they run in the
     * order general, long ops, address, SQL. For example, GENERAL_INIT|SQL_INIT loads the general
     * details first. initSQL then finds general already loaded and loads the address itself before
     * reading the SQL.
     */
    protected void initFromDataSource(int initLevels) throws VboInitFailureException
    {

        // Initialize General Attributes
        if ((initLevels & VboiSession.GENERAL_INIT) > 0)
            initGeneral();

        // Initialize LongOps Attributes
        if ((initLevels & VboiSession.LONGOP_INIT) > 0)
            initLongOps();

        // Initialize SQL address
        if ((initLevels & VboiSession.ADDRESS_INIT) > 0)
            initAddress();

        // Initialize SQL
        if ((initLevels & VboiSession.SQL_INIT) > 0)
            initSQL();
        
    }

    // Initialize General
    protected final void initGeneral() throws VboInitFailureException
    {
        // Declared outside the try so the finally block can close it on every exit path.
        VdbStatement        initStmt  = null;

        try
        {
            VdbParamList params = new VdbParamList();

            // Keep only the part of the session name before a dash.
            String sessionName = getName();
            // A name such as "42 - SCOTT" becomes "42". A name with no dash is used whole. If the
            // part before the dash is not a number, Long.valueOf throws NumberFormatException,
            // which none of these catch blocks handle.
            int dashPos = sessionName.indexOf("-");
            if (dashPos != -1)
                sessionName = sessionName.substring(0, dashPos).trim();
            params.addItem(sessionName);

            current.sessionID = Long.valueOf(sessionName).longValue();
            
            // A version at or above 8.1.5 is also at or above 8.0.4, so on newer databases both
            // flags are true and all three column groups are read.
            boolean is805 = compareDBVersionTo("8.1.5") >= 0;
            boolean is804 = compareDBVersionTo("8.0.4") >= 0;
            
            // The newest matching query is chosen. The two newer queries also turn on timestamp
            // formatting, because they return login and activity times.
            if (is805)
            {
                initStmt = createStatement(sqlList.getSQLItem("GetSessionDetails815"), params);
                initStmt.setUseTimestampFormat(true);
            }
            else if (is804)
            {
                initStmt = createStatement(sqlList.getSQLItem("GetSessionDetails804"), params);
                initStmt.setUseTimestampFormat(true);
            }
            else
                initStmt = createStatement(sqlList.getSQLItem("GetSessionDetails"), params);

            // Only the first row is read. The session number is expected to identify a single
            // session.
            VdbResultSet resultSet = executeQuery(initStmt);
            if (resultSet.next())
            {
                current.serialNumber    = resultSet.getLong(1);
                current.userName        = resultSet.getString(2);
                current.schemaName      = resultSet.getString(3);
                current.osUser          = resultSet.getString(4);
                current.terminal        = resultSet.getString(5);
                current.machine         = resultSet.getString(6);
                current.program         = resultSet.getString(7);
                current.status          = resultSet.getString(8);
                current.type            = resultSet.getString(9);
                current.saddr           = resultSet.getString(10);

                // Columns 11 and 12 are only read on 8.0.4 and later. On older databases
                // loggedOnSince stays null until the default below replaces it with an empty
                // string.
                if (is804)
                {
                    current.loggedOnSince   = resultSet.getString(11);
                    current.lastActivity    = resultSet.getString(12);
                }

                if (is805)
                    current.consumerGroup   = resultSet.getString(13);
                
                // These defaults replace null strings with "" so callers of these getters get an
                // empty string instead of null.
                if (current.userName == null)        current.userName = "";
                if (current.schemaName == null)      current.schemaName = "";
                if (current.osUser == null)          current.osUser = "";
                if (current.terminal == null)        current.terminal = "";
                if (current.machine == null)         current.machine = "";
                if (current.program == null)         current.program = "";
                if (current.status == null)          current.status = "";
                if (current.loggedOnSince == null)   current.loggedOnSince = "";
                if (current.type == null)            current.type = "";

                if (current.consumerGroup == null)   current.consumerGroup = "";
            }
            else
                throw new VboInitFailureException(0, vboMsgBundle.getMessage("1500", true), new String[0]);

            // GENERAL_INIT is marked before the resumable data loads. If initResumable then fails,
            // the general level is still recorded, and the error is rethrown as
            // VboInitFailureException by the catch blocks below.
            setInit(VboiSession.GENERAL_INIT);

            // INITIALIZE RESUMABLE STATEMENT INFORMATION
            //
            initResumable();
        }
        catch (VdbLostConnectionException e)
        {
            VxxtTRACE.out("VdbLostConnectionException");
            VxxtTRACE.stackTrace();
            // A lost connection becomes an init failure that carries the Oracle error code and
            // message 1508 followed by the reason.
            throw new VboInitFailureException(e.oracleError,vboMsgBundle.getMessage("1508", true) + e.reason, new String[0]);
        }
        catch (VdbSQLException  e)
        {
            VxxtTRACE.out("VdbSQLException");
            VxxtTRACE.stackTrace();
            e.printStackTrace();
            throw new VboInitFailureException(e.oracleError,vboMsgBundle.getMessage("1508", true) + e.reason, new String[0]);
        }
        finally
        {
            // Only the general-details statement is closed here. initResumable opens and closes
            // its own statement.
            if (initStmt != null)
                try
                {
                    initStmt.close();
                }
                catch (Exception e)
                {
                    // A failure while closing is only traced, so it never hides the result or
                    // exception of the try block.
                    VxxtTRACE.stackTrace();
                }
        }
    }

    // Intialize LongOp
    protected final void initLongOps() throws VboInitFailureException
    {
        // Runs the query again on every call, and getSessionLongOpInfo calls it each time it is
        // used.
        try
        {
            VboiSessionLongOpColumn column = null;

            // Cleared first so a reload replaces rows instead of adding to them. If the query
            // fails, the list stays empty or holds only the rows read so far.
            current.longopColumnList.removeAllElements();

            VdbParamList params = new VdbParamList();
            // The session is identified by both sessionID and serialNumber, so a general load must
            // already have filled them in.
            params.addItem(String.valueOf(current.sessionID));
            params.addItem(String.valueOf(current.serialNumber));

            VdbStatement initStmt = createStatement(sqlList.getSQLItem("GetLongOpInfo"), params);
            VdbResultSet resultSet = executeQuery(initStmt);

            while (resultSet.next())
            {
                // Each result row becomes one column object, filled in the column order of the
                // query.
                column = new VboiSessionLongOpColumn();
                column.opName                    = resultSet.getString(1);
                column.soFar                     = resultSet.getString(2);
                column.totalWork                 = resultSet.getString(3);
                column.units                     = resultSet.getString(4);
                column.startTime                 = resultSet.getString(5);
                column.elapsedSeconds            = resultSet.getString(6);
                column.estimatedOrCompletionTime = resultSet.getString(7);

                if (column.targetDesc == null)
                    column.targetDesc = "";

                current.longopColumnList.addElement(column);
            }

            // The statement is closed only after the rows have been read and the level has been
            // marked.
            setInit(VboiSession.LONGOP_INIT);
            initStmt.close();
        }
        catch (VdbLostConnectionException e)
        {
            VxxtTRACE.out("VdbLostConnectionException");
            VxxtTRACE.stackTrace();
            throw new VboInitFailureException(e.oracleError,vboMsgBundle.getMessage("1508", true) + e.reason, new String[0]);
        }
        catch (VdbSQLException  e)
        {
            VxxtTRACE.out("VdbSQLException");
            VxxtTRACE.stackTrace();
            throw new VboInitFailureException(e.oracleError,vboMsgBundle.getMessage("1508", true) + e.reason, new String[0]);
        }
    }

    /**
     * Same steps as initLongOps, but it runs the history query and fills longopHistoryColumnList.
     */
    protected final void initLongOpsHistory() throws VboInitFailureException
    {
        try
        {
            VboiSessionLongOpColumn column = null;

            current.longopHistoryColumnList.removeAllElements();

            VdbParamList params = new VdbParamList();
            params.addItem(String.valueOf(current.sessionID));
            params.addItem(String.valueOf(current.serialNumber));

            VdbStatement initStmt = createStatement(sqlList.getSQLItem("GetLongOpHistoryInfo"), params);
            VdbResultSet resultSet = executeQuery(initStmt);

            while (resultSet.next())
            {
                column = new VboiSessionLongOpColumn();
                column.opName                    = resultSet.getString(1);
                column.soFar                     = resultSet.getString(2);
                column.totalWork                 = resultSet.getString(3);
                column.units                     = resultSet.getString(4);
                column.startTime                 = resultSet.getString(5);
                column.elapsedSeconds            = resultSet.getString(6);
                column.estimatedOrCompletionTime = resultSet.getString(7);

                if (column.targetDesc == null)
                    column.targetDesc = "";

                current.longopHistoryColumnList.addElement(column);
            }

            // Marks the same LONGOP_INIT level as initLongOps.
            setInit(VboiSession.LONGOP_INIT);
            initStmt.close();
        }
        catch (VdbLostConnectionException e)
        {
            VxxtTRACE.out("VdbLostConnectionException");
            VxxtTRACE.stackTrace();
            throw new VboInitFailureException(e.oracleError, vboMsgBundle.getMessage("1508", true) + e.reason, new String[0]);
        }
        catch (VdbSQLException e)
        {
            VxxtTRACE.out("VdbSQLException");
            VxxtTRACE.stackTrace();
            throw new VboInitFailureException(e.oracleError, vboMsgBundle.getMessage("1508", true) + e.reason, new String[0]);
        }
    }

    /**
     * Resets the flag, the list and the timeout to -1 before querying, so "nothing found" and
     * "database older than 9.0" both leave the same empty state. Database errors are thrown to the
     * caller, which is initGeneral.
     */
    protected final void initResumable() throws VboInitFailureException, VdbLostConnectionException, VdbSQLException
    {
        current.hasResumableStmts = false;
        current.resumableStmtsList.removeAllElements();
        current.resumableTimeOut = -1;

        // If anything less than 9i, then exit.
        //
        if (compareDBVersionTo("9.0") < 0)
            return;

        VdbParamList params = new VdbParamList();
        params.addItem(String.valueOf(current.sessionID));

        VdbStatement initStmt = createStatement(sqlList.getSQLItem("GetResumableInfo"), params);
        // Timestamp formatting is turned on because the start, suspend and resume times are read
        // as strings.
        initStmt.setUseTimestampFormat(true);
        VdbResultSet resultSet = executeQuery(initStmt);

        while (resultSet.next())
        {
            // One row with status SUSPENDED, compared without regard to case, is enough to set the
            // flag, and later rows never clear it.
            if (resultSet.getString(1).equalsIgnoreCase("SUSPENDED"))
                current.hasResumableStmts = true;

            // Read again on every row, so the timeout of the last row is kept. It stays -1 when
            // there are no rows.
            current.resumableTimeOut = resultSet.getInt(5);

            // Column 5 is the timeout handled above, so the statement fields come from columns 1
            // to 4, 6 and 7.
            VboiSessionResumableStmt stmt = new VboiSessionResumableStmt();
            stmt.resumeStatus    = resultSet.getString(1);
     		stmt.resumeStartTime = resultSet.getString(2);
            stmt.resumeSuspTime  = resultSet.getString(3);
            stmt.resumeTime      = resultSet.getString(4);
            stmt.resumeSqlText   = resultSet.getString(6);
            stmt.resumeErrMsg    = resultSet.getString(7);

            current.resumableStmtsList.addElement(stmt);
        }
        initStmt.close();
    }

    /**
     * Checks the name only while the object is being created and its general level is loaded. In
     * every other case it passes without checking.
     */
    protected void validate() throws VboValidateException
    {
        if ( isInitialized(VboiSession.GENERAL_INIT) && isCreating() )
        {
            // A name that is not a valid Oracle identifier is rejected with message 1506.
            if (!VxxnStringUtil.isValidOracleID(getName()))
            {
                String ErrMsg = vboMsgBundle.getMessage("1506", true);
                throw new VboValidateException(0, ErrMsg, new String[0]);
            }
        }
    }

    /**
     * The branches are exclusive: if GENERAL_INIT is in the mask, only general data is copied,
     * even when other bits are also set. LONGOP_INIT is copied only when GENERAL_INIT is absent,
     * and address/SQL data only when both are absent.
     */
    protected void saveSelectiveState(int initLevel)
    {
        super.saveSelectiveState(initLevel);

        if ((initLevel & VboiSession.GENERAL_INIT) > 0)
        {
            // Copy the General attribute Information
            original.sessionID       = current.sessionID;
            original.serialNumber    = current.serialNumber;
            original.status          = current.status;
            original.userName        = current.userName;
            original.schemaName      = current.schemaName;
            original.osUser          = current.osUser;
            original.terminal        = current.terminal;
            original.machine         = current.machine;
            original.program         = current.program;
            original.type            = current.type;
            original.saddr           = current.saddr;

            original.loggedOnSince   = current.loggedOnSince;
            original.lastActivity    = current.lastActivity;

            original.consumerGroup   = current.consumerGroup;

            original.hasResumableStmts = current.hasResumableStmts;
            original.resumableTimeOut = current.resumableTimeOut;
            
            // The list and each statement object are newly created, so later changes to current's
            // statement objects do not reach original. The strings are shared, which is harmless
            // because Java strings cannot change.
            original.resumableStmtsList = new Vector();
            for (int i=0; i<current.resumableStmtsList.size(); i++)
            {
                VboiSessionResumableStmt cstmt, ostmt;
                cstmt = (VboiSessionResumableStmt) current.resumableStmtsList.elementAt(i);

                ostmt = new VboiSessionResumableStmt();
                ostmt.resumeStatus    = cstmt.resumeStatus;
            	ostmt.resumeStartTime = cstmt.resumeStartTime;
            	ostmt.resumeSuspTime  = cstmt.resumeSuspTime;
            	ostmt.resumeTime      = cstmt.resumeTime;
                ostmt.resumeErrMsg    = cstmt.resumeErrMsg;
            	ostmt.resumeSqlText   = cstmt.resumeSqlText;

                original.resumableStmtsList.addElement(ostmt);
            }
        }

        else if ((initLevel & VboiSession.LONGOP_INIT) > 0)
        {
            // Copy the LongOps Attribute Information
            original.longopColumnList = new Vector();

            for (int i = 0; i < current.longopColumnList.size(); i++)
            {
                VboiSessionLongOpColumn currentColumn  = (VboiSessionLongOpColumn) current.longopColumnList.elementAt(i);
                VboiSessionLongOpColumn originalColumn = new VboiSessionLongOpColumn();

                originalColumn.opName                    = currentColumn.opName;
                originalColumn.targetDesc                = currentColumn.targetDesc;
                originalColumn.soFar                     = currentColumn.soFar;
                originalColumn.totalWork                 = currentColumn.totalWork;
                originalColumn.startTime                 = currentColumn.startTime;
                originalColumn.elapsedSeconds            = currentColumn.elapsedSeconds;
                originalColumn.units                     = currentColumn.units;
                originalColumn.estimatedOrCompletionTime = currentColumn.estimatedOrCompletionTime;

                original.longopColumnList.addElement(originalColumn);
            }

            original.longopHistoryColumnList = new Vector();
            for (int i = 0; i < current.longopHistoryColumnList.size(); i++)
            {
                VboiSessionLongOpColumn currentColumn = (VboiSessionLongOpColumn) current.longopHistoryColumnList.elementAt(i);
                VboiSessionLongOpColumn originalColumn = new VboiSessionLongOpColumn();

                originalColumn.opName = currentColumn.opName;
                originalColumn.targetDesc = currentColumn.targetDesc;
                originalColumn.soFar = currentColumn.soFar;
                originalColumn.totalWork = currentColumn.totalWork;
                originalColumn.startTime = currentColumn.startTime;
                originalColumn.elapsedSeconds = currentColumn.elapsedSeconds;
                originalColumn.units = currentColumn.units;
                originalColumn.estimatedOrCompletionTime = currentColumn.estimatedOrCompletionTime;

                original.longopHistoryColumnList.addElement(originalColumn);
            }
        }
        else if (((initLevel & VboiSession.ADDRESS_INIT) > 0 ) || ((initLevel & VboiSession.SQL_INIT) > 0 ))
        {
            // Copy the SQL address attribute Information
            original.address = current.address;
            original.hash_value = current.hash_value;
            original.sql = current.sql;
            original.sqlCommandType = current.sqlCommandType;
        }
    }

    /**
     * Removal is never carried out. Every call throws, using message 3504.
     */
    public void removeFromDataSource() throws VboDataSourceUpdateException
    {
        String errMsg = vboMsgBundle.getMessage("3504", false);
        throw new VboDataSourceUpdateException(0, errMsg, new String[0]);
    }

    /**
     * Kills the session identified by the number before the dash and current.serialNumber. The
     * serial number comes from the last general load.
     */
    public void disconnect() throws VboDataSourceUpdateException
    {
        try
        {
            VdbParamList params = new VdbParamList();

            // Keep only the part of the session name before a dash.
            String sessionName = getName();
            int dashPos = sessionName.indexOf("-");
            if (dashPos != -1)
                sessionName = sessionName.substring(0, dashPos).trim();
            params.addItem(sessionName);
            params.addItem(current.serialNumber+"");

            executeDDL(sqlList.getSQLItem("KillSession"), params);
        }
        catch (VdbLostConnectionException e)
        {
            VxxtTRACE.out("VdbLostConnectionException");
            VxxtTRACE.stackTrace();
            // The lost-connection error leaves out the statement text, while the SQL error below
            // includes e.sqlStmt as its argument.
            throw new VboDataSourceUpdateException(e.oracleError, e.reason, new String[0]);
        }
        catch (VdbSQLException e)
        {
            VxxtTRACE.out("VdbSQLException");
            VxxtTRACE.stackTrace();
            throw new VboDataSourceUpdateException(e.oracleError, e.reason, new String[]{e.sqlStmt});
        }
    }

    /**
     * Builds a PL/SQL block from current. For example, sessionID 42 and resumableTimeOut 7200 give
     * "begin\n\tdbms_resumable.set_session_timeout(42,7200); \n end;". EXECUTE runs it, SHOW_SQL
     * and DEFINITION only store the text, and any other action does nothing.
     */
    protected void doSQL(short action) throws VdbSQLException, VdbLostConnectionException, VboInsufficientInitException
    {
        // Fails before building the block if the general level, which supplies sessionID and the
        // timeout, has not been loaded.
        checkInit(VboiSession.GENERAL_INIT);

        String sqlText = "begin" + "\n" +
                         "\tdbms_resumable.set_session_timeout(" + current.sessionID + "," + current.resumableTimeOut + "); " + "\n" +
                         " end;";
		
        if (action == EXECUTE)
            executeDDL(sqlText);
        else if (action == SHOW_SQL)
            setSQLText(sqlText);
        else if (action == DEFINITION)
            setDefinitionText(sqlText);
    }

    /**
     * Each getter from here on calls checkInit for the level that loads its field, then returns
     * the value from current.
     */
    public long getSessionID()  throws VboInsufficientInitException
    {
        checkInit(VboiSession.GENERAL_INIT);
        return current.sessionID;
    }

    public long getSerialNumber()  throws VboInsufficientInitException
    {
        checkInit(VboiSession.GENERAL_INIT);
        return current.serialNumber;
    }

    public String getStatus()  throws VboInsufficientInitException
    {
        checkInit(VboiSession.GENERAL_INIT);
        return current.status;
    }

    public String getUserName()        throws VboInsufficientInitException
    {
        checkInit(VboiSession.GENERAL_INIT);
        return current.userName;
    }

    public String getSchemaName()      throws VboInsufficientInitException
    {
        checkInit(VboiSession.GENERAL_INIT);
        return current.schemaName;
    }

    public String getOSUser()          throws VboInsufficientInitException
    {
        checkInit(VboiSession.GENERAL_INIT);
        return current.osUser;
    }

    public String getTerminal()        throws VboInsufficientInitException
    {
        checkInit(VboiSession.GENERAL_INIT);
        return current.terminal;
    }

    public String getMachine()         throws VboInsufficientInitException
    {
        checkInit(VboiSession.GENERAL_INIT);
        return current.machine;
    }

    public String getProgram()         throws VboInsufficientInitException
    {
        checkInit(VboiSession.GENERAL_INIT);
        return current.program;
    }

    public String getLoggedOnSince()   throws VboInsufficientInitException
    {
        checkInit(VboiSession.GENERAL_INIT);
        return current.loggedOnSince;
    }

    /**
     * On databases older than 8.0.4 the loader does not read this field.
     */
    public String getLastActivity()    throws VboInsufficientInitException
    {
        checkInit(VboiSession.GENERAL_INIT);
        return current.lastActivity;
    }

    public String getType()            throws VboInsufficientInitException
    {
        checkInit(VboiSession.GENERAL_INIT);
        return current.type;
    }

    /**
     * Loads the rows again before building the array. A load failure is only traced, and the array
     * is then built from whatever the list holds.
     */
    public VboiSessionLongOpColumn[] getSessionLongOpInfo()  throws VboInsufficientInitException
    {
        try
        {
            initLongOps();
        }
        catch (VboInitFailureException ive)
        {
            VxxtTRACE.out("VboInitFailureException");
            VxxtTRACE.stackTrace();
        }

        VboiSessionLongOpColumn[] longopColumnArray = null;

        // If the list is > 0, then create an array size of the vector and return it.
        if (current.longopColumnList.size() > 0)
        {
            longopColumnArray  = new VboiSessionLongOpColumn[current.longopColumnList.size()];
            for (int i = 0; i < longopColumnArray.length; i++)
                longopColumnArray[i] = (VboiSessionLongOpColumn) current.longopColumnList.elementAt(i);
        }
        // Else, create an empty array and return it.
        else
        {
            // When there are no rows, the array holds one placeholder row, with "0" for soFar and
            // totalWork and "" everywhere else, so callers never get an empty array.
            longopColumnArray        = new VboiSessionLongOpColumn[1];
            longopColumnArray[0]     = new VboiSessionLongOpColumn();
            longopColumnArray[0].opName  = "";
            longopColumnArray[0].targetDesc = "";
            longopColumnArray[0].soFar  = "0";
            longopColumnArray[0].totalWork = "0";
            longopColumnArray[0].startTime = "";
            longopColumnArray[0].elapsedSeconds = "";
            longopColumnArray[0].estimatedOrCompletionTime = "";
            longopColumnArray[0].units = "";
        }

        return longopColumnArray;
    }

    /**
     * Same steps as getSessionLongOpInfo, using the history query and list.
     */
    public VboiSessionLongOpColumn[] getSessionLongOpHistoryInfo() throws VboInsufficientInitException
    {
        try
        {
            initLongOpsHistory();
        }
        catch (VboInitFailureException ive)
        {
            VxxtTRACE.out("VboInitFailureException");
            VxxtTRACE.stackTrace();
        }

        VboiSessionLongOpColumn[] longopColumnArray = null;

        // If the list is > 0, then create an array size of the vector and return it.
        if (current.longopHistoryColumnList.size() > 0)
        {
            longopColumnArray  = new VboiSessionLongOpColumn[current.longopHistoryColumnList.size()];
            for (int i = 0; i < longopColumnArray.length; i++)
                longopColumnArray[i] = (VboiSessionLongOpColumn) current.longopHistoryColumnList.elementAt(i);
        }
        // Else, create an empty array and return it.
        else
        {
            longopColumnArray        = new VboiSessionLongOpColumn[1];
            longopColumnArray[0]     = new VboiSessionLongOpColumn();
            longopColumnArray[0].opName  = "";
            longopColumnArray[0].targetDesc = "";
            longopColumnArray[0].soFar  = "0";
            longopColumnArray[0].totalWork = "0";
            longopColumnArray[0].startTime = "";
            longopColumnArray[0].elapsedSeconds = "";
            longopColumnArray[0].estimatedOrCompletionTime = "";
            longopColumnArray[0].units = "";
        }

        return longopColumnArray;
    }

    // Sessions report no attribute differences.
    protected void internalCompare(VboAttributesObject object1, VboAttributesObject object2, VbzuDiffCollection results)
    {
        if (object1 != null && object2 != null)
        {
            return;
        }
    }

    /**
     * Adds no session-specific handling and returns the result of the base class.
     */
    public boolean applyDiff(VbzuDiffEntry diffEntry) throws VboDiffNotAppliedException, VboInsufficientInitException
    {
        if (super.applyDiff(diffEntry)) {
            return true;
        }

        return false;
    }

    // Returns true if this session is a LongOp
    public boolean isLongOpSession() throws VboInsufficientInitException
    {
        boolean ret = false;

        try
        {
            VdbParamList params = new VdbParamList();
            params.addItem(String.valueOf(current.sessionID));
            params.addItem(String.valueOf(current.serialNumber));

            VdbStatement initStmt = createStatement(sqlList.getSQLItem("GetIfAnyLongOp"), params);
            VdbResultSet resultSet = executeQuery(initStmt);

            while (resultSet.next())
                ret = true;
            
            initStmt.close();
        }
        catch (VdbLostConnectionException e)
        {
            VxxtTRACE.out("VdbLostConnectionException");
            VxxtTRACE.stackTrace();
        }
        catch (VdbSQLException e)
        {
            VxxtTRACE.out("VdbSQLException");
            VxxtTRACE.stackTrace();
        }

        return ret;
    }

    /**
     * Same as disconnect, except it runs the "KillSessionPostTx" statement instead of
     * "KillSession".
     */
    public void disconnectPostTransactional() throws VboDataSourceUpdateException
    {
        try
        {
            VdbParamList params = new VdbParamList();

            // Keep only the part of the session name before a dash.
            String sessionName = getName();
            int dashPos = sessionName.indexOf("-");
            if (dashPos != -1)
                sessionName = sessionName.substring(0, dashPos).trim();
            params.addItem(sessionName);
            params.addItem(current.serialNumber+"");

            executeDDL(sqlList.getSQLItem("KillSessionPostTx"), params);
        }

        catch (VdbLostConnectionException e)
        {
            VxxtTRACE.out("VdbLostConnectionException");
            VxxtTRACE.stackTrace();
            throw new VboDataSourceUpdateException(e.oracleError, e.reason, new String[0]);
        }
        catch (VdbSQLException e)
        {
            VxxtTRACE.out("VdbSQLException");
            VxxtTRACE.stackTrace();
            throw new VboDataSourceUpdateException(e.oracleError, e.reason, new String[]{e.sqlStmt});
        }
    }

    // Initialize SQL
    protected final void initSQL() throws VboInitFailureException
    {
        // Make sure the General Info has been initialized BEFORE SQL.
        if (!isInitialized(VboiSession.GENERAL_INIT))
            initGeneral();

        // Make sure the address is initialized BEFORE SQL.
        if (!isInitialized(VboiSession.ADDRESS_INIT))
            initAddress();

        VdbStatement initStmt = null;
        try
        {
            VdbParamList params = new VdbParamList();

            // The list passed in is empty. The two values are bound one by one, in the order the
            // statement expects: address first, then hash.
            initStmt = createStatement(sqlList.getSQLItem("GetSessionSQL"), params);
            initStmt.bindParameter(current.address);
            initStmt.bindParameter(current.hash_value);
            VdbResultSet resultSet = executeQuery(initStmt);

            // Reset so a reload does not add to the earlier text. With no rows, sql stays "" and
            // sqlCommandType keeps its earlier value.
            current.sql = "";
            while (resultSet.next())
            {
                // The command type is taken while the text is still empty, normally from the first
                // row. If a row's piece is empty, the next row's type is read too.
                if (current.sql.length() == 0)  // get this value first row only
                    current.sqlCommandType = resultSet.getInt(3);

                // Append each piece of the SQL text.
                current.sql += resultSet.getString(2);
            }
            // The pieces are joined in row order, so "SELECT * FR" and "OM dual" give "SELECT *
            // FROM dual". Trimming removes padding at the start and end.
            current.sql = current.sql.trim();

            setInit(VboiSession.SQL_INIT);
        }
        catch (VdbLostConnectionException e)
        {
            VxxtTRACE.out("VdbLostConnectionException");
            VxxtTRACE.stackTrace();
            throw new VboInitFailureException(e.oracleError,vboMsgBundle.getMessage("1508", true) + e.reason, new String[0]);
        }
        catch (VdbSQLException      e)
        {
            VxxtTRACE.out("VdbSQLException");
            VxxtTRACE.stackTrace();
            e.printStackTrace();
            throw new VboInitFailureException(e.oracleError,vboMsgBundle.getMessage("1508", true) + e.reason, new String[0]);
        }
        finally
        {
            if (initStmt != null)
                try
                {
                    initStmt.close();
                }
                catch (Exception e)
                {
                    VxxtTRACE.stackTrace();
                }
        }
    }

    // Initialize Address and Hash value of SQL
    protected final void initAddress() throws VboInitFailureException
    {
        VdbStatement initStmt = null;
        try
        {
            VdbParamList params = new VdbParamList();

            // Keep only the part of the session name before a dash.
            String sessionName = getName();
            int dashPos = sessionName.indexOf("-");
            if (dashPos != -1)
                sessionName = sessionName.substring(0, dashPos).trim();

            // The query depends on the version of the DB.
            boolean is816 = compareDBVersionTo("8.1.6") >= 0;
            if (is816)
                initStmt = createStatement(sqlList.getSQLItem("GetSessionSQLAddress"), params);
            else
                initStmt = createStatement(sqlList.getSQLItem("GetSessionSQLAddress_pre816"), params);
            initStmt.bindParameter(sessionName);

            VdbResultSet resultSet = executeQuery(initStmt);
            // When no row comes back, address and hash_value keep their earlier values, and
            // ADDRESS_INIT is still marked below.
            if (resultSet.next())
            {
                current.address = resultSet.getString(1);
                current.hash_value = resultSet.getString(2);
            }

            setInit(VboiSession.ADDRESS_INIT);
        }
        catch (VdbLostConnectionException e)
        {
            VxxtTRACE.out("VdbLostConnectionException");
            VxxtTRACE.stackTrace();
            throw new VboInitFailureException(e.oracleError,vboMsgBundle.getMessage("1508", true) + e.reason, new String[0]);
        }
        catch (VdbSQLException      e)
        {
            VxxtTRACE.out("VdbSQLException");
            VxxtTRACE.stackTrace();
            e.printStackTrace();
            throw new VboInitFailureException(e.oracleError,vboMsgBundle.getMessage("1508", true) + e.reason, new String[0]);
        }
        finally
        {
            if (initStmt != null)
                try
                {
                    initStmt.close();
                }
                catch (Exception e)
                {
                    VxxtTRACE.stackTrace();
                }
        }
    }

    /**
     * Returns the trimmed, joined text from initSQL. It is "" when the query found no rows.
     */
    public String getSessionSQL()  throws VboInsufficientInitException
    {
        checkInit(VboiSession.SQL_INIT);
        return current.sql;
    }

    public int getSessionSQLCommandType()  throws VboInsufficientInitException
    {
        checkInit(VboiSession.SQL_INIT);
        return current.sqlCommandType;
    }

    public String getConsumerGroup()   throws VboInsufficientInitException
    {
        checkInit(VboiSession.GENERAL_INIT);
        return current.consumerGroup;
    }

    public String getSessionAddress()  throws VboInsufficientInitException
    {
        checkInit(VboiSession.ADDRESS_INIT);
        return current.address;
    }

    public String getSessionHashValue() throws VboInsufficientInitException
    {
        checkInit(VboiSession.ADDRESS_INIT);
        return current.hash_value;
    }

    public boolean hasResumableStmts() throws VboInsufficientInitException
    {
        checkInit(VboiSession.GENERAL_INIT);
        return current.hasResumableStmts;
    }

    /**
     * Returns -1 when the database is older than 9.0 or the session has no resumable rows.
     */
    public int getResumableTimeOut()  throws VboInsufficientInitException
    {
        checkInit(VboiSession.GENERAL_INIT);
        return current.resumableTimeOut; 
    }

    /**
     * Changes only the value in memory. setModified(true) flags the object as changed, and doSQL
     * builds its set_session_timeout call from this value.
     */
    public void setResumableTimeOut(int resumableTimeOut) throws VboInsufficientInitException
    {
        checkInit(VboiSession.GENERAL_INIT);
        current.resumableTimeOut = resumableTimeOut;
        setModified(true);
    }

    /**
     * The array holds current's own statement objects. When there are none, it holds a single
     * default-constructed statement instead of being empty.
     */
    public VboiSessionResumableStmt[] getSessionResumableStmts()  throws VboInsufficientInitException
    {
        checkInit(VboiSession.GENERAL_INIT);

        VboiSessionResumableStmt[] resumableStmts = null;

        if (current.resumableStmtsList.size() > 0)
        {
            resumableStmts = new VboiSessionResumableStmt[current.resumableStmtsList.size()];
            for (int i=0; i<resumableStmts.length; i++)
                resumableStmts[i] = (VboiSessionResumableStmt) current.resumableStmtsList.elementAt(i);
        }
        else
        {
            resumableStmts      = new VboiSessionResumableStmt[1];
            resumableStmts[0]   = new VboiSessionResumableStmt();
        }

        return resumableStmts;
    }
}
