/*
 * Wraps one database resource consumer group as an editable object that keeps two attribute
 * snapshots: original, as last loaded or saved, and current, which the setters change.
 * initFromDataSource fills current from the dictionary queries in
 * VboiResourceConsumerGroupSQLList, chosen by bits in an init mask. The accessors check through
 * checkInit that the part they need has been loaded. doSQL turns the difference between the two
 * snapshots into PL/SQL blocks that call the resource manager packages, then executes them or
 * stores them as shown SQL or as a full definition. saveSelectiveState copies current back into
 * original for the parts named in a mask, so the next diff starts from the saved state.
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
import oracle.sysman.vbo.vboi.VboiResourceConsumerGroupPackage.VboiResourceConsumerGroupMember;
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
   * VBO: Object implementation class for Database Resource Consumer Group
   */

public class VboiResourceConsumerGroupImpl extends VboDBObjectImpl
                                          implements VboiResourceConsumerGroupOperations
{
    /**
     * Snapshot of the group as last read or saved; getMemberListSQL and getInitialGroupSQL compare
     * current against it to decide which grant, revoke and initial-group calls to emit.
     */
    private VboiResourceConsumerGroupAttributes original = new VboiResourceConsumerGroupAttributes();
    /**
     * Working copy changed by the setters; both snapshots are allocated up front so their fields
     * can be read before any load.
     */
    private VboiResourceConsumerGroupAttributes current = new VboiResourceConsumerGroupAttributes();

    public VboObject getTieObject()
    {
		// Creates a new tie wrapper around this implementation on every call; getImplObject
		// reverses this by asking the tie for its delegate.
		return (new _tie_VboiResourceConsumerGroup (this));
    }

    protected VboObjectImpl getImplObject(VboObject tie)
    {
        // The argument must be a tie of this type; any other VboObject fails the cast with
        // ClassCastException.
        return ((VboObjectImpl)
            ((_tie_VboiResourceConsumerGroup) tie)._delegate());
    }

    protected VboAttributesObject getCurrent()
    {
        return current;
    }

    protected VboAttributesObject getOriginal()
    {
        return original;
    }

    protected void setCurrent(VboAttributesObject attr)
    {
        // The base class hands in attribute objects by their general type; anything other than
        // VboiResourceConsumerGroupAttributes fails this cast.
        current = (VboiResourceConsumerGroupAttributes)attr;
    }

    protected void setOriginal(VboAttributesObject attr)
    {
        original = (VboiResourceConsumerGroupAttributes)attr;
    }

    private VboiResourceConsumerGroupAttributes getOriginalAttr()
    {
        return (VboiResourceConsumerGroupAttributes)getOriginal();
    }

    private VboiResourceConsumerGroupAttributes getCurrentAttr()
    {
        return (VboiResourceConsumerGroupAttributes)getCurrent();
    }

    // init mask bit 1: general attributes, bit 2: group member list
    protected void  initFromDataSource(int initMask)
                   throws VboInitFailureException {
        // Each bit is tested on its own, so a mask holding both bits loads the general attributes
        // first and then the member list.
        if ((initMask & VboiResourceConsumerGroup.GENERAL_INIT) > 0)
        {
            initializeGeneral();
            // The bit is set here even when the details query returned no row, because
            // initializeGeneral sets it only inside its row loop.
            setInit(VboiResourceConsumerGroup.GENERAL_INIT);
        }
        if ((initMask & VboiResourceConsumerGroup.GROUP_MEMBERS_INIT) > 0)
        {
            initializeGroupMemberList();
            setInit(VboiResourceConsumerGroup.GROUP_MEMBERS_INIT);
        }
    }

    protected void validate() throws VboValidateException {
            // The check runs on the name held by the base object, which setGroupName and
            // initializeGeneral keep in step with current.groupName; a failure raises
            // VboValidateException with code 0 and no arguments.
            if (!VxxnStringUtil.isValidOracleID(getName())) {
            	String detailMessage = vboMsgBundle.getMessage("1506", true);
                throw new VboValidateException(0
                    ,detailMessage
                    ,new String[] {});
            }
    }

    protected void saveSelectiveState(int state)
    {
        // The base class saves its own state first; this override then copies only the parts named
        // by the mask, so saving the general attributes leaves the original member list untouched.
        super.saveSelectiveState(state);

        if ((state & VboiResourceConsumerGroup.GENERAL_INIT) > 0)
        {
            original.groupName   = current.groupName;
            original.cpuMethod   = current.cpuMethod;
            original.description = current.description;
            original.status      = current.status;
            original.mandatory   = current.mandatory;
        }

        if ((state & VboiResourceConsumerGroup.GROUP_MEMBERS_INIT) > 0)
        {
            int numElements = current.groupMembers.size();
            // A fresh list of fresh member objects is built instead of sharing current's elements,
            // because setAdminOption and setIsInitialGroup change member objects in place; shared
            // objects would make original follow every edit and hide the change from
            // getMemberListSQL.
            original.groupMembers = new Vector();
            for (int i = 0; i < numElements; i++)
            {
                VboiResourceConsumerGroupMember oldMember = (VboiResourceConsumerGroupMember) current.groupMembers.elementAt(i);
                VboiResourceConsumerGroupMember newMember = new VboiResourceConsumerGroupMember();
                newMember.userId               = oldMember.userId;
                newMember.isInitialGroupOfUser = oldMember.isInitialGroupOfUser;
                newMember.adminOption          = oldMember.adminOption;
                original.groupMembers.addElement(newMember);
            }
        }
    }

    /**
     * Linear search that returns the first member whose userId equals the given one, compared
     * case-sensitively, or null when none matches; with duplicate ids only the first is ever
     * found.
     */
    protected VboiResourceConsumerGroupMember findUser(Vector members, String userId)
    {
        int count = members.size();
        VboiResourceConsumerGroupMember member;

        for (int i = 0; i < count; i++)
        {
            member = (VboiResourceConsumerGroupMember) members.elementAt(i);
            if (member.userId.equals(userId))
                return member;
        }

        return null;
    }

    /**
     * Method used internally to build SQL statement used for
     * synchronizing group member list.
     * The statement uses original and current attributes to determine
     * if grant/revoke call should be built.
     * @return String A SQL statement for synchronizing group members.
     */
    protected String getMemberListSQL()
    {
        StringBuffer buffer = new StringBuffer();
        // Revokes for users dropped from the list come before any grant. Example: original {A, B
        // admin false}, current {B admin true, C admin false} gives revoke A, then revoke B and
        // grant B true, then grant C false.
        int count = original.groupMembers.size();
        VboiResourceConsumerGroupMember oldMember;
        VboiResourceConsumerGroupMember newMember;

        // remove (revoke) non-listed users from original list
        for (int i = 0; i < count; i++)
        {
            oldMember = (VboiResourceConsumerGroupMember) original.groupMembers.elementAt(i);
            if (findUser(current.groupMembers, oldMember.userId) == null) {
                buffer.append("\tdbms_resource_manager_privs.revoke_switch_consumer_group('");
                // Both the user id and the group name pass through escapeQuotes because they are
                // placed inside single-quoted PL/SQL string literals.
                buffer.append(escapeQuotes(oldMember.userId));
                buffer.append("', '");
                buffer.append(escapeQuotes(getName()));
                buffer.append("');\n");
            }
        }

        count = current.groupMembers.size();
        for (int i = 0; i < count; i++)
        {
            newMember = (VboiResourceConsumerGroupMember) current.groupMembers.elementAt(i);
            // A user found in both lists with the same admin option produces no statement here;
            // the initial-group flag is handled separately by getInitialGroupSQL.
            oldMember = findUser(original.groupMembers, newMember.userId);

            // grant new users
            if (oldMember == null)
            {
                buffer.append("\tdbms_resource_manager_privs.grant_switch_consumer_group('");
                buffer.append(escapeQuotes(newMember.userId));
                buffer.append("', '");
                buffer.append(escapeQuotes(getName()));
                buffer.append("', ");
                buffer.append(newMember.adminOption? "true": "false");
                buffer.append(");\n");
            }

            // if flipping adminOption then revoke/grant.
            if ((oldMember != null) && (newMember.adminOption != oldMember.adminOption))
            {
                // The admin option is changed by revoking the switch privilege and granting it
                // again with the new flag.
                buffer.append("\tdbms_resource_manager_privs.revoke_switch_consumer_group('");
                buffer.append(escapeQuotes(newMember.userId));
                buffer.append("', '");
                buffer.append(escapeQuotes(getName()));
                buffer.append("');\n");

                buffer.append("\tdbms_resource_manager_privs.grant_switch_consumer_group('");
                buffer.append(escapeQuotes(newMember.userId));
                buffer.append("', '");
                buffer.append(escapeQuotes(getName()));
                buffer.append("', ");
                buffer.append(newMember.adminOption? "true": "false");
                buffer.append(");\n");
            }
        }
        return buffer.toString();
    }

    /**
     * Method used internally to build SQL statement used for
     * initial consumer group for listed users.
     * @return String SQL statement for setting initial consumer groups.
     */
    protected String getInitialGroupSQL()
    {
        StringBuffer buffer = new StringBuffer();
        // Only users in the current list are examined. A user newly flagged, or new to the list
        // and flagged, gets this group as initial group; a user whose flag is cleared is pointed
        // at 'DEFAULT_CONSUMER_GROUP'. Example: original B flagged, current B unflagged then C
        // flagged gives set_initial_consumer_group('B', 'DEFAULT_CONSUMER_GROUP') followed by
        // ('C', this group).
        int count = current.groupMembers.size();
        VboiResourceConsumerGroupMember oldMember;
        VboiResourceConsumerGroupMember newMember;

        for (int i = 0; i < count; i++)
        {
            newMember = (VboiResourceConsumerGroupMember) current.groupMembers.elementAt(i);
            oldMember = findUser(original.groupMembers, newMember.userId);

            if ((newMember.isInitialGroupOfUser) && ((oldMember == null) || (!oldMember.isInitialGroupOfUser)))
            {
                buffer.append("\tdbms_resource_manager.set_initial_consumer_group('");
                buffer.append(escapeQuotes(newMember.userId));
                buffer.append("', '");
                buffer.append(escapeQuotes(getName()));
                buffer.append("');\n");
            }
            else if ((!newMember.isInitialGroupOfUser) && (oldMember != null) && (oldMember.isInitialGroupOfUser))
            {
                buffer.append("\tdbms_resource_manager.set_initial_consumer_group('");
                buffer.append(escapeQuotes(newMember.userId));
                buffer.append("', ");
                buffer.append("'DEFAULT_CONSUMER_GROUP'");
                buffer.append(");\n");
            }
        }

        // BEGIN and END are added only when at least one call was written, so an empty result
        // stays the empty string that doSQL tests for.
        if (buffer.length() > 0)
        {
            buffer.insert(0, "BEGIN\n");
            buffer.append("END;");
        }

        return buffer.toString();
    }

    String getSQL(boolean create) {
        StringBuffer buffer = new StringBuffer();
        // The blank substitute affects only the text sent; the update test below compares the
        // stored description values themselves.
        String desc = current.description;

        // an empty comment is passed as a single blank
        if (desc.length() == 0)
            desc = " ";

        // On create the comment is always sent, with the CPU method once one is set; on update
        // both are sent when the description or the CPU method differs from the original.
        if (create) {
            buffer.append("\tdbms_resource_manager.create_consumer_group(consumer_group => '");
            buffer.append(escapeQuotes(getName()));
            buffer.append("', comment => '");
            buffer.append(escapeQuotes(desc));
            // The cpu_mth argument is written only for a non-empty method; for name GRP, an empty
            // comment and no method the line reads create_consumer_group(consumer_group => 'GRP',
            // comment => ' ').
            if (current.cpuMethod.length() > 0) {
                buffer.append("', cpu_mth => '");
                buffer.append(escapeQuotes(current.cpuMethod));
            }
            buffer.append("');\n");
        }
        else if (!current.description.equals(original.description)
                 || !current.cpuMethod.equals(original.cpuMethod))
        {
            // The update always passes both the comment and the CPU method, even when only one of
            // them changed.
            buffer.append("\tdbms_resource_manager.update_consumer_group(consumer_group => '");
            buffer.append(escapeQuotes(getName()));
            buffer.append("', new_comment => '");
            buffer.append(escapeQuotes(desc));
            buffer.append("', new_cpu_mth => '");
            buffer.append(escapeQuotes(current.cpuMethod));
            buffer.append("');\n");
        }

        if (buffer.length() > 0)
        {
            // The create or update call is bracketed by clearing, creating and submitting the
            // pending area; the member statements appended next fall outside that bracket and run
            // after the submit.
            buffer.insert(0, "\tdbms_resource_manager.clear_pending_area();\n\tdbms_resource_manager.create_pending_area();\n");
            buffer.append("\tdbms_resource_manager.submit_pending_area();\n");
        }

        // Member SQL is appended for create and update alike and is always diffed against
        // original.groupMembers.
        buffer.append(getMemberListSQL());

        // Returns an empty string when there is no create, no comment or CPU method change and no
        // member change.
        if (buffer.length() > 0)
        {
            buffer.insert(0, "BEGIN\n");
            buffer.append("END;");
        }

        return buffer.toString();
    }

    /**
	 * Method used internally to build, set or execute SQL statement.
	 * @param sqlAction SQL statement action to use: EXECUTE, SHOW_SQL, or DEFINITION.
     * @exception  VdbSQLException
     * @exception  VdbLostConnectionException
     * @exception  VboInsufficientInitException
     */
    protected void doSQL(short sqlAction)
        throws VdbSQLException, VdbLostConnectionException,
                                VboInsufficientInitException
    {
        checkInit(1);
        // For DEFINITION the original member list is swapped for an empty one, so every current
        // member counts as new and gets a grant and, when flagged, an initial-group call, giving a
        // full definition rather than a diff.
        Vector savedMembers = original.groupMembers;
        if (sqlAction == DEFINITION)
            original.groupMembers = new Vector();
        String sql;
        String initGroupSql;
        try
        {
            // DEFINITION also forces the create form of getSQL, so the definition holds
            // create_consumer_group even for a group that already exists.
            sql = getSQL(isCreating() || sqlAction == DEFINITION);
            initGroupSql = getInitialGroupSQL();
        }
        finally
        {
            // Restoring in finally puts the saved member list back even when building the SQL
            // throws.
            original.groupMembers = savedMembers;
        }

        if (sqlAction == EXECUTE)
        {
            // The two blocks are executed separately, the general and member block first, so
            // grants are issued before the initial-group calls; an empty block is skipped.
            if (!sql.equals(""))
                executeDDL(sql);
            if (!initGroupSql.equals(""))
                executeDDL(initGroupSql);
        }
        else if (sqlAction == SHOW_SQL)
        {
            // Shown text joins both blocks with a newline, and keeps just the non-empty one when
            // the other is empty.
            if (!initGroupSql.equals(""))
            {
                if (!sql.equals(""))
                    sql = sql + "\n";
                sql = sql + initGroupSql;
            }
            setSQLText(sql);
        }
        else if (sqlAction == DEFINITION)
        {
            if (!initGroupSql.equals(""))
            {
                if (!sql.equals(""))
                    sql = sql + "\n";
                sql = sql + initGroupSql;
            }
            setDefinitionText(sql);
        }
    }


    /**
     * Get a message describing the consequences of removing
     * this Resource Consumer Group from the data source.
     * @return String The removal warning message
     */
    public String getRemoveWarning()
    {
        // The warning is message 3512 with the group name as its only argument.
        return vboMsgBundle.getMessage("3512", false,
                                           new Object [] {getName()});
    }

    /**
     * Removes this object from the data source
     * @exception VboDataSourceUpdateException if a data source error occurs
     */
    public void removeFromDataSource()
            throws VboDataSourceUpdateException
    {
        try
        {

            // The single parameter is the group name, matching the one placeholder in the DELETE
            // template, which wraps delete_consumer_group in the pending-area calls.
            VdbParamList paramList = new VdbParamList();
            paramList.addItem(getName());
            executeDDL(VboiResourceConsumerGroupSQLList.sqlList.getSQLItem(
                                        VboiResourceConsumerGroupSQLList.RESOURCE_CONSUMER_GROUP_DELETE),
                                        paramList);
        }
        catch (VdbLostConnectionException e)
        {
            VxxtTRACE.out("VboiResourceConsumerGroupImpl.java: removeFromDataSource(): VdbLostConnectionException " + e.reason );
            VxxtTRACE.stackTrace();
            // Both database failures are traced with a stack trace and rethrown as
            // VboDataSourceUpdateException carrying the Oracle error code and the reason appended
            // to message 3514.
            throw new VboDataSourceUpdateException(e.oracleError,
                    vboMsgBundle.getMessage("3514",
                                            true) + e.reason, new String [] {} );
        }
        catch (VdbSQLException e)
        {
            VxxtTRACE.out("VboiResourceConsumerGroupImpl.java: removeFromDataSource(): VdbSQLException " + e.reason);
            VxxtTRACE.stackTrace();
            throw new VboDataSourceUpdateException(e.oracleError,
                    vboMsgBundle.getMessage("3514",
                                            true) + e.reason, new String [] {} );
        }
    }

    /**
     * Is this resource consumer group currently modified?
     * @return boolean True if the object was modified
     */
    public boolean isModified()
    {
        // if explicitly marked as modified, defer to the base class
        if (explicitModified())
            return super.isModified();

        // if creating then consider modified
        if (isCreating())
            return true;

        // if Modification object has changed, then object has changed!
        if (getModifications().isEmpty())
            return false;
        else
            return true;
    }


    /**
     *  Internal method to initialize object.
     */
    private void initializeGeneral() throws VboInitFailureException
    {
        // Column 4 of the details query, status, is not read; current.status is set to false
        // instead.
        final int COL_GROUP_NAME = 1;
        final int COL_CPU_METHOD = 2;
        final int COL_DESCRIPTION = 3;
        final int COL_MANDATORY = 5;

        VdbStatement stmt = null;

        try
        {
            stmt = createStatement(VboiResourceConsumerGroupSQLList.sqlList.getSQLItem(
                                       VboiResourceConsumerGroupSQLList.RESOURCE_CONSUMER_GROUP_DATA));
            stmt.bindParameter(getName());

            // If several rows come back the last one wins; if none does, current keeps its
            // previous values.
            VdbResultSet rs = executeQuery(stmt);
            int rowCount = 0;

            while (rs.next())
            {
                // there should be only one row
                current.groupName = rs.getString(COL_GROUP_NAME);
                current.cpuMethod = rs.getString(COL_CPU_METHOD);
                current.description = rs.getString(COL_DESCRIPTION);
                current.status = false; // defaulted disabled for all.
                // mandatory is true for "YES" in any letter case and false for every other value.
                current.mandatory = rs.getString(COL_MANDATORY).equalsIgnoreCase("YES");

                // Null text columns become empty strings, so getSQL can call length and equals on
                // them without null tests.
                if (current.groupName == null)
                    current.groupName = "";
                if (current.cpuMethod == null)
                    current.cpuMethod = "";
                if (current.description == null)
                    current.description = "";

                // The object name is replaced by the name as read back from the dictionary.
                setName(current.groupName);
                setInit(VboiResourceConsumerGroup.GENERAL_INIT);
            }
        }
        catch (VdbLostConnectionException e)
        {
            VxxtTRACE.out("VboiResourceConsumerGroupImpl.java: initializeGeneral(): VdbLostConnectionException "+
                       e.reason);
            // Both database failures become VboInitFailureException with the Oracle error code and
            // the reason appended to message 1508.
            throw new VboInitFailureException(e.oracleError,
                          vboMsgBundle.getMessage("1508",
                                                  true)+e.reason,
                          new String [] {});
        }
        catch (VdbSQLException e)
        {
            VxxtTRACE.out("VboiResourceConsumerGroupImpl.java: initializeGeneral(): VdbSQLException "+
                       e.reason);
            throw new VboInitFailureException(e.oracleError,
                          vboMsgBundle.getMessage("1508",
                                                  true)+e.reason,
                          new String [] {});
        }
        finally
        {
            try
            {
                // The statement is closed on every path; a failure while closing is only traced,
                // so it cannot replace the outcome of the query.
                if (stmt != null)
                    stmt.close();
            }
            catch (Exception e)
            {
                VxxtTRACE.stackTrace();
            }
        }
    }

    /**
     *  Internal method to initialize the group member list.
     */
    private void initializeGroupMemberList() throws VboInitFailureException
    {
        final int COL_GRANTEE = 1;
        final int COL_INITIAL_GROUP = 2;
        final int COL_ADMIN_OPTION = 3;

        VdbStatement stmt = null;

        try
        {
            stmt = createStatement(VboiResourceConsumerGroupSQLList.sqlList.getSQLItem(
                                       VboiResourceConsumerGroupSQLList.RESOURCE_CONSUMER_GROUP_MEMBERS));
            stmt.bindParameter(getName());

            VdbResultSet rs = executeQuery(stmt);
            // The list is cleared only after the query succeeds, so a failed query leaves the
            // previous members in place and a reload never duplicates entries.
            current.groupMembers.removeAllElements();

            while (rs.next())
            {
                // group members into a collection
                VboiResourceConsumerGroupMember member = new VboiResourceConsumerGroupMember();
                member.userId = rs.getString(COL_GRANTEE);
                // Unlike mandatory, these flags are true only for the exact uppercase "YES".
                member.isInitialGroupOfUser = rs.getString(COL_INITIAL_GROUP).equals("YES");
                member.adminOption = rs.getString(COL_ADMIN_OPTION).equals("YES");
                current.groupMembers.addElement(member);
            }

            // Set after the loop, so a group with no members still counts as loaded, with an empty
            // list.
            setInit(VboiResourceConsumerGroup.GROUP_MEMBERS_INIT);
        }
        catch (VdbLostConnectionException e)
        {
            VxxtTRACE.out("VboiResourceConsumerGroupImpl.java: initializeGroupMemberList(): VdbLostConnectionException "+
                       e.reason);
            throw new VboInitFailureException(e.oracleError,
                          vboMsgBundle.getMessage("1508",
                                                  true)+e.reason,
                          new String [] {});
        }
        catch (VdbSQLException e)
        {
            VxxtTRACE.out("VboiResourceConsumerGroupImpl.java: initializeGroupMemberList(): VdbSQLException "+
                       e.reason);
            throw new VboInitFailureException(e.oracleError,
                          vboMsgBundle.getMessage("1508",
                                                  true)+e.reason,
                          new String [] {});
        }
        finally
        {
            try
            {
                if (stmt != null)
                    stmt.close();
            }
            catch (Exception e)
            {
                VxxtTRACE.stackTrace();
            }
        }
    }

    public VboiResourceConsumerGroupMember[] getMembers()
                        throws VboInsufficientInitException
    {
        checkInit(VboiResourceConsumerGroup.GROUP_MEMBERS_INIT);

        // The array is new but its elements are the stored member objects, so changing a returned
        // element alters current directly without marking the object modified.
        VboiResourceConsumerGroupMember[] m =
                new VboiResourceConsumerGroupMember[current.groupMembers.size()];
        for (int i = 0; i < m.length; i++)
        {
            m[i] = (VboiResourceConsumerGroupMember) current.groupMembers.elementAt(i);
        }
        return m;
    }

    public void addMember(VboiResourceConsumerGroupMember member)
                    throws VboInsufficientInitException
    {
        checkInit(VboiResourceConsumerGroup.GROUP_MEMBERS_INIT);

        // No duplicate check is made; findUser and findMember only ever see the first entry for a
        // userId.
        current.groupMembers.addElement(member);
        setModified(true);
    }

    /**
     * Returns the index of the first member with an exactly equal userId, or -1 when none matches.
     */
    private int findMember(String user)
    {
        int numElements = current.groupMembers.size();

        for (int i = 0; i < numElements; i++)
        {
            VboiResourceConsumerGroupMember elem =
                (VboiResourceConsumerGroupMember) current.groupMembers.elementAt(i);
            if (elem.userId.equals(user))
                return i;
        }
        return -1;
    }

    public void removeMember(String user)
                    throws VboInsufficientInitException
    {
        checkInit(VboiResourceConsumerGroup.GROUP_MEMBERS_INIT);

        // The user must be in the current list: for an index of -1 removeElementAt throws
        // ArrayIndexOutOfBoundsException.
        int index = findMember(user);
        current.groupMembers.removeElementAt(index);
        setModified(true);
    }

    public void setIsInitialGroup(String user, boolean newVal)
                    throws VboInsufficientInitException
    {
        checkInit(VboiResourceConsumerGroup.GROUP_MEMBERS_INIT);

        // Same precondition as removeMember: an unknown user gives index -1 and elementAt throws
        // ArrayIndexOutOfBoundsException.
        int i = findMember(user);
        ((VboiResourceConsumerGroupMember) current.groupMembers.elementAt(i)).isInitialGroupOfUser = newVal;
        setModified(true);
    }

    public void setAdminOption(String user, boolean newVal)
                    throws VboInsufficientInitException
    {
        checkInit(VboiResourceConsumerGroup.GROUP_MEMBERS_INIT);

        int i = findMember(user);
        ((VboiResourceConsumerGroupMember) current.groupMembers.elementAt(i)).adminOption = newVal;
        setModified(true);
    }

    public void setGroupName(String newVal)
                    throws VboInsufficientInitException
    {
        // A null or empty name is ignored without error and before the init check, so nothing is
        // marked modified.
        if ((newVal == null) || newVal.equals(""))
            return;
        checkInit(VboiResourceConsumerGroup.GENERAL_INIT);

        current.groupName = newVal;
        // The base name is kept in step because validate, getSQL and the queries all use getName
        // rather than current.groupName.
        setName(newVal);
        setModified(true);
    }


    public String getGroupName()
                    throws VboInsufficientInitException
    {
        checkInit(VboiResourceConsumerGroup.GENERAL_INIT);

        return current.groupName;
    }


    public void setCPUMethod(String newVal)
                    throws VboInsufficientInitException
    {
        // Null or empty is ignored as in setGroupName, so this setter cannot clear a CPU method
        // once one is set.
        if ((newVal == null) || newVal.equals(""))
            return;
        checkInit(VboiResourceConsumerGroup.GENERAL_INIT);

        current.cpuMethod = newVal;
        setModified(true);
    }

    public String getCPUMethod()
                    throws VboInsufficientInitException
    {
        checkInit(VboiResourceConsumerGroup.GENERAL_INIT);

        return current.cpuMethod;
    }

    public void setDescription(String newVal)
                    throws VboInsufficientInitException
    {
        // Unlike the name and CPU method, any description is accepted; an empty one is sent as a
        // single blank by getSQL.
        checkInit(VboiResourceConsumerGroup.GENERAL_INIT);

        current.description = newVal;
        setModified(true);
    }

    public String getDescription()
                    throws VboInsufficientInitException
    {
        checkInit(VboiResourceConsumerGroup.GENERAL_INIT);

        return current.description;
    }

    public void setStatus(boolean newVal)
                    throws VboInsufficientInitException
    {
        checkInit(VboiResourceConsumerGroup.GENERAL_INIT);

        current.status = newVal;
        setModified(true);
    }

    public boolean getStatus()
                    throws VboInsufficientInitException
    {
        checkInit(VboiResourceConsumerGroup.GENERAL_INIT);

        return current.status;
    }

    public void setMandatory(boolean newVal)
                    throws VboInsufficientInitException
    {
        checkInit(VboiResourceConsumerGroup.GENERAL_INIT);

        current.mandatory = newVal;
        setModified(true);
    }

    public boolean getMandatory()
                    throws VboInsufficientInitException
    {
        checkInit(VboiResourceConsumerGroup.GENERAL_INIT);

        return current.mandatory;
    }

   /**
     * Set the State of the resource consumer policy in memory
     * @param value boolean
     * @exception VboInsufficientInitException
     */
    public void setState(boolean value) throws VboInsufficientInitException {
        checkInit(1);
        current.state = value;
        setModified(true);
    }

    /**
     * Get the status of resource consumer policy from memory
     * @exception VboInsufficientInitException
     * @return boolean
     */
    public boolean getState() throws VboInsufficientInitException {
        checkInit(1);
        return current.state;
    }

    /**
	 * Internal version of compare() method
	 * @param oldAttrBase VboAttributesObject to compare using
	 * @param newAttrBase VboAttributesObject to compare with
	 * @param diffs VbzuDiffCollection object to populate
	 */
    protected void internalCompare(VboAttributesObject oldAttrBase,
                                   VboAttributesObject newAttrBase,
                                   VbzuDiffCollection diffs)
    {
        super.internalCompare(oldAttrBase, newAttrBase, diffs);

        VboiResourceConsumerGroupAttributes oldAttr =
                (VboiResourceConsumerGroupAttributes)oldAttrBase;
        VboiResourceConsumerGroupAttributes newAttr =
                (VboiResourceConsumerGroupAttributes)newAttrBase;

        int leftSide = oldAttr == null ? 1 : 0;
        if (isInitialized(VboiResourceConsumerGroup.GENERAL_INIT))
        {
        }
    }

   /**
	 * Apply Diff to associated JVM or data source objects.
	 * @param diff The diff entry
     * @return boolean True if the base class returned true, otherwise false
	 * @exception VboDiffNotAppliedException
	 */
	public boolean applyDiff(VbzuDiffEntry diff)
            throws VboDiffNotAppliedException, VboInsufficientInitException
	{
            // Returns true only when the base class applied the diff; any other diff is reported
            // as not applied with false.
            if (super.applyDiff(diff))
                return true;
            diff.getNewValue();
            return false;
	}
}
