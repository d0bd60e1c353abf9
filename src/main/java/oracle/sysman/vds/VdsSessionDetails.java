package oracle.sysman.vds;

/**
 * What the session service caches for a logged-on session: the principal, the password the
 * security service authenticated it with, its principal type and whether it is a super user.
 */
class VdsSessionDetails
{
    private String m_principalName;
    private String m_password;
    private String m_principalType;
    private boolean m_isSuperUser;

    /**
     * Only this constructor assigns the private fields and no setter exists, so a session's
     * details never change after construction. No argument is checked for null.
     */
    VdsSessionDetails(String principalName, String password, String principalType,
                      boolean isSuperUser)
    {
        m_principalName = principalName;
        m_password = password;
        m_principalType = principalType;
        m_isSuperUser = isSuperUser;
    }

    String getPrincipalName()
    {
        return m_principalName;
    }

    String getPassword()
    {
        return m_password;
    }

    String getPrincipalType()
    {
        return m_principalType;
    }

    boolean getIsSuperUser()
    {
        return m_isSuperUser;
    }
}
