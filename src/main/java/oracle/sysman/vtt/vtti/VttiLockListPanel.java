/*
 * Shows a database's current locks in a tree grid, with a filter choice, a lock count, a refresh
 * toolbar button and two row actions that open or kill the session behind the selected row.
 * onCreatePanel must run first: it loads lock data with populateLocksInfo, builds the grid from it
 * in createHGrid, then lays out the toolbar. Refresh re-runs populateLocksInfo and doFiltering,
 * while a filter change re-runs doFiltering alone; all of these share the m_org, m_blockInfo and
 * m_blocker fields. createHDataSource reads those fields under the current filter and emits root
 * rows with the rows blocking them nested beneath.
 */
package oracle.sysman.vtt.vtti;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.util.Hashtable;
import java.util.Vector;

import oracle.ewt.LookAndFeel;
import oracle.ewt.access.AccessibleUtils;
import oracle.ewt.dataSource.ArrayOneDDataSource;
import oracle.ewt.graphics.Appearance;
import oracle.ewt.graphics.ImageStrip;
import oracle.ewt.grid.ComplexAppearanceManager;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.SingleRowSelection;
import oracle.ewt.grid.hGrid.HCellHandler;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.table.TableEvent;
import oracle.ewt.table.TableRowSelectAdapter;
import oracle.ewt.toolBar.ToolBar;
import oracle.ewt.toolBar.ToolBarActionListener;
import oracle.ewt.toolBar.ToolBarButton;
import oracle.ewt.toolBar.ToolBarEvent;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMCWProperty;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMultiColumnWidget;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.emSDK.client.integration.ClientRuntime;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vt.console.app.Refreshable;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoPSManager;
import oracle.sysman.vto.vtoi.VtoiSession;
import oracle.sysman.vtx.VtxSTableUtil;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * The panel is its own listener for the filter choice, the two buttons and the toolbar, and is
 * Refreshable, so an outside refresh takes the same path as the toolbar button.
 */
public class VttiLockListPanel extends LWContainer implements ItemListener, ActionListener, ToolBarActionListener, Refreshable
{
    private static MessageBundle m_vtoiMsgBundle = MessageBundle.getMessageBundle("Vtoi");
    /**
     * The three filter labels are both display text and filter keys: m_filterType holds one of
     * them and is compared case-insensitively in itemStateChanged and createHDataSource.
     */
    static final String ALLLOCKS = m_vtoiMsgBundle.getMessage("5487", false);
    static final String BLOCKLOCKS = m_vtoiMsgBundle.getMessage("5488", false);
    static final String USERLOCKS = m_vtoiMsgBundle.getMessage("5489", false);

    /**
     * Supplies the lock query SQL and the column property used to build the grid.
     */
    private VttiLockProxy m_proxy;
    private VdbIDLSession m_session;
    private EMMCWProperty m_property;
    private LWChoice m_filterCH;
    EMMultiColumnWidget m_HGridMCW;
    private ToolBarButton m_refreshBtn;
    private LWButton m_editBtn;
    private LWButton m_disconnectBtn;
    private LWLabel m_locksCountLW;

    /**
     * Rows of the lock query, rewritten in place by populateLocksInfo with user and object details
     * before display.
     */
    private String m_org[][];
    private int m_allRows;
    private int m_allCols;
    /**
     * The panel starts filtered to user locks.
     */
    private String m_filterType = USERLOCKS;
    private ImageBundle m_VtxImg = null;
    private ImageBundle m_VtoiImg = null;
    /**
     * One entry per m_org row: two parallel Vectors of SIDs and lock ids of the rows holding what
     * that row waits for; both null when the row waits on nothing.
     */
    private Object m_blockInfo[][];
    private VttiLockDataSource m_HDS;
    private Hashtable m_sessTable;
    //e.g. m_sessTable(SID -> 'USERNAME', 'WAITOBJ#', 'BLOCK.ROW.FILE#')
    private Hashtable m_objTable;
    //e.g. m_objTable(OBJ# -> 'OBJNAME', 'OWNER', 'TYPE')
    private Vector m_objArray;
    /**
     * Lock ids held by at least one row that blocks a requesting row; rebuilt on each
     * populateLocksInfo.
     */
    private Vector m_blocker;

