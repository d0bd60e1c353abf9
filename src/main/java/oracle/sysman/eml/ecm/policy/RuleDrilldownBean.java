/*
 * Loads one policy rule's text, its violation dates and its violation rows for a target from the
 * repository, shapes the rows for a paged, sortable UIX table, and writes changed ignore flags
 * back. A caller sets the target name, type, rule name and optional home location, then calls
 * initialize. getTableBean, paging, sorting and the row accessors all read the GenDataObjectList
 * that initialize builds. Each row is a DictionaryData holding one value list per rule column
 * (valuelist1, valuelist2, ...), an ignored Boolean, ignored_by text and the row id.
 * syncShowIgnored must run before initialize or getRow for the show-ignored choice to take effect,
 * and updateViolationIgnoreState reloads everything by calling initialize again.
 */
package oracle.sysman.eml.ecm.policy;

import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.CheckBoxBean;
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
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.policy.util.PolicyMsg;
import oracle.sysman.eml.ecm.policy.util.PolicyUtil;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Holds one page's drilldown state; initialize must run before setStartIndex,
 * getViolationListColHeaderData or updateViolationIgnoreState, since those dereference the list it
 * creates.
 */
public class RuleDrilldownBean {
    private Locale m_locale = null;
    /**
     * Show-ignored choice taken from the request by setViolationsShownSetting; it only becomes
     * effective once syncShowIgnored copies it into m_showIgnored.
     */
    private boolean m_showIgnoredChoice = false;
    /**
     * Effective show-ignored flag: initialize binds it into the ignored_flag filter and
     * getRow(int) uses it to pick visible rows.
     */
    private boolean m_showIgnored = false;
    /**
     * Rule key used in every query and in the cancel URL; rule_name below holds its localized
     * display text instead.
     */
    private String m_ruleName = "";
    private String m_targetName = "";
    private String m_targetType = "";
    /**
     * Optional home location filter; null or empty means violations from every home are loaded.
     */
    private String m_oracleHomeLocation = "";
    private String m_category = "";
    /**
     * Filled by initialize and read by the getters below; the two dates stay as raw strings until
     * getFormattedDate formats them.
     */
    public  String rule_name = "";
    public  int    priority = 0;
    public  String last_evaluation = "";
    public  String non_compliant_since = "";
    public  String description = "";
    public  String impact_of_problem = "";
    public  String recommendation = "";
    /**
     * Column layout set by initializeTableInfo: each array has one slot per rule column plus the
     * two ignore columns, and a rule column's slot is its position minus one.
     */
    public  int numColumns = 0;
    public  String[] names = null;
    public  String[] displayNames = null;
    public  int[] types = null;
    public  String[] urls = null;
    public  boolean[] isVisibleFlags = null;
    public  Vector values = new Vector();
    /**
     * Indexes of the ignore checkbox, ignored-by and row id columns, equal to N, N+1 and N+2 for N
     * rule columns.
     */
    public  int ignored_col = 0;
    public  int ignored_by_col = 0;
    public  int row_id_col = 0;
    
    /**
     * Maps column name + row number + sub-value number to that sub-value, so URL placeholders
     * naming another column can be filled from the same row.
     */
    private HashMap m_urlMap = null;
    /**
     * One-based index of the first row shown; the list itself is zero-based, hence the minus one
     * wherever it is passed to setStart.
     */
    private int m_currentViolationlistTableVal = 1;
    private GenDataObjectList m_violationlist = null; // data object list of violation list;
    /**
     * Header label and comparator for each table column; stays null until initialize reads its
     * first violation row.
     */
    private ColumnInfo[] columnInfoArray = null;
    
    private static Category logger = Category.getInstance("em.ecm.policy.drilldownbean");
    
    /**
     * Logs the whole stack trace as one error entry, so failures in initialize and
     * updateViolationIgnoreState reach the log instead of being thrown to the caller.
     */
    protected static void logException(Throwable t) {
    	StringWriter stack = new StringWriter(1000);
		t.printStackTrace(new PrintWriter(stack));
		String msg = stack.toString();
		logger.error(msg);
	}
    //added 2 to the size of the array since we added two columns (ignore and ignored by)
    private static final int EXTRA_COLUMNS = 2;
    
    /**
     * The locale drives every resource bundle lookup, the policy display text and date formatting.
     */
    public RuleDrilldownBean(Locale l) {
        this.m_locale = l;
    }
    
    /**
     * Formats the title message with the localized rule name, which is empty until initialize has
     * found the rule.
     */
    public String getTitle() {
        ResourceBundle rb = ResourceBundle.getBundle(PolicyMsg.class.getName(), this.m_locale);
        MessageFormat mf = new MessageFormat(rb.getString("POLICY_RULEDRILLOWN_TITLE"));
        String[] s = {getRuleName()};
        String msg = mf.format(s);
        return msg;
    }
    
    public void setTargetName(String targetName){
        m_targetName = targetName;
    }
    public String getTargetName(){
        return m_targetName;
    }
    
    public void setTargetType(String targetType) {
        m_targetType = targetType;
    }
    
    public String getTargetType() {
        return m_targetType;
    }
    
    public void setRuleName(String ruleName) {
        m_ruleName = ruleName;
    }
    
    public void setOracleHomeLocation(String oracleHomeLocation) {
        m_oracleHomeLocation = oracleHomeLocation;
    }
    
    public String getOracleHomeLocation() {
        return m_oracleHomeLocation;
    }
    
    public void setCategory(String category) {
        m_category = category;
    }
    
    public String getCategory() {
        return m_category;
    }
    
    /**
     * Takes a one-based start index; with all set the block size becomes the total row count so
     * one page holds every row, otherwise pages hold 10 rows.
     */
    public void setStartIndex(int index, boolean all) {
        m_currentViolationlistTableVal = index;
        m_violationlist.setStart(m_currentViolationlistTableVal-1);
        if (!all) {
        	m_violationlist.setBlockSize(10);
        } else {
        	m_violationlist.setBlockSize(m_violationlist.getMax());
        }
    }
    
    /**
     * This is the same list the table is built on, so sorting or paging it changes what the table
     * renders.
     */
    public DataObjectList getViolationListData() {
    	return m_violationlist;
    }
    
    /**
     * Header data comes from the ColumnInfo array that initializeTableInfo installs on the list.
     */
    public DataObjectList getViolationListColHeaderData() {
    	return m_violationlist.getColumnData();
    }

