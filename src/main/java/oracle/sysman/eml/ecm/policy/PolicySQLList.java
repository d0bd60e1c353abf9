/*
 * Keeps the SQL text that the policy rollup, rule drilldown and library pages run, as string
 * constants whose '?' markers must be bound in the order they appear. The rollup statements
 * summarize violations of one target or of every member of a group, either as one totals row or as
 * one row per violation. The drilldown statements return one row per violation column value,
 * filtered by two bound ignored states. The rest update ignored and disabled flags, list rules and
 * categories, and wrap PL/SQL calls. PolicyConstants.YES, NO and CONCAT_COL_LIMIT are joined into
 * the text when the class loads, so changing them changes the SQL itself.
 */
package oracle.sysman.eml.ecm.policy;

/*
  THIS CLASS HAS BEEN CREATED TO HOUSE ALL SQL STATEMENTS
  CURRENTLY USED BY ANY POLICY PAGE CHILD BEAN
*/

public class PolicySQLList
{
    // Maximum number of values concatenated by the ECM_UTIL.CONCAT_COL function.
    public static final String CONCAT_COL_LIMIT = "10";

    /**
     * Binds target name, then target type. Having no GROUP BY, it yields exactly one row even when
     * nothing matches, and then all three columns are NULL. A row whose ignored_flag is NULL
     * counts as not ignored through nvl: for rows flagged N, NULL and Y the result is
     * violation_count 2 and ignored_count 1. The priority is the highest among rules with any
     * matching row, ignored rows included. The first column has no alias, so it can only be read
     * by position.
     */
    public static final String RollupGeneralInfo = "" 
        + "SELECT "
        + "max(r.priority), "
        + "sum(decode(nvl(vr.ignored_flag, 'N'), 'N', 1, 0)) as violation_count, "
        + "sum(decode(nvl(vr.ignored_flag, 'N'), 'Y', 1, 0)) as ignored_count "
        + "FROM "
        + "mgmt_policy_violations v, "
        + "mgmt_policy_violation_rows vr, "
        + "mgmt_policy_rule r, "
        + "mgmt_targets t "
        + "WHERE " 
        + "t.target_name = ? and "
        + "t.target_type = ? and "
        + "v.target_guid = t.target_guid and "
        + "v.violation_id = vr.violation_id and "
        + "v.rule_id = r.rule_id "
        + "";

    /**
     * Gives the same totals as RollupGeneralInfo, limited to rules whose category equals the third
     * bind, so the bind order is target name, target type, category. A category with no violations
     * on the target still returns a single row of NULLs. The column positions are the same as in
     * RollupGeneralInfo.
     */
    public static final String RollupGeneralInfoCategory = ""
        + "SELECT "
        + "max(r.priority), "
        + "sum(decode(nvl(vr.ignored_flag, 'N'), 'N', 1, 0)) as violation_count, "
        + "sum(decode(nvl(vr.ignored_flag, 'N'), 'Y', 1, 0)) as ignored_count "
        + "FROM "
        + "mgmt_policy_violations v, "
        + "mgmt_policy_violation_rows vr, "
        + "mgmt_policy_rule r, "
        + "mgmt_targets t "
        + "WHERE " 
        + "t.target_name = ? and "
        + "t.target_type = ? and "
        + "r.category = ? and "
        + "v.target_guid = t.target_guid and "
        + "v.violation_id = vr.violation_id and "
        + "v.rule_id = r.rule_id"
        + "";

    /**
     * Group form of RollupGeneralInfo. The two binds are the group's name and type, matched
     * against the composite columns of mgmt$group_flat_memberships. Violations are summed over the
     * guids of the member targets, so rows recorded against the group's own guid are joined only
     * if the view lists that guid as a member. Like the single-target form, it returns one row,
     * with NULLs when nothing matches.
     */
    public static final String GroupRollupGeneralInfo = ""
        + "SELECT "
        + "max(r.priority), "
        + "sum(decode(nvl(vr.ignored_flag, 'N'), 'N', 1, 0)) as violation_count, "
        + "sum(decode(nvl(vr.ignored_flag, 'N'), 'Y', 1, 0)) as ignored_count "
        + "FROM "
        + "mgmt_policy_violations v, "
        + "mgmt_policy_violation_rows vr, "
        + "mgmt_policy_rule r, "
        + "mgmt$group_flat_memberships t "
        + "WHERE " 
        + "t.composite_target_name = ? and "
        + "t.composite_target_type = ? and "
        + "v.target_guid = t.member_target_guid and "
        + "v.violation_id = vr.violation_id and "
        + "v.rule_id = r.rule_id "
        + "";

