package oracle.sysman.eml.admin.rep.emdConfig;

/**
 * Global constants.
 */
public final class EmdConfigMsgID
{

  /**
   * Constant describing the emdConfig help text bundle resource.
   */
  public static final String MAIN_HELPER_TEXT = "MAIN_HELP";

  /**
   * Constant describing the emdConfig help text bundle resource.
   */
  public static final String MAIN_HEADER_TEXT = "MAIN_HEAD";
  
  /**
   * Constant describing the emdConfig help text bundle resource.
   */
  public static final String AGENT_HOMEPAGE_HEADER_TEXT = "HOME_HEAD";
  
  /**
   * Constant describing the emdConfig help text bundle resource.
   */
  public static final String METRIC_HELPER_TEXT = "MET_HELP";

  /**
   * Constant describing the emdConfig help text bundle resource.
   */
  public static final String METRIC_HELPER_DEF_TEXT = "MET_DEF";

  /**
   * Constant describing the emdConfig help text bundle resource.
   */
  public static final String DISCOVER_HELPER_TEXT = "DIS_HELP";

    /**
   * Constant describing the emdConfig help text bundle resource.
   */
  public static final String DELETE_METRIC_TEXT = "DEL_MET";
  
  /** 
   * Constant for message invoked when attempted to delete a host target,
   * while other targets are on that host.
   */
  public static final String DELETE_HOST_ERR_MSG = "DEL_HOST";
  
  /**
  * Constant for message invoked when attempted to delete a target,
  * while the agent monitoring it is still running.
  */
  public static final String DELETE_HOST_AGT_MSG = "DEL_HOSTAGENT";
  
  /**
   * Constant for message invoked when user do not have 'FULL TARGET'
   * privilege
   */
  public static final String DELETE_TGT_NO_PRIV_ERR_MSG = "DEL_NOPRIV";
  
  /**
   * Constant for target delete confirm message
   */
  public static final String DELETE_TGT_MSG = "DEL_TGT";
  
   /**
   * Constant for message invoked when user do not have 'operator privilege on target'
   * privilege
   */
  public static final String CONFIG_TGT_NO_PRIV_ERR_MSG = "CONF_NOPRIV";
  
  /**
   * Constant for warning in group target configuration pages
   */
  public static final String CONFIG_GROUP_ERR_MSG = "CONF_GROUP";
  
  /**
   * Constant for message invoked when user do not have 'CREATE TARGET'
   * privilege
   */
  public static final String CREATE_TGT_NO_PRIV_ERR_MSG = "CRT_NOPRIV";
  
  /**
   * Bundle key for the header of the page that edits a target's monitoring configuration. The
   * German bundle maps it to a short title, so it is a heading rather than a sentence. Each key
   * here must appear in every locale bundle, or a lookup through ResourceBundle falls back to the
   * parent bundle or fails with MissingResourceException.
   */
  public static final String EDIT_TARGET_HEADER = "EDT_HEADER";
  
  /**
   * The key string is "GEN_HEADER" although the constant is named as helper text. The German
   * bundle stores a full instruction sentence about unique target names under it. Renaming the
   * string would break every bundle entry that refers to this constant.
   */
  public static final String GENERAL_HELPER_TEXT = "GEN_HEADER";
  
  /**
   * Bundle key for the message shown when a target has no configuration attributes that may be
   * edited. The key string matches the constant name exactly, unlike most keys here, which are
   * shortened.
   */
  public static final String NO_EDITABLE_PROP_TEXT = "NO_EDITABLE_PROP_TEXT";

  /**
   * Constant describing the emdConfig header text bundle resource.
   */
  public static final String PROPERTY_DESC = "PROP_DES";

  /**
   * Constant describing the emdConfig header text bundle resource.
   */
  public static final String TARGET_NAME = "TGTNAME";

  /**
   * Bundle key for a plain column label, separate from TARGET_NAME, which uses the different key
   * "TGTNAME". Keys must stay unique across this class, because a ListResourceBundle rejects
   * duplicate keys at load time. That rejection throws IllegalArgumentException.
   */
  public static final String NAME = "NAME";


  /**
   * Constant describing the emdConfig header text bundle resource.
   */
  public static final String TARGET_TYPE = "TGTTYPE";

  /**
   * Constant describing the emdConfig header text bundle resource.
   */
  public static final String METRIC_DESC = "MET_DESC";

  /**
   * Constant describing the emdConfig header text bundle resource.
   */
  public static final String UNCONFIGURED = "UNCONF";  


  /**
   * Constant describing the emdConfig REMOVE TARGET header text bundle resource.
   */
  public static final String BROWSER_REMOVE_HEADER = "REM_HEAD";  


  /**
   * Constant describing the emdConfig ADD TARGET  header text bundle resource.
   */
  public static final String ADD_TARGET_HEADER = "ADD_HEAD";  

  /**
   * Constant describing the emdConfig configure button text bundle resource.
   */
  public static final String EDIT = "EDIT";  

  /**
   * Constant describing the emdConfig add button text bundle resource.
   */
  public static final String ADD = "ADD";  


