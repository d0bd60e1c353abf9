package oracle.sysman.vtaDbApp;

import java.awt.Image;

import oracle.ewt.dTree.DTreeSelectionEvent;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeProxy;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.emSDK.client.guiComponent.selection.Selection;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeSQLNode;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * The proxy of a database node: selecting the node shows the database's banner (its image and the
 * banner text of the database it is connected to) in the database component's detail panel. The
 * node's selection names the database target and its session, which the connect and database
 * commands act on. The VtaEmTree calls treeSelectionChanged(null, node) when the node's session
 * changes, so the banner follows the connection.
 */
public class VTADbGraphicProxy extends TreeProxy
{
    /**
     * The tree this proxy serves; its app component decides whether selecting the node shows the
     * database banner.
     */
    public VTADbGraphicProxy(DataDrivenTree tree)
    {
        super(tree);
    }

    /**
     * The event may be null when the node's session changed rather than the selection. Outside a
     * VTADbComponent the inherited behaviour is kept. The image and text are set before
     * displayDbBanner so the banner shows the new values.
     */
    public void treeSelectionChanged(DTreeSelectionEvent event, TreeItem selectedNode)
    {
        Object appComp = getTree().getAppComponent();
        if (!(appComp instanceof VTADbComponent))
        {
            super.treeSelectionChanged(event, selectedNode);
            return;
        }
        VTADbComponent dbComp = (VTADbComponent)appComp;
        dbComp.setDetailImage(getDetailPanelImage());
        dbComp.setBannerText(getBannerText(selectedNode));
        dbComp.displayDbBanner();
    }

    /** The image of a database (Vta image bundle). */
    protected Image getDetailPanelImage()
    {
        // Without an image loader there is no bundle to read from, so the banner has no image.
        if (getTree().getImageLoader() == null)
            return null;
        return new ImageBundle(getTree().getImageLoader(), "Vta").getImage("2253");
    }

    /**
     * The node's label, then the banner of the database when the node has a real connection, else
     * the not connected message.
     */
    protected String getBannerText(TreeItem node)
    {
        // A null node gives an empty label, so the text starts with the blank line.
        String text = (node == null) ? "" : node.getLabel();
        // Only SQL nodes carry a session; any other node gets the not connected text.
        VdbIDLSession session = (node instanceof VtaEmTreeSQLNode) ? ((VtaEmTreeSQLNode)node).getSession() : null;
        // A failing session call is traced and falls through to the not connected text, so the
        // banner is always filled. For a node labelled ORCL the text is "ORCL", a blank line, then
        // the database's banner.
        try
        {
            if (session != null && session.isRealConnection())
                return text + "\n\n" + session.getDatabaseBannerText();
        }
        catch (Exception e)
        {
            VxxtTRACE.out(e);
        }
        return text + "\n\n" + MessageBundle.getMessageBundle("Vto").getMessage("4401", false);
    }

    /**
     * The node must not be null: its type and ID name the selection.
     */
    public Selection getSelectionInfo(TreeItem node)
    {
        EMSelection selected = new EMSelection(node.getType(), node.getID());
        setSelectionInfo(selected, node);
        return selected;
    }

    /**
     * The target type is always the database type. Session and target name are set only for SQL
     * nodes, so other nodes select a database without one.
     */
    protected void setSelectionInfo(EMSelection selected, TreeItem node)
    {
        selected.setNodeTypeInstance();
        selected.setTargetType("oracle_sysman_database");
        if (node instanceof VtaEmTreeSQLNode)
        {
            VtaEmTreeSQLNode sqlNode = (VtaEmTreeSQLNode)node;
            selected.setTargetSession(sqlNode.getSession());
            selected.setTargetName(sqlNode.getTargetName());
        }
    }
}
