/*
 * Implements both CreateAction and DropAction with empty bodies. JavaActionClassActivator.main
 * loads it by name and checks that it declares DropAction.
 */
package oracle.sysman.vbo.vboe.repmgr;

import oracle.sysman.emSDK.repository.repmgr.CreateAction;
import oracle.sysman.emSDK.repository.repmgr.DropAction;

class 
MyCreateAndDropAction
extends MyBaseClass
implements CreateAction
          ,DropAction
{
  
  public 
  void
  create(String strUpgradeDirectory)
  {
  }
  
  public
  void
  drop(String strSystemPassword)
  {
    
  }
}
