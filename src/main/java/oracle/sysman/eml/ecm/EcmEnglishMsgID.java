/*
 * Defines the keys that code passes to the ECM message bundles, such as EcmEnglishMessages_zh_TW,
 * to fetch localized text. Each constant's value is the lookup key itself. For most constants that
 * value equals the constant's name, but ECMMSG_ARU_JOB_INSTR_TEXT and
 * ECMMSG_ARU_JOB_DELETE_WARNING map to different strings. If neither the bundle in use nor its
 * parents has a key, ResourceBundle.getString throws MissingResourceException, so a new constant
 * needs matching rows in the bundles.
 */
package oracle.sysman.eml.ecm;

/**
 * Holds only public static final String constants set from literals, so the compiler copies each
 * value into the classes that use it. Changing a value takes effect in a caller only after that
 * caller is recompiled.
 */
public final class EcmEnglishMsgID {

	// HomeSummary
	public static final String 
        ERRMSG_MATCHBITLEN = "ERRMSG_MATCHBITLEN";
	public static final String 
        ERRMSG_MATCHPLATFORM = "ERRMSG_MATCHPLATFORM";
	public static final String 
        ERRMSG_UNEXPECTED = "ERRMSG_UNEXPECTED";
	/**
	 * The zh_TW text for this key uses {0} and {1}, with {1} appearing three times, so the caller
	 * must pass two arguments; the second one is repeated in each place.
	 */
	public static final String 
        ERRMSG_HOMENOTREADABLE = "ERRMSG_HOMENOTREADABLE";
	public static final String 
        INSTR_ONEDEST = "INSTR_ONEDEST";
	public static final String
        ERRMSG_INSUFSPACESOURCE = "ERRMSG_INSUFSPACESOURCE";
	public static final String 
        PREREQ_VERIFY_ERROR = "PREREQ_VERIFY_ERROR";
	public static final String
        ERRMSG_HOMENOTREADABLEBYDEST = "ERRMSG_HOMENOTREADABLEBYDEST";
	public static final String
        CUSTOMIZEPARAM_ERROR = "CUSTOMIZEPARAM_ERROR";

