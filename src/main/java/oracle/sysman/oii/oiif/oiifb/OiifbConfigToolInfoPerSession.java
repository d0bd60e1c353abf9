/*
 * Builds the configuration tool list of one top-level component. It looks up the action of the
 * given type on the component's aggregate and makes one OiifbConfigToolInfo for each micro step
 * reference of that action. The plug-in ID becomes the tool name, and the aggregate's Oracle home
 * becomes the tool's home. A required action step makes the tool recommended; any other step makes
 * it optional. An aggregate without such an action gets an empty list, not an error.
 */
package oracle.sysman.oii.oiif.oiifb;

import java.util.Vector;

import oracle.sysman.emCfg.common.CfwException;
import oracle.sysman.emCfg.common.IAction;
import oracle.sysman.emCfg.common.IAggregate;
import oracle.sysman.emCfg.common.IMicroStepState;
import oracle.sysman.emCfg.common.IMicroStepStateReference;
import oracle.sysman.emCfg.client.CfwSession;
import oracle.sysman.emCfg.types.ActionType;
import oracle.sysman.oii.oiix.OiixCFOps;

/**
 * The configuration tools (OiifbConfigToolInfo) of a top-level component installed in a session:
 * the plug-ins of the action of the type of its aggregate.
 */
public class OiifbConfigToolInfoPerSession
{
   private final String m_topLevelCompName;
   private final String m_topLevelCompExtName;
   private final Vector m_tools = new Vector();

   public OiifbConfigToolInfoPerSession(CfwSession session, IAggregate aggregate, ActionType type, String extName)
      throws CfwException
   {
      m_topLevelCompName = aggregate.getSelfID();
      // Without an external name, the display name falls back to the aggregate's self ID, the same
      // value as the internal name.
      m_topLevelCompExtName = extName == null ? aggregate.getSelfID() : extName;
      IAction action = OiixCFOps.getAction(aggregate, type);
      // A missing action gives zero references, so the loop below never runs and getTools stays
      // empty.
      IMicroStepStateReference[] refs = action == null ? new IMicroStepStateReference[0] : action.getMicroStepReferences();
      for (int i = 0; i < refs.length; i++)
      {
         IMicroStepState state = session.getMicroStepState(refs[i]);
         // The aggregate name comes from the originator of the micro step's action state, which
         // can differ from the top-level aggregate passed in.
         m_tools.addElement(new OiifbConfigToolInfo(state.getPlugInID(), aggregate.getOracleHome(), m_topLevelCompName,
                                                    state.getActionState().getOriginator().getSelfID(), refs[i],
                                                    state.getActionStepState().isRequired() ? OiifbConfigToolInfo.TYPE_RECOMMENDED
                                                    : OiifbConfigToolInfo.TYPE_OPTIONAL));
      }
   }

   public String getTopLevelCompName()
   {
      return m_topLevelCompName;
   }

   public String getTopLevelCompExtName()
   {
      return m_topLevelCompExtName;
   }

   /** The tools (OiifbConfigToolInfo). */
   public Vector getTools()
   {
      // The vector itself is returned, not a copy, so a caller's changes to it are seen here.
      return m_tools;
   }
}
