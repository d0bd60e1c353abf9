/*
 * Reports that a fix-up rule could not be run; each constructor hands its message, id or cause
 * unchanged to OiixException.
 */
package oracle.sysman.oip.oipc.oipcf;

import oracle.sysman.oii.oiix.OiixException;

/**
 * A fix-up rule could not be run.
 */
public class OipcfExecuteFixUpRuleException extends OiixException
{
   public OipcfExecuteFixUpRuleException(String msg)
   {
      super(msg);
   }

   public OipcfExecuteFixUpRuleException(String sID, String msg, Throwable cause)
   {
      super(sID, msg, cause);
   }

   public OipcfExecuteFixUpRuleException(Throwable cause)
   {
      super(cause);
   }
}
