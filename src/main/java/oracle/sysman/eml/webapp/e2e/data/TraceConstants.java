/*
 * String constants shared by the trace servlet and data-list code: request parameter names, the
 * values some of those parameters take, column and row keys for the URL and component tables,
 * page-type values, UI component ids and link properties. Nothing here holds state or runs logic;
 * each value is a fixed string used as a name or key. Since every field is a compile-time String
 * constant, Java inlines the literal into each class compiled against it, so changing a value
 * takes effect only where those classes are recompiled.
 */
package oracle.sysman.eml.webapp.e2e.data;

/**
 * Trace Constants common to Servlet/SimpleDataObjectList classes
 *
 */
public class TraceConstants
{
        // parameter names
        public static final String              ECID_PARAM              = "ecid";
        /**
         * Parameter names are matched as exact strings, so the value, not the Java name, is what
         * travels between pages; renaming a constant is harmless, but editing its value changes
         * the wire name.
         */
        public static final String              ROWIDX_PARAM    = "rowIndex";
        public static final String              TXN_NAME_PARAM  = "txnName";
        public static final String              J2EECOMP_PARAM  = "j2eecomp";
        public static final String              DRILLDOWN_SRC_PARAM = "drillDownSrc";

        // J2EE Component Details Table col names
        public static final String              J2EECOMP_DETAILS_TABLE_NAME     = "J2EEComponentCalls";
        /**
         * These names label the columns of the table named by J2EECOMP_DETAILS_TABLE_NAME, one row
         * per component with its call count, pure node time and total time.
         */
        public static final String              J2EECOMP_NAME_PARAM             = "j2eeCompName";
        public static final String              COUNT_PARAM                         = "count";
        public static final String              PURENODE_TIME_PARAM             = "pureNodeTime";
        public static final String              TOTAL_TIME_PARAM                = "totalTime";
        public static final String              J2EE_COMP_IDX_PARAM             = "j2eeCompIdx";

        public static final String              URL_IDX_PARAM                               = "urlIndex";

        public static final String              PB_RESULTS_DATA_PARAM       = "pbPostData";

        // user information for DMS login
        public static final String              NUM_DMS_LOGIN_REQ_PARAM     = "numDMSLoginReq";
        /**
         * The username, password, realm and base URL parameters together carry one DMS login;
         * NUM_DMS_LOGIN_REQ_PARAM holds how many such login requests there are.
         */
        public static final String              USERNAME_PARAM                      = "username";
        public static final String              PASSWORD_PARAM                      = "password";
        public static final String              OK_EVENT                                    = "ok";
        public static final String              AUTH_DONE_PARAM                     = "authDone";
        /**
         * The literal text true kept as a String, for comparison against request values rather
         * than as a boolean.
         */
        public static final String              TRUE                                                = "true";
        public static final String              NO_CREDS_AVAIL_PARAM            = "noCredsAvailParam";
        /**
         * NO_CREDS_AVAIL_PARAM is the parameter name and this is the value it carries, so the two
         * are used as a pair.
         */
        public static final String              NO_CREDS_AVAIL_VALUE            = "noCredsAvail";
        public static final String              BASE_URL_PARAM                      = "baseUrl";
        public static final String              REALM_PARAM                         = "realm";
        public static final String              AUTH_ERR_MSG_PARAM              = "authErrMsg";

        /**
         * The field is referred to as CALL_CHOIE_PARAM in code, while the string sent is
         * callChoiceNum.
         */
        public static final String              CALL_CHOIE_PARAM            = "callChoiceNum";

        public static final String      PLAYBACK_EVENT                  = "pbEvent";
        public static final String      PLAYBACK_WITH_TRACE_EVENT       = "pbTraceEvent";

        public static final String              IS_NON_TGT_TXN_PARAM     = "isNonTgtTxn";

        /**
         * A dotted name, unlike the short camel-case parameter names around it; it names a cache
         * entry rather than a request parameter.
         */
        public static final String              IAS_CRED_REQ_LIST_CACHE = "oem.webapp.e2e.iasdmscredreqlist";

        // Values for DRILLDOWN_SRC param
        public static final String              TXN_DD_SRC                          = "txn";
        /**
         * DRILLDOWN_SRC_PARAM takes one of these two values, txn or url, to tell which kind of row
         * a drilldown started from.
         */
        public static final String              URL_DD_SRC                              = "url";

        // Values for txn drilldown
        public static final String              TXN_JDBC_VAL                            = "jdbc";
        /**
         * Transaction drilldown values are bare component types; the URL drilldown values below
         * reuse the same types with a url_ prefix (jdbc versus url_jdbc), so a single string
         * encodes both the source and the component type.
         */
        public static final String              TXN_EJB_VAL                     = "ejb";
        public static final String              TXN_SVLTJSP_VAL                 = "svltjsp";

