package oracle.sysman.oii.oiif.oiifw;

import oracle.sysman.oii.oiic.OiicPullSession;

/**
 * The root scripts step of a session that adds nodes to a home: besides the other scripts, the
 * home's add-node script is to run on the local node.
 */
public class OiifwAddNodeRootShWCCE extends OiifwRootShWCDE
{
   /**
    * The location and id are passed unchanged to the root scripts step.
    */
   public OiifwAddNodeRootShWCCE(String rootShLocation, OiicPullSession session, int id)
   {
      super(rootShLocation, session, id);
   }
}
