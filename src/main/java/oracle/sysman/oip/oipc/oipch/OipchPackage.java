package oracle.sysman.oip.oipc.oipch;

/**
 * An operating system package: its name and version (the version null when any will do).
 * compare: 1 same name and version, 4 same name and later version, 2 same name and earlier
 * version, 8 another package.
 */
public class OipchPackage implements OipchIComparable, OipchIDisplayable
{
   private String m_name;
   private OipchVersion m_version;

   public OipchPackage(String name, String version)
   {
      m_name = name;
      // An empty or absent version means any version will do.
      m_version = version == null || version.length() == 0 ? null : new OipchVersion(version);
   }

   public String getName()
   {
      return m_name;
   }

   public OipchVersion getVersion()
   {
      return m_version;
   }

   public int compare(Object other)
   {
      // Names must match exactly, case included.
      if (!(other instanceof OipchPackage) || !m_name.equals(((OipchPackage) other).m_name))
         return 8;
      OipchPackage o = (OipchPackage) other;
      // When other has no version, any version of this package counts as the same.
      if (o.m_version == null)
         return 1;
      // When only this package has no version, it counts as earlier.
      if (m_version == null)
         return 2;
      return m_version.compare(o.m_version);
   }

   public String getDisplayName()
   {
      // "make" with version 3.79 shows as make-3.79.
      return m_version == null ? m_name : m_name + "-" + m_version.getDisplayName();
   }

   public String toString()
   {
      return getDisplayName();
   }
}
