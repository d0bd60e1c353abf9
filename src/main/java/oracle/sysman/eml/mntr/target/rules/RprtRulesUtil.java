/*
 * Builds links to the database rules page for a target, and fills a caller's map with rule result
 * counts for each target from the repository. The three getRuleURL overloads use the same name
 * check and the same query parameters. They differ only in whether the type is fixed to
 * oracle_database and whether a context path and "/console/" are put in front. mapRuleCounts calls
 * a stored procedure that returns a cursor and stores each row's count under the target name
 * joined with the type.
 */
package oracle.sysman.eml.mntr.target.rules;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

public class RprtRulesUtil 
{
  public static final String RULES_TYPE_NAME   = "rulesType";
  public static final String RULES_GENERAL     = "rulesGeneral";
  public static final String CONSOLE_RULE_ROOT = "console/database/reports/rules/rules";
  public static final String RULE_ROOT         = "/database/reports/rules/rules";
  public static final String METRIC_RULE_PATH  = "database/reports/rules/rules";
  public static final String SET_SESSION_EVENT = "setSession";
  public static final String RECOMM_SHORT_NAME = "Recomm Settings";
  
 /**
  * <b>returns global rule url for an oracle_database target</b>
  * @param targetName name of the database target
  * @return the rule url, or an empty string if targetName is not set
  */
  public static String getRuleURL (String targetName)
  {
    // The literal text "null" is rejected along with null and empty, so a name produced by turning
    // a null into a string still yields "".
    if (targetName != null && ! targetName.equals("null") && targetName.length() !=0)
    {
      HashMap prop = new HashMap();
      prop.put(RULES_TYPE_NAME, RULES_GENERAL);
      prop.put("target", targetName);
      prop.put("type","oracle_database");
      prop.put("event", SET_SESSION_EVENT);
      return(URLUtil.getURL(METRIC_RULE_PATH, prop));
    }
    else
      return("");
  }
  
  /**
   * Like the one-argument form, but the type comes from the caller, and both name and type must
   * pass the same non-empty, non-"null" check.
   */
  public static String getRuleURL (String targetName, String targetType)
  {
     if (targetName != null && ! targetName.equals("null") && targetName.length() !=0 && 
         targetType != null && ! targetType.equals("null") && targetType.length() !=0)
    {
      HashMap prop = new HashMap();
      prop.put(RULES_TYPE_NAME, RULES_GENERAL);
      prop.put("target", targetName);
      prop.put("type", targetType);
      prop.put("event", SET_SESSION_EVENT);
      return(URLUtil.getURL(METRIC_RULE_PATH, prop));
    }
  else
       return("");
  }
  
  /**
   * Only name and type are checked; contextPath is joined as given, so a null contextPath becomes
   * the text "null" in the path.
   */
  public static String getRuleURL (String contextPath, String targetName, String targetType)
  {
    if (targetName != null && ! targetName.equals("null") && targetName.length() !=0 && 
        targetType != null && ! targetType.equals("null") && targetType.length() !=0)
    {
      HashMap prop = new HashMap();
      prop.put(RprtRulesUtil.RULES_TYPE_NAME, RULES_GENERAL);
      prop.put("target", targetName);
      prop.put("type", targetType);
      prop.put("event", SET_SESSION_EVENT);
      return(URLUtil.getURL(contextPath + "/console/" + METRIC_RULE_PATH, prop));
    } 
    else
      return("");
  }
  
  public static void mapRuleCounts(OracleConnection repConn, HttpServletRequest request, 
                                    ServletContext context, String ctxType, 
                                    HashMap ruleCountsMap)
  {
    // Runs only when the trimmed context type is exactly "Databases"; otherwise, or with a null
    // connection or map, the map is left unchanged.
    if (repConn != null && ruleCountsMap != null && ctxType != null && ctxType.length() != 0 &&
        ctxType.trim().equals("Databases"))
    {
      OracleCallableStatement statement = null;
      ResultSet cur                     = null;
      try
      {
        String query = "begin mgmt_dbconfig_rule.get_rule_results_summary(?,?,?); end;";
        statement =(OracleCallableStatement)repConn.prepareCall(query);
        // The third parameter must be registered as a cursor before execute so that getCursor(3)
        // can read it afterwards.
        statement.setString(1,"");
        statement.setString(2,"");
        statement.registerOutParameter (3, OracleTypes.CURSOR);
        statement.execute();
        cur = statement.getCursor (3);  
        // The null check covers the procedure returning no cursor, which then adds no entries.
        while (cur != null && cur.next () )
        {
          String name = cur.getString(cur.findColumn("target_name"));
          String count = cur.getString(cur.findColumn("count"));
          String type = cur.getString(cur.findColumn("target_type"));
          // keyed by target name followed by target type
          ruleCountsMap.put(name+type, count);
        }
      }
      catch (SQLException e)
      {
        // On SQLException the method returns, keeping any rows already put in the map; the finally
        // block still runs.
        return;
      }
      finally
      {
        JDBCUtil.close(statement, cur);
      }
    }
  }
  
}