    /**
     * Only stores the proxy and session; no UI or query exists until onCreatePanel is called.
     */
    public VttiLockListPanel(VttiLockProxy proxy, VdbIDLSession session)
    {
        super();
        m_proxy = proxy;
        m_session = session;
    }

    public void onCreatePanel()
    {
        m_VtxImg = new ImageBundle("Vtx");
        m_VtoiImg = new ImageBundle("Vtx");
        setLayout(new GridBagLayout());
        // createHGrid and doFiltering read m_property directly for column headers, so the proxy is
        // expected to supply one.
        m_property = m_proxy.getMCWProperty();
        if (m_property != null)
            m_property.idlSession = m_session;
        // Must precede createHGrid, because createHDataSource reads m_org, m_allRows and the
        // blocking fields filled here.
        populateLocksInfo();

        createHGrid();

        // Anchor NORTHWEST, fill BOTH, gridwidth REMAINDER and weights of 1 let the grid take all
        // spare space and end its row, so the toolbar added later lands below it.
        addComponent(
            this,
            m_HGridMCW,
            18,
            1,
            1,
            0,
            -1,
            -1,
            new java.awt.Insets(5, 0, 0, 0),
            0,
            0,
            1.0D,
            1.0D
        );
        LWContainer toolBarLw = new LWContainer();
        toolBarLw.setLayout(new BorderLayout());

        final java.awt.Image refreshImg = m_VtxImg.getImage("1031");
        final ImageStrip refreshImgStr = new ImageStrip(refreshImg, 17);
        m_refreshBtn = new ToolBarButton(0, refreshImgStr);
        m_refreshBtn.setHelpText(m_vtoiMsgBundle.getMessage("5474", false));

        LWContainer leftLw = new LWContainer();

        final ToolBar tb = new ToolBar();
        tb.setHorizontal(true);
        tb.setBorderPainter(null);
        tb.addToolBarActionListener(this);
        tb.addItem(m_refreshBtn);
        leftLw.add(tb);

        LWLabel l0 = new LWLabel(m_vtoiMsgBundle.getMessage("5490", false));
        leftLw.add(l0);
        m_filterCH = new LWChoice();
        AccessibleUtils.setLabeledBy(m_filterCH, l0);
        m_filterCH.add(ALLLOCKS);
        m_filterCH.add(BLOCKLOCKS);
        m_filterCH.add(USERLOCKS);
        m_filterCH.addItemListener(this);
        // The listener is already attached, but itemStateChanged returns at once when the
        // selection equals m_filterType, so this default selection triggers no rebuild.
        m_filterCH.select(m_filterType);

        leftLw.add(m_filterCH);

        LWLabel tmpLabel = new LWLabel(m_vtoiMsgBundle.getMessage("5491", false));
        leftLw.add(tmpLabel);
        // m_allRows is already set by populateLocksInfo; later refreshes update this label there.
        m_locksCountLW = new LWLabel(String.valueOf(m_allRows));
        leftLw.add(m_locksCountLW);

        toolBarLw.add(leftLw, "West");

        LWContainer rightLw = new LWContainer();
        String btnLabel = m_vtoiMsgBundle.getMessage("5479", false);

        m_editBtn = new LWButton (btnLabel);
        m_editBtn.setLeftmost(true);
        m_editBtn.setRightmost(true);
        m_editBtn.addActionListener(this);
        rightLw.add(m_editBtn);

        btnLabel = m_vtoiMsgBundle.getMessage("5480", false);
        m_disconnectBtn = new LWButton(btnLabel);
        m_disconnectBtn.setLeftmost(true);
        m_disconnectBtn.setRightmost(true);
        m_disconnectBtn.addActionListener(this);
        rightLw.add(m_disconnectBtn);

        HelpButton helpBtn = new HelpButton();
        setHelpBook("master");
        setHelpTopic("VttiLockListPanel");
        rightLw.add(helpBtn);
        toolBarLw.add(rightLw, "East");
        toolBarLw.setBackground(getUIDefaults().getColor(LookAndFeel.LIGHT_INTENSITY));

        // Fill HORIZONTAL with zero weights keeps the toolbar strip at its preferred height while
        // stretching it across the panel.
        addComponent(
            this,
            new ScrollBox(toolBarLw, 2, 2),
            18,
            2,
            1,
            1,
            -1,
            -1,
            new java.awt.Insets(5, 0, 0, 0),
            0,
            0,
            0.0D,
            0.0D
        );

        // Both actions stay disabled until exactly one row is selected; the row-select listener
        // below re-checks this on every selection.
        m_editBtn.setEnabled(false);
        m_disconnectBtn.setEnabled(false);
        SpreadTable table = (SpreadTable)m_HGridMCW.getTable();
        table.addRowSelectListener(new TableRowSelectAdapter()
        {
            public void rowSelected(TableEvent tableevent)
            {
                setButtonStatus();
            }
        });
        setVisible(true);
    }

