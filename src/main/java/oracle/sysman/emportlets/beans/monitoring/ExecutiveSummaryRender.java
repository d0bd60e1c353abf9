/*
 * Builds the executive summary status table for a set of monitored targets. The customizing
 * constructor first reads customization, then lets request parameters override it, and fetches
 * data only when initTable() returns false. getData makes one stored procedure call and passes its
 * first five result cursors to handleData: cursor 3 creates one TargetData row per target, and
 * cursors 4 to 7 fill response times and open alert counts into those rows by key. generateTable
 * later turns m_targets into an eight-column sortable table, drops rows the alert filter rejects,
 * shows a message row when nothing is left, and caches a freshly built table.
 */
package oracle.sysman.emportlets.beans.monitoring;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.style.CSSStyle;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.data.TableUIDataSourceImpl;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emportlets.beans.util.PortletUtil;
import oracle.sysman.emportlets.beans.util.StringComparator;
import oracle.sysman.emportlets.beans.util.URLUtil;
import oracle.sysman.emportlets.beans.util.conn.ConnectionEngine;
import oracle.sysman.emportlets.beans.util.dataSource.TargetData;
import oracle.sysman.emportlets.beans.util.dataSource.TargetTwoDDataSource;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Priority;

public class ExecutiveSummaryRender extends BaseRender
{

    private static final String DEFAULT_TARGET_TYPE = "oracle_database";
    private static final String COLOR_KEY = "color";
    /**
     * Text colors set inline on the open warnings and open criticals cells in generateTable.
     */
    private static final String YELLOW = "#ff9900";
    private static final String RED    = "#ff0000";

    /**
     * m_headerLbl fixes the column order used by getColumnTypes and generateTable; m_tgtGuids is
     * the target list bound to the procedure; m_tgtNames and m_tgtTypes are set only from request
     * parameters and stay null otherwise or when their counts differ.
     */
    private Vector m_headerLbl, m_tgtGuids,  m_tgtNames, m_tgtTypes;
    /**
     * Sent as the second procedure argument; kept unless customization or a time-period parameter
     * replaces it.
     */
    private String m_timeFrame = "byDay";  
    private boolean m_bExpandGroups = false;
    private ExecutiveSummaryCustomization m_cust;


    /**
     * Log category passed with each message logged in handleData.
     */
    private String cat = "emportlets.beans.monitoring.ExecutiveSummaryRender";

    public ExecutiveSummaryRender(ServletContext app, HttpSession session, ServletRequest request)
    {
        super(app, session, request);
    }

    /**
     * Order matters: request parameters read in initPageParams override the values set in
     * initDefaults, and both must be in place before getData binds the guids and time frame.
     */
    public ExecutiveSummaryRender(ExecutiveSummaryCustomization cust, ServletContext app, HttpSession session, ServletRequest request)
    {
        super(app, session, request);
        initDefaults(cust);
        initPageParams(cust);
        // Data is fetched only when initTable() reports false; otherwise m_targets is not filled
        // here.
        if (!initTable())
        { 
            getData();
        }
    }


    /**
     * Method Name:  getSelectedTargets()
     * Description:  Returns the guids of all the selected targets
     */
    public Vector getSelectedTargets()
    {
        // Returns the field itself, so changes a caller makes to the vector show up in this
        // renderer.
        return m_tgtGuids;
    }

    /**
    * Method Name:  initDefaults
    * Description:  Initializes the state for the Executive Summary portlet.
    * @param esc ExecutiveSummaryCustomization - specifies customization parameters for the pages
    **/
    protected void initDefaults(ExecutiveSummaryCustomization esc) 
    {
        // Stored first because initPageParams, generateTable and showRowInTable read it later.
        m_cust = esc;
        super.initDefaults(esc);
        // Starts empty, so the procedure receives a zero-length array when customization supplies
        // no targets.
        m_tgtGuids = new Vector();

        //Set target guids from customization
        if (esc != null && esc.getTargetGuids() != null)
        {
            // Group expansion replaces the customized guids with the expanded list; any value
            // other than "true" keeps them as given.
            if(esc.getExpandGroups().equals("true"))
            {
                m_tgtGuids = expandNestedTargetGuids(esc.getTargetGuids());
            }
            else
            {
                m_tgtGuids = esc.getTargetGuids();
            }
        }

        //Set selected time frame from customization
        if (esc != null && esc.getSelectedTimeframePageType() != null)
        {
            m_timeFrame = esc.getSelectedTimeframePageType();
        }

        //Set show legend flag from customization
        if (esc != null && !esc.getShowLegend().equals("true"))
        {
            // Only a value other than "true" hides the legend; otherwise the inherited setting
            // stays.
            setShowLegend(false);
        }

        //Set status table headers - these are all the columns in table
        m_headerLbl = new Vector();
        // Eight labels in this order: index 0 is name, 2 is status, 6 and 7 are open criticals and
        // warnings, and getColumnTypes and generateTable rely on these positions.
        m_headerLbl.addElement(PortletUtil.getString(m_rb, "TARGET_NAME"));
        m_headerLbl.addElement(PortletUtil.getString(m_rb, "TARGET_TYPE"));
        m_headerLbl.addElement(PortletUtil.getString(m_rb, "STATUS"));
        m_headerLbl.addElement(PortletUtil.getString(m_rb, "AVAILABILITY"));
        m_headerLbl.addElement(PortletUtil.getString(m_rb, "CURRENT_RESPONSE"));
        m_headerLbl.addElement(PortletUtil.getString(m_rb, "AVG_RESPONSE"));
        m_headerLbl.addElement(PortletUtil.getString(m_rb, "CRITICAL"));
        m_headerLbl.addElement(PortletUtil.getString(m_rb, "WARNING"));
    }

