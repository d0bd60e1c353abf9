/*
 * Supplies the English text for every message key declared in ChartMsgID as a list resource
 * bundle, and each locale bundle in this package maps the same keys to translated text. Under the
 * standard ResourceBundle lookup this class is the base bundle, so a key missing from a locale
 * bundle falls back to the text here.
 */
package oracle.sysman.emSDK.chart;

import java.util.ListResourceBundle;

/**
 * The default resource bundle for the Charting Utility.
 * This is switched out based on the user's locale.
 */
public class ChartMsg extends ListResourceBundle implements ChartMsgID
{

    /**
     * ListResourceBundle calls this on the first lookup to build its key map; the shared static
     * array itself is returned, not a copy.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Each row is a key and its text, and a null in either slot makes the first lookup throw; the
     * {0} placeholders follow java.text.MessageFormat pattern syntax.
     */
    static final Object[][] contents =
    {
        {NO_DATA, "No data is currently available."},
        {SLICE_HEADER_LABEL, "Slice"},
        {VALUE_HEADER_LABEL, "Value"},
        {TIME_HEADER_LABEL, "Time"},
        {TEXT_DESCRIPTION, "Text Description of Chart Titled: {0}"},
        {WARNING, "Warning"},
        {CRITICAL, "Critical"},
        {SECOND, "Second"},
        {MINUTE, "Minute"},
        {HOUR, "Hour"},
        {DAY_OF_MONTH, "Day"},
        {MONTH, "Month"},
        {YEAR, "Year"},
        {NO_CREDENTIALS_ERROR, "Unable to obtain Agent location for target {0}.  You may not currently be logged in."},
        {CHART_ALT_TEXT, "Chart Titled: {0}"},
        {CHART_ALT_TEXT_NO_TITLE, "Chart"},
        {TEXT_DESCRIPTION_NO_TITLE, "Text Description of Chart"},
        {TITLE, "Title"},
        {SUBTITLE, "Subtitle"},
        {CHART_TYPE, "Chart Type"},
        {ORIENTATION, "Orientation"},
        {VERTICAL, "Vertical"},
        {HORIZONTAL, "Horizontal"},
        {BAR_CHART, "Bar Chart"},
        {PIE_CHART, "Pie Chart"},
        {TIME_SERIES_CHART, "Time-Series Chart"},
        {TIME_SERIES_BAR_CHART, "Time-Series Bar Chart"},
        {UNHANDLED_EXCEPTION, "Unhandled exception during generation of chart {0}."},
        {UNHANDLED_EXCEPTION_NO_TITLE, "Unhandled exception during chart generation."},
        {CHART_DATA, "Chart Data"},
        {CHART_PROPERTIES, "Chart Properties"},
    };

}
