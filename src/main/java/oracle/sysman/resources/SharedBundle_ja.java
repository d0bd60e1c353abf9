/*
 * Provides Japanese text for the same twelve keys as the other SharedBundle locales; DELETE and
 * REMOVE map to one word, told apart only by the bracketed letter.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

public class SharedBundle_ja extends ListResourceBundle {
  public Object[][] getContents() { return contents; }
  static final Object[][] contents = {
	  {"OK","OK"},
	  {"AVAILABLE_TABLES","使用可能な表"},
	  {"AVAILABLE_COLUMNS","使用可能な列"},
	  {"DELETE","削除(&L)"},
	  {"SELECTED_TABLES","選択した表"},
	  {"UNTITLED","無題"},
	  {"SELECTED_COLUMNS","選択した列"},
	  {"NEW","新規(&W)"},
	  {"ADD","追加"},
	  {"REMOVE","削除(&R)"},
	  {"EDIT","編集..."},
	  {"ADD...","追加..."}
	};
}
