/*
 * Builds and caches the catalog of metrics that a webapp's correlate page can chart, grouped into
 * categories. Each public static call goes through getFactory, which keeps one factory in
 * CacheHelper under a fixed key and replaces it when a different webapp name asks. The factory
 * lazily builds its category list and a map from category type to default metrics in
 * getCategories. It builds both again once the webapp's load time is no longer before the last
 * build. getDefaultMetrics and getCorrelateCategories read the shared state that this build
 * leaves.
 */
package oracle.sysman.eml.webapp.data;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.WebappDataAccessException;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.util.chronos.CacheHelper;

import org.apache.log4j.Category;

public class WebappCorrelateMetricFactory implements WebappConstants {
  /**
   * The logger is keyed by this class, which is resolved once through classForName and kept in
   * metricFactoryClass.
   */
  private static final Category s_log = Category.getInstance(WebappCorrelateMetricFactory.metricFactoryClass == null ? (metricFactoryClass = classForName("oracle.sysman.eml.webapp.data.WebappCorrelateMetricFactory")) : WebappCorrelateMetricFactory.metricFactoryClass);
  private ArrayList categories = null;
  /**
   * Maps a category type to its default metric list; only "COMMON" and, when the webapp has
   * component types, "SUMMARY" are ever put.
   */
  private HashMap categoryTypeMap = null;
  private java.util.Date loaded = null;
  /**
   * Name of the webapp this factory was built for; getFactory compares it to decide whether the
   * cached factory can be reused.
   */
  private String webappName = null;
  private WebappCorrelateMetricFactory(Webapp webapp) {
    webappName = webapp.getName();
  }
  private WebappCorrelateMetric getMetric(PageInfo pageInfo, String metricId)
    throws WebappDataAccessException {
    return null;
  }
  private ArrayList getDefaultCorrelateMetrics(PageInfo pageInfo, Webapp webapp,
                                               String catType) {
    // The map is built here only on first use; unlike getCorrelateCategories, this path does not
    // rebuild when the webapp's load time moves on.
    if (categoryTypeMap == null)
      getCategories(pageInfo, webapp);

    // An unknown type gives null, so "ALL" yields null, while "SUMMARY" yields the empty list that
    // getCategories puts.
    return (ArrayList)categoryTypeMap.get(catType);
  }
  private ArrayList getCategories(PageInfo pageInfo, Webapp webapp) {
    // Reuse needs a build strictly after the webapp's load time; an equal or later load time
    // forces a full rebuild of both collections.
    if (loaded != null && loaded.after(webapp.getLoadedTime()))
      return categories;

    loaded = new Date();
    WebappCorrelateMetricCategory cat = null;
    categories = new ArrayList();
    categoryTypeMap = new HashMap();

    cat = new WebappCorrelateMetricCategory("COMPONENT_RESOURCE_UTIL", "COMMON");
    categories.add(cat);

    // Only CPU and memory go into the COMMON defaults; IO and the response and load metrics join
    // their categories but not the defaults.
    ArrayList defMetrics = new ArrayList();
    categoryTypeMap.put("COMMON", defMetrics);
    WebappCorrelateMetric metric = null;

    metric = new WebappResourceUsageMetric(webapp, "CPU", WebappStr.getMessage(pageInfo, "CPU_USE"));
    defMetrics.add(metric);
    cat.addMetric(metric);

    metric = new WebappResourceUsageMetric(webapp, "MEMORY", WebappStr.getMessage(pageInfo, "MEMORY_USE"));
    defMetrics.add(metric);
    cat.addMetric(metric);


    cat.addMetric(new WebappResourceUsageMetric(webapp, "IO", WebappStr.getMessage(pageInfo, "IO_USE")));

    cat = new WebappCorrelateMetricCategory("COMPONENT_RESP_AND_LOAD", "COMMON");
    categories.add(cat);
    cat.addMetric(new WebappResourceUsageMetric(webapp, "RESPONSE", WebappStr.getMessage(pageInfo, "RESPONSE_TIME_CAT")));
    cat.addMetric(new WebappResourceUsageMetric(webapp, "LOAD", WebappStr.getMessage(pageInfo, "LOAD_CAT")));


    // types may be null, in which case only the first three categories exist and no SUMMARY entry
    // is made.
    ArrayList types = webapp.getComponentTargetTypes();

    categories.add(new WebappCorrelateComponentPerf(types));

    // Note there may be no summary category
    if (types != null) {
      categoryTypeMap.put("SUMMARY", new ArrayList());

      Iterator typeIter = types.iterator();

      while (typeIter.hasNext()) {

        WebappTargetType type = (WebappTargetType)typeIter.next();

        ArrayList summaryMets = null;

        try {
          // Each type is handled in its own try, so a type whose summary metrics or components
          // fail to load is logged and skipped while the other types are still added.
          summaryMets = type.getSummaryMetrics(pageInfo);

          if (summaryMets != null && summaryMets.size() > 0) {

            cat = new WebappCorrelateMetricCategory("SUMMARY_METRICS", new String[] { type.getLabel()
                                                    },
                                                    "SUMMARY");
            categories.add(cat);

            ArrayList targets =
              webapp.getComponentsOfType(pageInfo, type.getType(), true);
            Iterator metIter = summaryMets.iterator();

            while (metIter.hasNext()) {
              WebappKeyMetric summaryMetric = (WebappKeyMetric)metIter.next();

              cat.addMetric(new WebappStandardMetric(webapp, type, targets,
                                                     summaryMetric));
            }
          }
        } catch (Exception e) {
          s_log.error(e);
        }
      }
    }

    return categories;
  }

