package oracle.sysman.eml.ecm.policy;

/**
 * Holds the page flows, bean and table names, URL parameter names and row keys shared by the
 * policy pages, so each value must stay unique within the group it is used in.
 */
public class PolicyConstants
{
    // These are the flows for policies.
    public static final String ROLLUP_PAGE = "/ecm/policy/rollup";
    /**
     * Each flow path pairs with the bean, table and event constants of the same page below.
     */
    public static final String RULE_DRILLDOWN_PAGE = "/ecm/policy/ruleDrilldown";
    public static final String LIBRARY_PAGE = "/ecm/policy/library";

    // Controller properties for the search pages.
    public static final String ROLLUP_BEAN = "rollupBean";
    /**
     * Controller property names must match the names the pages bind to, or the search page finds
     * no bean.
     */
    public static final String RULE_DRILLDOWN_BEAN = "ruleDrilldownBean";
    public static final String LIBRARY_BEAN = "libraryBean";

    // These are the identifiers of the tables on various pages.
    public static final String ROLLUP_TABLE = "rollupTable";
    /**
     * Table identifiers are matched against the source parameter to tell which table a sort or
     * click came from.
     */
    public static final String RULE_DRILLDOWN_TABLE = "ruleDrilldownTable";
    public static final String LIBRARY_TABLE = "libraryTable";

    // These are the name of the parameters used in URL's.

    // Common, these indicate the source of a click
    public static final String SOURCE = "source";
    public static final String EVENT = "event";
    /**
     * These names are read back from the request, so renaming one breaks links already built with
     * the old name.
     */
    public static final String OTYPE = "otype";
    public static final String CANCEL_URL = "cancelURL";
    // Page action for form submit buttons
    public static final String GO = "go";
    // Page action for hyperlinks
    public static final String GOTO = "goto";
    // Page action for table sorting.
    public static final String SORT = "sort";
    // Page action for Clear, revert to what was clicked last.
    public static final String REVERT = "revert";
    // Page action for regular buttons
    public static final String APPLY = "apply";
    // Common, these indicate a change of page
    public static final String ROLLUP_EVENT = "rollup";
    /**
     * Event values are what the event parameter carries to switch pages; each must differ from the
     * page actions above.
     */
    public static final String RULE_DRILLDOWN_EVENT = "ruleDrilldown";
    public static final String LIBRARY_EVENT = "library";
    // Common, indicates that a pageForward must be queued.
    public static final String PAGE_FORWARD_ATTR = "fwdRqd";
    // Common, the fetchEvent errors structure.
    public static final String ERRORS = "errors";
    /**
     * The following names are shared as keys inside the errors structure and the request
     * parameters.
     */
    public static final String VALUE = "value";
    public static final String STATE = "state";
    public static final String RULE = "rule";
    /**
     * Same text as IGNORED_KEY below, so either name matches the same key.
     */
    public static final String IGNORED = "ignored";
    public static final String LOCATION = "location";
    public static final String CATEGORY = "category";

    /**
     * Value used where a filter such as category applies to every entry instead of one.
     */
    public static final String ALL = "all";

    // Prefixes that are used to build rollup table and row keys, these need to have unique values

    /*
     * This should only be used to associate prioirty with severity, do not use it otherwise at the moment.
     */
    public static final String PRIORITY_KEY = "priority";
    /**
     * The row keys below join to a prefix to form rollup table and row keys, so two keys with
     * equal text would collide.
     */
    public static final String PRIORITY_IMAGE_KEY = "priorityImg";
    public static final String PRIORITY_SHORT_DESC_KEY = "priorityShortDesc";
    /**
     * Shares the text of CATEGORY; lookups by either name reach the same entry.
     */
    public static final String RULE_NAME_KEY = "rule_name";
    public static final String CATEGORY_KEY = "category";
    public static final String DESCRIPTION_KEY = "description";
    public static final String IMPACT_KEY = "impact";
    public static final String RECOMM_KEY = "recomm";
    public static final String VIOLATION_CT_KEY = "violation_ct";
    /**
     * The ct, dest and list variants keep the count, its link target and its value list apart
     * within one row.
     */
    public static final String VIOLATION_CT_DEST_KEY = "violation_ctdest";
    public static final String VIOLATION_CT_LIST_KEY = "violation_ctlist";
    public static final String VIOLATION_KEY = "violation";
    public static final String VIOLATION_DEST_KEY = "violationdest";
    public static final String VIOLATION_LIST_KEY = "violationlist";
    public static final String LAST_EVAL_KEY = "last_eval";
    public static final String NON_COMPLIANT_KEY = "non_compliant";
    public static final String IGNORED_KEY = "ignored";
    public static final String CHECKBOX_KEY = "checkboxkey";
    public static final String IGNORED_BY_KEY = "ignored_by";
    public static final String DISABLED_KEY = "disabled";
    public static final String DISABLED_BY_KEY = "disabled_by";
    public static final String ROWID_KEY = "rowid";
    public static final String RULEID_KEY = "ruleid";
    public static final String VALUE_KEY = "value";
    public static final String VALUE_LIST_KEY = "valuelist";
    public static final String VALUE_DEST_KEY = "valuedest";

    // Suffixes and prefixes used for looking up rule related strings in the i18n files.
    public static final String NAME_SUFFIX = "_NAME";
    /**
     * A rule string is looked up as its name plus one of these suffixes, and a category string as
     * CATEGORY_ plus the category.
     */
    public static final String DESC_SUFFIX = "_DESC";
    public static final String IMPACT_SUFFIX = "_IMPACT";
    public static final String RECOM_SUFFIX = "_RECOM";
    public static final String CATEGORY_PREFIX = "CATEGORY_";

    // booleans as defined in the database
    public static final String YES = "Y";
    /**
     * Flag values stored in the database columns such as ignored_flag and disabled_flag; the SQL
     * treats null as N.
     */
    public static final String NO = "N";
    // Booleans for the PageBote
    public static final String TRUE = "true";
    /**
     * Text form of booleans for the page, kept apart from the Y and N database values.
     */
    public static final String FALSE = "false";

    // Parameter names that are used in the target context of a URL
    public static final String TARGET_NAME_PARAM = "TARGET_NAME";
    /**
     * These are in upper case unlike the other URL parameter names, so they are not
     * interchangeable with them.
     */
    public static final String TARGET_TYPE_PARAM = "TARGET_TYPE";
    // Parameter name for the cancel url
    public static final String CANCEL_URL_PARAM = "CANCEL_URL";

    // Ellipsis string shown at the end of affected table cell
    public static final String ELLIPSIS = "...";

    // Soft hyphen, allows word wrap inside long values
    public static final String SOFT_HYPHEN_UNICODE = "\u00AD";
}
