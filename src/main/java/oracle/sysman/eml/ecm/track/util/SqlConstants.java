/*
 * Holds the SQL text, as static String constants, used to read snapshot-based configuration data:
 * snapshot lookups, OS and hardware summaries and details, vendor software and its components, and
 * installed-inventory components with their patch sets, interim patches and dependency links. Some
 * statements are plain literals. Others are assembled once at class initialization with
 * StringBuffer, taking table names from SchemaMapping, and two private expression fragments are
 * spliced into the display-string statements. Most statements take JDBC ? placeholders that
 * callers bind in the order they appear, and one uses named placeholders instead. Where the
 * snapshot placeholder is wrapped in HEXTORAW, the caller binds a hex string. A few statements
 * carry no placeholders and end right after their join conditions.
 */
package oracle.sysman.eml.ecm.track.util;

import oracle.sysman.eml.ecm.track.cc.data.persistence.SchemaMapping;

public class SqlConstants
{

  /**
   * This is an SQL expression, not a full statement, and it is spliced into
   * getOSSummaryDisplayStringStmt. It reads columns through the alias os, so any statement using
   * it must alias its table as os. Each decode adds its piece only when the column is not null.
   * For example, name X, base_version 10, update_level 2 and address_length_in_bits 64 give 'X 10
   * 2 (64)'. With update_level null the result is 'X 10 (64)'.
   */
  private final static String OS_SUMMARY_DISPLAY_STR =
      " os.name || ' '|| os.base_version ||  decode(os.update_level, null,'',' '|| os.update_level)" +
      "|| decode ( os.address_length_in_bits, null, '', ' (' || os.address_length_in_bits || ')')";
  /**
   * This expression fragment is spliced into getHWSummaryDisplayStringStmt and reads columns
   * through the alias hw. The CPU and memory parts are skipped when their column is null, but the
   * comma between them is always added. For example, system_config A, cpu_count 4 and
   * memory_size_in_mb 2048 give 'A, 4 CPUs, 2048 MB Memory'. With memory null the result is 'A, 4
   * CPUs,', and with cpu_count null it is 'A, 2048 MB Memory'.
   */
  private final static String HARDWARE_SUMMARY_DISPLAY_STR =
      " hw.system_config ||  decode(hw.cpu_count, null,'', ', '|| hw.cpu_count || ' CPUs')"+
      " || ','|| decode(hw.memory_size_in_mb, null,'',' '|| hw.memory_size_in_mb ||' MB Memory')";
  /**
   * Binds target name, target type and snapshot type, in that order, and keeps only rows flagged
   * is_current = 'Y'. The join to mgmt_targets on name and type means a snapshot whose target has
   * no matching mgmt_targets row is not found.
   */
  public final static String getCurrentSnapshotGUID =
        "SELECT snapshot_guid from mgmt_ecm_snapshot s, mgmt_targets t " +
        " where " +
        "     s.target_name = ? and "+
        "     s.target_type = ? and "+
        "     s.snapshot_type = ? and "+
        "    s.is_current = 'Y' and "+
        "     s.target_name = t.target_name and "+
        "     s.target_type = t.target_type ";

  /**
   * Binds the file name first, then the session id. It returns file_contents_guid once for each
   * loaded-file row that matches both.
   */
  public final static String getFileSnapshotGUID =
        "SELECT file_contents_guid from MGMT_ECM_LOADED_FILES s " +
        " where " +
        "    s.filename = ? and "+
        "    s.session_id = ?";

  /**
   * Unlike getCurrentSnapshotGUID, this has no is_current or snapshot_type filter. A target with
   * several snapshots therefore yields several GUIDs, in no fixed order.
   */
  public final static String getSnapshotGUIDFromTargetData =
    " SELECT s.snapshot_guid "+
    " FROM MGMT_ECM_SNAPSHOT s "+
    " WHERE s.target_name = ? "+
    "   AND s.target_type = ?";

  /**
   * Returns the display name and start timestamp of the one snapshot whose GUID is bound.
   * getTargetNameStmt reads the same table for the name alone.
   */
  public final static String getSnapshotPageInfoHeaderStmt =
    " SELECT s.display_target_name, s.start_timestamp "+
    " FROM MGMT_ECM_SNAPSHOT s "+
    " WHERE s.snapshot_guid = ? ";

  /**
   * Built once at class load. It wraps the OS display expression in a SELECT on the table named by
   * SchemaMapping.HC_OS_SUMMARY_TABLE_NAME, under the alias os that the expression expects. The
   * single bind is the snapshot GUID, compared directly against the column.
   */
  public final static String getOSSummaryDisplayStringStmt =
    new StringBuffer()
    .append(" SELECT ").append(OS_SUMMARY_DISPLAY_STR)
    .append(" FROM ").append(SchemaMapping.HC_OS_SUMMARY_TABLE_NAME).append(" os")
    .append(" WHERE snapshot_guid = ? ")
    .toString();

