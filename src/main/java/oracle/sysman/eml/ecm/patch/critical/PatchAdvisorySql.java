/*
 * Holds the SQL text behind the critical patch advisory pages as public constants, plus one lookup
 * method. Most queries pick the configuration policy rule by its author, target type, category and
 * rule name. They join its violation rows to value rows whose column_name is ADVISORY_NAME,
 * HOME_LOCATION or HOST_NAME. The ByGroup variants limit results to the hosts and homes of a
 * composite target's flat membership, taking the composite name and type as binds. The advisory
 * and count queries drop violation rows whose ignored_flag is 'Y'. getPatchParams runs one guid
 * lookup and returns the patch's key fields as strings in a map.
 */
package oracle.sysman.eml.ecm.patch.critical;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Every member is static and the class keeps no fields that change, so callers use the constants
 * and getPatchParams without creating an instance and calls share no state.
 */
public class PatchAdvisorySql 
{  
    // ARU limits
    public static final int MAX_DISPLAYNAME_SIZE    = 128;
    /**
     * These limits are plain constants; no code in this class checks a string or a query result
     * against any of them, so changing one affects only the code that reads it.
     */
    public static final int MAX_URL_SIZE            = 256;
    public static final int MAX_IMPACT_SIZE         = 128;
    public static final int MAX_ABSTRACT_SIZE       = 1024;
    public static final int MAX_PATCHESLIST_SIZE    = 1024;
    public static final int MAX_PRODID_SIZE         = 1024;
    public static final int MAX_PRODNAME_SIZE       = 50;
    public static final int MAX_RELID_SIZE          = 1024;
    public static final int MAX_RELNAME_SIZE        = 30;
    public static final int MAX_PLATID_SIZE         = 1024;
    public static final int MAX_PLATNAME_SIZE       = 40;
    public static final int MAX_PATCH_TYPE_SIZE     = 32;
    public static final int MAX_PATCH_GUID_SIZE     = 1024;
    public static final int MAX_ADVISORYLIST_SIZE   = 2000;
    public static final int MAX_ADVISORYURLLIST_SIZE   = 4000;
    
    // Common SQLs
    
    // Pre-fetch advisories for all ORACLE_HOMEs
    public static final String advisoriesSql = 
                    "select unique a.advisory_name, a.url, a.impact, a.abstract" +
                            " from mgmt_bug_advisory a, (" +
                                "select unique rv.column_value" +
                                    " from mgmt_policy_rule p," +
                                            " mgmt_policy_violations v," +
                                            " mgmt_policy_violation_rows r," +
                                            " mgmt_policy_violation_values rv," +
                                            " mgmt_targets t" +
                                    " where" +
                                        " p.author = 'Oracle'" +
                                        " and p.target_type = 'host'" +
                                        " and p.category = 'Configuration'" +
                                        " and p.rule_name = 'Critical Patch Advisories for Oracle Homes'" +
                                        " and p.rule_id = v.rule_id" + 
                                        " and v.violation_id = r.violation_id" + 
                                        " and nvl(r.ignored_flag,'N') <> 'Y'" +
                                        " and r.row_Id = rv.row_id" + 
                                        " and rv.column_name = 'ADVISORY_NAME'" +
                                        " and t.target_guid = v.target_guid" + 
                            ") rv" +
                        " where a.advisory_name = rv.column_value ";
    

