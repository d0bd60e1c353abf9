/*
 * Holds the string keys under which ChronosResourceBundle stores the admin page texts. The class
 * is final and its constructor is private, so it can be neither instantiated nor subclassed and
 * serves only its constants. Callers pass a constant to ResourceBundle.getString and get the
 * matching text back. Because the bundle builds its table from these same constants rather than
 * from literals, a key string can change here without the bundle falling out of step. A caller
 * that types the literal instead of using the constant would then miss the entry.
 */
package oracle.sysman.eml.chronos.admin;

/**
 * defines all the resource IDs to be used in the resource bundle
 *
 */
public final class ChronosResourceBundleID {
    /**
     * Keys for the web application list page: its title, the create button, the empty-table
     * message, the column header and the row actions.
     */
    public static final String MANAGE_WEBSITE_TEXT = "MANAGE_WEBSITE_TEXT";
    public static final String CREATE_WEBSITE_TEXT = "CREATE_WEBSITE_TEXT";
    public static final String NO_TARGETS_TEXT = "NO_TARGETS_TEXT";
    public static final String WEBSITE_TABLE_COL_HEADER = "WEBSITE_TABLE_COL_HEADER";
    public static final String EDIT_TEXT = "EDIT_TEXT";
    public static final String REMOVE_TEXT = "REMOVE_TEXT";
    public static final String SELECT_MONITOR_NODE_INSTRUCTIONS = "SELECT_MONITOR_NODE_INSTRUCTIONS";
    
    /**
     * Header keys for the watch list and region pages. Their stored texts end with a colon and two
     * spaces, so the item name can be appended directly.
     */
    public static final String WATCH_LIST_HEADER = "WATCH_LIST_HEADER";
    public static final String WATCH_LIST_DETAIL_HEADER = "WATCH_LIST_DETAIL_HEADER";
    public static final String REGION_HEADER = "REGION_HEADER";
    public static final String REGION_DETAIL_HEADER = "REGION_DETAIL_HEADER";
    
    /**
     * EM_TITLE's text ends with a dash and a space, ready to be followed by a page title.
     * RGN_DEL_WARN_PMPT and WL_DEL_WARN_PMPT carry {0} for the item name. PMPT1 and PMPT2 hold the
     * same region prompt split around that name, so PMPT1 + "north" + PMPT2 gives the whole
     * sentence with no formatting step.
     */
    public static final String EM_TITLE = "EM_TITLE";    
    public static final String RGN_DEL_WARN_PMPT = "RGN_DEL_WARN_PMPT";
    public static final String RGN_DEL_WARN_PMPT1 = "RGN_DEL_WARN_PMPT1";
    public static final String RGN_DEL_WARN_PMPT2 = "RGN_DEL_WARN_PMPT2";
    public static final String REGION_DEL_WARN_TITLE = "REGION_DEL_WARN_TITLE";
    public static final String WEBSITE_EMD_DELETE_CONFIRM = "WEBSITE_EMD_DELETE_CONFIRM";
    public static final String WEBSITE_REP_DELETE_CONFIRM = "WEBSITE_REP_DELETE_CONFIRM";    
    public static final String WL_DEL_WARN_PMPT = "WL_DEL_WARN_PMPT";
    public static final String REGION_DEF_TEXT = "REGION_DEF_TEXT";
    public static final String NAME_TXT = "NAME_TXT"; 
    public static final String SUB_DOM_TXT = "SUB_DOM_TXT";
    public static final String DELETE_TXT = "DELETE_TXT";
    
