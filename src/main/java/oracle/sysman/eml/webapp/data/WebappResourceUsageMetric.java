/*
 * Builds a correlation chart that gathers one metric category across the component types of a web
 * application, with one series per component. prepareData asks the web application for its
 * distinct component types, looks up each type's key metric for this category id, and adds one
 * chart column and one drill-down link per component of that type. The collected targets then
 * drive both getCacheKey and a metric history data source, which is kept in the servlet context
 * cache and reused while present.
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

class WebappResourceUsageMetric extends WebappCorrelateMetric
{
	private String id;
	private String label;
	private String description;
	
	private Webapp webapp;
	
	/**
	 * Starts in combined mode with the split/combine toggle shown; the id is the category handed
	 * to getKeyMetricByCategory in prepareData.
	 */
	public WebappResourceUsageMetric(Webapp webapp,String id, String label)
	{
		this.webapp = webapp;
		this.id = id;
		this.label = label;
		this.split = false;
		this.showSplitCombine = Boolean.TRUE;
	}
	
	public String getId()
	{
		return id;
	}
	
	public String getLabel(PageInfo pageInfo)
	{
		return label;
	}
	
	/**
	 * Returns the label, so the chart title set in prepareData is the same text as getLabel.
	 */
	public String getDescription(PageInfo pageInfo)
	{
		return label;
	}
	
	/**
	 * Any exception raised while building the chart, including one from the cache, is rethrown as
	 * WebappDataAccessException whose message is e.toString().
	 */
	public WebappCorrelateMetricData prepareData(PageInfo pageInfo, WebappTimeContext timeContext, String tsDest)
			throws WebappDataAccessException
	{
		WebappCorrelateChartData chartData = new WebappCorrelateChartData(pageInfo,timeContext);
		chartData.setTitleVisible("false");
		
		// Holds one ChartTarget per charted component; it feeds both the cache key and the data
		// source, so it must list exactly the components that got a column.
		ArrayList targetList = new ArrayList();
		
		try
		{
			// get distinct component types for this webapp
			Object[] types = webapp.getDistinctComponentTypes(pageInfo);
			
			chartData.setKeyColumn(0, null);
			chartData.setTimeSeriesColumn(1, null);
			chartData.setTimeSelectorDestination(tsDest);
			
			// split is read only after this call, so the heights and the per-column subchart flag
			// below follow whatever mode it leaves.
			prepareSplitLabel(pageInfo);
			
			// Split mode puts each series in its own subchart of height 75 under a main chart of
			// 50; combined mode draws one chart of height 200.
			if(split)
			{
				chartData.setHeight("50");
				chartData.setSubChartHeight("75");
			}
			else
				chartData.setHeight("200");
			
			ArrayList imageMapItems = new ArrayList();
			
			for(int i = 0; i < types.length; i++)
			{
				String type = (String)types[i];
				
				WebappTargetType targetType = webapp.getTargetType(type);
				
				WebappKeyMetric metric = targetType.getKeyMetricByCategory(pageInfo,id);
				// Types with no key metric for this category, or with no components, add nothing:
				// no column, no link and no part of the cache key.
				if(metric == null)
					continue;
				
				ArrayList targets = webapp.getComponentsOfType(pageInfo,type,true);
				if((targets == null) || (targets.size()) <= 0)
					continue;
				
				Iterator targIter = targets.iterator();
				while(targIter.hasNext())
				{
					String target = (String)targIter.next();
					
					targetList.add(new ChartTarget(target,type));
					
					EmChartColumnBean chartColumn = new EmChartColumnBean();
					
					// Columns from different types share one chart, so the label joins target,
					// type label and metric label with spaces.
					chartColumn.setDisplayLabel(new StringBuffer().append(target).append(" ").
							append(webapp.getTypeLabel(pageInfo,type)).append(" ").
							append(metric.getDisplayLabel(pageInfo.getServletRequest(),false)).toString());
		            
					chartColumn.setMetricName(metric.getMetricName());
		            chartColumn.setColumnName(metric.getColumnName());
		            chartColumn.setTargetType(new StringBuffer().append(target).append(":").append(type).toString());
		            if(split) {
		                chartColumn.setIsSubchart("lineEachSeries");
		            }
		            
		            chartData.addChartColumn(chartColumn);
		            
		            // Built in the same pass as the column, so the n-th image map item is the
		            // drill-down link for the n-th column.
		            String dest = TargetUtil.getMetricDetailDest(pageInfo.getServletRequest(), 					// servletRequest
							null, 									// navParam
							target, 							// targetName
							type, 						// targetType
							null, 				// contId
							metric.getMetricName(), 							// metricId
							metric.getColumnName(), 						// columnId
							timeContext.getSelectedContext(),			// detailedContext
							null, 	// detailedTime
						    false);
		            
		            imageMapItems.add(new EmChartImageMapItem(dest));
				}
			}
			
			chartData.setImageMapItems(imageMapItems);
			
			chartData.setCorrelateChartTitle(this.getDescription(pageInfo));
			
			chartData.setExternalLegend("south","vertical");
			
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
				ds = new MetricHistoryDataSource(targetList,timeContext.getSelectedContext(),false);
			
				CacheHelper.setCachedObject(pageInfo.getServletContext(),cacheKey,ds,5*60*1000);
			}
			
			chartData.setCorrelateChartDataSource(ds);
			
		}
		catch(Exception e)
		{
			throw new WebappDataAccessException(e.toString(), null);
		}
		
		WebappCorrelateMetricData metricData = new WebappCorrelateMetricData();
		
		metricData.setMetric(this);
		metricData.setChartData(chartData);
		
		return metricData;
	}
	
	/**
	 * Joins class name, each target's name and type, the category id and the date range; for one
	 * target a of type t and id cpu the key is the class name followed by ":a:t:cpu:" then the
	 * start date, ":" and the end date.
	 */
	private String getCacheKey(PageInfo pageInfo, ArrayList targets, WebappTimeContext timeContext)
	{
		StringBuffer buf = new StringBuffer(new StringBuffer().append(this.getClass().getName()).
				append(":").toString());
		
		Iterator targIter = targets.iterator();
		while(targIter.hasNext())
		{
			ChartTarget targ = (ChartTarget)targIter.next();
			buf.append(new StringBuffer().append(targ.getName()).append(":").
					append(targ.getType()).append(":")
					.toString());
		}
		
		buf.append(id);
		buf.append(new StringBuffer().append(":").append(timeContext.getStartDate()).toString());
		buf.append(new StringBuffer().append(":").append(timeContext.getEndDate()).toString());
		
		return buf.toString();
	}
	
}
