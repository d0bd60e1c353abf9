package oracle.sysman.eml.mntr.metrics;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Builds the table data for metric baseline pages from the repository baseline procedures.
 */
public class MetricBaselinesDataObject implements Constants
{
    /**
     * Get baseline data from the repository and add it to the specified data object
     */
    private static void getRepBaselineData( BajaContext bajaContext, Page page, DictionaryData data,
            GenDataObjectList list, boolean useCachedThrData, Object[][] cachedThrDataObj, String sqlFormat,
            int rollupMode, String mode, int queryMode, String baselineName, String baselineDate, String baselineHour,
            String baselineOrigDate, String baselineWarnPct, String baselineCritPct, String baselineActive,
            int baselineWarnPctIntVal, int baselineCritPctIntVal )
    {
        // Fills data with either okNode and the row list, or errNode and errMsg. Rows are appended
        // to list in display order: each parent first, then its children, with the default key
        // value child last. mode "edit" yields editable date and hour fields, "view" yields
        // display text.
        m_log.debug( "MetricBaselinesDataObject.getRepBaselineData(): IN" );

        HttpServletRequest request = bajaContext.getServletRequest();
        OracleConnection conn = null;
        OracleCallableStatement stmt = null;
        ConnectionService connSrv = ( ConnectionService ) ServiceUtil.getService(
                bajaContext, ConnectionService.class.getName() );
        String errMsg = "";
        ResourceBundle rb = NLSUtil.getBundle( MntrResourceBundle.class.getName(), request );
        long startTime = 0;
        long endTime = 0;
        ResultSet result = null;
        String savedMetricGuid = "";
        int defaultKeyValueChildNodeIndex = 0;
        int count = 0;
        int baselineActiveIntVal = 0;
        String val = "";
        DictionaryData parentNode = null;
        DictionaryData childNode = null;
        DictionaryData savedDefaultKeyValueChildNode = null;
        Timestamp bTimestamp = null;
        String bTimestampString = "";

        String notAvailableMsg = rb.getString( "NOT_AVAILABLE_MSG" );
        String hdrString = "";
        String targetName = page.getProperty( "target" );
        String targetType = page.getProperty( "type" );
        m_log.debug( "targetName: " + targetName );
        m_log.debug( "targetType: " + targetType );

        // check whether cached select baseline metrics are available
        boolean selectBaselineMetCacheAvailable = true;
        // The cached selection of baseline metrics is used only when it holds at least one entry
        // and the page is not in view mode. The flag and map are passed on to every row built
        // below.
        String cacheName = getSelectBaselineMetricsCacheName( page );
        m_log.debug( "cacheName: " + cacheName );
        HashMap selectBaselineMetMap = ( HashMap ) MetricThresholdsDataObject.getCachedObject( bajaContext, cacheName );

        if ( ( selectBaselineMetMap == null ) || ( selectBaselineMetMap.size() == 0 ) )
        {
            selectBaselineMetCacheAvailable = false;
        }

        // in view mode, cache is not required and so reset this to false
        if ( mode.equals( "view" ) )
        {
            selectBaselineMetCacheAvailable = false;
        }

        m_log.debug( "selectBaselineMetCacheAvailable: " + selectBaselineMetCacheAvailable );

        try
        {
            startTime = System.currentTimeMillis();

            String query = "";

            // Query mode 1 loads a named baseline. Other modes load data for a date, either with
            // cached thresholds sent as an array or without them. The parameter positions, and the
            // position of the OUT cursor (7, 7 or 6), differ per call and must match the reads
            // further down.
            if ( queryMode == 1 )
            {
                query = "begin emd_mntr_baseline.get_baseline_data(?,?,?,?,?,?,?); end; ";
            }
            else
            {
                if ( useCachedThrData )
                {
                    query = "begin emd_mntr_baseline.get_baseline_data_for_thr(?,?,?,?,?,?,?); end; ";
                }
                else
                {
                    query = "begin emd_mntr_baseline.get_baseline_data_for_date(?,?,?,?,?,?); end; ";
                }
            }

            m_log.debug( "Query: " + query );
            conn = ( OracleConnection ) connSrv.getConnection( bajaContext.getServletRequest() );
            stmt = ( OracleCallableStatement ) conn.prepareCall( query );
            stmt.clearParameters();
            stmt.setString( 1, targetName );
            stmt.setString( 2, targetType );

            if ( queryMode == 1 )
            {
                stmt.setString( 3, baselineName );
                stmt.registerOutParameter( 4, java.sql.Types.DATE );
                stmt.registerOutParameter( 5, java.sql.Types.VARCHAR );
                stmt.registerOutParameter( 6, java.sql.Types.INTEGER );
                stmt.registerOutParameter( 7, OracleTypes.CURSOR );
            }
            else
            {
                // The date is converted before binding; the result replaces the local parameter
                // only.
                baselineDate = processBaselineDate( baselineDate );
                stmt.setString( 3, baselineDate );
                stmt.setString( 4, sqlFormat );
                stmt.setInt( 5, rollupMode );

                if ( useCachedThrData )
                {
                    // The descriptor name must match the database collection type, and each
                    // element of cachedThrDataObj must fit that type's attributes, or the array
                    // cannot be built.
                    ArrayDescriptor desc = ArrayDescriptor.createDescriptor( "MGMT_METRIC_THR_OBJ_ARRAY", conn );
                    ARRAY newArray = new ARRAY( desc, conn, cachedThrDataObj );
                    stmt.setARRAY( 6, newArray );
                    stmt.registerOutParameter( 7, OracleTypes.CURSOR );
                }
                else
                {
                    stmt.registerOutParameter( 6, OracleTypes.CURSOR );
                }
            }

            // Results come back through the registered OUT parameters and cursor, not through the
            // return value of execute.
            boolean ignore = stmt.execute();
            m_log.debug( "ignore: " + ignore );

            if ( queryMode == 1 )
            {
                bTimestamp = stmt.getTimestamp( 4 );
                bTimestampString = stmt.getString( 5 );
                m_log.debug( "bTimestamp: " + bTimestamp );
                baselineActiveIntVal = stmt.getInt( 6 );

                // if we get here and the date is null, it means that the baseline does not exist.
                // display error message appropriately
                if ( bTimestamp == null )
                {
                    throw new Exception( rb.getString( "EDIT_BASELINES_DB_ERR" ) );
                }

                if ( mode.equals( "edit" ) )
                {
                    // In edit mode baselineActive is the literal "true" or "false", while view
                    // mode stores localized yes/no text. Code reading this key must expect both
                    // forms.
                    if ( baselineActiveIntVal == 0 )
                    {
                        baselineActive = "false";
                    }
                    else
                    {
                        baselineActive = "true";
                    }

                    baselineDate = getBaselineDateAsStringValue( bTimestamp, request );
                    data.put( "baselineDate", baselineDate );

                    if ( m_log.isDebugEnabled() )
                    {
                        m_log.debug( "Processed date for EDIT = " + baselineDate );
                    }

                    baselineHour = getBaselineHourAsStringValue( bTimestamp );

                    if ( m_log.isDebugEnabled() )
                    {
                        m_log.debug( "Processed hour for EDIT = " + baselineHour );
                    }

                    int baselineHourIntVal = getBaselineHourIntVal( baselineHour );

                    hdrString = NLSUtil.getFormattedDate( bajaContext, bTimestamp );
                    hdrString = rb.getString( "BASELINES_SUBHEADER2_FROM_TEXT" ) + " " + hdrString;
                    m_log.debug( "hdrString: " + hdrString );
                    data.put( "baselinesSubHdr2Txt", hdrString );

                    // initialize baselineOrigDate
                    baselineOrigDate = baselineDate;

                    // When the hour yields -1 the original date holds only the date; otherwise it
                    // is "date hour".
                    if ( baselineHourIntVal != -1 )
                    {
                        baselineOrigDate = baselineDate + " " + baselineHour;
                    }
                }
                else if ( mode.equals( "view" ) )
                {
                    // set baseline active variable
                    if ( baselineActiveIntVal == 0 )
                    {
                        baselineActive = rb.getString( "NO_MSG" );
                    }
                    else
                    {
                        baselineActive = rb.getString( "YES_MSG" );
                    }

                    data.put( "baselineDate", NLSUtil.getFormattedDate( bajaContext, bTimestamp ) );

                    baselineDate = getProcessedDate( bTimestampString );

                    // set time
                    baselineHour = "";

                    // set  this to blank. The original date is only used while editing
                    baselineOrigDate = "";
                }

                // With any mode other than edit or view, baselineHour stays as passed in by the
                // caller.
                String baselineHourValue = getHour( baselineHour );
                GenDataObjectList hourList = getHourList( baselineHourValue );

                // set variables for AM/PM
                String baselineHourAmPm = getBaselineHourAmPm( baselineHour );

                // 0 => AM, 1 => PM
                if ( baselineHourAmPm.equals( "0" ) )
                {
                    data.put( "selectAM", "true" );
                    data.put( "selectPM", "false" );
                }
                else
                {
                    data.put( "selectAM", "false" );
                    data.put( "selectPM", "true" );
                }

                data.put( "hourList", hourList );

                data.put( "baselineOrigDate", baselineOrigDate );
                data.put( "baselineActive", baselineActive );

                m_log.debug( "obtained the following values for baseline: " + baselineName );
                m_log.debug( "baselineDate: " + baselineDate );
                m_log.debug( "baselineHourValue: " + baselineHourValue );
                m_log.debug( "baselineHourAmPm: " + baselineHourAmPm );
                m_log.debug( "baselineHour: " + baselineHour );
                m_log.debug( "baselineOrigDate: " + baselineOrigDate );
                m_log.debug( "baselineActive: " + baselineActive );

                result = stmt.getCursor( 7 );
            }
            else
            {
                if ( useCachedThrData )
                {
                    result = stmt.getCursor( 7 );
                }
                else
                {
                    result = stmt.getCursor( 6 );
                }
            }

            // A null cursor leaves the list unchanged, and the page is still shown as okNode.
            while ( ( result != null ) && ( result.next() ) )
            {
                String metricName = result.getString( result.findColumn( "metric_name" ) );
                String metricColumn = result.getString( result.findColumn( "metric_column" ) );
                String keyColumn = result.getString( result.findColumn( "key_column" ) );
                String keyValue = result.getString( result.findColumn( "key_value" ) );
                String metricGuid = result.getString( result.findColumn( "metric_guid" ) );

                // if metricName is null, set it to the blank string
                if ( metricName == null )
                {
                    metricName = "";
                }

                if ( metricColumn == null )
                {
                    metricColumn = "";
                }

                if ( keyColumn == null )
                {
                    keyColumn = "";
                }

                if ( keyValue == null )
                {
                    keyValue = "";
                }

                if ( metricGuid == null )
                {
                    metricGuid = "";
                }

                // ignore response status
                // don't display udm metrics
                if ( MetricThresholdsDataObject.ignoreMetric( metricName, metricColumn ) )
                {
                    m_log.debug( "response status or udm metric found, so continuing ..." );

                    continue;
                }

                count++;

                // Rows are grouped only by comparing each metric_guid with the previous row's, so
                // the cursor must return all rows of one metric consecutively. A metric split
                // across the cursor would get a second parent node.
                if ( !metricGuid.equals( savedMetricGuid ) )
                {
                    // if key column exists, its parent node is a dummy node and
                    // we first need to add a dummy node (which is the real parent node)
                    // and one child node (which is a real child node)
                    // also need to display and add the default key value node (which is a real child node)
                    // NOTE: default key value node MUST be display and added last
                    // if no key column, then parent node is the real parent node and
                    // we need to display and add default key value node (which is a real child node)

                    savedMetricGuid = metricGuid;

                    boolean hasColumn = false;

                    if ( ( keyColumn != null ) && ( keyColumn.trim().length() > 0 ) )
                    {
                        hasColumn = true;
                    }

                    if ( ( keyValue == null ) || ( keyValue.trim().length() == 0 ) )
                    //if no key value, from the query it means that there is no key column
                    {
                        // real parent node refers to itself
                        parentNode = new DictionaryData();
                        addRowData( 0, true, 0, mode, queryMode, bajaContext, result, list, parentNode, childNode,
                                savedDefaultKeyValueChildNode, false, baselineWarnPctIntVal, baselineCritPctIntVal,
                                true, selectBaselineMetCacheAvailable, selectBaselineMetMap );
                    }
                    else
                    //if key value is specified
                    {
                        if ( hasColumn )
                        {
                            // key column exists
                            // first display and add dummy parent node
                            // this dummy parent row is a dummy node and does not really exist and hence
                            // should not contain default key value column data
                            parentNode = new DictionaryData();
                            addRowData( 0, false, 0, mode, queryMode, bajaContext, result, list, parentNode, childNode,
                                    savedDefaultKeyValueChildNode, false, baselineWarnPctIntVal, baselineCritPctIntVal,
                                    true, selectBaselineMetCacheAvailable, selectBaselineMetMap );

                            // now display and add real child node
                            childNode = new DictionaryData();
                            addRowData( 1, true, 0, mode, queryMode, bajaContext, result, list, parentNode, childNode,
                                    savedDefaultKeyValueChildNode, false, baselineWarnPctIntVal, baselineCritPctIntVal,
                                    false, selectBaselineMetCacheAvailable, selectBaselineMetMap );
                        }
                    }
                }
                else
                {
                    // if the parent node is null, initialize it again
                    if ( parentNode == null )
                    {
                        // A first row whose metric_guid is null or empty matches the initial empty
                        // savedMetricGuid and lands here with no parent created yet.
                        parentNode = new DictionaryData();
                    }

                    // If this parent's default key value child is already in the list, take it out
                    // here and re-add it after the new row below, so it always stays the last
                    // child of its parent.
                    val = ( String ) parentNode.selectValue( null, "defaultKeyValueAdded" );

                    if ( ( val != null ) && ( val.equals( "true" ) ) )
                    //default key value node already displayed and added
                    {
                        m_log.debug( "obtaining saved default key value child node at index: "
                                + defaultKeyValueChildNodeIndex );
                        savedDefaultKeyValueChildNode = ( DictionaryData ) list
                                .getActualItem( defaultKeyValueChildNodeIndex );

                        m_log.debug( "removing saved default key value child node at index: "
                                + defaultKeyValueChildNodeIndex + " for list of length: " + list.getLength() );

                        // now remove the default key value node from the list and the same
                        // after the real child node has been added (to reflect correct order of
                        // display)
                        list.removeActualItem( defaultKeyValueChildNodeIndex );
                    }

                    boolean modifySavedDefaultKeyValueChildNode = false;

                    // An empty key value on a later row means the metric's real parent row arrived
                    // after its children. The saved default node is then flagged for modification
                    // when it is re-added below.
                    if ( keyValue.trim().length() == 0 )
                    {
                        m_log.debug( "real parent node found at index: " + list.getLength() );

                        // real parent node found
                        modifySavedDefaultKeyValueChildNode = true;
                        addRowData( 0, false, 1, mode, queryMode, bajaContext, result, list, parentNode, childNode,
                                savedDefaultKeyValueChildNode, false, baselineWarnPctIntVal, baselineCritPctIntVal,
                                true, selectBaselineMetCacheAvailable, selectBaselineMetMap );
                    }
                    else
                    {
                    	childNode = new DictionaryData();
                        addRowData( 1, true, 0, mode, queryMode, bajaContext, result, list, parentNode, childNode,
                                savedDefaultKeyValueChildNode, false, baselineWarnPctIntVal, baselineCritPctIntVal,
                                true, selectBaselineMetCacheAvailable, selectBaselineMetMap );
                    }

                    m_log.debug( "setting showValKey for parent node to false" );

                    // since at least one child node exists, no key will be displayed
                    parentNode.put( "sv", "false" );

                    // now, if default key value child node available, display and add it as a child node
                    if ( savedDefaultKeyValueChildNode != null )
                    {
                        addRowData( 2, true, 2, mode, queryMode, bajaContext, result, list, parentNode, childNode,
                                savedDefaultKeyValueChildNode, modifySavedDefaultKeyValueChildNode,
                                baselineWarnPctIntVal, baselineCritPctIntVal, false, selectBaselineMetCacheAvailable,
                                selectBaselineMetMap );

                        // This index must point at the default key value child just appended. The
                        // next row of the same metric removes the node at this position, so any
                        // other append in between would remove the wrong row.
                        defaultKeyValueChildNodeIndex = list.getLength() - 1;

                        // the defaultKeyValueNode has now been displayed and set to null
                        savedDefaultKeyValueChildNode = null;
                    }
                    else
                    {
                        // default key value child node is not added to dummy parent nodes
                        val = ( String ) parentNode.selectValue( null, "dr" );

                        if ( val == null )
                        //not a dummy parent node, the default value is false
                        {
                            val = "false";
                        }

                        // Dummy parents stand for rows that do not really exist, so they never get
                        // a default key value child. Skip to the next row.
                        if ( val.equals( "true" ) )
                        //dummy parent node
                        {
                            m_log
                                    .debug( "parent node is a dummy parent node and so not creating a default key value child node ..." );

                            continue;
                        }

                        m_log
                                .debug( "parent node is a not a dummy parent node and so creating a default key value child node ..." );

                        // new parent node found with old savedDefaultValueChildNode set to null
                        // now display and add this node
                        addRowData( 2, true, 0, mode, queryMode, bajaContext, result, list, parentNode, childNode,
                                savedDefaultKeyValueChildNode, false, baselineWarnPctIntVal, baselineCritPctIntVal,
                                false, selectBaselineMetCacheAvailable, selectBaselineMetMap );

                        // Same rule as above: record where the newly appended default key value
                        // child sits so a later row of this metric can move it to the end.
                        defaultKeyValueChildNodeIndex = list.getLength() - 1;
                    }
                }
            }

            endTime = System.currentTimeMillis();
        }
        catch ( Exception ex )
        {
            m_log.error( ex.getMessage(), ex );

            // On any failure the page shows errNode with buttons disabled, and row and
            // tableDestination are not set.
            data.put( "node", "errNode" );

            if ( queryMode == 1 )
            {
                data.put( "exceptionOccurred", "true" );
            }

            // disable buttons if any exception occurs
            data.put( "disableButtons", "true" );

            if ( ex instanceof SQLException )
            {
                int sqlCode = ( ( SQLException ) ex ).getErrorCode();
                m_log.debug( "sqlCode: " + sqlCode );

                // Code 20206 reports a missing target. Code 20235 reports a missing baseline, but
                // only in query mode 1; in other modes errMsg stays empty.
                if ( sqlCode == 20206 )
                {
                    errMsg = rb.getString( "TARGET_DOES_NOT_EXIST_ERR_MSG" ) + ": " + targetName;
                }
                else if ( sqlCode == 20235 )
                {
                    // the baseline error message is only set for query mode 1
                    if ( queryMode == 1 )
                    {
                        errMsg = rb.getString( "BASELINE_DOES_NOT_EXIST_ERR_MSG" ) + ": " + baselineName;
                    }
                }
                else
                {
                    errMsg = rb.getString( "INTERNAL_ERR_MSG" ) + "\n" + ( ( SQLException ) ex ).getMessage();
                }
            }
            else
            {
                errMsg = rb.getString( "INTERNAL_ERR_MSG" ) + "\n" + ex.getMessage();
            }

            data.put( "errMsg", errMsg );

            // Returning here skips the timing log and the okNode setup; the finally block still
            // closes the connection, statement and cursor.
            return;
        }
        finally
        {
            // Runs on both success and failure, including when the cursor was never obtained.
            JDBCUtil.close( conn, stmt, result );
        }

        // Only reached on success, so both times are set. For example, a start at 1000 and an end
        // at 1250 logs 250 ms.
        m_log.debug( "No.of milliseconds for executing query: " + ( endTime - startTime ) );

        data.put( "node", "okNode" );
        data.put( "row", list );

        String anchor = "";

        // The destination URL carries "#table_top", while the anchor key holds the bare name
        // "table_top".
        anchor = "#table_top";
        data.put( "anchor", "table_top" );

        data.put( "tableDestination", BajaUtil.getServletContextPath( bajaContext, PageUtil.getDestination(
                page.getName(), page.getProperties(), null ) )
                + anchor );

        m_log.debug( "MetricBaselinesDataObject.getRepBaselineData(): OUT" );
    }

}
