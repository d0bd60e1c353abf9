package oracle.sysman.eml.ecm.patch;

/**
 * 
 * This class provides all the constants use by different classes dealing with
 * patch manager feature
 * 
 */

public class PatchConsts
{
  // page names for track selection
  public static final String S_PAGE_HIST_KERNELPARAM   = "ecm/track/history/historyOSKernel";
  public static final String S_PAGE_HIST_PACKAGES      = "ecm/track/history/historyOSComponents";
  public static final String S_PAGE_HIST_PATCHES       = "ecm/track/history/historyOSPatches";
  public static final String S_PAGE_HIST_ORACLEOTHER   = "ecm/track/history/historyOracleOther";
  public static final String S_PAGE_HIST_ORACLESOFTWARE= "ecm/track/history/historyOracleSoftware";
  public static final String S_PAGE_HIST_ORACLEHARDWARE= "ecm/track/history/historyOracleHardware";
  public static final String S_PAGE_HIST_FILESYSTEMS   = "ecm/track/history/historyFileSystems";
  public static final String S_PAGE_HIST_HOSTCONFIG    = "ecm/track/history/historyHostConfig";
  
  // page names for search
  public static final String S_PAGE_SEARCH_FSHOST      = "ecm/search/searchFileSysOnHosts";
  public static final String S_PAGE_SEARCH_INTPATCHHOMES = "ecm/search/searchIntPatchesInHomes";
  public static final String S_PAGE_SEARCH_OSHWSUMMARIES = "ecm/search/searchOSHWSummaries";
  public static final String S_PAGE_SEARCH_OTHERSW     = "ecm/search/searchOtherSWOnHosts";
  public static final String S_PAGE_SEARCH_PATCHSETSHOMES = "ecm/search/searchPatchsetsInHomes";
   
  public static final String S_PAGE_SEARCH_CONFIGHOSTS = "ecm/search/searchConfigOnHosts";
  public static final String S_PAGE_SEARCH_CONFIG = "ecm/search/searchConfiguration";
  public static final String S_PAGE_SEARCH_PRODUCTS    = "ecm/search/searchOracleProducts";
  public static final String S_PAGE_SEARCH_ONEOFF      = "ecm/search/searchOneOffPatches";
  public static final String S_PAGE_SEARCH_INITORA     = "ecm/search/searchinitoraSettings";
  public static final String S_PAGE_SEARCH_OSCOMP      = "ecm/search/searchOSComponents";
  public static final String S_PAGE_SEARCH_OSPATCH     = "ecm/search/searchOSPatches";
  public static final String S_PAGE_SEARCH_KERNELPARAM = "ecm/search/searchKernelParamSettings";
  public static final String S_PAGE_SEARCH_KERNELCHANGE = "ecm/search/searchKernelParamChanges";
  
  // Sql query page
  public static final String S_PAGE_SEARCH_SQLQUERY    = "/ecm/sql/sqlQuery.jsp";
  
  // Config Missing
  public static final String S_PAGE_MISSING_CONFIG     = "/ecm/track/missingConfig";
  public static final String S_PAGE_MISSING_CONFIG_VIEW     = "/ecm/track/missingConfigView";

  // Policy Search

  public static final String S_PAGE_SEARCH_POLICY_DB_ROLLUP    = "ecm/search/searchPolicyOnDatabases";
  public static final String S_PAGE_SEARCH_POLICY_DB_DETAILS   = "ecm/search/searchPolicyDetailsOnDatabases";
  public static final String S_PAGE_SEARCH_POLICY_HOST_ROLLUP  = "ecm/search/searchPolicyOnHosts";
  public static final String S_PAGE_SEARCH_POLICY_HOST_DETAILS = "ecm/search/searchPolicyDetailsOnHosts";
  public static final String S_PAGE_SEARCH_POLICY_LIBRARY      = "ecm/search/searchPolicyRules";

  // critical patch advisory page
  public static final String S_PAGE_CRITICAL_PATCH = "ecm/patch/critical/patchAdvisories";
   
   
  // macros for strings defined for the patch manager
  /* OS platforms values defined for ARU patch search */
  public static final long l_PLATFORM_SUNOS64   = 23;
  public static final long l_PLATFORM_SUNOS32   = 453;
  public static final long l_PLATFORM_GENERIC   = 2000;
  public static final long l_PLATFORM_NLSGENERIC= 1234;


