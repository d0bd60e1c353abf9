/*
 * Builds a table of the web pages with the highest figures for one metric: average response time,
 * hit count or total usage time. The constructor settles the metric, target list, time frame and
 * row limit from the customization and then from request parameters. If initTable returns false,
 * getData runs a stored procedure and handleData keeps up to m_rowNum rows, each with a scaled bar
 * width. generateTable turns those rows into a sortable table with a bar-image column and caches
 * it. showWebsiteColumn decides whether the site-name column is shown, which shifts every later
 * column index by one.
 */
package oracle.sysman.emportlets.beans.monitoring;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpSession;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.data.TableUIDataSourceImpl;
import oracle.sysman.emportlets.beans.util.FloatComparator;
import oracle.sysman.emportlets.beans.util.PortletUtil;
import oracle.sysman.emportlets.beans.util.StringComparator;
import oracle.sysman.emportlets.beans.util.URLUtil;
import oracle.sysman.emportlets.beans.util.conn.ConnectionEngine;
import oracle.sysman.emportlets.beans.util.html.HTMLImage;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Priority;

public class WebsiteTop25Render extends BaseRender
{
	private final static int COL_AVG = 0;
	private final static int COL_TOTAL = 1;
	private final static int COL_HITS = 2;
	private final static int BAR_HEIGHT = 15;
	private final static int BAR_WIDTH = 150;
	/**
	 * Each entry is a list of six strings: site name, URL, average time, hits, total time and bar
	 * width in pixels; stays null if the fetch failed.
	 */
	private ArrayList m_tgtTable;
	private Vector m_tgts = new Vector();
	private Vector m_headerLbl;
	private int m_selectedCol = COL_AVG;
	/**
	 * Time frame passed as the third bind value of the procedure call.
	 */
	private String m_timeframe = "byDay";
	/**
	 * Upper bound on rows kept by handleData.
	 */
	private int m_rowNum = 25;
	private WebsiteTop25Customization m_cust;
	private String cat = "emportlets.beans.monitoring.WebsiteTop25Render";

	/**
	 * Defaults are applied before page parameters so that request values override the
	 * customization; getData runs only when initTable returns false.
	 */
	public WebsiteTop25Render(WebsiteTop25Customization cust, ServletContext app,
			HttpSession session, ServletRequest request)
	{
		super(app, session, request);
		initDefaults(cust);
		initPageParams(cust);
		if (!initTable())
		{
			getData();
		}
	}
	public WebsiteTop25Render(ServletContext app, HttpSession session,
			ServletRequest request)
	{
		this(null, app, session, request);
	}

	protected void initDefaults(WebsiteTop25Customization cust)
	{
		m_cust = cust;
		super.initDefaults(cust);
		// Only the later call's value is left in effect.
		setSortColumn(3);
		setSortColumn(1);
		if (m_cust != null)
		{
		    if( m_cust.getSelectedColumn() != null )
		    {
				String sc = m_cust.getSelectedColumn();
				setSortColumnString(sc);
		    }
		    if( m_cust.getSelectedTargets() != null )
		        m_tgts = m_cust.getSelectedTargets();
		    if( m_cust.getSelectedTimeframePageType() != null )
				m_timeframe = m_cust.getSelectedTimeframePageType();
		    if( m_cust.getNumRowsDisplay() != null )
		        m_rowNum = Integer.valueOf(m_cust.getNumRowsDisplay()).intValue();
		}
		// Headers are rebuilt here because their order depends on m_selectedCol, which is final
		// only at this point.
		setHeaders();
	}

