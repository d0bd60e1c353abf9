/*
 * Sets up the console's per-servlet-context registries when init is called: basic manager
 * services, global navigation links, link factories, page handlers, image factories, URL
 * generators, target folder definitions, related links and target configuration handlers. Which
 * registrations happen depends on the deployment mode, tested through EMServletUtil as enterprise
 * mode, embedded DB console mode or single-node mode. The mode with neither enterprise nor
 * embedded DB console gets a small subset, and the other two share most entries. The inner classes
 * are a link condition and URL generators that turn a "timePeriod" property into "pageType" and
 * pick the target page from it before delegating to their superclass.
 */
package oracle.sysman.eml.app;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;

import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.img.ImageFactoryManager;
import oracle.sysman.emSDK.img.MethodImageFactory;
import oracle.sysman.emSDK.intg.Condition;
import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.intg.em2go.URLGeneratorEm2go;
import oracle.sysman.emSDK.nav.DynamicLink;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.LinkFactory;
import oracle.sysman.emSDK.nav.LinkFactoryManager;
import oracle.sysman.emSDK.nav.LinkUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageHandlerManager;
import oracle.sysman.emSDK.tgt.ConfigHandlerManager;
import oracle.sysman.emSDK.tgt.home.em2go.HomePageHandlerEm2go;
import oracle.sysman.emSDK.util.http.Em2goUtil;
import oracle.sysman.eml.admin.rep.CompTargetConfigHandler;
import oracle.sysman.eml.admin.rep.blackout.BlackoutLinkFactory;
import oracle.sysman.eml.admin.rep.emdConfig.EmdConfigLinkFactory;
import oracle.sysman.eml.config.EmdTargetConfigHandler;
import oracle.sysman.eml.config.HostTargetConfigHandler;
import oracle.sysman.eml.config.TargetConfigController;
import oracle.sysman.eml.ecm.inv.EcmInvController;
import oracle.sysman.eml.health.SystemHealthController;
import oracle.sysman.eml.home.ConsoleHomeController;
import oracle.sysman.eml.host.HostController;
import oracle.sysman.eml.jobs.JobLinkFactory;
import oracle.sysman.eml.metrics.MetricController;
import oracle.sysman.eml.metrics.MetricLinkFactory;
import oracle.sysman.eml.mntr.MntrLinkFactory;
import oracle.sysman.eml.mntr.client.JSPController;
import oracle.sysman.eml.mntr.metrics.AvailabilityImageFactory;
import oracle.sysman.eml.mntr.metrics.MetricDetailImageFactory;
import oracle.sysman.eml.mntr.metrics.MetricThresholdsController;
import oracle.sysman.eml.page.prog.ProgressPageController;
import oracle.sysman.eml.pref.HeaderLinkFactory;
import oracle.sysman.eml.pref.PrefMsg;
import oracle.sysman.eml.target.CompTargetImageFactory;
import oracle.sysman.eml.target.GroupController;
import oracle.sysman.eml.target.TargetLinkFactory;
import oracle.sysman.eml.target.TargetSelectionController;
import oracle.sysman.resources.health.HealthResourceBundle;

import org.apache.log4j.Category;

/**
 * Integration subclass that keeps no state of its own; all its work is registering objects with
 * the managers fetched from the given ServletContext.
 */
public class ConsoleBaseIntg extends Integration {

    private static final Category m_log = Category.getInstance("eml");

