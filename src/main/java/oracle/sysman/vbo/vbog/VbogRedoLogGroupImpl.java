package oracle.sysman.vbo.vbog;

import java.util.Vector;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboDBObjectImpl;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboDiffNotAppliedException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupPackage.VbogRedoLogMember;
import oracle.sysman.vbz.vbzu.VbzuAssertionException;
import oracle.sysman.vbz.vbzu.VbzuBoolDiffValue;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuDiffSubobject;
import oracle.sysman.vbz.vbzu.VbzuDiffSubobjectId;
import oracle.sysman.vbz.vbzu.VbzuDiffValue;
import oracle.sysman.vbz.vbzu.VbzuIntKOrMDiffValue;
import oracle.sysman.vbz.vbzu.VbzuStringDiffValue;
import oracle.sysman.vbz.vbzu.VbzuUniquenessException;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * VBO implementation class for Redo Log Group.
 */

public class VbogRedoLogGroupImpl extends VboDBObjectImpl implements VbogRedoLogGroupOperations
{
    private VbogRedoLogGroupAttributes _original = new VbogRedoLogGroupAttributes();
    private VbogRedoLogGroupAttributes _current  = new VbogRedoLogGroupAttributes();

    public static short ADDMEMBER    = 1;
    public static short REMOVEMEMBER = 2;
    public static short RENAMEMEMBER = 4;
    /**
     * Bit mask of member actions for doSQLTextArray. ALLFLAGS is 1 | 2 | 4 = 7, which asks for
     * adds, drops and renames together.
     */
    public static short ALLFLAGS     = (short) (ADDMEMBER | REMOVEMEMBER | RENAMEMEMBER);

    /** Answers this implementation object's tie */
    public VboObject getTieObject()
    {
        return new _tie_VbogRedoLogGroup(this);
    }


    /**
     * Returns the "current" attributes object.
     * @return current attributes object
     */
    public VboAttributesObject getCurrent()
    {
        return _current;
    }


    /**
     * Returns the "original" attributes object.
     * @return original attributes object
     */
    protected VboAttributesObject getOriginal()
    {
        return _original;
    }


    /**
     * Sets the "current" attributes object.
     * @param obj object to set
     */
    protected void setCurrent(VboAttributesObject obj)
    {
        _current = (VbogRedoLogGroupAttributes)obj;
    }


    /**
     * Sets the "original" attributes object.
     * @param obj object to set
     */
    protected void setOriginal(VboAttributesObject obj)
    {
        _original = (VbogRedoLogGroupAttributes)obj;
    }


    /**
     * Initialize from data source based on options set.
     * @param flags options for initialization
     * @exception VboInitFailureException initialization failed
     */
    protected void initFromDataSource(int flags) throws VboInitFailureException
    {
        // Bit 1 selects the general properties. It is the same bit that initGeneral marks with
        // setInit(1) and that the accessors check with checkInit(1).
        if ( (flags & VbogRedoLogGroup.GENERAL_INIT) > 0 )
            initGeneral();
    }


    /**
     * Initialize general properties.
     * @exception VboInitFailureException initialization failed
     */
    protected final void initGeneral() throws VboInitFailureException
    {
        try
        {
            // One parameter list, holding only the group number, is reused for all three queries
            // below. Each of those statements must therefore take exactly this one bind value.
            VdbParamList params = new VdbParamList();
            VdbStatement stmt = null;
            VdbResultSet rs = null;

            // Get thread number information
            params.addItem(getName());      // name (group number)
            stmt = createStatement(
                   VbogRedoLogGroupSQLList.sqlList.getSQLItem("RedoLogThreadInfo"),params);
            rs = executeQuery(stmt);
            if (rs != null && rs.next())
                _current.threadNum = rs.getInt(1);
            stmt.close();

            // Get member information
            stmt = createStatement(
                   VbogRedoLogGroupSQLList.sqlList.getSQLItem("RedoLogMembersInfo"),params);
            rs = executeQuery(stmt);
            if (rs != null)
            {
                // Clears the list before reloading, so that calling this again does not append
                // duplicate members.
                _current.members.removeAllMembers();
                short memberCount = 0;
                String member = "";

                while (rs.next())
                {
                    // Ordinals are assigned 0, 1, 2 ... in result order. Diffs and DDL generation
                    // match members by ordinal, not by name.
                    VbogRedoLogMember curMember = VbogRedoLogMemberList.createAMember(memberCount);
                    curMember.memberName = rs.getString(1);
                    curMember.filepath = "";

                    // choose the file separator, regardless of the client file system
                    String fileSeparator = "\\";
                    if (curMember.memberName.length() > 0 && curMember.memberName.indexOf("/") != -1)
                        fileSeparator = "/";

                    // Splits the name after the last separator. For example,
                    // "/u01/oradata/redo01.log" gives filepath "/u01/oradata/" and memberName
                    // "redo01.log". A name with no separator keeps filepath "" and the whole text
                    // as memberName.
                    int lastSep = curMember.memberName.lastIndexOf(fileSeparator);
                    if (lastSep >= 0) {
                        curMember.filepath = curMember.memberName.substring(0, lastSep + 1);
                        curMember.memberName = curMember.memberName.substring(lastSep + 1);
                    }
                    curMember.isNew = false;
                    _current.members.addMember(curMember);
                    memberCount++;
                }
                // The next ordinal handed out by getNextMemberOrdinal starts after the loaded
                // members. With three rows it is 3, so new members cannot reuse 0 to 2.
                _current.members.memberOrdinal = memberCount;
            }
            stmt.close();

            // Get the member file size
            stmt = createStatement(
                   VbogRedoLogGroupSQLList.sqlList.getSQLItem("RedoLogMemberSize"),params);
            rs = executeQuery(stmt);
            if (rs != null && rs.next())
            {
                _current.fileSize = rs.getInt(1);
                // Unit 2 is the value sizeClause turns into "K", so the queried size is kept in
                // kilobytes.
                _current.fileSizeUnit = 2;          // K
            }
            stmt.close();

            // Marked initialized only after all three queries have run. A SQL failure leaves the
            // general flag unset and is rethrown as an init failure.
            setInit(VbogRedoLogGroup.GENERAL_INIT);
        }
        catch (VdbLostConnectionException e)
        {
            VxxtTRACE.out("Failed to initialize general information. Caught VdbLostConnectionException. " + e.reason);
            VxxtTRACE.stackTrace();
            throw new VboInitFailureException(e.oracleError,vboMsgBundle.getMessage("1508",true)+e.reason,new String[0]);
        }
        catch (VdbSQLException e)
        {
            VxxtTRACE.out("Failed to initialize general information. Caught VdbSQLException. " + e.reason);
            VxxtTRACE.stackTrace();
            throw new VboInitFailureException(e.oracleError,vboMsgBundle.getMessage("1508",true)+e.reason,new String[0]);
        }
    }


