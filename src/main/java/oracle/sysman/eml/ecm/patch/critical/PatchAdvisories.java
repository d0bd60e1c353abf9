/*
 * Builds the critical patch advisory page and answers per-host, per-Oracle-home advisory questions
 * from the management repository. On page load, doLoad reads an optional composite target name and
 * type from the page properties. When both are set, the two repository queries keep only results
 * tied to members of that group; otherwise they cover every host. Each query returns rows as
 * Object arrays whose positions follow the selected columns, and the matching list builder turns
 * them into a sortable table keyed by column name. The hasCriticalPatchAdvisory and
 * getCriticalPatchAdvisoryCount overloads check one host and home against non-ignored violations
 * of the Oracle host rule "Critical Patch Advisories for Oracle Homes", using either a given
 * connection or one fetched through PageInfo.
 */
package oracle.sysman.eml.ecm.patch.critical;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.track.Constants;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.track.cc.utils.common.CommonUtility;
import oracle.sysman.eml.ecm.track.util.SnapshotUrls;
import oracle.sysman.eml.ecm.ui.ColumnInfo;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.ui.KeyedDisplayItem;
import oracle.sysman.eml.ecm.ui.SimpleDataObjectList;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Every member is static, so the class keeps no per-instance state; the only shared state is the
 * logger and the lazily filled Class caches below.
 */
public class PatchAdvisories implements Constants
{

  /**
   * Used by the three methods that run their own JDBC statements, which log the stack trace of a
   * caught SQLException here and then carry on instead of rethrowing it.
   */
  private static Category logger = Category.getInstance("em.ecm.patch.critical");

  /**
   * These three fields cache Class objects filled on first use through the "field != null ? field
   * : (field = classForName(...))" pattern; if two threads race, both store the same Class
   * returned by the same lookup.
   */
  static Class servletContextClass;
  static Class trackResourceBundleClass;
  static Class connectionServiceClass;

