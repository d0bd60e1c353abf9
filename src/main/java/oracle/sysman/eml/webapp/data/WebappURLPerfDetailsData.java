/*
 * Builds the display values for a URL performance details page from the request's query
 * parameters, a URL's averaged performance object and a time context. The values are a five-slice
 * pie chart of average servlet, JSP, EJB, JDBC and other time with a clickable image map, plus
 * legend labels and color chips, links to per-component detail lists, a component dropdown and
 * localized headings. All of the work happens in the constructor, and its call order matters:
 * detailBy must be resolved before the dropdown is built, and the detail links must exist before
 * the image map is made. After construction the getters either return stored fields or format the
 * URL object's values on demand, giving "0" when no URL object was supplied.
 */
package oracle.sysman.eml.webapp.data;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;

import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emSDK.chart.ChartColorTable;
import oracle.sysman.emSDK.chart.EmChartImageMapDataSource;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.eml.webapp.WebappUtil;
import oracle.sysman.eml.webapp.controller.WebappCorrelationPageHandler;

import org.apache.log4j.Category;

public class WebappURLPerfDetailsData implements WebappConstants {
    private static final Category s_log = Category.getInstance(WebappURLPerfDetailsData.class);

    /**
     * The order of this array is the order of the dropdown options and the index range of
     * componentChoiceSelection; each entry is also the raw value the dropdown submits as detailBy.
     */
    private String[] componentTypes = { "servlet", "jsp", "ejb", "jdbc" };

    private PageInfo _pageInfo;
    private WebappJ2eeUrl _urlObject;

    private String sortValue = null;
    private String sortState = null;
    private String value = null;

    private String detailBy;

    private ListDataObjectList componentChoiceData;
    /**
     * Index into componentTypes of the entry equal to detailBy. It stays 0 (servlet) when detailBy
     * matches none of them, for example "$ALL$".
     */
    private int componentChoiceSelection;

    private String url;
    private String pageHeader;
    private String correlateLink;
    private String processingDetailsLink;

    // Details page links for each component type
    private String servletDetailsLink;
    private String jspDetailsLink;
    private String jdbcDetailsLink;
    private String ejbDetailsLink;
    private String anyDetailsLink; // details for all component types

    private String servletLabel;
    private String jspLabel;
    private String jdbcLabel;
    private String ejbLabel;
    private String otherLabel;

    private String servletChip;
    private String jspChip;
    private String jdbcChip;
    private String ejbChip;
    private String otherChip;

    /**
     * The pie data source and the image map below are built from the same rows in the same index
     * order, so slice i and image map area i describe the same component.
     */
    private SimpleChartDataSource urlResponsePieDataSource;
    private EmChartImageMapDataSource urlResponsePieImageMap;

    private String processingDesc;
    private String processingTimeDesc;
    private String processingChartTitle;
    private String processingBreakdownHeader;

    /**
     * Holds the string "true" or "false" rather than a boolean, so the page can bind it directly.
     */
    private String urlHistoryAvailable;

    // Pie Chart Indices
    private static final int NUM_COMPONENTS = 5;
    /**
     * These indices select a row in the pie data, an item in the image map and a slot in the
     * default color table. Keeping them aligned makes each slice, its link and its legend chip
     * match. NUM_COMPONENTS must equal the number of indices, here 5.
     */
    private static final int SERVLET_IDX = 0;
    private static final int JSP_IDX = 1;
    private static final int EJB_IDX = 2;
    private static final int JDBC_IDX = 3;
    private static final int OTHER_IDX = 4;
    public static final String URL_PERF_DETAILS_DATA = "urlPerfDetailsData";

