/*
 * Declares the message keys for one string table: a facility name and several hundred constant
 * keys, each a string of decimal digits. The keys are grouped by numeric range under headings for
 * errors, menus, buttons, panels, dialogs, job and event states, reports and database properties.
 * No methods exist, so callers read the constants directly. Each value is a compile-time constant,
 * so javac copies it into every class that uses it. Nothing here checks that two keys differ, so
 * whoever adds a key must keep the values unique across the whole interface.
 */
package oracle.sysman.resources;

/**
 * I provide unique IDs for all MessageKey-managed text strings that I am known
 * by.
 */
public interface VtcMsgID
{
  /**
   * Facility name of this message table.
   */
  static final String facility = "Vtc";

  /*
   * Unique message keys for the VTC facility string table.
   */
  static final String EDIT_USER_ERROR = "1000"; // Unable to launch admin panel
  /**
   * Every field of an interface is implicitly public, static and final, so the explicit static
   * final modifiers change nothing. Any class that can see the interface can read each key, and no
   * code can reassign one at runtime; a different value needs a source edit and a recompile.
   */
  static final String ACCESS_PRIV_ERROR = "1001"; // user has insufficient
                                                  // privileges

  static final String USERNAME_VALIDATION = "1002"; // invalid characters in
                                                    // username
  static final String PASSWORD_VALIDATION = "1003"; // password is invalid
  /**
   * Keys are strings of digits, not int values. A key compared against one built or read at
   * runtime must therefore use equals: CONFIRM_PASS_VALIDATION.equals("1004") is true, while
   * CONFIRM_PASS_VALIDATION.equals(1004) compares against a boxed Integer and is false.
   */
  static final String CONFIRM_PASS_VALIDATION = "1004"; // confirm password
                                                        // mismatch
  static final String USER_EXISTS_ERROR = "1005";
  /**
   * The compiler accepts two constants holding the same string, so a reused key produces no error.
   * Before adding a 10xx key, search the whole file for the new value, because some later blocks
   * are not declared in numeric order.
   */
  static final String CREATE_USER_ERROR = "1006";

  /**
   * Each key is a compile-time constant, so "1007" is copied into every class that reads
   * ACTIVE_SESSION_ERROR. Changing the value here reaches those classes only once they are
   * recompiled; a stale build keeps using the old key.
   */
  static final String ACTIVE_SESSION_ERROR = "1007";
  static final String LOSE_CHANGES = "1009";

  /**
   * SERVICE_REMOVAL_WARNING through NODE_W_OPS_WARNING_FMT2 take the consecutive values 1010 to
   * 1014. A new key placed among them in the source still needs a value outside that run, or it
   * will equal one of these five.
   */
  static final String SERVICE_REMOVAL_WARNING = "1010";
  static final String SERVICE_REMOVAL_ERROR = "1011";
  static final String SERVICE_REMOVAL_NO_HDR = "1012";
  static final String SERVICE_REMOVAL_REASON_HDR = "1013";
  static final String NODE_W_OPS_WARNING_FMT2 = "1014";

  /**
   * String literals are interned, so SUBSYSTEM_REVOKATION_ERR == "1016" holds in any class. A key
   * assembled at runtime is a new String object: "10" + n with an int variable n equal to 16 gives
   * a string equal to "1016", yet the same == test on it is false.
   */
  static final String SUBSYSTEM_REVOKATION_ERR = "1016";
  static final String EVENT_ACCESS_REVOKED = "1017";
  static final String JOB_ACCESS_REVOKED = "1018";
  static final String SERVICE_REMOVAL_FORCE_DELETION = "1019";
  static final String SERVICE_REMOVAL_CLEANUP_WARNING = "1020";
  /**
   * These three keys continue the run up to 1023, each one more than the one before. That order
   * exists only in the source; nothing treats these constants as a sequence or exposes their
   * count.
   */
  static final String NOTHING_TO_REFRESH_ERROR = "1021";
  static final String GET_REFRESH_LIST_ERROR_FMT = "1022";
  static final String GET_MANUAL_REFRESH_LIST_ERROR_FMT = "1023";

  /**
   * NO_ACCESS_TO_ANY_TARGETS_WARN is the only key declared between 1023 and 1118; its place
   * between the refresh keys and the group-editing block follows its numeric value.
   */
  static final String NO_ACCESS_TO_ANY_TARGETS_WARN = "1050";

  // Strings used for group editing
  static final String NO_SELECTION = "1118";
  /**
   * The group-editing keys span 1118 to 1135. As strings, "1118".compareTo("1135") is negative
   * only because both have four digits; comparing keys of unequal length does not follow numeric
   * order.
   */
  static final String INVALID_SELECTION = "1119";
  static final String MULTIPLE_SELECTION = "1120";
  static final String LBL_REASSIGN_ERROR = "1121";
  static final String LBL_REASSIGN_DETAILS = "1122";
  /**
   * GROUP_INIT_FAILURE_FMT and GROUP_DEL_FAILURE_FMT are plain string constants like every other
   * entry here. The compiler checks no meaning in a name suffix, and the interface declares no
   * arguments for any key.
   */
  static final String GROUP_INIT_FAILURE_FMT = "1123";
  static final String GROUP_DEL_FAILURE_FMT = "1124";
  static final String EXPAND_DATABASE_NODE_FAILURE = "1125";
  /**
   * GROUP_AUTHORISATION_FAILURE (1127) sits in the same run as the selection and reassign keys
   * above it. A caller that switches over these keys can use them as case labels, because each is
   * a constant expression.
   */
  static final String GROUP_AUTHORISATION_FAILURE = "1127";

  /**
   * A class that implements VtcMsgID can name NEW_GROUP_INIT_FAILURE without qualification. A
   * static import of the interface's members gives the same short form without making the class a
   * subtype of the interface.
   */
  static final String NEW_GROUP_INIT_FAILURE = "1131";
  static final String NEW_GROUP_LIKE_INIT_FAILURE_FMT = "1132";
  static final String PARENT_GRP_NOT_MODIFIED_ERROR_FMT2 = "1135";

  /**
   * The 12xx keys run from 1232 to 1275, and the only heading among them is the FixitJobs comment
   * at 1241. Their order in the source matches their numeric order from start to end.
   */
  static final String GENERALPAGE_EVENTNAME_ERRMSG = "1232";
  static final String GENERALPAGE_EVENTTARGETS_ERRMSG = "1233";
  static final String REQ_OPERATION_FAIL_NOTE = "1234";
  static final String DUPLICATE_LIBEVENT_ERRMSG = "1235";
  /**
   * Because these keys are constant expressions, they can be case labels in a switch on a String.
   * If two labels in one switch resolved to the same value, for example both "1236", the compiler
   * would reject that switch.
   */
  static final String FREQUENCY_SMALL_ERRMSG = "1236";
  static final String GENERALPAGE_FIXITJOB_ERRMSG = "1237";
  static final String EVENTOCCURRENCESFOUND_ERRMSG_I = "1238";
  static final String EVENTOCCURRENCESFOUND_ERRMSG_II = "1239";
  static final String TESTPG_TESTS_ERRORMSG = "1240";

  // Used for FixitJobs
  static final String FIXIT_JOB_ERR = "1241";

  /**
   * The two EVENT_MODIFICATION_INCOMPAT_AGENT keys take 1242 and 1243. A trailing digit in a
   * constant's name is only part of the identifier; here the key with suffix 1 holds 1243, not a
   * value related to that digit.
   */
  static final String EVENT_MODIFICATION_INCOMPAT_AGENT = "1242";
  static final String EVENT_MODIFICATION_INCOMPAT_AGENT1 = "1243";
  /**
   * TARGETS_INVALID_FOR_FIXIT_JOB (1244) and INVALID_TARGETS_FOR_FIXIT_JOB (1245) differ only in
   * word order. They hold different keys, so writing one name where the other was meant selects a
   * different message, and the compiler cannot tell.
   */
  static final String TARGETS_INVALID_FOR_FIXIT_JOB = "1244";
  static final String INVALID_TARGETS_FOR_FIXIT_JOB = "1245";
  static final String INVALID_TARGETS_FOR_FIXIT_JOB_1 = "1246";
  static final String INVALID_TARGETS_FOR_FIXIT_JOB_2 = "1247";

  /**
   * The keys from 1248 through 1258 form one consecutive run. A new key for this group must take a
   * value not used anywhere in the 1232 to 1275 stretch.
   */
  static final String CONFIRM_EVENT_MODIFY_TITLE = "1248";
  static final String CONFIRM_JOB_MODIFY_TITLE = "1249";
  static final String MSG_EVENT_EDIT_VIEW = "1250";
  static final String MSG_EVENT_EDIT_MODNOTIF = "1251";
  static final String MSG_EVENT_EDIT_MODPERM = "1252";
  static final String MSG_EVENT_EDIT_LIMITED = "1253";
  static final String MSG_EVENT_EDIT_FULL = "1254";
  static final String MSG_EVENT_EDIT_NOT_ACTIVE_HIST = "1255";
  static final String MSG_EVENT_EDIT_NOT_ACTIVE_ALERT = "1256";
  static final String CONFIRM_EVENT_MODIFY = "1257";
  static final String CONFIRM_JOB_MODIFY = "1258";

  /**
   * The CONFIRM_MODIFY_EVENT keys take 1259 to 1262 and the CONFIRM_MODIFY_JOB keys take 1263 to
   * 1266, in two parallel runs. A caller that picks one by an index 0 to 3 must map the index to a
   * constant itself, since the interface has no array or lookup method.
   */
  static final String CONFIRM_MODIFY_EVENT_0 = "1259";
  static final String CONFIRM_MODIFY_EVENT_1 = "1260";
  static final String CONFIRM_MODIFY_EVENT_2 = "1261";
  static final String CONFIRM_MODIFY_EVENT_3 = "1262";

  static final String CONFIRM_MODIFY_JOB_0 = "1263";
  static final String CONFIRM_MODIFY_JOB_1 = "1264";
  static final String CONFIRM_MODIFY_JOB_2 = "1265";
  static final String CONFIRM_MODIFY_JOB_3 = "1266";

  /**
   * NO_CHANGES_JOB is 1267 and NO_CHANGES_EVENT is 1268, the reverse of the event-then-job order
   * of 1248/1249 and of the two runs above. Callers pairing job and event keys must name each
   * constant rather than assume a fixed offset between them.
   */
  static final String NO_CHANGES_JOB = "1267";
  static final String NO_CHANGES_EVENT = "1268";

  static final String SCHED_REVERT_WARN = "1269";

  /**
   * Keys 1270 to 1275 close the 12xx range; the next declared key is 1330.
   */
  static final String NOTEST_DIAG_ERRMSG = "1270";
  static final String REGISTER_DIAG_WARNMSG = "1271";
  static final String EVENTVIEWER_DIAG_NODISCO = "1272";
  static final String EVENTVIEWER_DIAG_BADCHARTID = "1273";
  static final String EVENTVIEWER_DIAG_BADCHARTDEF = "1274";
  static final String EVENTVIEWER_DIAG_CHARTINIT_FAILED = "1275";