    /** Initializes the instance */
    public void initialize(PageInfo pageInfo)
    {
        // Runs three queries on one connection: rule text, first and last violation dates, then
        // every violation value ordered by row id and column position, which the loop regroups
        // into rows. Afterwards it builds link targets and applies the default sort and paging.
        // SQL failures are only logged, so the bean keeps whatever was filled before the failure.
        HttpServletRequest request = pageInfo.getServletRequest();
        ServletContext context = pageInfo.getServletContext();
        OracleConnection conn = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        
        // A fresh list on each call, so reloading after an ignore update does not append to old
        // rows; paging also returns to the first row.
        m_violationlist = new GenDataObjectList();
        m_currentViolationlistTableVal = 1;
            
        try
        {
            conn = TrackUtilities.getConnection(context, request);
            
            //get the rule description info
            stmt = conn.prepareStatement
                 ("SELECT r.display_id, r.rule_name, r.priority, " 
                    + "r.description, r.impact_of_problem, r.recommendation " 
                    + "FROM mgmt_policy_rule r " 
                    + "WHERE r.rule_name = ? ");
            
            stmt.setString(1, m_ruleName);
            
            rs = stmt.executeQuery();
            
            if (rs.next()) { // should be the only one
            	// Each text field is resolved through getPolicyDisplayText with the rule's display
            	// id, a field suffix and the locale; only the first result row is read, and if the
            	// rule is not found the fields keep their previous values.
            	String display_id = rs.getString(1);
                rule_name = PolicyUtil.getPolicyDisplayText(rs.getString(2), display_id, "_NAME", m_locale);
                priority = rs.getInt(3);
                description = PolicyUtil.getPolicyDisplayText(rs.getString(4), display_id, "_DESC", m_locale);
                impact_of_problem = PolicyUtil.getPolicyDisplayText(rs.getString(5), display_id, "_IMPACT", m_locale);
                recommendation = PolicyUtil.getPolicyDisplayText(rs.getString(6), display_id, "_RECOM", m_locale);
            }
            
            rs.close();
            stmt.close();
                   
            //get last evaluated date and
            //non compliant since
            boolean homeLocationSpecified = (getOracleHomeLocation() != null && !getOracleHomeLocation().equals(""));
            
            // Both forms take the same first five parameters; the home-location form joins the
            // violation values table and needs a sixth parameter matched against HOME_LOCATION.
            String sql = (!homeLocationSpecified) 
                ? "SELECT max(vr.last_date) as last_date, min(vr.initial_date) as initial_date " +
                  "FROM mgmt_targets t, mgmt_policy_rule r, mgmt_policy_violations v, mgmt_policy_violation_rows vr " + 
                  "WHERE t.target_name = ? and " + 
                  "t.target_type = ? and " + 
                  "r.rule_name = ? and " + 
                  "v.rule_id = r.rule_id and " +
                  "v.target_guid = t.target_guid and " +
                  "v.violation_id = vr.violation_id and " +
                  "nvl(ignored_flag, 'N') in (?, ?)"
                : "SELECT max(vr.last_date) as last_date, min(vr.initial_date) as initial_date " +
                  "FROM mgmt_targets t, mgmt_policy_rule r, mgmt_policy_violations v, mgmt_policy_violation_rows vr, mgmt_policy_violation_values vv " + 
                  "WHERE t.target_name = ? and " + 
                  "t.target_type = ? and " + 
                  "r.rule_name = ? and " + 
                  "v.rule_id = r.rule_id and " +
                  "v.target_guid = t.target_guid and " +
                  "v.violation_id = vr.violation_id and " +
                  "nvl(ignored_flag, 'N') in (?, ?) and " +
                  "vr.row_id = vv.row_id and " +
                  "vv.column_name = 'HOME_LOCATION' and " +
                  "vv.column_value = ?";
            
            stmt = conn.prepareStatement(sql);
            
            stmt.clearParameters();
            stmt.setString(1, m_targetName);
            stmt.setString(2, m_targetType);
            stmt.setString(3, m_ruleName);
            // With show-ignored off both bound values are N, so only rows whose ignored_flag is N
            // or null match; with it on, Y rows match too.
            stmt.setString(4, "N");
            stmt.setString(5, (m_showIgnored) ? "Y" : "N");
            if (homeLocationSpecified) {
                stmt.setString(6, getOracleHomeLocation());
            }
            
            rs = stmt.executeQuery();
            
            // max and min without GROUP BY yield a single row, whose values are null when no
            // violation matches; getFormattedDate returns null unchanged.
            if (rs.next()) { // should be the only one
                last_evaluation = rs.getString(1);
                non_compliant_since = rs.getString(2);
            } else {
                priority = 0;
                last_evaluation = "";
                non_compliant_since = "";
            }
            
            rs.close();
            stmt.close();
            
            // Get violation list data and column header data
            
            sql = (getOracleHomeLocation() == null || getOracleHomeLocation().equals("")) 
                ? "SELECT c.column_position, vv.column_value, vv.column_name, " +
                  "c.display_name,  c.display_format, c.url, " + 
                  "decode(nvl(c.is_visible, 'Y'), 'Y', 1, 0), " +
                  "nvl(vr.ignored_flag, 'N'), vr.ignored_by, vv.row_id " +
                  "FROM mgmt_targets t, mgmt_policy_rule r, mgmt_policy_violation_values vv, " + 
                  "mgmt_policy_violation_rows vr, mgmt_policy_rule_def_columns c, mgmt_policy_violations v " + 
                  "WHERE t.target_name = ? and " + 
                  "t.target_type = ? and " + 
                  "r.rule_name = ? and " + 
                  "v.rule_id = r.rule_id and " +
                  "v.target_guid = t.target_guid and " +
                  "v.violation_id = vr.violation_id and " + 
                  "vr.row_id = vv.row_id and " +
                  "v.rule_id = c.rule_id and " +
                  "vv.column_name = c.column_name and " + 
                  "nvl(vr.ignored_flag, 'N') in (?, ?) " + 
                  "ORDER BY  vv.row_id, c.column_position "                 
                : "SELECT c.column_position, vv.column_value, vv.column_name, " +
                  "c.display_name,  c.display_format, c.url, " + 
                  "decode(nvl(c.is_visible, 'Y'), 'Y', 1, 0), " +
                  "nvl(vr.ignored_flag, 'N'), vr.ignored_by, vv.row_id " +
                  "FROM mgmt_targets t, mgmt_policy_rule r, mgmt_policy_violation_values vv, " + 
                  "mgmt_policy_violation_values hvv, " +
                  "mgmt_policy_violation_rows vr, mgmt_policy_rule_def_columns c, mgmt_policy_violations v " + 
                  "WHERE t.target_name = ? and " + 
                  "t.target_type = ? and " + 
                  "r.rule_name = ? and " + 
                  "v.rule_id = r.rule_id and " +
                  "v.target_guid = t.target_guid and " +
                  "v.violation_id = vr.violation_id and " + 
                  "vr.row_id = vv.row_id and " +
                  "v.rule_id = c.rule_id and " +
                  "vv.column_name = c.column_name and " + 
                  "nvl(vr.ignored_flag, 'N') in (?, ?) and " + 
                  "hvv.row_id = vv.row_id and " +
                  "hvv.column_name = 'HOME_LOCATION' and " + 
                  "hvv.column_value = ? " +
                  "ORDER BY  vv.row_id, c.column_position ";
            
            // Same target, rule, ignore-flag and optional home filter as the date query; the home
            // form joins a second copy of the values table (hvv) so the filter does not drop the
            // row's other columns from vv.
            stmt = conn.prepareStatement(sql);
            
            stmt.clearParameters();
            stmt.setString(1, m_targetName);
            stmt.setString(2, m_targetType);
            stmt.setString(3, m_ruleName);
            stmt.setString(4, "N");
            stmt.setString(5, (m_showIgnored) ? "Y" : "N");
            if (homeLocationSpecified) {
                stmt.setString(6, getOracleHomeLocation());
            }
            
            rs = stmt.executeQuery();
            
            // True until the first row has been closed; while true, each column's name, label,
            // format, URL and visibility are collected.
            boolean firstRow = true;
            // Set when a record repeats the previous record's position within the first row,
            // meaning every row has a single column and each record starts a new row.
            boolean oneColTable = false;
            // Position of the previous record, 0 before any record; a drop in position marks the
            // start of a new row.
            int prevColPosition = 0;
            int colPosition = 0;
            String colName = "";
            String colValue = "";
            String colDisplayName = "";
            
            String ignored = "";
            String ignoredBy = "";
            String rowId = "";
            
            // Column metadata collected from the first row only, one entry per position, and
            // handed to initializeTableInfo.
            Vector colValues = new Vector(10, 10);
            Vector colNames = new Vector(10, 10);
            Vector colDisplayNames = new Vector(10, 10);
            Vector colDisplayFormats = new Vector(10, 10);
            Vector colURLs = new Vector(10, 10);
            Vector colIsVisibleFlags = new Vector(10, 10);
            // Counts closed rows; while a row is being read it equals that row's zero-based index,
            // which the URL map keys rely on.
            int numRows = 0;
            int numSubValues = 0;
            
            m_urlMap = new HashMap();
//          oneRow contains all the info in one row
            DictionaryData oneRow = new DictionaryData();
            
            // Example with three columns and two rows: positions arrive 1,2,3,1,2,3. The fourth
            // record sees prevColPosition 3 > 1, so the first row is closed and the layout is
            // built for 3 columns; the second row is closed after the loop.
            while (rs.next()) {
                colPosition = rs.getInt(1);
                // On the first record prevColPosition is still 0, so this only checks later
                // records of the first row against the record before them.
                if (firstRow && !oneColTable) {
                    oneColTable = (prevColPosition == colPosition);
                }
     
                // If the current position is not 1 then  
                // it is simply a column of the current row.
                // Otherwise, we have completed one more row and
                // are about to start processing a new one
                // and the old one should be added to the list
                // while a new one is being built;
                // The current implementation of the query
                // ensures the ascending order of columm values
                if (prevColPosition > colPosition || oneColTable) {
                    // new row
                	if (firstRow) {
                		//Initialize table info
                		initializeTableInfo(prevColPosition, colNames, colDisplayNames, colDisplayFormats, colURLs, colIsVisibleFlags);
                		firstRow = false;
                	}
                    
                    // add one row to result set
                    //add the ignored information to the data

                	oneRow.put("ignored", ("Y".equalsIgnoreCase(ignored) ? Boolean.TRUE : Boolean.FALSE));
                    // ignored, ignored_by and rowid were captured from this row's position-1
                    // record; checkboxkey gets the highest position read for this row.
                    oneRow.put("checkboxkey", String.valueOf(prevColPosition));
                    oneRow.put("ignored_by",ignoredBy);
                    oneRow.put("rowid",rowId);
                    // The row object goes to the list and a new one is started, so later puts go
                    // to the next row only.
                    m_violationlist.addItem(oneRow);
                    numRows++;
                    
                    // start a new row
                    oneRow = new DictionaryData();
                    // The record being read opens the new row, so the next record is compared
                    // against position 1.
                    prevColPosition = 1;
                } else {
                	prevColPosition = colPosition;
                }
                
                //process the row info
                colValue = PolicyUtil.checkNull(rs.getString(2));
                colName = rs.getString(3);
                numSubValues = 0;
                
                // Each comma-separated piece becomes one list item keyed valueN, N being the
                // column position; e.g. a,b in column 2 gives items {value2=a} and {value2=b}.
                GenDataObjectList valuelist = new GenDataObjectList();
                StringTokenizer st = new StringTokenizer(colValue,",");
                while(st.hasMoreTokens()) {
                    DictionaryData valuedata = new DictionaryData();
                    String subValue = st.nextToken();
                    valuedata.put(new StringBuffer().append("value").append(String.valueOf(colPosition)).toString(),subValue);
                    valuelist.addItem(valuedata);
                    // A ... piece stays in the list for display but ends the split; it gets no URL
                    // map entry and later no link.
                    if (subValue.equals("...")){
                        break;
                    }
                    
                    // Key is column name + row number + piece number, e.g. HOST, row 2, piece 0
                    // gives HOST20; getValueUrlDest rebuilds keys the same way.
                    String key = new StringBuffer().append(colName).append(String.valueOf(numRows)).append(String.valueOf(numSubValues)).toString();
                    m_urlMap.put(key, subValue);
                    numSubValues++;
                }

                
                // Stored under valuelistN, the key the table's repeated link nodes and the column
                // comparators read.
                oneRow.put(new StringBuffer().append("valuelist").append(String.valueOf(colPosition)).toString(),valuelist);

                // The table layout is built from the columns present in the first row only.
                if (firstRow) {
                    colNames.addElement(colName);
                    colDisplayName = PolicyUtil.getPolicyDisplayText( 
                            rs.getString(4), colName, null, m_locale);
                    colDisplayNames.addElement(colDisplayName);
                    colDisplayFormats.addElement(new Integer(rs.getInt(5)));
                    colURLs.addElement(rs.getString(6));
                    colIsVisibleFlags.addElement(new Boolean(rs.getBoolean(7)));
                }
                
                // Ignore state and row id are read from the position-1 record and written into
                // this row when it is closed.
                if (colPosition == 1) {
                    ignored = rs.getString(8);
                    ignoredBy = PolicyUtil.checkNull(rs.getString(9));
                    rowId = rs.getString(10);
                }
            }

            // Zero means no records at all, leaving the list empty and initializeTableInfo
            // uncalled.
            if (prevColPosition > 0) {
                // add one (the last) row to result set
                //add the ignored informtion to the dat
            	if (firstRow) {
                	// Reached when the data held a single row, so the loop never closed one and
                	// the layout is built here.
                	initializeTableInfo(prevColPosition, colNames, colDisplayNames, colDisplayFormats, colURLs, colIsVisibleFlags);
            	}
 
            	oneRow.put("ignored", ("Y".equalsIgnoreCase(ignored) ? Boolean.TRUE : Boolean.FALSE));
            	oneRow.put("checkboxkey", String.valueOf(prevColPosition));
            	oneRow.put("ignored_by",ignoredBy);
            	oneRow.put("rowid",rowId);
                m_violationlist.addItem(oneRow);
            }            
        }
        catch (SQLException e) {
            // Exceptions are logged and swallowed; the link building and sort below still run on
            // whatever rows were loaded.
            logException(e);
        }
        catch (Exception e) {
        	logException(e);
        }
        finally {
            JDBCUtil.close(conn, stmt, rs);
        }
        
        //build the link destinations of the value columns
        String consolePath =
            new StringBuffer().append(EMServletUtil.getConsoleServletPath(context)).append("/").toString();
        
        // Link destinations are built before the sort, so row indexes still match the numRows
        // values used in the URL map keys.
        int numRows = m_violationlist.getMax();
        
        if (numRows > 0) {
            // Only the rule columns can carry URL templates; the two ignore columns are skipped.
            int numPolicyRuleColumns = numColumns - EXTRA_COLUMNS;
            
            for (int colIndex = 0; colIndex < numPolicyRuleColumns; colIndex++) {
                String colUrl = urls[colIndex];
                
                // Columns without a template get no valuedestN, and getTableBean binds no
                // destination for them.
                if (colUrl != null) {
                    int colPosition = colIndex + 1;
                    
                    for (int rowIndex = 0; rowIndex < numRows; rowIndex++) {
                        DictionaryData row = (DictionaryData)m_violationlist.getItem(rowIndex);
                        GenDataObjectList valuelist = (GenDataObjectList) row.selectValue(null, new StringBuffer().append("valuelist").append(String.valueOf(colPosition)).toString());
                    	int valueCount = valuelist.getLength();
                    	
                    	for(int valueIndex=0; valueIndex < valueCount; valueIndex++) {
                    	    DictionaryData valuedata = (DictionaryData) valuelist.getItem(valueIndex);
                    	    String colValue = (String)valuedata.selectValue(null, new StringBuffer().append("value").append(String.valueOf(colPosition)).toString());
                    	    // Stops at the ... marker, matching where the split above stopped
                    	    // adding URL map entries.
                    	    if (colValue.equals("...")) {
                    	        break;
                    	    }
                        
                    	    String valueUrl = getValueUrlDest(consolePath, colUrl, names[colIndex], colValue, rowIndex, valueIndex);
                        
                    	    // valuedata is the same object held in the row's value list, so the
                    	    // destination is added in place.
                    	    valuedata.put(new StringBuffer().append("valuedest").append(String.valueOf(colPosition)).toString(), valueUrl);
                    	}
                    }
                }
            }
        }
        
//      The class is 1-index based while the gendataobjectlist class is 0-index based 
        m_violationlist.sort(0, true);
        // Default view: sorted ascending by the first rule column, 10 rows a page, starting at row
        // 1.
        m_violationlist.setBlockSize(10);
        m_violationlist.setStart(m_currentViolationlistTableVal-1);
    }
    
