/*
 * Supplies the Traditional Chinese (zh_TW) text for the same client characteristics console, using
 * the same set of keys as the Simplified Chinese bundle so that a caller can fetch any label
 * whatever the user's locale. ResourceBundle.getBundle with Locale.TAIWAN resolves to this class
 * by its _zh_TW suffix, and ListResourceBundle turns the pairs from getContents into its lookup
 * table the first time it is used. A key that is missing here falls back to the parent bundle of
 * the same base name; if no bundle holds it, getString throws MissingResourceException.
 */
package oracle.sysman.resources.eml.mntr.client;

import java.util.ListResourceBundle;

/**
 * This class contains localized strings for Console components related to client characteristics
 */

public class ClientResource_zh_TW extends ListResourceBundle
{

  /**
   * Gives the base class direct access to the static array rather than a copy. Because the lookup
   * is built from a single read, rows altered at run time afterwards do not change the strings
   * callers get back.
   */
  public Object[][] getContents()
  {
     return contents;
  }

  /**
   * Rows are {String key, value} pairs; a null element or a non-String key stops the bundle from
   * loading. Keys are matched exactly and are case-sensitive, so "GO" and "go" would be different
   * entries. Placeholders follow java.text.MessageFormat syntax: USED_DISK_SPACE formatted with
   * 512 yields "已使用 (512 Mb)", and HOST_MAIN_HEADER formatted with "pc1" yields "從屬端:  pc1". The
   * trailing comma after the last row is legal Java and adds no empty entry.
   */
  static final Object[][] contents =
  {

    { "ALL_APPLICATIONS", "所有應用程式"},

    { "APPLICATION", "應用程式"},

    { "SEARCH_FOR", "搜尋"},

    /* ------------------------ Common UI  --------------------------*/

    { "CLIENT_PAGE_TITLE", "Oracle Enterprise Manger({0})  從屬端特性:{1}" },

    /* ---------------------- End Common UI  ------------------------*/

    { "CLIENT_MAIN_HEADER", "從屬端特性:  {0}" },

    { "SUBTAB_OVERVIEW", "簡介" },

    { "SUBTAB_NETWORK", "網路" },

    { "SUBTAB_DISK_SPACE", "磁碟空間"},

    { "SUBTAB_SEARCH", "搜尋" },

    { "HOST_MAIN_HEADER", "從屬端:  {0}" },

    { "GROUP_MAIN_HEADER", "從屬端群組:  {0}" },

    { "APPLICATION_MAIN_HEADER", "應用程式:  {0}" },

    { "CLIENT_GROUP", "從屬端群組" },

    { "SEARCH_CRITERIA_HEADER", "搜尋條件" },

    { "SEARCH_RESULTS_HEADER", "搜尋結果" },

    { "COL_CLIENT_NODE", "從屬端節點" },

    { "COL_USER", "使用者" },

    { "COL_IP_ADDRESS", "IP 位址" },

    { "COL_NET_LATENCY", "網路延遲 (毫秒)" },

    { "COL_NET_THROUGHPUT", "傳輸量 (KBit/秒)" },

    { "COL_TIMESTAMP", "時戳" },

    { "COL_GROUP", "群組" },

    { "COL_NET_LATENCY_AVG", "平均延遲 (毫秒)" },

    { "COL_NET_LATENCY_STDDEV", "標準差延遲 (毫秒)" },

    { "COL_NET_LATENCY_MIN", "延遲下限 (毫秒)"},

    { "COL_NET_LATENCY_MAX", "延遲上限 (毫秒)"},

    { "COL_NET_THROUGHPUT_AVG", "平均傳輸量 (KBit/秒)" },

    { "COL_CLIENT_COUNT", "從屬端計數" },

    { "COL_CLOCK_SPEED", "CPU (MHz)" },

    { "COL_TOTAL_MEMORY", "記憶體 (Mb)" },

    { "COL_TOTAL_DISK_SPACE", "總磁碟空間 (Mb)" },

    { "COL_FREE_DISK_SPACE", "可用的磁碟空間 (Mb)" },

    { "COL_USED_DISK_SPACE", "已使用磁碟空間" },

    {"COL_NUM_CLIENTS", "從屬端數目" },

    { "COL_PROPERTY_NAME", "特性" },

    { "COL_PROPERTY_VALUE", "值" },

    { "CPU_DIST", "CPU 時鐘速度 (MHz) 分配" },

    { "MEMORY_DIST", "記憶體 (Mb) 分配" },

    { "DISK_SPACE_DIST", "磁碟空間 (Gb) 分配" },

    { "PCT_FREE_DISK_SPACE_DIST", "可用的磁碟空間 % 分配" },

    { "PCT_USED_DISK_SPACE_DIST", "使用的磁碟 % 分配" },

    { "FREE_DISK_SPACE_DIST", "可用的磁碟空間 (Gb) 分配" },

    { "USED_DISK_SPACE_DIST", "使用的磁碟空間 (Gb) 分配" },

    { "BROWSER_USAGE", "瀏覽器" },

    { "OPERATING_SYSTEMS_USAGE", "作業系統" },

    { "NO_DATA_AVAILABLE", "沒有資料" },

    { "GROUP_TYPE_SUBNET", "子網路"},

    { "GROUP_TYPE_DOMAIN", "網域"},

    { "GROUP_TYPE_IP_ADDRESS", "IP 位址"},

    { "SUBNET", "子網路"},

    { "CLIENT_NODE_NAME", "從屬端節點名稱"},

    { "OS_USERID", "OS 使用者名稱"},

    { "GO", "執行"},

    { "SEARCH", "搜尋"},

    { "RESULTS", "結果"},

    { "GROUP_BY", "群組方式"},

    { "RELATED_LINKS", "相關連結"},

    { "GENERAL", "一般"},

    { "OPERATING_SYSTEM", "作業系統"},

    { "BROWSER", "瀏覽器"},

    { "COLLECTION_TIMESTAMP", "收集日期"},

    { "DISK_SPACE", "磁碟空間"},

    { "HARDWARE", "硬體"},

    { "NETWORK", "網路"},

    {"BROWSER_TYPE", "產品"},

    {"BROWSER_VERSION", "版本"},

    {"BROWSER_PROXY_SERVER", "代理主機伺服器"},

    {"BROWSER_PROXY_OVERRIDE", "代理主機覆寫"},

    {"BROWSER_JAVA_VENDOR", "Java 廠商"},

    {"BROWSER_JAVA_VERSION", "Java 版本"},

    {"BROWSER_AVAIL_CACHEDISK", "可用的快取磁碟空間 (Mb)"},

    {"BROWSER_CACHE_UPDATE", "快取更新"},

    {"BROWSER_HTTP_1_1", "HTTP 1.1"},

    {"BROWSER_JINI_AVAIL_CACHEDISK", "JINI 可用的快取磁碟空間 (Mb)"},

    {"BROWSER_JINI_INSTALLED", "JINI 已安裝"},

    {"BROWSER_JINI_PARAMETERS", "JINI 參數"},

    {"BROWSER_JINI_PROXY_SETTINGS", "JINI 代理主機設定"},

    {"BROWSER_JINI_USEBROWSERSETTINGS", "JINI 使用瀏覽器設定"},

    {"BROWSER_JINI_VERSION", "JINI 版本"},

    {"HW_CPU_COUNT", "CPU 計數"},

    {"HW_BIOS_VERSION", "BIOS"},

    {"NET_NICDESCRIPTION", "NIC"},

    {"NET_ENABLE_DHCP", "DHCP 已啟用"},

    {"HW_TOTAL_PAGEFILE", "分頁檔 (Mb)"},

    {"HW_TOTAL_VIRTUAL", "虛擬記憶體 (Mb)"},

    {"NET_SUBNET_MASK", "子網路遮罩"},

    {"SW_OS_SERVICEPACK", "OS 服務套件"},

    {"CLIENT_DOMAIN", "網域"},

    {"HW_AVAIL_MEMORY", "可用的記憶體 (Mb)"},

    {"HW_AVAIL_VIRTUAL", "可用的虛擬記憶體 (Mb)"},

    {"HW_VENDOR", "硬體廠商"},

    {"NET_IPADDRESS_EFFECTIVE", "代理主機 IP 位址"},

    {"HW_AVAIL_DISKSPACE", "可用的磁碟空間 (Mb)"},

    {"HW_MODEL", "硬體型號"},

    {"USED_DISK_SPACE", "已使用 ({0} Mb)"},

    {"AVAIL_DISK_SPACE", "可用的 ({0} Mb)"},

    {"HW_TOTAL_DISKSPACE", "磁碟空間 (Mb)"},

    {"TRUE", "True"},

    {"FALSE", "False"},

    {"YES", "是"},

    {"NO", "否"},


  };
}
