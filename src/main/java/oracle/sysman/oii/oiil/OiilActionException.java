package oracle.sysman.oii.oiil;

import oracle.sysman.oii.oiix.OiixException;

/**
 * An action of a component (an action library's method) failed: the library or the action was not
 * found, or the action itself reported the failure.
 */
public class OiilActionException extends OiixException
{
   public OiilActionException(String message)
   {
      super(message);
   }

   public OiilActionException(String message, Throwable cause)
   {
      // Only this form, the one with a cause, passes the message id OUI-10100 to OiixException.
      super("OUI-10100", message, cause);
   }
}