	public static final String
        ERRMSG_SEARCHHOMETIP = "ERRMSG_SEARCHHOMETIP";
	public static final String
        LBL_BASEVERSION = "LBL_BASEVERSION";
	public static final String
        LBL_SOURCE = "LBL_SOURCE";
	public static final String
        ERRMSG_SKIPTARGETS = "ERRMSG_SKIPTARGETS";
	public static final String
        ERRMSG_ALLCREDSFAILED = "ERRMSG_ALLCREDSFAILED";
	public static final String
        WARNMSG_CONTCREDSSAVE = "WARNMSG_CONTCREDSSAVE";
	public static final String
        ERR_GETSEARCHURL = "ERR_GETSEARCHURL";
	public static final String
        ERR_MISSINGCREDS = "ERR_MISSINGCREDS";
	public static final String
        ERR_ARUCONNECT = "ERR_ARUCONNECT";
	public static final String
        ERRMSG_ARUCONNECTSETUP = "ERRMSG_ARUCONNECTSETUP";
	public static final String
        ERRMSG_SEARCHURL = "ERRMSG_SEARCHURL";
	public static final String
        ERRMSG_SAXERROR = "ERRMSG_SAXERROR";
	public static final String
        ERRMSG_PARSEERROR = "ERRMSG_PARSEERROR";
	public static final String
        ECMMSG_INSTALLATIONS = "ECMMSG_INSTALLATIONS";
	public static final String
        ECMMSG_PATCH_SET_DIFF = "ECMMSG_PATCH_SET_DIFF";
	public static final String LIBRARY_HEADER="LIBRARY_HEADER";
	public static final String DISABLE        ="DISABLE";
	public static final String DISABLED_BY    ="DISABLED_BY";
	public static final String POLICY_RULE_ID ="POLICY_RULE_ID";
	/**
	 * Its zh_TW text wraps its single argument, {0}, in parentheses.
	 */
	public static final String IGNORED_CT_INDICATOR="IGNORED_CT_INDICATOR";
	public static final String MISSING_CREDENTIALS = "MISSING_CREDENTIALS";
	public static final String NO_CURRENT_JOB = "NO_CURRENT_JOB";
	public static final String CPA_CRED_LBL = "CPA_CRED_LBL";
	public static final String CPA_CRED_NOT_CONFIGURED = "CPA_CRED_NOT_CONFIGURED";
	public static final String CPA_JOB_LBL = "CPA_JOB_LBL";
	public static final String CPA_JOB_LINK = "CPA_JOB_LINK";
	public static final String FUNC_POLICY_HDR = "FUNC_POLICY_HDR";
	public static final String MANAGE_POLICY_VIOLATIONS_HDR = "MANAGE_POLICY_VIOLATIONS_HDR";
	public static final String VIOLATION_NAME = "VIOLATION_NAME";
	public static final String VIOLATION_VALUE = "VIOLATION_VALUE";
	public static final String GROUP_HINT_FOR_ANY_TARGETTYPE ="GROUP_HINT_FOR_ANY_TARGETTYPE";
	public static final String INCLUDE_IGNORED_VIOLATIONS = "INCLUDE_IGNORED_VIOLATIONS";
	public static final String MARK_ALL_IGNORED = "MARK_ALL_IGNORED";
	public static final String UNMARK_ALL_IGNORED = "UNMARK_ALL_IGNORED";
	/**
	 * Its zh_TW text takes one argument, {0}, which is placed before the word for page.
	 */
	public static final String MANAGE_POLICY_VIOLATIONSPAGE_HELP = "MANAGE_POLICY_VIOLATIONSPAGE_HELP";
	public static final String MANAGE_POLICY_VIOLATIONSRESULTS_HELP = "MANAGE_POLICY_VIOLATIONSRESULTS_HELP";
        /**
         * Unlike most constants here, the value differs from the name, so a bundle row for this
         * message must use the string value as its key.
         */
        public static final String
            ECMMSG_ARU_JOB_INSTR_TEXT = "RefreshFromMetalink_Create_Instruction_Text";
        /**
         * The same rule applies here: the bundle key is this string value, not the constant name.
         */
        public static final String ECMMSG_ARU_JOB_DELETE_WARNING = "RefreshFromMetalink_Job_Delete_Warning";
	/**
	 * Its zh_TW text takes one argument, {0}, which is a count of hosts.
	 */
	public static final String FUNC_INVENTORY_HOSTS_REFRESHED = "FUNC_INVENTORY_HOSTS_REFRESHED";
	/**
	 * The zh_TW texts for this key and the next put {0} inside bold tags, so the result must be
	 * rendered as markup rather than escaped.
	 */
	public static final String INSTANCES_PAGE = "INSTANCES_PAGE";
	public static final String INSTALLATION_PAGE = "INSTALLATION_PAGE";
	public static final String OCS_LABEL = "OCS_LABEL";
	public static final String DB_TYPE_LABEL = "DB_TYPE_LABEL";
	public static final String IAS_LABEL = "IAS_LABEL";
	public static final String TARGETS_NOT_INCL = "TARGETS_NOT_INCL";
	public static final String OS_DETAILS = "OS_DETAILS";
	public static final String HW_DETAILS = "HW_DETAILS";
	public static final String RELATED_ACTION = "RELATED_ACTION";
	public static final String MSG_MISSING_CONFIGURATION = "MSG_MISSING_CONFIGURATION";

	public static final String LBL_PATCHSETS = "LBL_PATCHSETS";
	public static final String LBL_INTERIMPATCHES = "LBL_INTERIMPATCHES";
	public static final String LBL_BUGSFIXEDBYINT = "LBL_BUGSFIXEDBYINT";
	public static final String LBL_ORACLEHOME = "LBL_ORACLEHOME";
}
