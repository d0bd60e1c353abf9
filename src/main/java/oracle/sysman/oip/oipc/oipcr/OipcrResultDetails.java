/*
 * Pairs an item's actual and expected values with its own result; OipcrResult reads each result to
 * set the rule's status and prints each detail through toString.
 */
package oracle.sysman.oip.oipc.oipcr;

/**
 * One item a rule checked: the host's value, the value expected and the item's result.
 */
public class OipcrResultDetails
{
   private Object m_actual;
   private Object m_expected;
   private OipcrIResult m_result;

   public OipcrResultDetails(Object actual, Object expected, OipcrIResult result)
   {
      m_actual = actual;
      m_expected = expected;
      m_result = result;
   }

   public Object getActualValue()
   {
      return m_actual;
   }

   public Object getExpectedValue()
   {
      return m_expected;
   }

   public OipcrIResult getResult()
   {
      return m_result;
   }

   public String toString()
   {
      // Null values print as "null"; any status other than PASSED or FAILED reads "not executed".
      return "Expected: " + m_expected + "; actual: " + m_actual + "; "
         + (m_result.getStatus() == OipcrIResult.PASSED ? "passed" : m_result.getStatus() == OipcrIResult.FAILED ? "failed" : "not executed");
   }
}
