package oracle.sysman.vbo.vboe.repmgr;

import oracle.sysman.emSDK.repository.repmgr.RepositoryActionException;

/**
 	Indicates an error while reading the listener file.
 */

public class 
ListenerException extends RepositoryActionException
{
  /**
   * Carries only a message; used for missing or unparsable listener files.
   */
  public
  ListenerException(String strMessage)
  { super(strMessage); }
  

}
