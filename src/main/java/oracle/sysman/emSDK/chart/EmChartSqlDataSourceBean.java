/*
 * Builds a SQL chart data source from a connection and either a prepared statement or a ready
 * result set. initDataSource reads each attribute through its type-checking getter and writes it
 * back. It then requires a statement or a result set and passes all three values to
 * SQLChartDataSource, with the connection wrapped in SQLChartTarget.
 */
package oracle.sysman.emSDK.chart;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import oracle.cabo.ui.RenderingContext;

public class EmChartSqlDataSourceBean extends EmChartDataSourceBean
{
  
  private RenderingContext m_rCtx;

  
  public EmChartSqlDataSourceBean() throws Exception
  {
    super("sqlChartDataSource");
  }

  public void initDataSource(RenderingContext context) throws Exception
  {
    try
    {
      m_rCtx = context;

      Object value;
      
      // Connection
      value = getSqlConnection();
      setSqlConnection((Connection) value);
      
      // PreparedStatement
      value = getSqlPreparedStatement();
      // The setter ignores values that are neither PreparedStatement nor EmChartPreparedStatement,
      // including null. A wrongly typed value therefore stays stored, but the getter still returns
      // null for it; a wrongly typed connection or result set is overwritten with null.
      setSqlPreparedStatement(value);
      
      // ResultSet
      value = getSqlResultSet();
      setSqlResultSet((ResultSet) value);

      // A missing statement and result set is an error, while a missing connection is not checked
      // here.
      if (getSqlPreparedStatement() == null && 
          getSqlResultSet() == null)
      {
        throw new Exception("No PreparedStatement or ResultSet provided.");
      }
      
      SQLChartTarget target = new SQLChartTarget(getSqlConnection());
      
      SQLChartDataSource dataSource = 
        new SQLChartDataSource(target, getSqlPreparedStatement(), getSqlResultSet());
 
      // set dataSource in this data source provider
      setChartDataSource(dataSource);
    }
    finally
    {
      m_rCtx = null;
    }
  }

  public void setSqlConnection(Connection val)
  {
     setAttributeValue(EmChartConstants.SQLCONNECTION_ATTR, val);
  }
  

  public Connection getSqlConnection()
  {
    Object value = getAttributeValue(m_rCtx, EmChartConstants.SQLCONNECTION_ATTR);
    if ( value instanceof Connection ) 
    {
      return (Connection) value;
    }
    return null;
  }

  public void setSqlPreparedStatement(Object val)
  {
    // Accepts either a JDBC statement or a deferred EmChartPreparedStatement; the getter applies
    // the same type test.
    if (val instanceof PreparedStatement || val instanceof EmChartPreparedStatement)
    {
      setAttributeValue(EmChartConstants.SQLPREPAREDSTATEMENT_ATTR, val);
    }
  }
  

  public Object getSqlPreparedStatement()
  {
    Object value = getAttributeValue(m_rCtx, EmChartConstants.SQLPREPAREDSTATEMENT_ATTR);
    if ( value instanceof PreparedStatement || value instanceof EmChartPreparedStatement) 
    {
      return value;
    }
    return null;
  }
  
  public void setSqlResultSet(ResultSet val)
  {
     setAttributeValue(EmChartConstants.SQLRESULTSET_ATTR, val);
  }
  

  public ResultSet getSqlResultSet()
  {
    Object value = getAttributeValue(m_rCtx, EmChartConstants.SQLRESULTSET_ATTR);
    if ( value instanceof ResultSet ) 
    {
      return (ResultSet) value;
    }
    return null;
  }
  
  
}
