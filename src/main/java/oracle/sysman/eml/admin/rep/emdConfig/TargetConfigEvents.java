package oracle.sysman.eml.admin.rep.emdConfig;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.beans.table.SingleSelectionBean;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.comm.OperationException;
import oracle.sysman.emSDK.emd.dtd.CollectionItem;
import oracle.sysman.emSDK.emd.dtd.InstanceProperty;
import oracle.sysman.emSDK.emd.dtd.TargetCollection;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetMetadata;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.tgt.ConfigHandlerManager;
import oracle.sysman.emSDK.tgt.TargetConfigHandler;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.mntr.util.EMDLocator;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.xml.sax.SAXException;

/**
 * This class is the controller for all the Target Configuration Pages.  It is
 * a collection of all the methods responsible for event handling in the
 * Target Configuration pages.
 */
public class TargetConfigEvents
{

   /* 
    * The following are types and constants which are part of the repository
    * interface
    */
   public static final String TARGET_PROPERTY_TYPE      = "MGMT_TARGET_PROPERTY"; 
   public static final String TARGET_PROPERTY_LIST_TYPE = "MGMT_TARGET_PROPERTY_LIST";
   public static final String COLLECTION_IDS            = "MGMT_COLLECTION_IDS"; 
   public static final String COLLECTION_ID             = "MGMT_COLLECTION_ID";

   private static final String DISCOVER_HELPER="0";
   private static final String MANUAL_ADD="1";
   private static final String OEMTOP_CS             = "oemtop_cs_";
   private static final String PROP_PAGE             = "_property_page";
   private static final String REFRESH_EVENT        = "?event=refresh"; 

   private static final Category m_log = Category.getInstance(TargetConfigEvents.class);
   
   /*=================================================================*/
   /*    Methods called from another pages (no event)                 */
   /*=================================================================*/


  /**
   * Displays the appropriate page based on the link the user selected.
   *
   * @param context   The Baja Context
   * @param page      The Page Object
   * @param event     Indicates which event was selected by the user.
   * 
   * @return        An EventResult object
   */
   public static EventResult doNull(BajaContext context, Page page, PageEvent event) {

     HttpServletRequest  req         = (HttpServletRequest)context.getServletRequest();
     String cType = null;

     
     if(event == null)
     {
       Page newPage = new Page("admin/rep/emdConfig/targetConfigError");

       cType = page.getProperty("ctxType");
       if(cType != null)
         newPage.setProperty("ctxType", cType);

       newPage.setProperty("errType", "cacheError");
       return new EventResult(newPage);
     }

     String name = event.getParameter("target");
     String type = event.getParameter("type");

     //returnUrl is not a parameter when event is set to "add"
     String returnUrl = event.getParameter("returnUrl");

     String errMsgID   = null;
     String errMsgType = null;
     String msgID      = null;
     String hostName   = null;
     String emdUrl     = null;
     /*
      * Note: Set the page specific parameters from each page if there is a
      * link clicked from the target browser.
      */
     req.setAttribute("returnUrl", returnUrl);

     //override prior ctx type if a ctxType param is present
     cType = event.getParameter("ctxType"); 
     if(cType != null)
        page.setProperty("ctxType", cType);

     if(page.getName().equals("admin/rep/emdConfig/targetConfigError"))
     {
       errMsgID   = event.getParameter("errMsgID");
       errMsgType = event.getParameter("errMsgType");
       hostName   = event.getParameter("hostName");
       
       if((hostName != null) && (hostName.trim().length() > 0))
       {
          req.setAttribute("hostName", hostName);
       }
       if ((errMsgType != null) && (errMsgType.trim().length() > 0))
       {
          req.setAttribute("errMsgType", errMsgType);
       }
 
       req.setAttribute("errMsgID", errMsgID);
       req.setAttribute("target", name);
       req.setAttribute("type", type);
     }
     else 
     if (page.getName().equals("admin/rep/emdConfig/targetDeleteMetrics"))
     {
       msgID = event.getParameter("MsgID");
       req.setAttribute("MsgID", msgID);
     }
     else
     if (page.getName().equals("admin/rep/emdConfig/targetAddSelectHost"))
     {
       hostName = event.getParameter("hostEntered");
       req.setAttribute("hostEntered", hostName);
       req.setAttribute("type", type);
     }
     else 
     if (page.getName().equals("admin/rep/emdConfig/targetHostsSearch"))
     {
       req.setAttribute("type", type);
       hostName = event.getParameter("hostEntered");
       if(hostName != null)
       {
         req.setAttribute("hostEntered", hostName);
       }
     }
     else
     { 
       if (page.getName().equals("admin/rep/emdConfig/targetConfig"))
         Help.setHelpTopic(context,OEMTOP_CS + type.toLowerCase() + PROP_PAGE);
       emdUrl = event.getParameter("emdUrl");
       if(emdUrl != null)
        req.setAttribute("emdUrl", emdUrl);
       
       req.setAttribute("target", name);
       req.setAttribute("type", type);
     }
     return new EventResult(page);
  }

  /**
    * Displays the appropriate page based on the link the user selected.
    * Unconfig pages don't have any input to save in cache, so doNull doesn't
    * have to check whether there is any saved cache data as it has to do in
    * the other config pages. 
    *
    * @param context   The Baja Context
    * @param page      The Page Object
    * @param event     Indicates which event was selected by the user.
    * 
    * @return        An EventResult object
    */
     public static EventResult doNullUnconfig(BajaContext context, Page page, PageEvent event)
     {
       Help.setHelpTopic(context, "oem_admin_cs_oms_agents_uncfg");
       return new EventResult(page);
     } 

  /**
   * If user presses the cancel button from targetConfigError page, set the
   * destination page based on the returnUrl passed in unless the returnUrl is
   * empty, then stay on the current page.
   *
   * @param context   The Baja Context
   * @param page      The Page Object
   * @param event     Indicates which event was selected by the user.
   *
   * @return        An EventResult object
   */
   public static EventResult doCancel(BajaContext context, Page page, PageEvent event)
   {
      HttpServletRequest  req  = (HttpServletRequest)context.getServletRequest();
      CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
      HttpSession session = ((HttpServletRequest) context.getServletRequest()).getSession();
      String returnUrl = event.getParameter("returnUrl");
      String dest;
      if(m_log.isDebugEnabled())
        m_log.debug("doCancel: and returnUrl is "+returnUrl);

      if(returnUrl != null)
      { 
       //reset cache for this page 
       cacheMgr.resetCachedObject(session, page.getName());
       cacheMgr.resetCachedObject(session, "tgtList_cache");
       dest = BajaUtil.getServletContextPath(context, returnUrl);
 
       Page newPage = RedirectUtils.getRedirectPage(dest);
       return new EventResult(newPage);
      }
      else
      {

       return new EventResult(page);
      }
   }

 

/**
  * Go to the appropriate page specified in the parameter.
  *
  * @param context   The Baja Context
  * @param event     Indicates which event was selected by the user.
  * @return        An EventResult object
  */
  public static EventResult doGoto( BajaContext context, Page page, PageEvent event) throws Throwable
  {
   

      EventResult result = null;

      //Get the new starting value.
      int start = Integer.parseInt(event.getParameter("value"));
      //Update the DictionarData cached by the PageFlowManager

      try
      {
         CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,"oracle.sysman.emSDK.svc.cache.CacheManager");
         String cacheName = page.getName();
         HttpSession session = ((HttpServletRequest) context.getServletRequest()).getSession();
         DictionaryData cachedData = (DictionaryData)cacheMgr.getCachedObject(session,cacheName);
         if(cachedData != null){
            GenDataObjectList list = (GenDataObjectList)cachedData.selectValue(null, "row");
            if (list != null && start > 0){
               list.setStart(start-1);
               cachedData.put("blockSize",""+list.getBlockSize());
               cachedData.put("minValue","1");
               cachedData.put("maxValue",""+list.getMax());
               cachedData.put("value",""+(list.getStart()+1));
            }
         }
      }
      catch(Throwable t)
      {
         m_log.error(t.getMessage(), t);
      }

      result = new EventResult(page);
      return result;
  }

