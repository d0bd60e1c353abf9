/*
 * Holds string constants shared by the report code: the pieces of the report properties file name,
 * the keys used to store template entries, the names of the report tree root and categories, and
 * the item names within each category. All Storage item names, and some Instance, Schema and
 * Security ones, are read from the VtReports message bundle when the class initializes, so their
 * values are the bundle's texts. The other items, including all Replication and Olap ones, are
 * fixed literals equal to their own constant names. The class has no methods or instance state.
 */
package oracle.sysman.vt.reports.database;

import oracle.sysman.emSDK.common.nls.MessageBundle;

public class LocalRegistry
{
   /**
    * Must stay declared above the item constants, because static fields initialize in textual
    * order and the initializers below refer to it by simple name; Java rejects that as an illegal
    * forward reference if the declaration moves after them.
    */
   private static MessageBundle m_reportsMsgBundle = MessageBundle.getMessageBundle(
                                                           "VtReports");

   /**
    * Joined with the suffix these give report.properties; _FILE_BASENAME and _FILE_EXTENSION hold
    * the same two parts without the dot, so joining them needs an explicit ".".
    */
   public static final String PROPERTIES_FILE_NAME_PREFIX = "report";
   public static final String PROPERTIES_FILE_NAME_SUFFIX = ".properties";
 
   /**
    * TEMPLATENAMES and TEMPLATES differ in case as well as spelling, and Java string comparison is
    * case-sensitive, so each value must be used exactly as written.
    */
   public static final String TEMPLATENAMES   = "templateNames";   
   public static final String TEMPLATES       = "Templates";
   public static final String TEMPLATE_NAME   = "TemplateName";
   /**
    * Has the same value as USER_DEFINED_CATEGORY below, so a string equal to one also equals the
    * other.
    */
   public static final String USER_DEFINED    = "UserDefined";
   public static final String FILE_NAME       = "ReportFileName";

   public static final String PRODUCT_NAME  = "dbastudio";

   private static final String _FILE_BASENAME  = "report";
   private static final String _FILE_EXTENSION = "properties";   
   
   /**
    * Category names are fixed literals that do not depend on bundle text;
    * OBJECT_SPACE_USAGE_CATEGORY is the only one that contains spaces.
    */
   public static final String TREE_ROOT                  = "root";   
   public static final String INSTANCE_CATEGORY          = "Instance";  
   public static final String SCHEMA_CATEGORY            = "Schema";    
   public static final String SECURITY_CATEGORY          = "Security";  
   public static final String STORAGE_CATEGORY           = "Storage";   
   public static final String REPLICATION_CATEGORY       = "Replication";
   public static final String OLAP_CATEGORY              = "Olap";
   public static final String USER_DEFINED_CATEGORY      = "UserDefined";
   public static final String OBJECT_SPACE_USAGE_CATEGORY= "Object Space Usage";
   public static final String PERFORMANCE_CATEGORY       = "Performance";
   
   // Instance Category Items
   public static final String DB_AND_INSTANCE_ITEM       = m_reportsMsgBundle.getMessage("3100", false);
   /**
    * Items in this group hold whatever the VtReports bundle returns for keys 3100 to 3110, so they
    * can differ from the constant names.
    */
   public static final String DB_OPTIONS_ITEM            = m_reportsMsgBundle.getMessage("3101", false);
   public static final String SGA_ITEM				        = m_reportsMsgBundle.getMessage("3102", false);
   public static final String INIT_PARAMS_ITEM           = m_reportsMsgBundle.getMessage("3103", false);
   public static final String CURRENT_USERS_ITEM		     = m_reportsMsgBundle.getMessage("3104", false);
   public static final String SESSION_STATISTICS_ITEM    = m_reportsMsgBundle.getMessage("3105", false);
   public static final String ARCHIVE_LOG_SWITCH_ITEM    = m_reportsMsgBundle.getMessage("3106", false);
   public static final String PROCESSES_ITEM		        = m_reportsMsgBundle.getMessage("3107", false);
   public static final String BUFFER_CACHE_ITEM          = m_reportsMsgBundle.getMessage("3108", false);
   public static final String SYSTEM_WAIT_STATS_ITEM     = m_reportsMsgBundle.getMessage("3109", false);
   public static final String LOCKS_ITEM					     = m_reportsMsgBundle.getMessage("3110", false);
   /**
    * The one literal in the Instance group, so its value is the same whatever the bundle holds.
    */
   public static final String TOP_SQL_ITEM				     = "TOP_SQL_ITEM";
   
