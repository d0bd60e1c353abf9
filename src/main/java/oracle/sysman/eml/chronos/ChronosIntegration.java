package oracle.sysman.eml.chronos;

import java.util.HashMap;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.intg.em2go.URLGeneratorEm2go;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.LinkFactoryManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageHandlerManager;
import oracle.sysman.emSDK.tgt.ConfigHandlerManager;
import oracle.sysman.emSDK.util.http.Em2goUtil;
import oracle.sysman.eml.chronos.controller.TxnController;
import oracle.sysman.eml.chronos.controller.TxnWizardController;
import oracle.sysman.eml.chronos.controller.WebsiteTargetController;
import oracle.sysman.eml.webapp.WebappHomepageHandler;
import oracle.sysman.eml.webapp.WebappLinkFactory;
import oracle.sysman.eml.webapp.controller.WebappAllJ2EEURLsHandler;
import oracle.sysman.eml.webapp.controller.WebappCorrelationPageHandler;
import oracle.sysman.eml.webapp.controller.WebappE2EConfigHandler;
import oracle.sysman.eml.webapp.controller.WebappE2EPerfDetailsHandler;
import oracle.sysman.eml.webapp.controller.WebappProcessingDetailsHandler;
import oracle.sysman.eml.webapp.controller.WebappRefreshHandler;
import oracle.sysman.eml.webapp.controller.WebappURLComponentPerfHandler;
import oracle.sysman.eml.webapp.controller.WebappURLPerfDetailsHandler;
import oracle.sysman.eml.webapp.controller.WebappURLPerfListHandler;
import oracle.sysman.eml.webapp.e2e.ctrl.IASBasicAuthController;
import oracle.sysman.eml.webapp.e2e.ctrl.TraceController;
import oracle.sysman.eml.webapp.eum.ctrl.AnalyzeLinksController;
import oracle.sysman.eml.webapp.eum.ctrl.EndUserAnalyzeController;

/**
 * This class provides the UI integration for Chronos in the context of OEM.
 */
public class ChronosIntegration extends Integration
{
  private static final String WEBAPP_HOMEPAGE_VERSION_PROPERTY = "webappHomepageVersion";
  private static final String WAH_VERSION_DEFAULT              = "default";
  private static final String WAH_VERSION_EM4                  = "em4";
  private static final String WAH_VERSION_904                  = "904";

  //link factory for the webapp pages
  private WebappLinkFactory   webappLF;

  /* The link for the Internet_App homepage */
  public static String        WEBAPP_HOMEPAGE                  = "monitoring/website/websiteOverview";

  /**
   * Initializes the integration. This method is called once on startup.
   */
  public void init(ServletContext context)
  {
    // Outside enterprise mode this returns before anything is registered, so no page handlers,
    // link factory, URL generators or config handler exist for the website pages.
    if (!EMServletUtil.isEnterpriseMode(context))
    {
      return;
    } // we don't have any Chronos UI in shared mode
    // This is null when the init parameter is absent, and null then falls through to initDefault
    // because equals is called on the constants.
    String webappHomepageVersion = context.getInitParameter(WEBAPP_HOMEPAGE_VERSION_PROPERTY);
    
    // Both the service name and its class name are the BeaconTargetLockService class name. The
    // first expression resolves it and stores it in the static field, so the second reuses that.
    // If the class is missing, classForName throws NoClassDefFoundError and the rest of init is
    // skipped.
    ServiceUtil.initService(
        context,
        ((beaconTargetLockServiceClass != null) ?
        beaconTargetLockServiceClass :
        (beaconTargetLockServiceClass = classForName("oracle.sysman.eml.chronos.controller.BeaconTargetLockService"))).getName(),
        ((beaconTargetLockServiceClass != null) ?
        beaconTargetLockServiceClass :
        (beaconTargetLockServiceClass = classForName("oracle.sysman.eml.chronos.controller.BeaconTargetLockService"))).getName());

    // Page handlers and the link factory are registered in every enterprise-mode start, whatever
    // homepage version is chosen below.
    initPageHandlers(context);

    // Both "em4" and "904" select init904. Every other value, including "default", null or a
    // misspelling, selects initDefault.
    if (WAH_VERSION_EM4.equals(webappHomepageVersion) || WAH_VERSION_904.equals(webappHomepageVersion))
    {
      init904(context);
    }
    else
    {
      //initialize in default mode otherwise
      initDefault(context);
    }

    ConfigHandlerManager chm = ConfigHandlerManager.getInstance(context);
    chm.setConfigHandler("website", new WebsiteTargetConfigHandler());
  }

