/*
 * Static helpers for the user-monitoring pages. They read page properties to choose row counts,
 * table block size and SQL LIKE filter patterns, and they build DictionaryData objects for the
 * time-period links and the refresh dropdown using localized strings. getDisplayRowCount and
 * getBlockSize both read the "filterName" and "rowCount" properties, so a change to what either
 * property means affects both. The bundle classes used by getTimeData, getRefreshOptionList and
 * getNoResultsString are resolved through classForName and cached in two static Class fields.
 */
package oracle.sysman.eml.mntr.user;

import java.util.Enumeration;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.CommonDataObject;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;

public class  UserMntrUtil {
	
	private static int m_minHits = 0;
	private static boolean m_bDidHitsQuery = false;

	// The URL of all the images.
	public static final String IMAGE_DIR           = "images/";
	public static final String IMAGE_SUFFIX        = ".gif";
	public static final String IMAGE_URL           = "/images/byurl.gif";
	public static final String IMAGE_DOMAIN        = "/images/bydomain.gif";
	public static final String IMAGE_REGION        = "/images/byregion.gif";
	public static final String IMAGE_VISITOR       = "/images/byvisitor.gif";
	public static final String IMAGE_WEBSERVER     = "/images/bywebserver.gif";
	public static final String IMAGE_VISIT_PAGE    = "/images/gotopage.gif";
	// The maximum width of the horizontal bar (in pixels)
	public static final float  MAX_BARCHART_WIDTH    = 150.0f;
	public static final String BARCHART_IMAGE_HEIGHT = "15";
	
	// Chart dimensions
	public static final int    CHART_WIDTH = 800;
	public static final int    OVERVIEW_CHART_WIDTH = 600;
	public static final int    CHART_HEIGHT = 200;
	public static final int    SUBCHART_HEIGHT = 75;

	// Default type values
	public static final String DEFAULT_PAGE_TYPE = "byDay";
	public static final String DEFAULT_METRIC_NAME = "latency";

	// The maximum number of rows to display.
	private static final int MAX_DISPLAY_ROW_COUNT = 1000;
	// Maximum number of rows per table page
	private static final int MAX_ROWS_PER_PAGE = 25;
	// Default number of rows displayed
	private static final int DEFAULT_ROWS_SHOWN = 15;
	
	/**
	 * 15 * 60 * 1000 = 900000 ms, the 15-minute default that getCacheTimeoutMS returns when no
	 * init parameter is set.
	 */
	private static final int CACHE_TIMEOUT_MS = 15 * 60 * 1000;

	// Create a UserMntrUtil object.
	public UserMntrUtil()
	{
	}
	
	/**
	 * Returns 0 for null, for an empty string, for types other than Integer and String, and for
	 * unparseable text, so "abc" and "0" both give 0; getDisplayRowCount depends on this by
	 * treating 0 as "all rows".
	 */
	public static int convertToInt(Object val)
	{
		int iRet = 0;
        try{ 
            if(val!=null)
            {
                if(val instanceof Integer)
                    iRet=((Integer)val).intValue();
                if(val instanceof String)
                {
                    if(((String)val).length()>0)
                    {
                        iRet = Integer.parseInt(((String)val));
                    }
                }
            }
        }
        catch(Exception ex) {}
		return iRet;
	}
	
	/**
	 * Maps each character one-to-one, so the length never changes: any character that is not a
	 * letter, digit or '.' becomes '_', e.g. "my file-1.txt" gives "my_file_1.txt". A null
	 * argument throws NullPointerException at length().
	 */
	public static String getCleanFilename(String strText)
	{
		int nLen = strText.length();
		char [ ] c = new char[nLen];
		strText.getChars(0, nLen, c, 0);
		
		StringBuffer dest  = new StringBuffer(nLen);
		for(int i = 0; i < nLen; i++)
		{
			if( !Character.isLetterOrDigit(c[i]) && c[i] != '.')
				dest.append("_");
			else
				dest.append(c[i]);
		}
		
		return dest.toString();
    
	}
    
