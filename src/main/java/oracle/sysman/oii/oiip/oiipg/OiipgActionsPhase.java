package oracle.sysman.oii.oiip.oiipg;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.oii.oiic.OiicPullSession;

/**
 * The phase of a session in which actions run on this host (copying, linking, the root scripts):
 * the actions queued for it, run in order.
 */
public class OiipgActionsPhase
{
   private OiicPullSession m_session;
   private List m_actions = new ArrayList();

   public OiipgActionsPhase(OiicPullSession session)
   {
      m_session = session;
   }

   public OiicPullSession getSession()
   {
      return m_session;
   }

   public synchronized void addAction(Runnable action)
   {
      m_actions.add(action);
   }

   /** Runs the queued actions in order and empties the queue. */
   public synchronized void run()
   {
      // Runs a snapshot of the queue, so an action queued while the queue runs waits for the next
      // run.
      List todo = new ArrayList(m_actions);
      m_actions.clear();
      // An action that throws stops the rest, which are already off the queue.
      for (int i = 0; i < todo.size(); i++)
         ((Runnable) todo.get(i)).run();
   }

   /** Drops the queued actions. */
   public synchronized void dispose()
   {
      m_actions.clear();
      m_session = null;
   }
}
