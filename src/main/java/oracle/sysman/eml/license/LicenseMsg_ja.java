package oracle.sysman.eml.license;

import java.util.ListResourceBundle;

/**
* NLS Resource Bundle containing the Japanese strings that are used in the
* license section of OEM.
*/
public class LicenseMsg_ja extends ListResourceBundle
{
  /**
  * Gets the contents of the bundle.
  * @return resource contents.
  */
  public Object[][] getContents()
  {
    // Returns the shared static table itself, not a copy, so a caller that writes into the
    // returned array changes the messages seen by every later lookup through this bundle class.
    // ListResourceBundle reads this array to build its key-to-value map, so whatever the table
    // holds at that moment is what getString and getObject will return.
    return contents;
  }

  static final Object[][] contents =
  {

     // Messages used for pack titles
     { "CONFIG_PACK",           "\u69CB\u6210\u30D1\u30C3\u30AF" },   // Configuration Pack


     // Messages used for pack information
     { "DB_DIAG_DESC",       "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u7528\u306E"
     +"Oracle Diagnostics Pack 10g\u3067\u306F\u3001"
     +"\u72EC\u81EA\u306E\u6A5F\u80FD(\u30D1\u30D5\u30A9\u30FC\u30DE\u30F3\u30B9\u30FB\u30DC\u30C8\u30EB\u30CD\u30C3\u30AF\u306E\u81EA\u52D5\u8B58\u5225"
     +"\u3001\u554F\u984C\u89E3\u6C7A\u3078\u306E\u30AC\u30A4\u30C9\u3001\u7DCF\u5408\u7684\u306A\u30B7\u30B9\u30C6\u30E0\u76E3\u8996\u306A\u3069)\u306B\u3088\u308A\u3001"
     +"\u5305\u62EC\u7684\u3067\u8CBB\u7528\u52B9\u7387\u304C\u9AD8\u304F\u3001\u7C21\u5358\u306B\u4F7F\u7528\u3067\u304D\u308B\u3001"
     +"Oracle\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u74B0\u5883\u306E\u30D1\u30D5\u30A9\u30FC\u30DE\u30F3\u30B9\u3092\u7BA1\u7406\u3059\u308B"
     +"\u305F\u3081\u306E\u30BD\u30EA\u30E5\u30FC\u30B7\u30E7\u30F3\u304C\u63D0\u4F9B\u3055\u308C\u307E\u3059\u3002"},

                  // DB_DIAG_DESC Oracle 10g Diagnostics Pack for databases provides a comprehensive, cost-effective and easy-to-use
                  // solution for managing the performance of Oracle database environments through its capabilities including
                  // automatic identification of performance bottlenecks, guidance for problem resolution, and comprehensive
                  // system monitoring.

     { "DB_TUNING_DESC",     "Oracle Tuning Pack 10g\u3067\u306F\u3001\u30A2\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3\u5168\u4F53"
     +"\u306E\u30C1\u30E5\u30FC\u30CB\u30F3\u30B0\u30FB\u30D7\u30ED\u30BB\u30B9\u3092\u81EA\u52D5\u5316\u3059\u308B"
     +"\u65B0\u3057\u3044\u753B\u671F\u7684\u306A\u30C6\u30AF\u30CE\u30ED\u30B8\u304C\u63D0\u4F9B\u3055\u308C\u307E\u3059\u3002\u3053\u308C\u306B"
     +"\u3088\u3063\u3066\u3001\u30D1\u30D5\u30A9\u30FC\u30DE\u30F3\u30B9\u3068\u4FE1\u983C\u6027\u304C\u5411\u4E0A\u3059\u308B\u4E00\u65B9\u3067\u3001"
     +"\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u306E\u7BA1\u7406\u30B3\u30B9\u30C8\u304C\u5927\u5E45\u306B\u524A\u6E1B\u3055\u308C\u307E\u3059\u3002" },

                   // Oracle Tuning Pack provides new breakthrough technologies that automate the tuning process for an entire application.
                   // These new technologies can dramatically improve performance and reliability and drastically lower database management
                   // costs.

     { "DB_CONFIG_DESC",        "\u6642\u9593\u304C\u304B\u304B\u308A\u9593\u9055"
     +"\u3044\u3084\u3059\u3044\u51E6\u7406(\u30BD\u30D5\u30C8\u30A6\u30A7\u30A2\u69CB\u6210\u3001\u30BD\u30D5\u30C8\u30A6\u30A7\u30A2\u3068"
     +"\u30CF\u30FC\u30C9\u30A6\u30A7\u30A2\u306E\u30A4\u30F3\u30D9\u30F3\u30C8\u30EA\u30FB\u30C8\u30E9\u30C3\u30AD\u30F3\u30B0\u3001"
     +"\u30D1\u30C3\u30C1\u9069\u7528\u3001\u30AF\u30ED\u30FC\u30CB\u30F3\u30B0\u304A\u3088\u3073\u30DD\u30ED\u30B7\u30FC\u7BA1\u7406)"
     +"\u304C\u81EA\u52D5\u5316\u3055\u308C\u307E\u3059\u3002" },

                  // DB_CONFIG_DESC Administrators can save valuable time and avoid errors by automating tedious tasks,
                  // such as software configuration, inventory and tracking of software and hardware, patching applications, cloning,
                  // and policy management.

     { "AS_CONFIG_DESC",        "\u30BD\u30D5\u30C8\u30A6\u30A7\u30A2\u69CB\u6210\u3001\u30D1\u30C3\u30C1\u9069"
     +"\u7528\u3001\u30AF\u30ED\u30FC\u30CB\u30F3\u30B0\u3001\u30DD\u30EA\u30B7\u30FC\u7BA1\u7406\u304A\u3088\u3073"
     +"\u30CF\u30FC\u30C9\u30A6\u30A7\u30A2\u3068\u30BD\u30D5\u30C8\u30A6\u30A7\u30A2\u306E\u30A4\u30F3\u30D9\u30F3"
     +"\u30C8\u30EA\u30FB\u30C8\u30E9\u30C3\u30AD\u30F3\u30B0\u306E\u52B9\u7387\u3068\u4FE1\u983C\u6027\u304C\u5411\u4E0A"
     +"\u3057\u307E\u3059\u3002"
   },  // Application Server Configuration Management Pack enhances efficiency and reliability of software configuration,
       // patching applications, cloning, policy management, and inventory and tracking of software and hardware.

     { "AS_DIAG_DESC",         "\u8A3A\u65AD\u306B\u304A\u3051\u308B\u8907\u96D1"
     +"\u306A\u30BF\u30B9\u30AF\u3092\u6E1B\u3089\u3057\u3001\u30A2\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3\u306E\u30D1"
     +"\u30D5\u30A9\u30FC\u30DE\u30F3\u30B9\u306E\u554F\u984C\u3092\u89E3\u6C7A\u3059\u308B\u3053\u3068\u3067\u3001"
     +"\u91CD\u8981\u306A\u30A2\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3\u306E\u9AD8\u53EF\u7528\u6027\u3092"
     +"\u4FDD\u8A3C\u3057\u307E\u3059\u3002" },                 // Application Server Diagnostics Pack helps ensure high availability of mission-critical applications
                                                              // by reducing the complexity of diagnosing and resolving application performance problems.

     { "DB_DIAG_LABEL",        "Database Diagnostics Pack" },             // Database Diagnostics Pack
     { "DB_TUNING_LABEL",      "Database Tuning Pack" },                  // Database Tuning Pack
     { "DB_CONFIG_LABEL",      "Database Configuration Pack" },           // Database Configuration Pack
     { "AS_DIAG_LABEL",        "Application Server Diagnostics Pack" },   // Application Server Diagnostics Pack
     { "AS_CONFIG_LABEL",      "Application Server Configuration Pack" }, // Application Server Configuration Pack


     // Page and link labels

     { "MGMT_PACK_ACCESS",        "\u7BA1\u7406\u30D1\u30C3\u30AF"
     +"\u306E\u30A2\u30AF\u30BB\u30B9\u6A29" },               // Management Pack Access
     { "GRANT_ACCESS",            "\u30A2\u30AF\u30BB\u30B9\u6A29"
     +"\u306E\u4ED8\u4E0E" },                                 // Grant Access
     { "REMOVE_ACCESS",           "\u30A2\u30AF\u30BB\u30B9\u6A29"
     +"\u306E\u524A\u9664" },                                 // Remove Access

     // Messages used for pack features

     // Database Diagnostics Pack features
     { "DB_DIAG_1",          "\u30D1\u30D5\u30A9\u30FC\u30DE"
     +"\u30F3\u30B9\u306E\u76E3\u8996(\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u3068\u30DB\u30B9\u30C8)" },     // Performance Monitoring (databases and hosts)
     { "DB_DIAG_2",          "ADDM (Automated Database Diagnostic Monitor)" },          // Automated Database Diagnostic Monitor
     { "DB_DIAG_3",          "\u81EA\u52D5\u30EF\u30FC\u30AF\u30ED\u30FC"
     +"\u30C9\u30FB\u30EA\u30DD\u30B8\u30C8\u30EA" },          // Automated Workload Repository
     { "DB_DIAG_4",          "\u30A4\u30D9\u30F3\u30C8\u901A\u77E5:"
     +" \u901A\u77E5\u30E1\u30BD\u30C3\u30C9\u3001\u30EB\u30FC\u30EB\u304A"
     +"\u3088\u3073\u30B9\u30B1\u30B8\u30E5\u30FC\u30EB" },   // Event notification: notification methods, rules, and schedules
     { "DB_DIAG_5",          "\u30A4\u30D9\u30F3\u30C8\u5C65\u6B74/\u30E1\u30C8"
     +"\u30EA\u30C3\u30AF\u5C65\u6B74(\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u3068\u30DB\u30B9\u30C8)" },                                      // Event history/metric history (databases and hosts)
     { "DB_DIAG_6",          "\u30D6\u30E9\u30C3\u30AF\u30A2\u30A6\u30C8" },    // Blackouts

     // Database Tuning Pack features
     { "DB_TUNING_1",        "SQL\u30A2\u30AF\u30BB\u30B9\u30FB\u30A2\u30C9"
     +"\u30D0\u30A4\u30B6" },                                    // SQL Access Advisor
     { "DB_TUNING_2",        "SQL\u30C1\u30E5\u30FC\u30CB\u30F3\u30B0\u30FB"
     +"\u30A2\u30C9\u30D0\u30A4\u30B6" },                                   // SQL Tuning Advisor
     { "DB_TUNING_3",        "SQL\u30C1\u30E5\u30FC\u30CB\u30F3\u30B0\u30FB"
     +"\u30BB\u30C3\u30C8" },                                      // SQL Tuning Sets
     { "DB_TUNING_4",        "\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u306E"
     +"\u518D\u7DE8\u6210" },                                    // Object reorganization

     // Database Configuration Pack feature
     { "DB_CONFIG_1",        "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u3068"
    		 				+"\u30DB\u30B9\u30C8\u306E\u69CB\u6210" },                             // Database and host configuration
     // Configuration Pack features
     { "CONFIG_2",                "\u30C7\u30D7\u30ED\u30A4" },                    // Deployment
     { "CONFIG_3",                "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u306E"
     				+"\u30D1\u30C3\u30C1\u9069\u7528\u304A\u3088\u3073\u30D1"
     				+"\u30C3\u30C1\u30FB\u30AD\u30E3\u30C3\u30B7\u30E5\u306E"
     				+"\u8868\u793A" },                                              // Patching by database and patch cache views
     { "CONFIG_4",                "\u30D1\u30C3\u30C1\u306E\u30B9\u30C6"
     				+"\u30FC\u30B8\u30F3\u30B0" },  // Staging patches
     { "CONFIG_5",                "\u30AF\u30ED\u30FC\u30F3"
     				+"\u30FB\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9" },                                // Cloning databases
     { "CONFIG_6",                "\u30AF\u30ED\u30FC\u30F3"
       				+"Oracle\u30DB\u30FC\u30E0" },                                       // Cloning Oracle homes
     { "CONFIG_7",                "\u69CB\u6210\u306E\u691C\u7D22" },                    // Configuration search
     { "CONFIG_8",                "\u69CB\u6210\u306E\u6BD4\u8F03" },                    // Configuration comparison
     { "CONFIG_9",                "\u30DD\u30EA\u30B7\u30FC" },                     // Policies

     // Application Server Diagnostics Pack features
     { "AS_DIAG_1",           "\u5C65\u6B74/\u50BE\u5411\u30C7"
     				+"\u30FC\u30BF(\u30A2\u30D7\u30EA\u30B1\u30FC"
     				+"\u30B7\u30E7\u30F3\u30FB\u30B5\u30FC\u30D0\u30FC"
     				+"\u3068\u30DB\u30B9\u30C8)" },                                 // History/trend data (application servers and hosts)
     { "AS_DIAG_2",           "\u30B5\u30FC\u30D0\u30FC\u306E\u30C8\u30EC\u30FC"
     				+"\u30B9" },                                 // Server tracing
     { "AS_DIAG_3",           "\u30DA\u30FC\u30B8\u30FB\u30D1\u30D5\u30A9\u30FC"
     				+"\u30DE\u30F3\u30B9"
     },
                                                              // Event notification: notification methods, rules, and schedules
     { "AS_DIAG_4",           "\u30A4\u30D9\u30F3\u30C8\u901A\u77E5:"
     				+" \u901A\u77E5\u30E1\u30BD\u30C3"
     				+"\u30C9\u3001\u30EB\u30FC\u30EB\u304A\u3088\u3073\u30B9\u30B1"
     				+"\u30B8\u30E5\u30FC\u30EB"
     },
     { "AS_DIAG_5",           "\u30A4\u30D9\u30F3\u30C8\u5C65"
     				+"\u6B74/\u30E1\u30C8\u30EA\u30C3\u30AF\u5C65"
     				+"\u6B74(\u30A2\u30D7\u30EA\u30B1\u30FC"
     				+"\u30B7\u30E7\u30F3\u30FB\u30B5\u30FC\u30D0\u30FC"
     				+"\u3068\u30DB\u30B9\u30C8)" },                                  // Event history/metric history (application servers and hosts)
     { "AS_DIAG_6",           "\u30D6\u30E9\u30C3\u30AF\u30A2\u30A6\u30C8" },

     // Application Server Configuration Pack features
     { "AS_CONFIG_1",        "\u30A2\u30D7\u30EA\u30B1\u30FC"
     				+"\u30B7\u30E7\u30F3\u30FB\u30B5\u30FC\u30D0\u30FC"
     				+"\u3068\u30DB\u30B9\u30C8\u306E\u69CB\u6210" }, // Application server and host configuration


     // Grid Control and Database Control message texts

     { "INSTR_TEXT",             "Oracle Enterprise Manager 10g Grid"
     +" Control\u3092\u4F7F\u7528\u3059\u308B"
     +"\u3068\u3001\u3054\u4F7F\u7528\u306EOracle\u74B0\u5883\u5168"
     +"\u4F53\u3092\u96C6\u4E2D\u7BA1\u7406\u3067\u304D\u307E\u3059"
     +"\u3002Enterprise Manager 10g Grid "
     +"Control\u306E\u3053\u306E\u30EA\u30EA"
     +"\u30FC\u30B9\u306B\u542B\u307E\u308C\u308B\u4E00\u90E8\u306E"
     +"\u6A5F\u80FD\u306B\u306F\u3001Oracle"
     +"\u30E9\u30A4\u30BB\u30F3\u30B9\u304C\u500B"
     +"\u5225\u306B\u5FC5\u8981\u3067\u3059\u3002"
     +"\u4E0B\u306E\u30DC\u30BF\u30F3\u3092\u4F7F"
     +"\u7528\u3057\u3066\u3001\u5404\u7BA1\u7406"
     +"\u30D1\u30C3\u30AF\u3078\u306E\u30A2\u30AF"
     +"\u30BB\u30B9\u3092\u53EF\u80FD\u307E\u305F"
     +"\u306F\u4E0D\u53EF\u306B\u8A2D\u5B9A\u3057"
     +"\u3066\u304F\u3060\u3055\u3044\u3002"},

     { "INSTR_TEXT_INFO",        "Oracle Enterprise Manager 10g Grid"
     +" Control\u3092\u4F7F\u7528\u3059\u308B"
     +"\u3068\u3001\u3054\u4F7F\u7528\u306EOracle\u74B0\u5883\u5168"
     +"\u4F53\u3092\u96C6\u4E2D\u7BA1\u7406\u3067\u304D\u307E\u3059"
     +"\u3002Enterprise Manager 10g Grid "
     +"Control\u306E\u3053\u306E\u30EA\u30EA"
     +"\u30FC\u30B9\u306B\u542B\u307E\u308C\u308B\u6B21\u306E"
     +"\u6A5F\u80FD\u306B\u306F\u3001Oracle"
     +"\u30E9\u30A4\u30BB\u30F3\u30B9\u304C\u500B"
     +"\u5225\u306B\u5FC5\u8981\u3067\u3059\u3002"
     },

     { "INSTR_TEXT_DBCONTROL",   "Oracle Enterprise Manager 10g Database"
     +" Control\u3092\u4F7F\u7528\u3059\u308B"
     +"\u3068\u3001\u3054\u4F7F\u7528\u306EOracle\u74B0\u5883"
     +"\u5168\u4F53\u3092\u96C6\u4E2D\u7BA1\u7406\u3067\u304D\u307E\u3059"
     +"\u3002Enterprise Manager 10g "
     +"Database Control\u306E\u3053\u306E"
     +"\u30EA\u30EA\u30FC\u30B9\u306B\u542B"
     +"\u307E\u308C\u308B\u4E00\u90E8\u306E"
     +"\u6A5F\u80FD\u306B\u306F\u3001"
     +"Oracle\u30E9\u30A4\u30BB\u30F3\u30B9"
     +"\u304C\u5FC5\u8981\u3067\u3059\u3002\u4E0B"
     +"\u306E\u30DC\u30BF\u30F3\u3092\u4F7F\u7528"
     +"\u3057\u3066\u3001\u5404\u7BA1\u7406\u30D1"
     +"\u30C3\u30AF\u3078\u306E\u30A2\u30AF\u30BB"
     +"\u30B9\u3092\u53EF\u80FD\u307E\u305F\u306F"
     +"\u4E0D\u53EF\u306B\u8A2D\u5B9A\u3057\u3066"
     +"\u304F\u3060\u3055\u3044\u3002"},

     { "INSTR_TEXT_DBCONTROL_INFO",   "Oracle Enterprise"
     +" Manager 10g Database Control\u306F\u3001"
     +"\u5358\u4E00\u306E\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9"
     +"\u306E\u7BA1\u7406\u7528\u306B\u8A2D\u8A08\u3055\u308C\u3066\u304A\u308A\u3001"
     +"\u3053\u306E\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9"
     +"\u306F\u5358\u4E00\u30A4\u30F3\u30B9\u30BF\u30F3"
     +"\u30B9\u304B\u30AF\u30E9\u30B9\u30BF\u30FB"
     +"\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u306E\u3044\u305A\u308C\u304B\u3067\u3059"
     +"\u3002Enterprise Manager 10g Database"
     +" Control\u306E\u3053\u306E\u30EA\u30EA"
     +"\u30FC\u30B9\u306B\u542B\u307E\u308C\u308B\u6B21\u306E"
     +"\u6A5F\u80FD\u3092\u4F7F\u7528\u3059\u308B\u306B\u306F\u3001"
     +"Oracle\u30E9\u30A4\u30BB\u30F3\u30B9\u304C\u5FC5\u8981"
     +"\u3067\u3059\u3002"
     },

     // The requested page is part of a pack. {0} = Management Pack.
     { "MISSING_PACKS_TEXT",                   "\u30EA\u30AF\u30A8\u30B9\u30C8\u3055\u308C"
     +"\u305F\u30DA\u30FC\u30B8\u306F{0}\u306E\u4E00\u90E8\u3067\u3059\u3002"
     },

     // The requested page is part of either of two packs. {0}, {1} = Management Packs.
     { "MULTI_MISSING_PACKS_TEXT",             "\u30EA\u30AF\u30A8\u30B9\u30C8"
     +"\u3055\u308C\u305F\u30DA\u30FC\u30B8\u306F{0}"
     +"\u307E\u305F\u306F{1}\u306E\u4E00\u90E8\u3067\u3059"
     +"\u3002"},


     // inform the customer that they have no license for the pack
     // and should contact the super administrator - {0} = Management Pack
     { "MISSING_PACKS_INSTR",                  "{0}\u3092\u4F7F\u7528\u3059\u308B"
     +"\u30E9\u30A4\u30BB\u30F3\u30B9\u304C\u3042\u308A\u307E\u305B"
     +"\u3093\u3002\u3053\u306E\u6A5F\u80FD\u3092\u4F7F\u7528\u3059\u308B"
     +"\u5834\u5408\u306F\u3001\u30E9\u30A4\u30BB\u30F3\u30B9\u306E\u53D6"
     +"\u5F97\u306B\u3064\u3044\u3066\u30B9\u30FC\u30D1\u30FC\u7BA1\u7406"
     +"\u8005\u306B\u9023\u7D61\u3057\u3066\u304F\u3060\u3055\u3044\u3002"
     },

     // inform the customer that they have no license for either pack
     // and should contact the super administrator.  {0}, {1} = Management Packs.
     { "MULTI_MISSING_PACKS_INSTR",            "{0}\u307E\u305F\u306F{1}"
     +"\u3092\u4F7F\u7528\u3059\u308B\u30E9\u30A4\u30BB\u30F3\u30B9\u304C"
     +"\u3042\u308A\u307E\u305B\u3093\u3002\u3053\u306E\u6A5F\u80FD\u3092"
     +"\u4F7F\u7528\u3059\u308B\u5834\u5408\u306F\u3001\u30E9\u30A4\u30BB"
     +"\u30F3\u30B9\u306E\u53D6\u5F97\u306B\u3064\u3044\u3066\u30B9\u30FC"
     +"\u30D1\u30FC\u7BA1\u7406\u8005\u306B\u9023\u7D61\u3057\u3066\u304F"
     +"\u3060\u3055\u3044\u3002"
     },


     // Licensing/Packs guide texts.

     // Refers to the Oracle Database 10g or Oracle Application Server 10g licensing documentation.
     { "GRID_PACKS_DOC_LOC",                   "\u524D\u8FF0\u306E\u6A5F\u80FD"
     +"\u304A\u3088\u3073\u88FD\u54C1\u5185\u3067\u306E\u4F7F\u7528"
     +"\u53EF\u80FD\u306A\u5834\u6240\u306E\u8A73\u7D30\u306F\u3001"
     +"Oracle Database 10g\u307E\u305F\u306FOracle Application "
     +"Server 10g\u306E\u30E9\u30A4\u30BB\u30F3\u30B9\u60C5\u5831\u306E"
     +"\u30C9\u30AD\u30E5\u30E1\u30F3\u30C8\u3092\u53C2\u7167\u3057"
     +"\u3066\u304F\u3060\u3055\u3044\u3002"
     },

     // Refers to the Oracle Database 10g licensing documentation.
     { "DB_PACKS_DOC_LOC",                     "\u3053\u306E\u6A5F\u80FD"
     +"\u304A\u3088\u3073\u88FD\u54C1\u5185\u3067\u306E\u4F7F\u7528"
     +"\u53EF\u80FD\u306A\u5834\u6240\u306E\u8A73\u7D30\u306F\u3001"
     +"Oracle Database 10g\u306E\u30E9\u30A4\u30BB\u30F3\u30B9\u60C5"
     +"\u5831\u306E\u30C9\u30AD\u30E5\u30E1\u30F3\u30C8\u3092\u53C2"
     +"\u7167\u3057\u3066\u304F\u3060\u3055\u3044\u3002"},

     // "Licensing Information for Oracle Database 10g".

     { "LICENSING_INFO",                       "Oracle Database 10g\u306E\u30E9\u30A4\u30BB\u30F3"
     +"\u30B9\u60C5\u5831" },

     // License acknowledgement text

    { "I_ACKNOWLEDGE_AND_AGREE",               "\u3053\u306E\u6A5F\u80FD\u306E\u5229\u7528"
    +"\u306B\u306F\u9069\u5207\u306A\u30E9\u30A4\u30BB\u30F3\u30B9"
    +"\u306E\u8CFC\u5165\u304C\u5FC5\u8981\u3067\u3042\u308B\u3053\u3068"
    +"\u3092\u78BA\u8A8D\u3057\u3001\u540C\u610F\u3057\u307E\u3059\u3002"
    },

// I agree
    { "I_AGREE",                               "\u540C\u610F\u3057\u307E\u3059"},


// Configuration Management Pack labels

    { "AS_DB_CONFIG_PACK_LABEL",               "Configuration Management Pack" +
                                              " (Application Server\u304A\u3088"
                                              +"\u3073\u30C7\u30FC\u30BF\u30D9"
                                              +"\u30FC\u30B9\u7528)"},
    { "AS_DB_CONFIG_PACK_1",                  "Application Server\u3001\u30C7\u30FC"
                                              +"\u30BF\u30D9\u30FC\u30B9\u304A\u3088"
                                              +"\u3073\u30DB\u30B9\u30C8\u306E\u69CB"
                                              +"\u6210" },

    { "CONFIG_MGMT_PACK",                      "Configuration Management Pack" }

 };// End of Contents
}// End of LicenseMsg_ja class
