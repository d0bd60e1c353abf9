/*
 * Builds the alerts table for a monitoring portlet. The constructor runs initDefaults
 * (customization) and then initPageParams (request parameters), so request values for targets,
 * severities and the legend override the customization. getData turns the selected severity codes
 * into up to three queries (metric alerts, availability alerts, metric errors) on one connection.
 * Their rows merge into m_targets, keyed by target GUID. generateTable then flattens m_targets
 * into a six-column table with severity icons, optional links and column comparators, and caches
 * any table it builds.
 */
package oracle.sysman.emportlets.beans.monitoring;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.data.TableUIDataSourceImpl;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emportlets.beans.util.FloatComparator;
import oracle.sysman.emportlets.beans.util.PortletUtil;
import oracle.sysman.emportlets.beans.util.StringComparator;
import oracle.sysman.emportlets.beans.util.URLUtil;
import oracle.sysman.emportlets.beans.util.conn.ConnectionEngine;
import oracle.sysman.emportlets.beans.util.dataSource.MetricColumnData;
import oracle.sysman.emportlets.beans.util.dataSource.TargetData;
import oracle.sysman.emportlets.beans.util.dataSource.TargetTwoDDataSource;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Priority;

public class AlertsRender extends BaseRender 
{
	/**
	 * Target GUID filter handed to every SQLStatements query; filled either from the customization
	 * or from the request name/type pairs, after nested-target expansion.
	 */
	private  Vector m_tgtGuids;
	/**
	 * Target names from the request; paired by index with m_tgtTypes and nulled together when the
	 * two lists differ in length.
	 */
	private  Vector m_tgtNames;
	private  Vector m_tgtTypes;
	private  String m_severities  = "";
	/**
	 * Column header labels; their order must match the cells written in generateTable, and their
	 * count sizes the array in getColumnTypes.
	 */
	private  Vector m_headerLbl;

    // the customization objects, used only in regular portlet mode
	private AlertsCustomization m_ac;

	/**
	 * Logging category passed to the log calls in this class.
	 */
	private String cat = "emportlets.beans.monitoring.AlertsRender";

	public AlertsRender( AlertsCustomization ac, ServletContext app, HttpSession session, ServletRequest request)
	{
		super( app, session, request);		
		
		initDefaults(ac);
		initPageParams(ac);
		
		// When initTable returns false, data is fetched here only for a customized instance; a
		// null or uncustomized customization leaves getData uncalled by this constructor.
		if (!initTable())
		{
			if (ac != null && ac.isCustomized())
			{
				// initialize data
				getData();
			}
		}
	}
	
	/**
	 * Without a customization, initDefaults returns right after building the headers, so only
	 * request parameters can supply targets and severities.
	 */
	public AlertsRender(ServletContext app, HttpSession session, ServletRequest request) {
		this( null, app, session,request);	
	}

	protected void initDefaults( AlertsCustomization ac)
	{
		this.m_ac = ac;
		super.initDefaults( ac);

		// default sort columns
		this.setSortColumn( 6);
		// Two default sort columns are registered, 6 first and then 1.
		this.setSortColumn( 1);

		this.log( this.cat,"initDefaults start");

		this.m_headerLbl = new Vector();
		this.m_headerLbl.addElement( PortletUtil.getString( m_rb,"TARGET_NAME"));
		this.m_headerLbl.addElement( PortletUtil.getString( m_rb,"TARGET_TYPE"));
		this.m_headerLbl.addElement( PortletUtil.getString( m_rb,"SEVERITY"));
		this.m_headerLbl.addElement( PortletUtil.getString( m_rb,"DURATION_MIN"));
		this.m_headerLbl.addElement( PortletUtil.getString( m_rb,"MESSAGE"));
		this.m_headerLbl.addElement( PortletUtil.getString( m_rb,"TIMESTAMP")); 
	
		// Starts empty so the SQL builders receive a non-null vector even when no customization or
		// request targets exist.
		this.m_tgtGuids = new Vector();
	
		if (ac == null) return;
	
		if (ac.getTargetGuids() != null)
		{
			m_tgtGuids = expandNestedTargetGuids(ac.getTargetGuids());
		}
	
		if (ac.getSelectedSeverityStr() != null && ac.getSelectedSeverityStr() != null)
			this.m_severities = ac.getSelectedSeverityStr();
	
		// The legend is turned off for any value other than exactly "true".
		if (m_ac != null && !m_ac.getShowLegend().equals("true"))
			setShowLegend(false);
	}


