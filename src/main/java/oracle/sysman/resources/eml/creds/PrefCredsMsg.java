/*
 * Supplies the English text for the preferred credentials pages as a ListResourceBundle. The
 * contents table pairs each key from PrefCredsMsgID with its display string, and getContents hands
 * that table to the ResourceBundle lookup that serves getString calls. Many strings carry
 * MessageFormat-style placeholders that the caller must fill in. For example, "Connection to {0}
 * {1} as user {2} failed: " ends in ": " so failure text can be appended. Target type identifiers
 * such as "oracle_database" are keys too, so a raw target type can be looked up directly. A key
 * that is absent here and in any parent bundle makes getString throw MissingResourceException.
 */
package oracle.sysman.resources.eml.creds;

import java.util.ListResourceBundle;

/**
 * Resource bundle with the preferred credentials messages.
 * 
 */
public class PrefCredsMsg extends ListResourceBundle
{
  /**
   * Returns contents
   */
  public Object[][] getContents()
  {
    // ListResourceBundle reads this table to build its key lookup, so every row must be a
    // two-element {String key, value} pair. The same static array is returned on each call, not a
    // fresh copy.
    return contents;
  }

  /**
   * The actual messages, keyed by IDs defined in {@link PrefCredsMsgID PrefCredsMsgID}
   */
  static final Object[][] contents = {
      { PrefCredsMsgID.PREF_CREDS_TITLE, "Preferred Credentials" },

      { PrefCredsMsgID.PREF_CREDS_INTRO_MSG, "You can use preferred credentials to simplify access to targets that you" +
                                             " manage. If a target has preferred credentials set, applications that log in to" + 
                                             " that target will automatically use the preferred credentials." },

      { PrefCredsMsgID.PREF_CREDS_INTRO_TIP, "You can set default credentials for each target type. Default credentials" +
                                             " are used for any targets that do not have preferred credentials explicitly set." },

      { PrefCredsMsgID.NO_PREF_CREDS, "No preferred credentials information available." },

      { PrefCredsMsgID.TARGET_TYPE, "Target Type" },

      { PrefCredsMsgID.TOTAL_TARGETS, "Total Targets" },

      { PrefCredsMsgID.DEFAULT_CREDENTIALS_SET, "Default Credentials Set" },

      { PrefCredsMsgID.TARGETS_WITH_CREDENTIALS, "Targets with Credentials Set" },

      { PrefCredsMsgID.SET_CREDENTIALS, "Set Credentials" },

      { PrefCredsMsgID.CREDS_INTRO,"To set preferred credentials for {0} targets, update the appropriate fields in one of" + 
                                   " the tables below. To delete credentials, clear the appropriate fields. Press Apply after" +
                                   " making any changes." },

      { PrefCredsMsgID.SET_CREDS_TITLE, "{0} Preferred Credentials" },

      { PrefCredsMsgID.DEFAULT_CREDS_TITLE, "Default Credentials" },

      { PrefCredsMsgID.EXPLICIT_CREDS_TITLE, "Target Credentials" },

      { PrefCredsMsgID.TARGET_CREDS_TITLE, "{0} Credentials" },

      { PrefCredsMsgID.DEFAULT_CREDS_INTRO,"Default credentials are used for {0} targets that do not have credentials set" +
                                           " in the Target Credentials table below." },

      { PrefCredsMsgID.EXPLICIT_CREDS_INTRO, "Target credentials can be specified for each {0} target. If set,"  + 
                                             " target credentials override the default credentials for that target." },

      { PrefCredsMsgID.GEN_TARGET, "Target" },

      { PrefCredsMsgID.GEN_TARGET_PLURAL, "Targets" },

      { PrefCredsMsgID.GEN_TARGET_LC, "target" },

      { PrefCredsMsgID.GEN_TARGET_LC_PLURAL, "targets" },

      { PrefCredsMsgID.DB_TARGET, "Database" },

      { PrefCredsMsgID.DB_TARGET_PLURAL, "Databases" },

      { PrefCredsMsgID.DB_TARGET_LC, "database" },

      { PrefCredsMsgID.oracle_database_target_type, "database" },

      { PrefCredsMsgID.DB_TARGET_LC_PLURAL, "databases" },

      { PrefCredsMsgID.DB_DEFAULT_CREDS_TIP, "Normal database credentials are used by Enterprise Manager functions" +
                                             " that do not require database administrator privileges. SYSDBA database" +
                                             " credentials are used by privileged functions that access non-open databases" +
                                             " or perform database startup/shutdown operations. Host credentials are used" +
                                             " by remote operations and jobs to run applications that access a database" +
                                             " (e.g., SQLPLUS)." },

      { PrefCredsMsgID.HOST_TARGET, "Host" },

      { PrefCredsMsgID.HOST_TARGET_PLURAL, "Hosts" },

      { PrefCredsMsgID.HOST_TARGET_LC, "host" },

      { PrefCredsMsgID.host_target_type, "host" },

      { PrefCredsMsgID.HOST_TARGET_LC_PLURAL, "hosts" },

      { PrefCredsMsgID.HOST_DEFAULT_CREDS_TIP, "Normal credentials are used by Enterprise Manager functions that need" +
                                               " operating system access but do not require administrator privileges." +
                                               " Privileged credentials are used by functions that do need administrator" +
                                               " privileges. Database functions and jobs that require host credentials do" +
                                               " not use the credentials set on this page; they instead use" +
                                               " database-specific host credentials set on the Database Preferred Credentials" +
                                               " page." },

      { PrefCredsMsgID.CLUSTER_TARGET, "Cluster" },                                         

      { PrefCredsMsgID.CLUSTER_TARGET_PLURAL, "Clusters" },

      { PrefCredsMsgID.CLUSTER_TARGET_LC, "cluster" },

      { PrefCredsMsgID.cluster_target_type, "cluster" },

      { PrefCredsMsgID.CLUSTER_TARGET_LC_PLURAL, "clusters" },

      { PrefCredsMsgID.HOST_CLUSTER_TARGET, "Host and Cluster" },

      { PrefCredsMsgID.HOST_CLUSTER_TARGET_PLURAL, "Hosts and Clusters" },

      { PrefCredsMsgID.HOST_CLUSTER_TARGET_LC, "host and cluster" },

      { PrefCredsMsgID.HOST_CLUSTER_TARGET_LC_PLURAL, "hosts and clusters" },

      { PrefCredsMsgID.HOST_CLUSTER_EXPLICIT_CREDS_TIP, "If explicit credentials are not specified for a host in a cluster," +
                                                        " the host inherits the cluster credentials." },

      { PrefCredsMsgID.ASM_TARGET, "Automatic Storage Management" },

      { PrefCredsMsgID.ORACLE_HOME_TARGET, "Oracle Home" },

      { PrefCredsMsgID.ORACLE_HOME_TARGET_PLURAL, "Oracle Homes" },

      { PrefCredsMsgID.ORACLE_HOME_TARGET_LC, "Oracle Home" },

      { PrefCredsMsgID.ORACLE_HOME_TARGET_LC_PLURAL, "Oracle Homes" },

      { PrefCredsMsgID.ORACLE_HOME_DEFAULT_CREDS_TIP, "Oracle Home credentials are specialized operating system credentials" +
                                                      " used by Enterprise Manager functions that directly access an Oracle" +
                                                      " Home, such as the Patch utility. In most cases, these credentials" +
                                                      " should be set to the user that owns the Oracle installation in the" +
                                                      " Oracle Home." },

      { PrefCredsMsgID.ORACLE_HOME_EXPLICIT_CREDS_TIP, "Credentials can be explicitly specified for individual Oracle Homes," +
                                                       " and they can also be set at the host level. If explicit credentials" +
                                                       " are not specified, an Oracle Home inherits the host-level credentials." },

      { PrefCredsMsgID.RAC_TARGET, "Cluster Database" },

      { PrefCredsMsgID.RAC_TARGET_PLURAL, "Cluster Databases" },

      { PrefCredsMsgID.RAC_TARGET_LC, "cluster database" },

      { PrefCredsMsgID.rac_database_target_type, "cluster database" },

      { PrefCredsMsgID.RAC_TARGET_LC_PLURAL, "cluster databases" },

      { PrefCredsMsgID.DB_RAC_TARGET, "Database and Cluster Database" },

      { PrefCredsMsgID.DB_RAC_TARGET_PLURAL, "Databases and Cluster Databases" },

      { PrefCredsMsgID.DB_RAC_TARGET_LC, "database and cluster database" },

      { PrefCredsMsgID.DB_RAC_TARGET_LC_PLURAL, "databases and cluster databases" },

      { PrefCredsMsgID.DB_RAC_EXPLICIT_CREDS_TIP, "If explicit credentials are not specified for a cluster database" +
                                                  " instance, the instance inherits the cluster database credentials." },

      { PrefCredsMsgID.IAS_TARGET, "Application Server" },

      { PrefCredsMsgID.IAS_TARGET_LC, "application server" },

      { PrefCredsMsgID.ias_target_type, "application server" },

      { PrefCredsMsgID.NO_TARGETS_FOUND, "No targets found." },

      { PrefCredsMsgID.NAME, "Name" },

      { PrefCredsMsgID.TYPE, "Target Type" },

      { PrefCredsMsgID.HOST, "Host" },

      { PrefCredsMsgID.HOST_CLUSTER, "Host/Cluster" },

      { PrefCredsMsgID.TEST, "Test" },

      { PrefCredsMsgID.SET, "Set" },

      { PrefCredsMsgID.SCOPE, "Scope" },

      { PrefCredsMsgID.TARGETS, "Targets" },

      { PrefCredsMsgID.SEARCH, "Search" },

      { PrefCredsMsgID.ERROR, "Error" },

      { PrefCredsMsgID.CLUSTER_INSTANCE, "Cluster Database Instance" },

      { PrefCredsMsgID.SQL_ERROR, "SQL Error: " },

      { PrefCredsMsgID.TYPE_CLASS_ERROR, "Cannot obtain type-specific implementation for target." },

      { PrefCredsMsgID.TYPE_ERROR, "Cannot obtain target type from request." },

      { PrefCredsMsgID.TYPE_MAP_ERROR, "Cannot obtain target type map from cache." },

      { PrefCredsMsgID.GENERAL_ERROR, "Preferred credentials internal error." },

      { PrefCredsMsgID.TARGET_NOT_DISCOVERED, "Unable to obtain discovery information for target {0}." },

      { PrefCredsMsgID.NO_CRED_SETS, "There are no credential sets configured for this target type." },

      { PrefCredsMsgID.MISSING_VALUES_ERROR, "All values must be specified for each set of credentials." },

      { PrefCredsMsgID.CREDS_SAVE_SUCCESS, "Credential changes successfully applied." },

      { PrefCredsMsgID.CREDS_SAVE_TARGET_ERROR,  "One or more credential sets were not saved for the following targets," +
                                                 " due to either missing credential values or not clearing all credential" +
                                                 " values when attempting to delete credentials: {0}" },

      { PrefCredsMsgID.CREDS_SAVE_DEFAULT_ERROR, "One or more credential sets were not saved for default credentials," +
                                                 " due to either missing credential values or not clearing all credential" +
                                                 " values when attempting to delete credentials." },

      { PrefCredsMsgID.CREDS_SAVE_TARGET_DEFAULT_ERROR, "One or more credential sets were not saved for default credentials" + 
                                                        " and the following targets, due to either missing credential values" +
                                                        " or not clearing all credential values when attempting to delete" +
                                                        " credentials: {0}." },

      { PrefCredsMsgID.CREDS_SAVE_PART_TARGET_ERROR, "Some credential changes were successfully applied. However, one or" +
                                                     " more credential sets were not saved for the following targets, due to" +
                                                     " either missing credential values or not clearing all credential values" +
                                                     " when attempting to delete credentials: {0}" },

      { PrefCredsMsgID.CREDS_SAVE_PART_DEFAULT_ERROR, "Some credential changes were successfully applied. However, one or" +
                                                      " more credential sets were not saved for default credentials, due to" +
                                                      " either missing credential values or not clearing all credential values" +
                                                      " when attempting to delete credentials." },

      { PrefCredsMsgID.CREDS_SAVE_PART_TARGET_DEFAULT_ERROR, "Some credential changes were successfully applied. However," +
                                                             " one or more credential sets were not saved for default" +
                                                             " credentials and the following targets, due to" + 
                                                             " either missing credential values or not clearing" +
                                                             " all credential values when attempting to delete" +
                                                             " credentials: {0}." },

      { PrefCredsMsgID.NO_CONNECT_DESC_ERROR, "Unable to find connect information for {0} {1}." },

      { PrefCredsMsgID.CONNECT_ERROR, "Connection to {0} {1} as user {2} failed: " },

      { PrefCredsMsgID.CONNECT_ERROR2, "Connection to {0} as user {1} failed: " },

      { PrefCredsMsgID.CONNECT_ATTEMPT_ERROR, "Unable to test credentials for {0} {1} as user {2}: " },

      { PrefCredsMsgID.CONNECT_ATTEMPT_ERROR2, "Unable to test credentials for {0} as user {1}: " },

      { PrefCredsMsgID.CREDS_VERIFIED, "Credentials successfully verified for {0} {1}." },

      { PrefCredsMsgID.CREDS_VERIFIED2, "Credentials successfully verified for {0}." },

      { PrefCredsMsgID.NO_CREDS_ERROR, "No credentials have been specified." },

      { PrefCredsMsgID.NO_CHANGES_ERROR, "There are no credential changes to apply." },

      { PrefCredsMsgID.OSDBA_REQUIRED, "The specified host user is not a member of the operating system DBA group. The host" +
                                       " user must be a DBA group member since the database user does not have the SYSDBA role." },

      { PrefCredsMsgID.NORMAL_USER, "Normal User" },

      { PrefCredsMsgID.NORMAL_PASSWORD, "Normal Password" },

      { PrefCredsMsgID.SYSDBA_USER, "SYSDBA User" },

      { PrefCredsMsgID.SYSDBA_PASSWORD, "SYSDBA Password" },

      { PrefCredsMsgID.PRIV_USER, "Privileged User" },

      { PrefCredsMsgID.PRIV_PASSWORD, "Privileged Password" },

      { PrefCredsMsgID.USER, "User" },

      { PrefCredsMsgID.PASSWORD, "Password" },

      { PrefCredsMsgID.USERNAME, "Username" },

      { PrefCredsMsgID.SERVICE, "Connect String" },

      { PrefCredsMsgID.ROLE, "Connect As" },

      { PrefCredsMsgID.prefCheck, "Save as Preferred Credential" },

      { PrefCredsMsgID.userNameError, "Please specify a username." },

      { PrefCredsMsgID.passwordError, "Please specify a password." },

      { PrefCredsMsgID.serviceError, "Please specify a connect string." },

      { PrefCredsMsgID.NO_DISCOVERED_ERROR, "No discovery information available for target {0}" },

      { PrefCredsMsgID.REMOTE_OP_ERROR, "Remote operation failed." },

      { PrefCredsMsgID.BAD_HOST_CREDENTIALS_ERROR, "Invalid host credentials." },

      { PrefCredsMsgID.NO_EMD_ERROR, "Cannot locate EMD for target {0}, type {1}." },

      { PrefCredsMsgID.NO_RW_ERROR, "The specified user does not have read-write permission in the Oracle Home." },

      { PrefCredsMsgID.EXPLICIT_CREDS_INTRO_SA, "Target credentials can be specified for each {0} target." }
   };
}
