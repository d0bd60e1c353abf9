/*
 * Keeps two attribute snapshots of one database user, original and current, and turns the
 * differences between them into SQL. initFromDataSource fills current from named queries for each
 * requested init part; the setters and applyDiff change only current; saveSelectiveState copies
 * current back into original for the parts it is told about. doSQL and doSQLText build CREATE or
 * ALTER USER text from the clause builders. Those builders emit every setting when creating or
 * producing a definition and only changed settings otherwise, and the result is followed by
 * grants, default roles, consumer group, proxy CONNECT THROUGH and XDB privilege statements.
 * simpleDiff and internalCompare record differences as diff entries, which applyDiff can write
 * back into current. getRemoveWarning must run before removeFromDataSource, because it sets the
 * ownership flag that selects a cascading drop.
 */
package oracle.sysman.vbo.vboy;

import java.sql.Date;
import java.util.Enumeration;
import java.util.Locale;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboDiffNotAppliedException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboObjectImpl;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.vboy.VboyGranteePackage.VboyRoleItem;
import oracle.sysman.vbo.vboy.VboyUserPackage.VboyProxyUsersItem;
import oracle.sysman.vbo.vboy.VboyUserPackage.VboyUserQuota;
import oracle.sysman.vbz.vbzu.VbzuAssertionException;
import oracle.sysman.vbz.vbzu.VbzuBoolDiffValue;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuDiffSubobject;
import oracle.sysman.vbz.vbzu.VbzuDiffValue;
import oracle.sysman.vbz.vbzu.VbzuIntKMOrUnlmDiffValue;
import oracle.sysman.vbz.vbzu.VbzuIntegerDiffValue;
import oracle.sysman.vbz.vbzu.VbzuSchemaMap;
import oracle.sysman.vbz.vbzu.VbzuSetDiffValue;
import oracle.sysman.vbz.vbzu.VbzuStringDiffValue;
import oracle.sysman.vbz.vbzu.VbzuUniquenessException;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vxx.VxxSortedList;
import oracle.sysman.vxx.vxxt.VxxtTRACE;
import oracle.sysman.vbo.vboy.VboyUserPackage.AuthenticationType;

/**
 *  Loads, stores and alters the attributes of a database user.
 *  For more detail on the operations of this class, see the VboyUser class.
 */
