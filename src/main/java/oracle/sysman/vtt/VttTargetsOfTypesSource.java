package oracle.sysman.vtt;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.vdn.Vdn;
import oracle.sysman.vdn.VdnException;
import oracle.sysman.vdn.VdnTarget;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxSecurityException;

/**
 * Derived from VttTargetsSource - used for getting targets of type X
 */

public abstract class VttTargetsOfTypesSource extends VttTargetsSource
{

   // =======
   // Methods
   // =======

   /**
    *  Constructor
    * @param    tree   DataDrivenTree instance
    */
   public VttTargetsOfTypesSource( DataDrivenTree tree)
   {
      super(tree);
     
   }


  /**
   *  Override this to provide specialized filter criteria
   */
  protected VdnTarget[] getEquivalentTargets(Vdn vdn, VxxOEMKey oemKey) throws VdnException, VxxSecurityException
  {
    // Limits equivalent targets to getTargetType(). Subclasses override this for other filters.
    return(vdn.getEquivalentTargets(oemKey, getTargetType()));
  }

 
}
