// A stand-in for the web page framework's Configuration, written from its callers here.
package oracle.cabo.share.config;

/**
 * The settings of the page framework, such as the online help provider.
 */
public abstract class Configuration
{
  /** The provider of the online help's links (an OracleHelpProvider). */
  public static final String HELP_PROVIDER = "helpProvider";

  /** Whether pages are rendered for screen readers (a Boolean). */
  public static final String ACCESSIBILITY_MODE = "accessibilityMode";

  public abstract Object getProperty(Object key);
}
