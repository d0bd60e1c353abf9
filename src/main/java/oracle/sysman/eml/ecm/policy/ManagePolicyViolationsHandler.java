/*
 * Backs a page that lists policy violation rows, lets the user filter them and mark individual
 * rows as ignored, and writes those marks back to the database. doLoad builds an empty table, the
 * filter dropdowns and the page text, and stores them under the session key "dataHandlerResult"
 * plus the page name. Every other handler reads that entry back, or recreates it through doLoad.
 * doSearch turns the filter fields into SQL clauses, runs the query and refills the table. The
 * mark handlers change only the in-memory rows, and only onApply compares each row against its
 * saved original flag and updates the database.
 */
package oracle.sysman.eml.ecm.policy;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Dictionary;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sql.RAW;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.util.search.SearchUtil;
import oracle.sysman.eml.ecm.EcmEnglishMessages;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.policy.util.PolicyMsg;
import oracle.sysman.eml.ecm.policy.util.PolicyUtil;
import oracle.sysman.eml.ecm.search.util.SearchResourceBundle;
import oracle.sysman.eml.ecm.track.Constants;
import oracle.sysman.eml.ecm.track.TrackComparator;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.track.cc.utils.common.CommonUtility;
import oracle.sysman.eml.ecm.ui.ColumnInfo;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.ui.KeyedDisplayItem;
import oracle.sysman.eml.ecm.ui.SimpleDataObjectList;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.eml.ecm.util.Formatter;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Holds no instance state. Every handler is static and shares data only through the session entry,
 * so a handler that runs before doLoad must go through getOrCreateDataAndViolationList.
 */
public class ManagePolicyViolationsHandler implements Constants
{
	// Name of the Date Tip Literal
    public static final String S_DATETIP = "dateTip";
	
	/**
	 * Maximum lengths passed in the size array to TrackUtilities.executePreparedStatement. Each
	 * one sits at the same position as its column in the outer select list.
	 */
	public static final int USERNAME_SIZE = 64; 
	public static final int DISPLAY_ID_SIZE = 128; 
	/**
	 * Zero is passed for the priority column, which the search loop reads as an Integer rather
	 * than a sized string; the two timestamp and two RAW columns also get 0.
	 */
	public static final int PRIORITY_SIZE = 0; 
	public static final int RULENAME_SIZE = 128; 
	public static final int CATEGORY_SIZE = 100; 
	public static final int COLUMNNAME_SIZE = 31; 
	public static final int DISPLAYNAME_SIZE = 31; 
	public static final int URL_SIZE = 2000; 
	public static final int COLUMNVALUE_SIZE = 1024; 
	public static final int IGNOREDFLAG_SIZE = 1; 
	public static final int IGNOREDBY_SIZE = 128; 
	
	/**
	 * Keys under which each table row's values are stored in its Hashtable, and the column IDs
	 * used by the ColumnInfo arrays. The _T names are shown columns and the DEST names hold link
	 * targets.
	 */
	public static  String PRIORITY_T = "resultImage";
	public static  String PRIORITY_T_TOOLTIP = "resultImageToolTip";
	public static  String TARGET_NAME_T = "targetNameT";
	public static  String TARGET_DEST_T = "targetDestinationT";	
	public static  String TARGET_TYPE_T = "targetTypeT";
	public static  String POLICY_RULE_T = "policyRuleT";
	public static  String POLICY_RULEDEST_T = "policyRuleDestinationT";		
	public static  String CATEGORY_T = "categoryT";			
	public static  String VIOLATIONNAME_T = "violationNameT";				
	public static  String VIOLATION_T = "violationT";				
	public static  String VIOLATION_DEST_T = "violationDestinationT";				
	public static  String LAST_EVAL_T = "lastEvaluationT";						
	public static  String NON_COMPLIANCESINCE_T = "nonCompliantSinceT";						
	public static  String IGNORE_T = "ignoreT";							
	public static  String IGNOREDBY_T = "ignoredByT";
	/**
	 * Hidden per-row values. The violation and row IDs identify the database row, and onApply uses
	 * the row ID in its UPDATE.
	 */
	public static  String VIOLATION_ID_HIDDEN = "violationIdHidden";	
	public static  String ROW_ID_HIDDEN = "rowIdHidden";
	/**
	 * The ignore flag and ignored-by user as they were last loaded or saved. onApply compares
	 * IGNORE_T against this to find changed rows, and revert and markAll restore from these
	 * values.
	 */
	public static  String ORIG_IGNORE_HIDDEN = "originalIgnoreHidden";	
	public static  String ORIG_USERNAME = "originalUserName";					
    /**
     * Name of the table data in the session dictionary. saveSelections also uses it as the prefix
     * of the request parameters the table submits.
     */
    public static final String LIST_OF_ROWS_CUSTOMMULTISEL_UI_TABLE_NAME = "violationRows";
    /**
     * Lists the 17 short aliases of the inner query in the order the search loop reads them,
     * row[0] to row[16]. It ends with an open bracket that getFinalSQL closes before adding the
     * WHERE clause.
     */
    public static final String outerPolicyViolationsSQL = " SELECT          tn,         tt,         tdn,        di,         pr,         rn,         ct,         cn,         dn,         url,        cv,         ld,         id,         if,         ib,         vid,        rid FROM (";
    
    /**
     * Joins each violation row to its target, rule and value. The k derived table picks, per rule,
     * the lowest column position that is both key and visible. Requiring c.column_position to
     * equal it gives one result row per violation row, showing only that first visible key
     * column's value. Results come ordered by priority, highest first.
     */
    public static final String innerPolicyViolationsSQL = " SELECT          t.target_name as tn,         t.target_type as tt,         t.type_display_name as tdn,         r.display_id as di,           r.priority as pr,          r.rule_name as rn,          r.category as ct,           c.column_name as cn,                     c.display_name as dn,          c.url as url,         vv.column_value as cv,         vr.last_date as ld,         vr.initial_date as id,         nvl(vr.ignored_flag, 'N') as if,         vr.ignored_by as ib,         v.violation_id as vid,        vr.row_id as rid  FROM          mgmt_targets t,         mgmt_policy_rule r,         mgmt_policy_rule_def_columns c,         (SELECT rule_id, min(column_position) first_key_position                     FROM mgmt_policy_rule_def_columns                    WHERE is_key = 'Y' and is_visible = 'Y'                    GROUP BY rule_id) k,         mgmt_policy_violations v,             mgmt_policy_violation_rows vr,         mgmt_policy_violation_values vv        WHERE                   v.target_guid = t.target_guid and         v.rule_id = r.rule_id and         v.rule_id = k.rule_id and        v.rule_id = c.rule_id and        c.column_position = k.first_key_position and        v.violation_id = vr.violation_id and         vr.row_id = vv.row_id and         vv.column_name = c.column_name   ORDER BY r.priority desc ";
    
    public static final String categoriesSQL = "SELECT distinct(category) FROM mgmt_policy_rule";
    public static final String policyrulesSQL = "SELECT display_id, rule_name FROM mgmt_policy_rule";
    public static final String targetTypesSQL = "SELECT distinct(target_type) FROM mgmt_policy_rule";
    
    // a constant for the dropdown choice -- ALL is always -1.
	public static final String S_ALL_VALUES = "-1";
	
	/**
	 * String forms of booleans stored in the table cells. They are compared later through new
	 * Boolean(...), which reads only "true", in any case, as true.
	 */
	private static final String S_TRUE  = "true";
	private static final String S_FALSE = "false";
	private static final String EMPTY_STRING  = "";