    /**
     * Category-limited group totals, with binds in the order group name, group type, category. The
     * category is compared for exact equality with r.category. Violations are joined through
     * member_target_guid, as in GroupRollupGeneralInfo, and the single result row holds NULLs when
     * no member violation of that category exists.
     */
    public static final String GroupRollupGeneralInfoCategory =
        "" 
        + "SELECT "
        + "max(r.priority), "
        + "sum(decode(nvl(vr.ignored_flag, 'N'), 'N', 1, 0)) as violation_count, "
        + "sum(decode(nvl(vr.ignored_flag, 'N'), 'Y', 1, 0)) as ignored_count "
        + "FROM "
        + "mgmt_policy_violations v, "
        + "mgmt_policy_violation_rows vr, "
        + "mgmt_policy_rule r, "
        + "mgmt$group_flat_memberships t "
        + "WHERE " 
        + "t.composite_target_name = ? and "
        + "t.composite_target_type = ? and "
        + "r.category = ? and "
        + "v.target_guid = t.member_target_guid and "
        + "v.violation_id = vr.violation_id and "
        + "v.rule_id = r.rule_id "
        + "";

    // Rollup page search

    public static final String RollupDetails = "" 
        + "SELECT " // Select parameters of the rule definition
        + "r.priority, "
        + "r.display_id, "
        + "r.rule_name, "
        + "r.category, "
        + "r.recommendation, "
        + "vr.violation_count, "
        + "0, "  // This is here to keep the column positions the same as in RollupDetailsAll.
        + "k.column_name, "
        + "k.display_name, " 
        + "ecm_util.concat_col( "
        + "'ivv.COLUMN_VALUE', "
        + "'MGMT_POLICY_VIOLATION_ROWS ivr, MGMT_POLICY_VIOLATION_VALUES ivv', "
        + "'ivr.VIOLATION_ID = ''' || vr.violation_id || ''' AND nvl(ivr.IGNORED_FLAG, ''N'') = ''N'' AND ivv.ROW_ID = ivr.ROW_ID AND ivv.COLUMN_NAME = ''' || k.column_name || ''' ORDER BY ivr.ROW_ID', "
        + "',', "
        + CONCAT_COL_LIMIT + "), "
        + "k.url, "
        + "vr.last_date, " 
        + "vr.initial_date, "
        + "v.violation_id, "
        + "t.target_name, "
        + "t.type_display_name, "
        + "t.target_type "
        + "FROM " // First key column
        + "mgmt_policy_violations v, "
        + "mgmt_policy_rule r, "
        + "(SELECT "
        + "c.rule_id, "
        + "c.column_name, "
        + "c.display_name, "
        + "c.url "
        + "FROM "
        + "mgmt_policy_rule_def_columns c, "
        + "(SELECT " 
        + "rule_id, "
        + "min(column_position) first_key_position "
        + "FROM "
        + "mgmt_policy_rule_def_columns "
        + "WHERE is_key = '" + PolicyConstants.YES + "' and is_visible = '" + PolicyConstants.YES + "' "
        + "GROUP BY rule_id) m "
        + "WHERE "
        + "c.rule_id = m.rule_id and "
        + "c.column_position = m.first_key_position) k, "
        + "mgmt_targets t, "
        + "(select "  // violation row summary vr
        + "violation_id, "
        + "max(last_date) as last_date, "
        + "min(initial_date) as initial_date, "
        + "count(*) as violation_count "
        + "from "
        + "mgmt_policy_violation_rows "
        + "where nvl(ignored_flag, 'N') = '" + PolicyConstants.NO + "' "
        + "group by violation_id) vr "
        + "WHERE "
        + "t.target_name = ? and "
        + "t.target_type = ? and "
        + "v.target_guid = t.target_guid and "
        + "v.violation_id = vr.violation_id and "
        + "v.rule_id = r.rule_id and "
        + "v.rule_id = k.rule_id "
        + " ORDER BY r.priority desc, vr.violation_count desc "
        + "";

