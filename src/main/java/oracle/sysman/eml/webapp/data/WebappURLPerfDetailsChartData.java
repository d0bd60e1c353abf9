package oracle.sysman.eml.webapp.data;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import javax.servlet.ServletException;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.eml.webapp.WebappUtil;

import org.apache.log4j.Category;

/**
 * This class is used to hold a timeseries dataset.
 */
public class WebappURLPerfDetailsChartData extends WebappCorrelateChartData implements WebappConstants
{
	private static final Category s_log = Category.getInstance(WebappURLPerfDetailsChartData.class);
	
	private Webapp webapp;
	
	/* Column indices into the rows of the URL performance history data.
	 */
	private static final int HITS_COL_IDX = 2; 
	private static final int SERVLET_TIME_COL_IDX = 3; 
	private static final int JSP_TIME_COL_IDX = 4; 	
	private static final int EJB_TIME_COL_IDX = 5; 	
	private static final int JDBC_TIME_COL_IDX = 6; 	

	/**
	 * Constructor
	 * @param pageInfo PageInfo
	 * @param webapp Webapp
	 * @param timeContext WebappTimeContext
	 * @param urlObject WebappJ2eeUrl
	 * @param corrProvider WebappCorrelateChartDataProvider - used if the chart should be correlatable to other data
     * @param timeSelectorDestination String
     * @param showChartTimestamps boolean
	 * @exception IOException
	 * @exception ServletException
	 */
	public WebappURLPerfDetailsChartData(	PageInfo pageInfo, 
											Webapp webapp,
											WebappTimeContext timeContext, 
											WebappJ2eeUrl urlObject,
											WebappCorrelateChartDataProvider corrProvider,
											String timeSelectorDestination,
											boolean showChartTimestamps
											) throws IOException, ServletException
	{
		// The superclass is set up first because the setters below configure state it owns.
		super (corrProvider, pageInfo, webapp, showChartTimestamps);
        
        this.webapp = webapp;
		
		// The "url" query parameter is used only as the chart title argument; a missing value
		// reaches the message as null.
		HashMap map = (HashMap)pageInfo.getQueryParams();
		String url = (String)map.get("url");
		setCorrelateChartTitle(WebappStr.getMessage(
								pageInfo, "URL_RESPONSE_CHART_TITLE", new Object[] {url}));
		
		// Cumulative fill stacks the four component time series, so the top edge of the stack is
		// the total processing time per sample.
		setFill("cumulative");
		setShowKeyInLegend("false");	
		setLegendVisible("false");

		/* Add our columns by their indices into the underlying data array.
		 * The time series column and the key (URL) column are not displayed.
		 */		
		setTimeSeriesColumn(0, "NOT DISPLAYED");
		// Row layout is fixed: index 0 holds the timestamp and index 1 the URL key, so the
		// displayed columns start at index 2.
		setKeyColumn(1, "URL - NOT DISPLAYED");
		
		// Each column is identified by its row index as a string, so these constants must match
		// the layout of the rows returned by the performance history.
		addColumn(Integer.toString(SERVLET_TIME_COL_IDX), WebappStr.getMessage(pageInfo, 
	    				"ITEM_TIME_NOUNITS", new Object[] {WebappJ2eeUrlComponent.getTypeString(pageInfo, "servlet")}));
		addColumn(Integer.toString(JSP_TIME_COL_IDX), WebappStr.getMessage(pageInfo, 
	    				"ITEM_TIME_NOUNITS", new Object[] {WebappJ2eeUrlComponent.getTypeString(pageInfo, "jsp")}));
		addColumn(Integer.toString(EJB_TIME_COL_IDX), WebappStr.getMessage(pageInfo, 
	    				"ITEM_TIME_NOUNITS", new Object[] {WebappJ2eeUrlComponent.getTypeString(pageInfo, "ejb")}));
		addColumn(Integer.toString(JDBC_TIME_COL_IDX), WebappStr.getMessage(pageInfo, 
	    				"ITEM_TIME_NOUNITS", new Object[] {WebappJ2eeUrlComponent.getTypeString(pageInfo, "jdbc")}));

		// Hits are added last with the extra true flag, which sets them apart from the four
		// stacked time columns.
		addColumn(Integer.toString(HITS_COL_IDX), WebappStr.getMessage(pageInfo, "HITS"), true);

		/* Also be sure to set the initial min (start time) and max (end time)
		 * of the time series display (we always show full range, set to data request dates)
		 */		
		setXAxisMin(timeContext.getStartDate());
		// The axis always spans the whole requested range rather than the range of the returned
		// rows, so gaps at either end show as empty space.
		setXAxisMax(timeContext.getEndDate());
		
		setSelectedTime(timeContext.getSelectedTime());
		setTimeSelectorDestination(timeSelectorDestination);

		/* History series chart */
		initHistoryChartData(pageInfo, urlObject, timeContext);
		
		/* Set the legend to appear below the chart */
		setExternalLegend("south", "horizontal");		
	}

	/**
	 * initHistoryChartData
	 * @param pageInfo PageInfo
	 * @param urlObject WebappJ2eeUrl
	 * @param timeContext WebappTimeContext
	 * @exception ServletException
	 */
	private void initHistoryChartData(PageInfo pageInfo, WebappJ2eeUrl urlObject, WebappTimeContext timeContext)
			throws ServletException
	{
		ArrayList history_array = null;

		try{
			// With no URL object the chart is given an empty list, so the chart and its lookups
			// have no rows instead of a null dataset.
			if(urlObject != null)
				history_array = urlObject.getPerformanceHistory(pageInfo, timeContext);
			else
                history_array = new ArrayList();
			setCorrelateChartData(history_array);
		}catch (Exception e){
			// Any failure, including a runtime exception, is logged with its stack and rethrown
			// carrying only the message, so the cause is not chained.
			s_log.error("Exception in initHistoryChartDataSource", e);
			throw new ServletException(e.getMessage());			
		}
	}
    