  /**
   * The key is the factory class name alone; the webapp argument does not enter it, so each cache
   * scope holds one factory whatever the webapp.
   */
  private static String getCacheKey(Webapp webapp) {
    return (metricFactoryClass == null ? (metricFactoryClass = classForName("oracle.sysman.eml.webapp.data.WebappCorrelateMetricFactory")) : metricFactoryClass).getName();
  }

  private static WebappCorrelateMetricFactory getFactory(PageInfo pageInfo,
                                                         Webapp webapp) {
    WebappCorrelateMetricFactory metricFactory =
      (WebappCorrelateMetricFactory)CacheHelper.getCachedObject(pageInfo.getServletContext(),
                                                                pageInfo.getServletRequest(),
                                                                getCacheKey(webapp));

    // A factory cached for another webapp name is replaced rather than kept beside the new one, so
    // switching webapps discards the previous catalog.
    if (metricFactory == null ||
        metricFactory != null &&
        !metricFactory.webappName.equals(webapp.getName())) {
      metricFactory = new WebappCorrelateMetricFactory(webapp);

      CacheHelper.setCachedObject(pageInfo.getServletContext(),
                                  pageInfo.getServletRequest(),
                                  getCacheKey(webapp), metricFactory,
                                  300000L);
    }

    return metricFactory;
  }

  public static ArrayList getDefaultMetrics(PageInfo pageInfo,
                                            Webapp webapp, String catType) {
    return getFactory(pageInfo,
                      webapp).getDefaultCorrelateMetrics(pageInfo, webapp,
                                                         catType);
  }

  public static ArrayList getCorrelateCategories(PageInfo pageInfo,
                                                 Webapp webapp,
                                                 String catType) {
    ArrayList allCats =
      getFactory(pageInfo, webapp).getCategories(pageInfo, webapp);

    // Null or "ALL" returns the factory's own list rather than a copy, so callers share it with
    // later requests.
    if (catType == null || catType.equals("ALL")) {
      return allCats;
    } else {
      ArrayList filtCats = new ArrayList();
      Iterator catIter = allCats.iterator();

      while (catIter.hasNext()) {
        WebappCorrelateMetricCategory cat =
          (WebappCorrelateMetricCategory)catIter.next();

        // Otherwise only categories whose type equals catType are kept; for example, "SUMMARY"
        // keeps one SUMMARY_METRICS category per component type that had summary metrics.
        if (catType.equals(cat.getType())) {
          filtCats.add(cat);
        }
      }

      return filtCats;
    }
  }

  public static WebappCorrelateMetric getCorrelateMetric(PageInfo pageInfo,
                                                         Webapp webapp,
                                                         String metricId) throws WebappDataAccessException {
    return getFactory(pageInfo, webapp).getMetric(pageInfo, metricId);
  }

  static Class metricFactoryClass;

  /**
   * A missing class is rethrown as NoClassDefFoundError carrying the original message, so callers
   * see an unchecked error.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      NoClassDefFoundError ncdfe = new NoClassDefFoundError(e.getMessage());
      throw ncdfe;
    }
  }
}
