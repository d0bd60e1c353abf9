/*
 * Holds the call text and the 1-based bind positions used to write profiler timings to the
 * repository log; each index matches a numbered placeholder in the call.
 */
package oracle.sysman.emdrep.dbjava.util;

//---------------------------------------------------------------------------
// JavaProcedureProfilerSql
// Class for sql constants for JavaProcedureProfiler
//---------------------------------------------------------------------------
public interface JavaProcedureProfilerSql
{
  /**
   * Renumbering any index here means editing the matching placeholder in the call string too.
   */
  static int PARAM_INSERTPROC_JOBNAME = 1;
  static int PARAM_INSERTPROC_PROCESSING_TIME = 2;
  static int PARAM_INSERTPROC_TIMESTAMP = 3;
  static int PARAM_INSERTPROC_DATE_FORMAT = 4;
  static int PARAM_INSERTPROC_IS_TOTAL = 5;
  static int PARAM_INSERTPROC_NAME = 6;
  static int PARAM_INSERTPROC_VALUE = 7;
  static int PARAM_INSERTPROC_MODULE = 8;
  static int PARAM_INSERTPROC_ACTION = 9;
  static int PARAM_INSERTPROC_CLIENT_DATA = 10;

  /**
   * Placeholder 3 goes through TO_DATE with the format bound at 4, so the timestamp must match
   * that format.
   */
  static String INSERTPROCTIMES_CALL =
      "CALL mgmt_log.log_performance(:1, :2, TO_DATE(:3, :4), :5, :6, :7, :8, :9, :10)";
}
