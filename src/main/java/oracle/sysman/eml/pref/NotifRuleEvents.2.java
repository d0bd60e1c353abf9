package oracle.sysman.eml.pref;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

/**
 * Event handlers for the notification rule wizard. They read the posted page, store the user's
 * choices in the session "notifRuleCache" dictionary and pick the next page. The page may be
 * redirected when input is missing or a step does not apply.
 */
public class NotifRuleEvents implements Constants
{
  // Lazily resolved reference to the NotifMsg resource class
  static Class class$oracle$sysman$resources$NotifMsg;

  /**
   * Handles leaving the metrics page. It caches the selected metrics, whether all metrics were
   * selected, and the severity bit mask.
   */
  public static EventResult getNewMetricSelectionData(BajaContext bajaContext, Page page, PageEvent pageevent)
  {
    if (m_log.isDebugEnabled()) {
      m_log.debug("NotifRuleEvents.getNewMetricSelectionData(): IN");
    }
    DictionaryData cacheData = (DictionaryData)NotifRulesPref.getCachedObject(bajaContext,
      "notifRuleCache");
    if (m_log.isDebugEnabled()) {
      m_log.debug("cacheData==null: " + (
        cacheData == null ? "true" :
        "false"));
    }

    // Without a cache there is nothing to update, so the current page is reloaded and the posted
    // values are dropped.
    if (cacheData == null) {
      return doLoad(bajaContext, page, pageevent);
    }
    Page newPage = null;
    String newSelectedMetrics = "";
    String newAvailableMetrics = "";
    String sevRender = null;
    String availRender = null;
    String value = "";
    int index = 0;

    // The mask starts at bit 1, so a result of exactly 1 means no severity box was checked. For
    // example, checked values "2" and "4" give 1|2|4 = 7. Integer.decode also accepts hex and
    // octal forms, and throws NumberFormatException on anything else.
    int sevRenderVal = 1;
    String sevVal = null;
    for (int i = 0; i < NotifRulesPref.m_sevNames.length; i++) {
      sevVal = pageevent.getParameter(NotifRulesPref.m_sevNames[i]);
      if (sevVal != null) {
        sevRenderVal |= Integer.decode(sevVal).intValue();
      }
    }
    sevRender = new Integer(sevRenderVal).toString();
    if (m_log.isDebugEnabled()) {
      m_log.debug("sevRender: " + sevRender);
    }

    availRender = (String)cacheData.selectValue(null, "availRenderMode");
    if (pageevent.getName().equals("goto")) {
      String pageName = page.getName();
      value = pageevent.getParameter("value");
      // "value" is the 1-based target step, so step 3 maps to index 2. A missing or non-numeric
      // value throws NumberFormatException.
      index = Integer.parseInt(value) - 1;
      newPage = NotifRuleFlowEngine.getNewPage(page, index);
      if (m_log.isDebugEnabled()) {
        m_log.debug("value: " + value);
        m_log.debug("index: " + index);
        m_log.debug("newPage.getName(): " + newPage.getName());
      }
      if (newPage.getName().equals("pref/notifRuleTargets"))
      {
        DictionaryData nrInfoCacheData =
          (DictionaryData)cacheData.selectValue(null, "notifRuleInfo");
        String selectMode = (String)nrInfoCacheData.selectValue(null, "typeRadioButton");

      }
      else if (newPage.getName().equals("pref/notifRuleIndexes")) {
        newSelectedMetrics = pageevent.getParameter("selectMetrics:trailing:items");
        if (m_log.isDebugEnabled()) {
          m_log.debug("selectedMetrics: " + newSelectedMetrics);
        }
        // On an error the user is sent back to the metrics page. Request attributes tell it which
        // error messages to show.
        if (metricsSelectionErrorOccurred(newSelectedMetrics, sevRender, availRender))
        {
          if (m_log.isDebugEnabled()) {
            m_log.debug("\n\tSHOW METRICS PAGE AGAIN\n");
          }
          newPage = new Page("pref/notifRuleMetrics");

          HttpServletRequest request = bajaContext.getServletRequest();
          if (m_log.isDebugEnabled()) {
            m_log.debug("Setting the metrics page error properties to the http servlet request ...");
          }

          if ((newSelectedMetrics == null) || (newSelectedMetrics.trim().length() == 0)) {
            request.setAttribute("showEmptyMetricsError", Boolean.TRUE);
          }
          // "1" is the bare starting bit from the severity mask above, so no severity was
          // selected.
          if (sevRender.trim().equals("1")) {
            request.setAttribute("showEmptyStatusConditionsError", Boolean.TRUE);
          }
        }
        else {
          // The index page is shown only if at least one selected metric has a non-blank key
          // column. With no keyColumnMap it is always skipped.
          boolean skipIndexedPage = true;
          HashMap keyColumnMap = (HashMap)cacheData.selectValue(null, "keyColumnMap");
          if (keyColumnMap != null) {
            if (m_log.isDebugEnabled()) {
              m_log.debug("keyColumnMap.size(): " + keyColumnMap.size());
            }
            // Selected metrics arrive as one ';'-separated string.
            StringTokenizer tokens = new StringTokenizer(newSelectedMetrics, ";");
            while ((tokens != null) && (tokens.hasMoreTokens())) {
              String newSelectedMetric = tokens.nextToken();
              String keyColumn = (String)keyColumnMap.get(newSelectedMetric);

              if ((keyColumn != null) && (keyColumn.trim().length() > 0))
              {
                if (m_log.isDebugEnabled()) {
                  m_log.debug("at least one metric has indexes. Show Index page");
                }
                skipIndexedPage = false;
                break;
              }
            }
          }

          if (skipIndexedPage) {
            newPage = new Page("pref/notifRuleActions");
          }

        }

      }
      if (m_log.isDebugEnabled()) {
        m_log.debug("current page name: " + pageName);
        m_log.debug("index: " + index);
        m_log.debug("next page name: " + newPage.getName());
      }
      // Only a "goto" event sets this value. For other events it stays "" and the cache gets an
      // empty selection.
      newSelectedMetrics = pageevent.getParameter("selectMetrics:trailing:items");
      if (m_log.isDebugEnabled()) {
        m_log.debug("selectedMetrics: " + newSelectedMetrics);
      }
    }
    newAvailableMetrics = pageevent.getParameter("selectMetrics:leading:items");
    if (m_log.isDebugEnabled()) {
      m_log.debug("availableMetrics: " + newAvailableMetrics);
      m_log.debug("selectedMetrics: " + newSelectedMetrics);
    }

    // An empty "leading" (available) list means every metric was moved to the selected side.
    if ((newAvailableMetrics == null) || (newAvailableMetrics.trim().length() == 0)) {
      cacheData.put("allMetricsSelected", "true");
    }
    else {
      cacheData.put("allMetricsSelected", "false");
    }
    if (newSelectedMetrics != null)
      cacheData.put("selectedMetrics", newSelectedMetrics);
    else {
      cacheData.put("selectedMetrics", "");
    }

    if (sevRender != null)
      cacheData.put("sevRenderMode", sevRender);
    else {
      cacheData.put("sevRenderMode", "2");
    }

    NotifRulesPref.setCachedObject(bajaContext, "notifRuleCache", cacheData, 9223372036854775807L);

    if (m_log.isDebugEnabled()) {
      m_log.debug("NotifRuleEvents.getNewMetricSelectionData(): OUT");
    }
    return doLoad(bajaContext, newPage, pageevent);
  }

