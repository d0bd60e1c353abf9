/*
 * Supplies the Traditional Chinese (Taiwan) text for the license pack setup pages as a
 * ListResourceBundle, a fixed key-to-string table handed out through getContents. Standard
 * ResourceBundle lookup for base name LicenseMsg and locale zh_TW resolves to this class. A key
 * that is not present here falls back to the parent bundle in the usual ResourceBundle chain.
 */
package oracle.sysman.eml.license;

import java.util.ListResourceBundle;

/**
 * Keys must match the ones the base bundle and its callers use, such as INSTR_TEXT and
 * DB_PACKS_DOC_LOC, which LicenseSetup reads. Keys are case-sensitive.
 */
public class LicenseMsg_zh_TW extends ListResourceBundle
{
   /**
    * ResourceBundle.getBundle creates the class reflectively, so this public no-argument
    * constructor is required.
    */
   public LicenseMsg_zh_TW()
   {
      super();
   }

   /**
    * Hands the static table to ListResourceBundle, which builds its key lookup from these pairs.
    * Every pair needs a non-null String key and a non-null value, or building the lookup fails
    * with NullPointerException.
    */
   public Object[][] getContents()
   {
      return contents;
   }

   /**
    * Each row is a {key, value} pair. Values containing {0} or {1}, such as
    * MULTI_MISSING_PACKS_INSTR, are message patterns whose placeholders the caller fills in. The +
    * joins are compile-time constant concatenation, so each value is a single string.
    */
   static final Object[][] contents =
   {
      {"CONFIG_PACK", "組態套件"},
      {"DB_DIAG_DESC", "資料庫適用的 Oracle Diagnostics Pack 10g " +
         "提供完整, 合乎成本效益以及易於使用的解決方案, 它提供獨特的功能, " +
         "例如自動辨識效能瓶頸, 引導解決問題以及全面的系統監督, " +
         "來管理「Oracle 資料庫」環境的效能."},
      {"DB_TUNING_DESC", "Oracle Tuning Pack 10g 提供一組新的革新技術, " +
         "可以將調整整個應用程式的作業自動化, 以增強效能和可靠性, " +
         "同時大幅降低資料庫管理成本."},
      {"DB_CONFIG_DESC", "將耗時以及容易發生軟體組態錯誤的處理作業, " +
         "軟體和硬體產品目錄追蹤, 修正, 複製和制訂原則管理等作業自動化."},
      {"AS_CONFIG_DESC", "增進軟體組態, 修正, 複製, 制定原則管理以及硬體和軟體產品目錄追蹤的效率和可靠性."},
      {"AS_DIAG_DESC", "藉由減少複雜的診斷工作以及更正應用程式效能問題, 來確保重要應用程式的高可用性."},
      {"DB_DIAG_LABEL", "資料庫診斷套件"},
      {"DB_TUNING_LABEL", "資料庫調整套件"},
      {"DB_CONFIG_LABEL", "資料庫組態套件"},
      {"AS_DIAG_LABEL", "應用程式伺服器診斷套件"},
      {"AS_CONFIG_LABEL", "應用程式伺服器組態套件"},
      {"MGMT_PACK_ACCESS", "管理套件存取權"},
      {"GRANT_ACCESS", "授與存取權"},
      {"REMOVE_ACCESS", "移除存取權"},
      {"DB_DIAG_1", "效能監督 (資料庫和主機)"},
      {"DB_DIAG_2", "ADDM (自動化的資料庫診斷監督器)"},
      {"DB_DIAG_3", "自動工作負載儲存區域"},
      {"DB_DIAG_4", "事件通知: 通知方法, 規則和排程"},
      {"DB_DIAG_5", "事件歷史記錄/測量結果歷史記錄 (資料庫和主機)"},
      {"DB_DIAG_6", "中斷"},
      {"DB_TUNING_1", "SQL 存取建議程式"},
      {"DB_TUNING_2", "SQL 調整建議程式"},
      {"DB_TUNING_3", "SQL 調整集"},
      {"DB_TUNING_4", "重組物件"},
      {"DB_CONFIG_1", "資料庫和主機組態"},
      {"CONFIG_2", "建置"},
      {"CONFIG_3", "修正資料庫和檢視修正程式快取"},
      {"CONFIG_4", "安裝修正程式"},
      {"CONFIG_5", "複製資料庫"},
      {"CONFIG_6", "複製 Oracle 本位目錄"},
      {"CONFIG_7", "搜尋組態"},
      {"CONFIG_8", "比較組態"},
      {"CONFIG_9", "制定原則"},
      {"AS_DIAG_1", "歷史/趨勢資料 (應用程式伺服器和主機)"},
      {"AS_DIAG_2", "追蹤伺服器"},
      {"AS_DIAG_3", "頁面效能"},
      {"AS_DIAG_4", "事件通知: 通知方法, 規則和排程"},
      {"AS_DIAG_5", "事件歷史記錄/測量結果歷史記錄 (應用程式伺服器和主機)"},
      {"AS_DIAG_6", "中斷"},
      {"AS_CONFIG_1", "應用程式伺服器和主機組態"},
      {"INSTR_TEXT", "「Oracle Enterprise Manager 10g 網格控制」" +
         "提供整個 Oracle 環境的集中管理. 此「Enterprise Manager 10g 網格控制」版本的部份額外功能需要個別的 Oracle 授權.  " +
         "請使用下方按鈕來啟用或停用存取每個「管理套件」."},
      {"INSTR_TEXT_INFO", "「Oracle Enterprise Manager 10g 網格控制」提供您" +
         "整個 Oracle 環境的集中管理. 此「Enterprise Manager 10g 網格控制」版本的下列額外功能需要個別的 Oracle 授權:"},
      {"INSTR_TEXT_DBCONTROL", "「Oracle Enterprise Manager 10g 資料庫控制」提供您整個 Oracle 環境的集中管理. " +
         "此「Enterprise Manager 10g 資料庫控制」版本的部份額外功能需要個別的 Oracle 授權.  " +
         "請使用下方按鈕來啟用或停用存取每個「管理套件」."},
      {"INSTR_TEXT_DBCONTROL_INFO", "「Oracle Enterprise Manager 10g 資料庫控制」是專為管理單一資料庫而設計的, " +
         "它可以是單一執行處理或叢集資料庫. 此「Enterprise Manager 10g 資料庫控制」版本的下列額外功能需要個別的 Oracle 授權才能使用:"},
      {"MISSING_PACKS_TEXT", "要求的頁面是 {0} 的一部份."},
      {"MULTI_MISSING_PACKS_TEXT", "要求的頁面是 {0} 或 {1} 的一部份."},
      {"MISSING_PACKS_INSTR", "您還沒有使用 {0} 的授權. 如果您想使用這項功能, 請洽詢您的超級管理員取得授權."},
      {"MULTI_MISSING_PACKS_INSTR", "您還沒有使用 {0} 或 {1} 的授權. 如果您想使用這項功能, 請洽詢您的超級管理員取得授權."},
      {"GRID_PACKS_DOC_LOC", "如需以上功能以及可以用於產品內的什麼地方的詳細說明, 請參考 Oracle Database 10g Licensing Information 文件或 Oracle Application Server 10g Licensing Information 文件."},
      {"DB_PACKS_DOC_LOC", "如需以上功能以及可以用於產品內的什麼地方的詳細說明, 請參考 Oracle Database 10g Licensing Information 文件."},
      {"LICENSING_INFO", "Oracle Database 10g Licensing Information"},
      {"I_ACKNOWLEDGE_AND_AGREE", "我知道並同意使用此額外功能需要購買適當的授權."},
      {"I_AGREE", "我同意"},
      {"AS_DB_CONFIG_PACK_LABEL", "組態管理套件 (「應用程式伺服器」和「資料庫」適用)"},
      {"AS_DB_CONFIG_PACK_1", "應用程式伺服器, 資料庫和主機組態"},
      {"CONFIG_MGMT_PACK", "組態管理套件"}
   };
}
