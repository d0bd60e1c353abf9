/*
 * Exception with a localizable message; its message-only constructor is public while the empty one
 * stays package-private.
 */
package oracle.sysman.eml.ecm.track;

import oracle.sysman.comm.ecm.trk.NLSException;

public class SnapshotStaleException extends NLSException
{
  SnapshotStaleException()
  {
  }

  public SnapshotStaleException(String msg)
  {
    super(msg);
  }

  public SnapshotStaleException(String message, String bundleName, String bundleKey, Object[] argsOptional, Throwable cause)
  {
    super(message, bundleName, bundleKey, argsOptional, cause);
  }
}
