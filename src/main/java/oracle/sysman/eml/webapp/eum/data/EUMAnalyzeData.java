/*
 * Fetches per-item response-time statistics for one target from the database procedure
 * EMD_CHRONOS_ANALYZE.CHRONOS_GET_ANALYZE_DATA and turns them into a list of rows for display.
 * Callers first register filter values per axis with addFilterValue and then call
 * generateAnalyzeData. That call binds the five axis filter lists as collections, runs the
 * procedure, checks its status, reads its timestamps and row limit, and copies each cursor row
 * into a DictionaryData. The timestamps and row limit stay in fields for the getters, so they
 * reflect the most recent call. Nothing here clears the filter lists, so filters added before one
 * call still apply to the next.
 */
package oracle.sysman.eml.webapp.eum.data;

import java.io.File;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;

import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleDriver;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.FileAppender;
import org.apache.log4j.PatternLayout;

public class EUMAnalyzeData
{

    /**
     * Uses the same logger name as EUMConstants.EUM_LOGGER, so this class and the comparator write
     * to one log category.
     */
    private static final Category m_log = Category.getInstance("console.apm.eum");
    /**
     * These three fields are set only from the procedure's output parameters. They stay null or 0
     * until a call gets past the status check.
     */
    private String minCollTimeStamp;
    private String maxCollTimeStamp;

    private int maxRows;

    // Axis/expression type constants
    //
    public static int AXIS_URL = 0;
    /**
     * Each axis value is an index into filterValueArrays, and NUM_AXES sizes that array.
     * EXPRTYPE_EQUALS is the only expression type that passes validation while NUM_EXPRTYPES is 1.
     */
    public static int AXIS_DOMAIN = 1;
    public static int AXIS_VISITOR = 2;
    public static int AXIS_REGION = 3;
    public static int AXIS_WEBSERVER = 4;
    public static int NUM_AXES = 5;
    public static int EXPRTYPE_EQUALS = 0;
    public static int NUM_EXPRTYPES = 1;

    /**
     * Holds one list per axis. Each element is an Object[2] of {value, Integer expression type},
     * and the lists are passed to the database as collection elements.
     */
    private ArrayList[] filterValueArrays = new ArrayList[NUM_AXES];

    // This is flushed and re-made with every new call to generateAnalyzeData()
    //
    private GenDataObjectList tableData;

    public class FilterValue
    {
        private String value;
        private int expressionType;

        public FilterValue (String value, int expressionType)
        {
            this.value = value;
            this.expressionType = expressionType;
        }
    }

    public EUMAnalyzeData()
    {
        // Every axis list has to exist before addFilterValue, because it adds straight into
        // filterValueArrays[axis].
        for (int i=0; i<NUM_AXES; i++)
        {
            filterValueArrays[i] = new ArrayList();
        }
    }

    // Method to add filters to a particular axis. There can be
    // multiple filters on the same or different axes.
    //
    public void addFilterValue(PageInfo pageInfo, int axis, String value, int expressionType) throws Exception
    {
        // Validate axis and expressionType
        //
        if (axis<0 || axis >= NUM_AXES)
        {
            // Axis 5, for example, fails here because valid indexes run from 0 to NUM_AXES - 1,
            // which is 4. The message gets the axis, value and expression type.
            throw new Exception(WebappStr.getMessage(pageInfo,"ANALYZE_ADD_BAD_AXIS",new Object[]{new Integer(axis),value,new Integer(expressionType)}));
        }
        if (expressionType<0 || expressionType >= NUM_EXPRTYPES)
        {
            throw new Exception(WebappStr.getMessage(pageInfo,"ANALYZE_BAD_EXPRTYPE",new Object[]{new Integer(axis),value,new Integer(expressionType)}));
        }
        // Filter entry: value, expression type
        //
        Object[] thisFilterValue = new Object[2];
        thisFilterValue[0] = value;
        thisFilterValue[1] = new Integer(expressionType);
        filterValueArrays[axis].add(thisFilterValue);
    }

    public String getMaxCollectionTimestamp()
    {
        return maxCollTimeStamp;
    }

    public String getMinCollectionTimestamp()
    {
        return minCollTimeStamp;
    }

    public int getMaxRows()
    {
        return maxRows;
    }

    public static int numCols = 9;