  /**
   * Page-load handler: fills a DictionaryData with help text, headers and the two tables, stores
   * it in the session, and returns a result for the same page; any exception on the way switches
   * to the error display.
   */
  public static EventResult doLoad(BajaContext context, Page page, PageEvent event)
  {
    String target = null;
    String type = null;
    String filename = null;

    // The servlet context is looked up from the BajaContext by its class, which is why the
    // ServletContext Class object is resolved and cached first.
    ServletContext servletContext = (ServletContext) context.
      getService(
        ((servletContextClass != null) ? servletContextClass :
          (servletContextClass = classForName("javax.servlet.ServletContext"))),
        null);
    String consoleSrvletPath = EMServletUtil.getConsoleServletPath(servletContext) + "/";
    // If either property is missing, both repository queries below run unfiltered across all
    // hosts, since filtering needs both the name and the type.
    String compositeTargetName = page.getProperty("composite_target_name");
    String compositeTargetType = page.getProperty("composite_target_type");

    try
    {
      // The help topic is set before any repository work, so it is in place even when a later step
      // fails and the catch block runs.
      OnlineHelp.setHelpTopic(context, page);
      DictionaryData data = new DictionaryData();

      /* Component mgmt Int text */
      String introTxt = EcmUIUtil.getResourceString(context, ((trackResourceBundleClass != null) ?
        trackResourceBundleClass : (trackResourceBundleClass =
        classForName("oracle.sysman.eml.ecm.resources.TrackResourceBundle"))).getName(),
        "CRITICAL_INTRO_TXT", null);

      data.put("compHelpText", introTxt);

      // The same header string is used both as the page header text and as the input for the page
      // title.
      String hdrStr = EcmUIUtil.getResourceString(context, ((trackResourceBundleClass != null) ?
        trackResourceBundleClass : (trackResourceBundleClass =
        classForName("oracle.sysman.eml.ecm.resources.TrackResourceBundle"))).getName(),
        "CRITICAL_PATCHES_HDR", null);

      data.put("hTxt",hdrStr);
      data.put("title_str", EcmUIUtil.getPageTitle(context, hdrStr));

      String hdr1Str = EcmUIUtil.getResourceString(context, ((trackResourceBundleClass != null) ?
        trackResourceBundleClass : (trackResourceBundleClass =
        classForName("oracle.sysman.eml.ecm.resources.TrackResourceBundle"))).getName(),
        "CRITICAL_ADV_HDR", null);

      data.put("patchAdvisoriesHdr", hdr1Str);

      String hdr2Str = EcmUIUtil.getResourceString(context, ((trackResourceBundleClass != null) ?
        trackResourceBundleClass : (trackResourceBundleClass =
        classForName("oracle.sysman.eml.ecm.resources.TrackResourceBundle"))).getName(),
        "CRITICAL_PATCHESTOAPPLY_HDR", null);

      data.put("patchAdvisoryPatchesHdr", hdr2Str);

      // The rows are built as Object arrays in the order advisory_name, url, impact, abstract,
      // which is the order getAdvisoryList reads by index.
      ArrayList tls1 = getAdvisoriesFromRepos(context, compositeTargetName, compositeTargetType);
      // getAdvisoryList builds a list even when the query gives no rows, so the table appears with
      // its columns but no data.
      SimpleDataObjectList advList = getAdvisoryList(context, tls1);
      if (advList != null)
        data.put("patchAdvisoriesTable", advList);

      // tls1 is reused for the patch rows; getPatchAdvisoryPatchesFromRepos gives null rather than
      // an empty list when nothing matches or the query fails.
      tls1 = getPatchAdvisoryPatchesFromRepos(context, compositeTargetName, compositeTargetType);
      // The composite target is passed on so each patch's destination link carries the same group
      // filter as this page.
      SimpleDataObjectList patchAdvPatchesList = getPatchAdvisoryPatchesList(context, tls1,
        compositeTargetName, compositeTargetType);

      if (patchAdvPatchesList != null)
        data.put("patchAdvisoryPatchesTable", patchAdvPatchesList);

      // The session key is "dataHandlerResult" followed by the page name, so each page keeps its
      // own stored data.
      CommonUtility.setSessionData(context, "dataHandlerResult" + page.getName(), data);

      data.put("node", "okNode");

      // On success the handler stays on the current page rather than navigating elsewhere.
      return (new UIEventResult(page));
    }
    catch (Exception e)
    {
      // Reached for any exception from the resource lookups, the repository queries or the list
      // builders.
      DictionaryData data = new DictionaryData();

      data.put("node", "errNode");

      String msg = EcmUIUtil.getResourceString(context, ((trackResourceBundleClass != null) ?
        trackResourceBundleClass : (trackResourceBundleClass =
        classForName("oracle.sysman.eml.ecm.resources.TrackResourceBundle"))).getName(),
        "ERROR_VIEWING_COMPONENT",  null);

      // Shows the ERROR_VIEWING_COMPONENT message together with the exception, with the previous
      // page from the session used as the page to return to.
      return (
        EcmUtil.displayError(
          msg,
          EcmSessionUtil.getPreviousPage(context, page),
          e,
          context.getServletRequest()));
    }
  }

