package oracle.sysman.emSDK.targetData;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

/**
 * This query represents a SELECT query for ALARMS data
 */
public class AlertsQuery extends BasicQuery implements QueryResultHandler
{
  /** 
      The query type. This determines the tables to query against. 
      Valid values: AlertRequest.GENERAL_ALERTS, AlertRequest.METRIC_ERRORS
   */
  private Integer  m_aType    = null; 

  public AlertsQuery()
  {
    setResultHandler(this);
  }

  public Object[] handleResult( ResultSet rset ) throws SQLException
  {
    HashMap targets = new HashMap();

    // setup the value vector
    while ( rset.next() ){
      
      // Column 2 is the target name and column 1 the target type, matching the select order.
      TargetKey tk = new TargetKey(
          rset.getString(2),
          rset.getString(1)
      );

      Target t = (Target) targets.get(tk);
      if ( t == null )
      {
        // Rows for one target share a Target, because the key is looked up before a new one is
        // made.
        t = new Target(tk);
      }
      
      // setup the alert object
      Alert al = new Alert(
          rset.getTimestamp(6),
          rset.getInt(5),
          rset.getString(7));
      
      t.addAlert(al);
      // Putting the key again is harmless and also registers a target created above.
      targets.put(tk,t);
    }

    if ( targets != null )
    {
      if ( targets.size() > 0 )
      {
        Target t[] = new Target[targets.size()];
        return (Target[]) targets.values().toArray(t);
      }
    }

    // No rows yields null, not an empty array, so callers must check for null.
    return null;
  } // handleResult

  /**
   * Get the alert type of the query
   */
  public Integer getAlertType()
  {
    return m_aType;
  }

  /**
   * Set the alert type of the query
   */
  public void setAlertType(Integer at)
  {
    m_aType = at;
  }

} // AlertsQuery
