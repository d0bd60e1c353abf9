/*
 * Holds SQL text run against the repository's target, membership, property and credential tables:
 * membership and property lookups, credential set column and stored value queries for a user,
 * counts of stored credentials and targets, and paired deletes. Each ? is a positional bind
 * parameter, so callers must bind values in the order the placeholders appear, and that order
 * differs between statements. Stored values are selected through decrypt(credential_value) inside
 * the query. Each pair of delete statements shares one key lookup, so the pair must run in a fixed
 * order.
 */
package oracle.sysman.eml.creds;

/**
 * Because this interface holds only constants, every field is implicitly public, static and final,
 * and an implementing class can use the names unqualified.
 */
public interface CredsSql
{

  // SQL statement to get the ORACLE_HOME target for a machine.
  public final static String OHOME_SQL = "select unique(p2.property_value), p1.property_value from " +
                                          "MGMT_TARGET_PROPERTIES p1, MGMT_TARGET_PROPERTIES p2 " +
                                          "WHERE p1.target_guid = p2.target_guid " +
                                          "and p1.property_name = 'MachineName' " +
                                          "and p2.property_name = 'OracleHome'";

  // find all rac instances from the target membership table, with the index for sorting
  public final static String INST_SQL =
     "select p1.member_target_name, p2.target_guid, p1.member_target_guid \"index\" from mgmt_target_memberships p1, mgmt_targets p2 " +
     "where p1.composite_target_guid = p2.target_guid  and p1.composite_target_type = 'rac_database'";
  /**
   * Same shape as INST_SQL but for members of cluster composites; it binds nothing and returns the
   * member name, the composite guid and the member guid, the last under the quoted alias "index"
   * because INDEX is a reserved word in Oracle SQL.
   */
  public final static String HOST_SQL =
     "select p1.member_target_name, p2.target_guid, p1.member_target_guid \"index\" from mgmt_target_memberships p1, mgmt_targets p2 " +
     "where p1.composite_target_guid = p2.target_guid  and p1.composite_target_type = 'cluster'";
  /**
   * For every member of a rac_database composite, returns the member's MachineName property value
   * and its guid; the inner joins drop any member that has no MachineName property row.
   */
  public final static String RAC_INST_HOST_SQL = "select p3.property_value, p1.member_target_guid from mgmt_target_memberships p1, mgmt_targets p2, mgmt_target_properties p3 " +
                                           "where p1.composite_target_guid = p2.target_guid and p1.composite_target_type = 'rac_database' and p1.member_target_guid = p3.target_guid " +
                                           "and p3.property_name='MachineName'";
  /**
   * Binds one parameter, a composite target type, and returns the guid of each member of every
   * composite of that type.
   */
  public final static String CHILD_SQL =
     "select MEMBER_TARGET_GUID from mgmt_target_memberships where COMPOSITE_TARGET_TYPE = ?";

  // Looks up the credential set columns for a target type
  public final static String CRED_SET_COLS_SQL = "SELECT DISTINCT cs.set_name, csc.set_column_name, csc.type_column_name, " +
                                                  "csc.set_column_display_nlsid, tsc.key " +
                                                  "FROM MGMT_CREDENTIAL_SETS cs, MGMT_CREDENTIAL_SET_COLUMNS csc, " +
                                                  "MGMT_CREDENTIAL_TYPE_COLUMNS tsc " +
                                                  "WHERE cs.target_type=csc.target_type " +
                                                    "AND cs.target_type=tsc.target_type " +
                                                    "AND cs.set_name=csc.set_name " +
                                                    "AND cs.target_type=? " +

                                                    "AND cs.set_usage != 'MONITORING' " +
                                                    "AND cs.set_context_type != 'CONTAINER' " +

