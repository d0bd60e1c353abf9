/*
 * Provides compile-time String constants that name the keys of the ClientResource bundles, so
 * callers can look up text without typing literal keys. Each constant's value is the key string as
 * it appears in the bundle tables; the constant's name only lets the compiler catch misspellings.
 * Nothing in this class holds the text itself: a caller passes one of these values to
 * ResourceBundle.getString on whichever locale bundle was loaded. Because the fields are static
 * final String literals, Java inlines them into the calling classes at compile time. Changing a
 * value therefore also requires recompiling those callers, and every bundle needs a matching key.
 */
package oracle.sysman.resources.eml.mntr.client;

/**
 * This is a pure holder of key names; the private constructor at the end keeps it from being
 * instantiated.
 */
public class ClientResourceID
{
   /**
    * The keys in this group and the next match rows at the start of each contents table. A lookup
    * with an unknown key throws MissingResourceException instead of returning null.
    */
   public static final String ALL_APPLICATIONS = "ALL_APPLICATIONS";
   public static final String APPLICATION = "APPLICATION";
   public static final String SEARCH_FOR = "SEARCH_FOR";


   /**
    * CLIENT_PAGE_TITLE resolves to a pattern with two placeholders, {0} and {1}, and
    * CLIENT_MAIN_HEADER to one with {0}, so callers must supply that many format arguments.
    */
   public static final String CLIENT_PAGE_TITLE = "CLIENT_PAGE_TITLE";
   public static final String CLIENT_MAIN_HEADER = "CLIENT_MAIN_HEADER";
   
   /**
    * These are the labels for the sub-tabs; in both bundles SUBTAB_SEARCH has the same text as
    * SEARCH and SEARCH_FOR, but the keys stay distinct so each can be translated on its own.
    */
   public static final String SUBTAB_OVERVIEW = "SUBTAB_OVERVIEW";
   public static final String SUBTAB_NETWORK = "SUBTAB_NETWORK";
   public static final String SUBTAB_DISK_SPACE = "SUBTAB_DISK_SPACE"; 
   public static final String SUBTAB_SEARCH = "SUBTAB_SEARCH";

   /**
    * Each of these header keys maps to a one-argument pattern ending in {0} that takes the client,
    * group or application name; CLIENT_GROUP is a plain label.
    */
   public static final String HOST_MAIN_HEADER = "HOST_MAIN_HEADER";
   public static final String GROUP_MAIN_HEADER = "GROUP_MAIN_HEADER";
   public static final String APPLICATION_MAIN_HEADER = "APPLICATION_MAIN_HEADER";
   public static final String CLIENT_GROUP = "CLIENT_GROUP";
   
   public static final String SEARCH_CRITERIA_HEADER = "SEARCH_CRITERIA_HEADER";
   public static final String SEARCH_RESULTS_HEADER = "SEARCH_RESULTS_HEADER";
   
   // Client Node   User   IP Address   Network Latency   Network Throughput
   public static final String COL_CLIENT_NODE = "COL_CLIENT_NODE";
   /**
    * These are table column headers; several of their values include the unit in parentheses, for
    * example msec or KBits/sec, so the numbers shown beneath them must use that unit.
    */
   public static final String COL_USER = "COL_USER" ;
   public static final String COL_IP_ADDRESS = "COL_IP_ADDRESS";
   public static final String COL_NET_LATENCY = "COL_NET_LATENCY" ;
   public static final String COL_NET_THROUGHPUT = "COL_NET_THROUGHPUT";
   public static final String COL_TIMESTAMP = "COL_TIMESTAMP" ;
   public static final String COL_GROUP = "COL_GROUP" ;
   public static final String COL_NET_LATENCY_AVG = "COL_NET_LATENCY_AVG";  
   public static final String COL_NET_LATENCY_STDDEV = "COL_NET_LATENCY_STDDEV" ;  
   public static final String COL_NET_LATENCY_MIN = "COL_NET_LATENCY_MIN" ;  
   public static final String COL_NET_LATENCY_MAX = "COL_NET_LATENCY_MAX";   
   public static final String COL_NET_THROUGHPUT_AVG = "COL_NET_THROUGHPUT_AVG";
   public static final String COL_CLIENT_COUNT = "COL_CLIENT_COUNT";
   public static final String COL_CLOCK_SPEED = "COL_CLOCK_SPEED" ;
   public static final String COL_TOTAL_MEMORY = "COL_TOTAL_MEMORY" ;
   public static final String COL_TOTAL_DISK_SPACE = "COL_TOTAL_DISK_SPACE" ;
   public static final String COL_FREE_DISK_SPACE = "COL_FREE_DISK_SPACE";
   public static final String COL_USED_DISK_SPACE = "COL_USED_DISK_SPACE";
   public static final String COL_NUM_CLIENTS = "COL_NUM_CLIENTS";
   public static final String COL_PROPERTY_NAME = "COL_PROPERTY_NAME";
   public static final String COL_PROPERTY_VALUE = "COL_PROPERTY_VALUE";
   
