package oracle.sysman.eml.webapp;

/**
 * Page file names. The home page model compares these against PageInfo.getFileName(), so a value
 * must match the page path exactly.
 */
public interface WebappPageNames {

    /** Homepage */
    public static final String WEBAPP_HOME_PAGE = "webapp/webappHomepage";

    /** Em2go Homepage */
    public static final String WEBAPP_EM2GO_HOME_PAGE = "webapp/em2go/webappHomepage";

    /** COMPONENTS_PAGE */
    public static final String WEBAPP_COMPONENTS_PAGE = "webapp/webappComponents";

    /** ADMIN_PAGE */
    public static final String WEBAPP_ADMIN_PAGE = "webapp/webappAdministration";

    /** Transaction performance page */
    public static final String WEBAPP_TRANSPERF_PAGE = "webapp/webappTransPerf";

    /** End-user performance page */
    public static final String WEBAPP_ENDUSERPERF_PAGE = "webapp/webappEndUserPerf";

    /** URL DetailsPage name */
    public static final String WEBAPP_URL_PERF_DETAILS = "webapp/webappURLPerfDetails";

    /** URL Processing (Call Stack) page name */
    public static final String WEBAPP_PROCESSING_DETAILS = "webapp/webappURLCallStack";

    /** Filter Uri Page Name */
    public static final String WEBAPP_FILTER_URI_PAGE = "webapp/filterUri";

    /** URL performance page */
    public static final String WEBAPP_URLPERF_PAGE = "webapp/webappURLPerf";
    /** URL component performance detail page */
    public static final String WEBAPP_URLCOMPPERF_PAGE = "webapp/webappURLComponentPerf";
    /** URL SQL performance detail page */
    public static final String WEBAPP_URLSQLPERF_PAGE = "webapp/webappURLSqlPerf";

    /** Component performance page */
    public static final String WEBAPP_COMPPERF_PAGE = "webapp/webappCompPerf";

    /** Correlate performance page */
    public static final String WEBAPP_CORRELATE_PAGE = "webapp/webappCorrelatePerf";

    /** URL list page */
    public static final String WEBAPP_URLPERF_LIST_PAGE = "webapp/webappURLPerfList";

    /** all server-side (J2EE) URLs */
    public static final String WEBAPP_ALL_SERVSIDE_URLS = "webapp/webappAllJ2EEURLs";

    /** Refresh page */
    public static final String WEBAPP_REFRESH_PAGE = "webapp/webappRefresh";

    /* Define Availability Wizard */
    public static final String WEBAPP_DEFINE_AVAILABILITY_PAGE = "monitoring/website/defineAvailability";

    /* Manage Transactions */
    public static final String WEBAPP_MANAGE_TRANSACTIONS_PAGE = "monitoring/website/txn/manageTransactions";
    
    /* Manage Beacons */
    public static final String WEBAPP_MANAGE_BEACONS_PAGE = "webapp/manageBeacons";
    
    /* Edit Watchlist*/
    public static final String WEBAPP_EDIT_WATCHLIST_PAGE = "monitoring/watchlistmain";
    
    /* Chronos State Table */
    public static final String WEBAPP_TOGGLE_CHRONOS_STATE_PAGE = "webapp/toggleChronos";

    /* Edit Web Application Properties */
    public static final String WEBAPP_EDIT_WEBAPP_PROPERTIES_PAGE = "webapp/admin/websiteMain";
    
    /* All URLs */
    public static final String WEBAPP_ALL_URLS = "monitoring/userPerfTable";
    
    /* Redirect page */
    public static final String WEBAPP_REDIRECT_PAGE = "webapp/webappRedirect";
    
    /* E2E Trace Page */
    public static final String E2E_TRACE_MAIN_PAGE = "webapp/e2e/trace/mainresults";
    /**
     * These E2E trace pages all sit under webapp/e2e/trace.
     */
    public static final String E2E_TRACE_COMPONENTS_PAGE = "webapp/e2e/trace/tracedetails";
    public static final String E2E_TRACE_COMPONENT_DETAILS_PAGE = "webapp/e2e/trace/traceNodeStack";
    public static final String E2E_TRACE_TREE_PAGE = "webapp/e2e/trace/tracetree";
    public static final String E2E_TRACE_IAS_DMS_LOGIN_PAGE = "webapp/e2e/trace/iasdmsloginpage";
    public static final String SHOW_RESULTS_PAGE = "webapp/e2e/trace/showresults";
    public static final String E2E_POST_TRACE_RESULTS = "webapp/e2e/trace/postresults";
    
    /* E2E User OC4J Tops*/
    public static final String E2E_OC4J_TOP = "webapp/topServletsJsps";
    
    /* E2E URL configuration page */
    public static final String E2E_CONFIG = "webapp/webappURLConf";

    	/* Monitoring/Analyze page */
    public static final String EUM_ANALYZE = "webapp/analyze";

    	/* Monitoring/Analyze pages */
    public static final String EUM_ANALYZE_REPORTS_PAGE = "webapp/analyzeReports";
}