    /**
     * Get a new group name for creation wizard
     * @exception VboInitFailureException initialization failed
     */
    public void initNameFromDB() throws VboInitFailureException
    {
        try
        {
        VdbStatement stmt = null;
        VdbResultSet rs = null;

        // Asks the database for a group number to propose to a new group. If no row comes back,
        // the name is left unchanged.
        stmt = createStatement(VbogRedoLogGroupSQLList.sqlList.getSQLItem("NextLogGroupNumber"));
        rs = executeQuery(stmt);
        if (rs!=null)
        {
            if (rs.next())
            {
                _debug(rs.getString(1));
                setName(rs.getString(1));
            }
        }
        stmt.close();
        }
        catch (VdbLostConnectionException e)
        {
            VxxtTRACE.out("Failed to initialize general information. Caught VdbLostConnectionException. " + e.reason);
            VxxtTRACE.stackTrace();
            throw new VboInitFailureException(e.oracleError,vboMsgBundle.getMessage("1508",true)+e.reason,new String[0]);
        }
        catch (VdbSQLException e)
        {
            VxxtTRACE.out("Failed to initialize general information. Caught VdbSQLException. " + e.reason);
            VxxtTRACE.stackTrace();
            throw new VboInitFailureException(e.oracleError,vboMsgBundle.getMessage("1508",true)+e.reason,new String[0]);
        }
    }


    /**
     * Check if the parallel server option is supported in the current connection
     * @return true if parallel server option is supported, false otherwise
     */
    public boolean isParallelSvrSupported()
    {
        boolean isRAC = false;
        try
        {
            // Option 2 is queried as the parallel server option. Any SQL or connection failure is
            // traced and reported as not supported, never thrown.
            isRAC = getSession().isOptionSupported((short) 2);   // parallel server option
        }
        catch (VdbLostConnectionException vlce)
        {
            VxxtTRACE.stackTrace();
        }
        catch (VdbSQLException vse)
        {
            VxxtTRACE.stackTrace();
        }
        return isRAC;
    }


    public String getDefaultLogfilePath() throws VboInitFailureException
    {
        String defaultPath = "";
        String initialLogGroupNum = "";
        String initialMember      = "";

        try
        {
            VdbParamList params = new VdbParamList();
            VdbStatement stmt = null;
            VdbResultSet rs = null;

            // The default path is taken from the first member of the first log group. An empty
            // result at either step yields "".
            stmt = createStatement(VbogRedoLogGroupSQLList.sqlList.getSQLItem("FirstLogGroupNumber"));
            rs = executeQuery(stmt);
            if (rs!=null && rs.next())
            {
                initialLogGroupNum = rs.getString(1);
            }
            stmt.close();

            // look up a member of the first log group
            if (!initialLogGroupNum.equals(""))
            {
                params.addItem(initialLogGroupNum);
                stmt = createStatement(VbogRedoLogGroupSQLList.sqlList.getSQLItem("RedoLogMembersInfo"),params);
                rs = executeQuery(stmt);
                if (rs!=null && rs.next())
                    initialMember = rs.getString(1);
                stmt.close();
            }
            if(!initialMember.equals(""))
                defaultPath=parseDefaultPath(initialMember);
        }
        catch (VdbLostConnectionException e)
        {
            VxxtTRACE.out("Failed to initialize general information. Caught VdbLostConnectionException. " + e.reason);
            VxxtTRACE.stackTrace();
            throw new VboInitFailureException(e.oracleError,vboMsgBundle.getMessage("1508",true)+e.reason,new String[0]);
        }
        catch (VdbSQLException e)
        {
            VxxtTRACE.out("Failed to initialize general information. Caught VdbSQLException. " + e.reason);
            VxxtTRACE.stackTrace();
            throw new VboInitFailureException(e.oracleError,vboMsgBundle.getMessage("1508",true)+e.reason,new String[0]);
        }
        return defaultPath;
    }


    public String getDefaultLogfileName() throws VboInitFailureException
    {
        String sid = "";

        // get SID and construct default logfile name
        sid = parseSID(getSession().getConnectDescriptor());
        // For example, SID "ORCL" and group name "3" give "logORCL3.ora". With no SID found, the
        // result is "log3.ora".
        return ("log" + sid + getName() + ".ora");
    }


    private String parseDefaultPath(String fileName)
    {
        // The same separator rule as initGeneral is used. "C:\oradata\redo01.log" gives
        // "C:\oradata\", and a name without any separator gives "".
        String fileSeparator = fileName.indexOf("/") != -1 ? "/" : "\\";
        int lastSep = fileName.lastIndexOf(fileSeparator);
        if (lastSep >= 0) {
            return (fileName.substring(0, lastSep + 1));
        }
        return "";
    }


