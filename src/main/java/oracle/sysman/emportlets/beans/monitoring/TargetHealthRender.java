/*
 * Builds the target-health portlet table, with targets as rows, a status column, and one column
 * per metric/column pair. The constructor first takes the saved customization and then lets
 * request parameters override it, so m_tgts, m_ttype, m_metrics and m_columns hold the selection
 * in effect. getSQL builds the query from that selection, and handleData reads its rows into
 * m_targets. generateTable turns m_targets into a TableUIDataSourceImpl, drops rows rejected by
 * the only-targets-in-alert setting, and caches the table. m_metrics, m_columns and m_headerLbl
 * are parallel vectors that share one index.
 */
package oracle.sysman.emportlets.beans.monitoring;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.data.TableUIDataSourceImpl;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emportlets.beans.util.FloatMultiComparator;
import oracle.sysman.emportlets.beans.util.PortletUtil;
import oracle.sysman.emportlets.beans.util.StringComparator;
import oracle.sysman.emportlets.beans.util.URLUtil;
import oracle.sysman.emportlets.beans.util.dataSource.MetricColumnData;
import oracle.sysman.emportlets.beans.util.dataSource.TargetData;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Priority;

/**
 *       TargetHealthRender has the underlying implementation for User
 * Interface of TargetHealth Portlet. TargetHealthRender provides a view of
 * status and Alerts for list of given Targets on rows and Metrics on columns.
 * TargetHealth displays data in table format.
 */
public class TargetHealthRender extends BaseRender {
  /**
   * Used when neither the customization nor the page gives a target type; an em1191th_type
   * parameter that is present but blank also resets to this value.
   */
  private static final String DEFAULT_TARGET_TYPE = "oracle_database";

  /**
   * Holds one header label per metric position; generateTable later inserts the target-name and
   * status labels in front, so its size then matches getColumnTypes().
   */
  private Vector m_headerLbl;
  /**
   * Holds the selected target names, from the customization or from the comma-separated
   * em1191th_tgts parameter; generateTable may rebuild it from the targets actually found.
   */
  private Vector m_tgts;
  /**
   * Entry i here pairs with entry i of m_columns; every loop over metrics reads both vectors at
   * the same index and assumes they are the same size.
   */
  private Vector m_metrics;
  private Vector m_columns;
  /**
   * Internal target type, passed to the query and used as the argument of the no-data messages.
   */
  private String m_ttype;
  /**
   * Kept for the isCustomized check and for the only-targets-in-alert filter in showRowInTable.
   */
  private TargetHealthCustomization m_cust;

  /**
   * Log category passed to every log call in this class.
   */
  private String cat = "emportlets.beans.monitoring.TargetHealthRender";

  /**
   * Only hands the servlet objects to the base class; none of the selection vectors are created
   * here.
   */
  public TargetHealthRender(ServletContext app, HttpSession session, ServletRequest request) {
    super(app, session, request);
  }

  /**
   * Order matters: defaults from the customization come first so that initPageParams can override
   * them. Data is fetched only when initTable returns false and the customization is marked as
   * customized.
   */
  public TargetHealthRender(TargetHealthCustomization cust, ServletContext app, HttpSession session, ServletRequest request) {
    super(app, session, request);
    initDefaults(cust);
    initPageParams(cust);
    if (!initTable() && cust.isCustomized()) {
      getData();
    }
  }

  public String getSelectedTargetType() {
    return m_ttype;
  }

  public Vector getSelectedTargets() {
    return m_tgts;
  }

  /**
   * Rebuilds the "metric (column)" display strings from the paired vectors, for example metric
   * "Load" with column "cpuUtil" gives "Load (cpuUtil)".
   */
  public Vector getSelectedMetrics() {
    Vector mets = new Vector();
    // Loop through # of metrics we show, combine metric and column
    // and add to display vector; m_columns.size() should be equal to
    // m_metrics.size()
    for (int i = 0; i < m_metrics.size(); i++) {
      // The capacity adds 4 to both lengths, which covers the three characters of " (" and ")".
      StringBuffer t = new StringBuffer(((String) m_metrics.elementAt(i)).length() + ((String) m_columns.elementAt(i)).length() + 4);
      t.append((String) m_metrics.elementAt(i));
      t.append(" (");
      t.append((String) m_columns.elementAt(i));
      t.append(")");
      mets.addElement(t.toString());
    }
    return mets;
  }

