/*
 * Supplies Japanese display text for the health and management-service pages by handing a fixed
 * table of key and text pairs to the standard ResourceBundle machinery. ResourceBundle.getBundle
 * selects this class for a Japanese locale because of the _ja suffix on its base name. On the
 * first lookup, ListResourceBundle calls getContents once per bundle instance to build its key
 * map, and getString then answers from that map. A key missing from the table is searched in the
 * parent bundle that getBundle links, if there is one. The only state is the static table, which
 * every instance shares.
 */
package oracle.sysman.resources.health;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle already provides handleGetObject and getKeys, so this subclass only has to
 * supply the pairs. The class must stay public and keep a public no-argument constructor, which
 * here is the implicit one, because getBundle creates it by reflection. If the class is made
 * non-public, or is given only constructors that take parameters, getBundle cannot create an
 * instance of it.
 */
public class HealthResourceBundle_ja extends ListResourceBundle {

    /**
     * Returns the shared static array itself, not a copy. ListResourceBundle reads the array on
     * the first lookup of each instance and copies the pairs into its own map. Because of that,
     * later changes to the array are not seen by a bundle that has already answered a query. Keys
     * and values must both be non-null. A null in either position makes that first load throw
     * NullPointerException, and a key that is not a String causes a ClassCastException.
     */
    public Object[][] getContents() { return contents; }