  /**
   * Turns advisory rows into a table list; each element of tls must be an Object array with at
   * least four String entries: name, URL, impact and abstract, in that order.
   */
  public static SimpleDataObjectList getAdvisoryList(BajaContext context, ArrayList tls)
  {
    String advisoryName = null;
    String advisoryDestination = null;
    String advisoryImpact = null;
    String advisoryAbstract = null;
    SimpleDataObjectList tllist = new SimpleDataObjectList();
    // The block size is 10, the same value used for the patch table.
    tllist.setBlockingSize(10);
    if (tls != null)
    {
      for (int count = 0; count < tls.size(); count++)
      {
        Hashtable oneRow = new Hashtable();
        Object comp[] = (Object [])tls.get(count);

        advisoryName = (String)comp[0];
        // Each null column is left out of the row instead of being put, because a Hashtable throws
        // on null values.
        if (advisoryName != null)
          oneRow.put("advisoryName", advisoryName);

        // The URL column is stored under "destination", a key that is not among the displayed
        // columns in columnInfoArray.
        advisoryDestination = (String)comp[1];
        if (advisoryDestination != null)
          oneRow.put("destination", advisoryDestination);

        advisoryImpact = (String)comp[2];
        if (advisoryImpact != null)
          oneRow.put("advisoryImpact", advisoryImpact);

        advisoryAbstract = (String)comp[3];
        if (advisoryAbstract != null)
          oneRow.put("advisoryAbstract", advisoryAbstract);

        KeyedDisplayItem kdi1 =  new KeyedDisplayItem(oneRow);
        tllist.addItem(kdi1);
      }
    }

    // Create columnInfo and set in the tllist
    String [][] columnInfoArray = {
        { "advisoryName", ((trackResourceBundleClass != null) ?
          trackResourceBundleClass : (trackResourceBundleClass =
          classForName("oracle.sysman.eml.ecm.resources.TrackResourceBundle"))).getName(),
          "ADVISORY_NAME", "yes" },
        { "advisoryImpact", ((trackResourceBundleClass != null) ?
          trackResourceBundleClass : (trackResourceBundleClass =
          classForName("oracle.sysman.eml.ecm.resources.TrackResourceBundle"))).getName(),
          "ADVISORY_IMPACT", "yes" },
        { "advisoryAbstract", ((trackResourceBundleClass != null) ?
          trackResourceBundleClass : (trackResourceBundleClass =
          classForName("oracle.sysman.eml.ecm.resources.TrackResourceBundle"))).getName(),
          "ADVISORY_ABSTRACT", "yes" },
      };

    // Each columnInfoArray entry gives the row key, the resource bundle class name, the resource
    // key for the column header, and the flag "yes".
    ColumnInfo c = ColumnInfo.createColumnInfo(columnInfoArray);
    tllist.setColumnInfo(c);
    //sort by the first item on init
    tllist.setSorted("advisoryName", true);
    // "0" points at the first entry of columnInfoArray, advisoryName, the same column just marked
    // as sorted.
    tllist.sort("0", true);
    return tllist;
  }

