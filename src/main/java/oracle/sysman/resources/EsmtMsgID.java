/*
 * Gives symbolic names to short numeric string keys for the text of an enterprise security
 * administration tool: window labels, menus and tooltips, status and error messages, wallet and
 * certificate dialogs, and the option help of its command-line utilities. Every member is a String
 * constant, and no methods are declared. Callers reach a key by its qualified name or by
 * implementing the interface. The keys are four-digit strings, and the section comments split them
 * into numeric bands, one area of the tool per band. Each value is a compile-time constant, so the
 * compiler copies it into every class that reads it, and a changed value takes effect there only
 * after those classes are recompiled.
 */
package oracle.sysman.resources;

/**
 * An interface can only hold constants here, so every field is implicitly public, static and final
 * whether or not those modifiers are written. Each value appears on one field only, so one key
 * never stands for two names, and a new entry has to take a value not yet used.
 */
public interface EsmtMsgID
{

  /**
   * Facility name of these messages.
   */
  public static final String facility      = "Esmt";

  /**
   * Version of this component.
   */
  public static final String   _COMPONENT_VERSION = "1000";

  /**
   * The user display name.
   */
  public static final String USER_DISPLAY_NAME = "1001";

  /**
   * The splash screen title.
   */
  public static final String SPLASH_SCREEN_TITLE = "1002";

  /**
   * Message for server ready.
   */
  public static final String SERVER_READY = "1003";

  /**
   * Launched Message.
   */
  public static final String LAUNCH_MSG = "1004";

  /**
   * Copyright Message
   */
  public static final String COPYRIGHT_MSG = "1005";

  /**
   * Error Message Text for an initialization error
   */
  public static final String INIT_ERROR = "1020";

  /**
   * Additional information for an initialization error
   */
  public static final String ADDITIONAL_INFO = "1021";

  /**
   * Application Title Version String
   */
  public static final String APP_TITLE_VER = "1022";

  /**
   * Label for button "Ok"
   */
  public static final String LABEL_BUTTON_OK = "1023";

  /**
   * Label for button "Cancel"
   */
  public static final String LABEL_BUTTON_CANCEL = "1024";

  /**
   * Try Again Message
   */
  public static final String TRY_AGAIN = "1025";
   /*
    * ESMA PROPERTIES 
    */

   public static final String DIRECTORY_DISPLAY_NAME = "2008";
   /**
    * These keys continue the run that DIRECTORY_DISPLAY_NAME opens at 2008 and rise by one to
    * 2018. The next section starts at 2100, so 2019 to 2099 carry no name and a new key for this
    * area can go there without touching another band.
    */
   public static final String EDOMAINS_TEXT = "2009";
   public static final String EDOMAIN_PROFILE_TEXT = "2010";
   public static final String EDOMAIN_TRUSTED_CERTS_TEXT = "2011";
   public static final String ENTERPRISE_ADMIN_LABEL = "2012";
   public static final String ENTERPRISE_DOMAIN_ADMIN_LABEL = "2013";
   public static final String DATABASE_ADMIN_LABEL = "2014";
   public static final String DB_INSTALL_ADMIN_LABEL = "2015";
   public static final String TITL_CRT_ENT_ROLE = "2016";
   public static final String TITL_CRT_ENT_DOMAIN = "2017";
   public static final String TITL_CRT_DATABASE = "2018";
   /*
    * PREFERENCE PROPERTIES 
    */
   public static final String GRANT_BUTTON_TEXT = "2100";
   /**
    * Grant and revoke buttons take 2100 and 2101, and the granted and available labels follow at
    * 2102 and 2103, so each pair of controls that appear together has adjacent values.
    */
   public static final String REVOKE_BUTTON_TEXT = "2101";
   public static final String GRANTED_LABEL = "2102";
   public static final String AVAILABLE_LABEL_TEXT = "2103";
   public static final String PRIV_PAGE_DUPLICATE_WARNING = "2104";
   public static final String GENERAL_PAGE_LABEL = "2105";
   public static final String UNASSIGNED_LABEL = "2106";
   public static final String ENTERPRISE_ROLES_LABEL = "2107";
   public static final String DIRECTORY_SOURCE_LABEL = "2108";
   /**
    * RELATIVE_TREE_LABEL closes this run at 2109. No field holds 2110, and the JLABEL BUTTONS
    * group below picks up at 2111.
    */
   public static final String RELATIVE_TREE_LABEL = "2109";
   /*JLABEL BUTTONS*/
   public static final String ENTERPRISE_DOMAINS_LABEL = "2111";
   public static final String DATABASES_LABEL = "2112";
   public static final String ENTERPRISE_DOMAIN_LABEL = "2113";
   public static final String DISTINGUISHED_NAME_LABEL = "2114";
   public static final String DIRECTORIES_LABEL = "2115";
   public static final String ENTERPRISE_ROLE_LABEL = "2116";
   public static final String DIRECTORY_USER_LABEL = "2117";
   public static final String MAPPINGS_LABEL = "2118";
   public static final String SEARCH_BUTTON_TEXT = "2119";
   public static final String NAME_LABEL = "2120";	
   public static final String SERVICES_LABEL = "2121";
   public static final String PROFILES_LABEL = "2122";
   public static final String ATTRIBUTE_NAME = "2123";
   public static final String ATTRIBUTE_VALUE = "2124";
   /**
    * CONTEXTS_LABEL at 2125 heads the seven CONTEXT_ keys from 2126 to 2132. CONTEXT_ADMIN_TYPES
    * at 2451 is outside this group despite the shared prefix.
    */
   public static final String CONTEXTS_LABEL = "2125";
   public static final String CONTEXT_VERSION = "2126";
   public static final String CONTEXT_NICKNAME = "2127";
   public static final String CONTEXT_SEARCH_BASES = "2128";
   public static final String CONTEXT_PASSWORD_POLICY = "2129";
   public static final String CONTEXT_ATTRIBUTES = "2130";
   public static final String CONTEXT_APPLICATION_GUID = "2131";
   public static final String CONTEXT_LOCATION = "2132";
   /**
    * ADMINISTRATOR_TYPE at 2133 and CONTEXT_ADMIN_TYPES at 2451 are separate keys, so changing the
    * text behind one leaves the other as it was.
    */
   public static final String ADMINISTRATOR_TYPE = "2133";
   public static final String DEFAULT_CONTEXT_LABEL = "2134";
   public static final String ORCL_DB_VERSION_COMPATIBILITY_TEXT = "2135";
   public static final String WARN_MAPPING_DUPLICATE_DN = "2136";
   /**
    * This is the top of the label run that starts at 2111, which makes 27 keys with no value
    * skipped. The enterprise domains section then resumes at 2150.
    */
   public static final String ORCL_DB_OID_AUTH_TEXT = "2137";

   
   
