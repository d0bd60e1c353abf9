/*
 * Builds the policy-violation rollup shown for one target or for the members of a group target, as
 * a sortable, paged UIX table. Callers set the target name, type, optional category and the
 * show-ignored choice, call syncShowIgnored, then initialize, which queries the repository and
 * fills m_policylist with one DictionaryData per violated rule. getTableBean then renders that
 * list through column bindings whose keys match the ones initialize writes. initPolicyTableColumns
 * registers a comparator per column index so sortPolicyList can reorder rows. initialize must run
 * before getTableBean, setStartIndex or the list getters, because m_policylist stays null until
 * then.
 */
package oracle.sysman.eml.ecm.policy;

import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.beans.table.ColumnBean;
import oracle.cabo.ui.beans.table.SortableHeaderBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.collection.DataObjectListNodeList;
import oracle.cabo.ui.collection.UINodeList;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.ecm.EcmEnglishMessages;
import oracle.sysman.eml.ecm.policy.util.PolicyMsg;
import oracle.sysman.eml.ecm.policy.util.PolicyUtil;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.NamedValueComparator;
import oracle.sysman.eml.mntr.util.TargetNameComparator;
import oracle.sysman.eml.mntr.util.TargetTypeComparator;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * Holds per-request rollup state; the index fields below tie the rendered columns, the sort state
 * and the comparator array together, so all three must use the same numbering.
 */
public class RollupBean
{
	private Locale m_locale = null;
	/**
	 * The user's pending show-ignored selection; it only affects queries after syncShowIgnored
	 * copies it into m_showIgnored.
	 */
	private boolean m_showIgnoredChoice = false;
	/**
	 * The show-ignored mode actually used by initialize, processKeyUrlDest and the count
	 * drill-down links.
	 */
	private boolean m_showIgnored = false;
	private String m_targetName = null;
	private String m_targetType = null;
	/**
	 * Null means no category filter; when set, initialize wraps the query in a category filter and
	 * the instance count links carry it as a parameter.
	 */
	private String m_category   = null;
	protected GenDataObjectList m_policylist = null;
    /**
     * One-based number of the first row shown; the list's zero-based start is always this value
     * minus one, e.g. 26 gives start 25.
     */
    private int m_currentPolicylistTableVal = 1;

	/*
	 * Column indexes of the rollup table.  Order is critical
	 */
	public int PRIORITY_IDX = 0;
	/**
	 * These indexes serve both as getTableBean's sorted-column checks and as slots in
	 * initPolicyTableColumns' array, so they must follow the order in which columns are added to
	 * the table.
	 */
	public int TARGET_NAME_IDX = 1;
	public int TARGET_TYPE_IDX = 2;
	public int POLICY_RULE_IDX = 3;
	public int CATEGORY_IDX = 4;
	public int RECOMMENDATION_IDX = 5;
	public int VIOLATION_COUNT_IDX = 6;
	public int DETAILS_IDX = 7;
	public int LAST_EVALUATION_IDX = 8;
	public int NON_COMPLIANT_SINCE_IDX = 9;
	/**
	 * Sizes the ColumnInfo array, so every index above must lie in 0 to 9.
	 */
	public static final int NUM_COLUMNS = 10;
	
    private static Category logger = Category.getInstance("em.ecm.policy.bean");
	
    /**
     * Writes the whole stack trace as one error entry, which is how every caught exception in this
     * class is reported instead of being rethrown.
     */
    protected static void logException(Throwable t)
    {
        StringWriter stack = new StringWriter(1000);
        t.printStackTrace(new PrintWriter(stack));
        logger.error(stack.toString());
    }

	/**
	 * The locale drives every resource bundle lookup and every date format in this bean.
	 */
	public RollupBean (Locale l)
	{	
		m_locale = l;
	}
	
	public void setTargetName(String targetName)
	{
		m_targetName = targetName;
	}

	public String getTargetName()
	{
		return m_targetName;
	}

	public void setTargetType(String targetType)
	{
		m_targetType = targetType;
	}

	public String getTargetType()
	{
		return m_targetType;
	}

	public void setCategory(String category)
	{
		m_category = category;
	}


		
	public String getTitle()
	{
	    ResourceBundle rb = ResourceBundle.getBundle(PolicyMsg.class.getName(), m_locale);			

	    return rb.getString("POLICY_VIOLATIONS_TITLE");
	}
	
	
	/**
	 * Formats the time of this call, not the time initialize loaded the rows.
	 */
	public String getRefreshedAt()
    {	
		String output = NLSUtil.getFormattedDate(m_locale, new java.util.Date());
		return output;
    }


	/**
	 * setTargetType must have been called first, since equals on a null type throws. A true result
	 * selects the group-membership queries in initialize and renders the target name column.
	 */
	public boolean isGroupRollup()
	{
		boolean isGroup = false;
		if(m_targetType.equals("oracle_database_group") || 
           m_targetType.equals("host_group") || 
           m_targetType.equals("composite"))
			isGroup = true;
		
		return isGroup;		
	}

	/**
	 * Only composite groups mix target types, so only they render the target type column.
	 */
	public boolean isHeterGroupRollup()
	{		
		return m_targetType.equals("composite");
	}
	
	public boolean isDBGroupRollup()
	{		
		return m_targetType.equals("oracle_database_group");		
	}
	
	public boolean isHostGroupRollup()
	{		
		return m_targetType.equals("host_group");		
	}	

	private boolean hasCategory()
	{
		return m_category != null;
	}



