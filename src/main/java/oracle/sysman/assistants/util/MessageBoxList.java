package oracle.sysman.assistants.util;

import java.util.ListResourceBundle;

/**
 * Resource bundle holding the English labels of the message boxes' buttons.
 */
public class MessageBoxList extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Key and label pairs, as ListResourceBundle requires; the keys are looked up exactly as
   * spelled.
   */
  static final Object[][] contents =
  {
    {"okLabel", "OK"},
    {"cancelLabel", "Cancel"},
    {"yesLabel", "Yes"},
    {"noLabel", "No"},
  };
}