  /**
   * Same shape as the OS statement, but it aliases the hardware table as hw so the hardware
   * display expression resolves. Its one bind is the snapshot GUID.
   */
  public final static String getHWSummaryDisplayStringStmt =
    new StringBuffer()
    .append(" SELECT ").append(HARDWARE_SUMMARY_DISPLAY_STR)
    .append(" FROM ").append(SchemaMapping.HC_HARDWARE_MASTER_TABLE_NAME).append(" hw")
    .append(" WHERE snapshot_guid = ? ")
    .toString();

// Query for Top Level Products List.
  public final static String getTopLevelOracleProductsListStmt =
    " SELECT comp.external_name,  nvl(patch.version, comp.version),count(*)"+
      " FROM MGMT_INV_COMPONENT comp,MGMT_INV_CONTAINER cont,MGMT_INV_VERSIONED_PATCH patch "+
      " WHERE comp.is_top_level = 'Y' "+
      " and comp.component_guid = patch.component_guid(+) "+
      " and comp.container_guid = cont.container_guid "+
      " and cont.snapshot_guid = ? "+
      " GROUP BY comp.external_name," +
      "        nvl(patch.version, comp.version)";

  /**
   * Returns one row per top-level component in the bound snapshot. The outer join to the
   * versioned-patch table lets a component without a patch row fall back to its own version in the
   * label. ORDER BY 1, 2, 3, 4 sorts by column position: component GUID, container location, name,
   * version. Reordering the select list therefore changes the sort.
   */
  public final static String getOracleSoftwareTopLevelProductsListForComparisonPagesStmt =
      " SELECT comp.component_guid , cont.container_location, comp.name, "+
      " comp.version, comp.external_name|| ' ' || nvl(patch.version, comp.version), "+
      " cont.container_location||' ('||cont.container_name||')', comp.TIMESTAMP "+
      " FROM MGMT_INV_COMPONENT comp , MGMT_INV_CONTAINER cont, MGMT_INV_VERSIONED_PATCH patch "+
      " WHERE comp.is_top_level = 'Y' "+
      "    and comp.component_guid = patch.component_guid(+) "+
      "    and comp.container_guid = cont.container_guid "+
      "    and cont.snapshot_guid = ? "+
      " ORDER BY 1, 2, 3, 4 ";

  /**
   * The bind is wrapped in HEXTORAW, so the snapshot GUID is passed as a hex string. Grouping on
   * every non-count column collapses identical rows, and count(*) reports how many there were. For
   * example, two rows with the same name, vendor, version, location and install date come back as
   * one row with count 2.
   */
  public final static String getVendorSoftwareProductsListStmt =
    new StringBuffer()
    .append(" SELECT s.name, s.vendor_name, s.version, s.installed_location, count(*), s.installation_date ")
    .append(" FROM ").append(SchemaMapping.HC_VENDOR_SOFTWARE_SUMMARY_TABLE_NAME).append(" s ")
    .append(" WHERE s.snapshot_guid = HEXTORAW(?) ")
    .append(" GROUP BY s.name, s.vendor_name, s.version, s.installed_location, s.installation_date")
    .toString();

  /**
   * Binds the snapshot GUID first, then the component type. Rows with a null version are not
   * counted, so the result can be 0 even when components of that type exist.
   */
  public final static String getCountOfOSComponentsWithNonNullVersionStmt =
        new StringBuffer()
        .append("SELECT count(*) ")
        .append(" FROM ").append(SchemaMapping.HC_OS_COMPONENTS_TABLE_NAME)
        .append(" WHERE snapshot_guid = ? ")
        .append(" and type = ?")
        .append(" and version is not null")
        .toString();

  /**
   * The statement ends right after the table name with no WHERE clause, so as it stands it reads
   * every row of the table. Any filter added to it must start its own WHERE.
   */
  public final static String getOSComponentsInfoStmt =
        new StringBuffer()
        .append("SELECT name, type, version, description, snapshot_guid")
        .append(" FROM ").append(SchemaMapping.HC_OS_COMPONENTS_TABLE_NAME)
        .toString();

  /**
   * Like getOSComponentsInfoStmt, this ends at the table name with no WHERE. It returns
   * vendor_software_guid with each component so rows can be grouped by product.
   */
  public final static String getVendorSoftwareComponentsInfoStmt =
        new StringBuffer()
        .append("SELECT name, type, version, vendor_software_guid")
        .append(" FROM ").append(SchemaMapping.HC_VENDOR_SOFTWARE_COMPONENTS_TABLE_NAME)
        .toString();

