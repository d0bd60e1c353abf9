package oracle.sysman.eml.target;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.BundleDataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.http.Em2goUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.home.EcmHomeBean;
import oracle.sysman.eml.ecm.inv.EcmInvBean;
import oracle.sysman.eml.ecm.policy.util.PolicyUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class GroupController  extends PageHandler
{
  
  private static final Category s_log = Category.getInstance(
      oracle.sysman.eml.target.GroupController.class);
  //
  // Creates the model backing the group home page.
  //
  protected GroupHomePageModel getGroupHomePageModel(PageInfo pageInfo)
  {

    
    return(new GroupHomePageModel(pageInfo) ); 
    
  }
  
  protected String getPageHeader(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    
    // Set by prepareData only when no error table exists and the header data loaded; on the error
    // path this is null and the next line throws.
    GroupHomePageModel model = (GroupHomePageModel)request.getAttribute("viewModel");
    
    return ( model.getTargetDisplayName() );
  }
  
  /**
   * Handles the sort, goto, refresh and viewType events of the group
   * components page (and the home page's Configuration view choice, viewConfig), redirecting to the member link of the selected
   * target type where one is chosen or cached.
   * All other cases are passed on to super.handleEvent(PageInfo).
   * 
   * @param pageInfo info about this page 
   */
  protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException
  {
    ServletContext servletContext = pageInfo.getServletContext();
    HttpServletRequest req = pageInfo.getServletRequest();
    HttpServletResponse res = pageInfo.getServletResponse();
    HttpSession session = req.getSession();

    Map props = pageInfo.getProperties();
    String targetName   = (String) props.get("target");
    String targetType   = (String) props.get("type");
    String event        = Em2goUtil.getParameterFromRequest(req, "event");
    String typeChoice   = req.getParameter("typeChoice");

    String sRedirectURL = null;
    
    // Set by prepareData, so it can be null if the event is handled before or without that step;
    // each use below checks for null.
    GroupHome groupHome = (GroupHome)req.getAttribute("groupHome");
    CacheManager cache = (CacheManager)ServiceUtil.getService(servletContext, 
        "oracle.sysman.emSDK.svc.cache.CacheManager");
    String viewChoiceCacheName = CompTargetSummaryData.getTypeChoiceCacheName(targetName, 
        targetType);
    // Retrieve the view choice cache from Cache Service.
    String viewChoiceCache = (String)cache.getCachedObject(session, viewChoiceCacheName);
    
    PageForward pageForward = null;

    /* Check if we came in through an incoming link from Members Table on GroupHome 
     * ignore all other forwardings from the action listener
     */
    if ("target/compTargetComponents".equals(pageInfo.getFileName()))
    {
      // if no event, then this a simple forwarding from somewhere else 
      if (event == null)
      {
        // if the cached view choice has some value in it
        if( viewChoiceCache != null  &&
            viewChoiceCache.trim().length() != 0 )
        {
          // set the member type in the table, so that invocation from elsewhere also
          // sets the correct type.
          if( groupHome != null )
          {
            groupHome.setSelectedMemberTargetType(viewChoiceCache);
          }

          // The type is written to groupHome first so that the table shows the same type as the
          // redirect target.
          sRedirectURL = GroupHomeUtil.getSubGroupMemberLink(pageInfo, targetName, 
              targetType, viewChoiceCache);

          pageForward = new PageForward(sRedirectURL, true);
          
          return pageForward;
        }
        else // There is no cached data, just set the view choice to ""
        {
          // set the member type in the table
          if( groupHome != null )
          {
            groupHome.setSelectedMemberTargetType("");
          }
          
          pageForward = super.handleEvent(pageInfo);
          
          return pageForward;
        }
      }

      // There is an event -- table action or imageAction
      if (event.equals("sort"))
      {
        // Sort, goto and refresh only adjust request attributes or the cache, then fall through to
        // super.handleEvent.
        handleSortEvent(pageInfo);
      } else if (event.equals("goto"))
      {
        handleGotoEvent(pageInfo);
      } else if (event.equals("refresh"))
      {
        handleRefreshEvent(pageInfo);
      } else if (event.equals("viewType"))
      {
        // A null or all-blank choice is normalized to "", which means all types and no redirect.
        if( (typeChoice == null) || ( typeChoice.trim().length() == 0 ))
        {
          typeChoice = "";
        }
        
        // set the member type in the table
        if( groupHome != null )
        {
          groupHome.setSelectedMemberTargetType(typeChoice);
        }

        if(typeChoice.equals("")) 
        {
          pageForward = super.handleEvent(pageInfo);
          
          return pageForward;
        }
        else
        {
          sRedirectURL = GroupHomeUtil.getSubGroupMemberLink(pageInfo, targetName, 
              targetType, typeChoice);

          pageForward = new PageForward(sRedirectURL, true);
          
          return pageForward;
        }
      }
      
    }
    
    // the view choice of the page's Configuration (EcmHomeBean.getConfigTypes)
    if ("viewConfig".equals(event))
      EcmHomeBean.handleViewConfig(pageInfo);
    pageForward = super.handleEvent(pageInfo);
    
    return pageForward;
    
  }


  /**
   * Marks the cached component data as unsorted and rewinds to the first page, so the new sort
   * order is applied from row 0 and not from the old page offset.
   */
  private void handleSortEvent(PageInfo pageInfo)
  {
    ServletContext servletContext = pageInfo.getServletContext();
    HttpServletRequest req = pageInfo.getServletRequest();
    HttpSession session = req.getSession();
    Map props = pageInfo.getProperties();
    String targetName   = (String) props.get("target");
    String targetType   = (String) props.get("type");
    String column       = req.getParameter("value");
    String state        = req.getParameter("state");

    CacheManager cache = (CacheManager)ServiceUtil.getService(servletContext, "oracle.sysman.emSDK.svc.cache.CacheManager");        
    String compCacheKey = GroupHomeUtil.getGrpComponentsCacheName(targetName, 
        targetType);
      
    DictionaryData dictData =
        (DictionaryData) cache.getCachedObject(session, compCacheKey);
    
    // if the cached dictionary (persisted in session) has a target data...
    if( dictData != null)
    {
      // The cached entry can exist without target data; in that case only the request attributes
      // below are set.
      TargetData tdata = (TargetData)dictData.selectValue(null, "targetData");
      if ( tdata != null )
      {
        // mark the target data as "unsorted"
        tdata._sorted = false;
        // set the table to "First page"
        tdata._actualData.setStart(0);
      }
    }

    // pass the sort values on to the page
    req.setAttribute("value", column);
    req.setAttribute("state", state);
  }
  
  /**
   * Dropping the cached component dictionary makes the next render reload it instead of showing
   * stale rows.
   */
  private void handleRefreshEvent(PageInfo pageInfo)
  {
    ServletContext servletContext = pageInfo.getServletContext();
    HttpServletRequest req = pageInfo.getServletRequest();
    HttpSession session = req.getSession();
    Map props = pageInfo.getProperties();
    String targetName   = (String) props.get("target");
    String targetType   = (String) props.get("type");

    CacheManager cache = (CacheManager)ServiceUtil.getService(servletContext, "oracle.sysman.emSDK.svc.cache.CacheManager");        
    String compCacheKey = GroupHomeUtil.getGrpComponentsCacheName(targetName, 
        targetType);
      
    DictionaryData dictData =
        (DictionaryData) cache.getCachedObject(session, compCacheKey);
    
    // remove the cache data if it exists
    if( dictData != null)
    {
      cache.resetCachedObject(session, compCacheKey);
    }
  }
  
  private void handleGotoEvent(PageInfo pageInfo)
  {
    HttpServletRequest req = pageInfo.getServletRequest();
    String value    = req.getParameter("value");

    // A null or blank value leaves tableNavValue unset, so the table keeps its current position.
    if( value != null && value.trim().length()>0 )
    {
      req.setAttribute("tableNavValue", value);
    }
      
  }
  
  
  /**
  * Validates that the target and type properties for this page handler
  * are present, setting an error message otherwise.
  *
  * @param pageInfo info about this page
  */
  protected PageForward validate(PageInfo pageInfo)
   throws IOException, ServletException
  {
    ServletContext servletContext = pageInfo.getServletContext();


    Map props = pageInfo.getProperties();
    // A missing target or type property switches the page to the error file and sets errorTable;
    // super.validate still runs afterwards.
    if (props == null ||
        !props.containsKey("target") ||
        !props.containsKey("type"))
    {
      setErrorMessage(pageInfo,
          NLSUtil.getBundle(SDKUIMsg.class.getName(),
          pageInfo.getServletRequest()).getString("11")
      );
    }

    return super.validate(pageInfo);

  }
  
  /** 
  * Sets up the group home and inventory beans for the request and,
  * if no error occurred, prepares the group home page model.
  *
  * @param pageInfo   info about this page
  */
  protected PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException
  {
    HttpServletRequest req = pageInfo.getServletRequest();

    // Request parameters take precedence; the page properties are used only when either one is
    // missing or blank, and then both are replaced together.
    String targetName   = req.getParameter("target");
    String targetType   = req.getParameter("type");
    
    if( targetName == null      || 
        targetName.trim().length() == 0 ||
        targetType == null      || 
        targetType.trim().length() == 0
        )
    {
      // try and get the target-type values from the properties
      Map properties = pageInfo.getProperties();
      targetName    = (String)properties.get("target");
      targetType    = (String)properties.get("type");        
    }

    // A page without its target or type (validate) shows the error, as below, before any data.
    if(req.getAttribute("errorTable") != null)
      return(new PageForward("error"));

    GroupHome groupHome = new GroupHome(pageInfo);
    req.setAttribute("groupHome", groupHome);
    req.setAttribute("jobParentBean", groupHome);
    EcmInvBean ecmInvBean = new EcmInvBean();
    ecmInvBean.setTargetName(targetName);
    ecmInvBean.setTargetType(targetType);
    ecmInvBean.register("default");
    ecmInvBean.setFormName("refForm"); 
    
    UINode uitable = ecmInvBean.createInventoryTable(pageInfo);
    
    req.setAttribute("EcmInv", uitable);

    // errorTable is set by setErrorMessage during validate; when it is present, model building is
    // skipped and the error page is shown.
    if(req.getAttribute("errorTable") == null)    
    {
      GroupHomePageModel gmodel = getGroupHomePageModel(pageInfo);
      // The viewModel attribute set in prepareData(PageInfo, GroupHomePageModel) must exist before
      // getPageHeader runs, because getPageHeader reads it without a null check.
      return(prepareData(pageInfo,gmodel));
    }
    else
    {
      return(new PageForward("error"));
    }
  }
  
  
  protected PageForward prepareData(PageInfo pageInfo, GroupHomePageModel gmodel) throws 
    ServletException, IOException {
    ServletContext servletContext = pageInfo.getServletContext();
    HttpServletRequest req = pageInfo.getServletRequest();

    pageInfo.getServletRequest().setAttribute("SDKMsgBundle", new 
        BundleDataObject(NLSUtil.getBundle(SDKUIMsg.class.getName(), 
        pageInfo.getServletRequest())));
    
    // First make sure there is no error in the page-handling thus far.
    if(req.getAttribute("errorTable") == null)    
    {
       
      GenDataObjectList dobj = gmodel.getSubTabList(pageInfo);
      
      Integer subtabindex = null;
      // With no sub-tab list, subtabindex stays null and is passed as null to the prepare calls
      // below.
      if( dobj != null )
      {
        subtabindex = GroupHomeUtil.getPageIndex(pageInfo, dobj);
        // An unrecognized page index falls back to the first sub-tab.
        if(subtabindex == null)
          subtabindex = new Integer(0);
    
        pageInfo.getServletRequest().setAttribute("subTabList",dobj);
      }
      OracleConnection conn = null;

      try
      {
        // This connection is used only by the model prepare calls and is always closed in finally,
        // even after the return inside try.
        conn = GroupHomeUtil.getConnection(pageInfo);

        gmodel.prepareHeaderData(pageInfo,conn,subtabindex);
        gmodel.prepareGroupTargetData(pageInfo,conn,subtabindex);
           
        pageInfo.getServletRequest().setAttribute("viewModel", gmodel);


        pageInfo.getServletRequest().setAttribute("violationCount", 
            PolicyUtil.getRollupViolationCount
                       (pageInfo, gmodel.getTargetName(), gmodel.getTargetType()));

        pageInfo.getServletRequest().setAttribute("violationLink", 
            new StringBuffer().
                append(pageInfo.getServletRequest().getContextPath()).
                append("/console/").
                append(PolicyUtil.getRollupURL(gmodel.getTargetName(), 
                    gmodel.getTargetType())).toString());

        return(super.prepareData(pageInfo));

      }
      catch (Exception e)
      {
        s_log.error("Unable to get homepage data for " + 
            gmodel.getTargetName() + ", " + gmodel.getTargetType() + 
            " because of ",e);
      }
      finally
      {
        JDBCUtil.close(conn);
      }
    }
    return(new PageForward("error"));
  }
  
  /**
   * Switches the target file to "error" and stores the titleText and mainText map that prepareData
   * later checks for as errorTable.
   */
  private void setErrorMessage(PageInfo pageInfo, String sErrorMsg) {
    pageInfo.setFileName("error");
    HashMap errorTable = new HashMap();
    errorTable.put("titleText", NLSUtil.getBundle(SDKUIMsg.class.getName(), 
        pageInfo.getServletRequest()).getString("ERROR"));
    errorTable.put("mainText", sErrorMsg);

    HttpServletRequest httpServletRequest = pageInfo.getServletRequest();
    httpServletRequest.setAttribute("errorTable", errorTable);
  }
}