    public WebappURLPerfDetailsData(PageInfo pageInfo, WebappJ2eeUrl urlObject, WebappTimeContext timeContext,
            WebappCorrelateChartDataProvider corrProvider, WebappCorrelateChartData chartData) throws IOException,
            ServletException {
        _pageInfo = pageInfo;
        _urlObject = urlObject;

        // history is available only when time-series performance chart data was provided
        if (chartData == null)
            setUrlHistoryAvailable("false");
        else
            setUrlHistoryAvailable("true");

        // Both detailBy and url come from the request query map; a missing url simply leaves url
        // null.
        Map properties = pageInfo.getQueryParams();

        // To get the pre-selected items in the dropdown menu
        detailBy = (String) properties.get("detailBy");
        // With no detailBy parameter the page preselects JDBC, which is index 3 in componentTypes.
        if (detailBy == null) {
            detailBy = "jdbc";
        }
        // Must run after detailBy is resolved, because it compares each component type against
        // detailBy to find the selection.
        prepareComponentChoices(pageInfo);
        url = (String) properties.get("url");
        pageHeader = getPageHeader(pageInfo, url, false);

        // Must run before initDetailsChartDataSource, which copies the detail link fields into the
        // image map items; in the reverse order every area would get a null link.
        prepareLinks(pageInfo, urlObject, corrProvider, chartData);

        initDetailsChartDataSource(pageInfo, urlObject, timeContext);

        prepareTimeDescriptions(pageInfo, timeContext);
    }

    private void prepareTimeDescriptions(PageInfo pageInfo, WebappTimeContext timeContext) {
        // The "byDay" context uses the plain messages. Any other context uses the _DAY variants,
        // filled with getNumDays as text, e.g. 7 becomes "7".
        if (timeContext.getSelectedContext().equals("byDay")) {
            processingDesc = WebappStr.getMessage(pageInfo, "PROCESSING_DESC");
            processingTimeDesc = WebappStr.getMessage(pageInfo, "PROCESSING_TIME_DESC");
        } else {
            processingDesc = WebappStr.getMessage(pageInfo, "PROCESSING_DESC_DAY",
                    new Object[] { Integer.toString(timeContext.getNumDays()) });
            processingTimeDesc = WebappStr.getMessage(pageInfo, "PROCESSING_TIME_DESC_DAY",
                    new Object[] { Integer.toString(timeContext.getNumDays()) });
        }

        // The chart title and the breakdown header both embed the same selected-time string from
        // the time context.
        processingChartTitle = WebappStr.getMessage(pageInfo, "PROCESSING_TIME_AND_LOAD", new Object[] { timeContext.getSelectedTimeString(pageInfo)
                });

        processingBreakdownHeader = WebappStr.getMessage(pageInfo,
                "PROCESSING_TIME_BREAKDOWN_WITH_TIME",
                new Object[] { timeContext.getSelectedTimeString( pageInfo ) });
    }

    public static String getPageHeader(PageInfo pageInfo, String url, boolean trunc) {
        return WebappStr.getMessage(pageInfo, "URL_MIDDLETIER_HDR");
    }

    private void prepareComponentChoices(PageInfo pageInfo) {
        componentChoiceData = new ListDataObjectList();
        DictionaryData option = null;
        String type;

        // Each option pairs a localized label (textKey) with the raw type string (valueKey), so
        // the submitted value can be compared directly with detailBy.
        for (int i = 0; i < componentTypes.length; ++i) {
            type = componentTypes[i];
            option = new DictionaryData();
            option.put("textKey", WebappJ2eeUrlComponent.getTypeString(pageInfo, type));
            option.put("valueKey", type);
            componentChoiceData.addItem(option);

            if (type.equals(detailBy))
                componentChoiceSelection = i;
        }
    }

