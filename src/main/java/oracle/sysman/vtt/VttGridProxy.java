/*
 * Drives the detail view for a database tree node. When the tree's application component is a
 * VTADbComponent and a VtaEmTreeSQLNode is selected, it shows a multi-column widget built from one
 * of three overridable hooks, tried in order: a data source, a prepared EMMCWProperty, then a SQL
 * string. Other components fall back to TreeProxy behavior. getDetailObject walks the same three
 * cases but returns the data instead of showing it, while getSelectionInfo and
 * getRMenuCommandItems describe the node as a folder, keyed by getVxxObjectId and
 * getVtoObjectType.
 */
package oracle.sysman.vtt;

import java.awt.Cursor;
import java.awt.MenuItem;
import java.util.Vector;

import oracle.ewt.dTree.DTreeSelectionEvent;
import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.event.Cancelable;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeNodeSelectionListener;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeProxy;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMCWProperty;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.menu.VtaMenuFactory;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupCommandMenu;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuCommandItem;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuSource;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.emSDK.client.guiComponent.selection.Selection;
import oracle.sysman.emSDK.client.omsClient.Client;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaDbApp.VTADbComponent;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTree;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeSQLNode;
import oracle.sysman.vtx.VtxSeperator;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.VxxTypeConstants;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VttGridProxy
    extends TreeProxy
    implements TreeNodeSelectionListener, PopupMenuSource
{
    /**
     * Shared by all instances; supplies message 4401, the alert text used whenever the session to
     * be shown is not a real connection.
     */
    private static MessageBundle m_vtoMsgBundle = new MessageBundle( "Vto" );
    /**
     * Supplies message 3058, used only as the label of the Expand command in getRMenuCommandItems.
     */
    private static MessageBundle m_vtaMsgBundle = new MessageBundle( "Vta" );

    public VttGridProxy( DataDrivenTree tree )
    {
        super( tree );
    }

    /**
     * Hook for the second display path; returning null, as here, sends treeSelectionChanged and
     * getDetailObject to the SQL path unless getMCWDataSource supplies a data source.
     */
    protected EMMCWProperty getMCWProperty()
    {
        return null;
    }

    /**
     * Hook for the last display path; when it returns null, as here, and neither a property nor a
     * data source is supplied, selection shows nothing and getDetailObject returns null.
     */
    protected String getSQLforMCW()
    {
        return null;
    }

    /**
     * When true, getRMenuCommandItems leaves out the Expand command.
     */
    protected boolean isASMMode()
    {
        return false;
    }

    /**
     * Hook for the first display path, given the selected node's session, which may be null. Both
     * callers cast a non-null result to OneDDataSource, so it must implement that interface too.
     */
    protected TwoDDataSource getMCWDataSource( VdbIDLSession vdbSession )
    {
        return null;
    }

    /**
     * Only VTA components are handled here. With no PS object the change is allowed untouched; if
     * the PS checkInterrupt call returns false, the event is cancelled so the old selection stays.
     * Other components use TreeProxy's handling, and CORBA failures are printed without vetoing
     * the change.
     */
    public void treeSelectionChanging( DTreeSelectionEvent event, TreeItem selectedNode )
    {
        try
        {
            Object component = getTree().getAppComponent();

            if ( component instanceof VTADbComponent ) // VTA
            {
                if ( ((VTADbComponent) component).getPS() == null )
                    return;

                if ( ( ! ((VTADbComponent) component).getPS().checkInterrupt() ) &&
                    ( event instanceof Cancelable ) )
                {
                    ((Cancelable) event).cancel();
                }
            }
            else
            {
                super.treeSelectionChanging(event, selectedNode);
            }
        }
        catch (org.omg.CORBA.SystemException se)
        {
            se.printStackTrace();
        }
    }

    /**
     * Non-VTA components go to TreeProxy. In a VTA component only VtaEmTreeSQLNode selections are
     * shown; other nodes return without any call on the component. Any CORBA failure is passed to
     * Client.corbaExceptionEncountered.
     */
    public void treeSelectionChanged(DTreeSelectionEvent event, TreeItem selectedNode)
    {
        try
        {
            Object component = getTree().getAppComponent();

            if ( ! (component instanceof VTADbComponent) ) // Not VTA
            {
                super.treeSelectionChanged(event, selectedNode);
                return;
            }
            else
            {
                if ( ! (selectedNode instanceof VtaEmTreeSQLNode) )
                    return;
            }

            // Both hooks are called before a branch is chosen, so getMCWDataSource runs even when
            // the property or SQL path is taken.
            VdbIDLSession idlSession = ( (VtaEmTreeSQLNode) selectedNode ).getSession();
            EMMCWProperty mcwProperty = getMCWProperty();
            TwoDDataSource dataSource = getMCWDataSource ( idlSession );
            if ( mcwProperty != null )
            {
                // A property lacking a session takes the node's; if the node has none either,
                // nothing is shown. A property already holding a session keeps it, so past this
                // point mcwProperty.idlSession is never null.
                if ( mcwProperty.idlSession == null )
                {
                    if ( idlSession == null )
                        return;
                    mcwProperty.idlSession = idlSession;
                }
            }


            // Data source path, which takes priority over the property and SQL paths.
            if ( dataSource != null )
            {
                // Without a real connection the component shows an empty panel and the 4401 alert
                // instead of the widget.
                if ( ! idlSession.isRealConnection() )
                {
                    ((VTADbComponent) component).showEmptyPanel();
                    _runAlert( m_vtoMsgBundle.getMessage("4401",false) );
                    return;
                }

                // The wait cursor covers only the showMCW call and is set back to the default
                // right after it.
                VtxWindowsUtil.setCursor( Cursor.WAIT_CURSOR, getTree() );
                ((VTADbComponent) component).showMCW( mcwProperty, dataSource,(OneDDataSource)dataSource, idlSession );
                VtxWindowsUtil.setCursor( Cursor.DEFAULT_CURSOR, getTree() );
            }
            else if ( mcwProperty != null )
            {
                // Checks the property's own session, which can differ from the node's when the
                // property already held one.
                if ( ! mcwProperty.idlSession.isRealConnection() )
                {
                    ((VTADbComponent) component).showEmptyPanel();

                    boolean showAlert = true;
                    // The alert is suppressed while a VtaEmTree reports that it is collapsing the
                    // database tree; the empty panel is still shown.
                    if ( getTree() instanceof VtaEmTree )
                    {
                        showAlert = !( (VtaEmTree) getTree() ).isCollapsingDBTree();
                    }

                    if ( showAlert )
                        _runAlert( m_vtoMsgBundle.getMessage("4401",false) );
                    return;
                }

                VtxWindowsUtil.setCursor( Cursor.WAIT_CURSOR, getTree() );
                ((VTADbComponent) component).showMCW( mcwProperty );
                VtxWindowsUtil.setCursor( Cursor.DEFAULT_CURSOR, getTree() );
            }
            else
            {
                // mcwProperty == null
                VxxtTRACE.out("mcwProperty == null", 2);
                // SQL path, reached only when neither a data source nor a property is supplied; a
                // null SQL string ends handling with nothing displayed.
                String sql = getSQLforMCW();
                if ( sql == null )
                    return;

                VdbIDLSession session = ( (VtaEmTreeSQLNode) selectedNode ).getSession();
                if ( session == null )
                    return;
                // A real connection shows the widget built from the SQL and session; otherwise the
                // empty panel and the 4401 alert appear, as on the other two paths.
                if ( session.isRealConnection() )
                {
                    VtxWindowsUtil.setCursor( Cursor.WAIT_CURSOR, getTree() );
                    ((VTADbComponent) component).showMCW( sql, session );
                    VtxWindowsUtil.setCursor( Cursor.DEFAULT_CURSOR, getTree() );
                }
                else
                {
                    ((VTADbComponent) component).showEmptyPanel();
                    _runAlert( m_vtoMsgBundle.getMessage("4401",false) );
                }
            }
        }
        catch(org.omg.CORBA.SystemException se)
        {
            Client.corbaExceptionEncountered( se );
        }
    }

    /**
     * Default -1 is the key given to VxxTypeConstants.typeIndextoName and
     * VttMenuFactoryUtil.getMenuFactory in getRMenuCommandItems, and is stored as the selection's
     * Vxx type.
     */
    protected int getVxxObjectId()
    {
        return -1;
    }

    /**
     * Default empty string, stored as the selection's Vto type.
     */
    protected String getVtoObjectType()
    {
        return "";
    }

    /**
     * Creates the selection from the node's type and ID, then lets setSelectionInfo fill in the
     * rest, so overriding that method is enough to add fields.
     */
    public Selection getSelectionInfo( TreeItem node )
    {
        EMSelection selected = new EMSelection( node.getType(), node.getID() );
        setSelectionInfo( selected, node );
        return selected;
    }

    /**
     * Marks the selection as a folder. For SQL nodes the session is stored even when null, the
     * target name comes from the session's service only when a session exists, and the target type
     * is always oracle_sysman_database. CORBA failures are printed and the partly filled selection
     * is still returned.
     */
    protected void setSelectionInfo( EMSelection selected, TreeItem node )
    {
        try {
            selected.setNodeTypeFolder();
            selected.setVxxType( getVxxObjectId() );
            selected.setVtoType( getVtoObjectType() );
            if( node instanceof VtaEmTreeSQLNode )
            {
                VtaEmTreeSQLNode cellnode = (VtaEmTreeSQLNode) node;
                selected.setTargetSession( cellnode.getSession());
                if( cellnode.getSession() != null )
                {
                    selected.setTargetName( cellnode.getSession().getService() );
                }
                selected.setTargetType( "oracle_sysman_database" );
            }
        } catch( org.omg.CORBA.SystemException se ) {
            se.printStackTrace();
        }
    }

    public Vector getRMenuCommandItems( TreeItem node )
    {
        // Builds the menu factory items and appends a default "Expand" command,
        // which is disabled when the node is not expanded or has no children.

        int objectTypeId = getVxxObjectId();
        String type = VxxTypeConstants.typeIndextoName( objectTypeId );
        // Unlike the image proxy, the object ID handed to the menu factory is always the empty
        // string, not the node's ID.
        String objectID_1 = "";
        Vector v = null;
        VdbIDLSession idlSession = null;
        if( node instanceof VtaEmTreeSQLNode )
        {
            idlSession = ( (VtaEmTreeSQLNode) node ).getSession();
        }

        // Without a factory for this type no items are fetched, and the condition below also skips
        // Expand, so null is returned.
        VtaMenuFactory menuFactory = VttMenuFactoryUtil.getMenuFactory(objectTypeId);
        int menuCountFromMenuFactory = 0;
        if ( menuFactory != null )
        {
            v = menuFactory.getRMMenuCommandItems( type, objectID_1, idlSession );
        }
        if ( (v != null) && (v.size() > 0) )
        {
            // create a popup menu
            PopupCommandMenu menu = new PopupCommandMenu();

            // add the command Menu to the popupMenu
            int cnt = v.size();
            // Only MenuItem elements go into the popup menu; the value returned is still the
            // vector from the factory.
            for( int i=0;i<cnt;i++ )
            {
                if ( v.elementAt(i) instanceof MenuItem )
                    menu.add( (MenuItem) v.elementAt(i) );
            }

            // update the menu in order to set the command id, target type, and target Id, etc
            // for some common menu items.
            menuFactory.updateMenu( type, objectID_1, idlSession, menu );

            // Remembered so the separator before Expand is added only when factory items come
            // first.
            menuCountFromMenuFactory = cnt;
        }

        if ( node.isExpandable() && menuFactory != null && (!isASMMode()) && objectTypeId != 164 )
        {
            // no Expand option for mcomponents (type id 164)

            PopupMenuCommandItem menuCmdItem = new PopupMenuCommandItem(
                11013,
                m_vtaMsgBundle.getMessage("3058",false),
                type, 2 );
            if ( v == null )
                v = new Vector();
            if ( menuCountFromMenuFactory > 0 )
                v.addElement( VtxSeperator.getSeperator() );
            // Example: a factory giving 3 items for an expanded node with 2 children yields 3
            // items, a separator and an enabled Expand, 5 elements in all. A collapsed node gets
            // the same list with Expand disabled. If the factory gives no items, the vector holds
            // only Expand.
            boolean enabledness = node.isExpanded() && node.getItemCount() > 0;
            menuCmdItem.setEnabled( enabledness );
            v.addElement( menuCmdItem );
        }
        return v;
    }

    private void _runAlert( String msg )
    {
        // Builds an AppAlert on the tree's frame, sets the message and runs it.
        AppAlert alert = new AppAlert( getTree().getFrame(),
            0,
            4);
        alert.setMessage( msg );
        alert.runAlert();
    }

    /**
     * Follows the same three paths as treeSelectionChanged but returns data instead of calling the
     * component. The result is a Vector for the data source path, the property alone, or a new
     * EMMCWProperty from the SQL and session. Null means nothing to show, often after the 4401
     * alert; non-SQL nodes always give null.
     */
    protected Object getDetailObject( TreeItem selectedNode )
    {
        if ( selectedNode instanceof VtaEmTreeSQLNode )
        {
            VdbIDLSession idlSession = ( (VtaEmTreeSQLNode) selectedNode ).getSession();
            EMMCWProperty mcwProperty = getMCWProperty();
            TwoDDataSource dataSource = getMCWDataSource ( idlSession );
            if ( mcwProperty != null )
            {
                if ( mcwProperty.idlSession == null )
                {
                    // Unlike treeSelectionChanged, a missing session here also raises the alert.
                    if ( idlSession == null )
                    {
                        _runAlert( m_vtoMsgBundle.getMessage("4401",false) );
                        return null;
                    }
                    mcwProperty.idlSession = idlSession;
                }
            }


            if ( dataSource != null )
            {
                if ( ! idlSession.isRealConnection() )
                {
                    _runAlert( m_vtoMsgBundle.getMessage("4401",false) );
                    return null;
                }
                // Elements follow the argument order of the four-argument showMCW call: property
                // (possibly null), data source, the same source as OneDDataSource, then session.
                Vector obj = new Vector();
                obj.addElement( mcwProperty );
                obj.addElement( dataSource );
                obj.addElement( (OneDDataSource)dataSource );
                obj.addElement( idlSession );
                return (Object)obj;
            }
            else if ( mcwProperty != null )
            {
                // When the alert is suppressed because the database tree is collapsing, the
                // property is still returned despite lacking a real connection, whereas
                // treeSelectionChanged shows nothing in that case.
                if ( ! mcwProperty.idlSession.isRealConnection() )
                {
                    boolean showAlert = true;
                    if ( getTree() instanceof VtaEmTree )
                    {
                        showAlert = !( (VtaEmTree) getTree() ).isCollapsingDBTree();
                    }

                    if ( showAlert )
                    {
                        _runAlert( m_vtoMsgBundle.getMessage("4401",false) );
                        return null;
                    }
                }
                return (Object)mcwProperty;
            }
            else
            {
                // mcwProperty == null
                VxxtTRACE.out("mcwProperty == null", 2);
                // A missing SQL string or session gives null with no alert; a session that is not
                // a real connection gives the alert and null.
                String sql = getSQLforMCW();
                if ( sql == null )
                    return null;

                VdbIDLSession session = ( (VtaEmTreeSQLNode) selectedNode ).getSession();
                if ( session == null )
                    return null;
                if ( ! session.isRealConnection() )
                {
                    _runAlert( m_vtoMsgBundle.getMessage("4401",false) );
                    return null;
                }
                return (Object)(new EMMCWProperty( sql, session ));
            }
        }
        return null;
    }
}
