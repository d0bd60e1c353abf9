/*
 * Maps image keys to classpath image files for the console's trees, toolbars, event ticker and
 * splash screen. Each row pairs a VtaImgID constant with a path. ListResourceBundle reads the rows
 * through getContents on the first lookup and then answers getString or getObject with the path
 * stored under the key. Callers get back a path string, not an image. Row order and the section
 * comments have no effect on lookup.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Implementing VtaImgID lets the table below use bare names such as TABLE_TREE instead of
 * VtaImgID.TABLE_TREE. Those names are compile-time constant strings, so their values are copied
 * into this class when it is compiled, and a changed value in VtaImgID takes effect here only
 * after recompiling. As the unsuffixed class of its family, this is the base bundle that
 * ResourceBundle.getBundle reaches last, so a locale-specific bundle that lacks a key finds it
 * here through the parent chain.
 */
public class VtaImg
  extends ListResourceBundle
  implements VtaImgID
{
  /**
   * Hands ListResourceBundle the key/path rows to index. ListResourceBundle calls it the first
   * time a key is needed, copies the rows into its own lookup table and answers later lookups from
   * that table, so later edits to the array are not seen by that instance. While the table is
   * built, a null key or value throws NullPointerException and a non-String key throws
   * ClassCastException. If a key appears in two rows, the later row wins.
   */
  public Object[][] getContents()
  {
    // Returns the static array itself rather than building a new one, so every instance of this
    // class reads the same rows.
    return contents;
  }

  /**
   * Each row is {key, path}. The key is a digit string from VtaImgID. The path starts with '/',
   * the form that Class.getResource resolves from the classpath root rather than from a class's
   * package. Example: getString(TABLE_TREE) looks up "2101" and returns
   * "/oracle/sysman/vtt/vtts/images/table.gif". JAVA_SOURCE_TREE and JAVA_RESOURCE_TREE share
   * javaSource.gif, and IO_TOP_STRIPED_PLEX and IO_TOP_RAID5_PLEX share
   * ioTopStripedNRaid5Plex.gif, so replacing one of those files changes both icons. A new icon
   * needs a constant in VtaImgID and a row here, because a key with no row makes getString throw
   * MissingResourceException.
   */
  static final Object[][] contents =
  {
//  General and Menu Choices
    {DEFAULT_TREE , "/oracle/sysman/vtaDbApp/images/default.gif"},
    {ROOT_TREE , "/oracle/sysman/vtaDbApp/images/yellow-ball.gif"},
    {EMGR_LOGO, "/oracle/sysman/vtaDbApp/images/emgr.gif"},
    {ORACLE_LOGO, "/oracle/sysman/vtaDbApp/images/oracle.gif"},
    {SQL_HISTORY , "/oracle/sysman/vtaDbApp/images/SQLHistory.gif"},
    {FOLDER_TREE , "/oracle/sysman/vtt/images/folder.gif"},

//  Tree Node Icons
//  Table tree node icons
    {SCHEMA_TREE , "/oracle/sysman/vtt/vtts/images/schema.gif"},
    {TABLE_TREE , "/oracle/sysman/vtt/vtts/images/table.gif"},
    {VIEW_TREE , "/oracle/sysman/vtt/vtts/images/view.gif"},
    {SYNONYM_TREE , "/oracle/sysman/vtt/vtts/images/synonym.gif"},
    {SEQUENCE_TREE , "/oracle/sysman/vtt/vtts/images/sequence.gif"},
    {CLUSTER_TREE , "/oracle/sysman/vtt/vtts/images/cluster.gif"},
    {DBLINK_TREE , "/oracle/sysman/vtt/vtts/images/dblink.gif"},
    {DIMENSION_TREE , "/oracle/sysman/vtt/vtts/images/dimension.gif"},
    {PLSQL_TREE , "/oracle/sysman/vtt/vtts/images/plsql.gif"},
    {FUNCTION_TREE , "/oracle/sysman/vtt/vtts/images/function.gif"},
    {PACKAGE_TREE , "/oracle/sysman/vtt/vtts/images/package.gif"},
    {PACKAGEBODY_TREE , "/oracle/sysman/vtt/vtts/images/packageBody.gif"},
    {PROCEDURE_TREE , "/oracle/sysman/vtt/vtts/images/procedure.gif"},
    {INDEX_TREE , "/oracle/sysman/vtt/vtts/images/index.gif"},
    {TRIGGER_TREE , "/oracle/sysman/vtt/vtts/images/trigger.gif"},
    {TABLE_PARTITION_TREE , "/oracle/sysman/vtt/vtts/images/tabPartition.gif"},
    {INDEX_PARTITION_TREE , "/oracle/sysman/vtt/vtts/images/indPartition.gif"},
    {QUEUE_TABLE_TREE , "/oracle/sysman/vtt/vtts/images/qtable.gif"},
    {QUEUE_TREE , "/oracle/sysman/vtt/vtts/images/queue.gif"},
    {ARRAY_TYPE_TREE , "/oracle/sysman/vtt/vtts/images/arraytype.gif"},
    {TABLE_TYPE_TREE , "/oracle/sysman/vtt/vtts/images/tabletype.gif"},
    {OBJECT_TYPE_TREE , "/oracle/sysman/vtt/vtts/images/objecttype.gif"},
    {REFRESH_GROUP_TREE , "/oracle/sysman/vtt/vtts/images/refreshGroup.gif"},
    {SNAPSHOT_TREE , "/oracle/sysman/vtt/vtts/images/snapshot.gif"},
    {SNAPSHOT_LOG_TREE , "/oracle/sysman/vtt/vtts/images/snapshotLog.gif"},
    {JAVA_SOURCE_TREE , "/oracle/sysman/vtt/vtts/images/javaSource.gif"},
    {IOT_TREE, "/oracle/sysman/vtt/vtts/images/iot.gif"},
    {TABLE_SPATIAL_TREE , "/oracle/sysman/vtt/vtts/images/tableSpatial.gif"},
    {INDEX_SPATIAL_TREE , "/oracle/sysman/vtt/vtts/images/indexSpatial.gif"},
    {COLUMN_TREE , "/oracle/sysman/vtt/vtts/images/column.gif"},
    // Java Class node icons
    {JAVA_CLASS_TREE , "/oracle/sysman/vtt/vtts/images/javaClass.gif"},
    {JAVA_CLASS_INVALID_TREE , "/oracle/sysman/vtt/vtts/images/javaClassInvalid.gif"},
    {JAVA_RESOURCE_TREE , "/oracle/sysman/vtt/vtts/images/javaSource.gif"},
    {XML_SCHEMA_TREE , "/oracle/sysman/vtt/vtts/images/xschema.gif"},
    {XML_ELEMENT_TREE , "/oracle/sysman/vtt/vtts/images/xelement.gif"},
    {USER_TYPES_TREE , "/oracle/sysman/vtt/vtts/images/usertypes.gif"},
    {SOURCE_TYPES_TREE , "/oracle/sysman/vtt/vtts/images/srctypes.gif"},
    {INVALID_VIEW_TREE , "/oracle/sysman/vtt/vtts/images/viewInvalid.gif"},
    {INVALID_FUNCTION_TREE , "/oracle/sysman/vtt/vtts/images/functionInvalid.gif"},
    {INVALID_PACKAGE_TREE , "/oracle/sysman/vtt/vtts/images/packageInvalid.gif"},
    {INVALID_PACKAGEBODY_TREE , "/oracle/sysman/vtt/vtts/images/packageBodyInvalid.gif"},
    {INVALID_PROCEDURE_TREE , "/oracle/sysman/vtt/vtts/images/procedureInvalid.gif"},
    {INVALID_TRIGGER_TREE , "/oracle/sysman/vtt/vtts/images/triggerInvalid.gif"},
    {INVALID_JAVA_SOURCE_TREE , "/oracle/sysman/vtt/vtts/images/javaSourceInvalid.gif"},

//  Security Tree Use t icons
    { USER_TREE, "/oracle/sysman/vtt/vtty/images/user.gif"},
    { ROLE_TREE, "/oracle/sysman/vtt/vtty/images/role.gif"},
    { ROLEADM_TREE, "/oracle/sysman/vtt/vtty/images/roleadm.gif"},
    { SYSPRIV_TREE, "/oracle/sysman/vtt/vtty/images/syspriv.gif"},
    { SYSPRIVADM_TREE, "/oracle/sysman/vtt/vtty/images/sysprivadm.gif"},
    { OBJPRIV_TREE, "/oracle/sysman/vtt/vtty/images/objpriv.gif"},
    { OBJPRIVGNT_TREE, "/oracle/sysman/vtt/vtty/images/objprivgnt.gif"},
    { PROFILE_TREE, "/oracle/sysman/vtt/vtty/images/profile.gif"},
    { USER_TREE_LOCKED, "/oracle/sysman/vtt/vtty/images/userlocked.gif"},

//  Tablespace Tree icons
    // Tablespace nodes icons
    { DATAFILE_TREE, "/oracle/sysman/vtt/vttg/images/datafile.gif"},
    { ROLLBACKSEG_TREE, "/oracle/sysman/vtt/vttg/images/rbsgment.gif"},
    { TABLESPACE_TREE, "/oracle/sysman/vtt/vttg/images/tblspace.gif"},
    { REDOLOGGROUP_TREE, "/oracle/sysman/vtt/vttg/images/rdlggrp.gif"},
    { SMUSEGMENTS_TREE, "/oracle/sysman/vtt/vttg/images/smusegs.gif"},
    // Datafile icons
    { DATAFILE_TREE_ONLINE, "/oracle/sysman/vtt/vttg/images/dfonline.gif"},
    { DATAFILE_TREE_OFFLINE, "/oracle/sysman/vtt/vttg/images/dfoffline.gif"},
    { DATAFILE_TREE_RECOVER, "/oracle/sysman/vtt/vttg/images/dfrecover.gif"},
    // Tablespace icons
    { TABLESPACE_TREE_ONLINE, "/oracle/sysman/vtt/vttg/images/tsonline.gif"},
    { TABLESPACE_TREE_OFFLINE, "/oracle/sysman/vtt/vttg/images/tsoffline.gif"},
    // Rollback segment icons
    { ROLLBACKSEG_TREE_ONLINE, "/oracle/sysman/vtt/vttg/images/rbsonline.gif"},
    { ROLLBACKSEG_TREE_OFFLINE, "/oracle/sysman/vtt/vttg/images/rbsoffline.gif"},
    // Other icons
    { CONTROLFILE_TREE, "/oracle/sysman/vtt/vttg/images/controlfile.gif"},
    { ARCHIVELOG_TREE, "/oracle/sysman/vtt/vttg/images/archivelog.gif"},

//  IO Top icons
    {IO_TOP_HOST_DEVICE , "/oracle/sysman/vtt/vttg/images/ioTopHostDevice.gif"},
    {IO_TOP_PHYSICAL_DISK , "/oracle/sysman/vtt/vttg/images/ioTopPhyDisk.gif"},
    {IO_TOP_STRIPED_PLEX, "/oracle/sysman/vtt/vttg/images/ioTopStripedNRaid5Plex.gif"},
    {IO_TOP_SUB_DISK , "/oracle/sysman/vtt/vttg/images/ioTopSubDisk.gif"},
    {IO_TOP_SYMMETRIX_DEVICE , "/oracle/sysman/vtt/vttg/images/ioTopSymDev.gif"},
    {IO_TOP_SYMMETRIX_HYPER , "/oracle/sysman/vtt/vttg/images/ioTopSymHyper.gif"},
    {IO_TOP_VOLUME , "/oracle/sysman/vtt/vttg/images/ioTopVolume.gif"},
    {IO_TOP_MIRROR_PLEX, "/oracle/sysman/vtt/vttg/images/ioTopMirrorPlex.gif"},
    {IO_TOP_RAID5_PLEX, "/oracle/sysman/vtt/vttg/images/ioTopStripedNRaid5Plex.gif"},
    {IO_TOP_CONCAT_PLEX , "/oracle/sysman/vtt/vttg/images/ioTopConcatPlex.gif"},
    {IO_TOP_SYMMETRIX_STRIPED_META , "/oracle/sysman/vtt/vttg/images/ioTopSymmetrixStripedMeta.gif"},
    {IO_TOP_SYMMETRIX_CONCAT_META , "/oracle/sysman/vtt/vttg/images/ioTopSymmetrixConcatMeta.gif"},

//  Instance Tree
    { DATABASE1_TREE, "/oracle/sysman/vtt/vtti/images/database1.gif"},
    { DATABASE2_TREE, "/oracle/sysman/vtt/vtti/images/database2.gif"},
    { SESSION_TREE, "/oracle/sysman/vtt/vtti/images/session.gif"},
    { DATABASE_TREE, "/oracle/sysman/vtt/vtti/images/Mp-1-s.gif"},
    { STORED_CONFIG_TREE, "/oracle/sysman/vtt/vtti/images/stoConfig.gif"},
    { INIT_PARAMETERS_TREE, "/oracle/sysman/vtt/vtti/images/initParam.gif"},
    { DATABASE_INSTANCE_RED, "/oracle/sysman/vtt/vtti/images/dbInstRed.gif"},
    { DATABASE_INSTANCE_YELLOW, "/oracle/sysman/vtt/vtti/images/dbInstYellow.gif"},
    { DATABASE_INSTANCE_GREEN, "/oracle/sysman/vtt/vtti/images/dbInstGreen.gif"},
    { LONGOP_SESSION_TREE, "/oracle/sysman/vtt/vtti/images/longOpSession.gif"},
    { DEFAULT_SERVICE , "/oracle/sysman/vtcConsole/vtcn/images/DefService.gif"},

//  Resource Manager icons
    { RESOURCEGROUP_TREE, "/oracle/sysman/vtt/vtti/images/rsrcgroup.gif"},
    { RESOURCEPLAN_TREE, "/oracle/sysman/vtt/vtti/images/rsrcplan.gif"},
    { ACTIVE_RESOURCEPLAN_TREE, "/oracle/sysman/vtt/vtti/images/rsrcplanb.gif"},
    { RESOURCEPLANSCHEDULE_TREE, "/oracle/sysman/vtt/vtti/images/rsrcplansched.gif"},
    { SUSPEND_SESSION_TREE, "/oracle/sysman/vtt/vtti/images/session_susp.gif"},

//  OLAP
//  Tree Node Icons
    { CUBE_TREE , "/oracle/sysman/vt/olap/images/T_cube.gif"},
    { MEASURE_TREE , "/oracle/sysman/vt/olap/images/T_measure.gif"},
    { MEASURE_FOLDER_TREE , "/oracle/sysman/vt/olap/images/T_measfolder.gif"},
    { DIM_INVALID_TREE , "/oracle/sysman/vt/olap/images/dim_invalid.gif"},
    { SUMMARY_TREE , "/oracle/sysman/vt/olap/images/summary.gif"},


//  Replication Tree Use t icons
    { DBCACHE_GROUP_DEFINITION_TREE, "/oracle/sysman/vt/dbCache/images/CacheGroupDefinition.gif"},
    { DBCACHE_CONFIG_BACKEND, "/oracle/sysman/vt/dbCache/images/ConfigBackend.gif"},
    { DBCACHE_CONFIG_MIDTIER, "/oracle/sysman/vt/dbCache/images/ConfigMidtier.gif"},
    { MASTER_GROUP_TREE, "/oracle/sysman/vtl/images/mastergroup.gif"},
    { TEMPLATE_TREE, "/oracle/sysman/vtl/images/template.gif"},
    { SNAPSHOT_GROUP_TREE, "/oracle/sysman/vtl/images/snapshotgroup.gif"},
    { IAS_TEMPLATE_TREE, "/oracle/sysman/vtl/images/IasTemplate.gif"},
    { AQ_TREE, "/oracle/sysman/vtl/images/aq.gif"},
    { TRANSFORMATIONS_TREE, "/oracle/sysman/vtl/images/transformations.gif"},

//  Application Components
//  Common Toolbar Icons
    { CONNECT_TOOLBAR, "/oracle/sysman/vtaGallery/appComponent/images/connect.gif"},
    { REFRESH_TOOLBAR, "/oracle/sysman/vtaGallery/appComponent/images/refresh.gif"},
    { REFRESH_DISABLE_TOOLBAR, "/oracle/sysman/vtaGallery/appComponent/images/refreshDisable.gif"},
    { FILTER_TOOLBAR, "/oracle/sysman/vtaGallery/appComponent/images/filter.gif"},
    { ADVANCED_TOOLBAR, "/oracle/sysman/vtaGallery/appComponent/images/advanced.gif"},
    { CREATE_TOOLBAR, "/oracle/sysman/vtaGallery/appComponent/images/create.gif"},
    { CREATELIKE_TOOLBAR, "/oracle/sysman/vtaGallery/appComponent/images/createlike.gif"},
    { REMOVE_TOOLBAR, "/oracle/sysman/vtaGallery/appComponent/images/remove.gif"},
    { HELP_TOOLBAR, "/oracle/sysman/vtaGallery/appComponent/images/help.gif"},
    { DEPENDENCY_TOOLBAR, "/oracle/sysman/vtaGallery/appComponent/images/dependency.gif"},
    { COMMAND_HISTORY_TOOLBAR, "/oracle/sysman/vtaGallery/appComponent/images/cmdHistButton.gif"},
    { EXTRACT_TOOLBAR, "/oracle/sysman/vt/reports/images/reports.gif"},

// Event Ticker Icons
  { CLEAR_STATUS,"/oracle/sysman/vtaGallery/emTicker/images/clearStatus.gif"},
  { WARNING_STATUS,"/oracle/sysman/vtaGallery/emTicker/images/warningStatus.gif"},
  { ALERT_STATUS,"/oracle/sysman/vtaGallery/emTicker/images/alertStatus.gif"},
  { NODEDOWN_STATUS,"/oracle/sysman/vtaGallery/emTicker/images/nodedownStatus.gif"},

//  Splash Icons
    { SPLASH_ORACLE_LOGO, "/oracle/sysman/vtaGallery/appComponent/images/splashLogo.gif"},
    { SPLASH_GLOBE, "/oracle/sysman/vtaGallery/appComponent/images/splashGlobe.gif"},
    { SPLASH_BACKGROUND, "/oracle/sysman/vtaGallery/appComponent/images/splashBackground.gif"},
//  Version Workspace resources
    { VER_WKSPC, "/oracle/sysman/vt/verWkspc/images/verWkspc.gif"},
    { VER_WKSPC_TABLES, "/oracle/sysman/vt/verWkspc/images/versionedTables.gif"},

  };

}