	/**
	 * Null until initialize has run.
	 */
	public DataObjectList getPolicyListData()
	{
			return m_policylist;
	}

	
	/**
	 * Adds ten columns in index order; hidden columns are still added so positions keep matching
	 * the index fields. Each binding name (priorityImg, targetName, violation_ctlist and so on)
	 * must match a key that initialize puts in each row.
	 */
	public UINode getTableBean()
	{
		TableBean tablebean = new TableBean("rollupTable", m_policylist);
		tablebean.setShowAll("yes");

		String[] dataKeys = new String[] {UIConstants.TEXT_ATTR.getAttributeName(), 
										  UIConstants.SORTABLE_ATTR.getAttributeName()};		

		ResourceBundle rb = ResourceBundle.getBundle(PolicyMsg.class.getName(), m_locale);		
		ColumnBean colBean = new ColumnBean ();
		colBean.setRendered(true);
		SortableHeaderBean header = new SortableHeaderBean();
		header.setText(rb.getString("PRIORITY")); 
						
		// Unlike the others, this header shows a sort direction both when priority is the sorted
		// column and when no column is sorted (-1), since every query orders by priority first.
		if (m_policylist.getSortedColumnIndex() != -1 && m_policylist.getSortedColumnIndex() != PRIORITY_IDX)
		{
			header.setSortable("yes");
		}
		else
		{
			header.setSortable( (m_policylist.isSortedColumnAscending()? "ascending":"descending"));
		}
		colBean.setColumnHeader(header);

		DictionaryData colRow = new DictionaryData();
		colRow.put("columnDataFormat","iconButtonFormat"); 
		colRow.put("width", "10%");  
		colRow.put("cellNoWrapFormat",java.lang.Boolean.TRUE);

		colBean.setColumnFormat(colRow);

		ImageBean ib = new ImageBean();
		ib.setSourceBinding("priorityImg");
		ib.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue("priorityShortDesc"));
		colBean.addIndexedChild(ib);
		tablebean.addIndexedChild(colBean);

		colBean = new ColumnBean ();
		// Only group rollups list several targets, so single-target pages hide the name column.
		colBean.setRendered(isGroupRollup());
		header = new SortableHeaderBean();
		header.setText(rb.getString("TARGET_NAME")); 
						
		if (m_policylist.getSortedColumnIndex() == TARGET_NAME_IDX)
		{
			header.setSortable((m_policylist.isSortedColumnAscending()? "ascending":"descending"));
		}
		else
		{
			header.setSortable("yes");
		}
		colBean.setColumnHeader(header);

		colRow = new DictionaryData();
		colRow.put("columnDataFormat","textFormat");
		colBean.setColumnFormat(colRow);
		
		LinkBean lb = new LinkBean();
		lb.setTextBinding("targetName");
		lb.setDestinationBinding("targetDest");

		colBean.addIndexedChild(lb);	
		tablebean.addIndexedChild(colBean);
		
		
		
		colBean = new ColumnBean ();			
		colBean.setRendered(isHeterGroupRollup());
		header = new SortableHeaderBean();
		header.setText(rb.getString("TARGET_TYPE")); 
						
		if (m_policylist.getSortedColumnIndex() == TARGET_TYPE_IDX)
		{
			header.setSortable((m_policylist.isSortedColumnAscending()? "ascending":"descending"));
		}
		else
		{
			header.setSortable("yes");
		}
		colBean.setColumnHeader(header);

		colRow = new DictionaryData();
		colRow.put("columnDataFormat","textFormat");
		colBean.setColumnFormat(colRow);

		StyledTextBean stb = new StyledTextBean();
								
		stb.setTextBinding("typeName");

		colBean.addIndexedChild(stb);	
		tablebean.addIndexedChild(colBean);		

		colBean = new ColumnBean ();
		colBean.setRendered(true);
		header = new SortableHeaderBean();
		header.setText(rb.getString("POLICY_RULE")); 
						
		if (m_policylist.getSortedColumnIndex() == POLICY_RULE_IDX)
		{
			header.setSortable((m_policylist.isSortedColumnAscending()? "ascending":"descending"));
		}
		else
		{
			header.setSortable("yes");
		}
		colBean.setColumnHeader(header);

		colRow = new DictionaryData();
		colRow.put("columnDataFormat","textFormat");
		colBean.setColumnFormat(colRow);

		stb = new StyledTextBean();
								
		stb.setTextBinding("rule_name");

		colBean.addIndexedChild(stb);	
		tablebean.addIndexedChild(colBean);

		
		
		colBean = new ColumnBean ();
		colBean.setRendered(true);
		header = new SortableHeaderBean();
		header.setText(rb.getString("CATEGORY")); 
						
		if (m_policylist.getSortedColumnIndex() == CATEGORY_IDX)
		{
			header.setSortable((m_policylist.isSortedColumnAscending()? "ascending":"descending"));
		}
		else
		{
			header.setSortable("yes");
		}
		colBean.setColumnHeader(header);

		colRow = new DictionaryData();
		colRow.put("columnDataFormat","textFormat");
		colBean.setColumnFormat(colRow);
		stb = new StyledTextBean();
								
		stb.setTextBinding("category");
		colBean.addIndexedChild(stb);	
		tablebean.addIndexedChild(colBean);
		

		colBean = new ColumnBean ();
		colBean.setRendered(true);
		header = new SortableHeaderBean();
		header.setText(rb.getString("RECOMMENDATION")); 
						
		if (m_policylist.getSortedColumnIndex() == RECOMMENDATION_IDX)
		{
			header.setSortable((m_policylist.isSortedColumnAscending()? "ascending":"descending"));
		}
		else
		{
			header.setSortable("yes");
		}
		colBean.setColumnHeader(header);

		colRow = new DictionaryData();
		colRow.put("columnDataFormat","textFormat");
		colRow.put("cellNoWrapFormat",java.lang.Boolean.FALSE);
			
		colBean.setColumnFormat(colRow);

		stb = new StyledTextBean();
								
		stb.setTextBinding("recomm");

		colBean.addIndexedChild(stb);	
		tablebean.addIndexedChild(colBean);

		colBean = new ColumnBean ();
		colBean.setRendered(true);
		header = new SortableHeaderBean();
		header.setText(rb.getString("VIOLATION_COUNT")); 
						
		if (m_policylist.getSortedColumnIndex() == VIOLATION_COUNT_IDX)
		{
			header.setSortable((m_policylist.isSortedColumnAscending()? "ascending":"descending"));
		}
		else
		{
			header.setSortable("yes");
		}
		colBean.setColumnHeader(header);

		colRow = new DictionaryData();
		colRow.put("columnDataFormat","numberFormat");
		colRow.put("width", "10%");
		colBean.setColumnFormat(colRow);	
		

		// Renders one link per entry in violation_ctlist, separated by 3-pixel spacers: the count,
		// plus the ignored-count text when ignored rows are shown.
		FlowLayoutBean flb = new FlowLayoutBean();
		SpacerBean spacer = new SpacerBean();
		spacer.setWidth (3);
		flb.setSeparator(spacer);

		lb = new LinkBean();
		lb.setTextBinding("violation_ct");
		lb.setDestinationBinding("violation_ctdest");
		
		// The node list repeats the same LinkBean once per item of the row's violation_ctlist,
		// binding each copy to that item.
		UINodeList nodeList = new DataObjectListNodeList(lb, new DataBoundValue("violation_ctlist"));
        flb.setIndexedNodeList(nodeList);	
		colBean.addIndexedChild(flb);	
		tablebean.addIndexedChild(colBean);

