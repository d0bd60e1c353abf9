/*
 * Holds the shared string and int constants of the emcp package: relative file and script paths,
 * property and parameter key names, command-line option strings, port ranges, Windows registry and
 * service values, placeholder markers and target XML names. Fields of an interface are implicitly
 * public static final, so any class that implements or names the interface reads the same values,
 * and nothing here holds mutable state. Values built only from literals are compile-time constants
 * that the compiler copies into callers, so changing one means recompiling its users. Values that
 * concatenate File.separator are computed once when the interface initializes and use the host's
 * separator.
 */
package oracle.sysman.emcp;

import java.io.File;

/**
 * This class contains all the constants that are used by EMCA.
 */

public interface IEMCAConstants {

    /**
     * These suffixes are appended to existing file names. BACKUP_EXT and UTIL_BACKUP_EXT are
     * spelled out as literals but equal EMCA_EXT + TMP_EXT (".emca.tmp") and EMCA_EXT + UTIL_EXT +
     * TMP_EXT (".emca.util.tmp"), so changing EMCA_EXT or TMP_EXT does not change them.
     */
    String EMCA_EXT                    = ".emca";
    String TMP_EXT                     = ".tmp";
    String UTIL_EXT                    = ".util";
    String BACKUP_EXT                  = ".emca.tmp";
    String UTIL_BACKUP_EXT             = ".emca.util.tmp";
    String UPGRADE_EXT                 = ".upgrade";
    String MERGE_BACKUP_EXT            = ".merge.tmp";
    /**
     * Paths from here on carry no leading separator, so they are relative and resolve against
     * whatever directory a caller joins them to. TARGETS_DIR is "sysman/emd" on Unix and
     * "sysman\emd" on Windows.
     */
    String SYSMAN_DIR                  = "sysman";
    String TARGETS_DIR                 = "sysman" + File.separator + "emd";
    String CONFIG_DIR                  = "sysman" + File.separator + "config";
    String RECV_DIR                    = "sysman" + File.separator + "recv";
    String SYSMAN_WALLETS_DIR          = "sysman" + File.separator + "wallets";
    /**
     * SYSMAN_SERVER_DIR and EMOMS_PROPS reuse CONFIG_DIR, so renaming CONFIG_DIR moves them as
     * well. EMOMS_PROPS is "sysman/config/emoms.properties" on Unix, while EMOMS_PROPS_NAME is the
     * bare file name.
     */
    String SYSMAN_SERVER_DIR           = CONFIG_DIR + File.separator + "server";
    String EMOMS_PROPS                 = CONFIG_DIR + File.separator + "emoms.properties";
    String EMOMS_PROPS_NAME            = "emoms.properties";
    String EMD_PROPS                   = CONFIG_DIR + File.separator + "emd.properties";
    String EMD_PROPS_NAME              = "emd.properties";
    String PORT_LIST_INI               = "install" + File.separator + "portlist.ini";
    String STATIC_PORT_FILE            = "install" + File.separator + "staticports.ini";
    String README_TXT                  = "install" + File.separator + "readme.txt";
    String REPOS_VARS                  = "sysman" + File.separator + "emdrep" + File.separator +
                                         "config" + File.separator + "repository.variables";
    /**
     * Builds on TARGETS_DIR, so on Unix TARGETS_XML is "sysman/emd/targets.xml" and AGNTSTMP_TXT
     * is "sysman/emd/agntstmp.txt".
     */
    String TARGETS_XML                 = TARGETS_DIR + File.separator + "targets.xml";
    String AGNTSTMP_TXT                = TARGETS_DIR + File.separator + "agntstmp.txt";
    String CENTRALAGENTS_LST           = TARGETS_DIR + File.separator + "centralagents.lst";
    String B64_CERTIFICATES_PREFIX     = "b64";
    String TARGET_DEPLOY               = "bin" + File.separator + "targetdeploy.pl";
    String EMCTL_UNIX                  = "bin" + File.separator + "emctl";
    /**
     * Each Windows executable path is its Unix path plus an extension: "bin\emctl" + ".bat" gives
     * "bin\emctl.bat". The pair therefore always shares its directory and base name.
     */
    String EMCTL_WINDOWS               = EMCTL_UNIX + ".bat";
    String EMDCTL_UNIX                 = "bin" + File.separator + "emdctl";
    String EMDCTL_WINDOWS              = EMDCTL_UNIX + ".exe";
    String EMCA_UNIX                   = "bin" + File.separator + "emca";
    String EMCA_WINDOWS                = EMCA_UNIX + ".bat";
    String EMAGTM_UNIX                 = "bin" + File.separator + "emagtm";
    String EMAGTM_WINDOWS              = EMAGTM_UNIX + ".exe";
    String JAVA_EXEC                   = "bin" + File.separator + "java";
    String ORACLE_UNIX                 = "bin" + File.separator + "oracle";
    String ORACLE_WINDOWS              = ORACLE_UNIX + ".exe";
    String EMCA_DB_UTIL_DIR            = "sysman" + File.separator + "admin" +
                                         File.separator + "scripts" + File.separator + "emca";
    /**
     * The three EMCA_DB_UTIL entries share one base. On Unix they are
     * ".../scripts/emca/emcaDbUtil", the same with ".bat" appended, and the same with ".pl"
     * appended.
     */
    String EMCA_DB_UTIL_UNIX           = EMCA_DB_UTIL_DIR + File.separator + "emcaDbUtil";
    String EMCA_DB_UTIL_WINDOWS        = EMCA_DB_UTIL_UNIX + ".bat";
    String EMCA_DB_UTIL_PERL           = EMCA_DB_UTIL_UNIX + ".pl";
    String SGASTOP_PERL                = "sysman" + File.separator + "admin" + File.separator +
                                         "scripts" + File.separator + "db" + File.separator + "sgastop.pl";
    String EMDW                        = "emdw";
    String JRE_SERVER_PATH             = "jdk" + File.separator + "jre" + File.separator +  "bin" +
                                         File.separator + "server";
    String EMREPOS_OUTOFBOX_SQL        = "sysman" + File.separator + "admin" + File.separator +
                                         "emdrep" + File.separator + "sql" + File.separator +
                                         "emreposoutofbox.sql";
    /**
     * STOP_DBMS_JOBS_SQL and SUBMIT_DBMS_JOBS_SQL point into the same "core/latest/admin"
     * directory and differ only in file name. Each spells the directory out separately, so editing
     * it in one does not change the other.
     */
    String STOP_DBMS_JOBS_SQL          = "sysman" + File.separator + "admin" + File.separator +
                                         "emdrep" + File.separator + "sql" + File.separator +
                                         "core" + File.separator + "latest" + File.separator + "admin" +
                                         File.separator + "admin_remove_dbms_jobs.sql";
    String SUBMIT_DBMS_JOBS_SQL        = "sysman" + File.separator + "admin" + File.separator +
                                         "emdrep" + File.separator + "sql" + File.separator +
                                         "core" + File.separator + "latest" + File.separator + "admin" +
                                         File.separator + "admin_submit_dbms_jobs.sql";
    /**
     * The prefix ends with an underscore and the directory name does not, so "OC4J_DBConsole_"
     * followed by a suffix never equals OC4J_DBCONSOLE_DIR itself.
     */
    String OC4J_DBCONSOLE_PREFIX       = "OC4J_DBConsole_";
    String OC4J_DBCONSOLE_DIR          = "OC4J_DBConsole";
    String CONFIG_SUBDIR               = "config";
    /**
     * Unlike SYSMAN_SERVER_DIR, these paths start at CONFIG_SUBDIR ("config") rather than
     * "sysman/config", so they are joined to a different base. For example, JMS_XML_RELATIVE_PATH
     * is "config/jms.xml" on Unix.
     */
    String OC4J_DBCONSOLE_SERVER_DIR   = CONFIG_SUBDIR + File.separator + "server";
    String META_INF_SUBDIR             = "META-INF";
    String APP_DEPLOY_SUBDIR           = "application-deployments";
    String LOG_SUBDIR                  = "log";
    String PERSISTENCE_SUBDIR          = "persistence";
    String OC4J_RELATIVE_PATH          = "oc4j" + File.separator + "j2ee";
    String ISQLPLUS_DIR                = "isqlplus";
    String OC4J_SEARCH_DIR             = "OC4J_SEARCH";
    String JMS_XML_RELATIVE_PATH       = CONFIG_SUBDIR + File.separator + "jms.xml";
    String RMI_XML_RELATIVE_PATH       = CONFIG_SUBDIR + File.separator + "rmi.xml";
    String HTTP_WEB_SITE_XML_RELATIVE_PATH = CONFIG_SUBDIR + File.separator + "http-web-site.xml";
    String SERVER_XML_RELATIVE_PATH    = CONFIG_SUBDIR + File.separator + "server.xml";
    /**
     * Derived from EMCA_EXT, giving "succ.emca".
     */
    String DIR_CREATED_SUCC_FILE       = "succ" + EMCA_EXT;
    String APP_SERVER_TAG              = "application-server";
    String LOCAL_HOST_ADMIN_ATTRIBUTE  = "localhostIsAdmin";
    String LISTENER_DIR                = "network" + File.separator + "admin";
    String LISTENER_ORA                = "listener.ora";
    /**
     * Holds the same value as CONFIG_DIR, "sysman" joined to "config", but is built separately, so
     * changing CONFIG_DIR leaves it unchanged.
     */
    String LISTENER_TMP_DIR            = "sysman" + File.separator + "config";

