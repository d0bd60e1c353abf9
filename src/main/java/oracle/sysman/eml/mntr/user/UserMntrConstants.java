/*
 * Collects the string names the user monitoring pages use for page properties, data keys, link and
 * tab labels, images, chart settings and type codes into one interface of constants. It has no
 * methods and no mutable state; classes read the values by qualified name or by implementing the
 * interface. Each field is implicitly public, static and final and set from a literal, so it is a
 * compile-time constant that the Java compiler copies into every class that uses it; after
 * changing a value, recompile those classes too. Several constants in different groups hold the
 * same text, so they name the same property or map entry.
 */
package oracle.sysman.eml.mntr.user;

/**
  The <b>UserMntrConstants</b> interface defines constants used in management templates for Enterprise Monitor.
  @see java.lang.Object
*/
public interface UserMntrConstants
{
    /**
     * The page property values are short names such as "dispName". The matching data keys further
     * down often hold different text: DISPLAY_NAME_KEY is "displayNameKey", so a value stored
     * under one constant is not found with the other.
     */
    static final String DISPLAY_NAME_PAGE_PROPERTY              = "dispName";
    static final String QUERY_NAME_PAGE_PROPERTY                = "queryName";
    static final String URLHITS_PAGE_PROPERTY                   = "urlHits";
    static final String URLAVG_PAGE_PROPERTY                    = "urlAvg";
    static final String URLMIN_PAGE_PROPERTY                    = "urlMin";
    static final String URLMAX_PAGE_PROPERTY                    = "urlMax";
    static final String URLSTDDEV_PAGE_PROPERTY                 = "urlStdDev";
    static final String ROWCOUNT_PAGE_PROPERTY                  = "rowCount";
    /**
     * Holds the same text as STAT_TYPE_KEY below, and DETAILS_OBJ_TYPE_PAGE_PROPERTY holds the
     * same text as OBJ_TYPE_KEY, so either constant of a pair reaches the same entry.
     */
    static final String DETAILS_STAT_TYPE_PAGE_PROPERTY        = "statType";
    static final String DETAILS_OBJ_TYPE_PAGE_PROPERTY         = "objType";
    static final String WARN_THRESHOLD_PAGE_PROPERTY            = "warn";
    static final String CRIT_THRESHOLD_PAGE_PROPERTY            = "crit";
    /**
     * The three filter properties equal FILTER_NAME_KEY, FILTER_TYPE_KEY and FILTER_MIN_HITS_KEY
     * value for value ("filterName", "filterType", "filterMinHits"). Changing one side alone would
     * split names that now coincide.
     */
    static final String FILTER_NAME_PROPERTY                    = "filterName";
    static final String FILTER_TYPE_PROPERTY                    = "filterType";
    static final String FILTER_MIN_HITS_PROPERTY                = "filterMinHits";
    /**
     * Same text as SORT_ORDER_KEY, so a page property and a data entry for sort order share one
     * name.
     */
    static final String SORT_ORDER_PAGE_PROPERTY                = "sortOrder";
    static final String WEBSITE_PAGE_PROPERTY                   = "websitePage";
    static final String NO_USE_CACHE                            = "noUseCache";


    /**
     * The URL data key values end in "Key", which keeps them apart from the page properties above:
     * URL_HITS_KEY is "urlHitsKey" while URLHITS_PAGE_PROPERTY is "urlHits".
     */
    static final String URL_NAME_KEY                            = "urlNameKey";
    static final String URL_QUERY_NAME_KEY                      = "urlQueryNameKey";
    static final String URL_HITS_KEY                            = "urlHitsKey";
    static final String URL_AVG_KEY                             = "urlAvgKey";
    static final String URL_SERV_AVG_KEY                        = "urlServAvgKey";
    static final String URL_MIN_KEY                             = "urlMinKey";
    static final String URL_MAX_KEY                             = "urlMaxKey";
    static final String URL_STDDEV_KEY                          = "urlStdDevKey";
    static final String URL_ADDRESS_KEY                         = "urlAddressKey";
    static final String URL_TOTAL_TIME_KEY                      = "urlTotalTimeKey";
    /**
     * The threshold keys use shortened text ("urlCritThresholdKey", "urlWarnThresholdKey"), so
     * refer to them through the constants rather than spelling out a name built from the constant
     * name.
     */
    static final String URL_CRITICAL_THRESHOLD_KEY              = "urlCritThresholdKey";
    static final String URL_WARNING_THRESHOLD_KEY               = "urlWarnThresholdKey";
    static final String URL_LOCAL_RESPONSE_KEY                  = "urlLocalResponseKey";

