/*
 * Gathers the string constants shared by the client configuration summary code. These are PL/SQL
 * calls into the ecm_csa package, result column names ending in _COL, row field keys ending in
 * _KEY, request parameter names and page destinations. Nothing here is computed. Each value is
 * matched as text by the code that uses it, so changing one changes every query or page that
 * relies on it.
 */
package oracle.sysman.eml.ecm.csa;

/**
 * This class stores Configuration Summary Application constants
 */
public class CSAConstants
{
  /**
   * Each query is a PL/SQL anonymous block whose question marks are JDBC bind placeholders. This
   * one has eight, and a statement prepared from it needs all eight bound or registered as out
   * parameters before it runs.
   */
  public static final String homepageQuery = 
    "begin ecm_csa.client_homepage_data(?,?,?,?,?,?,?,?); end;";

  /**
   * Also takes eight placeholders, the same count as homepageQuery, though it calls a different
   * procedure.
   */
  public static final String hwDetailsQuery = 
    "begin ecm_csa.client_hw_details(?,?,?,?,?,?,?,?); end;";

  /**
   * Takes six placeholders.
   */
  public static final String osDetailsQuery = 
    "begin ecm_csa.client_os_general_data(?,?,?,?,?,?); end;";

  /**
   * Takes five placeholders, the fewest of these calls.
   */
  public static final String networkDetailsQuery = 
    "begin ecm_csa.client_network_browser_data(?,?,?,?,?); end;";

  /**
   * Takes six placeholders, like osDetailsQuery and osPatchesQuery.
   */
  public static final String osFileSystemsQuery = 
    "begin ecm_csa.client_os_filesystem_data(?,?,?,?,?,?); end;";

  public static final String osPatchesQuery = 
    "begin ecm_csa.client_os_patches_data(?,?,?,?,?,?); end;";

  // Column names for clients homepage query
  public static final String HOSTNAME_COL = "hostname";
  /**
   * These name the columns of the homepage result, so their text must match the column labels that
   * the database call returns.
   */
  public static final String DOMAIN_COL = "domain";
  public static final String USERNAME_COL = "username";
  public static final String APPURL_COL = "dest_url";
  public static final String CSAURL_COL = "csa_url";
  public static final String REFURL_COL = "ref_url";
  public static final String NUMPROPS_COL = "number_of_custom_values";

  public static final String IPADDR_COL = "IP_addr";
  public static final String LATENCY_COL = "latency";
  public static final String BANDWIDTH_COL = "bandwidth";
  public static final String BROWSER_COL = "browser";
  public static final String PROXY_COL = "proxy_server";
  public static final String SC_COL = "sc";
  public static final String MA_COL = "ma";
  public static final String PROVIDER_COL = "provider";
   
  public static final String NUMCPUS_COL = "cpu_count";
  public static final String MEM_COL = "memory_size";
  public static final String DISK_COL = "disk_size";
  public static final String OS_COL = "os";
  public static final String PATCHES_COL = "number_of_os_patches";

  public static final String TIMESTAMP_COL = "timestamp";
  public static final String SW_COL = "sw_name";
  public static final String VENDOR_COL = "vendor_name";
  public static final String INSTLOC_COL = "installed_location";
  public static final String INSTTIME_COL = "install_date";

  /**
   * COOKIENAME_COL and PROPNAME_COL are both name, and COOKIEVAL_COL and PROPVAL_COL are both
   * value. These labels tell cookies from properties only by the result they are read from.
   */
  public static final String COOKIENAME_COL = "name";
  public static final String COOKIEVAL_COL = "value";

  public static final String PROPTYPE_COL = "category";
  public static final String PROPNAME_COL = "name";
  public static final String PROPVAL_COL = "value";

  // Column keys for homepage query data
  public static final String SW_NAME_KEY = "swName";
  /**
   * Keys differ from their column names, for example sw_name against swName, so one set cannot
   * stand in for the other.
   */
  public static final String VENDOR_NAME_KEY = "vendorName";
  public static final String INST_LOC_KEY = "instLocation";
  public static final String INST_TIME_KEY = "instTime";

