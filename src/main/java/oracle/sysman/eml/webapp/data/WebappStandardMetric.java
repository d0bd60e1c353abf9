/*
 * Builds a correlation chart for a single key metric of one component type in a web application,
 * with one series per component of that type. prepareData fetches the components of the type, adds
 * a chart column and a drill-down link for each, and titles the chart with getDescription, which
 * joins the type label and the metric label. The metric history data source is taken from the
 * servlet context cache under the key from getCacheKey when present, and is otherwise built and
 * stored there.
 */
package oracle.sysman.eml.webapp.data;

import java.util.ArrayList;
import java.util.Iterator;

import oracle.sysman.emSDK.chart.ChartTarget;
import oracle.sysman.emSDK.chart.EmChartColumnBean;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emSDK.chart.MetricHistoryDataSource;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.webapp.WebappDataAccessException;
import oracle.sysman.util.chronos.CacheHelper;

class WebappStandardMetric extends WebappCorrelateMetric
{
	private ArrayList targets;
	private WebappKeyMetric metric;
	private Webapp webapp;
	private WebappTargetType targetType;
	
	/**
	 * Starts disabled; split is not set here, so prepareData uses whatever the inherited field
	 * holds.
	 */
	public WebappStandardMetric(Webapp app, WebappTargetType type, ArrayList targets, WebappKeyMetric metric)
	{
		this.enabled = false;
		this.targets = targets;
		this.metric = metric;
		this.webapp = app;
		this.targetType = type;
	}
	
	public String getId()
	{
		return metric.getMetricKey();
	}
	
	public String getLabel(PageInfo pageInfo)
	{
		return metric.getDisplayLabel(pageInfo.getServletRequest(),false);
	}
	
	/**
	 * Prefixes the type label because getLabel gives only the metric label, which alone does not
	 * say which component type is charted.
	 */
	public String getDescription(PageInfo pageInfo)
	{
		return new StringBuffer().append(webapp.getTypeLabel(pageInfo,targetType.getType())).
				append(" ").append(metric.getDisplayLabel(pageInfo.getServletRequest(),false)).toString();
	}
	
	public WebappCorrelateMetricData prepareData(PageInfo pageInfo, WebappTimeContext timeContext, String timeSelDest)
			throws WebappDataAccessException
	{
		WebappCorrelateChartData chartData = new WebappCorrelateChartData(pageInfo,timeContext);
		
		try
		{
			chartData.setTitleVisible("false");
			chartData.setKeyColumn(0, null);
			chartData.setTimeSeriesColumn(1, null);
			
			ArrayList targetList = new ArrayList();
			
			// Components are fetched from the web application on each call.
			ArrayList targets = webapp.getComponentsOfType(pageInfo,targetType.getType(),true);
			// With no components the chart gets no columns and no image map items, yet the title
			// is still set and a data source over the empty target list is still fetched or built.
			if(targets != null && targets.size() > 0)
			{
				ArrayList imageMapItems = new ArrayList();
				
				Iterator targIter = targets.iterator();
				while(targIter.hasNext())
				{
					String target = (String)targIter.next();
					
					targetList.add(new ChartTarget(target,targetType.getType()));
					
					EmChartColumnBean chartColumn = new EmChartColumnBean();
					// Only the target name labels the column, since all columns share one type and
					// metric, which the title already names.
					chartColumn.setDisplayLabel(target);
		            chartColumn.setMetricName(metric.getMetricName());
		            chartColumn.setColumnName(metric.getColumnName());
		            chartColumn.setTargetType(new StringBuffer().append(target).append(":").append(targetType.getType()).toString());
		            if(split) {
		                chartColumn.setIsSubchart("lineEachSeries");
		            }
		            
		            chartData.addChartColumn(chartColumn);
		            
		            // Built in the same pass as the column, so the n-th image map item is the
		            // drill-down link for the n-th column.
		            String dest = TargetUtil.getMetricDetailDest(pageInfo.getServletRequest(), 					// servletRequest
							null, 									// navParam
							target, 							// targetName
							targetType.getType(), 						// targetType
							null, 				// contId
							metric.getMetricName(), 							// metricId
							metric.getColumnName(), 						// columnId
							timeContext.getSelectedContext(),			// detailedContext
							null, 	// detailedTime
						    false);
		            
		            imageMapItems.add(new EmChartImageMapItem(dest));
				}
				
				chartData.setImageMapItems(imageMapItems);
			}
			
			chartData.setCorrelateChartTitle(this.getDescription(pageInfo));
			
			// The legend runs horizontally at the bottom, unlike the vertical legend of the
			// resource usage chart.
			chartData.setExternalLegend("south","horizontal");
			
			chartData.setTimeSelectorDestination(timeSelDest);
			chartData.setTimeGranularity(timeContext.getChartTimeGranularity());
			
			chartData.setXAxisMin(timeContext.getStartDate());
	        chartData.setXAxisMax(timeContext.getEndDate());
			
			chartData.setSelectedTime(timeContext.getSelectedTime());
			
			String cacheKey = getCacheKey(pageInfo,targetList,timeContext);
			
			// A cached source is reused as is; only on a miss is a new one built over targetList
			// and the selected context and stored with a lifetime of 5*60*1000, that is 300000.
			MetricHistoryDataSource ds = (MetricHistoryDataSource)CacheHelper.getCachedObject(pageInfo.getServletContext(),cacheKey);
			if(ds == null)
			{
				ds =
					new MetricHistoryDataSource(targetList,timeContext.getSelectedContext(),false);
			
				CacheHelper.setCachedObject(pageInfo.getServletContext(),cacheKey,ds,5*60*1000);
			}
			
			chartData.setCorrelateChartDataSource(ds);
			
		}
		catch(Exception e)
		{
			// Any exception from building the chart or touching the cache surfaces as
			// WebappDataAccessException whose message is e.toString().
			throw new WebappDataAccessException(e.toString(), null);
		}
		
		WebappCorrelateMetricData metricData = new WebappCorrelateMetricData();
		
		metricData.setMetric(this);
		metricData.setChartData(chartData);
		
		return metricData;
	}
	
	/**
	 * Each target adds only its name because all share one type, which is written once after the
	 * class name; for class C, type t, targets a and b, metric id m, start S and end E the key is
	 * "Ct:a:b:m:S:E".
	 */
	private String getCacheKey(PageInfo pageInfo, ArrayList targets, WebappTimeContext timeContext)
	{
		StringBuffer buf = new StringBuffer(new StringBuffer().append(this.getClass().getName()).
				append(metric.getTargetType()).append(":").toString());
		
		Iterator targIter = targets.iterator();
		while(targIter.hasNext())
		{
			ChartTarget targ = (ChartTarget)targIter.next();
			buf.append(new StringBuffer().append(targ.getName()).append(":").toString());
		}
		
		buf.append(metric.getMetricId());
		buf.append(new StringBuffer().append(":").append(timeContext.getStartDate()).toString());
		buf.append(new StringBuffer().append(":").append(timeContext.getEndDate()).toString());
		
		return buf.toString();
	}
	
}