    /**
     * columnIndex selects a ColumnInfo comparator: 0 to N-1 for rule columns, N for ignore, N+1
     * for ignored-by.
     */
    public void sortPolicyList(int columnIndex, boolean bAscending) {
    	m_violationlist.sort(columnIndex, bAscending);
    }

    /** Creates a new Rule Drilldown table component. */
    public UINode getTableBean()
    {
        // The table reads m_violationlist directly, so rows, sort order and paging all come from
        // that list.
        TableBean tablebean = new TableBean("ruleDrilldownTable",m_violationlist);
        tablebean.setShowAll("yes"); //to enable paging
        
        String[] dataKeys = {UIConstants.TEXT_ATTR.getAttributeName(),
                UIConstants.SORTABLE_ATTR.getAttributeName()};      
        
        //resource bundle for the no-result text
        ResourceBundle rb = ResourceBundle.getBundle(PolicyMsg.class.getName(), m_locale);
        // columnInfoArray is null when initialize found no rows, so only the no-result text is shown.
        if (columnInfoArray == null) {
            tablebean.setAlternateText(rb.getString("NO_RESULT_FOUND"));
            return tablebean;
        }
        // N rule columns; the ignore and ignored-by columns are appended after the loop.
        int numPolicyRuleColumns = columnInfoArray.length - EXTRA_COLUMNS;
        int numVisiblePolicyRuleColumns = 0;
        
        for (int colIndex = 0; colIndex < numPolicyRuleColumns; colIndex++) {
            ColumnBean colbean = new ColumnBean();
            // Columns flagged invisible are still added, just not rendered, and are still counted
            // toward the width chosen below.
            colbean.setRendered(isVisibleFlags[colIndex]);
            numVisiblePolicyRuleColumns++;
            SortableHeaderBean header = new SortableHeaderBean();
            header.setText(columnInfoArray[colIndex].label);
            
			// The sorted column shows its current direction; every other header is only marked
			// sortable.
			if(m_violationlist.getSortedColumnIndex() == colIndex) {
				header.setSortable(m_violationlist.isSortedColumnAscending()?"ascending":"descending");
			} else {
				header.setSortable("yes");
			}
            
            colbean.setColumnHeader(header);
            
            // set column formatting
            DictionaryData colRow = new DictionaryData();
            // Display formats 0 and 2 are shown as text, any other value as a number.
            if (types[colIndex] == 0 || types[colIndex] == 2) {
                colRow.put("columnDataFormat", "textFormat");
            } else {
                colRow.put("columnDataFormat", "numberFormat");
            }
            colbean.setColumnFormat(colRow);
            
            // Each cell lays out one link per sub-value of the row's valuelistN, separated by a
            // spacer 3 wide.
            FlowLayoutBean slb = new FlowLayoutBean();
            SpacerBean spacer = new SpacerBean();
            spacer.setWidth(3);
            slb.setSeparator(spacer);
            
            // Link text binds to valueN, the key each sub-value item was stored under.
            LinkBean childcontents = new LinkBean();
            childcontents.setTextBinding(new StringBuffer().append("value").append(String.valueOf(colIndex+1)).toString());
//          destBinding = "valuedest1" for first column, 
//          destBinding = "valuedest2" for second column, etc.
            if (urls[colIndex] != null) {
                childcontents.setDestinationBinding(new StringBuffer().append("valuedest").append(String.valueOf(colIndex+1)).toString());
            }
            
            // The node list repeats the link once per item of the row's valuelistN, so bindings
            // resolve inside each item.
            UINodeList nodeList = new DataObjectListNodeList(childcontents, new DataBoundValue(new StringBuffer().append("valuelist").append(String.valueOf(colIndex+1)).toString()));
            slb.setIndexedNodeList(nodeList);
            
            colbean.addIndexedChild(slb);
            
            tablebean.addIndexedChild(colbean);
        }
        
//      add the ignore column
        ColumnBean colbean = new ColumnBean();
        // Ignore column; its header label comes from the second-to-last ColumnInfo set by
        // initializeTableInfo.
        SortableHeaderBean header = new SortableHeaderBean();
        String headerText = columnInfoArray[columnInfoArray.length-2].label;
        header.setText(headerText);
        // This column is always rendered, so it always counts toward the width.
        numVisiblePolicyRuleColumns++;
        
        // ignored_col is N, the index whose comparator is BooleanComparator.
        if(m_violationlist.getSortedColumnIndex() == this.ignored_col) {
            header.setSortable(m_violationlist.isSortedColumnAscending()?"ascending":"descending");
        } else {
        	header.setSortable("yes");
        }
        
        colbean.setColumnHeader(header);

//      set the ignore column  formatting
        DictionaryData colRow = new DictionaryData();
        // Fixed at 10% of the table width without wrapping.
        colRow.put("columnDataFormat", "iconButtonFormat");
        colRow.put("width","10%");
        colRow.put("cellNoWrapFormat",Boolean.TRUE);

        
        colbean.setColumnFormat(colRow);

	// The checkbox state binds to the row's ignored Boolean and its field name to checkboxkey; a
	// checked box submits on.
	CheckBoxBean cb = new CheckBoxBean();
	cb.setCheckedBinding("ignored");
	cb.setNameBinding("checkboxkey");
	// JAWS devices need a description
	cb.setShortDesc(headerText);

        cb.setValue("on");
        
        colbean.addIndexedChild(cb);
        
        tablebean.addIndexedChild(colbean);
        

//      add the ignore by column
        colbean = new ColumnBean();

        // Built every time but shown only when the pending choice is showIgnored;
        // getViolationsShownSetting reads m_showIgnoredChoice, not the synced flag.
        if (getViolationsShownSetting().equals("default")) {
        	colbean.setRendered(false);
        }  else {
        	numVisiblePolicyRuleColumns++;
        }
        
        header = new SortableHeaderBean();
        // Header label comes from the last ColumnInfo, and ignored_by_col is its sort index.
        header.setText(columnInfoArray[columnInfoArray.length-1].label);
        if(m_violationlist.getSortedColumnIndex() == this.ignored_by_col) {
        	header.setSortable(m_violationlist.isSortedColumnAscending()?"ascending":"descending");
        } else {
            header.setSortable("yes");
        }
        colbean.setColumnHeader(header);
        
//      set the ignore_by column formatting
        colRow = new DictionaryData();
        colRow.put("columnDataFormat", "textFormat");
        colbean.setColumnFormat(colRow);
        
        // Plain text bound to the row's ignored_by string.
        StyledTextBean stb = new StyledTextBean();
        stb.setTextBinding("ignored_by");
        colbean.addIndexedChild(stb);
        tablebean.addIndexedChild(colbean);
        
        
        // Range 1 to row count with a one-based current value, matching
        // m_currentViolationlistTableVal.
        tablebean.setMinValue(1);
        tablebean.setMaxValue(m_violationlist.getMax());
        tablebean.setValue(m_currentViolationlistTableVal);
        // After setStartIndex with all set, e.g. 25 rows give block size 25 = max, so the table is
        // told 10; otherwise the list's own block size is used.
        if (m_violationlist.getBlockSize() != m_violationlist.getMax()) {
        	tablebean.setBlockSize(m_violationlist.getBlockSize());
        } else {
        	tablebean.setBlockSize(10);
        }
        tablebean.setFormSubmitted(true);
        String tableWidth = "100%";
        // The count covers every rule column, the ignore column and, when shown, ignored-by; e.g.
        // 2 rule columns with ignored-by hidden give 3, hence 80%.
        if (numVisiblePolicyRuleColumns <= 2) {
        	tableWidth = "50%";
        } else if (numVisiblePolicyRuleColumns <= 4) {
        	tableWidth = "80%";
        }
        
        tablebean.setWidth(tableWidth);

//      set table theme banding  
        DictionaryData tablebandformat = new DictionaryData();
        tablebandformat.put("tableBanding", "rowBanding");
        tablebean.setTableFormat(tablebandformat);
        // Text shown by the table when the list has no rows.
        tablebean.setAlternateText(rb.getString("NO_RESULT_FOUND"));
        
        return tablebean;
    }
    
