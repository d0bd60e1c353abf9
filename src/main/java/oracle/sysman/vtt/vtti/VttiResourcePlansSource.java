/*
 * Feeds the tree level that lists every resource plan and marks the active one with its own icon.
 * populateData first reads the active plan name from v$parameter into activePlan and only then
 * runs the base query. internal_getData compares each row with that name to choose the icon. Each
 * row becomes a parent node whose children come from a VttiOneResourcePlanSource for that plan's
 * name.
 */
package oracle.sysman.vtt.vtti;

import java.awt.Image;

import oracle.ewt.dTree.DTreeDeferringParent;
import oracle.ewt.dTree.DTreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItemData;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeSQLParentNode;
import oracle.sysman.vtt.VttSQLDataSource;
import oracle.sysman.vxx.vxxn.VxxnImage;

public class VttiResourcePlansSource extends VttSQLDataSource
{
    /**
     * This stays empty until populateData runs. It is also empty after a failed lookup.
     */
    String activePlan = "";
    
    public VttiResourcePlansSource(DataDrivenTree tree, VdbIDLSession session)
    {
        super(tree, session);

        VxxnImage vxxnimage = new VxxnImage(tree.getImageLoader(), "Vta");
        // Index 0 is the normal plan icon and index 1 is the icon internal_getData picks for the
        // active plan.
        setImageList(new Image[] {vxxnimage.getImage("2159"), 
                                  vxxnimage.getImage("2160")});
        String sql = "SELECT DISTINCT plan FROM sys.dba_rsrc_plans ORDER BY 1";
        setSQLQuery(sql);
    }

    protected void populateData()
    {
        // Read before super.populateData, so activePlan is updated before the base class reloads
        // its rows.
        activePlan = getActivePlan(getSession());
        super.populateData();
    }

    protected DTreeItem internal_createItem(DTreeDeferringParent dtreedeferringparent, int i)
    {
    	VttiOneResourcePlanSource vttiresourceplansource = new VttiOneResourcePlanSource(getTree(), getSession(), getResultAt(i));
    	VttiOneResourcePlanProxy vttioneresourceplanproxy = new VttiOneResourcePlanProxy(getTree());
    	return new VtaEmTreeSQLParentNode(vttiresourceplansource, vttioneresourceplanproxy, "oracle_sysman_rsrc_plan", getSession());
    }

    // The currently active plan is shown with the second icon
    protected final Object internal_getData(int i)
    {

        String s = getResultAt(i);
        Image aimage[] = getImageList();
        Image image = aimage[0];
        // The match is exact and case-sensitive. If the parameter value is PLAN_A and row i is
        // PLAN_A, the second icon is used; any other text keeps the first.
        if (s.equals(activePlan))
            image = aimage[1];
        return new TreeItemData(s,image);

    }

    private static String getActivePlan(VdbIDLSession vdbidlsession)
    {
        String retPlan = "";
        String aquery[][] = null;
        try {

            // A lost connection or SQL error is printed, and the method carries on with aquery
            // still null.
            aquery = vdbidlsession.executeQuery("SELECT value FROM v$parameter WHERE name = 'resource_manager_plan'");

        } catch(VdbLostConnectionException vdblostconnectionexception)
        {
                vdblostconnectionexception.printStackTrace();
        }
        catch(VdbSQLException vdbsqlexception)
        {
            vdbsqlexception.printStackTrace();
        }
        // Only row 0, column 0 is read. A failed query, an empty result or a null value leaves the
        // empty string, so no plan is marked active.
        if(aquery != null && aquery.length > 0 && aquery[0] != null && aquery[0].length > 0 && aquery[0][0] != null)
		{
			 retPlan = aquery[0][0];
        }
        return retPlan;
    }

}
