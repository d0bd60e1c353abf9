/*
 * Feeds a tree level with the distinct consumer-group names that one resource plan's directives
 * mention. The constructor sets the icon and the query text once, with the plan name escaped by
 * quoteLiteral. The base class runs that query and calls internal_createItem for each row, which
 * wraps a new VttiOneResourceGroupProxy in a child node tied to the same session.
 */
package oracle.sysman.vtt.vtti;

import java.awt.Image;

import oracle.ewt.dTree.DTreeDeferringParent;
import oracle.ewt.dTree.DTreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeSQLChildNode;
import oracle.sysman.vtt.VttSQLDataSource;
import oracle.sysman.vxx.vxxn.VxxnImage;

public class VttiResourcePlanGroupsSource extends VttSQLDataSource
{
    private String m_rsrcplan;

    public VttiResourcePlanGroupsSource(DataDrivenTree tree, VdbIDLSession session, String rsrcplan)
    {
        super(tree, session);

        m_rsrcplan = rsrcplan;
        VxxnImage vxxnimage = new VxxnImage(tree.getImageLoader(), "Vta");
        // There is only one image in the list, so every group node is drawn with it.
        setImageList(new Image[] {vxxnimage.getImage("2158")});
        // The query text is built only here, from the plan name given to the constructor; nothing
        // in this class rebuilds it later.
        setSQLQuery(new StringBuffer()
        	                .append("SELECT DISTINCT group_or_subplan ")
        	                .append("FROM sys.dba_rsrc_plan_directives ")
        	                .append("WHERE plan='").append(quoteLiteral(m_rsrcplan)).append("' AND type='CONSUMER_GROUP' ")
        	                .append("ORDER BY 1").toString());
    }
    
    protected DTreeItem internal_createItem(DTreeDeferringParent dtreedeferringparent, int i)
    {
        VttiOneResourceGroupProxy vttioneresourcegroupproxy = new VttiOneResourceGroupProxy(getTree());
        return new VtaEmTreeSQLChildNode(vttioneresourcegroupproxy, "oracle_sysman_rsrc_group", getSession());
    }

    // Doubles single quotes so the value stays inside the SQL string literal
    private static String quoteLiteral(String value)
    {
        // Null stays null and is written into the query as the text null.
        return value == null ? null : value.replace("'", "''");
    }
}