    String DEFAULT_COMMENT_STRING = "#";

    /*
     * Constant for the EMCA properties
     */
    String LINE_SEPARATOR              = "line.separator";
    String NOTE_INDICATOR              = "(*)";
    /**
     * Built on CONFIG_DIR, giving the relative path "sysman/config/emca.properties" on Unix.
     */
    String EMCA_PROPS                  = IEMCAConstants.CONFIG_DIR + File.separator +
                                         "emca.properties";
    /**
     * These are key names, each equal to its own field name. The int ranges further down are
     * separate fields, and nothing in this interface ties a key to a number.
     */
    String JMS_PORT_MIN                = "JMS_PORT_MIN";
    String JMS_PORT_MAX                = "JMS_PORT_MAX";
    String JMS_PORT_DEFAULT            = "JMS_PORT_DEFAULT";
    String RMI_PORT_MIN                = "RMI_PORT_MIN";
    String RMI_PORT_MAX                = "RMI_PORT_MAX";
    String RMI_PORT_DEFAULT            = "RMI_PORT_DEFAULT";
    String AGENT_PORT_MIN              = "AGENT_PORT_MIN";
    String AGENT_PORT_MAX              = "AGENT_PORT_MAX";
    String AGENT_PORT_DEFAULT          = "AGENT_PORT_DEFAULT";
    String DBCONTROL_HTTP_PORT_MIN     = "DBCONTROL_HTTP_PORT_MIN";
    String DBCONTROL_HTTP_PORT_MAX     = "DBCONTROL_HTTP_PORT_MAX";
    String DBCONTROL_HTTP_PORT_DEFAULT = "DBCONTROL_HTTP_PORT_DEFAULT";
    /**
     * 65536 is 2 to the 16th, the count of 16-bit port numbers 0 through 65535. The largest real
     * port number is therefore one less than this value.
     */
    int MAX_PORT                       = 65536;
    String PERLBIN                     = "PERLBIN";
    String CRS_HOME                    = "CRS_HOME";
    /**
     * Wraps the key in the "%" of MARKER_DELIMITER, giving "%CRS_HOME%", the same shape as the
     * other markers.
     */
    String CRS_HOME_MARKER             = "%" + IEMCAConstants.CRS_HOME + "%";
    String IN_VIEW_MARKER              = "IN_VIEW";

