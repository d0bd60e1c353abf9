package oracle.sysman.eml.mntr.metrics;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.resources.MntrResourceBundle;

public class MetricThresholdsDataObject implements Constants
{
   public static DataObject getEditKeyColumnHeaderData(RenderingContext rc, String ns, String name)
   {
      BajaContext   bc     = BajaRenderingContext.getBajaContext(rc);
      HttpServletRequest   request = bc.getServletRequest();
      Page         page    = BajaRenderingContext.getPage(rc);
      DictionaryData   data    = new DictionaryData();
      ResourceBundle   rb      = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
      String      temp;

      String metricLabel  = getMetricLabel(bc, page); 
      temp = rb.getString("ADD_FILTERS_HEADER") + ": " + metricLabel;
      data.put("header", temp);
      data.put("title", MntrUtil.getFormattedPageTitle(request, temp));
      return data;
   }
   
   public static DataObject getRearrangeKeyColumnsHeaderData(RenderingContext rc, String ns, String name)
   {
      BajaContext   bc     = BajaRenderingContext.getBajaContext(rc);
      HttpServletRequest   request = bc.getServletRequest();
      Page         page    = BajaRenderingContext.getPage(rc);
      DictionaryData   data    = new DictionaryData();
      ResourceBundle   rb      = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
      String      temp;

      // Rearrange Filters
      String metricLabel  = getMetricLabel(bc, page); 
      temp = rb.getString("REARRANGE_FILTERS_HEADER") + ": " + metricLabel;
      data.put("header", temp);
      data.put("title", MntrUtil.getFormattedPageTitle(request, temp));
      return data;
   }

   public static DataObject getRearrangeKeyColumnsData(RenderingContext rc, String ns, String name)
   {
      if (m_log.isDebugEnabled ())
         m_log.debug ("MetricThresholdsDataObject.getRearrangeKeyColumnsData(): IN");
	  BajaContext   bc      = BajaRenderingContext.getBajaContext(rc);
      HttpServletRequest   request  = bc.getServletRequest();
      Page         page     = BajaRenderingContext.getPage(rc);
      DictionaryData   data     = new DictionaryData();
      GenDataObjectList   list     = new GenDataObjectList (false);
      // The bundle is not used below; it is only loaded
      // to make sure it is present.
      NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
		
      String target       = page.getProperty ("target");     
      String type         = page.getProperty ("type");
      String metricName   = page.getProperty ("metricName");
      String metricColumn = page.getProperty ("metricColumn");
		if (target == null)
		{
			target = "";
		}
		if (type == null)
		{
			type = "";
		}
		if (metricName == null)
		{
			metricName = "";
		}
		if (metricColumn == null)
		{
			metricColumn = "";
		}
		String cancelButtonUrl   = getEditKeyColumnDest(bc, page);
		data.put ("cancelButtonUrl", cancelButtonUrl);
      
      // This key must be the one the edit-filters page used when it stored the rows, or the cache
      // lookup misses.
      String   cacheName = getEditKeyColumnPageCacheName(page);
      DictionaryData cachedEditKeyColData = (DictionaryData) getCachedObject(bc, cacheName);
      if (cachedEditKeyColData != null)
      {
      	GenDataObjectList cachedEditKeyColList = (GenDataObjectList) cachedEditKeyColData.selectValue(null, "row");
		// A cache entry with no "row" list still produces an empty "rowitem" list, not the
		// cache-loss path.
		if (cachedEditKeyColList == null)
		{
			cachedEditKeyColList = new GenDataObjectList ();	
		}
      	for (int i = 0; i < cachedEditKeyColList.getLength (); i++)
      	{
      		DictionaryData tData    = (DictionaryData) cachedEditKeyColList.getActualItem(i);
      		String			  filterName	 = (String) tData.selectValue (null, "ml");
      		String 			  keyValue		 = (String) tData.selectValue (null, "kv");
      		String 			  numKeys		 = (String) tData.selectValue (null, "nk");
			// A missing or non-numeric "nk" counts as one key.
			int numKeysIntVal = 1;
			try
			{
				numKeysIntVal = Integer.parseInt (numKeys);
			}
			catch (Exception e)
			{
				numKeysIntVal = 1;
			}
			// Rows without a label are left out of the rearrange list.
			if (filterName == null || filterName.trim ().length () == 0)
      		{
      			continue;
      		}
			DictionaryData   fData	 = new DictionaryData();
		    // Multi-key rows are identified by their key value, while single-key rows use the
		    // label itself as the ID.
		    if (numKeysIntVal > 1)
		    {
				fData.put("available", filterName); 
				fData.put("availID", keyValue);
			  list.addItem (fData);
		    }
		    else
		    {
			  fData.put("available", filterName); 
			  fData.put("availID", filterName);
			  list.addItem (fData);
			}
		}
		data.put ("rowitem", list);	
      }
      else
      {
		// Reached when the session cache entry for the edit page is gone, for example after it
		// expired.
		handleCachedDataLossForRearrangeFilters (bc, page, data);        
      }
      return data;
   }


