/*
 * Defines the string keys that the locale bundles in this package use to look up their translated
 * texts. Each constant's value is identical to its own name, and each bundle table pairs that
 * value with a translation, so ResourceBundle.getString(EmdConfigResourceBundleID.HOST_NAME) under
 * a German locale yields "Host-Name". Lookups match on the string value, not on the field name.
 */
package oracle.sysman.eml.admin.rep.emdConfig;

/**
 * Final with a private constructor, so it is used only through its static constants; changing a
 * value changes the key of every shown bundle table at once, because each table refers to the
 * constant rather than to a literal.
 */
public final class EmdConfigResourceBundleID {
  public static final String ADD_DB_USER_TIP_TEXT = "ADD_DB_USER_TIP_TEXT";

  public static final String CANCEL_BUTTON = "CANCEL_BUTTON";

  public static final String CONTINUE_BUTTON = "CONTINUE_BUTTON";

  public static final String BACK_BUTTON = "BACK_BUTTON";

  public static final String REMOVE_BUTTON = "REMOVE_BUTTON";

  public static final String INSTALL_AGENT_LABEL = "INSTALL_AGENT_LABEL";

  public static final String INSTALL_AGENT_TITLE = "INSTALL_AGENT_TITLE";

  public static final String INSTALL_AGENT_HEADER = "INSTALL_AGENT_HEADER";

  public static final String INSTALL_AGENT_DESC = "INSTALL_AGENT_DESC";

  public static final String DOWNLOAD_AGENT_LABEL = "DOWNLOAD_AGENT_LABEL";

  public static final String DOWNLOAD_AGENT_TITLE = "DOWNLOAD_AGENT_TITLE";

  public static final String DOWNLOAD_AGENT_HEADER = "DOWNLOAD_AGENT_HEADER";

  public static final String DOWNLOAD_AGENT_DESC = "DOWNLOAD_AGENT_DESC";

  public static final String MACHINE_NAME = "MACHINE_NAME";

  public static final String HOST_NAME = "HOST_NAME";

  public static final String HOST_NAME_ERR_MSG = "HOST_NAME_ERR_MSG";

  public static final String HOST_NAME_ERR_ACTION = "HOST_NAME_ERR_ACTION";

  public static final String OPERATING_SYSTEM = "OPERATING_SYSTEM";

  public static final String OPERATING_SYSTEM_ERR_MSG =
    "OPERATING_SYSTEM_ERR_MSG";

  public static final String OPERATING_SYSTEM_ERR_ACTION =
    "OPERATING_SYSTEM_ERR_ACTION";

  public static final String ORACLE_HOME = "ORACLE_HOME";

  /**
   * Translated alongside SELECT_OS_DESC with different wording; this variant names EMD rather than
   * the agent.
   */
  public static final String SELECT_OS_DESC_BAK = "SELECT_OS_DESC_BAK";

  public static final String SELECT_OS_DESC = "SELECT_OS_DESC";

  public static final String SELECT_OS_INST = "SELECT_OS_INST";

  public static final String PAGE_ACCESS_ERR_MSG = "PAGE_ACCESS_ERR_MSG";

  public static final String INSTALL_AGENT_PRIV_ERR_MSG =
    "INSTALL_AGENT_PRIV_ERR_MSG";

  public static final String RETURN_TO_AGENTS_PAGE_MSG =
    "RETURN_TO_AGENTS_PAGE_MSG";

  public static final String DOWNLOAD_AGENT_INSTR_TEXT =
    "DOWNLOAD_AGENT_INSTR_TEXT";

  public static final String DOWNLOAD_AGENT_ERR_MSG = "DOWNLOAD_AGENT_ERR_MSG";

  public static final String INSUFFICIENT_DATA_MSG = "INSUFFICIENT_DATA_MSG";

  public static final String ERR_MISSING_PROP = "ERR_MISSING_PROP";

  public static final String ERROR = "ERROR";

  public static final String FILE_DOWNLOAD_ERR_MSG = "FILE_DOWNLOAD_ERR_MSG";

  public static final String FILE_NOT_FOUND_ERR_MSG =
    "FILE_NOT_FOUND_ERR_MSG";

  public static final String CORRECT_THE_ERROR_MSG = "CORRECT_THE_ERROR_MSG";

  public static final String INSTALL_AGENT_MSG = "INSTALL_AGENT_MSG";

  /**
   * The _P1 and _P2 keys hold consecutive pieces of one instruction, the second being the word for
   * here; the spacing between pieces lives inside the translated texts, e.g. the Spanish and
   * French P1 end with a space while the German one does not.
   */
  public static final String DOWNLOAD_INSTR_MSG_1_P1 =
    "DOWNLOAD_INSTR_MSG_1_P1";

  public static final String DOWNLOAD_INSTR_MSG_1_P2 =
    "DOWNLOAD_INSTR_MSG_1_P2";

  public static final String DOWNLOAD_INSTR_MSG_2 = "DOWNLOAD_INSTR_MSG_2";

  public static final String DOWNLOAD_INSTR_MSG_3 = "DOWNLOAD_INSTR_MSG_3";

  public static final String DOWNLOAD_INSTR_MSG_4_P1 =
    "DOWNLOAD_INSTR_MSG_4_P1";

  public static final String DOWNLOAD_INSTR_MSG_4_P2 =
    "DOWNLOAD_INSTR_MSG_4_P2";

  public static final String DOWNLOAD_INSTR_MSG_4_P3 =
    "DOWNLOAD_INSTR_MSG_4_P3";
  /**
   * Its translations label a response time from the agent to the Management Service.
   */
  public static final String AGENT_TO_OMS_TIME = "AGENT_TO_OMS_TIME";

  private EmdConfigResourceBundleID() {
    // To prevent instantiation
  }
}