	/**
	* Set report-specific parameters that came in via request parameters.
	*/
	protected void initPageParams( AlertsCustomization ac)
	{
		super.initPageParams(ac);

		// Request parameters are read after initDefaults, so anything found here replaces the
		// customization values.
		String pageTgts = PortletUtil.getParameter( m_request, "em1191ale_tgts");
		String pageTypes = PortletUtil.getParameter( m_request, "em1191ale_types");
		// Both lists must be non-blank and comma-separated, paired by position; for example names
		// "a,b" with types "t1,t2" give the pairs (a,t1) and (b,t2).
		if (pageTgts != null && pageTypes != null && 
			pageTgts.trim().length() > 0 && pageTypes.trim().length() > 0)
		{
			this.setPageParamsFlag(true);
			this.m_tgtNames = new Vector();
			BaseCustomization.parseTokensToVector(this.m_tgtNames, pageTgts, ",");
			this.m_tgtTypes = new Vector();
			BaseCustomization.parseTokensToVector(this.m_tgtTypes, pageTypes, ",");

			// Lists of unequal length cannot be paired, so both are dropped and the page-params
			// flag is cleared.
			if (m_tgtNames.size() != m_tgtTypes.size())
			{
				// not a legal pair
				this.setPageParamsFlag(false);
				this.m_tgtNames = null;
				this.m_tgtTypes = null;
			}
		}

		// The parameter's presence alone sets the flag and replaces the severity string, even when
		// its value is empty.
		String strSev = PortletUtil.getParameter( m_request, "em1191ale_severity");
		if (strSev != null)
		{
			this.setPageParamsFlag( true);
			this.m_severities = strSev;
		}

		// When both target parameters are present, the named targets are expanded into GUIDs that
		// replace any taken from the customization.
		if( pageTgts != null && pageTypes != null)
		{
			Vector vGuids = new Vector();
			this.m_tgtGuids = expandNestedTargets( m_tgtNames,m_tgtTypes,vGuids);
			this.setPageParamsFlag(true);
		}

		String showLegend = PortletUtil.getParameter( m_request, "em1191ale_showlegend");
		if (showLegend != null && !showLegend.equals("true"))
			setShowLegend(false);
	}

	/**
	 * The single-query hooks of the base class are stubs here; loading goes through the three
	 * queries in getData instead.
	 */
	protected String getSQL()
	{
		// not used
		return null;
	}
	
	protected void handleData( ResultSet rs)
	{
		// not used
		return;
	}
	
	/**
	 * Keeps only codes "20" and "25", which getStatusLink treats as warning and critical alerts;
	 * for example ["20","125","325"] yields ["20"]. Returns null when neither code is selected,
	 * and getData then skips this query.
	 */
	protected String getMetricAlertSQL(Vector vSev)
	{
		Vector vTempSev = new Vector();
		for (int i=0; i < vSev.size(); i++)
		{
			if (vSev.elementAt(i).equals("25"))
				vTempSev.addElement("25");
			else if (vSev.elementAt(i).equals("20"))
				vTempSev.addElement("20");
				
		}
		
		if (vTempSev.size() > 0)
		{
			return SQLStatements.getOutstandingMetricAlerts(this.m_tgtGuids,vTempSev);
		}
		
		return null;
	}

	/**
	 * Translates portlet codes into availability status values: "225" becomes 5 and "125" becomes
	 * 2, 3, 4 and 6, so ["125"] yields ["2","3","4","6"]. handleAvailAlertData maps the statuses
	 * back: 5 to 225, anything else to 125.
	 */
	protected String getAvailAlertSQL(Vector vSev)
	{
		Vector vTempSev = new Vector();
		for (int i=0; i < vSev.size(); i++)
		{
			if (vSev.elementAt(i).equals("225"))
				vTempSev.addElement("5");
			else if (vSev.elementAt(i).equals("125"))
			{
				vTempSev.addElement("2");
				vTempSev.addElement("3");
				vTempSev.addElement("4");
				vTempSev.addElement("6");
			}
		}
		
		if (vTempSev.size() > 0)
		{
			return SQLStatements.getOutstandingAvailAlerts(this.m_tgtGuids,vTempSev);
		}
		
		return null;
	}