  /**
   * Constant describing the emdConfig -DISCOVERY header text bundle resource.
   */
  public static final String DISCOVER_HEADER_TEXT = "DIS_HEAD";

  /**
   * Constant describing the emdConfig -monitoring level header text bundle resource.
   */
  public static final String DEFAULT_MNTR_LEVEL = "METLVL";
  
  /**
   * Constant describing the emdConfig concateData header text bundle resource.
   */
  public static final String MISSING_PROP_HEADER = "MISPRO_HEAD";  
  
  /**
   * Constant describing the emdConfig concateData message bundle resource.
   */
  public static final String MISSING_PROP_TEXT = "MISPRO";
  
  /**
   * Constant describing the emdConfig connectionTest success message bundle resource.
   */
  public static final String SUCCESS = "SUC";
  
  /**
   * Constant describing the emdConfig connectionTest success message bundle resource.
   */
  public static final String DB_CONN_SUCCESS_MSG = "DBSUCMSG";
  
  /**
   * Constant describing the emdConfig connectionTest failed message bundle resource.
   */
  public static final String FAILED = "FAILED";
  
  /**
   * Constant describing the emdConfig monitoring level prompt message bundle resource.
   */
  public static final String MONITORING_LEVEL = "MNTRLVL";
  
  /**
   * Constant describing the emdConfig agents string bundle resource.
   */
  public static final String AGENTS = "AGENTS";
  
  /**
   * Constant describing the emdConfig target name error  bundle resource.
   */
  public static final String TARGET_NAME_ERR = "TGTNAME_ERR";
  
  /**
   * Constant describing the emdConfig target name error  bundle resource.
   */
  public static final String TARGET_NAME_ERR_INLINE = "TGT_ERR_INL";
  
  /**
   * Constant describing the emdConfig target name error  bundle resource.
   */
  public static final String TARGET_NAME_ERR_ACT = "TGT_ERR_ACT";
  
  /**
   * Constant describing the emdConfig DB response measurement header bundle resource.
   */
  public static final String DB_RESP_MEA_HEADER = "DB_RESP_HEAD";
  
  /**
   * Constant describing the emdConfig DB response measurement helper bundle resource.
   */
  public static final String DB_RESP_MEA_HELPER = "DB_RESP_HELP";
  
  /**
   * Constant describing the emdConfig DB response measurement prompt bundle resource.
   */
  public static final String DB_RESP_MEA_PROMPT = "DB_RESP_PROM";

  /**
   * Constant describing the emdConfig Unconfigured target message and hyperlink bundle resource.
   */
  public static final String UNCONFIG_TGT_TEXT = "UNCONFIG_TGT";  
  
  /**
   * Constant describing the emdConfig agent string bundle resource.
   */
  public static final String AGENT = "AGT";
  
  /**
   * Constant describing the emdConfig message string bundle resource.
   */
  public static final String MESSAGE = "MSG";
  
  /**
   * Constant describing the emdConfig last sync. string bundle resource.
   */
  public static final String LAST_CONFIG_TIMESTAMP = "LST_CONF_TIME";
  
  /**
   * Constant describing the emdConfig total unconfigured targets string bundle resource.
   */
  public static final String TOTAL_UNCONFIG_TGTS = "TOT_UNCONF_TGTS";
  
  /**
   * Constant describing the emdConfig total configured targets string bundle resource.
   */
  public static final String TOTAL_CONFIG_TGTS = "TOT_CONF_TGTS";
  
  /**
   * Constant describing the emdConfig total unconfigured targets helper string bundle resource.
   */
  public static final String TOTAL_UNCONFIG_HELPER = "UNCONF_HELPER";
  
  
  /**
   * Constant describing the emdConfig unavailable string bundle resource.
   */
  public static final String UNAVAILABLE = "UNAVAIL";
  
    /**
   * Constant describing the emdConfig  targets helper string bundle resource.
   */
  public static final String SELECT_HOST_HELPER = "SELHOST";
  
  /**
   * Constant describing the emdConfig no emd url message bundle resource.
   */
  public static final String NO_EMDURL_ERROR = "NO_EMD_ERR";
  
  /**
   * Constant describing the emdConfig too many emd  message bundle resource.
   */
  public static final String MANY_EMDURL_ERROR = "MANY_EMD_ERR";
  
  /**
   * Constant describing the emdConfig select host header message bundle resource.
   */
  public static final String SELECT_HOST_HEADER = "SEL_HOST_HEADER";
  
  /**
   * Constant describing the emdConfig modify target succeed message bundle resource.
   */
  public static final String MODIFY_TARGET_SUCCEED = "MODIFY_OK";
  
  /**
   * Constant describing the emdConfig add target succeed message bundle resource.
   */
  public static final String ADD_TARGET_SUCCEED = "ADD_OK";
  
  /**
   * Constant describing the emdConfig delete target when agent down message bundle resource.
   */
  public static final String DELETE_TARGET_AGENT_DOWN = "DEL_TGT_AGT_DN";   
  
  /**
   * Constant describing the emdConfig host field instruction bundle resource.
   */
  public static final String HOST_FIELD_INSTRUCTION = "HOST_FIELD_INSTRUCTION";
  
