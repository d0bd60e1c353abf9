package oracle.sysman.eml.ecm.policy.util;

import java.util.ListResourceBundle;

/**
 * Matched through the _zh_TW suffix by getBundle and created with its implicit public no-argument
 * constructor. It needs no other fields or constructors.
 */
public class PolicyMsg_zh_TW extends ListResourceBundle
{
  /**
   * Read once by ListResourceBundle to build its map. Any null key or value makes that fail, and a
   * duplicate key keeps the last value only.
   */
  public Object[][] getContents()
  {
    // Every call yields the same static array. RELATED_LINKS and RELATED_LINK share identical
    // text, as do BLANK_PRIORITY and UNKNOWN, so changing one does not change its twin.
    return contents;
  }

  // Traditional Chinese translations
  static final Object[][] contents =
  {
    { "POLICY_VIOLATIONS_TITLE", "\u5236\u5B9A\u539F\u5247\u9055\u898F" }, 
    { "POLICY_RULEDRILLOWN_TITLE", "\u5236\u5B9A\u539F\u5247\u898F\u5247: {0}" }, 
    { "VIOLATIONS_HEADER", "\u9055\u898F" }, 
    { "LIBRARY_HEADER", "\u5236\u5B9A\u539F\u5247\u5EAB" }, 
    { "LIBRARY_DESC", "\u6703\u81EA\u52D5\u6AA2\u67E5\u4E0B\u5217\u5236\u5B9A\u539F\u5247\u7684\u76F8\u5BB9\u6027." }, 
    { "RELATED_LINKS", "\u76F8\u95DC\u9023\u7D50" }, 
    { "RELATED_LINK", "\u76F8\u95DC\u9023\u7D50" }, 
    { "LATEST_EVAL", "\u6700\u8FD1\u7684\u8A55\u4F30" }, 
    { "VIEW", "\u6AA2\u8996" }, 
    { "VIOLATIONS", "\u9055\u898F" }, 
    { "ALL_VIOLATIONS", "\u9055\u898F (\u5305\u62EC\u5DF2\u5FFD\u7565\u7684\u9805\u76EE)" },
    { "PRIORITY", "\u512A\u5148\u9806\u5E8F" }, 
    { "POLICY_RULE", "\u5236\u5B9A\u539F\u5247\u898F\u5247" }, 
    { "CATEGORY", "\u985E\u5225" }, 
    { "DESCRIPTION", "\u8AAA\u660E" }, 
    { "IMPACT", "\u9055\u898F\u6240\u9020\u6210\u7684\u5F71\u97FF" }, 
    { "RECOMMENDATION", "\u5EFA\u8B70" }, 
    { "VIOLATION_COUNT", "\u9055\u898F\u8A08\u6578" }, 
    { "LAST_EVALUATION", "\u4E0A\u6B21\u8A55\u4F30\u65E5\u671F" }, 
    { "DETAILS", "\u8A73\u7D30\u8CC7\u8A0A" }, 
    { "NON_COMPLIANT_SINCE", "\u4E0D\u76F8\u5BB9\u7684\u958B\u59CB\u65E5\u671F" }, 
    { "USER_NAME", "\u4F7F\u7528\u8005\u540D\u7A31" }, 
    { "IGNORE", "\u5FFD\u7565" }, 
    { "IGNORED_BY", "\u5FFD\u7565\u8005" }, 
    { "TARGET_TYPE", "\u76EE\u6A19\u985E\u578B" }, 
    { "TARGET_NAME", "\u76EE\u6A19\u540D\u7A31" }, 
    { "NO_RESULT_FOUND", "(\u627E\u4E0D\u5230\u7D50\u679C)" }, 
    { "HIGH_PRIORITY", "\u9AD8" }, 
    { "MEDIUM_PRIORITY", "\u4E2D" }, 
    { "LOW_PRIORITY", "\u4F4E" }, 
    { "INFO_PRIORITY", "\u8CC7\u8A0A" }, 
    { "CLEAR_PRIORITY", "\u6E05\u9664" }, 
    { "BLANK_PRIORITY", "\u4E0D\u660E" }, 
    { "APPLY", "\u5957\u7528" }, 
    { "REVERT", "\u56DE\u5FA9" }, 
    { "GO", "\u57F7\u884C" }, 
    { "SHOW_ALL", "\u5168\u90E8\u986F\u793A" }, 
    { "SQL_EXCEPTION", "SQL \u7570\u5E38\u72C0\u6CC1" }, 
    { "DATABASE", "\u8CC7\u6599\u5EAB" }, 
    { "UNKNOWN_HOMEPAGE_HEADER", "\u4E0D\u660E: {0}" }, 
    { "DB_HOMEPAGE_HEADER", "\u8CC7\u6599\u5EAB: {0}" }, 
    { "HOST_HOMEPAGE_HEADER", "\u4E3B\u6A5F: {0}" }, 
    { "IAS_HOMEPAGE_HEADER", "\u61C9\u7528\u7A0B\u5F0F\u4F3A\u670D\u5668: {0}" }, 
    { "DBGRP_HOMEPAGE_HEADER", "\u8CC7\u6599\u5EAB\u7FA4\u7D44: {0}" }, 
    { "HOSTGRP_HOMEPAGE_HEADER", "\u4E3B\u6A5F\u7FA4\u7D44: {0}" }, 
    { "GRP_HOMEPAGE_HEADER", "\u7FA4\u7D44: {0}" }, 
    { "OH_HOMEPAGE_HEADER", "Oracle \u672C\u4F4D\u76EE\u9304: {0}" }, 
    { "UNKNOWN", "\u4E0D\u660E" }
  };
}
