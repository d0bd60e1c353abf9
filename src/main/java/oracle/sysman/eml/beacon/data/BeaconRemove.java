/*
 * Decides whether a beacon target can be removed, and when it cannot, lists the targets it blocks
 * for the confirmation page. initialize() runs BEACON_AVAIL_TGTS for this beacon, and any returned
 * row stops removal. The resulting allRows drives getShowTgts, getErrMsg and getTableData, so
 * those getters depend on initialize() having run first.
 */
package oracle.sysman.eml.beacon.data;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sysman.eml.chronos.data.MetricBaseObject;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.beacon.BeaconResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class BeaconRemove extends MetricBaseObject
{
  private static final Category m_log = Category.getInstance("console.csm.beacon");

  private static final String className = BeaconResourceBundle.class.getName();

  private String returnUrl = null;
  private String tgtTpDisp = null;
  private GenDataObjectList allRows = null;
  private Map fwdQParams = null;

  public String getString(String key)
  {
    return super.getString(className, key);
  }

  public String getWarnImg()
  {
    return getContextPath()+"/"+"images/confirmation.gif";
  }

  public void setFwdQParams(Map fwdQParams)
  {
    this.fwdQParams = fwdQParams;
  }

  public String getErrMsg()
  {
    // A list that is present means the blocking targets could be named, which selects the PRIV
    // message; a null list selects NO_PRIV.
    if (allRows != null)
    {
      return getString("BCN_RM_FAIL_PRIV");
    }
    else
    {
      return getString("BCN_RM_FAIL_NO_PRIV");
    }
  }

  public String getOkBtnDest()
  {
    return getBasePath() + returnUrl;
  }

  public void setReturnUrl(String returnUrl)
  {
    this.returnUrl = returnUrl;
  }

  public String getReturnUrl()
  {
    return this.returnUrl;
  }

  public String getShowTgts()
  {
    if (allRows != null)
    {
      return "true";
    }
    else
    {
      return "false";
    }
  }

  public DataObjectList getColumnHeaderData()
  {
    GenDataObjectList colHeaders = new GenDataObjectList(false);

    colHeaders.addItem(new DictionaryData("text", getString("TARGET")));
    colHeaders.addItem(new DictionaryData("text", getString("TYPE")));

    return colHeaders;
  }

  public DictionaryData getTableData()
  {
    return new DictionaryData("tableKey", allRows);
  }

  /**
   * Returns false once any row is read; allRows stays filled only when every row had a target
   * name.
   */
  public boolean initialize(OracleConnection conn, HttpServletRequest request, ServletContext context)
  {
    PreparedStatement pStmt = null;
    ResultSet result = null;
    int errCode = 0;
    String errMsg = null;

    boolean canRm = true;
    tgtTpDisp = TargetUtil.getTypeDisplayLabel(context, request, "oracle_beacon");

    try
    {
      pStmt = conn.prepareStatement(BeaconSQL.BEACON_AVAIL_TGTS);

      pStmt.setString(1, getTargetName());

      result = pStmt.executeQuery();
      allRows = new GenDataObjectList(false);

      while (result.next())
      {
        // Any row at all means another target's availability uses this beacon.
        canRm = false;

        DictionaryData rowData = new DictionaryData();
        String tgtName = result.getString(2);

        // The name comes from the outer join and is null when the target guid has no mgmt_targets
        // row.
        if (tgtName != null)
        {
          String tgtType = result.getString(3);
          String tgtDispType = TargetUtil.getTypeDisplayLabel(context, request, tgtType);
          String tgtLink = TargetUtil.getTargetDest(context, request, null, tgtName, 
                                                    tgtType, null);

          rowData.put("BeaconTargetName", tgtName);
          rowData.put("BeaconTargetType", tgtDispType);
          rowData.put("BeaconTargetLink", tgtLink);

          allRows.addItem(rowData);
        }
        else
        {
          // Dropping the list makes getShowTgts return "false" and getErrMsg pick the NO_PRIV
          // message.
          allRows = null;

          break;
        }
      }

      if (canRm == true)
      {
        // No rows means nothing blocks removal and there is no list to show.
        allRows = null;
      }
    }
    catch (SQLException ex)
    {
      m_log.error("SQLException", ex);
      setInternalError();
    }
    finally
    {
      // Runs on success and on failure, so the statement and result set are closed either way.
      JDBCUtil.close(pStmt, result);
    }
    return canRm;
  }
}
