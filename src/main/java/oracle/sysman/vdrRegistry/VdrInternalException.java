/*
 * A CORBA user exception carrying a description string; the two-argument constructor discards its
 * id argument and keeps only the description.
 */
package oracle.sysman.vdrRegistry;

import org.omg.CORBA.UserException;

public final class VdrInternalException
    extends UserException
{
  //  Instance Variables
  public String strDescription = null;

  //  Constructors
  public VdrInternalException ()
  {
  }

  public VdrInternalException (String _strDescription)
  {
    strDescription = _strDescription;
  }

  public VdrInternalException (String _id, String _strDescription)
  {
    strDescription = _strDescription;
  }

}