    /**
     * Services are initialized first, so the LinkFactoryManager, ImageFactoryManager,
     * PageHandlerManager and ConfigHandlerManager lookups further down come after the services of
     * the same class names have been set up in this context.
     */
    public void init(ServletContext sCtx) {

	// load basic services
        ServiceUtil.initService(sCtx, 
          "oracle.sysman.emSDK.svc.cache.CacheManager",
          "oracle.sysman.emSDK.svc.cache.CacheManager");

        ServiceUtil.initService(sCtx, 
          "oracle.sysman.emSDK.chart.EmChartCacheManager",
          "oracle.sysman.emSDK.chart.EmChartCacheManager");

        ServiceUtil.initService(sCtx, 
          "oracle.sysman.emSDK.nav.LinkFactoryManager",
          "oracle.sysman.emSDK.nav.LinkFactoryManager");

        ServiceUtil.initService(sCtx, 
          "oracle.sysman.emSDK.img.ImageFactoryManager",
          "oracle.sysman.emSDK.img.ImageFactoryManager");

        ServiceUtil.initService(sCtx, 
	  "oracle.sysman.emSDK.svlt.PageHandlerManager",
            "oracle.sysman.emSDK.svlt.PageHandlerManager");

        ServiceUtil.initService(sCtx, 
	  "oracle.sysman.emSDK.tgt.ConfigHandlerManager",
            "oracle.sysman.emSDK.tgt.ConfigHandlerManager");

        // Port and config manager services are added only in single-node mode, whatever the other
        // mode flags say.
        if (EMServletUtil.isSingleNodeMode(sCtx)) {
          ServiceUtil.initService(sCtx, 
            "oracle.sysman.emSDK.ias.port.PortManager",
            "oracle.sysman.emSDK.ias.port.PortManager");

            ServiceUtil.initService(sCtx, 
              "oracle.sysman.emSDK.ias.conf.ConfigManager",
              "oracle.sysman.emSDK.ias.conf.ConfigManager");
        }

	// Add Link Factories
        LinkFactoryManager lfm = LinkFactoryManager.getInstance(sCtx);

        // Neither enterprise nor embedded DB console: the only global links are the two below, and
        // only in single-node mode; none of the link factories in the else branch are registered.
        if (!EMServletUtil.isEnterpriseMode(sCtx) && !EMServletUtil.isEmbeddedDBConsoleMode(sCtx)) {
            if (EMServletUtil.isSingleNodeMode(sCtx)) {
                LinkUtil.addGlobalLink(sCtx, "targets",
                    SDKUIMsg.class.getName(), "6", "/targets", "/", 0);
                // The "targets" argument here matches the name of the link added just before it,
                // while the enterprise links below pass "/" in that position.
                LinkUtil.addGlobalLink(sCtx, "allTargets",
                    SDKUIMsg.class.getName(), "8", "/targets", "targets", 1);
            }
        }
        else {
            // The six top-level links, indexed 0 to 5, exist only in enterprise mode; embedded DB
            // console mode skips them but still gets the factories and the agents link below.
            if (EMServletUtil.isEnterpriseMode(sCtx)) {
                LinkUtil.addGlobalLink(sCtx, "home",
                        SDKUIMsg.class.getName(), "12", "/home", "/", 0);
                LinkUtil.addGlobalLink(sCtx, "targets",
                        SDKUIMsg.class.getName(), "6", "/targets", "/", 1);

	        // Other EM SDK Global links
                LinkUtil.addGlobalLink(sCtx, "functions",
                        SDKUIMsg.class.getName(), "TASKS", "/functions", "/", 2);
                LinkUtil.addGlobalLink(sCtx, "events",
                        SDKUIMsg.class.getName(), "ALERTS",
                        "/events$ctxType=targetsDown", "/", 3);

                LinkUtil.addGlobalLink(sCtx, "jobs/jobsTable",
                        SDKUIMsg.class.getName(), "JOBS", "/jobs/jobsTable", "/", 4);

                LinkUtil.addGlobalLink(sCtx, "management",
                        SDKUIMsg.class.getName(), "MGMT_SYSTEM",
                        "/health/healthHome", "/", 5);
            }
	/*---------------------------------------------------------------
	|  Setup factory for the header links
	|--------------------------------------------------------------*/
            LinkFactory lf = new HeaderLinkFactory();
            lfm.addLinkFactory(lf);

            // In enterprise mode the header factory is also bound by name to five of the global
            // links added above, so those names must match the addGlobalLink names exactly.
            if (EMServletUtil.isEnterpriseMode(sCtx)) {
		lfm.addIntegratedFactory("targets", lf.getName());
		lfm.addIntegratedFactory("events", lf.getName());
		lfm.addIntegratedFactory("functions", lf.getName());
		lfm.addIntegratedFactory("management", lf.getName());
		lfm.addIntegratedFactory("jobs/jobsTable", lf.getName());
            }
            // These factories are registered in both enterprise and embedded DB console mode.
            lfm.addLinkFactory(new MntrLinkFactory());
            lfm.addLinkFactory(new TargetLinkFactory());
            lfm.addLinkFactory(new MetricLinkFactory());
            lfm.addLinkFactory(new JobLinkFactory());
            lfm.addLinkFactory(new EmdConfigLinkFactory());
            lfm.addLinkFactory(new BlackoutLinkFactory());

            // Passes "management" in the position where the top-level links pass "/", yet the
            // management link itself is added only in enterprise mode; in embedded DB console mode
            // this link is still added.
            LinkUtil.addGlobalLink(sCtx, "admin/rep/emdList",
                HealthResourceBundle.class.getName(), "AGENTS",
                "/admin/rep/emdList", "management", 1);
	}

	// Set up page handlers
	PageHandlerManager phm = PageHandlerManager.getInstance(sCtx);
	// Registered in every mode, before any mode test.
	phm.setPageHandler("aboutApplication", new AboutApplicationController());

	// The reduced mode gets only the host sitemap handler; everything in the else branch is
	// skipped.
	if (!EMServletUtil.isEnterpriseMode(sCtx) && !EMServletUtil.isEmbeddedDBConsoleMode(sCtx)) {
	    phm.setPageHandler("host/sitemap", new HostController());
	}
	else {
            // Only the home handler is tied to enterprise mode; the rest of this branch also runs
            // in embedded DB console mode.
            if (EMServletUtil.isEnterpriseMode(sCtx)) {
                phm.setPageHandler("home", new ConsoleHomeController());
            }
            // Self Serviced Monitoring
            phm.setPageHandler("monitoring/client", new JSPController());
	    phm.setPageHandler("metrics", new MetricController());
            // Each page name gets its own controller instance here, unlike the group pages further
            // down, which share one GroupController.
            phm.setPageHandler("health", new SystemHealthController());
        phm.setPageHandler("health/data", new SystemHealthController());
        phm.setPageHandler("target/targetSelection", new TargetSelectionController());
        phm.setPageHandler("iconKeys", new IconKeyController());
        phm.setPageHandler("functions", new EcmInvController());
	    // Five threshold page names each get a separate MetricThresholdsController.
	    phm.setPageHandler("monitoring/targetSelection", new MetricThresholdsController());
            phm.setPageHandler("monitoring/copyMetricThresholdsDiffCounts", new MetricThresholdsController());
            phm.setPageHandler("monitoring/copyMetricThresholdsDiffDetails", new MetricThresholdsController());

	    phm.setPageHandler("monitoring/metricThresholdsPendingChanges", new MetricThresholdsController());
	    phm.setPageHandler("monitoring/metricThresholdsPastChanges", new MetricThresholdsController());
	    phm.setPageHandler("admin/rep/emdConfig/addHostInstruction",new TargetConfigController() );

            // Generic progress pages
            phm.setPageHandler("page/progressPage", new ProgressPageController());
	}

	    // Setup image factories
	    ImageFactoryManager ifm = ImageFactoryManager.getInstance(sCtx);
	    // Image factories are registered in every mode.
	    ifm.addImageFactory("monitoring/metricDetail", new MetricDetailImageFactory());
	    ifm.addImageFactory("monitoring/availOverview", new AvailabilityImageFactory());
	    // The host image factory is named by class and method strings, so that class is not
	    // referenced at compile time here.
	    ifm.addImageFactory("monitoring/host", 
			new MethodImageFactory("monitoring/host", 
		"oracle.sysman.eml.mntr.host.HostImageFactory", "getImage" ));
	    ifm.addImageFactory("target", new CompTargetImageFactory());

	    // Setup URL generators
	    IntegrationManager im = IntegrationManager.getInstance(sCtx);

    // Both variables are reused for each target type below; each value is handed to the
    // IntegrationManager before the variable is reassigned.
    URLGenerator ug = null;
    URLGenerator ugEm2go = null;
    // In the reduced mode only METRIC_DETAILS is registered; the page generators, folder
    // definitions and related links in the else branch are skipped, while the config handlers at
    // the end of init still run.
    if (!EMServletUtil.isEnterpriseMode(sCtx) && !EMServletUtil.isEmbeddedDBConsoleMode(sCtx)) {
            im.setPageURLGenerator("METRIC_DETAILS", new MetricDetailsURLGenerator());
    }
    else {
        // "composite" gets two setTargetURLGenerator calls, first the plain generator and then the
        // em2go one; how the two relate is decided inside IntegrationManager.
        if (EMServletUtil.isEnterpriseMode(sCtx)) {
            // For composite
            ug = URLGenerator.create("target/groupHomepage");
            im.setTargetURLGenerator("composite", ug);
            ugEm2go = URLGeneratorEm2go.getInstance(
							"target/groupHomepage",
							Em2goUtil.getEm2goPathForLink("target/groupHomepage"),
							null,
							false);
            im.setTargetURLGenerator("composite", ugEm2go);

	        // Group page handlers
            GroupController groupController=new GroupController();
	        phm.setPageHandler("target/groupHomepage", groupController);
	        phm.setPageHandler("target/compTargetComponents", groupController);
            phm.setPageHandler("target/em2go/groupHomepage", new HomePageHandlerEm2go());
		    phm.setPageHandler("target/em2go/compTargetComponents", new HomePageHandlerEm2go());

            // For oracle_database_group       
            ug = URLGenerator.create("database/group", "REQUEST_PARAMETER");
            im.setTargetURLGenerator("oracle_database_group", ug);
            ugEm2go = URLGeneratorEm2go.getInstance(
                            "database/group",
                            Em2goUtil.getEm2goPathForLink("database/group"),
                            "REQUEST_PARAMETER",
                            false);
            im.setTargetURLGenerator("oracle_database_group", ugEm2go);

            // For host_group
            ug = URLGenerator.create("target/groupHomepage", "REQUEST_PARAMETER");
            // host_group gets only a plain generator, with no em2go counterpart.
            im.setTargetURLGenerator("host_group", ug);

            // For ICM
            ug = URLGenerator.create("monitoring/cmOverview", "PATHINFO");
            // Adds the fixed request parameter event=doLoad to every URL this generator builds.
            ug.addRequestParam("event", "doLoad");
            im.setTargetURLGenerator("oracle_icm", ug);

            // For ebs
            ug = URLGenerator.create("monitoring/ebsOverview", "PATHINFO");
            ug.addRequestParam("event", "doLoad");
            im.setTargetURLGenerator("oracle_apps_system", ug);

        }

        // For host
        ugEm2go = URLGeneratorEm2go.getInstance(
            "monitoring/hostOverview",
            Em2goUtil.getEm2goPathForLink("monitoring/hostOverview"),
            "PATHINFO",
            false);
        // The host em2go generator is registered in both enterprise and embedded DB console mode.
        im.setTargetURLGenerator("host", ugEm2go);
        // for EM SDK client-side support
        String[] propNames = {"target", "type"};
        // The page keys registered from here on are the "pageType" values that the related links
        // further down refer to.
        im.setPageURLGenerator("ALL_METRICS", URLGenerator.create("metrics/allMetrics", propNames));
        im.setPageURLGenerator("METRIC_DETAILS", new MetricDetailsURLGenerator());
	    // Create a URLGen for the metric all time statistics page
	    im.setPageURLGenerator("METRIC_INDEX_DETAILS", new MetricIndexDetailsURLGenerator());

	    // Setup alert details page 
	    im.setPageURLGenerator("ALERT_DETAILS", new AlertDetailsURLGenerator());

	    // Setup Target folder page
	    im.setPageURLGenerator("TARGET_FOLDER",	URLGenerator.create("targets", "PATHINFO"));

	    // Setup Availability page
	    im.setPageURLGenerator("AVAILABILITY", new AvailabilityURLGenerator());

	    // Setup Manage metrics page
	     im.setPageURLGenerator("MANAGE_THRESHOLDS", 
             URLGenerator.create("monitoring/manageMetrics", "PATHINFO", propNames));

	    // Setup targetBlackouts page
	     im.setPageURLGenerator("BLACKOUTS", 
             URLGenerator.create("target/targetBlackouts", "PATHINFO", propNames));

            // Setup targetMetricErrors page
             im.setPageURLGenerator("METRIC_ERRORS", 
             URLGenerator.create("target/targetMetricErrors", "PATHINFO"));

	    // Setup EMD management page
	    ug = URLGenerator.create("admin/rep/emdConfig/emdTargetsMain","PATHINFO");
	    // Target-type generators for the agent and repository types, registered in both enterprise
	    // and embedded DB console mode.
	    im.setTargetURLGenerator("oracle_emd", ug);

	    // Setup health home page
	    ug = URLGenerator.create("health/healthHome","PATHINFO");
	    im.setTargetURLGenerator("oracle_emrep", ug);

	    // <!-- Setup new target folder definition -->
	    Link fDef = new Link();
            // One map is reused for all three folders; each folder overwrites "ctxType" before
            // getURL, so the Hosts folder URL is built from ctxType "Hosts" and the map never
            // holds more than that key.
            HashMap props = new HashMap();
	    // This lookup relies on TARGET_FOLDER having been registered a few lines above; moving
	    // that registration below this point would leave urlg unset for the getURL calls.
	    URLGenerator urlg = im.getPageURLGenerator("TARGET_FOLDER");
	    fDef.setName("Databases");
	    fDef.setProperty("bundleClass", PrefMsg.class.getName());
            fDef.setProperty("textKey", "Databases");
            props.put("ctxType", "Databases");
	    fDef.setDestination(urlg.getURL(sCtx, null, props));
	    im.addFolderDefinition(fDef, new String[] {"oracle_database"});

	    // <!-- Setup new target folder definition -->
	    fDef = new Link();
	    fDef.setName("Hosts");
	    fDef.setProperty("bundleClass", PrefMsg.class.getName());
            fDef.setProperty("textKey", "Hosts");
            props.put("ctxType", "Hosts");
	    fDef.setDestination(urlg.getURL(sCtx, null, props));
	    im.addFolderDefinition(fDef, new String[] {"host"});

	    // <!-- Setup new target folder definition -->
	    fDef = new Link();
	    fDef.setName("Groups");
	    fDef.setProperty("bundleClass", PrefMsg.class.getName());
            fDef.setProperty("textKey", "Groups");
            props.put("ctxType", "Groups");
	    fDef.setDestination(urlg.getURL(sCtx, null, props));
	    // The Groups folder covers the same three group target types that were given URL
	    // generators and config handlers elsewhere in init.
	    im.addFolderDefinition(fDef, new String[] {"composite", "host_group", "oracle_database_group"});

	    // All Metrics
            Link link = new Link();
            link.setName("ALL_METRICS");
            link.setProperty("bundleClass", "oracle.sysman.emSDK.eml.SDKUIMsg");
            link.setProperty("textKey", "13");
            link.setProperty("pageType", "ALL_METRICS");
            im.addRelatedLink("default_homepage", link);

	    // Metric Thresholds
	    link = new Link();
            link.setName("MANAGE_THRESHOLDS");
            link.setProperty("bundleClass", "oracle.sysman.emSDK.eml.SDKUIMsg");
            link.setProperty("textKey", "MANAGE_METRICS");
            link.setProperty("pageType", "MANAGE_THRESHOLDS");
            im.addRelatedLink("default_homepage", link);

	    // Alert History
	    link = new Link();
            link.setName("ALERT_DETAILS");
            link.setProperty("bundleClass", "oracle.sysman.emSDK.eml.SDKUIMsg");
            link.setProperty("textKey", "ALERT_HISTORY");
            link.setProperty("pageType", "ALERT_DETAILS");
            im.addRelatedLink("default_homepage", link);

	    // Blackouts
	    link = new Link();
            link.setName("BLACKOUTS");
            link.setProperty("bundleClass", "oracle.sysman.emSDK.eml.SDKUIMsg");
            link.setProperty("textKey", "TARGET_BLACKOUTS");
            link.setProperty("pageType", "BLACKOUTS");
            im.addRelatedLink("default_homepage", link);

	// Target Config Info
        link = new DynamicLink(ConfigHandlerManager.getInstance(sCtx));
        link.setName("TARGET_CONFIG");
        link.setProperty("bundleClass", "oracle.sysman.emSDK.eml.SDKUIMsg");
        link.setProperty("textKey", "TGT_CONFIG");
        link.setProperty("pageType", "TARGET_CONFIG");
        im.addRelatedLink("default_homepage", link);

	    // User defined metrics
	    link = new DynamicLink(URLGenerator.create("monitoring/userDefinedMetrics","PATHINFO", propNames));
            link.setName("monitoring/userDefinedMetrics");
            link.setProperty("bundleClass", "oracle.sysman.resources.MntrResourceBundle");
            link.setProperty("textKey", "USER_DEFINED_METRICS");
            im.addRelatedLink("host_homepage", link);

            // Tasks
            link = new DynamicLink(URLGenerator.create("functions","PATHINFO",null));
            link.setName("functions");
            link.setProperty("bundleClass", "oracle.sysman.emSDK.eml.SDKUIMsgID");
            link.setProperty("textKey", "TASKS");
            link.setProperty("bundleClass","oracle.sysman.eml.ecm.util.EcmResourceBundle");
            link.setProperty("textKey", "FUNC_INTRO_HDR");
            im.addRelatedLink("host_homepage", link);

            // Add a link for EMD Patch
	    String apropNames[] = {"target","type","init"};
	    // The patch link's generator takes an extra "init" property besides target and type, and
	    // the link is attached only to the agent homepage.
	    link = new DynamicLink(URLGenerator.create("ecm/patch/patchWiz_Patch","PATHINFO", apropNames));
	    link.setName("ecm/patch/patchWiz_Patch");
	    link.setProperty("bundleClass", "oracle.sysman.eml.admin.rep.emdConfig.EmdConfigMsg");
	    link.setProperty("textKey", "PATCH");
	    im.addRelatedLink("oracle_emd_homepage", link);

	    // For Just the metric pages
	    link = new Link();
            link.setName("MANAGE_THRESHOLDS");
            link.setProperty("bundleClass", "oracle.sysman.emSDK.eml.SDKUIMsg");
            link.setProperty("textKey", "MANAGE_METRICS");
            link.setProperty("pageType", "MANAGE_THRESHOLDS");
            im.addRelatedLink("ALL_METRICS", link); 
            
	    // User defined metrics, only for hosts and databases
	    link = new DynamicLink(URLGenerator.create("monitoring/userDefinedMetrics","PATHINFO", propNames));
            link.setName("monitoring/userDefinedMetrics");
            link.setProperty("bundleClass", "oracle.sysman.resources.MntrResourceBundle");
            link.setProperty("textKey", "USER_DEFINED_METRICS");
            // The HostCondition limits this link to pages whose "type" property is host or
            // oracle_database.
            im.addRelatedLink("ALL_METRICS", link, new HostCondition());

	    // For the Metric AllTime statistics Page
	    link = new Link();
            link.setName("MANAGE_THRESHOLDS");
            link.setProperty("bundleClass", "oracle.sysman.emSDK.eml.SDKUIMsg");
            link.setProperty("textKey", "MANAGE_METRICS");
            link.setProperty("pageType", "MANAGE_THRESHOLDS");
            im.addRelatedLink("METRIC_INDEX_DETAILS", link);

	    // For the Metric Line Chart
	    link = new Link();
            link.setName("MANAGE_THRESHOLDS");
            link.setProperty("bundleClass", "oracle.sysman.emSDK.eml.SDKUIMsg");
            link.setProperty("textKey", "MANAGE_METRICS");
            link.setProperty("pageType", "MANAGE_THRESHOLDS");
            im.addRelatedLink("METRIC_DETAILS", link);

	}
	// setup target config handlers 
        ConfigHandlerManager chm = ConfigHandlerManager.getInstance(sCtx);
        chm.setConfigHandler("composite", new CompTargetConfigHandler(false));
        chm.setConfigHandler("oracle_database_group", new CompTargetConfigHandler(false));
        chm.setConfigHandler("host_group", new CompTargetConfigHandler(false));
        chm.setConfigHandler("host", new HostTargetConfigHandler(false));
        chm.setConfigHandler("oracle_emd", new EmdTargetConfigHandler(false,true,false,false));
    }

