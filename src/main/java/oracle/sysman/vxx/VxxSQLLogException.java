/*
 * Carries a single reason string as a CORBA user exception, matching the reason field that
 * VxxSQLLogExceptionHelper writes and reads.
 */
package oracle.sysman.vxx;

import org.omg.CORBA.UserException;

//-------------------------------------------------------------------------------
// DESCRIPTION
//-------------------------------------------------------------------------------

/**
 * Reference class for the VxxSQLLogException IDL description.
 */

public final class VxxSQLLogException extends UserException
{
  /**
   * Stays null under the no-argument constructor, which is how the helper's read creates the
   * object before filling it.
   */
  public String reason = null;

  //-------------------------------------------------------------------------------

  public
  VxxSQLLogException()
  {
  }

  //-------------------------------------------------------------------------------

  public
  VxxSQLLogException(String _reason)
  {
    reason = _reason;
  }

  //-------------------------------------------------------------------------------

  public
  VxxSQLLogException(String _why, String _reason)
  {
    // The _why argument is not kept; only reason is stored.
    reason = _reason;
  }
}