	/**
	 * Returns the query as soon as "325" is found; this query filters only on the target GUIDs and
	 * takes no severity list. Returns null when "325" is not selected.
	 */
	protected String getMetricErrorAlertSQL(Vector vSev)
	{
		Vector vTempSev = new Vector();
		for (int i=0; i < vSev.size(); i++)
		{
			if (vSev.elementAt(i).equals("325"))
			{
				
				return SQLStatements.getOutstandingMetricErrorAlerts(this.m_tgtGuids);
			}
		}
		
		return null;
	}

//------------------------------------------------------------------------

	/**
	* Retrieves data from database.
	*/
	protected void getData()
	{
		// A fresh data source on every call, so the three handlers merge their rows into one set
		// of targets.
		this.m_targets = new TargetTwoDDataSource();
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector vSev = getAlertSeverities();
		try
		{
			String sql = null;
			// All three queries share this connection; pstmt and rs are reused and closed after
			// each query, and the finally block closes the connection. An exception stops the
			// remaining queries, but rows already merged stay in m_targets.
			conn = ConnectionEngine.getConnection(this.m_app, this.m_session,
								this.m_request);
			sql = this.getMetricAlertSQL(vSev);
			if (sql != null)
			{
				this.log( Priority.DEBUG,"Generating SQL: " + sql);
	
				pstmt = conn.prepareCall(sql);
				rs = pstmt.executeQuery();
				this.handleMetricAlertData( rs);
				JDBCUtil.close(pstmt, rs);
			}

			sql = this.getAvailAlertSQL(vSev);
			if (sql != null)
			{
				this.log( Priority.DEBUG,"Generating SQL: " + sql);
	
				pstmt = conn.prepareCall(sql);
				rs = pstmt.executeQuery();
	
				this.handleAvailAlertData( rs);
				JDBCUtil.close(pstmt, rs);
			}
			
			sql = this.getMetricErrorAlertSQL(vSev);
			if (sql != null)
			{
				this.log( Priority.DEBUG,"Generating SQL: " + sql);
	
				pstmt = conn.prepareCall(sql);
				rs = pstmt.executeQuery();
				this.handleMetricErrorAlertData( rs);
				JDBCUtil.close(pstmt, rs);
			}
		}
		catch (Exception e)
		{
			this.log(Priority.ERROR, "-- sql exception:" + e.toString());
			this.log(Priority.ERROR, "-- sql exception:" + e.fillInStackTrace());
		}
		finally
		{
			JDBCUtil.close(conn,pstmt,rs);
		}
		this.log( "Data fetch completed");
	}



	/**
	 * Reads metric alert rows: 1 name, 2 type, 3 GUID, 4 display name, 5 display type, 6 severity,
	 * 7 summary flag, 8 message, 9 and 10 timestamp parts, 11 metric column, 12 metric name, 13
	 * key value. A TargetData is created the first time its GUID appears, and each row adds one
	 * metric to it.
	 */
	private void handleMetricAlertData( ResultSet rs)
	{
		this.log( cat,"In handleMetricAlertData");
		int rows = 0, met=0, tgt=0;
		try
		{
			rs.setFetchSize(100);
			while( rs != null && rs.next())
			{
				rows++;
				String tname = rs.getString( 1); // name
				String tguid = rs.getString( 3); // target_guid

				MetricColumnData mcd = new MetricColumnData(rs.getString( 11)); // metric_column
				mcd.setCurStatus( rs.getInt( 6));  // MI_CURRENT_SEVERITY 
				// The value cell holds a timestamp string built from columns 9 and 10 with " GMT"
				// between them; generateTable shows it in the Timestamp column.
				mcd.setCurValue(rs.getString( 9) + " GMT" + rs.getString( 10));  // MI_TIMESTAMP_DATE, MI_TIMESTAMP_TIME
				mcd.setMessage( rs.getString( 8));  // MI_MESSAGE
				mcd.setMetricName( rs.getString(12));
				mcd.setMetricKeyValue(rs.getString( 13));
				mcd.setIsForSummary(rs.getString(7));
				TargetData curTd = this.m_targets.getTarget(tguid);

				if (curTd == null)
				{
					curTd = new TargetData(tname);
					curTd.setGuid(tguid);
					curTd.setType(rs.getString(2));
					curTd.setDisplayName(rs.getString( 4)); // DISPLAY_NAME
					curTd.setDisplayType(rs.getString( 5)); // DISPLAY_TYPE
					this.m_targets.addRow(curTd);
					tgt++;
				}


				curTd.addMetric( mcd);				
				met++;
			}

			this.log(cat, "Closing Result Set");
		}
		catch (SQLException e)
		{
			log( Priority.ERROR, cat, "Error in handling: " + e.toString());
			log( Priority.ERROR, cat, "Error in handling: " + e.fillInStackTrace());
		}
		finally
		{
			// Closes the result set here; getData then passes the same handle to JDBCUtil.close
			// again.
			JDBCUtil.close(rs);
		}
		this.log( cat, "Total Rows: "+rows+", Targets: "+tgt+", Metrics: "+met);
	}

