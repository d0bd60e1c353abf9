package oracle.sysman.eml.license;

/**
 * Class containing translatable messages. This is the US-English Version.
 */

public class LicenseMsg_en extends LicenseMsg
{
  /**
   * The English bundle adds no entries of its own. It takes every key and value from LicenseMsg,
   * so an explicit "en" locale resolves to the same texts as the base bundle.
   */
  public LicenseMsg_en()
  {
  }
}