  /**
   * Uses named placeholders instead of ?, appearing in the order b1, b4, b2, b3: snapshot GUID,
   * container location, component name, component version. The inner subquery finds the starting
   * component. START WITH and CONNECT BY then follow the rules from referencer to dependee
   * repeatedly, so dependees at every depth are returned. That subquery is compared with =, so it
   * must match exactly one component; more than one makes the database raise an error. UNIQUE
   * drops components reached through several paths. The version column comes from
   * ecm_util.CONCAT_COMPONENT_VERSION.
   */
  public final static String getDependeesForOracleComponent =
    "select unique"+
    "   component.name,"+
    "   ecm_util.CONCAT_COMPONENT_VERSION(component.name,"+
    "                                     component.container_guid) version,"+
    "   component.external_name,"+
    "   component_home.container_location,"+
    "   component_home.snapshot_guid"+
    " from"+
    "   mgmt_inv_component component,"+
    "   ("+
    "     SELECT UNIQUE relationship.dependee_guid"+
    "     FROM mgmt_inv_dependency_rule relationship"+
    "     START WITH relationship.referencer_guid ="+
    "     ( SELECT component_guid"+
    "       FROM mgmt_inv_component r, mgmt_inv_container rh"+
    "       WHERE rh.snapshot_guid = :b1"+
    "         AND rh.container_location = :b4"+
    "         AND rh.container_guid = r.container_guid"+
    "         AND r.name = :b2"+
    "         AND r.version = :b3)"+
    "     CONNECT BY relationship.referencer_guid = PRIOR relationship.dependee_guid"+
    "   ) rel ,"+
    "   mgmt_inv_container component_home where component.component_guid = rel.dependee_guid"+
    "   and component.container_guid = component_home.container_guid ";

  /**
   * Has no placeholders and no snapshot or location filter, and ends on an outer-join condition,
   * so any condition appended to it must start with AND. The component c1 is matched on the
   * dependee side of a rule, while c2, the one returned, is on the referencer side. c1's name and
   * version come back as name1 and version1. The version column is the versioned patch's version
   * when one exists, otherwise c2's own.
   */
  public final static String getDependeesOneLevelBelowTheOracleComponent =
    " SELECT "+
    "   c2.external_name as name, "+
    "   c2.external_name  as external_name, "+
    "   decode(p.version, NULL, c2.version, p.version) as version, "+
    "   h1.snapshot_guid  as snapshot_guid, h1.container_location as location, "+
    "   c1.name as name1, c1.version as version1 "+
    " FROM MGMT_INV_DEPENDENCY_RULE d, MGMT_INV_COMPONENT c1, MGMT_INV_COMPONENT c2, MGMT_INV_CONTAINER h1, MGMT_INV_CONTAINER h2, MGMT_INV_VERSIONED_PATCH p "+
    " WHERE "+
    "   c1.container_guid = h1.container_guid "+
    "   AND c2.container_guid = h2.container_guid "+
    "   AND c2.component_guid = d.referencer_guid "+
    "   AND c1.component_guid = d.dependee_guid "+
    "   AND c2.component_guid = p.component_guid (+) ";

  /**
   * Has no placeholders. It joins every patch set to its container and returns the snapshot GUID
   * and location with each row, so rows from different snapshots and homes can be told apart.
   */
  public final static String getOraclePatchSetsInContainerForComparison =
    " SELECT home.snapshot_guid as snapshot_guid, "+
    " home.container_location as location, "+
    " p.external_name as name, p.version as version "+
    "  FROM MGMT_INV_PATCHSET p, MGMT_INV_CONTAINER home "+
    "  WHERE p.container_guid = home.container_guid " ;

  /**
   * Returns one row per interim patch across all containers, tagged with the snapshot GUID and
   * location. There is no bind to narrow it.
   */
  public final static String getOracleInterimPatchesInContainerForComparison =
    " SELECT home.snapshot_guid as snapshot_guid, "+
    " home.container_location as location, p.id as patch_id"+
    " FROM MGMT_INV_PATCH p, MGMT_INV_CONTAINER home "+
    " WHERE p.container_guid = home.container_guid ";

  /**
   * The install date is formatted with the 12-hour HH pattern and no AM/PM marker, so 01:00 and
   * 13:00 produce the same text. Sorting is by position: vendor software GUID, then name plus
   * version, vendor name, location.
   */
  public final static String getVendorSoftwareProductsListForComparisonPagesStmt =
    new StringBuffer()
    .append(" SELECT s.vendor_software_guid, s.name || ' ' || s.version, s.vendor_name, s.installed_location, ")
    .append(" to_char(s.installation_date,'YYYY-MM-DD HH:MI:SS' )")
    .append(" FROM ").append(SchemaMapping.HC_VENDOR_SOFTWARE_SUMMARY_TABLE_NAME).append(" s ")
    .append(" WHERE s.snapshot_guid = ? ")
    .append(" ORDER BY 1, 2, 3, 4")
    .toString();
  /**
   * One bind, the snapshot GUID. It returns the distributor version and maximum swap space from
   * the OS summary table.
   */
  public final static String getOSGeneralInfoStmt =
        new StringBuffer()
        .append("select distributor_version, max_swap_space_in_mb from ")
        .append(SchemaMapping.HC_OS_SUMMARY_TABLE_NAME)
        .append(" where snapshot_guid = ?")
        .toString();

  /**
   * Returns every OS property row of the snapshot as name, type and value, with no ordering.
   */
  public final static String getOSPropertiesStmt =
        new StringBuffer()
        .append("select name, type, value from ")
        .append(SchemaMapping.HC_OS_PROPERTIES_TABLE_NAME)
        .append(" where snapshot_guid = ?")
        .toString();

  public final static String getTargetNameStmt =
        "select display_target_name from MGMT_ECM_SNAPSHOT"+
        " where snapshot_guid = ?";

