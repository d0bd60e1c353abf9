// Stand-in (data-net-security) for the network configuration library: oracle.net.nl.NVNavigator, written from its callers here.
package oracle.net.nl;

/** Stand-in (data-net-security) for the net kit's oracle.net.nl.NVNavigator: finds pairs by name (in any case) in a pair's list. */
public class NVNavigator
{
    /** The pair of that name among the list of nvp (not deeper), or null. */
    public NVPair findNVPair(NVPair nvp, String name)
    {
        if (nvp == null)
            return null;
        for (int i = 0; i < nvp.getListSize(); i++)
            if (nvp.getListElement(i).getName().equalsIgnoreCase(name))
                return nvp.getListElement(i);
        return null;
    }

    /** nvp itself if it has that name, else the first pair of that name below it (depth first), or null. */
    public NVPair findNVPairRecurse(NVPair nvp, String name)
    {
        if (nvp == null)
            return null;
        if (nvp.getName().equalsIgnoreCase(name))
            return nvp;
        for (int i = 0; i < nvp.getListSize(); i++)
        {
            NVPair found = findNVPairRecurse(nvp.getListElement(i), name);
            if (found != null)
                return found;
        }
        return null;
    }
}
