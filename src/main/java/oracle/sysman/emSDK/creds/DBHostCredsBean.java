/*
 * Narrows the database credentials bean to operating-system credentials on the database host: it
 * uses the DBHostCreds set, reports no database login, and checks the entered user name and
 * password as host credentials.
 */
package oracle.sysman.emSDK.creds;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.creds.CredsException;

/**
 *  Common functionality for managing credentials in the DB host screens
 */
public class DBHostCredsBean extends DBCredsBean {

    private String hostUserName;
    private String hostPassword;

    public DBHostCredsBean() {
    }

    public DBHostCredsBean(PageInfo pageinfo, String target) {
        super(pageinfo, target);
    }

    public DBHostCredsBean(PageInfo pageinfo, String target, String type) {
        super(pageinfo, target, type);
    }

    /**
     * @see oracle.sysman.emSDK.creds.DBCredsBean#getDefaultCredSet()
     */
    public String getDefaultCredSet() {
        // Fixed name, so setDefaultCredSet in the parent does not change which set this bean
        // reports.
        return "DBHostCreds";
    }

    public boolean getDBLogin() {
        return false;
    }

    /**
     * @see oracle.sysman.emSDK.creds.DBCredsBean#validateTypeCreds()
     */
    protected void validateTypeCreds() throws CredsException {
        String[] creds = new String[2];
        creds[0] = getUserName();
        creds[1] = getPassword();
        // A failed check stores OSDBA_REQUIRED for verifyIsDBA; a passing check leaves dbaError as
        // it was.
        if (!validateHostCreds(creds))
            dbaError = msgBundle.getString("OSDBA_REQUIRED");
    }
}