   /*
    * ENTERPRISE DOMAINS PROPERTIES 
    */
   public static final String EDIT_USER_BUTTON_TEXT = "2150";
   /**
    * EDIT_USER_BUTTON_TEXT stands alone at 2150, while CREATE_USER_BUTTON_TEXT jumps to 2200 and
    * starts a run that rises by one to SOURCE_USER_LABEL at 2208. The one section heading
    * therefore covers two numeric runs.
    */
   public static final String CREATE_USER_BUTTON_TEXT = "2200";
   public static final String ENTERPRISE_ROLE_TEXT = "2201";
   public static final String AUTHORIZED_USERS = "2202";
   public static final String REMOVE_USER_BUTTON_TEXT = "2203";
   public static final String SOURCE_USER_BUTTON_TEXT = "2204";
   public static final String REMOVE_USER_LABEL = "2205";
   public static final String DATABASE_LABEL = "2206";
   public static final String GLOBAL_ROLES_LABEL = "2207";
   public static final String SOURCE_USER_LABEL = "2208";
   /*
    * CONTEXT PROPERTIES 
    */
   public static final String ROOT_CONTEXT_BUTTON_TEXT = "2290";
   /**
    * From ROOT_CONTEXT_BUTTON_TEXT at 2290 to PASSWORD_FIELDS_EMPTY at 2308, the values rise by
    * one with none skipped and cross the 2300 mark partway through.
    */
   public static final String NAMING_CONTEXT_LABEL = "2291";
   public static final String SEARCH_ATTRIBUTES = "2292";
   public static final String SEARCH_ATTRIBUTES_RESULTS = "2293";
   public static final String SEARCH_ATTRIBUTE_NAME = "2294";
   public static final String SEARCH_ATTRIBUTE_VALUE = "2295";
   public static final String SEARCH_ATTRIBUTES_RESULT_ENTRY = "2296";
   public static final String SEARCH_ATTRIBUTES_ADVANCED = "2297";
   public static final String RESULT_DN_LABEL = "2298";
   public static final String CONTEXT_USERS = "2299" ;
   /**
    * AVAILABLE_LISTBOX_TEXT and SELECTED_LISTBOX_TEXT at 2300 and 2301 are one listbox pair. The
    * role pair at 2400 and 2401 and the enterprise role pair at 2433 and 2434 are separate keys
    * with their own values.
    */
   public static final String AVAILABLE_LISTBOX_TEXT = "2300" ;
   public static final String SELECTED_LISTBOX_TEXT = "2301" ;
   public static final String USER_DESC = "2302" ;
   public static final String USER_DETAILED_DESC = "2303" ;
   public static final String ENROLL_USERS_TEXT = "2304" ;
   public static final String ENROLLMENT_BASE = "2305" ;
   /**
    * USER_PAGE_VERIFYPWD, PASSWORD_VERIFY_FAILED and PASSWORD_FIELDS_EMPTY take 2306 to 2308 in a
    * row. They are three distinct keys, so each text has to be named on its own.
    */
   public static final String USER_PAGE_VERIFYPWD = "2306";
   public static final String PASSWORD_VERIFY_FAILED = "2307";
   public static final String PASSWORD_FIELDS_EMPTY= "2308";

   
   /*
    * ENTERPRISE ROLE & PRIVILEGES
    */
   public static final String AVAILABLE_ROLE_LISTBOX_TEXT = "2400";
   /**
    * The role values run 2400, 2401, 2402, 2403 and then 2405 for ROLE_DETAILED_DESC. No field in
    * the interface holds 2404.
    */
   public static final String SELECTED_ROLE_LISTBOX_TEXT = "2401" ;
   public static final String DOMAIN_DESC = "2402" ;
   public static final String DOMAIN_DETAILED_DESC = "2403" ;
   public static final String ROLE_DETAILED_DESC = "2405";
 
   /**
    * From here the values rise by one without a skip up to CONTEXT_ADMIN_TYPE_NETWORK at 2456.
    * This run of 51 keys under one heading mixes popup menu entries, dialog titles, error texts,
    * menus, tooltips and authentication choices.
    */
   public static final String CHANGE_SEVER_CONNECTION = "2406";
   public static final String POPUP_MENU_CREATE = "2407";
   public static final String POPUP_MENU_CREATE_LIKE = "2408";
   public static final String POPUP_MENU_EDIT = "2409";
   public static final String POPUP_MENU_REMOVE = "2410";
   public static final String POPUP_MENU_SHOW_USERS = "2411";
   public static final String POPUP_MENU_SHOW_ROLES = "2412";
   public static final String POPUP_MENU_SHOW_DB = "2413";
   public static final String POPUP_ESM_FILTER_STRING = "2414";
   public static final String FILTER_DLG_STRING_TITLE = "2415";
   public static final String HOST_DLG_STRING_TITLE = "2416";
   public static final String DEFAULT_LDAP_URL = "2417";
   public static final String ESMA_ROOT_DATASOURCE_NODOMAIN= "2418";
   public static final String ESMA_ROOT_DATASOURCE_NOCONN= "2419";
   public static final String ESMA_ROOT_DATASOURCE_NONS_NOESMS = "2420";
   public static final String ESMA_ROOT_DATASOURCE_NOSERV = "2421";
   /**
    * The three ESMT_ error keys, 2422 to 2424, sit between the datasource keys and the ESMT_ED
    * list keys. Only their prefix sets them apart from those neighbours.
    */
   public static final String ESMT_INVALID_PROXY_OBJECT = "2422";
   public static final String ESMT_INVALID_CLIENT_OBJECT = "2423";
   /**
    * ESMT_UNKNOWN_ERROR at 2424 and UNKNOWN_ERROR at 2500 are different keys with different
    * values, even though their names end alike.
    */
   public static final String ESMT_UNKNOWN_ERROR = "2424";
   public static final String ESMT_EDDB_AVAILABLE = "2425";
   public static final String ESMT_EDDB_SELECTED = "2426";
   public static final String ESMT_ED_DABATASE = "2427";
   public static final String ESMT_ED_DOMAIN = "2428";
   public static final String TRUSTED = "2429";
   public static final String CURRENT_USER_DB_LINKS = "2430";
   public static final String DETAILS_GROUP_BOX_TEXT = "2431";
   public static final String NAME_FIELD_TEXT = "2432";
   public static final String AVAILABLE_ENT_ROLE_LISTBOX_TEXT = "2433";
   public static final String SELECTED_ENT_ROLE_LISTBOX_TEXT = "2434";
   public static final String MENU_DIRECTORY = "2435";
   public static final String MENU_LOGIN = "2436";
   public static final String MENU_LOGOUT = "2437";
   public static final String TOOLTIP_LOGIN = "2438";
   public static final String MENU_OBJECT = "2439";
   public static final String MENU_CREATE = "2440";
   public static final String MENU_DELETE = "2441";
   public static final String TOOLTIP_CREATE = "2442";
   public static final String TOOLTIP_DELETE = "2443";
   public static final String POPUP_MENU_ADD = "2444";
   public static final String DATABASE_SECURITY = "2445";
   /**
    * AUTH_TYPE at 2446 heads three choice keys at 2447 to 2449. A fourth choice cannot take the
    * next value, because 2450 to 2456 are already in use.
    */
   public static final String AUTH_TYPE = "2446";
   public static final String AUTH_TYPE_SSL = "2447";
   public static final String AUTH_TYPE_PASSWORD= "2448";
   public static final String AUTH_TYPE_KERBEROS = "2449";
   public static final String POPUP_MENU_REPORT = "2450";
   /**
    * CONTEXT_ADMIN_TYPES at 2451 heads five administrator kinds at 2452 to 2456. The last of them
    * is the highest value before the message band opens at 2500.
    */
   public static final String CONTEXT_ADMIN_TYPES = "2451";
   public static final String CONTEXT_ADMIN_TYPE_FULL = "2452";
   public static final String CONTEXT_ADMIN_TYPE_USER = "2453";
   public static final String CONTEXT_ADMIN_TYPE_DATABASE = "2454";
   public static final String CONTEXT_ADMIN_TYPE_REGISTRATION = "2455";
   public static final String CONTEXT_ADMIN_TYPE_NETWORK= "2456";
   
   /* 
    * MESSAGE STRINGS
    */
   /*ERROR STRINGS*/
   public static final String UNKNOWN_ERROR = "2500";
   /**
    * The message band starts at 2500. Its sub-headings for error and information strings change
    * nothing in the numbering, so 2504 follows 2503 directly.
    */
   public static final String ADDITIONAL_MESSAGE = "2501";
   public static final String DATABASES_IN_DOMAIN = "2502";
   /**
    * SERVER_DOWN_ERROR at 2503, SERVER_ERROR at 2516 and SERVER_UNAVAILABLE at 2517 are three
    * separate keys. A change to one server text leaves the other two unchanged.
    */
   public static final String SERVER_DOWN_ERROR = "2503";

   /*INFORMATION STRINGS*/
   public static final String EROLE_DROP_SUMMARY_WARNING = "2504";
   public static final String NO_GLOBAL_ROLES = "2505";
   public static final String REMOVE_EDOMAIN_REFUSED = "2506";
   public static final String DOMAIN_DROP_SUMMARY_WARNING = "2507";
   public static final String CREATE_FIELDS_MISSING = "2508";
   public static final String ESMT_EDUSR_NAME = "2509";
   public static final String ESMT_EDUSR_DN = "2510";
   public static final String ESMT_ED_GEN_TREE_INFO = "2511";
   /**
    * DATABASES_IN_DOMAIN_USE at 2512 is its own key. It shares its stem with DATABASES_IN_DOMAIN
    * at 2502 but not its value.
    */
   public static final String DATABASES_IN_DOMAIN_USE="2512";
   public static final String FATAL_ERROR = "2513";
   public static final String CONFIG_ERROR = "2514";
   public static final String CONFIG_LDAP= "2515";
   public static final String SERVER_ERROR= "2516";
   public static final String SERVER_UNAVAILABLE= "2517";
   /**
    * CORBA_ERROR and CORBA_UNAVAILABLE take 2518 and 2519 in the same paired layout as
    * SERVER_ERROR and SERVER_UNAVAILABLE two values earlier, and CONFIG_ERROR and CONFIG_LDAP
    * before them.
    */
   public static final String CORBA_ERROR= "2518";
   public static final String CORBA_UNAVAILABLE= "2519";
   
