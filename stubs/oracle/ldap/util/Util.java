// Stand-in (data-net-security) for the directory library: oracle.ldap.util.Util, written from its callers here.
package oracle.ldap.util;

import java.util.List;

import javax.naming.InvalidNameException;
import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;

/** Stand-in (data-net-security) for the directory kit's oracle.ldap.util.Util: distinguished names, by the JDK's javax.naming.ldap. */
public class Util
{
    /**
     * The DN in one form for comparing: attribute types and values in lower case, no spaces
     * around the separators ("CN=Scott, O=Acme" gives "cn=scott,o=acme"). A string that is no DN
     * comes back trimmed and in lower case.
     */
    public static String normalizeDN(String dn)
    {
        try
        {
            List<Rdn> rdns = new LdapName(dn).getRdns();
            StringBuilder s = new StringBuilder();
            for (int i = rdns.size() - 1; i >= 0; i--)
            {
                if (s.length() > 0)
                    s.append(',');
                s.append(rdns.get(i).toString().toLowerCase());
            }
            return s.toString();
        }
        catch (InvalidNameException e)
        {
            return dn.trim().toLowerCase();
        }
    }
}
