/*
 * Declares a constant-only interface that maps upper-case identifiers to message keys: facility
 * holds "Vtos", and each other field holds a four-digit decimal string such as "2005". No method
 * or type logic lives here. Callers either write VtosMsgID.NAME or implement the interface to use
 * the names unqualified. Each field is a String constant expression, so javac copies its literal
 * into every class that reads it, and a changed value reaches those classes only when they are
 * recompiled. The values are grouped under section comments and mostly rise in declaration order,
 * but similar names often carry unrelated keys.
 */
package oracle.sysman.resources;

/**
 * Fields declared in an interface are implicitly public, static and final, so the modifiers
 * written on each line below change nothing. A class that implements VtosMsgID inherits every
 * name. If that class also implements another interface with a field of the same name, an
 * unqualified reference is a compile error and must be written as VtosMsgID.NAME instead.
 */
public interface VtosMsgID {

  /**
   * The only field whose value is not a digit string. As a compile-time constant its literal is
   * interned, so facility == "Vtos" holds for another literal. A string built at run time, such as
   * "Vt" + s with s equal to "os", is equal by equals but is a different object unless interned,
   * so compare with equals.
   */
  public static final String facility="Vtos";

  // warning: 2000
  public static final String INCOMPLETE_PARTITION_WARNING_TEXT= "2000";
  public static final String ASK_REMOVE_PARTITION_COLUMNS_WARNING_TEXT= "2001";

  // error: 2004
  public static final String NO_TABLE_SELECTED_ERROR_TEXT= "2004";
  public static final String INTEGER_EXPECTED_ERROR_TEXT= "2005";
  public static final String SPECIFY_COL_NAME_ERROR_TEXT= "2006";
  public static final String SPECIFY_TAB_NAME_ERROR_TEXT= "2007";
  public static final String TB_AUTOCALC_NOT_SUPPORTED_ERROR_TEXT= "2008";
  public static final String CLUST_TB_AUTOCALC_NOT_SUPPORTED_ERROR_TEXT= "2009";
  public static final String AUTOCALC_VALUE_OUTOFRANGE_ERROR_TEXT= "2010";
  /**
   * The suffixes change here to _ERROR, WARNINIG and none, without the _TEXT ending used above.
   * The values still continue the run from 2004, ending at OBJECT_NOT_BROWSABLE ("2015"). A name's
   * suffix therefore does not tell which range its key lies in; only the literal does.
   */
  public static final String DB_NO_COLUMN_TO_SELECT_ERROR = "2011";
  public static final String ASK_REMOVE_COLUMN_INFORMATION_WARNINIG = "2012";
  public static final String ASK_REMOVE_QUERY_INFORMATION_WARNINIG = "2013";
  public static final String CANNOT_VIEW_CONTENTS_OF_REMOTE_OBJECT = "2014";
  public static final String OBJECT_NOT_BROWSABLE = "2015";
  
  // display name: 3001 ...
  public static final String CLUSTER_DISPLAY_NAME="3001";
  public static final String DB_LINK_DISPLAY_NAME="3002";
  public static final String FUNCTION_DISPLAY_NAME="3003";
  public static final String INDEX_DISPLAY_NAME="3004";
  public static final String PACKAGE_BODY_DISPLAY_NAME="3005";
  public static final String PACKAGE_DISPLAY_NAME="3006";
  public static final String PROCEDURE_DISPLAY_NAME="3007";
  public static final String REFRESH_GROUP_DISPLAY_NAME="3008";
  public static final String SEQUENCE_DISPLAY_NAME="3009";
  public static final String SNAPSHOT_DISPLAY_NAME="3010";
  public static final String SNAPSHOT_LOG_DISPLAY_NAME="3011";
  public static final String SYNONYM_DISPLAY_NAME="3012";
  public static final String TABLE_DISPLAY_NAME="3013";
  public static final String TRIGGER_DISPLAY_NAME="3014";
  public static final String VIEW_DISPLAY_NAME="3015";

  // Table Dialog 
  public static final String GENERAL_PAGE_LABEL="3016";
  public static final String NAME_LABEL_TEXT="3017";
  public static final String SCHEMA_LABEL_TEXT="3018";
  public static final String QUERY_TEXT_LABEL_TEXT="3019";
  public static final String ADVANCED_PAGE_LABEL="3020";
  public static final String OPTIONS_LABEL_TEXT="3021";
  public static final String REPLACE_CHECKBOX_TEXT="3022";
  public static final String FORCE_CHECKBOX_TEXT="3023";
  public static final String READ_ONLY_CHECKBOX_TEXT="3024";
  public static final String CONSTRAINT_LABEL_TEXT="3025";
  public static final String CHECK_OPTION_CHECKBOX_TEXT="3026";
  public static final String STATUS_LABEL_TEXT="3027";
  public static final String PUBLIC_CHECKBOX_TEXT="3028";
  public static final String CONNECTION_DETAILS_LABEL_TEXT="3029";
  public static final String CURRENT_USER_LABEL_TEXT="3030";
  public static final String CONNECTED_USER_LABEL_TEXT="3031";
  public static final String FIXED_USER_LABEL_TEXT="3032";
  public static final String USERNAME_LABEL_TEXT="3033";
  public static final String PASSWORD_LABEL_TEXT="3034";
  public static final String SERVICE_NAME_LABEL_TEXT="3035";
  public static final String TEST_BUTTON_TEXT="3036";
  public static final String ACTIVE_LINK_TEXT="3037";    
  public static final String INACTIVE_LINK_TEXT="3038";        
  public static final String TABLESPACE_LABEL_TEXT="3039";                     
  public static final String SIZE_LABEL_TEXT="3040";                     
  public static final String TYPE_LABEL_TEXT="3041";                         
  public static final String NUMBER_HASHKEYS_LABEL_TEXT="3042";                         
  public static final String HASH_FUNCTION_LABEL_TEXT="3043";                         
  public static final String DEFAULT_CHECKBOX_TEXT="3044";                         
  public static final String EXPRESSION_CHECKBOX_TEXT="3045";                         
  public static final String CUSTER_KEYS_GROUPBOX_TEXT="3046";                         
  public static final String HASH_CLUSTER_CHECKBOX_TEXT="3047";            
  public static final String INDEX_CLUSTER_CHECKBOX_TEXT="3048";                  
  public static final String NAME_COLUMN_TEXT="3049";                         
  public static final String DATATYPE_COLUMN_TEXT="3050";                         
  public static final String LENGTH_COLUMN_TEXT="3051";                         
  public static final String PRECISION_COLUMN_TEXT="3052";                         
  /**
   * ASCENDING_CHECKBOX_TEXT follows PRECISION_COLUMN_TEXT ("3052") directly. No field in this
   * interface holds 3053 or 3054, so Integer.parseInt(PRECISION_COLUMN_TEXT) + 1 gives a number
   * that no constant here carries.
   */
  public static final String ASCENDING_CHECKBOX_TEXT="3055";                         
  public static final String DESCENDING_CHECKBOX_TEXT="3056";                         
  public static final String VALUES_GROUPBOX_TEXT="3057";  
  public static final String MINIMUM_LABEL_TEXT="3058";          
  public static final String MAXIMUM_LABEL_TEXT="3059";                  
  public static final String INITIAL_LABEL_TEXT="3060";                  
  public static final String LAST_NUMBER_LABEL_TEXT="3061";                         
  /**
   * OPTINS_GROUPBOX_TEXT ("3062") and OPTIONS_LABEL_TEXT ("3021") are separate keys. OPTIONS_LABEL
   * ("4405") and OPTIONS_PAGE_HEADER ("4101") are separate again. Choosing among these four by
   * spelling alone compiles in every case and silently yields a different key.
   */
  public static final String OPTINS_GROUPBOX_TEXT="3062";                         
  public static final String CYCLE_VALUES_CHECKBOX_TEXT="3063";                         
  public static final String ORDER_VALUES_CHECKBOX_TEXT="3064";  
  public static final String CACHE_GROUPBOX_TEXT="3065";
  public static final String NOCACHE_CHECKBOX_TEXT="3066";     
  public static final String SIZE_CHECKBOX_TEXT="3067";     
  public static final String VALUES_LABLE_TEXT="3068";     
  public static final String INTERVAL_LABEL_TEXT="3069";          
  /**
   * The extra space after String has no effect on the declaration. The value is "3071", and no
   * field in this interface uses 3070. The LOCAL and REMOTE database pair takes 3071 and 3072.
   */
  public static final String  LOCAL_DB_CHECKBOX_TEXT="3071";
  public static final String REMOTE_DB_CHECKBOX_TEXT="3072";
  public static final String OBJECT_TYPE_LABEL_TEXT="3073";
  public static final String DB_LINK_LABEL_TEXT="3074";
  public static final String OBJECT_LABEL_TEXT="3075";
  public static final String AS_ALIAS_FOR_GROUPBOX_TEXT="3076";
  public static final String HIGHVALUE_COLUMN_TEXT="3077";
  public static final String HIGHVALUES_GROUPBOX_TEXT="3078";
  public static final String TABLE_LABEL_TEXT="3079";
  public static final String INDEX_LABEL_TEXT="3080";
  public static final String PARTITION_PAGE_LABEL="3081";
  public static final String COLUMNS_LABEL_TEXT="3082";
  public static final String PARTITIONCOLUMNS_LABEL_TEXT="3083";
  public static final String TABLECOLUMNS_LABEL_TEXT="3084";
  public static final String INDEXCOLUMNS_LABEL_TEXT="3085";
  public static final String PARTITIONSINTABLE_GROUPBOX_TEXT="3086";
  public static final String PARTITIONSININDEX_GROUPBOX_TEXT="3087";
  public static final String PARTITION_COLUMN_TEXT="3088";
  public static final String TABLESPACE_COLUMN_TEXT="3089";
  /**
   * BLOCKS_LABEL_TEXT comes right after TABLESPACE_COLUMN_TEXT ("3089"), so 3090 and 3091 belong
   * to no field here. OK_BUTTON_TEXT and CANCEL_BUTTON_TEXT then take 3095 and 3096, leaving 3094
   * unused between LEAFBLOCKS_LABEL_TEXT and OK.
   */
  public static final String BLOCKS_LABEL_TEXT="3092";
  public static final String LEAFBLOCKS_LABEL_TEXT="3093";
  public static final String OK_BUTTON_TEXT="3095";
  public static final String CANCEL_BUTTON_TEXT="3096";
  /**
   * Declared among the 3000s dialog keys but valued 3160. That is above every key up to
   * VIEW_CONSTRAINTS_LABEL ("3156") and the only key between 3157 and 3499. Sorting the fields by
   * value moves it after the partition keys, so declaration order and value order disagree here.
   * MONITORING_CHKBOX_LABEL ("5663") and MONITORING_OPTION ("5910") are different keys.
   */
  public static final String MONITORING_GROUPBOX_TEXT="3160";


  /**
   * The partition menu keys take 3099 to 3104 in declaration order. They pick up after
   * CANCEL_BUTTON_TEXT (3096), leaving 3097 and 3098 unused. They stop before the partition
   * display names at 3106, with 3105 held by no field.
   */
  public static final String EXCHANGE_MENU="3099";
  public static final String MAK_LOCAL_IND_UNUSABLE_MENU="3100";	
  public static final String REBUILD_UNUSABLE_LOCAL_IND_MENU="3101";
  public static final String SPLIT_MENU="3102";
  public static final String TRUNC_DEALLOCATED_STORAGE_MENU="3103";
  public static final String REUSE_DEALLOCATED_STORAGE_MENU="3104";        

  /**
   * These three keys resume the display-name kind at 3106 to 3108, away from the 3001–3015 block.
   * TABLE_WIZARD_DISPLAY_NAME ("3108") differs from TABLE_DISPLAY_NAME ("3013") and from
   * VIEW_WIZARD_DISPLAY_NAME ("5129").
   */
  public static final String ONE_IND_PART_DISPLAY_NAME="3106";
  public static final String ONE_TAB_PART_DISPLAY_NAME="3107";
  public static final String TABLE_WIZARD_DISPLAY_NAME="3108";                                                                  

  /**
   * ADD_BUTTON_TEXT, REMOVE_BUTTON_TEXT and EDIT_BUTTON_TEXT take 3109 to 3111.
   * REMOVE_BUTTON_LABEL is "3809" and EDIT_BUTTON_LABEL is "4469". These names differ only in
   * their suffix, so taking the wrong one compiles cleanly and gives another key.
   */
  public static final String ADD_BUTTON_TEXT="3109";
  public static final String REMOVE_BUTTON_TEXT="3110";      
  public static final String EDIT_BUTTON_TEXT="3111";
  public static final String COLUMN_ALREADY_IN_PARTITION_TEXT="3112";
  public static final String OPERATION_REMOVE_PARTITION_TEXT="3113";

