package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Japanese strings for the common resource bundle. Java source files are read in the compiler's
 * encoding, so this file must be compiled as UTF-8 or the kana and kanji turn into mojibake. Both
 * "DELETE" and "REMOVE" map to the same word. "AM" and "PM" are translated here, unlike in the
 * other languages. "TITLE" and "TITLE_WITH_USER" keep the product name in Latin script around
 * their placeholders.
 */
public class CommonResourceBundle_ja extends ListResourceBundle
{
  /**
   * Returns the static table; the keys have to stay identical to the other language files for
   * lookups to resolve.
   */
  public Object[][] getContents() { return contents; }
  
  //Note to localizers, and other Java "laymen":
  //This is *not* a properties file, but rather a Java source file.
  //The keys in this file must not be altered, but the values can be
  //translated. Also, control characters specified in the form of \n 
  //(eg. \n is a newline character) should be preserved.
  static final Object[][] contents =
  {
    {"HELP", "ヘルプ"},
    {"EDIT", "編集"},
    {"ADD", "追加"},
    {"SET", "設定"},
    {"DELETE", "削除"},
    {"REMOVE", "削除"},
    {"VIEW", "表示"},
    {"REFRESH", "更新"},
    {"REFRESH_DATA", "データを更新"},
    {"SHOW_ALL", "すべて表示"},
    {"SHOW_NAVIGATION", "ナビゲーションの表示"},
    {"REORDER", "並替え"},
    {"COMPARE", "比較"},
    {"BEFORE", "前"},
    {"AFTER", "後"},
    {"SEARCH_RESULTS", "検索結果"},  
    {"SEARCH", "検索"},
    {"RESULTS", "結果"},
    {"DEFAULT_PAGE_TITLE", "Oracle Enterprise Manager"},
    {"TITLE", "Oracle Enterprise Manager - {0}"},
    {"TITLE_WITH_USER", "Oracle Enterprise Manager ({0}) - {1}"},
    {"PRIVACY_STATEMENT", "プライバシについて"},
    {"VERSION", "バージョン"},
    {"LEGEND", "凡例"},
    {"SUMMARY", "サマリー"},
    {"CONFIRMATION", "確認"},
    {"WARNING", "警告"},
    {"PREVIOUS", "前"},
    {"NEXT", "次へ"},
    {"CANCEL", "取消"},
    {"OK", "OK"},
    {"NAME", "名前"},
    {"TYPE", "タイプ"},
    {"PASSWORD", "パスワード"},
    {"CONFIRM_PASSWORD", "パスワードの確認"},
    {"CREATE", "作成"},
    {"CREATE_LIKE", "類似作成"},
    {"BACK", "戻る"},
    {"FINISH", "終了"},
    {"DESCRIPTION", "説明"},
    {"YES", "はい"},
    {"NO", "いいえ"},
    {"CANCEL_BUTTON", "取消"},
    {"OK_BUTTON", "OK"},
    {"UP", "稼働中"},
    {"DOWN", "停止中"},
    {"UPDATE_TIME", "最終更新時刻:"},
    {"UNKNOWN", "不明"},
    {"NOT_AVAILABLE", "使用不可"},
    {"NOT_APPLICABLE", "適用されません"},
    {"GENERAL", "一般"},
    {"OTHER", "その他"},
    {"TIMESTAMP", "タイムスタンプ"},
    {"MINUTES", "分"},
    {"HOURS", "時間"},
    {"DAYS", "日"},
    {"MONTHS", "月"},
    {"PROPERTIES", "プロパティ"},
    {"ERROR", "エラー"},
    {"OPTION", "オプション"},
    {"PARAMETER", "パラメータ"},
    {"VALUE", "値"},
    {"APPLY", "適用"},
    {"REVERT", "元に戻す"},
    {"GO", "実行"},
    {"ON", "オン"},
    {"OFF", "オフ"},
    {"TEST", "テスト"},
    {"WELCOME", "ようこそ"},
    {"DETAILS", "DETAILS"},
    {"INTRODUCTION", "概要"},
    {"REPOSITORY", "リポジトリ"},
    {"XML_PARSER", "XMLパーサー"},
    {"ERROR_TYPE", "エラー・タイプ"},
    {"ERROR_TEXT", "エラー・テキスト"},
    {"STATE", "状態"},
    {"CONFIGURE", "構成"},
    {"DISCOVER_TARGETS", "ターゲットの検索"},
    {"TEST_CONNECTION", "接続テスト"},
    {"TOTAL", "合計"},
    {"ORACLE_HOME", "Oracleホーム"},
    {"HOST", "ホスト"},
    {"STATUS", "ステータス"},
    {"AM", "午前"},
    {"PM", "午後"},
    {"CONTINUE", "続行"},
    {"SELECT", "選択"},
    {"INFORMATION", "情報"},
    {"PARENT_TYPE", "親タイプ"},
    {"PARENT_NAME", "親の名前"}
  };
}
