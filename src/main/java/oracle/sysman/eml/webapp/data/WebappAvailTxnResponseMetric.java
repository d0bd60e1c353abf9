/*
 * Builds the availability time-series chart for the correlate view from transaction performance
 * data. prepareData first configures the chart from the time context: key column, time column, a
 * single value column, axis bounds, granularity and the selected time. It then fetches a
 * TxnPerformanceDetails from the servlet-context cache under this class's name. If none is cached,
 * it computes one and caches it with a lifetime of 300000. Any failure during the lookup or
 * computation is rethrown as a WebappDataAccessException.
 */
package oracle.sysman.eml.webapp.data;

import oracle.sysman.emSDK.chart.EmChartColumnBean;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.chronos.data.TxnPerformanceDetails;
import oracle.sysman.eml.webapp.WebappDataAccessException;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.util.chronos.CacheHelper;

class WebappAvailTxnResponseMetric extends WebappCorrelateMetric
{ 

   public WebappAvailTxnResponseMetric()
   {
      super();
      // Instances start disabled through the inherited enabled flag.
      enabled = false;
   }
   
   public String
   getId()
   {
      return "AVAIL_TXN_METRIC";

   }

   public String
   getLabel(PageInfo pageInfo)
   {
      return WebappStr.getMessage(pageInfo, "AVAILABILITY_CHART_TITLE");
   }

   public String
   getDescription(PageInfo pageInfo)
   {
      return WebappStr.getMessage(pageInfo, "AVAILABILITY_CHART_TITLE");
   }

   public WebappCorrelateMetricData
   prepareData(PageInfo pageInfo, WebappTimeContext timeCtx, String timeSelectorDestination) throws WebappDataAccessException
   {
      WebappCorrelateChartData chartData = new WebappCorrelateChartData(pageInfo, timeCtx);
      chartData.setTitleVisible("false");
      
      // This is time series data:
      // 1. key column index is 1; no metric is passed
      chartData.setKeyColumn(1, null);
      // 2. the time series column is the first column
      chartData.setTimeSeriesColumn(0, null);
      // 2.A the chartcolumns in this case is simply one column
      EmChartColumnBean chartColumn = new EmChartColumnBean();
      chartColumn.setDisplayLabel("");
      // Values are read from source index 2, after time column 0 and key column 1.
      chartColumn.setSourceIndex("2");
      chartData.addChartColumn(chartColumn);

      chartData.setTimeSelectorDestination(timeSelectorDestination);

      chartData.setCorrelateChartTitle(getLabel(pageInfo));			
      chartData.setLegendVisible("true");
      chartData.setTimeGranularity(timeCtx.getChartTimeGranularity());
      chartData.setXAxisMin(timeCtx.getStartDate());
      chartData.setXAxisMax(timeCtx.getEndDate());
      chartData.setSelectedTime(timeCtx.getSelectedTime());

          
      String key = null;
      try
      {
         key = getCacheKey(pageInfo);

         //Get the data from Cache	
         TxnPerformanceDetails availTxnData = (TxnPerformanceDetails) CacheHelper.getCachedObject(pageInfo.getServletContext(), key);

         // A null result means nothing is cached under the key, so the details are rebuilt from
         // pageInfo.
         if (availTxnData == null)
         {
        	//Calculate Value;
        	availTxnData = new TxnPerformanceDetails();
	 		   availTxnData.prepareData(pageInfo);
	 	    // Stores the new details with a lifetime of 300000 so that later calls within that
	 	    // period reuse them.
	 	    CacheHelper.setCachedObject(pageInfo.getServletContext(), key, availTxnData, 300000L);
        }
         chartData.setCorrelateChartDataSource(availTxnData.getRepTxnPerfChartData());
      }
      catch (Exception e)
      {
         // Only the exception's toString text is carried into the new exception.
         throw new WebappDataAccessException(e.toString(), null);
      }
      WebappCorrelateMetricData metricData = new WebappCorrelateMetricData();
      metricData.setMetric(this);
      metricData.setChartData(chartData);
      return metricData;
   }

   /**
    * The key ignores pageInfo, so every request in the same servlet context shares one cached
    * entry.
    */
   private String
   getCacheKey(PageInfo pageInfo)
   {
      // the class name serves as the key
      return this.getClass().getName();
   }
}