  public static EventResult getNewIndexSelectionData(BajaContext bajaContext, Page page, PageEvent pageevent)
  {
    if (m_log.isDebugEnabled()) {
      m_log.debug("NotifRuleEvents.getNewIndexSelectionData(): IN");
    }
    // Handles leaving the index page. It records, per metric with key columns, which key values
    // the rule applies to.
    DictionaryData cacheData = (DictionaryData)NotifRulesPref.getCachedObject(bajaContext, "notifRuleCache");
    if (m_log.isDebugEnabled()) {
      m_log.debug("cacheData==null: " + (cacheData == null ? "true" : "false"));
    }
    if (cacheData == null) {
      return doLoad(bajaContext, page, pageevent);
    }
    Page newPage = null;
    String value = "";
    int index = 0;

    if (pageevent.getName().equals("goto")) {
      String pageName = page.getName();
      value = pageevent.getParameter("value");
      index = Integer.parseInt(value) - 1;
      newPage = NotifRuleFlowEngine.getNewPage(page, index);
      if (m_log.isDebugEnabled()) {
        m_log.debug("value: " + value);
        m_log.debug("index: " + index);
        m_log.debug("newPage.getName(): " + newPage.getName());
      }
      Enumeration paramNames = pageevent.getParameterNames();
      while (paramNames.hasMoreElements()) {
        String paramName = (String)paramNames.nextElement();
        String val = pageevent.getParameter(paramName);
        if (m_log.isDebugEnabled()) {
          m_log.debug(paramName + "=" + val);
        }
      }

      // Any of these maps may be absent from the cache, so empty maps stand in. With no
      // keyColumnMap, nothing is recorded and no error can occur.
      HashMap metricWithRowNumMap = (HashMap)cacheData.selectValue(null, "metricWithRowNumMap");
      if (metricWithRowNumMap == null) {
        metricWithRowNumMap = new HashMap();
      }
      HashMap selectedKeyValueMap = (HashMap)cacheData.selectValue(null, "selectedKeyValueMap");
      if (selectedKeyValueMap == null) {
        selectedKeyValueMap = new HashMap();
      }
      HashMap keyColumnMap = (HashMap)cacheData.selectValue(null, "keyColumnMap");
      if (keyColumnMap == null) {
        keyColumnMap = new HashMap();
      }

      boolean errorOccurred = false;
      Iterator metricNameKeys = keyColumnMap.keySet().iterator();
      while (metricNameKeys.hasNext()) {
        String metricNameKey = (String)metricNameKeys.next();
        if (m_log.isDebugEnabled()) {
          m_log.debug("key=" + metricNameKey);
        }
        if (metricNameKey != null) {
          String metricKey = (String)metricWithRowNumMap.get(metricNameKey);
          if (m_log.isDebugEnabled()) {
            m_log.debug("keyWithRowNum=" + metricKey);
          }
          if (metricKey != null) {
            // metricWithRowNumMap gives each metric's table row key, which names its radio button
            // and value parameters. Metrics without a row key are skipped.
            String val = pageevent.getParameter("indexTable:rbtn|" + metricKey);
            if (m_log.isDebugEnabled()) {
              m_log.debug("val=" + val);
            }
            // If the radio parameter is missing or blank, the earlier entry in selectedKeyValueMap
            // stays unchanged.
            if ((val != null) && (val.trim().length() != 0)) {
              // Radio "0" means all key values, stored as the "%" wildcard.
              if (val.equals("0")) {
                selectedKeyValueMap.put(metricNameKey, "%");
              } else {
                String selectedKeyValues = pageevent.getParameter("indexTable:" + metricKey);
                if (m_log.isDebugEnabled()) {
                  m_log.debug("selectedKeys=" + selectedKeyValues);
                }
                if ((selectedKeyValues != null) && (selectedKeyValues.trim().length() != 0)) {
                  selectedKeyValueMap.put(metricNameKey, selectedKeyValues);
                } else {
                  // "Specific values" was chosen but none were given. An empty entry is stored and
                  // the error flag is set.
                  errorOccurred = true;
                  selectedKeyValueMap.put(metricNameKey, "");
                }
              }
            }
          }
        }
      }
      // The map is written back even when there is an error, so the user's other choices survive a
      // redisplay.
      cacheData.put("selectedKeyValueMap", selectedKeyValueMap);

      if (newPage.getName().equals("pref/notifRuleMetrics"))
      {
        DictionaryData nrInfoCacheData =
          (DictionaryData)cacheData.selectValue(null, "notifRuleInfo");
        String selectMode = (String)nrInfoCacheData.selectValue(null, "typeRadioButton");
      }
      else if (newPage.getName().equals("pref/notifRuleActions")) {
        if (m_log.isDebugEnabled()) {
          m_log.debug("Indexes -> Methods event.toQueryString(): " + pageevent.toQueryString());
        }
        // The error only blocks moving forward to the actions page. Going back to the metrics page
        // is still allowed.
        if (errorOccurred)
        {
          if (m_log.isDebugEnabled()) {
            m_log.debug("\n\tSHOW INDEXES PAGE AGAIN\n");
          }
          newPage = new Page("pref/notifRuleIndexes");

          HttpServletRequest request = bajaContext.getServletRequest();
          if (m_log.isDebugEnabled()) {
            m_log.debug("Setting the indexes page error properties to the http servlet request ...");
          }
          request.setAttribute("showEmptyIndexesError", Boolean.TRUE);
        }
      }
      if (m_log.isDebugEnabled()) {
        m_log.debug("current page name: " + pageName);
        m_log.debug("index: " + index);
        m_log.debug("next page name: " + newPage.getName());
      }
    }
    NotifRulesPref.setCachedObject(bajaContext, "notifRuleCache", cacheData, 9223372036854775807L);
    if (m_log.isDebugEnabled())
      m_log.debug("NotifRuleEvents.getNewIndexSelectionData(): OUT");
    return doLoad(bajaContext, newPage, pageevent);
  }

