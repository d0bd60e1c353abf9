package oracle.sysman.oii.oiis;

import java.util.HashMap;
import java.util.Map;

/**
 * An install type of a component (a dependency mode: which of its dependencies are installed),
 * by id, internal name and display name; the modes made are known by id.
 */
public class OiisDepMode
{
   /**
    * Shared by every mode made. A later mode with the same id replaces the name, and entries are
    * never removed.
    */
   private static final Map s_names = new HashMap();

   private final int m_id;
   private final String m_internalName;
   private final String m_name;

   public OiisDepMode(int id, String internalName, String name)
   {
      m_id = id;
      m_internalName = internalName;
      m_name = name;
      synchronized (s_names)
      {
         s_names.put(Integer.valueOf(id), internalName);
      }
   }

   /** The internal name of the mode of that id, null when no such mode is known. */
   public static String getInternalNameForID(Integer id)
   {
      synchronized (s_names)
      {
         return id == null ? null : (String) s_names.get(id);
      }
   }

   public int getID()
   {
      return m_id;
   }

   public String getInternalName()
   {
      return m_internalName;
   }

   /** The name shown for the mode. */
   public String getName()
   {
      return m_name;
   }

   public String toString()
   {
      return m_internalName;
   }
}
