package oracle.sysman.oip.oipf.oipfg.resources;

import java.util.ListResourceBundle;

/**
 * <b>Class Abstract:</b> Resource bundle for the prerequisite progress screen (English).
 */
public class OipfgRuntimeRes extends ListResourceBundle
{
  /**
   * Lookup is by key, so rows out of numeric order, such as 0121 before 0119, change nothing. Each
   * detail line ends in a newline, so consecutive ones print on separate lines, and under
   * MessageFormat ''{0}'' formats as the value inside single quotes.
   */
  static final Object[][] contents =
  {
    {"OIPFG0001", "Pending..."},
    {"OIPFG0002", "In progress..."},
    {"OIPFG0003", "Succeeded"},
    {"OIPFG0004", "Error"},
    {"OIPFG0005", "User Verified"},
    {"OIPFG0006", "Not executed"},
    {"OIPFG0007", "Warning"},
    {"OIPFG0108", "Automatic"},
    {"OIPFG0109", "Manual"},
    {"OIPFG0110", "Check"},
    {"OIPFG0111", "Type"},
    {"OIPFG0112", "Status"},
    {"OIPFG0113", "Product-Specific Prerequisite Checks"},
    {"OIPFG0114", "The Installer verifies that your environment meets all of the minimum requirements for installing and configuring the products that you have chosen to install. You must manually verify and confirm the items that are flagged with warnings and items that require manual checks. For details about performing these checks, click the item and review the details in the box at the bottom of the window."},
    {"OIPFG0115", "Help"},
    {"OIPFG0116", "Close"},
    {"OIPFG0117", "Check in progress...\n"},
    {"OIPFG0121", "Check complete: {0}\n"},
    {"OIPFG0119", "Expected Result: {0}\n"},
    {"OIPFG0120", "Actual Result: {0}\n"},
    {"OIPFG0123", "Problem: {0}\n"},
    {"OIPFG0122", "Recommendation: {0}\n"},
    {"OIPFG0124", "Retry"},
    {"OIPFG0125", "Stop"},
    {"OIPFG0126", "{0} errors, {1} requirements to be verified."},
    {"OIPFG0130", "{0} errors, {1} warnings, {2} requirements to be verified."},
    {"OIPFG0127", "{0} requirements to be verified."},
    {"OIPFG0131", "{0} warnings, {1} requirements to be verified."},
    {"OIPFG0128", "The user manually verified ''{0}''"},
    {"OIPFG0129", "The user reverted the manual verification of ''{0}''"}
  };

  public Object[][] getContents()
  {
    return contents;
  }
}