/**
  * Sort the GenDataObjectList rows based on the chosen column and the state.
  * @param context   The Baja Context
  * @param event     Indicates which event was selected by the user.
  *
  * @return        An EventResult object
  */
  public static EventResult doSort(BajaContext context, Page page, PageEvent event) throws Throwable 
  {
     
     DictionaryData cacheData = null;
     
     //Get the value to sort on.
     CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,"oracle.sysman.emSDK.svc.cache.CacheManager");
     HttpSession session = ((HttpServletRequest) context.getServletRequest()).getSession();

     String sortValue = event.getParameter("value");
     //The state will tell us if we want ascending or descending.
     String sortState = event.getParameter("state");
     String tableName = event.getParameter("source");

     boolean sortIt = false;
     DictionaryData cachedData = (DictionaryData)cacheMgr.getCachedObject(session,page.getName());

     if(cachedData != null)
     {
        //Get the sort column
        int columnIndex = getSortColumn(sortValue);

        //Get sort the sort ordering, ascending or decsending
        boolean ascending = !getSortState(sortState);

        //Sort the list
        GenDataObjectList list = (GenDataObjectList)cachedData.selectValue(null, "row");
        if(sortState == null || "".equals(sortState.trim()))
           list.sort(columnIndex);
        else
           list.sort(columnIndex,ascending);
        list.setStart(0);

         cachedData.put("value",""+(list.getStart()+1));
         cachedData.put("column", list.getColumnData());
      }
      else //No cached data: keep the sort parameters on the page.
         {
            page.setProperty("value",sortValue);
            page.setProperty("state",sortState);
            page.setProperty("source",tableName);
         }
      EventResult result = new EventResult(page);
      return result;

  }    


/**
  * Display the appropriate page for modification of selected targets.
  * A table can be either targetTable or unconfigTable or emdTable
  *
  *                                             
  * @param context   The Baja Context
  * @param page      The Page Object
  * @param event     Indicates which event was selected by the user.
  * 
  * @return        An EventResult object       
  */                             
  public static EventResult doModifyTgt(BajaContext context, Page page, PageEvent event)
  {         
     HttpServletRequest  req  = (HttpServletRequest)context.getServletRequest();
     ServletContext svltCtx = (ServletContext)context.getService(ServletContext.class, null);
     HttpSession session = ((HttpServletRequest) context.getServletRequest()).getSession();
     ConfigHandlerManager chm = ConfigHandlerManager.getInstance(svltCtx);

     Page     newPage = null;

     //Get cache manager
     CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");

     //Cache to preserve user choices
     DictionaryData data = EmdConfigTargetsData.getConfigCache(context, "tgtList_cache");
     if(data == null)
     {
       DictionaryData targetListData = new DictionaryData();
       cacheMgr.setCachedObject(session, "tgtList_cache", targetListData, Long.MAX_VALUE);
     }  
     HashMap properties = new HashMap();
     String returnUrl = URLUtil.getUixURL(context, page);

     if(page.getName().equals("targets"))
     {
        getTargetFromEmdTable(context, properties, "targetTable");
        returnUrl += REFRESH_EVENT;
     }
     else if(page.getName().equals("admin/rep/emdConfig/targetUnconfig"))
     {
        getTargetFromEmdTable(context, properties, "unconfigTable");
     }
     else if(page.getName().equals("admin/rep/emdConfig/emdTargetsMain"))
     {
        getTargetFromEmdTable(context, properties, "emdTable");
     }
     else if(page.getName().equals("admin/rep/emdConfig/emdUnconfigTgtList"))
     {
        getTargetFromEmdTable(context, properties, "emdTable");
     }
     
     properties.put("returnUrl",returnUrl);
     properties.put("ctxType", page.getProperty("ctxType"));

     String name = (String)properties.get("target");
     String type = (String)properties.get("type");


     if(m_log.isDebugEnabled()) 
     {
       m_log.debug("Map Contents: \n" +
                   "Taraget Name : " + name + "\n" +
                   "Target Type  : " + type + "\n" +
                   "Return URL   : " + (String)properties.get("returnUrl")+ "\n"); 
     } 
 
     /*
       Depending on the target type that is being modified, make sure that the
       user has the correct privilege on the target.  
       Note: OPERATOR_TARGET privileges are checked for all targets,
       MANAGE_TARGET_GROUP for groups.
     */
     boolean hasPriv    = false;
     String errMsgType  = null;
    
     if(type.equals("composite") ||
         type.equals("host_group") ||
         type.equals("oracle_database_group")) 
     {
       hasPriv          = hasPrivOnTarget(context, name, type,"MANAGE_TARGET_GROUP");
       errMsgType       = "MANAGE_TARGET_GROUP";
     } 
     else
     {
       hasPriv          = hasPrivOnTarget(context, name, type,"OPERATOR_TARGET");
       errMsgType       = "OPERATOR_TARGET";
     }

     boolean allowModify = true; 
     TargetConfigHandler handler = chm.getConfigHandler(type);
     if(!hasPriv)
     {
       properties.put("errMsgID", "NO_PRIV_ERR_MSG");
       properties.put("errMsgType", errMsgType);
       allowModify = false;
     }
     else if (handler.disableModify())
     {
       properties.put("errMsgID", "NO_MODIFY");
       allowModify = false;
     }
     if(!allowModify)
     {
       String dest = URLUtil.getURL(req.getContextPath() + req.getServletPath() + "/" + "admin/rep/emdConfig/targetConfigError",
                                    properties, null, false);
       newPage = RedirectUtils.getRedirectPage(dest);
     }
     else
     {
       String modifyURL = handler.getModifyURL(svltCtx, req, properties);
       newPage = RedirectUtils.getRedirectPage(modifyURL); 
     }
     return new EventResult(newPage);
  }                   


