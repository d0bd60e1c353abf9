package oracle.sysman.vtaDbApp;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Image;
import java.lang.reflect.Constructor;

import oracle.ewt.EwtContainer;
import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMCWProperty;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMultiColumnWidget;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelectionManager;
import oracle.sysman.emSDK.client.integration.ClientRuntime;
import oracle.sysman.emSDK.client.omsClient.EMClient;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboDBServerFat;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaGallery.appComponent.VTAMDComp;
import oracle.sysman.vtaGallery.dbConnect.VtaDbBootstrapApp;
import oracle.sysman.vtaGallery.dbConnect.VtaDbConnectCommandHandler;
import oracle.sysman.vtaGallery.dbConnect.VtaDbSessionManager;
import oracle.sysman.vtaGallery.detailPanel.VTADetailPanel;
import oracle.sysman.vtaGallery.threadPoolManager.NoAvailabilityException;
import oracle.sysman.vtaGallery.threadPoolManager.ThreadPoolManager;
import oracle.sysman.vtaGallery.threadPoolManager.Worker;
import oracle.sysman.vto.VtoAdminObjectEventAdapter;
import oracle.sysman.vto.VtoApp;
import oracle.sysman.vto.VtoDBObjectCommandHandler;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.VtoPSManager;
import oracle.sysman.vto.VtoPropertySheet;
import oracle.sysman.vtt.vttg.VttgCommandHandler;
import oracle.sysman.vtt.vtti.VttiCommandHandler;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxOEMKeySource;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * The database application component: a master (the navigator) on the left and the detail panel
 * on the right, where the selected node shows its banner, its grid (a multi column widget) or the
 * property sheet of its object (dialog mode 2). It holds what the database commands and editors
 * share: the object server (in this process, VboDBServerFat, unless a subclass hands another in),
 * the database sessions (VtaDbSessionManager), the property sheet manager, the admin object event
 * adapter, and the worker threads (getWorker) the long commands run on. init joins the connect,
 * storage and instance command handlers to the component's command adapter.
 */
public class VTADbComponent extends VTAMDComp implements VtoApp, VtaDbBootstrapApp
{
    /**
     * The pool and its policy are static and shared by every instance of the component.
     */
    private static ThreadPoolManager s_workers = null;
    /**
     * The policy is kept here so that a pool created later still gets the last policy that was
     * set.
     */
    private static int s_policy = ThreadPoolManager.NORMAL;

    protected VboDBServer m_vboServer = null;
    protected VTADetailPanel m_detailPanel = null;

    private VtoPropertySheet m_ps = null;
    private VtoPSManager m_psManager = null;
    private VtoAdminObjectEventAdapter m_eventAdapter = null;
    private VtaDbSessionManager m_sessionManager = null;
    private EMSelectionManager m_selectionManager = null;
    private VtaPrefRegistry m_prefRegistry = null;
    private Image m_detailImage = null;
    private String m_bannerText = "";

    public VTADbComponent(WebApplication appContainer)
    {
        super(appContainer);
    }

    /** A worker thread of the pool the database commands share. */
    public static synchronized Worker getWorker() throws NoAvailabilityException
    {
        if (s_workers == null)
        {
            // The pool is created lazily under the class lock, so concurrent first calls still
            // make only one pool.
            s_workers = new ThreadPoolManager(1, 10);
            s_workers.setResourceConservationPolicy(s_policy);
        }
        return s_workers.getWorker();
    }

    /** How many idle workers the pool keeps (0 to 100, see ThreadPoolManager). */
    public static synchronized void setResourceConservationPolicy(int policy)
    {
        s_policy = policy;
        // Before the pool exists, the policy is only remembered; getWorker applies it when it
        // creates the pool.
        if (s_workers != null)
            s_workers.setResourceConservationPolicy(policy);
    }

    public String getAppTitle()
    {
        return MessageBundle.getMessageBundle("Vta").getMessage("3004", false);
    }

    protected ClientRuntime getRuntime()
    {
        // Outside a container, the default runtime is used.
        return (getContainer() != null) ? getContainer().getRuntime() : ClientRuntime.getDefault();
    }

    /** The client of the management server, when the console is connected to one. */
    public VTADbClientComponent getClientComponent()
    {
        // This always reads the default runtime, not getRuntime(). Anything that is not a
        // VTADbClientComponent counts as no client.
        Object client = ClientRuntime.getDefault().getResource("EMSDK_CLIENT_RSC");
        return (client instanceof VTADbClientComponent) ? (VTADbClientComponent)client : null;
    }

