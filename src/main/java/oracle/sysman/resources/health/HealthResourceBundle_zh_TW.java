/*
 * Supplies display strings for the zh_TW locale to java.util.ResourceBundle lookups; getBundle
 * picks this class when the requested locale matches the suffix on the class name. All of the data
 * sits in one static two-column table of key and text. getContents hands that table to
 * ListResourceBundle, which copies the pairs into its own key-to-value map the first time the
 * bundle is used. It answers getString and getObject from that map afterward. Some texts are
 * patterns with a {0} slot that the caller fills before display. The class keeps no other state,
 * and no call order is needed beyond construction.
 */
package oracle.sysman.resources.health;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means this class only has to supply getContents. The superclass
 * provides handleGetObject, getKeys and the fallback to a parent bundle. A key that is absent here
 * is looked up in the parent bundle, if getBundle set one. getString throws
 * MissingResourceException when no bundle in the chain has the key. A null key throws
 * NullPointerException. Keys match exactly and are case-sensitive, so JOBS_TABLE_HEADER_1 and
 * jobs_table_header_1 are different keys. Every value here is a String, so getString can be used
 * for each key without a ClassCastException.
 */
public class HealthResourceBundle_zh_TW extends ListResourceBundle
{

  /**
   * The constructor stays public and takes no arguments because ResourceBundle.getBundle builds
   * the bundle by reflection through such a constructor. Making it non-public, or replacing it
   * with one that takes parameters, would stop getBundle from creating an instance of this class.
   * It does no work itself: the superclass fills its lookup map lazily from getContents, so
   * constructing an instance costs almost nothing. Several instances can exist, and all of them
   * read the same static table.
   */
  public HealthResourceBundle_zh_TW()
  {
  }