    // Like RollupDetails, but includes ignored violations
    public static final String RollupDetailsAll = ""
        + "SELECT " // Select parameters of the rule definition
        + "r.priority, "
        + "r.display_id, "
        + "r.rule_name, "
        + "r.category, "
        + "r.recommendation, "
        + "vr.violation_count as violation_count, "
        + "nvl(icvr.ignored_count, 0) as ignored_count, "
        + "k.column_name, "
        + "k.display_name, " 
        + "ecm_util.concat_col( "
        + "'ivv.COLUMN_VALUE', "
        + "'MGMT_POLICY_VIOLATION_ROWS ivr, MGMT_POLICY_VIOLATION_VALUES ivv', "
        + "'ivr.VIOLATION_ID = ''' || vr.violation_id || ''' AND ivv.ROW_ID = ivr.ROW_ID AND ivv.COLUMN_NAME = ''' || k.column_name || ''' ORDER BY ivr.ROW_ID', "
        + "',', "
        + CONCAT_COL_LIMIT + "), "
        + "k.url, "
        + "vr.last_date, " 
        + "vr.initial_date, "
        + "v.violation_id, "
        + "t.target_name, "
        + "t.type_display_name, "
        + "t.target_type "
        + "FROM " // First key column
        + "mgmt_policy_violations v, "
        + "mgmt_policy_rule r, "
        + "(SELECT "
        + "c.rule_id, "
        + "c.column_name, "
        + "c.display_name, "
        + "c.url "
        + "FROM "
        + "mgmt_policy_rule_def_columns c, "
        + "(SELECT " 
        + "rule_id, "
        + "min(column_position) first_key_position "
        + "FROM "
        + "mgmt_policy_rule_def_columns "
        + "WHERE is_key = '" + PolicyConstants.YES + "' and is_visible = '" + PolicyConstants.YES + "' "
        + "GROUP BY rule_id) m "
        + "WHERE "
        + "c.rule_id = m.rule_id and "
        + "c.column_position = m.first_key_position) k, "
        + "mgmt_targets t, "
        + "(SELECT "  // violation row summary vr
        + "violation_id, "
        + "max(last_date) as last_date, "
        + "min(initial_date) as initial_date, "
        + "count(*) as violation_count "
        + "FROM "
        + "mgmt_policy_violation_rows "
        + "GROUP BY violation_id) vr, "
        + "(SELECT " // ignored violation summary icvr
        + "violation_id, "
        + "count(*) as ignored_count "
        + "FROM "
        + "mgmt_policy_violation_rows "
        + "WHERE ignored_flag = 'Y' "
        + "GROUP BY violation_id) icvr "
        + "WHERE "
        + "t.target_name = ? and "
        + "t.target_type = ? and "
        + "v.target_guid = t.target_guid and "
        + "v.violation_id = vr.violation_id and "
        + "v.violation_id = icvr.violation_id(+) and "
        + "v.rule_id = r.rule_id and "
        + "v.rule_id = k.rule_id "
        + " ORDER BY r.priority desc, violation_count+ignored_count desc "
        + "";