  /**
   * DELETE_MENU ("3114") and ADD_MENU ("3115") are separate from REMOVE_MENU ("3631") and
   * DROP_MENU ("3632"). They are also separate from the DB_RMENU_DELETE and DB_RMENU_ADD_ROW pair
   * at 4833 and 4832, which are declared in the reverse order of their values.
   */
  public static final String DELETE_MENU="3114";
  public static final String ADD_MENU="3115";
  public static final String OPERATION_REMOVE_PARTITION_COLUMN_TEXT="3117";
  public static final String PARTITION_TYPE_LABEL_TEXT="3118";
  public static final String LOCAL_CHECKBOX_TEXT="3119";  
  public static final String GLOBAL_CHECKBOX_TEXT="3120";
  /**
   * QUEUE_TABLE_DISPLAY_NAME through OBJECTTYPE_DISPLAY_NAME take 3121 to 3125, one more run of
   * display names placed outside the 3001–3015 block.
   */
  public static final String QUEUE_TABLE_DISPLAY_NAME="3121";
  public static final String QUEUE_DISPLAY_NAME="3122";
  public static final String ARRAYTYPE_DISPLAY_NAME="3123";
  public static final String TABLETYPE_DISPLAY_NAME="3124";
  public static final String OBJECTTYPE_DISPLAY_NAME="3125";                                                                  
  public static final String INSERT_BEFORE_MENU = "3126";
  public static final String INSERT_AFTER_MENU = "3127";
  public static final String MOVE_UP_MENU = "3128";
  public static final String MOVE_DOWN_MENU = "3129";
  /**
   * The partition dialog titles are split in two. EXCHANGE_PARTITION_DIALOG_TITLE is "3131". The
   * MOVE, SPLIT, MAKE_REBUILD_LOCALINDEXES, TRUNCATE and MERGE titles take 3145 to 3149, with
   * JAVA_SOURCE_DISPLAY_NAME ("3144") between the two groups.
   */
  public static final String EXCHANGE_PARTITION_DIALOG_TITLE= "3131";
  public static final String WITH_NONPARTITIONED_TABLE_TEXT = "3134";     
  public static final String ALIASES_LABEL = "3135"; 
  public static final String ASOBJECT_CHECKBOX_TEXT = "3136";
  public static final String SPECIFYATTRS_CHECKBOX_TEXT = "3138";
  /**
   * DEFAULT_TEXT ("3139") is one of several default keys with separate values. The others are
   * DEFAULT_CHECKBOX_TEXT ("3044"), DEFAULT_HEADER_LABEL ("3619"), DEFAULT_PART_NAME ("3679"),
   * DEFAULT_LABEL ("4147"), SYSTEM_DEFAULT ("5804") and USE_DEFAULT ("6210"). None of them can
   * stand in for another.
   */
  public static final String DEFAULT_TEXT = "3139";
  public static final String NONE_TEXT = "3140";
  public static final String FILL_ME_TEXT = "3141";
  /**
   * TABLE_TEXT ("3142") differs from TABLE_LABEL_TEXT ("3079"), TABLE_HEADER_LABEL ("3630") and
   * XML_TYPE_TABLE ("6088"). Likewise CLUSTER_TEXT ("3143") differs from CLUSTER_LABEL_TEXT
   * ("3621").
   */
  public static final String TABLE_TEXT = "3142";
  public static final String CLUSTER_TEXT = "3143";
  public static final String JAVA_SOURCE_DISPLAY_NAME = "3144";
  public static final String MOVE_PARTITION_DIALOG_TITLE = "3145";    
  public static final String SPLIT_PARTITION_DIALOG_TITLE = "3146";
  public static final String MAKE_REBUILD_LOCALINDEXES_DIALOG_TITLE = "3147";
  public static final String TRUNCATE_PARTITION_DIALOG_TITLE = "3148";
  public static final String MERGE_PARTITION_DIALOG_TITLE = "3149";

  /**
   * These keys close the partition group at VIEW_CONSTRAINTS_LABEL ("3156"). The next section
   * starts at 3500. Between the two, only MONITORING_GROUPBOX_TEXT ("3160") holds a value.
   */
  public static final String PARTITION_NAME_COLUMN_TEXT = "3150";
  public static final String HIGH_VALUES_COLUMN_TEXT = "3151";
  public static final String RANGE_PARTITION_COLUMN_ORDER = "3152";
  public static final String HASH_PARTITION_COLUMN_ORDER = "3153";
  public static final String INDEX_PARTITION_COLUMN_TEXT = "3154";
  public static final String VIEW_RESTRICTIONS_LABEL = "3155";
  public static final String VIEW_CONSTRAINTS_LABEL = "3156";

  // Create Index
  public static final String INDEX_ON_LABEL_TEXT="3500";
  public static final String UNIQUE_LABEL_TEXT="3502";
  public static final String INDEX_ON_TABLE_LABEL_TEXT="3505";
  public static final String INDEX_ON_CLUSTER_LABEL_TEXT="3506";  
  public static final String TABLE_COLUMNS_LABEL_TEXT="3507";
  public static final String CLUSTER_COLUMNS_LABEL_TEXT="3508";
  /**
   * ORDER_LABEL_TEXT ("3509") differs from ORDER_HEADER_LABEL ("3801") and ORDER_LABEL ("4412").
   * UNIQUE_LABEL_TEXT ("3502") likewise differs from UNIQUE_HEADER_LABEL ("3847") and
   * UNIQUE_QUES_LABEL ("3824").
   */
  public static final String ORDER_LABEL_TEXT="3509";
  public static final String BITMAP_LABEL_TEXT="3510";  
  public static final String UNSORTED_LABEL_TEXT="3511";  
  public static final String REVERSE_LABEL_TEXT="3512";
  public static final String NOLOGGING_LABEL_TEXT="3513";
  public static final String UNRECOVERABLE_LABEL_TEXT="3514";  
  public static final String KEY_COMPRESSION_TEXT="3515";
  public static final String PREFIX_LENGTH_LABEL="3516";
  public static final String INDEXED_SYSTEM_ASSIGNED_LABEL="3599";
  public static final String DEFINE_COLUMNS_TEXT="3600";
  public static final String DEFINE_QUERY_TEXT="3601";    

  // Table Dialog : Constraints Page

  public static final String CONSTRAINT_PAGE_LABEL="3602";
  public static final String CONSTRAINT_ON_TABLE_LABEL="3603";
  /**
   * TABLE_COLUMNS_HEADER_LABEL ("3604") and TABLE_COLS_HEADER_LABEL ("3800") differ only by an
   * abbreviation in the name. TABLE_CLUS_COLS_HEADER_LABEL ("3622") is a third, separate key.
   */
  public static final String TABLE_COLUMNS_HEADER_LABEL="3604";
  public static final String REFD_COLUMNS_HEADER_LABEL="3605";
  public static final String CONSTRAINT_DEFINITION_LABEL="3606";
  public static final String SYSTEM_ASSIGNED_LABEL="3607";
  public static final String NAME_HEADER_LABEL="3608";
  public static final String TYPE_HEADER_LABEL="3609";
  public static final String DISABLE_HEADER_LABEL="3610";
  public static final String REFD_SCHEMA_HEADER_LABEL="3611"; 
  public static final String REFD_TABLE_HEADER_LABEL="3612";
  public static final String CASCADE_ON_DEL_HEADER_LABEL="3613";
  public static final String CHECK_COND_HEADER_LABEL="3614";   
  public static final String DATATYPE_HEADER_LABEL="3615";   
  public static final String LENGTH_HEADER_LABEL="3616";   
  public static final String PRECISION_HEADER_LABEL="3617";   
  public static final String NULLS_HEADER_LABEL="3618";   
  public static final String DEFAULT_HEADER_LABEL="3619";   

  // Table Resources
  public static final String DEFINE_CLUSTERED_TABLE_LABEL="3620";
  public static final String CLUSTER_LABEL_TEXT="3621";       
  public static final String TABLE_CLUS_COLS_HEADER_LABEL="3622";
  public static final String CLUSTER_COLS_HEADER_LABEL="3623";
  public static final String CLUSTER_PAGE_LABEL="3624";
  public static final String CONSTRAINTS_NOT_ALLOWED="3625";
  public static final String NESTEDTABLE_DIALOG_TITLE="3626";
  public static final String NESTEDTABLE_NAME_PROMPT_TEXT="3627";
  public static final String SCOPE_HEADER_LABEL="3628"; 
  public static final String SCHEMA_HEADER_LABEL="3629";
  public static final String TABLE_HEADER_LABEL="3630";
  /**
   * REMOVE_MENU ("3631") and DROP_MENU ("3632") lie in the 3600s, well apart from DELETE_MENU
   * ("3114"). DROP ("5538") and DROP_TEXT ("5539") are separate again.
   */
  public static final String REMOVE_MENU = "3631";
  public static final String DROP_MENU = "3632";
  public static final String REF_HEADER_LABEL = "3633";
  public static final String SCOPESCHEMA_HEADER_LABEL = "3634";
  public static final String SCOPETABLE_HEADER_LABEL = "3635";
  public static final String OBJECTTABLE_CHECKBOX_TEXT = "3636";
  public static final String NESTEDTABLE_BUTTON_TEXT = "3637";
  public static final String REMOVE_DEFINED_CONSTRAINTS_TEXT = "3638";
  public static final String INCORRECT_QUERY_TEXT = "3639";
  /**
   * PARTITIONS_NOT_ALLOWED ("3640") is the first of a family of keys spread over two ranges. The
   * others are _WRONGQUERY ("3659"), _IOT ("3660") and _CLUSTER_INDEX ("5800"-adjacent? no:
   * "3665"), plus the three 5800–5802 keys. Each names its own case, so none substitutes for
   * another.
   */
  public static final String PARTITIONS_NOT_ALLOWED = "3640";
  public static final String REMOVE_DEFINED_PARTITIONS_TEXT = "3641";
  /**
   * CLUSTERS_NOT_ALLOWED ("3642") has two variants declared further down, _WRONGQUERY ("3656") and
   * _IOT ("3657"). REMOVE_DEFINED_PARTITIONS_TEXT ("3641") sits between this key and
   * PARTITIONS_NOT_ALLOWED ("3640").
   */
  public static final String CLUSTERS_NOT_ALLOWED = "3642";
  
  
  // Table Properties
  public static final String STANDARD_TEXT="3644";
  public static final String IOT_TEXT="3645";
  public static final String USE_OVERFLOW_TEXT="3646";
  public static final String OVERFLOW_PAGE_LABEL="3647";
  public static final String OVERFLOW_SEGMENT_STORAGE_TEXT="3648";
  public static final String PCTTHRESHOLD_LABEL_TEXT = "3649";
  public static final String INCLUDECOL_LABEL_TEXT="3650";
  public static final String ALL_PARTITIONS_TEXT="3651";
  public static final String SPECIFIC_PARTITION_TEXT="3652";
  public static final String PROPERTIES_NONPARTITIONED_LABEL_TEXT="3653";
  public static final String OVERFLOWPARTITIONS_LABEL_TEXT="3654";
  public static final String PHYSICAL_PROPERTY_FOR_PARTITION_LABEL_TEXT="3655";
  public static final String CLUSTERS_NOT_ALLOWED_WRONGQUERY="3656";
  public static final String CLUSTERS_NOT_ALLOWED_IOT="3657";
  public static final String PRIMKEYCOLUMNS_LABEL_TEXT="3658";
  public static final String PARTITIONS_NOT_ALLOWED_WRONGQUERY="3659";
  public static final String PARTITIONS_NOT_ALLOWED_IOT="3660";
  public static final String PARTITIONSINIOT_GROUPBOX_TEXT="3661";
  /**
   * NOT_SPECIFIED ("3662") and SPECIFIED ("6215") are unrelated keys, despite their names.
   */
  public static final String NOT_SPECIFIED = "3662";
  public static final String IOT_OVERFLOW_STORAGE_DIALOG_TITLE = "3663";
  public static final String IOT_OVERFLOW_PARTITION_STORAGE_DIALOG_TITLE = "3664";
  public static final String PARTITIONS_NOT_ALLOWED_CLUSTER_INDEX= "3665";
  /**
   * PARTITION_TYPE_LABEL ("3666") differs from PARTITION_TYPE_LABEL_TEXT ("3118"). Both compile
   * wherever a String is expected, so only the literal tells them apart.
   */
  public static final String PARTITION_TYPE_LABEL = "3666";
  public static final String RANGE_TEXT = "3667";
  public static final String HASH_TEXT = "3668";
  public static final String COMPOSITE_TEXT = "3669";
  public static final String CHOOSE_COLUMNS_FOR_TABLE_PARTITION = "3670";
  public static final String HASH_PANEL = "3671";
  public static final String COMPOSITE_PANEL = "3672";  
  public static final String RANGE_PARTITIONS_TEXT = "3673";
  public static final String ENTER_HIGH_VALUE = "3674";
  public static final String AUTOGENERATE_MSG = "3675";
  public static final String AUTOGENERATE_TEXT = "3676";
  public static final String SET_MAXVALUE_TEXT = "3677";
  public static final String CUSTOMIZE_TEXT = "3678";
  public static final String DEFAULT_PART_NAME = "3679";  
  /**
   * NO_ROWS_SELECTED_ERROR is "3680", and the next field, UNSET_MAXVALUE_TEXT, is "3682". 3681
   * belongs to no field. SET_MAXVALUE_TEXT ("3677") and UNSET_MAXVALUE_TEXT are therefore not
   * adjacent values.
   */
  public static final String NO_ROWS_SELECTED_ERROR = "3680";
  public static final String UNSET_MAXVALUE_TEXT = "3682";
  public static final String MERGE_DESCRIPTION = "3683";
  public static final String MERGE_PARTITION_LABEL = "3684";
  public static final String MERGE_SPECIFY_PARTITION = "3685";
  public static final String MERGE_NAME = "3686";
  public static final String MERGE_NEW_PARTITION_NAME = "3687";
  public static final String MERGE_DO_MERGE_AS_PARALLEL = "3688";

  /**
   * The four MOVE_DESCRIPTION keys run in suffix order, so the key for MOVE_DESCRIPTIONn is 3688 +
   * n: n = 1 gives 3689 and n = 4 gives 3692. The ..._AS_PARALLEL keys for merge, move and split
   * are 3688, 3695 and 3697.
   */
  public static final String MOVE_DESCRIPTION1 = "3689";
  public static final String MOVE_DESCRIPTION2 = "3690";
  public static final String MOVE_DESCRIPTION3 = "3691";
  public static final String MOVE_DESCRIPTION4 = "3692";
  public static final String MOVE_BORDER_MSG = "3693";
  public static final String MOVE_TABLESPACE_LABEL = "3694";
  public static final String MOVE_DO_MOVE_AS_PARALLEL = "3695";
  
  public static final String SPLIT_DESCRIPTION = "3696";
  public static final String SPLIT_DO_SPLIT_AS_PARALLEL = "3697";  

  /**
   * The three partition errors take 3698 to 3700. The wizard page labels follow at 3701, so
   * COLUMNS_PAGE_LABEL comes straight after MERGE_ON_ONE_PARTITION_ERROR with no unused value
   * between them.
   */
  public static final String DROP_HIGHEST_PARTITION_ERROR = "3698";  
  public static final String DROP_LOCAL_INDEX_PARTITION_ERROR = "3699";
  public static final String MERGE_ON_ONE_PARTITION_ERROR = "3700";
  /**
   * The page labels run from 3701 to 3709, but STORAGE_INFO_LABEL ("3707") and USE_ADT_TEXT
   * ("3708") sit inside that run. INTRO_PAGE_LABEL is therefore 3709, not the next value after
   * REVIEW_PAGE_LABEL ("3706").
   */
  public static final String COLUMNS_PAGE_LABEL = "3701"; 
  public static final String PRIM_KEY_PAGE_LABEL = "3702"; 
  public static final String FOREIGN_KEY_PAGE_LABEL = "3703";   
  public static final String NULL_UNI_PAGE_LABEL = "3704";   
  public static final String CHECK_CONS_PAGE_LABEL = "3705";    
  public static final String REVIEW_PAGE_LABEL = "3706";
  public static final String STORAGE_INFO_LABEL = "3707";
  public static final String USE_ADT_TEXT = "3708";
  public static final String INTRO_PAGE_LABEL = "3709";
  public static final String SWITCH_LOCAL_GLOBAL_PARTITIONED_INDEX_WARNING = "3710";
  public static final String SHOW_DEFAULT_VALUE_TEXT = "3711";  