  /**
   * Stores the search text, using "" when absent, and resets the page's "value" property to "1"
   * before redisplaying the same page.
   */
  public static EventResult doSearch(BajaContext bajaContext, Page page, PageEvent pageevent) {
    HttpServletRequest request = bajaContext.getServletRequest();

    String search = pageevent.getParameter("search");
    if (search == null) {
      search = "";
    }
    page.setProperty("search", search);
    page.setProperty("value", "1");
    return new EventResult(page);
  }

  /**
   * Handles leaving the actions page. It caches the email flag and the ';'-joined device list.
   */
  public static EventResult getNewActionsData(BajaContext bajaContext, Page page, PageEvent pageevent)
  {
    if (m_log.isDebugEnabled()) {
      m_log.debug("NotifRuleEvents.getNewActionsData(): IN");
    }
    HttpServletRequest request = bajaContext.getServletRequest();

    NLSUtil.getBundle((class$oracle$sysman$resources$NotifMsg == null
      ? (class$oracle$sysman$resources$NotifMsg = class$("oracle.sysman.resources.NotifMsg"))
      : class$oracle$sysman$resources$NotifMsg).getName(), request);

    String currentOwner = NotifRulesPref.getCurrentOwner(bajaContext);
    if (m_log.isDebugEnabled()) {
      m_log.debug("CURRENT USER NAME FROM SESSION: " + currentOwner);
    }
    DictionaryData cacheData = (DictionaryData)NotifRulesPref.getCachedObject(bajaContext,
      "notifRuleCache");
    if (m_log.isDebugEnabled()) {
      m_log.debug("cacheData==null: " + (
        cacheData == null ? "true" :
        "false"));
    }

    if (cacheData == null) {
      return doLoad(bajaContext, page, pageevent);
    }
    Page newPage = null;
    String mode = "create";

    String sendEmail = "";
    String selectedDevices = null;

    // A checkbox posts a parameter only when checked, so any value at all means "true".
    sendEmail = pageevent.getParameter("emailCheckbox");
    if (sendEmail == null) {
      sendEmail = "false";
    } else {
      sendEmail = "true";
    }
    // Device rows are posted as devices:assign:0 through devices:assign:(length-1). Blank rows are
    // skipped. For example, rows "a", "", "c" give "a;c". A non-numeric length throws
    // NumberFormatException.
    String sizeStr = pageevent.getParameter("devices:length");
    int size = 0;
    if ((sizeStr != null) && (sizeStr.length() > 0)) {
      size = Integer.parseInt(sizeStr);
    }
    for (int i = 0; i < size; i++) {
      String param = pageevent.getParameter("devices:assign:" + i);
      if ((param != null) && (param.trim().length() > 0)) {
        if (selectedDevices == null) {
          selectedDevices = param;
        }
        else {
          selectedDevices = selectedDevices + ";" + param;
        }
      }
    }

    if (selectedDevices == null) {
      selectedDevices = "";
    }

    if (m_log.isDebugEnabled()) {
      m_log.debug("sendEmail: " + sendEmail);
      m_log.debug("selectedDevices: " + selectedDevices);
    }

    // The cache must already hold "mode". Calling trim on a missing entry throws
    // NullPointerException.
    mode = (String)cacheData.selectValue(null, "mode");
    mode = mode.trim();

    if (m_log.isDebugEnabled()) {
      m_log.debug("mode from cache: " + mode);
    }

    String pageName = page.getName();
    String value = pageevent.getParameter("value");
    int index = Integer.parseInt(value) - 1;
    newPage = NotifRuleFlowEngine.getNewPage(page, index);
    // Going back to the index page is redirected to the metrics page when no selected metric has a
    // key column. This mirrors the forward skip in getNewMetricSelectionData.
    if (!newPage.getName().equals("pref/notifRuleReview") && newPage.getName().equals("pref/notifRuleIndexes")) {
      boolean skipIndexedPage = true;
      HashMap keyColumnMap = (HashMap)cacheData.selectValue(null, "keyColumnMap");
      if (keyColumnMap != null) {
        if (m_log.isDebugEnabled()) {
          m_log.debug("keyColumnMap.size(): " + keyColumnMap.size());
        }
        // This is the ';'-separated list cached by getNewMetricSelectionData.
        String newSelectedMetrics = (String)cacheData.selectValue(null, "selectedMetrics");
        StringTokenizer tokens = new StringTokenizer(newSelectedMetrics, ";");
        while ((tokens != null) && (tokens.hasMoreTokens())) {
          String newSelectedMetric = tokens.nextToken();
          String keyColumn = (String)keyColumnMap.get(newSelectedMetric);

          if ((keyColumn != null) && (keyColumn.trim().length() > 0))
          {
            if (m_log.isDebugEnabled()) {
              m_log.debug("at least one metric has indexes. Show Index page");
            }
            skipIndexedPage = false;
            break;
          }
        }
      }

      if (skipIndexedPage)
        newPage = new Page("pref/notifRuleMetrics");
    }

    // The action choices are cached whichever direction the user moves.
    cacheData.put("sendEmail", sendEmail);
    cacheData.put("selectedDevices", selectedDevices);
    NotifRulesPref.setCachedObject(bajaContext, "notifRuleCache", cacheData, 9223372036854775807L);

    if (m_log.isDebugEnabled()) {
      m_log.debug("NotifRuleEvents.getNewActionsData(): OUT");
    }
    return doLoad(bajaContext, newPage, pageevent);
  }
}