    /**
   * Constant describing the emdConfig case sensitive tip bundle resource.
   */
  public static final String CASE_SENSITIVE_TIP = "CASE_SENSITIVE_TIP";
  
   /**
   * Constant describing the emdConfig overview header  bundle resource.
   */
  public static final String OVERVIEW_HEADER = "OVERVIEW_HEADER";
  
  /**
   * Constant describing the emdConfig add target reason  bundle resource.
   */
  public static final String ADD_TARGET_REASON = "ADD_TARGET_REASON";
  
  /**
   * Constant describing the emdConfig add target requirement  bundle resource.
   */
  public static final String ADD_TARGET_REQUIREMENT = "ADD_TARGET_REQUIREMENT";
  
   /**
   * Constant describing the emdConfig metric upload header  bundle resource.
   */
  public static final String METRIC_UPLOAD_HEADER = "UPLOAD_HDR";
  
   /**
   * Constant describing the emdConfig metric upload file pending  bundle resource.
   */
  public static final String METRIC_UPLOAD_FILE_PENDING = "UPLOAD_FILE_PEND";
  
  /**
   * Constant describing the emdConfig metric upload directory  bundle resource.
   */
  public static final String METRIC_UPLOAD_DIRECTORY = "UPLOAD_DIR";
  
  /**
   * Constant describing the emdConfig metric upload last attempted  bundle resource.
   */
  public static final String METRIC_UPLOAD_LAST_ATTEMPTED = "UPLOAD_ATTEMPTED";
  
  /**
   * Constant describing the emdConfig metric upload last successful upload  bundle resource.
   */
  public static final String METRIC_UPLOAD_LAST_UPLOAD = "UPLOAD_LAST_SUC";
  
  /**
   * Constant describing the emdConfig metric upload Button  bundle resource.
   */
  public static final String METRIC_UPLOAD_BUTTON = "UPLOAD_BUTTON";
  
    /**
   * Constant describing the emdConfig metric upload succeeded message  bundle resource.
   */
  public static final String METRIC_UPLOAD_SUC_MSG = "UPLOAD_SUC_MSG";
  
    /**
   * Constant describing the emdConfig metric upload failed error link  bundle resource.
   */
  public static final String UPLOAD_ERROR_LINK = "UPLOAD_ERR_LINK";
  
    /**
   * Constant describing the emdConfig Resource Utilization  bundle resource.
   */
  public static final String RESOURCE_UTIL = "RSC_UTL";
  
    /**
   * Constant describing the emdConfig metric upload help message  bundle resource.
   */
  public static final String METRIC_UPLOAD_HELP = "UPLOAD_HELP";
  
  /**
   * Constant describing the emdConfig error message related to the absence of the selected target.
   */
  public static final String NO_SUCH_TARGET_ERROR = "NO_TGT_ERR";
  
  /**
   * Constant describing the emdConfig error message communication error between Oracle Management Service host and agent.
   */
  public static final String AGENT_DOWN_ERROR = "AGT_DOWN_ERR";
  
  /**
   * Constant describing the emdConfig error message for unsupported delete operation for the selected target
   */
  public static final String NO_DELETE = "NO_DELETE";

  /**
   * Constant describing the error message for unsupported modify operation for the selected target
   */
  public static final String NO_MODIFY = "NO_MODIFY";
  
  
  /**
   * Constant describing read-only property tip
   */
  public static final String READONLY_PROP_TIP = "READONLY_PROP_TIP";
  
  /**
   * Invalid oms url message bundle resource.
   */
  public static final String INVALID_OMS_URL =  "INVLAID_OMS_URL";

  /**
   * Constant for the string to display in link to retrieve the list of running targets
   */
  public static final String TARGET_LIST_LINK = "TARGET_LIST_LINK";
  
  /** Message for informing end user that host target cannot be added */
  public static final String ADD_HOST_DESC = "ADD_HOST_DESC";
  
  /** Message for describing requirement for host target addition */
  public static final String ADD_HOST_DESC1 = "ADD_HOST_DESC1";
  
  /** Message for describing place to seek additional information */
  public static final String ADD_HOST_DESC2 = "ADD_HOST_DESC2";
  
  /** Link to Target page*/
  public static final String ADD_HOST_LINK = "ADD_HOST_LINK";
  
  /** Software Management */
  public static final String SOFT_WARE_MANAGEMENT = "SFTWRMGMT";
      
  /**
  * Resource Bundle Key: 
  * Patch */
  public static final String PATCH = "PATCH";
  
  /**
  * Local Message Key: 
  * {0}: target type or host
  *  Messages
  */
  public static final String DEL_HOST_AGENT_ERR_MSG = "DEL_HOST_AGENT_ERR_MSG";
  
  /**
  * Local Message Key: 
  * {0}: Privilege name
  *  Messages
  */
  public static final String NO_PRIV_ERR_MSG = "NO_PRIV_ERR_MSG";
  
  
  
  /**
   * Private constructor; this class only holds constants.
   */
  private EmdConfigMsgID()
  {
  } // constructor


} // EmdConfigMsgID