    public int getStart() {
    	// -1 signals that initialize has not run yet.
    	return (m_violationlist == null) ? -1 : m_violationlist.getStart();  
    }
    
    
    /**
     * row indexes all rows, ignored or not, since getRow is called with true; any value other than
     * true, ignoring case, clears the flag.
     */
    public void processCheckBoxAt(int row, String checkboxVal) {
    	if (m_violationlist == null) {
    		return;
    	}
        
        DictionaryData dictrow = this.getRow(row, true);
        // Only the in-memory flag changes; updateViolationIgnoreState later compares it with
        // ignored_by to find changed rows.
        dictrow.updateValue(null, "ignored",("true".equalsIgnoreCase(checkboxVal) ? Boolean.TRUE : Boolean.FALSE));
    }
    
    /**
     * Returns null when the list is missing or empty, or when showIgnored is false and fewer than
     * rowIndex+1 rows are not ignored.
     */
    public DictionaryData getRow(int rowIndex, boolean showIgnored) {
        DictionaryData row = null;
        int count = 0;
        
        if (m_violationlist == null || (count = m_violationlist.getLength()) == 0) { 
            return row;
        }
        
//      m_violationlist has all the items
        if (!showIgnored) {            
//          ignored rows are hidden, so search for the rowIndex row
//          within those rows that aren't ignored
            int visibleRowIndex = -1;
            // Example: flags false,true,false and rowIndex 1: item 0 makes the visible index 0,
            // item 1 leaves it at 0, item 2 makes it 1 and is returned.
            for (int i = 0; i < count; ++i) {
                row = (DictionaryData) m_violationlist.getItem(i);
                Boolean ignored = (Boolean)row.selectValue(null, "ignored");
                
                if ("false".equalsIgnoreCase(ignored.toString())) {
                    ++visibleRowIndex;
                }
                
                if (rowIndex == visibleRowIndex) {
                    break;
                }
                
                // Cleared so that running past the end returns null rather than the last item
                // checked.
                row = null;
            }
        } else {
            // With ignored rows shown the index maps straight onto the list.
            row = (DictionaryData) m_violationlist.getItem(rowIndex);
        }
        
        return row;
    }
    