    static final String DOMAIN_NAME_KEY                         = "domainNameKey";

    static final String DISPLAY_NAME_KEY                        = "displayNameKey";
    static final String QUERY_NAME_KEY                          = "queryNameKey";

    // Favorite Keys
    static final String SHOW_FAVORITE_KEY                       = "showFavoriteUrl";
    /**
     * The values in the favorite group carry no "Key" suffix, and SHOW_FAVORITE_KEY holds
     * "showFavoriteUrl", not text derived from its constant name.
     */
    static final String FAVORITE_OTHER_TIME                     = "favoriteOtherTime";
    static final String FAVORITE_SERVER_TIME                    = "favoriteServerTime";
    static final String FAVORITE_SERVER_PERCENT                 = "favoriteServerPercent";
    static final String FAVORITE_OTHER_PERCENT                  = "favoriteOtherPercent";
    static final String FAVORITE_TIME                           = "favoriteTime";

    static final String TABLE_TITLE_KEY                         = "tableTitle";
    static final String STAT_TYPE_KEY                           = "statType";
    static final String OBJ_TYPE_KEY                            = "objType";

    /**
     * RECENT_FIRST and SLOW_FIRST are declared beside SORT_ORDER_KEY, but nothing in this
     * interface limits which value a sort order entry holds.
     */
    static final String SORT_ORDER_KEY                          = "sortOrder";
    static final String RECENT_FIRST                            = "recentFirst";
    static final String SLOW_FIRST                              = "slowFirst";

    static final String VISITOR_NAME_KEY                        = "visitorName";
    static final String ELAPSED_TIME_KEY                        = "elapsedTime";
    static final String SERVER_TIME_KEY                         = "serverTime";
    static final String SUBMIT_TIME_KEY                         = "submitTime";
    static final String COLLECTION_TIMESTAMP_KEY                = "collectionTimestamp";

    static final String OS_NAME_KEY                             = "osName";
    static final String OS_VERSION_KEY                          = "osVersion";

    static final String BROWSER_NAME_KEY                        = "browserName";
    static final String BROWSER_VERSION_KEY                     = "browserVersion";

    static final String APP_NAME_KEY                            = "appNameKey";

    static final String ALT_TEXT_KEY                            = "alternateText";

    static final String NAME_KEY                                = "name";

    static final String FILTER_NAME_KEY                         = "filterName";
    static final String FILTER_TYPE_KEY                         = "filterType";
    static final String FILTER_MIN_HITS_KEY                     = "filterMinHits";

    static final String SUBHEADER_TEXT_KEY                      = "subHeaderText";
    static final String TIMESTAMP_TEXT_KEY                      = "timestampText";

    static final String URL_MOST_FAVORITE_KEY                   = "mostFavorite";

    static final String COLUMN_FORMATS                          = "columnFormats";

    static final String LOCAL_LOOPBACK_KEY                      = "loopback";

    static final String LEGEND_KEY                              = "legend";
    /**
     * VALUE_KEY holds the short text "val", not "value".
     */
    static final String VALUE_KEY                               = "val";

    // LegendEntry Keys
    static final String UNITS_KEY                               = "units";

    // LoadUrlTable Keys
    static final String WEBSITE_NAME_KEY                        = "websiteNameKey";


    // Image source and size keys
    static final String IMG0_SRC                                = "img0Src";
    /**
     * Each of the four images, img0 to img3, has a source, width and height key built the same
     * way: "img" + index + "Src", "Width" or "Height". Nothing here generates these names, so
     * adding a fifth image means writing three more constants in the same pattern.
     */
    static final String IMG0_WIDTH                              = "img0Width";
    static final String IMG0_HEIGHT                             = "img0Height";
    static final String IMG1_SRC                                = "img1Src";
    static final String IMG1_WIDTH                              = "img1Width";
    static final String IMG1_HEIGHT                             = "img1Height";
    static final String IMG2_SRC                                = "img2Src";
    static final String IMG2_WIDTH                              = "img2Width";
    static final String IMG2_HEIGHT                             = "img2Height";
    static final String IMG3_SRC                                = "img3Src";
    static final String IMG3_WIDTH                              = "img3Width";
    static final String IMG3_HEIGHT                             = "img3Height";

    /**
     * HEIGHT_KEY and WIDTH_KEY are capitalised ("Height", "Width"), while CHART_HEIGHT_KEY and
     * CHART_WIDTH_KEY below are lower case. Java string equality and hash lookups are
     * case-sensitive, so the two pairs name different entries.
     */
    static final String HEIGHT_KEY                              = "Height";
    static final String WIDTH_KEY                               = "Width";
    
