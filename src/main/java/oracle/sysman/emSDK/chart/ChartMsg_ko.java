/*
 * Maps each ChartMsgID key to its Korean text for the chart messages. The standard ResourceBundle
 * lookup for base name ChartMsg picks it under Korean locales, and ChartMsg answers any key not
 * listed.
 */
package oracle.sysman.emSDK.chart;

import java.util.ListResourceBundle;

/**
 * KO Resource Bundle for the Charting Utility.
 * This is switched based on the user's locale.
 */
public class ChartMsg_ko extends ListResourceBundle implements ChartMsgID
{

    /**
     * Returns the shared static array, which ListResourceBundle turns into its lookup map on first
     * use.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Several rows open with {0}, as in CHART_ALT_TEXT; MessageFormat binds placeholders by index,
     * so one can move within a sentence without changing the arguments.
     */
    static final Object[][] contents =
    {
        {NO_DATA, "현재 사용 가능한 데이터베이스가 없습니다."},
        {SLICE_HEADER_LABEL, "조각"},
        {VALUE_HEADER_LABEL, "값"},
        {TIME_HEADER_LABEL, "시간"},
        {TEXT_DESCRIPTION, "{0} 제목의 차트에 대한 텍스트 설명"},
        {WARNING, "경고"},
        {CRITICAL, "위기"},
        {SECOND, "초"},
        {MINUTE, "분"},
        {HOUR, "시"},
        {DAY_OF_MONTH, "일"},
        {MONTH, "월"},
        {YEAR, "년"},
        {NO_CREDENTIALS_ERROR, "{0} 대상에 대한 에이전트 위치를 확보할 수 없습니다. 현재 로그인되지 않았을 수 있습니다."},
        {CHART_ALT_TEXT, "{0} 제목의 차트"},
        {CHART_ALT_TEXT_NO_TITLE, "차트"},
        {TEXT_DESCRIPTION_NO_TITLE, "차트에 대한 텍스트 설명"},
        {TITLE, "제목"},
        {SUBTITLE, "부제"},
        {CHART_TYPE, "차트 유형"},
        {ORIENTATION, "방향"},
        {VERTICAL, "수직"},
        {HORIZONTAL, "수평"},
        {BAR_CHART, "막대 차트"},
        {PIE_CHART, "파이 차트"},
        {TIME_SERIES_CHART, "시계열 차트"},
        {TIME_SERIES_BAR_CHART, "시계열 막대 차트"},
        {UNHANDLED_EXCEPTION, "{0} 차트를 생성하는 중 처리되지 않은 예외 사항이 발생했습니다."},
        {UNHANDLED_EXCEPTION_NO_TITLE, "차트를 생성하는 중 처리되지 않은 예외 사항이 발생했습니다."},
        {CHART_DATA, "차트 데이터"},
        {CHART_PROPERTIES, "차트 속성"},
    };
}