   /* EDATA MGR STRINGS */
   public static final String LABEL_SUBJECT = "2520";
   /**
    * LABEL_ISSUER at 2521 follows LABEL_SUBJECT at 2520. LABEL_SERIAL_NO at 2522 and SERIAL_NO at
    * 2527 are two separate serial number keys.
    */
   public static final String LABEL_ISSUER = "2521";
   public static final String LABEL_SERIAL_NO = "2522";
   public static final String EXP_DATE = "2523";
   /**
    * The two fingerprint keys at 2524 and 2525 are each named for a single digest algorithm, MD5
    * or SHA-1. A further algorithm would need a new key, because 2526 is taken.
    */
   public static final String CERT_MD5_FINGERPRINT = "2524";
   public static final String CERT_SHA1_FINGERPRINT = "2525";
   public static final String NOT_AVAILABLE = "2526";
   public static final String SERIAL_NO = "2527";
      
   /**
    * The ETCO keys at 2528 to 2531 continue directly after SERIAL_NO. The blank line above marks a
    * change of topic, not a jump in value.
    */
   public static final String ETCO_UNINITIALIZED = "2528";
   public static final String ETCO_CREATE_BUTTON_TEXT = "2529";
   public static final String ETCO_COPY_BUTTON_TEXT = "2530";
   public static final String ETCO_OPEN_WALLET = "2531";
   /**
    * ENTER_WALLET_PASSWORD at 2532, LOGON_WALLET_PASSWORD_LABEL at 3105 and
    * WALLET_ADMINISTRATOR_PASSWORD at 5004 are three distinct wallet password keys. Editing one
    * leaves the other two as they were.
    */
   public static final String ENTER_WALLET_PASSWORD = "2532";
   public static final String OPEN_WALLET_LABEL = "2533";

   public static final String EDOMAIN_ETCO_TEXT = "2534";
   public static final String ESMT_DIRECTORY_ENTRY = "2535";
   public static final String DIRECTORY_LOGON_TEXT = "2536";
   public static final String DIRECTORY_LOGON_TITLE = "2537";
   public static final String DIRECTORY_CONTEXT_TITLE = "2538";
   public static final String DATABASE_DROP_SUMMARY_WARNING = "2539";
   public static final String ESMT_DB_USER_DESC = "2540";
   public static final String ESMT_DB_SCHEMA_NAME = "2541";
      
   /**
    * The DIRECTORY_OBJECT_ keys fill 2542 to 2547 in the order title, type, name, location, entry
    * and create.
    */
   public static final String DIRECTORY_OBJECT_TITLE = "2542";
   public static final String DIRECTORY_OBJECT_TYPE = "2543";
   public static final String DIRECTORY_OBJECT_NAME = "2544";
   public static final String DIRECTORY_OBJECT_LOCATION = "2545";
   public static final String DIRECTORY_OBJECT_ENTRY = "2546";
   public static final String DIRECTORY_OBJECT_CREATE = "2547";

   /**
    * The four database login keys take 2548 to 2551. They are separate from the directory LOGON_
    * keys that start at 3100.
    */
   public static final String DATABASE_USER_NAME = "2548";
   public static final String DATABASE_PASSWORD = "2549";
   public static final String DATABASE_SERVICE = "2550";
   public static final String DATABASE_LOGIN = "2551";

   public static final String CONFIRM_OBJECT_DELETE = "2552";

   public static final String DIRECTORY_ENTRY_TEXT = "2553";

   public static final String SCHEMA_TEXT = "2554";
   /**
    * ENTRY_LEVEL_MAPPING and SUBTREE_LEVEL_MAPPING at 2555 and 2556 form one two-way choice.
    * ENTRY_LEVEL_TEXT and SUBTREE_LEVEL_TEXT at 5602 and 5603 form another pair with values of
    * their own.
    */
   public static final String ENTRY_LEVEL_MAPPING = "2555";
   public static final String SUBTREE_LEVEL_MAPPING = "2556";

   public static final String SCHEMA_ASSIGNMENTS_TEXT = "2557";

   /**
    * TOOLTIP_LOGOUT at 2558 is far from its partner TOOLTIP_LOGIN at 2438, so the two tooltip keys
    * are not adjacent.
    */
   public static final String TOOLTIP_LOGOUT = "2558";
   public static final String DB_RECONNECT = "2559";
   public static final String DB_DISCONNECT = "2560";

   /**
    * The four status keys at 2561 to 2564 follow the order login, logout, create, delete. That is
    * the same order as the menu keys MENU_LOGIN, MENU_LOGOUT, MENU_CREATE and MENU_DELETE at 2436,
    * 2437, 2440 and 2441.
    */
   public static final String STATUS_LOGIN_SUCCEED = "2561";
   public static final String STATUS_LOGOUT_SUCCEED = "2562";
   public static final String STATUS_CREATE_SUCCEED = "2563";
   public static final String STATUS_DELETE_SUCCEED = "2564";
   public static final String CREATE_DIRECTORY_OBJECT = "2565";
   public static final String MENU_EDIT = "2566";
   /**
    * MENU_OPTIONS is 2567 and PREFERENCES_TITLE on the next field is 2569. No field holds 2568.
    */
   public static final String MENU_OPTIONS = "2567";
   public static final String PREFERENCES_TITLE = "2569";
   /**
    * LDAP_SEARCH_LIMIT at 2570 heads the result-count and time-limit keys at 2571 and 2572.
    */
   public static final String LDAP_SEARCH_LIMIT = "2570";
   public static final String LDAP_SEARCH_LIMIT_RESULTS = "2571";
   public static final String LDAP_SEARCH_LIMIT_TIME = "2572";
   public static final String LDAP_SEARCH_FILTER = "2573";
   public static final String LDAP_USER_BASE = "2574";
   public static final String LDAP_OPTIONS_RESET = "2575";
   public static final String PREFERENCES_ACCEPT = "2576";
   public static final String MENU_COMMAND = "2577";
   public static final String MENU_USER = "2578";
   /**
    * SHOW_NAMES, REFRESH_NAMES, CHANGE_BASE and RESET_NAMES take four consecutive values, 2579 to
    * 2582.
    */
   public static final String SHOW_NAMES = "2579";
   public static final String REFRESH_NAMES = "2580";
   public static final String CHANGE_BASE = "2581";
   public static final String RESET_NAMES = "2582";

   /**
    * ROLE_DESC at 2583 follows the pattern of USER_DESC at 2302 and DOMAIN_DESC at 2402, but its
    * value is far from theirs.
    */
   public static final String ROLE_DESC = "2583";
   /**
    * The remove triple lists domain, role and user at 2584 to 2586, while the create triple lists
    * user, domain and role at 2587 to 2589. Pairing the two by offset would go wrong: 2584 plus 3
    * gives 2587, which is the create key for a user, not a domain.
    */
   public static final String REMOVE_ENT_DOMAIN = "2584";
   public static final String REMOVE_ENT_ROLE = "2585";
   public static final String REMOVE_ENT_USER = "2586";
   public static final String CREATE_ENT_USER = "2587";
   public static final String CREATE_ENT_DOMAIN = "2588";
   public static final String CREATE_ENT_ROLE = "2589";
   
   public static final String CONNECTION = "2590";
   public static final String OPERATIONS = "2591";
   public static final String ORACLE_DOMAIN = "2592";
   public static final String ORACLE_CONTEXT = "2593";
   public static final String ENROLL_DATABASE = "2594";
   public static final String DEREGISTER_DATABASE = "2595";
   /**
    * DAS_URL at 2596 is separate from DAS_URL_LABEL, USER_DAS_URL and DAS_URL_DIALOG at 5041 to
    * 5043.
    */
   public static final String DAS_URL = "2596";
   /**
    * VER_COMP_MESG at 2597 is the highest key of the 2500 band, and the next key is 3000.
    */
   public static final String VER_COMP_MESG = "2597";
   