    // Pre-fetch advisories for all ORACLE_HOMEs under a group
    public static final String advisoriesSqlByGroup =
               "select a.advisory_name, a.url, a.impact, a.abstract" 
                + " from mgmt_bug_advisory a, ("
                + "select unique arv.column_value as unique_advs"
                + " from mgmt_policy_rule p,"
                + " mgmt_policy_violations v,"
                + " mgmt_policy_violation_rows r,"
                + " mgmt_policy_violation_values arv,"
                + " mgmt_policy_violation_values hrv,"
                + " mgmt_policy_violation_values orv,"
                + " (select unique h.target_guid as host_guid,"
                    + " h.host_name as host_name,"
                    + " p.property_value as home_location"
                    + " from mgmt_targets t, mgmt_targets h,"
                    + " mgmt_target_properties p, mgmt$group_flat_memberships m"
                    + " where m.composite_target_name = ?"
                    + " and m.composite_target_type = ?"
                    + " and m.member_target_guid = t.target_guid"
                    + " and t.host_name = h.target_name"
                    + " and h.target_type = 'host'"
                    + " and p.target_guid = t.target_guid"
                    + " and p.property_name  = 'OracleHome') t"
                + " where p.author = 'Oracle'"
                + " and p.target_type = 'host'"
                + " and p.category = 'Configuration'"
                + " and p.rule_name = 'Critical Patch Advisories for Oracle Homes'"
                + " and p.rule_id = v.rule_id"
                + " and v.target_guid = t.host_guid"
                + " and v.violation_id = r.violation_id"
                + " and nvl(r.ignored_flag,'N') <> 'Y'"
                + " and r.row_Id = arv.row_id"
                + " and arv.column_name = 'ADVISORY_NAME'"
                + " and r.row_Id = hrv.row_id"
                + " and hrv.column_name = 'HOME_LOCATION'"
                + " and hrv.column_value = t.home_location"
                + " and r.row_Id = orv.row_id"
                + " and orv.column_name = 'HOST_NAME'"
                + " and orv.column_value = t.host_name) rv"
                + " where a.advisory_name = rv.unique_advs";
    
    // Prefetch patches for  all ORACLE_HOMEs 
    public static final String patchesSql = "select patch_id, patch_guid, patch_type, product_name, release_name, platform_name, alerts, urls, home_count from TABLE( MGMT_ECM_POLICY.CPF_PAGE_INFO )";
 
    // Prefetch patches for  all ORACLE_HOMEs in a group.
    public static final String patchesSqlByGroup = "select patch_id, patch_guid, patch_type, product_name, release_name, platform_name, alerts, urls, home_count" +
                            " from TABLE( CAST ( MGMT_ECM_POLICY.CPF_PAGE_INFO_FILTER_BY_GROUP(?, ?) AS MGMT_BUG_PATCH_ADVISORIES_LIST) )";

    
    // Query Impacted Homes for 1 Patch
    public static final String getAllImpactedHomes =
        "select unique "
            + "ahp.host_name, "
            + " ahp.home_location, " 
            + "ahp.home_location_display, "
            + "case when p.patch_type = 'Patchset' then null"
            + " when ahp.prereq_release is not null then r.release_name" 
            + " else null end, hv.last_date" 
            + " from mgmt_targets t,"
            + " mgmt_bug_adv_home_patch ahp,"
            + " mgmt_bug_available_patch p,"
            + " mgmt_bug_patch_platform pp,"
            + " mgmt_aru_releases r,"
            + " (select v.target_guid, max(vr.last_date) as last_date" 
                + " from mgmt_policy_rule p,"
                + " mgmt_policy_violations v," 
                + " mgmt_policy_violation_rows vr"
              + " where p.author = 'Oracle'" 
                + " and p.target_type = 'host'" 
                + " and p.category = 'Configuration'" 
                + " and p.rule_name = 'Critical Patch Advisories for Oracle Homes'" 
                + " and p.rule_id = v.rule_id"
                + " and v.violation_id = vr.violation_id"
                + " group by v.target_guid) hv" 
            + " where p.ap_guid = pp.ap_guid" 
                + " and p.patch_id = ?"
                + " and pp.platform_id = ?" 
                + " and p.product_id = ?" 
                + " and p.release_id = ?" 
                + " and p.language_id = ?" 
                + " and p.patch_type = ?" 
                + " and ahp.patch_guid = pp.patch_guid" 
                + " and ahp.host_name = t.target_name" 
                + " and hv.target_guid = t.target_guid"
                + " and r.release_id = p.release_id ";
    