    /**
     * Binds group name and type and returns one row per violation on any member target that still
     * has at least one non-ignored row. The vr summary drops ignored rows and is inner-joined, so
     * a violation whose rows are all ignored disappears. For each rule, k picks the visible key
     * column with the smallest column_position, so a rule with no visible key column is left out
     * entirely. The concatenated field joins, with commas and in row_id order, at most
     * CONCAT_COL_LIMIT non-ignored values of that column. Target name and types come from the
     * member through th. Ties in priority and count fall back to member name ascending.
     */
    public static final String GroupRollupDetails = "" 
        + "SELECT " // Select parameters of the rule definition
        + "r.priority, "
        + "r.display_id, "
        + "r.rule_name, "
        + "r.category, "
        + "r.recommendation, "
        + "vr.violation_count, "
        + "0, "  // This is here to keep the column positions the same as in GroupRollupDetailsAll.
        + "k.column_name, "
        + "k.display_name, " 
        + "ecm_util.concat_col( "
        + "'ivv.COLUMN_VALUE', "
        + "'MGMT_POLICY_VIOLATION_ROWS ivr, MGMT_POLICY_VIOLATION_VALUES ivv', "
        + "'ivr.VIOLATION_ID = ''' || vr.violation_id || ''' AND nvl(ivr.IGNORED_FLAG, ''N'') = ''N'' AND ivv.ROW_ID = ivr.ROW_ID AND ivv.COLUMN_NAME = ''' || k.column_name || ''' ORDER BY ivr.ROW_ID', "
        + "',', "
        + CONCAT_COL_LIMIT + "), "
        + "k.url, "
        + "vr.last_date, " 
        + "vr.initial_date, "
        + "v.violation_id, "
        + "th.target_name, "
        + "th.type_display_name, "
        + "th.target_type "
        + "FROM " // First key column
        + "mgmt_policy_violations v, "
        + "mgmt_policy_rule r, "
        + "(SELECT "
        + "c.rule_id, "
        + "c.column_name, "
        + "c.display_name, "
        + "c.url "
        + "FROM "
        + "mgmt_policy_rule_def_columns c, "
        + "(SELECT " 
        + "rule_id, "
        + "min(column_position) first_key_position "
        + "FROM "
        + "mgmt_policy_rule_def_columns "
        + "WHERE is_key = '" + PolicyConstants.YES + "' and is_visible = '" + PolicyConstants.YES + "' "
        + "GROUP BY rule_id) m "
        + "WHERE "
        + "c.rule_id = m.rule_id and "
        + "c.column_position = m.first_key_position) k, "
        + "mgmt$group_flat_memberships t, "
        + "mgmt_targets th, "
        + "(select "  // violation row summary vr
        + "violation_id, "
        + "max(last_date) as last_date, "
        + "min(initial_date) as initial_date, "
        + "count(*) as violation_count "
        + "from "
        + "mgmt_policy_violation_rows "
        + "where nvl(ignored_flag, 'N') = '" + PolicyConstants.NO + "' "
        + "group by violation_id) vr "
        + "WHERE "
        + "t.composite_target_name = ? and "
        + "t.composite_target_type = ? and "
        + "t.member_target_guid = th.target_guid and "
        + "v.target_guid = t.member_target_guid and "
        + "v.violation_id = vr.violation_id and "
        + "v.rule_id = r.rule_id and "
        + "v.rule_id = k.rule_id "
        + " ORDER BY r.priority desc, vr.violation_count desc, th.target_name asc "
        + "";

    // Like GroupRollupDetails, but includes ignored violations
    public static final String GroupRollupDetailsAll = ""
        + "SELECT " // Select parameters of the rule definition
        + "r.priority, "
        + "r.display_id, "
        + "r.rule_name, "
        + "r.category, "
        + "r.recommendation, "
        + "vr.violation_count as violation_count, "
        + "nvl(icvr.ignored_count, 0) as ignored_count, "
        + "k.column_name, "
        + "k.display_name, " 
        + "ecm_util.concat_col( "
        + "'ivv.COLUMN_VALUE', "
        + "'MGMT_POLICY_VIOLATION_ROWS ivr, MGMT_POLICY_VIOLATION_VALUES ivv', "
        + "'ivr.VIOLATION_ID = ''' || vr.violation_id || ''' AND ivv.ROW_ID = ivr.ROW_ID AND ivv.COLUMN_NAME = ''' || k.column_name || ''' ORDER BY ivr.ROW_ID', "
        + "',', "
        + CONCAT_COL_LIMIT + "), "
        + "k.url, "
        + "vr.last_date, " 
        + "vr.initial_date, "
        + "v.violation_id, "
        + "th.target_name, "
        + "th.type_display_name, "
        + "th.target_type "
        + "FROM " // First key column
        + "mgmt_policy_violations v, "
        + "mgmt_policy_rule r, "
        + "(SELECT "
        + "c.rule_id, "
        + "c.column_name, "
        + "c.display_name, "
        + "c.url "
        + "FROM "
        + "mgmt_policy_rule_def_columns c, "
        + "(SELECT " 
        + "rule_id, "
        + "min(column_position) first_key_position "
        + "FROM "
        + "mgmt_policy_rule_def_columns "
        + "WHERE is_key = '" + PolicyConstants.YES + "' and is_visible = '" + PolicyConstants.YES + "' "
        + "GROUP BY rule_id) m "
        + "WHERE "
        + "c.rule_id = m.rule_id and "
        + "c.column_position = m.first_key_position) k, "
        + "mgmt$group_flat_memberships t, "
        + "mgmt_targets th, "
        + "(SELECT "  // violation row summary vr
        + "violation_id, "
        + "max(last_date) as last_date, "
        + "min(initial_date) as initial_date, "
        + "count(*) as violation_count "
        + "FROM "
        + "mgmt_policy_violation_rows "
        + "GROUP BY violation_id) vr, "
        + "(SELECT " // ignored violation summary icvr
        + "violation_id, "
        + "count(*) as ignored_count "
        + "FROM "
        + "mgmt_policy_violation_rows "
        + "WHERE ignored_flag = 'Y' "
        + "GROUP BY violation_id) icvr "
        + "WHERE "
        + "t.composite_target_name = ? and "
        + "t.composite_target_type = ? and "
        + "t.member_target_guid = th.target_guid and "
        + "v.target_guid = t.member_target_guid and "
        + "v.violation_id = vr.violation_id and "
        + "v.violation_id = icvr.violation_id(+) and "
        + "v.rule_id = r.rule_id and "
        + "v.rule_id = k.rule_id "
        + " ORDER BY r.priority desc, violation_count+ignored_count desc, th.target_name asc "
        + "";

