/*
 * Defines the String keys under which every policy bundle stores its text, and each constant's
 * value is spelled exactly like its name. All locale tables refer to these constants rather than
 * to literals, so callers and translations stay keyed alike, and changing a value moves the key
 * for every locale at once. A key added here without a row in PolicyMsg or in the requested
 * locale's table makes ResourceBundle.getString throw MissingResourceException. Because the values
 * are compile-time constants, classes that use them embed the strings and need recompiling when a
 * value changes.
 */
package oracle.sysman.eml.ecm.policy.util;

/**
 * String ID class for policy framework
 */
public class PolicyMsgID
{
    //these are the MessageIds for the compliance messages
    public final static String POLICY_VIOLATIONS_TITLE = "POLICY_VIOLATIONS_TITLE";
    /**
     * The text under this key is a pattern, "Policy Rule: {0}" in English, whose {0} slot takes
     * one argument when formatted.
     */
    public final static String POLICY_RULEDRILLOWN_TITLE = "POLICY_RULEDRILLOWN_TITLE";
    public final static String VIOLATIONS_HEADER = "VIOLATIONS_HEADER";
    public final static String LIBRARY_HEADER = "LIBRARY_HEADER";
    public final static String LIBRARY_DESC = "LIBRARY_DESC";
    public final static String RELATED_LINKS = "RELATED_LINKS";
    public final static String RELATED_LINK = "RELATED_LINK";
    public final static String LATEST_EVAL = "LATEST_EVAL";
    public final static String VIEW = "VIEW";
    public final static String VIOLATIONS = "VIOLATIONS";
    public final static String ALL_VIOLATIONS = "ALL_VIOLATIONS";
    public final static String PRIORITY = "PRIORITY";
    public final static String POLICY_RULE = "POLICY_RULE";
    public final static String CATEGORY = "CATEGORY";
    public final static String DESCRIPTION = "DESCRIPTION";
    public final static String IMPACT = "IMPACT";
    public final static String RECOMMENDATION = "RECOMMENDATION";
    public final static String VIOLATION_COUNT = "VIOLATION_COUNT";
    public final static String LAST_EVALUATION = "LAST_EVALUATION";
    public final static String DETAILS = "DETAILS";
    public final static String NON_COMPLIANT_SINCE = "NON_COMPLIANT_SINCE";
    public final static String USER_NAME = "USER_NAME";
    public final static String IGNORE = "IGNORE";
    public final static String IGNORED_BY = "IGNORED_BY";
    public final static String TARGET_TYPE = "TARGET_TYPE";
    public final static String TARGET_NAME = "TARGET_NAME";
    /**
     * The English text includes the parentheses, "(No Results Found)", so callers can show it as
     * it is in an empty result area.
     */
    public final static String NO_RESULT_FOUND = "NO_RESULT_FOUND";

    /**
     * Keys for priority-level labels. In the English table BLANK_PRIORITY reads "Unknown" and
     * CLEAR_PRIORITY reads "Clear".
     */
    public final static String HIGH_PRIORITY    = "HIGH_PRIORITY";
    public final static String MEDIUM_PRIORITY  = "MEDIUM_PRIORITY";    
    public final static String LOW_PRIORITY     = "LOW_PRIORITY";
    public final static String INFO_PRIORITY    = "INFO_PRIORITY";
    public final static String CLEAR_PRIORITY   = "CLEAR_PRIORITY";
    public final static String BLANK_PRIORITY   = "BLANK_PRIORITY";
    
    /**
     * Keys for captions of buttons and controls; none of their texts carries a placeholder.
     */
    public final static String APPLY     = "APPLY";
    public final static String REVERT    = "REVERT";
    public final static String GO        = "GO";
    public final static String SHOW_ALL  = "SHOW_ALL";

    /**
     * The English table keeps the SQL_EXCEPTION text as "Sql Exception", and the German table uses
     * the same wording.
     */
    public final static String SQL_EXCEPTION = "SQL_EXCEPTION";
    public final static String DATABASE      = "DATABASE";
    
    /**
     * Header patterns, one per kind of target, each with a single {0} slot for the name being
     * shown. UNKNOWN_HOMEPAGE_HEADER gives the "Unknown: {0}" form for a kind not otherwise listed
     * here.
     */
    public final static String UNKNOWN_HOMEPAGE_HEADER  = "UNKNOWN_HOMEPAGE_HEADER";
    public final static String DB_HOMEPAGE_HEADER       = "DB_HOMEPAGE_HEADER";
    public final static String HOST_HOMEPAGE_HEADER     = "HOST_HOMEPAGE_HEADER";
    public final static String IAS_HOMEPAGE_HEADER      = "IAS_HOMEPAGE_HEADER";    
    public final static String DBGRP_HOMEPAGE_HEADER    = "DBGRP_HOMEPAGE_HEADER";    
    public final static String HOSTGRP_HOMEPAGE_HEADER  = "HOSTGRP_HOMEPAGE_HEADER";    
    public final static String GRP_HOMEPAGE_HEADER      = "GRP_HOMEPAGE_HEADER";
    public final static String OH_HOMEPAGE_HEADER       = "OH_HOMEPAGE_HEADER";
    /**
     * Plain "Unknown" text with no placeholder, kept separate from the "Unknown: {0}" header
     * pattern above.
     */
    public final static String UNKNOWN                  = "UNKNOWN";
}
