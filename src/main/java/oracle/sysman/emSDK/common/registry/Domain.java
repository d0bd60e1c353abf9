/*
 * Models one OMS entry of type "oms" in the object registry and converts between it and Domain
 * values. Both constructors funnel into setDomainDetails, which normalizes the host and writes a
 * name, BootHost and BootPort field through RegistryObject.setObjectDetails. getDomains reads each
 * such object from the OEM system context, checks its three fields and rebuilds a sorted array;
 * getDomainInfo searches that array by server name and falls back to a fresh Domain when nothing
 * matches.
 */
package oracle.sysman.emSDK.common.registry;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.CollationKey;
import java.text.Collator;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vxx.VxxHost;
import oracle.sysman.vxx.VxxSortVector;

/**
 * Domain data represents one registered domain in the enterprise.
 */
public class Domain extends RegistryObject
{
private static MessageBundle  m_msgBundle   = MessageBundle.getMessageBundle("EmSDK");

static  private String TYPE         = "oms";
static  private String NAME_FIELD   = "name";
static  private String HOST_FIELD   = "BootHost";
static  private String PORT_FIELD   = "BootPort";
static  private String DEFAULT_PORT = "7771";
static  private String DOMAIN_FIELD = "domain";
static  private String DEFAULT_DOMAIN = "OEM";

private String m_domain;
private String m_serverName;
private String m_host;
private String m_port;

/**
 * Resolves bootHost to an address and passes that to VxxHost.GetCanonicalHostName; if the name
 * cannot be resolved the given string is kept. The port is always DEFAULT_PORT, and bootName and
 * regName are not kept, since setDomainDetails replaces both.
 */
public Domain(String bootName, String bootHost, String regName)
{
    String host = null;
    String port = null;
    try
    {
        InetAddress  ia  = InetAddress.getByName(bootHost);
        String       bh2 = ia.getHostAddress();
        host = VxxHost.GetCanonicalHostName(bh2);
    }
    catch (UnknownHostException uhe)
        {host = bootHost;}
    setDomainDetails(bootName, host, DEFAULT_PORT, regName);
}
/**
 * Used when rebuilding from stored fields or as a fallback, so no name lookup happens here; the
 * host is only trimmed and lowercased.
 */
private Domain(String bootName, String bootHost, String bootPort, String regName)
{
    setDomainDetails(bootName, bootHost, bootPort, regName);
}

private void setDomainDetails(String bootName, String bootHost, String bootPort, String regName)
{
    // the normalized host name serves as server name, registry name and boot host
    m_serverName = bootHost.trim().toLowerCase();
    // Every Domain gets the same domain name, OEM, whatever arguments were passed.
    m_domain     = DEFAULT_DOMAIN.toUpperCase();
    regName      = m_serverName;
    bootName     = m_serverName;
    m_host       = m_serverName;
    m_port       = bootPort;

    // Field keys must match those getDomains accepts; for host " Host1.Example " and port 7771 the
    // stored fields are name=host1.example, BootHost=host1.example, BootPort=7771.
    Entry[] fields = new Entry[]
    {
        new Entry(NAME_FIELD, bootName),
        new Entry(HOST_FIELD, m_host),
        new Entry(PORT_FIELD, m_port)
    };
    super.setObjectDetails( TYPE, //String type,
                            regName, //String nn,
                            fields); //Entry[] fields
}

public String getDomainName()
{
    return m_domain;
}
public String getServerName()
{
    return m_serverName;
}
public String getMasterHost()
{
    return m_host;
}
public String getMasterPort()
{
    return m_port;
}
public static Domain[] getDomains(ObjectRegistry reg) throws UnexpectedRegistrySchemaException, RegistryException
{
    RegistryObject[] mgrs = null;
    try
    {
        mgrs = reg.getObjectsOfType(ObjectContext.CONTEXT_OEM_SYSTEM, TYPE);
    }
    catch (InvalidKeyException e)
    {
        e.printStackTrace();
    }
    Domain[] retVal = new Domain[mgrs.length];
    String    bootName = null;
    String    bootHost = null;
    String    bootPort = null;

    for (int i=0; i<mgrs.length; i++)
    {
        Entry [] fields = mgrs[i].getObjectFields();
        // Exactly three fields are required, each key matched case-insensitively against name,
        // BootHost or BootPort; any other count or key aborts the whole read.
        if (fields.length!=3)
            throw new UnexpectedRegistrySchemaException(m_msgBundle.getMessage("2035", false, new Object[]{ Integer.toString(fields.length)}));

        for (int j=0; j<3; j++) 
        {
            if (fields[j].key.equalsIgnoreCase(NAME_FIELD))
            {
                bootName = fields[j].val;
            }
            else if (fields[j].key.equalsIgnoreCase(HOST_FIELD))
            {
                bootHost = fields[j].val;
            }
            else if (fields[j].key.equalsIgnoreCase(PORT_FIELD))
            {
                bootPort = fields[j].val;
            }
            else
                throw new UnexpectedRegistrySchemaException(m_msgBundle.getMessage("2036", false, 
                                                           new Object[]{ fields[j].key}));
        }  // end for j...reading fields
        // The stored raw name is passed on, but setDomainDetails replaces it with the normalized
        // host.
        retVal[i] = new Domain(bootName, bootHost, bootPort, mgrs[i].getRawName());
    }  // for i...domains
    return sortDomains(retVal);
}
public static Domain getDomainInfo(ObjectRegistry reg, String hostName) throws UnexpectedRegistrySchemaException, RegistryException
{
    // this was made to encapsulate communications ....could be faster by not getting all domains.
    Domain[] domains = getDomains(reg);
    Domain   retVal  = null;
    for (int i=0; i<domains.length; i++)
    {
        // Compares against the normalized server name ignoring case, so "HOST1.example" matches a
        // domain stored as host1.example.
        if (hostName.equalsIgnoreCase(domains[i].getServerName()))
        {
            retVal = domains[i];
            break;
        }
    }
    if (retVal==null)
    {
    	// No match still yields a Domain: for hostName "Web01" its server name, host and registry
    	// name become "web01" and the port 7771, with no name lookup.
    	retVal = new Domain(hostName, hostName, DEFAULT_PORT, hostName);
    }        
    return retVal;
}
public static Domain[] sortDomains(Domain[] domains)
{
    // Orders by the default locale's collation of server names, substituting the empty-string key
    // where none was produced; the input array itself is handed to the sort and returned.
    Collator  coll   = Collator.getInstance();
    CollationKey[] collKeys = new CollationKey[domains.length];
    CollationKey collKeyEmpty = coll.getCollationKey("");

    for (int i=0; i<domains.length; i++)
    {
        collKeys[i] = coll.getCollationKey(domains[i].getServerName());
        if (collKeys[i] == null)
            collKeys[i] = collKeyEmpty;
    }
    VxxSortVector.quickSortItemsByCollKey(collKeys, domains);

    return domains;
}

// TEST CODE BELOW

public static void main (String[] argv)
{
    // Test driver: stores three domains in the OEMClient.properties registry, saves it, then reads
    // them back and dumps each.
    PropertiesFileRegistry rr = null;

    try
    {
        rr = new ClientPropertiesRegistry();
    }
    catch (Exception e) { e.printStackTrace();}

    ObjectRegistry reg = new ObjectRegistry(rr);
    Domain doma1 = new Domain("ALPHA", "host1.example", "domain1");
    Domain doma2 = new Domain("BRAVO", "host2.example", "domain2");
    Domain doma3 = new Domain("DELTA", "host3.example", "domain3");
    try
    {
        reg.putObject(doma1);
        reg.putObject(doma2);
        reg.putObject(doma3);

        rr.saveRegistry();
        Domain[] doms = getDomains(reg);
        for (int i=0; i<doms.length; i++)
        {
            doms[i].dump();
        }
    }
    catch (Exception e) {e.printStackTrace();}
}

} // end class Domain
