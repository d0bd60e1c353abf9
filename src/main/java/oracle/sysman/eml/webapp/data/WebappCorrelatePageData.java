/*
 * Assembles what a correlate page renders: the category selector, a tree of metric checkboxes, the
 * enabled metrics with their prepared chart data, and a link for the time selector. prepare runs
 * in a fixed order: it restores the cached PageSettings, sets the time selection on the time
 * context, builds the category and checkbox structures, works out which metrics are enabled and
 * prepares their data. When no data access error occurs, it then writes PageSettings back to the
 * cache. The steps share metricList, metricTable and metricCheckBoxTable, so the category step
 * must run before any step that reads them. Query parameters it consumes are removed from the
 * page's query map.
 */
package oracle.sysman.eml.webapp.data;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.ServletException;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.form.CheckBoxBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emSDK.chart.EmChartUtils;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.WebappDataAccessException;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.eml.webapp.WebappUtil;
import oracle.sysman.eml.webapp.controller.WebappComponentAvailHandler;
import oracle.sysman.util.chronos.CacheHelper;

import org.apache.log4j.Category;

/**
 * This class encapsulates the correlateCategories rendering for the
 * webapp correlate category page.
 *
 */
public class
  WebappCorrelatePageData implements WebappConstants {
  private static final Category s_log = Category.getInstance(WebappCorrelatePageData.correlatePageDataClass == null ? (correlatePageDataClass = classForName("oracle.sysman.eml.webapp.data.WebappCorrelatePageData")) : WebappCorrelatePageData.correlatePageDataClass);

  // Page settings are a subset of page state which
  // can be cached. The state of checkboxes and current view
  // not included here
  private PageSettings pageSettings;

  /**
   * Rows pair a category type id with a message key; row 0, "COMMON", is the default type, and the
   * selector lists the rows in this order.
   */
  private static String[][] categoryChoices =
  { { "COMMON", "COMMON_METRICS" }, { "SUMMARY", "COMPONENT_SUMMARY_METRICS" },
    { "ALL", "ALL_METRICS" }
  };
  /**
   * Type the checkbox tree was last built for; prepareCorrelateCategories rebuilds the tree when
   * the selected type differs.
   */
  private String catType = categoryChoices[0][0];
  /**
   * Row of categoryChoices that matches the selected type; it keeps its earlier value, 0 on a
   * fresh instance, when the type matches no row.
   */
  private int catTypeIndex;
  private ListDataObjectList categoryChoiceData;
  private ArrayList correlateCategories;
  private StackLayoutBean correlateCategoriesList;
  /**
   * metricTable, metricList and metricCheckBoxTable are filled together from the same metrics, so
   * every id in metricList has both a checkbox and a metric entry.
   */
  private HashMap metricTable;
  private ArrayList metricList;
  private HashMap metricCheckBoxTable;
  /**
   * Prepared data for the enabled, non-external metrics, in enabled order; rebuilt on each
   * prepare.
   */
  private ArrayList correlateMetricData;
  private String selectTip;
  private String timeSelectorDestination;
  public static final String CORRELATE_PAGE_DATA = "correlatePageData";
  /**
   * Constructor for WebappCorrelatePageData class.
   *
   * @param pageInfo Information about the current page.
   * @param webapp Webapp bean for which this page data is created.
   */
  public
    WebappCorrelatePageData(PageInfo pageInfo, Webapp webapp,
                            String[] reqParams) throws ServletException,
                                                       IOException {
    WebappTimeContext timeContext = WebappTimeContext.getTimeContext(pageInfo,
      webapp);

    this.prepare(pageInfo, webapp, timeContext, reqParams, true);
  }

  public void
    prepare(PageInfo pageInfo, Webapp webapp, WebappTimeContext timeContext,
            String[] reqParams,
            boolean refresh) throws ServletException, IOException {
    // The correlateId request attribute is part of the cached settings' identity, so a change of
    // item discards them.
    Object correlateItem = pageInfo.getServletRequest().getAttribute("correlateId");
    getCachedPageSettings(pageInfo, webapp, timeContext, correlateItem);
    // This tip is readjusted depending on svg plugin availability
    String tip = null;
    // The SVG tip is used only when the query asks for SVG and the session reports the plugin;
    // otherwise the raster tip is used.
    if ((pageInfo.getQueryParams().get("SVG") != null) && EmChartUtils.hasSvgPlugin(pageInfo.getServletRequest().getSession())) {
    	tip = WebappStr.getMessage(pageInfo, "SELECT_METRICS_TIP_SVG");
    } else {
      tip = WebappStr.getMessage(pageInfo, "SELECT_METRICS_TIP_RASTER");
    }
    selectTip = WebappStr.getMessage(pageInfo, "CORRELATE_TIP", new Object[] { tip });

    // The time selection must be set before the metrics below prepare their data from the same
    // time context.
    prepareTimeSelection(pageInfo, webapp, timeContext);

    // Builds metricList and the checkbox tables that the loops below depend on, and may reset
    // pageSettings.enabledMetrics to the type's defaults.
    prepareCorrelateCategories(pageInfo, webapp, timeContext);
    Map queryParams = pageInfo.getQueryParams();
    ArrayList enabledMetrics = null;

    // Get the list of enabled metrics. This
    // depends on an event being triggered by the correlate view
    // enabling the checkbox. If
    // we just used saved state, the correlate view would not
    // initialize with the defaults.

    if (queryParams.get("event") != null &&
        queryParams.get("event").equals("correlate")) {
      enabledMetrics = new ArrayList();

      // Rebuild list with the enabled check boxes
      // for the current category type

      Iterator metIter = metricList.iterator();

      while (metIter.hasNext()) {
        WebappCorrelateMetric metric =
          (WebappCorrelateMetric)metIter.next();
        String metSetting = WebappUtil.getQueryParam(pageInfo,
                                                     metric.getId());
        if (metSetting != null) {
          enabledMetrics.add(metric);
        }
      }

      pageInfo.getQueryParams().remove("event");

    } else {
      // Other requests reuse the set cached in pageSettings, which may be null.
      enabledMetrics = pageSettings.enabledMetrics;
    }

    correlateMetricData = new ArrayList();

    try {
      // Loop on metricList instead of enabledMetrics to enable
      // initial checkbox settings
      Iterator metIter = metricList.iterator();

      while (metIter.hasNext()) {
        WebappCorrelateMetric metric =
          (WebappCorrelateMetric)metIter.next();

        // Allow for external leave out
        String metSetting = WebappUtil.getQueryParam(pageInfo,
                                                     metric.getId());
        // A query value of "REMOVE" for a metric id drops that metric from the enabled set, even
        // right after a correlate event added it.
        if (metSetting != null && metSetting.equals("REMOVE") && enabledMetrics != null) {
          enabledMetrics.remove(metric);
        }

        // A null or empty enabled set turns every metric off; otherwise a metric is on only if the
        // set contains it.
        if (enabledMetrics != null && enabledMetrics.size() > 0) {
          metric.setEnabled(enabledMetrics.contains(metric));
        } else {
          metric.setEnabled(false);
        }

        CheckBoxBean metricCB =
          (CheckBoxBean)metricCheckBoxTable.get(metric.getId());

        // The lookup finds a checkbox because each id in metricList got one in
        // prepareCorrelateCategories.
        metricCB.setChecked(metric.isEnabled());
        // Clearing each metric id from the query map means getTimeSelectorDestination sees metric
        // ids only through the enabled set.
        queryParams.remove(metric.getId());
      }

      pageSettings.enabledMetrics = enabledMetrics;
      timeSelectorDestination =
          getTimeSelectorDestination(reqParams, enabledMetrics, pageInfo);

      if (enabledMetrics != null) {
        Iterator enMetIter = enabledMetrics.iterator();

        while (enMetIter.hasNext()) {
          WebappCorrelateMetric metric =
            (WebappCorrelateMetric)enMetIter.next();

          // External metrics can be enabled but get no prepared data here.
          if (!metric.isExternal()) {
            WebappCorrelateMetricData correlateData =
              metric.prepareData(pageInfo, timeContext, timeSelectorDestination);
            correlateMetricData.add(correlateData);
            // Each prepared data object is also published as a request attribute under its own
            // data key.
            pageInfo.getServletRequest().setAttribute(correlateData.getDataKey(),
                                                      correlateData);
          }
        }
      }

      // Read from enabledMetrics to enable connector markers depending
      // on targets enabled

      setupTargetList(pageInfo, webapp);

      // Prepares data for component availability markers.
      WebappComponentAvailHandler.getHandler().prepareComponentAvailabilityData(pageInfo,
        webapp, timeContext, false);
    } catch (WebappDataAccessException dae) {
      // Data access failures surface as a ServletException that carries only the message, not the
      // cause.
      throw new ServletException(dae.getMessage());
    }

    // Clean up parameters

    pageInfo.getQueryParams().remove("event");
    // The next request under the same time context, webapp and item restores this category type
    // and enabled set.
    setCachedPageSettings(pageInfo, webapp, timeContext);
  }

  private void
    getCachedPageSettings(PageInfo pageInfo, Webapp webapp,
                          WebappTimeContext timeContext, Object correlateItem) {
    // Get the cached queries
    if (webapp != null) {
      // The cached entry is looked up under a key that is the same for every webapp.
      pageSettings =
          (PageSettings)CacheHelper.getCachedObject(pageInfo.getServletContext(),
                                                    pageInfo.getServletRequest(),
                                                    getCachedPageSettingsKey(webapp));
    }

    // if cache timeContext or test if this webapp has changed or correlate Item, reset
    if (pageSettings != null &&
        (!pageSettings.timeContextId.equals(timeContext.getId()) ||
         !pageSettings.webapp.equals(webapp.getName()) ||
         !(pageSettings.correlateItem == null ? correlateItem == null
           : pageSettings.correlateItem.equals(correlateItem)))) {
      pageSettings = null;
    }

    // If no cached queries, create a default set
    if (pageSettings == null) {
      // Fresh settings start with type "COMMON" and no enabled set, which leaves the default
      // choice of metrics to prepareCorrelateCategories.
      pageSettings = new PageSettings();
      pageSettings.timeContextId = timeContext.getId();
      pageSettings.webapp = webapp.getName();
      pageSettings.correlateItem = correlateItem;
      pageSettings.catType = WebappCorrelatePageData.categoryChoices[0][0];
    }
  }
  /**
   * The key is the PageSettings class name; the webapp argument is not used, so all webapps share
   * one slot and the identity checks in getCachedPageSettings tell them apart.
   */
  private String getCachedPageSettingsKey(Webapp webapp) {
    return (pageSettingsClass == null ? (pageSettingsClass = classForName("oracle.sysman.eml.webapp.data.WebappCorrelatePageData$PageSettings")) : pageSettingsClass).getName();
  }
  private void
    setCachedPageSettings(PageInfo pageInfo, Webapp webapp,
                          WebappTimeContext timeContext) {
    if (webapp == null)
      return;
    CacheHelper.setCachedObject(pageInfo.getServletContext(),
                                pageInfo.getServletRequest(),
                                getCachedPageSettingsKey(webapp), pageSettings,
                                300000L);
  }

  /**
   * Builds a link to this page that keeps each listed request parameter present in the query and
   * adds an "on" entry per enabled metric; for example, reqParams {"a","b"} with only a=1 in the
   * query and enabled metric m1 gives the properties {a=1, m1=on}.
   */
  private String
    getTimeSelectorDestination(String[] reqParams, ArrayList enabledMetrics,
                               PageInfo pageInfo) {
    Map queryParams = pageInfo.getQueryParams();

    // Carry over the requested parameters that are present
    HashMap newProps = new HashMap(20);

    // reqParams must not be null; parameters missing from the query are left out rather than sent
    // empty.
    for (int i = 0; i < reqParams.length; i++) {
      String key = reqParams[i];
      String value = (String)queryParams.get(key);

      if (value != null) {
        newProps.put(key, value);
      }
    }

    if (enabledMetrics != null) {
      Iterator enMetIter = enabledMetrics.iterator();

      while (enMetIter.hasNext()) {
        WebappCorrelateMetric metric =
          (WebappCorrelateMetric)enMetIter.next();

        newProps.put(metric.getId(), "on");
      }
    }

    return HomeUtil.getPageLink(pageInfo.getFileName(), pageInfo, newProps);
  }

  private void
    prepareCorrelateCategories(PageInfo pageInfo, Webapp webapp,
                               WebappTimeContext timeContext) throws ServletException {

    String selCatType = prepareCategoryChoices(pageInfo);

    // Already prepared
    if (selCatType.equals(catType) && correlateCategoriesList != null  && pageSettings.enabledMetrics != null) {
      return;
    }

    catType = selCatType;
    // Each rebuild replaces the enabled set with the factory defaults for the type, discarding any
    // cached selection; for "ALL" the factory gives null.
    pageSettings.enabledMetrics =
        WebappCorrelateMetricFactory.getDefaultMetrics(pageInfo, webapp, catType);
    correlateCategoriesList = new StackLayoutBean();
    correlateCategories =
        WebappCorrelateMetricFactory.getCorrelateCategories(pageInfo, webapp,
                                                            catType);
    metricTable = new HashMap();
    metricList = new ArrayList();
    metricCheckBoxTable = new HashMap();
    Iterator catIter = correlateCategories.iterator();

    while (catIter.hasNext()) {
      WebappCorrelateMetricCategory category =
        (WebappCorrelateMetricCategory)catIter.next();

      // Each category becomes a header that holds a vertical stack with one checkbox per metric,
      // in category order.
      HeaderBean catHeader = new HeaderBean(category.getLabel(pageInfo));
      correlateCategoriesList.addIndexedChild(catHeader);


      StackLayoutBean catLayout = new StackLayoutBean();
      catHeader.addIndexedChild(catLayout);

      ArrayList metrics = category.getCorrelateMetrics(pageInfo);
      Iterator metIter = metrics.iterator();

      while (metIter.hasNext()) {
        WebappCorrelateMetric metric =
          (WebappCorrelateMetric)metIter.next();

        // The checkbox is named after the metric id
        CheckBoxBean metricCB =
          new CheckBoxBean(metric.getId(), metric.getLabel(pageInfo),
                           metric.isEnabled());

        catLayout.addIndexedChild(metricCB);
        metricCheckBoxTable.put(metric.getId(), metricCB);
        metricTable.put(metric.getId(), metric);
        metricList.add(metric);
      }
    }
  }

  private String prepareCategoryChoices(PageInfo pageInfo) {
    // category choices
    String selCatType = WebappUtil.getQueryParam(pageInfo, "catType");

    // Without a catType parameter the cached type is kept; either way the choice is saved back to
    // pageSettings.
    if (selCatType == null) {
      selCatType = pageSettings.catType;
    }

    pageSettings.catType = selCatType;

    categoryChoiceData = new ListDataObjectList();

    for (int i = 0; i < categoryChoices.length; i++) {
      String catId = categoryChoices[i][0];
      String catMsgId = categoryChoices[i][1];
      WebappUtil.addChoiceItem(categoryChoiceData,
                               WebappStr.getMessage(pageInfo, catMsgId),
                               catId);

      if (catId.equals(selCatType)) {
        catTypeIndex = i;
      }
    }

    pageInfo.getQueryParams().remove("catType");
    return selCatType;
  }

  private void
    prepareTimeSelection(PageInfo pageInfo, Webapp webapp,
                         WebappTimeContext timeContext) {
    // Without tbsi, the selection index defaults to "maximumIndex".
    String selTime = "maximumIndex";
    String selTimeProp = WebappUtil.getQueryParam(pageInfo, "tbsi");

    if (selTimeProp != null) {
      selTime = selTimeProp;
    }

    Date[] selTimes = new Date[2];
    String selTimeStartProp = WebappUtil.getQueryParam(pageInfo, "tbsvs");
    String selTimeEndProp = WebappUtil.getQueryParam(pageInfo, "tbsve");

    // Start and end are both needed; if either is missing, the array holds two nulls. Values are
    // parsed as doubles and truncated to long milliseconds, so "1500.9" becomes new Date(1500); a
    // non-numeric value throws NumberFormatException.
    if (selTimeStartProp != null && selTimeEndProp != null) {
      long start = (long)Double.parseDouble(selTimeStartProp);
      long end = (long)Double.parseDouble(selTimeEndProp);

      selTimes[0] = new Date(start);
      selTimes[1] = new Date(end);
    }

    timeContext.setTimeSelection(selTime, selTimes);
    pageInfo.getQueryParams().remove("tbsi");
    pageInfo.getQueryParams().remove("tbsvs");
    pageInfo.getQueryParams().remove("tbsve");
  }

  private void
    setupTargetList(PageInfo pageInfo,
                    Webapp webapp) {
    ArrayList targetTypes = new ArrayList();
  
   ArrayList types = webapp.getComponentTargetTypes();

    if (types != null) {
      Iterator typeIter = types.iterator();

      while (typeIter.hasNext()) {
        WebappTargetType type = (WebappTargetType)typeIter.next();


        // A component type X counts only if a metric with id X + "AVAILABILITY" exists and is
        // enabled; for example, type "T" looks up "TAVAILABILITY".
        WebappCorrelateMetric metric =
          (WebappCorrelateMetric)metricTable.get(type.getType() + "AVAILABILITY");

        if (metric != null && metric.isEnabled()) {
          targetTypes.add(type.getType());
        }
      }
    }

    // memTypeList is set only when at least one type qualifies; otherwise the attribute is left
    // untouched.
    if (targetTypes.size() > 0) {
      pageInfo.getServletRequest().setAttribute("memTypeList", targetTypes);
    }
  }

  private Boolean getMetricEnabled(String metricId) {

    WebappCorrelateMetric metric = (WebappCorrelateMetric)metricTable.get(metricId);

    if (metric == null) {
      return Boolean.FALSE;
    } else {
      return metric.isEnabled() ? Boolean.TRUE : Boolean.FALSE;
    }
  }

  /**
   * Returns the list of  all the correlateCategories item that should be rendered
   * for the correlate page of this webapp.
   *
   * @return StackLayoutBean with all correlateCategories items
   */
  public UINode getCorrelateCategoriesList() {

    return correlateCategoriesList;
  }

  /**
   * Returns correlateMetricData to be rendered. These are instances of
   * WebappCorrelateMetricData
   *
   * @returns ArrayList
   */
  public ArrayList getCorrelateMetricData() {

    return correlateMetricData;

  }

  public int getCatTypeIndex() {
    return catTypeIndex;
  }

  public String getCatType() {
    return catType;
  }
  public ListDataObjectList getCategoryChoiceData() {
    return categoryChoiceData;
  }

  public String getTimeSelectorDestination() {
    return timeSelectorDestination;
  }

  public String getSelectTip() {
    return selectTip;
  }

  static Class correlatePageDataClass;
  static Class pageSettingsClass;

  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      NoClassDefFoundError ncdfe = new NoClassDefFoundError(e.getMessage());
      throw ncdfe;
    }
  }

  /**
   * Cached between requests: timeContextId, webapp and correlateItem identify which page the entry
   * belongs to, while catType and enabledMetrics carry the selection.
   */
  class PageSettings {
    String timeContextId;
    String webapp;
    Object correlateItem;
    ArrayList enabledMetrics;
    String catType;
  }
}