    /**
     * Picking the filter already in force does nothing; a new filter rebuilds the grid from the
     * data already in m_org without querying the database again.
     */
    public void itemStateChanged(java.awt.event.ItemEvent e)
    {
        if(e.getSource() == m_filterCH)
        {
            String currentCh = m_filterCH.getSelectedItem();
            if(currentCh.equalsIgnoreCase(m_filterType))
                return;
            else
                m_filterType = currentCh;
            doFiltering();
        }
    }

    public void actionPerformed(ActionEvent event)
    {
        if(event.getSource() == m_disconnectBtn)
            onKill();
        else
        if(event.getSource() == m_editBtn)
            onEdit();
    }

    /**
     * Only the refresh button is handled; other toolbar items are ignored.
     */
    public void toolBarItemActionPerformed(ToolBarEvent event)
    {
        if(event.getItem() == m_refreshBtn)
        {
            refreshComponent();
            return;
        }
    }

    public void refreshComponent()
    {
        // Order matters: doFiltering builds the tree from m_org and the blocking fields, which
        // must first be reloaded.
        populateLocksInfo();
        doFiltering();
    }

    public EMMultiColumnWidget getMCW()
    {
        return m_HGridMCW;
    }

    /**
     * Rebuilds the tree for the current filter. Buttons are disabled because the new data sources
     * drop the selection, and the first-column handler and hidden last column are reapplied
     * because setDataSources replaces the grid's columns.
     */
    private void doFiltering()
    {
        m_editBtn.setEnabled(false);
        m_disconnectBtn.setEnabled(false);
        createHDataSource();
        m_HGridMCW.setDataSources(m_HDS, new ArrayOneDDataSource(m_property.getColumnHeaders()), null, false);
        setFirstColumn();
        m_HGridMCW.getTable().setColumnVisible(m_HGridMCW.getGrid().getColumnCount() - 1, false);
    }

