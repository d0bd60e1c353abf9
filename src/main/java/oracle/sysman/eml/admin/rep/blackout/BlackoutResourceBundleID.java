/*
 * Holds a fixed set of String constants whose values spell out their own field names, giving
 * callers one compiled spelling of each key instead of scattered literals. The class carries
 * nothing else: it is final and its constructor is private, so there is nothing to instantiate,
 * extend or call. Every value is a compile-time constant, so javac copies it into each class that
 * reads it, and an edited value reaches a caller only once that caller is recompiled.
 */
package oracle.sysman.eml.admin.rep.blackout;

/**
 * Being final, the class cannot be subclassed, and with the private constructor all access goes
 * through the static fields, e.g. BlackoutResourceBundleID.BLK_STARTED evaluates to the string
 * "BLK_STARTED".
 */
final public class BlackoutResourceBundleID 
{

  /**
   * Each value below is the exact text of its field name; keep that when adding a key, because a
   * value that drifts from its name (a field NEW_KEY holding "NEW_KEY2") compiles without
   * complaint and leaves callers with a string that no longer matches the name they wrote.
   */
  public static final String BLACKOUT  = "BLACKOUT";
  public static final String NO_BLACKOUT_DEFINED   = "NO_BLACKOUT_DEFINED";
  public static final String NEXT_SCHEDULED_DATE   = "NEXT_SCHEDULED_DATE";
  public static final String STOPPED_BY_USER       = "STOPPED_BY_USER";
  /**
   * From here through BLK_UNKNOWN_STATE runs a block of thirteen keys sharing the BLK_ prefix,
   * kept together so the whole set can be read in one place.
   */
  public static final String BLK_SCHEDULED         = "BLK_SCHEDULED";
  public static final String BLK_START_PROCESSING  = "BLK_START_PROCESSING";
  public static final String BLK_START_FAILED      = "BLK_START_FAILED";
  public static final String BLK_STARTED           = "BLK_STARTED";
  public static final String BLK_STOP_PARTIAL      = "BLK_STOP_PARTIAL";
  public static final String BLK_EDIT_PARTIAL      = "BLK_EDIT_PARTIAL";
  public static final String BLK_STOP_PENDING      = "BLK_STOP_PENDING";
  public static final String BLK_STOP_FAILED       = "BLK_STOP_FAILED";
  public static final String BLK_EDIT_FAILED       = "BLK_EDIT_FAILED";
  public static final String BLK_STOPPED           = "BLK_STOPPED";
  public static final String BLK_ENDED             = "BLK_ENDED";
  public static final String BLK_MODIFY_PENDING    = "BLK_MODIFY_PENDING"; 
  /**
   * Values stay unique across the class because Java rejects two fields with one name and every
   * value equals its name; breaking the name-equals-value rule is the only way two keys could
   * collide.
   */
  public static final String BLK_UNKNOWN_STATE     = "BLK_UNKNOWN_STATE";
  /**
   * The three _HDR keys follow one CREATE/EDIT/VIEW pattern; a further header added here would
   * follow the same stem.
   */
  public static final String CREATE_BLACKOUT_HDR     = "CREATE_BLACKOUT_HDR";
  public static final String EDIT_BLACKOUT_HDR       = "EDIT_BLACKOUT_HDR";
  public static final String VIEW_BLACKOUT_HDR       = "VIEW_BLACKOUT_HDR";
  public static final String SCHEDULE                = "SCHEDULE";
  public static final String DEPENDENCIES            = "DEPENDENCIES";
  public static final String HOSTS                   = "HOSTS";
  public static final String HOST_DEPENDENCIES       = "HOST_DEPENDENCIES";
  public static final String REASON                  = "REASON";
  public static final String NO_REASONS              = "NO_REASONS";
  public static final String CREATED_BY              = "CREATED_BY";
  public static final String LAST_UPDATED_BY         = "LAST_UPDATED_BY";
  public static final String MAIN_DESC               = "MAIN_DESC";
  public static final String SHOW_BLKOUT_TIP         = "SHOW_BLKOUT_TIP";
  public static final String NAME_DESC                = "NAME_DESC";
  public static final String NEW_REASON_PROMPT        = "NEW_REASON_PROMPT";
  public static final String REASON_TIP               = "REASON_TIP";
  public static final String JOB_PROMPT               = "JOB_PROMPT";
  public static final String TARGET_SEL_PROMPT        = "TARGET_SEL_PROMPT";
  public static final String AGENT_HOST_CHOICE        = "AGENT_HOST_CHOICE";
  public static final String MEMBER_TARGET_TIP        = "MEMBER_TARGET_TIP";
  public static final String HOST_TARGET_TIP          = "HOST_TARGET_TIP";
  public static final String DEPENDENCY_PROMPT        = "DEPENDENCY_PROMPT";
  public static final String HOSTS_PROMPT             = "HOSTS_PROMPT";
  public static final String PRESENT_IN_TREE          = "PRESENT_IN_TREE";
  public static final String CURRENT_TARGETS          = "CURRENT_TARGETS";
  public static final String CASCADE_TARGETS          = "CASCADE_TARGETS";
  public static final String CURRENT_MEMBERS          = "CURRENT_MEMBERS";
  public static final String CASCADE_MEMBERS          = "CASCADE_MEMBERS";
  public static final String SELECTED_MEMBERS         = "SELECTED_MEMBERS";
  public static final String SELECTED_HOSTS           = "SELECTED_HOSTS";
  public static final String SELECTED_COMPOSITES      = "SELECTED_COMPOSITES";
  public static final String FREQUENCY_PROMPT         = "FREQUENCY_PROMPT";
  public static final String FREQUENCY_ONE_TIME       = "FREQUENCY_ONE_TIME";
  public static final String SCHEDULE_PROMPT          = "SCHEDULE_PROMPT";
  public static final String SCHEDULE_NODE_GEN_FAILED = "SCHEDULE_NODE_GEN_FAILED";
  public static final String SCHEDULE_SUMMARY_PROMPT  = "SCHEDULE_SUMMARY_PROMPT";
  public static final String SCHEDULE_DUR_DESC        = "SCHEDULE_DUR_DESC";
  public static final String SCHEDULE_INDEF_DESC      = "SCHEDULE_INDEF_DESC";
  /**
   * The IMMEDIATE_ keys sit beside the SCHEDULE_ ones with parallel suffixes (INDEF, ENDATE,
   * DURATION), and each is its own distinct string.
   */
  public static final String IMMEDIATE_INDEF_DESC     = "IMMEDIATE_INDEF_DESC";
  public static final String IMMEDIATE_ENDATE_DESC    = "IMMEDIATE_ENDATE_DESC";
  public static final String IMMEDIATE_DURATION_DESC  = "IMMEDIATE_DURATION_DESC";
  public static final String DURATION_DESC            = "DURATION_DESC";
  public static final String DUR_HOURS_DESC           = "DUR_HOURS_DESC";
  public static final String DUR_MINUTES_DESC         = "DUR_MINUTES_DESC";
  public static final String TARGETS_AND_SCHEDULE     = "TARGETS_AND_SCHEDULE";
  public static final String CASCADE                  = "CASCADE";
  public static final String NOT_IN_BLACKOUT          = "NOT_IN_BLACKOUT";
  public static final String IN_BLACKOUT              = "IN_BLACKOUT";
  public static final String TARGET_BLKOUT_STATUS     = "TARGET_BLKOUT_STATUS";
  public static final String DEPENDENT_TARGETS        = "DEPENDENT_TARGETS";
  public static final String PARENT_NAME              = "PARENT_NAME";
  public static final String PARENT_TYPE              = "PARENT_TYPE";
  public static final String TARGETS_TO_BE_REMOVED    = "TARGETS_TO_BE_REMOVED";
  public static final String PREV_BLKOUT_MEM_TARGETS  = "PREV_BLKOUT_MEM_TARGETS";
  /**
   * The _DEF key extends the stem on the line above; the two are separate strings, so either can
   * change without touching the other.
   */
  public static final String PREV_BLKOUT_MEM_TARGETS_DEF = "PREV_BLKOUT_MEM_TARGETS_DEF";