  /**
   * These keys jump to 3720 after SHOW_DEFAULT_VALUE_TEXT ("3711"), and the dependents group ends
   * at NO_DEPENDENTS_FOUND ("3728"). The truncate group then restarts at 3750.
   */
  public static final String OPERATION_NOT_SUPPORTED = "3720";
  public static final String REMOVE_TABLE_WARNING = "3721";
  public static final String COLUMN_RENAMED_WARNING_TEXT = "3722"; 
  public static final String SHOW_DEPENDENTS = "3723";
  public static final String TABLE_DEPENDENTS_DIALOG_TITLE = "3724";
  public static final String TABLE_DEPENDENTS_PROMPT_TEXT = "3725";
  public static final String DEPENDENTS_LABEL = "3726"; 
  public static final String SAVE_LIST_BUTTON_TEXT = "3727";
  public static final String NO_DEPENDENTS_FOUND = "3728";  

  /**
   * The partition action keys run from 3750 to 3766. Each action's confirmation lies apart from
   * its description: TRUNCATE_DESCRIPTION is "3750" but TRUNCATE_CONFIRMATION is "3763".
   * LOCALINDEX_MAKE_UNUSABLE ("3755") pairs by name with LOCALINDEX_MAKE_UNUSABLE_CONFIRMATION
   * ("3764").
   */
  public static final String TRUNCATE_DESCRIPTION = "3750";
  public static final String TRUNCATE_STORAGE_ACTION = "3751";
  public static final String TRUNCATE_REUSE_STORAGE = "3752";
  public static final String TRUNCATE_DROP_STORAGE = "3753";  

  public static final String LOCALINDEX_DESCRIPTION = "3754";
  public static final String LOCALINDEX_MAKE_UNUSABLE = "3755";
  public static final String LOCALINDEX_REBUILD_UNUSABLE = "3756";  

  /**
   * The key for EXCHANGE_DESCRIPTIONn is 3756 + n, from 3757 for n = 1 to 3760 for n = 4. The two
   * exchange options follow at 3761 and 3762, just before TRUNCATE_CONFIRMATION.
   */
  public static final String EXCHANGE_DESCRIPTION1 = "3757";
  public static final String EXCHANGE_DESCRIPTION2 = "3758";
  public static final String EXCHANGE_DESCRIPTION3 = "3759";
  public static final String EXCHANGE_DESCRIPTION4 = "3760";
  public static final String EXCHANGE_WITHOUTVALIDATION = "3761";
  public static final String EXCHANGE_INCLUDEINDEXES = "3762"; 

  public static final String TRUNCATE_CONFIRMATION = "3763";
  public static final String LOCALINDEX_MAKE_UNUSABLE_CONFIRMATION = "3764";
  public static final String LOCALINDEX_REBUILD_CONFIRMATION = "3765";  

  /**
   * AUTOGENERATE_OBJ_DISPLAY_NAME ("3766") is unrelated to AUTOGENERATE_MSG ("3675"),
   * AUTOGENERATE_TEXT ("3676") and AUTOGENERATE_WARNING ("5668"). It is also one more display-name
   * key outside the 3001–3015 block.
   */
  public static final String AUTOGENERATE_OBJ_DISPLAY_NAME = "3766";

  // Table properties table

  public static final String TABLE_COLS_HEADER_LABEL ="3800";
  public static final String ORDER_HEADER_LABEL ="3801";
  
  // Table wizard constants
  public static final String COLUMN_DEFINITION_LABEL ="3802";
  public static final String  COLUMN_NAME_LABEL ="3803";
  public static final String COLUMN_DATATYPE_LABEL ="3804";
  public static final String COLUMN_LENGTH_LABEL ="3805";
  public static final String  COLUMN_PRECISION_LABEL ="3806";
  public static final String COLUMN_DEFAULT_VAL_QUES_LABEL ="3807";
  public static final String INSERT_BUTTON_LABEL ="3808";
  public static final String REMOVE_BUTTON_LABEL ="3809";
  /**
   * Each question key is followed by its two answers, but their order differs by topic. For
   * FOREIGN_KEY, CHECK_CONDITION and PRIMARY_KEY the order is QUES, NO, YES: 3813, 3814, 3815, so
   * YES = QUES + 2. For NULL and UNIQUE it is QUES, YES, NO: NULL_QUES_LABEL "3821",
   * NULL_YES_LABEL "3822", NULL_NO_LABEL "3823". There, QUES + 2 gives NO, not YES.
   */
  public static final String FOREIGN_KEY_QUES_LABEL ="3813";
  public static final String FOREIGN_KEY_NO_LABEL ="3814";
  public static final String FOREIGN_KEY_YES_LABEL ="3815";
  public static final String FOREIGN_KEY_DESC_TEXT ="3816";
  public static final String REFD_SCHEMA_LABEL_TEXT ="3817";
  public static final String REFD_TABLE_LABEL_TEXT ="3818";
  public static final String REFD_COLUMN_LABEL_TEXT ="3819";
  public static final String NULL_QUES_LABEL ="3821";
  public static final String NULL_YES_LABEL ="3822";
  public static final String NULL_NO_LABEL ="3823";
  public static final String UNIQUE_QUES_LABEL ="3824";
  public static final String UNIQUE_YES_LABEL ="3825";
  public static final String UNIQUE_NO_LABEL ="3826";
  public static final String TABLE_NAME_QUES_LABEL ="3828";
  public static final String TABLE_SCHEMA_QUES_LABEL ="3829";
  public static final String TABLE_TABLESPACE_QUES_LABEL ="3830";
  public static final String CHECK_CONDITION_QUES_LABEL ="3832";
  public static final String CHECK_CONDITION_NO_LABEL ="3833";
  public static final String CHECK_CONDITION_YES_LABEL ="3834";
  public static final String SPECIFY_CHECK_CONDITION_LABEL ="3835";
  public static final String EXAMPLE_LABEL ="3836";
  /**
   * The key for CHECK_COND_EXAMPLE_LABELn is 3836 + n, running from 3837 to 3839. EXAMPLE_LABEL
   * ("3836") is the value just below the first.
   */
  public static final String CHECK_COND_EXAMPLE_LABEL1 ="3837";
  public static final String CHECK_COND_EXAMPLE_LABEL2 ="3838";
  public static final String CHECK_COND_EXAMPLE_LABEL3 ="3839";
  public static final String PRIMARY_KEY_LABEL ="3840";
  public static final String PRIMARY_KEY_QUES_LABEL ="3841";
  public static final String PRIMARY_KEY_NO_LABEL ="3842";
  public static final String PRIMARY_KEY_YES_LABEL ="3843";
  public static final String REVIEW_LABEL ="3844";
  public static final String CHANGE_COL_ORDER_DESC_TEXT ="3845";
  public static final String PRIMARY_KEY_HEADER_LABEL ="3846";
  public static final String UNIQUE_HEADER_LABEL ="3847";
  public static final String UNTITLED_LABEL ="3848";
  public static final String COLUMN_PROPERTIES_LABEL ="3849";
  public static final String COLUMNS_DEFINED_LABEL ="3850";
  /**
   * The three storage-sizing wizard keys take 3851 to 3853. The constraint property keys then
   * continue directly at 3854 with no unused value.
   */
  public static final String OVERRIDE_STORAGE_PARAMS ="3851";
  public static final String SPECIFY_INIT_NUM_OF_ROWS ="3852";
  public static final String SPECIFY_GROWTH_RATE ="3853";
  
  public static final String CONSTRAINT_PROPERTIES_LABEL ="3854";
  public static final String MULTIPLE_CONSTRAINTS_MODIFY ="3855";
  /**
   * ENFORCE_CONS_HEADER_LABEL ("3856") and ENFORCE_CONSTRAINT_ERROR ("3857") are adjacent values
   * with different suffixes. The constraint storage keys complete the run at 3858 to 3861.
   */
  public static final String ENFORCE_CONS_HEADER_LABEL ="3856";
  public static final String ENFORCE_CONSTRAINT_ERROR ="3857";
  public static final String CONSTRAINT_STORAGE_PAGE_LABEL ="3858";
  public static final String CONSTRAINT_LOGGING_TEXT ="3859";
  public static final String CONSTRAINT_STORAGE_DIALOG_TITLE ="3860";
  public static final String CONSTRAINT_STORAGE_DESC_TEXT ="3861";
  
  // Function/Procedure
  public static final String SOURCE_LABEL = "3900";
  public static final String STATUS_LABEL = "3901";
  public static final String INVALID_TEXT = "3903";
  public static final String COMPILE_BUTTON_TEXT = "3904";
  public static final String SHOW_ERRORS_BUTTON_TEXT = "3905";
  public static final String HIDE_ERRORS_BUTTON_TEXT = "3906";
  /**
   * ERRORS_TEXT ("3907") is one of four error-wording keys. The others are ERRORS_BORDER ("4025"),
   * QUEUE_ERRORS_LABEL ("4462") and ERRORS_LABEL ("4477"). SHOW_ERRORS_BUTTON_TEXT and
   * HIDE_ERRORS_BUTTON_TEXT are 3905 and 3906, while HIDE_BUTTON_TEXT is 3908.
   */
  public static final String ERRORS_TEXT = "3907"; 
  public static final String HIDE_BUTTON_TEXT = "3908";
  public static final String NOVALIDATE_HEADER_LABEL = "3909";
  
  // Trigger 4000
 public static final String TRIGGER_ON_LABEL = "4000";
 public static final String ON_SCHEMA_LABEL = "4001";
 public static final String ON_TABLE_LABEL = "4002";
 public static final String ON_CLUSTER_LABEL = "4003";
 public static final String REPLACE_IF_EXISTS_TEXT = "4004";
 public static final String ENABLE_TEXT = "4005";

 public static final String TRIGGER_BODY_LABEL = "4006";
 public static final String TIMING_PAGE_HEADER = "4007";
 public static final String TRIGGERING_STMT_LABEL = "4008";
 public static final String FIRE_TRIGGER_LABEL = "4009";
 public static final String BEFORE_LABEL = "4010";
 public static final String AFTER_LABEL = "4011";
 public static final String INSERT_LABEL = "4012";
 public static final String DELETE_LABEL = "4013";
 public static final String UPDATE_OF_COLUMNS_LABEL = "4014";
 public static final String FOR_EACH_ROW_LABEL = "4015";
 public static final String REFERENCING_LABEL = "4016";
 public static final String OLD_AS_LABEL = "4017";
 public static final String NEW_AS_LABEL = "4018";
 public static final String CONDITION_LABEL = "4019";
 public static final String COLUMN_NAME_HEADER = "4020";
 public static final String FIRE_TRIGGER_HEADER = "4021";
 public static final String INSTEADOF_CHECKBOX_TEXT ="4022";
 public static final String EVENT_HEADER ="4023";
 public static final String EVENT_TYPE_HEADER ="4024";
 public static final String ERRORS_BORDER="4025";
 public static final String TRIGGER_ADVANCED_PAGE_HEADER ="4026";
 public static final String TRIGGER_EVENT_PAGE_HEADER ="4027";
 public static final String PARENT_AS_LABEL ="4028";
 public static final String SCHEMA_DISPLAY_NAME = "4029"; 
 public static final String DATABASE_DISPLAY_NAME = "4030";
 public static final String TRIGGER_ON_TABLE_LABEL = "4031";
 public static final String VIEW_LABEL_TEXT= "4032";
 /**
  * UPDATE_LABEL ("4033") differs from UPDATE_OF_COLUMNS_LABEL ("4014") and from UPDATES_LABEL
  * ("4132").
  */
 public static final String UPDATE_LABEL= "4033";
 public static final String METHODS_BORDER= "4034";
	  
  //Advanced Tab 
  public static final String  STORAGE_PAGE_HEADER  = "4100";
  public static final String OPTIONS_PAGE_HEADER = "4101";
  public static final String USE_CLUSTER_PARAMS_LABEL ="4102";
  public static final String EXTENTS_LABEL = "4103";
  public static final String INITIAL_SIZE_LABEL = "4104";
  public static final String NEXT_SIZE_LABEL = "4105"; 
  public static final String INCREASE_SIZE_BY_LABEL = "4106";
  public static final String MINIMUM_NUMBER_LABEL = "4107"; 
  public static final String MAXIMUM_NUMBER_LABEL = "4108";
  public static final String VALUE_LABEL = "4109";
  public static final String UNLIMITED_LABEL ="4110";
  public static final String SPACE_USAGE_LABEL ="4111"; 
  public static final String PERCENT_FREE_LABEL = "4112";
  public static final String PERCENT_USED_LABEL = "4113";
  public static final String NUM_OF_TRANS_LABEL = "4114"; 
  public static final String INITIAL_LABEL = "4115";
  public static final String MAXIMUM_LABEL = "4116";
  public static final String FREE_LISTS_LABEL = "4117";
  public static final String FREE_GROUPS_LABEL = "4118"; 
  /**
   * BYTES_LABEL, KBYTES_LABEL and MBYTES_LABEL take 4119 to 4121. A second, separate unit set is
   * declared later: BYTES ("5546"), KBYTES ("5547"), MBYTES ("5548") and GBYTES ("5549"). Only the
   * later set includes a GBYTES key.
   */
  public static final String BYTES_LABEL = "4119";
  public static final String KBYTES_LABEL = "4120";
  public static final String MBYTES_LABEL = "4121"; 
  public static final String PARALLEL_LABEL = "4122";
  public static final String DEGREE_LABEL = "4123";
  public static final String INSTANCES_LABEL = "4124"; 
 //Table Wizard
 public static final String PARTITIONED_STORAGE_LABEL  ="4125";
 public static final String EXPLICIT_LABEL ="4126";
 public static final String AUTOCALC_LABEL = "4127";
 public static final String SIZE_LABEL = "4128";
 public static final String INITIAL_NUM_ROWS_LABEL = "4129";
 public static final String GROWTH_RATE_LABEL = "4130";
 public static final String GROWTH_RATE_UNIT_LABEL = "4131";
 public static final String UPDATES_LABEL = "4132";
 public static final String HIGH_LABEL = "4133";
 public static final String INCREASING_ROWSIZE_LABEL = "4134";
 public static final String LOW_LABEL = "4135";
 public static final String INSERTS_LABEL = "4136";
 public static final String INCLUDING_DELETES_LABEL = "4137";
 /**
  * DAY_LABEL through YEAR_LABEL take 4138 to 4141. They are separate from the queue time units
  * SECONDS_TEXT through DAYS_TEXT at 4432 to 4435, so DAY_LABEL and DAYS_TEXT are different keys.
  */
 public static final String DAY_LABEL = "4138";
 public static final String WEEK_LABEL = "4139";
 public static final String MONTH_LABEL = "4140";
 public static final String YEAR_LABEL = "4141";
 public static final String TABLE_SIZE_LABEL = "4142";
 public static final String INSERTS_ON_TABLE_LABEL = "4143";
 public static final String IN_ASC_ORDER_LABEL = "4144";
 public static final String FREE_LISTS_GROUPBOX_TEXT = "4145";
 public static final String KEEP_LABEL = "4146";
 public static final String DEFAULT_LABEL = "4147";
 public static final String RECYCLE_LABEL = "4148";
 public static final String BUFFER_POOL_GROUPBOX_TEXT = "4149";
 public static final String BUFFER_POOL_LABEL = "4150";

