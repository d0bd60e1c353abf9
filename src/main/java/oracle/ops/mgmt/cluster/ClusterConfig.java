/*
 * Resolves the cluster's node names from system properties, decides which nodes this machine
 * answers for, and runs file, directory, program and service work for each node on a fixed pool of
 * four threads. Each batch call queues one task per node; the task checks the node with
 * checkServed, does the work on this machine, and adds itself to m_done whether it worked or not.
 * Callers get an instance from init, may wait on the running total with waitToCleanUp, and call
 * destroy to stop the pool. The registry methods are static and synchronized on the class, and
 * they read and rewrite one properties file.
 */
package oracle.ops.mgmt.cluster;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.UnknownHostException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import oracle.ops.mgmt.trace.Trace;

/**
 * The cluster as this machine sees it: its nodes, which of them this machine answers for, and the
 * cluster registry (node applications, ASM and database configuration).
 *
 * Nodes are hosts. The settings (system properties) that point at them:
 *   oracle.ops.mgmt.cluster.nodes     comma-separated node names (default: this host only)
 *   oracle.ops.mgmt.cluster.nodeHost  a host that answers for every node (e.g. localhost)
 *   oracle.ops.mgmt.cluster.registry  the registry file (default ~/.oracle/srvm/ocr.properties)
 * Operations on a node that this machine does not answer for fail on that node: remote shells
 * are not available here.
 *
 * The batch operations (used by ClusterBatch) run on a worker pool; waitToCleanUp waits for them.
 */
public class ClusterConfig
{
   /**
    * An alias that isLocal accepts for this machine, alongside "localhost" and the local short
    * name.
    */
   public static final String LOCAL_NODE = "localnode";

   private ExecutorService m_pool;
   /**
    * Count of finished queued tasks since init, failed ones included; it is never reset and is
    * guarded by m_lock.
    */
   private int m_done = 0;
   private final Object m_lock = new Object();

   private ClusterConfig()
   {
   }

   public static ClusterConfig init() throws ClusterException
   {
      ClusterConfig config = new ClusterConfig();
      // At most four node tasks run at once; further ones wait in the pool's queue.
      config.m_pool = Executors.newFixedThreadPool(4);
      return config;
   }

   // ---------------------------------------------------------------- nodes

   public static String getLocalNodeName()
   {
      // The localNode property overrides the host lookup; either way the name is cut at its first
      // dot, so "db1.corp" gives "db1", while a name starting with a dot is kept whole.
      String name = System.getProperty("oracle.ops.mgmt.cluster.localNode");
      if (name == null)
      {
         try
         {
            name = InetAddress.getLocalHost().getHostName();
         }
         catch (UnknownHostException uhe)
         {
            name = "localhost";
         }
      }
      int dot = name.indexOf('.');
      return dot > 0 ? name.substring(0, dot) : name;
   }

   public static String[] getNodeNames()
   {
      String nodes = System.getProperty("oracle.ops.mgmt.cluster.nodes");
      // Unset or blank means a one-node cluster of this host; otherwise blank entries are dropped,
      // so "a, ,b," gives [a, b]. Names are kept as written, not shortened.
      if (nodes == null || nodes.trim().length() == 0)
         return new String[] { getLocalNodeName() };
      List list = new ArrayList();
      String[] parts = nodes.split(",");
      for (int i = 0; i < parts.length; i++)
         if (parts[i].trim().length() > 0)
            list.add(parts[i].trim());
      return (String[])list.toArray(new String[list.size()]);
   }

   public int getNodeNumber()
   {
      // The count of configured names, not this node's position among them.
      return getNodeNames().length;
   }

   public static boolean isClusterNode(String node)
   {
      if (node == null)
         return false;
      if (isLocal(node))
         return true;
      String[] nodes = getNodeNames();
      for (int i = 0; i < nodes.length; i++)
         if (shortName(nodes[i]).equalsIgnoreCase(shortName(node)))
            return true;
      return false;
   }

   static String shortName(String node)
   {
      int dot = node.indexOf('.');
      return dot > 0 && !Character.isDigit(node.charAt(0)) ? node.substring(0, dot) : node;
   }

