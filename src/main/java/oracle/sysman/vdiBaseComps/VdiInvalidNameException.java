/*
 * CORBA user exception that carries the rejected name in its public name field, which is null when
 * the exception is built with no arguments.
 */
package oracle.sysman.vdiBaseComps;

public final class VdiInvalidNameException extends org.omg.CORBA.UserException
{
  public String name = null;

  public VdiInvalidNameException()
  {
  } // ctor

  public VdiInvalidNameException(String _name)
  {
    name = _name;
  } // ctor

  public VdiInvalidNameException(String reason, String _name)
  {
    name = _name;
  } // ctor

} // class VdiInvalidNameException
