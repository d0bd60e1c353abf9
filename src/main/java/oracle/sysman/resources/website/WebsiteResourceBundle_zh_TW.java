/*
 * Supplies the Traditional Chinese (Taiwan) text for the website and transaction-monitoring
 * screens as a java.util.ListResourceBundle. Callers do not create it directly:
 * ResourceBundle.getBundle finds it by the _zh_TW suffix on the base bundle name when the
 * requested locale is zh_TW, and then calls getString or getObject with a key. On the first
 * lookup, ListResourceBundle calls getContents once and copies the key/value pairs into an
 * internal table, and every later lookup reads that table. If a key is missing here, the lookup
 * falls back to any parent bundle that getBundle chained in. If no bundle in the chain has the
 * key, it throws MissingResourceException.
 */
package oracle.sysman.resources.website;

import java.util.ListResourceBundle;

/**
 * Every key used by the calling code must appear as a row in contents. A lookup that misses this
 * class and every parent bundle fails at run time, not at compile time. The implemented
 * WebsiteResourceBundleID interface adds no behaviour that this class shows.
 */
public class WebsiteResourceBundle_zh_TW extends ListResourceBundle implements WebsiteResourceBundleID
{
  /**
   * ResourceBundle.getBundle creates bundle classes by reflection through a public constructor
   * that takes no arguments, so this constructor must stay public and parameterless. With no other
   * constructor declared, the class would get one anyway. Declaring it makes the requirement
   * explicit.
   */
  public WebsiteResourceBundle_zh_TW() {}