    private String parseSID(String connDescriptor)
    {
        String      theSID = "";
        String      tempStr = connDescriptor.toUpperCase();

        if (tempStr == null || tempStr.equals(""))
            return theSID;

        // Takes the text after the first "SID", then after the next "=", up to the next ")". For
        // example, "(CONNECT_DATA=(SID = orcl))" gives "ORCL". The result is always upper case
        // because the descriptor was upper-cased first.
        int sidPos = tempStr.indexOf("SID");
        if (sidPos >= 0)
        {
            tempStr = tempStr.substring(sidPos);

            sidPos = tempStr.indexOf("=");
            if (sidPos >= 0)
            {
                tempStr = tempStr.substring(sidPos + 1);

                sidPos = tempStr.indexOf(")");
                if (sidPos >= 0)
                {
                    theSID = tempStr.substring(0,sidPos).trim();
                }
                else
                    theSID = "";
            }
            else
                theSID = "";
        }
        else
            theSID = "";

        return theSID;
    }


    /**
     * Validate the log group object's attributes.
     * @exception VboValidateException validation failed
     */
    protected void validate() throws VboValidateException
    {
        // If the object is initialized
        // Ensure that:
        //  group number is a positive number
        //  existing group -- thread number is a positive integer
        //  new group without REUSE -- file size > 0
        if (isInitialized(VbogRedoLogGroup.GENERAL_INIT))
        {
            String errortext;

            // group number is a positive number
            try
            {
                // A non-numeric name and a non-positive number both produce the same message,
                // 2527.
                int groupnum = Integer.parseInt(getName());
                if (groupnum <= 0)
                {
                    errortext = vboMsgBundle.getMessage("2527", false);
                    throw new VboValidateException(0, errortext, new String[0]);
                }
            }
            catch (NumberFormatException nfe)
            {
                errortext = vboMsgBundle.getMessage("2527", false);
                throw new VboValidateException(0, errortext, new String[0]);
            }

            // thread number is a positive integer
            if (!this.isCreating() && (_current.threadNum <= 0) )
            {
                errortext = vboMsgBundle.getMessage("2528", false);
                throw new VboValidateException(0, errortext, new String[0]);
            }

            // file size is given for a new group
            if (isCreating() && !_current.bReuse && (_current.fileSize <= 0))
            {
                errortext = vboMsgBundle.getMessage("2505", false);
                throw new VboValidateException(0, errortext, new String[0]);
            }
        }
    }


    /**
     * Save selective state so it can be restored later on.
     * @param flags options for operation
     */
    protected void saveSelectiveState(int flags)
    {
        // save base VboObject state
        super.saveSelectiveState(flags);

        //if GENERAL is set, save general properties
        if ( (flags & VbogRedoLogGroup.GENERAL_INIT) > 0 ) {
            _original.threadNum    = _current.threadNum;
            _original.bReuse       = _current.bReuse;
            _original.fileSize     = _current.fileSize;
            _original.fileSizeUnit = _current.fileSizeUnit;

            // The member list is cloned rather than shared. Otherwise later edits to the current
            // list would also change the baseline that adds, drops and renames are computed
            // against.
            _original.members      = (VbogRedoLogMemberList)_current.members.clone();
        }
    }


    /**
     * Whether the original attributes and current attributes are different. If yes, the object is modified.
     * @return true if object was modified
     */
    public boolean isModified()
    {
        // A group being created always counts as modified, even with an empty diff.
        if (isCreating())
            return true;
        else
        {
            // Does diff contain any modifications?
            if ( getModifications().isEmpty() )    // no modification difference
                return false;
            else
                return true;
        }
    }


    /**
     * Execute the DDL or generate DDL text for the current command
     * according to the type parameter.
     * If type==SHOW_SQL or type==DEFINITION, the SQL text is stored
     * in _SQLtext for internal packages to use as they wish.
     * @param type type of DDL operation to be performed
     * @exception VdbSQLException SQL exception
     * @exception VdbLostConnectionException lost connection exception
     * @exception VboInsufficientInitException insufficient data
     */
    protected void doSQL(short type)
         throws VdbSQLException, VdbLostConnectionException, VboInsufficientInitException
    {
        doSQLText(type, ALLFLAGS);
    }


    /**
     * Execute the DDL or generate DDL text for the current command
     * according to the type parameter.
     * Flag indicates what action should be performed for the redo log members
     * If type==SHOW_SQL or type==DEFINITION, the SQL text is stored
     * in _SQLtext for internal packages to use as they wish.
     * @param typeflag action to perform
     * @param memberFlag flag representing modifications to redo log members
     * @exception VdbSQLException SQL exception
     * @exception VdbLostConnectionException lost connection exception
     * @exception VboInsufficientInitException insufficient data
     */
    public String doSQLText(short typeflag, short memberFlag)
          throws VdbSQLException, VdbLostConnectionException, VboInsufficientInitException
    {
        StringBuffer buf = new StringBuffer();
        Vector v = doSQLTextArray(typeflag, memberFlag);

        for (int i = 0; i < v.size(); ++i)
        {
            // Statements are joined with ";\n". No separator follows the last statement, and no
            // statements give "".
            if (i != 0)
                buf.append(";\n");

            buf.append((String)v.elementAt(i));
        }

        String sqlText = new String(buf);
        if (typeflag == SHOW_SQL)
            setSQLText(sqlText);
        else if (typeflag == DEFINITION)
            setDefinitionText(sqlText);

        return sqlText;
    }


