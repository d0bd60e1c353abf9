/*
 * Static helpers used by job command executors. They read typed values from a parameter map of
 * strings, write job output without propagating SQL errors, and publish step target names and
 * types as job parameters. They also replace the %emd_root% and %perlbin% placeholders in a string
 * with paths derived from a repository query. None of the methods keep state between calls.
 */
package oracle.sysman.emdrep.jobs.commands;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.util.jdbc.JDBCUtil;

public class CommandHelper
{
  /**
   * Returns null and writes a "Param <name> not provided" message into output[0] when the key is
   * absent, so output needs at least one slot; the value is not trimmed or checked for emptiness.
   */
  public static String getStringParam(HashMap commandParameters,
                                             String paramName,
                                             String output[])
  {
    String s = null;
    if ((s = (String) commandParameters.get(paramName)) == null)
      output[0] = "Param " + paramName + " not provided";

    return s;

  } // End method getStringParam


  /**
   * Only a missing key yields the default; an empty string is returned as is.
   */
  public static String getStringParam(HashMap commandParameters,
                                             String paramName,
                                             String defaultValue)
  {
    String pvalue = (String) commandParameters.get(paramName);

    if (pvalue == null)
    {
      return defaultValue;
    }

    return pvalue;
  }

  /**
   * A present value counts as true only when it equals "true" ignoring case, so "yes" or "1" gives
   * false rather than the default.
   */
  public static boolean getBooleanParam(HashMap commandParameters,
                                        String paramName,
                                        boolean defaultValue)
  {
    String pvalue = (String) commandParameters.get(paramName);
    if (pvalue == null)
    {
      return defaultValue; 
    }
    else
    {
      return pvalue.equalsIgnoreCase("true");
    }
  }

  /**
   * Missing, empty, blank or unparsable values all give the default; for example " 42 " is trimmed
   * to 42, while "4x" and "  " fall back to defaultValue.
   */
  public static int getIntParam(HashMap commandParameters,
                                String paramName,
                                int defaultValue)
  {
    String pvalue = (String) commandParameters.get(paramName);

    if (pvalue == null || pvalue.length() == 0)
      return defaultValue;

    pvalue = pvalue.trim();

    try
    {
      Integer i = new Integer(pvalue);
      return i.intValue();
    }
    catch (NumberFormatException e)
    {
      return defaultValue;
    }
  }

  /**
   * Shared zero-length results returned when a list parameter is missing.
   */
  static final int EMPTY_INT_ARRAY[] = new int[] {};
  static final String EMPTY_STR_ARRAY[] = new String[] {};

  /**
   * Splits on commas without trimming, so "1,,3" gives {1, 3} because StringTokenizer skips empty
   * tokens, while "1, 2" throws NumberFormatException on " 2".
   */
  public static int[] getParamAsIntArray(HashMap commandParameters,
                                         String paramName)
    throws NumberFormatException
  {
    String param = (String)commandParameters.get(paramName);

    if (param == null)
      return EMPTY_INT_ARRAY;

    StringTokenizer stok = new StringTokenizer(param, ",");
    Vector v = new Vector();
    while (stok.hasMoreTokens())
    {
      v.addElement(new Integer(stok.nextToken()));
    }

    int[] ret = new int[v.size()];

    for (int i = 0; i < ret.length; i++)
      ret[i] = ((Integer)v.elementAt(i)).intValue();

    return ret;
  }

  /**
   * Tokens are trimmed and kept in order; "a, b,,c" gives {"a","b","c"}, but "a, ,b" keeps the
   * blank token as "" because it is trimmed only after splitting.
   */
  public static String[] getParamAsStringArray(HashMap commandParameters,
                                               String paramName)
  {
    String param = (String)commandParameters.get(paramName);

    if (param == null)
      return EMPTY_STR_ARRAY;

    StringTokenizer stok = new StringTokenizer(param, ",");
    Vector v = new Vector();
    while (stok.hasMoreTokens())
    {
      v.addElement((stok.nextToken()).trim());
    }

    String[] ret = new String[v.size()];

    v.copyInto(ret);

    return ret;
  }

  /**
   * Any SQLException from the manager is swallowed, so an output write failure never aborts the
   * calling command.
   */
  public static void writeOutput(CommandManager m, String s)
  {
    try
    {
      m.writeOutput(s);
    }
    catch (SQLException e)
    {
    }
  }

  /**
   * Set target out parameters, given the param names.
   *
   * @param manager
   * @param targetNameParams target name param names for each target
   * @param targetTypeParams target type param names for each target
   *
   * @exception SQLException
   */
  public static void setTargetOutParameters(CommandManager manager,
                                            String[] targetNameParams,
                                            String[] targetTypeParams)
    throws SQLException
  {
    // The i-th name and type parameter receive the name and type of the i-th step target; targets
    // beyond an array's length, and null entries, get no parameter.
    Target[] tgts = manager.getStepTargets();
    String tgtNameParam, tgtTypeParam;
    Vector paramVector = new Vector();

    for (int i = 0; i < tgts.length; i++)
    {
      if (targetNameParams != null && i < targetNameParams.length)
      {
        tgtNameParam = targetNameParams[i];
        if (tgtNameParam != null)
        {
          Parameter p = new Parameter(tgtNameParam, tgts[i].getName());
          paramVector.addElement(p);
        }
      }
      if (targetTypeParams != null && i < targetTypeParams.length)
      {
        tgtTypeParam = targetTypeParams[i];
        if (tgtTypeParam != null)
        {
          Parameter p = new Parameter(tgtTypeParam, tgts[i].getType());
          paramVector.addElement(p);
        }
      }
    }
    Parameter[] params = new Parameter[paramVector.size()];
    paramVector.copyInto(params);

    // Called even when no parameter was built, in which case an empty array is passed.
    manager.addJobParams(params);
  }