  /**
   * The result carries only the targets and the display-form metrics; no other customization
   * settings are carried over.
   */
  public TargetHealthCustomization getTargetHealthCustomization() {
    TargetHealthCustomization thc = new TargetHealthCustomization();
    thc.setSelectedTargets(m_tgts);
    thc.setSelectedMetrics(getSelectedMetrics());
    return thc;
  }

  /**
   * Resets every selection vector and then fills it from the customization; a null customization
   * leaves empty lists and the default type.
   */
  protected void initDefaults(TargetHealthCustomization thc) {
    m_cust = thc;
    // initializes common display elements
    super.initDefaults(thc);

    // cache data
    m_tgts = new Vector();
    if ((thc != null) && (thc.getSelectedTargets() != null)) {
      m_tgts = thc.getSelectedTargets();
    }
    if ((thc != null) && (thc.getInternalTargetType() != null)) {
      m_ttype = thc.getInternalTargetType();
    } else {
      m_ttype = DEFAULT_TARGET_TYPE;
    }
    m_metrics = new Vector();
    m_columns = new Vector();
    m_headerLbl = new Vector();
    Vector selectedMetrics = null;

    // get metrics and columns

    if ((thc != null) && (thc.getSelectedMetrics() != null)) {
      selectedMetrics = thc.getSelectedMetrics();
    }

    // loop through metrics and columns
    if ((selectedMetrics != null) && (selectedMetrics.size() > 0)) {
      for (int i = 0; i < selectedMetrics.size(); i++) {
        String tmpStr = (String) selectedMetrics.elementAt(i);
        // Each display string is split into its metric and column parts and trimmed; both are
        // added in the same step, so index i stays paired.
        String metric = BaseCustomization.getMetricFromDisplay(tmpStr).trim();
        String column = BaseCustomization.getColumnFromDisplay(tmpStr).trim();

        m_metrics.addElement(metric);
        m_columns.addElement(column);
      }
      // Labels are built only when at least one metric was selected. With none, all three vectors
      // stay empty and handleData fills them from the query rows.
      addColumnHeaders();
    }
    // Any value other than exactly "true" hides the legend.
    if ((thc != null) && (!thc.getShowLegend().equals("true"))) {
      setShowLegend(false);
    }
  }

  /**
   * A null customization skips every override, including the base class's page parameters.
   */
  protected void initPageParams(TargetHealthCustomization cust) {
    if (cust == null)
      return;

    super.initPageParams(cust);

    String pageTgts = PortletUtil.getParameter(m_request, "em1191th_tgts");
    // A missing or blank parameter keeps the customization's targets; otherwise the list is
    // replaced, not merged.
    if ((pageTgts != null) && (pageTgts.trim().length() > 0)) {
      m_tgts = new Vector();
      BaseCustomization.parseTokensToVector(m_tgts, pageTgts, ",");
    }
    String pageType = PortletUtil.getParameter(m_request, "em1191th_type");
    // An absent parameter keeps the current type, while a present but blank one falls back to the
    // default.
    if (pageType != null) {
      if (pageType.trim().length() > 0) {
        m_ttype = pageType;
      } else {
        m_ttype = DEFAULT_TARGET_TYPE;
      }
    }
    String metricNames = PortletUtil.getParameter(m_request, "em1191th_mets");
    String metricColumns = PortletUtil.getParameter(m_request, "em1191th_metcols");
    // Metrics are replaced only when both lists are non-blank. The three vectors are recreated
    // together so labels stay aligned, and the two comma lists are paired by position, so their
    // counts must match.
    if ((metricNames != null) && (metricColumns != null) && (metricNames.trim().length() > 0) && (metricColumns.trim().length() > 0)) {
      m_metrics = new Vector();
      m_columns = new Vector();
      m_headerLbl = new Vector();
      BaseCustomization.parseTokensToVector(m_metrics, metricNames, ",");
      BaseCustomization.parseTokensToVector(m_columns, metricColumns, ",");
      addColumnHeaders();
    }
    String showLegend = PortletUtil.getParameter(m_request, "em1191th_showlegend");
    // Only a present value other than "true" hides the legend; nothing here turns it back on.
    if ((showLegend != null) && (!showLegend.equals("true"))) {
      setShowLegend(false);
    }
  }

