package oracle.sysman.eml.webapp.data;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.ServletException;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.WebappStr;

import org.apache.log4j.Category;

/**
 * Chart data for one URL component's per-request time, with its label taken from the component
 * type; for non-jdbc components it also carries average callouts.
 */
public class WebappURLComponentPerfChartData extends WebappCorrelateChartData implements WebappConstants
{

  private static final Category s_log = Category.getInstance( WebappURLComponentPerfChartData.webappURLComponentPerfChartDataClass == null ? (WebappURLComponentPerfChartData.webappURLComponentPerfChartDataClass = classForName("oracle.sysman.eml.webapp.data.WebappURLComponentPerfChartData")) : WebappURLComponentPerfChartData.webappURLComponentPerfChartDataClass );


  private WebappJ2eeUrlComponent urlComponent;

  // column used for barchart y value
  private static final int COMPONENT_TIME_COL_IDX = 2;

  /**
   * Constructor takes a URL Component and a list of performance
   * data.
   */
  public WebappURLComponentPerfChartData( PageInfo pageInfo, Webapp webapp, WebappTimeContext timeContext, WebappJ2eeUrlComponent urlComp, String invocationKey, WebappCorrelateChartDataProvider provider, String tsDest, boolean showTs )
    throws IOException, ServletException
  {
    super( provider, pageInfo, webapp, showTs );
    Map queryParams = pageInfo.getQueryParams();
    // Shown only in the subtitle and may be null when the query has no url.
    String urlString = (String)queryParams.get("url");

    // cache component urlComponent
    urlComponent = urlComp;

    // set title and subtitle
    if ( urlComponent != null )
    {
      String type = urlComponent.getTypeString( pageInfo );
      // jdbc components are labelled as SQL statements rather than by their type string.
      if ( urlComponent.getType().equals("jdbc"))
      {
        type = WebappStr.getMessage(pageInfo, "SQL_STATEMENT");
      }
      setCorrelateChartTitle( WebappStr.getMessage(pageInfo, "COMPONENT_PERF_CHART_TITLE", new Object[]{type, urlComponent.getDisplayLabel(pageInfo)}) );
      setSubtitle(WebappStr.getMessage(pageInfo, "URL_SUBTITLE", new Object[]{urlString}));
      // The jdbc chart has only one value column, so it is not stacked.
      if ( !urlComponent.getType().equals("jdbc"))
      {
        // display non-jdbc components as a stacked chart
        setFill("cumulative");
      }
    }
    else
    {
      // With no component, the unknown-type label fills both the type and the name slots.
      setCorrelateChartTitle( WebappStr.getMessage(pageInfo, "COMPONENT_PERF_CHART_TITLE", 
                                                   new Object[]{WebappStr.getMessage(pageInfo,"UNKNOWN_COMP_TYPE"), 
                                                                WebappStr.getMessage(pageInfo, "UNKNOWN_COMP_TYPE")}) ); 
      setSubtitle(WebappStr.getMessage(pageInfo, "URL_SUBTITLE", new Object[]{urlString}));
    }


    // hide the key in the legend
    setShowKeyInLegend( "false" );

    // hide the legend; the URL is shown in the subtitle
    setLegendVisible( "false" );
    
    // add time selector destination
    setTimeSelectorDestination( tsDest );


    // setup columns
    // column for time
    setTimeSeriesColumn( 0, "[NOT DISPLAYED]" );  // we are not using a time series chart here
    // column for Component type
    setKeyColumn( 1, WebappStr.getMessage(pageInfo, "URL_COMPONENT" ) );

    // column for component time per request
    if ( urlComponent != null )
    {
      String type = urlComponent.getTypeString( pageInfo );
      if ( urlComponent.getType().equals("jdbc"))
      {
        type = WebappStr.getMessage(pageInfo, "SQL_STATEMENT");
      }
      // Column 2 must stay in step with COMPONENT_TIME_COL_IDX, which getDefaultSelectionTime
      // reads.
      addColumn( Integer.toString(COMPONENT_TIME_COL_IDX), WebappStr.getMessage( pageInfo, "COMPONENT_TIME_PER_REQUEST", new Object[]{type}));
    }
    // Callout column 3 exists only for non-jdbc components.
    if ( urlComponent != null && !urlComponent.getType().equals("jdbc"))
    {
      // column for average callouts per request
      addColumn( "3", WebappStr.getMessage(pageInfo, "AVG_CALLOUT_PER_REQUEST"));
    }

   // set time range and selection
   setXAxisMin( timeContext.getStartDate() );
   setXAxisMax( timeContext.getEndDate() );
   // May be null when no slice has been picked in the time context.
   setSelectedTime( timeContext.getSelectedTime() );

   // attach history chart data
   initHistoryChartData( pageInfo, urlComponent, invocationKey, timeContext );

    // style directives    
   setExternalLegend( "south", "horizontal" );


  }


  /**
   * Initialize the history chart data source.
   */
  private void initHistoryChartData( PageInfo pageInfo, WebappJ2eeUrlComponent urlComponent, String invocationKey, WebappTimeContext timeContext )
    throws ServletException
  {
    ArrayList rawChartData = null;

    // initialize data source
    try
    {
      if ( urlComponent != null )
      {
        // Failures are logged and rethrown below as ServletException, which keeps only the
        // message.
        rawChartData = urlComponent.getPerformanceHistory( pageInfo, timeContext, invocationKey );
      }
      else
      {
        // no component: use empty chart data
        rawChartData = new ArrayList();
      }



      // attach data source
      setCorrelateChartData( rawChartData);
    }
    catch( Exception e )
    {
      s_log.error( "Exception in initHistoryChartDataSource", e );
      throw new ServletException( e.getMessage() );
    }

  }




  /**
   * Get the timestamp of the row with the highest component time.
   */  
  public Date getDefaultSelectionTime( PageInfo pageInfo )
  {
    ArrayList dataRows = getRawChartData();
    Date maxTimestamp = null;
    if ( dataRows != null )
    {
      // Starting at 0 means rows whose time is 0 or less never win, so all-zero data yields null.
      double maxCompTime = 0;
      Object[] row;
      int timeIdx = getTimeSeriesColumnIdx();
      double compTime;

      Iterator dataIter = dataRows.iterator();
      while ( dataIter.hasNext() )
      {
        // Each row is expected to hold a Double in the component time column and a Date in the
        // time column.
        row = (Object[])dataIter.next();
        
        // get the component time
        compTime = ((Double)row[COMPONENT_TIME_COL_IDX]).doubleValue();
            
        // Strict comparison keeps the earliest row when several share the maximum.
        if( compTime > maxCompTime)
        {
          maxCompTime = compTime;
          maxTimestamp = (Date)row[timeIdx];
        }
      }
    }
    return maxTimestamp;
  }

  
  
  
  /**
   * Return date at which details for this chart were loaded.
   */
  public Date getLoadTime( PageInfo pageInfo, WebappTimeContext timeContext ) throws ServletException, IOException
  {
    // Without a component, the current time is reported as the load time.
    return (urlComponent!=null) ? urlComponent.getURLParent().getDetailsLoadTime( pageInfo, timeContext) : new Date();
  }

  static Class classForName(String className) {
    try {return Class.forName(className);} 
    catch (ClassNotFoundException e) {throw new NoClassDefFoundError(e.getMessage());} }

  static Class webappURLComponentPerfChartDataClass;
}
