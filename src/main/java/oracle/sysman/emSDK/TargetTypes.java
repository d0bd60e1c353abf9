/*
 * Declares target type constants holding lowercase string identifiers, e.g. host, or oracle_emd
 * for the agent type.
 */
package oracle.sysman.emSDK;

/**
* This interface is useful for declaring targets by target type.
* Note that more than one target type may represent a particular
* platform or component.<br>
*/
public interface TargetTypes
{
  public static final String HOST_TARGET_TYPE               = "host";
  public static final String ORACLE_DATABASE_TARGET_TYPE  = "oracle_database";
  /**
   * This constant and DATABASE_GROUP_TARGET_TYPE below hold the same value, oracle_database_group,
   * so comparisons against either one give the same result.
   */
  public static final String ORACLE_DATABASE_GROUP_TARGET_TYPE  = "oracle_database_group";
  public static final String CLUSTER_TARGET_TYPE            = "cluster";
  public static final String RAC_DATABASE_TARGET_TYPE       = "rac_database";
  public static final String AGENT_TARGET_TYPE              = "oracle_emd";
  public static final String REPOSITORY_TARGET_TYPE         = "oracle_emrep";
  public static final String ORACLE_IAS_TARGET_TYPE         = "oracle_ias";
  public static final String ORACLE_WEBSITE_TARGET_TYPE     = "website";
  public static final String OC4J_TARGET_TYPE               = "oc4j";
  public static final String ORACLE_WEB_CACHE_TARGET_TYPE   = "oracle_webcache";
  public static final String BEACON_TARGET_TYPE             = "oracle_beacon";
  public static final String GROUP_TARGET_TYPE   =  "composite";
  public static final String HOST_GROUP_TARGET_TYPE =  "host_group";
  public static final String DATABASE_GROUP_TARGET_TYPE =  "oracle_database_group";

  /**
   * The value osm_instance differs from the constant's name, so a search for the name text will
   * not find this stored type string.
   */
  public static final String ASM_TARGET_TYPE         = "osm_instance";
}
