/*
 * Defines the string keys used to fetch messages from PrefCredsMsg, so callers and the bundle
 * spell each key the same way. Most constants hold their own name as their value. The target-type
 * constants near the end instead hold raw target type identifiers such as "oracle_database" and
 * "oracle_ias", so a target type string can be passed straight to getString. Interface fields are
 * implicitly public static final compile-time constants and are inlined into the classes that use
 * them. Changing a value therefore means recompiling those classes and also changing the matching
 * row in PrefCredsMsg.
 */
package oracle.sysman.resources.eml.creds;

/**
 * Keys in this interface correspond to the properties defined in the
 * PrefCredsMsg resource bundle.
 *
 */
public interface PrefCredsMsgID
{
  // General Preferred Credentials strings

  static final String PREF_CREDS_TITLE = "PREF_CREDS_TITLE";

  static final String PREF_CREDS_INTRO_MSG = "PREF_CREDS_INTRO_MSG";

  static final String PREF_CREDS_INTRO_TIP = "PREF_CREDS_INTRO_TIP";

  static final String NO_PREF_CREDS = "NO_PREF_CREDS";


  // Target table column titles

  static final String TARGET_TYPE = "TARGET_TYPE";

  static final String TOTAL_TARGETS = "TOTAL_TARGETS";

  static final String DEFAULT_CREDENTIALS_SET = "DEFAULT_CREDENTIALS_SET";

  static final String TARGETS_WITH_CREDENTIALS = "TARGETS_WITH_CREDENTIALS";

  static final String SET_CREDENTIALS = "SET_CREDENTIALS";


  // In strings

  static final String GEN_TARGET = "GEN_TARGET";

  /**
   * A target family here has up to four name keys: the base (capitalized singular), _PLURAL, _LC
   * and _LC_PLURAL. For the generic family these render "Target", "Targets", "target" and
   * "targets".
   */
  static final String GEN_TARGET_PLURAL = "GEN_TARGET_PLURAL";

  static final String GEN_TARGET_LC = "GEN_TARGET_LC";

  static final String GEN_TARGET_LC_PLURAL = "GEN_TARGET_LC_PLURAL";


  // Set page intro

  static final String CREDS_INTRO = "CREDS_INTRO";


  // Set page titles
  
  static final String SET_CREDS_TITLE = "SET_CREDS_TITLE";

  static final String DEFAULT_CREDS_TITLE = "DEFAULT_CREDS_TITLE";

  static final String EXPLICIT_CREDS_TITLE = "EXPLICIT_CREDS_TITLE";

  /**
   * The paired message is "{0} Credentials", so formatting it with "Host" yields "Host
   * Credentials".
   */
  static final String TARGET_CREDS_TITLE = "TARGET_CREDS_TITLE";


  // Default and explicit credentials introduction strings

  static final String DEFAULT_CREDS_INTRO = "DEFAULT_CREDS_INTRO";

  /**
   * The paired intro ends with a sentence saying target credentials override the defaults.
   * EXPLICIT_CREDS_INTRO_SA at the end of this interface has the same first sentence without that
   * one.
   */
  static final String EXPLICIT_CREDS_INTRO = "EXPLICIT_CREDS_INTRO";


   // Database strings

  static final String DB_TARGET = "DB_TARGET";

  static final String DB_TARGET_PLURAL = "DB_TARGET_PLURAL";

  /**
   * The bundle maps both this key and the oracle_database target-type key to the same text,
   * "database".
   */
  static final String DB_TARGET_LC = "DB_TARGET_LC";

  static final String DB_TARGET_LC_PLURAL = "DB_TARGET_LC_PLURAL";


  // Database default credentials strings

  static final String DB_DEFAULT_CREDS_TIP = "DB_DEFAULT_CREDS_TIP";


  // Host strings

  static final String HOST_TARGET = "HOST_TARGET";

  static final String HOST_TARGET_PLURAL = "HOST_TARGET_PLURAL";

  static final String HOST_TARGET_LC = "HOST_TARGET_LC";

  static final String HOST_TARGET_LC_PLURAL = "HOST_TARGET_LC_PLURAL";


  // Host explicit credentials strings

  static final String HOST_EXPLICIT_CREDS_TIP = "HOST_EXPLICIT_CREDS_TIP";


  // Host default credentials strings

  static final String HOST_DEFAULT_CREDS_TIP = "HOST_DEFAULT_CREDS_TIP";


  // Host/Cluster strings

  static final String HOST_CLUSTER_TARGET = "HOST_CLUSTER_TARGET";

  static final String HOST_CLUSTER_TARGET_PLURAL = "HOST_CLUSTER_TARGET_PLURAL";

  /**
   * Combined family whose strings join two target names. For example, HOST_CLUSTER_TARGET_PLURAL
   * renders "Hosts and Clusters".
   */
  static final String HOST_CLUSTER_TARGET_LC = "HOST_CLUSTER_TARGET_LC";

  static final String HOST_CLUSTER_TARGET_LC_PLURAL = "HOST_CLUSTER_TARGET_LC_PLURAL";