    /**
     * The bar colour values are plain names passed on as text. The two threshold colours use gray
     * names that differ from the dark and light bar names.
     */
    static final String BAR_COLOR_DARK                          = "OraBGColorDark";
    static final String BAR_COLOR_LIGHT                         = "OraBGColorLight";
    static final String BAR_COLOR_THRESHOLD_CRITICAL            = "OraBGGrayMedium";
    static final String BAR_COLOR_THRESHOLD_WARNING             = "OraBGGrayLight";
    
    static final String COLOR4                                  = "color4";

    // Performance by URL Keys
    static final String URL_PERF_DEST_KEY                       = "urlPerfDestKey";
    /**
     * Link constants come in pairs, a ...Dest key and a ...Text key for the same link. The same
     * pattern repeats for the row-count links, filters, sort links, chart stat menu, detail tabs
     * and admin menus.
     */
    static final String URL_PERF_DEST_TEXT_KEY                  = "urlPerfDestText";

    /**
     * The row-count values begin with a digit ("25RowsDest"). That is allowed for a string value
     * even though it could not be a Java identifier.
     */
    static final String ROWS_25_DEST_KEY                        = "25RowsDest";
    static final String ROWS_25_TEXT_KEY                        = "25RowsText";

    static final String ALL_ROWS_DEST_KEY                       = "allRowsDest";
    static final String ALL_ROWS_TEXT_KEY                       = "allRowsText";

    static final String ROW2_KEY                                = "row2";


    // Filter Links
    static final String FILTER_BY_POSTFIX_KEY                   = "byPostfix";
    /**
     * The three filter modes are "byPostfix", "byInfix" and "byPrefix". They differ from the
     * object type codes, which also begin with "by".
     */
    static final String FILTER_BY_INFIX_KEY                     = "byInfix";
    static final String FILTER_BY_PREFIX_KEY                    = "byPrefix";

    static final String FILTER_TEXT_KEY                         = "filterText";
    static final String FILTER_DEST_KEY                         = "filterDest";
    /**
     * DEST_KEY ("destination") is a general destination name, separate from the specific
     * FILTER_DEST_KEY ("filterDest").
     */
    static final String DEST_KEY                                = "destination";

    static final String SHOW_HIT_DETAILS                        = "showHitDetails";

    // Sort by URL Perf table
    static final String SLOW_25_DEST_KEY                        = "slow25Dest";
    /**
     * The sort links combine two orders (slow, recent) with two row counts (25, all), giving four
     * Dest/Text pairs.
     */
    static final String SLOW_25_TEXT_KEY                        = "slow25Text";
    static final String SLOW_ALL_DEST_KEY                       = "slowAllDest";
    static final String SLOW_ALL_TEXT_KEY                       = "slowAllText";
    static final String RECENT_25_DEST_KEY                      = "recent25Dest";
    static final String RECENT_25_TEXT_KEY                      = "recent25Text";
    static final String RECENT_ALL_DEST_KEY                     = "recentAllDest";
    static final String RECENT_ALL_TEXT_KEY                     = "recentAllText";

    // Chart Stat menu
    static final String CHART_STAT_DEST_KEY                 = "chartStatDest";
    static final String CHART_STAT_TEXT_KEY                 = "chartStatText";

    // View Details Tabs
    static final String PERF_BY_URL_TEXT_KEY         = "perfByUrlText";
    /**
     * Each detail tab has a text key and a destination key. There is one tab for each object type
     * defined below: URL, domain, region, IP and web server.
     */
    static final String PERF_BY_URL_DEST_KEY         = "perfByUrlDest";
    static final String PERF_BY_DOM_TEXT_KEY         = "perfByDomText";
    static final String PERF_BY_DOM_DEST_KEY         = "perfByDomDest";
    static final String PERF_BY_REG_TEXT_KEY         = "perfByRegText";
    static final String PERF_BY_REG_DEST_KEY         = "perfByRegDest";
    static final String PERF_BY_IP_TEXT_KEY          = "perfByIpText";
    static final String PERF_BY_IP_DEST_KEY          = "perfByIpDest";
    static final String PERF_BY_WEBSERVER_TEXT_KEY   = "perfByWebserverText";
    static final String PERF_BY_WEBSERVER_DEST_KEY   = "perfByWebserverDest";
    static final String PERF_IMAGE_KEY               = "perfImage";
    static final String PERF_IMAGE_TEXT_KEY          = "perfImageText";
    static final String LOAD_IMAGE_KEY               = "loadImage";
    static final String LOAD_IMAGE_TEXT_KEY          = "loadImageText";
    static final String HEADER2_KEY                  = "header2";
    static final String HEADER3_KEY                  = "header3";
    static final String DAY_URL_TEXT_KEY             = "dayUrlText";
    static final String WEEK_URL_TEXT_KEY            = "weekUrlText";
    static final String MONTH_URL_TEXT_KEY           = "monthUrlText";
    static final String URL_ADDRESS_IMAGE_KEY        = "urlAddressImage";
    static final String URL_ADDRESS_TEXT_KEY         = "urlAddressText";
    static final String URL_IMAGE_KEY                = "urlImage";
    static final String DOMAIN_IMAGE_KEY             = "domainImage";
    static final String REGION_IMAGE_KEY             = "regionImage";
    static final String VISITOR_IMAGE_KEY            = "visitorImage";
    static final String WEBSERVER_IMAGE_KEY          = "webserverImage";