  /**
   * A pair split by audience suffix, _OWNER and _ALL_USERS, over one shared stem.
   */
  public static final String MISSING_VIEW_PRIVS_MSG_OWNER        = "MISSING_VIEW_PRIVS_MSG_OWNER";
  public static final String MISSING_VIEW_PRIVS_MSG_ALL_USERS    = "MISSING_VIEW_PRIVS_MSG_ALL_USERS";

  public static final String DEL_CONFIRM_MSG          = "DEL_CONFIRM_MSG";
  public static final String STOP_CONFIRM_MSG         = "STOP_CONFIRM_MSG";
  public static final String STOP_REPEAT_BLKOUT_TIP   = "STOP_REPEAT_BLKOUT_TIP";

  /**
   * Input keys for the name and reason fields. INVALID_BLKOUT_NAME has no
   * INVALID_BLKOUT_NAME_PROMPT; its prompts are BLKOUT_NAME_LEN_PROMPT and BLKOUT_NAME_ERR_PROMPT,
   * so a partner prompt cannot always be found by appending _PROMPT to a base name.
   */
  public static final String BLKOUT_NAME                 = "BLKOUT_NAME";
  public static final String INVALID_BLKOUT_NAME         = "INVALID_BLKOUT_NAME";
  public static final String EMPTY_BLKOUT_NAME           = "EMPTY_BLKOUT_NAME";
  public static final String BLKOUT_NAME_IN_USE          = "BLKOUT_NAME_IN_USE";
  public static final String EMPTY_BLKOUT_NAME_PROMPT    = "EMPTY_BLKOUT_NAME_PROMPT";
  public static final String BLKOUT_NAME_LEN_PROMPT      = "BLKOUT_NAME_LEN_PROMPT";
  public static final String BLKOUT_NAME_ERR_PROMPT      = "BLKOUT_NAME_ERR_PROMPT";
  public static final String INVALID_COMMENTS            = "INVALID_COMMENTS";
  public static final String BLKOUT_COMMENTS_LEN_PROMPT  = "BLKOUT_COMMENTS_LEN_PROMPT";
  public static final String REASON_NOT_SELECTED         = "REASON_NOT_SELECTED";
  public static final String REASON_SELECT_PROMPT        = "REASON_SELECT_PROMPT";
  public static final String NEW_REASON                  = "NEW_REASON";
  public static final String EMPTY_NEW_REASON            = "EMPTY_NEW_REASON";
  public static final String INVALID_NEW_REASON          = "INVALID_NEW_REASON";
  public static final String VALID_NEW_REASON_PROMPT     = "VALID_NEW_REASON_PROMPT";
  public static final String REASON_ALREADY_EXISTS       = "REASON_ALREADY_EXISTS";

