/*
 * Supplies Japanese-locale display text as a java.util.ListResourceBundle. Each entry pairs a
 * String key with text for page titles, headers, subtabs, table columns, distribution titles or
 * property labels. The ResourceBundle machinery calls getContents, which returns the static
 * contents table, and builds its key lookup from those pairs on first use. A key absent here is
 * looked up in the parent bundle, if one is set. getString throws MissingResourceException when no
 * bundle in the chain has the key.
 */
package oracle.sysman.resources.eml.mntr.client;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle matches the _ja suffix on the class name against a Japanese locale, and
 * the rest of the name, ClientResource in this package, is the base name it belongs to. Renaming
 * the class or moving its package therefore detaches it from requests for that base name. Because
 * it extends ListResourceBundle, the library implements handleGetObject and getKeys from the pairs
 * returned by getContents, so this class only has to supply the table.
 */
public class ClientResource_ja extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this the first time a bundle instance needs a value and copies the
   * pairs into an internal map. In that map, a later pair with a duplicate key replaces an earlier
   * one, and a null key or null value raises a NullPointerException while the lookup is being
   * built. Every row must therefore hold a non-null String key at index 0 and a non-null value at
   * index 1, or the whole bundle fails to load rather than just that entry.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Rows are {key, value} pairs, and a lookup matches the key exactly and case-sensitively. Values
   * containing {0} or {1}, such as CLIENT_PAGE_TITLE, the MAIN_HEADER keys, USED_DISK_SPACE and
   * AVAIL_DISK_SPACE, hold MessageFormat-style argument slots that stay literal unless a caller
   * formats them; under MessageFormat a single quote in such a value would have to be doubled.
   * Several keys hold identical text, for example SEARCH_FOR, SUBTAB_SEARCH and SEARCH, or
   * COL_CLIENT_COUNT and COL_NUM_CLIENTS, so each can change on its own. TRUE and FALSE stay plain
   * ASCII words.
   */
  static final Object[][] contents =
  {
    {   "ALL_APPLICATIONS",                   "\u3059\u3079\u3066\u306E\u30A2\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3"   },

    {   "APPLICATION",                        "\u30A2\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3"   },

    {   "SEARCH_FOR",                         "\u691C\u7D22"   },

    /*
     * This key is needed for page titles
     */
    {   "CLIENT_PAGE_TITLE",                  "Oracle Enterprise Manger({0})  \u30AF\u30E9\u30A4\u30A2\u30F3\u30C8\u306E\u7279\u6027: {1}"   },

    /*
     * This key is needed for page main headers
     */
    {   "CLIENT_MAIN_HEADER",                 "\u30AF\u30E9\u30A4\u30A2\u30F3\u30C8\u306E\u7279\u6027:  {0}"   },

    /*
     * These keys are needed for page subtabs
     */
    {   "SUBTAB_OVERVIEW",                    "\u6982\u8981"   },

    {   "SUBTAB_NETWORK",                     "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF"   },

    {   "SUBTAB_DISK_SPACE",                  "\u30C7\u30A3\u30B9\u30AF\u9818\u57DF"   },

    {   "SUBTAB_SEARCH",                      "\u691C\u7D22"   },

    {   "HOST_MAIN_HEADER",                   "\u30AF\u30E9\u30A4\u30A2\u30F3\u30C8:  {0}"   },

    {   "GROUP_MAIN_HEADER",                  "\u30AF\u30E9\u30A4\u30A2\u30F3\u30C8\u30FB\u30B0\u30EB\u30FC\u30D7:  {0}"   },

    {   "APPLICATION_MAIN_HEADER",            "\u30A2\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3:  {0}"   },

    {   "CLIENT_GROUP",                       "\u30AF\u30E9\u30A4\u30A2\u30F3\u30C8\u30FB\u30B0\u30EB\u30FC\u30D7"   },

    {   "SEARCH_CRITERIA_HEADER",             "\u691C\u7D22\u57FA\u6E96"   },

    {   "SEARCH_RESULTS_HEADER",              "\u691C\u7D22\u7D50\u679C"   },

    /*
     * These keys are needed for column headers
     */
    {   "COL_CLIENT_NODE",                    "\u30AF\u30E9\u30A4\u30A2\u30F3\u30C8\u30FB\u30CE\u30FC\u30C9"   },

    {   "COL_USER",                           "\u30E6\u30FC\u30B6\u30FC"   },

    {   "COL_IP_ADDRESS",                     "IP\u30A2\u30C9\u30EC\u30B9"   },

    {   "COL_NET_LATENCY",                    "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u5F85\u3061\u6642\u9593(\u30DF\u30EA\u79D2)"   },

    {   "COL_NET_THROUGHPUT",                 "\u30B9\u30EB\u30FC\u30D7\u30C3\u30C8(K\u30D3\u30C3\u30C8/\u79D2)"   },

    {   "COL_TIMESTAMP",                      "\u30BF\u30A4\u30E0\u30B9\u30BF\u30F3\u30D7"   },

    {   "COL_GROUP",                          "\u30B0\u30EB\u30FC\u30D7"   },

    {   "COL_NET_LATENCY_AVG",                "\u5E73\u5747\u5F85\u3061\u6642\u9593(\u30DF\u30EA\u79D2)"   },

    {   "COL_NET_LATENCY_STDDEV",             "\u6A19\u6E96\u30C7\u30D0\u30A4\u30B9\u5F85\u3061\u6642\u9593(\u30DF\u30EA\u79D2)"   },

    {   "COL_NET_LATENCY_MIN",                "\u6700\u5C0F\u5F85\u3061\u6642\u9593(\u30DF\u30EA\u79D2)"   },

    {   "COL_NET_LATENCY_MAX",                "\u6700\u5927\u5F85\u3061\u6642\u9593(\u30DF\u30EA\u79D2)"   },

    {   "COL_NET_THROUGHPUT_AVG",             "\u5E73\u5747\u30B9\u30EB\u30FC\u30D7\u30C3\u30C8(K\u30D3\u30C3\u30C8/\u79D2)"   },

    {   "COL_CLIENT_COUNT",                   "\u30AF\u30E9\u30A4\u30A2\u30F3\u30C8\u6570"   },

    {   "COL_CLOCK_SPEED",                    "CPU(MHz)"   },

    {   "COL_TOTAL_MEMORY",                   "\u30E1\u30E2\u30EA\u30FC(M\u30D0\u30A4\u30C8)"   },

    {   "COL_TOTAL_DISK_SPACE",               "\u7DCF\u30C7\u30A3\u30B9\u30AF\u5BB9\u91CF(M\u30D0\u30A4\u30C8)"   },

    {   "COL_FREE_DISK_SPACE",                "\u7A7A\u304D\u30C7\u30A3\u30B9\u30AF(M\u30D0\u30A4\u30C8)"   },

    {   "COL_USED_DISK_SPACE",                "\u4F7F\u7528\u30C7\u30A3\u30B9\u30AF"   },

    {   "COL_NUM_CLIENTS",                    "\u30AF\u30E9\u30A4\u30A2\u30F3\u30C8\u6570"   },

    {   "COL_PROPERTY_NAME",                  "\u30D7\u30ED\u30D1\u30C6\u30A3"   },

    {   "COL_PROPERTY_VALUE",                 "\u5024"   },

    /*
     * These keys are needed for distribution titles
     */
    {   "CPU_DIST",                           "CPU\u306E\u30AF\u30ED\u30C3\u30AF\u30FB\u30B9\u30D4\u30FC\u30C9(MHz)\u306E\u914D\u5E03"   },

    {   "MEMORY_DIST",                        "\u30E1\u30E2\u30EA\u30FC(M\u30D0\u30A4\u30C8)\u306E\u914D\u5E03"   },

    {   "DISK_SPACE_DIST",                    "\u30C7\u30A3\u30B9\u30AF\u9818\u57DF(G\u30D0\u30A4\u30C8)\u306E\u914D\u5E03"   },

    {   "PCT_FREE_DISK_SPACE_DIST",           "\u7A7A\u304D\u30C7\u30A3\u30B9\u30AF\u7387\u306E\u914D\u5E03"   },

    {   "PCT_USED_DISK_SPACE_DIST",           "\u4F7F\u7528\u6E08\u307F\u30C7\u30A3\u30B9\u30AF\u7387\u306E\u914D\u5E03"   },

    {   "FREE_DISK_SPACE_DIST",               "\u7A7A\u304D\u30C7\u30A3\u30B9\u30AF(G\u30D0\u30A4\u30C8)\u306E\u914D\u5E03"   },

    {   "USED_DISK_SPACE_DIST",               "\u4F7F\u7528\u6E08\u307F\u30C7\u30A3\u30B9\u30AF(G\u30D0\u30A4\u30C8)\u306E\u914D\u5E03"   },

    {   "BROWSER_USAGE",                      "\u30D6\u30E9\u30A6\u30B6"  },

    {   "OPERATING_SYSTEMS_USAGE",            "\u30AA\u30DA\u30EC\u30FC\u30C6\u30A3\u30F3\u30B0\u30FB\u30B7\u30B9\u30C6\u30E0"   },

    {   "NO_DATA_AVAILABLE",                  "\u4F7F\u7528\u53EF\u80FD\u306A\u30C7\u30FC\u30BF\u304C\u3042\u308A\u307E\u305B\u3093"   },

    /*
     * These keys are needed for group types
     */
    {   "GROUP_TYPE_SUBNET",                  "\u30B5\u30D6\u30CD\u30C3\u30C8"   },

    {   "GROUP_TYPE_DOMAIN",                  "\u30C9\u30E1\u30A4\u30F3"   },

    {   "GROUP_TYPE_IP_ADDRESS",              "IP\u30A2\u30C9\u30EC\u30B9"   },

    {   "SUBNET",                             "\u30B5\u30D6\u30CD\u30C3\u30C8"   },

    {   "CLIENT_NODE_NAME",                   "\u30AF\u30E9\u30A4\u30A2\u30F3\u30C8\u30FB\u30CE\u30FC\u30C9\u540D"   },

    {   "OS_USERID",                          "OS\u30E6\u30FC\u30B6\u30FC\u540D"   },

    {   "GO",                                 "\u5B9F\u884C"  },

    {   "SEARCH",                             "\u691C\u7D22"   },

    {   "RESULTS",                            "\u7D50\u679C"  },

    {   "GROUP_BY",                           "\u30B0\u30EB\u30FC\u30D7\u5316"   },

    {   "RELATED_LINKS",                      "\u95A2\u9023\u30EA\u30F3\u30AF"   },

    {   "GENERAL",                            "\u4E00\u822C"   },

    {   "OPERATING_SYSTEM",                   "\u30AA\u30DA\u30EC\u30FC\u30C6\u30A3\u30F3\u30B0\u30FB\u30B7\u30B9\u30C6\u30E0"   },

    {   "BROWSER",                            "\u30D6\u30E9\u30A6\u30B6"  },

    {   "COLLECTION_TIMESTAMP",               "\u30C7\u30FC\u30BF\u53CE\u96C6\u6642\u523B"   },

    {   "DISK_SPACE",                         "\u30C7\u30A3\u30B9\u30AF\u9818\u57DF"   },

    {   "HARDWARE",                           "\u30CF\u30FC\u30C9\u30A6\u30A7\u30A2"   },

    {   "NETWORK",                            "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF"   },

    {   "BROWSER_TYPE",                       "\u88FD\u54C1"   },

    {   "BROWSER_VERSION",                    "\u30D0\u30FC\u30B8\u30E7\u30F3"   },

    {   "BROWSER_PROXY_SERVER",               "\u30D7\u30ED\u30AD\u30B7\u30FB\u30B5\u30FC\u30D0\u30FC"   },

    {   "BROWSER_PROXY_OVERRIDE",             "\u30D7\u30ED\u30AD\u30B7\u30FB\u30AA\u30FC\u30D0\u30FC\u30E9\u30A4\u30C9"   },

    {   "BROWSER_JAVA_VENDOR",                "Java\u30D9\u30F3\u30C0\u30FC"   },

    {   "BROWSER_JAVA_VERSION",               "Java\u30D0\u30FC\u30B8\u30E7\u30F3"   },

    {   "BROWSER_AVAIL_CACHEDISK",            "\u30AD\u30E3\u30C3\u30B7\u30E5\u30FB\u30C7\u30A3\u30B9\u30AF\u7A7A\u304D\u9818\u57DF\u0028\u004D\u30D0\u30A4\u30C8\u0029"   },

    {   "BROWSER_CACHE_UPDATE",               "\u30AD\u30E3\u30C3\u30B7\u30E5\u306E\u66F4\u65B0"   },

    {   "BROWSER_HTTP_1_1",                   "HTTP 1\u002E1"   },

    {   "BROWSER_JINI_AVAIL_CACHEDISK",       "JINI\u30D5\u30EA\u30FC\u30FB\u30AD\u30E3\u30C3\u30B7\u30E5\u30FB\u30C7\u30A3\u30B9\u30AF\u0028\u004D\u30D0\u30A4\u30C8\u0029"   },

    {   "BROWSER_JINI_INSTALLED",             "\u30A4\u30F3\u30B9\u30C8\u30FC\u30EB\u3055\u308C\u305FJINI"   },

    {   "BROWSER_JINI_PARAMETERS",            "JINI\u30D1\u30E9\u30E1\u30FC\u30BF"   },

    {   "BROWSER_JINI_PROXY_SETTINGS",        "JINI\u30D7\u30ED\u30AD\u30B7\u306E\u8A2D\u5B9A"   },

    {   "BROWSER_JINI_USEBROWSERSETTINGS",    "JINI\u306E\u30D6\u30E9\u30A6\u30B6\u8A2D\u5B9A\u306E\u4F7F\u7528"   },

    {   "BROWSER_JINI_VERSION",               "JINI\u30D0\u30FC\u30B8\u30E7\u30F3"   },

    {   "HW_CPU_COUNT",                       "CPU\u30AB\u30A6\u30F3\u30C8"   },

    {   "HW_BIOS_VERSION",                    "BIOS"   },

    {   "NET_NICDESCRIPTION",                 "NIC"   },

    {   "NET_ENABLE_DHCP",                    "DHCP\u5BFE\u5FDC"   },

    {   "HW_TOTAL_PAGEFILE",                  "\u30DA\u30FC\u30B8\u30D5\u30A1\u30A4\u30EB\u0028\u004D\u30D0\u30A4\u30C8\u0029"   },

    {   "HW_TOTAL_VIRTUAL",                   "\u4EEE\u60F3\u30E1\u30E2\u30EA\u30FC\u0028\u004D\u30D0\u30A4\u30C8\u0029"   },

    {   "NET_SUBNET_MASK",                    "\u30B5\u30D6\u30CD\u30C3\u30C8\u30FB\u30DE\u30B9\u30AF"   },

    {   "SW_OS_SERVICEPACK",                  "OS\u30B5\u30FC\u30D3\u30B9\u30FB\u30D1\u30C3\u30AF"   },

    {   "CLIENT_DOMAIN",                      "\u30C9\u30E1\u30A4\u30F3"   },

    {   "HW_AVAIL_MEMORY",                    "\u4F7F\u7528\u53EF\u80FD\u30E1\u30E2\u30EA\u30FC(M\u30D0\u30A4\u30C8)"   },

    {   "HW_AVAIL_VIRTUAL",                   "\u4F7F\u7528\u53EF\u80FD\u4EEE\u60F3\u30E1\u30E2\u30EA\u30FC(M\u30D0\u30A4\u30C8)"   },

    {   "HW_VENDOR",                          "\u30CF\u30FC\u30C9\u30A6\u30A7\u30A2\u30FB\u30D9\u30F3\u30C0\u30FC"   },

    {   "NET_IPADDRESS_EFFECTIVE",            "\u30D7\u30ED\u30AD\u30B7IP\u30A2\u30C9\u30EC\u30B9"   },

    {   "HW_AVAIL_DISKSPACE",                 "\u7A7A\u304D\u30C7\u30A3\u30B9\u30AF(M\u30D0\u30A4\u30C8)"   },

    {   "HW_MODEL",                           "\u30CF\u30FC\u30C9\u30A6\u30A7\u30A2\u30FB\u30E2\u30C7\u30EB"   },

    {   "USED_DISK_SPACE",                    "\u4F7F\u7528\u91CF({0}M\u30D0\u30A4\u30C8)"  },

    {   "AVAIL_DISK_SPACE",                   "\u4F7F\u7528\u53EF\u80FD({0}M\u30D0\u30A4\u30C8)"  },

    {   "HW_TOTAL_DISKSPACE",                 "\u30C7\u30A3\u30B9\u30AF\u9818\u57DF(M\u30D0\u30A4\u30C8)"  },

    {   "TRUE",                               "True"  },

    {   "FALSE",                              "False"   },

    {   "YES",                                "\u306F\u3044"  },

    {   "NO",                                 "\u3044\u3044\u3048"   }
  };
}
