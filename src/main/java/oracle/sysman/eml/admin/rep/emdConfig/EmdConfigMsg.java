/*
 * Supplies the English display text for the agent and target monitoring configuration pages as a
 * Java resource bundle. getContents hands the static contents table of key and text pairs to
 * ListResourceBundle, which indexes the table on the first lookup and then answers getString or
 * getObject calls by key. Callers fetch text by keys such as MAIN_HEAD or DEL_TGT. A key renamed
 * here must also be renamed wherever it is looked up, or the lookup throws
 * MissingResourceException.
 */
package oracle.sysman.eml.admin.rep.emdConfig;

import java.util.ListResourceBundle;

/**
 * This is the base bundle of its family. ResourceBundle.getBundle falls back to it when no
 * locale-specific EmdConfigMsg variant exists. A key missing from a locale variant is also
 * resolved here through the parent chain, so every key used by callers should have an entry in
 * this table.
 */
public class EmdConfigMsg extends ListResourceBundle
{
  /**
   * ResourceBundle.getBundle creates the bundle by reflection, so this public no-argument
   * constructor must stay. It does no work because all text lives in the static contents table.
   */
  public EmdConfigMsg()
  {
  }

  /**
   * Returns the shared static array itself, not a copy. ListResourceBundle reads it once, on the
   * first key lookup, into its own map. After that point, changes to the array do not reach
   * lookups on a bundle that is already loaded, and getBundle caches loaded bundles by default.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row pairs a String key with its text. ListResourceBundle throws NullPointerException on a
   * null key or value, and a repeated key would keep only its later row. Entries such as
   * HOME_HEAD, DEL_TGT, ADD_OK and DEL_HOST_AGENT_ERR_MSG hold {0} and {1} placeholders in
   * java.text.MessageFormat style. They come back unformatted, so the caller supplies the values.
   * For example, DEL_TGT formatted with db1 and Database reads "You have chosen to remove db1
   * (Database)." DEL_HOST_AGENT_ERR_MSG uses {0} twice, so one argument fills both spots. In a
   * formatted pattern, write a literal apostrophe as two single quotes.
   */
  final   static Object[][]   contents =
  {
    //configuration msgs
    {"MAIN_HELP", "If you want to modify target properties, press the " +
     "Configure button. Depending on the target type, you may be " +
     "able to update credentials, or choose monitoring levels if " +
     "monitoring has been defined for that target type."},
    {"MAIN_HEAD", "Monitored Targets"},
    {"HOME_HEAD", "Agent: {0}"},
    {"MET_HELP", "Oracle has provided the following default monitoring " +
      "levels.  Select the one best suited for your environment.  You " +
      "can later change the default metric alert thresholds from the " +
      "target's homepage.\n" + "" +
      "Use Oracle Recommended to monitor target availability, " +
      "comprehensive performance indicators, and overall target health.\n " +
      "Use Minimum to monitor target availability and critical performance " +
      "indicators."},
    {"MET_DEF", "Oracle has automatically enabled monitoring for this " +
      "target's availability and performance, so no further monitoring " +
      "configuration is necessary.  You can edit the metric thresholds " +
      "from the target's homepage."},
    {"DIS_HELP", "The following targets were successfully discovered " +
      "by the Agent.  By clicking the OK button, all the iAS targets and " +
      "their member targets will be added to monitor automatically."},
    {"DEL_MET", "By switching to the Minimum monitoring level, the " +
      "following metrics will no longer be monitored.  Do you want to " +
      "continue?"},
    {"DEL_HOST", "There are other monitored targets exist on this host.  Before removing this target, you must first remove other targets."},
    {"DEL_HOSTAGENT", "To delete this target, you must shut down the agent first."},
    {"DEL_TGT", "You have chosen to remove {0} ({1}).  Do you want to proceed?"},
    {"DEL_NOPRIV", "You must have the FULL TARGET privilege to perform this operation."},
    {"CONF_NOPRIV", "You must have OPERATOR TARGET privilege to perform this operation."},
    {"CONF_GROUP", "To configure or delete a group target, click Configuration at the top of the page and click the Groups in the vertical navigation bar."},
    {"CRT_NOPRIV", "You must have CREATE TARGET system privilege to perform this opertaion."},
    {"EDT_HEADER", "Monitoring Configuration"},
    {"GEN_HEADER", "Enter a name that will uniquely identify this target " +
      "in the Enterprise Manager.  Target names cannot be duplicated " +
      "within the same target type."},
    {"NO_EDITABLE_PROP_TEXT", "There are no editable configuration properties for this target."},

    //new monitoring configuration
    {"DIS_HEAD", "Find Targets: Results"},
    {"UNCONFIG_TGT", "Unconfigured Targets"},
    {"PROP_DES", "Properties"},
    {"NAME", "Name"},
    {"TGTTYPE", "Type"},
    {"MNTRLVL", "Monitoring Level"},
    {"MET_DESC", "Monitoring"},
    {"UNCONF", "Unconfigured"},
    {"REM_HEAD", "Remove {0} ({1})"},
    {"ADD_HEAD", "Add {0}"},
    {"EDIT", "Configure"},
    {"ADD", "Add"},
    {"METLVL", "Recommended"},
    {"MISPRO_HEAD", "Target properties"},
    {"MISPRO", "Missing required target property values"},
    {"SUC", "Success"},
    {"DBSUCMSG", "The connection test was successful."},
    {"FAILED", "Failed"},
    {"AGENTS", "Agents"},
    {"TGTNAME", "Target Name"},
    {"TGT_ERR_INL", "Target name is empty"},
    {"TGT_ERR_ACT", "Target name is empty"},
    {"DB_RESP_HEAD", "Response Measurement"},
    {"DB_RESP_HELP", "You can specify a PL/SQL black that will be " +
      "executed to determine the 'Respresentative Command Response' " +
      "value for this target."},
    {"DB_RESP_PROM", "PL/SQL Block:"},


    //new overview page
    {"AGT", "Agent"},
    {"MSG", "Message"},
    {"LST_CONF_TIME", "Last Configuration Change"},
    {"TOT_CONF_TGTS", "Targets  Configured"},
    {"TOT_UNCONF_TGTS", "Targets Not Configured"},
    {"UNCONF_HELPER", "These are the targets that are not monitored by the agent " +
      "due to configuration error. To modify a target, select the target below."},
    {"UNAVAIL", "Unavailable"},

    {"SELHOST", "In order to add targets to be monitored by Enterprise Manager, " +
      "you must first specify the host on which those targets reside."},
    {"NO_EMD_ERR", "Unable to find the host name entered."},
    {"MANY_EMD_ERR", "There are more than one agent running on this host.  You " +
      "must select one on which you would like to add the target."},
    {"SEL_HOST_HEADER", "Add {0} Target: Specify Host"},
    {"MODIFY_OK", "Configuration changes have been saved."},
    {"ADD_OK", "Target {0} ({1}) has been added."},
    {"DEL_TGT_AGT_DN", "The Agent that is monitoring this target is not available currently.\n" +
     "If you know that the Agent has not been permanently removed from service, cancel this operation, " +
     "start the Agent and try removing the target again.\n"},
    {"HOST_FIELD_INSTRUCTION", "Type the host name or click the icon to select the host."},
    {"CASE_SENSITIVE_TIP", "Field is case sensitive."},
    {"OVERVIEW_HEADER", "Overview"},
    {"ADD_TARGET_REASON",
     "This process allows you to add databases, listeners, and " +
     "Automated Storage Managers (ASM) as monitored targets.  " +
     "A monitored target is an entity that you want to monitor and " +
     "administer using Enterprise Manager.  Enterprise Manager " +
     "will search for targets of these types on the host that you " +
     "specify."},
    {"ADD_TARGET_REQUIREMENT",
     "Targets may be discovered by an Oracle Agent on the host machine, " +
     "or else they can be identified manually."},
    
    //upload
    {"UPLOAD_HDR","Metric Data Upload"},
    {"UPLOAD_FILE_PEND","Data Pending Upload (MB)"},
    {"UPLOAD_DIR","Upload Directory"},
    {"UPLOAD_ATTEMPTED","Last Upload Attempted"},
    {"UPLOAD_LAST_SUC","Last Successful Upload"},
    {"UPLOAD_BUTTON","Upload Metric Data"},    
    {"UPLOAD_HELP","Immediate upload to OMS"},    
    {"UPLOAD_SUC_MSG","Agent upload completed successfully."},
    {"UPLOAD_ERR_LINK","Failed at {0}"},
    {"RSC_UTL","Resource Utilization"},
    {"NO_TGT_ERR","Target selected to delete does not exist."},
    {"AGT_DOWN_ERR","Communication from the Oracle Management Service host to " +
     "the Agent host failed.  Refer to help for details. {0}"},
   
     //more status msgs
     {"SFTWRMGMT", "Software Management"},
     {"PATCH", "Patch"},

     {"NO_DELETE", "Delete operation is not allowed for this target type."},
     {"NO_MODIFY", "Edit operation is not allowed for this target type."},

     {"READONLY_PROP_TIP", "This property value cannot be " +
      "changed after target is added to the Enterprise Manager."},

     {"INVLAID_OMS_URL", "Management service URL specified " + "is invalid."},
     //side navigation bar
     {"TARGET_LIST_LINK", "Click here for the list of targets running on this host."},
     
      {"ADD_HOST_DESC", "You cannot add a host target from Enterprise Manager Grid Control."},
      {"ADD_HOST_DESC1", "To add a host target, install the Oracle Management Agent on the host computer you want to manage. When the Management Agent begins communicating with the Oracle Management Service, the Management Agent target and the Host target will appear in the list of targets."},             
      {"ADD_HOST_DESC2", "For more information, see"},
      {"ADD_HOST_LINK", "Adding Host Targets"},
      {"DEL_HOST_AGENT_ERR_MSG", "There are other monitored targets on this {0}. Before removing this {0},  you must first remove all the other targets." },
      
      {"NO_PRIV_ERR_MSG","You must have {0} privilege to perform this operation."},
  };
}
