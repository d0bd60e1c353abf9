package oracle.sysman.vtaGallery.vtaEmTree;

import java.awt.Cursor;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.ewt.dTree.DTreeDeferringParent;
import oracle.ewt.dTree.DTreeDragSupport;
import oracle.ewt.dTree.DTreeDropSupport;
import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.dTree.DTreeSelection;
import oracle.ewt.dataSource.OneDDataSource;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeDataSource;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeParentNode;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeProxy;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.omsClient.Client;
import oracle.sysman.emSDK.client.omsClient.EMClient;
import oracle.sysman.emSDK.client.omsClient.TargetManager;
import oracle.sysman.emSDK.client.omsClient.VtkEMEventNotificationAdapter;
import oracle.sysman.emSDK.client.omsClient.VtkEMTargetNotificationAdapter;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdn.Vdn;
import oracle.sysman.vdv.VdvUser;
import oracle.sysman.vtaDbApp.VTADbComponent;
import oracle.sysman.vtaDbApp.VTADbGraphicProxy;
import oracle.sysman.vtaGallery.dbConnect.VtaDbSessionEvent;
import oracle.sysman.vtaGallery.dbConnect.VtaDbSessionListener;
import oracle.sysman.vtaGallery.dbConnect.VtaDbSessionManager;
import oracle.sysman.vtaGallery.detailPanel.VtaHtmlPanel;
import oracle.sysman.vto.VtoAdminObjectEvent;
import oracle.sysman.vto.VtoAdminObjectEventAdapter;
import oracle.sysman.vto.VtoAdminObjectEventList;
import oracle.sysman.vto.VtoAdminObjectListener;
import oracle.sysman.vto.VtoApp;
import oracle.sysman.vto.VtoBaseObject;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxOEMKeySource;
import oracle.sysman.vxx.VxxTypes;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Tree of enterprise-manager targets that listens for DB session changes and admin object events,
 * refreshing, collapsing or relabelling the nodes they touch.
 */
