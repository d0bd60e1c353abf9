/*
 * Holds a one-entry list bundle, keyed by WPTG, that ResourceBundle.getBundle selects for the
 * zh_TW locale.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

public class EsmtMsg_zh_TW extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return contents;
  }
  
  static private Object[][] contents = 
  {    
    {"WPTG", "STUB-TRANSLATION/Traditional_Chinese: EsmtMsg_zh_TW"},
  };
}
