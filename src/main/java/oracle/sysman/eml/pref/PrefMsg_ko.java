/*
 * Serves Korean text for the target sub-tab and summary-column customization messages through a
 * ListResourceBundle.
 */
package oracle.sysman.eml.pref;

import java.util.ListResourceBundle;

/**
 * getBundle matches this class to Korean locales by its _ko suffix.
 */
public class PrefMsg_ko extends ListResourceBundle
{
  /**
   * Hands the static pairs to the base class, which builds its key map lazily and rejects null
   * keys or values with NullPointerException.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row is a key followed by its Korean text.
   */
  static final Object[][] contents =
  {
      {"All Targets", "모든 대상"},
      {"Groups", "그룹"},
      {"Hosts", "호스트"},
      {"Databases", "데이터베이스"},
      {"Web Applications", "웹 응용 프로그램"},
      {"SYSTEM", "시스템"},
      {"CUSTOMIZE_TARGETS_TAB", "대상 탭 사용자 정의"},
      {"AVAILABLE_FOLDERS", "사용 가능한 대상 하위 탭"},
      {"SELECTED_FOLDERS", "선택된 대상 하위 탭"},
      {"FOLDER_DESC",
          "대상 하위 탭을 사용하면 [대상] 탭 내에 나타나는 범주를 사용자가 정의할 수 있습니다."},
      {"NO_FOLDERS_SELECTED", "선택된 대상 하위 탭 없음"},
      {"FOLDERS_SHOULD_SELECTED", "적어도 하나의 대상 하위 탭을 선택해야 함"},
      {"ERROR_SAVE_DATA", "데이터를 저장소에 저장하는 중 오류 발생"},
      {"TRY_AGAIN", "나중에 다시 시도하십시오."},
      {"ALL_TARGETS_FOLDER_NOT_SELECTED", "모든 대상 하위 탭이 선택되지 않음"},
      {"ALL_TARGETS_FOLDER_SELECTED", "모든 대상 하위 탭은 항상 선택해야 함"},
      {"CUSTOMIZE_COLUMNS_DESC",
          "Enterprise Manager는 테이블에 동일한 유형의 대상이 한 개 이상 표시될 때 제공된 대상 유형의 미리 정의된 일련의 측정 단위에 대한 현재 값 및 심각도를 요약하여 보여줍니다. 사용자는 이 요약 뷰에 나타난 열을 선택하고 정렬할 수 있습니다."},
      {"CUSTOMIZE_COLUMNS_TIP", "사용자가 정의할 열에 대한 대상 유형을 선택하십시오."}
  };
}
