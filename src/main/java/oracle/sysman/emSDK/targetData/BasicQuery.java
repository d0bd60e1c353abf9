/*
 * Holds SQL text that is built up in pieces, an ordered list of bind values, and a handler for the
 * results. Builders call setQuery or addToQuery and addToBindParameters, and bindParameters later
 * applies the values to a PreparedStatement by position. Each bind value must be added in the same
 * order as its ? in the text.
 */
package oracle.sysman.emSDK.targetData;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;

/**
 * This object represents the basic details pertaining to 
 * a SQL query.
 */
public class BasicQuery implements Query
{

  /** The query for this query */
  private StringBuffer      m_query       = null;

  /** Array of bind parameters */
  private ArrayList         m_bindParams  = null;

  /** The handler for the query results */
  private QueryResultHandler m_resHandler = null;

  public BasicQuery()
  {
    // This default handler is used until a subclass replaces it, as AlertsQuery does with itself.
    m_resHandler = new DefaultQueryResultHandler();
  }

  /**
   * get the bind parameters
   */
  public ArrayList getBindParameters()
  {
    return m_bindParams;
  }

  /**
   * set the bind parameters
   */
  public void setBindParameters(ArrayList bp)
  {
    m_bindParams = bp;
  }

  public void addToBindParameters(Object o)
  {
    if ( m_bindParams == null )
      m_bindParams = new ArrayList();

    m_bindParams.add(o);
  }

  public String getQuery()
  {
    // The text stays null until setQuery or addToQuery is called; AlertsQueryGenerator uses this
    // to tell a fresh query from one already started.
    if ( m_query == null )
      return null;

    return m_query.toString();
  }

  public void setQuery(String q)
  {
    // Any text built so far is discarded.
    m_query = new StringBuffer(q);
  }

  public void addToQuery(String q)
  {
    if ( m_query == null )
      m_query = new StringBuffer();

    m_query.append(q);
  }

  /**
   * bind parameters to a statement
   */
  public void bindParameters(PreparedStatement stmt)
    throws SQLException
  {
    ArrayList params = getBindParameters();

    if ( params != null )
    {
      int ctr=1;

      for( int i = 0; i < params.size(); i++ )
      {
        Object o = params.get(i);

        if ( o instanceof String )
        {
          // JDBC positions are 1-based, so list entry i binds to position i+1.
          stmt.setString(i+1, (String) o);
        } else if ( o instanceof Integer ) {
          stmt.setInt(i+1,((Integer) o).intValue());
        } else if ( o instanceof Date ) {
          // A Date is converted to a Timestamp with the same millisecond value, so the time of day
          // is kept.
          Timestamp ts = new Timestamp(((Date) o).getTime());
          stmt.setTimestamp(i+1,ts);
        } else {
          // Any type other than String, Integer or Date stops binding with an SQLException.
          throw new SQLException("Unable to bind parameter: " + o.toString());
        }
      }
    }
  } // bindParameters


  public QueryResultHandler getResultHandler()
  {
    return m_resHandler;
  }

  public void setResultHandler(QueryResultHandler qrh)
  {
    m_resHandler = qrh;
  }

} // BasicQuery
