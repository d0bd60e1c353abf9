/*
 * Credentials bean for screens that work on an Oracle home: initialization takes the home
 * location, the cred type starts as host, and the credential set is always OHCreds.
 * validateTypeCreds checks the entered user name and password with validateOHCreds, and a failed
 * check leaves the NO_RW_ERROR message for verifyRWPermission to return.
 */
package oracle.sysman.emSDK.creds;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.creds.CredsException;

/**
 *  Common functionality for managing credentials in the Oracle Home screens
 */
public class OracleHomeCredsBean extends CredsBean {
        private String credType = "host";
        /**
         * Null until a check fails in validateTypeCreds; nothing here resets it afterwards.
         */
        private String dirError;

    public OracleHomeCredsBean() {
        super();
    }

    public OracleHomeCredsBean(PageInfo pageinfo, String target, String ohome) {
        super(pageinfo, target, ohome);
    }

    public OracleHomeCredsBean(PageInfo pageinfo, String target, String type, String ohome) {
        // credType is set first so the home-aware initCreds runs with the requested type.
        credType = type;
        initCreds(pageinfo, target, ohome);
    }

    /**
     * The four-argument initCreds and the constructor both funnel into this call, which reaches
     * the parent's home-aware initialization.
     */
    public void initCreds(PageInfo pageinfo, String target, String ohome) {
        super.initCreds(pageinfo, target, ohome);
    }

    public void initCreds(PageInfo pageinfo, String target, String type, String ohome) {
        credType = type;
        initCreds(pageinfo, target, ohome);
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
                // Fixed name, independent of the cred type.
                return "OHCreds";
    }

    public boolean getDBLogin()
        {
                return false;
        }

        public String verifyRWPermission() {
                return dirError;
        }

    /**
     * @see oracle.sysman.emSDK.creds.CredsBean#validateTypeCreds()
     */
    protected void validateTypeCreds() throws CredsException {
        String[] creds = new String[2];
        creds[0] = getUserName();
        creds[1] = getPassword();

        // Only a failed check writes the message; a later passing check keeps the old error.
        if (!validateOHCreds(creds))
                dirError = msgBundle.getString("NO_RW_ERROR");
    }
}
