package oracle.sysman.eml.ecm.util;

/**
 * Resource IDs used in the <code>EcmResourceBundle</code>.
 */
public final class EcmResourceID
{
	/**
	 * Each constant's value is the key looked up in the resource bundle, so a rename must change
	 * the bundle entries as well, or lookups for the old key fail at runtime.
	 */
	public static final String ECM_YES = "ECM_YES";
	public static final String ECM_NO = "ECM_NO";

	public static final String ECM_FUNCTIONS = "ECM_FUNCTIONS";
	public static final String ECM_JOBSUMMARY = "ECM_JOBSUMMARY";
	public static final String ECM_PATCHCACHE = "ECM_PATCHCACHE";

	/**
	 * Key names in this group match their constant names, so a search for either finds every use.
	 */
	public static final String ECM_PATCHCACHEADD = "ECM_PATCHCACHEADD";
	public static final String ECM_VIEWPATCHDETAILS = "ECM_VIEWPATCHDETAILS";
	public static final String ECM_PATCHREADME = "ECM_PATCHREADME";
	public static final String ECM_HISTORYOSCOMP = "ECM_HISTORYOSCOMP";
	public static final String ECM_HISTORYOSKERNEL = "ECM_HISTORYOSKERNEL";
	public static final String ECM_HISTORYOSPATCHES = "ECM_HISTORYOSPATCHES";
	public static final String ECM_HISTORYFILESYSTEMS = "ECM_HISTORYFILESYSTEMS";
	public static final String ECM_HISTORYHOSTCONFIG = "ECM_HISTORYHOSTCONFIG";
	public static final String ECM_OSSUMMARY = "ECM_OSSUMMARY";

	/**
	 * The FUNC_ keys in this group come in header, text and item sets; adding an item needs a
	 * matching bundle entry in every locale.
	 */
	public static final String FUNC_INTRO_TITLE = "FUNC_INTRO_TITLE";
	public static final String FUNC_INTRO_HDR = "FUNC_INTRO_HDR";
	public static final String FUNC_INVENTORY_INSTALL_HDR = "FUNC_INVENTORY_INSTALL_HDR";
	public static final String FUNC_INSTALLED_SOFTWARE_LBL = "FUNC_INSTALLED_SOFTWARE_LBL";
	public static final String FUNC_INSTANCES_LBL = "FUNC_INSTANCES_LBL";
	public static final String FUNC_INSTALLATIONS_LBL = "FUNC_INSTALLATIONS_LBL";
	public static final String FUNC_INVENTORY_TABLE_SUMMARY = "FUNC_INVENTORY_TABLE_SUMMARY";

	public static final String FUNC_INVENTORY_TABLE_ALTERNATE = "FUNC_INVENTORY_TABLE_ALTERNATE";