  //Initialize the page handlers available for webapp subsystem
  private void initPageHandlers(ServletContext context)
  {
    // initialize the link factory
    webappLF = new WebappLinkFactory();
    LinkFactoryManager lfm = LinkFactoryManager.getInstance(context);
    lfm.addLinkFactory(webappLF);

    PageHandlerManager phm = PageHandlerManager.getInstance(context);

    //setup web application target web pages
    //register page handler for transaction  management
    TxnController txnController = new TxnController();
    // This controller instance is also registered below for "webapp/manageBeacons", so one object
    // serves both page names.
    phm.setPageHandler("monitoring/website", txnController);
    //register page handler for transaction creation wizard
    TxnWizardController txnWizController = new TxnWizardController();
    phm.setPageHandler("monitoring/website/txn", txnWizController);
    // register page handler for removing and unlocking target
    WebsiteTargetController tgtController = new WebsiteTargetController();
    phm.setPageHandler("webapp/admin/websiteRemoveResults", tgtController);
    // A single controller instance handles both the remove-results page and the unlock page.
    phm.setPageHandler("monitoring/website/unlockTgt", tgtController);

    // register page handler for URL Performance Details screen
    WebappURLPerfDetailsHandler urlDetailsHandler = new WebappURLPerfDetailsHandler();
    phm.setPageHandler("webapp/webappURLPerfDetails", urlDetailsHandler);

    // register page handler for URL Processing Details screen
    WebappProcessingDetailsHandler processingDetailsHandler = new WebappProcessingDetailsHandler();
    phm.setPageHandler("webapp/webappURLCallStack", processingDetailsHandler);

    // register page handler for URL Components Details screen
    WebappURLComponentPerfHandler urlCompPerfHandler = new WebappURLComponentPerfHandler();
    phm.setPageHandler("webapp/webappURLComponentPerf", urlCompPerfHandler);

    // register page handler for SQL Statements Details screen
    phm.setPageHandler("webapp/webappURLSqlPerf", urlCompPerfHandler);

    // register page handler for the webapp homepage and its related pages
    WebappHomepageHandler waHandler = new WebappHomepageHandler();
    // These page names are the values getWebappHomepage can return. Renaming a registration here
    // without changing that method leaves the tab mapping pointing at an unregistered page.
    phm.setPageHandler("webapp/webappHomepage", waHandler);
    phm.setPageHandler("webapp/em2go/webappHomepage", waHandler);
    phm.setPageHandler("webapp/webappTransPerf", waHandler);
    phm.setPageHandler("webapp/webappEndUserPerf", waHandler);
    phm.setPageHandler("webapp/webappAdministration", waHandler);
    phm.setPageHandler("webapp/manageBeacons", txnController);
    phm.setPageHandler("webapp/webappRedirect", waHandler);
    phm.setPageHandler("webapp/webappURLPerf", waHandler);
    phm.setPageHandler("webapp/webappComponents", waHandler);
    // register page handler for URL correllation Details screen
    WebappCorrelationPageHandler corrHandler = new WebappCorrelationPageHandler();
    phm.setPageHandler("webapp/webappCorrelatePerf", corrHandler);

    // register page handler for the list of URLs screen
    WebappURLPerfListHandler plHandler = new WebappURLPerfListHandler();
    phm.setPageHandler("webapp/webappURLPerfList", plHandler);

    // register page handler for the list of URLs
    WebappAllJ2EEURLsHandler allUrlHandler = new WebappAllJ2EEURLsHandler();
    phm.setPageHandler("webapp/webappAllJ2EEURLs", allUrlHandler);

    //register page handler (WebappRefreshHandler)
    //to send the refresh screen as response
    WebappRefreshHandler refreshHandler = new WebappRefreshHandler();
    phm.setPageHandler("webapp/webappRefresh", refreshHandler);
    
    // register page handler for E2E Diagnostics
    TraceController traceController = new TraceController();
    // isE2ETracePage keeps its own list of trace page names. Registering a new trace page here
    // does not route it to the administration tab unless it is also added there.
    phm.setPageHandler("webapp/e2e/trace/mainresults", traceController);
    phm.setPageHandler("webapp/e2e/trace/tracedetails", traceController);
    phm.setPageHandler("webapp/e2e/trace/tracetree", traceController);
    phm.setPageHandler("webapp/e2e/trace/traceNodeStack", traceController);
    phm.setPageHandler("webapp/e2e/trace/postresults", traceController);
    phm.setPageHandler("webapp/e2e/trace/showresults", traceController);
    phm.setPageHandler("webapp/e2e/trace/testdataupload", traceController);

      // register page handler for E2E Diagnostics
      IASBasicAuthController iasBasicAuthCtrl = new IASBasicAuthController();
      phm.setPageHandler("webapp/e2e/trace/iasdmsloginpage", iasBasicAuthCtrl);

    //register the page handlers for Trace Deep dive (E2E Calls)
    phm.setPageHandler("webapp/topServletsJsps", new WebappE2EPerfDetailsHandler());

      //register page handler for URL Configurations screen
      phm.setPageHandler("webapp/webappURLConf", new WebappE2EConfigHandler());

    //register the page handlers of analyze links into 'End User/Server Analyze' beans
    AnalyzeLinksController analyzeLinksController = new AnalyzeLinksController();
    phm.setPageHandler("webapp/analyze", analyzeLinksController);
    
      EndUserAnalyzeController euAnalyzeCtrl = new EndUserAnalyzeController();
      phm.setPageHandler("webapp/analyzeReports", euAnalyzeCtrl);
  }

