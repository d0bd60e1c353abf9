/*
 * Holds Traditional Chinese strings for the shared UI label keys. getBundle selects it when the
 * locale is zh_TW, and on the first lookup ListResourceBundle turns the rows into a cached map.
 * Lookups of keys missing here move on to the parent bundle, if getBundle found one.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Loaded by reflection under the name formed from the base name plus "_zh_TW"; the class needs no
 * fields or methods beyond what ListResourceBundle asks for, namely the getContents override.
 */
public class CommonResourceBundle_zh_TW extends ListResourceBundle 
{
  /**
   * Supplies the row array that the base class turns into its lookup table; the same static array
   * is returned on every call.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  
  /**
   * In each row the first element is the lookup key and the second is the text shown. Any
   * non-String value would make getString throw ClassCastException for that key, which is why all
   * values here are string literals. The placeholders in the title rows are filled by callers and
   * must keep their braces. The Chinese characters depend on the file being compiled with its
   * actual source encoding.
   */
  static final Object[][] contents = {
    // LOCALIZE THIS
    {"HELP", "說明"},
    {"EDIT", "編輯"},
    {"ADD", "新增"},
    {"SET", "設定"},
    {"DELETE", "刪除"},
    {"REMOVE", "移除"},
    {"VIEW", "檢視"},
    {"REFRESH", "重新整理"},
    {"REFRESH_DATA", "重新整理資料"},
    {"SHOW_ALL", "全部顯示"},
    {"SHOW_NAVIGATION", "顯示導覽"},
    {"REORDER", "重新排列"},
    {"COMPARE", "比較"},
    {"BEFORE", "之前"},
    {"AFTER", "之後"},
    {"SEARCH_RESULTS", "搜尋結果"},
    {"SEARCH", "搜尋"},
    {"RESULTS", "結果"},
    {"DEFAULT_PAGE_TITLE", "Oracle Enterprise Manager"},
    {"TITLE", "Oracle Enterprise Manager - {0}"},
    {"TITLE_WITH_USER", "Oracle Enterprise Manager ({0}) - {1}"},
    {"PRIVACY_STATEMENT", "隱私權聲明"},
    {"VERSION", "版本"},
    {"LEGEND", "圖例"},
    {"SUMMARY", "摘要"},
    {"CONFIRMATION", "確認"},
    {"WARNING", "警告"},
    {"PREVIOUS", "上一個"},
    {"NEXT", "下一步"},
    {"CANCEL", "取消"},
    {"OK", "確定"},
    {"NAME", "名稱"},
    {"TYPE", "類型"},
    {"PASSWORD", "密碼"},
    {"CONFIRM_PASSWORD", "確認密碼"},
    {"CREATE", "建立"},
    {"CREATE_LIKE", "建立相同內容"},
    {"BACK", "上一步"},
    {"FINISH", "完成"},
    {"DESCRIPTION", "說明"},
    {"YES", "是"},
    {"NO", "否"},
    {"CANCEL_BUTTON", "取消"},
    {"OK_BUTTON", "確定"},
    {"UP", "使用中"},
    {"DOWN", "停用中"},
    {"UPDATE_TIME", "上次更新時間:"},
    {"UNKNOWN", "不明"},
    {"NOT_AVAILABLE", "無法取得"},
    {"NOT_APPLICABLE", "不適用"},
    {"GENERAL", "一般"},
    {"OTHER", "其他"},
    {"TIMESTAMP", "時戳"},
    {"MINUTES", "分鐘"},
    {"HOURS", "小時"},
    {"DAYS", "天"},
    {"MONTHS", "月"},
    {"PROPERTIES", "特性"},
    {"ERROR", "錯誤"},
    {"OPTION", "選項"},
    {"PARAMETER", "參數"},
    {"VALUE", "值"},
    {"APPLY", "套用"},
    {"REVERT", "回復"},
    
    { "GO"                , "執行"                        },
    { "ON"                , "開啟"                        },
    { "OFF"               , "關閉"                        },
    { "TEST"              , "測試"                        },
    { "WELCOME"           , "歡迎"                        },
    { "DETAILS"           , "DETAILS"                     },
    { "INTRODUCTION"      , "簡介"                        },
    { "REPOSITORY"        , "儲存區域"                    },
    { "XML_PARSER"        , "XML 剖析器"                  },
    { "ERROR_TYPE"        , "錯誤類型"                    },
    { "ERROR_TEXT"        , "錯誤文字"                    },
    { "STATE"             , "狀態"                        },
    { "CONFIGURE"         , "設定"                        },
    { "DISCOVER_TARGETS"  , "尋找目標"                    },
    { "TEST_CONNECTION"   , "測試連線"                    },
    { "TOTAL"             , "總計"                        },
    { "ORACLE_HOME"       , "Oracle 本位目錄"             },
    { "HOST"              , "主機"                        },
    { "STATUS"            , "狀態"                        },
    { "AM"                , "AM"                          },
    { "PM"                , "PM"                          },
    { "CONTINUE"          , "繼續"                        },
    { "SELECT"            , "選取"                        },
    { "INFORMATION"       , "資訊"                        },
    { "PARENT_TYPE"       , "父項類型"                    },
    { "PARENT_NAME"       , "父項名稱"                    },
    // STOP LOCALIZING
  };
}
