package oracle.sysman.assistants.util;

/**
 * Loads the HTML browser of the help system for the
 * help windows of the assistants.
 */
public class OHJClassLoaderUtils
{
  public static final String ICE_BROWSER_CLASS = "oracle.help.htmlBrowser.ICEBrowser";

  /**
   * @throws ClassNotFoundException when the help system has no such browser; the help then uses
   *         its own
   */
  public static Class loadIceBrowserClass() throws ClassNotFoundException
  {
    // Uses this class's loader and initializes the class, so the browser must be reachable from
    // that loader.
    return Class.forName(ICE_BROWSER_CLASS, true, OHJClassLoaderUtils.class.getClassLoader());
  }
}
