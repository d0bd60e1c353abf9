package oracle.sysman.oii.oiiv;

import java.io.Serializable;
import java.util.BitSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

/**
 * The version independent form of an object: its class name and its data by name, all of JDK
 * types (bit sets are kept as long arrays), so that it can be read back whatever the classes of
 * the installer that reads it.
 */
public class OiivVerIndObjectRep implements Serializable
{
   private String m_className;
   /**
    * Pairs keep the order they were added in, and a name added again replaces its value. Values
    * must be serializable for the whole object to be.
    */
   private final Map m_pairs = new LinkedHashMap();

   public void setClassName(String name)
   {
      m_className = name;
   }

   public String getClassName()
   {
      return m_className;
   }

   public void addNVPair(String name, Object value)
   {
      m_pairs.put(name, value);
   }

   /** The data of that name, or null. */
   public Object getObjectForName(String name)
   {
      return m_pairs.get(name);
   }

   /** The vector with each bit set replaced by its long array form. */
   public static Vector getVerIndepFormOfVect(Vector v)
   {
      // A null vector gives an empty one.
      Vector out = new Vector(v == null ? 0 : v.size());
      for (int i = 0; v != null && i < v.size(); i++)
         out.addElement(v.elementAt(i) instanceof BitSet ? ((BitSet) v.elementAt(i)).toLongArray() : v.elementAt(i));
      return out;
   }

   /** The vector with each long array made a bit set again. */
   public static Vector getVerDepFormOfVect(Vector v)
   {
      Vector out = new Vector(v == null ? 0 : v.size());
      for (int i = 0; v != null && i < v.size(); i++)
         out.addElement(v.elementAt(i) instanceof long[] ? BitSet.valueOf((long[]) v.elementAt(i)) : v.elementAt(i));
      return out;
   }
}
