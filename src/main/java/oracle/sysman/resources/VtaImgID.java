/*
 * Defines the string keys that VtaImg uses to look up image paths, plus one facility name. Each
 * key is a distinct digit string, and the keys fall into numeric blocks by area: the 2000s hold
 * the tree and node icons, toolbar buttons start at 3000, event status at 4100, and splash and
 * workspace images at 5000. A class that implements the interface, as VtaImg does, can use the
 * names unqualified.
 */
package oracle.sysman.resources;

/**
 * Holds only constants. Fields in an interface are implicitly public, static and final, so the
 * explicit modifiers change nothing. Each value is a compile-time constant string and is copied
 * into using code when that code is compiled, so renumbering a key means recompiling every class
 * that uses it. A new value must not repeat an existing one, or two icons would share one bundle
 * key and the later row in VtaImg would win.
 */
public interface VtaImgID
{
  /**
   * Plain string constant that implementers inherit like any other field here; VtaImg does not use
   * it as a bundle key.
   */
  public static final String facility = "Vta";

  // General and Menu Choices
  public static final String DEFAULT_TREE                       = "1500";
  public static final String ROOT_TREE                          = "1501";
  public static final String EMGR_LOGO				= "1502";
  public static final String ORACLE_LOGO			= "1504";
  public static final String SQL_HISTORY  			= "1505";
  /**
   * FOLDER_TREE's "2000" and CONNECT_TOOLBAR's "3000" also appear as keys in the gallery message
   * bundles. They do not clash, because each bundle family is looked up by its own base name, so
   * keys only need to be unique within one family.
   */
  public static final String FOLDER_TREE                        = "2000";


  // Table Tree
  public static final String SCHEMA_TREE			= "2100";
  public static final String TABLE_TREE				= "2101";
  public static final String VIEW_TREE				= "2102";
  public static final String SYNONYM_TREE 			= "2103";
  public static final String SEQUENCE_TREE 			= "2104";
  public static final String CLUSTER_TREE   		= "2105";
  public static final String DBLINK_TREE			= "2106";
  public static final String PLSQL_TREE			        = "2107";
  public static final String FUNCTION_TREE		        = "2108";
  public static final String PACKAGE_TREE		        = "2109";
  public static final String PACKAGEBODY_TREE			= "2110";
  public static final String PROCEDURE_TREE			= "2111";
  public static final String INDEX_TREE             		= "2112";
  public static final String TRIGGER_TREE			= "2113";
  public static final String TABLE_PARTITION_TREE		= "2114";
  public static final String INDEX_PARTITION_TREE		= "2115";
  public static final String QUEUE_TABLE_TREE			= "2116";
  public static final String QUEUE_TREE				= "2117";
  public static final String ARRAY_TYPE_TREE			= "2118";
  public static final String TABLE_TYPE_TREE			= "2119";
  public static final String OBJECT_TYPE_TREE			= "2120";
  public static final String REFRESH_GROUP_TREE			= "2121";
  public static final String SNAPSHOT_TREE			= "2122";
  public static final String SNAPSHOT_LOG_TREE			= "2123";
  public static final String JAVA_SOURCE_TREE			= "2124";
  public static final String IOT_TREE				= "2125";
  public static final String TABLE_SPATIAL_TREE			= "2126";
  public static final String INDEX_SPATIAL_TREE			= "2127";
  public static final String COLUMN_TREE			= "2128";
  /**
   * Its value 2129 continues the sequence after COLUMN_TREE. VtaImg places its row earlier, next
   * to DBLINK_TREE, which is fine because row order has no effect on lookup.
   */
  public static final String DIMENSION_TREE                     = "2129";
  // Java Class node icons
  public static final String JAVA_CLASS_TREE			= "2130";
  public static final String JAVA_CLASS_INVALID_TREE		= "2131";
  /**
   * VtaImg maps this key and JAVA_SOURCE_TREE to the same javaSource.gif, so the keys stay
   * separate while the icon is the same.
   */
  public static final String JAVA_RESOURCE_TREE 		= "2132";
  public static final String XML_SCHEMA_TREE       		= "2133";
  public static final String XML_ELEMENT_TREE 			= "2134";
  public static final String USER_TYPES_TREE			= "2135";
  public static final String SOURCE_TYPES_TREE			= "2136";
  public static final String INVALID_VIEW_TREE  		= "2137";
  public static final String INVALID_FUNCTION_TREE  		= "2138";
  public static final String INVALID_PACKAGE_TREE  		= "2139";
  public static final String INVALID_PACKAGEBODY_TREE		= "2140";
  public static final String INVALID_PROCEDURE_TREE 		= "2141";
  public static final String INVALID_TRIGGER_TREE  		= "2143";
  public static final String INVALID_JAVA_SOURCE_TREE		= "2144";


  // Security Tree
  public static final String USER_TREE				= "2150";
  public static final String ROLE_TREE				= "2151";
  public static final String ROLEADM_TREE			= "2152";
  public static final String SYSPRIV_TREE			= "2153";
  public static final String SYSPRIVADM_TREE			= "2154";
  public static final String OBJPRIV_TREE			= "2155";
  public static final String OBJPRIVGNT_TREE			= "2156";
  public static final String PROFILE_TREE			= "2157";
  /**
   * The resource-manager keys 2158 to 2160 and 2162 sit inside the security block here, but VtaImg
   * lists their rows under its resource manager section together with SUSPEND_SESSION_TREE; only
   * the key value matters for lookup.
   */
  public static final String RESOURCEGROUP_TREE			= "2158";
  public static final String RESOURCEPLAN_TREE			= "2159";
  public static final String ACTIVE_RESOURCEPLAN_TREE		= "2160";
  public static final String USER_TREE_LOCKED			= "2161";
  public static final String RESOURCEPLANSCHEDULE_TREE		= "2162";

