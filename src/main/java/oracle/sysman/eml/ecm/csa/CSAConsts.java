/*
 * Shared string constants for the CSA pages: page identifiers, the two parts of a session
 * attribute name, PL/SQL call strings with JDBC bind placeholders, and names ending in _COL, _KEY
 * and _URL_PARAM. The class holds no state and no methods. CSASearchObject joins S_CSAPREFIX and
 * S_CSASEARCHOBJECT into its session attribute name. HardwareDetailsController reads the event,
 * target and three key request parameters by these names and builds its cache key from them.
 */
package oracle.sysman.eml.ecm.csa;

/**
 * Every field is a public static final String set from a literal, so each one is a compile-time
 * constant that javac copies into every class that reads it; after changing a value, recompile
 * every user, or older class files keep the previous text.
 */
public class CSAConsts {
  /**
   * Page identifiers are slash-separated paths with no extension; seven of them are under ecm/csa
   * and the search page is under ecm/search.
   */
  public final static String S_PAGE_CSA_SEARCHCSACLIENTS		= "ecm/search/searchCSAClients";
  public final static String S_PAGE_CSA_OSGENERAL 		    = "ecm/csa/osGeneral";
  public final static String S_PAGE_CSA_OSFILESYS 		    = "ecm/csa/osFileSystems";
  public final static String S_PAGE_CSA_OSPATCHES  		    = "ecm/csa/osPatches";
  public final static String S_PAGE_CSA_NETWORKBROWSER      = "ecm/csa/networkBrowserDetails";
  public final static String S_PAGE_CSA_HARDWAREDETAILS     = "ecm/csa/hardwareDetails";
  public final static String S_PAGE_CSA_CLIENT 		        = "ecm/csa/CSAClient";
  public final static String S_PAGE_CSA_COLLECTOR		   	= "ecm/csa/CSACollector";

  /**
   * CSASearchObject joins the prefix and the name into the session attribute name
   * CSA_csaSearchObject; changing either value renames the attribute, so an object stored under
   * the old name is no longer found and getHandle creates a fresh empty one.
   */
  public final static String S_CSAPREFIX                    = "CSA_";
  public final static String S_CSASEARCHOBJECT              = "csaSearchObject";
  
  /**
   * Each query string is an anonymous PL/SQL block that calls one procedure in ecm_csa; each ? is
   * a positional JDBC bind placeholder, so whatever runs the string must bind exactly as many
   * values as there are marks, eight here, in the procedure's parameter order.
   */
  public final static String homepageQuery                  = "begin ecm_csa.client_homepage_data(?,?,?,?,?,?,?,?); end;";
  /**
   * Eight placeholders, the same count as the homepage call.
   */
  public final static String hwDetailsQuery                 = "begin ecm_csa.client_hw_details(?,?,?,?,?,?,?,?); end;";
  /**
   * Six placeholders, the same as the file system and patches calls below.
   */
  public final static String osDetailsQuery                 = "begin ecm_csa.client_os_general_data(?,?,?,?,?,?); end;";
  /**
   * Five placeholders, one fewer than the OS calls.
   */
  public final static String networkDetailsQuery            = "begin ecm_csa.client_network_browser_data(?,?,?,?,?); end;";
  public final static String osFileSystemsQuery             = "begin ecm_csa.client_os_filesystem_data(?,?,?,?,?,?); end;";
  public final static String osPatchesQuery                 = "begin ecm_csa.client_os_patches_data(?,?,?,?,?,?); end;";
  /**
   * Four placeholders, the fewest of these calls.
   */
  public final static String collectorQuery                = "begin ecm_csa.collector_details(?,?,?,?); end;";
  