  /**
   * Turns patch rows into a table list; each element must be an Object array of nine Strings in
   * the order selected by getPatchAdvisoryPatchesFromRepos: patch id, patch GUID, type, product,
   * release, platform, advisory names, advisory URLs and home count.
   */
  public static SimpleDataObjectList getPatchAdvisoryPatchesList(BajaContext context, ArrayList tls,
    String compositeTargetName, String compositeTargetType)
  {
    SimpleDataObjectList patchsetlist = new SimpleDataObjectList();
    patchsetlist.setBlockingSize(10);

    // A null or empty tls gives a list with column info but no rows.
    if ( (tls != null) && (tls.size() > 0))
    {
      for (int count = 0; count < tls.size(); count++)
      {
        Hashtable oneRow = new Hashtable();
        Object comp[] = (Object [])tls.get(count);

        String patchName = (String)comp[0];
        oneRow.put("patch", patchName);

        // The GUID is not shown as a column; it is used only to build the destination URL.
        String patchGuid = (String)comp[1];
        String eventName = "getMultiListOfOracleHomes";
        // The link names the event "getMultiListOfOracleHomes" and carries the patch GUID, patch
        // name and composite target, so following it keeps the same group filter.
        String link =
          SnapshotUrls.getCriticalPatchDestURL(context.getServletRequest(), patchGuid, patchName,
          eventName, compositeTargetName, compositeTargetType);
        oneRow.put("destination", link);

        String patchType = (String)comp[2];
        if (patchType != null)
          oneRow.put("patchType", patchType);

        String prodName = (String)comp[3];
        if (prodName != null)
          oneRow.put("productName", prodName);

        String release = (String)comp[4];
        if (release != null)
          oneRow.put("release", release);

        String platform = (String)comp[5];
        if (platform != null)
          oneRow.put("platform", platform);

        // Index 6 holds comma-separated advisory names and index 7 the comma-separated URLs for
        // them, listed in the same order.
        String advisoryCommaList = (String)comp[6];
        String advisoryUrlCommaList = (String)comp[7];

        String homesImpacted = (String)comp[8];
        if (homesImpacted != null)
          oneRow.put("homesImpacted", homesImpacted);

        // now use comma list and add urls
        StringBuffer advisoryList = new StringBuffer(500);
        // The two tokenizers are advanced together, so the n-th name is paired with the n-th URL;
        // any URLs beyond the last name are not read.
        StringTokenizer stAdvisory = new StringTokenizer(advisoryCommaList, ",");
        StringTokenizer stAdvisoryUrl = new StringTokenizer(advisoryUrlCommaList, ",");
        if (stAdvisory != null)
        {
          while (stAdvisory.hasMoreTokens())
          {
            String advisoryName = stAdvisory.nextToken();
            String advisoryUrl = stAdvisoryUrl.nextToken();
            // Example: names "A1,A2" with URLs "u1,u2" give "<a href=u1>A1</a> <a href=u2>A2</a>
            // ", each anchor followed by a space.
            link = "<a href=" + advisoryUrl + ">";
            advisoryList.append(link);
            advisoryList.append(advisoryName);
            advisoryList.append("</a> ");
          }
        }

        if (advisoryList != null)
          oneRow.put("advisoryList", advisoryList.toString());

        KeyedDisplayItem kdi1 =  new KeyedDisplayItem(oneRow);
        patchsetlist.addItem(kdi1);
      }
    }

    // Create columnInfo and set in the patchsetlist
    String [][] columnInfoArray = {
        { "patch", ((trackResourceBundleClass != null) ?
          trackResourceBundleClass : (trackResourceBundleClass =
          classForName("oracle.sysman.eml.ecm.resources.TrackResourceBundle"))).getName(),
          "PATCH_NUMBER", "yes" },
        { "patchType", ((trackResourceBundleClass != null) ?
          trackResourceBundleClass : (trackResourceBundleClass =
          classForName("oracle.sysman.eml.ecm.resources.TrackResourceBundle"))).getName(),
          "CW_COLHDR_TYPE", "yes" },
        { "productName", ((trackResourceBundleClass != null) ?
          trackResourceBundleClass : (trackResourceBundleClass =
          classForName("oracle.sysman.eml.ecm.resources.TrackResourceBundle"))).getName(),
          "PRODUCT_NAME", "yes" },
        { "release", ((trackResourceBundleClass != null) ?
          trackResourceBundleClass : (trackResourceBundleClass =
          classForName("oracle.sysman.eml.ecm.resources.TrackResourceBundle"))).getName(),
          "RELEASE", "yes" },
        { "platform", ((trackResourceBundleClass != null) ?
          trackResourceBundleClass : (trackResourceBundleClass =
          classForName("oracle.sysman.eml.ecm.resources.TrackResourceBundle"))).getName(),
          "PLATFORM", "yes" },
        { "advisoryList", ((trackResourceBundleClass != null) ?
          trackResourceBundleClass : (trackResourceBundleClass =
          classForName("oracle.sysman.eml.ecm.resources.TrackResourceBundle"))).getName(),
          "ADVISORY_NAME", "yes" },
        { "homesImpacted", ((trackResourceBundleClass != null) ?
          trackResourceBundleClass : (trackResourceBundleClass =
          classForName("oracle.sysman.eml.ecm.resources.TrackResourceBundle"))).getName(),
          "HOMES_IMPACTED", "yes" },

      };

    // Same column setup as the advisory table, with seven displayed columns; the advisory-list
    // column reuses the ADVISORY_NAME header.
    ColumnInfo c = ColumnInfo.createColumnInfo(columnInfoArray);
    patchsetlist.setColumnInfo(c);
    patchsetlist.setSorted("patch", true);
    // Sorts on the first column entry, patch, matching the setSorted call above.
    patchsetlist.sort("0", true);
    return patchsetlist;
  }