  public static final String COOKIE_NAME_KEY = "cookieName";
  public static final String COOKIE_VAL_KEY = "cookieValue";

  public static final String PROP_TYPE_KEY = "propType";
  public static final String PROP_NAME_KEY = "propName";
  public static final String PROP_VAL_KEY = "propVal";

  // Parameters in page link
  public static final String NAME_URL_PARAM = "target";
  /**
   * These parameter names are also spliced between the key values in the session cache key that
   * CSAClientController builds. Renaming one changes that key too.
   */
  public static final String KEY1_URL_PARAM = "key1";
  public static final String KEY2_URL_PARAM = "key2";
  public static final String KEY3_URL_PARAM = "key3";

  // Parameter for event (click of link)
  public static final String EVENT_URL_PARAM = "event";

  // Column names for network details query
  public static final String EFFECTIVE_IP_ADDR_COL = "effective_ip_addr";
  public static final String SUBNET_COL = "subnet";
  /**
   * JVM is the only upper-case column label in this group, and its text must match what the
   * database returns.
   */
  public static final String JVM_COL = "JVM";

  public static final String BROWSER_PROXY_EXCEPTIONS_COL =
                                              "browser_proxy_exceptions";
  public static final String BROWSER_CACHE_SIZE_COL = "browser_cache_size";
  public static final String CACHE_UPDATE_FREQ_COL = "cache_update_freq";
  public static final String HTTP1_1_SUPPORT_COL = "http1_1_support";

  // Column names for OS details query
  public static final String OS_VENDOR_COL = "os_vendor";
  public static final String OS_DISTRIBUTOR_VERSION_COL =
                                              "os_distributor_version";
  public static final String MAX_SWAP_SPACE_COL = "max_swap_space";

  /**
   * These OS property columns pair with the source, name and value keys below.
   */
  public static final String OS_PROP_SOURCE_COL = "os_prop_source";
  public static final String OS_PROP_NAME_COL = "os_prop_name";
  public static final String OS_PROP_VALUE_COL = "os_prop_value";

  // Column keys for OS details data
  public static final String OS_PROP_SOURCE_KEY = "source";
  /**
   * The text name is also used by RESOURCE_NAME_KEY, IOCARD_NAME_KEY and NIC_NAME_KEY, so a key is
   * distinct only within one kind of row.
   */
  public static final String OS_PROP_NAME_KEY = "name";
  public static final String OS_PROP_VALUE_KEY = "value";

  // Column names for OS FS query
  public static final String RESOURCE_NAME_COL = "resource_name";
  public static final String TYPE_COL = "type";
  public static final String MOUNT_LOCATION_COL = "mount_location";
  public static final String MOUNT_OPTIONS_COL = "mount_options";

  // Column keys for OS FS data
  public static final String RESOURCE_NAME_KEY = "name";
  /**
   * The same text, type, also serves as TYPE_COL and IOCARD_BUS_TYPE_KEY.
   */
  public static final String TYPE_KEY = "type";
  public static final String MOUNT_LOCATION_KEY = "loc";
  public static final String MOUNT_OPTIONS_KEY = "opt";

  // Column names for OS Patches query
  public static final String OS_PATCH_NAME_COL = "os_patch_name";
  public static final String OS_PATCH_VERSION_COL = "os_patch_version";

  // Column names for hardware report query
  public static final String AVAIL_MEMORY_COL = "avail_memory";
  /**
   * These are hardware summary columns. The CPU, I/O card and NIC groups that follow each pair a
   * _COL set with a shorter _KEY set.
   */
  public static final String AVAIL_DISK_COL = "avail_disk";
  public static final String FSB_FREQ_COL = "fsb_freq";  
  public static final String CPU_BOARD_COUNT_COL = "cpu_board_count";
  public static final String IOCARD_COUNT_COL = "iocard_count";

