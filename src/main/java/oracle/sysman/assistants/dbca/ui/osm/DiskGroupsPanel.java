/*
 * Shows the ASM instance's disk groups in a sortable table inside a titled group box, with
 * optional buttons to create a disk group, add disks to one, mount the selected one or mount all.
 * The constructor only lays out the scroll box, note and buttons; the table and its
 * DiskGroupDataSource are built on the first initialize(), and each later call reloads the rows
 * and restores earlier selections. Button handlers store the current disk group name on the shared
 * ASMInstance before opening DiskGroupDialog or a WaitDialog. The WaitDialog calls back
 * doProcessing, which mounts and then updates the disk groups parameter, after which the table is
 * reloaded.
 */
package oracle.sysman.assistants.dbca.ui.osm;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.SwingUtilities;

import oracle.ewt.EwtComponent;
import oracle.ewt.UIManager;
import oracle.ewt.grid.BooleanInputHandler;
import oracle.ewt.grid.CheckPainter;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.GridToolTipClient;
import oracle.ewt.grid.RadioPainter;
import oracle.ewt.grid.SingleSelection;
import oracle.ewt.header.Header;
import oracle.ewt.header.HeaderItemInputHandler;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.table.TableEvent;
import oracle.ewt.table.TableResizeListener;
import oracle.ewt.table.TableRowSelectListener;
import oracle.ewt.table.TableScrollBox;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.ui.UIHost;
import oracle.sysman.assistants.dbca.ui.UIResource;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.ops.wizardext.Layout;
import oracle.sysman.assistants.util.WaitDialog;
import oracle.sysman.assistants.util.WaitDialogAlertHelper;
import oracle.sysman.assistants.util.WaitDialogProcess;
import oracle.sysman.assistants.util.asm.ASMInstance;
import oracle.sysman.assistants.util.asm.DiskGroup;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;

/**
 *  OSM Panel for disk group creation/mount/editing
 */
