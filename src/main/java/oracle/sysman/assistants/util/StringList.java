/*
 * Supplies the English labels and messages for the shared assistant pages through the standard
 * ResourceBundle lookup: a caller asks for a key, and ListResourceBundle answers from the
 * key/value table returned by getContents. ListResourceBundle reads that table on the first lookup
 * and answers later lookups from its own map, so the table is the single source of every string
 * here. Locale-specific bundles named with a locale suffix on this class name fall back to this
 * base bundle for any key they lack.
 */
package oracle.sysman.assistants.util;

import java.util.ListResourceBundle;

/**
 * Resource bundle holding the English labels of the shared assistant utilities' pages, keyed by
 * constant names.
 */
public class StringList extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this to build its lookup map; it rejects a row whose key or value is
   * null with a NullPointerException, and a missing key surfaces as a MissingResourceException
   * from getString, not a null.
   */
  public Object[][] getContents()
  {
    // Hands back the shared static array itself rather than a copy, so every instance of this
    // bundle reads the same rows.
    return contents;
  }

  /**
   * Each row is a two-element pair: the key first, which callers pass to getString or getObject,
   * then the displayed text. Row order does not affect lookup, and the inline comments only group
   * rows by the package whose pages use them, such as the management-console and cluster-service
   * pages.
   */
  static final Object[][] contents =
  {
    {"ARCHIVE_LOG_DESC", "Archive log destinations"},
    {"CLUSTER_FILE_SYSTEM", "Cluster File System"},
    {"CLUSTER_FILE_SYSTEM_DESC", "The database files are stored on a file system that all nodes of the cluster share."},
    {"CONFIRM_PASSWORD", "Confirm Password:"},
    {"OS_PASSWORD_LABEL", "OS Password:"},
    {"OS_USER_NAME", "OS User Name:"},
    {"RAW_CONFIG_FILE", "Specify Raw Devices Mapping File"},
    {"RAW_CONFIG_FILE_TITLE", "Raw Devices Mapping File"},
    // management console pages (util.em)
    {"MANAGEMENT_OPTIONS_TITLE", "Management Options"},
    {"EM_INFO", "Each Oracle database may be managed centrally using the Oracle Enterprise Manager Grid Control or locally using the Oracle Enterprise Manager Database Control. Choose the management option that you would like to use to manage this database."},
    {"EM_WARNING", "Management through Enterprise Manager is not available because there are no central agents on this machine and Database Control cannot be configured for this database."},
    {"EM_CONFIGURE_OPTION", "Configure the Database with Enterprise Manager"},
    {"CENTRAL_MODE", "Use Grid Control for Database Management"},
    {"SELECT_OMS", "Management Service"},
    {"NO_AGENTS_FOUND", "No Agents Found"},
    {"LOCAL_MODE", "Use Database Control for Database Management"},
    {"ENABLE_EMAIL", "Enable Email Notifications"},
    {"SMTP_SERVER", "Outgoing Mail (SMTP) Server:"},
    {"EMAIL_ADDRESS", "Email Address:"},
    {"ENABLE_BACKUP", "Enable Daily Backup"},
    {"START_TIME", "Backup Start Time:"},
    {"AM_LABEL", "AM"},
    {"PM_LABEL", "PM"},
    {"DATABASE_RECOVERY_AREA_TITLE", "Recovery Configuration"},
    {"RECOVERY_PAGE_DESC", "Specify the Flash Recovery Area, used as the default for all backup and recovery operations and required for automatic backup using Enterprise Manager. Oracle recommends that the database files and recovery files be located on physically different disks."},
    {"RECOVERY_AREA", "Flash Recovery Area:"},
    {"RECOVERY_AREA_SIZE", "Flash Recovery Area Size (MB):"},
    {"BROWSE_BTN", "Browse..."},
    {"DATABASE_CREDENTIAL_GROUP", "Database Credentials"},
    {"SECURITY_INFO", "For security reasons, you must specify passwords for the following user accounts in the database."},
    {"SAME_PASSWORDS", "Use the Same Password for All Accounts"},
    {"DIFFERENT_PASSWORDS", "Use Different Passwords"},
    {"USER_NAME_LABEL", "User Name"},
    {"PASSWORD_LABEL", "Password"},
    {"PASSWORD_CONFIRM_LABEL", "Confirm Password"},
    {"PASSWORD_PROMPT", "Password:"},
    // cluster service pages (util.ha)
    {"HA_VIP_TITLE", "Virtual IP Addresses"},
    {"HA_VIP_DESC", "The following nodes of the cluster have no virtual IP address. Specify the virtual IP address and netmask of each of them."},
    {"HA_VIP_NONE_NEEDED", "Every node of the cluster has its virtual IP address configured."},
    {"HA_NODE_LABEL", "Node"},
    {"HA_IP_ADDRESS_LABEL", "IP Address"},
    {"HA_NETMASK_LABEL", "Netmask"},
    {"HA_SERVICES_TITLE", "Database Services"},
    {"HA_SERVICES_DESC", "Add the database services in the left panel. For each service, specify in the right panel on which instances it runs (preferred), on which it may run when a preferred one fails (available), and its TAF policy."},
    {"HA_SERVICES_LABEL", "Database Services"},
    {"HA_ADD_BUTTON", "Add"},
    {"HA_REMOVE_BUTTON", "Remove"},
    {"HA_ADD_SERVICE_PROMPT", "Service name:"},
    {"HA_INSTANCE_LABEL", "Instance"},
    {"HA_NOT_USED", "Not used"},
    {"HA_PREFERRED", "Preferred"},
    {"HA_AVAILABLE", "Available"},
    {"HA_TAF_LABEL", "TAF Policy"},
    {"HA_TAF_NONE", "None"},
    {"HA_TAF_BASIC", "Basic"},
    {"HA_TAF_PRECONNECT", "Pre-connect"},
  };
}
