package oracle.sysman.eml.webapp.data;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

import javax.servlet.ServletException;

import oracle.sysman.emSDK.chart.ChartDataSource;
import oracle.sysman.emSDK.chart.EmChartBean;
import oracle.sysman.emSDK.chart.EmChartBoundDataSourceBean;
import oracle.sysman.emSDK.chart.EmChartColumnBean;
import oracle.sysman.emSDK.chart.EmChartConstants;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.webapp.WebappConstants;

/**
 * A time series chart that the correlate page shows with others over one time range: the chart of
 * a correlated metric, or the chart of a page that provides one (a URL, a URL component). Its data
 * is a data source, or rows (Object[]) whose columns are named by their index: the time column,
 * the key column and the value columns.
 */
public class WebappCorrelateChartData extends EmChartBean implements WebappConstants
{
  /**
   * Null only when the first constructor is used; the provider constructor always sets it.
   */
  private PageInfo pageInfo;
  private WebappCorrelateChartDataProvider provider;
  private Webapp webapp;
  private boolean showTimeSelector = true;

  private String correlateChartTitle;
  /**
   * -1 until setTimeSeriesColumn runs, so callers see -1 when the rows have no time column.
   */
  private int timeSeriesColumnIdx = -1;
  private int keyColumnIdx = -1;
  private ArrayList rawChartData;
  private Date[] selectedTime;

  /** The chart of a correlated metric over the time context. */
  public WebappCorrelateChartData(PageInfo pageInfo, WebappTimeContext timeContext)
  {
    this.pageInfo = pageInfo;
    setChartType("timeSeriesChart");
  }

  /**
   * The chart of a page that provides one; showTimeSelector tells whether a time selection on the
   * chart leads anywhere (not on the page's own chart, which has its time selector).
   */
  public WebappCorrelateChartData(WebappCorrelateChartDataProvider provider, PageInfo pageInfo, Webapp webapp,
                                  boolean showTimeSelector)
  {
    // Chains to the metric constructor first so the chart type is set the same way for both kinds
    // of chart.
    this(pageInfo, null);
    this.provider = provider;
    this.webapp = webapp;
    this.showTimeSelector = showTimeSelector;
  }

  public WebappCorrelateChartDataProvider getProvider()
  {
    return provider;
  }

  public Webapp getWebapp()
  {
    return webapp;
  }

  public void setCorrelateChartTitle(String title)
  {
    correlateChartTitle = title;
    setTitle(title);
  }

  public String getCorrelateChartTitle()
  {
    return correlateChartTitle;
  }

  /** The column of the rows that holds the sample times. */
  public void setTimeSeriesColumn(int index, String label)
  {
    timeSeriesColumnIdx = index;
    // The column reads the row element at this index: index 0 becomes source index "0", the first
    // element of each Object[] row.
    EmChartColumnBean column = column(Integer.toString(index), label);
    column.setIsTimeColumn("true");
    addChartColumn(column);
  }

  public int getTimeSeriesColumnIdx()
  {
    return timeSeriesColumnIdx;
  }

  /** The column of the rows that names the series. */
  public void setKeyColumn(int index, String label)
  {
    keyColumnIdx = index;
    EmChartColumnBean column = column(Integer.toString(index), label);
    column.setIsKey("true");
    addChartColumn(column);
  }

  public int getKeyColumnIdx()
  {
    return keyColumnIdx;
  }

  /** A value column, by its index in the rows. */
  public void addColumn(String index, String label)
  {
    addChartColumn(column(index, label));
  }

  /** A value column drawn against the second y axis when onSecondAxis is true. */
  public void addColumn(String index, String label, boolean onSecondAxis)
  {
    EmChartColumnBean column = column(index, label);
    // String.valueOf gives "true" or "false", the text form the column bean takes.
    column.setIsYAxis2(String.valueOf(onSecondAxis));
    addChartColumn(column);
  }

  private static EmChartColumnBean column(String index, String label)
  {
    EmChartColumnBean column = new EmChartColumnBean();
    column.setSourceIndex(index);
    column.setDisplayLabel(label);
    return column;
  }

  /** The rows (Object[]) to chart; they stay at hand for the subclasses' lookups. */
  public void setCorrelateChartData(ArrayList rows) throws Exception
  {
    // getRawChartData returns this same list object, so the subclasses' lookups see the rows as
    // they were passed in.
    rawChartData = rows;
    setCorrelateChartDataSource(new SimpleChartDataSource(rows));
  }

  public ArrayList getRawChartData()
  {
    return rawChartData;
  }

  public void setCorrelateChartDataSource(ChartDataSource dataSource) throws Exception
  {
    EmChartBoundDataSourceBean beanDataSource = new EmChartBoundDataSourceBean();
    beanDataSource.setChartDataSource(dataSource);
    beanDataSource.setResolvedChartDataSource(dataSource);
    setDataSource(beanDataSource);
  }

  /** Where a time selection on the chart leads; none when the chart shows no time selector. */
  public void setTimeSelectorDestination(String destination)
  {
    // With no time selector, or a null destination, nothing is set and any earlier destination
    // stays on the chart.
    if (showTimeSelector && destination != null)
      setAttributeValue(EmChartConstants.SELECTIONDEST_ATTR, destination);
  }

  public void setXAxisMin(Date min)
  {
    setAttributeValue(EmChartConstants.XAXISMIN_ATTR, min);
  }

  public void setXAxisMax(Date max)
  {
    setAttributeValue(EmChartConstants.XAXISMAX_ATTR, max);
  }

  /** The selected time range (start, end); null or empty when nothing is selected. */
  public void setSelectedTime(Date[] times)
  {
    selectedTime = times;
    // The chart bounds change only for exactly two non-null dates; any other value leaves the
    // earlier bounds on the chart, though selectedTime still takes the new value.
    if (times != null && times.length == 2 && times[0] != null && times[1] != null)
    {
      setAttributeValue(EmChartConstants.SELECTEDMINDATE_ATTR, times[0]);
      setAttributeValue(EmChartConstants.SELECTEDMAXDATE_ATTR, times[1]);
    }
  }

  /** The selected time: the start of the selected range, else the chart's default selection. */
  public Date getSelectionTime()
  {
    // A one-element array with a start date counts here, although setSelectedTime set no chart
    // bounds for it.
    if (selectedTime != null && selectedTime.length > 0 && selectedTime[0] != null)
      return selectedTime[0];
    // Null in this class; only a subclass that overrides getDefaultSelectionTime gives a time
    // here.
    return getDefaultSelectionTime(pageInfo);
  }

  /** A legend outside the chart: its position (e.g. south) and orientation. */
  public void setExternalLegend(String position, String orientation)
  {
    setLegendPosition(position);
    setAttributeValue(EmChartConstants.EXTLEGENDORIENTATION_ATTR, orientation);
  }

  /** The time to select when none is: none here; a chart of rows picks its highest point. */
  public Date getDefaultSelectionTime(PageInfo pageInfo)
  {
    return null;
  }

  /** The values at a time, as label and value pairs (String[2]); none here. */
  public ArrayList getSummaryData(PageInfo pageInfo, Date atTime)
  {
    // A new list on each call, so a caller may add to it without touching other charts.
    return new ArrayList();
  }

  public String getSummaryDataTitle(PageInfo pageInfo)
  {
    return correlateChartTitle;
  }

  /** When the chart's data was loaded: now, unless the data is cached. */
  public Date getLoadTime(PageInfo pageInfo, WebappTimeContext timeContext) throws ServletException, IOException
  {
    // No caching here, so the load time is the time of this call.
    return new Date();
  }
}
