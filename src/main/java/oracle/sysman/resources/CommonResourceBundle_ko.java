/*
 * Supplies Korean display strings for shared user-interface labels, keyed by fixed identifiers
 * such as "HELP" or "CANCEL". ResourceBundle.getBundle picks this class for a Korean locale, calls
 * getContents once and caches the pairs, so later getString calls are plain map lookups. A key not
 * found here is looked up in the parent bundle that getBundle chains in, if there is one.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * getBundle finds this class only by its name, which is the base name plus "_ko", and creates it
 * through the public no-argument constructor Java supplies, so renaming the class or adding only
 * constructors that take arguments would stop it from loading.
 */
public class CommonResourceBundle_ko extends ListResourceBundle 
{
  /**
   * Returns the shared static table itself, not a copy; ListResourceBundle reads it on the first
   * lookup and caches the result, so edits to the array after that do not reach a bundle that is
   * already loaded.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  
  /**
   * Each row is a key followed by its Korean value; keys are case-sensitive and must match what
   * callers pass. Every value is a String, so getString works for each key. The {0} and {1} in the
   * title rows are placeholders that the caller fills, so the braces and digits must stay intact
   * when the text is edited.
   */
  static final Object[][] contents = {
    // LOCALIZE THIS
    {"HELP", "도움말"},
    {"EDIT", "편집"},
    {"ADD", "추가"},
    {"SET", "설정"},
    {"DELETE", "삭제"},
    {"REMOVE", "제거"},
    {"VIEW", "보기"},
    {"REFRESH", "새로 고침"},
    {"REFRESH_DATA", "데이터 새로 고침"},
    {"SHOW_ALL", "모두 표시"},
    {"SHOW_NAVIGATION", "네비게이션 표시"},
    {"REORDER", "재배열"},
    {"COMPARE", "비교"},
    {"BEFORE", "이전"},
    {"AFTER", "이후"},
    {"SEARCH_RESULTS", "결과 검색"},
    {"SEARCH", "검색"},
    {"RESULTS", "결과"},
    {"DEFAULT_PAGE_TITLE", "Oracle Enterprise Manager"},
    {"TITLE", "Oracle Enterprise Manager - {0}"},
    {"TITLE_WITH_USER", "Oracle Enterprise Manager ({0}) - {1}"},
    {"PRIVACY_STATEMENT", "개인 정보 보호 방침"},
    {"VERSION", "버전"},
    {"LEGEND", "범례"},
    {"SUMMARY", "요약"},
    {"CONFIRMATION", "확인"},
    {"WARNING", "경고"},
    {"PREVIOUS", "이전"},
    {"NEXT", "다음"},
    {"CANCEL", "취소"},
    {"OK", "확인"},
    {"NAME", "이름"},
    {"TYPE", "유형"},
    {"PASSWORD", "암호"},
    {"CONFIRM_PASSWORD", "암호 확인"},
    {"CREATE", "생성"},
    {"CREATE_LIKE", "다음과 같이 생성"},
    {"BACK", "뒤로"},
    {"FINISH", "완료"},
    {"DESCRIPTION", "설명"},
    {"YES", "예"},
    {"NO", "아니오"},
    {"CANCEL_BUTTON", "취소"},
    {"OK_BUTTON", "확인"},
    {"UP", "위로"},
    {"DOWN", "아래로"},
    {"UPDATE_TIME", "마지막 갱신 시간:"},
    {"UNKNOWN", "알 수 없음"},
    {"NOT_AVAILABLE", "사용할 수 없음"},
    {"NOT_APPLICABLE", "적용되지 않음"},
    {"GENERAL", "일반 사항"},
    {"OTHER", "기타"},
    {"TIMESTAMP", "시간 기록"},
    {"MINUTES", "분"},
    {"HOURS", "시"},
    {"DAYS", "일"},
    {"MONTHS", "월"},
    {"PROPERTIES", "속성"},
    {"ERROR", "오류"},
    {"OPTION", "옵션"},
    {"PARAMETER", "매개변수"},
    {"VALUE", "값"},
    {"APPLY", "적용"},
    {"REVERT", "복원"},
    
    { "GO"                , "실행"                        },
    { "ON"                , "설정"                        },
    { "OFF"               , "해제"                        },
    { "TEST"              , "테스트"                      },
    { "WELCOME"           , "시작"                        },
    { "DETAILS"           , "DETAILS"                     },
    { "INTRODUCTION"      , "소개"                        },
    { "REPOSITORY"        , "저장소"                      },
    { "XML_PARSER"        , "XML 구문 분석기"             },
    { "ERROR_TYPE"        , "오류 유형"                   },
    { "ERROR_TEXT"        , "오류 텍스트"                 },
    { "STATE"             , "상태"                        },
    { "CONFIGURE"         , "구성"                        },
    { "DISCOVER_TARGETS"  , "대상 찾기"                   },
    { "TEST_CONNECTION"   , "접속 테스트"                 },
    { "TOTAL"             , "총계"                        },
    { "ORACLE_HOME"       , "Oracle 홈"                   },
    { "HOST"              , "호스트"                      },
    { "STATUS"            , "상태"                        },
    { "AM"                , "AM"                          },
    { "PM"                , "PM"                          },
    { "CONTINUE"          , "계속"                        },
    { "SELECT"            , "선택"                        },
    { "INFORMATION"       , "정보"                        },
    { "PARENT_TYPE"       , "상위 유형"                   },
    { "PARENT_NAME"       , "상위 이름"                   },
    // STOP LOCALIZING
  };
}
