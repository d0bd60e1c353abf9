/*
 * Supplies the ja-locale text for 48 message keys as a fixed key/value table that
 * ListResourceBundle loads into a lookup map on the first request for any key. Callers go through
 * ResourceBundle, not the array: a key missing here falls back to the parent bundle in the
 * getBundle chain, and MissingResourceException follows if no bundle has it. Nine values hold a
 * {0} slot (the rule drill-down title and the eight homepage headers), and getString returns them
 * with the slot still unfilled.
 */
package oracle.sysman.eml.ecm.policy.util;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by adding the _ja suffix to the base name and creating
 * it through the implicit public no-argument constructor. The class name and that constructor have
 * to stay as they are, or the ja lookup falls through to a parent bundle.
 */
public class PolicyMsg_ja extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this when it first builds its map. Each pair needs a String key and a
   * non-null value, or loading throws. A repeated key replaces the earlier pair. The method widens
   * the inherited protected access to public.
   */
  public Object[][] getContents()
  {
    // Returns the one static table, so every instance shares the same array. Several keys hold
    // identical text here, for example IGNORE and IGNORED_BY, so editing one leaves the other
    // unchanged.
    return contents;
  }

  // Japanese translations
  static final Object[][] contents =
  {
    { "POLICY_VIOLATIONS_TITLE", "\u30DD\u30EA\u30B7\u30FC\u9055\u53CD" }, 
    { "POLICY_RULEDRILLOWN_TITLE", "\u30DD\u30EA\u30B7\u30FC\u30FB\u30EB\u30FC\u30EB: {0}" }, 
    { "VIOLATIONS_HEADER", "\u9055\u53CD" }, 
    { "LIBRARY_HEADER", "\u30DD\u30EA\u30B7\u30FC\u30FB\u30E9\u30A4\u30D6\u30E9\u30EA" }, 
    { "LIBRARY_DESC", "\u6B21\u306E\u30DD\u30EA\u30B7\u30FC\u306F\u3001\u81EA\u52D5\u7684\u306B\u6E96\u62E0\u304C\u30C1\u30A7\u30C3\u30AF\u3055\u308C\u307E\u3059\u3002" }, 
    { "RELATED_LINKS", "\u95A2\u9023\u30EA\u30F3\u30AF" }, 
    { "RELATED_LINK", "\u95A2\u9023\u30EA\u30F3\u30AF" }, 
    { "LATEST_EVAL", "\u6700\u65B0\u306E\u8A55\u4FA1" }, 
    { "VIEW", "\u8868\u793A" }, 
    { "VIOLATIONS", "\u9055\u53CD" }, 
    { "ALL_VIOLATIONS", "\u9055\u53CD\u3001\u7121\u8996\u3092\u542B\u3080" },     
    { "PRIORITY", "\u512A\u5148\u9806\u4F4D" }, 
    { "POLICY_RULE", "\u30DD\u30EA\u30B7\u30FC\u30FB\u30EB\u30FC\u30EB" }, 
    { "CATEGORY", "\u30AB\u30C6\u30B4\u30EA" }, 
    { "DESCRIPTION", "\u8AAC\u660E" }, 
    { "IMPACT", "\u9055\u53CD\u306E\u5F71\u97FF" }, 
    { "RECOMMENDATION", "\u63A8\u5968" }, 
    { "VIOLATION_COUNT", "\u9055\u53CD\u6570" }, 
    { "LAST_EVALUATION", "\u6700\u65B0\u306E\u8A55\u4FA1" }, 
    { "DETAILS", "\u8A73\u7D30" }, 
    { "NON_COMPLIANT_SINCE", "\u975E\u30B3\u30F3\u30D7\u30E9\u30A4\u30A2\u30F3\u30C8" }, 
    { "USER_NAME", "\u30E6\u30FC\u30B6\u30FC\u540D" }, 
    { "IGNORE", "\u7121\u8996" }, 
    { "IGNORED_BY", "\u7121\u8996" },
    { "TARGET_TYPE", "\u30BF\u30FC\u30B2\u30C3\u30C8\u30FB\u30BF\u30A4\u30D7" }, 
    { "TARGET_NAME", "\u30BF\u30FC\u30B2\u30C3\u30C8\u540D" }, 
    { "NO_RESULT_FOUND", "(\u7D50\u679C\u304C\u898B\u3064\u304B\u308A\u307E\u305B\u3093)" }, 
    { "HIGH_PRIORITY", "\u9AD8" }, 
    { "MEDIUM_PRIORITY", "\u4E2D" }, 
    { "LOW_PRIORITY", "\u4F4E" }, 
    { "INFO_PRIORITY", "\u60C5\u5831" }, 
    { "CLEAR_PRIORITY", "\u6D88\u53BB" }, 
    { "BLANK_PRIORITY", "\u4E0D\u660E" }, 
    { "APPLY", "\u9069\u7528" }, 
    { "REVERT", "\u5143\u306B\u623B\u3059" }, 
    { "GO", "\u5B9F\u884C" }, 
    { "SHOW_ALL", "\u3059\u3079\u3066\u8868\u793A" }, 
    { "SQL_EXCEPTION", "SQL\u4F8B\u5916" }, 
    { "DATABASE", "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9" }, 
    { "UNKNOWN_HOMEPAGE_HEADER", "\u4E0D\u660E: {0}" }, 
    { "DB_HOMEPAGE_HEADER", "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9: {0}" }, 
    { "HOST_HOMEPAGE_HEADER", "\u30DB\u30B9\u30C8: {0}" }, 
    { "IAS_HOMEPAGE_HEADER", "\u30A2\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3\u30FB\u30B5\u30FC\u30D0\u30FC: {0}" }, 
    { "DBGRP_HOMEPAGE_HEADER", "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u30FB\u30B0\u30EB\u30FC\u30D7: {0}" }, 
    { "HOSTGRP_HOMEPAGE_HEADER", "\u30DB\u30B9\u30C8\u30FB\u30B0\u30EB\u30FC\u30D7: {0}" }, 
    { "GRP_HOMEPAGE_HEADER", "\u30B0\u30EB\u30FC\u30D7: {0}" }, 
    { "OH_HOMEPAGE_HEADER", "Oracle\u30db\u30FC\u30E0: {0}" }, 
    { "UNKNOWN", "\u4E0D\u660E" }
  };
}