  public final static String getOSVendorNameStmt =
        new StringBuffer()
        .append("select vendor_name from ")
        .append(SchemaMapping.HC_OS_SUMMARY_TABLE_NAME)
        .append(" where snapshot_guid = ?")
        .toString();

  /**
   * Binds the snapshot GUID first, then the type. ORDER BY name returns the components of that
   * type alphabetically.
   */
  public final static String getOSComponentsStmt =
        new StringBuffer()
        .append("select name, version from ")
        .append(SchemaMapping.HC_OS_COMPONENTS_TABLE_NAME)
        .append(" where ")
        .append("snapshot_guid = ? and type = ? order by name")
        .toString();

  /**
   * Grouping on type returns each type once with its row count. A snapshot with no components
   * returns no rows at all, not a zero count.
   */
  public final static String getCountOfEachOSComponentTypeStmt =
        new StringBuffer()
        .append("select type, count(*) as count from ")
        .append(SchemaMapping.HC_OS_COMPONENTS_TABLE_NAME)
        .append(" where snapshot_guid = ? group by type")
        .toString();

  /**
   * DISTINCT returns each type once. The order of the types is not fixed because there is no ORDER
   * BY.
   */
  public final static String getOSComponentTypesStmt =
        new StringBuffer()
        .append("SELECT distinct type ")
        .append(" FROM ").append(SchemaMapping.HC_OS_COMPONENTS_TABLE_NAME)
        .append(" WHERE snapshot_guid = ?")
        .toString();

    public final static String getOSFileSystemsStmt =
        new StringBuffer()
        .append("SELECT resource_name, type, mount_location, mount_options FROM ")
        .append(SchemaMapping.HC_FS_MOUNT_DETAILS_TABLE_NAME)
        .append(" WHERE snapshot_guid = ?")
        .toString();

    /**
     * Vendor-software counterpart of the OS count. The first bind is the vendor software GUID, not
     * a snapshot GUID, and the second is the type. Rows with a null version are not counted.
     */
    public final static String getCountOfVendorSoftwareComponentsWithNonNullVersionStmt =
          new StringBuffer()
          .append("SELECT count(*) ")
          .append(" FROM ").append(SchemaMapping.HC_VENDOR_SOFTWARE_COMPONENTS_TABLE_NAME)
          .append(" WHERE vendor_software_guid = ? ")
          .append(" and type = ?")
          .append(" and version is not null")
          .toString();

    /**
     * Returns the full hardware row for a snapshot. getHWSummaryDisplayStringStmt reads the same
     * table but folds a few of these columns into one string.
     */
    public final static String getGeneralHWInfoStmt =
          new StringBuffer()
          .append("select system_config, machine_architecture, vendor_name, memory_size_in_mb, ")
          .append("local_disk_space_in_gb, clock_freq_in_mhz, cpu_count, cpu_board_count, ")
          .append("iocard_count, fan_count, power_supply_count from ")
          .append(SchemaMapping.HC_HARDWARE_MASTER_TABLE_NAME)
          .append(" where snapshot_guid = ?")
          .toString();

    public final static String getCollectedHostNameInfoStmt =
          new StringBuffer()
          .append("select hostname  from ")
          .append(SchemaMapping.HC_SYSTEM_SUMMARY_TABLE_NAME)
          .append(" where snapshot_guid = ?")
          .toString();

    public final static String getCPUInfoStmt =
          new StringBuffer()
          .append("select freq_in_mhz, vendor_name, revision, ecache_in_mb, impl, ")
          .append(" mask from ")
          .append(SchemaMapping.HC_CPU_DETAILS_TABLE_NAME)
          .append(" where snapshot_guid = ?")
          .toString();

    public final static String getIODeviceInfoStmt =
          new StringBuffer()
          .append("select name, vendor_name, bus, freq_in_mhz, revision from ")
          .append(SchemaMapping.HC_IOCARD_DETAILS_TABLE_NAME)
          .append(" where snapshot_guid = ?")
          .toString();

    /**
     * Returns one row per network interface of the snapshot, including addresses, flags and host
     * name aliases, with no ordering.
     */
    public final static String getNICInfoStmt =
          new StringBuffer()
          .append("select name, inet_address, max_transfer_unit, broadcast_address, ")
          .append("mask, flags, mac_address, hostname_aliases from ")
          .append(SchemaMapping.HC_NIC_DETAILS_TABLE_NAME)
          .append(" where snapshot_guid = ?")
          .toString();

    /**
     * Takes five binds in order: name, vendor name, version, installed location, snapshot GUID. A
     * null location never satisfies installed_location = ?, so products without a location need
     * getVendorSoftwareGUIDStmtNoInstLoc instead.
     */
    public final static String getVendorSoftwareGUIDStmt =
          new StringBuffer()
          .append("select vendor_software_guid from ")
          .append(SchemaMapping.HC_VENDOR_SOFTWARE_SUMMARY_TABLE_NAME)
          .append(" where name = ?")
          .append(" and vendor_name = ?")
          .append(" and version = ?")
          .append(" and installed_location = ?")
          .append(" and snapshot_guid = ?")
          .toString();