    /**
     * Starts at 15 and rises to 1000 when a filter is present; a non-empty rowCount then overrides
     * either value.
     */
    public static int getDisplayRowCount(Page p) 
    {
        int resultCount = DEFAULT_ROWS_SHOWN;

        // If there is a filter, then show all rows (MAX 1000)
        if(PageUtil.getDecodedProperty(p,  "filterName") != null) {
            resultCount = MAX_DISPLAY_ROW_COUNT;
        }

        // If the row count if set to all rows in the property,
        // then show show all rows (MAX 1000)
        String rowCount = PageUtil.getDecodedProperty(p, "rowCount");
        if(rowCount != null) {
            if(rowCount.equals("AllRows")) {
                resultCount = MAX_DISPLAY_ROW_COUNT;
            } else if(rowCount.length() > 0) {
                // A numeric rowCount wins even when a filter is set, e.g. "40" gives 40; "0" or
                // unparseable text falls through to 1000.
                resultCount = convertToInt(rowCount);
                if(resultCount == 0) {
                    resultCount = MAX_DISPLAY_ROW_COUNT;
                }
            }
        }
        return resultCount;
    }
    
    /**
     * Returns rowCount capped at 25: "10" gives 10, "40" gives 25, and "AllRows", "0", an empty
     * value or a missing rowCount all give 25.
     */
    public static int getBlockSize(Page p)
    {
        int blockSize = MAX_ROWS_PER_PAGE;

        if(PageUtil.getDecodedProperty(p,"filterName") != null)
            blockSize = MAX_ROWS_PER_PAGE;     
        
        String rowCount = PageUtil.getDecodedProperty(p, "rowCount");
        if(rowCount==null)
            return blockSize;
        if(rowCount.equals("AllRows"))
            blockSize = MAX_ROWS_PER_PAGE;
        else if(rowCount.length() > 0) {
            int nrowCount = convertToInt(rowCount);
            if(nrowCount == 0)
                nrowCount = MAX_DISPLAY_ROW_COUNT;
            // Any nrowCount above 25, including the 1000 substituted for zero, is paged 25 rows at
            // a time.
            if(nrowCount<=MAX_ROWS_PER_PAGE)
                blockSize = nrowCount;
            else
                blockSize = MAX_ROWS_PER_PAGE;
        } 
        return blockSize;
    }
    
	/**
	 * Builds a LIKE pattern from the filter name, or returns null when the name is missing or
	 * empty. For "abc": byPrefix gives "abc%", byPostfix gives "%abc", and any other type,
	 * including the default byInfix, gives "%abc%".
	 */
	public static String getFilterName(Page p)
	{
		String ret = null;
		String filterName = PageUtil.getDecodedProperty(p, "filterName");
		String filterType = PageUtil.getDecodedProperty(p, "filterType");
		
		if(filterName==null)
			return ret;
		if(filterName.length()==0)
			return ret;

		// Make a like clause with a wildcard char (%).
		if(filterType == null)
			filterType = "byInfix";
		if(!filterType.equals("byPrefix"))
			ret="%";
		else
			ret="";

		ret = ret+filterName;
		if(!filterType.equals("byPostfix"))
			ret=ret+"%";
		return ret;
	}
	
    /** Create a data object that has the current time and the
     * links with which the user can switch to another time period.
     ***************************************************************/
    
