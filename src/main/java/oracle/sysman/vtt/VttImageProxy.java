/*
 * Shows a fixed image and banner text in a VTADbComponent's detail area when a tree node is
 * selected, and falls back to TreeProxy for other components. Subclasses must supply the image and
 * may override the banner text, type keys and menu context. getSelectionInfo marks nodes as
 * instances, and getRMenuCommandItems asks the type's menu factory for items, passing the node's
 * ID and the context from getMenuFactoryContext.
 */
package oracle.sysman.vtt;

import java.awt.Image;
import java.awt.MenuItem;
import java.util.Vector;

import oracle.ewt.dTree.DTreeSelectionEvent;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeNodeSelectionListener;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeProxy;
import oracle.sysman.emSDK.client.guiComponent.menu.VtaMenuFactory;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupCommandMenu;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuSource;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.emSDK.client.guiComponent.selection.Selection;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaDbApp.VTADbComponent;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeSQLNode;
import oracle.sysman.vxx.VxxTypeConstants;

public abstract class VttImageProxy
    extends TreeProxy
    implements TreeNodeSelectionListener, PopupMenuSource
{
    public VttImageProxy( DataDrivenTree tree )
    {
        super( tree );
    }

    /**
     * Called on every selection in a VTA component; the result goes straight to setDetailImage.
     */
    protected abstract Image getDetailPanelImage();

    /**
     * Default empty banner; the node is passed so overrides can vary the text per node.
     */
    protected String getDetailPanelBannerText(TreeItem node)
    {
        return "";
    }

    public void treeSelectionChanging( DTreeSelectionEvent event, TreeItem selectedNode )
    {
        super.treeSelectionChanging(event, selectedNode);
    }

    /**
     * Sets the image, then the banner text, then calls displayDbBanner. Unlike the grid proxy, any
     * node type is handled here, not just SQL nodes.
     */
    public void treeSelectionChanged(DTreeSelectionEvent event, TreeItem selectedNode)
    {
        Object component = getTree().getAppComponent();
        if ( component instanceof VTADbComponent )
        {
            ((VTADbComponent) component).setDetailImage( getDetailPanelImage() );
            ((VTADbComponent) component).setBannerText( getDetailPanelBannerText(selectedNode) );
            ((VTADbComponent) component).displayDbBanner();
        }
        else
            super.treeSelectionChanged(event, selectedNode);
    }

    protected String getVtoObjectType()
    {
        return "";
    }

    protected int getVxxObjectId()
    {
        return -1;
    }

    public Selection getSelectionInfo( TreeItem node )
    {
        EMSelection selected = new EMSelection( node.getType(), node.getID() );
        setSelectionInfo( selected, node );
        return selected;
    }

    /**
     * Same as the grid proxy's version except that the node is marked as an instance and no CORBA
     * exception is caught, so one reaches the caller.
     */
    protected void setSelectionInfo( EMSelection selected, TreeItem node )
    {
        selected.setNodeTypeInstance();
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
    }

    /**
     * Default context is the node's session, or null for other nodes; it is passed both to
     * getRMMenuCommandItems and to updateMenu.
     */
    protected Object getMenuFactoryContext( TreeItem node )
    {
        VdbIDLSession idlSession = null;
        if( node instanceof VtaEmTreeSQLNode )
        {
            idlSession = ( (VtaEmTreeSQLNode) node ).getSession();
        }
        return idlSession;
    }

    /**
     * Returns the factory's vector as it is, or null when no factory exists for the type; no
     * Expand command is added here.
     */
    public Vector getRMenuCommandItems(TreeItem node)
    {
        int objectTypeId = getVxxObjectId();
        String type = VxxTypeConstants.typeIndextoName( objectTypeId );
        String objectID_1 = node.getID();
        Vector v = null;
        VtaMenuFactory menuFactory = VttMenuFactoryUtil.getMenuFactory(objectTypeId);
        Object context = getMenuFactoryContext( node );
        if ( menuFactory != null )
            v = menuFactory.getRMMenuCommandItems( type, objectID_1, context );
        if ( (v != null) && (v.size() > 0) )
        {
            PopupCommandMenu menu = new PopupCommandMenu();
            int cnt = v.size();
            for( int i=0;i<cnt;i++ )
            {
                // Only MenuItem elements join the popup menu that updateMenu receives; other
                // elements stay only in the returned vector.
                if ( v.elementAt(i) instanceof MenuItem )
                    menu.add( (MenuItem) v.elementAt(i) );
            }
            menuFactory.updateMenu( type, objectID_1, context, menu );
        }

        return v;
    }
}
