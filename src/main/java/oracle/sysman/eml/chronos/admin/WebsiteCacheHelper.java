package oracle.sysman.eml.chronos.admin;

import java.util.Hashtable;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.util.cabo.PageUtil;

import org.apache.log4j.Category;

/**
 *  <code>WebsiteCacheHelper</code> retrieves/writes information from/to the session cache.
 *  This provides support for caching information as a user is creating or
 *  modifying a website.
 *
 */
public class WebsiteCacheHelper {

	/**
	 * Private constants.
	 */
	 private static final String WEBSITE_CRT_CACHE_NAME = "WebsiteCreate";
	 /**
	  * Modify entries are keyed per target and type, for example
	  * "WebsiteModify$tgt=shop$type=website"; creates share the one fixed name per session.
	  */
	 private static final String WEBSITE_MOD_CACHE_NAME = "WebsiteModify";

	/**
    * Log4j Logger
    */
    private static final Category m_log =
        Category.getInstance("eml.chronos.admin.WebsiteDBHelper");

   /**
    * Public constants.
    */
   public static final String WEBSITE_MAIN_CACHE_NAME = "ADMIN_WEBSITE_MAIN_WEBSITELIST";
   /**
    * Ten minutes in milliseconds: 10 * 60 * 1000 = 600000. Used only for the website target list;
    * the other entries are stored with Long.MAX_VALUE.
    */
   public static final int MAX_TIMEOUT = 10 * 60 * 1000;

   /*
    * The class corresponding to the javax.servlet.ServletContext.
    * See {@link #classForName(String)}.
    */
   static Class servletContextClass;

   /**
    * Produce a {@link Class} representing a given class name. Work-around for the fact that
    * <code>Class.forName</code> throws a checked exception.
    *
    * @param className cannonical class name
    * @return class object
    */
   static Class classForName(String className) {
       try {
           // Used to look up the ServletContext class lazily, by name, for bajaContext.getService.
           return Class.forName(className);
       } catch (ClassNotFoundException e) {
           // Rethrown as an Error so that callers do not have to declare or catch the checked
           // exception.
           throw new NoClassDefFoundError(e.getMessage());
       }
   } // classForName

    /**
     * Set the properties for that target.
     * Creates a cache entry for the target name if none exists and puts the key/value pair in it.
     * @param bajaContext The baja context.
     * @param page The servlet page object.
     * @param propertyName The property name.
     * @param propertyValue The property value.
     * @exception WebsiteRepositoryException if an error occurs.
     */
     public static void setWebsiteProperty(BajaContext bajaContext,
	 								  Page page,
                                      String propertyName,
                                      Object propertyValue)
         throws WebsiteRepositoryException {

         // Adding null property values to the hashtable is not valid
         if (propertyValue == null) {
             return;
         }

         // Retrieve target properties in the cache
         Hashtable hashTable = getWebsiteCache(bajaContext, page);
         // This writes into the cached table itself, so the change is seen by later reads in the
         // same session without storing it again.
         hashTable.put(propertyName, propertyValue);
     } // end of setWebsiteProperty()

    /**
     * Gets a target property from the session cache.
     * @param bajaContext The baja context.
     * @param page The servlet page object.
     * @param propertyName The property name.
     * @return An object, null if there is nothing in the cache.
     * @exception WebsiteRepositoryException if an error occurs.
     */
     public static Object getWebsiteProperty(BajaContext bajaContext,
                                      Page page,
									   String propertyName)
         throws WebsiteRepositoryException {
		 if (propertyName == null) {
             return null;
         }

         // Retrieve website properties in the cache
         Hashtable hashTable = getWebsiteCache(bajaContext, page);
         // Returns null both when the key is absent and when no cache existed before, in which
         // case an empty cache has just been created.
         return hashTable.get(propertyName);
     } // end of getWebsiteProperty()

     /**
     * This method initializes the modify cache of the website with the
     * website properties read from the repository.
     * @param bajaContext The baja context.
     * @param page The servlet page object.
     * @param targetName The target name.
     * @exception WebsiteRepositoryException when something goes wrong.
     */
     public static void initialiseWebsiteCache(BajaContext bajaContext,
                                                  Page page,
                                                  String targetName)
         throws WebsiteRepositoryException {

         // Get target properties from repository
         ServletContext svltCtx = (ServletContext) bajaContext.getService(
             (servletContextClass == null) ? (servletContextClass = classForName("javax.servlet.ServletContext"))
                                           : servletContextClass, null);

         // Built from a fresh repository read, replacing whatever the modify cache held for this
         // target.
         Hashtable hashTable =
             WebsiteTargetHelper.getWebsiteInfo(svltCtx, bajaContext.getServletRequest(), targetName);

         // if hashTable is null (Website Info was not returned) create an empty hash table
         if (hashTable == null) {
             hashTable = new Hashtable();
         }

         // Set the hashtable in the cache
         setCachedObject(bajaContext, page, targetName, hashTable);
     } // end of initialiseWebsiteCache

