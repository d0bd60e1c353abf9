/*
 * Holds a webapp's loaded URL list together with the filter settings used to load it, and stores
 * itself through CacheHelper. The cache key joins the class name and the webapp name. filterEquals
 * lets callers decide whether a cached list matches a new request's filter.
 */
package oracle.sysman.eml.webapp.data;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.util.chronos.CacheHelper;

 public class WebappJ2eeUrlList {

  protected String webappName;
  protected HashMap urlsMap;
  protected ArrayList urlsList;
  protected Date urlsLoaded;
  protected String timeContextId;
  protected String orderBy;
  protected int rowCount;
  protected int minHits;
  protected boolean maxRowsReached;

  protected WebappJ2eeUrlList() {
    super();
  }

  protected void setCachedUrls(PageInfo pageInfo) {
    // Stored under a key built from webappName with a lifetime argument of 5*60*1000, which is
    // 300000.
    CacheHelper.setCachedObject(pageInfo.getServletContext(),pageInfo.getServletRequest(),getCacheKey(webappName), this, 5*60*1000);
  }

  protected static WebappJ2eeUrlList getCachedUrls(PageInfo pageInfo, Webapp webapp) {
    // The key is built from webapp.getName(), so a hit requires the same name as the webappName
    // used when storing. A miss returns null.
    WebappJ2eeUrlList urlList = (WebappJ2eeUrlList) CacheHelper.getCachedObject(pageInfo.getServletContext(),pageInfo.getServletRequest(),getCacheKey(webapp.getName()));
    return urlList;
  }

  private static Class cachedWebappJ2eeUrlListClass;

  private static String getCacheKey(String app) {
    // The Class object is cached in a static field on first use. A webapp named shop gives
    // "oracle.sysman.eml.webapp.data.WebappJ2eeUrlList:shop".
    return new StringBuffer().append((cachedWebappJ2eeUrlListClass == null ? (cachedWebappJ2eeUrlListClass = WebappJ2eeUrlList.class) : cachedWebappJ2eeUrlListClass).getName()).append(":").append(app).toString();
  }

  /**
   * A match needs equal row count and minimum hits, and equal time context and order, where null
   * matches only null. Stored (null, "hits", 50, 1) against ("tc1", "hits", 50, 1) gives false.
   */
  public boolean filterEquals(String tcId, String ord, int rc, int mh) {
		if (rowCount==rc && minHits==mh) {
			if (timeContextId==null) {
				if (tcId!=null) return false;
			} else {
				if (!timeContextId.equals(tcId)) return false;
			}
			if (orderBy==null) {
				if (ord!=null) return false;
			} else {
				if (!orderBy.equals(ord)) return false;
			}
		} else {
			return false;
		}
		return true;
	}  
  
 } // end class WebappJ2eeUrlList