    /** Whether the database objects are served in this process (no management server). */
    public boolean isFatClientMode()
    {
        return getClientComponent() == null;
    }

    public VboDBServer getObjectServer()
    {
        // Created on first use unless a subclass has set m_vboServer first. After that, every
        // handler and the session manager share this instance.
        if (m_vboServer == null)
            m_vboServer = new VboDBServerFat();
        return m_vboServer;
    }

    /**
     * The session key of the management server's client; none (null) when the objects are served
     * in this process.
     */
    public VxxOEMKeySource getOEMKeySource()
    {
        return new VxxOEMKeySource()
        {
            // The client is looked up on each call, so a connection made later is still seen. With
            // no client the key is null.
            public VxxOEMKey getOEMKey()
            {
                EMClient client = getClientComponent();
                return (client == null) ? null : client.getSessionKey();
            }
        };
    }

    /** The frame of the container (the console's frame), else the frame this panel is in. */
    protected BufferedFrame getFrame()
    {
        // A container frame that is not a BufferedFrame is ignored.
        if (getContainer() != null && getContainer().getFrame() instanceof BufferedFrame)
            return (BufferedFrame)getContainer().getFrame();
        return VtxWindowsUtil.getFrame(this);
    }

    // --- shared services ---

    public synchronized VtoAdminObjectEventAdapter getVtoEventAdapter()
    {
        if (m_eventAdapter == null)
        {
            m_eventAdapter = new VtoAdminObjectEventAdapter();
            // Registered under the runtime resource name so that others can find this same adapter
            // in the runtime.
            getRuntime().setResource("EMSDK_ADMIN_OBJ_EVT_ADP_RSC", m_eventAdapter);
        }
        return m_eventAdapter;
    }

    public synchronized VtoPSManager getVtoPSManager()
    {
        if (m_psManager == null)
        {
            // The frame is taken once, when the manager is created.
            m_psManager = new VtoPSManager(getFrame(), this);
            // The manager shares the component's event adapter, which is created here if it is
            // still missing.
            m_psManager.setVtoAdminObjectEventAdapter(getVtoEventAdapter());
            getRuntime().setResource("VTO_PS_MGR_RSC", m_psManager);
        }
        return m_psManager;
    }

    public synchronized VtaDbSessionManager getDbSessionManager()
    {
        if (m_sessionManager == null)
        {
            // The session manager is bound to the object server at creation, so a server set later
            // is not seen by it.
            m_sessionManager = new VtaDbSessionManager(getObjectServer(), null, getOEMKeySource(), getFrame(), this);
            getRuntime().setResource("DB_SESSION_MGR_RSC", m_sessionManager);
        }
        return m_sessionManager;
    }

    public synchronized EMSelectionManager getSelectionManager()
    {
        if (m_selectionManager == null)
            m_selectionManager = EMSelectionManager.getInstance(getRuntime());
        return m_selectionManager;
    }

    /** The preferences of the console (ORACLE_HOME/sysman/config), or null without ORACLE_HOME. */
    public synchronized VtaPrefRegistry getPrefRegistry()
    {
        if (m_prefRegistry == null)
        {
            // A registry already in the runtime is reused. It must be a VtaPrefRegistry, or the
            // cast throws.
            m_prefRegistry = (VtaPrefRegistry)getRuntime().getResource("EMSDK_PREF_RGSTRY_RSC");
            if (m_prefRegistry == null)
            {
                try
                {
                    m_prefRegistry = new VtaLocalPrefRegistry("dbastudio");
                    getRuntime().setResource("EMSDK_PREF_RGSTRY_RSC", m_prefRegistry);
                }
                catch (Exception e)
                {
                    // On failure the error is traced and null is returned; the next call tries
                    // again.
                    VxxtTRACE.out(e);
                }
            }
        }
        return m_prefRegistry;
    }