     /**
      * Gets all target cache properties. If the target cache doesn't exist one will be created.
      * @param bajaContext The baja context.
      * @param page The page object.
      * @exception WebsiteRepositoryException if an error occurs.
      */
     public static Hashtable getWebsiteCache(BajaContext bajaContext, Page page)
         throws WebsiteRepositoryException {

         // Determine target name, edit mode
         String targetName = PageUtil.getDecodedProperty(page, "target");
         // Create and modify flows are told apart by the "edit" page property; only "true" counts
         // as modify.
         String editMode = PageUtil.getDecodedProperty(page, "edit");

         // Retrieve target properties in the cache
         Hashtable hashTable = getCachedObject(bajaContext, page);

          // if hashTable is null create an empty hash table
         if (hashTable == null) {

             // Get properties from repository if editing a target and a cache doesn't already exist
             if (((editMode != null) && editMode.equals("true")) &&
                 (targetName != null)) {

                 // Get target properties from repository
                 ServletContext svltCtx = (ServletContext) bajaContext.getService(
                     (servletContextClass == null) ? (servletContextClass = classForName("javax.servlet.ServletContext"))
                                                   : servletContextClass, null);
                 // The repository is only read when editing an existing target; a create flow
                 // starts from an empty table.
                 hashTable =
                     WebsiteTargetHelper.getWebsiteInfo(svltCtx, bajaContext.getServletRequest(), targetName);
             }

             if (hashTable == null) {
                 hashTable = new Hashtable();
             }
            // Stored under the page's cache name, so the next call finds it and does not read the
            // repository again.
            setCachedObject(bajaContext, page, hashTable);
         }

         return hashTable;
     } // end of getWebsiteCache()

     /**
      * When a main screen is invoked post a return,
      * the session cache needs to be cleared.
      * @param context The baja context.
      * @param target The target name.
      * @param type The target type
      * @param edit true if we are editing
      */
     public static void cleanCache(BajaContext context,
                                   String target,
                                   String type,
                                   boolean edit) {
         CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(
             context, "oracle.sysman.emSDK.svc.cache.CacheManager");
         HttpSession session = context.getServletRequest().getSession();
         String cacheStr = null;
         if (edit) {
             // Must produce the same string as getCacheName for the same target and type, or the
             // entry is never removed.
             cacheStr = WEBSITE_MOD_CACHE_NAME + "$tgt=" + target +
                        "$type=" + type;
         } else {
             cacheStr = WEBSITE_CRT_CACHE_NAME;
         }
         cacheMgr.removeCachedObject(session, cacheStr);
     } // end of cleanCache()

     /**
      * When a main screen is invoked post a return,
      * the session cache needs to be cleared.
      * @param context The baja context.
      * @param page The servlet page object.
      */
     public static void cleanCache(BajaContext context, Page page) {
         CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(
             context, "oracle.sysman.emSDK.svc.cache.CacheManager");
         HttpSession session = context.getServletRequest().getSession();
         cacheMgr.removeCachedObject(session, getCacheName(page));
     } // end of cleanCache()

//*******************************************************
	 // Private helper methods
	 /**
	  * Gets the target website cache from the session. If the cache doesn't exist,
	  * null is returned.
	  * @param context The rendering context.
	  * @return A HashTable object.
	  */
	 private static Hashtable getCachedObject(RenderingContext context) {
		 // A RenderingContext is accepted too and converted to the baja context and page.
		 BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		 Page page = BajaRenderingContext.getPage(context);
		 return getCachedObject(bajaContext, page);
	 } // end of getCachedObject()

