/*
 * Builds the console's navigator tree and keeps it in step with the database sessions. The
 * constructor wires a VtaEmTree to the component's runtime, image loader, selection manager,
 * command adapter and session manager. It then registers itself for session and selection events
 * and roots the tree at a DatabasesSource. The list m_targets is the shared state: addTarget
 * appends a target name and refreshes the root, and DatabasesSource reads the list to make one
 * database node per target. Each database node is backed by a FolderSource that adds the Instance
 * and Storage folders and then, by type string, the leaf nodes with their proxies and child
 * sources, while tree selection events are passed on to the master listeners.
 */
package oracle.sysman.vtcConsole.vtcn;

import java.awt.Component;
import java.awt.Image;
import java.util.Vector;

import javax.swing.SwingUtilities;

import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.dTree.DTreeSelectionEvent;
import oracle.ewt.dTree.DTreeSelectionListener;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.EmptyDataSource;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.StaticItemSource;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeDataSource;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeProxy;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeRootNode;
import oracle.sysman.emSDK.client.integration.ClientRuntime;
import oracle.sysman.emSDK.client.omsClient.EMClient;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaDbApp.VTADbComponent;
import oracle.sysman.vtaGallery.dbConnect.VtaDbSessionEvent;
import oracle.sysman.vtaGallery.dbConnect.VtaDbSessionListener;
import oracle.sysman.vtaGallery.masterComponent.VTAMaster;
import oracle.sysman.vtaGallery.masterComponent.VTAMasterEvent;
import oracle.sysman.vtaGallery.masterComponent.VTAMasterListener;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTree;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeDatabaseNode;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeSQLParentNode;
import oracle.sysman.vto.VtoAdminObjectEventAdapter;
import oracle.sysman.vto.VtoApp;
import oracle.sysman.vto.VtoPSManager;
import oracle.sysman.vtt.VttDbStaticItemSource;
import oracle.sysman.vtt.VttImageProxy;
import oracle.sysman.vtt.vttg.VttgArchiveLogsProxy;
import oracle.sysman.vtt.vttg.VttgArchiveLogsSource;
import oracle.sysman.vtt.vttg.VttgControlfileProxy;
import oracle.sysman.vtt.vttg.VttgDatafilesProxy;
import oracle.sysman.vtt.vttg.VttgDatafilesSource;
import oracle.sysman.vtt.vttg.VttgDbGraphicProxy;
import oracle.sysman.vtt.vttg.VttgRedoLogGroupsProxy;
import oracle.sysman.vtt.vttg.VttgRedoLogGroupsSource;
import oracle.sysman.vtt.vttg.VttgRollbackSegmentsProxy;
import oracle.sysman.vtt.vttg.VttgRollbackSegmentsSource;
import oracle.sysman.vtt.vttg.VttgTablespacesProxy;
import oracle.sysman.vtt.vttg.VttgTablespacesSource;
import oracle.sysman.vtt.vtti.VttiInitParamStoConfigProxy;
import oracle.sysman.vtt.vtti.VttiInitParamStoConfigSource;
import oracle.sysman.vtt.vtti.VttiInitParametersProxy;
import oracle.sysman.vtt.vtti.VttiLockProxy;
import oracle.sysman.vtt.vtti.VttiResourceGroupsProxy;
import oracle.sysman.vtt.vtti.VttiResourceGroupsSource;
import oracle.sysman.vtt.vtti.VttiResourcePlanScheduleProxy;
import oracle.sysman.vtt.vtti.VttiResourcePlansProxy;
import oracle.sysman.vtt.vtti.VttiResourcePlansSource;
import oracle.sysman.vtt.vtti.VttiSessionsProxy;
import oracle.sysman.vtt.vtti.VttiSessionsSource;
import oracle.sysman.vtt.vtti.VttiTransactionsProxy;
import oracle.sysman.vtt.vtti.VttiTransactionsSource;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * The console's navigator: a tree of the databases the console is connected to, each with its
 * Instance folder (configuration, stored configurations, sessions, locks, in-doubt transactions,
 * resource consumer groups, resource plans and their schedule) and its Storage folder
 * (controlfile, tablespaces, datafiles, rollback segments, redo log groups, archive logs). The
 * nodes' proxies show their detail in the database component and offer the storage and instance
 * commands on their popup menus. A database appears when a session to it is added (the connect
 * command); the tree follows the sessions as they are replaced or removed.
 */
