package oracle.sysman.oip.oipc.oipcf;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The fix-up rule sets of a session, by name (from its fixupmap files, see OipcfFixUpMapReader).
 */
public class OipcfFixUpMap
{
   /**
    * Keeps the sets in the order they were first added.
    */
   private final Map m_sets = new LinkedHashMap();

   public void addFixUpRuleSet(OipcfFixUpRuleSet set)
   {
      // A later set of the same name, from any file, replaces the earlier one and keeps its place.
      m_sets.put(set.getName(), set);
   }

   public OipcfFixUpRuleSet getFixUpRuleSet(String name) throws OipcfFixUpRuleSetNotFoundException
   {
      OipcfFixUpRuleSet s = (OipcfFixUpRuleSet) m_sets.get(name);
      // Never returns null; a missing name throws.
      if (s == null)
         throw new OipcfFixUpRuleSetNotFoundException(name);
      return s;
   }
}
