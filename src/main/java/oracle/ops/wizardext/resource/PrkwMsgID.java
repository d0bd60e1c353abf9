/*
 * Message codes shared by WizardExt and every Prkw bundle class. The bundle classes implement this
 * interface so they can use the names unqualified.
 */
package oracle.ops.wizardext.resource;

public interface PrkwMsgID 
{
   // @overtext 128 128 2
   // NLS_LINE_OVERFLOW_RANGE_BEGIN
   public static final String NLS_FACILITY = "Prkw";

   /**
    * Codes run from 1000 to 1013 with no gaps. Each must stay unique, because two names with one
    * code would make bundle rows collide. A new code needs a row in every bundle class, or those
    * locales fall back to the base table.
    */
   public static final String STOP_BUTTON                          = "1000";
   public static final String PROGRESS_TITLE                       = "1001";
   public static final String PROGRESS_SUFFIX                      = "1002";
   public static final String CANCEL_OPERATION_PROGRESS            = "1003";
   public static final String WARNING_MESSAGE_TITLE                = "1004";
   public static final String ERROR_MESSAGE_TITLE                  = "1005";
   public static final String OK_BUTTON                            = "1006";
   public static final String INFO_MESSAGE_TITLE                   = "1007";
   public static final String IGNORE_BUTTON                        = "1008";
   public static final String ABORT_BUTTON                         = "1009";
   public static final String RETRY_BUTTON                         = "1010";
   public static final String CONTINUE_BUTTON                      = "1011";
   public static final String SKIP_BUTTON                          = "1012";
   public static final String STEPN_OF_M                           = "1013";

   // NLS_LINE_OVERFLOW_RANGE_END
}