                                                    "AND tsc.TYPE_COLUMN_NAME != 'DBRole' " +
                                                    "AND csc.type_column_name = tsc.type_column_name " +
                                                    "AND cs.credential_type_name = tsc.type_name " +
                                                    "ORDER BY cs.set_name, tsc.key DESC, " +
                                                      "csc.type_column_name";
  /**
   * Variant of CRED_SET_COLS_SQL fixed to the DBOHCreds set: it binds nothing, has no target type
   * filter and none of the MONITORING, CONTAINER or DBRole exclusions, so DISTINCT is what
   * collapses identical rows coming from different target types. Rows keep the same order: by set,
   * then higher tsc.key first, then type column name.
   */
  public final static String CRED_SET_COLS_OH_SQL = "SELECT DISTINCT cs.set_name, csc.set_column_name, csc.type_column_name, " +
                                                     "csc.set_column_display_nlsid, tsc.key " +
                                                     "FROM MGMT_CREDENTIAL_SETS cs, MGMT_CREDENTIAL_SET_COLUMNS csc, " +
                                                     "MGMT_CREDENTIAL_TYPE_COLUMNS tsc " +
                                                     "WHERE cs.target_type=csc.target_type " +
                                                       "AND cs.target_type=tsc.target_type " +
                                                       "AND cs.set_name=csc.set_name " +
                                                       "AND csc.type_column_name = tsc.type_column_name " +
                                                       "AND cs.set_name = 'DBOHCreds' " +
                                                       "ORDER BY cs.set_name, tsc.key DESC, " +
                                                         "csc.type_column_name";
  // Gets the recorded credentials of a user for a target type.
  public final static String CRED_SET_VALS_SQL = "SELECT target_name \"TARGET\", target_type \"TYPE\", " +
                                                  "credential_set_name, credential_set_column, decrypt(credential_value) " +
                                                  "FROM MGMT_TARGET_CREDENTIALS tc, " +
                                                  "MGMT_CREDENTIALS2 c, MGMT_TARGETS t " +
                                                  "WHERE tc.user_name = ? " +
                                                    "AND t.target_type = ? " +
                                                    "AND t.target_guid=tc.target_guid " +
                                                    "AND tc.credential_guid=c.credential_guid " +
                                                    "ORDER BY target_name, credential_set_name, credential_set_column";
  /**
   * Container counterpart of CRED_SET_VALS_SQL: it binds only the user name, so it returns that
   * user's container credentials for every target type and adds container_location as CONTAINER.
   * Ordering by target, set and column keeps each set's columns on consecutive rows.
   */
  public final static String CRED_SET_VALS_OH_SQL = "SELECT target_name \"TARGET\", target_type \"TYPE\", " +
                                                     "container_location \"CONTAINER\", " +
                                                     "credential_set_name, credential_set_column, decrypt(credential_value) " +
                                                     "FROM MGMT_CONTAINER_CREDENTIALS tc, " +
                                                     "MGMT_CREDENTIALS2 c, MGMT_TARGETS t " +
                                                     "WHERE tc.user_name = ? " +
                                                       "AND t.target_guid=tc.target_guid " +
                                                       "AND tc.credential_guid=c.credential_guid " +
                                                       "ORDER BY target_name, credential_set_name, credential_set_column";
  /**
   * Enterprise credential values; binds user name, then target type. Since the filter fixes
   * target_type, the ORDER BY in effect sorts by set name and then by column.
   */
  public final static String CRED_SET_VALS_ENT_SQL = "SELECT credential_set_name, credential_set_column, decrypt(credential_value) " +
                                                   "FROM MGMT_ENTERPRISE_CREDENTIALS ec, MGMT_CREDENTIALS2 c " +
                                                   "WHERE ec.user_name = ? " +
                                                     "AND ec.target_type = ? " +
                                                     "AND ec.credential_guid=c.credential_guid " +
                                                     "ORDER BY target_type, credential_set_name, credential_set_column";
  /**
   * Fetches one decrypted value; binds target type, target name, user name, set name and column
   * name in that order, so unlike the queries above, the user is the third parameter. No row means
   * nothing is stored for that column.
   */
  public final static String CRED_VAL_SQL = "SELECT decrypt(credential_value) " +
                                             "FROM MGMT_TARGET_CREDENTIALS tc, MGMT_CREDENTIALS2 c, MGMT_TARGETS t " +
                                             "WHERE t.target_type = ? " +
                                               "AND t.target_name = ? " +
                                               "AND tc.user_name = ? " +
                                               "AND t.target_guid=tc.target_guid " +
                                               "AND tc.credential_guid=c.credential_guid " +
                                               "and tc.credential_set_name = ? " +
                                               "and c.credential_set_column = ?";
  /**
   * Binds target type, then user name, and counts the distinct targets of that type that have at
   * least one stored credential row for the user; a target with several sets or columns still
   * counts once.
   */
  public final static String CRED_COUNT_SQL = "select count(unique(mt.target_guid)) from mgmt_target_credentials mt, mgmt_targets t " +
                                                "where mt.target_guid = t.target_guid " +
                                                "and t.target_type = ? " +
                                                "and mt.user_name = ?";
  /**
   * Binds target type, then user name, and counts enterprise credential rows rather than distinct
   * sets, so any result above zero means some default is stored for the type.
   */
  public final static String CRED_DEFAULT_SQL = "select count(credential_set_name) from mgmt_enterprise_credentials " +
                                                 "where target_type = ? " +
                                                 "and user_name = ?";
  /**
   * Same count as CRED_DEFAULT_SQL, limited to the DBOHCreds set; binds target type, then user
   * name.
   */
  public final static String CRED_DEFAULT_OH_SQL = "select count(credential_set_name) from mgmt_enterprise_credentials " +
                                                    "where credential_set_name = 'DBOHCreds' " +
                                                    "and target_type = ? " +
                                                    "and user_name = ?";
  /**
   * Binds one target type and counts its targets. CredsManager.saveCreds binds rac_database or
   * cluster, reads the count with getString and Integer.parseInt, and saves the enterprise
   * credentials under that type as well only when the count is above zero; a non-numeric count is
   * only logged.
   */
  public final static String TARGET_COUNT_SQL = "select count(target_name) from mgmt_targets where target_type = ?";

