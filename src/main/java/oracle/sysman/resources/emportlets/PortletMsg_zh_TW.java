/*
 * Maps fixed ASCII string keys to display text for the zh_TW locale, covering labels, tips, error
 * messages and the names, titles and timeout messages of several portlets.
 * ResourceBundle.getBundle selects this class by its _zh_TW suffix, creates it through the
 * implicit public no-argument constructor, and asks ListResourceBundle for values by key.
 * ListResourceBundle calls getContents to build its key-to-value lookup, and getString(key) then
 * returns the stored text. A key missing here is looked up in the parent bundles for the broader
 * locales. If no bundle in that chain has the key, getString throws MissingResourceException.
 */
package oracle.sysman.resources.emportlets;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means the class only has to supply getContents; lookup, caching and
 * parent fallback come from the superclass. No constructor is declared, so the compiler adds the
 * public no-argument one that getBundle needs to create the class by reflection. The class name
 * has to stay the base name plus "_zh_TW", or getBundle will not find it for that locale.
 */
public class PortletMsg_zh_TW extends ListResourceBundle
{
/**
 * Each element of the returned array is a two-element pair, with the String key at index 0 and its
 * value at index 1. ListResourceBundle reads all pairs when it builds its lookup. A null key or
 * null value there makes the lookup fail with NullPointerException, so every pair must have both
 * parts filled.
 */
public Object[][] getContents()
{
	// The static array itself is returned, not a copy, so every instance of this bundle reads the
	// same entries. ListResourceBundle keeps the lookup it builds from them. Any change made to
	// the array after the first lookup is not seen by an instance that has already built its
	// lookup.
	return contents;
}

static final Object[][] contents = {

   { "TARGET_NAME" , "\u76EE\u6A19\u540D\u7A31" }
   ,
   { "TARGET_TYPE" , "\u76EE\u6A19\u985E\u578B" }
   ,
   { "AVAILABLE_TARGETS" , "\u53EF\u7528\u7684\u76EE\u6A19" }
   ,
   { "SELECTED_TARGETS" , "\u9078\u53D6\u7684\u76EE\u6A19" }
   ,
   { "TARGET_TYPE_COLON" , "\u985E\u578B" }
   ,
   { "SELECT_TIMEFRAME_COLON" , "\u9078\u53D6\u6642\u9593\u7BC4\u570D" }
   ,
   { "LAST_24_HOURS" , "\u904E\u53BB 24 \u5C0F\u6642" }
   ,
   { "LAST_7_DAYS" , "\u904E\u53BB 7 \u5929" }
   ,
   { "LAST_31_DAYS" , "\u904E\u53BB 31 \u5929" }
   ,
   { "TARGET_TYPE_TIP" , "\u82E5\u8981\u7522\u751F\u300C\u53EF\u7528\u7684\u76EE\u6A19\u300D\u6E05\u55AE, \u8ACB\u5148\u9078\u53D6\u4E00\u500B\u76EE\u6A19\u985E\u578B, \u7136\u5F8C\u6309\u300C\u57F7\u884C\u300D." }
   ,
   { "SHOW_CONSOLE_LINKS" , "\u986F\u793A Oracle Enterprise Manager \u4E3B\u63A7\u53F0\u9023\u7D50" }
   ,
   { "DISPLAY_PORTLET_HEADER" , "\u6A19\u984C" }
   ,
   { "CRITICAL" , "\u56B4\u91CD" }
   ,
   { "WARNING" , "\u8B66\u544A" }
   ,
   { "ONLY_TARGETS_IN_ALERT" , "\u50C5\u986F\u793A\u5167\u542B\u958B\u555F\u8B66\u793A\u7684\u76EE\u6A19" }
   ,
   { "SELECT_GROUP_COLON" , "\u9078\u53D6\u7FA4\u7D44" }
   ,
   { "SELECT_TIMEFRAME_AVAIL_COLON" , "\u9078\u53D6\u53EF\u7528\u6027\u8CC7\u6599\u7684\u6642\u9593\u7BC4\u570D" }
   ,
   { "NO_ALERTS" , "\u6C92\u6709\u672A\u8655\u7406\u7684\u8B66\u793A." }
   ,
   { "STATUS" , "\u72C0\u614B" }
   ,
   { "ORACLE_DATABASE" , "\u8CC7\u6599\u5EAB" }
   ,
   { "GO" , "\u57F7\u884C" }
   ,
   { "NO_DATA_PAGE_PARAMS_SET" , "\u5DF2\u7D93\u70BA\u6B64\u5165\u53E3\u7DB2\u7AD9\u61C9\u7528\u7A0B\u5F0F\u8A2D\u5B9A\u9801\u9762\u53C3\u6578, \u4F46\u5C1A\u672A\u6709\u4EE5\u9019\u4E9B\u53C3\u6578\u70BA\u6839\u64DA\u7684\u8CC7\u6599.  \u8ACB\u9078\u53D6\u300C\u81EA\u8A02\u300D\u4F86\u6307\u5B9A\u6B64\u5165\u53E3\u7DB2\u7AD9\u61C9\u7528\u7A0B\u5F0F\u7684\u5167\u5BB9." }
   ,
   { "NO_DATA_CUSTOMIZED" , "\u5DF2\u7D93\u81EA\u8A02\u6B64\u5165\u53E3\u7DB2\u7AD9\u61C9\u7528\u7A0B\u5F0F, \u4F46\u5C1A\u672A\u6709\u4EE5\u81EA\u8A02\u70BA\u6839\u64DA\u7684\u8CC7\u6599.  \u8ACB\u9078\u53D6\u300C\u81EA\u8A02\u300D\u4F86\u6307\u5B9A\u6B64\u5165\u53E3\u7DB2\u7AD9\u61C9\u7528\u7A0B\u5F0F\u7684\u5167\u5BB9." }
   ,
   { "NO_DATA" , "\u8ACB\u9078\u53D6\u300C\u81EA\u8A02\u300D\u4F86\u6307\u5B9A\u6B64\u5165\u53E3\u7DB2\u7AD9\u61C9\u7528\u7A0B\u5F0F\u7684\u5167\u5BB9." }
   ,
   { "NO_DATA_AVAILABLE" , "\u6C92\u6709\u8CC7\u6599." }
   ,
   { "SHOW_LEGEND" , "\u986F\u793A\u5716\u4F8B" }
   ,
   { "EXPAND_GROUPS" , "\u986F\u793A\u5143\u4EF6\u76EE\u6A19" }
   ,
   { "EXPAND_GROUPS_TIP" , "\u9078\u53D6\u6B64\u9078\u9805\u53EF\u986F\u793A\u5167\u542B\u5728\u9078\u53D6\u4E4B\u8907\u5408\u76EE\u6A19\u5167\u7684\u5143\u4EF6\u76EE\u6A19." }
   ,
   { "NUM_VISIBLE_ROWS" , "\u986F\u793A\u5728\u8868\u683C\u7684\u53EF\u898B\u8CC7\u6599\u5217\u6578\u76EE" }
   ,
   { "NO_EM_USERNAME" , "\u672A\u63D0\u4F9B Oracle Enterprise Manager \u4F7F\u7528\u8005\u540D\u7A31" }
   ,
   { "NO_EM_PASSWORD" , "\u672A\u63D0\u4F9B Oracle Enterprise Manager \u5BC6\u78BC" }
   ,
   { "INVALID_EM_USERNAME_PASSWORD" , "\u63D0\u4F9B\u7684 Oracle Enterprise Manager \u4F7F\u7528\u8005\u540D\u7A31/\u5BC6\u78BC\u7121\u6548" }
   ,
{ "IS_REPOSITORY_DOWN" , "Oracle Enterprise Manager \u767B\u5165\u5931\u6557. Oracle Enterprise Manager \u5132\u5B58\u5340\u57DF\u505C\u6B62\u4F5C\u696D? "}
,
   { "TARGET_SUMMARY_PORTLET_NAME" , "Target_Summary" }
   ,
   { "TARGET_SUMMARY_PORTLET_TITLE" , "\u76EE\u6A19\u6458\u8981" }
   ,
   { "TARGET_SUMMARY_PORTLET_SHORT_TITLE" , "\u76EE\u6A19\u6458\u8981" }
   ,
   { "TARGET_SUMMARY_PORTLET_DESC" , "\u9078\u53D6\u4E4B\u76EE\u6A19\u7684\u6458\u8981\u6E2C\u91CF\u7D50\u679C\u5217\u8868\u5316\u986F\u793A" }
   ,
   { "TARGET_SUMMARY_PORTLET_TIMEOUT_MSG" , "\u300C\u76EE\u6A19\u6458\u8981\u300D\u903E\u6642" }
   ,
   { "TARGET_SUMMARY_NO_DATA" , "\u76EE\u524D\u9084\u6C92\u6709\u6B64\u76EE\u6A19\u985E\u578B ({0}) \u7684\u8CC7\u6599.  \u8ACB\u9078\u53D6\u300C\u81EA\u8A02\u300D\u4F86\u8B8A\u66F4\u76EE\u6A19\u985E\u578B." }
   ,
   { "TARGET_SUMMARY_NO_ALERTS" , "\u76EE\u524D\u9084\u6C92\u6709\u76EE\u6A19\u985E\u578B ({0}) \u4E4B\u76EE\u6A19\u7684\u8B66\u793A\u6E2C\u91CF\u7D50\u679C.  \u8ACB\u9078\u53D6\u300C\u81EA\u8A02\u300D\u4F86\u8B8A\u66F4\u76EE\u6A19\u985E\u578B." }
   ,
   { "AVAILABLE_METRICS" , "\u53EF\u7528\u7684\u6E2C\u91CF\u7D50\u679C" }
   ,
   { "SELECTED_METRICS" , "\u9078\u53D6\u7684\u6E2C\u91CF\u7D50\u679C" }
   ,
   { "ALL_TARGETS_OF_TYPE" , "\u6C38\u9060\u9078\u64C7\u6307\u5B9A\u985E\u578B\u7684\u6240\u6709\u76EE\u6A19" }
   ,
   { "ALL_IN_ALERT_TIP" , "\u9078\u64C7\u6B64\u9078\u9805\u53EF\u5C07\u986F\u793A\u7684\u76EE\u6A19\u9650\u5236\u5728\u76EE\u524D\u70BA\u8B66\u793A\u72C0\u614B\u4E4B\u300C\u9078\u53D6\u7684\u6E2C\u91CF\u7D50\u679C\u300D\u7684\u76EE\u6A19." }
   ,
   { "EXEC_SUMMARY_PORTLET_NAME" , "Executive_Summary" }
   ,
   { "EXEC_SUMMARY_PORTLET_TITLE" , "\u7C21\u4ECB" }
   ,
   { "EXEC_SUMMARY_PORTLET_SHORT_TITLE" , "\u7C21\u4ECB" }
   ,
   { "EXEC_SUMMARY_PORTLET_DESC" , "\u986F\u793A\u4E00\u6216\u591A\u500B\u76EE\u6A19\u7684\u9AD8\u5C64\u6B21\u6AA2\u8996" }
   ,
   { "EXEC_SUMMARY_PORTLET_TIMEOUT_MSG" , "\u300C\u7C21\u4ECB\u300D\u903E\u6642" }
   ,
   { "AVAILABILITY" , "\u53EF\u7528\u6027" }
   ,
   { "CURRENT_RESPONSE" , "\u76EE\u524D\u7684\u56DE\u61C9" }
   ,
   { "AVG_RESPONSE" , "\u5E73\u5747\u56DE\u61C9" }
   ,
   { "EXEC_SUMMARY_NO_ALERTS" , "\u76EE\u524D\u9084\u6C92\u6709\u767C\u751F\u8B66\u793A\u7684\u76EE\u6A19.  \u8ACB\u9078\u53D6\u300C\u81EA\u8A02\u300D\u4F86\u7DE8\u8F2F\u9078\u53D6\u7684\u76EE\u6A19." }
   ,
   { "ALL_IN_ALERT_TIP2" , "\u9078\u64C7\u6B64\u9078\u9805\u53EF\u5C07\u986F\u793A\u7684\u76EE\u6A19\u9650\u5236\u5728\u76EE\u524D\u6709\u958B\u555F\u8B66\u793A\u7684\u76EE\u6A19." }
   ,
   { "OUTSTAND_ALERTS_PORTLET_NAME" , "Outstanding_Alerts" }
   ,
   { "OUTSTAND_ALERTS_PORTLET_TITLE" , "\u672A\u8655\u7406\u7684\u8B66\u793A" }
   ,
   { "OUTSTAND_ALERTS_PORTLET_SHORT_TITLE" , "\u672A\u8655\u7406\u7684\u8B66\u793A" }
   ,
   { "OUTSTAND_ALERTS_PORTLET_DESC" , "\u986F\u793A\u4E00\u6216\u591A\u500B\u76EE\u6A19\u7684\u672A\u8655\u7406\u7684\u8B66\u793A" }
   ,
   { "OUTSTAND_ALERTS_PORTLET_TIMEOUT_MSG" , "\u300C\u672A\u8655\u7406\u7684\u8B66\u793A\u300D\u903E\u6642" }
   ,
   { "SEVERITY" , "\u56B4\u91CD\u5EA6" }
   ,
   { "MESSAGE" , "\u8A0A\u606F" }
   ,
   { "TIMESTAMP" , "\u6642\u6233" }
   ,
   { "DURATION_MIN" , "\u6301\u7E8C\u6642\u9593 (\u5206\u9418)" }
   ,
   { "ALERT_ALL_TARGETS_TIP" , "\u5982\u679C\u672A\u9078\u53D6\u4EFB\u4F55\u76EE\u6A19, \u6703\u986F\u793A\u6240\u6709\u76EE\u6A19\u7684\u8B66\u793A" }
   ,
   { "SELECT_ALERT_SEVERITY" , "\u8B66\u793A\u56B4\u91CD\u5EA6" }
   ,
   { "CRITICAL_AND_WARNING" , "\u56B4\u91CD\u548C\u8B66\u544A" }
   ,
   { "WEBSITE_TOP25_PORTLET_NAME" , "Top_25_Websites" }
   ,
   { "WEBSITE_TOP25_PORTLET_TITLE" , "\u5E38\u7528 URL" }
   ,
   { "WEBSITE_TOP25_PORTLET_SHORT_TITLE" , "\u5E38\u7528 URL" }
   ,
   { "WEBSITE_TOP25_PORTLET_DESC" , "\u986F\u793A\u7DB2\u7AD9\u7684\u5E38\u7528 URL" }
   ,
   { "WEBSITE_TOP25_PORTLET_TIMEOUT_MSG" , "\u300C\u5E38\u7528 URL\u300D\u903E\u6642" }
   ,
   { "WEBSITE" , "\u7DB2\u7AD9" }
   ,
   { "URL" , "URL" }
   ,
   { "AVG_RESPONSE_TIME_SEC" , "\u5E73\u5747\u56DE\u61C9\u6642\u9593 (\u79D2)" }
   ,
   { "NUMBER_HITS" , "\u547D\u4E2D\u6B21\u6578" }
   ,
   { "TOTAL_USAGE_TIME_MIN" , "\u7E3D\u5171\u7684\u4F7F\u7528\u6642\u9593 (\u5206\u9418)" }
   ,
   { "NUMBER_URLS_COLON" , "URL \u6578\u76EE" }
   ,
   { "SELECT_MEASURE_COLON" , "\u9078\u53D6\u8A08\u91CF" }
   ,
   { "SLOWEST_AVG_RESPONSE_TIME" , "\u986F\u793A\u5E73\u5747\u56DE\u61C9\u6642\u9593" }
   ,
   { "MOST_TOTAL_USAGE_TIME" , "\u6700\u591A\u7684\u7E3D\u4F7F\u7528\u6642\u9593" }
   ,
   { "MOST_HITS" , "\u6700\u591A\u6B21\u9EDE\u95B1" }
   ,
   { "SELECT_WEBSITE_COLON" , "\u9078\u53D6\u7DB2\u7AD9" }
   ,
   { "VERSION_INFO_PORTLET_NAME" , "Version_Info" }
   ,
   { "VERSION_INFO_PORTLET_TITLE" , "\u7248\u672C" }
   ,
   { "VERSION_INFO_PORTLET_SHORT_TITLE" , "\u7248\u672C" }
   ,
   { "VERSION_INFO_PORTLET_DESC" , "\u6B64\u5165\u53E3\u7DB2\u7AD9\u61C9\u7528\u7A0B\u5F0F\u6703\u986F\u793A\u6240\u9078\u76EE\u6A19\u7684\u7248\u672C\u8CC7\u8A0A" }
   ,
   { "VERSION_INFO_PORTLET_TIMEOUT_MSG" , "\u7248\u672C\u903E\u6642" }
   ,
   { "VERSION_INFO_NO_DATA" , "\u6C92\u6709\u7248\u672C\u8CC7\u8A0A.  \u8ACB\u9078\u53D6\u300C\u81EA\u8A02\u300D\u4F86\u7DE8\u8F2F\u9078\u53D6\u7684\u76EE\u6A19." }
   ,
   { "VERSION" , "\u7248\u672C" }
   ,
   { "AVAILABILITY_BAR_PORTLET_NAME" , "Availability_Bar" }
   ,
   { "AVAILABILITY_BAR_PORTLET_TITLE" , "\u7FA4\u7D44\u53EF\u7528\u6027" }
   ,
   { "AVAILABILITY_BAR_PORTLET_SHORT_TITLE" , "\u53EF\u7528\u6027" }
   ,
   { "AVAILABILITY_BAR_PORTLET_DESC" , "\u986F\u793A\u76EE\u6A19\u7FA4\u7D44\u7684\u6B77\u53F2\u53EF\u7528\u6027" }
   ,
   { "AVAILABILITY_BAR_PORTLET_TIMEOUT_MSG" , "\u300C\u7FA4\u7D44\u53EF\u7528\u6027\u300D\u903E\u6642" }
   ,
   { "GROUP" , "\u7FA4\u7D44" }
   ,
   { "UPTIME_PCT" , "\u6B63\u5E38\u904B\u4F5C\u6642\u9593 %" }
   ,
   { "MEMBER_TARGETS" , "\u6210\u54E1\u76EE\u6A19" }
   ,
   { "AVAILABILITY_TIMELINE_PORTLET_NAME" , "Group_Availability_Timeline" }
   ,
   { "AVAILABILITY_TIMELINE_PORTLET_TITLE" , "\u7FA4\u7D44\u53EF\u7528\u6027\u6642\u9593\u8868" }
   ,
   { "AVAILABILITY_TIMELINE_PORTLET_SHORT_TITLE" , "\u53EF\u7528\u6027\u6642\u9593\u8868" }
   ,
   { "AVAILABILITY_TIMELINE_PORTLET_DESC" , "\u5728\u6642\u9593\u8868\u4E2D\u986F\u793A\u76EE\u6A19\u7FA4\u7D44\u7684\u6B77\u53F2\u53EF\u7528\u6027" }
   ,
   { "AVAILABILITY_TIMELINE_PORTLET_TIMEOUT_MSG" , "\u300C\u7FA4\u7D44\u53EF\u7528\u6027\u6642\u9593\u8868\u300D\u903E\u6642" }
   ,
   { "NO_GROUP_SELECTED" , "\u672A\u9078\u53D6\u300C\u7FA4\u7D44\u300D. \u8ACB\u4F7F\u7528\u300C\u81EA\u8A02\u300D\u9023\u7D50\u4F86\u9078\u53D6\u300C\u7FA4\u7D44\u300D." }
   ,
   { "NO_DATA_FOUND" , "\u627E\u4E0D\u5230\u8CC7\u6599. \u8ACB\u4F7F\u7528\u300C\u81EA\u8A02\u300D\u9023\u7D50\u4F86\u9078\u53D6\u300C\u7FA4\u7D44\u300D." }
   ,
   { "GROUP_COLON" , "\u7FA4\u7D44" }
   ,
   { "TABULAR_TIP" , "\u9078\u64C7\u6B64\u9078\u9805\u53EF\u5728\u5217\u8868\u5316\u6AA2\u8996\u986F\u793A\u53EF\u7528\u6027.  \u9810\u8A2D\u6703\u4EE5\u9577\u689D\u5716\u8868\u986F\u793A." }
   ,
   { "TIMELINE_ONLY_TIP" , "\u9078\u64C7\u6B64\u9078\u9805\u6642\u53EA\u6703\u986F\u793A\u7FA4\u7D44\u53EF\u7528\u6027\u6642\u9593\u8868.  \u5C07\u4E0D\u6703\u986F\u793A\u6210\u54E1\u76EE\u6A19\u6642\u9593\u8868." }
   ,
   { "DISPLAY_GROUP" , "\u50C5\u986F\u793A\u7FA4\u7D44\u53EF\u7528\u6027" }
   ,
   { "DOWNTIME_DETAILS_PORTLET_NAME" , "Downtime_details" }
   ,
   { "DOWNTIME_DETAILS_PORTLET_TITLE" , "\u505C\u6B62\u5DE5\u4F5C\u7684\u6642\u9593\u8A73\u7D30\u8CC7\u8A0A" }
   ,
   { "DOWNTIME_DETAILS_PORTLET_SHORT_TITLE" , "\u505C\u6B62\u5DE5\u4F5C\u7684\u6642\u9593\u8A73\u7D30\u8CC7\u8A0A" }
   ,
   { "DOWNTIME_DETAILS_PORTLET_DESC" , "\u986F\u793A\u76EE\u6A19\u7FA4\u7D44\u7684\u6B77\u53F2\u505C\u6B62\u5DE5\u4F5C\u7684\u6642\u9593\u8A73\u7D30\u8CC7\u8A0A" }
   ,
   { "DOWNTIME_DETAILS_PORTLET_TIMEOUT_MSG" , "\u300C\u505C\u6B62\u5DE5\u4F5C\u7684\u6642\u9593\u8A73\u7D30\u8CC7\u8A0A\u300D\u903E\u6642" }
   ,
   { "STATE" , "\u72C0\u614B" }
   ,
   { "START_DATE" , "\u958B\u59CB\u65E5\u671F" }
   ,
   { "END_DATE" , "\u7D50\u675F\u65E5\u671F" }
   ,
   { "DURATION" , "\u6301\u7E8C\u6642\u9593" }
   ,
   { "COMMENT" , "\u8A3B\u89E3" }
   ,
   { "TARGETS_NO_DOWNTIME_COLON" , "\u4E0B\u5217\u76EE\u6A19\u6C92\u6709\u505C\u6B62\u5DE5\u4F5C\u7684\u6642\u9593" }
   ,
   { "UNMONITORED_STATE_DEFINITION" , "<B>\u672A\u76E3\u7763\u7684\u72C0\u614B</B> - \u8868\u793A Oracle Agent \u672A\u8207 Oracle Managment Service \u901A\u8A0A.  \u76EE\u6A19\u5728\u7121\u901A\u8A0A\u671F\u9593\u7684\u5BE6\u969B\u72C0\u614B\u4E0D\u660E." }
   ,
   { "CONFIGURATION_PORTLET_NAME" , "Target_Configuration" }
   ,
   { "CONFIGURATION_PORTLET_TITLE" , "\u7D44\u614B\u8CC7\u8A0A" }
   ,
   { "CONFIGURATION_PORTLET_SHORT_TITLE" , "\u7D44\u614B\u8CC7\u8A0A" }
   ,
   { "CONFIGURATION_PORTLET_DESC" , "\u986F\u793A\u4E00\u6216\u591A\u500B\u76EE\u6A19\u7684\u7D44\u614B\u8CC7\u8A0A" }
   ,
   { "CONFIGURATION_PORTLET_TIMEOUT_MSG" , "\u300C\u7D44\u614B\u8CC7\u8A0A\u300D\u903E\u6642" }
   ,
   { "HOST" , "\u4E3B\u6A5F" }
   ,
   { "SYSTEM_CONFIGURATION" , "\u7CFB\u7D71\u7D44\u614B" }
   ,
   { "HARDWARE" , "\u786C\u9AD4" }
   ,
   { "HARDWARE_PROVIDER" , "\u786C\u9AD4\u63D0\u4F9B\u8005" }
   ,
   { "NUMBER_CPU" , "CPU \u6578\u76EE" }
   ,
   { "MEMORY_SIZE" , "\u8A18\u61B6\u9AD4\u5927\u5C0F (MB)" }
   ,
   { "OPERATING_SYSTEM" , "\u4F5C\u696D\u7CFB\u7D71" }
   ,
   { "OS_VERSION" , "OS \u7248\u672C" }
   ,
   { "PACKAGES" , "\u5957\u88DD\u7A0B\u5F0F" }
   ,
   { "PATCHES" , "\u4FEE\u6B63\u7A0B\u5F0F" }
   ,
   { "METRIC_DETAILS_PORTLET_NAME" , "Metric_Details" }
   ,
   { "METRIC_DETAILS_PORTLET_TITLE" , "\u6E2C\u91CF\u7D50\u679C\u8A73\u7D30\u8CC7\u8A0A" }
   ,
   { "METRIC_DETAILS_PORTLET_SHORT_TITLE" , "\u6E2C\u91CF\u7D50\u679C\u8A73\u7D30\u8CC7\u8A0A" }
   ,
   { "METRIC_DETAILS_PORTLET_DESC" , "\u4E00\u6216\u591A\u500B\u76EE\u6A19\u4E4B\u6E2C\u91CF\u7D50\u679C\u503C\u7684\u6642\u9593\u8868\u986F\u793A" }
   ,
   { "METRIC_DETAILS_PORTLET_TIMEOUT_MSG" , "\u300C\u6E2C\u91CF\u7D50\u679C\u8A73\u7D30\u8CC7\u8A0A\u300D\u903E\u6642" }
   ,
   { "METRIC_DETAILS_DEFAULT_TEXT" , "\u8ACB\u9078\u53D6\u300C\u81EA\u8A02\u300D\u9078\u9805\u4F86\u6307\u5B9A\u8981\u5728\u6B64\u7A7A\u9593\u986F\u793A\u4EC0\u9EBC\u6E2C\u91CF\u7D50\u679C." }
   ,
   { "METRIC_DETAILS_NO_DATA" , "\u9078\u53D6\u4E4B ({1} : {2}) \u7684\u671F\u9593 ({0}) \u6C92\u6709\u6709\u6548\u8CC7\u6599" }
   ,
   { "AVAILABLE_TRANSACTIONS" , "\u53EF\u7528\u7684\u4EA4\u6613" }
   ,
   { "TRANSACTION_TIP" , "\u82E5\u8981\u7522\u751F\u300C\u53EF\u7528\u7684\u76EE\u6A19\u300D\u6E05\u55AE, \u8ACB\u5148\u9078\u53D6\u4E00\u500B\u76EE\u6A19\u985E\u578B, \u7136\u5F8C\u6309\u300C\u57F7\u884C\u300D.  \u82E5\u8981\u7522\u751F\u300C\u53EF\u7528\u7684\u4EA4\u6613\u300D\u6E05\u55AE, \u8ACB\u9078\u53D6\u4E00\u500B\u300CWeb \u61C9\u7528\u7A0B\u5F0F\u300D\u6216\u300C\u4FE1\u6A19 (Beacon)\u300D, \u7136\u5F8C\u6309\u300C\u57F7\u884C\u300D." }
   ,
   { "SELECT_TARGETS_COLON" , "\u9078\u53D6\u76EE\u6A19" }
   ,
   { "SELECT_METRIC_COLON" , "\u9078\u53D6\u6E2C\u91CF\u7D50\u679C" }
   ,
   { "SELECT_TIMEFRAME_METRIC_COLON" , "\u9078\u53D6\u6E2C\u91CF\u7D50\u679C\u6642\u9593\u5E8F\u5217\u7684\u6642\u9593\u7BC4\u570D" }
   ,
   { "AVAILABILITY_LEGEND_COLON" , "<B>\u53EF\u7528\u6027\u5716\u4F8B</B>" }
   ,
   { "CURRENT_STATUS_LEGEND_COLON" , "\u76EE\u524D\u7684\u72C0\u614B\u5716\u4F8B" }
   ,
   { "ALERTS_SEVERITY_LEGEND_COLON" , "\u8B66\u793A\u56B4\u91CD\u5EA6\u5716\u4F8B" }
   ,
   { "OK" , "\u78BA\u5B9A" }
   ,
   { "DOWN" , "\u505C\u7528\u4E2D" }
   ,
   { "BLACKOUT" , "\u4E2D\u65B7" }
   ,
   { "UNKNOWN" , "\u4E0D\u660E" }
   ,
   { "UP" , "\u4F7F\u7528\u4E2D" }
   ,
   { "UPTIME" , "\u6B63\u5E38\u904B\u4F5C\u6642\u9593" }
   ,
   { "DOWNTIME" , "\u505C\u6B62\u5DE5\u4F5C\u6642\u9593" }
   ,
   { "UNSCHEDULED_DOWNTIME" , "\u672A\u6392\u5B9A\u7684\u505C\u6B62\u5DE5\u4F5C\u6642\u9593" }
   ,
   { "UNMONITORED" , "\u672A\u76E3\u7763" }
   ,
   { "AGENT_DOWN" , "\u4EE3\u7406\u7A0B\u5F0F\u505C\u6B62\u5DE5\u4F5C\u7684\u6642\u9593" }
   ,
   { "AVAIL_ERROR" , "\u7CFB\u7D71\u932F\u8AA4\u6642\u9593" }
   ,
   { "OTHER_OPTIONS" , "\u5176\u4ED6\u9078\u9805" }
   ,
   { "TARGET_OPTIONS" , "\u76EE\u6A19\u9078\u9805" }
   ,
   { "AVAILABILITY_OPTIONS" , "\u53EF\u7528\u6027\u9078\u9805" }
   ,
   { "DOWNTIME_OPTIONS" , "\u505C\u6B62\u5DE5\u4F5C\u6642\u9593\u9078\u9805" }
   ,
   { "TOP_URL_OPTIONS" , "\u5E38\u7528 URL \u9078\u9805" }
   ,
   { "ERROR_PAGE_TEXT" , "\u63D0\u51FA\u6B64\u5165\u53E3\u7DB2\u7AD9\u61C9\u7528\u7A0B\u5F0F\u6642\u767C\u751F\u7570\u5E38\u72C0\u6CC1.  \u5982\u9700\u8A73\u7D30\u8CC7\u8A0A, \u8ACB\u53C3\u95B1\u9069\u7576\u7684\u65E5\u8A8C\u6A94." }


};
}
