/*
 * Supplies the traditional-Chinese text for the same numbered message keys as a
 * ListResourceBundle, so ResourceBundle.getBundle picks this class when the requested locale is
 * zh_TW. getContents returns the static table, and the base class turns it into a map keyed by
 * string.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

public class VtxMsg_zh_TW extends ListResourceBundle implements VtxMsgID
{

  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each key must match the key string used by the other locale tables. Placeholders such as {0}
   * in 2000 and 3302 have to survive translation, or the argument passed in is dropped from the
   * shown text.
   */
  static final Object[][] contents = {
    {"2000","未安裝 \"{0}\" 應用程式."}
    ,{"2001","登錄項目無效. 請檢查此應用程式的登錄項目."}
    ,{"2002","讀取 Oracle Enterprise Manager 從屬端登錄時發生錯誤. 請檢查您的登錄項目."}
    ,{"2003","存取 Oracle Enterprise Manager 從屬端登錄時發生錯誤. 請確認它可以存取."}
    ,{"2004","無法啟動應用程式 {0}"}
    ,{"2005","用法: oemapp <應用程式名稱>"}
    ,{"2006","安裝的應用程式為: {0}"}
    ,{"2007","值必須介於 {0} 到 {1} 之間."}
    ,{"2008","值必須大於或等於 {0}."}
    ,{"3001","Oracle (R) Enterprise Manager"}
    ,{"3002","版本"}
    ,{"3003","#01"}
    ,{"3008","Oracle Database 10.2.0.0.0 Production"}
    ,{"3004","版權所有 (c) 1998, 2004, Oracle."}
    ,{"3005","保留一切權利."}
    ,{"3006","清除所有歷史記錄"}
    ,{"3007","重新整理歷史記錄"}
    ,{"3100","顯示歷史記錄"}
    ,{"3101","顯示歷史記錄:"}
    ,{"3102","取得"}
    ,{"3103","關閉"}
    ,{"3200","NONE"}
    ,{"3201","取消"}
    ,{"3300","詳細資訊:"}
    ,{"3301","秒"}
    ,{"3302","在 {0} 使用「Enterprise Manager 10g 主控台」"}
    ,{"3303","並行處理作業調整輔助程式"}
    ,{"3304","Oracle 容量規劃員"}
    ,{"3305","常用階段作業圖表"}
    ,{"3306","Oracle Enterprise Manager 公用程式"}
    ,{"3307","目錄伺服器"}
    ,{"3308","Oracle 制定原則管理員"}
    ,{"3309","Oracle 效能管理員"}
    ,{"3310","資料保全管理員"}
    ,{"3311","{0} 可用於「Oracle 應用管理系統管理」"}
    ,{"3312","此版本不支援 {0}"}
  };
}