  /**
   * Returns the advisories named in non-ignored violation rows of the Oracle host rule "Critical
   * Patch Advisories for Oracle Homes", joined with mgmt_bug_advisory for URL, impact and
   * abstract.
   */
  public static ArrayList getAdvisoriesFromRepos(BajaContext context, String compositeTargetName,
    String compositeTargetType)
  throws RepositoryOperationException, SQLException
  {

    // Both arrays line up by position with the four selected columns; the size limits are 128 for
    // name, 256 for URL, 128 for impact and 1024 for abstract.
    int  [] returnTypes       = new int  []{1, 1, 1, 1};
    int  [] maxSizesForVARCHAR = new int [] { 128,256,128, 1024};

    // Filtering applies only when both values are non-null; one of them alone gives the unfiltered
    // query.
    boolean filterByGroup = (compositeTargetName != null) && (compositeTargetType != null);

    ArrayList rows = null;

    // Unfiltered: every advisory name found in a violation row of the rule on any host target.
    if (!filterByGroup)
    {
      rows = TrackUtilities.executePreparedStatement(TrackUtilities.getConnection(context),
       "select unique a.advisory_name, a.url, a.impact, a.abstract from mgmt_bug_advisory a, "+
       "(select unique rv.column_value from mgmt_policy_rule p, mgmt_policy_violations v, "+
       "mgmt_policy_violation_rows r, mgmt_policy_violation_values rv, "+
       "mgmt_targets t where p.author = 'Oracle' and p.target_type = 'host' "+
       "and p.category = 'Configuration' and p.rule_name = 'Critical Patch Advisories for Oracle Homes' "+
       "and p.rule_id = v.rule_id and v.violation_id = r.violation_id "+
       "and nvl(r.ignored_flag,'N') <> 'Y' and r.row_Id = rv.row_id "+
       "and rv.column_name = 'ADVISORY_NAME' and t.target_guid = v.target_guid ) rv "+
       "where a.advisory_name = rv.column_value ",

        null,//paramTypes
        null,//paramValues
        returnTypes,//returnTypes
        maxSizesForVARCHAR,//maxSizes
        false
      );
    }
    else
    {
      // The parameter list holds one Object array whose two values bind, in order, to the
      // composite target name and type placeholders.
      int []paramTypes = new int []{1, 1};
      ArrayList params = new ArrayList(1);
      params.add(new Object[] {compositeTargetName, compositeTargetType});

      // Filtered: a violation row counts only when its host is the host of a group member that has
      // an OracleHome property and the row's HOME_LOCATION and HOST_NAME values match that home
      // and host name.
      rows = TrackUtilities.executePreparedStatement(TrackUtilities.getConnection(context),
        "select a.advisory_name, a.url, a.impact, a.abstract from mgmt_bug_advisory a, "+
        "(select unique arv.column_value as unique_advs from mgmt_policy_rule p, "+
        "mgmt_policy_violations v, mgmt_policy_violation_rows r, mgmt_policy_violation_values arv, "+
        "mgmt_policy_violation_values hrv, mgmt_policy_violation_values orv, "+
        "(select unique h.target_guid as host_guid, h.host_name as host_name, "+
        "p.property_value as home_location from mgmt_targets t, mgmt_targets h, mgmt_target_properties p, "+
        "mgmt$group_flat_memberships m where m.composite_target_name = ? and "+
        "m.composite_target_type = ? and m.member_target_guid = t.target_guid and "+
        "t.host_name = h.target_name and h.target_type = 'host' and p.target_guid = t.target_guid "+
        "and p.property_name  = 'OracleHome') t "+
        "where p.author = 'Oracle' and p.target_type = 'host' and p.category = 'Configuration' "+
        "and p.rule_name = 'Critical Patch Advisories for Oracle Homes' and p.rule_id = v.rule_id "+
        "and v.target_guid = t.host_guid and v.violation_id = r.violation_id "+
        "and nvl(r.ignored_flag,'N') <> 'Y' and r.row_Id = arv.row_id "+
        "and arv.column_name = 'ADVISORY_NAME' and r.row_Id = hrv.row_id "+
        "and hrv.column_name = 'HOME_LOCATION' and hrv.column_value = t.home_location "+
        "and r.row_Id = orv.row_id and orv.column_name = 'HOST_NAME' and orv.column_value = t.host_name) "+
        "rv where a.advisory_name = rv.unique_advs",
        paramTypes,
        params,
        returnTypes,//returnTypes
        maxSizesForVARCHAR, //maxSizes
        false
      );
    }

    // The rows come back just as executePreparedStatement returned them, with no empty-to-null
    // change like the one in getPatchAdvisoryPatchesFromRepos.
    return rows;
  }