    protected void initPageParams(ExecutiveSummaryCustomization cust)
    {
        // Without customization no request parameter is applied and the initDefaults values stand.
        if (cust == null) {return;}
        super.initPageParams(cust);

        //Set targets, if set as page params
        String pageTgts  = PortletUtil.getParameter(m_request, "em1191exec_tgts"); 
        String pageTypes = PortletUtil.getParameter(m_request, "em1191exec_types");
        // Both lists must be nonblank; they are split on commas and paired by position, so
        // "db1,web1" with "oracle_database,host" gives two name and type pairs.
        if (pageTgts != null && pageTypes != null && pageTgts.trim().length() > 0 && pageTypes.trim().length() > 0)
        {
            m_tgtNames = new Vector();
            BaseCustomization.parseTokensToVector(m_tgtNames, pageTgts, ",");
            m_tgtTypes = new Vector();
            BaseCustomization.parseTokensToVector(m_tgtTypes, pageTypes, ",");
            // A count mismatch, such as two names with one type, drops both lists and leaves
            // m_tgtGuids from customization.
            if (m_tgtNames.size() != m_tgtTypes.size())
            {
                m_tgtNames = null; //mismatched targets and types
                m_tgtTypes = null;
            }
            else
            {
                Vector vGuids = new Vector();
                // On a match the named targets replace the customized guids, and the page-params
                // flag later selects the page-params no-data message.
                m_tgtGuids = expandNestedTargets(m_tgtNames, m_tgtTypes, vGuids);
                setPageParamsFlag(true);
            }
        }

        //Set time frame, if set as page param
        String timePd = PortletUtil.getParameter(m_request, "em1191timepd");
        // A nonblank time-period parameter sets the page-params flag; the time frame itself is
        // taken from the customization's selected page type.
        if (timePd != null && timePd.trim().length() > 0)
        {
            m_timeFrame = m_cust.getSelectedTimeframePageType();
            setPageParamsFlag(true);
        }

        //Set show legend, if set as page param
        String showLegend = PortletUtil.getParameter(m_request, "em1191exec_showlegend");
        // An absent parameter leaves the legend setting from initDefaults.
        if (showLegend != null && !showLegend.equals("true"))
        {
            setShowLegend(false);
        }

        //Set whether to expand groups
        String expandGroups = PortletUtil.getParameter(m_request, "em1191exec_expandgroups");
        // Runs after the target parameters, so when present it replaces any guids built from them
        // with the customization's guids, expanded or not.
        if(expandGroups != null)
        {
            if(expandGroups.equals("true"))
            {
                m_tgtGuids = expandNestedTargetGuids(m_cust.getTargetGuids());
            }
            else
            {
                m_tgtGuids = m_cust.getTargetGuids();
            }
        }
    }


