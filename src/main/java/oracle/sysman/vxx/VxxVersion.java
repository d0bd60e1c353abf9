package oracle.sysman.vxx;

import java.util.Locale;

import oracle.sysman.emSDK.common.nls.MessageBundle;

public class VxxVersion
{
  //--------------------------------------------------------------------------
  // CONSTANTS.
  //--------------------------------------------------------------------------

  private static final String PRODUCT_VERSION_NUMBER = "10.2.0.0.0";
  /**
   * Selects the level message: TRUE gives key "3040", FALSE gives "3041", and null uses the fixed
   * bracketed text instead.
   */
  private static final Boolean PRODUCTION_LEVEL = Boolean.TRUE;

  //--------------------------------------------------------------------------
  // METHODS.
  //--------------------------------------------------------------------------

  /**
   * Gets the current product version for the console.
   *
   * @return Current product version.
   */
  public static synchronized String getProductVersion()
  {
    // Obtain product version from MessageBundle if not cached.
    if (m_s_version == null)
    {
      // Create message bundle
      MessageBundle bundle =
        MessageBundle.getMessageBundle(
          "Vxa",
          Locale.getDefault());

      // Determine production level
      String strLevel = null;
      if (PRODUCTION_LEVEL == null)
      {
        strLevel = " [05-06-22]";
      }
      else
      {
        // production or beta level message
        String key = (PRODUCTION_LEVEL.booleanValue()?
          "3040":
          "3041");
        strLevel = bundle.getMessage(key, false);
      }

      // Construct full version string
      m_s_version = bundle.getMessage(
        "3042",
        false,
        new Object[]
        {
          PRODUCT_VERSION_NUMBER,
          strLevel
        }
      );
    }

    // Return version
    return m_s_version;
  }

  /**
   * Gets header for the GUI application.
   *
   * @return Product header.
   */
  public static String getOMSHeader()
  {
    // Not cached; a new bundle lookup runs on every call, while the version part comes from the
    // cache.
    MessageBundle bundle = MessageBundle.getMessageBundle(
      "Vxa",
      Locale.getDefault());

    return bundle.getMessage(
      "3022",
      false,
      new Object[]
      {
        System.getProperty("os.name"),
        getProductVersion()
      });
  }

  //--------------------------------------------------------------------------
  // DATA MEMBER DECLARATIONS.
  //--------------------------------------------------------------------------

  // Localized product version (cached for performance)
  private static String m_s_version = null;
}