  /**
   * Most labels from here on are lowercase snake case, but IP_addr and JVM are not; any exact,
   * case-sensitive comparison must use these constants rather than retyped text.
   */
  public final static String HOSTNAME_COL                   = "hostname";
  public final static String DOMAIN_COL                     = "domain";
  public final static String USERNAME_COL                   = "username";
  public final static String APPURL_COL                     = "dest_url";
  public final static String CSAURL_COL                     = "csa_url";
  public final static String REFURL_COL                     = "ref_url";
  public final static String NUMPROPS_COL                   = "number_of_custom_values";
  public final static String IPADDR_COL                     = "IP_addr";
  public final static String LATENCY_COL                    = "latency";
  public final static String BANDWIDTH_COL                  = "bandwidth";
  public final static String BROWSER_COL                    = "browser";
  public final static String PROXY_COL                      = "proxy_server";
  public final static String SC_COL                         = "sc";
  public final static String MA_COL                         = "ma";
  public final static String PROVIDER_COL                   = "provider";
  public final static String NUMCPUS_COL                    = "cpu_count";
  public final static String MEM_COL                        = "memory_size";
  public final static String DISK_COL                       = "disk_size";
  public final static String OS_COL                         = "os";
  public final static String PATCHES_COL                    = "number_of_os_patches";
  public final static String TIMESTAMP_COL                  = "timestamp";
  public final static String COLLECTOR_COL                  = "collector";
  public final static String SW_COL                         = "sw_name";
  public final static String SW_VERSION_COL                 = "sw_version";
  public final static String VENDOR_COL                     = "vendor_name";
  public final static String INSTLOC_COL                    = "installed_location";
  public final static String INSTTIME_COL                   = "install_date";
  /**
   * COOKIENAME_COL and PROPNAME_COL both hold name, and COOKIEVAL_COL and PROPVAL_COL both hold
   * value, so each pair can be told apart only by context, never by its text.
   */
  public final static String COOKIENAME_COL                 = "name";
  public final static String COOKIEVAL_COL                  = "value";
  public final static String PROPTYPE_COL                   = "category";
  public final static String PROPNAME_COL                   = "name";
  public final static String PROPVAL_COL                    = "value";
  /**
   * The _KEY names are camelCase and mostly differ from the matching column text; for example,
   * SW_COL is sw_name while SW_NAME_KEY is swName, so mapping one to the other needs both
   * constants.
   */
  public final static String SW_NAME_KEY                    = "swName";
  public final static String VENDOR_NAME_KEY                = "vendorName";
  public final static String INST_LOC_KEY                   = "instLocation";
  public final static String INST_TIME_KEY                  = "instTime";
  public final static String COOKIE_NAME_KEY                = "cookieName";
  public final static String COOKIE_VAL_KEY                 = "cookieValue";
  public final static String PROP_TYPE_KEY                  = "propType";
  public final static String PROP_NAME_KEY                  = "propName";
  public final static String PROP_VAL_KEY                   = "propVal";
  /**
   * HardwareDetailsController reads these request parameters: target gives the target name, and
   * key1 to key3 fill the bean's key array. The parameter names are also spelled into the cache
   * key, so renaming one changes both the URL contract and every cache key built from it.
   */
  public final static String NAME_URL_PARAM                 = "target";
  public final static String KEY1_URL_PARAM                 = "key1";
  public final static String KEY2_URL_PARAM                 = "key2";
  public final static String KEY3_URL_PARAM                 = "key3";
  /**
   * The controller compares this parameter's value with the literals sort and goto; any other
   * value, or none, makes prepareData rebuild the hardware bean.
   */
  public final static String EVENT_URL_PARAM                = "event";
  public final static String EFFECTIVE_IP_ADDR_COL          = "effective_ip_addr";
  public final static String SUBNET_COL                     = "subnet";
  public final static String JVM_COL                        = "JVM";
  public final static String BROWSER_PROXY_EXCEPTIONS_COL   = "browser_proxy_exceptions";
  public final static String BROWSER_CACHE_SIZE_COL         = "browser_cache_size";
  public final static String CACHE_UPDATE_FREQ_COL          = "cache_update_freq";
  public final static String HTTP1_1_SUPPORT_COL            = "http1_1_support";
  public final static String OS_VENDOR_COL                  = "os_vendor";
  public final static String OS_DISTRIBUTOR_VERSION_COL     = "os_distributor_version";
  public final static String MAX_SWAP_SPACE_COL             = "max_swap_space";
  public final static String OS_ADDR_LENGTH_COL             = "os_address_length";
  public final static String OS_TIMEZONE_COL                = "os_timezone";
  public final static String OS_TIMEZONE_REGION_COL         = "os_timezone_region";
  public final static String OS_TIMEZONE_DELTA_COL          = "os_timezone_delta";
  public final static String OS_MAX_PROCESS_VIRTUAL_MEMORY_COL  = "os_max_process_virtual_memory";
  public final static String OS_PROP_SOURCE_COL             = "os_prop_source";
  public final static String OS_PROP_NAME_COL               = "os_prop_name";
  public final static String OS_PROP_VALUE_COL              = "os_prop_value";
  /**
   * OS_PROP_NAME_KEY and OS_PROP_VALUE_KEY equal name and value, the same text as several other
   * constants here; keys that share text overwrite each other if they are put into the same map.
   */
  public final static String OS_PROP_SOURCE_KEY             = "source";
  public final static String OS_PROP_NAME_KEY               = "name";
  public final static String OS_PROP_VALUE_KEY              = "value";

