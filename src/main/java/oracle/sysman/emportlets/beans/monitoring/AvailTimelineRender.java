/*
 * Builds an HTML availability timeline for a selected target and its members. The constructor
 * applies customization defaults, lets request parameters override them, then getAvailabilityInfo
 * calls a stored procedure and fills one TargetAvailData per target with an uptime percentage and
 * timed status intervals, each given a GIF name and a pixel width. renderTable then lays those
 * objects into three-column rows of a TableTwoDDataSource: headers, the group bar, a divider and
 * date scale, and one bar per plain member. The start and end strings used by the date scale are
 * set during the data load, so loading must run before rendering, which the constructor ensures.
 */
package oracle.sysman.emportlets.beans.monitoring;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emportlets.beans.util.PortletUtil;
import oracle.sysman.emportlets.beans.util.URLUtil;
import oracle.sysman.emportlets.beans.util.conn.ConnectionEngine;
import oracle.sysman.emportlets.beans.util.dataSource.CellContainer;
import oracle.sysman.emportlets.beans.util.dataSource.DownDetailsData;
import oracle.sysman.emportlets.beans.util.dataSource.NameGuidPair;
import oracle.sysman.emportlets.beans.util.dataSource.TableTwoDDataSource;
import oracle.sysman.emportlets.beans.util.dataSource.TargetAvailData;
import oracle.sysman.emportlets.beans.util.html.HTMLImage;
import oracle.sysman.emportlets.beans.util.html.table.Table;
import oracle.sysman.emportlets.beans.util.html.table.TableCell;
import oracle.sysman.emportlets.beans.util.html.table.TableRow;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Priority;

