package oracle.sysman.oii.oiic;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The nodes of the session's cluster install and the errors found on each.
 */
public class OiicClusterInstallInfo
{
   /**
    * One instance for the whole process, so every caller shares the same node table.
    */
   private static OiicClusterInstallInfo s_instance = new OiicClusterInstallInfo();

   /**
    * Insertion order is kept, so nodes stay in the order they were set or first asked for.
    */
   private Map m_nodes = new LinkedHashMap();

   public static OiicClusterInstallInfo getClusterInstallInfo()
   {
      return s_instance;
   }

   /** The cluster's nodes; a node already known keeps its errors. */
   public synchronized void setClusterNodes(String[] nodes)
   {
      // A fresh map drops the nodes missing from the new list, while a node kept from before keeps
      // its Node and its errors. A null array clears all nodes.
      Map m = new LinkedHashMap();
      for (int i = 0; nodes != null && i < nodes.length; i++)
         m.put(nodes[i], m_nodes.containsKey(nodes[i]) ? m_nodes.get(nodes[i]) : new Node(nodes[i]));
      m_nodes = m;
   }

   /** The node of that name (added when it is not known yet). */
   public synchronized OiicIClusterNode getNode(String name)
   {
      // An unknown name is registered here, so addAvailabilityError and getNodesWithErrors also
      // add the nodes they are given.
      Node n = (Node) m_nodes.get(name);
      if (n == null)
      {
         n = new Node(name);
         m_nodes.put(name, n);
      }
      return n;
   }

   public void addAvailabilityError(String node, String error)
   {
      ((Node) getNode(node)).m_errors.add(error);
   }

   /** Those of the nodes that have errors. */
   public String[] getNodesWithErrors(String[] nodes)
   {
      List out = new ArrayList();
      for (int i = 0; nodes != null && i < nodes.length; i++)
         if (!getNode(nodes[i]).isAvailable())
            out.add(nodes[i]);
      return (String[]) out.toArray(new String[out.size()]);
   }

   private static class Node implements OiicIClusterNode
   {
      private String m_name;
      private List m_errors = new ArrayList();

      Node(String name)
      {
         m_name = name;
      }

      public String getName()
      {
         return m_name;
      }

      public boolean isAvailable()
      {
         return m_errors.isEmpty();
      }

      public List getAvailabilityErrorList()
      {
         // The live list, so errors added later show in a list already handed out.
         return m_errors;
      }
   }
}