	/**
	 * Reads availability rows with the same target columns 1 to 5; column 6 is used both as the
	 * metric name and as the raw status code.
	 */
	protected void handleAvailAlertData( ResultSet rs)
	{
		this.log( cat,"In handleAvailAlertData");
		int rows = 0, met=0, tgt=0;
		try
		{
			rs.setFetchSize(100);
			while( rs != null && rs.next())
			{
				rows++;
				String tname = rs.getString( 1); // name
				String tguid = rs.getString( 3); // target_guid

				MetricColumnData mcd = new MetricColumnData();
				mcd.setName(rs.getString(6));
				mcd.setMetricName("AvailStatusMetric");
				mcd.setIsForSummary(rs.getString(7));
				// Status 5 becomes code 225 and any other status becomes 125, so the severity
				// icon, legend and getStatusLink all see the portlet codes rather than raw
				// statuses.
				int currentStatus = rs.getInt( 6);
				// status 5 is shown as a blackout, all others as target down
				if ( currentStatus == 5)
					mcd.setCurStatus( 225);
				else
					mcd.setCurStatus( 125);
					
				// The message comes from the resource bundle based on the raw status, not from the
				// query.
				mcd.setMessage(getTargetStatusMessage(m_request, tname, currentStatus));
						
				mcd.setCurValue(rs.getString( 9) + " GMT" + rs.getString( 10));  // MI_TIMESTAMP_DATE, MI_TIMESTAMP_TIME
				
				TargetData curTd = this.m_targets.getTarget(tguid);
				if (curTd == null)
				{
					curTd = new TargetData(tname);
					curTd.setGuid(tguid);
					curTd.setType(rs.getString(2));
					curTd.setDisplayName(rs.getString( 4)); // DISPLAY_NAME
					curTd.setDisplayType(rs.getString( 5)); // DISPLAY_TYPE
					this.m_targets.addRow(curTd);
					tgt++;
				}

				curTd.addMetric( mcd);			
				met++;
			}

			this.log(cat, "Closing Result Set");
		}
		catch (SQLException e)
		{
			log( Priority.ERROR, cat, "Error in handling: " + e.toString());
			log( Priority.ERROR, cat, "Error in handling: " + e.fillInStackTrace());
		}
		finally
		{
			JDBCUtil.close(rs);
		}
		this.log( cat, "Total Rows: "+rows+", Targets: "+tgt+", Metrics: "+met);
	}// handleAvailAlertData
	
	


	
	/**
	 * Metric error rows have shifted columns: 6 summary flag, 7 message, 8 and 9 timestamp parts,
	 * 10 metric name, 11 metric column. Severity is fixed at 325, which getStatusLink routes to
	 * the metric errors page.
	 */
	private void handleMetricErrorAlertData( ResultSet rs)
	{
		this.log( cat,"In handleMetricErrorAlertData");
		int rows = 0, met=0, tgt=0;
		try
		{
			rs.setFetchSize(100);
			while( rs != null && rs.next())
			{
				rows++;
				String tname = rs.getString( 1); // name
				String tguid = rs.getString( 3); // target_guid

				MetricColumnData mcd = new MetricColumnData(rs.getString( 11));
				mcd.setCurValue( rs.getString( 8) + " GMT" + rs.getString( 9));  // MI_TIMESTAMP_DATE, MI_TIMESTAMP_TIME
				mcd.setMessage( rs.getString( 7));  // MI_MESSAGE
				mcd.setMetricName( rs.getString( 10));
				mcd.setCurStatus(325);
				mcd.setIsForSummary(rs.getString(6));
				TargetData curTd = this.m_targets.getTarget(tguid);
				if (curTd == null)
				{
					curTd = new TargetData( tname);
					curTd.setGuid(tguid);
					curTd.setType(rs.getString(2));
					curTd.setDisplayName(rs.getString( 4)); // DISPLAY_NAME
					curTd.setDisplayType(rs.getString( 5)); // DISPLAY_TYPE
					this.m_targets.addRow(curTd);
					tgt++;
				}

				curTd.addMetric(mcd);
				met++;
			}

			this.log(cat, "Closing Result Set");
		}
		catch (SQLException e)
		{
			log( Priority.ERROR, cat, "Error in handling: " + e.toString());
			log( Priority.ERROR, cat, "Error in handling: " + e.fillInStackTrace());
		}
		finally
		{
			JDBCUtil.close(rs);
		}
		this.log( cat, "Total Rows: "+rows+", Targets: "+tgt+", Metrics: "+met);
	}
		