    /**
     * Acts on the first selected item only. Folder nodes and types other than the two listed are
     * ignored. The ID is cut at the first " - ", e.g. "123 - SCOTT" gives "123", but only when the
     * separator is not at position 0. The grid is reloaded only when the kill reports success; a
     * creation failure is traced, not shown.
     */
    public void onKill()
    {
        VtoiSession dummyVttiSession = null;
        BufferedFrame vxxFrame = VtxWindowsUtil.getFrame(this);
        // Falls back to a new frame when the panel is not inside one, so onKill still has a parent
        // window.
        if(vxxFrame == null)
            vxxFrame = new BufferedFrame();
        ClientRuntime clientRuntime = ClientRuntime.getDefault();
        VboDBServer dbObjectFactory = (VboDBServer)clientRuntime.getResource("DB_OBJECT_FACTORY_RSC");

        EMSelection[] lwNodes = null;
        lwNodes = m_HGridMCW.getSelectedItems();
        if(lwNodes != null && lwNodes.length > 0 && lwNodes[0] != null)
        {
            if(lwNodes[0].isNodeTypeFolder())
                return;
            else
            {
                int vtType = lwNodes[0].getVxxType();
                VdbIDLSession session = lwNodes[0].getTargetSession();
                String tmpID = lwNodes[0].getID();
                String vttiSubType = lwNodes[0].getVtoType();
                boolean isVtoi = vtType == 21
                    || vtType == 146;
                if(!isVtoi)
                    return;
                int indexSep = tmpID.indexOf(" - ");
                if(indexSep > 0)
                    tmpID = tmpID.substring(0, indexSep).trim();
                try
                {
                    dummyVttiSession = new VtoiSession(tmpID, session, 1, dbObjectFactory);
                    if(dummyVttiSession.onKill(vxxFrame))
                        refreshComponent();
                } catch(VtoCreationFailureException e)
                {
                    VxxtTRACE.out("VtoCreationFailureException: " + e.getMessage(), 15);
                }
            }
        }
    }

    /**
     * Uses the same selection checks and ID trimming as onKill, then opens the property sheet for
     * the session through the VTO_PS_MGR_RSC resource instead of killing it.
     */
    protected void onEdit()
    {
        VtoiSession dummyVttiSession = null;
        ClientRuntime clientRuntime = ClientRuntime.getDefault();
        VboDBServer dbObjectFactory = (VboDBServer)clientRuntime.getResource("DB_OBJECT_FACTORY_RSC");

        EMSelection[] lwNodes = null;
        lwNodes = m_HGridMCW.getSelectedItems();
        if(lwNodes != null && lwNodes.length > 0 && lwNodes[0] != null)
        {
            if(lwNodes[0].isNodeTypeFolder())
                return;
            else
            {
                int vtType = lwNodes[0].getVxxType();
                VdbIDLSession session = lwNodes[0].getTargetSession();
                String tmpID = lwNodes[0].getID();
                String vttiSubType = lwNodes[0].getVtoType();
                boolean isVtoi = vtType == 21
                    || vtType == 146;
                if(!isVtoi)
                    return;
                int indexSep = tmpID.indexOf(" - ");
                if(indexSep > 0)
                    tmpID = tmpID.substring(0, indexSep).trim();
                try
                {
                    dummyVttiSession = new VtoiSession(tmpID, session, 1, dbObjectFactory);
                    VtoPSManager psm = (VtoPSManager)clientRuntime.getResource("VTO_PS_MGR_RSC");
                    psm.show(dummyVttiSession);
                } catch(VtoCreationFailureException e)
                {
                    VxxtTRACE.out("VtoCreationFailureException: " + e.getMessage(), 15);
                }

            }
        }
    }

    /**
     * Enables both actions only for exactly one selected item; a null or empty selection, or more
     * than one item, disables them.
     */
    final void setButtonStatus()
    {
        ClientRuntime clientRuntime = ClientRuntime.getDefault();
        EMSelection[] selItems = null;
        selItems = m_HGridMCW.getSelectedItems();
        if(selItems != null && selItems.length == 1)
        {
            m_editBtn.setEnabled(true);
            m_disconnectBtn.setEnabled(true);
        } else
        {
            m_editBtn.setEnabled(false);
            m_disconnectBtn.setEnabled(false);
        }
    }