      /**
       * The same lookup with four binds: name, vendor name, version, snapshot GUID. The location
       * test is IS NULL because = against a null bind matches nothing.
       */
      public final static String getVendorSoftwareGUIDStmtNoInstLoc =
            new StringBuffer()
            .append("select vendor_software_guid from ")
            .append(SchemaMapping.HC_VENDOR_SOFTWARE_SUMMARY_TABLE_NAME)
            .append(" where name = ?")
            .append(" and vendor_name = ?")
            .append(" and version = ?")
            .append(" and installed_location is null")
            .append(" and snapshot_guid = ?")
            .toString();

    public final static String getVendorSoftwareComponentTypesStmt =
        new StringBuffer()
        .append("SELECT distinct type ")
        .append(" FROM ").append(SchemaMapping.HC_VENDOR_SOFTWARE_COMPONENTS_TABLE_NAME)
        .append(" WHERE vendor_software_guid = ?")
        .toString();

    /**
     * Binds the type first and the vendor software GUID second, the reverse of the order in
     * getCountOfVendorSoftwareComponentsWithNonNullVersionStmt.
     */
    public final static String getVendorSoftwareComponentDetailsStmt =
          new StringBuffer()
          .append("select name, version from ")
          .append(SchemaMapping.HC_VENDOR_SOFTWARE_COMPONENTS_TABLE_NAME)
          .append(" where type = ? and vendor_software_guid = ?")
          .toString();

    /**
     * Both the vendor software GUID and the snapshot GUID must match. A vendor software GUID from
     * a different snapshot therefore returns no row.
     */
    public final static String getVendorSoftwareSummaryDetailsStmt =
          new StringBuffer()
          .append("select name, vendor_name, version from ")
          .append(SchemaMapping.HC_VENDOR_SOFTWARE_SUMMARY_TABLE_NAME)
          .append(" where vendor_software_guid = ? and snapshot_guid = ?")
          .toString();

/**
   * This information is used to display the list of installed oracle products in home
   */
    public final static String getInstalledOracleProductsInfo =
      " SELECT comp.name, comp.external_name, " +
      " decode(patch.version, NULL, comp.version, patch.version) as version, " +
      " comp.version as base_version, " +
      " cont.container_location, cont.container_name, comp.TIMESTAMP, " +
      " count(*), " +
      " decode(advisory.home_location, NULL, 0, 1) as has_advisory " +
      " FROM " +
      " MGMT_INV_COMPONENT comp, MGMT_INV_CONTAINER cont, MGMT_INV_VERSIONED_PATCH patch,"+
      " (SELECT unique hrv.column_value as home_location"+
      " FROM mgmt_policy_rule p, mgmt_policy_violations v, mgmt_policy_violation_rows r, mgmt_policy_violation_values hrv, mgmt_targets t"+
      " WHERE  t.target_name = ? AND t.target_type = ? AND p.author = 'Oracle' AND"+
      " p.target_type = 'host' AND p.category = 'Configuration' AND"+
      " p.rule_name = 'Critical Patch Advisories for Oracle Homes' AND"+
      " p.rule_id = v.rule_id AND v.target_guid = t.target_guid AND v.violation_id = r.violation_id AND"+
      " nvl(r.ignored_flag,'N') <> 'Y' AND r.row_Id = hrv.row_id AND hrv.column_name = 'HOME_LOCATION' ) advisory "+
      " WHERE comp.is_top_level = 'Y' " +
      "    and comp.component_guid = patch.component_guid(+) " +
      "    and comp.container_guid = cont.container_guid " +
      "    and cont.snapshot_guid = HEXTORAW(?) "+
      "     and cont.container_location = advisory.home_location(+) "+
      "  GROUP BY comp.name, comp.external_name, " +
      "           decode(patch.version, NULL, comp.version, patch.version), "+
      "           comp.version, cont.container_location, cont.container_name, " +
      "           comp.TIMESTAMP, advisory.home_location ";

  /**
   * The bind is wrapped in HEXTORAW, so the snapshot GUID goes in as hex. By contrast,
   * getGeneralHWInfoStmt on the same table compares the bind directly against the column.
   */
  public final static String getHardwareInfo =
    new StringBuffer()
    .append(" SELECT s.system_config, s.vendor_name, s.cpu_count, s.memory_size_in_mb ")
    .append(" FROM ").append(SchemaMapping.HC_HARDWARE_MASTER_TABLE_NAME).append(" s")
    .append(" WHERE s.snapshot_guid = HEXTORAW(?) ")
    .toString();

  /**
   * Binds the snapshot GUID as hex, then the location, and matches the location exactly, case
   * included. getContainerNameAndLocation is the case-insensitive form.
   */
  public final static String getContainerName =
    " select home.container_name from MGMT_INV_CONTAINER home "+
    "   where  home.snapshot_guid= HEXTORAW(?) and "+
    "          home.container_location = ? " ;

