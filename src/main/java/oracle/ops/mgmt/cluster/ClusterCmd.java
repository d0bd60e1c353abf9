/*
 * Validates node, file and directory arguments, then performs file, directory, reachability and
 * command operations on cluster nodes. Each operation hands its work as a NodeWork callback to
 * onNode for one node or to onNodes for several. Both check the node names and call
 * ClusterConfig.checkServed before running the work, and the work itself acts on this machine's
 * file system and processes. onNodes keeps going after a node fails and records every node's
 * outcome in one RemoteFileOperationException, thrown at the end if any node failed. onNodesOrFail
 * wraps that for callers declaring only ClusterException. A method's path checks run before any
 * node is touched.
 */
package oracle.ops.mgmt.cluster;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;

import oracle.ops.mgmt.trace.Trace;

/**
 * File, directory and command operations on cluster nodes. An operation on one node throws
 * ClusterException when it fails; one on several nodes throws RemoteFileOperationException with
 * the outcome of each node (the removals and copyFileToNodes: a ClusterException with it as cause). The nodes are reached as ClusterConfig describes.
 */
public class ClusterCmd
{
   /**
    * Instances hold no state, so one object can serve any number of calls.
    */
   public ClusterCmd()
   {
   }

   // ---------------------------------------------------------------- argument checks

   public static void assertNode(String node) throws ClusterException
   {
      // The name is trimmed before the check, so a name of only spaces is refused like an empty
      // one.
      if (node == null || node.trim().length() == 0)
         throw new ClusterException("Node name is empty");
      if (!ClusterConfig.isClusterNode(node))
         throw new ClusterException("Node \"" + node + "\" is not a node of this cluster");
   }

   public static void assertNodes(String[] nodes) throws ClusterException
   {
      // An empty list is refused outright. Otherwise the first bad name stops the check.
      if (nodes == null || nodes.length == 0)
         throw new ClusterException("Node list is empty");
      for (int i = 0; i < nodes.length; i++)
         assertNode(nodes[i]);
   }

   /**
    * Checks only the form of the name, not whether the file exists: "/tmp/a" passes, while "tmp/a"
    * and "  " fail.
    */
   public static void assertFile(String file) throws ClusterException
   {
      if (file == null || file.trim().length() == 0)
         throw new ClusterException("File name is empty");
      if (!new File(file).isAbsolute())
         throw new ClusterException("File name \"" + file + "\" is not an absolute path");
   }

   /** With mustExist set, the directory must exist on this node. */
   public static void assertDir(String dir, boolean mustExist) throws ClusterException
   {
      if (dir == null || dir.trim().length() == 0)
         throw new ClusterException("Directory name is empty");
      if (!new File(dir).isAbsolute())
         throw new ClusterException("Directory name \"" + dir + "\" is not an absolute path");
      // Existence is tested on this machine, before any node is asked.
      if (mustExist && !new File(dir).isDirectory())
         throw new ClusterException("Directory \"" + dir + "\" does not exist");
   }

   // ---------------------------------------------------------------- running on nodes

   private interface NodeWork
   {
      /**
       * Declared to throw Exception so that the work can fail in any way. onNode and onNodes treat
       * a ClusterException differently from other exceptions.
       */
      void run(String node) throws Exception;
   }