    // Query Impacted Homes for 1 Patch, flagging homes that belong to a group
    public static final String getAllImpactedHomesByGroup =
    "select a.host_name, a.home_location, a.home_location_display, a.patch_type, a.last_date, " +
    "nvl(c.selectFlag, 0) as selectFlag from (" +
    "select unique ahp.host_name as host_name, "
                + "ahp.home_location as home_location, "
                + "ahp.home_location_display as home_location_display, "
                + "case " +
                "when p.patch_type = 'Patchset' " +
                "then null " +
                "when ahp.prereq_release is not null " +
                "then r.release_name " +
                "else null end " +
                " as patch_type, " +
                "hv.last_date as last_date, " +
                "hv.target_guid as host_guid " + 
                "from mgmt_targets t, " +
                "mgmt_bug_adv_home_patch ahp, " +
                "mgmt_bug_available_patch p, " +
                "mgmt_bug_patch_platform pp, " +
                "mgmt_aru_releases r, " +
                "(select v.target_guid, max(vr.last_date) as last_date " +
                "from mgmt_policy_rule p, " +
                "mgmt_policy_violations v, " +
                "mgmt_policy_violation_rows vr " +
                "where p.author = 'Oracle' " +
                "and p.target_type = 'host' " +
                "and p.category = 'Configuration' " +
                "and p.rule_name = 'Critical Patch Advisories for Oracle Homes' " +
                "and p.rule_id = v.rule_id " +
                "and v.violation_id = vr.violation_id " +
                "group by v.target_guid) hv " +
                "where p.ap_guid = pp.ap_guid " +
                "and p.patch_id = ? " +
                "and pp.platform_id = ? " +
                "and p.product_id = ? " +
                "and p.release_id = ? " +
                "and p.language_id = ? " +
                "and p.patch_type = ? " +
                "and ahp.patch_guid = pp.patch_guid " +
                "and ahp.host_name = t.target_name " +
                "and hv.target_guid = t.target_guid " +
                "and r.release_id = p.release_id) a, " +
                "(select unique h.target_guid as target_guid, " +
                "h.host_name as host_name, " +
                "p.property_value as home_location, " +
                "1 as selectFlag " +
                "from mgmt_targets t, " +
                "mgmt_targets h, " +
                "mgmt_target_properties p, " +
                "mgmt$group_flat_memberships m " +
                "where m.composite_target_name = ? " +
                "and m.composite_target_type = ? " +
                "and m.member_target_guid = t.target_guid " +
                "and t.host_name = h.target_name " +
                "and h.target_type = 'host'" +
                "and p.target_guid = t.target_guid " +
                "and p.property_name = 'OracleHome') c "+
                "where a.host_name = c.host_name(+) "+
                "and a.home_location = c.home_location(+)";
    

