package oracle.ops.mgmt.cluster;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.database.ParallelServer;

/**
 * Facts about the cluster this machine belongs to (see ClusterConfig for the settings).
 */
public class Cluster
{
   /** A cluster has more than one node. */
   public static boolean isCluster()
   {
      // With no node list set, the only node is this host, so this is false.
      return ClusterConfig.getNodeNames().length > 1;
   }

   public static String getLocalNode() throws ClusterException
   {
      String local = ClusterConfig.getLocalNodeName();
      String[] nodes = ClusterConfig.getNodeNames();
      // Nodes are matched on the short name, ignoring case, but the name returned is the one from
      // the node list.
      for (int i = 0; i < nodes.length; i++)
         if (ClusterConfig.shortName(nodes[i]).equalsIgnoreCase(local))
            return nodes[i];
      throw new ClusterException("This host (" + local + ") is not a node of the cluster");
   }

   public static String[] getNodes()
   {
      return ClusterConfig.getNodeNames();
   }

   /** The host name of a node: the name its host resolves to. */
   public static String getHostName(String node) throws ClusterException
   {
      ClusterCmd.assertNode(node);
      try
      {
         // The name "localhost" stands for this machine, so this host's own name is returned for
         // it.
         if (ClusterConfig.getNodeHost(node).equals("localhost"))
            return InetAddress.getLocalHost().getHostName();
         return InetAddress.getByName(ClusterConfig.getNodeHost(node)).getHostName();
      }
      catch (IOException e)
      {
         throw new ClusterException("Cannot resolve the host of node " + node + ": " + e.getMessage(), e);
      }
   }

   /**
    * A path is shared when every node sees the same file: the nodes this machine answers for
    * share its file system.
    */
   public static boolean isSharedPath(String path, String[] nodes) throws InvalidNodeListException
   {
      if (nodes == null || nodes.length < 2)
         throw new InvalidNodeListException("At least two nodes are needed to check a shared path");
      for (int i = 0; i < nodes.length; i++)
      {
         if (!ClusterConfig.isClusterNode(nodes[i]))
            throw new InvalidNodeListException("Node \"" + nodes[i] + "\" is not a node of this cluster");
         // Any node this machine does not answer for makes the path unshared. The nodes after it
         // are not checked.
         if (!ClusterConfig.isServedLocally(nodes[i]))
            return false;
      }
      return new File(path).exists();
   }

   /**
    * Returns normally when the port is free on every address; otherwise the exception holds a
    * status per address (0 free).
    */
   public static void isPortAvailable(String[] addresses, int port)
      throws ClusterOperationException, ClusterException
   {
      if (addresses == null || addresses.length == 0)
         throw new ClusterException("No address given");
      ClusterOperationException coe = new ClusterOperationException("Port " + port + " is in use");
      for (int i = 0; i < addresses.length; i++)
      {
         try
         {
            InetAddress addr = InetAddress.getByName(addresses[i]);
            // Addresses of this machine are tested by binding. Other addresses are tested by
            // connecting, and an accepted connection means the port is in use.
            if (addr.isLoopbackAddress() || java.net.NetworkInterface.getByInetAddress(addr) != null)
            {
               try (ServerSocket ss = new ServerSocket())
               {
                  ss.bind(new InetSocketAddress(addr, port));
                  coe.setResult(addresses[i], null, null);
               }
            }
            else
            {
               try (Socket s = new Socket())
               {
                  // Waits at most 2000 ms. A refusal or a timeout counts as free.
                  s.connect(new InetSocketAddress(addr, port), 2000);
                  coe.setResult(addresses[i], "port " + port + " is in use on " + addresses[i], null);
               }
               catch (IOException refused)
               {
                  coe.setResult(addresses[i], null, null);
               }
            }
         }
         catch (IOException e)
         {
            // A name that does not resolve, or a failed bind, counts as in use.
            coe.setResult(addresses[i], "port " + port + " is in use on " + addresses[i], null);
         }
      }
      if (coe.hasFailures())
         throw coe;
   }

   public static ParallelServer getParallelServer(String dbName) throws ConfigurationException
   {
      return getParallelServer(dbName, null, new Version());
   }

   /** The registered cluster database, or null when none of that name is registered. */
   public static ParallelServer getParallelServer(String dbName, String oracleHome, Version version)
      throws ConfigurationException
   {
      if (dbName == null || dbName.length() == 0)
         throw new ConfigurationException("Database name is empty");
      // A database counts as registered when its "database.NAME.instances" key exists.
      if (ClusterConfig.getRegistryValue("database." + dbName + ".instances") == null)
         return null;
      return new ParallelServer(dbName, version);
   }
}