    /**
     * Builds a fresh tree data source from m_org. A new root is always appended at the current
     * expanded row count. User-lock filtering drops types other than TM, TX and UL. A row that
     * waits on nothing and whose lock id blocks no one becomes a plain root, except under the
     * blocking filter. A waiting row that holds nothing becomes a root with its holders nested
     * under it. Holder rows and rows that both wait and hold are never roots. Example: holder A
     * and waiter B on lock id X give the tree B → A.
     */
    private void createHDataSource()
    {
        m_HDS = new VttiLockDataSource(m_allCols, 0);
        int index = -1;
        for(int i = 0; i < m_allRows; i++)
        {
            index = m_HDS.getExpandedRowCount();
            String mode = m_org[i][2];
            if(m_filterType.equalsIgnoreCase(USERLOCKS) && 
                !mode.equals("TM") && !mode.equals("TX") && !mode.equals("UL"))
            {
                // not a user lock, skipped
            } else
            //condition to have lock which is non-blocking at all 
            if(m_blocker != null && !m_blocker.contains(m_org[i][9]) && m_blockInfo[i][0] == null)
            {
                if(!m_filterType.equalsIgnoreCase(BLOCKLOCKS))
                {
                    m_HDS.addRootRows(index, 1);
                    for(int kj = 0; kj < m_allCols; kj++)
                        m_HDS.setExpandedData(kj, index, m_org[i][kj]);
                }
            } else
            //condition to have leaves as root
            if(m_org[i][4].equals("NONE") && m_blockInfo[i][0] != null)
            {
                m_HDS.addRootRows(index, 1);
                for(int kj = 0; kj < m_allCols; kj++)
                    m_HDS.setExpandedData(kj, index, m_org[i][kj]);

                // The first holder becomes a child of the waiting row; each later holder is added
                // as a sibling of the row added before it.
                for(int j = 0; j < ((Vector)m_blockInfo[i][0]).size(); j++)
                {
                    int blockingIndex = getIndex((String)((Vector)m_blockInfo[i][0]).elementAt(j), (String)((Vector)m_blockInfo[i][1]).elementAt(j));
                    if(j == 0)
                        addChildRow(true, blockingIndex);
                    else
                        addChildRow(false, blockingIndex);
                }
            }
        }

    }

    /**
     * The data source must exist before the widget, which takes it in its constructor. Selection
     * is limited to one row, which matches the single-item checks in setButtonStatus and the
     * handlers.
     */
    private void createHGrid()
    {
        ArrayOneDDataSource colHeader = new ArrayOneDDataSource(m_property.getColumnHeaders());
        createHDataSource();

        m_HGridMCW = new EMMultiColumnWidget(m_HDS, colHeader, null, this);
        m_HGridMCW.setProperty(m_property);
        ClientRuntime clientRuntime = ClientRuntime.getDefault();
        m_HGridMCW.setRuntime(clientRuntime);

        SpreadTable table = (SpreadTable)m_HGridMCW.getTable();
        Grid grid = m_HGridMCW.getGrid();

        setFirstColumn();
        grid.setGridSelection(new SingleRowSelection());
        grid.setVerticalSeparatorsVisible(false);
        grid.setHorizontalSeparatorsVisible(false);
        m_HGridMCW.enableSorting(true);

        m_HGridMCW.setHDisplayPolicy(0);
        grid.setAppearanceManager(new ComplexAppearanceManager());

        Appearance app = table.getColumnHeader().getAppearance();
        app.setHorizontalJustify(3);
        table.getColumnHeader().setAppearance(app);

        //hide the last column.
        table.setColumnVisible(grid.getColumnCount() - 1, false);

        // This component listener is added once, here; doFiltering only swaps data sources and
        // adds no listener.
        table.addComponentListener(new VttiLockListPanelClosure2(this));

    }

    /**
     * numOfRows - 1 is the row added last, so the new row goes as its child or sibling. That row
     * is expanded so the new row appears at expanded index numOfRows, where the columns of
     * m_org[index] are written.
     */
    private void addChildRow(boolean parentLeaf_p, int index)
    {
        int numOfRows = m_HDS.getExpandedRowCount();
        if(parentLeaf_p)
            m_HDS.addChildrenRows(numOfRows - 1, 1);
        else
            m_HDS.addSiblingRows(numOfRows - 1, 1);
        m_HDS.expandExpandedRow(numOfRows - 1);
        for(int kj = 0; kj < m_allCols; kj++)
            m_HDS.setExpandedData(kj, numOfRows, m_org[index][kj]);

    }