   private static boolean isLocal(String node)
   {
      return LOCAL_NODE.equalsIgnoreCase(node) || "localhost".equalsIgnoreCase(node)
         || shortName(node).equalsIgnoreCase(getLocalNodeName());
   }

   /** The address that answers for a node: the nodeHost setting, or the node's own name. */
   public static String getNodeHost(String node)
   {
      // This machine always maps to "localhost"; every other node maps to the one nodeHost setting
      // when it is set.
      if (isLocal(node))
         return "localhost";
      String host = System.getProperty("oracle.ops.mgmt.cluster.nodeHost");
      return host != null ? host : node;
   }

   /** True when this machine answers for the node. */
   public static boolean isServedLocally(String node)
   {
      if (isLocal(node))
         return true;
      try
      {
         InetAddress addr = InetAddress.getByName(getNodeHost(node));
         // Served means the host resolves to a loopback address or to an address bound to one of
         // this machine's interfaces; a failed lookup counts as not served.
         return addr.isLoopbackAddress() || NetworkInterface.getByInetAddress(addr) != null;
      }
      catch (IOException e)
      {
         return false;
      }
   }

   /** Fails unless this machine answers for the node; returns the node's host otherwise. */
   static void checkServed(String node) throws ClusterException
   {
      // A name outside the cluster and a node this machine cannot serve give different messages.
      if (!isClusterNode(node))
         throw new ClusterException("Node \"" + node + "\" is not a node of this cluster");
      if (!isServedLocally(node))
         throw new ClusterException("Node \"" + node + "\" (" + getNodeHost(node)
                                    + ") cannot be reached: no remote shell is available");
   }

   // ---------------------------------------------------------------- file work on one node

   static void copyFile(String src, String dest) throws IOException
   {
      // Missing parent folders are made first, and the copy keeps the source's attributes and
      // replaces an existing destination.
      File d = new File(dest);
      if (d.getParentFile() != null)
         d.getParentFile().mkdirs();
      Files.copy(new File(src).toPath(), d.toPath(), StandardCopyOption.REPLACE_EXISTING,
                 StandardCopyOption.COPY_ATTRIBUTES);
   }

   static boolean deleteTree(File f, boolean recursive)
   {
      // Without recursive a non-empty directory is not emptied, so its delete fails and false
      // comes back; with recursive, failed child deletions show up only as this directory's delete
      // failing.
      if (f.isDirectory() && recursive)
      {
         File[] children = f.listFiles();
         for (int i = 0; children != null && i < children.length; i++)
            deleteTree(children[i], true);
      }
      return f.delete();
   }

   static void copyTree(File src, File dest) throws IOException
   {
      if (src.isDirectory())
      {
         dest.mkdirs();
         File[] children = src.listFiles();
         for (int i = 0; children != null && i < children.length; i++)
            copyTree(children[i], new File(dest, children[i].getName()));
      }
      else if (!src.getCanonicalPath().equals(dest.getCanonicalPath()))
         copyFile(src.getPath(), dest.getPath());
   }

   // ---------------------------------------------------------------- batch operations

   private interface NodeWork
   {
      /**
       * One unit of batch work, run once for a node; any exception it throws is traced by submit,
       * not passed on.
       */
      void run(String node) throws Exception;
   }

   /** Queues the work once for each node; each queued command is counted by waitToCleanUp. */
   private boolean submit(String[] nodes, final NodeWork work)
   {
      // Always returns true once the tasks are queued: a node's failure, from checkServed or the
      // work, only goes to Trace, and the order in which nodes run is not fixed.
      for (int i = 0; i < nodes.length; i++)
      {
         final String node = nodes[i];
         m_pool.execute(new Runnable()
         {
            public void run()
            {
               try
               {
                  checkServed(node);
                  work.run(node);
               }
               catch (Exception e)
               {
                  Trace.out("Cluster command on node " + node + " failed: " + e.getMessage());
               }
               finally
               {
                  synchronized (m_lock)
                  {
                     // Counting in finally means a failed task is counted as well, so a waiter on
                     // the total is never left short by an error.
                     m_done++;
                     m_lock.notifyAll();
                  }
               }
            }
         });
      }
      return true;
   }

   private boolean submit(String node, NodeWork work)
   {
      return submit(new String[] { node }, work);
   }

