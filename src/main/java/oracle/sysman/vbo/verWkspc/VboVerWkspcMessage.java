/*
 * Looks up user-visible text for the versioned-workspace component from one message bundle. The
 * bundle is loaded once when the class is first initialized. Each public method forwards to that
 * shared bundle.
 */
package oracle.sysman.vbo.verWkspc;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.resources.VboVerWkspcMsgID;

public class VboVerWkspcMessage
  implements VboVerWkspcMsgID
{
  private static MessageBundle s_stringBundle;

  static {
    // The bundle name together with the package set on the next line tells MessageBundle where to
    // find the resources.
    s_stringBundle = new MessageBundle("VboVerWkspc");
    s_stringBundle.setPackage("oracle.sysman.resources");
  }

  /**
   * Return the message without doing macro substitution
   */
  public static final String getMessage(String msgKey)
  {
    return s_stringBundle.getMessage(msgKey, false);
  }
  public static final String formatMessage(String msgKey)
  {
    // This differs from getMessage only by passing true as the second argument of
    // MessageBundle.getMessage.
    return s_stringBundle.getMessage(msgKey, true);
  }

	/**
   * Return the message with substitution using Object array
   */
  public static final String getMessage(String msgKey, Object[] macroValues)
  {
    return s_stringBundle.getMessage(msgKey, false, macroValues);
  }
  public static final String formatMessage(String msgKey, Object[] macroValues)
  {
    // This is the same as the array form of getMessage except for the true flag.
    return s_stringBundle.getMessage(msgKey, true, macroValues);
  }
}
