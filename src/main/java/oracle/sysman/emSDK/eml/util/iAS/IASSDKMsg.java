/*
 * Maps message keys to the default text for the processing and error pages. Text in braces marks
 * MessageFormat arguments, which IASSDKStr fills in.
 */
package oracle.sysman.emSDK.eml.util.iAS;

import java.util.ListResourceBundle;

/**
 * The messages of the application server pages' processing and error screens.
 */
public class IASSDKMsg extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * ERROR_MSG_WITH_NEWLINES puts {1} two lines below {0}; given ("Failed", "Disk full"), the two
   * messages are separated by one blank line.
   */
  static final Object[][] contents = {
    { "TITLE_TEXT", "Processing: {0}" },
    { "ERROR_LOAD", "The operation could not be loaded." },
    { "ERROR_PROCESSING_ALREADY_COMPLETED", "The processing has already completed." },
    { "INTERNAL_ERROR_DURING_OPERATION", "An internal error occurred during the operation." },
    { "ERROR_MSG_WITH_NEWLINES", "{0}\n\n{1}" },
    { "ERROR_LOGS_HINT", "See the error logs for details." },
    { "RELATED_LINK_HEADER", "Related Link: " },
    { "ERROR_LOGS_LINK", "Error Logs" },
  };
}