    /**
     * <code>doLoad</code>
     *
     * @param context   Baja context for this page.
     * @param page      The page instance associated with the search.
     * @param event     The page event.
     * @return An event result.
     **/    
    public static EventResult doLoad(BajaContext context, Page page, PageEvent event)
    {   
    	// Builds the page's initial data: intro text with a link, the title, an empty
    	// 25-row-per-block violation table and the three filter dropdowns. It stores all of it in
    	// the session for the other handlers.
    	OnlineHelp.setHelpTopic(context, page);
    	DictionaryData data = new DictionaryData();
    	HttpServletRequest request = context.getServletRequest();
    	
    	
    	//Start creating the first read only text, IntroHelp
		String headerTxt = EcmUIUtil.getResourceString(context, EcmEnglishMessages.class.getName(), "LIBRARY_HEADER", null);
		// Wraps the localized library header in an anchor to the library page. The anchor is
		// passed as the single argument substituted into the intro help message.
		StringBuffer lnk = new StringBuffer();
		lnk.append("<a href=");
		lnk.append(PolicyController.getLibraryPageURL(request));
		lnk.append(">");
		lnk.append(headerTxt);
		lnk.append("</a>");
		String [] args =  { lnk.toString() };
		
		String introHelp = EcmUIUtil.getResourceString(context, EcmEnglishMessages.class.getName(), "MANAGE_POLICY_VIOLATIONSPAGE_HELP", args);
		data.put("IntroHelp", introHelp);

		String title = EcmUIUtil.getResourceString(context, EcmEnglishMessages.class.getName(), "MANAGE_POLICY_VIOLATIONS_HDR", null);
    	data.put("title_str", EcmUIUtil.getPageTitle(context, title));
    	
    	// Starts with no rows; doSearch later replaces this list with a filled one.
    	SimpleDataObjectList violationlist = new SimpleDataObjectList();
    	violationlist.setBlockingSize(25);

		// get the ColumnInfo for the table  
    	ColumnInfo c = ManagePolicyViolationsHandler.createTableColumns(context,event);

		violationlist.setColumnInfo(c);
		// need to call Sort on the SimpleDataObjectList explicitly other wise the default does not
		// happen in sorting...
		violationlist.sort("0",true);
		data.put(LIST_OF_ROWS_CUSTOMMULTISEL_UI_TABLE_NAME, violationlist);
		//setting the Date tip
        String dateTip = Formatter.getDateTip(context);
        data.put(S_DATETIP, dateTip);
                							    	
        // Create and add dropdown data for category, policy rule, and target type.
        try {
	        // The three lookups each query the database. Any failure jumps to the catch below.
	        data.put("categoryList", getCategories(context));
	        data.put("policyrulesList", getPolicyRules(context));
	        data.put("targettypesList", getTargetTypes(context));        	
        } catch (Throwable e) {
            // On failure the error page is returned before the session store below runs. Handlers
            // that rely on the session entry then fall back to calling doLoad again.
            String msg1 = EcmUIUtil.getResourceString(context, SearchResourceBundle.class.getName(), "ERR_SEARCH", null);
            String throwableMessage = EcmUtil.getWhy(e, context.getServletRequest());
            OnlineHelp.setHelpTopic(context, page);
            return EcmSessionUtil.createErrorMessage(page, null, msg1, throwableMessage, null);
        } 	        

		// Storing Our Data into the Session--we retrieve in each of the event handlers
		CommonUtility.setSessionData(context, "dataHandlerResult" + page.getName(), data);
 
    	// Redisplays the same page. doSearch and the other handlers instead redirect to the
    	// managePolicyViolations page.
    	return new UIEventResult(page);     	
    }
    
	
    /**
     * Builds the table's column definitions. The Ignored By column is included only when the
     * request's "ignorename" checkbox is on, that is, when ignored rows are being shown.
     */
    private static ColumnInfo createTableColumns(BajaContext context, PageEvent event)
	{
    	// Each entry holds a column ID, a message catalog class, the header text key and a
    	// visibility flag.
    	String [][] columnInfoArray = {
    			{PRIORITY_T, PolicyMsg.class.getName(), "PRIORITY", "yes"},
    			{TARGET_NAME_T, PolicyMsg.class.getName(), "TARGET_NAME", "yes"},
    			{TARGET_TYPE_T, PolicyMsg.class.getName(), "TARGET_TYPE", "yes"},
    			{POLICY_RULE_T, PolicyMsg.class.getName(), "POLICY_RULE", "yes"},
    			{CATEGORY_T, PolicyMsg.class.getName(), "CATEGORY", "yes"},
    			{VIOLATIONNAME_T, EcmEnglishMessages.class.getName(), "VIOLATION_NAME", "yes"},
    			{VIOLATION_T, EcmEnglishMessages.class.getName(), "VIOLATION_VALUE", "yes"},
    			{LAST_EVAL_T, PolicyMsg.class.getName(), "LAST_EVALUATION", "yes"},
    			{NON_COMPLIANCESINCE_T, PolicyMsg.class.getName(), "NON_COMPLIANT_SINCE", "yes"},
    			{IGNORE_T, PolicyMsg.class.getName(), "IGNORE", "yes"},
    			{IGNOREDBY_T, PolicyMsg.class.getName(), "IGNORED_BY", "yes"}
    	};

    	// Identical to the full array minus the last entry. The first ten positions therefore
    	// match in both, which the comparator indexes below rely on.
    	String [][] columnInfoArrayWithNoIgnoredBy = {
    			{PRIORITY_T, PolicyMsg.class.getName(), "PRIORITY", "yes"},
    			{TARGET_NAME_T, PolicyMsg.class.getName(), "TARGET_NAME", "yes"},
    			{TARGET_TYPE_T, PolicyMsg.class.getName(), "TARGET_TYPE", "yes"},
    			{POLICY_RULE_T, PolicyMsg.class.getName(), "POLICY_RULE", "yes"},
    			{CATEGORY_T, PolicyMsg.class.getName(), "CATEGORY", "yes"},
    			{VIOLATIONNAME_T, EcmEnglishMessages.class.getName(), "VIOLATION_NAME", "yes"},
    			{VIOLATION_T, EcmEnglishMessages.class.getName(), "VIOLATION_VALUE", "yes"},
    			{LAST_EVAL_T, PolicyMsg.class.getName(), "LAST_EVALUATION", "yes"},
    			{NON_COMPLIANCESINCE_T, PolicyMsg.class.getName(), "NON_COMPLIANT_SINCE", "yes"},
    			{IGNORE_T, PolicyMsg.class.getName(), "IGNORE", "yes"}
    	};

    	// With no event, as when called with a null event, this is false, so the shorter layout is
    	// used.
    	boolean isIgnored = getIgnoredValue(event);
    	ColumnInfo c = ColumnInfo.createColumnInfo((isIgnored)?columnInfoArray:columnInfoArrayWithNoIgnoredBy);

    	
	    // Indexes 0, 7, 8 and 9 are priority, last evaluation, non-compliant since and ignore in
	    // both arrays. The dates get TrackComparator so they sort by time rather than by the
	    // formatted text.
	    c.setColumnComparator(0, new NamedStringComparator(PRIORITY_T));
		c.setColumnComparator(7, new TrackComparator(2, LAST_EVAL_T, context));
		c.setColumnComparator(8, new TrackComparator(2, NON_COMPLIANCESINCE_T, context));
		c.setColumnComparator(9, new NamedStringComparator(IGNORE_T));
	    
    	return c;
	
	}	
	
    /**
     * Returns a two-element array: index 0 is the session DictionaryData and index 1 is the table
     * list. If either is missing, doLoad runs first to rebuild them.
     */
    private static Object [] getOrCreateDataAndViolationList(BajaContext context, Page page, PageEvent event)
    {
    	Object []pos = new Object[2];
    	
    	DictionaryData data = null;
    	SimpleDataObjectList violationlist = null;
		// The dictionary is read under the same key doLoad and doSearch write.
		data = (DictionaryData) CommonUtility.getSessionData(context, "dataHandlerResult" + page.getName());
		violationlist = EcmUIUtil.getTableDataFromSession(LIST_OF_ROWS_CUSTOMMULTISEL_UI_TABLE_NAME,context,page, event);   		
		// Reload the page data if either the data or the table is missing from the session
		if ((data == null) || (violationlist == null))
		{
			// The EventResult of doLoad is discarded; only its side effect of storing fresh data
			// in the session is used, and both values are read back afterwards.
			doLoad(context, page, event);
			data = (DictionaryData) CommonUtility.getSessionData(context, "dataHandlerResult" + page.getName());									
			violationlist = EcmUIUtil.getTableDataFromSession(LIST_OF_ROWS_CUSTOMMULTISEL_UI_TABLE_NAME,context,page, event);			
		}
		pos[0] = data;
		pos[1] = violationlist;
		return pos;
    }
    
