/*
 * Declares the string keys shared by VttgMsg and VttgMsg_de. Each constant is a decimal ID from
 * "3000" to "3047", and both bundles list a row for every one of them except facility. As
 * interface fields set from literals, they are public static final compile-time constants. The
 * bundles, and any class that implements this interface, therefore see them by bare name, and
 * classes that refer to them take in the literal values when they are compiled.
 */
package oracle.sysman.resources;

public interface VttgMsgID
{
    /**
     * facility holds "Vttg" and is not a row key in either bundle; only the numbered constants
     * are.
     */
    public static final String facility = "Vttg";
    /**
     * IDs start at "3000" and rise by one per line in declaration order, so each is distinct. A
     * shared value would make two constants read the same bundle row.
     */
    public static final String ADD_DATAFILE = "3000";
    public static final String ADD_ROLLBACK_SEGMENT = "3001";
    public static final String PLACE_ONLINE = "3002";
    public static final String PLACE_OFFLINE = "3003";
    public static final String MAKE_READONLY = "3004";
    public static final String MAKE_WRITABLE = "3005";
    public static final String CREATE_STORAGE_OBJ_DIALOG_TITLE = "3006";
    public static final String PLACE_TABLESPACE_ONLINE = "3007";
    public static final String PLACE_DATAFILE_ONLINE = "3008";
    public static final String PLACE_ROLLBACK_SEGMENT_ONLINE = "3009";
    public static final String PLACE_TABLESPACE_OFFLINE = "3010";
    public static final String PLACE_DATAFILE_OFFLINE = "3011";
    public static final String PLACE_ROLLBACK_SEGMENT_OFFLINE = "3012";
    public static final String CANNOT_ACCESS_SESSION = "3013";
    public static final String MAKE_TABLESPACE_READONLY = "3014";
    public static final String MAKE_TABLESPACE_WRITABLE = "3015";
    public static final String NORMAL = "3016";
    public static final String TEMPORARY = "3017";
    public static final String IMMEDIATE = "3018";
    public static final String FORRECOVER = "3019";
    public static final String SHRINK = "3020";
    public static final String APP_NAME = "3021";
    public static final String TABLESPACE_DISPLAY_NAME = "3022";
    public static final String DATAFILE_DISPLAY_NAME = "3023";
    public static final String ROLLBACK_SEGMENT_DISPLAY_NAME = "3024";
    public static final String REDOLOGGROUP_DISPLAY_NAME = "3025";
     /**
      * The sequence jumps from "3025" on REDOLOGGROUP_DISPLAY_NAME to "3027" here. "3026" is
      * unassigned, so an ID cannot be derived from a position in this list.
      */
     public static final String SWITCH_LOGFILE = "3027";
     public static final String FORCE_CHECKPOINT = "3028";
     public static final String SWITCH_LOGFILE_CONFIRM = "3029";
     public static final String FORCE_CHECKPOINT_CONFIRM = "3030";
     public static final String CATEGORY_LABEL = "3031";
     public static final String CONTROLFILE_DISPLAY_NAME = "3032";
     public static final String BACKUP_CONTROLFILE_TO_TRACE_CONFIRM = "3033";
     public static final String BACKUP_CONTROLFILE_TO_TRACE = "3034";
     public static final String ARCHIVELOG_DISPLAY_NAME = "3035";
     public static final String WITH_AUTOEXTENT_TOOLTIP_TEXT = "3036";
     public static final String SHOW_EXTENT_MAP = "3037";
     public static final String PERCENT_FULL_TOOLTIP_TEXT = "3038";
     public static final String SMU_SEGMENT_DISPLAY_NAME = "3039";
     public static final String DROP_TABLESPACE_DLG_TITILE = "3040";
     public static final String DROP_TABLESPACE_WARNING1 = "3041";
     public static final String DROP_TABLESPACE_DELETE_DATAFILE_LABEL = "3042";
     public static final String DROP_TABLESPACE_DELETE_DATAFILE_WARNING = "3043";
     public static final String YES_BUTTON_LABEL = "3044";
     public static final String NO_BUTTON_LABEL = "3045";
     public static final String REFRESH_DB_STORAGE_MAP = "3046";
     /**
      * DROP_DB_STORAGE_MAP holds the highest ID, "3047". A new key gets text only from a bundle
      * row that names it, so it needs rows in VttgMsg and VttgMsg_de to match the rest.
      */
     public static final String DROP_DB_STORAGE_MAP = "3047";
}
