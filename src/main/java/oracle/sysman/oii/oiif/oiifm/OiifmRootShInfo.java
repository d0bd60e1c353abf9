package oracle.sysman.oii.oiif.oiifm;

import oracle.sysman.oii.oiic.OiicGlobalContext;
import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiip.oiipg.OiipgFileSystem;
import oracle.sysman.oii.oiix.OiixFunctionOps;

/**
 * A script the user runs as root: its location, the nodes to run it on and a message of its own
 * (ROOTSH_MESSAGE), of the current session or of an earlier one (the global context's).
 */
public class OiifmRootShInfo
{
   private final String m_location;
   private final String[] m_nodes;
   private final String m_message;

   public OiifmRootShInfo(String location, String[] nodes)
   {
      this(location, nodes, null);
   }

   /**
    * message is null when there is none; the public location-and-nodes constructor never sets one.
    */
   private OiifmRootShInfo(String location, String[] nodes, String message)
   {
      m_location = location;
      m_nodes = nodes;
      m_message = message;
   }

   /** The root script of the session (ROOTSH_LOCATION) on its nodes: the local node and REMOTE_NODES. */
   public OiifmRootShInfo(OiicSessionContext context)
   {
      // The node list joins LOCAL_NODE with REMOTE_NODES.
      this((String) context.getVarValue("ROOTSH_LOCATION"),
           nodes((String) context.getVarValue("LOCAL_NODE"), (String[]) context.getVarValue("REMOTE_NODES")),
           (String) context.getVarValue("ROOTSH_MESSAGE"));
   }

   /** The root script of the earlier session of that key. */
   public OiifmRootShInfo(OiicGlobalContext context, String key)
   {
      // Reads the same three variables as the session constructor, kept under that session key in
      // the global context.
      this(context.getVariableValue(key, "ROOTSH_LOCATION"),
           nodes((String) context.getVarValue(key, "LOCAL_NODE"), (String[]) context.getVarValue(key, "REMOTE_NODES")),
           context.getVariableValue(key, "ROOTSH_MESSAGE"));
   }

   private static String[] nodes(String local, String[] remote)
   {
      // An empty LOCAL_NODE is treated the same as a missing one.
      return OiixFunctionOps.unionStr(local != null && local.length() > 0 ? local : null, remote);
   }

   public String getRootShLocation()
   {
      return m_location;
   }

   public String[] getNodeList()
   {
      return m_nodes;
   }

   /** The component's own message about the script, null when there is none. */
   public String getCustomRootShMessage()
   {
      return m_message;
   }

   public boolean isEqualLocation(OiifmRootShInfo other)
   {
      // Locations are compared as paths by OiipgFileSystem, not as plain strings; a null other is
      // never equal.
      return other != null && OiipgFileSystem.equalPathStrs(m_location, other.m_location);
   }
}
