/*
 * Feeds a tree level with the distinct subplan names that one resource plan's directives mention.
 * The constructor sets one icon and builds the query once from the escaped plan name. The base
 * class then calls internal_createItem for each row. Each subplan becomes a parent node whose
 * children come from a VttiOneResourcePlanSource, the same kind of source that
 * VttiResourcePlansSource uses for top-level plans.
 */
package oracle.sysman.vtt.vtti;

import java.awt.Image;

import oracle.ewt.dTree.DTreeDeferringParent;
import oracle.ewt.dTree.DTreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeSQLParentNode;
import oracle.sysman.vtt.VttSQLDataSource;
import oracle.sysman.vxx.vxxn.VxxnImage;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VttiResourcePlanSubplansSource extends VttSQLDataSource
{
	private String m_rsrcplan;

    public VttiResourcePlanSubplansSource(DataDrivenTree tree, VdbIDLSession session, String rsrcplan)
    {
        super(tree, session);

        m_rsrcplan = rsrcplan;
        VxxnImage vxxnimage = new VxxnImage(tree.getImageLoader(), "Vta");
        setImageList(new Image[] {vxxnimage.getImage("2159")});
        // Writes the plan name to the trace each time one of these sources is built.
        VxxtTRACE.out("$$$$$$$plan" + m_rsrcplan);
        setSQLQuery(new StringBuffer()
				        .append("SELECT DISTINCT group_or_subplan ")
				        .append("FROM sys.dba_rsrc_plan_directives ")
				        .append("WHERE plan='").append(quoteLiteral(m_rsrcplan)).append("' AND type='PLAN' ")
				        .append("ORDER BY 1").toString() );
    }
    
    protected DTreeItem internal_createItem(DTreeDeferringParent dtreedeferringparent, int i)
    {
    	VttiOneResourcePlanProxy vttioneresourceplanproxy = new VttiOneResourcePlanProxy(getTree());
    	// getResultAt(i) is the subplan name in row i, and it is passed on as this source's plan.
    	VttiOneResourcePlanSource vttiresourceplansource = new VttiOneResourcePlanSource(getTree(), getSession(), getResultAt(i));
    	return new VtaEmTreeSQLParentNode(vttiresourceplansource, vttioneresourceplanproxy, "oracle_sysman_rsrc_plan", getSession());
    }

    // Doubles single quotes so the value stays inside the SQL string literal
    private static String quoteLiteral(String value)
    {
        // Null stays null and is written into the query as the text null.
        return value == null ? null : value.replace("'", "''");
    }
}