   public static String getOperatorUIString(int comparisionOperator, HttpServletRequest request)
    {
	      ResourceBundle   rb      = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
     	  String uiString = "";

     	  // Codes 5 and 7 are words and are localized. The rest are symbols. An unknown code gives
     	  // "".
     	  switch (comparisionOperator)
     	  {
         case 0:
                  uiString = ">";
                  break;
         case 1:
                  uiString = "=";
                  break;
         case 2:
                  uiString = "<";
                  break;
         case 3:
                  uiString = "<=";
                  break;
         case 4:
                  uiString = ">=";
                  break;
         case 5:
                  uiString = rb.getString ("METRIC_CONTAINS_COMPARISION_OP");
                  break;
         case 6:
                  uiString = "!=";
                  break;
         case 7:
                  uiString = rb.getString ("METRIC_MATCHES_COMPARISION_OP");
                  break;
         default:
                  uiString = "";
     	  }
     	  return uiString;
    }
	
	public static String getEditMetricThresholdsPageCacheName(Page page)
	{
		page.getName ();
		String target   = page.getProperty ("target");
		String type     = page.getProperty ("type");
		return getEditMetricThresholdsPageCacheName (target, type);
	}
	
	/**
	 * Builds "monitoring/editMetricThresholds|db1|host" for target "db1" and type "host". A null
	 * target or type is appended as "null". The Page overload must produce the same key.
	 */
	public static String getEditMetricThresholdsPageCacheName(String target, String type)
	{
		StringBuffer strBuff = new StringBuffer();
		return strBuff.append("monitoring/editMetricThresholds").append("|").append(target).append("|").append(type).toString();
	}

	public static String getEditThresholdsObjArrayCacheName(Page page)
	{
		String name     = "editThresholdsObjArray";
		String target   = page.getProperty ("target");
		String type     = page.getProperty ("type");
		return new StringBuffer().append(name).append("|").append(target).append("|").append(type).toString();
	}
	
	/**
	 * Must build the same key as the Page overload, because either form may store or read the same
	 * entry.
	 */
	public static String getEditThresholdsObjArrayCacheName(String target, String type)
	{
		String name     = "editThresholdsObjArray";
		return new StringBuffer().append(name).append("|").append(target).append("|").append(type).toString();
	}

         protected static String getCopyThresholdsPageCacheName(String target, String type)
	{
		String name     = "monitoring/copyMetricThresholds";
		return new StringBuffer().append(name).append("|").append(target).append("|").append(type).toString();
	}
	
	/**
	 * The match is exact and case-sensitive.
	 */
	protected static boolean isResponseStatusMetric(String metricName, String metricColumn)
	{
		if (metricName == null || metricColumn == null)
		{
			return false;
		}
		if (metricName.equals("Response") && metricColumn.equals("Status"))
		{
			return true;
		}	
		else
		{
			return false;
		}
	}

	// Only the metric name decides whether a metric is user defined.
	protected static boolean isUDMMetric(String metricName, String metricColumn)
	{
		return isUDMMetric(metricName);
	}
	protected static boolean isUDMMetric(String metricName)
	{
	  if (metricName == null)
	  {
		  return false;	
	  }
	  // Only these four exact names count as user defined.
	  if (metricName.equals("UDM") || metricName.equals("SQLUDM") || metricName.equals("SQLUDMSTR") || metricName.equals("SQLUDMNUM"))
	  {
		  return true;  
	  }	
	  return false;
	}

	
	
	/**
	 * A null argument means "not ignored", even for a user-defined metric name. Response/Status is
	 * skipped only within the "Response" collection.
	 */
	protected static boolean ignoreMetric(String collName, String metricName, String metricColumn)
	{
		if (collName == null || metricName == null || metricColumn == null)
		{
			return false;
		}
                if (collName.equals("Response") && metricName.equals("Response") && metricColumn.equals("Status"))
		{
			return true;
		}			
		if (isUDMMetric(metricName))
                {
			return true;
                }
		
		return false;
	}

	/**
	 * Unlike the three-argument form, Response/Status is skipped whatever collection it belongs
	 * to.
	 */
	protected static boolean ignoreMetric(String metricName, String metricColumn)
	{
		if (metricName == null || metricColumn == null)
		{
			return false;
		}
		if (metricName.equals("Response") && metricColumn.equals("Status"))
		{
			return true;
		}			
		if (isUDMMetric(metricName))
                {
			return true;
                }
		
		return false;
	}