  /**
   * The VTCX_, VTCV_ and VTC_ keys from 1330 to 1357 are mostly separated by blank lines. Spacing
   * has no effect on a constant; only the literal value identifies the key.
   */
  static final String VTCX_NO_DEST_TYPES_AVAIL_ERR = "1330";
  static final String VTCX_DEST_TYPE_NOT_AVAIL_ERR_FMT = "1331";
  static final String VTCX_NO_DEST_TYPES_ACCESSIBLE_ERR = "1332";
  static final String VTCX_DEST_TYPE_NOT_ACCESSIBLE_ERR_FMT = "1333";

  /**
   * VTCX_INCOMPLETEOP_ERRORMSG (1337) and VTCX_INCOMPLETEOP_EDIT_MSG (1338) are adjacent. The next
   * key, VTCX_INSUFFICIENT_INIT_MSG, is 1340, so values do not always step by one even inside a
   * block.
   */
  static final String VTCX_INCOMPLETEOP_ERRORMSG = "1337";
  static final String VTCX_INCOMPLETEOP_EDIT_MSG = "1338";
  static final String VTCX_INSUFFICIENT_INIT_MSG = "1340";

  static final String VTCX_OMS_UNAVAILABLE_MSG = "1341";

  static final String VTCX_INVALID_TARGET_TYPE = "1342";

  static final String VTCV_NOSUCHADMIN_ERR = "1344";

  /**
   * From 1341 to 1357 each declaration takes the next value in order. A search for the highest
   * value in the 13xx range therefore ends at VTC_PANEL_INITIALIZING_MSG.
   */
  static final String VTC_CORBA_ERROR = "1345";

  static final String VTCX_INCOMPLETE_DEST_ERRORMSG = "1346";

  static final String VTCX_INCOMPLETE_PARAM_ERRORMSG = "1347";

  static final String VTCX_OUT_OF_MEMORY = "1348";

  static final String VTCX_UNAVAILABLE_TASKS_ERRORMSG = "1349";

  static final String VTCX_IRRECOVERABLE_TASK_ERRORMSG = "1350";

  static final String VTCX_UNINSTALLED_TASKS_ERRORMSG = "1351";

  /**
   * VTC_UNKNOWN_ERR (1352) is declared between two VTCX_ keys. The prefixes VTC, VTCX and VTCV are
   * mixed in this range, so grouping keys by prefix and grouping them by number give different
   * sets.
   */
  static final String VTC_UNKNOWN_ERR = "1352";

  static final String VTCX_NONOTIFCONDITION_ERRORMSG = "1353";

  static final String VTCX_OBJECTNOTFOUND_ERRORMSG = "1354";

  static final String VTC_SECURE_COMM_ERROR = "1355";

  static final String VTCX_UNINSTALLED_TESTS_ERRORMSG = "1356";

  /**
   * 1357 is the highest key below the confirmation block, which starts at 2000.
   */
  static final String VTC_PANEL_INITIALIZING_MSG = "1357";
  
  /**
   * Confirmation messages.
   */

  static final String DELETE_CONFIRMATION = "2000";
  /**
   * The Confirmation messages doc comment above is followed by a blank line, but javadoc still
   * attaches it to the next declaration, DELETE_CONFIRMATION. DELETE_ALL_CONFIRMATION (2001) gets
   * no doc comment of its own.
   */
  static final String DELETE_ALL_CONFIRMATION = "2001";

  /**
   * Menu Strings
   */
  static final String MNU_HDR_JOB = "3000"; // header text for create job menu

  /**
   * Menu keys begin at 3000. SYSTEM_MENU continues at 3001, and every key through
   * CONFIG_PAGING_EMAIL_TITLE (3016) follows in declaration order with no value repeated.
   */
  static final String SYSTEM_MENU = "3001"; // Name of the "System" menu.
  static final String CONFIG_SMTP_MENU = "3002"; // Name of the "Configure SMTP
                                                 // Server..." menu.
  static final String PREFERENCES_MENU = "3003"; // Name of the Preferences menu
                                                 // item

  static final String MANAGE_USERS_MENU = "3004"; // Name of the menu item to
                                                  // manage users.

  static final String NAVIGATOR_MENU = "3005";
  /**
   * CONFIG_TNS_MENU through CONFIG_TNS_RENAME_DONE share a prefix and take 3006 to 3010. The
   * interface declares no bounds for this set, so a caller can test a runtime key against it only
   * by comparing with each constant.
   */
  static final String CONFIG_TNS_MENU = "3006";
  static final String CONFIG_TNS_DONE = "3007";
  static final String CONFIG_TNS_EXCEPTION = "3008";
  static final String CONFIG_TNS_CONFIRM = "3009";
  static final String CONFIG_TNS_RENAME_DONE = "3010";

  /**
   * REFRESH (3011) and BTN_REFRESH (5808) hold different keys. Substituting one for the other
   * compiles, but it changes which entry is looked up.
   */
  static final String REFRESH = "3011";

  static final String CONFIGURATION = "3012"; // Configuration menu

  static final String CONFIG_PAGING_EMAIL = "3013"; // Text Message and Email
                                                    // Addresses...
  static final String CONFIG_PAGING = "3014"; // Text Message Addresses...
  static final String CONFIG_EMAIL = "3015"; // Email Addresses...

  /**
   * CONFIG_PAGING_EMAIL_TITLE at 3016 ends the 30xx keys; the button block starts again at 3100.
   */
  static final String CONFIG_PAGING_EMAIL_TITLE = "3016";

  /*
   * Common button labels.
   */
  static final String OK_BUTTON = "3100"; // Text for an "OK" button.
  /**
   * Every key in this interface has at most five digits, the largest being 10689, so
   * Integer.parseInt on any of them fits an int. For example, PRINT_BUTTON parses to 3104.
   */
  static final String CANCEL_BUTTON = "3101"; // Text for a "Cancel" button.
  static final String CLOSE_BUTTON = "3102"; // Text for a "Close" button.
  static final String PRINT_BUTTON = "3104"; // "Print"
  static final String SAVE_AS_BUTTON = "3105"; // "Save As"

  static final String NO = "3107";

  /**
   * Title bar strings.
   */

  static final String OEM_TITLE = "3200";
  /**
   * The title-bar keys take 3200 to 3202. They sit between the button block ending at 3107 and the
   * tools menu starting at 3300.
   */
  static final String OEM_TITLE_CONSOLE = "3201";

  static final String OEM_QUICK_TOUR = "3202";

  /**
   * Tools Menu
   */

  static final String TOOLS_MENU = "3300"; // Name of the "Tools" menu.

  /**
   * Tools-menu keys run from 3300 to 3320. SHOW_ITEM and HIDE_ITEM take 3302 and 3303, and the
   * five SHOW_HIDE_*_FMT keys after them take the consecutive values 3304 to 3308.
   */
  static final String DATABASE_APPLICATIONS = "3301"; // Name of the database
                                                      // applications submenu
  static final String SHOW_ITEM = "3302";
  static final String HIDE_ITEM = "3303";
  static final String SHOW_HIDE_NAV_DISPLAY_FMT = "3304";
  static final String SHOW_HIDE_JOB_DISPLAY_FMT = "3305";
  static final String SHOW_HIDE_EVENT_DISPLAY_FMT = "3306";
  static final String SHOW_HIDE_GROUP_DISPLAY_FMT = "3307";
  static final String SHOW_HIDE_TOOLBAR_FMT = "3308";

  /**
   * EXTENDED_DATABASE_APPLICATIONS (3310) and SERVICE_MANAGEMENT_DRAWER (3311) start a second run
   * inside the 33xx block. DATABASE_WIZARDS (3320) stands alone after them.
   */
  static final String EXTENDED_DATABASE_APPLICATIONS = "3310";
  static final String SERVICE_MANAGEMENT_DRAWER = "3311";

  static final String DATABASE_WIZARDS = "3320";

  /**
   * Strings for Manage Users panel.
   */

  static final String MANAGE_USERS_TITLE = "3400"; // "Manage Users"
  /**
   * The Manage Users keys take 3400 to 3407 in the order declared. The trailing comments give
   * display text, but the interface holds only the key, so editing a comment changes nothing at
   * runtime.
   */
  static final String USER_LIST_LABEL = "3401"; // "Available Users"
  static final String ADD_USER_BUTTON = "3402"; // "Add user..."
  static final String EDIT_USER_BUTTON = "3403"; // "Edit user..."
  static final String DELETE_USER_BUTTON = "3404"; // "Remove user..."
  static final String DELETE_USER_WARNING = "3405"; // "Are you sure that you
                                                    // want to remove user: {0}?";
  static final String NO_SU_WARNING = "3406"; // "No users defined...add a user to
                                              // continue ";
  static final String NO_SU_WARNING_TITLE = "3407"; // "No Console Users"

  // Strings used for User management
  static final String CREATE_USER_TITLE = "3500";
  /**
   * The user-management keys take 3500 to 3510, right after the 34xx block. Related keys share a
   * hundred-block by the file's own grouping, but nothing enforces that placement.
   */
  static final String EDIT_USER_TITLE = "3501";
  static final String USERNAME_LABEL = "3502";
  static final String PASSWORD_LABEL = "3503";
  static final String CONFIRM_PASSWORD_LABEL = "3504";

  /**
   * SUPERUSER_LABEL through OVERRIDE_NODE_PREF_CREDS continue the same run from 3505 to 3510. The
   * blank line before them separates them only in the source.
   */
  static final String SUPERUSER_LABEL = "3505";
  static final String JOB_SYSTEM_LABEL = "3506";
  static final String EVENT_SYSTEM_LABEL = "3507";
  static final String OMS_NAME_LABEL = "3508";
  static final String STANDALONE_LABEL = "3509";
  static final String OVERRIDE_NODE_PREF_CREDS = "3510";

  /**
   * Strings for "View Properties..."
   */

  static final String GENERAL_PAGE_LABEL = "3600";
  /**
   * The View Properties keys are split by blank lines into runs at 3600 to 3606, 3610 to 3612 and
   * 3620 to 3627. A key's group is decided by its number, not by where it is written.
   */
  static final String PERMISSIONS_PAGE_LABEL = "3601";
  static final String GROUP_NAME_LABEL = "3602";
  static final String USE_BITMAP_LABEL = "3603";
  static final String PROGRESS_PAGE_LABEL = "3605";

  static final String GENERAL_PAGE_TARGET_LIST_HEADER = "3606";

  static final String DETAILS_PAGE_LABEL = "3610";
  static final String VIEW_PAGE_LABEL = "3611";
  static final String GROUP_PERMISSIONS_PAGE_LABEL = "3612";

  /**
   * The group refresh keys take 3620, 3622, 3623, 3624 and 3627. A new refresh key must avoid each
   * of these exact values rather than any contiguous span.
   */
  static final String GROUP_AUTO_REFRESH_LABEL = "3620";
  static final String GROUP_REFRESH_EVERY_LABEL = "3622";
  static final String GROUP_USER_REFRESH_EVERY_LABEL_FMT = "3623";
  static final String GROUP_MIN_REFRESH = "3624";
  static final String GROUP_REFRESH_MINUTES_LABEL = "3627";