 //Storage Objects Privilege Grant Dialog
 public static final String GRANT_PRIVS_DIALOG_TITLE = "4200";
 public static final String GRANT_LABEL = "4201";
 public static final String GRANT_ON_LABEL = "4202";
 public static final String GRANT_TO_LABEL = "4203";
 public static final String WITH_GRANT_OPT_LABEL = "4204";
 public static final String SEL_PRIVILEGE_ERR = "4205";
 public static final String SEL_GRANTEE_ERR = "4206";
 public static final String GRANT_OPTION_TO_ROLE_ERR = "4207";
 public static final String GRANT_INDEX_TO_ROLE_ERR = "4208";
 public static final String GRANT_REF_TO_ROLE_ERR = "4209";
 public static final String GRANT_FAILED_ERR = "4210";

 public static final String CREATE_SCHEMA_OBJ_DIALOG_TITLE ="4300";
 
 //New Q Dialog
 public static final String USER_COMMENT_LABEL_TEXT= "4400";
 public static final String PAYLOAD_TYPE_LABEL="4401";
 public static final String RAW_LABEL  ="4402";
 public static final String OBJECT_LABEL ="4403";
 public static final String TYPE_LABEL ="4404";
 public static final String OPTIONS_LABEL ="4405";
 public static final String ALLOW_SUBSCRIBERS_LABEL="4406";
 public static final String ALLOW_MESSAGE_GROUPING_LABEL="4407";
 public static final String SORT_LIST_LABEL="4408";
 public static final String ENQUEUE_TIME_TEXT="4409";
 public static final String PRIORITY_TEXT="4410";
 public static final String NAME_LABEL="4411";
 public static final String ORDER_LABEL="4412";
 /**
  * QTABLE_REMOVE_NO_FORCE ("4415") and QTABLE_REMOVE_FORCE ("4416") are separate from
  * QUEUE_TABLE_NO_FORCE_TEXT ("4504") and QUEUE_TABLE_FORCE_TEXT ("4505"). Both pairs are declared
  * NO_FORCE first, so FORCE = NO_FORCE + 1 holds within each pair.
  */
 public static final String QTABLE_REMOVE_NO_FORCE="4415";
 public static final String QTABLE_REMOVE_FORCE="4416";
 public static final String QUEUE_TYPE_LABEL="4418";
 public static final String NORMAL_TEXT="4419";
 public static final String EXCEPTION_TEXT="4420";
 public static final String ENQUEUE_LABEL="4421";
 /**
  * ENABLED_TEXT ("4422") and DISABLED_TEXT ("4423") differ from ENABLE_TEXT ("4005") and from the
  * constraint keys ENABLE_CONSTRAINTS_OK ("6001") and DISABLE_CONSTRAINTS_OK ("6002").
  */
 public static final String ENABLED_TEXT="4422";
 public static final String DISABLED_TEXT="4423";
 public static final String DEQUEUE_LABEL="4424";
 public static final String RETRIES_LABEL="4425";
 public static final String MAX_RETRIES_TEXT="4426";
 public static final String DELAY_TEXT="4427";
 public static final String RETENTION_LABEL="4428";
 public static final String RETENTION_TIME_TEXT="4429";
 public static final String EXCEPTION_QUEUE_TEXT="4431";
 public static final String SECONDS_TEXT="4432";
 public static final String MINUTES_TEXT="4433";
 public static final String HOURS_TEXT="4434";
 public static final String DAYS_TEXT="4435";
 public static final String SCHEDULE_PAGE_LABEL="4436";
 public static final String QUEUE_SCHEDULE_TEXT="4437";
 public static final String QUEUE_START_TIME_TEXT="4438";
 public static final String QUEUE_NEXT_TIME_TEXT="4439";
 public static final String QUEUE_DURATION_TEXT="4440";
 public static final String QUEUE_LATENCY_TEXT="4441";
 public static final String QUEUE_SCHEDULE_FOR_TEXT="4444";
 public static final String QUEUE_LOCAL_DATABASE_TEXT="4445";
 public static final String QUEUE_START_DIALOG="4446";
 public static final String QUEUE_STOP_DIALOG="4447";
 public static final String QUEUE_NO_WAIT="4448";
 /**
  * SUBSCRIBERS_PAGE_LABEL and STATISTICS_PAGE_LABEL are 4449 and 4450. The queue statistics labels
  * follow from 4451 to 4456, and the start and stop option keys end the queue group at 4457 and
  * 4458.
  */
 public static final String SUBSCRIBERS_PAGE_LABEL="4449";
 public static final String STATISTICS_PAGE_LABEL="4450";
 public static final String STATISTICS_GROUP_LABEL="4451";
 public static final String STATISTICS_WAITING_LABEL="4452";
 public static final String STATISTICS_READY_LABEL="4453";
 public static final String STATISTICS_EXPIRED_LABEL="4454";
 public static final String STATISTICS_TOTAL_WAIT_LABEL="4455";
 public static final String STATISTICS_AVERAGE_WAIT_LABEL="4456";
 public static final String QUEUE_START_OPTIONS = "4457";
 public static final String QUEUE_STOP_OPTIONS = "4458";

 public static final String CONFIGURATION = "4459";
 public static final String INIT_PARAMS_LABEL = "4460";
 public static final String DETAILS = "4461";
 public static final String QUEUE_ERRORS_LABEL = "4462";
 public static final String QUEUE_NAME = "4463";
 public static final String DESTINATION = "4464";
 public static final String LAST_ERROR_TIME = "4465"; 
 public static final String PARAMETER_NAME = "4466";
 
 
 public static final String SCHEDULES = "4467";
 public static final String QUEUE_PROPAGATION_LABEL = "4468";
 public static final String EDIT_BUTTON_LABEL = "4469";
 public static final String STATISTICS_BUTTON_LABEL = "4470";
 public static final String NO_SCHEDULES_LABEL = "4471";
 public static final String TOPOLOGY = "4472";
 public static final String REFRESH = "4473";
 public static final String REFRESH_TOPOLOGY_MAP = "4474";
 public static final String REFRESH_STATUS = "4475";
 public static final String REFRESH_PREFERENCE = "4476";
 public static final String ERRORS_LABEL = "4477";
 public static final String DISPLAY_MESSAGE_TITLE = "4478";
 public static final String SIGNATURE_REQUIREMENT_LABEL = "4479";
 public static final String SIGNATURE_LABEL = "4480";
 public static final String S_SIGNATURE_REQUIRED_LABEL = "4481";
 public static final String SR_SIGNATURE_REQUIRD_LABEL = "4482";
 public static final String NO_SIGNATURE_REQUIREMENT_LABEL = "4483";
 public static final String LEGEND_LABEL = "4484";
 public static final String DATABASE_LEGEND_DESC = "4485";
 public static final String DATABASE_ERRORS_LEGEND_DESC = "4486";
 public static final String QUEUE_TOPOLOGY_LEGEND_DESC = "4487"; 
 public static final String DATABASE_LINK_LEGEND_DESC = "4488";
 public static final String DATABASE_LINK_ERRORS_LEGEND_DESC = "4489";
 public static final String ONE_BLACK_ARROW_LEGEND_DESC = "4490";
 public static final String ONE_RED_ARROW_LEGEND_DESC = "4491";
 /**
  * The values jump from 4491 to 4500 here, and the run continues without a break to
  * QUEUE_TABLE_FORCE_TEXT at 4505 and on into the next section.
  */
 public static final String ADDRESS_HEADER_LABEL = "4500";
 public static final String DBLINK_HEADER_LABEL = "4501";
 public static final String QUEUE_TABLE_REMOVE_LABEL = "4502";
 public static final String QUEUE_TABLE_REMOVE_PROMPT_TEXT = "4503";
 public static final String QUEUE_TABLE_NO_FORCE_TEXT = "4504";
 public static final String QUEUE_TABLE_FORCE_TEXT = "4505";

 // Tabel Dialog 8.1 info
 public static final String  OPTION81_PAGE_LABEL = "4506";
 public static final String COMPATIBLE_LABEL = "4507";
 public static final String COMPATIBLE_81_LABEL = "4508";
 public static final String COMPATIBLE_80_LABEL = "4509";
 public static final String OPS_SUPPORT_LABEL = "4510";
 public static final String PRIMARY_INSTANCE_HINT_LABEL = "4511";
 public static final String SECONDARY_INSTANCE_HINT_LABEL = "4512";
 public static final String QUEUE_PERSISTENCE_LABEL = "4513";
 public static final String PERSISTENT_QUEUE_LABEL = "4514";
 public static final String NONPERSISTENT_QUEUE_LABEL = "4515";
 // another page
 public static final String RULE_HEADER_LABEL = "4516";
 public static final String TRANS_HEADER_LABEL = "4517";
 public static final String STATUS_WITHOUT_COLON_LABEL = "4518";
 public static final String AVAILABLE_TARGET_LABEL = "4519";
 public static final String TARGET_LABEL = "4520";
 // Propagation Statistics Dialog

 public static final String PROP_STAT_TAB_LABEL = "4550";
 public static final String PROP_STAT_LABEL = "4551";
 public static final String SCHEDULE_RUNNING_LABEL = "4552"; 
 public static final String PROCESS_NAME_LABEL = "4553";
 public static final String SESSION_ID_LABEL = "4554";
 public static final String OPS_INSTANCE_LABEL = "4555";
 public static final String SCHEDULE_STOPPED_LABEL = "4556";
 public static final String LAST_RUN_LABEL = "4557";
 public static final String WILL_RUN_LABEL = "4558";
 public static final String SCHEDULE_NOTCOMMITTED_LABEL = "4559";
 public static final String OVERALL_STAT_LABEL = "4560";
 public static final String TOTAL_MSG_LABEL = "4561";
 public static final String TOTAL_BYTE_LABEL = "4562";
 public static final String TOTAL_TIME_LABEL = "4563";
 public static final String MAXIMUM_STAT_LABEL = "4564";
 public static final String MSG_COUNT_LABEL = "4565";
 public static final String BYTE_COUNT_LABEL = "4566";
 public static final String AVERAGE_STAT_LABEL = "4567";
 public static final String AVERAGE_TIME_LABEL = "4568";
 public static final String FAILURE_LABEL = "4569";
 public static final String FAILURE_COUNT_LABEL = "4570";
 public static final String LAST_FAILURE_TIME_LABEL = "4571";
 public static final String LAST_FAILURE_MSG_LABEL = "4572";

 // BrowseQueueDialog
 
 public static final String QUEUE_COL_LABEL = "4573";
 public static final String MESSAGE_ID_COL_LABEL = "4574";
 public static final String CORR_ID_COL_LABEL = "4575";
 public static final String MSG_PRIORITY_COL_LABEL = "4576";
 public static final String MSG_STATE_COL_LABEL = "4577";
 public static final String DELAY_COL_LABEL = "4578";
 public static final String EXPIRATION_COL_LABEL = "4579";
 public static final String ENQ_TIME_COL_LABEL = "4580";
 public static final String ENQ_USER_ID_COL_LABEL = "4581";
 public static final String ENQ_TXN_COL_LABEL = "4582";
 public static final String DEQ_TIME_COL_LABEL = "4583";
 public static final String DEQ_USER_ID_COL_LABEL = "4584";
 public static final String DEQ_TXN_ID_COL_LABEL = "4585";
 public static final String RETRY_COUNT_COL_LABEL = "4586";
 public static final String EXCEPTION_QUEUE_OWNER_COL_LABEL = "4587";
 public static final String EXCEPTION_QUEUE_NAME_COL_LABEL = "4588";


 //  ObjectType
 public static final String OBJECTS_ARRAYTYPE_SIZE_LABEL = "4600";
 public static final String OBJECTS_DATATYPE_LABEL = "4601";
 public static final String OBJECTS_DATATYPE_SCHEMA_LABEL = "4602";
 public static final String OBJECTS_DATATYPE_TYPE_LABEL = "4603";
 public static final String OBJECTS_DATATYPE_LENGTH_LABEL = "4604";
 public static final String OBJECTS_DATATYPE_PRECISION_LABEL = "4605";
 public static final String OBJECTS_DATATYPE_REF_LABEL = "4606";
 public static final String OBJECTS_DATATYPE_SCHEMA_TEXT = "4607";
 public static final String OBJECTS_DATATYPE_TYPE_TEXT = "4608";

