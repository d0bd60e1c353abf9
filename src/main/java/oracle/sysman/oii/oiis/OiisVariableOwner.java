package oracle.sysman.oii.oiis;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.sysman.oii.oiic.OiicPullSession;

/**
 * Holds installer variables by name (names compared without case) for a session.
 */
public class OiisVariableOwner
{
   private Map m_vars = new LinkedHashMap();
   private OiicPullSession m_session;

   public OiisVariableOwner()
   {
   }

   public OiisVariableOwner(OiicPullSession session)
   {
      m_session = session;
   }

   public OiicPullSession getSession()
   {
      return m_session;
   }

   public void setSession(OiicPullSession session)
   {
      m_session = session;
   }

   public OiisVariable getVariable(String name)
   {
      // Names are upper-cased with the default locale, both here and in addVariable.
      return name == null ? null : (OiisVariable) m_vars.get(name.toUpperCase());
   }

   public void addVariable(OiisVariable var)
   {
      // A variable whose name matches an earlier one in any case replaces it and keeps its place
      // in the order.
      m_vars.put(var.getName().toUpperCase(), var);
   }

   public Iterator getVariables()
   {
      // Iterates the live values; adding a variable during iteration makes the iterator throw
      // ConcurrentModificationException.
      return m_vars.values().iterator();
   }

   /** Forgets the values that came from a response file: those variables are unset again. */
   public void unsetResponseFile()
   {
      for (Iterator it = m_vars.values().iterator(); it.hasNext();)
      {
         OiisVariable v = (OiisVariable) it.next();
         // Only response file values are dropped; user, advice and clone file values stay, and the
         // initial value holds again.
         if (v.isValueFromResponseFile())
            v.unset();
      }
   }
}
