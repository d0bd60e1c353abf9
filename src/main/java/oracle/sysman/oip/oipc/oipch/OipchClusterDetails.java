package oracle.sysman.oip.oipc.oipch;

/**
 * The host's cluster: whether it runs the clusterware (CRS) or another vendor's, and its nodes.
 */
public class OipchClusterDetails
{
   private boolean m_bCRS;
   private boolean m_bVendor;
   /**
    * Never null: setNodes turns null into an empty array.
    */
   private String[] m_nodes = new String[0];

   public boolean isCRS()
   {
      return m_bCRS;
   }

   public void setCRS(boolean b)
   {
      m_bCRS = b;
   }

   public boolean isVendorClusterware()
   {
      return m_bVendor;
   }

   public void setVendorClusterware(boolean b)
   {
      m_bVendor = b;
   }

   public String[] getNodes()
   {
      // The array itself, not a copy, so a caller's changes show here.
      return m_nodes;
   }

   public void setNodes(String[] nodes)
   {
      m_nodes = nodes == null ? new String[0] : nodes;
   }
}