   /** Runs the work on each node; failures are gathered into one RemoteFileOperationException. */
   private void onNodes(String what, String[] nodes, NodeWork work)
      throws ClusterException, RemoteFileOperationException
   {
      // A bad node list fails the whole operation with a ClusterException, before any node runs
      // the work.
      assertNodes(nodes);
      // Collects an outcome for every node, successes included.
      RemoteFileOperationException rfoe = new RemoteFileOperationException(what + " failed on some nodes");
      for (int i = 0; i < nodes.length; i++)
      {
         try
         {
            // If checkServed throws, the work is skipped for this node, the failure is recorded,
            // and the loop moves on to the next node.
            ClusterConfig.checkServed(nodes[i]);
            work.run(nodes[i]);
            // A null message and a null cause record a success.
            rfoe.setResult(nodes[i], null, null);
         }
         catch (ClusterException ce)
         {
            // An expected failure is kept as its message. Any other exception is kept whole as the
            // cause at the next catch, so its stack trace survives.
            rfoe.setResult(nodes[i], ce.getMessage(), null);
         }
         catch (Exception e)
         {
            rfoe.setResult(nodes[i], null, e);
         }
      }
      if (rfoe.hasFailures())
      {
         // Traced before the throw, so the failure appears in the trace even if a caller discards
         // the exception.
         Trace.out(rfoe.getMessage());
         throw rfoe;
      }
   }

   /** onNodes for callers that take only ClusterException: the failures of the nodes are its cause. */
   private void onNodesOrFail(String what, String[] nodes, NodeWork work) throws ClusterException
   {
      try
      {
         onNodes(what, nodes, work);
      }
      catch (RemoteFileOperationException rfoe)
      {
         // The per-node outcomes stay reachable through getCause.
         throw new ClusterException(rfoe.getMessage(), rfoe);
      }
   }

   /** Runs the work on one node; a failure becomes a ClusterException. */
   private void onNode(String node, NodeWork work) throws ClusterException
   {
      assertNode(node);
      // A failure from checkServed propagates unchanged, without the wrapping below.
      ClusterConfig.checkServed(node);
      try
      {
         work.run(node);
      }
      catch (ClusterException ce)
      {
         // Rethrown as is, so a ClusterException is not wrapped twice.
         throw ce;
      }
      catch (Exception e)
      {
         throw new ClusterException("Operation on node " + node + " failed: " + e.getMessage(), e);
      }
   }

   /**
    * Checks that each node answers within timeout seconds. The third argument lists extra
    * addresses to try for the nodes, in node order, or null.
    */
   public boolean areNodesAlive(String[] nodes, final int timeout, final String[] addresses)
      throws ClusterException, RemoteFileOperationException
   {
      assertNodes(nodes);
      RemoteFileOperationException rfoe = new RemoteFileOperationException("Some nodes are not reachable");
      for (int i = 0; i < nodes.length; i++)
      {
         String host = addresses != null && i < addresses.length && addresses[i] != null
            ? addresses[i] : ClusterConfig.getNodeHost(nodes[i]);
         try
         {
            InetAddress addr = InetAddress.getByName(host);
            // A node served locally counts as alive without a probe. The timeout is converted from
            // seconds to milliseconds, so 5 becomes 5000.
            if (ClusterConfig.isServedLocally(nodes[i]) || addr.isReachable(timeout * 1000))
               rfoe.setResult(nodes[i], null, null);
            else
               rfoe.setResult(nodes[i], "Node " + nodes[i] + " (" + host + ") is not reachable", null);
         }
         catch (IOException e)
         {
            rfoe.setResult(nodes[i], null, e);
         }
      }
      if (rfoe.hasFailures())
         throw rfoe;
      // Never returns false: every unreachable node ends in the exception instead.
      return true;
   }

   /**
    * User equivalence: the current user can work on each node without a password. That holds for
    * the nodes this machine answers for, and for no other node.
    */
   public boolean validateUserEquivalence(String[] nodes) throws ClusterException, RemoteFileOperationException
   {
      onNodes("User equivalence check", nodes, new NodeWork()
      {
         public void run(String node) throws Exception
         {
            // Checks this machine's home directory, so every node that passes checkServed gets the
            // same answer.
            if (!new File(System.getProperty("user.home")).canWrite())
               throw new ClusterException("User " + System.getProperty("user.name") + " cannot work on node " + node);
         }
      });
      return true;
   }

   public boolean fileExists(String node, final String file) throws ClusterException
   {
      // The anonymous class cannot assign a local variable, so a one-element array carries the
      // result out.
      final boolean[] result = new boolean[1];
      onNode(node, new NodeWork()
      {
         public void run(String n)
         {
            // A directory at that path gives false.
            result[0] = new File(file).isFile();
         }
      });
      return result[0];
   }

