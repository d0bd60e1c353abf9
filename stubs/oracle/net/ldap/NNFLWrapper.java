// Stand-in (data-net-security) for the network configuration library: oracle.net.ldap.NNFLWrapper, written from its callers here.
package oracle.net.ldap;

import javax.naming.NamingException;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.ModificationItem;

/**
 * Stand-in (data-net-security) for the net kit's oracle.net.ldap.NNFLWrapper: a session with the
 * directory server that holds the net service names, on the JDK's LDAP client (JNDI). The
 * directory server is a host; the session is a DirContext opened on it. The calls answer 0 when
 * done and -1 when the directory refused.
 */
public class NNFLWrapper
{
    private final DirContext m_ctx;

    public NNFLWrapper(DirContext ctx)
    {
        m_ctx = ctx;
    }

    public int deleteNamedEntry(String dn)
    {
        try
        {
            m_ctx.destroySubcontext(dn);
            return 0;
        }
        catch (NamingException e)
        {
            return -1;
        }
    }

    /**
     * @param which 0 adds the entry with the attributes, 1 adds the values, 2 deletes the values,
     *        3 replaces the values
     */
    public int updateEntry(String dn, NNFLUpdateParam[] params, int which)
    {
        try
        {
            if (which == 0)
            {
                BasicAttributes attrs = new BasicAttributes(true);
                for (NNFLUpdateParam p : params)
                    attrs.put(attribute(p));
                m_ctx.createSubcontext(dn, attrs).close();
                return 0;
            }
            int op = which == 1 ? DirContext.ADD_ATTRIBUTE : which == 2 ? DirContext.REMOVE_ATTRIBUTE
                : which == 3 ? DirContext.REPLACE_ATTRIBUTE : -1;
            if (op < 0)
                return -1;
            ModificationItem[] mods = new ModificationItem[params.length];
            for (int i = 0; i < params.length; i++)
                mods[i] = new ModificationItem(op, attribute(params[i]));
            m_ctx.modifyAttributes(dn, mods);
            return 0;
        }
        catch (NamingException e)
        {
            return -1;
        }
    }

    /** As updateEntry(dn, params, which); the operation flags ask for nothing JNDI does otherwise. */
    public int updateEntry(String dn, String opFlags, NNFLUpdateParam[] params, int which)
    {
        return updateEntry(dn, params, which);
    }

    private static BasicAttribute attribute(NNFLUpdateParam p)
    {
        BasicAttribute a = new BasicAttribute(p.m_name);
        for (Object v : p.m_values)
            a.add(v);
        return a;
    }
}
