/*
 * Supplies the Traditional Chinese texts for the inventory pages, chosen by
 * ResourceBundle.getBundle through the _zh_TW suffix and read through getContents as a
 * ListResourceBundle. The keys match the other locale bundles, so pages look up the same names
 * whatever the locale. Keys missing here fall back to the parent bundle.
 */
package oracle.sysman.eml.ecm.inv;

import java.util.ListResourceBundle;

public class EcmInvResourceBundle_zh_TW extends ListResourceBundle
{
  /**
   * Public and argument-free because getBundle builds bundle classes reflectively.
   */
  public EcmInvResourceBundle_zh_TW()
  {
   super();
  }
  public Object[][] getContents()
  {
     // Returns the static table directly; each row is a String key followed by its localized
     // value.
     return contents;
  }
  /**
   * With MessageFormat-style {n} placeholders, the number names the argument, not its position, so
   * a translation may reorder them. OS_WITH_PATCH here puts {1} before {0}, yet given arguments
   * (p, h), {0} still receives p and {1} receives h.
   */
  static final Object[][] contents = {
	 {"COMPOSITE_TARGET_DRILL_ID_MSG", "在複合目標 {0} 中"},
         {"PATCHES_LBL_STRING", 
"此表格所列的是所有安裝之 <b>{0}</b> {1} 的唯一「暫時修正程式」, 以及顯示安裝的 <b>{2}</b> 數目 (安裝或未安裝每個修正程式)."},
	 {"OS_LABEL", "作業系統: {0} {1} {2}{3}"},
         {"OS_PATCHES_LBL", 
"此表格所列的是所有安裝之 <b>{0}</b> {1} 的唯一「OS 修正程式」, 以及顯示安裝的 <b>{2}</b> 數目 (安裝或未安裝每個 OS 修正程式)."},
	 {"HW_LABEL", "硬體: {0} {1}{2}"},
	 {"OS_WITH_PATCH", "下表所列的是在 <b>{1}</b> 安裝了 <b>{0}</b> 修正程式的主機."},
	 {"OS_NO_PATCH", "下表所列的是未在 <b>{1}</b> 安裝 <b>{0}</b> 修正程式的主機."},
	 {"SW_WITH_PATCH", "下表所列的是在 <b>{1}</b> 套用 <b>{0}</b> 暫時修正程式的「Oracle 本位目錄」."},
	 {"SW_NO_PATCH", "下表所列的是未在 <b>{1}</b> 套用 <b>{0}</b> 暫時修正程式的「Oracle 本位目錄」."},
	 {"SW_PATCH_HEADER", "安裝項目: 暫時修正程式 "},
	 {"SW_NO_PATCH_HEADER", "未安裝: 暫時修正程式 "},
	 {"DB_COL_HEADER", "資料庫"},
	 {"IAS_COL_HEADER", "應用程式伺服器"},
	 {"OCS_COL_HEADER", "Oracle Collaboration Suite 元件"},
	 {"HW_PULLDOWN_LABEL", "硬體"},
	 {"OS_PULLDOWN_LABEL", "作業系統"},
	 {"DB_PULLDOWN_LABEL", "資料庫"},
	 {"IAS_PULLDOWN_LABEL", "應用程式伺服器"},
	 {"OCS_PULLDOWN_LABEL", "Oracle Collaboration Suite 元件"},
	 {"CRITICAL_PATCH_NOT_AVAIL", "未設定重要修正程式建議"},
	 {"CONFIGURE", "設定"},
	 {"CRITICAL_PATCH_COUNT", "修正程式建議"},
	 {"CRITICAL_PATCH_HOMES", "受影響的 Oracle 本位目錄"},
	 {"NO_CRITICAL_PATCHES", "沒有未處理的重要修正程式建議"},
	 {"INTERIM_PATCHES_APPLIED", "{0}{1} 套用的暫時修正程式"},
         {"INTERIM_PATCH_EXPLANATION", 
"Enterprise Manager 只偵測到套用至最新 Oracle 軟體版本的暫時修正程式.  只能偵測到套用至 9.2 或更新版本之 Oracle 資料庫, 以及套用至 10g 或更新版本之 Oracle Application Server 的暫時修正程式."},
	 {"CRITICAL_PATCHES_WARNING_MSG", "此本位目錄套用了 {0} 個重要修正程式建議."},
	 {"CRITICAL_PATCHES_WARNING_LABEL", "檢視重要修正程式建議"},
	 {"NAME", "名稱" },
	 {"HOST", "主機"},
	 {"OS", "作業系統"},
	 {"HARDWARE", "硬體"},
	 {"DETAILS", "檢視詳細資訊"},
	 {"NUM_HOSTS_INSTALLED", "安裝修正程式的主機數目"},
	 {"NUM_HOSTS_NOT_INSTALLED", "未安裝修正程式的主機數目"},
	 {"OS_PATCHES_HEADER", "作業系統修正程式: {0}{1}"},
	 {"PATCHES_INSTALLED_HEADER", "已安裝: {0} 修正程式"},
	 {"PATCHES_NOT_INSTALLED_HEADER", "未安裝: {0} 修正程式"},
	 {"APPLY_PATCH", "套用修正程式"},
  	 {"NO", "否"},
	 {"INTERIM_PATCHES_APPLIED_COL", "套用的暫時修正程式"},
	 {"ARU_JOB_FAILED", "「更新版本表格工作」在過去 72 小時內都未順利執行. Oracle 建議您每日執行此工作, 以確保讓版本表格保持最新."},
  	 {"RUN_JOB_LBL", "執行更新版本表格工作"}
};    
}
