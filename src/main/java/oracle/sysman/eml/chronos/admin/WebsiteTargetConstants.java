/*
 * Gathers the fixed strings and numbers used by the website target pages: resource text keys, ids
 * and value keys for page fields, request parameter values, wizard page headers, cache keys,
 * user-facing messages and a set of property descriptors. Classes that implement this interface,
 * or the Constants interface it extends, can use these names without qualifying them. Every field
 * is implicitly public, static and final, so the String and int values are compile-time constants
 * that get copied into the classes that use them, and changing a value requires recompiling those
 * classes. The four property arrays at the end run in parallel and must be kept in step.
 */
package oracle.sysman.eml.chronos.admin;

import oracle.sysman.eml.mntr.Constants;

/**
 * Description:     Contains constants used by the website target pages
 * <p>
 * @see Constants
 */

public interface WebsiteTargetConstants
        extends
        Constants
{
    //  Text Keys
    public static final String MANAGE_WEBSITE_TEXT_KEY = "WebsiteTargetText";
    /**
     * Text keys are resource lookup keys, not the displayed text; the words shown come from
     * wherever the keys are resolved.
     */
    public static final String CREATE_WEBSITE_TEXT_KEY = "CreateWebsiteText";
    public static final String NO_WEBSITE_TARGETS_TEXT_KEY = "NoWebsiteTargetsText";
    // Table Column Common Text Keys
    public static final String WEBSITE_TARGETS_COL_HEADER_KEY = "WebsiteTgtTableColHeader";
    /**
     * Column text keys for the website table whose name is WEBSITES_MAIN_TABLE_STR.
     */
    public static final String EDIT_TEXT_KEY = "EditText";
    public static final String REMOVE_TEXT_KEY = "RemoveText";
    public static final String CREATE_WEBSITE_DESTINATION_KEY = "CreateWebsiteDestination";
    // Dynamic Value Keys
    public static final String WEBSITE_TARGET_ID_KEY = "WebsiteTargetId";
    /**
     * Page fields come in pairs: an id key that names the field, followed by a value key that
     * holds its data; keep each pair together when adding a field.
     */
    public static final String WEBSITE_TARGET_ID_VALUE_KEY = "WebsiteTargetIdValue";
    public static final String WEBSITE_TARGET_NAME_ID_KEY = "WebsiteTargetNameId";
    public static final String WEBSITE_TARGET_NAME_VALUE_KEY = "WebsiteTargetNameValue";
    public static final String WEBSITE_TARGET_REP_URL_ID_KEY = "WebsiteTargetRepUrlId";
    public static final String WEBSITE_TARGET_REP_URL_VALUE_KEY = "WebsiteTargetRepUrlValue";
    /**
     * Availability transaction fields; an empty name is what INVALID_TXN_NAME_MSG reports.
     */
    public static final String WEBSITE_TARGET_AVAIL_TXN_NAME_ID_KEY = "AvailTxnNameId";
    public static final String WEBSITE_TARGET_AVAIL_TXN_NAME_VALUE_KEY = "AvailTxnNameValue";
    /**
     * The homepage and proxy id and value keys below are the entries that PROPERTY_KEYS and
     * PROPERTY_VALUES collect.
     */
    public static final String WEBSITE_TARGET_HOMEPAGE_URL_ID_KEY = "homepageUrlId";
    public static final String WEBSITE_TARGET_HOMEPAGE_URL_VALUE_KEY = "homepageUrlVal";
    public static final String WEBSITE_TARGET_PXY_HOST_ID_KEY = "proxyHostId";
    public static final String WEBSITE_TARGET_PXY_HOST_VALUE_KEY = "proxyHostVal";
    public static final String WEBSITE_TARGET_PXY_PORT_ID_KEY = "proxyPortId";
    public static final String WEBSITE_TARGET_PXY_PORT_VALUE_KEY = "proxyPortVal";
    public static final String WEBSITE_TARGET_DNT_PXY_FOR_ID_KEY = "dontProxyForId";
    public static final String WEBSITE_TARGET_DNT_PXY_FOR_VALUE_KEY = "dontProxyForVal";
    // Request Parameter Dynamic Values
    public static final String WEBSITE_TARGET_PAGE_TYPE = "pageType";
    public static final String WEBSITE_TARGET_CREATE = "create";
    public static final String WEBSITE_TARGET_EDIT = "edit";
    public static final String WEBSITE_TARGET_REMOVE = "remove";
    // Destination Keys
    public static final String WEBSITE_EDIT_DESTINATION_VLAUE_KEY = "WebsiteEditDestValue";
    public static final String WEBSITE_RETURN_DESTINATION_VLAUE_KEY = "WebsiteReturnDestValue";
    // Website Table and Target Type
    public static final String WEBSITES_MAIN_TABLE_STR = "WebsiteTargetTable";
    public static final String WEBSITE_TARGET_TYPE = "website";
    // Train WebsitePage Keys
    public static final String WEBSITE_TRAIN_PAGE_NAME_KEY = "trainPageName";
    public static final String WEBSITE_TRAIN_PAGE_DESTINATION_KEY = "trainPageDestination";
    // Website Wizard Page Header
    public static final String WEBSITE_GEN_PROPS_PAGE_HEADER = "General";
    public static final String WEBSITE_TARGET_LIST_PAGE_HEADER = "Components";
    public static final String WEBSITE_AGENTS_PAGE_HEADER = "Monitoring Host";
    public static final String WEBSITE_THRESHOLDS_PAGE_HEADER = "Response Time Thresholds";
    public static final String WEBSITE_SUMMARY_PAGE_HEADER = "Summary";
    // Wizard KEYS
    public static final String WIZARD_NAV_BAR_NAME_STR = "WebsiteNav";
    /**
     * The wizard index and source parameters are plain names, "value" and "source", so they must
     * not clash with other request parameters on the same page.
     */
    public static final String WIZARD_INDEX_STR = "value";
    public static final String WIZARD_SOURCE_STR = "source";
    /**
     * Holds the same string, "edit", as WEBSITE_TARGET_EDIT, so the two constants can be used for
     * one another in comparisons.
     */
    public static final String PAGE_TYPE_KEY = "edit";
    // Member Target Table Keys
    public static final String MEMBER_TARGET_DATA = "MemberTargetData";
    public static final String MEMBER_TARGET_NAME_VALUE_KEY = "MemberTargetNameValue";
    public static final String MEMBER_TARGET_TYPE_VALUE_KEY = "MemberTargetTypeValue";
    // Agent Keys
    public static final String MONITORING_AGENT_HOST_VALUE_KEY = "MonitoringAgentHostValue";
    public static final String MONITORING_AGENT_URL_VALUE_KEY = "MonitoringAgentUrlValue";
    // Region Threshold Table and Common Keys
    public static final String REGION_THRES_TABLE_STR = "RegionThresholdsTable";
    public static final String REGION_NAME_VALUE_KEY = "RegionNameValue";
    /**
     * Has the same value as REGION_NAME_VALUE_KEY, so both names refer to one entry.
     */
    public static final String REGION_VALUE_KEY = "RegionNameValue";
    public static final String REGION_NAME_ID_KEY = "RegionNameId";
    public static final String REGION_THRESHOLDS_DATA = "RegionThresholdsData";
    public static final String WARNING_THRESHOLD_VALUE_KEY = "WarnThreshValue";
    public static final String WARNING_THRESHOLD_ID_KEY = "WarnThreshId";
    public static final String CRITICAL_THRESHOLD_VALUE_KEY = "CritThreshValue";
    public static final String CRITICAL_THRESHOLD_ID_KEY = "CritThreshId";
    // Events
    public static final String SELECT_EVENT = "selectEvent";
    public static final String RETURN_EVENT = "doReturn";
    // Threshold Indexes
    public static final int WARN_INDEX = 0;
    public static final int CRIT_INDEX = 1;
    // Cache Keys
    public static final String CACHE_TARGET_NAME = "targetName";
    public static final String CACHE_TARGET_ID = "targetId";
    public static final String CACHE_REPRESENTATIVE_URL = "representativeUrl";
    public static final String CACHE_REP_TXN_ID = "repTxnId";
    public static final String CACHE_MEMBER_TARGET_INFO = "selTypeAndTargetList";
    /**
     * Keys prefixed "original" sit next to their current counterparts, so the first state and the
     * edited state of the same data can be cached together.
     */
    public static final String CACHE_ORIGINAL_MEMBER_TARGET_INFO = "originalSelTypeAndTargetList";
    public static final String CACHE_TARGET_TYPE_NAME_TABLE = "selTargetTypeNameTable";
    public static final String CACHE_AGENT_HOST_NAME = "agentHostName";
    public static final String CACHE_AGENT_HOST_URL = "agentHostUrl";
    public static final String CACHE_REGION_THRESHOLDS = "regionThresholds";
    public static final String CACHE_REGION_NAMES = "regionNames";
    public static final String CACHE_STORE_EVENTS_FLAG = "storeEventsFlag";
    public static final String CACHE_SELECTED_TIMES = "selectedItems";
    public static final String CACHE_ALL_TARGET_TYPES = "allTargetTypes";
    public static final String CACHE_PROPS = "targetProperties";
    public static final String CACHE_ORIGINAL_PROPS = "originalTargetProperties";
    public static final String CACHE_PROPS_MODIFIED = "isPropModified";
    public static final String CACHE_TXN_NAME = "availTxnName";
    // Messages
    public static final String INVALID_URL_MSG = "The representative url is not valid url. The url must be fully specified. " ;
    public static final String INVALID_TXN_NAME_MSG = "Availability Transaction name should not be empty.";
    /**
     * Scheme prefixes that a representative URL can be checked against; INVALID_URL_MSG asks for a
     * fully specified URL.
     */
    public static final String HTTP_URL_PREFIX = "http://";
    public static final String HTTPS_URL_PREFIX = "https://";
    public static final String POPULATE_TWO_THRESHOLDS_MSG = "Both Warning and critical thresholds must be specified. ";
    public static final String INVALID_WARN_THRESHOLD_VALUE_MSG = "The warning threshold value entered is not valid";
    public static final String INVALID_CRIT_THRESHOLD_VALUE_MSG = "The critical threshold value entered is not valid";
    public static final String DUPLICATE_TARGET_NAME = "The given website target name already exists. Choose a different name for the website target.";
    public static final String EDIT_TARGET_DELETED = "The website target is deleted from the repository. Create this website target to edit.";
    public static final String INVALID_MEMBER_TARGET = "The member target is not a valid target. Press back and select a valid member target. ";
    public static final String EMPTY_MEMBER_TARGET_LIST = "The member target list is empty. Select valid member target list. ";
    public static final String INVALID_REGIONS = "The region are not valid regions. Press back and set thresholds on valid regions. ";
    public static final String TARGET_NOT_FOUND = "The website target is is not found in the repository.";
    public static final String WARN_LESS_THAN_CRIT_MSG = "The warning threshold should be less than critical threshold.";
    public static final String THRESHOLD_GREATER_THAN_ZERO_MSG = "threshold must be greater than 0";
    /**
     * A cache key placed among the messages; it pairs with CACHE_REPRESENTATIVE_URL the same way
     * the other "original" keys pair with theirs.
     */
    public static final String CACHE_ORIGINAL_REP_URL = "originalRepUrl";
    /**
     * Four parallel arrays, each with four entries, where one index means one property in every
     * array. For example, index 2 gives "proxyPortVal", "proxyPortId", "proxyPort" and "Proxy
     * Port". To add a property, put its entry at the same position in all four arrays. The arrays
     * are not read-only, since final fixes only the reference and not the elements.
     */
    public static final String[] PROPERTY_VALUES =
    {
        WEBSITE_TARGET_HOMEPAGE_URL_VALUE_KEY, WEBSITE_TARGET_PXY_HOST_VALUE_KEY, WEBSITE_TARGET_PXY_PORT_VALUE_KEY,  WEBSITE_TARGET_DNT_PXY_FOR_VALUE_KEY};
    public static final String[] PROPERTY_KEYS =
    {
        WEBSITE_TARGET_HOMEPAGE_URL_ID_KEY, WEBSITE_TARGET_PXY_HOST_ID_KEY, WEBSITE_TARGET_PXY_PORT_ID_KEY,  WEBSITE_TARGET_DNT_PXY_FOR_ID_KEY};
    public static final String[] PROPERTY_NAMES =
    {
        "homepageUrl","proxyHost","proxyPort", "dontProxyFor"};
    public static final String[] PROPERTY_NAMES_TEXT =
    {
        "Homepage URL", "Proxy Host", "Proxy Port", "Don't Use Proxy For"};
    /**
     * Picks the homepage URL entry in each parallel array; for example, PROPERTY_NAMES[0] is
     * "homepageUrl". It has to move if the arrays are reordered.
     */
    public static final int PROPS_HOMEPAGE_URL_IDX = 0;
    /**
     * "homepage", which is a different string from the property name "homepageUrl".
     */
    public static final String HOMEPAGE_TXN = "homepage";
    public static final String PAGE_TITLE = "pageTitle";
}
