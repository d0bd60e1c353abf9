package oracle.sysman.oii.oiip.oiipg;

import oracle.ops.mgmt.cluster.Cluster;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiii.OiiiInstallInventory;

/**
 * The clusterware of this host: whether there is a cluster and its node names. With a
 * clusterware home (CRS) registered in the central inventory it is the CRS kind
 * (OiipgCRSClusterwareInfo).
 */
public class OiipgClusterwareInfo
{
   /**
    * Falls back to the plain kind when there is no install area, no CRS home, or any failure while
    * reading the inventory.
    */
   public static OiipgClusterwareInfo getClusterwareInfo()
   {
      try
      {
         OiiiInstallAreaControl iac = OiiiInstallAreaControl.getInstallAreaControl();
         if (iac != null)
         {
            OiiiInstallInventory inv = iac.getInstallInventory();
            if (inv.getCRSHomeInfo() != null)
               return new OiipgCRSClusterwareInfo(inv.getCRSHomeInfo().getLocation());
         }
      }
      catch (Exception e)
      {
         // no inventory: no CRS home known
      }
      return new OiipgClusterwareInfo();
   }

   public boolean isCluster()
   {
      return Cluster.isCluster();
   }

   /** Clusterware of another vendor: the cluster has nodes but no CRS home is registered. */
   public boolean isVendorClusterwarePresent()
   {
      // getClusterwareInfo returns this kind only when no CRS home is known, so here this is the
      // same answer as isCluster.
      return isCluster();
   }

   public String[] getNodeNames()
   {
      return Cluster.getNodes();
   }
}
