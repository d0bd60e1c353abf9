/*
 * A ListResourceBundle that supplies the message text for each key, for lookup by
 * ResourceBundle.getString. The earlier keys are constants from EmConfigMsgID, and the later ones
 * are string literals. Both kinds are looked up by the same string value, so a caller must use the
 * exact, case-sensitive key.
 */
package oracle.sysman.emSDK.conf;

import java.util.ListResourceBundle;

/**
 * The messages of the install-time configuration tools (TargetInstaller, InventoryLoader,
 * ConsoleConfigEditor ...), keyed by EmConfigMsgID. The {n} placeholders are filled by the
 * caller (MessageFormat).
 */
public class EmConfigMsg extends ListResourceBundle implements EmConfigMsgID
{
  /**
   * ListResourceBundle calls this to load its lookup map on the first key lookup, and later
   * lookups use that map.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself rather than a copy.
    return contents;
  }

  /**
   * Each row is a key followed by its text. The placeholder numbers give argument positions, not
   * their order in the sentence. For TGT_ABSENT, the caller passes the type, then the name, then
   * the file, so the arguments "host", "node1" and "targets.xml" yield "The target node1 of type
   * host does not exist in targets.xml." USAGE is one string with embedded newlines, printed as a
   * single block.
   */
  static final Object[][] contents = {
    { NO_ORAHOME_INJAR, "The Oracle home is not given in the configuration jar." },
    { BAD_ORAHOME, "The Oracle home {0} does not match this Oracle home {1}." },
    { USAGE, "Usage: TargetInstaller <action> <arguments> [<Oracle home>]\n"
      + "  console|consolesn|consolewebapp|admin <file> [<Oracle home>]\n"
      + "  addtarget [-f] <target file> [<Oracle home>]\n"
      + "  addtargets|targets [-f] <targets file> [<Oracle home>]\n"
      + "  modifytarget <target file> [<Oracle home>]\n"
      + "  deletetarget <target type> <target name> [<Oracle home>]\n"
      + "  listtargets [<Oracle home>]\n"
      + "  listtargetsfully <destination file> [<Oracle home>]\n"
      + "  reload|updateTZ|getTZ|setactiveem|getreposurl [<Oracle home>]\n"
      + "  classpath <entries> [<Oracle home>]\n"
      + "  registercentralagent|unregistercentralagent <arguments>\n"
      + "  addTargetsToRepository <targets file> true|false" },
    { NO_LOCK, "Cannot lock {0}." },
    { NO_UNLOCK, "Cannot unlock {0}." },
    { NO_ORAHOME, "{0} is not set: {1}" },
    { NO_ACTIVE_ORAHOME, "There is no active management console Oracle home: {0}" },
    { LOCK_TIMEOUT, "Timed out waiting for the lock {0}." },
    { NO_CONFIG_FILE, "The configuration file {0} does not exist." },
    { NO_ADMIN_FILE, "The administration file {0} does not exist." },
    { NO_TGTS_FILE, "The targets file {0} does not exist." },
    { NO_EMLOC, "The management console location is not set." },
    { NO_TARGET, "No target was found in {0}." },
    { TGT_PARSE_ERR, "Error parsing {0}: {1}" },
    { TGT_SAVE_ERR, "Error saving {0}: {1}" },
    { DUP_TGT, "The target {0} already exists." },
    { TGT_ABSENT, "The target {1} of type {0} does not exist in {2}." },
    { PARSE_EX, "Parse error: {0}" },
    { BAD_PLATFORM, "This platform is not supported." },
    { FILE_NOT_FOUND, "The file {0} was not found." },
    { FILE_NOT_WRITEABLE, "The file {0} is not writable." },
    { NO_END_TAG, "No end tag in {0}." },
    { CMDEXEC_FAILED, "The command failed: {0}" },
    { WAIT_INTERRUPT, "Interrupted while waiting for {0}." },
    { INVALID_ENTRY, "Invalid entry {0} in {1}." },
    { DUPLICATE_ENTRY, "Duplicate entry {0} in {1}." },
    { CANNOT_RENAME_FILE, "Cannot rename the file {0}." },
    { USING_BACKUP_FILE, "Using the backup file {0} in place of {1}." },
    { "INVALID_XML_ENTRY", "Invalid XML entry: {0}" },
    { "NO_CLASSPATH_FILE", "The class path file {0} does not exist." },
    { "CTLAGTS_GET_FAIL", "Cannot read the list of central agents: {0}" },
    { "NO_CENTRALAGENTS_FILE", "The central agents file {0} does not exist." },
    { "OUI_SESSION_INIT_FAILURE", "Cannot start the inventory session: {0}" },
    { "CLOSE_FAILED", "Cannot close {0}." },
    { "INVALID_CENTRAL_AGENT_HOME", "The central agent home is not valid." },
    { "INVALID_EMD_PROPERTIES_FILE", "The agent's emd.properties file is not valid." },
    { "DUPLICATE_TARGET", "The target {0} already exists." },
    { "TARGET_NOT_EXIST", "The target {0} does not exist." },
    { "TARGETS_FILE_PARSING_ERROR", "Error parsing the targets file." },
    { "FAIL_READ_TARGETS_FILE", "Cannot read the targets file." },
    { "AGENT_SECURE_MODE_ERROR", "The agent runs in secure mode; secure the agent's upload before adding targets to the repository." },
    { "OMS_CONNECTION_FAILURE", "Cannot connect to the management service." },
    { "OMS_HANDSHAKE_FAILURE", "The handshake with the management service (version {0}) failed." },
    { "OMS_UPLOAD_FAILURE", "The upload to the management service failed." },
  };
}