    /**
     * Writes each row whose checkbox no longer matches its loaded ignore state, stamping the
     * current EM user, commits, and then reloads the bean.
     */
    public void updateViolationIgnoreState(PageInfo pageInfo) {
        // Walks indexes 0 to getMax-1 through getActualItem.
        int rowCount = m_violationlist.getMax();
        int ignored_col =this.ignored_col;
        int row_id_col = this.row_id_col;
        HttpServletRequest request = pageInfo.getServletRequest();
        ServletContext context = pageInfo.getServletContext();
        OracleConnection conn = null;
        OraclePreparedStatement stmt = null;
        OracleCallableStatement cstmt = null;
        
        try {
            conn = TrackUtilities.getConnection(context, request);
            
            // get the user name
            cstmt = (OracleCallableStatement) conn.prepareCall
              ("begin ? := mgmt_user.get_current_em_user(); end; ");
            cstmt.clearParameters();
            // The user name comes back through the single VARCHAR out parameter of the PL/SQL
            // block.
            cstmt.registerOutParameter(1, Types.VARCHAR);
            cstmt.execute();
            String userName = cstmt.getString(1);
            cstmt.close();
            
            stmt = (OraclePreparedStatement) conn.prepareStatement
              ("UPDATE mgmt_policy_violation_rows SET ignored_flag = ?, ignored_by = ? " +
                "WHERE row_id = ? ");
            // Oracle update batching queues the executes below and sends them in groups of 30.
            stmt.setExecuteBatch(30); 
            
            for (int i = 0; i < rowCount; ++i) {
                DictionaryData row = (DictionaryData) m_violationlist.getActualItem(i);
                Boolean ignoredStr = (Boolean) row.selectValue(null, "ignored");
                // initialize stores Boolean.TRUE or FALSE under ignored, and processCheckBoxAt
                // replaces it the same way.
                boolean ignored = ("true".equalsIgnoreCase(ignoredStr.toString()));
                String ignoredBy = (String)row.selectValue(null,"ignored_by");                
                // if the ignored in different state then there is a change 
                // need to update it to the rep
                if( (ignored && !ignoredBy.equals(""))||(!ignored && ignoredBy.equals(""))  ) { // if it is not changed 
                    // A row counts as unchanged when a checked box has an ignored_by name or an
                    // unchecked box has none; e.g. a newly checked row with empty ignored_by is
                    // written as Y.
                    continue; 
                }
                
                String row_id = (String) row.selectValue(null,"rowid");
                
                stmt.clearParameters(); 
                stmt.setString(1, ((ignored)?"Y":"N"));
                // Ignoring records the current user; un-ignoring sets ignored_by to null.
                stmt.setString(2, ((ignored)?userName:null));
                stmt.setString(3, row_id);
                stmt.execute();
            }
            
            // Closed before the single commit that covers every updated row.
            stmt.close();
            conn.commit();
        }
        catch (SQLException e) {
            logException(e);
            // Rolled back on database errors so no partial set of updates is kept.
            JDBCUtil.forceTransactionRollback(conn);
        }
        catch (Exception e) {
            logException(e);
        }
        finally {
            JDBCUtil.close(stmt);
            JDBCUtil.close(cstmt);
            JDBCUtil.close(conn);
        }
        
       // The reload runs even after a failure, replacing the in-memory checkbox states with what
       // the repository holds.
       initialize(pageInfo);
    }
    
