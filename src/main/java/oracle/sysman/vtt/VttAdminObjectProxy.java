/*
 * Drives the tree nodes for database admin objects. When the tree's application component is a
 * VTADbComponent, it can veto a selection change while the property sheet reports it cannot be
 * interrupted. On selection it builds a VtoObject through the getVtoObject hook and shows it in
 * that property sheet; other components get the default TreeProxy behaviour. Subclasses supply the
 * object id, type name and VtoObject through hooks whose defaults are -1, "" and null. Right-click
 * menus come from the menu factory keyed by getVxxObjectId, with an expand command added for
 * expandable nodes.
 */
package oracle.sysman.vtt;

import java.awt.MenuItem;
import java.util.Vector;

import oracle.ewt.dTree.DTreeSelectionEvent;
import oracle.ewt.event.Cancelable;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeNodeSelectionListener;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeProxy;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.menu.VtaMenuFactory;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupCommandMenu;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuCommandItem;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuSource;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.emSDK.client.guiComponent.selection.Selection;
import oracle.sysman.emSDK.client.integration.ClientRuntime;
import oracle.sysman.emSDK.client.omsClient.Client;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaDbApp.VTADbComponent;
import oracle.sysman.vtaGallery.dragDrop.VtaDragDropSelection;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeSQLNode;
import oracle.sysman.vto.VtoApp;
import oracle.sysman.vto.VtoDBServerApp;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vtx.VtxSeperator;
import oracle.sysman.vxx.VxxTypeConstants;

import org.omg.CORBA.SystemException;

