/*
 * Exception with a localizable message: package-private plain constructors, plus a public one
 * taking bundle name, key, optional arguments and cause.
 */
package oracle.sysman.eml.ecm.track;

import oracle.sysman.comm.ecm.trk.NLSException;

public class SnapshotInitFailureException extends NLSException
{
  SnapshotInitFailureException()
  {
  }

  SnapshotInitFailureException(String msg)
  {
    super(msg);
  }

  public SnapshotInitFailureException(String message, String bundleName, String bundleKey, Object[] argsOptional, Throwable cause)
  {
    super(message, bundleName, bundleKey, argsOptional, cause);
  }
}
