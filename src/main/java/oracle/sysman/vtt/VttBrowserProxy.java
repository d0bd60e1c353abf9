/*
 * Shows an HTML page, loaded from a class resource, in an IceBrowserComponent inside the
 * VTADbComponent client panel when a node is selected. The browser is created lazily on selection
 * and disposed when the selection starts changing, so at most one exists per proxy. Other
 * application components fall back to TreeProxy. The right-click menu depends on fat client mode,
 * and selection info carries the node's database target.
 */
package oracle.sysman.vtt;

import java.net.URL;
import java.util.Vector;

import oracle.ewt.dTree.DTreeSelectionEvent;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeNodeSelectionListener;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeProxy;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuCommandItem;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuSource;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.emSDK.client.guiComponent.selection.Selection;
import oracle.sysman.emSDK.client.guiComponent.util.IceBrowserComponent;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vtaDbApp.VTADbComponent;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeSQLNode;
import oracle.sysman.vxx.VxxResourceUtil;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VttBrowserProxy extends TreeProxy
                              implements TreeNodeSelectionListener
                                        ,PopupMenuSource
{
    /**
     * Non-null only from a treeSelectionChanged until the next treeSelectionChanging.
     */
    private IceBrowserComponent _htmlDoc                = null;
    private URL           _url;
    /**
     * Class whose loader locates _resName; passed to the browser and used by _getRootLocation.
     */
    private String        _resClassname;
    private String        _resName;
    /**
     * Cached result of _getRootLocation; it stays null until a lookup succeeds.
     */
    private String        _location;
    
    
    /**
     * Empty unless the four-argument constructor is used; the browser registers this proxy as a
     * property change listener under this name.
     */
    private String        _viewPortName                 = "";

  public VttBrowserProxy(DataDrivenTree t, String resClassName, String resName)
  {
    super(t);
    _resClassname = resClassName;
    _resName      = resName;
  }
    
  public VttBrowserProxy(DataDrivenTree t, String resClassName, String resName, String vpName)
  {
    this(t, resClassName, resName);
  
    _viewPortName = vpName; 
  }
  

  /**
   * The listener is removed before disposal, and the reference is cleared so the next selection
   * builds a fresh browser.
   */
  public void treeSelectionChanging(DTreeSelectionEvent e, TreeItem i)
  {
    if(_htmlDoc !=null)
    {
      _htmlDoc.removePropertyChangeListener(this, _viewPortName);
      _htmlDoc.disposeICEBrowser();
      _htmlDoc=null;
    }   
 
    Object appComp = getTree().getAppComponent();
    if ( appComp instanceof VTADbComponent)
    {
        ((VTADbComponent)appComp).removeClientPanel();
    }
    else
    // for all other applet
    {
        super.treeSelectionChanging(e, i);
    }
  }

  /**
   * The first selection creates the browser and loads the resource; later selections reuse it
   * until treeSelectionChanging disposes it.
   */
  public void treeSelectionChanged(DTreeSelectionEvent e, TreeItem i)
  {

      Object appComp = getTree().getAppComponent();
      
      if (appComp instanceof VTADbComponent)
      {
	  if(_htmlDoc==null)
	  {
           _htmlDoc = new IceBrowserComponent(_viewPortName);
           _htmlDoc.addPropertyChangeListener(this, _viewPortName);
           _htmlDoc.setHtmlBrowserResource(_resClassname,_resName);
          }
           ((VTADbComponent)appComp).showClientPanel( _htmlDoc.getICEBrowserPanel() );                                                       
      }
      else
      {    // for other applets
           super.treeSelectionChanged(e, i);
      }
  }

    protected IceBrowserComponent getDocument()
    {
        return _htmlDoc;
    }

  /**
   * If the class or the localized resource cannot be found, null is returned and nothing is
   * cached, so the next call tries the lookup again.
   */
  private String _getRootLocation()
  {
    if (_location != null)
      return _location;
    
    Class cls = null;
    
    try
    {
      cls = Class.forName(_resClassname);
    } catch (ClassNotFoundException e)
    {
      VxxtTRACE.out("resource class not found");
    }
    
    if (cls != null)
    {
      URL url = VxxResourceUtil.getLocalizedResource(cls, _resName);
      
      if (url != null)
      _location =  url.toString();      
         
    }
    
    return _location;
  }

    
    /**
     * Fat client mode gives one command. Otherwise two are given, with the second disabled for a
     * SQL node that has no session. A component that is not a VTADbComponent counts as not fat
     * client.
     */
    public Vector getRMenuCommandItems(TreeItem i)
  {
    MessageBundle vtaBundle = MessageBundle.getMessageBundle("Vta");
    Vector m_v = new Vector();

    String type = i.getType();

    boolean m_fatClientMode = false;

    Object appComp = getTree().getAppComponent();
    if (appComp instanceof VTADbComponent )
    {
      m_fatClientMode = ((VTADbComponent)appComp).isFatClientMode();
    }

    if(m_fatClientMode)
    {
        m_v.addElement(new PopupMenuCommandItem(11012,
                                                vtaBundle.getMessage("3028", false),
                                                type, 2));
    }
    else
    {
      m_v.addElement(new PopupMenuCommandItem(11010,
                                            vtaBundle.getMessage("3015", false),
                                            type, 2));
      PopupMenuCommandItem item = new PopupMenuCommandItem(11011,
                                            vtaBundle.getMessage("3014", false),
                                            type, 2);

      // disable refresh menu if it does not have a session
      if ((i instanceof VtaEmTreeSQLNode) && (((VtaEmTreeSQLNode)i).getSession() == null))
      {
        item.setEnabled(false);
      }
      
      m_v.addElement(item);
    }
    
    return m_v;
  }


  public Selection getSelectionInfo(TreeItem item)
  {
    EMSelection s = new EMSelection(item.getType(), item.getID());
    setSelectionInfo(s, item);            
    return s;
  }
  
  /**
   * Only SQL nodes get target data, and the target name comes from the node itself rather than
   * from the session's service.
   */
  protected void setSelectionInfo(EMSelection s, TreeItem i)
  {
    if (i instanceof VtaEmTreeSQLNode)
    {
      VtaEmTreeSQLNode n = (VtaEmTreeSQLNode)i;
      s.setTargetName(n.getTargetName());
      s.setTargetType("oracle_sysman_database");
      s.setTargetSession(n.getSession());
    }
  }


}