public class VboyUserImpl extends VboyGranteeImpl
        implements VboyUserOperations
{

    //==========================================================================================
    // Data Members
    //==========================================================================================

    /**
     *  The attributes of the User as of faulting in from the database or last
     *  save.
     */
    private VboyUserAttributes original;
    /**
     *  The attributes of the User as modified by the user or by the normal
     *  faulting operation.
     */
    private VboyUserAttributes current;
    /**
     *  Did the user add a new password or is the password the same as it was.
     */
    private boolean _bPasswordConfirmed = true;
    /**
     *  Does this user own any objects
     */
    private boolean _bOwnsObjects = false;

    Date expireDate;

    /**
     *  Result lists of the proxy user diffs.
     */
    private VboyProxyUsersItemList addedProxyUsersList =
        new VboyProxyUsersItemList();
    /**
     * These four lists are fields rather than locals. VxxSortedList.diff fills them in both
     * getProxyUsersSQLText and getUsersProxiedForSQLText, and they are handed back to each later
     * diff call without being cleared in this class, so the two methods share them.
     */
    private VboyProxyUsersItemList deletedProxyUsersList =
        new VboyProxyUsersItemList();
    private VboyProxyUsersItemList oldProxyUsersList =
        new VboyProxyUsersItemList();
    private VboyProxyUsersItemList newProxyUsersList =
        new VboyProxyUsersItemList();

    //==========================================================================================
    // Constructor Methods
    //==========================================================================================

    public VboyUserImpl()
    {
        super();

        // The two snapshots start as separate objects. Edits through the setters therefore reach
        // only current, and original keeps its values until saveSelectiveState copies fields
        // across.
        original = new VboyUserAttributes();
        current = new VboyUserAttributes();
    }

    //==========================================================================================
    // Public Methods
    //==========================================================================================

    @Override
    public VboObject getTieObject()
    {
        // Each call wraps this implementation in a new _tie_VboyUser. getImplObject reverses the
        // wrapping by taking the wrapper's delegate.
        return new _tie_VboyUser(this);
    }

    @Override
    protected VboObjectImpl getImplObject(VboObject obj)
    {
        // The cast fails with ClassCastException for any VboObject that is not a _tie_VboyUser, so
        // only wrappers made by getTieObject can be unwrapped here.
        return (VboObjectImpl) ((_tie_VboyUser) obj)._delegate();
    }

    @Override
    protected VboAttributesObject getCurrent()
    {
        return this.current;
    }

    @Override
    protected VboAttributesObject getOriginal()
    {
        return this.original;
    }

    @Override
    protected void setCurrent(VboAttributesObject attrsAsCurrent)
    {
        // Both setters cast to VboyUserAttributes. An attributes object of another type therefore
        // fails at once with ClassCastException, instead of later when a field is read.
        current = (VboyUserAttributes) attrsAsCurrent;
    }

    @Override
    protected void setOriginal(VboAttributesObject attrsAsOriginal)
    {
        original = (VboyUserAttributes) attrsAsOriginal;
    }

    //------------------------------------------------------------------------------
    // A user created like another one starts with a blank password.
    //------------------------------------------------------------------------------
    @Override
    protected void createLikeInit() throws VboInitFailureException
    {
        // With an empty password, validate rejects a password user with message 5512 while
        // isCreating() is true, so a new password has to be set before such a copy can be saved.
        current.password = "";
    }

    //==========================================================================================
    // Protected Methods
    //==========================================================================================

    //__________________________________________________________________________________________
    /**
     *  Does session related initialization work. The new user is granted
     *  the CONNECT role. If a session has been supplied, we populate our list
     *  of possible quota settings based on the known Tablespaces.
     *  @param locale The Locale and relative language information to
     *                be associated with this object.
     *  @param autoCommitSession A connected AutoCommitSession suitable
     *                           for use by this VboObject.
     *  @exception VboInitFailureException If any initialization fails.
     */
    public void initCreating(
            Locale locale, VdbAutoCommitSession autoCommitSession)
            throws VboInitFailureException
    {
        // The superclass runs first so that the session and locale are in place before the role
        // grant and the tablespace query below use them.
        super.initCreating(locale, autoCommitSession);

        // Grant the CONNECT role to the new user.
        try
        {
            // If the grantee parts are not initialized, the failure is only traced. The user is
            // then created without the CONNECT role instead of failing.
            grantRoleItem(new VboyRoleItem("CONNECT", true, false));
        } catch (VboInsufficientInitException ee)
        {
            VxxtTRACE.out("VboyUserImpl.java: initCreating(): " +
                    "VboInsufficientInitException: " + ee.necessaryInit);
            VxxtTRACE.stackTrace();
        }

        // With no session the tablespace query cannot run, so the quota list stays empty until
        // initializeQuotas is called later.
        if (autoCommitSession != null)
            initializeQuotas();
    }

    //__________________________________________________________________________________________
    @Override
    protected void initFromDataSource(int initCode)
            throws VboInitFailureException
    {
        // Each part is tested as a bit of initCode and loaded in the order general, quotas, proxy.
        // A part is marked initialized only after its loader returns, so a loader that throws
        // leaves that part and all later parts unmarked.
        if ((initCode & VboyUser.GENERAL_INIT) > 0)
        {
            initializeGeneral();
            setInit(VboyUser.GENERAL_INIT);
        }
        if ((initCode & VboyUser.QUOTAS_INIT) > 0)
        {
            initializeQuotas();
            setInit(VboyUser.QUOTAS_INIT);
        }
        if ((initCode & VboyUser.PROXY_INIT) > 0)
        {
            initializeProxy();
            setInit(VboyUser.PROXY_INIT);
        }

        // PROXY_INIT appears both here and in the block above, so a request for proxy data also
        // runs the grantee loader in the superclass. A request for only GENERAL_INIT or
        // QUOTAS_INIT skips the superclass.
        if (((initCode & VboyUser.ROLES_INIT) > 0
                || (initCode & VboyUser.SYS_PRIVS_INIT) > 0
                || (initCode & VboyUser.OBJ_PRIVS_INIT) > 0
                || (initCode & VboyUser.CONSUMER_GROUP_PRIVS_INIT) > 0
                || (initCode & VboyUser.PROXY_INIT) > 0
                || (initCode & VboyUser.XDB_RES_PRIVS_INIT) > 0))
        {
            // Only fault in the grantee parts if requested.
            super.initFromDataSource(initCode);
        }
    }

    //__________________________________________________________________________________________
    /**
     *  Checks to ensure that if authentication is password based, a
     *  password has been entered and confirmed, and that the quota
     *  settings are valid.
     */
    protected void validate() throws VboValidateException
    {
        super.validate();
        // For a password user, an empty password while creating fails with 5512 before
        // confirmation is checked, and any other unconfirmed password fails with 5520. OS and
        // GLOBAL users pass this step. Any other authentication value fails with 5514.
        if (current.authenticationType == AuthenticationType.PASSWORD.value())
        {
            if (isCreating() && current.password.equals(""))
            {
                String s = vboMsgBundle.getMessage("5512", true);
                throw new VboValidateException(0, s, new String[0]);
            }
            // if it is not the case that the password
            // has been confirmed, throw exception.
            else if (!_bPasswordConfirmed)
            {
                String s = vboMsgBundle.getMessage("5520", true);
                throw new VboValidateException(0, s, new String[0]);
            }
        } else if (current.authenticationType != AuthenticationType.OS.value() &&
                current.authenticationType != AuthenticationType.GLOBAL.value())
        {
            String s = vboMsgBundle.getMessage("5514", true);
            throw new VboValidateException(0, s, new String[0]);
        }

        try
        {
            int size = current.quotaList.size();
            // Validation stops at the first bad quota. A missing tablespace name fails with 5515
            // and a size below -1 fails with 5516. For every size except -1, the unit must be 1, 2
            // or 4: size 100 with unit 3 fails with 5517, size -1 with unit 3 passes, and size 0
            // with unit 2 passes.
            for (int i = 0; i < size; i++)
            {
                VboyUserQuota quota =
                        (VboyUserQuota) current.quotaList.elementAt(i);
                if (quota.tablespace == null || quota.tablespace.equals(""))
                {
                    String s = vboMsgBundle.getMessage("5515", true);
                    throw new VboValidateException(0, s, new String[0]);
                } else if (quota.size < -1)
                {
                    String s = vboMsgBundle.getMessage("5516", true);
                    throw new VboValidateException(0, s, new String[0]);
                } else if (quota.size != -1 &&
                        (quota.sizeUnit != 1 &&
                                quota.sizeUnit != 2 &&
                                quota.sizeUnit != 4))
                {
                    String s = vboMsgBundle.getMessage("5517", true);
                    throw new VboValidateException(0, s, new String[0]);
                }
            }
        } catch (ClassCastException ee)
        {
            VxxtTRACE.out("VboyUserImpl.java: validate():" +
                    " ClassCastException: " + ee.getMessage());
            VxxtTRACE.stackTrace();
            String s = vboMsgBundle.getMessage("5518", true);
            throw new VboValidateException(0, s, new String[0]);
        }
    }

    //__________________________________________________________________________________________
    protected void cmSpecificValidation() throws VboValidateException
    {
        super.cmSpecificValidation();
        // The flag defaults to true, so if the version query fails the check below treats the
        // server as 8.1.6 or later and lets an empty global identifier through.
        boolean bIs816OrHigher = true;
        // Can we base our validation checks on it?
        try
        {
            bIs816OrHigher = (compareDBVersionTo("8.1.6") >= 0);
        } catch (VdbLostConnectionException ee)
        {
            VxxtTRACE.out(
                    "VboyUserImpl.java: validate(): " +
                            "VdbLostConnectionException: " + ee.reason);
            VxxtTRACE.stackTrace();
        } catch (VdbSQLException ee)
        {
            VxxtTRACE.out(
                    "VboyUserImpl.java: validate(): " +
                            "VdbSQLException: " + ee.reason);
            VxxtTRACE.stackTrace();
        }

        // Only GLOBAL users are checked here. A null or empty global identifier fails with 5513
        // only on servers older than 8.1.6.
        if (current.authenticationType == AuthenticationType.GLOBAL.value())
        {
            if ((current.nlsGlobalIdentifier == null || current.nlsGlobalIdentifier.equals("")) &&
                    !bIs816OrHigher)
            {
                String s = vboMsgBundle.getMessage("5513", true);
                throw new VboValidateException(0, s, new String[0]);
            }
        }

    }

    //__________________________________________________________________________________________
    protected void saveSelectiveState(int initCode)
    {
        // For each part flagged in initCode, original is made to match current, so later diffs and
        // ALTER clauses compare against these values. Parts that are not flagged keep their old
        // original values.
        super.saveSelectiveState(initCode);
        if ((initCode & VboyUser.GENERAL_INIT) > 0)
        {
            original.profile = current.profile;
            original.authenticationType = current.authenticationType;
            original.password = current.password;
            original.bExpired = current.bExpired;
            original.nlsGlobalIdentifier = current.nlsGlobalIdentifier;
            original.defaultTS = current.defaultTS;
            original.tempTS = current.tempTS;
            original.bLocked = current.bLocked;
        }
        if ((initCode & VboyUser.QUOTAS_INIT) > 0)
        {
            // Original's list is emptied first, so tablespaces dropped from current are dropped
            // here too. Each quota is then rebuilt as a new VboyUserQuota from its tablespace,
            // size and unit, so original holds different objects from current's list.
            int size = current.quotaList.size();
            original.quotaList.removeAllElements();
            for (int i = 0; i < size; i++)
            {
                VboyUserQuota qt =
                        (VboyUserQuota) current.quotaList.elementAt(i);
                original.quotaList.insertElement(
                        new VboyUserQuota(
                                qt.tablespace, qt.size, qt.sizeUnit));
            }
        }
        if ((initCode & VboyUser.PROXY_INIT) > 0)
        {
            // The proxy lists are copied in the same step, so the next proxy SQL diff starts from
            // the state just recorded.
            saveProxyUsersList();
        }
    }

    public void revert()
    {
        super.revert();
        // After the superclass restores the attributes, the password counts as confirmed again, so
        // validate no longer reports 5520 for the reverted state.
        _bPasswordConfirmed = true;
    }

    //__________________________________________________________________________________________
    /**
     *  Executes or shows the CREATE or ALTER USER SQL, together with the grants,
     *  default roles, initial consumer group and proxy users.
     *  @param iMode The possible doSQL mode.
     *  @exception VboInsufficientInitException If none of the user's
     *             initializations has been performed.
     *  @exception VdbSQLException If any database-created error on this call.
     *  @exception VdbLostConnectionException If the Session backing up
     *             this Object is lost.
     */
    protected void doSQL(short iMode) throws VdbSQLException, VboInsufficientInitException, VdbLostConnectionException
    {
        // At least one of the seven init parts must be loaded. When none is, the exception names
        // GENERAL_INIT whichever parts were expected.
        if (!isInitialized(VboyUser.GENERAL_INIT) && !isInitialized(VboyUser.ROLES_INIT) && !isInitialized(VboyUser.SYS_PRIVS_INIT) &&
                !isInitialized(VboyUser.OBJ_PRIVS_INIT) && !isInitialized(VboyUser.QUOTAS_INIT) && !isInitialized(VboyUser.PROXY_INIT) && !isInitialized(VboyUser.XDB_RES_PRIVS_INIT))
            throw new VboInsufficientInitException(VboyUser.GENERAL_INIT);

        // Do CREATE or ALTER
        boolean bSaveSQL = isCreating() || (iMode == DEFINITION);
        // Two substitution lists are built. One carries the real password and the other carries a
        // masked one, and both go to executeDDL. When bSaveSQL is true, as it is when creating or
        // producing a definition, every clause writes its full value.
        VdbParamList subList = new VdbParamList();
        VdbParamList subListNoPass = new VdbParamList();
        subList = populateSubs(subList, bSaveSQL, false);
        subListNoPass = populateSubs(subListNoPass, bSaveSQL, true);

        if (iMode == EXECUTE)
        {
            if (isCreating())
            {
                // The create path runs CREATE USER and then the grantee grants, the default roles,
                // the initial consumer group and the proxy statements, in that order.
                executeDDL(VboyUserSQLList.sqlList.getSQLItem("CreateUser"),
                        subList, subListNoPass);
                // If any follow-up step fails after CREATE USER succeeded, the user is dropped
                // again and the original exception is rethrown, so no half-configured user stays
                // behind. If the drop itself throws, that exception leaves this method instead.
                try
                {
                    commitGranteeUpdate();
                    commitDefaultRoles(true);
                    commitInitialConsumerGroup();
                    executeProxyUsersSQL();
                } catch (VdbSQLException ee)
                {
                    VxxtTRACE.out(
                            "VboyUserImpl.java: doSQL(): " +
                                    "VdbSQLException: " + ee.reason);
                    VxxtTRACE.stackTrace();
                    VdbParamList dropList = new VdbParamList();
                    dropList.addItem(getName());
                    executeDDL(VboyUserSQLList.sqlList.getSQLItem("DropUser"),
                            dropList);
                    // Note; this second error may "mask" the real error
                    VxxtTRACE.out("VboyUserImpl.java: doSQL(): about to rethrow VdbSQLException");
                    throw ee;
                }
            } else
            {
                // For an existing user, ALTER USER runs only when general attributes or quotas
                // differ from original. Grants, default roles and the consumer group are committed
                // every time. Proxy statements run only when PROXY_INIT has been loaded.
                if (isGeneralModified() || isQuotaModified())
                {
                    executeDDL(VboyUserSQLList.sqlList.getSQLItem("AlterUser"),
                            subList, subListNoPass);
                }
                commitGranteeUpdate();
                commitDefaultRoles(false);
                commitInitialConsumerGroup();
                if (isInitialized(VboyUser.PROXY_INIT))
                    executeProxyUsersSQL();
            }
        } else // take care of the other options 
        {
            // Any mode other than EXECUTE only builds text for every scope, using the unmasked
            // substitution list.
            doSQLText(iMode, ALL_SQL, subList);
        }
    }

    //__________________________________________________________________________________________
    /**
     *  Populates the subs VdbParamList with the suitable elements
     *  from this User for usage by any suitable parametized SQL.
     *  Simply moves the _xClause methods all into one place,
     *  cleaning up doSQL()
     */
    private VdbParamList populateSubs(VdbParamList list,
                                      boolean bSaveSQL,
                                      boolean bPassHidden)
    {
        // Items are added in a fixed order: name, profile, authentication, tablespaces, quotas and
        // status. A clause with nothing to emit adds an empty string, so the list always holds six
        // items.
        list.addItem(getName());
        list.addItem(_profileClause(bSaveSQL));
        list.addItem(_authenticationClause(bSaveSQL, bPassHidden));
        list.addItem(_tablespaceClause(bSaveSQL));
        list.addItem(_quotaClause(bSaveSQL));
        list.addItem(_statusClause(bSaveSQL));

        return list;
    }

    //__________________________________________________________________________________________
    /**
     *  Returns a SQL representation of the VboObject's current state
     *  that would be used to persist this field into the database.
     *  @param iMode SHOW_SQL or DEFINITION.
     *  @param iScope one of the scopes this object can generate DDL for.
     */
    public String doSQLText(short iMode, short iScope)
            throws VboInsufficientInitException
    {
        // This path checks only GENERAL_INIT. doSQL, by contrast, accepts any single loaded part.
        checkInit(VboyUser.GENERAL_INIT);

        // Do CREATE or ALTER
        boolean bSaveSQL = isCreating() || (iMode == DEFINITION);
        VdbParamList subList = new VdbParamList();
        // Only the list with the unmasked password is built here, so the returned text carries the
        // password exactly as _passwordClause writes it.
        subList = populateSubs(subList, bSaveSQL, false);

        return doSQLText(iMode, iScope, subList);
    }

    //==========================================================================================
    // Private Methods
    //==========================================================================================
    /**
     * @param iMode
     * @param iScope
     * @param subList
     * @return String
     * @exception VboInsufficientInitException
     */
    private String doSQLText(short iMode,
                             short iScope,
                             VdbParamList subList)
            throws VboInsufficientInitException
    {
        // Text is appended in a fixed order: the user DDL, the grants with default roles, the
        // initial consumer group, the proxy statements and the XDB resource privileges. For any
        // mode other than SHOW_SQL or DEFINITION the method returns an empty string and stores
        // nothing.
        String s = "";

        String privSQL = "";

        if (iMode == SHOW_SQL || iMode == DEFINITION)
        {
            if (iScope == ALL_SQL || iScope == GRANTEE_ONLY)
            {
                boolean bSaveSQL = isCreating() || (iMode == DEFINITION);
                // When neither creating nor producing a definition, an unchanged user adds no
                // ALTER text. s then stays empty and only the grants and proxy statements can
                // appear.
                if (!bSaveSQL)
                {
                    if (isGeneralModified() || isQuotaModified())
                    {
                        s = doShowSQLText(
                                VboyUserSQLList.sqlList.getSQLItem("AlterUser"),
                                subList);
                    }
                } else
                {
                    s = doShowSQLText(
                            VboyUserSQLList.sqlList.getSQLItem("CreateUser"),
                            subList);
                }
            }

            // grants and default roles
            if (iScope == ALL_SQL || iScope == PRIVS_ONLY ||
                    iScope == DEFAULT_ROLES_ONLY)
            {
                String sGrantSQL = granteeSQLText(iScope);
                // The default role text is appended directly after the grant text. Any separator
                // between the two is left to the text the grantee methods return.
                String sRolesSQL =
                        sGrantSQL + defaultRoleSQLText(iScope, isCreating());

                // Get the Initial Consumer Group privileges
                String sConsumerGroupSQL = initialConsumerGroupSQLText();
                if (!sConsumerGroupSQL.equals(""))
                {
                    // A separator is added only between two non-empty pieces when the first does
                    // not already end in ";\n". For example, "GRANT X TO U" followed by consumer
                    // group SQL becomes "GRANT X TO U;\n" plus that SQL. An empty grant text gets
                    // no separator.
                    if (!sRolesSQL.equals("") && !sRolesSQL.endsWith(";\n"))
                        sRolesSQL = sRolesSQL + ";\n";
                    sRolesSQL = sRolesSQL + sConsumerGroupSQL;
                }

                // if we have to, terminate the previous statement before appending.
                if (!sRolesSQL.equals(""))
                {
                    if (!s.equals("") && !s.endsWith(";\n"))
                        s = s + ";\n";
                    s = s + sRolesSQL;
                }
            }

            // Proxy statements are appended with no separator, since each one generated by this
            // class already ends in a newline. They are added only for the full scope and only
            // when proxy data was loaded.
            if (iScope == ALL_SQL && isInitialized(VboyUser.PROXY_INIT))
            {
                String[] sSubSql = getProxyUsersSQLText();
                if (sSubSql != null)
                {
                    for (int i = 0; i < sSubSql.length; i++)
                    {
                        s = s + sSubSql[i];
                    }
                }
                sSubSql = getUsersProxiedForSQLText();
                if (sSubSql != null)
                {
                    for (int i = 0; i < sSubSql.length; i++)
                    {
                        s = s + sSubSql[i];
                    }
                }
            }

            // XDB resource privilege statements follow the proxy statements under the same
            // full-scope rule, gated on XDB_RES_PRIVS_INIT instead.
            if (iScope == ALL_SQL && isInitialized(VboyUser.XDB_RES_PRIVS_INIT))
            {
                String[] sSubSql = getPrincipalXDBResPrivForSQLText();
                if (sSubSql != null)
                {
                    for (int i = 0; i < sSubSql.length; i++)
                    {
                        s = s + sSubSql[i];
                    }
                }
            }

            // SHOW_SQL stores the result as the object's SQL text and DEFINITION stores it as the
            // definition text. Both also return it.
            if (iMode == SHOW_SQL)
                this.setSQLText(s);
            else
                this.setDefinitionText(s);
        }

        return s;
    }

    //__________________________________________________________________________________________
    /**
     *  Gets a User specific warning message which indicates that the
     *  user may or may not own objects.
     */
    public String getRemoveWarning()
    {
        // The warning is built from message texts that take the user name as their only argument.
        String warning = "";
        Object[] msgArgs = new Object[1];
        msgArgs[0] = getName();

        try
        {
            //______ See if user owns any objects

            VdbParamList subList = new VdbParamList();
            subList.addItem(getName());
            VdbStatement stmt = createStatement(
                    VboyUserSQLList.sqlList.getSQLItem("UserObjectCount"),
                    subList);
            VdbResultSet rs = executeQuery(stmt);
            // The object count sets _bOwnsObjects, which removeFromDataSource reads later to
            // choose a cascading drop. If the query fails or returns no row, the flag keeps its
            // earlier value, which is false on a new object.
            if (rs.next())
                _bOwnsObjects = (rs.getInt(1) != 0); // true | false
            stmt.close();

        } catch (VdbLostConnectionException ee)
        {
            VxxtTRACE.out(
                    "VboyUserImpl.java: getRemoveWarning(): " +
                            "VdbLostConnectionException: " + ee.reason);
            VxxtTRACE.stackTrace();
        } catch (VdbSQLException ee)
        {
            VxxtTRACE.out(
                    "VboyUserImpl.java: getRemoveWarning(): " +
                            "VdbSQLException: " + ee.reason);
            VxxtTRACE.stackTrace();
        }

        // A user that owns objects gets messages 5504 and 5522 joined in that order. Any other
        // user gets 5505 alone.
        if (_bOwnsObjects)
        {
            warning = warning +
                    vboMsgBundle.getMessage("5504", false, msgArgs);
            warning = warning +
                    vboMsgBundle.getMessage("5522", false, msgArgs);
        } else
            warning = warning +
                    vboMsgBundle.getMessage("5505", false, msgArgs);
        return warning;
    }

    //__________________________________________________________________________________________
    /**
     *  Removes this User from the database. If getRemoveWarning() found that
     *  the user owns objects, CASCADE is used in the drop statement. This
     *  action acts immediately on the database.
     */
    public void removeFromDataSource() throws VboDataSourceUpdateException
    {
        try
        {
            VdbParamList subList = new VdbParamList();
            subList.addItem(getName());

            // The flag comes from the last getRemoveWarning call. Without that call it stays false
            // and the plain DropUser statement runs, even for a user that owns objects.
            if (_bOwnsObjects)
                executeDDL(VboyUserSQLList.sqlList.getSQLItem("DropUserCascade"), subList);
            else
                executeDDL(VboyUserSQLList.sqlList.getSQLItem("DropUser"), subList);

        } catch (VdbLostConnectionException ee)
        {
            VxxtTRACE.out(
                    "VboyUserImpl.java: removeFromDataSource(): " +
                            "VdbLostConnectionException: " + ee.reason);
            VxxtTRACE.stackTrace();

            // Both failures become a VboDataSourceUpdateException carrying the Oracle error code
            // and message 5530 followed by the reason. Only the SQL failure also passes along the
            // failing statement.
            throw new VboDataSourceUpdateException(ee.oracleError,
                    vboMsgBundle.getMessage("5530", true) + ee.reason,
                    new String[0]);
        } catch (VdbSQLException ee)
        {
            VxxtTRACE.out(
                    "VboyUserImpl.java: removeFromDataSource(): " +
                            "VdbSQLException: " + ee.reason);
            VxxtTRACE.stackTrace();

            throw new VboDataSourceUpdateException(ee.oracleError,
                    vboMsgBundle.getMessage("5530", true) + ee.reason,
                    new String[]{ ee.sqlStmt });
        }

    }

    //==========================================================================================
    // Private Methods
    //==========================================================================================

    //_____ Clausing Private Methods
    /**
     *  The profile used by the user changed.
     * @param bCreate flag for generate create SQL
     * @return generated SQL sub
     */
    private String _profileClause(boolean bCreate)
    {
        String sClause = "";

        // On create or definition the clause is always written. Otherwise it is written only when
        // the profile name differs from original. Quotes inside the name are removed before it is
        // wrapped, so a profile named DEFAULT gives ' PROFILE "DEFAULT"'.
        if (bCreate || !original.profile.equals(current.profile))
        {
            sClause +=
                    (" PROFILE \"" + _stripQuotes(current.profile) + "\"");
        }

        return sClause;
    }

    //__________________________________________________________________________________________
    /**
     *  Based on the current state, ends up calling either
     *  _passwordClause()
     *  _externalClause()
     *  _globalClause()
     */
    private String _authenticationClause(boolean bCreate, boolean bPassHidden)
    {
        String sClause = "";

        // An authentication value outside the three known types yields an empty clause. validate
        // rejects such values with 5514 before a save.
        if (current.authenticationType ==
                AuthenticationType.PASSWORD.value())
            sClause = sClause + _passwordClause(bCreate, bPassHidden);

        else if (current.authenticationType ==
                AuthenticationType.OS.value())
            sClause = sClause + _externalClause(bCreate);

        else if (current.authenticationType ==
                AuthenticationType.GLOBAL.value())
            sClause = sClause + _globalClause(bCreate);

        return sClause;
    }

    //__________________________________________________________________________________________
    /**
     *  The authentication type or password used by the user was
     *  modified. For expire, check version first
     */
    private String _passwordClause(boolean bCreate, boolean bPassHidden)
    {
        String sClause = "";
        // The flag defaults to true, so a failed version query still lets PASSWORD EXPIRE be
        // written.
        boolean bIs80OrHigher = true;

        // Can we base our validation checks on it?
        try
        {
            bIs80OrHigher = (compareDBVersionTo("8.0") >= 0);
        } catch (VdbLostConnectionException ee)
        {
            VxxtTRACE.out(
                    "VboyUserImpl.java: _passwordClause(): " +
                            "VdbLostConnectionException: " + ee.reason);
            VxxtTRACE.stackTrace();
        } catch (VdbSQLException ee)
        {
            VxxtTRACE.out(
                    "VboyUserImpl.java: _passwordClause(): " +
                            "VdbSQLException: " + ee.reason);
            VxxtTRACE.stackTrace();
        }

        String pass = current.password;
        // With masking, a fixed quoted mask replaces the password entirely. Otherwise one leading
        // and one trailing quote are removed, every remaining quote is stripped and the result is
        // quoted again: "ab"c" becomes ab"c, then abc, then "abc".
        if (bPassHidden)
            pass = "\"******\"";
        else
        {
            if (pass.startsWith("\""))
                pass = pass.substring(1);
            if (pass.endsWith("\""))
                pass = pass.substring(0, pass.length() - 1);
            pass = "\"" + _stripQuotes(pass) + "\"";
        }

        // we use identified by if user is created or if auth type has changed
        if (bCreate ||
                current.authenticationType != original.authenticationType ||
                (current.authenticationType ==
                        AuthenticationType.PASSWORD.value() &&
                        !current.password.equals(original.password)))
        {
            sClause = sClause +
                    " IDENTIFIED BY " + pass;
        }

        // as of 8.0, we can expire the password
        if (bIs80OrHigher && (bCreate || current.bExpired != original.bExpired))
        {
            if (current.bExpired)
                sClause = sClause +
                        " PASSWORD EXPIRE";
        }

        return sClause;
    }

    //__________________________________________________________________________________________
    /**
     *  The authentication type or password used by the user was
     *  modified.
     */
    private String _externalClause(boolean bCreate)
    {
        String sClause = "";

        // if we have previously used password clause to modify to external - we have to 
        // reclause even if bCreate == false!
        if (bCreate || current.authenticationType != original.authenticationType)
            sClause = sClause + " IDENTIFIED EXTERNALLY";

        return sClause;
    }

    //__________________________________________________________________________________________
    /**
     *  The authentication type or global identifier used by the user was
     *  modified.
     */
    private String _globalClause(boolean bCreate)
    {
        String sClause = "";

        // we use identified by if user is created or if auth type has changed
        if (bCreate ||
                current.authenticationType != original.authenticationType ||
                !current.nlsGlobalIdentifier.equals(original.nlsGlobalIdentifier))
        {
            sClause = sClause +
                    " IDENTIFIED GLOBALLY AS '" +
                    current.nlsGlobalIdentifier.replace("'", "''") + "'";
        }

        return sClause;
    }

    //__________________________________________________________________________________________
    /** If creating, we use the non-empty settings, otherwise the settings
     *  that were modified.
     */
    private String _tablespaceClause(boolean bCreate)
    {
        String sClause = "";

        // The flag suppresses tablespaces only in create or definition text. An ALTER still writes
        // changed tablespaces when the flag is set.
        if (bCreate && ignoreTablespaceInCompareAndCreateSQL)
        {
            return sClause;
        }

        // On create, empty names are skipped so that no clause names them. On alter, any
        // difference from original is written, including a change to an empty name.
        if ((bCreate && !current.defaultTS.equals("")) ||
                (!bCreate && !original.defaultTS.equals(current.defaultTS)))
            sClause = sClause + " DEFAULT TABLESPACE \"" +
                    _stripQuotes(current.defaultTS) + "\"";

        if ((bCreate && !current.tempTS.equals("")) ||
                (!bCreate && !original.tempTS.equals(current.tempTS)))
            sClause = sClause + " TEMPORARY TABLESPACE \"" +
                    _stripQuotes(current.tempTS) + "\"";

        return sClause;
    }

    //__________________________________________________________________________________________
    /** If creating, we use all non-zero quotas, otherwise the quotas
     *  that were added or modified. Deleted quotas are reset to 0.
     */
    private String _quotaClause(boolean bCreate)
    {
        Enumeration elements = null;
        String sClause = "";

        // As with tablespaces, the flag suppresses quotas only in create or definition text.
        if (bCreate && ignoreTablespaceInCompareAndCreateSQL)
        {
            return sClause;
        }

        // For an alter, the diff of original against current collects changed quotas in newList.
        // Added entries are appended to that list, and each removed tablespace is appended as size
        // 0 in unit 2, so it is written as a zero quota.
        if (!bCreate)
        {
            VboyUserQuotaList originalList = original.quotaList;
            VboyUserQuotaList currentList = current.quotaList;
            VboyUserQuotaList addedList = new VboyUserQuotaList();
            VboyUserQuotaList deletedList = new VboyUserQuotaList();
            VboyUserQuotaList oldList = new VboyUserQuotaList();
            VboyUserQuotaList newList = new VboyUserQuotaList();

            VxxSortedList.diff(originalList,
                    currentList,
                    deletedList,
                    addedList,
                    oldList,
                    newList,
                    VxxSortedList.ALL_FIELDS);

            if (addedList.size() > 0)
            {
                for (int i = 0; i < addedList.size(); i++)
                    newList.insertElement(addedList.elementAt(i));
            }
            if (deletedList.size() > 0)
            {
                for (int i = 0; i < deletedList.size(); i++)
                {
                    VboyUserQuota quota = (VboyUserQuota) deletedList.elementAt(i);
                    VboyUserQuota quotaNew = new VboyUserQuota();
                    quotaNew.size = 0;
                    quotaNew.sizeUnit = 2; // this is default            
                    quotaNew.tablespace = quota.tablespace;

                    newList.insertElement(quotaNew);
                }
            }
            elements = newList.elements();
        } else
        {
            elements = current.quotaList.elements();
        }

        while (elements.hasMoreElements())
        {
            VboyUserQuota quo = (VboyUserQuota) elements.nextElement();

            // Creates skip zero sizes because initializeQuotas puts every tablespace in the list
            // at 0. For example, three tablespaces with sizes 0, 0 and 10 give a single QUOTA
            // clause. Unlimited quotas of -1 are still written.
            if (bCreate && quo.size == 0) // we don't add 0s for creates
                continue;

            sClause = sClause + " QUOTA " +
                    VboyUserQuotaList.sizeString(quo) +
                    " ON \"" + _stripQuotes(quo.tablespace) + "\"";
        }

        return sClause;
    }

    /**
     *  Removes double quotes from a value placed inside a quoted identifier.
     */
    private static String _stripQuotes(String s)
    {
        // Null comes back unchanged. Every double quote is removed, not only the outer ones, so
        // a"b becomes ab.
        return (s == null) ? s : s.replace("\"", "");
    }

    /**
     *  Returns a name as a simple identifier if it is one, as it stands if it
     *  is already a quoted identifier, and as a quoted identifier otherwise.
     */
    private static String _sqlIdentifier(String name)
    {
        // Null and any name made of a letter followed by letters, digits, _, $ or # come back as
        // they are. A name that starts with a quote and has its only other quote as the last
        // character is also kept. Anything else loses all quotes and is wrapped: my user becomes
        // "my user" and a"b becomes "ab".
        if (name == null || name.matches("[A-Za-z][A-Za-z0-9_$#]*"))
            return name;
        if (name.length() > 1 && name.startsWith("\"") &&
                name.indexOf('"', 1) == name.length() - 1)
            return name;
        return "\"" + name.replace("\"", "") + "\"";
    }

    /**
     *  The status such as LOCK or UNLOCK used by the user was
     *  modified.
     */
    private String _statusClause(boolean bCreate)
    {
        String sClause = "";
        boolean bIs80OrHigher = true;

        // Can we base our validation checks on it?
        try
        {
            bIs80OrHigher = (compareDBVersionTo("8.0") >= 0);
        } catch (VdbLostConnectionException ee)
        {
            VxxtTRACE.out(
                    "VboyUserImpl.java: _statusClause(): " +
                            "VdbLostConnectionException: " + ee.reason);
            VxxtTRACE.stackTrace();
        } catch (VdbSQLException ee)
        {
            VxxtTRACE.out(
                    "VboyUserImpl.java: _statusClause(): " +
                            "VdbSQLException: " + ee.reason);
            VxxtTRACE.stackTrace();
        }

        // On create the account is always written as LOCK or UNLOCK. On alter it is written only
        // when the lock state differs from original. Nothing is written when the version check
        // finds a server older than 8.0, and a failed check counts as 8.0 or later.
        if (bIs80OrHigher && (bCreate || original.bLocked != current.bLocked))
        {
            if (current.bLocked)
                sClause = sClause + " ACCOUNT LOCK";
            else
                sClause = sClause + " ACCOUNT UNLOCK";
        }

        return sClause;
    }

    //_____ Custom Private Methods
    private void initializeGeneral() throws VboInitFailureException
    {
        if ("PUBLIC".equals(getName()))
        {
            // PUBLIC has no user attributes to load.
            return;
        }

        boolean bIs80OrHigher = true;

        // Can we base our validation checks on it?
        try
        {
            // Unlike the clause builders, a failed version query here fails the whole load with
            // message 1508 instead of assuming 8.0.
            bIs80OrHigher = (compareDBVersionTo("8.0") >= 0);
        } catch (VdbLostConnectionException ee)
        {
            VxxtTRACE.out(
                    "VboyUserImpl.java: initializeGeneral(): " +
                            "compareDBVersionTo(): " +
                            "VdbLostConnectionException: " +
                            ee.reason);
            VxxtTRACE.stackTrace();
            throw new VboInitFailureException(ee.oracleError,
                    vboMsgBundle.getMessage("1508", true) + ee.reason,
                    new String[0]);

        } catch (VdbSQLException ee)
        {
            VxxtTRACE.out(
                    "VboyUserImpl.java: initializeGeneral(): " +
                            "compareDBVersionTo(): " +
                            "VdbSQLException: " +
                            ee.reason);
            VxxtTRACE.stackTrace();
            throw new VboInitFailureException(ee.oracleError,
                    vboMsgBundle.getMessage("1508", true) + ee.reason,
                    new String[0]);
        }

        try
        {
            VdbStatement stmt = null;
            // The statement is chosen by server version, and each is bound to the user name as its
            // single parameter.
            if (bIs80OrHigher)
                stmt = createStatement(
                        VboyUserSQLList.sqlList.getSQLItem("UserInfoDB80"));
            else
                stmt = createStatement(
                        VboyUserSQLList.sqlList.getSQLItem("UserInfoDB70"));
            stmt.bindParameter(getName());
            VdbResultSet rs = executeQuery(stmt);

            if (rs.next())
            {
                String s;
                // Column 1 holds the authentication kind. GLOBAL and EXTERNAL, after trimming, map
                // to the GLOBAL and OS types. Anything else, null included, is treated as a
                // password user.
                s = rs.getString(1);
                if (s == null)
                    s = "";

                if (s.trim().equals("GLOBAL"))
                {
                    current.authenticationType =
                            AuthenticationType.GLOBAL.value();
                    if (!bIs80OrHigher)
                        VxxtTRACE.out(
                                "\nInconsistence in DB version!\n");
                } else if (s.trim().equals("EXTERNAL"))
                    current.authenticationType =
                            AuthenticationType.OS.value();
                else
                {
                    current.authenticationType =
                            AuthenticationType.PASSWORD.value();
                    // The password field is not read from the row; it is set to a fixed string of
                    // eight asterisks. Comparisons with original therefore see a change only after
                    // a different value is set.
                    current.password = "********";
                }

                current.defaultTS = rs.getString(2);
                current.tempTS = rs.getString(3);
                current.profile = rs.getString(4);

                // Column 5 is the account status text. A status containing LOCKED sets bLocked and
                // one containing EXPIRED sets bExpired, so "EXPIRED & LOCKED" sets both. Column 7
                // is the global identifier, with null turned into an empty string. Column 6 is not
                // read.
                if (bIs80OrHigher) // get account status and global id
                {
                    s = rs.getString(5);
                    current.bLocked = (s.indexOf("LOCKED") != -1);
                    // we already know this is 8.0 or higher
                    current.bExpired = (s.indexOf("EXPIRED") != -1);

                    // get the GLOBAL stuff
                    current.nlsGlobalIdentifier = rs.getString(7);
                    if (current.nlsGlobalIdentifier == null)
                        current.nlsGlobalIdentifier = "";
                }
                if (stmt != null)
                    stmt.close();
                return;
            }
            // When the query returns no row for the name, the load fails with message 1500.
            stmt.close();
            String s = vboMsgBundle.getMessage("1500", true);
            throw new VboInitFailureException(0, s, new String[0]);

        } catch (VdbLostConnectionException ee)
        {
            VxxtTRACE.out(
                    "VboyUserImpl.java: initializeGeneral(): " +
                            "VdbLostConnectionException: " +
                            ee.reason);
            VxxtTRACE.stackTrace();
            throw new VboInitFailureException(ee.oracleError,
                    vboMsgBundle.getMessage("1508", true) + ee.reason,
                    new String[0]);
        } catch (VdbSQLException ee)
        {
            VxxtTRACE.out(
                    "VboyUserImpl.java: initializeGeneral(): " +
                            "VdbSQLException: " +
                            ee.reason);
            VxxtTRACE.stackTrace();
            throw new VboInitFailureException(ee.oracleError,
                    vboMsgBundle.getMessage("1508", true) + ee.reason,
                    new String[0]);
        }
    }

    //__________________________________________________________________________________________
    //--------------------------------------------------
    // If the quota list is empty, it is filled with every
    // tablespace with a quota of 0. If not creating, the
    // user's existing quotas are then loaded into it.
    //-------------------------------------------------- 
    private void initializeQuotas() throws VboInitFailureException
    {
        // First, load the list of tablespaces.
        if (current.quotaList.size() == 0)
        {
            try
            {
                VdbStatement stmt;

                stmt = createStatement(
                        VboyUserSQLList.sqlList.getSQLItem("TablespaceInfo"));
                VdbResultSet rs = executeQuery(stmt);

                // Each tablespace row adds one entry at size 0 in unit 2, which is the form
                // validate accepts and the create clause skips.
                while (rs.next())
                {
                    VboyUserQuota quo = new VboyUserQuota();
                    quo.tablespace = rs.getString(1);
                    quo.size = 0;
                    quo.sizeUnit = 2; // this is default            

                    current.quotaList.insertElement(quo);
                }
                stmt.close();

            } catch (VdbLostConnectionException ee)
            {
                VxxtTRACE.out(
                        "VboyUserImpl.java: initializeQuotas(): " +
                                "TablespaceInfo: " +
                                "VdbLostConnectionException: " +
                                ee.reason);
                VxxtTRACE.stackTrace();
                throw new VboInitFailureException(ee.oracleError,
                        vboMsgBundle.getMessage("1508", true) + ee.reason,
                        new String[0]);
            } catch (VdbSQLException ee)
            {
                VxxtTRACE.out(
                        "VboyUserImpl.java: initializeQuotas(): " +
                                "TablespaceInfo: " +
                                "VdbSQLException: " +
                                ee.reason);
                VxxtTRACE.stackTrace();
                throw new VboInitFailureException(ee.oracleError,
                        vboMsgBundle.getMessage("1508", true) + ee.reason,
                        new String[0]);
            }
        }

        // Second, if an alter, we want to query all current quotas set on this user.
        if (!isCreating())
        {
            try
            {
                VdbStatement stmt = createStatement(
                        VboyUserSQLList.sqlList.getSQLItem("UserQuotas"));
                // set the user param
                stmt.bindParameter(getName());

                VdbResultSet rs = executeQuery(stmt);

                // Rows for quotas the user already has are inserted into the same list that holds
                // the zero entries for every tablespace.
                while (rs.next())
                {
                    VboyUserQuota quo = new VboyUserQuota();
                    quo.tablespace = rs.getString(1);

                    // -1 means unlimited, otherwise bytes converted to K
                    long sizeOnDisk = rs.getLong(2);
                    if (sizeOnDisk == -1)
                        quo.size = -1;
                    else
                    {
                        // Integer division truncates to whole units of 1024 bytes: 1536 bytes
                        // gives 1 and 5242880 gives 5120, always with unit 2. An unlimited row
                        // keeps whatever unit a new VboyUserQuota starts with.
                        quo.size = (int) (sizeOnDisk / 1024);
                        quo.sizeUnit = 2;
                    }

                    current.quotaList.insertElement(quo);
                }

                stmt.close();

            } catch (VdbLostConnectionException ee)
            {
                VxxtTRACE.out(
                        "VboyUserImpl.java: initializeQuotas(): " +
                                "VdbLostConnectionException: " + ee.reason);
                VxxtTRACE.stackTrace();
                throw new VboInitFailureException(ee.oracleError,
                        vboMsgBundle.getMessage("1508", true) + ee.reason,
                        new String[0]);

            } catch (VdbSQLException ee)
            {
                VxxtTRACE.out(
                        "VboyUserImpl.java: initializeQuotas(): " +
                                "VdbSQLException: " + ee.reason);
                VxxtTRACE.stackTrace();
                throw new VboInitFailureException(ee.oracleError,
                        vboMsgBundle.getMessage("1508", true) + ee.reason,
                        new String[0]);
            }
        }
    }

    //__________________________________________________________________________________________
    private void initializeProxy() throws VboInitFailureException
    {
        // The same one-item list, holding the user name, binds both proxy queries.
        final VdbParamList list = new VdbParamList();
        list.addItem(getName());
        VdbStatement stmt = null;
        try
        {
            // Before 8.1 the method returns early and both proxy lists keep their previous
            // contents. initFromDataSource still marks PROXY_INIT.
            if (compareDBVersionTo("8.1") < 0)
                return;

            // clear current
            current.proxyUsersList.removeAllElements();

            stmt = createStatement(VboyUserSQLList.sqlList.getSQLItem("GetProxyUsers"),
                    list);
            VdbResultSet rs = executeQuery(stmt);

            // The users who connect through this user are loaded first, then the users this user
            // connects through. Each list is emptied just before its own query runs.
            while (rs.next())
            {
                VboyProxyUsersItem item =
                        new VboyProxyUsersItem();
                item.name = rs.getString(1);
                current.proxyUsersList.insertElement(item);
            }
            // The first statement is closed before stmt is reused. The finally block closes
            // whatever stmt holds at that point and ignores any error from that close.
            stmt.close();
            current.usersProxiedForList.removeAllElements();

            stmt = createStatement(
                    VboyUserSQLList.sqlList.getSQLItem("GetProxiedForUsers"),
                    list);
            VdbResultSet rs1 = executeQuery(stmt);

            while (rs1.next())
            {
                VboyProxyUsersItem item =
                        new VboyProxyUsersItem();
                item.name = rs1.getString(1);
                current.usersProxiedForList.insertElement(item);
            }
            stmt.close();
        } catch (VdbLostConnectionException ee)
        {
            VxxtTRACE.out(
                    "VboyUserImpl.java: initializeProxy(): " +
                            "TablespaceInfo: " +
                            "VdbLostConnectionException: " + ee.reason);
            VxxtTRACE.stackTrace();
            throw new VboInitFailureException(ee.oracleError,
                    vboMsgBundle.getMessage("1508", true) + ee.reason,
                    new String[0]);

        } catch (VdbSQLException ee)
        {
            VxxtTRACE.out(
                    "VboyUserImpl.java: initializeProxy(): " +
                            "TablespaceInfo: " +
                            "VdbSQLException: " + ee.reason);
            VxxtTRACE.stackTrace();
            throw new VboInitFailureException(ee.oracleError,
                    vboMsgBundle.getMessage("1508", true) + ee.reason,
                    new String[0]);
        } finally
        {
            try
            {
                if (stmt != null)
                    stmt.close();
            } catch (VdbLostConnectionException ee)
            {
            } catch (VdbSQLException ee)
            {
            }
        }
    }

    //__________________________________________________________________________________________
    /**
     *  We compare the original and current state of the general initializable attributes and
     *  return TRUE if they are modified, FALSE if not.
     *  @return TRUE if modified, false if not.
     */
    public boolean isGeneralModified()
    {
        // While creating, every clause has to be written, so the method reports a change without
        // comparing anything.
        if (isCreating())
            return true; // we have to add ALL attribute clauses
        VbzuDiffCollection collColl = new VbzuDiffCollection();
        // internalCompareGeneral is run with original as the first argument, and any recorded
        // entry counts as a change.
        internalCompareGeneral(original, current, collColl);
        if (collColl.isEmpty())
            return false;
        else
            return true;
    }

    //__________________________________________________________________________________________
    /**
     *  We compare the original and current state of the quotas and return TRUE if they are modified
     *  , FALSE if not.
     *  @return TRUE if modified, false if not.
     */
    public boolean isQuotaModified()
    {
        if (isCreating())
            return true; // we have to add ALL attribute clauses
        VbzuDiffCollection collColl = new VbzuDiffCollection();
        // internalCompareQuota records nothing when ignoreTablespaceInCompareAndCreateSQL is set
        // or both sides hold UNLIMITED TABLESPACE. Quotas then count as unchanged even when the
        // lists differ, and doSQL may skip ALTER USER.
        internalCompareQuota(original, current, collColl);
        if (collColl.isEmpty())
            return false;
        else
            return true;
    }

    //==========================================================================================
    // Property Accessor Methods
    //==========================================================================================

    /**
     * @return Name of the profile
     * @exception VboInsufficientInitException If no instance creating 
     * and not initialized
     */
    public String getProfile() throws VboInsufficientInitException
    {
        // Every general accessor and setter calls checkInit(VboyUser.GENERAL_INIT) before touching
        // current. The setters change only current, so original keeps the loaded value for diffs
        // and ALTER clauses.
        checkInit(VboyUser.GENERAL_INIT);
        return current.profile;
    }

    /**
     * Set a profile name.
     * @param sProfile name of profile.
     * @exception VboInsufficientInitException 
     * If no instance creating and not initialized
     */
    public void setProfile(String sProfile) throws
            VboInsufficientInitException
    {
        checkInit(VboyUser.GENERAL_INIT);
        // The value is stored unchecked. The clause and compare code call equals on these strings,
        // so they expect non-null values.
        current.profile = sProfile;
    }

    /**
     * @return Default tablespace name
     * @exception VboInsufficientInitException If no instance creating 
     * and not initialized
     */
    public String getDefaultTS() throws VboInsufficientInitException
    {
        checkInit(VboyUser.GENERAL_INIT);
        return current.defaultTS;
    }

    /**
     * Set a default tablespace name
     * @param sTablespace new tablespace name
     * @exception VboInsufficientInitException If no instance creating and not 
     * initialized
     */
    public void setDefaultTS(String sTablespace) throws
            VboInsufficientInitException
    {
        checkInit(VboyUser.GENERAL_INIT);
        current.defaultTS = sTablespace;
    }

    /**
     * @return temp tablespace name
     * @exception VboInsufficientInitException If no instance creating 
     * and not initialized
     */
    public String getTempTS() throws VboInsufficientInitException
    {
        checkInit(VboyUser.GENERAL_INIT);
        return current.tempTS;
    }

    /**
     * Set a new temp tablespace name
     * @param sTemp name of new temp tablespace
     * @exception VboInsufficientInitException If no instance creating and not 
     * initialized
     */
    public void setTempTS(String sTemp) throws VboInsufficientInitException
    {
        checkInit(VboyUser.GENERAL_INIT);
        current.tempTS = sTemp;
    }

    /**
     * @return true if locked
     * @exception VboInsufficientInitException If no instance creating and 
     * not initialized
     */
    public boolean isLocked() throws VboInsufficientInitException
    {
        checkInit(VboyUser.GENERAL_INIT);
        return current.bLocked;
    }

    /**
     * Set lock on user
     * @param bLock boolean flag to lock the account
     * @exception VboInsufficientInitException If no instance creating and 
     * not initialized
     */
    public void setLocked(boolean bLock) throws VboInsufficientInitException
    {
        checkInit(VboyUser.GENERAL_INIT);
        current.bLocked = bLock;
    }

    /**
     * @return a AuthenticationType value
     * @exception VboInsufficientInitException If no instance creating 
     * and not initialized
     */
    public int getAuthenticationType() throws VboInsufficientInitException
    {
        checkInit(VboyUser.GENERAL_INIT);
        return current.authenticationType;
    }

    /**
     * Set a new authentication type.
     *
     * @param iAuth new authentication type value, a
     *              AuthenticationType value
     * @exception VboInsufficientInitException If no instance creating and not initialized
     */
    public void setAuthenticationType(int iAuth)
            throws VboInsufficientInitException
    {
        checkInit(VboyUser.GENERAL_INIT);
        // The value is not range-checked here. validate rejects anything other than the PASSWORD,
        // OS and GLOBAL values with 5514.
        current.authenticationType = iAuth;
    }

    /**
     * @return password text
     * @exception VboInsufficientInitException If no instance creating and not initialized
     */
    public String getPassword() throws VboInsufficientInitException
    {
        checkInit(VboyUser.GENERAL_INIT);
        return current.password;
    }

    /**
     * Test to see if a password has been confirmed by the user
     * @return true for reentered password
     */
    public boolean isPasswordConfirmed() throws VboInsufficientInitException
    {
        // No init check is made. The flag is true until a two-argument setPassword call clears it,
        // and revert sets it back to true.
        return _bPasswordConfirmed;
    }

    /**
     * Sets a new password into current together with a flag telling whether
     * the password has been confirmed (reentered). isPasswordConfirmed()
     * returns this flag. Whether the password and the reentered password
     * are the same is not tested here and has to be handled externally.
     * If not creating, the expired state is reset to the original one when
     * the password equals the original password, and cleared otherwise.
     */
    public void setPassword(String sPass, boolean bSame)
            throws VboInsufficientInitException
    {
        checkInit(VboyUser.GENERAL_INIT);
        current.password = sPass;
        // validate fails a password user with message 5520 while this flag is false.
        _bPasswordConfirmed = bSame;
        if (!isCreating())
        {
            // if password is not same the password as it was, remove Expired, 
            // or set the value same as the setting in original
            if (current.password.equals(original.password))
            {
                // For example, re-entering the loaded eight-asterisk value restores original's
                // expired state, while any other value leaves the password unexpired.
                current.bExpired = original.bExpired; // reset
            } else
            {
                current.bExpired = false;
            }
        }
    }

    //__________________________________________________________________________________________
    /**
     *  Sets the password without touching the confirmation or expired state.
     */
    public void setPassword(String sPass) throws VboInsufficientInitException
    {
        checkInit(VboyUser.GENERAL_INIT);
        // applyDiff uses this form, so applying a password diff leaves both the confirmation flag
        // and the expired flag unchanged.
        current.password = sPass;
    }

    public void setGlobalIdentifier(String sGid)
            throws VboInsufficientInitException
    {
        checkInit(VboyUser.GENERAL_INIT);
        // A null identifier is stored as is. The compare and clause code call equals on it for
        // GLOBAL users.
        current.nlsGlobalIdentifier = sGid;
    }

    public String getGlobalIdentifier() throws VboInsufficientInitException
    {
        checkInit(VboyUser.GENERAL_INIT);
        return current.nlsGlobalIdentifier;
    }

    /**
     * Is the password expired?
     * @return true if password is expired
     * @exception VboInsufficientInitException If no instance creating 
     * and not initialized
     */
    public boolean isPasswordExpired() throws VboInsufficientInitException
    {
        checkInit(VboyUser.GENERAL_INIT);
        return current.bExpired;
    }

    /**
     * Should the password be expired?
     * @param bExpired boolean to expire password.
     * @exception VboInsufficientInitException If no instance creating and 
     * not initialized
     */
    public void setExpirePassword(boolean bExpired)
            throws VboInsufficientInitException
    {
        checkInit(VboyUser.GENERAL_INIT);
        // The flag reaches SQL only through _passwordClause, which writes PASSWORD EXPIRE only
        // when it is true and the server is 8.0 or later.
        current.bExpired = bExpired;
    }

    //_________________________________________________________________________________________
    /**
     *  If the User has the UNLIMITED TABLESPACE Grant or RESOURCE Role this
     *  method return true else false.
     */
    public boolean isUnlimitedTablespace()
            throws VboInsufficientInitException
    {
        // Both init checks must pass before the system privilege and role lists are read.
        checkInit(2);

        checkInit(VboyUser.SYS_PRIVS_INIT);

        // Either the system privilege or the role is enough, tested by findByName returning an
        // element.
        if (current.sysPrivList.findByName("UNLIMITED TABLESPACE") != null ||
                current.roleList.findByName("RESOURCE") != null)
            return true;
        else
            return false;
    }

    //__________________________________________________________________________________________
    /**
     *  Gets the User's quotas, one entry per tablespace. A size of 0
     *  means no quota on that tablespace.
     *  @return An array of the quotas which exist for this user.
     */
    public VboyUserQuota[] getAllUserQuota()
            throws VboInsufficientInitException
    {
        checkInit(VboyUser.QUOTAS_INIT);
        int sz = current.quotaList.size();
        VboyUserQuota[] quotaArray =
                new VboyUserQuota[sz];

        // The array holds the same quota objects as current's list, so changing an element's
        // fields changes current directly.
        for (int i = 0; i < sz; i++)
            quotaArray[i] = (VboyUserQuota) current.quotaList.elementAt(i);

        return quotaArray;
    }

    //______________________________________________________________________________________
    /**
     *  Changes one of the User's quotas by inserting it into the quota list.
     *  @param quo The quota to be changed in the User.
     */
    public void changeUserQuota(VboyUserQuota quo)
            throws VboInsufficientInitException
    {
        checkInit(VboyUser.QUOTAS_INIT);
        // No check is made on the quota here. A bad size or unit is reported only later by
        // validate.
        current.quotaList.insertElement(quo);
    }

    //______________________________________________________________________________________
    /*
     *  Finds the user quota associated with a tablespace name
     *  @param name name of the tablespace.
     *  @return the quota associated with this tablespace name
     */

    public VboyUserQuota getUserQuotaForTablespace(
            String name)
    {
        // Unlike the other quota accessors, this one makes no init check and looks in whatever
        // current's list holds at the time.
        return current.quotaList.findByName(name);
    }

    //=====================================================================================================================
    // Diff support
    //=====================================================================================================================

    /**
     *  Quickly checks whether the current and original attributes differ,
     *  including the quota lists.
     */
    protected boolean simpleDiff()
    {
        // A difference found by the grantee level ends the check at once.
        if (super.simpleDiff())
            return true;

        final VboyUserAttributes LOCattrsA = (VboyUserAttributes) getCurrent();
        final VboyUserAttributes LocattrsB = (VboyUserAttributes) getOriginal();

        // Two missing attribute sets count as equal, and a single missing one counts as different.
        if (LOCattrsA == null && LocattrsB == null)
            return false;
        else if (LOCattrsA == null || LocattrsB == null)
            return true;

        //If the attributes aren't equal, it's different.
        if (diffStrings(LOCattrsA.profile, LocattrsB.profile))
            return true;
        // The password and expired flag are compared only for password users, and the global
        // identifier only for global users. Differences in those fields are ignored for other
        // types.
        if (LOCattrsA.authenticationType != LocattrsB.authenticationType)
            return true;
        if (LOCattrsA.authenticationType ==
                AuthenticationType.PASSWORD.value())
        {
            if (LOCattrsA.bExpired != LocattrsB.bExpired)
                return true;
            if (diffStrings(LOCattrsA.password, LocattrsB.password))
                return true;
        } else if (LOCattrsA.authenticationType ==
                AuthenticationType.GLOBAL.value())
        {
            if (diffStrings(LOCattrsA.nlsGlobalIdentifier, LocattrsB.nlsGlobalIdentifier))
                return true;
        }

        if (diffStrings(LOCattrsA.defaultTS, LocattrsB.defaultTS))
            return true;
        if (diffStrings(LOCattrsA.tempTS, LocattrsB.tempTS))
            return true;
        if (LOCattrsA.bLocked != LocattrsB.bLocked)
            return true;

        if (LOCattrsA.quotaList != null && LocattrsB.quotaList != null)
        {
            // Unequal sizes are a quick sign of change. Equal sizes still need the full diff:
            // quotas on USERS and TEMP against quotas on USERS and DATA have equal counts but
            // differ. Any non-empty result list counts, so the order of the two lists does not
            // matter.
            if (LOCattrsA.quotaList.size() != LocattrsB.quotaList.size())
                return true;

            VboyUserQuotaList addedList = new VboyUserQuotaList();
            VboyUserQuotaList deletedList = new VboyUserQuotaList();
            VboyUserQuotaList oldList = new VboyUserQuotaList();
            VboyUserQuotaList newList = new VboyUserQuotaList();

            VxxSortedList.diff(LOCattrsA.quotaList,
                    LocattrsB.quotaList,
                    deletedList,
                    addedList,
                    oldList,
                    newList,
                    VxxSortedList.ALL_FIELDS);

            if (addedList.size() > 0 ||
                    deletedList.size() > 0 ||
                    oldList.size() > 0 ||
                    newList.size() > 0)
                return true;
        } else if (LOCattrsA.quotaList != null ||
                LocattrsB.quotaList != null)
            return true;

        return false;
    }

    /**
     *  If necessary inits have taken place, we find out how the object
     *  is different.
     *  @param attrsA The new attributes for this object
     *  @param attrsB The old attributes for this object
     *  @param diffOutput The accumulation of differences found to date
     */
    protected void internalCompare(VboAttributesObject attrsA,
                                   VboAttributesObject attrsB,
                                   VbzuDiffCollection diffOutput)
    {
        // Grantee differences are recorded first, then each user part that has been loaded.
        super.internalCompare(attrsA, attrsB, diffOutput);

        // If either side is missing, only the grantee comparison runs.
        if (attrsA == null || attrsB == null)
            return;

        if (isInitialized(VboyUser.GENERAL_INIT))
            internalCompareGeneral(
                    attrsA,
                    attrsB,
                    diffOutput);

        if (isInitialized(VboyUser.QUOTAS_INIT))
            internalCompareQuota(
                    attrsA,
                    attrsB,
                    diffOutput);

        if (isInitialized(VboyUser.PROXY_INIT))
            internalCompareProxyUsers(
                    attrsA,
                    attrsB,
                    diffOutput);
    }

    //__________________________________________________________________________________________
    /**
     *  Compares the non-quota portions of the general init.
     */
    protected void internalCompareGeneral(VboAttributesObject attrsA,
                                          VboAttributesObject attrsB,
                                          VbzuDiffCollection diffOutput)
    {
        VboyUserAttributes firstObject = (VboyUserAttributes) attrsA;
        VboyUserAttributes secondObject = (VboyUserAttributes) attrsB;
        boolean bIs80OrHigher = true;

        // Can we base our validation checks on it?
        try
        {
            // The flag defaults to true, so a failed version query still compares the expired
            // flag, global identifier and lock state.
            bIs80OrHigher = (compareDBVersionTo("8.0") >= 0);
        } catch (VdbLostConnectionException ee)
        {
            VxxtTRACE.out(
                    "VboyUserImpl.java: internalCompareGeneral(): " +
                            "VdbLostConnectionException: " + ee.reason);
            VxxtTRACE.stackTrace();
        } catch (VdbSQLException ee)
        {
            VxxtTRACE.out(
                    "VboyUserImpl.java: internalCompareGeneral(): " +
                            "VdbSQLException: " + ee.reason);
            VxxtTRACE.stackTrace();
        }
        // bNew is true only when attrsA is null. Each entry holds the first argument's value first
        // and the second argument's value second.
        boolean bNew = attrsA == null;

        //------ PROFILE
        if (bNew || !firstObject.profile.equals(secondObject.profile))
        {
            diffOutput.insertScalarEntry(VbzuDiffAttribute.PROFILE,
                    new VbzuStringDiffValue(firstObject.profile),
                    new VbzuStringDiffValue(secondObject.profile));
        }

        //------ IDENTIFIED - AuthenticationType
        if (bNew || firstObject.authenticationType !=
                secondObject.authenticationType)
        {
            diffOutput.insertScalarEntry(VbzuDiffAttribute.IDENTIFIED_BY,
                    new VbzuIntegerDiffValue(firstObject.authenticationType),
                    new VbzuIntegerDiffValue(secondObject.authenticationType));
        }

        //------ Password or NLS Global Id
        if (current.authenticationType ==
                AuthenticationType.PASSWORD.value())
        {
            // The branch above is chosen by this object's current authentication type, not by
            // either argument. The password rules are used whenever the live object is a password
            // user, and an OS user records neither password nor identifier.
            if (bNew || !firstObject.password.equals(secondObject.password))
            {
                diffOutput.insertScalarEntry(
                        VbzuDiffAttribute.USER_PASSWORD,
                        new VbzuStringDiffValue(firstObject.password),
                        new VbzuStringDiffValue(secondObject.password));
            }
            if (bIs80OrHigher &&
                    (bNew || (firstObject.bExpired != secondObject.bExpired)))
            {
                diffOutput.insertScalarEntry(
                        VbzuDiffAttribute.PASSWORD_EXPIRED,
                        new VbzuBoolDiffValue(firstObject.bExpired),
                        new VbzuBoolDiffValue(secondObject.bExpired));
            }
        } else if (current.authenticationType ==
                AuthenticationType.OS.value())
        {
        }// do nothing
        else if (current.authenticationType ==
                AuthenticationType.GLOBAL.value())
        {
            if (bIs80OrHigher && (bNew || 
                    (!firstObject.nlsGlobalIdentifier.
                    equals(secondObject.nlsGlobalIdentifier))))
            {
                diffOutput.insertScalarEntry(
                        VbzuDiffAttribute.NLS_GLOBAL_ID,
                        new VbzuStringDiffValue(firstObject.nlsGlobalIdentifier),
                        new VbzuStringDiffValue(secondObject.nlsGlobalIdentifier));
            }
        }

        //------ Default Tablespace
        if (!ignoreTablespaceInCompareAndCreateSQL)
        {
            // Tablespace names are compared only when ignoreTablespaceInCompareAndCreateSQL is
            // off. Under the same flag, the create SQL leaves them out.
            if (bNew || !firstObject.defaultTS.equals(secondObject.defaultTS))
            {
                diffOutput.insertScalarEntry(
                        VbzuDiffAttribute.DEF_TABLESPACE,
                        new VbzuStringDiffValue(firstObject.defaultTS),
                        new VbzuStringDiffValue(secondObject.defaultTS));
            }

            //------ TEMP Tablespace
            if (bNew || !firstObject.tempTS.equals(secondObject.tempTS))
            {
                diffOutput.insertScalarEntry(
                        VbzuDiffAttribute.TEMP_TABLESPACE,
                        new VbzuStringDiffValue(firstObject.tempTS),
                        new VbzuStringDiffValue(secondObject.tempTS));
            }
        }

        //------ ACCOUNT STATUS
        if (bIs80OrHigher && (bNew || firstObject.bLocked != secondObject.bLocked))
        {
            // The lock state is recorded only when the server is 8.0 or later, or when the version
            // could not be checked.
            diffOutput.insertScalarEntry(
                    VbzuDiffAttribute.ACCOUNT_LOCKED,
                    new VbzuBoolDiffValue(firstObject.bLocked),
                    new VbzuBoolDiffValue(secondObject.bLocked));
        }
    }

    //__________________________________________________________________________________________
    /**
     *  Note the differences between the two quota lists.
     */
    protected void internalCompareQuota(VboAttributesObject attrsA,
                                        VboAttributesObject attrsB,
                                        VbzuDiffCollection diffOutput)
    {
        // Nothing is recorded under the flag. The same holds when both sides list UNLIMITED
        // TABLESPACE among their system privileges, whatever their quota lists contain.
        if (ignoreTablespaceInCompareAndCreateSQL)
        {
            return; // we do no compares here!
        }

        VbzuDiffEntry diffEntry = null;

        VboyUserAttributes firstObject = (VboyUserAttributes) attrsA;
        VboyUserAttributes secondObject = (VboyUserAttributes) attrsB;

        // if both sides have UNLIMITED TABLESPACE granted,
        // then we ignore any difference

        if (firstObject.sysPrivList.findByName("UNLIMITED TABLESPACE") != null &&
                secondObject.sysPrivList.findByName("UNLIMITED TABLESPACE") != null)
        {
            return; //done!
        }

        boolean bNew = attrsA == null;

        VboyUserQuotaList originalList = firstObject.quotaList;
        VboyUserQuotaList currentList = secondObject.quotaList;
        VboyUserQuotaList addedList = new VboyUserQuotaList();
        VboyUserQuotaList deletedList = new VboyUserQuotaList();
        VboyUserQuotaList oldList = new VboyUserQuotaList();
        VboyUserQuotaList newList = new VboyUserQuotaList();

        // The first argument's list is passed first, so from isQuotaModified the diff runs
        // original against current, in the same order as _quotaClause.
        VxxSortedList.diff(originalList,
                currentList,
                deletedList,
                addedList,
                oldList,
                newList,
                VxxSortedList.ALL_FIELDS);

        // the changed ones
        Enumeration enumeration = newList.elements();
        while (enumeration.hasMoreElements())
        {
            VboyUserQuota quota = (VboyUserQuota) enumeration.nextElement();

            // The matching entry in the first list is found with search. An index outside the list
            // is caught below, traced, and the quota is skipped.
            int idx = originalList.search(quota);
            try
            {
                final VboyUserQuota originalQuota = (VboyUserQuota) originalList.elementAt(idx);

                // Equal sizes count as unchanged when the units match or the size is -1, since
                // unlimited has no unit. For example, -1 in unit 1 against -1 in unit 2 records
                // nothing, while 10 in unit 1 against 10 in unit 2 records a change.
                if (originalQuota.size == quota.size &&
                        (originalQuota.sizeUnit == quota.sizeUnit ||
                        originalQuota.size == -1))
                    continue;
                else
                // we have to rewrite size and sizeunit
                {
                    // An unlimited side becomes the no-argument value. If building a sized value
                    // fails its assertion, that side stays null and the entry is still inserted.
                    VbzuIntKMOrUnlmDiffValue sizenew = null;
                    if (quota.size == -1)
                    {
                        sizenew = new VbzuIntKMOrUnlmDiffValue();
                    } else
                    {
                        try
                        {
                            sizenew = new VbzuIntKMOrUnlmDiffValue(quota.size, quota.sizeUnit);
                        } catch (VbzuAssertionException ee)
                        {
                            VxxtTRACE.out(
                                    "VboyUserImpl.java: " +
                                            "internalCompareQuota(): " +
                                            "VbzuAssertionException: " +
                                            ee.getMessage());
                            VxxtTRACE.stackTrace();
                        }
                    }

                    VbzuIntKMOrUnlmDiffValue sizeold = null;
                    if (originalQuota.size == -1)
                    {
                        sizeold = new VbzuIntKMOrUnlmDiffValue();
                    } else
                    {
                        try
                        {
                            sizeold = new VbzuIntKMOrUnlmDiffValue(originalQuota.size, originalQuota.sizeUnit);
                        } catch (VbzuAssertionException ee)
                        {
                            VxxtTRACE.out(
                                    "VboyUserImpl.java: " +
                                            "internalCompareQuota(): " +
                                            "VbzuAssertionException: " +
                                            ee.getMessage());
                            VxxtTRACE.stackTrace();
                        }
                    }

                    // The entry is keyed by tablespace name, with the first list's quota as the
                    // old value and the other list's quota as the new one.
                    diffEntry = new VbzuDiffEntry(
                            VbzuDiffAttribute.USERQUOTA_SIZE,
                            VbzuDiffSubobject.USERQUOTA,
                            originalQuota.tablespace,
                            sizeold,
                            sizenew);
                    try
                    {
                        // A second entry for the same key is only traced, so the first one
                        // recorded wins.
                        diffOutput.insert(diffEntry);
                    } catch (VbzuUniquenessException ee)
                    {
                        VxxtTRACE.out(
                                "VboyUserImpl.java: " +
                                        "internalCompareQuota(): " +
                                        "VbzuAssertionException: " +
                                        ee.getMessage());
                        VxxtTRACE.stackTrace();
                    }
                }
            } catch (ArrayIndexOutOfBoundsException ee)
            {
                VxxtTRACE.out(
                        "VboyUserImpl.java: " +
                                "internalCompareQuota(): " +
                                "ArrayIndexOutOfBoundsException: " +
                                ee.getMessage());
                VxxtTRACE.stackTrace();
            }
        }

        // the deleted ones
        enumeration = deletedList.elements();
        while (enumeration.hasMoreElements())
        {
            final VboyUserQuota deleted = (VboyUserQuota) enumeration.nextElement();

            // only do deletes if we have non-0 quota
            if (deleted.size == 0)
                continue;

            VbzuIntKMOrUnlmDiffValue sizeSet = null;
            VbzuIntKMOrUnlmDiffValue sizeUnset = null;
            try
            {
                // A removed quota is recorded with its own size as the first value and a fixed
                // (-1, 1) value as the second. Added quotas below use the reverse order.
                sizeUnset = new VbzuIntKMOrUnlmDiffValue(-1, 1);
                if (deleted.size == -1)
                    sizeSet = new VbzuIntKMOrUnlmDiffValue();
                else
                    sizeSet = new VbzuIntKMOrUnlmDiffValue(deleted.size,
                            deleted.sizeUnit);
            } catch (VbzuAssertionException ee)
            {
                VxxtTRACE.out(
                        "VboyUserImpl.java: " +
                                "internalCompareQuota(): " +
                                "VbzuAssertionException: " +
                                ee.getMessage());
                VxxtTRACE.stackTrace();
            }

            diffEntry =
                    new VbzuDiffEntry(
                            VbzuDiffAttribute.USERQUOTA_SIZE,
                            VbzuDiffSubobject.USERQUOTA,
                            deleted.tablespace,
                            sizeSet, // first
                            sizeUnset); // second
            try
            {
                diffOutput.insert(diffEntry);
            } catch (VbzuUniquenessException ee)
            {
                VxxtTRACE.out(
                        "VboyUserImpl.java: " +
                                "internalCompareQuota(): " +
                                "VbzuUniquenessException: " +
                                ee.getMessage());
                VxxtTRACE.stackTrace();
            }
        }

        // the added ones
        enumeration = addedList.elements();
        while (enumeration.hasMoreElements())
        {
            final VboyUserQuota added = (VboyUserQuota) enumeration.nextElement();

            // only do adds if we have non-0 quota
            if (added.size == 0)
                continue;

            VbzuIntKMOrUnlmDiffValue sizeSet = null;
            VbzuIntKMOrUnlmDiffValue sizeUnset = null;
            try
            {
                // An added quota is recorded with the fixed (-1, 1) value first and its own size
                // or unlimited value second, keyed by its tablespace.
                sizeUnset = new VbzuIntKMOrUnlmDiffValue(-1, 1);
                if (added.size == -1)
                    sizeSet = new VbzuIntKMOrUnlmDiffValue();
                else
                    sizeSet = new VbzuIntKMOrUnlmDiffValue(added.size,
                            added.sizeUnit);
            } catch (VbzuAssertionException ee)
            {
                VxxtTRACE.out(
                        "VboyUserImpl.java: " +
                                "internalCompareQuota(): " +
                                "VbzuAssertionException: " +
                                ee.getMessage());
                VxxtTRACE.stackTrace();
            }

            diffEntry =
                    new VbzuDiffEntry(
                            VbzuDiffAttribute.USERQUOTA_SIZE,
                            VbzuDiffSubobject.USERQUOTA,
                            added.tablespace,
                            sizeUnset, // first
                            sizeSet); // now                 
            try
            {
                diffOutput.insert(diffEntry);
            } catch (VbzuUniquenessException ee)
            {
                VxxtTRACE.out(
                        "VboyUserImpl.java: " +
                                "internalCompareQuota(): " +
                                "VbzuUniquenessException: " +
                                ee.getMessage());
                VxxtTRACE.stackTrace();
            }
        }
    }

    //__________________________________________________________________________________________
    /**
     *  Compares the proxy users and the users proxied for.
     */
    protected void internalCompareProxyUsers(VboAttributesObject attrsA,
                                             VboAttributesObject attrsB,
                                             VbzuDiffCollection diffOutput)
    {
        VboyUserAttributes firstObject = (VboyUserAttributes) attrsA;
        VboyUserAttributes secondObject = (VboyUserAttributes) attrsB;

        // The two proxy directions are recorded under separate attributes, PROXY_USER and
        // USER_PROXIED_FOR, so applyDiff can tell them apart.
        getDiffForProxy(firstObject.proxyUsersList,
                secondObject.proxyUsersList,
                diffOutput,
                VbzuDiffAttribute.PROXY_USER);
        getDiffForProxy(firstObject.usersProxiedForList,
                secondObject.usersProxiedForList,
                diffOutput,
                VbzuDiffAttribute.USER_PROXIED_FOR);
    }

    //__________________________________________________________________________________________
    /**
     *  @param listA
     *  @param listB
     *  @param diffOutput
     *  @param attrType
     */
    private void getDiffForProxy(VboyProxyUsersItemList listA,
                                 VboyProxyUsersItemList listB,
                                 VbzuDiffCollection diffOutput,
                                 VbzuDiffAttribute attrType)
    {
        // When the lists differ, a single entry carries every name from each side as sets, not one
        // entry per name. It has no subobject and an empty id.
        if (!listA.equals(listB))
        {
            VbzuDiffEntry diffEntry = null;
            VbzuSetDiffValue oldProxyValues = new VbzuSetDiffValue();
            VbzuSetDiffValue newProxyValues = new VbzuSetDiffValue();

            for (int i = 0; i < listA.size(); i++)
            {
                VboyProxyUsersItem item =
                        (VboyProxyUsersItem) listA.elementAt(i);
                oldProxyValues.addEntry(item.name);
            }
            for (int i = 0; i < listB.size(); i++)
            {
                VboyProxyUsersItem item =
                        (VboyProxyUsersItem) listB.elementAt(i);
                newProxyValues.addEntry(item.name);
            }

            diffEntry =
                    new VbzuDiffEntry(
                            attrType,
                            VbzuDiffSubobject.NONE,
                            "",
                            oldProxyValues,
                            newProxyValues);
            // A duplicate entry is only traced.
            try
            {
                diffOutput.insert(diffEntry);
            } catch (VbzuUniquenessException ee)
            {
                VxxtTRACE.out(ee.getMessage());
            }
        }
    }

    //__________________________________________________________________________________________
    /** Applies a diff entry to the current attributes.
     *  @param diff
     *  @return true if the diff was applied, false if it is not a user diff
     */
    public boolean applyDiff(VbzuDiffEntry diff)
            throws VboDiffNotAppliedException,
            VboInsufficientInitException
    {
        // Grantee-level entries are handled first, and a true result from the superclass ends
        // processing here.
        if (super.applyDiff(diff))
            return true; // handled by the grantee

        boolean bIs80OrHigher = true;

        // Can we base our validation checks on it?
        try
        {
            bIs80OrHigher = (compareDBVersionTo("8.0") >= 0);
        } catch (VdbLostConnectionException ee)
        {
            VxxtTRACE.out(
                    "VboyUserImpl.java: applyDiff(): " +
                            "VdbLostConnectionException: " + ee.reason);
            VxxtTRACE.stackTrace();
        } catch (VdbSQLException ee)
        {
            VxxtTRACE.out(
                    "VboyUserImpl.java: applyDiff(): " +
                            "VdbSQLException: " + ee.reason);
            VxxtTRACE.stackTrace();
        }

        // Each branch casts the new value to the type internalCompareGeneral stores for that
        // attribute. A value already equal to current throws VboDiffNotAppliedException with code
        // 0. A value needing 8.0 on an older server throws code 1.
        VbzuDiffValue newV = diff.getNewValue();

        if (diff.getAttributeType().equals(VbzuDiffAttribute.PROFILE))
        {
            String sProf = ((VbzuStringDiffValue) newV).stringValue();
            if (!sProf.equals(this.getProfile()))
            {
                this.setProfile(sProf);
                return true;
            } else throw new VboDiffNotAppliedException(0);
        } else if (diff.getAttributeType().equals(VbzuDiffAttribute.IDENTIFIED_BY))
        {
            int iAuth = ((VbzuIntegerDiffValue) newV).intValue();
            if (iAuth != this.getAuthenticationType())
            {
                this.setAuthenticationType(iAuth);
                return true;
            } else throw new VboDiffNotAppliedException(0);
        } else if (diff.getAttributeType().equals(VbzuDiffAttribute.USER_PASSWORD))
        {
            String sPass = ((VbzuStringDiffValue) newV).stringValue();
            if (!sPass.equals(this.getPassword()))
            {
                // The one-argument setter is used, so the confirmation flag and the expired state
                // stay as they were.
                this.setPassword(sPass);
                return true;
            } else throw new VboDiffNotAppliedException(0);
        } else if (diff.getAttributeType().equals(VbzuDiffAttribute.PASSWORD_EXPIRED))
        {
            if (!bIs80OrHigher)
                throw new VboDiffNotAppliedException(1);
            boolean b = ((VbzuBoolDiffValue) newV).booleanValue();
            if (b != this.isPasswordExpired())
            {
                this.setExpirePassword(b);
                return true;
            } else throw new VboDiffNotAppliedException(0);
        } else if (diff.getAttributeType().equals(VbzuDiffAttribute.NLS_GLOBAL_ID))
        {
            if (!bIs80OrHigher)
                throw new VboDiffNotAppliedException(1);
            String sPass = ((VbzuStringDiffValue) newV).stringValue();
            if (!sPass.equals(this.getGlobalIdentifier()))
            {
                this.setGlobalIdentifier(sPass);
                return true;
            } else throw new VboDiffNotAppliedException(0);
        } else if (diff.getAttributeType().equals(VbzuDiffAttribute.DEF_TABLESPACE))
        {
            String sTS = ((VbzuStringDiffValue) newV).stringValue();
            if (!sTS.equals(this.getDefaultTS()))
            {
                this.setDefaultTS(sTS);
                return true;
            } else throw new VboDiffNotAppliedException(0);
        } else if (diff.getAttributeType().equals(VbzuDiffAttribute.TEMP_TABLESPACE))
        {
            String sTemp = ((VbzuStringDiffValue) newV).stringValue();
            if (!sTemp.equals(this.getTempTS()))
            {
                this.setTempTS(sTemp);
                return true;
            } else throw new VboDiffNotAppliedException(0);
        } else if (diff.getAttributeType().equals(VbzuDiffAttribute.ACCOUNT_LOCKED))
        {
            if (!bIs80OrHigher)
                throw new VboDiffNotAppliedException(1);
            boolean bLock = ((VbzuBoolDiffValue) newV).booleanValue();
            if (bLock != this.isLocked())
            {
                this.setLocked(bLock);
                return true;
            } else throw new VboDiffNotAppliedException(0);
        } else if (diff.getSubObjectType().equals(VbzuDiffSubobject.USERQUOTA))
        {
            // Quota entries are matched by the subobject id name, which internalCompareQuota sets
            // to the tablespace.
            String sTS = diff.getSubObjectIdName();
            if (diff.getAttributeType().equals(VbzuDiffAttribute.USERQUOTA_SIZE))
            {
                // A tablespace missing from current's list throws code 1.
                final VboyUserQuota quo = current.quotaList.findByName(sTS);
                if (quo != null)
                {
                    // For simplicity, we slam the value
                    if (((VbzuIntKMOrUnlmDiffValue) newV).isUnlimited())
                    {
                        // An unlimited value sets the size to -1 and leaves the unit. A sized
                        // value of -1, such as the (-1, 1) value recorded for a removed quota,
                        // leaves size and unit as they are. Every quota that is found returns
                        // true.
                        quo.size = -1;
                    } else if (((VbzuIntKMOrUnlmDiffValue) newV).intValue() != -1)
                    {
                        quo.size = ((VbzuIntKMOrUnlmDiffValue) newV).intValue();
                        quo.sizeUnit = (short) (((VbzuIntKMOrUnlmDiffValue) newV).getScale());
                    }
                    return true;
                } else
                    throw new VboDiffNotAppliedException(1);
            } else if (diff.getAttributeType().equals(VbzuDiffAttribute.EXISTENCE))
            {
                // if the quota should exist, insert a new one,
                // else find it and remove it.
                if (((VbzuBoolDiffValue) newV).
                        booleanValue()) // should exist - create it!
                {
                    // The new quota has only its tablespace set. Size and unit keep whatever a new
                    // VboyUserQuota starts with.
                    VboyUserQuota quo = new VboyUserQuota();
                    quo.tablespace = sTS;
                    this.current.quotaList.insertElement(quo);
                } else // should not exist - delete it from the quota list
                {
                    final VboyUserQuota quo = current.quotaList.findByName(sTS);
                    // A tablespace that is not in the list throws code 1 instead of being ignored.
                    if (quo != null)
                    {
                        current.quotaList.removeKey(quo);
                    } else
                        throw new VboDiffNotAppliedException(1);
                }
                return true;
            }
        }
        // USERQUOTA entries whose attribute is neither size nor existence also reach this point,
        // and they end with false.
        if (diff.getAttributeType().equals(VbzuDiffAttribute.PROXY_USER))
        {
            VboyProxyUsersItemList newList =
                    applyProxyUserDiff(diff, current.proxyUsersList);

            // applyProxyUserDiff either returns a list or throws, so the list is replaced here by
            // the full set from the entry.
            if (newList != null)
                current.proxyUsersList = newList;

            return true;
        } else if (diff.getAttributeType().equals(
                VbzuDiffAttribute.USER_PROXIED_FOR))
        {
            VboyProxyUsersItemList newList =
                    applyProxyUserDiff(diff, current.usersProxiedForList);
            if (newList != null)
                current.usersProxiedForList = newList;

            return true;
        }
        // False tells the caller that the entry is not a user attribute this class handles.
        return false;
    }

    /**
     * Builds the proxy user list of the diff's new value.
     * @param diff
     * @param list the list the new value is compared with
     * @return the new list
     * @throws VboDiffNotAppliedException if the new list equals the given list
     */
    private VboyProxyUsersItemList applyProxyUserDiff(VbzuDiffEntry diff,
                                                      VboyProxyUsersItemList list)
            throws VboDiffNotAppliedException
    {
        VbzuSetDiffValue newV = (VbzuSetDiffValue) diff.getNewValue();
        VboyProxyUsersItemList newList = new VboyProxyUsersItemList();

        // A fresh list is built from every name in the new set, so {A, B} replaces a current list
        // of {A} entirely. An unchanged set throws code 0.
        java.lang.String[] newEntries = newV.getEntries();

        for (int i = 0; i < newEntries.length; i++)
        {
            newList.insertElement(new VboyProxyUsersItem(newEntries[i]));
        }
        if (!newList.equals(list))
        {
            return newList;
        } else
        {
            throw new VboDiffNotAppliedException(0);
        }
    }

    //__________________________________________________________________________________________
    /**
     *  If we map the user name, we map the current user name as well as the
     *  Grantee ones.
     *  @param schemaMap the map for this object
     */
    public void mapSchemaNames(VbzuSchemaMap schemaMap)
    {
        super.mapSchemaNames(schemaMap);
        // Only current's name is mapped in this method; original.name is not touched here.
        current.name = schemaMap.applyMap(current.name);
    }

    //----------------------------------------------------------------------
    // User Proxy
    //----------------------------------------------------------------------

    //__________________________________________________________________________________________
    /**
     *  @return The users that can connect through this user
     */
    public VboyProxyUsersItem[] getProxyUsers()
            throws VboInsufficientInitException
    {
        // The array holds the same item objects as current's list, sized to the list at the time
        // of the call.
        checkInit(VboyUser.PROXY_INIT);

        int sz = current.proxyUsersList.size();
        VboyProxyUsersItem[] retArray =
                new VboyProxyUsersItem[sz];
        for (int i = 0; i < sz; i++)
        {
            retArray[i] =
                    (VboyProxyUsersItem)
                    current.proxyUsersList.elementAt(i);
        }
        return retArray;
    }

    //__________________________________________________________________________________________
    /**
     *  @return The users this user can connect through
     */
    public VboyProxyUsersItem[] getUsersProxiedFor()
            throws VboInsufficientInitException
    {
        checkInit(VboyUser.PROXY_INIT);
        // Like getProxyUsers, the array holds current's item objects in list order.
        int sz = current.usersProxiedForList.size();
        VboyProxyUsersItem[] retArray =
                new VboyProxyUsersItem[sz];
        for (int i = 0; i < sz; i++)
        {
            retArray[i] =
                    (VboyProxyUsersItem)
                    current.usersProxiedForList.elementAt(i);
        }
        return retArray;
    }

    protected void saveProxyUsersList()
    {
        // Original takes the result of clone() on each current list instead of sharing the list
        // objects.
        original.proxyUsersList = (VboyProxyUsersItemList)
                current.proxyUsersList.clone();

        original.usersProxiedForList =
                (VboyProxyUsersItemList)
                current.usersProxiedForList.clone();
    }

    /**
     * @return the GRANT and REVOKE CONNECT THROUGH statements for the proxy users
     */
    private String[] getProxyUsersSQLText()
    {
        String[] sSql = null;

        // The lists are compared by name only (NAME_MASK). Added names form one GRANT statement
        // and removed names one REVOKE statement. Adding A and B and removing C for user U gives
        // "ALTER user U GRANT CONNECT THROUGH A,B" and "ALTER user U REVOKE CONNECT THROUGH C",
        // each ending in a newline.
        VxxSortedList.diff(original.proxyUsersList,
                current.proxyUsersList,
                deletedProxyUsersList,
                addedProxyUsersList,
                oldProxyUsersList,
                newProxyUsersList,
                VboyProxyUsersItemList.NAME_MASK);

        final int alstSize = addedProxyUsersList.size();
        final int dlstSize = deletedProxyUsersList.size();
        int sqlArraySize = 0;
        int arraycounter = 0;
        String tName = "";

        if (alstSize > 0)
            sqlArraySize++;
        if (dlstSize > 0)
            sqlArraySize++;

        // The array has 0, 1 or 2 elements, with the grant before the revoke. With no change it is
        // empty rather than null.
        sSql = new String[sqlArraySize];

        for (int i = 0; i < alstSize; i++)
        {
            VboyProxyUsersItem item = (VboyProxyUsersItem)
                    addedProxyUsersList.elementAt(i);

            // Names are joined with commas and no spaces, each passed through _sqlIdentifier
            // first.
            if (i != 0)
                tName = tName + "," + _sqlIdentifier(item.name);
            else
                tName = _sqlIdentifier(item.name);
        }
        if (alstSize > 0)
        {
            // create grant statement.
            sSql[arraycounter] = "ALTER user " + _sqlIdentifier(getName()) +
                    " GRANT CONNECT THROUGH " + tName +
                    "\n";
            arraycounter++;
        }
        tName = "";
        for (int i = 0; i < dlstSize; i++)
        {
            VboyProxyUsersItem item = (VboyProxyUsersItem)
                    deletedProxyUsersList.elementAt(i);
            if (i != 0)
                tName = tName + "," + _sqlIdentifier(item.name);
            else
                tName = _sqlIdentifier(item.name);
        }
        if (dlstSize > 0)
        {
            // create revoke statement.
            sSql[arraycounter] = "ALTER user " + _sqlIdentifier(getName()) +
                    " REVOKE CONNECT THROUGH " + tName +
                    "\n";
        }
        return sSql;
    }

    //__________________________________________________________________________________________
    /**
     * @return the GRANT and REVOKE CONNECT THROUGH statements for the users proxied for
     */
    private String[] getUsersProxiedForSQLText()
    {
        String[] sSql = null;

        // The same shared field lists are reused for the proxied-for direction, so this diff
        // receives whatever getProxyUsersSQLText left in them.
        VxxSortedList.diff(original.usersProxiedForList,
                current.usersProxiedForList,
                deletedProxyUsersList,
                addedProxyUsersList,
                oldProxyUsersList,
                newProxyUsersList,
                VboyProxyUsersItemList.NAME_MASK);

        final int alstSize = addedProxyUsersList.size();
        final int dlstSize = deletedProxyUsersList.size();
        int sqlArraySize = 0;
        int arraycounter = 0;
        String tName = "";

        if (alstSize > 0)
            sqlArraySize++;
        if (dlstSize > 0)
            sqlArraySize++;

        sSql = new String[sqlArraySize];

        for (int i = 0; i < alstSize; i++)
        {
            VboyProxyUsersItem item = (VboyProxyUsersItem)
                    addedProxyUsersList.elementAt(i);

            if (i != 0)
                tName = tName + "," + _sqlIdentifier(item.name);
            else
                tName = _sqlIdentifier(item.name);
        }
        if (alstSize > 0)
        {
            // create grant statement.
            sSql[arraycounter] = "ALTER user " + tName +
                    " GRANT CONNECT THROUGH " + _sqlIdentifier(getName()) +
                    "\n";
            arraycounter++;
        }
        tName = "";
        for (int i = 0; i < dlstSize; i++)
        {
            VboyProxyUsersItem item = (VboyProxyUsersItem)
                    deletedProxyUsersList.elementAt(i);
            if (i != 0)
                tName = tName + "," + _sqlIdentifier(item.name);
            else
                tName = _sqlIdentifier(item.name);
        }
        if (dlstSize > 0)
        {
            // create revoke statement.
            sSql[arraycounter] = "ALTER user " + tName +
                    " REVOKE CONNECT THROUGH " + _sqlIdentifier(getName()) +
                    "\n";
        }
        return sSql;
    }

    //__________________________________________________________________________________________
    /**
     * @param item
     * @throws VboInsufficientInitException
     */
    public void addProxyUser(VboyProxyUsersItem item)
            throws VboInsufficientInitException
    {
        // No init check is made. For an existing user the change reaches SQL only when PROXY_INIT
        // is loaded, since doSQL runs proxy statements only then; on create they always run.
        current.proxyUsersList.insertElement(item);
    }

    //__________________________________________________________________________________________
    /**
     * @param item
     * @throws VboInsufficientInitException
     */
    public void revokeProxyUser(VboyProxyUsersItem item)
            throws VboInsufficientInitException
    {
        // Removing a name from current makes the next SQL diff produce a REVOKE CONNECT THROUGH
        // for it.
        current.proxyUsersList.removeKey(item);
    }

    /**
     * @param item
     * @throws VboInsufficientInitException
     */
    public void addUserProxiedFor(VboyProxyUsersItem item)
            throws VboInsufficientInitException
    {
        // This list feeds getUsersProxiedForSQLText, where the added names become the altered
        // users.
        current.usersProxiedForList.insertElement(item);
    }

    //__________________________________________________________________________________________ 
    /**
     * @param item
     * @throws VboInsufficientInitException
     */
    public void revokeUserProxiedFor(VboyProxyUsersItem item)
            throws VboInsufficientInitException
    {
        // Removing a name here produces a REVOKE that alters that user, naming this user as the
        // proxy.
        current.usersProxiedForList.removeKey(item);
    }

    private void executeProxyUsersSQL() throws VdbSQLException, VdbLostConnectionException
    {
        // Proxy-user statements run before proxied-for statements, each through executeDDL with no
        // substitution list. The first failure stops the remaining statements and propagates; on
        // create, doSQL then drops the user.
        String[] sSql = getProxyUsersSQLText();

        if (sSql != null)
        {
            for (int i = 0; i < sSql.length; i++)
            {
                executeDDL(sSql[i]);
            }
        }
        sSql = getUsersProxiedForSQLText();
        if (sSql != null)
        {
            for (int i = 0; i < sSql.length; i++)
            {
                executeDDL(sSql[i]);
            }
        }
    }

}