    protected void getData() 
    {
        log("Starting data fetch");
        // A new data source on each call, so rows from an earlier fetch are gone even if the call
        // below fails.
        m_targets = new TargetTwoDDataSource();
        Connection conn = null;
        OracleCallableStatement pstmt = null;
        ResultSet rs = null;  
        try 
        {
            String sql = getSQL();
            if(sql != null)
            {  
                conn = ConnectionEngine.getConnection(m_app, m_session, m_request);
                log(Priority.DEBUG, "Generating SQL: "+sql);
                pstmt = (OracleCallableStatement)conn.prepareCall(sql);
                
                // Bind order follows getSQL's placeholders: the guid array as the database
                // collection type, then the time frame, then seven output cursors.
                JDBCUtil.setArray(conn, pstmt,  1 , "MGMT_PTLT_GUID_ARRAY", getGuidArray(m_tgtGuids));
                pstmt.setString(2,  m_timeFrame);
                
                // Parameters 3 to 9 are returned cursors
                pstmt.registerOutParameter(3,OracleTypes.CURSOR);
                pstmt.registerOutParameter(4,OracleTypes.CURSOR);
                pstmt.registerOutParameter(5,OracleTypes.CURSOR);
                pstmt.registerOutParameter(6,OracleTypes.CURSOR);
                pstmt.registerOutParameter(7,OracleTypes.CURSOR);
                pstmt.registerOutParameter(8,OracleTypes.CURSOR);
                pstmt.registerOutParameter(9,OracleTypes.CURSOR);
              
                pstmt.execute();
                // Cursor 3 must be handled first because it creates the rows that cursors 4 to 7
                // look up by key; with 7 as the last, handleData's cases 8 and 9 are not reached
                // from here.
                int firstCursor = 3;
                int lastCursor = 7;
                
                for(int i = firstCursor; i <= lastCursor; i++)
                {
                    rs = pstmt.getCursor(i);
                    handleData(rs, i);
                    JDBCUtil.close(rs); 
                }
 
                // The last 2 cursors are not used; just close them
                rs = pstmt.getCursor(8);
                JDBCUtil.close(rs); 
                
                rs = pstmt.getCursor(9);
                JDBCUtil.close(rs); 
               
            }
        } 
        catch(Exception e)    {
            // Errors are logged and not rethrown; m_targets keeps whatever rows were read, and
            // generateTable shows them or the no-data message.
            log(Priority.ERROR, "-- sql exception:"+e.toString());
            log(Priority.ERROR, "-- sql exception:"+e.fillInStackTrace());
        }
        finally 
        {
            // Releases the connection, the statement and the last cursor fetched on every path.
            JDBCUtil.close(conn, pstmt, rs);
        }
        log("Data fetch completed");
    }

    protected String getSQL() 
    {
        // Nine placeholders: guid array, time frame and seven result cursors, matching the binds
        // in getData.
        return "begin em_portlets_monitoring.get_executive_summary(?,?,?,?,?,?,?,?,?); end;";
    }

    /**
     * Method Name:  getGuidArray
     * Description:  Converts a vector of strings into an array
     * @param guids Vector - vector of strings to convert
     * @return Object[] - converted array
     */
    private Object[] getGuidArray(Vector guids)
    {
        // An empty vector gives a zero-length array.
        Object[] guidArray = new Object[guids.size()];
        guids.copyInto(guidArray);
        return guidArray;
    }

    //Not used; data is handled per cursor
    protected void handleData(ResultSet rs)
    {
    }