    /**
     * <code>doSearch</code>
     *
     * @param context   Baja context for this page.
     * @param page      The page instance associated with the search.
     * @param event     The page event.
     * @return An event result.
     */    
    public static EventResult doSearch(BajaContext context, Page page, PageEvent event)
    {
    	//  Get parameters of the query screen

    	try {
			// Raw filter values from the search form. A dropdown left at "any" submits
			// S_ALL_VALUES ("-1"), which the clause builders treat as no filter.
			String u_catval = (String)event.getParameter("catvalname");
			String u_pruleval = (String)event.getParameter("prulevalname");
			String u_ttypeval = (String)event.getParameter("ttypeName");
			String u_prival = (String)event.getParameter("pcvalname");
			String u_violcondition = (String)event.getParameter("violname");
			String u_violval = (String)event.getParameter("violvalname");
			String u_ncsinceval = (String)event.getParameter("sincevalname");
			String u_tnamecondition = (String)event.getParameter("tname");
			String u_tnameval = (String)event.getParameter("tnamevalname");
			String u_grpmbrcondition = (String)event.getParameter("grpmbrname");
			String u_grpmbrval = (String)event.getParameter("grpmbrvalname");
			String u_ignoreval = (String)event.getParameter("ignorename");
			// Whatever "ignorename" held is overwritten below. The checkbox maps to "-1", meaning
			// no filter and ignored rows shown, or to "N", meaning only rows whose ignored flag is
			// N.
			event.getParameter("ignorename");
			// True only when the checkbox value is "on", which browsers send for a checked box
			// without an explicit value.
			boolean currentIgnoreStatus = getIgnoredValue(event);
			if (currentIgnoreStatus)
				u_ignoreval = S_ALL_VALUES;
			else
				u_ignoreval = "N";

			StringBuffer prival = new StringBuffer(); 
			StringBuffer catvalsql = new StringBuffer();
			StringBuffer pruleval = new StringBuffer();
			StringBuffer violcondition = new StringBuffer();
			StringBuffer ncsinceval = new StringBuffer();
			StringBuffer ttypeval = new StringBuffer();
			StringBuffer tnamecondition = new StringBuffer();
			StringBuffer grpmbrcondition = new StringBuffer();
			StringBuffer ignoreval = new StringBuffer();

			// Each builder returns an empty buffer when its field is not set. Column names are the
			// inner query's aliases, so the clauses apply to the outer select.
			prival = createSubQuery(null, "pr", u_prival);
			catvalsql = ManagePolicyViolationsHandler.createSubQuery(null, "ct", u_catval);
			pruleval = createSubQuery(null, "rn", u_pruleval);
			violcondition = createSubQuery(u_violcondition, "cv", u_violval);
			HttpServletRequest request = context.getServletRequest();
			Locale aLocale= NLSUtil.getClientLocale(request);
			// Uses the client locale to parse the entered date. A date that does not parse in that
			// locale's short format throws, which lands in the catch and shows the search error.
			ncsinceval = ManagePolicyViolationsHandler.createTimeSubQuery("id", u_ncsinceval, context, aLocale);
			ttypeval = ManagePolicyViolationsHandler.createSubQuery(null, "tt", u_ttypeval);
			tnamecondition = ManagePolicyViolationsHandler.createSubQuery(u_tnamecondition, "tn", u_tnameval);
			// With hidden ignored rows this always gives "if= 'N'", so in that mode at least one
			// clause exists and getFinalSQL always wraps the query.
			ignoreval = ManagePolicyViolationsHandler.createSubQuery(null, "if", u_ignoreval);
			// Passes the chosen target type along so the group test can also require a matching
			// member target type.
			grpmbrcondition = ManagePolicyViolationsHandler.createGroupSubQuery(u_grpmbrcondition, u_grpmbrval, u_ttypeval);
			// Order only decides the order of the AND-joined clauses; getFinalSQL skips empty
			// entries.
			Object []subsqls = new Object[9];
			subsqls[0] = prival;
			subsqls[1] = catvalsql;
			subsqls[2] = pruleval;
			subsqls[3] = violcondition;
			subsqls[4] = ncsinceval;
			subsqls[5] = ttypeval;
			subsqls[6] = tnamecondition;
			subsqls[7] = ignoreval;
			subsqls[8] = grpmbrcondition;
	
			
			// For example, with only the ignore clause set, this becomes the outer select, "FROM
			// (", the inner query, then ") WHERE if= 'N'".
			String finalStringSQL = ManagePolicyViolationsHandler.getFinalSQL(subsqls).toString(); 
			
			// Called only to make sure the session dictionary exists; the old table list it
			// returns is replaced right after.
			Object [] pos = getOrCreateDataAndViolationList(context, page, event);
			DictionaryData data = (DictionaryData)pos[0];
			SimpleDataObjectList violationlist = (SimpleDataObjectList)pos[1];			
	    	// Create a new table model for each search
	    	violationlist= new SimpleDataObjectList();
	    	// The new list is put into data and data into the session before rows are added. Rows
	    	// are added afterwards to this same list object.
	    	violationlist.setBlockingSize(25);
	
			// get the ColumnInfo for the table  
	    	ColumnInfo c = ManagePolicyViolationsHandler.createTableColumns(context,event);	
			
			violationlist.setColumnInfo(c);
			// need to call Sort on the SimpleDataObjectList explicitly other wise the default does not
			// happen in sorting...
			violationlist.sort("0",true);
			
			// Keeps the result table in the session so paging, marking and apply all work on these
			// rows.
			data.put(LIST_OF_ROWS_CUSTOMMULTISEL_UI_TABLE_NAME, violationlist);
			CommonUtility.setSessionData(context, "dataHandlerResult" + page.getName(), data);
			
			//now set the current values into the new data
			if(u_catval != null) data.put("catIdSel", u_catval);
		    if(u_pruleval != null) data.put("prIdSel", u_pruleval);
	        if(u_prival != null) data.put("priorityChoiceIdSel", u_prival);
	        if(u_violcondition != null) data.put("violationChoiceIdSel", u_violcondition);
	        if(u_violval != null) data.put("violationValueTxt", u_violval);
	        if(u_ncsinceval != null) data.put("since", u_ncsinceval);
	        if(u_ttypeval != null) data.put("ttypeChoiceIdSel", u_ttypeval);
	        if(u_tnamecondition != null) data.put("targetNameChoiceIdSel", u_tnamecondition);
	        if(u_tnameval != null) data.put("targetNameIdTxt", u_tnameval);
			// the ignore field is always set from the current request
			if (currentIgnoreStatus)
				data.put("ignoreSelectedVal", S_TRUE);
			else
				data.put("ignoreSelectedVal", S_FALSE);
	        if(u_grpmbrcondition != null) data.put("groupMembershipChoiceIdSel", u_grpmbrcondition);
	        if(u_grpmbrval != null) data.put("groupMembershipValueTxt", u_grpmbrval);
			// Makes sure the table is empty before filling; it was just created, so this mainly
			// guards the invariant that only this search's rows appear.
			violationlist.clear();
	    	
	    	
			ArrayList rows = new ArrayList(1);

			// The first int array has one code per selected column in select-list order. The casts
			// in the loop below (Integer at 4, Timestamp at 11 and 12, RAW at 15 and 16) must stay
			// in step with it and with the outer select list.
			rows = TrackUtilities.executePreparedStatement(
			TrackUtilities.getConnection(context), finalStringSQL, null,null,
				   new int[] {1, 1, 1, 1, 2, 1, 1, 1, 1, 1, 1, 4, 4, 1, 1, 5, 5},
				   new int[] {256, 64, DISPLAY_ID_SIZE, DISPLAY_ID_SIZE, PRIORITY_SIZE, RULENAME_SIZE, CATEGORY_SIZE, COLUMNNAME_SIZE, DISPLAYNAME_SIZE, URL_SIZE, COLUMNVALUE_SIZE, 0, 0, IGNOREDFLAG_SIZE, IGNOREDBY_SIZE, 0, 0},
				   false);
			
			ServletContext servletContext = (ServletContext)context.getService(ServletContext.class, null);
			// Caps how many rows are added. For example, with a cap of 500 and 600 rows fetched,
			// rows 0 to 499 are added, the loop stops at count 500 and the max-rows message is
			// returned.
			int maxRows = SearchUtil.getMaxNumRows(servletContext);
			boolean _maxRowsExceeded = false;
			
			if (rows != null)
			{
				for (int count = 0; count < rows.size(); count++)
				{
					// Checked before reading the row, so exactly maxRows rows end up in the table.
					if (count >= maxRows){
						_maxRowsExceeded = true;
						break;
					}
					Object [] row = (Object [])rows.get(count);
					String targetName = (String)row[0];
					String targetType = (String)row[1];
					String typeDisplayName = (String)row[2];
					// Prefers the localized label for the type; the database display name is used
					// only when no label comes back.
					String localizedTypeDisplayName = TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType);
					typeDisplayName = (localizedTypeDisplayName!=null)?localizedTypeDisplayName:typeDisplayName;

					String displayID = (String)row[3];
	
					// Priority drives both the icon source and its tooltip text in the client
					// locale.
					Integer priority = (Integer)row[4]; 
					String priorityImage = PolicyUtil.getPriorityImageSrc(priority);
					String priorityToolTip = PolicyUtil.getPriorityImageAltText(priority, aLocale);
					
					String policyRule = (String)row[5];
					String rule_display_name = PolicyUtil.getPolicyDisplayText(policyRule, displayID, "_NAME", aLocale);
	
					String category = (String)row[6];
					
					// Builds the message key for the category's localized name. For example,
					// "security" becomes "CATEGORY_SECURITY"; the raw name is passed in as well,
					// alongside the key.
					String category_display_id = "CATEGORY" + '_' + category.toUpperCase(); 
					String category_display_name = PolicyUtil.getPolicyDisplayText(category, category_display_id, null, aLocale);
	
					String colName = (String)row[7];
					String displayName = (String)row[8];
					String policyRuleURL = (String)row[9];
					String colValue = (String)row[10];

					// Looks up the violation column's label with the column name as key, passing
					// the stored display name along with it.
					String column_display_name = PolicyUtil.getPolicyDisplayText(displayName, colName, null, aLocale);					

					Timestamp lastEval = (Timestamp)row[11]; 
					Timestamp nonCompSince = (Timestamp)row[12];

					String ignore = (String)row[13]; 
					String ignoredBy = (String)row[14]; 

					// Both RAW IDs are stored as strings. The row ID string is what onApply binds
					// in its UPDATE.
					RAW violation_id =  (RAW)row[15];
					String s_violationid = violation_id.stringValue();

					RAW row_id =  (RAW)row[16];
					String s_row_id = row_id.stringValue();

					HashMap props = new HashMap();
					props.put("type", targetType);
					props.put("target", targetName);
					// Builds the link to the target's home page from its type and name.
					String targetURL = IntegrationManager.getTargetHomepageURL(servletContext, request, targetType, props);
			
					// A Hashtable rejects null values, which is why each optional value below is
					// added only when non-null.
					Hashtable oneRow = new Hashtable();

					oneRow.put(VIOLATION_ID_HIDDEN,s_violationid);						
					oneRow.put(ROW_ID_HIDDEN,s_row_id);												
		
					if (targetName != null)
						oneRow.put(TARGET_NAME_T,targetName);
					if (targetURL != null)
						oneRow.put(TARGET_DEST_T,targetURL);					
					if (typeDisplayName != null)
						oneRow.put(TARGET_TYPE_T,typeDisplayName);
					if (rule_display_name != null)
						oneRow.put(POLICY_RULE_T,rule_display_name);					
					if (priorityImage != null)
						oneRow.put(PRIORITY_T,priorityImage);
					if (priorityToolTip != null)
						oneRow.put(PRIORITY_T_TOOLTIP,priorityToolTip);					
					if (category_display_name != null)
						oneRow.put(CATEGORY_T,category_display_name);						
					if (column_display_name != null)
						oneRow.put(VIOLATIONNAME_T,column_display_name);						
					// A value of 25 characters or fewer is stored unchanged.
					if (colValue != null)
					{
						// insert a soft hyphen after every 25 characters so that long values can wrap
						StringBuffer newColValueBuffer = new StringBuffer();
						// Set inside the loop, so it is true exactly when the value was split.
						boolean found = false;
						int index = 0;
						// Worked example: with 60 characters, pieces 0-25 and 25-50 each get a
						// soft hyphen, the loop stops with 10 left, and those 10 are appended as
						// the tail. With 26 characters the result is 25 characters, a hyphen, then
						// 1 character.
						if (colValue.length() > 25)
						{
							// 0xAD is the Unicode soft hyphen, which is invisible unless the
							// browser breaks the line there.
							char softHyphen = 0xAD;
							do
							{
								found = true;
								// The loop condition guarantees at least 25 characters remain from
								// index, so this substring never runs past the end.
								String token = colValue.substring(index, index + 25);
                                newColValueBuffer.append(token);
                                newColValueBuffer.append(softHyphen); 
								index += 25;
							} while ((colValue.length() - index) >= 25);
							
							// The remainder after the last full piece. It is empty when the length
							// is an exact multiple of 25, so a 50-character value ends with a
							// hyphen.
							String token = colValue.substring(index, colValue.length());
							
                            newColValueBuffer.append(token);
						}
						// Found can only be true when the split branch ran, so the buffer is never
						// used empty.
						if (found)
						oneRow.put(VIOLATION_T, newColValueBuffer.toString());						
						else	
						oneRow.put(VIOLATION_T, colValue);
                                                
					}									
					// A null flag cannot occur here because the query returns nvl(ignored_flag,
					// 'N'). The flag decides which ignored state the rule link points at.
					boolean ig = "Y".equals(ignore); 
					// Builds the rule column's link target from the rule, the target and the row's
					// ignored state.
					String policyRuleDestURL = RollupBean.getViolationCountUrlDest(policyRule, targetName, targetType, ig, context);
					
					oneRow.put(POLICY_RULEDEST_T, policyRuleDestURL);					  

					// Formatting runs even for a null timestamp, but the result is stored only
					// when the timestamp exists.
					String uiStr = NLSUtil.getFormattedDate(aLocale, lastEval);
					if (lastEval != null)
						oneRow.put(LAST_EVAL_T,uiStr);					
					uiStr = NLSUtil.getFormattedDate(aLocale, nonCompSince);
					if (nonCompSince != null)
						oneRow.put(NON_COMPLIANCESINCE_T, uiStr);					

					// The shown flag and its hidden original start equal. onApply updates only
					// rows whose two values have diverged since.
					if (ignore != null)
					{
						String ignoreStatus = "Y".equalsIgnoreCase(ignore) ? S_TRUE : S_FALSE;
						String origignoreStatus = "Y".equalsIgnoreCase(ignore) ? S_TRUE : S_FALSE;						
						oneRow.put(IGNORE_T,ignoreStatus);
						oneRow.put(ORIG_IGNORE_HIDDEN,origignoreStatus);
					}
					// Both the shown and the original user are set to an empty string when nobody
					// ignored the row, so revert and apply always find a value.
					if (ignoredBy != null)
					{
						oneRow.put(IGNOREDBY_T, ignoredBy);
						oneRow.put(ORIG_USERNAME,ignoredBy);						
					}
					else
					{
						oneRow.put(IGNOREDBY_T,"");		
						oneRow.put(ORIG_USERNAME,"");												
					}

					// Wraps the row so the table can read values by key, and so later handlers can
					// update them with updateItem.
					KeyedDisplayItem kdi1 = new KeyedDisplayItem(oneRow);
					violationlist.addItem(kdi1); 	   
				   	   
				}
			}
			

			// An empty or missing result shows an info message instead of redirecting. The empty
			// table is already in the session.
			if ((rows == null) || ((rows != null) && rows.size() == 0))
			{   String msg1 = EcmUIUtil.getResourceString(context, SearchResourceBundle.class.getName(), "MSG_EMPTYSEARCH", null);
                String msg2 = EcmUIUtil.getResourceString(context, SearchResourceBundle.class.getName(), "INFO_NORESULTS", null);
                OnlineHelp.setHelpTopic(context, page);
                return EcmSessionUtil.createInfoMessage(page, null, msg1, msg2, null);                
			}
			
            // A capped result still keeps the first maxRows rows in the session table, but the
            // page shows the max-rows notice instead of redirecting.
            if (_maxRowsExceeded) 
            {           	
				String msg = SearchUtil.getMaxRowsExceededMsg(servletContext, request, null);
				OnlineHelp.setHelpTopic(context, page);
				return EcmSessionUtil.createInfoMessage(page, null, "", msg, null);                                
            }
			     
        } catch (Throwable e) {
            // Any failure, including a date parse error or a database error, ends in a localized
            // search error message with the cause text.
            String msg1 = EcmUIUtil.getResourceString(context, SearchResourceBundle.class.getName(), "ERR_SEARCH", null);
            String throwableMessage = EcmUtil.getWhy(e, context.getServletRequest());
            OnlineHelp.setHelpTopic(context, page);
            return EcmSessionUtil.createErrorMessage(page, null, msg1, throwableMessage, null);
        }

