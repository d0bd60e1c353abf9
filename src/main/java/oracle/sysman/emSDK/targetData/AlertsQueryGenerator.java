/*
 * Turns a DataRequest into SQL alert queries, held in a map keyed by alert type, so there is at
 * most one general query and one metric-errors query. generateQueries walks each TargetRequest,
 * and buildQuery adds that target's bind values and a where-clause fragment to the query for its
 * type, joining targets with OR. finishSQL then appends the closing footer. With no target
 * requests, a single unfiltered general query is built instead. The map is kept between calls, so
 * a second generateQueries call appends to the queries already held.
 */
package oracle.sysman.emSDK.targetData;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * This class is used to generate queries from within DataRequesters.
 */
public class AlertsQueryGenerator 
{

  /**
   * HashMap of queries associated with this request
   */
  private HashMap m_queries = null;

  public AlertsQuery getQuery(Integer queryType)
  {
    // The map stays null until the first setQuery, so a lookup made before generation returns
    // null.
    if ( m_queries == null )
      return null;
    
    return (AlertsQuery) m_queries.get(queryType);
  }

  public HashMap getQueries()
  {
    return m_queries;
  }

  public void setQuery(AlertsQuery q)
  {
    if ( m_queries == null )
      m_queries = new HashMap();
    
    // The key is the alert type, so a query with the same type replaces the stored one; this is
    // how buildQuery writes back the query it extended.
    m_queries.put(q.getAlertType(),q);
  }

  public  void generateQueries( DataRequest request )
    throws DataRequestException
  {
    HashMap targets = request.getTargetRequests();

    if ( targets != null && targets.size() > 0 )
    {
      Set tgtKeys = targets.keySet();
      Iterator tgtIter = tgtKeys.iterator();

      while( tgtIter.hasNext() )
      {
        TargetKey tk = (TargetKey) tgtIter.next();
        
        TargetRequest target = (TargetRequest) targets.get(tk);
        if ( target == null )
           throw new DataRequestException("TargetRequest is null");

        AlertRequest ar = target.getAlertRequest();
        // buildQuery and getWhereArgs use the AlertRequest without checking it, so this guard has
        // to run before buildQuery.
        if ( ar == null )
          throw new DataRequestException("AlertRequest is null");

        buildQuery( target );
      }
      // This runs once, after all targets, so each query gets exactly one footer; the footer's
      // leading parenthesis closes the "where (" at the end of the base select.
      finishSQL();
    } else {  
      buildDefaultQuery();
    }
  } // generateQueries

  private void buildDefaultQuery()
  {
    AlertsQuery aq = new AlertsQuery();
    aq.setAlertType(AlertRequest.GENERAL_ALERTS);
    aq.setQuery(CommonSQL.ALERTS_GENERAL_SELECT);

    // All three ALERTS_CLAUSE placeholders are emptied, so the query has no target or severity
    // filter and needs no bind values; the footer is added here because finishSQL is not called on
    // this path.
    String args[] = new String[3];
    args[0] = "";
    args[1] = "";
    args[2] = "";

    aq.addToQuery(MessageFormat.format(CommonSQL.ALERTS_CLAUSE, args));
    aq.addToQuery(CommonSQL.ALERTS_FOOTER);

    setQuery(aq);
  }

  private void buildQuery(TargetRequest target)
  {
    AlertRequest ar = target.getAlertRequest();
    
    Integer alertType = ar.getType();
    
    // Any type other than the two constants' values falls back to general alerts.
    if ( !AlertRequest.METRIC_ERRORS.equals(ar.getType())
        && !AlertRequest.GENERAL_ALERTS.equals(ar.getType()) )
    {
      // A null type also fails both equals checks, so it ends up here as general alerts.
      alertType = AlertRequest.GENERAL_ALERTS;
    }

    AlertsQuery aq = getQuery(alertType);

    if (aq == null)
    {
      // create a new one
      aq = new AlertsQuery();
      aq.setAlertType(alertType);
    }

    // add the target type parameter
    aq.addToBindParameters(target.getTargetKey().getTargetType());

    // add the target name parameter
    if ( hasTargetName(target.getTargetKey()) )
    {
      // The name is bound only when hasTargetName holds, which is the same test getBaseWhereArgs
      // uses to add the name placeholder; binding type before name follows the placeholder order
      // in each fragment.
      aq.addToBindParameters(target.getTargetKey().getTargetName());
    }
    
    // do we have a previous query
    if ( aq.getQuery() == null )
    {
      // For the first target of this type, the fragment follows the base select's "where ("
      // directly; later targets are joined with OR inside that same parenthesis.
      aq.setQuery(getBaseSQL(alertType));
      aq.addToQuery(getWhereClauseSQL(target,alertType));
    } else {
      aq.addToQuery(" OR " + getWhereClauseSQL(target,alertType));
    }

    setQuery(aq);

  } // buildQuery

