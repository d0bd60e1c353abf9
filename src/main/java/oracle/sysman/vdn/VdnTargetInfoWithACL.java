package oracle.sysman.vdn;

import org.omg.CORBA.portable.IDLEntity;

/**
 *     Information about a target and the corresponding agent and its security
 */
public final class VdnTargetInfoWithACL
   implements IDLEntity
{
   
	/**
	 * A list of targets
	 */
   public VdnTarget[]              targets                                 = null;
   
	/**
	 * A corresponding list for each target that indicates the index of its agent in targets
	 */	
   public int[]                    nodeIndex                               = null;
   
	/**
	 * Security information about the admin privs
	 * @see VdnAdminACL
	 */
   public VdnAdminACL[]            adminsWithACL                           = null;

   
   public
   VdnTargetInfoWithACL()
   {
   }

   
   /**
    * The arrays are stored as given, not copied; a caller changing them later changes this object.
    */
   public
   VdnTargetInfoWithACL(VdnTarget[] p_targets, int[] p_nodeIndex,
                        VdnAdminACL[] p_adminsWithACL)
   {
      targets                                                              = p_targets;
      nodeIndex                                                            = p_nodeIndex;
      adminsWithACL                                                        = p_adminsWithACL;
   }
}