  protected String getSQL() {
    return SQLStatements.getTargetMetricView(m_ttype, m_tgts, m_metrics, m_columns);
  }

  /**
   * Reads the query rows into TargetData objects grouped by the target guid in column 3. The rows
   * of one target must come one after another, because only a change from the previous guid starts
   * a new TargetData. rows, tgt and met are used only for the final log line.
   */
  protected void handleData(ResultSet rs) {
    log(cat, "Handling Data");

    int rows = 0;
    int met = 0;
    int tgt = 0;

    try {
      // Starts as a single space, so the first row starts a new target unless its guid is that
      // same string.
      String curTguid = " ";
      TargetData curTd = null;
      rs.setFetchSize(100);
      while ((rs != null) && rs.next()) {
        rows++;
        // Columns 1, 2, 4, 5 and 15 describe the target; columns 6 to 14, 16 and 17 describe the
        // metric column in this row.
        String tguid = rs.getString(3);

        // ---- Create MetricColumnData objects for each row of result set ----
        //
        MetricColumnData mcd = new MetricColumnData(rs.getString(6));
        mcd.setDisplayName(rs.getString(7));
        mcd.setGuid(rs.getString(8));
        mcd.setMetricName(rs.getString(9));
        mcd.setMetricDisplayName(rs.getString(10));
        mcd.setCurStatus(rs.getInt(13));

        // strip leading and trailing white space from the current value
        String cv = rs.getString(14);
        if (cv != null) {
          cv = cv.trim();
        }
        mcd.setCurValue(cv);

        mcd.setShortName(rs.getString(11));
        mcd.setIsForSummary(rs.getString(12));
        // Set the warning and critical thresholds
        mcd.setWarningThreshold(rs.getString(16));
        mcd.setCriticalThreshold(rs.getString(17));

        // Metric/column pairs already in the list are not added again.
        boolean insert = true;
        // This scan runs for every row and matches on both the metric name and the column name.
        // Pairs not yet known are appended with their short name as the label, so with no selected
        // metrics the columns follow the order of the query rows. For example, rows for (Load,
        // cpu) and then (Load, mem) give two columns in that order.
        for (int i = 0; i < m_metrics.size(); i++) {
          if (m_metrics.elementAt(i).equals(mcd.getMetricName()) && m_columns.elementAt(i).equals(mcd.getName())) {
            insert = false;
          }
        }
        if (insert) {
          // Set the table metrics/columns/headerLabels for
          // single-metric-column table entries
          m_metrics.addElement(mcd.getMetricName());
          m_columns.addElement(mcd.getName());
          m_headerLbl.addElement(mcd.getShortName());
        }
        // ****** Now the TargetHealth specific code ******/

        // If current target is the last target we had?
        if (curTguid.equals(tguid)) {
          // A value that is null, or the literal text "null" in any case, is skipped; met is
          // incremented only on this path.
          if ((mcd.getCurValue() != null) && (!mcd.getCurValue().equalsIgnoreCase("null"))) {
            curTd.addMetric(mcd);
            met++;
          }
          continue; // while loop
        }

        tgt++;

        // new target instance
        curTd = new TargetData(rs.getString(1));
        curTd.setGuid(tguid);
        curTd.setType(rs.getString(2));
        curTd.setDisplayName(rs.getString(4));
        curTd.setDisplayType(rs.getString(5));
        curTd.setCurStatus(rs.getInt(15));

        // if there is data, add the metric
        if ((mcd.getCurValue() != null) && (!mcd.getCurValue().equalsIgnoreCase("null"))) {
          curTd.addMetric(mcd);
        }
        // Set original target data without regard to the rows.
        m_targets.addRow(curTd);
        curTguid = tguid;
      }
      log(cat, "Closing Result Set");
    } catch (SQLException e) {
      log(Priority.ERROR,
          cat,
          new StringBuffer().append("Error in handling: ").append(e.toString()).toString());

      log(Priority.ERROR,
          cat,
          new StringBuffer().append("Error in handling: ").append(e.fillInStackTrace()).toString());

    } finally {
      // The result set is closed even when reading fails. The SQLException is only logged, so
      // m_targets may hold just the rows read before the error.
      JDBCUtil.close(rs);
    }
    log(new StringBuffer().append("Total Rows: ").append(rows).append(", Targets: ").append(tgt).append(", Metrics: ").append(met).toString());
  }