  /**
   * Returns the same static array on every call, without copying it. ListResourceBundle calls this
   * only once, when it first builds its lookup table, so editing the array's elements after that
   * first lookup does not change what the bundle returns. When that table is built, a null key or
   * a null value throws NullPointerException. If the same key appears twice, the later row
   * replaces the earlier one.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents =
  {
    { "TXN_WIZ_GEN_PROPS_PAGE", "一般" },
    { "TXN_WIZ_RECORD_PAGE", "記錄" },
    { "TXN_WIZ_REC_RES_PAGE", "記錄結果" },
    { "TXN_WIZ_DEF_COLL_PAGE", "設定值" },
    { "TXN_WIZ_SUMMARY_PAGE", "摘要" },

    { "CANCEL_TEXT", "取消" },
    { "FINISH_TEXT", "完成" },

    { "EDIT_TRANSACTION_HEADER", "編輯交易"},
    { "CREATE_TRANSACTION_HEADER", "建立交易"},

    { "EM_TITLE", "Oracle Enterprise Manager" },
    { "ERROR_TEXT", "錯誤" },

    { "TXN_WIZ_NAME_LABEL", "名稱" },
    { "TXN_WIZ_DESC_LABEL", "說明" },
    { "TXN_WIZ_REP_LABEL", "可用性交易" },

    { "TXN_RES_URL_COL", "URL" },

    { "TXN_WIZ_COLL_SETTING_LABEL", "收集設定值" },
    { "TXN_WIZ_DEF_INTERVAL_LABEL", "間隔 (分鐘)" },
    { "TXN_WIZ_DEF_WARN_THRESH_LABEL", "警告性臨界值 (秒)" },
    { "TXN_WIZ_DEF_CRIT_THRESH_LABEL", "嚴重性臨界值 (秒)" },
    { "TXN_WIZ_AVG_DEF_WARN_THRESH_LABEL", "平均頁面回應 - 警告性臨界值 (秒)" },
    { "TXN_WIZ_AVG_DEF_CRIT_THRESH_LABEL", "平均頁面回應 - 嚴重性臨界值 (秒)" },
    { "TXN_WIZ_MAX_DEF_WARN_THRESH_LABEL", "最慢的頁面回應 - 警告性臨界值 (秒)" },
    { "TXN_WIZ_MAX_DEF_CRIT_THRESH_LABEL", "最慢的頁面回應 - 嚴重性臨界值 (秒)" },

    { "TXN_WIZ_FAILURE_STRING_LABEL", "失敗字串" },

    { "TXN_WIZ_AVG_THRESH_HEADER", "平均頁面回應" },
    { "TXN_WIZ_MAX_THRESH_HEADER", "最慢的頁面回應" },

    { "TXN_WIZ_BASIC_AUTH_CREDS_HEADER", "基本認證證明資料" },
    { "TXN_WIZ_BASIC_AUTH_REALM_LABEL", "範圍" },
    { "TXN_WIZ_BASIC_AUTH_USER_LABEL", "使用者名稱" },
    { "TXN_WIZ_BASIC_AUTH_PASSWD_LABEL", "密碼" },

    { "TXN_SUMMARY_PROPERTY_COL", "特性" },
    { "TXN_SUMMARY_VALUE_COL", "值" },
    { "YES", "是" },
    { "NO", "否" },
    { "NAME_COL", "名稱" },
    { "COLUMN_NAME_COL", "資料欄名稱" },
    { "WARNING_THRESH_NAME_COL", "警告性臨界值 (秒)" },
    { "CRITICAL_THRESH_NAME_COL", "嚴重性臨界值 (秒)" },
    { "COLL_INTERVAL_COL", "收集間隔 (分鐘)" },

    { "TXN_RECORDER_TITLE", "交易記錄器" },
    { "TXN_VIEW_PAGE_HEADER", "交易詳細資訊" },

    { "MONITORING_STATE", "監督中" },
    { "NOT_MONITORING_STATE", "未監督" },
    { "STOPPING_STATE", "擱置停止" },
    { "DELETING_STATE", "擱置刪除" },

    { "MNG_TRANS_NAME", "名稱" },
	{ "MNG_TRANS_DESCRIPTION", "說明" },
	{ "MNG_TRANS_MONITORED", "已監督" },
    { "MNG_TRANS_STATUS", "狀態" },
    { "TRANSACTION_STATUS", "交易狀態"},
    { "MNG_TRANS_REPRESENTATIVE", "代表性" },
    { "MNG_TRANS_SYNC_STATE", "同步" },

    { "MNG_TRANS_CREATE", "建立" },
    { "MNG_TRANS_EDIT", "編輯" },
    { "MNG_TRANS_VIEW", "檢視" },
    { "MNG_TRANS_REMOVE", "刪除" },
    { "MNG_TRANS_START_MNTR", "啟動" },
    { "MNG_TRANS_STOP_MNTR", "停止" },
    { "PLAY_TXT", "播放" },
    { "PLAY_WITH_TRC_TXT", "播放並追蹤" },

    { "MANAGE_TXN_TEXT", "管理交易" },
    { "MNG_TRANS_SYNC", "同步" },
    { "MNG_TRANS_SET_REP", "設為可用性" },
    { "ALL_TXN_PERF_DET_TEXT", "所有的交易" },
    { "REP_TXN_PERF_HEADER", "代表性交易" },

    { "RETURN_TO_MANAGE_TXN_TEXT", "返回管理交易" },
    { "START_MONITORING_TRANSACTION", "啟動監督交易" },
    { "STOP_MONITORING_TRANSACTION", "停止監督交易" },
    { "DELETE_TRANSACTION", "刪除交易" },
    { "SYNCHRONIZE_TRANSACTION", "同步交易" },

    { "MNG_TRANS_PERFORMANCE", "效能" },
    { "VIEW_TRANSACTION", "檢視交易" },

    { "AVG_RESPONSE_TIME", "平均頁面回應 (毫秒)" },
    { "MAX_RESPONSE_TIME", "最慢的頁面 (毫秒)" },
    { "TOTAL_RESPONSE_TIME", "總共交易回應 (毫秒)" },

    { "PERFORMANCE_HEADER", "效能" },
    { "BEACONS_HEADER", "信標 (Beacon)" },
    { "LOCAL_HEADER", "區域" },
    { "END_USER_HEADER", "一般使用者回應時間" },
    { "METRICS_HEADER", "明細" },
    { "AVAIL_TXN_HEADER", "可用性交易回應: " },
    { "NETWORK_LATENCY", "網路延遲 (毫秒)" },
    { "NOT_AVAILABLE", "N/A" },

    { "MNG_TRANS_START_STOP", "啟動/停止" },

    { "REP_TXN_RESP_CHART_TITLE", "可用性交易回應" },
    { "TXN_DATA_EMPTY_OBJECT_MSG", "交易資料物件是空的. 請重新開始." },
    { "TXN_NOT_DEFINED_MSG", "記錄失敗. 請使用「驗證」按鈕來檢查記錄是否成功進行, 在繼續下一個頁面. 按「開始」按鈕可再試一次." },
    { "TXN_EMPTY_COLLECTION_PARAMS_MSG", "必須指定預設的集合參數." },
    { "WARN_THRESHOLD_EMPTY", "「警告性臨界值」不能是空的." },
    { "CRIT_THRESHOLD_EMPTY", "「嚴重性臨界值」不能是空的." },
    { "INVALID_WARN_THRESHOLD_VALUE_MSG", "無效的警告性臨界值." },
    { "INVALID_CRIT_THRESHOLD_VALUE_MSG", "嚴重性臨界值無效." },
    { "THRESHOLD_GREATER_THAN_ZERO_MSG", "臨界值必須大於 0." },
    { "WARN_LESS_THAN_CRIT_MSG", "「警告性臨界值」必須小於「嚴重性臨界值」." },
    { "POSITIVE_THRESHOLD_VALUES", "臨界值不能小於 0." },
    { "INVALID_THRESHOLD_VALUES", "臨界值無效." },
    { "COLL_INTERVAL_VALUE_EMPTY", "「收集間隔」不能是空的." },
    { "INVALID_COLL_INTERVAL_VALUE_MSG", "「收集間隔」值無效." },
    { "TXN_NAME_EMPTY_MSG", "「交易名稱」是空的." },
    { "TXN_WIZ_INIT_ERROR_MSG", "「交易精靈」初始化錯誤.  請重新開始建立/編輯精靈." },
    { "TXN_WIZ_GEN_PROPS_TIP", "選取「代表性」, 以將此交易選擇作為代表性交易." },
    
    { "TXN_REC_INVALID_NUM_STEPS", "引數無效: 步驟數目" },
    { "TXN_REC_INVALID_SESSION_ID", "階段作業無效: 階段作業 ID" },
    { "TXN_REC_INVALID_SESS_OBJ", "階段作業中的「交易」物件無效." },
    { "TXN_REC_STEP_INVALID_URL", "URL 引數是空的. 步驟: " },
    { "TXN_REC_STEP_INVALID_REQMODE", "「要求模式」引數是空的. 步驟: " },
    { "INVALID_THRESHOLD_COMBINATIONS", "臨界值組合無效: 可以為特定的測量結果提供這兩個臨界值或都不提供." },
    { "TXN_WIZ_FAILURE_STR_TIP", "「驗證字串」是用來驗證交易的每一個要求. 如果產生的 HTML 頁面中有這個字串, 則要求會被視為失敗." },
    { "TXN_INSUFFICIENT_DATA_MSG", "資料不足: 未提供「目標名稱」, 類型或 ID." },
    { "INVALID_DB_CONNECTION_MSG", "資料庫連線無效." },
    { "ORACLE_ERROR_MSG", "Oracle 錯誤 :" },
    { "INVALID_PARAMS_MSG", "無效的參數:" },
    { "DUPLICATE_TXN_MSG", "交易名稱已經存在. 請選擇其他名稱." },
    { "TARGET_NOT_FOUND_MSG", "目標 ID 無效." },
    { "TXN_NOT_FOUND_MSG", "交易不存在." },
    { "INVALID_URL_RECORDER_MSG", "TxnRecorderData 的 URL 無效" },
    { "INVALID_TXN_ID_MSG", "交易 ID 無效." },
    { "TXN_RETRIEVE_MSG", "無法擷取交易詳細資訊." },
    { "TXN_NOT_SELECTED_MSG", "選取一個要執行動作的交易." },
    { "TARGET_IN_USE_MSG", "無法執行作業. 此目標在使用中." },
    { "INVALID_BEACON_DATA_MSG", "信標資料無效. 無法將集合植入「信標 (Beacon)」." },
    { "INVALID_TXN_DATA_MSG", "「交易」資料無效. 無法將集合植入「信標 (Beacon)」." },
    { "INVALID_COLL_ITEM_MSG", "「集合項目」無效. 無法將集合植入「信標 (Beacon)」." },
    { "INVALID_TARGET_MSG", "「目標」無效. 無法將集合植入信標 (Beacon)." },
    { "UNKNOWN_ERROR_MSG", "不明的錯誤. 無法將集合植入信標 (Beacon)." },
    { "BCN_NOT_FOUND_MSG", "找不到信標 (Beacon)." },
    { "REP_TXN_ERR_MSG", "無法在代表性交易上執行這項動作." },
    { "TXN_MONITORING_MSG", "選取的交易已經在監督中狀態." },
    { "TXN_NOT_MONITORING_MSG", "選取的交易不在監督中狀態." },
    { "TXN_DELETING_MSG", "選取的交易正在刪除." },
    { "INVALID_METRIC_MSG", "臨界值是設定在無效的測量結果上" },
    { "TXN_OUTOF_SYNC_MSG", "選取的交易未同步." },
    { "INVALID_TARGET_TYPE_MSG", "目標類型無效." },
    { "PUSH_RES_ALT_TEXT_MSG", "交易未植入任何信標 (Beacon)." },

    { "ALL_TXN_AVAIL_TIP", "以粗體字表示的交易為可用性交易." },
    { "TXN_WIZ_REC_TXN_URL_TEXT", "開始記錄" },

    { "DEFINE_AVAILABILITY", "定義可用性" },
    { "DEFINE_AVAILABILITY_INFORMATIVE_TEXT", "選取將用於定義此「Web 應用程式」之可用性的信標 (Beacon)." },
    { "DEFINE_TXN_AVAIL_INFORMATIVE_TEXT", "選取將用於定義此「Web 應用程式」之可用性的交易." },
    { "DEFINE_AVAILABILITY_SUCCESSFULL", "成功定義可用性" },
    { "DEFINE_AVAILABILITY_RESULTS", "可用性定義結果" },

    { "SELECT_ONE_BEACON", "至少必須選取一個信標 (Beacon)." },
    { "SELECT", "選取" },
    { "TARGET", "目標" },
    { "STATE", "狀態" },
    { "SYNC", "同步" },

    { "MANAGE_TRANSACTION_SETTINGS", "管理交易設定值" },
    { "MANAGE_SETTINGS", "收集設定值" },
    { "TRANSACTION_SETTINGS_INFORMATIVE_TEXT", "您可以在此處變更與此「Web 應用程式」相關之信標 (Beacon) 的選取之交易的臨界值和收集間隔設定值." },

    { "OPERATION_FAILED", "作業失敗" },
    { "TXN_DATA", "交易資料: " },

    { "AVAIL_BEACONS", "可用性信標 (Beacon)" },
    { "ALL_BEACONS", "所有信標 (Beacon)" },
    { "ALL_TXNS", "所有的交易" },
    { "ALL_METRICS", "所有測量結果" },
    { "TIME_METRICS", "時間測量結果" },
    { "P1_HOUR", "1 小時" },
    { "P24_HOURS", "24 小時" },
    { "P7_DAYS", "7 天" },
    { "P31_DAYS", "31 天" },

    { "DATA", "資料" },
    { "BCN_DATA", "信標 (Beacon) 資料: " },

    { "GO", " 執行 " },
    { "APPLY", " 套用 " },

    { "CURRENT_VAL", "目前的值" },
    { "AVERAGE_VAL", "平均值" },
    { "BEACON_NM", "信標 (Beacon) 名稱" },
    { "TRANSACTION_NM", "交易名稱" },
    { "METRIC", "測量結果" },
    { "PERIOD", "期間" },

    { "MAX_VAL_FILTER", "至" },
    { "MIN_VAL_FILTER", "從" },
    { "MAX_DATE_FILTER", "日期上限" },
    { "MIN_DATE_FILTER", "最小日期" },
    { "LOCAL_INST", "區域" },

    { "ZOOM_HEADER", "資料的顯示比例" },
    { "DATE_FORMAT_TIP", "(mm/dd/yyyy hh:mm:ss)" },

    { "USER_ACTION", "使用者動作" },
    { "HTTP_302_REDIRECT", "重導" },
    { "HTTP_META_EQUIV_REDIRECT", "Meta Equiv 重導" },
    { "SCRIPT_REDIRECT", "命令檔重導" },
    { "ONLOAD_SUBMIT", "載入送出" },
    { "DEPENDENT_FRAME", "框架" },
    { "UNKNOWN_MODE", "不明" },
    { "REQUEST_MODE", "要求模式" },
    { "ALL", "全部" },
    { "NAME", "名稱" },
    { "TXN_PB_RES_HEADER", "交易播放結果" },
    { "TXN_PB_RES_TXN_HEADER", "交易: " },
    { "TXN_PB_RES_CHART_TITLE", "依 URL 分類的回應時間" },
    { "INVALID_TXN_DATA_PB_MSG", "「交易」資料無效." },
    { "INVALID_PB_PARAMS_MSG", "要求參數無效." },
    { "PB_RESP_TIME_NOT_AVAIL_MSG", "無效的要求參數: 遺漏其中一個要求 ID 的回應時間." },
    { "AVG", "平均" },
    { "ALL_BCN_BY_ALL", "選擇無效! 不允許選取 [All Beacons x All Metrics]." },
    { "ALL_TXN_BY_ALL", "無效的選擇! 不允許選取 [All x All Metrics]." },
    { "ALL_BCN_BY_TIME", "選擇無效! 不允許選取 [All Beacons x Time Metrics]." },
    { "ALL_TXN_BY_TIME", "無效的選擇! 不允許選取 [All x Time Metrics]." },
    { "AVAIL_BY_ALL", "選擇無效! 不允許選取 [Availability Beacons x All Metrics]." },
    { "AVAIL_BY_TIME", "選擇無效! 不允許選取 [Availability Beacons x Time Metrics]." },

	{ "SLOWEST_URLS", "前 5 個最慢的 URL" },
	{ "EDIT_WATCHLIST", "編輯監看清單" },
	{ "AVAIL_BCNS", "可用性信標 (Beacon)" },
	{ "AVAIL_TXN", "可用性交易" },
	{ "SHOW_DETAILS_BY", "顯示詳細資訊依據" },
	{ "TARGET_UNLOCK_HEADER", "取消鎖定目標" },
	{ "TARGET_UNLOCK_CONF_MSG_HEAD", "確認取消鎖定" },
	{ "TARGET_UNLOCK_CONF_MSG", "繼續強制取消鎖定此目標?" },
	{ "TARGET_UNLOCK_DISCLAIMER", "警告: 強制取消鎖定某一個目標會導致意外的結果. 請在確定鎖定目標的處理作業停止執行後才使用這項資源." },
	{ "TARGET_UNLOCK_SUCCESS", "目標已取消鎖定." },
	{ "USE_BCN_PRIV_REQ_MSG", "權限不足: 請使用執行這項作業所需的「任一信標 (Beacon)」系統權限." },
	{ "CRT_TGT_FULL_MEM_TGT_PRIV_MSG", "為建立「Web 應用程式」目標所需的成員目標建立「目標權限」和「完整」目標權限. " },
	{ "OPERATOR_PRIV_REQ_MSG", "權限不足: 需要「操作員」目標權限才能執行這項作業." },
	{ "VIEW_PRIV_REQ_MSG", "權限不足: 需要「檢視」目標權限才能執行這項作業." },
	{ "FULL_TGT_PRIV_REQ_MSG", "權限不足: 需要完整目標權限, 才能執行此作業" },
	{ "UNKNOWN_FUNCTION_MSG", "這項功能必須實行使用者模型." },
        { "BCN_IN_AVAIL_MSG", "信標 (Beacon) 屬於此「Web 應用程式」的可用性! 請先從可用性移除." },
        { "BCN_DELETING_MSG", "此信標 (Beacon) 在刪除中狀態." },
        { "BCN_OUT_OF_SYNC_MSG", "信標 (Beacon) 未同步." },
        { "INVALID_REPOS_MSG", "儲存區域狀態無效." },
        { "INVALID_TXN_MSG", "交易無效." },
        { "INVALID_PING_OP_MSG", "偵測作業無效." },
        { "INVALID_BCN_OP_MSG", "信標 (Beacon) 作業無效." },
        { "INTERNAL_ERR", "內部錯誤." },
    { "RECORDING_MATCH_NAME", "播放狀態." },
    { "MATCH_FOUND_MSG",        "確定"},
    { "NEW_ENTRY_FOUND_MSG",   "此 URL 不在原始記錄中."},
    { "MISSING_ENTRY_FOUND_MSG", "此 URL 在進行播放時未播放."},
    { "UNKNOWN_MATCH_CODE", ""},
    { "TXN_BROWSER_TIP", "請使用 IE 5.0 或更新的版本來記錄交易." },
    { "PB_INTERNAL_ERR_MSG", "內部錯誤: 無法播放交易. 錯誤代碼: "},
    { "PB_ALREADY_RECORDING_MSG", "無法播放交易. 目前正在記錄其他交易."},
    { "PB_ALREADY_PLAYINGBACK_MSG", "無法播放交易. 目前正在播放其他交易. "},
    { "PB_UNABLE_TO_PB_COMPLETE_TXN", "無法播放完整的交易. 下列是部份的交易播放結果."},
    { "PB_COLOR_TIP_TEXT", "紅色資料列表示交易中未播放的 URL. 藍色資料列表示已播放, 但在交易中找不到的 URL."},
    { "PB_CHART_TITLE", "依 URL 圖表分類的回應"},
    { "HOMEPAGE_PROP_NOT_FOUND_MSG", "找不到「首頁 URL Web 應用程式」目標特性." },
    { "TXN_ERR_TITLE", "交易" },
    { "PRIV_ERR_TITLE", "權限不足" },
    { "AVAIL_TXN_NOT_FOUND_MSG"      ,"未定義可用性交易."},
    { "VIEW_PRIV_REQ_MSG_2", "需要「檢視」目標權限才能執行這項作業."},
    { "TARGET_NAME_TYPE_FOUND_MSG",  "找不到目標名稱/類型. 目標無效."},
    { "TARGET_NAME_LENGTH_LIMIT_EXCEED_MSG",  "目標名稱長度超過 {0} 個字元."},
    { "INVALID_TARGET_NAME_MSG",      "目標名稱無效. 「目標名稱」必須以文字字元為開頭, 而且只能包含文數字字元, 空格, '-', '_', '.' 或 ':'."},
    { "WARNING", "警告"},
        { "TARGET_DELETE_ERROR_MSG", "無法將目標從儲存區域和代理程式刪除. " },
             { "WEBAPP_DELETE_BCN_CLEANUP_ERR_MSG", "無法刪除與目標相關的信標 (Beacon)" },
             { "WEBAPP_DELETE_EMDREP_CLEANUP_ERR_MSG", "無法將目標從儲存區域和 (或) EMD 刪除. " },
             { "WEBAPP_DELETE_SUC_MSG", "Web 應用程式成功刪除." },
    { "TGT_DELETE_CONF_HEADER", "Web 應用程式移除" },
    { "TGT_DELETE_RESULTS_CONF_HEADER", "Web 應用程式移除結果" },
    { "WEBSITE_DEL_FAILURE_PROMPT1", "Web 應用程式目標 " },
    { "WEBSITE_DEL_FAILURE_PROMPT2", " 無法刪除." },
    { "WEBSITE_DEL_CONFIRM_PROMPT1", "您選擇將「Web 應用程式」目標移除  " },
    { "WEBSITE_DEL_CONFIRM_PROMPT2", "要繼續?" },
    { "WEBSITE_DEL_SUCCESS_TITLE", "成功" },
    { "AVIAL_DEF_CHANGED", "已經修改可用性定義." },
    { "AVIAL_DEF_CHANGED_TITLE", "可用性"},
    { "END_USER_APP_RESPONSE_TIME", "一般使用者應用程式回應時間" },
    { "END_USER_APP_RESPONSE_TIME_DETAILS", "一般使用者應用程式回應時間詳細資訊" },
    { "MANAGE_WATCHLIST", "管理監看清單" },
    { "WATCHLIST_DETAIL", "監看清單明細" },
    { "MANAGE_REGIONS", "管理區域" },
    { "REGION_DETAIL", "區域明細" },

    { "IE_REQ_INFO_TITLE_TEXT", "部分作業需要使用 Microsoft Internet Explorer" },
      { "IE_REQ_INFO_MAIN_TEXT", "執行下列作業需要使用 Microsoft Internet Explorer 5.0 或更新的版本: (1) 建立新交易, (2) 播放交易, 以及 (3) 播放追蹤的交易.  此瀏覽器中的對應按鈕會停用." },

      { "SUCCESSFUL", "成功" },
      { "FAILED", "失敗" },

      { "TXN_BASIC_AUTH_INFO", "如果交易使用基本認證, 請提供認明資料." },

      { "TXN_BASIC_AUTH_TIP", "從信標 (Beacon) 播放交易時會使用證明資料. 從瀏覽器手動播放交易時, 會提示使用者再次輸入證明資料." },

      { "TXN_REC_STEP_1_LABEL", "步驟 1." },
      { "TXN_REC_STEP_2_LABEL", "步驟 2." },
      { "TXN_REC_STEP_3_LABEL", "步驟 3." },

      { "TXN_REC_START_REC_LABEL", "開始記錄" },
      { "TXN_REC_STOP_REC_LABEL", "停止記錄" },
      { "TXN_REC_VERIFY_REC_LABEL", "驗證記錄" },
      { "TXN_REC_START_REC_BUTTON", "開始" },
      { "TXN_REC_STOP_REC_BUTTON", "停止" },
      { "TXN_REC_VERIFY_REC_BUTTON", "驗證" },

      { "TXN_REC_INST_TITLE", "記錄交易" },
      { "TXN_REC_INST_INTRO", "記錄交易的步驟:" },
      { "TXN_REC_INST_STEP_1", "步驟 1. 按「開始」按鈕, 開始記錄. 這會開啟用來記錄交易的瀏覽器視窗. 所有使用此瀏覽器視窗瀏覽的 URL 都會被擷取並加到交易中." },
      { "TXN_REC_INST_STEP_2", "步驟 2. 按「停止」按鈕, 停止記錄. 這會關閉記錄瀏覽器視窗並完成記錄." },
      { "TXN_REC_INST_STEP_3", "步驟 3. 按「驗證」按鈕, 檢查交易是否正確記錄. 交易會在瀏覽器視窗中播放. 如果交易未正確記錄, 請按「開始」按鈕再試一次." },

      { "TXN_REC_ALERT_0", "發生未預期的錯誤. 請按「開始」按鈕再試一次." },
      { "TXN_REC_ALERT_1", "已經開始記錄. 請按「停止」按鈕, 先將它結束." },
      { "TXN_REC_ALERT_2", "正在記錄中." },
      { "TXN_REC_ALERT_3", "請按「開始」按鈕, 開始記錄." },
      { "TXN_REC_ALERT_4", "請按「停止」按鈕, 結束記錄." },
      { "TXN_REC_ALERT_5", "正在記錄中." },
      { "TXN_REC_ALERT_6", "發生下列錯誤, 記錄失敗: " },
      { "TXN_REC_ALERT_7", ".  開始新記錄." },
      { "TXN_REC_CONFIRM", "刪除現有的記錄並開始新記錄?" },

      //  Recorder error messages
      { "TXN_REC_INVALID_REC", "無效的記錄" },
      { "TXN_REC_ERR_1", "使用無效的記錄器版本" },
      { "TXN_REC_ERR_2", "記錄器忙碌中, 無法處理要求" },
      { "TXN_REC_ERR_3", "目前未執行記錄" },
      { "TXN_REC_ERR_4", "無法記錄" },
      { "TXN_REC_ERR_5", "發生下列錯誤, 記錄失敗: 未擷取 URL" },
      { "TXN_REC_ERR_6", "發生下列錯誤, 記錄失敗: 處理下列 URL 時失敗: " },
      { "TXN_REC_ERR_7", "發生下列錯誤, 記錄失敗: 無法記錄即現式視窗" },
      { "TXN_REC_ERR_UNK_STEP", "<無法判斷 URL>" },
      { "TXN_REC_ERR_INTERRUPTED", "發生下列錯誤, 記錄失敗: 記錄在進行時中斷. 請使用「驗證」按鈕來檢查記錄是否成功進行, 在繼續下一個頁面." },
      { "TXN_REC_ERR_UNK_ERR", "發生下列錯誤, 記錄失敗: 記錄器內部錯誤" },
    { "NOT_MODIFIED", "未修改" },
    { "NO_BCNS_MODIFIED_TEXT", "未修改信標 (Beacon)." },
    { "NO_TRANSACTIONS_TEXT", "沒有交易" },
    { "NO_DATA_TEXT", "沒有資料" },
    { "NO_COLL_PUSHED", "集合未植入至任何信標 (Beacon)." },
    { "NO_PROPS_TEXT", "沒有特性" },
    { "NO_REG_TARGETS_TEXT", "沒有註冊的目標" },
    { "WEBAPP_TGT_HEADER" , "Web 應用程式:  {0}" },
    { "REMOVE_TXN_WARN_MSG", "您選擇移除 {0} 交易. 要繼續?" }, 
    { "CHANGE_AVAIL_TXN_MSG", "變更可用性交易" },
    { "BASIC_AUTH_VALID_ERR", "基本認證證明資料 - 必須要有「使用者名稱」和「範圍」." },

  };
}
