/*
 * Passes its constructor flags unchanged to TargetConfigHandler: either a home-page flag alone, or
 * that flag with flags disabling add, modify and delete.
 */
package oracle.sysman.eml.config;

import oracle.sysman.emSDK.tgt.TargetConfigHandler;

public class EmdTargetConfigHandler extends TargetConfigHandler
{

  public EmdTargetConfigHandler(boolean useHomePage)
  {
    super(useHomePage);
  }

  public EmdTargetConfigHandler(boolean useHomePage, boolean disableAdd, boolean disableModify, boolean disableDelete)
  {
    super(useHomePage, disableAdd, disableModify, disableDelete);
  }

}