    /**
     * Takes no bind parameters and counts across all targets with a non-ignored violation of the
     * rule. The first count is distinct advisory names. The second concatenates host name and home
     * location, so each distinct host/home pair counts once. Example: violation rows (A1, h1,
     * /u01), (A1, h2, /u01) and (A2, h1, /u01) give 2 unique advisories and 2 pairs, because h1
     * with /u01 appears twice. arv, hrv and orv are inner joins on the same row_id, so a violation
     * row is counted only when it has all three value rows.
     */
    public static final String countQuery = 
        "select count(unique arv.column_value) as unique_violated_advs_count,"+
        " count(unique orv.column_value ||  hrv.column_value) as violated_advs_by_home_count"+
        " from mgmt_policy_rule p, mgmt_policy_violations v,"+
        " mgmt_policy_violation_rows r,"+
        " mgmt_policy_violation_values arv,"+
        " mgmt_policy_violation_values hrv,"+
        " mgmt_policy_violation_values orv,"+
        " mgmt_targets t where p.author = 'Oracle'"+
        " and p.target_type = 'host' and p.category = 'Configuration'"+
        " and p.rule_name = 'Critical Patch Advisories for Oracle Homes'"+
        " and p.rule_id = v.rule_id and v.violation_id = r.violation_id"+
        " and nvl(r.ignored_flag,'N') <> 'Y' and r.row_Id = arv.row_id" + 
        " and arv.column_name = 'ADVISORY_NAME' and r.row_Id = hrv.row_id" + 
        " and hrv.column_name = 'HOME_LOCATION' and r.row_Id = orv.row_id" + 
        " and orv.column_name = 'HOST_NAME'" + 
        " and t.target_guid = v.target_guid";

    
    /**
     * Gives the same two counts as countQuery, narrowed to one home. Bind 1 is the host name as
     * stored in the HOST_NAME value and bind 2 is the home location as stored in HOME_LOCATION;
     * both are exact string comparisons. With one host/home pair fixed, the second count can only
     * be 0 or 1, and the first gives how many distinct advisories that home violates.
     */
    public static final String countQueryByHostHome = 
        "select count(unique arv.column_value) as unique_violated_advs_count,"+
        " count(unique orv.column_value ||  hrv.column_value) as violated_advs_by_home_count"+
        " from mgmt_policy_rule p, mgmt_policy_violations v,"+
        " mgmt_policy_violation_rows r,"+
        " mgmt_policy_violation_values arv,"+
        " mgmt_policy_violation_values hrv,"+
        " mgmt_policy_violation_values orv,"+
        " mgmt_targets t where p.author = 'Oracle'"+
        " and p.target_type = 'host' and p.category = 'Configuration'"+
        " and p.rule_name = 'Critical Patch Advisories for Oracle Homes'"+
        " and p.rule_id = v.rule_id and v.violation_id = r.violation_id"+
        " and nvl(r.ignored_flag,'N') <> 'Y' and r.row_Id = arv.row_id" + 
        " and arv.column_name = 'ADVISORY_NAME' and r.row_Id = hrv.row_id" + 
        " and hrv.column_name = 'HOME_LOCATION' and r.row_Id = orv.row_id" + 
        " and orv.column_name = 'HOST_NAME'" + 
        " and t.target_guid = v.target_guid" +
        " and orv.column_value = ?" +
        " and hrv.column_value = ? ";
    
