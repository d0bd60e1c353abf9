package oracle.sysman.oii.oiii;

/**
 * Identifies an interim (one-off) patch by its id, e.g. 4567890.
 */
public class OiiiOneoffInstallID
{
   private final String m_id;

   public OiiiOneoffInstallID(String id)
   {
      m_id = id;
   }

   public String getID()
   {
      return m_id;
   }

   /** How the summary and the logs name the patch. */
   public String getDisplayString()
   {
      // For example "Interim patch 4567890".
      return "Interim patch " + m_id;
   }

   /**
    * Equality is by the id string alone, so the id must not be null.
    */
   public boolean equals(Object o)
   {
      return o instanceof OiiiOneoffInstallID && ((OiiiOneoffInstallID)o).m_id.equals(m_id);
   }

   public int hashCode()
   {
      return m_id.hashCode();
   }

   public String toString()
   {
      return m_id;
   }
}