	protected void initPageParams(WebsiteTop25Customization cust) 
	{
		// Page parameters are only read when a customization is present
		if( cust == null )
			return;
		 super.initPageParams( cust );

		// Sort column requested by the page
		String sortCol = PortletUtil.getParameter(m_request, "em1191ws_sortby");
		// An unrecognised value leaves the previous column in place, but the headers are still
		// rebuilt; this parameter does not set the page-params flag.
		if (sortCol != null)
		{
		    if (sortCol.equals("showAvg"))
			{
				m_selectedCol = COL_AVG;
			}
			else if (sortCol.equals("showTotalTime"))
			{
				m_selectedCol = COL_TOTAL;
			}
			else if (sortCol.equals("showMostHits"))
			{
				m_selectedCol = COL_HITS;
			}
			setHeaders();
		}

		// Set the targets for display
		String pageTgts = PortletUtil.getParameter(m_request, "em1191ws_tgts");
		if (pageTgts != null && pageTgts.trim().length() > 0)
		{
		    // A comma-separated list replaces the whole target list rather than adding to it.
		    m_tgts = new Vector();
		    BaseCustomization.parseTokensToVector(m_tgts, pageTgts, ",");	    
		    setPageParamsFlag(true);
		}
		
		// Set the number of rows to display
		String pageRows = PortletUtil.getParameter(m_request, "em1191ws_rows");
		if (pageRows != null && pageRows.trim().length() > 0)
		{
			// Non-numeric text throws out of the constructor.
			m_rowNum = Integer.valueOf(pageRows).intValue();
		    setPageParamsFlag(true);
		}
		
		// Set the time period for the report
		String pageTimeframe = PortletUtil.getParameter(m_request, "em1191timepd");
		if (pageTimeframe != null && pageTimeframe.trim().length() > 0)
		{
			m_timeframe = pageTimeframe;
		    setPageParamsFlag(true);
		}
	}
	private void setHeaders()
	{
		// Always six labels: site, URL, selected metric, an empty label over the bar column, then
		// the two other metrics.
		m_headerLbl = new Vector();
		m_headerLbl.addElement(PortletUtil.getString(m_rb,"WEBSITE"));
		m_headerLbl.addElement(PortletUtil.getString(m_rb,"URL"));
		if( m_selectedCol == COL_AVG ) {
			m_headerLbl.addElement(PortletUtil.getString(m_rb,"AVG_RESPONSE_TIME_SEC"));
			m_headerLbl.addElement("");
			m_headerLbl.addElement(PortletUtil.getString(m_rb,"NUMBER_HITS"));			
			m_headerLbl.addElement(PortletUtil.getString(m_rb,"TOTAL_USAGE_TIME_MIN"));
		} else if( m_selectedCol == COL_HITS ) {
			m_headerLbl.addElement(PortletUtil.getString(m_rb,"NUMBER_HITS"));
			m_headerLbl.addElement("");
			m_headerLbl.addElement(PortletUtil.getString(m_rb,"AVG_RESPONSE_TIME_SEC"));
			m_headerLbl.addElement(PortletUtil.getString(m_rb,"TOTAL_USAGE_TIME_MIN"));
		} else {
			m_headerLbl.addElement(PortletUtil.getString(m_rb,"TOTAL_USAGE_TIME_MIN"));
			m_headerLbl.addElement("");
			m_headerLbl.addElement(PortletUtil.getString(m_rb,"AVG_RESPONSE_TIME_SEC"));
			m_headerLbl.addElement(PortletUtil.getString(m_rb,"NUMBER_HITS"));
		}
	}
	
	/**
	 * Any value other than the two named ones falls back to average time.
	 */
	private void setSortColumnString(String sc) {
	    if (sc.equals("showMostHits"))
	    	{
				m_selectedCol = COL_HITS;
			}
			else if (sc.equals("showTotalTime"))
			{
				m_selectedCol = COL_TOTAL;
			}else{
				m_selectedCol = COL_AVG;
			}
	}
	
	protected String getSQL()
	{
		// Ten bind positions: eight inputs and two outputs, an integer and a cursor.
		return new StringBuffer().append("begin emd_mntr_user.getRowsByObjAndStat(").append("?,?,?,?,?,?,?,?,?,?)").append("; end;").toString();
	}
	protected void getData()
	{
		OracleCallableStatement pstmt = null;
		ResultSet rs = null;
		Connection conn = null;
	
		try
		{
			conn = ConnectionEngine.getConnection(m_app, m_session, m_request);
			String sql = getSQL();
			log(Priority.DEBUG, cat, "Generating SQL: " + sql);
			pstmt = (OracleCallableStatement) conn.prepareCall(sql);
			
			pstmt.clearParameters();
			
	       	// Each target must be a String, or the cast fails and is logged by the catch below.
	       	String tgts[] = new String[m_tgts.size()]; 
	       	for (int i=0; i<m_tgts.size(); i++)
	       	    tgts[i] = (String) m_tgts.elementAt(i);
	       	    
	       	ArrayDescriptor desc = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", conn);
	       	ARRAY newArray = new ARRAY(desc, conn, tgts);
	       	
			pstmt.setARRAY(1, newArray);
			pstmt.setString(2,"website");
	      	pstmt.setString(3, m_timeframe);
	      	pstmt.setString(4, "latency");   // metric category 
			pstmt.setString(5, "byUrl");	//object type to fetch				
			// The axis tells the procedure which metric to rank by and matches m_selectedCol.
			String strAxis = "showPerf";
			if( m_selectedCol == COL_TOTAL ) {
				strAxis = "showPerfTotalTime";
			} else if( m_selectedCol == COL_HITS ) {
				strAxis = "showLoad";
			}
			pstmt.setString(6, strAxis);
			
			pstmt.setString(7, null);
			pstmt.setInt(8, 0);				
			//out param
			pstmt.registerOutParameter(9,java.sql.Types.INTEGER);
			pstmt.registerOutParameter(10, OracleTypes.CURSOR);
			pstmt.executeQuery();
			rs = (ResultSet)pstmt.getCursor(10);
	        
	        handleData(rs);

		} catch (Exception e) {
			log(Priority.ERROR, cat, "-- sql exception:" + e.toString());
			log(Priority.ERROR, cat, "-- sql exception:" + e.fillInStackTrace());
		} finally {
			JDBCUtil.close(conn, pstmt, rs);
		}
		log(cat, "Data fetch completed");			
	}
	