public class VtcnNavigator implements VTAMaster, VtoApp, VtaDbSessionListener, DTreeSelectionListener
{
    /**
     * Node type strings: the constructor gives DATABASES_TYPE to the root, and FolderSource
     * compares its kind and its item types against the other three with equals, so the match is
     * case-sensitive.
     */
    public static final String DATABASES_TYPE = "oracle_sysman_database_container";
    public static final String DATABASE_TYPE = "oracle_sysman_database";
    public static final String INSTANCE_TYPE = "oracle_sysman_instance";
    public static final String STORAGE_TYPE = "oracle_sysman_storage";

    /**
     * Shared by all navigators and loaded once when the class initializes; FolderSource takes the
     * storage labels from the Vttg bundle and the root and instance labels from the Vtti bundle.
     */
    private static MessageBundle m_vttgMsgBundle = MessageBundle.getMessageBundle("Vttg");
    private static MessageBundle m_vttiMsgBundle = MessageBundle.getMessageBundle("Vtti");

    private VTADbComponent m_app;
    private VtaEmTree m_tree;
    private ScrollBox m_display;
    /**
     * Target names in connection order; addTarget appends only after a case-insensitive duplicate
     * check, and nothing here removes entries, so DatabasesSource lists every target ever added
     * each time the root is repopulated.
     */
    private Vector m_targets = new Vector();
    /**
     * Listeners are told of selection changes in the order they were added; the same listener
     * added twice is called twice.
     */
    private Vector m_listeners = new Vector();

    public VtcnNavigator(VTADbComponent app)
    {
        m_app = app;
        m_tree = new VtaEmTree();
        // The tree is fully configured before setRoot, because the root's DatabasesSource creates
        // its nodes through m_tree and they rely on the session manager set here.
        m_tree.setClientRuntime(ClientRuntime.getDefault());
        m_tree.setImageLoader(app);
        m_tree.setSelectionManager(app.getSelectionManager());
        m_tree.setCommandAdapter(app.getCommandAdapter());
        m_tree.setAppComponent(app);
        m_tree.setDbSessionManager(app.getDbSessionManager());
        m_tree.setSelectionComponent(true);
        // From here on every session the manager adds reaches addVdbSession, which shows its
        // target.
        app.getDbSessionManager().addVtaDbSessionListener(this);
        m_tree.addSelectionListener(this);
        TreeRootNode root = new TreeRootNode(m_vttiMsgBundle.getMessage("3007", false), null,
                                             new DatabasesSource(m_tree), null, DATABASES_TYPE);
        m_tree.setRoot(root);
        // getDisplay hands out this scroll box, not the bare tree.
        m_display = new ScrollBox(m_tree);
    }

    public VtaEmTree getTree()
    {
        return m_tree;
    }

    /** The client of the management server, or null when the console runs on its own. */
    public EMClient getClient()
    {
        return m_app.getClientComponent();
    }

    /** The databases shown (their target names, in the order they were connected). */
    public String[] getTargets()
    {
        // Copies into a fresh array, so callers cannot change m_targets through it; with no
        // targets the result has length zero.
        String[] targets = new String[m_targets.size()];
        m_targets.copyInto(targets);
        return targets;
    }

    /**
     * Shows the database (once) and rebuilds the list of databases, on the event thread (the
     * connect dialog adds its session from a worker thread).
     */
    public void addTarget(final String target)
    {
        // Off the event thread, the call re-enters itself through invokeAndWait, so the caller
        // blocks until the target is added and the tree refreshed; the list and the tree are
        // touched only on the event thread.
        if (!SwingUtilities.isEventDispatchThread())
        {
            try
            {
                SwingUtilities.invokeAndWait(new Runnable()
                {
                    public void run()
                    {
                        addTarget(target);
                    }
                });
            }
            catch (Exception e)
            {
                // If invokeAndWait is interrupted or the nested call throws, the failure is only
                // traced and the caller returns with the target possibly not added.
                VxxtTRACE.out(e);
            }
            return;
        }
        // The duplicate check ignores case: with "ORCL" already listed, addTarget("orcl") returns
        // without adding or refreshing.
        for (int i = 0; i < m_targets.size(); i++)
        {
            if (((String)m_targets.elementAt(i)).equalsIgnoreCase(target))
                return;
        }
        m_targets.addElement(target);
        // Refreshing the root makes DatabasesSource list m_targets again; the source is unsorted,
        // so the new database appears last.
        m_tree.refreshTree(m_tree.getRoot());
    }

