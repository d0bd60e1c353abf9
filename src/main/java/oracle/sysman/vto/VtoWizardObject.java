package oracle.sysman.vto;

import java.util.Enumeration;

import oracle.ewt.event.ListenerManager;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboServer;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vtaDbApp.VtaPrefRegistry;

/**
 * The object a wizard creates or changes: the backend object it edits, the pages of the
 * wizard, and the admin object listeners told when the wizard has written it.
 */
public abstract class VtoWizardObject implements VtoBaseObject
{
    private final VboServer m_server;
    private VboObject m_backendObj;
    /**
     * A new wizard object creates. After its first successful write it modifies.
     */
    private boolean m_creating = true;
    private VtoWizard m_wizard;
    private VtaPrefRegistry m_prefReg;
    private final ListenerManager m_listeners = new ListenerManager();

    public VtoWizardObject(VboServer server)
    {
        m_server = server;
    }

    /** The number of pages of the wizard. */
    public abstract int getNumPages();

    /** The page of the index (0 .. getNumPages()-1). */
    public abstract VtoWizardPage getPageAt(int index);

    /** The name of the object kind, the wizard's title by default. */
    public String getDisplayName()
    {
        return getType();
    }

    /** The type of the object the wizard makes, which its created event carries (none by default). */
    public String getType()
    {
        return "";
    }

    public VboServer getServer()
    {
        return m_server;
    }

    public VboObject getBackendObj()
    {
        return m_backendObj;
    }

    public void setBackendObj(VboObject backendObj)
    {
        m_backendObj = backendObj;
    }

    public boolean isCreating()
    {
        return m_creating;
    }

    public void setCreating(boolean creating)
    {
        m_creating = creating;
    }

    /** The wizard showing this object's pages (set by the wizard). */
    public VtoWizard getWizard()
    {
        return m_wizard;
    }

    /**
     * Package-private, set by VtoWizard.createWizard before the pages are added.
     */
    void setWizard(VtoWizard wizard)
    {
        m_wizard = wizard;
    }

    public void setPrefRegistry(VtaPrefRegistry prefReg)
    {
        m_prefReg = prefReg;
    }

    public VtaPrefRegistry getPrefRegistry()
    {
        return m_prefReg;
    }

    public void setSelectionContext(VtoSelectionContext context)
    {
    }

    public void addVtoAdminObjectListener(VtoAdminObjectListener listener)
    {
        m_listeners.addListener(listener);
    }

    public void removeVtoAdminObjectListener(VtoAdminObjectListener listener)
    {
        m_listeners.removeListener(listener);
    }

    /**
     * Writes the backend object to the database, then tells the listeners that the object was
     * created (or modified).
     */
    public void updateDataSource() throws VboValidateException, VboInsufficientInitException,
                                          VboDataSourceUpdateException
    {
        // The flag is read before the write. A failed write throws before any event and leaves the
        // object still creating.
        boolean creating = isCreating();
        // The backend object must have been set; it alone is written.
        m_backendObj.updateDataSource(false);
        // The event is built while the flag still holds its old value. Then the flag is cleared,
        // so a second write tells listeners the object was modified.
        VtoAdminObjectEvent e = event(creating ? VtoAdminObjectEvent.OBJECT_CREATED : VtoAdminObjectEvent.OBJECT_MODIFIED);
        setCreating(false);
        // A null enumeration is taken as no listeners.
        for (Enumeration en = m_listeners.getListeners(); en != null && en.hasMoreElements();)
        {
            VtoAdminObjectListener l = (VtoAdminObjectListener)en.nextElement();
            if (creating)
                l.objectCreated(e);
            else
                l.objectModified(e);
        }
    }

    /**
     * The event of what the wizard wrote (created or modified): the object of its type, whose
     * folders the navigator reads again.
     */
    protected VtoAdminObjectEvent event(int id)
    {
        return new VtoAdminObjectEvent(this, id);
    }

    /** Frees what the wizard held, when it closes. */
    public void doCleanup()
    {
    }
}