  /**
   * Returns two fixed leading column types plus one type per metric; for example, 3 metrics give a
   * length of 5, namely [100, 101, 103, 103, 103].
   */
  public int[] getColumnTypes() {
    int[] colTypes = new int[1 + 1 + m_metrics.size()];
    colTypes[0] = 100;
    colTypes[1] = 101;

    for (int ii = 2; ii < colTypes.length; ii++) {
      colTypes[ii] = 103;
    }
    return colTypes;
  }

  /**
   * Sets up our TableUISource with targets and data.
   */
  public void generateTable() {
    // cached stays true when m_table already exists on entry; then only the comparators and
    // handleEvent are applied, and cacheTable is skipped.
    boolean cached = true;
    TargetData tgt;
    String tguid;
    if (m_table == null) {
      cached = false;
      if (m_targets != null) {

        // If more targets were found than selected, clear the selection.
        if (m_targets.getTargetCount() > m_tgts.size()) {
          // The emptied selection is refilled from the names of the found targets in the row loop.
          // For example, 2 selected and 5 found leaves m_tgts with the 5 found names.
          m_tgts = new Vector();
        }

        // Create the table GUI.
        m_table = new TableUIDataSourceImpl(getColumnTypes());

        // Each metric column holds two items: item 0 carries the value text and item 1 the
        // severity icon, matching the setDataAt and setImageAt calls below.
        for (int ii = 2; ii < getColumnTypes().length; ii++) {
          m_table.setItemCount(ii, 2);
          m_table.setItemType(ii, 0, 100);
          m_table.setItemType(ii, 1, 102);
        }
      }

      // With no targets, the table becomes a single one-column cell holding a message.
      // NO_DATA_PAGE_PARAMS_SET is used when page parameters are set, TARGET_SUMMARY_NO_DATA with
      // the type when customized, and NO_DATA otherwise. Returning here also skips the comparators
      // and caching.
      if ((m_targets == null) || (m_targets.getTargetCount() <= 0)) {
        setDataFound(false);
        int[] colTypes = new int[1];
        colTypes[0] = 0;
        m_table = new TableUIDataSourceImpl(colTypes);

        StringBuffer nodata = new StringBuffer(120);
        if (isPageParamsSet()) {
          nodata.append(PortletUtil.getString(m_rb, "NO_DATA_PAGE_PARAMS_SET"));
        } else if (m_cust.isCustomized()) {
          String[] args = new String[1];
          args[0] = m_ttype;
          nodata.append(PortletUtil.getString(m_rb, "TARGET_SUMMARY_NO_DATA", args));
        } else
          nodata.append(PortletUtil.getString(m_rb, "NO_DATA"));

        m_table.addRows(1);
        m_table.setDataAt(0, 0, nodata.toString());
        return;
      }

      // Set Console base link
      setBaseLink(URLUtil.getLink(m_request));

      // Fill table.
      int row = 0;
      // Row order follows the iteration order of this key set, not the query order.
      Set s = m_targets.getTargets().keySet();

      Iterator it = s.iterator();
      while (it.hasNext()) {
        // A row is added before it is filled; if the filter rejects it, that same row is removed,
        // so row only advances for kept rows.
        m_table.addRows(1);
        tguid = (String) it.next();
        tgt = m_targets.getTarget(tguid);

        // add to selected target
        if (m_targets.getTargetCount() > m_tgts.size()) {
          m_tgts.add(tgt.getName());
        }

        int col = 0;
        m_table.setDataAt(row, col, tgt.getDisplayName());
        if (isShowLinks()) {
          m_table.setUrlAt(getTargetLink(tgt), row, col);
        }
        col++;

        // set the target status
        m_table.setImageAt(ImageFilenames.getFilePath(MetricUtil.getAvailShortIconSource(tgt.getCurStatus()), getBaseLink(), ""),
                           row,
                           col);
        // Besides the icon, the status cell gets a localized description and the numeric status as
        // text, which is what StringComparator sorts on.
        m_table.setShortDescAt(MetricUtil.getAvailabilityLabel((HttpServletRequest) m_request, tgt.getCurStatus()), row, col);
        m_table.setDataAt(row,
                          col,
                          String.valueOf(tgt.getCurStatus()));
        col++;

        boolean bTargetHasAlertMetric = false;

        MetricColumnData mcd;
        // Cells are written in m_metrics order, so each one lines up with its header, and col
        // advances exactly once in every branch.
        for (int i = 0; i < m_metrics.size(); i++) {
          String m = (String) m_metrics.elementAt(i);
          String c = (String) m_columns.elementAt(i);
          try {
            mcd = m_targets.getMetric(tguid, m, c);
          } catch (NullPointerException e) {
            mcd = null;
          }
          // Status 0 is handled as an offline target: every metric cell is left blank, but the
          // header label still takes the metric's short name.
          if (tgt.getCurStatus() == 0) {
            // Offline Target handling
            //
            m_table.setDataAt("", row, col, 0);
            col++;
            if (mcd != null) {
              m_headerLbl.setElementAt(mcd.getShortName(), i);
            }
          } else if (mcd != null) {
            // Target is online and metric data is avaiable for the given metric
            //
            String ssoLink = null;
            if (isShowLinks())
              ssoLink = getMetricLink(mcd, tgt);

            // The short name overwrites the truncated "metr:colu" label from addColumnHeaders each
            // time data exists for this metric.
            m_headerLbl.setElementAt(mcd.getShortName(), i);

            // Builds the icon tooltip; for example, target "db1", metric "Load", short name "CPU"
            // and value "42" give "db1 \nLoad(CPU): 42".
            StringBuffer alt = new StringBuffer(tgt.getDisplayName().length() + mcd.getMetricDisplayName().length() + mcd.getShortName().length() + mcd.getCurValue().length() + 5);
            alt.append(tgt.getDisplayName());
            alt.append(" \n");
            alt.append(mcd.getMetricDisplayName());
            alt.append("(");
            alt.append(mcd.getShortName());
            alt.append("): ");
            alt.append(mcd.getCurValue());

            // At least one metric in the target is in Alert state.
            //
            if ((mcd.getCurStatus() == 20) || (mcd.getCurStatus() == 25)) {
              // This flag feeds showRowInTable once all metric cells of the row are written.
              bTargetHasAlertMetric = true;
            }

            int itemIdx = 0;
            m_table.setDataAt(mcd.getCurValue(), row, col, itemIdx);
            if (isShowLinks()) {
              m_table.setUrlAt(ssoLink, row, col, itemIdx);
            }
            itemIdx++;
            m_table.setImageAt(ImageFilenames.getFilePath(MetricUtil.getSeverityIconSource(mcd.getCurStatus()), getBaseLink(), ""),
                               row,
                               col,
                               itemIdx);
            m_table.setImageWidthAt("16", row, col, itemIdx);
            m_table.setImageHeightAt("16", row, col, itemIdx);
            m_table.setShortDescAt(alt.toString(), row, col, itemIdx);
            if (isShowLinks()) {
              m_table.setUrlAt(ssoLink, row, col, itemIdx);
            }
            col++;
          } else {
            // Target is online but does not have valid data for this metric yet
            //
            m_table.setDataAt("-", row, col, 0);
            col++;
          }
        }

        // Cleanup - Remove the row from the table if doesn't satisfy
        // the OnlyTargetsInAlert filtering requirement.
        //
        if (!showRowInTable(bTargetHasAlertMetric)) {
          m_table.removeRowAt(row);
        } else {
          row++;
        }
      }

      // Reached when the filter removed every row; the same one-cell message table is built with
      // TARGET_SUMMARY_NO_ALERTS, and it is not cached.
      if (m_table.getRowCount() <= 0) {
        setDataFound(false);
        int[] colTypes = new int[1];
        colTypes[0] = 0;
        m_table = new TableUIDataSourceImpl(colTypes);

        StringBuffer nodata = new StringBuffer(120);
        String[] args = new String[1];
        args[0] = m_ttype;

        nodata.append(PortletUtil.getString(m_rb, "TARGET_SUMMARY_NO_ALERTS", args));

        m_table.addRows(1);
        m_table.setDataAt(0, 0, nodata.toString());
        return;
      }

      // The two fixed labels are prepended only after the loop, so index i in the loop kept
      // matching metric positions; the label count now equals the column count.
      m_headerLbl.insertElementAt(PortletUtil.getString(m_rb, "TARGET_NAME"), 0);
      m_headerLbl.insertElementAt(PortletUtil.getString(m_rb, "STATUS"), 1);

      // Set the column headers
      String[] tmpHdrs = new String[m_headerLbl.size()]; //temp holder for the column names
      m_headerLbl.copyInto(tmpHdrs);
      m_table.setColumnNames(tmpHdrs);

      setDataFound(true);
    }

    // Set comparator and sorting status for each column, column numbers are 0-based
    for (int ii = 0; ii < m_table.getColumnCount(); ii++) {
      // The name and status columns sort as strings and the metric columns through
      // FloatMultiComparator. This also runs for a table that already existed on entry.
      if (ii < 2) {
        m_table.setComparator(ii, new StringComparator(ii, true));
      } else {
        m_table.setComparator(ii, new FloatMultiComparator(ii, true));
      }
      m_table.setColumnSortingStatus(ii, 1);
    }

    // handleEvent runs before caching; a table that existed on entry is not cached again.
    handleEvent();
    if (!cached) {
      cacheTable(m_table);
    }
  }