  /**
   * Applying upper() to both sides makes the location match regardless of case, so '/U01/Home'
   * finds a row stored as '/u01/home'. The stored location is returned so the caller gets its
   * actual spelling. Two rows that differ only in case would both match.
   */
  public final static String getContainerNameAndLocation =
    " select home.container_name, home.container_location from MGMT_INV_CONTAINER home "+
    "   where  home.snapshot_guid= HEXTORAW(?) and "+
    "          upper(home.container_location) = upper(?) " ;

  public final static String getOracleTopLevelProductsInContainer =
    " SELECT "+
    "   p.name, "+
    "   p.external_name, "+
    "   decode(patch.version, NULL, p.version, patch.version) as version, "+
    "   p.version as base_version, "+
    "   p.description, "+
    "   p.installer_version, p.min_deinstaller_version, "+
    "   p.timestamp, p.INSTALLED_LOCATION, c.container_location "+
    " FROM MGMT_INV_CONTAINER c, MGMT_INV_COMPONENT p, MGMT_INV_VERSIONED_PATCH patch "+
    " WHERE "+
    "   p.is_top_level='Y' "+
    "   AND c.snapshot_guid = HEXTORAW(?) "+
    "   AND c.container_location = ? "+
    "   AND c.container_guid = p.container_guid "+
    "   AND p.component_guid = patch.component_guid(+) ";

  /**
   * Binds the snapshot GUID as hex, then the location, and returns only the patch sets of that one
   * home.
   */
  public final static String getOraclePatchSetsInContainer =
    " SELECT p.name,p.external_name, p.version, p.description,  " +
    " p.installer_version, p.min_deinstaller_version, p.timestamp  " +
    " FROM MGMT_INV_PATCHSET p, MGMT_INV_CONTAINER home  " +
    " WHERE home.snapshot_guid = HEXTORAW(?) and home.container_location = ? and"+
    "         p.container_guid = home.container_guid ";

  /**
   * Takes the same two binds as getOraclePatchSetsInContainer and returns the interim patches of
   * that home, including whether each can be rolled back.
   */
  public final static String getOracleInterimPatchesInContainer =
    " SELECT p.id, p.timestamp, p.description, p.is_rollbackable "+
    " FROM MGMT_INV_PATCH p, MGMT_INV_CONTAINER home "+
    " WHERE home.snapshot_guid = HEXTORAW(?) and home.container_location = ? and"+
    "       p.container_guid = home.container_guid ";

  // Restricted to one home so that each patch of the component is returned once.
  public final static String getOracleInterimPatchesForComponent =
    " SELECT p.id, p.timestamp, p.description, p.is_rollbackable "+
    " FROM MGMT_INV_PATCH p, MGMT_INV_CONTAINER home, MGMT_INV_COMPONENT comp, MGMT_INV_COMPONENT_PATCH cp "+
    " WHERE "+
    "       home.snapshot_guid = HEXTORAW(?)"+
    "        AND home.container_location = ?"+
    "        AND comp.name= ?"+
    "        AND comp.version = ?"+
    "        AND comp.container_guid = home.container_guid"+
    "        AND p.container_guid = home.container_guid"+
    "        AND p.container_guid = comp.container_guid"+
    "        AND cp.patch_guid = p.patch_guid"+
    "        AND comp.component_guid = cp.component_guid ";

  /**
   * Takes four binds: snapshot GUID as hex, location, component name, component version. The
   * requested component c1 is on the referencer side of a rule and the returned c2 is on the
   * dependee side. Only direct links are followed, unlike the CONNECT BY walk in
   * getDependeesForOracleComponent. c2 may sit in a different container, because h2 is joined to
   * c2 only and not to the bound home.
   */
  public final static String getDependeesForComponent =
    " SELECT "+
    "   c2.name, "+
    "   c2.external_name, "+
    "   decode(p.version, NULL, c2.version, p.version) as version, "+
    "   c2.version as base_version, "+
    "   c2.description, "+
    "   c2.installer_version, c2.min_deinstaller_version, "+
    "   c2.timestamp, c2.INSTALLED_LOCATION,h2.container_location  "+
    " FROM "+
    "   mgmt_inv_dependency_rule d, MGMT_INV_COMPONENT c1, MGMT_INV_COMPONENT c2, MGMT_INV_CONTAINER h1, MGMT_INV_CONTAINER h2, MGMT_INV_VERSIONED_PATCH p "+
    " WHERE "+
    "   h1.snapshot_guid = HEXTORAW(?) "+
    "   AND h1.container_location = ? "+
    "   AND c1.name = ? "+
    "   AND c1.version = ? "+
    "   AND c1.container_guid = h1.container_guid "+
    "   AND c2.container_guid = h2.container_guid "+
    "   AND c1.component_guid = d.referencer_guid "+
    "   AND c2.component_guid = d.dependee_guid "+
    "   AND c2.component_guid = p.component_guid (+) ";


