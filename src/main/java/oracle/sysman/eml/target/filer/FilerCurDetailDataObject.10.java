package oracle.sysman.eml.target.filer;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.text.MessageFormat;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;
import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.Cigar;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

public class FilerCurDetailDataObject
  implements FilerConstants, Constants
{

  /*------------------------------------------------------------------------*
   * Private Methods
   *------------------------------------------------------------------------*/

  private static DictionaryData _populateVolumeDetailsRaidConfigData(
                                                RenderingContext context,
                                                BajaContext bajaContext,
                                                HttpServletRequest request,
                                                ResourceBundle filerBundle,
                                                String targetName,
                                                String targetType,
                                                Page page,
                                                MetricResult raidConfigRes)
                           throws Exception
  {
    if (m_log.isDebugEnabled())
     m_log.debug("FilerCurDetailDataObject._populateVolumeDetailsRaidConfigData: IN");

    Exception ex = null;
    String errMsg = "";

    GenDataObjectList raidConfigResList = new GenDataObjectList(true, 10);
    DictionaryData data = new DictionaryData();

    String volumeName = (String)page.getProperty("volumeName");

    try
    {
      TypeHeader th = raidConfigRes.getTypeHdr();
      Vector colH = th.getColTypes();
      int colSize = colH!=null? colH.size() :0;

      int diskDriveNamekeyCol = -1;
      int raidVPlexCol = -1;
      int raidGroupCol = -1;
      int raidStatusCol = -1;
      int totalGBCol = -1;
      int usedGBCol = -1;
      int shelfCol = -1;
      int bayCol = -1;
      String diskDriverColumnV = "", volumeV="", raidVPlexV="", raidGroupV="", raidStatusV="";
      String totalGBV="", usedGBV= "", shelfV = "", bayV="";
      String raidStatusEnumerate="", diskDriverNamekeyV = "", diskDriverTypekeyV = "";

      for (int i=0; i<colSize; i++)
      {
        ColType ctype = (ColType)colH.elementAt(i);
        if ("Diskname".equals(ctype.getName()))
          diskDriveNamekeyCol = i;
        else if ("RaidVPlex".equals(ctype.getName()))
          raidVPlexCol = i;
        else if ("RaidGroup".equals(ctype.getName()))
          raidGroupCol = i;
        else if ("RaidStatus".equals(ctype.getName()))
          raidStatusCol = i;
        else if ("TotalGb".equals(ctype.getName()))
          totalGBCol = i;
        else if ("UsedGb".equals(ctype.getName()))
          usedGBCol = i;
        else if ("Shelf".equals(ctype.getName()))
          shelfCol = i;
        else if ("Bay".equals(ctype.getName()))
          bayCol = i;
      }

      // Every listed column must be present in the metric header. The exception thrown here is
      // caught below, so the caller gets an empty or partial list rather than an error.
      if ( (diskDriveNamekeyCol ==-1) || (raidVPlexCol == -1)||(raidGroupCol == -1)||(raidStatusCol == -1)||(totalGBCol == -1)||(usedGBCol == -1)||(shelfCol == -1)||(bayCol == -1))
        throw new RuntimeException("All required columns not found in metric result.");

      Vector rows = raidConfigRes.getValueRows();
      // With no value rows, the result is returned without a "row" key or paging keys.
      if (rows==null)
        return data;

      DictionaryData oneRow = null;
      int size = rows.size();

      for (int i=0; i<size; i++)
      {
        ValueRow row = (ValueRow)rows.elementAt(i);
        if (row == null)
          continue;
            diskDriverColumnV =row.getValue(diskDriveNamekeyCol);
            raidVPlexV =row.getValue(raidVPlexCol);

           /* Get the Volume name out of VPlex keyValue*/
            int lastIndexofSlash = raidVPlexV.lastIndexOf("/");      
            if( lastIndexofSlash!=-1)
              volumeV= raidVPlexV.substring(1, lastIndexofSlash);
            raidGroupV =row.getValue(raidGroupCol);
            raidStatusV =row.getValue(raidStatusCol);
            totalGBV =row.getValue(totalGBCol);
            usedGBV =row.getValue(usedGBCol);

            shelfV =row.getValue(shelfCol);
            bayV =row.getValue(bayCol);

           // Rows missing any displayed value are skipped. Shelf and bay are read but neither
           // checked nor put into the output.
           if (diskDriverColumnV == null||raidVPlexV == null|| raidGroupV== null||raidStatusV == null||totalGBV == null||usedGBV == null )
                continue;

            // Status codes 1 to 6 map to localized labels. Any other code leaves the label as it
            // was set earlier.
            if( raidStatusV.equals("1"))  {
                raidStatusEnumerate = filerBundle.getString("FILER_RC_ACTIVE");
            }
            else if( raidStatusV.equals("2"))
            {
                raidStatusEnumerate= filerBundle.getString("FILER_RC_RECONSTRUCTION_IN_PROGRESS");
            }
            else if (raidStatusV.equals("3")){
                raidStatusEnumerate= filerBundle.getString("FILER_RC_PARITY_RECONSTRUCTION_IN_PROGRESS");
            }
            else if (raidStatusV.equals("4")){
                raidStatusEnumerate= filerBundle.getString("FILER_RC_PARITY_VERIFICATION_IN_PROGRESS");
            }
           else if (raidStatusV.equals("5")){
                raidStatusEnumerate=  filerBundle.getString("FILER_RC_SCRUBBING_IN_PROGRESS");
            }
            else if (raidStatusV.equals("6")){
                raidStatusEnumerate= filerBundle.getString("FILER_RC_FAILED");
            }

            // The disk name is split at the first "disk". The text before it becomes the type,
            // e.g. "xdisk7" gives type "x".
            diskDriverTypekeyV = diskDriverColumnV.substring(0, diskDriverColumnV.indexOf("disk"));

            // Adding 4 skips the four letters of "disk", so "xdisk7" gives name "7".
            diskDriverNamekeyV = diskDriverColumnV.substring(diskDriverColumnV.indexOf("disk")+4);

            {
              oneRow = new DictionaryData();

              // Only rows belonging to the requested volume are kept. The other rows are parsed
              // and then dropped.
              if( volumeName.equals( volumeV))
              {
                oneRow.put("filerRaidGroup", raidGroupV);
                oneRow.put("filerRaidStatus", raidStatusEnumerate);
                oneRow.put("filerDiskDriverName", diskDriverNamekeyV);
                oneRow.put("filerDiskDriverType", diskDriverTypekeyV);

                oneRow.put("filerTotalGB", totalGBV);

                oneRow.put("filerUsedGB", usedGBV);

                raidConfigResList.addItem(oneRow);
              }

            }
          }
    }
    catch (Exception e)
    {
      m_log.error(e.getMessage(), e);
      ex = e;
      errMsg =
    MessageFormat.format(filerBundle.getString("ERR_GET_DATA"),
                  new Object[] { targetName, ex.toString() });
    }

    int maxValue = raidConfigResList.getMax();
    int blockSize = raidConfigResList.getBlockSize();

    // Paging keys are added only when the list holds more items than one block. "value" is the
    // 1-based start position.
    if (maxValue > blockSize)
    {
      data.put("blockSize", "" + blockSize);
      data.put("maxValue", "" + maxValue);
      data.put("value", "" + (raidConfigResList.getStart()+1));
    }

    data.put("row", raidConfigResList);

    if (m_log.isDebugEnabled())
      m_log.debug("FilerCurDetailDataObject._populateVolumeDetailsRaidConfigData: OUT");

    return data;

  }


  /**
   * Builds the qtree table for the requested volume. Each row carries a severity icon and a link
   * to the QtreePercentUsed metric detail page, and rows are kept ordered by percent used. Paging
   * keys and the "row" entry follow the same rules as the RAID configuration table.
   */
  private static DictionaryData _populateVolumeDetailsQtreeData(
                                RenderingContext context,
                                BajaContext bajaContext,
                                HttpServletRequest request,
                                ResourceBundle filerBundle,
                                String targetName,
                                String targetType,
                                Page page,
                                MetricResult qtreeRes)
                           throws Exception
  {
    if (m_log.isDebugEnabled())
     m_log.debug("FilerCurDetailDataObject._populateVolumeDetailsQtreeData: IN");

    Exception ex = null;
    String errMsg = "";

    Vector qtreeResRows = new Vector();
    GenDataObjectList qtreeResList = new GenDataObjectList(true, 10);
    DictionaryData data = new DictionaryData();

    String volumeName = (String)page.getProperty("volumeName");

    // Parameters to obtain the URLs for the percent used column
    Map map = ContextUtil.getContext(page);
    ArrayMap filerPropMap = new ArrayMap(3 + map.size());
    ArrayMap eventParams = new ArrayMap();

    boolean hasThreshold = false;
    double warning = 0, critical = 0;

    PreparedStatement stmt = null;
    ResultSet result = null;
    
    // Thresholds are read from the repository first, so each row's percent used can be rated
    // against them.
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext, ConnectionService.class.getName());
    try
    {
      Connection conn = connSrv.getConnection(bajaContext.getServletRequest());
      stmt = conn.prepareStatement("select thr.warning_threshold, "+
      "thr.critical_threshold, "+
      "thr.num_occurences  from "+
      "mgmt_metrics met, "+
      "mgmt_targets tgt, "+
      "mgmt_metric_thresholds thr "+
      "where  tgt.target_name= ? and tgt.target_type=? "+
      "and  tgt.target_type = met.target_type and  "+
      "met.metric_name = ? and met.metric_column = ? and  met.metric_guid = thr.metric_guid and  "+
      "tgt.target_guid = thr.target_guid ");

    stmt.setString(1, targetName);
    stmt.setString(2, targetType);
    stmt.setString(3, "Qtrees");
    stmt.setString(4, "QtreePercentUsed");

    result = stmt.executeQuery();
    ResultSetMetaData metadata = result.getMetaData();
    int colcnt = metadata.getColumnCount();

      if (m_log.isDebugEnabled()) {
        m_log.debug("Column count - Qtrees-Percent_Used: " + colcnt);
      }

    int wIndx = result.findColumn("warning_threshold");
    int cIndx = result.findColumn("critical_threshold");

    // Only the first matching threshold row is used. A value that cannot be read becomes -1.
    if (result.next()) {
      try {
        warning = result.getDouble(wIndx);
      } catch (Exception ex2) {warning = -1;}
      try {
        critical = result.getDouble(cIndx);
      } catch (Exception ex1) {critical = -1;}

      // Thresholds of zero or below count as unset. If neither is positive, every row shows the
      // unknown icon.
      if(warning > 0 || critical > 0)
        hasThreshold = true;
    }
    }
    catch (Exception e)
    {
      // A failed threshold query is only logged and does not set ex. Qtree rows are still built,
      // just without thresholds.
      m_log.error(e.getMessage(), e);
    }
    finally
    {
      // The statement and result set are closed here, whether or not the query succeeded.
      JDBCUtil.close(stmt, result);

    }


    // The threshold block above never assigns ex, so this branch always runs.
    if (ex==null)
    {
      try
      {
        TypeHeader th = qtreeRes.getTypeHdr();
        Vector colH = th.getColTypes();
        int colSize = colH!=null? colH.size() :0;

        int keyCol = -1;
        int qNameCol = -1;
        int qTotalCol = -1;
        int qUsedCol = -1;
        int qPercentCol = -1;
        String keyV="", qNameV="", qVolumeV="", qTotalV="", qUsedV= "", qPercentV= "";

        for (int i=0; i<colSize; i++)
        {
          ColType ctype = (ColType)colH.elementAt(i);
          if ("PathName".equals(ctype.getName()))
            keyCol = i;
          else if ("QtreeName".equals(ctype.getName()))
            qNameCol = i;
          else if ("QtreeTotalGb".equals(ctype.getName()))
            qTotalCol = i;
          else if ("QtreeUsedGb".equals(ctype.getName()))
            qUsedCol = i;
          else if ("QtreePercentUsed".equals(ctype.getName()))
            qPercentCol = i;
        }

      // A missing required column aborts the row building through the catch below. The result then
      // keeps no rows.
      if ( (keyCol ==-1) || (qNameCol == -1) || (qTotalCol == -1) || (qUsedCol == -1) || (qPercentCol == -1)){
            if (m_log.isDebugEnabled())
                m_log.debug("All required columns not found in metric result.");
        throw new RuntimeException("All required columns not found in metric result.");
            }
        Vector rows = qtreeRes.getValueRows();
        // With no value rows, the result is returned without a "row" key or paging keys.
        if (rows==null)
          return data;


        DictionaryData oneRow = null;
        int size = rows.size();

        for (int i=0; i<size; i++)
        {
          ValueRow row = (ValueRow)rows.elementAt(i);
          if (row == null)
            continue;
            keyV=row.getValue(keyCol);
            qNameV=row.getValue(qNameCol);
            /* Get the Volume name out of keyValue "/vol/"*/
            int lastIndexofSlash = keyV.lastIndexOf("/");
            if( lastIndexofSlash != -1)
              qVolumeV= keyV.substring(5, lastIndexofSlash);
            qTotalV =row.getValue(qTotalCol);
            qUsedV =row.getValue(qUsedCol);
            qPercentV =row.getValue(qPercentCol);

            // Rows with any missing value are skipped before parsing.
            if (keyV == null||qNameV == null||qVolumeV== null||qTotalV== null|| qUsedV== null || qPercentV== null)
               continue;

            //Determine status icon for qtree.
             double qPercentUsed = Double.parseDouble(qPercentV);
            try{
            // Values are rounded to whole numbers for display, e.g. "12.6" becomes "13". This
            // rounding happens after the severity value was taken.
            qTotalV = Math.round( Double.parseDouble(qTotalV)) + "";
            qUsedV = Math.round( Double.parseDouble(qUsedV)) + "";
            qPercentV = Math.round(Double.parseDouble(qPercentV)) + "";
            }catch (NumberFormatException NFE){
            if (m_log.isDebugEnabled())
                m_log.debug("Conversion from String to double: Set to negative");
            throw new RuntimeException("Negative values found for Qtree Total/Used in metric result.");
            }

            oneRow= new DictionaryData();

            String severityImage = null;
            int severityCode = -1;

            // 25 = critical, 20 = warning, 15 = clear
            if (hasThreshold){
              // Critical is tested before warning, and both comparisons are strict. With critical
              // 90 and warning 80, a percent of exactly 90 is rated as warning.
              if(qPercentUsed > critical && critical > 0){
                severityImage = MetricUtil.getSeverityIconDest(request, 25);
                severityCode = 25;
              }
              else if(qPercentUsed > warning && warning > 0){
                severityImage = MetricUtil.getSeverityIconDest(request, 20);
                severityCode = 20;
              }
              else{
                severityImage = MetricUtil.getSeverityIconDest(request, 15);
                severityCode = 15;
              }
            }
            else{
              // Without thresholds, severityCode stays -1 and that value is still passed to the
              // label lookup below.
              severityImage = BajaUtil.getContextPath(bajaContext, "images/unknown.gif");
            }

            // Only qtrees of the requested volume are added. The volume comparison runs after the
            // icon has already been chosen.
            if( qVolumeV.equals(volumeName))
            {
              oneRow.put("qtreeName", qNameV);

              oneRow.put("qtreeVolume", qVolumeV);

              oneRow.put("qtreeTotal", qTotalV);

              oneRow.put("qtreeUsed", qUsedV);

              oneRow.put("qtreeStatus", severityImage);
    
              oneRow.put("statusContextHelp", MetricUtil.getSeverityLabel(request, severityCode));

              // The same map is reused for every row. Each put overwrites the previous row's
              // values, so each link reflects the current row only.
              filerPropMap.put("pageType", "byDay");
              filerPropMap.put("type", (String)targetType);
              filerPropMap.put("target", targetName);
              filerPropMap.put("metric", "Qtrees");
              filerPropMap.put("keyValue", keyV);

              String destPage = ServletUtil.getServletContextPath(request, "monitoring/metricDetail");

              filerPropMap.put("metricColumn", "QtreePercentUsed");

              // The destination is built right away from the map, so later overwrites do not
              // change links that were already stored.
              oneRow.put("qtreePctUsedDest", PageUtil.getDestination(destPage, filerPropMap, eventParams));

              oneRow.put("qtreePctUsed", qPercentV);

              Cigar.getCigarData(bajaContext,oneRow,qUsedV, qTotalV);

              // Rows are inserted in order of "qtreePctUsed" as they arrive. The list below is
              // then filled in that order.
              FilerUtil.sortInsert(qtreeResRows,oneRow, "qtreePctUsed", true);
            }
        }
      }
      catch (Exception e)
      {
        m_log.error(e.getMessage(), e);
        ex = e;
        errMsg =
      MessageFormat.format(filerBundle.getString("ERR_GET_DATA"),
                  new Object[] { targetName, ex.toString() });
      }
    }

    int numRows = qtreeResRows.size();

    // Sorted rows are copied into the paged list only after all rows have been read, so paging
    // works on the ordered set.
    for(int i=0; i<numRows; i++)
      qtreeResList.addItem( (DictionaryData) qtreeResRows.elementAt(i));

    int maxValue = qtreeResList.getMax();
    int blockSize = qtreeResList.getBlockSize();

    // Paging keys are added only when the list holds more items than one block. "value" is the
    // 1-based start position.
    if (maxValue > blockSize)
    {
      data.put("blockSize", "" + blockSize);
      data.put("maxValue", "" + maxValue);
      data.put("value", "" + (qtreeResList.getStart()+1));
    }

    data.put("row", qtreeResList);

    if (m_log.isDebugEnabled())
      m_log.debug("FilerCurDetailDataObject._populateVolumeDetailsQtreeData: OUT");

    return data;

  }
}
