package oracle.sysman.vto.vtoi;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.MessageFormat;
import java.util.Arrays;

import oracle.ewt.EwtContainer;
import oracle.ewt.access.AccessibleUtils;
import oracle.ewt.button.PushButton;
import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.ewt.graphics.ImageStrip;
import oracle.ewt.grid.BooleanInputHandler;
import oracle.ewt.grid.Cell;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.GridCellSelectListener;
import oracle.ewt.grid.GridEvent;
import oracle.ewt.grid.GridSelection;
import oracle.ewt.grid.MultipleRowSelection;
import oracle.ewt.grid.NullInputHandler;
import oracle.ewt.grid.TwoImagePainter;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.painter.FixedAlignmentPainter;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.table.TableEditListener;
import oracle.ewt.table.TableEvent;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vboi.VboiResourceConsumerGroup;
import oracle.sysman.vbo.vboi.VboiResourceConsumerGroupHelper;
import oracle.sysman.vbo.vboi.VboiResourceConsumerGroupPackage.VboiResourceConsumerGroupMember;
import oracle.sysman.vto.VtoDBPropertyPage;
import oracle.sysman.vtx.VtxRowSelectCellInputHandler;
import oracle.sysman.vxx.vxxn.VxxnImage;

/**
 * This class displays the property sheet page that lets you specify
 * the users that are assigned to the consumer group
 * and lets you set, for each assigned user, the admin option and
 * whether the consumer group is the user's initial consumer group.
 */
