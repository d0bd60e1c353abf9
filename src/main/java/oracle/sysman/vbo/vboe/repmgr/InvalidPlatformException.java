package oracle.sysman.vbo.vboe.repmgr;

import java.util.Locale;
import java.util.Vector;

/**
 * An action of a product may not run on the platform the repository manager runs on.
 */
public class InvalidPlatformException extends RepositoryProductException
{
  public InvalidPlatformException(RepositoryProduct product, String platform, Vector validPlatforms)
  {
    super("The actions of " + product.getName() + " cannot run on " + platform + "; they run on " + validPlatforms, product);
  }

  public String getUserMessage(Locale locale)
  {
    // The locale is not used; the message is the one built in the constructor.
    return getMessage();
  }
}