   public boolean dirExists(String node, final String dir) throws ClusterException
   {
      final boolean[] result = new boolean[1];
      onNode(node, new NodeWork()
      {
         public void run(String n)
         {
            result[0] = new File(dir).isDirectory();
         }
      });
      return result[0];
   }

   public String[] listDirectory(String node, final String dir) throws ClusterException
   {
      final String[][] result = new String[1][];
      onNode(node, new NodeWork()
      {
         public void run(String n) throws Exception
         {
            String[] names = new File(dir).list();
            // list returns null when the path is not a directory or cannot be read, and that is
            // turned into a failure. The names are sorted so their order does not depend on the
            // file system.
            if (names == null)
               throw new ClusterException("Directory \"" + dir + "\" cannot be read on node " + n);
            Arrays.sort(names);
            result[0] = names;
         }
      });
      return result[0];
   }

   public boolean createDirInNode(String node, final String dir) throws ClusterException
   {
      assertDir(dir, false);
      onNode(node, new NodeWork()
      {
         public void run(String n) throws Exception
         {
            File d = new File(dir);
            // A directory that already exists counts as success. mkdirs also creates missing
            // parents. A plain file at the path makes both tests fail.
            if (!d.isDirectory() && !d.mkdirs())
               throw new ClusterException("Cannot create directory \"" + dir + "\" on node " + n);
         }
      });
      return true;
   }

   public boolean removeDirectory(String[] nodes, final String dir, final boolean recursive)
      throws ClusterException
   {
      assertDir(dir, false);
      onNodesOrFail("Removing " + dir, nodes, new NodeWork()
      {
         public void run(String n) throws Exception
         {
            File d = new File(dir);
            // A directory that is already absent counts as removed. The recursive flag is passed
            // on to ClusterConfig.deleteTree.
            if (d.exists() && !ClusterConfig.deleteTree(d, recursive))
               throw new ClusterException("Cannot remove directory \"" + dir + "\" on node " + n);
         }
      });
      return true;
   }

   public boolean removeFileFromNodes(String[] nodes, final String file)
      throws ClusterException
   {
      assertFile(file);
      onNodesOrFail("Removing " + file, nodes, new NodeWork()
      {
         public void run(String n) throws Exception
         {
            File f = new File(file);
            // A file that is already absent counts as removed.
            if (f.exists() && !f.delete())
               throw new ClusterException("Cannot remove file \"" + file + "\" on node " + n);
         }
      });
      return true;
   }

   public boolean copyFileToNode(String srcFile, String node, String destFile) throws ClusterException
   {
      // Takes the multi-node path, so a failure arrives as a ClusterException whose cause holds
      // this node's outcome.
      return copyFileToNodes(srcFile, new String[] { node }, destFile);
   }

   public boolean copyFileToNodes(final String srcFile, String[] nodes, final String destFile)
      throws ClusterException
   {
      assertFile(srcFile);
      assertFile(destFile);
      // The source is checked once on this machine, before any node is visited.
      if (!new File(srcFile).isFile())
         throw new ClusterException("File \"" + srcFile + "\" does not exist");
      onNodesOrFail("Copying " + srcFile, nodes, new NodeWork()
      {
         public void run(String n) throws Exception
         {
            // Compares canonical paths so that copying a file onto itself is skipped. For example,
            // "/u01/a" and "/u01/./a" resolve to the same path, and no copy is made.
            if (!new File(srcFile).getCanonicalPath().equals(new File(destFile).getCanonicalPath()))
               ClusterConfig.copyFile(srcFile, destFile);
         }
      });
      return true;
   }