    private void prepareLinks(PageInfo pageInfo, WebappJ2eeUrl urlObject, WebappCorrelateChartDataProvider corrProvider,
            WebappCorrelateChartData chartData) throws ServletException {
        // One map is reused for every link. The processing details link is built before any
        // detailBy entry exists, so it carries only url; each branch below replaces detailBy
        // before building its own link.
        HashMap pageParams = new HashMap();

        pageParams.put("url", pageInfo.getQueryParams().get("url"));

        // Without a provider, correlateLink stays null.
        if (corrProvider != null)
            correlateLink = WebappCorrelationPageHandler.getCorrelatePageLink(pageInfo, corrProvider);

        processingDetailsLink = HomeUtil.getPageLink("webapp/webappURLCallStack", pageInfo, pageParams);

        // A component link is made only when that component's average time is positive; otherwise
        // the field stays null. For example, an average EJB time of 0 gives a null ejbDetailsLink
        // and an unlinked EJB area in the image map.
        if (urlObject != null) {
            if (urlObject.getAvgServletTime() > 0) {
                pageParams.put("detailBy", "servlet");
                servletDetailsLink = HomeUtil.getPageLink("webapp/webappURLPerfList", pageInfo, pageParams);
            }

            if (urlObject.getAvgJSPTime() > 0) {
                pageParams.put("detailBy", "jsp");
                jspDetailsLink = HomeUtil.getPageLink("webapp/webappURLPerfList", pageInfo, pageParams);
            }

            if (urlObject.getAvgJDBCTime() > 0) {
                pageParams.put("detailBy", "jdbc");
                jdbcDetailsLink = HomeUtil.getPageLink("webapp/webappURLPerfList", pageInfo, pageParams);
            }

            if (urlObject.getAvgEJBTime() > 0) {
                pageParams.put("detailBy", "ejb");
                ejbDetailsLink = HomeUtil.getPageLink("webapp/webappURLPerfList", pageInfo, pageParams);
            }

            if (urlObject.getAvgTime() > 0) {
                // details for all component types
                pageParams.put("detailBy", "$ALL$");
                anyDetailsLink = HomeUtil.getPageLink("webapp/webappURLPerfList", pageInfo, pageParams);
            }
        }
    }

    private void initDetailsChartDataSource(PageInfo pageInfo, WebappJ2eeUrl urlObject, WebappTimeContext timeContext) {
        pageInfo.getServletRequest();
        // Each row is [label, value]. The labels are always filled, but the value column stays
        // null when there is no URL object.
        Object[][] urlResponsePieData = new Object[NUM_COMPONENTS][2];

        urlResponsePieData[SERVLET_IDX][0] = WebappStr.getMessage(pageInfo, "AVG_SERVLET");
        urlResponsePieData[JSP_IDX][0] = WebappStr.getMessage(pageInfo, "AVG_JSP");
        urlResponsePieData[EJB_IDX][0] = WebappStr.getMessage(pageInfo, "AVG_EJB");
        urlResponsePieData[JDBC_IDX][0] = WebappStr.getMessage(pageInfo, "AVG_JDBC");
        urlResponsePieData[OTHER_IDX][0] = WebappStr.getMessage(pageInfo, "AVG_DISPATCH_TIME");

        if (urlObject != null) {
            urlResponsePieData[SERVLET_IDX][1] = new Double(urlObject.getAvgServletTime());
            urlResponsePieData[JSP_IDX][1] = new Double(urlObject.getAvgJSPTime());
            urlResponsePieData[EJB_IDX][1] = new Double(urlObject.getAvgEJBTime());
            urlResponsePieData[JDBC_IDX][1] = new Double(urlObject.getAvgJDBCTime());
            urlResponsePieData[OTHER_IDX][1] = new Double(urlObject.getAvgOtherTime());
        }

        servletLabel = (String) urlResponsePieData[SERVLET_IDX][0];
        jspLabel = (String) urlResponsePieData[JSP_IDX][0];
        ejbLabel = (String) urlResponsePieData[EJB_IDX][0];
        jdbcLabel = (String) urlResponsePieData[JDBC_IDX][0];
        otherLabel = (String) urlResponsePieData[OTHER_IDX][0];

        urlResponsePieDataSource = new SimpleChartDataSource(urlResponsePieData);

        // Each area's text is the slice label, a space and the formatted average, e.g. the servlet
        // label followed by " 12.5". The "other" area always gets a null link, because no list
        // page is built for that slice.
        EmChartImageMapItem[] rawImageMapItems = { new EmChartImageMapItem(urlResponsePieData[SERVLET_IDX][0] + " "
                + getAvgServletTime(), servletDetailsLink),
                new EmChartImageMapItem(urlResponsePieData[JSP_IDX][0] + " " + getAvgJspTime(), jspDetailsLink),
                new EmChartImageMapItem(urlResponsePieData[EJB_IDX][0] + " " + getAvgEjbTime(), ejbDetailsLink),
                new EmChartImageMapItem(urlResponsePieData[JDBC_IDX][0] + " " + getAvgJdbcTime(), jdbcDetailsLink),
                new EmChartImageMapItem(urlResponsePieData[OTHER_IDX][0] + " " + getAvgOtherTime(), null) };

        // The image map takes a two-dimensional array, so the five items are wrapped as one series
        // whose entries line up with the pie rows.
        EmChartImageMapItem[][] imageMapItems = new EmChartImageMapItem[1][NUM_COMPONENTS];
        for (int i = 0; i < NUM_COMPONENTS; ++i) {
            imageMapItems[0][i] = rawImageMapItems[i];
        }
        urlResponsePieImageMap = new EmChartImageMapDataSource(imageMapItems);

        // Chips are read from the default color table at the slice indices, so each legend chip
        // matches the color of its slice.
        ChartColorTable chartColorTable = ChartColorTable.getDefault();
        servletChip = chartColorTable.getColorChip(SERVLET_IDX);
        jspChip = chartColorTable.getColorChip(JSP_IDX);
        ejbChip = chartColorTable.getColorChip(EJB_IDX);
        jdbcChip = chartColorTable.getColorChip(JDBC_IDX);
        otherChip = chartColorTable.getColorChip(OTHER_IDX);
    }

