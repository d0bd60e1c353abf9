/*
 * Holds a database role's authentication settings (password, external, global or none) as two
 * attribute snapshots, `_current` and `_original`. `initFromDataSource` loads the settings for the
 * requested init bits and passes grant-related bits to the grantee base class.
 * `saveSelectiveState` copies `_current` into `_original`, and later comparisons of the two decide
 * which diffs, clauses and statements appear. `doSQL` and `doSQLText` both build a parameter list
 * of the role name plus an authentication clause, then either run the RoleCreate or RoleAlter DDL
 * or render it as text. Diff entries come back through `applyDiff`, which uses the same
 * init-checked setters as other callers.
 */
package oracle.sysman.vbo.vboy;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboDiffNotAppliedException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboObjectImpl;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuDiffValue;
import oracle.sysman.vbz.vbzu.VbzuIntegerDiffValue;
import oracle.sysman.vbz.vbzu.VbzuStringDiffValue;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vxx.vxxt.VxxtTRACE;
import oracle.sysman.vbo.vboy.VboyRolePackage.AuthenticationType;

public class VboyRoleImpl extends VboyGranteeImpl implements VboyRoleOperations
{
  /**
   * Edited values: setters, validation and clause building all read this snapshot.
   */
  private VboyRoleAttributes _current;
  /**
   * Baseline from the last `saveSelectiveState`; the clause builders compare against it so an
   * ALTER carries only what changed.
   */
  private VboyRoleAttributes _original;
  public VboyRoleImpl()
  {
    super();
    // Tells the grantee base class which grant options apply to a role; of the flags set here,
    // only the admin option on system privileges is offered.
    bAvailableRoleDefaultOption = false;
    bAvailableSysPrivAdminOption = true;
    bAvailableObjPrivGrantableOption = false;
    bAvailableConsumerGroupPrivGrantableOption = false;
    bAvailableConsumerGroupPrivInitialGroupOption = false;
    _current = new VboyRoleAttributes();
    _original = new VboyRoleAttributes();
  }

  public VboObject getTieObject()
  {
    return (VboObject) new _tie_VboyRole(this);
  }

  protected VboObjectImpl getImplObject(VboObject tieObject)
  {
    // The argument must be the tie made by `getTieObject`, otherwise the cast throws
    // `ClassCastException`.
    return (VboObjectImpl) ((_tie_VboyRole) tieObject)._delegate();
  }

  protected VboAttributesObject getCurrent()
  {
    return _current;
  }

  protected VboAttributesObject getOriginal()
  {
    return _original;
  }

  protected void setCurrent(VboAttributesObject attributes)
  {
    // Only `VboyRoleAttributes` is accepted; any other attributes type fails the cast.
    _current = (VboyRoleAttributes) attributes;
  }

  protected void setOriginal(VboAttributesObject attributes)
  {
    _original = (VboyRoleAttributes) attributes;
  }

  protected void createLikeInit()
    throws VboInitFailureException
  {
    // A role created like another starts with an empty password, so under PASSWORD authentication
    // `validate` rejects it until a new one is set.
    _current.password = "";
  }

