/*
 * Declares the message keys for the Vxa bundle as string constants, so callers can ask for text by
 * name instead of by number. Every field in an interface is implicitly public, static and final. A
 * class that implements the interface, as VxaMsg does, can use these names unqualified. Each value
 * has to equal a key string in VxaMsg's contents table, because a value that differs makes the
 * lookup miss that text.
 */
package oracle.sysman.resources;

/**
 * Values fall into rough ranges. The 1000s cover server start, login and communication failures.
 * The 2000s cover service, connection and credential errors plus the ping states. The 3000s cover
 * status lines, usage and format hints, dialog labels and release-level words.
 */
public interface VxaMsgID
{

  // facility prefix
  public String facility = "Vxa";

  public String OMS_START_ERR = "1000" ;
  public String MASTER_NOT_FOUND_ERR = "1001" ;
  public String OMS_REGISTRY_INIT_ERR = "1002" ;
  public String INVALID_LOGIN_CRED_ERR = "1003" ;
  public String COMM_FAILURE = "1004" ;
  public String SECURE_COMM_ERR = "1005" ;
  public String RETRIEVE_SERVICE_ERR = "2000" ;
  public String EXT_SERVICE_FAILURE = "2001" ;
  public String INSUFFICIENT_ARG = "2002" ;
  public String INVALID_CONNECT_STRING = "2003" ;
  public String OMS_ENCOUNTER_PROBLEMS = "2004" ;
  public String BAD_PARAMETER = "2005" ;
  public String INVALID_USER_NAME = "2006" ;
  public String INVALID_PASSWORD = "2007" ;
  public String OMS_NOT_LOCATE_ERR = "2008" ;
  public String BIND_ERR = "2009" ;
  public String INIT_ERR = "2010" ;
  public String NAME_SERVICE_START_ERR = "2011" ;
  public String LOGON_FAILURE = "2012" ;
  public String UNKNOWN_HOSTNAME = "2013" ;
  public String INVALID_KEY = "2014" ;
  public String START_LOGGING_ERR = "2015" ;
  public String REPOSITORY_CRED_NOT_SPECIFIED = "2016" ;
  public String NO_OMS_SERVICES = "2017" ;
  public String CONNECT_REGISTRY_ERR = "2018" ;
  public String OMS_START_SERVICE_ERR = "2019" ;
  public String OMS_EXPORT_SERVICE_ERR = "2020" ;
  public String OMS_STARTUP_FAILED = "2021" ;
  public String OMS_STARTUP_EXCEPTION = "2022" ;
  public String OMS_RESTART_ERR = "2023" ;
  public String OMS_REMOTE_STOP_ERR = "2024" ;
  public String REPOS_CRED_FORMAT = "2025" ;
  public String REPOS_CRED_FORMAT_ERR = "2026" ;
  public String REPOSITORY_SERVICE_NOT_SPECIFIED = "2027" ;
  public String CONNECT_REPOSITORY_ERR = "2028" ;
  /**
   * The PING_ constants split into errors (2030 to 2035) and state reports (2036 to 2041), each
   * state having an _OTHER form for a server started or stopped by another user. No constant here
   * uses 2029.
   */
  public String PING_ERROR_UNKNOWN = "2030" ;
  public String PING_ERROR_BOOTSTRAP = "2031" ;
  public String PING_ERROR_NOTRUNNING = "2032" ;
  public String PING_ERROR_TIMEOUT = "2033" ;
  public String PING_ERROR_CONNECTIONLOST_STARTUP = "2034" ;
  public String PING_ERROR_CONNECTIONLOST = "2035" ;
  public String PING_MSG_STARTING = "2036" ;
  public String PING_MSG_STARTING_OTHER = "2037" ;
  public String PING_MSG_STARTED = "2038" ;
  public String PING_MSG_STARTED_OTHER = "2039" ;
  public String PING_MSG_SHUTDOWN = "2040" ;
  public String PING_MSG_SHUTDOWN_OTHER = "2041" ;
  /**
   * MASTER_OMS and SECONDARY_OMS select which status line is shown. The 3001 text takes the
   * name-service host as its single argument.
   */
  public String MASTER_OMS = "3000" ;
  public String SECONDARY_OMS = "3001" ;
  public String UPTIME_STATUS = "3002" ;
  public String OMS_STATUS_USAGE = "3003" ;
  public String CONNECT_STRING_FORMAT = "3004" ;
  public String RETRIEVE_STATUS_ERR = "3005" ;
  public String OMS_FUNCTION_PROPERLY = "3006" ;
  public String OMS_SHUTDOWN_USAGE = "3007" ;
  public String OMS_STARTING_SERVICES = "3008" ;
  public String OMS_ALL_SERVICES_STARTED = "3009" ;
  public String OMS_READY = "3010" ;
  public String SHUTDOWN_CONNECT_FORMAT = "3011" ;
  public String LOGIN_DLG_TITLE = "3012" ;
  public String LOGIN_DLG_USER_LABEL = "3013" ;
  public String LOGIN_DLG_PASSWORD_LABEL = "3014" ;
  public String LOGIN_DLG_SERVICE_LABEL = "3015" ;
  public String LOGIN_DLG_HELP = "3016" ;
  public String LOGIN_DLG_HELP1 = "3017" ;
  public String STATUS_DLG_TITLE = "3018" ;
  public String STATUS_DLG_HOST_LABEL = "3019" ;
  public String OMS_CRED_NOT_SPECIFIED = "3020" ;
  public String OMS_STARTUP = "3021" ;
  public String OEMCTRL_HEADER = "3022" ;
  public String OMS_SHUTDOWN = "3023" ;
  public String COPYRIGHT = "3024" ;
  public String LOGIN_DLG_HELP5 = "3025" ;
  public String LOGIN_DLG_ADMIN_LABEL = "3026" ;
  public String LOGIN_DLG_HELP2 = "3027" ;
  public String LOGIN_DLG_HELP3 = "3028" ;
  public String LOGIN_DLG_OK = "3029" ;
  public String LOGIN_DLG_CANCEL = "3030" ;
  public String OMS_INCOMPLETE_INIT_SERVICE_ERR = "3031" ;
  public String OMS_ORB_REGISTERED_SVCS_ERR = "3032" ;
  public String SYS_PROPERTY_NOT_FOUND = "3033" ;
  public String NOT_SUPER_USER = "3034" ;
  /**
   * 3040 and 3041 give the release-level words, and 3042 is a pattern with two slots separated by
   * one space.
   */
  public String PRODUCTION_LEVEL_PRODUCTION = "3040";
  public String PRODUCTION_LEVEL_BETA = "3041";
  public String PRODUCTION_VERSION = "3042";
}
