/*
 * Supplies the default English display text for the client-monitoring pages as a
 * java.util.ListResourceBundle: a single static table maps string keys to labels, headers, column
 * titles and chart captions. Callers pass a key to ResourceBundle.getString, usually through the
 * ClientResourceID constants, and receive the text. Locale-specific subclasses such as
 * ClientResource_de supply the same keys with translated values. Any lookup that a locale bundle
 * cannot answer falls back to this base table. Several values carry MessageFormat placeholders
 * such as {0} and {1}, which the caller has to fill in, because the bundle itself returns the raw
 * pattern.
 */
package oracle.sysman.resources.eml.mntr.client;

import java.util.ListResourceBundle;

/**
 * As the base bundle, this class is the last stop in the ResourceBundle fallback chain, so a key
 * missing here makes getString throw MissingResourceException in every locale.
 */
public class ClientResource extends ListResourceBundle
{

   /**
    * ListResourceBundle calls this the first time a key is looked up and builds its internal
    * key-to-value map from the returned pairs.
    */
   public Object[][] getContents()
   {
      // Every call returns the same static array rather than a fresh copy.
      return contents;
   }

   /**
    * Each row is a {String key, String value} pair; ListResourceBundle rejects a null key or value
    * with NullPointerException, and if a key appears twice the later row wins. Some values are
    * patterns. For example, HOST_MAIN_HEADER "Client:  {0}" formatted with "pc17" gives "Client:
    * pc17", and USED_DISK_SPACE "Used ({0} Mb)" with 512 gives "Used (512 Mb)". Units are written
    * into the text itself: Mb for columns and Gb for the distribution titles. Keys must match
    * ClientResourceID and the translated bundles exactly, so renaming one here means renaming it
    * in all of them.
    */
   static final Object[][] contents = {
      { "ALL_APPLICATIONS", "All Applications" },
      { "APPLICATION", "Application" },
      { "SEARCH_FOR", "Search" },

      { "CLIENT_PAGE_TITLE", "Oracle Enterprise Manger({0})  Client Characteristics:{1}" },
      { "CLIENT_MAIN_HEADER", "Client Characteristics:  {0}" },

      { "SUBTAB_OVERVIEW", "Overview" },
      { "SUBTAB_NETWORK", "Network" },
      { "SUBTAB_DISK_SPACE", "Disk Space" },
      { "SUBTAB_SEARCH",     "Search" },

      { "HOST_MAIN_HEADER",   "Client:  {0}"  },
      { "GROUP_MAIN_HEADER",   "Client Group:  {0}"  },
      { "APPLICATION_MAIN_HEADER", "Application:  {0}"  },
      { "CLIENT_GROUP", "Client Group" },
      
      { "SEARCH_CRITERIA_HEADER", "Search Criteria" },
      { "SEARCH_RESULTS_HEADER", "Search Results" },
      
      { "COL_CLIENT_NODE", "Client Node" },
      { "COL_USER", "User" },
      { "COL_IP_ADDRESS", "IP Address" },
      { "COL_NET_LATENCY", "Network Latency (msec)" },
      { "COL_NET_THROUGHPUT", "Throughput (KBits/sec)" },
      { "COL_TIMESTAMP", "Timestamp" },
      { "COL_GROUP", "Group" },
      { "COL_NET_LATENCY_AVG", "Avg Latency (msec)" },  
      { "COL_NET_LATENCY_STDDEV", "Std Dev Latency (msec)" },  
      { "COL_NET_LATENCY_MIN", "Min Latency (msec)" },  
      { "COL_NET_LATENCY_MAX", "Max Latency (msec)" },   
      { "COL_NET_THROUGHPUT_AVG", "Avg Throughput (KBits/sec)" },
      { "COL_CLIENT_COUNT", "Client Count" },
      { "COL_CLOCK_SPEED", "CPU (MHz)" },
      { "COL_TOTAL_MEMORY", "Memory (Mb)" },
      { "COL_TOTAL_DISK_SPACE", "Total Disk (Mb)" },
      { "COL_FREE_DISK_SPACE", "Free Disk (Mb)" },
      { "COL_USED_DISK_SPACE", "Disk Used" },
      { "COL_NUM_CLIENTS", "Number of Clients" },
      { "COL_PROPERTY_NAME", "Property" },
      { "COL_PROPERTY_VALUE", "Value" },
   
      { "CPU_DIST", "CPU Clock Speed (MHz) Distribution" },
      { "MEMORY_DIST", "Memory (Mb) Distribution" },
      { "DISK_SPACE_DIST", "Disk Space (Gb) Distribution" },
      { "PCT_FREE_DISK_SPACE_DIST", "Free Disk % Distribution" },
      { "PCT_USED_DISK_SPACE_DIST", "Used Disk % Distribution" },
      { "FREE_DISK_SPACE_DIST", "Free Disk (Gb) Distribution" },
      { "USED_DISK_SPACE_DIST", "Used Disk (Gb) Distribution" },
      
      { "BROWSER_USAGE", "Browsers" },
      { "OPERATING_SYSTEMS_USAGE", "Operating Systems" },
      
      { "NO_DATA_AVAILABLE", "No data available" },

      { "GROUP_TYPE_SUBNET", "Subnet" },
      { "GROUP_TYPE_DOMAIN", "Domain" }, 
      { "GROUP_TYPE_IP_ADDRESS", "IP Address" },

      { "SUBNET", "Subnet" },
      
      { "CLIENT_NODE_NAME", "Client Node Name" },
      { "OS_USERID", "OS User Name"},
      { "GO", "Go" },
      { "SEARCH", "Search" },
      { "RESULTS", "Results" },
      { "GROUP_BY", "Group by" },
      { "RELATED_LINKS", "Related Links" },
      
      { "GENERAL", "General" },
      { "OPERATING_SYSTEM", "Operating System" },
      { "BROWSER", "Browser" },
      { "COLLECTION_TIMESTAMP", "Date Collected" },
      { "DISK_SPACE", "Disk Space" },
      { "HARDWARE", "Hardware" },
      { "NETWORK", "Network" },

      { "BROWSER_TYPE",      "Product" },
      { "BROWSER_VERSION",	"Version" },
      { "BROWSER_PROXY_SERVER",	"Proxy Server" },
      { "BROWSER_PROXY_OVERRIDE",	"Proxy Override" },
      { "BROWSER_JAVA_VENDOR",	"Java Vendor" },
      { "BROWSER_JAVA_VERSION",	"Java Version" },
      { "BROWSER_AVAIL_CACHEDISK",	"Cache Disk Free (Mb)" },
      { "BROWSER_CACHE_UPDATE",	"Cache Update" },
      { "BROWSER_HTTP_1_1",	"HTTP 1.1" },
      { "BROWSER_JINI_AVAIL_CACHEDISK",	"JINI Free Cache Disk (Mb)" },
      { "BROWSER_JINI_INSTALLED",	"JINI Installed" },
      { "BROWSER_JINI_PARAMETERS", "JINI Parameters" },
      { "BROWSER_JINI_PROXY_SETTINGS",	"JINI Proxy Settings" },
      { "BROWSER_JINI_USEBROWSERSETTINGS",	"JINI Use Browser Settings" },
      { "BROWSER_JINI_VERSION",	"JINI Version" },
      
      { "HW_CPU_COUNT", "CPU Count" }, 
      { "HW_BIOS_VERSION",	"BIOS" },
      { "NET_NICDESCRIPTION",	"NIC" },
      { "NET_ENABLE_DHCP",	"DHCP Enabled" },
      { "HW_TOTAL_PAGEFILE",	"Pagefile (Mb)" },
      { "HW_TOTAL_VIRTUAL",	"Virtual Memory (Mb)" },
      { "NET_SUBNET_MASK",	"Subnet Mask" },
      { "SW_OS_SERVICEPACK",	"OS Service Pack" },
      { "CLIENT_DOMAIN", "Domain" },
      
      { "HW_AVAIL_MEMORY",	"Available Memory (Mb)" },
      { "HW_AVAIL_VIRTUAL",	"Available Virtual Memory (Mb)" },
      { "HW_VENDOR",	"Hardware Vendor" },
      { "NET_IPADDRESS_EFFECTIVE",	"Proxy IP Address" },
      { "HW_AVAIL_DISKSPACE",	"Free Disk (Mb)" },
      { "HW_MODEL",	"Hardware Model" },
      
      { "USED_DISK_SPACE", "Used ({0} Mb)" },
      { "AVAIL_DISK_SPACE", "Available ({0} Mb)" },
      { "HW_TOTAL_DISKSPACE",	"Disk Space (Mb)" },
      
      { "TRUE", "True" },
      { "FALSE", "False" },
      { "YES", "Yes" },
      { "NO", "No" }

   };

}
