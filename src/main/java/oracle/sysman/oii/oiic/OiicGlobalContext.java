package oracle.sysman.oii.oiic;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.sysman.oii.oiis.OiisVariable;

/**
 * The variables of the earlier sessions of this installer run (sessions chained one after another),
 * by a key of each session; a session is added when the next one starts.
 */
public class OiicGlobalContext
{
   private static final OiicGlobalContext s_global = new OiicGlobalContext();

   /**
    * Insertion order is the order the sessions ran, which getKeys returns.
    */
   private final Map m_contexts = new LinkedHashMap();

   public static OiicGlobalContext getGlobalContext()
   {
      return s_global;
   }

   public synchronized void addSessionContext(String key, OiicSessionContext context)
   {
      // A key already present gets the new context but keeps its original position in the order.
      m_contexts.put(key, context);
   }

   /** The keys of the sessions, in the order they ran. */
   public synchronized Iterator getKeys()
   {
      // A copy of the keys, so iterating does not fail when a session is added meanwhile.
      return new ArrayList(m_contexts.keySet()).iterator();
   }

   /** The value of the session's variable, null when it has none. */
   public synchronized Object getVarValue(String key, String varName)
   {
      OiisVariable v = getVariable(key, varName);
      return v == null ? null : v.getValue();
   }

   /** The session's variable's value as text (a string list as "a","b"), null when it has none. */
   public synchronized String getVariableValue(String key, String varName)
   {
      OiisVariable v = getVariable(key, varName);
      return v == null ? null : v.getValueAsString();
   }

   private OiisVariable getVariable(String key, String varName)
   {
      OiicSessionContext c = (OiicSessionContext) m_contexts.get(key);
      // An unknown key and an unknown variable both give null.
      return c == null ? null : c.getVariable(varName);
   }
}