    public static DataObject getTimeData(RenderingContext rc, String expr,
        String key)
    {
	    // Get more data from the base method.
 	    BajaContext bc       = BajaRenderingContext.getBajaContext(rc);
 	    Page        page     = BajaRenderingContext.getPage(rc);
 	    // The bundle class is resolved once through classForName and kept in
 	    // mntrResourceBundleClass; the servlet request selects the bundle's locale.
 	    ResourceBundle rb = NLSUtil.getBundle((mntrResourceBundleClass == null ? (mntrResourceBundleClass = classForName("oracle.sysman.resources.MntrResourceBundle")) : mntrResourceBundleClass).getName(),
 																						  bc.getServletRequest());
 	    // The cast requires getCurrentTime to return a DictionaryData, because the period texts
 	    // and URLs are added to it with put.
 	    DictionaryData dd    = (DictionaryData)CommonDataObject.getCurrentTime(rc, expr, key);
 	    dd.put("showtime", "true");
        dd.put("name", rb.getString("LAST_UPDATED"));
        dd.put("dayUrlText", rb.getString("LAST_DAY"));
        dd.put("weekUrlText", rb.getString("LAST_WEEK"));
        dd.put("monthUrlText", rb.getString("LAST_MONTH"));
        dd.put("timestampText", rb.getString("LAST_UPDATED"));
        
        // A fresh Page at the same servlet path, used as the template for all three period links.
        Page periodPage = new Page(BajaUtil.getServletContextPath(bc, page.getName()));
 	    
 	    // Get the properties of the last destination
 	    Enumeration en = page.getProperties().keys();
 	    // Copies every current property in decoded form, so each link keeps the current filter,
 	    // row count and other settings and changes only pageType.
 	    while(en.hasMoreElements()) {
 	        String propName = (String)en.nextElement();
 	        periodPage.setProperty(propName, PageUtil.getDecodedProperty(page,  propName));
 	    }
 	    
 	    ArrayMap paramMap = new ArrayMap(1);
 	    // Every link carries event=doLoad.
 	    paramMap.put("event", "doLoad");
 	    
 	    String origPageType = PageUtil.getDecodedProperty(page, "pageType");
 	    // A missing pageType counts as byDay, so in that case no dayUrl is produced.
 	    if(origPageType==null)
	    	    origPageType = "byDay";
 	    // The link for the current period is left out. periodPage is reused, and each URL is built
 	    // right after pageType is set, so the order matters: a page that is currently byWeek gets
 	    // only dayUrl and monthUrl.
 	    if(!origPageType.equals("byDay")) {
 	        periodPage.setProperty("pageType", "byDay");
     	    dd.put("dayUrl", PageUtil.getDestination(periodPage.getName(),
                periodPage.getProperties(), paramMap));
        }
        
         if(!origPageType.equals("byWeek")) {
 	         periodPage.setProperty("pageType", "byWeek");
     	    dd.put("weekUrl", PageUtil.getDestination(periodPage.getName(),
                periodPage.getProperties(), paramMap));
        }

        if( !origPageType.equals("byMonth")) {
 	         periodPage.setProperty("pageType", "byMonth");
     	    dd.put("monthUrl", PageUtil.getDestination(periodPage.getName(),
                periodPage.getProperties(), paramMap));
        }

  	    return dd;
    }
    
   public static String getNoResultsString(BajaContext bc)
   {
 	   	// Uses the UserMntrMsg bundle, cached in userMntrMsgClass, in the request's locale.
 	   	ResourceBundle rb = NLSUtil.getBundle((userMntrMsgClass == null ? (userMntrMsgClass = classForName("oracle.sysman.eml.mntr.user.UserMntrMsg")) : userMntrMsgClass).getName(),
 																				bc.getServletRequest());
 	   	return rb.getString("NO_RESULTS_ALT_TEXT");
   }  

	/***************************************************************
	 * Return the cache timeout value if specified as a servlet context
	 * init parameter; otherwise return default value of 15 minutes.
	 * @param ctx ServletContext
   ***************************************************************/
	public static long getCacheTimeoutMS(ServletContext ctx)
	{
		long    timeout = CACHE_TIMEOUT_MS;
		String  strTimeout = null;
		
		if (ctx != null)
		{
			// The parameter is parsed with Long.parseLong, so a non-numeric value throws
			// NumberFormatException; a null context or an absent parameter gives 900000.
			strTimeout = ctx.getInitParameter("oracle.sysman.eml.mntr.user.CacheTimeoutMS");
			if (strTimeout != null)
				timeout = Long.parseLong(strTimeout);
		}
		return timeout;
	}

