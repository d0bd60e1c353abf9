/*
 * Reports a repository name problem; getUserMessage returns the constructor's message unchanged,
 * the same text as getMessage.
 */
package oracle.sysman.vbo.vboe.repmgr;

import oracle.sysman.emSDK.repository.repmgr.RepositoryActionException;

public class RepositoryNameException extends RepositoryActionException
{
  public RepositoryNameException(java.lang.String message)
  {
    super(message);
  }
  public java.lang.String getUserMessage()
  {
    return getMessage();
  }
}
