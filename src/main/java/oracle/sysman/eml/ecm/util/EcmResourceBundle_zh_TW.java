/*
 * Supplies the Traditional Chinese (Taiwan) text for the configuration, inventory, patching,
 * cloning, job scheduling, SQL search and date/time error screens as one key-to-value table. The
 * class adds no lookup logic of its own: ResourceBundle.getBundle picks it when the requested
 * locale resolves to zh_TW, ListResourceBundle then asks getContents for the table and builds its
 * lookup from it, and callers read values with getString or getObject. A key that is not in this
 * table is looked up in the parent bundles chosen by getBundle, and a key found in none of them
 * raises MissingResourceException.
 */
package oracle.sysman.eml.ecm.util;

import java.util.ListResourceBundle;

/**
 * The class name must be exactly the bundle's base name plus the _zh_TW suffix, in the same
 * package, or getBundle will not find it for that locale. It must also stay public and keep a
 * public no-argument constructor, here the implicit default one, because getBundle creates the
 * instance by reflection. Renaming or moving it makes lookups for this locale fall back to a
 * parent bundle.
 */
public class EcmResourceBundle_zh_TW
extends ListResourceBundle
{

  /**
   * ListResourceBundle calls this on the first lookup and copies the rows into its own map. Later
   * lookups use that map and do not call this method again. Each row must have exactly two
   * elements, with a String key at index 0. A null key or null value makes loading fail with
   * NullPointerException, and a non-String key fails the cast when the map is built. Order matters
   * only for duplicate keys, as the table's own comment notes.
   */
  public Object[][] getContents()
  {
    // This returns the shared static array itself, not a copy. Every row is read into the lookup
    // map when the bundle first loads, so the strings that appear in the console are whatever this
    // array holds at that moment. For example, getString("ECM_YES") returns "是".
    // getString("ECM_VIEWPATCHDETAILS") returns the pattern with {0} still in it, and the caller
    // must pass it through MessageFormat to insert the patch details.
    return contents;
  }

  /**
   * Each row is a {key, value} pair, and keys must match those in the other locale bundles
   * exactly. When a key appears twice, the later row replaces the earlier one in the lookup.
   * Values with {0} or {1} are MessageFormat
   * patterns, and a translation must keep every placeholder index. The FUNC_INVENTORY_HOSTS_*_MSG
   * values are fragments that are joined into one sentence, so their leading and trailing spaces
   * and the ", 共 " separator are part of the output. UNIMPL_DEST is a console path rather than
   * display text and stays the same in every locale. The trailing "*" on several FUNC_ labels
   * pairs with the "*" note in FUNC_UNIMPL_TXT. The date and time format hints in
   * ERR_INVDATEFORMAT and ERR_INVTIMEFORMAT describe the input the parser expects, so they are
   * kept untranslated.
   */
  static final Object contents[][] = {
      {
          "ECM_YES", "是"
      }, {
          "ECM_NO", "否"
      }, {
          "ECM_FUNCTIONS", "硬體和軟體"
      }, {
          "ECM_JOBSUMMARY", "工作摘要"
      }, {
          "ECM_PATCHCACHE", "修正程式快取記憶體"
      }, {
          "ECM_PATCHCACHEADD", "新增修正程式檔至修正程式快取記憶體"
      }, {
          "ECM_VIEWPATCHDETAILS", "檢視修正程式詳細資訊: {0}"
      }, {
          "ECM_PATCHREADME", "修正程式讀我檔案"
      }, {
          "ECM_HISTORYOSCOMP", "套裝程式的歷史記錄"
      }, {
          "ECM_HISTORYOSKERNEL", "作業系統特性的歷史記錄"
      }, {
          "ECM_HISTORYOSPATCHES", "修正程式的歷史記錄"
      }, {
          "ECM_HISTORYFILESYSTEMS", "檔案系統的歷史記錄"
      }, {
          "ECM_HISTORYHOSTCONFIG", "主機組態的歷史記錄"
      }, {
          "ECM_OSSUMMARY", "作業系統摘要"
      }, {
          "FUNC_INTRO_TITLE", "{0} ({1}) - "
      }, {
          "FUNC_INTRO_HDR", "建置"
      }, {
          "FUNC_INVENTORY_INSTALL_HDR", "{0}"
      }, {
          "FUNC_INSTALLED_SOFTWARE_LBL", "資料庫和應用程式伺服器"
      }, {
          "FUNC_INSTANCES_LBL", "目標"
      }, {
          "FUNC_INSTALLATIONS_LBL", "安裝項目"
      }, {
          "FUNC_INVENTORY_TABLE_SUMMARY", "安裝之 Oracle 軟體的企業組態表格"
      }, {
          "FUNC_INVENTORY_TABLE_ALTERNATE", "(找不到資料.)"
      }, {
          "FUNC_CONTENT_HDR", "簡介"
      }, {
          "FUNC_CONTENT_TXT",
          "Enterprise Manager 會維護主機及其作業系統的詳細資訊, 以及安裝的軟體項目.「建置摘要」表格提供了這項資訊的高層次檢視, 您可以選取個別元件來檢視詳細資訊. 您也可以從主機的「組態」頁面取得這項資訊. 您可以使用「建置」工具來執行下列作業: "
      }, {
          "FUNC_BULLET_TXT1", "搜尋詳細的資訊."
      }, {
          "FUNC_BULLET_TXT2", "比較主機和資料庫的詳細資訊."
      }, {
          "FUNC_BULLET_TXT3", "搜尋在 Oracle MetaLink 的修正程式, 並管理它們的建置."
      }, {
          "FUNC_BULLET_TXT4", "將資料庫或 Oracle 本位目錄複製到其他位置."
      }, {
          "FUNC_BULLET_TXT5", "管理收集組態處理作業."
      }, {
          "FUNC_INVENTORY_HOSTS_ALL_REFRESHED_MSG1", "全部"
      }, {
          "FUNC_INVENTORY_HOSTS_REFRESHED_MSG1", ", 共 "
      }, {
          "FUNC_INVENTORY_HOSTS_REFRESHED_MSG2", " 主機已包括."
      }, {
          "FUNC_INVENTORY_HOSTS_NOT_REFRESHED_MSG2", " 主機未包括."
      }, {
          "FUNC_INVENTORY_HOSTS_REFRESHED_MSG3", " 重新整理組態"
      }, {
          "FUNC_INVENTORY_HOSTS_REFRESHED_MSG4", "以包括其它主機或更新產品目錄."
      }, {
          "FUNC_PATCHING_HDR", "修正"
      }, {
          "FUNC_PATCHING_APPLY", "修正程式"
      }, {
          "FUNC_PATCHING_VIEW", "檢視修正程式快取記憶體"
      }, {
          "FUNC_CLONING_HDR", "複製"
      }, {
          "FUNC_CLONING_HOME", "複製 Oracle 本位目錄"
      }, {
          "FUNC_CLONING_INSTANCE", "複製應用程式伺服器執行處理*"
      }, {
          "FUNC_INVENTORY_TRACKING_HDR", "組態"
      }, {
          "FUNC_INVENTORY_TRACKING_SEARCH", "搜尋組態*"
      }, {
          "FUNC_INVENTORY_TRACKING_CAPTURE", "擷取快照"
      }, {
          "FUNC_INVENTORY_TRACKING_VIEW", "檢視快照清單"
      }, {
          "FUNC_INVENTORY_TRACKING_COMPARE", "比較產品目錄"
      }, {
          "FUNC_CONFIG_HDR", "認證的組態"
      }, {
          "FUNC_CONFIG_CHECK", "檢查認證的組態*"
      }, {
          "FUNC_CONFIG_VIEW", "檢視認證的組態定義*"
      }, {
          "FUNC_UNIMPL_TXT", "*尚未實行"
      }, {
          "HOST_INVENTORY_TBL_OS_LBL", "作業系統"
      }, {
          "HOST_INVENTORY_TBL_COUNT_LBL", "計數"
      }, {
          "HOST_INVENTORY_TBL_HDR", "主機組態頁面資訊"
      }, {
          "HOST_INVENTORY_TBL_TTL", "主機組態頁面"
      }, {
          "HOST_INVENTORY_SUM_TBL_HOSTS_LBL", "主機"
      }, {
          "HOST_INVENTORY_SUM_TBL_HWSUM_LBL", "硬體摘要"
      }, {
          "HOST_INVENTORY_SUM_TBL_OS_DETAIL_LBL", "O/S 詳細資訊"
      }, {
          "HOST_INVENTORY_SUM_TBL_SW_INSTALLED_LBL", "安裝的軟體"
      }, {
          "HOST_INVENTORY_SUM_TBL_HDR", "主機組態摘要頁面資訊"
      }, {
          "HOST_INVENTORY_SUM_TBL_TTL", "主機組態摘要頁面"
      }, {
          "UNIMPL_DEST", "/console/unimpl"
      }, {
          "PDL_METALINK_AUTH", "檢查 Oracle MetaLink 授權."
      }, {
          "PDL_ENSURE_DOWNLOAD", "確定是否已經下載 Oracle MetaLink ID 為 {0} 的修正程式檔."
      }, {
          "PDL_METALINK_AUTH_FAILED", "Oracle MetaLink 授權失敗."
      }, {
          "PDL_REP_ACCESS_ERROR", "嘗試存取儲存區域時發生異常狀況. {0}"
      }, {
          "PDL_DATA_PARSE_ERROR", "剖析修正程式資料時發生錯誤. {0}"
      }, {
          "PDL_URL_EXCEPTION", "Url 發生問題. 請檢查 Url 特性, 或儲存區域中此修正程式的 patch_url. {0}"
      }, {
          "UNEXPECTED_IO_EXCEPTION", "未預期的 IO 異常狀況.  無法處理 IO 串流. {0}"
      }, {
          "UNEXPECTED_EXCEPTION", "未預期的異常狀況:  {0}"
      }, {
          "OS_DETAILS", "O/S 詳細資訊"
      }, {
          "TASKS", "工作"
      }, {
          "ARU_DATA_PARSE_ERROR", "剖析版本表格資料時發生錯誤. {0}"
      }, {
          "ARU_DOWNLOADING_DATA", "使用 Oracle MetaLink 的最新表格資料來更新 OEM 儲存區域."
      }, {
          "ARU_URL_EXCEPTION", "Url 發生問題. 請檢查儲存區域中此表格資料的 Url 特性. {0}"
      }, {
          "ARU_MISSING_CREDENTIALS", "Oracle MetaLink 證明資料不正確或遺漏. 請按一下「修正設定」來設定必要的參數."
      }, {
          "SQL_NO_QUERY", "(輸入 SQL SELECT 敘述句, 然後按一下「搜尋」取得結果)"
      }, {
          "SQL_RESULT", "結果"
      }, {
          "SQL_AUTHORIZATION_ERROR", "授權錯誤"
      }, {
          "SQL_NOT_AUTHORIZED", "您未被授權執行該 SQL 作業."
      }, {
          "SQL_DATABASE_ERROR", "資料庫錯誤"
      }, {
          "ERRPREFIX", "錯誤:"
      }, {
          "ERRHDR_INVDATE", "無效的日期"
      }, {
          "ERR_INVTIME", "指定的時間無效."
      }, {
          "ERR_INVYEAR", "指定的年度無效."
      }, {
          "ERR_INVMONTH", "指定的月份無效."
      }, {
          "ERR_INVDAY", "指定的天次無效."
      }, {
          "ERR_INVDATETIME", "{0}  您必須提供有效的日期與時間."
      }, {
          "ERR_INVDATE", "{0}  您必須提供有效的日期."
      }, {
          "ERR_INVDATEFORMAT", "日期格式有錯誤. < {0} > 無效. 請使用 mm/dd/yyyy 格式"
      }, {
          "ERR_INVTIMEFORMAT", "時間格式有錯誤. < {0} > 無效. 請使用 HH:MM:SS AM 格式"
      }, {
          "ERR_DATEFUTURE", "日期必須是未來的某個時間. 請選取一個新日期."
      }, {
          "ERR_NODATE", "日期欄位遺漏. 請輸入有效的日期."
      }, {
          "XERR_INVDATEFORMAT", "日期格式錯誤. < {0} > 無效. {1}"
      }, {
          "XERR_INVTIMEFORMAT", "時間格式錯誤. < {0} > 無效. {1}"
      }, {
          "FUNC_CLONING_DATABASE", "複製資料庫"
      }, {
          "HDR_JOBCONFIRM", "<b> {0} </b> 已經送出."
      }, {
          "HDR_JOBCONFHEADER", "按一下「檢視工作」,  檢視工作表格中您 {0} 工作的目前狀態."
      }, {
          "BTN_JOBCONFIRM", "檢視工作"
      }, {
          "HDR_CONFIRMATION", "確認"
      }, {
          "BTN_RETURN", "返回"
      }, {
          "MSGHDR_PAGEINVALID", "頁面已經無效"
      }, {
          "MSG_PAGEINVALID", "您所選的頁面已經無效. 請按下方的「確定」按鈕移至「建置頁面」."
      }, {
          "ERRHDR_SCHEDERR", "排程錯誤"
      }, {
          "ERRMSG_SCHEDERR", "無法排定工作. 請稍後再試."
      }, {
          "ERRHDR_SUBMITERR", "工作執行錯誤"
      }, {
          "ERRMSG_SUBMITERR", "無法送出工作."
      }, {
          "OPT_IMMED", "立即"
      }, {
          "OPT_LATER", "稍後"
      }, {
          "LBL_DATE", "日期"
      }, {
          "LBL_TIME", "時間"
      }, {
          "LBL_AM", "AM"
      }, {
          "LBL_PM", "PM"
      }, {
          "LBL_TIMEZONE", "時區"
      }, {
          "TIP_DATE", "(範例: {0})"
      }, {
          "ERRHDR_LOADDATETIME", "載入錯誤"
      }, {
          "ERRMSG_LOADDATETIME", "產生排程日期資訊發生錯誤."
      }, {
          "ERRHDR_FAILEDSAVE", "儲存資料失敗"
      }, {
          "ERRMSG_FAILEDSAVE", "儲存頁面資料時發生錯誤."
      }, {
          "ERRHDR_SETDATE", "設定日期錯誤"
      }, {
          "ERRMSG_SETDATE", "無法設定要送出的排程日期."
      }, {
          "COMP_INSTR_SCHED", "指定何時要開始比較工作. 您可以立即開始, 或排定在以後的日期和時間開始."
      }, {
          "ERRMSG_INVALIDDIR", "不是有效的目錄."
      }, {
          "ERRMSG_NOTEMPFILE", "無法建立暫時檔案."
      }
  };

}