    /** Create a data object that has the current refresh
     * options so that the user can refresh the page.
     ***************************************************************/
    public static DataObject getRefreshOptionList(RenderingContext rc, String expr, String key)
   {
 	    BajaContext bc       = BajaRenderingContext.getBajaContext(rc);
 	    Page        page     = BajaRenderingContext.getPage(rc);
 	    // The value is read raw with getProperty rather than decoded as in getTimeData. If
 	    // pageType is missing or matches none of the three values, no choice is marked selected.
 	    String pageType = page.getProperty("pageType");
	    
 	    DictionaryData dd    = new DictionaryData();
 	    // The list holds the three choices in the order day, week, month, and at most one of them
 	    // has selected set to "true".
 	    GenDataObjectList choiceList = new GenDataObjectList(false);
 	    DictionaryData choiceData = new DictionaryData();
 	    ResourceBundle rb = NLSUtil.getBundle((mntrResourceBundleClass == null ? (mntrResourceBundleClass = classForName("oracle.sysman.resources.MntrResourceBundle")) : mntrResourceBundleClass).getName(),
																					  bc.getServletRequest());

 	
 	    choiceData.put("name", rb.getString("LAST_DAY"));
 	    choiceData.put("value", "byDay");
 	    if("byDay".equals(pageType))
 	    	choiceData.put("selected", "true");
 	    else
 	      choiceData.put("selected", "false");	
 	    choiceList.addItem(choiceData);	
 	    // A new DictionaryData is created after each addItem, so each list entry is a separate
 	    // object and is not overwritten by the next choice.
 	    choiceData = new DictionaryData();
		
 	    choiceData.put("name", rb.getString("LAST_WEEK"));
 	    choiceData.put("value", "byWeek");
 	    if("byWeek".equals(pageType))
 	    	choiceData.put("selected", "true");
 	    else
 	      choiceData.put("selected", "false");	
 	    choiceList.addItem(choiceData);	
 	   	choiceData = new DictionaryData();
 	   	
 	    choiceData.put("name", rb.getString("LAST_MONTH"));
 	    choiceData.put("value", "byMonth");
 	    if("byMonth".equals(pageType))
 	    	choiceData.put("selected", "true");
 	    else
 	      choiceData.put("selected", "false");	
 	    choiceList.addItem(choiceData);	

 	    // The template reads the choices under refOption and the button label under
 	    // refreshBtnText.
 	    dd.put("refOption", choiceList);
 	    dd.put("refreshBtnText", rb.getString("REFRESH_BUTTON"));

 	    return dd;
   }
   
   public static String getStr( BajaContext bc, String className, String msgId )
   {
       // Any null argument returns null; otherwise the call goes to the LocaleContext overload.
       if ( bc == null || className == null || msgId == null ) {
           return null;
       }
       
       return getStr( bc.getLocaleContext(), className, msgId );
   }
   
   public static String getStr( RenderingContext rc, String className, String msgId )
   {
       // Same null rule as the BajaContext overload, using the rendering context's locale context.
       if ( rc == null || className == null || msgId == null ) {
           return null;
       }
       
       return getStr( rc.getLocaleContext(), className, msgId );
   }
   
   public static String getStr( LocaleContext lc, String className, String msgId )
   {
       if ( lc == null || className == null || msgId == null ) {
           return null;
       }

       String value = null;
       Locale locale = lc.getLocale();
       
       try {
           // Both getBundle and getString throw MissingResourceException, so a missing bundle and
           // a missing key both end in the same null result.
           ResourceBundle rb = ResourceBundle.getBundle( className, locale );
           value = rb.getString( msgId );
       }
       catch ( MissingResourceException ex ) {
           // in case msgId is not found, returns null
       }
       
       return value;
   }
   /**
    * Both fields are null until their first use and are then reused, filled in place inside the
    * bundle lookups above.
    */
   static Class mntrResourceBundleClass;
   static Class userMntrMsgClass;
   
   static Class classForName(final String className) {
	   try {
		   return Class.forName(className);
	   } catch(ClassNotFoundException e) {
		   // Rethrows ClassNotFoundException as an unchecked Error, so callers can resolve the
		   // class inline without handling a checked exception.
		   throw new NoClassDefFoundError(e.getMessage());
	   }
   }
}
