/*
 * Holds a rule's outcome: a shared status-only result, or per-item details whose worst status
 * becomes the rule's status, with failed ranking above not executed and not executed above passed.
 * A not-executed result may also carry the exception that stopped the rule.
 */
package oracle.sysman.oip.oipc.oipcr;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A rule's result. Made from details, it failed when any detail failed, was not executed when
 * any detail was not, and passed otherwise.
 */
public class OipcrResult implements OipcrIResult
{
   public static final OipcrResult PASSED_RESULT = new OipcrResult(PASSED);
   public static final OipcrResult FAILED_RESULT = new OipcrResult(FAILED);
   public static final OipcrResult NOT_EXECUTED_RESULT = new OipcrResult(NOT_EXECUTED);

   private int m_status;
   /**
    * Status-only results keep this empty list, so getDetails never returns null.
    */
   private List m_details = Collections.EMPTY_LIST;
   private Exception m_exception;

   private OipcrResult(int status)
   {
      m_status = status;
   }

   public OipcrResult(List details)
   {
      m_details = new ArrayList(details);
      // An empty list counts as not executed. Example: details that passed, were not executed,
      // then failed move the status from PASSED to NOT_EXECUTED to FAILED, and no later detail can
      // lower FAILED again.
      m_status = details.isEmpty() ? NOT_EXECUTED : PASSED;
      for (int i = 0; i < details.size(); i++)
      {
         int s = ((OipcrResultDetails) details.get(i)).getResult().getStatus();
         if (s == FAILED)
            m_status = FAILED;
         else if (s == NOT_EXECUTED && m_status != FAILED)
            m_status = NOT_EXECUTED;
      }
   }

   /** A not-executed result that carries why. */
   public static OipcrResult getNotExecutedResult(Exception e)
   {
      OipcrResult r = new OipcrResult(NOT_EXECUTED);
      r.m_exception = e;
      return r;
   }

   public int getStatus()
   {
      return m_status;
   }

   public List getDetails()
   {
      return m_details;
   }

   public Exception getException()
   {
      return m_exception;
   }

   public String toString()
   {
      String s = m_status == PASSED ? "Passed" : m_status == FAILED ? "Failed" : "Not executed";
      if (m_exception != null)
         s += ": " + m_exception.getMessage();
      for (int i = 0; i < m_details.size(); i++)
         s += System.getProperty("line.separator") + "  " + m_details.get(i);
      return s;
   }
}