  public final static String RESOURCE_NAME_COL              = "resource_name";
  public final static String TYPE_COL                       = "type";
  public final static String MOUNT_LOCATION_COL             = "mount_location";
  public final static String MOUNT_OPTIONS_COL              = "mount_options";
  /**
   * RESOURCE_NAME_KEY and TYPE_KEY repeat name and type, the same text as IOCARD_NAME_KEY,
   * NIC_NAME_KEY, OS_PROP_NAME_KEY and IOCARD_BUS_TYPE_KEY; only MOUNT_LOCATION_KEY and
   * MOUNT_OPTIONS_KEY are short forms unique to this group.
   */
  public final static String RESOURCE_NAME_KEY                     = "name";
  public final static String TYPE_KEY                              = "type";
  public final static String MOUNT_LOCATION_KEY                    = "loc";
  public final static String MOUNT_OPTIONS_KEY                     = "opt";
  /**
   * Patch name and version labels have no matching _KEY constants, unlike the file system group
   * above.
   */
  public final static String OS_PATCH_NAME_COL              = "os_patch_name";
  public final static String OS_PATCH_VERSION_COL           = "os_patch_version";




  /**
   * In this hardware group the first six columns have no _KEY counterpart, while each of the six
   * CPU columns from cpu_speed to cpu_mask has one just below.
   */
  public final static String AVAIL_MEMORY_COL               = "avail_memory";
  public final static String AVAIL_DISK_COL                 = "avail_disk";
  public final static String FSB_FREQ_COL                   = "fsb_freq";
  public final static String CPU_BOARD_COUNT_COL            = "cpu_board_count";
  public final static String IOCARD_COUNT_COL               = "iocard_count";
  public final static String SYSTEM_BIOS_COL                = "system_bios";
  public final static String CPU_SPEED_COL                  = "cpu_speed";
  public final static String CPU_VENDOR_COL                 = "cpu_vendor";
  public final static String CPU_PROM_REV_COL               = "cpu_prom_rev";
  public final static String CPU_ECACHE_COL                 = "cpu_ecache";
  public final static String CPU_IMPLEMENTATION_COL         = "cpu_implementation";
  public final static String CPU_MASK_COL                   = "cpu_mask";
  /**
   * CPU_MASK_KEY holds mask, the same text as NIC_MASK_KEY, so CPU and network card values cannot
   * share a map under these keys without one overwriting the other.
   */
  public final static String CPU_SPEED_KEY           		 = "cpuSpeed";
  public final static String CPU_VENDOR_KEY                 = "cpuVendor";
  public final static String CPU_PROM_REV_KEY               = "promRev";
  public final static String CPU_ECACHE_KEY                 = "eCache";
  public final static String CPU_IMPLEMENTATION_KEY         = "imp";
  public final static String CPU_MASK_KEY                   = "mask";