	protected void handleData(ResultSet rs)
	{
		// Column positions are read by number, so the procedure's cursor layout must match the
		// indexes used below.
		m_tgtTable = new ArrayList();
		log(cat, "Handling Data");
		int rows = 0;
		float barwidth = new Float(0);	
		try
		{	
		    rs.setFetchSize(100);
			// The limit is tested after rs.next(), so stopping at m_rowNum still advances the
			// cursor once more.
			while (rs!=null && rs.next() && rows < m_rowNum)
			{
				rows++;
				ArrayList al = new ArrayList();			
				al.add(rs.getString(10));			
				al.add(rs.getString(2));
				al.add(rs.getString(5)); //LATENCY
				al.add(rs.getString(4)); //LATENCY_CNT (TOTAL HITS)
				al.add(rs.getString(9)); //LATENCY_TOT
				
				// Bar widths are scaled against the first row's value
				if( m_selectedCol == COL_AVG ) {
					if( barwidth == new Float(0).floatValue() ) {
						barwidth  = rs.getFloat(5);
					}
					int width = (int)((rs.getFloat(5) / barwidth * BAR_WIDTH ));
					al.add(String.valueOf(width)); //LATENCY - width
				} else if( m_selectedCol == COL_HITS ) {
					if( barwidth == new Float(0).floatValue() ) {
						barwidth  = rs.getFloat(4);
					}
					int width = (int)((rs.getFloat(4) / barwidth * BAR_WIDTH ));
					al.add(String.valueOf(width)); //LATENCY_CNT - width
				} else {
					if( barwidth == new Float(0).floatValue() ) {
						barwidth  = rs.getFloat(9);
					}
					int width = (int)((rs.getFloat(9) / barwidth * BAR_WIDTH ));
					al.add(String.valueOf(width)); //LATENCY_TOT - width
				}
				m_tgtTable.add(al);
			}
			log(cat, "Closing Result Set");
		}catch (SQLException e)
		{
			log(Priority.ERROR, cat, "Error in handling: " + e.toString());
			log(Priority.ERROR, cat, "Error in handling: " + e.fillInStackTrace());
			return;
		} finally {
			JDBCUtil.close(rs);
		}
	}

	
	/**
	 * Six columns with the site column, five without; only the bar column is typed 101, at index 3
	 * or 2. The result follows the current header list and row data.
	 */
	public int[] getColumnTypes()
	{
		int[] colTypes = new int [m_headerLbl.size()];
		if( !showWebsiteColumn() ) {
			colTypes = new int [m_headerLbl.size() - 1];
		}
		
		for (int i = 0; i < colTypes.length; i++)
			colTypes[i] = 0; 

		// The bar image column
		if (  showWebsiteColumn() )
			colTypes[3] = 101;
		else
			colTypes[2] = 101;
		
		return colTypes;
	}
	
