// A stand-in for the web page framework's AccessibilityMode, written from its callers here.
package oracle.cabo.share.config;

/**
 * Tells whether pages must be rendered for screen readers.
 */
public class AccessibilityMode
{
  /**
   * True when the configuration turns the accessibility features off (ACCESSIBILITY_MODE false or
   * "inaccessible"); they are on by default.
   */
  public static boolean isInaccessibleMode(Configuration config)
  {
    if (config == null)
      return false;
    Object mode = config.getProperty(Configuration.ACCESSIBILITY_MODE);
    return Boolean.FALSE.equals(mode) || "false".equals(mode) || "inaccessible".equals(mode);
  }

  private AccessibilityMode()
  {
  }
}
