/*
 * Reads and edits the cluster registry entries that map each ASM instance to its product home,
 * under keys of the form asm.NODE.INSTANCE. A key is split at the prefix and at its last dot, and
 * getNodes, getInstances, remove, stop and nodeOf all split it that way. setOracleHome and modify
 * first find an instance's key through keyOf, which matches on the suffix alone. Writes go through
 * store, which turns registry I/O failures into ASMConfigurationException. setOracleHome always
 * refuses an instance whose process monitor runs, and remove refuses one unless it is forced.
 */
package oracle.ops.mgmt.asm;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import oracle.ops.mgmt.cluster.ClusterConfig;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.InstanceException;

/**
 * The ASM instances of the cluster, as registered in the cluster registry
 * ("asm.NODE.INSTANCE" = the instance's product home).
 */
public class ASM
{
   /**
    * The node is everything between this prefix and the last dot, so a node name may contain dots
    * but an instance name may not. For example, "asm.db1.example.+ASM1" gives the node
    * "db1.example" and the instance "+ASM1".
    */
   private static final String PREFIX = "asm.";

   /** The nodes that have an ASM instance. */
   public static String[] getNodes(Version version) throws ASMConfigurationException
   {
      // A node with several instances has several keys, so duplicates are dropped here. Keys
      // asm.n1.+ASM1, asm.n1.+ASM2 and asm.n2.+ASM3 give [n1, n2], in the order first seen.
      List nodes = new ArrayList();
      String[] keys = ClusterConfig.getRegistryKeys(PREFIX);
      for (int i = 0; i < keys.length; i++)
      {
         String node = keys[i].substring(PREFIX.length(), keys[i].lastIndexOf('.'));
         if (!nodes.contains(node))
            nodes.add(node);
      }
      return (String[])nodes.toArray(new String[nodes.size()]);
   }

   public static String[] getInstances(String node, Version version) throws ASMConfigurationException
   {
      // The trailing dot keeps node "n1" from matching the keys of node "n10".
      String[] keys = ClusterConfig.getRegistryKeys(PREFIX + node + ".");
      String[] insts = new String[keys.length];
      for (int i = 0; i < keys.length; i++)
         insts[i] = keys[i].substring(keys[i].lastIndexOf('.') + 1);
      return insts;
   }

   public static String getOracleHome(String node, String instance, Version version)
      throws ASMInstanceNotExistException, ASMConfigurationException
   {
      // A null value means no entry, which is reported as a missing instance rather than returned.
      String home = ClusterConfig.getRegistryValue(PREFIX + node + "." + instance);
      if (home == null)
         throw new ASMInstanceNotExistException("ASM instance " + instance + " does not exist on node " + node);
      return home;
   }

   /** Points the instance at another product home; it must not be running. */
   public static void setOracleHome(String instance, String oracleHome, Version version)
      throws ASMInstanceException, ASMConfigurationException
   {
      // Throws ASMInstanceNotExistException before any check when no key ends in "." plus the
      // instance name. If the same instance name is registered on two nodes, the first key listed
      // wins.
      String key = keyOf(instance);
      // The running check uses the node taken from the key found, so the right node's process is
      // examined before anything is written.
      if (new ASMInstance(instance, nodeOf(key), oracleHome, version).isRunning())
         throw new ASMInstanceRunningException("ASM instance " + instance + " is running");
      store(key, oracleHome);
   }

   /** Makes the database instance depend on the ASM instance. */
   public static void modify(String dbUniqueName, String dbInstance, String asmInstance)
      throws InstanceException, ASMInstanceException
   {
      // Called only for its exception: an unknown ASM instance fails here, before the database
      // entry is written.
      keyOf(asmInstance);
      try
      {
         // The dependency is stored under database.UNIQUE_NAME.INSTANCE.asm, with the ASM instance
         // name as its value.
         ClusterConfig.setRegistryValue("database." + dbUniqueName + "." + dbInstance + ".asm", asmInstance);
      }
      catch (IOException ioe)
      {
         throw new InstanceException("Cannot modify instance " + dbInstance + ": " + ioe.getMessage());
      }
   }

   /** Removes the node's ASM instances from the registry; without force they must be stopped. */
   public static void remove(String node, boolean force) throws ASMInstanceException
   {
      String[] keys = ClusterConfig.getRegistryKeys(PREFIX + node + ".");
      // Fails before any entry is touched when the node has no ASM instance.
      if (keys.length == 0)
         throw new ASMInstanceNotExistException("No ASM instance exists on node " + node);
      for (int i = 0; i < keys.length; i++)
      {
         String inst = keys[i].substring(keys[i].lastIndexOf('.') + 1);
         // Each instance is checked and then written in the same pass. If a later instance is
         // found running, the entries written before it stay written.
         if (!force && new ASMInstance(inst, node, null, null).isRunning())
            throw new ASMInstanceRunningException("ASM instance " + inst + " is running");
         try
         {
            store(keys[i], null);
         }
         catch (ASMConfigurationException ace)
         {
            // Converted so that callers of remove see only ASMInstanceException and its
            // subclasses.
            throw new ASMInstanceException(ace.getMessage());
         }
      }
   }

   /**
    * Stops the node's ASM instances. Stopping a running instance needs a connection to it, which
    * this host does not have: that fails with ASMInstanceException.
    */
   public static void stop(String node) throws ASMInstanceException
   {
      String[] keys = ClusterConfig.getRegistryKeys(PREFIX + node + ".");
      if (keys.length == 0)
         throw new ASMInstanceNotExistException("No ASM instance exists on node " + node);
      for (int i = 0; i < keys.length; i++)
      {
         String inst = keys[i].substring(keys[i].lastIndexOf('.') + 1);
         // No instance is stopped here. The call returns normally only when none of the node's
         // instances is running, and it fails at the first one that is.
         if (new ASMInstance(inst, node, null, null).isRunning())
            throw new ASMInstanceException("ASM instance " + inst + " on node " + node
                                           + " is running and cannot be reached to stop it");
      }
   }

   private static String keyOf(String instance) throws ASMInstanceNotExistException
   {
      String[] keys = ClusterConfig.getRegistryKeys(PREFIX);
      for (int i = 0; i < keys.length; i++)
         if (keys[i].endsWith("." + instance))
            return keys[i];
      throw new ASMInstanceNotExistException("ASM instance " + instance + " does not exist");
   }

   private static String nodeOf(String key)
   {
      // Splits the key the same way getNodes does. For example, "asm.n1.+ASM1" gives "n1".
      return key.substring(PREFIX.length(), key.lastIndexOf('.'));
   }

   private static void store(String key, String value) throws ASMConfigurationException
   {
      try
      {
         ClusterConfig.setRegistryValue(key, value);
      }
      catch (IOException ioe)
      {
         throw new ASMConfigurationException("Cannot update the cluster registry: " + ioe.getMessage());
      }
   }
}
