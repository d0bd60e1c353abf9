package oracle.sysman.vdm;


/**
 * The global notification settings could not be read or written.
 */
public final class VdmGlobalInfoException extends org.omg.CORBA.UserException
{
  /**
   * Marshalled by the helper as the exception's only member, a wide string.
   */
  public String reason = null;

  public VdmGlobalInfoException ()
  {
    super (VdmGlobalInfoExceptionHelper.id ());
  }

  public VdmGlobalInfoException (String _reason)
  {
    super (VdmGlobalInfoExceptionHelper.id ());
    reason = _reason;
  }

}
