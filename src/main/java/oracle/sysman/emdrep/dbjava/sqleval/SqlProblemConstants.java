/*
 * Shared constants for the SQL problem checks. Severity rankings are compared numerically, with
 * critical (25) above warning (20). The remaining constants are attribute, importance and
 * confidence labels stored in problem factors, and the integer codes that pick which check
 * SqlProblemClass runs.
 */
package oracle.sysman.emdrep.dbjava.sqleval;

public interface SqlProblemConstants
{

  /**
   * Severity rankings are compared with >=, so anything ranked 25 or higher is critical, and 20 up
   * to 25 is warning.
   */
  static final int SEVERITY_CRITICAL  =  25;
  static final int SEVERITY_WARNING   =  20;

  static final String ATTRIBUTE_SHARABLEMEMUSAGE    = "SHARABLE MEMORY USAGE";
  static final String ATTRIBUTE_PARSERATE           = "PARSE RATE";
  static final String ATTRIBUTE_OPERATION           = "OPERATION";
  static final String ATTRIBUTE_OBJECT              = "OBJECT";

  static final String IMPORTANCE_CRITICAL = "CRITICAL";
  static final String IMPORTANCE_WARNING  = "WARNING";
  static final String IMPORTANCE_NOTICE   = "NOTICE";

  static final String CONFIDENCE_PROBLEMATIC  = "PROBLEMATIC";
  static final String CONFIDENCE_SUSPICIOUS   = "SUSPICIOUS";
  static final String CONFIDENCE_UNMEASURABLE = "UNMEASURABLE";

  /**
   * No check or filter case handles this code, so a problem class holding it never reports
   * anything.
   */
  public static final int PROBLEMCLASS_NONE                 = -1;

  public static final int PROBLEMCLASS_SQLREUSE             =  1;
  public static final int PROBLEMCLASS_SHARABLEMEMWASTE     =  2;
  public static final int PROBLEMCLASS_PARSERATIO           =  3;
  public static final int PROBLEMCLASS_LARGETABLESCANS      =  4;
  public static final int PROBLEMCLASS_LARGEINDEXSCANS      =  5;
  public static final int PROBLEMCLASS_LARGECARTESIANJOINS  =  6;
  public static final int PROBLEMCLASS_LARGEOUTERJOINS      =  7;
  public static final int PROBLEMCLASS_UNANALYZEDOBJECTS    =  8;
  public static final int PROBLEMCLASS_NONMERGEABLEVIEWS    = 10;

}