    // Generate analyze data
    ///
    public GenDataObjectList generateAnalyzeData(PageInfo pageInfo, String reportAxis, String targetName, String targetType, ArrayList selectedItemsList, String searchStr) throws Exception
    {
        SQLException ex = null;

        // This local shadows the field of the same name. The field is still set inside the
        // overload called below.
        GenDataObjectList tableData = null;

        OracleConnection conn = null;
        try
        {
            // Get connection to database
            //
            conn = HomeUtil.getConnection(pageInfo);

            tableData = generateAnalyzeData(pageInfo,reportAxis,targetName,targetType,conn,selectedItemsList,searchStr);
        }
        catch (SQLException e)
        {
            // Only SQLException is caught, so the caller gets null. Any other exception from the
            // overload propagates.
            m_log.error("Got exception ",e);
        }
        finally
        {
            // The connection is opened and owned here, so it is closed even when the query fails.
            // The overload never closes the connection it is given.
            if (conn != null)
              JDBCUtil.close(conn);
        }
        return tableData;
    }

    // Generate analyze data
    ///
    public GenDataObjectList generateAnalyzeData(PageInfo pageInfo, String reportAxis, String targetName, String targetType, OracleConnection conn,ArrayList selectedItemsList,
                                                 String searchStr)
                throws Exception
    {
        Object[][] resultArray = null;
        // The field is replaced before the query runs. If a call fails, the field holds an empty
        // or partly filled list, not the previous result.
        tableData = new GenDataObjectList(true);

        OracleCallableStatement analyzeStmt = null;
        ResultSet analyzeCursor = null;

        Exception se = null;
        try
        {
            // Get the descriptor for the filter array type
            //
            ArrayDescriptor arrayDesc = ArrayDescriptor.createDescriptor("MGMT_CHRONOS_ANALYZE_ARRAY",conn);

            // Prepare call and bind/define input/outputs
            //

            analyzeStmt = (OracleCallableStatement)conn.prepareCall("begin EMD_CHRONOS_ANALYZE.CHRONOS_GET_ANALYZE_DATA(" +
                    // target name, target type
                    "?,?," +
                    // domainarr, webcachearr
                    "?,?," +
                    // regionarr, urlarr
                    "?,?," +
                    // visitorarr,
                    "?," +
                    // reporting axis
                    "?," +
                    // searchString
                    "?," +
                    // maxrows, collection timestamps, result cursor
                    "?,?,?,?," +
                    // status code, status message
                    "?,?); end;");

            // The statement has 15 positions: 9 inputs followed by 6 outputs. iBind advances after
            // each bind and ends at 15, the status-message position.
            int iBind = 1;

            if (m_log.isDebugEnabled())
            {
              m_log.debug("target = " + targetName);
              m_log.debug("targetType = " + targetType);
              m_log.debug("reportAxis = " + reportAxis);
            }
            analyzeStmt.setString(iBind++,targetName);
            analyzeStmt.setString(iBind++,targetType);

            // Bind filter arrays

            Object[] arr = null;
            ARRAY array = null;

            if (m_log.isDebugEnabled())
              m_log.debug("Setting domain axis filters ");
            // An axis with no filters is bound as a null collection rather than an empty one.
            // Arrays are bound in the procedure's parameter order (domain, webserver, region, URL,
            // visitor), not in axis-index order.
            arr = filterValueArrays[AXIS_DOMAIN].toArray();
            array = new ARRAY(arrayDesc, conn, arr.length == 0 ? null : arr);
            analyzeStmt.setARRAY(iBind++, array);

            if (m_log.isDebugEnabled())
              m_log.debug("Setting Webserver axis filters ");
            arr = filterValueArrays[AXIS_WEBSERVER].toArray();
            array = new ARRAY(arrayDesc, conn, arr.length == 0 ? null : arr);
            analyzeStmt.setARRAY(iBind++, array);

            if (m_log.isDebugEnabled())
              m_log.debug("Setting Region axis filters ");
            arr = filterValueArrays[AXIS_REGION].toArray();
            array = new ARRAY(arrayDesc, conn, arr.length == 0 ? null : arr);
            analyzeStmt.setARRAY(iBind++, array);

            if (m_log.isDebugEnabled())
              m_log.debug("Setting URL axis filters ");
            arr = filterValueArrays[AXIS_URL].toArray();
            array = new ARRAY(arrayDesc, conn, arr.length == 0 ? null : arr);
            analyzeStmt.setARRAY(iBind++, array);

            if (m_log.isDebugEnabled())
              m_log.debug("Setting Visitor axis filters ");
            arr = filterValueArrays[AXIS_VISITOR].toArray();
            array = new ARRAY(arrayDesc, conn, arr.length == 0 ? null : arr);
            analyzeStmt.setARRAY(iBind++, array);

            if (m_log.isDebugEnabled())
              m_log.debug("Setting reporting axis " + reportAxis);
            analyzeStmt.setString(iBind++,reportAxis);

            if (m_log.isDebugEnabled())
              m_log.debug("Setting search string " + searchStr);
            analyzeStmt.setString(iBind++,searchStr);

            // Bind output(s)
            //
            // maxrows, timestamps, cursor, status code, status message
            //
            analyzeStmt.registerOutParameter(iBind++,Types.INTEGER);
            analyzeStmt.registerOutParameter(iBind++,Types.DATE);
            analyzeStmt.registerOutParameter(iBind++,Types.DATE);
            analyzeStmt.registerOutParameter(iBind++,OracleTypes.CURSOR);
            analyzeStmt.registerOutParameter(iBind++,Types.INTEGER);
            analyzeStmt.registerOutParameter(iBind,Types.VARCHAR);

            if (m_log.isDebugEnabled())
              m_log.debug("last iBind = " + iBind);

            // Execute and fetch
            //
            analyzeStmt.execute();
            int lastParam = iBind;

            // Outputs are read backwards from 15, decrementing iBind each time. The message comes
            // from 15, the code from 14, the cursor from 13, then timestamps from 12 and 11, and
            // the row limit from 10.
            String errMsg = analyzeStmt.getString(iBind--);
            int errCode = analyzeStmt.getInt(iBind--);
            // Any status other than 1 throws with the procedure's own message before the cursor or
            // timestamps are read, so the timestamp and row-limit fields keep their earlier
            // values.
            if (errCode != 1)
            {
                m_log.error(errMsg);
                throw new Exception(errMsg);
            }

            // Get cursor and process result set
            //
            analyzeCursor = (ResultSet)analyzeStmt.getCursor(iBind--);

            java.sql.Timestamp minTs = analyzeStmt.getTimestamp(iBind--);
            // Position 12 becomes the minimum timestamp. With no PageInfo, the value is rendered
            // by String.valueOf, which gives "null" for a null timestamp. Otherwise it is
            // formatted for the current request.
            minCollTimeStamp = pageInfo == null ? String.valueOf(minTs) : NLSUtil.getFormattedDate(pageInfo.getServletContext(), pageInfo.getServletRequest(), minTs);
            if (m_log.isDebugEnabled())
              m_log.debug("minCollTimeStamp = " + minCollTimeStamp);
            java.sql.Timestamp maxTs = analyzeStmt.getTimestamp(iBind--);
            maxCollTimeStamp = pageInfo == null ? String.valueOf(maxTs) : NLSUtil.getFormattedDate(pageInfo.getServletContext(),pageInfo.getServletRequest(),  maxTs);
            if (m_log.isDebugEnabled())
              m_log.debug("maxCollTimeStamp = " + maxCollTimeStamp);
            // The row limit is only stored for getMaxRows. Fetching below does not stop at it.
            maxRows = analyzeStmt.getInt(iBind);
            if (m_log.isDebugEnabled())
              m_log.debug("maxRows = " + maxRows );

            if (analyzeCursor == null)
            {
                throw new Exception(WebappStr.getMessage(pageInfo,"ANALYZE_PLSQL_NORESULT"));
            }
            HashMap selItemsMap = null;

            // A HashMap gives constant-time name checks for each fetched row. Duplicate names
            // collapse into one key, so the logged map size can be smaller than the list size.
            if (selectedItemsList != null && selectedItemsList.size() > 0)
            {
              // Convert to map for optimzation
              selItemsMap = new HashMap();
              String dummyStr = "";
              for (int index=0; index < selectedItemsList.size(); index++)
              {
                selItemsMap.put(selectedItemsList.get(index), null);
                if (m_log.isDebugEnabled())
                  m_log.debug("selected item = " + (String)selectedItemsList.get(index));
              }
              if (m_log.isDebugEnabled())
                m_log.debug("Input list size = " + selectedItemsList.size() + ", converted map size = " + selItemsMap.size());
            }
            if (m_log.isDebugEnabled())
              m_log.debug("Fetching results ");
            // Each cursor row has 8 columns in this order: name, sample count, then end-user
            // average, maximum and standard deviation, then server average, maximum and standard
            // deviation.
            while(analyzeCursor.next())
            {
                int cursorIdx=1;
                DictionaryData row = new DictionaryData();
                String itemName = analyzeCursor.getString(cursorIdx++);
                if (m_log.isDebugEnabled())
                  m_log.debug("Item " + itemName);
                row.put(EUMConstants.COL_ITEMNAME,itemName);

                // Check if this is an item for which data was earlier selected

                if (selItemsMap != null && selItemsMap.size() > 0)
                {
                  if (selItemsMap.containsKey(itemName))
                  {
                    row.put(EUMConstants.SELECTED,Boolean.TRUE);
                    // Removing a name after its first match means a name repeated in the cursor is
                    // marked on its first row only. Rows that are not selected get no SELECTED
                    // entry at all, not FALSE.
                    selItemsMap.remove(itemName);
                    if (m_log.isDebugEnabled())
                      m_log.debug("Item found, itemName = " + itemName);
                  }
                }
                // Integer and Double are stored because AnalyzeReportsDataComparator casts to
                // exactly these types. Under JDBC, getInt and getDouble return 0 for a SQL NULL.
                row.put(EUMConstants.COL_NUMSAMPLES,new Integer(analyzeCursor.getInt(cursorIdx++)));
                row.put(EUMConstants.COL_EU_AVG,new Double(analyzeCursor.getDouble(cursorIdx++)));
                row.put(EUMConstants.COL_EU_MAX,new Double(analyzeCursor.getDouble(cursorIdx++)));
                row.put(EUMConstants.COL_EU_STDDEV,new Double(analyzeCursor.getDouble(cursorIdx++)));

                row.put(EUMConstants.COL_ST_AVG,new Double(analyzeCursor.getDouble(cursorIdx++)));
                row.put(EUMConstants.COL_ST_MAX,new Double(analyzeCursor.getDouble(cursorIdx++)));
                row.put(EUMConstants.COL_ST_STDDEV,new Double(analyzeCursor.getDouble(cursorIdx++)));

                if (m_log.isDebugEnabled())
                {
                    // The literal keys here are the values of the EUMConstants column constants.
                    m_log.debug(row.selectValue(null,"itemName") + " " + row.selectValue(null,"samples") + " samples. "
                + "Max: " + row.selectValue(null,"maxRespTime") + " Avg: " + row.selectValue(null,"avgRespTime") + "  Std. dev: " + row.selectValue(null,"stdDev")
                + "  Srv Avg: " + row.selectValue(null,"avgSrvRespTime") + "  Srv Max: "
                    + row.selectValue(null,"maxSrvRespTime") + " Srv Std Dev: " + row.selectValue(null,"stdDevSrvTime")
                    );
                }
                tableData.addItem(row);
            }

        }
        finally
        {
            // The cursor is closed before the statement that produced it. The connection is left
            // open for its owner.
            if (analyzeCursor != null)
            {
                JDBCUtil.close(analyzeCursor);
            }
            if (analyzeStmt != null)
            {
                JDBCUtil.close(analyzeStmt);
            }
        }

        return tableData;
    }

