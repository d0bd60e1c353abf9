/*
 * Defines index constants for database product options and the values each option can hold. The
 * option indices run consecutively from 0, each one more than the previous, so they can serve as
 * array positions, and OPTION_COUNT is one past the last option. The option values also start at
 * 0, with INVALID.
 */
package oracle.sysman.vdb;

/**
 * This class represents constants involved with querying the 
 * product options of a particular database.
 */

public class VdbProdOptionConsts
{
    /**
     * The first option.
     */
    public static final short PARTITIONING_OPTION =               0;
    /**
     * Each sum is a compile-time constant that fits in a short, so no cast is needed;
     * OBJECTS_OPTION is 1.
     */
    public static final short OBJECTS_OPTION =                    PARTITIONING_OPTION + 1;
    public static final short PARALLEL_SERVER_OPTION =            OBJECTS_OPTION + 1;
    public static final short ADVANCED_REPLICATION_OPTION =       PARALLEL_SERVER_OPTION + 1;
    public static final short BITMAPPED_INDEX_OPTION =            ADVANCED_REPLICATION_OPTION + 1;
    public static final short CONNECTION_MULTIPLEXING_OPTION =    BITMAPPED_INDEX_OPTION + 1;
    public static final short CONNECTION_POOLING_OPTION =         CONNECTION_MULTIPLEXING_OPTION + 1;
    public static final short DATABASE_QUEUING_OPTION =           CONNECTION_POOLING_OPTION + 1;
    public static final short INCREMENTAL_BACKUP_RECOVERY_OPTION =DATABASE_QUEUING_OPTION + 1;
    public static final short INSTEADOF_TRIGGERS_OPTION =         INCREMENTAL_BACKUP_RECOVERY_OPTION + 1;
    public static final short PARALLEL_BACKUP_RECOVERY_OPTION =   INSTEADOF_TRIGGERS_OPTION + 1;
    public static final short PARALLEL_BIPMAP_STAR_JOINS_OPTION = PARALLEL_BACKUP_RECOVERY_OPTION + 1;
    public static final short PARALLEL_DML_OPTION =               PARALLEL_BIPMAP_STAR_JOINS_OPTION + 1;
    public static final short PARALLEL_INDEX_BUILD_OPTION =       PARALLEL_DML_OPTION + 1;
    public static final short PARALLEL_INDEX_SCANS_OPTION =       PARALLEL_INDEX_BUILD_OPTION + 1;
    public static final short PARALLEL_LOAD_OPTION =              PARALLEL_INDEX_SCANS_OPTION + 1;
    public static final short PARALLEL_QUERY_OPTION =             PARALLEL_LOAD_OPTION + 1;
    /**
     * This one works out to 17, so SPATIAL is 18 and JAVA is 19.
     */
    public static final short POINT_IN_TIME_TABLESPACE_RECOVERY_OPTION =PARALLEL_QUERY_OPTION + 1;
    public static final short SPATIAL_OPTION =                    POINT_IN_TIME_TABLESPACE_RECOVERY_OPTION + 1;
    public static final short JAVA_OPTION =                       SPATIAL_OPTION + 1;
    public static final short VER_WKSPC_OPTION =                  JAVA_OPTION + 1;
    public static final short OLAP_OPTION =                       VER_WKSPC_OPTION + 1;
    /**
     * XDB_OPTION works out to 22, so OPTION_COUNT is 23. A new option must go between it and
     * OPTION_COUNT, and OPTION_COUNT must chain from the new one, for the count to stay right.
     */
    public static final short XDB_OPTION =                        OLAP_OPTION + 1;
    
    /**
     * The total number of options
     */
    public static final short OPTION_COUNT  =                     XDB_OPTION + 1;

    /**
     * The possible values of each option.
     */
    public static final short OPTVALUE_INVALID          =         0;
    /**
     * TRUE is 1, FALSE is 2 and UNDEFINED is 3, leaving 0 to mark an invalid value.
     */
    public static final short OPTVALUE_TRUE             =         OPTVALUE_INVALID + 1;
    public static final short OPTVALUE_FALSE            =         OPTVALUE_TRUE + 1;
    public static final short OPTVALUE_UNDEFINED        =         OPTVALUE_FALSE + 1;
}