  /**
   * Single-target form: each of the two keys, when present, becomes a one-element array, so only
   * the first step target is published.
   */
  public static void setTargetOutParameters(CommandManager manager,
                                            HashMap commandParameters)
    throws SQLException
  {
    final String TARGET_NAME_PARAM = "targetNameOutParam";
    final String TARGET_TYPE_PARAM = "targetTypeOutParam";
    String[] targetNameParams = null;
    String[] targetTypeParams = null;
    String targetNameParam, targetTypeParam;

    if ((targetNameParam = (String) commandParameters.get(TARGET_NAME_PARAM)) != null)
    {
      targetNameParams = new String[] {targetNameParam};
    }
    if ((targetTypeParam = (String) commandParameters.get(TARGET_TYPE_PARAM)) != null)
    {
      targetTypeParams = new String[] {targetTypeParam};
    }

    setTargetOutParameters(manager,
                           targetNameParams, targetTypeParams);
  }
  
  /**
   * Replace every occurrence of a string pattern with another string.
   * @param s String to be modified
   * @param pattern Substring to be replaced
   * @param replacement String to replace the pattern with
   * @return Modified string
   */
  private static String replaceString(String s, String pattern, String replacement)
  {
    // Copies the text between matches and appends the replacement; for example "a%x%b%x%" with
    // pattern "%x%" and replacement "Z" gives "aZbZ". The loop ends when indexOf returns -1, and
    // the else branch adds the remaining tail.
    int startIndex = 0;
    int currIndex = 0;
    StringBuffer retString = new StringBuffer();
    int plen = pattern.length();

    while(currIndex >= 0)
    {
      currIndex = s.indexOf(pattern, startIndex);
      if( currIndex >= 0 )
      {
        retString.append(s.substring(startIndex, currIndex));
        retString.append(replacement);
        startIndex = currIndex + plen;
      }
      else
      {
        // Append the string remaining after the replacements are done.
        if(startIndex < s.length())
          retString.append(s.substring(startIndex));
      }
    }
    return retString.toString();
  }

  /**
   * Placeholders recognised by replaceSpecialParams.
   */
  private static final String EMD_ROOT = "%emd_root%";
  private static final String PERL_BIN = "%perlbin%";

  /**
   * Look up the OracleHome property of the agent (oracle_emd target)
   * that shares its emd_url with the given target.
   * @return the agent's Oracle home, or null if none is found
   */
  private static String getEmdRoot(Connection conn, String targetName,
                                String targetType) throws SQLException
  {
    // Joins the given target to the oracle_emd target that has the same emd_url, then reads that
    // agent's OracleHome property.
    final String SQL = "SELECT property_value "
                       + " FROM   MGMT_TARGET_PROPERTIES p, MGMT_TARGETS t1, "
                       + "        MGMT_TARGETS t2 "
                       + " WHERE  t1.target_name=? "
                       + " AND    t1.target_type=? "
                       + " AND    t1.emd_url=t2.emd_url "
                       + " AND    t2.target_type='oracle_emd' "
                       + " AND    t2.target_guid=p.target_guid "
                       + " AND    p.property_name='OracleHome'";
    PreparedStatement stmt = null;
    ResultSet rs = null;

    try
    {
      stmt = conn.prepareStatement(SQL);
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      rs = stmt.executeQuery();
      // Only the first row is used; no matching row gives null.
      if (!rs.next())
        return null;
      else
        return rs.getString(1);
    }
    finally
    {
      // The statement and result set are closed on both return paths and when the query throws.
      JDBCUtil.close(stmt, rs);
    }
  }

  /**
   * Get perl dir.
   * @param emdRoot
   * @return the perl bin directory under emdRoot
   */
  private static String computePerlBin(String emdRoot)
  {
    // emdRoot is of the form /u01/app/oracle/product/10.2.0/db_1
    if (emdRoot.startsWith("/"))
      return emdRoot + "/perl/bin";
    else
      return emdRoot + "\\perl\\bin";
  }

  /**
   * Replace all occurrences of the two special parameters emd root, perl dir. 
   * @param manager
   * @param s
   * @param targetName
   * @param targetType
   * @return the string with the special parameters replaced
   * @throws SQLException
   */
  public static String replaceSpecialParams(CommandManager manager,
                                            String s,
                                            String targetName,
                                            String targetType) throws SQLException
  {
    // Strings without either placeholder are returned unchanged and never touch the repository.
    if (s.indexOf(EMD_ROOT) < 0 && s.indexOf(PERL_BIN) < 0)
      return s;

    // Now do it from db.
    Connection c = null;
    try
    {
      c = manager.getConnection();

      String emdRoot = getEmdRoot(c, targetName, targetType);

      // A home starting with "/" gets forward slashes, so "/opt/agent" becomes
      // "/opt/agent/perl/bin"; any other home gets backslashes, so "C:\agent" becomes
      // "C:\agent\perl\bin".
      String perlBin = computePerlBin(emdRoot);

      // replace that oracle home
      s = replaceString(s, EMD_ROOT, emdRoot);
      // Both placeholders are replaced even if only one occurs, since both values are computed
      // from the same query.
      s = replaceString(s, PERL_BIN, perlBin);
    }
    finally
    {
      // The connection obtained from the manager is closed here, including when the query throws.
      JDBCUtil.close(c);
    }

    return s;
  }

}
