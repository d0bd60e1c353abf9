/*
 * Declares the lookup keys shared by the VtogMsg bundle classes, which implement this interface so
 * that their tables use the same strings as any caller. Each key is a short numeric string. Values
 * 2000 to 2011 key error and confirmation messages in the tables, and values from 3001 up key
 * labels, titles, column headings, tooltips and descriptions. Declaration order follows related
 * screen items rather than numeric order, so a message is identified by its value, not its
 * position.
 */
package oracle.sysman.resources;

/**
 * Every field here is implicitly public, static and final. Because each is initialised with a
 * literal, its value is inlined into every class compiled against it, so a changed value reaches
 * the bundles only after they are recompiled.
 */
public interface VtogMsgID
{
   String facility                             = "Vtog";
   /**
    * Among the 2000-series keys, 2000 to 2002 and 2010 give plain error statements, while 2005,
    * 2007 to 2009 and 2011 end with a yes-or-no question in both tables.
    */
   String INVALID_SIZE                         = "2000";
   String REMOVE_DATAFILE_ERROR_TEXT           = "2001";
   String DROP_DATAFILE_WARNING_TEXT           = "2002";

   /**
    * Values here jump from 2002 to 2005 and from 2005 to 2007. A new key must use a string that no
    * other constant in this interface holds, because each bundle keeps only one text per key.
    */
   String CREATE_SYSTEM_ROLLBACK_WARNING       = "2005";
   String CREATE_DATAFILE_EXISTS_WARNING       = "2007";
   String TABLESPACE_DATAFILE_EXISTS_WARNING   = "2008";
   String REDOLOG_FILE_EXISTS_WARNING          = "2009";
   String INSUFFICIENT_INIT_ERROR_TEXT         = "2010";
   String OFFLINE_DROP_WARNING                 = "2011";

   /**
    * The long unit words at 3002 to 3004 are separate keys from the short forms at 3125 to 3127;
    * in English, 3003 gives "K Bytes" while 3126 gives "KB".
    */
   String DEFAULT_TEXT                         = "3001";
   String BYTES_LABEL                          = "3002";
   String KBYTES_LABEL                         = "3003";
   String MBYTES_LABEL                         = "3004";

   String TABLESPACE_DISPLAY_NAME              = "3005";
   String DATAFILE_DISPLAY_NAME                = "3006";
   String ROLLBACK_SEG_DISPLAY_NAME            = "3007";

   String GENERAL_PAGE_LABEL                   = "3008";
   String AUTO_EXTEND_PAGE_TEXT                = "3009";
   String EXTENTS_PAGE_TEXT                    = "3010";

   String ENABLE_AUTO_EXTEND_CHECKBOX_TEXT     = "3011";

   String INCREMENT_LABEL_TEXT                 = "3012";
   String MAX_EXTENT_GROUPBOX_TEXT             = "3013";
   String UNLIMITED_CHECKBOX_TEXT              = "3014";
   String VALUE_CHECKBOX_TEXT                  = "3015";
   String NAME_LABEL_TEXT                      = "3016";
   String TABLESPACE_LABEL_TEXT                = "3017";

   /**
    * These three keys are declared among the 3017 to 3018 labels but hold 3210 to 3212, next to
    * the column keys 3213 to 3215 further down; only the value decides which table row they reach.
    */
   String DISKGROUP_LABEL_TEXT                 = "3210";
   String TEMPLATE_LABEL_TEXT                  = "3211";
   String ALIAS_LABEL_TEXT                     = "3212";

   String STATUS_GROUPBOX_TEXT                 = "3018";
   String ONLINE_CHECKBOX_TEXT                 = "3019";
   String OFFLINE_CHECKBOX_TEXT                = "3020";
   String SIZE_GROUPBOX_TEXT                   = "3021";
   String FILE_SIZE_LABEL_TEXT                 = "3022";
   String REUSE_FILE_CHECKBOX_TEXT             = "3023";


   /**
    * OK_BUTTON_TEXT is "3024": getString returns "Ok" from VtogMsg and "OK" from VtogMsg_de.
    */
   String OK_BUTTON_TEXT                       = "3024";
   String CANCEL_BUTTON_TEXT                   = "3025";

   String DATAFILE_LABEL_TEXT                  = "3026";


