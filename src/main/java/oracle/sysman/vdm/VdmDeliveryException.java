/*
 * User exception under VdmDeliveryExceptionHelper's repository id, carrying one reason string; the
 * no-argument constructor leaves reason null.
 */
package oracle.sysman.vdm;


/**
 * A notification could not be delivered.
 */
public final class VdmDeliveryException extends org.omg.CORBA.UserException
{
  public String reason = null;

  public VdmDeliveryException ()
  {
    super (VdmDeliveryExceptionHelper.id ());
  }

  public VdmDeliveryException (String _reason)
  {
    super (VdmDeliveryExceptionHelper.id ());
    reason = _reason;
  }

}