	public static final String FUNC_CONTENT_HDR = "FUNC_CONTENT_HDR";
	public static final String FUNC_CONTENT_TXT = "FUNC_CONTENT_TXT";
	public static final String FUNC_BULLET_TXT1 = "FUNC_BULLET_TXT1";
	public static final String FUNC_BULLET_TXT2 = "FUNC_BULLET_TXT2";
	public static final String FUNC_BULLET_TXT3 = "FUNC_BULLET_TXT3";
	public static final String FUNC_BULLET_TXT4 = "FUNC_BULLET_TXT4";
	public static final String FUNC_BULLET_TXT5 = "FUNC_BULLET_TXT5";
	/**
	 * MSG1 to MSG4 are separate keys, so any message assembled from them depends on the order in
	 * which callers join them.
	 */
	public static final String FUNC_INVENTORY_HOSTS_ALL_REFRESHED_MSG1 = "FUNC_INVENTORY_HOSTS_ALL_REFRESHED_MSG1";
	public static final String FUNC_INVENTORY_HOSTS_REFRESHED_MSG1 = "FUNC_INVENTORY_HOSTS_REFRESHED_MSG1";
	public static final String FUNC_INVENTORY_HOSTS_REFRESHED_MSG2 = "FUNC_INVENTORY_HOSTS_REFRESHED_MSG2";
	public static final String FUNC_INVENTORY_HOSTS_NOT_REFRESHED_MSG2 = "FUNC_INVENTORY_HOSTS_NOT_REFRESHED_MSG2";
	public static final String FUNC_INVENTORY_HOSTS_REFRESHED_MSG3 = "FUNC_INVENTORY_HOSTS_REFRESHED_MSG3";
	public static final String FUNC_INVENTORY_HOSTS_REFRESHED_MSG4 = "FUNC_INVENTORY_HOSTS_REFRESHED_MSG4";
	public static final String FUNC_PATCHING_HDR = "FUNC_PATCHING_HDR";
	public static final String FUNC_PATCHING_APPLY = "FUNC_PATCHING_APPLY";
	public static final String FUNC_PATCHING_VIEW = "FUNC_PATCHING_VIEW";
	public static final String FUNC_CLONING_HDR = "FUNC_CLONING_HDR";
	public static final String FUNC_CLONING_HOME = "FUNC_CLONING_HOME";
	public static final String FUNC_CLONING_INSTANCE = "FUNC_CLONING_INSTANCE";
	public static final String FUNC_INVENTORY_TRACKING_HDR = "FUNC_INVENTORY_TRACKING_HDR";
	public static final String FUNC_INVENTORY_TRACKING_SEARCH = "FUNC_INVENTORY_TRACKING_SEARCH";
	public static final String FUNC_INVENTORY_TRACKING_CAPTURE = "FUNC_INVENTORY_TRACKING_CAPTURE";
	public static final String FUNC_INVENTORY_TRACKING_VIEW = "FUNC_INVENTORY_TRACKING_VIEW";
	public static final String FUNC_INVENTORY_TRACKING_COMPARE = "FUNC_INVENTORY_TRACKING_COMPARE";
	public static final String FUNC_CONFIG_HDR = "FUNC_CONFIG_HDR";
	public static final String FUNC_CONFIG_CHECK = "FUNC_CONFIG_CHECK";
	public static final String FUNC_CONFIG_VIEW = "FUNC_CONFIG_VIEW";
	public static final String FUNC_UNIMPL_TXT = "FUNC_UNIMPL_TXT";
	public static final String HOST_INVENTORY_TBL_OS_LBL = "HOST_INVENTORY_TBL_OS_LBL";
	public static final String HOST_INVENTORY_TBL_COUNT_LBL = "HOST_INVENTORY_TBL_COUNT_LBL";
	public static final String HOST_INVENTORY_TBL_HDR = "HOST_INVENTORY_TBL_HDR";
	public static final String HOST_INVENTORY_TBL_TTL = "HOST_INVENTORY_TBL_TTL";
	public static final String HOST_INVENTORY_SUM_TBL_HOSTS_LBL = "HOST_INVENTORY_SUM_TBL_HOSTS_LBL";
	public static final String HOST_INVENTORY_SUM_TBL_HWSUM_LBL = "HOST_INVENTORY_SUM_TBL_HWSUM_LBL";
	public static final String HOST_INVENTORY_SUM_TBL_OS_DETAIL_LBL = "HOST_INVENTORY_SUM_TBL_OS_DETAIL_LBL";
	public static final String HOST_INVENTORY_SUM_TBL_SW_INSTALLED_LBL = "HOST_INVENTORY_SUM_TBL_SW_INSTALLED_LBL";
	public static final String HOST_INVENTORY_SUM_TBL_HDR = "HOST_INVENTORY_SUM_TBL_HDR";
	public static final String HOST_INVENTORY_SUM_TBL_TTL = "HOST_INVENTORY_SUM_TBL_TTL";
	public static final String UNIMPL_DEST = "UNIMPL_DEST";

	/**
	 * The PDL_ keys below cover authentication, repository access, parse and URL failures, each
	 * with its own bundle entry.
	 */
	public static final String PDL_METALINK_AUTH = "PDL_METALINK_AUTH";

	public static final String PDL_ENSURE_DOWNLOAD = "PDL_ENSURE_DOWNLOAD";

	public static final String PDL_METALINK_AUTH_FAILED = "PDL_METALINK_AUTH_FAILED";

	public static final String PDL_REP_ACCESS_ERROR = "PDL_REP_ACCESS_ERROR";

	/*
	 * Name: PDL_DATA_PARSE_ERROR
	 *
	 * Descriptions: Unexpected parsing errors in downloaded data
	 */
	public static final String PDL_DATA_PARSE_ERROR = "PDL_DATA_PARSE_ERROR";

	/**
	 * Values here must stay unique across bundles that share this key space, or one entry
	 * overwrites another.
	 */
	public static final String PDL_URL_EXCEPTION = "PDL_URL_EXCEPTION";

	/*
	 * Name: UNEXPECTED_IO_EXCEPTION
	 *
	 * Descriptions: Unexpected I/O exception
	 */
	public static final String UNEXPECTED_IO_EXCEPTION = "UNEXPECTED_IO_EXCEPTION";

	/*
	 * Name: UNEXPECTED_EXCEPTION
	 *
	 * Descriptions: Generic exception message
	 */
	public static final String UNEXPECTED_EXCEPTION = "UNEXPECTED_EXCEPTION";

	/**
	 * A plain label key with no prefix, looked up like every other entry.
	 */
	public static final String OS_DETAILS = "OS_DETAILS";

	public static final String TASKS = "TASKS";

