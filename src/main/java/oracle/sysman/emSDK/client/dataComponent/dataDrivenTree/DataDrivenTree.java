package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Vector;

import oracle.ewt.dTree.DTree;
import oracle.ewt.dTree.DTreeButtonDecoration;
import oracle.ewt.dTree.DTreeDeferringParent;
import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.dTree.DTreeLineDecoration;
import oracle.ewt.dTree.DTreeRange;
import oracle.ewt.dTree.DTreeRangeSet;
import oracle.ewt.dTree.DTreeRootItem;
import oracle.ewt.dTree.DTreeStackingDecoration;
import oracle.ewt.dTree.DTreeToolTipClient;
import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.event.ListenerManager;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ApplicationAdapter;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupCommandMenu;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuListener;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelectionComponent;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelectionManager;
import oracle.sysman.emSDK.client.guiComponent.selection.Selection;
import oracle.sysman.emSDK.client.integration.ClientRuntime;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.VxxTypes;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * DataDrivenTree that works with EM data definitions.
 * The base class uses the data elements defined in oracle.ewt package.
 *
 * 
 * @see oracle.ewt.dTree.DTree
 */
public class DataDrivenTree

  extends DTree implements EMSelectionComponent
{
  private Object               m_appComponent   = null;
  private String               m_appName        = "";
  private EMSelectionManager   m_selectionManager = null;
  private ApplicationAdapter   m_commandAdapter = null;
  private ImageLoader          m_imageLoader    = null;
  private TreeDataSourceRegistry m_dsRegistry     = null;

  private ListenerManager      m_rightMouseLm = null;
  private DetailView           m_detailView   = null;
  private boolean              m_isSelectionComponent = true;
  private ClientRuntime        m_rt=null;

  private TreeEventManager     eventManager = null;

  /**
   * Creates a new instance of Data Driven Tree
   */
  public DataDrivenTree ()
  {
    super();

    //trap activate, expansion and selection events
    eventManager = new TreeEventManager();
    // One event manager receives activate, expansion, selection, right-mouse, focus, key and mouse
    // events; the tree is set first so the handlers can reach it.
    eventManager.setTree(this);
    addActivateListener(eventManager);
    addExpansionListener(eventManager);
    addSelectionListener(eventManager);
    addRMouseListener(eventManager);

    addFocusListener(eventManager);
    addKeyListener(eventManager);
    addMouseListener(eventManager);
    DTreeButtonDecoration btnDeco = new DTreeButtonDecoration();
    DTreeLineDecoration lineDeco  = new DTreeLineDecoration();
    // Stacks line and button decorations into a single decoration for the tree.
    DTreeStackingDecoration deco = new DTreeStackingDecoration(lineDeco, btnDeco);
    setDecoration( deco );
    setToolTipValue(DTreeToolTipClient.getToolTipClient());    
  }

  /**
   * Used by the <code>Tree</code> to inquire the context of the specified
   * <code>DTreeItem</code>
   */
  String constructContext(TreeItem item)
  {
    int lastIndex;
    String context = null;
    if (item != null)
    {
      context = item.getType() + "=" + item.getLabel();
      DTreeItem parent = item.getParent();
      // Walks upward while the parent is a TreeItem, prefixing "type=label/" at each level, so the
      // result reads from the topmost TreeItem down to the item. Example: item "host=h1" under
      // "group=g1" gives "group=g1/host=h1".
      while (parent != null && parent instanceof TreeItem)
      {
        context = ((TreeItem)parent).getType() + "=" + ((TreeItem)parent).getLabel() + "/" + context;
        parent = parent.getParent();
      }
    }
    DTreeRootItem root = getRoot();
    // If the item is not the root item then construct the context using
    // root node context
    if (root != item && root instanceof TreeRootNode)
    {
      // Get the context of the root node
      String rootContext = ((TreeRootNode)root).getContext();
      // Find the last slash
      lastIndex = rootContext.lastIndexOf('/');
      if (lastIndex != -1)
      {
        // Get the substring up to last slash
        String partContext = rootContext.substring(0,lastIndex);
        // Get the node context wihtout the domain
        String nodeContext = context.substring(context.indexOf('/'));
        // Append the context to domain to make the full context
        context = partContext + nodeContext;
      }
    }
    return context;
  }
  
  /**
   * Returns the ClientRuntime that is responsible to return the client services
   * needed by this DataCenterDrivenTree
   * @return ClientRuntime
   */
  public ClientRuntime getClientRuntime(){
      return m_rt;
  }
  
  /**
   * Sets the ClientRuntime that is responsible to return the client services
   * needed by this DataCenterDrivenTree
   * @param rt ClientRuntime 
   */
  public void setClientRuntime(ClientRuntime rt){
      m_rt = rt;
  }


  /**
   * Sets the default detail view that is used when double click event
   * occurs on a tree node. see TreeEventManager.itemActivate
   * @param dv detail view
   */
  public void setDetailView(DetailView dv)
  {
    this.m_detailView = dv;
  }


  /**
   * Used to return the detail view for this tree. The default tree
   * implementation returns the value set by setDetailView.
   * @return the detail view, null is none assigned.
   */
  public DetailView getDetailView()
  {
    return m_detailView;
  }

  /**
   * Returns the frame to which this panel belongs to
   * @return The frame
   */
  public BufferedFrame getFrame()
  {
    return VtxWindowsUtil.getFrame(this);
  }

  /**
   * set the image loader
   * @param l the image loader
   */
  public void setImageLoader(ImageLoader l)
  {
    m_imageLoader = l;
  }


  /**
   * @return image  loader
   */
  public ImageLoader getImageLoader()
  {
    // Fetched from the runtime on first use when none was set, then cached.
    if (m_imageLoader == null && m_rt!=null)
    {
      m_imageLoader = (ImageLoader)m_rt.getResource(
                         "EMSDK_IMG_LDR_RSC");
    }
    return m_imageLoader;
  }


  /**
   * Sets the selection manager.
   * @param sm the selectionManager
   */
  public void setSelectionManager(EMSelectionManager sm)
  {
    m_selectionManager = sm;
  }


  /**
   * gets the selection manager
   * @return The selection manager for the Tree
   */
  public EMSelectionManager getSelectionManager()
  {
    // Created from the runtime on first use when none was set, then cached.
    if (m_selectionManager == null && m_rt!=null)
    {
      m_selectionManager = EMSelectionManager.getInstance(m_rt);
    }
    return m_selectionManager;
  }

  /**
   * @return true/false
   */
  public final boolean isSelectionComponent()
  {
    return m_isSelectionComponent;
  }


  /**
   * @param val whether this component acts as a selection component
   */
  public final void setSelectionComponent(boolean val)
  {
    m_isSelectionComponent = val;
  }

  /**
   * sets the command adapter
   * @param a the command  adapter
   */
  public void setCommandAdapter(ApplicationAdapter a)
  {
    m_commandAdapter = a;
  }

  /**
   * @return Returns the command adapter for the tree
   */
  public ApplicationAdapter getCommandAdapter()
  {
    // Fetched from the runtime on first use when none was set, then cached.
    if (m_commandAdapter == null &&  m_rt!=null)
      m_commandAdapter =
          (ApplicationAdapter)m_rt.getResource(
                              "EMSDK_SYS_CMD_ADP_RSC");
    return m_commandAdapter;
  }


  /**
   * sets the Application component object
   * @param obj Component object
   */
  public void setAppComponent(Object obj)
  {
    m_appComponent = obj;
    // create the timer for the given component
    eventManager.createTimer(obj);
  }

  /**
   * @return Application Component
   */
  public Object getAppComponent()
  {
    return m_appComponent;
  }

  /**
   * sets the application name
   * @param name Application name
   */
  public void setApplicationName(String name)
  {
    m_appName = name;
  }

  /**
   * @return the application name
   */
  public String getApplicationName()
  {
    // The name starts as "", not null, so the runtime lookup runs only after
    // setApplicationName(null).
    if (m_appName == null && m_rt!=null)
    {
      m_appName = m_rt.getApplicationName();
    }

    return m_appName;
  }

  /**
   * sets the data source registry
   * @param DSRegistry Data source registry
   */
  public void setDSRegistry(TreeDataSourceRegistry DSRegistry)
  {
    m_dsRegistry = DSRegistry;
  }


  /**
   * @return the data source registry
   */
  public TreeDataSourceRegistry getDSRegistry()
  {
    return m_dsRegistry;
  }

  /**
   * adds a PopupMenuListener to receive the RightMouse events and display
   * rmouse-button popup menu when requested.
   * The Listeners must implement the interface PopupMenuListener.
   * @param l PopupMenuListener
   */
  final public void addRMouseListener(PopupMenuListener l)
  {
    // The listener manager is created on the first add; removing before any add does nothing.
    if (m_rightMouseLm == null)
    {
      m_rightMouseLm = new ListenerManager();
    }
    m_rightMouseLm.addListener(l);
  }


  /**
   * removes a RMouseListener
   * @param l PopupMenuListener
   */
  final public void removeRMouseListener(PopupMenuListener l)
  {
    if (m_rightMouseLm != null)
    {
        m_rightMouseLm.removeListener(l);
    }
  }

  /**
   * API to refresh the tree starting from a given DTreeItem
   * Results in re-read of tree data using TreeDataSourceRegistry
   * @param aNode Tree node to refresh, null for the root
   */
  public void refreshTree(DTreeItem aNode)
  {
    DTreeItem node = aNode;

    if (aNode == null)
    {
      node = getRoot();

      if (node == null)
      { 
        return;
      }
    }

    // There is nothing to do for this node or its sub-tree
    // if the node is not expanded
    if (!node.isExpanded())
    {
      return;
    }

    // Collapse the node if it has no children and if it is not the root
    // node
    if (node != getRoot() && node.getItemCount() == 0)
    {
      node.setExpanded(false);

      return;
    }

    //refresh the children of the node
    refreshChildrenOfItem(node);

    // Traverse the children of the node looking for matches
    int count = node.getItemCount();

    // When the reload returns no children, a non-root node is collapsed.
    if (count == 0 && node != getRoot())
    {
      // No children were retrieved and the node is not the root node, so
      // collapse it
      node.setExpanded(false);
      return;
    }

    for ( int i = 0; i < count; i++ )
    {
      // Get the child item
      DTreeItem childItem = node.getItem(i);

      if (childItem != null)
      {
        // Recursion stops at collapsed children, so only expanded parts of the tree are reloaded.
        refreshTree(childItem);
      }
    }
  }


  /**
   * Refreshes the whole tree; the given types are not used.
   * @param types Specifies the types
   */
  public void refreshNodesOfTypes(String[] types)
  {
    // The types are ignored and the whole expanded tree is reloaded.
    refreshTree(null);
  }

  /**
   * Refreshes the node with specified type. If a parent node
   * is refreshed its children are also refreshed. The decendants
   * of the nodes with that are refreshed due to refreshing of parent node
   * are not refreshed.
   * refreshNodesOfType will refresh the decedant if the parent is refreshed 
   * and if the type of a node being refreshed has the specified type
   * @param type Specifies the type
   */
  public void refreshNodesOfType(String type)
  {
    refreshNodesOfTypeAndName(type, null);
  }

  /**
   * Refreshes the node with specified type and name. If a parent node
   * is refreshed its children are also refreshed. The decendants
   * of the nodes with that are refreshed due to refreshing of parent node
   * are not refreshed.
   * refreshNodesOfTypeAndname will refresh the decedant if the parent is refreshed 
   * and if the type and name of a node being refreshed matches the specified type and name
   * @param type Specifies the type
   * @param name Specifies the name
   */
  public void refreshNodesOfTypeAndName(String type, String name)
  {
    DTreeRootItem node = getRoot();
    if (node == null)
    {
      // Return if there is no root node
      return;
    }
    refreshTypeAndName(node, type, name);
  }

  /**
   * Refresh the nodes that have a child with the specified type.
   * If the child with the given type is refreshed, only the parent node
   * is refreshed and descendants of the child are not refreshed.
   * If a parent node is refreshed its children are also refreshed.
   * The decendants of the nodes with that are refreshed due to refreshing
   * of parent node are not refreshed
   * @param type Specifies the type
   */
  public void refreshNodesWithChildOfType(String type)
  {
    String[] types = new String[1];
    types[0] = type;

    refreshNodesWithChildOfTypes(types);
  }

/**
   * Refresh the nodes that have a child that matches one of the specfied types.
   * If the child is refreshed, only the parent node
   * is refreshed and descendants of the child are not refreshed.
   * The type strings are container types.
   * If a parent node is refreshed its children are also refreshed.
   * The decendants of the nodes with that are refreshed due to refreshing of parent node
   * are not refreshed.
   * @param type Specifies the type
   */
  public void refreshNodesWithChildOfTypes(String[] type)
  {
    DTreeRootItem node = getRoot();

    if (node == null)
    {
      // Return if there is no root node
      return;
    }

    VxxtTRACE.out("DataDrivenTree.refreshNodesWithChildOfTypes " + type);

    // If all types are specified then refresh all decendants of the tree
    if (type == null)
    {
      refreshDecendantsOfItem(node);
    }
    else
    {
      refreshChildOfTypes(node, type);
    }
  }

    /**
     * Renames all nodes that match specified type and label.
     * If requested refreshes all the decedants of the node.
     * @param type Type
     * @param oldName Old Name
     * @param newName New Name
     * @param refreshChildren Refresh children of matching node
     */
    public void renameNodes( String type, String oldName, String newName, boolean refreshChildren )
    {
        DTreeRootItem node = getRoot();

        if (node == null)
        {
            // Return if there is no root node
            return;
        }

        renameNodes(node, type, oldName, newName, refreshChildren);   
    }


    /**
     * Determines whether the node should be renamed or not
     *
     * @param node DTree node
     *
     * @param type Type
     *
     * @param oldName Old Name
     *
     * @return true=rename, false=no rename
     **/
    private boolean shouldRename ( DTreeItem node, String type, String oldName )
    {
        if ((node != null) && node instanceof TreeItem)
        {
            TreeItem item = (TreeItem) node;
            String nodeType = item.getType();
            String nodeName = item.getID();
            if ((nodeType != null) && nodeType.equalsIgnoreCase(type))
            {
                // oldName must not be null; the match ignores case and compares against the item
                // id, not its label.
                if (oldName.equalsIgnoreCase(nodeName))
                {
                    return (true);
                }
            }
        }
        return (false);
    }
    
    
    /**
     * Renames all nodes that match specified criteria.
     * @param node DTree node
     * @param type Type
     * @param oldName Old Name
     * @param newName New Name
     * @param refreshChildren Refresh children of matching node, TRUE, only top
     * level node is notified of the name change and its children are purged
     */
    private void renameNodes (final DTreeItem node, String type, String oldName, String newName,
                              boolean refreshChildren )
    {
        // Only expanded nodes are searched, so renames never reach collapsed parts of the tree.
        if (node == null || node.isExpanded() == false)
        {
            return;
        }
        
        // Collapse the node if it has no children
        int numChildren = node.getItemCount();
        // An expanded node with no children is collapsed on the way through.
        if (numChildren == 0)
        {
            node.setExpanded(false);
            return;
        }

        // Rename the matching children, search the sub-trees of the others
        for ( int i=0;  i < numChildren ; i++ )
        {
            // Get the child item
            DTreeItem childItem = node.getItem(i);
            if (shouldRename(childItem, type, oldName))
            {
                // Rename the requested node
                renameNode(node, i, newName);
                
                // If requested refresh children
                if (refreshChildren)
                {
                    refreshDecendantsOfItem(childItem);
                }
            }
            else
            {        
                // A renamed node's subtree is not searched again for further matches.
                renameNodes(childItem, type, oldName, newName, refreshChildren);
            }
        }
    } 


    /**
     * Renames a node
     *
     * @param node DTree node
     *
     * @param childNumber Index of the child to rename
     *
     * @param newName New Name
     **/
    private void renameNode(final DTreeItem node, int childNumber, String newName)
    {
        
        OneDDataSource children = 
                    ((DTreeDeferringParent)node).getDataSource();

        // Get the Tree items data, from the tree item data source
        if (children instanceof TreeDataSource)
        {
            Object nodeData = ((TreeDataSource)children).getData(childNumber);
            if (nodeData instanceof TreeItemData)
            {
                ((TreeItemData) nodeData).id = newName;
                ((TreeItemData) nodeData).label = newName;            
            }
        }
        
        node.getTree().itemsInvalidated( node, childNumber, 1 );
    }

  
  
  /**
   * Refresh the nodes that have a child with the specified type.
   * If the child with the given type is refreshed, only the parent node
   * is refreshed and descendants of the child are not refreshed.
   * If a parent node is refreshed its children are also refreshed.
   * The decendants of the nodes with that are refreshed due to refreshing
   * of parent node are not refreshed.
   * @param node DTree node
   * @param type Type
   */
  private void refreshChildOfTypes(DTreeItem node, String[] type)
  {
    if (node == null || node.isExpanded() == false)
    {
      return;
    }

    boolean refreshNode = false;

    if (node instanceof TreeItem)
    {
      // Check if the node is a container of one of the types
      for (int j=0;j<type.length;j++)
      {
          // Matches when this node's type equals the container type of any requested type,
          // ignoring case; a TreeItem with a null type throws here.
          if (((TreeItem)node).getType().equalsIgnoreCase(VxxTypes.getContainerType(type[j])))
          {
            refreshNode = true;
            break;
          }              
      }
    }

    // Check if any of the children of this item match the type
    if (refreshNode == false)
    {
      // Traverse the children of the node looking for the type
      int count = node.getItemCount();
      // Stops scanning at the first child whose type matches any requested type, ignoring case.
      for (int i = 0; i < count && refreshNode == false; i++)
      {
        // Get the child item
        DTreeItem childItem = node.getItem(i);

        if (childItem instanceof TreeItem)
        {
          String childType = ((TreeItem)childItem).getType();

          if (type != null && childType != null)
          {
            // Check if the type match
            for (int j=0;j<type.length;j++)
            {
              if (childType.equalsIgnoreCase(type[j]))
              {
                refreshNode = true;
                break;
              }
            }
          }
        }
      }
    }

    // If one of the children has the requested type, refresh the node
    if (refreshNode == true)
    {
      // Refresh the direct children of this item without refreshing
      // the decedants
      refreshChildrenOfItem(node);
    }

    // Refresh the sub-tree of the node
    {
      // Traverse the sub-tree looking for matches
      int count = node.getItemCount();
      // Runs after any reload, so a node left with no children is collapsed.
      if (count == 0)
      {
        node.setExpanded(false);
        return;
      }

      for (int i = 0; i < count; i++)
      {
        // Get the child item
        DTreeItem childItem = node.getItem(i);
        refreshChildOfTypes(childItem, type);
      }
    }
  }


  /**
   * Refreshes the nodes with specified type and name. If a parent node
   * is refreshed its children are also refreshed. The decendants
   * of the nodes with that are refreshed due to refreshing of parent node
   * are not refreshed.
   * @param node DTree node
   * @param type Type
   * @param name Name
   */
  private void refreshTypeAndName(DTreeItem node, String type, String name)
  {
    if (node == null || node.isExpanded() == false)
    {
      return;
    }

    boolean refreshNode = false;

    if (node instanceof TreeItem)
    {
      TreeItem item = (TreeItem)node;
      String nodeType = item.getType();
      String nodeName = item.getID();

      // A null name matches every node of the type; otherwise the id must match, ignoring case.
      if (nodeType != null && nodeType.equalsIgnoreCase(type))
      {
        if (name == null)
        {
          refreshNode = true;
        }
        else if (name.equalsIgnoreCase(nodeName))
        {
          refreshNode = true;
        }
      }
    }

    // If this node matches, refresh its whole sub-tree
    if (refreshNode == true)
    {
      // A matching node has its whole subtree reloaded, so no further matching is done below it.
      refreshDecendantsOfItem(node);
    }
    else
    {
      // Traverse the sub-tree looking for matches
      int count = node.getItemCount();
      if (count == 0)
      {
        node.setExpanded(false);
        return;
      }

      for (int i = 0; i < count; i++)
      {
        // Get the child item
        DTreeItem childItem = node.getItem(i);
        refreshTypeAndName(childItem, type, name);
      }
    }
}

    /**
     * Refreshes sub-tree starting from a specified node.
     * The specified node is not refreshed
     *
     * @param node Root node for sub-tree to be refreshed
     */
    private void refreshDecendantsOfItem(DTreeItem node)
    {
        // Refresh the children of the node
        refreshChildrenOfItem(node);

        if (node != null && node.isExpanded())
        {
        // Traverse the sub-tree
        int count = node.getItemCount();

        for (int i = 0; i < count; i++)
        {
            // Get the child item
            DTreeItem childItem = node.getItem(i);

            refreshDecendantsOfItem(childItem);
          }
        }
    }

  /**
   * Refreshes children of a tree item. Only the direct children are refreshed,
   * their decendants are not refreshed.
   * @param node DTree node
   */
  private void refreshChildrenOfItem(DTreeItem node)
  {
    if (node == null || node.isExpanded() == false)
    {
      return;
    }

    // Only deferring parents have a data source to refresh
    if (!(node instanceof DTreeDeferringParent))
    {
      return;
    }

    //refresh the children of the node

    OneDDataSource children = 
                      ((DTreeDeferringParent)node).getDataSource();

    // Get the Tree TreeDataSource
    if (children instanceof TreeDataSource)
    {
      // Re-read the children from the data source, then expand the item
      ((TreeDataSource)children).refreshData();
      // Sets the item expanded again after the reload so the new children are shown.
      node.setExpanded(true);
    }
  }


  protected void invokeContextMenu( int mouseX, int mouseY )
  {
      if (m_rightMouseLm != null)
      {
          Enumeration enumList = m_rightMouseLm.getListeners();

          if (enumList != null)
          {
              // Each listener adds its entries to one shared menu, which is shown only if it ends
              // up with at least one item.
              PopupCommandMenu menuPopup = new PopupCommandMenu();
              while (enumList.hasMoreElements())
              {
                  PopupMenuListener listener = (PopupMenuListener)enumList.nextElement();
                  listener.buildRMouseMenu( menuPopup );
              }

              if (menuPopup.getItemCount() > 0)
              {
                // Find the console window, or else the top-most container
                Component parent = this.getParent();
                // Climbs the container chain until the top or the first container whose class is
                // named "oracle.sysman.vt.console.app.Console", and the popup is added there. If
                // this tree has no parent, the loop condition throws.
                while(parent.getParent()!=null 
                        && parent.getParent()!=parent)
                {
                    parent = parent.getParent();
                    if(parent.getClass().getName().equals("oracle.sysman.vt.console.app.Console"))
                        break;
                }
                parent.add(menuPopup);
                menuPopup.show( this, mouseX, mouseY );
              }
          }
      }
  }


    // Add code to handle the selections of the popup menu
    protected void processMouseEvent( MouseEvent e )
    {
        // No events should be cast when the tree is not enabled
        if ( isEnabled() == false )
        {
            return;
        }

        // Save the X and Y for the MouseEvent before
        // super.processMouseEvent() handles the event
        int mouseX = e.getX();
        int mouseY = e.getY();

        // The coordinates are read before the base handler runs so the context menu opens where
        // the click happened; the base handler may also change the selection that showPopup
        // compares against.
        super.processMouseEvent( e );

        if (showPopup( e ))
        {
            invokeContextMenu( mouseX, mouseY );
        }
    }


    // Code to examine if the user Right clicked over the correct node
    private boolean showPopup( MouseEvent e )
    {
        if (e.isPopupTrigger())
        {
            Point pt = convertOuterToCanvas( e.getX(), e.getY() );

            // The popup opens only when the click lands on the single selected node; a click
            // elsewhere, or on a tree with several or no selected nodes, shows nothing.
            if (getItemAt( pt.x, pt.y ) == getSelectedNode())
            {
                // The user clicked over the selected node so show the popup
                return true;
            }
        }

        return false;
    }


    // Add code to handle pressing the ContextMenu key
    protected void processKeyEvent( KeyEvent e )
    {
        // Shift-F10 is handled before the enabled check, so the context menu can open even while
        // the tree is disabled; consuming the event keeps the base handler from also acting on it.
        if (e.getKeyCode() == KeyEvent.VK_F10 && e.isShiftDown() &&
            e.getID() == KeyEvent.KEY_PRESSED && !e.isConsumed())
        {
            // When the user presses "Shift-F10" this is the same
            // as Right Mouse Click, so show the menu
            DTreeItem selectedNode = getSelectedNode();

            if (selectedNode != null)
            {
                Rectangle nodeRect = selectedNode.getEditBounds();

                // Aims at the middle of the selected node's edit bounds in canvas coordinates,
                // then converts to outer coordinates, which is what invokeContextMenu expects from
                // mouse events.
                int pointX = selectedNode.getX() +
                             nodeRect.x +
                             (nodeRect.width / 2);

                int pointY = selectedNode.getY() +
                             nodeRect.y +
                             (nodeRect.height / 2);

                Point pointList = convertCanvasToOuter( pointX, pointY );

                invokeContextMenu( pointList.x, pointList.y );

                // Consume the event when the menu is showed
                e.consume();
            }

        }

        // No events should be cast when the tree is not enabled
        if ( isEnabled() == false )
        {
            return;
        }

        super.processKeyEvent( e );
    }



    /** selects a child of the selected node whose label starts with
     * the given name and makes it visible.
     * @param name name of the node to be slected.
     * @return  true if successful
     */
    public boolean selectChildNode(String name)
    {
      DTreeItem selectedNode = getSelectedNode();
      // the selected node is used as a parent
      if (selectedNode == null)
      {
        return(false);
      }

      // given the parent, find a matching child based on the name
      // provided.
      int index = findChild(selectedNode, name);

      if (index == -1)
      {
        return(false);
      }

      // create a range for the slected index
      DTreeRange range = new DTreeRange(selectedNode, index, 1);
      DTreeRangeSet rangeSet = new DTreeRangeSet();
      rangeSet.addRange(range);
      // select the node
      getSelection().setSelectionRanges(rangeSet);

      // make sure that the node is visible
      makeVisible(selectedNode.getItem(index));
      return(true);
    }

    private int findChild(DTreeItem node, String namePattern)
    {
      if (node == null)
      {
        return(-1);
      }

      // If the parent has not been expanded or has
      // no children, do nothing
      if (node.isExpanded() == false )
      {
        return(-1);
      }

      // Check if the item has any children. If not, return
      int childCount = node.getItemCount();

      if (childCount == 0)
      {
        return(-1);
      }

      // Traverse the children of the node looking for the mactching name
      String matchPattern = namePattern.toUpperCase();

      for ( int i = 0; i < childCount; i++ )
      {
        // Get the child item
        DTreeItem childItem = node.getItem(i);

        if (childItem instanceof TreeItem)
        {
          TreeItem item = (TreeItem) childItem;
          String label = item.getLabel().toUpperCase();

          if (label.startsWith(matchPattern))
          {
            return(i);
          }
        }
      }

      return(-1);
    }

    /**
     * Gets single selected node. This will not give multiple nodes
     * if they are selected
     * @return the single selected node if exactly one node is selected
     */
    public DTreeItem getSelectedNode()
    {
      DTreeRangeSet set = getSelection().getSelectionRanges();

      // Returns null unless there is exactly one range that covers exactly one item.
      if (set.getCount() != 1 )
        return null;

      DTreeRange range = set.getRange(0);
      DTreeItem parent = range.getParent();

      if (range.getCount() != 1 )
        return null;

      return parent.getItem(range.getStartIndex());
    }

    public Object getDetailObject(TreeItem detailItem)
    {
      // Returns null when the item has no proxy.
      if (detailItem.getProxy() != null)
      {
        return detailItem.getProxy().getDetailObject(detailItem);
      }
      return null;
    }

    public EMSelection[] getSelectedItems()
    {
    // get the current selection set
    Vector vitemsEMSelection = new Vector();

    DTreeRangeSet set = getSelection().getSelectionRanges();

      for (int i=0;i<set.getCount();i++)
      {
        DTreeRange range = set.getRange(i);
        DTreeItem parent = range.getParent();
        int count = range.getCount();
        int si = range.getStartIndex();

        // Visits every item in each range, from startIndex up to startIndex + count - 1; items
        // that are not TreeItems are skipped, so the array can be shorter than the selection.
        for (int j=si;j<si+count;j++)
        {
          DTreeItem node = parent.getItem(j);

          if (node instanceof TreeItem)
          {
            TreeItem item = (TreeItem)node;
            EMSelection emsel = new EMSelection(item.getType(),item.getID());
            vitemsEMSelection.addElement(emsel);
            item.getProxy();
            if (item.getProxy() != null)
            {
              item.getProxy().setSelectionInfo(emsel,item);
            }
            setParentGroupInfo(emsel, item);
          }
        }
      }
      EMSelection[] items = new EMSelection[vitemsEMSelection.size()];
      vitemsEMSelection.copyInto(items);
      return items;
    }

    static void setParentGroupInfo(Selection sel, TreeItem item)
    {
      // if parent is a group
      // set the parent data as group type and name
      DTreeItem parent = item.getParent();

      if (parent instanceof TreeItem)
      {
        TreeItem parentItem = (TreeItem)parent;

        if (parentItem != null)
        {
          String parentType = parentItem.getType();

          // Group data is set only when the direct parent's type is "oracle_sysman_group"; it is
          // stored as {type, id}, compared ignoring case.
          if (parentType != null && parentType.equalsIgnoreCase("oracle_sysman_group"))
          {
            String info[] = new String[2];

            info[0] = parentItem.getType();
            info[1] = parentItem.getID();
            sel.setData(info);
          }
        }
      }
    }
    
    /**
     * Refreshes the nodes with specified type and name. If a parent node
     * is refreshed its children are also refreshed. 
     * Decendants of the matching node are also  refreshed.
     * refreshTypeAndName will refresh the decedant if the parent is refreshed 
     * and if the type and name of a node being refreshed matches the specified type and name
     * @param type Specifies the type
     * @param name Specifies the name
     */
    public void refreshNodeAndSubtreeForTypeAndName(String type, String name) 
    {
        if (type == null)
        {
            return;
        }
        DTreeRootItem node = getRoot();
        if (node == null)
        {
          // Return if there is no root node
          return;
        }
        refreshNodeAndSubtreeForTypeAndName(node, type, name);
    }

    /**
     * Refreshes the nodes with specified type and name. If a parent node
     * is refreshed its children are also refreshed. Decendants of the matching node are
     * are also refreshed
     * @param node DTree node
     * @param type Type
     * @param name Name
     */
    private void refreshNodeAndSubtreeForTypeAndName(DTreeItem node, String type, String name) 
    {
        if (node == null || node.isExpanded() == false)
        {
            return;
        }
        
        boolean refreshNode = false;

        // Check if the direct children of the node 
        // match the type and name
        int count = node.getItemCount();

        // Stops at the first direct child whose type matches, and whose id matches too when a name
        // is given; a child with a null type or id never matches.
        for (int i = 0; i < count && refreshNode == false; i++)
        {
            DTreeItem childItem = node.getItem(i);
      
            if (childItem instanceof TreeItem)
            {
                final String childType = ((TreeItem)childItem).getType();
                final String childId = ((TreeItem)childItem).getID();
                if (childType != null && childId != null)
                {
                    if (childType.equalsIgnoreCase(type) && (
                        name == null || childId.equalsIgnoreCase(name)))
                    {
                        refreshNode = true;
                        break;
                    }               
                }
            }
        }

        // If the node has one of the matching children,
        // refresh the node along with its sub-tree
        if (refreshNode == true)
        {
            // A match refreshes the whole subtree of the parent node, not only the matching child.
            refreshDecendantsOfItem(node);
        }
        else
        {
            // Traverse the sub-tree looking for matches
            count = node.getItemCount();

            if (count == 0)
            {
                node.setExpanded(false);
                return;
            }

            for ( int i = 0; i < count; i++ )
            {
                // Get the child item
                DTreeItem childItem = node.getItem(i);
                refreshNodeAndSubtreeForTypeAndName(childItem, type, name);
            }
        }
    }

}
