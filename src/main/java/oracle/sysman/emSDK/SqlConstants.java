/*
 * Holds shared constants for SQL calls: the availability metric and column names, two database
 * array type names, and privilege name strings. It also holds integer codes for comparison
 * operators and event severities. All of these are compile-time constants, so classes that use
 * them have the values inlined when compiled.
 */
package oracle.sysman.emSDK;

/**
 * This interface is useful for declaring constants
 * used in <i>SQL</i> calls.<br>
 */
public interface SqlConstants
{
   /**
    * Metric and column names that appear as a pair: the Status column of the Response metric.
    */
   public static final String AVAIL_METRIC_NAME    = "Response";
   public static final String AVAIL_METRIC_COLUMN  = "Status";

  /**
   * Name of the database string array type.
   */
  public static final String STRING_ARRAY = "SMP_EMD_STRING_ARRAY";

  /**
   * Name of the database integer array type.
   */
  public static final String INTEGER_ARRAY = "SMP_EMD_INTEGER_ARRAY";

  // EM privileges
  public static final String MANAGE_ANY_USER_PRIV          = "MANAGE_ANY_USER";
  /**
   * Each privilege value equals its constant name without the _PRIV suffix, e.g.
   * CREATE_ANY_ROLE_PRIV holds CREATE_ANY_ROLE.
   */
  public static final String CREATE_ANY_ROLE_PRIV          = "CREATE_ANY_ROLE";
  public static final String CREATE_ANY_PRIVILEGE_PRIV     = "CREATE_ANY_PRIVILEGE";
  public static final String MANAGE_CREDENTIAL_GROUP_PRIV  = "MANAGE_CREDENTIAL_GROUP";
  public static final String CREATE_TARGET_PRIV            = "CREATE_TARGET";
  public static final String EM_MONITOR_PRIV               = "EM_MONITOR";
  public static final String DELETE_ANY_TARGET_PRIV        = "DELETE_ANY_TARGET";
  public static final String VIEW_ANY_TARGET_PRIV          = "VIEW_ANY_TARGET";
  public static final String USE_ANY_BEACON_PRIV           = "USE_ANY_BEACON";
  public static final String SUPER_USER_PRIV               = "SUPER_USER";

  // target privileges
  public static final String VIEW_TARGET_PRIV          = "VIEW_TARGET";
  public static final String OPERATOR_TARGET_PRIV      = "OPERATOR_TARGET";
  public static final String MAINTAIN_TARGET_PRIV      = "MAINTAIN_TARGET";
  public static final String CLONE_FROM_TARGET_PRIV    = "CLONE_FROM_TARGET";
  public static final String FULL_TARGET_PRIV          = "FULL_TARGET";
  public static final String CREATE_TARGET_IN_GROUP_PRIV = "CREATE_TARGET_IN_GROUP";
  public static final String MANAGE_TARGET_GROUP_PRIV  = "MANAGE_TARGET_GROUP";

  // job privileges
  public static final String VIEW_JOB_PRIV           = "VIEW_JOB";
  public static final String FULL_JOB_PRIV           = "FULL_JOB";

  // comparison constants
  public static final int GT = 0;
  /**
   * Operator codes run from 0 to 6 with no gaps, but GT is 0 and NE is 6, so a numeric range of
   * codes does not group related operators.
   */
  public static final int EQ = 1;
  public static final int LT = 2;
  public static final int LE = 3;
  public static final int GE = 4;
  public static final int CONTAINS = 5;
  public static final int NE = 6;

  // severity constants
  public static final int SEV_CRITICAL             = 25;
  /**
   * Base severities use 10 for a comment and 15, 20 and 25 for clear, warning and critical.
   * ImageNames also declares SEV_CRITICAL and similar names as strings, so a class implementing
   * both interfaces must qualify them.
   */
  public static final int SEV_WARNING              = 20;
  public static final int SEV_CLEAR                = 15;
  public static final int SEV_COMMENT              = 10;
  /**
   * Paired codes share a hundreds digit and end in 15 for the end state and 25 for the start
   * state: unreachable 115/125, blackout 215/225, error 315/325; SEV_NO_BEACONS, 425, has only a
   * start code.
   */
  public static final int SEV_UNREACHABLE_CLEAR    = 115;
  public static final int SEV_UNREACHABLE_START    = 125;
  public static final int SEV_BLACKOUT_END         = 215;
  public static final int SEV_BLACKOUT_START       = 225;
  public static final int SEV_ERROR_END            = 315;
  public static final int SEV_ERROR_START          = 325;
  public static final int SEV_NO_BEACONS           = 425;

}