  // Host/Cluster explicit credentials strings

  static final String HOST_CLUSTER_EXPLICIT_CREDS_TIP = "HOST_CLUSTER_EXPLICIT_CREDS_TIP";


  // Automatic Storage Management strings

  static final String ASM_TARGET = "ASM_TARGET";


  // Oracle Home strings

  static final String ORACLE_HOME_TARGET = "ORACLE_HOME_TARGET";

  static final String ORACLE_HOME_TARGET_PLURAL = "ORACLE_HOME_TARGET_PLURAL";

  static final String ORACLE_HOME_TARGET_LC = "ORACLE_HOME_TARGET_LC";

  static final String ORACLE_HOME_TARGET_LC_PLURAL = "ORACLE_HOME_TARGET_LC_PLURAL";


  // Oracle Home default credentials strings

  static final String ORACLE_HOME_DEFAULT_CREDS_TIP = "ORACLE_HOME_DEFAULT_CREDS_TIP";


  // Oracle Home explicit credentials strings

  static final String ORACLE_HOME_EXPLICIT_CREDS_TIP = "ORACLE_HOME_EXPLICIT_CREDS_TIP";


  // Cluster strings

  static final String CLUSTER_TARGET = "CLUSTER_TARGET";

  static final String CLUSTER_TARGET_PLURAL = "CLUSTER_TARGET_PLURAL";

  static final String CLUSTER_TARGET_LC = "CLUSTER_TARGET_LC";

  static final String CLUSTER_TARGET_LC_PLURAL = "CLUSTER_TARGET_LC_PLURAL";


  // Cluster explicit credentials strings

  static final String CLUSTER_EXPLICIT_CREDS_TIP = "CLUSTER_EXPLICIT_CREDS_TIP";


  // Cluster Database strings

  static final String RAC_TARGET = "RAC_TARGET";

  static final String RAC_TARGET_PLURAL = "RAC_TARGET_PLURAL";

  static final String RAC_TARGET_LC = "RAC_TARGET_LC";

  static final String RAC_TARGET_LC_PLURAL = "RAC_TARGET_LC_PLURAL";


  // Cluster Database explicit credentials strings

  static final String RAC_EXPLICIT_CREDS_TIP = "RAC_EXPLICIT_CREDS_TIP";


  // Database/Cluster Database strings

  static final String DB_RAC_TARGET = "DB_RAC_TARGET";

  /**
   * Combined database and cluster database family. DB_RAC_TARGET_LC_PLURAL, for example, renders
   * "databases and cluster databases".
   */
  static final String DB_RAC_TARGET_PLURAL = "DB_RAC_TARGET_PLURAL";

  static final String DB_RAC_TARGET_LC = "DB_RAC_TARGET_LC";

  static final String DB_RAC_TARGET_LC_PLURAL = "DB_RAC_TARGET_LC_PLURAL";


  // Database/cluster Database explicit credentials strings

  static final String DB_RAC_EXPLICIT_CREDS_TIP = "DB_RAC_EXPLICIT_CREDS_TIP";


  // Application Server strings

  static final String IAS_TARGET = "IAS_TARGET";

  /**
   * The application server family has only the base and _LC forms, with no _PLURAL keys.
   */
  static final String IAS_TARGET_LC = "IAS_TARGET_LC";


  // Unknown/Misc strings

  static final String NO_TARGETS_FOUND = "NO_TARGETS_FOUND";

  static final String NAME = "NAME";

  /**
   * Renders the same "Target Type" text as TARGET_TYPE, but it is a separate key, so either label
   * can change without affecting the other.
   */
  static final String TYPE = "TYPE";

  /**
   * Renders "Host", the same text as HOST_TARGET, through its own key.
   */
  static final String HOST = "HOST";

  static final String HOST_CLUSTER = "HOST_CLUSTER";

  static final String TEST = "TEST";

  static final String SET = "SET";

  static final String SCOPE = "SCOPE";

  static final String TARGETS = "TARGETS";

  static final String SEARCH = "SEARCH";

  static final String ERROR = "ERROR";

  static final String CLUSTER_INSTANCE = "CLUSTER_INSTANCE";

  /**
   * The paired text "SQL Error: " ends with a space so the caller can append the error detail
   * directly.
   */
  static final String SQL_ERROR = "SQL_ERROR";


  // Error strings
  
  static final String TYPE_ERROR  = "TYPE_ERROR";

  static final String TYPE_CLASS_ERROR  = "TYPE_CLASS_ERROR";

  static final String TYPE_MAP_ERROR  = "TYPE_MAP_ERROR";

  static final String GENERAL_ERROR = "GENERAL_ERROR";

  /**
   * The paired message takes one argument, {0}, the target whose discovery information is missing.
   */
  static final String TARGET_NOT_DISCOVERED = "TARGET_NOT_DISCOVERED";

  static final String NO_CRED_SETS = "NO_CRED_SETS";

  static final String MISSING_VALUES_ERROR = "MISSING_VALUES_ERROR";