    /*
     * Ports
     */
    int JMS_PORT_MIN_DEFAULT            = 5540;
    /**
     * Each range spans 20 ports inclusive, for example 5540 to 5559. HTTP (5500–5519), RMI
     * (5520–5539) and JMS (5540–5559) sit end to end without overlap, so widening one range makes
     * it collide with its neighbour.
     */
    int JMS_PORT_MAX_DEFAULT            = 5559;
    int RMI_PORT_MIN_DEFAULT            = 5520;
    int RMI_PORT_MAX_DEFAULT            = 5539;
    int DBCONTROL_HTTP_PORT_MIN_DEFAULT = 5500;
    int DBCONTROL_HTTP_PORT_MAX_DEFAULT = 5519;
    /**
     * The agent range 1830–1849 is also 20 ports wide and lies apart from the 5500–5559 block.
     */
    int AGENT_PORT_MIN_DEFAULT          = 1830;
    int AGENT_PORT_MAX_DEFAULT          = 1849;
    // Fixed DBConsole port values
    int DBCONTROL_AGENT_PORT_IANA       = 3938;
    int DBCONTROL_HTTP_PORT_IANA        = 1158;
    // No fixed value exists for these ports; -1 marks an invalid port
    int DBCONTROL_JMS_PORT_IANA         = -1;
    int DBCONTROL_RMI_PORT_IANA         = -1;

    /**
     * Unlike the MIN/MAX/DEFAULT keys above, these name a port itself. Each value equals its field
     * name.
     */
    String RMI_PORT                    = "RMI_PORT";
    String JMS_PORT                    = "JMS_PORT";
    String AGENT_PORT                  = "AGENT_PORT";
    String DBCONTROL_HTTP_PORT         = "DBCONTROL_HTTP_PORT";
    String PORTS_FILE                  = "PORTS_FILE";

    /*
     * Markers for EMCA installation script
     */
    String SERVLET_PORT_MARKER         = "%EM_SERVLET_PORT%";
    /**
     * Every marker is wrapped in "%" like MARKER_DELIMITER, so a search or replace must include
     * both percent signs, as in "%EM_HTTP_PORT%".
     */
    String UPLOAD_PORT_MARKER          = "%EM_UPLOAD_PORT%";
    String HTTPS_PORT_MARKER           = "%EM_UPLOAD_HTTPS_PORT%";
    String HTTP_PORT_MARKER            = "%EM_HTTP_PORT%";

    /*
     * XML tags
     */
    String JMS_PORT_TAG                = "jms-server";
    /**
     * XML element and attribute names are case-sensitive, so "jms-server", "rmi-server",
     * "web-site", "port", "secure" and "ssl-config" must keep their exact spelling to match.
     */
    String RMI_PORT_TAG                = "rmi-server";
    String HTTP_WEB_SITE_PORT_TAG      = "web-site";
    String PORT_ATTRIBUTE              = "port";
    String SECURE_ATTRIBUTE            = "secure";
    String SSL_CONFIG_TAG              = "ssl-config";

    /*
     * Command line options
     */
    String START                       = "start";
    /**
     * These command words carry no leading dash, unlike the "-config" style modes further down.
     * "config" here has the same value as CONFIG_SUBDIR.
     */
    String STOP                        = "stop";
    String DBCONSOLE                   = "dbconsole";
    String CONFIG                      = "config";
    String AGENT                       = "agent";
    String ADD_CENTRAL_AGENT           = "addcentralagent";
    String REMOVE_CENTRAL_AGENT        = "removecentralagent";
    String DELETE_TARGET               = "deletetarget";
    String UPLOAD                      = "upload";
    String RELOAD                      = "reload";
    String RESET_TZ                    = "resettz";
    /**
     * "validateTZ" is the one mixed-case word in this group, so a case-sensitive comparison must
     * keep its capitals.
     */
    String VALIDATE_TZ                 = "validateTZ";
    String DEPLOY                      = "deploy";

    /*
     * String to indicate that the parent process need exit code of the child process
     */
    String NEED_EXIT_CODE              = "NEED_EXIT_CODE=1";

    // for UNIX
    String SHELL                       = "/bin/sh";
    /**
     * Together with SHELL this forms "/bin/sh -c", where the shell runs the single string argument
     * that follows as a command line. ENV is the name of the Unix "env" command.
     */
    String SHELL_ARG                   = "-c";
    String ENV                         = "env";

    // for Windows
    String CMD                         = "CMD";
    /**
     * Together with CMD this forms "CMD /C", where the Windows command interpreter runs the rest
     * of the line and then exits. SET is that interpreter's built-in for listing or setting
     * variables.
     */
    String CMD_ARG                     = "/C";
    String SET                         = "SET";
    String SILENT_MODE                 = "/s";
    /**
     * SystemRoot and WINDIR are Windows environment variable names that hold the Windows
     * directory.
     */
    String SYSTEM_ROOT                 = "SystemRoot";
    int UPLOAD_WAIT_INTERVAL           = 30000;
    String WINDIR                      = "WINDIR";

    /*
     * Environment variables
     */
    String PATH                        = "PATH";
    String DISPLAY                     = "DISPLAY";
    String COMPUTERNAME                = "COMPUTERNAME";
    /*
     * Timezone
     */
    String TIMEZONE                    = "TZ";

    int MAX_UPLOAD_RETRIES             = 5;

    String ORACLE_SID                  = "ORACLE_SID";
    /**
     * ORACLE_HOME_ENV is the variable name "ORACLE_HOME". REP_DB_OH and REG_VALUE_ORACLE_HOME
     * carry the same string, while ORACLE_HOME further down is the target property "OracleHome".
     */
    String ORACLE_HOME_ENV             = "ORACLE_HOME";
    String EMHOME                      = "EMHOME";
    String EMSTATE                     = "EMSTATE";
    String EMDROOT                     = "EMDROOT";

