package oracle.sysman.emportlets.beans.monitoring;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.portal.provider.v2.personalize.PortletReference;
import oracle.portal.provider.v2.render.PortletRenderRequest;
import oracle.portal.provider.v2.render.PortletRendererUtil;
import oracle.sysman.emSDK.data.TableUIDataSourceImpl;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emportlets.beans.util.PortletUtil;
import oracle.sysman.emportlets.beans.util.TimeKeeper;
import oracle.sysman.emportlets.beans.util.URLUtil;
import oracle.sysman.emportlets.beans.util.conn.ConnectionEngine;
import oracle.sysman.emportlets.beans.util.dataSource.NameGuidPair;
import oracle.sysman.emportlets.beans.util.dataSource.TargetData;
import oracle.sysman.emportlets.beans.util.dataSource.TargetTwoDDataSource;
import oracle.sysman.resources.emportlets.PortletMsg;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public abstract class BaseRender
{
	
	
	////////////////////////////////////////////////////////////////
	// Log file support
	////////////////////////////////////////////////////////////////
	private Category		m_log				=
								Category.getInstance("emportlets.beans.monitoring.BaseRender");

	private static final String cat = "emportlets.beans.monitoring.BaseRender";

	public void log(java.lang.String out) 
	{
		log(Priority.DEBUG, out);
	}

	public void log(Priority p, java.lang.String out) 
	{
		if (m_log.isEnabledFor(p))
		{
			m_log.log(p, out);
		}
	}

	public void log(java.lang.String cls, java.lang.String out) 
	{
		log(Priority.DEBUG, cls, out);
	}

	public void log(Priority p, java.lang.String cls, java.lang.String out) 
	{
		Category	t = m_log;

		// Swaps the logger to the named category for one call and restores it afterwards; the
		// instance is not thread safe while the swap is in effect.
		m_log	= Category.getInstance(cls);
		log(p, out);
		m_log	= t;
	}
	
	/**
	 * Constants to represent the sort direction modes for sorting table data 
	 * prior to rendering it
	 */
	public static final int SORT_ASC = 0;
	public static final int SORT_DESC = 1;

	/**
	 * Stores the current sort column 
	 */
	private int	         	 m_sortCol = 1;

	/**
	 * Stores the current sort order 
	 */
	private int	         	 m_sortOrd = SORT_DESC;
	
    /**
     * Resource bundle for portlet specific text strings
     */
	public ResourceBundle 	m_rb;

	/**
	 * Stores the targets for which data should be fetched.  Child classes will
	 * use this to pull data from the database or Loader.
	 */
	protected TargetTwoDDataSource
					m_targets = null;

	public ServletContext	 m_app;
	public HttpSession		m_session;
	public ServletRequest	m_request;
	public boolean		m_pageParams = false;
	public boolean		m_dataFound = false;
	public String		m_baseLink = "";
	public boolean 		m_showLinks = true;
	private boolean 	m_bShowLegend = true;

	private String 		m_strNumVisibleRows = "25";
	public TimeKeeper		m_tk;
	/**
	 * Stores the table data source.  Provides table decoration functionality
	 * for all UI elements displayed in table rows 
	 */
	protected TableUIDataSourceImpl
					m_table = null;

	/**
	 * Stores information about which chart value is currently visible.  Only a 
	 * reference to the current data point is stored.  The 
	 * increment value is managed by the chart/table itself.  This value 
	 * is not written to the session, so it is initialized here and 
	 * then kept in memory through the interactions with the chart.
	 */
	protected long		m_tableValue = 0;

	/**
	 * Constructor that sets the ServletConext, HttpSession and ServletRequest
	 */
	public BaseRender(ServletContext app, HttpSession session, 
					ServletRequest request)
	{
		m_app		= app;
		m_session 	= session;
		m_request	= request;
		m_tk		= new TimeKeeper();
        m_rb = PortletUtil.getBundle(PortletMsg.class.getName(), (HttpServletRequest)request);
	}

	/**
	 * The child class must implement all methods to customize the database 
	 * query statement that will be executed.
	 * @return String containing the custom query to pull data from the 
	 * repository database.
	 */
	protected abstract String getSQL();

	/**
	 * The child class must implement all methods to iterate over the result
	 * set and set data for its specialized display.  Typically, this ends up
	 * being a call (and/or code) to populate the TargetTwoDDataSource 
	 * instance and then use that object for special processing and display.
	 */
	protected abstract void handleData(ResultSet rs);

	/**
	 * Runs the query supplied by getSQL and passes the result set to
	 * handleData.  Errors are logged and not rethrown.
	 */
	protected void getData()
	{
		log("Starting data fetch");
		// A fresh data source is made before the query, so a failed or skipped query leaves
		// m_targets empty rather than holding the previous data.
		m_targets = new TargetTwoDDataSource();

		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try
		{
			String sql = getSQL();
			// A subclass may return null from getSQL to skip the query; handleData is then not
			// called.
			if (sql != null)
			{
				conn = ConnectionEngine.getConnection(m_app, m_session, m_request);
				log(Priority.DEBUG, "Generating SQL: " + sql);
				pstmt = conn.prepareCall(sql);
				rs = pstmt.executeQuery();
				handleData(rs);
			}
		}
		catch (Exception e)
		{
			// Failures are logged only, so callers see no exception and must rely on the state
			// handleData left.
			log(Priority.ERROR, "-- sql exception:" + e.toString());
			log(Priority.ERROR, "-- sql exception:" + e.fillInStackTrace());
		}
		finally
		{
			// Runs on success and failure, closing the connection, statement and result set
			// together.
			JDBCUtil.close(conn, pstmt, rs);
		}
		log("Data fetch completed");
	}


	/**
	 * Sets show links flag to allow suppression of links to EM from target
	 * elements being displayed
	 * @param l The setting for the showLinks flag
	 */
	public void setShowLinks(boolean l)
	{
		m_showLinks	= l;
	}

	/**
	 * Gets the flag indicating whether the options for including links into
	 * the Enterprise Manager application are available
	 * @return The setting of the showLinks flag
	 */
	public boolean getShowLinks()
	{
		return m_showLinks;
	}

	/**
	 * Returns the showLinks flag, indicating whether we have captured a RenderAction property called allowDrillsIntoEM and set this class's m_showLinks property to the value of trueFalseStr (true or false or null).
	 * 
	 * @return
	 */
	
	protected boolean isShowLinks()
	{
		return m_showLinks;
	}

	/**
	 * The BaseRender class provides a protected String member variable that
	 * contains the URL to the webserver without the PortalApp information.  
	 * That variable is set by this method
	 * @param l The base link to the OMS, without PortalDemo stuff
	 */
	protected void setBaseLink(String l)
	{
		m_baseLink	= l;
	}

	/**
	 * Returns the base link via the version determined by the protected String m_baseLink variable.
	 * @return
	 */
	protected String getBaseLink()
	{
		// Empty or whitespace-only links count as unset, and the link is computed from the request
		// once and then reused.
		if (!isBaseLinkSet())
		{
			m_baseLink = URLUtil.getLink(m_request);
		}
		return m_baseLink;
	}

	/**
	 * Returns whether the base link is set
	 * @return
	 */
	protected boolean isBaseLinkSet()
	{
		return ((m_baseLink == null || m_baseLink.trim().equals("")) ? (false) : (true));
	}

	/**
	 * Method to set the flag indicating whether any data was found
	 * @param b Setting for dataFound flag
	 */
	public void setDataFound(boolean b)
	{
		m_dataFound	= b;
	}

	/**
	 * Returns the flag for datafound as a String value
	 * @return String representation of the dataFound flag
	 */
	public String getDataFoundStr()
	{
		return String.valueOf(m_dataFound);
	}

	/**
	 * Returns a boolean flag indicating whether the data was found (return boolean value of m_dataFound)
	 * @return Value of dataFound flag
	 */
	public boolean dataFound()
	{
		return m_dataFound;
	}

	/**
	 * Returns whether the page was opened up with page parameters or not.
	 * @return
	 */
	public boolean isPageParamsSet()
	{
		return m_pageParams;
	}

	/**
	 * Sets a flag indicating whether page parameters were found or not.
	 * @param p Setting for pageParams flag
	 */
	public void setPageParamsFlag(boolean p)
	{
		m_pageParams	= p;
	}
	
	/**
	 * Inits the defaults using the provided BaseCustomization object.
	 * 
	 * @param baseCust
	 */
	protected void initDefaults(BaseCustomization baseCust)
	{
		if (baseCust == null)
		{
			return;
		}
		
		String strLinks = baseCust.getAllowDrillsIntoEM();
		if (strLinks != null)
		{
			// Any value other than "true" (case-insensitive) turns links off; a null value keeps
			// the current setting.
			this.setShowLinks(Boolean.valueOf(strLinks).booleanValue());
		}

		// Copied without checking, so a null or non-numeric value makes getTableBlockSize throw
		// later.
		this.setNumVisibleRows(baseCust.getNumVisibleRows());

	}
	
	protected void initPageParams(BaseCustomization baseCust)
	{
		// Either page parameter, when non-blank, overrides the customization and marks the page as
		// opened with page parameters.
		String timePd = PortletUtil.getParameter(m_request, "em1191timepd");
		if (timePd != null && timePd.trim().length() > 0)
		{
			baseCust.setSelectedTimeframePageType(timePd);
			this.setPageParamsFlag(true);
		}
		
		String rows = PortletUtil.getParameter(m_request, "em1191numrows");
		if (rows != null && rows.trim().length() >0)
		{
			baseCust.setNumVisibleRows(rows);
			this.setPageParamsFlag(true);
		}

	}
	
	public String getDisplayTimeframe(String pageType)
	{
		String strDisplayTimeframe = PortletUtil.getString(m_rb, "LAST_24_HOURS");

		// Unknown page types fall back to the 24-hour label; a null pageType throws.
		if (pageType.equals("byDay"))
		{
			strDisplayTimeframe = PortletUtil.getString(m_rb, "LAST_24_HOURS");
		}
		else if (pageType.equals("byWeek"))
		{
			strDisplayTimeframe = PortletUtil.getString(m_rb, "LAST_7_DAYS");
		}
		else if (pageType.equals("byMonth"))
		{
			strDisplayTimeframe = PortletUtil.getString(m_rb, "LAST_31_DAYS");
		}
		
		return strDisplayTimeframe;
	}
	
	public String getDisplayTimeframe(int iDays)
	{
		String strDisplayTimeframe = PortletUtil.getString(m_rb, "LAST_24_HOURS");
		
		// Day counts other than 1, 7 or 31 fall back to the 24-hour label.
		if (iDays == 1)
		{
			strDisplayTimeframe = PortletUtil.getString(m_rb, "LAST_24_HOURS");
		}
		else if (iDays == 7)
		{
			strDisplayTimeframe = PortletUtil.getString(m_rb, "LAST_7_DAYS");
		}
		else if (iDays == 31)
		{
			strDisplayTimeframe = PortletUtil.getString(m_rb, "LAST_31_DAYS");
		}
		
		return strDisplayTimeframe;
	}
	
	
	/**
	 * Returns the URL to the target object and includes SSO logic.
	 * TargetData input cannot be null.
	 * @param tgt TargetData object with target information to build an TargetXXXX.page link
	 * @return Link to the selected target element using the targetName field
	 */
	public String getTargetLink(TargetData tgt)
	{
		String strLink = URLUtil.getWebserver(m_request);
		String strTargetLink = URLUtil.getTargetLink(m_app, m_request,
				tgt.getName(), tgt.getType(), null);

		StringBuffer emLink = new StringBuffer(strLink.length() + strTargetLink.length());
		emLink.append(strLink);
		emLink.append(strTargetLink);

		return URLUtil.getSSOLink(m_request, emLink.toString());
	}

	/**
	 * @return Returns SortOrder.
	 */
	public int getSortOrder()
	{
		return m_sortOrd;
	}

	/**
	 * @param so the SortOrder to set
	 */
	public void setSortOrder(int so)
	{
		// Any value other than SORT_ASC is stored as SORT_DESC, so the order is always one of the
		// two constants.
		if(so == SORT_ASC)
		{
			m_sortOrd = so;
		}
		else
			m_sortOrd = SORT_DESC;
	}

	/**
	 * @return Returns SortColumn.
	 */
	public int getSortColumn()
	{
		return m_sortCol;
	}

	/**
	 * @param sc the SortColumn to set
	 */
	public void setSortColumn(int sc)
	{
		// Zero or negative columns are clamped to 1, the default column.
		if(sc <= 0)
		{
			m_sortCol = 1;
		}
		else
			m_sortCol = sc;
	}

	/**
	 * Returns a String containing the string to use as a unique identifier
	 * for storing and retrieving the table data to the session and cache.
	 * Each Monitoring portlet window gets a different instance, so using the
	 * portlet reference's string identifier ensures that they don't get 
	 * confused.
	 * @return String key for storing table information to the session and
	 * cache
	 */
	public String getTableCacheKey()
	{
		// Get the PortletRenderRequest from the servlet request's attributes.
		PortletRenderRequest portletRequest = (PortletRenderRequest) m_request.getAttribute(
				"oracle.portal.PortletRenderRequest");
		// Throws if the render request attribute is absent, so this must be called while serving a
		// portlet render request.
		PortletReference portletRef = portletRequest.getPortletReference();
		return PortletUtil.getReferenceSuffix(portletRef);
	}

	/**
	 * Stores the TableUIDataSource object as a cached object.
	 */
	public void cacheTable(TableUIDataSourceImpl t)
	{
		String cacheName = this.getTableCacheKey();
		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(m_app,
				CacheManager.class.getName());

		// The argument t is not stored; the current m_table is what gets cached, so setTable must
		// come first.
		cacheMgr.setCachedObject(m_session, cacheName, this.getTable(), PortletUtil.getCacheTimeoutMS(m_app));
	}
	
	/**
	 * Removes a single cache entry for the class-member table with the passed-in
	 * string name.
	 */
	public static void removeCachedTable(ServletContext app, HttpSession sess, 
										 String key)
	{
		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(app,
				CacheManager.class.getName());
		
		cacheMgr.removeCachedObject(sess, key);
	}

    
	/**
	 * Handles sort and goto events addressed to this portlet's table.  Falls
	 * back to sorting by column 0 when no usable event info is found.
	 */
	public void handleEvent()
	{
		String st = PortletUtil.getParameter(m_request, "state");
		boolean asc = true;
		// An incoming "ascending" state yields a descending sort (asc false), and any other or
		// missing state yields ascending, so the sort toggles away from the current state.
		if(st != null && st.equalsIgnoreCase("ascending"))
			asc = false;
        
		String tName = PortletUtil.getParameter(m_request,
				"source");
		// Events are acted on only when their source matches this portlet's cache key, so other
		// portlet windows on the page fall through to the default sort on column 0.
		if (tName != null && tName.equals(this.getTableCacheKey()))
		{
			String evt = PortletUtil.getParameter(m_request,
					"event");
			String val = PortletUtil.getParameter(m_request,
					"value");
			if (evt != null && val != null)
			{
				if (evt.equalsIgnoreCase("sort"))
				{
					try
					{
						int idx = Integer.valueOf(val).intValue();
						// A non-numeric index such as "undefined" throws NumberFormatException and
						// is caught by the fallback sort below.
						m_table.sort(idx, asc);
					}
					catch (Exception e)
					{
						// Sometimes we can get undefined so just sort by 
						// column 0
						m_table.sort(0, true);
					}
				}
				else if (evt.equalsIgnoreCase("goto"))
				{
					// The goto value is 1-based while the first visible row index is 0-based, so
					// "goto" 26 shows row index 25 first. A non-numeric value throws here, since
					// only the sort branch catches.
					this.setTableValue(Integer.valueOf(val).intValue() - 1);
					m_table.setIndexOfFirstVisibleRow((int)m_tableValue);
				}
			}
			else
			{
				// Sometimes we can get undefined so just sort by column 0
				m_table.sort(0, true);
			}
		}
		else
		{
			// Sometimes we can get undefined so just sort by column 0
			m_table.sort(0, true);
		}
	}

	/**
	 * Checks for table data stored in the cache under a unique key.
	 * 
	 * @return true if data is cached, false otherwise
	 */
	public boolean initTable()
	{
		String cacheName = this.getTableCacheKey();
		CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(m_app, 
								 CacheManager.class.getName());
		TableUIDataSourceImpl cacheData = 
			(TableUIDataSourceImpl)cacheMgr.getCachedObject(m_session, cacheName);
		
		// On a cache hit the cached table is installed and dataFound is set, letting callers skip
		// a fresh query.
		if (cacheData != null)
		{
			this.setTable(cacheData);
			this.setDataFound(true);
			return true;
		}

		return false;
	}

	/**
	 * Returns a table data source object for rendering the table data
	 */
	public TableUIDataSourceImpl getTable()
	{
		return m_table;
	}

	/**
	 * Sets the table data source data to avoid continual regeneration.  The 
	 * SortedTableUIDataSource is used to provide the table data information 
	 * for rendering.
	 * 
	 * @param t SortedTableUIDataSource that encapsulates the table data model
	 */
	public void setTable(TableUIDataSourceImpl t)
	{
		m_table = t;
        // Reapplies the remembered first visible row to the new table; t must not be null.
        m_table.setIndexOfFirstVisibleRow((int)m_tableValue); 
	}

	/**
	 * Returns the minimum value for the table.  Default is 1.  Override to 
	 * change.
	 * 
	 * @return
	 */
	public long getTableMinValue()
	{
		return 1;
	}

	/**
	 * Returns the maximum value for the table.
	 * 
	 * @return
	 */
	public long getTableMaxValue()
	{
		// Throws if no table has been set.
		return m_table.getRowCount();
	}

	/**
	 * Returns the current value for the table.
	 * 
	 * @return
	 */
	public long getTableValue()
	{
		return m_tableValue;
	}

	/**
	 * Sets the current value for the table
	 * 
	 * @param val
	 */
	public void setTableValue(long val)
	{
		m_tableValue	= val;
	}

	/**
	 * Generates the table display data
	 */
	public abstract void generateTable();

	/**
	 * Returns an array of JDBC type values for each column.  This is passed
	 * to the TableUIDataSourceImpl for proper display in the table.
	 * 
	 * @return
	 */
	public abstract int[] getColumnTypes();

	/**
	 * Adds the passed in ArrayList to the time buffer.
	 * 
	 * @param al
	 */
	public void addTimingInfo(ArrayList al)
	{
		m_tk.addTime(al);
	}

	/**
	 * Adds a time to the internal map.
	 * 
	 * @param k
	 * @param l
	 */
	public void addTimingInfo(String k, long l)
	{
		m_tk.addTime(k, l);
	}

	/**
	 * Adds a time to the internal map.
	 * 
	 * @param k
	 * @param l
	 */
	public void addTimingInfo(String k, String l)
	{
		m_tk.addTime(k, l);
	}

	public String getHTMLTimingInfo()
	{
		return("");
	}

	public String getTimingInfo()
	{
		return("");
	}

	public boolean getShowLegend()
	{
		return m_bShowLegend;
	}

	public void setShowLegend(boolean bShow)
	{
		m_bShowLegend = bShow;
	}
	
	public void setNumVisibleRows(String str)
	{
		m_strNumVisibleRows = str;
	}
	
	public String getNumVisibleRows()
	{
		return m_strNumVisibleRows;
	}
	
	public long getTableBlockSize()
	{
		// Throws NumberFormatException when the visible row count is not a whole number; the
		// default "25" gives 25.
		return Long.parseLong(getNumVisibleRows());
	}

    public void setSortOrder()
    {
        
        PortletRenderRequest portletRequest = (PortletRenderRequest) m_request.getAttribute(
        "oracle.portal.PortletRenderRequest");
        PortletReference portletRef = portletRequest.getPortletReference();
        String sc = PortletRendererUtil.portletParameter(portletRequest, "sortColumn");
        String sortCol = PortletUtil.getParameter(m_request, sc);
        
        // handle sortColumn ...
        String sessionKey = PortletUtil.getReferenceSuffix(portletRef) + "_sortColumn";
        // A non-blank request value is saved in the session under a per-portlet key; otherwise the
        // last saved value is reused, so the sort survives later renders.
        if (sortCol != null && sortCol.trim().length() > 0)
        {
            m_session.setAttribute(sessionKey, sortCol);
        }
        else
        {
            sortCol = (String)m_session.getAttribute(sessionKey);
        }

        // handle sortOrder ...
        String so = PortletRendererUtil.portletParameter(portletRequest, "sortOrder");
        String sortOrd = PortletUtil.getParameter(m_request, so);

        sessionKey = PortletUtil.getReferenceSuffix(portletRef) + "_sortOrder";
        if (sortOrd != null && sortOrd.trim().length() > 0)
        {
            m_session.setAttribute(sessionKey, sortOrd);
        }
        else
        {
            sortOrd = (String)m_session.getAttribute(sessionKey);
        }
        
        // If either value is missing or not a number the remaining setters are skipped and the
        // current sort settings stay unchanged.
        try
        {
            this.setSortColumn(Integer.valueOf(sortCol).intValue());
            this.setSortOrder(Integer.valueOf(sortOrd).intValue());
        }
        catch (Exception e)
        {
            
        }        
    }
	
	/**
	 * Appends the members of every composite target in vTargetNames to
	 * vTargetNames itself, so nested members are expanded as well.
	 * @param vTargetNames
	 * @param strType
	 * @return The expanded vTargetNames Vector
	 */
	public Vector expandNestedTargets(Vector vTargetNames, String strType)
	{

		// The loop bound is re-read every pass, so members appended to vTargetNames are themselves
		// expanded; a membership cycle would keep the Vector growing without end. Duplicates are
		// not removed.
		for (int i=0; i<vTargetNames.size(); i++)
		{
			String strTarget = (String)vTargetNames.elementAt(i);
			Vector vMembers = expandIfComposite(strTarget, strType, false);

			if (vMembers != null && vMembers.size() > 0)
			{
				for (int j=0; j<vMembers.size(); j++)
				{
					String target = (String)vMembers.elementAt(j);
					vTargetNames.addElement(target);
				}
			}
		}

		return vTargetNames;
	}

	/**
	 * Returns a Vector containing GUIDs of the targets specified.  
	 * Will expand all Composite Targets (such as groups).
	 * @param vTargetNames 
	 * @param vTypes The types of the targets in vTargetNames
	 * @param vGuids A Vector of NameGuidPairs (uninitted) 
	 * @return
	 */
	public Vector expandNestedTargets(Vector vTargetNames, Vector vTypes, 
			Vector vGuids)
	{
		for (int i=0; i<vTargetNames.size(); i++)
		{
			String strTarget = (String)vTargetNames.elementAt(i);
			String strType = (String)vTypes.elementAt(i);

			// Each listed target is added before its members, so vGuids holds the target followed
			// by its direct members.
			NameGuidPair ngp = new NameGuidPair(strTarget, strType, null);
			vGuids.addElement(ngp);

			Vector vMembers = expandIfComposite(strTarget, strType, true);

			if (vMembers != null && vMembers.size() > 0)
			{
				for (int j=0; j<vMembers.size(); j++)
				{
					NameGuidPair member_ngp = 
						(NameGuidPair)vMembers.elementAt(j);
					vGuids.addElement(member_ngp);
				}
			}	
		}

		// At this point, vGuids contains NameGuidPairs for all composites and 
		// all leaf target members.   Retrieve the GUIDs for these targets now. 

        String statement = SQLStatements.getGuidsForTargets(vGuids);

        Connection conn = null;
        ResultSet rset = null;
        Vector vMembers = null;
        PreparedStatement psSelGuids = null;
        Vector vReturnGuids = new Vector();
        
		try
		{
	        conn = ConnectionEngine.getConnection(m_app, m_session, m_request);
	        psSelGuids = conn.prepareStatement(statement); 
	        rset = psSelGuids.executeQuery();

	        while (rset != null && rset.next())
	        {
	    		String name = rset.getString(1);
	    		String type = rset.getString(2);
	    		String guid = rset.getString(3);

	    		// Each returned row fills every still-unset pair with the same name and type, so
	    		// duplicate entries in vGuids all get the GUID; pairs never matched keep a null
	    		// GUID.
	    		for(int i=0;i<vGuids.size(); i++)
	    		{
	    			NameGuidPair ngp = (NameGuidPair)vGuids.elementAt(i);

	    			//A target has been identified.  It's in vGuids so map it 
	    			//to its guid.
	    			if ( ngp.getGuid() == null && ngp.getName().equals(name) 
	    					&& ngp.getType().equals(type) )
	    			{
	    				ngp.setGuid(guid);
	    			}
	    		}
	        }
		}
		catch(Exception e)
		{
			this.log(Priority.ERROR, cat, "Exception: "+e.fillInStackTrace());
		}
		finally
		{
			JDBCUtil.close(conn, psSelGuids, rset);
		}

		// Transfer these to return Vector
		for(int j=0; j<vGuids.size(); j++)
		{
			NameGuidPair ngp = (NameGuidPair)vGuids.elementAt(j);
			vReturnGuids.addElement(ngp.getGuid());
		}		

		return vReturnGuids;
	}

	public Vector expandNestedTargetGuids(Vector vTargetGuids)
	{
		// The size is re-read on every pass, so appended member GUIDs are expanded too, reaching
		// nested groups; a membership cycle never ends the loop and duplicates are kept.
		for (int i=0; i<vTargetGuids.size(); i++)
		{
			String guid = (String)vTargetGuids.elementAt(i);
			Vector vMembers = expandIfComposite(guid);

			if (vMembers != null && vMembers.size() > 0)
			{		
				for (int j=0; j<vMembers.size(); j++)
				{
					String memberGuid = (String)vMembers.elementAt(j); 					
					vTargetGuids.addElement(memberGuid);
				}
			}	
		}

		return vTargetGuids;
	}
	
	/**
	
	 * Expands a target if it is composite.
	 * Composite target are located by querying the repository
	 * @param guid
	 * @return Returns a vector of target guids
	 */
	public Vector expandIfComposite(String guid)
	{
        Connection conn = null;
        PreparedStatement psSelMemberGuids = null;  
        ResultSet rset = null;
        Vector vMembers = null;

        try
        {
            conn = ConnectionEngine.getConnection(m_app, m_session, m_request);           
            String strSelMemberGuids = "select member_target_guid from mgmt_target_memberships " +
            					" where composite_target_guid = ?";
            
            psSelMemberGuids = conn.prepareStatement(strSelMemberGuids); 
            
            psSelMemberGuids.setString(1, guid);

            rset = psSelMemberGuids.executeQuery();

			// This can be a huge result set if it's a group
			rset.setFetchSize(100);

            while (rset != null && rset.next())
            {
            	// The Vector is created lazily, so a composite with no members yields null rather
            	// than an empty Vector.
            	if(vMembers == null)
            	{
            		vMembers = new Vector();
            	}

            	String memberGuid = rset.getString(1);

            	vMembers.addElement(memberGuid);	
            }         
		}
		catch(Exception e)
		{
			this.log(Priority.ERROR, cat, "Exception: "+e.fillInStackTrace());
			// After a failure, members already read are returned, so a partial list or null can
			// come back.
			return vMembers;
		}
		finally 
		{
            JDBCUtil.close(conn, psSelMemberGuids, rset); 
		}

		return vMembers;
	}

	/**
	* Expands a target if it is composite.  By default, all oracle_database, host 
	* oracle_listener, oracle_webcache types are not composites.  These are
	* nno-composites.  All other composite targets are identified by querying the
	* repository. 
	* 
	* @param strTarget
	* @param strType If this is a type other than those known as non-composites
	* above, this type is used to locate the composite 
	 * @param retGuidsFlag true, if a Vector of NameGuidPairs should be 
	 * returned.  This should be set to true if the GUIDs value will be retrieved. 
	* @return Returns a vector of NameGuidPairs for each target member
	*/
	public Vector expandIfComposite(String strTarget, String strType, boolean retGuidsFlag)
	{
		Connection conn = null;
		ResultSet rset = null;
		Vector vMembers = null;
		PreparedStatement psSelMembers = null;
		
		String strSelMembers;
		
		// These types are treated as leaves and never queried, so null is returned for them just
		// as for a composite with no members.
		if(strType.equals("oracle_database") || 
			strType.equals("oracle_listener") ||
			strType.equals("oracle_webcache") ||
			strType.equals("oracle_emd") ||
			strType.equals("oracle_context") ||
			strType.equals("host"))
		{
			return null;
		}
		
		try
		{
			conn = ConnectionEngine.getConnection(m_app, m_session, m_request);
			strSelMembers = SQLStatements.GET_MEMBER_TARGETS_II;

			psSelMembers = conn.prepareStatement(strSelMembers);

			psSelMembers.setString(1, strTarget);
			psSelMembers.setString(2, strType);

			rset = psSelMembers.executeQuery();

			// This can be a huge result set if it's a group
			rset.setFetchSize(100);

			while (rset != null && rset.next())
			{
				if (vMembers == null)
				{
					vMembers = new Vector();
				}

				String target = rset.getString(1);
				String type = rset.getString(2);
				String guid = rset.getString(3);
				if (retGuidsFlag)
				{
					// The returned pair takes the target name in both the name and type positions;
					// the type read above is not used.
					NameGuidPair ngp = new NameGuidPair(target, target, guid);
					vMembers.addElement(ngp);
				}
				else
				{
					vMembers.addElement(target);	
				}
			}
		}
		catch(Exception e)
		{
			this.log(Priority.ERROR, cat, "Exception: "+e.fillInStackTrace());
			// After a failure, members already read are returned, so the caller may get a partial
			// list or null.
			return vMembers;
		}
		finally 
		{
			JDBCUtil.close(conn, psSelMembers, rset);
		}

		return vMembers;
	}

}
