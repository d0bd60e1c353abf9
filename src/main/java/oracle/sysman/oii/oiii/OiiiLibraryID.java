/*
 * Holds an action library's identity as an immutable value. The constructor fills in a missing
 * replaced or needed installer version from the library's own version. Equality uses only the name
 * and the version, so the other two versions never tell libraries apart.
 */
package oracle.sysman.oii.oiii;

/**
 * An action library: its name (the class holding its actions), its version, the version it
 * replaces and the least installer version it needs.
 */
public class OiiiLibraryID
{
   private final String m_name;
   private final OiiiVersion m_version;
   private final OiiiVersion m_replaceVersion;
   private final OiiiVersion m_instVer;

   public OiiiLibraryID(String name, OiiiVersion version, OiiiVersion replaceVersion, OiiiVersion instVer)
   {
      m_name = name;
      m_version = version;
      // A null replaced version or needed installer version falls back to the library's own
      // version, so those getters return null only when version itself is null.
      m_replaceVersion = replaceVersion == null ? version : replaceVersion;
      m_instVer = instVer == null ? version : instVer;
   }

   public String getName()
   {
      return m_name;
   }

   public OiiiVersion getVersion()
   {
      return m_version;
   }

   public OiiiVersion getReplaceVersion()
   {
      return m_replaceVersion;
   }

   public OiiiVersion getInstVer()
   {
      return m_instVer;
   }

   public boolean equals(Object o)
   {
      return o instanceof OiiiLibraryID && m_name.equals(((OiiiLibraryID) o).m_name)
         && m_version.equals(((OiiiLibraryID) o).m_version);
   }

   public int hashCode()
   {
      // Hashing by name alone stays consistent with equals, because equal ids always share a name.
      return m_name.hashCode();
   }

   public String toString()
   {
      return m_name + " " + m_version;
   }
}