  /**
   * ListResourceBundle calls this method when it builds its lookup map; it is not called again for
   * each lookup. Each row must be a two-element array holding a String key followed by a value. If
   * a key is not a String, loading fails with ClassCastException. If a key or value is null,
   * loading fails with NullPointerException. If a row has fewer than two elements, loading fails
   * with ArrayIndexOutOfBoundsException. Any of these errors surfaces on the first lookup, not at
   * construction.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself, not a copy. A caller that writes into it, or into
    // any of its rows, changes the source table for every instance of this class. The superclass
    // only reads the array while building its map. A change made after an instance has loaded is
    // therefore not seen by that instance, but it can be seen by an instance that loads later.
    return contents;
  }

  static final Object contents[][] = {
    {
      "OMS_AND_REP", "\u7BA1\u7406\u670D\u52D9\u548C\u5132\u5B58\u5340\u57DF"
    }, {
      "HOME", "\u7C21\u4ECB"
    }, {
      "REP_OP", "\u5132\u5B58\u5340\u57DF\u4F5C\u696D"
    }, {
      "MGMT_SERV", "\u7BA1\u7406\u670D\u52D9"
    }, {
      "MGMT_SERVICE", "\u7BA1\u7406\u670D\u52D9:"
    }, {
      "MGMT_SERVICE_LABEL", "\u7BA1\u7406\u670D\u52D9"
    }, {
      "SYSTEM_ERROR", "\u932F\u8AA4"
    }, {
      "AGENTS", "\u4EE3\u7406\u7A0B\u5F0F"
    }, {
      "TAB_LABEL", "\u7BA1\u7406\u7CFB\u7D71"
    }, {
      "DUP_TARGET_LABEL", "\u91CD\u8907\u7684\u76EE\u6A19"
    }, {
      "METRIC_ERROR_LABEL", "\u6E2C\u91CF\u7D50\u679C\u932F\u8AA4"
    }, {
      "OMS_DETAIL_LINK", "OMS \u8A73\u7D30\u8CC7\u8A0A"
    }, {
      "OMS_DETAILS", "{0} OMS \u8A73\u7D30\u8CC7\u8A0A"
    }, {
      "METRIC_NOT_AVAILABLE", "\u6C92\u6709\u6E2C\u91CF\u7D50\u679C"
    }, {
      "NO_OEMREP_TARGET", "\u672A\u5B9A\u7FA9\u300CEnterprise Manager \u5132\u5B58\u5340\u57DF\u300D\u76EE\u6A19."
    }, {
      "HOME_DESCRIPTION", "\u6B64\u9801\u9762\u6703\u986F\u793A Enterprise Manager \u72C0\u614B\u7C21\u4ECB."
    }, {
      "REP_OPS_DESCRIPTION", "\u6B64\u9801\u9762\u6703\u986F\u793A\u300C\u5132\u5B58\u5340\u57DF DBMS \u5DE5\u4F5C\u300D\u7684\u72C0\u614B\u548C\u6548\u80FD."
    }, {
      "SERVICES_DESCRIPTION", "\u6B64\u9801\u9762\u6703\u986F\u793A\u300C\u7BA1\u7406\u4F3A\u670D\u5668\u300D\u53CA\u5176\u5143\u4EF6\u7684\u72C0\u614B\u548C\u6548\u80FD."
    }, {
      "OMS_DETAILS_DESCRIPTION", "\u6B64\u9801\u9762\u6703\u986F\u793A\u9078\u53D6\u4E4B\u300C\u7BA1\u7406\u4F3A\u670D\u5668\u300D\u7684\u8A73\u7D30\u8CC7\u8A0A."
    }, {
      "DUP_TARGET_DESCRIPTION", "\u82E5\u8981\u89E3\u6C7A\u91CD\u8907\u7684\u76EE\u6A19\u932F\u8AA4, \u5FC5\u9808\u91CD\u65B0\u547D\u540D\u885D\u7A81\u4EE3\u7406\u7A0B\u5F0F\u4E2D\u7684\u91CD\u8907\u76EE\u6A19.  \u8ACB\u9078\u53D6\u300C\u885D\u7A81\u7684\u4EE3\u7406\u7A0B\u5F0F\u300D\u9023\u7D50\u79FB\u81F3\u4EE3\u7406\u7A0B\u5F0F, \u7136\u5F8C\u505A\u9700\u8981\u7684\u8B8A\u66F4.  \u5982\u679C\u885D\u7A81\u7684\u76EE\u6A19\u662F\u4EE3\u7406\u7A0B\u5F0F, \u60A8\u5C07\u9700\u8981\u7DE8\u8F2F\u91CD\u8907\u7684\u4EE3\u7406\u7A0B\u5F0F, \u4F7F\u5176\u4F7F\u7528\u5176\u4ED6\u7684\u9023\u63A5\u57E0\u6216\u5176\u4ED6\u7684\u4E3B\u6A5F\u540D\u7A31."
    },
    {
      "OMS_DETAILS_ERROR_LABEL", "\u7BA1\u7406\u4F3A\u670D\u5668 {0} \u7684\u932F\u8AA4"
    }, {
      "REP_OP_ERROR_LABEL", "DBMS \u5DE5\u4F5C\u932F\u8AA4"
    }, {
      "HOME_ERROR_LABEL", "\u932F\u8AA4"
    }, {
      "AVAILABILITY", "\u53EF\u7528\u6027 (%)"
    }, {
      "AVAILABILITY_TIP", "(\u904E\u53BB 24 \u5C0F\u6642)"
    }, {
      "OF", " \u4E4B "
    }, {
      "ERROR_INVALID_NUMBER", "\u6578\u5B57\u683C\u5F0F\u7121\u6548"
    }, {
      "ERROR_INVALID_OMS", "OMS {0} \u4E0D\u5B58\u5728"
    }, {
      "JOBS_TABLE_HEADER_1", "DBMS \u5DE5\u4F5C\u540D\u7A31"
    }, {
      "JOBS_TABLE_HEADER_2", "\u72C0\u614B"
    }, {
      "JOBS_TABLE_HEADER_3", "\u4E0A\u4E00\u500B\u932F\u8AA4"
    }, {
      "JOBS_TABLE_HEADER_4", "\u50B3\u8F38\u91CF"
    }, {
      "JOBS_TABLE_HEADER_5", "\u8655\u7406\u6642\u9593 (%) (\u524D 1 \u5C0F\u6642)"
    }, {
      "JOBS_TABLE_HEADER_6", "\u4E0B\u4E00\u500B\u6392\u5B9A\u7684\u57F7\u884C"
    }, {
      "OMS_TABLE_HEADER_1", "\u540D\u7A31"
    }, {
      "OMS_TABLE_HEADER_2", "\u72C0\u614B"
    }, {
      "OMS_TABLE_HEADER_3", "\u4E0A\u4E00\u500B\u932F\u8AA4"
    }, {
      "OMS_TABLE_HEADER_4", "\u8F09\u5165\u5668\u50B3\u8F38\u91CF"
    }, {
      "OMS_TABLE_HEADER_5", "\u524D\u4E00\u5C0F\u6642\u7E3D\u5171\u7684\u8F09\u5165\u5668\u57F7\u884C\u6642\u9593"
    }, {
      "OMS_TABLE_HEADER_6", "\u64F1\u7F6E\u8F09\u5165\u7684\u6A94\u6848"
    }, {
      "OMS_TABLE_HEADER_7", "\u8F09\u5165\u76EE\u9304"
    }, {
      "OMS_TABLE_HEADER_8", "\u8981\u8F09\u5165\u7684\u6700\u820A\u7684\u6A94\u6848 (\u5206\u9418)"
    }, {
      "HOME_ALERTS_HEADER_1", "\u76EE\u6A19\u540D\u7A31"
    }, {
      "HOME_ALERTS_HEADER_2", "\u76EE\u6A19\u985E\u578B"
    }, {
      "HOME_ALERTS_HEADER_3", "\u6E2C\u91CF\u7D50\u679C\u540D\u7A31"
    }, {
      "HOME_ALERTS_HEADER_4", "\u56B4\u91CD\u5EA6"
    }, {
      "HOME_ALERTS_HEADER_5", "\u89F8\u767C\u7684\u8B66\u793A"
    }, {
      "HOME_ALERTS_HEADER_6", "\u503C"
    }, {
      "HOME_ALERTS_HEADER_7", "\u4E0A\u6B21\u6AA2\u67E5\u6642\u9593"
    }, {
      "HOME_ERRORS_HEADER_1", "\u5143\u4EF6\u985E\u578B"
    }, {
      "HOME_ERRORS_HEADER_2", "\u4EE3\u7406\u7A0B\u5F0F"
    }, {
      "HOME_ERRORS_HEADER_3", "\u6642\u6233"
    }, {
      "HOME_ERRORS_HEADER_4", "\u5C64\u6B21"
    }, {
      "HOME_ERRORS_HEADER_5", "\u932F\u8AA4\u6587\u5B57"
    }, {
      "DUP_TARGET_HEADER_1", "\u5167\u90E8\u76EE\u6A19\u540D\u7A31"
    }, {
      "DUP_TARGET_HEADER_2", "\u5167\u90E8\u76EE\u6A19\u985E\u578B"
    }, {
      "DUP_TARGET_HEADER_3", "\u76EE\u6A19\u986F\u793A\u540D\u7A31"
    }, {
      "DUP_TARGET_HEADER_4", "\u76EE\u6A19\u986F\u793A\u985E\u578B"
    }, {
      "DUP_TARGET_HEADER_5", "\u76E3\u7763\u4EE3\u7406\u7A0B\u5F0F"
    }, {
      "DUP_TARGET_HEADER_6", "\u885D\u7A81\u7684\u4EE3\u7406\u7A0B\u5F0F"
    }, {
      "DUP_TARGET_HEADER_7", "\u5075\u6E2C\u7684\u6642\u9593"
    }, {
      "DUP_TARGET_HEADER_8", "\u89E3\u6790\u7684\u6642\u9593"
    }, {
      "METRIC_ERRORS_HEADER_1", "\u76EE\u6A19"
    }, {
      "METRIC_ERRORS_HEADER_2", "\u985E\u578B"
    }, {
      "METRIC_ERRORS_HEADER_3", "\u6E2C\u91CF\u7D50\u679C"
    }, {
      "METRIC_ERRORS_HEADER_4", "\u6536\u96C6\u6642\u6233"
    }, {
      "METRIC_ERRORS_HEADER_5", "\u8A0A\u606F"
    }, {
      "OMS_DETAILS", "\u7BA1\u7406\u670D\u52D9: {0}"
    }, {
      "UNKNOWN_OMS", "\u4E0D\u660E\u7684\u7BA1\u7406\u670D\u52D9"
    }, {
      "TOTAL_ERRORS", "\u7E3D\u5171\u7684\u932F\u8AA4"
    }, {
      "REPOSITORY_HOST", "\u5132\u5B58\u5340\u57DF\u4E3B\u6A5F"
    }, {
      "REPOSITORY_HOSTS", "\u5132\u5B58\u5340\u57DF\u4E3B\u6A5F"
    }, {
      "HOST", "\u4E3B\u6A5F"
    }, {
      "HOSTS", "\u4E3B\u6A5F"
    }, {
      "REPOSITORY_SIZE", "\u5132\u5B58\u5340\u57DF\u5927\u5C0F"
    }, {
      "NUMBER_OF_TARGETS", "\u76EE\u6A19"
    }, {
      "NUMBER_OF_ADMINISTRATORS", "\u7BA1\u7406\u54E1"
    }, {
      "OUTSTANDING_ALERTS", "\u8B66\u793A"
    }, {
      "RELATED_ALERTS", "\u76F8\u95DC\u8B66\u793A"
    }, {
      "GENERAL", "\u4E00\u822C"
    }, {
      "STATUS", "\u72C0\u614B"
    }, {
      "LOADER", "\u8F09\u5165\u5668"
    }, {
      "LOADER_THROUGHPUT", "\u8F09\u5165\u5668\u50B3\u8F38\u91CF (\u8A18\u9304/\u79D2)"
    }, {
      "LOADER_PROCESSING", "\u8F09\u5165\u5668\u8655\u7406"
    }, {
      "LOADER_DIRECTORY", "\u8F09\u5165\u5668\u76EE\u9304"
    }, {
      "DATA_PENDING_LOAD", "\u64F1\u7F6E\u8F09\u5165\u7684\u6A94\u6848"
    }, {
      "OLDEST_FILE", "\u8981\u8F09\u5165\u7684\u6700\u820A\u7684\u6A94\u6848"
    }, {
      "NOTIFICATION_BACKLOG", "\u5E73\u5747\u901A\u77E5\u5B58\u91CF (Backlog)"
    }, {
      "NOTIFICATIONS_DELIVERED", "\u5DF2\u50B3\u905E\u7684\u901A\u77E5"
    }, {
      "NOTIFICATIONS_DELIVERED_TIP", "\u524D 10 \u5206\u9418"
    }, {
      "AVERAGE_TIP", "\u524D 10 \u5206\u9418\u7684\u5E73\u5747"
    }, {
      "REP_OP_TIP", "\u50B3\u8F38\u91CF\u662F\u524D\u4E00\u5C0F\u6642\u7684\u5E73\u5747 (\u4F7F\u7528 10 \u5206\u9418\u7684\u62BD\u6A23).\u300C\u8655\u7406\u6642\u9593\u300D\u662F\u524D\u4E00\u5C0F\u6642\u57F7\u884C\u5DE5\u4F5C\u7684\u6642\u9593 (\u4F7F\u7528 10 \u5206\u9418\u7684\u62BD\u6A23)."
    }, {
      "NOTIFICATION_DELIVERY", "\u5E73\u5747\u901A\u77E5\u50B3\u905E\u6642\u9593"
    }, {
      "START_TIME", "\u958B\u59CB\u6642\u9593"
    }, {
      "BACKLOG", "\u5B58\u91CF (Backlog)"
    }, {
      "PROCESSING", "\u8655\u7406"
    }, {
      "THROUGHPUT", "\u50B3\u8F38\u91CF (\u6BCF\u79D2)"
    }, {
      "FILES", " \u6A94\u6848"
    }, {
      "SECONDS", " \u79D2"
    }, {
      "MINUTES", " \u5206\u9418"
    }, {
      "HOURS", " \u5C0F\u6642"
    }, {
      "RECORDS_PER_SECOND", " \u8A18\u9304/\u79D2"
    }, {
      "REPOSITORY_DATABASE", "\u5132\u5B58\u5340\u57DF\u8CC7\u6599\u5EAB"
    }, {
      "REPOSITORY_DATABASES", "\u5132\u5B58\u5340\u57DF\u8CC7\u6599\u5EAB"
    }, {
      "DATABASE", "\u8CC7\u6599\u5EAB"
    }, {
      "DATABASES", "\u8CC7\u6599\u5EAB"
    }, {
      "METRIC_NOT_AVAILABLE", "\u6C92\u6709\u8CC7\u6599"
    }, {
      "JOB_DISPATCHER", "\u5DE5\u4F5C\u5206\u914D\u5668"
    }, {
      "STEPS_PER_SEC", " \u6B65\u9A5F/\u79D2"
    }, {
      "STEPS", " \u6B65\u9A5F"
    }, {
      "LOADER_DESCRIPTION", "\u300C\u8F09\u5165\u5668\u300D\u662F\u300C\u7BA1\u7406\u4F3A\u670D\u5668\u300D\u7684\u4E00\u90E8\u4EFD, \u5B83\u6703\u8655\u7406\u300C\u7BA1\u7406\u4EE3\u7406\u7A0B\u5F0F\u300D\u7684\u5167\u9001\u6E2C\u91CF\u7D50\u679C\u8CC7\u6599, \u7136\u5F8C\u5C07\u8CC7\u6599\u8F09\u5165\u300C\u7BA1\u7406\u5132\u5B58\u5340\u57DF\u300D\u4E2D."
    }, {
      "DISPATCHER_DESCRIPTION", "\u300C\u5DE5\u4F5C\u5206\u914D\u5668\u300D\u6703\u5728\u4E0D\u540C\u7684\u300C\u4EE3\u7406\u7A0B\u5F0F\u300D\u4E4B\u9593\u59D4\u6D3E\u5DE5\u4F5C."
    }, {
      "HOME_ERROR_LABEL", "\u932F\u8AA4"
    }, {
      "NO_ERRORS", "\u627E\u4E0D\u5230\u932F\u8AA4"
    }, {
      "NO_ALERTS", "\u6C92\u6709\u76EE\u524D\u7684\u56B4\u91CD\u6027\u6216\u8B66\u544A\u6027\u8B66\u793A"
    }, {
      "FOR", " \u70BA "
    }, {
      "SORT", "\u6392\u5E8F"
    }, {
      "REFRESH", "\u91CD\u65B0\u6574\u7406"
    }, {
      "SEARCH", "\u641C\u5C0B "
    }, {
      "VIEW_ALL_METRICS", "\u6AA2\u8996\u6240\u6709\u6E2C\u91CF\u7D50\u679C"
    }, {
      "EDIT_METRIC_THRESHOLDS", "\u7DE8\u8F2F\u6E2C\u91CF\u7D50\u679C\u81E8\u754C\u503C"
    }, {
      "LOAD_DIR_TIP", "\u82E5\u8981\u8B8A\u66F4\u8F09\u5165\u5668\u76EE\u9304, \u8ACB\u8A2D\u5B9A\u6216\u8B8A\u66F4\u57F7\u884C\u300C\u7BA1\u7406\u670D\u52D9\u300D\u4E4B\u6A5F\u5668\u4E0A, \u65BC $ORACLE_HOME/sysman/config/console.config \u5E95\u4E0B\u7684  ReceiveDir \u9805\u76EE."
    }, {
      "IAS", "\u61C9\u7528\u7A0B\u5F0F\u4F3A\u670D\u5668"
    }, {
      "OC4J", "OC4J \u57F7\u884C\u8655\u7406"
    }, {
      "OMS_DEL_TIP", "\u60A8\u53EA\u80FD\u522A\u9664\u72C0\u614B\u70BA\u505C\u7528\u4E2D\u7684\u300C\u7BA1\u7406\u670D\u52D9\u300D. \u82E5\u8981\u95DC\u9589\u300C\u7BA1\u7406\u670D\u52D9\u300D, \u8ACB\u767B\u5165\u57F7\u884C\u300C\u7BA1\u7406\u670D\u52D9\u300D\u7684\u6A5F\u5668, \u7136\u5F8C\u4F7F\u7528 \"emctl stop oms\" \u547D\u4EE4\u4F86\u95DC\u9589."
    }, {
      "OOB_TIP", "\u5982\u679C\u6240\u6709\u7684\u300C\u7BA1\u7406\u670D\u52D9\u300D\u6216\u5132\u5B58\u5340\u57DF\u8CC7\u6599\u5EAB\u90FD\u505C\u7528, \u5C31\u6703\u50B3\u9001\u901A\u77E5. \u4F9D\u7167\u9810\u8A2D, \u6703\u50B3\u9001\u96FB\u5B50\u90F5\u4EF6\u81F3\u70BA SYSMAN \u5E33\u6236\u6307\u5B9A\u7684\u96FB\u5B50\u90F5\u4EF6\u5730\u5740, \u4F46\u662F\u53EF\u4EE5\u5728\u9700\u8981\u6642\u81EA\u8A02\u5730\u5740."
    }, {
      "RELATED_LINK", "\u76F8\u95DC\u9023\u7D50"
    }, {
      "TABLESPACES", "\u8868\u683C\u7A7A\u9593"
    }, {
      "REP_DETAILS", "\u5132\u5B58\u5340\u57DF\u8A73\u7D30\u8CC7\u8A0A"
    }, {
      "SPACE_USED", "\u4F7F\u7528\u7A7A\u9593"
    }, {
      "TOTAL_SPACE", "\u7E3D\u5171\u7684\u7A7A\u9593"
    }, {
      "DELETE", "\u522A\u9664"
    }, {
      "CPU_USE", "CPU \u4F7F\u7528\u72C0\u614B (%)"
    }, {
      "MEMORY_USE", "\u8A18\u61B6\u9AD4\u4F7F\u7528\u72C0\u614B (MB)"
    }, {
      "JAVA_MEM_USE", "Java VM \u8A18\u61B6\u9AD4\u4F7F\u7528\u72C0\u614B (MB)"
    }, {
      "UPLOAD_SPACE", "\u53EF\u7528\u7684\u4E0A\u50B3\u76EE\u9304\u7A7A\u9593 (%)"
    }, {
      "LOADER_PROC", "\u8F09\u5165\u5668\u8655\u7406 (\u524D 1 \u5C0F\u6642\u5167\u7684\u79D2\u6578)"
    }, {
      "JOB_BACKLOG", "\u5B58\u91CF (\u6B65\u9A5F)"
    }, {
      "JOB_THROUGHPUT", "\u50B3\u8F38\u91CF (\u6B65\u9A5F/\u79D2)"
    }, {
      "METRIC_COL_ERR", "\u6E2C\u91CF\u7D50\u679C\u6536\u96C6\u932F\u8AA4"
    }, {
      "LOADER_GRAPH_LABEL", "\u8F09\u5165\u5668\u50B3\u8F38\u91CF (\u8A18\u9304/\u79D2)"
    }, {
      "LOADER_GRAPH_Y_AXIS_LABEL", "\u8A18\u9304 (\u6BCF\u79D2)"
    }, {
      "LOADER_BACKLOG_GRAPH_LABEL", "\u8F09\u5165\u5668\u5B58\u91CF (\u6A94\u6848)"
    }, {
      "LOADER_BACKLOG_GRAPH_Y_AXIS_LABEL", "\u6A94\u6848"
    }, {
      "MILLISECONDS", "\u6BEB\u79D2"
    }, {
      "RECORDS", "\u8A18\u9304"
    }, {
      "WEBSITE_MINING", "\u4E00\u822C\u4F7F\u7528\u8005\u56DE\u61C9\u6642\u9593\u96C6\u5408"
    }, {
      "WEB_CACHE", "Web Cache"
    }, {
      "WEB_SITES", "Web \u61C9\u7528\u7A0B\u5F0F"
    }, {
      "NO_WEBSITES", "\u6B64\u4EE3\u7406\u7A0B\u5F0F\u76E3\u7763\u7684\u7DB2\u7AD9\u672A\u4F7F\u7528\u6B64\u5FEB\u53D6\u8A18\u61B6\u9AD4"
    }, {
      "WEBSITE_MINING_DESC", "\u9019\u9805\u8CC7\u6599\u4EE3\u8868 Web \u61C9\u7528\u7A0B\u5F0F\u7684\u8CC7\u6E90\u4F7F\u7528\u7387\u548C\u4E00\u822C\u4F7F\u7528\u8005\u56DE\u61C9\u6642\u9593.  \u6B64\u8868\u683C\u5305\u542B\u5F9E\u9019\u500B\u4EE3\u7406\u7A0B\u5F0F\u76E3\u7763\u4E4B Web \u61C9\u7528\u7A0B\u5F0F\u6536\u96C6\u800C\u5F97\u7684\u6700\u65B0\u8CC7\u6599."
    }, {
      "WEBCACHE_AGENTS_TABLE_HEADER_1", "Web Cache"
    }, {
      "WEBCACHE_AGENTS_TABLE_HEADER_2", "Web \u61C9\u7528\u7A0B\u5F0F"
    }, {
      "WEBCACHE_AGENTS_TABLE_HEADER_3", "\u65E5\u8A8C\u884C\u8A08\u6578"
    }, {
      "WEBCACHE_AGENTS_TABLE_HEADER_4", "\u8F38\u51FA\u884C\u8A08\u6578"
    }, {
      "WEBCACHE_AGENTS_TABLE_HEADER_5", "\u8F38\u51FA\u9801\u9762\u8A08\u6578"
    }, {
      "WEBCACHE_AGENTS_TABLE_HEADER_6", "\u7E3D\u9801\u9762\u8A08\u6578"
    }, {
      "WEBCACHE_AGENTS_TABLE_HEADER_7", "\u958B\u59CB\u57F7\u884C\u6642\u9593"
    }, {
      "WEBCACHE_AGENTS_TABLE_HEADER_8", "\u7D50\u675F\u57F7\u884C\u6642\u9593"
    }, {
      "WEBCACHE_AGENTS_TABLE_HEADER_9", "\u958B\u59CB\u65E5\u8A8C\u6642\u9593"
    }, {
      "WEBCACHE_AGENTS_TABLE_HEADER_10", "\u7D50\u675F\u65E5\u8A8C\u6642\u9593"
    }, {
      "WEBCACHE_AGENTS_TABLE_HEADER_11", "CPU \u4F7F\u7528\u6642\u9593 (\u79D2)"
    }, {
      "RELATED_LINKS", "\u76F8\u95DC\u9023\u7D50"
    }, {
      "PURGE_ERRORS_BUTTON_LABEL", "\u522A\u9664\u6240\u6709\u932F\u8AA4"
    }, {
      "CONFIRM_HEADER_1", "\u78BA\u8A8D\u522A\u9664\u6240\u6709\u932F\u8AA4"
    }, {
      "CONFIRM_MESSAGE_1", "\u78BA\u5B9A\u8981\u5C07\u6240\u6709\u7684\u932F\u8AA4\u8A0A\u606F\u522A\u9664? \u9019\u9805\u52D5\u4F5C\u7121\u6CD5\u56DE\u5FA9; \u932F\u8AA4\u5C07\u6703\u6C38\u4E45\u522A\u9664."
    }, {
      "CONFIRM_HEADER_2", "\u78BA\u8A8D\u522A\u9664 {0} \u932F\u8AA4"
    }, {
      "CONFIRM_MESSAGE_2", "\u78BA\u5B9A\u8981\u5C07\u9019\u4E9B\u932F\u8AA4\u8A0A\u606F\u522A\u9664? \u9019\u9805\u52D5\u4F5C\u7121\u6CD5\u56DE\u5FA9; \u932F\u8AA4\u5C07\u6703\u6C38\u4E45\u522A\u9664."
    }, {
      "CONFIRM_HEADER_3", "\u78BA\u8A8D\u522A\u9664 {0} \u7BA1\u7406\u670D\u52D9"
    }, {
      "CONFIRM_MESSAGE_3", "\u78BA\u5B9A\u8981\u522A\u9664\u6B64\u300C\u7BA1\u7406\u670D\u52D9\u300D? \u9019\u9805\u52D5\u4F5C\u7121\u6CD5\u56DE\u5FA9;\u300C\u7BA1\u7406\u670D\u52D9\u300D\u5C07\u6703\u6C38\u4E45\u522A\u9664."
    }, {
      "LOADER_DIR_SPACE", "\u53EF\u7528\u7684\u4E0A\u50B3\u76EE\u9304\u7A7A\u9593 (%)"
    }, {
      "SESSION_COUNT", "\u4F5C\u7528\u4E2D\u5132\u5B58\u5340\u57DF\u968E\u6BB5\u4F5C\u696D"
    }, {
      "CLIENT_SESSION_COUNT", "\u4F5C\u7528\u4E2D\u7684\u7BA1\u7406\u670D\u52D9\u5132\u5B58\u5340\u57DF\u968E\u6BB5\u4F5C\u696D"
    }, {
      "UPLOAD_PORT", "\u4E0A\u50B3\u9023\u63A5\u57E0"
    }, {
      "UPLOAD_PORT_UNDEFINED", "\u672A\u5B9A\u7FA9\u300C\u4E0A\u50B3\u9023\u63A5\u57E0\u300D"
    }, {
      "SECURE_UPLOAD_PORT", "\u5B89\u5168\u4E0A\u50B3\u9023\u63A5\u57E0"
    }, {
      "SECURE_UPLOAD_PORT_UNDEFINED", "\u672A\u5B9A\u7FA9\u300C\u5B89\u5168\u4E0A\u50B3\u9023\u63A5\u57E0\u300D"
    }, {
      "ERROR", "\u932F\u8AA4"
    }, {
      "WARN", "\u8B66\u544A"
    }, {
      "INFO", "\u8CC7\u8A0A"
    }, {
      "DEBUG", "\u5075\u932F\u8CC7\u8A0A"
    }, {
      "NA", "N/A"
    }, {
      "RELATED_ALERT_TIP", "\u9019\u4E9B\u662F\u5728\u4E0B\u5217\u76EE\u6A19\u767C\u751F\u7684\u8B66\u793A:\u300C\u7BA1\u7406\u670D\u52D9\u300D\u4E3B\u6A5F, \u542B\u6709\u300C\u5132\u5B58\u5340\u57DF\u300D\u7684\u8CC7\u6599\u5EAB, \u4EE3\u7BA1\u300C\u7BA1\u7406\u670D\u52D9\u300D\u7684\u300C\u61C9\u7528\u7A0B\u5F0F\u4F3A\u670D\u5668\u300D\u548C\u300COC4J \u57F7\u884C\u8655\u7406\u300D, \u4EE5\u53CA\u76E3\u7763\u300C\u5132\u5B58\u5340\u57DF\u300D\u7684\u300C\u7BA1\u7406\u4EE3\u7406\u7A0B\u5F0F\u300D."
    }, {
      "ANALYZE", "\u7DAD\u8B77 (\u5206\u6790)"
    }, {
      "ROLLUP", "\u7A4D\u5B58"
    }, {
      "BCN_AVAIL", "\u4FE1\u6A19 (Beacon) \u53EF\u7528\u6027\u904B\u7B97"
    }, {
      "RTROLLUP", "Web \u61C9\u7528\u7A0B\u5F0F\u4E00\u822C\u4F7F\u7528\u8005\u8CC7\u6599\u7A4D\u5B58"
    }, {
      "EMD_COLLECTION", "\u5132\u5B58\u5340\u57DF\u6E2C\u91CF\u7D50\u679C"
    }, {
      "JOB_PURGE", "\u5DE5\u4F5C\u6574\u500B\u6E05\u9664"
    }, {
      "EMD_NOTIFICATION_SEVERITIES", "\u901A\u77E5\u6AA2\u67E5"
    }, {
      "EMD_NOTIFICATION_DELIVERY", "\u901A\u77E5\u50B3\u905E"
    }, {
      "AGENT_STATUS_MARKER", "\u4EE3\u7406\u7A0B\u5F0F\u5075\u6E2C"
    }, {
      "SQL_EVAL", "SQL \u8A55\u4F30"
    }, {
      "SEV_EVAL", "\u8907\u5408\u76EE\u6A19\u53EF\u7528\u6027\u904B\u7B97"
    }, {
      "DELETED_TARGETS_LABEL", "\u522A\u9664\u7684\u76EE\u6A19"
    }, {
      "DELETED_TARGETS_HEADER_1", "\u76EE\u6A19\u540D\u7A31"
    }, {
      "DELETED_TARGETS_HEADER_2", "\u76EE\u6A19\u985E\u578B"
    }, {
      "DELETED_TARGETS_HEADER_3", "\u4EE3\u7406\u7A0B\u5F0F URL"
    }, {
      "DELETED_TARGETS_HEADER_4", "\u6642\u9593\u522A\u9664\u5DF2\u9001\u51FA"
    }, {
      "DELETED_TARGETS_HEADER_5", "\u6642\u9593\u522A\u9664\u5DF2\u5B8C\u6210"
    }, {
      "DELETED_TARGETS_HEADER_6", "\u4E0A\u6B21\u66F4\u65B0\u6642\u9593"
    }, {
      "DELETED_TARGETS_DESCRIPTION", "\u9019\u4E9B\u76EE\u6A19\u6B63\u5728\u522A\u9664. \u522A\u9664\u5B8C\u7562\u4E4B\u5F8C\u624D\u80FD\u91CD\u8907\u4F7F\u7528\u76EE\u6A19\u540D\u7A31/\u76EE\u6A19\u985E\u578B."
    }, {
      "TARGETS_NOT_UPLOADING_LABEL", "\u76EE\u6A19\u672A\u4E0A\u50B3\u8CC7\u6599"
    }, {
      "TARGETS_NOT_UPLOADING_HEADER_1", "\u76EE\u6A19\u540D\u7A31"
    }, {
      "TARGETS_NOT_UPLOADING_HEADER_2", "\u76EE\u6A19\u985E\u578B"
    }, {
      "TARGETS_NOT_UPLOADING_HEADER_3", "\u4EE3\u7406\u7A0B\u5F0F URL"
    }, {
      "TARGETS_NOT_UPLOADING_HEADER_4", "\u4E0A\u6B21\u4E0A\u50B3\u6642\u9593"
    }, {
      "TARGETS_NOT_UPLOADING_DESCRIPTION", "\u81F3\u5C11\u524D 2 \u5C0F\u6642\u9019\u4E9B\u76EE\u6A19\u6C92\u6709\u4E0A\u50B3\u7684\u8CC7\u6599."
    }, {
      "NOT_COMPLETED", "\u522A\u9664\u5C1A\u672A\u5B8C\u6210"
    }, {
      "NO_DELETED_TARGETS", "\u76EE\u524D\u6C92\u6709\u522A\u9664\u4E2D\u7684\u76EE\u6A19"
    }, {
      "NO_UNRESPONSIVE_TARGETS", "\u76EE\u524D\u6C92\u6709\u7121\u56DE\u61C9\u7684\u76EE\u6A19"
    }, {
      "INFO_NOT_AVAILABLE", "\u6C92\u6709\u8CC7\u8A0A"
    }
  };

}
