/*
 * Supplies the Simplified Chinese chart messages as key/value pairs, which
 * ResourceBundle.getBundle picks for the zh_CN locale. ListResourceBundle calls getContents on the
 * first lookup and indexes the pairs by key, so callers fetch text with getString("5001") or
 * getString("TITLE").
 */
package oracle.sysman.emSDK.chart;

import java.util.ListResourceBundle;

public class ChartMsg_zh_CN extends ListResourceBundle
                            implements ChartMsgID
{

/**
 * Returns the shared static table itself, not a copy; each row is {key, text}, and a null in
 * either slot stops the bundle from loading.
 */
public Object[][] getContents()
{
  return contents;
}


/**
 * Texts with {0} keep that slot for the caller to fill.
 */
static final Object[][] contents =
{
  {"5001", "当前无可用的数据。"},
  
  {"5002", "切片"},

  {"5003", "值"},

  {"5004", "时间"},

  {"5005", "具有以下名称的图表的文本说明: {0}"},

  /**
   * Alert severities
   */
  {"5006", "警告"},

  {"5007", "严重"},

  /**
  * Time units
  */
  {"5008", "秒"},

  {"5009", "分钟"},

  {"5010", "小时"},

  {"5011", "天"},

  {"5012", "月"},

  {"5013", "年"},

  {"5014", "无法获得目标 {0} 的代理位置。您当前可能无法登录。"},

  {"CHART_ALT_TEXT", "具有以下名称的图表: {0}"},
  {"CHART_ALT_TEXT_NOT_TITLE", "图表"},

  /**
   * Text chart description
   */
  {"TEXT_DESCRIPTION_NO_TITLE", "图表的文本说明"},

  /**
   * Title attribute keys
   */
  {"TITLE", "标题"},

  {"SUBTITLE", "子标题"},

  {"CHART_TYPE", "图表类型"},

  {"ORIENTATION", "方向"},

  {"VERTICAL", "垂直"},

  {"HORIZONTAL", "水平"},

  /**
   * Chart types
   */
  {"BAR_CHART", "条形图"},

  {"PIE_CHART", "饼图"},

  {"TIME_SERIES_CHART", "时间系列图"},

  {"TIME_SERIES_BAR_CHART", "时间系列条形图"},

  /**
   * Exceptions
   */
  {"UNHANDLED_EXCEPTION", "生成图表 {0} 时出现未处理的异常错误。"},

  {"UNHANDLED_EXCEPTION_NO_TITLE", "生成图表时出现未处理的异常错误。"},

  {"CHART_DATA", "图表数据"},

  {"CHART_PROPERTIES", "图表属性"}
};

}