  /**
   * Mirror of getDependeesForComponent, with the same four binds. The sides of the rule are
   * swapped, so each returned c2 is a component whose rule names the requested component as its
   * dependee.
   */
  public final static String getReferencersForComponent =
    " SELECT "+
    "   c2.name, "+
    "   c2.external_name, "+
    "   decode(p.version, NULL, c2.version, p.version) as version, "+
    "   c2.version as base_version, "+
    "   c2.description, "+
    "   c2.installer_version, c2.min_deinstaller_version, "+
    "   c2.timestamp, c2.INSTALLED_LOCATION, h2.container_location "+
    " FROM "+
    "   mgmt_inv_dependency_rule d, MGMT_INV_COMPONENT c1, MGMT_INV_COMPONENT c2, MGMT_INV_CONTAINER h1, MGMT_INV_CONTAINER h2, MGMT_INV_VERSIONED_PATCH p "+
    " WHERE "+
    "   h1.snapshot_guid = HEXTORAW(?) "+
    "   AND h1.container_location = ? "+
    "   AND c1.name = ? "+
    "   AND c1.version = ? "+
    "   AND c1.container_guid = h1.container_guid "+
    "   AND c2.container_guid = h2.container_guid "+
    "   AND c2.component_guid = d.referencer_guid "+
    "   AND c1.component_guid = d.dependee_guid "+
    "   AND c2.component_guid = p.component_guid (+) ";

 public final static String getOraclePatchSetsForComponent =
    " select"+
    "   c.external_name, "+
    "         decode(ps.version, NULL, c.version, ps.version) as version, "+
    "         v.name, v.external_name, "+
    "         v.version, v.timestamp, "+
    "         ps.name, ps.external_name, "+
    "         ps.version, "+
    "         ps.timestamp "+
    "   from MGMT_INV_COMPONENT c, MGMT_INV_CONTAINER home, MGMT_INV_PATCHSET ps, MGMT_INV_VERSIONED_PATCH v "+
    "   where "+
    "         c.component_guid = v.component_guid (+) and "+
    "         v.patchset_guid  = ps.patchset_guid (+) and "+
    "         home.snapshot_guid = HEXTORAW(?) and "+
    "         home.container_location = ? and "+
    "         c.name = ? and "+
    "         c.version = ? and "+
    "         c.container_guid = home.container_guid ";

  /**
   * Binds the snapshot GUID as hex, the location and the patch id. The patch and the components
   * must share the same home, and the component-patch link table keeps only the components that
   * patch touches. The outer join to versioned patches only supplies the effective version.
   */
  public final static String getOracleComponentsAffectedByOneOff =
          "   SELECT  "+
    "   c.name, "+
    "   c.external_name, "+
    "   decode(patch.version, NULL, c.version, patch.version) as version, "+
    "   c.version as base_version, "+
    "   c.description, "+
    "   c.installer_version, c.min_deinstaller_version, "+
    "   c.timestamp, c.INSTALLED_LOCATION, home.container_location FROM MGMT_INV_CONTAINER home, MGMT_INV_PATCH p, MGMT_INV_COMPONENT c, MGMT_INV_VERSIONED_PATCH patch, MGMT_INV_COMPONENT_PATCH pc "+
    " WHERE "+
    "   home.snapshot_guid = HEXTORAW(?) "+
    "   AND home.container_location = ? "+
    "   AND p.id = ? "+
    "   AND home.container_guid = c.container_guid "+
    "   AND home.container_guid = p.container_guid "+
    "   AND c.component_guid = patch.component_guid(+) "+
    "   AND pc.patch_guid = p.patch_guid "+
    "   AND pc.component_guid = c.component_guid ";


  /**
   * DISTINCT is needed because the join fans out over every component linked to the patch. Without
   * it, a patch touching three components would list each fixed bug three times.
   */
  public final static String getBugsFixedByOneOff =
    " SELECT distinct b.bug_number "+
    " FROM MGMT_INV_CONTAINER home, MGMT_INV_PATCH p, MGMT_INV_PATCH_FIXED_BUG b, MGMT_INV_COMPONENT c, MGMT_INV_VERSIONED_PATCH patch, MGMT_INV_COMPONENT_PATCH pc "+
    " WHERE "+
    "   home.snapshot_guid = HEXTORAW(?) "+
    "   AND home.container_location = ? "+
    "   AND p.id = ? "+
    "   AND home.container_guid = c.container_guid "+
    "   AND home.container_guid = p.container_guid "+
    "   AND c.component_guid = patch.component_guid(+) "+
    "   AND b.patch_guid = p.patch_guid "+
    "   AND pc.patch_guid = p.patch_guid "+
    "   AND pc.component_guid = c.component_guid ";

  /**
   * Uses the same joins and binds as getBugsFixedByOneOff, with patched files in place of bugs.
   * DISTINCT again removes the repeats caused by one row per linked component.
   */
  public final static String getFilesAffectedByOneOff =
    " SELECT distinct f.file_name, f.version "+
    " FROM MGMT_INV_CONTAINER home, MGMT_INV_PATCH p, MGMT_INV_PATCHED_FILE f, "+
    "MGMT_INV_COMPONENT c, MGMT_INV_VERSIONED_PATCH patch, MGMT_INV_COMPONENT_PATCH pc "+
    " WHERE "+
    "   home.snapshot_guid = HEXTORAW(?) "+
    "   AND home.container_location = ? "+
    "   AND p.id = ?  "+
    " AND home.container_guid = c.container_guid "+
    "   AND home.container_guid = p.container_guid "+
    "   AND c.component_guid = patch.component_guid(+) "+
    "   AND f.patch_guid = p.patch_guid "+
    "   AND pc.patch_guid = p.patch_guid "+
    "   AND pc.component_guid = c.component_guid ";