  /**
   * Strings for Navigator Panel, Map Panel, Job Panel, and Event Panel titles.
   */

  static final String NAV_PANE_TITLE = "3700";
  /**
   * The pane-title keys run from 3700 to 3703. SHOW_NOTIFICATION_LABEL and the removal and edit
   * titles continue to 3707 under the same heading.
   */
  static final String MAP_PANE_TITLE = "3701";
  static final String JOB_PANE_TITLE = "3702";
  static final String EVENT_PANE_TITLE = "3703";

  static final String SHOW_NOTIFICATION_LABEL = "3704";

  static final String SERVICE_REMOVAL_TITLE = "3705";
  static final String ADMIN_REMOVAL_TITLE = "3706";
  static final String ADMIN_EDIT_TITLE = "3707";

  /**
   * Strings for Event Severity Level.
   */

  static final String VTCE_EVENT_SEVERITY_INVALID = "3800";
  /**
   * Severity keys take 3800 to 3808, with VTCE_EVENT_SEVERITY_INVALID first. The interface does
   * not tie 3800 plus an offset to any severity, so code that maps a severity to a key must name
   * the constant.
   */
  static final String VTCE_EVENT_SEVERITY_CLEAR = "3801";
  static final String VTCE_EVENT_SEVERITY_WARNING = "3802";
  static final String VTCE_EVENT_SEVERITY_ALERT = "3803";
  static final String VTCE_EVENT_SEVERITY_NODE_DOWN = "3804";
  static final String VTCE_EVENT_SEVERITY_ERR = "3805";
  static final String VTCE_EVENT_SEVERITY_UNKNOWN = "3806";
  static final String VTCE_EVENT_SEVERITY_AGENT_ERROR = "3807";
  static final String VTCE_EVENT_SEVERITY_UNACK_FMT = "3808";

  /**
   * The notification dialog keys (3900 to 3905) have no heading of their own and follow the
   * severity block directly.
   */
  static final String NOTIFICATION_DLG_LABEL = "3900";
  static final String NOTIFICATION_DLG_MESSAGE = "3901";
  static final String NOTIFICATION_ADD_RECIPIENT = "3902";
  static final String NOTIFICATION_REMOVE_RECIPIENT = "3903";
  static final String EXIT_BTN_LABEL = "3904";
  static final String RELAUNCH_BTN_LABEL = "3905";

  /**
   * Strings for JobOwnerReassign
   */

  static final String LBL_REASSIGN_OBJ_OWNER = "4000";
  /**
   * The reassign keys take 4000 to 4007. LBL_REASSIGN_ERROR (1121) and LBL_REASSIGN_DETAILS (1122)
   * share the LBL_REASSIGN prefix with LBL_REASSIGN_MSG but lie in the 11xx range, so a prefix
   * search finds keys in both blocks.
   */
  static final String LBL_REASSIGN_MSG = "4001";
  static final String HDR_OBJ_NAME = "4002";
  static final String HDR_OBJ_TYPE = "4003";
  static final String LBL_REASSIGN_TO = "4004";
  static final String USER_DELETION_ERROR = "4005";
  static final String REASSIGNMENT_ERROR = "4006";
  static final String HDR_REASSIGN_DETAILS = "4007";

  /**
   * Button labels (organized per panel)
   */

  static final String SUBMIT_LABEL = "4100";
  /**
   * Button label keys run from 4100 to 4120. Each combination of SUBMIT, ADD, SAVE, REGISTER and
   * APPLY is a separate constant with its own value.
   */
  static final String ADD_TO_LIB_LABEL = "4101";
  static final String SAVE_TO_LIB_LABEL = "4102";
  static final String SUBMIT_ADD_TO_LIB_LABEL = "4103";
  static final String SUBMIT_SAVE_TO_LIB_LABEL = "4104";
  static final String ADD_LABEL = "4105";
  static final String SAVE_LABEL = "4106";
  static final String SUBMIT_ADD_LABEL = "4107";
  static final String SUBMIT_SAVE_LABEL = "4108";

  /**
   * REGISTER_LABEL is 4109 and the next key is 4112. The REGISTER run then steps to 4113, 4116 and
   * 4117, so these values are not one per line in order.
   */
  static final String REGISTER_LABEL = "4109";
  static final String REGISTER_ADD_TO_LIB_LABEL = "4112";
  static final String REGISTER_SAVE_TO_LIB_LABEL = "4113";
  static final String REGISTER_ADD_LABEL = "4116";
  static final String REGISTER_SAVE_LABEL = "4117";
  static final String APPLY_LABEL = "4118";
  static final String APPLY_SAVE_TO_LIB_LABEL = "4119";
  static final String APPLY_SAVE_LABEL = "4120";

  /**
   * MAN_CONFIG_LBL_REMOVE (4205) opens the 42xx range, which the threshold and diagnostic keys
   * continue from 4210 to 4218.
   */
  static final String MAN_CONFIG_LBL_REMOVE = "4205";

  // Diagnostic messages for threshold creation...
  static final String CHARTONLY_DIAG_LABEL = "4210";
  /**
   * REGISTER_DIAG_LABEL (4211) and REGISTER_DIAG_WARNMSG (1271) have similar names but different
   * keys, one in the 42xx block and one in the 12xx block.
   */
  static final String REGISTER_DIAG_LABEL = "4211";
  static final String CHARTONLY_DIAG_BTN_LABEL = "4212";
  static final String THRESHOLD_EDIT_DIAG_BTN_LABEL = "4213";
  static final String EVENT_EDIT_DIAG_LABEL = "4214";
  static final String CHARTONLY_EDIT_DIAG_LABEL = "4215";

  static final String SELECT_THRESHOLD_DESC = "4216";
  static final String SELECT_THRESHOLD_LABELS = "4217";
  static final String EDIT_THRESHOLD_ASSOC_DESC = "4218";

  /**
   * Strings for Ping Panel.
   */
  static final String PING_AGENT_LBL_TITLE = "4300";
  /**
   * The ping-panel keys run from 4300 to 4325 without a repeat. The carrier and pager labels share
   * the block from 4306 onward.
   */
  static final String PING_AGENT_LBL_IN_PROGRESS = "4301";
  static final String PING_AGENT_ERR_NO_AGENT = "4302";
  static final String PING_AGENT_MSG_SUCCESS = "4303";
  static final String PING_AGENT_MSG_FAIL = "4304";
  static final String PING_AGENT_BUTTON_LBL_CLOSE = "4305";
  static final String CARRIER_PROPERTY_EDIT_TITLE = "4306";

  static final String CARRIER_PINGING_SUCCESSFUL = "4307";
  static final String CARRIER_PINGING_UNSUCCESSFUL = "4308";
  static final String LBL_PAGER_TYPE = "4309";
  static final String LBL_DIALING_INFORMATION = "4310";
  static final String LBL_ALPHANUMERIC_PAGER = "4311";
  static final String LBL_PAGER_PROTOCOL = "4312";
  static final String LBL_NUMERIC_PAGER = "4313";
  static final String LBL_DIAL_COUNTRY_CODE = "4314";
  static final String LBL_DIAL_AREA_CODE = "4315";
  static final String LBL_DIAL_LOCAL_PHONE = "4316";
  static final String LBL_NUMERIC_PAGER_CONNDELAY = "4317";

  /**
   * The CARRIER_PINGING_MSG keys take 4318 to 4321. CARRIER_PINGING_SUCCESSFUL (4307) and
   * CARRIER_PINGING_UNSUCCESSFUL (4308) are separate constants ten values lower.
   */
  static final String CARRIER_PINGING_MSG_SUFFIX = "4318";
  static final String CARRIER_PINGING_MSG_UNSUCCESSFUL_SUFFIX = "4319";
  static final String CARRIER_PINGING_MSG_UNAVAILABLE = "4320";
  static final String CARRIER_PINGING_MSG_UNAVAILABLE_SUFFIX = "4321";

  static final String PING_AGENT_FAILED_EXCEPTION = "4322";

  static final String PING_AGENT_LAST_STATUS_CHECK = "4323";
  static final String PING_AGENT_NO_ACTUAL_PING = "4324";
  static final String PING_AGENT_LBL_BUTTON = "4325";

  // Strings for Listener Status Panel.
  static final String LSNR_STATUS_LBL_TITLE = "4326";
  /**
   * The listener-status keys 4326 to 4330 continue straight on from the ping-panel run that ends
   * at 4325, so both groups share the 43xx block.
   */
  static final String LSNR_STATUS_LBL_BUTTON = "4327";
  static final String LSNR_STATUS_LBL_IN_PROGRESS = "4328";
  static final String LSNR_STATUS_OP_FAILED = "4329";
  static final String LSNR_STATUS_SUCCESS_MSG = "4330";

  /**
   * Strings for SMTP Config Panel.
   */

  static final String SMTP_MAIL_GATEWAY = "4400";

  /**
   * The SMTP keys run from 4400 to 4410, with 4407 not declared here. The two VTCV_PEC keys at
   * 4409 and 4410 close the block.
   */
  static final String SMTP_CONFIGURATION = "4401";
  static final String SMTP_MAIL_ADDRESS = "4402";
  static final String SMTP_CONF_LABEL1 = "4403";
  static final String SMTP_CONF_LABEL2 = "4404";
  static final String SMTP_WARNING = "4405";
  static final String VTCM_EMPTY_ENTRIES_ERR = "4406";
  static final String SMTP_CONF_LABEL = "4408";
  static final String VTCV_PEC_EMPTY_SMTP_ERR = "4409";
  static final String VTCV_PEC_EMPTY_MAILID_ERR = "4410";

  /**
   * Strings for Console Navigator panel.
   */
  // Navigator containers
  static final String NAV_GROUP_CONTAINER = "4500";
  /**
   * The navigator container keys take 4500 to 4503, and the matching label keys take 4504 to 4507
   * in the same group, database, listener, node order.
   */
  static final String NAV_DATABASE_CONTAINER = "4501";
  static final String NAV_LISTENER_CONTAINER = "4502";
  static final String NAV_NODE_CONTAINER = "4503";

  static final String NAV_GROUP_LABEL = "4504";
  static final String NAV_DATABASE_LABEL = "4505";
  static final String NAV_LISTENER_LABEL = "4506";
  static final String NAV_NODE_LABEL = "4507";

  static final String NAV_DISCOVER_NODE = "4508";
  static final String NAV_SPLIT_VIEW = "4509";
  static final String NAV_REMOVE_SPLIT_VIEW = "4510";

  static final String NAV_PAGING_LABEL = "4512";
  static final String NAV_PAGING_CONTAINER = "4513";

  static final String NAV_PING_AGENT = "4514";
  static final String NAV_LSNR_STATUS = "4515";
  static final String NAV_PING_PAGING_SERVICE = "4516";

  static final String NAV_FIND = "4518";

  static final String NAV_REFRESH_NODE = "4520";
  static final String NAV_REFRESH_TOPOLOGY = "4521";

