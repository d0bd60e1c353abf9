/*
 * A CORBA user exception giving why a removal stopped and which keys, fixit jobs and severity keys
 * failed; VdjIncompleteRemovalExceptionHelper marshals it.
 */
package oracle.sysman.vdj;


/**
 * Some jobs could not be removed: why, and which.
 */
public final class VdjIncompleteRemovalException extends org.omg.CORBA.UserException
{
  public String reason = null;
  public int[] failedKeys = null;
  public int[] failedFixitJobs = null;
  public String[] failedSeverityKeys = null;

  public VdjIncompleteRemovalException ()
  {
    // Passes the repository id to UserException, where it becomes the exception's message.
    super (VdjIncompleteRemovalExceptionHelper.id ());
  }

  public VdjIncompleteRemovalException (String _reason, int[] _failedKeys, int[] _failedFixitJobs, String[] _failedSeverityKeys)
  {
    super (VdjIncompleteRemovalExceptionHelper.id ());
    reason = _reason;
    failedKeys = _failedKeys;
    failedFixitJobs = _failedFixitJobs;
    failedSeverityKeys = _failedSeverityKeys;
  }

}