   public void waitToCleanUp(int commandCount) throws InterruptedException
   {
      synchronized (m_lock)
      {
         // commandCount is a running total across all batches since init: after batches of three
         // nodes and then two, waiting for all of them takes 5. A count above the number ever
         // queued blocks forever.
         while (m_done < commandCount)
            m_lock.wait();
      }
   }

   public void destroy()
   {
      // Queued tasks still run, but queuing new ones after this is refused by the pool.
      m_pool.shutdown();
   }

   public boolean copyFileCluster(final String fileName, boolean wait)
   {
      // Source and destination are the same path, so each node's task finds them equal and copies
      // nothing; it still checks the node and counts toward the total.
      return copyFileToNodes(fileName, getNodeNames(), fileName, wait);
   }

   public boolean copyFileCluster(String sourceFile, String destFile, boolean wait)
   {
      return copyFileToNodes(sourceFile, getNodeNames(), destFile, wait);
   }

   public boolean copyFileBetweenNodes(final String sourceNode, final String sourceFile, String destNode,
                                       final String destFile, boolean wait)
   {
      // The task is queued for the destination node and also checks that the source node is
      // served, since both files are read and written on this machine.
      return submit(destNode, new NodeWork()
      {
         public void run(String node) throws Exception
         {
            checkServed(sourceNode);
            copyFile(sourceFile, destFile);
         }
      });
   }

   public boolean copyFileFromNode(String sourceNode, final String sourceFile, final String destFile,
                                   boolean wait)
   {
      // Only the source node is checked; the copy itself is made on this machine.
      return submit(sourceNode, new NodeWork()
      {
         public void run(String node) throws Exception
         {
            copyFile(sourceFile, destFile);
         }
      });
   }

   public boolean copyFileToNodes(String sourceFile, String[] nodeNames, boolean wait)
   {
      return copyFileToNodes(sourceFile, nodeNames, sourceFile, wait);
   }

   public boolean copyFileToNodes(final String sourceFile, String[] nodeNames, final String destFile,
                                  boolean wait)
   {
      return submit(nodeNames, new NodeWork()
      {
         public void run(String node) throws Exception
         {
            // Equal canonical paths are skipped so a file is never copied onto itself.
            if (!new File(sourceFile).getCanonicalPath().equals(new File(destFile).getCanonicalPath()))
               copyFile(sourceFile, destFile);
         }
      });
   }

   public boolean createDirCluster(String dirName, boolean wait)
   {
      return createDirInNodes(getNodeNames(), dirName, wait);
   }

   public boolean createDirInNode(String nodeName, String dirName, boolean wait)
   {
      return createDirInNodes(new String[] { nodeName }, dirName, wait);
   }

   public boolean createDirInNodes(String[] nodeNames, final String dirName, boolean wait)
   {
      return submit(nodeNames, new NodeWork()
      {
         public void run(String node) throws Exception
         {
            File d = new File(dirName);
            // An existing directory counts as success; otherwise a failed mkdirs fails the node.
            if (!d.isDirectory() && !d.mkdirs())
               throw new IOException("cannot create " + dirName);
         }
      });
   }

   public boolean removeDirCluster(String dirName, boolean wait, boolean recursive, boolean force)
   {
      return removeDirFromNodes(getNodeNames(), dirName, wait, recursive, force);
   }

   public boolean removeDirFromNode(String nodeName, String dirName, boolean wait, boolean recursive,
                                    boolean force)
   {
      return removeDirFromNodes(new String[] { nodeName }, dirName, wait, recursive, force);
   }

   public boolean removeDirFromNodes(String[] nodeNames, final String dirName, boolean wait,
                                     final boolean recursive, boolean force)
   {
      return submit(nodeNames, new NodeWork()
      {
         public void run(String node) throws Exception
         {
            File d = new File(dirName);
            // A missing directory counts as success.
            if (d.exists() && !deleteTree(d, recursive))
               throw new IOException("cannot remove " + dirName);
         }
      });
   }

   public boolean removeFileCluster(String fileName, boolean wait)
   {
      return removeFileFromNodes(getNodeNames(), fileName, wait);
   }

   public boolean removeFileFromNode(String nodeName, String fileName, boolean wait)
   {
      return removeFileFromNodes(new String[] { nodeName }, fileName, wait);
   }