   String OVERRIDE_DEFAULT_CHECKBOX_TEXT       = "3027";
   String INIT_SIZE_LABEL_TEXT                 = "3028";
   String NEXT_SIZE_LABEL_TEXT                 = "3029";
   String INCREMENT_BY_LABEL_TEXT              = "3030";
   String MINIMUM_NUMBER_LABEL_TEXT            = "3031";
   String MAXIMUM_NUMBER_LABEL_TEXT            = "3032";

   /**
    * NAME_COLUMN_TEXT keys the column heading "File Name", a different key and text from
    * NAME_LABEL_TEXT (3016, "Name:").
    */
   String NAME_COLUMN_TEXT                     = "3033";
   String SIZE_COLUMN_TEXT                     = "3035";
   String USED_COLUMN_TEXT                     = "3036";

   String READONLY_CHECKBOX_TEXT               = "3038";

   String DATAFILES_GROUPBOX_TEXT              = "3039";
   String TEMPFILES_GROUPBOX_TEXT              = "3040";
   String PERMANENT_CHECKBOX_TEXT              = "3041";
   String TEMPORARY_CHECKBOX_TEXT              = "3042";
   String NEW_MENUITEM_TEXT                    = "3043";
   String EDIT_MENUITEM_TEXT                   = "3044";
   String REMOVE_MENUITEM_TEXT                 = "3045";

   String OPTIMAL_NUMBER_LABEL_TEXT            = "3046";
   String OPTIMAL_NUMBER_GROUPBOX_TEXT         = "3047";
   String SHRINK_ROLLBACK_SEGMENT_TITLE        = "3048";

   /**
    * ADD_MENUITEM_TEXT takes 3049, after the rollback-segment keys, while the other menu-item keys
    * sit at 3043 to 3045; this does not affect lookup.
    */
   String ADD_MENUITEM_TEXT                    = "3049";

   String PERM_TEMP_GROUPBOX_TEXT              = "3052";
   String MINEXTENT_SIZE_LABEL_TEXT            = "3053";

   String OFFLINE_CHOICE_NORMAL_TEXT           = "3054";
   String OFFLINE_CHOICE_TEMPORARY_TEXT        = "3055";
   String OFFLINE_CHOICE_IMMEDIATE_TEXT        = "3056";
   String OFFLINE_CHOICE_FORRECOVER_TEXT       = "3057";

   String REDOLOGGROUP_LABEL_TEXT              = "3058";
   String REDOLOG_MEMBER_COLUMN_TEXT           = "3059";

   String REDOLOGGROUP_DISPLAY_NAME            = "3061";
   String THREADNUM_LABEL_TEXT                 = "3062";
   String REUSE_COLUMN_TEXT                    = "3063";
   String REDOLOGMEMBERS_LABEL_TEXT            = "3064";
   /**
    * REMOVE_MENU and REMOVE_MENUITEM_TEXT (3045) are independent keys with the same text in both
    * tables, so editing one row leaves the other unchanged.
    */
   String REMOVE_MENU                          = "3065";

   String EXTENT_MANAGEMENT                    = "3066";
   String LOCAL                                = "3067";
   String DICTIONARY                           = "3068";
   String AUTOALLOCATE                         = "3069";
   String UNIFORM_ALLOCATION                   = "3070";

   String PUBLIC_TEXT                          = "3071";
   String ON_LINE_TEXT                         = "3072";
   String OFF_LINE_TEXT                        = "3073";

   String STORAGE_PAGE_HEADER                  = "3074";
   String EXTENTS_LABEL                        = "3075";
   String INITIAL_SIZE_LABEL                   = "3076";
   String NEXT_SIZE_LABEL                      = "3077";

   String FILEPATH_COLUMN_TEXT                 = "3080";

   String REMOVE_TOOLTIP_TEXT                  = "3081";
   String EDIT_TOOLTIP_TEXT                    = "3082";

   /**
    * These status tooltip keys give the same English words as the checkbox keys 3019 and 3020, but
    * each pair is looked up and translated on its own.
    */
   String STATUS_ONLINE_TOOLTIP_TEXT           = "3083";
   String STATUS_OFFLINE_TOOLTIP_TEXT          = "3084";
   String STATUS_RECOVER_TOOLTIP_TEXT          = "3085";

   String REMOVE_LOGMEMBER_TOOLTIP_TEXT        = "3086";

