/*
 * Shared constants for migrating a 4.x EM repository to 9i: old and new target type names,
 * privilege names, SQL type names, database roles, and the credential config sets with their
 * column names. MigrateSql implements this interface to use the new type names in its queries.
 */
package oracle.sysman.migration.v41.v92;

public interface Constants
{

    // Old EM repository strings
    String  OLD_HOST_TYPE =                 "oracle_sysman_node";
    String  OLD_DB_TYPE =                   "oracle_sysman_database";
    String  OLD_LSNR_TYPE =                 "oracle_sysman_listener";
    
    // New EM repository strings
    String  NEW_HOST_TYPE =                 "host";
    String  NEW_DB_TYPE =                   "oracle_database";
    String  NEW_LSNR_TYPE =                 "oracle_listener";
    /**
     * Unlike the three types above, getNewTargets does not select this one.
     */
    String  NEW_GROUP_TYPE =                "composite";
    
    // 1-char type codes
    char    TMP_HOST_TYPE = 'H';
    /**
     * One-character codes, including one for groups, which have no old type string.
     */
    char    TMP_DB_TYPE = 'D';
    char    TMP_LSNR_TYPE = 'L';
    char    TMP_GROUP_TYPE = 'G';
    
    // Old privilege strings
    String  OLD_VIEW_PRIV =                 "VIEW";
    String  OLD_FULL_PRIV =                 "FULL";
    String  OLD_MODIFY_PRIV =               "MODIFY";
    
    // New privilege strings
    String  NEW_VIEW_PRIV =                 "VIEW_TARGET";
    String  NEW_MANAGE_GROUP_PRIV   =       "MANAGE_TARGET_GROUP";
    String  SUPER_USER_PRIV   =             "SUPER_USER";

    String  MGMT_USER_PRIVILEGES =          "MGMT_USER_PRIVILEGES";

    String  NAME_VALUE_PAIR_ARRAY =         "SMP_EMD_NVPAIR_ARRAY";
    String  STRING_ARRAY =                  "SMP_EMD_STRING_ARRAY";
    /**
     * Eight NUL characters, not an empty string.
     */
    String  NULL_GUID =                     "\0\0\0\0\0\0\0\0";
    /**
     * getPreferredCredentials matches this same text literally to keep default-service entries
     * that name no target.
     */
    String  OLD_DEFAULT_SERVICE_NAME =      "<DEFAULT>";
    
    // Supported roles
    String  NORMAL_DB_ROLE =                "normal";
    String  SYSDBA_DB_ROLE =                "sysdba";
    
    // Config set names & columns
    String  HOST_NORMAL_SET_NAME =          "HostCredsNormal";
    String  HOST_NORMAL_USERNAME_COL  =     "username";
    String  HOST_NORMAL_PASSWORD_COL  =     "password";

    String  DB_NORMAL_SET_NAME =            "DBCredsNormal";
    String  DB_NORMAL_USERNAME_COL  =       "username";
    String  DB_NORMAL_PASSWORD_COL  =       "password";
    String  DB_NORMAL_ROLE_COL  =           "role";

    /**
     * The SYSDBA set uses different column names from DBCredsNormal, so code filling a set must
     * take the columns that belong to it.
     */
    String  DB_SYSDBA_SET_NAME =            "DBCredsSYSDBA";
    String  DB_SYSDBA_USERNAME_COL  =       "sysDBAUsername";
    String  DB_SYSDBA_PASSWORD_COL  =       "sysDBAPassword";
    String  DB_SYSDBA_ROLE_COL  =           "sysDBARole";

    String  LSNR_SET_NAME =                 "LsnrCreds";
    String  LSNR_PASSWORD_COL  =            "password";

    
}
