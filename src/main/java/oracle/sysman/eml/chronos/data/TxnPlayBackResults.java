package oracle.sysman.eml.chronos.data;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.cabo.style.CSSStyle;
import oracle.sysman.emSDK.data.TableUIDataSourceImpl;
import oracle.sysman.eml.webapp.e2e.data.BrowserResults;
import oracle.sysman.eml.webapp.e2e.data.TraceResultsOverview;
import oracle.sysman.resources.website.WebsiteResourceBundle;

import org.apache.log4j.Category;

/**
 * Class to aid in generation of the pages representing the results of
 * the script execution.
 */

public class TxnPlayBackResults {
    
    // Logging info
    private static final Category m_log =  Category.getInstance("console.csm.target");

    // Constants
    private static final Double zero = new Double(0.0);   
    /**
     * All three table columns share one type code, passed unchanged to TableUIDataSourceImpl in
     * init().
     */
    private static final int[] columnTypes = {107,
                                              107,
                                              107};

    // Page layout settings
    private final int PER_URL_CHART_HEIGHT = 30;
    /**
     * Chart labels are cut to 60 characters, table cells to 180; the full URL stays available as
     * the table cell's short description.
     */
    private final int CHART_URL_TRUNC_SIZE = 60;
    private final int TABLE_URL_TRUNC_SIZE = 180;

    // Members
    private int rowIndex = 0;
    /**
     * Target name and type remain null when the locale-only or name-and-locale constructors are
     * used.
     */
    private String txnName = null;
    private String tgtName = null;
    private String tgtType = null;
    private TableUIDataSourceImpl tableData = null;
    private Vector            pieChartData = null;
    private String            header = null;
    private String            chartTitle = null;
    private String            chartUrlColLabel = null;
    private String            chartRTColLabel = null;
    private String chartHeader = null;
    private String txnHeader = null;
    private ArrayList<Double> rtList = null;
    private String avgRespTimeLabel = null;
    private String maxRespTimeLabel = null;
    private String totalRespTimeLabel = null;
    /**
     * The three formatted times stay null until computeAvgandMax() runs with at least one recorded
     * response time.
     */
    private String avgRespTime;
    private String maxRespTime;
    private String totalRespTime;
    private Locale            locale;
    private static CSSStyle s_warningStyle = null;
    private static CSSStyle s_criticalStyle = null;
    private String colorTipText = null;
    /**
     * setErrorMsg() switches this to "errNode"; nothing in this class switches it back.
     */
    private String nodeValue = "okNode";
    private String errorMessage = null;
    /**
     * Becomes "infoType" only once setInfoMsg() receives a non-null message.
     */
    private String isInfoMsg = "none";
    private String infoMessage = null;

    /** Constructor
     *  @param inLocale the locale for this bean
     */
    public TxnPlayBackResults(Locale inLocale) {
        locale = inLocale;
        init();
    }

    /**
     * Constructor
     * @param txnName Name of the transaction.
     * @param tgt Name of the target where the transaction is defined.
     * @param type Type of the target where the transaction is defined.
     * @param locale Locale object to tailor text for.
     */

    public TxnPlayBackResults(String txnName, String tgt, String type, Locale locale) {
        this.txnName = txnName;
        this.tgtName = tgt;
        this.tgtType = type;
        this.locale = locale;
        
        init();
    }

    /**
     * Constructor
     * @param txnName The name of the transaction
     * @param locale The locale object to tailor text for
     */
    public TxnPlayBackResults(String txnName, Locale locale) {
        this.txnName = txnName;
        this.locale = locale;
        init();
    }
   
    /**
     * Initialize the system. To generally be called from constructor
     */
 