   // Schema Category Items
   public static final String SCHEMA_OBJECTS_ITEM		           = m_reportsMsgBundle.getMessage("3130", false);
   /**
    * Only SCHEMA_OBJECTS_ITEM, DISK_SPACE_ITEM and INVALID_OBJECTS_ITEM in this group come from
    * the bundle (keys 3130 to 3132); the rest are literals equal to their constant names.
    */
   public static final String DISK_SPACE_ITEM				        = m_reportsMsgBundle.getMessage("3131", false);
   public static final String INVALID_OBJECTS_ITEM              = m_reportsMsgBundle.getMessage("3132", false);
   public static final String PROCEDURAL_OBJECT_ERRORS_ITEM     = "PROCEDURAL_OBJECT_ERRORS_ITEM";
   public static final String OVEREXTENDED_SEGMENTS_ITEM        = "OVEREXTENDED_SEGMENTS_ITEM";
   public static final String TOP_TABLES_ITEM                   = "TOP_TABLES_ITEM";
   public static final String TOP_PROCEDURES_ITEM               = "TOP_PROCEDURES_ITEM";
   public static final String OBJECTS_WITH_STATISTICS_ITEM		= "OBJECTS_WITH_STATISTICS_ITEM";
   public static final String ANALYZED_TABLE_NOT_INDEXES_ITEM	= "ANALYZED_TABLE_NOT_INDEXES_ITEM";
   public static final String USER_OBJECTS_IN_SYSTEM_TABLESPACE_ITEM  = "USER_OBJECTS_IN_SYSTEM_TABLESPACE_ITEM";
   public static final String OBJECTS_WITHOUT_STATISTICS_ITEM   = "OBJECTS_WITHOUT_STATISTICS_ITEM";
   public static final String TABLES_WITH_DISABLED_PRIMARY_KEYS_ITEM   = "TABLES_WITH_DISABLED_PRIMARY_KEYS_ITEM";
   public static final String TABLES_WITH_ROWCHAINING_MIGRATION_ITEM = "TABLES_WITH_ROWCHAINING_MIGRATION_ITEM";
  
 
   // Security Category Items
   public static final String DB_USER_ITEM              = m_reportsMsgBundle.getMessage("3150", false);
   /**
    * DB_USER_ITEM and DB_ROLES_ITEM come from bundle keys 3150 and 3151; USER_TS_QUOTA_ITEM is a
    * literal.
    */
   public static final String DB_ROLES_ITEM          	= m_reportsMsgBundle.getMessage("3151", false);
   public static final String USER_TS_QUOTA_ITEM        = "USER_TS_QUOTA_ITEM";
   
   // Storage Category Items
   public static final String CONTROLFILES_ITEM           = m_reportsMsgBundle.getMessage("3170", false);
   /**
    * Every Storage item is a bundle lookup, using keys 3170 to 3184.
    */
   public static final String DB_TABLESPACES_ITEM         = m_reportsMsgBundle.getMessage("3171", false);
   public static final String DB_DATAFILES_ITEM           = m_reportsMsgBundle.getMessage("3172", false);
   public static final String DB_ROLLBACK_SEGMENTS_ITEM   = m_reportsMsgBundle.getMessage("3173", false);
   public static final String DB_REDO_LOGS_ITEM           = m_reportsMsgBundle.getMessage("3174", false);
   public static final String DB_ARCHIVE_LOG_ITEM         = m_reportsMsgBundle.getMessage("3175", false);
   /**
    * The backup keys are out of field order (3182 for the control-file item, then 3181 for the
    * data-file item), so match constants to keys by name, not by position.
    */
   public static final String DB_CONTROLFILE_LAST_BACKUP_ITEM = m_reportsMsgBundle.getMessage("3182", false);
   public static final String DB_DATAFILE_LAST_BACKUP_ITEM	  = m_reportsMsgBundle.getMessage("3181", false);
   public static final String DB_BACKUPSET_ITEM			        = m_reportsMsgBundle.getMessage("3183", false);
   public static final String DB_COPY_ITEM				        = m_reportsMsgBundle.getMessage("3184", false);
   public static final String OBJECTS_NEAR_MAXEXT_ITEM    = m_reportsMsgBundle.getMessage("3176", false);
   public static final String TABLES_CANNOT_EXTEND_ITEM 	 = m_reportsMsgBundle.getMessage("3177", false);
   public static final String ROLLBACK_USAGE_ITEM         = m_reportsMsgBundle.getMessage("3178", false);
   public static final String ROLLBACK_SEGMENT_STATS_ITEM = m_reportsMsgBundle.getMessage("3179", false);
   public static final String DATAFILE_IO_ACTIVITY_ITEM	  = m_reportsMsgBundle.getMessage("3180", false);
   
