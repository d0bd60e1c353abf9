/*
 * A CORBA user exception naming the task that was not found; the two-argument constructor discards
 * its id argument and keeps only the task name.
 */
package oracle.sysman.vdrRegistry;

import org.omg.CORBA.UserException;

public final class VdrNoSuchTaskException
    extends UserException
{
  //  Instance Variables
  public String strTask = null;

  //  Constructors
  public VdrNoSuchTaskException ()
  {
  }

  public VdrNoSuchTaskException (String _strTask)
  {
    strTask = _strTask;
  }

  public VdrNoSuchTaskException (String _id, String _strTask)
  {
    strTask = _strTask;
  }

}
