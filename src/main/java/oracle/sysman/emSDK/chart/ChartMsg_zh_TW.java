/*
 * Supplies the Traditional Chinese chart messages, which ResourceBundle.getBundle picks for the
 * zh_TW locale, under the same keys as the zh_CN table. ListResourceBundle reads getContents once
 * and maps each key to its text. A key not found here is looked up in the parent bundle, if
 * getBundle linked one.
 */
package oracle.sysman.emSDK.chart;

import java.util.ListResourceBundle;

public class ChartMsg_zh_TW extends ListResourceBundle
                            implements ChartMsgID
{

/**
 * Hands out the static array directly, so changing its rows changes what every lookup returns.
 */
public Object[][] getContents()
{
  return contents;
}


/**
 * {0} marks the argument the caller inserts.
 */
static final Object[][] contents =
{
  {"5001", "目前沒有可用的資料."},
  
  {"5002", "片斷"},

  {"5003", "值"},

  {"5004", "時間"},

  {"5005", "並排圖表的文字說明: {0}"},

  /**
   * Alert severities
   */
  {"5006", "警告"},

  {"5007", "嚴重"},

  /**
  * Time units
  */
  {"5008", "秒"},

  {"5009", "分鐘"},

  {"5010", "小時"},

  {"5011", "天"},

  {"5012", "月"},

  {"5013", "年"},

  {"5014", "無法取得目標 {0} 的「代理程式」位置.  您目前無法登入."},

  {"CHART_ALT_TEXT", "並排的圖表: {0}"},
  {"CHART_ALT_TEXT_NOT_TITLE", "圖表"},

  /**
   * Text chart description
   */
  {"TEXT_DESCRIPTION_NO_TITLE", "圖表文字說明"},

  /**
   * Title attribute keys
   */
  {"TITLE", "標題"},

  {"SUBTITLE", "子標題"},

  {"CHART_TYPE", "圖表類型"},

  {"ORIENTATION", "方向"},

  {"VERTICAL", "垂直"},

  {"HORIZONTAL", "水平"},

  /**
   * Chart types
   */
  {"BAR_CHART", "長條圖"},

  {"PIE_CHART", "圓餅圖表"},

  {"TIME_SERIES_CHART", "時間系列圖表"},

  {"TIME_SERIES_BAR_CHART", "時間系列長條圖表"},

  /**
   * Exceptions
   */
  {"UNHANDLED_EXCEPTION", "產生圖表 {0} 時發生無法處理的異常狀況."},

  {"UNHANDLED_EXCEPTION_NO_TITLE", "產生圖表時發生無法處理的異常狀況."},

  {"CHART_DATA", "圖表資料"},

  {"CHART_PROPERTIES", "圖表特性"}
};

}