    /*
     * moveHome
     */
    String FROM_HOME                   = "-from_home";
    /**
     * All four options carry a leading dash and form from/dest pairs, one pair for home and one
     * for state.
     */
    String FROM_STATE                  = "-from_state";
    String DEST_HOME                   = "-dest_home";
    String DEST_STATE                  = "-dest_state";

    /*
     * service management
     */
    String DB_CONSOLE_SERVICE_PREFIX   = "OracleDBConsole";

    String SERVICE_EXECUTABLE          = "bin" + File.separator + "nmesrvc.exe";
    String ORACLE_SERVICE              = "OracleService";
    String SERVICE_OPS                 = "bin" + File.separator + "nmesrvops.exe";
    String SERVICE_OPS_DELETE          = "delete";
    /**
     * The operation codes 0 to 4 are distinct values. A new operation therefore needs a new
     * number; reusing one would make the two operations indistinguishable to any comparison on
     * these ints.
     */
    int START_SERVICE                  = 0;
    int STOP_SERVICE                   = 1;
    int DELETE_SERVICE                 = 2;
    int CREATE_SERVICE                 = 3;
    int MODIFY_SERVICE                 = 4;
    int SERVICE_WAIT_INTERVAL          = 10000;  // wait for 10 seconds before querying the status of
                                                 // the service
    int SERVICE_MAX_RETRIES            = 30;     // maximum wait time is 300 seconds.


    /*
     * Windows registry
     */
    String REG_KEY_LOCAL_MACHINE       = "HKEY_LOCAL_MACHINE";
    /**
     * A doubled backslash in a Java literal is one backslash, so the value is SOFTWARE\Oracle.
     * These subkeys carry no hive name, so a full key needs one such as REG_KEY_LOCAL_MACHINE in
     * front.
     */
    String REG_SUBKEY_ORACLE           = "SOFTWARE\\Oracle";
    String REG_SUBKEY_SYSMAN           = "SOFTWARE\\Oracle\\SYSMAN";
    String REG_SUBKEY_SERVICES         = "SYSTEM\\CurrentControlSet\\Services";
    /**
     * Windows looks up event log sources under this key, each with an EventMessageFile and a
     * TypesSupported value like the names listed below.
     */
    String REG_SUBKEY_APPLICATION      = "SYSTEM\\CurrentControlSet\\Services\\Eventlog\\Application";

    String REG_VALUE_EMDROOT           = "EMDROOT";
    String REG_VALUE_ORACLE_HOME       = "ORACLE_HOME";
    String REG_VALUE_EMSTATE           = "EMSTATE";
    String REG_VALUE_CONSOLE_CFG       = "CONSOLE_CFG";
    String REG_VALUE_ORACLE_SID        = "ORACLE_SID";
    String REG_VALUE_TIMEOUT           = "TIMEOUT";
    String REG_VALUE_TRACE_LEVEL       = "TRACE_LEVEL";
    String REG_VALUE_EVENT_MSG_FILE    = "EventMessageFile";
    String REG_VALUE_TYPES_SUPPORTED   = "TypesSupported";
    String REG_VALUE_IMAGE_PATH        = "ImagePath";

    /**
     * The REG_DATA entries pair with the REG_VALUE names above by suffix. The timeout and trace
     * level are strings ("15", "16"), while REG_DATA_TYPES_SUPPORT is an int, so the two kinds are
     * not interchangeable.
     */
    String REG_DATA_CONSOLE_CFG        = "dbconsole";
    String REG_DATA_TIMEOUT            = "15";
    String REG_DATA_TRACE_LEVEL        = "16";
    String REG_DATA_EVENT_MSG_FILE     = "bin" + File.separator + "orasnmemsg.dll";
    int REG_DATA_TYPES_SUPPORT         = 7;
    /**
     * "REGEDIT4" is the first line of a registry file in the format regedit.exe imports.
     * REGEDIT_CMD_FILE names such a .reg file, "emcp.reg".
     */
    String REGEDIT_EXE                 = "regedit.exe";
    String REGEDIT_HEADER              = "REGEDIT4";
    String REGEDIT_CMD_FILE            = "emcp.reg";

    /*
     * Shortcut creation for Windows
     */
    String PROGRAM_START_MENU_KEY          = "Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders";
    /**
     * Under the Shell Folders key, this value name holds the path of the all-users Start menu
     * Programs folder.
     */
    String PROGRAM_START_MENU_KEY_VALUE    = "Common Programs";
    /**
     * These entries make up a Windows Internet shortcut: the "[InternetShortcut]" section header
     * followed by "URL=", "IconFile=" and "IconIndex=0" lines. The prefix entries end in "=" so
     * the value is appended directly.
     */
    String URL_EXT                         = ".url";
    String URL_EQUALS                      = "URL=";
    String ICON_INDEX                      = "IconIndex=0";
    String ICON_FILE_EQUALS                = "IconFile=";
    String INTERNET_SHORTCUT               = "[InternetShortcut]";
    /**
     * Ends in a space after the dash, so appending a name gives "Database Control - " + name with
     * the spacing already in place.
     */
    String DATABASE_CONTROL_PREFIX         = "Database Control - ";
    String ORACLE_GROUP_NAME               = "ORACLE_GROUP_NAME";
    String DBCONTROL_ICON_FILE             = "sysman" + File.separator + "install" + File.separator +
                                             "db_control.ico";