   /**
    * This band rises by one from 3000 to 3025 with no value skipped. The blank line before
    * EUPP_MAXENTRY_ERROR_MSG does not break the run.
    */
   public static final String EMPTY_PAGE_EDOMAIN_DATABASES = "3000";
   public static final String EMPTY_PAGE_EDOMAIN_EROLES = "3001";
   public static final String EMPTY_PAGE_EROLE_DATABASES = "3002";
   public static final String EMPTY_PAGE_EROLE_GLOBAL_ROLES = "3003";
   public static final String EMPTY_PAGE_EUSER_EROLE = "3004";
   /**
    * ILLEGAL_GLOBAL_ROLE_REVOKE at 3005 sits among the EMPTY_PAGE_ keys. It still has a distinct
    * value, so it can be moved in the source without affecting them.
    */
   public static final String ILLEGAL_GLOBAL_ROLE_REVOKE = "3005";
   public static final String EMPTY_PAGE_USER_SCHEMA = "3006";
   public static final String EMPTY_PAGE_EROLE_USER = "3007";
   public static final String EMPTY_PAGE_DB_ADMIN = "3008";
   public static final String EMPTY_PAGE_DOMAIN_ADMIN = "3009";
   public static final String EMPTY_PAGE_ENT_ADMIN = "3010";
   public static final String DEL_ENTERPRISE_USER_FAILED = "3011";

   /**
    * EUPP_MAXENTRY_ERROR_MSG and EUPP_MAXENTRY_ERROR_TITLE pair a message body with its title at
    * 3012 and 3013.
    */
   public static final String EUPP_MAXENTRY_ERROR_MSG = "3012";
   public static final String EUPP_MAXENTRY_ERROR_TITLE = "3013";
   public static final String SEARCH_BASE_TEXT = "3014";
   public static final String USERS_TEXT = "3015";
   /**
    * ONE_LEVEL_TEXT and SUB_LEVEL_TEXT at 3016 and 3017 are a third, separate pair of level
    * choices. The other two pairs are at 2555 and 2556 and at 5602 and 5603.
    */
   public static final String ONE_LEVEL_TEXT = "3016";
   public static final String SUB_LEVEL_TEXT = "3017";
   public static final String SEARCH_NOW_TEXT = "3018";
   public static final String SEARCH_CRITERIA_TEXT = "3019";
   public static final String SHOW_NAMES_CONTAINING_TEXT = "3020";
   public static final String INCLUDE_SUBTREES_TEXT = "3021";
   public static final String ADD_DATABASES_TITLE = "3022";
   public static final String ADD_ACCESSIBLE_DOMAINS_TITLE = "3023";
   public static final String ACCESSIBLE_DOMAINS_TITLE = "3024";
   public static final String NO_DBAUTHTYPE_ERROR = "3025";

   /**
    * The LOGON_ keys fill 3100 to 3111, and ROLE_TEXT at 3112 closes this band.
    */
   public static final String LOGON_USER_LABEL = "3100";
   public static final String LOGON_PASSWORD_LABEL = "3101";
   public static final String LOGON_HOST_LABEL = "3102";
   public static final String LOGON_PORT_LABEL = "3103";
   public static final String LOGON_WALLET_LOCATION_LABEL = "3104";
   public static final String LOGON_WALLET_PASSWORD_LABEL = "3105";
   public static final String LOGON_VALID_ALERT = "3106";   
   /**
    * LOGON_SIMPLE, LOGON_SSL and LOGON_NATIVE at 3107 to 3109 are separate from the AUTH_TYPE_
    * choices at 2447 to 2449.
    */
   public static final String LOGON_SIMPLE = "3107";
   public static final String LOGON_SSL = "3108";
   public static final String LOGON_NATIVE = "3109";
   public static final String LOGON_BROWSE_BUTTON_LABEL = "3110";
   public static final String LOGON_ADMIN_CONTEXT = "3111";
   public static final String ROLE_TEXT = "3112";

   /**
    * The four ADD_ title keys fill 3200 to 3203, the only named values between 3113 and 3999.
    */
   public static final String ADD_ENTERPRISE_ROLES_TEXT = "3200";
   public static final String ADD_GLOBAL_DATABASE_ROLES_TEXT = "3201";
   public static final String ADD_ENTERPRISE_USERS_TEXT = "3202";
   public static final String ADD_DB_SCHEMA_MAPPINGS_TEXT = "3203";

/**
 * These are error strings from NNFL. 
 */
   public static final String NNFLERROR_NNFGECONN  = "4000";
   /**
    * The NNFLERROR keys rise by one from 4000 to 4012, thirteen in all. The next named value is
    * 5000.
    */
   public static final String NNFLERROR_NNFGEINIT = "4001";
   public static final String NNFLERROR_NNFGENINIT = "4002";
   public static final String NNFLERROR_NNFGEAUTH = "4003";
   public static final String NNFLERROR_NNFGETIME = "4004";
   public static final String NNFLERROR_NNFGENOENT = "4005";
   public static final String NNFLERROR_NNFGEBUF = "4006";
   public static final String NNFLERROR_NNFGEPERM = "4007";
   public static final String NNFLERROR_NNFGENOATTR = "4008";
   public static final String NNFLERROR_NNFGENOVALS = "4009";
   public static final String NNFLERROR_NNFGEEXIST  = "4010";
   public static final String NNFLERROR_NNFGEGEN  = "4011";
   public static final String NNFLERROR_NNFG_NOTIMP = "4012";

/**
 * These are text in GenWallet UI 
 */
   public static final String ISSUED_FOR_TEXT         = "5000";
   /**
    * The wallet screen keys continue without a skip from ISSUED_FOR_TEXT at 5000 through
    * BINARY_CONTENT_TEXT at 5015. The blank lines mark topics only.
    */
   public static final String ISSUED_BY_TEXT          = "5001";
   public static final String GENERATE_WALLET_TEXT  = "5002";
   public static final String REGENERATE_WALLET_TEXT  = "5003";
   public static final String WALLET_ADMINISTRATOR_PASSWORD    = "5004";
   /**
    * The failure and success keys for creating a wallet take 5005 and 5006.
    * UNABLE_TO_CREATE_WALLET_TEXT at 5011 is a third, separate key.
    */
   public static final String WALLET_CREATION_FAILED_TEXT = "5005";
   public static final String WALLET_CREATION_SUCCESSFULL_TEXT = "5006";

   public static final String CA_AUTHENTICATED_TEXT  = "5007";
   public static final String CERTIFICATE_DETAILS_TEXT  = "5008";
   public static final String MALFORMED_USERDN_TEXT  = "5009";
   public static final String INCORRECT_CA_PASSWORD_TEXT  = "5010";
   public static final String UNABLE_TO_CREATE_WALLET_TEXT  = "5011";
   /**
    * STATUS_TEXT at 5012 sits just before CREATED_TEXT and NOT_CREATED_TEXT at 5013 and 5014.
    */
   public static final String STATUS_TEXT  = "5012";
   public static final String CREATED_TEXT  = "5013";
   public static final String NOT_CREATED_TEXT  = "5014";
   public static final String BINARY_CONTENT_TEXT  = "5015";
   
   /**
    * The user creation option keys fill 5016 to 5020. USER_CREATE_OPTIONS_DIALOG at 5020 closes
    * that group.
    */
   public static final String CREATE_USER_OPTIONS  = "5016";
   public static final String EMAIL_EXT_LABEL  = "5017";
   public static final String SUFFIX_LABEL  = "5018";
   public static final String SYS_PASSWORD_LABEL  = "5019";
   public static final String USER_CREATE_OPTIONS_DIALOG  = "5020";

   /**
    * EXPANSION_TYPE at 5021 heads three choice keys at 5022 to 5024. The custom entry error and
    * menu item keys follow at 5025 and 5026.
    */
   public static final String EXPANSION_TYPE  = "5021";
   public static final String EXPANSION_TYPE_ALL  = "5022";
   public static final String EXPANSION_TYPE_SELECTED  = "5023";
   public static final String EXPANSION_TYPE_ENTRY  = "5024";
   public static final String INVALID_CUSTOM_ENTRY  = "5025";
   public static final String CUSTOM_EXPAND_MENUITEM  = "5026";