  /**
   * Most keys from here on come in pairs, a base key and a _PROMPT key. Some stems match exactly,
   * e.g. INVALID_DURATION and INVALID_DURATION_PROMPT; others do not, e.g. START_DATE_IN_PAST
   * pairs with START_DATE_PAST_ERR_PROMPT, which drops IN.
   */
  public static final String  INVALID_START_DATE                    = "INVALID_START_DATE";
  public static final String  START_DATE_ERR_PROMPT                 = "START_DATE_ERR_PROMPT";
  public static final String  START_DATE_IN_PAST                    = "START_DATE_IN_PAST";
  public static final String  START_DATE_PAST_ERR_PROMPT            = "START_DATE_PAST_ERR_PROMPT";
  public static final String  INVALID_DURATION                      = "INVALID_DURATION";
  public static final String  INVALID_DURATION_PROMPT               = "INVALID_DURATION_PROMPT";
  public static final String  SHORTER_DURATION                      = "SHORTER_DURATION";
  public static final String  SHORTER_DURATION_PROMPT               = "SHORTER_DURATION_PROMPT";
  public static final String  INVALID_END_DATE                      = "INVALID_END_DATE";
  public static final String  INVALID_END_DATE_PROMPT               = "INVALID_END_DATE_PROMPT";
  public static final String  END_DATE_BEFORE_START                 = "END_DATE_BEFORE_START";
  public static final String  END_DATE_BEFORE_START_PROMPT          = "END_DATE_BEFORE_START_PROMPT";
  /**
   * CACHE_EXPIRED has no _PROMPT partner while MISSING_CACHED_DATA right below has one, so the
   * pairing is not universal.
   */
  public static final String  CACHE_EXPIRED                         = "CACHE_EXPIRED";
  public static final String  MISSING_CACHED_DATA                   = "MISSING_CACHED_DATA";
  public static final String  MISSING_CACHED_DATA_PROMPT            = "MISSING_CACHED_DATA_PROMPT";
  public static final String  NO_TIMEZONE                           = "NO_TIMEZONE";
  public static final String  NO_TIMEZONE_PROMPT                    = "NO_TIMEZONE_PROMPT";
  public static final String  SHORTER_END_DATE                      = "SHORTER_END_DATE";
  public static final String  SHORTER_END_DATE_PROMPT               = "SHORTER_END_DATE_PROMPT";
  public static final String  DURATION_IN_HRS_MINUTES               = "DURATION_IN_HRS_MINUTES";
  public static final String  DURATION_IN_HRS_MINUTES_PROMPT        = "DURATION_IN_HRS_MINUTES_PROMPT";
  /**
   * REPEAT_INTERVAL_END_DATE stands alone and is not part of the REPEAT_INTERVAL_..._DEF set
   * declared further down.
   */
  public static final String  REPEAT_INTERVAL_END_DATE              = "REPEAT_INTERVAL_END_DATE";
  public static final String  INVALID_FREQUENCY                     = "INVALID_FREQUENCY";
  public static final String  INVALID_FREQUENCY_PROMPT              = "INVALID_FREQUENCY_PROMPT";
  public static final String  REPEAT_FREQUENCY_MIN_TIP              = "REPEAT_FREQUENCY_MIN_TIP";
  public static final String  REPEAT_FREQUENCY_LESS_THAN_DUR        = "REPEAT_FREQUENCY_LESS_THAN_DUR";
  public static final String  REPEAT_FREQUENCY_LESS_THAN_DUR_PROMPT = "REPEAT_FREQUENCY_LESS_THAN_DUR_PROMPT";
  /**
   * No REPEAT_FREQUENCY_LESS_THAN_MIN base key exists; this prompt is declared without a partner.
   */
  public static final String  REPEAT_FREQUENCY_LESS_THAN_MIN_PROMPT = "REPEAT_FREQUENCY_LESS_THAN_MIN_PROMPT";
  /**
   * The _5MIN keys sit beside the plain LESS_THAN_DUR keys for the same stem, and the same
   * plain/_5MIN split recurs in each DAYS_ group below.
   */
  public static final String  REPEAT_FREQUENCY_LESS_THAN_DUR_5MIN   = "REPEAT_FREQUENCY_LESS_THAN_DUR_5MIN";
  public static final String REPEAT_FREQUENCY_LESS_THAN_DUR_5MIN_PROMPT = "REPEAT_FREQUENCY_LESS_THAN_DUR_5MIN_PROMPT";
  public static final String  SOME_REPEAT_FREQUENCY_LESS_THAN_DUR   = "SOME_REPEAT_FREQUENCY_LESS_THAN_DUR";

