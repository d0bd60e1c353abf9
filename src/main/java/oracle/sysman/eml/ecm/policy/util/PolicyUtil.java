/*
 * Static helpers for policy-violation pages. They map numeric priorities to image paths and
 * localized alt text, resolve display strings from a resource bundle, copy UIX table checkbox
 * states into beans, and build links to the rollup page. They also query the repository for a
 * target's rolled-up violation count or highest priority. The PageInfo overloads get a connection
 * through TrackUtilities and pass it to the OracleConnection overloads, and all four of those call
 * getRollupViolationInfo with COUNT_MODE or PRIORITY_MODE. The only shared state is the logger,
 * which logException writes stack traces to.
 */
package oracle.sysman.eml.ecm.policy.util;

import java.beans.IntrospectionException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.BeanUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.policy.LibraryBean;
import oracle.sysman.eml.ecm.policy.RuleDrilldownBean;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Holds only static methods and constants; the logger is the single piece of shared state.
 */
public final class PolicyUtil
  {

  /**
   * Priority constants
   */
  public final static int HIGH_PRIORITY = 4;
  /**
   * Larger numbers mean higher priority, so the SQL max(r.priority) in getRollupViolationInfo
   * picks the most severe rule.
   */
  public final static int MEDIUM_PRIORITY = 3;
  public final static int LOW_PRIORITY = 2;
  public final static int INFO_PRIORITY = 1;
  public final static int CLEAR_PRIORITY = 0;

  /**
   * LOW and MEDIUM share the same warning image, so the returned path alone cannot tell those two
   * priorities apart.
   */
  private final static String BLANK_PRIORITY_SRC = "/em/images/blank.gif";
  private final static String HIGH_PRIORITY_SRC = "/em/images/critical.gif";
  private final static String MEDIUM_PRIORITY_SRC = "/em/images/warning.gif";
  private final static String LOW_PRIORITY_SRC = "/em/images/warning.gif";
  private final static String INFO_PRIORITY_SRC = "/em/images/infoicon_active.gif";
  private final static String CLEAR_PRIORITY_SRC = "/em/images/ok.gif";

  /**
   * Both modes run the same query; the mode only decides whether getRollupViolationInfo returns
   * the count or the priority image path.
   */
  private final static int COUNT_MODE = 0;
  private final static int PRIORITY_MODE = 1;

  /**
   * Shared by every method here and written to by logException at error level.
   */
  private static Category logger = Category.getInstance("em.ecm.policy.util");
  /**
   * Maps 0 to 4 onto image paths, and any other value, such as -1 or 7, onto the blank image. For
   * example, 3 gives the warning image. The priority rollup methods return this path directly.
   */
  public static String getPriorityImageSrc(int priority)
    {
    String imageSrc;
    switch (priority)
      {
      case CLEAR_PRIORITY:
        imageSrc = CLEAR_PRIORITY_SRC;
        break;
      case INFO_PRIORITY:
        imageSrc = INFO_PRIORITY_SRC;
        break;
      case LOW_PRIORITY:
        imageSrc = LOW_PRIORITY_SRC;
        break;
      case MEDIUM_PRIORITY:
        imageSrc = MEDIUM_PRIORITY_SRC;
        break;
      case HIGH_PRIORITY:
        imageSrc = HIGH_PRIORITY_SRC;
        break;
      default:
        imageSrc = BLANK_PRIORITY_SRC;
      }
    return imageSrc;
    }

  /**
   * Loads the PolicyMsg bundle for the locale on every call and reads the key named after the
   * matching constant. Values outside 0 to 4 use the BLANK_PRIORITY key. A key absent from the
   * bundle makes ResourceBundle.getString throw MissingResourceException, which is not caught
   * here.
   */
  public static String getPriorityImageAltText(int priority, Locale locale)
    {
    ResourceBundle rb = ResourceBundle.getBundle(PolicyMsg.class.getName(), locale);
    String altText;
    switch (priority)
      {
      case CLEAR_PRIORITY:
        altText = rb.getString("CLEAR_PRIORITY");
        break;
      case INFO_PRIORITY:
        altText = rb.getString("INFO_PRIORITY");
        break;
      case LOW_PRIORITY:
        altText = rb.getString("LOW_PRIORITY");
        break;
      case MEDIUM_PRIORITY:
        altText = rb.getString("MEDIUM_PRIORITY");
        break;
      case HIGH_PRIORITY:
        altText = rb.getString("HIGH_PRIORITY");
        break;
      default:
        altText = rb.getString("BLANK_PRIORITY");
      }
    return altText;
    }

  /**
   * Returns the bundle text for displayId, or the default (empty string if the default is null)
   * when displayId is null or the key is missing. The bundle is loaded before the null check, so
   * that lookup happens on every call.
   */
  public static String getPolicyDisplayText(String defaultString, String displayId,
                                            String suffix, Locale locale)
    {
    //Localize Resource bundle
    ResourceBundle rb = ResourceBundle.getBundle(PolicyResourceBundle.class.getName(),
                           locale);
    String displayString = checkNull(defaultString);
    //null is specified as the parmameter,there is no need to try to
    //fetch resources,just return the input parameter directly
    if (displayId == null)
      {
      return displayString;
      }

    try
      {
      // The suffix is joined with no separator: displayId "RULE" and suffix "_DESC" look up the
      // key "RULE_DESC".
      displayString = suffix == null ? rb.getString(displayId) :
                          rb.getString(displayId + suffix);
      }
    catch (MissingResourceException e)
      {
      }

    // On a missing key the catch leaves displayString holding the default, so a missing key falls
    // back silently.
    return displayString;
    }


    /**
     * Sets the checkbox value of one row of a UIX table on the bean.
     * Cabo parameters (length, selected, selectMode) are skipped.
     * @param bean The bean owning the table
     * @param name The request parameter name, of the form prefix:index:row
     * @param value The checkbox value to set
     * @param errors The errors Hashtable to add to if we encounter exceptions.
     */

    public static void setUixTableCellValue(Object bean,
                                                    String name,
                                                    String value,
                                                    Hashtable errors) throws
        IntrospectionException, InvocationTargetException, IllegalAccessException // when we return control we are able to handle these exceptions

      {
      // A name with fewer tokens than expected makes nextToken throw NoSuchElementException. When
      // called from setUixTablePropertiesFromRequest, that exception lands in its generic catch
      // and is recorded in errors under the checkbox name.
      StringTokenizer tokenizer = new StringTokenizer(name, ":");
      // Skip the leading token
      tokenizer.nextToken();
      // Trace for "tbl:0:3": the prefix "tbl" is skipped, temp1 is "0", temp2 is "3", and row 3
      // gets the value. For "tbl:selected", temp1 matches a cabo keyword and the name is only
      // logged.
      String temp1 = tokenizer.nextToken();
      if (!(temp1.equals("length") || temp1.equals("selected") ||
            temp1.equals("selectMode")))
        {
        // The field we are processing is an indexed property;
        // the index must be numeric
        Integer.parseInt(temp1);
        String temp2 = tokenizer.nextToken();
        int rowIndex=Integer.parseInt (temp2);
        // Only these two bean types take the row value; for any other bean the value is dropped
        // without error.
        if (bean instanceof RuleDrilldownBean) {
            RuleDrilldownBean violationRuleForCategoryGroup = (RuleDrilldownBean)bean;
            violationRuleForCategoryGroup.processCheckBoxAt(rowIndex, value);
        }
        else if (bean instanceof LibraryBean) {
            LibraryBean policyLibraryBean = (LibraryBean)bean;
            policyLibraryBean.processCheckBoxAt(rowIndex, value);
        }
        // Returning here keeps the cabo debug message for names that were actually skipped.
        return;
        }

      // Skip cabo parameters
      if (logger.isDebugEnabled())
        {
        logger.debug("## BeanUtil: skipping cabo parameter \"" + name +
                    "\"");
        }
      }

    /**
     * Populate a JavaBean from the properties of a POST parameter set.
     * Additional error handling capabilities for UIX.
     * @param request The request we are processing
     * @param errors The errors Hashtable to add to if we encounter exceptions.
     * @param checkboxes The vector of checkboxes to process on this page.
     */
    public static void setUixTablePropertiesFromRequest(Object bean,
        ServletRequest request, Hashtable errors,
        Vector checkboxes, String charEncoding)
    {
      // Ordinary parameters are copied first; the checkbox pass below then sets each listed
      // checkbox from whether its parameter is present.
      BeanUtil.setPropertiesFromRequest(bean, request, errors, charEncoding);

      if (checkboxes != null)
      {
        // Iterate over all checkboxes associated with this page.  If they are not
        // present in the request parameters by now, they should be explicitly
        // set to unchecked.

        int count = checkboxes.size();
        // Declared outside the loop so the catch blocks can name the checkbox that failed. The
        // first failure ends the loop: if index 2 throws, its error goes under
        // checkboxes.elementAt(2) and later checkboxes are not processed.
        int i = 0;
        try
        {
          for (i = 0; i < count; i++)
          {
            String checkBoxName = (String)checkboxes.elementAt(i);
            String val = request.getParameter(checkBoxName);

            // Any present value, even an empty string, counts as checked.
            if (val == null)
              setUixTableCellValue(bean, checkBoxName, "false", errors);
            else
              setUixTableCellValue(bean, checkBoxName, "true", errors);
          }
        }
        catch (InvocationTargetException ite)
        {
          // Reflection wraps the bean's own exception, so its message is reported. When that
          // message is null, toString supplies at least the exception class name.
          Throwable targ = ite.getTargetException();
          String msg = targ.getMessage();
          if (msg == null)
            msg = targ.toString();
          errors.put((String)checkboxes.elementAt(i), msg);
        }
        catch (Exception e)
        {
          // The stack trace is logged only when debug is enabled, but the error entry is recorded
          // every time.
          if (logger.isDebugEnabled())
            logException(e);
          errors.put((String)checkboxes.elementAt(i), e.toString());
        }
      }
    }

  /**
   * Turns null into an empty string and returns any other value unchanged.
   */
  public static String checkNull(String data)
    {
    return data == null ? "" : data;
    }


  /**
   * Returns null when any argument is null. A failed connection gives "0", so the caller sees the
   * same value as a target with no violations.
   */
  public static String getRollupViolationCount(PageInfo pageInfo,
                                               String targetName,
                                               String targetType)
    {
    if ( pageInfo == null || targetName == null || targetType == null )
      {
      return null;
      }
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    String violationCt;
    try
    {
      OracleConnection repConn = TrackUtilities.getConnection(context, request);
      violationCt = getRollupViolationCount(repConn, targetName,
                                                         targetType);
    }
    catch (RepositoryOperationException e)
    {
        violationCt = "0";
        logException(e);
    }

    return violationCt;
    }

   /**
    * A null category is allowed and gives the same result as the three-argument form, because
    * getRollupViolationInfo then uses the query without the category filter.
    */
   public static String getRollupViolationCount(PageInfo pageInfo,
                                                String targetName,
                                                String targetType,
                                                String category)
    {
    if ( pageInfo == null || targetName == null || targetType == null )
      {
      return null;
      }
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    String violationCt;
    try
    {
      OracleConnection repConn = TrackUtilities.getConnection(context, request);
      violationCt = getRollupViolationCount(repConn, targetName,
                                                         targetType, category);
    }
    catch (RepositoryOperationException e)
    {
        violationCt = "0";
        logException(e);
    }

     return violationCt;
    }

  /**
   * Returns null for a null connection, name or type; otherwise returns the count of non-ignored
   * violation rows as a decimal string.
   */
  public static String getRollupViolationCount(OracleConnection repConn,
                                               String targetName,
                                               String targetType)
    {
    return getRollupViolationInfo(repConn, targetName, targetType, null, COUNT_MODE);
    }


  public static String getRollupViolationCount(OracleConnection repConn,
                                               String targetName,
                                               String targetType,
                                               String category)
    {
     return getRollupViolationInfo(repConn, targetName, targetType, category, COUNT_MODE);
    }

  /**
   * Returns an image path, not a number. A failed connection yields the OK image of
   * CLEAR_PRIORITY, the same as a target with no violations.
   */
  public static String getRollupViolationPriority(PageInfo pageInfo,
                                                  String targetName,
                                                  String targetType)
    {
    if ( pageInfo == null || targetName == null || targetType == null )
      {
      return null;
      }
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    String violationPriority ;
    try
    {
        OracleConnection repConn = TrackUtilities.getConnection(context, request);
        violationPriority = getRollupViolationPriority(repConn, targetName,
                                                            targetType);
    }
    catch (RepositoryOperationException e)
    {
           violationPriority = getPriorityImageSrc(CLEAR_PRIORITY);
           logException(e);
    }


    return violationPriority;
    }

  public static String getRollupViolationPriority(PageInfo pageInfo,
                                                  String targetName,
                                                  String targetType,
                                                  String category)
    {
   if ( pageInfo == null || targetName == null || targetType == null )
     {
     return null;
     }
   ServletContext context = pageInfo.getServletContext();
   HttpServletRequest request = pageInfo.getServletRequest();
   String violationPriority ;
   try
   {
       OracleConnection repConn = TrackUtilities.getConnection(context, request);
       violationPriority = getRollupViolationPriority(repConn, targetName,
                                                           targetType, category);
   }
   catch (RepositoryOperationException e)
   {
          violationPriority = getPriorityImageSrc(CLEAR_PRIORITY);
          logException(e);
   }


   return violationPriority;
    }

   /**
    * Returns the image path for the highest rule priority among the target's violation rows.
    */
   public static String getRollupViolationPriority(OracleConnection repConn,
                                                  String targetName,
                                                  String targetType)
    {
    return getRollupViolationInfo(repConn, targetName, targetType, null, PRIORITY_MODE);
    }

  public static String getRollupViolationPriority(OracleConnection repConn,
                                                  String targetName,
                                                  String targetType,
                                                  String category)
    {
    return getRollupViolationInfo(repConn, targetName, targetType, category, PRIORITY_MODE);
    }


  /**
   * Runs one aggregate query and returns either the non-ignored row count or the image for the
   * highest priority. Rows with a null ignored_flag count as not ignored, but max(r.priority)
   * covers ignored rows too. Example: rows with priority 2 (flag null), 4 (flag 'N') and 3 (flag
   * 'Y') give count 2 and priority 4, the critical image. The ignored_count column is selected but
   * never read.
   */
  private static String getRollupViolationInfo(OracleConnection repConn,
                                               String targetName,
                                               String targetType,
                                               String category,
                                               int mode)
    {
    if ( repConn == null || targetName == null || targetType == null )
      {
      return null;
      }
    PreparedStatement stmt = null;
    ResultSet rs = null;
    // These zeros are the result whenever the query fails or matches nothing, which gives "0" or
    // the OK image.
    int count = 0;
    int priority = 0;
    try
      {
      // Group target types roll up the violations of their member targets
      boolean isGroup = targetType.equals("oracle_database_group")
                     || targetType.equals("host_group")
                     || targetType.equals("composite");

      // The category, when present, is always the third bind variable; name and type are always
      // the first and second.
      boolean hasCategory = category!=null;
      // Group and composite types join through mgmt$group_flat_memberships, so violations of
      // member targets are summed under the group's name and type. Other types match mgmt_targets
      // by name and type directly. Each of the two shapes has a variant that adds the r.category
      // filter.
      String sql =
                 isGroup
                 ? (hasCategory
                 ?   "SELECT max(r.priority), sum(decode(nvl(vr.ignored_flag, 'N'), 'N', 1, 0)) as violation_count, sum(decode(nvl(vr.ignored_flag, 'N'), 'Y', 1, 0)) as ignored_count "
                   + "FROM mgmt_policy_violations v, "
                   + "     mgmt_policy_violation_rows vr, "
                   + "     mgmt_policy_rule r, "
                   + "     mgmt$group_flat_memberships t "
                   + "WHERE t.composite_target_name = ? and "
                   + "      t.composite_target_type = ? and "
                   + "      r.category = ? and "
                   + "      v.target_guid = t.member_target_guid and "
                   + "      v.violation_id = vr.violation_id and "
                   + "      v.rule_id = r.rule_id "
                 :
                   "SELECT max(r.priority), sum(decode(nvl(vr.ignored_flag, 'N'), 'N', 1, 0)) as violation_count, sum(decode(nvl(vr.ignored_flag, 'N'), 'Y', 1, 0)) as ignored_count "
                   + "FROM mgmt_policy_violations v, "
                   + "     mgmt_policy_violation_rows vr, "
                   + "     mgmt_policy_rule r, "
                   + "     mgmt$group_flat_memberships t "
                   + "WHERE t.composite_target_name = ? and "
                   + "      t.composite_target_type = ? and "
                   + "      v.target_guid = t.member_target_guid and "
                   + "      v.violation_id = vr.violation_id and "
                   + "      v.rule_id = r.rule_id "
                 )
               : (hasCategory
                 ?
                   "SELECT max(r.priority), sum(decode(nvl(vr.ignored_flag, 'N'), 'N', 1, 0)) as violation_count, sum(decode(nvl(vr.ignored_flag, 'N'), 'Y', 1, 0)) as ignored_count "
                   + "FROM mgmt_policy_violations v, "
                   + "     mgmt_policy_violation_rows vr, "
                   + "     mgmt_policy_rule r, "
                   + "     mgmt_targets t "
                   + "WHERE t.target_name = ? and "
                   + "      t.target_type = ? and "
                   + "      r.category = ? and "
                   + "      v.target_guid = t.target_guid and "
                   + "      v.violation_id = vr.violation_id and "
                   + "      v.rule_id = r.rule_id"
                 :

                   "SELECT max(r.priority), sum(decode(nvl(vr.ignored_flag, 'N'), 'N', 1, 0)) as violation_count, sum(decode(nvl(vr.ignored_flag, 'N'), 'Y', 1, 0)) as ignored_count "
                   + "FROM mgmt_policy_violations v, "
                   + "     mgmt_policy_violation_rows vr, "
                   + "     mgmt_policy_rule r, "
                   + "     mgmt_targets t "
                   + "WHERE t.target_name = ? and "
                   + "      t.target_type = ? and "
                   + "      v.target_guid = t.target_guid and "
                   + "      v.violation_id = vr.violation_id and "
                   + "      v.rule_id = r.rule_id "
                  );

      stmt = repConn.prepareStatement(sql);
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      if (hasCategory)
        stmt.setString(3, category);
      rs = stmt.executeQuery();
      // An aggregate with no GROUP BY returns one row even when nothing matches, with SQL NULLs;
      // getInt reads NULL as 0, so such a target gives count 0 and the CLEAR priority.
      if ( rs.next() )
        {
        priority = rs.getInt(1);
        count = rs.getInt(2);
        }
      }
    catch (SQLException e)
      {
      // The error is logged and not rethrown, so callers get the zero defaults rather than an
      // exception.
      logException(e);
      }
    finally
      {
      // Runs on success and failure, so the statement and result set are released before the mode
      // is applied.
      JDBCUtil.close(stmt, rs);
      }
    String retValue;
    // Any mode other than PRIORITY_MODE falls through to the count.
    switch (mode)
      {
      case PRIORITY_MODE:
        retValue = getPriorityImageSrc(priority);
        break;
      case COUNT_MODE:
      default:
        retValue = String.valueOf(count);
      }
    return retValue;
    }

  /**
   * Same as the three-argument form with no category parameter in the link.
   */
  public static String getRollupURL(String targetName, String targetType)
    {
     return getRollupURL(targetName,targetType, null);
    }

   /**
    * A name or type that is null, empty, or the literal text "null" yields an empty string instead
    * of a URL. Otherwise the link targets the rollup page with event "rollup" and ignored set to
    * "N", adding category only when it is non-null.
    */
   public static String getRollupURL(String targetName, String targetType, String category)
    {
    if (targetName == null || targetName.equals("null") || targetName.length() == 0)
        return "";
    if (targetType == null || targetType.equals("null") || targetType.length() == 0)
        return "";
    String url = "ecm/policy";
    HashMap props = new HashMap();
    props.put("pageName", "/ecm/policy/rollup");
    props.put("ignored", "N");
    props.put("event", "rollup");
    props.put("target", targetName);
    props.put("type", targetType);
    if ( category != null )
        props.put("category", category);
    return URLUtil.getURL(url, null, props);
    }

  /**
   * Writes the full stack trace as one error entry; the 1000 passed to StringWriter is only the
   * initial buffer size.
   */
  protected static void logException(Throwable t)
    {
    //This is not a localizable string, only for debug purpose
    StringWriter stack = new StringWriter(1000);
    t.printStackTrace(new PrintWriter(stack));
    logger.error(stack.toString());
    }
  }