		colBean = new ColumnBean ();
		colBean.setRendered(true);
		header = new SortableHeaderBean();
		header.setText(rb.getString("DETAILS")); 
						
		if (m_policylist.getSortedColumnIndex() == DETAILS_IDX)
		{
			header.setSortable((m_policylist.isSortedColumnAscending()? "ascending":"descending"));
		}
		else
		{
			header.setSortable("yes");
		}
		colBean.setColumnHeader(header);

		colRow = new DictionaryData();
		colRow.put("columnDataFormat","textFormat");
		colBean.setColumnFormat(colRow);
		
		// Same repeating layout for the details column: a header entry naming the key column, then
		// one entry per key value, each linked when a URL was built for it.
		flb = new FlowLayoutBean();
		spacer = new SpacerBean();
		spacer.setWidth (3);
		flb.setSeparator(spacer);

		lb = new LinkBean();
		lb.setTextBinding("violation");
		lb.setDestinationBinding("violationdest");
		
		nodeList = new DataObjectListNodeList(lb, new DataBoundValue("violationlist"));
        flb.setIndexedNodeList(nodeList);	
		colBean.addIndexedChild(flb);

		tablebean.addIndexedChild(colBean);


		colBean = new ColumnBean ();
		colBean.setRendered(true);
		header = new SortableHeaderBean();
		header.setText(rb.getString("LAST_EVALUATION")); 
						
		if (m_policylist.getSortedColumnIndex() == LAST_EVALUATION_IDX)
		{
			header.setSortable((m_policylist.isSortedColumnAscending()? "ascending":"descending"));
		}
		else
		{
			header.setSortable("yes");
		}
		colBean.setColumnHeader(header);

		colRow = new DictionaryData();
		colRow.put("columnDataFormat","textFormat");
		colBean.setColumnFormat(colRow);
		
		stb = new StyledTextBean();							
		stb.setTextBinding("last_eval");
		colBean.addIndexedChild(stb);	
		tablebean.addIndexedChild(colBean);

		colBean = new ColumnBean ();
		colBean.setRendered(true);
		header = new SortableHeaderBean();
		header.setText(rb.getString("NON_COMPLIANT_SINCE")); 
						
		if (m_policylist.getSortedColumnIndex() == NON_COMPLIANT_SINCE_IDX)
		{
			header.setSortable((m_policylist.isSortedColumnAscending()? "ascending":"descending"));
		}
		else
		{
			header.setSortable("yes");
		}
		colBean.setColumnHeader(header);

		colRow = new DictionaryData();
		colRow.put("columnDataFormat","textFormat");
		colBean.setColumnFormat(colRow);
		
		stb = new StyledTextBean();							
		stb.setTextBinding("non_compliant");
		colBean.addIndexedChild(stb);	
		tablebean.addIndexedChild(colBean);

		// The table's value range is one-based, from 1 to the row count, matching
		// getPolicyListMinValue and getPolicyListMaxValue.
		tablebean.setMinValue(1);
		tablebean.setMaxValue(m_policylist.getMax());
		tablebean.setValue(m_currentPolicylistTableVal);
		// The table takes the list's block size unless that equals the row count, in which case it
		// is given 25.
		if (m_policylist.getBlockSize() != m_policylist.getMax())
			tablebean.setBlockSize(m_policylist.getBlockSize());
		else
			tablebean.setBlockSize(25);

		tablebean.setFormSubmitted(true);
		tablebean.setWidth ("100%");
		DictionaryData tablebandformat = new DictionaryData();
		tablebandformat.put("tableBanding", "rowBanding");
		tablebean.setTableFormat(tablebandformat);
		// Shown in place of rows when the list is empty, including after a failed query.
		tablebean.setAlternateText(rb.getString("NO_RESULT_FOUND"));