  /**
   * NAV_GROUP_LABEL (4504) and NAV_GROUP_ABBR_LABEL (4522) differ by 18, as do the database,
   * listener and node pairs. The paging pair, 4512 and 4526, differs by 14, so no single offset
   * maps every label to its ABBR form.
   */
  static final String NAV_GROUP_ABBR_LABEL = "4522";
  static final String NAV_DATABASE_ABBR_LABEL = "4523";
  static final String NAV_LISTENER_ABBR_LABEL = "4524";
  static final String NAV_NODE_ABBR_LABEL = "4525";

  // paging container
  static final String NAV_PAGING_ABBR_LABEL = "4526";

  /**
   * Strings for Event panel.
   */
  static final String MENU_EVENT = "4600";
  /**
   * The event-panel menu keys run from 4600 to 4639. MENUITEM_COPY_TO_LIB (4618) and
   * MNU_COPY_TO_LIB (6104) have near-identical names but distinct keys.
   */
  static final String MENUITEM_CREATE_EVENT_SET = "4601";
  static final String MENUITEM_EDIT_EVENT_SET = "4602";
  static final String MENUITEM_EVENT_SET_LIBRARY = "4603";
  static final String MENUITEM_DEREGISTER_EVENT_SET = "4605";
  static final String MENUITEM_REMOVE_EVENT_SET = "4606";
  static final String MENUITEM_ACKNOWLEDGE_EVENT = "4609";
  static final String MENUITEM_MOVE_EVENT = "4611";
  static final String MENUITEM_SAVE_EVENT_HISTORY = "4612";
  static final String MENUITEM_CLEAR_EVENT_HISTORY = "4614";
  static final String MENUITEM_EDIT_EVENT_OCCURRENCE = "4616";
  static final String MENUITEM_COPY_TO_LIB = "4618";
  static final String MENU_EVENT_MSG = "4619";

  static final String CREATE_EVENT_SET_TIP = "4630";

  static final String MENUITEM_SAVE_EVENT_ALERTS = "4636";
  static final String MENUITEM_SAVE_REGISTERED_EVENTS = "4637";
  static final String MENUITEM_REFRESH_EVENT_HISTORY = "4638";
  static final String EVENT_LIB_SUBSYSTEM_NAME = "4639";

  /**
   * The display-location keys 4650, 4651, 4655, 4661 and 4662 end the 46xx range. Each is a single
   * value, not the start of a run.
   */
  static final String MENUITEM_DISPLAY_IN_WINDOW = "4650";
  static final String MENUITEM_DISPLAY_IN_RHS = "4651";

  static final String RHS_IN_WINDOW_NOTICE_FMT = "4655";

  static final String BUTTON_DISPLAY_OTHER_WIN = "4661";
  static final String BUTTON_DISPLAY_HERE = "4662";

  // Tab labels
  static final String TAB_REGISTERED = "4700";
  /**
   * The tab label keys take 4700 to 4702, and the table header keys continue from 4703 to 4712
   * under their own comment.
   */
  static final String TAB_OUTSTANDING = "4701";
  static final String TAB_HISTORY = "4702";

  // Tab table Headers
  static final String TABITEM_EVENT = "4703";
  static final String TABITEM_STATUS = "4704";
  static final String TABITEM_SEVERITY = "4705";
  static final String TABITEM_TARGET = "4706";
  static final String TABITEM_DATE = "4707";
  static final String TABITEM_ASSIGNEE = "4709";
  static final String TABITEM_OWNER = "4710";
  static final String TABITEM_TARGET_TYPE = "4711";
  static final String TABITEM_TARGET_NAME = "4712";

  /**
   * Strings for Event Viewer panel.
   */
  // Containers
  static final String EVENTVIEWER_HEADER = "4800";
  /**
   * The event-viewer container keys take 4800 to 4805, and the viewer label keys run from 4900 to
   * 4926. A key in one of these blocks cannot be found by looking only in the other.
   */
  static final String EVENTVIEWER_GENERAL_PAGE = "4801";
  static final String EVENTVIEWER_LOG_PAGE = "4802";
  static final String EVENTVIEWER_DETAILS_PAGE = "4803";
  static final String EVENTVIEWER_ADVICE_PAGE = "4804";
  static final String EVENTVIEWER_LOG_DETAILS_PAGE = "4805";

  // Labels
  static final String EVENTVIEWER_EVENT_LABEL = "4900";

  static final String EVENTVIEWER_TYPE_LABEL = "4901";
  static final String EVENTVIEWER_SEVERITY_LABEL = "4902";
  static final String EVENTVIEWER_TARGET_LABEL = "4903";

  static final String EVENTVIEWER_TIMEDATE_LABEL = "4905";
  static final String EVENTVIEWER_EVENTMESSAGE_LABEL = "4906";

  /**
   * The acknowledged-by, assignee, last-updated and owner labels take the consecutive values 4911
   * to 4914.
   */
  static final String EVENTVIEWER_ACKNOWLEDGEDBY_LABEL = "4911";
  static final String EVENTVIEWER_NOASSIGNEE_LABEL = "4912";
  static final String EVENTVIEWER_LASTUPDATED_LABEL = "4913";
  static final String EVENTVIEWER_OWNER_LABEL = "4914";

  static final String EVENTVIEWER_ADVICE = "4925";
  static final String EVENTVIEWER_VIEWCHART = "4926";

  /**
   * Log entry strings for Event Viewer panel.
   */

  static final String TABITEM_EVENTVIEWER_ENTRY = "5000";
  /**
   * The log-entry keys take 5000 to 5004. TABITEM_EVENTVIEWER_TIMEDATE (5002) and
   * EVENTVIEWER_TIMEDATE_LABEL (4905) are separate keys.
   */
  static final String TABITEM_EVENTVIEWER_AUTHOR = "5001";
  static final String TABITEM_EVENTVIEWER_TIMEDATE = "5002";

  static final String EVENTVIEWER_TYPEENTRY_LABEL = "5003";
  static final String EVENTVIEWER_SHOWEVENT_BUTTON = "5004";

  /**
   * Strings for Node Property Sheet (property page).
   */

  static final String NODE_PS_AGENT_STATE = "5100";
  /**
   * The node property-sheet keys run unbroken from 5100 to 5128, with each declaration one more
   * than the previous one, through PS_SERVICE_MARKED_DELETED.
   */
  static final String NODE_PS_AGENT_VERSION = "5101";
  static final String NODE_PS_LAST_PING = "5102";
  static final String NODE_PS_NODE_DOWN = "5103";
  static final String NODE_PS_OS_INFO = "5104";
  static final String NODE_PS_OS_NAME = "5105";
  static final String NODE_PS_OS_VERSION = "5106";
  static final String NODE_PS_OH_INFO = "5107";

  static final String NODE_PS_OS_ERROR = "5108";
  static final String NODE_PS_OH_ERROR = "5109";
  static final String NODE_PS_STATUS_LBL = "5110";
  static final String NODE_PS_STATUS_AGENT_UP = "5111";
  static final String NODE_PS_STATUS_AGENT_DOWN = "5112";
  static final String NODE_PS_STATUS_AGENT_BAD = "5113";
  static final String NODE_PS_STATUS_NODE_DOWN = "5114";
  static final String NODE_PS_STATUS_NODE_UNMONITORED = "5115";
  static final String NODE_PS_STATUS_NODE_MANUAL = "5116";

  /**
   * NODE_PS_AGENT_DOWN_ERROR (5117) through NODE_PS_OH_ERROR_NODE (5123) are single keys separated
   * by blank lines, yet their values stay consecutive.
   */
  static final String NODE_PS_AGENT_DOWN_ERROR = "5117";
  static final String NODE_PS_NODE_DOWN_SINCE = "5118";

  static final String NODE_PS_NODE_UNMONITORED_ERROR = "5119";

  static final String NODE_PS_AGENT_VERSION_ERROR = "5120";

  static final String NODE_PS_AGENT_STATE_ERROR = "5121";

  static final String NODE_PS_OS_ERROR_NODE = "5122";

  static final String NODE_PS_OH_ERROR_NODE = "5123";

  /**
   * The four NODE_PS_TIME keys take 5124 to 5127. A caller choosing among them by unit must name
   * each constant, since the interface defines no ordering beyond the values.
   */
  static final String NODE_PS_TIME_UNKNOWN = "5124";
  static final String NODE_PS_TIME_HOURS = "5125";
  static final String NODE_PS_TIME_MINUTES = "5126";
  static final String NODE_PS_TIME_SECONDS = "5127";
  static final String PS_SERVICE_MARKED_DELETED = "5128";

  /**
   * Strings for Listener Property Sheet.
   */

  static final String LISTENER_PS_PROP_LABEL = "5150";
  /**
   * The listener property-sheet keys take 5150 to 5154, inside the 51xx block but clear of the
   * node keys that end at 5128.
   */
  static final String LISTENER_PS_DATABASES_LIST = "5151";
  static final String LISTENER_PS_NO_DATABASES_ERROR = "5152";
  static final String LISTENER_PS_TNS_ADDRESS_LABEL = "5153";
  static final String LISTENER_PS_TNS_ADDRESS_ERROR = "5154";

  /**
   * Strings for Create Event dialog.
   */
  static final String CREATEEVENT_HEADER = "5200";
  /**
   * The Create Event dialog keys take 5200 to 5202 and then 5205.
   */
  static final String CREATEEVENT_GENERALPAGE_HEADER = "5201";
  static final String CREATEEVENT_EVENTSPAGE_HEADER = "5202";

  static final String CREATEEVENT_FIXITJOBSPAGE_HEADER = "5205";

  /**
   * General Page strings
   */

  static final String GENERALPAGE_EVENTNAME_LABEL = "5300";
  /**
   * The General Page keys take 5300 to 5313. GENERALPAGE_EVENTNAME_LABEL (5300) and
   * GENERALPAGE_EVENTNAME_ERRMSG (1232) share a prefix but lie in different blocks.
   */
  static final String GENERALPAGE_DESTINATIONTYPE_LABEL = "5301";
  static final String GENERALPAGE_DESTINATION_LABEL = "5304";
  static final String GENERALPAGE_SCHEDULE_HOUR = "5306";
  static final String GENERALPAGE_SCHEDULE_MINUTE = "5307";
  static final String GENERALPAGE_SCHEDULE_SECOND = "5308";
  static final String GENERALPAGE_LBL_FREQUENCY = "5309";
  static final String GENERALPAGE_LBL_UNSOLICITED = "5310";

  static final String GENERALPAGE_NULL_FIXITJOB = "5311";
  static final String GENERALPAGE_DESTTYPE_DIAG = "5312";
  static final String GENERALPAGE_OS_DIAG = "5313";

  /**
   * FixitJobsPage strings
   */

  static final String FIXIT_JOB_PAGE_CHKBX_LABEL = "5314";
  /**
   * The FixitJobsPage keys continue straight from the General Page run, 5314 to 5322. The heading
   * between them does not start a new hundred-block.
   */
  static final String FIXIT_JOB_PAGE_CHOICE_LABEL = "5315";
  static final String FIXIT_JOB_PAGE_LIST_LABEL = "5316";
  static final String FIXIT_JOB_PAGE_CREATE_LABEL = "5317";
  static final String FIXIT_JOB_PAGE_EDIT_LABEL = "5318";

