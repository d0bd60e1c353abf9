/*
 * Gives Simplified Chinese text for the twelve shared label keys under zh_CN; getContents hands
 * back the static array itself, not a copy.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

public class SharedBundle_zh_CN extends ListResourceBundle {
  public Object[][] getContents() { return contents; }
  static final Object[][] contents = {
	  {"OK","确定"},
	  {"AVAILABLE_TABLES","可用表"},
	  {"AVAILABLE_COLUMNS","可用列"},
	  {"DELETE","删除(&L)"},
	  {"SELECTED_TABLES","所选表"},
	  {"UNTITLED","无标题"},
	  {"SELECTED_COLUMNS","所选列"},
	  {"NEW","新建(&W)"},
	  {"ADD","添加"},
	  {"REMOVE","移去(&R)"},
	  {"EDIT","编辑..."},
	  {"ADD...","添加..."}
	};
}
