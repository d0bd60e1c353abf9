/*
 * Describes one component (servlet, JSP, EJB, JDBC call or connection) that runs under a monitored
 * J2EE URL, together with its timing and hit totals, and loads that component's performance
 * history from the repository. Totals build up as invocations are added, and the per-hit and
 * per-invocation getters divide them by this component's own hit count or by the parent URL's hit
 * count. getPerformanceHistory picks one of several history queries by invocation key and
 * attribute, fills in the table names by time context, binds the parameters in query order, and
 * turns each row into a chart row of per-hit times. Static helpers map type codes to localized
 * labels and to integer node types, and a static map holds one comparator per sort key.
 */
package oracle.sysman.eml.webapp.data;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import javax.servlet.ServletException;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.eml.webapp.WebappUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Holds the parent URL, an optional parent component, identity fields, running totals and the
 * invocations that feed them; the constants come from WebappConstants.
 */
public class WebappJ2eeUrlComponent
   implements WebappConstants
{

   /**
    * Times and hits start at zero here, so they build up only through addInvocation; the attribute
    * argument is stored as nodeAttribute, which chooses the history query.
    */
   public WebappJ2eeUrlComponent(String key, String id, String type, String attribute, WebappJ2eeUrl url)
   {
      this.key = key;
      this.id = id;
      this.type = type;
      this.url = url;
      this.nodeAttribute = attribute;
   }

   /**
    * Starts from given totals instead of zero; later addInvocation calls add to these starting
    * values.
    */
   public WebappJ2eeUrlComponent(WebappJ2eeUrl url, WebappJ2eeUrlComponent parent, String key, String id, String type, double totalTime, double componentTime, double totalHits)
   {
      this.url = url;
      this.key = key;
      this.id = id;
      this.parent = parent;
      this.type = type;
      this.totalTime = totalTime;
      this.componentTime = componentTime;
      // Time spent below this component is whatever the total leaves after its own time, e.g.
      // total 500 and component 300 give 200.
      subComponentTime = totalTime - componentTime;
      this.totalHits = totalHits;

   }

   /**
    * {0} becomes the table list and {1} the text of the target GUID IN list, both filled by
    * MessageFormat; the question marks are bound in order: days back from sysdate, uri, node id,
    * node type, node attribute.
    */
   private static final String GET_HIST_SQL =
         "SELECT   uri, rollup_timestamp, "
         + "sum(hit_count), "
         + "sum(total_time), "
         + "sum(component_time), "
         + "node_id, "
         + "node_type, "
         + "node_attribute "
         + "FROM     {0} "
         + "WHERE    target_guid in ({1}) "
         + "  AND    rollup_timestamp >= (sysdate-?) "
         + "  AND    uri = ? "
         + "  AND    node_id = ? "
         + "  AND    node_type = ? "
         + "  AND    node_attribute = ? "
         + "GROUP BY (uri, node_id, node_type, node_attribute, rollup_timestamp) "
         + "ORDER BY rollup_timestamp asc";

   /**
    * The per-hit form joins each detail row d to the summary row s with the same target, timestamp
    * and uri, so the hit count comes from the summary table; {0} must therefore name both tables
    * with the aliases d and s.
    */
   private static final String GET_HIST_SQL_PERHIT =
         "SELECT   d.uri, d.rollup_timestamp, "
         + "sum(s.hit_count), "
         + "sum(d.total_time), "
         + "sum(d.component_time), "
         + "d.node_id, "
         + "d.node_type, "
         + "d.node_attribute "
         + "FROM     {0} "
         + "WHERE    d.target_guid in ({1}) "
         + "  AND    d.rollup_timestamp >= (sysdate-?) "
         + "  AND    d.uri = ? "
         + "  AND    d.node_id = ? "
         + "  AND    d.node_type = ? "
         + "  AND    d.node_attribute = ? "
         + "  AND    s.target_guid = d.target_guid "
         + "  AND    s.rollup_timestamp = d.rollup_timestamp "
         + "  AND    s.uri = d.uri "
         + "GROUP BY (d.uri, d.node_id, d.node_type, d.node_attribute, d.rollup_timestamp) "
         + "ORDER BY d.rollup_timestamp asc";

   /**
    * A separate query is needed for a null attribute because "node_attribute = ?" is never true
    * for NULL in SQL; this form has one placeholder fewer.
    */
   private static final String GET_HIST_SQL_NULL_ATTR =
         "SELECT   uri, rollup_timestamp, "
         + "sum(hit_count), "
         + "sum(total_time), "
         + "sum(component_time), "
         + "node_id, "
         + "node_type, "
         + "node_attribute "
         + "FROM     {0} "
         + "WHERE    target_guid in ({1}) "
         + "  AND    rollup_timestamp >= (sysdate-?) "
         + "  AND    uri = ? "
         + "  AND    node_id = ? "
         + "  AND    node_type = ? "
         + "  AND    node_attribute is NULL "
         + "GROUP BY (uri, node_id, node_type, node_attribute, rollup_timestamp) "
         + "ORDER BY rollup_timestamp asc";

   private static final String GET_HIST_SQL_NULL_ATTR_PERHIT =
         "SELECT   d.uri, d.rollup_timestamp, "
         + "sum(s.hit_count), "
         + "sum(d.total_time), "
         + "sum(d.component_time), "
         + "d.node_id, "
         + "d.node_type, "
         + "d.node_attribute "
         + "FROM     {0} "
         + "WHERE    d.target_guid in ({1}) "
         + "  AND    d.rollup_timestamp >= (sysdate-?) "
         + "  AND    d.uri = ? "
         + "  AND    d.node_id = ? "
         + "  AND    d.node_type = ? "
         + "  AND    d.node_attribute is NULL "
         + "  AND    s.target_guid = d.target_guid "
         + "  AND    s.rollup_timestamp = d.rollup_timestamp "
         + "  AND    s.uri = d.uri "
         + "GROUP BY (d.uri, d.node_id, d.node_type, d.node_attribute, d.rollup_timestamp) "
         + "ORDER BY d.rollup_timestamp asc";


   /**
    * Filters by a single invocation through key_guid, which is bound as a hex string and turned
    * into RAW by hextoraw, instead of by node id, type and attribute.
    */
   private static final String GET_HIST_BY_INV_SQL =
         "SELECT   uri, rollup_timestamp, "
         + "sum(hit_count), "
         + "sum(total_time), "
         + "sum(component_time) "
         + "FROM     {0} "
         + "WHERE    target_guid in ({1}) "
         + "  AND    rollup_timestamp >= (sysdate-?) "
         + "  AND    uri = ? "
         + "  AND    key_guid = hextoraw(?) "
         + "GROUP BY (uri, key_guid, rollup_timestamp) "
         + "ORDER BY rollup_timestamp asc";

   private static final String GET_HIST_BY_INV_SQL_PERHIT =
         "SELECT   d.uri, d.rollup_timestamp, "
         + "sum(s.hit_count), "
         + "sum(d.total_time), "
         + "sum(d.component_time) "
         + "FROM     {0} "
         + "WHERE    d.target_guid in ({1}) "
         + "  AND    d.rollup_timestamp >= (sysdate-?) "
         + "  AND    d.uri = ? "
         + "  AND    d.key_guid = hextoraw(?) "
         + "  AND    s.target_guid = d.target_guid "
         + "  AND    s.rollup_timestamp = d.rollup_timestamp "
         + "  AND    s.uri = d.uri "
         + "GROUP BY (d.uri, d.key_guid, d.rollup_timestamp) "
         + "ORDER BY d.rollup_timestamp asc";

   /**
    * JDBC columns are 1-based, so the second selected column (rollup_timestamp) is index 2, hits
    * 3, total time 4 and component time 5; every history query selects these four in this order.
    */
   private static final int TIMESTAMP_IDX = (1 + 1);
   private static final int HITS_IDX = (2 + 1);
   private static final int HIST_TOTAL_TIME_IDX = (3 + 1);
   private static final int HIST_COMPONENT_TIME_IDX = (4 + 1);

   // component table indices
   private static final int CHT_TIMESTAMP_IDX = 0;
   private static final int CHT_KEY_IDX = 1;
   private static final int CHT_COMPONENT_IDX = 2;
   private static final int CHT_SUBCOMPONENT_IDX = 3;
   private static final int NUM_CHT_COLUMNS = 4;

   /**
    * Returns a list of Object[4] rows in ascending time order, cut off at the filter's end date;
    * an SQLException is caught, the connection, statement and cursor are closed, and it is then
    * rethrown as a ServletException with a localized message.
    */
   public ArrayList getPerformanceHistory(PageInfo pageInfo,
                                          WebappTimeContext filters,
                                          String invocationKey)
         throws ServletException, IOException
   {
      OracleConnection conn = null;
      OraclePreparedStatement stmt = null;
      ResultSet cursor = null;
      Exception ex = null;
      ArrayList data = new ArrayList();
      try
      {
         conn = HomeUtil.getConnection(pageInfo);
         // The first GUID entry is spliced as text into the IN list and the remaining entries are
         // bound as parameters from 1 upward, so the first entry must carry one placeholder for
         // each remaining entry.
         String guids[] = url.getWebapp().getGuidsInList("oc4j");
         Webapp.getDeltaTime(filters);
         String tableName = null;

         String sql = null;
         // A real invocation key (anything but null or "$ALL$") selects the key_guid query;
         // otherwise the node query is chosen by whether the attribute is null.
         if (invocationKey != null && !"$ALL$".equals(invocationKey))
         {
            sql = GET_HIST_BY_INV_SQL_PERHIT;
         }
         else
         {
            if (getNodeAttribute() == null)
            {
               sql = GET_HIST_SQL_NULL_ATTR_PERHIT;
            }
            else
            {
               sql = GET_HIST_SQL_PERHIT;
            }
         }

         // Day and week views read the hourly detail and summary tables, and the month view reads
         // the daily ones; the aliases d and s match the per-hit queries.
         if (filters.getSelectedContext().equals("byDay"))
         {
            tableName = "mgmt_e2e_details_1hour d, mgmt_e2e_summary_1hour s";
         }
         else
         {
            if (filters.getSelectedContext().equals("byWeek"))
            {
               tableName = "mgmt_e2e_details_1hour d, mgmt_e2e_summary_1hour s";
            }
            else
            {
               if (filters.getSelectedContext().equals("byMonth"))
               {
                  tableName = "mgmt_e2e_details_1day d, mgmt_e2e_summary_1day s";
               }
            }
         }
         // Called here with the table list and GUID text only; the remaining values go in as bind
         // parameters.
         sql = MessageFormat.format(sql, tableName, guids[0]);

         stmt = (OraclePreparedStatement)
               conn.prepareStatement(sql);
         int sqlParamCount = 0;
         // Starts at 1 because entry 0 is already in the SQL text; with entries [text, g1, g2] the
         // GUIDs take parameters 1 and 2 and the day count takes 3.
         for (int i = 1; i < guids.length; ++i)
         {
            sqlParamCount++;
            stmt.setString(sqlParamCount, guids[i]);
         }
         sqlParamCount++;
         // Fills the "sysdate-?" placeholder, so the value is a number of days back from now.
         stmt.setInt(sqlParamCount,
                     Webapp.getDeltaTime(filters));

         sqlParamCount++;
         stmt.setString(sqlParamCount, url.getURL());

         // The bind sequence has to mirror the query chosen above: one key parameter, or id, node
         // type and, only for a non-null attribute, the attribute.
         if (invocationKey != null && !"$ALL$".equals(invocationKey))
         {
            sqlParamCount++;
            stmt.setString(sqlParamCount, invocationKey);
         }
         else
         {
            sqlParamCount++;
            stmt.setString(sqlParamCount, getId());

            sqlParamCount++;
            stmt.setInt(sqlParamCount, getNodeType(getType()));

            // Skipped for a null attribute because the NULL_ATTR query has no placeholder for it;
            // binding one would leave an extra parameter.
            if (getNodeAttribute() != null)
            {
               sqlParamCount++;
               stmt.setString(sqlParamCount, getNodeAttribute());
            }
         }
         cursor = stmt.executeQuery();

         Object row[] = null;
         // Rows arrive ordered by timestamp ascending, so the first row past the end date means
         // all the rest are later too, which is why the loop stops there.
         while (cursor.next())
         {
            Date timestamp = cursor.getTimestamp(TIMESTAMP_IDX);
            if (timestamp.getTime() > filters.getEndDate().getTime())
            {
               break;
            }

            row = new Object[NUM_CHT_COLUMNS];
            data.add(row);
            row[CHT_TIMESTAMP_IDX] = cursor.getTimestamp(TIMESTAMP_IDX);
            row[CHT_KEY_IDX] = getKey();
            double hits = cursor.getDouble(HITS_IDX);
            if (invocationKey == null || "$ALL$".equals(invocationKey))
            {
               // the summary hit count is summed once per invocation row,
               // so normalize by the number of invocations
               hits = hits / invocations.size();
            }

            // Both times become per-hit averages, e.g. 3 invocations, hit sum 300, total 1200 and
            // component 900 give 100 hits, then 12.0 total and 9.0 component per hit; zero hits
            // gives 0.0 instead of a division.
            double total = hits == 0.0 ? 0.0 : cursor.getDouble(HIST_TOTAL_TIME_IDX) / hits;
            double component = hits == 0.0 ? 0.0 : cursor.getDouble(HIST_COMPONENT_TIME_IDX) / hits;
            row[CHT_COMPONENT_IDX] = new Double(component);
            // The subcomponent column is the per-hit total minus the per-hit component time, 12.0
            // - 9.0 = 3.0 in the example above.
            row[CHT_SUBCOMPONENT_IDX] = new Double(total - component);
         }
      }
      catch (SQLException ex2)
      {
         // Kept so that the resources are closed in finally before the error is reported.
         ex = ex2;
      }
      finally
      {
         JDBCUtil.close(conn, stmt, cursor);
      }

      if (ex != null)
      {
         // Only the exception text goes into the ERR_LOADING_J2EE_URL_HIST message.
         throw new ServletException(WebappStr.getMessage(pageInfo,
               "ERR_LOADING_J2EE_URL_HIST",
               new Object[]
               {
                  ex.toString()
               }));
      }

      return data;
   }

   /**
    * Maps a type code to its localized singular label, and any code not listed to
    * UNKNOWN_COMP_TYPE; type must be non-null because equals is called on it.
    */
   public static String getTypeString(PageInfo pageInfo, String type)
   {
      if (type.equals("uri"))
      {
         return WebappStr.getMessage(pageInfo, "URL_HDR");
      }
      else
         if (type.equals("servlet"))
         {
            return WebappStr.getMessage(pageInfo, "SERVLET_COMP_TYPE");
         }
         else
            if (type.equals("jsp"))
            {
               return WebappStr.getMessage(pageInfo, "JSP_COMP_TYPE");
            }
            else
               if (type.equals("jdbc"))
               {
                  return WebappStr.getMessage(pageInfo, "JDBC_COMP_HDR");
               }
               else
                  if (type.equals("jdbcConn"))
                  {
                     return WebappStr.getMessage(pageInfo, "JDBC_CONN_COMP_TYPE");
                  }
                  else
                     if (type.equals("ejb"))
                     {
                        return WebappStr.getMessage(pageInfo, "EJB_METHOD_COMP_TYPE");
                     }
                     else
                     {
                        return WebappStr.getMessage(pageInfo, "UNKNOWN_COMP_TYPE");
                     }
   }

   /**
    * Plural counterpart of getTypeString; "uri" returns the same URL_HDR label in both forms.
    */
   public static String getPluralTypeString(PageInfo pageInfo, String type)
   {
      if (type.equals("uri"))
      {
         return WebappStr.getMessage(pageInfo, "URL_HDR");
      }
      else
         if (type.equals("servlet"))
         {
            return WebappStr.getMessage(pageInfo, "SERVLET_COMP_PLURAL");
         }
         else
            if (type.equals("jsp"))
            {
               return WebappStr.getMessage(pageInfo, "JSP_COMP_PLURAL");
            }
            else
               if (type.equals("jdbc"))
               {
                  return WebappStr.getMessage(pageInfo, "JDBC_COMP_PLURAL");
               }
               else
                  if (type.equals("jdbcConn"))
                  {
                     return WebappStr.getMessage(pageInfo, "JDBC_CONN_COMP_PLURAL");
                  }
                  else
                     if (type.equals("ejb"))
                     {
                        return WebappStr.getMessage(pageInfo, "EJB_COMP_PLURAL");
                     }
                     else
                     {
                        return WebappStr.getMessage(pageInfo, "UNKNOWN_COMP_TYPE");
                     }
   }

   /**
    * Joins id, type and attribute with dots before digesting, e.g. ("Foo", "jsp", null) becomes
    * "Foo.jsp.null" because StringBuffer appends null as that text.
    */
   public static String getComponentKey(String id, String type, String attribute)
   {
      String rawKey = new StringBuffer().append(id)
            .append(".")
            .append(type)
            .append(".")
            .append(attribute)
            .toString();
      return WebappUtil.getDigest(rawKey);
   }

   /**
    * Builds the invocation with this component as its owner and passes it on, so the totals here
    * grow as well.
    */
   public WebappJ2eeUrlComponentInvocation addInvocation(String key,
                                                         String parentKey,
                                                         double totalTime, double componentTime, double totalHits)
   {
      return addInvocation(new WebappJ2eeUrlComponentInvocation(this, key, parentKey,
            totalTime, componentTime, totalHits));

   }


   /**
    * The list and the map are created together on the first call, so both are null until then; a
    * repeated key replaces the map entry, but the list keeps both and both are added into the
    * totals.
    */
   protected WebappJ2eeUrlComponentInvocation addInvocation(WebappJ2eeUrlComponentInvocation invocation)
   {
      if (invocations == null)
      {
         invocationMap = new HashMap();
         invocations = new ArrayList();
      }
      invocations.add(invocation);
      invocationMap.put(invocation.getKey(), invocation);
      // Each invocation's hits and times add into this component's totals, which the per-hit
      // getters and the history normalization read.
      totalHits += invocation.getTotalHits();
      totalTime += invocation.getTotalTime();
      componentTime += invocation.getComponentTime();
      subComponentTime += invocation.getSubComponentTime();
      return invocation;
   }


   /**
    * Returns the stored list as is, or null if nothing has been added; the page and filter
    * arguments are not read.
    */
   public ArrayList getInvocations(PageInfo pageInfo,
                                   WebappTimeContext filters)
         throws ServletException, IOException
   {
      return invocations;
   }

   /**
    * Scans the list in insertion order and returns the first invocation whose key equals the
    * argument, or null if none does.
    */
   public WebappJ2eeUrlComponentInvocation getInvocation(String key)
   {
      Iterator invIter = invocations.iterator();
      while (invIter.hasNext())
      {
         WebappJ2eeUrlComponentInvocation invocation = (WebappJ2eeUrlComponentInvocation) invIter.next();
         if (invocation.getKey().equals(key))
         {
            return invocation;
         }
      }
      return null;
   }


   /**
    * Converts a type code into the integer node_type bound in the history queries; "uri" and
    * unknown codes map to UNKNOWN_NODE_TYPE (-1).
    */
   private static int getNodeType(String type)
   {
      if (type.equals("servlet"))
      {
         return SERVLET_NODE_TYPE;
      }
      else
         if (type.equals("jsp"))
         {
            return JSP_NODE_TYPE;
         }
         else
            if (type.equals("ejb"))
            {
               return EJB_NODE_TYPE;
            }
            else
               if (type.equals("jdbc"))
               {
                  return JDBC_NODE_TYPE;
               }
               else
                  if (type.equals("jdbcConn"))
                  {
                     return JDBC_CONN_NODE_TYPE;
                  }
                  else
                  {
                     return UNKNOWN_NODE_TYPE;
                  }
   }

   /**
    * Reverse of getNodeType for the five known codes; any other number yields "unknown", which
    * getNodeType in turn maps to -1.
    */
   protected static String getTypeFromNode(int type)
   {
      switch (type)
      {
         case SERVLET_NODE_TYPE:
            return "servlet";
         case JSP_NODE_TYPE:
            return "jsp";
         case EJB_NODE_TYPE:
            return "ejb";
         case JDBC_NODE_TYPE:
            return "jdbc";
         case JDBC_CONN_NODE_TYPE:
            return "jdbcConn";

         default:
            return "unknown";
      }
   }

   /**
    * EJB, JSP and servlet components get four localized advice paragraphs; every other type, JDBC
    * ones included, gets null, so callers must check for it.
    */
   public String[] getComponentAdvice(PageInfo pageInfo)
   {
      if (type.equals("ejb"))
      {
         String message[] =
               {
                  WebappStr.getMessage(pageInfo, "EJB_ADVICE_PARA1"),
                  WebappStr.getMessage(pageInfo, "EJB_ADVICE_PARA2"),
                  WebappStr.getMessage(pageInfo, "EJB_ADVICE_PARA3"),
                  WebappStr.getMessage(pageInfo, "EJB_ADVICE_PARA4")
               };
         return message;
      }
      else
         if (type.equals("jsp"))
         {
            String message[] =
                  {
                     WebappStr.getMessage(pageInfo, "JSP_ADVICE_PARA1"),
                     WebappStr.getMessage(pageInfo, "JSP_ADVICE_PARA2"),
                     WebappStr.getMessage(pageInfo, "JSP_ADVICE_PARA3"),
                     WebappStr.getMessage(pageInfo, "JSP_ADVICE_PARA4")
                  };
            return message;
         }
         else
            if (type.equals("servlet"))
            {
               String message[] =
                     {
                        WebappStr.getMessage(pageInfo, "SERVLET_ADVICE_PARA1"),
                        WebappStr.getMessage(pageInfo, "SERVLET_ADVICE_PARA2"),
                        WebappStr.getMessage(pageInfo, "SERVLET_ADVICE_PARA3"),
                        WebappStr.getMessage(pageInfo, "SERVLET_ADVICE_PARA4")
                     };
               return message;
            }
            else
            {
               return null;
            }
   }

   /**
    * Returns a two-element array: the localized title first, then a fixed document address.
    */
   public String[] getAdviceLink(PageInfo pageInfo)
   {
      return new String[] { WebappStr.getMessage(pageInfo, "IAS_BEST_PRACTICES_TITLE"),
                            "http://technet.oracle.com/products/ias/ohs/collateral/r2/bp-core-v2.PDF" };
   }

   public String getTypeString(PageInfo pageInfo)
   {
      return getTypeString(pageInfo, type);
   }

   public int getRank()
   {
      return rank;
   }

   public void setRank(int rank)
   {
      this.rank = rank;
   }

   /**
    * Formats this rank together with the parent URL's component count for the filters, e.g. rank 2
    * of 15 components.
    */
   public String getRankString(PageInfo pageInfo, WebappTimeContext filters)
         throws ServletException, IOException
   {
      return WebappStr.getMessage(pageInfo, "RANK_POSITION",
            new Object[]
            { Integer.toString(rank),
              Integer.toString(getURLParent().getTotalComponents(pageInfo, filters))
            });
   }

   /**
    * Component time per URL hit as a percentage of the URL's average time, e.g. 0.3 / 1.2 * 100 =
    * 25; a zero average gives an infinite or NaN result, since the division is on doubles.
    */
   public double getPercentOfRequest()
   {
      double val = getComponentTimePerHit() / getURLParent().getAvgTime() * 100.0;
      return val;
   }

   public String getKey()
   {
      return key;
   }

   public WebappJ2eeUrlComponent getComponentParent()
   {
      return parent;
   }

   public String getApplication()
   {
      return application;
   }

   public void setApplication(String value)
   {
      application = value;
   }

   public String getDisplayLabel(PageInfo pageInfo)
         throws ServletException, IOException
   {
      return getShortId();
   }

   /**
    * The invocation count is this component's own accumulated hit total.
    */
   public double getTotalInvocations()
   {
      return totalHits;
   }

   /**
    * Calls of this component per request to the URL, e.g. 600 component hits over 200 URL hits is
    * 3.0; zero URL hits gives 0.0.
    */
   public double getInvocationsPerHit()
   {
      double value = (url.getTotalHits() > 0.0 ? totalHits / url.getTotalHits() : 0.0);
      return value;
   }

   public WebappJ2eeUrl getURLParent()
   {
      return url;
   }

   public void setURLParent(WebappJ2eeUrl parent)
   {
      url = parent;
   }

   /**
    * Setters change one total on its own; subComponentTime is not recomputed from total and
    * component time.
    */
   public void setComponentTime(double componentTime)
   {
      this.componentTime = componentTime;
   }

   public double getComponentTime()
   {
      return componentTime;
   }

   /**
    * Per-invocation values divide by this component's hits, and per-hit values by the parent URL's
    * hits; e.g. component time 900, 300 component hits and 100 URL hits give 3.0 per invocation
    * and 9.0 per hit.
    */
   public double getComponentTimePerInvocation()
   {
      double value = (totalHits > 0.0 ? componentTime / totalHits : 0.0);
      return value;
   }

   /**
    * Zero URL hits yields 0.0, as in every per-hit getter here.
    */
   public double getComponentTimePerHit()
   {
      double value = (url.getTotalHits() > 0.0 ? componentTime / url.getTotalHits() : 0.0);
      return value;
   }

   public void setSubComponentTime(double subComponentTime)
   {
      this.subComponentTime = subComponentTime;
   }

   public double getSubComponentTime()
   {
      return subComponentTime;
   }

   /**
    * Same division as getComponentTimePerInvocation, applied to the time below this component.
    */
   public double getSubComponentTimePerInvocation()
   {
      double value = (totalHits > 0.0 ? subComponentTime / totalHits : 0.0);
      return value;
   }

   /**
    * Uses the parent URL's hit count, which must be set on url before this is called.
    */
   public double getSubComponentTimePerHit()
   {
      double value = (url.getTotalHits() > 0.0 ? subComponentTime / url.getTotalHits() : 0.0);
      return value;
   }

   public void setTotalTime(double totalTime)
   {
      this.totalTime = totalTime;
   }

   public double getTotalTime()
   {
      return totalTime;
   }

   /**
    * Zero component hits returns 0.0 instead of dividing.
    */
   public double getTotalTimePerInvocation()
   {
      double value = (totalHits > 0.0 ? totalTime / totalHits : 0.0);
      return value;
   }

   /**
    * Total time per URL request, e.g. 1200 over 100 URL hits is 12.0.
    */
   public double getTotalTimePerHit()
   {
      double value = (url.getTotalHits() > 0.0 ? totalTime / url.getTotalHits() : 0.0);
      return value;
   }

   public String getId()
   {
      return id;
   }

   public static final int TRIM_NAME_LENGTH = 60;

   /**
    * Ids longer than 60 characters are cut to 60 plus "...", giving 63 characters; an id of
    * exactly 60 is returned unchanged.
    */
   public String getShortId()
   {
      if (id.length() > TRIM_NAME_LENGTH)
      {
         return new StringBuffer().append(id.substring(0, TRIM_NAME_LENGTH)).append("...").toString();
      }
      else
      {
         return id;
      }
   }

   public void setId(String id)
   {
      this.id = id;
   }

   public String getType()
   {
      return type;
   }

   public void setType(String type)
   {
      this.type = type;
   }

   public String getNodeAttribute()
   {
      return nodeAttribute;
   }

   public void setNodeAttribute(String attribute)
   {
      this.nodeAttribute = attribute;
   }

   /**
    * Looks up the shared comparator for one of the key constants below; a key that is not
    * registered returns null.
    */
   protected static WebappJ2eeUrlComponentComparator getComparator(String comparatorID)
   {
      return (WebappJ2eeUrlComponentComparator) comparators.get(comparatorID);
   }

   private String application;
   private ArrayList components;
   private Date componentsLoadedTime;
   /**
    * The parent URL supplies the hit count for every per-hit value and the GUIDs and URL string
    * for the history query.
    */
   protected WebappJ2eeUrl url;
   protected WebappJ2eeUrlComponent parent;
   private String key;
   private String parentKey;
   private String id;
   private String nodeAttribute;
   private Date loaded;
   /**
    * Running totals, raised by each addInvocation call.
    */
   protected double totalHits;
   protected double totalTime;
   private double subComponentTime;
   private double componentTime;
   private String type;
   private String attribute;
   private String nodeId;


   private WebappTimeContext cachedFilterObject;
   private String cachedType;
   private HashMap cachedComponents;
   /**
    * The ordered list used for lookups and for hit normalization in getPerformanceHistory, beside
    * a map keyed by invocation key.
    */
   private ArrayList invocations;
   private HashMap invocationMap;
   /**
    * Position set from outside through setRank and shown by getRankString.
    */
   private int rank;



   /**
    * Integer codes bound as node_type in the history queries and matched in getTypeFromNode, so
    * they must agree with the values stored in the repository tables.
    */
   protected static final int SERVLET_NODE_TYPE = 1;
   protected static final int JSP_NODE_TYPE = 2;
   protected static final int EJB_NODE_TYPE = 3;
   protected static final int JDBC_NODE_TYPE = 4;
   protected static final int JDBC_CONN_NODE_TYPE = 5;
   protected static final int UNKNOWN_NODE_TYPE = -1;


   /**
    * Lists four type codes; "jdbcConn" and "uri" are not included.
    */
   public static String COMPONENT_TYPES[] =
         {
         "servlet",
         "jsp",
         "ejb",
         "jdbc"
         };



   protected static String ID_KEY = "ID_KEY";
   protected static String NODE_ATTRIBUTE_KEY = "NODE_ATTRIBUTE_KEY";
   protected static String TOTAL_TIME_KEY = "TOTAL_TIME_KEY";
   protected static String HITS_KEY = "HITS_KEY";
   protected static String COMPONENT_TIME_KEY = "COMPONENT_TIME_KEY";
   protected static String SUBCOMPONENT_TIME_KEY = "SUBCOMPONENT_TIME_KEY";
   protected static String TYPE_KEY = "TYPE_KEY";
   protected static String PERC_RANK_KEY = "PERC_RANK_KEY";
   protected static String APPLICATION_KEY = "APPLICATION_KEY";
   protected static String SCHEMA_KEY = "SCHEMA_KEY";

   /**
    * Shared by all instances and filled once when the class loads.
    */
   private static HashMap comparators = new HashMap();
   /**
    * Registers one comparator for each of the ten sort keys, each built with its own key name.
    */
   static
   {
      comparators.put(ID_KEY, new WebappJ2eeUrlComponentComparator(ID_KEY));
      comparators.put(NODE_ATTRIBUTE_KEY, new WebappJ2eeUrlComponentComparator(NODE_ATTRIBUTE_KEY));
      comparators.put(TOTAL_TIME_KEY, new WebappJ2eeUrlComponentComparator(TOTAL_TIME_KEY));
      comparators.put(HITS_KEY, new WebappJ2eeUrlComponentComparator(HITS_KEY));
      comparators.put(COMPONENT_TIME_KEY, new WebappJ2eeUrlComponentComparator(COMPONENT_TIME_KEY));
      comparators.put(SUBCOMPONENT_TIME_KEY, new WebappJ2eeUrlComponentComparator(SUBCOMPONENT_TIME_KEY));
      comparators.put(TYPE_KEY, new WebappJ2eeUrlComponentComparator(TYPE_KEY));
      comparators.put(PERC_RANK_KEY, new WebappJ2eeUrlComponentComparator(PERC_RANK_KEY));
      comparators.put(APPLICATION_KEY, new WebappJ2eeUrlComponentComparator(APPLICATION_KEY));
      comparators.put(SCHEMA_KEY, new WebappJ2eeUrlComponentComparator(SCHEMA_KEY));
   }
}
