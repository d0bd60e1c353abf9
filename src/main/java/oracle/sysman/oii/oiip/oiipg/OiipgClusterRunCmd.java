package oracle.sysman.oii.oiip.oiipg;

import java.util.ArrayList;
import java.util.List;

import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.sysman.oii.oiix.OiixPathOps;

/**
 * Runs an installer command line on cluster nodes (the inventory operations that the installer
 * starts on the other nodes: attach home, update node list), through the cluster commands.
 */
public class OiipgClusterRunCmd
{
   private boolean m_bDisposed;

   /**
    * Runs the installer of the home that the command line names (its ORACLE_HOME=... argument:
    * HOME/oui/bin/runInstaller) with the command line's arguments (double quotes grouping) on
    * each node, with ORACLE_HOME_NAME and the calling node in its environment. A node where it
    * cannot run or ends non-zero fails the call.
    */
   public void runCmd(String cmdLine, String[] nodes, String oracleHomeName, String callingNode)
      throws OiipgRemoteOpsException, OiipgRemoteFileOperationException
   {
      if (m_bDisposed)
         throw new OiipgRemoteOpsException("The command runner is disposed", null);
      String[] args = split(cmdLine);
      String home = null;
      // If ORACLE_HOME= appears more than once, the last one wins; quotes around its value are
      // already stripped.
      for (int i = 0; i < args.length; i++)
         if (args[i].startsWith("ORACLE_HOME="))
            home = args[i].substring("ORACLE_HOME=".length());
      if (home == null)
         throw new OiipgRemoteOpsException("The command " + cmdLine + " names no ORACLE_HOME", null);
      // ORACLE_HOME=/h runs /h/oui/bin/runInstaller, or setup.exe when this host is Windows.
      String exec = OiipgBootstrap.getOUIExecLoc(OiixPathOps.concatPath(home, "oui"));
      // A null home name or calling node is passed as an empty value.
      String[] env = {
         "ORACLE_HOME_NAME=" + (oracleHomeName == null ? "" : oracleHomeName),
         "OUI_INVOKING_NODE=" + (callingNode == null ? "" : callingNode) };
      try
      {
         // Every argument, ORACLE_HOME=... included, is passed to the installer.
         if (!new ClusterCmd().runCmd(exec, args, env, nodes))
            throw new OiipgRemoteOpsException("The command " + cmdLine + " failed", null);
      }
      catch (ClusterException e)
      {
         throw new OiipgRemoteOpsException(e.getMessage(), e);
      }
   }

   /** Frees the runner; it runs nothing afterwards. */
   public void dispose()
   {
      m_bDisposed = true;
   }

   /** Splits at blanks outside double quotes; the quotes are taken away. */
   static String[] split(String line)
   {
      List out = new ArrayList();
      StringBuffer cur = new StringBuffer();
      boolean quoted = false, any = false;
      // Example: a "b c" d splits into a, b c and d.
      for (int i = 0; i < line.length(); i++)
      {
         char c = line.charAt(i);
         if (c == '"')
         {
            // A quote toggles quoting and counts as content, so "" on its own gives an empty
            // argument.
            quoted = !quoted;
            any = true;
         }
         else if (Character.isWhitespace(c) && !quoted)
         {
            // Runs of blanks give no empty arguments.
            if (any)
               out.add(cur.toString());
            cur.setLength(0);
            any = false;
         }
         else
         {
            cur.append(c);
            any = true;
         }
      }
      if (any)
         out.add(cur.toString());
      return (String[]) out.toArray(new String[out.size()]);
   }
}