	/**
	 * Returns a single space when the request or target name is null. Otherwise it loads the
	 * bundle class on first use into the static field and maps raw statuses 5, 4, 6, 2 and 3 to
	 * their message keys, with any other status getting MESSAGE_NOT_DEFINED. The request is cast
	 * to HttpServletRequest.
	 */
	private static String getTargetStatusMessage(ServletRequest request, String targetName, int currentStatus)
	{
		if (request == null || targetName == null)
		{
			return " ";

		}
		ResourceBundle bundle = NLSUtil.getBundle( mntrResourceBundleClass == null ? (mntrResourceBundleClass = classForName("oracle.sysman.resources.MntrResourceBundle")).getName() : mntrResourceBundleClass.getName(), (HttpServletRequest)request);
		String msg = "";
		if( currentStatus == 5 )
		{
			msg = bundle.getString("BLACKEDOUT_MSG");
		}
		else if( currentStatus == 4 )
		{
			msg = bundle.getString("UNREACHABLE_MSG");
		}
		else if( currentStatus == 6 )
		{
			msg = bundle.getString("STATUS_PENDING_MSG");
		}
		else if( currentStatus == 2 )
		{
			msg = bundle.getString("ERROR_MSG");
		}
		else if( currentStatus == 3 )
		{
			msg = bundle.getString("AGENT_DOWN_MSG");
		}
		else
		{
			msg = bundle.getString("MESSAGE_NOT_DEFINED");
		}
		return msg;
	}
	
	/**
	 * Holds the bundle class after its first lookup in getTargetStatusMessage.
	 */
	static Class mntrResourceBundleClass;

	/**
	 * Loads a class by name, rethrowing a missing class as NoClassDefFoundError.
	 */
	static Class classForName(String className)
	  {
	      try 
	      {
	          return Class.forName(className);
	      } 
	      catch(ClassNotFoundException classnotfoundexception)
	      {
	          throw new NoClassDefFoundError(classnotfoundexception.getMessage());
	      }
	  }

	/**
	 * Always fills six entries in header order; a header list shorter than six would make the
	 * array too small for these writes.
	 */
	public int[] getColumnTypes()
	{
		int[] colTypes = new int[this.m_headerLbl.size()];
		int idx = 0;
		colTypes[idx++] = 100;	// Target Name
		colTypes[idx++] = 0;	// Target Type
		colTypes[idx++] = 101;	// Severity
		colTypes[idx++] = 0;	// Duration
		colTypes[idx++] = 100;	// Message
		colTypes[idx++] = 0;	// Timestamp
		return colTypes;
	}