public class VtoiResourceGroupUsersPage
    extends VtoDBPropertyPage 
    implements FocusListener,
               TableEditListener,
               ActionListener,
               ItemListener,
               GridCellSelectListener,
               ComponentListener,
               MouseListener
{
    private static MessageBundle msgBundle = new MessageBundle("Vtoi");
    private Image yesGif;
    private Image noGif;
    private GridBagConstraints c;
    private GridBagLayout gridbag = null;
    private VxxnImage m_imgBundle = null;
    private ImageBundle m_vtxImgBundle = null;
    private boolean m_keydown = false;
    private boolean isCreating = true;
    private ScrollBox queryScroll = null;
    private SpreadTable usersAssignedTable = null;
    private SpreadTable availableUsersTable = null;
    private PushButton upButton = null;
    private PushButton downButton = null;
    private String activePlan = null;
    private LWLabel usersAssignedLabel;
    private boolean usersAssigned_columnWidthResized;
    private boolean availableUsers_columnWidthResized;
    private VtoiResourceSQLList sqlList;
    private VboiResourceConsumerGroup obj;
    

    /**
     * Constructs a VtoiResourceGroupUsersPage for the named consumer group.
     * @param obj The VboiResourceConsumerGroup instance for which to display 
     *            information.
     */
    public VtoiResourceGroupUsersPage(VboiResourceConsumerGroup obj)
    {
        // The page title comes from the message bundle.
        super(msgBundle.getMessage("4054", false));

        this.obj = obj;
        this.sqlList = new VtoiResourceSQLList();
    }
    
    /**
     * Returns the image bundle for the images.
     */
    private ImageBundle getVtxImgBundle()
    {
        // The bundle is created lazily on first use and then reused.
        if (m_vtxImgBundle == null)
            m_vtxImgBundle = new ImageBundle(this.getImageLoader(), "Vtx");
        return m_vtxImgBundle;
    } // getVtxImgBundle()

    /**
     * Sets the object to display on this page. 
     * @param object the VboObject instance for which to display information
     */
    public void setObject(VboObject object)
    {
        // narrow converts the general object to a consumer group. The page reads it as that type
        // from here on.
        this.obj = VboiResourceConsumerGroupHelper.narrow(object);
    }

    /**
     * Returns the object info being displayed on this page.
     * @return the VboiResourceConsumerGroup instance for which 
     *         information is being displayed.
     */
    protected VboObject getObject()
    {
        return obj;
    }

    /**
     * Creates a SpreadTable for the users assigned to the consumer group.
     * 
     * @return The SpreadTable UI component used to display
     *         the assigned users.
     */
    protected SpreadTable createUsersAssignedTable()
    {
        NullOneDDataSource es = new NullOneDDataSource(0);
        VtoiUsersAssignedDataSource ds = new VtoiUsersAssignedDataSource(es);

        SpreadTable table = new SpreadTable(ds, ds, es);
 
        setGenericSpreadTableProperties(table);
  
        // Two columns and four rows on screen set only the preferred size. componentResized widens
        // column 0 afterwards to fill the space.
        table.getGrid().setPreferredColumnsOnScreen(2);
        table.getGrid().setPreferredRowsOnScreen(4);
        table.setDefaultColumnWidth(90);
        table.setColumnWidth(0,260);

        Grid    grid;

        grid = table.getGrid();
        // Column 0 uses a row-select handler, while columns 1 and 2 are boolean toggles. Edits to
        // the toggles reach cellEdited through the edit listener added below.
        grid.setColumnCellInputHandler(0, new VtxRowSelectCellInputHandler());
        grid.setColumnCellInputHandler(1, BooleanInputHandler.getCellInputHandler());
        grid.setColumnCellInputHandler(2, BooleanInputHandler.getCellInputHandler());

        grid.setColumnPainter(1, new FixedAlignmentPainter(new TwoImagePainter(yesGif, noGif)));
        grid.setColumnPainter(2, new FixedAlignmentPainter(new TwoImagePainter(yesGif, noGif)));
                
        grid.addCellSelectListener(this);
        grid.addMouseListener(this);

        table.addComponentListener(this);
        table.addEditListener(this);

        return table;

    } // createUsersAssignedTable()
    
    /**
     * Creates a SpreadTable for the users available for assignment.
     * 
     * @return The SpreadTable UI component used to display
     *         the available users.
     */
    protected SpreadTable createAvailableUsersTable()
    {
        NullOneDDataSource es = new NullOneDDataSource(0);
        VtoiAvailableUsersDataSource ds = new VtoiAvailableUsersDataSource(es);
        SpreadTable table = new SpreadTable(ds, ds, es);
 
        setGenericSpreadTableProperties(table);
        
        table.setRowHeaderVisible(false);           
  
        table.setDefaultColumnWidth(300);
        table.setColumnWidth(0,175);

        Grid    grid;

        grid = table.getGrid();
        grid.setPreferredColumnsOnScreen(2);
        grid.setPreferredRowsOnScreen(4);     
        
        // Every cell in the available table is read-only. Users move between tables only with the
        // buttons or a double-click.
        grid.setDefaultInputHandler(NullInputHandler.getCellInputHandler());
        
        // Multiple row selection lets onPressedDownButton move several users at once using
        // getSelectedRows.
        grid.setGridSelection(new MultipleRowSelection());
        
        table.addComponentListener(this);
        grid.addMouseListener(this);

        return table;

    } // createAvailableUsersTable()
    
    protected void onCreatePage()
    {
        usersAssigned_columnWidthResized = false;
        availableUsers_columnWidthResized = false;
        
        // The images must be loaded before createUsersAssignedTable runs, because its column
        // painters are built from yesGif and noGif at that moment.
        yesGif     = getVtxImgBundle().getImage("1000");
        noGif       = null;
                
        // The creating flag is captured once, when the page is built.
        isCreating = obj.isCreating();

        // Main page's layout
        //
        gridbag = new GridBagLayout();
        c = new GridBagConstraints();
        setLayout (gridbag);

        // container for the page's components
        //
        EwtContainer queryContainer = new EwtContainer();

        queryContainer.setLayout(new GridBagLayout());

        String userLabel = msgBundle.getMessage("4055", false);
        LWLabel label = new LWLabel( userLabel );

        addComponent (queryContainer, label, 
                      GridBagConstraints.NORTH,
                      GridBagConstraints.BOTH,
                      1, GridBagConstraints.REMAINDER, 
                      GridBagConstraints.RELATIVE,GridBagConstraints.RELATIVE,
                      new Insets(5,5,2,5),
                      0,0, 1.0, 0.0);

        availableUsersTable = createAvailableUsersTable();
        AccessibleUtils.setLabeledBy(availableUsersTable,label);
        
        addComponent (queryContainer, new ScrollBox(availableUsersTable, 0, 0),
                      GridBagConstraints.NORTH,
                      GridBagConstraints.BOTH,
                      1, GridBagConstraints.REMAINDER, 
                      GridBagConstraints.RELATIVE,GridBagConstraints.RELATIVE,
                      new Insets(0,5,5,5),
                      0,0, 1.0, 0.5);
        
        ImageBundle vtxImgBundle = getVtxImgBundle();
        
        Image downUp = vtxImgBundle.getImage("1002");
                
        Image downArrow = vtxImgBundle.getImage("1003");
                       
        ImageStrip downUpArrowIS = new ImageStrip(downUp,16);
        ImageStrip downArrowIS = new ImageStrip(downArrow,16);
   
        upButton    = new PushButton(downUpArrowIS);
        downButton    = new PushButton(downArrowIS);
                     
        upButton.addActionListener(this);
        downButton.addActionListener(this);
       
        // Add the Down button first so that Up will appear to the right of the Down button:
        addComponent (queryContainer, downButton, 
                      GridBagConstraints.EAST,
                      GridBagConstraints.NONE,
                      1,1, 
                      GridBagConstraints.RELATIVE,GridBagConstraints.RELATIVE,
                      new Insets(0,5,0,10),
                      0,0, 0.5, 0.0);
        addComponent (queryContainer, upButton, 
                      GridBagConstraints.WEST,
                      GridBagConstraints.NONE,
                      1, GridBagConstraints.REMAINDER, 
                      GridBagConstraints.RELATIVE,GridBagConstraints.RELATIVE,
                      new Insets(0,10,0,5),
                      0,0, 0.5, 0.0);
              
              
        usersAssignedLabel = new LWLabel("");

        addComponent (queryContainer, usersAssignedLabel, 
                      GridBagConstraints.NORTH,
                      GridBagConstraints.BOTH,
                      1, GridBagConstraints.REMAINDER, 
                      GridBagConstraints.RELATIVE,GridBagConstraints.RELATIVE,
                      new Insets(5,5,2,5),
                      0,0, 1.0, 0.0);

        usersAssignedTable = createUsersAssignedTable();
        AccessibleUtils.setLabeledBy(usersAssignedTable, usersAssignedLabel);
        
        addComponent (queryContainer, new ScrollBox(usersAssignedTable, 0, 0),
                      GridBagConstraints.NORTH,
                      GridBagConstraints.BOTH,
                      1, GridBagConstraints.REMAINDER, 
                      GridBagConstraints.RELATIVE,GridBagConstraints.RELATIVE,
                      new Insets(0,5,5,5),
                      0,0, 1.0, 0.5);
                
        // Add the container to the page.
        addComponent (this, queryContainer,
                      GridBagConstraints.NORTH,
                      GridBagConstraints.BOTH, 1, GridBagConstraints.REMAINDER,
                      GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
                      new Insets(5,5,5,5),
                      0, 0, 1.0, 1.0);

        
    } // onCreatePage()    

/**
 * A utility method for adding a UI component to a GridBagLayout UI
 * container.
 *
 * @param container the UI container to which the component will be added.
 * @param component the component to add.
 * @param anchor - See GridBagConstraints' anchor field for an explanation of
 *            this field.
 * @param fill how the component should be stretched if required to fill
 *            the space.
 * @param gridheight number of cells in a column of the component's display area
 * @param gridwidth number of cells in a row of the component's display area
 * @param gridx x location for layout. (RELATIVE or <integer 0 to n>)
 * @param gridy y location for layout. (RELATIVE or <integer 0 to n>)
 * @param insets Controls the space between the edges of the area
 *            --the "cell"-- in which the component's display
 *            area lies and the component's display area itself.
 * @param ipadx - See GridBagConstraints' ipadx field for an explanation of
 *            this field.(Dimension measured in pixels)
 * @param ipady - See GridBagConstraints' ipady field for an explanation of
 *            this field.(Dimension measured in pixels)
 * @param weightx - See GridBagConstraints' weightx field for an explanation of
 *            this field.
 * @param weighty - See GridBagConstraints' weighty field for an explanation of
 *            this field.
 */
    private void addComponent (Container container, Component component,
                               int anchor, int fill, int gridheight,
                               int gridwidth, int gridx, int gridy, 
                               Insets insets, int ipadx, int ipady, 
                               double weightx, double weighty)
    {
        // The container must already use a GridBagLayout, or this cast throws ClassCastException.
        // Each call builds new constraints, so no state is shared between components.
        GridBagLayout gbLayout = (GridBagLayout) container.getLayout ();
        GridBagConstraints gridBagConstraints = new GridBagConstraints ();

        gridBagConstraints.anchor = anchor;
        gridBagConstraints.fill = fill;
        gridBagConstraints.gridheight = gridheight;
        gridBagConstraints.gridwidth = gridwidth;
        gridBagConstraints.gridx = gridx;
        gridBagConstraints.gridy = gridy;
        gridBagConstraints.insets = insets;
        gridBagConstraints.ipadx = ipadx;
        gridBagConstraints.ipady = ipady;
        gridBagConstraints.weightx = weightx;
        gridBagConstraints.weighty = weighty;

        gbLayout.setConstraints(component, gridBagConstraints);
        container.add (component);
    }

    /**
     * Populates the property page.
     */
    protected void initializePage()
    {		
        // Create the informational text
        String label = msgBundle.getMessage("4063", false);
        // The group name fills the {0} placeholder of the message text.
        label = MessageFormat.format(label, obj.getName());   
        usersAssignedLabel.setText(label);
        // Initialize the tables
        VtoiUsersAssignedDataSource usersAssignedDS;
        usersAssignedDS = (VtoiUsersAssignedDataSource) 
            usersAssignedTable.getGrid().getDataSource();
        
       VtoiAvailableUsersDataSource availableUsersDS;
       availableUsersDS = (VtoiAvailableUsersDataSource) 
           availableUsersTable.getGrid().getDataSource();
        
        obj.isCreating();
        
        
        // If init fails, the stack trace is printed and the tables are left unpopulated. The help
        // book and topic below are set in either case.
        try
        {
            // Both init calls must finish before populating. The available list is filled first
            // because populating the assigned table reads from the available data source.
            obj.init(1);
            obj.init(2);
            availableUsersDS.populate(obj);
            // This takes the already populated available data source, so the two calls must stay
            // in this order.
            usersAssignedDS.populate(obj,availableUsersDS);
        } 
        catch (VboInitFailureException e)
        {
            e.printStackTrace();
        }
        setHelpBook("master");
        setHelpTopic("VtoiResourceGroupUsersPage");
    } // initializePage()      

    /**
     * Called when the keyboard focus has been gained.
     */
    public void focusGained(FocusEvent e)
    {
        // do nothing

    } // focusGained()


    /**
     * Called when the keyboard focus has been lost.
     */
    public void focusLost(FocusEvent e)
    {
        // Any loss of focus marks the page modified, whether or not a value changed.
        setModified(true, true);
    } //focusLost()


    /**
     * itemStateChanged
     *
     * @param e - The ItemEvent that occurred.
     */
    public void itemStateChanged (ItemEvent e)
    {
        setModified(true, true);
    } // itemStateChanged()

    private void removeUser(int row)
    {
        VtoiUsersAssignedDataSource usersAssignedDS = (VtoiUsersAssignedDataSource) 
        usersAssignedTable.getGrid().getDataSource();
        VtoiAvailableUsersDataSource availableUsersDS = (VtoiAvailableUsersDataSource) 
           availableUsersTable.getGrid().getDataSource();
        
        // The member is read before its row is removed, because removeRow shifts the later rows
        // up.
        VtoiConsumerGroupMember member = usersAssignedDS.getUserAt(row);
        // The member goes back to the available list first. The assigned row is removed even if
        // removeMember throws, so the two tables stay consistent with each other whatever the
        // outcome.
        availableUsersDS.addRow(member);
        try {
            obj.removeMember(member.user);
        } catch (VboInsufficientInitException e1) {
            e1.printStackTrace();
        }
        usersAssignedDS.removeRow(row);  
    }
    
    private void onPressedUpButton()
    {
       GridSelection gridSelection = usersAssignedTable.getGrid().getGridSelection();
       
       int[] selectedRows = gridSelection.getSelectedRows();
       // When no whole rows are selected, this falls back to selected cells. cellSelected keeps
       // only column 0 cells selected, so each cell stands for one row.
       if(selectedRows == null)
       {
           Cell[] selectedCells = gridSelection.getSelectedCells();
           // With nothing selected, this returns without marking the page modified.
           if(selectedCells == null)
               return;
           int[] cellRows = new int[selectedCells.length];
           for(int i=0; i<selectedCells.length; i++)
               cellRows[i] = selectedCells[i].row;
           Arrays.sort(cellRows);
           for(int i=cellRows.length-1; i>=0; i--)
           {
               int row = cellRows[i];
               removeUser(row);
           }
       }
       else
       {
           int[] sortedRows = selectedRows.clone();
           Arrays.sort(sortedRows);
           for(int i=sortedRows.length-1; i>=0; i--)
           {
               int row = sortedRows[i];
               removeUser(row);
           }
       }
       
       setModified(true, true);
    }
    
    private void onPressedDownButton()
    {
        VtoiUsersAssignedDataSource usersAssignedDS = (VtoiUsersAssignedDataSource) 
        usersAssignedTable.getGrid().getDataSource();
        VtoiAvailableUsersDataSource availableUsersDS = (VtoiAvailableUsersDataSource) 
           availableUsersTable.getGrid().getDataSource();
        
        GridSelection gridSelection = availableUsersTable.getGrid().getGridSelection();
        int[] selectedRows = gridSelection.getSelectedRows();
        // With no rows selected, this returns early and the page is not marked modified.
        if(selectedRows == null)
            return;
        
        
        int[] sortedRows = selectedRows.clone();
        Arrays.sort(sortedRows);
        for(int i=sortedRows.length-1; i>=0; i--)
        {
            int row = sortedRows[i];
            VtoiConsumerGroupMember member = availableUsersDS.getUserAt(row);
            try {
                // A null Boolean for the initial group or the admin option is treated as false
                // when the member is added to the object.
                obj.addMember(new VboiResourceConsumerGroupMember(member.user, 
                          member.initialGroup==null?false:member.initialGroup.booleanValue(), 
                              member.adminOption==null?false:member.adminOption.booleanValue()));
            } catch (VboInsufficientInitException e1) {
                e1.printStackTrace();
            }
            // The member is added to the assigned table and then removed from the available table,
            // even if addMember threw.
            usersAssignedDS.addRow(member);
            availableUsersDS.removeRow(row);
        }  
        
        setModified(true, true);
    }
    
    public void actionPerformed(ActionEvent e)
    {
        // Get the source of the event
        Object source = e.getSource();
        // Sources are compared by identity with the two buttons. Any other source is ignored.
        if (source == upButton)
            onPressedUpButton();
        else if (source == downButton)
            onPressedDownButton();
    }

    /**
     * Notification that the cell is in the process of editing.
     */
    public void cellEditing(TableEvent e)
    {
        // Do Nothing
    }


    /**
     * Notification that the cell has edited. 
     */
    public void cellEdited(TableEvent e)
    {
        int col = e.getColumn();
        // Column 1 holds the admin option and column 2 holds the initial-group flag. Each is
        // pushed to the object from the member edited in that row.
        if (col == 1)
        {
            int row = e.getRow();

            VtoiUsersAssignedDataSource ds = (VtoiUsersAssignedDataSource) 
                usersAssignedTable.getGrid().getDataSource();
            
            VtoiConsumerGroupMember member = ds.getUserAt(row);
            
            try {
                // This passes the member's adminOption as stored, without the null-to-false
                // mapping used when members are added.
                obj.setAdminOption(member.user, member.adminOption);
            } catch (VboInsufficientInitException e1) {
                e1.printStackTrace();
            }
            
            setModified(true, true);     
        } else if (col == 2)
        {
            
            int row = e.getRow();


            VtoiUsersAssignedDataSource ds = (VtoiUsersAssignedDataSource) 
                usersAssignedTable.getGrid().getDataSource();
            
            VtoiConsumerGroupMember member = ds.getUserAt(row);            
            
            try {
                // This passes the member's initialGroup as stored, without the null-to-false
                // mapping used when members are added.
                obj.setIsInitialGroup(member.user, member.initialGroup);
            } catch (VboInsufficientInitException e1) {
                e1.printStackTrace();
            }
            
            setModified(true, true);     
        }
    }

    
    /**
     * Notification that a cell is selected.
     * <p>
     * Keeps only cells of the first column selected.
     * 
     * @param  e  the grid event
     */
    public void cellSelected(GridEvent e)
    {
        GridSelection gridSelection = usersAssignedTable.getGrid().getGridSelection();
        Cell[] cells = gridSelection.getSelectedCells();
        if(cells != null)
        {
            for(int i=0; i<cells.length; i++)
            {
                // Any selected cell outside column 0 is dropped, so only the user-name column
                // stays selected. The move logic relies on this when it treats cells as rows.
                if(cells[i].column != 0)
                {
                    gridSelection.removeCellFromSelection(cells[i].column,cells[i].row);
                }
            }
        }
    } // cellSelected()


    /**
     * Notification that a deselected cell will be selected.
     * 
     * @param  e  the grid event
     */
    public void cellSelecting(GridEvent e)
    {
       
    } // cellSelecting()


    /**
     * Notification that a selected cell will be deselected.
     * 
     * @param  e  the grid event
     */
    public void cellDeselecting (GridEvent e)
    {
        
    } // cellDeselecting()


    /**
     * Notification that a selected cell has been deselected.
     * 
     * @param  e  the grid event
     */
    public void cellDeselected(GridEvent e)
    {
        
    } // cellDeselected()
   
    /**
     * Invoked when the component's size changes.
     */
    public void componentResized(ComponentEvent e)
    {
        // This listener is attached while each table is still being built, before the field
        // holding the table is assigned. A resize event can therefore arrive while either field is
        // still null.
        if(availableUsersTable == null)
        {
            return;
        }

        // Try to make the first column take up all the remaining space:

        // If we have not already set the column widths, set them:
        if (!availableUsers_columnWidthResized)
        {   
            int nInnerWidth = availableUsersTable.getGrid().getInnerSize().width;
            // Column 0 gets what is left after one default-width column plus 2. For example, an
            // inner width of 500 with the default width of 300 gives 500 - 300 - 2 = 198.
            int nFirstColumnWidth = nInnerWidth - availableUsersTable.getDefaultColumnWidth() - 2;

            // Before the grid is laid out, its inner width can be too small and the result can be
            // zero or negative. The flag is set only after a positive width is applied, so later
            // resize events keep retrying until one succeeds. After that, column 0 is never
            // widened again.
            if(nFirstColumnWidth>0)
            {
                availableUsersTable.setColumnWidth(0,nFirstColumnWidth);
                availableUsers_columnWidthResized = true;
            }
        }
        
        // The available-users table is created first, so this one can still be null here even
        // after the block above has run.
        if(usersAssignedTable == null)
        {
            return;
        }

        // Try to make the first column take up all the remaining space:

        // If we have not already set the column widths, set them:
        if (!usersAssigned_columnWidthResized)
        {   
            int nInnerWidth = usersAssignedTable.getGrid().getInnerSize().width;
            // Column 0 gets what is left after the two checkbox columns, each counted at the
            // default width plus 2. For example, an inner width of 500 with the default width of
            // 90 gives 500 - 2*(90 + 2) = 316.
            int nFirstColumnWidth = nInnerWidth - 2*
            (usersAssignedTable.getDefaultColumnWidth() + 2);

            // Same rule as the other table: the flag is set only after a positive width is
            // applied, so a too-early resize does not stop later attempts.
            if(nFirstColumnWidth>0)
            {
                usersAssignedTable.setColumnWidth(0,nFirstColumnWidth);
                usersAssigned_columnWidthResized = true;
            }
        }
    }
	
    /**
     * Invoked when the component's position changes.
     */
    public void componentMoved(ComponentEvent e)
    {
    }
	
    /**
     * Invoked when the component has been made visible.
     */
    public void componentShown(ComponentEvent e)
    {
    }
	
    /**
     * Invoked when the component has been made invisible.
     */
    public void componentHidden(ComponentEvent e)
    {
    }
    
    /**
     * Handles mouse clicked events.
     *
     * @param e - the MouseEvent
     */
    public void mouseClicked(MouseEvent e)
    {
        // Handle double clicks
        if (e.getClickCount() == 2)
        {
            // Get the source of the event
            Object source = e.getSource();

            // Move the double clicked rows to the other table
            if (source == availableUsersTable.getGrid())
            {
                onPressedDownButton();
            }
            else if (source == usersAssignedTable.getGrid())
            {
                onPressedUpButton();
            }
        }
    }

	
    /**
     * Handles mouse pressed events
     *
     * @param e - the MouseEvent
     */
    public void mousePressed(MouseEvent e)
    {
        // Do nothing
    }
	
    /**
     * Handles mouse released events.
     *
     * @param e - the MouseEvent
     */
    public void mouseReleased(MouseEvent e)
    {
        // Do nothing
    }
	
    /**
     * Handles mouse entered events.
     *
     * @param e - the MouseEvent
     */
    public void mouseEntered(MouseEvent e)
    {
        // Do nothing
    }
	
    /**
     * Handles mouse exited events.
     *
     * @param e - the MouseEvent
     */
    public void mouseExited(MouseEvent e)
    {
        // Do nothing
    }

} // END of Class VtoiResourceGroupUsersPage