  /** 
   * Match up the opening and closing parentheses
   */
  private void finishSQL()
  {
    AlertsQuery aq;
    HashMap queryObjects = getQueries();
    
    if ( queryObjects == null )
      return;

    Set qKeys = queryObjects.keySet();
    Iterator qIter = qKeys.iterator();

    while(qIter.hasNext()) {
      Integer k = (Integer) qIter.next();
      aq = (AlertsQuery) queryObjects.get(k);
      // Queries with no text get no footer, which would otherwise leave an unmatched parenthesis.
      if ( aq == null || aq.getQuery() == null )
        continue;
      else
        aq.addToQuery(CommonSQL.ALERTS_FOOTER);     
    }
    
  } // finishSQL

  private String getBaseSQL(Integer alertType)
  {
    // Value comparison against the constant, as in buildQuery.
    if ( AlertRequest.METRIC_ERRORS.equals(alertType) )
    {
      return CommonSQL.ALERTS_METRIC_SELECT;
    }

    return CommonSQL.ALERTS_GENERAL_SELECT;
  } // getBaseSQL
  
  private String getWhereClauseSQL(TargetRequest target, Integer alertType)
  {
    String args[] = getWhereArgs(target, alertType);
    String wClause = CommonSQL.ALERTS_CLAUSE;

    if ( AlertRequest.METRIC_ERRORS.equals(alertType) )
    {
      wClause = CommonSQL.ALERTS_METRIC_CLAUSE;
    }

    // Example: a general request for a named target with the single severity 25 fills {0}, {1} and
    // {2} with "tgt.target_type = ? ", " AND tgt.target_name = ? " and " AND mcm.severity_code =
    // 25".
    return MessageFormat.format(wClause,args);
      
  } // getWhereClauseSQL

  private String[] getWhereArgs(TargetRequest target, Integer alertType )
  {
    String args[] = getBaseWhereArgs(target);

    if ( AlertRequest.METRIC_ERRORS.equals(alertType) )
    {
      // ALERTS_METRIC_CLAUSE has only two placeholders and no severity filter, so the severity
      // list is ignored for metric-error queries.
      return args;
    }
    
    String targs[] = new String[3];
    targs[0] = args[0];
    targs[1] = args[1];
    AlertRequest ar = target.getAlertRequest();
    ArrayList sev = ar.getSeverities();

    if ( sev != null && sev.size() > 0 )
    {
      if ( sev.size() == 1)
      {
        // A single severity is written as an equality; two or more severities use the in-list
        // built below.
        targs[2] = " AND " + CommonSQL.ALERTS_SEV_CLAUSE + "= " + ((Integer) sev.get(0)).intValue();      
      } else {
      
        StringBuffer t = new StringBuffer("(");
      
        for ( int i = 0; i < sev.size(); i++ )
        {
          t.append(((Integer) sev.get(i)).intValue());
          if ( i < sev.size() - 1 )
            t.append(", ");
        }
        t.append(")");

        // Worked example for severities 20 and 25: the text built is "(20, 25)", with a comma
        // between entries.
        targs[2] = " AND " + CommonSQL.ALERTS_SEV_CLAUSE + "in " + t.toString();
      }  
    } else {
      // A null or empty severity list means no severity filter, so {2} formats to nothing.
      targs[2] = "";
    }

    return targs;
  } // getWhereArgs

  private String[] getBaseWhereArgs(TargetRequest target)
  {
    TargetKey tk = target.getTargetKey();

    String args[] = new String[2];
    args[0] = CommonSQL.ALERTS_TYPE_CLAUSE;

    if ( hasTargetName(tk) )
    {
      // the name is supplied as a bind parameter
      args[1] = " AND " + CommonSQL.ALERTS_TGT_CLAUSE + "? ";
    } else {
      args[1] = "";
    }

    return args;
  } // getBaseWhereArgs

  private boolean hasTargetName(TargetKey tk)
  {
    // Names that are blank or only whitespace count as absent, so no name placeholder or bind
    // value is added for them.
    return tk.getTargetName() != null && !tk.getTargetName().trim().equals("");
  } // hasTargetName

} // AlertsQueryGenerator