    private void populateLocksInfo()
    {
        try
        {
            // Runs the panel's lock query and fills m_org, then builds lookup tables and blocking
            // links from it. Rows are read by fixed column position: 0 user name, 1 SID, 2 lock
            // type, 4 held mode ("NONE" when nothing is held), 5/7/8 object name, owner and type,
            // 6 block.row.file, 9 lock id, 11 request flag. If the query returns no rows, the
            // column count is that of the headers, one per selected column.
            m_org = m_session.executeQuery(m_proxy.getSQLforMCW());

            m_allRows = m_org.length;
            // Example: a query returning 3 rows of 12 columns gives m_allRows 3 and m_allCols 12.
            m_allCols = m_allRows > 0 ? m_org[0].length : m_property.getColumnHeaders().length;
            m_blocker = new Vector();
            // The label does not exist yet on the first call from onCreatePanel, hence the null
            // check.
            if(m_locksCountLW != null)
                m_locksCountLW.setText(String.valueOf(m_allRows));

            // Every entry starts null, so a row stays marked not waiting unless the linking loop
            // below finds a holder for it.
            m_blockInfo = new Object[m_allRows][2];
            for(int j = 0; j < m_allRows; j++)
            {
                m_blockInfo[j][0] = null;
                m_blockInfo[j][1] = null;
            }

            // now, determine the second & third nodes levels
            // i.e. identify (1) "blocked-blocking" nodes AND
            //      (2) "blocked" node OWNING_SESSION (if Trans lock)
            int i;
            int k = -1;

            // Both lookup tables and the object id list are rebuilt on each call, so results from
            // a previous refresh cannot leak in.
            m_objArray = new Vector();
            m_sessTable = new Hashtable();
            m_sessTable.clear();
            m_objTable = new Hashtable();
            m_objTable.clear();


            // Must run before the loop below, which reads m_sessTable.
            getSessionInfo();
            // Rows whose SID has no session entry are left unchanged. Otherwise column 0 takes the
            // session's name. For TX locks with a positive row-wait object, column 6 takes
            // block.row.file and the wait object id is queued. Otherwise the row's lock id in
            // column 9 is queued. Ids are queued once each.
            for(i = 0; i < m_allRows; i++)
            {
                String mode = m_org[i][2];
                if(!m_sessTable.containsKey(m_org[i][1]))
                    continue;
                String sessInfo[] = (String[])m_sessTable.get(m_org[i][1]);
                m_org[i][0] = sessInfo[0];
                int objID = (new Integer(sessInfo[1])).intValue();
                if(mode.equals("TX") && objID > 0)
                {
                    m_org[i][6] = sessInfo[2];
                    if(!m_objArray.contains(String.valueOf(objID)))
                        m_objArray.addElement(String.valueOf(objID));
                } else
                if(!m_objArray.contains(m_org[i][9]))
                    m_objArray.addElement(m_org[i][9]);
            }

            getObjectInfo();

            // TX rows with a known session take object details from the session's wait object.
            // Every other row, including TX rows without a session entry, is looked up by its
            // column 9 id. Rows with no match keep their query values.
            for(i = 0; i < m_allRows; i++)
            {
                if(m_org[i][2].equals("TX") && m_sessTable.containsKey(m_org[i][1]))
                {
                    String sessInfo[] = (String[])m_sessTable.get(m_org[i][1]);
                    int objID = (new Integer(sessInfo[1])).intValue();
                    if(objID > 0 && m_objTable.containsKey(String.valueOf(objID)))
                    {
                        String objInfo[] = (String[])m_objTable.get(String.valueOf(objID));
                        m_org[i][5] = objInfo[0];
                        m_org[i][7] = objInfo[1];
                        m_org[i][8] = objInfo[2];
                    }
                } else
                if(m_objTable.containsKey(m_org[i][9]))
                {
                    String objInfo[] = (String[])m_objTable.get(m_org[i][9]);
                    m_org[i][5] = objInfo[0];
                    m_org[i][7] = objInfo[1];
                    m_org[i][8] = objInfo[2];
                }
            }
            // A row with column 11 other than "0" is requesting. Every row with the same lock id
            // that is not "1" and holds a mode other than NONE counts as its holder. Example: row
            // 3 (SID 12) requests id 500 and row 1 (SID 9) holds 500, so m_blockInfo[3] becomes
            // ([9], [500]) and 500 joins m_blocker.
            for(i = 0; i < m_org.length; i++)
                if(!m_org[i][11].equals("0"))
                {
                    for(int j = 0; j < m_org.length; j++)
                        if(m_org[i][9].equals(m_org[j][9]) && !m_org[j][11].equals("1") && !m_org[j][4].equals("NONE"))
                        {
                            if(!m_blocker.contains(m_org[j][9]))
                                m_blocker.addElement(m_org[j][9]);
                            // The Vectors are made on the first match and each later match is
                            // appended, so a waiting row keeps every matching holder. getIndex
                            // returns 0 when there is no match, and then the links would land on
                            // row 0.
                            k = getIndex(m_org[i][1], m_org[i][9]);
                            if(m_blockInfo[k][0] == null)
                            {
                                m_blockInfo[k][0] = new Vector();
                                m_blockInfo[k][1] = new Vector();
                            }
                            ((Vector)m_blockInfo[k][0]).addElement(m_org[j][1]);
                            ((Vector)m_blockInfo[k][1]).addElement(m_org[j][9]);
                        }

                }

        } catch(VdbLostConnectionException loste)
        {
            VxxtTRACE.out(loste.reason);
        } catch(VdbSQLException eexp)
        {
            VxxtTRACE.out(eexp.reason);
        }
    }

