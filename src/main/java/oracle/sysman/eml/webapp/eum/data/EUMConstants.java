/*
 * Holds the shared string keys and limits for the end-user analyze reports: axis names, the column
 * keys of each row that EUMAnalyzeData builds and AnalyzeReportsDataComparator sorts on, event and
 * form parameter names, and a row ceiling.
 */
package oracle.sysman.eml.webapp.eum.data;

public interface EUMConstants
{
    // Logger name
    public final static String EUM_LOGGER = "console.apm.eum";

    /**
     * These are axis names. The webserver axis uses the value "webcache", and EUMAnalyzeData.main
     * passes "url" as its reporting axis.
     */
    public final static String URL = "url";
    public final static String DOMAIN = "domain";
    public final static String REGION = "region";
    public final static String VISITOR = "visitor";
    public final static String WEBSERVER = "webcache";

    // Columns
    public final static String COL_ITEMNAME = "itemName";
    public final static String COL_NUMSAMPLES = "samples";
    public final static String COL_EU_MAX = "maxRespTime";
    public final static String COL_EU_AVG = "avgRespTime";
    public final static String COL_EU_STDDEV = "stdDev";
    public final static String COL_ST_MAX = "maxSrvRespTime";
    public final static String COL_ST_AVG = "avgSrvRespTime";
    public final static String COL_ST_STDDEV = "stdDevSrvTime";

    /**
     * COMP_AXIS_1 and COMP_1 are key names only; no shown code reads them.
     */
    public final static String COMP_AXIS_1 = "compAxis1";
    public final static String COMP_1 = "comp1";

    public final static String REPORTING_LEVEL = "reportingLevel";
    public final static String REPORTS_AXIS = "reportsBy";

    public final static String EVENT= "event";
    public final static String NEW_AXIS = "newAxis";

    public final static String GO_BACK_EVENT = "goBack";

    public final static String START_ANALYZE_EVENT = "startAnalyze";

    public final static String ANALYZE_AGAIN_EVENT = "analyzeAgain";

    public final static String RETURN_URL = "returnURL";

    /**
     * SELECTED_KEY below has the same value, "selected". A row's selected flag is stored under
     * SELECTED as Boolean.TRUE.
     */
    public final static String SELECTED = "selected";

    public final static String ANALYZE_LINK = "analyzeLink";

    public final static String ANALYZE_COMP_KEY = "analyzeCompKey";

    // Flag to render analyze component

    public final static String RENDER_ANALYZE = "renderAnalyze";

    // Variable to save selected items list

    public final static String SELECTED_KEY = "selected";

    // Form parameters
    
    public final static String SHOW = "show";
    
    public final static String HIDE = "hide";
    
    public final static String SEARCH = "search";
    
    public final static String SEARC_STRING = "searchString";
    
    public final static String LARGE = "large";
    
    public final static String NOT_LARGE = "notLarge";

    /**
     * SELECTION_1 to SELECTION_3 are three distinct form-parameter keys that share one naming
     * pattern.
     */
    public final static String SELECTION_1 = "selection_1";
    
    public final static String SELECTION_2 = "selection_2";
    
    public final static String SELECTION_3 = "selection_3";
    
    // Constants
    // 
    public final static int MAX_ROWS = 1000;
}
