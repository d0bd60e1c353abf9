/*
 * Backs a page that lists policy rules. initialize reads every row of mgmt_policy_rule into a
 * GenDataObjectList of DictionaryData rows, and getTableBean builds a cabo table whose columns
 * bind to those row keys and show the list's current sort and paging state. setStartIndex and
 * sortLibraryList change that shared list, and processCheckBoxAt records each row's disable
 * checkbox in memory. updateDisableState writes changed disable flags to the database in one
 * transaction, then reloads the list by calling initialize again. initialize must run before any
 * method that reads m_librarylist.
 */
package oracle.sysman.eml.ecm.policy;

import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Comparator;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.CheckBoxBean;
import oracle.cabo.ui.beans.table.ColumnBean;
import oracle.cabo.ui.beans.table.SortableHeaderBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.ecm.policy.util.PolicyUtil;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.NamedValueComparator;
import oracle.sysman.eml.mntr.util.TargetTypeComparator;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class LibraryBean 
{
    /**
     * Locale used for every resource bundle lookup and for the localized policy text.
     */
    private Locale m_locale = null;
    
    ///////////////////////////////////////////////////////////////////////
    // Data members. These are used to maintain state between pages.
    //////////////////////////////////////////////////////////////////////
    
    // This is the list of library rules.
    protected GenDataObjectList m_librarylist = null;
    /**
     * 1-based position of the first row shown. The list is given this value minus one as its
     * 0-based start, so 1 maps to start 0.
     */
    private int m_currentLibrarylistTableVal = 1;

   
  
    // Indexes of the columns in the rules table.
    public int PRIORITY_IDX = 0;
    /**
     * These indexes are used three ways: as slots in the ColumnInfo array, in the sort-state
     * checks in getTableBean, and, for DISABLE_IDX, as the column number in checkbox names and the
     * checkboxkey row value. They must match the order in which getTableBean adds its columns.
     */
    public int POLICY_RULE_IDX = 1;
    public int CATEGORY_IDX = 2;
    public int TARGET_TYPE_IDX = 3;
    public int DESCRIPTION_IDX = 4;
    public int DISABLE_IDX = 5;
    public int DISABLED_BY_IDX = 6;
    public int RULEID_IDX = 7;

    // Number of columns displayed in the rules table.
    public static final int NUM_COLUMNS = 8;

    /**
     * Log4j category that receives every exception this class logs.
     */
    private static Category logger = Category.getInstance("em.ecm.library.bean");  
    
/**
 * Lazily filled caches of the message classes, whose names serve as the base names passed to
 * ResourceBundle.getBundle.
 */
static Class ecmEnglishMessagesClass;
static Class policyMsgClass;

    /**
     * Writes the full stack trace, not just the message, as one error entry. Callers catch
     * exceptions and pass them here, so a failed load or update shows up only in the log.
     */
    protected static void logException (Throwable t)
    {
        StringWriter stack = new StringWriter(1000);
        t.printStackTrace(new PrintWriter(stack));
 
        logger.error(stack.toString());
    }
   
    ///////////////////////////////////////////////////////////////////////
    // CONSTRUCTOR
    ///////////////////////////////////////////////////////////////////////
    // This constructor only stores the locale. Actual initialization is
    // done by calling initialize() at the appropriate point.
    public LibraryBean(Locale l)
    {
        m_locale = l;
    }
    
    ///////////////////////////////////////////////////////////////////////
    // DISPLAY PUBLIC METHODS
    ///////////////////////////////////////////////////////////////////////
    public String getTitle()
    {
        // The bundle base name comes from the cached class. A missing LIBRARY_HEADER key throws
        // MissingResourceException.
        ResourceBundle rb =
            ResourceBundle.getBundle((ecmEnglishMessagesClass ==  null ?  ecmEnglishMessagesClass = loadClass("oracle.sysman.eml.ecm.EcmEnglishMessages") :  ecmEnglishMessagesClass).getName(), m_locale);
        return rb.getString("LIBRARY_HEADER");
    }
    
     public DataObjectList getLibraryListData()
     {      
         // Null until initialize has run.
         return m_librarylist;   
     }
     
     public UINode getTableBean()
     {
         // The table id libraryTable is also the prefix addColumnCheckboxNames puts on checkbox
         // names. m_librarylist must be non-null, so initialize has to run first.
         TableBean tablebean =  new TableBean("libraryTable", m_librarylist);

         //  show all rows in one page if not specified
         tablebean.setShowAll("yes");
         String[] dataKeys = { UIConstants.TEXT_ATTR.getAttributeName(),
            UIConstants.SORTABLE_ATTR.getAttributeName() };
         
         // Rule labels come from PolicyMsg (rb), while the disable, disabled-by and rule-id labels
         // come from EcmEnglishMessages (erb).
         ResourceBundle rb =
                 ResourceBundle.getBundle((policyMsgClass == null ? policyMsgClass = loadClass("oracle.sysman.eml.ecm.policy.util.PolicyMsg") : policyMsgClass).getName(), m_locale);
         ResourceBundle erb =
                 ResourceBundle.getBundle((ecmEnglishMessagesClass ==  null ?  ecmEnglishMessagesClass = loadClass("oracle.sysman.eml.ecm.EcmEnglishMessages") :  ecmEnglishMessagesClass).getName(), m_locale);
         ColumnBean colBean = new ColumnBean();
         colBean.setRendered(true);
         SortableHeaderBean header = new SortableHeaderBean();
         header.setText(rb.getString("PRIORITY"));
   
         // Unlike the other headers, priority shows a sort direction both when it is the sorted
         // column and when no column is sorted (-1). It becomes plainly sortable only when another
         // column is sorted. Example: index -1 with ascending false shows descending.
         if ( m_librarylist.getSortedColumnIndex()!=-1 && m_librarylist.getSortedColumnIndex()!=PRIORITY_IDX )
         {
            header.setSortable("yes");
         }
         else header.setSortable (m_librarylist.isSortedColumnAscending()?"ascending":"descending");
         colBean.setColumnHeader(header);
         
         // If the column has content that is sensitive to rendering,
         // it may have a format associated with the column.
         DictionaryData colRow = new DictionaryData();
         // Icon format, 10% width and no-wrap keep the priority image cell narrow.
         colRow.put("columnDataFormat", "iconButtonFormat");
         colRow.put("width", "10%");
        colRow.put("cellNoWrapFormat", Boolean.TRUE);
         colBean.setColumnFormat(colRow);

         // For this column, specify that a cabo image bean should be
         // processed.
         ImageBean ib = new ImageBean();
         // In a table bean, column beans accept
         // data bound values on a per-row basis. Here we are saying that
         // the column will access the datakey "priorityImg" for the
         // req.image property.
         ib.setSourceBinding("priorityImg");
         // The tooltip is bound per row to priorityShortDesc, which initialize fills with the alt
         // text for that row's priority.
         ib.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue("priorityShortDesc"));
         colBean.addIndexedChild(ib);
         tablebean.addIndexedChild(colBean);

        colBean = new ColumnBean();
        colBean.setRendered(true);
        // The column header is actually a child of the table column.
        header = new SortableHeaderBean();
        header.setText(rb.getString("POLICY_RULE"));
        // This header, like each one after it, shows a direction only when its own index is the
        // sorted column; otherwise it is just sortable.
        if ( m_librarylist.getSortedColumnIndex()== POLICY_RULE_IDX )
        {
            header.setSortable (m_librarylist.isSortedColumnAscending()?"ascending":"descending");
        }
        else header.setSortable("yes");
        colBean.setColumnHeader(header);
        colRow = new DictionaryData();
        colRow.put("columnDataFormat", "textFormat");
        
        colBean.setColumnFormat(colRow);
        
        StyledTextBean stb = new StyledTextBean();        
        // Binds to the localized rule name that initialize stores under rule_name, not the raw
        // database name.
        stb.setTextBinding("rule_name");
        colBean.addIndexedChild(stb);
        tablebean.addIndexedChild(colBean);
        
        colBean = new ColumnBean();
        colBean.setRendered(true);
        // The column header is actually a child of the table column.
        header = new SortableHeaderBean();
        header.setText(rb.getString("CATEGORY"));
        if ( m_librarylist.getSortedColumnIndex()== CATEGORY_IDX )
        {
            header.setSortable (m_librarylist.isSortedColumnAscending()?"ascending":"descending");
        }
        else header.setSortable("yes");
        
        colBean.setColumnHeader(header);
        colRow = new DictionaryData();
        colRow.put("columnDataFormat", "textFormat");
        
        colBean.setColumnFormat(colRow);

        stb = new StyledTextBean();        
        stb.setTextBinding("category");
        colBean.addIndexedChild(stb);
        tablebean.addIndexedChild(colBean);
        
        colBean = new ColumnBean();
        colBean.setRendered(true);
        // The column header is actually a child of the table column.
        header = new SortableHeaderBean();
        
        header.setText(rb.getString("TARGET_TYPE"));
        if ( m_librarylist.getSortedColumnIndex()== TARGET_TYPE_IDX )
        {
            header.setSortable (m_librarylist.isSortedColumnAscending()?"ascending":"descending");
        }
        else header.setSortable("yes");
        
        colBean.setColumnHeader(header);

        colRow = new DictionaryData();
        colRow.put("columnDataFormat", "textFormat");
        
        colBean.setColumnFormat(colRow);

        stb = new StyledTextBean();        
        // typeName holds the localized target type label, not the raw type.
        stb.setTextBinding("typeName");
        colBean.addIndexedChild(stb);
        tablebean.addIndexedChild(colBean);
        
        colBean = new ColumnBean();
        colBean.setRendered(true);
        // The column header is actually a child of the table column.
        header = new SortableHeaderBean();
        header.setText(rb.getString("DESCRIPTION"));
        if ( m_librarylist.getSortedColumnIndex()==DESCRIPTION_IDX  )
        {
            header.setSortable (m_librarylist.isSortedColumnAscending()?"ascending":"descending");
        }
        else header.setSortable("yes");
        colBean.setColumnHeader(header);
        
        colRow = new DictionaryData();
        colRow.put("columnDataFormat", "textFormat");
        // Description cells may wrap, unlike the priority and disable cells, which set no-wrap.
        colRow.put("cellNoWrapFormat", Boolean.FALSE);
        colBean.setColumnFormat(colRow);
        
        stb = new StyledTextBean();        
        stb.setTextBinding("description");
        colBean.addIndexedChild(stb);
        tablebean.addIndexedChild(colBean);

      colBean = new ColumnBean();
        colBean.setRendered(true);
        // The column header is actually a child of the table column.
        header = new SortableHeaderBean();
        // The same label serves as the column header and as the checkbox short description.
        String headerText = erb.getString("DISABLE");
        header.setText(headerText);
        if ( m_librarylist.getSortedColumnIndex()==DISABLE_IDX )
        {
            header.setSortable (m_librarylist.isSortedColumnAscending()?"ascending":"descending");
        }
        else header.setSortable("yes");
        
        colBean.setColumnHeader(header);
        colRow = new DictionaryData();
        colRow.put("columnDataFormat", "iconButtonFormat");
        colRow.put("width", "10%");
        colRow.put("cellNoWrapFormat", Boolean.TRUE);
        colBean.setColumnFormat(colRow);
        // Add a checkbox.
        CheckBoxBean cb = new CheckBoxBean(); 
        // The checked state comes from each row's Boolean under disabled. The name comes from
        // checkboxkey, which initialize sets to the DISABLE_IDX value for every row.
        cb.setCheckedBinding("disabled");
        cb.setNameBinding("checkboxkey");
        cb.setValue("on");
        cb.setShortDesc(headerText);
        colBean.addIndexedChild(cb);
        tablebean.addIndexedChild(colBean);

      colBean = new ColumnBean();
        colBean.setRendered(true);
        // The column header is actually a child of the table column.
        header = new SortableHeaderBean();
        header.setText(erb.getString("DISABLED_BY"));
        if ( m_librarylist.getSortedColumnIndex()==DISABLED_BY_IDX )
        {
            header.setSortable (m_librarylist.isSortedColumnAscending()?"ascending":"descending");
        }
        else header.setSortable("yes");

        colBean.setColumnHeader(header);

        colRow = new DictionaryData();
        colRow.put("columnDataFormat", "textFormat");

        colBean.setColumnFormat(colRow);

        stb = new StyledTextBean();
        stb.setTextBinding("disabled_by");
        colBean.addIndexedChild(stb);
        tablebean.addIndexedChild(colBean);

        colBean = new ColumnBean();
        // The rule id column is not rendered, but it keeps the column count and positions in step
        // with NUM_COLUMNS and RULEID_IDX.
        colBean.setRendered(false);
        header = new SortableHeaderBean();
        header.setText(erb.getString("POLICY_RULE_ID"));
        if ( m_librarylist.getSortedColumnIndex()==RULEID_IDX )
        {
            header.setSortable (m_librarylist.isSortedColumnAscending()?"ascending":"descending");
        }
        else header.setSortable("yes");
        
        colBean.setColumnHeader(header);
        colRow = new DictionaryData();
        colRow.put("columnDataFormat", "textFormat");
        colBean.setColumnFormat(colRow);

        stb = new StyledTextBean();
        stb.setTextBinding("ruleid");
        colBean.addIndexedChild(stb);
        tablebean.addIndexedChild(colBean);

        // Range and value are 1-based: min is 1, max is the list's row count, and value is the
        // first shown row.
        tablebean.setMinValue(1);
        tablebean.setMaxValue(m_librarylist.getMax());
        tablebean.setValue(m_currentLibrarylistTableVal);
        // When the list shows all rows, its block size equals its max, and the table bean is then
        // given 25; otherwise the bean gets the list's block size. Example: with 40 rows,
        // setStartIndex(1, true) sets block size 40, which equals max, so the bean receives 25.
        if ( m_librarylist.getBlockSize()!=m_librarylist.getMax() )
            tablebean.setBlockSize(m_librarylist.getBlockSize());
       else    tablebean.setBlockSize(25);
        tablebean.setFormSubmitted(true);
        tablebean.setWidth("100%");
        DictionaryData tablebandformat = new DictionaryData();
        tablebandformat.put("tableBanding", "rowBanding");
        tablebean.setTableFormat(tablebandformat);
        // Shown when the list has no rows, which is also the case after a failed load.
        tablebean.setAlternateText(rb.getString("NO_RESULT_FOUND"));
        return tablebean;
  
      }
     
     public DataObjectList getLibraryListColHeaderData()
     {
       // Headers and sort info come from the ColumnInfo array set in initLibraryTableColumns.
       return m_librarylist.getColumnData();
     }

    ///////////////////////////////////////////////////////////////////////
    // PAGE PROCESSING PUBLIC METHODS
    ///////////////////////////////////////////////////////////////////////
    // Loads the policy rules from the repository into the library list.
    public void initialize(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        ServletContext context = pageInfo.getServletContext();
        // Each call replaces the list with a new one, which drops any checkbox changes made
        // through processCheckBoxAt that were not saved.
        m_librarylist = new GenDataObjectList();
            
     OracleConnection conn = null;
     PreparedStatement stmt = null;
     ResultSet rs = null;

         try
         {          
        
       conn = TrackUtilities.getConnection (context, request);
   // Rows come ordered by priority descending, then category ascending, which matches the sort
   // state set at the end of this method.
   stmt = conn.prepareStatement
           ("SELECT r.priority, r.display_id, r.rule_name, "+
              "r.category, r.target_type, r.description, "+
              "r.disabled_flag, r.disabled_by, r.rule_id "+
              "FROM mgmt_policy_rule r "+
          " ORDER BY r.priority DESC, r.category ASC"
          );
   
        rs = stmt.executeQuery ();
        
        // Column info is set after the query runs but before rows are added. If the query throws,
        // the new list has no column info.
        initLibraryTableColumns();  
        
        while (rs.next ())
        {
            DictionaryData oneRow = new DictionaryData();
            int priority= rs.getInt(1);
            String display_id = rs.getString(2);
            String rule_name = rs.getString(3);
            // display_id keys the localized lookup; the _NAME and _DESC suffixes select the name
            // and description text for the same rule.
            String rule_display_name = PolicyUtil.getPolicyDisplayText(rule_name, display_id, "_NAME", m_locale);
            String category=rs.getString(4);
            // Builds the key for the localized category text; for example, category security gives
            // CATEGORY_SECURITY. A null category throws here, and the catch below ends the load
            // with the rows read so far.
            String category_display_id="CATEGORY_"+category.toUpperCase();
            String category_display_name = PolicyUtil.getPolicyDisplayText(category, category_display_id, null, m_locale);
            
            String target_type = PolicyUtil.checkNull(rs.getString(5)); 
            String type_display_name=TargetMetricUtil.getLocalizedTargetTypeLabel(request,target_type);
            
            String desc= PolicyUtil.getPolicyDisplayText(rs.getString(6), display_id, "_DESC", m_locale);
            
    
            String disable = rs.getString(7);
            String disabledBy = PolicyUtil.checkNull(rs.getString(8));
            String ruleId = rs.getString(9);
            
            // Priority is stored as a string. Sorting on it uses the NamedValueComparator set up
            // in initLibraryTableColumns.
            oneRow.put("priority", String.valueOf(priority));
            oneRow.put("priorityImg", PolicyUtil.getPriorityImageSrc(priority));
            oneRow.put("priorityShortDesc", PolicyUtil.getPriorityImageAltText(priority, m_locale));
            oneRow.put("rule_name", rule_display_name);        
            oneRow.put("category", category_display_name);     
            oneRow.put("typeName", type_display_name);
            oneRow.put("description", desc);
            // Only Y, in any case, counts as disabled; N, null or any other flag becomes FALSE.
            oneRow.put("disabled",  ("Y".equalsIgnoreCase(disable))?Boolean.TRUE:Boolean.FALSE);
            // Every row gets the same key: the DISABLE_IDX value as a string, for example 5.
            oneRow.put("checkboxkey", String.valueOf(DISABLE_IDX));
            // updateDisableState compares this value with the checkbox state to decide whether a
            // row changed.
            oneRow.put("disabled_by", disabledBy);
            oneRow.put("ruleid", ruleId);
            m_librarylist.addItem(oneRow);        
        }
    } 
      catch (SQLException e) 
      {   
     // Failures are logged and not rethrown. The list keeps whatever rows were added before the
     // failure.
     logException (e);   
   } 
     catch (Exception e)
          {
   logException (e); 
          }   
         finally
            {
      // Closes the result set, statement and connection whether or not the load succeeded.
      JDBCUtil.close(conn, stmt, rs);
            }
        // Set table state. 0 is the column most recently sorted.
        m_librarylist.setSortState(0, false);
        m_librarylist.setBlockSize(25);
        // Keeps the page position across reloads; for example, a table value of 26 gives start 25.
        m_librarylist.setStart(m_currentLibrarylistTableVal - 1);    
    }


    // Sets the first displayed row and shows either one block or all rows.
    public void setStartIndex(int index, boolean all)
    {
        // index is the 1-based table value, and the list start is one less.
        m_currentLibrarylistTableVal = index;
        m_librarylist.setStart(m_currentLibrarylistTableVal - 1);
        // Paging shows 25 rows per block. Showing all sets the block size to the full row count.
        if (all == false)
        {
            m_librarylist.setBlockSize(25); 
        }
        else{
            m_librarylist.setBlockSize(m_librarylist.getMax()); 
        }
    
    }
    
    public int getLibraryListBlockSize()
    {
        return m_librarylist.getBlockSize();
    }
    
    public int getLibraryListValue()
    {
        return m_currentLibrarylistTableVal;
    }
    
    public int getLibraryListMinValue()
    {
        // Fixed at 1 to match the minimum set on the table bean.
        return 1;
    }
    
    public int getLibraryListMaxValue()
    {
        return m_librarylist.getMax();
    }
        
  
    private void initLibraryTableColumns ()
    {
        // These labels use the same keys as the header text built in getTableBean.
        ResourceBundle rb =
                ResourceBundle.getBundle((policyMsgClass == null ? policyMsgClass = loadClass("oracle.sysman.eml.ecm.policy.util.PolicyMsg") : policyMsgClass).getName(), m_locale);
        ResourceBundle erb =
                ResourceBundle.getBundle((ecmEnglishMessagesClass ==  null ?  ecmEnglishMessagesClass = loadClass("oracle.sysman.eml.ecm.EcmEnglishMessages") :  ecmEnglishMessagesClass).getName(), m_locale);
        // Sized by NUM_COLUMNS, so every index field must be below 8.
        ColumnInfo[] columnInfoArray = new ColumnInfo[NUM_COLUMNS];
        
        columnInfoArray[ PRIORITY_IDX] = new ColumnInfo(rb.getString("PRIORITY"), new NamedValueComparator("priority"), true);
        columnInfoArray[ POLICY_RULE_IDX] = new ColumnInfo(rb.getString("POLICY_RULE"), new NamedStringComparator("rule_name"), true);
        columnInfoArray[ CATEGORY_IDX] = new ColumnInfo(rb.getString("CATEGORY"), new NamedStringComparator("category"), true);
        // The target type comparator takes no key name, unlike the other columns' comparators.
        columnInfoArray[ TARGET_TYPE_IDX] = new ColumnInfo(rb.getString("TARGET_TYPE"), new TargetTypeComparator(), true);
        columnInfoArray[DESCRIPTION_IDX] = new ColumnInfo(rb.getString("DESCRIPTION"),
            new NamedStringComparator("description"), true);
        columnInfoArray[DISABLE_IDX] = new ColumnInfo(new String(erb.getString("DISABLE")),
            new BooleanComparator (), true);
        columnInfoArray[DISABLED_BY_IDX] = new ColumnInfo (new String(erb.getString("DISABLED_BY")), new NamedStringComparator("disabled_by"), true);
        columnInfoArray[RULEID_IDX] = new ColumnInfo (new String(erb.getString("POLICY_RULE_ID")), new NamedValueComparator("ruleid"), true);
         
        m_librarylist.setColumnInfo(columnInfoArray);
    }
    
    /**************************************************************************
     * Sorts Library table.
     *
     * @param columnIndex The index of the table column to sort by.
     */

    public void sortLibraryList(int columnIndex, boolean bAscending)
    {
        // Changes only the list. The header markers follow on the next getTableBean call, because
        // they read the list's sort state.
        m_librarylist.sort(columnIndex, bAscending);
    }

     /**************************************************************************
     * Sets value for disable checkbox in GenDataObjectList for a particular row.
     */

    public void processCheckBoxAt(int rowIndex, String checkboxVal)
    {       
     // Returns quietly before any data is loaded or when the list is empty. Otherwise rowIndex
     // must be a valid index for getItem.
     if (m_librarylist == null || m_librarylist.getLength() == 0)
            return;
            
        DictionaryData row = (DictionaryData)m_librarylist.getItem(rowIndex);
        // Only the string true, in any case, sets the box as checked; null, false or any other
        // value clears it. The change stays in memory until updateDisableState writes it.
        row.updateValue(null, "disabled", ("true".equalsIgnoreCase(checkboxVal))?Boolean.TRUE:Boolean.FALSE);
    }
  
   /**************************************************************************
     *  Get the names of all checkboxes of a particular column and put
     *  them in a vector. The names are added in form of string i.e. 
     *  <table bean name>:<column number>:<row number> .
     *
     * @param checkboxNames The vector has checkbox names.
     * @param columnIndex The index of the column.
     */

    public void addColumnCheckboxNames(Vector checkboxNames, int columnIndex)
    {        
     if (m_librarylist == null)
            return;
                    
        // Must match the id given to the TableBean in getTableBean.
        String tablePropertyName = "libraryTable";       

        int count = m_librarylist.getLength();

        // Adds one name per row in 0-based row order; for example, row 3 of column 5 gives
        // libraryTable:5:3.
        for (int rowIndex = 0; rowIndex < count; rowIndex++)
        {          
            DictionaryData row = (DictionaryData)m_librarylist.getItem(rowIndex);
             
  Boolean disabled = (Boolean)row.selectValue(null,"disabled");            

                checkboxNames.addElement(tablePropertyName + ":" + columnIndex + ":" +
                    rowIndex);
        }     
    }

    
    /**************************************************************************
     * Get the names of all checkboxes of the disable column and put
     * them in a vector. The names are returned in form of string i.e.
     * <table bean name>:<column number>:<row number> .
     */
    public Vector getCheckboxNames()
    {
        Vector checkboxNames = new Vector();        
        // Uses DISABLE_IDX so the names match the disable checkbox column.
        addColumnCheckboxNames(checkboxNames, DISABLE_IDX);            
        
        return checkboxNames;
    }
    
    public void updateDisableState(PageInfo pageInfo)
    {
        // Walks every row, not only the shown block, using getMax as the total.
        int rowCount = m_librarylist.getMax();       
        HttpServletRequest request = pageInfo.getServletRequest();
        ServletContext context = pageInfo.getServletContext();
       
            OracleConnection conn = null;
            PreparedStatement stmt = null;
            OracleCallableStatement cstmt = null;
            try
            {
                 conn = TrackUtilities.getConnection(context,request);

                                 // Fetches the current EM user name from the database. It is
                                 // written to disabled_by for rules that become disabled.
                                 cstmt=(OracleCallableStatement)conn.prepareCall("begin ? := mgmt_user.get_current_em_user(); end; ");
                                 cstmt.clearParameters();
                                 cstmt.registerOutParameter(1, Types.VARCHAR);
                                 cstmt.execute();
                                 String userName = cstmt.getString(1);
                                 cstmt.close();

                             // One prepared statement is reused for every changed row.
                             stmt = conn.prepareStatement("UPDATE mgmt_policy_rule SET "+
                                 "disabled_flag = ?, disabled_by = ? "+
                                   "WHERE rule_id = ? ");
                    
           //Iterate through the data object and update the disabled_flag of every rule
           //whose disabled state has changed
           

            boolean disable;
            for (int i=0; i < rowCount; i++)
            {
                DictionaryData row = (DictionaryData)m_librarylist.getActualItem(i);
                Boolean disableStr = (Boolean)row.selectValue(null,"disabled");
                disable = "true".equalsIgnoreCase(disableStr.toString());
                String disabledBy = (String)row.selectValue(null,"disabled_by");
                // A row is written only when its checkbox disagrees with disabled_by. Checked with
                // an empty disabled_by becomes disabled by the current user; unchecked with a name
                // becomes enabled with disabled_by set to null. Checked rows that already have a
                // name, and unchecked rows without one, are left alone.
                if ((disable && disabledBy.equals("")) || (!disable &&  !disabledBy.equals("")))
                {
                    String ruleId = (String)row.selectValue(null,"ruleid");

                    stmt.clearParameters();
                    stmt.setString(1, disable?"Y":"N");
                     stmt.setString(2, disable?userName:null);
                     stmt.setString(3, ruleId);
                     stmt.execute();
                }
            }

                     stmt.close();

                    // Clean up policy rule violations.
             cstmt = (OracleCallableStatement) conn.prepareCall ("begin mgmt_ecm_policy.policy_rule_violation_deletion(); end; ");
             cstmt.clearParameters();
             cstmt.execute();
             cstmt.close();
             // One commit saves the updates and the cleanup together; on SQLException the rollback
             // above undoes them together.
             conn.commit();
             }
            catch(SQLException e)
            {
                    //rollback the transaction if there is exeception raised
                     JDBCUtil.forceTransactionRollback(conn);
                     logException (e);
              }
            catch(Exception e)
           {
                 logException (e);
            }
            finally
            {
                  //close the connection and the sql statement object if they exisit
                JDBCUtil.close(stmt);
                JDBCUtil.close(cstmt);
                JDBCUtil.close (conn);
            }

            // The reload runs even when the update failed, so the table shows what the database
            // holds. It also refills disabled_by for the rows just changed.
            initialize (pageInfo);
    }


    /************************************************************************
     * Loads a class by name, rethrowing a missing class as
     * NoClassDefFoundError.
     */

     static Class loadClass(String className)
     {
         try
         {
             return Class.forName(className);
         }
         catch(ClassNotFoundException e)
         {
             // A missing message class becomes an unchecked NoClassDefFoundError that carries the
             // original message.
             throw new NoClassDefFoundError(e.getMessage());
         }
     }
     
     /**
      * Orders rows by their disabled Boolean. A null value sorts first; otherwise false sorts
      * before true, because the strings false and true are compared ignoring case. Example: FALSE
      * against TRUE compares false with true and returns a negative value.
      */
     public class BooleanComparator
        implements Comparator, Serializable
    {
        public int compare(Object o1, Object o2)
        {
            DataObject obj1 = (DataObject)o1;
            DataObject obj2 = (DataObject)o2;
            
            Boolean name1 = (Boolean)obj1.selectValue(null, "disabled");
            Boolean name2 = (Boolean)obj2.selectValue(null, "disabled");

            if(name1 == null && name2 == null)
                return 0;
            if(name1 == null)
                return -1;
            if(name2 == null)
                return 1;
            
            return String.CASE_INSENSITIVE_ORDER.compare(name1.toString(),
                                                         name2.toString());
        }
    }
}
