/*
 * Supplies Traditional Chinese (Taiwan) display text for database-creation, cloning, template,
 * deletion and configuration steps, keyed by fixed string constants. The standard ResourceBundle
 * lookup selects this class by its _zh_TW name suffix when that locale is requested, and it calls
 * getContents to obtain the key/value table. Keys absent here are resolved through the bundle's
 * parent chain, so each key must be spelled exactly as the code that looks it up.
 */
package oracle.sysman.assistants.dbca.backend;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means only the table needs to be supplied; key lookup, caching and
 * parent fallback come from the library class.
 */
public class StringList_zh_TW extends ListResourceBundle
{
	
  /**
   * ListResourceBundle calls this to build its internal key map, so it returns the same static
   * array on every call rather than building a new one.
   */
  public Object[][] getContents() {
    return contents;
  }	 
	
  /**
   * Each row is a {key, text} pair; if a key were repeated, the later row would replace the
   * earlier one in the library's map. Texts containing {0}, {1} or {2} are patterns whose numbered
   * slots a caller fills in, for example a database name and node names in OPS_DB_DELETION.
   * PROGRESS_SUFFIX starts with a space and SUMMARY_DESC ends with a newline, so both are meant to
   * be joined to other text. Different keys may share the same text, for instance the two
   * clone-copy steps.
   */
  static final Object[][] contents = 
  {
				
    {"DB_ENTRY_NAME", "建立並啟動 Oracle 執行處理"},
    {"DB_CREATE_FILES_NAME", "建立資料庫檔案"},
    {"DB_CATALOG_NAME", "建立資料說明視觀表"},
    {"VIR_NAME", "Oracle 視覺化資訊擷取"},
    {"VIR_OPR_NAME", "新增 Oracle 視覺化資訊擷取"},
    {"TS_NAME", "Oracle Time Series"},
    {"TS_OPR_NAME", "新增 Oracle Time Series"},
    {"REPLICATION_NAME", "Oracle 進階複製"},
    {"REPLICATION_OPR_NAME", "新增進階複製"},
    {"SQL_HELP_NAME", "SQL*Plus 說明"},
    {"SQL_HELP_OPR_NAME", "新增 SQL*Plus 說明"},
    {"CUSTOM_SCRIPT_NAME", "執行自訂命令檔"},
    {"POST_DB_CREATION_NAME", "完成資料庫建立"},
    {"POST_DB_CONFIGURE_NAME", "完成資料庫組態"},
    {"PRE_DB_CONFIGURE_NAME", "準備設定資料庫"},
    {"CREATION_PROGRESS_MESSAGE", "建立資料庫"},
    {"ADD_INSTANCE_PROGRESS_MESSAGE", "新增執行處理"},
    {"SCRIPT_GEN_PROGRESS_MESSAGE", "產生建立資料庫的命令檔"},
    {"CLONE_DATA_GATHERING", "從來源資料庫收集資訊"},
    {"CLONE_DATA_JARRING", "存放資料檔"},
    {"CLONE_RMAN_COMPRESSION", "備份資料檔"},
    {"CLONE_TEMPLATE_FILE_GEN", "建立樣板檔"},
    {"CLONE_TEMPLATE_GEN_MESSAGE", "複製樣板產生"},
    {"CLONE_DATA_UNJARRING", "複製資料庫檔案"},
    {"CLONE_DB_CREATION_RMAN_RESTORE", "複製資料庫檔案"},
    {"CLONE_DB_CREATION_SETUP", "起始資料庫"},
    {"CLONE_DB_CREATION", "建立並啟動 Oracle 執行處理"},
    {"CLONE_DB_CREATION_MESSAGE", "複製資料庫建立"},
    {"DATABASE_TEMPLATE", "資料庫樣板"},
    {"COMMON_OPTIONS", "一般選項"},
    {"OPTION_NAME", "選項"},
    {"SELECTED", "已選取"},
    {"INITIAL_OPTIONS", "初始化參數"},
    {"PARAM_NAME", "名稱"},
    {"VALUE", "值"},
    {"INSTANCE", "執行處理"},
    {"THREAD", "繫線"},
	{"FILENAME", "檔案名稱"},
    {"SPFILE", "伺服器參數檔"},
    {"CONTROL_FILES", "控制檔"},
    {"CONTROLFILE", "名稱"},
    {"TABLESPACES", "表格空間"},
    {"STATUS", "狀態"},
    {"NAME", "名稱"},
    {"TYPE", "類型"},
    {"SIZE_M", "大小 (M)"},
    {"SIZE_K", "大小 (K)"},
    {"EXTENT_MANAGEMENT", "擴充區塊管理"},
    {"GROUP", "群組"},
    {"SEGMENT_MANAGEMENT", "區段空間管理"},
    {"TABLESPACE", "表格空間"},
    {"DATA_FILES", "資料檔"},
    {"DATAFILE", "資料檔"},
    {"REDO_LOG_GROUPS", "重做日誌群組"},
    {"REDOLOG", "重做日誌"},
    {"ROLLBACK_SEGMENTS", "倒回區段"},
    {"CHAR_SETS", "字元集"},
    {"DB_CHAR_SET", "資料庫字元集"},
    {"N_CHAR_SET", "本國字元集"},
    {"PROGRESS_SUFFIX", " 進行中..."},
    {"CREATE_TEMPLATE_FROM_DB", "從資料庫建立樣板"},
    {"SHUTDOWN_INSTANCE", "連線至資料庫"},
    {"DELETE_DATAFILES", "刪除執行處理和資料檔"},
    {"DELETE_DATAFILES_OPS", "刪除執行處理和資料檔"},
    {"UPDATE_NET_FILES_OPS", "Oracle 網路重新組態"},
    {"DELETE_DATABASE_MSG", "刪除資料庫"},
    {"DELETE_INSTANCE_MSG", "刪除執行處理"},
    {"CONFIG_DATABASE", "資料庫組態"},
    {"SUMMARY_DESC", "將會執行下列作業:\n"},
    {"DB_CREATION", "將會建立名稱為 \"{0}\" 的資料庫."},
    {"DB_CREATION_OPS", "建立名稱為 \"{0}\" 的資料庫."},
    {"TEMPLATE_CREATION", "將會產生名稱為 \"{0}\" 的樣板."},
    {"SCRIPT_CREATION", "資料庫建立命令檔將會儲存在 \"{0}\" 中."},
    {"SCRIPT_CREATION_OPS", "叢集資料庫建立命名檔將會儲存在 \"{0}\" 中."},
    {"TEMPLATE_FROM_DB_CREATION", "從來源資料庫 \"{1}\" 產生樣板 \"{0}\"."},
    {"TEMPLATE_FOR_CLONE", "從來源資料庫 \"{1}\" 建立複製樣板 \"{0}\". 此複製樣板的資料檔資訊將會在 \"{2}\" ."},
    {"DB_DELETION", "刪除資料庫 \"{0}\"."},
    {"OPS_DB_DELETION", "刪除資料庫 \"{0}\", 此資料庫有執行處理 \"{1}\" 並設定在節點 \"{2}\" 上."},
    {"SINGLE_INSTANCE_OPS_DB_DELETION", "刪除資料庫 \"{0}\", 此資料庫有執行處理 \"{1}\" 並設定在節點 \"{2}\" 上."},
    {"INSTANCE_ADDITION", "在節點 \"{1}\" 上新增執行處理 \"{0}\"."},
    {"INSTANCE_DELETION", "刪除節點 \"{1}\" 上的執行處理 \"{0}\"."},
    {"DB_CONFIGURE", "設定資料庫 \"{0}\" 的其他元件."},
    {"DB_CONFIGURE_RAC", "設定資料庫 \"{0}\" 的其他元件."},
    {"DB_CONFIGURE_REG", "將資料庫 \"{0}\" 註冊到「目錄服務」."},
    {"DB_CONFIGURE_UNREG", "取消將資料庫 \"{0}\" 註冊到「目錄服務」."},
    {"DB_CONFIGURE_MEMORY_UPDATE", "更新建議的記憶體參數."},
    {"DELETE_TEMPLATE", "刪除樣板 \"{0}\"."},
    {"COPY_JAR", "複製 Jar 檔."},
    {"UPDATE_NET_FILES", "更新網路組態檔"},
    {"DATA_WAREHOUSE_DESC", "使用此資料庫樣板來建立最適用於資料倉儲的預先設定資料庫."},
    {"GENERAL_PURPOSE_DESC", "使用此資料庫樣板來建立最適用於一般用途的預先設定資料庫."},
    {"TRANSACTION_PROCESSING_DESC", "使用此資料庫樣板來建立最適用於交易處理的預先設定資料庫."},
    {"NEW_DATABASE_DESC", "使用此樣板來建立自訂的資料庫."},
    {"DATA_WAREHOUSE", "資料倉儲"},
    {"GENERAL_PURPOSE", "一般用途"},
    {"NEW_DATABASE", "自訂資料庫"},
    {"TRANSACTION_PROCESSING", "交易處理"},
    {"SERVICES_CONFIG_MESSAGE", "設定服務"},
    {"POST_INSTANCE_MGMT_DESC", "完成執行處理管理."},
    
    };
}
