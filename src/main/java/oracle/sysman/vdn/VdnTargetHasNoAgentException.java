package oracle.sysman.vdn;

import org.omg.CORBA.UserException;

/**
 *     Discover target exception thrown if the target invoked
 * discover on has no agent.
 * 		@see VdnTargetDiscovery#discover
 */
public final class VdnTargetHasNoAgentException
   extends UserException
{
	/**
	 * The reason for the discovery failure
	 */
   public String          reason                              = null;
   
   
	/** 
	 * The target that had no agent
	 */
   public String          target                              = null;
   
   
	/**
	 * Type of the target
	 */
   public String          targetType                          = null;
   
   
	/**
	 * true if the target already has an agent, otherwise false
	 */
   public boolean         hasAgent                            = false;

   
   /**
    * Leaves every field at its default; the helper's read fills them in afterward.
    */
   public
   VdnTargetHasNoAgentException()
   {
   }

   
   public
   VdnTargetHasNoAgentException(String p_reason, String p_target,
                                String p_targetType, boolean p_hasAgent)
   {
      reason                                                     = p_reason;
      target                                                     = p_target;
      targetType                                                 = p_targetType;
      hasAgent                                                   = p_hasAgent;
   }

   
   /**
    * The first argument is ignored: it neither sets reason nor reaches the UserException message.
    */
   public
   VdnTargetHasNoAgentException(String _reason, String p_reason, String p_target,
                                String p_targetType, boolean p_hasAgent)
   {
      reason                                                     = p_reason;
      target                                                     = p_target;
      targetType                                                 = p_targetType;
      hasAgent                                                   = p_hasAgent;
   }
}
