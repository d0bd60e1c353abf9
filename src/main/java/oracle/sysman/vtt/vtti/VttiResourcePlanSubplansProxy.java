/*
 * Backs a grid that lists the subplan directives of one resource plan, the rows of
 * sys.dba_rsrc_plan_directives whose type is PLAN. It matches the consumer-group grid column for
 * column. It differs only in the type filter, the first header id and object index 76. The plan
 * name from the constructor is escaped by quoteLiteral and placed into the same query in both
 * getSQLforMCW and getMCWProperty, so both copies must change together.
 */
package oracle.sysman.vtt.vtti;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMCWProperty;
import oracle.sysman.vtt.VttGridProxy;
import oracle.sysman.vxx.VxxTypeConstants;

public class VttiResourcePlanSubplansProxy extends VttGridProxy
{
	/**
	 * Set only by the constructor. A null value reaches the query as the text null.
	 */
	private String m_rsrcplan = null;
	
    /**
     * Constructor
     *
     * @param tree 	DataDrivenTree object
     */
    public VttiResourcePlanSubplansProxy(DataDrivenTree tree, String rsrcplan)
    {
        super(tree);
        m_rsrcplan = rsrcplan;
    }
    
    //--- VttGridProxy
    
    protected int getVxxObjectId()
    {
    	// This is the same index that VttiResourcePlansProxy reports and that getMCWProperty
    	// passes to typeIndextoName.
    	return(76);
    }
    
    protected String getVtoObjectType()
    {
    	// Uses the same class name as VttiResourcePlansProxy, since each row here names a plan.
    	return("oracle.sysman.vto.vtoi.VtoiResourcePlan");
    }
    
    protected String getSQLforMCW()
    {
        return(new StringBuffer().append("SELECT DISTINCT group_or_subplan \"Subplan\", ")
                                 .append("cpu_p1 \"Level 1\", cpu_p2 \"Level 2\", cpu_p3 \"Level 3\", ")
                                 .append("parallel_degree_limit_p1 \"Maximum Degree of Parallelism\", ")
                                 .append("comments \"Description\" ")
                                 .append("FROM sys.dba_rsrc_plan_directives ")
                                 .append("WHERE plan='").append(quoteLiteral(m_rsrcplan)).append("' AND type='PLAN' ")
                                 .append("ORDER BY 1").toString());
    }

    protected EMMCWProperty getMCWProperty()
    {
        EMMCWProperty emmcwproperty = new EMMCWProperty(null, null);
        emmcwproperty.setColumnHeaderMsgID("Vto",new String[] {"5362","5364","5365","5366","5367","5342"});
        emmcwproperty.dataSourceSQL = new StringBuffer()
        							        .append("SELECT DISTINCT group_or_subplan \"Subplan\", ")
        							        .append("cpu_p1 \"Level 1\", cpu_p2 \"Level 2\", cpu_p3 \"Level 3\", ")
        							        .append("parallel_degree_limit_p1 \"Maximum Degree of Parallelism\", ")
        							        .append("comments \"Description\" ")
        							        .append("FROM sys.dba_rsrc_plan_directives ")
        							        .append("WHERE plan='").append(quoteLiteral(m_rsrcplan)).append("' AND type='PLAN' ")
        							        .append("ORDER BY 1").toString();
        // The subplan name in column 0 is the row id.
        emmcwproperty.idColumns = new int[] {0};
        emmcwproperty.idPrefix = null;
        emmcwproperty.type = VxxTypeConstants.typeIndextoName(76);
        emmcwproperty.defaultColumnWidths = new int[]{160,180,180,180,180,180};
        
        return emmcwproperty;
    }

    // Doubles single quotes so the value stays inside the SQL string literal
    private static String quoteLiteral(String value)
    {
        // A name such as X'Y becomes X''Y, so the literal reads plan='X''Y'.
        return value == null ? null : value.replace("'", "''");
    }
}
