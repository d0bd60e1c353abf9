/*
 * Maps message keys to English message texts for the shared assistant utilities. The texts cover
 * Clusterware and Cluster Synchronization Services checks, Automatic Storage Management startup,
 * Enterprise Manager configuration, and the validation of users, passwords, mail settings, network
 * services, directories and raw device mapping files. A "{0}" in a text marks where the caller
 * puts a value, such as a node list, a path or a service name.
 */
package oracle.sysman.assistants.util;

import java.util.ListResourceBundle;

/**
 * Resource bundle holding the English messages of the shared assistant utilities (storage,
 * cluster, the management console and wallet checks), keyed by constant names.
 */
public class MessageList extends ListResourceBundle
{
  /**
   * The base class looks keys up in this table, so a key must match one of the first-column
   * strings exactly, including case.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Some entries are fragments meant to be appended to other messages, which is why they start
   * with a space or a comma. ROOT_NOTE follows a message that names a command, and
   * LOCALCONIFG_NOTE_1, _2 and _3 read as one sentence when joined in that order.
   */
  static final Object[][] contents =
  {
    {"INVALID_CRS_ACTIVE_VERSION", "The active version of Oracle Clusterware is {0}. This operation needs version 10.2 or higher."},
    {"WALLET_PASSWORD_ERROR", "The wallet password is not valid for the wallet in {0}."},
    {"CSS_NOT_PRESENT_ERROR", "Oracle Cluster Synchronization Services (CSS) is not configured on this machine. Automatic Storage Management needs it. Configure it by running {0}."},
    {"CSS_DOWN_ERROR", "Oracle Cluster Synchronization Services (CSS) is not running. Start it by running {0}."},
    {"CSS_COMPATIBLE_ERROR", "The Oracle Cluster Synchronization Services (CSS) that run are from an older release than the Oracle home {0}."},
    {"CSS_UPGRADE_ERROR", "Oracle Cluster Synchronization Services (CSS) of an older release run on this machine. Reconfigure them from the Oracle home {0}."},
    {"ROOT_NOTE", " Note: this must be done as the root user."},
    {"LOCALCONIFG_NOTE_1", " Run localconfig from the new Oracle home to move the Cluster Synchronization Services to it"},
    {"LOCALCONIFG_NOTE_2", " (the services of the old home are stopped first)"},
    {"LOCALCONIFG_NOTE_3", ", then run this assistant again."},
    {"OSM_REMOTE_START_ERROR", "The Automatic Storage Management instance could not be started on node(s) {0}. Start it there and try again."},
    {"EM_CONFIG_INCOMPLETE", "Enterprise Manager configuration did not complete: {0}"},
    {"EM_REPOSITORY_FAILURE", "The Enterprise Manager repository could not be created."},
    {"EMCA_REPOSITORY_SUGGESTION", "Create the repository later with the Enterprise Manager configuration assistant (emca -repos create)."},
    {"EMCA_SCRIPT_SUGGESTION", "Configure Enterprise Manager later by running emca; see the log in {0} for details."},
    {"INVALID_USER", "The operating system user name is not valid."},
    {"INVALID_PASSWORD", "The operating system password is not valid."},
    {"INVALID_SMTP", "Specify the outgoing mail (SMTP) server."},
    {"INVALID_EMAIL", "Specify the email address for notifications."},
    {"INVALID_VALUE", "Enter a valid value for {0}."},
    {"PWD_INVALID_ERROR", "Enter the password for {0}."},
    {"PWD_MATCH_ERROR", "The password and its confirmation for {0} do not match."},
    {"SAME_PWD_MATCH_ERROR", "The password and its confirmation do not match."},
    {"SAME_PWD_INVALID_ERROR", "Enter the password for the accounts."},
    {"HA_INVALID_IP", "Enter a valid IP address and netmask for node {0}."},
    {"HA_INVALID_SERVICE_NAME", "\"{0}\" is not a valid service name: use letters, digits, '_', '.' and '#' only."},
    {"HA_SERVICE_EXISTS", "A service named \"{0}\" exists already."},
    {"HA_NO_PREFERRED", "The service {0} has no preferred instance. Make at least one instance preferred."},
    {"DIRECTORY_CREATE_ERROR", "The directory {0} does not exist and cannot be created."},
    {"INVALID_RAW_MAPFILE", "The raw devices mapping file does not exist or cannot be read."},
  };
}