    /*
      This statement returns a list of the column values for a given column
      of the individual violation rows of a violation.
    */
    public static final String UrlParamValues = ""
        + "SELECT column_value FROM (SELECT vv.column_value "
        + "FROM mgmt_policy_violation_rows vr, mgmt_policy_violation_values vv "
        + "WHERE "
        + "vr.violation_id = ? and "
        + "nvl(vr.ignored_flag, 'N') in (?, ?) and "
        + "vr.row_id = vv.row_id and "
        + "vv.column_name = ? "
        + "ORDER BY vr.row_id) "
        + "WHERE rownum <= " + CONCAT_COL_LIMIT
        + "";

    // RuleDrilldown Page
    public static final String RuleDrilldownGeneralInfo =
        "SELECT "
        + "r.display_id, "
        + "r.rule_name, "
        + "r.priority, "
        + "r.description, "
        + "r.impact_of_problem, "
        + "r.recommendation "
        + "FROM "
        + "mgmt_policy_rule r "
        + "WHERE "
        + "r.rule_name = ? "
        + "";

    // Last and initial violation dates of a rule on a target.
    public static final String RuleDrilldownRollup = ""
        + "SELECT max(vr.last_date) as last_date, min(vr.initial_date) as initial_date "
        + "FROM mgmt_targets t, mgmt_policy_rule r, mgmt_policy_violations v, "
        + "mgmt_policy_violation_rows vr "
        + "WHERE "
        + "t.target_name = ? and "
        + "t.target_type = ? and "
        + "r.rule_name = ? and "
        + "v.rule_id = r.rule_id and "
        + "v.target_guid = t.target_guid and "
        + "v.violation_id = vr.violation_id and "
        + "nvl(ignored_flag, 'N') in (?, ?)"
        + "";

    /*
     * Like RuleDrilldownRollup, restricted to the violation rows
     * of a given home location.
     */
    public static final String HomeRuleDrilldownRollup = ""
        + "SELECT max(vr.last_date) as last_date, min(vr.initial_date) as initial_date "
        + "FROM mgmt_targets t, mgmt_policy_rule r, mgmt_policy_violations v, "
        + "mgmt_policy_violation_rows vr, mgmt_policy_violation_values vv "
        + "WHERE "
        + "t.target_name = ? and "
        + "t.target_type = ? and "
        + "r.rule_name = ? and "
        + "v.rule_id = r.rule_id and "
        + "v.target_guid = t.target_guid and "
        + "v.violation_id = vr.violation_id and "
        + "nvl(ignored_flag, 'N') in (?, ?) and "
        + "vr.row_id = vv.row_id and "
        + "vv.column_name = 'HOME_LOCATION' and "
        + "vv.column_value = ?"
        + "";

