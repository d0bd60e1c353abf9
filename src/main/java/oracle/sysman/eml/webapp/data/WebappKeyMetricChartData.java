/*
 * Pairs one key metric with a list of chart points and wraps that list in a SimpleChartDataSource
 * on request. The id and the chart title both come from the metric, and the title uses its long
 * display label.
 */
package oracle.sysman.eml.webapp.data;

import java.util.ArrayList;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.eml.webapp.WebappConstants;

public class WebappKeyMetricChartData implements WebappConstants
{
  private String                 id;
  private WebappKeyMetric        metric;
  private SimpleChartDataSource  chartData;
  private ArrayList              data;

  public WebappKeyMetricChartData(WebappKeyMetric metric)
  {
    this.metric = metric;
    data = new ArrayList();
  }
  public ArrayList
    getData()
  { return data; }
  public WebappKeyMetric
    getMetric()
    {return metric;}

  /*
   * Metric Stuff
   *---------------*/
  public String
    getId() 
    { return metric.getId(); }

  public SimpleChartDataSource
    getChartDataSource() 
    { return chartData; }


  /**
   * getChartDataSource returns null until this runs, and each call builds a new source from the
   * list returned by getData.
   */
  public void
    setupChartDataSource() 
    throws Exception
  {
    chartData = new SimpleChartDataSource(data); 
  }  

  /*
   * Chart Stuff
   *---------------*/
  public String
    getChartTitle(HttpServletRequest request)
    throws ServletException
  {
    return metric.getDisplayLabel(request, true);
  }

}
