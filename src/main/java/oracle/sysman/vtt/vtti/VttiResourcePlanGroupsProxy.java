/*
 * Backs a grid that lists the consumer-group directives of one resource plan, read from
 * sys.dba_rsrc_plan_directives. The plan name given to the constructor is kept in m_rsrcplan and
 * put into the query through quoteLiteral. getSQLforMCW and getMCWProperty each build the same
 * query text, so the two copies must be edited together. getMCWProperty also wraps the query with
 * six column headers, six default widths, the first column as row id and the type name for object
 * index 75.
 */
package oracle.sysman.vtt.vtti;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMCWProperty;
import oracle.sysman.vtt.VttGridProxy;
import oracle.sysman.vxx.VxxTypeConstants;

public class VttiResourcePlanGroupsProxy extends VttGridProxy
{
	/**
	 * Set only by the constructor. A null value reaches the WHERE clause as the text null, because
	 * StringBuffer.append writes a null String as "null".
	 */
	private String m_rsrcplan = null;

    /**
     * Constructor
     *
     * @param tree 	DataDrivenTree object
     */
    public VttiResourcePlanGroupsProxy(DataDrivenTree tree, String rsrcplan)
    {
        super(tree);
        m_rsrcplan = rsrcplan;
    }
    
    //--- VttGridProxy
    
    protected int getVxxObjectId()
    {
    	// Keep equal to the index that getMCWProperty passes to typeIndextoName.
    	return(75);
    }
    
    protected String getVtoObjectType()
    {
    	return("oracle.sysman.vto.vtoi.VtoiResourceGroup");
    }
    
    protected String getSQLforMCW()
    {
        return(new StringBuffer().append("SELECT DISTINCT group_or_subplan \"Group/Subplan\", ")
    	                         .append("cpu_p1 \"Level 1\", cpu_p2 \"Level 2\", cpu_p3 \"Level 3\", ")
    	                         .append("parallel_degree_limit_p1 \"Maximum Degree of Parallelism\", ")
    	                         .append("comments \"Description\" ")
    	                         .append("FROM sys.dba_rsrc_plan_directives ")
    	                         .append("WHERE plan='").append(quoteLiteral(m_rsrcplan)).append("' AND type='CONSUMER_GROUP' ")
    	                         .append("ORDER BY 1").toString());
    }

    protected EMMCWProperty getMCWProperty()
    {
        EMMCWProperty emmcwproperty = new EMMCWProperty(null,null);
        // Six message ids, one for each selected column, in select order.
        emmcwproperty.setColumnHeaderMsgID("Vto",new String[] {"5361","5364","5365","5366","5367","5342"});
        emmcwproperty.dataSourceSQL = new StringBuffer()
				                            .append("SELECT DISTINCT group_or_subplan \"Group/Subplan\", ")
						                    .append("cpu_p1 \"Level 1\", cpu_p2 \"Level 2\", cpu_p3 \"Level 3\", ")
						                    .append("parallel_degree_limit_p1 \"Maximum Degree of Parallelism\", ")
						                    .append("comments \"Description\" ")
						                    .append("FROM sys.dba_rsrc_plan_directives ")
						                    .append("WHERE plan='").append(quoteLiteral(m_rsrcplan)).append("' AND type='CONSUMER_GROUP' ")
						                    .append("ORDER BY 1").toString();
        // Column 0 is group_or_subplan, so the group name alone identifies a row.
        emmcwproperty.idColumns = new int[]{0};
        emmcwproperty.idPrefix = null;
        emmcwproperty.type = VxxTypeConstants.typeIndextoName(75);
        emmcwproperty.defaultColumnWidths = new int[]{160,180,180,180,180,180};
        
        return emmcwproperty;
    }

    // Doubles single quotes so the value stays inside the SQL string literal
    private static String quoteLiteral(String value)
    {
        // For a plan named A'B this returns A''B, which gives WHERE plan='A''B'. Null passes
        // through unchanged.
        return value == null ? null : value.replace("'", "''");
    }
}
