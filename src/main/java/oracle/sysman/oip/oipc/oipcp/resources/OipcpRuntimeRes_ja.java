/*
 * Supplies the Japanese text for prerequisite-check messages. ResourceBundle lookups return these
 * strings for a Japanese locale, and any key missing here is resolved through the bundle's parent
 * chain.
 */
package oracle.sysman.oip.oipc.oipcp.resources;

import java.util.ListResourceBundle;

/**
 * Japanese messages for the prerequisite check runtime.
 */
public class OipcpRuntimeRes_ja extends ListResourceBundle
{

/**
 * ListResourceBundle calls this once, on the first lookup, and copies the pairs into its own map.
 */
public Object[][] getContents()
{
	return contents;
}
	
	/**
	 * Each row holds a key, then a pattern whose numbered placeholders the caller fills. A null
	 * key or value throws NullPointerException when the map is built. Row order has no effect.
	 */
	static final Object [][] contents =
	{
    {"OUI-62000", "前提条件の入力ファイル{1}で{0}を解析中にエラーが発生しました。ファイルの内容が適切な形式であることを確認してください。"},
    {"OUI-62001", "{1}で前提条件{0}の重複する定義が検出されました。入力ファイルを修正してください。"},
    {"OUI-62002", "{1}で前提条件{0}の不完全な定義が検出されました。入力ファイルを修正してください。"},
  	{"OIPCP0003", "チェックが完了しました。このチェックの全体的な結果: {0}\n"},
	{"OIPCP0001", "予期した結果: {0}\n"},
	{"OIPCP0002", "実際の結果: {0}\n"},
	{"OIPCP0005", "問題: {0}\n"},
	{"OIPCP0004", "推奨: {0}\n"},
	{"OIPCP0006", "{0}をチェック中; {1}を検出。	{2}\n"}, // OIPCP0006 = OIPCP0008 + OIPCP0007.
	{"OIPCP0007", "{1}を検出。	{2}\n"},
	{"OIPCP0008", "{0}をチェック中	{1}\n"},
	{"OUI-62003", "問題なし"},
	{"OUI-62004", "失敗しました <<<<"},
	{"OUI-62005", "実行されませんでした <<<<"},
	{"OUI-62006", "サマリー: {0}要件に失敗し、{1}要件の検証が必要です。"},
	{"OUI-62007", "予期した結果:"},
  {"OUI-62008", "実際の結果:"},
	{"OIPCP0010", "\n前提条件の実行を開始中..."},
	{"OIPCP0011", "\n\n>>> 前提条件の失敗を無視しています。続行中...\n"},
	{"OUI-62009", "\n\nいくつかの要件チェックに失敗しました。インストールを続行するには\n\nこれらの要件を満たす必要があります。これらの要件はその時点で再チェックされます。\n\n"}
	};
}