   // Replication Category Items
   // Default items in the Replication category
   public static final String OVERVIEW_ITEM			            = "OVERVIEW_ITEM";
   /**
    * The Replication items, including those for the Mviews/Snapshot and Templates nodes, are
    * literals whose values equal their constant names.
    */
   public static final String MULTIMASTER_CONFIGURATION_ITEM	= "MULTIMASTER_CONFIGURATION_ITEM";
   public static final String MVIEW_CONFIGURATION_ITEM		   = "MVIEW_CONFIGURATION_ITEM";
   public static final String SUMMARY_ITEM				         = "SUMMARY_ITEM";
   public static final String DEFERRED_TRANSACTIONS_ITEM		   = "DEFERRED_TRANSACTIONS_ITEM";
   public static final String SCHEDULE_ITEM				         = "SCHEDULE_ITEM";
   public static final String REP_INIT_PARAMS_ITEM			      = "REP_INIT_PARAMS_ITEM";
   public static final String MASTER_GROUPS_ITEM			      = "MASTER_GROUPS_ITEM";
   public static final String MASTER_GROUPS_SITES_ITEM		   = "MASTER_GROUPS_SITES_ITEM";
   public static final String MASTER_SITE_ITEM			         = "MASTER_SITE_ITEM";
   public static final String MVIEW_SITE_ITEM			         = "MVIEW_SITE_ITEM";
   public static final String ADMIN_REQUEST_ITEM			      = "ADMIN_REQUEST_ITEM";
   public static final String PURGE_ITEM					         = "PURGE_ITEM";
   public static final String PURGE_STAT_ITEM			         = "PURGE_STAT_ITEM";
   public static final String PUSH_ITEM					         = "PUSH_ITEM";
   public static final String PUSH_STAT_ITEM				      = "PUSH_STAT_ITEM";
   public static final String REFRESH_ITEM				         = "REFRESH_ITEM";
   
   // Default items in the Mviews/Snapshot node
   public static final String MS_SUMMARY_ITEM			         = "MS_SUMMARY_ITEM";            
   public static final String MV_LOGS_ITEM				         = "MV_LOGS_ITEM";          
   
   // Items in the Templates node
   public static final String TEMPLATES_ITEM			            = "TEMPLATES_ITEM";          
   /**
    * TEMPLATES_ITEM names an item in the Templates node and is distinct from the TEMPLATES key
    * above, whose value is "Templates".
    */
   public static final String MVS_SUMMARY_ITEM			         = "MVS_SUMMARY_ITEM";           
   public static final String MV_GROUPS_ITEM			            = "MV_GROUPS_ITEM";          
   public static final String MVS_ITEM				               = "MVS_ITEM";          
   public static final String REFRESH_GROUPS_ITEM		         = "REFRESH_GROUPS_ITEM";          
   
   // Olap Category Items
   public static final String MEASURE_FOLDER_ITEM		         = "MEASURE_FOLDER_ITEM";
   /**
    * The Olap items are literals too; every constant here is static final, so none changes after
    * class initialization.
    */
   public static final String CUBE_ITEM				            = "CUBE_ITEM";
   public static final String DIMENSION_ITEM			            = "DIMENSION_ITEM";
}
