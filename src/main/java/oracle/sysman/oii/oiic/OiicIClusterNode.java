package oracle.sysman.oii.oiic;

import java.util.List;

/**
 * A node of the cluster an installer session installs on, and whether it can take part.
 */
public interface OiicIClusterNode
{
   /**
    * In OiicClusterInstallInfo, isAvailable is true exactly when the error list is empty.
    */
   public String getName();

   /** Whether the node had no availability error. */
   public boolean isAvailable();

   /** The node's availability errors (text), in the order found. */
   public List getAvailabilityErrorList();
}
