package oracle.sysman.oii.oiii;

import java.util.Vector;

/**
 * Identifies an installed component: its internal name, version and platforms.
 */
public class OiiiCompInstallID
{
   public static final int COMPONENT = 0;

   private final String m_name;
   private final OiiiVersion m_version;
   private final Vector m_platforms;

   public OiiiCompInstallID(String name, OiiiVersion version, Vector platforms)
   {
      m_name = name;
      m_version = version;
      m_platforms = platforms;
   }

   public String getName()
   {
      return m_name;
   }

   public OiiiVersion getVersion()
   {
      return m_version;
   }

   public int getCompType()
   {
      return COMPONENT;
   }

   public boolean equals(Object o)
   {
      return o instanceof OiiiCompInstallID && m_name.equals(((OiiiCompInstallID)o).m_name)
         && m_version.equals(((OiiiCompInstallID)o).m_version);
   }

   public int hashCode()
   {
      return m_name.hashCode();
   }

   public String toString()
   {
      return m_name + " " + m_version;
   }
}
