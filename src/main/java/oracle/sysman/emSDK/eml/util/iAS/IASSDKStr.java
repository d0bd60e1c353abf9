/*
 * Looks up IASSDKMsg messages by key, for an explicit locale through ResourceBundle or for a
 * request through NLSUtil. It can also format them with MessageFormat arguments.
 */
package oracle.sysman.emSDK.eml.util.iAS;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.util.jdk.NLSUtil;

/**
 * The messages of IASSDKMsg in the request's or the given locale; a missing key gives the key.
 */
public class IASSDKStr
{
  /**
   * A key missing from the bundle comes back as the key itself, so callers get text to show
   * instead of an exception.
   */
  private static String lookup(ResourceBundle rb, String key)
  {
    try
    {
      return rb.getString(key);
    }
    catch (MissingResourceException e)
    {
      return key;
    }
  }

  public static String getMessage(String key, Locale locale)
  {
    return lookup(ResourceBundle.getBundle(IASSDKMsg.class.getName(), locale), key);
  }

  public static String getMessage(String key, HttpServletRequest request)
  {
    return lookup(NLSUtil.getBundle(IASSDKMsg.class.getName(), request), key);
  }

  /**
   * The looked-up text is used as the pattern: for TITLE_TEXT with args {"Install"} the result is
   * "Processing: Install". A missing key becomes the pattern itself.
   */
  public static String getMessage(String key, Object[] args, Locale locale)
  {
    return MessageFormat.format(getMessage(key, locale), args);
  }

  public static String formatMessage(String key, Object[] args, HttpServletRequest request)
  {
    return MessageFormat.format(getMessage(key, request), args);
  }
}
