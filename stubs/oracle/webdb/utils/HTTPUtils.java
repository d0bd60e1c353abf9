// A stand-in for the portal toolkit's HTTPUtils, written from its callers here.
package oracle.webdb.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * HTTP helpers.
 */
public class HTTPUtils
{
  /** The text URL-encoded as UTF-8. */
  public static String encodeUTF(String text)
  {
    if (text == null)
      return null;
    try
    {
      return URLEncoder.encode(text, "UTF-8");
    }
    catch (UnsupportedEncodingException e)
    {
      throw new IllegalStateException(e.toString());
    }
  }

  private HTTPUtils()
  {
  }
}
