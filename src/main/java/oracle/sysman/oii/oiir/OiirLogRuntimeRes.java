package oracle.sysman.oii.oiir;

import java.util.ListResourceBundle;

/**
 * Resource bundle of the installer's English log messages (those that go to the session log and
 * the console rather than to a dialog).
 */
public class OiirLogRuntimeRes extends ListResourceBundle
{
  /**
   * The texts are MessageFormat patterns: ''{0}'' prints the argument between single quotes. A
   * lone quote would start a quoted part and hide the placeholder.
   */
  static final Object[][] contents = {
    {"S_ERROR_INCORRECT_ORACLE_HOME_LOG", "The Oracle home ''{0}'' could not be updated as it does not exist in the central inventory or is not valid."},
    {"S_CLEAN_MACHINE_WITH_EXISTING_DEFAULT_CENTRAL_INVENTORY", "There is no inventory pointer file, but an inventory exists at ''{0}''. Either remove the inventory at ''{1}'' or choose another location for the inventory."},
    {"S_NO_EXPECTED_RUNLEVEL", "The expected value of the {0} is not specified in the reference host."},
  };

  public Object[][] getContents()
  {
    return contents;
  }
}
