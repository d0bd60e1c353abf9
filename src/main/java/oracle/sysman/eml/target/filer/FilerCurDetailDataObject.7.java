package oracle.sysman.eml.target.filer;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.text.MessageFormat;
import java.util.Date;
import java.util.HashMap;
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
import oracle.sysman.eml.mntr.util.AlertComparator;
import oracle.sysman.eml.mntr.util.Cigar;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.NamedValueComparator;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

public class FilerCurDetailDataObject implements FilerConstants, 
                                                 Constants
{


  /**
   * Gets the DataObject needed for the Filer Qtree Info.
   *
   * @param context - the BAJA TabBar Rendering Context
   * @param namespaceURI - name of the dataobject's namespace
   * @param name - name of the data object
   * @return DataObject DisplayObject DataObject which displays Filer Qtree Info
   */
  public static DataObject getFilerQtreeInfo(RenderingContext context, String namespaceURI, String name)
  {

    if(m_log.isDebugEnabled())
      m_log.debug("FilerCurDetailDataObject.getFilerQtreeInfo: IN");


    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    ServletContext servletContext =
                    (ServletContext)bajaContext.getService((class$javax$servlet$ServletContext == null ? (class$javax$servlet$ServletContext = class$("javax.servlet.ServletContext")) : class$javax$servlet$ServletContext), null);
    HttpServletRequest request = bajaContext.getServletRequest();
    Page page = BajaRenderingContext.getPage(context);
    Map map = ContextUtil.getContext(page);
    DictionaryData data = new DictionaryData();
    String targetNamePage = page.getProperty("target"), typeName = page.getProperty("type"), volumeName = page.getProperty("volumeName"), qtreeEnabled =
           page.getProperty("filerShowCapacity");

    page.setProperty("filerShowCapacity",qtreeEnabled);
    String pageType = page.getProperty("pageType");

    page.setProperty("pageType", pageType);
    ResourceBundle rb =
      NLSUtil.getBundle((class$oracle$sysman$eml$rsc$target$filer$FilerResourceBundle == null ? (class$oracle$sysman$eml$rsc$target$filer$FilerResourceBundle = class$("oracle.sysman.eml.rsc.target.filer.FilerResourceBundle")) : class$oracle$sysman$eml$rsc$target$filer$FilerResourceBundle).getName(),
        request);
    ResourceBundle filerBundle =
      NLSUtil.getBundle((class$oracle$sysman$eml$rsc$target$filer$FilerResourceBundle == null ? (class$oracle$sysman$eml$rsc$target$filer$FilerResourceBundle = class$("oracle.sysman.eml.rsc.target.filer.FilerResourceBundle")) : class$oracle$sysman$eml$rsc$target$filer$FilerResourceBundle).getName(),
        request);

    if(m_log.isDebugEnabled())
    {
      m_log.debug("target name: " + targetNamePage);
      m_log.debug("target type: " + typeName);
    }

    EMDClient rc = null;
    String pageName = null;
    // this is the row info that will be returned
    GenDataObjectList filerQtreeList = new GenDataObjectList(true);
    Exception ex = null;
    String errMsg = "";
    Date lastLoadTime = null;
    String emd = null;
    Map lastValueMap = new HashMap();
    ArrayMap filerPropMap = new ArrayMap(3 + map.size());
    ArrayMap eventParams = new ArrayMap();

    pageName = "target/filer/filerQtrees";

    data.put("header", FilerUtil.getHeaderString(request, targetNamePage, filerBundle.getString("FILER_QTREES")));
    data.put("refreshIcon", (new StringBuilder()).append(request.getContextPath()).append("/").append("images/refresh.gif").toString());
    data.put("refreshUrl", FilerUtil.getDestination(request, page, pageName));

    // Check cache to see if we have the qtree info
    CacheManager cacheManager = (CacheManager)ServiceUtil.getService(bajaContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
    // The cache key is built from the page name and the target name, so each page and target pair
    // has its own entry.
    String cacheName = page.getName() + "_" + targetNamePage + "_" + targetNamePage;
    HttpSession session = bajaContext.getServletRequest().getSession();
    DictionaryData cacheData = (DictionaryData)cacheManager.getCachedObject(session, cacheName);

    // A cached table is returned before any agent or repository call. The paging values are
    // rebuilt from the cached list, so the pager reflects where that list now stands.
    if(cacheData != null)
    {
      GenDataObjectList list = (GenDataObjectList)cacheData.selectValue(null, "row");

      // An entry without a "row" list, such as a cached error page, is not reused. Control falls
      // through and the data is fetched again, so errors do not stick in the cache.
      if(list != null)
      {
        cacheData.put("row", list);
        int maxValue = list.getMax(), blockSize = list.getBlockSize();

        if(maxValue > blockSize)
        {
          cacheData.put("blockSize", (new StringBuilder()).append("").append(blockSize).toString());
          cacheData.put("maxValue", (new StringBuilder()).append("").append(maxValue).toString());
          // getStart is zero-based, and the pager shows a one-based position: a start of 0 shows
          // as 1.
          cacheData.put("value", (new StringBuilder()).append("").append(list.getStart() + 1).toString());
        }
        return cacheData;
      }
    }
    else if(m_log.isDebugEnabled())
      m_log.debug("Qtrees table not in cache\n");

    // Get the agent client

    try
    {
      rc = FilerUtil.getEMDClient(targetNamePage, typeName, bajaContext);
    }
    catch(Exception e)
    {
      m_log.error(e.getMessage(), e);
      ex = e;
      errMsg = MessageFormat.format(filerBundle.getString("FILER_AGENT_NOT_FOUND"),new Object[] {targetNamePage});
    }

    /*
    ** Get Threshold Information
    */
    boolean hasThreshold =false;
    // These stay 0.0 when the query finds no row or fails, which leaves hasThreshold false.
    double warning=0.0, critical=0.0;
    PreparedStatement stmt = null;
    ResultSet result = null;
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext, (class$oracle$sysman$emSDK$svc$conn$ConnectionService == null ? (class$oracle$sysman$emSDK$svc$conn$ConnectionService = class$("oracle.sysman.emSDK.svc.conn.ConnectionService")) : class$oracle$sysman$emSDK$svc$conn$ConnectionService).getName());

    try
    {
      Connection conn = connSrv.getConnection(bajaContext.getServletRequest());
       stmt = conn.prepareStatement("select thr.warning_threshold, thr.critical_threshold, thr.num_occurences  from mgmt_metrics met, mgmt_targets tgt, mgmt_metric_thresholds thr where  tgt.target_name= ? and tgt.target_type=? and  tgt.target_type = met.target_type and  met.metric_name = ? and met.metric_column = ? and  met.metric_guid = thr.metric_guid and  tgt.target_guid = thr.target_guid ");
       stmt.setString(1, targetNamePage);
       stmt.setString(2, typeName);
       stmt.setString(3, "Qtrees");
       stmt.setString(4, "QtreePercentUsed");
       result = stmt.executeQuery();

        ResultSetMetaData metadata = result.getMetaData();
        int colcnt = metadata.getColumnCount();
        if(m_log.isDebugEnabled())
          m_log.debug("Column count - Qtrees-Percent_Used: "+colcnt);
        int wIndx = result.findColumn("warning_threshold");
        int cIndx = result.findColumn("critical_threshold");
        // Only the first matching threshold row is read, and any further rows are ignored.
        if (result.next())
        {
           try{
            // A threshold that cannot be read becomes -1. The checks below test "> 0", so -1
            // counts the same as no threshold.
            warning= result.getDouble(wIndx);
           } catch (Exception e) { warning = -1; }
           try {
            critical= result.getDouble(cIndx);
           } catch (Exception e) { critical = -1; }
           // A zero or negative value on both sides means no threshold. Rows then get the unknown
           // icon instead of a severity.
           if (warning > 0 || critical > 0)
           {
            hasThreshold = true;
           }
        }
 }
    catch(Exception e)
    {
      // A failure reading thresholds is only logged, and the table is still built without
      // severities.
      m_log.error(e.getMessage(), e);
    }
    finally
    {
      // stmt and result may still be null here if getConnection or prepareStatement threw.
      JDBCUtil.close(stmt, result);
    }

    /*
    ** Begin EMD Access
    */
    if(ex == null)
    {
      if(m_log.isDebugEnabled())
        m_log.debug("Begin EMD Access..");

      MetricResult rs = null;

      try
      {
        rs = rc.getMetric(new MetricQuery(typeName, targetNamePage, "Qtrees"), false);
      }
      catch(Exception e)
      {
        m_log.error(e.getMessage(), e);
        ex = e;
        errMsg = MessageFormat.format(filerBundle.getString("ERR_GET_DATA"), new Object[] {targetNamePage, ex.toString()});
      }

      if(ex == null)
      {
        try
        {
          // The length and order here must match the row keys and the sort index passed to
          // FilerUtil.sort.
          int sortableColSize = 6;
          ColumnInfo columnInfoArray[] = new ColumnInfo[sortableColSize];

          columnInfoArray[0] = new ColumnInfo(rb.getString("FILER_QTREE_STATUS_COL"), new AlertComparator(), false);
          columnInfoArray[1] = new ColumnInfo(rb.getString("FILER_QTREE_NAME_COL"), new NamedStringComparator("qtreeName"), true);
          columnInfoArray[2] = new ColumnInfo(rb.getString("FILER_QTREE_VOLUME_COL"), new NamedStringComparator("qtreeVolume"), true);
          columnInfoArray[3] = new ColumnInfo(rb.getString("FILER_QTREE_TOTAL_COL"), new NamedValueComparator("qtreeTotal"), false);
          columnInfoArray[4] = new ColumnInfo(rb.getString("FILER_QTREE_USED_COL"), new NamedValueComparator("qtreeUsed"), false);
          columnInfoArray[5] = new ColumnInfo(rb.getString("FILER_QTREE_PCT_USED_COL"), new NamedValueComparator("qtreePctUsed"), false);
          filerQtreeList.setColumnInfo(columnInfoArray);

          TypeHeader th = rs.getTypeHdr();
          Vector colH = th.getColTypes();
          int colSize = colH != null ? colH.size() : 0;
          int keyCol = -1, qNameCol = -1, qTotalCol = -1, qUsedCol = -1, qPercentCol = -1;
          // These hold their values from one row to the next. Each row overwrites every field
          // except qVolumeV, which is written only when the path contains a slash.
          String keyV = "", qNameV = "", qVolumeV = "", qTotalV = "", qUsedV = "", qPercentV = "";

          for(int i = 0; i < colSize; i++)
          {
            ColType ctype = (ColType)colH.elementAt(i);

            if("PathName".equals(ctype.getName()))
              keyCol = i;
            else if("QtreeName".equals(ctype.getName()))
              qNameCol = i;
            else if("QtreeTotalGb".equals(ctype.getName()))
              qTotalCol = i;
            else if("QtreeUsedGb".equals(ctype.getName()))
              qUsedCol = i;
            else if("QtreePercentUsed".equals(ctype.getName()))
              qPercentCol = i;
          }

          // Every column looked up above is needed. Throwing here lands in the outer catch, so the
          // whole table is shown as errNode with ERR_GET_DATA rather than a partial table.
          if(keyCol == -1 || qNameCol == -1 || qTotalCol == -1 || qUsedCol == -1 || qPercentCol == -1)
          {
            if(m_log.isDebugEnabled())
              m_log.debug("All required columns not found in metric result.");
            throw new RuntimeException("All required columns not found in metric result.");
          }

          Vector rows = rs.getValueRows();

          // With no rows, this returns at once. The result is not cached, and no "row" or "column"
          // entries are set.
          if(rows == null)  // no rows found
          {
            lastLoadTime = rs.getComputeDate();
            if(lastLoadTime == null)
              data.put("showtime", "false");
            else
            {
              data.put("showtime", "true");
              data.put("timestamp", NLSUtil.getFormattedDate( servletContext, request, lastLoadTime));
            }
            data.put("node", "okNode");
            return data;
          }
          else // process data into DataObjects
          {
            DictionaryData oneRow = null;
            int size = rows.size();
            for(int i = 0; i < size; i++)
            {
              ValueRow row = (ValueRow)rows.elementAt(i);
              if(row != null)
              {

                keyV = row.getValue(keyCol);
                qNameV = row.getValue(qNameCol);
                // The volume is the text between character 5 and the last slash of the path. For
                // example, "/vol/vol0/q1" gives substring(5, 9) = "vol0".
                int lastIndexofSlash = keyV.lastIndexOf("/");
                if(lastIndexofSlash != -1)
                  qVolumeV = keyV.substring(5, lastIndexofSlash);
                qTotalV = row.getValue(qTotalCol);
                qUsedV = row.getValue(qUsedCol);
                qPercentV = row.getValue(qPercentCol);

                // Skip rows that miss any of the needed values
                if(keyV == null || qNameV == null || qVolumeV == null || qTotalV == null || qUsedV == null || qPercentV == null)
                  continue;

                // This parse sits outside the inner try. An unparsable percentage therefore
                // reaches the outer catch through NumberFormatException and fails the whole table.
                // The unrounded value is kept for the threshold checks below.
                double qPercentUsed = Double.parseDouble(qPercentV);
                try
                {
                  // round to nearest GB
                  qTotalV = (new StringBuilder()).append(Math.round(Double.parseDouble(qTotalV))).append("").toString();
                  qUsedV = (new StringBuilder()).append(Math.round(Double.parseDouble(qUsedV))).append("").toString();
                  qPercentV = (new StringBuilder()).append(Math.round(Double.parseDouble(qPercentV))).append("").toString();
                }
                // a value that cannot be parsed is reported as an error
                catch(NumberFormatException e)
                {
                  if(m_log.isDebugEnabled())
                    m_log.debug("Conversion from String to double: Set to negative");
                  // Any value that does not parse aborts the whole table through the outer catch,
                  // not just this row.
                  throw new RuntimeException("Negative values found for Qtree Total/Used in metric result.");
                }

                oneRow = new DictionaryData();
                String severityImage = null;
                int severityCode = -1;

                // check whether threshold exists,
                // and if there is, check what status is
                if( hasThreshold )
                {
                  // Critical is tested before warning, so a value above both gets the critical
                  // severity. The comparisons are strict. For example, with warning 80 and
                  // critical 95, a value of 96 gives 25, 90 gives 20, and 95 gives 20. Each side
                  // is ignored when its own threshold is not above zero.
                  if (qPercentUsed > critical && critical >0 )
                  {
                    severityImage = MetricUtil.getSeverityIconDest(request,25);
                    severityCode = 25;
                  }
                  else if ((qPercentUsed > warning) && (warning >0))
                  {
                    severityImage = MetricUtil.getSeverityIconDest(request,20);
                    severityCode = 20;
                  }
                  else
                  {
                    // A value at or below both set thresholds gets code 15.
                    severityImage = MetricUtil.getSeverityIconDest(request,15);
                    severityCode = 15;
                  }
                }
                else
                {
                  // severityCode stays -1 here, and that -1 is passed to getSeverityLabel below.
                  severityImage = BajaUtil.getContextPath(bajaContext, "images/unknown.gif");
                }

                // Filter rows based on volume name
                if(volumeName != null && !qVolumeV.equals(volumeName))
                  continue;
                oneRow.put("qtreeName", qNameV);
                oneRow.put("qtreeVolume", qVolumeV);
                oneRow.put("qtreeTotal", qTotalV);
                oneRow.put("qtreeUsed", qUsedV);
                oneRow.put("qtreeStatus", severityImage);
                oneRow.put("statusContextHelp", MetricUtil.getSeverityLabel(request, severityCode));

                // A new map is built for every row, so one row's volume link never carries another
                // row's parameters.
                ArrayMap volDetailsPropMap = new ArrayMap(3 + map.size());

                // eventParams is shared by both links on every row, and it only ever holds
                // event=doLoad.
                eventParams.put("event", "doLoad");
                ContextUtil.setContext(volDetailsPropMap, map);
                volDetailsPropMap.put("type", typeName);
                volDetailsPropMap.put("target",  targetNamePage);
                volDetailsPropMap.put("volumeName", qVolumeV);
                volDetailsPropMap.put("checkCIFSEnabled", page.getProperty("checkCIFSEnabled"));
                volDetailsPropMap.put("filerShowCapacity", page.getProperty("filerShowCapacity"));
                pageName = BajaUtil.getServletContextPath(bajaContext, "target/filer/filerDiskQtrees");
                String volDetailsDest = PageUtil.getDestination(pageName, volDetailsPropMap, eventParams);

                oneRow.put("volDestKey", volDetailsDest);
                // filerPropMap is reused across rows. Every key it holds is written again for each
                // row, so no stale keyValue survives into the next link.
                filerPropMap.put("pageType", "byDay");
                filerPropMap.put("type", typeName);
                filerPropMap.put("target",  targetNamePage);
                filerPropMap.put("metric", "Qtrees");
                filerPropMap.put("keyValue", keyV);
                String destPage = ServletUtil.getServletContextPath(request, "monitoring/metricDetail");

                filerPropMap.put("metricColumn", "QtreePercentUsed");
                oneRow.put("qtreePctUsedDest", PageUtil.getDestination(destPage, filerPropMap, eventParams));
                oneRow.put("qtreePctUsed", qPercentV);

                // Cigar receives the rounded whole-GB strings, not the raw metric values.
                Cigar.getCigarData(bajaContext, oneRow, qUsedV, qTotalV);
                filerQtreeList.addItem(oneRow);
              }
            }
            // The timestamp is set only after all rows are processed. If an exception interrupts
            // the loop, lastLoadTime stays null and showtime is "false".
            lastLoadTime = rs.getComputeDate();
          }
        }
        catch(Exception e)
        {
          m_log.error(e.getMessage(), e);
          ex = e;
          errMsg = MessageFormat.format(rb.getString("ERR_GET_DATA"), new Object[] {targetNamePage, ex.toString() });
        }
      }
    }

    // This runs for both the okNode and the errNode paths.
    if(lastLoadTime == null)
    {
      data.put("showtime", "false");
    }
    else
    {
      data.put("showtime", "true");
      data.put("timestamp", NLSUtil.getFormattedDate( servletContext, request, lastLoadTime));
    }

    if(ex == null)
    {
      data.put("node", "okNode");

      int maxValue = filerQtreeList.getMax(), blockSize = filerQtreeList.getBlockSize();

      // Paging attributes are set only when there are more rows than one block. With fewer rows,
      // the page renders without a pager.
      if(maxValue > blockSize)
      {
        data.put("blockSize", (new StringBuilder()).append("").append(blockSize).toString());
        data.put("maxValue", (new StringBuilder()).append("").append(maxValue).toString());
        data.put("value", (new StringBuilder()).append("").append(filerQtreeList.getStart() + 1).toString());
      }
      data.put("column", filerQtreeList.getColumnData());
      // Index 5 is the percent-used column in columnInfoArray, so the default order lists the
      // fullest qtrees first.
      FilerUtil.sort(page, filerQtreeList, 5, "descending");
      data.put("row", filerQtreeList);
    }
    else
    {
      data.put("node", "errNode");
      data.put("errMsg", errMsg);
    }

    if(m_log.isDebugEnabled())
      m_log.debug("FilerCurDetailDataObject.getFilerQtreeInfo: OUT");

    // Both the ok and error results are cached under the same key. The cache check above reuses
    // only results that carry a "row" list.
    cacheManager.setCachedObject(session, cacheName, data);
    return data;
  }


  /**
   * Gets the DataObject needed for the Filer Page Titles.
   *
   * @param context - the BAJA TabBar Rendering Context
   * @param namespaceURI - name of the dataobject's namespace
   * @param name - name of the data object
   * @return DataObject DataObject which displays Filer Page Titles
   */
  public static DataObject getFilerPageTitles(RenderingContext context, String namespaceURI, String name)
  {
    // This builds every filer page title from the same target name, one resource key per page.
    if(m_log.isDebugEnabled())
      m_log.debug("FilerCurDetailDataObject.getPageTitles: IN");
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    ServletContext servletContext = (ServletContext)bajaContext.getService((class$javax$servlet$ServletContext == null ? (class$javax$servlet$ServletContext = class$("javax.servlet.ServletContext")) : class$javax$servlet$ServletContext), null);
    HttpServletRequest request = bajaContext.getServletRequest();
    Page page = BajaRenderingContext.getPage(context);
    DictionaryData data = new DictionaryData();
    String targetName = page.getProperty("target"), typeName = page.getProperty("type");

    ResourceBundle filerBundle =
      NLSUtil.getBundle((class$oracle$sysman$eml$rsc$target$filer$FilerResourceBundle == null ? (class$oracle$sysman$eml$rsc$target$filer$FilerResourceBundle = class$("oracle.sysman.eml.rsc.target.filer.FilerResourceBundle")) : class$oracle$sysman$eml$rsc$target$filer$FilerResourceBundle).getName(),
        request);

    if(m_log.isDebugEnabled())
    {
      m_log.debug("target name: " + targetName);
      m_log.debug("target type: " + typeName);
    }


    data.put("FILER_OVERVIEW_PAGE_TITLE", FilerUtil.getTitleBarString(request, targetName, filerBundle.getString("FILER_OVERVIEW")));
    data.put("FILER_PERFORMANCE_PAGE_TITLE", FilerUtil.getTitleBarString(request,targetName, filerBundle.getString("FILER_PERFORMANCE")));
    data.put("FILER_VOLUMES_PAGE_TITLE", FilerUtil.getTitleBarString(request,targetName, filerBundle.getString("FILER_VOLUMES") ));
    data.put("FILER_VOLUME_DETAILS_PAGE_TITLE", FilerUtil.getTitleBarString(request, targetName,filerBundle.getString("FILER_DISK_QTREE_DETAILS_TITLE")));
    data.put("FILER_QTREES_PAGE_TITLE", FilerUtil.getTitleBarString(request,targetName, filerBundle.getString("FILER_QTREES")));
    data.put("FILER_SPARE_DISKS_PAGE_TITLE", FilerUtil.getTitleBarString(request,targetName, filerBundle.getString("FILER_SPARE_DISKS")));
    data.put("FILER_DISK_SUMMARY_PAGE_TITLE", FilerUtil.getTitleBarString(request,targetName, filerBundle.getString("FILER_DISK_SUMMARY")));
    data.put("FILER_RAID_CONFIGURATION_PAGE_TITLE", FilerUtil.getTitleBarString(request,targetName, filerBundle.getString("FILER_RAID_CONFIGURATION")));
    data.put("FILER_NFS_STATISTICS_PAGE_TITLE",FilerUtil.getTitleBarString(request,targetName, filerBundle.getString("FILER_NFS_STATISTICS")));
    if(m_log.isDebugEnabled())
      m_log.debug("FilerCurDetailDataObject.getPageTitles: OUT");
    return data;
  }


  static Class class$javax$servlet$ServletContext;
  static Class class$oracle$sysman$eml$rsc$target$filer$FilerResourceBundle;
  static Class class$oracle$sysman$emSDK$svc$conn$ConnectionService;
}