    static final Object[][] contents = {
        { "OMS_AND_REP", "\u7ba1\u7406\u30b5\u30fc\u30d3\u30b9\u3068\u30ea\u30dd\u30b8\u30c8\u30ea" },               // Management Service and Repository
        { "HOME", "\u6982\u8981" },                                                                                 // Overview
        { "REP_OP", "\u30ea\u30dd\u30b8\u30c8\u30ea\u64cd\u4f5c" },                                                   // Repository Operations
        { "MGMT_SERV", "\u7ba1\u7406\u30b5\u30fc\u30d3\u30b9" },                                                     // Management Services
        { "MGMT_SERVICE", "\u7ba1\u7406\u30b5\u30fc\u30d3\u30b9:" },                                              // Management Service:
	{ "MGMT_SERVICE_LABEL", "\u7ba1\u7406\u30b5\u30fc\u30d3\u30b9" },                                           // Management Service
        { "SYSTEM_ERROR", "\u30a8\u30e9\u30fc" },                                                                   // Errors
        { "AGENTS", "\u30a8\u30fc\u30b8\u30a7\u30f3\u30c8" },                                                       // Agents
        { "TAB_LABEL", "\u7ba1\u7406\u30b7\u30b9\u30c6\u30e0" },                                                    // Management System
        { "DUP_TARGET_LABEL", "\u91cd\u8907\u3057\u305f\u30bf\u30fc\u30b2\u30c3\u30c8" },                                        // Duplicate Targets
        { "METRIC_ERROR_LABEL", "\u30e1\u30c8\u30ea\u30c3\u30af\u30fb\u30a8\u30e9\u30fc" },                                 // Metric Errors
        { "OMS_DETAIL_LINK", "OMS\u8a73\u7d30" },                                                         // OMS Details
        { "OMS_DETAILS", "{0} OMS\u8a73\u7d30" },                                                         // {0} Details
        { "METRIC_NOT_AVAILABLE", "\u30e1\u30c8\u30ea\u30c3\u30af\u306f\u4f7f\u7528\u3067\u304d\u307e\u305b\u3093" },                            // Metric Not Available
        { "NO_OEMREP_TARGET", "Enterprise Manager\u30ea\u30dd\u30b8\u30c8\u30ea\u306e\u30bf\u30fc\u30b2\u30c3\u30c8\u304c\u5b9a\u7fa9\u3055\u308c\u3066\u3044\u307e\u305b\u3093" },      // OEM repository target not defined
        { "HOME_DESCRIPTION", "\u3053\u306e\u30da\u30fc\u30b8\u306f\u3001Enterprise Manager\u306e\u30b9\u30c6\u30fc\u30bf\u30b9\u306e\u6982\u8981\u3092\u8868\u793a\u3057\u307e\u3059" },
        { "REP_OPS_DESCRIPTION", "\u3053\u306e\u30da\u30fc\u30b8\u306f\u3001\u30ea\u30dd\u30b8\u30c8\u30eaDBMS\u30b8\u30e7\u30d6\u306e\u30b9\u30c6\u30fc\u30bf\u30b9\u3068\u30d1\u30d5\u30a9\u30fc\u30de\u30f3\u30b9\u3092\u8868\u793a\u3057\u307e\u3059" },
        { "SERVICES_DESCRIPTION", "\u3053\u306e\u30da\u30fc\u30b8\u306f\u3001\u7ba1\u7406\u30b5\u30fc\u30d0\u30fc\u3068\u305d\u306e\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8\u306e\u30b9\u30c6\u30fc\u30bf\u30b9\u3068\u30d1\u30d5\u30a9\u30fc\u30de\u30f3\u30b9\u3092\u8868\u793a\u3057\u307e\u3059" },
        { "OMS_DETAILS_DESCRIPTION", "\u3053\u306e\u30da\u30fc\u30b8\u306f\u3001\u9078\u629e\u3057\u305f\u7ba1\u7406\u30b5\u30fc\u30d0\u30fc\u306b\u95a2\u3059\u308b\u8a73\u7d30\u60c5\u5831\u3092\u8868\u793a\u3057\u307e\u3059" },
        { "DUP_TARGET_DESCRIPTION", "\u91cd\u8907\u3057\u305f\u30bf\u30fc\u30b2\u30c3\u30c8\u306e\u30a8\u30e9\u30fc\u3092\u89e3\u6c7a\u3059\u308b\u306b\u306f\u3001\u7af6\u5408\u30a8\u30fc\u30b8\u30a7\u30f3\u30c8\u4e0a\u3067\u91cd\u8907\u3057\u305f\u30bf\u30fc\u30b2\u30c3\u30c8\u306e\u540d\u524d\u3092\u5909\u66f4\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002 \u300c\u7af6\u5408\u30a8\u30fc\u30b8\u30a7\u30f3\u30c8\u300d\u30ea\u30f3\u30af\u3092\u9078\u629e\u3059\u308b\u3068\u30a8\u30fc\u30b8\u30a7\u30f3\u30c8\u304c\u8868\u793a\u3055\u308c\u3001\u5fc5\u8981\u306a\u5909\u66f4\u3092\u52a0\u3048\u308b\u3053\u3068\u304c\u3067\u304d\u307e\u3059\u3002 \u7af6\u5408\u30bf\u30fc\u30b2\u30c3\u30c8\u304c\u30a8\u30fc\u30b8\u30a7\u30f3\u30c8\u3067\u3042\u308b\u5834\u5408\u3001\u91cd\u8907\u3059\u308b\u30a8\u30fc\u30b8\u30a7\u30f3\u30c8\u3092\u7de8\u96c6\u3057\u3066\u5225\u306e\u30dd\u30fc\u30c8\u307e\u305f\u306f\u5225\u306e\u30db\u30b9\u30c8\u540d\u3092\u4f7f\u7528\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059" },
        { "OMS_DETAILS_ERROR_LABEL", "\u7ba1\u7406\u30b5\u30fc\u30d0\u30fc{0}\u306e\u30a8\u30e9\u30fc" },             // Management Server {0} Errors
        { "REP_OP_ERROR_LABEL", "DBMS\u30b8\u30e7\u30d6\u30fb\u30a8\u30e9\u30fc" },                                     // DBMS Job Errors
        { "HOME_ERROR_LABEL", "\u30a8\u30e9\u30fc" },                                                                   // Errors
        { "AVAILABILITY", "\u53ef\u7528\u6027(%)" },                                                               // Availability (%)
        { "AVAILABILITY_TIP", "(\u904e\u53bb24\u6642\u9593)" },                                                 // (Last 24 hours)
        { "OF", " / " },                                                                                              // " of "
        { "ERROR_INVALID_NUMBER", "\u7121\u52b9\u306a\u6570\u5024\u66f8\u5f0f" }, // Invalid number format
        { "ERROR_INVALID_OMS", "OMS {0}\u304c\u5b58\u5728\u3057\u307e\u305b\u3093" }, // OMS {0} does not exist
        { "JOBS_TABLE_HEADER_1", "DBMS\u30b8\u30e7\u30d6\u540d" },                                            // DBMS Job Name
        { "JOBS_TABLE_HEADER_2", "\u30b9\u30c6\u30fc\u30bf\u30b9" },                                                             // Status
        { "JOBS_TABLE_HEADER_3", "\u6700\u5f8c\u306e\u30a8\u30e9\u30fc" },                                                       // Last Error
        { "JOBS_TABLE_HEADER_4", "\u30b9\u30eb\u30fc\u30d7\u30c3\u30c8" },                                                     // Throughput
        { "JOBS_TABLE_HEADER_5", "\u51e6\u7406\u6642\u9593(%)(\u6700\u8fd11\u6642\u9593)" }, // Processing Time (%) (last hour)
        { "JOBS_TABLE_HEADER_6", "\u6b21\u306e\u30b9\u30b1\u30b8\u30e5\u30fc\u30eb\u5b9f\u884c" },                                 // Next Scheduled Run
        { "OMS_TABLE_HEADER_1", "\u540d\u524d" },                                                            // Name
        { "OMS_TABLE_HEADER_2", "\u30b9\u30c6\u30fc\u30bf\u30b9" },                                                         // Status
        { "OMS_TABLE_HEADER_3", "\u6700\u5f8c\u306e\u30a8\u30e9\u30fc" },                                                      // Last Error
        { "OMS_TABLE_HEADER_4", "\u30ed\u30fc\u30c0\u30fc\u30fb\u30b9\u30eb\u30fc\u30d7\u30c3\u30c8" },                                   // Loader Throughput
        { "OMS_TABLE_HEADER_5", "\u6700\u8fd11\u6642\u9593\u306e\u30ed\u30fc\u30c0\u30fc\u30fb\u30e9\u30f3\u30bf\u30a4\u30e0\u5408\u8a08" },                // Total loader runtime in last one hour
        { "OMS_TABLE_HEADER_6", "\u30ed\u30fc\u30c9\u3092\u4fdd\u7559\u4e2d\u306e\u30d5\u30a1\u30a4\u30eb" },                                     // Data Pending Load
        { "OMS_TABLE_HEADER_7", "\u30ed\u30fc\u30c9\u30fb\u30c7\u30a3\u30ec\u30af\u30c8\u30ea" },                                   // Loader Directory
        { "OMS_TABLE_HEADER_8", "\u30ed\u30fc\u30c9\u3059\u308b\u6700\u3082\u53e4\u3044\u30d5\u30a1\u30a4\u30eb(\u5206)" }, // Oldest File To Load (mins)
        { "HOME_ALERTS_HEADER_1", "\u30bf\u30fc\u30b2\u30c3\u30c8\u540d" },
        { "HOME_ALERTS_HEADER_2", "\u30bf\u30fc\u30b2\u30c3\u30c8\u30fb\u30bf\u30a4\u30d7" },                                     // Target Type
        { "HOME_ALERTS_HEADER_3", "\u30e1\u30c8\u30ea\u30c3\u30af\u540d" },                                                      // Metric Name
        { "HOME_ALERTS_HEADER_4", "\u91cd\u5927\u5ea6" },                                                               // Severity
        { "HOME_ALERTS_HEADER_5", "\u30a2\u30e9\u30fc\u30c8\u306e\u30c8\u30ea\u30ac\u30fc\u6642\u523b" },                                       // Alert Trigger Time
        { "HOME_ALERTS_HEADER_6", "\u5024" },                                                                    // Value
        { "HOME_ALERTS_HEADER_7", "\u6700\u7d42\u30c1\u30a7\u30c3\u30af\u6642\u523b" },                                                    // Last Check Time
        { "HOME_ERRORS_HEADER_1", "\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8\u30fb\u30bf\u30a4\u30d7" },                                         // Component Type
        { "HOME_ERRORS_HEADER_2", "\u30a8\u30fc\u30b8\u30a7\u30f3\u30c8" },                                                          // Agent
        { "HOME_ERRORS_HEADER_3", "\u30bf\u30a4\u30e0\u30b9\u30bf\u30f3\u30d7" },                                                        // Timestamp
        { "HOME_ERRORS_HEADER_4", "\u30ec\u30d9\u30eb" },                                                               // Level
        { "HOME_ERRORS_HEADER_5", "\u30a8\u30e9\u30fc\u30fb\u30c6\u30ad\u30b9\u30c8" },                                                       // Error Text
        { "DUP_TARGET_HEADER_1", "\u5185\u90e8\u30bf\u30fc\u30b2\u30c3\u30c8\u540d" },                                  // Internal Target Name
        { "DUP_TARGET_HEADER_2", "\u5185\u90e8\u30bf\u30fc\u30b2\u30c3\u30c8\u30fb\u30bf\u30a4\u30d7" },                                        // Internal Target Type
        { "DUP_TARGET_HEADER_3", "\u30bf\u30fc\u30b2\u30c3\u30c8\u8868\u793a\u540d" },                                             // Target Display Name
        { "DUP_TARGET_HEADER_4", "\u30bf\u30fc\u30b2\u30c3\u30c8\u8868\u793a\u30bf\u30a4\u30d7" },                                            // Target Display Type
        { "DUP_TARGET_HEADER_5", "\u76e3\u8996\u30a8\u30fc\u30b8\u30a7\u30f3\u30c8" },                                                    // Monitoring Agent
        { "DUP_TARGET_HEADER_6", "\u7af6\u5408\u30a8\u30fc\u30b8\u30a7\u30f3\u30c8" },                                                    // Competing Agent
        { "DUP_TARGET_HEADER_7", "\u691c\u51fa\u6642\u9593" },                                                    // Detected Time
        { "DUP_TARGET_HEADER_8", "\u89e3\u6c7a\u6642\u9593" },                                                    // Resolved Time
        { "METRIC_ERRORS_HEADER_1", "\u30bf\u30fc\u30b2\u30c3\u30c8" },                                                         // Target
        { "METRIC_ERRORS_HEADER_2", "\u30bf\u30a4\u30d7" },                                                              // Type
        { "METRIC_ERRORS_HEADER_3", "\u30e1\u30c8\u30ea\u30c3\u30af" },                                                          // Metric
        { "METRIC_ERRORS_HEADER_4", "\u53ce\u96c6\u30bf\u30a4\u30e0\u30b9\u30bf\u30f3\u30d7" },                                                    // Collection Timestamp
        { "METRIC_ERRORS_HEADER_5", "\u30e1\u30c3\u30bb\u30fc\u30b8" },                                                      // Message
        { "OMS_DETAILS", "\u7ba1\u7406\u30b5\u30fc\u30d3\u30b9: {0}" },                                                      // Management Service: {0}
        { "UNKNOWN_OMS", "\u4e0d\u660e\u306a\u7ba1\u7406\u30b5\u30fc\u30d3\u30b9" },                                                    // Unknown Management Service
        { "TOTAL_ERRORS", "\u30a8\u30e9\u30fc\u6570\u5408\u8a08" },                                   // Total Errors
        { "REPOSITORY_HOST", "\u30ea\u30dd\u30b8\u30c8\u30ea\u30fb\u30db\u30b9\u30c8" },                                             // Repository Host
        { "REPOSITORY_HOSTS", "\u30ea\u30dd\u30b8\u30c8\u30ea\u30fb\u30db\u30b9\u30c8" },                                  // Repository Hosts
        { "HOST", "\u30db\u30b9\u30c8" },                                                                  // Host
        { "HOSTS", "\u30db\u30b9\u30c8" },                                                                  // Hosts
        { "REPOSITORY_SIZE", "\u30ea\u30dd\u30b8\u30c8\u30ea\u30fb\u30b5\u30a4\u30ba" },                                            // Repository Size
        { "NUMBER_OF_TARGETS", "\u30bf\u30fc\u30b2\u30c3\u30c8" },                                                  // Targets
        { "NUMBER_OF_ADMINISTRATORS", "\u7ba1\u7406\u8005" },                                               // Administrators
        { "OUTSTANDING_ALERTS", "\u30a2\u30e9\u30fc\u30c8" },                                                    // Alerts
        { "RELATED_ALERTS", "\u95a2\u9023\u30a2\u30e9\u30fc\u30c8" },                                                // Related Alerts
        { "GENERAL", "\u4e00\u822c" },                                                                     // General
        { "STATUS", "\u30b9\u30c6\u30fc\u30bf\u30b9" },                                                              // Status
        { "LOADER", "\u30ed\u30fc\u30c0\u30fc" },                                                                   // Loader
        { "LOADER_THROUGHPUT", "\u30ed\u30fc\u30c0\u30fc\u30fb\u30b9\u30eb\u30fc\u30d7\u30c3\u30c8(\u30ec\u30b3\u30fc\u30c9\u6570/\u79d2)" },                      // Loader Throughput (records/second)
        { "LOADER_PROCESSING", "\u30ed\u30fc\u30c0\u30fc\u51e6\u7406" },                                                 // Loader Processing
        { "LOADER_DIRECTORY", "\u30ed\u30fc\u30c0\u30fc\u30fb\u30c7\u30a3\u30ec\u30af\u30c8\u30ea" },                                              // Loader Directory
        { "DATA_PENDING_LOAD", "\u30ed\u30fc\u30c9\u3092\u4fdd\u7559\u4e2d\u306e\u30d5\u30a1\u30a4\u30eb" },                                               // Data Pending Load
        { "OLDEST_FILE", "\u30ed\u30fc\u30c9\u3059\u308b\u6700\u3082\u53e4\u3044\u30d5\u30a1\u30a4\u30eb" },                                              // Oldest File to Load
        { "NOTIFICATION_BACKLOG", "\u901a\u77e5\u306e\u5e73\u5747\u30d0\u30c3\u30af\u30ed\u30b0" },                                           // Notifications Average Backlog
        { "NOTIFICATIONS_DELIVERED", "\u914d\u4fe1\u3055\u308c\u305f\u901a\u77e5" },                                              // Notifications Delivered
        { "NOTIFICATIONS_DELIVERED_TIP", "\u904e\u53bb10\u5206\u9593" },                                                 // Last 10 minutes
        { "AVERAGE_TIP", "\u6700\u8fd110\u5206\u9593\u306e\u5e73\u5747" },                                                            // Average of the last 10 minutes 
        { "REP_OP_TIP", "10\u5206\u30b5\u30f3\u30d7\u30ea\u30f3\u30b0\u306b\u3088\u308a\u3001\u6700\u8fd11\u6642\u9593\u306e\u30b9\u30eb\u30fc\u30d7\u30c3\u30c8\u306e\u5e73\u5747\u5024\u304c\u7b97\u51fa\u3055\u308c\u307e\u3059\u3002 \u51e6\u7406\u6642\u9593\u306f\u300110\u5206\u30b5\u30f3\u30d7\u30ea\u30f3\u30b0\u306b\u3088\u308a\u7b97\u51fa\u3057\u305f\u6700\u8fd11\u6642\u9593\u306e\u30b8\u30e7\u30d6\u306e\u7a3c\u50cd\u6642\u9593\u3067\u3059\u3002" },     // Throughput and processing time are calculated by sampling every 10 minutes for the last 1 hour. 
        { "NOTIFICATION_DELIVERY", "\u901a\u77e5\u306e\u5e73\u5747\u914d\u4fe1\u6642\u9593" },                                                  // Notifications Average Delivery Time
        { "START_TIME", "\u958b\u59cb\u6642\u523b" },                                                                     // Start Time
        { "BACKLOG", "\u30d0\u30c3\u30af\u30ed\u30b0" },                                                                  // Backlog
        { "PROCESSING", "\u51e6\u7406\u4e2d" },                                                        // Processing
        { "THROUGHPUT", "1\u79d2\u5f53\u305f\u308a\u306e\u30b9\u30eb\u30fc\u30d7\u30c3\u30c8" },                                                   // Throughput
        { "FILES", " \u30d5\u30a1\u30a4\u30eb" },                                                            // files
        { "SECONDS", " \u79d2" },                                                            // seconds
        { "MINUTES", " \u5206" },                                                            // minutes
        { "HOURS", " \u6642\u9593" },                                                              // hours
        { "RECORDS_PER_SECOND", " \u30ec\u30b3\u30fc\u30c9\u6570/\u79d2" },                                                        // Records Per Second
        { "REPOSITORY_DATABASE", "\u30ea\u30dd\u30b8\u30c8\u30ea\u30fb\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9" },                                          // Repository Database
        { "REPOSITORY_DATABASES", "\u30ea\u30dd\u30b8\u30c8\u30ea\u30fb\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9" },                                          // Repository Database
        { "DATABASE", "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9" },                                                              // Database
        { "DATABASES", "Database" },                                                              // Databases
        { "METRIC_NOT_AVAILABLE", "\u30c7\u30fc\u30bf\u306f\u4f7f\u7528\u3067\u304d\u307e\u305b\u3093" },                                                  // Data not available
        { "JOB_DISPATCHER", "\u30b8\u30e7\u30d6\u30fb\u30c7\u30a3\u30b9\u30d1\u30c3\u30c1\u30e3" },                                                    // Job Dispatcher
        { "STEPS_PER_SEC", " \u30b9\u30c6\u30c3\u30d7\u6570/\u79d2" },		                                    // Steps/Sec
        { "STEPS", " \u30b9\u30c6\u30c3\u30d7" },		                    // Steps
        { "LOADER_DESCRIPTION", "\u30ed\u30fc\u30c0\u30fc\u306f\u7ba1\u7406\u30b5\u30fc\u30d0\u30fc\u306e\u4e00\u90e8\u3067\u3001\u7ba1\u7406\u30a8\u30fc\u30b8\u30a7\u30f3\u30c8\u304b\u3089\u53d7\u4fe1\u3059\u308b\u30e1\u30c8\u30ea\u30c3\u30af\u30fb\u30c7\u30fc\u30bf\u3092\u51e6\u7406\u3057\u3001\u7ba1\u7406\u30ea\u30dd\u30b8\u30c8\u30ea\u306b\u30ed\u30fc\u30c9\u3057\u307e\u3059\u3002" },       // Loader is part of the Management Server that processes metric data it receives from Management Agents and loads it into the Management Repository.
        { "DISPATCHER_DESCRIPTION", "\u30b8\u30e7\u30d6\u30fb\u30c7\u30a3\u30b9\u30d1\u30c3\u30c1\u30e3\u306f\u3001\u7570\u306a\u308b\u30a8\u30fc\u30b8\u30a7\u30f3\u30c8\u9593\u3067\u30b8\u30e7\u30d6\u30fb\u30bf\u30b9\u30af\u3092\u59d4\u4efb\u3057\u307e\u3059" },  // Job Dispatcher delegates job tasks across different agents
        { "HOME_ERROR_LABEL", "\u30a8\u30e9\u30fc" },    // Errors
        { "NO_ERRORS", "\u30a8\u30e9\u30fc\u306f\u898b\u3064\u304b\u308a\u307e\u305b\u3093\u3067\u3057\u305f" },    // No Errors detected
        { "NO_ALERTS", "\u73fe\u5728\u3001\u30af\u30ea\u30c6\u30a3\u30ab\u30eb\u307e\u305f\u306f\u8b66\u544a\u306e\u30a2\u30e9\u30fc\u30c8\u306f\u3042\u308a\u307e\u305b\u3093" },    // There are no Critical, or Warning Alerts currently.
	{ "FOR", " \u5bfe\u8c61 " },
	{ "SORT", "\u30bd\u30fc\u30c8 " },
	{ "REFRESH", "\u66f4\u65b0" },
	{ "SEARCH", "\u691c\u7d22 " },
        { "VIEW_ALL_METRICS", "\u3059\u3079\u3066\u306e\u30e1\u30c8\u30ea\u30c3\u30af\u306e\u8868\u793a" },	// View All Metrics
	{ "EDIT_METRIC_THRESHOLDS", "\u30e1\u30c8\u30ea\u30c3\u30af\u3057\u304d\u3044\u5024\u306e\u7de8\u96c6" }, //Edit Metric Thresholds
        { "LOAD_DIR_TIP", "\u30ed\u30fc\u30c0\u30fc\u30fb\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u3092\u5909\u66f4\u3059\u308b\u306b\u306f\u3001\u7ba1\u7406\u30b5\u30fc\u30d3\u30b9\u3092\u5b9f\u884c\u3057\u3066\u3044\u308b\u30de\u30b7\u30f3\u4e0a\u306e$ORACLE_HOME/sysman/config/console.config\u306b\u3042\u308bReceiveDir\u30a8\u30f3\u30c8\u30ea\u3092\u8a2d\u5b9a\u307e\u305f\u306f\u5909\u66f4\u3057\u307e\u3059\u3002" },
        { "IAS", "Application Server" },
        { "OC4J", "OC4J\u30a4\u30f3\u30b9\u30bf\u30f3\u30b9" },
        { "OMS_DEL_TIP", "\u30b9\u30c6\u30fc\u30bf\u30b9\u304c\u300c\u505c\u6b62\u4e2d\u300d\u3067\u3042\u308b\u7ba1\u7406\u30b5\u30fc\u30d3\u30b9\u306e\u307f\u3092\u524a\u9664\u3067\u304d\u307e\u3059\u3002\u7ba1\u7406\u30b5\u30fc\u30d3\u30b9\u3092\u505c\u6b62\u3059\u308b\u306b\u306f\u3001\u7ba1\u7406\u30b5\u30fc\u30d3\u30b9\u3092\u5b9f\u884c\u3057\u3066\u3044\u308b\u30de\u30b7\u30f3\u306b\u30ed\u30b0\u30a4\u30f3\u3057\u3066\"emctl stop oms\"\u30b3\u30de\u30f3\u30c9\u3092\u4f7f\u7528\u3057\u307e\u3059\u3002" },  // You can only delete a Management Server whose status is 'Down'. To stop the Management Server, log on to the machine running the Management Server and use the command "emctl stop oms"
        { "OOB_TIP", "\u3059\u3079\u3066\u306e\u7ba1\u7406\u30b5\u30fc\u30d3\u30b9\u307e\u305f\u306f\u30ea\u30dd\u30b8\u30c8\u30ea\u30fb\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u304c\u505c\u6b62\u3057\u3066\u3044\u308b\u5834\u5408\u306b\u901a\u77e5\u304c\u9001\u4fe1\u3055\u308c\u307e\u3059\u3002\u30c7\u30d5\u30a9\u30eb\u30c8\u3067\u306f\u3001SYSMAN\u30a2\u30ab\u30a6\u30f3\u30c8\u306b\u6307\u5b9a\u3055\u308c\u3066\u3044\u308b\u96fb\u5b50\u30e1\u30fc\u30eb\u30fb\u30a2\u30c9\u30ec\u30b9\u306b\u96fb\u5b50\u30e1\u30fc\u30eb\u304c\u9001\u4fe1\u3055\u308c\u307e\u3059\u304c\u3001\u3053\u306e\u52d5\u4f5c\u306f\u5fc5\u8981\u306b\u5fdc\u3058\u3066\u30ab\u30b9\u30bf\u30de\u30a4\u30ba\u3067\u304d\u307e\u3059\u3002" },
        { "RELATED_LINK", "\u95a2\u9023\u30ea\u30f3\u30af" },                   // Related Links
        { "TABLESPACES", "\u8868\u9818\u57df"},                  // TABLESPACES
        { "REP_DETAILS", "\u30ea\u30dd\u30b8\u30c8\u30ea\u306e\u8a73\u7d30"},                  // Repository Details
        { "SPACE_USED", "\u4f7f\u7528\u6e08\u306e\u9818\u57df"},                      // Space Used
        { "TOTAL_SPACE", "\u7dcf\u9818\u57df"},                    // Total Space
        { "DELETE", "\u524a\u9664"},                         // Delete
        { "CPU_USE", "CPU\u4f7f\u7528\u7387(%)" },           // CPU Load %
        { "MEMORY_USE", "\u30e1\u30e2\u30ea\u30fc\u4f7f\u7528\u91cf(M\u30d0\u30a4\u30c8)"},             // Memory Usage (Mb)
        { "JAVA_MEM_USE", "Java VM\u30e1\u30e2\u30ea\u30fc\u4f7f\u7528\u91cf(M\u30d0\u30a4\u30c8)"},       // Java VM Memory Usage (Mb)
        { "UPLOAD_SPACE", "\u4f7f\u7528\u53ef\u80fd\u306a\u30a2\u30c3\u30d7\u30ed\u30fc\u30c9\u30fb\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u9818\u57df(%)"},       // Free Upload Space (%)
        { "LOADER_PROC", "\u30ed\u30fc\u30c0\u30fc\u51e6\u7406(\u904e\u53bb1\u6642\u9593\u306e\u79d2\u6570)"},   // Loader Processing (sec in last 1 hour)
        { "JOB_BACKLOG", "\u30d0\u30c3\u30af\u30ed\u30b0(\u30b9\u30c6\u30c3\u30d7)"},      // Job Backlog (steps)
        { "JOB_THROUGHPUT", "\u30b9\u30eb\u30fc\u30d7\u30c3\u30c8(\u30b9\u30c6\u30c3\u30d7/\u79d2)"}, // Job Throughput (steps/sec)
        { "METRIC_COL_ERR", "\u30e1\u30c8\u30ea\u30c3\u30af\u53ce\u96c6\u30a8\u30e9\u30fc"},  // Metric Collection Errors
        { "LOADER_GRAPH_LABEL", "\u30ed\u30fc\u30c0\u30fc\u30fb\u30b9\u30eb\u30fc\u30d7\u30c3\u30c8(\u30ec\u30b3\u30fc\u30c9\u6570/\u79d2)"},        // Loader Throughput (records/sec)          
        { "LOADER_GRAPH_Y_AXIS_LABEL", "\u30ec\u30b3\u30fc\u30c9\u6570/\u79d2"},           // Records/Sec
        { "LOADER_BACKLOG_GRAPH_LABEL","\u30ed\u30fc\u30c0\u30fc\u30fb\u30d0\u30c3\u30af\u30ed\u30b0(\u30d5\u30a1\u30a4\u30eb)"},   // Loader Backlog (files)
        { "LOADER_BACKLOG_GRAPH_Y_AXIS_LABEL", "\u30d5\u30a1\u30a4\u30eb"},       // Files
        { "MILLISECONDS", "\u30df\u30ea\u79d2"},                              // [millisecond] Milliseconds
        { "RECORDS", "\u30ec\u30b3\u30fc\u30c9"},                               // Records
        { "WEBSITE_MINING", "\u30a8\u30f3\u30c9\u30e6\u30fc\u30b6\u30fc\u30fb\u30ec\u30b9\u30dd\u30f3\u30b9\u6642\u9593\u306e\u53ce\u96c6"},   // End User Response Time Collection
        { "WEB_CACHE", "Web Cache"},                  // Oracle WebCache
        { "WEB_SITES", "Web\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3"},               // Web Applications
        { "NO_WEBSITES", "\u3053\u306e\u30ad\u30e3\u30c3\u30b7\u30e5\u3092\u4f7f\u7528\u3057\u305f\u3053\u306e\u30a8\u30fc\u30b8\u30a7\u30f3\u30c8\u306b\u3088\u308bWeb\u30b5\u30a4\u30c8\u306e\u76e3\u8996\u306f\u306a\u3057"},  //Currently there are no web sites being monitored for this agent using this cache.
        { "WEBSITE_MINING_DESC", "\u3053\u306e\u30c7\u30fc\u30bf\u306f\u3001\u30ea\u30bd\u30fc\u30b9\u306e\u4f7f\u7528\u7387\u304a\u3088\u3073\u30a8\u30f3\u30c9\u30e6\u30fc\u30b6\u30fc\u306b\u5bfe\u3059\u308bWeb\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u304b\u3089\u306e\u30ec\u30b9\u30dd\u30f3\u30b9\u6642\u9593\u3092\u8868\u3057\u307e\u3059\u3002\u8868\u306b\u306f\u3001\u3053\u306e\u30a8\u30fc\u30b8\u30a7\u30f3\u30c8\u304c\u76e3\u8996\u3057\u305fWeb\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u306b\u95a2\u3057\u3066\u53ce\u96c6\u3057\u305f\u6700\u65b0\u306e\u30c7\u30fc\u30bf\u304c\u542b\u307e\u308c\u307e\u3059\u3002" },
        { "WEBCACHE_AGENTS_TABLE_HEADER_1", "Web Cache"},
        { "WEBCACHE_AGENTS_TABLE_HEADER_2", "Web\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3"},
        { "WEBCACHE_AGENTS_TABLE_HEADER_3", "\u30ed\u30b0\u884c\u6570"},                              // "Lines logged"
        { "WEBCACHE_AGENTS_TABLE_HEADER_4", "\u51fa\u529b\u884c\u6570"},                              // "Lines Processed"
        { "WEBCACHE_AGENTS_TABLE_HEADER_5", "\u51fa\u529b\u30da\u30fc\u30b8\u6570"},                              // "Pages Processed"
        { "WEBCACHE_AGENTS_TABLE_HEADER_6", "\u5408\u8a08\u30da\u30fc\u30b8\u6570"},                              // "Pages Analyzed"
        { "WEBCACHE_AGENTS_TABLE_HEADER_7", "\u5b9f\u884c\u958b\u59cb\u6642\u523b"},                              // "Mining Start Time"
        { "WEBCACHE_AGENTS_TABLE_HEADER_8", "\u5b9f\u884c\u7d42\u4e86\u6642\u523b"},                              // "Mining End Time"
        { "WEBCACHE_AGENTS_TABLE_HEADER_9", "\u30ed\u30b0\u958b\u59cb\u6642\u523b"},                              // "Logging Start Time"
        { "WEBCACHE_AGENTS_TABLE_HEADER_10", "\u30ed\u30b0\u7d42\u4e86\u6642\u523b"},                             // "Logging End Time"
        { "WEBCACHE_AGENTS_TABLE_HEADER_11", "CPU\u4f7f\u7528\u6642\u9593(\u79d2)"},                          // "CPU Time (sec)"
        { "RELATED_LINKS", "\u95a2\u9023\u30ea\u30f3\u30af" },       // "Related Links" 
        { "PURGE_ERRORS_BUTTON_LABEL", "\u3059\u3079\u3066\u306e\u30a8\u30e9\u30fc\u306e\u524a\u9664" },       // "Purge all Errors" 
        { "CONFIRM_HEADER_1", "\u3059\u3079\u3066\u306e\u30a8\u30e9\u30fc\u306e\u524a\u9664\u306e\u78ba\u8a8d" },  // "Confirm Delete All Errors"
        { "CONFIRM_MESSAGE_1", "\u3059\u3079\u3066\u306e\u30a8\u30e9\u30fc\u30fb\u30e1\u30c3\u30bb\u30fc\u30b8\u3092\u524a\u9664\u3057\u307e\u3059\u304b\u3002\u3053\u306e\u64cd\u4f5c\u306f\u5143\u306b\u623b\u305b\u307e\u305b\u3093\u3002\u30a8\u30e9\u30fc\u306f\u6c38\u4e45\u7684\u306b\u524a\u9664\u3055\u308c\u307e\u3059\u3002" }, // "Are you sure you want to delete all error messages? This action is irreversible. Errors are permanently removed."
        { "CONFIRM_HEADER_2", "{0}\u30a8\u30e9\u30fc\u306e\u524a\u9664\u306e\u78ba\u8a8d" },  // "Confirm Delete {0} Errors"
        { "CONFIRM_MESSAGE_2", "\u3053\u308c\u3089\u306e\u30a8\u30e9\u30fc\u30fb\u30e1\u30c3\u30bb\u30fc\u30b8\u3092\u524a\u9664\u3057\u307e\u3059\u304b\u3002\u3053\u306e\u64cd\u4f5c\u306f\u5143\u306b\u623b\u305b\u307e\u305b\u3093\u3002\u30a8\u30e9\u30fc\u306f\u6c38\u4e45\u7684\u306b\u524a\u9664\u3055\u308c\u307e\u3059\u3002" }, // "Are you sure you want to delete these error messages? This action is irreversible. Errors are permanently removed."
        { "CONFIRM_HEADER_3", "{0}\u7ba1\u7406\u30b5\u30fc\u30d3\u30b9\u306e\u524a\u9664\u306e\u78ba\u8a8d" },  // "Confirm Delete {0} Management Service"
        { "CONFIRM_MESSAGE_3", "\u3053\u306e\u7ba1\u7406\u30b5\u30fc\u30d3\u30b9\u3092\u524a\u9664\u3057\u307e\u3059\u304b\u3002\u3053\u306e\u64cd\u4f5c\u306f\u5143\u306b\u623b\u305b\u307e\u305b\u3093\u3002\u7ba1\u7406\u30b5\u30fc\u30d3\u30b9\u306f\u6c38\u4e45\u7684\u306b\u524a\u9664\u3055\u308c\u307e\u3059\u3002" }, // "Are you sure you want to delete this Management Service? This action is irreversible. The Management Service will permanently removed."
        { "LOADER_DIR_SPACE", "\u4f7f\u7528\u53ef\u80fd\u306a\u30a2\u30c3\u30d7\u30ed\u30fc\u30c9\u30fb\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u9818\u57df(%)" }, // "Free Upload Space (%)"      
        { "SESSION_COUNT", "\u30a2\u30af\u30c6\u30a3\u30d6\u306a\u30ea\u30dd\u30b8\u30c8\u30ea\u30fb\u30bb\u30c3\u30b7\u30e7\u30f3" }, // "Active repository sessions"      
        { "CLIENT_SESSION_COUNT", "\u30a2\u30af\u30c6\u30a3\u30d6\u306a\u7ba1\u7406\u30b5\u30fc\u30d3\u30b9\u306e\u30ea\u30dd\u30b8\u30c8\u30ea\u30fb\u30bb\u30c3\u30b7\u30e7\u30f3" }, // "Active clients sessions"      
        { "UPLOAD_PORT", "\u30a2\u30c3\u30d7\u30ed\u30fc\u30c9\u30fb\u30dd\u30fc\u30c8" }, // "Upload Port"      
        { "UPLOAD_PORT_UNDEFINED", "\u30a2\u30c3\u30d7\u30ed\u30fc\u30c9\u30fb\u30dd\u30fc\u30c8\u304c\u5b9a\u7fa9\u3055\u308c\u3066\u3044\u307e\u305b\u3093" },  // "No upload port is defined" 
        { "SECURE_UPLOAD_PORT", "\u30bb\u30ad\u30e5\u30a2\u30fb\u30a2\u30c3\u30d7\u30ed\u30fc\u30c9\u30fb\u30dd\u30fc\u30c8" }, // "Secure Upload Port"      
        { "SECURE_UPLOAD_PORT_UNDEFINED", "\u30bb\u30ad\u30e5\u30a2\u30fb\u30a2\u30c3\u30d7\u30ed\u30fc\u30c9\u30fb\u30dd\u30fc\u30c8\u304c\u5b9a\u7fa9\u3055\u308c\u3066\u3044\u307e\u305b\u3093" },  // "No secure upload port is defined" 
        { "ERROR", "\u30a8\u30e9\u30fc" },              // Error
        { "WARN", "\u8b66\u544a" },               // Warning
        { "INFO", "\u60c5\u5831" },               // Information
        { "DEBUG", "\u30c7\u30d0\u30c3\u30b0\u60c5\u5831" },              // Debug
        { "NA", "N/A" },                                   
        { "RELATED_ALERT_TIP", "\u3053\u308c\u3089\u306f\u6b21\u306e\u3044\u305a\u308c\u304b\u306e\u30bf\u30fc\u30b2\u30c3\u30c8\u306e\u30a2\u30e9\u30fc\u30c8\u3067\u3059: \u7ba1\u7406\u30b5\u30fc\u30d3\u30b9\u30fb\u30db\u30b9\u30c8\u3001\u30ea\u30dd\u30b8\u30c8\u30ea\u3092\u542b\u3080\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u3001\u7ba1\u7406\u30b5\u30fc\u30d3\u30b9\u306e\u30db\u30b9\u30c8\u3068\u306a\u308b\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30b5\u30fc\u30d0\u30fc\u3068OC4J\u30a4\u30f3\u30b9\u30bf\u30f3\u30b9\u3001\u30ea\u30dd\u30b8\u30c8\u30ea\u3092\u76e3\u8996\u3059\u308b\u7ba1\u7406\u30a8\u30fc\u30b8\u30a7\u30f3\u30c8\u3002" },
        { "ANALYZE", "\u30e1\u30f3\u30c6\u30ca\u30f3\u30b9(\u5206\u6790)" },
        { "ROLLUP", "\u30ed\u30fc\u30eb\u30a2\u30c3\u30d7"},
        { "BCN_AVAIL", "\u30d3\u30fc\u30b3\u30f3\u53ef\u7528\u6027\u306e\u8a08\u7b97"},
        { "RTROLLUP", "Web\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u306e\u30a8\u30f3\u30c9\u30e6\u30fc\u30b6\u30fc\u30fb\u30c7\u30fc\u30bf\u306e\u30ed\u30fc\u30eb\u30a2\u30c3\u30d7"},
        { "EMD_COLLECTION", "\u30ea\u30dd\u30b8\u30c8\u30ea\u30fb\u30e1\u30c8\u30ea\u30c3\u30af"},
        { "JOB_PURGE", "\u30b8\u30e7\u30d6\u306e\u30d1\u30fc\u30b8"},
        { "EMD_NOTIFICATION_SEVERITIES", "\u901a\u77e5\u30c1\u30a7\u30c3\u30af"},
        { "EMD_NOTIFICATION_DELIVERY", "\u901a\u77e5\u914d\u4fe1"},
        { "AGENT_STATUS_MARKER", "\u30a8\u30fc\u30b8\u30a7\u30f3\u30c8\u306eping"},
        { "SQL_EVAL", "SQL\u8a55\u4fa1"},
        { "SEV_EVAL", "\u30b3\u30f3\u30dd\u30b8\u30c3\u30c8\u30fb\u30bf\u30fc\u30b2\u30c3\u30c8\u306e\u53ef\u7528\u6027\u306e\u8a08\u7b97"},
        { "DELETED_TARGETS_LABEL", "\u524a\u9664\u6e08\u30bf\u30fc\u30b2\u30c3\u30c8"}, // "Deleted Targets"
        { "DELETED_TARGETS_HEADER_1", "\u30bf\u30fc\u30b2\u30c3\u30c8\u540d"}, // "Target Name"
        { "DELETED_TARGETS_HEADER_2", "\u30bf\u30fc\u30b2\u30c3\u30c8\u30fb\u30bf\u30a4\u30d7"}, // "Target Type"
        { "DELETED_TARGETS_HEADER_3", "\u30a8\u30fc\u30b8\u30a7\u30f3\u30c8URL"}, // "Agent  URL"
        { "DELETED_TARGETS_HEADER_4", "\u6642\u9593\u524a\u9664\u304c\u767a\u884c\u3055\u308c\u307e\u3057\u305f" }, // "Time Purge was Issued"
        { "DELETED_TARGETS_HEADER_5", "\u6642\u9593\u524a\u9664\u304c\u5b8c\u4e86\u3057\u307e\u3057\u305f" }, // "Time Purge Completed"
        { "DELETED_TARGETS_HEADER_6", "\u6700\u7d42\u66f4\u65b0\u306e\u6642\u9593" }, // "Time of Last Update"
	{ "DELETED_TARGETS_DESCRIPTION", "\u3053\u308c\u3089\u306e\u30bf\u30fc\u30b2\u30c3\u30c8\u306f\u73fe\u5728\u524a\u9664\u4e2d\u3067\u3059\u3002\u524a\u9664\u304c\u5b8c\u4e86\u3059\u308b\u307e\u3067\u30bf\u30fc\u30b2\u30c3\u30c8\u540d/\u30bf\u30fc\u30b2\u30c3\u30c8\u30fb\u30bf\u30a4\u30d7\u306f\u4f7f\u7528\u3067\u304d\u307e\u305b\u3093\u3002" },
        { "TARGETS_NOT_UPLOADING_LABEL", "\u30c7\u30fc\u30bf\u3092\u30a2\u30c3\u30d7\u30ed\u30fc\u30c9\u3057\u306a\u3044\u30bf\u30fc\u30b2\u30c3\u30c8"}, // "Targets Not Uploading"
        { "TARGETS_NOT_UPLOADING_HEADER_1", "\u30bf\u30fc\u30b2\u30c3\u30c8\u540d"}, // "Target Name"
        { "TARGETS_NOT_UPLOADING_HEADER_2", "\u30bf\u30fc\u30b2\u30c3\u30c8\u30fb\u30bf\u30a4\u30d7"}, // "Target Type"
        { "TARGETS_NOT_UPLOADING_HEADER_3", "\u30a8\u30fc\u30b8\u30a7\u30f3\u30c8URL"}, // "Agent  URL"
        { "TARGETS_NOT_UPLOADING_HEADER_4", "\u6700\u7d42\u30a2\u30c3\u30d7\u30ed\u30fc\u30c9\u6642\u523b" }, // "Time of Last Upload"
        { "TARGETS_NOT_UPLOADING_DESCRIPTION", "\u3053\u308c\u3089\u306e\u30bf\u30fc\u30b2\u30c3\u30c8\u306f\u5c11\u306a\u304f\u3068\u3082\u904e\u53bb2\u6642\u9593\u306e\u9593\u3001\u30c7\u30fc\u30bf\u3092\u30a2\u30c3\u30d7\u30ed\u30fc\u30c9\u3057\u3066\u3044\u307e\u305b\u3093\u3002" },
        { "NOT_COMPLETED", "\u524a\u9664\u304c\u5b8c\u4e86\u3057\u3066\u3044\u307e\u305b\u3093" }, // "Not Completed"
        { "NO_DELETED_TARGETS", "\u73fe\u5728\u524a\u9664\u4e2d\u306e\u30bf\u30fc\u30b2\u30c3\u30c8\u306f\u3042\u308a\u307e\u305b\u3093" }, // "There are no targets being deleted"
        { "NO_UNRESPONSIVE_TARGETS", "\u73fe\u5728\u672a\u53cd\u5fdc\u306e\u30bf\u30fc\u30b2\u30c3\u30c8\u306f\u3042\u308a\u307e\u305b\u3093" }, // "There are no targets unresponsive"
        { "INFO_NOT_AVAILABLE", "\u60c5\u5831\u3092\u4f7f\u7528\u3067\u304d\u307e\u305b\u3093" }, // "Information is not available"
    };
}
