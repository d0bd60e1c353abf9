/*
 * Shared string constants for the configuration home page: request parameter names and values, the
 * session cache key, event names, link attribute names the controller uses to build URLs, and a
 * PL/SQL block call with five bind placeholders.
 */
package oracle.sysman.eml.ecm.home;

public class EcmHomeConstants
{
  protected static final String EVENT       = "event";
  /**
   * Public because it is the session cache key that EcmHomeController reads and writes through the
   * cache manager.
   */
  public static final String CACHE_NAME       = "oracle.sysman.eml.ecm.EcmHome";
  protected static final String CONFIG_TYPE = "configType";
  protected static final String SORT_VALUE  = "sortValue";
  protected static final String SORT_STATE  = "sortState";
  protected static final String VALUE       = "value";

  protected static final String DB_APP_SOFTWARE = "db_app_software";
  protected static final String OPERATING_SYSTEMS = "operating_systems";
  protected static final String HARDWARE = "hardware";
  /**
   * Anonymous PL/SQL block; all five ? placeholders must be bound in order before it is executed.
   */
  public static final String getEcmHomepageInfo  = "begin emd_mntr.get_ecm_homepage_info(?,?,?,?,?); end;";

  // Request Parameters
  protected static final String TARGET_TYPE_NAME = "type" ;
  protected static final String DB_TARGET_TYPE   = "oracle_database";
  protected static final String TARGET_NAME_NAME = "target";
  protected static final String LIST_TARGET_NAME = "all_databases";
  protected static final String REPORT_TYPE_NAME = "reportType";
  protected static final String LIST_REPORT_TYPE = "dblist";

  // Events
  protected static final String DBCLONE_LINK     = "DBCloneLink";
  protected static final String DBCLONE_ROOT     = "database/dbclone/";
  protected static final String RESET_EVENT_ECM  = "resetECM";

  protected static final String ALL_DB_LIST_LINK = "databaseListLink";



} // end EcmHomeConstants
