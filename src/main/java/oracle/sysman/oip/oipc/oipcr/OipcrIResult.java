package oracle.sysman.oip.oipc.oipcr;

import java.util.List;

/**
 * The result of a prerequisite rule: its status (PASSED, FAILED, NOT_EXECUTED) and its details.
 */
public interface OipcrIResult
{
   /**
    * OipcpPrerequisiteResult maps these to its own codes and treats any other status as failed.
    */
   public static final int PASSED = 1;
   public static final int FAILED = 2;
   public static final int NOT_EXECUTED = 3;

   public int getStatus();

   /** The details (OipcrResultDetails): the actual and expected value of each item checked. */
   public List getDetails();

   /** Why the rule was not executed, null otherwise. */
   public Exception getException();
}
