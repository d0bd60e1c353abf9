/*
 * Maps each ChartMsgID key to its Japanese text for the chart messages. The standard
 * ResourceBundle lookup for base name ChartMsg chooses it under Japanese locales, with ChartMsg
 * answering keys absent here.
 */
package oracle.sysman.emSDK.chart;

import java.util.ListResourceBundle;

/**
 * JA Resource Bundle for the Charting Utility.
 * This is switched out based on the user's locale.
 */
public class ChartMsg_ja extends ListResourceBundle implements ChartMsgID
{

    /**
     * ListResourceBundle reads this array once, at the first lookup, to build its key map.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Word order differs from English, so {0} can sit mid-sentence, as in NO_CREDENTIALS_ERROR
     * where the target name comes first; MessageFormat binds the argument by index, so its
     * position may move freely.
     */
    static final Object[][] contents =
    {
        {NO_DATA, "現在使用できるデータはありません。"},
        {SLICE_HEADER_LABEL, "スライス"},
        {VALUE_HEADER_LABEL, "値"},
        {TIME_HEADER_LABEL, "時間"},
        {TEXT_DESCRIPTION, "グラフ・タイトルのテキスト説明: {0}"},
        {WARNING, "警告"},
        {CRITICAL, "クリティカル"},
        {SECOND, "秒"},
        {MINUTE, "分"},
        {HOUR, "時"},
        {DAY_OF_MONTH, "日"},
        {MONTH, "月"},
        {YEAR, "年"},
        {NO_CREDENTIALS_ERROR, "ターゲット{0}に対するエージェントの位置を取得できません。現在ログインしていない可能性があります。"},
        {CHART_ALT_TEXT, "グラフ・タイトル: {0}"},
        {CHART_ALT_TEXT_NO_TITLE, "グラフ"},
        {TEXT_DESCRIPTION_NO_TITLE, "グラフのテキスト説明"},
        {TITLE, "タイトル"},
        {SUBTITLE, "サブタイトル"},
        {CHART_TYPE, "グラフ・タイプ"},
        {ORIENTATION, "オリエンテーション"},
        {VERTICAL, "垂直"},
        {HORIZONTAL, "水平"},
        {BAR_CHART, "棒グラフ"},
        {PIE_CHART, "円グラフ"},
        {TIME_SERIES_CHART, "時系列グラフ"},
        {TIME_SERIES_BAR_CHART, "時系列棒グラフ"},
        {UNHANDLED_EXCEPTION, "グラフ{0}の生成中の未処理例外。"},
        {UNHANDLED_EXCEPTION_NO_TITLE, "グラフ生成中の未処理例外。"},
        {CHART_DATA, "グラフ・データ"},
        {CHART_PROPERTIES, "グラフ・プロパティ"},
    };

}