    /*
     * EMCA Logging constants
     */
    String EMCA_LOG                    = "sysman" + File.separator + "config" +
                                         File.separator + "emcalog.properties";
    /**
     * LOG_DIR is relative. Log names are base names joined to an extension: EMCA_LOG_FILE +
     * LOG_EXT gives "emca.log", and EMCA_LOG_FILE + LCK_EXT gives "emca.lck".
     */
    String LOG_DIR                     = "cfgtoollogs" + File.separator + "emca";
    String EM_REPOS_CREATION_LOG       = "emca_repos_create";
    String EM_REPOS_DROPPING_LOG       = "emca_repos_drop";
    String EMCA_LOG_FILE               = "emca";
    String LOG_EXT                     = ".log";
    String LCK_EXT                     = ".lck";
    /**
     * Unlike the base names above, this one already includes ".log".
     */
    String SRVM_EMCA_LOG_FILE          = "srvm_emca.log";
    /**
     * This is a SimpleDateFormat pattern in which hh is the 12-hour clock and a is the AM/PM
     * marker, so 14:05:09 gives "02-05-09-PM" for the time part. It contains no colons, which
     * Windows forbids in file names. AGNTSTMP_DATE_FORMAT uses HH, the 24-hour clock, and colons,
     * so the same time stays "14:05:09".
     */
    String DATE_FORMAT                 = "yyyy-MM-dd_hh-mm-ss-a";
    String AGNTSTMP_DATE_FORMAT        = "yyyy-MM-dd HH:mm:ss";

    /*
     * Used for componentName
     */
    String EMCA                        = "oracle.sysman.emcp";
    /**
     * LOG_FILE is a key name, not a path. The EMCA value just above equals this package's own
     * name, "oracle.sysman.emcp".
     */
    String LOG_FILE                    = "LOG_FILE";

    /*
     * Used for versioning EMCA
     */
    String EMCA_VERSION                = "10.2.0.1.0";
    String EMCA_COPYRIGHT_START        = "2003";
    String EMCA_COPYRIGHT_CURRENT      = "2005";

    /*
     * Used for validating input parameters
     */

    int DEFAULT_PARAM                  = 0;
    /**
     * Parameter kinds are numbered 0 through 8 with no gaps. DEFAULT_PARAM is 0, so an int field
     * left at its Java default of 0 reads as the default kind.
     */
    int PASSWORD_PARAM                 = 1;
    int NUMBER_PARAM                   = 2;
    int EMAIL_PARAM                    = 3;
    int MAIL_GATEWAY_PARAM             = 4;
    int YES_NO_PARAM                   = 5;
    int ORACLE_HOME_PARAM              = 6;
    int PORT_PARAM                     = 7;
    int TIME_PARAM                     = 8;

    /*
     * Constants used by input parameters
     */

    // repository
    String REP_DB_OH                   = "ORACLE_HOME";
    /**
     * Several parameter names here share values with other fields. REP_DB_OH is "ORACLE_HOME",
     * REP_DB_SID and SID are both "SID", and REP_DB_NAME and MODIFY_DB both alias DB_UNIQUE_NAME,
     * so a map keyed by these strings cannot tell such pairs apart.
     */
    String DB_OH                       = "DB_OH";
    String UPDATE_HOME                 = "UPDATE_HOME";
    String EM_HOME                     = "EM_HOME";
    String DB_DOMAIN                   = "DB_DOMAIN";
    String DB_UNIQUE_NAME              = "DB_UNIQUE_NAME";
    String GLOBAL_DB_NAME              = "GLOBAL_DB_NAME";
    String GLOBAL_DB_UNIQUE_NAME       = "GLOBAL_DB_UNIQUE_NAME";
    String REP_DB_HOST                 = "HOST";
    String ORACLE_HOSTNAME             = "ORACLE_HOSTNAME";
    String REP_DB_PORT                 = "PORT";
    String REP_DB_SID                  = "SID";
    String REP_DB_NAME                 = IEMCAConstants.DB_UNIQUE_NAME;
    String REP_DB_CLUSTER              = "CLUSTER_NAME";
    String REP_DB_OTHER_HOST           = "OTHER_HOST";
    String REP_DB_SERVICE              = "SERVICE_NAME";
    String REP_DB_DBID                 = "DBID";
    /**
     * LISTENER_NAME and DEFAULT_LISTENER hold the same value, "LISTENER".
     */
    String LISTENER_NAME               = "LISTENER";
    String DEFAULT_LISTENER            = "LISTENER";
    String REP_DB_DBSNMP_PWD           = "DBSNMP_PWD";
    String REP_DB_SYS_PWD              = "SYS_PWD";
    String SYSMAN_PWD                  = "SYSMAN_PWD";
    // Internal key for the clear-text sysman password; not an environment variable that EMCA reads
    String SYSMAN_PWD_CLEAR            = "SYSMAN_PWD_CLEAR";
    String DB_PWD                      = "DB_PWD";

    // EMD
    String EMD_EMAIL                   = "EMAIL_ADDRESS";
    String EMD_EMAIL_GATEWAY           = "MAIL_SERVER_NAME";
    String EMD_FROM_EMAIL              = "MAIL_SERVER_SENDER_NAME";
    String EMD_FROM_ADDR               = "MAIL_SERVER_SENDER_ADDR";

    // RAC
    String NODE_LIST                   = "NODE_LIST";
    String SID_LIST                    = "SID_LIST";
    String ASM_NODE_LIST               = "ASM_NODE_LIST";
    String ASM_SID_LIST                = "ASM_SID_LIST";
    String CENTRAL_AGT_HOME            = "CENTRAL_AGT_HOME";
    String TNS_ADMIN                   = "TNS_ADMIN";
    String LISTENER_OH                 = "LISTENER_OH";
    String SRC_OH                      = "SRC_OH";
    String EM_NODE                     = "EM_NODE";
    String EM_SID                      = "EM_SID";
    String EM_SID_LIST                 = "EM_SID_LIST";
    String DEL_ADD_INST_NODE           = "DEL_ADD_INST_NODE";
    String DEL_ADD_INST_SID            = "DEL_ADD_INST_SID";
    String ADD_RAC_INST_TARGET_MODE    = "ADD_RAC_INST_TARGET_MODE";
    String DEL_RAC_INST_TARGET_MODE    = "DEL_RAC_INST_TARGET_MODE";