  /**
   * This function evaluates if :
   * a) a target should be in the table output if onlyTargetsWithAlerts filter is not indicated.
   * b) the target should not be in the table if onlyTargetsWithAlerts filter is indicated and the target
   *    does not have metrics registered as being in alert state (critical or warning).
   * 
   * @param bTargetHasAlertMetric
   *          flag indicating whether a target has metrics in alert or not.
   * @return true if the target row should be added to the table output, false otherwise.
   */
  private boolean showRowInTable(boolean bTargetHasAlertMetric) {
    // A row is hidden only when the flag equals 1 and the target has no alert metric; a null
    // customization shows every row.
    boolean bShowRow = true;

    if ((m_cust != null) && (m_cust.getOnlyTargetsInAlertFlag() == 1) && (!bTargetHasAlertMetric)) {
      bShowRow = false;
    }

    return bShowRow;
  }

  /**
   * Sets up column headers with Metric/Column names Called by InitDefaults and InitPageParams since separate metrics/columns could be provided
   * by the user.
   * 
   */
  private void addColumnHeaders() {
    // Appends one "metric:column" label per pair, with each part cut to 4 characters: "Load" and
    // "cpuUtil" give "Load:cpuU", and "mem" and "pct" give "mem:pct". Because it only appends,
    // callers recreate m_headerLbl first.
    for (int i = 0; i < m_metrics.size(); i++) {
      String metric = (String) m_metrics.elementAt(i);
      String column = (String) m_columns.elementAt(i);
      int mint = 4;
      int cint = 4;

      if (metric.length() < 4) {
        mint = metric.length();
      }
      if (column.length() < 4) {
        cint = column.length();
      }

      m_headerLbl.addElement(new StringBuffer().append(metric.substring(0, mint)).append(":").append(column.substring(0, cint)).toString());
    }
  }

  /**
   * Return the SSO link to the metric details page.
   */
  public String getMetricLink(MetricColumnData mcd, TargetData tgt) {
    // These are the parameters of the console METRIC_DETAILS page; the time period is always
    // byDay.
    HashMap hm = new HashMap();
    hm.put("metricColumn", mcd.getName());
    hm.put("metric", mcd.getMetricName());
    hm.put("type", tgt.getType());
    hm.put("target", tgt.getName());
    hm.put("timePeriod", "byDay");

    // Prefixes the console path with the web server part of the current request, then passes the
    // full link to getSSOLink.
    String strBaseLink = URLUtil.getWebserver(m_request);
    StringBuffer link = new StringBuffer(strBaseLink.length() + 35);
    link.append(strBaseLink);
    link.append(URLUtil.getConsoleLink(m_app, m_request, "METRIC_DETAILS", hm));

    return URLUtil.getSSOLink(m_request, link.toString());
  }
}
