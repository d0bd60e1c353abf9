package oracle.sysman.eml.ecm.patch;

/**
 * Holds the login and location details for one patch target; only the password can be changed
 * after construction.
 */
public class TargetCredentialsObject {

    // -------------------------------------------------------------------------
    //   PERSISTANT STATE
    // -------------------------------------------------------------------------

    // username to be used for login credentials to target machine.
    private String m_username = null;

    // password to be used for login credentials to target machine.
    private String m_password = null;

    // host name of the target machine.
    private String m_hostName = null;

    // oracle home on the target machine.
    private String m_oracleHome = null;

    // target name for the patch.
    private String m_targetName = null;

    // target type for the machine where the patch is to be applied
    private String m_targetType = null;

    // login username for database
    private String m_repUser = null;

    // -------------------------------------------------------------------------
    //   PUBLIC INTERFACE
    // -------------------------------------------------------------------------

    public TargetCredentialsObject() {
    }

    public TargetCredentialsObject(String username, String password, 
                                   String hostName, String oracleHome, 
                                   String targetName, 
                                   String targetType, String repUser) {

        setTargetUsername(username);
        setTargetPassword(password);
        setHostName(hostName);
        setOracleHome(oracleHome);
        setTargetName(targetName);
        setTargetType(targetType);
        setLoginUsername(repUser);
    }

    private void setTargetUsername(String uname) {
        m_username = uname;
    }

    /**
     * This setter is public, unlike the rest, so the password can be set or cleared after
     * construction.
     */
    public void setTargetPassword(String pw) {
        m_password = pw;
    }


    private void setTargetName(String tName) {
        m_targetName = tName;
    }

    private void setTargetType(String tType) {
        m_targetType = tType;
    }

    private void setHostName(String hName) {
        m_hostName = hName;
    }

    private void setOracleHome(String oHome) {
        m_oracleHome = oHome;
    }

    /**
     * Stores the repository user, which is returned by getLoginUsername.
     */
    private void setLoginUsername(String user) {
        m_repUser = user;
    }

    public String getTargetUsername() {
        return m_username;
    }

    public String getTargetPassword() {
        return m_password;
    }

    public String getTargetName() {
        return m_targetName;
    }

    public String getTargetType() {
        return m_targetType;
    }

    public String getHostName() {
        return m_hostName;
    }

    public String getOracleHome() {
        return m_oracleHome;
    }

    public String getLoginUsername() {
        return m_repUser;
    }
}