    /**
     * Group form of the counts; bind 1 is the composite target name and bind 2 its type. The
     * inline view t turns membership into (host guid, host name, home location) tuples. For each
     * member target it finds the host target whose name equals the member's host_name and takes
     * the member's OracleHome property. A violation row is counted only when its target is that
     * host and its HOST_NAME and HOME_LOCATION values match a tuple. A host's homes that no member
     * reports as its OracleHome are therefore left out.
     */
    public static final String countQueryByGroup = 
                        "select count(unique arv.column_value) as unique_violated_advs_count," 
                        +" count(unique orv.column_value ||  hrv.column_value) as violated_advs_by_home_count"
                        +" from mgmt_policy_rule p,"
                        +" mgmt_policy_violations v,"
                        +" mgmt_policy_violation_rows r,"
                        +" mgmt_policy_violation_values arv,"
                        +" mgmt_policy_violation_values hrv,"
                        +" mgmt_policy_violation_values orv,"
                        +" (select unique h.target_guid as host_guid,"
                        +" h.host_name as host_name,"
                        +" p.property_value as home_location"
                        +" from mgmt_targets t, mgmt_targets h,"
                        +" mgmt_target_properties p, mgmt$group_flat_memberships m"
                        +" where m.composite_target_name = ?"
                        +" and m.composite_target_type = ?"
                        +" and m.member_target_guid = t.target_guid"
                        +" and t.host_name = h.target_name" 
                        +" and h.target_type = 'host'" 
                        +" and p.target_guid = t.target_guid" 
                        +" and p.property_name = 'OracleHome') t" 
                        +" where p.author = 'Oracle'"
                        +" and p.target_type = 'host'"
                        +" and p.category = 'Configuration'"
                        +" and p.rule_name = 'Critical Patch Advisories for Oracle Homes'"
                        +" and p.rule_id = v.rule_id" 
                        +" and v.target_guid = t.host_guid"
                        +" and v.violation_id = r.violation_id"
                        +" and nvl(r.ignored_flag,'N') <> 'Y'"
                        +" and r.row_Id = arv.row_id"
                        +" and arv.column_name = 'ADVISORY_NAME'"
                        +" and r.row_Id = hrv.row_id"
                        +" and hrv.column_name = 'HOME_LOCATION'" 
                        +" and hrv.column_value = t.home_location"
                        +" and r.row_Id = orv.row_id" 
                        +" and orv.column_name = 'HOST_NAME'"
                        +" and orv.column_value = t.host_name ";

    
    // has critical patch advisory
    public static final String hasCriticalPatchAdvisory = "select 1 , t.target_name, hrv.column_value"
                                + " from mgmt_policy_rule p, mgmt_policy_violations v,"
                                + " mgmt_policy_violation_rows r,"
                                + " mgmt_policy_violation_values hrv,"
                                + " mgmt_policy_violation_values orv,"
                                + " mgmt_targets t"
                                + " where p.author = 'Oracle'"
                                + " and p.target_type = 'host'"
                                + " and p.category = 'Configuration'"
                                + " and p.rule_name = 'Critical Patch Advisories for Oracle Homes'"
                                + " and p.rule_id = v.rule_id"
                                + " and t.target_name = ?"
                                + " and t.target_type = 'host'"
                                + " and v.target_guid = t.target_guid"
                                + " and v.violation_id = r.violation_id"
                                + " and nvl(r.ignored_flag,'N') <> 'Y'"
                                + " and r.row_Id = hrv.row_id"
                                + " and hrv.column_name = 'HOME_LOCATION'"
                                + " and hrv.column_value = ?"
                                + " and r.row_Id = orv.row_id"
                                + " and orv.column_name = 'HOST_NAME'" 
                                + " and orv.column_value = t.target_name" 
                                + " and rownum = 1";  // at most one row is returned
    
    // Get the count of violations of the critical patch advisory rule for
    // a specific host and oracle home.
    public static final String criticalPatchAdvisoryCount = "select count(*)"
                                + " from mgmt_policy_rule p, mgmt_policy_violations v,"
                                + " mgmt_policy_violation_rows r,"
                                + " mgmt_policy_violation_values hrv,"
                                + " mgmt_policy_violation_values orv,"
                                + " mgmt_targets t"
                                + " where p.author = 'Oracle'"
                                + " and p.target_type = 'host'"
                                + " and p.category = 'Configuration'"
                                + " and p.rule_name = 'Critical Patch Advisories for Oracle Homes'"
                                + " and p.rule_id = v.rule_id"
                                + " and t.target_name = ?"
                                + " and t.target_type = 'host'"
                                + " and v.target_guid = t.target_guid"
                                + " and v.violation_id = r.violation_id"
                                + " and nvl(r.ignored_flag,'N') <> 'Y'"
                                + " and r.row_Id = hrv.row_id"
                                + " and hrv.column_name = 'HOME_LOCATION'"
                                + " and r.row_Id = orv.row_id"
                                + " and orv.column_name = 'HOST_NAME'" 
                                + " and orv.column_value = t.target_name" 
                                + " and hrv.column_value = ?";

    // Get detailed patch info for 1 Patch 
    public static final String getPatchInfoGivenGuid =     "select " +
                    "ap.patch_id, pp.platform_id, ap.product_id, ap.release_id, ap.language_id, ap.patch_type "+
                    "from mgmt_bug_patch_platform pp, mgmt_bug_available_patch ap "+
                    "where pp.patch_guid = ? and pp.ap_guid = ap.ap_guid";
    
    // Get the entire ARU Current Job name.
     public static final String ARUCurrentJob = 
    	 "select j.job_name from mgmt_job j, mgmt_job_exec_summary s" +
     		" where s.job_id=j.job_id and j.job_type = 'RefreshFromMetalink'" + 
     		" and s.status = 5 and s.scheduled_time IS not null and s.scheduled_time >= (sysdate - 3)";