  protected void initFromDataSource(int initMask)
    throws VboInitFailureException
  {
    int atLeastV8 = 1;
    // The version probe runs only when some init bit is asked for; a failure here aborts the whole
    // init with message 1508 plus the reason.
    if (initMask != 0)
    {
      try
      {
        atLeastV8 = compareDBVersionTo("8.0") >= 0 == true ? 1 : 0;
      }
      catch (VdbLostConnectionException e)
      {
        VxxtTRACE.out("VboyRoleImpl.java: initFromDataSource(): " + "VdbLostConnectionException " + e.reason);
        VxxtTRACE.stackTrace();
        throw new VboInitFailureException(e.oracleError, vboMsgBundle.getMessage("1508", true) + e.reason, new String[0]);
      }
      catch (VdbSQLException e)
      {
        VxxtTRACE.out("VboyRoleImpl.java: initFromDataSource(): " + "VdbSQLException " + e.reason);
        VxxtTRACE.stackTrace();
        throw new VboInitFailureException(e.oracleError, vboMsgBundle.getMessage("1508", true) + e.reason, new String[0]);
      }
    }
    // Maps the first column of the first RolePasswd row, compared after trimming: GLOBAL to
    // GLOBAL, EXTERNAL to OS, YES to PASSWORD, and anything else, including null, to NONE.
    if ((initMask & VboyGrantee.GENERAL_INIT) > 0)
    {
      try
      {
        VdbStatement statement = createStatement(VboyRoleSQLList.sqlList.getSQLItem("RolePasswd"));
        statement.bindParameter(getName());
        VdbResultSet resultSet = executeQuery(statement);
        String passwordRequired = "";
        if (resultSet.next())
        {
          passwordRequired = resultSet.getString(1);
          if (passwordRequired == null)
            passwordRequired = "";
          if (passwordRequired.trim().equals("GLOBAL"))
          {
            _current.authenticationType = AuthenticationType.GLOBAL.value();
            if (atLeastV8 == 0)
              VxxtTRACE.out("\nInconsistence in DB version!\n");
          }
          else
          {
            if (passwordRequired.trim().equals("EXTERNAL"))
              _current.authenticationType = AuthenticationType.OS.value();
            else
            {
              if (passwordRequired.trim().equals("YES"))
              {
                _current.authenticationType = AuthenticationType.PASSWORD.value();
                // The real password cannot be read back, so a mask stands in for it
                _current.password = "********";
              }
              else
                _current.authenticationType = AuthenticationType.NONE.value();
            }
          }
        }
        else
        {
          // No row for the role name ends init; the statement is closed here because the exception
          // thrown next is not one the catch blocks below handle.
          statement.close();
          VxxtTRACE.out("VboyRoleImpl.java: initFromDataSource(): " + "Failed to initialize authentication type for role \"" + getName() + "\"");
          VxxtTRACE.out("VboyRoleImpl.java: initFromDataSource(): " + "about to throw VboInitFailureException ");
          throw new VboInitFailureException(0, vboMsgBundle.getMessage("1508", true), new String[0]);
        }
        if (statement != null)
          statement.close();
      }
      catch (VdbLostConnectionException e)
      {
        VxxtTRACE.out("VboyRoleImpl.java: initFromDataSource(): " + "VdbLostConnectionException " + e.reason);
        VxxtTRACE.stackTrace();
        throw new VboInitFailureException(e.oracleError, vboMsgBundle.getMessage("1508", true) + e.reason, new String[0]);
      }
      catch (VdbSQLException e)
      {
        VxxtTRACE.out("VboyRoleImpl.java: initFromDataSource(): " + "VdbSQLException " + e.reason);
        VxxtTRACE.stackTrace();
        throw new VboInitFailureException(e.oracleError, vboMsgBundle.getMessage("1508", true) + e.reason, new String[0]);
      }
      // Reached only after a successful query, so a failed load leaves GENERAL_INIT unset and the
      // checked getters keep refusing.
      setInit(VboyGrantee.GENERAL_INIT);
    }
    // Grant data is loaded by the base class only when a grant-related bit is present; for
    // example, GENERAL_INIT together with ROLES_INIT runs both branches.
    if ((initMask & VboyGrantee.ROLES_INIT) > 0 || (initMask & VboyGrantee.SYS_PRIVS_INIT) > 0 || (initMask & VboyGrantee.OBJ_PRIVS_INIT) > 0 || (initMask & VboyGrantee.CONSUMER_GROUP_PRIVS_INIT) > 0 || (initMask & VboyGrantee.XDB_RES_PRIVS_INIT) > 0)
      super.initFromDataSource(initMask);
  }

  protected void validate()
    throws VboValidateException
  {
    // Base checks run first. For PASSWORD the password must be non-empty, have no double quote
    // between its optional outer quotes (`"ab"` passes, `a"b` fails) and be confirmed; any type
    // other than the four known ones fails with 5514.
    super.validate();
    if (_current.authenticationType == AuthenticationType.PASSWORD.value())
    {
      if (_current.password.equals(""))
        throw new VboValidateException(0, "Invalid password.", new String[0]);
      if (_unquotedPassword(_current.password).indexOf('"') >= 0)
        throw new VboValidateException(0, "Invalid password.", new String[0]);
      if (_current.bConfirmed != true)
      {
        String message = vboMsgBundle.getMessage("5520", true);
        throw new VboValidateException(0, message, new String[0]);
      }
    }
    else if (_current.authenticationType != AuthenticationType.OS.value() && _current.authenticationType != AuthenticationType.NONE.value() && _current.authenticationType != AuthenticationType.GLOBAL.value())
      throw new VboValidateException(0, vboMsgBundle.getMessage("5514", true), new String[0]);
  }

