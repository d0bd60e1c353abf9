/*
 * Extends the generic credentials bean for database targets: it keeps the cred type, the default
 * credential set and the role, and records whether the user name or password was edited since the
 * last load. A role switch on a page goes through reloadCreds, which picks the sysdba or normal
 * set and reloads stored credentials unless the user already typed new ones. getSecretPassword
 * then returns the freshly typed password once. The static reloadCreds copies request parameters
 * onto the bean first and reloads only when that binding reported no errors.
 */
package oracle.sysman.emSDK.creds;

import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.BeanUtil;
import oracle.sysman.eml.creds.CredsException;

/**
 *  Common functionality for managing credentials in the DB screens
 */
public class DBCredsBean extends CredsBean {
    /**
     * getTargetTypeLC picks DB_TARGET_LC only for "oracle_database" and DB_RAC_TARGET_LC for any
     * other value.
     */
    private String credType = "oracle_database";

    public static final String DB_CREDS_SYSDBA = "DBCredsSYSDBA";
    public static final String DB_CREDS_NORMAL = "DBCredsNormal";
    public static final String ROLE_SWITCH_EVENT = "roleSwitch";

    /**
     * Null until set; getDefaultCredSet then stores and returns DB_CREDS_NORMAL.
     */
    private String defCredSet;

    /**
     * Reported by verifyIsDBA; DBHostCredsBean sets it when host validation fails.
     */
    protected String dbaError;

    /**
     * Read by validateTypeCreds and passed on to validateDBCreds.
     */
    private boolean saveConn;
    /**
     * Set by reloadCreds and cleared by the next getSecretPassword call, so a typed password
     * overrides the stored one at most once.
     */
    private boolean roleSwitch = false;
    /**
     * Set when setSecretPassword or setUserName sees a new value; only loadCreds resets them.
     */
    private boolean passwordChanged;
    private boolean userChanged;

    private String connectString;

    private boolean showNormal = true;


    public DBCredsBean() {
    }

    public DBCredsBean(PageInfo pageinfo, String target) {
        super(pageinfo, target);
    }

    public DBCredsBean(PageInfo pageinfo, String target, String type) {
        // credType is assigned before initCreds runs, so initialization already sees the requested
        // type.
        credType = type;
        initCreds(pageinfo, target);
    }

    public DBCredsBean(PageInfo pageinfo, String target, String type, String set) {
        credType = type;
        // Setting the set first also switches the role to sysdba for DB_CREDS_SYSDBA before
        // initCreds runs.
        setDefaultCredSet(set);
        initCreds(pageinfo, target);
    }

    /**
     * @see oracle.sysman.emSDK.creds.CredsBean#initCreds(oracle.sysman.emSDK.svlt.PageInfo, java.lang.String)
     */
    public void initCreds(PageInfo pageinfo, String target, String type) {
        credType = type;
        initCreds(pageinfo, target);
    }

    public void initCreds(PageInfo pageinfo, String target, String type, String set) {
        credType = type;
        setDefaultCredSet(set);
        initCreds(pageinfo, target);
    }

    public String getCredType() {
        return credType;
    }

    public void setCredType(String type) {
        credType = type;
    }

    /**
     * @see oracle.sysman.emSDK.creds.CredsBean#getDefaultCredSet()
     */
    public String getDefaultCredSet() {
        if (this.defCredSet == null)
            defCredSet = DB_CREDS_NORMAL;
        return defCredSet;
    }

    public void setDefaultCredSet(String set) {
        defCredSet = set;

        // Only the SYSDBA set changes the role; any other set leaves the current role as it is.
        if (set.equals(DB_CREDS_SYSDBA))
            setRole("sysdba");
    }

    public boolean getDBLogin() {
        return true;
    }

    public void saveDBConnection(boolean val) {
        saveConn = val;
    }

    /**
     * @see oracle.sysman.emSDK.creds.CredsBean#validateCreds(oracle.sysman.emSDK.svlt.PageInfo)
     */
    public String validateCreds(PageInfo pageinfo, boolean saveconn) {
        // Stored before delegating so validateTypeCreds uses this value.
        saveConn = saveconn;
        return validateCreds(pageinfo);
    }

    /**
     * @see oracle.sysman.emSDK.creds.CredsBean#validateTypeCreds()
     */
    protected void validateTypeCreds() throws CredsException {
        validateDBCreds(saveConn);
    }

