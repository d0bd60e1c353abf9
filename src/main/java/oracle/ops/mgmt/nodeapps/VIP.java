/*
 * Keeps a node's virtual IP in the cluster registry. Create writes the address under
 * nodeapps.NODE.vip and an OFFLINE state beside it, start flips that state to ONLINE, and
 * isRunning needs both the ONLINE state and a live address. The product home is used only by
 * toString.
 */
package oracle.ops.mgmt.nodeapps;

import java.io.IOException;

import oracle.ops.mgmt.cluster.ClusterConfig;

/**
 * The virtual IP node application of a node, kept in the cluster registry
 * ("nodeapps.NODE.vip" = the VIPAddress, "nodeapps.NODE.vip.state" = ONLINE or OFFLINE).
 */
public class VIP
{
   private final String m_node;
   private final String m_oracleHome;

   public VIP(String node) throws VirtualIPException
   {
      this(node, null);
   }

   public VIP(String node, String oracleHome) throws VirtualIPException
   {
      if (node == null || node.length() == 0)
         throw new VirtualIPException("Node name is empty");
      m_node = node;
      m_oracleHome = oracleHome;
   }

   private String key()
   {
      return "nodeapps." + m_node + ".vip";
   }

   public boolean exists() throws VirtualIPException
   {
      return ClusterConfig.getRegistryValue(key()) != null;
   }

   public VIPAddress getVIPAddress() throws VirtualIPException
   {
      String value = ClusterConfig.getRegistryValue(key());
      if (value == null)
         throw new VirtualIPException("No VIP is configured on node " + m_node);
      // Throws VirtualIPException when the entry is not four slash-separated fields or its fields
      // do not make a valid VIPAddress.
      return VIPAddress.parse(value);
   }

   public void create(VIPAddress address) throws VirtualIPException
   {
      try
      {
         ClusterConfig.setRegistryValue(key(), address.toString());
         // Written after the address. If this write fails, the address stays registered without a
         // state, and isRunning reports false.
         ClusterConfig.setRegistryValue(key() + ".state", "OFFLINE");
      }
      catch (IOException ioe)
      {
         throw new VirtualIPException("Cannot register the VIP of node " + m_node + ": " + ioe.getMessage());
      }
   }

   public void start() throws VirtualIPException
   {
      // Only the registry state changes; nothing here brings the address up.
      setState(this, key(), "ONLINE");
   }

   /** Running: started, and its address is up (on this host or on the network). */
   public boolean isRunning() throws VirtualIPException
   {
      // The && skips the network probe in isTaken unless the state is ONLINE.
      return "ONLINE".equals(ClusterConfig.getRegistryValue(key() + ".state")) && getVIPAddress().isTaken();
   }

   /**
    * Shared state setter: it refuses an unregistered key, and app is used only in the messages.
    */
   static void setState(Object app, String key, String state) throws VirtualIPException
   {
      if (ClusterConfig.getRegistryValue(key) == null)
         throw new VirtualIPException(app + " is not configured");
      try
      {
         ClusterConfig.setRegistryValue(key + ".state", state);
      }
      catch (IOException ioe)
      {
         throw new VirtualIPException("Cannot change the state of " + app + ": " + ioe.getMessage());
      }
   }

   public String toString()
   {
      return "VIP on " + m_node + (m_oracleHome != null ? " (" + m_oracleHome + ")" : "");
   }
}
