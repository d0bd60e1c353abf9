/*
 * Empty CreateAction whose create does nothing, with MyBaseClass's no-op helpers.
 */
package oracle.sysman.vbo.vboe.repmgr;

import oracle.sysman.emSDK.repository.repmgr.CreateAction;

class 
MyCreateAction
extends MyBaseClass
implements CreateAction
{
  
  public 
  void
  create(String strUpgradeDirectory)
  {}
  
}
