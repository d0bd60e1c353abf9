/*
 * Supplies the Simplified Chinese (zh_CN) text for the client characteristics console: page
 * titles, subtab labels, table column headings, distribution chart titles, and the browser,
 * hardware and network property labels. ResourceBundle.getBundle picks this class by its _zh_CN
 * suffix. ListResourceBundle then calls getContents once and builds a key lookup from the pairs.
 * Any key absent here is looked up in the parent bundle for the less specific locale, so keys must
 * match those used in the other locale classes of the same base name.
 */
package oracle.sysman.resources.eml.mntr.client;

import java.util.ListResourceBundle;

/**
 * This class contains localized strings for Console components related to client characteristics
 */

public class ClientResource_zh_CN extends ListResourceBundle
{

  /**
   * Returns the shared static array itself, not a copy. The base class reads it only once, when it
   * builds its lookup table, so changes made to the array after the first lookup are never seen by
   * getString or getObject.
   */
  public Object[][] getContents()
  {
     return contents;
  }

  /**
   * Each row is a {key, value} pair. The key must be a String or loading fails with a
   * ClassCastException, and neither element may be null. If a key appeared twice, the later row
   * would overwrite the earlier one. Values containing {0} or {1} are patterns in
   * java.text.MessageFormat syntax. For example, CLIENT_MAIN_HEADER formatted with the single
   * argument "pc1" gives "客户机特征:  pc1", while CLIENT_PAGE_TITLE takes two arguments in that order.
   */
  static final Object[][] contents =
  {

    { "ALL_APPLICATIONS", "所有应用程序"},

    { "APPLICATION", "应用程序"},

    { "SEARCH_FOR", "搜索"},

    /* ------------------------ Common UI  --------------------------*/

    { "CLIENT_PAGE_TITLE", "Oracle Enterprise Manger({0}) 客户机特征:{1}" },

    /* ---------------------- End Common UI  ------------------------*/

    { "CLIENT_MAIN_HEADER", "客户机特征:  {0}" },

    { "SUBTAB_OVERVIEW", "概览" },

    { "SUBTAB_NETWORK", "网络" },

    { "SUBTAB_DISK_SPACE", "磁盘空间"},

    { "SUBTAB_SEARCH", "搜索" },

    { "HOST_MAIN_HEADER", "客户机:  {0}" },

    { "GROUP_MAIN_HEADER", "客户机组:  {0}" },

    { "APPLICATION_MAIN_HEADER", "应用程序:  {0}" },

    { "CLIENT_GROUP", "客户机组" },

    { "SEARCH_CRITERIA_HEADER", "搜索标准" },

    { "SEARCH_RESULTS_HEADER", "搜索结果" },

    { "COL_CLIENT_NODE", "客户机节点" },

    { "COL_USER", "用户" },

    { "COL_IP_ADDRESS", "IP 地址" },

    { "COL_NET_LATENCY", "网络等待时间 (毫秒)" },

    { "COL_NET_THROUGHPUT", "吞吐量 (Kbps)" },

    { "COL_TIMESTAMP", "时间戳" },

    { "COL_GROUP", "组" },

    { "COL_NET_LATENCY_AVG", "平均等待时间 (毫秒)" },

    { "COL_NET_LATENCY_STDDEV", "标准差等待时间 (毫秒)" },

    { "COL_NET_LATENCY_MIN", "最小等待时间 (毫秒)"},

    { "COL_NET_LATENCY_MAX", "最大等待时间 (毫秒)"},

    { "COL_NET_THROUGHPUT_AVG", "平均吞吐量 (Kbps)" },

    { "COL_CLIENT_COUNT", "客户机计数" },

    { "COL_CLOCK_SPEED", "CPU (MHz)" },

    { "COL_TOTAL_MEMORY", "内存 (Mb)" },

    { "COL_TOTAL_DISK_SPACE", "磁盘总空间 (Mb)" },

    { "COL_FREE_DISK_SPACE", "空闲磁盘空间 (Mb)" },

    { "COL_USED_DISK_SPACE", "已用磁盘空间" },

    {"COL_NUM_CLIENTS", "客户机数量" },

    { "COL_PROPERTY_NAME", "属性" },

    { "COL_PROPERTY_VALUE", "值" },

    { "CPU_DIST", "CPU 时钟速度 (MHz) 分布" },

    { "MEMORY_DIST", "内存 (Mb) 分布" },

    { "DISK_SPACE_DIST", "磁盘空间 (Gb) 分布" },

    { "PCT_FREE_DISK_SPACE_DIST", "空闲磁盘空间百分比分布" },

    { "PCT_USED_DISK_SPACE_DIST", "已用磁盘空间百分比分布" },

    { "FREE_DISK_SPACE_DIST", "空闲磁盘空间 (Gb) 分布" },

    { "USED_DISK_SPACE_DIST", "已用磁盘空间 (Gb) 分布" },

    { "BROWSER_USAGE", "浏览器" },

    { "OPERATING_SYSTEMS_USAGE", "操作系统" },

    { "NO_DATA_AVAILABLE", "无可用数据" },

    { "GROUP_TYPE_SUBNET", "子网"},

    { "GROUP_TYPE_DOMAIN", "域"},

    { "GROUP_TYPE_IP_ADDRESS", "IP 地址"},

    { "SUBNET", "子网"},

    { "CLIENT_NODE_NAME", "客户机节点名称"},

    { "OS_USERID", "操作系统用户名"},

    { "GO", "开始"},

    { "SEARCH", "搜索"},

    { "RESULTS", "结果"},

    { "GROUP_BY", "分组依据"},

    { "RELATED_LINKS", "相关链接"},

    { "GENERAL", "一般信息"},

    { "OPERATING_SYSTEM", "操作系统"},

    { "BROWSER", "浏览器"},

    { "COLLECTION_TIMESTAMP", "收集的数据"},

    { "DISK_SPACE", "磁盘空间"},

    { "HARDWARE", "硬件"},

    { "NETWORK", "网络"},

    {"BROWSER_TYPE", "产品"},

    {"BROWSER_VERSION", "版本"},

    {"BROWSER_PROXY_SERVER", "代理服务器"},

    {"BROWSER_PROXY_OVERRIDE", "覆盖代理"},

    {"BROWSER_JAVA_VENDOR", "Java 供应商"},

    {"BROWSER_JAVA_VERSION", "Java 版本"},

    {"BROWSER_AVAIL_CACHEDISK", "空闲的高速缓存磁盘空间 (Mb)"},

    {"BROWSER_CACHE_UPDATE", "高速缓存更新"},

    {"BROWSER_HTTP_1_1", "HTTP 1.1"},

    {"BROWSER_JINI_AVAIL_CACHEDISK", "JINI 空闲的高速缓存磁盘空间 (Mb)"},

    {"BROWSER_JINI_INSTALLED", "已安装 JINI"},

    {"BROWSER_JINI_PARAMETERS", "JINI 参数"},

    {"BROWSER_JINI_PROXY_SETTINGS", "JINI 代理设置"},

    {"BROWSER_JINI_USEBROWSERSETTINGS", "JINI 使用浏览器设置"},

    {"BROWSER_JINI_VERSION", "JINI 版本"},

    {"HW_CPU_COUNT", "CPU 数"},

    {"HW_BIOS_VERSION", "BIOS"},

    {"NET_NICDESCRIPTION", "NIC"},

    {"NET_ENABLE_DHCP", "DHCP 已启用"},

    {"HW_TOTAL_PAGEFILE", "页面文件 (Mb)"},

    {"HW_TOTAL_VIRTUAL", "虚拟内存 (Mb)"},

    {"NET_SUBNET_MASK", "子网掩码"},

    {"SW_OS_SERVICEPACK", "OS Service Pack"},

    {"CLIENT_DOMAIN", "域"},

    {"HW_AVAIL_MEMORY", "可用内存 (Mb)"},

    {"HW_AVAIL_VIRTUAL", "可用虚拟内存 (Mb)"},

    {"HW_VENDOR", "硬件供应商"},

    {"NET_IPADDRESS_EFFECTIVE", "代理 IP 地址"},

    {"HW_AVAIL_DISKSPACE", "空闲磁盘空间 (Mb)"},

    {"HW_MODEL", "硬件型号"},

    {"USED_DISK_SPACE", "已用 ({0} Mb)"},

    {"AVAIL_DISK_SPACE", "可用 ({0} Mb)"},

    {"HW_TOTAL_DISKSPACE", "磁盘空间 (Mb)"},

    {"TRUE", "True"},

    {"FALSE", "False"},

    {"YES", "是"},

    {"NO", "否"},

  };
}