  protected void saveSelectiveState(int stateMask)
  {
    super.saveSelectiveState(stateMask);
    // Only the GENERAL_INIT bit snapshots the authentication type and password; other bits are
    // left to the base class.
    if ((stateMask & VboyGrantee.GENERAL_INIT) > 0)
    {
      _original.authenticationType = _current.authenticationType;
      _original.password = _current.password;
    }
  }

  protected void doSQL(short mode)
    throws VdbSQLException, VdbLostConnectionException, VboInsufficientInitException
  {
    // Refuses only when none of general, role, system-privilege, object-privilege or XDB-resource
    // data is loaded.
    if (!isInitialized(VboyGrantee.GENERAL_INIT) && !isInitialized(VboyGrantee.ROLES_INIT) && !isInitialized(VboyGrantee.SYS_PRIVS_INIT) && !isInitialized(VboyGrantee.OBJ_PRIVS_INIT) && !isInitialized(VboyGrantee.XDB_RES_PRIVS_INIT))
      throw new VboInsufficientInitException(VboyGrantee.GENERAL_INIT);
    // With `fullClause` true (creating, or producing a definition), the clause builders emit their
    // clause even if nothing changed; otherwise they emit only changes, and may return an empty
    // string.
    boolean fullClause = isCreating() || mode == DEFINITION ? true : false;
    VdbParamList params = new VdbParamList();
    params.addItem(getName());
    params.addItem(_authenticationClause(fullClause));
    if (mode == EXECUTE)
    {
      if (isCreating())
      {
        // A new role is created before its grants are committed, because the grants need the role
        // to exist.
        executeDDL(VboyRoleSQLList.sqlList.getSQLItem("RoleCreate"), params);
        try
        {
          commitGranteeUpdate();
        }
        catch (VdbSQLException e)
        {
          VxxtTRACE.out("VboyRoleImpl.java: doSQL(): " + "VdbSQLException " + e.reason);
          VxxtTRACE.stackTrace();
          // Roll back the freshly created role when its grants fail
          VdbParamList dropParams = new VdbParamList();
          dropParams.addItem(getName());
          executeDDL(VboyRoleSQLList.sqlList.getSQLItem("RoleDrop"), dropParams);
          VxxtTRACE.out("VboyRoleImpl.java: doSQL(): " + "about to rethrow VdbSQLException");
          throw e;
        }
      }
      else
      {
        // ALTER runs only when general attributes differ, but grant changes are committed in
        // either case.
        if (isGeneralModified())
          executeDDL(VboyRoleSQLList.sqlList.getSQLItem("RoleAlter"), params);
        commitGranteeUpdate();
      }
    }
    else
      doSQLText(mode, ALL_SQL, params);
  }

  public String doSQLText(short mode, short scope)
    throws VboInsufficientInitException
  {
    checkInit(1);
    boolean fullClause = isCreating() || mode == DEFINITION ? true : false;
    VdbParamList params = new VdbParamList();
    params.addItem(getName());
    params.addItem(_authenticationClause(fullClause));
    // Shares the private builder below with `doSQL`, so shown text and executed DDL use the same
    // parameters.
    return doSQLText(mode, scope, params);
  }

  private String doSQLText(short mode, short scope, VdbParamList params)
    throws VboInsufficientInitException
  {
    String sql = "";
    String granteeSql = "";
    if (mode == SHOW_SQL || mode == DEFINITION)
    {
      if (scope == ALL_SQL || scope == GRANTEE_ONLY)
      {
        // SHOW_SQL on an existing role shows ALTER only if something changed; creation or
        // DEFINITION mode always shows the CREATE statement.
        if (!isCreating() && mode != DEFINITION)
        {
          if (isGeneralModified())
            sql += doShowSQLText(VboyRoleSQLList.sqlList.getSQLItem("RoleAlter"), params);
        }
        else
          sql += doShowSQLText(VboyRoleSQLList.sqlList.getSQLItem("RoleCreate"), params);
      }
      if (scope == ALL_SQL || scope == PRIVS_ONLY || scope == DEFAULT_ROLES_ONLY)
      {
        granteeSql = granteeSQLText(scope);
        // The separator goes in only when both parts are non-empty; for example, role text `X` and
        // grant text `G` give `X;\nG`.
        if (!sql.equals("") && !granteeSql.equals(""))
          sql += ";\n";
        if (!granteeSql.equals(""))
          sql += granteeSql;
      }
      // XDB resource privilege fragments are appended as they are, with no separator, and only for
      // ALL_SQL once that data is loaded.
      if (scope == ALL_SQL && isInitialized(VboyGrantee.XDB_RES_PRIVS_INIT))
      {
        String[] xdbPrivSql = getPrincipalXDBResPrivForSQLText();
        if (xdbPrivSql != null)
          for (int i = 0; i < xdbPrivSql.length; i++)
            sql += xdbPrivSql[i];
      }
      // The result is stored as SQL text or as definition text depending on mode; for any other
      // mode an empty string is returned and nothing is stored.
      if (mode == SHOW_SQL)
        setSQLText(sql);
      else
        setDefinitionText(sql);
    }
    return sql;
  }