 public static final String OBJECTS_DATATYPE_REF_TEXT = "4611";
 public static final String OBJECTS_ATTRIBUTES_LABEL = "4612";
 public static final String OBJECTS_METHODS_LABEL = "4613";
 public static final String OBJECTS_METHODTYPE_TEXT = "4614";
 public static final String OBJECTS_ATTRIBUTE_NAME_LABEL = "4615";
 public static final String OBJECTS_OBJECTSCHEMA_LABEL = "4616";
 public static final String OBJECTS_OBJECTNAME_LABEL = "4617";
 public static final String OBJECTS_METHOD_NAME_LABEL = "4618";
 public static final String OBJECTS_METHODTYPE_LABEL = "4619";
 public static final String OBJECTS_METHODPARAMETERS_LABEL = "4620";
 public static final String OBJECTS_METHODPARAM_DIRECTION_TEXT = "4621";
 public static final String OBJECTS_METHODRETURNTYPE_LABEL = "4622";
 public static final String OBJECTS_PLSQLTYPEBODY_LABEL = "4623";
 public static final String OBJECTS_METHODPRAGMAOVERRIDE_TEXT = "4624";
 public static final String OBJECTS_METHODPRAGMAWNDS_TEXT = "4625";
 public static final String OBJECTS_METHODPRAGMAWNPS_TEXT = "4626";
 public static final String OBJECTS_METHODPRAGMARNDS_TEXT = "4627";
 public static final String OBJECTS_METHODPRAGMARNPS_TEXT = "4628";
 public static final String OBJECTS_METHODBODYPAGE_TEXT = "4629";
 public static final String OBJECTS_METHODPRAGMAPAGE_TEXT = "4630";
 public static final String OBJECTS_LINENUM_LABEL = "4631";
 public static final String OBJECTS_COLNUM_LABEL = "4632";
 public static final String OBJECTS_ERRORTEXT_LABEL = "4633";

 // Object Type Dialog
 public static final String CREATE_ATTRIBUTE_DIALOG_TITLE= "4634";
 public static final String CREATE_METHOD_DIALOG_TITLE= "4636";
 public static final String OBJECTS_METHODPARAM_DROP_MENU= "4637";
 public static final String OBJECTS_ATTR_NAME_MISSING= "4638";
 public static final String OBJECTS_ATTR_TYPE_LENGTH_MISSING= "4639";
 public static final String OBJECTS_METHOD_NAME_MISSING= "4640";
 public static final String OBJECTS_METHOD_RETURN_TYPE_MISSING= "4641";
 public static final String ARRAY_DATATYPE_LENGTH_MISSING= "4642";           
 public static final String MORE_THAN_ONE_MAP_OR_ORDER_FUNCTION= "4643";
 
 //Table properties Lob storage

 public static final String LOB_STORAGE_PAGE_LABEL = "4700";
 public static final String LOB_STORAGE_ALL_TEXT = "4701";
 public static final String LOB_STORAGE_SPECIFIC_TEXT = "4702"; 
 public static final String LOB_STORAGE_DATA_SEGMENT_TEXT = "4703";
 public static final String LOB_DATA_SEGMENT_STORAGE_TEXT = "4704";
 public static final String LOB_ENABLE_LOB_STORAGE_IN_ROW_TEXT = "4705";
 public static final String LOB_CHUNK_TEXT = "4706";
 public static final String LOB_PCTVERSION_TEXT = "4707";
 public static final String LOB_CACHE_TEXT = "4708";
 public static final String LOB_ON_TEXT = "4709";
 public static final String LOB_OFF_TEXT = "4710";
 public static final String LOB_LOGGING_TEXT = "4711";
 public static final String LOB_STORAGE_DATA_SEGMENT_STORAGE_DIALOG_TITLE ="4714";
 public static final String LOB_STORAGE_INDEX_STORAGE_DIALOG_TITLE ="4715";
 public static final String LOB_STORAGE_NONE_TEXT ="4716";
 
 /**
  * The key for DB_INFODLG_LABELn is 4799 + n, from 4800 to 4802. The view variants lie far off:
  * DB_INFODLG_LABEL1_VIEW is "4849" and DB_INFODLG_LABEL2_VIEW is "4850". DB_FRAME_CAPTION
  * ("4804") likewise pairs by name with DB_FRAME_CAPTION_FOR_VIEWS ("4848").
  */
 public static final String DB_INFODLG_LABEL1 =  "4800";
 public static final String DB_INFODLG_LABEL2 =  "4801";  
 public static final String DB_INFODLG_LABEL3 =  "4802";
 public static final String DB_INFODLG_CAPTION=  "4803";
 public static final String DB_FRAME_CAPTION =  "4804";
 public static final String DB_FREE_SQL_HISTORY = "4807";
 /**
  * The DB_ boolean keys and the SDOA_ button keys line up with a fixed gap: DB_AND 4812 and
  * SDOA_AND_BUTTON 4855 differ by 43, as do OR, NOT and DELETE. DB_NEW ("4844") and
  * SDOA_NEW_BUTTON ("4854") differ by 10 instead, so no single offset maps one set onto the other.
  */
 public static final String DB_AND = "4812";
 public static final String DB_OR = "4813";
 public static final String DB_NOT = "4814";
 public static final String DB_DELETE = "4815";  
 public static final String DB_EMPTY_SQL_ERROR = "4817";
 public static final String DB_SELECT_FROM_CAPTION = "4824";
 public static final String DB_WHERE_CAPTION = "4825";
 public static final String DB_INFODLG_ALL_LABEL =  "4826";
 public static final String DB_INFODLG_CONDITION_LABEL =  "4827";
 public static final String DB_SHOW_HISTORY_CAPTION = "4828";
 public static final String DB_SHOW_HISTORY_LABEL = "4829";
 public static final String DB_RMENU_ADD_ROW = "4832";
 public static final String DB_RMENU_DELETE = "4833";
 /**
  * Each mode key sits four below its tooltip. DB_GRAPHICAL_MODE is 4835 and
  * DB_GRAPHICAL_MODE_TOOLTIP is 4839; FREE_SQL pairs 4836 with 4840, and UPDATE_TABLE pairs 4837
  * with 4841. DB_MODE ("4838") lies between the two groups.
  */
 public static final String DB_GRAPHICAL_MODE = "4835";
 public static final String DB_FREE_SQL_MODE = "4836";
 public static final String DB_UPDATE_TABLE_MODE ="4837";
 public static final String DB_MODE ="4838";
 public static final String DB_GRAPHICAL_MODE_TOOLTIP = "4839";
 public static final String DB_FREE_SQL_MODE_TOOLTIP = "4840";
 public static final String DB_UPDATE_TABLE_MODE_TOOLTIP = "4841";
 public static final String DB_MODE_CHANGE_WARNING = "4843";
 public static final String DB_NEW = "4844";
 public static final String DB_INCORRECT_SQL = "4845";
 public static final String DB_TABLEUPDATE_SUCCESSFUL = "4846";   
 public static final String DB_DISPLAY_CONTENTS_MODE_TOOLTIP = "4847";
 public static final String DB_FRAME_CAPTION_FOR_VIEWS =  "4848";
 public static final String DB_INFODLG_LABEL1_VIEW =  "4849";
 public static final String DB_INFODLG_LABEL2_VIEW =  "4850";  
 public static final String DB_NO_PRIVILEGE = "4851";
 public static final String DB_SAVE_DATA_TITLE = "4853";
 public static final String SDOA_NEW_BUTTON  = "4854";
 public static final String SDOA_AND_BUTTON = "4855";
 public static final String SDOA_OR_BUTTON = "4856";
 public static final String SDOA_NOT_BUTTON = "4857";
 public static final String SDOA_DELETE_BUTTON = "4858";
 public static final String DB_PREV_COMMAND = "4859";
 public static final String DB_NEXT_COMMAND = "4860";
 public static final String DB_SQL_HISTORY = "4861";
 public static final String DB_EXECUTE = "4862";


 /**
  * The SQL executor keys run from 4863 to 4892. DB_SQL_EXECUTOR_SAVE ("4867") and
  * DB_SQL_EXECUTOR_LOAD ("4868") each have a _HDR key two above them, at 4869 and 4870.
  */
 public static final String DB_SQL_EXECUTOR = "4863";
 public static final String DB_SQL_EXECUTOR_REPORT = "4864";
 public static final String DB_EXECUTE_TIME_LABEL = "4865";
 public static final String DB_NUM_ROWS_LABEL = "4866";
 public static final String DB_SQL_EXECUTOR_SAVE = "4867";
 public static final String DB_SQL_EXECUTOR_LOAD = "4868";
 public static final String DB_SQL_EXECUTOR_SAVE_HDR = "4869";
 public static final String DB_SQL_EXECUTOR_LOAD_HDR = "4870";
 public static final String DB_SQL_EXECUTOR_LOAD_ERROR = "4871";
 public static final String DB_DESC_NAME_COL = "4872";
 public static final String DB_DESC_TYPE_COL = "4873";
 public static final String DB_DESC_IS_NULL_COL = "4874";
 
 /**
  * The digits in the names of DB_SQL_EXECUTOR_ERROR_900 and DB_SQL_EXECUTOR_ERROR_911_933 are part
  * of the names only. The keys themselves are "4875" and "4876".
  */
 public static final String DB_SQL_EXECUTOR_ERROR_900 = "4875";
 public static final String DB_SQL_EXECUTOR_ERROR_911_933 = "4876";
 public static final String DB_SQL_EXEC_EXPLAIN_PLAN = "4878";
 public static final String DB_SQL_EXEC_SQL_HISTORY = "4879";
 public static final String DB_SQL_EXEC_SQL_RESULTS = "4880";
 public static final String DB_SQL_EXEC_SQL_LABEL = "4881"; 
 public static final String DB_SQL_EXEC_NO_SQL_ERROR = "4882";
 /**
  * The DB_HISTORY_*_COL headers take 4883 to 4886. The DB_DESC_*_COL headers take 4872 to 4874.
  * The three history-related keys DB_FREE_SQL_HISTORY ("4807"), DB_SQL_HISTORY ("4861") and
  * DB_SQL_EXEC_SQL_HISTORY ("4879") are all distinct.
  */
 public static final String DB_HISTORY_INDEX_COL = "4883";
 public static final String DB_HISTORY_SQL_COL = "4884";
 public static final String DB_HISTORY_TIME_COL = "4885";
 public static final String DB_HISTORY_NUM_ROWS_COL = "4886";   
 public static final String DB_HISTORY_SAVE_AS_LIST = "4887";
 public static final String NEW_CONNECTION = "4888"; 
 
 /**
  * The auto-commit keys close the DB_ range at 4892. RESOLVERS_PAGE_LABEL ("5000") is the only
  * field between 4893 and 5099.
  */
 public static final String DB_SQL_EXEC_AUTO_COMMIT = "4889";
 public static final String AUTO_COMMIT_OFF_WARNING = "4890";
 public static final String AUTO_COMMIT_ON_LABEL ="4891";
 public static final String AUTO_COMMIT_OFF_LABEL ="4892";
 
 public static final String RESOLVERS_PAGE_LABEL ="5000";
 
 // Views Wizard
  public static final String VIEW_WIZARD_NAME_PAGE_LABEL = "5100";
  public static final String VIEW_WIZARD_COLS_PAGE_LABEL = "5101";
  public static final String VIEW_WIZARD_ALIAS_PAGE_LABEL = "5102";
  public static final String VIEW_WIZARD_CONDITIONS_PAGE_LABEL = "5103";
  public static final String VIEW_WIZARD_REVIEW_PAGE_LABEL = "5104";
  public static final String SPECIFY_VIEW_NAME_ERROR_TEXT = "5120";
  public static final String VIEW_NAME_QUES_LABEL = "5121";
  public static final String VIEW_SCHEMA_QUES_LABEL = "5122";
  public static final String VIEW_WIZARD_SELECT_COLUMN = "5123";
  public static final String VIEW_WIZARD_COLSEL_PAGE_INTRO_TEXT = "5124";
  public static final String VIEW_WIZARD_COLSEL_SOURCE_LABEL = "5125";
  public static final String VIEW_WIZARD_COLSEL_DESTINATION_LABEL = "5126";
  public static final String VIEW_WIZARD_DISPLAY_NAME = "5129";
  public static final String VIEW_WIZARD_EDIT_DEFINITION_CHK = "5131";
  public static final String VIEW_WIZARD_EDIT_DEFINITION_LABEL = "5132";
  public static final String VIEW_WIZARD_CANCEL_CHANGE_DEFINITION_WARNING = "5133";
  public static final String VIEW_WIZARD_ALIAS_PAGE_INTRO_TEXT = "5134";
  public static final String VIEW_WIZARD_CONDITION_PAGE_INTRO_TEXT = "5135";
  
  // table wizard contraints, check constraint

  public static final String CONSTRAINT_NAME_LABEL_TEXT = "5136";

  // Drop column dialog
  public static final String DROPCOL_DLG_TITLE = "5331";
  public static final String DROPCOL_AVAILABLE_COLUMNS = "5332";
  public static final String DROPCOL_SELECTED_COLUMNS = "5333";
  public static final String DROPCOL_OPERATION = "5334";
  public static final String DROPCOL_MARK_UNUSED = "5335";  
  public static final String DROPCOL_DROP_SELECTED = "5336"; 
  public static final String DROPCOL_CHECKPOINT = "5337";
  public static final String DROPCOL_CHECKPOINT_ROWS = "5338";
  public static final String DROPCOL_TOOLTIP = "5339";
  public static final String DROPCOL_UNUSED_COLUMNS = "5340";
  public static final String DROPCOL_NUM_UNUSED_COLUMNS = "5341";
  public static final String DROPCOL_DROP_UNUSED = "5342";
  public static final String DROPCOL_PARTLY_DROPPED_COLS= "5343";
  public static final String DROPCOL_PARTLY_DROPPED_COLS_WARN= "5344";
  public static final String DROPCOL_PARTLY_DROPPED_CONTINUE= "5345"; 
  public static final String DROPCOL_MENU_ITEM ="5346";
  
  // Analyze Wizard
  