	/**
	 * Returns the timestamp of the row with the highest total processing time
	 * @param pageInfo PageInfo
	 * @return Date
	 */
	public Date getDefaultSelectionTime(PageInfo pageInfo)
	{
		ArrayList raw = this.getRawChartData();
		// Stays null when there is no data, when every row totals zero or less, or when the list
		// is empty; callers must handle a null selection.
		Date maxDate = null;
		
		if (raw != null)
		{
			int tsIdx = getTimeSeriesColumnIdx();
			
			// search to find the time of the highest response time value
			double maxTime = 0.0d;
			Iterator iter = raw.iterator();
			while (iter.hasNext())
			{
				// Each row must be an Object[] whose time columns hold Double; a null or other
				// type there throws at the cast or the unboxing.
				Object[] rec = (Object[])iter.next();
				double t = 0.0d;
                // total processing time is the sum of the component times
				double serv = ((Double)rec[SERVLET_TIME_COL_IDX]).doubleValue();
				double jsp = ((Double)rec[JSP_TIME_COL_IDX]).doubleValue();
				double ejb = ((Double)rec[EJB_TIME_COL_IDX]).doubleValue();
				double jdbc = ((Double)rec[JDBC_TIME_COL_IDX]).doubleValue();
                // Worked example: servlet 12.5, jsp 3.0, ejb 0, jdbc 40.0 gives a total of 55.5.
                t = serv + jsp+ejb+jdbc;
				// A strict comparison keeps the earliest row when several share the highest total.
				if (t > maxTime)
				{
					maxTime = t;
					maxDate = (Date)rec[tsIdx];
				}				
			}
		}
		
		return maxDate;
	}
	
    /**
     * getsummaryData for the given timestamp
     * @param pageInfo PageInfo
     * @param atTime Date
     * @return ArrayList
     */
	public ArrayList getSummaryData(PageInfo pageInfo, Date atTime)
	{
		// Returns an empty list when there is no data or no row matches the given time.
		ArrayList raw = this.getRawChartData();
		ArrayList al = new ArrayList();
		
		if (raw != null)
		{
			int tsIdx = getTimeSeriesColumnIdx();
			Iterator iter = raw.iterator();
			
			while (iter.hasNext())
			{
				Object[] rec = (Object[])iter.next();
				Date date = (Date)rec[tsIdx];
				// The time must equal the row timestamp exactly; atTime must not be null, or this
				// call throws.
				if (atTime.equals(date))
				{
                // total processing time is the sum of the component times
				double serv = ((Double)rec[SERVLET_TIME_COL_IDX]).doubleValue();
				double jsp = ((Double)rec[JSP_TIME_COL_IDX]).doubleValue();
				double ejb = ((Double)rec[EJB_TIME_COL_IDX]).doubleValue();
				double jdbc = ((Double)rec[JDBC_TIME_COL_IDX]).doubleValue();
                double t = serv + jsp+ejb+jdbc;
					al.add(new String[] {WebappStr.getMessage(pageInfo, "AVG_PROCESSING_TIME"), 
									WebappUtil.formatNumber(pageInfo, t)});
					al.add(new String[] {WebappStr.getMessage(pageInfo, "HITS"), 
									WebappUtil.formatNumber(pageInfo, ((Double)rec[HITS_COL_IDX]).doubleValue())});
					// A row with blank cells separates the totals from the per-component averages.
					al.add(new String[] {" ", " "});
					al.add(new String[] {WebappStr.getMessage(pageInfo, "AVG_SERVLET"), 
									WebappUtil.formatNumber(pageInfo, ((Double)rec[SERVLET_TIME_COL_IDX]).doubleValue())});
					al.add(new String[] {WebappStr.getMessage(pageInfo, "AVG_JSP"), 
									WebappUtil.formatNumber(pageInfo, ((Double)rec[JSP_TIME_COL_IDX]).doubleValue())});
					al.add(new String[] {WebappStr.getMessage(pageInfo, "AVG_EJB"), 
									WebappUtil.formatNumber(pageInfo, ((Double)rec[EJB_TIME_COL_IDX]).doubleValue())});
					al.add(new String[] {WebappStr.getMessage(pageInfo, "AVG_JDBC"), 
									WebappUtil.formatNumber(pageInfo, ((Double)rec[JDBC_TIME_COL_IDX]).doubleValue())});
					
					// Only the first row with a matching timestamp is summarized.
					break;
				}
			}
		}
		return al;
	}
	
    /**
     * Gets the title of the summary dialog
     * @param pageInfo PageInfo
     * @return String
     */
	public String getSummaryDataTitle(PageInfo pageInfo)
	{		
		return WebappStr.getMessage(pageInfo, "AVG_PROCESSING_TIME");
	}
	
    /**
     * Returns the time the URL data was loaded
     * @param pageInfo PageInfo
     * @param timeContext WebappTimeContext
     * @return Date
     * @exception ServletException
     * @exception IOException
     */
	public Date getLoadTime(PageInfo pageInfo, WebappTimeContext timeContext) 
										throws ServletException, IOException
	{
		// The time context is not used; the load time comes only from the webapp.
		return webapp.getUrlLoadedTime(pageInfo);
	}
}
