/*
 * CORBA user exception signalling that publishing could not be configured, carrying a reason and
 * registered under its helper's repository id.
 */
package oracle.sysman.vd.reporting;


/**
 * Publishing could not be configured.
 */
public final class PublishingConfigException extends org.omg.CORBA.UserException
{
  public String reason = null;

  public PublishingConfigException ()
  {
    super (PublishingConfigExceptionHelper.id ());
  }

  public PublishingConfigException (String _reason)
  {
    super (PublishingConfigExceptionHelper.id ());
    reason = _reason;
  }

}