   /**
    * The database detail keys skip two values: DB_NAME is 5027 and DB_VERSION is 5029, and
    * DB_SYSTEM is 5031 and DB_CONNECT is 5033. No field holds 5028 or 5032.
    */
   public static final String DB_NAME = "5027";
   public static final String DB_VERSION = "5029";
   public static final String DB_OH = "5030";
   public static final String DB_SYSTEM = "5031";
   public static final String DB_CONNECT = "5033";
   public static final String DB_SERV_NAME = "5034";

   public static final String GEN_WALLET = "5035";
   public static final String NO_CA_AVAILABLE = "5036";
   public static final String REMINDER = "5037";
   /**
    * DB_REG_COMPLETION_MSG1 and DB_REG_COMPLETION_MSG2 are consecutive but separate keys, 5038 and
    * 5039, so each one has to be named on its own.
    */
   public static final String DB_REG_COMPLETION_MSG1 = "5038";
   public static final String DB_REG_COMPLETION_MSG2 = "5039";
   public static final String DB_GLOBAL = "5040";
   public static final String DAS_URL_LABEL = "5041";
   public static final String USER_DAS_URL = "5042";
   public static final String DAS_URL_DIALOG = "5043";

   /**
    * INPUTERR_NAME_FIELD is the only key in the 5500 range.
    */
   public static final String INPUTERR_NAME_FIELD = "5500";
   
// Resource strings for restricting enterprise user access
   public static final String RESTRICT_ACCESS_MSG = "5600";
   /**
    * The access restriction keys fill 5600 to 5604: the message and the error first, then two
    * level choices, and LEVEL_TITLE last.
    */
   public static final String SET_ACCESS_RESTRICTION_ERR = "5601";
   public static final String ENTRY_LEVEL_TEXT = "5602";
   public static final String SUBTREE_LEVEL_TEXT = "5603";
   public static final String LEVEL_TITLE = "5604";

/*
 * ESMCmdLineUtil messages.
 */
  /**
   * Header String Text for EUSERCMDLINEUTIL_HEADER_MESSAGE1
   */
  public static final String EUSERCMDLINEUTIL_HEADER_MESSAGE1=               "6000";

  /**
   * Header String Text for EUSERCMDLINEUTIL_HEADER_MESSAGE2
   */
  public static final String EUSERCMDLINEUTIL_HEADER_MESSAGE2=               "6001";

  /**
   * LDAP Command Line Utilities ESMLogin Descriptions.
   */

  public static final String EUSERCMDLINEUTIL_LOGIN_AUTHENTICATIONMODE=     "6100";
  /**
   * The login option keys rise by one from the authentication mode at 6100 to the wallet password
   * at 6106.
   */
  public static final String EUSERCMDLINEUTIL_LOGIN_LDAPSERVER=              "6101";
  public static final String EUSERCMDLINEUTIL_LOGIN_LDAPPORT=                "6102";
  public static final String EUSERCMDLINEUTIL_LOGIN_BINDDN=                  "6103";
  public static final String EUSERCMDLINEUTIL_LOGIN_BINDPASSWORD=            "6104";
  public static final String EUSERCMDLINEUTIL_LOGIN_WALLETLOCATION=          "6105";
  public static final String EUSERCMDLINEUTIL_LOGIN_WALLETPASSWORD=          "6106";

  /**
   * LDAP Command Line Utilities Common Descriptions.
   */

  public static final String EUSERCMDLINEUTIL_COMMON_DN=                     "6150";
  /**
   * EUSERCMDLINEUTIL_COMMON_DN at 6150 and the per-command keys such as
   * EUSERCMDLINEUTIL_CREATEUSER_DN at 6200 are different keys. A command keeps its own option text
   * even where a common key covers the same topic.
   */
  public static final String EUSERCMDLINEUTIL_COMMON_OBJECTTYPE=             "6151";
  public static final String EUSERCMDLINEUTIL_COMMON_FIRSTNAME=              "6152";
  public static final String EUSERCMDLINEUTIL_COMMON_LASTNAME=               "6153";
  public static final String EUSERCMDLINEUTIL_COMMON_USERID=                 "6154";
  public static final String EUSERCMDLINEUTIL_COMMON_PASSWORD=               "6155";
  public static final String EUSERCMDLINEUTIL_COMMON_WALLETCHECK=            "6156";
  public static final String EUSERCMDLINEUTIL_COMMON_CONTEXT=                "6157";
  public static final String EUSERCMDLINEUTIL_COMMON_USERDN=                 "6158";
  public static final String EUSERCMDLINEUTIL_COMMON_DOMAINDN=               "6159";
  public static final String EUSERCMDLINEUTIL_COMMON_ADMINTYPE=              "6160";

  /**
   * The blank lines split the common keys into groups, but their values run without a skip from
   * 6150 to 6171.
   */
  public static final String EUSERCMDLINEUTIL_COMMON_DBROLEDN=               "6161";
  public static final String EUSERCMDLINEUTIL_COMMON_DBDN=		             "6162";
  public static final String EUSERCMDLINEUTIL_COMMON_WALLETPASSWORD=         "6163";
  public static final String EUSERCMDLINEUTIL_COMMON_ROOTPASSWORD=           "6164";

  public static final String EUSERCMDLINEUTIL_COMMON_TARGET=			     "6165";
  public static final String EUSERCMDLINEUTIL_COMMON_VALUE=				     "6166";
  public static final String EUSERCMDLINEUTIL_COMMON_LEVEL=				     "6167";
  public static final String EUSERCMDLINEUTIL_COMMON_DOMAINNAME=             "6168";

  public static final String EUSERCMDLINEUTIL_COMMON_SEARCHBASE=			 "6169";
  public static final String EUSERCMDLINEUTIL_COMMON_USERIDATTRIBUTE=		 "6170";
  public static final String EUSERCMDLINEUTIL_COMMON_WALLETDIR=				 "6171";

  /**
   * LDAP Command Line Utilities Create User Description.
   */

  public static final String EUSERCMDLINEUTIL_CREATEUSER_DN=                 "6200";
  /**
   * Every command block below follows one layout. Its option keys rise by one from a base, and its
   * _EXAMPLE key takes the next value. Here the six create user options fill 6200 to 6205, so the
   * example is 6206.
   */
  public static final String EUSERCMDLINEUTIL_CREATEUSER_FIRSTNAME=          "6201";
  public static final String EUSERCMDLINEUTIL_CREATEUSER_LASTNAME=           "6202";
  public static final String EUSERCMDLINEUTIL_CREATEUSER_USERID=             "6203";
  public static final String EUSERCMDLINEUTIL_CREATEUSER_PASSWORD=           "6204";
  public static final String EUSERCMDLINEUTIL_CREATEUSER_WALLETCHECK=        "6205";

  public static final String EUSERCMDLINEUTIL_CREATEUSER_EXAMPLE=            "6206";

  /**
   * LDAP Command Line Utilities ESMDeleteUser Description.
   */

  public static final String EUSERCMDLINEUTIL_DELETEUSER_DN=                 "6210";

  /**
   * A block may hold a single option. The delete user option takes its base 6210, so the example
   * lands at 6211.
   */
  public static final String EUSERCMDLINEUTIL_DELETEUSER_EXAMPLE=            "6211";

  /**
   * LDAP Command Line Utilities ESMCreateWallet Description.
   */

  public static final String EUSERCMDLINEUTIL_CREATEWALLET_DN=               "6220";
  /**
   * These three wallet options cover the same topics as EUSERCMDLINEUTIL_COMMON_WALLETPASSWORD at
   * 6163, COMMON_ROOTPASSWORD at 6164 and COMMON_WALLETDIR at 6171, but have values of their own.
   */
  public static final String EUSERCMDLINEUTIL_CREATEWALLET_WALLETPASSWORD=   "6221";
  public static final String EUSERCMDLINEUTIL_CREATEWALLET_ROOTPASSWORD=     "6222";
  public static final String EUSERCMDLINEUTIL_CREATEWALLET_WALLETDIR=        "6223";

  /**
   * Each block in this part owns ten values from its base, here 6220 to 6229. After this example
   * at 6224, five values stay unnamed before the next block at 6230.
   */
  public static final String EUSERCMDLINEUTIL_CREATEWALLET_EXAMPLE=          "6224";