public class AvailTimelineRender
    extends BaseRender
{

    //which target's availability to display
    private String m_strInternalTarget = null;
    /**
     * Display name of the composite target, copied in renderTable from the entry flagged
     * composite.
     */
    private String m_strDisplayTarget = null;
    private String m_guid = null;
    private String m_strInternalType = null; //target's type

    /**
     * When 1, renderTable returns right after the group bar and scale, so no member rows are
     * drawn.
     */
    private int m_compositeOnlyFlag = 0;

    //start and end times for the timeframe
    private String m_startTime = "";
    /**
     * Both bounds are formatted by getAvailabilityInfo; if the procedure call fails before that,
     * they stay empty and the scale shows blank labels.
     */
    private String m_endTime = "";

    //timeframe as an int representing a number of days
    private int m_iTimeframe = 1;

    /**
     * Result of getAvailabilityInfo. It is null when target or type is missing, and can be empty
     * when the procedure call fails or returns no rows.
     */
    private Vector m_vMemberTargets = null;

    /**
     * May be null when the customization-less constructor is used; initDefaults and initPageParams
     * both return early in that case.
     */
    private AvailTimelineCustomization m_cust;

    /**
     * Set to true by renderTable only when it emits a single message row instead of timelines.
     */
    private boolean m_noData = false;

    /**
     * Set by renderTable for host_group and oracle_database_group, which get a single header row
     * and no separate members header.
     */
    private boolean m_isHomogeniousGroup = false;

    // How wide to make the GIF
    private static int IMAGE_WIDTH = 480;

    // How tall to make the GIF
    private static String IMAGE_HEIGHT = "15" ;

    //seconds in a day
    private static long SECS_A_DAY = 24 * 60 * 60;

    //constants
    private static final int EMPTY_STATUS = -1;
    //to display start and end of timeframe
    private final SimpleDateFormat uiDateTemplate =
        new SimpleDateFormat("EEE, MMM d, yyyy hh:mm aaa");
    //to display the start and end of each cigarette in the avtm
    private final SimpleDateFormat flyoverDateTemplate =
        new SimpleDateFormat("MMM d, yyyy hh:mm aaa");

    /**
     * Same category text that each catch block passes literally to log.
     */
    private static final String cat =
        "emportlets.beans.monitoring.AvailTimelineRender";

    /**
     * Order matters: defaults first, then request parameters overwrite them, then the data load
     * reads the final target, type and timeframe.
     */
    public AvailTimelineRender(AvailTimelineCustomization cust,
                               ServletContext app, HttpSession session,
                               ServletRequest request)
    {
        super(app, session, request);
        initDefaults(cust);
        // Returns at once for a null customization, so request parameters are ignored in that
        // case.
        initPageParams(cust);

        //load the availability data of the target and its members
        m_vMemberTargets = getAvailabilityInfo();
    }

    /**
     * With no customization the target stays null, so getAvailabilityInfo returns null and
     * renderTable shows the NO_GROUP_SELECTED message.
     */
    public AvailTimelineRender(ServletContext app, HttpSession session,
                               ServletRequest request)
    {
        this(null, app, session, request);
    }

    /**
     * Left empty because the rows come from the stored procedure cursors read in
     * getAvailabilityInfo.
     */
    protected void handleData(ResultSet rs)
    {
    }

    /**
     * No plain query is used; the data comes from the callable statement in getAvailabilityInfo.
     */
    protected String getSQL()
    {
        return "";
    }


    /**
     * Copies target, type, timeframe, composite-only flag and legend choice from the customization
     * into fields, keeping the field defaults for any value that is null.
     */
    protected void initDefaults(AvailTimelineCustomization cust)
    {
        super.initDefaults(cust);

        m_cust = cust;

        // With no customization the fields keep their defaults: no target, a one-day timeframe,
        // composite-only flag 0.
        if (cust == null)
        {
            return;
        }

        //set target
        if (m_cust.getInternalTargetName() != null)
        {
            m_strInternalTarget = m_cust.getInternalTargetName();
        }

        //set type
        if (m_cust.getInternalTargetType() != null)
        {
            m_strInternalType = m_cust.getInternalTargetType();
        }

        //set timeframe
        if (m_cust.getSelectedTimeframeDays() != 0)
        {
            // Zero days counts as unset, so the one-day default remains.
            m_iTimeframe = m_cust.getSelectedTimeframeDays();
        }

        m_compositeOnlyFlag = m_cust.getOnlyCompositesFlag();

        // The legend is hidden unless the stored setting is exactly "true".
        if (m_cust != null &&
            !(m_cust.getShowLegend().equals("true")))
        {
            setShowLegend(false);
        }
    }


    /**
     * Reads request parameters that override the customization values, so a refresh of the portlet
     * can switch target, type, timeframe or legend.
     */
    protected void initPageParams(AvailTimelineCustomization cust)
    {
        if (cust == null)
        {
            return;
        }

        super.initPageParams(cust);

        //refresh avail timeline portlet
        String dName = PortletUtil.getParameter(m_request, "em1191avtm_tgt");

        // Blank or whitespace-only values are ignored so they cannot clear a target set by the
        // customization.
        if (dName != null && dName.trim().length() > 0)
        {
            m_strInternalTarget = dName;

        }

        String tType = PortletUtil.getParameter(m_request, "em1191avtm_type");

        if (tType != null && tType.trim().length() > 0)
        {
            m_strInternalType = tType;
        }

        String timePd = PortletUtil.getParameter(m_request, "em1191timepd");

        //byDay (1), byWeek (7), byMonth (31)
        if (timePd != null && timePd.trim().length() > 0)
        {

            // Any other value leaves the timeframe unchanged; a month is fixed at 31 days, so the
            // bar scale assumes 31 * 86400 seconds.
            if (timePd.equals("byDay"))
            {
                m_iTimeframe = 1;
            }
            else if (timePd.equals("byWeek"))
            {
                m_iTimeframe = 7;
            }
            else if (timePd.equals("byMonth"))
            {
                m_iTimeframe = 31;
            }
        }


        String showLegend =
            PortletUtil.getParameter(m_request, "em1191avtm_showlegend");

        // A missing parameter keeps the current legend setting; any present value other than
        // "true" hides it.
        if (showLegend != null && !showLegend.equals("true"))
        {
            setShowLegend(false);
        }
    }

    /**
     * Number of days the timeline spans: 1, 7, 31 or the customized value.
     */
    public int getTimeframeInt()
    {
        return m_iTimeframe;
    }

    /**
     * Returns m_noData, which is false until renderTable has replaced the timelines with a message
     * row.
     */
    public boolean dataFound()
    {
        return m_noData;
    }

    /**
     * Produces the table rows in three columns: label, bar image HTML, uptime text. Message-only
     * results set m_noData and return a single row.
     */
    public TableTwoDDataSource renderTable()
    {

        TableTwoDDataSource ttdds = new TableTwoDDataSource();
        ArrayList vRowCells = new ArrayList();
        CellContainer cell = null;
        String strScaleHTMLpct = null;  //start and end dates of the timeframe
        String strDividerHTML = null;
        // Both buffers start with a bold tag; the timeframe header closes it right away, the group
        // header closes it in the homogeneous branch.
        StringBuffer sbTimeframe = new StringBuffer("<B>");
        StringBuffer sbGroup = new StringBuffer("<B>");


        sbTimeframe.append(getDisplayTimeframe(m_iTimeframe));
        sbTimeframe.append("</B>");

        // Missing target or type yields one NO_GROUP_SELECTED row, matching the null vector
        // returned by getAvailabilityInfo.
        if (m_strInternalTarget == null || m_strInternalType == null)
        {
            m_noData = true;
            String strNoData =
                new StringBuffer().append("<FONT CLASS=PortletText1>").
                    append(PortletUtil.getString(m_rb, "NO_GROUP_SELECTED")).
                    append("</FONT>").toString();
            cell = new CellContainer(strNoData);
            vRowCells.add(cell);
            ttdds.addDataRow(vRowCells);
            return ttdds;
        }

        // No rows from the procedure, or a failed call, yields one NO_DATA_AVAILABLE row.
        if (m_vMemberTargets == null ||
            m_vMemberTargets.size() == 0)
        {
            m_noData = true;

            String strNoData =
                new StringBuffer().append("<FONT CLASS=PortletText1>").
                    append(PortletUtil.getString(m_rb, "NO_DATA_AVAILABLE")).
                    append("</FONT>").toString();

            cell = new CellContainer(strNoData);
            vRowCells.add(cell);
            ttdds.addDataRow(vRowCells);
            return ttdds;
        }
        // Must run before any image HTML is built, since getGifHTML and getDividerScaleHTML
        // resolve image paths through getBaseLink.
        setBaseLink(URLUtil.getLink(m_request));

        String strComposite =
            new StringBuffer().append("<B>").
                append(PortletUtil.getString(m_rb, "GROUP")).append("</B>").
                toString();
        String strMembers =
            new StringBuffer().append("<B>").
                append(PortletUtil.getString(m_rb, "MEMBER_TARGETS")).
                append("</B>").toString();
        String strUptime =
            new StringBuffer().append("<B>").
                append(PortletUtil.getString(m_rb, "UPTIME_PCT")).
                append("</B>").toString();
        String strEmpty = " ";
        CellContainer emptyCell = new CellContainer(strEmpty);
        // Built once and reused both under the group bar and after the member rows.
        strDividerHTML = getDividerScaleHTML();
        strScaleHTMLpct = getScaleHTMLDates();

        TargetAvailData target = null;

        TargetAvailData compositeTarget = null;

        //to extract the composite target's display name
        for (int j = 0; j < m_vMemberTargets.size(); j++)
        {
            // Picks the first entry flagged composite; getAvailabilityInfo flags the entry
            // matching the requested name and type.
            target = (TargetAvailData) m_vMemberTargets.elementAt(j);

            if (target.isComposite())
            {
                compositeTarget = target;
                break;
            }
        }

        m_strDisplayTarget = compositeTarget.getDisplayName();

        /*to display the header row*/
        if (compositeTarget.getType().equals("host_group") ||
            compositeTarget.getType().equals("oracle_database_group"))
        {
            // Homogeneous groups get one header row naming the group; the group's own bar, divider
            // and scale are not drawn and the member rows follow directly.
            m_isHomogeniousGroup = true;
            // target still holds the entry the search loop stopped on.
            sbGroup.append(target.getDisplayName());
            sbGroup.append("</B>");
            cell = new CellContainer(sbGroup.toString());
            vRowCells.add(cell);
            cell = new CellContainer(sbTimeframe.toString());
            vRowCells.add(cell);
            cell = new CellContainer(strUptime);
            vRowCells.add(cell);
            ttdds.addDataRow(vRowCells);
        }
        else
        {
            // Other groups get four rows here: column headers, the group bar with its group
            // percentage, then the divider and the date scale.
            vRowCells = new ArrayList();

            cell = new CellContainer(strComposite);
            vRowCells.add(cell);
            cell = new CellContainer(sbTimeframe.toString());
            vRowCells.add(cell);
            cell = new CellContainer(strUptime);
            vRowCells.add(cell);
            ttdds.addDataRow(vRowCells);


            vRowCells = new ArrayList();

            // Label cell: display name, display type in parentheses, then the timezone delta in
            // italics.
            cell =
                new CellContainer(new StringBuffer().append(compositeTarget.getDisplayName()).append("<BR>").
                                      append("(").append(compositeTarget.getDisplayType()).
                                      append(")").append("<I>&nbsp;").append(compositeTarget.getTZDeltaStr()).
                                      append("</I>").toString());
            vRowCells.add(cell);

            //bar graphs
            String strCompositeCigarHTML = getGifHTML(compositeTarget);
            cell = new CellContainer(strCompositeCigarHTML);
            vRowCells.add(cell);

            // The group row shows the group percentage, whereas member rows below show each
            // member's raw availability.
            cell = new CellContainer(compositeTarget.getGroupPctStr());
            vRowCells.add(cell);

            ttdds.addDataRow(vRowCells);
            vRowCells = new ArrayList();
            vRowCells.add(emptyCell);
            cell = new CellContainer(strDividerHTML);
            vRowCells.add(cell);
            vRowCells.add(emptyCell);
            ttdds.addDataRow(vRowCells);

            vRowCells = new ArrayList();
            vRowCells.add(emptyCell);
            cell = new CellContainer(strScaleHTMLpct);
            vRowCells.add(cell);
            vRowCells.add(emptyCell);
            ttdds.addDataRow(vRowCells);

            // Composite-only mode stops before the members header and member rows.
            if (m_compositeOnlyFlag == 1)
            {
                return ttdds;
            }
        }

        // Homogeneous groups already have their header row, so the members header is added only
        // for other groups.
        if (!m_isHomogeniousGroup)
        {
            vRowCells = new ArrayList();
            cell = new CellContainer(strMembers);
            vRowCells.add(cell);
            vRowCells.add(emptyCell);
            cell = new CellContainer(strUptime);
            vRowCells.add(cell);
            ttdds.addDataRow(vRowCells);
        }


        for (int i = 0; i < m_vMemberTargets.size(); i++)
        {
            // Members skip the composite entry and any type isMemberComposite reports as
            // composite; that check runs one database query per member.
            target = (TargetAvailData) m_vMemberTargets.elementAt(i);

            //if target is not composite
            if (!target.isComposite() &&
                !isMemberComposite(target.getType()))
            {
                vRowCells = new ArrayList();
                cell =
                    new CellContainer(new StringBuffer().append(target.getDisplayName()).append("<BR>").
                                          append("(").append(target.getDisplayType()).
                                          append(")").append("<I>&nbsp;").append(target.getTZDeltaStr()).
                                          append("</I>").toString());
                vRowCells.add(cell);

                //bar graphs
                String strCigarHTML = getGifHTML(target);
                cell = new CellContainer(strCigarHTML);
                vRowCells.add(cell);

                cell = new CellContainer(target.getRawAvailStr());
                vRowCells.add(cell);
                ttdds.addDataRow(vRowCells);
            } //if !composite

        } //for all member targets

        // Closing divider and date scale under the member bars, reusing the HTML built above.
        vRowCells = new ArrayList();
        vRowCells.add(emptyCell);
        cell = new CellContainer(strDividerHTML);
        vRowCells.add(cell);
        vRowCells.add(emptyCell);
        ttdds.addDataRow(vRowCells);

        vRowCells = new ArrayList();
        vRowCells.add(emptyCell);
        cell = new CellContainer(strScaleHTMLpct);
        vRowCells.add(cell);
        vRowCells.add(emptyCell);
        ttdds.addDataRow(vRowCells);

        return ttdds;
    }


    /**
     * Calls the procedure, builds one TargetAvailData per name and type from the percentage
     * cursor, attaches intervals from the info cursor, then flags the composite and sizes each bar
     * segment.
     */
    private Vector getAvailabilityInfo()
    {

        if (m_strInternalTarget == null || m_strInternalType == null)
        {
            return null;
        }

        String allTargets = "allTargets";
        String selChoice = allTargets;
        // Scale for widths: one day is 86400 seconds, a week 604800, a 31-day month 2678400.
        long totalSecs = m_iTimeframe * SECS_A_DAY; // seconds in 'n' days
        Timestamp startTimeframe = null;
        Timestamp endTimeframe = null;
        ResultSet availPctResult = null;
        ResultSet availInfo = null;
        Vector targets = new Vector();
        TargetAvailData target = null;
        String dispType = "";

        OracleConnection conn = null;
        OracleCallableStatement stmt = null;

        try
        {
            conn =
                (OracleConnection) ConnectionEngine.getConnection(m_app, m_session, m_request);

            // Parameters 1 to 5 are inputs (name, type, days, display type, selection choice); 6
            // to 9 are outputs read back after execute.
            String query =
                "begin emd_mntr_comptgt.get_cmpt_target_availability" +
                "(?,?,?,?,?,?,?,?,?); end;";

            stmt =
                    (OracleCallableStatement) conn.prepareCall(query);

            stmt.clearParameters();

            //The target whose availability is to be displayed
            stmt.setString(1, m_strInternalTarget);
            stmt.setString(2, m_strInternalType);

            //timeframe to be displayed: byDay (1), byWeek (7) byMonth (31)
            stmt.setInt(3, m_iTimeframe);

            // An empty display type is passed together with the allTargets selection choice.
            stmt.setString(4, dispType);

            //target selection choice
            stmt.setString(5, selChoice);

            stmt.registerOutParameter(6, OracleTypes.DATE); //start avail date
            stmt.registerOutParameter(7, OracleTypes.DATE); //end avail date
            stmt.registerOutParameter(8, OracleTypes.CURSOR); //availability pct results
            stmt.registerOutParameter(9, OracleTypes.CURSOR); //availability info results

            stmt.execute();

            startTimeframe = stmt.getTimestamp(6);
            endTimeframe = stmt.getTimestamp(7);
            availPctResult = stmt.getCursor(8);
            availInfo = stmt.getCursor(9);

            // Formats the timeframe bounds for the date scale labels shown under each bar.
            m_startTime = uiDateTemplate.format(startTimeframe);
            m_endTime = uiDateTemplate.format(endTimeframe);

            //populate TargetAvailData for all targets with just Avail Pct
            while (availPctResult != null && availPctResult.next())
            {
                // Percentage cursor columns: name, type, availability percentage. A repeated name
                // and type keeps only its first row.
                String tgtName = availPctResult.getString(1);
                String tgtType = availPctResult.getString(2);
                String availPct = availPctResult.getString(3);

                if (getTargetObject(tgtName, tgtType, targets) == null)
                {
                    target = new TargetAvailData(tgtName, tgtType);
                    target.setRawAvailStr(availPct);
                    // getTargetTimezone opens its own connection and query for each new target.
                    target.setTZDelta(getTargetTimezone(tgtName, tgtType));
                    targets.addElement(target);
                }
            }

            //populate target's downDetailsData
            while (availInfo != null && availInfo.next())
            {
                // Info cursor columns: name, type, display name, display type, GUID, status,
                // duration in seconds, then start and end timestamps.
                String tgtName = availInfo.getString(1);
                String tgtType = availInfo.getString(2);
                String tgtDName = availInfo.getString(3);
                String tgtDType = availInfo.getString(4);
                String tgtGUID = availInfo.getString(5);
                int status = availInfo.getInt(6);
                double duration = availInfo.getDouble(7);
                // Intervals with zero or negative duration are dropped and never become bar
                // segments.
                if (duration > 0)
                {
                    Timestamp startDate = availInfo.getTimestamp(8);
                    Timestamp endDate = availInfo.getTimestamp(9);

                    // Matches by name and type against the entries built from the percentage
                    // cursor; display name, type and GUID are overwritten by each interval row.
                    target = getTargetObject(tgtName, tgtType, targets);
                    target.setGuid(tgtGUID);
                    target.setDisplayName(tgtDName);
                    target.setDisplayType(tgtDType);

                    DownDetailsData ddd =
                        new DownDetailsData(tgtGUID, duration, status,
                                            flyoverDateTemplate.format(startDate),
                                            flyoverDateTemplate.format(endDate));
                    // The order getDownIntervals returns is the left-to-right order of the bar
                    // segments in getGifHTML.
                    target.addADowntimeInternal(ddd);
                }
            }

        }
        catch (Exception e)
        {
            // Errors are only logged; processing continues with whatever targets were built before
            // the failure.
            log(Priority.ERROR, "emportlets.beans.monitoring.AvailTimelineRender",
                       new StringBuffer().append("Exception: ").append(e.fillInStackTrace()).
                           toString());

        }
        finally
        {
            // Both cursors are closed before the statement and connection they came from.
            JDBCUtil.close(availPctResult);
            JDBCUtil.close(availInfo);
            JDBCUtil.close(conn, stmt);
        }

        String imageName = null;
        //decide composite target
        for (int i = 0; i < targets.size(); i++)
        {
            target = (TargetAvailData) targets.elementAt(i);

            // Only the entry matching the requested name and type is composite; every other entry
            // is explicitly reset to non-composite.
            if (m_strInternalTarget.equals(target.getName()) &&
                m_strInternalType.equals(target.getType()))
            {
                //current target
                target.isComposite(true);
            }
            else
            {
                target.isComposite(false);
            }

            Vector vDownIntervals = target.getDownIntervals();
            int sumWdith = 0;

            for (int j = 0; j < vDownIntervals.size(); j++)
            {
                int width;

                //Set the cigarette filenames
                DownDetailsData ddd = (DownDetailsData)
                    vDownIntervals.elementAt(j);

                // Picks the segment image by status: -1 blank, 0 and 4 share the down image, and 6
                // and any unlisted status share the unknown image.
                switch (ddd.getCurrentStatus())
                {
                    case EMPTY_STATUS:
                        imageName = "blank.gif";
                            break;

                        case 0:
                        imageName = "bar_down.gif";
                            break;
                        case 1:
                        imageName = "bar_up.gif";
                            break;
                        case 2:
                        imageName = "bar0.gif";
                            break;
                        case 3:
                        imageName = "bar_agent_down.gif";
                            break;
                        case 4:
                        imageName = "bar_down.gif";
                            break;
                        case 5:
                        imageName = "bar_blackout.gif";
                            break;
                        case 6:
                        imageName = "bar_unknown.gif";
                            break;
                        default:
                        imageName = "bar_unknown.gif";
                        }
                // The chosen name is stored on the interval and resolved to a path later by
                // getGifHTML.
                ddd.setImageName(imageName);

                //to ensure the last cigarette totals the width to image width
                if (j != vDownIntervals.size() - 1)
                {
                    // Proportional width, rounded: 3600 seconds in a one-day view gives 3600 /
                    // 86400 * 480 = 20 pixels; in a 31-day view it gives about 0.645, which rounds
                    // to 1.
                    width = (int) Math.rint(ddd.getDblDuration() /
                                            (double) totalSecs *
                                            IMAGE_WIDTH);
                    // Guarantees that every state change is drawn.
                    if (width == 0)
                    {
                        // A width rounded to 0 is raised to 1 so even very short intervals stay
                        // visible.
                        width = 1;
                    }
                    sumWdith += width;
                }
                else
                {
                    // The last segment takes the remainder so the bar totals 480: after widths 20
                    // and 1 it gets 459; a single interval fills all 480.
                    width = IMAGE_WIDTH - sumWdith;
                }
                // Widths are stored per interval and become the width attribute of each image in
                // getGifHTML.
                ddd.setImageWidth(width);
            } //for all down intervals
        } //for all targets

        return targets;
    }

    /**
     * Linear search for the entry whose getKey() equals "name&type"; returns null when no entry
     * matches.
     */
    private TargetAvailData getTargetObject(String name, String type,
                                            Vector targets)
    {
        // key is "name&type"
        StringBuffer key = new StringBuffer(name);
        key.append("&");
        key.append(type);

        for (int i = 0; i < targets.size(); i++)
        {
            TargetAvailData target = (TargetAvailData) targets.elementAt(i);

            if (key.toString().equals(target.getKey()))
            {
                return target;
            }
        }
        return null;
    }


    //The composite target is the first target if the group has members,
    //rest of them are members of the group

    public Vector getMemberTargets()
    {

        // Builds a fresh list with the composite first, taken from getTargetNGP, followed by its
        // members read from the membership table joined to mgmt_targets for display names.
        Vector vTargets = new Vector();
        TargetAvailData targetData = null;

        Connection conn = null;
        PreparedStatement psSelMembers = null;
        ResultSet rset = null;

        //get the composite target info

        NameGuidPair ngp = BaseCustomization.getTargetNGP(m_strInternalTarget,
                                                          m_strInternalType,
                                                          m_app,
                                                          m_session,
                                                          m_request);

        // Composite entry built from the name/GUID pair lookup, with the current timeframe set
        // like the members below.
        targetData = new TargetAvailData(ngp.getName(),
                                         ngp.getType(),
                                         ngp.getGuid(),
                                         ngp.getDisplayName(),
                                         ngp.getDisplayType());

        targetData.setTimeframe(m_iTimeframe);
        vTargets.addElement(targetData);

        // retrieve all the member targets for this group target
        try
        {
            conn = ConnectionEngine.getConnection(m_app, m_session, m_request);

            String strSelMembers =
                "select tm.member_target_name, tm.member_target_type, " +
                "tm.member_target_guid, t.target_name, t.type_display_name " +
                "from mgmt_target_memberships tm, mgmt_targets t " +
                "where tm.composite_target_name = ? " +
                "and tm.composite_target_type = ? " +
                "and tm.member_target_guid = t.target_guid";

            psSelMembers = conn.prepareStatement(strSelMembers);
            psSelMembers.setString(1, m_strInternalTarget);
            psSelMembers.setString(2, m_strInternalType);
            rset = psSelMembers.executeQuery();
            // Member columns: name, type, GUID, target_name and type display name, passed to the
            // constructor in that order.
            rset.setFetchSize(100);

            while (rset != null && rset.next())
            {
                targetData = new TargetAvailData(rset.getString(1),
                                                 rset.getString(2),
                                                 rset.getString(3),
                                                 rset.getString(4),
                                                 rset.getString(5));

                targetData.setTimeframe(m_iTimeframe);
                vTargets.addElement(targetData);

            } //while

        }
        catch (Exception e)
        {

            // On failure the list still holds the composite and any members read before the error.
            log(Priority.ERROR, "emportlets.beans.monitoring.AvailTimelineRender",
                       new StringBuffer().append("Exception: ").append(e.fillInStackTrace()).
                           toString());
        }
        finally
        {
            JDBCUtil.close(conn, psSelMembers, rset);
        }

        return vTargets;
    }


    /**
     * Returns an empty array; rendering goes through renderTable rather than typed columns.
     */
    public int[] getColumnTypes()
    {
        int[] columnTypes =
        {
        };
        return columnTypes;
    }

    /**
     * Left empty; the table is produced by renderTable.
     */
    public void generateTable()
    {
    }

    /**
     * Concatenates one image per interval, using the widths and names set in getAvailabilityInfo,
     * so the images together form a bar of IMAGE_WIDTH pixels.
     */
    private String getGifHTML(TargetAvailData target)
    {

        StringBuffer availImage =
            new StringBuffer();

        Vector vDownIntervals = target.getDownIntervals();
        for (int i = 0; i < vDownIntervals.size(); i++)
        {
            DownDetailsData ddd = (DownDetailsData) vDownIntervals.elementAt(i);
            
            HTMLImage hi =
                new HTMLImage(ImageFilenames.getFilePath(ddd.getImageName(),
                                                         getBaseLink(), 
                                                         ""));
            hi.setProperty("width",
                           String.valueOf(ddd.getImageWidth()));
            hi.setProperty("height", String.valueOf(IMAGE_HEIGHT));
            hi.setProperty("border", "0");

            // Duration rounded to whole minutes with half-to-even rounding: 5430 seconds is 90.5,
            // which becomes 90.
            int minutes = (int) Math.rint(ddd.getDblDuration() / 60.0);
            // State label for the alt text comes from MetricUtil; the request must be an
            // HttpServletRequest for this cast.
            String state = MetricUtil.getAvailabilityLabel((HttpServletRequest)this.m_request, ddd.getCurrentStatus()); 
            // Alt text reads "state: start-end (duration)" using the flyover date format set when
            // the interval was created.
            String altText =
                new StringBuffer().append(state).append(": ").append(ddd.m_strDateStart).
                    append("-").
                    append(ddd.m_strDateEnd).append(" (").
                    append(ddd.getHrsAndMinsString(minutes, false)).append(")").toString();


            hi.setProperty("ALT", altText);
            availImage.append(hi.toString());
        }

        return availImage.toString();
    }

    /**
     * Draws a tick ruler as one table row of images matching the bar width, with a 1-pixel mark
     * every 20 pixels.
     */
    private String getDividerScaleHTML()
    {
        // Divider bars.
        Table divTable = new Table();
        divTable.setProperty("cellpadding", "0");
        divTable.setProperty("cellspacing", "0");
        divTable.setProperty("border", "0");
        divTable.setProperty("summary", "");
        TableRow tr = new TableRow();

        // Make the created cells.
        HTMLImage blk =
            new HTMLImage(ImageFilenames.getFilePath("/images/bar_blackout.gif", 
                                                     getBaseLink(), ""));
        blk.setProperty("width", "1");
        blk.setProperty("height", "5");
        blk.setProperty("border", "0");
        
        HTMLImage grey =
            new HTMLImage(ImageFilenames.getFilePath("/images/bar_grey.gif",
                                                     getBaseLink(), ""));
        grey.setProperty("width", "19");
        grey.setProperty("height", "5");
        grey.setProperty("border", "0");

        HTMLImage lstGrey =
            new HTMLImage(ImageFilenames.getFilePath("/images/bar_grey.gif",
                                                     getBaseLink(), ""));
        lstGrey.setProperty("width", "18");
        lstGrey.setProperty("height", "5");
        lstGrey.setProperty("border", "0");

        // IMAGE_WIDTH / 20 gives 24 groups of a 1-pixel mark plus a grey gap: 24 + 23 * 19 + 18 =
        // 479, plus the closing mark makes 480.
        for (int i = 0; i < (IMAGE_WIDTH / 20); i++){
            tr.addCell(new TableCell(blk.toString()));
            // Index 23 is the last group, whose gap is 18 pixels so the closing mark fits inside
            // the 480-pixel width.
            if (i == 23) {
                tr.addCell(new TableCell(lstGrey.toString()));
            } else {
                tr.addCell(new TableCell(grey.toString()));
            }
        }
        // Closing mark at the right end of the ruler.
        tr.addCell(new TableCell(blk.toString()));
        
        divTable.addRow(tr);
        return divTable.toString();
    }

    /**
     * Two-cell table as wide as the bars, with the timeframe start aligned left and the end
     * aligned right.
     */
    private String getScaleHTMLDates()
    {
        // Date table
        Table dateTable = new Table();
        dateTable.setProperty("cellpadding", "0");
        dateTable.setProperty("cellspacing", "0");
        dateTable.setProperty("border", "0");
        dateTable.setProperty("summary", "");
        dateTable.setProperty("width", String.valueOf(IMAGE_WIDTH));
        TableRow dr = new TableRow();
        TableCell dc = new TableCell("<span><FONT SIZE=\"-1\">" +
                                      m_startTime + "</FONT></span>");
        dc.setProperty("align", "left");
        dr.addCell(dc);
        dc = new TableCell("<span><FONT SIZE=\"-1\">" +
                                      m_endTime + "</FONT></span>");
        dc.setProperty("align", "right");
        dr.addCell(dc);

        dateTable.addRow(dr);
        return dateTable.toString();
    }


    /**
     * Returns the timezone_delta of the named target; the last row read wins, and 0 is returned
     * when there is no row or the query fails.
     */
    public int getTargetTimezone(String target_name, String target_type)
    {
        Connection conn = null;
        PreparedStatement psSelTZ = null;
        ResultSet rset = null;
        int iTimezoneDelta = 0;
        // retrieve the timezone delta of the target
        try
        {
            conn = ConnectionEngine.getConnection(m_app, m_session, m_request);
            String strGetTZ =
                "select timezone_delta from mgmt_targets where target_name = ? and target_type = ?";

            psSelTZ = conn.prepareStatement(strGetTZ);
            psSelTZ.setString(1, target_name);
            psSelTZ.setString(2, target_type);
            rset = psSelTZ.executeQuery();

            while (rset != null && rset.next())
            {
                iTimezoneDelta = rset.getInt(1);
            } //while

        }
        catch (Exception e)
        {
            log(Priority.ERROR, "emportlets.beans.monitoring.AvailTimelineRender",
                       new StringBuffer().append("Exception: ").append(e.fillInStackTrace()).
                           toString());
        }
        finally
        {
            JDBCUtil.close(conn, psSelTZ, rset);
        }
        return iTimezoneDelta;
    }

    /**
     * Counts Response Status metrics for the type; a count of zero, including when the query
     * fails, makes the type count as composite.
     */
    public boolean isMemberComposite(String strTargetType)
    {

        Connection conn = null;
        PreparedStatement psSelect = null;
        ResultSet rset = null;
        int isNonComposite = 0;

        // a type without a Response Status metric is treated as composite
        try
        {

            conn = ConnectionEngine.getConnection(m_app, m_session, m_request);
            String strSelect =
                "select count (*) from mgmt_metrics " +
                "where target_type = ? " +
                "and metric_name = 'Response' and metric_column = 'Status'";

            psSelect = conn.prepareStatement(strSelect);
            psSelect.setString(1, strTargetType);
            rset = psSelect.executeQuery();

            while (rset != null && rset.next())
            {
                isNonComposite = rset.getInt(1);
            } //while

        }
        catch (Exception e)
        {
            log(Priority.ERROR, "emportlets.beans.monitoring.AvailTimelineRender",
                       new StringBuffer().append("Exception: ").append(e.fillInStackTrace()).
                           toString());
        }
        finally
        {
            JDBCUtil.close(conn, psSelect, rset);
        }

        // Any nonzero count means the type has the metric and is drawn as a plain member.
        if (isNonComposite == 0)
        {
            return true;
        }
        return false;
    }

}
