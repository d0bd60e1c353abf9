package oracle.sysman.vdv;

import org.omg.CORBA.UserException;

/* VdvNameNotFoundException, raised when a name is not found.
 */
final public class VdvNameNotFoundException extends UserException
{
  public String reason = null;  // reason for this exception
  /**
   * reason stays null.
   */
  public VdvNameNotFoundException()
    {
        super();
    }

  /**
   * The exception message stays the default; the detail is held only in reason.
   */
  public VdvNameNotFoundException(String reason)
    {
        super();
        this.reason = reason;
    }

  // the first argument is not used
  public VdvNameNotFoundException (String message, String reason)
    {
      // The implicit no-argument super() runs first, so the message is left at its default.
      this.reason = reason;
    }
}
