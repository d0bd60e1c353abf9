/*
 * Backs a grid of every resource plan in sys.dba_rsrc_plans, showing plan name, mandatory flag and
 * description, sorted by name. getSQLforMCW and getMCWProperty each build that query.
 * getMCWProperty adds three header ids, the plan name as row id and the type name for object index
 * 76, which the subplans grid also uses. Unlike the per-plan grids it takes no plan name, so no
 * value is spliced into its SQL.
 */
package oracle.sysman.vtt.vtti;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMCWProperty;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuSource;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vtt.VttGridProxy;
import oracle.sysman.vxx.VxxTypeConstants;

public class VttiResourcePlansProxy extends VttGridProxy
	implements PopupMenuSource
{
    /**
     * Static, so each bundle is created once when the class loads and is shared by all instances.
     */
    private static MessageBundle m_vtoMsgBundle = new MessageBundle("Vto");
    private static MessageBundle m_VttiMsgBundle = new MessageBundle("Vtti");

    /**
     * Constructor
     *
     * @param tree 	DataDrivenTree object
     */
    public VttiResourcePlansProxy(DataDrivenTree tree)
    {
        super(tree);
    }
    
    //--- VttGridProxy
    
    protected int getVxxObjectId()
    {
    	return(76);
    }
    
    protected String getSQLforMCW()
    {
        return(new StringBuffer().append("SELECT plan \"Plan\", ")
                                 .append("mandatory \"Mandatory\", ")
                                 .append("comments \"Description\" ")
                                 .append("FROM sys.dba_rsrc_plans ")
                                 .append("ORDER BY 1").toString());
    }
    
    protected String getVtoObjectType()
    {
    	return("oracle.sysman.vto.vtoi.VtoiResourcePlan");
    }

    protected EMMCWProperty getMCWProperty()
    {
        EMMCWProperty emmcwproperty = new EMMCWProperty(null, null);
        emmcwproperty.setColumnHeaderMsgID("Vto",new String[] {"5350","5341","5342"});
        // Same text as getSQLforMCW; change both together.
        emmcwproperty.dataSourceSQL = (new StringBuffer())
		                                    .append("SELECT plan \"Plan\", ")
		                                    .append("mandatory \"Mandatory\", ")
		                                    .append("comments \"Description\" ")
		                                    .append("FROM sys.dba_rsrc_plans ")
		                                    .append("ORDER BY 1").toString();
        // The plan name in column 0 identifies each row.
        emmcwproperty.idColumns = new int[] {0};
        emmcwproperty.idPrefix = null;
        emmcwproperty.type = VxxTypeConstants.typeIndextoName(76);
        emmcwproperty.defaultColumnWidths = new int[]{160,180,180,180};
        
        return emmcwproperty;
    }
}