  public static final String S_IMG_WARNING = "/ecm/images/warningind_status.gif";
  public static final String S_IMG_ERROR   = "/ecm/images/criticalind_status.gif";
  public static final String S_IMG_OK      = "/ecm/images/okind_status.gif";
  public static final String S_IMG_DB      = "/ecm/images/oracle_sysman_database.gif";
  public static final String S_IMG_LSTNR   = "/ecm/images/oracle_sysman_listener.gif";
  public static final String S_IMG_TELNET  = "/ecm/images/telnet.gif";
  
  public static final String S_TELNET_URL = "telnet://";
  public static final String S_HAS64BIT  = "has64bit";
  
  // targetName and targetType column data in html is always suffixed and prefixed with additional 
  // formatting string i.e the data should always be:
  // <targetName> + " ( "  +  <Target Type> + " )"
  
  public static final String S_PREFIX_TARGETDATA = " ( ";
  /**
   * Must stay paired with S_PREFIX_TARGETDATA; changing either alone breaks splitting of existing
   * cell text.
   */
  public static final String S_SUFFIX_TARGETDATA = " )";  

  public static final String S_IMG_CONFIRM = "/ecm/images/confirmicon_pagetitle.gif";
  public static final String S_PAGE_CRITICALPATCH    = "ecm/patch/critical/patchAdvisoriesCriticalPatch";
      
  // section for wizard page names and sequence
  public static final String S_PAGE_CONFIGPARAMS     = "ecm/patch/patchConfigParams";
  public static final String S_PAGE_STAGERESULTS     = "ecm/patch/patchStageResults";
  public static final String S_PAGE_VIEWCRITERIA     = "ecm/patch/patchViewCriteria";
  public static final String S_PAGE_DEST             = "ecm/patch/patchWiz_Dest";
  public static final String S_PAGE_MULTIHOST        = "ecm/patch/patchAddMultipleHosts";
  public static final String S_PAGE_CACHEADD         = "ecm/patch/patchCacheAdd";
  public static final String S_PAGE_CACHETABLE       = "ecm/patch/patchCacheTable";
  public static final String S_PAGE_CONFDEL          = "ecm/ecmConfirmDelete";
  public static final String S_PAGE_CONFJOB          = "ecm/ecmConfirmJob";
  
  /**
   * Name of the staging area where patches are stored.
   */
  public static final String S_EMDEPOT               = "EMStagedPatches";
  
  public static final String S_PAGE_PATCH            = "ecm/patch/patchWiz_Patch";
  public static final String S_PAGE_TARGETS          = "ecm/patch/patchWiz_Targets";
  public static final String S_PAGE_CREDENTIALS      = "ecm/patch/patchWiz_Credentials";
  public static final String S_PAGE_SCHEDULE         = "ecm/patch/patchWiz_Schedule";
  public static final String S_PAGE_STAGEORAPPLY     = "ecm/patch/patchWiz_Operation";
  public static final String S_PAGE_SUMMARY          = "ecm/patch/patchWiz_Summary";

  /**
   * Wizard pages in display order; a page's position in this array is its step, so reordering
   * entries changes the order users walk through the wizard.
   */
  public static final String[] S_WIZARDPATCHSEQ         = { S_PAGE_PATCH, 
                                                            S_PAGE_TARGETS, 
                                                            S_PAGE_CREDENTIALS, 
                                                            S_PAGE_STAGEORAPPLY, 
                                                            S_PAGE_SCHEDULE, 
                                                            S_PAGE_SUMMARY };

  
  // section for patch data attributes - 
  // these attributes are used across mulitple pages and data exchanges
 
  public static final String S_PATCHID        = "patchId";       // patch id
  public static final String S_PATCHTYPE      = "patchType";     // patch type - patchset or patch
  public static final String S_PATCHRELEASE   = "patchRelease";  // patch release
  public static final String S_PATCHPRODUCT   = "patchProduct";  // patch product
  public static final String S_PATCHPLATFORM  = "patchPlatform"; // patch platform
  
  public static final String S_PATCHDESCRIPTION  = "patchDescription"; // patch description
  public static final String S_BUGLIST  = "bugList"; // bugs associate with patch
  public static final String S_PATCHIDURL = "patchIdURL";
  public static final String S_BUGFIXURL   = "bugfixNumberURL";