	/*=====================================
	 * generateTable() converts m_targets into a 2d layout style (TableUIDataSource)
	 * It uses the current setting of showlinks in the generation. The generated
	 * table is cached for later reuse.
	 */
	public void generateTable()
	{
		// Stays true only when m_table already exists, so a reused table is neither rebuilt nor
		// cached again.
		boolean cached = true; // whether this data was retrieved from cache
		// check if 2d layout table is already cached
		if (this.m_table == null)
		{
			cached = false;
			// create corresponding 2d layout table
			if (this.m_targets != null)
				this.m_table = new TableUIDataSourceImpl(getColumnTypes());
			// With no targets, a one-column table with one message row replaces any table made
			// above. The message key is chosen in order: page parameters set, then customized,
			// then the default. The method returns before comparators are set and before caching.
			if (this.m_targets == null || this.m_targets.getTargetCount() <= 0)
			{
				// no need to cache this data -- no benefit
				this.setDataFound(false);
				int[] colTypes = new int[1];
				colTypes[0] = 0;
				this.m_table = new TableUIDataSourceImpl(colTypes);
				StringBuffer nodata = new StringBuffer(120);
				if (isPageParamsSet())
				{
					nodata.append(PortletUtil.getString(this.m_rb, "NO_DATA_PAGE_PARAMS_SET"));
				}
				else if (this.m_ac != null && this.m_ac.isCustomized())
				{
					nodata.append(PortletUtil.getString(this.m_rb, "NO_DATA_CUSTOMIZED"));					
				}
				else
				{
					nodata.append(PortletUtil.getString(this.m_rb, "NO_DATA"));
				}
				this.m_table.addRows(1);
				this.m_table.setDataAt(0, 0, nodata.toString());
				return;
			}
			// Generate a row for each table entry
			setBaseLink(URLUtil.getLink( this.m_request));
			// Starts at -1 because the first cell of each row pre-increments it.
			int row = -1;
			// Rows follow the iteration order of the targets map and of each target's metrics map;
			// the comparators set later control user sorting.
			Set s = this.m_targets.getTargets().keySet();
			Iterator itr = s.iterator();
			while (itr.hasNext())
			{
				String tguid = (String) itr.next();
				TargetData tgt = this.m_targets.getTarget(tguid);
				Set sm = tgt.getMetrics().keySet();
				Iterator itrm = sm.iterator();

				while( itrm.hasNext())
				{
					String mkey = (String)itrm.next();
					MetricColumnData mcd = tgt.getMetric( mkey);

					// A metric key with no data adds no row, so the row count can be lower than
					// the number of keys.
					if (mcd != null)
					{
						this.m_table.addRows(1);
						int col = 0;

						this.m_table.setDataAt(++row, col, tgt.getDisplayName());
						if (isShowLinks())
							this.m_table.setUrlAt( getTargetLink(tgt), row, col);
						col++;
						this.m_table.setDataAt(row, col, tgt.getDisplayType());
						col++;
												
						String sevIcon =  ImageFilenames.getFilePath(
											  MetricUtil.getSeverityIconSource(
												  mcd.getCurStatus()),
													  getBaseLink(),"");
						String sevDesc = MetricUtil.getSeverityLabel(
											 (HttpServletRequest)
											 m_request, 
												 mcd.getCurStatus());
						

						this.m_table.setImageAt(sevIcon, row, col);	
						this.m_table.setShortDescAt(sevDesc, row, col);
						// The severity cell holds the icon, its label and the numeric code as
						// data, so the float comparator sorts by code; for example 25 sorts before
						// 125 and 325.
						this.m_table.setDataAt(row, col, String.valueOf(mcd.getCurStatus()));
						col++;
												
						// The fourth column, headed DURATION_MIN, receives getIsForSummary and is
						// sorted with a float comparator.
						this.m_table.setDataAt(row, col, mcd.getIsForSummary());
						col++;
																
						// Falls back to "metric display name : display name" when the message is
						// null, blank or the literal text "null".
						String tmpmsg= mcd.getMetricDisplayName() + " : " + mcd.getDisplayName();
						if ((mcd.getMessage() != null) && !(mcd.getMessage().trim()).equals("null") && !(mcd.getMessage().trim()).equals(""))
							tmpmsg = mcd.getMessage();
						
						this.m_table.setDataAt(row, col, tmpmsg);
						if (isShowLinks())
							this.m_table.setUrlAt( getStatusLink(mcd, tgt), row, col);
						col++;
						this.m_table.setDataAt(row, col, mcd.getCurValue());
						col++;
					}
				}
			}

			String[] tmpHdrs = new String[ this.m_headerLbl.size()];
			this.m_headerLbl.copyInto( tmpHdrs);

			this.m_table.setColumnNames( tmpHdrs);
			this.setDataFound(true);
		}

		// column sorting
		int sortidx = 0;
		this.m_table.setComparator(sortidx, new StringComparator(sortidx,true));
		this.m_table.setColumnSortingStatus(sortidx, 1);//Sortable
		sortidx++;
		this.m_table.setComparator(sortidx, new StringComparator(sortidx,true));
		this.m_table.setColumnSortingStatus(sortidx, 1);//Sortable
		sortidx++;
		this.m_table.setComparator(sortidx, new FloatComparator(sortidx,true));
		this.m_table.setColumnSortingStatus(sortidx, 1);//Sortable
		sortidx++;
		this.m_table.setComparator(sortidx, new FloatComparator(sortidx,true));
		this.m_table.setColumnSortingStatus(sortidx, 1);//Sortable
		sortidx++;
		this.m_table.setComparator(sortidx, new StringComparator(sortidx,true));
		this.m_table.setColumnSortingStatus(sortidx, 1);//Sortable

		handleEvent();

		// Store in cache if new data
		if (!cached)
		{
			// Only a newly built table is cached; the no-data table returned earlier never reaches
			// this point.
			cacheTable( this.m_table);
		}
	}