  static final String FIXIT_JOB_CREATION_MESSAGE = "5319";
  static final String FIXIT_JOB_PAGE_NO_TARGET_MESSAGE = "5320";
  static final String FIXIT_JOB_PAGE_NO_TASK_MESSAGE = "5321";
  static final String FIXIT_JOB_PAGE_NO_TARGET_AND_TASK_MESSAGE = "5322";

  /**
   * Error message dialog.
   */

  static final String ERROR_MCW_HEADER = "5350";
  /**
   * The error-dialog keys take 5350 to 5352. The preferred-credential keys after them take 5355 to
   * 5358.
   */
  static final String ERROR_MCW_MESSAGE1 = "5351";
  static final String ERROR_MCW_MESSAGE2 = "5352";

  static final String TARGET_MISSING_PREF_CREDS = "5355";
  static final String SET_PREF_CREDS_LABEL = "5356";
  static final String MISSING_PREF_CREDS_TITLE = "5357";
  static final String ACTION_MISSING_PREF_CREDS = "5358";

  /**
   * Misc
   */
  static final String LBL_EVENT_LIB_TITLE = "5400";
  /**
   * This Misc heading covers 5400 to 5404. A second Misc heading further down covers 5800 to 5808,
   * so the heading text alone does not locate a key.
   */
  static final String HDR_EVENT_LIB_NAME = "5401";
  static final String HDR_EVENT_LIB_DESC = "5402";
  static final String HDR_EVENT_LIB_OWNER = "5403";
  static final String BTN_EVENT_LIB_REGISTER = "5404";

  /**
   * The MNU_EVENT keys take 5500 to 5507. MENUITEM_EDIT_EVENT_SET (4602) and MNU_EVENT_EDIT (5500)
   * are distinct keys.
   */
  static final String MNU_EVENT_EDIT = "5500";
  static final String MNU_EVENT_CREATE_LIKE = "5501";
  static final String MNU_EVENT_COPY_TO_LIB = "5502";
  static final String MNU_EVENT_DEREGISTER = "5503";
  static final String MNU_EVENT_ACKNOWLEDGE = "5504";
  static final String MNU_EVENT_CLEAR_HISTORY = "5506";
  static final String MNU_EVENT_DELETE_HISTORY_ITEMS = "5507";

  // Registration/Modification/Deregistration status messages
  static final String EVENT_TARGET_REGISTRATION_PENDING = "5600";
  /**
   * The registration status keys take 5600 to 5606, and EVENT_STATUS_INVALID follows at 5607.
   */
  static final String EVENT_TARGET_REGISTRATION_SUCCEED = "5601";
  static final String EVENT_TARGET_REGISTRATION_FAILED = "5602";
  static final String EVENT_TARGET_MODIFICATION_PENDING = "5603";
  static final String EVENT_TARGET_DEREGISTRATION_PENDING = "5604";
  static final String EVENT_TARGET_DEREGISTRATION_SUCCEED = "5605";
  static final String EVENT_TARGET_DEREGISTRATION_FAILED = "5606";

  static final String EVENT_STATUS_INVALID = "5607";

  static final String EVENT_OUTPUT_HEADER = "5700";
  static final String EVENT_SNMP_MESSAGE = "5701";

  // Targets Table header name
  static final String MSG_EVENT_ON_TARGET = "5705";

  // Labels between ListSelectors in the Threshold Creation Wizard
  static final String LBL_SELECT_EVENT_FOR_THRESHOLD = "5706";
  /**
   * The threshold-wizard labels take 5706 to 5708. SHOW_TARGETS_LABEL is declared among them at
   * 5707.
   */
  static final String SHOW_TARGETS_LABEL = "5707";
  static final String LBL_EDIT_EVENT_FOR_THRESHOLD = "5708";

  /**
   * Misc
   */
  static final String HDR_NAME = "5800";
  /**
   * The second Misc block runs from 5800 to 5808, and TAB_ACTIVE follows at 5900. HDR_NAME and
   * HDR_OWNER here differ from HDR_OBJ_NAME (4002) and HDR_VIEW_OWNER (6207).
   */
  static final String HDR_OWNER = "5801";
  static final String HDR_DESCRIPTION = "5802";
  static final String BTN_EDIT = "5803";
  static final String BTN_DELETE = "5804";
  static final String BTN_SUBMIT = "5805";
  static final String BTN_CREATE_LIKE = "5806";
  static final String LBL_JOB_LIB_TITLE = "5807";
  static final String BTN_REFRESH = "5808";
  static final String TAB_ACTIVE = "5900";

  /*
   * Composite Resource strings (CRS)
   */
  static final String CRS_TRUNCATED_STRING = "5950";

  /*
   * VTCJ-JobPanelGroup
   */

  /* strings */
  static final String LBL_DESTINATION = "6000";
  /**
   * The job panel keys run from 6000 to 6075. JOB_SUBSYSTEM_NAME (6025) and JOB_LIB_SUBSYSTEM_NAME
   * (6075) are fifty apart, while EVENT_LIB_SUBSYSTEM_NAME is 4639.
   */
  static final String LBL_EXECUTION = "6001";

  /* button Labels */
  static final String LBL_SHOW_OUTPUT = "6002";
  static final String LBL_SAVE_LIST = "6003";
  static final String LBL_PRINT_LIST = "6004";
  static final String LBL_ALL = "6005";
  static final String LBL_SHOW_NOTIFICATION = "6006";

  /* TabbedPane strings */
  static final String JOB_OUTPUT_HEADER = "6007";

  /* AdvanceView & JobHistory Labels */
  static final String UPDATE_PROGRESS_BTN = "6010";

  static final String JOB_SUBSYSTEM_NAME = "6025";

  static final String JOB_OUTPUT_EXCEPTION = "6050";
  static final String JOB_LIB_SUBSYSTEM_NAME = "6075";

  /*
   * VTCJ-Menus
   */
  static final String MNU_CREATE_JOB = "6100";
  /**
   * The job menu keys take 6100 to 6104 and then 6115 to 6132. MNU_CLEAR_HISTORY (6120) and
   * MNU_EVENT_CLEAR_HISTORY (5506) are separate keys.
   */
  static final String MNU_CREATE_LIKE_JOB = "6101";
  static final String MNU_EDIT_JOB = "6102";
  static final String MNU_JOB_LIBRARY = "6103";
  static final String MNU_COPY_TO_LIB = "6104";
  static final String MNU_REMOVE_JOB = "6115";
  static final String MNU_REMOVE_JOB_FROM_LOG = "6116";
  static final String MNU_HISTORY_RULES = "6117";

  static final String MNU_SAVE_JOB_HISTORY = "6118";
  static final String MNU_CLEAR_HISTORY = "6120";
  static final String MNU_VIEW_JOB_RESULTS = "6121";

  static final String CREATE_JOB_TIP = "6130";
  static final String MNU_SAVE_ACTIVE_JOBS = "6131";
  static final String MNU_REFRESH_JOB_HISTORY = "6132";

  /*
   * VTCJ ADVANCED VIEW
   */
  static final String MSG_JOB_EDIT_VIEW = "6170";

  /**
   * MSG_JOB_EDIT_VIEW (6170) and the two NOT_ACTIVE keys (6171, 6172) form a three-key run.
   * MSG_EVENT_EDIT_VIEW is 1250.
   */
  static final String MSG_JOB_EDIT_NOT_ACTIVE_FULL = "6171";
  static final String MSG_JOB_EDIT_NOT_ACTIVE_NOT_FULL = "6172";

  /*
   * VTCJ Table headers
   */
  static final String HDR_VIEW_NAME = "6200";
  /**
   * The job table header keys take 6200 to 6209 on odd steps. LBL_OBJ_OWNER sits at 6208 between
   * HDR_VIEW_OWNER (6207) and HDR_VIEW_TARGET_TYPE (6209).
   */
  static final String HDR_VIEW_TARGET = "6201";
  static final String HDR_VIEW_STATUS = "6203";
  static final String HDR_VIEW_FINISH_TIME = "6205";
  static final String HDR_VIEW_OWNER = "6207";
  static final String LBL_OBJ_OWNER = "6208";
  static final String HDR_VIEW_TARGET_TYPE = "6209";

  /*
   * Job Status
   */

  static final String JOB_STATUS_NONE = "6300";
  /**
   * The job status keys are 23 consecutive values from 6300 to 6322, one per name. An index i from
   * 0 to 22 matches key 6300 + i only because of the order written here; for example, i = 5 gives
   * 6305, JOB_STATUS_COMPLETED.
   */
  static final String JOB_STATUS_SUBMITTED = "6301";
  static final String JOB_STATUS_STARTED = "6302";
  static final String JOB_STATUS_DELETED = "6303";
  static final String JOB_STATUS_FAILED = "6304";
  static final String JOB_STATUS_COMPLETED = "6305";
  static final String JOB_STATUS_EXPIRED = "6306";
  static final String JOB_STATUS_INTERMED = "6307";
  static final String JOB_STATUS_SCHEDULED = "6308";
  static final String JOB_STATUS_SUSPENDED = "6309";
  static final String JOB_STATUS_DELETING = "6310";
  static final String JOB_STATUS_FIXIT = "6311";
  static final String JOB_STATUS_FIXING = "6312";
  static final String JOB_STATUS_FIXINTERMED = "6313";
  static final String JOB_STATUS_FIXCOMPLETED = "6314";
  static final String JOB_STATUS_FIXFAILED = "6315";
  static final String JOB_STATUS_SKIPPED_BLACKOUT = "6316";
  static final String JOB_STATUS_SKIPPED_AGENT_DOWN = "6317";
  static final String JOB_STATUS_FIXSKIPPED_BLACKOUT = "6318";
  static final String JOB_STATUS_FIXSKIPPED_AGENT_DOWN = "6319";
  static final String JOB_STATUS_INVALID = "6320";
  static final String JOB_STATUS_SKIPPED_LONGRUN = "6321";
  static final String JOB_STATUS_FIXSKIPPED_LONGRUN = "6322";

  /*
   * Create/Edit Group strings
   */
  static final String GRP_NAME_REQ = "6400";
  /**
   * The group create and edit keys take 6400 to 6405, 6408, 6409 and 6410.
   * GRP_DUPLICATE_GROUP_FMT2 is the highest of them.
   */
  static final String GRP_IMAGE_REQ = "6401";
  static final String GRP_INVALID_CHAR_FMT = "6402";
  static final String GRP_EDIT_TITLE_FMT = "6403";
  static final String GRP_CREATE_TITLE = "6404";
  static final String GRP_PARENT_CREATE_TITLE_FMT = "6405";

  static final String GRP_LARGE_ICONS = "6408";
  static final String GRP_SMALL_ICONS = "6409";
  static final String GRP_DUPLICATE_GROUP_FMT2 = "6410";

  /*
   * MGRP Message
   */
  static final String GRP_CONF_DELETE_FMT = "6500";
  /**
   * The MGRP keys take 6500 to 6504, and CREATE_GROUP_TIP follows at 6510. MENU_REMOVE_FROM_GROUP
   * sits inside this block even though it has a MENU prefix.
   */
  static final String GRP_CONF_REMOVE_FMT2 = "6501";
  static final String GRP_CONF_REMOVE_INFO = "6502";
  static final String MENU_REMOVE_FROM_GROUP = "6503";
  static final String GROUP_CYCLES_ERR = "6504";

