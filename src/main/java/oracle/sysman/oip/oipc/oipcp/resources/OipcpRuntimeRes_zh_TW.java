/*
 * Supplies the Traditional Chinese text for prerequisite-check messages. ResourceBundle chooses it
 * for zh_TW, and keys it lacks resolve through parent bundles.
 */
package oracle.sysman.oip.oipc.oipcp.resources;

import java.util.ListResourceBundle;

/**
 * Traditional Chinese messages for the prerequisite check runtime.
 */
public class OipcpRuntimeRes_zh_TW extends ListResourceBundle
{

/**
 * Called once by ListResourceBundle on the first key lookup to fill its map.
 */
public Object[][] getContents()
{
	return contents;
}
	
	/**
	 * A null key or value in any row throws NullPointerException when the map is built. OIPCP0008
	 * uses {0} and {1} while OIPCP0007 uses {1} and {2}, so the same arguments fit both.
	 */
	static final Object [][] contents =
	{
	    {"OUI-62000", "剖析最低安裝需求輸入檔 {1} 中的 {0} 時發生錯誤. 請檢查檔案內容的格式是否正確."},
	    {"OUI-62001", "在 {1} 發現重複定義的 {0} 最低安裝需求. 請更正輸入檔."},
	    {"OUI-62002", "在 {1} 發現定義不完整的 {0} 最低安裝需求. 請更正輸入檔."},
  	{"OIPCP0003", "檢查完成. 這項檢查的整體結果: {0}\n"},
		{"OIPCP0001", "預期的結果: {0}\n"},
		{"OIPCP0002", "實際的結果: {0}\n"},
		{"OIPCP0005", "問題: {0}\n"},
		{"OIPCP0004", "建議: {0}\n"},
		{"OIPCP0006", "檢查 {0}; 發現 {1}.\t{2}\n"}, // OIPCP0006 = OIPCP0008 + OIPCP0007.
		{"OIPCP0007", "發現 {1}.\t{2}\n"},
		{"OIPCP0008", "檢查 {0}\t{1}\n"},
		{"OUI-62003", "通過"},
		{"OUI-62004", "失敗 <<<<"},
		{"OUI-62005", "未執行 <<<<"},
		{"OUI-62006", "摘要 : {0} 項需求失敗, {1} 項需求需要驗證."},
	  	{"OUI-62007", "預期的結果:"},
		{"OUI-62008", "實際的結果:"},
		{"OIPCP0010", "\n開始執行最低安裝需求檢查..."},
		{"OIPCP0011", "\n\n>>> 忽略最低安裝需求檢查失敗. 繼續...\n"},
		{"OUI-62009", "\n\n部份需求檢查失敗. 您必須滿足這些需求後才能\n\n繼續安裝.\n\n"}
	};
}
