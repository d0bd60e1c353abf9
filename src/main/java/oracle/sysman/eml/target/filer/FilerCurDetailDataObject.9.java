package oracle.sysman.eml.target.filer;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.text.MessageFormat;
import java.util.Date;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.comm.MetricResultSet;
import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.Cigar;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Builds the data objects for the filer volume pages. This covers the volume allocation table with
 * threshold-based severity icons, and the qtree and RAID configuration drilldown, which is cached
 * per session.
 */
public class FilerCurDetailDataObject implements FilerConstants, Constants
{
	static Class class$javax$servlet$ServletContext;
	static Class class$oracle$sysman$eml$rsc$target$filer$FilerResourceBundle;
	static Class class$oracle$sysman$emSDK$svc$conn$ConnectionService;

	/**
	 * Turns the VolumeAllocation metric result into a sorted, paged list of volume rows, each with
	 * a severity icon, a drilldown link and capacity figures. An error during row building is
	 * logged and rethrown to the caller.
	 */
	private static DictionaryData _populateVolumeAllocData(RenderingContext context,
				BajaContext bajaContext,
				HttpServletRequest request,
				ResourceBundle filerBundle,
				String targetName,
				String targetType,
				Page page,
				MetricResult volumeAllocRes)
				throws Exception
	{
		if (m_log.isDebugEnabled()) m_log.debug("FilerCurDetailDataObject._populateVolumeAllocData: IN");

		Exception ex = null;
		String errMsg = "";

		String        pageName       = null;
		Vector        volumeAllocResRows = new Vector();

		Map map = ContextUtil.getContext(page);

		ArrayMap eventParams = new ArrayMap();
		DictionaryData oneRow;

		// Clears any volume name left from a drilldown, so this page shows all volumes.
		page.setProperty("volumeName", null);

		boolean hasThreshold = false;

		double d_warningThres=0;
		double d_criticalThres=0;

 		GenDataObjectList volumeAllocResList = new GenDataObjectList(true, 10);
 		DictionaryData data = new DictionaryData();

  		//Execute query for warning and critical thresholds
  		String sql = null;
  		PreparedStatement stmt = null;
  		ResultSet result = null;
  		ConnectionService connSrv =
  		  (ConnectionService) ServiceUtil.getService(
  					bajaContext,
  					((class$oracle$sysman$emSDK$svc$conn$ConnectionService == null)
  							? class$oracle$sysman$emSDK$svc$conn$ConnectionService = class$("oracle.sysman.emSDK.svc.conn.ConnectionService")
  							: class$oracle$sysman$emSDK$svc$conn$ConnectionService)
  							.getName());
  		try
  		{
 			Connection conn = connSrv.getConnection(bajaContext.getServletRequest());

			// SQL Query : get the warning and critical thresholds for a target/metric/metric column
			// ( triple target_name/metricType(table_name)/column_name  )
 			sql= "select thr.warning_threshold, thr.critical_threshold, thr.num_occurences  " +
		 		 "from mgmt_metrics met, mgmt_targets tgt, " +
		 		 "mgmt_metric_thresholds thr " +
		 		 "where  " +
		 		 "tgt.target_name= ? and tgt.target_type=? and  " +
		 		 "tgt.target_type = met.target_type and  " +
		 		 "met.metric_name = ? and met.metric_column = ? and  " +
		 		 "met.metric_guid = thr.metric_guid and  " +
		 		 "tgt.target_guid = thr.target_guid ";

			stmt = conn.prepareStatement(sql);
	        stmt.setString(1, targetName);
	        stmt.setString(2, targetType);
	        stmt.setString(3, "VolumeAllocation");
	        stmt.setString(4, "VolumePercentAllocated");
	    	result = stmt.executeQuery();
			ResultSetMetaData metadata;
			metadata = result.getMetaData();
			int colcnt = metadata.getColumnCount();
			if (m_log.isDebugEnabled()) m_log.debug("Column count - Volume Percent Allocated: " + colcnt);
			int wIndx = result.findColumn("warning_threshold");
			int cIndx = result.findColumn("critical_threshold");
			// Only the first matching threshold row is read; any further rows for the same target
			// and metric column are ignored.
			if (result.next())
			{
			 	try {
			        d_warningThres = result.getDouble(wIndx);
			    } catch (Exception e) {
			       d_warningThres = -1;
			    }
			    try {
			        d_criticalThres = result.getDouble(cIndx);
			    } catch (Exception e) {
			       d_criticalThres = -1;
			    }
			    // A threshold counts only when it is positive. A missing or unreadable value ends
			    // up as 0 or -1, and either one disables that level. If no threshold row exists,
			    // every volume gets the unknown icon and severity code -1.
			    if(d_warningThres>0 || d_criticalThres>0)
			      hasThreshold = true;
			}
		} catch (Exception e) {
			m_log.error(e.getMessage(),e);
		} finally {
  		    JDBCUtil.close(stmt, result);
  		}

		/** Retrieve data */
		if (ex == null)
		{
			try
			{
				// Populate the column table's columns
				TypeHeader th = volumeAllocRes.getTypeHdr();
				Vector colH = th.getColTypes();
				int colSize  = (colH != null) ? colH.size() : 0;

				int keyCol = -1;
				int sizeCol = -1;
				int allocCol = -1;
				int availCol = -1;
				int allocPctCol = -1;

				// Get Volume key, size, allocated, available and allocated percent col indices
				for (int i = 0; i < colSize; i++)
				{
      				ColType ctype = (ColType) colH.elementAt(i);
      				if ("Volume".equals(ctype.getName()))
      				{
      					keyCol = i;
      				}
      				else if ("VolumeTotalGb".equals(ctype.getName()))
      				{
      					sizeCol = i;
      				}
      				else if ("VolumeAllocGb".equals(ctype.getName()))
      				{
      					allocCol = i;
      				}
      				else if ("VolumeUnallocGb".equals(ctype.getName()))
      				{
      					availCol = i;
      				}
      				else if ("VolumePercentAllocated".equals(ctype.getName()))
      				{
      					allocPctCol = i;
      				}
				}

				// All five metric columns must be present. Without this check, getValue would be
				// called with index -1.
				if(keyCol==-1||sizeCol==-1||allocCol==-1||availCol==-1||allocPctCol==-1)
				{
					if (m_log.isDebugEnabled()) m_log.debug("All required columns not found in metric result.");
					throw new RuntimeException("All required columns not found in metric result.");
				}

				Vector rows = volumeAllocRes.getValueRows();
        	    // With no value rows, an empty DictionaryData is returned, without the "row" list.
        	    if (rows == null)
					return data;

				// Get Volume Allocation rows
				oneRow = null;
	            int size = rows.size();

                for (int i = 0; i < size; i++)
	            {
					ValueRow row = (ValueRow) rows.elementAt(i);
            		if (row != null)
            		{
     		      		String keyV = row.getValue(keyCol);
            			String sizeV = row.getValue(sizeCol);
            			String sizeAllocatedV=row.getValue(allocCol);
            			String sizeAvailV=row.getValue(availCol);
            			String allocPctV=row.getValue(allocPctCol);

            			int severityCode = -1;

            			// A volume without an allocated size is shown as empty
            			if(sizeAllocatedV==null){
            				sizeAllocatedV = "0";
            				sizeAvailV = sizeV;
            				allocPctV = "0";
            			}
            			// Skip rows with missing values
           	      		if ((sizeV == null) || (keyV == null) || (allocPctV == null) || (sizeAllocatedV == null) || (sizeAvailV == null)
           	      		    || (allocPctV.trim().equals("")))
	            		{
	            			continue;
	            		}

	            		 double sizeVal = -1;
	            		 double allocPctVal = -1;
	            		 double allocVal = -1;
	            		 double availVal = -1;

	            		 try
	            		 {
	            			sizeVal = Double.parseDouble(sizeV);
	            			allocVal = Double.parseDouble(sizeAllocatedV);
	            			availVal = Double.parseDouble(sizeAvailV);
	            			allocPctVal = Double.parseDouble(allocPctV);

	            			// All displayed sizes and the percentage are rounded to whole numbers;
	            			// 12.5 becomes 13. The rounded percentage string is the value used
	            			// later for sorting.
	            			sizeAllocatedV = "" + Math.round(allocVal);
	            			sizeV = "" + Math.round(sizeVal);
	            			sizeAvailV = "" + Math.round(availVal);
	            			allocPctV = "" + Math.round(allocPctVal);
	            		 }
	            		 catch (NumberFormatException e)
	            		 {
	            			if (m_log.isDebugEnabled()) m_log.debug("Conversion from String to double: Set to negative");
	            			// Set back to negative values because cannot convert from string to double
	            			sizeVal = -1;
	            			allocPctVal = -1;
	            			allocVal = -1;
	            		 }

	            		 // availVal is not part of this check, and it is not reset in the catch
	            		 // above. If the fourth parse fails after the first three succeed,
	            		 // allocPctVal is still -1 and the row is skipped, so a bad available
	            		 // value never reaches the display.
	            		 if (sizeVal != -1 && allocPctVal != -1 && allocVal != -1)
	            	     {
	            			/* At this point, we have all the necessary data to display the volume Information */
	            			oneRow = new DictionaryData() ;

	            			String severityImage = null;
            			if (hasThreshold)
            			{
	            				// The critical threshold is checked before the warning one, and
	            				// both comparisons are strict. With critical 90 and warning 80, a
	            				// volume at 85 gets code 20, and a volume at exactly 90 also gets
	            				// 20, not 25.
	            				if(allocPctVal > d_criticalThres && d_criticalThres >0)
	            				{
	            					severityImage = MetricUtil.getSeverityIconDest(request,25);
	                    			severityCode = 25;
		                    	}
	            				else if(allocPctVal > d_warningThres && d_warningThres >0)
	            				{
	            					severityImage = MetricUtil.getSeverityIconDest(request,20);
	                    			severityCode = 20;
	            				}
	            				else
	            				{
	            					severityImage = MetricUtil.getSeverityIconDest(request,15);
	                    			severityCode = 15;
	            				}
            			}
            			else
            			{
            				severityImage = BajaUtil.getContextPath(bajaContext,"images/unknown.gif");
      		           		}
	            			oneRow.put("volumeAllocSeverity", severityImage);

							//add Context help for status
							oneRow.put("statusContextHelp", MetricUtil.getSeverityLabel(request, severityCode));

	            			// Strips the first five characters and the last character of the key,
	            			// so the key must be at least six characters long or substring throws.
	            			// The untrimmed keyV is still what goes to the metric detail URL
	            			// below.
	            			String KeyValue = keyV.substring(5,keyV.length()-1);
	            			oneRow.put("volKey", KeyValue);

		 		    		eventParams.put("event", "doLoad");

 		   		    		// Save Map properties to pass them to the summary page.
		   		    		ArrayMap summaryPropMap = new ArrayMap(3 + map.size());
 		   	   		 		ContextUtil.setContext(summaryPropMap, map);
   		   		    		summaryPropMap.put("type", targetType);
   			    			summaryPropMap.put("target", targetName);
			    			summaryPropMap.put("volumeName", KeyValue);
			    			summaryPropMap.put("checkCIFSEnabled", page.getProperty("checkCIFSEnabled"));
			    			summaryPropMap.put("filerShowCapacity", page.getProperty("filerShowCapacity"));

			    			pageName = BajaUtil.getServletContextPath(bajaContext, "target/filer/filerDiskQtrees");

		    				String summaryDest = PageUtil.getDestination(pageName, summaryPropMap, eventParams);
		    				oneRow.put("volDestKey", summaryDest);

 		    				oneRow.put("volSize", sizeV);
			    			oneRow.put("volAllocated", sizeAllocatedV);
			    			oneRow.put("volAvailable", sizeAvailV);

		    				oneRow.put("filerAvailPctDest", FilerUtil.getMetricDetailUrl(
		    					context,
		    					"VolumeAllocation",
		    					"VolumePercentAllocated",
		    					"byDay",
		    					keyV,
		    					true,
		    					false));
		    				oneRow.put("volUsedPercent", allocPctV);

		    				Cigar.getCigarData(bajaContext, oneRow, sizeAllocatedV, sizeV);
		    			}

						//Add to temporary vector
						FilerUtil.sortInsert(volumeAllocResRows, oneRow, "volUsedPercent", true);
					 }
				}
			}
			catch (Exception e)
			{
				m_log.error(e.getMessage(), e);
				ex = e;
				errMsg = MessageFormat.format(filerBundle.getString("ERR_GET_DATA"), targetName, ex.toString());
				throw e;
			}
		}

		int numRows = volumeAllocResRows.size();

        for (int i = 0; i < numRows; i++)
		{
			volumeAllocResList.addItem((DictionaryData)volumeAllocResRows.elementAt(i));
        }

	  	int maxValue = volumeAllocResList.getMax();
		int blockSize = volumeAllocResList.getBlockSize();
		// Paging attributes are set only when there are more rows than fit in one block. The
		// "value" attribute is 1-based.
		if (maxValue > blockSize)
		{
	  		data.put("blockSize", "" + blockSize);
	  		data.put("maxValue", "" + maxValue);
	  		data.put("value", "" + ( volumeAllocResList.getStart() + 1));
		}

		data.put("row", volumeAllocResList);

		if (m_log.isDebugEnabled()) m_log.debug("FilerCurDetailDataObject._populateVolumeAllocData: OUT");
		return data;
	}


