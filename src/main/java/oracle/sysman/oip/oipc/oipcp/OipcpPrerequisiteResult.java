package oracle.sysman.oip.oipc.oipcp;

import java.util.List;

import oracle.sysman.oip.oipc.oipcr.OipcrIResult;
import oracle.sysman.oip.oipc.oipcr.OipcrResultDetails;

/**
 * The result of a prerequisite check: PASSED, NOT_EXECUTED (as a check the user verifies) or
 * FAILED, with the rule's result it comes from.
 */
public class OipcpPrerequisiteResult
{
   /**
    * These codes are this class's own; FAILED is 7 here but 2 in OipcrIResult. Compare getResult()
    * only with these constants.
    */
   public static final int PASSED = 1;
   public static final int NOT_EXECUTED = 3;
   public static final int FAILED = 7;

   private final OipcrIResult m_raw;

   public OipcpPrerequisiteResult(OipcrIResult raw)
   {
      m_raw = raw;
   }

   public OipcrIResult getRawResult()
   {
      return m_raw;
   }

   public int getResult()
   {
      // Any status other than PASSED or NOT_EXECUTED, including values no constant names, maps to
      // FAILED.
      switch (m_raw.getStatus())
      {
      case OipcrIResult.PASSED:
         return PASSED;
      case OipcrIResult.NOT_EXECUTED:
         return NOT_EXECUTED;
      default:
         return FAILED;
      }
   }

   /** The expected values of the rule's details, joined. */
   public String getExpectedValue()
   {
      return join(true);
   }

   /** The actual values of the rule's details, joined; why it did not run when it did not. */
   public String getActualValue()
   {
      // When the rule carries an exception, its message replaces the details. That message may be
      // null.
      if (m_raw.getException() != null)
         return m_raw.getException().getMessage();
      return join(false);
   }

   private String join(boolean bExpected)
   {
      StringBuffer sb = new StringBuffer();
      List details = m_raw.getDetails();
      // Null details give "". Null values are skipped, so no empty entry appears: actual values
      // "2048", null, "x86_64" give "2048, x86_64".
      for (int i = 0; details != null && i < details.size(); i++)
      {
         OipcrResultDetails d = (OipcrResultDetails) details.get(i);
         Object v = bExpected ? d.getExpectedValue() : d.getActualValue();
         if (v == null)
            continue;
         if (sb.length() > 0)
            sb.append(", ");
         sb.append(v);
      }
      return sb.toString();
   }
}