    public String verifyIsDBA() {
        return dbaError;
    }

    public String getTargetTypeLC(){

        if (credType.equals("oracle_database"))
            return msgBundle.getString("DB_TARGET_LC");
        else
            return msgBundle.getString("DB_RAC_TARGET_LC");

    }


    /**
     * @return connectString
     */
    public String getConnectString() {
        return connectString;
    }

    public void setConnectString(String val) {
        connectString = val;
    }

    /**
     * called when user switches roles and may have entered new credentials to use for new role
     */
    public void reloadCreds(PageInfo pageinfo) {

       // Users that LoginUtil limits to DB admin skip role-switch handling, leaving the flags and
       // the cred set untouched.
       if (LoginUtil.isDBAdminOnly(pageinfo))
            return;

        // allow reloading creds when role changed
        setSavePrefCredsDisabled(false);

        // flag role switch
        roleSwitch = true;

        // Typed credentials win: when the user or password changed, nothing is loaded and the
        // entered values stay for the new role.
        String role = getRole();
        if (role == null ||userChanged|| passwordChanged)
            return;

        // sysdba and normal each select their set and load it; loadCreds also clears both changed
        // flags.
        if (role.equalsIgnoreCase("sysdba")) {
            setCredSet(DB_CREDS_SYSDBA);
        loadCreds(pageinfo);
        } else if (role.equalsIgnoreCase("normal")) {
            setCredSet(DB_CREDS_NORMAL);
        loadCreds(pageinfo);
        } else if (role.equalsIgnoreCase("sysoper")) {
            // sysoper has no set of its own, so saving preferred credentials is switched off and
            // its control disabled.
            setSavePrefCreds(false);
            setSavePrefCredsDisabled(true);
        }
    }

    /**
     * returns the newly entered password right after a role switch, otherwise the stored one
     */
    public String getSecretPassword() {

        String retPwd;

        // Example: after a role switch with a typed password, the first call returns
        // getPassword(); a second call finds roleSwitch false and returns the superclass value.
        if (roleSwitch && passwordChanged) {
            roleSwitch = false;
            retPwd = getPassword();
        } else
            retPwd = super.getSecretPassword();

        roleSwitch = false;
        return retPwd;
    }

    /**
     * @see oracle.sysman.emSDK.creds.CredsBean#setSecretPassword(java.lang.String)
     */
    public void setSecretPassword(String password) {
        // Null and the asterisk mask shown in forms are ignored, so resubmitting a masked field
        // keeps the stored password.
        if (password != null && !password.equals("**********")) {
            // Example: current null and input "x" marks a change; current "x" and input "x" does
            // not; current null and input "" does not.
            if (getPassword() == null && !password.equals("") || getPassword() != null && !password.equals(getPassword()))
                passwordChanged = true;
            super.setSecretPassword(password);
        }
    }

    /**
     * @see oracle.sysman.emSDK.creds.CredsBean#setUserName(java.lang.String)
     */
    public void setUserName(String userName) {
        // A null name never marks a change but is still passed to the superclass.
        if (getUserName() == null && userName != null && !userName.equals("") || getUserName() != null && userName != null && !userName.equals(getUserName()))
            userChanged = true;
        super.setUserName(userName);
    }

    /**
     * returns: if it is false, jsp pages should show normal role as read only.
     */
    public boolean getShowNormal(){
        return showNormal;
    }

    /**
     * sets show normal role to read only if it is false.
     */
    public void setShowNormal(boolean val) {
        showNormal = val;
    }

    /**
     * @see oracle.sysman.emSDK.creds.CredsBean#loadCreds(oracle.sysman.emSDK.svlt.PageInfo)
     */
    public void loadCreds(PageInfo pageinfo) {
        super.loadCreds(pageinfo);
        // Freshly loaded credentials count as unchanged, so the next role switch may load again.
        userChanged = false;
        passwordChanged = false;

    }

    /** fill the bean from the request and reload its creds if no errors occurred */
    public static void reloadCreds(PageInfo pageInfo, DBCredsBean creds)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        Hashtable errors = new Hashtable();

        BeanUtil.setPropertiesFromRequest(creds, request, errors);
        // With any binding error the previously loaded credentials stay in place.
        if (errors.isEmpty())
            creds.reloadCreds(pageInfo);
    }

}