    /**
     * Prints through the logger at debug level only, and usage() runs before main attaches the
     * file appender.
     */
    private static void usage()
    {
        if (m_log.isDebugEnabled())
          m_log.debug("java EUMAnalyzeData <connect-string> <username> <password> <logfile>");
    }

    /**
     * Expects four arguments: the rest of the thin JDBC URL after "jdbc:oracle:thin", the user,
     * the password and a log file path. It runs one URL-axis query filtered on "/" and sends any
     * failure to the log.
     */
    public static void main(String[] args)
    {
        if (args.length != 4)
        {
            usage();
            System.exit(1);
        }

        String outFile = args[3];

        File file=null;
        try
        {
            // The "%m \n" layout writes each message without level, time or category.
            FileAppender appender = new FileAppender(new org.apache.log4j.PatternLayout(
                    "%m \n"
            ),outFile);

            m_log.addAppender(appender);

            DriverManager.registerDriver(new OracleDriver());
            OracleConnection conn =
                (OracleConnection)DriverManager.getConnection( new
                    StringBuffer().append("jdbc:oracle:thin").append(args[0]).toString(), args[1], args[2] );

            EUMAnalyzeData analyzeData = new EUMAnalyzeData();

            // Make calls to setup filters

            analyzeData.addFilterValue(null,AXIS_URL,"/",EXPRTYPE_EQUALS);

            // A null PageInfo works only while no branch needs it; error messages would then
            // fail.
            analyzeData.generateAnalyzeData(null,"url","analyze_test","oracle_webcache",conn,null,null);
        }
        catch (Exception e)
        {
            m_log.error(e);
        }

    }

}
