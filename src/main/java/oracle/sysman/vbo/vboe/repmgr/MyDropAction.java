/*
 * DropAction whose drop ignores its password and does nothing.
 */
package oracle.sysman.vbo.vboe.repmgr;

import oracle.sysman.emSDK.repository.repmgr.DropAction;

class MyDropAction
extends MyBaseClass
implements DropAction
{
  public 
  void
  drop(String strSysPassword)
  {}

}