    // ASM
    String ASM_OH                      = "ASM_OH";
    String ASM_USER_NAME               = "ASM_USER_NAME";
    String ASM_USER_PWD                = "ASM_USER_PWD";
    String ASM_USER_ROLE               = "ASM_USER_ROLE";
    String ASM_PORT                    = "ASM_PORT";
    String ASM_SID                     = "ASM_SID";

    // Host
    String HOST_USER                   = "HOST_USER";
    String HOST_USER_PWD               = "HOST_USER_PWD";

    // Backup
    String BACKUP_SCHEDULE             = "BACKUP_SCHEDULE";
    String BACKUP_HOUR                 = "BACKUP_HOUR";
    String BACKUP_MINUTE               = "BACKUP_MINUTE";
    String NOARCHIVELOG                = "NOARCHIVELOG";
    // partner variable of NOARCHIVELOG
    String NO_ARCHIVE                  = "NO_ARCHIVE";

    // MODIFY and CONFIG
    String MODIFY_SID                  = "MODIFY_SID";
    String MODIFY_DB                   = IEMCAConstants.DB_UNIQUE_NAME;
    String MODIFY_NODE                 = "MODIFY_NODE";
    String CONFIG_SID                  = "CONFIG_SID";
    String CONFIG_NODE                 = "CONFIG_NODE";
    String DECONFIGURE_DB              = "DECONFIGURE_DB";

    // Update files
    String UPDATE_FILE                 = "UPDATE_FILE";

    // mode
    String CONFIG_MODE                 = "-config";
    /**
     * The mode options start with a single dash and use mixed case, as in "-addInst".
     * DEL_INST_MODE "-deleteInst" is a prefix of DEL_ADD_INST_MODE "-deleteInstMode", so an exact
     * equals keeps them apart and a startsWith test does not.
     */
    String DECONFIG_MODE               = "-deconfig";
    String UPGRADE_MODE                = "-upgrade";
    String RESTORE_MODE                = "-restore";
    String ADD_INST_MODE               = "-addInst";
    String DEL_INST_MODE               = "-deleteInst";
    String DEL_ADD_INST_MODE           = "-deleteInstMode";
    String REPOS_MODE                  = "-repos";
    String RECONFIG_MODE               = "-reconfig";
    String UPDATE_PROPS_MODE           = "-updateProps";
    String UPDATE_TARGETS_MODE         = "-updateTargets";
    String DISPLAY_CONFIG_MODE         = "-displayConfig";
    String STOP_DBCONTROL_MODE         = "-stopDBControl";
    String START_DBCONTROL_MODE        = "-startDBControl";

    // repos modes
    String CENTRAL_AGENT_MODE          = "centralAgent";
    /**
     * The repository and reconfiguration sub-modes are bare lowercase words, unlike the dashed
     * modes above.
     */
    String DBCONTROL_MODE              = "dbcontrol";
    String ALL                         = "all";

    // reconfig modes
    String RECONFIG_PORTS              = "ports";
    String DB                          = "db";
    String ASM                         = "asm";
    /**
     * DB_ASM is "db_asm" and ASM_DB is "asm_db". The order of the two parts matters, so these are
     * distinct values.
     */
    String DB_ASM                      = DB + "_" + ASM;
    String ASM_DB                      = ASM + "_" + DB;
    String LSNR                        = "lsnr";

    // repository modes
    String CREATE_REPOS                = "create";
    String RECREATE_REPOS              = "recreate";
    String DROP_REPOS                  = "drop";

    // central agent configuration
    String IS_CENTRAL_AGENT_CONFIGURED = "IS_CENTRAL_AGENT_CONFIGURED";
    String IS_CENTRAL_AGENT_RECONFIG   = "IS_CENTRAL_AGENT_RECONFIG";

    //DBConsole configuration
    String IS_DBCONTROL_CONFIGURED     = "IS_DBCONTROL_CONFIGURED";
    /**
     * The field name says DBCONTROL, but its value is "IS_DBCONSOLE_SECURED". Look for the value,
     * not the field name, when searching stored text.
     */
    String IS_DBCONTROL_SECURED        = "IS_DBCONSOLE_SECURED";

    // miscellaneous
    String CLUSTER_CONFIG              = "-cluster";
    String AUTOMATIC_BACKUP            = "-backup";
    String IN_VIEW                     = "-view";
    String SILENT                      = "-silent";
    String CHECK_CONFIG                = "CHECK_CONFIG";
    String UPDATE_EMAIL                = "UPDATE_EMAIL";
    String MULTIPLE_RAC_INSTANCES      = "MULTIPLE_RAC_INSTANCES";
    // Usage options
    String HELP_OPTION_PATTERN      = "-(-)?h(elp)?";
    String HELP_OPTION              = "-h | --h | -help | --help";
    String VERSION_OPTION           = "-version";
    String RESPONSE_FILE            = "-respFile";

