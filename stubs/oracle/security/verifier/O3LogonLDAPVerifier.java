// Stand-in (data-net-security) for the security library: oracle.security.verifier.O3LogonLDAPVerifier, written from its callers here.
package oracle.security.verifier;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

/**
 * Stand-in (data-net-security) for the security kit's oracle.security.verifier.O3LogonLDAPVerifier:
 * makes the password verifier a directory entry holds for a user. The verifier is this stand-in's
 * own: "{SHA}" and the Base64 of the SHA-1 digest of the upper-case DN, a colon and the password.
 */
public class O3LogonLDAPVerifier
{
    private String m_verifier;

    public void gen(String dn, String password)
    {
        try
        {
            MessageDigest d = MessageDigest.getInstance("SHA-1");
            d.update(dn.toUpperCase().getBytes(StandardCharsets.UTF_8));
            d.update((byte)':');
            d.update(password.getBytes(StandardCharsets.UTF_8));
            m_verifier = "{SHA}" + Base64.getEncoder().encodeToString(d.digest());
        }
        catch (NoSuchAlgorithmException e)
        {
            throw new IllegalStateException(e);
        }
    }

    /** The verifier of the last gen, or null before one. */
    public String toString()
    {
        return m_verifier;
    }
}
