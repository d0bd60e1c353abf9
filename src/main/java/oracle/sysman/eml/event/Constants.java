package oracle.sysman.eml.event;

/**
 * Event interface Constants
 * 
 */
public interface Constants
      extends oracle.sysman.eml.mntr.Constants
{
   /*
    * Length at which an alert message is truncated for display.
    */
   public final static int MESSAGE_TRUNC_LENGTH = 10;

   /*
    * The name of the alerts page header text in UPK.
    */
   public final static String ALERTS_HEADER_TEXT_KEY = "alertsHeader";

   /*
    * Prefixes for the name of the keys in the resource
    * bundle used for alert displays.
    */
   public final static String TARGET_NAME_KEY = "targetName";
   public final static String TARGET_DESTINATION_KEY = "targetDestination";
   public final static String SEVERITY_SOURCE_KEY = "severitySource";
   public final static String METRIC_NAME_KEY = "metricName";
   public final static String METRIC_INFO_KEY = "metricInfo";
   public final static String METRIC_DETAIL_DESTINATION_KEY = "metricDetailDestination";
   /**
    * Abbreviated key values like this one and those below are the names as stored in the resource
    * bundle, so they must not be changed here alone.
    */
   public final static String SEVERITY_FLAG_KEY = "sevSrc";
   public final static String SEVERITY_CYCLE_DESTINATION_KEY = "sevCycleDest";
   public final static String TIMESTAMP_KEY = "timeStamp";
   public final static String MESSAGE_KEY = "msg";
   public final static String MESSAGE_DESTINATION_KEY = "msgDstn";
   public final static String COMMENT_KEY = "comment";
   public final static String COMMENT_DESTINATION_KEY = "commentDestination";
   public final static String TIMESTAMP_DATE_KEY = "timeStampDate";
   public final static String TABLE_NAME_KEY = "tableName";
   public final static String ROW_KEY = "row";
   public final static String COLUMN_KEY = "column";
   /**
    * The table keys describe a block of rows, its value range and its link, used when an alert
    * lists table data.
    */
   public final static String TABLE_BLOCK_SIZE_KEY = "blockSize";
   public final static String TABLE_MIN_VALUE_KEY = "minValue";
   public final static String TABLE_MAX_VALUE_KEY = "maxValue";
   public final static String TABLE_VALUE_KEY = "value";
   public final static String TABLE_DESTINATION_KEY = "tableDestination";

   /**
    * Page property carrying the context type, which is kept in AlertData._ctxType.
    */
   public final static String CTX_TYPE_PROPERTY = "ctxType";

   /**
    * Value of the node key tells whether a tree node loaded, failed, or came back empty; an error
    * node also carries errMsg.
    */
   public final static String NODE_KEY = "node";
   public final static String ERR_NODE_VALUE = "errNode";
   public final static String ERR_MSG_KEY = "errMsg";
   public final static String OK_NODE_VALUE = "okNode";
   public final static String EMPTY_NODE_VALUE = "emptyNode";

   public final static String TARGET_PAGE_PROPERTY = "target";
   public final static String TARGET_TYPE_PAGE_PROPERTY = "type";

   /*
    * Properties used (mainly) on the detail page.
    */
   public final static String START_TIMESTAMP_PAGE_PROPERTY = "startTimeStamp";
   /**
    * Metric, metric column and key value together with the target identify one alert on the detail
    * page.
    */
   public final static String METRIC_PAGE_PROPERTY = "metric";
   public final static String METRIC_COLUMN_PAGE_PROPERTY = "metricColumn";
   public final static String KEY_VALUE_PAGE_PROPERTY = "keyValue";

   /**
    * The byDay value below is one possible page type.
    */
   public final static String PAGE_TYPE_PAGE_PROPERTY = "pageType";
   public final static String MESSAGE_PAGE_PROPERTY = "message";
   public final static String STATUS_COMMENT_PAGE_PROPERTY = "statusComment";
   public final static String HAS_INFO_PAGE_PROPERTY = "hasInfo";
   public final static String RETURN_URL_PAGE_PROPERTY = "returnUrl";
   /**
    * Matches the severity_guid bind variable used by the severity detail and message queries in
    * EventSql.
    */
   public final static String SEVERITY_GUID_PAGE_PROPERTY = "severityGuid";
   /**
    * Flag used to set do load event on start onto the url
    */
   public final static String DO_LOAD_EVENT = "doLoad";

   /**
    * Target type -- database.
    */
   public final static String DATABASE_TYPE = "oracle_database";
   /**
    * Target type -- solaris.
    */
   public final static String SOLARIS_TYPE = "solaris";
   /**
    * Target type -- host.
    */
   public final static String HOST_TYPE_PROPERTY = "host";
   /**
    * Target type -- Net Service (listener)
    */
   public final static String LISTENER_TYPE = "oracle_listener";

   /**
    * Common phrase used for some links
    */
   public final static String BY_DAY_PAGE_TYPE = "byDay";

   /**
    * Properties for anchors
    */
   // The anchor to navigate to
   public final static String ANCHOR = "anchor";
   // The prefix of an anchor
   public final static String ANCHOR_PREFIX = "#";
   // The anchor to go to table top
   public final static String TABLE_TOP_ANCHOR = "table_top";
}