    /*
     * reposca constants.
     */
    String EMREPOS_SQL              = "sysman" + File.separator + "admin" + File.separator +
                                      "emdrep" + File.separator + "sql" + File.separator +
                                      "emreposcre.sql";
    /**
     * REP_MANAGER_WINDOWS appends ".bat" to this path, as with the other Windows executables.
     */
    String REP_MANAGER_UNIX         = "sysman" + File.separator + "admin" + File.separator +
                                      "emdrep" + File.separator + "bin" + File.separator +
                                      "RepManager";
    String REP_MANAGER_WINDOWS      = REP_MANAGER_UNIX + ".bat";
    String CONNECT_OPTION           = "-connect";
    String ENV_EM_REPOS_DBSYSPWD    = "EM_REPOS_DBSYSPWD";
    String REPOS_USER_OPTION        = "-repos_user";
    String ENV_EM_REPOS_PWD         = "EM_REPOS_PWD";
    String ACTION_OPTION            = "-action";
    /**
     * Reuses DROP_REPOS, so both hold "drop".
     */
    String DROP_OPTION              = DROP_REPOS;
    String VERBOSE_OPTION           = "-verbose";
    String OUTPUT_FILE_OPTION       = "-output_file";
    /**
     * SYSMAN_SCHEMA and SYSMAN_USER further down both hold "SYSMAN".
     */
    String SYSMAN_SCHEMA            = "SYSMAN";
    String COMMIT                   = "commit";

    /*
     * Targets.xml related constants
     */
    // Tags and Element Names
    String MNTR                        = "oracle.sysman.eml.mntr";
    /**
     * Each key is MNTR plus a suffix; for example, EMD_REP_SID is
     * "oracle.sysman.eml.mntr.emdRepSID". Changing MNTR renames every key in this block.
     */
    String EMD_REP_SID                 = MNTR + ".emdRepSID";
    String EMD_REP_PORT                = MNTR + ".emdRepPort";
    String EMD_REP_CONNECT_DESCRIPTOR  = MNTR + ".emdRepConnectDescriptor";
    String EMD_REP_DBNAME              = MNTR + ".emdRepDBName";
    String EMD_REP_USER                = MNTR + ".emdRepUser";
    String EMD_REP_PWD                 = MNTR + ".emdRepPwd";
    String EMD_REP_PWD_ENCRYPTED       = MNTR + ".emdRepPwdEncrypted";
    String EMD_REP_PWD_KEY             = MNTR + ".emdRepPwdSeed";
    String EMD_REP_RAC                 = MNTR + ".emdRepRAC";
    String EMD_REP_AGENT_URL           = MNTR + ".repAgentUrl";
    String EMD_REP_DBID                = MNTR + ".emdRepDBID";

    String SVLT                        = "oracle.sysman.emSDK.svlt";
    /**
     * Built the same way from SVLT, giving "oracle.sysman.emSDK.svlt.ConsoleServerPort" and
     * "oracle.sysman.emSDK.svlt.ConsoleServerHTTPSPort".
     */
    String EMD_CONSOLE_SERVER_PORT     = SVLT + ".ConsoleServerPort";
    String EMD_CONSOLE_SERVER_HTTPS_PORT = SVLT + ".ConsoleServerHTTPSPort";

    String EMD_PROPERTIES_FROM_EMAIL   = "emd_from_email_address";
    String EMD_PROPERTIES_EMAIL_GATEWAY = "emd_email_gateway";
    String EMD_PROPERTIES_EMAIL        = "emd_email_address";

    String REPOS_URL                   = "REPOSITORY_URL";
    String EMD_WALLET_URL              = "emdWalletSrcUrl";
    String EMD_URL                     = "EMD_URL";
    /**
     * Ends with a space, so whatever is concatenated after it is already separated, as in "DEFINE
     * " + name.
     */
    String DEFINE                      = "DEFINE ";
    String OMS_RECV_DIR                = "omsRecvDir";
    String AGENT_TZ_REGION             = "agentTZRegion";

    /**
     * Element and attribute names mix cases: TARGET, COMP_MEM, MEM_OF and PROPERTY are capitalised
     * words, while VALUE, TYPE, VERSION and ENCRYPTED are all uppercase. Exact case matters for
     * XML names.
     */
    String TARGET                      = "Target";
    String COMP_MEM                    = "CompositeMembership";
    String MEM_OF                      = "MemberOf";
    String PROPERTY                    = "Property";
    String VALUE                       = "VALUE";
    String TYPE                        = "TYPE";
    String VERSION                     = "VERSION";
    String ENCRYPTED                   = "ENCRYPTED";

    // target type values
    String HOST                        = "host";
    String RAC_DB                      = "rac_database";
    String CLUSTER                     = "cluster";
    /**
     * Built from CLUSTER, giving "cluster_member".
     */
    String CLUSTER_MEMBER              = CLUSTER + "_" + "member";
    String ORACLE_DB                   = "oracle_database";
    String ORACLE_EMD                  = "oracle_emd";
    String OSM_INSTANCE                = "osm_instance";
    
    // target property values
    String NAME                        = "NAME";
    String MACHINE_NAME                = "MachineName";
    String MACHINE                     = "Machine";
    String PORT                        = "Port";
    String SID                         = "SID";
    String ORACLE_HOME                 = "OracleHome";
    String USER_NAME                   = "UserName";
    /**
     * PASSWORD is the only fully lowercase value in this group, "password".
     */
    String PASSWORD                    = "password";
    String CLUSTER_NAME                = "ClusterName";
    String SERVICE_NAME                = "ServiceName";
    String ROLE                        = "Role";

    // miscellaneous
    String ASM_SID_DEFAULT             = "+ASM";
    String ASM_USER_NAME_DEFAULT       = "SYS";
    String ASM_ROLE_DEFAULT            = "SYSDBA";

    // mail server connection
    int STD_SMTP_PORT              = 25;
    /**
     * STD_SMTP_PORT just above is 25, the well-known SMTP port.
     */
    int SOCKET_TIMEOUT_PERIOD      = 5000;

    // configuration types
    int NO_CONFIGURATION           = 0;
    /**
     * The configuration types 0 to 2 are distinct. NO_CONFIGURATION is 0, the same as an unset
     * Java int field.
     */
    int DB_CONTROL                 = 1;
    int CENTRAL_AGENT              = 2;

