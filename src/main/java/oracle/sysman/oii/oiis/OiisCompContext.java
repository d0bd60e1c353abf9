package oracle.sysman.oii.oiis;

import oracle.sysman.oii.oiic.OiicPullSession;

/**
 * The variables of a component in a session: its own, and through them the session's (a name the
 * component does not hold is looked up in the session's context).
 */
public class OiisCompContext extends OiisVariableOwner
{
   public OiisCompContext(OiicPullSession session)
   {
      super(session);
   }

   public OiisVariable getVariable(String name)
   {
      // The component's own variable hides a session variable of the same name; null when neither
      // has it.
      OiisVariable v = super.getVariable(name);
      if (v == null && getSession() != null && getSession().getSessionContext() != null)
         v = getSession().getSessionContext().getVariable(name);
      return v;
   }
}