    public String getViolationsShownSetting() {
        return m_showIgnoredChoice ? "showIgnored" : "default";
    }
    
    /**
     * Only the exact string showIgnored turns the choice on; null or anything else resets it to
     * default.
     */
    public void setViolationsShownSetting(String setting) {
        m_showIgnoredChoice = false;
        if (setting != null && setting.equals("showIgnored")) {
            m_showIgnoredChoice = true;
        }
    }
    
    /**
     * Call before initialize or getRow so the pending choice decides which rows are loaded and
     * counted.
     */
    public void syncShowIgnored(){
        m_showIgnored = m_showIgnoredChoice;
    }
    
    public boolean getShowIgnored() {
        // There are three -showIgnored- functions: set/get/sync
        // to solve the syncing issue: request set by setViolationsShownSetting, 
        // but won't update showIgnored till after getRow()/processCheckBoxAt() have check showIgnored, So
        // we introduer another variabl m_showIgnored to store the pending values for showIgnored, updating of
        // m_showIgnored should be call right before getRow()/processCheckBoxAt
        return m_showIgnored;
    }
    
    /**
     * Returns the localized display name, not the rule key set by setRuleName.
     */
    public String getRuleName() {
        return rule_name;
    }
    
    /**
     * Null or empty values come back unchanged; any other value is formatted for the locale.
     */
    public String getLastEvaluation() {
        return getFormattedDate(last_evaluation);
    }
    
    public String getNonCompliantSince(){
        return getFormattedDate(non_compliant_since);
    }
    
    public int getPriority() {
        return priority;
    }
    
    /**
     * Image and alt text derive from the priority loaded by initialize.
     */
    public String getPriorityImageSrc() {
        return PolicyUtil.getPriorityImageSrc(getPriority());
    }
    
    public String getPriorityImageAltText() {
        return PolicyUtil.getPriorityImageAltText(getPriority(), m_locale);
    }
    
    public String getDescription() {
        return description;
    }
    
    public String getImpactOfProblem() {
        return impact_of_problem;
    }
    
    public String getRecommendation() {
        return recommendation;
    }
    
    /**
     * Returned as a string, 0 before initialize.
     */
    public String getViolationCount() {
        return Integer.toString((m_violationlist == null) ? 0 : m_violationlist.getMax());
    }
    
    public int getRowCount() {
        return (m_violationlist == null) ? 0 : m_violationlist.getLength();
    }
    
    /**
     * Uses the synced show-ignored flag to decide whether rowIdx counts ignored rows.
     */
    public DictionaryData getRow(int rowIdx) {
        return getRow(rowIdx, getShowIgnored());
    }
    
    /**
     * Adds one form field name per displayed row, as ruleDrilldownTable:column:row with row
     * indexing all rows; e.g. flags false,true,false with ignored rows hidden add rows 0 and 2.
     */
    public void addColumnCheckboxNames(Vector checkboxNames, int columnIndex) {
        if (m_violationlist == null) return;
        
        String tablePropertyName = "ruleDrilldownTable";
        DictionaryData row = null;
        int count = m_violationlist.getLength();
        Boolean ignored;
        
        for (int rowIndex = 0; rowIndex < count; ++rowIndex) {
            row = getRow(rowIndex, true);
            ignored = (Boolean)row.selectValue(null, "ignored");
            if (getShowIgnored() || ("false".equalsIgnoreCase(ignored.toString()))) {
              checkboxNames.addElement("ruleDrilldownTable" + ':' + columnIndex + ':' + rowIndex);    
            } 
        }
    }
    