    /**
     * Execute the DDL or generate DDL text for the current command
     * according to the type parameter.
     * Flag indicates what action should be performed for the redo log members
     * @param typeflag action to perform
     * @param memberFlag flag representing modifications to redo log members
     * @return the generated DDL statements
     * @exception VdbSQLException SQL exception
     * @exception VdbLostConnectionException lost connection exception
     * @exception VboInsufficientInitException insufficient data
     */
    public Vector doSQLTextArray(short typeflag, short memberFlag)
          throws VdbSQLException, VdbLostConnectionException, VboInsufficientInitException
    {
        // Refuses to build DDL until the general properties have been loaded, because the member
        // comparison depends on both lists.
        if (!isInitialized(VbogRedoLogGroup.GENERAL_INIT))
            throw new VboInsufficientInitException(VbogRedoLogGroup.GENERAL_INIT);

        // a new group, or its definition, is built as a whole group
        boolean useAlterAdd = (  !isCreating() && (typeflag != DEFINITION)  ) ? false : true;

        VdbParamList params = new VdbParamList();
        String sqlText = "";
        Vector vectorDDL = new Vector();

        if (useAlterAdd) // generate ALTER DATABASE ADD LOGFILE GROUP SQL
        {
            boolean isRAC = isParallelSvrSupported();

            // The thread number, when used, must be the first bind value, ahead of the group name
            // and filespecs. The same condition selects the "WithThread" statement below, so both
            // tests must stay identical.
            if (isRAC && (_current.threadNum > 0) ) {
                params.addItem(String.valueOf(_current.threadNum));
            }

            params.addItem(getName());
            params.addItem(filespecsClause());
            if (typeflag == EXECUTE) {
                if (isRAC && (_current.threadNum > 0) ) {                   // OPS case
                    executeDDL(VbogRedoLogGroupSQLList.sqlList.getSQLItem("AddRedoLogGroupWithThread"),params);
                } else {                                                    // non OPS case or default thread
                    executeDDL(VbogRedoLogGroupSQLList.sqlList.getSQLItem("AddRedoLogGroup"),params);
                }
            } else if ((typeflag == SHOW_SQL) ||
                       (typeflag == DEFINITION)) {
                if (isRAC && (_current.threadNum > 0) ) {                   // OPS case
                    vectorDDL.addElement(doShowSQLText(VbogRedoLogGroupSQLList.sqlList.getSQLItem("AddRedoLogGroupWithThread"),params));
                } else {                                                    // non OPS case or default thread
                    vectorDDL.addElement(doShowSQLText(VbogRedoLogGroupSQLList.sqlList.getSQLItem("AddRedoLogGroup"),params));
                }
            }
        }
        else             // generate ALTER DATABASE ADD/DROP/RENAME LOGFILE MEMBER SQL
        {
            // An existing group whose member list is unchanged produces no statements. In EXECUTE
            // mode it runs no DDL.
            if (!_isMembersListChanged())
                return vectorDDL;

            boolean doAdd     = ( (memberFlag & ADDMEMBER) > 0 ) ? true : false;
            boolean doRemove  = ( (memberFlag & REMOVEMEMBER) > 0 ) ? true : false;
            boolean doRename  = ( (memberFlag & RENAMEMEMBER) > 0 ) ? true : false;
            VbogRedoLogMember originalMember = null;
            VbogRedoLogMember currentMember  = null;

            // Take cares redo log member addition
            if (doAdd)
            {
                int i = 0;
                // Loop through each of the current fields
                while (i < _current.members.size()) {
                    currentMember = (VbogRedoLogMember)_current.members.elementAt(i);
                    int j = 0;
                    boolean found = false;

                    // Loop through each of the original fields
                    while (j < _original.members.size()) {
                        originalMember = (VbogRedoLogMember)_original.members.elementAt(j);
                        // Members are matched by ordinal only. A current member whose ordinal is
                        // absent from the original list is treated as added, whatever its name.
                        if (currentMember.ordinal == originalMember.ordinal) {
                            found = true;
                            break;
                        }
                        j++;
                    }
                    if (!found)
                    {
                        params.clearParameters();
                        // Quotes inside the name are doubled. REUSE goes outside the closing
                        // quote, so the text reads 'path/name' REUSE.
                        String logName = "'" + escapeQuotes(currentMember.filepath + currentMember.memberName) + "'";
                        if (_current.bReuse)
                            logName = logName + " REUSE";

                        params.addItem(logName);
                        params.addItem(getName());
                        if (typeflag == EXECUTE) {
                            executeDDL(VbogRedoLogGroupSQLList.sqlList.getSQLItem("AddRedoLogMember"),params);
                            // After a successful ADD the member is no longer flagged as new. A
                            // failing executeDDL throws before this line and leaves the flag set.
                            currentMember.isNew = false;
                        }
                        else if ( (typeflag == SHOW_SQL) ||
                                  (typeflag == DEFINITION) )
                        {
                            vectorDDL.addElement(doShowSQLText(VbogRedoLogGroupSQLList.sqlList.getSQLItem("AddRedoLogMember"),params));
                        }
                    }
                    i++;
                }
            }

            // Take cares redo log member removal
            if (doRemove)
            {
                int i = 0;
                // Loop through each of the original fields
                while (i < _original.members.size()) {
                    originalMember = (VbogRedoLogMember)_original.members.elementAt(i);
                    int j = 0;
                    boolean found = false;

                    // Loop through each of the current fields
                    while (j < _current.members.size()) {
                        currentMember = (VbogRedoLogMember)_current.members.elementAt(j);
                        if (originalMember.ordinal == currentMember.ordinal) {
                            found = true;
                            break;
                        }
                        j++;
                    }
                    if (!found)
                    {
                        params.clearParameters();
                        // The drop location is passed without added quotes or escaping, unlike the
                        // add case above.
                        String logName = originalMember.filepath + originalMember.memberName;
                        params.addItem(logName);
                        // Drop text is generated for EXECUTE and SHOW_SQL only. DEFINITION never
                        // reaches this branch, because DEFINITION always takes the whole-group
                        // path.
                        if (typeflag == EXECUTE)
                            executeDDL(VbogRedoLogGroupSQLList.sqlList.getSQLItem("DropRedoLogMember"),params);
                        else if (typeflag == SHOW_SQL)
                        {
                            vectorDDL.addElement(doShowSQLText(VbogRedoLogGroupSQLList.sqlList.getSQLItem("DropRedoLogMember"),params));
                        }
                    }
                    i++;
                }
            }

            // Take cares redo log member renaming
            if (doRename)
            {
                int i = 0;
                // Loop through each of the original fields
                while (i < _original.members.size()) {
                    originalMember = (VbogRedoLogMember)_original.members.elementAt(i);
                    int j = 0;
                    boolean found = false;
                    currentMember = null;

                    // Loop through each of the current fields
                    while (j < _current.members.size()) {
                        currentMember = (VbogRedoLogMember)_current.members.elementAt(j);
                        if (originalMember.ordinal == currentMember.ordinal) {
                            found = true;
                            break;
                        }
                        j++;
                    }
                    if (found && currentMember != null)
                    {
                        String originalLocation = originalMember.filepath + originalMember.memberName;
                        String currentLocation  = currentMember.filepath  + currentMember.memberName;

                        // A rename is issued only when path plus name actually differs for the
                        // same ordinal. For example, "/a/r1.log" to "/b/r1.log" counts as a
                        // rename.
                        if (!originalLocation.equals(currentLocation))
                        {
                            params.clearParameters();
                            params.addItem(originalLocation);
                            params.addItem(currentLocation);
                            if (typeflag == EXECUTE)
                                executeDDL(VbogRedoLogGroupSQLList.sqlList.getSQLItem("RenameRedoLogMember"),params);
                            else if ((typeflag == SHOW_SQL) ||
                                      (typeflag == DEFINITION) ) {
                                sqlText = doShowSQLText(VbogRedoLogGroupSQLList.sqlList.getSQLItem("RenameRedoLogMember"),params);
                                // Empty generated text is not added, so it cannot create a blank
                                // entry in the joined output.
                                if (!sqlText.equals(""))
                                    vectorDDL.addElement(sqlText);
                            }
                        }
                    }
                    i++;
                }
            }
        }
        return vectorDDL;
    }


