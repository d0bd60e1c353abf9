/*
 * String constants shared by the client monitoring beans and pages: page file names under one base
 * path, request bean keys, stat type tags, event and parameter names, group types, the table
 * anchor and cache keys. The values are the literal names exchanged with pages and URLs, so
 * renaming one changes what those pages and URLs see.
 */
package oracle.sysman.eml.mntr.client;

/**
 * 
 * Constants for the Client mapping views bean.
 *
 */
public class ClientConstants
{
    // base path to all pages
    public static final String PAGE_PATH = "monitoring/client/";
    // page file names
    public static final String PAGE_APP_OVERVIEW = "appOverview";
    public static final String PAGE_APP_LATENCY = "appLatency";
    public static final String PAGE_APP_DISK = "appDisk";
    
    public static final String PAGE_CLIENT_STATS = "clientStats";
    /**
     * Joined to PAGE_PATH to form "monitoring/client/search" in BaseBean.getSearchPageDestination.
     */
    public static final String PAGE_SEARCH = "search";
    public static final String PAGE_CLIENT_OVERVIEW = "clientOverview";

	public static final String CLIENT_STATS_TABLE_BEAN_KEY = "clientBean";
	public static final String CLIENT_NODE_BEAN_KEY = "clientNodeBean";
	public static final String HW_ANALYSIS_BEAN_KEY = "hwBean";
	public static final String SEARCH_BEAN_KEY = "searchBean";

    // Stat Type tags
	public static final String SUBNET_STAT_TYPE = "SubnetStatType";
	/**
	 * BaseBean puts this tag on links to the search page whatever the current stat type is.
	 */
	public static final String IP_STAT_TYPE = "IpStatType";
	public static final String HOST_STAT_TYPE = "HostStatType";
    /**
     * An alias of the subnet tag, matching BaseBean's initial stat type.
     */
    public static final String DEFAULT_STAT_TYPE = SUBNET_STAT_TYPE;   //default

	// Go Event tags
	public static final String GOGROUPTYPE = "goGroupType";
	public static final String GOAPPLICATION = "goApplication";
	public static final String GOSEARCH = "goSearch";

	// Parameter Tags
	public static final String GROUP_TYPE_CHOICE = "groupTypeChoice";
	public static final String STAT_TYPE_PARAM = "statType";
	public static final String EVENT = "event";

	public static final String APPLICATION_CHOICE = "applicationChoice";
    /**
     * Carries the application filter; BaseBean adds it to search links.
     */
    public static final String APPLICATION_PARAM = "application";
	public static final String GROUP_PARAM = "group";
	public static final String GROUP_TYPE_PARAM = "groupType";           	       
	public static final String CLIENT_COUNT_PARAM = "clientCount";
	
	public static final String CABO_VALUE_PARAM = "value";
	public static final String CABO_SIZE_PARAM = "size";
	
	public static final String TABLE_VALUE_PARAM = "tableValue";
	public static final String TABLE_SIZE_PARAM = "tableBlockSize";
	
	public static final String CLIENT_NODE_PARAM = "clientNode";
	public static final String OS_USERID_PARAM = "osUserid";
	public static final String IP_PARAM = "ip";

	// Search Params
	public static final String SEARCH_NODENAME_PARAM = "searchClientNode";
	public static final String SEARCH_OSUSERID_PARAM = "searchOsUserid";
	public static final String SEARCH_IPADDRESS_PARAM = "searchIPAddress";
	

    // group types
    public static final String SUBNET = "subnet";
    /**
     * SUBNET and DOMAIN are the only two values BaseBean offers as group type choices; IP_ADDRESS
     * is not one of them.
     */
    public static final String DOMAIN = "domain";
    public static final String IP_ADDRESS = "ipAddress";

    /**
     * The same text as SUBNET but a separate literal, so changing SUBNET does not change this
     * default.
     */
    public static final String DEFAULT_GROUP_TYPE = "subnet";
    
    // anchors
    public static final String TABLE_TOP_ANCHOR = "table_top";
    
    // Cache Attributes
    public static final String APPLICATION_NAME_CACHE = "appClientNameCache";
    /**
     * Cache key names, distinct from APPLICATION_NAME_CACHE, which BaseBean uses for its
     * per-session application list.
     */
    public static final String IP_TABLE_CACHE = "ipTableCache";
    public static final String SUBNET_TABLE_CACHE = "subnetTableCache";

    public static final String USE_BY_BROWSER = "byBrowser";
    public static final String USE_BY_OS = "byOS";
    
}