	public void generateTable()
	{
		// A cached table keeps its data; only the comparators,
		// sorting and event handling below are applied again.
		
		boolean cached = true;
		// Only a table built here is cached; the no-data path returns before sorting, event
		// handling and caching.
		if (m_table == null)
		{
			cached = false;
			m_table = new TableUIDataSourceImpl(getColumnTypes());
				
			if (m_tgtTable == null || m_tgtTable.size() <= 0)
			{
				setDataFound(false);
				int [] colTypes = new int [1];
				colTypes[0] = 0;
				m_table = new TableUIDataSourceImpl(colTypes);
				StringBuffer nodata = new StringBuffer(120);
				if (isPageParamsSet())
				    nodata.append(PortletUtil.getString(m_rb, "NO_DATA_PAGE_PARAMS_SET"));
				else if (m_cust != null && m_cust.isCustomized())
				    nodata.append(PortletUtil.getString(m_rb, "NO_DATA_CUSTOMIZED"));
				else
				    nodata.append(PortletUtil.getString(m_rb, "NO_DATA"));

				m_table.addRows(1);
				m_table.setDataAt(0, 0, nodata.toString());
				return;
			}
			
			setBaseLink(URLUtil.getLink(m_request));
			
			m_table.addRows(m_tgtTable.size());
			// When the site column is hidden, every later column moves one place left.
			int off = showWebsiteColumn() ? 0 : 1;

			for (int i = 0; i < m_tgtTable.size(); i++)
			{
				ArrayList al = (ArrayList) m_tgtTable.get(i);

				if (  showWebsiteColumn() )
					m_table.setDataAt(i, 0, al.get(0));	    
			    
			    m_table.setDataAt(i, 1 - off, al.get(1));
				String col2 = "";
				String col4 = "";
				String col5 = "";
				HTMLImage hi;
				// The selected metric always lands in the column before the bar, and the other two
				// follow in header order.
				if( m_selectedCol == COL_AVG ) {
					col2 = (String) al.get(2);
					col4 = (String) al.get(3);
					col5 = (String) al.get(4);					    
					hi = new HTMLImage(ImageFilenames.getFilePath("bar2.gif", getBaseLink()));
					hi.setProperty("HEIGHT", String.valueOf(BAR_HEIGHT));
					hi.setProperty("WIDTH",  (String) al.get(5));
				} else if( m_selectedCol == COL_HITS ) {
					col2 = (String) al.get(3);
					col4 = (String) al.get(2);
					col5 = (String) al.get(4);
					hi = new HTMLImage(ImageFilenames.getFilePath("bar2.gif", getBaseLink()));
					hi.setProperty("HEIGHT", String.valueOf(BAR_HEIGHT));
					hi.setProperty("WIDTH",  (String) al.get(5));
				} else {
					col2 = (String) al.get(4);
					col4 = (String) al.get(2);
					col5 = (String) al.get(3);
					hi = new HTMLImage(ImageFilenames.getFilePath("bar2.gif", getBaseLink()));
					hi.setProperty("HEIGHT", String.valueOf(BAR_HEIGHT));
					hi.setProperty("WIDTH",  (String) al.get(5));
				}
				
				m_table.setDataAt(i, 2 - off, col2);
				m_table.setImageAt(hi.getSource(), i, 3 - off);
			    // The bar column also holds the metric value next to the image.
			    m_table.setDataAt(i, 3 - off, col2);
			    m_table.setDataAt(i, 4 - off, col4);
			    m_table.setDataAt(i, 5 - off, col5);
			}
			
			if (  !showWebsiteColumn()  ) {
				// The site label is dropped so the header count matches the five data columns.
				m_headerLbl.remove(0);
			}
			String[] tmpHdrs = new String[m_headerLbl.size()];
			m_headerLbl.copyInto(tmpHdrs);		    
			m_table.setColumnNames(tmpHdrs);	    
						
			setDataFound( true );
		}

		// First two columns sort as strings, the rest as numbers
		m_table.setComparator(0, new StringComparator(0,true));
		m_table.setColumnSortingStatus(0, 1); 

		m_table.setComparator(1, new StringComparator(1,true));
		m_table.setColumnSortingStatus(1, 1); 

		for( int ii = 2; ii < getColumnTypes().length; ii++)
		{
			m_table.setComparator(ii, new FloatComparator(ii,true));
			m_table.setColumnSortingStatus(ii, 1); 		    
		}
	
		// Runs on both fresh and cached tables, after comparators are set.
		handleEvent();
		
		if (!cached) 
		    cacheTable(m_table);
	}
	
	public boolean showWebsiteColumn() {
		
		// A single selected target hides the column without looking at the data.
		if( m_tgts.size() == 1 ) return false;
		if( m_tgtTable == null ) return false;
		// If there are multiple websites in the search table
		// show the website column, if not, do not show it.
	    String tgtName = "";
	    if( m_tgtTable.size() > 0) {
			tgtName = (String) ((ArrayList) m_tgtTable.get(0)).get(0);
			for (int i = 1; i < m_tgtTable.size(); i++ )
			{
				String tmpTgtName = (String)((ArrayList) m_tgtTable.get(i)).get(0);
				if( !tgtName.equals(tmpTgtName) )
					return true;
			}
	    } else {
	    	// An empty result shows the column, though generateTable then builds a one-column
	    	// message table.
	    	return true;
	    }

		// All rows name the same site, for example [A, A]; [A, A, B] returns true at the third
		// row.
		return false;

	}
	
	/**
	 * Gives the single site's name as a title when its column is hidden and rows exist, else an
	 * empty string.
	 */
	public String getTableTitle() {
		if( m_tgtTable != null ) {
			if( !showWebsiteColumn() ) {
				if( m_tgtTable.size() > 0 )
					return (String) ((ArrayList) m_tgtTable.get(0)).get(0);
			}
		}
		
		return "";
	}
}
