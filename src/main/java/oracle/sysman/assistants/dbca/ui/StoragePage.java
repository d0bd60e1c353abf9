package oracle.sysman.assistants.dbca.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.dTree.DTreeRange;
import oracle.ewt.dTree.DTreeRangeSet;
import oracle.ewt.dTree.DTreeSelection;
import oracle.ewt.dTree.DTreeSelectionEvent;
import oracle.ewt.dTree.DTreeSelectionListener;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.splitter.Splitter;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.ui.vto.DBCAVtoPropertySheet;
import oracle.sysman.assistants.dbca.ui.vto.vtog.DBCAVtogControlfile;
import oracle.sysman.assistants.dbca.ui.vto.vtog.DBCAVtogDatafile;
import oracle.sysman.assistants.dbca.ui.vto.vtog.DBCAVtogRedoLogGroup;
import oracle.sysman.assistants.dbca.ui.vto.vtog.DBCAVtogRollbackSegment;
import oracle.sysman.assistants.dbca.ui.vto.vtog.DBCAVtogTablespace;
import oracle.sysman.assistants.dbca.ui.vtt.vttg.DBCADTreeSingleSelection;
import oracle.sysman.assistants.dbca.ui.vtt.vttg.DBCADataDrivenTree;
import oracle.sysman.assistants.dbca.ui.vtt.vttg.StorageRootSource;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.asm.ASMInstance;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeParentNode;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeRootNode;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelectionManager;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboNotModifyableException;
import oracle.sysman.vbo.vbog.VbogControlfile;
import oracle.sysman.vbo.vbog.VbogDatafile;
import oracle.sysman.vbo.vbog.VbogRedoLogGroup;
import oracle.sysman.vbo.vbog.VbogTablespace;
import oracle.sysman.vbo.vbog.VbogTablespaceImpl;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaGallery.detailPanel.VTADetailPanel;
import oracle.sysman.vto.VtoAdminObjectEvent;
import oracle.sysman.vto.VtoAdminObjectListener;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;

/**
 * Wizard page that shows the database storage objects in a navigator tree, with a detail panel on
 * the right. It creates and removes tablespaces, datafiles, rollback segments and redo log groups,
 * and writes the storage choices back into the init parameters when the page is validated.
 */