    public Vector getCheckboxNames() {
        Vector checkboxNames = new Vector();
        // ignored_col is the ignore checkbox column's index, N for N rule columns.
        addColumnCheckboxNames(checkboxNames, ignored_col);
        return checkboxNames;
    }
    
    /**
     * Sizes the column arrays for N rule columns plus the two ignore columns and installs matching
     * ColumnInfo entries on the list. Example with N=3: ignored_col 3, ignored_by_col 4,
     * row_id_col 5, numColumns 5.
     */
    private void initializeTableInfo(int numPolicyRuleColumns,
    								 Vector colNames,
    								 Vector colDisplayNames,
    								 Vector colDisplayFormats,
    								 Vector colURLs,
    								 Vector colIsVisibleFlags) {
    	//Get resource bundle for title
        ResourceBundle rb = ResourceBundle.getBundle(PolicyMsg.class.getName(), m_locale);
    	int ignored_col_index = numPolicyRuleColumns;
    	int ignored_by_col_index = numPolicyRuleColumns + 1;
    	// row_id_col is one past the last array slot; no ColumnInfo is built for it.
    	int row_id_col_index= numPolicyRuleColumns + 2;
    	this.ignored_col = ignored_col_index;
    	this.ignored_by_col = ignored_by_col_index;
    	this.row_id_col = row_id_col_index;
    	
    	//for the ignore checkbox column and the ignored by column
    	this.numColumns = numPolicyRuleColumns + EXTRA_COLUMNS;
    	// The two slots after the rule columns keep their default values in these arrays; only
    	// columnInfoArray fills them.
    	this.names = new String[this.numColumns];
    	this.displayNames = new String[this.numColumns];
    	this.types = new int[this.numColumns];
    	this.urls = new String[this.numColumns];
    	this.isVisibleFlags = new boolean[this.numColumns];
    
    	this.columnInfoArray = new ColumnInfo[this.numColumns];
    	
    	// Set column names, etc from SQL statement
    	for (int i = 0; i < numPolicyRuleColumns; i++) {  
    		int displayFormat = ((Integer)colDisplayFormats.get(i)).intValue();
    		
    		// Display format 1 sorts numerically on the first sub-value; every other format sorts
    		// as text over all sub-values.
    		if (displayFormat == 1) {
    			this.columnInfoArray[i] = new ColumnInfo(
						(String)colDisplayNames.get(i), 
						new CommonIntegerComparator(
								new StringBuffer().append("valuelist").append(String.valueOf(i+1)).toString(), 
								new StringBuffer().append("value").append(String.valueOf(i+1)).toString()
						), 
						true
				);
    		} else {
    			this.columnInfoArray[i] = new ColumnInfo(
						(String)colDisplayNames.get(i), 
						new CommonStringComparator(
								new StringBuffer().append("valuelist").append(String.valueOf(i+1)).toString(), 
								new StringBuffer().append("value").append(String.valueOf(i+1)).toString()
						), 
						true
				);
    		}
        	this.names[i] = (String)colNames.get(i); //columns in db list
        	this.displayNames[i] = (String)colDisplayNames.get(i); //columns displayed on screen which translated from every columns in db
        	// Kept for getTableBean, which maps formats 0 and 2 to text.
        	this.types[i] = displayFormat;
        	this.urls[i] = (String)colURLs.get(i);
        	this.isVisibleFlags[i] = ((Boolean)colIsVisibleFlags.get(i)).booleanValue();
    	}
    	
    	//set Ignore Table Title
    	this.columnInfoArray[ignored_col_index] = new ColumnInfo(rb.getString("IGNORE"), 
    																new BooleanComparator(),
																	true);
    	//set Ignore by Table Title
        this.columnInfoArray[ignored_by_col_index] = new ColumnInfo(rb.getString("IGNORED_BY"), 
																	new NamedStringComparator("ignored_by"),
																	true);
    	
        // The last two entries, for the ignore and ignored-by columns, sort on the ignored Boolean
        // and the ignored_by string.
        m_violationlist.setColumnInfo(this.columnInfoArray);
    }
    
    /**
     * Fills each ^NAME^ placeholder of a column URL template in turn and makes the result
     * absolute. Example: template page?t=^TARGET_NAME^&h=^HOST^ for column HOST, value h1 and
     * target db1 gives page?t=db1&h=h1, prefixed with the console path.
     */
    private String getValueUrlDest(String consolePath, String colUrl, String colName, String colValue, int rowIndex, int valueIndex) {
//          colurl is a link like---/console/cluster?TARGET_NAME=^TARGET_NAME^&targetType=^TARGET_TYPE^&event=loadView&pageName=/cluster/topology
//          each ^PARAM^ placeholder is replaced with its value
        if (colUrl == null) {
        	return "";
        }
        
        int beginIndex = colUrl.indexOf(94); // "^"
    
        while (beginIndex >= 0) {
            int endIndex = colUrl.indexOf(94, beginIndex+1); // "^"

            // An unmatched caret makes the whole destination empty.
            if (endIndex < 0) {
                return "";
            }
            
            // Text before the placeholder; the replacement is appended to it.
            String link = colUrl.substring(0, beginIndex);
            String paramName = colUrl.substring(beginIndex+1, endIndex);
            
            // The column's own name takes the value being linked, so each sub-value gets its own
            // link.
            if (paramName.equals(colName)) {
                link = new StringBuffer().append(link).append(colValue).toString();
            } else if (paramName.equals("TARGET_NAME")) {
                link = new StringBuffer().append(link).append(m_targetName).toString();
            } else if (paramName.equals("TARGET_TYPE")) {
                link = new StringBuffer().append(link).append(m_targetType).toString();
            } else if (paramName.equals("CANCEL_URL")) {
                // Builds a return address to this drilldown page for this rule, type and target
                // with ignored=N, then encodes it as UTF-8 so it fits into one parameter value.
                StringBuffer cancelUrl = new StringBuffer(200);
                
                cancelUrl.append("/em/console/ecm/policy?rule=");
                cancelUrl.append(m_ruleName);
                cancelUrl.append("&ignored=");
                cancelUrl.append("N");
                cancelUrl.append("&");
                cancelUrl.append("type=");
                cancelUrl.append(m_targetType);
                cancelUrl.append("&");
                cancelUrl.append("pageName=");
                // cancel always returns to the rule drilldown page
                cancelUrl.append("/ecm/policy/ruleDrilldown");
          
                cancelUrl.append("&");
                cancelUrl.append("target=");
                cancelUrl.append(m_targetName);
                cancelUrl.append("&");
                cancelUrl.append("event=ruleDrilldown");
                
                link = new StringBuffer().append(link).append(URLUtil.encode(cancelUrl.toString(), "UTF-8")).toString();
            } else {
                // Any other name is read as another column's sub-value at the same row and piece
                // index, e.g. HOST with row 2, piece 1 gives HOST21.
                String key = new StringBuffer().append(paramName).append(String.valueOf(rowIndex)).append(String.valueOf(valueIndex)).toString();
                String value = (String)this.m_urlMap.get(key);
                
                // if this value does not have a URL (eg., if it is of a display format type that does not
                //   support urls e.g. cluster_node_init), try and use the urls from the first item of
                // their respective value-lists
                if (value == null) {
                    // Falls back to that column's first piece in the same row when the piece index
                    // has no entry.
                    key = new StringBuffer().append(paramName).append(String.valueOf(rowIndex)).append("0").toString();
                	value =(String)this.m_urlMap.get(key);
                }
                
                //'Home Location' values might contain spaces, so they are encoded
                if (paramName.equals("HOME_LOCATION")) {
                    // Encoded as a page property, then passed through the path-info workaround
                    // before insertion.
                    StringBuffer encodedValue = new StringBuffer();
                    PageUtil._appendPagePropertyEncodedForm(encodedValue, value,true); 
                    String finalencodedValue = PageUtil.__encodePathInfoWorkaround(encodedValue.toString());
                    link = new StringBuffer().append(link).append(finalencodedValue).toString();
                } else {
                    link = new StringBuffer().append(link).append(value).toString();
                }
            }

            // The tail after the closing caret is appended and the search restarts at the start of
            // the rebuilt string, since earlier placeholders are already replaced.
            link = new StringBuffer().append(link).append(colUrl.substring(endIndex+1)).toString();
            colUrl = link;
            beginIndex = colUrl.indexOf(94); // "^"
        }

        String destUrl = (!colUrl.toLowerCase().startsWith("http://")) 
            ? new StringBuffer().append(consolePath).append(colUrl).toString()
            : colUrl;

        return destUrl;
    }
    