    private void init() {
        // Must run before any row is added, since setUrlRespTime() writes into this table and into
        // rtList without null checks.
        tableData = new TableUIDataSourceImpl(columnTypes);
        String[] colNames = new String[3];
        // The bundle class is resolved once per JVM and cached in a static field; a missing class
        // surfaces as NoClassDefFoundError from loadClass().
        beaconResourceBundleClass = beaconResourceBundleClass == null ? loadClass("oracle.sysman.resources.beacon.BeaconResourceBundle") : beaconResourceBundleClass;
        ResourceBundle bcnRb = ResourceBundle.getBundle(
                    beaconResourceBundleClass.getName(), locale);
        websiteResourceBundleClass = websiteResourceBundleClass == null ? loadClass("oracle.sysman.resources.website.WebsiteResourceBundle") : websiteResourceBundleClass;
        ResourceBundle wsRb = ResourceBundle.getBundle(
                    websiteResourceBundleClass.getName(), locale);
        chartRTColLabel = bcnRb.getString("RESPONSETIME");
        colNames[0] = bcnRb.getString("URL");
        colNames[1] = chartRTColLabel;
        colNames[2] = wsRb.getString("REQUEST_MODE");
        tableData.setColumnNames(colNames);
        // Only the response time column gets an explicit alignment code; the URL and mode columns
        // keep the default.
        tableData.setColumnAlignment(1, 202);
        pieChartData = new Vector();
        // The website bundle is fetched a second time here, through WebsiteResourceBundle, for the
        // page and chart labels below.
        wsRb = WebsiteResourceBundle.getBundle(websiteResourceBundleClass.getName(), 
                                               locale);
        txnHeader = wsRb.getString("TXN_PB_RES_TXN_HEADER");
        chartUrlColLabel = wsRb.getString("TXN_RES_URL_COL");
        chartTitle = wsRb.getString("TXN_PB_RES_CHART_TITLE");
        chartHeader = wsRb.getString("PB_CHART_TITLE");
        avgRespTimeLabel = wsRb.getString("AVG_RESPONSE_TIME");
        maxRespTimeLabel = wsRb.getString("MAX_RESPONSE_TIME");
        totalRespTimeLabel = wsRb.getString("TOTAL_RESPONSE_TIME");
        colorTipText = wsRb.getString("PB_COLOR_TIP_TEXT");
        rtList = new ArrayList<Double>();   
    }
 
    /**
     * Get the UI data source that will be used to display the table
     * that we set up to display script playback results. 
     * @return UI data source to display script playback results.
     */
 
    public TableUIDataSourceImpl getTableData() {
        return tableData;
    }

    /**
     * A pie chart with a single slice carries no breakdown, so the chart is shown only for two or
     * more URLs.
     */
    public String getIsChartVisible() {
        if (pieChartData.size() <= 1)
            return "no";
        return "yes";
    }
    /**
     * Get the data that will be fed into the chart that we display 
     * showing the break up of response time across the URL's traced. 
     * @return Vector of data elements that will be fed into a script 
     * chart to graphically display the result of a script playback.
     */
 
    public Vector getChartData() {
        return pieChartData;
    }
    /**
     * Get the suggested height of the table row where the pie chart 
     * will be drawn. This matters only if there's more than one URL
     * in the transaction.
     * @return Suggested height of the display area for the pie chart. 
     */
 
    public String getUrlChartHeight() {
        // Size grows linearly with the slice count: for 4 URLs the height is 100 + 3 * 30 = 190.
        int numUrls = pieChartData.size();
        // With at most one URL, use the minimum pie chart area height.
        if (numUrls <= 1)
            return "20";
        else {
            int height = 100 + ((numUrls - 1) * PER_URL_CHART_HEIGHT);
            return Integer.toString(height);
        }
    }
 
    /**
     * Compute the average response time, maximum response time and 
     * total response time from the values stored.
     */

    public void computeAvgandMax() {
        // With no recorded times the averages are left as they were, which is null if this has
        // never succeeded.
        if (rtList == null || rtList.size() == 0)
            return;
        double sum = 0;
        // Starting max at 0 means negative response times can never become the maximum.
        double max = 0;
        double value;
        for (int i = 0; i < rtList.size(); i++) {
            value = rtList.get(i).doubleValue();
            sum += value;
            if (max < value) {
                max = value;
            }
        }
        
        // The pattern has no fraction digits, so values are rounded to whole numbers: times 10, 15
        // and 20 give average "15", max "20", total "45".
        DecimalFormat fmt = new DecimalFormat("#####");
        avgRespTime = fmt.format(sum / (double)rtList.size());
        maxRespTime = fmt.format(max);
        totalRespTime = fmt.format(sum);
    }
 

    /**
     * Add another URL-RespTime pair to the table used in the results page.
     * @param url The URL that was traced
     * @param respTime Corresponding response time
     * @param mode The request mode code
     * @param recMatch The recording match code
     */

