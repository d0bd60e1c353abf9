package oracle.sysman.oip.oipc.oipcf;

/**
 * A fix-up rule: the method of its rule set's class that generates the fix-up, declared public
 * static OipcfFixUpResult m(OipcrIRulesEngine, String refFile, OipcrIResult, ArrayList files).
 */
public class OipcfFixUpRule
{
   private final String m_name;
   private final String m_method;

   public OipcfFixUpRule(String name, String method)
   {
      m_name = name;
      // Only the name; the parameters are fixed by the signature above.
      m_method = method;
   }

   public String getName()
   {
      return m_name;
   }

   public String getMethodName()
   {
      return m_method;
   }
}