  /**
   * Each of the five I/O card columns pairs with the key in the same position below;
   * IOCARD_BUS_TYPE_KEY is type, the same text as TYPE_KEY.
   */
  public final static String IOCARD_NAME_COL                = "iocard_name";
  public final static String IOCARD_VENDOR_COL              = "iocard_vendor";
  public final static String IOCARD_BUS_TYPE_COL            = "iocard_bus_type";
  public final static String IOCARD_FREQ_COL                = "iocard_freq";
  public final static String IOCARD_PROM_REV_COL            = "iocard_prom_rev";
  public final static String IOCARD_NAME_KEY          		= "name";
  public final static String IOCARD_VENDOR_KEY            	= "vendor";
  public final static String IOCARD_BUS_TYPE_KEY            = "type";
  public final static String IOCARD_FREQ_KEY  		        = "freq";
  public final static String IOCARD_PROM_REV_KEY  		    = "rev";

  /**
   * Network card labels mix two styles: eight start with nic_, while dhcp_enabled, default_gateway
   * and description have no prefix, so use the constant rather than a pattern on the prefix.
   */
  public final static String NIC_NAME_COL 		        	= "nic_name";
  public final static String NIC_INET_ADDRESS_COL		    = "nic_inet_address";
  public final static String NIC_MAX_TRANSFER_UNIT_COL	    = "nic_max_transfer_unit";
  public final static String NIC_BROADCAST_ADDRESS_COL  	= "nic_broadcast_address";
  public final static String NIC_MASK_COL			   		= "nic_mask";
  public final static String NIC_FLAGS_COL			   		= "nic_flags";
  public final static String NIC_MAC_ADDRESS_COL		   	= "nic_mac_address";
  public final static String NIC_ALIASES_COL		       	= "nic_aliases";
  public final static String NIC_DHCP_COL		       	    = "dhcp_enabled";
  public final static String NIC_DEFAULT_GATEWAY_COL        = "default_gateway";
  public final static String NIC_DESCRIPTION_COL            = "description";
  /**
   * There are eleven keys, one for each column above and in the same order; NIC_DESCRIPTION_KEY is
   * the only one whose text equals its column label.
   */
  public final static String NIC_NAME_KEY                   = "name";
  public final static String NIC_INET_ADDRESS_KEY           = "inet";
  public final static String NIC_MAX_TRANSFER_UNIT_KEY      = "trans";
  public final static String NIC_BROADCAST_ADDRESS_KEY      = "broadcast";
  public final static String NIC_MASK_KEY                   = "mask";
  public final static String NIC_FLAGS_KEY                  = "flags";
  public final static String NIC_MAC_ADDRESS_KEY            = "mac";
  public final static String NIC_ALIASES_KEY                = "alias";
  public final static String NIC_DHCP_KEY                   = "dhcp";
  public final static String NIC_DEFAULT_GATEWAY_KEY        = "defaultGateway";
  public final static String NIC_DESCRIPTION_KEY            = "description";
  public final static String TARGET_NAME_COL                = "target_name";
  public final static String HARDWARE_COL                   = "hardware";
  /**
   * KEY1_COL to KEY3_COL hold exactly the same text as the KEY*_URL_PARAM names, so changing one
   * set without the other makes them differ.
   */
  public final static String KEY1_COL           		 	= "key1";
  public final static String KEY2_COL          		 	    = "key2";
  public final static String KEY3_COL           		 	= "key3";
  /**
   * Client summary keys: OS_KEY, LATENCY_KEY, BW_KEY, BROWSER_KEY and TIMESTAMP_KEY repeat their
   * column labels exactly, while the rest use camelCase forms such as destURL for dest_url.
   */
  public final static String DISP_NAME_KEY                  = "displayName";
  public final static String DISP_LINK_KEY                  = "dispDest";
  public final static String IP_ADDR_KEY                    = "ipAddr";
  public final static String OS_KEY                         = "os";
  public final static String HW_KEY                         = "hw";
  public final static String LATENCY_KEY                    = "latency";
  public final static String BW_KEY           		    	= "bandwidth";
  public final static String DEST_KEY                       = "destURL";
  public final static String CSAURL_KEY                     = "csaURL";
  public final static String BROWSER_KEY           		    = "browser";
  public final static String PROXY_KEY                      = "proxy";
  public final static String TIMESTAMP_KEY                  = "timestamp";
}