  /**
   * Binds the snapshot GUID as hex, the location and the patch id, and returns that patch's own
   * row within the home.
   */
  public final static String getOneOffDetails =
        "  SELECT p.id, p.timestamp, p.description, p.is_rollbackable   FROM MGMT_INV_PATCH p, MGMT_INV_CONTAINER home   WHERE home.snapshot_guid = HEXTORAW(?)"+
        "    AND home.container_location = ?"+
        "    and p.id = ?"+
        "    and p.container_guid = home.container_guid ";
  /**
   * The patch set's home and guid tie it to the versioned patches. Only the versioned patches in
   * that home that belong to the requested patch set are returned.
   */
  public final static String getPatchSetPatches =
    " SELECT vp.name,"+
    "        vp.external_name,"+
    "        vp.version,"+
    "        c.name,"+
    "        c.external_name,"+
    "        decode(vp.version, NULL, c.version, vp.version) as version,"+
    "        c.version as base_version,"+
    "        c.description,"+
    "        c.installer_version,"+
    "        c.min_deinstaller_version,"+
    "        c.timestamp, c.INSTALLED_LOCATION"+
    "   FROM MGMT_INV_VERSIONED_PATCH vp, MGMT_INV_CONTAINER home, MGMT_INV_PATCHSET patchset, MGMT_INV_COMPONENT c"+
    "   WHERE home.snapshot_guid = HEXTORAW(?)"+
    "    AND home.container_location = ?"+
    "    and patchset.name = ?"+
    "    and patchset.version = ?"+
    "    and patchset.container_guid = home.container_guid"+
    "    and vp.patchset_guid = patchset.patchset_guid"+
    "    and vp.component_guid = c.component_guid"+
    "    and c.container_guid = home.container_guid ";

  /**
   * Takes four binds: snapshot GUID as hex, location, component name, component version. The
   * versioned-patch table is inner-joined, so a component without a versioned patch returns no
   * row, and the decode falls back to the component's version only when vp.version itself is null.
   * Two columns carry the label version, the alias and vp.version, so results are best read by
   * position.
   */
  public final static String getPatchSetPatchDetails =
    " SELECT "+
    "   c.name, c.external_name, "+
    "   decode(vp.version, NULL, c.version, vp.version) as version, "+
    "   c.version as base_version, "+
    "   vp.name, "+
    "   vp.external_name, "+
    "   vp.version, vp.description, vp.languages, vp.installed_location, "+
    "   vp.timestamp, vp.INSTALLER_VERSION, vp.MIN_DEINSTALLER_VERSION "+
    " FROM MGMT_INV_VERSIONED_PATCH vp, MGMT_INV_CONTAINER home, MGMT_INV_COMPONENT c  "+
    " WHERE "+
    "       home.snapshot_guid = HEXTORAW(?) "+
    "   AND home.container_location = ? "+
    "   and c.name = ? "+
    "   and c.version = ? "+
    "   and vp.component_guid = c.component_guid "+
    "   and c.container_guid = home.container_guid ";


  /**
   * Takes four binds: snapshot GUID as hex, location, patch set name, patch set version. It
   * returns the descriptive columns of that one patch set.
   */
  public final static String getPatchSetDetails =
    " SELECT p.external_name,"+
    "        p.description,"+
    "        p.installer_version,"+
    "        p.min_deinstaller_version,"+
    "        p.timestamp "+
    "  FROM MGMT_INV_PATCHSET p, MGMT_INV_CONTAINER home "+
    "  WHERE p.container_guid = home.container_guid  and "+
    "        home.snapshot_guid = HEXTORAW(?) and "+
    "        home.container_location = ? and "+
    "        p.name = ? and "+
    "        p.version =  ? ";

  /**
   * Unlike getPatchSetPatchDetails, the versioned patch is outer-joined here, so a component
   * without one still returns its row with its own version. It also returns the joined home's
   * container_name alongside the component details.
   */
  public final static String getComponentDetails =
    "  select c.external_name, "+
    "        decode(vp.version, NULL, c.version, vp.version) as version, "+
    "        c.description, "+
    "        c.timestamp, "+
    "        c.languages, "+
    "        c.installed_location, "+
    "        c.INSTALLER_VERSION, c.MIN_DEINSTALLER_VERSION, home.container_name "+
    " from MGMT_INV_COMPONENT c, MGMT_INV_CONTAINER home, MGMT_INV_VERSIONED_PATCH vp "+
    " where "+
    "      home.snapshot_guid = HEXTORAW(?) and "+
    "      home.container_location = ? and "+
    "      c.name = ? and "+
    "      c.version = ? and "+
    "      c.component_guid = vp.component_guid (+) and "+
    "      c.container_guid = home.container_guid ";

}