    /**
     * The account status words are uppercase, as in "LOCKED", so a case-sensitive check needs the
     * same case.
     */
    String LOCKED_STATUS           = "LOCKED";
    String EXPIRED_STATUS          = "EXPIRED";
    String OPEN_STATUS             = "OPEN";

    /**
     * DBSNMP is lowercase "dbsnmp" while DBSNMP_USER is uppercase "DBSNMP", so they are different
     * strings to equals.
     */
    String DBSNMP                  = "dbsnmp";
    String DBSNMP_USER             = "DBSNMP";
    String SYSMAN_USER             = "SYSMAN";
    String SYS_USER                = "SYS";
    String SYSDBA_ROLE             = "SYSDBA";
    String NORMAL                  = "NORMAL";

    // Central agent constants
    String CENTRAL_AGENT_START_VERSION   = "10.1.0.2.0";
    /**
     * START and END bound a range of five-part dotted versions, from "10.1.0.2.0" to "10.9.0.0.0".
     * AGENT_START_VERSION has the same value as CENTRAL_AGENT_START_VERSION.
     */
    String CENTRAL_AGENT_END_VERSION     = "10.9.0.0.0";
    String CENTRAL_AGENT_COMPONENT_NAME  = "oracle.sysman.top.agent";
    String AGENT_COMPONENT_NAME          = "oracle.sysman.agent";
    String AGENT_COMPONENT_NAME_POST_102 = "oracle.sysman.agent.core";
    String AGENT_START_VERSION           = "10.1.0.2.0";

    // backup phase
    String BACKUP                  = "BACKUP";

    // jobId length
    int JOB_SEQUENCE_ID_LENGTH     = 6;

    // confirmation answers
    String CONFIRMATION_ANSWER = "CONFIRMATION ANSWER";
    String RECONFIGURATION_CONFIRMATION_ANSWER = "RECONFIGURATION_CONFIRMATION_ANSWER";

    /**
     * Marker used during reconfiguration.
     */
    String RECONFIGURATION_START   = "RECONFIGURATION_START";

    // inventory file
    String ORA_INST                = "oraInst.loc";
    /**
     * Despite the ENV_VAR suffix in their names, these values are dotted names, not shell-style
     * variable names. ORA_INST is a file name.
     */
    String OUI_LOC_ENV_VAR         = "oracle.installer.oui_loc";
    String INV_PTR_LOC_ENV_VAR     = "oracle.installer.invPtrLoc";
    String OUI_DIR                 = "oui";
    String OUI_INV_REG_KEY         = "inst_loc";
    String INV_LOC                 = "inventory_loc";
    String CONTENTS_XML            = "ContentsXML";
    String INV_XML_NAME            = "inventory.xml";
    /**
     * INV_XML is "ContentsXML/inventory.xml" on Unix. COMPS_XML below is
     * "inventory/ContentsXML/comps.xml", one level deeper, so the two resolve against different
     * bases.
     */
    String INV_XML                 = CONTENTS_XML + File.separator + INV_XML_NAME;
    String COMPS_XML_NAME          = "comps.xml";
  
    // OUI comps.xml
    String COMPS_XML               = "inventory" + File.separator + CONTENTS_XML + File.separator +
                                     COMPS_XML_NAME;

    // Java system properties
    String JAVA_IO_TMPDIR          = "java.io.tmpdir";
    /**
     * JAVA_IO_TMPDIR, JAVA_HOME and JAVA_CLASS_PATH hold standard Java system property keys,
     * readable through System.getProperty. CLASSPATH is only the lowercase word "classpath".
     */
    String JAVA_HOME               = "java.home";
    String JAVA_CLASS_PATH         = "java.class.path";
    String CLASSPATH               = "classpath";

    // Target management
    String TARGET_MANAGER          = "oracle.sysman.emcp.target.TargetManager";

    // Markers
    String HOSTNAME                = "%HOSTNAME%";
    /**
     * HOSTNAME and HOSTNAME_MARKER both hold "%HOSTNAME%". ASM_SID_MARKER is built from ASM_SID as
     * "%ASM_SID%".
     */
    String EM_REPOS_SID            = "%EM_REPOS_SID%";
    String ASM_SID_MARKER          = "%" + IEMCAConstants.ASM_SID + "%";
    String ORACLE_HOME_MARKER      = "%ORACLEHOME%";
    String LISTENER_MARKER         = "%LISTENER%";
    String LISTENER_TARGET_MARKER  = "%LISTENER_TARGET%";
    String VIP_MARKER              = "%VIP%";
    String EM_REPOS_HOST_MARKER    = "%EM_REPOS_HOST%";
    String MARKER_DELIMITER        = "%";
    String HOSTNAME_MARKER         = "%HOSTNAME%";

    String SYSMAN_PWD_ENCRYPTED    = "SYSMAN_PWD_ENCRYPTED";
    String SYSMAN_PWD_KEY          = "SYSMAN_PWD_KEY";

    // miscellaneous
    int MIN_SHARED_POOL_SIZE = 80000000;

    /**
     * TRUE and FALSE are uppercase, while TRUE_LOWER is "true". The Y/N and YES/NO forms are also
     * uppercase, so a case-sensitive match needs the same spelling as the text it is compared
     * against.
     */
    String TRUE = "TRUE";
    String FALSE = "FALSE";
    String TCP = "TCP";
    String HOST_UPPER = "HOST";
    String PORT_UPPER = "PORT";
    String REPOS_URL_TAIL = "em";
    String TRUE_LOWER = "true";
    String Y_UPPER = "Y";
    String N_UPPER = "N";
    String YES_UPPER = "YES";
    String NO_UPPER = "NO";

    int NUM_REPOS_COMPONENTS            = 2;
    /**
     * "10.2" is the first two parts of EMCA_VERSION "10.2.0.1.0". The two are separate literals
     * and do not update each other.
     */
    String CURRENT_VERSION = "10.2";

    int SRVM_TIMEOUT = 20;
}