  /**
   * Maps the current page to the page name of its tab. While WEBAPP_HOMEPAGE is still the website
   * overview, that value is returned for every input, null included. The mapping below takes
   * effect only after init904 changes it. In that case null or an unknown page gives
   * "webapp/webappHomepage", and "webapp/manageBeacons" gives "webapp/webappAdministration".
   */
  public final static String getWebappHomepage(String currentPage)
  {
    if (WEBAPP_HOMEPAGE.equals("monitoring/website/websiteOverview"))
      return WEBAPP_HOMEPAGE;

    // return the default page if current_page is null
    if (currentPage == null)
    {
      return "webapp/webappHomepage";
    }
    if (currentPage.equals("webapp/webappURLPerfDetails") || currentPage.equals("webapp/webappURLCallStack")
        || currentPage.equals("webapp/webappAllJ2EEURLs") || currentPage.equals("webapp/webappURLComponentPerf")
        || currentPage.equals("webapp/webappURLSqlPerf") || currentPage.equals("webapp/webappCorrelatePerf")
        || currentPage.equals("webapp/webappURLPerfList") || currentPage.equals("webapp/topServletsJsps")
        || currentPage.equals("monitoring/userPerfBy") || currentPage.equals("monitoring/userPerfTable") 
        || currentPage.equals("monitoring/userFilter") || currentPage.equals("monitoring/userPerfWebserver") 
        || currentPage.equals("webapp/analyzeReports") || currentPage.equals("monitoring/userPerfDetail"))
    {
      return "webapp/webappURLPerf";
    }
    else if (currentPage.equals("monitoring/watchlistmain") || currentPage.equals("monitoring/website/txn/manageTransactions") || 
        currentPage.equals("monitoring/website/defineAvailability") || currentPage.equals("webapp/manageBeacons") || 
        currentPage.equals("monitoring/regionmain") || currentPage.equals("monitoring/regiondetail") || 
        currentPage.equals("monitoring/watchlistdetail") || 
        currentPage.equals("monitoring/beacon/targetBeaconsManage") || 
        currentPage.equals("monitoring/beacon/targetBeaconsConfirmation") || 
        currentPage.equals("monitoring/website/txn/txnSummary") || currentPage.equals("webapp/webappURLConf") || isE2ETracePage(currentPage))
    {
      return "webapp/webappAdministration";
    }
    else if (currentPage.equals("monitoring/website/txnDataDisplay"))
    {
      return "webapp/webappTransPerf";
    }
    else
    {
      return "webapp/webappHomepage";
    }
  }