	/**
	 * Returns a URL link for the given alert of the target.
	 */
	public String getStatusLink( MetricColumnData mcd,TargetData tgt)
	{
		String retval;
		int curStatus = mcd.getCurStatus();
		String strType = tgt.getType();
		String strTargetName = tgt.getName();
		boolean bWrapSSO = true;
		// The capacity is only a starting size; the buffer grows as needed.
		StringBuffer emLink = new StringBuffer( getBaseLink().length() + 55);
		if (curStatus == 325) // metric error
		{
			HashMap newProps = new HashMap();
			newProps.put("target", strTargetName);
			newProps.put("type", strType);
			newProps.put("timePeriod", "current");
			emLink.append(URLUtil.getConsoleLink(m_app,m_request,"METRIC_ERRORS",newProps));
		}
		else if( curStatus == 225) // blackout
		{
			HashMap newProps = new HashMap();
			newProps.put("target", strTargetName);
			newProps.put("type", strType);
			newProps.put("timePeriod", "current");
			emLink.append(URLUtil.getConsoleLink(m_app,m_request,"BLACKOUTS", newProps));
		}
		else if( curStatus == 125) // target down
		{
			emLink.append(getTargetLink(tgt));
			bWrapSSO = false;
		}
		else
		{
			HashMap newProps = new HashMap();
			newProps.put("target", strTargetName);
			newProps.put("type", strType);
			newProps.put("timePeriod", "current");
			if( curStatus == 20)
				newProps.put("alertType", "warning");
			else if( curStatus == 25)
				newProps.put("alertType", "critical");
			emLink.append(URLUtil.getConsoleLink(m_app,m_request,"ALERT_DETAILS",newProps));
			emLink.append("?");
			emLink.append("event");
			emLink.append("=");
			emLink.append("refToOpt");
		}

		if( bWrapSSO)
		{
			retval = URLUtil.getSSOLink( this.m_request, emLink.toString());
		}
		else
		{
			retval = emLink.toString();
		}

		return retval;
	}

	/**
	 * Parses m_severities again on every call, so later changes to the string are picked up.
	 */
	public Vector getAlertSeverities()
	{
		Vector vSev = new Vector();
		BaseCustomization.parseTokensToVector(vSev, this.m_severities);
		return vSev;
	}

	/**
	 * Each token goes through Integer.parseInt, so a non-numeric severity token throws
	 * NumberFormatException.
	 */
	public int[] getAlertSeveritiesArray()
	{
		Vector vSev = new Vector();
		BaseCustomization.parseTokensToVector(vSev, this.m_severities);
		int[] iSev = new int[vSev.size()];
		for (int i=0; i < vSev.size(); i++)
		{
			String s = (String)vSev.elementAt(i);
			iSev[i] = Integer.parseInt(s);
		}
		return iSev;
	}
	
	/**
	 * The legend is built from the same severity codes that select the queries, so it lists only
	 * the selected severities.
	 */
	public String getAlertSeverityLegendTable()
	{
		LegendRender aslr = new LegendRender((HttpServletRequest) m_request);
		return aslr.getAlertSeverityLegend( getAlertSeveritiesArray());
	}
}