    /**
     * Builds an IN list from m_objArray, e.g. ids 500 and 77 give "in (500,77)". With extra
     * privileges it reads the dictionary tables joined to owners and turns type numbers into
     * names; otherwise it reads dba_objects. Both queries return name, owner, type and id in that
     * order, matching objInfo and the key taken from column 3.
     */
    private void getObjectInfo() throws VdbLostConnectionException, VdbSQLException
    {
            String selectSQL = "";
            if(m_session.hasAdditionalDbappsPrivs())
                selectSQL = " select o.name, u.name,  decode(o.type#, 0, 'NEXT OBJECT', 1, 'INDEX', 2, 'TABLE', 3, 'CLUSTER', 4, 'VIEW', 5, 'SYNONYM', 6, 'SEQUENCE', 7, 'PROCEDURE', 8, 'FUNCTION', 9, 'PACKAGE', 11, 'PACKAGE BODY', 12, 'TRIGGER', 13, 'TYPE', 14, 'TYPE BODY', 19, 'TABLE PARTITION', 20, 'INDEX PARTITION', 22, 'LIBRARY', 23, 'DIRECTORY', 24, 'QUEUE', 28, 'JAVA SOURCE', 29, 'JAVA CLASS', 30, 'JAVA RESOURCE', 32, 'INDEXTYPE', 33, 'OPERATOR', 34, 'TABLE SUBPARTITION', 35, 'INDEX SUBPARTITION', 39, 'LOB PARTITION', 40, 'LOB SUBPARTITION', 43, 'DIMENSION', 44, 'CONTEXT', 47, 'RESOURCE PLAN', 48, 'CONSUMER GROUP', 51, 'SUBSCRIPTION', 52, 'LOCATION', 'UNDEFINED') \"Type\", o.obj# from sys.obj$ o, sys.user$ u where o.obj#  in (";
            else
                selectSQL = "select object_name, owner, object_type, object_id from dba_objects where object_id in (";

            // With no queued ids the method returns before running a query, so m_objTable stays
            // empty.
            if(m_objArray == null || m_objArray.size() <= 0) return;
            selectSQL = selectSQL + (String)m_objArray.elementAt(0);
            for(int counter = 1; counter < m_objArray.size(); counter++)
                selectSQL = selectSQL + "," + (String)m_objArray.elementAt(counter);

            if(m_session.hasAdditionalDbappsPrivs())
                selectSQL = selectSQL + ") and o.owner# = u.user#";
            else
                selectSQL = selectSQL + ")";
            String temp[][] =  m_session.executeQuery(selectSQL);
            for(int counter2 = 0; counter2 < temp.length; counter2++)
            {
                String objInfo[] = {
                    temp[counter2][0], temp[counter2][1], temp[counter2][2]
                };
                if(m_objTable != null)
                    m_objTable.put(temp[counter2][3], objInfo);
            }

    }