   public boolean copyFileFromNode(String node, final String srcFile, final String destFile)
      throws ClusterException
   {
      assertFile(srcFile);
      assertFile(destFile);
      onNode(node, new NodeWork()
      {
         public void run(String n) throws Exception
         {
            // Unlike copyFileToNodes, this checks the source inside the work, after the node
            // checks have passed.
            if (!new File(srcFile).isFile())
               throw new ClusterException("File \"" + srcFile + "\" does not exist on node " + n);
            if (!new File(srcFile).getCanonicalPath().equals(new File(destFile).getCanonicalPath()))
               ClusterConfig.copyFile(srcFile, destFile);
         }
      });
      return true;
   }

   public boolean moveFilesOnNode(String node, final String srcFile, final String destFile)
      throws ClusterException
   {
      assertFile(srcFile);
      assertFile(destFile);
      onNode(node, new NodeWork()
      {
         public void run(String n) throws Exception
         {
            // REPLACE_EXISTING lets the move overwrite an existing destination. Without it, the
            // move would fail with FileAlreadyExistsException.
            Files.move(new File(srcFile).toPath(), new File(destFile).toPath(),
                       StandardCopyOption.REPLACE_EXISTING);
         }
      });
      return true;
   }

   /** Copies the directory tree to the same path on each node, leaving out the excluded names. */
   public boolean transferDirToNodes(String[] nodes, final String dir, final String[] excludes)
      throws ClusterException, RemoteFileOperationException
   {
      assertDir(dir, true);
      onNodes("Copying " + dir, nodes, new NodeWork()
      {
         public void run(String n) throws Exception
         {
            // listFiles returns null when the directory cannot be read. The loop then does
            // nothing, and the node counts as a success.
            File[] children = new File(dir).listFiles();
            for (int i = 0; children != null && i < children.length; i++)
            {
               // Exclusions are matched against the child's full path, not its bare name, and only
               // direct children are tested. With dir "/u01/h", "/u01/h/log" skips that child but
               // "log" does not.
               if (excludes != null && Arrays.asList(excludes).contains(children[i].getPath()))
                  continue;
               ClusterConfig.copyTree(children[i], new File(dir, children[i].getName()));
            }
         }
      });
      return true;
   }

   /**
    * Runs the command with its arguments on each node; env holds NAME=VALUE settings added to
    * the environment, or null. A non-zero exit counts as a failure on that node.
    */
   public boolean runCmd(final String cmd, final String[] args, final String[] env, String[] nodes)
      throws ClusterException
   {
      try
      {
         onNodes("Running " + cmd, nodes, new NodeWork()
         {
            public void run(String n) throws Exception
            {
               // The command comes first, then its arguments: "/bin/ls" with {"-l"} gives
               // ["/bin/ls", "-l"].
               String[] argv = new String[1 + (args == null ? 0 : args.length)];
               argv[0] = cmd;
               if (args != null)
                  System.arraycopy(args, 0, argv, 1, args.length);
               // Merging stderr into stdout lets one read drain both, so the child cannot block on
               // a full error pipe that nobody reads.
               ProcessBuilder pb = new ProcessBuilder(argv).redirectErrorStream(true);
               for (int i = 0; env != null && i < env.length; i++)
               {
                  int eq = env[i].indexOf('=');
                  // Entries without "=", or starting with "=", are skipped. The value is
                  // everything after the first "=", so "A=b=c" sets A to "b=c".
                  if (eq > 0)
                     pb.environment().put(env[i].substring(0, eq), env[i].substring(eq + 1));
               }
               Process p = pb.start();
               // The whole output is read before waitFor, so the child cannot stall on a full
               // output pipe. The bytes are decoded with the platform's default charset.
               String out = new String(p.getInputStream().readAllBytes());
               int rc = p.waitFor();
               Trace.out(cmd + " on " + n + " exited " + rc + ": " + out);
               if (rc != 0)
                  throw new ClusterException(cmd + " exited with " + rc + " on node " + n + ": " + out.trim());
            }
         });
      }
      catch (RemoteFileOperationException rfoe)
      {
         throw new ClusterException(rfoe.getMessage(), rfoe);
      }
      return true;
   }
}