  static final String CREATE_GROUP_TIP = "6510";

  /*
   * Service Tab Strings
   */
  static final String TAB_GENERAL = "6600";
  /**
   * The service tab keys take 6600 to 6605, then 6610 and 6612. TAB_GENERAL (6600) is a separate
   * key from GENERAL_PAGE_LABEL (3600).
   */
  static final String TAB_NOTIFICATION_PREF = "6601";
  static final String TAB_SCHEDULE = "6602";
  static final String TAB_DEFAULT_PERMISSIONS = "6603";
  static final String TAB_PREFERRED_CREDENTIALS = "6604";
  static final String LABEL_CREDENTIALS = "6605";
  static final String LABEL_PREF_CRED_TARGETS = "6610";
  static final String LABEL_TYPE_TARGET_CRED_FMT2 = "6612";

  /*
   * Preferred Credentials Strings
   */
  static final String HDR_SERVICE_NAME = "6700";
  /**
   * The preferred-credential keys take 6700, 6701 and 6703 to 6708. The three ITM_ keys are
   * consecutive at 6704 to 6706.
   */
  static final String HDR_SERVICE_TYPE = "6701";
  static final String LBL_ROLE = "6703";
  static final String ITM_NORMAL = "6704";
  static final String ITM_SYSDBA = "6705";
  static final String ITM_SYSOPER = "6706";
  static final String MSG_NO_CREDENTIALS_REQUIRED_FMT2 = "6707";
  static final String DEFAULT_SERVICE_NAME = "6708";

  /*
   * Default Permissions Strings
   */
  static final String HDR_USER = "6800";
  /**
   * The default-permission header keys take 6800 to 6805, and LBL_DFLT_PERMS closes the run at
   * 6806.
   */
  static final String HDR_NONE = "6801";
  static final String HDR_VIEW = "6802";
  static final String HDR_MODIFY = "6803";
  static final String HDR_FULL = "6804";
  static final String HDR_NOTIFY = "6805";
  static final String LBL_DFLT_PERMS = "6806";

  /*
   * Event and job operational state strings
   */
  static final String EVENT_OPSTATE_ALERT = "6850";
  /**
   * The operational-state keys run from 6850 to 6860: event states 6850 to 6854, job states 6855
   * to 6858, then the two default headers.
   */
  static final String EVENT_OPSTATE_WARNING = "6851";
  static final String EVENT_OPSTATE_CLEAR = "6852";
  static final String EVENT_OPSTATE_NODEDOWN = "6853";
  static final String EVENT_OPSTATE_REASSIGN = "6854";
  static final String JOB_OPSTATE_START = "6855";
  static final String JOB_OPSTATE_COMPLETE = "6856";
  static final String JOB_OPSTATE_FAIL = "6857";
  static final String JOB_OPSTATE_DELETE = "6858";
  static final String EVENT_OPSTATEDEFAULT_HDR = "6859";
  static final String JOB_OPSTATEDEFAULT_HDR = "6860";

  /*
   * General Preferences
   */
  static final String LBL_ADVANCED_FEATURES = "6900";
  /**
   * The general preference keys run from 6900 to 6912. The three TIMEZONE keys are consecutive at
   * 6907 to 6909.
   */
  static final String LBL_LOCATION = "6901";
  static final String LBL_LANGUAGE = "6902";
  static final String LBL_TIME = "6904";

  static final String LBL_DESCRIPTION = "6905";
  static final String LBL_TIMEZONE = "6906";
  static final String TIMEZONE_GMT = "6907";
  static final String TIMEZONE_AGENT = "6908";
  static final String TIMEZONE_CONSOLE = "6909";

  static final String LBL_ACCESS = "6911";
  static final String LBL_OS = "6912";

  /*
   * Paging and email notification strings
   */
  static final String LBL_PAGING_INFO = "7000";
  /**
   * The paging and email keys run from 7000 to 7035. The MSG_TESTING keys form one run from 7010
   * to 7016.
   */
  static final String LBL_CARRIER = "7001";
  static final String LBL_PIN = "7002";
  static final String LBL_TEST_PAGING = "7003";

  static final String LBL_EMAIL_INFO = "7004";
  static final String LBL_SMTP = "7006";
  static final String LBL_TEST_EMAIL = "7007";
  static final String LBL_TEST_EMAIL_MB = "7008";
  static final String LBL_TEST_PAGING_MB = "7009";

  static final String MSG_TESTING_EMAIL = "7010";
  static final String MSG_TESTING_EMAIL_SUCCESS = "7011";
  static final String MSG_TESTING_EMAIL_FAILURE = "7012";
  static final String MSG_TESTING_PAGING = "7013";
  static final String MSG_TESTING_PAGING_SUCCESS = "7014";
  static final String MSG_TESTING_PAGING_FAILURE = "7015";
  static final String MSG_TESTING_PAGING_LOC_FAILURE = "7016";

  static final String LBL_SMTP_SUBJHEADER = "7020";
  static final String MSG_OPTIONAL_SUBJECTHEADER = "7021";
  static final String MSG_OPTIONAL_PIN = "7022";

  static final String HDR_NOTIFICATION_STATUS = "7033";
  static final String HDR_JOB_STATUS = "7034";
  static final String HDR_EVENT_STATUS = "7035";

  /*
   * schedule page message strings
   */

  // Messages
  static final String LBL_SCHEDULE_MSG1 = "7100";
  /**
   * LBL_SCHEDULE_MSG1 and MSG2 take 7100 and 7101, and LBL_SCHEDULE_MSG is 7104. Digits in these
   * names do not follow the key values.
   */
  static final String LBL_SCHEDULE_MSG2 = "7101";

  // Buttons
  static final String BTN_NO_NOTIFICATION = "7102";

  static final String LBL_SCHEDULE_MSG = "7104";

  // Day of the week
  static final String HDR_SUN = "7106";
  /**
   * HDR_SUN through HDR_SAT take 7106 to 7112 in the order shown. If a caller pairs them with
   * java.util.Calendar day constants, which run from SUNDAY = 1 to SATURDAY = 7, the key is 7105 +
   * d; Calendar.WEDNESDAY (4) gives 7109, the value of HDR_WED.
   */
  static final String HDR_MON = "7107";
  static final String HDR_TUE = "7108";
  static final String HDR_WED = "7109";
  static final String HDR_THU = "7110";
  static final String HDR_FRI = "7111";
  static final String HDR_SAT = "7112";

  // TIP for Notification Methods
  static final String TIP_NO_NOTIFICATION = "7113";
  /**
   * The notification tip keys take 7113 to 7116, directly after the day headers in the same 71xx
   * block.
   */
  static final String TIP_PAGER = "7114";
  static final String TIP_EMAIL = "7115";
  static final String TIP_PAGER_EMAIL = "7116";

  /*
   * JOB Property Sheet Strings
   */

  static final String JOB_PROPERTY_HEADER = "7200";
  /**
   * The job property-sheet keys take 7200, 7201, 7203, 7204 and then 7207 to 7210.
   */
  static final String JOB_PROPERTY_GENERALPAGE_HEADER = "7201";
  static final String JOB_PROPERTY_TASKSPAGE_HEADER = "7203";
  static final String JOB_PROPERTY_PARAMETERSPAGE_HEADER = "7204";
  static final String JOB_PROPERTY_SCHEDULEPAGE_HEADER = "7207";
  static final String JOB_PROPERTY_EDIT_TITLE = "7208";
  static final String JOB_PROPERTY_CREATE_TITLE = "7209";
  static final String JOB_PROPERTY_VIEW_TITLE = "7210";

  /**
   * The general page keys start at 7300 and then jump to 7306 to 7310. The task page keys start at
   * 7500.
   */
  static final String LBL_VTCJ_GENPG_JOB_NAME = "7300";
  static final String LBL_VTCJ_GENPG_DESCRIPTION = "7306";
  static final String LBL_VTCJ_GENPG_AVAILABLE_DESTINATIONS = "7307";
  static final String LBL_VTCJ_GENPG_SELECTED_DESTINATIONS = "7308";
  static final String LBL_VTCJ_GENPG_OWNER_NAME = "7309";
  static final String LBL_VTCJ_FIXIT_JOB = "7310";

  static final String LBL_VTCJ_TSKPG_AVAILABLE_TASKS = "7500";
  static final String LBL_VTCJ_TSKPG_TASKS = "7502";
  static final String LBL_VTCJ_TSKPG_ADD = "7505";
  static final String LBL_VTCJ_TSKPG_REMOVE = "7506";
  static final String LBL_VTCJ_TSKPG_ALWAYS = "7507";
  static final String LBL_VTCJ_TSKPG_HALT = "7508";
  static final String LBL_VTCJ_TSKPG_ONSUCCESS = "7509";
  static final String LBL_VTCJ_TSKPG_ONFAILURE = "7510";
  static final String LBL_VTCJ_TSKPG_NOTIFY = "7511";
  static final String LBL_VTCJ_TSKPG_RUN = "7513";
  static final String VTCJ_DEPENDENCY_WARNING = "7514";

  /**
   * LBL_VTCJ_TSKPG_DEP (7515) and VTCJ_DEL_TASK_WARNING (7516) continue the task page run.
   * VTCJ_DEPENDENCY_WARNING (7514) is declared just before them.
   */
  static final String LBL_VTCJ_TSKPG_DEP = "7515";
  static final String VTCJ_DEL_TASK_WARNING = "7516";

  // PARAMETERSPAGE LABELS
  static final String LBL_VTCJ_PRMPG_SELECTED_TASKS = "7600";
  /**
   * The parameters page keys take 7600 and 7601. The two SUBMIT_ALERT keys after them take 7708
   * and 7709.
   */
  static final String LBL_VTCJ_PRMPG_TASK_PARAM = "7601";

  static final String SUBMIT_ALERT_JOB = "7708";
  static final String SUBMIT_ALERT_EVENT = "7709";

  /**
   * The job validation keys take 7800 to 7803, and the schedule validation keys take 7900 to 7902.
   */
  static final String VTCJ_GENPG_JOB_NAME_ERRORMSG = "7800";
  static final String VTCJ_GENPG_DSTNLIST_ERRORMSG = "7801";
  static final String VTCJ_TASKPG_TASKS_ERRORMSG = "7802";
  static final String VTCJ_GENPG_NODECREDS_ERRORMSG = "7803";

  static final String VTCJ_SCHED_NO_DAY_SPECIFIED = "7900";
  static final String VTCJ_SCHED_NO_DATE_SPECIFIED = "7901";
  static final String VTCJ_SCHED_ZERO_INTERVAL = "7902";

  /**
   * The job operation error keys take 8000 and then 8002 to 8005. The matching event operation
   * keys start at 8050.
   */
  static final String VTCJ_JOB_REMOVE_WARNING = "8000";
  static final String VTCJ_JOB_INSUFF_PRIV_ERROR = "8002";
  static final String VTCJ_JOB_INVALID_JOB_ID_ERROR = "8003";
  static final String VTCJ_JOB_ACTIVE_FIXIT_JOB_ERROR = "8004";
  static final String VTCJ_EVENT_W_FIXIT_JOB = "8005";

