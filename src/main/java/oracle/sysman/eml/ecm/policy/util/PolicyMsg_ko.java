package oracle.sysman.eml.ecm.policy.util;

import java.util.ListResourceBundle;

/**
 * Selected by getBundle for a Korean locale through the _ko class-name suffix. It is instantiated
 * reflectively, so it keeps the default public constructor and no extra state.
 */
public class PolicyMsg_ko extends ListResourceBundle
{
  /**
   * Invoked once by ListResourceBundle when its lookup is first needed. A null key or value in any
   * pair makes that load throw, and a duplicated key keeps only its last value.
   */
  public Object[][] getContents()
  {
    // Hands back the static array directly rather than building one per call. RELATED_LINKS and
    // RELATED_LINK share identical text, as do LATEST_EVAL and LAST_EVALUATION, so each must be
    // edited separately.
    return contents;
  }

  // Korean translations 
  static final Object[][] contents =
  {
    { "POLICY_VIOLATIONS_TITLE", "\uC815\uCC45 \uC704\uBC18" }, 
    { "POLICY_RULEDRILLOWN_TITLE", "\uC815\uCC45 \uADDC\uCE59: {0}" }, 
    { "VIOLATIONS_HEADER", "\uC704\uBC18" }, 
    { "LIBRARY_HEADER", "\uC815\uCC45 \uB77C\uC774\uBE0C\uB7EC\uB9AC" }, 
    { "LIBRARY_DESC", "\uB2E4\uC74C \uC815\uCC45\uC758 \uC900\uC218 \uC5EC\uBD80\uB294 \uC790\uB3D9\uC73C\uB85C \uAC80\uC0AC\uB429\uB2C8\uB2E4." }, 
    { "RELATED_LINKS", "\uAD00\uB828 \uB9C1\uD06C" }, 
    { "RELATED_LINK", "\uAD00\uB828 \uB9C1\uD06C" }, 
    { "LATEST_EVAL", "\uCD5C\uADFC \uD3C9\uAC00" }, 
    { "VIEW", "\uBCF4\uAE30" }, 
    { "VIOLATIONS", "\uC704\uBC18" }, 
    { "ALL_VIOLATIONS", "\uC704\uBC18(\uBB34\uC2DC\uB41C \uD56D\uBAA9 \uD3EC\uD568)" },
    { "PRIORITY", "\uC6B0\uC120\uC21C\uC704" }, 
    { "POLICY_RULE", "\uC815\uCC45 \uADDC\uCE59" }, 
    { "CATEGORY", "\uBC94\uC8FC" }, 
    { "DESCRIPTION", "\uC124\uBA85" }, 
    { "IMPACT", "\uC704\uBC18\uC73C\uB85C \uC778\uD55C \uC601\uD5A5" }, 
    { "RECOMMENDATION", "\uAD8C\uC7A5 \uC0AC\uD56D" }, 
    { "VIOLATION_COUNT", "\uC704\uBC18 \uC218" }, 
    { "LAST_EVALUATION", "\uCD5C\uADFC \uD3C9\uAC00" }, 
    { "DETAILS", "\uC138\uBD80 \uC815\uBCF4" }, 
    { "NON_COMPLIANT_SINCE", "\uC704\uBC18 \uB0A0\uC9DC" }, 
    { "USER_NAME", "\uC0AC\uC6A9\uC790 \uC774\uB984" }, 
    { "IGNORE", "\uBB34\uC2DC" }, 
    { "IGNORED_BY", "\uBB34\uC2DC\uC790" }, 
    { "TARGET_TYPE", "\uB300\uC0C1 \uC720\uD615" }, 
    { "TARGET_NAME", "\uB300\uC0C1 \uC774\uB984" }, 
    { "NO_RESULT_FOUND", "(\uACB0\uACFC\uB97C \uCC3E\uC744 \uC218 \uC5C6\uC74C)" }, 
    { "HIGH_PRIORITY", "\uB192\uC74C" }, 
    { "MEDIUM_PRIORITY", "\uC911\uAC04" }, 
    { "LOW_PRIORITY", "\uB0AE\uC74C" }, 
    { "INFO_PRIORITY", "\uC815\uBCF4" }, 
    { "CLEAR_PRIORITY", "\uC9C0\uC6B0\uAE30" }, 
    { "BLANK_PRIORITY", "\uC54C \uC218 \uC5C6\uC74C" }, 
    { "APPLY", "\uC801\uC6A9" }, 
    { "REVERT", "\uBCF5\uC6D0" }, 
    { "GO", "\uC2E4\uD589" }, 
    { "SHOW_ALL", "\uBAA8\uB450 \uD45C\uC2DC" }, 
    { "SQL_EXCEPTION", "SQL \uC608\uC678 \uC0AC\uD56D" }, 
    { "DATABASE", "\uB370\uC774\uD130\uBCA0\uC774\uC2A4" }, 
    { "UNKNOWN_HOMEPAGE_HEADER", "\uC54C \uC218 \uC5C6\uC74C: {0}" }, 
    { "DB_HOMEPAGE_HEADER", "\uB370\uC774\uD130\uBCA0\uC774\uC2A4: {0}" }, 
    { "HOST_HOMEPAGE_HEADER", "\uD638\uC2A4\uD2B8: {0}" }, 
    { "IAS_HOMEPAGE_HEADER", "Application Server: {0}" }, 
    { "DBGRP_HOMEPAGE_HEADER", "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uADF8\uB8F9: {0}" }, 
    { "HOSTGRP_HOMEPAGE_HEADER", "\uD638\uC2A4\uD2B8 \uADF8\uB8F9: {0}" }, 
    { "GRP_HOMEPAGE_HEADER", "\uADF8\uB8F9: {0}" }, 
    { "OH_HOMEPAGE_HEADER", "Oracle \uD648: {0}" }, 
    { "UNKNOWN", "\uC54C \uC218 \uC5C6\uC74C" }
  };
}