    /** Rebuilds the tree below the databases (after the view preferences changed). */
    public void refresh()
    {
        m_tree.refreshTree(m_tree.getRoot());
    }

    // --- VtoApp ---

    public VtoPSManager getVtoPSManager()
    {
        // The VtoApp methods forward to the database component, so objects opened from the
        // navigator share its VtoPSManager and event adapter.
        return m_app.getVtoPSManager();
    }

    public VtoAdminObjectEventAdapter getVtoEventAdapter()
    {
        return m_app.getVtoEventAdapter();
    }

    // --- VTAMaster ---

    public Object[] getSelectedItems()
    {
        // Read from the tree on every call; nothing is cached here.
        return m_tree.getSelectedItems();
    }

    public void addMasterListener(VTAMasterListener listener)
    {
        m_listeners.addElement(listener);
    }

    public Component getDisplay()
    {
        return m_display;
    }

    public void dTreeSelectionChanging(DTreeSelectionEvent e)
    {
        // Both tree selection callbacks forward to fireMasterEvent with the matching id.
        fireMasterEvent(VTAMasterEvent.SELECTION_CHANGING);
    }

    public void dTreeSelectionChanged(DTreeSelectionEvent e)
    {
        fireMasterEvent(VTAMasterEvent.SELECTION_CHANGED);
    }

    /**
     * Builds one event carrying the tree's selected node and hands it to each listener in turn;
     * any id other than SELECTION_CHANGING goes to selectionChanged.
     */
    private void fireMasterEvent(int id)
    {
        VTAMasterEvent event = new VTAMasterEvent(this, id, m_tree.getSelectedNode());
        for (int i = 0; i < m_listeners.size(); i++)
        {
            VTAMasterListener l = (VTAMasterListener)m_listeners.elementAt(i);
            if (id == VTAMasterEvent.SELECTION_CHANGING)
                l.selectionChanging(event);
            else
                l.selectionChanged(event);
        }
    }

    // --- VtaDbSessionListener: a database appears when a session to it is added ---

    public void addVdbSession(VtaDbSessionEvent evt)
    {
        // Goes through addTarget, so a session added on a worker thread waits for the event
        // thread, and a second session to a target already shown (in any case) adds nothing.
        addTarget(evt.getTargetName());
    }

    public void removeVdbSession(VtaDbSessionEvent evt)
    {
    }