    /**
     * Check if any members are new, or have been renamed
     * @return true if list has changed
     */
    private boolean _isMembersListChanged()
    {
        int size = _original.members.size();

        // Different list sizes always mean a change, so the positional comparison below can assume
        // equal lengths.
        if (size != _current.members.size())
            return true;

        for (int i = 0; i < size; i++)
        {
            VbogRedoLogMember omem = (VbogRedoLogMember) _original.members.elementAt(i);
            VbogRedoLogMember cmem = (VbogRedoLogMember) _current.members.elementAt(i);

            // The comparison is by position. The same members in a different order count as
            // changed.
            if (omem.ordinal != cmem.ordinal)
                return true;

            String originalLocation = omem.filepath + omem.memberName;
            String currentLocation  = cmem.filepath + cmem.memberName;

            if ( !originalLocation.equals(currentLocation) )
                return true;
        }

        return false;
    }


    /**
     * Build the filespec(s) clause for the current redo log member(s), followed by
     * the SIZE clause and, if requested, REUSE.
     * @return redo log file(s) clause
     */
    public String filespecsClause()
    {
        String filespecs = "";
        boolean needComma = false;

        for (int i=0; i<_current.members.size(); i++)
        {
            String filespec;
            // Path plus name for non-OSM members. The OSM branch builds its own text from the
            // diskgroup, template and alias instead.
            filespec = ((VbogRedoLogMember)_current.members.elementAt(i)).filepath + ((VbogRedoLogMember)_current.members.elementAt(i)).memberName;

            // skip this loop if we are using OMF,- don't include any filespec.
            if (isOMFMode())
                continue;
            // For OSM, use the "disk group" form: ala "ADD LOGFILE ('+DG1', '+DG2', '+DG3') size 128M;
            else if (isOSMMode())
            {
                VbogRedoLogMember omemberOSM = (VbogRedoLogMember)_current.members.elementAt(i);

                if (needComma)
                    filespecs += ", ";

                // Builds one OSM filespec. For example, diskgroup "+DG1", template "T1" and alias
                // "redo1" give '+DG1(T1)/redo1'. The default template and a blank alias are
                // omitted, giving '+DG1'.
                filespecs += "'"+escapeQuotes(omemberOSM.diskgroup);
                if (omemberOSM.template != null && !omemberOSM.template.equals(VbogRedoLogGroupAttributes.OSM_DEFAULT_TEMPLATE))
                    filespecs+= "("+escapeQuotes(omemberOSM.template)+")";
                if (omemberOSM.alias != null && !omemberOSM.alias.trim().equals(""))
                    filespecs += "/" + escapeQuotes(omemberOSM.alias);
                filespecs+="'";

                needComma = true;
            }
            else if (!filespec.equals(""))
            {
                if (needComma)
                    filespecs += ", ";

                filespecs += "'" + escapeQuotes(filespec) + "'";

                needComma = true;
            }
        }
        // wrap the filespecs in parentheses unless OMF is used
        if (!isOMFMode())
            filespecs="("+filespecs+")";

        // add the size clause, and REUSE for non-OMF logfiles
        filespecs += sizeClause(_current.fileSize, _current.fileSizeUnit);
        if (_current.bReuse && !isOMFMode())
            filespecs += " REUSE";

        return filespecs;
    }