    /**
     * Reads every row of one cursor; the cursor number picks which TargetData field each row
     * fills.
     */
    protected void handleData(ResultSet rs, int cursorNum)
    {
        log(Priority.DEBUG, cat, "Handling Target Info");
        try 
        {
            TargetData curTd = null;
            rs.setFetchSize(100);
            while (rs != null && rs.next()) 
            {
                switch(cursorNum)  
               {
                    
                    // Figure out the cursor number 
                    
                    case 3: 
                        // target info cursor
                        curTd = new TargetData(rs.getString(1));
                        //set name, guid, type, status...
                        curTd.setGuid(rs.getString(3));
                        // Column 1 is the key later cursors match on; column 2 is the type and
                        // column 3 the guid, not the reverse.
                        curTd.setType(rs.getString(2));
                        curTd.setDisplayName(rs.getString(4));
                        curTd.setDisplayType(rs.getString(5));
                        curTd.setCurStatus(rs.getInt(6));
                        curTd.setAvailability(rs.getString(7));
                        //default the response and counts to the "unknown" value
                        //until we get them from the procedure call                         
                        curTd.setCurrentResponse("n/a");
                        curTd.setAverageResponse("n/a");
                        curTd.setOpenCriticals("0");
                        curTd.setOpenWarnings("0");
                        curTd.setCriticalOccurrences("0");
                        curTd.setWarningOccurrences("0");
                        
                        // The defaults set before adding mean a target absent from later cursors
                        // still shows "n/a" responses and zero counts.
                        m_targets.addRow(curTd);
                        break;
                    
                    case 4:
                        //set current response value
                        String cr = rs.getString(2);
                        // Trimmed only when present; a null value replaces the "n/a" default with
                        // null.
                        if(cr != null)
                            cr = cr.trim();
                             
                        // Rows whose key matches no target from cursor 3 are skipped.
                        if ((curTd = m_targets.getTarget(rs.getString(1))) != null) 
                        {
                            curTd.setCurrentResponse(cr);
                        }
                        break;
                   case 5:
                        //set average response value
                        String ar = rs.getString(2);
                        if(ar != null)
                            ar = ar.trim();
                        if ((curTd = m_targets.getTarget(rs.getString(1))) != null) 
                        {
                            curTd.setAverageResponse(ar);
                        }
                        break;                   
                   case 6: 
                        //set open critical alerts value
                        if ((curTd = m_targets.getTarget(rs.getString(1))) != null) 
                        {
                            // Kept as strings; generateTable parses them to decide whether the
                            // target has open alerts.
                            curTd.setOpenCriticals(rs.getString(2));
                        }
                        break;
                    case 7: 
                        //set open warnings alerts value
                        if ((curTd = m_targets.getTarget(rs.getString(1))) != null) 
                        {
                            curTd.setOpenWarnings(rs.getString(2));
                        }
                        break;
                    case 8: 
                        //set critical alerts value
                        if ((curTd = m_targets.getTarget(rs.getString(1))) != null) 
                        {
                            // Only reached when a caller passes cursor 8 or 9, which getData does
                            // not.
                            curTd.setCriticalOccurrences(rs.getString(2));
                        }
                        break;
                    case 9: 
                        //set warning alerts value
                        if ((curTd = m_targets.getTarget(rs.getString(1))) != null) 
                        {
                            curTd.setWarningOccurrences(rs.getString(2));
                        } 
                        break;  
                   default: break;
                    
               }
                
                
            }
            // Closed here and again by getData; rows already read stay in m_targets if an
            // SQLException stops the loop.
            if(rs != null)
                rs.close();
        } 
        catch (SQLException e) 
        {
            log(Priority.ERROR, cat, "Error in handling: " + e.toString());
            log(Priority.ERROR, cat, "Error in handling: " + e.fillInStackTrace());    
        }
    }
            
    public int[] getColumnTypes() 
    {
        // Every column starts as type 0; the codes below follow the header order from
        // initDefaults.
        int[] colTypes = new int[m_headerLbl.size()];
        for (int i = 0; i < colTypes.length; i++) 
        {
            //set all columns to regular data type
            colTypes[i] = 0;
        }
        //set target name to composite type
        colTypes[0] = 100;

        //set status column to image type
        colTypes[2] = 101;

        //set open critical and open warnings columns as CURRENCY types to keep
        //right justified.
        colTypes[6] = 107;
        colTypes[7] = 107;

        return colTypes;
    }