  public static final String S_PATCHENTRYDATE = "patchEntryDate";     // date patch entry was made
  public static final String S_DESTINATION    = "destination";        // destination

  public static final String S_IMAGE    = "image";

  public static final String S_PATCHGGUID   = "guid";       // patch guid
  
  
  public static final String S_TARGETNAME     = "targetName";      // name of the host to apply/stage that has a patch to be applied
  public static final String S_TARGETTYPE     = "targetType";
  public static final String S_TARGETPLATFORM = "targetPlatform";
  public static final String S_TARGETRELEASE  = "targetRelease";

  public static final String S_TABLEDATA      = "tabledata";      // rows of table made up of one array per row
  public static final String S_SELECTED      = "selected";        // target selected
  public static final String S_TARGETHOST      = "targetHost";     // hostname
  public static final String S_HOSTDEST       = "hostDest";
  public static final String S_TARGETHOME      = "targetHome";    // Oracle Home path 
  public static final String S_HOMEDEST       = "homeDest";
  
  public static final String S_TARGETSNAME    = "targetsName";   // name of the targets to apply/stage that has a patch to be applied

  public static final String S_USERNAME       = "username";     // username
  public static final String S_UNIDX          = "usernameIdx";  // username selected in dropdown
  public static final String S_PASSWORD       = "password";     // password
  /**
   * Kept apart from S_PASSWORD so the masked field and the real value can be read independently.
   */
  public static final String S_HIDDENPASSWORD = "hiddenpassword"; // password in hidden mode
  
  // reason values
  public static final String S_SKIPTARGET    = "skipTarget"; // reason to skip the target
 
  public static final String S_JOBNAME  = "jobName";       // job name scheduled
  public static final String S_JOBDESC  = "jobDesc";       // job description
  public static final String S_STATUS   = "status";
  public static final String S_FAILURE  = "failure";
  public static final String S_SUCCESS  = "success";

  public static final String S_ERRHDR   = "errhdr";
  public static final String S_ERRMSG   = "errmsg";

  public static final String S_TRUE     = "true";
  public static final String S_FALSE    = "false";

  /* Sort columns */
  public static final String S_VALUE_KEY = "value";
  public static final String S_STATE_KEY = "state";
  public static final String S_ASC = "ascending";
  public static final String S_DESC = "descending";
  public static final String S_SORT_VALUE = "sortValue";
  public static final String S_SORT_STATE = "sortState";
  
  public static final String S_NOW = "now";
  
  // data exchange values - return dictionaries
  public static final String S_SELPATCH          = "selPatch";
  public static final String S_CHOICETARGETS    = "choiceTargets"; 
  public static final String S_SELECTEDTARGETS  = "selectedTargets"; 

  public static final String S_CHOICEADMINS      = "choiceAdmins"; 
  public static final String S_SELECTEDADMINS    = "selectedAdmins"; 

  /**
   * Values for S_PATCHTYPE; compared as exact text, so the case matters.
   */
  public static final String S_TYPEPATCH             = "Patch"; 
  public static final String S_TYPEPATCHSET         = "Patchset"; 
  public static final String S_DOVERIFY         = "doVerify";
  public static final String S_EXECUTETIME      = "executeTime";

  /**
   * Prefix put in front of a patch number to build a name, e.g. "PATCH_" + 1234 gives
   * "PATCH_1234".
   */
  public static final String S_PATCHPREFIX      = "PATCH_";

  public static final String S_CACHETABLE      = "CacheTable";
  public static final String S_HISTORYTABLE      = "HistoryTable";
  public static final String S_SUMMARYTABLE = "SummaryTable";
 
  // Opaque Classes to define
  public static final String S_PATCHWIZARDOBJECT = "patchWizardObject"; // main patch wizard object
  public static final String S_PATCHCRITERIAOBJECT = "PatchCriteriaObject"; // patch selection criteria object
  public static final String S_PATCHREGISTEROBJECT = "patchRegisterObject"; // patch registration object
  public static final String S_PATCHSEARCHOBJECT = "patchSearchObject"; // patch search object
  public static final String S_PATCHADD = "patchSQLObject";