        // Values for URL drilldown
        public static final String              URL_SVLTJSP_VAL                     = "url_svltjsp";
        public static final String              URL_EJB_VAL                         = "url_ejb";
        public static final String              URL_JDBC_VAL                            = "url_jdbc";

        /**
         * A third group of values with a _detail suffix, again one per component type:
         * servlet/JSP, EJB and JDBC.
         */
        public static final String              SVLTJSP_DETAIL_VAL              = "svltjsp_detail";
        public static final String              EJB_DETAIL_VAL                          = "ejb_detail";
        public static final String              JDBC_DETAIL_VAL                 = "jdbc_detail";

        // Request URL Table column names
        public static final String         URL_KEY                      = "urlKey";
        /**
         * Keys for one row of the request URL table: its description, request mode, total and
         * server response times, the per-type times and their component destinations, plus row
         * style and table data.
         */
        public static final String         URL_DESC                     = "urlDesc";
        public static final String         REQUEST_MODE_KEY             = "requestModeKey";
        public static final String         TOTAL_RESP_KEY               = "totalRespKey";
        public static final String         TOTAL_SERV_RESP_KEY  = "totalServRespKey";
        public static final String         SVLTJSP_TIME_KEY             = "svltJSPTimeKey";
        public static final String         EJB_TIME_KEY                 = "ejbTimeKey";
        public static final String         JDBC_TIME_KEY                = "jdbcTimeKey";
        public static final String         SVLTJSP_COMP_DEST_KEY        = "svltJSPCompDestKey";
        public static final String              EJB_COMP_DEST_KEY       = "ejbCompDestKey";
        public static final String              JDBC_COMP_DEST_KEY      = "jdbcCompDestKey";
        public static final String         ROW_STYLE_KEY                = "rowStyleKey";
        public static final String         TABLE_DATA_KEY               = "tableDataKey";

        /**
         * Keys for rows of the component-level tables: execution sequence, component name and
         * destination, count, and total, component, execution and fetch times.
         */
        public static final String             EXEC_SEQ_KEY     = "execSeqKey";
        public static final String         COMP_NAME_KEY        = "compNameKey";
        public static final String              COMP_DEST_KEY           = "compDestKey";
        public static final String         COUNT_KEY                    = "countKey";
        public static final String         TOTAL_TIME_KEY               = "totalTimeKey";
        public static final String         COMP_TIME_KEY                = "compTimeKey";
        public static final String         EXEC_TIME_KEY                = "execTimeKey";
        public static final String         FETCH_TIME_KEY               = "fetchTimeKey";


        // attribute name to store the type of page
        public static final String              PAGE_TYPE_ATTR              = "pageTypeAttr";
        /**
         * PAGE_TYPE_ATTR is set to one of these three values to tell browser results, server
         * results and the iAS login page apart.
         */
        public static final String              BROWSER_RESULTS                 = "browserResults";
        public static final String              SERVER_RESULTS                  = "serverResults";
        public static final String              IAS_LOGIN_PAGE                  = "iasLoginPage";

        public static final String              SELECTED_COMP_MSG_KEY   = "selectedCompMsg";

        // component ids
        public static final String              COMPONENTS_TABLE_ID         = "e2eCompTableId";
        public static final String              MAIN_URL_TABLE_ID               = "e2eUrlTableId";

    // target properties
    public static final String EVENT_PARAM = "event";
    public static final String SOURCE_PARAM = "source";
    public static final String VALUE_PARAM = "value";
    public static final String STATE_PARAM = "state";

    /**
     * Equal to the realm literal that TraceFetch.main passes to BasicAuthCredentials and to the
     * first path segment of the URI built by TraceFetch.getTraceURI.
     */
    public static final String TRACE_REALM = "transtrace";

    // Table types
    public static final String JDBC_TABLE_TYPE = "jdbcTable";
    /**
     * Three table types, one per component kind, in step with the jdbc, ejb and svltjsp drilldown
     * values above.
     */
    public static final String EJB_TABLE_TYPE = "ejbTable";
    public static final String SVLTJSP_TABLE_TYPE = "svltjspTable";

    // target action constants
    public static final String TARGET_PAGE_PROPERTY = "target";
    public static final String TARGET_TYPE_PAGE_PROPERTY = "type";
    public static final String LINK_PROPERTY_CONTEXT_TYPE = "ctxType";
    /**
     * Unlike the other values, this one contains a space, so it reads as a display-style
     * identifier rather than a camel-case key.
     */
    public static final String WEBAPPS_ID = "Web Applications";
}
