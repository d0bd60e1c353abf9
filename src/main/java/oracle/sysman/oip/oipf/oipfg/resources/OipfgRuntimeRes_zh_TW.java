package oracle.sysman.oip.oipf.oipfg.resources;

import java.util.ListResourceBundle;

/**
 * Supplies the Traditional Chinese strings for the prerequisite-check screen.
 * ResourceBundle.getBundle chooses this class for the zh_TW locale and resolves each OIPFG key
 * from the table that getContents returns.
 */
public class OipfgRuntimeRes_zh_TW extends ListResourceBundle {
    /**
     * Carries the same key set as the other locale tables. The argument order of the count
     * messages is kept, so 0130 still takes errors, warnings and then requirements.
     */
    static final Object[][] contents = {{"OIPFG0001", "擱置中..."}, {"OIPFG0002", "進行中..."}, {"OIPFG0003", "成功"}, {"OIPFG0004", "錯誤"}, {"OIPFG0005", "已驗證使用者"}, {"OIPFG0006", "未執行"}, {"OIPFG0007", "警告"}, {"OIPFG0108", "自動"}, {"OIPFG0109", "手動"}, {"OIPFG0110", "檢查"}, {"OIPFG0111", "類型"}, {"OIPFG0112", "狀態"}, {"OIPFG0113", "產品特定最低安裝需求檢查"}, {"OIPFG0114", "「安裝程式」會檢查您的環境是否符合安裝及設定您選擇要安裝之產品的所有最低需求. 您必須手動檢查及確認標示警告或要求手動檢查的項目. 如需有關執行這些檢查的詳細資訊, 請按一下項目, 然後複查視窗底端之方塊中的詳細資訊."}, {"OIPFG0115", "說明"}, {"OIPFG0116", "關閉"}, {"OIPFG0117", "檢查進行中...\n"}, {"OIPFG0121", "檢查完成 : {0}\n"}, {"OIPFG0119", "預期的結果 : {0}\n"}, {"OIPFG0120", "實際的結果 : {0}\n"}, {"OIPFG0123", "問題 : {0}\n"}, {"OIPFG0122", "建議 : {0}\n"}, {"OIPFG0124", "重試"}, {"OIPFG0125", "停止"}, {"OIPFG0126", "{0} 個錯誤, 需要檢查 {1} 項需求."}, {"OIPFG0130", "{0} 個錯誤, {1} 個警告, 需要檢查 {2} 項需求."}, {"OIPFG0127", "{0} 項需求需要驗證."}, {"OIPFG0131", "{0} 個警告, 需要驗證 {1} 項需求."}, {"OIPFG0128", "使用者已經手動驗證 ''{0}''"}, {"OIPFG0129", "使用者已經回復手動驗證 ''{0}''"}};

    public Object[][] getContents() {
        return contents;
    }
}