    public void replaceVdbSession(VtaDbSessionEvent evt, String oldService)
    {
        // The new session's target is added if it is not shown yet; otherwise addTarget returns
        // without refreshing anything.
        addTarget(evt.getTargetName());
        // The queued refresh runs after this handler returns and rebuilds the database nodes, and
        // internal_createStaticItem looks each session up again through sessionOf; without it, the
        // nodes of an already-listed target would keep the session that was replaced.
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                refresh();
            }
        });
    }

    /**
     * Called each time a database node is created, so the node binds to whichever session the
     * manager holds for the target at that moment.
     */
    private VdbIDLSession sessionOf(String target)
    {
        return m_app.getDbSessionManager().findSessionByTarget(target);
    }

    /** A folder's proxy: selecting it shows its name in the banner. */
    private static TreeProxy folderProxy(DataDrivenTree tree, final String label)
    {
        return new VttImageProxy(tree)
        {
            protected Image getDetailPanelImage()
            {
                // Without an image loader the detail panel gets no image; otherwise the folder
                // image is loaded from the Vta image bundle on each call.
                return (getTree().getImageLoader() == null) ? null
                       : new ImageBundle(getTree().getImageLoader(), "Vta").getImage("2000");
            }

            protected String getDetailPanelBannerText(TreeItem node)
            {
                // The banner shows the label captured when the proxy was made, not a name read
                // from the node.
                return label;
            }
        };
    }

    /** The databases: one node for each target connected to. */
    class DatabasesSource extends StaticItemSource
    {
        DatabasesSource(DataDrivenTree tree)
        {
            super(tree);
            // Unsorted, so the database nodes keep the order of m_targets, which is connection
            // order.
            setSorted(false);
        }

        protected void populateItemList()
        {
            // Each target becomes one item of DATABASE_TYPE, and internal_createStaticItem turns
            // it into a database node.
            for (int i = 0; i < m_targets.size(); i++)
                addItem((String)m_targets.elementAt(i), DATABASE_TYPE);
        }

        protected DTreeItem internal_createStaticItem(String target, String type)
        {
            // The session is looked up once and shared by the database node and its FolderSource,
            // which passes it on to every folder and leaf below.
            VdbIDLSession session = sessionOf(target);
            VtaEmTreeDatabaseNode node = new VtaEmTreeDatabaseNode(
                new FolderSource(getTree(), session, target, DATABASE_TYPE),
                new VttgDbGraphicProxy(getTree()), DATABASE_TYPE, session);
            // The target name is stored on the node, and the FolderSource keeps it as m_target for
            // the folders and leaves it creates.
            node.setTargetName(target);
            return node;
        }
    }

    /**
     * The children of a database (its Instance and Storage folders) or of one of the folders,
     * each bound to the database's session.
     */
    class FolderSource extends VttDbStaticItemSource
    {
        /**
         * m_target is set on every node this source creates; m_kind picks the children
         * populateItemList adds (DATABASE_TYPE, INSTANCE_TYPE or STORAGE_TYPE), and any other kind
         * lists nothing.
         */
        private String m_target;
        private String m_kind;

        FolderSource(DataDrivenTree tree, VdbIDLSession session, String target, String kind)
        {
            super(tree, session);
            m_target = target;
            m_kind = kind;
            // Unsorted, so folders and leaves appear in the order populateItemList adds them.
            setSorted(false);
        }

        protected void populateItemList()
        {
            // A database lists Instance then Storage, and each folder lists its fixed leaves in
            // this order; the labels come from the bundles, and the type strings are the keys that
            // internal_createStaticItem matches.
            if (m_kind.equals(DATABASE_TYPE))
            {
                addItem(m_vttiMsgBundle.getMessage("3034", false), INSTANCE_TYPE);
                addItem(m_vttgMsgBundle.getMessage("3031", false), STORAGE_TYPE);
            }
            else if (m_kind.equals(INSTANCE_TYPE))
            {
                addItem(m_vttiMsgBundle.getMessage("3007", false), "oracle_sysman_database_config");
                addItem(m_vttiMsgBundle.getMessage("3028", false), "oracle_sysman_storeConfigs");
                addItem(m_vttiMsgBundle.getMessage("3029", false), "oracle_sysman_sessions");
                addItem(m_vttiMsgBundle.getMessage("3047", false), "oracle_sysman_lock");
                addItem(m_vttiMsgBundle.getMessage("3030", false), "oracle_sysman_indoubt_transactions");
                addItem(m_vttiMsgBundle.getMessage("3039", false), "oracle_sysman_rsrc_groups");
                addItem(m_vttiMsgBundle.getMessage("3040", false), "oracle_sysman_rsrc_plans");
                addItem(m_vttiMsgBundle.getMessage("3044", false), "oracle_sysman_rsrc_plan_schedule");
            }
            else if (m_kind.equals(STORAGE_TYPE))
            {
                addItem(m_vttgMsgBundle.getMessage("3032", false), "oracle_sysman_controlfile");
                addItem(m_vttgMsgBundle.getMessage("3022", false), "oracle_sysman_tablespaces");
                addItem(m_vttgMsgBundle.getMessage("3023", false), "oracle_sysman_datafiles");
                addItem(m_vttgMsgBundle.getMessage("3024", false), "oracle_sysman_rollbackSegments");
                addItem(m_vttgMsgBundle.getMessage("3025", false), "oracle_sysman_redologgroups");
                addItem(m_vttgMsgBundle.getMessage("3035", false), "oracle_sysman_archivelogs");
            }
        }

        /**
         * Maps each item type to a proxy and, for types that have children, a child data source,
         * all bound to this source's session. Example: "oracle_sysman_sessions" gets a
         * VttiSessionsProxy plus a VttiSessionsSource, while "oracle_sysman_lock" gets only a
         * VttiLockProxy, so its source stays null. An unknown type returns null and creates no
         * node.
         */
        protected DTreeItem internal_createStaticItem(String label, String type)
        {
            DataDrivenTree tree = getTree();
            VdbIDLSession session = getSession();
            TreeProxy proxy;
            TreeDataSource source = null;
            // Instance and Storage become folders: a proxy that shows only a banner, and a nested
            // FolderSource of that kind that lists their leaves.
            if (type.equals(INSTANCE_TYPE) || type.equals(STORAGE_TYPE))
            {
                proxy = folderProxy(tree, label);
                source = new FolderSource(tree, session, m_target, type);
            }
            else if (type.equals("oracle_sysman_database_config"))
                proxy = new VttiInitParametersProxy(tree);
            else if (type.equals("oracle_sysman_storeConfigs"))
            {
                proxy = new VttiInitParamStoConfigProxy(tree, m_target, session);
                source = new VttiInitParamStoConfigSource(tree, session);
            }
            else if (type.equals("oracle_sysman_sessions"))
            {
                proxy = new VttiSessionsProxy(tree);
                source = new VttiSessionsSource(tree, session);
            }
            else if (type.equals("oracle_sysman_lock"))
                proxy = new VttiLockProxy(tree);
            else if (type.equals("oracle_sysman_indoubt_transactions"))
            {
                proxy = new VttiTransactionsProxy(tree);
                source = new VttiTransactionsSource(tree, session);
            }
            else if (type.equals("oracle_sysman_rsrc_groups"))
            {
                proxy = new VttiResourceGroupsProxy(tree);
                source = new VttiResourceGroupsSource(tree, session);
            }
            else if (type.equals("oracle_sysman_rsrc_plans"))
            {
                proxy = new VttiResourcePlansProxy(tree);
                source = new VttiResourcePlansSource(tree, session);
            }
            else if (type.equals("oracle_sysman_rsrc_plan_schedule"))
                proxy = new VttiResourcePlanScheduleProxy(tree);
            else if (type.equals("oracle_sysman_controlfile"))
                proxy = new VttgControlfileProxy(tree);
            else if (type.equals("oracle_sysman_tablespaces"))
            {
                proxy = new VttgTablespacesProxy(tree, session);
                source = new VttgTablespacesSource(tree, session);
            }
            else if (type.equals("oracle_sysman_datafiles"))
            {
                proxy = new VttgDatafilesProxy(tree);
                source = new VttgDatafilesSource(tree, session);
            }
            else if (type.equals("oracle_sysman_rollbackSegments"))
            {
                proxy = new VttgRollbackSegmentsProxy(tree, session);
                source = new VttgRollbackSegmentsSource(tree, session);
            }
            else if (type.equals("oracle_sysman_redologgroups"))
            {
                proxy = new VttgRedoLogGroupsProxy(tree, session);
                source = new VttgRedoLogGroupsSource(tree, session);
            }
            else if (type.equals("oracle_sysman_archivelogs"))
            {
                proxy = new VttgArchiveLogsProxy(tree, session);
                source = new VttgArchiveLogsSource(tree, session);
            }
            else
                return null;
            // Every node gets a data source, so a leaf without children gets an EmptyDataSource
            // and is then marked with setExpandEmptyNode(false).
            VtaEmTreeSQLParentNode node = new VtaEmTreeSQLParentNode(
                (source == null) ? new EmptyDataSource(tree) : source, proxy, type, session);
            node.setTargetName(m_target);
            if (source == null)
                node.setExpandEmptyNode(false);
            return node;
        }
    }
}
