package oracle.sysman.emSDK.client.guiComponent.selection;

import oracle.sysman.emSDK.client.integration.ClientRuntime;

/**
 * The application's current selection: taken from the current selection component each time a
 * selection component reports a change.
 */
public class SelectionManager
{
    private final ClientRuntime m_runtime;
    /**
     * Empty, not null, until the first change is reported.
     */
    private Selection[] m_selections = new Selection[0];

    public SelectionManager(ClientRuntime runtime)
    {
        m_runtime = runtime;
    }

    /**
     * The runtime's manager (EMSDK_SEL_MGR_RSC), registered when first asked for; none without a
     * runtime (a tree with a selection manager of its own).
     */
    public static SelectionManager getInstance(ClientRuntime runtime)
    {
        if (runtime == null)
            return null;
        // Locks the runtime, so two threads asking at once get the same manager.
        synchronized (runtime)
        {
            Object o = runtime.getResource("EMSDK_SEL_MGR_RSC");
            // A resource of another class under this name is replaced.
            if (!(o instanceof SelectionManager))
            {
                o = new SelectionManager(runtime);
                runtime.setResource("EMSDK_SEL_MGR_RSC", o);
            }
            return (SelectionManager)o;
        }
    }

    public synchronized void selectionChanged()
    {
        // Takes a snapshot; the manager does not follow later changes until it is told again.
        m_selections = EMSelectionManager.getInstance(m_runtime).getAllSelections();
    }

    public synchronized Selection[] getAllSelections()
    {
        // The stored array itself is returned, so callers share it.
        return m_selections;
    }
}