		return tablebean;	
	}


	public DataObjectList getPolicyListColHeaderData()
	{
			return m_policylist.getColumnData();
	}	

	
				
	/**
	 * Rebuilds m_policylist from scratch on every call, discarding earlier rows. SQL and per-row
	 * errors are logged rather than thrown, so the list can end up empty or hold only the rows
	 * read before the failure; the paging and sort state at the end is applied either way.
	 */
	public void initialize(PageInfo pageInfo)
	{
		ServletContext context = pageInfo.getServletContext();
		HttpServletRequest request = pageInfo.getServletRequest();
		ResourceBundle erb = ResourceBundle.getBundle(EcmEnglishMessages.class.getName(), m_locale);
		// A MessageFormat pattern used for the ignored-count text added to each count cell.
		String ignoredct_msg = erb.getString("IGNORED_CT_INDICATOR");
		// Prefix for key-column URL templates that are not absolute.
		String console_path = new StringBuffer().append(EMServletUtil.getConsoleServletPath(context)).append("/").toString();

		m_policylist = new GenDataObjectList();
		OracleConnection conn = null;
        PreparedStatement stmt  = null;
        ResultSet rs = null;
        String sql = null;
        try
        {
	            conn = TrackUtilities.getConnection(context, request);      
	
	            // In this mode vr counts every row of a violation and icvr counts only ignored
	            // ones; icvr is outer-joined, with nvl turning a missing count into 0. The k
	            // subquery keeps, per rule, the visible key column with the lowest position, so
	            // violations of rules without such a column drop out of the join.
	            if (m_showIgnored)
	            {
	            	if (!isGroupRollup())
	            		sql = "SELECT r.priority, r.display_id, r.rule_name, r.category, r.recommendation, vr.violation_count as violation_count, "+
		            			"nvl(icvr.ignored_count, 0) as ignored_count, k.column_name, k.display_name, "+ 
		            			"ecm_util.concat_col( 'ivv.COLUMN_VALUE', "+ 
		            								 "'MGMT_POLICY_VIOLATION_ROWS ivr, MGMT_POLICY_VIOLATION_VALUES ivv', "+ 
		            								 "'ivr.VIOLATION_ID = ''' || vr.violation_id || '''" +
		            								 			" AND ivv.ROW_ID = ivr.ROW_ID "+
		            								 			"AND ivv.COLUMN_NAME = ''' || k.column_name || '''" +
		            								 			" ORDER BY ivr.ROW_ID', "+
		            								 "',', 10), k.url, "+
	            						"vr.last_date, vr.initial_date, "+
	            						"v.violation_id, "+
	            						"t.target_name, t.type_display_name, t.target_type "+	                									 
	            						"FROM mgmt_policy_violations v, mgmt_policy_rule r, "+
	            						"(SELECT c.rule_id, c.column_name, c.display_name, c.url "+
	            								"FROM mgmt_policy_rule_def_columns c, "+
	            								"(SELECT rule_id, min(column_position) first_key_position "+
	            								"FROM mgmt_policy_rule_def_columns WHERE is_key = 'Y' and is_visible = 'Y' GROUP BY rule_id) m "+
	            								"WHERE c.rule_id = m.rule_id and c.column_position = m.first_key_position) k, "+
	            								"mgmt_targets t, "+
	            								"(SELECT violation_id, max(last_date) as last_date, min(initial_date) as initial_date, count(*) as violation_count "+
	            								"FROM mgmt_policy_violation_rows GROUP BY violation_id) vr, "+
	            								"(SELECT violation_id, count(*) as ignored_count FROM mgmt_policy_violation_rows WHERE ignored_flag = 'Y' GROUP BY violation_id) icvr "+
	            								"WHERE t.target_name = ? and t.target_type = ? "+
	            								"and v.target_guid = t.target_guid " +
	            								"and v.violation_id = vr.violation_id " +
	            								"and v.violation_id = icvr.violation_id(+) "+
	            								"and v.rule_id = r.rule_id "+ 
	            								"and v.rule_id = k.rule_id "+  
	            								" ORDER BY r.priority desc, "+
	            								"violation_count+ignored_count desc ";
	            	else
	            		sql = "SELECT r.priority, r.display_id, r.rule_name, r.category, r.recommendation, vr.violation_count as violation_count, "+
	            			"nvl(icvr.ignored_count, 0) as ignored_count, k.column_name, k.display_name, "+ 
	            			"ecm_util.concat_col( 'ivv.COLUMN_VALUE', "+ 
	            								 "'MGMT_POLICY_VIOLATION_ROWS ivr, MGMT_POLICY_VIOLATION_VALUES ivv', "+ 
	            								 "'ivr.VIOLATION_ID = ''' || vr.violation_id || '''" +
	            								 			" AND ivv.ROW_ID = ivr.ROW_ID "+
	            								 			"AND ivv.COLUMN_NAME = ''' || k.column_name || '''" +
	            								 			" ORDER BY ivr.ROW_ID', "+
	            								 "',', 10), k.url, "+
        						"vr.last_date, vr.initial_date, "+
        						"v.violation_id, "+
	            							 "th.target_name, th.type_display_name, th.target_type "+
	            								"FROM mgmt_policy_violations v, mgmt_policy_rule r, "+
	            								"(SELECT c.rule_id, c.column_name, c.display_name, c.url "+
	            								"FROM mgmt_policy_rule_def_columns c, "+
	            								"(SELECT rule_id, min(column_position) first_key_position "+
	            								"FROM mgmt_policy_rule_def_columns WHERE is_key = 'Y' and is_visible = 'Y' GROUP BY rule_id) m "+
	            								"WHERE c.rule_id = m.rule_id and c.column_position = m.first_key_position) k, "+
	            								"mgmt$group_flat_memberships t, mgmt_targets th, "+
	            								"(SELECT violation_id, max(last_date) as last_date, min(initial_date) as initial_date, count(*) as violation_count "+
	            								"FROM mgmt_policy_violation_rows GROUP BY violation_id) vr, "+
	            								"(SELECT violation_id, count(*) as ignored_count FROM mgmt_policy_violation_rows WHERE ignored_flag = 'Y' GROUP BY violation_id) icvr "+
                    							"WHERE t.composite_target_name = ? and t.composite_target_type = ? "+
                    							"and t.member_target_guid = th.target_guid "+
                    							"and v.target_guid = t.member_target_guid " +
                    				            "and v.violation_id = vr.violation_id "+
                    				            "and v.violation_id = icvr.violation_id(+) "+
                    						      "and v.rule_id = r.rule_id "+ 
                    						      "and v.rule_id = k.rule_id "+  
                										" ORDER BY r.priority desc, violation_count+ignored_count desc, th.target_name asc ";         
	            }
	            else
	            {
	            	// Without ignored rows, column 7 is a literal 0 and vr counts only rows whose
	            	// ignored flag is null or 'N'. A violation whose rows are all ignored has no
	            	// vr row and is dropped by the inner join.
	            	if (!isGroupRollup())
                        sql = "SELECT r.priority, r.display_id, r.rule_name, r.category, r.recommendation, vr.violation_count, 0, "+
                                        "k.column_name, " +
                                        "k.display_name, "+
                                        "ecm_util.concat_col( 'ivv.COLUMN_VALUE', "+ 
                                        					 "'MGMT_POLICY_VIOLATION_ROWS ivr, MGMT_POLICY_VIOLATION_VALUES ivv', "+ 
                                        					 "'ivr.VIOLATION_ID = ''' || vr.violation_id || '''" +
                                        					 		    " AND nvl(ivr.IGNORED_FLAG, ''N'') = ''N''" +
                                        					 			" AND ivv.ROW_ID = ivr.ROW_ID "+
                                        					 			"AND ivv.COLUMN_NAME = ''' || k.column_name || '''" +
                                        					 			" ORDER BY ivr.ROW_ID', "+
                                        					 "',', 10), k.url, "+
                						"vr.last_date, vr.initial_date, "+
                						"v.violation_id, "+
	            						"t.target_name, t.type_display_name, t.target_type "+		
	            						"FROM mgmt_policy_violations v, mgmt_policy_rule r, "+
	            						"(SELECT c.rule_id, c.column_name, c.display_name, c.url "+
	            						"FROM mgmt_policy_rule_def_columns c, "+
	            						"(SELECT rule_id, min(column_position) first_key_position "+
	            						"FROM mgmt_policy_rule_def_columns WHERE is_key = 'Y' and is_visible = 'Y' GROUP BY rule_id) m "+
	            						"WHERE c.rule_id = m.rule_id and c.column_position = m.first_key_position) k, "+
	            						"mgmt_targets t, "+
	            						"(select violation_id, max(last_date) as last_date, min(initial_date) as initial_date, count(*) as violation_count from " +
	            					    "mgmt_policy_violation_rows where nvl(ignored_flag, 'N') = 'N' group by violation_id) vr " +							
	            						"WHERE t.target_name = ? and t.target_type = ? " +
	            						"and v.target_guid = t.target_guid " +
	            						"and v.violation_id = vr.violation_id "+
	            						"and v.rule_id = r.rule_id "+
	            						"and v.rule_id = k.rule_id "+
	            						" ORDER BY r.priority desc, vr.violation_count desc ";
   	            	else
                        sql = "SELECT r.priority, r.display_id, r.rule_name, r.category, r.recommendation, vr.violation_count, 0, "+
                                        "k.column_name, "+ 		
                                        "k.display_name, "+
                                        "ecm_util.concat_col( 'ivv.COLUMN_VALUE', "+ 
                                        					 "'MGMT_POLICY_VIOLATION_ROWS ivr, MGMT_POLICY_VIOLATION_VALUES ivv', "+ 
                                        					 "'ivr.VIOLATION_ID = ''' || vr.violation_id || '''" +
                                        					 		    " AND nvl(ivr.IGNORED_FLAG, ''N'') = ''N''" +
                                        					 			" AND ivv.ROW_ID = ivr.ROW_ID "+
                                        					 			"AND ivv.COLUMN_NAME = ''' || k.column_name || '''" +
                                        					 			" ORDER BY ivr.ROW_ID', "+
                                        					 "',', 10), k.url, "+
                						"vr.last_date, vr.initial_date, "+
                						"v.violation_id, "+
	            						"th.target_name, th.type_display_name, th.target_type "+
                                        	"FROM mgmt_policy_violations v, mgmt_policy_rule r, "+
                                        	"(SELECT c.rule_id, c.column_name, c.display_name, c.url "+
                                            "FROM mgmt_policy_rule_def_columns c, "+
                                            "(SELECT rule_id, min(column_position) first_key_position "+
                                            "FROM mgmt_policy_rule_def_columns WHERE is_key = 'Y' and is_visible = 'Y' GROUP BY rule_id) m "+
                                            "WHERE c.rule_id = m.rule_id and c.column_position = m.first_key_position) k, "+
                                            "mgmt$group_flat_memberships t, mgmt_targets th, "+
                                            "(select violation_id, max(last_date) as last_date, min(initial_date) as initial_date, count(*) as violation_count from " +
                                            "mgmt_policy_violation_rows where nvl(ignored_flag, 'N') = 'N' group by violation_id) vr " +
                                            "WHERE t.composite_target_name = ? and t.composite_target_type = ? " +
                                            "and t.member_target_guid = th.target_guid "+
                                            "and v.target_guid = t.member_target_guid " +
                  				            "and v.violation_id = vr.violation_id "+
               						      	"and v.rule_id = r.rule_id "+
               						      	"and v.rule_id = k.rule_id "+
                							" ORDER BY r.priority desc, vr.violation_count desc, th.target_name asc ";    
	            }
	
	            // Wrapping the chosen query as a subquery lets one filter serve all four variants.
	            // The filter compares the raw category value from the rule, not its localized
	            // display name.
	            if (hasCategory())
	            {
	                StringBuffer filteredSql = new StringBuffer(500);
	            	
	                filteredSql.append("SELECT * FROM ( ");
	                filteredSql.append(sql);
	                filteredSql.append(") WHERE category = ?");
	                sql = filteredSql.toString();
	            }
	            
			stmt = conn.prepareStatement(sql);
	
	            // Every variant has exactly two placeholders, target name then type (of the group
	            // itself in the group variants), so the category always binds third.
	            stmt.clearParameters();
				stmt.setString(1, m_targetName);
				stmt.setString(2, m_targetType);
	            
	            if (hasCategory())
	            	stmt.setString(3, m_category);
                
			rs = stmt.executeQuery();
			
			
			//set up the column info used for sorting the table
			initPolicyTableColumns(context, request);
	
	        while(rs.next())
	        {
	
	        	DictionaryData oneRow = new DictionaryData();
	//The order here IS important
	//priority, display_id, rule_name, category, recommendation, violation_ct, ignored_ct, k.column_name, k.display_name, 
	//violations, k.url, vr.last_date, vr.initial_date, v.violation_id, target_name, type_display_name, target_type
	        	int priority = rs.getInt(1);
        		String display_id = rs.getString(2);	            	
	        	
	        	String rule_name = rs.getString(3);
	        	// The raw rule_name is kept for the drill-down URL; only the localized text goes
	        	// into the row.
	        	String rule_display_name = PolicyUtil.getPolicyDisplayText(rule_name, display_id, "_NAME", m_locale);

	        	String recom = PolicyUtil.getPolicyDisplayText(rs.getString(5), display_id, "_RECOM", m_locale);

	     		
	        	String category =  rs.getString(4);
	        	// Builds the bundle key from the raw value, e.g. "security" gives
	        	// "CATEGORY_SECURITY". A null category makes toUpperCase throw, which the outer
	        	// catch logs, ending the loop.
	        	String category_display_id = new StringBuffer().append("CATEGORY_").append(category.toUpperCase()).toString();
	        	String category_display_name = PolicyUtil.getPolicyDisplayText(category, category_display_id, null, m_locale);

	        	int violation_ct = rs.getInt(6);
	        	int ignored_ct = rs.getInt(7);
	        	
	        	String key_column_name = rs.getString(8);
	        	// Looks up the key column's label using the key column name as the message id.
	        	String key_column_display_name = PolicyUtil.getPolicyDisplayText(rs.getString(9), key_column_name, null, m_locale);
                // Comma-separated key values produced by the concat_col call; split into link
                // entries further down.
                String violations=rs.getString(10);  
	            String key_column_url = rs.getString(11);  
	            String last_eval = rs.getString(12);
	            String non_compliant = rs.getString(13);
	            String violation_id = rs.getString(14);
	                        	
	            String target_name=PolicyUtil.checkNull(rs.getString(15));
	            String type_display_name=PolicyUtil.checkNull(rs.getString(16));

	            String target_type=PolicyUtil.checkNull(rs.getString(17));
	            
	        	//prefer the localized target type label when there is one
	        	String localized_type_display_name = TargetMetricUtil.getLocalizedTargetTypeLabel(request, target_type);
	        	type_display_name = localized_type_display_name != null ? localized_type_display_name : type_display_name;

	        	oneRow.put("priority", String.valueOf(priority));      	
	        	// Icon source and alt text both derive from the numeric priority, so the icon
	        	// column needs no text of its own.
	        	oneRow.put("priorityImg", PolicyUtil.getPriorityImageSrc(priority));
	        	oneRow.put("priorityShortDesc", PolicyUtil.getPriorityImageAltText(priority, m_locale));

				HashMap props= new HashMap();
				props.put("type",target_type);
				props.put("target",target_name);

	            // Target name and type are passed as properties so the link opens that target's
	            // home page.
	            String targetURL = IntegrationManager.getTargetHomepageURL(context,request,target_type,props);
	                
				oneRow.put("targetName", target_name);
				oneRow.put("targetDest", targetURL);           	

	        	
				oneRow.put("typeName", type_display_name);
				oneRow.put("rule_name", rule_display_name);
				oneRow.put("category", category_display_name);
				oneRow.put("recomm", recom);
				
				
				// The first entry holds the count and its drill-down link. ViolationCtComparator
				// reads only this entry, so sorting by count uses the non-ignored count even when
				// ignored counts are shown.
				GenDataObjectList datalist = new GenDataObjectList();
				DictionaryData dd = new DictionaryData();
				dd.put("violation_ct", String.valueOf(violation_ct));
				dd.put("violation_ctdest", getViolationCountUrlDest(rule_name, target_name, target_type, getShowIgnored()));				
				
				datalist.addItem(dd);
				
				if (m_showIgnored)
				{
					Object arg[] = new Object[1];
					arg[0] = String.valueOf(ignored_ct);
					// The count is passed as a String, so MessageFormat inserts it verbatim; 1234
					// stays "1234" instead of being grouped by locale. This entry gets no
					// destination.
					String ignoredctStr = MessageFormat.format(ignoredct_msg, arg);
					dd = new DictionaryData();
					dd.put("violation_ct", ignoredctStr);
					datalist.addItem(dd);
				}
				oneRow.put("violation_ctlist",datalist);


				HashMap url_map = new HashMap();
				// Loads, once per violation, the values of the URL template's other placeholders,
				// keyed by name plus row index, before the per-value links are built.
				processKeyUrlDest(conn, url_map, violation_id, key_column_url, key_column_name );
								
				// rowIndex counts the tokens so the nth key value pairs with the url_map entries
				// ending in n; both lists come from rows ordered by row_id.
				StringTokenizer st = new StringTokenizer(violations, ",");
				datalist = new GenDataObjectList();
				dd = new DictionaryData();
				// The first details entry is the key column label with no link; it is followed by
				// one entry per key value.
				dd.put("violation",new StringBuffer().append(key_column_display_name).append("\u00ad").toString());
				datalist.addItem(dd);
				int rowIndex = 0;
				while(st.hasMoreTokens())
				{
					dd = new DictionaryData();
					String key_column_value = st.nextToken();
					
					String display_value = new StringBuffer().append(key_column_value).append("\u00ad").toString();
					dd.put("violation",display_value);
					// A "..." token, and any value whose rule has no URL template, gets text but
					// no destination.
					if (key_column_url != null && !key_column_value.equals("...") )
	                {
                            String url = getViolationKeyUrlDest(console_path, key_column_url, key_column_name, key_column_value,
															  target_name, target_type, url_map, rowIndex);
	                   			dd.put("violationdest", url);
                    }
					rowIndex++;
					datalist.addItem(dd);
				}
			    oneRow.put("violationlist", datalist);		

				// Both dates go through getFormattedDate, so FormattedTimestampComparator later
				// has to parse the localized strings back.
				oneRow.put("last_eval", getFormattedDate(last_eval));
				oneRow.put("non_compliant", getFormattedDate(non_compliant));					
	
				m_policylist.addItem(oneRow);					
			}
	
		}
		catch(SQLException e)
		{
			logException(e);
		}
		catch(Exception e)
		{
			logException(e);
		}
	    finally
	    {
	        JDBCUtil.close(conn, stmt, rs);
	    }
	 	
	    // Marks column 0 descending to match the queries' priority-descending order, resets the
	    // block to 25 and restores the current page start, so reloading keeps the user on the same
	    // page.
	    m_policylist.setSortState(0, false);
	    m_policylist.setBlockSize(25);
	    m_policylist.setStart(m_currentPolicylistTableVal - 1);
	}

	
	/**
	 * Relative "policy" URL for the drill-down page; it carries the category too, which may be
	 * null.
	 */
	private String getViolationCountUrlDest(String rule_name, String target_name, String target_type, boolean showIgnored)
	{
		String url = "policy";
		HashMap props = new HashMap();
		props.put("pageName", "/ecm/policy/ruleDrilldown");
		props.put("rule", rule_name);
		props.put("ignored", (showIgnored?"Y":"N"));
		props.put("event", "ruleDrilldown");
		props.put("target", target_name);
		props.put("type", target_type);
		props.put("category", m_category);
		String destURL = URLUtil.getURL(url, null, props);
		return destURL;
	}	

	
	/**
	 * Static variant for callers without a bean: it resolves "ecm/policy" against the request's
	 * context path and omits the category parameter.
	 */
	public static String getViolationCountUrlDest(String rule_name, String target_name, String target_type, boolean showIgnored, BajaContext context)
	{

		String pageName = "ecm/policy";
		HashMap props = new HashMap();
		props.put("pageName", "/ecm/policy/ruleDrilldown");
		props.put("rule", rule_name);
		props.put("ignored", (showIgnored?"Y":"N"));
		props.put("event", "ruleDrilldown");
		props.put("target", target_name);
		props.put("type", target_type);

		String url = ServletUtil.getServletContextPath(context.getServletRequest(), pageName);	
		String destURL = URLUtil.getURL(url, null, props);
		return destURL;
	}		
	
	
	/**
	 * Scans the template for ^NAME^ pairs. Each name other than the key column, TARGET_NAME,
	 * TARGET_TYPE and CANCEL_URL gets up to ten values stored as NAME0, NAME1 and so on. A failure
	 * on one name is logged and the scan moves on. An unpaired trailing caret ends the scan, and a
	 * null template leaves the map empty.
	 */
	private void processKeyUrlDest(OracleConnection conn, HashMap url_map, String violation_id, String key_column_url, String key_column_name)
	{
        PreparedStatement stmt  = null;
        ResultSet rs = null;	
		
		//read the values of the other ^PARAM^ placeholders from the violation rows
		String paramName = null;
		if (key_column_url == null)
			return;

		int beginIndex = key_column_url.indexOf('^');
		while (beginIndex >= 0)
		{ 
			int endIndex = key_column_url.indexOf('^', beginIndex+1);
			if (endIndex < 0)
				break;

			paramName = key_column_url.substring(beginIndex+1, endIndex);
			if (!paramName.equals(key_column_name) &&
					!paramName.equals("TARGET_NAME") &&
					!paramName.equals("TARGET_TYPE") && 
					!paramName.equals("CANCEL_URL"))
			{
				try
				{			
					int rowIndex = 0;
	
					// The ignored-flag test accepts 'N' plus either 'Y' or 'N', so ignored rows
					// are included only in show-ignored mode, matching which values initialize
					// lists.
					stmt = conn.prepareStatement("SELECT vv.column_value FROM mgmt_policy_violation_rows vr, mgmt_policy_violation_values vv WHERE vr.violation_id = ? and nvl(vr.ignored_flag, 'N') in (?, ?) and vr.row_id = vv.row_id and vv.column_name = ? and rownum <= 10 ORDER BY vr.row_id");
					stmt.clearParameters();	
					stmt.setString(1, violation_id);
					stmt.setString(2, "N");					
					stmt.setString(3, (m_showIgnored?"Y":"N"));
					stmt.setString(4, paramName);
					rs = stmt.executeQuery();
					
					
					while (rs.next())  { 
						// For example, the third value of parameter PORT is stored under "PORT2".
						String key = new StringBuffer().append(paramName).append(String.valueOf(rowIndex)).toString();
						url_map.put(key, PolicyUtil.checkNull(rs.getString(1))); 
						rowIndex++;  
					}
				}			
				catch(SQLException e)
				{
					logException(e);
				}
				catch(Exception e)
				{
					logException(e);
				}
			    finally
			    {
			        JDBCUtil.close(stmt, rs);
			    }
			}
			// Resumes after the closing caret, so the next pair starts at the following caret.
			beginIndex = key_column_url.indexOf('^', endIndex+1);
		}
	}

	/**
	 * Replaces the first ^NAME^ pair and rescans from the start until no caret remains. A null
	 * template, or a caret without a partner, gives "". For example, template "host/^HOST^/x" with
	 * key column HOST and value h1 becomes "host/h1/x", then gets the console path prefix.
	 */
	private String getViolationKeyUrlDest(String console_path, String key_column_url, String key_column_name, String key_column_value, 
			String target_name, String target_type, HashMap url_map, int rowIndex)
	{
		String paramName = null;
		if (key_column_url == null)
			return "";
		
		//replace each ^PARAM^ placeholder in the url with its value
		int beginIndex = key_column_url.indexOf('^');
		while (beginIndex >= 0)
		{ 
			String link = "";
			int endIndex = key_column_url.indexOf('^', beginIndex+1);
			if (endIndex < 0)
				return "";
	
			link = key_column_url.substring(0, beginIndex);
				
			paramName = key_column_url.substring(beginIndex+1, endIndex);
			if (paramName.equals(key_column_name))
				link = new StringBuffer().append(link).append(key_column_value).toString();
			else if (paramName.equals("TARGET_NAME"))
				link = new StringBuffer().append(link).append(target_name).toString();
			else if (paramName.equals("TARGET_TYPE"))
				link = new StringBuffer().append(link).append(target_type).toString();
			else if (paramName.equals("CANCEL_URL"))
			{
				try {
					// The value is the URL-encoded console path of this rollup page, so the linked
					// page can return here.
					link = new StringBuffer().append(link).append(URLUtil.encode(new StringBuffer().append("/em/console/").append(PolicyUtil.getRollupURL(target_name, target_type)).toString(),"UTF-8")).toString();
				} catch (Exception e) {
					logException(e);			}
			}
		
			else
			{
				// Other placeholders take the value loaded by processKeyUrlDest for the same row
				// index.
				String key = new StringBuffer().append(paramName).append(String.valueOf(rowIndex)).toString();
				String value = (String) url_map.get(key);
				link = new StringBuffer().append(link).append(value).toString();
			}
			link = new StringBuffer().append(link).append(key_column_url.substring(endIndex+1)).toString();
			key_column_url = link;
			beginIndex = key_column_url.indexOf('^');
		}

	    String destUrl = key_column_url.toLowerCase().startsWith("http://") ? key_column_url : new StringBuffer().append(console_path).append(key_column_url).toString();

		return destUrl;
	}	


		
	
    /**
     * index is one-based. When all is true the block size becomes the row count, so one page holds
     * every row; otherwise the page size returns to 25.
     */
    public void setStartIndex(int index, boolean all)
    {
            m_currentPolicylistTableVal = index;
            m_policylist.setStart(m_currentPolicylistTableVal - 1);

            if (!all)
                m_policylist.setBlockSize(25);
            else
                m_policylist.setBlockSize(m_policylist.getMax());

    }
	

	public int getPolicyListBlockSize()
	{	
		return m_policylist.getBlockSize();
	}

	public int getPolicyListValue()
	{
		return m_currentPolicylistTableVal;
	}

	/**
	 * Fixed at 1 to match the one-based minimum getTableBean sets.
	 */
	public int getPolicyListMinValue()
	{
		return 1;
	}

	public int getPolicyListMaxValue()
	{
		return m_policylist.getMax();
	}

    /**
     * Each slot pairs a header label with a comparator over the row keys initialize writes; the
     * slot number is the index later passed to sortPolicyList.
     */
    private void initPolicyTableColumns(ServletContext context, HttpServletRequest request)
	{

	    ResourceBundle rb = ResourceBundle.getBundle(PolicyMsg.class.getName(), m_locale);
		
		final int nCols = NUM_COLUMNS;
		
		ColumnInfo[] columnInfoArray = new ColumnInfo[nCols];
		
		columnInfoArray[PRIORITY_IDX] = new ColumnInfo(rb.getString("PRIORITY"), new NamedValueComparator("priority"), true);
		columnInfoArray[TARGET_NAME_IDX] = new ColumnInfo(rb.getString("TARGET_NAME"), new TargetNameComparator(), true);
		columnInfoArray[TARGET_TYPE_IDX] = new ColumnInfo(rb.getString("TARGET_TYPE"), new TargetTypeComparator(), true);
		columnInfoArray[POLICY_RULE_IDX] = new ColumnInfo(rb.getString("POLICY_RULE"), new NamedStringComparator("rule_name"), true);
		columnInfoArray[CATEGORY_IDX] = new ColumnInfo(rb.getString("CATEGORY"), new NamedStringComparator("category"), true);
		columnInfoArray[RECOMMENDATION_IDX] = new ColumnInfo(rb.getString("RECOMMENDATION"), new NamedStringComparator("recomm"), true);
		columnInfoArray[VIOLATION_COUNT_IDX] = new ColumnInfo(rb.getString("VIOLATION_COUNT"), new ViolationCtComparator(), true);
		columnInfoArray[DETAILS_IDX] = new ColumnInfo(rb.getString("DETAILS"), new ViolationDetailsComparator(), true);
		columnInfoArray[LAST_EVALUATION_IDX] = new ColumnInfo(rb.getString("LAST_EVALUATION"), new FormattedTimestampComparator("last_eval", context, request), true);
		columnInfoArray[NON_COMPLIANT_SINCE_IDX] = new ColumnInfo(rb.getString("NON_COMPLIANT_SINCE"), new FormattedTimestampComparator("non_compliant", context, request), true);
		
		m_policylist.setColumnInfo(columnInfoArray);
	}


	/**
	 * Orders rows by the concatenated text of every details entry, label included, compared
	 * case-insensitively; a row with no list sorts first.
	 */
	public class ViolationDetailsComparator implements Comparator, Serializable
	{
        
        public int compare(Object o1, Object o2)
		{
			DataObject obj1 = (DataObject)o1;
			DataObject obj2 = (DataObject)o2;
			
			final GenDataObjectList name1 = (GenDataObjectList)obj1.selectValue(null, "violationlist");
			final GenDataObjectList name2 = (GenDataObjectList)obj2.selectValue(null, "violationlist");
    
			if (name1 == null && name2 == null)
				return 0;
			
			if (name1 == null)
				return -1;
    				
			if (name2 == null)
				return 1;
    
			StringBuffer tmpname1buffer = new StringBuffer();
			for(int i = 0; i < name1.getLength(); i++)
			{
				tmpname1buffer.append((String)name1.getItem(i).selectValue(null, "violation"));
			}
			
			StringBuffer tmpname2buffer = new StringBuffer();
			for(int i = 0; i < name2.getLength(); i++)
			{
				tmpname2buffer.append((String)name2.getItem(i).selectValue(null, "violation"));
			}
    
			return String.CASE_INSENSITIVE_ORDER.compare(tmpname1buffer.toString(), tmpname2buffer.toString());
		}
	}	

	/**
	 * Orders rows by the first count entry only; a count that does not parse becomes -1, so it
	 * sorts before a real zero.
	 */
	public class ViolationCtComparator implements Comparator, Serializable
	{
        
        public int compare(Object o1, Object o2)
		{
			DataObject obj1 = (DataObject)o1;
			DataObject obj2 = (DataObject)o2;
			
			final GenDataObjectList name1 = (GenDataObjectList)obj1.selectValue(null, "violation_ctlist");
			final GenDataObjectList name2 = (GenDataObjectList)obj2.selectValue(null, "violation_ctlist");
    
			if (name1 == null && name2 == null)
				return 0;
			
			if (name1 == null)
				return -1;
    				
			if (name2 == null)
				return 1;
    
			int value1;
			try
			{
			value1 = Integer.parseInt((String)name1.getItem(0).selectValue(null, "violation_ct"));
			}
			catch(NumberFormatException e)
			{
			    value1 = -1;
			}
			
			int value2 ;
			try
			{
			     value2 = Integer.parseInt((String)name2.getItem(0).selectValue(null, "violation_ct"));
			}
			catch(NumberFormatException e)
			{
			     value2 = -1;
			}
    
			return value1 - value2;
		}
	}	
	
	/**
	 * Parses the localized date strings back to Date using the request's settings. If either side
	 * fails to parse, the pair counts as equal.
	 */
	public class FormattedTimestampComparator implements Comparator, Serializable
	{
		private String m_keyName;
		private ServletContext m_context;
		private HttpServletRequest m_request;
		
		public FormattedTimestampComparator(String keyName, ServletContext context, HttpServletRequest request)
		{
			m_keyName = keyName;
			m_context = context;
			m_request = request;
			
			// A null key name becomes "", so selectValue is never passed null as the key.
			if (m_keyName == null)
				m_keyName = "";
		}

        public int compare(Object o1, Object o2)
		{
			DataObject obj1 = (DataObject)o1;
			DataObject obj2 = (DataObject)o2;
			
            final String formattedDate1 = (String)obj1.selectValue(null, m_keyName);
            Date date1 = null;
            try
            {
                date1 = NLSUtil.parseDate(m_context, m_request, formattedDate1);
            }
            catch(Exception e)
            {
                date1 = null;
            }

            final String formattedDate2 = (String)obj2.selectValue(null, m_keyName);
            Date date2 = null;
            try
            {
                date2 = NLSUtil.parseDate(m_context, m_request, formattedDate2);
            }
            catch(NumberFormatException e)
            {
                date2 = null;
            }
    
			if (date1 == null || date2 == null)
				return 0;
					
			return date1.compareTo(date2);
		}
	}	

	/**
	 * columnIndex must be one of the index fields, since it selects the comparator registered by
	 * initPolicyTableColumns.
	 */
	public void sortPolicyList(int columnIndex, boolean bAscending)
	{
		m_policylist.sort(columnIndex, bAscending);
	}

	public String getViolationsShownSetting()
	{
		return (m_showIgnoredChoice ? "showIgnored" : "default");
	}
	
	/**
	 * Only the exact string "showIgnored" enables the choice; null or any other value resets it to
	 * the default.
	 */
	public void setViolationsShownSetting(String setting)
	{
			m_showIgnoredChoice = false;
			if (setting != null && setting.equals("showIgnored"))
				m_showIgnoredChoice = true;
	}
	
	/**
	 * Must run before initialize for a changed choice to alter the query, counts and links.
	 */
	public void syncShowIgnored()
	{
		m_showIgnored = m_showIgnoredChoice;
	}

	public boolean getShowIgnored()
	{
		return m_showIgnored;
	}

	
	/**
	 * Non-empty input must use the JDBC timestamp escape form, yyyy-mm-dd hh:mm:ss with optional
	 * fractions, or Timestamp.valueOf throws IllegalArgumentException; null or empty input is
	 * returned unchanged.
	 */
	public String getFormattedDate(String rawData)
	{
		String data = rawData;
		if (rawData != null && rawData.length() != 0)
		{
	  		Timestamp timeStamp = Timestamp.valueOf(rawData);
	  		data = NLSUtil.getFormattedDate(m_locale, timeStamp);
		}
		return data;
	}
}
