// Stand-in (data-net-security) for the network configuration library: oracle.net.config.Listener, written from its callers here.
package oracle.net.config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import oracle.net.nl.NLException;
import oracle.net.nl.NLParamParser;
import oracle.net.nl.NVNavigator;
import oracle.net.nl.NVPair;

/**
 * Stand-in (data-net-security) for the net kit's oracle.net.config.Listener: a listener of
 * listener.ora, named by an entry whose value holds endpoints (addresses or descriptions).
 */
public class Listener
{
    private static final int LISTENER_ORA = 3;

    private final NVPair m_entry;

    public Listener(Config config, String name) throws IOException, NLException
    {
        m_entry = read(config).getNLPListElement(name);
        if (m_entry == null || !isListener(m_entry))
            throw new NLException("no listener " + name + " in " + config.getFilename(LISTENER_ORA));
    }

    private static NLParamParser read(Config config) throws IOException, NLException
    {
        return new NLParamParser(config.getFilename(LISTENER_ORA), (byte)2);
    }

    private static boolean isListener(NVPair entry)
    {
        NVNavigator n = new NVNavigator();
        return entry.getAtom() == null
            && (n.findNVPairRecurse(entry, "ADDRESS") != null || n.findNVPairRecurse(entry, "DESCRIPTION") != null)
            && n.findNVPairRecurse(entry, "SID_DESC") == null;
    }

    /** The names of the listeners in the configuration's listener.ora. */
    public static String[] enumListeners(Config config) throws IOException, NLException
    {
        NLParamParser p = read(config);
        List<String> names = new ArrayList<String>();
        for (String n : p.getNLPAllNames())
            if (isListener(p.getNLPListElement(n)))
                names.add(n);
        return names.toArray(new String[0]);
    }

    /** The listener's endpoints: SchemaObjectConfigs. */
    public Enumeration<SchemaObjectConfig> enumEndpoints()
    {
        return SchemaObjectConfig.children(m_entry).elements();
    }
}