  /**
   * LDAP Command Line Utilities ESMCreateEnterpriseDomain Description.
   */

  public static final String EUSERCMDLINEUTIL_CREATEDOMAIN_DN=               "6230";

  public static final String EUSERCMDLINEUTIL_CREATEDOMAIN_CONTEXT=          "6231";

  public static final String EUSERCMDLINEUTIL_CREATEDOMAIN_EXAMPLE=          "6232";

  /**
   * LDAP Command Line Utilities ESMDeleteEnterpriseDomain Description.
   */

  public static final String EUSERCMDLINEUTIL_DELETEDOMAIN_DN=               "6240";

  /**
   * The delete domain keys mirror the create domain keys at an offset of ten: 6230 to 6240, 6231
   * to 6241, and the example 6232 to 6242.
   */
  public static final String EUSERCMDLINEUTIL_DELETEDOMAIN_CONTEXT=          "6241";

  public static final String EUSERCMDLINEUTIL_DELETEDOMAIN_EXAMPLE=			 "6242";

  /**
   * LDAP Command Line Utilities ESMCreateEnterpriseRole Description.
   */

  public static final String EUSERCMDLINEUTIL_CREATEROLE_CONTEXT=			 "6250";
  public static final String EUSERCMDLINEUTIL_CREATEROLE_DOMAINNAME=		 "6251";
  public static final String EUSERCMDLINEUTIL_CREATEROLE_ROLENAME=			 "6252";

  public static final String EUSERCMDLINEUTIL_CREATEROLE_EXAMPLE=            "6253";

  /**
   * LDAP Command Line Utilities ESMDeleteEnterpriseRole Description.
   */

  public static final String EUSERCMDLINEUTIL_DELETEROLE_CONTEXT=            "6260";
  /**
   * The delete role keys sit ten above the create role keys, so the role name option goes from
   * 6252 to 6262.
   */
  public static final String EUSERCMDLINEUTIL_DELETEROLE_DOMAINNAME=         "6261";
  public static final String EUSERCMDLINEUTIL_DELETEROLE_ROLENAME=           "6262";

  public static final String EUSERCMDLINEUTIL_DELETEROLE_EXAMPLE=            "6263";

  /**
   * LDAP Command Line Utilities ESMGrantEnterpriseRole Description.
   */

  public static final String EUSERCMDLINEUTIL_GRANTENTERPRISEROLE_CONTEXT=         "6270";
  /**
   * The grant block takes four options, 6270 to 6273, ending with the user key. Its example then
   * falls at 6274.
   */
  public static final String EUSERCMDLINEUTIL_GRANTENTERPRISEROLE_DOMAINNAME=	   "6271";
  public static final String EUSERCMDLINEUTIL_GRANTENTERPRISEROLE_ROLENAME=		   "6272";
  public static final String EUSERCMDLINEUTIL_GRANTENTERPRISEROLE_USERDN=		   "6273";

  public static final String EUSERCMDLINEUTIL_GRANTENTERPRISEROLE_EXAMPLE=         "6274";

  /**
   * LDAP Command Line Utilities ESMRevokeEnterpriseRole Description.
   */

  public static final String EUSERCMDLINEUTIL_REVOKEENTERPRISEROLE_CONTEXT=        "6280";
  /**
   * The revoke keys mirror grant at plus ten: the user key 6273 becomes 6283 and the example 6274
   * becomes 6284.
   */
  public static final String EUSERCMDLINEUTIL_REVOKEENTERPRISEROLE_DOMAINNAME=		"6281";
  public static final String EUSERCMDLINEUTIL_REVOKEENTERPRISEROLE_ROLENAME=		"6282";
  public static final String EUSERCMDLINEUTIL_REVOKEENTERPRISEROLE_USERDN=	        "6283";

  public static final String EUSERCMDLINEUTIL_REVOKEENTERPRISEROLE_EXAMPLE=         "6284";

  /**
   * LDAP Command Line Utilities ESMAddGlobalRole Description.
   */
  public static final String EUSERCMDLINEUTIL_ADDGLOBALROLE_CONTEXT=                "6290";
  /**
   * The add global role block holds five options, 6290 to 6294. Only the create user block, with
   * six, has more.
   */
  public static final String EUSERCMDLINEUTIL_ADDGLOBALROLE_DOMAINNAME=             "6291";
  public static final String EUSERCMDLINEUTIL_ADDGLOBALROLE_ROLENAME=		        "6292";
  public static final String EUSERCMDLINEUTIL_ADDGLOBALROLE_DATABASENAME=		    "6293";
  public static final String EUSERCMDLINEUTIL_ADDGLOBALROLE_GLOBALROLENAME=	        "6294";

  public static final String EUSERCMDLINEUTIL_ADDGLOBALROLE_EXAMPLE=                "6295";

  /**
   * LDAP Command Line Utilities ESMRemoveGlobalRole Description.
   */

  public static final String EUSERCMDLINEUTIL_REMOVEGLOBALROLE_CONTEXT=             "6300";
  /**
   * The remove global role block starts at 6300 and keeps the ten-value spacing across the hundred
   * mark: it sits ten above the add block's 6290.
   */
  public static final String EUSERCMDLINEUTIL_REMOVEGLOBALROLE_DOMAINNAME=          "6301";
  public static final String EUSERCMDLINEUTIL_REMOVEGLOBALROLE_ROLENAME=		     "6302";
  public static final String EUSERCMDLINEUTIL_REMOVEGLOBALROLE_DATABASENAME=	     "6303";
  public static final String EUSERCMDLINEUTIL_REMOVEGLOBALROLE_GLOBALROLENAME=		 "6304";

  public static final String EUSERCMDLINEUTIL_REMOVEGLOBALROLE_EXAMPLE=              "6305";

  /**
   * LDAP Command Line Utilities ESMAddContextAdministrator Description.
   */

  public static final String EUSERCMDLINEUTIL_ADDCONTEXTADMIN_DN=                  "6310";
  /**
   * EUSERCMDLINEUTIL_ADDCONTEXTADMIN_ADMINTYPE at 6312 and EUSERCMDLINEUTIL_COMMON_ADMINTYPE at
   * 6160 are distinct keys for the same topic.
   */
  public static final String EUSERCMDLINEUTIL_ADDCONTEXTADMIN_USERDN=		        "6311";
  public static final String EUSERCMDLINEUTIL_ADDCONTEXTADMIN_ADMINTYPE=            "6312";

  public static final String EUSERCMDLINEUTIL_ADDCONTEXTADMIN_EXAMPLE=			    "6313";

  /**
   * LDAP Command Line Utilities ESMRemoveContextAdministrator Description.
   */

  public static final String EUSERCMDLINEUTIL_REMOVECONTEXTADMIN_DN=                "6320";
  public static final String EUSERCMDLINEUTIL_REMOVECONTEXTADMIN_USERDN=		     "6321";
  public static final String EUSERCMDLINEUTIL_REMOVECONTEXTADMIN_ADMINTYPE=	     "6322";

  public static final String EUSERCMDLINEUTIL_REMOVECONTEXTADMIN_EXAMPLE=            "6323";

  /**
   * LDAP Command Line Utilities ESMAddPasswordAccessibleDomain Description.
   */

  public static final String EUSERCMDLINEUTIL_ADDPASSWORDACCESSIBLEDOMAIN_DN=           "6330";
  /**
   * This block has two options, 6330 and 6331, so its example is 6332. The remove counterpart
   * mirrors it at 6340 to 6342.
   */
  public static final String EUSERCMDLINEUTIL_ADDPASSWORDACCESSIBLEDOMAIN_DOMAINDN=		"6331";

  public static final String EUSERCMDLINEUTIL_ADDPASSWORDACCESSIBLEDOMAIN_EXAMPLE=		"6332";

  /**
   * LDAP Command Line Utilities ESMRemovePasswordAccessibleDomain Description.
   */

  public static final String EUSERCMDLINEUTIL_REMOVEPASSWORDACCESSIBLEDOMAIN_DN=	     "6340";
  public static final String EUSERCMDLINEUTIL_REMOVEPASSWORDACCESSIBLEDOMAIN_DOMAINDN=	 "6341";

  public static final String EUSERCMDLINEUTIL_REMOVEPASSWORDACCESSIBLEDOMAIN_EXAMPLE=   "6342";