  public String getRemoveWarning()
  {
    String name = getName();
    // Five built-in role names get the extra 5502 warning; comparison is exact and case-sensitive.
    int isPredefined = name.equals("CONNECT") || name.equals("DBA") || name.equals("EXP_FULL_DATABASE") || name.equals("IMP_FULL_DATABASE") || name.equals("RESOURCE") ? 1 : 0;
    String warning = "";
    Object[] args = new Object[2];
    args[0] = getName();
    if (isPredefined != 0)
      warning = warning + vboMsgBundle.getMessage("5502", false, args);
    int granteeCount = 0;
    try
    {
      VdbStatement statement = createStatement(VboyRoleSQLList.sqlList.getSQLItem("GranteeCountOfRole"));
      statement.bindParameter(getName());
      VdbResultSet resultSet = executeQuery(statement);
      // If the count query fails, the error is only traced and the count stays 0, so a warning is
      // still returned.
      if (resultSet.next())
        granteeCount = resultSet.getInt(1);
      statement.close();
    }
    catch (VdbLostConnectionException e)
    {
      VxxtTRACE.out("VboyRoleImpl.java: getRemoveWarning(): " + "VdbLostConnectionException " + e.reason);
      VxxtTRACE.stackTrace();
    }
    catch (VdbSQLException e)
    {
      VxxtTRACE.out("VboyRoleImpl.java: getRemoveWarning(): " + "VdbSQLException " + e.reason);
      VxxtTRACE.stackTrace();
    }
    // For example, a role held by 3 grantees yields the arguments {name, 3} for messages 5519 and
    // 5503.
    args[1] = new Integer(granteeCount);
    warning = warning + vboMsgBundle.getMessage("5519", false, args);
    warning = warning + vboMsgBundle.getMessage("5503", false, args);
    return warning;
  }

  public void removeFromDataSource()
    throws VboDataSourceUpdateException
  {
    try
    {
      VdbParamList params = new VdbParamList();
      params.addItem(getName());
      executeDDL(VboyRoleSQLList.sqlList.getSQLItem("RoleDrop"), params);
    }
    catch (VdbLostConnectionException e)
    {
      VxxtTRACE.out("VboyRoleImpl.java: removeFromDataSource(): " + "VdbLostConnectionException " + e.reason);
      VxxtTRACE.stackTrace();
      throw new VboDataSourceUpdateException(e.oracleError, vboMsgBundle.getMessage("5529", true) + e.reason, new String[0]);
    }
    catch (VdbSQLException e)
    {
      VxxtTRACE.out("VboyRoleImpl.java: removeFromDataSource(): " + "VdbSQLException " + e.reason);
      VxxtTRACE.stackTrace();
      // SQL failures pass the failing statement text as a message argument; lost-connection
      // failures pass none.
      throw new VboDataSourceUpdateException(e.oracleError, vboMsgBundle.getMessage("5529", true) + e.reason, new String[]
      {
        e.sqlStmt
      });
    }
  }

  /**
   * Picks one builder by type; an unknown type yields an empty clause, a case `validate` rejects
   * beforehand.
   */
  private String _authenticationClause(boolean fullClause)
  {
    String clause = "";
    if (_current.authenticationType == AuthenticationType.PASSWORD.value())
      clause += _passwordClause(fullClause);
    else
      if (_current.authenticationType == AuthenticationType.OS.value())
        clause += _externalClause(fullClause);
      else
        if (_current.authenticationType == AuthenticationType.NONE.value())
          clause += _noneClause(fullClause);
        else
          if (_current.authenticationType == AuthenticationType.GLOBAL.value())
            clause += _globalClause(fullClause);
    return clause;
  }