   String CONTROLFILE_DISPLAY_NAME             = "3087";
   String CONTROLFILEIMAGES_LABEL_TEXT         = "3088";
   String CONTROLFILE_INFO_GROUPBOX_TEXT       = "3089";
   String DBID_LABEL_TEXT                      = "3090";
   String CFTYPE_LABEL_TEXT                    = "3091";
   String CFDATECREATED_LABEL_TEXT             = "3092";
   String CFSEQNUM_LABEL_TEXT                  = "3093";
   String CFCHANGENUM_LABEL_TEXT               = "3094";
   String CFLASTBACKUPTIME_LABEL_TEXT          = "3095";

   String RECSEC_PAGE_LABEL                    = "3096";
   String TYPE_COLUMN_TEXT                     = "3097";
   String RECSIZE_COLUMN_TEXT                  = "3098";
   String TOTAL_COLUMN_TEXT                    = "3099";
   String RECSUSED_COLUMN_TEXT                 = "3100";
   String CONTROLFILERECSECINFO_LABEL_TEXT     = "3101";

   String ARCHIVELOG_DISPLAY_NAME              = "3102";
   String ARCHIVELOGNAME_LABEL_TEXT            = "3103";
   String SEQNUM_LABEL_TEXT                    = "3104";
   String SIZEINKB_LABEL_TEXT                  = "3105";
   String ARCHIVALTIME_LABEL_TEXT              = "3106";

   String RECORD_PAGE_LABEL                    = "3107";
   String FIRSTCHANGE_GROUPBOX_TEXT            = "3108";
   String NUMBER_LABEL_TEXT                    = "3109";
   String TIME_LABEL_TEXT                      = "3110";
   String LASTCHANGE_GROUPBOX_TEXT             = "3111";

   String STATUS_VALID_TOOLTIP_TEXT            = "3112";
   String STATUS_INVALID_TOOLTIP_TEXT          = "3113";

   String OFFLINE_RECOVER_CHECKBOX_TEXT        = "3114";
   String RBS_PARTLY_AVAILABLE_TEXT            = "3115";
   String RBS_INVALID_TEXT                     = "3116";

   String DESCRIPTION_LABEL                    = "3117";
   String SHOW_DESCRIPTION_BUTTON_LABEL        = "3118";
   String HIDE_DESCRIPTION_BUTTON_LABEL        = "3119";

   /**
    * In both tables, PERCENT_FULL_TOOLTIP_TEXT begins with "%" and WITH_AUTOEXTEND_TOOLTIP_TEXT
    * with a space, so they read correctly when placed after a number. For example, "75" + "% full"
    * + " with autoextend" gives "75% full with autoextend".
    */
   String PERCENT_FULL_TOOLTIP_TEXT            = "3120";
   String WITH_AUTOEXTEND_TOOLTIP_TEXT         = "3121";

   String LOGGING_GROUPBOX_LABEL               = "3122";
   String LOGGING_YES_LABEL                    = "3123";
   String LOGGING_NO_LABEL                     = "3124";

   String SHORT_BYTES_LABEL                    = "3125";
   String SHORT_KBYTES_LABEL                   = "3126";
   String SHORT_MBYTES_LABEL                   = "3127";

   /**
    * Values jump from 3127 to 3150, and later to 3200. Keys are compared as strings, not numbers,
    * so "3150" and "03150" would be different keys.
    */
   String UNDO_CHECKBOX_TEXT                   = "3150";
   String DEFAULT_TEMP_CHECKBOX                = "3151";

   String BLOCK_SIZE_LABEL                     = "3200";
   String BLOCK_SIZE_UNITS                     = "3201";

   String CLOSE_BUTTON                         = "3202";

   String SEGMENT_MGMT_HEADER                  = "3203";
   String AUTO_SEGMENT_MGMT_LABEL              = "3204";
   String MANUAL_SEGMENT_MGMT_LABEL            = "3205";
   String AUTO_SEGMENT_MGMT_DESCR              = "3206";
   String MANUAL_SEGMENT_MGMT_DESCR            = "3207";

   String DISKGROUP_COLUMN_TEXT                = "3213";
   String TEMPLATE_COLUMN_TEXT                 = "3214";
   String ALIAS_COLUMN_TEXT                    = "3215";

   /**
    * USE_BIGFILE_TABLESPACE holds the highest value, 3216. Each new constant needs a row in
    * VtogMsg, or getString throws MissingResourceException. It also needs a row in VtogMsg_de, or
    * German lookups fall back to the English text.
    */
   String USE_BIGFILE_TABLESPACE               = "3216";

}