  /**
   * Deletes the stored credential row for one target, set and user; binds target type, set name,
   * user name and target name. The = comparison needs the subquery to return at most one guid, or
   * the database raises an error, and no match deletes nothing. Run it before
   * CRED_TARGET_DELETE_SQL2, which removes the mgmt_target_credentials rows this subquery reads.
   */
  public final static String CRED_TARGET_DELETE_SQL1 = "delete from mgmt_credentials2 where credential_guid = " +
                                                "(select credential_guid from mgmt_target_credentials tc, mgmt_targets t " +
                                                "where t.target_guid = tc.target_guid " +
                                                "and t.target_type = ? and tc.credential_set_name = ? " +
                                                "and tc.user_name = ? " +
                                                "and t.target_name= ?)";

  /**
   * Removes the target-to-credential link rows, using the same four bind parameters in the same
   * order as CRED_TARGET_DELETE_SQL1; its subquery reads the rows it deletes, so running it first
   * would leave the other statement with no guid to match.
   */
  public final static String CRED_TARGET_DELETE_SQL2 = "delete from mgmt_target_credentials " +
                                                "where credential_guid = " +
                                                "(select credential_guid from mgmt_target_credentials tc, mgmt_targets t " +
                                                "where t.target_guid = tc.target_guid " +
                                                "and t.target_type = ? and tc.credential_set_name = ? " +
                                                "and tc.user_name = ? " +
                                                "and t.target_name = ?)";

  /**
   * Enterprise counterpart of CRED_TARGET_DELETE_SQL1: binds target type, set name and user name,
   * deletes the matching mgmt_credentials2 row, and must run before CRED_ENT_DELETE_SQL2 for the
   * same reason.
   */
  public final static String CRED_ENT_DELETE_SQL1 = "delete from mgmt_credentials2 where credential_guid = " +
                                               "(select credential_guid from mgmt_enterprise_credentials " +
                                               "where target_type = ? " +
                                               "and credential_set_name = ? " +
                                               "and user_name = ?)";
  /**
   * Deletes the enterprise credential link for the same type, set and user; as with the target
   * pair, the single-row subquery raises an error if several rows match.
   */
  public final static String CRED_ENT_DELETE_SQL2 = "delete from mgmt_enterprise_credentials " +
                                               "where credential_guid = " +
                                               "(select credential_guid from mgmt_enterprise_credentials " +
                                               "where target_type = ? " +
                                               "and credential_set_name = ? " +
                                               "and user_name = ?)";

  /**
   * Binds composite target name, then type, and returns each member's name and type; a composite
   * with no members yields no rows.
   */
  public final static String COMP_TARGET_SQL = "select member_target_name, member_target_type from mgmt_target_memberships " +
                                              "where composite_target_name = ? and composite_target_type = ?";

  // Returns properties for TNS_NAME
  public final static String TNS_TARGET_PROP_SQL = "select prop.property_name, prop.property_value from mgmt_target_properties prop, mgmt_targets tgt where " +
                                                    " tgt.target_name = ? and tgt.target_type = ? and " +
                                                    " tgt.target_guid = prop.target_guid and " +
                                                    " prop.property_name in ('MachineName','Port','SID')";

  // Returns the properties of a target.
  public final static String TARGET_PROP_SQL = "select prop.property_name, prop.property_value from mgmt_target_properties prop, " +
                                              "mgmt_targets tgt where tgt.target_name =? and " +
                                              "tgt.target_type=? and tgt.target_guid=prop.target_guid";

  // Returns the column names for the credentials.
  public final static String CRED_COL_NAMES_SQL = "select set_column_name FROM MGMT_CREDENTIAL_SET_COLUMNS " +
                                                   "WHERE target_type = ? and set_name = ? " +
                                                     "and (UPPER(set_column_name) LIKE '%PASSWORD%' or "+
                                                          "UPPER(set_column_name) LIKE '%USER%' or "+
                                                          "UPPER(set_column_name) LIKE '%ROLE%') " +
                                                     "order by set_column_name";
}