     // Get the entire ARU Stale Job name.
      public static final String ARUStaleJob = 	 "select /*+ INDEX(MGMT_JOB MGMT_JOB_IDX02) */ j.job_name from mgmt_job j where j.job_type = 'RefreshFromMetalink' "; 
      
    /**
     * Looks up the patch for patchGuid and returns its fields as strings under the keys patchType,
     * bugNo, language, platform, patchProduct and patchRelease. It runs the same join text as
     * getPatchInfoGivenGuid and reads only the first row. If no row matches, the numeric entries
     * come back as "0" and patchType as "Patch". A SQLException from preparing or executing
     * propagates after the finally block, so no map is returned on failure.
     */
    public static HashMap getPatchParams(Connection conn, String patchGuid) throws SQLException 
    {
        // These zeros are the values returned when the guid matches no row, because the map is
        // filled after the query whether or not rs.next() found a row.
        int                 bugNo = 0, platformId = 0, productId = 0, releaseId = 0, alertId = 0, languageId = 0;
        // Default type kept when no row matches; a found row overwrites it with the stored
        // patch_type.
        String          patchType = "Patch";
        // Raw HashMap; every key and value put into it below is a String, so readers must cast.
        HashMap                pp = new HashMap();
        // Declared outside the try and set to null so the finally block can still pass them on
        // when prepareStatement throws before either is assigned.
        PreparedStatement    stmt = null;
        ResultSet              rs = null;
        String sql;
        
        // Joins the platform-specific row, keyed by patch_guid, to its available-patch row through
        // ap_guid; the select-list order here fixes the column indices read below.
        sql = "select " +
                "ap.patch_id, pp.platform_id, ap.product_id, ap.release_id, ap.language_id, ap.patch_type "+
                "from mgmt_bug_patch_platform pp, mgmt_bug_available_patch ap "+
                "where pp.patch_guid = ? and pp.ap_guid = ap.ap_guid";

      try 
      {
        stmt = conn.prepareStatement(sql);
        // The guid is bound as a parameter rather than concatenated into the text, so its contents
        // are sent only as a value.
        stmt.setString(1, patchGuid);
        rs = stmt.executeQuery();
        // Only the first row is read; if the join yields several rows for one guid, the rest are
        // ignored, and which comes first is whatever order the database returns.
        if (rs.next()) 
        {
            // ResultSet.getInt returns 0 for an SQL NULL, so a null column cannot be told apart
            // from a stored 0 in the returned map.
            bugNo = rs.getInt(1);
            platformId = rs.getInt(2);
            productId = rs.getInt(3);
            releaseId = rs.getInt(4);
            languageId= rs.getInt(5); 
            
            // Unlike the int columns, getString returns null for an SQL NULL; that replaces the
            // "Patch" default and is stored in the map as a null value.
            patchType = rs.getString(6);
        }
      } 
      finally 
      {
          // Runs after both normal completion and an exception, and always before the map is
          // filled, so the statement and result set are handed back even on failure.
          JDBCUtil.close(stmt, rs);
      }
      // Worked example: the row (12345, 46, 9480, 80102010, 0, "Patch") yields patchType "Patch",
      // bugNo "12345", language "0", platform "46", patchProduct "9480" and patchRelease
      // "80102010". A caller that reads a key spelled differently gets null from get.
      pp.put("patchType", patchType);
      // Integer.toString turns each number into its decimal text, so every map value is a String
      // and no numeric type leaks to callers.
      pp.put("bugNo", Integer.toString(bugNo));
      pp.put("language", Integer.toString(languageId));
      pp.put("platform", Integer.toString(platformId));
      pp.put("patchProduct", Integer.toString(productId));
      pp.put("patchRelease", Integer.toString(releaseId)); 
      // A new map is built on every call, so callers may change the returned map without affecting
      // later calls.
      return pp;
    }
}
