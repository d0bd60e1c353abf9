/*
 * Holds the traditional-Chinese wording for the same OUI-120xx error codes.
 * ResourceBundle.getBundle loads it for the zh_TW locale because of the class-name suffix.
 */
package oracle.sysman.oip.oipc.oipck.resources;

import java.util.ListResourceBundle;

public class OipckRuntimeRes_zh_TW extends ListResourceBundle
{
    /**
     * Lookups go through the map that ListResourceBundle builds from this array. If a key is
     * absent here and in every parent bundle, getString throws MissingResourceException.
     */
    @Override
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Row order does not affect lookup, and a key that appeared twice would have its earlier row
     * replaced by the later one in that map. The codes fall into three groups by cause: 12011 to
     * 12014 for malformed definition files, 12001 for an unregistered name, and 12031 to 12041 for
     * failures while creating through the configured builder method. The trailing comma after the
     * last row is legal in a Java array initializer.
     */
    static final Object[][] contents =
    { { "OUI-12011", "檔案 ''{0}'' 不是包含訊息來源資訊的有效文件. 請確定檔案的格式是否正確." },
      { "OUI-12012", "檔案 ''{0}'' 不是有效的文件, 因為未包含訊息來源的屬性. 請確定所有訊息來源都是使用 ''name'', ''builder'' 以及選擇性的 ''writer'' 和 ''isref'' 等屬性定義." },
      { "OUI-12013", "檔案 ''{0}'' 不是有效的文件, 因為未包含訊息來源的 ''name'' 屬性. 請確定所有訊息來源都是使用 ''name'', ''builder'' 以及選擇性的 ''writer'' 和 ''isref'' 等屬性定義." },
      { "OUI-12014", "檔案 ''{0}'' 不是有效的文件, 因為未包含訊息來源 ''{1}'' 的 ''builder'' 屬性. 請確定所有訊息來源都是使用 ''name'', ''builder'' 以及選擇性的 ''writer'' 和 ''isref'' 等屬性定義." },

      { "OUI-12001", "訊息來源 ''{0}'' 不是註冊的訊息來源." },

      { "OUI-12031", "無法辨識指定給訊息來源 ''{0}'' [{2}] 的建立器處理站 ''{1}''. 請確定類別存在且包括在類別路徑中." },
      { "OUI-12032", "無法建立訊息來源 ''{0}''. 方法 ''{1}'' 不在類別 ''{2}'' [{3}] 中. 請確定 ''{2}'' 的類別定義是否將此方法宣告為 ''public static OipckIBuilder {1}(String)''." },
      { "OUI-12033", "無法建立訊息來源 ''{0}''. 執行方法 ''{2}.{1}'' [{3}] 時發現空值指標." },
      { "OUI-12034", "無法建立訊息來源 ''{0}''. 執行方法 ''{2}.{1}'' [{3}] 時發生安全異常狀況." },
      { "OUI-12035", "無法建立訊息來源 ''{0}''. 執行方法 ''{2}.{1}'' [{3}] 時發生類別轉換異常狀況. 請確定 ''{2}'' 的類別定義是否將此方法宣告為 ''public static OipckIBuilder {1}(String)''." },
      { "OUI-12036", "無法建立訊息來源 ''{0}''. 無法存取基礎測試 ''{2}.{1}'' [{3}]. 請確定 ''{2}'' 的類別定義是否將此方法宣告為 ''public static OipckIBuilder {1}(String)''." },
      { "OUI-12037", "無法建立訊息來源 ''{0}''. 下列是可能導致此問題的原因: 基礎測試 ''{2}.{1}'' 為執行處理方法, 實際和正式參數的數目與預期的引數清單不同, 原始引數的展開轉換失敗, 或執行展開之後, 方法呼叫轉換無法將參數值轉換為對應的正式參數類型. [{3}]. 請確定 ''{2}'' 的類別定義是否將此方法宣告為 ''public static OipckIBuilder {1}(String)''." },
      { "OUI-12038", "無法建立訊息來源 ''{0}''. 基礎測試 ''{2}.{1}'' 發生無法處理的異常狀況. 請確定 ''{2}'' 的類別定義是否將此方法宣告為 ''public static OipckIBuilder {1}(String)''. 如果異常狀況導致測試失敗, 但又需要傳送此異常狀況, 則會將異常狀況封裝在結果物件中, 然後傳回結果." },
      { "OUI-12039", "無法建立訊息來源 ''{0}''. 基礎測試 ''{2}.{1}'' 為執行處理方法, 且其呼叫的物件為空值 [{3}]. 請確定 ''{2}'' 的類別定義是否將此方法宣告為 ''public static OipckIBuilder {1}(String)''." },
      { "OUI-12040", "無法建立訊息來源 ''{0}''. 基礎測試 ''{2}.{1}'' 無法執行必要的初始化. 請確定 ''{2}'' 的類別定義是否將此方法宣告為 ''public static OipckIBuilder {1}(String)''." },
      { "OUI-12041", "無法建立 ''{0}'' 的參照訊息來源. 未指定參照檔案名稱. 請確定是否指定檔案做為訊息來源參照." },
    };
}
