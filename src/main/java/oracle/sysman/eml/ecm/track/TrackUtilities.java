package oracle.sysman.eml.ecm.track;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Vector;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleTypes;
import oracle.sql.RAW;
import oracle.sysman.comm.ecm.trk.BaseTrackUtilities;
import oracle.sysman.comm.ecm.trk.ObjectDescriptionBuilderInterface;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricGetException;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.comm.MetricResultSet;
import oracle.sysman.emSDK.emd.comm.NVProperty;
import oracle.sysman.emSDK.emd.comm.NoSuchMetricException;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.resources.TrackResourceBundle;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public class TrackUtilities extends BaseTrackUtilities {

    /** The static java logger/category which will be used by this ownerClass to log messages. */
    private static final Category s_log = Category.getInstance(TrackUtilities.class.getName());

    //
    // Padding.
    //

    /** String to signify a non-breaking space. Alias for "&nbsp;". */
    public static final String NON_BREAKING_SPACE = "&nbsp;";
    public static final int NON_BREAKING_SIZE = 6;
    public static final String NON_BREAKING_START_TAG = "<nobr>";
    public static final String NON_BREAKING_END_TAG = "</nobr>";
    public static final String SPACE = " ";

    public static final String SESSION_ID = "ECM_SESSION_ID";

    //
    // Metric Timeout constants.
    //
    /** Implies the default timeout. */
    public static final int NO_METRIC_TIMEOUT = -1;

    //
    // Constants to specify the types of data items we will be storing in the repository.
    //

    /** Unknown type. Not recognized. */
    public static final int UNKNOWN_TYPE = 0;
    /** Value of type String will be stored in the repository. */
    public static final int STRING_TYPE = 1;
    /** Value of type int will be stored in the repository. */
    public static final int INTEGER_TYPE = 2;
    /** Value of type long will be stored in the repository. */
    public static final int LONG_TYPE = 3;
    /** Value of type Timestamp will be stored in the repository. */
    public static final int TIMESTAMP_TYPE = 4;
    /** Value of type RAW will be stored in the repository. */
    public static final int RAW_TYPE = 5;
    /** Value of type ResultSet will be stored in the repository. */
    public static final int CURSOR_TYPE = 6;

    /** Default Batch Size */
    public static final int BATCH_SIZE = 30;

    /** Method used to get the <B>component</B> value from a metric. Will query first row only. */
    public static String[] getMetric(EMDClient client, String targetName, String targetType,
            String metricName, Vector properties)
            throws RemoteAccessException
    {
        return getMetric(client, targetName, targetType, metricName, properties, NO_METRIC_TIMEOUT);
    }

   /** Method used to get the <B>component</B> value from a metric. Will query first row only. */
    public static String[] getMetric(EMDClient client, String targetName, String targetType,
            String metricName, Vector properties, int timeout)
            throws RemoteAccessException
    {
        // Perform the metric retrieval.
        MetricQuery query = new MetricQuery(targetType, targetName, metricName);
        if (properties != null)
        {
            int num = properties.size();
            for (int i=0; i<num; i++)
                query.addNVProperty((NVProperty) properties.elementAt(i));
        }

        // NO_METRIC_TIMEOUT (-1) selects the default timeout.
        query.setMetricTimeout(timeout);

        MetricResult metricResult = null;
        try
        {
            metricResult = client.getMetric(query, false);
        }
        catch (MetricGetException e)
        {
            s_log.error("ECM: Encountered MetricGetException with code {" + e.getErrCode() + "} and message {" + e.getErrMsg() + "} " +
                    "when retrieving metric " + metricName + " for target with (internal) name " + targetName +
                    " and of (internal) type " + targetType);
            throw new RemoteAccessException(e.getErrMsg());
        }
        catch (NoSuchTargetException e)
        {
            s_log.error("ECM: Encountered MetricGetException when retrieving metric " + metricName + " for target with " +
                    "(internal) name " + targetName + " and of (internal) type " + targetType + ": {" + e.getErrMsg() + "}");
            String[] args = new String[1];
            args[0] = e.getErrMsg();
            throw new RemoteAccessException("No such Target.",
                    TrackResourceBundle.class.getName(), "NO_SUCH_TARGET", args, null);
        }
        catch (NoSuchMetricException e)
        {
            s_log.error("ECM: Encountered NoSuchMetricException when retrieving metric " + metricName + " for target with " +
                    "(internal) name " + targetName + " and of (internal) type " + targetType + ": {" + e.getErrMsg() + "}");
            String[] args = new String[1];
            args[0] = e.getErrMsg();
            throw new RemoteAccessException("No such Target.",
                    TrackResourceBundle.class.getName(), "NO_SUCH_METRIC", args, null);
        }
        catch (CommException e)
        {
            s_log.error("ECM: Encountered CommException when retrieving metric " + metricName + " for target with " +
                    "(internal) name " + targetName + " and of (internal) type " + targetType + ": {" + e.getMessage() + "}");
            String[] args = new String[1];
            args[0] = targetName;
            throw new RemoteAccessException("Unable to communicate with Management Agent.",
                    TrackResourceBundle.class.getName(), "COMMUNICATION_PROBLEM", args, null);
        }
        catch (Throwable t)
        {
            s_log.error("ECM: Encountered the following problem when retrieving metric " + metricName + " for target with " +
                    "(internal) name " + targetName + " and of (internal) type " + targetType + ": {" + t.getMessage() +
                    "} " + BaseTrackUtilities.getMessageAndStackTrace(t));
            // Any other failure, including runtime errors from the client, is wrapped in
            // RemoteAccessException carrying only its message.
            throw new RemoteAccessException(t.getMessage());
        }

        if (metricResult == null)
            throw new RemoteAccessException();

        Vector valueRows = metricResult.getValueRows();
        // At least one row is required. Only row 0 is used, and any further rows are ignored.
        if (valueRows == null || valueRows.size() < 1)
            throw new RemoteAccessException();

        // The tracking system will store two pieces of information: the data and the last time
        // it actually -changed-
        String [] result = new String [2];
        ValueRow valueRow = (ValueRow) valueRows.elementAt(0);
        // Column 0 holds the value itself. A null value is treated as a failed retrieval.
        result[0] = valueRow.getValue(0);
        if (result[0] == null)
            throw new RemoteAccessException();

        // Column 1 holds the optional time of last change. Any failure reading it leaves result[1]
        // null instead of failing the whole call.
        try {
            // Timestamp is optional.
            result[1] = valueRow.getValue(1);
        } catch (Throwable t) {
        }

        return result;
    }

    /** Method used to perform a snapshot collection. */
    public static void doCollection(EMDClient client, String targetName, String targetType,
            String collectionName)
            throws RemoteAccessException
    {
        // Perform the collection.
        MetricQuery query = new MetricQuery(targetType, targetName, collectionName);

        MetricResultSet metricResultSet = null;
        Vector queries = new Vector(1);
        queries.add(query);
        try
        {
            // Collections are requested as a one-element list of queries, so the result set holds
            // a single entry at index 0.
            metricResultSet = client.collectDefinedColls(queries);
        }
        catch (CommException e)
        {
            s_log.error("ECM: Encountered CommException when performing a collection of " + collectionName +
                    " collection for target with (internal) name " + targetName + " and of (internal) type " + targetType +
                    ": " + BaseTrackUtilities.getMessageAndStackTrace(e));
            String [] args = new String[1];
            args[0] = targetName;
            throw new RemoteAccessException("Encountered the following error while communicating with Management Agent: " + targetName,
                    TrackResourceBundle.class.getName(), "COMMUNICATION_PROBLEM", args, null);
        }

        // Try to access the result set to trigger a loading of the result from the client, if there
        // is a problem, an exception is thrown.
        try
        {
            // The result is fetched here so that collection failures surface as
            // RemoteAccessException at this point and not later in the caller.
            metricResultSet.getResult(0);
        }
        catch (Exception e)
        {
            s_log.error("ECM: Encountered an exception while performing a collection and " +
                    "loading of " + collectionName + " collection for target with (internal) name " +
                    targetName + " and of (internal) type " + targetType + ": " +
                    BaseTrackUtilities.getMessageAndStackTrace(e));
            String [] args = new String[1];
            args[0] = e.getMessage();
            throw new RemoteAccessException("Encountered the following problem during collection and loading process: " +
                    args[0], TrackResourceBundle.class.getName(),
                    "REMOTE_COLLECTION_PROBLEM", args, null);
        }
    }

    /**
        Method to execute a CallableStatement.
        @param conn Connection
        @param stmt Statement String
        @param paramTypes Array of parameters types to be passed into the statement.
        @param params The array containing the input parameters.
        @param paramPositions The positions of the parameters.
        @param returnTypes Types of expected return paramters
        @param returnValuePositions Corrsponding positions of the return parameters
        @throws SQLException If a SQL error occurs.
    */
    public static Object[] executeCallableStatement(OracleConnection conn, String stmt,
            int[] paramTypes, Object[] params, int[] paramPositions, int[] returnTypes,
            int[] returnValuePositions)
            throws SQLException, RepositoryOperationException {

        if (conn == null) {
            String errMsg = EcmUIUtil.getResourceString((HttpServletRequest) null,
                                        TrackResourceBundle.class.getName(),
                                        "REP_CONN_MISSING",
                                        null);
            throw new RepositoryOperationException(errMsg);
        }

        OracleCallableStatement pstmt = null;
        Object[] value = null;
        boolean keepOpen = false;

        try {

            pstmt = (OracleCallableStatement)conn.prepareCall(stmt);

            // set the statement parameters
            setStatementInputParameters(pstmt, paramTypes, paramPositions, params);
            // Out parameters must be registered before execute. Their positions come from
            // returnValuePositions, independent of the input positions.
            setStatementReturnParameters(pstmt, returnTypes, returnValuePositions);

            pstmt.execute();

            // With no return types, the result is null even though the call succeeds.
            if(returnTypes != null) {
                value = getStatementReturnValues(pstmt, returnTypes, returnValuePositions);
                for (int i=0; i<returnTypes.length; i++) {
                    if (returnTypes[i] == CURSOR_TYPE)
                        keepOpen = true;
                }
            }

        } finally {
            if (!keepOpen)
                JDBCUtil.close(pstmt);
        }

        return value;

    }

    /**
        Method to execute a CallableStatement.
        @param conn Connection
        @param stmt Statement String
        @param paramTypes Array of parameters types to be passed into the statement.
        @param params The array containing the input parameters.
        @param returnTypes Types of expected return paramters
        @throws SQLException If a SQL error occurs.
    */
    public static Object executeCallableStatement(OracleConnection conn, String stmt,
            int[] paramTypes, Object[] params, int returnTypes)
            throws SQLException, RepositoryOperationException {

        if (conn == null) {
            throw new RepositoryOperationException("Repository Connection missing.",
                                       TrackResourceBundle.class.getName(),
                                       "REP_CONN_MISSING",
                                       null, null);

        }

        OracleCallableStatement pstmt = null;
        Object value = null;

        try {

            pstmt = (OracleCallableStatement)conn.prepareCall(stmt);
            // set the statement parameters

            setStatementParameters(pstmt, paramTypes, params);

            // Any value not listed here, including CURSOR_TYPE, registers no out parameter. The
            // value read after execution then stays null.
            if(returnTypes != UNKNOWN_TYPE) {
                switch(returnTypes)
                {
                    case STRING_TYPE:
                        // The single out parameter is registered at position params.length + 1,
                        // right after the inputs. The statement text must therefore place its
                        // return placeholder last. params must be non-null whenever returnTypes is
                        // not UNKNOWN_TYPE.
                        pstmt.registerOutParameter(params.length+1, Types.VARCHAR);
                        break;
                    case INTEGER_TYPE:
                        pstmt.registerOutParameter(params.length+1, Types.INTEGER);
                        break;
                    case LONG_TYPE:
                        pstmt.registerOutParameter(params.length+1, Types.NUMERIC);
                        break;
                    case TIMESTAMP_TYPE:
                        pstmt.registerOutParameter(params.length+1, Types.TIMESTAMP);
                        break;
                    case RAW_TYPE:
                        pstmt.registerOutParameter(params.length+1, OracleTypes.RAW);
                        break;
                }
            }

            pstmt.execute();

            if(returnTypes != UNKNOWN_TYPE) {
                switch(returnTypes)
                {
                    case STRING_TYPE:
                        value = pstmt.getString(params.length+1);
                        break;
                    case INTEGER_TYPE:
                        // A NULL out value yields null rather than the 0 that getInt would give.
                        if(pstmt.getString(params.length+1) != null)
                            value = new Integer(pstmt.getInt(params.length+1));
                        else
                            value = null;
                        break;
                    case LONG_TYPE:
                        if(pstmt.getString(params.length+1) != null)
                            value = new Long(pstmt.getLong(params.length+1));
                        else
                            value = null;
                        break;
                    case TIMESTAMP_TYPE:
                        value = pstmt.getTimestamp(params.length+1);
                        break;
                    case RAW_TYPE:
                        value = pstmt.getRAW(params.length+1);
                        break;
                }
            }

        } finally {
            JDBCUtil.close(pstmt);
        }

        return value;

    }

    /**
        Method to execute a PreparedStatement and return its results.
        @param conn Connection
        @param stmt Statement String
        @param paramTypes Array of parameters types to be passed into the statement.
        @param params List of object arrays containing the parameters to run the statement with.
        @param returnTypes Array of return parameter types.
        @param maxSizesForVARCHAR Max sizes for any VARCHAR return values.
        @param isUpdateStatement Specify if the statement is an update satement.
        @return ArrayList of the execution results
        @throws SQLException, RepositoryOperationException If a SQL or repository operation error occurs.
    */
    public static ArrayList executePreparedStatement(OracleConnection conn, String stmt,
            int[] paramTypes, ArrayList params, int[] returnTypes, int[] maxSizesForVARCHAR, boolean isUpdateStatement)
            throws SQLException, RepositoryOperationException
    {
        if (conn == null) {
            throw new RepositoryOperationException("Repository Connection missing.",
                                       TrackResourceBundle.class.getName(),
                                       "REP_CONN_MISSING",
                                       null, null);
        }

        OraclePreparedStatement pstmt = null;
        OracleResultSet rs = null;
        Object[] row;
        ArrayList result = new ArrayList();

        int numberOfUpdatedRows = 0;
        try
        {
            pstmt = (OraclePreparedStatement)conn.prepareStatement(stmt);

            if (isUpdateStatement) {
                if (params != null) {
                    // set the batch size for batch processing
                    pstmt.setExecuteBatch(BATCH_SIZE);
                    // set the statement parameters and add them to the statement.
                    int num = params.size();

                    if(num == 0) {
                        // An empty, non-null params list still runs the statement once with no
                        // bound values, so a parameterless update is executed rather than skipped.
                        numberOfUpdatedRows += pstmt.executeUpdate();
                    }
                    else {
                        for (int i=0; i<num; i++)
                        {
                            setStatementParameters(pstmt, paramTypes, (Object[])params.get(i));
                            numberOfUpdatedRows += pstmt.executeUpdate();
                        }
                    }

                    // Execute the statement for any remaining rows.
                    numberOfUpdatedRows += pstmt.sendBatch();
                }

                // Update mode always returns a one-element list holding the summed row count, even
                // when params is null and nothing ran (count 0). It never returns null.
                result.add(new Integer(numberOfUpdatedRows));
                return result;
            }

            // set the statement parameters
            if (params != null)
                setStatementParameters(pstmt, paramTypes, (Object[])params.get(0));

            int numberOfReturnColumns = 0;
            if(returnTypes != null) {
                // define the type of the columns as expected
                numberOfReturnColumns = returnTypes.length;
                for (int i = 0; i < numberOfReturnColumns ; i++) {
                    switch (returnTypes[i]) {
                    case STRING_TYPE:
                        // maxSizesForVARCHAR must have an entry at every index of returnTypes,
                        // because it is indexed in parallel. Entries for non-string columns are
                        // not read, which is why callers pass 0 for them.
                        pstmt.defineColumnType(i + 1, Types.VARCHAR, maxSizesForVARCHAR[i]);
                        break;

                    case INTEGER_TYPE:
                        pstmt.defineColumnType(i + 1, Types.INTEGER);
                        break;

                    case LONG_TYPE:
                        pstmt.defineColumnType(i + 1, Types.NUMERIC);
                        break;

                    case TIMESTAMP_TYPE:
                        pstmt.defineColumnType(i + 1, Types.TIMESTAMP);
                        break;

                    case RAW_TYPE:
                        pstmt.defineColumnType(i + 1, OracleTypes.RAW);
                        break;
                    }
                }
            }

            // execute the statement
            rs = (OracleResultSet)pstmt.executeQuery();

            if (rs != null) {
                // returns result set based upon the type specified
                if(returnTypes == null)
                    return null;

                while (rs.next()) {
                    row = new Object[numberOfReturnColumns];
                    for (int i=0; i< numberOfReturnColumns;i++) {
                        switch (returnTypes[i]) {
                        case STRING_TYPE:
                            row[i] = rs.getString(i+1);
                            break;

                        case INTEGER_TYPE:
                            // Reads the column as a string first so a SQL NULL maps to a Java
                            // null. getInt alone would return 0 for NULL.
                            if(rs.getString(i+1) != null)
                                row[i] = new Integer(rs.getInt(i+1));
                            else
                                row[i] = null;
                            break;

                        case LONG_TYPE:
                            // Same NULL check as for INTEGER_TYPE, since getLong returns 0 for a
                            // SQL NULL.
                            if(rs.getString(i+1) != null)
                                row[i] = new Long(rs.getLong(i+1));
                            else
                                row[i] = null;
                            break;

                        case TIMESTAMP_TYPE:
                            row[i] = rs.getTimestamp(i+1);
                            break;

                        case RAW_TYPE:
                            row[i] = rs.getRAW(i+1);
                            break;
                         }
                    }

                    result.add(row);
                }
            }
        } finally {
            JDBCUtil.close(pstmt, rs);
        }

        // A query with no rows returns null, not an empty list. Callers test for null to mean "no
        // rows".
        if (result.isEmpty()) {
            return null;
        } else {
            return result;
        }

    }

    /**
        Method to set the return parameters for a CallableStatement.
        @param pstmt the <OracleCallableStatement/>
        @param returnTypes Array containing types for the corresponding return params
        @param returnValuePositions Array containing the positions of the return params.
    */
    private static void setStatementReturnParameters(OracleCallableStatement pstmt,
            int[] returnTypes, int[] returnValuePositions) throws SQLException {

        if (returnTypes != null) {
            for (int i=0; i< returnTypes.length; i++) {
                switch (returnTypes[i]) {
                case STRING_TYPE:
                    pstmt.registerOutParameter(returnValuePositions[i], Types.VARCHAR);
                    break;

                case INTEGER_TYPE:
                    pstmt.registerOutParameter(returnValuePositions[i], Types.INTEGER);
                    break;

                case LONG_TYPE:
                    pstmt.registerOutParameter(returnValuePositions[i], Types.NUMERIC);
                    break;

                case TIMESTAMP_TYPE:
                    pstmt.registerOutParameter(returnValuePositions[i], Types.TIMESTAMP);
                    break;

                case RAW_TYPE:
                    pstmt.registerOutParameter(returnValuePositions[i], OracleTypes.RAW);
                    break;

                case CURSOR_TYPE:
                    pstmt.registerOutParameter(returnValuePositions[i], OracleTypes.CURSOR);
                    break;
                }
            }
        }
    }

    /**
        Method to set the input parameters for a CallableStatement.
        @param pstmt the <OracleCallableStatement/>
        @param paramTypes Array containing param types.
        @param paramPositions Array containing the positions of the params.
        @param params the array of params
    */
    private static void setStatementInputParameters(OracleCallableStatement pstmt,
            int[] paramTypes, int[] paramPositions, Object[] params) throws SQLException {

        // Input parameters are bound only when types, positions and values are all supplied.
        // Otherwise the call runs with no inputs set.
        if (paramTypes != null && paramPositions != null) {
            if (params != null && pstmt != null) {
                int numberOfParams = params.length;
                for (int i=0; i< numberOfParams; i++) {
                    // paramTypes and paramPositions are indexed by params' length, so they must be
                    // at least as long as params.
                    switch (paramTypes[i]) {
                    case STRING_TYPE:
                        pstmt.setString(paramPositions[i], (String)params[i]);
                        break;

                    case INTEGER_TYPE:
                        if(params[i] != null)
                            pstmt.setInt(paramPositions[i], ((Integer)params[i]).intValue());
                        else
                            pstmt.setNull(paramPositions[i], Types.INTEGER);
                        break;

                    case LONG_TYPE:
                        if(params[i] != null)
                            pstmt.setLong(paramPositions[i], ((Long)params[i]).longValue());
                        else
                            pstmt.setNull(paramPositions[i], Types.NUMERIC);
                        break;

                    case TIMESTAMP_TYPE:
                        pstmt.setTimestamp(paramPositions[i], (Timestamp)params[i]);
                        break;

                    case RAW_TYPE:
                        pstmt.setRAW(paramPositions[i], (RAW)params[i]);
                        break;

                    }
                }
            }
        }
    }

    /**
        Method to get the values from the return type parameters.
        @param pstmt the <OracleCallableStatement/>
        @param returnTypes Array containing the expected return types of the parameters.
        @param returnValuePositions Array containing the positions of the return params.
    */
    private static Object[] getStatementReturnValues(OracleCallableStatement pstmt,
            int[] returnTypes, int[] returnValuePositions) throws SQLException {

        Object[] result = null;
        if (returnTypes != null) {
            if (returnValuePositions != null) {
                // The array is sized by returnValuePositions but filled by the returnTypes index,
                // so both arrays must have the same length.
                result = new Object[returnValuePositions.length];
                for (int i=0; i<returnTypes.length; i++) {
                    switch (returnTypes[i]) {
                    case STRING_TYPE:
                        result[i] = pstmt.getString(returnValuePositions[i]);
                        break;

                    case INTEGER_TYPE:
                        if(pstmt.getString(returnValuePositions[i]) != null) {
                            int value = pstmt.getInt(returnValuePositions[i]);
                            result[i] = new Integer(value);
                        }
                        else {
                            result[i] = null;
                        }
                        break;

                    case LONG_TYPE:
                        if(pstmt.getString(returnValuePositions[i]) != null)
                            result[i] = new Long(pstmt.getLong(returnValuePositions[i]));
                        else
                            result[i] = null;
                        break;

                    case TIMESTAMP_TYPE:
                        result[i] = pstmt.getTimestamp(returnValuePositions[i]);
                        break;

                    case RAW_TYPE:
                        result[i] = pstmt.getRAW(returnValuePositions[i]);
                        break;

                    case CURSOR_TYPE:
                        // The cursor ResultSet is read from the statement, so
                        // executeCallableStatement leaves that statement open when a cursor is
                        // returned. Under JDBC, closing a statement also closes its result sets.
                        result[i] = (ResultSet)pstmt.getObject(returnValuePositions[i]);
                        break;
                    }
                }
            }
        }
        return (result);
    }

    /**
        Method to set the parameters in the statement. Parameters of an unknown type are skipped.
        @param pstmt the <OraclePreparedStatement/>
        @param paramTypes Array containing the expected types of the parameters.
        @param params Array containing parameters to put in statement.
    */
    private static void setStatementParameters(OraclePreparedStatement pstmt, int[] paramTypes, Object[] params)
            throws SQLException {

        if (params != null && pstmt != null) {
            int numberOfParams = params.length;
            // Binds params[i] to placeholder i + 1. Types not listed leave that placeholder
            // unbound.
            for (int i=0; i< numberOfParams; i++) {
                switch (paramTypes[i]) {
                    case STRING_TYPE:
                        pstmt.setString((i+1), (String)params[i]);
                        break;
                    case INTEGER_TYPE:
                        if(params[i] != null)
                            pstmt.setInt((i+1), ((Integer)params[i]).intValue());
                        else
                            pstmt.setNull((i+1), Types.INTEGER);
                        break;
                    case LONG_TYPE:
                        if(params[i] != null)
                            pstmt.setLong((i+1), ((Long)params[i]).longValue());
                        else
                            pstmt.setNull((i+1), Types.NUMERIC);
                        break;
                    case TIMESTAMP_TYPE:
                        pstmt.setTimestamp((i+1), (Timestamp)params[i]);
                        break;
                    case RAW_TYPE:
                        pstmt.setRAW((i+1), (RAW)params[i]);
                        break;
                }
            }
        }
    }

    //
    // Stale snapshot checks.
    //

    /** Method to determine whether the snapshot has been overwritten. */
    public static boolean isSnapshotStale(OracleConnection conn, String id) throws RepositoryOperationException {
        ArrayList param = new ArrayList(1);
        param.add(new Object[] {id});

        ArrayList result = null;

        try {
            // The query returns a row only while the snapshot exists. A null result from
            // executePreparedStatement means no row, which is read as stale.
            result = TrackUtilities.executePreparedStatement(conn, " SELECT 1 FROM MGMT_ECM_SNAPSHOT WHERE snapshot_guid = HEXTORAW(?) ", new int [] { TrackUtilities.STRING_TYPE }, param, new int[] {TrackUtilities.INTEGER_TYPE}, new int[] {0}, false);
        } catch (SQLException e) {
            String[] args = new String[1];
            args[0] = e.getMessage();
            throw new RepositoryOperationException("SQLException: Snapshot Stale check failed.",
                              TrackResourceBundle.class.getName(), "STALE_CHECK_FAILED", args, null);
        }

        // True when no snapshot row matched the id, including when id is null.
        return result == null;
    }

    //
    // Utilities to help with -ECM- interaction.
    //

    /** Method to convert hex representation of guid into RAW format. */
    public static RAW convertHexToRaw(OracleConnection conn, String id) throws RepositoryOperationException {
        ArrayList param = new ArrayList(1);
        param.add(new Object[] {id});

        try {
            ArrayList result = TrackUtilities.executePreparedStatement(conn, " SELECT HEXTORAW(?) FROM DUAL ", new int [] { TrackUtilities.STRING_TYPE }, param, new int[] {TrackUtilities.RAW_TYPE}, new int[] {0}, false);
            // A single-row query on DUAL yields exactly one row here, so get(0) is taken without a
            // null check.
            Object[] row = (Object[]) result.get(0);
            return (RAW) row[0];
        } catch (SQLException e) {
            String[] args = new String[1];
            args[0] = e.getMessage();
            throw new RepositoryOperationException("SQLException: HEX to RAW conversion failed.",
                              TrackResourceBundle.class.getName(), "HEX_TO_RAW_FAILED", args, null);
        }
    }

    //
    // Some general utilities.
    ///
    /** Shorten the specified string to fit the specified size. */
    public static String truncate(String value, int size) {
        if (value != null) {
            if (value.length() > size)
                return value.substring(0, size);
            else
                return value;
        }
        else {
            return value;
        }
    }

    /**
        Applies a bunch of logic under-the-hood to prepare a field to be inserted
        into the repository.
        @param str The string which in its current state should be validated
               so that it can be inserted into the repository.
        @param maxSize The maximum size permitted for this field by the repository.
        @param canTruncate If true the string may be truncated to fit, otherwise an
               oversized string is an error.
        @param fieldDescription The field's description used for logging and
               error message purposes.<br>
               E.g.: "Host name".
        @param object The object in question, which is being attempted to be saved.
               This is provided so that good, descriptive messages can be logged
               or raised. If this is null then a good message cannot be produced
               and this will be indicated in the generated message.
        @param canBeNull Indicates whether the value can be null
        @return String representing either the same one passed inor a custom
                /truncated value (depending on the parameters passed in).
        @throws RepositoryOperationException If the String's size is too big to fit
                into the repository.
    */
    public static String fitIntoRepository(String str, int maxSize,
            boolean canTruncate, String fieldDescription,
            ObjectDescriptionBuilderInterface object, boolean canBeNull)
            throws RepositoryOperationException {
        String errorMessage = null;

        // Check if the str can be null and if null
        if (!canBeNull && (str == null)) {
            // Cannot be null. construct error message
            if (object == null) {
                errorMessage = "";
            }
            else {
                errorMessage = "Cannot save " + fieldDescription + " into repository for: "
                        + object.shortObjectDescription() + ". " + getLineSeparator();
            }

            errorMessage += fieldDescription + " is null contrary to repository constraints "
                            + "that disallow this.";

            s_log.error("ECM: " + errorMessage + getLineSeparator() + getStackTrace(null));

            throw new RepositoryOperationException(errorMessage);
        }

        // Wouldn't fit
        if (str != null && str.length() > maxSize) {
            // Was allowed to truncate.
            if (canTruncate) {
                if (s_log.isEnabledFor(Priority.WARN)) {
                    s_log.warn("ECM: Truncated " + fieldDescription + " (" + str + ") "
                               + "while inserting it into repository "
                               + ((object == null)
                                      ? "" : ("for: " + object.shortObjectDescription())));
                }

                // Keeps maxSize - 3 characters and appends "..." so the result is exactly maxSize
                // long. For example, maxSize 10 and a 15-character string give 7 characters plus
                // "...". A maxSize below 3 makes the substring end negative and throws
                // StringIndexOutOfBoundsException.
                return str.substring(0, maxSize - 3) + "...";
            }
            else { // Not allowed to truncate - failure!
                if (object == null) {
                    errorMessage = "";
                }
                else {
                    errorMessage = "Cannot save " + fieldDescription + " into repository for: "
                                   + object.shortObjectDescription() + ". " + getLineSeparator();
                }

                errorMessage += fieldDescription + " (" + str
                                + ") exceeds maximum size (" + maxSize
                                + ") imposed by repository constraints and cannot "
                                + "be truncated.";

                s_log.error("ECM: " + errorMessage + getLineSeparator() + getStackTrace(null));

                throw new RepositoryOperationException(errorMessage);
            }
        }

        // It's ok as is.
        return str;
    }

    /**
        Method to return the datat type in the UI format
        @param request ServletRequest
        @param ts Timestamp date to format
        @return date as a string
    */
    public static String convertValidTimetoUIFormat(HttpServletRequest request, Timestamp ts) {
        if (ts == null)
            return EcmUIUtil.getResourceString(request,TrackResourceBundle.class.getName(),"NA",null);

        Locale clientLocale = NLSUtil.getClientLocale(request);
        return NLSUtil.getFormattedDate(clientLocale, ts);
    }

    /**
        Method to return the datat type in the UI format
        @param request ServletRequest
        @param shortTime time string to format
        @return date as a string
        @throws ParseException
    */    
    public static String convertTimetoUIFormat(HttpServletRequest request, String shortTime) throws ParseException {
        Timestamp ts = convertStringToTS(shortTime);
        Locale clientLocale = NLSUtil.getClientLocale(request);
        return NLSUtil.getFormattedDate(clientLocale, ts);
    }

    /**
        Method to return the datat type in the UI format for logging (base locale is EN)
        @param shortTime time string to format
        @return date as a string
        @throws ParseException
    */    
    public static String getTimeToLog(String shortTime) throws ParseException {
        Timestamp ts = convertStringToTS(shortTime);
        return NLSUtil.getFormattedDate(Locale.ENGLISH, ts);
    }

    /**
        Method to compute the maximum length of an item of the list
        @param itemList List of strings to check for
        @return the maximum length to use for padding
    */    
    public static int computeMaxLength(ArrayList itemList) {
        int maxLen = 0;
        int len = itemList.size();
        for (int i=0; i<len; i++) {
            String name = (String) itemList.get(i);
            int nameLen = name.length();
            if (maxLen < nameLen) {
                maxLen = nameLen;
            }
        }
        // Adds NON_BREAKING_SIZE, the length of "&nbsp;", as room for the separator added by the
        // padding methods. For example, the longest name of 8 gives 14. Each element must be a
        // non-null String.
        return (maxLen + NON_BREAKING_SIZE);
    }

    /**
        Method to append padding to a string
        @param paddedStrLen the total length of the string to create
        @param orgString the original string whose value is to be padded
        @return the padded string
    */    
    public static String appendSpaces(int paddedStrLen, String orgString) {

        // Pads with one "&nbsp;" entity per missing character, so the output's character length
        // grows by 6 per pad while its rendered width grows by 1. A string longer than
        // paddedStrLen is returned unchanged.
        int len = orgString.length();

        if (len > paddedStrLen) {
            return orgString;
        }

        String newString = orgString;
        int padLen = paddedStrLen-len;
        for (int i=0; i<padLen; i++) {
            newString = newString + NON_BREAKING_SPACE;
        }

        return newString;
    }

    /**
        Method to append padding to a string
        @param paddedStrLen the total length of the string to create
        @param orgString the original string whose value is to be padded
        @return the padded string
    */    
    public static String appendSpaces(int paddedStrLen, StringBuffer orgString) {

        int len = orgString.length();

        if (len > paddedStrLen) {
            return orgString.toString();
        }

        int padLen = paddedStrLen-len;
        for (int i=0; i<padLen; i++) {
            // Mutates the caller's buffer in place, as well as returning its contents.
            orgString.append(NON_BREAKING_SPACE);
        }

        return orgString.toString();
    }

    /**
        Method to append a padded string, automatically adds the 
        nobr/and mandator space to separate field from each other.
        @param maxLen the total length of the string to create
        @param currentString the current string
        @param originalString the original string to which the padding is appended
    */    
    public static String createPaddedString(int maxLen,
            String currentString, String originalString) {
        // The field is wrapped in nobr tags and followed by a plain space, so each field stays on
        // one line while the fields can still wrap between one another.
        originalString = originalString + NON_BREAKING_START_TAG;
        originalString = originalString + 
                            appendSpaces(maxLen,(currentString + NON_BREAKING_SPACE));

        originalString = originalString + NON_BREAKING_SPACE + NON_BREAKING_END_TAG + SPACE;

        return originalString;
    }

    /**
        Method to append a padded string, automatically adds the 
        nobr/and mandator space to separate field from each other.
        @param maxLen the total length of the string to create
        @param currentString the current string
        @param originalString the original string to which the padding is appended
    */    
    public static void appendPaddedString(int maxLen,
            String currentString, StringBuffer originalString) {
        StringBuffer currentStringPlusNonBreakingSpace = 
            new StringBuffer(currentString + NON_BREAKING_SPACE);
        originalString.append(NON_BREAKING_START_TAG);
        originalString.append(appendSpaces(maxLen,currentStringPlusNonBreakingSpace));        
        originalString.append(NON_BREAKING_SPACE);
        originalString.append(NON_BREAKING_END_TAG);
        originalString.append(SPACE);
    }

    /** Method to return the standard site connection. */
    public static OracleConnection getConnection(BajaContext bajaContext) throws RepositoryOperationException {
        return getConnection(getServletContext(bajaContext), bajaContext.getServletRequest());
    }

    /** Method to get the ServletContext from Cabo. */
    public static ServletContext getServletContext(BajaContext bajaContext) {
        ServletConfig config = (ServletConfig) bajaContext.getService(ServletConfig.class, null);
        return config.getServletContext();
    }

    /** Method to return the standard site Connection. */
    public static OracleConnection getConnection(ServletContext context, HttpServletRequest request) throws RepositoryOperationException {
        ConnectionService cs = (ConnectionService)
                ServiceUtil.getService(context, ConnectionService.class.getName());

        return getConnection(cs, request);
    }

    /** Method to return the standard site Connection. */
    public static OracleConnection getConnection(ConnectionService cs, HttpServletRequest request) throws RepositoryOperationException {
        Connection conn = null;

        try {
            // A null request asks for a private connection instead of the request-bound one.
            if (request != null) {
                conn = (OracleConnection) cs.getConnection(request);
            } else {
                conn = (OracleConnection) cs.getPrivateConnection();
            }
        } catch (SQLException e) {
            // This is non-recoverable since no repository connection!
            throw new RepositoryOperationException("SQLException: Repository Connection failed.",
                              TrackResourceBundle.class.getName(), "GETCONNECTION_FAILED", null, null);
        }

        // A service that returns no connection is reported the same way as a SQLException.
        if (conn == null)
            throw new RepositoryOperationException("SQLException: Repository Connection failed.",
                              TrackResourceBundle.class.getName(), "GETCONNECTION_FAILED", null, null);

        return (OracleConnection) conn;
    }

    /** Builds the URL fragment for a compare file; source 0 is the first snapshot, 1 the second. */
    public static String getCompareFileNameURL(String filename, int source) {
        String filenameStr = "";
        
        if(filename != null) {
            // Any source other than 0 or 1, or a null filename, yields an empty string.
            if (source == 0)
                filenameStr = "$firstCompareFile=" + filename ;
            else if(source == 1)
                filenameStr = "$secondCompareFile=" + filename ;            
        }

        return filenameStr;
    }

    /*
     *  Returns the session id stored in the HTTP session, generating one from the repository on first use.
     */
    public static RAW getSessionId(OracleConnection conn, HttpSession session)
            throws RepositoryOperationException {
        RAW sessionId = null;

        // Locks on the session so two concurrent requests cannot each generate a different id and
        // overwrite one another.
        synchronized (session) {
            // The id is created once per HTTP session and reused after that. The database is
            // queried only on first use.
            if ((sessionId = (RAW) session.getAttribute(SESSION_ID)) == null) {
                ArrayList result = null;

                try {
                    result = TrackUtilities.executePreparedStatement(conn,
                                                                     "SELECT SYS_GUID() FROM DUAL",
                                                                     null, null,
                                                                     new int[] {RAW_TYPE},
                                                                     new int[] {0}, false);
                } catch (SQLException e) {
                    String[] args = new String[1];
                    args[0] = e.getMessage();
                    throw new RepositoryOperationException("SQLException: Cannot generate session id.",
                                                           TrackResourceBundle.class.getName(),
                                                           "CANNOT_GENERATE_SESSID", args, null);
                } catch (RepositoryOperationException e) {
                    String[] args = new String[1];
                    args[0] = e.getMessage();
                    throw new RepositoryOperationException("SQLException: Cannot generate session id.",
                                                           TrackResourceBundle.class.getName(),
                                                           "CANNOT_GENERATE_SESSID", args, null);
                }

                // executePreparedStatement returns null for zero rows, so this guards the get(0)
                // that follows.
                if ((result == null) || (result.size() <= 0)) {
                    String msg = EcmUIUtil.getResourceString((HttpServletRequest) null,TrackResourceBundle.class.getName(),"NO_NEW_IDS_AVAIL",null);
                    String[] args = new String[1];
                    args[0] = msg;
                    throw new RepositoryOperationException("SQLException: Cannot generate session id.",
                                                           TrackResourceBundle.class.getName(),
                                                           "CANNOT_GENERATE_SESSID", args, null);
                }

                sessionId = (RAW) ((Object[]) result.get(0))[0];

                session.setAttribute(SESSION_ID, sessionId);
            }
        }
        
        return sessionId;
    }

    /**
     * Returns rows of component name, status and message, or null when the snapshot has no
     * component entries.
     */
    public static ArrayList getSnapshotComponentsInfo(BajaContext context, String snapshotGuid)
            throws RepositoryOperationException, SQLException {
    
        ArrayList parameters = new ArrayList(1);
        ArrayList rows = null;
        
        // Each Object[] added to parameters is one set of bind values. A query uses only the
        // first.
        parameters.add(new Object[] {snapshotGuid});
        
        rows = TrackUtilities.executePreparedStatement(TrackUtilities.getConnection(context),
                                                                           " SELECT component_name, collection_status, collection_message  FROM MGMT_ECM_SNAP_COMPONENT_INFO WHERE snapshot_guid = HEXTORAW(?) ",
                                                                           new int[]{TrackUtilities.STRING_TYPE},
                                                                           parameters,
                                                                           new int[]{TrackUtilities.STRING_TYPE, TrackUtilities.STRING_TYPE, TrackUtilities.STRING_TYPE},
                                                                           new int[]{40, 2048, 2048},
                                                                           false);
        return rows;                                                            
    }

    public static ArrayList getSnapshotComponentInfo(BajaContext context, String snapshotGuid, String compName)
            throws RepositoryOperationException, SQLException {

        ArrayList parameters = new ArrayList(1);
        ArrayList rows = null;

        // Values are bound in order: snapshot guid first, then component name, matching the
        // placeholders.
        parameters.add(new Object[] {snapshotGuid, compName});

        rows = TrackUtilities.executePreparedStatement(TrackUtilities.getConnection(context),
                                                                           " SELECT collection_status, collection_message  FROM MGMT_ECM_SNAP_COMPONENT_INFO WHERE snapshot_guid = HEXTORAW(?) and component_name = ? ",
                                                                           new int[]{TrackUtilities.STRING_TYPE, TrackUtilities.STRING_TYPE},
                                                                           parameters,
                                                                           new int[]{TrackUtilities.STRING_TYPE, TrackUtilities.STRING_TYPE},
                                                                           new int[]{2048, 2048},
                                                                           false);
        return rows;
    }         

    public static String getContainerName(BajaContext context, String snapshotGuid, String location)
            throws RepositoryOperationException, SQLException {

        ArrayList parameters = new ArrayList(1);

        parameters.add(new Object[] {snapshotGuid, location});
        int[] returnTypes = {TrackUtilities.STRING_TYPE};
        int[] maxSizesForVARCHAR = {64};

        ArrayList rows = TrackUtilities.executePreparedStatement(TrackUtilities.getConnection(context),
                                                                 " select home.container_name from MGMT_INV_CONTAINER home " +
                                                                 "   where  home.snapshot_guid= HEXTORAW(?) and " +
                                                                 "          home.container_location = ? ",
                                                                 new int[]{TrackUtilities.STRING_TYPE, TrackUtilities.STRING_TYPE},
                                                                 parameters,
                                                                 returnTypes, maxSizesForVARCHAR,
                                                                 false);
      
        // Only the first matching container is used. Null means no match.
        if (rows != null) {
            Object[] row = (Object[]) rows.get(0);
            return (String) row[0];
        }
      
        return null;
    }

    public static String[] getContainerNameAndLocation(BajaContext context, String snapshotGuid, String location)
            throws RepositoryOperationException, SQLException {

        String[] nameLocation = new String[2];
        nameLocation[0] = null;
        nameLocation[1] = null;
        
        ArrayList parameters = new ArrayList(1);        
        parameters.add(new Object[] {snapshotGuid, location});
        
        int[] returnTypes = {TrackUtilities.STRING_TYPE, TrackUtilities.STRING_TYPE};
        int[] maxSizesForVARCHAR = {64, 128};

        // The location is compared case-insensitively, and the stored spelling is returned in
        // nameLocation[1]. Both entries stay null when no row matches.
        ArrayList rows = TrackUtilities.executePreparedStatement(TrackUtilities.getConnection(context),
                                                                 " select home.container_name, home.container_location from MGMT_INV_CONTAINER home " +
                                                                 "   where  home.snapshot_guid= HEXTORAW(?) and " +
                                                                 "          upper(home.container_location) = upper(?) ",
                                                                 new int[] {TrackUtilities.STRING_TYPE, TrackUtilities.STRING_TYPE},
                                                                 parameters,
                                                                 returnTypes, maxSizesForVARCHAR,
                                                                 false);
       
        if (rows != null) {
            Object[] row = (Object[]) rows.get(0);
            nameLocation[0] = (String) row[0];
            nameLocation[1] = (String) row[1];
        }
      
        return nameLocation;
    }
    
    public static ArrayList getInstalledOracleProductsInfo(BajaContext context, String snapGuid, String targetName, String targetType)
            throws RepositoryOperationException, SQLException {
      
        ArrayList parameters = new ArrayList(1);        
        // The order matches the placeholders: target name and type in the advisory subquery come
        // first, then the snapshot guid.
        parameters.add(new Object[] {targetName, targetType, snapGuid});
      
        ArrayList rows = TrackUtilities.executePreparedStatement(TrackUtilities.getConnection(context),
                                                                 " SELECT comp.name, comp.external_name," +
                                                                 "  decode(patch.version, NULL, comp.version, patch.version) as version,"+
                                                                 "  comp.version as base_version," +
                                                                 "  cont.container_location, cont.container_name, comp.TIMESTAMP," +
                                                                 "  count(*)," +
                                                                 "  decode(advisory.home_location, NULL, 0, 1) as has_advisory " +
                                                                 " FROM " +
                                                                 " MGMT_INV_COMPONENT comp, MGMT_INV_CONTAINER cont, MGMT_INV_VERSIONED_PATCH patch, " +
                                                                 "(SELECT unique hrv.column_value as home_location " +
                                                                 "FROM mgmt_policy_rule p, mgmt_policy_violations v, mgmt_policy_violation_rows r, mgmt_policy_violation_values hrv, mgmt_targets t " +
                                                                 "WHERE  t.target_name = ? AND t.target_type = ? " +
                                                                 "AND p.author = 'Oracle' " +
                                                                 "AND p.target_type = 'host' " +
                                                                 "AND p.category = 'Configuration' " +
                                                                 "AND p.rule_name = 'Critical Patch Advisories for Oracle Homes' " +
                                                                 "AND p.rule_id = v.rule_id " +
                                                                 "AND v.target_guid = t.target_guid " + 
                                                                 "AND v.violation_id = r.violation_id " +
                                                                 "AND nvl(r.ignored_flag,'N') <> 'Y' " +
                                                                 "AND r.row_Id = hrv.row_id " +
                                                                 "AND hrv.column_name = 'HOME_LOCATION' ) advisory " + 
                                                                 " WHERE comp.is_top_level = 'Y' " +
                                                                 "    and comp.component_guid = patch.component_guid(+) " +
                                                                 "    and comp.container_guid = cont.container_guid " +
                                                                 "    and cont.snapshot_guid = HEXTORAW(?)  " + 
                                                                 "    and cont.container_location = advisory.home_location(+) " +
                                                                 "  GROUP BY comp.name, comp.external_name, " +
                                                                 "           decode(patch.version, NULL, comp.version, patch.version), " + 
                                                                 "           comp.version, cont.container_location, cont.container_name, " + 
                                                                 "           comp.TIMESTAMP, advisory.home_location ",
                                                                 new int[]{TrackUtilities.STRING_TYPE, TrackUtilities.STRING_TYPE, TrackUtilities.STRING_TYPE},
                                                                 parameters,
                                                                 new int[]{TrackUtilities.STRING_TYPE, TrackUtilities.STRING_TYPE, TrackUtilities.STRING_TYPE, TrackUtilities.STRING_TYPE, TrackUtilities.STRING_TYPE, TrackUtilities.STRING_TYPE, TrackUtilities.TIMESTAMP_TYPE, TrackUtilities.INTEGER_TYPE, TrackUtilities.INTEGER_TYPE},
                                                                 new int[]{128, 128, 64, 64, 128, 64, 0, 0, 0},
                                                                 false);
        return rows;                                                            
    }

    public static ArrayList executePreparedStatementWithStaleSnapshotCheck(OracleConnection conn,
            String stmt, int[] paramTypes, ArrayList params, int[] returnTypes,
            int[] maxSizesForVARCHAR, boolean isUpdateStatement, String snapId)
            throws SQLException, RepositoryOperationException, SnapshotStaleException
    {        
        ArrayList list = TrackUtilities.executePreparedStatement(conn, stmt, paramTypes, params, returnTypes, maxSizesForVARCHAR, isUpdateStatement);
        
        // An empty or null result may simply mean no matching data. The snapshot is checked only
        // then, to tell that case apart from a snapshot that has been overwritten.
        if(list == null || (list != null && list.size() == 0)) {
            // If no results, check whether the snapshot has been overwritten.
            boolean isStale = TrackUtilities.isSnapshotStale(conn, snapId);
    
            if (isStale) {
                throw new SnapshotStaleException("Snapshot is Stale. Underlying snapshot may have been overwritten.",
                                          TrackResourceBundle.class.getName(), "STALE_SNAPSHOT", null, null);
            }
        }
        
        return list;
    }

    public static int getHostCountInRepository(ServletContext context, HttpServletRequest request) 
            throws Exception {

        int hostCount = 0;
        ArrayList rows = null;
        rows = TrackUtilities.executePreparedStatement(TrackUtilities.getConnection(context,request),
                "select count(*) from mgmt_targets where target_type = 'host'",
                null, null, new int[]{TrackUtilities.INTEGER_TYPE}, new int[]{0},
                false);
        Integer count = null;
        if(rows != null) {
            // count(*) always returns a row, so rows is non-null unless the query fails.
            count = (Integer)((Object [])rows.get(0)) [0];
            hostCount = count.intValue();
        }

        return hostCount;
    }
    
    
}