/**
  * Display the appropriate page for adding a target from the agents tab
  *                                             
  * @param context   The Baja Context
  * @param page      The Page Object
  * @param event     Indicates which event was selected by the user.
  * 
  * @return        An EventResult object        
  */                             
  public static EventResult doAddTgtFromAgent(BajaContext context, Page page, PageEvent event)
  {
     HttpServletRequest  req  = (HttpServletRequest)context.getServletRequest();
     ServletContext svltCtx = (ServletContext)context.getService(ServletContext.class, null);
     ConfigHandlerManager chm = ConfigHandlerManager.getInstance(svltCtx);

     Page     newPage = null;
     String type = event.getParameter("typeChoice");
     String emdUrl = event.getParameter("emdUrl");
     String returnUrl = URLUtil.getUixURL(context, page);
     String ctxType = (String)page.getProperty("ctxType");
     HashMap properties = new HashMap();
     properties.put("ctxType", ctxType);
     properties.put("type", type);
     properties.put("emdUrl", emdUrl);
     properties.put("returnUrl", returnUrl);
     TargetConfigHandler handler = chm.getConfigHandler(type); 
     boolean hasPriv = hasCreateTargetPriv(context);
     boolean allowAdd = true;
     String dest = null;

     if (!hasPriv)
     {
       properties.put("errMsgID", "NO_PRIV_ERR_MSG");
       properties.put("errMsgType", "CREATE_TARGET, CREATE_TARGET_IN_GROUP");
       allowAdd = false;
     }

     if(!allowAdd)
     {
       dest = URLUtil.getURL(req.getContextPath() + 
                                                req.getServletPath() + "/" + "admin/rep/emdConfig/targetConfigError",
                                                 properties, null, false);
       newPage = RedirectUtils.getRedirectPage(dest);
     }
     else
     {
       dest = handler.getAddURL(svltCtx, req, properties);
       newPage = RedirectUtils.getRedirectPage(dest);
     } 
     return new EventResult(newPage);
  }

  /**
  * Display the appropriate page for adding a target from the targets tab
  *                                             
  * @param context   The Baja Context
  * @param page      The Page Object
  * @param event     Indicates which event was selected by the user.
  * 
  * @return        An EventResult object
  */                             
  public static EventResult doAddTgt(BajaContext context, Page page, PageEvent event)
  {
     HttpServletRequest  req  = (HttpServletRequest)context.getServletRequest();
     ServletContext svltCtx = (ServletContext)context.getService(ServletContext.class, null);
     HttpSession session = ((HttpServletRequest) context.getServletRequest()).getSession();
     ConfigHandlerManager chm = ConfigHandlerManager.getInstance(svltCtx);

     Page     newPage = null;
     //Get cache manager
     CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
     DictionaryData targetListData = new DictionaryData();
     cacheMgr.setCachedObject(session, "tgtList_cache", targetListData, Long.MAX_VALUE);
     String returnUrl = URLUtil.getUixURL(context, page);

     /*
       Get the 'typeChoice' from targetAdd.jsp
     */
     String type = event.getParameter("typeChoice");

     /*
       Determine from which folder or page the "+" button was pressed from
       and map the type accordingly
     */
     String ctxType = (String)page.getProperty("ctxType");
     if(ctxType != null)
     {
        if(ctxType.equals("Databases")) 
          type="oracle_database";
        else if(ctxType.equals("Hosts")) 
          type="host";
        else if(ctxType.equals("Web Applications"))
          type="website";
        else if(ctxType.equals("applicationServers"))
          type="oracle_ias";
     }
     HashMap properties = new HashMap();
     properties.put("ctxType", ctxType);
     properties.put("type", type);
     properties.put("returnUrl", returnUrl);

     boolean hasPriv = hasCreateTargetPriv(context);
     boolean allowAdd = true;
     if (!("host".equals(type)) && !hasPriv)
     {
       properties.put("errMsgID", "NO_PRIV_ERR_MSG");
       properties.put("errMsgType", "CREATE_TARGET, CREATE_TARGET_IN_GROUP");
       allowAdd = false;
     }

     Map groupMap = TargetConfigUtil.getGroupTypeMap(req);
     if(groupMap.get(type) != null)
      allowAdd = true;
     
     if(!allowAdd)
     {
       String dest = URLUtil.getURL(req.getContextPath() + 
                                                req.getServletPath() + "/" + "admin/rep/emdConfig/targetConfigError",
                                                 properties, null, false);
       newPage = RedirectUtils.getRedirectPage(dest);
     }
     else
     {
       String dest = getAddDestination(svltCtx, req, type, properties, page);
       newPage = RedirectUtils.getRedirectPage(dest);
     } 

     return new EventResult(newPage);
  }


  /**
   * Cancel Add of the target and display appropriate page
   *
   * @param context   The Baja Context
   * @param page      The Page Object
   * @param event     Indicates which event was selected by the user.
   * 
   * @return        An EventResult object 
   */                             
   public static EventResult doCancelAdd(BajaContext context, Page page, PageEvent event)
   {

      //get context type information
      String ctxType = (String)page.getProperty("ctxType");

        //add target from OAM folder
        if ("oamFolder".equals(ctxType))
        {
          HttpServletRequest  req  = (HttpServletRequest)context.getServletRequest();
          HttpSession session = ((HttpServletRequest) context.getServletRequest()).getSession();
          String returnUrl = event.getParameter("returnUrl");
          if(returnUrl != null)
          {
             String dest = BajaUtil.getServletContextPath(context, returnUrl);
             Page newPage = RedirectUtils.getRedirectPage(dest);
             return new EventResult(newPage);
          }
       }

       //very specific case of returning to those tabs ... just in case
       //returnUrl is broken 
       Page newPage= new Page("targets");

       //determined by target type passed in from targets page
       newPage.setProperty("ctxType", ctxType);

       return new EventResult(newPage);
   }

  /**
   * Goes to wizard page depending on the target selection chosen by user from
   * homeGrid.
   *
   * @param context   The Baja Context
   * @param page      The Page Object
   * @param event     Indicates which event was selected by the user.
   *
   * @return        An EventResult object
   */
  public static EventResult doYesAdd(BajaContext context, Page page, PageEvent event)
  {
     HttpServletRequest  req  = (HttpServletRequest)context.getServletRequest();
     ServletContext svltCtx = (ServletContext)context.getService(ServletContext.class, null);
     String emdUrl = event.getParameter("hostName_emdUrl");
     String host = event.getParameter("hostName");
     String type = event.getParameter("type");
     Page newPage = null;
     String returnUrl = event.getParameter("returnUrl");
     String dest = null;
     String ctxType=(String)page.getProperty("ctxType");
     HashMap properties = new HashMap();
     properties.put("returnUrl", returnUrl);
     properties.put("type", type);
     ConfigHandlerManager chm = ConfigHandlerManager.getInstance(svltCtx);
     TargetConfigHandler handler = chm.getConfigHandler(type);

     if ((emdUrl != null) && (emdUrl.trim().length() > 0))
     {
        properties.put("emdUrl", emdUrl);
        properties.put("type", type);
        properties.put("ctxType", page.getProperty("ctxType"));
        dest = handler.getAddURL(svltCtx, req, properties);
     }
     else
     {    
       if((host == null) || (host.equals("")))
       {
          req.setAttribute("type", type);
          req.setAttribute("noHostSelected",Boolean.TRUE);
          req.setAttribute("returnUrl", returnUrl);
          return new EventResult(page);
       }
       Object emdUrlList[] = getEmdUrl(context, host);
       req.setAttribute("hostEntered", host);
   
       if((emdUrlList == null) || (emdUrlList.length == 0))
       {
          page.setProperty("hostEntered", host);
          req.setAttribute("type", type);
          req.setAttribute("hostNotFoundError",Boolean.TRUE);
          req.setAttribute("returnUrl", returnUrl);
          return new EventResult(page);
       }
       if(emdUrlList.length > 1)
       {
          page.setProperty("hostEntered", host);
          req.setAttribute("type", type);
          req.setAttribute("multipleUrlError",Boolean.TRUE);
          req.setAttribute("returnUrl", returnUrl);
          return new EventResult(page);
 
       }
       emdUrl = (String)emdUrlList[0]; 
       properties.put("emdUrl", emdUrl);
       properties.put("type", type);
       dest = handler.getAddURL(svltCtx, req, properties);
     }

     newPage = RedirectUtils.getRedirectPage(dest);
     return new EventResult(newPage);
  }                                                             
  /**
    * Set up information for delete and go next if target is deletable.
    * A table can be either targetTable or unconfigTable or emdTable
    * @param context   The Baja Context
    * @param page      The Page Object
    * @param event     Indicates which event was selected by the user.
    * 
    * @return        An EventResult object
    */               
                                             
  public static EventResult doDelete(BajaContext context, Page page, PageEvent event)
  {
     Page     newPage = null;

     //Get cache manager
     CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
     ServletContext svltCtx = (ServletContext)context.getService(ServletContext.class, null);

     HttpServletRequest  req  = (HttpServletRequest)context.getServletRequest();
     HttpSession session = ((HttpServletRequest) context.getServletRequest()).getSession();
     NLSUtil.getBundle(EmdConfigMsg.class.getName(), req);    

     String emdUrl = event.getParameter("emdUrl");
     HashMap properties = new HashMap();

     String returnUrl = URLUtil.getUixURL(context, page);
     if(page.getName().equals("targets"))
     {
        getTargetFromEmdTable(context, properties, "targetTable"); 
        returnUrl += REFRESH_EVENT;
     }
     else if(page.getName().equals("admin/rep/emdConfig/targetUnconfig"))
     {
        getTargetFromEmdTable(context, properties, "unconfigTable");
     }
     else if(page.getName().equals("admin/rep/emdConfig/emdTargetsMain"))
     {
        getTargetFromEmdTable(context, properties, "emdTable");
     }
     properties.put("returnUrl",returnUrl); 
     properties.put("ctxType", page.getProperty("ctxType"));  
     String name = (String)properties.get("target");
     String type = (String)properties.get("type");
     String hostName = null;
     ConfigHandlerManager chm = ConfigHandlerManager.getInstance(svltCtx);
     TargetConfigHandler handler = chm.getConfigHandler(type);

    String dest = handler.getDeleteURL(svltCtx, req, properties);
    newPage = RedirectUtils.getRedirectPage(dest);

    /**
      Privilege checking and internal targets checking. 
    **/
    try
    {
      boolean allowDelete = true; 

      Map groupMap = TargetConfigUtil.getGroupTypeMap(req);
      if(groupMap.get(type) != null)
       allowDelete = true;
      else
      if(!hasPrivOnTarget(context, name, type,"FULL_TARGET")) 
      {
        allowDelete = false;
        properties.put("errMsgID", "DEL_NOPRIV");
      }
      else
      if (handler.disableDelete())
      {
       allowDelete = false;
       properties.put("errMsgID", "NO_DELETE");
      }
      else
      if (type.equals("host") || type.equals("oracle_emd"))
      {
        int num = getNumberTargetsOnAgent(context, name, type, properties);

        if (m_log.isDebugEnabled())
          m_log.debug("number of targets on " + name + ":" + type + ": " +
                      num + ":" + hostName);

        if (num > 0)
        {
          allowDelete = false;
          properties.put("errMsgID","DEL_HOST_AGENT_ERR_MSG");
        }
        else
        {
          //if there are no targets on the host, then check to see the status
          //of the agent.  if the agent is up, and we have no internal targets
          //we will not allow the deletion of the host or the agent
          boolean agentDown = false;
          String emd = EMDLocator.locateEMD(context, name, type);
          EMDClient rc = EMDClient.createRemoteEMDClient(emd);
          
          try
          {
            TargetInstance tiRep =  rc.getTarget(type, name, true);
          } catch(CommException e)
          {
            agentDown = true;
          } catch(NoSuchTargetException nste)
          {
            agentDown = false;
          }

          if (!agentDown) 
          {
            allowDelete = false;
            properties.put("errMsgID", "DEL_HOSTAGENT");
          }
        }
      }

      if(!allowDelete)
      {
        properties.put("returnUrl",returnUrl);
        dest = URLUtil.getURL(req.getContextPath() + 
                                                 req.getServletPath() + "/" + "admin/rep/emdConfig/targetConfigError",
                                                 properties, null, false);
        newPage = RedirectUtils.getRedirectPage(dest);
      }    
    } catch(SQLException e)
      {
        m_log.error("SQLException in doDelete()");
        m_log.error(e,e);
      }
    return new EventResult(newPage);
  }                     
  
  /**
  * Confirms target deletion
  *                                             
  * @param context   The Baja Context
  *
  * @param page      The Page Object
  * @param event     Indicates which event was selected by the user.
  * 
  * @return        An EventResult object    
  */ 
  
  public static EventResult doSubmitDelete(BajaContext context, Page page, PageEvent event)
  {
     ServletContext svltCtx = (ServletContext)context.getService(ServletContext.class, null);
     HttpServletRequest  req  = (HttpServletRequest)context.getServletRequest();
     HttpSession session = ((HttpServletRequest) context.getServletRequest()).getSession();
     CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");

     DictionaryData targetData = EmdConfigTargetsData.getConfigCache(context, "admin/rep/emdConfig/targetDelete");
     boolean transactionDone = false;
     final String DEL = "begin mgmt_admin.delete_target(?,?,?,?,?); end; ";    
     String sql = null;
     OracleConnection oconn = null;
     OracleCallableStatement stmt = null;
     Exception ex = null;
     TargetInstance tgtInstance = (TargetInstance)targetData.selectValue(null, "tgtInstance");
     HashMap generalInfo = (HashMap)targetData.selectValue(null, "genInfo");
     String intName = (String)generalInfo.get("intName");
     String intType = (String)generalInfo.get("intType");


     try
     {
        ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(svltCtx, ConnectionService.class.getName());

        /**
          Remove the record of the target from the repository.
        */
        oconn = (oracle.jdbc.OracleConnection)connSrv.getConnection(context.getServletRequest());
        sql = DEL;
        stmt = (OracleCallableStatement) oconn.prepareCall(sql);
        stmt.clearParameters();

        // get the delete target data parameter from the delete page.
        // (if the parameter not specified or set to false, delete target data)
        int force_delete = 0;
        String delFromRepOnly = event.getParameter("delFromRepOnly");
        if ((delFromRepOnly != null) && (delFromRepOnly.equals("true"))) {
            force_delete = 1;
        }

        stmt.setString(1 /* target_name */, intName);
        stmt.setString(2 /* target_type */, intType);
        stmt.setInt(3 /* delete_dependents */, 0);
        stmt.setInt(4 /* is_list*/, 0);
        stmt.setInt(5 /* force_delete */, force_delete);

        stmt.execute();

        /* Commit if all tables have been updated */
        oconn.commit();
        transactionDone = true;
      } catch(SQLException e)
        {
           m_log.error("failed to remove a target from repository. ");  
           m_log.error(e,e);
           ex = e;
        }
        finally
        {
           if(!transactionDone)
             JDBCUtil.forceTransactionRollback(oconn);
           JDBCUtil.close(oconn, stmt);
        }
      String returnUrl = event.getParameter("returnUrl");
      //When there's an error, go to targetDelete page and tell why there's an error.
      if(ex != null)
      {
        req.setAttribute("priv",  "error");
        req.setAttribute("errMsg", ex.toString());
        req.setAttribute("returnUrl", returnUrl);
        return new EventResult(page);
      }
  
      //Reset the cached values.
      cacheMgr.resetCachedObject(session, "admin/rep/emdConfig/targetDelete");
      cacheMgr.resetCachedObject(session, "tgtList_cache");
      
      String dest = BajaUtil.getServletContextPath(context, returnUrl);
      Page newPage = RedirectUtils.getRedirectPage(dest);
      return new EventResult(newPage);
  }

  /**
  * Set the proper request and page attribute for targetAddSelectHost page
  * to populate hostical list.
  *                                             
  * @param context   The Baja Context
  * @param page      The Page Object
  * @param event     Indicates which event was selected by the user.
  * 
  * @return        An EventResult object   
  */               
  public static EventResult doSelectHost(BajaContext context, Page page, PageEvent event)
  {
     HttpServletRequest  req  = (HttpServletRequest)context.getServletRequest();
     String hostName = event.getParameter("hostName");
     if(hostName == null)
        hostName = "";
     req.setAttribute("hostEntered", hostName);
     return new EventResult(page);
  }                


  /*******************************************************************
   * Returns the number of targets on the agent that monitors the given
   * target. This function will prevent the agent from being deleted if
   * there are targets on it
   *                                    
   * @param context   The Baja Context
   * @param name      Target name used to make repository call
   * @param type      Internal target type used to make repository call
   * @param properties A map containing parameters
   * @return The number of targets on the agent 
   *******************************************************************/
    private static int getNumberTargetsOnAgent(BajaContext context, String name, String type, HashMap properties)     throws SQLException
    {
     HttpServletRequest req = (HttpServletRequest) context.getServletRequest();
    ServletContext svltCtx = (ServletContext)context.getService(ServletContext.class, null);
     HttpSession session = ((HttpServletRequest) context.getServletRequest()).getSession();
     boolean transactionDone = false;
     String sql = null;
     Connection conn = null;
     PreparedStatement stmt = null;
     ResultSet result = null;
     int retValue=0;
     String hostName=null;

     try
     {
       ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(svltCtx, ConnectionService.class.getName());
       conn = connSrv.getConnection(context.getServletRequest());

       sql = " select sum(decode(target_guid, null, 0, 1)) TOTAL, host_name from mgmt_targets where emd_url in (select emd_url from mgmt_targets where target_name = ? and target_type = ?) and target_type != 'oracle_emd' and target_type != 'host' and target_type != 'cluster' group by host_name";
       stmt = conn.prepareStatement(sql);
       stmt.clearParameters();

       stmt.setString(1, name); 
       stmt.setString(2, type);
       result = stmt.executeQuery();

       while(result != null && result.next())
       {
         retValue = result.getInt(result.findColumn("total"));
         hostName = result.getString(result.findColumn("host_name"));
         properties.put("hostName",hostName);
       }
    }catch(SQLException e)
    {
      m_log.error("SQLException: EmdConfigSql.numberTargetsOnHost");
      m_log.error(e,e);
    }finally
    {
      JDBCUtil.close(conn, stmt, result);
    }

    return retValue;

  }//getNumberTargetsOnAgent
  
   
  /**
  * Checks setting of privilege bit
  *
   * @param context   The Baja Context
   * @param name      The target name
   * @param type      The target type
   * @param privName  The privilege to check
   * 
   * @return        true if the user has the privilege on the target
   */                     
   public static boolean hasPrivOnTarget(BajaContext context, String name, String type, String privName)
    {
      String query = "" ;
      OracleCallableStatement stmt = null;
      OracleConnection conn = null;
      String userName = LoginUtil.getUserName(context);
      ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
      int  retValue = 0;
 
      try
      {
        conn = (oracle.jdbc.OracleConnection)connSrv.getConnection(context.getServletRequest()); 
        query = "begin ? := mgmt_user.has_priv(?,?,?,?); end; " ;
        stmt = (OracleCallableStatement)conn.prepareCall(query);
        stmt.registerOutParameter(1,Types.INTEGER);
        stmt.setString(2,userName);
        stmt.setString(3,privName);
        stmt.setString(4,name);
        stmt.setString(5,type);
        stmt.execute();

        retValue = stmt.getInt(1);
      } catch (SQLException e)
        {
          m_log.error("SQLException: Problem getting user privilege on a target");
          m_log.error(e.getMessage(), e);
        }
        finally
        {
          if(stmt != null)
          {
            JDBCUtil.close(conn, stmt);
          }
        }
       if(retValue != 1)  
          return false;
       return true;
    }
    
  /**
  * Checks if the user has the privilege to add targets
  * @param context 
  * @return true if the user has the priv to add targets
  * false otherwise
  */

  public static boolean hasCreateTargetPriv(BajaContext context)
  {
    String userName = LoginUtil.getUserName(context);
    String query = "";
    int retValue = 0;
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());

    try
    {
      conn = (oracle.jdbc.OracleConnection)connSrv.getConnection(context.getServletRequest());
      query = "begin ? := mgmt_user.has_priv(?,?); end; " ;
      stmt = (OracleCallableStatement)conn.prepareCall(query);
      stmt.clearParameters();
      stmt.registerOutParameter(1,Types.INTEGER);
      stmt.setString(2,userName);
      stmt.setString(3, "CREATE_TARGET");
      boolean ignore=stmt.execute();
      retValue=stmt.getInt(1);

      if(retValue != 1)
      {
         stmt.clearParameters();
         stmt.registerOutParameter(1,Types.INTEGER);  
         stmt.setString(2, userName);
         stmt.setString(3, "CREATE_TARGET_IN_GROUP");
         ignore=stmt.execute();
         retValue=stmt.getInt(1);
       }

    }catch (Exception e) 
     {
       m_log.error(e.getMessage(), e);
     }
     finally
     {
       JDBCUtil.close(conn, stmt);
     }
     if(retValue != 1)
       return false;
     return true;
  }

  /**
   * Save the configuration parameters cached from forms.
   *
   * @param context   The Baja Context
   * @param page      The Page Object
   * @param event     Indicates which event was selected by the user.
   *
   * @return        An EventResult object
   */

   public static EventResult doFinish_Config(BajaContext context,Page page, PageEvent event)
   {
     //Get the cache manager through the service
     CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
     ServletContext svltCtx = (ServletContext)context.getService(ServletContext.class, null);
     HttpSession session = ((HttpServletRequest) context.getServletRequest()).getSession();
     HttpServletRequest  req  = (HttpServletRequest)context.getServletRequest();

     DictionaryData targetData = EmdConfigTargetsData.getConfigCache(context, page.getName());
     DictionaryData targetListData = EmdConfigTargetsData.getConfigCache(context, "tgtList_cache");
     if(targetListData == null)
       return doNull(context,page,null);

     //Get user choices from page
     String targetName = event.getParameter("targetName");
     String targetType = event.getParameter("targetType");
     String mntrLevel  = event.getParameter("metricLevels");
     String emdUrl = event.getParameter("emdUrl");
     String returnUrl = event.getParameter("returnUrl");
     String intName     = null;
     String intType     = null;
     HashMap generalInfo = null;
     TargetInstance tgtInstance = null;

     if ((emdUrl != null) && (emdUrl.trim().length() > 0))
     {
       intType = event.getParameter("type");
       req.setAttribute("type", intType);
       req.setAttribute("returnUrl", returnUrl);
       req.setAttribute("emdUrl", emdUrl);

       targetData = new DictionaryData();
       generalInfo = new HashMap();
       HashMap propMap = new HashMap();
       targetData.put("genInfo", generalInfo);
       targetData.put("propInfo",propMap);
       
       if((targetName != null) && (targetName.trim().length() > 0))
       {
         targetName = targetName.trim();
         tgtInstance = new TargetInstance(intType, targetName);
         tgtInstance.setTypeDisplayName(targetType);
         targetData.put("tgtInstance",tgtInstance);
       }  
       cacheMgr.setCachedObject(session, page.getName(), targetData, Long.MAX_VALUE);
     }
     else
     {  
       if(targetData != null)
       {
          tgtInstance = (TargetInstance) targetData.selectValue(null, "tgtInstance");
          generalInfo = (HashMap) targetData.selectValue(null, "genInfo");
       }

       if (tgtInstance == null)
       {
         //these values cannot be null since the page is based on them
         intName = (String)generalInfo.get("intName");
         intType = (String)generalInfo.get("intType");
         tgtInstance = new TargetInstance(intType, intName);
       } 
       else
        {
          intName = tgtInstance.getName();
          intType = tgtInstance.getType();
        }

       req.setAttribute("target", intName);
       req.setAttribute("type", intType);
       req.setAttribute("returnUrl", returnUrl);
     }
     boolean nameError = false;
     boolean propError = false;


     if((targetName != null) && (targetName.trim().length() != 0))
     {
       tgtInstance.setDisplayName(targetName);
       if(generalInfo != null)
         generalInfo.put("targetName",targetName);
       targetData.put("tgtInstance", tgtInstance);
     }
     else
     {
       req.setAttribute("tgtInputError", Boolean.TRUE);
       generalInfo.put("targetName", "");
       nameError=true;
     }
     propError = updateTargetProperties(context, targetData, true);
     tgtInstance = (TargetInstance)targetData.selectValue(null, "tgtInstance");
     if(propError || nameError)
       return new EventResult(page);

     boolean saveSucceed = false;

     /*
       Target has not been discovered.  A new instance of target will be
       saved in emd.xml
     */
     if ((emdUrl != null) && (emdUrl.trim().length() > 0))
     { 
       saveSucceed = doSave(context, page, event, emdUrl, tgtInstance);
       if(saveSucceed)
       {
         req.setAttribute("returnUrl",returnUrl);
         req.setAttribute("node", "confirmNode");
         req.setAttribute("MsgID", "ADD_OK");
         req.setAttribute("targetName", tgtInstance.getDisplayName()); 
         req.setAttribute("targetType", tgtInstance.getTypeDisplayName()); 
       }
     }
     /*
       Target has already been discovered.  The current instance of this target
       will be modified in emd.xml
     */ 
     else if((intName != null) && (intType != null))
     {
       if(mntrLevel == null)
       {
         saveSucceed = doSaveEdit(context, page, event);
         if(saveSucceed)
         {
           
           req.setAttribute("returnUrl",returnUrl);
           req.setAttribute("node", "confirmNode");
           req.setAttribute("MsgID", "MODIFY_OK");
         }
       }
   
       /*
         If the currrent metric level for the target changes during the
         modify steps, we need to ask the user to confirm his decision to
         delete metrics.  If the user decides not to go through with the
         change then we bring him back to the main target config page.  
       */
       else
       {
         Vector removedCollsVect = mergeToDefault(context, page, event);
         HashMap properties = new HashMap();
         if(!removedCollsVect.isEmpty())
         {
           properties.put("MsgID", "DEL_MET");
           properties.put("returnUrl",returnUrl);

           String dest = URLUtil.getURL(req.getContextPath() + 
                                                   req.getServletPath() + "/" + "admin/rep/emdConfig/targetDeleteMetrics",
                                                    properties, null, false);
           return new EventResult(RedirectUtils.getRedirectPage(dest));
         }
         
         saveSucceed = doSaveEdit(context, page, event);
         if(saveSucceed)
         {
           req.setAttribute("returnUrl",returnUrl);
           req.setAttribute("node", "confirmNode");
           req.setAttribute("MsgID", "MODIFY_OK");
         }
       }
     }

     //reset cache
      cacheMgr.resetCachedObject(session, "tgtList_cache");
     return new EventResult(page);

   }                                              
     
   private static boolean updateTargetProperties(BajaContext context, DictionaryData cacheData, boolean validate)
   {
     ServletRequestDataSet dataSet = new ServletRequestDataSet(context.getServletRequest(), "propTable");
     HttpServletRequest req  = (HttpServletRequest)context.getServletRequest();
     boolean errorOcc = false;
     TargetInstance tgtInstance = (TargetInstance)cacheData.selectValue(null, "tgtInstance");
     HashMap propInRep = (HashMap)cacheData.selectValue(null, "propInfo");
     Exception ex = null;
     TargetProperties props = null;
     if(tgtInstance != null)
      props = tgtInstance.getProperties();

     String propertyVal = null;
     String propertyName = null;
     for (int i=0; dataSet!=null && i < dataSet.getLength(); i++) 
     {
       propertyVal = (String)dataSet.getItem(i).selectValue(null, "propValue");
       propertyVal = (propertyVal != null?propertyVal.trim():"");
       propertyName = (String)dataSet.getItem(i).selectValue(null, "propName");
       String reqVal  = (String)dataSet.getItem(i).selectValue(null, "isRequired");
       String secretVal = (String)dataSet.getItem(i).selectValue(null, "isSecret");
       
       boolean isSecret = (secretVal != null && secretVal.equals("true"));
       boolean  isRequired = reqVal.equals("uiOnly");
         
       if(validate && isRequired)  
       {
         if(propertyVal.equals(""))
         {
           req.setAttribute("noPropError",Boolean.TRUE);
           errorOcc = true;
           propInRep.put(propertyName, propertyVal);
         }
       } 
       
       if(props != null)
       {
         try
         {

           if((propertyVal == null) || propertyVal.equals(""))
           {
             props.removeProperty(propertyName);
             continue;
           }
           else
           if(isSecret)
           {
             /*
               User didn't change the value of the password property.
               Keep the orginal value.
             */     
             if(!propertyVal.equals("**********"))
               props.setValue(propertyName, propertyVal,true);
           }
           else    
             props.setValue(propertyName, propertyVal);
   
         } catch(SAXException e)
         {
           m_log.error("Unable to remove target property from emd.");
           m_log.error(e,e);
           ex = e;
         }
       }
       propInRep.put(propertyName, propertyVal);

       if(m_log.isDebugEnabled()) 
       {
         m_log.debug("propertyName : " + propertyName + "\n" +
                    "propertyValue: " + propertyVal + "\n"); 
       }

    }
    if(ex != null)
    {
      req.setAttribute("node", "errNode");
      req.setAttribute("errMsg", ex.toString());
    }
    return errorOcc;
  }   

  /**
   * doSave is an event to save a newly added target to emd and to repository.
   * event (emdUrl, targetName, targetType)
   *
   * @param context   The Baja Context
   * @param page      The Page Object
   * @param event     Indicates which event was selected by the user.
   * @param emdUrl    The URL of the agent the target is added to
   * @param tgtInstance The target to save
   *
   * @return        true if the target was saved
   */
   public static boolean doSave(BajaContext context, Page page, PageEvent  event
, String emdUrl, TargetInstance tgtInstance)
   {

      boolean  transactionDone = false;
      String sql = null;
      OracleConnection oconn = null;
      OracleCallableStatement stmt = null;

      HttpServletRequest req = (HttpServletRequest)context.getServletRequest();
      //Any exception will cause the page to jump to configError.
      Exception ex  = null;
      String errMsg = null;

      if(m_log.isDebugEnabled()) 
      {
        m_log.debug("emdUrl : " + emdUrl + "\n" +
                    "name : " + tgtInstance.getName() + "\n" +
                    "type : " + tgtInstance.getType() + "\n"); 
      }

      /**
        Query the agent for the target first; a communication failure
        aborts the save.
      **/                                                         

      EMDClient emdClt = EMDClient.createRemoteEMDClient(emdUrl);
      try
      {
        emdClt.getTarget(tgtInstance.getType(), tgtInstance.getName());
      } catch(CommException e)
      {
        m_log.error("CommException: Unable to save a new target to the emd.");
        m_log.error(e,e);
        ex = e;
        errMsg = e.toString();
      } catch(NoSuchTargetException nste)
      {
      }
   

      if(ex != null)
      {
        req.setAttribute("node", "errNode");
        req.setAttribute("errMsg", errMsg);
        transactionDone = false;
        return transactionDone;
      }

      try
      {
         ServletContext svltCtx = (ServletContext)context.getService(ServletContext.class, null);

         //Get connection service in order to get the dbconnection
         ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(svltCtx, ConnectionService.class.getName());

         /*
           Collect the unique instance properties defined for this target.
         */

         TargetMetadata mdata = emdClt.getTargetMetadata(tgtInstance.getType(), tgtInstance.getName());
         Vector oldPropVector = mdata.getInstanceProperties();
         Vector propVector = TargetConfigDataObject.getUniqueInstanceProperties(oldPropVector);

         /*
          * These steps are taken to prepare data structure to pass into
          * repository which consists of both target properties and credential
          * properties.
          */
         Vector targetProps = new Vector();
         TargetPropertyObject propObj = null;
         TargetPropertyObject propObj1 = null;
         Vector credProps = new Vector();
 
         InstanceProperty prop;
         for(int i = 0; (propVector != null) && (i < propVector.size()); i++)
         {
           TargetProperties props = tgtInstance.getProperties();
           prop = (InstanceProperty)propVector.elementAt(i);
           if(!prop.isCredential() && props.findProperty(prop.getName()) != null)
           {
             propObj = new TargetPropertyObject(prop.getName(),"INSTANCE", props.getValue(prop.getName()));
             targetProps.add(propObj);
           }
         }
 
         credProps.toArray();     
         Object[] propsArray = targetProps.toArray();
           oconn = (oracle.jdbc.OracleConnection)connSrv.getConnection(context.getServletRequest());
   
          /*
            Add target data to the repository
          */
           String targetName = tgtInstance.getName();
           String targetType = tgtInstance.getType();
           String targetDisplay = tgtInstance.getDisplayName();
           String hostName = tgtInstance.getHost();
   
           final String ADD = "begin mgmt_target.add_target(?,?,?,?,?,?,?,?,?); end; ";
   
           sql = ADD;

           stmt = (OracleCallableStatement) oconn.prepareCall(sql);
           stmt.clearParameters();
           stmt.setString(1, targetName);
           stmt.setString(2, targetType);
           // override display name is null
           stmt.setNull(3, /*display name*/Types.VARCHAR);
           
           /* This table contains the list of standard target properties */
           JDBCUtil.setArray(oconn, stmt, 4, TARGET_PROPERTY_LIST_TYPE, getTargetPropertiesList(oconn, propsArray));
   
           /* Save username/password credentials to db.  This is null now since
              we should store credentials in emd not repository */

           stmt.setNull(5, 
                        Types.ARRAY, 
                        "SMP_EMD_NVPAIR_ARRAY");
   
           /* list of properties that are not credentials that should be re-written 
              (i.e. contextual and monitor) */
           stmt.setNull(6, 
                        Types.ARRAY, 
                        "SMP_EMD_NVPAIR_ARRAY");

           /* Do not set any replacement properties.  These will all be set 
              set in the list of standard target properties */
           stmt.setNull(7, 
                        Types.ARRAY, 
                        "SMP_EMD_NVPAIR_ARRAY");
   
           stmt.setString(8, targetName);
           stmt.setString(9, emdUrl);
           stmt.execute();
   
           /* Commit if all tables have been updated */
           oconn.commit();

          String[] collectionLevel = new String[1];
          String mntrLevel = event.getParameter("metricLevels");
          if(mntrLevel != null)
          {
           collectionLevel[0] = mntrLevel;
           TargetInstance[] targetList = new TargetInstance[1];
           targetList[0] = tgtInstance;
           emdClt.saveTarget(tgtInstance, true);
           TargetCollection active = emdClt.getActiveTargetCollection(tgtInstance.getType(), tgtInstance.getName());
           Vector removedCollsVect = new Vector();
           Vector editedThreshCollsVect = new Vector();


           /**************************************************************
           ** This functional call will change the active collections
           ** to the level that user has chosen and return a collection
           ** level that consists of the metrics that will need to be 
           ** deleted from this target and from its host.
           **************************************************************/
           emdClt.changeCollectionLevel(active, mntrLevel, removedCollsVect, editedThreshCollsVect);
           emdClt.saveTargetCollection(active);
          }
          else
           emdClt.saveTarget(tgtInstance, true);
         transactionDone = true;
      }
      catch(OperationException e)
        {
           m_log.error("OperationException: Unable to save a new target to the emd.");
           m_log.error(e,e);
           ex = e;
           errMsg = e.getErrMsg();
        }
      catch(CommException e)
      {
        m_log.error("CommException: Unable to save a new target to the emd.");
        m_log.error(e,e);
        ex = e;
        errMsg = e.toString();
      } catch(NoSuchTargetException e)
      {
        m_log.error("NoSuchTargetException: Unable to save a new target to the repository.");
        m_log.error(e,e);
        ex = e;
        errMsg = e.toString();
      } catch(SQLException e)
      {
        m_log.error("SQLException: Unable to save a new target to the repository.");
        m_log.error(e,e);
        ex = e;
        errMsg = e.toString();
      } finally
      {
        if(!transactionDone)
          JDBCUtil.forceTransactionRollback(oconn);
        JDBCUtil.close(oconn, stmt);
      }

      if(ex != null)
      {
        req.setAttribute("node", "errNode");
        req.setAttribute("errMsg", errMsg);
      }
      return transactionDone;
   }
   /**
    * doSaveEdit is an event to modify target data from a confirm panel (cancelable)
    * event ()
    *
    * @param context   The Baja Context
    * @param page      The Page Object
    * @param event     Indicates which event was selected by the user.
    *
    * @return        true if the target was modified
    */                                                         
   public static boolean doSaveEdit(BajaContext context, Page page, PageEvent  event)
   {
      DictionaryData cacheData = EmdConfigTargetsData.getConfigCache(context, page.getName());
      boolean  transactionDone = false;
      String sql = null;
      OracleConnection oconn = null;
      OracleCallableStatement stmt = null;
      HttpServletRequest req = (HttpServletRequest)context.getServletRequest();
      //Any exception will cause the page to jump to configError.
      Exception ex  = null;

      try
      {
        HashMap generalInfo = (HashMap)cacheData.selectValue(null, "genInfo");
        String agentUrl = (String)generalInfo.get("emdUrl");
        EMDClient emdClt = EMDClient.createRemoteEMDClient(agentUrl);
        TargetInstance tgtInstance = (TargetInstance)cacheData.selectValue(null, "tgtInstance");

        /*******************************************************************
        * A new metrics collection level was chosen by the user.  Set this
        * level in emd
        *******************************************************************/ 

        String[] collectionLevel = new String[1];
        String mntrLevel = event.getParameter("metricLevels");
        if(mntrLevel != null)
        {
         collectionLevel[0] = mntrLevel;
         TargetInstance[] targetList = new TargetInstance[1];
         targetList[0] = tgtInstance;
         emdClt.saveTarget(tgtInstance, true);
         TargetCollection active = emdClt.getActiveTargetCollection(tgtInstance.getType(), tgtInstance.getName());
         Vector removedCollsVect = new Vector();
         Vector editedThreshCollsVect = new Vector();

         /**************************************************************
         ** This functional call will change the active collections
         ** to the level that user has chosen and return the list
         ** of metrics that will need to be deleted from this target
         ** and from its host.
         **************************************************************/
        
          emdClt.changeCollectionLevel(active, mntrLevel, removedCollsVect, editedThreshCollsVect);
          emdClt.saveTargetCollection(active);
        }    

        else
         emdClt.saveTarget(tgtInstance, true);


        /*
          Collect the unique instance properties defined for this target.
        */  

        TargetMetadata mdata = emdClt.getTargetMetadata(tgtInstance.getType(), tgtInstance.getName());
        Vector oldPropVector = mdata.getInstanceProperties();
        Vector propVector = TargetConfigDataObject.getUniqueInstanceProperties(oldPropVector);

        /*
         * These steps are taken to prepare data structure to pass into
         * repository which consists of both target properties and credential 
         * properties.
         */
        Vector targetProps = new Vector();
        Vector credProps = new Vector();
        TargetPropertyObject propObj = null;
        TargetPropertyObject propObj1 = null;
        
        InstanceProperty prop;
        for(int i = 0; (propVector != null) && (i < propVector.size()); i++)
        {
          prop = (InstanceProperty)propVector.elementAt(i);
          TargetProperties props = tgtInstance.getProperties();
          if(!prop.isCredential())
          {
            propObj = new TargetPropertyObject(prop.getName(),"INSTANCE", props.getValue(prop.getName()));
            targetProps.add(propObj);
          }
        }

        ServletContext svltCtx = (ServletContext)context.getService(ServletContext.class, null);

        //Get connection service in order to get the dbconnection
        ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(svltCtx, ConnectionService.class.getName());

        /*******************************************************************
        * The following steps are taken to prepare the data structures to
        * be passed to the repository.
        *******************************************************************/
        oconn = (oracle.jdbc.OracleConnection)connSrv.getConnection(context.getServletRequest());

        credProps.toArray();
        Object[] propsArray = targetProps.toArray();

        String targetName = tgtInstance.getName();
        String targetType = tgtInstance.getType();
        String targetDisplay = tgtInstance.getDisplayName();
        String hostName = tgtInstance.getHost();

        /*called from edit*/
        final String MOD = "begin mgmt_target.modify_target(?,?,?,?,?,?,?); end; ";

        sql = MOD;

        stmt = (OracleCallableStatement) oconn.prepareCall(sql);
        stmt.clearParameters();

        stmt.setString(1, targetName);
        stmt.setString(2, targetType);
        JDBCUtil.setArray(oconn, stmt, 3, TARGET_PROPERTY_LIST_TYPE, getTargetPropertiesList(oconn, propsArray));

        /* Do not set any credentials */
        stmt.setNull(4,
                     Types.ARRAY,
                     "SMP_EMD_NVPAIR_ARRAY");

        stmt.setNull(5,
                     Types.ARRAY,
                     "SMP_EMD_NVPAIR_ARRAY");

        /* Do not set any replacement properties */
        stmt.setNull(6,
                     Types.ARRAY,
                     "SMP_EMD_NVPAIR_ARRAY");

        stmt.setString(7, targetDisplay);
        stmt.execute();

        /* Commit if all tables have been updated */
        oconn.commit();
         transactionDone = true;
        }
          catch(OperationException e)
          {
             m_log.error("OperationException: Unable to modify a target in the emd.");
             m_log.error(e,e);
             ex = e;
          }
          catch(CommException e)
          {
             m_log.error("CommException: Unable to modify a target in the emd.");
             m_log.error(e,e);
             ex = e;
          }
          catch(NoSuchTargetException e)
          {
             m_log.error("NoSuchTargetException: Unable to modify a target in the emd.");
             m_log.error(e,e);
             ex = e;
          }
          catch(SQLException e)
          {
             m_log.error("SQLException: Unable to modify a target in the repository.");
             m_log.error(e,e);
             ex = e;
          }
          finally
          {
             if(!transactionDone)
                JDBCUtil.forceTransactionRollback(oconn);
             JDBCUtil.close(oconn, stmt);
          }

          if(ex != null)
          {
            req.setAttribute("node", "errNode");
            req.setAttribute("errMsg", ex.toString());
          }
          return transactionDone;
   }                                             
   /*******************************************************************
     * mergeToDefault is an event that change the collections levels
     * for targets and to notify user of metrics to be removed.
     *******************************************************************/
    public static Vector mergeToDefault(BajaContext context, Page page, PageEvent  event)
    {
       DictionaryData cacheData = EmdConfigTargetsData.getConfigCache(context, page.getName());
       HttpServletRequest req = (HttpServletRequest)context.getServletRequest();
       HashMap generalInfo = (HashMap)cacheData.selectValue(null, "genInfo");
       String agentUrl = (String)generalInfo.get("emdUrl");
       EMDClient emdClt = EMDClient.createRemoteEMDClient(agentUrl);
       TargetInstance tgt = (TargetInstance)cacheData.selectValue(null, "tgtInstance");
       Vector removedCollsVect = new Vector();
       Vector editedThreshCollsVect = new Vector();
       Exception ex = null;

    try{ 
        
         TargetCollection active = emdClt.getActiveTargetCollection(tgt.getType(), tgt.getName());
         String  newLevel   = event.getParameter("metricLevels");
         emdClt.changeCollectionLevel(active, newLevel, removedCollsVect, editedThreshCollsVect);
         cacheData.put("delMetrics", removedCollsVect);
         cacheData.put("editedMetrics", editedThreshCollsVect); 
         cacheData.put("active", active);
     } catch(CommException e)
     {
       m_log.error("CommException: Unable to merge to default collection in the emd.");
       m_log.error(e,e);
       ex = e;
     } catch(NoSuchTargetException e)
     {
       m_log.error("NoSuchTargetException: Unable to merge to default collection in the emd.");
       m_log.error(e,e);
       ex = e;
     }

     if(ex != null)
     {
       req.setAttribute("node", "errNode");
       req.setAttribute("errMsg", ex.toString());
     }
     return removedCollsVect;

   }

  /*******************************************************************
    * doNoDeleteMetrics  is an event that cancels changing and return
    * back to the previous collection level  
    *******************************************************************/ 

    public static EventResult doNoDeleteMetrics(BajaContext context, Page page, PageEvent  event)
    {                
       DictionaryData cacheData = EmdConfigTargetsData.getConfigCache(context, "admin/rep/emdConfig/targetConfig");
       TargetInstance tgtInstance = (TargetInstance)cacheData.selectValue(null, "tgtInstance");
       HttpServletRequest req = (HttpServletRequest)context.getServletRequest();
       NLSUtil.getBundle(EmdConfigMsg.class.getName(), req);

       String returnUrl = event.getParameter("returnUrl");
       HashMap properties = new HashMap();
       properties.put("target", tgtInstance.getName());
       properties.put("type", tgtInstance.getType());
       properties.put("returnUrl", returnUrl);

       String dest = URLUtil.getURL(req.getContextPath() + req.getServletPath() + "/" + "admin/rep/emdConfig/"
                                     + "targetConfig",
                                     properties, null, false);

       Page newPage = RedirectUtils.getRedirectPage(dest);
       return new EventResult(newPage);
    }
  /*******************************************************************
    * doOkDeleteMetrics is an event that make change the metrics
    * colletions based on the new collection level.
    *******************************************************************/
    public static EventResult doOkDeleteMetrics(BajaContext context, Page page, PageEvent  event)
    {
       DictionaryData cacheData = EmdConfigTargetsData.getConfigCache(context, "admin/rep/emdConfig/targetConfig");
       HashMap generalInfo = (HashMap)cacheData.selectValue(null, "genInfo");
       String agentUrl = (String)generalInfo.get("emdUrl");
       EMDClient emdClt = EMDClient.createRemoteEMDClient(agentUrl);

       HttpServletRequest req = (HttpServletRequest)context.getServletRequest();
       Vector delCollsVect = (Vector)cacheData.selectValue(null, "delMetrics");
       TargetInstance tgtInstance = (TargetInstance)cacheData.selectValue(null, "tgtInstance");
       TargetCollection active = (TargetCollection)cacheData.selectValue(null, "active");
       Exception ex = null;

    try{

        /*******************************************************************
        * stopCollection will disable collections from delCollsVect.  This
        * will prevent metrics from being collected again for these targets.
        *******************************************************************/
        stopCollection(context,  tgtInstance, delCollsVect);

    /**************************************************************
    ** The active collections should be cleared and saved.  Its now in
    ** its default level.  Metrics that have been mmerged to other metrics
    ** collections won't be deleted yet.
    **************************************************************/
       emdClt.saveTargetCollection(active);
      }catch(CommException e)
      {
       m_log.error("CommException: Unable to delete metric collections when changing collection level");
       m_log.error(e,e);
       ex = e;
      } catch(NoSuchTargetException e)
      {
       m_log.error("NoSuchTargetException: Unable to delete metric collections when changing collection level");
       m_log.error(e,e);
       ex = e;
      }catch(SQLException e)
      {
       m_log.error("SQLException: Unable to delete metric collections when changing collection level");
       m_log.error(e,e);
       ex = e;
      }
 
     if(ex != null)
     {
       req.setAttribute("node", "errNode");
       req.setAttribute("errMsg", ex.toString());
     }

       CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
       HttpSession session = ((HttpServletRequest) context.getServletRequest()).getSession();
       cacheMgr.resetCachedObject(session, "config_cache");

       String returnUrl = event.getParameter("returnUrl");
       if(returnUrl != null)
       {
          //reset cache for this page 
          cacheMgr.resetCachedObject(session, "tgtList_cache");
          cacheMgr.resetCachedObject(session, page.getName());
          String dest = BajaUtil.getServletContextPath(context, returnUrl);
          Page newPage = RedirectUtils.getRedirectPage(dest);
          return new EventResult(newPage);
       }
      else
      {

       return new EventResult(page);
      }
    }


  public static void stopCollection(BajaContext context, TargetInstance tgtInstance, Vector delCollsVect)
  throws SQLException
  {
      Vector colVect = new Vector();
      CollectionIdObj idObj;
      for(int i = 0; i < delCollsVect.size(); i++)
      {
        CollectionItem item = (CollectionItem)delCollsVect.elementAt(i);
        idObj = new CollectionIdObj(tgtInstance.getName(), tgtInstance.getType(), item.getCollName(), item.getCollName());
        colVect.add(idObj);
      }
      Object[] itemArray = colVect.toArray();
      boolean  transactionDone = false;
      String sql = null;
      OracleConnection oconn = null;
      OracleCallableStatement stmt = null;

      try
      {
        ServletContext svltCtx = (ServletContext)context.getService(ServletContext.class, null);

        //Get connection service in order to get the dbconnection
        ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(svltCtx, ConnectionService.class.getName());
 
        //Fetch the connection
        oconn = (oracle.jdbc.OracleConnection)connSrv.getConnection(context.getServletRequest());

        /*
         * This is the method used to enable and disable collections from the
         * repository.  This will prevent metrics from being collected again.
         * This method is what needs to be called from the deletion of metric
         * collections since these should be disabled first.
        */

        final String STOP_COL = "begin emd_collection.stop_collections(?,?); end; ";
        
        sql = STOP_COL;
        stmt = (OracleCallableStatement) oconn.prepareCall(sql);
        stmt.clearParameters();
        JDBCUtil.setArray(oconn, stmt, 1, COLLECTION_IDS, getMetricsList(oconn, itemArray));
        stmt.setInt(2, 1);      
        stmt.execute();
        oconn.commit();
        transactionDone = true;
      } catch (SQLException e)
        {
           m_log.error(e,e);
           throw e;
        }
        
        finally
        {
           if(!transactionDone)
              JDBCUtil.forceTransactionRollback(oconn);
           JDBCUtil.close(oconn, stmt);
        }

  }

  /*=================================================================*/
  /*   Private Methods                         */
  /*=================================================================*/

   public static Object[] getTargetPropertiesList(Connection conn, Object[] props)
   throws SQLException
   {
     Object[] propObj = new STRUCT[props.length];

     for(int i = 0; i < props.length; i++)
     {
       TargetPropertyObject tpo = (TargetPropertyObject)props[i];
       propObj[i] = JDBCUtil.getStruct(conn, TARGET_PROPERTY_TYPE, getPropertyStructMembers(tpo));
     }

     return propObj;
   }

   private static Object[] getPropertyStructMembers(TargetPropertyObject prop)
   {
     Object[] elements = new Object[3];
     elements[0] = prop.getPropertyName();
     elements[1] = prop.getPropertyType();
     elements[2] = prop.getPropertyValue();
     return elements;
   }

   public static Object[] getMetricsList(Connection conn, Object[] props)
   throws SQLException
   {

     Object[] metricObj = new STRUCT[props.length];

     for(int i = 0; i < props.length; i++)
     {
       CollectionIdObj tpo = (CollectionIdObj)props[i];
       metricObj[i] = JDBCUtil.getStruct(conn, COLLECTION_ID, getMetricStructMembers(tpo));
     }

     return metricObj;
   }

   private static Object[] getMetricStructMembers(CollectionIdObj prop)
   {
     Object[] elements = new Object[4];
     elements[0] = prop.getTargetName();
     elements[1] = prop.getTargetType();
     elements[2] = prop.getMetricName();
     elements[3] = prop.getCollectionName();
     return elements;
   }

   private static Object[][] getTargetCredentials(Object[] credsArray)
   {
     Object[][] newArray = new Object[credsArray.length][2];
     for(int i = 0; i < credsArray.length; i++)
     {
       newArray[i][0] = ((TargetPropertyObject)credsArray[i]).getPropertyName();
       newArray[i][1] = ((TargetPropertyObject)credsArray[i]).getPropertyValue();
     }
     return newArray;
   }

   /**
     This method gets the target name and type from a table that has been 
     selected by the user and which the target information needs to be
     removed from.
     <br>
     <i> A table can be either targetTable or unconfigTable or emdTable </i>
   */

   private static void getTargetFromEmdTable(BajaContext context, Map properties, String tableName)
   {
     ServletRequestDataSet dataSet = new ServletRequestDataSet(context.getServletRequest(), tableName);
     int index = SingleSelectionBean.getSelectedIndex(dataSet);

     if (index!=-1) 
     {
       String name = (String)dataSet.getItem(index).selectValue(null, "target");
       String type = (String)dataSet.getItem(index).selectValue(null, "type");
       properties.put("target", name);
       properties.put("type", type); 
     } 
   }

  /**
    * Get the original destination page for the specified target type.
    * Since no page is given, the returned value is null.
    *
    * @param svltCtx servlet context used to retrieve context-dependent resources
    * @param req servlet request data used
    * @param type target type used to determine destination
    *    
    * @return the value as a string
    */
    public static String getAddDestination(ServletContext svltCtx, ServletRequest req, String type)
    {
      return getAddDestination(svltCtx, req, type, null, null);
    }  


  /**
    * Get the original destination page for the specified target type and optional page.
    * If the type or page is null, the returned value is null.
    *
    * @param svltCtx servlet context use to retrieve context dependent resources
    * @param request servlet request data used
    * @param type target type used to determine destination
    * @param properties properties mapped to url (optional)
    * @param page page used in strings "returnUrl" parameter
    *    
    * @return the value as a string
    */
  public static String getAddDestination(ServletContext svltCtx, ServletRequest request, String type, Map properties, Page page)
  {
    HttpServletRequest req = (HttpServletRequest)request;
    Map groupTypeMap = TargetConfigUtil.getGroupTypeMap(req);
    HashMap propsMap = new HashMap(3);
    String dest = null;

    if((type != null) && (page != null))
    {
      Enumeration p = page.getProperties().keys();

      if(p != null)
      {
        while(p.hasMoreElements())
        {
          String key = (String) p.nextElement();
          String val = page.getProperty(key);
          propsMap.put(key, val);
        }
      } 
      String returnUrl = URLUtil.getUixURL((HttpServletRequest)request, 
                                           (HttpServletResponse)null, svltCtx, page.getName(), propsMap, null);

      if(page.getName().equals("targets"))
        returnUrl += REFRESH_EVENT;

      if(properties == null)
        properties = new HashMap();

      properties.put("returnUrl", returnUrl); 

      boolean isCompositeGroup = groupTypeMap.containsKey(type);

    ConfigHandlerManager chm = ConfigHandlerManager.getInstance(svltCtx);
    TargetConfigHandler handler = chm.getConfigHandler(type);

        if (!type.equals("host") && handler.useHostPage())
        {
          dest = URLUtil.getURL(req.getContextPath() + req.getServletPath() + "/" + "admin/rep/emdConfig/"
                                     + "targetAddSelectHost",
                                     properties, null, true);
        }

        else
          dest = handler.getAddURL(svltCtx, req, properties);  

      if(m_log.isDebugEnabled())
       m_log.debug("getAddDestination: "+ dest); 
      return dest;
     
    }
    else
      return null;
  }

 /**
    * Returns the emd url for the host passed in or a list of all emd urls
    * if the host passed in is an empty string.
    * @param context BajaContext
    * @param host 
    */
  static Object[] getEmdUrl(BajaContext context, String host)
  {

     OracleConnection conn = null;
     OracleCallableStatement stmt = null;
     ResultSet result = null;
     ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
     boolean addSearchClause = false;
     String[] urlList = null;

     ArrayList list = new ArrayList(); 
     try
     {
     String query = " select emd_url from mgmt_targets where target_type='oracle_emd'";

        if((host != null) && (!host.equals("")))
        {
          
          addSearchClause = true; 
          query = " select emd_url from mgmt_targets where target_type='oracle_emd' and host_name = ?";
        }
        conn = (oracle.jdbc.OracleConnection)connSrv.getConnection(context.getServletRequest());
        stmt = (OracleCallableStatement)conn.prepareCall(query);
        if(m_log.isDebugEnabled())
         m_log.debug("Calling pl/sql: " + query);

        stmt.clearParameters();
        if(addSearchClause)
        {
          stmt.setString(1,host); 
        }

        result = stmt.executeQuery();

        while(result.next())
        {
          String emdUrl = result.getString(result.findColumn("emd_url"));
          list.add(emdUrl);
        }

     } catch (SQLException e)
       {
         m_log.error("SQLException: Unable to get list of targets from repository");
         m_log.error(e.getMessage(),e);
       }
       finally
       {
         JDBCUtil.close(conn, stmt, result);
       }

     return list.toArray();
  }
  
  private static int getSortColumn(String sortValue)
  {
    int columnIndex = 0;
    try
    {
      columnIndex = Integer.parseInt(sortValue);
    }
    catch (NumberFormatException e) {
      columnIndex = 0;
    }
    return columnIndex;
  }

  private static boolean getSortState(String sortState)
  {
    boolean ascending = false;
    if (sortState == null)
     return false;
    if ("ascending".equals(sortState))
     ascending = true;
    return ascending;
  }

}
