/*
 * Supplies Traditional Chinese (Taiwan) text for the ECM message keys, as a ListResourceBundle
 * that ResourceBundle.getBundle picks for the zh_TW locale because the class name ends in _zh_TW.
 * The keys match the string constants in EcmEnglishMsgID, so callers look up a message by constant
 * and get the localized string back. Some values hold positional markers such as {0} and {1} that
 * the caller fills with arguments, and one marker may appear more than once, as {1} does in
 * ERRMSG_HOMENOTREADABLE. A few values contain bold tags meant to be rendered in a page.
 */
package oracle.sysman.eml.ecm;

import java.util.ListResourceBundle;

/**
 * Lookups match the key exactly. A key missing from this table falls through to any parent bundle
 * that getBundle chains in, and if no bundle has it, getString throws MissingResourceException.
 */
public class EcmEnglishMessages_zh_TW extends ListResourceBundle {

    /////////////////////////////////////////
    /**
     * Return the message strings.
     * @return the message strings
     */
    public Object[][] getContents() {
        // Returns the shared static array itself. On the first lookup, ListResourceBundle calls
        // this once and copies each row into a map. Each row therefore needs a String key at index
        // 0 and a non-null value at index 1, or loading fails. When a key repeats, the later row
        // replaces the earlier one.
        return contents;
    } // getContents

    //////////////////
    // static data
    static final Object[][] contents = {

                { "ERRMSG_HOMENOTREADABLE",
                  "已掃瞄下列目錄和檔案, 瞭解 {0} 使用者是否有 Oracle 本位目錄: {1}, {1}/產品目錄和 {1}/install.platform 的讀取權限.  至少無法讀取這些項目的其中一項.  必須要能夠讀取 Oracle 本位目錄中要複製的所有檔案." },
                { "INSTR_ONEDEST", "您只能將某一個 RAC 本位目錄複製到一個目的地. 若要複製到一個以上的目的地, 您必須送出多個工作. 您必須在目的地的所有欄位中輸入資訊. 位置必須是一個空的目錄或者是主機中所沒有的目錄." },

                // Search by Hostname Labels
                { "ERRMSG_SEARCHHOMETIP", "基礎版本是安裝之產品的版本號碼." },
                { "LBL_BASEVERSION", "基礎版本" },
                { "LBL_SOURCE", "來源" },

                // Multi-Creds labels
                { "ERRMSG_SKIPTARGETS", "僅會儲存有效的證明資料. 按一下「上一步」可修改遺漏或無效的證明資料並重新驗證. 按一下「確定」即可排除下列目標." },
                { "ERRMSG_ALLCREDSFAILED", "所有證明資料皆未通過驗證. 您至少必須提供一組有效的證明資料才能繼續. 請確認並未設定 Caps Lock, 然後重新輸入所有證明資料." },
                { "WARNMSG_CONTCREDSSAVE", "將會清除新增但未驗證的證明資料. 要繼續?" },

                // Error messages for nonparsable XML returned from ARU
                { "ERRMSG_SAXERROR", "Oracle MetaLink 傳回的資料無效. 有可能是 Oracle MetaLink 網站暫時關閉." },
                { "ERRMSG_PARSEERROR", "無法剖析 Oracle MetaLink 傳回的資料." },

                // ARU Connectivity
                { "ERR_GETSEARCHURL", "「修正程式搜尋 URL」遺漏或無效. 請檢查「修正設定」中定義的「修正程式搜尋 URL」和「Oracle MetaLink 證明資料」是否正確." },
                { "ERR_MISSINGCREDS", "您尚未設定 Oracle MetaLink 證明資料.  請按一下「修正設定」, 然後輸入遺漏的證明資料." },
                { "ERRMSG_ARUCONNECTSETUP", "無法與 Oracle MetaLink 通訊. 請檢查「修正程式搜尋 URL」和「Oracle MetaLink 證明資料」是否正確. 也有可能是 Oracle MetaLink 網站暫時關閉." },
                { "ERRMSG_SEARCHURL", "您尚未設定「修正程式搜尋 URL」.  若要從 MetaLink 下載修正程式, 則必須輸入此 URL." },

                { "LIBRARY_HEADER", "管理制定原則庫" },
                { "DISABLE","停用" },
                { "DISABLED_BY", "停用者" },
                { "POLICY_RULE_ID", "制定原則規則 ID" },
                { "IGNORED_CT_INDICATOR", "(忽略 {0})" },
                { "MISSING_CREDENTIALS", "「修正程式建議」資訊可能過時.  未設定 Oracle MetaLink 證明資料." },
                { "NO_CURRENT_JOB", "「修正程式建議」資訊可能過時. Oracle MetaLink 重新整理工作在 72 小時內都未順利執行." },

                { "CPA_CRED_LBL", "Oracle MetaLink 證明資料" },
                { "CPA_CRED_NOT_CONFIGURED", "未設定" },
                { "CPA_JOB_LBL", "工作" },
                { "CPA_JOB_LINK", "RefreshFromMetalink" },
                { "FUNC_POLICY_HDR", "制定原則" },

                { "MANAGE_POLICY_VIOLATIONS_HDR", "管理制定原則違規" },
                { "VIOLATION_NAME", "違規名稱" },
                { "VIOLATION_VALUE", "違規值" },
                { "GROUP_HINT_FOR_ANY_TARGETTYPE", "指定內含目標的群組" },
                { "INCLUDE_IGNORED_VIOLATIONS", "包括被忽略的違規" },
                { "MARK_ALL_IGNORED", "標記所有忽略的項目" },
                { "UNMARK_ALL_IGNORED", "清除所有忽略的項目" },
                { "MANAGE_POLICY_VIOLATIONSPAGE_HELP", "此頁面顯示的是您企業現有的制定原則違規.  您可以忽略現有的制定原則違規, 如此顯示違規計數的摘要頁面就不會含括這些違規.  忽略現有的制定原則違規並不會抑制其他目標的未來違規.  您可以在 {0} 頁面完全將制定原則停用." },
                { "MANAGE_POLICY_VIOLATIONSRESULTS_HELP", "若要忽略某一制定原則違規, 請核取「忽略」, 然後按一下「套用」.  您可以核取「忽略」, 或者使用「標記所有忽略的項目」和「清除所有忽略的項目」, 取消核取搜尋結果表格中的所有違規." },

                // Function Headers
                { "FUNC_INVENTORY_HOSTS_REFRESHED", "包括全部的 {0} 個主機." },

                // DB Versions Page Title
                { "INSTANCES_PAGE", "此表格所列的是 <b>{0}</b> 的目標執行處理" },
                { "INSTALLATION_PAGE", "此表格所列的是安裝的 <b>{0}</b>" },

                // Version Page Fragment Labels
                { "OCS_LABEL", "安裝的 Collaboration Suite 元件" },
                { "DB_TYPE_LABEL", "安裝的資料庫" },
                { "IAS_LABEL", "安裝的應用程式伺服器" },

                // The instances page
                { "TARGETS_NOT_INCL", "沒有軟體產品目錄的目標:" },
                // The status page
                { "OS_DETAILS", "作業系統詳細資訊" },
                { "HW_DETAILS", "硬體詳細資訊" }

    }; // contents

}