    /**
     * Builds the component (menus, tool bar, master and detail) and joins the command handlers of
     * the database: connect, storage, instance and the generic object commands.
     */
    public void init()
    {
        ClientRuntime rt = getRuntime();
        // These resources are registered before super.init() so that they are already in the
        // runtime while it runs.
        rt.setResource("EMSDK_IMG_LDR_RSC", this);
        getVtoEventAdapter();
        getSelectionManager();
        getPrefRegistry();
        super.init();
        // The command adapter, selection manager and frame are registered only after super.init().
        rt.setResource("EMSDK_SYS_CMD_ADP_RSC", getCommandAdapter());
        rt.setResource("EMSDK_SEL_MGR_RSC", getSelectionManager());
        rt.setResource("EMSDK_APP_FRM_RSC", getFrame());
        getVtoPSManager();

        BufferedFrame frame = getFrame();
        VtaDbSessionManager sessions = getDbSessionManager();
        // Every handler gets the same frame, selection manager, sessions and object server, and is
        // joined to the component's command adapter.
        VtaDbConnectCommandHandler connect = new VtaDbConnectCommandHandler(frame, this, getSelectionManager(),
                                                 null, getOEMKeySource(), getObjectServer(), sessions);
        connect.setAdapter(getCommandAdapter());
        VttgCommandHandler storage = new VttgCommandHandler(frame, this, getSelectionManager(), sessions,
                                                            this, getObjectServer());
        storage.setAdapter(getCommandAdapter());
        VttiCommandHandler instance = new VttiCommandHandler(frame, this, getSelectionManager(), sessions,
                                                             this, getObjectServer());
        instance.setAdapter(getCommandAdapter());
        VtoDBObjectCommandHandler objects = new VtoDBObjectCommandHandler(frame, this, this, getSelectionManager(),
                                                                          getObjectServer(), getContainer());
        objects.setAdapter(getCommandAdapter());
    }

    public void buildRHS(oracle.ewt.splitter.Splitter twoPanel)
    {
        super.buildRHS(twoPanel);
        // A panel handed in through setDetailPanel before this call is kept.
        if (m_detailPanel == null)
            m_detailPanel = new VTADetailPanel();
        addDetailComponent(m_detailPanel);
    }

    // --- the detail panel ---

    public void setDetailPanel(VTADetailPanel detailPanel)
    {
        m_detailPanel = detailPanel;
    }

    public VTADetailPanel getDetailPanel()
    {
        return m_detailPanel;
    }

    /** The property sheet shown in the detail panel, or null. */
    public VtoPropertySheet getPS()
    {
        return m_ps;
    }

    public void setDetailImage(Image image)
    {
        m_detailImage = image;
    }

    public void setBannerText(String text)
    {
        // Null is stored as "", so the banner is never given null.
        m_bannerText = (text == null) ? "" : text;
    }

    /** Shows the banner (the image and text set last) in place of the detail. */
    public void displayDbBanner()
    {
        // Before buildRHS there is no detail panel, and all show methods do nothing.
        if (m_detailPanel == null)
            return;
        // The sheet shown before is dropped before the panel switches, so it is no longer
        // registered and is cancelled.
        dropPS();
        m_detailPanel.setImage(m_detailImage);
        m_detailPanel.setBanner(m_bannerText);
        m_detailPanel.showBannerPanel();
    }

    public void showEmptyPanel()
    {
        if (m_detailPanel == null)
            return;
        dropPS();
        m_detailPanel.showEmptyPanel();
    }

    public void showClientPanel(Component client)
    {
        if (m_detailPanel == null)
            return;
        dropPS();
        m_detailPanel.showClientPanel(client);
    }

    public void removeClientPanel()
    {
        if (m_detailPanel != null)
            m_detailPanel.removeClientPanel();
    }

    /** Shows the object's property sheet in the detail panel, in place of the sheet shown before. */
    public void showPS(VtoObject object)
    {
        if (m_detailPanel == null || object == null)
            return;
        // The new sheet is built before the old one is dropped. If there is none, showEmptyPanel
        // drops the old one.
        VtoPropertySheet ps = createPropertySheet(object, object.getPropertySheetClassName());
        if (ps == null)
        {
            showEmptyPanel();
            return;
        }
        dropPS();
        EwtContainer panel = new EwtContainer(new BorderLayout());
        ps.createInPanel(object, panel);
        // m_ps is set before registering the sheet so that dropPS can later unregister and cancel
        // it.
        m_ps = ps;
        getVtoPSManager().addPropertySheet(ps);
        m_detailPanel.showPropertyPanel(panel);
    }

