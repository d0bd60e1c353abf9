/*
 * Supplies Korean text for the twelve shared label keys; ListResourceBundle reads this contents
 * array on first lookup, and a key missing here falls back to any parent bundle.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

public class SharedBundle_ko extends ListResourceBundle {
  public Object[][] getContents() { return contents; }
  static final Object[][] contents = {
	  {"OK","확인"},
	  {"AVAILABLE_TABLES","사용 가능한 테이블"},
	  {"AVAILABLE_COLUMNS","사용 가능한 열"},
	  {"DELETE","삭제(&L)"},
	  {"SELECTED_TABLES","선택된 테이블"},
	  {"UNTITLED","제목 없음"},
	  {"SELECTED_COLUMNS","선택한 열"},
	  {"NEW","새로 만들기(&W)"},
	  {"ADD","추가"},
	  {"REMOVE","제거(&R)"},
	  {"EDIT","편집..."},
	  {"ADD...","추가..."}
	};
}