  /**
   * This is an exact, case-sensitive match against the listed names. Null and any other name give
   * false.
   */
  private static boolean isE2ETracePage(String currentPage)
  {
    if (currentPage == null) return false;
    else if (currentPage.equals("webapp/e2e/trace/mainresults") || 
        currentPage.equals("webapp/e2e/trace/tracedetails") || 
        currentPage.equals("webapp/e2e/trace/traceNodeStack") || 
    currentPage.equals("webapp/e2e/trace/tracetree") || 
        currentPage.equals("webapp/e2e/trace/iasdmsloginpage") || 
        currentPage.equals("webapp/e2e/trace/showresults") || 
        currentPage.equals("webapp/e2e/trace/postresults")) 
      return true;
    return false;
  }


  private void initDefault(ServletContext context)
  {
    IntegrationManager im = IntegrationManager.getInstance(context);

    //publish URL generators for WebSite link.
    im.setTargetURLGenerator("website", URLGenerator.create("monitoring/website/websiteOverview"));
    // WEBAPP_HOMEPAGE is static, so it is shared by every instance and context. The init method
    // that runs last decides what getWebappHomepage returns.
    WEBAPP_HOMEPAGE       = "monitoring/website/websiteOverview";
  }

  private void init904(ServletContext context)
  {
    IntegrationManager im = IntegrationManager.getInstance(context);

    URLGeneratorEm2go ugEm2go = URLGeneratorEm2go.getInstance("webapp/webappHomepage",
      Em2goUtil.getEm2goPathForLink("webapp/webappHomepage"), "REQUEST_PARAMETER", false);
    im.setTargetURLGenerator("website", ugEm2go);
    WEBAPP_HOMEPAGE       = "webapp/webappHomepage";
     
    // contents panel folder config
     //------------------------------
     Link fDef = new Link();
     fDef.setName("Web Applications");
     // The bundle class name is resolved on first use and cached in webappMsgClass.
     fDef.setProperty("bundleClass",    ((webappMsgClass != null) ? webappMsgClass : (webappMsgClass = classForName("oracle.sysman.eml.webapp.WebappMsg"))).getName());
     fDef.setProperty("textKey",        "WEBAPPS_FOLDER_NAME");

     // create a map holding the ctxType
     HashMap props = new HashMap();
     props.put("ctxType", "Web Applications");

     // get the URL generator
     URLGenerator urlg = im.getPageURLGenerator("TARGET_FOLDER");
     // The context type passed in props is the same text as the folder name set above.
     fDef.setDestination(urlg.getURL(context, null, props));

     // add it to the manager
     im.addFolderDefinition(fDef, new String[]{"website"});
  }


    /**
     * These are lazily filled caches with no locking. A race only repeats the lookup, because
     * Class.forName gives the same Class for the same name and loader.
     */
    static Class beaconTargetLockServiceClass;
    static Class webappMsgClass;

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError so it can be
     * used inside expressions. Only the message is carried over, not the cause.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException  e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
