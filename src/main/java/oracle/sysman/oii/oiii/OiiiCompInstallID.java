package oracle.sysman.oii.oiii;

import java.util.Vector;

/**
 * Identifies an installed component: its internal name, version and platforms, and its kind
 * (COMPONENT 1, PATCH 2, PATCHSET 4).
 */
public class OiiiCompInstallID
{
   public static final int COMPONENT = 1;
   public static final int PATCH = 2;
   public static final int PATCHSET = 4;

   private final String m_name;
   private final OiiiVersion m_version;
   private final Vector m_platforms;
   private final int m_type;

   public OiiiCompInstallID(String name, OiiiVersion version, Vector platforms)
   {
      this(name, version, platforms, COMPONENT);
   }

   /**
    * The type should be COMPONENT, PATCH or PATCHSET; it is stored unchecked.
    */
   public OiiiCompInstallID(String name, OiiiVersion version, Vector platforms, int type)
   {
      m_name = name;
      m_version = version;
      m_platforms = platforms;
      m_type = type;
   }

   public String getName()
   {
      return m_name;
   }

   public OiiiVersion getVersion()
   {
      return m_version;
   }

   public Vector getPlatforms()
   {
      return m_platforms;
   }

   public int getCompType()
   {
      return m_type;
   }

   /** Equal to an id of the same name and version, and to a String that is its name. */
   public boolean equals(Object o)
   {
      // Platforms and type take no part in equality. An id equals a String of its name, whatever
      // its version.
      if (o instanceof String)
         return m_name.equals(o);
      return o instanceof OiiiCompInstallID && m_name.equals(((OiiiCompInstallID)o).m_name)
         && m_version.equals(((OiiiCompInstallID)o).m_version);
   }

   /**
    * Uses the name only, which agrees with both equals cases. Versions of one component share a
    * hash but stay unequal.
    */
   public int hashCode()
   {
      return m_name.hashCode();
   }

   public String toString()
   {
      return m_name + " " + m_version;
   }
}
