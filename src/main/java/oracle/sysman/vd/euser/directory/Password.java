/*
 * Generates an O3Logon verifier from a DN and password once, in the constructor, and keeps it with
 * the password for the no-argument getter.
 */
package oracle.sysman.vd.euser.directory;

import oracle.security.verifier.O3LogonLDAPVerifier;

/**
 *  Holds a password together with its O3Logon verifier.
 */

public class Password 
{
    public Password(String dn, String password)
    {
        m_password = password;
        m_o3logonVerifier = getO3LogonVerifier(dn, m_password);
    }

    /**
     * Returns null for a null password without calling gen; otherwise returns the string form of
     * the verifier generated from the DN and password.
     */
    public String getO3LogonVerifier(String dn, String password)
    {
        String sO3LogonVerifier = null;
        O3LogonLDAPVerifier o3LogonLDAPVerifier = new O3LogonLDAPVerifier();
        if (password != null) {
           o3LogonLDAPVerifier.gen(dn, password);
           sO3LogonVerifier = o3LogonLDAPVerifier.toString();
        }
        return sO3LogonVerifier;
    }
    
    
    public String getO3LogonVerifier()
    {     
        return m_o3logonVerifier;
    }

    @SuppressWarnings("unused")
	private String m_password = null;
    
    @SuppressWarnings("unused")
	private String m_user = null;
    
    @SuppressWarnings("unused")
	private String m_o3logonVerifier = null;
}