  private String _passwordClause(boolean fullClause)
  {
    String clause = "";
    // Strips one outer quote at each end, drops any quotes left inside, and re-wraps the result:
    // `"pa"ss"` becomes `pa"ss`, then `pass`, then `"pass"`.
    String inner = _unquotedPassword(_current.password);
    StringBuffer quotedPassword = new StringBuffer(inner.length() + 2);
    quotedPassword.append('"');
    for (int i = 0; i < inner.length(); i++)
    {
      char c = inner.charAt(i);
      if (c != '"')
        quotedPassword.append(c);
    }
    quotedPassword.append('"');
    // The password clause is emitted when the full clause is wanted, when the type changed, or
    // when the password differs from the saved one.
    if (fullClause || _current.authenticationType != _original.authenticationType || _current.authenticationType == AuthenticationType.PASSWORD.value() && !_current.password.equals(_original.password))
      clause = " IDENTIFIED BY " + quotedPassword.toString();
    return clause;
  }

  private static String _unquotedPassword(String password)
  {
    // Null counts as empty, and at most one quote is removed from each end: `""x""` becomes `"x"`.
    String inner = password == null ? "" : password;
    if (inner.startsWith("\""))
      inner = inner.substring(1);
    if (inner.endsWith("\""))
      inner = inner.substring(0, inner.length() - 1);
    return inner;
  }

  private String _noneClause(boolean fullClause)
  {
    String clause = "";
    // With no secret involved, NOT IDENTIFIED is needed only on a full clause or when the type
    // changed; the external and global builders below follow the same rule.
    if (fullClause || _current.authenticationType != _original.authenticationType)
      clause = " NOT IDENTIFIED";
    return clause;
  }

  private String _externalClause(boolean fullClause)
  {
    String clause = "";
    if (fullClause || _current.authenticationType != _original.authenticationType)
      clause = " IDENTIFIED EXTERNALLY";
    return clause;
  }

  private String _globalClause(boolean fullClause)
  {
    String clause = "";
    if (fullClause || _current.authenticationType != _original.authenticationType)
      clause = " IDENTIFIED GLOBALLY";
    return clause;
  }

  public boolean isGeneralModified()
  {
    // A role being created always counts as modified; otherwise the general comparison fills a
    // throwaway collection, and any entry in it means modified.
    if (isCreating() == true)
      return true;
    VbzuDiffCollection diffs = new VbzuDiffCollection();
    internalCompareGeneral(_original, _current, diffs);
    if (diffs.isEmpty())
      return false;
    return true;
  }

  public int getAuthenticationType()
    throws VboInsufficientInitException
  {
    // Each getter and setter first requires GENERAL_INIT, so values are never read or overwritten
    // before they have been loaded.
    checkInit(VboyGrantee.GENERAL_INIT);
    return _current.authenticationType;
  }

  public void setAuthenticationType(int authenticationType)
    throws VboInsufficientInitException
  {
    checkInit(VboyGrantee.GENERAL_INIT);
    _current.authenticationType = authenticationType;
  }

  public String getPassword()
    throws VboInsufficientInitException
  {
    checkInit(VboyGrantee.GENERAL_INIT);
    return _current.password;
  }

  public void setPassword(String password, boolean bConfirmed)
    throws VboInsufficientInitException
  {
    checkInit(VboyGrantee.GENERAL_INIT);
    _current.password = password;
    // The confirmation flag travels with the password because `validate` demands it for PASSWORD
    // authentication.
    _current.bConfirmed = bConfirmed;
  }

  public void setPassword(String password)
    throws VboInsufficientInitException
  {
    checkInit(VboyGrantee.GENERAL_INIT);
    // Leaves `bConfirmed` as it was; `applyDiff` uses this overload.
    _current.password = password;
  }

  protected boolean simpleDiff()
  {
    // Returns at the first difference found, starting with the base class's; password and
    // confirmation are compared only under PASSWORD authentication.
    if (super.simpleDiff())
      return true;
    VboyRoleAttributes current = (VboyRoleAttributes) getCurrent();
    VboyRoleAttributes original = (VboyRoleAttributes) getOriginal();
    if (current == null && original == null)
      return false;
    if (current == null || original == null)
      return true;
    if (current.authenticationType != original.authenticationType)
      return true;
    if (current.authenticationType == AuthenticationType.PASSWORD.value())
    {
      if (current.bConfirmed != original.bConfirmed)
        return true;
      if (diffStrings(current.password, original.password) == true)
        return true;
    }
    return false;
  }

  protected void internalCompare(VboAttributesObject oldObject, VboAttributesObject newObject, VbzuDiffCollection diffs)
  {
    super.internalCompare(oldObject, newObject, diffs);
    if (oldObject == null || newObject == null)
      return;
    // General attributes are compared only once loaded, so unloaded defaults never show up as
    // differences.
    if (isInitialized(VboyGrantee.GENERAL_INIT))
      internalCompareGeneral(oldObject, newObject, diffs);
  }