		// Reached only on a successful, non-empty, uncapped search.
		return redirectToManagePolicyViolationsPage(context);
    }
    
    private static EventResult redirectToManagePolicyViolationsPage(BajaContext context) {
        // Builds a fresh page for the managePolicyViolations path. Its table is then rendered from
        // the session data.
        Page newPage = EcmUIUtil.constructPage( context, "ecm/search/managePolicyViolations",
                (Dictionary)null, null);
        return new UIEventResult(newPage);
    }
    
    
    /**
     * Builds one WHERE condition on an alias of the inner query. With no match option it is plain
     * equality. With an option it is case-insensitive LIKE or NOT LIKE for contains, or = or <>
     * for exact. A null, empty or "-1" value, or an unknown option, gives an empty buffer.
     */
    private static StringBuffer createSubQuery(String containOptions, String colName, String colValue)
	{
    	StringBuffer subQuery = new StringBuffer();
    	// The null and sentinel checks come first, so none of the branches below ever sees a
    	// missing value.
    	if (  (colValue != null) &&
    			(!colValue.equals(S_ALL_VALUES)) &&
    			(!colValue.equals(EMPTY_STRING))
    	   )
    	{
	    	// A null option is used for dropdown fields, which always need an exact match.
	    	if (containOptions != null)
	    	{
	    		// Example: ("OPT_CONTAINS", "tn", "db") gives " NLS_UPPER (tn )  like
	    		// NLS_UPPER('%db%')  {escape '#'} ".
	    		if (containOptions.equals("OPT_CONTAINS"))
	    		{
	    			if (colValue != null)
	     		       colValue = EcmUtil.getStringWithEscapeChars(colValue, true);
	    			// NLS_UPPER on both sides makes the match ignore case under the session's
	    			// language rules. The JDBC escape clause names # as the LIKE escape character,
	    			// and the escaping call is passed true for these pattern branches.
	    			subQuery.append(" NLS_UPPER (");
	    			subQuery.append(colName);
	    			subQuery.append(" ) ");	    			
	    			subQuery.append(" like " );
	    			subQuery.append(" NLS_UPPER('%");
	    			subQuery.append(colValue);
	    			subQuery.append("%') ");
	    			subQuery.append(" {escape '#'} " );	    			
	    		}
	    		else if (containOptions.equals("OPT_NOTCONTAINS"))
	    		{
	    			if (colValue != null)	    			
	    			   colValue = EcmUtil.getStringWithEscapeChars(colValue, true);
	    			subQuery.append(" NOT NLS_UPPER (");
	    			subQuery.append(colName);
	    			subQuery.append(" ) ");
	    			subQuery.append(" like " );
	    			subQuery.append(" NLS_UPPER('%");	    			
	    			subQuery.append(colValue);
	    			subQuery.append("%') ");
	    			subQuery.append(" {escape '#'} " );	    			
	    		}
	    		else if (containOptions.equals("OPT_EXACT"))
	    		{
	    			// Exact branches pass false to the escaping call, since the value is compared
	    			// with = or <> rather than used as a LIKE pattern.
	    			if (colValue != null)	    			
	    			   colValue = EcmUtil.getStringWithEscapeChars(colValue, false);	    			
	    			subQuery.append(colName);
	    			subQuery.append("= ");
	    			subQuery.append("'");	    			
	    			subQuery.append(colValue);
	    			subQuery.append("'");	    			
	    		}
	    		else if (containOptions.equals("OPT_NOTEXACT"))
	    		{
	    			if (colValue != null)	    			
	    			   colValue = EcmUtil.getStringWithEscapeChars(colValue, false);	    			
	    			subQuery.append(colName);
	    			subQuery.append(" <> ");	    			
	    			subQuery.append("'");	    			
	    			subQuery.append(colValue);
	    			subQuery.append("'");	    			
	    		}	    		
	    	}
	    	else
	    	{
    			// Example: (null, "if", "N") gives "if= 'N'", the clause doSearch uses to hide
    			// ignored rows.
    			if (colValue != null)	    			
 			       colValue = EcmUtil.getStringWithEscapeChars(colValue, false);	    			    		
	    		subQuery.append(colName);
    			subQuery.append("= ");
    			subQuery.append("'");	    			
    			subQuery.append(colValue);
    			subQuery.append("'");	    			
	    	}
    	}
		// May be empty; getFinalSQL treats a zero-length buffer as no condition.
		return subQuery;
	}
    
    /**
     * Builds "colName <= end of the entered day" for the non-compliant-since filter. For example,
     * a day typed in the client's short date format becomes that day at 23:59:59 in local time, so
     * violations first seen any time that day still match.
     */
    private static StringBuffer createTimeSubQuery(String colName, 
    								    		   String colValue,
			                                       BajaContext context, 
			                                       Locale locale)
       throws Exception
    	{
    		
    		StringBuffer subQuery = new StringBuffer();
    		if (  (colValue != null) &&
    				(!colValue.equals(S_ALL_VALUES)) &&
    				(!colValue.equals(EMPTY_STRING))
    		   ) 
    		{
    			//parse the date
    			//convert the date
    			DateFormat client_df = DateFormat.getDateInstance(DateFormat.SHORT, locale);
    			// Strict parsing makes impossible dates, such as month 13, throw a ParseException
    			// instead of rolling over into the next year.
    			client_df.setLenient(false);
    			// The parsed date sits at midnight, so only the hour, minute and second are moved
    			// below and milliseconds stay zero.
    			java.util.Date untilDt = client_df.parse(colValue);
    			java.util.Calendar untilCal = java.util.Calendar.getInstance(locale);
    			untilCal.setTime(untilDt);
    			// Moves the bound to the last second of the day so the <= comparison includes the
    			// whole day.
    			untilCal.set(java.util.Calendar.HOUR_OF_DAY, 23);
    			untilCal.set(java.util.Calendar.MINUTE, 59);
    			untilCal.set(java.util.Calendar.SECOND, 59);
    			untilDt = untilCal.getTime();
    			// match everything up to the end of the entered day
    			long ccolVal = untilDt.getTime();
    			// Timestamp.toString gives the yyyy-mm-dd hh:mm:ss.fffffffff text form, which
    			// Formatter turns into an SQL date expression.
    			String tt = new Timestamp(ccolVal).toString();
    			// The result is appended as SQL text as it is, so it must be a complete
    			// expression.
    			String sqldateval = Formatter.toDateSQL(context, tt);

    			// Uses the "id" alias, the row's initial_date in the inner query.
    			subQuery.append(colName);
    			subQuery.append(" <= ");
    			subQuery.append(sqldateval);
    		}
    		    		
    		return subQuery;
    	}    

    /**
     * Builds a correlated EXISTS or NOT EXISTS test against the flattened group memberships. The
     * outer tn alias links each result row to the groups its target belongs to. The second value
     * is the chosen target type, which narrows the member type when set. A missing, empty or "-1"
     * group value, a null option or an unknown option gives an empty buffer.
     */
    private static StringBuffer createGroupSubQuery(String containOptions, String groupColValue1, String groupColValue2)
	{
    	StringBuffer subQuery = new StringBuffer();
    	if (  (groupColValue1 != null) &&
    			(!groupColValue1.equals(S_ALL_VALUES)) &&
 			    (!groupColValue1.equals(EMPTY_STRING))    			
    	   )
    	{
	    	if (containOptions != null)
	    	{
	    		// Left empty when no target type is chosen, so membership is then checked by
	    		// target name alone.
	    		StringBuffer ttypeQuery = new StringBuffer();
	    		// Uses the same "any" sentinel and empty checks as the group value.
	    		if (  (groupColValue2 != null) &&
    				 (!groupColValue2.equals(S_ALL_VALUES)) &&
    				 (!groupColValue2.equals(EMPTY_STRING))    			
    	   		   )
	    			
	    		{
	    			ttypeQuery.append(" AND member_target_type = ");
	    			ttypeQuery.append("'");
	    			ttypeQuery.append(EcmUtil.getStringWithEscapeChars(groupColValue2, false));
	    			ttypeQuery.append("'");	    			
	    		}
	    		// Example: ("OPT_CONTAINS", "prod", "") gives an EXISTS subquery whose
	    		// composite_target_name matches %prod% regardless of case, with member_target_name
	    		// = tn and no type condition.
	    		if (containOptions.equals("OPT_CONTAINS"))
	    		{
	    			if (groupColValue1 != null)
	    			   groupColValue1 = EcmUtil.getStringWithEscapeChars(groupColValue1, true);
	    			// Each branch closes the EXISTS bracket only after the correlation and the
	    			// optional type condition are added.
	    			subQuery.append(" EXISTS (SELECT * FROM mgmt$group_flat_memberships WHERE nls_upper(composite_target_name) LIKE ");	    			
	    			subQuery.append( "nls_upper(" + "'%");
	    			subQuery.append(groupColValue1);
	    			subQuery.append("%') ");
	    			subQuery.append(" {escape '#'} " );	    			
	    			// Correlates to the outer query's target-name alias. This is why getFinalSQL
	    			// must wrap the inner query whenever this clause is present.
	    			subQuery.append(" and member_target_name = tn ");
	    			subQuery.append(ttypeQuery.toString());
	    			subQuery.append(" ) ");
	    		}
	    		else if (containOptions.equals("OPT_NOTCONTAINS"))
	    		{
	    			if (groupColValue1 != null)
	    			   groupColValue1 = EcmUtil.getStringWithEscapeChars(groupColValue1, true);
	    			
	    			subQuery.append(" NOT EXISTS (SELECT * FROM mgmt$group_flat_memberships WHERE nls_upper(composite_target_name) LIKE ");
	    			subQuery.append("nls_upper(" + "'%");	    			
	    			subQuery.append(groupColValue1);
	    			subQuery.append("%') ");
	    			subQuery.append(" {escape '#'} " );
	    			subQuery.append(" and member_target_name = tn ");	    			
	    			subQuery.append(ttypeQuery.toString());
	    			subQuery.append(" ) ");	    			
	    		}
	    		else if (containOptions.equals("OPT_EXACT"))
	    		{
	    			if (groupColValue1 != null)
	    			   groupColValue1 = EcmUtil.getStringWithEscapeChars(groupColValue1, false);
	    			
	    			// Exact matching compares composite_target_name directly, with case taken into
	    			// account.
	    			subQuery.append(" EXISTS (SELECT * FROM mgmt$group_flat_memberships WHERE composite_target_name = ");	    			
	    			
	    			subQuery.append("'");	    			
	    			subQuery.append(groupColValue1);
	    			subQuery.append("'");
	    			subQuery.append(" and member_target_name = tn ");	    			
	    			subQuery.append(ttypeQuery.toString());	    			
	    			subQuery.append(" ) ");	    			
	    		}
	    		else if (containOptions.equals("OPT_NOTEXACT"))
	    		{
	    			if (groupColValue1 != null)
	     			   groupColValue1 = EcmUtil.getStringWithEscapeChars(groupColValue1, false);	    			
	    			
	    			subQuery.append(" NOT EXISTS (SELECT * FROM mgmt$group_flat_memberships WHERE composite_target_name = ");	    			
	    			
	    			subQuery.append("'");	    			
	    			subQuery.append(groupColValue1);
	    			subQuery.append("'");
	    			subQuery.append(" and member_target_name = tn ");	    			
	    			subQuery.append(ttypeQuery.toString());	    			
	    			subQuery.append(" ) ");	    			
	    		}	    		
	    	}
	    	
    	}
		// Empty unless one of the four options matched.
		return subQuery;
	}
    
    
    
   
    /**
     * Joins the non-empty clauses with AND. The first one found triggers the outer select wrapper,
     * ") WHERE ", then the clause. With no clauses at all, only the inner query with its priority
     * ordering is returned.
     */
    private static StringBuffer getFinalSQL(Object [] subsqls)
    {
    	StringBuffer query = new StringBuffer();
    	boolean first_clause_alreadyfound = false;
    	boolean sub_query_created = false;
    	
    	for (int count = 0; count < subsqls.length; count++)
    	{
    		StringBuffer sub = (StringBuffer)subsqls[count];
    		// A zero-length buffer means its filter was not set, so it adds neither AND nor text.
    		if ((sub.length()>0) && (!sub.toString().equals(EMPTY_STRING)))
    		{	
    			// AND goes only between clauses, never before the first one.
    			if (first_clause_alreadyfound)
    			{
    				query.append(" AND ");
    			}
    			else
    			// when the first one is found, we add the query text the conditions apply to
    	    	if (!first_clause_alreadyfound)
    	    	{
    	    		first_clause_alreadyfound = true;
    				// The wrapper exists so the conditions can use the inner aliases such as tn,
    				// cv and id, which cannot be referenced in the inner query's own WHERE.
    				query.append(outerPolicyViolationsSQL);     	    		
    				query.append(innerPolicyViolationsSQL);
    				// Closes the bracket that outerPolicyViolationsSQL left open.
    				query.append(") WHERE ");
    	    	}
    			query.append(sub.toString());
				sub_query_created = true;     				    			
    		}
    			
    		
    	}

    	// Without any condition the wrapper is skipped and the bare inner query is used, with the
    	// same columns in the same order.
    	if (!sub_query_created)
    	  query.append(innerPolicyViolationsSQL);		
    	
    	return query;
    }
  
    /**
     * <code>handleUITableBlockingEvent</code>
     *
     * @param context   Baja context for this page.
     * @param page      The page instance associated with the search.
     * @param event     The page event.
     * @return An event result.
     */    
    public static EventResult handleUITableBlockingEvent(BajaContext context, Page page, PageEvent event)
    {
        // Records the current block's checkboxes into the session table before the table moves to
        // another block. Otherwise checks made on this block would be lost when paging.
        saveSelections(context, page, event);
		return EcmUIUtil.handleUITableBlockingEvent(context, page, event);
    }
    
    /**
     * Copies each visible row's per-row ignore checkbox into that row's IGNORE_T value. Only the
     * rows of the block currently shown are touched.
     */
    private static void saveSelections(BajaContext context, Page page, PageEvent event)
    {
    	// Works on the session table, so its changes persist for later handlers without storing it
    	// again.
    	SimpleDataObjectList list = EcmUIUtil.getTableDataFromSession(LIST_OF_ROWS_CUSTOMMULTISEL_UI_TABLE_NAME, context, page, event);
    	String S_DESTLEN = "violationRows:length"; 
    	String S_IGNORED = "violationRows:tableignrname:";
		
	    // rowNum is the 1-based number of the block's first row. Without it the block is assumed
	    // to start at row 1.
	    String start = (page.getProperty("rowNum") != null) ? page.getProperty("rowNum") : "1";  
	    String destLen = event.getParameter(S_DESTLEN);
	    int len = 0;
	    // The table submits how many rows it showed. When the parameter is missing, len stays 0
	    // and nothing is updated.
	    if (destLen != null)
		    len = Integer.parseInt(event.getParameter(S_DESTLEN));
		int idx  = 0;
		// Converts to a 0-based list index. For example, rowNum "26" with length 25 updates items
		// 25 to 49.
		if (start != null)
		     idx = Integer.parseInt(start) - 1;		    	    
		for (int i=0; i < len; i++)
		{
			// Browsers do not submit unchecked checkboxes, so a missing parameter for row i means
			// unchecked and stores "false".
			String ignored = event.getParameter(S_IGNORED + i) != null ? S_TRUE : S_FALSE;
			// Uses getItem, which, per the call's note, maps the displayed position through the
			// current sort. The other handlers loop with getActualItem over every row.
			KeyedDisplayItem kd = (KeyedDisplayItem)list.getItem(idx + i); // this call adjust for sorting
			kd.updateItem(IGNORE_T, ignored);
		}
    }
    
    
    /**
     * <code>onApply</code>
     *
     * @param context   Baja context for this page.
     * @param page      The page instance associated with the search.
     * @param event     The page event.
     * @return An event result.
     */
	public static EventResult onApply(BajaContext context, Page page, PageEvent event)  
	{
		// True when ignored rows are shown. When false, rows newly marked ignored must leave the
		// table after saving.
		boolean ignoreValue = getIgnoredValue(event);
		int count = 0;
		ArrayList removeIndexArry = new ArrayList();	
		// Makes sure the session table exists, rebuilding it through doLoad if needed, before the
		// current block's checkboxes are merged in.
		Object [] pos = getOrCreateDataAndViolationList(context, page, event);
		DictionaryData data = (DictionaryData)pos[0];
		SimpleDataObjectList violationlist = (SimpleDataObjectList)pos[1];
		
		//update it with flags set by user
		saveSelections(context, page, event);
		
		// Creates a session if none exists.
		HttpServletRequest request = context.getServletRequest();
		request.getSession(true);
		OracleConnection conn = null;
		OraclePreparedStatement stmt = null;
		OracleCallableStatement cstmt = null;
		try {
		   conn = TrackUtilities.getConnection(context);
		   // Asks the database for the current user name, which is stored as ignored_by for rows
		   // being ignored.
		   cstmt = (OracleCallableStatement) conn.prepareCall("begin ? := mgmt_user.get_current_em_user(); end; ");
		   cstmt.clearParameters();
		   cstmt.registerOutParameter(1, java.sql.Types.VARCHAR);
		   cstmt.execute();
		   String userName = cstmt.getString(1);
		   //should close the statement after fetching
		   cstmt.close();
		   
		   // Updates one violation row by its row ID. Only rows whose flag changed since the last
		   // load or apply are sent.
		   stmt  = (OraclePreparedStatement) 
		   conn.prepareStatement("UPDATE mgmt_policy_violation_rows SET ignored_flag = ?, ignored_by = ? WHERE row_id = ? ");
		   // Sets the driver's update batch size to 30, so execute calls below are grouped before
		   // being sent. The commit after the loop makes them all permanent together.
		   stmt.setExecuteBatch(30);
		   // Loops over every row in the table, not just the visible block, so changes made on
		   // other blocks are saved too.
		   for(int i=0; i<violationlist.getSize(); i++) {
		     KeyedDisplayItem row = (KeyedDisplayItem)violationlist.getActualItem(i);
		     String row_id = (String)row.selectValue(ROW_ID_HIDDEN);
		     String s_curr_ignore = (String)row.selectValue(IGNORE_T);
		     String s_orig_ignored = (String)row.selectValue(ORIG_IGNORE_HIDDEN);
		     // new Boolean gives false for null or any text other than "true", so a row missing
		     // either value counts as not ignored.
		     Boolean curr_ignore = new Boolean(s_curr_ignore);
		     Boolean orig_ignored = new Boolean(s_orig_ignored);
		     //only update it if the values differ
		     if (!curr_ignore.equals(orig_ignored))
		     {
				   // Ignored rows get "Y" and the current user. Rows being un-ignored get "N" and
				   // a null ignored_by.
				   stmt.clearParameters();
				   stmt.setString(1, curr_ignore.booleanValue()?"Y":"N");
				   //if this is not true, we will populate null
				   stmt.setString(2, curr_ignore.booleanValue()?userName:null);
				   stmt.setString(3, row_id);			
				   // Queued in the update batch rather than necessarily sent right away.
				   stmt.execute();
				   
				// rows that are now ignored are not shown when ignored rows are hidden,
				// so remember them for removal
				   if (curr_ignore && !ignoreValue)
				   {
					   // Rows are collected here and removed only after the commit. A failed save
					   // therefore leaves the table unchanged.
					   removeIndexArry.add(row);
					   
				   }				   
				   
		     }			 
		   }
		   //should close the statement after fetching
		   stmt.close();		   
		   // All changed rows are committed together. An SQLException at any point leads to a
		   // rollback in the catch below.
		   conn.commit();
		 // Remove the rows that are no longer displayed
		   if (!ignoreValue)   
		   for (int cc=0; cc < removeIndexArry.size(); cc++)
		   {
			   // Every collected row already met the changed-and-now-ignored test, so the repeated
			   // checks here hold for each of them.
			   KeyedDisplayItem row = (KeyedDisplayItem)removeIndexArry.get(cc);
			     String row_id = (String)row.selectValue(ROW_ID_HIDDEN);
			     String s_curr_ignore = (String)row.selectValue(IGNORE_T);
			     String s_orig_ignored = (String)row.selectValue(ORIG_IGNORE_HIDDEN);
			     Boolean curr_ignore = new Boolean(s_curr_ignore);
			     Boolean orig_ignored = new Boolean(s_orig_ignored);
			     if (!curr_ignore.equals(orig_ignored))
				     {
						    if (curr_ignore)
							   {
								   // Each row is looked up by object, so removing one does not
								   // shift the lookup of the next.
								   int index = violationlist.indexOf(row);
								   violationlist.removeItem(index);									   
							   }			     	
				     }
					    
		   }
		   
		   
		   
		   // Update the orig values in the hidden columns so that the next apply compares
		   // against the saved state
		   for(int i=0; i<violationlist.getSize(); i++) {
			     // Runs over the remaining rows, so rows just removed are skipped. It makes each
			     // changed row's shown and original values match the saved state.
			     KeyedDisplayItem row = (KeyedDisplayItem)violationlist.getActualItem(i);
			     String row_id = (String)row.selectValue(ROW_ID_HIDDEN);
			     String s_curr_ignore = (String)row.selectValue(IGNORE_T);
			     String s_orig_ignored = (String)row.selectValue(ORIG_IGNORE_HIDDEN);
			     Boolean curr_ignore = new Boolean(s_curr_ignore);
			     Boolean orig_ignored = new Boolean(s_orig_ignored);
			     
			     if (!curr_ignore.equals(orig_ignored))
			     {
		            // Newly ignored rows show the current user, the same name written to the
		            // database.
		            if (curr_ignore)
				    {	    	
			          row.updateItem(IGNOREDBY_T, userName);					
			          row.updateItem(ORIG_USERNAME, userName);	
				    }
		            else
				    {	    	
				    	  // For unselected rows the Ignored By value is cleared
			          row.updateItem(IGNOREDBY_T, "");
					
			          row.updateItem(ORIG_USERNAME, "");					
				    }	
					// Resets the baseline, so a second apply without further changes sends no
					// updates.
					row.updateItem(ORIG_IGNORE_HIDDEN, s_curr_ignore);                       
					              					 
			     }
			   }
		     
		     
		} catch (SQLException e) {
			// Undoes any rows already sent in this transaction, so no partial save stays.
			JDBCUtil.forceTransactionRollback(conn);           
		
        	 String msg1 = EcmUIUtil.getResourceString(context, SearchResourceBundle.class.getName(), "ERR_SEARCH", null);
	            String throwableMessage = EcmUtil.getWhy(e, context.getServletRequest());
	            OnlineHelp.setHelpTopic(context, page);	                      
	            return EcmSessionUtil.createErrorMessage(page, null, msg1, throwableMessage, null);

		} catch (Exception e) {
	            // Non-SQL failures are reported the same way, but no rollback is issued here.
	            String msg1 = EcmUIUtil.getResourceString(context, SearchResourceBundle.class.getName(), "ERR_SEARCH", null);
	            String throwableMessage = EcmUtil.getWhy(e, context.getServletRequest());
	            OnlineHelp.setHelpTopic(context, page);	                      
	            return EcmSessionUtil.createErrorMessage(page, null, msg1, throwableMessage, null);
		} finally {
		   // All three resources are closed on every path, including the early returns from the
		   // catch blocks.
		   JDBCUtil.close(cstmt);
		   JDBCUtil.close(stmt);
		   JDBCUtil.close(conn);
		}
		
		// store the updated table back into the session
		data.put(LIST_OF_ROWS_CUSTOMMULTISEL_UI_TABLE_NAME,
				violationlist);
		// Stores the dictionary with the updated list back in the session before redirecting.
		CommonUtility.setSessionData(context, "dataHandlerResult"
				+ page.getName(), data);		
		
		
		// Reached only after a successful commit.
		return redirectToManagePolicyViolationsPage(context);
	}	

	/**
	 * Reads the page-level "ignorename" checkbox, the show-ignored-rows switch, not the per-row
	 * checkboxes. A null event or a missing parameter means false.
	 */
	private static boolean getIgnoredValue(PageEvent event)
	{
		boolean currentIgnoreStatus = false;
		if (event == null)
			return currentIgnoreStatus;
		// The parameter is absent when the box is unchecked, so the default of false stands.
		String u_ignoreval =  (String)event.getParameter("ignorename");
		if (u_ignoreval != null)
		{
		   // Only the exact value "on" counts as checked.
		   if (u_ignoreval.equals("on"))
			   currentIgnoreStatus = true;
		   else
			   currentIgnoreStatus = false;			
		}
		
		return currentIgnoreStatus;
	
	}
	
	/**
	 * Marks every row in the table as ignored in memory only; nothing is saved until onApply. The
	 * shown user is set back to the original user, so a row that was not ignored before shows an
	 * empty user until saved.
	 */
	public static EventResult markAll(BajaContext context, Page page, PageEvent event){
		Object [] pos = getOrCreateDataAndViolationList(context, page, event);
		DictionaryData data = (DictionaryData)pos[0];
		SimpleDataObjectList violationlist = (SimpleDataObjectList)pos[1];
		for(int i=0; i<violationlist.getSize(); i++) {
			KeyedDisplayItem row = (KeyedDisplayItem)violationlist.getActualItem(i);
			// Covers every row, including those on other blocks.
			row.updateItem(IGNORE_T, S_TRUE);
			String origUserName = (String)row.selectValue(ORIG_USERNAME);
			// The actual user name is filled in only by onApply once the change is saved.
			row.updateItem(IGNOREDBY_T, origUserName);
		}
		return redirectToManagePolicyViolationsPage(context);
	}
	  
	/**
	 * Clears the ignore mark and the shown user on every row, in memory only; the originals stay
	 * so revert can undo it.
	 */
	public static EventResult unmarkAll(BajaContext context, Page page, PageEvent event){
		Object [] pos = getOrCreateDataAndViolationList(context, page, event);
		DictionaryData data = (DictionaryData)pos[0];
		SimpleDataObjectList violationlist = (SimpleDataObjectList)pos[1];
		for(int i=0; i<violationlist.getSize(); i++) {
			KeyedDisplayItem row = (KeyedDisplayItem)violationlist.getActualItem(i);
			// Rows whose original flag was "true" now differ from it, so onApply will un-ignore
			// them in the database.
			row.updateItem(IGNORE_T, S_FALSE);
			row.updateItem(IGNOREDBY_T, "");					
		}
		return redirectToManagePolicyViolationsPage(context);
	}
	  
	/**
	 * Restores every row's shown flag and user from the hidden originals, discarding unsaved marks
	 * across all blocks.
	 */
	public static EventResult revert(BajaContext context, Page page, PageEvent event){
		Object [] pos = getOrCreateDataAndViolationList(context, page, event);
		DictionaryData data = (DictionaryData)pos[0];
		SimpleDataObjectList violationlist = (SimpleDataObjectList)pos[1];
		for(int i=0; i<violationlist.getSize(); i++) {
			KeyedDisplayItem row = (KeyedDisplayItem)violationlist.getActualItem(i);
			// Null checks keep rows that lack an original value unchanged rather than failing.
			String origValue = (String)row.selectValue(ORIG_IGNORE_HIDDEN);
			if(origValue != null) {
				row.updateItem(IGNORE_T, origValue);
			}
			// For rows that were never ignored this is the empty string set at load time.
			String origUserName = (String)row.selectValue(ORIG_USERNAME);
			if(origUserName != null) {
				row.updateItem(IGNOREDBY_T, origUserName);					
			}
		}
		return redirectToManagePolicyViolationsPage(context);
	}
	
    /**
     * Gets all the categories as defined in the policy library.
     * 
     * @param context the current Bajacontext.
     * @return a list of localized and non-localized category names and ids.
     * @throws Exception, possible OMS exception.
     */
    public static SimpleDataObjectList getCategories(BajaContext context) throws Exception {

            // Builds the category dropdown. Its "any" entry carries S_ALL_VALUES, which
            // createSubQuery treats as no filter.
            SimpleDataObjectList catList = new SimpleDataObjectList();
    	    HttpServletRequest request = context.getServletRequest();
    	    Locale aLocale= NLSUtil.getClientLocale(request);   	   
    	    
            // Returns each distinct category once. With a null result the list stays completely
            // empty, without even the "any" entry.
            ArrayList rows = TrackUtilities.executePreparedStatement(TrackUtilities.getConnection(context), "SELECT distinct(category) FROM mgmt_policy_rule", null, null, new int[] {1}, new int[] {CATEGORY_SIZE},false);
            if (rows != null) {
            	// The "any" entry is added before the sort below, so its final position depends on
            	// how "any" compares with the category names.
            	DictionaryData rowData = new DictionaryData();
		        rowData.put("categoryName", "any");
		        rowData.put("categoryValue", S_ALL_VALUES);
		        catList.addItem(rowData);
                for (int count = 0; count < rows.size(); count++) {                	
                    Object [] row = (Object [])rows.get(count);
                    String category = (String)row[0];
					
					// Builds the same "CATEGORY_" plus upper-case key doSearch uses, so the
					// dropdown and table show the same localized names.
					String category_display_id = "CATEGORY" + '_' + category.toUpperCase(); 
					String category_display_name = PolicyUtil.getPolicyDisplayText(category, category_display_id, null, aLocale);                    
    		        rowData = new DictionaryData();
    		        rowData.put("categoryName", category_display_name);
    		        rowData.put("categoryValue", category);
    		        catList.addItem(rowData);
                }
            }
            
            // Input must be an array of Columns Info
            //Parameters   ColumnInfo.createColumnInfo( 
            //             Array of Columns Info (column ID/CATALOG/KEY/IS KEY)
            //             {string"ColumnID, String "messageCatalog" String "textKey" String "isVisible"}
			String [][] columnInfoArray = {
					{"categoryName", PolicyMsg.class.getName(), "CATEGORY", "yes"},
					{"categoryValue", PolicyMsg.class.getName(), "CATEGORY", "yes"}				
			};
					

	    	// The column definitions let the dropdown list be sorted by its display name.
	    	ColumnInfo c = ColumnInfo.createColumnInfo(columnInfoArray);
		    c.setColumnComparator(0, new NamedStringComparator("categoryName"));
		    //Assigning the ColumnInfo returned above to the CatList Object.  catList now has all the fields created above.
		    catList.setColumnInfo(c);		    
		    // Sorts on column 0, the displayed name, so the options appear in name order rather
		    // than database order.
		    catList.sort("0",true);		    
		    		    
            return catList;
    }


    /**
     * Gets all the Policy Ruless as defined in the policy library.
     * 
     * @param context the current Bajacontext.
     * @return a list of localized and non-localized policyRules names and ids.
     * @throws Exception, possible OMS exception.
     */
    public static SimpleDataObjectList getPolicyRules(BajaContext context) throws Exception {

            // Builds the policy rule dropdown. The value is the raw rule name, which doSearch
            // matches exactly against the rn alias.
            SimpleDataObjectList catList = new SimpleDataObjectList();
            // A larger block than the violation table's 25 rows, so long rule lists hold more per
            // block.
            catList.setBlockingSize(100);
    	    HttpServletRequest request = context.getServletRequest();
    	    Locale aLocale= NLSUtil.getClientLocale(request);   	            	   
            // Not distinct, so a rule name appearing more than once in mgmt_policy_rule appears
            // more than once in the list.
            ArrayList rows = TrackUtilities.executePreparedStatement(TrackUtilities.getConnection(context), "SELECT display_id, rule_name FROM mgmt_policy_rule", null, null, new int[] {1, 1}, new int[] {DISPLAY_ID_SIZE, RULENAME_SIZE},false);
            if (rows != null) {
            	DictionaryData rowData = new DictionaryData();
		        rowData.put("policyruleName", "any");
		        rowData.put("policyruleValue", S_ALL_VALUES);
		        catList.addItem(rowData);
                for (int count = 0; count < rows.size(); count++) {
                    Object [] row = (Object [])rows.get(count);
					String displayID = (String)row[0];
                    String policyRule = (String)row[1];
					
        			// Uses the same display-ID key with "_NAME" as doSearch, so dropdown and table
        			// names match.
        			String rule_display_name = PolicyUtil.getPolicyDisplayText(policyRule, displayID, "_NAME", aLocale);                    

    		        rowData = new DictionaryData();
    		        rowData.put("policyruleName", rule_display_name);
    		        rowData.put("policyruleValue", policyRule);
    		        catList.addItem(rowData);
                }
            }
		
            // Input must be an array of Columns Info
            //Parameters   ColumnInfo.createColumnInfo( 
            //             Array of Columns Info (column ID/CATALOG/KEY/IS KEY)
            //             {string"ColumnID, String "messageCatalog" String "textKey" String "isVisible"}	
			String [][] columnInfoArray = {
					{"policyruleName", PolicyMsg.class.getName(), "POLICY_RULE", "yes"},
					{"policyruleValue", PolicyMsg.class.getName(), "POLICY_RULE", "yes"}				
			};
					

	    	// The dropdown list is sorted by the localized rule name.
	    	ColumnInfo c = ColumnInfo.createColumnInfo(columnInfoArray);
		    c.setColumnComparator(0, new NamedStringComparator("policyruleName"));
		    //Assigning the ColumnInfo returned above to the CatList Object.  catList now has all the fields created above.
		    catList.setColumnInfo(c);		    
		    catList.sort("0",true);		    
            return catList;
    }
    
    
    /**
     * Gets all the targetTypes as defined in the policy library.
     * 
     * @param context the current Bajacontext.
     * @return a list of localized and non-localized targetTypes names and ids.
     * @throws Exception, possible OMS exception.
     */
    public static SimpleDataObjectList getTargetTypes(BajaContext context) throws Exception {

            // Builds the target type dropdown. Labels are localized per type and values are the
            // raw type names that doSearch matches against tt and the group member type.
            SimpleDataObjectList catList = new SimpleDataObjectList();
    	    HttpServletRequest request = context.getServletRequest();
    	    NLSUtil.getClientLocale(request);   	    	   	  
                       
            // Each distinct target type is read as a string of at most 64 characters.
            ArrayList rows = TrackUtilities.executePreparedStatement(TrackUtilities.getConnection(context), "SELECT distinct(target_type) FROM mgmt_policy_rule", null, null, new int[] {1}, new int[] {64}, false);
            if (rows != null) {
            	DictionaryData rowData = new DictionaryData();
		        rowData.put("targettypeName", "any");
		        rowData.put("targettypeValue", S_ALL_VALUES);
		        catList.addItem(rowData);
                for (int count = 0; count < rows.size(); count++) {
                    Object [] row = (Object [])rows.get(count);
                    String targetType = (String)row[0];      
                    // Unlike doSearch, there is no fallback here if no label comes back.
                    String displayTargetType = TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType);

    		        rowData = new DictionaryData();
    		        rowData.put("targettypeName", displayTargetType);
    		        rowData.put("targettypeValue", targetType);
    		        catList.addItem(rowData);
                }
            }
		

            // Input must be an array of Columns Info
            //Parameters   ColumnInfo.createColumnInfo( 
            //             Array of Columns Info (column ID/CATALOG/KEY/IS KEY)
            //             {string"ColumnID, String "messageCatalog" String "textKey" String "isVisible"}
			String [][] columnInfoArray = {
					{"targettypeName", PolicyMsg.class.getName(), "TARGET_TYPE", "yes"},
					{"targettypeValue", PolicyMsg.class.getName(), "TARGET_TYPE", "yes"}				
			};
					
			

	    	// The dropdown list is sorted by the localized type name.
	    	ColumnInfo c = ColumnInfo.createColumnInfo(columnInfoArray);
		    c.setColumnComparator(0, new NamedStringComparator("targettypeName"));
		    //Assigning the ColumnInfo returned above to the CatList Object.  catList now has all the fields created above.
		    catList.setColumnInfo(c);		    
		    catList.sort("0",true);		    
		    
            return catList;
    }
    
 }