   /**
    * These are the captions for the distribution charts; the disk-space ones are stated in Gb
    * while the column headers above use Mb.
    */
   public static final String CPU_DIST = "CPU_DIST";
   public static final String MEMORY_DIST = "MEMORY_DIST";
   public static final String DISK_SPACE_DIST = "DISK_SPACE_DIST";
   public static final String PCT_FREE_DISK_SPACE_DIST = "PCT_FREE_DISK_SPACE_DIST";
   public static final String PCT_USED_DISK_SPACE_DIST = "PCT_USED_DISK_SPACE_DIST";
   public static final String FREE_DISK_SPACE_DIST = "FREE_DISK_SPACE_DIST";
   public static final String USED_DISK_SPACE_DIST = "USED_DISK_SPACE_DIST";
   
   public static final String BROWSER_USAGE = "BROWSER_USAGE";
   public static final String OPERATING_SYSTEMS_USAGE = "OPERATING_SYSTEMS_USAGE";
      
   /**
    * The text shown when a table or chart has nothing to display.
    */
   public static final String NO_DATA_AVAILABLE = "NO_DATA_AVAILABLE";

   /**
    * The labels offered for grouping clients by subnet, domain or IP address.
    */
   public static final String GROUP_TYPE_SUBNET = "GROUP_TYPE_SUBNET";
   public static final String GROUP_TYPE_DOMAIN = "GROUP_TYPE_DOMAIN"; 
   public static final String GROUP_TYPE_IP_ADDRESS = "GROUP_TYPE_IP_ADDRESS";

   public static final String SUBNET = "SUBNET";
   
   /**
    * These are the search-form field labels and action buttons.
    */
   public static final String CLIENT_NODE_NAME = "CLIENT_NODE_NAME";
   public static final String OS_USERID = "OS_USERID" ;
      
   public static final String GO = "GO";
   public static final String SEARCH = "SEARCH";
   public static final String RESULTS = "RESULTS";
   public static final String GROUP_BY = "GROUP_BY";
   public static final String RELATED_LINKS = "RELATED_LINKS";
   
   /**
    * These are the section headings on a single client's detail page.
    */
   public static final String GENERAL = "GENERAL";
   public static final String OPERATING_SYSTEM = "OPERATING_SYSTEM";
   public static final String BROWSER = "BROWSER";
   public static final String COLLECTION_TIMESTAMP = "COLLECTION_TIMESTAMP";
   public static final String DISK_SPACE = "DISK_SPACE";
   public static final String HARDWARE = "HARDWARE";
   public static final String NETWORK = "NETWORK";