    /**
     * Convenience form with no invocation key, so no invKey parameter is added to the link.
     */
    protected static String getDetailsLink(PageInfo pageInfo, WebappJ2eeUrl urlObject, String compType, String compKey) {
        return getDetailsLink(pageInfo, urlObject, compType, compKey, null);
    }

    protected static String getDetailsLink(PageInfo pageInfo, WebappJ2eeUrl urlObject, String compType, String compKey,
            String invKey) {
        // Gives no link when there is no URL object.
        if (urlObject == null)
            return null;

        HashMap pageParams = new HashMap();

        pageParams.put("url", urlObject.getURL());
        pageParams.put("compType", compType);
        pageParams.put("compKey", compKey);
        if (invKey != null)
            pageParams.put("invKey", invKey);
        // JDBC components go to the SQL performance page; every other type goes to the generic
        // component page. compType must not be null, since equals is called on it.
        if (compType.equals("jdbc"))
            return HomeUtil.getPageLink("webapp/webappURLSqlPerf", pageInfo, pageParams);
        else
            return HomeUtil.getPageLink("webapp/webappURLComponentPerf", pageInfo, pageParams);
    }

    public String getUrl() {
        return url;
    }

    public String getPageHeader() {
        return pageHeader;
    }

    public String getCorrelateLink() {
        return correlateLink;
    }

    public String getProcessingDetailsLink() {
        return processingDetailsLink;
    }

    public String getServletDetailsLink() {
        return servletDetailsLink;
    }

    public String getJspDetailsLink() {
        return jspDetailsLink;
    }

    public String getJdbcDetailsLink() {
        return jdbcDetailsLink;
    }

    public String getEjbDetailsLink() {
        return ejbDetailsLink;
    }

    public String getAnyDetailsLink() {
        return anyDetailsLink; // details for all component types
    }

    public String getServletLabel() {
        return servletLabel;
    }