  /**
   * LDAP Command Line Utilities ESMAddDomainAdmin Description.
   */

  public static final String EUSERCMDLINEUTIL_ADDDOMAINADMIN_CONTEXT=                "6350";
  /**
   * The add domain admin keys fill 6350 to 6353, and the remove domain admin keys repeat the
   * layout at 6360 to 6363.
   */
  public static final String EUSERCMDLINEUTIL_ADDDOMAINADMIN_DOMAINNAME=			 "6351";
  public static final String EUSERCMDLINEUTIL_ADDDOMAINADMIN_USERDN=			     "6352";

  public static final String EUSERCMDLINEUTIL_ADDDOMAINADMIN_EXAMPLE=                "6353";

  /**
   * LDAP Command Line Utilities ESMRemoveDomainAdmin Description.
   */

  public static final String EUSERCMDLINEUTIL_REMOVEDOMAINADMIN_CONTEXT=              "6360";
  public static final String EUSERCMDLINEUTIL_REMOVEDOMAINADMIN_DOMAINNAME=			  "6361";
  public static final String EUSERCMDLINEUTIL_REMOVEDOMAINADMIN_USERDN=				  "6362";

  public static final String EUSERCMDLINEUTIL_REMOVEDOMAINADMIN_EXAMPLE=              "6363";

  /**
   * LDAP Command Line Utilities ESMAddDomainDatabase Description.
   */

  public static final String EUSERCMDLINEUTIL_ADDDOMAINDATABASE_DN=                    "6370";
  /**
   * EUSERCMDLINEUTIL_ADDDOMAINDATABASE_DBDN at 6371 is separate from EUSERCMDLINEUTIL_COMMON_DBDN
   * at 6162.
   */
  public static final String EUSERCMDLINEUTIL_ADDDOMAINDATABASE_DBDN=                  "6371";
  public static final String EUSERCMDLINEUTIL_ADDDOMAINDATABASE_DOMAINNAME=			   "6372";

  public static final String EUSERCMDLINEUTIL_ADDDOMAINDATABASE_EXAMPLE=               "6373";

  /**
   * LDAP Command Line Utilities ESMRemoveDomainDatabase Description.
   */

  public static final String EUSERCMDLINEUTIL_REMOVEDOMAINDATABASE_DN=						 "6380";
  public static final String EUSERCMDLINEUTIL_REMOVEDOMAINDATABASE_DBDN=				     "6381";
  public static final String EUSERCMDLINEUTIL_REMOVEDOMAINDATABASE_DOMAINNAME=				 "6382";

  public static final String EUSERCMDLINEUTIL_REMOVEDOMAINDATABASE_EXAMPLE=                  "6383";

  /**
   * LDAP Command Line Utilities ESMAddDatabaseAdministrator Description.
   */

  public static final String EUSERCMDLINEUTIL_ADDDATABASEADMIN_CONTEXT=					   "6390";
  /**
   * The add database admin block runs 6390 to 6393, and its remove counterpart takes 6400 to 6403.
   */
  public static final String EUSERCMDLINEUTIL_ADDDATABASEADMIN_DATABASENAME=				   "6391";
  public static final String EUSERCMDLINEUTIL_ADDDATABASEADMIN_USERDN=						   "6392";

  public static final String EUSERCMDLINEUTIL_ADDDATABASEADMIN_EXAMPLE=                        "6393";

  /**
   * LDAP Command Line Utilities ESMRemoveDatabaseAdministrator Description.
   */

  public static final String EUSERCMDLINEUTIL_REMOVEDATABASEADMIN_CONTEXT=	                   "6400";
  public static final String EUSERCMDLINEUTIL_REMOVEDATABASEADMIN_DATABASENAME=				   "6401";
  public static final String EUSERCMDLINEUTIL_REMOVEDATABASEADMIN_USERDN=					   "6402";

  public static final String EUSERCMDLINEUTIL_REMOVEDATABASEADMIN_EXAMPLE=                     "6403";

  /**
   * LDAP Command Line Utilities ESMCreateMapping Description.
   */

  public static final String EUSERCMDLINEUTIL_CREATEMAPPING_DN=	                       "6410";
  /**
   * The target, value and level keys at 6411 to 6413 follow the same order as
   * EUSERCMDLINEUTIL_COMMON_TARGET, COMMON_VALUE and COMMON_LEVEL at 6165 to 6167.
   */
  public static final String EUSERCMDLINEUTIL_CREATEMAPPING_TARGET=			           "6411";
  public static final String EUSERCMDLINEUTIL_CREATEMAPPING_VALUE=			           "6412";
  public static final String EUSERCMDLINEUTIL_CREATEMAPPING_LEVEL=		               "6413";

  public static final String EUSERCMDLINEUTIL_CREATEMAPPING_EXAMPLE=                   "6414";

  /**
   * LDAP Command Line Utilities ESMRemoveMapping Description.
   */

  public static final String EUSERCMDLINEUTIL_REMOVEMAPPING_DN=					       "6420";

  /**
   * The remove mapping block holds only its DN option at 6420, so its example is 6421. Adding ten
   * to the create mapping example at 6414 would give 6424, which no field holds.
   */
  public static final String EUSERCMDLINEUTIL_REMOVEMAPPING_EXAMPLE=                   "6421";

  /**
   * LDAP Command Line Utilities ESMSearch common Description.
   */

  public static final String EUSERCMDLINEUTIL_SEARCH_COMMON_DN=			               "6430";
  /**
   * The common search block takes DN at 6430 and object type at 6431.
   */
  public static final String EUSERCMDLINEUTIL_SEARCH_COMMON_OBJECTTYPE=			       "6431";

  public static final String EUSERCMDLINEUTIL_SEARCH_COMMON_EXAMPLE=                   "6432";
  /**
   * The hint at 6433 comes after the example at 6432. This is the only block with a key placed
   * after its example.
   */
  public static final String EUSERCMDLINEUTIL_SEARCH_COMMON_HINT=                          "6433";

  /**
   * LDAP Command Line Utilities ESMSearch SchemaMapping Description.
   */

  public static final String EUSERCMDLINEUTIL_SEARCH_SCHEMAMAPPING_DN=			       "6435";
  /**
   * From here the search blocks step by five, not ten: schema mapping at 6435, enterprise role at
   * 6440, domain at 6445. Each owns five values, and most use three of them: DN, object type and
   * example.
   */
  public static final String EUSERCMDLINEUTIL_SEARCH_SCHEMAMAPPING_OBJECTTYPE=		   "6436";

  public static final String EUSERCMDLINEUTIL_SEARCH_SCHEMAMAPPING_EXAMPLE=                "6437";

  /**
   * LDAP Command Line Utilities ESMSearch EnterpriseRole Description.
   */

  public static final String EUSERCMDLINEUTIL_SEARCH_ENTERPRISEROLE_DN=					     "6440";
  public static final String EUSERCMDLINEUTIL_SEARCH_ENTERPRISEROLE_OBJECTTYPE=				 "6441";

  public static final String EUSERCMDLINEUTIL_SEARCH_ENTERPRISEROLE_EXAMPLE=				 "6442";

  /**
   * LDAP Command Line Utilities ESMSearch Domain Description.
   */

  public static final String EUSERCMDLINEUTIL_SEARCH_DOMAIN_DN=					       "6445";
  public static final String EUSERCMDLINEUTIL_SEARCH_DOMAIN_OBJECTTYPE=		    	   "6446";

  public static final String EUSERCMDLINEUTIL_SEARCH_DOMAIN_EXAMPLE=				   "6447";

  /**
   * LDAP Command Line Utilities ESMSearch Database Description.
   */
  public static final String EUSERCMDLINEUTIL_SEARCH_DATABASE_DN=			               "6450";
  /**
   * The database search block fills 6450 to 6452, leaving 6453 and 6454 unnamed before the domain
   * database search at 6455.
   */
  public static final String EUSERCMDLINEUTIL_SEARCH_DATABASE_OBJECTTYPE=			   	   "6451";

  public static final String EUSERCMDLINEUTIL_SEARCH_DATABASE_EXAMPLE	=				   "6452";

  /**
   * LDAP Command Line Utilities ESMSearch Domain Database Description.
   */

  public static final String EUSERCMDLINEUTIL_SEARCH_DOMAINDATABASE_DN=			       "6455";
  public static final String EUSERCMDLINEUTIL_SEARCH_DOMAINDATABASE_OBJECTTYPE=	       "6456";

