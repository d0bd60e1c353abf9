/*
 * Builds a property page where the user moves roles between a list of all available roles and a
 * one-column table of the roles assigned to a resource consumer group. onCreatePage lays out the
 * widgets and must run before initializePage, which casts the table's data source and then fills
 * the list and the table through the group object. The down button turns each selected list entry
 * into a group member, adds it to the group and the table, and drops it from the list; the up
 * button does the reverse for selected table rows. Both moves, focus loss and item changes mark
 * the page modified, and the first resize that reports a positive width widens the role column
 * once.
 */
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
import java.text.MessageFormat;

import oracle.ewt.EwtContainer;
import oracle.ewt.button.PushButton;
import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.ewt.graphics.ImageStrip;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.LWList;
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
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStringResultSet;
import oracle.sysman.vto.VtoDBPropertyPage;
import oracle.sysman.vtx.VtxRowSelectCellInputHandler;
import oracle.sysman.vxx.vxxn.VxxnImage;

public class VtoiResourceGroupGranteesRolesPage
    extends VtoDBPropertyPage
    implements FocusListener, TableEditListener, ActionListener,
               ItemListener, ComponentListener
{
    /**
     * Shared by all instances of the page; supplies the page title and the texts of both labels.
     */
    private static MessageBundle msgBundle = new MessageBundle("Vtoi");

    private Image yesGif, noGif;

    private GridBagConstraints c;
    private GridBagLayout gridbag = null;

    private VxxnImage m_imgBundle = null;
    private ImageBundle m_vtxImgBundle = null;

    private boolean m_keydown = false;

    private boolean isCreating = true;
    private ScrollBox queryScroll = null;
    private SpreadTable rolesAssignedTable     = null;
    private LWList availableRolesList         = null;
    private PushButton  upButton              = null;
    private PushButton  downButton            = null;
    private String activePlan = null;
    /**
     * Set false in onCreatePage and true once componentResized has fitted column 0, so later
     * resizes no longer change that width.
     */
    private boolean columnWidthResized;
    
    /**
     * Looked up by the name RoleList in initializeAvailableRolesList to get the SQL text that
     * lists the roles.
     */
    private VtoiResourceSQLList sqlList;
    /**
     * The group being edited; replaced by setObject, and the target of every addMember and
     * removeMember call made from the buttons.
     */
    private VboiResourceConsumerGroup obj;

   /**
     * Constructor.
     */
    public VtoiResourceGroupGranteesRolesPage(VboiResourceConsumerGroup a_object)
    {
        super(msgBundle.getMessage("4060", false));
        // Only stores the group here; widgets are built later in onCreatePage, and the database is
        // read in initializePage.
        obj = a_object;
        sqlList = new VtoiResourceSQLList();
    }

    /**
     * Returns the ImageBundle for Vtx.
     */
    private ImageBundle getVtxImgBundle()
    {
        // Created on first use and then kept, so both calls in onCreatePage get the same bundle.
        if (m_vtxImgBundle == null)
        {
            m_vtxImgBundle = new ImageBundle(getImageLoader(), "Vtx");
        }
        return m_vtxImgBundle;
    }

    /**
     * This method sets the object to a new oracle object.
     *
     * @param object The new oracle object.
     */
    public void setObject(VboObject object)
    {
        obj = VboiResourceConsumerGroupHelper.narrow(object);
    }

    /**
     * This method gets the active object.
     *
     * @return VboObject The object.
     */
    protected VboObject getObject()
    {
        return obj;
    }

    /**
     * This method creates and returns the new custom spread table.
     *
     * @return SpreadTable The new spread table.
     */
    protected SpreadTable createRolesAssignedTable()
    {
        // The same empty source, created with a count of zero, is handed to the roles data source
        // and to the table, and the roles data source fills the table's first two source
        // positions.
        NullOneDDataSource nallDataSource = new NullOneDDataSource(0);
        VtoiGranteeRolesDataSource dataSource = new VtoiGranteeRolesDataSource(nallDataSource);
        SpreadTable table = new SpreadTable(dataSource, dataSource, nallDataSource);
        setGenericSpreadTableProperties(table);
        table.getGrid().setPreferredColumnsOnScreen(1);
        table.getGrid().setPreferredRowsOnScreen(4);
        table.setDefaultColumnWidth(90);

        // Column 0 starts at 175 pixels; componentResized replaces this with the table width less
        // 50 once a positive width is known.
        table.setColumnWidth(0, 175);

        // This is so the grid cell won't go into edit mode
        // when we select a row.
        table.getGrid().setColumnCellInputHandler(0, new VtxRowSelectCellInputHandler());

        // Resize events from the table reach componentResized, which fits column 0; edit events
        // reach cellEditing and cellEdited, which do nothing on this page.
        table.addComponentListener(this);
        table.addEditListener(this);
        return table;
    }


    /**
     * This routine gets called when the page is created.  All of the GUI
     * component initialization should be done here.  Put the initialization of
     * the GUI components with values retrieved from the database in the
     * <code>initializePage()</code> method.
     */
    protected void onCreatePage()
    {
        // Cleared each time the page is built, so the one-time column fit in componentResized runs
        // again for the new table.
        columnWidthResized = false;

        ImageBundle vtxImgBundle = getVtxImgBundle();
        yesGif = vtxImgBundle.getImage("1000");
        noGif  = vtxImgBundle.getImage("1001");

        // Set the object state.
        isCreating = obj.isCreating();

        gridbag = new GridBagLayout();

        c = new GridBagConstraints();

        setLayout(gridbag);

        addComponentListener(this);
        EwtContainer container = new EwtContainer();
        container.setLayout(new GridBagLayout());

        // Add a label
        String availableMsg = msgBundle.getMessage("4065", false);
        LWLabel availableLabel = new LWLabel(availableMsg);
        // A gridwidth of 0 is GridBagConstraints.REMAINDER and gridx, gridy of -1 are RELATIVE, so
        // each component added with these values ends its row and stacks below the one before.
        addComponent(container, availableLabel, GridBagConstraints.NORTH,
                        GridBagConstraints.BOTH, 1, 0, -1, -1,
                        new Insets(5, 5, 2, 5), 0, 0, 1.0d, 0.0d);

        // Add the list
        availableRolesList = new LWList();
        // A weighty of 0.5 here and on the table's scroll box splits spare height evenly between
        // the available list and the assigned table.
        addComponent(container, availableRolesList, GridBagConstraints.NORTH,
                         GridBagConstraints.BOTH, 1, 0, -1, -1,
                         new Insets(0, 5, 5, 5), 0, 0, 1.0d, 0.5d);

        ImageBundle imgBundle = getVtxImgBundle();
        Image upImg = imgBundle.getImage("1002");
        Image downImg = imgBundle.getImage("1003");

        ImageStrip upImageStrip = new ImageStrip(upImg, 16);
        ImageStrip downImageStrip = new ImageStrip(downImg, 16);

        // The down button is added with gridwidth 1 and the up button with gridwidth 0 ends the
        // row, so both share one row; with weightx 0.5 each and anchors EAST and WEST, down sits
        // just left of centre and up just right of it, between the list above and the table below.
        upButton = new PushButton(upImageStrip);
        downButton = new PushButton(downImageStrip);
        // Both buttons report to actionPerformed, which tells them apart by object identity.
        upButton.addActionListener(this);
        downButton.addActionListener(this);

        // Add the down button
        addComponent(container, downButton, GridBagConstraints.EAST,
                         GridBagConstraints.NONE, 1, 1, -1, -1,
                         new Insets(0, 5, 0, 10), 0, 0, 0.5d, 0.0d);

        // Add the up button
        addComponent(container, upButton, GridBagConstraints.WEST,
                        GridBagConstraints.NONE, 1, 0, -1, -1,
                        new Insets(0, 10, 0, 5), 0, 0, 0.5d, 0.0d);

        // Add another label
        String rolesLabelMsg = MessageFormat.format(msgBundle.getMessage("4062", false), obj.getName());
        // The label text is formatted from the group name while the page is built, so it names the
        // group that was set when onCreatePage ran.
        LWLabel rolesLabel = new LWLabel(rolesLabelMsg);
        addComponent(container, rolesLabel, GridBagConstraints.NORTH,
                        GridBagConstraints.BOTH, 1, 0, -1, -1,
                        new Insets(5, 5, 2, 5), 0, 0, 1.0d, 0.0d);

        // Add the table
        rolesAssignedTable = createRolesAssignedTable();
        // The table is wrapped in a scroll box, and the scroll box, not the table, is laid out in
        // the container.
        ScrollBox roleScrollBox = new ScrollBox(rolesAssignedTable, 0, 0);
        addComponent(container, roleScrollBox, GridBagConstraints.NORTH,
                         GridBagConstraints.BOTH, 1, 0, -1, -1,
                         new Insets(0, 5, 5, 5), 0, 0, 1.0d, 0.5d);

        // The inner container is the page's only direct child and takes all spare width and
        // height.
        addComponent(this, container, GridBagConstraints.NORTH,
                         GridBagConstraints.BOTH, 1, 0, -1, -1,
                         new Insets(5, 5, 5, 5), 0, 0, 1.0d, 1.0d);
    }

    private void addComponent(Container container, Component component,
                              int anchor, int fill,
                              int gridheight, int gridwidth,
                              int gridx, int gridy,
                              Insets insets,
                              int ipadx, int ipady,
                              double weightx, double weighty)
    {
        // The cast needs the container's layout to be a GridBagLayout; both callers set one before
        // adding.
        GridBagLayout layout = (GridBagLayout) container.getLayout();
        // A fresh constraints object per call keeps one component's settings out of the next;
        // setConstraints keeps its own copy.
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.anchor = anchor;
        constraints.fill = fill;
        constraints.gridheight = gridheight;
        constraints.gridwidth = gridwidth;
        constraints.gridx = gridx;
        constraints.gridy = gridy;
        constraints.insets = insets;
        constraints.ipadx = ipadx;
        constraints.ipady = ipady;
        constraints.weightx = weightx;
        constraints.weighty = weighty;
        layout.setConstraints(component, constraints);
        container.add(component);
    }

    protected void initializeAvailableRolesList()
    {
        try
        {
            // Runs the RoleList statement through the group object and adds column 0 of each
            // result row to the list in result order, appending to whatever the list already
            // holds.
            VdbStringResultSet rs = new VdbStringResultSet(
                                                obj.executeQuery(sqlList.getSQLItem("RoleList").getStatement()));
            int rowCount = rs.getNumRows();
            for(int i=0; i<rowCount; i++)
                availableRolesList.addItem(rs.getItem(i,0));
        }
        catch (VdbLostConnectionException e)
        {
            // On either database error an alert shows the exception's reason and the list keeps
            // only what it held before the query.
            showAlert(e.reason, 2, 1);
        }
        catch (VdbSQLException e)
        {
            showAlert(e.reason, 2, 1);
        }

    }

    /**
     * This routine initializes the properties on the page when the page is
     * made active.
     */
    protected void initializePage()
    {
        // The cast holds only because createRolesAssignedTable installed a
        // VtoiGranteeRolesDataSource, so onCreatePage must have run before this method.
        VtoiGranteeRolesDataSource ds = ( VtoiGranteeRolesDataSource )
                rolesAssignedTable.getGrid().getDataSource();
        obj.isCreating();
        // The available list is filled before populate is called, since populate is handed that
        // list together with the group.
        initializeAvailableRolesList();

        try
        {
            // Both init levels are requested before populate; if either throws
            // VboInitFailureException, the trace is printed, populate is skipped and the help book
            // and topic below are still set.
            obj.init(1);
            obj.init(2);
            ds.populate(obj, availableRolesList);
        }
        catch (VboInitFailureException e)
        {
            e.printStackTrace();
        }

        // Sets the HelpBook
        setHelpBook("master");

        // Sets the HelpTopic
        setHelpTopic("VtoiResourceGroupGranteesRolesPage");
    }

    /**
     * The <code>focusGained()</code> method is the default implementation that
     * does nothing.  You can override this method to change the default
     * behavior.
     */
    public void focusGained(FocusEvent fe)
    {
    }

    public void focusLost(FocusEvent fe)
    {
        // Any focus loss reported to this listener marks the page modified, whether or not a value
        // changed.
        setModified(true, true);
    }
    
    public void itemStateChanged(ItemEvent ie)
    {
        setModified(true, true);
    }

    /**
     * Takes each selected row out of the group and the table and adds its role name back to the
     * available list.
     */
    private void onPressedUpButton()
    {
        VtoiGranteeRolesDataSource roleDataSource = (VtoiGranteeRolesDataSource)rolesAssignedTable.getGrid().getDataSource();

        int[] selectedRows = rolesAssignedTable.getGrid().getGridSelection().getSelectedRows();
        // With no selection array nothing happens and the page is not marked modified.
        if ( selectedRows == null )
            return;

        // Rows are removed from the last to the first, so removing one does not shift the rows
        // still to be removed.
        for(int i=selectedRows.length-1; i>=0; i--)
        {
            int rowNo = selectedRows[i];
            VboiResourceConsumerGroupMember member = roleDataSource.getRoleAt(rowNo);
            try
            {
                obj.removeMember(member.userId);
            }
            catch (VboInsufficientInitException e)
            {
                e.printStackTrace();
            }
            roleDataSource.removeRow(rowNo);
            availableRolesList.addItem(member.userId);
        }
        setModified(true, true);
    }


    /**
     * Each selected available role becomes a member with both boolean flags false, is added to the
     * group and appended as a table row, then is removed from the list by name.
     */
    private void onPressedDownButton()
    {
        VtoiGranteeRolesDataSource ds = (VtoiGranteeRolesDataSource)rolesAssignedTable.getGrid().getDataSource();

        String[] entries = availableRolesList.getSelectedItems();
        // Returns without marking the page modified when the list reports no selection.
        if ( entries == null )
            return;

        for (int i=0; i<entries.length; i++)
        {
            VboiResourceConsumerGroupMember member = new VboiResourceConsumerGroupMember(entries[i],false,false);
            try
            {
                obj.addMember(member);
            }
            catch (VboInsufficientInitException e)
            {
                e.printStackTrace();
            }
            ds.addRow(member);
            availableRolesList.remove(entries[i]);
        }
        setModified(true,true);
    }

    public void actionPerformed(ActionEvent ae)
    {
        Object source = ae.getSource();

        // Events are matched by identity against the two buttons; any other source is ignored.
        if (source == upButton)
            onPressedUpButton();

        if (source == downButton)
            onPressedDownButton();
    }

    public void cellEditing(TableEvent tableEvent)
    {
    }

    public void cellEdited(TableEvent te)
    {
    }

    /**
     * Runs for resize events of both the page and the table, which onCreatePage registers; it does
     * nothing until the table exists and the grid reports a positive inner width.
     */
    public void componentResized(ComponentEvent e)
    {
        if (rolesAssignedTable == null)
            return;

        if (!columnWidthResized)
        {
            int tableWidth = rolesAssignedTable.getGrid().getInnerSize().width;
            // For an inner width of 300, column 0 becomes 250 pixels; the flag then stops any
            // further adjustment.
            if (tableWidth > 0)
            {
                // Set the first column to the remainder of the length.
                rolesAssignedTable.setColumnWidth(0, tableWidth - 50);

                columnWidthResized = true;
            }
        }
    }

    public void componentMoved(ComponentEvent e)
    {
    }

    public void componentShown(ComponentEvent e)
    {
    }

    public void componentHidden(ComponentEvent e)
    {
    }

}