  /**
   * The DAYS_OF_WEEK, DAYS_OF_MONTH and DAYS_IN_YEAR groups share one shape: a none-selected key,
   * a selection prompt, and two _DIFF_LESS_THAN_DUR prompts, one plain and one _5MIN.
   */
  public static final String NO_DAYS_OF_WEEK_SELECTED                   = "NO_DAYS_OF_WEEK_SELECTED";
  public static final String DAYS_OF_WEEK_SEL_PROMPT                    = "DAYS_OF_WEEK_SEL_PROMPT";
  public static final String DAYS_OF_WEEK_DIFF_LESS_THAN_DUR_PROMPT     = "DAYS_OF_WEEK_DIFF_LESS_THAN_DUR_PROMPT";
  public static final String DAYS_OF_WEEK_DIFF_LESS_THAN_DUR_5MIN_PROMPT = "DAYS_OF_WEEK_DIFF_LESS_THAN_DUR_5MIN_PROMPT";

  public static final String NO_DAYS_OF_MONTH_SELECTED                   = "NO_DAYS_OF_MONTH_SELECTED";
  public static final String DAYS_OF_MONTH_SEL_PROMPT                    = "DAYS_OF_MONTH_SEL_PROMPT";
  public static final String DAYS_OF_MONTH_DIFF_LESS_THAN_DUR_PROMPT     = "DAYS_OF_MONTH_DIFF_LESS_THAN_DUR_PROMPT";
  public static final String DAYS_OF_MONTH_DIFF_LESS_THAN_DUR_5MIN_PROMPT = "DAYS_OF_MONTH_DIFF_LESS_THAN_DUR_5MIN_PROMPT";