    /**
     * Maps each session's SID to [name, row_wait_obj#, "block.row.file"], e.g. block 10, row 3 and
     * file 4 give "10.3.4". The outer joins keep sessions with no background process, and NVL
     * falls back to the background process name when the username is null.
     */
    private void getSessionInfo()
        throws VdbLostConnectionException, VdbSQLException
    {
        String temp[][] = null;

        temp =  m_session.executeQuery("select NVL(s.username, b.name), s.sid, s.row_wait_obj#, s.row_wait_block#, s.row_wait_row#, s.row_wait_file# from v$session s , v$bgprocess b,  v$process p where b.paddr (+)= s.paddr and p.addr(+) = s.paddr");

        for(int counter2 = 0; counter2 < temp.length; counter2++)
        {
            String sessInfo[] = {
                temp[counter2][0], temp[counter2][2], temp[counter2][3] + "." + temp[counter2][4] + "." + temp[counter2][5]
            };
            if(m_sessTable != null)
                m_sessTable.put(temp[counter2][1], sessInfo);
        }

    }

    /**
     * Linear scan for the first row matching both SID and lock id.
     */
    private int getIndex(String sid, String id1)
    {
        int retIndex = 0;
        int k = 0;
        while(k < m_allRows)
        {
            if(m_org[k][1].equals(sid) && m_org[k][9].equals(id1))
            {
                retIndex = k;
                break;
            }
            k++;
        }
        return retIndex;
    }

    /**
     * The tree cell handler on column 0 draws the expand controls and handles clicks on them.
     * Column 0 is set to 120 after the auto-resize so that resize does not override its width.
     */
    private void setFirstColumn()
    {
        HCellHandler host = new HCellHandler();
        m_HGridMCW.getGrid().setColumnPainter(0, host);
        m_HGridMCW.getGrid().setColumnCellInputHandler(0, host);
        VtxSTableUtil.autoResizeAllColumns(m_HGridMCW.getTable(), true);
        m_HGridMCW.getTable().setColumnWidth(0, 120);
    }

    /**
     * The gridheight argument comes before gridwidth. The container must use GridBagLayout, or the
     * cast fails.
     */
    private void addComponent(Container c, Component comp, int anchor, int fill, int gridheight, int gridwidth,
                              int gridx, int gridy, Insets insets, int ipadx, int ipady, double weightx, double weighty)
    {
        GridBagLayout gridBag = (GridBagLayout)c.getLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.anchor = anchor;
        gbc.fill = fill;
        gbc.gridheight = gridheight;
        gbc.gridwidth = gridwidth;
        gbc.gridx = gridx;
        gbc.gridy = gridy;
        gbc.insets = insets;
        gbc.ipadx = ipadx;
        gbc.ipady = ipady;
        gbc.weightx = weightx;
        gbc.weighty = weighty;
        gridBag.setConstraints(comp, gbc);
        c.add(comp);
    }

}
