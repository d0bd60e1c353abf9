package oracle.sysman.oii.oiis;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

/**
 * The files of a component by file group: each file (a path in the home, OiiiFileMapFileEntry)
 * with its size in bytes.
 */
public class OiisFileMap
{
   /** group name to {Vector of OiiiFileMapFileEntry, sizes (Vector of Long)} */
   private final Map m_groups = new LinkedHashMap();

   public void addFile(String group, oracle.sysman.oii.oiii.OiiiFileMapFileEntry file, long size)
   {
      Vector[] g = (Vector[]) m_groups.get(group);
      if (g == null)
      {
         g = new Vector[] { new Vector(), new Vector() };
         // A group is made on its first file; groups keep the order in which they were first used.
         m_groups.put(group, g);
      }
      g[0].addElement(file);
      // The size sits at the same index as its file in g[0].
      g[1].addElement(Long.valueOf(size));
   }

   /** The files of the group (OiiiFileMapFileEntry). */
   public Vector getFiles(String group)
   {
      Vector[] g = (Vector[]) m_groups.get(group);
      // For an unknown group a fresh empty vector is returned and not stored, so adding to it
      // changes nothing here. For a known group the stored vector itself is returned.
      return g == null ? new Vector() : g[0];
   }

   /** The bytes of the group's files. */
   public long getGroupSize(String group)
   {
      Vector[] g = (Vector[]) m_groups.get(group);
      long size = 0;
      // An unknown group sizes 0.
      for (int i = 0; g != null && i < g[1].size(); i++)
         size += ((Long) g[1].elementAt(i)).longValue();
      return size;
   }
}