  static final String VTCE_EVENT_INSUFF_PRIV_ERROR = "8050";
  static final String VTCE_EVENT_INVALID_EVENT_ID_ERROR = "8051";

  /**
   * VTCE_EVENT_BUSY_ERROR (8052) and its NO_TARGETS variant (8053) sit between the privilege and
   * occurrence error keys, so the event errors run unbroken from 8050 to 8055.
   */
  static final String VTCE_EVENT_BUSY_ERROR = "8052";
  static final String VTCE_EVENT_BUSY_ERROR_NO_TARGETS = "8053";

  static final String VTCE_EVENT_OCCURRENCE_ERROR_MSG_1 = "8054";
  static final String VTCE_EVENT_OCCURRENCE_ERROR_MSG_2 = "8055";

  /**
   * The notification history keys take 8100 to 8105. The two NOTIFICATION_STATUS keys are declared
   * between HDR_VIEW_METHOD and HDR_VIEW_MESSAGE and take 8103 and 8104.
   */
  static final String HDR_VIEW_USER = "8100";
  static final String HDR_VIEW_TIME = "8101";
  static final String HDR_VIEW_METHOD = "8102";
  static final String NOTIFICATION_STATUS_FAILED = "8103";
  static final String NOTIFICATION_STATUS_SUCCESS = "8104";
  static final String HDR_VIEW_MESSAGE = "8105";

  // Labels for options in TestsPage of CreateEvent dialog
  static final String LBL_VTCE_TESTSPG_AVTESTS = "8200";
  /**
   * The event dialog keys take 8200 to 8202, 8207, 8208 and then 8210 to 8213.
   * LBL_VTCE_SCHEDULE_TAB (8213) is the last of them.
   */
  static final String LBL_VTCE_TESTSPG_SELTESTS = "8201";
  static final String EVENT_PROPERTY_EDIT_TITLE = "8202";

  static final String LBL_VTCE_PRMPG_TEST_PARAMETERS = "8207";
  static final String LBL_VTCE_PRMPG_PARAMETERS = "8208";

  static final String CREATE_EVENT_PROPSHEET_TITLE = "8210";
  static final String CREATE_EVENT_BASIC_LIST = "8211";
  static final String CREATE_EVENT_FULL_LIST = "8212";

  // TAB on the EditEvent dialog
  static final String LBL_VTCE_SCHEDULE_TAB = "8213";

  /**
   * The navigator tree and node info keys take 8300, 8301 and 8304 to 8306.
   */
  static final String NAVIGATOR_TREE_VIEW = "8300";
  static final String NETWORK_LABEL = "8301";
  static final String NODE_INFO = "8304";
  static final String NODE_INFO_AGENT_VERSION_ONLY = "8305";
  static final String NODE_INFO_AGENT_VERSION_UNKNOWN = "8306";

  /**
   * The VTCV keys take 8500 to 8502 and then 8504 to 8506.
   */
  static final String VTCV_LOCALE_FMT = "8500";
  static final String VTCV_NOTIFYSCHED_TIME_HDR = "8501";
  static final String VTCV_ADMIN_DISPLAYNAME = "8502";

  static final String VTCV_NOPAGERS_LBL = "8504";
  static final String VTCV_PAGER_PHONENO_LBL = "8505";
  static final String VTCV_TESTPAGE_TITLE = "8506";

  // Keys for specifying the splash dialog launch info
  static final String SPLASH_LAUNCH_OEM = "9000";

  /**
   * The two splash launch keys are 9000 and 9002.
   */
  static final String SPLASH_LAUNCH_APP = "9002";

  // Titles for job/event reports.
  static final String REPORT_ACTIVE_JOB_TITLE = "9100";
  /**
   * The report title keys take 9100 to 9104. The save-dialog title keys declared at the end of
   * this interface take 9126 to 9130 in the same order. Each is therefore its report title plus
   * 26; for example, REPORT_EVENT_HISTORY_TITLE 9104 pairs with SAVE_EVENT_HISTORY_TITLE 9130.
   */
  static final String REPORT_JOB_HISTORY_TITLE = "9101";
  static final String REPORT_EVENT_OCCURRENCE_TITLE = "9102";
  static final String REPORT_REGISTERED_EVENTS_TITLE = "9103";
  static final String REPORT_EVENT_HISTORY_TITLE = "9104";

  /**
   * EXIT_MESSAGE (9105) and the two VTZ keys (9106, 9107) sit between the report titles and the
   * clear-history warning at 9108.
   */
  static final String EXIT_MESSAGE = "9105";
  static final String VTZ_CM_PACK_NAME = "9106";
  static final String VTZ_PLANEXPLORER_BASE_NAME = "9107";

  static final String VTCX_CLEAR_HISTORY_WARNING = "9108";

  /**
   * The save file-name keys take 9109 to 9113 in the same order as the report titles, so each is
   * its title plus 9; REPORT_ACTIVE_JOB_TITLE 9100 pairs with SAVE_ACTIVE_JOB_FILE_NAME 9109.
   */
  static final String SAVE_ACTIVE_JOB_FILE_NAME = "9109";
  static final String SAVE_JOB_HISTORY_FILE_NAME = "9110";
  static final String SAVE_EVENT_OCCURRENCE_FILE_NAME = "9111";
  static final String SAVE_REGISTERED_EVENTS_FILE_NAME = "9112";
  static final String SAVE_EVENT_HISTORY_FILE_NAME = "9113";

  /**
   * The report page keys take 9114 to 9119, and the save file keys after them take 9120 to 9125 in
   * the same order. Each pair differs by 6; for example, REPORT_EVENT_HISTORY_GENERAL_PAGE 9114
   * pairs with SAVE_EVENT_HISTORY_GENERAL_FILE 9120.
   */
  static final String REPORT_EVENT_HISTORY_GENERAL_PAGE = "9114";
  static final String REPORT_EVENT_HISTORY_LOG_PAGE = "9115";
  static final String REPORT_EVENT_HISTORY_DETAIL_PAGE = "9116";
  static final String REPORT_EVENT_EDIT_PROGRESS_PAGE = "9117";
  static final String REPORT_JOB_HISTORY_PROGRESS_PAGE = "9118";
  static final String REPORT_JOB_HISTORY_DETAIL_PAGE = "9119";
  static final String SAVE_EVENT_HISTORY_GENERAL_FILE = "9120";
  static final String SAVE_EVENT_HISTORY_LOG_FILE = "9121";
  static final String SAVE_EVENT_HISTORY_DETAIL_FILE = "9122";
  static final String SAVE_EVENT_EDIT_PROGRESS_FILE = "9123";
  static final String SAVE_JOB_HISTORY_PROGRESS_FILE = "9124";
  static final String SAVE_JOB_HISTORY_DETAIL_FILE = "9125";

  /**
   * The reporting wizard keys run from 9200 to 9234. The error keys at 9201 to 9203 come before
   * the page-text keys.
   */
  static final String REPORTING_WIZARD = "9200";
  static final String MULTIPLE_REPORTING_WIZARDS_ERROR = "9201";
  static final String REPOSITORY_REPORT_JOB_ALREADY_RUNNING_ERROR = "9202";
  static final String DB_CONFIG_REPORT_JOB_ALREADY_RUNNING_ERROR = "9203";

  static final String INTRO_PAGE_TITLE = "9204";
  static final String REPOSITORY_REPORT_INTRO_PAGE_TEXT_P0 = "9205";
  static final String DB_REPORT_INTRO_PAGE_TEXT_P0 = "9206";
  static final String DB_AND_REPOSITORY_REPORT_INTRO_PAGE_TEXT_P0 = "9207";
  static final String INTRO_PAGE_TEXT_P1 = "9208";
  static final String INTRO_PAGE_TEXT_P2 = "9209";
  static final String INTRO_PAGE_TEXT_P3 = "9210";
  static final String INTRO_PAGE_TEXT_P4 = "9211";
  static final String INTRO_PAGE_TEXT_P5 = "9212";
  static final String SPECIFY_PAGE_TITLE = "9213";
  static final String SPECIFY_PAGE_TEXT_P0 = "9214";
  static final String SPECIFY_PAGE_TEXT_P1 = "9215";
  static final String DB_REPORT_SPECIFY_PAGE_TEXT_P0 = "9216";
  static final String DB_REPORT_SPECIFY_PAGE_TEXT_P1 = "9217";
  static final String DB_REPORT_SPECIFY_PAGE_TEXT_P2 = "9218";
  static final String SPECIFY_PAGE_LABEL_1 = "9219";
  static final String SPECIFY_PAGE_LABEL_2 = "9220";
  static final String SCHEDULE_PAGE_TITLE = "9221";
  static final String SCHEDULE_PAGE_INTRO_TEXT = "9222";
  static final String DISPLAY_PAGE_NEXT_TIME = "9223";
  /**
   * REPORTING_WIZARD_CONFIRMATION_DIALOG_TEXT is 9224 and its _BOTH variant is 9228. The keys
   * after them continue from 9229 to 9234.
   */
  static final String REPORTING_WIZARD_CONFIRMATION_DIALOG_TEXT = "9224";
  static final String REPORTING_WIZARD_CONFIRMATION_DIALOG_TEXT_BOTH = "9228";
  static final String REPORT_SUMMARY = "9229";
  static final String REPOSITORY_REPORT_JOB_NAME = "9230";
  static final String DATABASE_REPORT_JOB_NAME_LABEL = "9231";
  static final String REPORT_SAVING_CONFIRMATION_MESSAGE = "9233";
  static final String REPORTING_WIZARD_MENU_ITEM = "9234";

  // Keys for Reporting Definition Header
  static final String REPORTINGDEFN_EDIT_TITLE_HEADER = "10100";
  /**
   * The reporting definition keys start at 10100, the first five-digit keys in the interface. As
   * strings, "10100".compareTo("9100") is negative because '1' sorts before '9', so a plain string
   * sort puts these keys ahead of the four-digit ones.
   */
  static final String REPORTINGDEFN_CREATE_TITLE_HEADER = "10101";

  static final String REPORTINGDEFN_SHOWREPORT_HEADER = "10102";
  static final String REPORTINGDEFN_SHOWREPORT_SHOW_LABEL = "10103";

  // Keys for Reporting Definition General Page
  static final String REPORTINGDEFN_GENERALPAGE_HEADER = "10104";

  static final String REPORTINGDEFN_GENERALPAGE_NAME_LABEL = "10105";
  static final String REPORTINGDEFN_GENERALPAGE_DESCR_LABEL = "10106";
  static final String REPORTINGDEFN_GENERALPAGE_TITLE_LABEL = "10107";
  static final String REPORTINGDEFN_GENERALPAGE_TYPE_LABEL = "10108";

  static final String REPORTINGDEFN_GENERALPAGE_SELECT_LABEL = "10110";
  static final String REPORTINGDEFN_GENERALPAGE_AVAIL_LABEL = "10111";

  // Key for Reporting Definition Topic Page
  static final String REPORTINGDEFN_TOPICPAGE_HEADER = "10114";
  static final String REPORTINGDEFN_TOPICPAGE_REPORT_LABEL = "10115";
  static final String REPORTINGDEFN_TOPICPAGE_AVAILABLE_LABEL = "10116";