  public static final String EUSERCMDLINEUTIL_SEARCH_DOMAINDATABASE_EXAMPLE=			   "6457";

  /**
   * LDAP Command Line Utilities ESMSearch Context Description.
   */

  public static final String EUSERCMDLINEUTIL_SEARCH_CONTEXT_OBJECTTYPE=			       "6460";

  /**
   * The context search block has no DN key. Its object type takes the base 6460 and its example
   * takes 6461, and 6462 to 6464 stay unnamed before the user search at 6465.
   */
  public static final String EUSERCMDLINEUTIL_SEARCH_CONTEXT_EXAMPLE=					   "6461";

  /**
   * LDAP Command Line Utilities ESMSearch User Description.
   */

  public static final String EUSERCMDLINEUTIL_SEARCH_USER_DN=						   "6465";
  public static final String EUSERCMDLINEUTIL_SEARCH_USER_OBJECTTYPE=               "6466";

  public static final String EUSERCMDLINEUTIL_SEARCH_USER_EXAMPLE=					    "6467";

  /**
   * LDAP Command Line Utilities ESMSearch FullContextAdministrator Description.
   */

  public static final String EUSERCMDLINEUTIL_SEARCH_FULLCONTEXTADMINISTRATOR_DN=					"6470";
  public static final String EUSERCMDLINEUTIL_SEARCH_FULLCONTEXTADMINISTRATOR_OBJECTTYPE=			"6471";

  public static final String EUSERCMDLINEUTIL_SEARCH_FULLCONTEXTADMINISTRATOR_EXAMPLE=				"6472";

  /**
   * LDAP Command Line Utilities ESMSearch DirectoryUserAdministrator Description.
   */

  public static final String EUSERCMDLINEUTIL_SEARCH_DIRECTORYUSERADMINISTRATOR_DN=					"6475";
  public static final String EUSERCMDLINEUTIL_SEARCH_DIRECTORYUSERADMINISTRATOR_OBJECTTYPE=			"6476";
  /**
   * The example at 6477 directly follows the object type at 6476, as in every five-value search
   * block.
   */
  public static final String EUSERCMDLINEUTIL_SEARCH_DIRECTORYUSERADMINISTRATOR_EXAMPLE=			"6477";

  /**
   * LDAP Command Line Utilities ESMSearch OracleNetAdministrator Description.
   */

  public static final String EUSERCMDLINEUTIL_SEARCH_ORACLENETADMINISTRATOR_DN=                     "6480";
  public static final String EUSERCMDLINEUTIL_SEARCH_ORACLENETADMINISTRATOR_OBJECTTYPE=		        "6481";

  public static final String EUSERCMDLINEUTIL_SEARCH_ORACLENETADMINISTRATOR_EXAMPLE=	                "6482";

  /**
   * LDAP Command Line Utilities ESMSearch DatabaseSecurityAdministrator Description.
   */

  public static final String EUSERCMDLINEUTIL_SEARCH_DATABASESECURITYADMINISTRATOR_DN=			    "6485";
  public static final String EUSERCMDLINEUTIL_SEARCH_DATABASESECURITYADMINISTRATOR_OBJECTTYPE=		"6486";

  public static final String EUSERCMDLINEUTIL_SEARCH_DATABASESECURITYADMINISTRATOR_EXAMPLE=			"6487";

  /**
   * LDAP Command Line Utilities ESMSearch DatabaseRegistrationAdministrator Description.
   */

  public static final String EUSERCMDLINEUTIL_SEARCH_DATABASEREGISTRATIONADMINISTRATOR_DN=				"6490";
  public static final String EUSERCMDLINEUTIL_SEARCH_DATABASEREGISTRATIONADMINISTRATOR_OBJECTTYPE=		"6491";

  public static final String EUSERCMDLINEUTIL_SEARCH_DATABASEREGISTRATIONADMINISTRATOR_EXAMPLE=		    "6492";

  /**
   * LDAP Command Line Utilities ESMSearch DatabaseAdministrator Description.
   */

  public static final String EUSERCMDLINEUTIL_SEARCH_DATABASEADMINISTRATOR_DN=							"6495";
  public static final String EUSERCMDLINEUTIL_SEARCH_DATABASEADMINISTRATOR_OBJECTTYPE=					"6496";

  public static final String EUSERCMDLINEUTIL_SEARCH_DATABASEADMINISTRATOR_EXAMPLE=						"6497";

  /**
   * LDAP Command Line Utilities ESMSearch DomainAdministrator Description.
   */

  public static final String EUSERCMDLINEUTIL_SEARCH_DOMAINADMINISTRATOR_DN=							"6500";
  /**
   * The domain administrator search keys take 6500 to 6502 and keep the five-value spacing across
   * the hundred mark.
   */
  public static final String EUSERCMDLINEUTIL_SEARCH_DOMAINADMINISTRATOR_OBJECTTYPE=					"6501";

  public static final String EUSERCMDLINEUTIL_SEARCH_DOMAINADMINISTRATOR_EXAMPLE=						"6502";

  /**
   * LDAP Command Line Utilities ESMSearch EnterpriseRoleUser Description.
   */

  public static final String EUSERCMDLINEUTIL_SEARCH_ENTERPRISEROLEUSER_DN=				              "6505";
  public static final String EUSERCMDLINEUTIL_SEARCH_ENTERPRISEROLEUSER_OBJECTTYPE=				      "6506";

  public static final String EUSERCMDLINEUTIL_SEARCH_ENTERPRISEROLEUSER_EXAMPLE=			              "6507";

  /**
   * LDAP Command Line Utilities ESMSearch GlobalRole Description.
   */

  public static final String EUSERCMDLINEUTIL_SEARCH_GLOBALROLE_DN=							          "6510";
  public static final String EUSERCMDLINEUTIL_SEARCH_GLOBALROLE_OBJECTTYPE=					          "6511";

  /**
   * The global role search example at 6512 closes the search blocks, which span 6430 to 6512. The
   * next block starts at 6520, so 6513 to 6519 are unnamed.
   */
  public static final String EUSERCMDLINEUTIL_SEARCH_GLOBALROLE_EXAMPLE=							      "6512";

  /**
   * LDAP Command Line Utilities ESMSetOracleContext Description.
   */

  public static final String EUSERCMDLINEUTIL_SETORACLECONTEXT_DN=								      "6520";
  /**
   * The search base and user id attribute options of this block cover the same topics as
   * EUSERCMDLINEUTIL_COMMON_SEARCHBASE at 6169 and COMMON_USERIDATTRIBUTE at 6170, with separate
   * values.
   */
  public static final String EUSERCMDLINEUTIL_SETORACLECONTEXT_SEARCHBASE=						      "6521";
  public static final String EUSERCMDLINEUTIL_SETORACLECONTEXT_USERIDATTRIBUTE=					      "6522";

  public static final String EUSERCMDLINEUTIL_SETORACLECONTEXT_EXAMPLE=			                      "6523";

  /**
   * LDAP Command Line Utilities ESMSetUserPassword Description.
   */

  public static final String EUSERCMDLINEUTIL_SETUSERPASSWORD_DN=								      "6530";
  /**
   * These user id and password keys, 6531 and 6532, are distinct from
   * EUSERCMDLINEUTIL_COMMON_USERID and COMMON_PASSWORD at 6154 and 6155, and from the create user
   * pair at 6203 and 6204.
   */
  public static final String EUSERCMDLINEUTIL_SETUSERPASSWORD_USERID=						          "6531";
  public static final String EUSERCMDLINEUTIL_SETUSERPASSWORD_PASSWORD=							      "6532";

  /**
   * The example at 6533 is the last command-line key. The next value in use is 6601.
   */
  public static final String EUSERCMDLINEUTIL_SETUSERPASSWORD_EXAMPLE=		                          "6533";

  /**
   * Root key generation messages
   */
  public static final String EUSERGENROOT_GEN_KEY_PAIR =  "6601";
  /**
   * These keys start at 6601 and end at 6603, the highest value in the interface. A new band
   * placed above 6603 cannot clash with any existing key.
   */
  public static final String EUSERGENROOT_ENTER_CA_PWD =  "6602";
  public static final String EUSERGENROOT_NOTE_REM_PWD =  "6603";

}