  /**
   * The six CREDS_SAVE_* failure keys cover three cases: some targets failed, the default
   * credentials failed, or both did. Each case comes in a plain form and a PART_ form for when
   * other changes were applied. The variants that name targets take the list of target names as
   * {0}. The default-only variants take no argument.
   */
  static final String CREDS_SAVE_TARGET_ERROR = "CREDS_SAVE_TARGET_ERROR";

  static final String CREDS_SAVE_DEFAULT_ERROR = "CREDS_SAVE_DEFAULT_ERROR";

  static final String CREDS_SAVE_TARGET_DEFAULT_ERROR = "CREDS_SAVE_TARGET_DEFAULT_ERROR";

  static final String CREDS_SAVE_PART_TARGET_ERROR = "CREDS_SAVE_PART_TARGET_ERROR";

  static final String CREDS_SAVE_PART_DEFAULT_ERROR = "CREDS_SAVE_PART_DEFAULT_ERROR";

  static final String CREDS_SAVE_PART_TARGET_DEFAULT_ERROR = "CREDS_SAVE_PART_TARGET_DEFAULT_ERROR";

  static final String CREDS_SAVE_SUCCESS = "CREDS_SAVE_SUCCESS";

  static final String NORMAL_USER = "NORMAL_USER";

  static final String NORMAL_PASSWORD = "NORMAL_PASSWORD";

  static final String SYSDBA_USER = "SYSDBA_USER";

  static final String SYSDBA_PASSWORD = "SYSDBA_PASSWORD";

  static final String PRIV_USER = "PRIV_USER";

  static final String PRIV_PASSWORD = "PRIV_PASSWORD";

  static final String USER = "USER";

  static final String PASSWORD = "PASSWORD";

  /**
   * The paired message takes two arguments, filling "Unable to find connect information for {0}
   * {1}."
   */
  static final String NO_CONNECT_DESC_ERROR = "NO_CONNECT_DESC_ERROR";

  /**
   * CONNECT_ERROR takes three arguments: {0} and {1} identify the target and {2} is the user.
   * CONNECT_ERROR2 takes only a target and a user. Both end in ": " so the failure reason can
   * follow.
   */
  static final String CONNECT_ERROR = "CONNECT_ERROR";

  static final String CONNECT_ERROR2 = "CONNECT_ERROR2";

  static final String CONNECT_ATTEMPT_ERROR = "CONNECT_ATTEMPT_ERROR";

  static final String CONNECT_ATTEMPT_ERROR2 = "CONNECT_ATTEMPT_ERROR2";

  /**
   * CREDS_VERIFIED fills two placeholders, {0} {1}. CREDS_VERIFIED2 fills one, so the caller must
   * choose the key that matches the number of arguments it passes.
   */
  static final String CREDS_VERIFIED = "CREDS_VERIFIED";

  static final String CREDS_VERIFIED2 = "CREDS_VERIFIED2";

  static final String NO_CREDS_ERROR = "NO_CREDS_ERROR";

  static final String NO_CHANGES_ERROR = "NO_CHANGES_ERROR";

  /**
   * The paired message says the host user must be in the operating system DBA group whenever the
   * database user lacks the SYSDBA role.
   */
  static final String OSDBA_REQUIRED = "OSDBA_REQUIRED";

  static final String USERNAME = "USERNAME";

  static final String SERVICE = "SERVICE";

  static final String ROLE = "ROLE";

  /**
   * These lowerCamel keys hold values identical to their names. ResourceBundle lookups are
   * case-sensitive, so "prefcheck" would not match.
   */
  static final String prefCheck = "prefCheck";

  static final String userNameError = "userNameError";

  static final String passwordError = "passwordError";

  static final String serviceError = "serviceError";

  static final String NO_DISCOVERED_ERROR = "NO_DISCOVERED_ERROR";

  static final String REMOTE_OP_ERROR = "REMOTE_OP_ERROR";

  static final String BAD_HOST_CREDENTIALS_ERROR = "BAD_HOST_CREDENTIALS_ERROR";

  /**
   * The paired message takes {0} for the target and {1} for its type.
   */
  static final String NO_EMD_ERROR = "NO_EMD_ERROR";


  // Target type strings, also used as resource keys

  static final String oracle_database_target_type = "oracle_database";

  /**
   * As a bundle key this resolves to "cluster database", the same text as RAC_TARGET_LC.
   */
  static final String rac_database_target_type = "rac_database";

  static final String host_target_type = "host";

  static final String cluster_target_type = "cluster";

  /**
   * The value "oracle_ias" differs from the constant's name, and the bundle maps it to
   * "application server".
   */
  static final String ias_target_type = "oracle_ias";

  static final String NO_RW_ERROR = "NO_RW_ERROR";


  /**
   * The paired text keeps only the first sentence of EXPLICIT_CREDS_INTRO and takes the same {0}
   * target type name.
   */
  static final String EXPLICIT_CREDS_INTRO_SA = "EXPLICIT_CREDS_INTRO_SA";
  
};
