package oracle.sysman.assistants.util.ha;

import java.util.Hashtable;
import java.util.Vector;

import oracle.ops.mgmt.nodeapps.VIP;
import oracle.ops.mgmt.nodeapps.VIPAddress;
import oracle.ops.mgmt.nodeapps.VirtualIPException;
import oracle.ops.mgmt.trace.Trace;

/**
 * The virtual IP addresses that the nodes of a cluster database need: validate finds the nodes
 * that have none configured; the address and netmask the user gives for each of them (by node or
 * database name) are kept here until they are configured.
 */
public class HAVirtualIP
{
  /**
   * Filled by validate and read by configure and getNodesWithoutVIP, so validate has to run first.
   */
  private Vector m_nodesWithoutVIP = new Vector();
  // name -> {address, netmask}
  private Hashtable m_addresses = new Hashtable();

  public HAVirtualIP()
  {
  }

  /**
   * Finds the nodes without a virtual IP.
   *
   * @throws VirtualIPException when such a node has no address given either
   */
  public void validate(String operationName, String[] nodes) throws VirtualIPException
  {
    // Cleared on each call, so the list only reflects the nodes of the last call.
    m_nodesWithoutVIP.removeAllElements();
    StringBuffer missing = new StringBuffer();
    for (int i = 0; nodes != null && i < nodes.length; i++)
    {
      // Null nodes and nodes whose virtual IP already exists are skipped.
      if (nodes[i] == null || new VIP(nodes[i]).exists())
        continue;
      m_nodesWithoutVIP.addElement(nodes[i]);
      // A node with an address given still needs its virtual IP configured, but it doesn't fail
      // validation.
      if (getIPAddress(nodes[i]) == null)
        missing.append(missing.length() > 0 ? ", " : "").append(nodes[i]);
    }
    if (missing.length() > 0)
      throw new VirtualIPException(operationName + ": no virtual IP is configured on node(s) " + missing);
  }

  /**
   * How many nodes need a virtual IP address.
   */
  public int getMaxIPsReqd()
  {
    return m_nodesWithoutVIP.size();
  }

  public String[] getNodesWithoutVIP()
  {
    String[] out = new String[m_nodesWithoutVIP.size()];
    m_nodesWithoutVIP.copyInto(out);
    return out;
  }

  public void setIPAddress(String name, String address, String netmask)
  {
    m_addresses.put(name, new String[] {address, netmask});
  }

  public String getIPAddress(String name)
  {
    String[] entry = (String[]) m_addresses.get(name);
    return (entry != null) ? entry[0] : null;
  }

  /**
   * The netmask given with the address (or for the name).
   */
  public String getIPNetmask(String addressOrName)
  {
    String[] entry = (String[]) m_addresses.get(addressOrName);
    if (entry != null)
      return entry[1];
    // When no name matches, the given addresses are searched. The first match in Hashtable order
    // wins.
    for (java.util.Enumeration e = m_addresses.elements(); e.hasMoreElements(); )
    {
      entry = (String[]) e.nextElement();
      if (entry[0].equals(addressOrName))
        return entry[1];
    }
    return null;
  }

  /**
   * Configures the virtual IP of each node that needed one.
   */
  public void configure(String oracleHome) throws VirtualIPException
  {
    for (int i = 0; i < m_nodesWithoutVIP.size(); i++)
    {
      String node = (String) m_nodesWithoutVIP.elementAt(i);
      VIP vip = new VIP(node, oracleHome);
      // The address and netmask are looked up by node name, as the page stores them.
      vip.create(new VIPAddress(null, getIPAddress(node), getIPNetmask(node), null));
      vip.start();
      Trace.out("Configured " + vip);
    }
  }
}