    /** The sheet of the object; a subclass may build it otherwise (by its class name). */
    protected VtoPropertySheet createPropertySheet(VtoObject vtoObj, String psClassName)
    {
        VtoPropertySheet ps = vtoObj.getPropertySheet(this);
        // The class name is used only when the object gives no sheet.
        return (ps != null) ? ps : createPropertySheet(psClassName);
    }

    /** The sheet of the class named, made with its (ImageLoader) constructor, or null. */
    protected VtoPropertySheet createPropertySheet(String psClassName)
    {
        try
        {
            // The class needs a public constructor taking an ImageLoader, and it is given this
            // component. Any failure, including a null name or a class that is not a sheet, is
            // traced and gives null.
            Class psClass = Class.forName(psClassName);
            Constructor ctor = psClass.getConstructor(new Class[] {
                Class.forName("oracle.sysman.emSDK.client.appContainer.ImageLoader") });
            return (VtoPropertySheet)ctor.newInstance(new Object[] { this });
        }
        catch (Exception e)
        {
            VxxtTRACE.out(e);
            return null;
        }
    }

    private void dropPS()
    {
        if (m_ps == null)
            return;
        VtoPropertySheet ps = m_ps;
        // m_ps is cleared before the callbacks, so a dropPS reached from onCancel finds nothing
        // and returns.
        m_ps = null;
        if (m_psManager != null)
            m_psManager.removePropertySheet(ps);
        if (m_eventAdapter != null)
            m_eventAdapter.removeVtoAdminObjectListener(ps);
        // onCancel runs last, after the sheet has left the manager and the event adapter.
        ps.onCancel();
    }

    /** Shows the grid the property describes (its query in its session). */
    public void showMCW(EMMCWProperty property)
    {
        if (m_detailPanel == null)
            return;
        showMCW(new EMMultiColumnWidget(property, m_detailPanel.getGridPanel()));
    }

    /** Shows the rows of the data source under the column headers, as the property describes them. */
    public void showMCW(EMMCWProperty property, TwoDDataSource dataSource, OneDDataSource columnHeaders,
                        VdbIDLSession session)
    {
        if (m_detailPanel == null)
            return;
        EMMultiColumnWidget mcw = new EMMultiColumnWidget(dataSource, columnHeaders, null,
                                                          m_detailPanel.getGridPanel());
        if (property != null)
        {
            // The session given is used only when the property names none.
            if (property.idlSession == null)
                property.idlSession = session;
            mcw.setProperty(property);
        }
        showMCW(mcw);
    }

    /** Shows the rows of the query in the session. */
    public void showMCW(String sql, VdbIDLSession session)
    {
        if (m_detailPanel == null)
            return;
        showMCW(new EMMultiColumnWidget(sql, session, m_detailPanel.getGridPanel()));
    }

    /** Whether the detail panel shows a grid (the selected node's multi-column widget). */
    public boolean isMCWPanelVisible()
    {
        return m_detailPanel != null
            && VTADetailPanel._GRID_PANEL_NAME.equals(m_detailPanel.getPanelType());
    }

    /**
     * Callers have already checked that m_detailPanel is not null.
     */
    private void showMCW(EMMultiColumnWidget mcw)
    {
        dropPS();
        mcw.setRuntime(getRuntime());
        if (getCommandAdapter() != null)
            mcw.setCommandAdapter(getCommandAdapter());
        m_detailPanel.showMCW(mcw);
    }

    // --- VtaDbBootstrapApp ---

    /**
     * Keeps the connection of the session (user and role) as the target's default login in the
     * preferences.
     */
    public void saveSessionDefaultConfig(VdbIDLSession session)
    {
        VtaPrefRegistry prefs = getPrefRegistry();
        if (prefs == null || session == null || session.getService() == null)
            return;
        // The service name is upper-cased so that case does not split preferences: service "orcl"
        // gives keys "ORCL.USERNAME" and "ORCL.ROLE".
        String target = session.getService().toUpperCase();
        prefs.setPreference(target + ".USERNAME", session.getUsername());
        prefs.setPreference(target + ".ROLE", session.getRole());
        // Flushed once, after both keys have been set.
        prefs.flush();
    }

    public void destroy()
    {
        // The sheet is dropped and the sessions cleaned up before the superclass is destroyed.
        dropPS();
        if (m_sessionManager != null)
            m_sessionManager.doCleanup();
        super.destroy();
    }
}
