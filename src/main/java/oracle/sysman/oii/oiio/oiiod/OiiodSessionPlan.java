package oracle.sysman.oii.oiio.oiiod;

import java.util.Vector;

import oracle.sysman.oii.oiic.OiicInstallSession;
import oracle.sysman.oii.oiii.OiiiCompIdOhPair;
import oracle.sysman.oii.oiii.OiiiStageInventory;

/**
 * The plan of a session: the components it adds (their stage entries), as its dependency engine
 * finds them, made when first asked for and made again once cleared.
 */
public class OiiodSessionPlan
{
   private final OiicInstallSession m_session;
   private Vector m_additions;

   public OiiodSessionPlan(OiicInstallSession session)
   {
      m_session = session;
   }

   /** The components (OiiiCompInvEntry) the plan adds that have not failed. */
   public synchronized Vector getSuccessfulAdditions(int initialCapacity)
   {
      // Built once and kept until clearPlan, so the dependency engine is not asked again before
      // then.
      if (m_additions == null)
      {
         OiiiStageInventory stage = m_session.getSourceAccess().getStageInventory();
         Vector comps = m_session.getDepEngine().getCompsToInstallAsOhVector();
         // The capacity is at least the number of components.
         m_additions = new Vector(Math.max(initialCapacity, comps.size()));
         for (int i = 0; i < comps.size(); i++)
            m_additions.addElement(stage.getStageCompInvEntry(((OiiiCompIdOhPair) comps.elementAt(i)).getCompID()));
      }
      // A copy, so callers can change it without changing the plan.
      return new Vector(m_additions);
   }

   public synchronized void clearPlan()
   {
      // The next getSuccessfulAdditions asks the dependency engine again.
      m_additions = null;
   }
}
