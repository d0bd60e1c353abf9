package oracle.sysman.oii.oiii;

import java.util.Vector;

/**
 * A component as an inventory (a product home's or a stage's) lists it: its id, external name,
 * description, languages (Locale), whether it is a top-level component, and the components it
 * depends on (OiiiCompIdOhPair).
 */
public class OiiiCompInvEntry
{
   private final OiiiCompInstallID m_id;
   private final String m_name;
   private final String m_desc;
   private final Vector m_languages;
   private final Vector m_dependees;
   /**
    * False until setTopLevel is called. The stream reader sets it for components listed under
    * TL_LIST.
    */
   private boolean m_bTopLevel;

   public OiiiCompInvEntry(OiiiCompInstallID id, String name, String desc, Vector languages, Vector dependees)
   {
      m_id = id;
      m_name = name;
      m_desc = desc;
      // Null lists become empty ones, so getLanguages and getDependees never return null.
      m_languages = languages == null ? new Vector() : languages;
      m_dependees = dependees == null ? new Vector() : dependees;
   }

   public OiiiCompInstallID getCompInstallID()
   {
      return m_id;
   }

   public OiiiVersion getVersion()
   {
      return m_id.getVersion();
   }

   /** The external (display) name; the internal name when it has none. */
   public String getName()
   {
      return m_name == null || m_name.length() == 0 ? m_id.getName() : m_name;
   }

   public String getDescription()
   {
      return m_desc;
   }

   public Vector getLanguages()
   {
      return m_languages;
   }

   public Vector getDependees()
   {
      return m_dependees;
   }

   public boolean isTopLevel()
   {
      return m_bTopLevel;
   }

   public void setTopLevel(boolean b)
   {
      m_bTopLevel = b;
   }

   /** The name shown to the user: the external name and the version. */
   public String getFullDisplayName()
   {
      return getName() + " " + getVersion().getVerString();
   }

   /** Equal to an entry of an equal id, and to an equal id (OiiiCompInstallID). */
   public boolean equals(Object o)
   {
      if (o instanceof OiiiCompInvEntry)
         return m_id.equals(((OiiiCompInvEntry) o).m_id);
      // Goes through OiiiCompInstallID.equals, so name and version must match; platforms and type
      // are not compared.
      return o instanceof OiiiCompInstallID && m_id.equals(o);
   }

   public int hashCode()
   {
      return m_id.hashCode();
   }

   public String toString()
   {
      return m_id.toString();
   }
}
