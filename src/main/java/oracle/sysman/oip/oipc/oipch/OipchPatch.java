package oracle.sysman.oip.oipc.oipch;

/**
 * An operating system patch by its id; compare: 1 the same patch, 8 another.
 */
public class OipchPatch implements OipchIComparable, OipchIDisplayable
{
   private String m_id;

   public OipchPatch(String id)
   {
      m_id = id;
   }

   public int compare(Object other)
   {
      // Ids must match exactly; there is no earlier or later patch.
      return other instanceof OipchPatch && m_id.equals(((OipchPatch) other).m_id) ? 1 : 8;
   }

   public String getDisplayName()
   {
      return m_id;
   }

   public String toString()
   {
      return m_id;
   }
}