    private String getFormattedDate(String rawData){
    	String data = rawData;
        if ((rawData == null) || rawData.length() == 0) {
            return data;
    	}
        
        // Timestamp.valueOf expects the JDBC escape form yyyy-mm-dd hh:mm:ss[.f...] and throws
        // IllegalArgumentException for other text.
        Timestamp timeStamp = Timestamp.valueOf(rawData);

        data = NLSUtil.getFormattedDate(m_locale, timeStamp);
    	return data;
    }
    
    /**
     * Sorts rows on the ignored Boolean compared as text, so false sorts before true when
     * ascending; a missing value sorts first.
     */
    public class BooleanComparator implements Comparator, Serializable
	{
		public int compare(Object o1, Object o2)
		{
			DataObject obj1 = (DataObject)o1;
			DataObject obj2 = (DataObject)o2;
			
			Boolean name1 = (Boolean)obj1.selectValue(null,"ignored");
			Boolean name2 = (Boolean)obj2.selectValue(null,"ignored");
			
			if (name1 == null && name2 ==null)
				return 0;
		
			if (name1 == null)
				return -1;

			if (name2 == null)
				return 1;


			return (String.CASE_INSENSITIVE_ORDER.compare(name1.toString(),name2.toString()));
		}
	}
    
    /**
     * Sorts rows numerically on the first sub-value of one column; the list and item keys are
     * passed in as valuelistN and valueN.
     */
    public class CommonIntegerComparator implements Comparator, Serializable
	{
    	
    	String compareKey = "";
    	String compareListKey = "";
    	
    	public CommonIntegerComparator(String listkey,String key){
    		this.compareListKey = listkey;
    		this.compareKey = key;
    	}
    	
		public int compare(Object o1, Object o2)
		{
			DataObject obj1 = (DataObject)o1;
			DataObject obj2 = (DataObject)o2;
			
			GenDataObjectList name1 = (GenDataObjectList)obj1.selectValue(null,this.compareListKey);
			GenDataObjectList name2 = (GenDataObjectList)obj2.selectValue(null,this.compareListKey);
			
			// A row without a value list sorts before any row that has one.
			if (name1 == null && name2 ==null)
				return 0;
		
			if (name1 == null)
				return -1;

			if (name2 == null)
				return 1;
			
			int value1 = -1;
			
			try {
				// Only the first sub-value is compared. Text that is not a number is treated as
				// -1, so it sorts with negative values. An empty value list is also treated as -1.
				value1 = (name1.getLength() == 0) ? -1 : Integer.parseInt((String)(name1.getItem(0)).selectValue(null,this.compareKey));
			} catch (NumberFormatException nfe) {
				value1 = -1;
			}
			
            int value2 = -1;
			
			try {
				value2 = (name2.getLength() == 0) ? -1 : Integer.parseInt((String)(name2.getItem(0)).selectValue(null,this.compareKey));
			} catch (NumberFormatException nfe) {
				value2 = -1;
	        }

			// Example: value lists 12,7 and 9 compare 12 with 9 and return 3, so the first row
			// sorts after the second.
			return value1 - value2;
		}
	}
    
    /**
     * Sorts rows on all sub-values of one column joined without separators, ignoring case; e.g.
     * b,a joins to ba, and a trailing ... piece is part of the joined text.
     */
    public class CommonStringComparator implements Comparator, Serializable
	{
    	
    	String compareKey = "";
    	String compareListKey = "";
    	
    	public CommonStringComparator(String listkey,String key){
    		this.compareListKey = listkey;
    		this.compareKey = key;
    	}
    	
		public int compare(Object o1, Object o2)
		{
			DataObject obj1 = (DataObject)o1;
			DataObject obj2 = (DataObject)o2;
			
			GenDataObjectList name1 = (GenDataObjectList)obj1.selectValue(null,this.compareListKey);
			GenDataObjectList name2 = (GenDataObjectList)obj2.selectValue(null,this.compareListKey);
			
			// A row without a value list sorts before any row that has one.
			if (name1 == null && name2 ==null)
				return 0;
		
			if (name1 == null)
				return -1;

			if (name2 == null)
				return 1;
			
			StringBuffer tmpname1buffer = new StringBuffer();
			String tmpname1 = "";
			for(int i=0; i<name1.getLength(); i++){
			    tmpname1buffer.append((String)(name1.getItem(i)).selectValue(null,this.compareKey)); 
			}
			
			tmpname1 = tmpname1buffer.toString();
			
            StringBuffer tmpname2buffer = new StringBuffer();
            String tmpname2 = "";
			for(int i=0; i<name2.getLength(); i++){
                tmpname2buffer.append((String)(name2.getItem(i)).selectValue(null,this.compareKey)); 
            }
			
			tmpname2 = tmpname2buffer.toString();

			return (String.CASE_INSENSITIVE_ORDER.compare(tmpname1,tmpname2));
		}
	}
   
}
