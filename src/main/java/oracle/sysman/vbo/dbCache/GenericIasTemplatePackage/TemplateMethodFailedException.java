package oracle.sysman.vbo.dbCache.GenericIasTemplatePackage;

/**
 * A method of a database cache template failed; reason says why.
 */
public final class TemplateMethodFailedException extends org.omg.CORBA.UserException
{
  public String reason = null;

  public TemplateMethodFailedException ()
  {
    super (TemplateMethodFailedExceptionHelper.id ());
  }

  public TemplateMethodFailedException (String _reason)
  {
    super (TemplateMethodFailedExceptionHelper.id ());
    reason = _reason;
  }

  public TemplateMethodFailedException (String $reason, String _reason)
  {
    // $reason only lengthens the message, after the repository ID and two spaces; _reason is the
    // field that read and write carry.
    super (TemplateMethodFailedExceptionHelper.id () + "  " + $reason);
    reason = _reason;
  }

} // class TemplateMethodFailedException