   public boolean removeFileFromNodes(String[] nodeNames, final String fileName, boolean wait)
   {
      return submit(nodeNames, new NodeWork()
      {
         public void run(String node) throws Exception
         {
            File f = new File(fileName);
            // A missing file counts as success.
            if (f.exists() && !f.delete())
               throw new IOException("cannot remove " + fileName);
         }
      });
   }

   public boolean moveFilesOnNode(String nodeName, final String sourceFile, final String destFile,
                                  boolean wait)
   {
      return submit(nodeName, new NodeWork()
      {
         public void run(String node) throws Exception
         {
            // An existing destination is replaced.
            Files.move(new File(sourceFile).toPath(), new File(destFile).toPath(),
                       StandardCopyOption.REPLACE_EXISTING);
         }
      });
   }

   public boolean linkFilesOnNode(String nodeName, final String sourceFile, final String destFile,
                                  boolean wait)
   {
      return submit(nodeName, new NodeWork()
      {
         public void run(String node) throws Exception
         {
            // The old destination is removed first because createSymbolicLink fails when the path
            // exists; the new link points at sourceFile.
            Files.deleteIfExists(new File(destFile).toPath());
            Files.createSymbolicLink(new File(destFile).toPath(), new File(sourceFile).toPath());
         }
      });
   }

   /** Starts the listener with lsnrctl from the product home on each node. */
   public boolean startListener(String[] nodeNames, final String listenerName, final String oracleHome,
                                String oracleHomeName, boolean wait)
   {
      return submit(nodeNames, new NodeWork()
      {
         public void run(String node) throws Exception
         {
            // The listener program is taken from the given home's bin folder, and the home is also
            // set in its environment; a non-zero exit fails that node.
            runProgram(new String[] { oracleHome + File.separator + "bin" + File.separator + "lsnrctl",
                                      "start", listenerName }, oracleHome);
         }
      });
   }

   /** Starts the global services daemon (gsdctl) from the directory given on each node. */
   public void startOPSMDaemonCluster(String directory, boolean wait)
   {
      startOPSMDaemonOnNodes(getNodeNames(), directory, wait);
   }

   public void startOPSMDaemonOnNodes(String[] nodeNames, final String directory, boolean wait)
   {
      // The queued result is not returned from this method.
      submit(nodeNames, new NodeWork()
      {
         public void run(String node) throws Exception
         {
            runProgram(new String[] { directory + File.separator + "bin" + File.separator + "gsdctl",
                                      "start" }, directory);
         }
      });
   }

   public static void runProgram(String[] cmd, String oracleHome) throws Exception
   {
      // Stderr is merged into stdout so one read gets all output.
      ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
      if (oracleHome != null)
         pb.environment().put("ORACLE_HOME", oracleHome);
      Process p = pb.start();
      // All output is read before waitFor, so the child cannot stall on a full pipe while this
      // thread waits for it to end.
      String out = new String(p.getInputStream().readAllBytes());
      int rc = p.waitFor();
      Trace.out(cmd[0] + " exited " + rc + ": " + out);
      // A non-zero exit becomes a ClusterException carrying the trimmed output; the output is
      // traced either way.
      if (rc != 0)
         throw new ClusterException(cmd[0] + " failed (" + rc + "): " + out.trim());
   }

   // Windows services exist only on Windows nodes; these fail on each node elsewhere.
   public boolean startServiceCluster(String serviceName, boolean wait)
   {
      return startServiceOnNodes(serviceName, getNodeNames(), wait);
   }

   public boolean startServiceOnNodes(final String serviceName, String[] nodeNames, boolean wait)
   {
      return submit(nodeNames, windowsOnly(serviceName));
   }

   public boolean stopServiceCluster(String serviceName, boolean wait)
   {
      return stopServiceOnNodes(serviceName, getNodeNames(), wait);
   }

   public boolean stopServiceOnNodes(String serviceName, String[] nodeNames, boolean wait)
   {
      return submit(nodeNames, windowsOnly(serviceName));
   }

   public boolean createServiceCluster(String serviceName, String exeLocation, int mode, boolean wait)
   {
      return createServiceOnNodes(serviceName, exeLocation, getNodeNames(), mode, wait);
   }

   public boolean createServiceOnNodes(String serviceName, String exeLocation, String[] nodeNames,
                                       int mode, boolean wait)
   {
      return submit(nodeNames, windowsOnly(serviceName));
   }

