/*
 * A CORBA user exception carrying the offending registry key; the two-argument constructor
 * discards its id argument and keeps only the key.
 */
package oracle.sysman.vdrRegistry;

import org.omg.CORBA.UserException;

public final class VdrInvalidRegKeyException
    extends UserException
{
  //  Instance Variables
  public String strKey = null;

  //  Constructors
  public VdrInvalidRegKeyException ()
  {
  }

  public VdrInvalidRegKeyException (String _strKey)
  {
    strKey = _strKey;
  }

  public VdrInvalidRegKeyException (String _id, String _strKey)
  {
    strKey = _strKey;
  }

}
