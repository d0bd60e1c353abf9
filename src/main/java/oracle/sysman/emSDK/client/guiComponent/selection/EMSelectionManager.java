package oracle.sysman.emSDK.client.guiComponent.selection;

import oracle.sysman.emSDK.client.integration.ClientRuntime;

/**
 * Knows which component (the navigator tree, a grid) holds the current selection: the one that
 * last had the focus.
 */
public class EMSelectionManager
{
    /**
     * Not synchronized; the last component set wins.
     */
    private EMSelectionComponent m_current = null;

    public EMSelectionManager()
    {
    }

    /** The runtime's manager (EMSDK_EM_SEL_MGR_RSC), registered when first asked for. */
    public static EMSelectionManager getInstance(ClientRuntime runtime)
    {
        // Locked on the runtime so only one manager is created and registered. The runtime must
        // not be null.
        synchronized (runtime)
        {
            Object o = runtime.getResource("EMSDK_EM_SEL_MGR_RSC");
            if (!(o instanceof EMSelectionManager))
            {
                o = new EMSelectionManager();
                runtime.setResource("EMSDK_EM_SEL_MGR_RSC", o);
            }
            return (EMSelectionManager)o;
        }
    }

    public EMSelectionComponent getCurrentSelectionComponent()
    {
        return m_current;
    }

    public void setCurrentSelectionComponent(EMSelectionComponent component)
    {
        // Null means no component, and getAllSelections then answers an empty array.
        m_current = component;
    }

    /** The selected objects of the current selection component (none without one). */
    public EMSelection[] getAllSelections()
    {
        // Read once into a local, so a change by another caller between the null check and the
        // call cannot lead to a null dereference.
        EMSelectionComponent c = m_current;
        EMSelection[] s = (c == null) ? null : c.getSelectedItems();
        // Never null: no component, or a null answer from it, gives an empty array.
        return (s == null) ? new EMSelection[0] : s;
    }
}