	 /**
	  * Gets the target website cache from the session. If the cache doesn't exist,
	  * null is returned.
	  * @param bajaContext The baja context.
      * @param page The servlet page object.
	  * @return A HashTable object.
	  */
	 private static Hashtable getCachedObject(BajaContext bajaContext, Page page) {
	    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(
             bajaContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
         HttpSession session = bajaContext.getServletRequest().getSession();
		 String cacheStr = getCacheName(page);
		 boolean edit = false;
		 // The cast assumes only Hashtables are stored under these names; any other object would
		 // throw ClassCastException.
		 return (Hashtable) cacheMgr.getCachedObject(session, cacheStr);
	} // end of getCachedObject()

	 /**
	  * Stores the hash table in the modify cache of the given website target.
	  * @param bajaContext The baja context.
      * @param page The servlet page object.
      * @param targetName The target name.
      * @param cachedData The hash table.
	  */
   	 private static void setCachedObject(BajaContext bajaContext, Page page, String targetName, Hashtable cachedData) {
		 CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(
             bajaContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
         HttpSession session = bajaContext.getServletRequest().getSession();
		 // The type is always "website" here, so this only matches getCacheName when the page's
		 // "type" property is also "website".
		 String cacheStr = WEBSITE_MOD_CACHE_NAME+"$tgt="+targetName+"$type="+"website";
		 // Long.MAX_VALUE as the timeout means the entry stays until it is removed or the session
		 // ends.
		 cacheMgr.setCachedObject(session, cacheStr, cachedData, Long.MAX_VALUE);
	}

	 /**
	  * Stores the target website cache in the session under the cache name of the page.
	  * @param bajaContext The baja context.
      * @param page The servlet page object.
      * @param cachedData The hash table.
	  */
	 private static void setCachedObject(BajaContext bajaContext, Page page, Hashtable cachedData) {
	    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(
             bajaContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
         HttpSession session = bajaContext.getServletRequest().getSession();
		 String cacheStr = getCacheName(page);
		 cacheMgr.setCachedObject(session, cacheStr, cachedData, Long.MAX_VALUE);

	} // end of setCachedObject()

	private static void setCachedObject(RenderingContext context, Hashtable cachedData) {
		 BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
          Page page = BajaRenderingContext.getPage(context);
		 setCachedObject(bajaContext, page, cachedData);
	}

	 /**
      * Gets the name of the object that is stored in the session cache.
      * @param page The servlet page object.
      * @return Cache name as a string.
      */
     private static String getCacheName(Page page) {
         // The create cache name is the default, used when "edit" is missing or anything other
         // than "true".
         String cacheStr = WEBSITE_CRT_CACHE_NAME;
         boolean edit = false;

         // Compute cache string
         String editStr = PageUtil.getDecodedProperty(page, "edit");
         if ((editStr != null) && editStr.equals("true")) {
             edit = true;
         }
         if (edit) {
             String target = PageUtil.getDecodedProperty(page, "target");
             String type = PageUtil.getDecodedProperty(page, "type");
             // A missing target or type is concatenated as the text "null" rather than rejected.
             cacheStr = WEBSITE_MOD_CACHE_NAME + "$tgt=" + target +
                        "$type=" + type;
         }

         return cacheStr;
     } // end of getCacheName();

    /**
     *  This method returns a Website target list stored in the session cache
     *  @param bajaContext The baja context.
     *  @return targetList The return list from session cache. Null if the list is not stored.
     */
    public static Object getWebsiteTargetList(BajaContext bajaContext)
    {
        if(bajaContext == null)
            return null;

        CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(
             bajaContext, "oracle.sysman.emSDK.svc.cache.CacheManager");

        m_log.debug("Retrieving the cache "+WEBSITE_MAIN_CACHE_NAME
        + "from the session ");

        HttpSession session = bajaContext.getServletRequest().getSession();

        return cacheMgr.getCachedObject(session, WEBSITE_MAIN_CACHE_NAME);
    }

    /**
     *  This method stores a Website target list in the session cache
     *  @param bajaContext The baja context.
     *  @param data Object to be stored.
     */
    public static void setWebsiteTargetList(BajaContext bajaContext,
                                                        Object data)
    {
        if(bajaContext == null)
            return;

        // Removing does not return; the put below still runs with null data, and the result of
        // that depends on the CacheManager.
        if(data == null)
            removeWebsiteTargetList(bajaContext);

         CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(
             bajaContext, "oracle.sysman.emSDK.svc.cache.CacheManager");

         m_log.debug("Setting the cache "+WEBSITE_MAIN_CACHE_NAME
            + "in the session ");
         HttpSession session = bajaContext.getServletRequest().getSession();

         // Unlike the wizard caches, the list expires after MAX_TIMEOUT so it is read again after
         // ten minutes.
         cacheMgr.setCachedObject(session, WEBSITE_MAIN_CACHE_NAME, data,
                                 MAX_TIMEOUT);
    }

    /**
     *  This method removes a Website target list stored in the session cache
     *  @param bajaContext The baja context.
     */
    public static void removeWebsiteTargetList(BajaContext bajaContext)
    {
        if(bajaContext == null)
            return;

        CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(
             bajaContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
        m_log.debug("Removing the cache "+WEBSITE_MAIN_CACHE_NAME
            + "from the session ");
        HttpSession session = bajaContext.getServletRequest().getSession();
        cacheMgr.removeCachedObject(session, WEBSITE_MAIN_CACHE_NAME);
    }

     /**
     *  This method removes a Website target list stored in the session cache
     *  using Service utils
     *  @param svltContext The servlet context.
     *  @param request The servlet request.
     */
    public static void removeWebsiteTargetList(ServletContext svltContext,
                                                HttpServletRequest request)
    {
        if(svltContext == null)
            return;

        CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(
             svltContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
        m_log.debug("Removing the cache "+WEBSITE_MAIN_CACHE_NAME
            + "from the session ");
        // getSession() creates a session if none exists, so a removal can start a new empty
        // session.
        HttpSession session = request.getSession();
        cacheMgr.removeCachedObject(session, WEBSITE_MAIN_CACHE_NAME);
    }

     /**
      * Store the return Url in cache against the target name and event.
      * @param bajaContext The bajacontext
      * @param edit  Website create or modify
      * @param targetName TargetName
      * @param objValue return Url.
      */
     public static void storeReturnURL(
                                       BajaContext bajaContext,
                                       boolean edit,
                                       String targetName,
                                       String objValue) {

        // A null URL is skipped and any URL already stored stays in place.
        if (objValue == null)
         return;

        CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(
             bajaContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
        HttpSession session = bajaContext.getServletRequest().getSession();

        String cacheStr = getReturnUrlCacheName(bajaContext, edit, targetName);

        cacheMgr.setCachedObject(session,cacheStr,objValue, Long.MAX_VALUE);

        }

    /**
     * Retrieve the return url.
     * @param bajaContext the bajaContext
     * @param edit   website create or modify
     * @param targetName TargetName
     * @return returnUrl
     */
    public static String retrieveReturnUrl(BajaContext bajaContext,
                                          boolean edit,
                                          String targetName) {

    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(
             bajaContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
    HttpSession session = bajaContext.getServletRequest().getSession();

    String cacheStr = getReturnUrlCacheName(bajaContext, edit, targetName);

    return (String)cacheMgr.getCachedObject(session, cacheStr);

    }

    /**
     *  Remove the returnUrl from the cache
     *  @param bajaContext the bajaContext
     *  @param edit   website create or modify
     *  @param targetName TargetName
     */
     public static void removeReturnUrl(BajaContext bajaContext,
                                        boolean edit,
                                        String targetName) {

     CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(
             bajaContext, "oracle.sysman.emSDK.svc.cache.CacheManager");

     HttpSession session = bajaContext.getServletRequest().getSession();

     String cacheStr = getReturnUrlCacheName(bajaContext, edit, targetName);

     cacheMgr.removeCachedObject(session, cacheStr);
     }

    /**
    * Get the cache name under which the return url of
    * website create or modify is stored.
    * @param bajaContext the bajaContext
    * @param edit   website create or modify
    * @param targetName TargetName
    * @return the cache name
    */
    public static String getReturnUrlCacheName(BajaContext bajaContext,
                                                boolean edit,
                                                String targetName) {

    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(
             bajaContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
    bajaContext.getServletRequest().getSession();

    String cacheStr = null;

    if (edit) {
         // The "_returnUrl" suffix keeps this key apart from the data key of the same target, for
         // example "WebsiteModify$tgt=shop$type=website_returnUrl".
         cacheStr = WEBSITE_MOD_CACHE_NAME
                       +"$tgt="
                       +targetName
                       +"$type="
                       +"website"
                       +"_"
                       +"returnUrl";
     } else {
         // All creates in a session share one return-URL key, so a second create flow replaces the
         // first one's URL.
         cacheStr = WEBSITE_CRT_CACHE_NAME+"_"+"returnUrl";
     }

    return cacheStr;

    }


}// End of class WebsiteCacheHelper