    public void setUrlRespTime(String url, String respTime, String mode, String recMatch) {
        // 7 remains the mode when parsing fails, so a non-numeric mode can never trigger the mode
        // 2 merge below.
        int modeInt = 7;
        // Rows missing any of the four values are dropped silently and add nothing to the table or
        // to the totals.
        if ((url == null) || url.equals("") || (respTime == null) || 
            respTime.equals("") || (mode == null) || mode.equals("") ||
            (recMatch == null) || recMatch.equals(""))
            return;
        try {
            modeInt = Integer.parseInt(mode);
            // From here on mode holds display text, not the numeric code.
            mode = TxnWizTableData.getRequestModeStr(locale, modeInt);
        } catch (NumberFormatException e) {
            mode = "";
        }
        
        //Increase the row count
        tableData.addRows(1);
        // The same style, if any, is applied to all three cells so the whole row shares one
        // colour.
        CSSStyle style = getRowStyle(recMatch);

        tableData.setDataAt(rowIndex, 0, TraceResultsOverview.truncURL(url, TABLE_URL_TRUNC_SIZE));
        tableData.setShortDescAt(url, rowIndex, 0);
        if (style != null)
            tableData.setInlineStyleAt(style, rowIndex, 0);
        // Recording match code 2 hides the response time in the table, yet the time still enters
        // rtList and the totals below.
        if (recMatch.equals("2"))
            tableData.setDataAt(rowIndex, 1, "");
        else
            tableData.setDataAt(rowIndex, 1, respTime);
        if (style != null)
            tableData.setInlineStyleAt(style, rowIndex, 1);
        tableData.setDataAt(rowIndex, 2, mode);
        if (style != null)
            tableData.setInlineStyleAt(style, rowIndex, 2);
        
        // For request mode 2, replace the previous response time if it 
        // was zero instead of adding a new entry.
        
        int lastElem = rtList.size() -1;
        // A mode 2 entry that follows an entry with response time exactly zero overwrites it, so
        // the zero never enters the average or the total.
        if (modeInt == 2 && lastElem >= 0 && rtList.get(lastElem).compareTo(zero) == 0) {
            m_log.debug("Removing previous data line.");
            // respTime must parse as a double; otherwise NumberFormatException escapes after the
            // row has already been added to the table.
            rtList.set(lastElem, new Double(respTime));
        } else
            rtList.add(new Double(respTime));
 
        //Increase the row index    
        rowIndex++;
    }

    /**
     * Add data element that will be used to feed into the chart that is
     * displayed showing the break up of response time across the URLs traced.
     * @param url Name of the URL. (Truncated for the chart)
     * @param respTime Response time value for the URL.
     */

    private void populateChartData(String url, long respTime) {
        // Zero or negative times are left out because they would give empty or invalid pie slices.
        if (url == null || url.equals("") || respTime <= 0)
            return;
        Object[] urlRespData = new Object[2];
        urlRespData[0] = TraceResultsOverview.truncURL(
            url, CHART_URL_TRUNC_SIZE);
        urlRespData[1] = Long.toString(respTime);
        pieChartData.add(urlRespData);
    }
    
    
    /**
     * Code 0, null and unrecognised codes get no styling; 1 is shown in blue and 2 in red.
     */
    public static CSSStyle getRowStyle(String recMatchCode) {
        if (recMatchCode == null)
            return null;
        if (recMatchCode.equals("0")) // No style, use default.
            return null;
        if (recMatchCode.equals("1")) {
            // Create a warning style if it has not been created yet.
            if (s_warningStyle == null) {
                // The styles are created lazily and shared across every instance through static
                // fields.
                s_warningStyle = new CSSStyle();
                s_warningStyle.setProperty("color", "#0000CC");
            }
            return s_warningStyle;
        }
        if (recMatchCode.equals("2")) {
            // Create a critical style if it has not been created yet.
            if (s_criticalStyle == null) {
                s_criticalStyle = new CSSStyle();
                s_criticalStyle.setProperty("color", "#FF0000");
            }
            return s_criticalStyle;
        }

        return null;
    }
    
    
    public String getColorTipText()  {
        return colorTipText;
    }


