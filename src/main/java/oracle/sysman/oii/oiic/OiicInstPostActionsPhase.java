package oracle.sysman.oii.oiic;

import oracle.sysman.emCfg.client.CfwSession;
import oracle.sysman.emCfg.common.CfwException;
import oracle.sysman.emCfg.common.IAggregate;
import oracle.sysman.emCfg.common.IAggregateReference;
import oracle.sysman.emCfg.types.ActionType;

/**
 * The phase after an install that runs the configuration tools: the action of the type of the
 * top-level component's configuration aggregate (in the installer's configuration framework).
 */
public class OiicInstPostActionsPhase
{
   private final String m_topLevelAggregateName;
   private final ActionType m_actionType;

   public OiicInstPostActionsPhase(String topLevelAggregateName, ActionType actionType)
   {
      m_topLevelAggregateName = topLevelAggregateName;
      m_actionType = actionType;
   }

   public String getTopLevelAggregateName()
   {
      return m_topLevelAggregateName;
   }

   public ActionType getActionType()
   {
      return m_actionType;
   }

   /** The top-level component's aggregate in the installer's configuration session. */
   public IAggregate getTopLevelAggregate() throws CfwException
   {
      // Tied to the current install session's home; getConfigContext throws CfwException when
      // there is none.
      CfwSession session = OiicInstaller.getConfigContext().getCfwSession();
      // Only the aggregates under "common" are searched.
      IAggregateReference[] refs = session.getAggregateReferences("common");
      // Names are compared ignoring case, and the first match wins.
      for (int i = 0; i < refs.length; i++)
         if (refs[i].getSelfID().equalsIgnoreCase(m_topLevelAggregateName))
            return session.getAggregate(refs[i]);
      // A missing aggregate is an exception, so callers never get null.
      throw new CfwException("No configuration aggregate " + m_topLevelAggregateName);
   }
}
