package oracle.ops.mgmt.nodeapps;

import java.io.File;

import oracle.ops.mgmt.database.ListenerException;

/**
 * A listener of a node, configured in the listener.ora of a product home (network/admin).
 */
public class Listener
{
   private final String m_name;
   private final String m_node;
   private final String m_oracleHome;

   /**
    * Only the name is checked; node and home may be anything.
    */
   public Listener(String name, String node, String oracleHome) throws ListenerException
   {
      if (name == null || name.length() == 0)
         throw new ListenerException("Listener name is empty");
      m_name = name;
      m_node = node;
      m_oracleHome = oracleHome;
   }

   /** Configured: listener.ora of the home has an entry "NAME =". */
   public boolean exists() throws ListenerException
   {
      File ora = new File(m_oracleHome + File.separator + "network" + File.separator + "admin", "listener.ora");
      // A missing listener.ora means not configured, not an error.
      if (!ora.isFile())
         return false;
      try
      {
         // Decoded with the platform default charset.
         String text = new String(java.nio.file.Files.readAllBytes(ora.toPath()));
         // Multiline and case-insensitive: the quoted name must start a line, followed by optional
         // blanks and "=". "LISTENER_N1 =" matches LISTENER_N1.
         return java.util.regex.Pattern.compile("(?mi)^" + java.util.regex.Pattern.quote(m_name) + "\\s*=").matcher(text).find();
      }
      catch (java.io.IOException ioe)
      {
         throw new ListenerException("Cannot read " + ora + ": " + ioe.getMessage());
      }
   }

   /** Running: a listener process (tnslsnr) of that name runs on the node. */
   public boolean isRunning() throws ListenerException
   {
      // A node this host does not serve always reads as not running.
      return oracle.ops.mgmt.cluster.ClusterConfig.isServedLocally(m_node)
         && oracle.ops.mgmt.cluster.ClusterConfig.isProcessRunning("tnslsnr " + m_name);
   }
}