public class StoragePage extends DBCAWizardPageExt
    implements DTreeSelectionListener, ActionListener, VtoAdminObjectListener
{
    // Message bundle for the tree node names.
    public static MessageBundle msgBundle = new MessageBundle("Vttg");

    // UI Components.
    protected DBCADataDrivenTree m_tree;
    protected LWButton m_addButton;
    protected LWButton m_removeButton;
    protected LWButton m_variablesButton;

    // App component
    protected StorageAppComponent m_appComponent;

    // Data source
    protected StorageRootSource m_ds;

    // State
    protected boolean m_clone;

    public StoragePage()
    {
        super();
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        setImage((Image) null);
        setLabel(rbundle.getString("DB_STORAGE_PAGE_TITLE"));
    }

    protected void onCreatePage()
    {
        ResourceBundle rbundle = UIResource.getUIResource().getResource();

        LWComponent contentPanel = (LWComponent) getContent();
        setHelpTopic("storage");
        contentPanel.removeAll();
        contentPanel.setLayout(new BorderLayout());

        // Panel for navigator and add/remove buttons.
        EwtComponent lhsPanel = new EwtComponent();
        lhsPanel.setLayout(new BorderLayout());

        // Navigator.
        m_tree = new DBCADataDrivenTree();
        m_appComponent = new StorageAppComponent(getHost(), this);
        m_tree.setAppComponent(m_appComponent);

        DBCADTreeSingleSelection noAllowMultipleSel = new DBCADTreeSingleSelection();
        m_tree.setSelection(noAllowMultipleSel);

        m_tree.addSelectionListener(this);
        m_tree.setSelectionManager(new EMSelectionManager ());
        ScrollBox sBox = new ScrollBox(m_tree, 0, 0);
        lhsPanel.add(sBox, BorderLayout.CENTER);

        // Panel for add/remove buttons.
        EwtComponent addRemoveButtonsPanel = new EwtComponent();
        addRemoveButtonsPanel.setLayout(new FlowLayout(FlowLayout.CENTER));

        // Add button.
        m_addButton = new LWButton(rbundle.getString("CREATE_LABEL"));
        m_addButton.setEnabled(false);
        m_addButton.setLeftmost(true);
        m_addButton.addActionListener(this);
        addRemoveButtonsPanel.add(m_addButton);

        // Remove button.
        m_removeButton = new LWButton(rbundle.getString("DELETE_LABEL"));
        m_removeButton.setEnabled(false);
        m_removeButton.setRightmost(true);
        m_removeButton.addActionListener(this);
        addRemoveButtonsPanel.add(m_removeButton);

        // Add the add/remove buttons panel.
        lhsPanel.add(addRemoveButtonsPanel, BorderLayout.SOUTH);

        // Panel for information panel and variables button.
        EwtComponent rhsPanel = new EwtComponent();
        rhsPanel.setLayout(new BorderLayout());

        // Information panel.
        VTADetailPanel detailsPanel = new VTADetailPanel();

        Image image = ImageUtils.getImageResource(
                                  getClass(), "images/database_connection_icon.gif");
        detailsPanel.setImage(image);
        m_appComponent.setDetailPanel(detailsPanel);
        rhsPanel.add(detailsPanel, BorderLayout.CENTER);

        // Panel for Variables button.
        EwtComponent variablesPanel = new EwtComponent();
        variablesPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));

        // Variables button.
        m_variablesButton = new LWButton(rbundle.getString("VARIABLES_BUTTON"));
        m_variablesButton.setLeftmost(true);
        m_variablesButton.setRightmost(true);
        m_variablesButton.addActionListener(this);
        variablesPanel.add(m_variablesButton);

        // Add Variables button panel.
        rhsPanel.add(variablesPanel, BorderLayout.SOUTH);

        // Create the splitter.
        Splitter splitter = new Splitter(false);
        splitter.add(lhsPanel);
        splitter.add(rhsPanel);
        splitter.setSizeRatio(0.25);

        // Put the splitter in the center.
        contentPanel.add(splitter, BorderLayout.CENTER);
    }

    protected void initializePage()
    {
        Host host = getHost();

        // Determine if we are in clone mode.
        if (host.isModeSet(Host.ADD_INSTANCE_MODE))
            m_clone = false;
        else
            m_clone = getHost().getTemplateManager().getCurrentTemplate().isClone();

        // Set the data source according to the clone mode.
        m_ds = new StorageRootSource(m_tree, m_clone, host.getInitParamAttributes().getUndoManagement(), host.isModeSet(Host.ADD_INSTANCE_MODE));

        // Assign the data source to a tree node and assign that to the tree.
        TreeRootNode invisibleRoot = new TreeRootNode("", null, m_ds, null, "oracle_sysman_database_container"); //$NON-NLS-1$

        m_tree.setRoot(invisibleRoot);

        // Select and expand first item to show first page of data in right panel
        selectAndExpandItem(invisibleRoot.getItem(0));
    }

    /**
     * Expands the given tree item and selects it.
     * 
     * @param item the tree item to expand and select
     */
    private void selectAndExpandItem(DTreeItem item)
    {
        Trace.out("item=" + item);
        // The item must be a data driven tree item. Anything else, or null (for example a root
        // with no children), is ignored.
        if ((item != null) && (item instanceof oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem))
        {
            // Expand the item unless it's already expanded
            if (!item.isExpanded())
                item.setExpanded(true);

            Trace.out("item.isExpanded=" + item.isExpanded());

			 // Toggling off an item that is already selected and then selecting it again makes the
			 // selection fire a change event. Selecting an item that is already selected would
			 // fire none, and the detail panel and buttons would not refresh.
			 DTreeSelection selection = m_tree.getSelection();
			 if(selection.isSelected(item)) // If it was already selected, unselect it
			   selection.toggleItem(item); 			    
			   
			 // The tree takes focus before the selection is made, so the new selection is shown on
			 // a focused tree.
			 m_tree.requestFocus();          
			 selection.selectItem(item); // Then select it        

            Trace.out("selection.isSelected(item)=" + selection.isSelected(item));
        }
    }

    public void dTreeSelectionChanging(DTreeSelectionEvent evt)
    {
    }

    public void dTreeSelectionChanged(DTreeSelectionEvent evt)
    {
        // Get the selected item
        TreeItem selectedItem = getSelectedItem();

        // Return if no item is selected or selected item is one of the non-addable item types.
        if (selectedItem == null || selectedItem.getType().equals("oracle_sysman_storage") /* Storage Type */ ||
            selectedItem.getType().equals("oracle_sysman_controlfile") /* Controlfile Type */ ||
            (m_clone && selectedItem.getType().equals("oracle_sysman_datafiles")) /* Datafiles Type when in clone mode */
        )
        {
            m_addButton.setEnabled(false);
            m_removeButton.setEnabled(false);
        }

        // If the selected node is a TreeParentNode
        else if (selectedItem instanceof TreeParentNode)
        {
            m_addButton.setEnabled(true);
            m_removeButton.setEnabled(false);
        }
        else
        {
            m_addButton.setEnabled(true);
            m_removeButton.setEnabled(true);
        }
    }

    public void actionPerformed(ActionEvent event)
    {
        Host   host         = getHost();

        // Add/Edit button pressed.
        if (event.getSource() == m_addButton)
        {
            // Get the selected item
            TreeItem selectedItem = getSelectedItem();

            // Return if no item is selected.
            if (selectedItem == null) return;

            // Get the appropriate object to add.
            VtoObject obj = getVtoObject(selectedItem.getType());
            // Returns when the type has no creatable object (for example a controlfile) or when
            // creating the object failed.
            if (obj == null) return;

            obj.setDBCAMode(true);

            // Register self as a admin object listener of the selected object
            obj.addVtoAdminObjectListener(this);

            // Create the property sheet for the new object.
            DBCAVtoPropertySheet propertySheet = new DBCAVtoPropertySheet(m_appComponent, host);

            BufferedFrame bframe = (BufferedFrame) ((UIHost) host).getTopLevelFrame();

            // Create modal dialog.
            propertySheet.createModal(obj, bframe, getCreationTitle(selectedItem.getType()));
        }
        // Remove button pressed
        else if (event.getSource() == m_removeButton)
        {
            // Get the selected item
            TreeItem selectedItem = getSelectedItem();

            // Return if no item is selected.
            if (selectedItem == null) return;

            // Get the appropriate object to remove.
            VtoObject obj = getVtoObject(selectedItem.getType(), selectedItem.getID());
            // obj is null when the type is not matched or when looking up the object fails, and
            // this call then throws.
            obj.addVtoAdminObjectListener(this);

            try
            {
                obj.removeFromDataSource();
            }
            catch (VboDataSourceUpdateException e)
            {
                // A failed removal is shown to the user. The tree stays as it was, because
                // objectRemoved is not fired.
                host.getMessageHandler().showMessage(e.reason, 1);
            }
        }
        // Variables button pressed.
        else if (event.getSource() == m_variablesButton)
        {
            VariablesDialog variablesDialog = VariablesDialog.getVariablesDialog(getHost());
            variablesDialog.setVariablesList();
            variablesDialog.show();
        }
    }

    protected TreeItem getSelectedItem()
    {
        // Only the first range is examined. A single item is returned only when that range holds
        // exactly one item, otherwise null. An empty selection also gives null.
        DTreeRangeSet selectionRanges = m_tree.getSelection().getSelectionRanges();

        for (int i = 0; i < selectionRanges.getCount(); i++)
        {
            DTreeRange selectedRange = selectionRanges.getRange(i);

            DTreeItem parent     = selectedRange.getParent();
            int       itemCount  = selectedRange.getCount();
            int       startIndex = selectedRange.getStartIndex();

            if (itemCount == 1)
                return (TreeItem) parent.getItem(startIndex);
            else
                return null;
        }

        return null;
    }

    /// VtoAdminObjectListener Method.

    public void objectCreated(VtoAdminObjectEvent event)
    {
        Trace.out("StoragePage: In objectCreated function");
        String type;

        // if this is Vto object then refresh it
        if (event.getSource() instanceof VtoObject)
        {
            VtoObject obj = (VtoObject) event.getSource();
            type = obj.getType();
            Trace.out("StoragePage->objectCreated: type = " + type);
            refreshTree(type);
        }
    }

    public void objectModified(VtoAdminObjectEvent event)
    {
        String type;

        // if this is Vto object then refresh it
        if (event.getSource() instanceof VtoObject)
        {
            VtoObject obj = (VtoObject) event.getSource();
            type = obj.getType();
            refreshTree(type);
        }
    }

    public void objectRemoved(VtoAdminObjectEvent event)
    {
        String type;

        // if this is Vto object then refresh it
        if (event.getSource() instanceof VtoObject)
        {
            VtoObject obj = (VtoObject) event.getSource();
            type = obj.getType();
            // The parent is read before the refresh, because the refresh replaces the removed node
            // and the selection with it. The code assumes an item is still selected when the event
            // arrives.
            DTreeItem parent = getSelectedItem().getParent();

            // Refresh tree to reflect changes if any
            refreshTree(type);

            // Select parent node again after refresh
            m_tree.getSelection().selectItem(parent);
        }
    }

    /// Refresh method

    protected void refreshTree(String type)
    {
        // Changing a tablespace can change datafiles and rollback segments too, so all three
        // folders are refreshed. Other types refresh only their own folder. Unknown types, and the
        // controlfile type, refresh nothing.
        if (type.equalsIgnoreCase("oracle_sysman_tablespace"))
        {
            // Folders are found by type and by their translated display name, so the message keys
            // must match the names the data source uses.
            m_tree.refreshNodesOfTypeAndName("oracle_sysman_tablespaces",
                                             msgBundle.getMessage("3022", false));
            m_tree.refreshNodesOfTypeAndName("oracle_sysman_datafiles",
                                             msgBundle.getMessage("3023", false));
            m_tree.refreshNodesOfTypeAndName("oracle_sysman_rollbackSegments",
                                             msgBundle.getMessage("3024", false));
            m_tree.repaint();
        }
        else if (type.equalsIgnoreCase("oracle_sysman_datafile"))
        {
            m_tree.refreshNodesOfTypeAndName("oracle_sysman_datafiles",
                                             msgBundle.getMessage("3023", false));
            m_tree.repaint();
        }
        else if (type.equalsIgnoreCase("oracle_sysman_rollbackSegment"))
        {
            m_tree.refreshNodesOfTypeAndName("oracle_sysman_rollbackSegments",
                                             msgBundle.getMessage("3024", false));
            m_tree.repaint();
        }
        else if (type.equalsIgnoreCase("oracle_sysman_redologgroup"))
        {
            m_tree.refreshNodesOfTypeAndName("oracle_sysman_redologgroups",
                                             msgBundle.getMessage("3025", false));
            m_tree.repaint();
        }
    }

    /**
     * Builds a new, unsaved object for a create dialog. The singular and plural type names map to
     * the same object, so both a folder and its members can start a create. Returns null for
     * unmatched types and when construction fails.
     */
    protected VtoObject getVtoObject(String type)
    {
        Trace.out("StoragePage->getVtoObject: type = " + type);

        VtoObject        obj      = null;
        InitParamAttributes initAttr = getHost().getInitParamAttributes();

        // Create a new VdbIDLSession
        VdbIDLSession session = new VdbIDLSession();

        try
        {
            // Return type depending on the selected object type
            if (type.equals("oracle_sysman_rollbackSegment") ||
                type.equals("oracle_sysman_rollbackSegments"))
                obj = new DBCAVtogRollbackSegment(session, m_appComponent.getObjectServer());

            else if (type.equals("oracle_sysman_tablespace") ||
                     type.equals("oracle_sysman_tablespaces"))
            {
                obj = new DBCAVtogTablespace(session, m_appComponent.getObjectServer());

                VbogTablespace backendObj = (VbogTablespace) obj.getBackendObj();
                backendObj.setOMFMode(initAttr.isOMFMode());
                // Storage type 1 is the ASM case. New tablespaces then default to the best disk
                // group, with the "+" prefix that marks a disk group name.
                if(getHost().getStorageType()==StepContext.ASM_STORAGE){
                	backendObj.setOSMMode(true);
					backendObj.setDefaultDiskgroup("+"+ ASMInstance.getInstance(getHost()).getBestDiskgroup());
                }
            }
            else if (type.equals("oracle_sysman_datafile") ||
                     type.equals("oracle_sysman_datafiles"))
            {
                obj = new DBCAVtogDatafile(session, m_appComponent.getObjectServer());

                VbogDatafile backendObj = (VbogDatafile) obj.getBackendObj();
                backendObj.setOMFMode(initAttr.isOMFMode());
                backendObj.setOSMMode(getHost().getStorageType()==StepContext.ASM_STORAGE);
            }
            else if (type.equals("oracle_sysman_controlfile"))
            {
                obj = new DBCAVtogControlfile(session, m_appComponent.getObjectServer());

                VbogControlfile backendObj = (VbogControlfile) obj.getBackendObj();
                backendObj.setOMFMode(initAttr.isOMFMode());
                backendObj.setOSMMode(getHost().getStorageType()==StepContext.ASM_STORAGE);
            }
            else if (type.equals("oracle_sysman_redologgroup") ||
                     type.equals("oracle_sysman_redologgroups"))
            {
                obj = new DBCAVtogRedoLogGroup(session, m_appComponent.getObjectServer());

                VbogRedoLogGroup backendObj = (VbogRedoLogGroup) obj.getBackendObj();
                backendObj.setOMFMode(initAttr.isOMFMode());
                backendObj.setOSMMode(getHost().getStorageType()==StepContext.ASM_STORAGE);
            }
        }
        catch (VtoCreationFailureException e)
        {
            return null;
        }

        return obj;
    }

    /**
     * Dialog title for each creatable type. Returns null for types that getVtoObject(String) would
     * not create.
     */
    protected String getCreationTitle(String type)
    {
        ResourceBundle rbundle = UIResource.getUIResource().getResource();

        // Return title depending on the selected object type
        if (type.equals("oracle_sysman_rollbackSegment") ||
            type.equals("oracle_sysman_rollbackSegments"))
            return rbundle.getString("CREATE_ROLLBACK_SEGMENT_DLG_TITLE");

        else if (type.equals("oracle_sysman_tablespace") ||
                 type.equals("oracle_sysman_tablespaces"))
            return rbundle.getString("CREATE_TABLESPCE_DLG_TITLE");

        else if (type.equals("oracle_sysman_datafile") ||
                 type.equals("oracle_sysman_datafiles"))
            return rbundle.getString("CREATE_DATAFILE_DLG_TITLE");

        else if (type.equals("oracle_sysman_redologgroup") ||
                 type.equals("oracle_sysman_redologgroups"))
            return rbundle.getString("CREATE_REDO_LOG_GROUP_DLG_TITLE");

        else
            return null;
    }

    /**
     * Looks up an existing object by name. Only singular, leaf-node type names are matched. Unlike
     * the create path, it sets the OMF mode but not the ASM mode.
     */
    protected VtoObject getVtoObject(String type, String name)
    {
        Trace.out("StoragePage->getVtoObject: type = " + type + " and name = " + name);

        VtoObject        obj      = null;
        InitParamAttributes initAttr = getHost().getInitParamAttributes();

        // Create a new VdbIDLSession
        VdbIDLSession session = new VdbIDLSession();

        try
        {
            // Return type depending on the selected object type
            if (type.equals("oracle_sysman_rollbackSegment"))
            {
                obj = new DBCAVtogRollbackSegment(name, session, 0, m_appComponent.getObjectServer());
            }
            else if (type.equals("oracle_sysman_tablespace"))
            {
                obj = new DBCAVtogTablespace(name, session, 0, m_appComponent.getObjectServer());

                VbogTablespace backendObj = (VbogTablespace) obj.getBackendObj();
                backendObj.setOMFMode(initAttr.isOMFMode());
            }
            else if (type.equals("oracle_sysman_datafile"))
            {
                obj = new DBCAVtogDatafile(name, session, 0, m_appComponent.getObjectServer());

                VbogDatafile backendObj = (VbogDatafile) obj.getBackendObj();
                backendObj.setOMFMode(initAttr.isOMFMode());
            }
            else if (type.equals("oracle_sysman_controlfile"))
            {
                obj = new DBCAVtogControlfile(name, session, 0, m_appComponent.getObjectServer());
            }
            else if (type.equals("oracle_sysman_redologgroup"))
            {
                obj = new DBCAVtogRedoLogGroup(name, session, 0, m_appComponent.getObjectServer());

                VbogRedoLogGroup backendObj = (VbogRedoLogGroup) obj.getBackendObj();
                backendObj.setOMFMode(initAttr.isOMFMode());
            }
        }
        catch (VtoCreationFailureException e)
        {
            return null;
        }

        return obj;
    }

    public boolean validate()
    {
        Trace.out("StoragePage: In validate function");

        // Sync up backend with the changes made through DDT.
        if (!this.updateBackend())
            return false;

        Host host = getHost();

        // Checks run only when creating a database or in modes 4096 or 256. Every other mode
        // passes without them.
        if (host.isDBCreationMode() ||
            host.isModeSet(Host.ADD_INSTANCE_MODE) ||
            host.isModeSet(Host.CONFIG_DATABASE_MODE))
        {
            // In mode 4096 with ASM storage, the disk groups are loaded again before the disk
            // space check, so free space is up to date. Any failure stops the page with the
            // message shown.
            if (host.isModeSet(Host.ADD_INSTANCE_MODE) &&
                host.getStorageType()==StepContext.ASM_STORAGE)
            {
            	try
            	{
            		ASMInstance osmInstance = ASMInstance.getInstance(host);
            		osmInstance.loadDiskGroups();
            		if (!getHost().getVerifier().validateASMDiskSpace())
            		{
            			return false;
            		}
            	} 
            	catch(Exception e)
            	{
            		Trace.out(e);
            		host.getMessageHandler().showMessage(e.getMessage());
            		return false;
            	}
            }

            return getHost().getVerifier().validateTemplate();
        }

        return true;
    }

    /**
     * Moves the edits made on this page into the host's init parameters. Returns false only when
     * the open property sheet fails to save. All other paths return true, including the early
     * return when instances and threads do not match.
     */
    public boolean updateBackend()
    {
        Host host = getHost();

        StorageAttributes storageAttr = host.getStorageAtributes();

        // Handle selected item in case this is being edited right now
        if (m_appComponent != null)
        {
            // get backing instance of property sheet append component.
            DBCAVtoPropertySheet ps = (DBCAVtoPropertySheet) m_appComponent.getPS();

            // If property sheet exists and has been modified update object it is editing
            if ((ps != null) && ps.isModified())
            {
                // Update backing object and if applicable also update the selected node
                if (!ps.saveContents())
                {
                    return false;
                }
                else
                {
                    TreeItem item = getSelectedItem();
                    DTreeSelection selection = m_tree.getSelection();

                    // update selection if node was modified
                    if ((selection != null) && selection.isSelected(item))
                    {
                    	selection.toggleItem(item);  // unselect      	    	
                    	selection.selectItem(item); // select again
                    }    
                }
            }
        }

        InitParamAttributes initAttr = host.getInitParamAttributes();
        DBParameter   param = initAttr.getDBParameter("control_files");

        // In OMF mode the control_files parameter is not set here.
        // The control files are taken only from the storage attributes.
        if ((!initAttr.isOMFMode()) &&
            param != null &&
            (host.isDBCreationMode()))
        {
            param.setValue(storageAttr.getControlFiles(), true);
        }

        // Get the names of all tablespaces managed by the tree.
        String[] tablespaceNames = host.getStorageAtributes().getNames(
                                       "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace");

        if (tablespaceNames.length > 0)
        {
            // Look for tablespace
            for (int tbl = 0; tbl < tablespaceNames.length; tbl++)
            {
                VbogTablespaceImpl tablespace = (VbogTablespaceImpl) host.
                                                                         getVboObjectImpl(
                        "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace",
                        tablespaceNames[tbl]);

                try
                {
                    // Each undo tablespace's name becomes the undo_tablespace value. In a cluster
                    // it goes to the parameter of the instance that owns it, and otherwise to the
                    // single global parameter.
                    if (tablespace.isUndo())
                    {
                        if (host.isOPS())
                        {
                            // Get the parameter associated with the selected instance's undo_tablespace parameter (i.e. undo table space for one instance)
                            param = initAttr.getDBParameter(tablespace.getInstanceName(),
                                                            "undo_tablespace");
                        }
                        else
                        {
                            // Get the parameter associated with the undo_tablespace parameter.
                            param = initAttr.getDBParameter("undo_tablespace");
                        }

                        // Update the parameter name with the name that was chosen for the undo_tablespace parameter
                        if (param != null)
                            param.setValue(tablespace.getName(), true);
                    }
                }
                catch (VboInsufficientInitException e)
                {
                    Trace.out(e);
                }
                catch (VboNotModifyableException e)
                {
                    Trace.out(e);
                }
            }
        }

        if (host.isOPS())
        {
            // Get the Common OPS attr
            CommonOPSAttributes opsAttr = host.getCommonAttributes().getOPSAttributes();

            // Instance Names
            String[] instNames = null;

            // Get the necessary values for instance name based on the mode
            if (host.isDBCreationMode() ||
                host.isModeSet(Host.SCRIPT_GEN_MODE))
            {
                // Sort the instance names.
                instNames = OsUtilsBase.getSortedElements(opsAttr.getInstanceNames());
            }
            else if (host.isModeSet(Host.ADD_INSTANCE_MODE))
            {
                // Use only the modified instance name.
                instNames = new String[1];
                instNames[0] = opsAttr.getModifiedInstanceName();
            }

            // Thread Id's corrsponding to the SORTED instance names
            int[] threadIDs = host.getSortedThreadIDs();

            // Return if instance names and thread numbers are null; Also return if there is no one-one
            // mapping between instances and threads.
            if (instNames == null || threadIDs == null || instNames.length != threadIDs.length)
                return true;

            for (int inst = 0; inst < instNames.length; inst++)
            {
                param = initAttr.getDBParameter(instNames[inst], "thread");
                if (param != null)
                {
                    param.setValue(threadIDs[inst], true);
                    Trace.out(instNames[inst] + "." + param.getName() + "=" +
                                  param.getIntValue());
                }

                param = initAttr.getDBParameter(instNames[inst],
                                                "instance_number");
                if (param != null)
                {
                    // instance_number is given the same value as the thread, so each instance's
                    // number equals its thread ID.
                    param.setValue(threadIDs[inst], true);
                    Trace.out(instNames[inst] + "." + param.getName() + "=" +
                                  param.getIntValue());
                }
            }
        }

        return true;
    }

    /// Wizard Page Callbacks

    // Called before the Wizard Page is made active
    protected void onSetActive()
    {
        super.onSetActive();
        Host host = getHost();

        // Check whether clone/noclone in template was changed to the opposite, if so possibly update tree.
        if (m_clone != host.getTemplateManager().getCurrentTemplate().isClone())
        {
            // In this mode the non-clone data source is always used.
            if (host.isModeSet(Host.ADD_INSTANCE_MODE))
                m_clone = false;
            else
                m_clone = !m_clone;

            // Create the StorageRootSource with the current clone option.
            m_ds = new StorageRootSource(m_tree, m_clone, host.getInitParamAttributes().getUndoManagement(), host.isModeSet(Host.ADD_INSTANCE_MODE));

            // Assign the data source to a tree node and assign that to the tree.
            TreeRootNode invisibleRoot =  new TreeRootNode("", null, m_ds, null, "oracle_sysman_database_container"); //$NON-NLS-1$

            m_tree.setRoot(invisibleRoot);

            // Select and expand first item to show first page of data in right panel
            selectAndExpandItem(invisibleRoot.getItem(0));
        }

        // Notify wizard and dialog to recalculate the wizard page size
        getInteractiveArea().validate();
    }
}