  /**
   * The DAYS_IN_YEAR group is the largest, adding DUP_ and NOT_BTWN_START_END pairs to the shared
   * shape, and its base keys end in _SEL rather than _SELECTED, e.g. NO_DAYS_IN_YEAR_SEL versus
   * NO_DAYS_OF_WEEK_SELECTED.
   */
  public static final String NO_DAYS_IN_YEAR_SEL                   = "NO_DAYS_IN_YEAR_SEL";
  public static final String NO_DAYS_IN_YEAR_SEL_PROMPT            = "NO_DAYS_IN_YEAR_SEL_PROMPT";
  public static final String DUP_DAYS_IN_YEAR_SEL                  = "DUP_DAYS_IN_YEAR_SEL";
  public static final String DUP_DAYS_IN_YEAR_SEL_PROMPT           = "DUP_DAYS_IN_YEAR_SEL_PROMPT";
  public static final String DAYS_IN_YEAR_DIFF_LESS_THAN_DUR_PROMPT      = "DAYS_IN_YEAR_DIFF_LESS_THAN_DUR_PROMPT";
  public static final String DAYS_IN_YEAR_DIFF_LESS_THAN_DUR_5MIN_PROMPT = "DAYS_IN_YEAR_DIFF_LESS_THAN_DUR_5MIN_PROMPT";
  public static final String DAYS_IN_YEAR_NOT_BTWN_START_END_SEL   = "DAYS_IN_YEAR_NOT_BTWN_START_END_SEL";
  public static final String DAYS_IN_YEAR_NOT_BTWN_START_END_PROMPT = "DAYS_IN_YEAR_NOT_BTWN_START_END_PROMPT";

  /**
   * The set has one unsuffixed REPEAT_INTERVAL_DEF plus one key for each suffix HRS_MIN, WEEK,
   * MONTH, YEAR and SPEC_DATES.
   */
  public static final String REPEAT_INTERVAL_DEF          = "REPEAT_INTERVAL_DEF";
  public static final String REPEAT_INTERVAL_HRS_MIN_DEF  = "REPEAT_INTERVAL_HRS_MIN_DEF";
  public static final String REPEAT_INTERVAL_WEEK_DEF     = "REPEAT_INTERVAL_WEEK_DEF";
  public static final String REPEAT_INTERVAL_MONTH_DEF    = "REPEAT_INTERVAL_MONTH_DEF";
  public static final String REPEAT_INTERVAL_YEAR_DEF     = "REPEAT_INTERVAL_YEAR_DEF";
  public static final String REPEAT_INTERVAL_SPEC_DATES_DEF     = "REPEAT_INTERVAL_SPEC_DATES_DEF";

  public static final String REPEAT_TYPE_TIP              = "REPEAT_TYPE_TIP";

  /**
   * NO_MODIFY_PRIVS, NO_DELETE_PRIVS and NO_STOP_PRIVS line up with INV_STATE_FOR_MOD/DEL/STOP and
   * ERROR_EDITING/DELETING/STOPPING below, though the verb is spelt MODIFY, MOD and EDITING in the
   * three groups.
   */
  public static final String NO_MODIFY_PRIVS             = "NO_MODIFY_PRIVS";
  public static final String NO_DELETE_PRIVS             = "NO_DELETE_PRIVS";
  public static final String NO_STOP_PRIVS               = "NO_STOP_PRIVS";
  public static final String NOT_CREATED_BY              = "NOT_CREATED_BY";
  public static final String AGENT_CREATED               = "AGENT_CREATED";
  public static final String NO_CRT_LIKE_AGENT_CRTD      = "NO_CRT_LIKE_AGENT_CRTD";
 
