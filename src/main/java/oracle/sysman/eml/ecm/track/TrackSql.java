/*
 * Holds, as static constants with no methods or mutable state, the repository table names, column
 * length limits and parameterised SQL and PL/SQL text used to store, read, clean up and report on
 * configuration snapshots, with every ? marker bound by position. Reading a snapshot goes in
 * stages: a snapshot is found by its GUID (passed as hex text through HEXTORAW), its containers
 * are listed, and per-container queries then fetch components, patches, files, bugs and
 * relationships by container GUID. The insert statements and ECM_CT procedure calls write the same
 * tables in the reverse direction, and further blocks run post-load, delta and policy steps.
 * Reporting queries summarise current host_configuration snapshots across all hosts or within one
 * composite target, and short fragments such as WHERE, AND and the s.* conditions are concatenated
 * onto getSnapshots to build filtered searches.
 */
package oracle.sysman.eml.ecm.track;

/**
 * Only static final fields, so the class carries no per-instance data; each string is built once
 * at class initialisation, with constants such as SNAPSHOTS_TABLE spliced into the SQL text at
 * that time.
 */
public class TrackSql
 { 
 /**
   * Table names.
   */  
  public static final String SNAPSHOTS_TABLE                = "MGMT_ECM_SNAPSHOT";
  /**
   * Named in getTargetInfo, getSnapshot and snapshotSecurityCondition, where matching a snapshot's
   * target_name and target_type against this table keeps only snapshots whose target still has a
   * row here.
   */
  static final String TARGETS_TABLE                = "MGMT_TARGETS";
  /**
   * Read by getContainers with a snapshot GUID; the container_guid it returns is the bind value
   * for the per-container queries that follow.
   */
  public static final String INVENTORY_CONTAINER_TABLE      = "MGMT_INV_CONTAINER";
  /**
   * Each component row carries container_guid and component_guid; the versioned patch, dependency,
   * one-off patch and patched-file link tables all reach a component through component_guid.
   */
  public static final String INVENTORY_COMPONENT_TABLE      = "MGMT_INV_COMPONENT";
  /**
   * Patchsets belong to a container; getPatchsetPatchesForContainer reaches their components
   * through patchset_guid on the versioned patch table.
   */
  public static final String INVENTORY_PATCHSET_TABLE       = "MGMT_INV_PATCHSET";
  /**
   * Rows tie a component_guid to a patchset_guid, so this one table serves both the component
   * outer join in getComponentsAndOUIPatchesForContainer and the patchset join in
   * getPatchsetPatchesForContainer.
   */
  public static final String INVENTORY_VERSIONED_PATCH_TABLE = "MGMT_INV_VERSIONED_PATCH";
  /**
   * One-off patches, each with a patch_guid and owning container_guid; the fixed-bug, patched-file
   * and component-patch tables point back through patch_guid.
   */
  public static final String INVENTORY_PATCH_TABLE          = "MGMT_INV_PATCH";
  /**
   * getBugsForHome outer-joins from this table to the component and its container, so a bug row
   * still returns its patch id and bug number when its component_guid finds no component.
   */
  public static final String INVENTORY_BUG_TABLE       = "MGMT_INV_PATCH_FIXED_BUG";
  /**
   * Per-patch file version and checksum rows keyed by patch_guid and file_name, read back by
   * getPatchedFileApplicationsForContainer through a join on patch_guid.
   */
  public static final String INVENTORY_PATCHED_FILE_TABLE   = "MGMT_INV_PATCHED_FILE";
  /**
   * Files per container with an optional parent file name; insertFile also writes last_patch_guid,
   * which no query here selects.
   */
  public static final String INVENTORY_FILE_TABLE           = "MGMT_INV_FILE";
  /**
   * Each row pairs a referencer_guid with a dependee_guid, both component GUIDs;
   * insertDependeeRelationship binds the referencer first.
   */
  public static final String INVENTORY_COMPONENT_DEPENDENCY_TABLE = "MGMT_INV_DEPENDENCY_RULE";
  /**
   * Link table between component_guid and patch_guid, written by
   * insertComponentOneOffPatchRelationship and read by getComponentOneOffPatchesForHome.
   */
  public static final String INVENTORY_COMPONENT_PATCH_TABLE = "MGMT_INV_COMPONENT_PATCH";
  /**
   * Collection status and message per snapshot_guid and component_name; the refreshed-count and
   * missing-configuration queries read it to tell which parts of a host collection succeeded.
   */
  public static final String SNAPSHOT_COMPONENT_INFO_TABLE = "MGMT_ECM_SNAP_COMPONENT_INFO";
  /**
   * Links a component_guid to a file_name rather than to a file GUID, so
   * getComponentPatchedFilesForHome returns names that are matched to file rows by text.
   */
  public static final String INVENTORY_PATCHED_FILE_COMP_TABLE = "MGMT_INV_PATCHED_FILE_COMP";
  /**
   * Name/value pairs per container_guid, written by insertContainerProperty and read back in full
   * by getContainerProperties.
   */
  public static final String INVENTORY_CONTAINER_PROPERTY_TABLE = "MGMT_INV_CONTAINER_PROPERTY";
  /**
   * Records which snapshot GUIDs (file_contents_guid) were loaded from a file and in which
   * session; getSnapshot visibility and both file-snapshot cleanup deletes depend on that
   * session_id.
   */
  public static final String LOADED_FILES_TABLE           = "MGMT_ECM_LOADED_FILES";

  /**
   * Column sizes for MGMT_ECM_SNAPSHOT table
   */
  public static final int MAX_SNAPSHOTS_TYPE_SIZE           = 64;
  /**
   * Version text of a snapshot type is allowed 16 characters, a quarter of the 64 allowed for the
   * type name itself.
   */
  public static final int MAX_SNAPSHOTS_TYPE_VERSION_SIZE   = 16;
  /**
   * Same limit as the display target name below, so a display name may be as long as the internal
   * name.
   */
  public static final int MAX_SNAPSHOTS_TARGET_NAME_SIZE    = 256;
  public static final int MAX_SNAPSHOTS_TARGET_TYPE_SIZE    = 64;
  public static final int MAX_SNAPSHOTS_DISPLAY_TARGET_NAME_SIZE    = 256;
  /**
   * Display target type allows 128 characters, twice the internal target type limit above.
   */
  public static final int MAX_SNAPSHOTS_DISPLAY_TARGET_TYPE_SIZE    = 128;
  /**
   * Bounds component_name in MGMT_ECM_SNAP_COMPONENT_INFO, the column the refreshed-count queries
   * compare with names such as 'oracle.hardware'.
   */
  public static final int MAX_SNAPSHOT_COMPONENT_NAME_SIZE  = 64;
  public static final int MAX_SNAPSHOT_COLLECTION_STATUS_SIZE  = 32;
  /**
   * Limit for collection_message, the text getMissingConfigurations returns and uses to list a
   * snapshot even when collection_status is not 'COLLECTION_FAILED'.
   */
  public static final int MAX_SNAPSHOT_COLLECTION_MESSAGE_SIZE = 2048;
  public static final int MAX_HOSTNAME_SIZE                 = 128;
  public static final int MAX_SNAPSHOTS_DESCRIPTION_SIZE    = 1024;
  /**
   * One character, which fits the single-letter 'Y' that the queries here compare is_current
   * against.
   */
  public static final int MAX_BOOLEAN_SIZE                  = 1;
  
  /**
   * Column sizes for MGMT_INV_CONTAINER table
   */
  public static final int MAX_INV_CONTAINER_LOCATION_SIZE   = 128;
  /**
   * Container type and name share the 64-character limit, half the 128 allowed for the location.
   */
  public static final int MAX_INV_CONTAINER_TYPE_SIZE       = 64;
  public static final int MAX_INV_CONTAINER_NAME_SIZE       = 64;

  /**
   * Column sizes for MGMT_INV_COMPONENT table and related tables
   */
  public static final int MAX_INV_ENTRY_NAME_SIZE = 128;
  /**
   * Component and patch versions are text of up to this length, and the queries below compare them
   * with plain equality, so '10.2' and '10.2.0' are different versions to them.
   */
  public static final int MAX_INV_ENTRY_VERSION_SIZE = 64;
  public static final int MAX_INV_ENTRY_EXTERNAL_NAME_SIZE = 128;
  public static final int MAX_INV_ENTRY_DESCRIPTION_SIZE = 1024;
  public static final int MAX_INV_ENTRY_LANGUAGES_SIZE = 1024;
  public static final int MAX_INV_ENTRY_INSTALLED_LOCATION_SIZE = 1024;
  public static final int MAX_INV_ENTRY_INSTALLER_VERSION_SIZE = 64;
  public static final int MAX_INV_ENTRY_MIN_DEINSTALLER_VERSION_SIZE = 64;
  /**
   * Length of a one-off patch id, the value bound as patch.id in queries such as
   * getOracleHomesForInstalledPatch.
   */
  public static final int MAX_ONE_OFF_ID_SIZE = 128;
  /**
   * Bug numbers are text of at most 10 characters; getBugSummary and the installed-bug queries
   * compare and group on this bug_number value.
   */
  public static final int MAX_BUG_ID_SIZE = 10;
  /**
   * Shared length for file_name, which the file, patched-file and patched-file-component tables
   * use as their join value.
   */
  public static final int MAX_FILENAME_SIZE = 1024;
  public static final int MAX_FILE_CHECKSUM_SIZE = 32;
  public static final int MAX_FILE_VERSION_SIZE = 64;
  /**
   * Container property names and values get 64 and 1024 characters, the same value limit as
   * MAX_PROPERTY_VALUE_SIZE below.
   */
  public static final int MAX_CONTAINER_PROPERTY_NAME_SIZE = 64;
  public static final int MAX_CONTAINER_PROPERTY_VALUE_SIZE = 1024;
  
  public static final int MAX_CURRENT_METRIC_ERROR_MESSAGE_SIZE = 4000;
  /**
   * The maximum string length of any EMD URL string to be written to the repository
   */
  static final int MAX_EMD_URL_SIZE                = 2000;
  
  /**
   * The maximum string length of any property value to be written to the
   * repository
   */
  static final int MAX_PROPERTY_VALUE_SIZE = 1024;
  
  /**
   * Snapshot type of host configuration collections.
   */
  public static final String HOST_INV_SNAP_TYPE       = "host_configuration";

  /**
   * Queries
   */
  /**
   * Retrieve the EMD URL of the target with the given name and type.
   */
  static final String getTargetInfo
    = "SELECT emd_url "
      + "FROM " + TARGETS_TABLE + " "
      + "WHERE target_name = ? "
      + "AND target_type = ? ";

  /**
   * Retrieve the Oracle Home (as stored in the repository) for the target with
   * the given name and type.
   */
  static final String getOracleHomeForTarget
  	= "SELECT prop.property_value  "
  	+ "FROM mgmt_targets tgt, mgmt_target_properties prop  "
  	+ "WHERE tgt.target_name = ? "
  	+ "AND tgt.target_type = ? "
  	+ "AND  tgt.target_guid = prop.target_guid "
  	+ "AND  prop.property_name = 'OracleHome'";
  	
  /**
   * Retrieve enough information to construct Container objects for each
   * Inventory-based container in the given snapshot.  After calling this
   * query, additional queries will be needed for each container to discover
   * the components, patches, etc. that are part of the container.
   */
  static final String getContainers
    = " SELECT container_guid, container_name, container_type,  container_location, oui_platform, is_clonable  FROM "
    + INVENTORY_CONTAINER_TABLE + " "
    + "WHERE snapshot_guid = HEXTORAW(?) ";
    
  /**
   * Carries no WHERE or AND of its own; getContainers already ends inside a WHERE clause, so
   * appending it needs AND in between, and its ? is then bound after the snapshot GUID.
   */
  static final String containerTypeCondition = " container_type = ? ";

  /**
   * Retrieve enough information to construct one Component object for each
   * component in the given container.
   */
  static final String getComponentsAndOUIPatchesForContainer
    = " SELECT comp.name, comp.version, comp.external_name,  comp.description, comp.languages, comp.installed_location,  comp.installer_version, comp.min_deinstaller_version,  comp.is_top_level, comp.timestamp, patch.name, patch.version,  patch.external_name, patch.description, patch.languages,  patch.installed_location, patch.installer_version,  patch.min_deinstaller_version, patch.timestamp  FROM "
    + INVENTORY_COMPONENT_TABLE + " comp, " + INVENTORY_VERSIONED_PATCH_TABLE + " patch  WHERE comp.container_guid = ? AND  comp.component_guid = patch.component_guid (+) ";

  /**
   * Retrieve enough information to construct one Patchset Patch object for each
   * component in the given container.
   */
  static final String getPatchsetPatchesForContainer
  	= " SELECT patchset.name, patchset.version,  comp_container.container_location,  comp.name, comp.version  FROM "
  	+ INVENTORY_PATCHSET_TABLE + " patchset, " 
  	+ INVENTORY_VERSIONED_PATCH_TABLE + " patch, "
  	+ INVENTORY_COMPONENT_TABLE + " comp, "
  	+ INVENTORY_CONTAINER_TABLE + " comp_container  WHERE patchset.container_guid = ? AND  patchset.patchset_guid = patch.patchset_guid AND  patch.component_guid = comp.component_guid AND  comp.container_guid = comp_container.container_guid ";
  
  /**
   * Retrieve all properties for the given container.
   */
  static final String getContainerProperties
  	= " SELECT property_name, property_value  FROM "
  	+ INVENTORY_CONTAINER_PROPERTY_TABLE + " "
  	+ "WHERE container_guid = ? ";

  /**
   * Retrieve the one-off patches installed in the given container.
   */
  static final String getOneOffPatchesForContainer
    = " SELECT id, timestamp, description, is_rollbackable  FROM "
    + INVENTORY_PATCH_TABLE + " "
    + "WHERE container_guid = ? ";

  /**
   * Retrieve all files in the given container.
   */
  static final String getPatchedFilesForContainer
    = " SELECT file_name, parent_file_name  FROM "
    + INVENTORY_FILE_TABLE + " "
    + "WHERE container_guid = ? ";

  /**
   * Retrieve the patched file versions and checksums for each one-off patch
   * of the given container.
   */
  static final String getPatchedFileApplicationsForContainer
    = " SELECT patch.id, patchedFile.file_name,  patchedFile.version, patchedFile.checksum  FROM "
    + INVENTORY_PATCHED_FILE_TABLE + " patchedFile, " + INVENTORY_PATCH_TABLE + " patch  WHERE patch.container_guid = ? AND  patch.patch_guid = patchedFile.patch_guid ";
  
  /**
   * Retrieve all the Patchsets used in the given container.
   */
  static final String getPatchsetsForContainer
    = " SELECT name, version, external_name, description,  installer_version, min_deinstaller_version, timestamp  FROM "
    + INVENTORY_PATCHSET_TABLE + " "
    + "WHERE container_guid = ? ";
    
  /**
   * Get all component relationships in the given container which have
   * the given container's Oracle Home as a referencer.
   */
  static final String getComponentDependenciesForHome
  	= " SELECT dependee_container.container_location, dependee.name,  dependee.version, referencer.name, referencer.version  FROM "
  	+ INVENTORY_CONTAINER_TABLE + " dependee_container, "
  	+ INVENTORY_COMPONENT_TABLE + " dependee, "
  	+ INVENTORY_COMPONENT_DEPENDENCY_TABLE + " relationship, "
  	+ INVENTORY_COMPONENT_TABLE + " referencer  WHERE  dependee_container.container_guid = dependee.container_guid AND  dependee.component_guid = relationship.dependee_guid AND  referencer.component_guid = relationship.referencer_guid AND  referencer.container_guid =  ? ";

  /**
   * Retrieves the one-off patches applied to the components of the given
   * container.
   */
  static final String getComponentOneOffPatchesForHome
  	= " SELECT component.name, component.version,  patch_container.container_location, patch.id  FROM "
  	+ INVENTORY_CONTAINER_TABLE + " patch_container, "
  	+ INVENTORY_PATCH_TABLE + " patch, "
	+ INVENTORY_COMPONENT_PATCH_TABLE + " relationship, "
  	+ INVENTORY_COMPONENT_TABLE + " component  WHERE patch_container.container_guid = patch.container_guid AND  patch.patch_guid = relationship.patch_guid AND  component.component_guid = relationship.component_guid AND  component.container_guid = ? ";

  /**
   * Retrieves all the components of the given container (which is referenced
   * by the given container ID) which are affected by a one-off patch.
   */
  static final String getComponentPatchedFilesForHome
  	= " SELECT component.name, component.version, fileComp.file_name  FROM "
  	+ INVENTORY_COMPONENT_TABLE + " component, "
  	+ INVENTORY_PATCHED_FILE_COMP_TABLE + " fileComp  WHERE component.container_guid = ? AND  component.component_guid = fileComp.component_guid ";
  	  	
  /**
   * Retrieves the subset of the collected bugs which are fixed by patches
   * installed in the given Oracle Home.
   */
  static final String getBugsForHome
    = " SELECT patch.id, bug.bug_number,  component_container.container_location, component.name,  component.version  FROM "
    + INVENTORY_PATCH_TABLE + " patch, " 
    + INVENTORY_BUG_TABLE + " bug, "
  	+ INVENTORY_COMPONENT_TABLE + " component, " 
    + INVENTORY_CONTAINER_TABLE + " component_container  WHERE patch.container_guid = ? AND  patch.patch_guid = bug.patch_guid AND  bug.component_guid = component.component_guid (+) AND  component.container_guid = component_container.container_guid (+) ";

  /**
   * Returns one row per collection component recorded for the snapshot; the GUID is bound as hex
   * text for HEXTORAW, and a GUID with no recorded components simply gives an empty result.
   */
  static final String getSnapshotComponentsInfo
    = " SELECT component_name, collection_status, collection_message  FROM "
    + SNAPSHOT_COMPONENT_INFO_TABLE + " "
    + "WHERE snapshot_guid = HEXTORAW(?) ";
    
  /**
   * Same lookup narrowed to one component_name: bind the hex snapshot GUID first, then the name;
   * if that component was never recorded for the snapshot the result set is empty.
   */
  public static final String getSnapshotComponentsInfoForType
  	= " SELECT collection_status, collection_message  FROM "
  	+ SNAPSHOT_COMPONENT_INFO_TABLE + " "
  	+ "WHERE snapshot_guid = HEXTORAW(?) "
  	+ "and component_name = ? ";
    
  /*
   * Select if a snapshot exists
   */
  static final String snapshotExists
  			  = " SELECT 1 FROM "
  			  + SNAPSHOTS_TABLE + " "
  			  + "WHERE snapshot_guid = HEXTORAW(?) ";
  			   			   
  /**
   * Retrieve a single Snapshot object.
   */
  static final String getSnapshot
  	= " SELECT s.snapshot_type, s.snapshot_type_version,  s.target_name, s.target_type, s.display_target_name,  s.display_target_type, s.description, s.start_timestamp,  s.elapsed_time, s.collection_error_stream, s.is_current,  f.filename  FROM "
  	+ SNAPSHOTS_TABLE + " s, "
  	+ LOADED_FILES_TABLE + " f  WHERE s.snapshot_guid = HEXTORAW(?) "
  	+ "   AND s.snapshot_guid = f.file_contents_guid (+) "

        // Snapshots loaded from files in this session are visible even
        // without a matching target

  	+ "   AND (f.session_id = ? OR "
        + "        EXISTS (SELECT * FROM " + TARGETS_TABLE + " t "
        + "                WHERE s.target_name = t.target_name " 
        + "                  AND s.target_type = t.target_type)) ";

  /**
   * Has no WHERE of its own, so by itself it returns every snapshot; filters are added by
   * appending snapshotSecurityCondition or WHERE and then the s.* conditions joined with AND, with
   * one ORDER BY string last. Unlike getSnapshot it selects snapshot_guid but neither is_current
   * nor the loaded filename.
   */
  static final String getSnapshots
  	= " SELECT s.snapshot_guid, s.snapshot_type, s.snapshot_type_version,  s.target_name, s.target_type, s.display_target_name,  s.display_target_type, s.description, s.start_timestamp,  s.elapsed_time, s.collection_error_stream  FROM "
	+ SNAPSHOTS_TABLE + " s ";  	
  
  /**
   * Placed directly after getSnapshots, it extends the FROM list with the targets table and opens
   * the WHERE clause, so any further condition must follow AND rather than WHERE; snapshots whose
   * target name and type have no MGMT_TARGETS row drop out.
   */
  static final String snapshotSecurityCondition = " , " + TARGETS_TABLE + " t "
  	+ " WHERE s.target_name = t.target_name "
  	+ " AND s.target_type = t.target_type ";
  
  /**
   * The bound flag is compared as text; the queries here treat 'Y' as the current snapshot of a
   * target.
   */
  static final String snapshotCurrentCondition = " s.is_current = ? ";
  /**
   * Each of these conditions adds exactly one ? marker, so the bind order must follow the order in
   * which the fragments are concatenated.
   */
  static final String snapshotTypeCondition = " s.snapshot_type = ? ";
  static final String targetTypeCondition = " s.target_type = ? ";
  static final String targetNameCondition = " s.target_name = ? ";
  /**
   * Uses LIKE, so the bound value supplies its own wildcards: 'db%' matches every display name
   * starting with db, while a value without % or _ behaves like equality.
   */
  static final String displayTargetNameCondition = " s.display_target_name like ? ";
  /**
   * Strict comparison: a snapshot taken exactly at the bound timestamp passes neither this nor
   * beforeCondition, so binding both with the same value returns no rows.
   */
  static final String afterCondition = " s.start_timestamp > ? ";
  static final String beforeCondition = " s.start_timestamp < ? ";
  /**
   * An ORDER BY ends the statement text, so this or the ascending form must be appended after all
   * conditions.
   */
  static final String orderByTimestampDesc = " ORDER BY s.start_timestamp DESC ";
  static final String orderByTimestampAsc = " ORDER BY s.start_timestamp ASC ";

  /**
   * Binds composite target name, composite type, OS name and base version; returns, for each host
   * that is a direct member of the composite and has a current host_configuration snapshot with
   * that OS, its name, system configuration, CPU count and memory in MB.
   */
  static final String getInventoryHostSummary =" SELECT ss.target_name, hm.system_config, hm.cpu_count,  hm.memory_size_in_mb  FROM mgmt_target_memberships ct, mgmt_ecm_snapshot ss,  mgmt_hc_os_summary os, mgmt_hc_hardware_master hm, mgmt_targets t  WHERE ct.composite_target_name = ? and  ct.composite_target_type = ? and  ct.composite_target_guid = t.target_guid and  ct.member_target_name = ss.target_name and  ct.member_target_type = 'host' and  ss.target_type = 'host' and  ss.is_current = 'Y' and  ss.snapshot_type = 'host_configuration' and  ss.snapshot_guid = os.snapshot_guid and os.name = ? and  os.base_version = ? and ss.snapshot_guid = hm.snapshot_guid";

  /**
   * Binds composite name and type; groups the current host_configuration snapshots of member hosts
   * by OS name and base version, counting the joined rows for each pair, and requires the member
   * host to have a row in mgmt_targets.
   */
  static final String getInventoryHost =" SELECT os.name, os.base_version, count(*)  FROM mgmt_target_memberships ct, mgmt_ecm_snapshot ss,  mgmt_hc_os_summary os, mgmt_targets t  WHERE ct.composite_target_name = ? and  ct.composite_target_type = ? and  ct.member_target_type = 'host' and  ct.member_target_name = ss.target_name and  ct.member_target_guid = t.target_guid and  ss.is_current = 'Y' and  ss.snapshot_type = 'host_configuration' and  ss.snapshot_guid = os.snapshot_guid  GROUP BY os.name, os.base_version ";												 

  /**
   * No binds. View p lists installed products per home from current host_configuration snapshots
   * whose component names appear in the type-to-component map; i lists targets with an OracleHome
   * property; o lists patch ids per home. Outer joins from p keep homes with no target or patch,
   * so per product name and version the result counts distinct homes, distinct targets and
   * non-null patch ids. Example: homes H1 and H2, H1 matching one target and holding patches A, B,
   * C, gives 2, 1, 3 when each component has one map row; extra map or target rows repeat patch
   * rows in count(patchid).
   */
  static final String getInventoryInstallations =
    "SELECT product_name, product_version, count(distinct home_guid),   "
    + "count(distinct target_guid), count(patchid)  FROM   "
    + " ( SELECT product_name, product_version, home_guid, target_guid, patchid   "
    + " FROM      "
    + " ( SELECT ph.container_guid     as home_guid,               "
    + "pp.external_name      as product_name,               "
    + "pp.version            as product_version,               "
    + "ph.container_location as home_location,               "
    + "ps.target_name        as host_name,               "
    + "pp.name               as product_id      "
    + "FROM mgmt_ecm_snapshot ps, mgmt_inv_container ph,       "
    + "em$inv_component pp, mgmt_target_type_component_map map,      "
    + "mgmt_targets t      "
    + "WHERE ps.is_current     = 'Y' and            "
    + "ps.snapshot_type  = 'host_configuration' and            "
    + "ps.snapshot_guid  = ph.snapshot_guid and            "
    + "ph.container_guid = pp.container_guid and            "
    + "pp.name           = map.component_name and            "
    + "ps.target_name    = t.target_name and            "
    + "ps.target_type    = t.target_type      "
    + ") p,      "
    + "( SELECT itp.property_value as home_location,               "
    + "it.target_type     as target_type,               "
    + "it.host_name       as host_name,               "
    + "it.target_guid     as target_guid,               "
    + "m.component_name   as product_id      "
    + "FROM mgmt_targets it, mgmt_target_properties itp,       "
    + "mgmt_target_type_component_map m      "
    + "WHERE itp.property_name = 'OracleHome'   and            "
    + "itp.target_guid   = it.target_guid and            "
    + "it.target_type    = m.target_type     "
    + ") i,      "
    + "( SELECT distinct cont.container_guid as containerguid,               "
    + "patch.id as patchid,               "
    + "component.external_name as compextname,               "
    + "component.name as product_id,               "
    + "component.version as compversion        "
    + "from               MGMT_INV_CONTAINER cont,               "
    + "MGMT_INV_PATCH patch,               "
    + "MGMT_INV_COMPONENT component,               "
    + "mgmt_target_type_component_map map,               "
    + "mgmt_ecm_snapshot s,               "
    + "mgmt_targets t        "
    + "WHERE               s.is_current = 'Y' and               "
    + "s.snapshot_type = 'host_configuration' and               "
    + "s.target_name = t.target_name and               "
    + "s.target_type = t.target_type and               "
    + "s.snapshot_guid = cont.snapshot_guid and               "
    + "cont.container_guid = patch.container_guid and               "
    + "cont.container_guid = component.container_guid and               "
    + "component.name = map.component_name      "
    + ") o    "
    + "WHERE p.home_location = i.home_location (+) and          "
    + "p.product_id    = i.product_id    (+) and          "
    + "p.host_name     = i.host_name     (+) and         "
    + "p.product_id    = o.product_id    (+) and          "
    + "p.home_guid     = o.containerguid (+)    "
    + ")  GROUP BY product_name, product_version ";

  /**
   * Binds target type, composite name, composite type for view p, then the same three again for
   * view i. p keeps homes on hosts of group members of that type whose OracleHome property equals
   * the container location; i lists those member targets. Outer joins on home location, target
   * type and host name keep homes with no matching target, so each product name and version gets a
   * count of distinct homes and of distinct targets, with no patch column.
   */
  static final String getInventoryInstallationsWithTarget =
    " SELECT product_name, product_version, count(distinct home_guid),  "
    + "count(distinct target_guid)   FROM   ( SELECT product_name, product_version, home_guid, target_guid    "
    + "FROM       ( SELECT ph.container_guid     as home_guid,               "
    + "pp.external_name      as product_name,               "
    + "pp.version            as product_version,               "
    + "ph.container_location as home_location,               "
    + "ps.target_name        as host_name,               "
    + "pm.target_type        as target_type      "
    + "FROM mgmt_target_type_component_map pm,        "
    + "mgmt_target_memberships ct, mgmt_targets t,       "
    + " mgmt_target_properties tp, mgmt_ecm_snapshot ps,        "
    + "mgmt_inv_container ph, em$inv_component pp, mgmt_targets t2,        "
    + "mgmt_targets t3      "
    + "WHERE pm.target_type           = ? and            "
    + "ct.composite_target_name = ? and            "
    + "ct.composite_target_type = ? and            "
    + "ct.member_target_type    = pm.target_type and            "
    + "ct.member_target_guid    = tp.target_guid and            "
    + "ct.member_target_guid    = t.target_guid and            "
    + "ct.composite_target_guid = t2.target_guid and            "
    + "ps.target_name           = t.host_name and            "
    + "ps.target_name           = t3.target_name and            "
    + "ps.target_type           = t3.target_type and           "
    + "ps.is_current        = 'Y' and            "
    + "ps.snapshot_type     = 'host_configuration' and          "
    + "ps.snapshot_guid         = ph.snapshot_guid and            "
    + "ph.container_guid        = pp.container_guid and            "
    + "pp.name                  = pm.component_name and            "
    + "tp.property_name         = 'OracleHome' and            "
    + "tp.property_value        = ph.container_location      "
    + ") p,      "
    + "( SELECT itp.property_value as home_location,               "
    + "it.target_type     as target_type,               "
    + "it.host_name       as host_name,               "
    + "it.target_guid     as target_guid      "
    + "FROM mgmt_targets it, mgmt_target_properties itp,        "
    + "mgmt_target_memberships ct      "
    + "WHERE it.target_type           = ? and            "
    + "itp.property_name        = 'OracleHome' and            "
    + "itp.target_guid          = it.target_guid and            "
    + "ct.composite_target_name = ? and            "
    + "ct.composite_target_type = ? and            "
    + "ct.member_target_guid    = it.target_guid      "
    + ") i    "
    + "WHERE p.home_location = i.home_location(+) and          "
    + "p.target_type   = i.target_type  (+) and          "
    + "p.host_name     = i.host_name    (+)    "
    + ")  GROUP BY product_name, product_version ";

  /**
   * Same shape as getInventoryInstallationsWithTarget but with no target type filter, so it takes
   * four binds: composite name and type for p, then composite name and type for i; the join to t2
   * also requires the composite itself to exist in mgmt_targets.
   */
  static final String getInventoryInstallationsWithTargetForComp =
    " SELECT product_name, product_version, count(distinct home_guid),  "
    + "count(distinct target_guid)  FROM    ( SELECT product_name, product_version, home_guid, target_guid    "
    + "FROM      ( SELECT ph.container_guid     as home_guid,               " 
    + "pp.external_name      as product_name,               "
    + "pp.version            as product_version,               "
    + "ph.container_location as home_location,               "
    + "ps.target_name        as host_name,               "
    + "pm.target_type        as target_type      "
    + "FROM mgmt_target_type_component_map pm,        "
    + "mgmt_target_memberships ct, mgmt_targets t,        "
    + "mgmt_target_properties tp, mgmt_ecm_snapshot ps,        "
    + "mgmt_inv_container ph, em$inv_component pp,        "
    + "mgmt_targets t2, mgmt_targets t3      "
    + "WHERE ct.composite_target_name = ? and            "
    + "ct.composite_target_type = ? and            "
    + "ct.member_target_type    = pm.target_type and            "
    + "ct.member_target_guid    = tp.target_guid and            "
    + "ct.composite_target_guid = t2.target_guid and            "
    + "ct.member_target_guid    = t.target_guid and            "
    + "ps.target_name           = t.host_name and           "
    + " ps.target_name           = t3.target_name and           "
    + " ps.target_type           = t3.target_type and            "
    + "ps.is_current        = 'Y' and            "
    + "ps.snapshot_type     = 'host_configuration' and            "
    + "ps.snapshot_guid         = ph.snapshot_guid and            "
    + "ph.container_guid        = pp.container_guid and            "
    + "pp.name                  = pm.component_name and            "
    + "tp.property_name         = 'OracleHome' and            "
    + "tp.property_value        = ph.container_location      "
    + ") p,      "
    + "( SELECT itp.property_value as home_location,               "
    + "it.target_type     as target_type,               "
    + "it.host_name       as host_name,               "
    + "it.target_guid     as target_guid      "
    + "FROM mgmt_targets it, mgmt_target_properties itp,        "
    + "mgmt_target_memberships ct      "
    + "WHERE itp.property_name        = 'OracleHome' and            "
    + "itp.target_guid          = it.target_guid and           "
    + " ct.composite_target_name = ? and            "
    + "ct.composite_target_type = ? and            "
    + "ct.member_target_guid    = it.target_guid      "
    + ") i    "
    + "WHERE p.home_location = i.home_location(+) and          "
    + "p.target_type   = i.target_type  (+) and          "
    + "p.host_name     = i.host_name    (+)    "
    + ")  GROUP BY product_name, product_version ";

  /**
   * Binds product external name and version; returns snapshot display name, host name, container
   * name and location for each matching component in a current host_configuration snapshot. With
   * no DISTINCT, a home appears once per matching component row.
   */
  static final String getInventoryInstallationComponets =
   " SELECT s.display_target_name, s.target_name, t.container_name,  "
   + "t.container_location  FROM em$inv_component c, mgmt_ecm_snapshot s,    "
   + "mgmt_inv_container t, mgmt_targets t2  WHERE c.container_guid = t.container_guid  and   "
   + "t.snapshot_guid  = s.snapshot_guid  and   s.is_current     = 'Y'  and   "
   + "s.snapshot_type  = 'host_configuration'  "
   + "and   s.target_name = t2.target_name  and   s.target_type = t2.target_type  and   "
   + "c.external_name  = ?  and   c.version        = ? ";

  /**
   * Binds composite name, composite type, external name and version; only hosts that are direct
   * members of the composite with type 'host' are searched, and the composite must exist in
   * mgmt_targets.
   */
  static final String getInventoryInstallationComponetsWithTargetAndHost = " SELECT s.display_target_name, s.target_name,  "
    + "h.container_name, h.container_location  "
    + "FROM mgmt_ecm_snapshot s, mgmt_target_memberships m,    "
    + "mgmt_inv_container h, em$inv_component c, mgmt_targets t  "
    + "WHERE m.composite_target_name = ? and        "
    + "m.composite_target_type = ? and        "
    + "m.composite_target_guid = t.target_guid and        "
    + "m.member_target_type = 'host' and       "
    + " m.member_target_name = s.target_name and        "
    + "s.is_current ='Y' and        "
    + "s.snapshot_type = 'host_configuration' and        "
    + "h.snapshot_guid = s.snapshot_guid and        "
    + "c.container_guid = h.container_guid and        "
    + "c.external_name =  ? and        "
    + "c.version = ? ";

  /**
   * Binds composite name, composite type, external name and version. A home is returned only when
   * a member target of a mapped type has an OracleHome property equal to the home's location and
   * lives on the snapshot's host; UNIQUE collapses homes matched through several members.
   */
  static final String getInventoryInstallationComponetsWithTarget = " SELECT UNIQUE s.display_target_name, s.target_name,  "
    + "c.container_name, c.container_location  "
    + "FROM mgmt_target_memberships m,  "
    + "mgmt_target_type_component_map mp, mgmt_targets t,        "
    + "mgmt_ecm_snapshot s, mgmt_inv_container c,       "
    + " em$inv_component p, mgmt_target_properties tp, mgmt_targets t2,       "
    + " mgmt_targets t3  "
    + "WHERE m.composite_target_name = ? and        "
    + "m.composite_target_type = ? and        "
    + "m.composite_target_guid = t3.target_guid and        "
    + "m.member_target_type    = mp.target_type and        "
    + "m.member_target_guid    = t.target_guid and        "
    + "m.member_target_guid    = tp.target_guid and        "
    + "tp.property_name        = 'OracleHome' and        "
    + "tp.property_value       = c.container_location and        "
    + "t.host_name             = s.target_name and        "
    + "s.target_name           = t2.target_name and        "
    + "s.target_type           = t2.target_type and        "
    + "s.is_current            = 'Y' and        "
    + "s.snapshot_type         = 'host_configuration' and        "
    + "c.snapshot_guid         = s.snapshot_guid and    "
    + " p.container_guid        = c.container_guid and        "
    + "p.name                  = mp.component_name and        "
    + "p.external_name         = ? and        "
    + "p.version               = ? ";

  /**
   * Binds external name and version; returns each target whose OracleHome property equals the
   * location of a home holding that product and whose type maps to the component name, together
   * with its host, the snapshot's display name and the home.
   */
  static final String getInventoryInstancesComponets =
    " SELECT t.target_name, t.display_name, t.host_name,  "
    + "s.display_target_name, h.container_name,  "
    + "h.container_location, t.target_type  "
    + "FROM em$inv_component c, mgmt_ecm_snapshot s,    "
    + "mgmt_inv_container h, mgmt_targets t, mgmt_target_properties p,    "
    + "mgmt_target_type_component_map m, mgmt_targets t2  "
    + "WHERE c.container_guid = h.container_guid  and   "
    + "h.snapshot_guid  = s.snapshot_guid  and   "
    + "t.target_guid    = p.target_guid  and   "
    + "p.property_name  = 'OracleHome'  and   "
    + "p.property_value = h.container_location  and   "
    + "t.target_type    = m.target_type  and   "
    + "m.component_name = c.name  and   "
    + "t.host_name      = s.target_name  and   "
    + "s.target_name      = t2.target_name  and   "
    + "s.target_type      = t2.target_type  and   "
    + "s.is_current     = 'Y'  and   "
    + "s.snapshot_type  = 'host_configuration'  and   "
    + "c.external_name  = ?  and   "
    + "c.version        = ? ";

  /**
   * Binds composite name, composite type, external name and version; targets are found through
   * hosts that are direct members of the composite, and the display_name column is filled with
   * target_name.
   */
  static final String getInventoryInstancesComponetsWithTargetAndHost = 
        "SELECT t.target_name, t.target_name as display_name, t.host_name,  "
    + "s.display_target_name, h.container_name, h.container_location,  "
    + "t.target_type FROM mgmt_target_memberships ct, mgmt_targets t,    "
    + "mgmt_target_properties p, mgmt_ecm_snapshot s,    "
    + "mgmt_inv_container h, em$inv_component c,    "
    + "mgmt_target_type_component_map m, mgmt_targets t2  "
    + "WHERE ct.composite_target_name = ? and        "
    + "ct.composite_target_type = ? and        "
    + "ct.composite_target_guid = t2.target_guid and        "
    + "ct.member_target_type    = 'host' and        "
    + "ct.member_target_name    = t.host_name and        "
    + "t.target_guid            = p.target_guid and        "
    + "t.host_name              = s.target_name and        "
    + "t.target_type            = m.target_type and        "
    + "s.is_current             = 'Y' and        "
    + "s.snapshot_type          = 'host_configuration' and        "
    + "h.snapshot_guid          = s.snapshot_guid and        "
    + "p.property_name          = 'OracleHome' and        "
    + "p.property_value         = h.container_location and        "
    + "c.container_guid         = h.container_guid and        "
    + "m.component_name         = c.name and        "
    + "c.external_name          = ? and        "
    + "c.version                = ? ";

  /**
   * Binds composite name, composite type, external name and version; unlike the host-based
   * variant, the targets themselves must be direct members of the composite.
   */
  static final String getInventoryInstancesComponetsWithTarget =
    " SELECT t.target_name, t.target_name as display_name, t.host_name,  "
    + "s.display_target_name, h.container_name,  "
    + "h.container_location, t.target_type  FROM mgmt_target_memberships ct, mgmt_targets t,    "
    + "mgmt_target_properties p, mgmt_ecm_snapshot s,    "
    + "mgmt_inv_container h, em$inv_component c,    "
    + "mgmt_target_type_component_map m, mgmt_targets t2,    "
    + "mgmt_targets t3  WHERE ct.composite_target_name = ? and        "
    + "ct.composite_target_type = ? and        "
    + "ct.composite_target_guid = t3.target_guid and        "
    + "ct.member_target_guid    = t.target_guid and        "
    + "t.target_guid            = p.target_guid and        "
    + "t.host_name              = s.target_name and        "
    + "t.target_type            = m.target_type and        "
    + "s.target_name            = t2.target_name and        "
    + "s.target_type            = t2.target_type and        "
    + "s.is_current             = 'Y' and        "
    + "s.snapshot_type          = 'host_configuration' and        "
    + "h.snapshot_guid          = s.snapshot_guid and       "
    + " p.property_name          = 'OracleHome' and        "
    + "p.property_value         = h.container_location and        "
    + "c.container_guid         = h.container_guid and        "
    + "m.component_name         = c.name and        "
    + "c.external_name          = ? and        "
    + "c.version                = ? ";

  /**
   * Counts current host snapshots whose 'oracle.oracle_inventory' component row has a status other
   * than 'COLLECTION_FAILED'; a row whose status is NULL fails the != test in SQL and is not
   * counted. No binds.
   */
  public static final String getOracleSoftwareRefreshedCount =
    " SELECT count(*)  FROM mgmt_ecm_snapshot s, mgmt_ecm_snap_component_info c,  "
    + "mgmt_targets t  WHERE s.is_current = 'Y'  "
    + "and   s.target_type = 'host'  and   s.snapshot_type = 'host_configuration'  "
    + "and   s.target_name = t.target_name  "
    + "and   s.target_type = t.target_type  and   s.snapshot_guid = c.snapshot_guid  "
    + "and   c.component_name = 'oracle.oracle_inventory'  "
    + "and   c.collection_status != 'COLLECTION_FAILED' ";

  /**
   * Same count for the 'oracle.os_software' component row, with the same exclusion of failed and
   * NULL statuses.
   */
  public static final String getOSRefreshedCount =
    " SELECT count(*)  FROM mgmt_ecm_snapshot s, mgmt_ecm_snap_component_info c,  "
    + "mgmt_targets t  WHERE s.is_current = 'Y'  "
    + "and   s.target_type = 'host'  and   s.snapshot_type = 'host_configuration'  "
    + "and   s.target_name = t.target_name  "
    + "and   s.target_type = t.target_type  and   s.snapshot_guid = c.snapshot_guid  "
    + "and   c.component_name = 'oracle.os_software'  "
    + "and   c.collection_status != 'COLLECTION_FAILED' ";

  /**
   * Same count for the 'oracle.hardware' component row.
   */
  public static final String getHWRefreshedCount =
    " SELECT count(*)  FROM mgmt_ecm_snapshot s, mgmt_ecm_snap_component_info c,  "
    + "mgmt_targets t  WHERE s.is_current = 'Y'  "
    + "and   s.target_type = 'host'  and   s.snapshot_type = 'host_configuration'  "
    + "and   s.target_name = t.target_name  "
    + "and   s.target_type = t.target_type  and   s.snapshot_guid = c.snapshot_guid  "
    + "and   c.component_name = 'oracle.hardware'  "
    + "and   c.collection_status != 'COLLECTION_FAILED' ";

  /**
   * No binds. The first branch lists current host snapshots with a component row that failed or
   * carries a message, flagged 'Y' only for 'COLLECTION_FAILED'. The second lists host targets
   * with no current host_configuration snapshot, outer-joined to current errors of the
   * collectSnapshot or Inventory host metrics, so a host with no error still appears with a null
   * message; it always flags 'Y'. UNION removes duplicate rows across both branches.
   */
  public static final String getMissingConfigurations =
   "SELECT t.target_name, t.display_name, s.start_timestamp,  i.component_name, "
   + "i.collection_message,  decode(i.collection_status, 'COLLECTION_FAILED', 'Y', 'N')  "
   + "FROM mgmt_targets t,       "
   + "mgmt_ecm_snapshot s, mgmt_ecm_snap_component_info i  "
   + "WHERE s.snapshot_guid     = i.snapshot_guid    and s.is_current        = 'Y'    "
   + "and s.snapshot_type     = 'host_configuration'    "
   + "and s.target_name       = t.target_name    and s.target_type       = t.target_type    "
   + "and (i.collection_status = 'COLLECTION_FAILED'        "
   + "or i.collection_message IS NOT NULL)  UNION  "
   + "SELECT t.target_name, t.display_name, et.collection_timestamp,  "
   + "null, et.metric_error_message, 'Y'  FROM mgmt_targets t,       "
   + "(SELECT me.target_guid as guid, me.collection_timestamp,               "
   + "me.metric_error_message        FROM mgmt_current_metric_errors me, mgmt_metrics m        "
   + "WHERE me.metric_guid = m.metric_guid          and m.target_type  = 'host'          "
   + "and m.metric_name in ('collectSnapshot', 'Inventory')       ) et  "
   + "WHERE t.target_type        = 'host'    and NOT EXISTS       "
   + "(SELECT *        FROM mgmt_ecm_snapshot s        WHERE s.target_name   = t.target_name          "
   + "and s.target_type   = t.target_type          and s.is_current    = 'Y'          "
   + "and s.snapshot_type = 'host_configuration'       )    "
   + "and t.target_guid = et.guid (+) ";

  /**
   * Counts every host target with no reference to snapshots; there are no binds.
   */
  public static final String getHostNotRefreshedCount =
    "select count(*) from mgmt_targets where target_type = 'host'";
  
  /**
   * Padded with spaces on both sides, as are AND and OR, so concatenating them between fragments
   * never fuses two SQL tokens.
   */
  static final String WHERE = " WHERE ";
  
  public static final String AND = " AND ";
  
  static final String OR = " OR ";
  
  /**
   * An anonymous PL/SQL block with one bind, executed as a single statement call.
   */
  static final String finishLoadingCurrentSnapshot = "BEGIN ECM_CT.HOST_CONFIG_POSTLOAD(?); END;";

  /**
   * Relabels the current snapshot by overwriting its snapshot_type with 'DELTA' while leaving
   * is_current at 'Y'; because the row no longer matches the bound type, repeating the call with
   * the same binds updates nothing. Binds target name, target type, snapshot type and type
   * version.
   */
  static final String makeCurrentDeltaSnapshot = "UPDATE " + SNAPSHOTS_TABLE + " SET "
    + "snapshot_type = 'DELTA' "
  	+ " WHERE target_name =  ? "
  	+ "AND target_type = ? "
    + "AND snapshot_type = ? "
  	+ "AND snapshot_type_version = ? "
  	+ "AND is_current = 'Y' ";
  
  /**
   * Binds start timestamp, elapsed time, target name, target type and snapshot type; with no
   * version condition, current snapshots of that type in any version all receive the new times.
   */
  static final String updateUnchangedCurrentSnapshot = "UPDATE " + SNAPSHOTS_TABLE + " SET "
  	+ "start_timestamp = ? ,  "
  	+ "elapsed_time = ? "
  	+ " WHERE target_name = ? AND target_type = ? "
  	+ " AND snapshot_type = ? AND is_current = 'Y' ";
  
   /**
    * Records the differences between the current snapshot and earlier
    * snapshots of the host configuration.
    */
  static final String doDeltas = "BEGIN MGMT_HC_DELTA.RECORD_HC_DIFFS(?,?,?,?,?,?,?); END;";
  
   /**
    * Statements used to insert the collection into the repository to each of the table it
    * represents.
    */
  static final String insertSnapshotInfo
  	= "begin ECM_CT.INSERT_SNAPSHOT_INFO(?, ?, ?, ?, ?,  ?, ?, ?, ?, ?, ?, ?); end; ";
  
  /**
   * Seven binds passed by position to ECM_CT.INSERT_CONTAINER; the order must match that
   * procedure's parameter list.
   */
  static final String insertInventoryHome  	
  	= "begin ECM_CT.INSERT_CONTAINER(?, ?, ?, ?, ?, ?, ?); end;";
  	
  /**
   * Twelve positional binds for ECM_CT.INSERT_COMPONENT.
   */
  static final String insertInventoryComponent  	
  	= "begin ECM_CT.INSERT_COMPONENT(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?); end;";
  
  /**
   * Eleven binds in the listed column order, starting with name, version, component_guid and
   * patchset_guid; the rows it writes feed both the component outer join and the patchset join.
   */
  static final String insertInventoryVersionedPatch
  	= "INSERT INTO " + INVENTORY_VERSIONED_PATCH_TABLE + " (name, version, component_guid, patchset_guid, description,  external_name, languages, installed_location, installer_version,  min_deinstaller_version, timestamp)  VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
  
  /**
   * Six positional binds for ECM_CT.INSERT_PATCH.
   */
  static final String insertInventoryOneOffPatch
  	= "begin ECM_CT.INSERT_PATCH(?, ?, ?, ?, ?, ?); end;";
  	
  /**
   * Binds file name, container GUID, parent file name and last patch GUID in that order.
   */
  static final String insertFile
  	= "INSERT INTO " + INVENTORY_FILE_TABLE + " (file_name, container_guid, parent_file_name, last_patch_guid)  VALUES (?, ?, ?, ?)";
   
  /**
   * Binds patch GUID, file name, version and checksum; getPatchedFileApplicationsForContainer
   * joins these rows back to patches on patch_guid.
   */
  static final String insertPatchedFile
  	= "INSERT INTO " + INVENTORY_PATCHED_FILE_TABLE + " (patch_guid, file_name, version, checksum)  VALUES (?, ?, ?, ?)";

  /**
   * Binds patch GUID, bug number and component GUID; getBugsForHome outer-joins the component
   * GUID, so it may name no component.
   */
  static final String insertInventoryPatchedBug
  	= "INSERT INTO " + INVENTORY_BUG_TABLE + " (patch_guid, bug_number, component_guid)  VALUES (?, ?, ?)";

  /**
   * Nine positional binds for ECM_CT.INSERT_PATCHSET.
   */
  static final String insertInventoryPatchset
  	= "begin ECM_CT.INSERT_PATCHSET(?, ?, ?, ?, ?, ?, ?, ?, ?); end;";

  /**
   * Binds the referencer GUID first and the dependee GUID second; getComponentDependenciesForHome
   * reads the pairs back filtered by the referencer's container.
   */
  static final String insertDependeeRelationship
        = "INSERT INTO " + INVENTORY_COMPONENT_DEPENDENCY_TABLE + " (referencer_guid, dependee_guid) VALUES (?, ?) ";

  /**
   * Binds component GUID then patch GUID; getComponentOneOffPatchesForHome reads these links
   * filtered by the component's container.
   */
  static final String insertComponentOneOffPatchRelationship
  	= "INSERT INTO " + INVENTORY_COMPONENT_PATCH_TABLE + " (component_guid, patch_guid) VALUES (?, ?) ";

  /**
   * Binds component GUID then file name; getComponentPatchedFilesForHome returns these pairs for
   * one container.
   */
  static final String insertComponentPatchedFileRelationship
  	= "INSERT INTO " + INVENTORY_PATCHED_FILE_COMP_TABLE + " (component_guid, file_name) VALUES (?, ?) ";
  	
  /**
   * Binds container GUID, property name and value; getContainerProperties reads them back by
   * container GUID.
   */
  static final String insertContainerProperty
  	= "INSERT INTO " + INVENTORY_CONTAINER_PROPERTY_TABLE + " (container_guid, property_name, property_value)  VALUES (?, ?, ?)";
  
  /**
   * Binds snapshot GUID, component name, status and message; the status written here decides what
   * the refreshed-count and missing-configuration queries report.
   */
  static final String insertSnapshotComponentInfo
    = "INSERT INTO " + SNAPSHOT_COMPONENT_INFO_TABLE + " (snapshot_guid, component_name,  collection_status, collection_message)  VALUES (?, ?, ?, ?)";

  /**
   * Binds file_contents_guid, filename and session id; getSnapshot matches file_contents_guid
   * against snapshot_guid, and the session id decides visibility and which rows the session
   * cleanup deletes.
   */
  static final String insertSnapshotFileInfo
    = "INSERT INTO " + LOADED_FILES_TABLE + " (file_contents_guid, filename, session_id)  VALUES (?, ?, ?)";

  /**
   * The GUID is compared as bound, with no HEXTORAW call as in the lookups above.
   */
  static final String deleteSnapshot = "DELETE FROM " + SNAPSHOTS_TABLE + " "
  	+ "WHERE snapshot_guid =  ? ";
  
  /**
   * Uses the same WHERE clause as makeCurrentDeltaSnapshot with the same bind order, so once that
   * statement has relabelled a row to 'DELTA', this delete no longer finds it.
   */
  static final String deleteCurrentSnapshot = "DELETE FROM " + SNAPSHOTS_TABLE + " "
  	+ "WHERE target_name =  ? "
  	+ "AND target_type = ? "
  	+ "AND snapshot_type = ? "
  	+ "AND snapshot_type_version = ? "
  	+ "AND is_current = 'Y' ";
  
  /**
   * Binds a session id; deletes that session's saved comparisons except those whose
   * DELTA_COMP_GUID has a row in MGMT_COMP_RESULT_TO_JOB_MAP, which are kept.
   */
  static final String deleteTempCompareDataForSession =
    "DELETE FROM MGMT_DELTA_SAVED_COMPARISON saved_comp " 
    + " WHERE saved_comp.SESSION_ID = ? "
    + "  AND NOT EXISTS ( SELECT * FROM MGMT_COMP_RESULT_TO_JOB_MAP map "
    + "  WHERE saved_comp.DELTA_COMP_GUID = map.DELTA_COMP_GUID)";

  /**
   * Oracle date subtraction gives days, so dividing the bound value by 24 * 3600 turns seconds
   * into days: binding 3600 gives 3600 / 86400 = 0.0417, removing saved comparisons older than one
   * hour that no job map row references.
   */
  static final String deleteTempCompareDataByTimeout =
    "DELETE FROM MGMT_DELTA_SAVED_COMPARISON saved_comp " 
    + " WHERE SYSDATE - saved_comp.SAVED_TIMESTAMP > ? / (24 * 3600) " 
    + " AND NOT EXISTS ( SELECT * FROM MGMT_COMP_RESULT_TO_JOB_MAP map "
    + "  WHERE saved_comp.DELTA_COMP_GUID = map.DELTA_COMP_GUID )";

  /**
   * Binds a session id; deletes snapshots loaded from files in that session, except any whose GUID
   * equals the scalar value of a job parameter named 'fileGUID'.
   */
  static final String deleteFileSnapshotsForSession =
    "DELETE FROM MGMT_ECM_SNAPSHOT snapshot " 
    + " WHERE EXISTS (SELECT * FROM MGMT_ECM_LOADED_FILES f "
    + "   WHERE f.FILE_CONTENTS_GUID = snapshot.SNAPSHOT_GUID AND " 
    + "     f.SESSION_ID = ?) AND NOT EXISTS ( SELECT * FROM MGMT_JOB_PARAMETER j "
    + "   WHERE snapshot.SNAPSHOT_GUID = j.SCALAR_VALUE " 
    + "     AND j.PARAMETER_NAME = 'fileGUID')";

  /**
   * Same exclusion as the session delete, but selects by age of LOAD_TIMESTAMP; the bind is in
   * seconds, so 86400 removes file snapshots loaded more than one day ago.
   */
  static final String deleteFileSnapshotsByTimeout =
    "DELETE FROM MGMT_ECM_SNAPSHOT snapshot " 
    + " WHERE EXISTS ( SELECT * FROM MGMT_ECM_LOADED_FILES f "
    + "   WHERE f.FILE_CONTENTS_GUID = snapshot.SNAPSHOT_GUID AND " 
    + "     SYSDATE - f.LOAD_TIMESTAMP > ? / (24 * 3600) ) " 
    + " AND NOT EXISTS (SELECT * FROM MGMT_JOB_PARAMETER j " 
    + "   WHERE snapshot.SNAPSHOT_GUID = j.SCALAR_VALUE "
    +"     AND j.PARAMETER_NAME = 'fileGUID')"; 
  
  /**
   * Meant to follow getTargets, which already has a WHERE clause, so it is joined with AND; LIKE
   * means the bound text carries its own wildcards.
   */
  public static final String searchCondition = " display_name like ? ";
  
  /**
   * Begins with no space, so the text before it must end with one, as getTargets and
   * searchCondition both do.
   */
  public static final String orderCondition = "order by display_name ";
  
  /**
   * Binds one target type and returns type, display name and target name for each target of that
   * type.
   */
  public static final String getTargets = "select target_type, display_name, target_name "
    + " from mgmt_targets where target_type = ? ";
    
  /**
   * Binds host name, a target name to exclude, and an Oracle home location. Severity rows are
   * counted per target, plus each member's rows credited to its composite through flat
   * memberships; code 20 adds to warning_count and 25 to critical_count, so one 20 on a target and
   * one 25 on its member give 1 and 1. The outer join and NVL show 0 for targets with no rows.
   */
  public static final String getTargetsForOracleHome =
    "SELECT "
    + " tgt.target_name, "
    + " tgt.target_type, "
    + " tgt.type_display_name, "
    + " ROUND(mgmt_target.get_avail_pct_value(tgt.target_guid, 1), 0), "
    + " mgmt_target.get_avail_current_status(tgt.target_guid), "
    + " NVL(alltgt.warning_count, 0), "
    + " NVL(alltgt.critical_count, 0) "
    + "FROM "
    + " mgmt_targets tgt, "
    + " mgmt_target_properties p, "
    + " ("
    + "   SELECT "
    + "     targs.target_guid as target_guid, "
    + "     SUM(DECODE(targs.severity_code,20,1,0))  AS warning_count, "
    + "     SUM(DECODE(targs.severity_code,25,1,0))  AS critical_count"
    + "   FROM "
    + "     (( "
    + "        SELECT "
    + "          sev.target_guid as target_guid, "
    + "          sev.severity_code as severity_code "
    + "        FROM "
    + "          mgmt_current_severity sev"
    + "      ) "
    + "      UNION ALL "
    + "      ( "
    + "        SELECT "
    + "          mem.composite_target_guid, "
    + "          sev.severity_code"
    + "        FROM "
    + "          mgmt_current_severity sev, "
    + "          mgmt_flat_target_memberships mem "
    + "        WHERE "
    + "          mem.member_target_guid = sev.target_guid "
    + "      ) "
    + "    ) targs "
    + "   GROUP by "
    + "targs.target_guid "
    + " )alltgt "
    + " WHERE "
    + " tgt.target_guid = alltgt.target_guid (+) "
    + " AND tgt.host_name=? "
    + " AND tgt.target_name!=? "
    + " AND tgt.target_guid=p.target_guid "
    + " AND p.property_name='OracleHome' "
    + " AND p.property_value=? "
    + " ORDER BY tgt.type_display_name, tgt.target_name";
  
  /**
   * Takes four binds, not three: host name for the severity subquery, then host name, excluded
   * target name and home location. The subquery is outer-joined and grouped one row per GUID, so
   * it neither filters nor repeats targets, and the count equals the number of matching targets.
   */
  public static final String getOracleHomeTargetsCount =
    " SELECT count(*) FROM mgmt_targets tgt, mgmt_target_properties p, " +
    "  (SELECT sev.target_guid,      " + 
    "   SUM(DECODE(sev.severity_code,20,1,0))  AS warning_count,      " + 
    "   SUM(DECODE(sev.severity_code,25,1,0))  AS critical_count   " + 
    " FROM mgmt_current_severity sev, mgmt_targets t   " + 
    " WHERE t.host_name = ?" + 
    " AND sev.target_guid = t.target_guid   " + 
    " GROUP BY sev.target_guid ) sev_detail " + 
    "WHERE tgt.target_guid = sev_detail.target_guid (+) AND tgt.host_name=? " +
    "AND tgt.target_name!=? AND tgt.target_guid=p.target_guid AND " +
    "p.property_name='OracleHome' AND p.property_value=?" ;
    
  /**
   * No binds; lists each host OS, Version and OS_patchlevel property combination with its host
   * count. A host lacking any of the three properties drops out of the inner joins.
   */
  public static final String getEnterpriseOperatingSystems_old =       
    " select p_text, count(p_text),pa1, pa2,pa3 from " +
    " (select   " +
    "   p1.property_value || ' ' ||  p2.property_value || ' ' || p3.property_value as p_text, " +
    "   p1.property_value as pa1,   "   +
    "   p2.property_value as pa2, " +
    "  p3.property_value as pa3 " +
    " from   " +
    "   mgmt_targets t,   "  +   
    "   mgmt_target_properties p1,   "+    
    "   mgmt_target_properties p2,   " +    
    "   mgmt_target_properties p3 " + 
    " where   " +    
    "   t.target_guid = p1.target_guid and   " +    
    "   t.target_guid = p2.target_guid and   " +    
    "   t.target_guid = p3.target_guid and   " +    
    "   t.target_type = 'host' and   " +    
    "   p1.property_name = 'OS' and   " +    
    "   p2.property_name = 'Version' and   "   +  
    "   p3.property_name = 'OS_patchlevel')  " +
    "group by p_text,pa1,pa2,pa3 ";
    
  /**
   * No binds; counts host targets per Platform property value, leaving out hosts without that
   * property.
   */
  public static final String getEnterpriseHardwareSystems_old =       
    "select p_text, count(p_text) from " +
    "    (select   " +
    "            p1.property_value as p_text " +
    "        from   " +
    "            mgmt_targets t,   " +
    "            mgmt_target_properties p1 " +
    "        where   " +
    "            t.target_guid = p1.target_guid and   " +
    "            t.target_type = 'host' and   " +
    "            p1.property_name = 'Platform' ) " +
    "   group by p_text ";
   
  /**
   * SYS_GUID returns a 16-byte RAW value, the form stored in the snapshot_guid columns.
   */
  public static final String generateNewGuid = "SELECT SYS_GUID() FROM DUAL";
  
  /**
   * Turns a bound hex string into RAW; it raises an error if the string is not valid hex.
   */
  static final String convertHexToRaw = " SELECT HEXTORAW(?) FROM DUAL ";
  
  /**
   * No binds. View P gives one OS row per current host snapshot and Q the patch names per
   * snapshot; the outer join keeps hosts with no patches. Per OS name, version and level the
   * result holds a label, a count of distinct snapshots and a count of patch rows: three hosts,
   * two with four patches each and one with none, give 3 and 8.
   */
  public static final String getEnterpriseOperatingSystems = 
    " select osname  || '' || osversion  || ' ' || oslevel, "+
    "    count(distinct tguid), osname, osversion, oslevel, count(patchid) "  +
    " from  " +
    "    ( " +
    "       select osname, osversion, oslevel, tguid, patchid " +
    "       from   " +
    "       ( "  +  
    "           select o.name as osname,  "+
    "             o.base_version as osversion,  "+
    "                   o.update_level as oslevel,  "+
    "                   s.snapshot_guid as tguid  "+
    "            from   mgmt_hc_os_summary  o,  "+
    "                   mgmt_targets t,  "+
    "                   mgmt_ecm_snapshot s    "+
    "              where  "+
    "                   s.snapshot_guid = o.snapshot_guid and  "+
    "                   s.target_name = t.target_name and  "+
    "                   s.target_type = t.target_type and  "+
    "                   s.is_current = 'Y' and  "+
    "                   s.snapshot_type = 'host_configuration' and  "+
    "                   s.target_type = 'host'  "+
    "            ) P,  "+
    "            ( "+
    "              select s.snapshot_guid as xguid,  "+
    "                     c.name as patchid  "+
    "              from mgmt_hc_os_summary  o,  "+
    "                   mgmt_targets t,  "+
    "                   mgmt_ecm_snapshot s,  "+
    "                   mgmt_hc_os_components c   "+
    "               where  "+
    "                   s.snapshot_guid = o.snapshot_guid and  "+
    "                   s.snapshot_guid = c.snapshot_guid and  "+
    "                   s.target_name = t.target_name and  "+
    "                   s.target_type = t.target_type and  "+
    "                   s.is_current = 'Y' and  "+
    "                   s.snapshot_type = 'host_configuration' and  "+
    "                   s.target_type = 'host' and  "+
    "                   c.type = 'Patch' "+
    "            ) Q "+
         
    "            where  "+
    "              P.tguid = Q.xguid (+) "+
    "         ) "+
    "         group by osname, osversion, oslevel  ";


  /**
   * No binds; the hardware label joins system configuration and machine architecture with two
   * spaces, and rows are grouped by that label and both parts.
   */
  public static final String getEnterpriseHardwareSystems = 
    "select hardware, sc, ma, count(hardware) from " +
    " (  select hw.system_config  || '  '  || machine_architecture as hardware,  " +
    "         hw.system_config sc, " +
    "         hw.machine_architecture as ma " +
    "    from mgmt_hc_hardware_master hw,  " +
    "         mgmt_targets t, " +
    "         mgmt_ecm_snapshot s  " +
    "    where    " +
    "        s.snapshot_guid = hw.snapshot_guid and  " +
    "        s.target_name = t.target_name and  " +
    "        s.target_type = t.target_type and  " +
    "        s.is_current = 'Y' and  " +
    "        s.snapshot_type = 'host_configuration' and  " +
    "        s.target_type = 'host'  " +
    " ) " +
    " group by hardware, sc, ma ";

  /**
   * Binds OS name, base version and update level; returns host name, hardware label and OS label
   * for each current host snapshot with that OS.
   */
  public static final String getEnterpriseOperatingSystemHosts = 
    " select hostname, hwname, osname from  " +
    "  ( " +
    "    select t.target_name as hostname, " +
    "           hw.system_config  || ' '  || Machine_architecture as hwname, " +
    "    o.name || ' ' || o.base_version || ' ' ||  o.update_level as osname " +
    "    from mgmt_hc_hardware_master hw, " +
    "         mgmt_hc_os_summary o, " +
    "         mgmt_targets t, " +
    "         mgmt_ecm_snapshot s " +
    "    where    " +
    "        s.snapshot_guid = hw.snapshot_guid and  " +
    "        s.snapshot_guid = o.snapshot_guid and  " +
    "        s.target_name = t.target_name and  " +
    "        s.target_type = t.target_type and  " +
    "        s.is_current = 'Y' and  " +
    "        s.snapshot_type = 'host_configuration' and  " +
    "        s.target_type = 'host' and  " +
    "        o.name = ? and  " +
    "        o.base_version = ? and  " +
    "        o.update_level = ? " +
    " ) ";
  
  /**
   * Binds system configuration and machine architecture; returns the same data as
   * getEnterpriseOperatingSystemHosts but with OS label before hardware label.
   */
  public static final String getEnterpriseHardwareHosts = 
    "select hostname, osname, hwname from  " + 
    " (   select t.target_name as hostname, " + 
    "    o.name || ' ' || o.base_version || ' ' ||  o.update_level as osname, " + 
    "          hw.system_config  || ' '  || Machine_architecture as hwname " + 
    "   from mgmt_hc_hardware_master hw, " + 
    "        mgmt_hc_os_summary o, " + 
    "        mgmt_targets t," + 
    "        mgmt_ecm_snapshot s " + 
    "   where  " + 
    "       s.snapshot_guid = hw.snapshot_guid and " + 
    "       s.snapshot_guid = o.snapshot_guid and " + 
    "       s.target_name = t.target_name and " + 
    "       s.target_type = t.target_type and " +
    "		s.is_current = 'Y' and " + 
    "		s.snapshot_type = 'host_configuration' and " + 
    "       s.target_type = 'host' and " + 
    "       hw.system_config= ? and " + 
    "       hw.machine_architecture = ? ) ";

  /**
   * Six binds: OS name, base version and level for the scalar subquery, then the same three for
   * the outer selection. x counts current host snapshots with that OS; count(*) counts the
   * matching 'Patch' component rows per patch name; so with x = 10 and a patch in 7 rows, the
   * result is 7 and 3. Patches present on no host do not appear.
   */
  public static final String getOSPatchesSummary =
    " select c.name, count(*), snapshot.x - count(*) " +
    "   from (" +
    "     select s.snapshot_guid as guid, " +
    "        (select count(*) as totalcount " +
    "           from mgmt_ecm_snapshot s, " +
    "    mgmt_targets t, " +
    "           mgmt_hc_os_summary o " +
    "           where " +
    "          s.is_current = 'Y' and " +
    "          s.snapshot_type = 'host_configuration' and " +
    "           s.target_name = t.target_name and " +
    "           s.target_type = t.target_type and " +
    "           s.snapshot_guid = o.snapshot_guid and " +
    "           o.name=? and " +
    "           o.base_version=? and " +
    "           o.update_level=?) as x  from mgmt_ecm_snapshot s, " +
    "           mgmt_targets t, " +
    "           mgmt_hc_os_summary o " +
    "         where " +
    "          s.is_current = 'Y' and " +
    "          s.snapshot_type = 'host_configuration' and " +
    "           s.target_name = t.target_name and " +
    "           s.target_type = t.target_type and " +
    "           s.snapshot_guid = o.snapshot_guid and " +
    "           o.name=? and " +
    "           o.base_version=? and " +
    "           o.update_level=?  " +
    "  ) snapshot, " +
    "         mgmt_hc_os_components c " +
    "   where " +
    "     snapshot.guid = c.snapshot_guid and " +
    "     c.type = 'Patch'" +
    "   group by c.name, snapshot.x  ";

  /**
   * Binds OS name, base version, level, then patch name. The inner join to p repeats each host
   * once per patch, and GROUP BY folds these back to one row per host; the hardware join is outer,
   * so a host without a hardware row is still listed, its hardware text holding just the
   * separator.
   */
  public static final String getOperatingSystemHostsForInstalledPatch =
    "   select s.target_name, h.system_config || ' ' ||  h.machine_architecture, o.name ||  " +
    " ' ' || o.base_version || ' ' || o.update_level " +
    "  from         " +
    " mgmt_ecm_snapshot s,        " +
    " mgmt_targets t,        " +
    " mgmt_hc_os_summary  o,        " +
    " mgmt_hc_os_components  p,        " +
    " mgmt_hc_hardware_master h   " +
    " where     " +
    "  s.target_name = t.target_name and      " +
    "  s.target_type = t.target_type and     "+
    " s.is_current = 'Y' and     "+
    " s.snapshot_type = 'host_configuration' and        " +
    " o.name=? and        " +
    " o.base_version=? and        " +
    " o.update_level=? and        " +
    " s.snapshot_guid = o.snapshot_guid and        " +
    " s.snapshot_guid = h.snapshot_guid(+) and        " +
    " s.snapshot_guid = p.snapshot_guid and        " +
    " p.type = 'Patch' and        " +
    " exists ( select *          " +
    " from mgmt_hc_os_components  p2         " +
    "  where p2.type = 'Patch' and               " +
    " p2.name =? and               " +
    " s.snapshot_guid = p2.snapshot_guid )   " +
    " group by s.target_name, h.system_config || ' ' ||  h.machine_architecture, " +
    " o.name ||  ' ' || o.base_version || ' ' || o.update_level";

  /**
   * Same as the query above except that it keeps the hosts lacking the patch. The join to p is
   * outer, so a host with no 'Patch' rows at all is still listed.
   */
  public static final String getOperatingSystemHostsForNotInstalledPatch =
    "   select s.target_name, h.system_config || ' ' ||  h.machine_architecture, o.name ||  " +
    " ' ' || o.base_version || ' ' || o.update_level " +
    "  from         " +
    " mgmt_ecm_snapshot s,        " +
    " mgmt_targets t,        " +
    " mgmt_hc_os_summary  o,        " +
    " mgmt_hc_os_components  p,        " +
    " mgmt_hc_hardware_master h   " +
    " where     " +
    "  s.target_name = t.target_name and     "+
    "  s.target_type = t.target_type and     "+
    " s.is_current = 'Y' and     "+
    " s.snapshot_type = 'host_configuration' and        " +
    " o.name=? and        " +
    " o.base_version=? and        " +
    " o.update_level=? and        " +
    " s.snapshot_guid = o.snapshot_guid and        " +
    " s.snapshot_guid = h.snapshot_guid(+) and        " +
    " s.snapshot_guid = p.snapshot_guid(+) and        " +
    " p.type(+) = 'Patch' and        " +
    " not exists ( select *          " +
    " from mgmt_hc_os_components  p2         " +
    "  where p2.type = 'Patch' and               " +
    " p2.name =? and               " +
    " s.snapshot_guid = p2.snapshot_guid )   " +
    " group by s.target_name, h.system_config || ' ' ||  h.machine_architecture, " +
    " o.name ||  ' ' || o.base_version || ' ' || o.update_level";

  /**
   * Binds product external name and version for the totalhomes subquery, then again for the patch
   * rows. Rows are distinct per home, patch id and totalhomes, so count(*) per patch is the number
   * of homes with it: with totalhomes 8 and a patch in 5 homes the result is 5 and 3. Patches
   * absent from every home are not listed.
   */
  public static final String getInterimPatchSummary =
    "   SELECT patches.patchid , count(*), patches.totalhomes - count(*) " +
    "      from  " +
    "      ( "  +    
    "         select distinct cont.container_guid, " +
    "                patch.id as patchid, " +
    "                (select count(distinct cont2.container_guid) as totalcount " +
    "          from mgmt_inv_container cont2, " +
    "               em$inv_component comp2, " +
    "                      mgmt_ecm_snapshot s2, " +
    "                      mgmt_target_type_component_map map2, " +
    "                      mgmt_targets t2 " +
    "                 where " +
    "                     s2.is_current = 'Y' and " +
    "                     s2.snapshot_type = 'host_configuration' and " +
    "                      s2.target_name = t2.target_name and " +
    "                      s2.target_type = t2.target_type and " +

    "          cont2.snapshot_guid = s2.snapshot_guid and "+
    "          cont2.container_guid=comp2.container_guid and "+
    "                      comp2.name = map2.component_name and "+
    "          comp2.external_name=? and "+
    "          comp2.version=? "+
    "                 ) as totalhomes          "+   
    "          from              "+
    "        MGMT_INV_CONTAINER cont,              "+
    "              MGMT_INV_PATCH patch,               "+ 
    "     em$inv_component  component,             "+ 
    "              mgmt_target_type_component_map map,              "+
    "              mgmt_ecm_snapshot s,             "+
    "              mgmt_targets t          "+
    "         WHERE              "+
    "             s.is_current = 'Y' and              "+
    "             s.snapshot_type = 'host_configuration' and " +
    "              s.target_name = t.target_name and " +
    "              s.target_type = t.target_type and " +
    "              s.snapshot_guid = cont.snapshot_guid and "+
    "              cont.container_guid = patch.container_guid and "+
    "             cont.container_guid = component.container_guid and "+
    "              component.name = map.component_name and "+
    "              component.external_name=? and "+
    "              component.version=?         "+
    "        ) patches " +
    "     group by patches.patchid, patches.totalhomes ";


  /**
   * Binds external name, version and patch id; returns each distinct home of that product in a
   * current host_configuration snapshot that has the patch.
   */
  public static final String getOracleHomesForInstalledPatch =
    " select distinct cont.container_location, cont.container_name, s.target_name, s.display_target_name " +
    " from     " +
    " mgmt_inv_container cont,     " +
    " em$inv_component  comp,    " +
    " mgmt_target_type_component_map map,   " +
    " mgmt_targets t,     " +
    " mgmt_ecm_snapshot s    " +
    " where        " +
    "     s.target_name = t.target_name and       " +
    "     s.target_type = t.target_type and      " +
    " s.is_current = 'Y' and      " +
    " s.snapshot_type = 'host_configuration' and       " +
    " cont.snapshot_guid=s.snapshot_guid and       " +
    " cont.container_guid=comp.container_guid and       " +
    " comp.name = map.component_name and       " +
    " comp.external_name=? and       " +
    " comp.version=? and       " +
    " exists ( select *                  from mgmt_inv_patch patch                  where patch.id =? and                        " + 
    "cont.container_guid = patch.container_guid ) ";

  /**
   * Same binds and conditions as getOracleHomesForInstalledPatch with NOT EXISTS, so the two
   * results split the product's homes between them with no overlap.
   */
  public static final String getOracleHomesForNotInstalledPatch =
    " select distinct cont.container_location,cont.container_name, s.target_name, s.display_target_name " +
    " from     " +
    " mgmt_inv_container cont,      " +
    " em$inv_component  comp,    " +
    " mgmt_target_type_component_map map,   " +
    " mgmt_targets t,     " +
    " mgmt_ecm_snapshot s    " +
    " where        " +
    "     s.target_name = t.target_name and       " +
    "     s.target_type = t.target_type and      " +
    " s.is_current = 'Y' and      " +
    " s.snapshot_type = 'host_configuration' and       " +
    " cont.snapshot_guid=s.snapshot_guid and       " +
    " cont.container_guid=comp.container_guid and       " +
    " comp.name = map.component_name and       " +
    " comp.external_name=? and       " +
    " comp.version=? and       " +
    " not exists ( select *                  from mgmt_inv_patch patch                  where patch.id =? and                        " +
    "cont.container_guid = patch.container_guid ) ";


  /**
   * Binds external name and version for totalhomes, then again for the bug rows. Rows are distinct
   * per home and bug number, so count(*) per bug is the number of homes where some patch fixes it,
   * and totalhomes - count(*) the homes where none does.
   */
  public static final String getBugSummary =
    "  SELECT bugs.bugid, count(*), bugs.totalhomes - count(*) " +
    "    from     " +
    "     ( "  +    
    "        select distinct cont.container_guid, " +
    "               bug.bug_number as bugid, " +
    "               (select count(distinct cont2.container_guid) as totalcount " +
    "          from mgmt_inv_container cont2, " +
    "                      mgmt_inv_component comp2, " +
    "                      mgmt_ecm_snapshot s2, " +
    "                      mgmt_targets t2, " +
    "                      mgmt_target_type_component_map map2 " +
    "                where " +
    "                     s2.target_name = t2.target_name and " +
    "                     s2.target_type = t2.target_type and " +
    "                    s2.is_current = 'Y' and " +
    "                    s2.snapshot_type = 'host_configuration' and " +
    "                     cont2.snapshot_guid = s2.snapshot_guid and " +
    "                     cont2.container_guid=comp2.container_guid and " +
    "                     comp2.name = map2.component_name and " +
    "                     comp2.external_name=? and " +
    "                     comp2.version=? " +
    "               ) as totalhomes " +
    "     from     " +
     "    MGMT_INV_CONTAINER cont,     " +
     "    MGMT_INV_PATCH patch,     " +
     "    MGMT_INV_PATCH_FIXED_BUG bug,     " +
     "    MGMT_INV_COMPONENT component,     " +
     "    mgmt_target_type_component_map map,     " +
     "    mgmt_targets t,     " +
     "    mgmt_ecm_snapshot s " +
    "           WHERE     " +
    "       s.target_name = t.target_name and     " +
    "       s.target_type = t.target_type and     " +
    "      s.is_current = 'Y' and     " +
    "      s.snapshot_type = 'host_configuration' and     " +
    "       s.snapshot_guid = cont.snapshot_guid and     " +
    "       cont.container_guid = patch.container_guid and     " +
    "       patch.patch_guid = bug.patch_guid and     " +
    "       cont.container_guid = component.container_guid and     " +
    "       component.name = map.component_name and     " +
    "       component.external_name=? and     " +
    "       component.version=? " +
    " ) bugs " +
    "  group by bugs.bugid, bugs.totalhomes ";


  /**
   * Binds external name, version and bug number; a home qualifies when any of its patches lists
   * that bug.
   */
  public static final String getOracleHomesForInstalledBug =
    " select distinct cont.container_location,cont.container_name, s.target_name, s.display_target_name " +
    " from     " +
    " mgmt_inv_container cont,     " +
    " mgmt_inv_component comp,    " +
    " mgmt_target_type_component_map map,   " +
    " mgmt_targets t,     " +
    " mgmt_ecm_snapshot s    " +
    " where        " +
    "    s.target_name = t.target_name and      " +
    "    s.target_type = t.target_type and      " +
    "    s.is_current = 'Y' and     " +
    "    s.snapshot_type = 'host_configuration' and     " +
    "    cont.snapshot_guid = s.snapshot_guid and     " +
    "    cont.container_guid = comp.container_guid and     " +
    "    comp.name = map.component_name and     " +
    "    comp.external_name =? and     " +
    "    comp.version=? and     " +
    "    exists ( select *                  from mgmt_inv_patch patch,                       mgmt_inv_patch_fixed_bug bug                  where cont.container_guid = patch.container_guid and                        patch.patch_guid = bug.patch_guid and                        bug.bug_number = ? " +
    "               ) ";


  /**
   * Same binds as getOracleHomesForInstalledBug with NOT EXISTS, so the two results split the
   * product's homes between them with no overlap.
   */
  public static final String getOracleHomesForNotInstalledBug =
    " select distinct cont.container_location,cont.container_name, s.target_name, s.display_target_name " +
    " from     " +
    " mgmt_inv_container cont,     " +
    " mgmt_inv_component comp,    " +
    " mgmt_target_type_component_map map,   " +
    " mgmt_targets t,     " +
    " mgmt_ecm_snapshot s    " +
    " where        " +
    "    s.target_name = t.target_name and      " +
    "    s.target_type = t.target_type and      " +
    "    s.is_current = 'Y' and     " +
    "    s.snapshot_type = 'host_configuration' and     " +
    "    cont.snapshot_guid = s.snapshot_guid and     " +
    "    cont.container_guid = comp.container_guid and     " +
    "    comp.name = map.component_name and     " +
    "    comp.external_name =? and     " +
    "    comp.version=? and     " +
    "    not exists ( select *                  from mgmt_inv_patch patch,                       mgmt_inv_patch_fixed_bug bug                  where cont.container_guid = patch.container_guid and                        patch.patch_guid = bug.patch_guid and                        bug.bug_number = ? " +
    "               ) ";


  /**
   * Binds system configuration, architecture, composite name and composite type. Group hosts are
   * found through any member target whose host_name is a host with a current snapshot, not only
   * member hosts; UNIQUE collapses hosts reached through several members of one composite.
   */
  public static final String getEnterpriseHardwareHostsForGroups = 
    "select   target_name,    o.name || ' ' || o.base_version || ' ' ||  o.update_level, "+
    "  hw.system_config  || ' '  || hw.machine_architecture  "+
    "    from  "+
    " (  select unique  "+
    "    composite_target_type,  "+
    "    composite_target_name,  "+
    "    aa.target_name,  "+
    "    snapshot_guid "+
    "    from  "+
    "    mgmt_target_memberships composite,  "+
    "    mgmt_targets target,  "+
    "    mgmt_targets host,  "+
    "    mgmt_ecm_snapshot aa  "+
    "    where composite.member_target_guid = target.target_guid  "+
    "    and target.host_name = host.target_name  "+
    "   and host.target_type = 'host'  "+
    "   and host.target_name = aa.target_name  "+
    "   and host.target_type = aa.target_type  "+
    "   and aa.snapshot_type = 'host_configuration'  "+
    "   and aa.is_current = 'Y' ) ss,  "+
    " mgmt_hc_hardware_master hw,  "+     
    " mgmt_hc_os_summary o "+
    " where ss.snapshot_guid = hw.snapshot_guid and "+
    "       ss.snapshot_guid = o.snapshot_guid and "+
    "       hw.system_config = ? and "+
    "       hw.machine_architecture = ? and "+
    "       composite_target_name = ? and "+
    "       composite_target_type = ? ";
  
  /**
   * Binds OS name, base version, update level, composite name and composite type, with hosts
   * reached through member targets in the same way as the hardware variant above.
   */
  public static final String getEnterpriseOperatingSystemHostsForGroups = 
    "select   target_name,  "+
    "  hw.system_config  || ' '  || hw.machine_architecture,  "+
    "   o.name || ' ' || o.base_version || ' ' ||  o.update_level "+
    " from "+
    " (  select unique  "+
    "    composite_target_type,  "+
    "    composite_target_name,  "+
    "    aa.target_name,  "+
    "   snapshot_guid  "+
    "    from  "+
    "    mgmt_target_memberships composite,  "+
    "    mgmt_targets target,  "+
    "    mgmt_targets host,  "+
    "    mgmt_ecm_snapshot aa  "+
    "    where composite.member_target_guid = target.target_guid  "+
    "    and target.host_name = host.target_name  "+
    "    and host.target_type = 'host'  "+
    "    and host.target_name = aa.target_name  "+
    "   and host.target_type = aa.target_type  "+
    "   and aa.snapshot_type = 'host_configuration'  "+
    "   and aa.is_current = 'Y'  ) ss,  "+
    " mgmt_hc_hardware_master hw,  "+     
    " mgmt_hc_os_summary o "+
    " where ss.snapshot_guid = hw.snapshot_guid and "+
    "       ss.snapshot_guid = o.snapshot_guid and "+
    "       o.name = ? and "+
    "       o.base_version = ? and "+
    "       o.update_level = ? and "+
    "       composite_target_name = ? and "+
    "       composite_target_type = ?";
  
  /**
   * x is the number of distinct host snapshots after UNIQUE, so it is the total number of hosts in
   * the group with that OS. Bind order is OS name, base version, update level, composite name,
   * composite type.
   */
  public static final String getOSPatchesSummaryForGroups =
    "select   "+
    "    c.name,"+
    "    count(*),"+
    "    snapshot.x - count(*)  "+
    "  from  "+
    "  ( "+
    "  select snapshot_guid as guid, count(*) over () as x from  "+
    "  (  "+
    "     select unique     "+
    "       composite_target_type,    "+
    "       composite_target_name,    "+
    "       aa.target_name,    "+
    "       aa.snapshot_guid  "+
    "      from    "+
    "       mgmt_target_memberships composite,    "+
    "       mgmt_targets target,    "+
    "       mgmt_targets host,    "+
    "       mgmt_ecm_snapshot aa,    "+
    "       mgmt_hc_os_summary o    "+
    "      where composite.member_target_guid = target.target_guid    "+
    "       and target.host_name = host.target_name    "+
    "       and host.target_type = 'host'    "+
    "       and host.target_name = aa.target_name    "+
    "       and host.target_type = aa.target_type    "+
    "       and aa.snapshot_type = 'host_configuration'    "+
    "       and aa.is_current = 'Y'    "+
    "       and aa.snapshot_guid = o.snapshot_guid    "+
    "       and o.name= ?    "+
    "       and o.base_version= ?    "+
    "       and o.update_level= ?   "+
    "        and composite.composite_target_name = ?   "+     
    "        and composite.composite_target_type = ? "+  
    "  )  "+
    "  group by snapshot_guid  "+
    " ) snapshot,     "+ 
    "  mgmt_hc_os_components c  "+
    " where  "+    
    "   snapshot.guid = c.snapshot_guid and    "+
    "   c.type = 'Patch'  "+
    "   group by c.name, snapshot.x ";
  
  
  /**
   * Six binds: OS name, base version, level, composite name and type for the inner host set, then
   * the patch name. The join to p repeats each host once per patch and GROUP BY folds these back
   * to one row per host; the hardware join here is inner, so a host without a hardware row is not
   * listed.
   */
  public static final String getOperatingSystemHostsForInstalledPatchForGroups =
    "  select    "+
    "  s.target_name,    "+
    "  h.system_config || ' ' ||  h.machine_architecture,    "+
    "  o.name ||  ' ' || o.base_version || ' ' || o.update_level   "+
    " from   "+
    " (   select snapshot_guid as guid from   "+ 
    " (      select unique         "+
    "    composite_target_type,                    "+
    "    composite_target_name,                    "+
    "    aa.target_name,                    "+ 
    "    aa.snapshot_guid                    "+ 
    "  from                    "+
    "    mgmt_target_memberships composite,                    "+
    "    mgmt_targets target,                    "+
    "    mgmt_targets host,                    "+
    "    mgmt_ecm_snapshot aa,                    "+
    "    mgmt_hc_os_summary o                    "+
    "  where composite.member_target_guid = target.target_guid                    "+
    "    and target.host_name = host.target_name                    "+
    "    and host.target_type = 'host'                    "+
    "    and host.target_name = aa.target_name                    "+
    "    and host.target_type = aa.target_type                    "+
    "    and aa.snapshot_type = 'host_configuration'                    "+
    "    and aa.is_current = 'Y'                    "+
    "    and aa.snapshot_guid = o.snapshot_guid                    "+
    "    and o.name= ?                    "+
    "    and o.base_version= ?                    "+
    "    and o.update_level= ?                    "+
    "    and composite.composite_target_name = ?                    "+
    "    and composite.composite_target_type = ?   "+
    ")) ss,    "+
    " mgmt_ecm_snapshot s,    "+
    " mgmt_hc_os_summary  o,    "+
    " mgmt_hc_os_components  p,    "+
    " mgmt_hc_hardware_master h   "+
    " where    "+ 
    "     o.snapshot_guid = ss.guid    "+ 
    "     and h.snapshot_guid = ss.guid    "+ 
    "     and p.snapshot_guid = ss.guid    "+ 
    "     and s.snapshot_guid = ss.guid    "+ 
    "     and p.type = 'Patch'    "+ 
    "     and exists ( select *                  "+
    "     from mgmt_hc_os_components  p2                 "+
    "     where p2.type = 'Patch' and               "+
    "     p2.name = ? and                 "+
    "     p2.snapshot_guid = ss.guid )   "+
    " group by    "+
    "   s.target_name,    "+
    "   h.system_config || ' ' ||  h.machine_architecture,    "+
    "   o.name ||  ' ' || o.base_version || ' ' || o.update_level";


  /**
   * Same binds as the installed variant; p is outer-joined so hosts with no 'Patch' rows at all
   * still appear, and NOT EXISTS keeps only hosts lacking the named patch.
   */
  public static final String getOperatingSystemHostsForNotInstalledPatchForGroups =
    "  select    "+
    "  s.target_name,    "+
    "  h.system_config || ' ' ||  h.machine_architecture,    "+
    "  o.name ||  ' ' || o.base_version || ' ' || o.update_level   "+
    " from   "+
    " (   select snapshot_guid as guid from   "+ 
    " (      select unique         "+
    "    composite_target_type,                    "+
    "    composite_target_name,                    "+
    "    aa.target_name,                    "+ 
    "    aa.snapshot_guid                    "+ 
    "  from                    "+
    "    mgmt_target_memberships composite,                    "+
    "    mgmt_targets target,                    "+
    "    mgmt_targets host,                    "+
    "    mgmt_ecm_snapshot aa,                    "+
    "    mgmt_hc_os_summary o                    "+
    "  where composite.member_target_guid = target.target_guid                    "+
    "    and target.host_name = host.target_name                    "+
    "    and host.target_type = 'host'                    "+
    "    and host.target_name = aa.target_name                    "+
    "    and host.target_type = aa.target_type                    "+
    "    and aa.snapshot_type = 'host_configuration'                    "+
    "    and aa.is_current = 'Y'                    "+
    "    and aa.snapshot_guid = o.snapshot_guid                    "+
    "    and o.name= ?                    "+
    "    and o.base_version= ?                    "+
    "    and o.update_level= ?                    "+
    "    and composite.composite_target_name = ?                    "+
    "    and composite.composite_target_type = ?   "+
    ")) ss,    "+
    " mgmt_ecm_snapshot s,    "+
    " mgmt_hc_os_summary  o,    "+
    " mgmt_hc_os_components  p,    "+
    " mgmt_hc_hardware_master h   "+
    " where    "+ 
    "     o.snapshot_guid = ss.guid    "+ 
    "     and h.snapshot_guid = ss.guid    "+ 
    "     and p.snapshot_guid(+) = ss.guid    "+ 
    "     and s.snapshot_guid = ss.guid    "+ 
    "     and p.type(+) = 'Patch'    "+ 
    "     and not exists ( select *                  "+
    "     from mgmt_hc_os_components  p2                 "+
    "     where p2.type = 'Patch' and               "+
    "     p2.name = ? and                 "+
    "     p2.snapshot_guid = ss.guid )   "+
    " group by    "+
    "   s.target_name,    "+
    "   h.system_config || ' ' ||  h.machine_architecture,    "+
    "   o.name ||  ' ' || o.base_version || ' ' || o.update_level";
 

  /**
   * Six binds: composite name and type for the inner host set, external name and version, then
   * composite name and type again. A target is listed only when its host is in the group's host
   * set and the target itself is a direct member of the composite; the inner set also requires an
   * OS summary row for the snapshot.
   */
  static final String getInventoryInstancesComponentsForGroups =     
    "  select    "+              
    "   t.target_name,   "   +  
    "   t.display_name,     " + 
    "   t.host_name,    "+    
    "   s.display_target_name,   "  + 
    "   h.container_name,   "  + 
    "   h.container_location,    "+
    "   t.target_type   "+
    " from  "+
    "  (   select snapshot_guid as guid from   "+ 
    " (      select unique         "+
    "     composite_target_type,                    "+
    "     composite_target_name,                    "+
    "     aa.target_name,                    "+ 
    "     aa.snapshot_guid                    "+ 
    "  from                    "+
    "     mgmt_target_memberships composite,                    "+
    "     mgmt_targets target,                    "+
    "     mgmt_targets host,                    "+
    "     mgmt_ecm_snapshot aa,                    "+
    "     mgmt_hc_os_summary o                    "+
    "  where composite.member_target_guid = target.target_guid                    "+
    "     and target.host_name = host.target_name                    "+
    "     and host.target_type = 'host'                    "+
    "     and host.target_name = aa.target_name                    "+
    "     and host.target_type = aa.target_type                    "+
    "     and aa.snapshot_type = 'host_configuration'                    "+
    "     and aa.is_current = 'Y'                    "+
    "     and aa.snapshot_guid = o.snapshot_guid                    "+
    "     and composite.composite_target_name = ?                    "+
    "     and composite.composite_target_type = ?   "+
    ")) ss, "+   
    "      em$inv_component c,   "+   
    "      mgmt_ecm_snapshot s,   "+   
    "      mgmt_inv_container h,   "+   
    "  mgmt_target_memberships comp, " +
    "      mgmt_targets t,    "+       
    "      mgmt_target_properties p,  "+     
    "      mgmt_target_type_component_map m,  "+     
    "      mgmt_targets t2   "+
    "  where c.container_guid = h.container_guid   "+  
    "    and   h.snapshot_guid  = ss.guid  "+          
    "    and   s.snapshot_guid  = ss.guid  "+      
    "    and   t.target_guid    = p.target_guid   "+   
    "    and   p.property_name  = 'OracleHome'   "+     
    "    and   p.property_value = h.container_location  "+  
    "    and   t.target_type    = m.target_type   "+      
    "    and   m.component_name = c.name  "+           
    "    and   t.host_name      = s.target_name  "+    
    "    and   s.target_name      = t2.target_name  "+       
    "    and   s.target_type      = t2.target_type  "+   
    "     and  comp.member_target_guid = t.target_guid " +
    "    and   c.external_name  = ?  "+          
    "    and   c.version        = ? "+  
    "    and   comp.composite_target_name = ? "+
    "    and   comp.composite_target_type = ? ";

  /**
   * Binds composite name and type for the inner host set, then external name and version; homes
   * are listed per matching component row, with no DISTINCT.
   */
  static final String getInventoryInstallationComponentsForGroups = 
    "  select     "+
    "    s.display_target_name,    "+
    "    s.target_name,    "+
    "    t.container_name,    "+
    "    t.container_location    "+
    " from   "+
    " (   select snapshot_guid as guid from   "+ 
    " (      select unique         "+
    "     composite_target_type,                    "+
    "     composite_target_name,                    "+
    "     aa.target_name,                    "+ 
    "     aa.snapshot_guid                    "+ 
    "  from                    "+
    "     mgmt_target_memberships composite,                    "+
    "     mgmt_targets target,                    "+
    "     mgmt_targets host,                    "+
    "     mgmt_ecm_snapshot aa,                    "+
    "     mgmt_hc_os_summary o                    "+
    "  where composite.member_target_guid = target.target_guid                    "+
    "     and target.host_name = host.target_name                    "+
    "     and host.target_type = 'host'                    "+
    "     and host.target_name = aa.target_name                    "+
    "     and host.target_type = aa.target_type                    "+
    "     and aa.snapshot_type = 'host_configuration'                    "+
    "     and aa.is_current = 'Y'                    "+
    "     and aa.snapshot_guid = o.snapshot_guid                    "+
    "     and composite.composite_target_name = ?                    "+
    "     and composite.composite_target_type = ?   "+
    ")) ss, "+        
    "    em$inv_component c,    "+
    "    mgmt_ecm_snapshot s,    "+
    "    mgmt_inv_container t,    "+
    "    mgmt_targets t2    "+
    " where c.container_guid = t.container_guid    "+
    "   and   t.snapshot_guid  = s.snapshot_guid    "+
    "   and   s.snapshot_guid = ss.guid    "+
    "   and   s.target_name = t2.target_name    "+
    "   and   s.target_type = t2.target_type    "+
    "   and   c.external_name  = ?    "+
    "   and   c.version        = ? ";

  /**
   * Six binds: external name, version, composite name and type for the inner set, then external
   * name and version again. The inner set has one row per unique snapshot, host and home;
   * sum(count(*)) over () adds up those rows, so x is the number of such homes. The result lists
   * each patch id with its distinct homes and x minus that: with x = 5 and a patch in 2 homes, 2
   * and 3.
   */
  public static final String getInterimPatchSummaryForGroups =
    "  select    "+
    "    patch1.id,       "+
    "    count (distinct cont1.container_guid) as count,   "+
    "    x - count (distinct cont1.container_guid)  "+
    " from  "+
    " (  "+       
    "        select          "+             
    "        snapshot_guid,    "+           
    "            sum(count (*)) over () as x        "+   
    "        from  "+        
    "        (       "+        
    "                select      "+     
    "                   unique aa.snapshot_guid,   "+  
    "             aa.target_name,          "+
    "             cont.container_guid          "+
    "            from             "+       
    "                   mgmt_target_memberships composite,  "+  
    "         mgmt_targets target,     "+    
    "                   mgmt_targets host,     "+    
    "           mgmt_ecm_snapshot aa,      "+   
    "         mgmt_inv_container cont,   "+     
    "           mgmt_inv_patch patch,      "+   
    "           em$inv_component  component,       " +   
    "         mgmt_target_type_component_map map "+  
    " "+                      
    "            where composite.member_target_guid = target.target_guid   "+   
    "                   and target.host_name = host.target_name    "+       
    "                   and host.target_type = 'host'        "+   
    "                  and host.target_name = aa.target_name      "+     
    "               and host.target_type = aa.target_type " +                     
    "                   and aa.snapshot_type = 'host_configuration'   "+    
    "                  and aa.is_current = 'Y'                    "+
    "                   and aa.snapshot_guid = cont.snapshot_guid "+         
    "                   and cont.container_guid = patch.container_guid (+) "+    
    "                   and cont.container_guid = component.container_guid "+
    "                   and component.name = map.component_name "+           
    "                   and component.external_name= ? "+  
    "                   and component.version= ? " + 
    "                   and composite.composite_target_name = ? "+
    "                  and composite.composite_target_type = ? "+
    " )  "+ 
    "       group by snapshot_guid  "+
    "  ) snapshot,    "+ 
    "    mgmt_inv_container cont1,   "+   
    "    mgmt_inv_patch patch1,   "+   
    "    em$inv_component  component1,      "+ 
    "    mgmt_target_type_component_map map1, "+
    "    mgmt_ecm_snapshot s1 "+
    " where   "+    
    "    snapshot.snapshot_guid = cont1.snapshot_guid and "+ 
    "    snapshot.snapshot_guid = s1.snapshot_guid and "+ 
    "    cont1.container_guid = patch1.container_guid and "+ 
    "    cont1.container_guid = component1.container_guid and "+ 
    "    component1.name = map1.component_name and "+ 
    "    component1.external_name= ? and "+
    "    component1.version= ? "+
    " group by    "+
    "    patch1.id,    "+
    "    snapshot.x ";

  /**
   * Binds external name, version, composite name, composite type, then patch id; group homes are
   * reached through any member target's host, and a home qualifies when it has a patch with that
   * id.
   */
  public static final String getOracleHomesForInstalledPatchForGroups =
    "  select    "+
    "    distinct cont.container_location,    "+
    "    cont.container_name,    "+
    "    s.target_name,    "+
    "    s.display_target_name    "+
    "   from         "+ 
    "         mgmt_target_memberships composite,        " + 
    "         mgmt_targets t,        "+
    "         mgmt_targets host,        "+
    "         mgmt_ecm_snapshot s,        "+
    "         mgmt_inv_container cont,        "+
    "         em$inv_component  comp,       "+ 
    "         mgmt_target_type_component_map map  "+
    "  where composite.member_target_guid = t.target_guid        "+ 
    "         and t.host_name = host.target_name        "+ 
    "         and host.target_type = 'host'        "+ 
    "         and host.target_name = s.target_name        "+ 
    "         and host.target_type = s.target_type        "+ 
    "         and s.snapshot_type = 'host_configuration'        "+ 
    "         and s.is_current = 'Y'        "+ 
    "         and cont.snapshot_guid = s.snapshot_guid        "+ 
    "         and cont.container_guid = comp.container_guid        "+ 
    "         and comp.name = map.component_name        "+ 
    "         and comp.external_name= ?        "+ 
    "         and comp.version= ?        "+ 
    "         and composite.composite_target_name = ?        "+ 
    "         and composite.composite_target_type = ?        "+ 
    "         and exists         "+ 
    "         ( select             "+ 
    "             *           from             "+ 
    "             mgmt_inv_patch patch           where             "+ 
    "             patch.id = ? and             "+ 
    "             cont.container_guid = patch.container_guid         ) ";

  /**
   * Same binds and conditions as the installed variant with NOT EXISTS, so for one product, group
   * and patch id the two results split the homes between them with no overlap.
   */
  public static final String getOracleHomesForNotInstalledPatchForGroups =
    "  select    "+
    "    distinct cont.container_location,    "+
    "    cont.container_name,    "+
    "    s.target_name,    "+
    "    s.display_target_name    "+
    "   from         "+ 
    "         mgmt_target_memberships composite,        " + 
    "         mgmt_targets t,        "+
    "         mgmt_targets host,        "+
    "         mgmt_ecm_snapshot s,        "+
    "         mgmt_inv_container cont,        "+
    "         em$inv_component  comp,       "+ 
    "         mgmt_target_type_component_map map  "+
    "  where composite.member_target_guid = t.target_guid        "+ 
    "         and t.host_name = host.target_name        "+ 
    "         and host.target_type = 'host'        "+ 
    "         and host.target_name = s.target_name        "+ 
    "         and host.target_type = s.target_type        "+ 
    "         and s.snapshot_type = 'host_configuration'        "+ 
    "         and s.is_current = 'Y'        "+ 
    "         and cont.snapshot_guid = s.snapshot_guid        "+ 
    "         and cont.container_guid = comp.container_guid        "+ 
    "         and comp.name = map.component_name        "+ 
    "         and comp.external_name= ?       "+  
    "         and comp.version= ?        "+ 
    "         and composite.composite_target_name = ?        "+ 
    "         and composite.composite_target_type = ?        "+ 
    "         and not exists         "+ 
    "         ( select             "+ 
    "             *           from             "+ 
    "             mgmt_inv_patch patch           where             "+ 
    "             patch.id = ? and             "+ 
    "             cont.container_guid = patch.container_guid         ) ";


  /**
   * No binds. Counts unique combinations of target type, host, target, home location and GUID for
   * targets that have an OracleHome property, a mapped type and a known host, leaving out type
   * 'oracle_emd'; UNIQUE stops several map rows for one type from counting a target twice.
   */
  public static final String getTotalTargetsCount = 
    "    select count(*) from     "+
    "    (     select           unique       "+
    "      target.target_type,           host.target_name as host_target_name, "+         
    "         target.target_name as target_name,           "+
    "         property.property_value as home_location,   "+        
    "         target.target_guid         from           "+
    "         mgmt_targets host,           "+
    "         mgmt_targets target,           "+
    "         mgmt_target_properties property,          " + 
    "         mgmt_target_type_component_map m         where m.target_type = target.target_type         "+
    "          and host.target_type = 'host'           and host.target_name = target.host_name           "+
    "         and property.target_guid = target.target_guid           "+
    "         and property.property_name = 'OracleHome' )  " +
    "    where target_type != 'oracle_emd' ";

  /**
   * One PL/SQL block with two binds: the first goes to SETUP_CPF_FOR_NAMED_HOST and the second to
   * RUN_SNAPSHOT_POLICIES for type 'host_configuration' and target type 'host'; one execute runs
   * both, the setup call first.
   */
  static final String doPolicyChecks = "BEGIN MGMT_ECM_POLICY.SETUP_CPF_FOR_NAMED_HOST(?); "+
    " MGMT_ECM_POLICY.RUN_SNAPSHOT_POLICIES( 'host_configuration', 'host', ? ); END;";
 }