  /**
   * The parameter page keys take 10119 to 10122, and the header keys continue from 10123 to 10127.
   */
  static final String REPORTINGDEFN_PARAMPAGE_HEADER = "10119";
  static final String REPORTINGDEFN_PARAMPAGE_SELECT_LABEL = "10120";
  static final String REPORTINGDEFN_PARAMPAGE_PARAMETER_LABEL = "10121";
  static final String REPORTINGDEFN_PARAMPAGE_HEADER_LABEL = "10122";

  static final String REPORTINGDEFN_HEADER_HEADER_TITLE = "10123";
  static final String REPORTINGDEFN_HEADER_TOPIC_LABEL = "10124";
  static final String REPORTINGDEFN_HEADER_SHOW_LABEL = "10125";
  static final String REPORTINGDEFN_HEADER_HEADER_LABEL = "10126";
  static final String REPORTINGDEFN_HEADER_LEVEL_LABEL = "10127";

  /**
   * The publish page keys run from 10128 to 10141. The advanced option keys take 10143 to 10146.
   */
  static final String REPORTINGDEFN_PUBLISHPAGE_HEADER = "10128";
  static final String REPORTINGDEFN_PUBLISHPAGE_PUBLISH_LABEL = "10129";
  static final String REPORTINGDEFN_PUBLISHPAGE_WHICHWEB_LABEL = "10130";
  static final String REPORTINGDEFN_PUBLISHPAGE_USERS_LABEL = "10131";
  static final String REPORTINGDEFN_PUBLISHPAGE_ALLUSERS_LABEL = "10132";

  static final String REPORTINGDEFN_PUBLISHPAGE_UPDATE_LABEL = "10133";
  static final String REPORTINGDEFN_PUBLISHPAGE_ONDEMAND_LABEL = "10134";
  static final String REPORTINGDEFN_PUBLISHPAGE_ACCORD_LABEL = "10135";
  static final String REPORTINGDEFN_PUBLISHPAGE_SCHEDULE_LABEL = "10136";
  static final String REPORTINGDEFN_PUBLISHPAGE_LASTRUN_LABEL = "10137";
  static final String REPORTINGDEFN_PUBLISHPAGE_NEXTRUN_LABEL = "10138";
  static final String REPORTINGDEFN_PUBLISHPAGE_STATUS_LABEL = "10139";
  static final String REPORTINGDEFN_PUBLISHPAGE_ADVANCED_LABEL = "10140";
  static final String REPORTINGDEFN_PUBLISHPAGE_EMAIL_LABEL = "10141";

  static final String REPORTINGDEFN_ADVANCED_OPTION_TITLE = "10143";
  static final String REPORTINGDEFN_ADVANCED_ABORT_LABEL = "10144";
  static final String REPORTINGDEFN_ADVANCED_DESCR_LABEL = "10145";
  static final String REPORTINGDEFN_ADVANCED_ARCHIVE_LABEL = "10146";

  static final String REPORTINGDEFN_STATUS_STATUS_TITLE = "10147";

  static final String REPORTINGDEFN_SHOWBUTTON_LABEL = "10148";

  static final String REPORTINGDEFN_SCHED_TITLE_HEADER = "10149";
  static final String REPORTINGDEFN_SCHED_GENERATE_LABEL = "10150";

  /**
   * REPORTINGDEFN_PUBLISHPAGE_PLANNED_LABEL is declared after 10150 but holds 10142, the value
   * between REPORTINGDEFN_PUBLISHPAGE_EMAIL_LABEL (10141) and REPORTINGDEFN_ADVANCED_OPTION_TITLE
   * (10143). Reading down the file to find a free number has to account for entries placed out of
   * order like this one.
   */
  static final String REPORTINGDEFN_PUBLISHPAGE_PLANNED_LABEL = "10142";

  /**
   * The keys from 10168 to 10176 extend the general and publish page groups at the end of the
   * reporting definition range.
   */
  static final String REPORTINGDEFN_SAVEASBUTTON_LABEL = "10168";
  static final String REPORTINGDEFN_GENERALPAGE_FOLDER_LABEL = "10169";
  static final String REPORTINGDEFN_GENERALPAGE_CATEGORY_LABEL = "10170";
  static final String REPORTINGDEFN_GENERALPAGE_OWNER_LABEL = "10171";
  static final String REPORTINGDEFN_PUBLISHPAGE_EXTERNAL_LABEL = "10172";
  static final String REPORTINGDEFN_PUBLISHPAGE_EXT_PSWD_LABEL = "10173";
  static final String REPORTINGDEFN_PUBLISHPAGE_CATEGORY_LABEL = "10174";
  static final String REPORTINGDEFN_PUBLISHPAGE_SUBCATEGORY_LABEL = "10175";
  static final String REPORTINGDEFN_PUBLISHPAGE_TAB_LABEL = "10176";

  // Keys for Report Data Dialog
  static final String MENUITEM_REPORT_DATA_LOG = "10300";
  /**
   * The report data dialog keys run from 10300 to 10310. They include their own OK and CANCEL
   * keys, which are distinct from OK_BUTTON (3100) and CANCEL_BUTTON (3101).
   */
  static final String REPORT_DATA_DIALOG_TITLE = "10301";
  static final String REPORT_DATA_DIALOG_DESC = "10302";
  static final String REPORT_DATA_DIALOG_POLICY = "10303";
  static final String REPORT_DATA_DIALOG_TSPAN = "10304";
  static final String REPORT_DATA_DIALOG_DAYS = "10305";
  static final String REPORT_DATA_DIALOG_WEEKS = "10306";
  static final String REPORT_DATA_DIALOG_MONTHS = "10307";
  static final String REPORT_DATA_DIALOG_YEARS = "10308";
  static final String REPORT_DATA_DIALOG_OK_BUTTON = "10309";
  static final String REPORT_DATA_DIALOG_CANCEL_BUTTON = "10310";

  // Keys for Console Navigation Precondition Dialog
  static final String CNAV_DLGTITLE = "10400";
  /**
   * The precondition dialog keys take 10400 to 10406. CNAV_BUTTON_ACEESS_TO_SERVICES must be
   * referenced exactly as spelled here, because Java identifiers are matched literally.
   */
  static final String CNAV_TEXT_SERVICES_COLHDR = "10401";
  static final String CNAV_BUTTON_ACEESS_TO_SERVICES = "10402";
  static final String CNAV_TEXT_INSTRUCTION = "10403";
  static final String CNAV_TEXT_NOT_APPLICABLE = "10404";
  static final String CNAV_TEXT_UNCHECKING_NODE = "10405";
  static final String CNAV_TEXT_NO_TARGET = "10406";

  // Keys for Manage Management Regions Dialog
  static final String MGRN_CONFIGURE_MGRNS_MENU = "10450";
  /**
   * The management region keys run from 10450 to 10510, spaced unevenly in steps of one to twenty.
   * MGRN_NODE_NODE_NAME (10510) is the highest of them.
   */
  static final String MGRN_TTL_MANAGEMENT_REGIONS = "10451";
  static final String MGRN_REGIONS_TABNAME = "10455";
  static final String MGRN_NODESETUP_TABNAME = "10456";
  static final String MGRN_OMSSETUP_TABNAME = "10457";
  static final String MGRN_RGN_MONITORED = "10460";
  static final String MGRN_RGN_REGIONNAME_COLHDR = "10461";
  static final String MGRN_RGN_CFGDOMSS_COLHDR = "10462";
  static final String MGRN_RGN_ACTVOMSS_COLHDR = "10463";
  static final String MGRN_RGN_NODES_COLHDR = "10464";
  static final String MGRN_RGN_ADDRGN_BUTTON = "10470";
  static final String MGRN_RGN_DELRGN_BUTTON = "10471";
  static final String MGRN_ADDRGN_DLG_TITLE = "10475";
  static final String MGRN_ADDRGN_DLG_MESSAGE = "10476";
  static final String MGRN_ADDRGN_DLG_LABEL = "10477";
  static final String MGRN_DELRGN_DLG_CFM_MESSAGE = "10480";
  static final String MGRN_OMS_MGMTSRV_NAME = "10490";
  static final String MGRN_NODE_NODE_NAME = "10510";

  // Restricted operations in the client
  static final String PROXY_DISALLOWED = "10600";
  /**
   * PROXY_DISALLOWED (10600) and SECOND_CONSOLE_DISALLOWED (10601) are the only keys in the 106xx
   * block below the database keys.
   */
  static final String SECOND_CONSOLE_DISALLOWED = "10601";

  // Database property strings
  static final String DATABASE_HOST = "10670";
  /**
   * The database property keys run unbroken from 10670 to 10689. DATABASE_OS_NAME (10683) and
   * NODE_PS_OS_NAME (5105) are separate keys.
   */
  static final String DATABASE_PORT = "10671";
  static final String DATABASE_SID = "10672";
  static final String DATABASE_TNS_ADDR = "10673";
  static final String DATABASE_GEN_PAGE_LABEL = "10674";
  static final String DATABASE_GROUPBOX_LABEL = "10675";
  static final String DATABASE_SERVICENAME = "10676";
  static final String DATABASE_ORACLE_HOME = "10677";
  static final String DATABASE_LISTENERS = "10678";
  static final String DATABASE_NAME = "10679";
  static final String DATABASE_CONNECTION_TITLE = "10680";
  static final String DATABASE_DETAILS_TITLE = "10681";
  static final String DATABASE_OS_TITLE = "10682";
  static final String DATABASE_OS_NAME = "10683";
  static final String DATABASE_OS_VERSION = "10684";
  static final String DATABASE_ERROR_MANUAL_EXTRA = "10685";
  static final String DATABASE_ERROR_MANUAL_OS = "10686";
  static final String DATABASE_ERROR_VERSION_EXTRA = "10687";
  static final String DATABASE_ERROR_VERSION_OS = "10688";
  /**
   * At 10689, DATABASE_ERROR_RAC_EXTRA holds the highest key in the interface. The save-dialog
   * titles and the console message declared after it take 9126 to 9131, so declaration order does
   * not give the numeric maximum.
   */
  static final String DATABASE_ERROR_RAC_EXTRA = "10689";
  
  /**
   * Label title for "Save Active Jobs List" save dialog *
   */
  static final String SAVE_ACTIVE_JOB_TITLE = "9126";

  /**
   * Label title for "Save Job History List" save dialog *
   */
  static final String SAVE_JOB_HISTORY_TITLE = "9127";

  /**
   * Label title for "Save Event Occurances" save dialog *
   */
  static final String SAVE_EVENT_OCCURRENCE_TITLE = "9128";

  /**
   * Label title for "Save Registered Events" save dialog *
   */
  static final String SAVE_REGISTERED_EVENTS_TITLE = "9129";

  /**
   * Label title for "Save Event History" save dialog *
   */
  static final String SAVE_EVENT_HISTORY_TITLE = "9130";
  
  /**
   * Message asking the user to use a 10i console.
   */
  static final String USE_10I_CONSOLE_MSG = "9131";

}