    /**
     * Method Name:  generateTable
     * Description:  generates the table for display OR retrieves the cached table
     * and applies the sorting on the data columns.
     */
    public void generateTable()
    {
        // Stays true when a table already exists, so only sorting and event handling run and the
        // table is not cached again.
        boolean cached = true;
        if (m_table == null)
        {
            cached = false;
            m_table = new TableUIDataSourceImpl(this.getColumnTypes());
            
            // With no targets a one-column message table replaces the grid and the method returns
            // before sorting and caching.
            if (m_targets.getTargetCount() <= 0)
            {
                setDataFound(false);
                int[] colTypes = new int[1];
                colTypes[0] = 0;
                m_table = new TableUIDataSourceImpl(colTypes);
                StringBuffer nodata = new StringBuffer(120);

                //Format and display no targets message to the user
                if (isPageParamsSet())
                {
                    // Message choice: page parameters first, then customization, then the default
                    // text.
                    nodata.append(PortletUtil.getString(m_rb, "NO_DATA_PAGE_PARAMS_SET"));
                }
                else if (m_cust.isCustomized())
                {
                    nodata.append(PortletUtil.getString(m_rb, "NO_DATA_CUSTOMIZED"));
                }
                else
                {
                    nodata.append(PortletUtil.getString(m_rb, "NO_DATA"));
                }
                m_table.addRows(1);
                m_table.setDataAt(0, 0, nodata.toString());
                return;
            }
            // One style object per color is shared by every row.
            CSSStyle warnStyle = new CSSStyle();
            CSSStyle critStyle = new CSSStyle();
            warnStyle.setProperty(COLOR_KEY, YELLOW);
            critStyle.setProperty(COLOR_KEY, RED);
            setBaseLink(URLUtil.getLink(m_request));
            int row = 0;
            // Rows follow the key order of the target map; sorting is applied afterwards.
            Set s = m_targets.getTargets().keySet();
            Iterator it = s.iterator();
            while (it.hasNext())
            {
                // The row is added before filling, so row always indexes the newest last row.
                m_table.addRows(1);
                String tguid = (String)it.next();
                TargetData tgt = m_targets.getTarget(tguid);
                int col = 0;
                m_table.setDataAt(row, col, tgt.getDisplayName());
                if (isShowLinks()){
                    m_table.setUrlAt(getTargetLink(tgt), row, col);
                }
                col++;
                m_table.setDataAt(row, col, tgt.getDisplayType());
                col++;

                // The status cell carries an icon, a text label for it, and the numeric status as
                // data so the cell can still be sorted.
                m_table.setImageAt(ImageFilenames.getFilePath(MetricUtil.getAvailShortIconSource(tgt.getCurStatus()), getBaseLink(), ""), row, col);
  
                m_table.setShortDescAt(MetricUtil.getAvailabilityLabel((HttpServletRequest)m_request, tgt.getCurStatus()), row, col);
                m_table.setDataAt(row, col, String.valueOf(tgt.getCurStatus()));
                col++;
                m_table.setDataAt(row, col, tgt.getAvailability());
                col++;
                
                m_table.setDataAt(row, col, tgt.getCurrentResponse());
                col++;
                m_table.setDataAt(row, col, tgt.getAverageResponse());
                col++;
                m_table.setDataAt(row, col, tgt.getOpenCriticals());
                m_table.setInlineStyleAt(critStyle, row, col);
                col++;
                m_table.setDataAt(row, col, tgt.getOpenWarnings());
                m_table.setInlineStyleAt(warnStyle, row, col);

                boolean bTargetHasOpenAlerts = false;
                // Values that do not parse as integers, such as null or text, leave the target
                // counted as having no open alerts; criticals "0" with warnings "2" count as open
                // alerts.
                try
                {
                    int crit = (Integer.valueOf(tgt.getOpenCriticals())).intValue();
                    int warn = (Integer.valueOf(tgt.getOpenWarnings())).intValue();
                    if(crit > 0 || warn > 0)
                    {
                        bTargetHasOpenAlerts = true;
                    }
                }
                catch(Exception e) {}

                // A rejected row is removed and row is not advanced, so the next target is written
                // at the same index.
                if (!showRowInTable(bTargetHasOpenAlerts))
                {
                    m_table.removeRowAt(row);
                }
                else
                {
                    row++;
                }
            }

            // When the filter removed every row, a message table is shown instead and nothing is
            // cached.
            if (m_table.getRowCount() <= 0)
            {
                setDataFound(false);
                int[] colTypes = new int[1];
                colTypes[0] = 0;
                m_table = new TableUIDataSourceImpl(colTypes);
                StringBuffer nodata = new StringBuffer(120);
                nodata.append(PortletUtil.getString(m_rb, "NO_ALERTS"));
                m_table.addRows(1);
                m_table.setDataAt(0, 0, nodata.toString());
                return;
            }

            String[] tmpHdrs = new String[m_headerLbl.size()];
            m_headerLbl.copyInto(tmpHdrs);
            m_table.setColumnNames(tmpHdrs);
            setDataFound(true);
        }

        //SORT COLUMNS
        String st = PortletUtil.getParameter(m_request, "state");
        boolean asc = true;
        if(st != null && st.equalsIgnoreCase("ascending"))
            asc = false;

        // Every column gets a string comparator keyed on its own index and sorting status 1 before
        // handleEvent() is called.
        for (int ii = 0; ii < m_headerLbl.size(); ii++)
        {
            m_table.setComparator(ii, new StringComparator(ii, true));
            m_table.setColumnSortingStatus(ii, 1);
        }
        handleEvent();

        // Only a table built in this call is cached.
        if (!cached)
        {
            cacheTable(m_table);
        }
    }

   /**
    * Method Name:  showRowInTable
    * Description:  Determines whether to show a row in table or not
    * @return boolean - true if row should be displayed. False otherwise.
    */
   private boolean showRowInTable(boolean bTargetHasOpenAlerts) 
   {
        boolean bShowRow = true;
        // Rows are hidden only when customization exists, its open-alert-only flag is 1 and the
        // target has no open alerts; without customization every row shows.
        if (m_cust != null && m_cust.getOnlyTargetsWOpenAlertFlag() == 1 && !bTargetHasOpenAlerts)
        {
            bShowRow = false;
        }
        return bShowRow;
   }
   
}
