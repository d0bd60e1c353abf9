/*
 * Holds one fix-up rule set: a name, the class whose methods carry its rules, and those rules
 * keyed by rule name. Lookups of a rule name it does not hold fail with an exception, never with
 * null.
 */
package oracle.sysman.oip.oipc.oipcf;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A fix-up rule set: the class whose methods are its rules (OipcfFixUpRule).
 */
public class OipcfFixUpRuleSet
{
   private final String m_name;
   private final String m_className;
   /**
    * A LinkedHashMap keeps rules in the order they were added, and adding a name again replaces
    * the old rule but keeps its first position.
    */
   private final Map m_rules = new LinkedHashMap();

   public OipcfFixUpRuleSet(String name, String className)
   {
      m_name = name;
      m_className = className;
   }

   public String getName()
   {
      return m_name;
   }

   public String getClassName()
   {
      return m_className;
   }

   public void addFixUpRule(OipcfFixUpRule rule)
   {
      m_rules.put(rule.getName(), rule);
   }

   /**
    * Throws OipcfFixUpRuleNotFoundException, built from message OUI-65002, when no rule has this
    * name.
    */
   public OipcfFixUpRule getFixUpRule(String name) throws OipcfFixUpRuleNotFoundException
   {
      OipcfFixUpRule r = (OipcfFixUpRule) m_rules.get(name);
      if (r == null)
         throw new OipcfFixUpRuleNotFoundException(name);
      return r;
   }
}