    /**
     * Deposit values received from the browser recorder into both the table 
     * and the chart holders.
     * @param urlBrowserData The arraylist on browser data for a request
     */

    public void setBrowserTime(ArrayList urlBrowserData) {
        // Each entry must be a BrowserResults; any other type throws ClassCastException.
        if ((urlBrowserData == null) || (urlBrowserData.size() == 0))
            return;
        int i;
        int nBrowserData = urlBrowserData.size();
        BrowserResults browserResults;
        for (i = 0; i < nBrowserData; i++) {
            browserResults = (BrowserResults)(urlBrowserData.get(i));
            setUrlRespTime(browserResults.getURL(), 
                    Long.toString(browserResults.getResponseTime()),
                    browserResults.getModeString(), browserResults.getRecordMatch());
        }
        // Populate the pie chart in reverse order.
        
        for (i = nBrowserData -1; i >= 0; i--) {
            browserResults = (BrowserResults)(urlBrowserData.get(i));
            populateChartData(browserResults.getURL(), browserResults.getResponseTime());
        }        
    }

    public void setTxnName(String name) {
        if ((name != null) && (name.length() > 0)) {
            // The name replaces the existing value.
            txnName = name;
        }
    }

    public String getMaxRespTime() {
        return maxRespTime;
    }

    public String getMaxRespTimeLabel() {
        return maxRespTimeLabel;
    }

    public String getAvgRespTime() {
        return avgRespTime;
    }

    public String getAvgRespTimeLabel() {
        return avgRespTimeLabel;
    }

    public String getTotalRespTime() {
        return totalRespTime;
    }

    public String getTotalRespTimeLabel() {
        return totalRespTimeLabel;
    }

    public String getTxnName() {
        return txnName;
    }

    public String getTgtName() {
        return tgtName;
    }

    public String getTgtType() {
        return tgtType;
    }
    
    public String getHeader() {
        return header;
    }
    
    public void setHeader(String inHeader) {
        header = inHeader;
    }

    public String getTxnHeader() {
        return txnHeader;
    }

    public String getChartTitle() {
        return chartTitle;
    }

    public String getChartHeader() {
        return chartHeader;
    }

    public String getChartUrlColLabel() {
        return chartUrlColLabel;
    }

    public String getChartRTColLabel() {
        return chartRTColLabel;
    }

    /**
     * Null or empty codes give null; any code other than 0, 1 or 2 maps to the unknown match code
     * message.
     */
    private String getRecordingMatchText(String recMatchCode) {
        if (recMatchCode == null || recMatchCode.equals(""))
            return null;
        //Initialize and load resource bundle
              websiteResourceBundleClass =  websiteResourceBundleClass == null ? loadClass("oracle.sysman.resources.website.WebsiteResourceBundle") : websiteResourceBundleClass;
        ResourceBundle wsRb = ResourceBundle.getBundle(
                    websiteResourceBundleClass.getName(), locale);
        String retStr = null;
        if (recMatchCode.equals("0"))
            retStr = wsRb.getString("MATCH_FOUND_MSG");
        else if (recMatchCode.equals("1"))
            retStr =  wsRb.getString("NEW_ENTRY_FOUND_MSG");
        else if (recMatchCode.equals("2"))
            retStr =  wsRb.getString("MISSING_ENTRY_FOUND_MSG");
        else
            retStr = wsRb.getString("UNKNOWN_MATCH_CODE");
        return retStr;
    }

    public void setErrorMsg(String errMsg) {
        nodeValue = "errNode";
        // A null message still switches the node to the error state, but with empty text.
        if (errMsg == null)
            errorMessage = "";
        else
            errorMessage = errMsg;
    }
    
    public void setInfoMsg(String infoMsg) {
        // A null argument leaves both the flag and the previous message unchanged.
        if (infoMsg != null) {
            isInfoMsg = "infoType";
            infoMessage = infoMsg;
        }
    }

    public String getNodeValue() {
        return nodeValue;
    }

    public String getIsInfoMsg() {
        return isInfoMsg;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getInfoMessage() { return infoMessage; }

  static  Class beaconResourceBundleClass;
  static  Class websiteResourceBundleClass;
  
   /**
    * A missing class becomes an Error rather than a checked exception, so callers need no throws
    * clause.
    */
   static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
