/*
 * Exception returned to CORBA callers, carrying one wide-string reason that the matching helper
 * marshals.
 */
package oracle.sysman.vbo.verWkspc;

import org.omg.CORBA.UserException;

public final class VboVerWkspcInternalException
  extends UserException
{
  public String reason = null;

  public VboVerWkspcInternalException ()
  {
  } // ctor

  public VboVerWkspcInternalException (String _reason)
  {
    reason = _reason;
  } // ctor

  /**
   * Only _reason is kept; s is not stored or passed on.
   */
  public VboVerWkspcInternalException (String s, String _reason)
  {
    reason = _reason;
  } // ctor
} // class VboVerWkspcInternalException
