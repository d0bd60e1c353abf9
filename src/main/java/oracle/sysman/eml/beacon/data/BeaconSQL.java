/*
 * Holds the SQL and PL/SQL text the beacon pages run through JDBC. Each "?" is a positional bind,
 * so callers must bind values in the order they appear. The BEGIN/END entries are anonymous blocks
 * that call procedures of the emd_bcntxn package. The SELECT entries read the mgmt_targets and
 * beacon transaction tables.
 */
package oracle.sysman.eml.beacon.data;

public class BeaconSQL
{

  /**
   * Anonymous block with five positional binds, all passed to emd_bcn_sync_sev_list.
   */
  public static final String GET_TARGET_BEACONS_SYNC = "BEGIN " +
                                                       "  emd_bcntxn.emd_bcn_sync_sev_list(?, ?, ?, ?, ?); " +
                                                       "END;";

  public static final String SET_WEBSITE_AVAILABILITY_BEACONS = "BEGIN " +
                                                                "  emd_bcntxn.emd_bcn_txn_set_avail_list(?, ?, ?, ?); " +
                                                                "END;";

  public static final String SET_WEBSITE_AVAIL = "BEGIN " +
                                                 "  emd_bcntxn.emd_bcn_txn_set_avail(?, ?, ?, ?, ?); " +
                                                 "END;";

  /**
   * Eleven positional binds, all passed in order to emd_bcn_set_bcns.
   */
  public static final String EMD_BCN_SET_BCNS = "BEGIN " +
                                                "  emd_bcntxn.emd_bcn_set_bcns(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?); " +
                                                "END;";

  /**
   * Nine positional binds, passed in order to emd_bcn_synchronize.
   */
  public static final String EMD_BCN_SYNCHRONIZE = "BEGIN " +
                                                   "  emd_bcntxn.emd_bcn_synchronize(?, ?, ?, ?, ?, ?, ?, ?, ?); " +
                                                   "END;";

  public static final String EMD_BCN_TXN_SET_STATUS = "BEGIN " +
                                                      "  emd_bcntxn.emd_bcn_txn_set_status(?, ?, ?, ?); " +
                                                      "END;";

  /**
   * Binds a target name and type. Returns every oracle_beacon target with a flag that is '1' when
   * it is a beacon of that target. The (+) outer join keeps the other beacons, and NVL turns their
   * missing flag into 0. For example, with beacons B1 and B2 where only B1 serves the target, the
   * rows are (B1, 1) and (B2, 0).
   */
  public static final String SELECT_TARGET_BEACONS_MANAGE = "SELECT tgt2.target_name, NVL(tgt_bcn.present, 0) " +
                                                            " FROM mgmt_targets tgt2, " +
                                                            "   ( " +
                                                            "     SELECT bcn.beacon_target_guid, '1' present " +
                                                            "       FROM mgmt_targets tgt1, mgmt_bcn_target bcn " +
                                                            "       WHERE tgt1.target_name = ? " +
                                                            "         AND tgt1.target_type = ? " +
                                                            "         AND tgt1.target_guid = bcn.target_guid " +
                                                            "   ) tgt_bcn " +
                                                            " WHERE tgt2.target_type = 'oracle_beacon' " +
                                                            "   AND tgt2.target_guid = tgt_bcn.beacon_target_guid (+)";

  /**
   * Four binds: target name and type twice, once for each half of the UNION. HTTP transactions
   * supply the URL of step 1, and PING transactions supply their hostname in the same fourth
   * column. UNION also drops duplicate rows.
   */
  public static final String GET_ALL_TXN_DEFN_DATA = "SELECT defn.txn_guid, defn.txn_type, defn.name, http.url " +
                                                     "   FROM mgmt_bcn_txn_defn defn, mgmt_bcn_txn_http http "+
                                                     "  WHERE defn.target_guid = "+
                                                     "               (SELECT target_guid "+
                                                     "                  FROM mgmt_targets "+
                                                     "                  WHERE target_name=? "+
                                                     "                    AND target_type= ? ) "+
                                                     "    AND defn.txn_guid = http.txn_guid "+
                                                     "    AND http.step = 1 "+
                                                     "    AND defn.txn_type = 'HTTP' "+
                                                     "UNION SELECT defn.txn_guid, defn.txn_type, defn.name, ping.hostname "+
                                                     "  FROM mgmt_bcn_txn_defn defn, mgmt_bcn_txn_ping ping "+
                                                     "  WHERE defn.target_guid = "+
                                                     "               (SELECT target_guid "+
                                                     "                  FROM mgmt_targets "+
                                                     "                  WHERE target_name= ? "+
                                                     "                    AND target_type=?) "+
                                                     "    AND defn.txn_guid = ping.txn_guid "+
                                                     "    AND defn.txn_type = 'PING' ";

  public static final String GET_BCN_HP_HOME_DATA = "BEGIN "+
                                                    "  emd_bcntxn.emd_bcn_get_bcn_hp_home_data(?, ?, ?, ?, ?); "+
                                                    "END;";

   /**
    * One bind, the beacon's name. Returns guid, name and type for every target whose availability
    * this beacon takes part in, leaving out the beacon itself. The LEFT OUTER JOIN keeps guids
    * with no mgmt_targets row, and their name and type come back null; BeaconRemove reads columns
    * 2 and 3 and treats a null name as a special case.
    */
   public static final String BEACON_AVAIL_TGTS = "WITH avail_tgts AS ( "+
                                           "  SELECT avail.target_guid target_guid "+
                                           "    FROM mgmt_bcn_target avail "+
                                           "    WHERE participates_avail = 'Y' "+
                                           "      AND beacon_target_guid != target_guid "+
                                           "      AND beacon_target_guid = "+
                                           "           ( "+
                                           "            SELECT target_guid "+
                                           "              FROM mgmt_targets "+
                                           "              WHERE target_name = ? "+
                                           "                AND target_type = 'oracle_beacon' "+
                                           "          ) "+
                                           ") SELECT avail.target_guid, tgt.target_name, tgt.target_type "+
                                           "  FROM avail_tgts avail LEFT OUTER JOIN mgmt_targets tgt "+
                                           "  ON avail.target_guid = tgt.target_guid ";

}