public class VttAdminObjectProxy extends TreeProxy
                           implements TreeNodeSelectionListener
                                     ,PopupMenuSource
{
    /**
     * When true, a node whose session is not a real connection shows an alert instead of an admin
     * object; both treeSelectionChanged and getDetailObject check it.
     */
    protected boolean         m_bShowOnlyForRealSession   = true;
    /**
     * Shared by all instances; supplies the text for the non-real-connection alert.
     */
    private static MessageBundle m_vtoMsgBundle           = new MessageBundle("Vto");
    /**
     * Shared by all instances; supplies the label of the expand command.
     */
    private static MessageBundle m_vtaMsgBundle           = new MessageBundle("Vta");




  public VttAdminObjectProxy(DataDrivenTree t)
  {
    super(t);
  }

  /**
   * Default hook; returning true keeps the expand command out of getRMenuCommandItems.
   */
  protected boolean isASMMode()
  {
    return false;
  }

  /**
   * While this is true, getRMenuCommandItems returns null and no right-click menu is built.
   */
  protected boolean isReorgWizMode()
  {
    return VtoObject.isReorgWizModeStatic();
  }

  /**
   * Used as the VxxTypeConstants index, the menu factory key and the selection's Vxx type; the -1
   * default goes into all three unchanged.
   */
  protected int getVxxObjectId()
  {
    return -1;
  }

  protected String getVtoObjectType()
  {
    return "";
  }

  /**
   * Builds the admin object for a node id; with the null default, selection display stops early
   * and getDetailObject returns null.
   */
  protected VtoObject getVtoObject(String name, VdbIDLSession s, VboDBServer db)
  {
    return null;
  }

  /**
   * A selection change is cancelled only when the component is a VTADbComponent, has a property
   * sheet, and that sheet's checkInterrupt returns false.
   */
  public void treeSelectionChanging(DTreeSelectionEvent e, TreeItem i)
  {
	  try
	  {
		  Object appComp = getTree().getAppComponent();

		  if (appComp instanceof VTADbComponent)
		  {
			  // No property sheet means there is nothing to guard, so the change goes ahead.
			  if(((VTADbComponent)appComp).getPS()==null)
			  {
				  return;
			  }

			  if(!((VTADbComponent)appComp).getPS().checkInterrupt())
			  {
				  // Only events that implement Cancelable can be stopped; otherwise the change
				  // proceeds anyway.
				  if (e instanceof Cancelable)
					  ((Cancelable)e).cancel();
			  }
		  }
		  else
		  {
			  super.treeSelectionChanging(e, i);
		  }
	  } catch (SystemException s)
	  {
		  s.printStackTrace();
		  return;
	  }
  }

  /**
   * Shows the node's admin object in the VTADbComponent property sheet, returning early if the
   * node has no session, the object server is missing, or the hook yields no object.
   */
  public void treeSelectionChanged(DTreeSelectionEvent e, TreeItem i)
  {
	  try
	  {
		  Object appComp = getTree().getAppComponent();

		  if (!(appComp instanceof VTADbComponent))
		  {
			  super.treeSelectionChanged(e, i);
			  return;
		  }

		  if (!(i instanceof VtaEmTreeSQLNode))
			  return;

		  VdbIDLSession s = ((VtaEmTreeSQLNode)i).getSession();

		  if (s == null)
			  return;

		  //Check whether objects should be displayed for nonreal connections
		  if(!s.isRealConnection() & this.m_bShowOnlyForRealSession)
		  {
			  ((VTADbComponent)appComp).showEmptyPanel();
			  _runAlert(this.m_vtoMsgBundle.getMessage("4401", false));
			  return;
		  }

		  VboDBServer vDB = ((VTADbComponent)appComp).getObjectServer();

          if (vDB == null)
			  return;

		  VtoObject object = getVtoObject(i.getID(), s, vDB);

		  if (object == null)
			  return;

		  // A VtoApp's event adapter is attached as a listener before the property sheet shows the
		  // object.
		  if (appComp instanceof VtoApp)
			  object.addVtoAdminObjectListener(((VtoApp)appComp).getVtoEventAdapter());

		  ((VTADbComponent)appComp).showPS(object);
	  } catch (SystemException s)
	  {
		  // Here CORBA failures go to the client's central handler, whereas treeSelectionChanging
		  // only prints them.
		  Client.corbaExceptionEncountered(s);
	  }
  }

  public Selection getSelectionInfo(TreeItem item)
  {
    EMSelection s = new EMSelection(item.getType(), item.getID());
    setSelectionInfo(s, item);
    return s;
  }

  /**
   * The Vxx and Vto types come from the subclass hooks. A SQL node also adds its session, the
   * session's service as target name (only when the session is non-null), and the fixed database
   * target type.
   */
  protected void setSelectionInfo(EMSelection s, TreeItem i)
  {
    try
    {
      s.setNodeTypeInstance();
      s.setVxxType(getVxxObjectId());
      s.setVtoType(getVtoObjectType());

      if (i instanceof VtaEmTreeSQLNode)
      {
        VtaEmTreeSQLNode n = (VtaEmTreeSQLNode)i;
        s.setTargetSession(n.getSession());
        
        if (n.getSession() != null)
          s.setTargetName(n.getSession().getService());
        
        s.setTargetType("oracle_sysman_database");
      }
    } catch (SystemException se)
    {
      se.printStackTrace();
    }
  }

  /**
   * Drops are refused by default; subclasses override to accept them.
   */
  public boolean isDropAllowed(String label, VtaDragDropSelection sel)
  {
    return false;
  }

  public boolean isDropAllowed(VtaDragDropSelection sel, VtaDragDropSelection tar) 
  {
    return false;
  }

  /**
   * Only a VtoDBServerApp component handles drops: the target's admin object is built and does the
   * drop, and the method returns true. Any other component returns false.
   */
  public boolean drop(VtaDragDropSelection sel, VtaDragDropSelection tar)
  {
    Object appComp = getTree().getAppComponent();

    if (appComp instanceof VtoDBServerApp)
    {
      VboDBServer vDB = ((VtoDBServerApp) appComp).getObjectServer();

      VtoObject object = getVtoObject(tar.getLabel(),
                                                   tar.getTargetSession(), vDB);

      if (appComp instanceof VtoApp)
        object.addVtoAdminObjectListener(((VtoApp)appComp).getVtoEventAdapter());

      object.drop(sel, tar);
      return true;
    }

    return false;
  }
  
  /**
   * Menu factories receive the SQL node's session as context, or null for other nodes.
   */
  protected Object getMenuFactoryContext(TreeItem item)
  {
    VdbIDLSession s = null;
          
    if (item instanceof VtaEmTreeSQLNode)
      s = ((VtaEmTreeSQLNode)item).getSession();
    
    return s;
  }
  
  public Vector getRMenuCommandItems(TreeItem item)
  {
    if (isReorgWizMode())
      return null;

    int id = getVxxObjectId();
    String type = VxxTypeConstants.typeIndextoName(id);
    String sID = item.getID();
    
    // The factory may be null, and then the node gets neither factory items nor the expand
    // command.
    VtaMenuFactory f = VttMenuFactoryUtil.getMenuFactory(id);
    Object context = getMenuFactoryContext(item);
    Vector rmVec = null;
    boolean m_separate = false;
    
    if (f != null)
      rmVec = f.getRMMenuCommandItems(type, sID, context);
    
    // Menu items are placed in a throwaway PopupCommandMenu so the factory's updateMenu can work
    // on them as a menu; the vector is what gets returned.
    if (rmVec != null && rmVec.size() > 0)
    {
      PopupCommandMenu pcm = new PopupCommandMenu();
      int curVecSize = rmVec.size();
      
      for (int i = 0; i < curVecSize; i++)
      {
        if (rmVec.elementAt(i) instanceof MenuItem)
          pcm.add((MenuItem)rmVec.elementAt(i));
      }
      
      f.updateMenu(type, sID, context, pcm);
      
      // A non-empty factory list means a separator goes before the expand command.
      if (curVecSize > 0)
        m_separate = true;
    }
    
    // expandable nodes also get an "expand" command
    if (item.isExpandable() && f != null && !isASMMode())
    {
      PopupMenuCommandItem mi = new PopupMenuCommandItem(11013,
                                                         m_vtaMsgBundle.getMessage("3058", false),
                                                         type, 2);
      if (rmVec == null)
        rmVec = new Vector();
      
      if (m_separate)
        rmVec.addElement(VtxSeperator.getSeperator());
      
      // For example, a collapsed node, or an expanded node with no children, gets the expand
      // command disabled.
      mi.setEnabled(item.isExpanded() && item.getItemCount() > 0);
      rmVec.addElement(mi);
    }
      
    return rmVec;
  } // getRMenuCommandItems()


  /**
   * Shows msg in an AppAlert whose parent is the tree's frame.
   */
  private void _runAlert(String msg)
  {
        AppAlert alertDialog = new AppAlert(getTree().getFrame(), 
                                            0, 4);
        alertDialog.setMessage(msg);
        alertDialog.runAlert();
  }


  /**
   * Resolves the same object as treeSelectionChanged but does not display it. The object server
   * comes from the client runtime's DB_OBJECT_FACTORY_RSC resource. Null is returned for non-SQL
   * nodes, a null session, a non-real connection (after the alert), a missing runtime or a missing
   * resource.
   */
  protected Object getDetailObject(TreeItem item)
  {
    VtoObject object = null;
        
    if (item instanceof VtaEmTreeSQLNode)
    {
        VdbIDLSession s = ((VtaEmTreeSQLNode)item).getSession();

        if (s != null)
        {
          //Check whether objects should be displayed for nonreal connections
          if(!s.isRealConnection() && this.m_bShowOnlyForRealSession)
          {
            _runAlert(this.m_vtoMsgBundle.getMessage("4401", false));
          }
          else
          {
            ClientRuntime runtime = getTree().getClientRuntime();
            
            if (runtime != null)
            {
              VboDBServer vDB = (VboDBServer)runtime.getResource("DB_OBJECT_FACTORY_RSC");

              if (vDB != null)
                object = getVtoObject(item.getID(), s, vDB);
            }
          }
        } 
    }
    
    return object;
  }
}