    /**
     * Does nothing; init stores nothing in fields of this object, so there is nothing here to
     * release.
     */
    public void cleanUp(ServletContext sCtx) {
    }

    /**
     * Decides from the "type" entry of the link properties: "host" or "oracle_database" gives
     * true, and any other value or a missing type gives false.
     */
    class HostCondition implements Condition {
     public boolean isSatisified(ServletContext ctx, ServletRequest req, String link, Map props) {
          String type = (String) props.get("type");
          if (type != null) return ((type.equals("host") || type.equals("oracle_database")));
          return false;
       }
    }

    /**
     * Metric detail URL generator with an em2go page name alongside the normal one; the page names
     * set in getURL are kept on the instance and carry over into later calls that don't set them
     * again.
     */
    class MetricDetailsURLGenerator extends URLGeneratorEm2go {
    	/**
    	 * Defaults to the metric detail page, which getURL keeps whenever props is null.
    	 */
    	public MetricDetailsURLGenerator() {
        setEncodeType("PATHINFO");
      	setPageName("monitoring/metricDetail");				// by default
      	setPageNameEm2go(Em2goUtil.getEm2goPathForLink("monitoring/metricDetail"));
    	}
    	public String getURL(ServletContext ctx, ServletRequest req,
			Map props) {
	    // Renames "timePeriod" to "pageType" in the caller's map before choosing the page, so the
	    // chosen page and the URL both see "pageType".
	    if (props != null) {
	        String pageType = (String) props.get("timePeriod");
	        if (pageType != null) {
		    props.put("pageType", pageType);
		    props.remove("timePeriod");
	        }
                // Reduced mode: only single-node mode switches to the current-value page, and only
                // the normal page name is changed, not the em2go one.
                if (!EMServletUtil.isEnterpriseMode(ctx) && !EMServletUtil.isEmbeddedDBConsoleMode(ctx)) {
                    if (EMServletUtil.isSingleNodeMode(ctx)) {
                        setPageName("metrics/metricDetailCurrent");
                    }
                }
                else {
                    // Example: props {timePeriod: "refresh1min"} becomes {pageType:
                    // "refresh1min"}, which matches the refresh list, so both page names point to
                    // monitoring/metricDetailCurrent; a null or any other pageType resets both to
                    // monitoring/metricDetail.
                    pageType = (String) props.get("pageType");
                    if (pageType != null && (pageType.equals("refreshManual") ||
                    pageType.equals("refresh30secs") || pageType.equals("refresh1min") ||
                    pageType.equals("refresh5mins"))) {
                    setPageName("monitoring/metricDetailCurrent");
                    setPageNameEm2go(Em2goUtil.getEm2goPathForLink("monitoring/metricDetailCurrent"));
                    }
                else {
                    setPageName("monitoring/metricDetail");
                    setPageNameEm2go(Em2goUtil.getEm2goPathForLink("monitoring/metricDetail"));
                }
            }
        }
        // The superclass builds the URL from the page names just set and the rewritten props.
        return super.getURL(ctx, req, props);
    	}

    }
    /**
     * URL Generator for the Metric All time Statistics Page. The same page is 
     * used to display the metric in current time. The page type decides which
     * one to display.
     */
     class MetricIndexDetailsURLGenerator extends URLGenerator {
    	/**
    	 * The mcAvg default stays in effect when getURL is called with null props.
    	 */
    	public MetricIndexDetailsURLGenerator() {
            setEncodeType("PATHINFO");
      	    setPageName("monitoring/mcAvg");	// default page to be displayed.
    	}
        /**
         * Get URL. Based on the page type, display different UI if the page type
         * is "current".
         */
    	public String getURL(ServletContext ctx, ServletRequest req,
			Map props) {
	    // Example: props {timePeriod: "current"} becomes {pageType: "current"} and selects
	    // monitoring/mcCurrent; a null or any other pageType selects monitoring/mcAvg.
	    if (props != null) {
	        String pageType = (String) props.get("timePeriod");
	        if (pageType != null) {
		    props.put("pageType", pageType);
		    props.remove("timePeriod");
	        }
                pageType = (String) props.get("pageType");
                if ("current".equals(pageType)) {
                    setPageName("monitoring/mcCurrent");
                }
                else {
                    setPageName("monitoring/mcAvg");
                }
	    }
            return super.getURL(ctx, req, props);
    	}
     }

