/*
 * Holds a SQL string and its bind values so that a statement can be built later on a connection
 * that the caller supplies. Each setter records its value in a map keyed by the 1-based parameter
 * index and keeps track of the highest index seen. prepareStatement(Connection) prepares the SQL,
 * then binds each recorded value in index order, choosing the bind call by the value's runtime
 * type.
 */
package oracle.sysman.emSDK.chart;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.HashMap;

import oracle.jdbc.OraclePreparedStatement;
import oracle.sql.ARRAY;
import oracle.sql.RAW;

import org.apache.log4j.Category;

/**
 * This class allows an EmChartSqlDataSourceBean to define a SQL statement
 * and its bind variables to be used to generate the data. 
 * 
 **/
public class EmChartPreparedStatement
{
  
  static Class s_preparedStatementClass;  

  private final static Category s_log  = Category.getInstance(
      (s_preparedStatementClass == null) ? (s_preparedStatementClass = EmChartPreparedStatement.classForName
          ("oracle.sysman.emSDK.chart.EmChartPreparedStatement")) : s_preparedStatementClass);

  private String m_sql;
  /**
   * The highest index passed to any setter; it bounds the bind loop.
   */
  private int m_maxBindIndex = 0;
  /**
   * Created on the first set call; a second set with the same index replaces the earlier value.
   */
  private HashMap m_bindVariables;
  
  /**
   *  Creates an EmChartPreparedStatement object for the SQL string provided.
   *  Use methods setInt, setString, etc. to set values for the replacement
   *  variables.
   */
  public static final EmChartPreparedStatement prepareStatement(String sql)
  {
    return new EmChartPreparedStatement(sql);
  }
  
  public EmChartPreparedStatement(String sql)
  {
    m_sql = sql;
  }
  
  public void setInt(int idx, int value)
  {
    setItem(idx, new Integer(value));
  }
  
  public void setString(int idx, String value)
  {
    setItem(idx, value);
  }
  
  public void setRAW(int idx, RAW value)
  {
    setItem(idx, value);
  }
  
  public void setARRAY(int idx, ARRAY value)
  {
    setItem(idx, value);
  }

  private void setItem(int idx, Object value)
  {
    if (m_bindVariables == null)
    {
      m_bindVariables = new HashMap();
    }
    
    m_bindVariables.put(new Integer(idx), value);
    
    if (idx > m_maxBindIndex)
    {
      m_maxBindIndex = idx;
    }
  }
  
  protected PreparedStatement prepareStatement(Connection conn) throws SQLException
  {
    // The cast requires the connection to return an OraclePreparedStatement; any other type throws
    // ClassCastException.
    OraclePreparedStatement statement = 
      (OraclePreparedStatement) conn.prepareStatement(m_sql);
   
    // If no setter was called, the map is null but m_maxBindIndex is 0, so the body never runs.
    // After setString(1, ..) and setInt(3, ..), index 2 has no entry and is left unbound.
    for (int i=1; i <= m_maxBindIndex; i++)
    {
      Object bindVar = m_bindVariables.get(new Integer(i)); 
      if (bindVar != null)
      {
        if (bindVar instanceof String)
        {
          statement.setString(i, (String) bindVar);
        }
        else if (bindVar instanceof Integer)
        {
          statement.setInt(i, ((Integer) bindVar).intValue());
        }
        else if (bindVar instanceof RAW)
        {
          statement.setRAW(i, (RAW) bindVar);
        }
        else if (bindVar instanceof ARRAY)
        {
          statement.setARRAY(i, (ARRAY) bindVar);
        }
        else
        {
          // The public setters only store these four types or null, so this branch only logs and
          // leaves the parameter unbound.
          s_log.error("ERROR! unsupported bind variable data type in EmChartPreparedStatement; Class of bind variable = " +
                                    bindVar.getClass());
        }
      } 
    }
    
    return statement;
  }
  
  static Class classForName(String className)
  { 
      try
      {
          return Class.forName(className);
      }
      catch (ClassNotFoundException e)
      {
          throw new NoClassDefFoundError(e.getMessage());
      }
  }

  
}
