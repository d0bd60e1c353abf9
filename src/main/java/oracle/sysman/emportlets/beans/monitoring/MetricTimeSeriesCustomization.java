/*
 * Keeps a time-series portlet's chosen metric, metric column and transaction as strings under
 * fixed keys through the inherited getString/putString. It also offers static lookups that list
 * target types, transactions, composite keys and metrics from the repository tables. Each lookup
 * gets its own connection from ConnectionEngine for the given app, session and request, runs one
 * prepared statement, and copies the rows into a list. It closes the connection, statement and
 * result set in finally. SQL and other exceptions are only logged, so a caller gets whatever rows
 * were read before the failure, possibly none.
 */
package oracle.sysman.emportlets.beans.monitoring;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emportlets.beans.util.conn.ConnectionEngine;
import oracle.sysman.emportlets.beans.util.dataSource.MetricColumnData;
import oracle.sysman.util.jdbc.JDBCUtil;

public class MetricTimeSeriesCustomization extends BaseCustomization
{
  public String getSelectedMetric()
  {
    return getString("METRIC_KEY");
  }
  
  /**
   * Splits a combined display value into metric and column with the BaseCustomization helpers and
   * stores both, so it also overwrites any column set before; a null argument leaves both keys
   * unchanged.
   */
  public void setSelectedMetric(String metric)
  {
    if (metric == null) return;

    String strColumn = BaseCustomization.getColumnFromDisplay(metric);
    String strMetric = BaseCustomization.getMetricFromDisplay(metric);
    
    putString("METRIC_KEY", strMetric);
    putString("METRIC_COLUMN_KEY", strColumn);
  }
  
  public String getSelectedMetricColumn()
  {
    return getString("METRIC_COLUMN_KEY");
  }
  
  public void setSelectedMetricColumn(String column)
  {
    putString("METRIC_COLUMN_KEY", column);
  }
  
  public String getSelectedTransaction()
  {
    return getString("TRANSACTION_KEY");
  }
  
  public void setSelectedTransaction(String txn)
  {
    putString("TRANSACTION_KEY", txn);
  } 
   
  /**
   * Fills two parallel lists, where index i of lTargetTypes is the internal type whose display
   * name sits at index i of lDisplayTargetTypes, and returns how many pairs were added. If either
   * list is null nothing is touched and 0 is returned; otherwise both are cleared first, so
   * earlier contents never survive.
   */
  public static int getTargetTypes(ServletContext app, HttpSession session, ServletRequest request, HashMap hExcludeTypes, ArrayList lTargetTypes, ArrayList lDisplayTargetTypes)
  {
    if (lTargetTypes == null || lDisplayTargetTypes == null) return 0;
    lTargetTypes.clear();
    lDisplayTargetTypes.clear();

    int iCount = 0;

    Connection conn = null;
    PreparedStatement psSelTypes = null;
    ResultSet rset = null;
    
    try 
    {
      conn = ConnectionEngine.getConnection( app, session, request);

      // The join keeps only types that have metrics; a type whose only metric is Response/Status
      // drops out, composite targets are excluded, and distinct removes the duplicates the join
      // produces per metric.
      String strSelTargetTypes = "select distinct mt.type_display_name, mt.target_type from mgmt_targets mt, mgmt_metrics mm where mt.target_type = mm.target_type and not (mm.metric_name = 'Response' AND mm.metric_column = 'Status') and mt.target_type != 'composite'"; 
      psSelTypes = conn.prepareStatement(strSelTargetTypes);
      rset = psSelTypes.executeQuery();
      rset.setFetchSize(100);
        
      while (null != rset && rset.next()) 
      {
        String strDisplayType = rset.getString(1);
        String strType = rset.getString(2);
    
        if (hExcludeTypes != null) 
        {
          // Exclusion matches the internal type against the map's keys; a skipped type is neither
          // listed nor counted.
          if (hExcludeTypes.containsKey(strType)) continue;
        }
        lTargetTypes.add(strType);
        lDisplayTargetTypes.add(strDisplayType);
        iCount++;
      }
    } 
    catch(SQLException se) 
    {
      m_log.error("-- sql exception:" + se.getMessage());
    } 
    catch (Exception e) 
    {
      m_log.error("-- sql exception:" + e.toString());
    }
    finally 
    {          
      JDBCUtil.close(conn, psSelTypes, rset);
    }
    // The count always equals the number of pairs added, even when an exception stopped the loop
    // early.
    return iCount;
  }

