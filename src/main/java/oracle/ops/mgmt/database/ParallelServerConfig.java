/*
 * Parses the registry's instance list into instance-to-node pairs, keeping the listed order so
 * enumerateInstances returns instances as registered.
 */
package oracle.ops.mgmt.database;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The instances of a cluster database and the node each runs on.
 */
public class ParallelServerConfig
{
   private final Map m_instNodes = new LinkedHashMap();

   /** From the registry form "inst1:node1,inst2:node2". */
   ParallelServerConfig(String value) throws ConfigurationException
   {
      String[] pairs = value.split(",");
      for (int i = 0; i < pairs.length; i++)
      {
         int colon = pairs[i].indexOf(':');
         // A colon position of 0 or less rejects an entry with no colon or an empty instance name.
         // An empty value also fails here, since it splits to one empty entry.
         if (colon <= 0)
            throw new ConfigurationException("Bad instance entry \"" + pairs[i] + "\"");
         // A repeated instance keeps its first position but takes the later node; for example,
         // "a:n1,a:n2" maps a to n2.
         m_instNodes.put(pairs[i].substring(0, colon).trim(), pairs[i].substring(colon + 1).trim());
      }
   }

   public String[] enumerateInstances()
   {
      return (String[])m_instNodes.keySet().toArray(new String[0]);
   }

   public String getNode(String instance) throws ConfigurationException
   {
      String node = (String)m_instNodes.get(instance);
      if (node == null)
         throw new ConfigurationException("Instance " + instance + " is not configured");
      return node;
   }
}