	/*
	* Name: ARU_DATA_PARSE_ERROR
	*
	* Descriptions:Unexpected parsing errors in downloaded data
	*/
	public static final String ARU_DATA_PARSE_ERROR = "ARU_DATA_PARSE_ERROR";

	/**
	 * The ARU_ keys mirror the PDL_ error set for a second download path.
	 */
	public static final String ARU_DOWNLOADING_DATA = "ARU_DOWNLOADING_DATA";

	public static final String ARU_URL_EXCEPTION = "ARU_URL_EXCEPTION";

	public static final String ARU_MISSING_CREDENTIALS = "ARU_MISSING_CREDENTIALS";

	/**
	 * The SQL_ keys distinguish a missing query, a result, authorization failures and database
	 * errors, so each case can show its own text.
	 */
	public static final String SQL_NO_QUERY = "SQL_NO_QUERY";

	public static final String SQL_RESULT = "SQL_RESULT";

	public static final String SQL_AUTHORIZATION_ERROR = "SQL_AUTHORIZATION_ERROR";

	public static final String SQL_NOT_AUTHORIZED = "SQL_NOT_AUTHORIZED";

	public static final String SQL_DATABASE_ERROR = "SQL_DATABASE_ERROR";

	/*
	 * Name: ERRPREFIX
	 *
	 * Descriptions:Prefixes errors
	 */
	public static final String ERRPREFIX = "ERRPREFIX";

	/*
	 * Name: ERRHDR_INVDATE
	 *
	 * Descriptions:Heading for invalid date/time
	 */
	public static final String ERRHDR_INVDATE = "ERRHDR_INVDATE";

	/**
	 * The ERR_INV keys each name one invalid part of a date or time, apart from the combined
	 * ERR_INVDATETIME and ERR_INVDATE.
	 */
	public static final String ERR_INVTIME = "ERR_INVTIME";

	public static final String ERR_INVYEAR = "ERR_INVYEAR";

	public static final String ERR_INVMONTH = "ERR_INVMONTH";

	public static final String ERR_INVDAY = "ERR_INVDAY";

	/*
	 * Name: ERR_INVDATETIME
	 *
	 * Descriptions:Generic/unknown error
	 */
	public static final String ERR_INVDATETIME = "ERR_INVDATETIME";

	/*
	 * Name: ERR_INVDATE
	 *
	 * Descriptions:Generic/unknown error
	 */
	public static final String ERR_INVDATE = "ERR_INVDATE";

	/*
	 * Name: ERR_INVDATEFORMAT
	 *
	 * Descriptions:Date format error
	 */
	public static final String ERR_INVDATEFORMAT = "ERR_INVDATEFORMAT";

	/*
	 * Name: ERR_INVTIMEFORMAT
	 *
	 * Descriptions:Time format error
	 */
	public static final String ERR_INVTIMEFORMAT = "ERR_INVTIMEFORMAT";

	/*
	* Name: ERR_DATEFUTURE
	*
	* Descriptions:Date must not be before today
	*/
	public static final String ERR_DATEFUTURE = "ERR_DATEFUTURE";

	/*
	 * Name: ERR_NODATE
	 *
	 * Descriptions:Error - No date input
	 */
	public static final String ERR_NODATE = "ERR_NODATE";

	/*
	 * Name: XERR_INVDATEFORMAT
	 *
	 * Descriptions:Date format error
	 */
	public static final String XERR_INVDATEFORMAT = "XERR_INVDATEFORMAT";

	/*
	 * Name: XERR_INVTIMEFORMAT
	 *
	 * Descriptions:Time format error
	 */
	public static final String XERR_INVTIMEFORMAT = "XERR_INVTIMEFORMAT";

	/**
	 * A tip key for showing a sample value beside an input field.
	 */
	public static final String TIP_EXAMPLE = "TIP_EXAMPLE";

	/*
	 * Name: FUNC_CLONING_DATABASE
	 *
	 * Descriptions:Cloning of database
	 */
	public static final String FUNC_CLONING_DATABASE = "FUNC_CLONING_DATABASE";

	/*
	 * Name: HDR_JOBCONFIRM
	 *
	 * Descriptions:Job Confirmation
	 */
	public static final String HDR_JOBCONFIRM = "HDR_JOBCONFIRM";

	/*
	* Name: HDR_JOBCONFHEADER
	*
	* Descriptions:Job Confirmation header
	*/
	public static final String HDR_JOBCONFHEADER = "HDR_JOBCONFHEADER";

	/*
	 * Name: BTN_JOBCONFIRM
	 *
	 * Descriptions:Confirm Job Button
	 */
	public static final String BTN_JOBCONFIRM = "BTN_JOBCONFIRM";

	/*
	* Name: HDR_CONFIRMATION
	*
	* Descriptions:Confirmation
	*/
	public static final String HDR_CONFIRMATION = "HDR_CONFIRMATION";

