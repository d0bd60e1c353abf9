/*
 * Credentials bean for host targets: it starts with the host cred type and the HostCredsNormal
 * set, reports no database login, and checks the entered user name and password as host
 * credentials.
 */
package oracle.sysman.emSDK.creds;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.creds.CredsException;

/**
 *  Common functionality for managing credentials in the host screens
 */
public class HostCredsBean extends CredsBean {
        private String credType = "host";
        private String defCredSet = "HostCredsNormal";

    public HostCredsBean() {
        super();
    }

    public HostCredsBean(PageInfo pageinfo, String target) {
        super(pageinfo, target);
    }

    /**
     * credType is set before initCreds, while the default set stays HostCredsNormal.
     */
    public HostCredsBean(PageInfo pageinfo, String target, String type) {
        credType = type;
        initCreds(pageinfo, target);
    }

    /**
     * Both fields are assigned before initCreds, so the overridden getters already return them
     * during that call.
     */
    public void initCreds(PageInfo pageinfo, String target, String type, String set) {
        credType = type;
        defCredSet = set;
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
        return defCredSet;
    }

    public boolean getDBLogin()
    {
        return false;
    }

    /**
     * @see oracle.sysman.emSDK.creds.CredsBean#validateTypeCreds()
     */
    protected void validateTypeCreds() throws CredsException {
        String[] creds = new String[2];
        creds[0] = getUserName();
        creds[1] = getPassword();

        // The boolean result is not used, so unlike DBHostCredsBean no error message is recorded
        // for a failed check.
        validateHostCreds(creds);
    }
}