public class VtaEmTree extends DataDrivenTree 
                  implements VtoAdminObjectListener, VtaDbSessionListener
{
  private
    VdvUser                  m_vdvUser                     = null;
  
  private VtaDbSessionManager m_dbSessManager              = null;
          
  private VxxOEMKeySource    m_emKeySource                 = null;         
  
  private Vdn                m_targetService               = null;
  
  private VtkEMEventNotificationAdapter 
                             m_eventNotificationAdapter    = null;
  
  private VtkEMTargetNotificationAdapter 
                             m_targetNotificationAdapter   = null;
  
  private TargetManager      m_targetManager               = null;
    
  private VtoAdminObjectEventAdapter
                             m_vtoAdminAdapter             = null;
  
  private Client             m_client                      = null;
  
  private boolean            m_displayCreateConfirm        = true;
  
  private static MessageBundle  m_msgBundle                = MessageBundle.getMessageBundle("VtaDB");;

  // Flag used once we collapse the DB Tree nodes.
  private boolean              m_collapsing                  = false;

  // Tree html panel 
  private VtaHtmlPanel        htmlPanel                     = null;

  public VtaEmTree() 
  {
    // The drag and drop supports are built only for their effect on this tree; the locals are
    // never read afterwards.
    DTreeDragSupport  dTreeDragSupport  = new DTreeDragSupport(this);
    DTreeDropSupport  dTreeDropSupport  = new DTreeDropSupport(this);
    
  }
  
  /**
   * Detaches this tree from the session manager and the admin event adapter so neither keeps
   * notifying it once it is reclaimed.
   */
  protected void finalize()
  {
    doCleanup();
  }
  
  public void doCleanup()
  {
    // Setting both to null unregisters this listener from the current manager and adapter before
    // dropping them.
    setDbSessionManager(null);
    setVtoAdminObjectEventAdapter(null);        
  }

  /*
   * VtaDbSessionManager event handler.
   * The DB session has been initiated: update session for DB node.
   */
  public void addVdbSession (VtaDbSessionEvent event)
  {
    // An empty tree has no nodes to update, so neither the traversal nor the view refresh runs.
    DTreeItem rootItem = getRoot();
    if (rootItem == null || rootItem.getItemCount() == 0)
      return;
    // Traverse the tree, replacing existing sessions with new session.
    Vector     itemQueue = new Vector();
    itemQueue.addElement(rootItem);

    // Breadth-first walk; only expanded nodes are queued, so collapsed subtrees are never visited
    // and their children never loaded.
    while (itemQueue.size() > 0)
    {
      DTreeItem itemToProcess = (DTreeItem)itemQueue.elementAt(0);
      itemQueue.removeElementAt(0);

      int children = itemToProcess.getItemCount();
      for (int i=0; i<children; i++)
      {
        DTreeItem itemToCompare = itemToProcess.getItem(i);
        // If this item should be updated with the new
        // database session, pass along the event info.
        if (itemToCompare instanceof VtaEmTreeSQLNode)
        {
          VtaEmTreeSQLNode node = (VtaEmTreeSQLNode)itemToCompare;
          // Expanded SQL nodes are queued before the name test so their descendants are also
          // searched for the same target.
          if (node instanceof TreeParentNode && 
            ((TreeParentNode)itemToCompare).isExpanded())
            itemQueue.addElement(itemToCompare);    // Process item later.

          // Target names match case-insensitively, so "ORCL" and "orcl" update the same node.
          if (node.getTargetName().equalsIgnoreCase(event.getTargetName()))
          {
            // Update the node's session.
            node.setSession(event.getSession());
            
            // force the object tree for the DB node corresponding 
            // to new DB session to be created
            if (node instanceof TreeParentNode)
            {
              // Only database, OPS and OPS instance nodes are re-expanded to rebuild their object
              // tree with the new session.
              if (((TreeParentNode)node).getType().equals("oracle_sysman_database") ||
                  ((TreeParentNode)node).getType().equals("oracle_sysman_ops")      ||
                  ((TreeParentNode)node).getType().equals("oracle_sysman_opsinst"))
              {
                if (((TreeParentNode)itemToCompare).isExpanded())
                {
                  // Collapsing and expanding again forces an already
                  // expanded node to be refreshed.
                  ((TreeParentNode)itemToCompare).setExpanded(false);
                  ((TreeParentNode)itemToCompare).setExpanded(true);
                }
                else
                   ((TreeParentNode)itemToCompare).setExpanded(true);
              }
              // Update the node's session.
              if (((TreeParentNode)node).getDataSource() instanceof VtaEmTreeDBSessionSource)
                ((VtaEmTreeDBSessionSource)((TreeParentNode)node).getDataSource()).setSession(event.getSession());

              // Now, update the object tree being displayed for the database session
              TreeProxy proxy = ((TreeParentNode)node).getProxy();
              // Calling with a null old selection makes the graphic proxy redraw for this node as
              // if it had just been selected.
              if (proxy instanceof VTADbGraphicProxy)
                ((VTADbGraphicProxy)proxy).treeSelectionChanged(null, (TreeItem)itemToCompare);
            }
          }
        }
        // Expanded nodes that are not DB nodes are processed as well.
        else if (itemToCompare.isExpanded())
          itemQueue.addElement(itemToCompare);
      }
    }
    
    // If this is a dummy DB session, don't refresh any backend views.
    if (!event.getSession().isRealConnection())
      return;
    
    // Refresh candidate database views.
    refreshNodesOfTypeAndName("oracle_sysman_database", event.getTargetName());
  }

  /*
   * VtaDbSessionManager event handler.
   * The username for the DB session has been deactivated:
   * both the username node and database child node's sessions are set to null.
   */
  public void removeVdbSession(VtaDbSessionEvent event)
  {
    // Fires when a session is deactivated; collapses every node of that target so nothing keeps
    // using the old session.
    DTreeItem rootItem = getRoot();

    // Test for empty tree.
    if (rootItem == null || rootItem.getItemCount() == 0)
      return;

    // Traverse the tree, collapsing the candidate nodes that will
    // be affected.
    m_collapsing = true;        // Tell DB code we're collapsing.
    // The flag stays set only for the duration of the collapse; code that checks
    // isCollapsingDBTree relies on this bracket.
    collapseDB(rootItem, event.getTargetName());
    m_collapsing = false;       // Tell DB code we're done collapsing.
  }

  /*
   * VtaDbSessionManager event handler.
   * The DB session has been updated: 
   * 1. Traverse the tree, replacing existing sessions with new session.
   * 2. Update the tree view to display the replacement DB node(s).
   * 3. Force selection to be updated to the new DB username node,
   *    which will update any graphics components.
   * 4. Update the application main frame title corresponding to DB session
   * 5. Refresh affected nodes with data (e.g. data tables).
   */
  public void replaceVdbSession(VtaDbSessionEvent event, String oldTarget)
  {
    // Replaces the session on the first top-level node only, collapsing nodes of the old target
    // first and then retitling the frame.
    if (event == null)
      return;

    // Traverse the tree, replacing existing sessions with new session.
    DTreeItem rootItem = getRoot();

    // Test for empty tree.
    if (rootItem == null || rootItem.getItemCount() == 0)
      return;
      
    // This code assumes a DB node exists at the first level under the root.
    DTreeItem dbNode = rootItem.getItem(0);

    // Traverse the tree, collapsing the candidate nodes that will
    // be affected.
    m_collapsing = true;        // Tell DB code we're collapsing.
    // Collapse by the old target name before the node is renamed, otherwise the old nodes would no
    // longer match.
    collapseDB(rootItem, oldTarget);
    m_collapsing = false;       // Tell DB code we're done collapsing.
    
    if (dbNode instanceof VtaEmTreeSQLNode)
    {
      VtaEmTreeSQLNode node = (VtaEmTreeSQLNode)dbNode;

      // Update the node's session.
      node.setSession(event.getSession());

      // Renames the node to the new target so later lookups by target name find it.
      node.setTargetName(event.getTargetName());
      
      // force the object tree for the DB node corresponding 
      // to new DB session to be created
      if (node instanceof TreeParentNode)
      {
        if (((TreeParentNode)node).getType().equals("oracle_sysman_database"))
        {
          // Collapse then expand forces an already expanded database node to reload with the new
          // session.
          if (((TreeParentNode)dbNode).isExpanded())
            ((TreeParentNode)dbNode).setExpanded(false);
          ((TreeParentNode)dbNode).setExpanded(true);
        }
        // Update the node's session.
        if (((TreeParentNode)node).getDataSource() instanceof VtaEmTreeDBSessionSource)
          ((VtaEmTreeDBSessionSource)((TreeParentNode)node).getDataSource()).setSession(event.getSession());
      }
      
      // Update the selection for the given DB node.
      DTreeSelection selection = getSelection();
      // Selecting the DB node lets listeners of the selection update their graphics for the new
      // session.
      if (selection != null)
        selection.selectItem(getRoot().getItem(0));

      // Update the given item's proxy directly, and display status node.
      if (node instanceof TreeParentNode)
      {
        TreeProxy proxy = ((TreeParentNode)node).getProxy();
        if (proxy instanceof VTADbGraphicProxy)
          ((VTADbGraphicProxy)proxy).treeSelectionChanged(null, (TreeItem)dbNode);
      }
      
      // Update the title bar of the application with the new target.
      if (getAppComponent() instanceof VTADbComponent)
      {
        // Empty defaults keep the title from showing "null" when the event carries no session; a
        // missing service falls back to message 3006.
        String service  = "";
        String username = "";
        if (event.getSession() != null)
        {
          service  = (event.getSession()).getService();
          username = (event.getSession()).getUsername();
        }

        if (service == null || service.equals(""))
          service = m_msgBundle.getMessage("3006", false);
        // Title format is "<app title> <user>@<service>", e.g. "App scott@orcl".
        getFrame().setTitle(((VTADbComponent)getAppComponent()).getAppTitle() 
                                            + " " + username + "@" + service);
        
        refreshNodesOfTypeAndName("oracle_sysman_database", event.getTargetName());
      }
    }
  }

  public boolean isExistingSession(String targetName) 
  {
    // Both lookups go through the lazily fetched manager; with no runtime and no manager set they
    // fail on null.
    return getDbSessionManager().isExistingSession(targetName);
  }

  public VdbIDLSession getTargetSession(String targetName) 
  {
    return getDbSessionManager().getTargetSession(targetName);
  }

  // Override of setAppComponent to get the admin object event adapter.
  public void setAppComponent(Object appComponent)
  {
    // The adapter is taken from the app component only when it is a VtoApp; otherwise the current
    // adapter is kept.
    super.setAppComponent(appComponent);
      
    if (appComponent instanceof VtoApp)
      setVtoAdminObjectEventAdapter(((VtoApp)appComponent).getVtoEventAdapter());
  }
  
  public void setVtoAdminObjectEventAdapter(VtoAdminObjectEventAdapter
                                                              vtoAdminAdapter)
  {
    // Unregister from the old adapter first so this tree is never notified twice or by a replaced
    // adapter.
    if (m_vtoAdminAdapter != null)
      m_vtoAdminAdapter.removeVtoAdminObjectListener(this);
        
    m_vtoAdminAdapter = vtoAdminAdapter;
        
    if (m_vtoAdminAdapter != null)
      m_vtoAdminAdapter.addVtoAdminObjectListener(this);
  }
    
  public VtoAdminObjectEventAdapter getVtoAdminObjectEventAdapter()
  {
    // Fetched lazily from the client runtime the first time and cached; stays null without a
    // runtime.
    if ((m_vtoAdminAdapter == null) && (getClientRuntime() != null))
      m_vtoAdminAdapter = (VtoAdminObjectEventAdapter)
                getClientRuntime().getResource("EMSDK_ADMIN_OBJ_EVT_ADP_RSC");
        
    return m_vtoAdminAdapter;
  }

  public void setDbSessionManager(VtaDbSessionManager sessMgr)
  {
    // Same swap rule as the adapter: leave the old manager before joining the new one.
    if (m_dbSessManager != null)
      m_dbSessManager.removeVtaDbSessionListener(this);
        
    m_dbSessManager = sessMgr;
        
    if (m_dbSessManager != null)
      m_dbSessManager.addVtaDbSessionListener(this);
  }
        
  public VtaDbSessionManager getDbSessionManager()
  {
    if ((m_dbSessManager == null) && (getClientRuntime() != null))
      m_dbSessManager = (VtaDbSessionManager)
                getClientRuntime().getResource("DB_SESSION_MGR_RSC");
        
    return m_dbSessManager;
  }
    
  // Used when running standalone.
  public void setEMKeySource(VxxOEMKeySource emKeySource)
  {
    m_emKeySource = emKeySource;
  }
    
  public VxxOEMKey getEMKey()
  {
    // With a runtime the key comes from the client session; standalone it needs setEMKeySource
    // called first.
    if (getClientRuntime() != null)
    {
      EMClient vtkEMClient = (EMClient)
                getClientRuntime().getResource("EMSDK_CLIENT_RSC");
                
      return vtkEMClient.getSessionKey();
    }
    else
      return m_emKeySource.getOEMKey();
  }
    
  public void setTargetService(Vdn targetService)
  {
    m_targetService = targetService;
  }
    
  public Vdn getTargetService()
  {
    // Falls back to the backend target service once and caches it.
    if (m_targetService == null)
      m_targetService = EMClient.getBackendTargetService();
        
    return m_targetService;
  }

  public void setEventNotificationAdapter(VtkEMEventNotificationAdapter 
                                                           eventNotificationAdapter)
  {
    m_eventNotificationAdapter = eventNotificationAdapter;
  }
    
  public VtkEMEventNotificationAdapter getEventNotificationAdapter()
  {
    return m_eventNotificationAdapter;
  }

  public void setTargetNotificationAdapter(VtkEMTargetNotificationAdapter
                                           targetNotificationAdapter)
  {
    m_targetNotificationAdapter = targetNotificationAdapter;
  }
    
  public VtkEMTargetNotificationAdapter getTargetNotificationAdapter()
  {
    return m_targetNotificationAdapter;
  }
    
  public void setTargetManager(TargetManager targetManager)
  {
    m_targetManager = targetManager;
  }
    
  public TargetManager getTargetManager()
  {
    if ((m_targetManager == null) && (getClientRuntime() != null))
      m_targetManager = (TargetManager)
                getClientRuntime().getResource("EMSDK_TGT_MGR_RSC");   

    return m_targetManager;
  }
    
  public void setClient(Client client)
  {
    m_client = client;
  }
    
  public Client getClient()
  {
    return m_client;
  }
    
  /**
   * Copies this tree's shared services onto another tree so both use the same managers, adapters
   * and registries.
   */
  private void setTreeServices(VtaEmTree emTree)
  {
    emTree.setCommandAdapter(getCommandAdapter());
    emTree.setSelectionManager(getSelectionManager());
    emTree.setImageLoader(getImageLoader());
    emTree.setAppComponent(getAppComponent());
    emTree.setApplicationName(getApplicationName());
    emTree.setDSRegistry(getDSRegistry());
    emTree.setEMKeySource(m_emKeySource);
    emTree.setDbSessionManager(getDbSessionManager());
    emTree.setTargetService(getTargetService());
    emTree.setVtoAdminObjectEventAdapter(getVtoAdminObjectEventAdapter());
  }

  public void setTreeServices()
  {
    setTreeServices(this);
  }

  /**
   * Set to false to suppress the confirmation shown when an object
   * has been created.
   */
  public void setDisplayCreateConfirm(boolean display)
  {
    m_displayCreateConfirm = display;
  }

  /**
   * The parameter is ignored; this just returns the current flag.
   */
  public boolean getDisplayCreateConfirm(boolean flag)
  {
    return m_displayCreateConfirm;
  }

  // VtoAdminObjectEventAdapter event
  public void objectCreated(VtoAdminObjectEvent evt)
  {
    VxxtTRACE.out("Object Created");

    Object source = evt.getSource();
    if (source instanceof VtoBaseObject)
    {
      // Wait cursor is set only for base-object sources; other sources are ignored and get no
      // alert.
      VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, getFrame());
            
      String type = evt.getType();
      VxxtTRACE.out("Event: id: " + evt.getID() + " type: " + type);

      if ((type.equals("oracle_sysman_java_source")) || (type.equals("oracle_sysman_java_class")))
      {
        // Java sources and classes are refreshed together.
        refreshNodesWithChildOfType("oracle_sysman_java_source");
        refreshNodesWithChildOfType("oracle_sysman_java_class");

        // Java creation shows its own alert, so the general confirmation is turned off; it stays
        // off for later events until reset.
        m_displayCreateConfirm = false;
            
        String msg = m_msgBundle.getMessage("3031", false);

        AppAlert alert = new AppAlert(
                        getFrame(), msg, 2, 1);
        alert.setDefaultButton(1);
        alert.runAlert();
      }
      else
        refreshNodesWithChildOfTypes(getTypes(evt));
      
      VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, getFrame());
      
      if (m_displayCreateConfirm)
      {
        // Construct the message to be displayed...
        String typeName        = VxxTypes.getUserVisibleTypeName(type);
        String msg = "";
            
        if (typeName == null)
          msg = m_msgBundle.getMessage("3029", false);
        else
        {
          Object[] args = new Object[1];
          args[0] = typeName;
          msg = m_msgBundle.getMessage("3030", false, args);
        }

        AppAlert alert = new AppAlert(
                        getFrame(), msg, 2, 1);
        alert.setDefaultButton(1);
        alert.runAlert();
      }
    }
  }

  // VtoAdminObjectEventAdapter event
  public void objectModified(VtoAdminObjectEvent evt)
  {
    VxxtTRACE.out("Object Modified");
    
    VxxtTRACE.out("Event: id: " + evt.getID() + " type: " + evt.getType());
    VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, getFrame());
    // An event list refreshes only by type; single events can refresh just the named object or
    // rename it.
    if (evt instanceof VtoAdminObjectEventList)
      refreshNodesOfTypes(getTypes(evt));
    else
    {
      String type = evt.getType();
      String name = evt.getObjectName();
      Object source = evt.getSource();
      VxxtTRACE.out("  -- " + name + " (" + type + ")");
    
      // For indexes, drop the name so that the whole subtree is refreshed.
      if (type.equalsIgnoreCase("oracle_sysman_index"))
        name = null;

      // A rename happens only when both names are known; indexes never rename since their name was
      // cleared above.
      String newName = evt.getObjectNewName();
      if ((name != null) && (newName != null))
        renameNodes(type, name, newName, true);
      else
      {
        refreshNodeAndSubtreeForTypeAndName(type, name);
      
        if ((type.equals("oracle_sysman_java_source")) || (type.equals("oracle_sysman_java_class")))
        {
          // Java sources and classes are refreshed together.
          refreshNodesWithChildOfType("oracle_sysman_java_source");
          refreshNodesWithChildOfType("oracle_sysman_java_class");
        }
        
        // Force a repaint, just in case something has changed the display.
        repaint();
      }
    }  
    VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, getFrame());
  }

  // VtoAdminObjectEventAdapter event
  public void objectRemoved(VtoAdminObjectEvent evt)
  {
    VxxtTRACE.out("Object Removed");

    VxxtTRACE.out("Event: id: " + evt.getID() + " type: " + evt.getType());
    VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, getFrame());

    // Removal refreshes parents that hold children of the removed types, since the removed nodes
    // themselves are gone.
    refreshNodesWithChildOfTypes(getTypes(evt));
    VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, getFrame());
  }

  // Collects the distinct object types carried by the event.
  private String[] getTypes(VtoAdminObjectEvent evt)
  {
    // The table removes duplicates; a list with three tables and one view yields two types.
    Hashtable types = new Hashtable();
    
    if (evt instanceof VtoAdminObjectEventList)
    {
      VtoAdminObjectEventList eventList = (VtoAdminObjectEventList)evt;
      while (eventList != null)
      {
        String type = eventList.getType();
        if (type != null)
          types.put(type, type);
        
        // Lists are walked through getNext until null; null types are skipped.
        eventList = eventList.getNext();
      }
    }
    else
    {
      // The event contains only one object...
      String type = evt.getType();
      if (type != null)
        types.put(type, type);

      // If it is a class or source, make sure we refresh both.
      if ("oracle_sysman_java_source".equals(type))
        types.put("oracle_sysman_java_class", "oracle_sysman_java_class");
      else if ("oracle_sysman_java_class".equals(type))
        types.put("oracle_sysman_java_source", "oracle_sysman_java_source");
    }

    // Order of the result follows the table's key enumeration, not the event order.
    String[] nodeTypes = new String[types.size()];
    Enumeration enumer = types.keys();
    int i = 0;
    while(enumer.hasMoreElements())
      nodeTypes[i++] = (String)enumer.nextElement();

    return nodeTypes;
  }
  
    /**
     * Traverse the tree, collapsing the candidate nodes that will
     * be affected.
     * 
     * @param   treeItem  The root item of the database nodes to be collapsed.
     * 
     * @param   targetName  The name of the Target that will be disconnected.
     */
    private void collapseDB (DTreeItem treeItem, String targetName)
    {
      // 1 marks this node as belonging to the target being disconnected.
      int success = 0;

      // Remove datasource and proxy only from DB nodes.
      if (treeItem instanceof TreeItem)
      {
        String type = ((TreeItem)treeItem).getType();
    
        // Database nodes match on ID, other SQL nodes match on their target name.
        if (type != null && type.equals("oracle_sysman_database"))
          {
            if (treeItem instanceof TreeParentNode &&
                ((TreeParentNode)treeItem).getID().equalsIgnoreCase(targetName))
              success = 1;
          }
          else if (
                   treeItem instanceof VtaEmTreeSQLNode &&
                   ((VtaEmTreeSQLNode)treeItem).getTargetName().
                   equalsIgnoreCase(targetName))
          {
            success = 1;
          }
          
        if (success == 1 && treeItem instanceof DTreeDeferringParent)
        {
          OneDDataSource dataSrc = ((DTreeDeferringParent)treeItem).
                                                            getDataSource();
          if (dataSrc instanceof TreeDataSource)
          {
            TreeDataSource treeDataSrc  = (TreeDataSource)dataSrc;
            
            // Clear the backend data to remove old data.
            if (treeItem.isExpanded())
              treeDataSrc.clearData();
            
            if (treeDataSrc.getNode() instanceof VtaEmTreeSQLNode)
              ((VtaEmTreeSQLNode)treeDataSrc.getNode()).setSession(null);
            
            // Important to update the data source, else the session will not
            // get set and the user won't see a new table to work with.
            if (dataSrc instanceof VtaEmTreeDBSessionSource)
              ((VtaEmTreeDBSessionSource)dataSrc).setSession(null);
            
             // Update the given item's proxy directly.
            if (treeItem instanceof TreeParentNode)
            {
              TreeProxy proxy = ((TreeParentNode)treeItem).getProxy();
              if (proxy instanceof VTADbGraphicProxy)
                ((VTADbGraphicProxy)proxy).treeSelectionChanged(null, 
                                                                 (TreeItem)treeItem);
            }
          }        
          // Collapsing alone may not repaint; invalidating the item's slot in its parent makes the
          // change show.
          treeItem.setExpanded(false);
          
          // Force the node to be really, really, collapsed!
          DTreeItem parent = treeItem.getParent();
          if (parent != null)
          {
            // Invalidate the item in its parent so the collapse takes effect.
            int count = parent.getItemCount();
            for (int i=0; i<count; i++)
              if (parent.getItem(i) == treeItem)
                itemsInvalidated(parent, i, 1);
          }
        }
      }

      // If the node is already collapsed there is no reason to go recursive.
      if (treeItem.isExpanded())
      {
        int count = treeItem.getItemCount();
        for (int i=0; i<count; i++)
          collapseDB(treeItem.getItem(i), targetName);
        
        if (treeItem instanceof TreeItem)
        {
          // Labels like "orcl - scott" match when the text before the first space equals the
          // target, case-insensitively; such nodes are collapsed after their children.
          int index = (((TreeItem)treeItem).getLabel()).indexOf(" ");
          if (index >=0 && (((TreeItem)treeItem).getLabel()).substring(0, index)
            .equalsIgnoreCase(targetName))
            treeItem.setExpanded(false);               
        }
      }
    }

    /**
     * Tells whether the DB tree nodes are currently being collapsed.
     */
    public boolean isCollapsingDBTree ()
    {
      // True only while collapseDB runs from a session removal or replacement.
      return m_collapsing;
    }
    
    // Get the tree html panel   
    public VtaHtmlPanel getHtmlPanel ()
    {
      // Created on first request and reused afterwards.
      if (htmlPanel == null)
        htmlPanel = new VtaHtmlPanel();
            
      return htmlPanel;  
    }       
}