  /**
   * Reads patch rows from the repository table functions through a plain JDBC statement instead of
   * TrackUtilities.executePreparedStatement.
   */
  public static ArrayList getPatchAdvisoryPatchesFromRepos(BajaContext context,
    String compositeTargetName, String compositeTargetType) throws
           RepositoryOperationException, SQLException
  {
    ArrayList result = new ArrayList();
    // As in getAdvisoriesFromRepos, both name and type must be non-null for the group filter to
    // apply.
    boolean filterByGroup = (compositeTargetName != null) && (compositeTargetType != null);

    OracleConnection repConn = TrackUtilities.getConnection(context);

    PreparedStatement stmt = null;
    ResultSet rs = null;
    // The filtered form passes the group to CPF_PAGE_INFO_FILTER_BY_GROUP and casts its result to
    // MGMT_BUG_PATCH_ADVISORIES_LIST so TABLE() can read it; both forms select the same nine
    // columns in the same order.
    String sql = (filterByGroup) ?
      "select patch_id, patch_guid, patch_type, product_name, release_name, platform_name, alerts, urls, home_count from "+
      "TABLE( CAST ( MGMT_ECM_POLICY.CPF_PAGE_INFO_FILTER_BY_GROUP(?, ?) AS MGMT_BUG_PATCH_ADVISORIES_LIST) )"
      :
      "select patch_id, patch_guid, patch_type, product_name, release_name, platform_name, alerts, urls, home_count from TABLE( MGMT_ECM_POLICY.CPF_PAGE_INFO )";

    try
    {
       stmt = repConn.prepareStatement(sql);
       // Parameters are bound only for the filtered SQL, which is the only form with placeholders.
       if (filterByGroup)
       {
         stmt.setString(1, compositeTargetName);
         stmt.setString(2, compositeTargetType);
       }
       rs = stmt.executeQuery();
       while (rs.next())
       {
         // Each column is read as a String by position, so getPatchAdvisoryPatchesList sees the
         // nine values in select order.
         Object row []= new Object[9];
         row[0] = rs.getString(1);
         row[1] = rs.getString(2);
         row[2] = rs.getString(3);
         row[3] = rs.getString(4);
         row[4] = rs.getString(5);
         row[5] = rs.getString(6);
         row[6] = rs.getString(7);
         row[7] = rs.getString(8);
         row[8] = rs.getString(9);
         result.add(row);
       }
    }
    catch (SQLException e)
    {
      // The SQLException is logged and not rethrown, so rows read before the failure are still
      // returned.
      StringWriter stack = new StringWriter( 1000);
      e.printStackTrace( new PrintWriter( stack));
      logger.error( stack.toString());
    }
    finally
    {
      // Statement and result set are closed on every path.
      JDBCUtil.close( stmt, rs);
    }

    // An empty result, including one caused by an error before the first row, is returned as null.
    if (result.isEmpty())
      return null;

    return result;
  }

  /**
   * Returns true when the host has at least one non-ignored violation row of the advisory rule for
   * the given Oracle home; a missing argument or a SQL error gives false.
   */
  public static boolean hasCriticalPatchAdvisory(OracleConnection repConn,
    String hostName, String homeLocation)
  {
    if (repConn == null || hostName == null || homeLocation == null) {
      return false;
    }

    PreparedStatement stmt = null;
    ResultSet rs = null;
    boolean hasAdvisory = false;

    try
    {
      // The query binds host name first and home location second; rownum = 1 stops it after the
      // first match, since only existence is needed.
      stmt = repConn.prepareStatement
        ("select 1 , t.target_name, " +
         "hrv.column_value from mgmt_policy_rule p, mgmt_policy_violations v, " +
         "mgmt_policy_violation_rows r, mgmt_policy_violation_values hrv," +
         " mgmt_policy_violation_values orv, mgmt_targets t where p.author = 'Oracle' " +
         "and p.target_type = 'host' and p.category = 'Configuration' and " +
         "p.rule_name = 'Critical Patch Advisories for Oracle Homes' and " +
         "p.rule_id = v.rule_id and t.target_name = ? and t.target_type = 'host' and " +
         "v.target_guid = t.target_guid and " +
         "v.violation_id = r.violation_id and nvl(r.ignored_flag,'N') <> 'Y' " +
         "and r.row_Id = hrv.row_id and hrv.column_name = 'HOME_LOCATION' " +
         "and hrv.column_value = ? and r.row_Id = orv.row_id " +
         "and orv.column_name = 'HOST_NAME' " +
         "and orv.column_value = t.target_name and rownum = 1");

      stmt.setString(1, hostName);
      stmt.setString(2, homeLocation);
      rs = stmt.executeQuery();
      // One returned row is enough to mean the home has an advisory; an empty result leaves false.
      hasAdvisory = (rs.next());
    }
    catch (SQLException se)
    {
      StringWriter stack = new StringWriter( 1000);
      se.printStackTrace(new PrintWriter(stack));
      logger.error( stack.toString());
    }
    finally
    {
      JDBCUtil.close( stmt, rs);
    }

    return hasAdvisory;
  }

