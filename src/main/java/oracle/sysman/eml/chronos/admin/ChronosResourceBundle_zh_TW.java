/*
 * Supplies Traditional Chinese (Taiwan) display text for the web application administration
 * screens: page headers, table column labels, button captions, tips, delete confirmations and
 * error messages for targets, watch lists, regions, proxies and monitoring agents. The class has
 * no logic beyond exposing one static key/value table through getContents.
 * ResourceBundle.getBundle picks it for the zh_TW locale by its name suffix, and
 * ListResourceBundle turns the table into a lookup map on first use. Several values carry numbered
 * placeholders such as {0} and {1}, which the code that shows them fills in.
 */
package oracle.sysman.eml.chronos.admin;

import java.util.ListResourceBundle;

/**
 * As a ListResourceBundle subclass it needs a public no-argument constructor, which the implicit
 * default provides, so getBundle can create it by reflection. getString looks a key up here first
 * and then in any parent bundle that getBundle linked, and throws MissingResourceException when
 * none of them has the key.
 */
public class ChronosResourceBundle_zh_TW extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this, not normally application code. It hands back the same static
   * array every time, and the base class reads it only once, on the first lookup, to build its
   * key-to-value map.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row is {key, value}: the key must be a String and neither element may be null, or loading
   * the table throws. Row order does not matter for lookup except when a key repeats:
   * ListResourceBundle puts rows into its map in array order, so the later row's value is the one
   * returned, as with TGT_CRT_TXN_FAILED_ERR_MSG. Keys match only exactly as spelled, including
   * INVALID_URL_MSINVALID_URL_MSG. RGN_DEL_WARN_PMPT1 and PMPT2 hold the delete-region prompt as
   * two pieces around the name, while RGN_DEL_WARN_PMPT holds it as one {0} template. The comma
   * after the last row adds no empty row.
   */
  static final Object[][] contents =
  {
    { "MANAGE_WEBSITE_TEXT",                 "Web 應用程式"},
    { "CREATE_WEBSITE_TEXT",                 "建立"},
    { "NO_TARGETS_TEXT",                     "未定義 Web 應用程式目標"},
    { "WEBSITE_TABLE_COL_HEADER",            "Web 應用程式"},
    { "EDIT_TEXT",                           "編輯"},
    { "REMOVE_TEXT",                         "移除"},
    { "SELECT_MONITOR_NODE_INSTRUCTIONS",
                                             "下列節點是此「Web 應用程式」目標的一部份. 請選取要用來監督此「Web 應用程式」的節點."},
    { "WATCH_LIST_HEADER",                   "監看清單:  "},
    { "WATCH_LIST_DETAIL_HEADER",            "監看清單明細:  "},
    { "REGION_HEADER",                       "區域:  "},
    { "REGION_DETAIL_HEADER",                "區域明細:  "},
    { "EM_TITLE",                            "Oracle Enterprise Manager - "},
    { "WL_DEL_WARN_PMPT",                    "您選擇移除監看清單項目 {0}. 要繼續?"},
    { "RGN_DEL_WARN_PMPT",                   "您選擇將區域 {0} 移除. 要繼續?"},
    { "RGN_DEL_WARN_PMPT1",                  "您選擇將區域移除 "},
    { "RGN_DEL_WARN_PMPT2",                  ". 要繼續?"},
    { "REGION_DEL_WARN_TITLE",               "Oracle Enterprise Manager - 警告"},
    { "WEBSITE_EMD_DELETE_CONFIRM",          "已順利將「Web 應用程式」自代理程式刪除"},
    { "WEBSITE_REP_DELETE_CONFIRM",          "已順利將「Web 應用程式」自儲存區域刪除"},
    { "REGION_DEF_TEXT",                     "區域的定義是子網路和網域的群組. 請輸入有效的子網路和網域來作為區域元素."},
    { "NAME_TXT",                            "名稱"},
    { "SUB_DOM_TXT",                         "子網路或網域"},
    { "DELETE_TXT",                          "刪除"},
    { "GENERAL_HEADER",                      "一般"},
    { "COMPONENTS_HEADER",                   "元件"},
    { "MONITORING_HOST_HEADER",              "監督主機"},
    { "REG_THRESH_PAGE_HEADER",              "回應時間臨界值"},
    { "SUMMARY_HEADER",                      "摘要"},
    { "EDIT_WEBAPP_HEADER",                  "編輯 Web 應用程式: {0}"},
    { "CREATE_WEBAPP_HEADER",                "建立 Web 應用程式: {0}"},
    { "CANCEL_TEXT",                         "取消"},
    { "FINISH_TEXT",                         "完成"},
    { "MONITORING_HOST_TIP_TEXT",
                                             "下列主機是此「Web 應用程式」目標的一部份. 請選取要用於監督此「Web 應用程式」的主機."},
    { "MONITORING_HOST_EDIT_TIP_TEXT",       "下列是選取作為此「Web 應用程式」之監督主機的主機."},
    { "PROPERTY_TEXT",                       "特性"},
    { "VALUE_TEXT",                          "值"},
    { "HOST_EMD_TEXT",                       "主機 EMD"},
    { "NO_EMD_NODE_TEXT",                    "沒有指定的監督節點."},
    { "NO_EMD_NODE_DETECTED_TEXT",           "沒有偵測到 EMD 主機."},
    { "SELECT_TEXT",                         "選取..."},
    { "HOMEPAGE_URL_TEXT",                   "首頁 URL"},
    { "PROXY_HOST_TEXT",                     "代理主機"},
    { "PROXY_PORT_TEXT",                     "代理主機連接埠"},
    { "DONT_USE_PROXY_TEXT",                 "不使用代理主機"},
    { "PROXY_HOST_OVERRIDE_TEXT",            "代理主機覆寫"},
    { "PROXY_PORT_OVERRIDE_TEXT",            "代理主機連接埠覆寫"},
    { "HOMEPAGE_URL_TIP_TEXT",               "此 URL 會用於代表此「Web 應用程式」的回應時間. 請指定完整的 URL. 例如, http://www.company.example/homepage.html"},
    { "VIEW_TEXT",                           "檢視"},
    { "ERROR_TEXT",                          "錯誤"},
    { "NO_GEN_RPOPS_FOUND_TEXT",             "未定義一般特性."},
    { "TARGET_TEXT",                         "目標"},
    { "TYPE_TEXT",                           "類型"},
    { "NO_MEMBER_TARGETS_TEXT",              "未選取目標."},
    { "CLICK_TO_CONTINUE_TEXT",              "按一下此處繼續."},
    { "SELECT_TARGET_TIP_TEXT",              "至少要選取一個目標..."},
    { "SELECT_TARGET_TYPE_TIP_TEXT",         "若要產生「可用的目標」清單, 請先從下拉式功能表中選取一個目標類型, 然後按「執行」."},
    { "AVAILABLE_TARGETS",                   "可用的目標"},
    { "SELECTED_TARGETS",                    "選取的目標"},
    { "ALL_TGT_TYPES_TEXT",                  "<所有目標類型>"},
    { "GO",                                  "執行"},
    { "WEBCACHE_TARGET_SELECT_TIP",          "如果要收集此「Web 應用程式」的一般使用者回應時間, 請至少選取一個 Oracle Webcache 目標."},
    { "SELECT_MONITORING_HOST_TEXT",         "應該選取其中一個主機..."},
    { "UNKNOWN_ERROR",                       "無法處理要求. 儲存資料發生問題"},
    { "WL_TABLE_ERROR_MSG",                  "無法擷取「監看清單」"},
    { "RGN_TABLE_ERROR_MSG",                 "無法擷取「區域」定義"},
    { "DUPLICATE_WATCHLIST_ITEM_MSG",        "此「監看清單」項目已經存在. 請輸入其他名稱和 (或) URL."},
    { "INVALID_WATCHLIST_ITEM_MSG",          "此「監看清單 URL」不是有效的 URL.「監看清單 URL」不能包括協定, 主機和連接埠. 請輸入有效的 URL. 例如, /index.html. "},
    { "DUPLICATE_REGION_NAME_MSG",           "此區域名稱已經存在. 請為此區域輸入其他名稱."},
    { "DUPLICATE_REGION_MEMBER_MSG",         "網域/子網路已經在此區域中. 請輸入其他區域元素. RowNumber = {0}"},
    { "SELECT_ITEM_FOR_ACTION_MSG",          "選取要執行動作的項目 "},
    { "ITEM_NOT_AVAILABLE_MSG",              "選取的項目無法使用"},
    { "INCONSISTENT_DATA_STORAGE_MSG",       "資料不一致. 因此無法顯示詳細資訊."},
    { "STORAGE_ERROR_MSG",                   "發生資料儲存體錯誤."},
    { "RGN_EMPTY_REGION_ELEMENTS",           "區域至少必須包含一個區域元素. 請勿將所有區域元素刪除."},
    { "RGN_INVALID_ELEMENTS",                "請為資料列輸入有效的區域元素: {0}"},
    { "RGN_DELETE_BEFORE_ADD",               "必須順利儲存區域後才能刪除元素"},
    { "INSUFFICIENT_PRIVILEGES_MSG",         "權限不足: 需要有此目標的「操作員」權限才能執行此動作. "},
    { "INVALID_OPERATION_TYPE",              "此頁面有無效的作業類型."},
    { "TGT_NAME_TYPE_MISSING_MSG",           "需要目標和類型頁面特性"},
    { "INVALID_URL_MSINVALID_URL_MSG",       "此代表性 URL 不是有效的 URL. 必須完整指定 URL."},
    { "MONITORING_AGENT_TIP_TEXT",
                                             "下列代理程式正在監督選取的成員目標. 請選取要用來監督此「Web 應用程式」的代理程式."},
    { "MONITORING_AGENT_EDIT_TIP_TEXT",      "下列代理程式被選取為此「Web 應用程式」的監督代理程式."},
    { "MONITORING_AGENT_HEADER",             "監督代理程式"},
    { "WEBAPP_ADMIN_RETRIEVE_ERR_MSG",       "從儲存區域擷取 {0} 資料發生錯誤."},
    { "EMPTY_MEM_TGT_LIST_MSG",              "成員目標清單是空的. 請選取有效的成員目標清單."},
    { "INVALID_MONITORING_AGENT_URL_MSG",    "內部錯誤: 監督代理程式 URL 是空的."},
    { "INVALID_HOST_TARGET_MSG",             "找不到主機目標 {0}"},
    { "UNKNOWN_ERR_MSG",                     "發生不明的資料庫錯誤."},
    { "WEBAPP_SAVE_REP_ERR_MSG",             "無法儲存儲存區域中的目標. 資料庫錯誤: {0}."},
    { "WEBAPP_SAVE_REP_INTERN_ERR_MSG",      "無法儲存儲存區域中的目標. 內部錯誤."},
    { "AVAIL_TXN_ERR_MSG",                   "無法儲存儲存區域中的交易定義. {0}"},
    { "INVALID_TGT_TYPE_MSG",                "無效的目標名稱和類型."},
    { "INTERNAL_ERR_MSG",                    "內部錯誤."},
    { "AGENT_PUSH_ERR_MSG",                  "無法將目標執行處理插入代理程式. {0}"},
    { "AGENT_COMM_ERR_MSG",                  "與代理程式通訊時發生錯誤. 代理程式可能停用中或無法連線. 請修正代理程式問題, 然後再試一次."},
    { "AGENT_OP_EX_ERR_MSG",                 "可連線代理程式. 代理程式發生作業上的錯誤. 代理程式作業錯誤代碼: {0}. 作業錯誤訊息: {1}. 請修正代理程式問題, 然後再試一次."},
    { "TGT_COLL_PUSH_ERR_MSG",               "已建立「Web 應用程式」, 但無法將使用交易插入代理程式. 錯誤: {0}. 請移至「管理信標 (Beacon)」頁面, 然後將「區域」信標同步."},
    { "TGT_DELETE_ERR_MSG",                  "{0}. 無法刪除目標執行處理. 請從「Web 應用程式」頁面來刪除此目標. 此目標的狀態不一致."},
    { "TGT_CRT_TXN_FAILED_ERR_MSG",          "無法建立「可用性交易」. 建立目標失敗."},
    { "TGT_CRT_TXN_FAILED_ERR_MSG",          "無法建立「可用性交易」. 建立目標失敗."},
    { "TGT_PUSH_FAILED_ERR_MSG",             "無法將目標執行處理插入代理程式. 建立目標失敗."},
    { "BASE_URL",                            "基礎 URL"},
    { "WATCHLIST_DESC",
                                             "「URL 監看清單」讓管理員能夠識別「Web 應用程式」中的嚴重頁面.  新增至「監看清單」的頁面效能會顯示為「Web 應用程式」效能摘要的一部份 (顯示在「一般使用者效能」特性頁面中).「監看清單」項目一般是指定為「Web 應用程式」之「基礎 URL」的相對 URL, 但是完整指定的 URL 也可以新增至「監看清單」."},
    { "ADD_REGION_TXT",                      "新增區域"},
    { "NO_REGIONS_TXT",                      "未定義任何區域."},
    { "SUB_DOM_TXT2",                        "子網路或網域"},
  };
}
