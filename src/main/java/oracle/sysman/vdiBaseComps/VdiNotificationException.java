/*
 * A CORBA user exception that carries one VdiNotificationExceptionCode;
 * VdiNotificationExceptionHelper sends it as its repository id followed by that code.
 */
package oracle.sysman.vdiBaseComps;

import org.omg.CORBA.UserException;

public final class VdiNotificationException extends UserException
{

  public VdiNotificationException()
  {
      super();
    code = null;
  }

  public VdiNotificationException(VdiNotificationExceptionCode vdinec)
  {super();
    code = null;
    code = vdinec;
  }

  public VdiNotificationException(String s, VdiNotificationExceptionCode vdinec)
  {
      super();
    code = null;
    code = vdinec;
  }

  public VdiNotificationExceptionCode code;
}
