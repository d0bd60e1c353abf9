/*
 * Holds shared keys, codes and numeric defaults for the webapp package. These cover request
 * property and parameter names, component and member type codes, time range and granularity codes,
 * metric category codes and two timeouts. WebappAdminLinksBean reads COMP_TYPE_PROPERTY, OC4J and
 * WEBCACHE from here to build its links.
 */
package oracle.sysman.eml.webapp;

/**
 * Fields of an interface are implicitly public static final, so classes can read them as
 * WebappConstants.NAME or by implementing the interface.
 */
public interface WebappConstants
{
  public static final String EVENT_HANDLED             = "eventHandled";

  public static final String URL_PROPERTY              = "url";

  public static final String BY_PROPERTY               = "detailBy";
  public static final String BY_POST_PROPERTY          = "detailByPost";

  public static final String COMP_KEY_PROPERTY         = "compKey";
  /**
   * WebappAdminLinksBean uses this key both as a link parameter and to copy the current component
   * type into return URLs.
   */
  public static final String COMP_TYPE_PROPERTY        = "compType";
  public static final String INVOCATION_KEY_PROPERTY   = "invKey";
  public static final String INVOCATION_KEY_POST_PROPERTY = "invKeyPost";
  public static final String URL_COMPONENT_PROPERTY    = "urlComponent";
  public static final String URL_INVOCATION_PROPERTY   = "urlInvocation";

  public static final String COMP_MEMBER_TYPE_PROPERTY = "memType";
  public static final String COMP_MEMBER_HOST_PROPERTY = "memHost";

  public static final String CORRELATE_SOURCE_PAGE_PROPERTY  = "corrSrc";
  public static final String PIT_CHOICE_PROPERTY  = "pitChoice";

  public static final String COMP_MEMBER_TYPE_PROPERTY_LIST = "memTypeList";

  public static final String TIME_BY_PROPERTY          = "timeBy";
  public static final String TIME_BY_POST_PROPERTY     = "timeByPost";

  public static final String URL_DISPLAY_PROPERTY      = "urlDisplayString";

  public static final String CORRELATE_EVENT = "correlate";
  public static final String CORRELATE_SOURCE_ID = "correlateId";

  public static final String OC4J_NAME = "oc4jName";

  public static final String SERVLET  = "servlet";
  public static final String JSP      = "jsp";
  public static final String JDBC     = "jdbc";
  public static final String EJB      = "ejb";
  public static final String URI      = "uri";
  public static final String JDBC_CONNECTION = "jdbcConn";
  
  public static final String UNKNOWN_TYPE  = "unknown";
  
  public static final String HITS    = "hits";
  /**
   * The time range and granularity codes are each three characters long: 24h, 7da, 31d, 1hr and
   * 1dy.
   */
  public static final String LAST_24_HOURS   = "24h";
  public static final String LAST_7_DAYS     = "7da";
  public static final String LAST_31_DAYS    = "31d";
  public static final String TIME_GRAN_1HOUR = "1hr";
  public static final String TIME_GRAN_1DAY  = "1dy";
  public static final String MIN_HITS_PROPERTY  = "minHits";
  public static final String MIN_HITS_POST_PROPERTY  = "minHitsPost";
  
  public static final String WEBAPP_MSG_BUNDLE  = "WebappMsgBundle";

  public static final String TABLE_DATA           = "tableData";

  public static final int URL_TRIM_LENGTH = 60;
  public static final int URL_HEADER_TRIM_LENGTH = 10;

  /**
   * OC4J and WEBCACHE are the compType values WebappAdminLinksBean passes to the webappURLConf
   * page.
   */
  public static final String OC4J = "oc4j";
  public static final String WEBCACHE = "oracle_webcache";
  public static final String APACHE = "oracle_apache";

  public static final String CURRENT_URL_KEY = "currentUrl";

  public static final String VIEW_POINT_IN_TIME_EVENT = "viewPit";
  public static final String VIEW_POINT_IN_TIME_IDX = "pit";

  public static final String ALL_CHOICE_KEY = "$ALL$";

  public static final String CURRENT_FILTERED_URL = "currentFilteredUrl";

  /**
   * 5 * 60 * 1000 is five minutes in milliseconds, that is 300000; the long type keeps the value
   * ready for arithmetic with millisecond timestamps.
   */
  public static final long DEFAULT_CACHED_METRIC_TIMEOUT = 5 * 60 * 1000;
  public static final long DEFAULT_OBJECT_TIMEOUT = 5 * 60 * 1000;

  public static final String CAT_TYPE              = "catType";
  public static final String CAT_TYPE_COMMON       = "COMMON";
  public static final String CAT_TYPE_ALL          = "ALL";
  public static final String CAT_TYPE_SUMMARY      = "SUMMARY";

  public static final String REMOVE_METRIC         = "REMOVE";
  public static final String SPLIT_COMBINE_METRIC  = "SPLITCOMBINE";
  public static final String AVAILABILITY          = "AVAILABILITY";
  public static final String CPU                   = "CPU";
  public static final String MEMORY                = "MEMORY";
  public static final String IO                    = "IO";
  public static final String RESPONSE              = "RESPONSE";
  public static final String LOAD                  = "LOAD";
  public static final String AVAIL_TXN_METRIC      = "AVAIL_TXN_METRIC";

  public static final String TIME_SELECTION = "timeSel";
  public static final String PAGE_ERROR = "pageLevelError";
  public static final String TEXT_KEY = "textKey";
  public static final String VALUE_KEY = "valueKey";

  public static final String MAX_ROWS_REACHED = "maxRowsReached";
}
