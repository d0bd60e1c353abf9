/*
 * Carries an integer type code and a reason string as a CORBA user exception; both fields are
 * public and default to 0 and null.
 */
package oracle.sysman.vxx;

import org.omg.CORBA.UserException;

//-------------------------------------------------------------------------------
// DESCRIPTION
//-------------------------------------------------------------------------------

/**
 * Reference class for the VxxSecurityException IDL description.
 */

public final class VxxSecurityException extends UserException
{
  public int type = 0;
  public String reason = null;

  //-------------------------------------------------------------------------------

  public
  VxxSecurityException()
  {
  }

  //-------------------------------------------------------------------------------

  public
  VxxSecurityException(int _type, String _reason)
  {
    type = _type;
    reason = _reason;
  }

  //-------------------------------------------------------------------------------

  public
  VxxSecurityException(String _why, int _type, String _reason)
  {
    // The _why argument is not stored; this constructor sets the same two fields as the
    // two-argument one.
    type = _type;
    reason = _reason;
  }
}
