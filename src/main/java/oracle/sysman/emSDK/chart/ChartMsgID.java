/*
 * Declares the keys shared by every chart message bundle, so that code and translations name each
 * message by one constant. Interface fields are implicitly public, static and final, and the
 * bundle classes implement this interface so they can use the constants unqualified.
 */
package oracle.sysman.emSDK.chart;

/**
 * Constants for message IDs for messages from the Charting Utility.
 */
public interface ChartMsgID
{
        /**
         * Numeric-string keys; each value must stay distinct from every other key here, since
         * ListResourceBundle keeps only the later row for a repeated key.
         */
        static final String NO_DATA = "5001";
        static final String SLICE_HEADER_LABEL = "5002";
        static final String VALUE_HEADER_LABEL = "5003";
        static final String TIME_HEADER_LABEL = "5004";
        static final String TEXT_DESCRIPTION = "5005";
        static final String WARNING = "5006";
        static final String CRITICAL = "5007";
        static final String SECOND = "5008";
        static final String MINUTE = "5009";
        static final String HOUR = "5010";
        static final String DAY_OF_MONTH = "5011";
        static final String MONTH = "5012";
        static final String YEAR = "5013";
        static final String NO_CREDENTIALS_ERROR = "5014";

        // alt text
        static final String CHART_ALT_TEXT = "CHART_ALT_TEXT";
        /**
         * Bundles use the constant rather than its text, so changing a value here changes the key
         * in every bundle without touching them; only the value is looked up, never the constant
         * name.
         */
        static final String CHART_ALT_TEXT_NO_TITLE = "CHART_ALT_TEXT_NOT_TITLE";
        // element names
        static final String TITLE = "TITLE";
        static final String SUBTITLE = "SUBTITLE";
        static final String CHART_TYPE = "CHART_TYPE";
        static final String ORIENTATION = "ORIENTATION";
        static final String TEXT_DESCRIPTION_NO_TITLE = "TEXT_DESCRIPTION_NO_TITLE";
 
        // element values
        static final String VERTICAL = "VERTICAL";
        static final String HORIZONTAL = "HORIZONTAL";
        static final String BAR_CHART = "BAR_CHART";
        static final String PIE_CHART = "PIE_CHART";
        static final String TIME_SERIES_CHART = "TIME_SERIES_CHART";
        static final String TIME_SERIES_BAR_CHART = "TIME_SERIES_BAR_CHART";
    
    
        // exceptions
        static final String UNHANDLED_EXCEPTION = "UNHANDLED_EXCEPTION";
        static final String UNHANDLED_EXCEPTION_NO_TITLE = "UNHANDLED_EXCEPTION_NO_TITLE";
        // table headers
        static final String CHART_DATA = "CHART_DATA";
        static final String CHART_PROPERTIES = "CHART_PROPERTIES";
}