  /**
   * Returns the distinct transaction names (key_part1_value) defined for the target given by type
   * and name; the list is never null and is empty when nothing matches or the query fails.
   */
  public static ArrayList getAllTransactions(String strTargetType, String strTargetName, ServletContext app, HttpSession session, ServletRequest request)
  {
    Connection conn = null;
    PreparedStatement psTxns = null;
    ResultSet rset = null;

    ArrayList vTxns = new ArrayList();

	try 
    {
      // Fetch the connection object.
      conn = ConnectionEngine.getConnection( app, session, request);
	
      // Create and execute the PreparedStatement.
      psTxns = conn.prepareStatement("select distinct mck.key_part1_value from mgmt_targets mt, mgmt_bcn_txn_defn mbtd, mgmt_metrics_composite_keys mck where mt.target_guid = mbtd.target_guid AND mbtd.target_guid = mck.target_guid AND mbtd.name = mck.key_part1_value AND mt.target_type = ? AND mt.target_name = ?");
      psTxns.setString(1, strTargetType);
      psTxns.setString(2, strTargetName);
      rset = psTxns.executeQuery();
      rset.setFetchSize(100);
        
      while (null != rset && rset.next()) 
      {
        String strTxnName = rset.getString(1);
        vTxns.add(strTxnName);
      }
	} 
    catch(SQLException se) 
    {
      m_log.error("-- sql exception:" + se.getMessage());
    } 
    catch (Exception e) 
    {
      m_log.error("-- sql exception:" + e.toString());
    }
    finally 
    {          
      JDBCUtil.close(conn, psTxns, rset);
    }
    return vTxns;
  }

  /**
   * Same joins as getAllTransactions, narrowed to one transaction name, returning that
   * transaction's distinct composite keys; the result is never null, which the render class relies
   * on when it sizes the chart.
   */
  public static ArrayList getAllTransactionGuids(String strTargetType, String strTargetName, String strTxnName, ServletContext app, HttpSession session, ServletRequest request)
  {
    Connection conn = null;
    PreparedStatement psTxns = null;
    ResultSet rset = null;

    ArrayList vTxns = new ArrayList();

	try
    {
      // Fetch the connection object.
      conn = ConnectionEngine.getConnection( app, session, request);
	
      // Create and execute the PreparedStatement.
      psTxns = conn.prepareStatement("select distinct mck.composite_key from mgmt_targets mt, mgmt_bcn_txn_defn mbtd, mgmt_metrics_composite_keys mck where mt.target_guid = mbtd.target_guid AND mbtd.target_guid = mck.target_guid AND mbtd.name = mck.key_part1_value AND mt.target_type = ? AND mt.target_name = ? AND mck.key_part1_value = ?");
      psTxns.setString(1, strTargetType);
      psTxns.setString(2, strTargetName);
      psTxns.setString(3, strTxnName);
      rset = psTxns.executeQuery();
      rset.setFetchSize(100);

      while (null != rset && rset.next())
      {
        String txnGuid = rset.getString(1);
        vTxns.add(txnGuid);
      }
    }
    catch(SQLException se)
    {
      m_log.error("-- sql exception:" + se.getMessage());
    }
    catch (Exception e)
    {
      m_log.error("-- sql exception:" + e.toString());
    }
    finally
    {
      JDBCUtil.close(conn, psTxns, rset);
    }
    return vTxns;
   }

  /**
   * Builds one MetricColumnData per distinct metric and column of the target type, carrying both
   * the internal names and their labels. Rows with a null or single-space column, or with a
   * metric_type other than 0, are left out.
   */
  public static Vector getAllMetrics(String strTargetType, ServletContext app, HttpSession session, ServletRequest request)
  {
    Connection conn = null;
    PreparedStatement psSelMetrics = null;
    ResultSet rset = null;
	  
	Vector vMetrics = new Vector();
	
	try
    {
      // Fetch the connection object.
      conn = ConnectionEngine.getConnection( app, session, request);
   
		// Create and execute the PreparedStatement.
      psSelMetrics = conn.prepareStatement("select distinct metric_name, metric_column, metric_label, column_label from mgmt_metrics where metric_column is not null and metric_column != ' ' and metric_type = 0 and target_type = ?");
      psSelMetrics.setString(1, strTargetType);
      rset = psSelMetrics.executeQuery();
      rset.setFetchSize(100);
      MetricColumnData mcd = null;
        
      while (null != rset && rset.next())
      {
        String strMetric = rset.getString(1);
        String strMetricColumn = rset.getString(2);
        String strDisplayMetric = rset.getString(3);
        String strDisplayColumn = rset.getString(4);
        
		// Create instance of a MetricColumnData object.
        mcd = new MetricColumnData(strMetricColumn);
        mcd.setDisplayName(strDisplayColumn);      
        mcd.setMetricName(strMetric);
        mcd.setMetricDisplayName(strDisplayMetric);      
        vMetrics.addElement(mcd);
        mcd = null;
      }
	} 
    catch(SQLException se)
    {
      m_log.error("-- sql exception:" + se.getMessage());
    } 
    catch (Exception e)
    {
      m_log.error("-- sql exception:" + e.toString());
    }
    finally
    {          
      JDBCUtil.close(conn, psSelMetrics, rset);
    }
    return vMetrics;
  }
}
