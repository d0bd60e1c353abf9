/*
 * Supplies the base set of English texts for the policy screens as a java.util.ListResourceBundle,
 * where each row pairs a key constant from PolicyMsgID with display text. ResourceBundle.getBundle
 * looks for a locale-specific sibling such as PolicyMsg_de first and chains this class as its
 * parent, so any key a translated table lacks is answered from here. Texts containing {0} are
 * java.text.MessageFormat-style patterns whose placeholder receives one argument when formatted.
 * PolicyMsg_en subclasses this class unchanged, so English locales get exactly these rows.
 */
package oracle.sysman.eml.ecm.policy.util;

import java.util.ListResourceBundle;

/**
 * String translation class for policy framework
 */
public class PolicyMsg extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this when the bundle is first queried and copies the rows into its
   * own lookup map. A null key or value in any row makes that load throw NullPointerException.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  /**
   * Keys must be PolicyMsgID constants so that lookups by callers and by the translated tables
   * match. If a key appeared twice, the later row's text would replace the earlier one in the
   * lookup map. The blank lines only group rows for reading and have no effect on lookup.
   */
  static final Object[][] contents =
  {
    {PolicyMsgID.POLICY_VIOLATIONS_TITLE, "Policy Violations"},
    {PolicyMsgID.POLICY_RULEDRILLOWN_TITLE, "Policy Rule: {0}"},
    {PolicyMsgID.VIOLATIONS_HEADER, "Violations"},
    {PolicyMsgID.LIBRARY_HEADER, "Policy Library"},
    {PolicyMsgID.LIBRARY_DESC, "The following policies are automatically checked for compliance."},
    {PolicyMsgID.RELATED_LINKS, "Related Links"},
    {PolicyMsgID.RELATED_LINK, "Related Link"},
    {PolicyMsgID.LATEST_EVAL, "Latest Evaluation"},
    {PolicyMsgID.VIEW, "View"},
    {PolicyMsgID.VIOLATIONS, "Violations"},
    {PolicyMsgID.ALL_VIOLATIONS, "Violations, Including Ignored"},
    {PolicyMsgID.PRIORITY, "Priority"},
    {PolicyMsgID.POLICY_RULE, "Policy Rule"},
    {PolicyMsgID.CATEGORY, "Category"},
    {PolicyMsgID.DESCRIPTION, "Description"},
    {PolicyMsgID.IMPACT, "Impact of Violation"},
    {PolicyMsgID.RECOMMENDATION, "Recommendation"},
    {PolicyMsgID.VIOLATION_COUNT, "Violation Count"},
    {PolicyMsgID.LAST_EVALUATION, "Last Evaluation"},
    {PolicyMsgID.DETAILS, "Details"},
    {PolicyMsgID.NON_COMPLIANT_SINCE, "Non-Compliant Since"},
    {PolicyMsgID.USER_NAME, "User Name"},
    {PolicyMsgID.IGNORE, "Ignore"},
    {PolicyMsgID.IGNORED_BY, "Ignored By"},
    {PolicyMsgID.TARGET_TYPE, "Target Type"},
    {PolicyMsgID.TARGET_NAME, "Target Name"},
    {PolicyMsgID.NO_RESULT_FOUND, "(No Results Found)"},

    {PolicyMsgID.HIGH_PRIORITY, "High"},
    {PolicyMsgID.MEDIUM_PRIORITY, "Medium"},    
    {PolicyMsgID.LOW_PRIORITY, "Low"},
    {PolicyMsgID.INFO_PRIORITY, "Informational"},
    {PolicyMsgID.CLEAR_PRIORITY, "Clear"},
    {PolicyMsgID.BLANK_PRIORITY, "Unknown"},
    
    {PolicyMsgID.APPLY, "Apply"},
    {PolicyMsgID.REVERT, "Revert"},
    {PolicyMsgID.GO, "Go"},
    {PolicyMsgID.SHOW_ALL, "Show All"},
    
    {PolicyMsgID.SQL_EXCEPTION, "Sql Exception"},
    {PolicyMsgID.DATABASE, "Database"},
    
    {PolicyMsgID.UNKNOWN_HOMEPAGE_HEADER, "Unknown: {0}"},
    {PolicyMsgID.DB_HOMEPAGE_HEADER, "Database: {0}"},
    {PolicyMsgID.HOST_HOMEPAGE_HEADER, "Host: {0}"},
    {PolicyMsgID.IAS_HOMEPAGE_HEADER, "Application Server: {0}"},
    {PolicyMsgID.DBGRP_HOMEPAGE_HEADER, "Database Group: {0}"},
    {PolicyMsgID.HOSTGRP_HOMEPAGE_HEADER, "Host Group: {0}"},
    {PolicyMsgID.GRP_HOMEPAGE_HEADER, "Group: {0}"},
    {PolicyMsgID.OH_HOMEPAGE_HEADER, "Oracle Home: {0}"},
    {PolicyMsgID.UNKNOWN, "Unknown"},
    
  };
}