    /**
     * The five object type codes are distinct strings, so an equals comparison against an objType
     * value tells them apart.
     */
    static final String DOMAIN_OBJ_TYPE             = "byDom";
    static final String URL_OBJ_TYPE                = "byUrl";
    static final String REGION_OBJ_TYPE             = "byReg";
    static final String IP_OBJ_TYPE                 = "byIp";
    static final String WEBSERVER_OBJ_TYPE          = "byWebserver";

    // Stat type definitions
    static final String LOAD_STAT_TYPE              = "showLoad";
    /**
     * All ten stat type codes begin with "show". Because they are compared as whole strings, an
     * equals check against PERF_STAT_TYPE ("showPerf") does not match "showPerfTotalTime",
     * although a startsWith check would.
     */
    static final String PERF_STAT_TYPE              = "showPerf";
    static final String SERV_STAT_TYPE              = "showServTime";
    static final String FAVORITES_STAT_TYPE         = "showFavs";
    static final String DIST_STAT_TYPE              = "showDist";
    static final String METRICS_STAT_TYPE           = "showMetrics";
    static final String DETAILS_ALL_STAT_TYPE       = "showDetailsAll"; 
    static final String WEBFARM_PERF_STAT_TYPE      = "showWebfarmPerf"; 
    static final String WEBFARM_LOAD_STAT_TYPE      = "showWebfarmLoad"; 
    static final String PERF_TOTAL_TIME_STAT_TYPE   = "showPerfTotalTime"; 

    // Chart type definitions
    static final String TIMESERIES_CHART_TYPE       = "chartTS";
    /**
     * The three chart type codes each begin with "chart" and are distinct from one another.
     */
    static final String PIE_CHART_TYPE              = "chartPie";
    static final String BAR_CHART_TYPE              = "chartBar";

    /**
     * Lower-case text, unlike HEIGHT_KEY and WIDTH_KEY above, so a chart size entry and an image
     * size entry do not collide in one map.
     */
    static final String CHART_HEIGHT_KEY            = "height";
    static final String CHART_WIDTH_KEY             = "width";

    // Admin regions menu
    static final String ADMIN_REGION_TEXT_KEY        = "manageRegionText";
    static final String ADMIN_REGION_DEST_KEY        = "manageRegionDest";
    /**
     * ADMIN_REGION_TEXT_VALUE and ADMIN_WLIST_TEXT_VALUE hold English display text rather than key
     * names. They sit beside the ...TEXT_KEY constants for the same menu entries.
     */
    static final String ADMIN_REGION_TEXT_VALUE        = "Manage Regions";

    static final String REPORT_TYPE_KEY        = "reportType";
    /**
     * REPORT_TYPE_KEY names the entry, and REGION_TYPE is the one value for it defined here.
     */
    static final String REGION_TYPE = "region";

    // Admin watch list menu
    static final String ADMIN_WLIST_TEXT_KEY        = "wlistAdminPageText";
    static final String ADMIN_WLIST_DEST_KEY        = "wlistAdminPageDest";
    static final String ADMIN_WLIST_TEXT_VALUE        = "Manage Watch List";


    /**
     * The page type codes for day, week and month are distinct from each other and from the object
     * type codes with similar spelling, for example "byDay" versus "byDom".
     */
    static final String BY_DAY_PAGE_TYPE            = "byDay";
    static final String BY_WEEK_PAGE_TYPE           = "byWeek";
    static final String BY_MONTH_PAGE_TYPE          = "byMonth";
}
