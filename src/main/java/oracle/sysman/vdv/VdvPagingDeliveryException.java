/*
 * Both constructors pass the helper's repository id to UserException as the message. The reason is
 * a separate public field, marshalled on its own.
 */
package oracle.sysman.vdv;


/**
 * A test page could not be delivered.
 */
public final class VdvPagingDeliveryException extends org.omg.CORBA.UserException
{
  public String reason = null;

  public VdvPagingDeliveryException ()
  {
    super (VdvPagingDeliveryExceptionHelper.id ());
  }

  public VdvPagingDeliveryException (String _reason)
  {
    super (VdvPagingDeliveryExceptionHelper.id ());
    reason = _reason;
  }

}
