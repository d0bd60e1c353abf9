/*
 * Provides the Japanese strings for the target sub-tab and column customization messages, looked
 * up by key through ListResourceBundle.
 */
package oracle.sysman.eml.pref;

import java.util.ListResourceBundle;

/**
 * Selected by getBundle for Japanese locales from the _ja suffix.
 */
public class PrefMsg_ja extends ListResourceBundle
{
  /**
   * The returned pairs are indexed by the base class the first time any key is asked for.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Keys stay in English and match the other bundles; only the second element of each row is
   * translated.
   */
  static final Object[][] contents =
  {
      {"All Targets", "全ターゲット"},
      {"Groups", "グループ"},
      {"Hosts", "ホスト"},
      {"Databases", "Database"},
      {"Web Applications", "Webアプリケーション"},
      {"SYSTEM", "システム"},
      {"CUSTOMIZE_TARGETS_TAB", "「ターゲット」タブのカスタマイズ"},
      {"AVAILABLE_FOLDERS", "使用可能なターゲットのサブタブ"},
      {"SELECTED_FOLDERS", "選択したターゲットのサブタブ"},
      {"FOLDER_DESC",
          "ターゲットのサブタブを使用すると、「ターゲット」タブに表示されるカテゴリをカスタマイズできます。"},
      {"NO_FOLDERS_SELECTED", "ターゲットのサブタブが選択されていません"},
      {"FOLDERS_SHOULD_SELECTED", "1つ以上のサーゲットのサブタブを選択する必要があります"},
      {"ERROR_SAVE_DATA", "リポジトリへのデータ保存中のエラー"},
      {"TRY_AGAIN", "後で再試行してください"},
      {"ALL_TARGETS_FOLDER_NOT_SELECTED", "「全ターゲット」サブタブが選択されていません"},
      {"ALL_TARGETS_FOLDER_SELECTED", "「全ターゲット」サブタブは必ず選択する必要があります"},
      {"CUSTOMIZE_COLUMNS_DESC",
          "Enterprise Managerでは、1つ以上の同じタイプのターゲットが表に表示されるときに、指定されたターゲット・タイプの事前定義済のメトリック・セットの現在の値と重大度のサマリーが表示されます。このサマリー・ビューで表示可能な列を選択して、順序付けできます。"},
      {"CUSTOMIZE_COLUMNS_TIP", "列をカスタマイズするターゲット・タイプを選択します。"}
  };
}