	 /**
	  * Entries are scoped to the HTTP session. getSession() creates a session if the request has
	  * none, so a lookup can start a new one.
	  */
	 protected static Object getCachedObject(BajaContext bc, String name)
	 {
			CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(bc, 
					"oracle.sysman.emSDK.svc.cache.CacheManager");
			String cacheNameToUse = (name);
			HttpSession session		= bc.getServletRequest ().getSession ();
			Object obj = cacheMgr.getCachedObject(session, cacheNameToUse);
			return obj;
	 }
	 protected static void setCachedObject(BajaContext bc, String name, Object cachedData)
	 {
			CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(bc,
					"oracle.sysman.emSDK.svc.cache.CacheManager");
			HttpSession session		= bc.getServletRequest ().getSession ();
			cacheMgr.setCachedObject(session, name, cachedData);
	 }
	 
	 /**
	  * maxInactiveTime is passed through unchanged to the cache manager.
	  */
	 protected static void setCachedObject(BajaContext bc, String name, Object cachedData, long maxInactiveTime)
	 {
			CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(bc,
					"oracle.sysman.emSDK.svc.cache.CacheManager");
			HttpSession session		= bc.getServletRequest ().getSession ();
			cacheMgr.setCachedObject(session, name, cachedData, maxInactiveTime);
	 }
	
	 protected static void resetCachedObject(BajaContext bc, String name)
	 {
			CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(bc,
					"oracle.sysman.emSDK.svc.cache.CacheManager");
			HttpSession session		= bc.getServletRequest ().getSession ();
			cacheMgr.resetCachedObject(session, name);
	 }

	 /**
	  * These overloads serve callers that have no BajaContext, only the servlet context and
	  * session.
	  */
	 protected static void resetCachedObject(ServletContext context, HttpSession session, String name)
	 {
			CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context,
					"oracle.sysman.emSDK.svc.cache.CacheManager");
			cacheMgr.resetCachedObject(session, name);
	 }	
	 protected static Object getCachedObject(ServletContext context, HttpSession session, String name)
	 {
			CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context,
					"oracle.sysman.emSDK.svc.cache.CacheManager");
			String cacheNameToUse = (name);
			Object obj = cacheMgr.getCachedObject(session, cacheNameToUse);
			return obj;
	 }
	 protected static void setCachedObject(ServletContext context, HttpSession session, String name, 
			 Object cachedData, long maxInactiveTime)
	 {
			CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context,
					"oracle.sysman.emSDK.svc.cache.CacheManager");
			cacheMgr.setCachedObject(session, name, cachedData, maxInactiveTime);
	 }
	 
	/**
	  * Returns the keyPartNumber-th part (counting from 1) of a composite key label,
	  * or an empty string if there is none.
	  */
	 protected static String getCompositeKeyPartValue(String label, int keyPartNumber, String compKeySeperator)
		{
			if (label == null || label.trim ().length () == 0)
			{
				return "";
			}
			// StringTokenizer treats every character of compKeySeperator as a delimiter and skips
			// empty tokens, so in "a;;c" part 2 is "c", not "". For "a;b;c" with ";", part 2 is
			// "b".
			StringTokenizer tokens  = new StringTokenizer (label, compKeySeperator);
			String   keyPartVal = "";
			try
			{
				// A keyPartNumber of zero or less returns "". A number past the last part makes
				// nextElement throw, which also returns "".
				for (int i = 0; i < keyPartNumber; i++)
				{
					keyPartVal = (String)tokens.nextElement ();	
				}
			}
			catch (Exception e)
			{
				return "";
			}
			return keyPartVal;
		}
		
	 /**
	  * keyValues must hold at least five entries, and at least numKeys of them, or indexing
	  * throws. Blank or null entries are overwritten with "" in the caller's own array.
	  */
	 protected static String getLabelForKeyValue(int numKeys, String keyValue, String[] keyValues)
	  {
		if (keyValue == null || keyValue.trim ().length () == 0 )
		{
			keyValue = "";	
		}
		for (int i = 0; i < 5; i++)
		{
			if (keyValues[i] == null || keyValues[i].trim ().length () == 0)
			{
				keyValues[i] = "";
			}
		}
		
	  	// A single-key metric uses keyValue directly, which is "" when it was null or blank.
	  	if (numKeys == 1)
	  	{  
			return keyValue;        
	  	}
		else
		{
			int count = 0;
			String label = keyValues[0];
			// Joins the first numKeys parts with ";" and keeps blank positions, so {"a", "  ",
			// "c"} with numKeys 3 gives "a;;c". If every part is blank the result is "" rather
			// than ";;".
			for (int i = 0; i < numKeys; i++)
			{
				if (keyValues[i].trim ().length () == 0)
				{
					count++;
				}
				if (i != 0)
					label =  label + ";" + keyValues[i];
			}
			if (count == numKeys)
			{
				return  "";
			}
			return label;	
		}		
	  }

	 private static void getRepThrData(BajaContext bc, Page page, DictionaryData data, GenDataObjectList list)
	 {
			getRepThrData(bc, page, data, list, false, null, "");
	 }
}