    /**
     * Keys for the create and edit pages: section headers, buttons, hints and proxy fields.
     * EDIT_WEBAPP_HEADER and CREATE_WEBAPP_HEADER take the application name as {0}.
     */
    public static final String GENERAL_HEADER = "GENERAL_HEADER";
    public static final String COMPONENTS_HEADER = "COMPONENTS_HEADER";
    public static final String MONITORING_HOST_HEADER = "MONITORING_HOST_HEADER";
    public static final String REG_THRESH_PAGE_HEADER = "REG_THRESH_PAGE_HEADER";
    public static final String SUMMARY_HEADER = "SUMMARY_HEADER";
    public static final String EDIT_WEBAPP_HEADER = "EDIT_WEBAPP_HEADER";
    public static final String CREATE_WEBAPP_HEADER = "CREATE_WEBAPP_HEADER";
    public static final String CANCEL_TEXT = "CANCEL_TEXT";
    public static final String FINISH_TEXT = "FINISH_TEXT";
    /**
     * The HOST keys and the MONITORING_AGENT keys further down have separate texts for create and
     * for edit: create asks the user to choose, while edit only names the one already chosen.
     */
    public static final String MONITORING_HOST_TIP_TEXT = "MONITORING_HOST_TIP_TEXT";
    public static final String MONITORING_HOST_EDIT_TIP_TEXT = "MONITORING_HOST_EDIT_TIP_TEXT";    
    public static final String PROPERTY_TEXT = "PROPERTY_TEXT";
    public static final String VALUE_TEXT = "VALUE_TEXT";
    public static final String HOST_EMD_TEXT = "HOST_EMD_TEXT";
    public static final String NO_EMD_NODE_DETECTED_TEXT = "NO_EMD_NODE_DETECTED_TEXT";    
    public static final String NO_EMD_NODE_TEXT = "NO_EMD_NODE_TEXT";
    public static final String SELECT_TEXT = "SELECT_TEXT";       
    public static final String HOMEPAGE_URL_TEXT = "HOMEPAGE_URL_TEXT";
    public static final String PROXY_HOST_TEXT = "PROXY_HOST_TEXT";
    public static final String PROXY_PORT_TEXT = "PROXY_PORT_TEXT";
    public static final String DONT_USE_PROXY_TEXT = "DONT_USE_PROXY_TEXT";
    public static final String PROXY_HOST_OVERRIDE_TEXT = "PROXY_HOST_OVERRIDE_TEXT";
    public static final String PROXY_PORT_OVERRIDE_TEXT = "PROXY_PORT_OVERRIDE_TEXT";    
    public static final String HOMEPAGE_URL_TIP_TEXT = "HOMEPAGE_URL_TIP_TEXT";
    public static final String VIEW_TEXT = "VIEW_TEXT";
    public static final String ERROR_TEXT = "ERROR_TEXT";
    public static final String NO_GEN_RPOPS_FOUND_TEXT = "NO_GEN_RPOPS_FOUND_TEXT";

    
    /**
     * Keys for the member target picker. SELECT_TARGET_TIP_TEXT and SELECT_MONITORING_HOST_TEXT
     * hold the texts for the case where no target or no host was chosen.
     */
    public static final String NO_MEMBER_TARGETS_TEXT = "NO_MEMBER_TARGETS_TEXT";
    public static final String CLICK_TO_CONTINUE_TEXT = "CLICK_TO_CONTINUE_TEXT";
    public static final String SELECT_TARGET_TIP_TEXT = "SELECT_TARGET_TIP_TEXT";
    public static final String SELECT_TARGET_TYPE_TIP_TEXT = "SELECT_TARGET_TYPE_TIP_TEXT";    
    public static final String AVAILABLE_TARGETS = "AVAILABLE_TARGETS";
    public static final String SELECTED_TARGETS = "SELECTED_TARGETS";
    public static final String ALL_TGT_TYPES_TEXT = "ALL_TGT_TYPES_TEXT";
    public static final String GO = "GO";
    public static final String WEBCACHE_TARGET_SELECT_TIP = "WEBCACHE_TARGET_SELECT_TIP";
    public static final String TARGET_TEXT = "TARGET_TEXT";
    public static final String TYPE_TEXT = "TYPE_TEXT";    
       
        
    /**
     * Error and validation message keys. Those whose texts contain {0}, such as
     * DUPLICATE_REGION_MEMBER_MSG, RGN_INVALID_ELEMENTS, WEBAPP_ADMIN_RETRIEVE_ERR_MSG and
     * INVALID_HOST_TARGET_MSG, need one argument from the caller.
     */
    public static final String SELECT_MONITORING_HOST_TEXT = "SELECT_MONITORING_HOST_TEXT";
    public static final String UNKNOWN_ERROR = "UNKNOWN_ERROR";                            
    public static final String WL_TABLE_ERROR_MSG = "WL_TABLE_ERROR_MSG";
    public static final String RGN_TABLE_ERROR_MSG = "RGN_TABLE_ERROR_MSG";
    public static final String DUPLICATE_WATCHLIST_ITEM_MSG = "DUPLICATE_WATCHLIST_ITEM_MSG";
    public static final String INVALID_WATCHLIST_ITEM_MSG = "INVALID_WATCHLIST_ITEM_MSG";
    public static final String DUPLICATE_REGION_NAME_MSG = "DUPLICATE_REGION_NAME_MSG";
    public static final String DUPLICATE_REGION_MEMBER_MSG = "DUPLICATE_REGION_MEMBER_MSG";    
    public static final String SELECT_ITEM_FOR_ACTION_MSG = "SELECT_ITEM_FOR_ACTION_MSG";
    public static final String ITEM_NOT_AVAILABLE_MSG = "ITEM_NOT_AVAILABLE_MSG";  
    public static final String INCONSISTENT_DATA_STORAGE_MSG = "INCONSISTENT_DATA_STORAGE_MSG";     
    public static final String STORAGE_ERROR_MSG = "STORAGE_ERROR_MSG";     
    public static final String RGN_EMPTY_REGION_ELEMENTS = "RGN_EMPTY_REGION_ELEMENTS";    
    public static final String RGN_INVALID_ELEMENTS = "RGN_INVALID_ELEMENTS";    
    public static final String RGN_DELETE_BEFORE_ADD = "RGN_DELETE_BEFORE_ADD";    
    public static final String INSUFFICIENT_PRIVILEGES_MSG = "INSUFFICIENT_PRIVILEGES_MSG"; 
    public static final String INVALID_OPERATION_TYPE = "INVALID_OPERATION_TYPE";    
    public static final String TGT_NAME_TYPE_MISSING_MSG = "TGT_NAME_TYPE_MISSING_MSG";
    public static final String INVALID_URL_MSG = "INVALID_URL_MSINVALID_URL_MSG";
    public static final String MONITORING_AGENT_TIP_TEXT = "MONITORING_AGENT_TIP_TEXT";
    public static final String MONITORING_AGENT_EDIT_TIP_TEXT = "MONITORING_AGENT_EDIT_TIP_TEXT";    
    public static final String MONITORING_AGENT_HEADER = "MONITORING_AGENT_HEADER";
    public static final String WEBAPP_ADMIN_RETRIEVE_ERR_MSG = "WEBAPP_ADMIN_RETRIEVE_ERR_MSG";
    public static final String EMPTY_MEM_TGT_LIST_MSG = "EMPTY_MEM_TGT_LIST_MSG";    
    public static final String INVALID_MONITORING_AGENT_URL_MSG = "INVALID_MONITORING_AGENT_URL_MSG";    
    public static final String INVALID_HOST_TARGET_MSG = "INVALID_HOST_TARGET_MSG";      
    public static final String UNKNOWN_ERR_MSG = "UNKNOWN_ERR_MSG";    
    public static final String WEBAPP_ADMIN_SAVE_ERR_MSG = "WEBAPP_ADMIN_SAVE_ERR_MSG";
    /**
     * AVAIL_TXN_ERR_MSG, WEBAPP_SAVE_REP_ERR_MSG and AGENT_PUSH_ERR_MSG each take one argument,
     * appended to a fixed explanation in the stored text.
     */
    public static final String AVAIL_TXN_ERR_MSG = "AVAIL_TXN_ERR_MSG";    
    public static final String INVALID_TGT_TYPE_MSG = "INVALID_TGT_TYPE_MSG";    
    public static final String INTERNAL_ERR_MSG = "INTERNAL_ERR_MSG";
    public static final String WEBAPP_SAVE_REP_ERR_MSG = "WEBAPP_SAVE_REP_ERR_MSG";
    public static final String TGT_CRT_TXN_FAILED_ERR_MSG = "TGT_CRT_TXN_FAILED_ERR_MSG";
    public static final String TGT_PUSH_FAILED_ERR_MSG = "TGT_PUSH_FAILED_ERR_MSG";
    public static final String TGT_COLL_PUSH_ERR_MSG = "TGT_COLL_PUSH_ERR_MSG";
    public static final String TGT_DELETE_ERR_MSG = "TGT_DELETE_ERR_MSG";
    /**
     * AGENT_COMM_ERR_MSG takes no argument. AGENT_OP_EX_ERR_MSG takes two: {0} for the agent's
     * error code and {1} for its message. TGT_COLL_PUSH_ERR_MSG and TGT_DELETE_ERR_MSG above take
     * one each.
     */
    public static final String AGENT_COMM_ERR_MSG = "AGENT_COMM_ERR_MSG";
    public static final String AGENT_OP_EX_ERR_MSG = "AGENT_OP_EX_ERR_MSG";              
    public static final String WEBAPP_SAVE_REP_INTERN_ERR_MSG = "WEBAPP_SAVE_REP_INTERN_ERR_MSG";
    public static final String AGENT_PUSH_ERR_MSG = "AGENT_PUSH_ERR_MSG";
    /**
     * Keys for the watch list and region page texts. WATCHLIST_DESC is a paragraph of help text
     * rather than a label, and SUB_DOM_TXT2 is the plural form of SUB_DOM_TXT.
     */
    public static final String BASE_URL = "BASE_URL";
    public static final String WATCHLIST_DESC = "WATCHLIST_DESC";
    public static final String ADD_REGION_TXT = "ADD_REGION_TXT";
    public static final String NO_REGIONS_TXT = "NO_REGIONS_TXT";
    public static final String SUB_DOM_TXT2 = "SUB_DOM_TXT2";    
    

    /** private default constructor  */
    private ChronosResourceBundleID() {
        
    }
}