  /**
   * The INV_STATE_FOR_ keys use the same three abbreviated verbs, MOD, DEL and STOP, and the two
   * NO_PRIVS_ON_ keys differ only in SEL versus HOST.
   */
  public static final String NO_SUCH_BLACKOUT            = "NO_SUCH_BLACKOUT";
  public static final String INV_STATE_FOR_MOD           = "INV_STATE_FOR_MOD";
  public static final String INV_STATE_FOR_DEL           = "INV_STATE_FOR_DEL";
  public static final String INV_STATE_FOR_STOP          = "INV_STATE_FOR_STOP";
  public static final String NO_PRIVS_ON_SEL_TARGETS     = "NO_PRIVS_ON_SEL_TARGETS";
  public static final String NO_PRIVS_ON_HOST_TARGETS    = "NO_PRIVS_ON_HOST_TARGETS";

  /**
   * ERR_GETTING_BLACKOUTS and ERR_GETTING_BLACKOUT differ only by the trailing S; both are valid
   * distinct values, so picking the wrong one still compiles.
   */
  public static final String ERR_GETTING_BLACKOUTS       = "ERR_GETTING_BLACKOUTS";
  public static final String ERR_GETTING_BLACKOUT        = "ERR_GETTING_BLACKOUT";
  public static final String ERROR_EDITING               = "ERROR_EDITING";
  public static final String ERROR_CREATING              = "ERROR_CREATING";
  public static final String ERROR_STOPPING              = "ERROR_STOPPING";
  public static final String ERROR_DELETING              = "ERROR_DELETING";
  public static final String AGENT_START_FAILED          = "AGENT_START_FAILED";
  public static final String AGENT_STOP_FAILED           = "AGENT_STOP_FAILED";
  public static final String BLACKOUT_EXISTS             = "BLACKOUT_EXISTS";
  /**
   * BLKOUT_REP_EDIT_SUCCESS is a separate key from BLKOUT_EDIT_SUCCESS, and BLKOUT_REP_MODIFY_TIP
   * shares the REP stem.
   */
  public static final String BLKOUT_CREATE_SUCCESS       = "BLKOUT_CREATE_SUCCESS";
  public static final String BLKOUT_EDIT_SUCCESS         = "BLKOUT_EDIT_SUCCESS";
  public static final String BLKOUT_REP_EDIT_SUCCESS     = "BLKOUT_REP_EDIT_SUCCESS";
  public static final String BLKOUT_REP_MODIFY_TIP       = "BLKOUT_REP_MODIFY_TIP";
  
  public static final String BLKOUT_STOP_SUCCESS         = "BLKOUT_STOP_SUCCESS";
  public static final String BLKOUT_DELETE_SUCCESS       = "BLKOUT_DELETE_SUCCESS";
  public static final String TARGET_BLKOUT_DESC          = "TARGET_BLKOUT_DESC";
  
  /**
   * CANT_EDIT_SCHEDULE_MSG1, declared further down, is a different string, not an alias of this
   * key.
   */
  public static final String CANT_EDIT_SCHEDULE_MSG      = "CANT_EDIT_SCHEDULE_MSG";

  /**
   * The two _HDR keys plus a _LIMIT_TIP share the BLACKOUT_ prefix but not the BLKOUT_ spelling
   * used elsewhere, so searches for one spelling miss the other.
   */
  public static final String BLACKOUT_OCCURRENCE_HDR     = "BLACKOUT_OCCURRENCE_HDR";
  public static final String BLACKOUT_HISTORY_HDR        = "BLACKOUT_HISTORY_HDR";
  public static final String BLACKOUT_HISTORY_LIMIT_TIP  = "BLACKOUT_HISTORY_LIMIT_TIP";

  /**
   * A key of its own, kept apart by the trailing 1 from CANT_EDIT_SCHEDULE_MSG declared above.
   */
  public static final String  CANT_EDIT_SCHEDULE_MSG1          = "CANT_EDIT_SCHEDULE_MSG1";

/**
 * This is a private constructor for a class that only have static constants.
 * This ensures that this class will never be instantiated.
 */
  private BlackoutResourceBundleID()
  {
  }
}
