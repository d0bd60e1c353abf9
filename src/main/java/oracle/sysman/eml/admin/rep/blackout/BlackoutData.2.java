package oracle.sysman.eml.admin.rep.blackout;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.admin.rep.AdminResourceBundle;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.TimestampComparator;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Builds the data object for the blackout list page: it reads the blackouts
 * from the database, formats each row for display, sets up the sortable
 * columns and the paging state.
 */
public class BlackoutData
{
    /**
     * Returns an instance of the data to be displayed in the blackout main page.
     * Each row shows the name, status, reason, date, duration, repeat definition,
     * creator and last updater of a blackout.  The blackout name is a link to the
     * blackoutView page to view the blackout details.
     * @param context - The rendering context
     * @param namespaceURI - The name space
     * @param name - The name in the name space
     * @return DataObject - The instance of dataObject that is used to display in the page
     */
   public static DataObject getBlackoutsList( RenderingContext context,
                                              String namespaceURI,
                                              String name)
   {
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        Page page = BajaRenderingContext.getPage( context);
        HttpServletRequest request = bajaContext.getServletRequest();

        // the selected view -- history or active
        String selView = page.getProperty("selView");
        // With no view property the page opens on active blackouts.
        if( selView == null )
        {
            selView = "active";
        }

        DictionaryData data = new DictionaryData();
        DictionaryData mainCacheData = getBlkMainCache(bajaContext, page);

        // see if we need to show the confirm message
        if( mainCacheData != null )
        {
            // The confirm message is shown once. It is blanked and the cache is written back, so a
            // later render of this page finds it empty.
            String str = (String) mainCacheData.selectValue( null, "confirmMsg");
            if( str != null && str.length() > 0 )
            {
                data.put( "confirmMsg", str);
                data.put( "showConfirmMsg", Boolean.TRUE);

                // clear the confirm message so it doesn't show up again
                mainCacheData.put( "confirmMsg", "");
                setBlkMainCache(bajaContext, page, mainCacheData);
            }
        }

        GenDataObjectList list = new GenDataObjectList(true);
        DictionaryData rowData = null;

        boolean isSuperUser = LoginUtil.isUserPrivileged(request);
        String currentUser = LoginUtil.getUserName(request);
        boolean createdByOtherAdmins = false;
        boolean updatedByOtherAdmins = false;

        ResourceBundle rb = NLSUtil.getBundle(BlackoutResourceBundle.class.getName(), request);
        ResourceBundle arb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);
        ResourceBundle srb = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);

        // set the page title
        data.put( "pageTitle", MntrUtil.getFormattedPageTitle(request, arb.getString("BLACKOUT_TITLE")));

        // the selected view
        data.put( "selectedView", selView);

        String sql = null;
        OracleConnection conn = null;
        OracleCallableStatement stmt = null;
        ResultSet result = null;

        try
        {
            ServletContext svltCtx = (ServletContext) bajaContext.getService(ServletContext.class, null);
            ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(svltCtx,ConnectionService.class.getName());
            conn = (OracleConnection)connSrv.getConnection(request);

            sql = "begin mgmt_blackout_ui.get_blackouts(?,?); end; ";
            stmt = (OracleCallableStatement) conn.prepareCall( sql );

            stmt.clearParameters();
            // The first bind value picks the set of blackouts. It is 1 for history, 2 for all, and
            // 0 for active or any other view.
            if( "history".equals(selView) )
            {
                // get OLD blackouts
                stmt.setInt(1, 1);
            }
            else if( "all".equals(selView) )
            {
                // get all blackouts
                stmt.setInt(1, 2);
            }
            else
            {
                // default, get ACTIVE blackouts
                stmt.setInt(1, 0);
            }
            // The procedure returns its rows through the second parameter as a ref cursor, read
            // back with getCursor.
            stmt.registerOutParameter( 2, OracleTypes.CURSOR);
            stmt.execute();

            result = stmt.getCursor( 2);
            ArrayMap oneRow = new ArrayMap( 6, 6);
            if( result != null )
            {
                result.getMetaData();
                // Column positions are looked up once by name, so the loop does not depend on the
                // cursor's column order.
                int bnIndx = result.findColumn( "blackout_name");
                int brIndx = result.findColumn( "reason");
                int cbIndx = result.findColumn( "created_by");
                int ctIndx = result.findColumn( "created_thru");
                int lupIndx = result.findColumn( "last_updated_by");
                int tzIndx = result.findColumn( "timezone_offset");
                int stIndx = result.findColumn( "start_time");
                int durIndx = result.findColumn( "duration");
                int durSrcIndx = result.findColumn( "duration_source");
                int etIndx = result.findColumn( "end_time");
                int bsIndx = result.findColumn( "blackout_status");
                int letIndx = result.findColumn( "last_end_time");
                int intrvlIndx = result.findColumn( "interval");
                int schTimeIndx = result.findColumn( "scheduled_time");
                int freqCodeIndx = result.findColumn( "frequency_code");
                while( result.next() )
                {
                    int blkStatus = result.getInt( bsIndx);
                    String blkName = result.getString( bnIndx);
                    String blkReason = result.getString( brIndx);
                    String createdBy = result.getString( cbIndx);
                    String createdThru = result.getString( ctIndx);
                    String lastUpdatedBy = result.getString( lupIndx);

                    result.getInt( tzIndx);
                    Timestamp startDate = result.getTimestamp( stIndx);
                    int duration = result.getInt( durIndx);
                    int durationSource = result.getInt(durSrcIndx);
                    Timestamp endDate = result.getTimestamp( etIndx);
                    Timestamp lastEndDate = result.getTimestamp( letIndx);
                    Timestamp schStartDate = result.getTimestamp( schTimeIndx);
                    int interval = result.getInt( intrvlIndx);
                    int freqCode = result.getInt( freqCodeIndx);

                    // Each row gets its own map, so no row shares entries with the previous one.
                    oneRow = new ArrayMap( 6, 6);
                    oneRow.put("selView", selView);
                    oneRow.put("blkoutName", blkName);

                    // add a link to the blackout details page
                    Hashtable propMap = new Hashtable();
                    propMap.put("blkName", blkName);
                    propMap.put("blkCreator", createdBy);
                    // Hashtable rejects null values, so createdThru goes into the link only when
                    // it is present.
                    if( createdThru != null )
                    {
                        propMap.put("createdThru", createdThru);
                    }
                    propMap.put("selView", selView);
                    Hashtable eventMap = new Hashtable();
                    eventMap.put( "event", "Refresh");
                    oneRow.put("blkoutDest", PageUtil.getDestination(
                                BajaUtil.getServletContextPath(bajaContext, "admin/rep/blackout/blackoutView"),
                                propMap, eventMap));

                    // replace null with ""
                    if( createdThru == null )
                    {
                        createdThru = "";
                    }

                    // the blackout id is the name, creator and creation source joined by |
                    oneRow.put("blkoutID", blkName + "|" + createdBy + "|" + createdThru);

                    oneRow.put("blkoutReason", blkReason);
                    oneRow.put("lastUpdatedBy", lastUpdatedBy);
                    // These flags are only ever set for a privileged user. Once set they stay true
                    // for the remaining rows. A null lastUpdatedBy also counts as another admin.
                    if( isSuperUser && !updatedByOtherAdmins && !currentUser.equals(lastUpdatedBy) )
                    {
                        updatedByOtherAdmins = true;
                    }
                    oneRow.put("createdBy", createdBy);
                    if( isSuperUser && !createdByOtherAdmins && !currentUser.equals(createdBy) )
                    {
                        createdByOtherAdmins = true;
                    }
                    // A frequency code of 1 is a one-time blackout. Any other code is shown as a
                    // repeating one.
                    if( freqCode != 1 )
                    {
                        // this is a repeat blackout
                        oneRow.put("repeat", "true");

                        String repeatDefStr = null;
                        if(freqCode == 2 )
                        {
                            String intervalTypeStr = srb.getString("MINUTES");
                            int convInterval = interval;
                            // Weeks are tested before days because every multiple of 10080 minutes
                            // is also a multiple of 1440. For example, 20160 shows as 2 weeks,
                            // 4320 as 3 days and 120 as 2 hours. An interval under 60 keeps its
                            // minute count.
                            if(interval % 10080 == 0 )
                            {
                                convInterval = interval/10080;
                                intervalTypeStr = srb.getString("WEEKS");
                            }
                            else if( interval % 1440 == 0 )
                            {
                                convInterval = interval/1440;
                                intervalTypeStr = srb.getString("DAYS");
                            }
                            else if( interval >= 60 )
                            {
                                convInterval = interval/60;
                                intervalTypeStr = srb.getString("HOURS");
                            }
                            repeatDefStr = MessageFormat.format( rb.getString("REPEAT_INTERVAL_DEF"),
                                                new Integer(convInterval), intervalTypeStr);
                        }
                        else if(freqCode == 4 )
                        {
                            repeatDefStr = srb.getString("WEEKLY");
                        }
                        else if(freqCode == 5 )
                        {
                            repeatDefStr = srb.getString("MONTHLY");
                        }
                        else // YEARLY or default
                        {
                            // Any frequency code other than 2, 4 or 5 is labelled yearly.
                            repeatDefStr = srb.getString("YEARLY");
                        }

                        oneRow.put("repeatDef", repeatDefStr);


                        // show the next scheduled start date
                        oneRow.put("startTime", NLSUtil.getFormattedDate(bajaContext,schStartDate));
                        oneRow.put( "startTimeActual", schStartDate);

                        // compute the HOUR and MIN
                        int durHrs = duration/60;
                        int durMins = duration % 60;

                        String durViewStr = null;
                        if( durMins == 0 )
                        {
                            durViewStr = MessageFormat.format( rb.getString("DUR_HOURS_DESC"), new Integer(durHrs));
                        }
                        else if( durHrs == 0 )
                        {
                            durViewStr = MessageFormat.format( rb.getString("DUR_MINUTES_DESC"), new Integer(durMins));
                        }
                        else
                        {
                            durViewStr = MessageFormat.format( rb.getString("DURATION_DESC"),
                                            new Integer(durHrs), new Integer(durMins));
                        }
                        oneRow.put("duration", durViewStr);
                    }
                    else
                    {
                        // NO repeat
                        oneRow.put("repeat", "false");
                        oneRow.put("repeatDef", srb.getString("DO_NOT_REPEAT"));
                        oneRow.put("startTime", NLSUtil.getFormattedDate(bajaContext, startDate));
                        oneRow.put( "startTimeActual", startDate);

                        // Duration source 3 means no end, and 2 means a fixed number of minutes.
                        // Any other value describes the duration by its end date. When that end
                        // date is null the row gets no duration entry.
                        if( durationSource == 3 )
                        {
                            oneRow.put("duration", srb.getString("INDEFINITE_LABEL"));
                        }
                        else if( durationSource == 2 )
                        {
                            // The cast to long comes before the multiplication, so minutes times
                            // 60000 cannot overflow an int. In int arithmetic that would already
                            // happen past about 35791 minutes.
                            long msec = ((long)duration)*60*1000;
                            long endTimeInMilSec = startDate.getTime() + msec;
                            Timestamp calcEndDate = new Timestamp(endTimeInMilSec);

                            // compute the HOUR and MIN
                            int durHrs = duration/60;
                            int durMins = duration % 60;

                            String durViewStr = null;
                            if( durMins == 0 )
                            {
                                durViewStr = MessageFormat.format( rb.getString("DUR_HOURS_DESC"), new Integer(durHrs));
                            }
                            else if( durHrs == 0 )
                            {
                                durViewStr = MessageFormat.format( rb.getString("DUR_MINUTES_DESC"), new Integer(durMins));
                            }
                            else
                            {
                                durViewStr = MessageFormat.format( rb.getString("DURATION_DESC"),
                                                new Integer(durHrs), new Integer(durMins));
                            }
                            oneRow.put("duration", durViewStr);
                        }
                        else
                        {
                            // still using END_DATE to describe the duration
                            if( endDate != null )
                            {
                                oneRow.put("duration", srb.getString("UNTIL") + " " +
                                            NLSUtil.getFormattedDate(bajaContext,endDate));

                            }
                        }
                    }

                    // For these statuses the start column is overwritten with the last end time.
                    // startTimeActual is replaced as well, so the timestamp sort orders these rows
                    // by when they ended rather than by when they started.
                    if( blkStatus == 10 && lastEndDate != null )
                    {
                        oneRow.put("startTime", MessageFormat.format( rb.getString("STOPPED_BY_USER"),
                                            NLSUtil.getFormattedDate(bajaContext,lastEndDate) ));
                        // this is for sorting purpose
                        oneRow.put("startTimeActual", lastEndDate);
                    }
                    else if( (blkStatus == 11 ||
                                blkStatus == 3) &&
                             lastEndDate != null )
                    {
                        // show the end date without any labels
                        oneRow.put("startTime", NLSUtil.getFormattedDate(bajaContext,lastEndDate));
                        // this is for sorting purpose
                        oneRow.put("startTimeActual", lastEndDate);
                    }


                    oneRow.put("blkoutStatus", getBlkStatusString(rb, blkStatus));

                    rowData = new DictionaryData(oneRow);
                    list.addItem(rowData);
                }
            }

        }
        catch( SQLException ex )
        {
            m_log.error(ex.getMessage(), ex);
            data.put( "node", "errNode");
            data.put( "errMsg", rb.getString("ERR_GETTING_BLACKOUTS"));
        }
        finally
        {
            // The connection, statement and cursor are closed whether or not the query failed.
            JDBCUtil.close(conn, stmt, result);
        }

        // the columns to be displayed in the main page have different names with
        // the database column name
        ColumnInfo[] columnInfoArray = new ColumnInfo[8];
        columnInfoArray[0] = new ColumnInfo(srb.getString("NAME"), new NamedStringComparator(
                        "blkoutName"), true);
        columnInfoArray[1] = new ColumnInfo(srb.getString("STATUS"),
                            new NamedStringComparator("blkoutStatus"), true);
        columnInfoArray[2] = new ColumnInfo(rb.getString("REASON"), new NamedStringComparator(
                        "blkoutReason"), true);
        // this is default sort column, sort by end date
        if( "history".equals(selView) )
        {
            // In the history view this column holds the end time for ended rows, because
            // startTimeActual was replaced with lastEndDate above. The header says end date for
            // that reason. Both views sort on the same key.
            columnInfoArray[3] = new ColumnInfo(srb.getString("END_DATE"), new TimestampComparator("startTimeActual"), true);
        }
        else
        {
            columnInfoArray[3] = new ColumnInfo(rb.getString("NEXT_SCHEDULED_DATE"), new TimestampComparator("startTimeActual"), true);
        }
        columnInfoArray[4] = new ColumnInfo(srb.getString("DURATION"), new NamedStringComparator("duration"), true);
        columnInfoArray[5] = new ColumnInfo(srb.getString("REPEAT_HEADER"), new NamedStringComparator("repeatDef"), true);
        columnInfoArray[6] = new ColumnInfo(rb.getString("CREATED_BY"), new NamedStringComparator("createdBy"), true);
        columnInfoArray[7] = new ColumnInfo(rb.getString("LAST_UPDATED_BY"), new NamedStringComparator("lastUpdatedBy"), true);
        list.setColumnInfo(columnInfoArray);

        String sortValue = "3";
        String sortState = "ascending";
        String startValue = "1";
        Boolean showAllObj = Boolean.FALSE;

        // if there's a main cache, use the sort col and sort state and starting row
        if( mainCacheData != null )
        {
             // Any of these cache entries may be missing. The sort state and show-all flag get
             // defaults here, and getIntValue is given defaults of 3 and 1 below.
             sortValue = (String)mainCacheData.selectValue( null, "value");
             sortState = (String)mainCacheData.selectValue( null, "state");
             startValue = (String)mainCacheData.selectValue( null, "tableNavStart");
             showAllObj = (Boolean)mainCacheData.selectValue( null, "tableNavShowAll");
             if( sortState == null )
             {
                // set it default to ascending
                sortState = "ascending";
             }

             // Defaulted here so the booleanValue call below always has an object.
             if( showAllObj == null )
             {
                showAllObj = Boolean.FALSE;
             }
        }
        int columnIndex = getIntValue(sortValue, 3);
        boolean ascending = !"ascending".equals(sortState);
        int start = getIntValue(startValue, 1);
        boolean showAll = showAllObj.booleanValue();

        if (m_log.isDebugEnabled())
           m_log.debug("start: " + start + " showAll: " + showAll +
                                   " sort value: " + sortValue + " -- sort state: " + sortState);

        // A blank sort state stored in the cache falls back to the single-argument sort.
        if (sortState != null && !"".equals(sortState.trim()))
           list.sort(columnIndex, ascending);
        else
           list.sort(columnIndex);
        if (!showAll)
        {
            int size = list.getMax();
            int block = list.getBlockSize();

            // start is one-based while setStart takes a zero-based index, so a stored start of 11
            // becomes index 10. It is applied only when the rows span more than one block, and a
            // start of 0 leaves the list at its first row.
            if (size > block && start != 0)
            {
                list.setStart(start - 1);
            }
        }
        else
           list.setShowAll(true);

        data.put("blockSize", list.getBlockSize() + "");
        // The start index is converted back to one-based for the page. For example, index 10 is
        // shown as 11.
        data.put("value", (list.getStart() + 1) + "");
        data.put("maxValue", list.getMax() + "");
        data.put("minValue", "1");
        data.put("node", "okNode");
        data.put( "column", list.getColumnData());
        data.put( "row", list);

        // show the created by / updated by columns for a super user, or
        // when other admins are involved in creating/updating blackouts
        boolean showColumns = isSuperUser || createdByOtherAdmins || updatedByOtherAdmins;
        data.put( "showCreatedBy", showColumns? Boolean.TRUE:Boolean.FALSE);
        data.put( "showUpdatedBy", showColumns? Boolean.TRUE:Boolean.FALSE);
        data.put( "regularUser", isSuperUser? Boolean.FALSE:Boolean.TRUE);

        // hyperlinks for the current page
        Hashtable propMap = new Hashtable();
        propMap.put("selView", "active");
        data.put( "activeBlkDest", PageUtil.getDestination(
                                BajaUtil.getServletContextPath(
                                    bajaContext, "admin/rep/blackout/blackoutsMain"),
                                propMap, null));

        // The same map is reused, so this put replaces the active value set for the first link.
        propMap.put("selView", "history");
        data.put( "oldBlkDest", PageUtil.getDestination(
                                BajaUtil.getServletContextPath(
                                    bajaContext, "admin/rep/blackout/blackoutsMain"),
                                propMap, null));


        return data;
    }
}
