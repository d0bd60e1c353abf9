/*
 * Provides Japanese message text for ResourceBundle.getBundle, which selects this class for
 * Japanese locales; ListResourceBundle builds a key-to-text map from the rows returned by
 * getContents. Values with {0} or {1} are templates for java.text.MessageFormat, and the rest are
 * used as they stand.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Japanese message resources.
 *
 */
public class VtxMsg_ja extends ListResourceBundle
   implements VtxMsgID
{
   /**
    * Called once by ListResourceBundle when the first key is looked up; the map built then serves
    * every later getString.
    */
   public Object[][] getContents()
   {
      return contents;
   }
   
   /**
    * Placeholder position moves with the language, so argument order still follows the index. Row
    * 2007 with 1 and 10 becomes 値は1から10の間である必要があります。, and row 2008 with 5 becomes 5以上の値を指定してください。
    */
   static final Object[][] contents = 
   { 
     {"2000", 
      "アプリケーション \"{0}\"がインストールされていません。"}, 
     {"2001", 
      "無効なレジストリ・エントリ。このアプリケーションのレジストリ・エントリをチェックしてください。"}, 
     {"2002", 
      "Oracle Enterprise Managerクライアント・レジストリからの読込みエラー。レジストリ・エントリをチェックしてください。"}, 
     {"2003", 
      "Oracle Enterprise Managerクライアント・レジストリへのアクセス・エラー。アクセス可能であることを確認してください。"},  
     {"2004", 
      "アプリケーション{0}を起動できません"},  
     {"2005", 
      "使用方法: oemapp <application name>"},
     {"2006", 
      "次のアプリケーションがインストールされています: {0}"}, 
     {"2007", 
      "値は{0}から{1}の間である必要があります。"}, 
     {"2008", 
      "{0}以上の値を指定してください。"}, 

     {"3001", "Oracle Enterprise Manager"},
     {"3002", "バージョン"},
     {"3003", "#01"},
     {"3008", "Oracle Database 10.2.0.0.0 Production"},
     {"3004", "Copyright (c) 1998, 2004, Oracle."},
     {"3005", "All rights reserved."},
     {"3006", "すべての履歴を消去"},
     {"3007", "履歴のリフレッシュ"},
     {"3100", "履歴の表示"},
     {"3101", "履歴の表示:"},
     {"3102", "取得"},
     {"3103", "閉じる"},
     {"3200", "NONE"},
     {"3201", "取消"},
     {"3300", "詳細:"},
     {"3301", "秒"},
     {"3302", "Enterprise Manager 10g{0}用コンソールの使用"},
     {"3303", "Concurrent Processing Tuning Assistant"},
     {"3304", "Oracle Capacity Planner"},
     {"3305", "上位セッション・グラフ"},
     {"3306", "Oracle Enterprise Manager Utility"},
     {"3307", "ディレクトリ・サーバー"},
     {"3308", "Oracle Policy Manager"},
     {"3309", "Oracle Performance Manager"},
     {"3310", "Data Guard Manager"},
     {"3311", "{0}はOracle Applications Managementで使用可能です"},
     {"3312", "{0}はこのリリースではサポートされていません"}
};
   
}
