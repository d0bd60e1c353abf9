/*
 * Defines the integer command identifiers for the tree's context-menu actions as compile-time
 * constants, arranged in separate numeric blocks. The class has no state and no methods; callers
 * compare a received command value against these fields. Because static final int fields are
 * inlined into the classes that use them, changing a value only takes effect in callers once they
 * are recompiled. Every value is distinct, so one int can identify exactly one command.
 */
package oracle.sysman.vto;

/**
 * This class has a set of Integer constants that represent the possible
 * commands offered as context menu options on the tree.
 */
public class VtoCommand
{
    /**
     * The first block runs without gaps from 10504 to 10532, one value per command, giving 29
     * commands; a new command in this block would take 10533 so it does not collide with an
     * existing value.
     */
    public static final int ADVANCED                       = 10504;
    public static final int SHOW_DEPENDENCIES              = 10505;
    public static final int ENABLE_ROLES                   = 10506;
    public static final int BACKUP_UTILITY_WIZARD          = 10507;
    public static final int CREATE_BACKUP_CONFIG           = 10508;
    public static final int BACKUP_CONFIG_LIBRARY          = 10509;
    public static final int EXPORT_UTILITY_WIZARD          = 10510;
    public static final int IMPORT_UTILITY_WIZARD          = 10511;
    public static final int LOAD_UTILITY_WIZARD            = 10512;
    public static final int RECOVER_UTILITY_WIZARD         = 10513;
    public static final int CATALOG_UTILITY_WIZARD         = 10514;
    public static final int BACKUP_CONFIG_LIB_CHANGED      = 10515;
    /**
     * Sits inside the consecutive block, so its value follows directly from its neighbours: 10515
     * + 1 = 10516.
     */
    public static final int QUICK_DIFF                     = 10516;
    public static final int QUICK_CAPTURE                  = 10517;
    public static final int REORG_WIZARD                   = 10518;
    public static final int REORGANIZE                     = 10519;
    public static final int ANALYZE_WIZARD                 = 10520;
    public static final int SUMMARY_ADVISOR                = 10521;
    public static final int DIMENSION_WIZARD               = 10522;
    public static final int CREATE_WITH_WIZARD             = 10523;
    public static final int GENERATE_REPORT                = 10524;
    public static final int SHOW_OBJECT_DDL                = 10525;
    public static final int MAKE_LOCALLY_MANAGED           = 10526;
    public static final int FIND_DB_OBJECTS                = 10527;
    public static final int CUBE_WIZARD                    = 10528;
    public static final int CREATE_MEASURE_FOLDER          = 10529;
    public static final int RUN_SQL                        = 10530;
    public static final int OLAP_SUMMARY_ADVISOR           = 10531;
    /**
     * The highest value of the first block; the range 10533 to 10899 is left unassigned before the
     * next block starts.
     */
    public static final int COPY_TABLE_DATA                = 10532;

    // Command IDs for the ASM options
    public static final int ASM_CREATE                     = 10900;
    /**
     * The ASM block is consecutive from 10900, so these three values occupy 10900 to 10902 and
     * stay clear of the other blocks.
     */
    public static final int ASM_CREATE_LIKE                = 10901;
    public static final int ASM_REMOVE                     = 10902;

    // Command IDs for the create options on the server nodes (applications)
    public static final int CREATE_ROLE                   = 10950;
    /**
     * Continues the consecutive run that starts at 10950, so each constant in this block equals
     * 10950 plus its position, for example CREATE_PROFILE is 10950 + 2.
     */
    public static final int CREATE_USER                   = 10951;
    public static final int CREATE_PROFILE                = 10952;
    public static final int CREATE_TABLESPACE             = 10953;
    public static final int CREATE_DATAFILE               = 10954;
    public static final int CREATE_ROLLBACKSEGMENT        = 10955;
    public static final int CREATE_REDOLOGGROUP           = 10956;
    public static final int CREATE_MV                     = 10957;
    public static final int CREATE_MV_LOG                 = 10958;
    public static final int CREATE_REFRESH_GROUP          = 10959;
    public static final int CREATE_PACKAGE                = 10960;
    public static final int CREATE_PACKAGE_BODY           = 10961;
    public static final int CREATE_FUNCTION               = 10962;
    public static final int CREATE_PROCEDURE              = 10963;
    public static final int CREATE_TRIGGER                = 10964;
    public static final int CREATE_JAVA_SOURCE            = 10965;
    public static final int CREATE_JAVA_CLASS             = 10966;
    public static final int CREATE_OBJ_TYPE               = 10967;
    public static final int CREATE_TABLE_TYPE             = 10968;
    public static final int CREATE_ARRAY_TYPE             = 10969;
    public static final int CREATE_XML_SCHEMA             = 10970;
    public static final int CONFIGURE_XDB                 = 10971;
    public static final int CREATE_XDB_RESOURCE           = 10972;
    public static final int CREATE_XML_TABLE              = 10973;
    public static final int CREATE_TABLE                  = 10974;
    public static final int CREATE_VIEW                   = 10975;
    public static final int CREATE_INDEX                  = 10976;
    public static final int CREATE_RMAN_JOB               = 10977;
    /**
     * Belongs to the same consecutive run as the create commands even though it is not a create
     * action, so its place in the numbering does not by itself show what kind of command it is.
     */
    public static final int CONFIGURE_DB                  = 10978;
    public static final int BUFFER_CACHE_SIZE_ADVISOR     = 10979;
    public static final int SHARED_POOL_SIZE_ADVISOR      = 10980;
    public static final int PGA_ADVISOR                   = 10981;
    /**
     * Last value of the run from 10950 to 10982, which holds 33 constants; 10983 to 10989 stay
     * unassigned.
     */
    public static final int MTTR_ADVISOR                  = 10982;

    /**
     * Stands alone at 10990, outside the consecutive runs above.
     */
    public static final int LAUNCH_10I_CONSOLE            = 10990;
}
