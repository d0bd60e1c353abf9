/*
 * Serves the monitoring page that shows the latest collection error recorded for one metric of one
 * target. doLoad runs when the page loads. It checks the target, type and metric request
 * parameters and sends the request to a page named "error" if any check fails; otherwise it sets
 * the help topic and renders the page. getMetricErrorMessageData builds the data for rendering. It
 * queries the current metric errors for the target, metric and collection name read from page
 * properties, and returns a dictionary. Its "node" entry is "okNode" when the dictionary holds the
 * error details, or "errNode" when it holds an explanatory message.
 */
package oracle.sysman.eml.mntr.metrics;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * All members are static, so the class keeps no per-request state; only the shared logger lives at
 * class level.
 */
public class MetricErrorMessageDataObject implements Constants
{
  /**
   * The logger we should use for all logging.
   */
  private static final Category m_log = Category.getInstance(oracle.sysman.eml.mntr.metrics.MetricErrorMessageDataObject.class);

  /**
   * Returns an EventResult for the same page when the parameters pass, or a UIEventResult aimed at
   * the "error" page carrying the validation messages.
   */
  public static EventResult doLoad(BajaContext bajaCtx, Page page, PageEvent pgEv)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("In MetricErrorMessageDataObject.doLoad");
      m_log.debug("Page name: "+page.getName());
    }

    EventResult res = null;
    String[] params = null;     // required parameters
    MessageData msgData;        // message data to render pre loading
    boolean error;              // error during page parameter verification
    // Initialize the data to render for the next page
    params = new String[] {"target", "type", "metric"};
    msgData = new MessageData();
    // checkParams returns true when a required parameter has a problem, and records the messages
    // for that problem in msgData.
    error = PageUtil.checkParams(page, params, msgData);

    // verify page required parameters
    if (error)
    {
        // There was a problem with the parameters
        m_log.error("Error occured in initial message page property validation ");
        Page errorPage = new Page("error");
        UIEventResult errResult = new UIEventResult(errorPage);
        // The messages gathered by checkParams become the error page's data provider, so that page
        // can show which parameter failed.
        errResult.setDataProvider(msgData.toDataProvider());
        res = errResult;
    }
    else
    {
        //The page will be rendered. ensure the page help topic is set.
         setupHelp(bajaCtx, page);

         if (m_log.isDebugEnabled())
         {
            m_log.debug("No error occured in initial message page property validation ");
         }
        // If we loaded page properties as arguments, duplicate them as page properties

        PageUtil.decodePageProperties(page);
        // The result keeps the original page, so it renders with the properties decoded just
        // above.
        res = new EventResult(page);
    }

    return res;
  }

  /**
   * Returns the dictionary built by getMetricErrorMessageDetails as the page's DataObject.
   */
  public static DataObject getMetricErrorMessageData(RenderingContext rc, String viewCacheNS, String viewCacheName)
  {
      BajaContext bajaCtx = BajaRenderingContext.getBajaContext(rc);
      Page page = BajaRenderingContext.getPage(rc);

      DictionaryData data = getMetricErrorMessageDetails(rc);
      return data;
  }

  /**
   * Only the page named "monitoring/metricErrorMessage" gets a specific help topic id; for any
   * other page name, the initial value of helpID is passed to Help.setHelpTopic.
   */
  private static void setupHelp(BajaContext ctx, Page page)
  {
    String helpID = "";
    String curPageName = page.getName();
    if (m_log.isDebugEnabled())
      m_log.debug("setting help for page: " + curPageName);

    if (curPageName.equals("monitoring/metricErrorMessage"))
        helpID = "alert_cs_error_details_page";

    Help.setHelpTopic(ctx,helpID);
  }

  /**
    * <p>A data object that gets error messages for the error message page.</p>
    */
   private static DictionaryData getMetricErrorMessageDetails(RenderingContext rc)
   {
       // All four lookup values come from page properties, which doLoad decoded earlier. doLoad's
       // parameter check covers target, type and metric, but not collName.
       Page page = BajaRenderingContext.getPage(rc);
       BajaContext ctx = BajaRenderingContext.getBajaContext(rc);
       HttpServletRequest req = ctx.getServletRequest();
       ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), req);
       String targetName = page.getProperty("target");
       String targetType = page.getProperty("type");
       String metricName = page.getProperty("metric");
       String collName = page.getProperty("collName");

       DictionaryData data = new DictionaryData();

       ConnectionService conn = (ConnectionService)ServiceUtil.getService(ctx, ConnectionService.class.getName());
       Connection dbConn = null;
       PreparedStatement stmt = null;
       ResultSet rset = null;
       Exception e = null;

       String mTargetName = null;
       String mTargetType = null;
       String mTargetTypeDisplayName = null;
       String message = "";

       try
       {
           // A connection is taken per call and is released in the finally block together with the
           // statement and result set, on both success and failure.
           dbConn = conn.getConnection(ctx.getServletRequest());

           // Joins targets, metrics and current errors. metric_column = ' ' selects the
           // metric-level row, and type_meta_ver must match the target's. Each category property
           // must equal the target's or be ' '. Only rows with a non-null error message count, and
           // ordering by collection_timestamp descending puts the newest error first.
           String sqlStr = "SELECT tgt.target_name, tgt.target_type, tgt.type_display_name, met.metric_name, "
           + "    met.metric_label, met.metric_label_nlsid, err.coll_name, err.collection_timestamp, "
           + "    err.metric_error_message, err.metric_error_type FROM mgmt_targets tgt, mgmt_metrics met, mgmt_current_metric_errors err "
           + "WHERE tgt.target_name = ? AND tgt.target_type = ? "
           + "  AND met.target_type = tgt.target_type "
           + "  AND met.metric_name = ? and metric_column = ' ' "
           + "  AND met.type_meta_ver = tgt.type_meta_ver "
           + " AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ') "
           + " AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ') "
           + " AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ') "
           + " AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ') "
           + " AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ') "
           + " AND err.target_guid = tgt.target_guid "
           + "  AND err.metric_guid = met.metric_guid "
           + "  AND err.coll_name = ? "
           + " AND err.metric_error_message IS NOT NULL "
           + "ORDER BY err.collection_timestamp DESC";

           stmt = dbConn.prepareStatement(sqlStr);
           stmt.setString(1, targetName);
           stmt.setString(2, targetType);
           stmt.setString(3, metricName);
           stmt.setString(4, collName);
           rset  = stmt.executeQuery();

           // Column positions are looked up by name once, so the reads below do not depend on the
           // order of the SELECT list.
           int ti, tyi, tdi, mi, mli, mlid, cid, ts, meo, eti;
           ti = rset.findColumn("target_name");
           tyi = rset.findColumn("target_type");
           tdi = rset.findColumn("type_display_name");
           mi = rset.findColumn("metric_name");
           mli = rset.findColumn("metric_label");
           mlid = rset.findColumn("metric_label_nlsid");
           cid = rset.findColumn("coll_name");
           ts = rset.findColumn("collection_timestamp");
           meo = rset.findColumn("metric_error_message");
           eti = rset.findColumn("metric_error_type");
           // Only the first row, which is the most recent error given the descending order, is
           // used; any older rows are ignored.
           if((rset != null) && rset.next())
           {
             mTargetName = rset.getString(ti);
             mTargetType = rset.getString(tyi);
             mTargetTypeDisplayName = rset.getString(tdi);
             String metricLabel = rset.getString(mli);
             String metricLabeName = rset.getString(mi);
             String metricLabelNLSID = rset.getString(mlid);
             // The label is localized with its NLS id; if that yields null, the internal metric
             // name is shown instead.
             metricLabel = TargetMetricUtil.getLocalizedLabel(req, mTargetType, metricLabel, metricLabelNLSID);
             if(metricLabel == null)
               metricLabel = metricLabeName;

             // A null collection name becomes a single space, which trims to empty, so the UDM
             // suffix below is skipped.
             String mCollName = rset.getString(cid);
             if (mCollName == null)
               mCollName = " ";
             // For UDM metrics, the collection name is appended to the label; for example, label
             // "User Metric" with collection "cpu_check" shows as "User Metric: cpu_check".
             if (metricLabeName.equals("UDM") && mCollName.trim().length() > 0)
               metricLabel = metricLabel + ": "+mCollName;

             Timestamp collTS = rset.getTimestamp(ts);
             String collectionTSString = NLSUtil.getFormattedDate(ctx, collTS);

             message = rset.getString(meo);
             if(message == null)
                 message = "";
                 
             // The row is shown only if its target name, type and metric name equal the requested
             // values under Java string equality; a mismatch is reported the same way as an empty
             // result.
             if (targetName.equals(mTargetName) && targetType.equals(mTargetType) && metricName.equals(metricLabeName))
             {
                 data.put("targetName", mTargetName);
                 data.put("typeName", mTargetTypeDisplayName);
                 data.put("metricName", metricLabel);
                 data.put("collectionTSString", collectionTSString);
                 data.put("message", message);
                 data.put("node", "okNode");
                 // An error type of 0 maps to the COLLECTION_FAILURE text; any other value maps to
                 // COLLECTION_PROBLEM.
                 int errorType = rset.getInt(eti);
                 if (errorType == 0)
                    data.put("errorType",  rb.getString("COLLECTION_FAILURE"));
                 else
                    data.put("errorType",  rb.getString("COLLECTION_PROBLEM"));
             }
             else
             {
                 data.put("node", "errNode");
                 data.put("errMsg", rb.getString("NO_METRIC_DATA_FOUND_MSG"));
             }
           }
           else
           {
              data.put("node", "errNode");
              data.put("errMsg", rb.getString("NO_METRIC_DATA_FOUND_MSG"));
           }
           // The page title is added only when the query completes; the SQLException path returns
           // before reaching this line.
           data.put("pageTitle", MntrUtil.getFormattedPageTitle(req,rb.getString("ERROR_DETAILS")));
       } // try
       catch(SQLException sqle)
       {
           // On a database failure, the exception text itself becomes errMsg under "errNode". The
           // finally block still closes the JDBC resources before this return takes effect.
           m_log.error("SQL Exception occurred for getMetricErrors : " + sqle.toString(), sqle);
           data.put("node", "errNode");
           data.put("errMsg", sqle.toString());
           return data;
       }
       finally
       {
           JDBCUtil.close(dbConn, stmt, rset);
       }
       return data;
   } // Method
}