	/*
	 * Name: BTN_RETURN
	 *
	 * Descriptions:Return Button
	 */
	public static final String BTN_RETURN = "BTN_RETURN";

	/*
	* Name: MSGHDR_PAGEINVALID
	*
	* Descriptions:Page Invalid
	*/
	public static final String MSGHDR_PAGEINVALID = "MSGHDR_PAGEINVALID";

	/*
	* Name: MSG_PAGEINVALID
	*
	* Descriptions:Page is not considered valid
	*/
	public static final String MSG_PAGEINVALID = "MSG_PAGEINVALID";

	/*
	* Name: ERRHDR_SCHEDERR
	*
	* Descriptions:Scheduler errors: header
	*/
	public static final String ERRHDR_SCHEDERR = "ERRHDR_SCHEDERR";

	/*
	* Name: ERRMSG_SCHEDERR
	*
	* Descriptions:Scheduler error message
	*/
	public static final String ERRMSG_SCHEDERR = "ERRMSG_SCHEDERR";

	/*
	* Name: ERRHDR_SUBMITERR
	*
	* Descriptions:Submit errors: header
	*/
	public static final String ERRHDR_SUBMITERR = "ERRHDR_SUBMITERR";

	/*
	 * Name: ERRMSG_SUBMITERR
	 *
	 * Descriptions:Submit failed
	 */
	public static final String ERRMSG_SUBMITERR = "ERRMSG_SUBMITERR";

	/*
	 * Name: OPT_IMMED
	 *
	 * Descriptions:Immediate Option
	 */
	public static final String OPT_IMMED = "OPT_IMMED";

	/*
	* Name: OPT_LATER
	*
	* Descriptions:Later Option
	*/
	public static final String OPT_LATER = "OPT_LATER";

	/*
	 * Name: LBL_DATE
	 *
	 * Descriptions:Date Label
	 */
	public static final String LBL_DATE = "LBL_DATE";

	/*
	 * Name: LBL_TIME
	 *
	 * Descriptions:Time Label
	 */
	public static final String LBL_TIME = "LBL_TIME";

	/*
	 * Name: LBL_AM
	 *
	 * Descriptions:AM Label
	 */
	public static final String LBL_AM = "LBL_AM";

	/*
	 * Name: LBL_PM
	 *
	 * Descriptions:PM Label
	 */
	public static final String LBL_PM = "LBL_PM";

	/*
	 * Name: LBL_TIMEZONE
	 *
	 * Descriptions:Label for timezone
	 */
	public static final String LBL_TIMEZONE = "LBL_TIMEZONE";

	/*
	 * Name: TIP_DATE
	 *
	 * Descriptions:Format tip with a sample value in the user's locale
	 */
	public static final String TIP_DATE = "TIP_DATE";

	/*
	 * Name: ERRHDR_LOADDATETIME
	 *
	 * Descriptions:Date/Time load error
	 */
	public static final String ERRHDR_LOADDATETIME = "ERRHDR_LOADDATETIME";

	/*
	 * Name: ERRMSG_LOADDATETIME
	 *
	 * Descriptions:Date/Time load error message
	 */
	public static final String ERRMSG_LOADDATETIME = "ERRMSG_LOADDATETIME";

	/*
	 * Name: ERRHDR_FAILEDSAVE
	 *
	 * Descriptions:Error condition in saving data
	 */
	public static final String ERRHDR_FAILEDSAVE = "ERRHDR_FAILEDSAVE";

	/*
	 * Name: ERRMSG_FAILEDSAVE
	 *
	 * Descriptions:Generic saving failed
	 */
	public static final String ERRMSG_FAILEDSAVE = "ERRMSG_FAILEDSAVE";

	/**
	 * Header and message keys for a failed date setting come as a pair, like the other
	 * ERRHDR_/ERRMSG_ entries.
	 */
	public static final String ERRHDR_SETDATE = "ERRHDR_SETDATE";

	/**
	 * The message belonging to ERRHDR_SETDATE.
	 */
	public static final String ERRMSG_SETDATE = "ERRMSG_SETDATE";

	/*
	 * Name: COMP_INSTR_SCHED
	 *
	 * Descriptions:Patch download scheduling text
	 */
	public static final String COMP_INSTR_SCHED = "COMP_INSTR_SCHED";

	/*
	 * Name: ERRMSG_INVALIDDIR
	 *
	 * Descriptions:Invalid user entered directory
	 */
	public static final String ERRMSG_INVALIDDIR = "ERRMSG_INVALIDDIR";

	/*
	 * Name: ERRMSG_NOTEMPFILE
	 *
	 * Descriptions:Missing temp file
	 */
	public static final String ERRMSG_NOTEMPFILE = "ERRMSG_NOTEMPFILE";
}