   public boolean deleteServiceCluster(String serviceName, boolean wait)
   {
      return deleteServiceOnNodes(serviceName, getNodeNames(), wait);
   }

   public boolean deleteServiceOnNodes(String serviceName, String[] nodeNames, boolean wait)
   {
      return submit(nodeNames, windowsOnly(serviceName));
   }

   private NodeWork windowsOnly(final String serviceName)
   {
      // Every service operation queues this same task, which only calls
      // ClusterWindows.checkWindows with the service name.
      return new NodeWork()
      {
         public void run(String node) throws Exception
         {
            ClusterWindows.checkWindows(serviceName);
         }
      };
   }

   // ---------------------------------------------------------------- the cluster registry

   private static File registryFile()
   {
      String path = System.getProperty("oracle.ops.mgmt.cluster.registry");
      // Without the registry setting the file lives under the user's home in .oracle/srvm.
      if (path == null)
         path = System.getProperty("user.home") + File.separator + ".oracle" + File.separator + "srvm"
            + File.separator + "ocr.properties";
      return new File(path);
   }

   public static synchronized Properties loadRegistry()
   {
      Properties p = new Properties();
      File f = registryFile();
      // A missing file gives an empty set; a read error is traced and whatever was loaded so far
      // is returned.
      if (f.exists())
      {
         try (InputStream in = new FileInputStream(f))
         {
            p.load(in);
         }
         catch (IOException ioe)
         {
            Trace.out(ioe);
         }
      }
      return p;
   }

   /**
    * Unlike loadRegistry this passes read errors on, so setRegistryValue does not write an empty
    * set over a file it failed to read.
    */
   private static synchronized Properties readRegistry() throws IOException
   {
      Properties p = new Properties();
      File f = registryFile();
      if (f.exists())
      {
         try (InputStream in = new FileInputStream(f))
         {
            p.load(in);
         }
      }
      return p;
   }

   public static synchronized void storeRegistry(Properties p) throws IOException
   {
      File f = registryFile();
      if (f.getParentFile() != null)
         f.getParentFile().mkdirs();
      // The whole file is rewritten from the given properties each time.
      try (OutputStream out = new FileOutputStream(f))
      {
         p.store(out, "cluster registry");
      }
   }

   public static String getRegistryValue(String key)
   {
      return loadRegistry().getProperty(key);
   }

   public static synchronized void setRegistryValue(String key, String value) throws IOException
   {
      // Read, change and write happen under the class lock, so two calls in this process cannot
      // lose each other's keys; a null value removes the key.
      Properties p = readRegistry();
      if (value == null)
         p.remove(key);
      else
         p.setProperty(key, value);
      storeRegistry(p);
   }

   /** The values of the registry keys that start with prefix, in key order. */
   public static String[] getRegistryKeys(String prefix)
   {
      Properties p = loadRegistry();
      List keys = new ArrayList();
      for (Enumeration e = p.propertyNames(); e.hasMoreElements(); )
      {
         String key = (String)e.nextElement();
         if (key.startsWith(prefix))
            keys.add(key);
      }
      java.util.Collections.sort(keys);
      return (String[])keys.toArray(new String[keys.size()]);
   }

   /** True when a process whose command line contains the text runs on this machine. */
   public static boolean isProcessRunning(String text)
   {
      File[] procs = new File("/proc").listFiles();
      for (int i = 0; procs != null && i < procs.length; i++)
      {
         // Only numeric entries of /proc are processes; without /proc the list is null and the
         // answer is false.
         if (!procs[i].getName().matches("\\d+"))
            continue;
         try
         {
            // Arguments in cmdline are separated by NUL bytes; turning them into spaces lets the
            // text span several arguments.
            String cmd = new String(Files.readAllBytes(new File(procs[i], "cmdline").toPath())).replace('\0', ' ');
            // The current process is skipped so a search text that appears in its own command line
            // does not count as a match.
            if (cmd.indexOf(text) >= 0 && procs[i].getName().equals(String.valueOf(ProcessHandle.current().pid())) == false)
               return true;
         }
         catch (IOException e)
         {
            // the process ended meanwhile
         }
      }
      return false;
   }
}