    public String getJspLabel() {
        return jspLabel;
    }

    public String getJdbcLabel() {
        return jdbcLabel;
    }

    public String getEjbLabel() {
        return ejbLabel;
    }

    public String getOtherLabel() {
        return otherLabel;
    }

    public String getServletChip() {
        return servletChip;
    }

    public String getJspChip() {
        return jspChip;
    }

    public String getJdbcChip() {
        return jdbcChip;
    }

    public String getEjbChip() {
        return ejbChip;
    }

    public String getOtherChip() {
        return otherChip;
    }

    public SimpleChartDataSource getUrlResponsePieDataSource() {
        return urlResponsePieDataSource;
    }

    public EmChartImageMapDataSource getUrlResponsePieImageMap() {
        return urlResponsePieImageMap;
    }

    public String getHits() {
        // This and the following value getters read the URL object on each call and format the
        // number for the page's locale. Each returns the literal "0" when the page was built
        // without a URL object.
        return (_urlObject == null) ? "0" : WebappUtil.formatNumber(_pageInfo, _urlObject.getTotalHits(), 0);
    }

    public String getAvgTime() {
        return (_urlObject == null) ? "0" : WebappUtil.formatNumber(_pageInfo, _urlObject.getAvgTime());
    }

    public String getAvgServletTime() {
        return (_urlObject == null) ? "0" : WebappUtil.formatNumber(_pageInfo, _urlObject.getAvgServletTime());
    }

    public String getAvgJspTime() {
        return (_urlObject == null) ? "0" : WebappUtil.formatNumber(_pageInfo, _urlObject.getAvgJSPTime());
    }

    public String getAvgJdbcTime() {
        return (_urlObject == null) ? "0" : WebappUtil.formatNumber(_pageInfo, _urlObject.getAvgJDBCTime());
    }

    public String getAvgEjbTime() {
        return (_urlObject == null) ? "0" : WebappUtil.formatNumber(_pageInfo, _urlObject.getAvgEJBTime());
    }

    public String getAvgOtherTime() {
        return (_urlObject == null) ? "0" : WebappUtil.formatNumber(_pageInfo, _urlObject.getAvgOtherTime());
    }

    public String getAvgServletExecs() {
        return (_urlObject == null) ? "0" : WebappUtil.formatNumber(_pageInfo, _urlObject.getAvgServletCount());
    }

    public String getAvgJspExecs() {
        return (_urlObject == null) ? "0" : WebappUtil.formatNumber(_pageInfo, _urlObject.getAvgJSPCount());
    }

    public String getAvgEjbExecs() {
        return (_urlObject == null) ? "0" : WebappUtil.formatNumber(_pageInfo, _urlObject.getAvgEJBCount());
    }

    /**
     * getUrlHistoryAvailable
     * 
     * @return String
     */
    public String getUrlHistoryAvailable() {
        // Set by the constructor to "true" only when chart data was passed in, unless the public
        // setter later changes it.
        return urlHistoryAvailable;
    }

    /**
     * setUrlHistoryAvailable
     * 
     * @param avail
     *            String
     */
    public void setUrlHistoryAvailable(String avail) {
        urlHistoryAvailable = avail;
    }

    public ListDataObjectList getComponentChoiceData() {
        return componentChoiceData;
    }

    /**
     * Position within getComponentChoiceData, used to preselect the dropdown entry.
     */
    public int getComponentChoiceSelection() {
        return componentChoiceSelection;
    }

    public String getProcessingDesc() {
        // This and the three getters below return the messages built in prepareTimeDescriptions,
        // which depend on the time context passed to the constructor.
        return processingDesc;
    }

    public String getProcessingTimeDesc() {
        return processingTimeDesc;
    }

    public String getProcessingChartTitle() {
        return processingChartTitle;
    }

    public String getProcessingBreakdownHeader() {
        return processingBreakdownHeader;
    }

}
