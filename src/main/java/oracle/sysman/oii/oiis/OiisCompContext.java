package oracle.sysman.oii.oiis;

import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiii.OiiiCompInstallID;

/**
 * The variables of a component in a session: its own, and through them the session's (a name the
 * component does not hold is looked up in the session's context).
 */
public class OiisCompContext extends OiisVariableOwner
{
   private final OiiiCompInstallID m_compID;

   public OiisCompContext(OiicPullSession session, OiiiCompInstallID compID)
   {
      super(session);
      m_compID = compID;
   }

   public OiiiCompInstallID getCompID()
   {
      return m_compID;
   }

   public OiisVariable getVariable(String name)
   {
      OiisVariable v = super.getVariable(name);
      if (v == null && getSession() != null && getSession().getSessionContext() != null)
         v = getSession().getSessionContext().getVariable(name);
      return v;
   }
}