 //Tablespace Tree
  public static final String DATAFILE_TREE		= "2200";
  public static final String ROLLBACKSEG_TREE		= "2201";
  public static final String TABLESPACE_TREE		= "2202";
  public static final String REDOLOGGROUP_TREE		= "2203";
  public static final String DATAFILE_TREE_ONLINE	= "2204";
  public static final String DATAFILE_TREE_OFFLINE	= "2205";
  public static final String DATAFILE_TREE_RECOVER	= "2206";
  public static final String TABLESPACE_TREE_ONLINE 	= "2207";
  public static final String TABLESPACE_TREE_OFFLINE 	= "2208";
  public static final String ROLLBACKSEG_TREE_ONLINE	= "2209";
  public static final String ROLLBACKSEG_TREE_OFFLINE 	= "2210";
  public static final String CONTROLFILE_TREE		= "2211";
  public static final String ARCHIVELOG_TREE		= "2212";
  public static final String SMUSEGMENTS_TREE		= "2213";

  // IO Top icons
  public static final String IO_TOP_HOST_DEVICE 	    	= "2214";
  public static final String IO_TOP_PHYSICAL_DISK 	        = "2215";
  /**
   * VtaImg maps this key and IO_TOP_RAID5_PLEX to the same ioTopStripedNRaid5Plex.gif file.
   */
  public static final String IO_TOP_STRIPED_PLEX     		= "2216";
  public static final String IO_TOP_SUB_DISK 			= "2217";
  public static final String IO_TOP_SYMMETRIX_DEVICE        = "2218";
  public static final String IO_TOP_SYMMETRIX_HYPER  		= "2219";
  public static final String IO_TOP_VOLUME  			= "2220";
  public static final String IO_TOP_MIRROR_PLEX 	    	= "2221";
  public static final String IO_TOP_RAID5_PLEX    	    	= "2222";
  public static final String IO_TOP_CONCAT_PLEX       		= "2223";
  public static final String IO_TOP_SYMMETRIX_STRIPED_META  = "2224";
  public static final String IO_TOP_SYMMETRIX_CONCAT_META 	= "2225";

  // database
   public static final String DATABASE1_TREE		= "2250";
   public static final String DATABASE2_TREE		= "2251";
   public static final String SESSION_TREE			= "2252";
   public static final String DATABASE_TREE			= "2253";
   public static final String STORED_CONFIG_TREE    = "2258";
   public static final String INIT_PARAMETERS_TREE  = "2259";
   public static final String DATABASE_INSTANCE_RED     = "2260";
   public static final String DATABASE_INSTANCE_YELLOW     ="2261";
   public static final String DATABASE_INSTANCE_GREEN     ="2262";
   public static final String LONGOP_SESSION_TREE	  =	"2263";
   public static final String DEFAULT_SERVICE = "2264";
   /**
    * 2265 follows DEFAULT_SERVICE in this block, yet VtaImg files its row with the resource
    * manager icons.
    */
   public static final String SUSPEND_SESSION_TREE			= "2265";


/** OLAP Tree
 */
   public static final String CUBE_TREE                         = "2300";
   public static final String MEASURE_TREE                      = "2301";
   public static final String MEASURE_FOLDER_TREE               = "2302";
   public static final String DIM_INVALID_TREE                  = "2303";
   public static final String SUMMARY_TREE                      = "2304";

// Replication Tree
  public static final String MASTER_GROUP_TREE			= "2500";
  public static final String TEMPLATE_TREE			= "2501";
  public static final String SNAPSHOT_GROUP_TREE		= "2502";
  public static final String IAS_TEMPLATE_TREE          = "2503";
  public static final String AQ_TREE		            = "2504";
  public static final String TRANSFORMATIONS_TREE              = "2505";

// DBCache Tree Node Icons
  public static final String DBCACHE_GROUP_DEFINITION_TREE       = "2550";
  public static final String DBCACHE_CONFIG_BACKEND              = "2551";
  public static final String DBCACHE_CONFIG_MIDTIER              = "2552";


/** Common Toolbar Icons
 */
  public static final String CONNECT_TOOLBAR			= "3000";
  public static final String REFRESH_TOOLBAR			= "3001";
  public static final String FILTER_TOOLBAR			= "3002";
  public static final String ADVANCED_TOOLBAR		= "3003";
  public static final String CREATE_TOOLBAR			= "3004";
  public static final String CREATELIKE_TOOLBAR		= "3005";
  public static final String REMOVE_TOOLBAR			= "3006";
  public static final String HELP_TOOLBAR			= "3007";
  public static final String DEPENDENCY_TOOLBAR		= "3008";
  public static final String COMMAND_HISTORY_TOOLBAR	= "3009";
  public static final String EXTRACT_TOOLBAR                 = "3010";
  public static final String REFRESH_DISABLE_TOOLBAR		= "3011";

 /*-----------------------------------------------------------------
  Event Status Icons
  ----------------------------------------------------------------*/
  public static final String CLEAR_STATUS = "4100";
  /**
   * Together with CLEAR_STATUS at 4100, the four event status keys run from 4100 to 4103, and
   * VtaImg maps each to a gif under vtaGallery/emTicker/images.
   */
  public static final String WARNING_STATUS = "4101";
  public static final String ALERT_STATUS = "4102";
  public static final String NODEDOWN_STATUS = "4103";



/** Splash Icons
 */
  public static final String SPLASH_ORACLE_LOGO		= "5000";
  public static final String SPLASH_GLOBE			= "5001";
  public static final String SPLASH_BACKGROUND		= "5002";
  public static final String VER_WKSPC = "5100";
  public static final String VER_WKSPC_TABLES = "5101";
}