  // Intro page
  public static final String ANALYZE_WIZARD_INTRO_PAGE_TITLE = "5400";
  public static final String ANALYZE_WIZARD_INTRO_PAGE_LABEL = "5401";
  public static final String ANALYZE_WIZARD_DISPLAY_NAME = "5402";
  /**
   * The key for ANALYZE_WIZARD_INTRO_PAGE_INTROTEXT_n is 5402 + n: _1 is "5403" and _8 is "5410".
   * ANALYZE_WIZARD_DISPLAY_NAME ("5402") is the value just below, and it differs from
   * ANALYZE_WIZARD_DISPNAME ("5436").
   */
  public static final String ANALYZE_WIZARD_INTRO_PAGE_INTROTEXT_1 = "5403";
  public static final String ANALYZE_WIZARD_INTRO_PAGE_INTROTEXT_2 = "5404";
  public static final String ANALYZE_WIZARD_INTRO_PAGE_INTROTEXT_3 = "5405";
  public static final String ANALYZE_WIZARD_INTRO_PAGE_INTROTEXT_4 = "5406";
  public static final String ANALYZE_WIZARD_INTRO_PAGE_INTROTEXT_5 = "5407";
  public static final String ANALYZE_WIZARD_INTRO_PAGE_INTROTEXT_6 = "5408";
  public static final String ANALYZE_WIZARD_INTRO_PAGE_INTROTEXT_7 = "5409";
  public static final String ANALYZE_WIZARD_INTRO_PAGE_INTROTEXT_8 = "5410";
  public static final String ANALYZE_WIZARD_DEFAULT_MODE_PAGE_LABEL ="5411";
  public static final String ANALYZE_WIZARD_SPECIFIC_PAGE_LABEL ="5412";
  public static final String ANALYZE_WIZARD_SPECIFIC_PAGE_OBJ_LIST ="5413";
  public static final String ANALYZE_WIZARD_ANALYZE_OPTIONS_DEFAULT_LABEL ="5414";
  /**
   * Each statistics description key is five below its action key. ANALYZE_WIZARD_COMPUTE_STAT_DESC
   * is 5415 and ANALYZE_WIZARD_COMPUTE_STAT is 5420; the same +5 holds for DELETE, ESTIMATE,
   * VALIDATE and LIST, up to 5419 and 5424.
   */
  public static final String ANALYZE_WIZARD_COMPUTE_STAT_DESC ="5415";
  public static final String ANALYZE_WIZARD_DELETE_STAT_DESC ="5416";
  public static final String ANALYZE_WIZARD_ESTIMATE_STAT_DESC ="5417";
  public static final String ANALYZE_WIZARD_VALIDATE_STAT_DESC ="5418";
  public static final String ANALYZE_WIZARD_LIST_STAT_DESC ="5419";
  public static final String ANALYZE_WIZARD_COMPUTE_STAT ="5420";
  public static final String ANALYZE_WIZARD_DELETE_STAT ="5421";
  public static final String ANALYZE_WIZARD_ESTIMATE_STAT ="5422";
  public static final String ANALYZE_WIZARD_VALIDATE_STAT ="5423";
  public static final String ANALYZE_WIZARD_LIST_STAT ="5424";
  public static final String ANALYZE_WIZARD_ROW ="5425";
  public static final String ANALYZE_WIZARD_PERCENT ="5426";
  public static final String ANALYZE_WIZARD_CASCADE ="5427";
  public static final String ANALYZE_WIZARD_CONTINUED ="5428";
  public static final String ANALYZE_WIZARD_SPECIFY_ANALYZE ="5429";
  /**
   * These WIZARD_ keys have no ANALYZE_ prefix, yet their values lie in the analyze range at 5430,
   * 5432, 5434 and 5435. 5431 and 5433 belong to no field.
   */
  public static final String WIZARD_SCHEDULE_PAGE_TITLE ="5430";
  public static final String WIZARD_DBSELECTION_PAGE_TITLE ="5432";
  public static final String WIZARD_JOBINFO_PAGE_TITLE ="5434";
  public static final String WIZARD_JOBINFO_PAGE_LABEL ="5435";
  public static final String ANALYZE_WIZARD_DISPNAME ="5436";
  public static final String ANALYZE_WIZARD_DESC ="5437";
  public static final String ANALYZE_WIZARD_SCHEDULE_PAGE_INTRO_TEXT = "5438";
  public static final String ANALYZE_WIZARD_DBSELECTION_PAGE_INTRO_TEXT = "5439";
  public static final String ANALYZE_WIZARD_TABLESEL_PAGE_TITLE = "5440";
  public static final String ANALYZE_WIZARD_TABLESEL_PAGE_LABEL = "5441";
  public static final String ANALYZE_WIZARD_TABLESEL_PAGE_INTRO_TEXT = "5442";
  public static final String ANALYZE_WIZARD_OBJSEL_SOURCE_LABEL= "5443";
  public static final String ANALYZE_WIZARD_OBJSEL_DESTINATION_LABEL= "5444";
  public static final String WIZARD_ERR_OBJECTSELECTION= "5445";
  public static final String ANALYZE_WIZARD_SUMMARY_INTRO_TEXT = "5446";
  
  public static final String TASK_ANALYZE_JOB_SCRIPT_LABEL = "5448";
  public static final String TASK_ANALYZE_JOB_DETAILS_LABEL = "5449";
  
  public static final String WIZARD_ERR_NO_SEL_TARGET_DB_TYPE_ERROR = "5450";
  
  public static final String ANALYZE_WIZARD_USE_DBMS_STATS = "5451";
  public static final String ANALYZE_WIZARD_EXECUTING = "5452";
  public static final String ANALYZE_WIZARD_COMPLETED =  "5453";
  
  /**
   * ANALYZE_USING_DBMS_STATS ("5455") is a separate key from ANALYZE_WIZARD_USE_DBMS_STATS
   * ("5451"). No field holds 5454, which sits between ANALYZE_WIZARD_COMPLETED and this key.
   */
  public static final String ANALYZE_USING_DBMS_STATS = "5455";
  public static final String ANALYZE_CANCELLED_WARNING = "5456";
  public static final String ANALYZE_EXECUTED = "5457";
  public static final String ANALYZE_LIST_MIGRATED_ERROR = "5458";
  
  // Dimension Editor
  public static final String DIMENSION_DISPLAY_NAME= "5500";  
  public static final String DIMENSION_WIZARD_DISPLAY_NAME= "5501";
  public static final String SUMMARY_ADVISOR_DISPLAY_NAME= "5502";
  public static final String OLAP_INVALID_DIMENSION_WARNING =  "5503";
  public static final String COMPILE_FINISH =  "5510";

  public static final String SCHEMA_FILTER =  "5529";
  public static final String SELECT_SCHEMA_LIST =  "5530";
  public static final String SELECT_SCHEMA_LIST_TEXT =  "5531";
  public static final String PERFORMANCE_GAIN =  "5532";
  public static final String PERFORMANCE_GRAPH_TOOLTIP=  "5533";
  public static final String RECALCULATE =  "5534";
  public static final String CREATE_TEXT =  "5535";
  public static final String CREATE_OR_RETAIN =  "5536";
  public static final String CREATE_OR_RETAIN_TEXT=  "5537";
  public static final String DROP =  "5538";
  public static final String DROP_TEXT =  "5539";
  public static final String SHOW_SUBQUERY =  "5540";
  public static final String RECOMMENDATIONS_SPACE =  "5541";
  public static final String TARGET_POINT =  "5542";
  public static final String NEW_SUMMARY =  "5543";
  public static final String EXISTING_SUMMARY =  "5544";
  public static final String PERFORMANCE_GRAPH_LBL=  "5545";
  public static final String BYTES =  "5546";
  public static final String KBYTES =  "5547";
  public static final String MBYTES =  "5548";
  public static final String GBYTES =  "5549";
  
  /**
   * The filter keys run from 5550 to 5563. No field holds 5560 or 5562, so RESPONSE_TIME_FILTER is
   * "5561" and TRACE_NAME_FILTER is "5563".
   */
  public static final String FILTER_GENERAL_NOTE ="5550"; 
  public static final String APPLICATION_FILTER ="5551";  
  public static final String SELECT_BUTTON_TEXT="5552";
  public static final String CARDINALITY_FILTER ="5553";  
  public static final String LAST_USE_FILTER ="5554";
  public static final String FREQUENCY_FILTER ="5555";
  public static final String OWNER_FILTER ="5556";
  public static final String FILTER_TRACE_NOTE ="5557";
  public static final String PRIORITY_FILTER ="5558";
  public static final String BASE_TABLE_FILTER ="5559";
  public static final String RESPONSE_TIME_FILTER ="5561";
  public static final String TRACE_NAME_FILTER ="5563"; 
  public static final String EMPTY_APPLICATION= "5565";  
  /**
   * Each EMPTY_MIN_ key sits one below its MIN_..._GREATER_THAN_MAX key: CARDINALITY 5566/5567,
   * FREQUENCY 5569/5570, PRIORITY 5572/5573, RESPONSE_TIME 5575/5576 and COLLECTION_ID 5577/5578.
   * MIN_LAST_USE_DATE_GREATER_THAN_MAX ("5568") has no EMPTY_MIN_ partner in this interface.
   */
  public static final String EMPTY_MIN_CARDINALITY= "5566";
  public static final String MIN_CARDINALITY_GREATER_THAN_MAX= "5567";
  public static final String MIN_LAST_USE_DATE_GREATER_THAN_MAX= "5568";
  public static final String EMPTY_MIN_FREQUENCY= "5569";
  public static final String MIN_FREQUENCY_GREATER_THAN_MAX= "5570";
  public static final String EMPTY_OWNER= "5571";
  public static final String EMPTY_MIN_PRIORITY= "5572";
  public static final String MIN_PRIORITY_GREATER_THAN_MAX= "5573";
  public static final String EMPTY_BASE_TABLE= "5574";
  public static final String EMPTY_MIN_RESPONSE_TIME= "5575";
  public static final String MIN_RESPONSE_TIME_GREATER_THAN_MAX= "5576";
  public static final String EMPTY_MIN_COLLECTION_ID= "5577";
  public static final String MIN_COLLECTION_ID_GREATER_THAN_MAX= "5578";
  public static final String EMPTY_TRACE_NAME= "5579";  
  /**
   * Each SELECT_..._LIST key is followed by its _TEXT key at one above: 5580/5581, 5582/5583,
   * 5584/5585 and 5586/5587. SELECT_SCHEMA_LIST and SELECT_SCHEMA_LIST_TEXT use the same pattern
   * at 5530 and 5531.
   */
  public static final String SELECT_APPLICATION_LIST= "5580";
  public static final String SELECT_APPLICATION_LIST_TEXT= "5581";
  public static final String SELECT_OWNER_LIST= "5582";
  public static final String SELECT_OWNER_LIST_TEXT= "5583";
  public static final String SELECT_BASE_TABLE_LIST= "5584";
  public static final String SELECT_BASE_TABLE_LIST_TEXT= "5585";
  public static final String SELECT_TRACE_NAME_LIST= "5586";    
  public static final String SELECT_TRACE_NAME_LIST_TEXT= "5587";  
  public static final String APPLICATION_NOT_FOUND= "5588";
  public static final String TRACE_NAME_NOT_FOUND= "5589";
  public static final String SQL= "5590";
  public static final String TRACE= "5591";       
  
  /**
   * The EMPTY_MAX_ keys cannot be derived from the EMPTY_MIN_ keys by one offset.
   * EMPTY_MAX_CARDINALITY is 5592, which is EMPTY_MIN_CARDINALITY (5566) + 26, but
   * EMPTY_MAX_FREQUENCY is 5593, which is EMPTY_MIN_FREQUENCY (5569) + 24. COLLECTION_ID has no
   * EMPTY_MAX_ key here.
   */
  public static final String EMPTY_MAX_CARDINALITY= "5592"; 
  public static final String EMPTY_MAX_FREQUENCY= "5593";
  public static final String EMPTY_MAX_PRIORITY= "5594"; 
  public static final String EMPTY_MAX_RESPONSE_TIME= "5595";
  public static final String LIST_TOO_LONG= "5596";
  public static final String STRING_LIST_EMPTY= "5597";
  public static final String TABLE_LIST_EMPTY= "5598";
  public static final String EMPTY_SCHEMA= "5599";  

  // analyze/estimate statistics page and validate page
 
  public static final String ANALYZE_STATISTICS_LAST_ANALYZED_LABEL =  "5600"; 
  public static final String ANALYZE_STATISTICS_NUM_ROWS_LABEL =  "5601";
  public static final String ANALYZE_STATISTICS_SAMPLE_SIZE_LABEL =  "5602";
  public static final String ANALYZE_STATISTICS_EMPTY_BLOCKS_LABEL =  "5604";
  public static final String ANALYZE_STATISTICS_AVG_SPACE_LABEL =  "5605";
  public static final String ANALYZE_STATISTICS_AVG_ROW_LEN_LABEL =  "5606";
  public static final String ANALYZE_STATISTICS_CHAIN_CNT_LABEL =  "5607";
  public static final String ANALYZE_STATISTICS_AVG_SPACE_FREELIST_BLOCKS_LABEL =  "5608"; 
  public static final String ANALYZE_STATISTICS_NUM_FREELIST_BLOCKS_LABEL =  "5609";
  public static final String ANALYZE_STATISTICS_BLEVEL_LABEL =  "5610";
  public static final String ANALYZE_STATISTICS_DISTINCT_KEYS_LABEL =  "5611";
  public static final String ANALYZE_STATISTICS_CLUSTERING_FACTOR_LABEL =  "5612";
  public static final String ANALYZE_STATISTICS_LEAF_BLOCKS_LABEL =  "5613";
  public static final String ANALYZE_STATISTICS_AVG_LEAF_BLOCKS_LABEL =  "5614";
  public static final String ANALYZE_STATISTICS_AVG_DATA_BLOCKS_LABEL =  "5615";
  public static final String ANALYZE_STATISTICS_PAGE_LABEL =  "5616";

  // Table wizard : Logging, cache pages   
  
  public static final String OVERRIDE_DEFAULT_LOGGING_LABEL="5617";
  public static final String LOGGING_GROUPBOX_LABEL="5618";
  public static final String LOGGING_YES_LABEL="5619";
  public static final String LOGGING_NO_LABEL="5620";
  public static final String CACHE_CHKBOX_LABEL="5621";

  // Table Wizard Constraints page : Deferrable Column
  public static final String DEFERRABLE_HEADER_LABEL = "5622";

  // Table Wizard Partition Page       
   
