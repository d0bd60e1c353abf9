package oracle.sysman.vto;

import java.util.Enumeration;

import javax.swing.SwingUtilities;

import oracle.ewt.event.ListenerManager;
import oracle.ewt.thread.Task;
import oracle.ewt.thread.TaskEvent;
import oracle.ewt.thread.TaskScheduler;
import oracle.sysman.emSDK.client.integration.ClientRuntime;

/**
 * This class manages all the VtoAdminObjectListeners and implements
 * VtoAdminObjectListener and method to propagate the underlying
 * event.<br>
 * It is obtained as a runtime resource of the application.
 *
 */
public class VtoAdminObjectEventAdapter implements VtoAdminObjectListener
{
  /**
   * Creates a new instance of <code>VtoAdminObjectEventAdapter</code>.
   */
  public VtoAdminObjectEventAdapter()
  {
  }

  /**
   * Registers a listener.
   * @param listener
   */
  public void addVtoAdminObjectListener(VtoAdminObjectListener listener)
  {
    m_listeners.addListener(listener);
  }

  /**
   * Unregisters a listener.
   * @param listener
   */
  public void removeVtoAdminObjectListener(VtoAdminObjectListener listener)
  {
    m_listeners.removeListener(listener);
  }

  /**
   * Unregisters all listeners.
   */
  public void removeAllVtoAdminObjectListeners()
  {
    // A null enumeration means there are no listeners, and nothing is done.
    Enumeration en = m_listeners.getListeners();
    if (en == null)
      return;
    while (en.hasMoreElements())
      removeVtoAdminObjectListener((VtoAdminObjectListener) en.nextElement());
  }

  // Implementation of VtoAdminObjectListener

  /**
   * @param event
   */
  public void objectCreated(VtoAdminObjectEvent event)
  {
    _processEvent(event);
  }

  /**
   * @param event
   */
  public void objectModified(VtoAdminObjectEvent event)
  {
    _processEvent(event);
  }

  /**
   * @param event
   */
  public void objectRemoved(VtoAdminObjectEvent event)
  {
    _processEvent(event);
  }

  /**
   * Gets an instance of the VtoAdminObjectEventAdapter for the
   * specified <code>ClientRuntime</code>.
   * @param runtime the <code>ClientRuntime</code> corresponding to the
   *                application.
   */
  public static VtoAdminObjectEventAdapter getInstance(ClientRuntime runtime)
  {
    // Returns null or throws ClassCastException if the runtime has not registered this adapter
    // under this key.
    return (VtoAdminObjectEventAdapter)
           runtime.getResource("EMSDK_ADMIN_OBJ_EVT_ADP_RSC");
  }

  /**
   * Processes the event.
   * @param event the event received.
   */
  private void _processEvent(VtoAdminObjectEvent event)
  {
    EventDispatcher dispatcher = new EventDispatcher(m_listeners, event);
    EventTask task = new EventTask(dispatcher);

    // With no property sheet thread running, the task runs at once and hands the dispatch to the
    // Swing thread. Otherwise it is retried every _DELAY ms.
    if( VtoDBPropertySheet.isThreadRunning() == false )
    {
        task.runTask(null);
    }
    else
    {
        // Events are never delivered while a property sheet thread runs. If that thread never
        // ends, the task keeps rescheduling itself.
        TaskScheduler.getDefaultTaskScheduler().schedule(task, _DELAY);
    }
  }

  /**
   * Dispatches the runnable on the Swing thread once no property sheet
   * thread is running, rescheduling itself otherwise.
   */
  private class EventTask implements Task
  {

    public EventTask(Runnable runnable)
    {
      _runnable = runnable;
    }

    public void runTask(TaskEvent event)
    {
      if( _runnable == null)
        return;

        if( VtoDBPropertySheet.isThreadRunning())
            TaskScheduler.getDefaultTaskScheduler().schedule(this, _DELAY);
        else
            SwingUtilities.invokeLater(_runnable);
    }

    private Runnable _runnable;
  }

  /**
   * Delivers the event to every registered listener.
   */
  private class EventDispatcher implements Runnable
  {
    public EventDispatcher(ListenerManager listenerMgr, VtoAdminObjectEvent event)
    {
      _listenerMgr = listenerMgr;
      _event       = event;
    }

    public void run()
    {
      Enumeration listeners = _listenerMgr.getListeners();
      if (listeners == null)
        return;

      while (listeners.hasMoreElements())
      {
        VtoAdminObjectListener listener = (VtoAdminObjectListener)listeners.nextElement();

        // Event IDs outside the three constants are silently skipped.
        switch (_event.getID())
        {
        case VtoAdminObjectEvent.OBJECT_CREATED:
          listener.objectCreated(_event);
          break;
        case VtoAdminObjectEvent.OBJECT_MODIFIED:
          listener.objectModified(_event);
          break;
        case VtoAdminObjectEvent.OBJECT_REMOVED:
          listener.objectRemoved(_event);
          break;
        }
      }
    }

    private ListenerManager _listenerMgr = null;

    private VtoAdminObjectEvent _event = null;
  }

  private ListenerManager m_listeners = new ListenerManager();

  /**
   * Delay in milliseconds before a scheduled event task runs.
   */
  private static final int _DELAY = 50;
}
