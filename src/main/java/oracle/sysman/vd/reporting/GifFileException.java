package oracle.sysman.vd.reporting;


/**
 * A target image could not be read.
 */
public final class GifFileException extends org.omg.CORBA.UserException
{
  /**
   * ReportingManagerImpl sets this to the full path it tried. It stays null after the no-argument
   * constructor.
   */
  public String reason = null;

  public GifFileException ()
  {
    super (GifFileExceptionHelper.id ());
  }

  public GifFileException (String _reason)
  {
    super (GifFileExceptionHelper.id ());
    reason = _reason;
  }

}
