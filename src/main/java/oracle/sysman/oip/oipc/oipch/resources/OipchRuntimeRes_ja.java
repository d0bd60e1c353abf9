/*
 * Provides Japanese message texts for the same keys, loaded by ResourceBundle.getBundle for a
 * Japanese locale through the ListResourceBundle table that getContents returns.
 */
package oracle.sysman.oip.oipc.oipch.resources;

import java.util.ListResourceBundle;

public class OipchRuntimeRes_ja extends ListResourceBundle
{
  /**
   * Only the message text is translated; keys, placeholder numbers and unit patterns such as {0}MB
   * stay identical, so a caller's arguments line up the same way in every language. In OUI-11101
   * {0} precedes {1}, unlike the French order, yet the arguments (tag, name) still land correctly
   * because placeholders are matched by number, not by position.
   */
  static final Object[][] contents = {
    {"OIPCH0001", "{0},REV={1}"}
    ,{"OIPCH0002", "{0}({1}) バージョン:{2}"}
    ,{"OIPCH0003", "{0}({1})"}
    ,{"OIPCH0004", "{0} バージョン:{1}"}
    ,{"OIPCH0005", "{0}MB"}
    ,{"OIPCH0006", "{0}GB"}
    ,{"OIPCH0007", "{0} MHz"}
    ,{"OIPCH0008", "{0} GHz"}
    ,{"OUI-11001", "ファイル''{0}''の読取り中にエラーが発生しました[{1}]。ファイルが存在し、読み取るのに十分な権限があることを確認してください。"}
    ,{"OUI-11002", "ファイル''{0}''の読取り中にエラーが発生しました[{1}]。ファイルが有効なXML形式であることを確認してください。"}
    ,{"OUI-11003", "ファイル''{0}''の読取り中にエラーが発生しました[{1}]。クラスパスでXMLパーサーが使用可能であることを確認してください。"}
    ,{"OUI-11011", "ファイル''{0}''からホスト情報を作成できません。ファイルが、ホスト情報の作成に必要な形式に従っていることを確認してください。"}
    ,{"OUI-11021", "ファイル''{0}''から参照ホスト情報を作成できません。ファイルが、参照ホスト情報の作成に必要な形式に従っていることを確認してください。"}
    ,{"OUI-11031", "バージョンはNULLにできません。バージョンは<バージョン番号(数値)>-<リリース番号(数値)>という書式にしてください。"}
    ,{"OUI-11032", "バージョン''{0}''は形式が正しくありません。バージョンは<バージョン番号(数値)>-<リリース番号(数値)>という書式にしてください。"}
    ,{"OUI-11033", "バージョン''{0}''は形式が正しくありません[{1}]。バージョンは<バージョン番号(数値)>-<リリース番号(数値)>という書式にしてください。"}
    ,{"OUI-11034", "バージョンはNULLまたは空にできません。バージョンは [epoch:]バージョン[-release]という書式にしてください。"}
    ,{"OUI-11035", "バージョン''{0}''は形式が正しくありません。バージョンは[epoch:]バージョン[-release].という書式にしてください。"}
    ,{"OUI-11101", "''{0}''には必須属性''{1}''が欠落しています。"}
    ,{"OUI-11104", "不明なプロパティ''{0}''が指定されました。値''{1}''を''{0}''に設定できません。"}
    ,{"OUI-11102", "インストール日''{0}''は、日付書式として適切ではありません[{1}]。日付が''{2}''という書式で指定されていることを確認してください。"}
    ,{"OUI-11201", "''{0}''には必須属性''{1}''が欠落しています。"}
    ,{"OUI-11105", "タグ''{0}''の属性''{1}''に指定されたCPU速度の単位が無効です。単位がMhzとGhzのどちらかであることを確認してください。指定されない場合、デフォルトでMhzに設定されます。"}
    ,{"OUI-11106", "タグ''{0}''の属性''{1}''に指定されたメモリーの単位が無効です。単位がMBとGBのどちらかであることを確認してください。指定されない場合、デフォルトでMBに設定されます。"}
    ,{"OUI-11202", " ''{0}''に属性が指定されていません。"}
    ,{"OUI-11108", " パッケージ情報が指定されていません。"}
    ,{"OIPCH0009", " 未指定"}
    ,{"OUI-11107", " カーネル・プロパティが指定されていないか、ステップ・アルゴリズムを正しく指定する必要があります。"}
  };

  /**
   * Supplies the table to ListResourceBundle, which indexes it by key on first use.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array as is, so it must not be modified.
    return contents;
  }
}