    /**
     * Doubles single quotes so the value can be placed inside a SQL string literal.
     * @param value text to place inside quotes
     * @return text with single quotes doubled
     */
    public static String escapeQuotes(String value)
    {
        // String.valueOf turns null into the text "null" rather than failing. For example,
        // "O'Brien" becomes "O''Brien".
        String s = String.valueOf(value);
        StringBuffer buf = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            buf.append(c);
            if (c == '\'')
                buf.append('\'');
        }
        return buf.toString();
    }


    /**
     * Build a SIZE clause for a redo log file.
     * @param mfSize file size
     * @param mfSizeUnit file size unit (2 = K, 4 = M)
     * @return SIZE clause for the redo log file
     */
    public String sizeClause(int mfSize, short mfSizeUnit)
    {
        String sizeclause = " SIZE " + mfSize;
        // Units other than 2 and 4 add no suffix. For example, size 1024 in unit 0 gives " SIZE
        // 1024".
        if (mfSizeUnit == 2)
            sizeclause += "K";
        else if (mfSizeUnit == 4)
            sizeclause += "M";

        return sizeclause;
    }


    /**
     * Build a warning message to display when user removes this object.
     * @return warning message
     */
    public String getRemoveWarning()
    {
        return vboMsgBundle.getMessage("2507", false, new Object[]{getName()});
    }


    /**
     * Remove the object from the data source.
     * @exception VboDataSourceUpdateException data source update exception
     */
    public void removeFromDataSource() throws VboDataSourceUpdateException
    {
        try
        {
            VdbParamList params = new VdbParamList();
            params.addItem(getName());
            executeDDL(VbogRedoLogGroupSQLList.sqlList.getSQLItem("DropRedoLogGroup"),params);
        }
        catch (VdbLostConnectionException e)
        {
            throw new VboDataSourceUpdateException(e.oracleError,e.reason,new String[0]);
        }
        catch (VdbSQLException e)
        {
            throw new VboDataSourceUpdateException(e.oracleError,e.reason,new String[]{e.sqlStmt});
        }
    }


    //
    // Public accessor methods with setters/getters started here
    //

    /**
     * Return true if the redo logfile group is on OSM storage
     */
    public boolean isOSMMode()
    {
        return _current.OSMMode;
    }


    /**
     * Set OSMMode true or false.
     * @param osmMode OSM storage mode value
     */
    public void setOSMMode(boolean osmMode)
    {
        _current.OSMMode = osmMode;
    }


    /**
     * Return true if OMF is being used to create this redo logfile group
     */
    public boolean isOMFMode()
    {
        return _current.OMFMode;
    }


    /**
     * Set OMFMode true or false
     * @param mode OMF storage mode value
     */
    public void setOMFMode(boolean mode)
    {
        _current.OMFMode = mode;
    }


    /**
     * Gets group thread number
     * @exception VboInsufficientInitException insufficient data
     */
    public int getThreadNum() throws VboInsufficientInitException
    {
        checkInit(VbogRedoLogGroup.GENERAL_INIT);
        return _current.threadNum;
    }


    /**
     * Sets group thread number.
     * @param threadNum thread number to set
     * @exception VboInsufficientInitException insufficient data
     */
    public void setThreadNum(int threadNum) throws VboInsufficientInitException
    {
        checkInit(VbogRedoLogGroup.GENERAL_INIT);
        _current.threadNum = threadNum;
    }


    /**
     * Is the member file being reused?
     * @exception VboInsufficientInitException insufficient data
     * @return true if redoLog file is being reused.
     */
    public boolean isReuse() throws VboInsufficientInitException
    {
        checkInit(VbogRedoLogGroup.GENERAL_INIT);
        return _current.bReuse;
    }


    /**
     * Set whether the member file is being reused.
     * @param reuse whether this redoLog is recorded as reused.
     * @exception VboInsufficientInitException insufficient data
     */
    public void setReuse(boolean reuse) throws VboInsufficientInitException
    {
        checkInit(VbogRedoLogGroup.GENERAL_INIT);
        _current.bReuse = reuse;
    }


    /**
     * Gets log file size
     * @return redo log file size
     * @exception VboInsufficientInitException insufficient data
     */
    public int getFileSize() throws VboInsufficientInitException
    {
        checkInit(VbogRedoLogGroup.GENERAL_INIT);
        return _current.fileSize;
    }


    /**
     * Sets log file size - depends on the file size unit also
     * @param filesize size of log file
     * @exception VboInsufficientInitException insufficient data
     */
    public void setFileSize(int filesize) throws VboInsufficientInitException
    {
        checkInit(VbogRedoLogGroup.GENERAL_INIT);
        _current.fileSize = filesize;
    }


    /**
     * Gets log file size unit
     * @return redo log file size unit
     * @exception VboInsufficientInitException insufficient data
     */
    public short getFileSizeUnit() throws VboInsufficientInitException
    {
        checkInit(VbogRedoLogGroup.GENERAL_INIT);
        return _current.fileSizeUnit;
    }


    /**
     * Sets log file size unit
     * @param unit size unit of log file
     * @exception VboInsufficientInitException insufficient data
     */
    public void setFileSizeUnit(short unit) throws VboInsufficientInitException
    {
        checkInit(VbogRedoLogGroup.GENERAL_INIT);
        _current.fileSizeUnit = unit;
    }


    /**
     * Gets the next member ordinal. Increment as required.
     * @return next member ordinal
     * @exception VboInsufficientInitException insufficient data
     */
    public short getNextMemberOrdinal() throws VboInsufficientInitException
    {
        checkInit(VbogRedoLogGroup.GENERAL_INIT);
        // Returns the current value and then increments it. Successive calls after loading three
        // members return 3, then 4.
        short ordinal = _current.members.memberOrdinal;
        _current.members.memberOrdinal++;
        return ordinal;
    }


    /**
     * Sets log file name on specified index
     * @param index index of the log file
     * @param logFile log file name
     * @exception VboInsufficientInitException insufficient data
     */
    public void setMemberName(short index, String logFile) throws VboInsufficientInitException
    {
        checkInit(VbogRedoLogGroup.GENERAL_INIT);
        VbogRedoLogMember member = _current.members.memberAtIndex(index);
        member.memberName = logFile;
    }


    /**
     * Sets the filepath on the specified index
     * @param index index of the log file
     * @param path filepath
     * @exception VboInsufficientInitException insufficient data
     */
    public void setMemberPath(short index, String path) throws VboInsufficientInitException
    {
        checkInit(VbogRedoLogGroup.GENERAL_INIT);
        VbogRedoLogMember member = _current.members.memberAtIndex(index);
        member.filepath = path;
    }


    /**
     * Sets the ASM disk group name on the specified index
     * @param index index of the log file
     * @param dgroup ASM diskgroup name
     * @exception VboInsufficientInitException insufficient data
     */
    public void setMemberDiskgroup(short index, String dgroup) throws VboInsufficientInitException
    {
        checkInit(VbogRedoLogGroup.GENERAL_INIT);
        VbogRedoLogMember member = _current.members.memberAtIndex(index);
        member.diskgroup = dgroup;
    }


    /**
     * Sets the ASM template on the specified index
     * @param index index of the log file
     * @param m_template ASM template
     * @exception VboInsufficientInitException insufficient data
     */
    public void setMemberTemplate(short index, String m_template) throws VboInsufficientInitException
    {
        checkInit(VbogRedoLogGroup.GENERAL_INIT);
        VbogRedoLogMember member = _current.members.memberAtIndex(index);
        member.template = m_template;
    }


    /**
     * Sets the ASM alias on the specified index
     * @param index index of the log file
     * @param alias ASM alias
     * @exception VboInsufficientInitException insufficient data
     */
    public void setMemberAlias(short index, String alias) throws VboInsufficientInitException
    {
        checkInit(VbogRedoLogGroup.GENERAL_INIT);
        VbogRedoLogMember member = _current.members.memberAtIndex(index);
        member.alias = alias;
    }




    /**
     * Adds a member log
     * @param member object to set
     * @exception VboInsufficientInitException insufficient data
     */
    public void addMember(VbogRedoLogMember member) throws VboInsufficientInitException
    {
        checkInit(VbogRedoLogGroup.GENERAL_INIT);
        _current.members.addMember(member);
    }


    /**
     * Removes the member log at the given index
     * @param index index of the log member to remove
     * @throws VboInsufficientInitException insufficient data
     */
    public void removeMember(short index) throws VboInsufficientInitException
    {
        checkInit(VbogRedoLogGroup.GENERAL_INIT);
        _current.members.removeMember(index);
    }


    /**
     * Gets member list.
     * @return member list
     * @exception VboInsufficientInitException insufficient data
     */
    public VbogRedoLogMember [] getMembers() throws VboInsufficientInitException
    {
        checkInit(VbogRedoLogGroup.GENERAL_INIT);
        VbogRedoLogMember [] members = new VbogRedoLogMember [_current.members.size()];
        for (int i=0; i<members.length; i++)
           members[i] = (VbogRedoLogMember) _current.members.elementAt(i);
        return members;
    }


    //
    // Methods that support VBO diff operations for managed events, applying the diff, etc.
    //

    /**
     * Internal diff method. Compares _this_ object with another attributes object and
     * stores the comparison result into an internal diff collection.<br>
     * Nothing is compared if either object is <code>null</code>.
     * <P>
     * @param _this the object to be compared with <tt>obj</tt>
     * @param obj the attributes object to be compared with the current attributes object
     * @param diffColl the diff collection object
     */
    protected void internalCompare(VboAttributesObject _this, VboAttributesObject obj, VbzuDiffCollection diffColl)
    {
        int i;
        VbogRedoLogGroupAttributes attrObj1 = (VbogRedoLogGroupAttributes)_this;
        VbogRedoLogGroupAttributes attrObj2 = (VbogRedoLogGroupAttributes)obj;

        // If either side is missing, no entries are added, including the base-class ones.
        if (attrObj1 == null || attrObj2 == null)
        {
            return;
        }

        //
        // Collect differences of the base object representation.
        //
        super.internalCompare(_this, obj, diffColl);


        // Group-specific differences are collected only after the general properties have been
        // loaded.
        if (isInitialized(VbogRedoLogGroup.GENERAL_INIT))
        {
            //
            // generate a difference for the REUSE attribute
            //
            if (attrObj2.bReuse != attrObj1.bReuse)
            {
                diffColl.insertScalarEntry(VbzuDiffAttribute.REUSE, new VbzuBoolDiffValue(attrObj1.bReuse),
                                         new VbzuBoolDiffValue(attrObj2.bReuse));
            }


            //
            //  generate a difference for the FILESIZE attribute
            //
            if ((attrObj2.fileSize != attrObj1.fileSize) || (attrObj2.fileSizeUnit != attrObj1.fileSizeUnit))
            {
                try {
                diffColl.insertScalarEntry(VbzuDiffAttribute.SIZE, new VbzuIntKOrMDiffValue(attrObj1.fileSize, attrObj1.fileSizeUnit),
                                         new VbzuIntKOrMDiffValue(attrObj2.fileSize, attrObj2.fileSizeUnit));
                } catch (VbzuAssertionException e) {VxxtTRACE.stackTrace(); }
            } // if the size has changed

	    // compare the redolog file details
	    if (_isMembersListChanged())
	    {
		    /**
		     *  If there is a difference between the count - one is an add, the other a drop - two entries may need to be added.
		     *  If there is a difference between a file pathname, we need to add a rename entry for that member.
		     */
		    VbogRedoLogMember omember;
		    VbogRedoLogMember cmember;

		    // Take cares redo log generation by looping from the _new original_ table:
		    for ( i = 0; i < attrObj2.members.size(); i++)
		    {
			omember = attrObj2.members.memberAtIndex((short)i);
			cmember = attrObj1.members.memberAtIndex((short)i);			

			// test for missing member. it should be added.
			if (cmember == null) {
			    try {
				insertANewMemberInDiffColl(omember, diffColl, i);
			    } catch (VbzuAssertionException e) {
				VxxtTRACE.out(e.getMessage());
				VxxtTRACE.stackTrace(e);
			    }
			} else
			{
			    // Test for the changed member name
			    if (!omember.memberName.equals(cmember.memberName)){
				// The subobject id is built from the old full location plus the index. This keys
				// the entry to the member as it existed before the change.
				VbzuDiffEntry curEntry = new VbzuDiffEntry(VbzuDiffAttribute.REDOLOGMEMBERNAME,
					VbzuDiffSubobject.REDOLOGMEMBER,
					new VbzuDiffSubobjectId(cmember.filepath +
					    cmember.memberName, i),
					    new VbzuStringDiffValue(cmember.memberName),
					    new VbzuStringDiffValue(omember.memberName));

				try {
				    diffColl.insert(curEntry);
				} catch (VbzuUniquenessException e) {
				    VxxtTRACE.out(e.getMessage());
				}
			    }

			    // Test for the changed filepath
			    if (!omember.filepath.equals(cmember.filepath)){
				VbzuDiffEntry curEntry = new VbzuDiffEntry(VbzuDiffAttribute.REDOLOGMEMBERPATH,
					VbzuDiffSubobject.REDOLOGMEMBER,
					new VbzuDiffSubobjectId(cmember.filepath, i),
					new VbzuStringDiffValue(cmember.filepath),
					new VbzuStringDiffValue(omember.filepath));

				try {
				    diffColl.insert(curEntry);
				} catch (VbzuUniquenessException e) {
				    VxxtTRACE.out(e.getMessage());
				}
			    }

			} // else don't add a diff
		    } // for loop for create entries

		    // now, loop from the _old current_ table to perform drop entries
		    for ( i = 0; i < attrObj1.members.size(); i++)
		    {
			// Index positions present in the old list but not in the new one produce an EXISTENCE
			// entry from TRUE to FALSE, meaning a drop. This id carries no index, unlike the add
			// and rename ids.
			omember = attrObj2.members.memberAtIndex((short)i);
			cmember = attrObj1.members.memberAtIndex((short)i);

			// Test for the missing member in the original list. It should be dropped.
			if (omember == null)
			{
			    VbzuDiffEntry curEntry = new VbzuDiffEntry(VbzuDiffAttribute.EXISTENCE,
				    VbzuDiffSubobject.REDOLOGMEMBER,
				    new VbzuDiffSubobjectId(cmember.filepath + cmember.memberName),
				    VbzuBoolDiffValue.TRUE, VbzuBoolDiffValue.FALSE);

			    try {
				diffColl.insert(curEntry);
			    } catch (VbzuUniquenessException e) {
				VxxtTRACE.out(e.getMessage());
			    }
			} // else don't add the difference.
		    } // for loop for drop
	    } // if the member file has changed
        }
    }

    /**
     * An added member is recorded as three entries sharing one id: existence from FALSE to TRUE,
     * then name and path with no old value. Duplicate entries are traced and skipped, not thrown.
     */
    private void insertANewMemberInDiffColl(VbogRedoLogMember memb,
	    VbzuDiffCollection diffColl, int index)
	throws VbzuAssertionException 
    {
	VbzuDiffEntry curEntry = new VbzuDiffEntry(VbzuDiffAttribute.EXISTENCE,
		VbzuDiffSubobject.REDOLOGMEMBER,
		new VbzuDiffSubobjectId(memb.filepath +
		    memb.memberName, index),
		    VbzuBoolDiffValue.FALSE, VbzuBoolDiffValue.TRUE);

	try {
	    diffColl.insert(curEntry);
	} catch (VbzuUniquenessException e) {
	    VxxtTRACE.out(e.getMessage());
	}

	curEntry = new VbzuDiffEntry(VbzuDiffAttribute.REDOLOGMEMBERNAME,
		VbzuDiffSubobject.REDOLOGMEMBER,
		new VbzuDiffSubobjectId(memb.filepath +
		    memb.memberName, index),
		    null,
		    new VbzuStringDiffValue(memb.memberName));

	try {
	    diffColl.insert(curEntry);
	} catch (VbzuUniquenessException e) {
	    VxxtTRACE.out(e.getMessage());
	}

	curEntry = new VbzuDiffEntry(VbzuDiffAttribute.REDOLOGMEMBERPATH,
		VbzuDiffSubobject.REDOLOGMEMBER,
		new VbzuDiffSubobjectId(memb.filepath +
		    memb.memberName, index),
		    null,
		    new VbzuStringDiffValue(memb.filepath));

	try {
	    diffColl.insert(curEntry);
	} catch (VbzuUniquenessException e) {
	    VxxtTRACE.out(e.getMessage());
	}

    }


    /**
     * Applies a given difference entry.
     * @param entry difference entry to apply
     * @exception VboDiffNotAppliedException difference could not be applied
     * @exception VboInsufficientInitException insufficient data
     * @return true on success
     */
    public boolean applyDiff(VbzuDiffEntry entry) throws VboDiffNotAppliedException, VboInsufficientInitException
    {
        // Call the base class to try to apply the common general attributes
        if (super.applyDiff(entry) == true)
            return true;

        boolean success = true;

        VbzuDiffValue val  = entry.getNewValue();

        // Try to apply the difference to the locally represented attribute
        if (entry.getAttributeType().equals(VbzuDiffAttribute.REUSE))
        {
            boolean value = ((VbzuBoolDiffValue)val).booleanValue();

            // A diff that would not change the current value is rejected with
            // VboDiffNotAppliedException instead of being silently accepted.
            if (value != isReuse())
                setReuse(value);
            else
                throw new VboDiffNotAppliedException(0);

            success = true;
        }
        else if (entry.getAttributeType().equals(VbzuDiffAttribute.SIZE))
        {
            int value = ((VbzuIntKOrMDiffValue)val).intValue();
            short scale = (short)((VbzuIntKOrMDiffValue)val).getScale();

            // Size and unit are rejected only when both already match. Otherwise both are
            // overwritten together, so the value and its scale stay consistent.
            if (value == getFileSize() && scale == getFileSizeUnit())
                throw new VboDiffNotAppliedException(0);

            setFileSize(value);
            setFileSizeUnit(scale);

            success = true;
        }
        else
            success = false;

        return success;
    }


    /**
     * Debug routine for quick in-class debugging.
     * @param str string to debug
     */
    private void _debug(String str)
    {
        VxxtTRACE.out(str);
    }
}