    /*
      Violation rows of a rule on a target, one row per column value,
      filtered by the given ignored states.
    */
    public static final String RuleDrilldownDetails = ""
        + "SELECT "
        + "c.column_position, "
        + "vv.column_value, "
        + "vv.column_name, "
        + "c.display_name,  "
        + "c.display_format, "
        + "c.url, "
        + "decode(nvl(c.is_visible, 'Y'), 'Y', 1, 0), " // Visible column
        + "nvl(vr.ignored_flag, 'N'), "
        + "vr.ignored_by, "
        + "vv.row_id "
        + "FROM "
        + "mgmt_targets t, "
        + "mgmt_policy_rule r, "
        + "mgmt_policy_violation_values vv, "
        + "mgmt_policy_violation_rows vr, "
        + "mgmt_policy_rule_def_columns c, "
        + "mgmt_policy_violations v "
        + "WHERE "
        + "t.target_name = ? and "
        + "t.target_type = ? and "
        + "r.rule_name = ? and "
        + "v.rule_id = r.rule_id and "
        + "v.target_guid = t.target_guid and "
        + "v.violation_id = vr.violation_id and "
        + "vr.row_id = vv.row_id and "
        + "v.rule_id = c.rule_id and "
        + "vv.column_name = c.column_name and "
        + "nvl(vr.ignored_flag, 'N') in (?, ?) "
        + "ORDER BY  vv.row_id, c.column_position "
        + "";

    /*
      Like RuleDrilldownDetails, restricted to the violation rows
      of a given home location.
    */
    public static final String HomeRuleDrilldownDetails = ""
        + "SELECT "
        + "c.column_position, "
        + "vv.column_value, "
        + "vv.column_name, "
        + "c.display_name,  "
        + "c.display_format, "
        + "c.url, "
        + "decode(nvl(c.is_visible, 'Y'), 'Y', 1, 0), " // Visible column
        + "nvl(vr.ignored_flag, 'N'), "
        + "vr.ignored_by, "
        + "vv.row_id "
        + "FROM "
        + "mgmt_targets t, "
        + "mgmt_policy_rule r, "
        + "mgmt_policy_violation_values vv, "
        + "mgmt_policy_violation_values hvv, "
        + "mgmt_policy_violation_rows vr, "
        + "mgmt_policy_rule_def_columns c, "
        + "mgmt_policy_violations v "
        + "WHERE "
        + "t.target_name = ? and "
        + "t.target_type = ? and "
        + "r.rule_name = ? and "
        + "v.rule_id = r.rule_id and "
        + "v.target_guid = t.target_guid and "
        + "v.violation_id = vr.violation_id and "
        + "vr.row_id = vv.row_id and "
        + "v.rule_id = c.rule_id and "
        + "vv.column_name = c.column_name and "
        + "nvl(vr.ignored_flag, 'N') in (?, ?) and "
        + "hvv.row_id = vv.row_id and "
        + "hvv.column_name = 'HOME_LOCATION' and "
        + "hvv.column_value = ? "
        + "ORDER BY  vv.row_id, c.column_position "
        + "";

    /*
      Sets the new ignored state and user name of the selected violation row.
      New ignored state can be Y or N.
    */
    public static final String SetIgnoredState = ""
        + "UPDATE "
        + "mgmt_policy_violation_rows "
        + "SET "
        + "ignored_flag = ?, "
        + "ignored_by = ? "
        + "WHERE "
        + "row_id = ? "
        + "";

    /**
     * Takes no binds and lists every rule, highest priority first, then by category
     * alphabetically. Rules that share both priority and category come back in no set order.
     * disabled_flag is returned as stored, without the nvl that the other statements apply to
     * ignored_flag, so it may be NULL. rule_id comes last and matches the third bind of
     * SetDisabledState.
     */
    public static final String PolicyLibrary =
        "SELECT "
        + "r.priority, "
        + "r.display_id, "
        + "r.rule_name, "
        + "r.category, "
        + "r.target_type, "
        + "r.description, "
        + "r.disabled_flag, "
        + "r.disabled_by, "
        + "r.rule_id "
        + "FROM "
        + "mgmt_policy_rule r "
        + " ORDER BY r.priority DESC, r.category ASC"
        + "";

    /*
     * Sets the disabled state of a rule.
     */
    public static final String SetDisabledState = "UPDATE " +
        "mgmt_policy_rule " +
        "SET " +
        "disabled_flag = ?, " + 
        "disabled_by = ? " +
        "WHERE " +
        "rule_id = ? " + 
        "";

    /*
     * Selects categories for the Category menu of context area
     */
    public static final String SelectCategories =
        "SELECT distinct " + 
        "category " +
        "FROM " +
        "mgmt_policy_rule r ";

    /*
     * Returns the current user's name
     */
    public static final String getUserName = 
        "begin ? := mgmt_user.get_current_em_user(); end; ";

    /*
     * Will delete existing violations
     */
    public static final String deleteExistingViolations = 
        "begin mgmt_ecm_policy.policy_rule_violation_deletion(); end; ";

}
