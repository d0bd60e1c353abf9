package oracle.sysman.eml.ecm.policy.util;

import java.util.ListResourceBundle;

/**
 * getBundle chooses this class for a zh_CN locale by its suffix and instantiates it reflectively
 * through the default public constructor.
 */
public class PolicyMsg_zh_CN extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this once while loading. Each row is a key then a value. Nulls abort
   * the load, and a repeated key overwrites the earlier one.
   */
  public Object[][] getContents()
  {
    // Returns the single static array. VIOLATIONS_HEADER and VIOLATIONS carry identical text, as
    // do BLANK_PRIORITY and UNKNOWN, so a wording change must touch each key.
    return contents;
  }

  // Simplified Chinese translations
  static final Object[][] contents =
  {
    { "POLICY_VIOLATIONS_TITLE", "\u8FDD\u53CD\u7B56\u7565" }, 
    { "POLICY_RULEDRILLOWN_TITLE", "\u7B56\u7565\u89C4\u5219: {0}" }, 
    { "VIOLATIONS_HEADER", "\u8FDD\u89C4" }, 
    { "LIBRARY_HEADER", "\u7B56\u7565\u5E93" }, 
    { "LIBRARY_DESC", "\u81EA\u52A8\u68C0\u67E5\u4EE5\u4E0B\u7B56\u7565\u7684\u76F8\u5BB9\u6027\u3002" }, 
    { "RELATED_LINKS", "\u76F8\u5173\u94FE\u63A5" }, 
    { "RELATED_LINK", "\u76F8\u5173\u94FE\u63A5" }, 
    { "LATEST_EVAL", "\u6700\u8FD1\u8BC4\u4F30\u65E5\u671F" }, 
    { "VIEW", "\u67E5\u770B" }, 
    { "VIOLATIONS", "\u8FDD\u89C4" },
    { "ALL_VIOLATIONS", "\u8FDD\u89C4, \u5305\u62EC\u5FFD\u7565\u7684\u8FDD\u89C4" }, 
    { "PRIORITY", "\u4F18\u5148\u7EA7" }, 
    { "POLICY_RULE", "\u7B56\u7565\u89C4\u5219" }, 
    { "CATEGORY", "\u7C7B\u522B" }, 
    { "DESCRIPTION", "\u8BF4\u660E" }, 
    { "IMPACT", "\u8FDD\u89C4\u5F71\u54CD" }, 
    { "RECOMMENDATION", "\u5EFA\u8BAE\u6848" }, 
    { "VIOLATION_COUNT", "\u8FDD\u89C4\u8BA1\u6570" }, 
    { "LAST_EVALUATION", "\u4E0A\u6B21\u8BC4\u4F30\u65E5\u671F" }, 
    { "DETAILS", "\u8BE6\u7EC6\u8D44\u6599" }, 
    { "NON_COMPLIANT_SINCE", "\u4E0D\u76F8\u5BB9\u8D77\u59CB\u65E5\u671F" }, 
    { "USER_NAME", "\u7528\u6237\u540D" }, 
    { "IGNORE", "\u5FFD\u7565" }, 
    { "IGNORED_BY", "\u5FFD\u7565\u8005" }, 
    { "TARGET_TYPE", "\u76EE\u6807\u7C7B\u578B" }, 
    { "TARGET_NAME", "\u76EE\u6807\u540D\u79F0" }, 
    { "NO_RESULT_FOUND", "(\u672A\u627E\u5230\u7ED3\u679C)" }, 
    { "HIGH_PRIORITY", "\u9AD8" }, 
    { "MEDIUM_PRIORITY", "\u4E2D" }, 
    { "LOW_PRIORITY", "\u4F4E" }, 
    { "INFO_PRIORITY", "\u4FE1\u606F\u6027" }, 
    { "CLEAR_PRIORITY", "\u6E05\u9664" }, 
    { "BLANK_PRIORITY", "\u672A\u77E5" }, 
    { "APPLY", "\u5E94\u7528" }, 
    { "REVERT", "\u8FD8\u539F" }, 
    { "GO", "\u5F00\u59CB" }, 
    { "SHOW_ALL", "\u5168\u90E8\u663E\u793A" }, 
    { "SQL_EXCEPTION", "SQL \u5F02\u5E38\u9519\u8BEF" }, 
    { "DATABASE", "\u6570\u636E\u5E93" }, 
    { "UNKNOWN_HOMEPAGE_HEADER", "\u672A\u77E5: {0}" }, 
    { "DB_HOMEPAGE_HEADER", "\u6570\u636E\u5E93: {0}" }, 
    { "HOST_HOMEPAGE_HEADER", "\u4E3B\u673A: {0}" }, 
    { "IAS_HOMEPAGE_HEADER", "\u5E94\u7528\u7A0B\u5E8F\u670D\u52A1\u5668: {0}" }, 
    { "DBGRP_HOMEPAGE_HEADER", "\u6570\u636E\u5E93\u7EC4: {0}" }, 
    { "HOSTGRP_HOMEPAGE_HEADER", "\u4E3B\u673A\u7EC4: {0}" }, 
    { "GRP_HOMEPAGE_HEADER", "\u7EC4: {0}" }, 
    { "OH_HOMEPAGE_HEADER", "Oracle \u4E3B\u76EE\u5F55: {0}" }, 
    { "UNKNOWN", "\u672A\u77E5" }
  };
}