public class DiskGroupsPanel extends EwtComponent
    implements ActionListener, ComponentListener
             , TableResizeListener, TableRowSelectListener, HeaderItemInputHandler
             , WaitDialogProcess
{
    /**
     * Widths for table columns 0 to 4, in the order applied in createSpreadTable;
     * DG_NAME_COL_WIDTH is also the width passed to Layout.resizeSpreadTable whenever the table or
     * a column is resized.
     */
    private static short DG_SELECTION_COL_WIDTH         = 40;
    private static short DG_NAME_COL_WIDTH              = 120;
    private static short DG_SIZE_COL_WIDTH              = 80;
    private static short DG_FREE_COL_WIDTH              = 80;
    private static short DG_REDUNDANCY_COL_WIDTH        = 80;
    private static short DG_STATE_COL_WIDTH             = 100;

    /**
     * Stays null until the first initialize(); reInitialize sets it back to null so the next
     * initialize builds a new table.
     */
    private SpreadTable m_diskGroupTable;
    /**
     * Created only inside createSpreadTable, so getSelectedDGs, the header click handler and the
     * row listeners need initialize() to have run first.
     */
    private DiskGroupDataSource m_ds;
    /**
     * The four button fields stay null in browse-only mode, which is why initialize checks
     * m_bBrowseOnly before enabling buttons.
     */
    private LWButton m_createNewButton;
    private LWButton m_addDiskButton;
    private LWButton m_mountButton;
    private LWButton m_mountAllButton;
    
    private TableScrollBox m_diskGroupTableScrollBox;
    
    private DiskGroupDialog m_dgConfigDialog;
    /**
     * Shared state with the dialogs: its current disk group name and redundancy are set before a
     * dialog opens, and initialize reads the name back to pick the default selected row.
     */
    private ASMInstance m_osmInstance;
    private Host m_host;

    /**
     * Decides between check boxes and radio buttons only when the table is created; afterwards it
     * only controls whether initialize restores previously checked groups.
     */
    private boolean m_bMultiSelection;
    private boolean m_bBrowseOnly;
    // the following are only used for mounting (process)
    private boolean m_bMountAll;
    /**
     * Set for each mount action; m_bMountAll records which button was pressed so that
     * doProcessing, called back by the dialog, knows what to mount.
     */
    private WaitDialog m_waitdlg;
    
    /**
     *  Constructor
     *  @param host  - Host
     *  @param multiSelection  - multiSelection 
     *  @param browseOnly      - browseOnly
     */
    public DiskGroupsPanel(Host host,
                           boolean multiSelection,
                           boolean browseOnly)
    {
        m_host = host;
        m_bMultiSelection = multiSelection;
        m_bBrowseOnly = browseOnly;
        // No table exists yet after construction; initialize() must be called to create and fill
        // it.
        m_osmInstance = ASMInstance.getInstance(m_host);

        // create ui
        createUI();
    }

    /**
     * Create the UI components
     */
    protected void createUI()
    {
        ResourceBundle rbundle =
            UIResource.getUIResource().getResource();

        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        
        setLayout(gbl);

        // set border
        setBorderPainter(UIManager.createGroupBoxPainter(
            rbundle.getString("AVAILABLE_DG")));

        // create the scroll box for the table
        m_diskGroupTableScrollBox = new TableScrollBox();
        m_diskGroupTableScrollBox.setHDisplayPolicy(0);
        m_diskGroupTableScrollBox.setVDisplayPolicy(0);

        // layout the scrollbox
        Layout.AddComponent(m_diskGroupTableScrollBox,
                            this, gbl, gbc,
                            GridBagConstraints.BOTH,
                            GridBagConstraints.NORTHWEST,
                            GridBagConstraints.RELATIVE,
                            GridBagConstraints.RELATIVE,
                            GridBagConstraints.REMAINDER, 1, 1.0, 1.0,
                            new Insets(10, 0, 0, 0));
        
        // Add a note to describe the FREE_MB column
        ConstrainedMultiLineLabel freeMBNote =
            new ConstrainedMultiLineLabel(
                WordWrapper.getTextWrapper(),
                rbundle.getString("FREEMB_NOTE"));
        
        // Weight y of 0 here against 1.0 on the scroll box gives all extra vertical space to the
        // table, and REMAINDER puts the note on its own row beneath it.
        Layout.AddComponent(freeMBNote,
                            this, gbl, gbc,
                            GridBagConstraints.HORIZONTAL,
                            GridBagConstraints.NORTHWEST,
                            GridBagConstraints.RELATIVE,
                            GridBagConstraints.RELATIVE,
                            GridBagConstraints.REMAINDER,  1, 1.0, 0.0,
                            new Insets(5, 0, 0, 0));

        // In browse-only mode no buttons are created or laid out, leaving the panel as a read-only
        // list.
        if(!m_bBrowseOnly)
        {
            // create button for Create New
            m_createNewButton = new LWButton(rbundle.getString("DG_NEW"));
            // First of the four buttons in the row; the last one is marked rightmost.
            m_createNewButton.setLeftmost(true);
            m_createNewButton.addActionListener(this);
            
            // Each button takes one grid cell with no fill or weight, so the four buttons sit side
            // by side at their preferred sizes on the row below the note.
            Layout.AddComponent(m_createNewButton,
                                this, gbl, gbc,
                                GridBagConstraints.NONE,
                                GridBagConstraints.NORTHWEST,
                                GridBagConstraints.RELATIVE,
                                GridBagConstraints.RELATIVE,
                                1, 1, 0, 0,
                                new Insets(10, 10, 0, 0));

            // create button for Add Disk
            m_addDiskButton = new LWButton(rbundle.getString("DG_ADD_DISK"));
            m_addDiskButton.addActionListener(this);
            
            Layout.AddComponent(m_addDiskButton,
                                this, gbl, gbc,
                                GridBagConstraints.NONE,
                                GridBagConstraints.NORTHWEST,
                                GridBagConstraints.RELATIVE,
                                GridBagConstraints.RELATIVE,
                                1, 1, 0, 0,
                                new Insets(10, 10, 0, 0));        

            m_mountButton = new LWButton(rbundle.getString("MOUNT"));
            m_mountButton.addActionListener(this);
            
            Layout.AddComponent(m_mountButton,
                                this, gbl, gbc,
                                GridBagConstraints.NONE,
                                GridBagConstraints.NORTHWEST,
                                GridBagConstraints.RELATIVE,
                                GridBagConstraints.RELATIVE,
                                1, 1, 0, 0,
                                new Insets(10, 10, 0, 0));
            
            m_mountAllButton = new LWButton(rbundle.getString("MOUNTALL"));
            m_mountAllButton.setRightmost(true);
            m_mountAllButton.addActionListener(this);
            
            Layout.AddComponent(m_mountAllButton,
                                this, gbl, gbc,
                                GridBagConstraints.NONE,
                                GridBagConstraints.NORTHWEST,
                                GridBagConstraints.RELATIVE,
                                GridBagConstraints.RELATIVE,
                                1, 1, 0, 0,
                                new Insets(10, 10, 0, 0));
        }
    }
    
    /**
     * initialize the page
     */
    public void initialize()
    {
        // Stays empty on the first call, so the restore loop below has nothing to reapply.
        String[] dgs = new String[0];
        if(m_diskGroupTable == null)
        {
            m_diskGroupTable = createSpreadTable();
            m_diskGroupTableScrollBox.add(m_diskGroupTable);
        }
        else
        {
            // Captures the checked group names before the rows are removed and reloaded, so they
            // can be checked again afterwards.
            dgs = m_ds.getSelectedDGs();
        }
        
        // The grid selection is cleared and every row removed, then the data is reloaded and rows
        // 0 to count-1 are added back so the table matches the fresh data.
        m_diskGroupTable.getGrid().getGridSelection().deselectAll();
        m_ds.removeRows(0, m_ds.getRowCount());
        Trace.out("Loading Data in the Table..");
        m_ds.loadData();
        m_ds.addRows(0, m_ds.getRowCount());
        
        // A non-name sort column chosen earlier is reapplied after the reload; when DG_NAME is the
        // sort column the loaded order is kept.
        if(m_ds.getSortIndex() != DiskGroupDataSource.DG_NAME)
        {
            m_ds.sort(m_ds.getSortIndex());
        }
            
        if(m_ds.getRowCount() > 0)
        {
            // Restoring checked names only applies in multi-selection mode, where the check boxes
            // are independent of the grid selection.
            if(m_bMultiSelection && dgs != null)
            {
                // restore the previously selected dgs
                for(int i = 0; i < dgs.length; i++)
                {
                    m_ds.setDiskGroupSelected(dgs[i]);
                }
            }

            // if there is a current disk group name, select its radio button
            int defaultSelection = 0;
            // With no current disk group name, row 0 is selected; otherwise the row index returned
            // by setDiskGroupSelected is used, e.g. a current name in the third row selects row 2.
            if(m_osmInstance.getCurrentDiskGroupName() != null)
            {
                defaultSelection = 
                    m_ds.setDiskGroupSelected(
                        m_osmInstance.getCurrentDiskGroupName());
            }
                                                        
            m_diskGroupTable.getGrid().getGridSelection().setRowSelected(
                defaultSelection, true);
        }

        // Add Disk and Mount need a row to act on, so they are disabled on an empty table; Create
        // New and Mount All stay enabled.
        if(!m_bBrowseOnly)
        {
            m_addDiskButton.setEnabled(m_ds.getRowCount() > 0);
            m_mountButton.setEnabled(m_ds.getRowCount() > 0);
        }
    }

    /**
     * Create the SpreadTable
     * @return   SpreadTable created
     */
    private SpreadTable createSpreadTable()
    {
        // The same data source is passed twice to SpreadTable, supplying both the cells and the
        // column header items.
        m_ds = new DiskGroupDataSource(m_osmInstance, null);

        // setup the spread table
        SpreadTable table =
            new SpreadTable(m_ds, m_ds, null);
        
        // set properties
        Layout.setGenericSpreadTableProperties(table);

        table.addComponentListener(this);

        // size column widths
        table.setColumnWidth(0, DG_SELECTION_COL_WIDTH);
        table.setColumnWidth(1, DG_NAME_COL_WIDTH);
        table.setColumnWidth(2, DG_SIZE_COL_WIDTH);
        table.setColumnWidth(3, DG_FREE_COL_WIDTH);
        table.setColumnWidth(4, DG_REDUNDANCY_COL_WIDTH);
            
        // Get the grid
        Grid grid = table.getGrid();

        // CustomSelection turns any cell click into a whole-row selection and keeps one row
        // selected.
        grid.setGridSelection(new CustomSelection( this ));
            
        // In multi-selection mode column 0 shows check boxes toggled by a boolean input handler
        // and no row-select listener is added; otherwise column 0 shows radio buttons kept in step
        // with the grid selection through rowSelected and rowDeselected.
        if(m_bMultiSelection)
        {
            // put check box in the column
            grid.setColumnPainter(0, CheckPainter.getPainter());
            grid.setColumnCellInputHandler(0,
                                           BooleanInputHandler.getCellInputHandler());
        }
        else
        {
            // put radio painters in the column
            grid.setColumnPainter(0, RadioPainter.getPainter());
            table.addRowSelectListener(this);
        }

        // Handle Resize
        table.addComponentListener(this);
        table.addResizeListener(this);

        // make the table sortable
        Header colHeader = table.getColumnHeader();
        // Header clicks are routed to mouseClicked, which sorts by the clicked column.
        colHeader.setItemInputHandler(this);

          // add tooltip
        grid.setToolTipValue( new CustomToolTip( this ) );

        return table;
    }

    /**
     * ACTION listener
     */
    public void actionPerformed(ActionEvent event)
    {
        // Mode 0 asks the dialog to create a new group; the table is reloaded only when showDialog
        // returns true.
        if(event.getSource() == m_createNewButton)
        {
            // mode 0: create a new disk group
            m_dgConfigDialog =
                new DiskGroupDialog(m_host,
                                     0);
            if(m_dgConfigDialog.showDialog() == true)
            {
                initialize();
            }
        }
        else if(event.getSource() == m_addDiskButton)
        {
            // get the selected row
            int [] row = m_diskGroupTable.getGrid().getGridSelection().getSelectedRows();
            // Add Disk works on the first selected row only and does nothing when no row is
            // selected; the name and redundancy read from that row are stored on the instance for
            // the mode 1 dialog.
            if(row != null && row.length > 0)
            {
                // set disk group name
                m_osmInstance.setCurrentDiskGroupName((String)m_ds.getData(DiskGroupDataSource.DG_NAME, row[0]));
                // set redundancy
                m_osmInstance.setCurrentRedundancy((String)m_ds.getData(DiskGroupDataSource.DG_REDUNDANCY, row[0]));
                
                // mode 1: alter the selected disk group
                m_dgConfigDialog =
                    new DiskGroupDialog(m_host,
                                         1);
                if(m_dgConfigDialog.showDialog() == true)
                {
                    initialize();
                }
            }
        }
        else if(event.getSource() == m_mountButton || event.getSource() == m_mountAllButton)
        {
            // Set for both buttons; with no selected row the stored name becomes null.
            m_osmInstance.setCurrentDiskGroupName(getSelectedDiskGroup());

            ResourceBundle rbundle = UIResource.getUIResource().getResource();
            // Read by doProcessing, which the wait dialog calls back during waitForProcessing.
            m_bMountAll = (event.getSource() == m_mountAllButton) ? true : false;
            m_waitdlg = new WaitDialog(((UIHost)m_host).getTopLevelFrame(),
                                       rbundle.getString("DG_CREATE_ALTER_WAIT_TITTLE"),
                                       rbundle.getString("DG_MOUNT_WAIT"),
                                       this);
            m_waitdlg.waitForProcessing();
            // Reloads the table once waitForProcessing returns, so the new mount states are shown.
            initialize();
        }
    }
    
    /**
     * Re-INITIALIZE 
     */
    public void reInitialize()
    {
        // The next initialize() then creates a new table and data source; with no old data source,
        // no earlier checked groups are restored.
        m_diskGroupTable = null;        
        m_ds = null;
    }
    
    /**
     * set MultiSelection 
     */    
    public void setMultiSelection(boolean bMultiSelection)
    {
        // For an already built table this changes only the restore step in initialize, not the
        // painter in column 0.
        m_bMultiSelection = bMultiSelection;
    }


    // Component Listener implementation for the m_diskGroupTable
    public void componentResized(ComponentEvent e)
    {
        if(e.getComponent() == m_diskGroupTable)
        {
            Layout.resizeSpreadTable(m_diskGroupTable, DG_NAME_COL_WIDTH);
        }
    }    
    
    public void componentMoved(ComponentEvent e) {}
    public void componentShown(ComponentEvent e) {}
    public void componentHidden(ComponentEvent e) {}

    // TableResizeListener implementation for the m_diskGroupTable
    public void columnResizing(TableEvent e){}
    public void columnResized(TableEvent e)
    {
        Layout.resizeSpreadTable(m_diskGroupTable, DG_NAME_COL_WIDTH);
    }
    public void rowResizing(TableEvent e){}
    public void rowResized(TableEvent e){}
    
    // HeaderItemInputHandler implementation for the column headers
    public void mouseClicked(MouseEvent e, Header header, int itemIndex)
    {
        // Sorts by the clicked header index; rows are invalidated only when sort reports true, so
        // the table repaints in the new order.
        if(m_ds.sort(itemIndex))
        {
            m_ds.invalidateRows();
        }
    }

    public void mousePressed(MouseEvent e, Header header, int itemIndex){}
    public void mouseDragged(MouseEvent e, Header header, int itemIndex){}
    public void mouseReleased(MouseEvent e, Header header, int itemIndex){}
    public void mouseEntered(MouseEvent e, Header header, int itemIndex){}
    public void mouseExited(MouseEvent e, Header header, int itemIndex){}
    public void mouseMoved(MouseEvent e, Header header, int itemIndex){}

    public void rowDeselected(TableEvent e)
    {
        // Used only in radio mode: mirrors grid deselection into the selection column so the data
        // source's selected flags match the radio buttons.
        m_ds.setData(DiskGroupDataSource.DG_SELECTION, e.getRow(), new Boolean(false));
    }
    public void rowDeselecting(TableEvent e){};
    public void rowSelected(TableEvent e)
    {
        m_ds.setData(DiskGroupDataSource.DG_SELECTION, e.getRow(), new Boolean(true));
    }
    public void rowSelecting(TableEvent e){}

    //////////////////////////// Abstract methods for  WaitDialogProcess
    /**
     *  do processing on wait dialog.
     */
    public void doProcessing()
    {
        // Mounts either every disk group or only the selected row's group, then updates the disk
        // groups parameter; a thrown exception skips that update.
        Trace.out("DiskGroupPanel:-> mount/mount all");
        try
        {
            if(m_bMountAll)
            {
                m_osmInstance.mountAllDiskGroups();
            }
            else
            {
                m_osmInstance.mountDiskGroup(getSelectedDiskGroup());
            }
            m_osmInstance.updateDiskGroupsParameter();
        } 
        catch(SQLFatalErrorException e)
        {
            // The alert is posted with invokeLater so it is shown on the Swing event thread rather
            // than the processing thread; both exception types are reported the same way.
            SwingUtilities.invokeLater(
                new WaitDialogAlertHelper(
                    m_host.getMessageHandler(), e.getMessage()));
        }
        catch(InterruptedException e)
        {
            SwingUtilities.invokeLater(
                new WaitDialogAlertHelper(
                    m_host.getMessageHandler(), e.getMessage()));            
        }
    }


    /**
     * Returns the names checked in the data source; needs initialize() to have created it.
     */
    public String[] getSelectedDGs()
    {
        return m_ds.getSelectedDGs();
    }

    public String getSelectedDiskGroup()
    {
        // Returns the name in the first selected row, or null when nothing is selected.
        int [] row = m_diskGroupTable.getGrid().getGridSelection().getSelectedRows();
        if(row != null && row.length > 0)
        {
            return (String)m_ds.getData(DiskGroupDataSource.DG_NAME, row[0]);
        }
        else
        {
            return null;
        } 
    }

    /**
     * Custom single selection that selects the whole row and
     * repaints the selection column cell.
     */
    private static class CustomSelection extends SingleSelection
    {        
        private final DiskGroupsPanel panel;

       public CustomSelection( DiskGroupsPanel panel )
        {
            this.panel = panel;
        }

        /**
         * Any cell selection becomes a row selection; cell 0 is repainted so the radio or check
         * painter shows the new state at once.
         */
        public void setCellSelected (int column, int row, boolean selected)
        {
           setRowSelected(row, selected);
            if (column == 0)
            {
                panel.m_diskGroupTable.getGrid().paintCell(column,row);
            }
        }

     }


      private static class CustomToolTip extends GridToolTipClient
    {        
        private final DiskGroupsPanel panel;


       private CustomToolTip( DiskGroupsPanel panel )
        {
            this.panel = panel;
        }

        /**
         * Tooltips appear only on column 5 and only when the host reports isOPS; every other cell
         * gets none.
         */
        protected boolean shouldDisplay( Grid grid, int column, int row )
        {
            // ToolTip showing where the disk group is mounted,
            // only on the Mounted column.
           if ( panel.m_host.isOPS() )
           {
                if ( column == 5 )
                    return true;
           }
           
           return false;
        }

        protected Object getCellToolTipValue( Grid grid, int column, int row )
        {
        // Get the toolTip Value - Build the mounted list.
            if (column == 5 )
            {
                // Indexes the instance's disk group list by grid row, so this relies on the table
                // rows being in the same order as m_diskGroupList.
                DiskGroup     diskGroup =   (DiskGroup)panel.m_osmInstance.m_diskGroupList.elementAt(row);
                String [] args = { diskGroup.getPrettyMountedList() };
                 ResourceBundle      rBundle = UIResource.getUIResource().getResource();
                // The group's mounted list is the single argument to the OSM_MOUNTED_ON message
                // pattern.
                return MessageFormat.format(rBundle.getString("OSM_MOUNTED_ON"), args);
            }
            else
            return "" ;
        }
    } // end GridToolTipClient

} // end class
