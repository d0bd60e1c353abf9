package oracle.sysman.emSDK.targetData;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * DataRequester implementation.
 */

public class DataRequesterImpl
  implements DataRequester
{
    /**
     * Constructor
     *
     * @param   conn    A connection to a database with repository objects
     */
  public DataRequesterImpl(Connection conn)  {
    setConnection(conn);
  }
  
    /**
     * Sets the internal connection.
     *
     * @param  c
     */
  public void setConnection(Connection c) {
    m_conn = c;
  }

    /**
     * Gets the internal connection.
     *
     * @return  Connection
     */
  public Connection getConnection() {
    return m_conn;
  }
      
    /**
     * Executes the given DataRequest and expects the results to be
     * Metric data.
     *
     * @param   request	   DataRequest to run
     * @return  Target[]   An array of Target objects
     *
     * @throws  DataRequestException  Thrown for problems with the
     *                                  DataRequest or the Repository
     */
  public Target[] getMetricValues(DataRequest request) 
    throws DataRequestException  {
    MetricValuesQueryGenerator mvqg = new MetricValuesQueryGenerator();
    mvqg.generateQueries(request);
    return doMultiQuery(mvqg.getQueries());
  } 

    /**
     * Executes the given DataRequest and expects the results to be 
     * alerts data.
     *
     * @param  request
     *
     * @return  Target[]  An array of Target objects
     *
     * @throws  DataRequestException  Thrown for problems with the
     *                                  DataRequest or the Repository
     */
  public Target[] getAlerts(DataRequest request) 
    throws DataRequestException  {
    AlertsQueryGenerator aqg = new AlertsQueryGenerator();
    aqg.generateQueries(request);
    return doMultiQuery(aqg.getQueries());
  } 

    /**
     * Executes the given DataRequest and expects the results to be
     * target data.
     *
     * @param  request
     *
     * @return  Target[]  An array of Target objects
     *
     * @throws  DataRequestException  Thrown for problems with the
     *                                  DataRequest or the Repository
     */
  public Target[] getTargets(DataRequest request) 
    throws DataRequestException {
    TargetsQueryGenerator tqg = new TargetsQueryGenerator();
    tqg.generateQueries(request);
    BasicQuery bq = tqg.getQuery();
    Target[] targets = null;
    try {
      targets = doQuery(bq);
    }
    catch(SQLException exc) {
      throw new DataRequestException(exc);
    }
    return targets;
  }


    /**
     * Runs a series of Query objects, combining multiple parent
     * objects into a single object.
     *
     * @param  queryObjects
     *
     * @return  Target[]
     *
     * @throws  DataRequestException
     */
  private Target[] doMultiQuery(HashMap queryObjects) 
    throws DataRequestException {
    // A null map means the generator built no query at all, which is reported as an error rather
    // than as an empty result.
    if (queryObjects == null) 
      throw new DataRequestException("DataRequest produced no queries to run");

    HashMap targets = new HashMap();
    // Only the first SQLException is kept; later failures are dropped so every query still gets
    // its chance to run before the error is raised.
    SQLException exc = null;
    Set qKeys = queryObjects.keySet();
    Iterator qIter = qKeys.iterator();
    while (qIter.hasNext()) {
      Integer k = (Integer)qIter.next();
      Query q = (Query)queryObjects.get(k);
      try {
	doQueryAppend(q, targets);
      }
      catch(SQLException e) {
	//Delay the exception so that we can continue execution
	if (exc == null) {
	  exc = e;
	}
      }
    }
    if (exc != null) {
      throw new DataRequestException(exc);
    }
    // An empty merge returns null, not an empty array, so callers must check for null.
    if ((targets != null) && (targets.size() > 0)) {
      Target[] t = new Target[targets.size()];
      return (Target[])targets.values().toArray(t);
    }
    else return null;
  }
    

    /**
     * Runs a 'batch' of Query objects.
     *
     * @param  q
     * @param  targets
     *
     * @throws  SQLException
     */
    private void doQueryAppend(Query q, HashMap targets)
    throws SQLException {
    Target[] tgt = doQuery(q);
    
    if ((tgt != null) && (tgt.length > 0)) {
      for (int i=0; i<tgt.length; i++) {
	Target t = tgt[i];
	// Targets are keyed by TargetKey, so rows for the same name and type coming from different
	// granularity queries fold into one Target.
	if (targets.get(t.getTargetKey()) == null) {
	  targets.put(t.getTargetKey(),t);
	}
	else {
	  //merge it
	  Target oldT = (Target)targets.get(t.getTargetKey());
	  HashMap metrics = t.getMetrics();
	  // A duplicate target with no metrics adds nothing, and the first instance is kept unchanged.
	  if (metrics != null) {
	    Set metKeys = metrics.keySet();
	    Iterator metIter = metKeys.iterator();
	    while (metIter.hasNext()) {
	      String mn = (String)metIter.next();
	      Metric metric = (Metric)metrics.get(mn);
	      oldT.mergeMetric(metric);
	    }
	    // This put stores the same object again; the merge has already changed oldT in place.
	    targets.put(oldT.getTargetKey(),oldT);
	  }
	}
      }
    }
  }
    /**
     * Runs a single query and returns the results in a Target object
     *
     * @param  q
     *
     * @return  Target[]
     *
     * @throws  SQLException
     */
    private Target[] doQuery(Query q) throws SQLException {
    PreparedStatement stmt = null;
    ResultSet rset = null;
    Target[] targets = null;
    try {
      Connection conn = getConnection();
      stmt = conn.prepareStatement(q.getQuery());
      // Parameters must be bound after prepareStatement and before executeQuery, in the order the
      // query added them.
      q.bindParameters(stmt);
      rset = stmt.executeQuery();
      
      QueryResultHandler qrh = q.getResultHandler();
      targets = (Target[])qrh.handleResult(rset);
    }
    catch(SQLException e) {
      throw e;
    }
    finally {
      // Statement and result set are closed even when binding or handling fails; the connection
      // stays open and belongs to the caller.
      JDBCUtil.close(stmt, rset);
    }
    return targets;
  }

  private Connection m_conn;
}