  public static final String TABLE_WIZARD_PARTITION_LABEL1 = "5623";
  public static final String TABLE_WIZARD_PARTITION_OPTION_LABEL = "5624";
  public static final String TABLE_WIZARD_PARTITION_LABEL2 = "5625";
  public static final String TABLE_WIZARD_PARTITION_LABEL3 = "5626";
  public static final String TABLE_WIZARD_PARTITION_LABEL4 = "5627";
  public static final String TABLE_WIZARD_PARTITION_LABEL5 = "5628";
  public static final String TABLE_WIZARD_PARTITION_LABEL6 = "5629";
  public static final String TABLE_WIZARD_PARTITION_DATA_LABEL = "5630";
  public static final String TABLE_WIZARD_PARTITION_LABEL7 = "5631";
  public static final String TABLE_WIZARD_PARTITION_LABEL8 = "5632";
  public static final String TABLE_WIZARD_PARTITION_LABEL9 = "5633";
  public static final String TABLE_WIZARD_PARTITION_LABEL10 = "5634";
  public static final String TABLE_WIZARD_PARTITION_LABEL11 = "5635";
  public static final String TABLE_WIZARD_PARTITION_LABEL12 = "5636";
  public static final String TABLE_WIZARD_PARTITION_LABEL13 = "5637";
  public static final String TABLE_WIZARD_PARTITION_LABEL14 = "5638";
  public static final String TABLE_WIZARD_PARTITION_LABEL15 = "5639";
  public static final String TABLE_WIZARD_PARTITION_LABEL16 = "5640";
  public static final String TABLE_WIZARD_PARTITION_LABEL17 = "5641";
  public static final String TABLE_WIZARD_PARTITION_LABEL18 = "5642";
  public static final String TABLE_WIZARD_PARTITION_LABEL19 = "5643";
  public static final String TABLE_WIZARD_PARTITION_LABEL20 = "5644";
  public static final String TABLE_WIZARD_PARTITION_LABEL21 = "5645";   
  public static final String TABLE_WIZARD_PARTITION_IND_DFN_LABEL = "5646";
  public static final String TABLE_WIZARD_PARTITION_IND_DTL_LABEL = "5647";   
  /**
   * This column warning is valued "5648", inside the partition label run and right before the
   * partition detail texts.
   */
  public static final String TABLE_WIZARD_COLUMNS_ONECOLUMN_WARNING = "5648"; 
  // info text
  public static final String TABLE_WIZARD_PARTITION_DETAILS_TEXT1 = "5649";
  public static final String TABLE_WIZARD_PARTITION_DETAILS_TEXT2 = "5650";
  public static final String TABLE_WIZARD_PARTITION_INDEX_DEFINITION_TEXT1 = "5651";
  public static final String TABLE_WIZARD_PARTITION_INDEX_DEFINITION_TEXT2 = "5652";
  public static final String TABLE_WIZARD_PARTITION_INDEX_DEFINITION_TEXT3 = "5653";
  public static final String TABLE_WIZARD_PARTITION_INDEX_DETAIL_TEXT1 = "5654";   

  // summary page text
  public static final String TABLE_WIZARD_SUMMARY_TEXT = "5655";
  public static final String TABLE_WIZARD_PARTITION_RANGE_PART_LABEL1 = "5656";
  public static final String TABLE_WIZARD_PARTITION_RANGE_PART_LABEL2 = "5657";

  public static final String DROPCOLEXP_MENU_ITEM ="5658";
  public static final String ADDCOLEXP_TOOLTIP ="5659";

  public static final String FUNCIDX_STATUS_LABEL ="5660";

  public static final String DROPCOLEXPRESSION_TOOLTIP = "5661";
  public static final String INDEX_ENABLE_BUTTON_LABEL = "5662";
  /**
   * MONITORING_CHKBOX_LABEL ("5663") and NOMONITORING_CHKBOX_LABEL ("5669") are not adjacent; the
   * four partition errors and warnings lie between them. Neither is related to
   * MONITORING_GROUPBOX_TEXT ("3160") or MONITORING_OPTION ("5910").
   */
  public static final String MONITORING_CHKBOX_LABEL = "5663";
  public static final String DEFERRED_HEADER_LABEL = "5664";
  
  /**
   * These partition range keys take 5665 to 5668. AUTOGENERATE_WARNING ("5668") differs from
   * AUTOGENERATE_MSG ("3675") and AUTOGENERATE_TEXT ("3676").
   */
  public static final String RANGE_EMPTY_ERROR = "5665";
  public static final String LOWEST_NUMBER_EMPTY_ERROR = "5666";
  public static final String PARTITION_NUMBER_EMPTY_ERROR = "5667";
  public static final String AUTOGENERATE_WARNING = "5668";
  public static final String NOMONITORING_CHKBOX_LABEL = "5669";
  /**
   * The detail labels fill 5700 to 5711. YES_LABEL ("5707") and NO_LABEL ("5708") are the plain
   * pair, separate from the QUES, YES and NO triples in the 3800s.
   */
  public static final String CONSTRAINT_COLUMN_DETAILS = "5700";
  public static final String LOB_STORAGE_DETAILS = "5701";
  public static final String OBJECT_SCHEMA_LABEL = "5702";
  public static final String REFERENCED_SCHEMA_LABEL = "5703";
  public static final String REFERENCED_TABLE_LABEL = "5704";
  public static final String CASCADE_ON_DELETE_LABEL = "5705";
  public static final String DATA_STORAGE_FOR_LOB_LABEL = "5706";
  public static final String YES_LABEL = "5707";
  public static final String NO_LABEL = "5708";
  public static final String OBJECT_DEFINITION_LABEL = "5709";
  public static final String CONSTRAINT_STORAGE_DETAILS = "5710";
  public static final String DATA_STORAGE_FOR_CONSTRAINT_LABEL = "5711";
  /**
   * These partition and storage keys take 5800 to 5805. DUPLICATE_TABLE_COLUMN_NAME ("5803") and
   * SYSTEM_DEFAULT ("5804") sit in the same run.
   */
  public static final String PARTITIONS_NOT_ALLOWED_NONPARTITIONED_TABLE_BITMAP_INDEX = "5800";
  public static final String PARTITIONS_NOT_ALLOWED_FOR_LONG_OR_LONG_RAW_COLUMNS = "5801";
  public static final String PARTITIONS_NOT_ALLOWED_FOR_CLUSTERED_TABLE = "5802";  
  public static final String DUPLICATE_TABLE_COLUMN_NAME = "5803";
  public static final String SYSTEM_DEFAULT = "5804";
  public static final String STORAGE_CHANGE_NOT_ALLOWED_FOR_CLUSTERED_TABLE = "5805";
              
  /**
   * The SQL logging keys start at 5812. CHOOSE_COLUMNS_FOR_INDEX_PARTITION and
   * RANGE_PARTITION_SUPPORT_ONLY (5818, 5819) are placed among them, so the logging report keys
   * continue at 5820 to 5823.
   */
  public static final String SQL_LOGGING_PURGE_BUTTON = "5812";
  public static final String SQL_LOGGING_PURGE_TITLE = "5813";
  public static final String SQL_LOGGING_PURGE_INTRO = "5814";
  public static final String SQL_LOGGING_ROWS_LABEL = "5815";
  public static final String SQL_LOGGING_PURGE_DELALL = "5816";
  public static final String SQL_LOGGING_PURGE_SELECTED = "5817";
  
  /**
   * CHOOSE_COLUMNS_FOR_INDEX_PARTITION ("5818") pairs by name with
   * CHOOSE_COLUMNS_FOR_TABLE_PARTITION ("3670"), but the two values are far apart.
   */
  public static final String CHOOSE_COLUMNS_FOR_INDEX_PARTITION = "5818";
  public static final String RANGE_PARTITION_SUPPORT_ONLY = "5819";
  public static final String SQL_LOGGING_REPORT_TITLE = "5820";
  public static final String SQL_LOGGING_REPORT_TITLEBAR = "5821";  
  public static final String SQL_LOGGING_TABLE_MODE_TOOLTIP = "5822";  
  public static final String SQL_LOGGING_OEM_USER = "5823";
  
  public static final String WIZARD_SUMMARY_TITLE = "5824";
  public static final String COMPILE_OBJECT = "5900";
  public static final String COMPILE_OBJECTS = "5901";
  /**
   * TIME_CONSUME_WARNING ("5902") and TIME_CONSUMING_WARNING ("6112") are different keys. Using
   * one for the other compiles without complaint.
   */
  public static final String TIME_CONSUME_WARNING = "5902";
  
  /**
   * The option keys take 5905 to 5910. NOPARALLEL_LABEL ("5905") differs from PARALLEL_LABEL
   * ("4122"). NOCACHE_CHKBOX_LABEL ("5906") differs from NOCACHE_CHECKBOX_TEXT ("3066") and from
   * CACHE_CHKBOX_LABEL ("5621").
   */
  public static final String NOPARALLEL_LABEL = "5905";
  public static final String NOCACHE_CHKBOX_LABEL = "5906";
  public static final String PARALLEL_OPTION   = "5907";
  public static final String LOGGING_OPTION   = "5908";
  public static final String CACHE_OPTION   = "5909";  
  public static final String MONITORING_OPTION   = "5910";
  /**
   * The transformation keys fill every value from 5950 to 5979. The dialog titles inside this run
   * are CREATE_TRANS_DIALOG_TITLE ("5958"), EDIT_TRANS_DIALOG_TITLE ("5959") and
   * MODIFY_TRANS_DIALOG_TITLE ("5979"). MODIFY_BUTTON_LABEL ("5970") sits in the middle of the
   * run.
   */
  public static final String CREATE_BUTTON_LABEL = "5950";
  public static final String DELETE_BUTTON_LABEL = "5951";
  public static final String TRANSFORMATION_HEADER_LABEL = "5952";
  public static final String FROM_TYPE_HEADER_LABEL = "5953";
  public static final String TO_TYPE_HEADER_LABEL = "5954";
  public static final String TRANSFORM_EXP_HEADER_LABEL = "5955";
  public static final String TRANSFORMATIONS = "5956";
  public static final String QUEUE_TRANSFORM_LABEL = "5957";
  public static final String CREATE_TRANS_DIALOG_TITLE = "5958";
  public static final String EDIT_TRANS_DIALOG_TITLE = "5959";
  public static final String TRANSFORMATION_FUNCTION_LABEL = "5960";
  public static final String USE_FUNCTION_LABEL = "5961";
  public static final String FUNCTION_LABEL_TEXT = "5962";
  public static final String TRANSFORM_FROM = "5963";
  public static final String TRANSFORM_TO = "5964";
  public static final String VALIDATE_TRANSFORM_FUNC = "5965";
  public static final String VALIDATE_TRANSFORM = "5966";
  public static final String DELETE_TRANSFORM_WARNING = "5967";
  public static final String USER_DEFINED_FUNCTION = "5968";
  public static final String SQL_EXPRESSION = "5969";
  public static final String MODIFY_BUTTON_LABEL = "5970";
  public static final String ATTRIBUTE_NO = "5971";
  public static final String ARGUMENTS = "5972";
  public static final String USE_DEFAULT_TRANSFORM = "5973";
  public static final String USE_TRANSFORM = "5974";
  public static final String ENTIRE_TRANSFORM = "5975"; 
  public static final String ATTRIBUTE_TRANSFORM = "5976"; 
  public static final String ATTRIBUTE = "5977";
  public static final String NO_TRANSFORM = "5978";
  public static final String MODIFY_TRANS_DIALOG_TITLE = "5979";
  /**
   * The constraint result keys are not ordered in parallel. ENABLE_CONSTRAINTS_OK is 6001 and
   * DISABLE_CONSTRAINTS_OK is 6002, but DISABLE_CONSTRAINTS_ERROR is 6003 and
   * ENABLE_CONSTRAINTS_ERROR is 6004. So ERROR = OK + 2 fails for both: 6001 + 2 gives the DISABLE
   * error.
   */
  public static final String ENABLE_CONSTRAINTS_OK = "6001";
  public static final String DISABLE_CONSTRAINTS_OK = "6002";
  public static final String DISABLE_CONSTRAINTS_ERROR = "6003";
  public static final String ENABLE_CONSTRAINTS_ERROR = "6004";
  public static final String SM_WIZARD_WELCOME_TEXT = "6005";
  public static final String WIZARD_SHOW_PAGE = "6006";
  /**
   * AVAILABLE_DIMENSIONS ("6007") and SELECTED_DIMENSIONS ("6008") follow the available/selected
   * pattern that AVAILABLE_CUBES and SELECTED_CUBE repeat later at 6250 and 6251.
   */
  public static final String AVAILABLE_DIMENSIONS = "6007";
  public static final String SELECTED_DIMENSIONS = "6008";
  public static final String SM_WIZARD_DIMENSION_TEXT = "6009";
  public static final String SM_WIZARD_DIMENSION_INIT_ERROR = "6010";
  public static final String SM_WIZARD_GET_RECOMM_ERROR = "6011";
  public static final String SM_WIZARD_FILE_WRITE_ERROR = "6012";
  
  public static final String SAVE_TO_FILE = "6013";
  public static final String SAVE_SCRIPT = "6014";
  
  // Java Class Dialog
  
  public static final String JAVA_CLASS_DISPLAY_NAME = "6015";
  public static final String JAVA_GRANT_PERMISSION = "6016";
  public static final String JAVA_RESOLVE_OPTION = "6017";
  public static final String JAVA_FORCE_OPTION = "6018";  
  public static final String JAVA_GRANT_OPTION = "6019";  
  public static final String JAVA_ANDRESOLVE_OPTION = "6020";    
  public static final String JAVA_SYNONYM_LOAD_OPTION = "6021";
  public static final String JAVA_SYNONYM_DROP_OPTION = "6022";
  public static final String JAVA_OTHER_OPTION = "6023";  
  public static final String JAVA_OPTIONS_GROUPBOX_TITLE = "6024";
  public static final String JAVA_LOADED_FILES = "6025";
  public static final String JAVA_DROPPED_FILES = "6026";
  public static final String JAVA_GRANT_PERMISSION_CONFIRM_MESSAGE = "6027";
  public static final String JAVA_LOAD_DLG_TITLE = "6028";
  public static final String JAVA_DROP_DLG_TITLE = "6029";
  public static final String JAVA_NORESOLVE_OPTION = "6030";

  public static final String JAVA_OBJECT_RESOLVE_OPTIONS = "6031";
  public static final String JAVA_OBJECT_COMPILE_OPTION = "6032";
  public static final String JAVA_OBJECT_NOFORCE_OPTION = "6033";
  public static final String JAVA_OBJECT_COMPILE_UPDATE_OPTION = "6034";
  public static final String JAVA_CLASS_EXPORT_INTRO_TEXT = "6035";
  public static final String JAVA_CLASS_EXPORT_BUTTON = "6036";
  /**
   * JAVA_CLASS_EXPORT_DLG_TITLE ("6037") differs from EXPORT_CLASS_DLG_TITLE ("6116").
   */
  public static final String JAVA_CLASS_EXPORT_DLG_TITLE = "6037";
  public static final String JAVA_CLASS_EXPORT_DLG_INTRO = "6038";
  public static final String JAVA_DEFINER_OPTION = "6039";

