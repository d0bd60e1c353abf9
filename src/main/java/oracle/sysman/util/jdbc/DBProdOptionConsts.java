/*
 * Constants giving each database product option an index and the four states an option setting can
 * take; the indices run from 0 to 23, so OPTION_COUNT, 24, can size a short array holding one
 * setting per option.
 */
package oracle.sysman.util.jdbc;

/**
 * Constants for the database product options and their values.
 *
 */

public interface DBProdOptionConsts
{

//  Values of an option setting:
      short OPTVALUE_INVALID = 0;
      /**
       * TRUE and FALSE are nonzero, so neither matches the zero a new short array holds, which
       * reads as OPTVALUE_INVALID.
       */
      short OPTVALUE_TRUE = 1;
      short OPTVALUE_FALSE = 2;
    /**
     * UNDEFINED, 3, is a separate state from INVALID, 0.
     */
    short OPTVALUE_UNDEFINED = 3;


//  Index values of the options:
    short PARTITIONING_OPTION                  = 0;
    short OBJECTS_OPTION                       = 1;
    short PARALLEL_SERVER_OPTION               = 2;
    short ADVANCED_REPLICATION_OPTION          = 3;
    short BITMAPPED_INDEX_OPTION               = 4;
    short CONNECTION_MULTIPLEXING_OPTION       = 5;
    short CONNECTION_POOLING_OPTION            = 6;

    /**
     * Indices continue from 7 with no gaps, so each stays below OPTION_COUNT.
     */
    short DATABASE_QUEUING_OPTION                      = 7;
    short INCREMENTAL_BACKUP_RECOVERY_OPTION           = 8;
    short INSTEADOF_TRIGGERS_OPTION                    = 9;
    short PARALLEL_BACKUP_RECOVERY_OPTION             = 10;
    short PARALLEL_BIPMAP_STAR_JOINS_OPTION           = 11;
    short PARALLEL_DML_OPTION                         = 12;
    short PARALLEL_INDEX_BUILD_OPTION                 = 13;
    short PARALLEL_INDEX_SCANS_OPTION                 = 14;
    short PARALLEL_LOAD_OPTION                         = 15;
    short PARALLEL_QUERY_OPTION                       = 16;
    short POINT_IN_TIME_TABLESPACE_RECOVERY_OPTION    = 17;
    short SPATIAL_OPTION                              = 18;
    short JAVA_OPTION                                 = 19;
    short VER_WKSPC_OPTION                            = 20;
    short OLAP_OPTION                                 = 21;
    short XDB_OPTION                                  = 22;
    /**
     * FILEMAP_OPTION, 23, is the last index; a new option takes 24 and needs OPTION_COUNT raised
     * to 25.
     */
    short FILEMAP_OPTION                              = 23;

    // Number of options
    short OPTION_COUNT                                = 24;

}
