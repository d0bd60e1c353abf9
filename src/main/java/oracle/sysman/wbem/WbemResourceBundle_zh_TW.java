/*
 * Supplies Traditional Chinese message templates keyed by numeric string IDs, which
 * ListResourceBundle looks up through getContents, and format fills the {n} placeholders of a
 * looked-up template using MessageFormat.
 */
package oracle.sysman.wbem;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class WbemResourceBundle_zh_TW extends ListResourceBundle implements WbemResource {
	protected Object [][] getContents() {
		return contents;
	}

	/**
	 * Keys 1000 to 1019 hold caption, description and element-name templates, and keys 9000 to
	 * 9009 hold error texts; the keys match the constants in WbemResourceID. Some templates skip
	 * indexes: 1014 uses {0}, {1}, {2} and {4}, so args needs at least five entries, and
	 * MessageFormat leaves an unfilled placeholder such as {4} in the output as written.
	 */
	private static final Object [][] contents = {
		{"1000", "此說明「Oracle 資料庫版本 {0} 軟體」環境."},
		{"1001", "Oracle 資料庫軟體版本 {0}"},
		{"1002", "{0}"},
		{"1003", "此說明單一執行處理 Oracle 資料庫 {0}."},
		{"1004", "Oracle 資料庫 {0}"},
		{"1005", "此說明 Real Application Cluster 資料庫 {0}."},
		{"1006", "Oracle RAC 資料庫 {0}"},
		{"1007", "{0}"},

		{"1008", "此說明 Oracle 資料庫執行處理 {1}, 它是 Oracle 資料庫 {0} 的一個執行處理."},
		{"1009", "Oracle 資料庫 {0} 的 Oracle 執行處理 {1}"},
		{"1010", "{1}"},

		{"1011", "{0} 的目前執行處理統計值"},
		{"1012", "資料庫執行處理 {0} 的目前執行處理統計值"},
		{"1013", "此說明 Oracle 資料庫執行處理 {0} 的目前執行處理統計值."},

		{"1014", "{0}/{1}/{2}/{4}/警示"},
		{"1015", "類型為 {1} 的目標 {0}, 其測量結果 {3} 的資料欄 {4} 警示"},
		{"1016", "此說明類型為 {1} 的 Oracle Enterprise Manager 目標 {0}, 其測量結果 {3} 的資料欄 {4} 警示記錄."},
		{"1017", "{0}"},

		{"1018", "電腦系統 {0}"},
		{"1019", "此說明電腦系統 {0}, 它執行例如資料庫, 應用程式系統或 Web 伺服器等的 Oracle 服務."},

		{"9000", "無法載入特性檔"},
		{"9001", "無法擷取 {0} 的資料\n發現異常狀況 {1}"},
		{"9002", "無法擷取 {0}, {1} 的資料\n發現異常狀況 {2}"},
		{"9003", "無法擷取 {0}, {1}, {2} 的資料\n發現異常狀況 {3}"},
		{"9004", "無法存取 {0} {1} 的 EM 儲存區域"},
		{"9005", "無法連線儲存區域"},
		{"9006", "無法連線至儲存區域"},
		{"9007", "測量結果資料欄 {0} 不存在"},
		{"9008", "測量結果不存在"},
		{"9009", "無法連線至代理程式 \"{0}\""}
	};


	/**
	 * getString throws MissingResourceException for an id with no entry, so only keys listed in
	 * contents can be formatted.
	 */
	public String format(String id, Object [] args) {
    		return MessageFormat.format(getString(id),args);
	}		

}