  /**
   * The XML schema keys take 6050 to 6067. XML_SCHEMA ("6050") differs from XML_SCHEMA_TEXT
   * ("6400"), and XML_TEXT ("6059") is a third key.
   */
  public static final String XML_SCHEMA = "6050";
  public static final String GEN_OBJECTS = "6051";
  public static final String GEN_BEAN = "6052";
  public static final String ACCESS = "6053";
  public static final String LOCAL_ACCESS = "6054";
  public static final String GLOBAL_ACCESS = "6055";
  public static final String SCHEMA_TEXT = "6056";
  public static final String URL_LOCATION = "6057";
  public static final String URL = "6058";
  public static final String XML_TEXT = "6059";
  public static final String AS_XML_TYPE = "6060";
  public static final String AS_OBJECT_TYPE = "6061";
  public static final String ELEMENT = "6062";
  public static final String SPECIFY_OID = "6063";
  public static final String OBJECTS = "6064";
  public static final String XML_TYPE_OPTIONS = "6065";
  public static final String XML_OID_ATTR = "6066";
  public static final String XML_OID_EXPR = "6067";

  /**
   * The delete-option keys here sit 25 below their unsuffixed namesakes. DELETE_RESTRICT1 is 6071
   * and DELETE_RESTRICT is 6096; INVALIDATE, CASCADE and FORCE follow the same +25 through 6074
   * and 6099. DELETE_DESC ("6070") pairs with DELETE_XML_SCHEMA ("6095") at the same offset.
   */
  public static final String DELETE_DESC = "6070";
  public static final String DELETE_RESTRICT1 = "6071";
  public static final String DELETE_INVALIDATE1 = "6072";
  public static final String DELETE_CASCADE1 = "6073";
  public static final String DELETE_FORCE1 = "6074";

  public static final String SCHEMA_DETAIL = "6079";
  public static final String XML_TYPE_COLUMNS = "6080";
  public static final String NON_SCHEMA_BASED = "6081";
  public static final String SCHEMA_BASED = "6082";
  public static final String STORE_AS_OR = "6083";
  public static final String STORE_AS_CLOB = "6084";
  public static final String OR_DETAIL = "6085";
  public static final String CLOB_DETAIL = "6086";
  public static final String NON_SCHEMA_DETAIL = "6087";
  public static final String XML_TYPE_TABLE = "6088";

  /**
   * A trailing 1 in these names marks a separate key, not a variant of the same value.
   * GLOBAL_ACCESS1 is "6089" against GLOBAL_ACCESS "6055", GEN_OBJECTS1 is "6090" against
   * GEN_OBJECTS "6051", and FORCE1 is "6094" against FORCE "6092".
   */
  public static final String GLOBAL_ACCESS1 = "6089";
  public static final String GEN_OBJECTS1 = "6090";
  public static final String NAME_SPACE = "6091";
  public static final String FORCE = "6092";
  public static final String GEN_TABLES = "6093";
  public static final String FORCE1 = "6094";
  
  public static final String DELETE_XML_SCHEMA = "6095";
  public static final String DELETE_RESTRICT = "6096";
  public static final String DELETE_INVALIDATE = "6097";
  public static final String DELETE_CASCADE = "6098";
  public static final String DELETE_FORCE = "6099";

  /**
   * The job keys fill 6100 to 6113. SUBMIT_JOB ("6113"), SUBMIT_AS_A_JOB ("6106") and SUBMIT_A_JOB
   * ("6272") are three different keys. ENABLE_CONSTRAINTS ("6109") differs from
   * ENABLE_CONSTRAINTS_STRING ("6111").
   */
  public static final String SUBMIT_JOB_DONE = "6100";
  public static final String CREATE_JOB_FAILED = "6101";
  public static final String ALTER_STRING = "6102"; 
  public static final String SUBMIT_JOB_PROGRESS = "6103";
  /**
   * COMPILE_OBJECTS_LABEL ("6104") and COMPILE_OBJS_STRING ("6107") are separate from
   * COMPILE_OBJECT ("5900") and COMPILE_OBJECTS ("5901"). The tab characters after the semicolons
   * on these lines have no effect.
   */
  public static final String COMPILE_OBJECTS_LABEL = "6104";		
  public static final String DO_IT_RIGHT_NOW = "6105";		
  public static final String SUBMIT_AS_A_JOB = "6106";
  public static final String COMPILE_OBJS_STRING = "6107";
  public static final String SUBMIT_COMPILE_JOB_PROGRESS = "6108";
  public static final String ENABLE_CONSTRAINTS = "6109";
  public static final String SUBMIT_ENABLE_CONSTRAINTS_JOB_PROGRESS = "6110";
  public static final String ENABLE_CONSTRAINTS_STRING = "6111";
  
  public static final String TIME_CONSUMING_WARNING = "6112";
  public static final String SUBMIT_JOB = "6113";

  public static final String FILE_NAME_PROMPT = "6114";
  public static final String BROWSE_BUTTON_LABEL = "6115";  
  public static final String EXPORT_CLASS_DLG_TITLE = "6116";
  public static final String EXPORT_DIRECTORY_INTRO_TEXT = "6117";
  
  public static final String EXPORT_CLASS_OVERWRITE_WARNING = "6118";
  public static final String EXPORT_CLASS_WRITE_WARNING = "6119";
  
  /**
   * The four package labels follow a fixed layout: each BODY key is one above its plain key, and
   * each CREATE key is two above its EDIT key. For example, EDIT_PACKAGE_LABEL is 6120 and
   * CREATE_PACKAGE_BODY_LABEL is 6120 + 2 + 1 = 6123.
   */
  public static final String EDIT_PACKAGE_LABEL = "6120";
  public static final String EDIT_PACKAGE_BODY_LABEL = "6121";
  public static final String CREATE_PACKAGE_LABEL = "6122";
  public static final String CREATE_PACKAGE_BODY_LABEL = "6123";      

  public static final String OBJECT_EXISTS_WARNING = "6124";
  public static final String OBJECT_NOT_FOUND_WARNING = "6125";

  /**
   * Each IN_PROGRESS key sits one below its COMPLETED key: 6126/6127 for multi-object compile and
   * 6128/6129 for enabling constraints. The two constraint index keys end the run at 6130 and
   * 6131.
   */
  public static final String COMPILE_MULTI_OBJS_IN_PROGRESS = "6126";
  public static final String COMPILE_MULTI_OBJS_COMPLETED = "6127";  
  public static final String ENABLE_CONSTRAINTS_IN_PROGRESS = "6128";
  public static final String ENABLE_CONSTRAINTS_COMPLETED = "6129";  
  public static final String CONSTRAINT_INDEX_REBUILD_RECREATED = "6130";
  public static final String CONSTRAINT_INDEX_DROP = "6131";  

  /**
   * The file and resource keys take 6200 to 6215. CLOB_DETAIL1 ("6208") and OR_DETAIL1 ("6209")
   * are separate from CLOB_DETAIL ("6086") and OR_DETAIL ("6085"). FILE_NAME ("6203") also differs
   * from FILE_NAME_PROMPT ("6114") and FILE_NAME_LABEL ("6403").
   */
  public static final String FILE_LOCATION = "6200";
  public static final String RESOURCE_LOCATION = "6201";
  public static final String BROWSE = "6202";
  public static final String FILE_NAME = "6203";
  public static final String RESOURCE_NAME = "6204";
  public static final String XDB_RESOURCE_BROWSER = "6205";
  public static final String RESOURCES = "6206";
  public static final String FILE_LOCATION_DESC = "6207";
  public static final String CLOB_DETAIL1 = "6208";
  public static final String OR_DETAIL1 = "6209";
  public static final String USE_DEFAULT = "6210";
  public static final String USE_ATTRIBUTE = "6211";
  public static final String ELEMENT_NAME = "6212";
  public static final String OBJECT_TABLE_ATTR = "6213";
  public static final String XML_TABLE_ATTR = "6214";
  public static final String SPECIFIED = "6215";
  
  public static final String AVAILABLE_CUBES = "6250";
  public static final String SELECTED_CUBE = "6251";
  public static final String AVAILABLE_LEVELS = "6252";
  public static final String SELECTED_LEVELS = "6253";
  public static final String CLOSE_BUTTON_TEXT = "6254";
  public static final String SELECT_CUBE_PAGE_LABEL = "6255";
  public static final String SELECT_DIM_PAGE_LABEL = "6256";
  public static final String SELECT_LEVEL_PAGE_LABEL = "6257";
  public static final String SELECT_LEVEL_COMBINATION_PAGE_LABEL = "6258";
  public static final String SUMMARY_PAGE_LABEL = "6259";
  public static final String SM_WIZARD_CUBE_TEXT = "6260";
  public static final String SM_WIZARD_LEVEL_TEXT = "6261";
  public static final String SM_WIZARD_LEVEL_COMBINATION_INTRO = "6262";
  public static final String SM_WIZARD_LEVEL_COMB_DEFAULT = "6263";
  /**
   * Each level-combination key sits five below its column key. SM_WIZARD_LEVEL_COMB_ROW_COUNT is
   * 6264 and ROW_COUNT_COLUMN is 6269; SM_WIZARD_LEVEL_COMB_PCT_OF_TOTAL is 6265 and
   * PCT_OF_TOTAL_COLUMN is 6270.
   */
  public static final String SM_WIZARD_LEVEL_COMB_ROW_COUNT = "6264";
  public static final String SM_WIZARD_LEVEL_COMB_PCT_OF_TOTAL = "6265";
  public static final String SM_WIZARD_LEVEL_COMB_WHOLE_LIST = "6266";
  public static final String VIEW_LEVEL_COMB_BTN = "6267";
  public static final String SELECT_LEVEL_COMB_BTN = "6268";
  public static final String ROW_COUNT_COLUMN = "6269";
  public static final String PCT_OF_TOTAL_COLUMN = "6270";
  public static final String LEVEL_COLUMN = "6271";

  public static final String SUBMIT_A_JOB = "6272";
  public static final String SM_CREATING_JOB = "6273";
  
  /**
   * The XDB keys fill every value from 6300 to 6343. XDB_RES_CONTAINERS ("6300") and
   * XDB_RES_CONTAINER ("6301") differ by one letter and one value.
   */
  public static final String XDB_RES_CONTAINERS = "6300";
  public static final String XDB_RES_CONTAINER = "6301";
  public static final String XDB_RES_CONTAINER_BROWSER = "6302";
  public static final String XDB_RES_OWNER_LABEL = "6303";
  public static final String XDB_RES_CREATOR_LABEL = "6304";
  public static final String XDB_RES_MODIFIER_LABEL = "6305";
  public static final String XDB_RES_LOCATION_LABEL = "6306";
  public static final String XDB_RES_CREATED_LABEL = "6307";
  public static final String XDB_RES_MODIFIED_LABEL = "6308";
  public static final String XDB_RES_LANGUAGE_LABEL = "6309";
  public static final String XDB_CREATE_NEW_RES_FILE = "6310";
  public static final String XDB_CREATE_NEW_RES_CONTAINER = "6311";
  public static final String XDB_FROM_FILE_URL = "6312";
  public static final String XDB_FROM_LOCAL_FILE = "6313";
  public static final String XDB_FILE_LABEL = "6314";
  public static final String XDB_FILE_BROWSE = "6315";
  
  public static final String XDB_RES_XML_CONTENTS = "6316";
  public static final String XDB_RES_SHOW_CONTENTS = "6317";
  public static final String XDB_CONTENTS_LABEL = "6318";
  /**
   * The header keys do not sit at one offset from their label keys. CREATED and MODIFIED differ by
   * 12 (6307/6319 and 6308/6320). OWNER, CREATOR and MODIFIER differ by 19 (6303/6322 to
   * 6305/6324). LANGUAGE differs by 16 (6309/6325).
   */
  public static final String XDB_RES_CREATED_HEADER = "6319";
  public static final String XDB_RES_MODIFIED_HEADER = "6320";
  public static final String XDB_RES_NAME_HEADER = "6321";
  public static final String XDB_RES_OWNER_HEADER = "6322";
  public static final String XDB_RES_CREATOR_HEADER = "6323";
  public static final String XDB_RES_MODIFIER_HEADER = "6324";
  public static final String XDB_RES_LANGUAGE_HEADER = "6325";
  public static final String XDB_RES_DELETE_CONFIRM = "6326";
  public static final String XDB_RES_CHANGE_LOCATION = "6327";
  public static final String XDB_RES_VTO_DISP_NAME = "6328";
  public static final String XDB_RES_CUR_ACL_FILE_LABEL = "6329";
  public static final String XDB_RES_NEW_ACL_FILE = "6330";
  public static final String XDB_RES_ACL_FILE_NAME_LABEL = "6331";
  public static final String XDB_RES_CHANGE_ACL_INFO = "6332";
  public static final String XDB_RES_GRANT_PRIVS_INFO = "6333";
  public static final String XDB_RES_SECURITY_PAGE = "6334";
  public static final String XDB_RES_TYPE_LABEL = "6335";
  public static final String XDB_RES_TYPE_FILE = "6336";
  public static final String XDB_RES_TYPE_CONTAINER = "6337";
  public static final String XDB_RES_GRANTEE_DLG_TITLE = "6338";
  public static final String XDB_RES_GRANTEE_DLG_INFO = "6339";
  public static final String XDB_RES_GRANTEE_PRINCIPAL_HEADER = "6340";
  public static final String XDB_RES_GRANTEE_PRIV_HEADER = "6341";
  public static final String XDB_RES_GRANTEE_GRANTED_HEADER = "6342";
  public static final String XDB_RES_GRANTEE_PRIV_WARNING = "6343";
  
  /**
   * The XML schema content keys take 6400 to 6404. SAVE_TO_RESOURCE ("6402") pairs by name with
   * SAVE_TO_FILE ("6013"), and TABLE_ALIAS ("6404") is unrelated to ALIASES_LABEL ("3135").
   */
  public static final String XML_SCHEMA_TEXT = "6400";
  public static final String XML_SCHEMA_CONTENTS = "6401";
  public static final String SAVE_TO_RESOURCE = "6402";
  public static final String FILE_NAME_LABEL = "6403";
  public static final String TABLE_ALIAS = "6404";

  /**
   * At "6405" this is the highest key declared in the interface. It differs from
   * XDB_RES_OWNER_LABEL ("6303"), XDB_RES_OWNER_HEADER ("6322") and OWNER_FILTER ("5556").
   */
  public static final String OWNER_LABEL_TEXT = "6405";
}