  protected void internalCompareGeneral(VboAttributesObject oldObject, VboAttributesObject newObject, VbzuDiffCollection diffs)
  {
    VboyRoleAttributes oldAttributes = (VboyRoleAttributes) oldObject;
    VboyRoleAttributes newAttributes = (VboyRoleAttributes) newObject;
    int atLeastV8 = 1;
    try
    {
      atLeastV8 = compareDBVersionTo("8.0") >= 0 == true ? 1 : 0;
    }
    catch (VdbLostConnectionException e)
    {
      VxxtTRACE.out("VboyRoleImpl.java: internalCompareGeneral(): " + "VdbLostConnectionException " + e.reason);
      VxxtTRACE.stackTrace();
    }
    catch (VdbSQLException e)
    {
      VxxtTRACE.out("VboyRoleImpl.java: internalCompareGeneral(): " + "VdbSQLException " + e.reason);
      VxxtTRACE.stackTrace();
    }
    boolean noOld = oldAttributes == null ? true : false;
    // Emits an IDENTIFIED_BY entry holding both integer types when the types differ.
    if (noOld || oldAttributes.authenticationType != newAttributes.authenticationType)
    {
      VbzuDiffValue oldValue = new VbzuIntegerDiffValue(oldAttributes.authenticationType);
      VbzuDiffValue newValue = new VbzuIntegerDiffValue(newAttributes.authenticationType);
      diffs.insertScalarEntry(VbzuDiffAttribute.IDENTIFIED_BY, oldValue, newValue);
    }
    // Whether passwords are compared depends on this object's current type, not on the type in
    // `newObject`.
    if (_current.authenticationType == AuthenticationType.PASSWORD.value())
    {
      if (noOld || !oldAttributes.password.equals(newAttributes.password))
      {
        VbzuDiffValue oldPassword = new VbzuStringDiffValue(oldAttributes.password);
        VbzuDiffValue newPassword = new VbzuStringDiffValue(newAttributes.password);
        diffs.insertScalarEntry(VbzuDiffAttribute.ROLE_PASSWORD, oldPassword, newPassword);
      }
    }
    else
    {
      if (_current.authenticationType == AuthenticationType.OS.value() || _current.authenticationType == AuthenticationType.NONE.value() || _current.authenticationType == AuthenticationType.GLOBAL.value());
    }
  }

  public boolean applyDiff(VbzuDiffEntry entry)
    throws VboDiffNotAppliedException, VboInsufficientInitException
  {
    // The base class gets first chance at each entry; this method handles only IDENTIFIED_BY and
    // ROLE_PASSWORD and returns false for any other attribute.
    if (super.applyDiff(entry))
      return true;
    int atLeastV8 = 1;
    try
    {
      atLeastV8 = compareDBVersionTo("8.0") >= 0 == true ? 1 : 0;
    }
    catch (VdbLostConnectionException e)
    {
      VxxtTRACE.out("VboyRoleImpl.java: applyDiff(): " + "VdbLostConnectionException " + e.reason);
      VxxtTRACE.stackTrace();
    }
    catch (VdbSQLException e)
    {
      VxxtTRACE.out("VboyRoleImpl.java: applyDiff(): " + "VdbSQLException " + e.reason);
      VxxtTRACE.stackTrace();
    }
    VbzuDiffValue newValue = entry.getNewValue();
    if (entry.getAttributeType().equals(VbzuDiffAttribute.IDENTIFIED_BY))
    {
      int newType = ((VbzuIntegerDiffValue) newValue).intValue();
      if (newType != getAuthenticationType())
      {
        setAuthenticationType(newType);
        return true;
      }
      // An entry whose new value already matches the current one is reported as not applied,
      // rather than silently succeeding.
      throw new VboDiffNotAppliedException(0);
    }
    if (entry.getAttributeType().equals(VbzuDiffAttribute.ROLE_PASSWORD))
    {
      String newPassword = ((VbzuStringDiffValue) newValue).stringValue();
      if (!newPassword.equals(getPassword()))
      {
        // The setters repeat the GENERAL_INIT check, so applying a diff to an unloaded role throws
        // `VboInsufficientInitException`.
        setPassword(newPassword);
        return true;
      }
      throw new VboDiffNotAppliedException(0);
    }
    return false;
  }

}