  /**
   * Fetches the repository connection from the page; if none is obtained, the connection
   * overload's null check returns false.
   */
  public static boolean hasCriticalPatchAdvisory(PageInfo pageInfo, String hostName, String homeLocation)
  {
    if (pageInfo == null || hostName == null || homeLocation == null)
      return false;

    OracleConnection repConn = getRepConnection(pageInfo);
    return hasCriticalPatchAdvisory(repConn, hostName, homeLocation);
  }


  /**
   * Counts the non-ignored violation rows of the advisory rule for one host and Oracle home and
   * returns the count as a String.
   */
  public static String getCriticalPatchAdvisoryCount(OracleConnection repConn,
    String hostName, String homeLocation) {

    // Missing input gives null, which differs from the "0" returned when the query finds nothing
    // or fails.
    if (repConn == null || hostName == null || homeLocation == null) {
      return null;
    }

    PreparedStatement stmt = null;
    ResultSet rs = null;
    int count = 0;

    try
    {
       // The count is over violation rows whose HOST_NAME value equals the host target name and
       // whose HOME_LOCATION value equals the given home, with parameters bound in that order.
       stmt = repConn.prepareStatement("select count(*) from mgmt_policy_rule p, mgmt_policy_violations v, " +
       "mgmt_policy_violation_rows r, mgmt_policy_violation_values hrv, mgmt_policy_violation_values orv, " +
       "mgmt_targets t where p.author = 'Oracle' and p.target_type = 'host' and p.category = 'Configuration' " +
       "and p.rule_name = 'Critical Patch Advisories for Oracle Homes' and p.rule_id = v.rule_id " +
       "and t.target_name = ? and t.target_type = 'host' and v.target_guid = t.target_guid " +
       "and v.violation_id = r.violation_id and nvl(r.ignored_flag,'N') <> 'Y' " +
       "and r.row_Id = hrv.row_id and hrv.column_name = 'HOME_LOCATION' " +
       "and r.row_Id = orv.row_id " +
       "and orv.column_name = 'HOST_NAME' " +
       "and orv.column_value = t.target_name and hrv.column_value = ?");

       stmt.setString(1, hostName);
       stmt.setString(2, homeLocation);
       rs = stmt.executeQuery();
       if (rs.next())
         count = rs.getInt(1);
    }
    catch (SQLException se)
    {
      StringWriter stack = new StringWriter( 1000);
      se.printStackTrace(new PrintWriter(stack));
      logger.error( stack.toString());
    }
    finally
    {
       JDBCUtil.close( stmt, rs);
    }

    // Example: three matching rows give "3"; a SQLException leaves count at 0 and gives "0".
    return (Integer.toString(count));
  }

 /**
  * Same lookup through a PageInfo; a null connection from getRepConnection makes the connection
  * overload return null.
  */
 public static String getCriticalPatchAdvisoryCount(PageInfo pageInfo,
   String hostName, String homeLocation)
 {
   if (pageInfo == null || hostName == null || homeLocation == null)
     return null;

   OracleConnection repConn = getRepConnection(pageInfo);
   return getCriticalPatchAdvisoryCount(repConn, hostName, homeLocation);
  }

  /**
   * Looks up the ConnectionService registered in the servlet context under the service class name
   * and asks it for a connection for the current request.
   */
  protected static OracleConnection getRepConnection(PageInfo pageInfo)
  {
    OracleConnection repConn = null;

    if(pageInfo != null){
        ConnectionService l_connSrv = (ConnectionService) ServiceUtil.
          getService(pageInfo.getServletContext(),((connectionServiceClass != null) ?
            connectionServiceClass : (connectionServiceClass =
              classForName("oracle.sysman.emSDK.svc.conn.ConnectionService"))).getName());
        try{
            // A SQLException from getConnection is dropped, so the caller gets null and must
            // handle a missing connection.
            repConn =
              (OracleConnection)l_connSrv.
                getConnection(pageInfo.getServletRequest());
        }catch(SQLException se){
        }
    }
    return repConn;
  }

  /**
   * Converts the checked ClassNotFoundException into NoClassDefFoundError, an Error, so the inline
   * cache expressions can be used in field initialisers and argument lists without try blocks.
   */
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