  // return attributes from AddTasks page
  public static final String S_RULENAME           = "ruleName";
  public static final String S_RULEDESC           = "ruleDesc";
  public static final String S_EFFDATE            = "eDate";  // effective from date
  public static final String S_EFFTIME            = "eTime";  // effective from time 
  public static final String S_UNTILDATE          = "uDate";   // effective until date
  /**
   * Holds the index chosen from the three frequency dropdowns, not the frequency value itself.
   */
  public static final String S_FREQINDEX          = "freq";   //selected from the 3 dropdowns
  public static final String S_INTERVALVAL        = "intVal";  //num of days/weeks/months
  /**
   * Only days, weeks or months are expected here; S_INTERVALVAL holds the count in that unit.
   */
  public static final String S_INTERVALTYPE       = "intType"; //should be days, weeks or months only
  public static final String S_DOW                = "dayofWeek";   // option is selected
  public static final String S_DOM                = "dayofMonth";   // option is selected
  public static final String S_RULECREATOR        = "ruleCreator"; //chosen in the view criteria page
  public static final String S_RULELASTMOD        = "ruleLastMod"; //selected in the view criteria page
  public static final String S_RULEADMINS         = "ruleAdmins";  //selected in the add page

  public static final String S_SEARCH_ADV         = "advanced";
  public static final String S_SEARCH_SIMPLE      = "simple";
  public static final String S_ANY                = "any";
  public static final String S_SELECT_A_PRODUCT_FAMILY = "select a product family";
  public static final String S_SELECT_A_PLATFORM  = "select a platform";
  public static final String S_SELECT_A_PRODUCT_FIRST = "select a product first";
  public static final String S_SELECT_A_PRODUCT_FAMILY_FIRST = "select a product family first";

  // target types
  
  public static final String S_UNKNOWN_TYPE = "Unknown";
  /**
   * Target type strings compared against repository target types; they must match exactly.
   */
  public static final String S_TTYPE_HOST = "host";
  public static final String S_TTYPE_ORACLEDB   = "oracle_database";
  public static final String S_TTYPE_ORACLELSNR = "oracle_listener";
  public static final String S_TTYPE_ORACLEEMD  = "oracle_emd";
  public static final String S_TTYPE_IAS        = "oracle_ias";

  // Patch Status
  public static final String S_PSTATUS_PWPROTECTED = "password protected";

  public static final String S_DEF_DB_FAMILY = "Oracle Database";
  public static final String S_DEF_DB_PRODUCT = "RDBMS Server";
    
  public static final String S_DEF_AGENT_FAMILY = "Oracle System Management Products";
  public static final String S_DEF_AGENT_PRODUCT = "Intelligent Agent";
  
  public static final String S_DEF_IAS_FAMILY = "Oracle Application Server Products (iAS)";
  public static final String S_DEF_IAS_PRODUCT = "Oracle Application Server Products (iAS)";
  
  // Patch Cache initialization
  public static final String S_PATCH_CACHE_MAX = "300";

  // values for accessing metalink
  public static final String S_METALINK_URL = "http://updates.oracle.com";
  public static final String S_METALINK_AUTH_URL = "http://metalink.oracle.com/metalink/plsql/ml2_gui.startup";
  /**
   * Metalink credentials default to empty strings here.
   */
  public static final String S_METALINK_USERNAME = "";
  public static final String S_METALINK_PASSWORD = "";

  // default ARU search values
  public static final String S_DEFAULT_ARU_PLATFORM = "453";
  public static final String S_DEFAULT_ARU_PRODUCTFAMILY = "9480";
  public static final String S_DEFAULT_ARU_PRODUCT = "9481";
  public static final String S_DEFAULT_ARU_LANGUAGE = "0";
  
  /**
   * Unix form of the apply command; $PERL_BIN and $EMDROOT are left for the shell on the target
   * host to expand.
   */
  public static final String S_DEF_APPLY_COMMAND_UNIX  = "$PERL_BIN/perl $EMDROOT/sysman/admin/scripts/osm/ecmApplyOPatch.pl apply -silent";
  /**
   * Windows form of the apply command; the quotes around each path keep the command intact when
   * PERL_BIN or EMDROOT contains spaces.
   */
  public static final String S_DEF_APPLY_COMMAND_WIN  = "\"%PERL_BIN%\\perl\" \"%EMDROOT%\\sysman\\admin\\scripts\\osm\\ecmApplyOPatch.pl\" apply -silent";
  
  // prop names for static targets
  public final static String COMPOSITE_TARGET_NAME_PROPERTY = "composite_target_name";
  public final static String COMPOSITE_TARGET_TYPE_PROPERTY = "composite_target_type";
  
}