   /**
    * These are property labels for the client's browser and Java settings, shown as name/value
    * rows.
    */
   public static final String BROWSER_TYPE = "BROWSER_TYPE";
   public static final String BROWSER_VERSION = "BROWSER_VERSION";
   public static final String BROWSER_PROXY_SERVER = "BROWSER_PROXY_SERVER"; 
   public static final String BROWSER_PROXY_OVERRIDE = "BROWSER_PROXY_OVERRIDE";
   public static final String BROWSER_JAVA_VENDOR =	"BROWSER_JAVA_VENDOR";
   public static final String BROWSER_JAVA_VERSION = "BROWSER_JAVA_VERSION";
   public static final String	BROWSER_AVAIL_CACHEDISK = "BROWSER_AVAIL_CACHEDISK" ;
   public static final String	BROWSER_CACHE_UPDATE ="BROWSER_CACHE_UPDATE";
   public static final String	BROWSER_HTTP_1_1 ="BROWSER_HTTP_1_1";
   public static final String	BROWSER_JINI_AVAIL_CACHEDISK = "BROWSER_JINI_AVAIL_CACHEDISK";
   public static final String	BROWSER_JINI_INSTALLED ="BROWSER_JINI_INSTALLED";
   public static final String	BROWSER_JINI_PARAMETERS = "BROWSER_JINI_PARAMETERS";
   public static final String	BROWSER_JINI_PROXY_SETTINGS = "BROWSER_JINI_PROXY_SETTINGS";
   public static final String	BROWSER_JINI_USEBROWSERSETTINGS = "BROWSER_JINI_USEBROWSERSETTINGS";
   public static final String	BROWSER_JINI_VERSION = "BROWSER_JINI_VERSION";

   /**
    * These are property labels for the hardware, network and OS details.
    */
   public static final String HW_CPU_COUNT = "HW_CPU_COUNT";
   public static final String	HW_BIOS_VERSION	= "HW_BIOS_VERSION";
   public static final String	NET_NICDESCRIPTION = "NET_NICDESCRIPTION";
   public static final String	NET_ENABLE_DHCP	= "NET_ENABLE_DHCP";
   /**
    * USED_DISK_SPACE and AVAIL_DISK_SPACE are one-argument patterns, so "Used ({0} Mb)" with 300
    * renders "Used (300 Mb)"; the other keys here are plain labels.
    */
   public static final String	USED_DISK_SPACE = "USED_DISK_SPACE";
   public static final String	AVAIL_DISK_SPACE = "AVAIL_DISK_SPACE";
   public static final String HW_TOTAL_PAGEFILE = "HW_TOTAL_PAGEFILE";
   public static final String	HW_TOTAL_VIRTUAL = "HW_TOTAL_VIRTUAL";
   public static final String	NET_SUBNET_MASK = "NET_SUBNET_MASK";
   public static final String	SW_OS_SERVICEPACK	= "SW_OS_SERVICEPACK";
   public static final String CLIENT_DOMAIN = "CLIENT_DOMAIN";
   
   
   /**
    * These are more hardware and network property labels; HW_AVAIL_DISKSPACE and
    * COL_FREE_DISK_SPACE have the same English text but are separate keys.
    */
   public static final String	HW_AVAIL_MEMORY	= "HW_AVAIL_MEMORY";
   public static final String	HW_AVAIL_VIRTUAL = "HW_AVAIL_VIRTUAL";
   public static final String HW_VENDOR = "HW_VENDOR";
   public static final String	NET_IPADDRESS_EFFECTIVE	= "NET_IPADDRESS_EFFECTIVE";
   public static final String	HW_AVAIL_DISKSPACE	= "HW_AVAIL_DISKSPACE";
   public static final String HW_TOTAL_DISKSPACE = "HW_TOTAL_DISKSPACE";
   public static final String	HW_MODEL	= "HW_MODEL";


   /**
    * These are display words for boolean-style values; the German bundle translates YES and NO but
    * leaves TRUE and FALSE in English.
    */
   public static final String	TRUE	= "TRUE";
   public static final String	FALSE	= "FALSE";
   public static final String	YES	= "YES";
   public static final String	NO	= "NO";


   /**
    * The private constructor stops anyone from creating an instance of a class that has only
    * static members.
    */
   private ClientResourceID() 
   {
   }
}