  public static final String CPU_SPEED_COL = "cpu_speed";
  public static final String CPU_VENDOR_COL = "cpu_vendor";
  public static final String CPU_PROM_REV_COL = "cpu_prom_rev";
  public static final String CPU_ECACHE_COL = "cpu_ecache";
  public static final String CPU_IMPLEMENTATION_COL =
    "cpu_implementation";
  public static final String CPU_MASK_COL = "cpu_mask";

  // Column keys for CPU data
  public static final String CPU_SPEED_KEY = "cpuSpeed";
  public static final String CPU_VENDOR_KEY = "cpuVendor";
  public static final String CPU_PROM_REV_KEY = "promRev";
  public static final String CPU_ECACHE_KEY = "eCache";
  public static final String CPU_IMPLEMENTATION_KEY = "imp";
  /**
   * The text mask is shared with NIC_MASK_KEY.
   */
  public static final String CPU_MASK_KEY = "mask";

  /**
   * I/O card columns, whose keys below drop the iocard prefix.
   */
  public static final String IOCARD_NAME_COL = "iocard_name";
  public static final String IOCARD_VENDOR_COL = "iocard_vendor";
  public static final String IOCARD_BUS_TYPE_COL = "iocard_bus_type";
  public static final String IOCARD_FREQ_COL = "iocard_freq";
  public static final String IOCARD_PROM_REV_COL = "iocard_prom_rev";

  // Column keys for IOCARD data
  public static final String IOCARD_NAME_KEY = "name";
  public static final String IOCARD_VENDOR_KEY = "vendor";
  public static final String IOCARD_BUS_TYPE_KEY = "type";
  public static final String IOCARD_FREQ_KEY = "freq";
  public static final String IOCARD_PROM_REV_KEY = "rev";

  /**
   * Eight NIC columns, matching the eight NIC keys below in the same order.
   */
  public static final String NIC_NAME_COL = "nic_name";
  public static final String NIC_INET_ADDRESS_COL = "nic_inet_address";
  public static final String NIC_MAX_TRANSFER_UNIT_COL =
                                       "nic_max_transfer_unit";
  public static final String NIC_BROADCAST_ADDRESS_COL =
                                       "nic_broadcast_address";
  public static final String NIC_MASK_COL = "nic_mask";
  public static final String NIC_FLAGS_COL = "nic_flags";
  public static final String NIC_MAC_ADDRESS_COL = "nic_mac_address";
  public static final String NIC_ALIASES_COL = "nic_aliases";

  // Column keys for NIC data
  public static final String NIC_NAME_KEY = "name";
  /**
   * The keys trans and alias correspond to the maximum transfer unit and aliases columns.
   */
  public static final String NIC_INET_ADDRESS_KEY = "inet";
  public static final String NIC_MAX_TRANSFER_UNIT_KEY = "trans";
  public static final String NIC_BROADCAST_ADDRESS_KEY = "broadcast";
  public static final String NIC_MASK_KEY = "mask";
  public static final String NIC_FLAGS_KEY = "flags";
  public static final String NIC_MAC_ADDRESS_KEY = "mac";
  public static final String NIC_ALIASES_KEY = "alias";

  // Destinations for JSPs
  public static final String HARDWARE_DETAILS_DEST =
                               "ecm/csa/hardwareDetails";
  /**
   * Network details and browser details resolve to the same destination, so both lead to one page.
   */
  public static final String NETWORK_DETAILS_DEST =
                               "ecm/csa/networkBrowserDetails";
  public static final String BROWSER_DETAILS_DEST =
                               "ecm/csa/networkBrowserDetails";
  public static final String OS_GENERAL_DETAILS_DEST =
                               "ecm/csa/osGeneral";
  public static final String OS_FS_DETAILS_DEST =
                               "ecm/csa/osFileSystems";
  public static final String OS_PATCHES_DETAILS_DEST =
                               "ecm/csa/osPatches";
  /**
   * Destinations are page paths given without a file extension.
   */
  public static final String HOMEPAGE_DEST = "ecm/csa/CSAClient";

}