     /**
      * Alert details URL generator that passes up to nine named properties, among them pageType,
      * and switches between a severity chart and a current status page.
      */
     class AlertDetailsURLGenerator extends URLGenerator {
    	public AlertDetailsURLGenerator() {
            setEncodeType("PATHINFO");
	    setPageName("monitoring/severityChart");
	    String[] propNames = 
		{"target", "type", "metric", "metricColumn", "keyValue", 
				    	   "pageType","memberStatus", "recursive", "alertType"};
	    // These names are the properties the generator is set to take; "timePeriod" is not among
	    // them, which is why getURL moves its value into "pageType".
	    setProperties(propNames);
    	}
	public String getURL(ServletContext ctx, ServletRequest req,
			Map props) {
	    // Example: props {timePeriod: "current"} becomes {pageType: "current"} and selects
	    // monitoring/statusCurrent; any other or missing pageType selects
	    // monitoring/severityChart, and null props leave the last page name in place.
	    if (props != null) {
	        String pageType = (String) props.get("timePeriod");
	        if (pageType != null) {
		    props.put("pageType", pageType);
		    props.remove("timePeriod");
	        }
		pageType = (String) props.get("pageType");
		if ("current".equals(pageType)) {
		    setPageName("monitoring/statusCurrent");
		}
		else {
		    setPageName("monitoring/severityChart");
		}
	    }
            return super.getURL(ctx, req, props);
    	}
    }

    /**
     * Availability URL generator whose page names are fixed in the constructor; getURL only
     * rewrites properties.
     */
    class AvailabilityURLGenerator extends URLGeneratorEm2go {
    	public AvailabilityURLGenerator() {
        	setEncodeType("PATHINFO");
		setPageName("monitoring/availOverview");
        setPageNameEm2go(Em2goUtil.getEm2goPathForLink("monitoring/availOverview"));
        }
	public String getURL(ServletContext ctx, ServletRequest req,
			Map props) {
	    // Moves "timePeriod" into "pageType" in the caller's map, replacing any existing pageType;
	    // null props are passed on unchanged.
	    if (props != null) {
	        String pageType = (String) props.get("timePeriod");
	        if (pageType != null) {
		    props.put("pageType", pageType);
		    props.remove("timePeriod");
	        }
	    }
            return super.getURL(ctx, req, props);
    	}
    }
}
