package oracle.sysman.migration.v41.v92;

/**
 * An administrator of the source repository: the stored (encrypted) password, whether the
 * administrator is a super user, and the email address (null when none).
 */
class UserProp {
    /**
     * A null rawPassword makes decryptPassword throw for this administrator.
     */
    UserProp(byte[] rawPassword, boolean superUser, String email) {
        m_rawPassword = rawPassword;
        m_superUser   = superUser;
        m_email       = email;
    }

    byte[]  m_rawPassword;
    boolean m_superUser;
    String  m_email;
}