    /**
     * Returns the qtree and RAID configuration data for one volume. It first tries the session
     * cache, which is keyed by page name, target and volume name. Otherwise it queries the agent
     * for the Qtrees and RaidConfig metrics.
     */
    public static DataObject getFilerDiskQtrees(
    	RenderingContext context,
	    String namespaceURI,
	    String name
	)
	{
		if (m_log.isDebugEnabled()) m_log.debug("FilerCurDetailDataObject.getFilerDiskQtrees: IN");

    	BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    	ServletContext servletContext = (ServletContext) bajaContext.getService((class$javax$servlet$ServletContext == null) ? class$javax$servlet$ServletContext = class$("javax.servlet.ServletContext") : class$javax$servlet$ServletContext, null);
		HttpServletRequest request  = bajaContext.getServletRequest();
		Page page = BajaRenderingContext.getPage(context);

		DictionaryData data = new DictionaryData();

		String targetNamePage = page.getProperty("target");
		String      typeName  = page.getProperty("type");
		String volumeName = page.getProperty("volumeName");
		String  		cifsEnabled  = page.getProperty("checkCIFSEnabled");
		// These properties are written back so they carry over to the refresh and drilldown
		// destinations.
		page.setProperty("checkCIFSEnabled", cifsEnabled);
		String  		qtreeEnabled  = page.getProperty("filerShowCapacity");
		page.setProperty("filerShowCapacity", qtreeEnabled);
		String          pageType = page.getProperty("pageType");
		page.setProperty("pageType", pageType);

		if (m_log.isDebugEnabled()) m_log.debug("target name: " + targetNamePage);
		if (m_log.isDebugEnabled()) m_log.debug("target type: " + typeName);

		EMDClient rc    = null;

		String pageName = null;
		Exception ex = null;
		String errMsg = "";
		Date lastLoadTime = null;

		MetricResult qtreeRes = null;
		MetricResult raidConfigRes = null;
 		DictionaryData qtreeData = new DictionaryData();
		DictionaryData raidConfigData = new DictionaryData();

 		ResourceBundle filerBundle = NLSUtil.getBundle
			  	   (((class$oracle$sysman$eml$rsc$target$filer$FilerResourceBundle == null) ?
					class$oracle$sysman$eml$rsc$target$filer$FilerResourceBundle = class$("oracle.sysman.eml.rsc.target.filer.FilerResourceBundle") :
						 class$oracle$sysman$eml$rsc$target$filer$FilerResourceBundle).getName(),
					request);

		/* Set the page header */
 		String volumeDrilldownPageHeader = "{0}: {1}";
		volumeDrilldownPageHeader = MessageFormat.format(volumeDrilldownPageHeader, filerBundle.getString("FILER_VOLUME_COL"),  volumeName);
		data.put("header", volumeDrilldownPageHeader);

		//Retrieve page data from cache.  Use current page name, target and volume as name of cache entry
	  	CacheManager cacheManager =
					  (CacheManager) ServiceUtil.getService(
					  		bajaContext,
					  		"oracle.sysman.emSDK.svc.cache.CacheManager");
		// If the target or volume is missing, the literal "null" becomes part of the key.
		String cacheName = page.getName() + "_" + targetNamePage + "_" + volumeName;
		HttpSession session = bajaContext.getServletRequest().getSession();
		DictionaryData cacheData = (DictionaryData) cacheManager.getCachedObject(session, cacheName);

		if (cacheData !=null) {

			GenDataObjectList qtreeList;
			DictionaryData cachedQtreeData = (DictionaryData) cacheData.selectValue(null, "filerQtreeRowKey");
			qtreeList = (cachedQtreeData != null) ? (GenDataObjectList) cachedQtreeData.selectValue(null, "row") : null;
			if (qtreeList != null) {
 					qtreeData.put("row", qtreeList);

					int maxValue = qtreeList.getMax();
					int blockSize = qtreeList.getBlockSize();
					if (maxValue > blockSize)
					{
						qtreeData.put("blockSize", "" + blockSize);
						qtreeData.put("maxValue", "" + maxValue);
						qtreeData.put("value", "" + ( qtreeList.getStart() + 1));
					}
					// Paging attributes are recomputed from the cached list, so the current page
					// position in the list is reflected on each render.
					cacheData.put("filerQtreeRowKey", qtreeData);
			}

			GenDataObjectList raidConfigList;
			DictionaryData cachedRaidConfigData = (DictionaryData) cacheData.selectValue(null, "filerRaidConfigRowKey");
			raidConfigList = (cachedRaidConfigData != null) ? (GenDataObjectList) cachedRaidConfigData.selectValue(null, "row") : null;
			if (raidConfigList != null) {
 					raidConfigData.put("row", raidConfigList);

					int maxValue = raidConfigList.getMax();
					int blockSize = raidConfigList.getBlockSize();
					if (maxValue > blockSize)
					{
						raidConfigData.put("blockSize", "" + blockSize);
						raidConfigData.put("maxValue", "" + maxValue);
						raidConfigData.put("value", "" + ( raidConfigList.getStart() + 1));
					}
					cacheData.put("filerRaidConfigRowKey", raidConfigData);
			}

	 		// The cache is used only when both lists are present. Otherwise everything is fetched
	 		// again, including the part that was cached.
	 		if (qtreeList !=null && raidConfigList != null) {
				cacheManager.setCachedObject(session, cacheName, cacheData);
				return cacheData;
			}
		} else {
			if (m_log.isDebugEnabled()) m_log.debug("Qtree and Disk details for Volume " + volumeName + " not in cache\n");
		}

 		/* Get our EMD Client */
   		try
		{
			rc = FilerUtil.getEMDClient(targetNamePage, typeName, bajaContext);
		}
		catch (Exception e)
		{
			ex = e;
			m_log.error(e.getMessage(),e);
			errMsg = MessageFormat.format(filerBundle.getString("FILER_AGENT_NOT_FOUND"), targetNamePage);
		}

 		/* Refresh url */
		pageName = "target/filer/filerDiskQtrees";
		data.put("refreshUrl", FilerUtil.getDestination(request, page, pageName));

		/* Refresh icon */
		data.put("refreshIcon", request.getContextPath() + "/" + "images/refresh.gif");

		/* Prepare the vector of queries to send to the agent */
		Vector queries = new Vector();
		queries.addElement(new MetricQuery(typeName, targetNamePage, "Qtrees"));
		queries.addElement(new MetricQuery(typeName, targetNamePage, "RaidConfig"));

		if (m_log.isDebugEnabled()) m_log.debug("Begin EMD Access..");

		MetricResultSet rsEMD = null;

		try
		{
			// If getEMDClient failed, rc is null, and the resulting exception here replaces the
			// earlier agent-not-found message with ERR_GET_DATA.
			rsEMD = rc.getMetrics(queries, false);
		}
		catch (Exception e)
		{
			m_log.error(e.getMessage(),e);
			ex = e;
			errMsg = MessageFormat.format(filerBundle.getString("ERR_GET_DATA"), targetNamePage, ex.toString());
		}

		if (ex == null)
		{
			try
			{
				/** Get data */
				if (rsEMD != null)
				{
					// The result order matches the order of the queries: 0 is Qtrees and 1 is
					// RaidConfig.
					qtreeRes = rsEMD.getResult(0);
					raidConfigRes = rsEMD.getResult(1);
				}

				if (qtreeRes != null)
				{
					qtreeData = _populateVolumeDetailsQtreeData(context, bajaContext, request, filerBundle,
													 targetNamePage, typeName, page, qtreeRes);
					lastLoadTime = qtreeRes.getComputeDate();
				}

				if (raidConfigRes != null)
				{
					raidConfigData = _populateVolumeDetailsRaidConfigData(context, bajaContext, request, filerBundle,
													 targetNamePage, typeName, page, raidConfigRes);
					// When both results exist, the RAID configuration compute date is the one
					// shown.
					lastLoadTime = raidConfigRes.getComputeDate();
				}

			}
			catch (Exception e)
			{
				m_log.error(e.getMessage(),e);
				ex = e;
				errMsg = MessageFormat.format(filerBundle.getString("ERR_GET_DATA"), targetNamePage, ex.toString());
			}

		}

		/** Populate the page summary section */
		if (lastLoadTime == null)
		{
			data.put("showtime", "false");
		}
		else
		{
			data.put("showtime", "true");

			// Populate the timestamps
			data.put("timestamp", NLSUtil.getFormattedDate(servletContext, request, lastLoadTime));
		}

 		/** Populate remaining display elements */
		if (ex == null)
		{
			data.put("node", "okNode");
			data.put("filerQtreeRowKey", qtreeData);
			data.put("filerRaidConfigRowKey", raidConfigData);
		}
		else
		{
			data.put("node", "errNode");
			data.put("errMsg", errMsg);
  		}

		//Cache page data using current page name, target and volume as name of cache entry
		cacheManager.setCachedObject(session, cacheName, data);

		if (m_log.isDebugEnabled()) m_log.debug("FilerCurDetailDataObject.getFilerDiskQtrees: OUT");
		return data;
	}
}
