package oracle.sysman.eml.ecm.track;

import java.io.File;
import java.io.InputStream;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.comm.ecm.trk.SnapshotTypeInterface;
import oracle.sysman.comm.ecm.trk.UnsupportedVersionException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.NVProperty;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.VersionUtil;
import oracle.sysman.eml.ecm.resources.TrackResourceBundle;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class SnapshotFactory
{
    private static final Category s_log = Category.getInstance(SnapshotFactory.class.getName());
    
    private static final String COLLECT_SNAPSHOT_METRIC = "collectSnapshot";
    private static final int COLLECT_SNAPSHOT_TIMEOUT = 3600;
    
    private static final String SNAPSHOT_COLLECTION_JOB_TYPE = "ConfigurationCollection";
    
    // The following constant determines how long loaded snapshots stay
    // in the MGMT_ECM_SNAPSHOT table before they are lazily deleted
    private static final int DEFAULT_FILE_TIMEOUT = 43200;      // 12 hours in seconds
    public static final String SESSION_CLEANER = "ECM_CHANGE_TRACKING_SESSION_CLEANER";
    
    
    /**
     * Creates a live snapshot
     * 
     * @param type type of snapshot to be taken
     * @param targetName name of the target
     * @param targetType type of the target
     * @param connection repository connection 
     * @return the snapshot on the target
     */
    public static Snapshot createLiveSnapshot(SnapshotTypeInterface type,
                                              String targetName, String targetType,
                                              OracleConnection connection)
                                              throws RepositoryOperationException, RemoteAccessException
    {
        if (connection == null)
        {
            throw new RepositoryOperationException(
                   "Repository Connection missing.",
                   TrackResourceBundle.class.getName(),
                   "REP_CONN_MISSING",
                   null, null);
        }
        if (type == null)
        {
            String msg = EcmUIUtil.getResourceString((HttpServletRequest)null,                  // req
                                                     TrackResourceBundle.class.getName(),
                                                     "UNKNOWN_SNAP_TYPE",
                                                     null);
            String[] args = { msg };
            throw new RepositoryOperationException(
                              "Cannot get requested information: snapshot type missing: " +
                              "unknown snapshot type",
                              TrackResourceBundle.class.getName(),
                              "CANNOT_GET_REQUESTEDINFO", args,
                              null);
        }
        if (targetName == null)
        {
            String msg = EcmUIUtil.getResourceString((HttpServletRequest)null,                  // req
                                                     TrackResourceBundle.class.getName(),
                                                     "UNKNOWN_TARGET_NAME",
                                                     null);
            String[] args = { msg };
            // The log text here mentions the snapshot type, although the failing argument is the
            // target name. The resource argument carries the actual cause.
            throw new RepositoryOperationException(
                              "Cannot get requested information: snapshot type missing: " +
                              "unknown snapshot type",
                              TrackResourceBundle.class.getName(),
                              "CANNOT_GET_REQUESTEDINFO", args,
                              null);
        }
        if (targetType == null)
        {
            String msg = EcmUIUtil.getResourceString((HttpServletRequest)null,                  // req
                                                     TrackResourceBundle.class.getName(),
                                                     "UNKNOWN_TARGET_TYPE",
                                                     null);
            String[] args = { msg };
            throw new RepositoryOperationException(
                              "Cannot get requested information: snapshot type missing: " +
                              "unknown snapshot type",
                              TrackResourceBundle.class.getName(),
                              "CANNOT_GET_REQUESTEDINFO", args,
                              null);
        }
        
        // Find emd_url in the repository
        ArrayList targetInfo = null;
        ArrayList params = new ArrayList(1);
        params.add(new Object [] { targetName, targetType });
        try
        {
            // The name and type are bound as strings, and emd_url is read as a string of up to
            // 2000 characters. If several rows match, only the first is used.
            targetInfo = TrackUtilities.executePreparedStatement(
                             connection,
                             "SELECT emd_url FROM MGMT_TARGETS WHERE target_name = ? AND " +
                                 "target_type = ? ",
                             new int [] { 1, 1 },
                             params,
                             new int [] { 1 },
                             new int [] { 2000 },
                             false);
        }
        catch (SQLException sqlex)
        {
            String[] args = { sqlex.getMessage() };
            throw new RepositoryOperationException(
                              "Cannot get requested target information",
                              TrackResourceBundle.class.getName(),
                              "CANNOT_GET_TARGET_INFO", args,
                              null);
        }
        catch (RepositoryOperationException opex)
        {
            String[] args = { opex.getMessage() };
            throw new RepositoryOperationException(
                              "Cannot get requested target information",
                              TrackResourceBundle.class.getName(),
                              "CANNOT_GET_TARGET_INFO", args,
                              null);
        }
        
        String emdURL = null;
        // A null result means the target is unknown in the repository, and that case is reported
        // as a capture failure in the else branch.
        if (targetInfo != null)
        {
            emdURL = (String) ((Object[]) targetInfo.get(0))[0];
        
            // Get the EMD client for the host corresponding to the emdURL
            EMDClient client = EMDClient.createRemoteEMDClient(emdURL);
    
            // Prepare properties needed for the metric
            Vector properties = new Vector();
            properties.addElement(new NVProperty("SNAPSHOT_TYPE", type.getInternalName()));
            
            // Get snapshot from the specified target
            String [] result = TrackUtilities.getMetric(client, targetName,
                                                        targetType,
                                                        COLLECT_SNAPSHOT_METRIC,
                                                        properties,
                                                        COLLECT_SNAPSHOT_TIMEOUT);
	    
            // parse the result
            SnapshotXMLHandler handler = new SnapshotXMLHandler();
            try
            {
                XMLUtilities.parseXMLString(result[0], handler);
            }
            catch (SAXException e)
            {
                s_log.error("ECM: Error occurred while parsing obtained snapshot: " +
			    e.getMessage());
                
                // A leading space is added so the message reads cleanly after the resource text,
                // and a null message becomes an empty argument.
                Object[] args = { ( e.getMessage() == null ? "" :
                                    " " + e.getMessage() ) };
                throw new RemoteAccessException(
                                  "Snapshot parse error.",
                                  TrackResourceBundle.class.getName(),
                                  "SNAPSHOT_PARSE_ERROR",
                                  args, null);
            }

            Snapshot snapshot = handler.getSnapshot();
            
            if (result[1] != null)
            {
                snapshot.setCollectionErrorStreamMsg(result[1]);
            }    
            
            // Source 2 marks a snapshot that was not loaded from a file. Source 1 is used only
            // when a loaded filename exists.
            snapshot.setSource(2);
            
            return snapshot;
        }
        else
        {
            String msg = EcmUIUtil.getResourceString((HttpServletRequest)null,
                                                     TrackResourceBundle.class.getName(),
                                                     "NO_TARGET_INFO_IN_REPOS",
                                                     null);
            String[] args = { msg };
            throw new RepositoryOperationException(
                              "Cannot capture snapshot",
                              TrackResourceBundle.class.getName(),
                              "CANNOT_CAPTURE_SNAP", args,
                              null);
        }
    }
    
    /**
     * Imports snapshot from a file with the given filename
     * If any error occurs, SAXExceptions will be thrown, which
     * one has to handle. 
     * 
     * @param filename filename with the snapshot
     * @return imported snapshot
     * @throws SAXException SAX exception will be thrown in case of error  
     */
    public static Snapshot importSnapshotFrom(String filename)
                                      throws SAXException
    {
        return importSnapshotFrom ( new File(filename) );
    }

    /**
     * Imports snapshot from a File object
     * If any error occurs, SAXExceptions will be thrown, which
     * one has to handle.
     *
     * @param xmlFile object representing the file with the snapshot
     * @return imported snapshot
     * @throws SAXException SAX exception will be thrown in case of error
     */
    public static Snapshot importSnapshotFrom(File xmlFile)
                                      throws SAXException
    {
        return importSnapshot( xmlFile, true );
    }
    
    /**
     * Imports snapshot from a InputStream
     * If any error occurs, SAXExceptions will be thrown, which
     * one has to handle.
     *
     * @param inputStream stream
     * @return imported snapshot
     * @throws SAXException SAX exception will be thrown in case of error
     */
    public static Snapshot importSnapshotFrom(InputStream inputStream)
                                      throws SAXException
    {
        return importSnapshot( inputStream, false );
    }    
    
    /**
     * Parse failures are rethrown with an operation and target prefix built from whatever the
     * handler has parsed so far. A SAXParseException keeps its location data and its type.
     */
    private static Snapshot importSnapshot(Object fileOrInputStream,
                                           boolean isFile)
                                      throws SAXException
    {
        SnapshotXMLHandler handler = new SnapshotXMLHandler();
        try
        {
            if ( isFile )
                XMLUtilities.parseXMLFile( (File) fileOrInputStream, handler);
            else
                XMLUtilities.parseInputStream( (InputStream) fileOrInputStream,
                                               handler); 
                
        }
        catch (SAXParseException e)
        {
            
            String oldMessage = (e.getMessage() == null ? "" :
                                 e.getMessage() );
            
            throw new SAXParseException(getErrorMessagePrefix(handler.getSnapshot(),
                                                      "Parsing") + 
                                                      oldMessage,
                                        e.getPublicId(), e.getSystemId(),
                                        e.getLineNumber(), e.getColumnNumber(),
                                        e);
        }
        catch (SAXException e)
        {
            
            String oldMessage = (e.getMessage() == null ? "" :
                                 e.getMessage() );
            
            throw new SAXException(getErrorMessagePrefix(handler.getSnapshot(),
                                                         "Parsing") + 
                                                         oldMessage,
                                   e);
        }

        Snapshot snapshot = handler.getSnapshot();
        return snapshot;        
    }
    
    /**
     * Loads snapshot from a file into the repository
     *
     * @param filename file name (or filepath)
     * @return identifier of the snapshot stored in the repository
     */
    public static RAW loadSnapshot(InputStream inputStream, String filename,
                                   RAW sessionId, OracleConnection connection)
                                   throws SAXException, RepositoryOperationException
    {
        // Invariant: input values cannot be null for this method to work
        if (inputStream == null || filename == null || sessionId == null ||
            connection == null)
        {
            s_log.error("ECM: Internal Error: could not load configuration file due to one of " +
                        "the following being null: inputStream = {" + inputStream + "}; " +
                        "filename = {" + filename + "}; sessionId = {" + sessionId + "}; " +
                        "connection = {" + connection + "}. ");
            String errMsg = EcmUIUtil.getResourceString((HttpServletRequest)null,                // req
                                                         TrackResourceBundle.class.getName(),
                                                         "CANNOT_LOAD_CONFIG_FILE",
                                                         null);
            throw new IllegalArgumentException(errMsg);
        }
        
        Snapshot snapshot = SnapshotFactory.importSnapshotFrom(inputStream);
        // The false argument differs from the job capture path, which passes true and omits the
        // session and filename.
        RAW snapshotGuid = snapshot.captureIntoRepository(connection,
                                                          false,
                                                          sessionId, filename);
        return snapshotGuid;
    }
    
    /**
     * Retrieves snapshot from the repository without snapshot components loaded
     * @param snapshotGuid Snapshot ID as found in the repository database
     * @param sessionId Session ID used for loading snapshot from file
     * @param connection Repository connection
     * @return snapshot without components, or null if its type is unknown or unsupported
     */
    public static Snapshot getSnapshotWithoutComponentsFromRepository(RAW snapshotGuid,
                                                                      RAW sessionId,
                                                                      OracleConnection connection)
                                   throws RepositoryOperationException, SnapshotStaleException
    {
        // Invariant: snapshotGuid != null
        if (snapshotGuid == null || connection == null)
        {
            s_log.error("ECM: Internal Error: Cannot retrieve configuration information: either " +
                        "connection or snapshot guid is null. " +
		        TrackUtilities.getMessageAndStackTrace(null));
            String msg = EcmUIUtil.getResourceString((HttpServletRequest)null,                  // req
                                                     TrackResourceBundle.class.getName(),
                                                     "NO_REPOS_CONN",
                                                     null);
            String[] args = { msg };
            throw new RepositoryOperationException(
                              "Cannot retrieve configuration information.",
                              TrackResourceBundle.class.getName(),
                              "CANNOT_RETRIEVE_CONFIG_INFO", args,
                              null);
        }

    
        ArrayList parameters = new ArrayList(1);
        parameters.add(new Object[] { snapshotGuid, sessionId });
        
        // The order of these types and the sizes below must match the SELECT column order exactly,
        // because the row is read by a running index. Type 1 is read as a String, 4 as a
        // Timestamp, and 3 as a Long.
        int [] returnTypes =
        {
            1,         // snapshot type
            1,         // snapshot type version
            1,         // target name
            1,         // target type
            1,         // display target name
            1,         // display target type
            1,         // description
            4,         // start time
            3,         // elapsed time
            1,         // collection error stream
            1,         // is current flag
            1          // filename
        };
        int [] maxSizesForVARCHAR =
        {
            64,        // snapshot type
            16,        // snapshot type version
            256,       // target name
            64,        // target type
            256,       // display target name
            128,       // display target type
            1024,      // description
            0,         // start time
            0,         // elapsed time
            2048,      // collection error stream
            1,         // is current flag
            1024       // filename
        };
        
        // Execute the select statement
        ArrayList result = null; 
        try
        {
            // The GUID is bound twice, once as a HEXTORAW argument and once compared against the
            // session id, and it is also passed separately for the stale check. A row is returned
            // only if the snapshot was loaded in this session or its target still exists in
            // MGMT_TARGETS.
            result = TrackUtilities.executePreparedStatementWithStaleSnapshotCheck(connection,
              " SELECT s.snapshot_type, s.snapshot_type_version, " +
              " s.target_name, s.target_type, s.display_target_name, " +
              " s.display_target_type, s.description, s.start_timestamp, " +
              " s.elapsed_time, s.collection_error_stream, s.is_current, " + 
              " f.filename " +
              " FROM MGMT_ECM_SNAPSHOT s, MGMT_ECM_LOADED_FILES f " +
              " WHERE s.snapshot_guid = HEXTORAW(?) " +
              "   AND s.snapshot_guid = f.file_contents_guid (+) " + 
              "   AND (f.session_id = ? OR " +
              "        EXISTS (SELECT * FROM MGMT_TARGETS t " +
              "                WHERE s.target_name = t.target_name " +
              "                  AND s.target_type = t.target_type)) ",
              new int [] { 5, 5 },
              parameters,
              returnTypes,
              maxSizesForVARCHAR,
              false, snapshotGuid.stringValue());
        }
        catch (SQLException sqlex)
        {
            String[] args = { sqlex.getMessage() };
            throw new RepositoryOperationException(
                              "Cannot retrieve configuration information.",
                              TrackResourceBundle.class.getName(),
                              "CANNOT_RETRIEVE_CONFIG_INFO", args,
                              null);
        }
        catch (RepositoryOperationException opex)
        {
            String[] args = { opex.getMessage() };
            throw new RepositoryOperationException(
                              "Cannot retrieve configuration information.",
                              TrackResourceBundle.class.getName(),
                              "CANNOT_RETRIEVE_CONFIG_INFO", args,
                              null);
        }
        
        Snapshot snapshot = null;
        String filename = null;
        String isCurrent = "N";
        // A null result yields a null return, the same as for an unknown or unsupported type. Only
        // the first row is used.
        if (result != null)
        {
            Object [] row = (Object[]) result.get(0);            
            int index = 0;
            SnapshotTypeInterface snapshotType = null;
            snapshot = new Snapshot();
            snapshot.setId(snapshotGuid);
            try
            {
                TypeRegistry registry = TypeRegistry.getInstance();
                // The type and version are read in that order, so the index has advanced by two
                // before the target name is read.
                snapshotType = registry.getSnapshotType((String) row[index++]);
                TypeRegistry.checkVersionSupport((String) row[index++], null);
            }
            catch (UnsupportedVersionException uvex)
            {
                s_log.error("ECM: Internal Error: Encountered UnsupportedVersionException " +
                            "while extracting configuration information from repository. " +
                            "Target name: " + (String)row[index+2] + "; target type: " +
                            (String)row[index+3] );
                return null;
            }
            
            if (snapshotType == null)
            {
                s_log.error("ECM: Internal Error: Encountered unknown type of configuration information. " +
                            "Target name: " + (String)row[index+2] + "; target type: " +
                            (String)row[index+3] );
                return null;
            }
            snapshot.setType(snapshotType);
            snapshot.setTargetName((String) row[index++]);
            snapshot.setTargetType((String) row[index++]);
            snapshot.setDisplayTargetName((String) row[index++]);
            snapshot.setDisplayTargetType((String) row[index++]);
            snapshot.setDescription((String) row[index++]);
            snapshot.setTimestamp(TrackUtilities.convertTSToString(
                                      (Timestamp) row[index++]));
            snapshot.setElapsedTime(((Long) row[index++]).longValue());
            snapshot.setCollectionErrorStreamMsg((String)  row[index++]);
            isCurrent = (String) row[index++];
            // Only the exact value "Y" marks the snapshot as current; any other value, including
            // null, means not current.
            snapshot.setCurrent("Y".equals(isCurrent));

            // Set the file name and source of the snapshot
            if ((filename = (String)  row[index++]) != null)
            {
                snapshot.setFilename(filename);
                snapshot.setSource(1);
            }
            else
                snapshot.setSource(2);
            
	        // Set info about the product that created this snapshot
	        snapshot.setGeneratedByProduct(VersionUtil.getTitle("oracle.sysman.eml.app"),
                                           VersionUtil.getVersion("oracle.sysman.eml.app"));
        }
        return snapshot;
    }
    
    /**
     * Retrieves information about snapshots stored in the repository
     * without retrieving components information
     * If target name, target type, after or before time is null then
     * no check on that parameter is performed. A target name requires
     * a target type.
     * 
     * If isCurrent = true, then only current snapshots of existing targets
     * are returned, otherwise only snapshots that are not current.
     * 
     * If type = null then no check on the snapshot type is performed.
     * 
     * If displayTargetName is null then no check on the display target name is performed.
     * Only name like the "displayTargetName" is looked for. 
     * For example: "foo" --> returns all target names where "foo" is a substring
     * 
     * @param targetName requested target name
     * @param targetType target type
     * @param type snapshot type
     * @param displayTargetName target display name
     * @param after return snapshots stored after that time
     * @param before return snapshots stored before that time
     * @param isCurrent if true, then return only current snapshots
     * @param ascending order by timestamp in ascending order if true, descending order if false
     * @param connection repository connection
     * @return a Vector of Snapshots
     */
    public static Vector getSnapshotsWithoutComponentsFromRepository(
                                   String targetName, String targetType,
                                   SnapshotTypeInterface type,
                                   String displayTargetName,
                                   Timestamp after, Timestamp before,
                                   boolean isCurrent, boolean ascending,
                                   OracleConnection connection)
                                   throws RepositoryOperationException
    {
        // The count starts at 1 because the is_current placeholder is always present. Each
        // optional filter adds one placeholder, and the binding order below must follow the same
        // order as the appended clauses.
        int numberOfParameters = 1;
        if (connection == null)
        {
            String msg = EcmUIUtil.getResourceString((HttpServletRequest)null,                  // req
                                                     TrackResourceBundle.class.getName(),
                                                     "NO_REPOS_CONN",
                                                     null);
            String[] args = { msg };
            throw new RepositoryOperationException(
                              "Cannot retrieve configuration information.",
                              TrackResourceBundle.class.getName(),
                              "CANNOT_RETRIEVE_CONFIG_INFO", args,
                              null);
        }
        
        // A target name without a target type is rejected, while a target type alone is allowed.
        if (targetName != null && targetType == null)
        {
            String msg = EcmUIUtil.getResourceString((HttpServletRequest)null,                  // req
                                                     TrackResourceBundle.class.getName(),
                                                     "NO_TARGET_INFO_IN_REPOS",
                                                     null);
            String[] args = { msg };
            throw new RepositoryOperationException(
                              "Cannot retrieve configuration information.",
                              TrackResourceBundle.class.getName(),
                              "CANNOT_RETRIEVE_CONFIG_INFO", args,
                              null);

        }

        // construct WHERE clause 
        StringBuffer whereClause = null;
        // Current snapshots are restricted by a join to MGMT_TARGETS so that rows whose target no
        // longer exists are excluded. Non-current snapshots are not joined.
        if (isCurrent)
            whereClause = new StringBuffer(
                " , MGMT_TARGETS t " +
                " WHERE s.target_name = t.target_name " + 
                " AND s.target_type = t.target_type " +
                " AND ");
        else
            whereClause = new StringBuffer(" WHERE ");
        
        // is current
        whereClause.append(" s.is_current = ? ");
        if  (type != null)
        {
            whereClause.append(" AND  s.snapshot_type = ? ");
            numberOfParameters++;
        }
        if  (targetName != null)
        {
            whereClause.append(" AND  s.target_name = ? ");
            numberOfParameters++;
        }
        if  (targetType != null)
        {
            whereClause.append(" AND  s.target_type = ? ");
            numberOfParameters++;
        }
        if  (displayTargetName != null)
        {
            whereClause.append(" AND  s.display_target_name like ? ");
            numberOfParameters++;
        }
        if  (after != null)
        {
            whereClause.append(" AND  s.start_timestamp > ? ");
            numberOfParameters++;
        }
        if  (before != null)
        {
            whereClause.append(" AND  s.start_timestamp < ? ");
            numberOfParameters++;
        }
        
        int [] paramTypes = new int[numberOfParameters];
        Object [] params = new Object[numberOfParameters];

        paramTypes[0] = 1;
        params[0] = (isCurrent ? "Y" : "N");
        int index = 1;
        if (type != null)
        {
            paramTypes[index] = 1;
            params[index] = type.getInternalName();
            index++;
        }
        if (targetName != null)
        {
            paramTypes[index] = 1;
            params[index] = targetName;
            index++;
        }
        if (targetType != null)
        {
            paramTypes[index] = 1;
            params[index] = targetType;
            index++;
        }
        if (displayTargetName != null)
        {
            paramTypes[index] = 1;
            // The display name is wrapped for a substring LIKE match. Any % or _ characters in the
            // value still act as wildcards.
            params[index] = "%" + displayTargetName + "%";
            index++;
        }
        if (after != null)
        {
            paramTypes[index] = 4;
            params[index] = after;
            index++;
        }
        if (before != null)
        {
            paramTypes[index] = 4;
            params[index] = before;
            index++;
        }

        ArrayList parameters = new ArrayList(1);
        parameters.add(params);
        
        int [] returnTypes =
        {
            5,         // snapshot ID
            1,         // snapshot type
            1,         // snapshot type version
            1,         // target name
            1,         // target type
            1,         // display target name
            1,         // display target type
            1,         // description
            4,         // start time
            3,         // elapsed time
            1          // collection error stream
        };
        int [] maxSizesForVARCHAR =
        {
            0,         // snapshot ID
            64,        // snapshot type
            16,        // snapshot type version
            256,       // target name
            64,        // target type
            256,       // display target name
            128,       // display target type
            1024,      // description
            0,         // start time
            0,         // elapsed time
            2048       // collection error stream
        };
        
        // Execute the select statement
        ArrayList result = null; 
        try
        {
            StringBuffer statement = new StringBuffer(
                  " SELECT s.snapshot_guid, s.snapshot_type, s.snapshot_type_version, " +
                  " s.target_name, s.target_type, s.display_target_name, " +
                  " s.display_target_type, s.description, s.start_timestamp, " +
                  " s.elapsed_time, s.collection_error_stream " +
                  " FROM MGMT_ECM_SNAPSHOT s ");
            statement.append(whereClause.toString());

            // Which way do we order snapshots
            if (ascending)
                statement.append(" ORDER BY s.start_timestamp ASC ");
            else
                statement.append(" ORDER BY s.start_timestamp DESC ");
            
            result = TrackUtilities.executePreparedStatement(connection,
                                                             statement.toString(),
                                                             paramTypes,
                                                             parameters,
                                                             returnTypes,
                                                             maxSizesForVARCHAR,
                                                             false);
        }
        catch (SQLException sqlex)
        {
            String[] args = { sqlex.getMessage() };
            throw new RepositoryOperationException(
                              "Cannot retrieve configuration information.",
                              TrackResourceBundle.class.getName(),
                              "CANNOT_RETRIEVE_CONFIG_INFO", args,
                              null);
        }
        catch (RepositoryOperationException opex)
        {
            String[] args = { opex.getMessage() };
            throw new RepositoryOperationException(
                              "Cannot retrieve configuration information.",
                              TrackResourceBundle.class.getName(),
                              "CANNOT_RETRIEVE_CONFIG_INFO", args,
                              null);
        }
        
        Vector snapshots = new Vector();

        if (result != null)
        {
            int size = result.size();
            for (int i = 0; i < size; i++)
            {
        	    Snapshot snapshot = new Snapshot();

        	    Object [] row = (Object[]) result.get(i);
                index = 0;
                snapshot.setId((RAW)row[index++]);
                // The current flag is taken from the request filter rather than from the row,
                // since every row matched that is_current value.
                snapshot.setCurrent(isCurrent);
                SnapshotTypeInterface snapshotType = null;
                try
                {
                    TypeRegistry registry = TypeRegistry.getInstance();
                    snapshotType = registry.getSnapshotType((String) row[index++]);
                    TypeRegistry.checkVersionSupport((String) row[index++], null);
                }
                catch (UnsupportedVersionException uvex)
                {
                    // skip snapshots of unsupported versions
                    continue;
                }
                if (snapshotType != null)
                {
                    snapshot.setType(snapshotType);
                    snapshot.setTargetName((String) row[index++]);
                    snapshot.setTargetType((String) row[index++]);
                    snapshot.setDisplayTargetName((String) row[index++]);
                    snapshot.setDisplayTargetType((String) row[index++]);
                    snapshot.setDescription((String) row[index++]);
                    snapshot.setTimestamp(TrackUtilities.convertTSToString((Timestamp) row[index++]));
                    snapshot.setElapsedTime(((Long) row[index++]).longValue());
                    snapshot.setCollectionErrorStreamMsg((String) row[index++]);
                    snapshot.setSource(2);
        
                    // Set info about the product that created this snapshot
                    snapshot.setGeneratedByProduct(VersionUtil.getTitle("oracle.sysman.eml.app"),
                                                   VersionUtil.getVersion("oracle.sysman.eml.app"));
            
                    snapshots.addElement(snapshot);
                }
            }       
        }        
        
        return snapshots;
    }
    
    /**
     * Populates components of the given snapshot by loading them
     * from the repository
     * 
     * @param snapshot Snapshot for which components should be loaded
     */
    public static void populateSnapshotComponentsFromRepository(OracleConnection connection,
                                 Snapshot snapshot)
                                 throws RepositoryOperationException
    {
        if (connection == null)
        {
            String msg = EcmUIUtil.getResourceString((HttpServletRequest)null,                  // req
                                                     TrackResourceBundle.class.getName(),
                                                     "NO_REPOS_CONN",
                                                     null);
            String[] args = { msg };
            throw new RepositoryOperationException(
                              "Cannot retrieve configuration information.",
                              TrackResourceBundle.class.getName(),
                              "CANNOT_RETRIEVE_CONFIG_INFO", args,
                              null);
        }
        
        // Invariant: snapshot != null, its guid is not null
        // and it has a snapshot type
        RAW id = null;
        SnapshotTypeInterface snapshotType = null;
        if (snapshot == null || ( (id = snapshot.getId()) == null) ||
            ( ( snapshotType = snapshot.getType()) == null) )
        {
            String msg = EcmUIUtil.getResourceString((HttpServletRequest)null,                  // req
                                                     TrackResourceBundle.class.getName(),
                                                     "INSUFFICIENT_SNAP_INFO",
                                                     null);
            String[] args = { msg };
            throw new RepositoryOperationException(
                              "Cannot retrieve configuration information.",
                              TrackResourceBundle.class.getName(),
                              "CANNOT_RETRIEVE_CONFIG_INFO", args,
                              null);

        }
        
        TypeRegistry registry = TypeRegistry.getInstance();
        // Components are indexed by their position in the registry's component type array. Status,
        // message and retrieved components all use that same index.
        SnapshotComponentTypeInterface[] componentTypes =
            registry.getSnapshotComponentTypes(snapshotType);
        int numOfComponents = componentTypes.length;
        SnapshotComponentInterface[] components = new SnapshotComponentInterface[numOfComponents];
        // Fresh components are attached before querying, so any component without a COLLECTED row
        // stays null.
        snapshot.setComponents(components);
        
        ArrayList param = new ArrayList(1);
        param.add(new Object[] { id });
        
        ArrayList result = null; 
        try
        {
            result = TrackUtilities.executePreparedStatement(connection,
              " SELECT component_name, collection_status, collection_message " +
              " FROM MGMT_ECM_SNAP_COMPONENT_INFO" +
              " WHERE snapshot_guid = HEXTORAW(?) ",
              new int [] { 5 },
              param,
              new int [] { 1,
                           1,
                           1 },
              new int [] { 64,
                           32,
                           2048 },
              false);
        }
        catch (SQLException sqlex)
        {
            String[] args = { sqlex.getMessage() };
            throw new RepositoryOperationException(
                              "Cannot retrieve configuration information.",
                              TrackResourceBundle.class.getName(),
                              "CANNOT_RETRIEVE_CONFIG_INFO", args,
                              null);
        }
        
        if (result != null)
        {
            int size = result.size();
            for (int i = 0; i < size; i++)
            {
                Object [] row = (Object[]) result.get(i);
                int index = 0;
                String componentType = (String)  row[index++];
                String collectionStatus = (String)  row[index++];
                String collectionMessage = (String) row[index++];
                int componentIndex = -1;
                for (int j = 0; j < numOfComponents; j++)
                {
                    // Component rows whose name matches no registered type are ignored. A null
                    // component_name from the database would throw here.
                    if (componentType.equals(componentTypes[j].getInternalName()))
                    {
                        componentIndex = j;
                        break;
                    }
                }
                if (componentIndex != -1)
                {
                    snapshot.setComponentStatus(componentIndex, collectionStatus);
                    snapshot.setCollectionMessage(componentIndex, collectionMessage);
                    
                    // Only a COLLECTED status triggers retrieval, and for such a component a null
                    // result is treated as a repository error. A null status would throw here.
                    if (collectionStatus.equals("COLLECTED"))
                    {
                        components[componentIndex] =
                            componentTypes[componentIndex].retrieve(connection, id);
                        
                        if (components[componentIndex] == null)
                        {
                            String log_text = "Cannot retrieve snapshot component: " + 
                                "Internal Error or potentially invalid repository: " +
                                "successfully collected component is null (component index = " +
                                componentIndex + ")";
                            s_log.error("ECM: Internal Error: " + log_text);
                            String msg = EcmUIUtil.getResourceString((HttpServletRequest)null,                  // req
                                                                     TrackResourceBundle.class.getName(),
                                                                     "UNEXPECTED_COMP_ERROR",
                                                                     null);
                            String[] args = { msg };
                            throw new RepositoryOperationException(
                                              "Cannot retrieve configuration information.",
                                              TrackResourceBundle.class.getName(),
                                              "CANNOT_RETRIEVE_CONFIG_INFO", args,
                                              null);
                        }
                    }
                }
            }
        }
        
        // check if the snapshot is stale
        if (TrackUtilities.isSnapshotStale (connection, id.stringValue()))
        {
            String msg = EcmUIUtil.getResourceString((HttpServletRequest)null,                  // req
                                                     TrackResourceBundle.class.getName(),
                                                     "STALE_SNAPSHOT",
                                                     null);
            String[] args = { msg };
            throw new RepositoryOperationException(
                              "Cannot retrieve configuration information.",
                              TrackResourceBundle.class.getName(),
                              "CANNOT_RETRIEVE_CONFIG_INFO", args,
                              null);
        }
        
    }
    
    /**
     * Extracts a snapshot component for the given snapshot
     * loading the component from the repository
     * 
     * @param connection repository connection
     * @param snapshot Snapshot for which the component should be loaded
     * @param componentTypeName name of the component to be loaded
     * @return instance of a SnapshotComponentInterface object or null, 
     * if the given component has not been successfully collected.
     * @throws RepositoryOperationException. 
     */
    public static SnapshotComponentInterface extractSnapshotComponentFromRepository(OracleConnection connection,
                                 Snapshot snapshot, String componentTypeName)
                                 throws RepositoryOperationException
    {
        SnapshotComponentInterface returnValue = null;
        
        if (connection == null)
        {
            String msg = EcmUIUtil.getResourceString((HttpServletRequest)null,                  // req
                                                     TrackResourceBundle.class.getName(),
                                                     "NO_REPOS_CONN",
                                                     null);
            String[] args = { msg };
            throw new RepositoryOperationException(
                              "Cannot retrieve configuration information.",
                              TrackResourceBundle.class.getName(),
                              "CANNOT_RETRIEVE_CONFIG_INFO", args,
                              null);
        }
        
        // Invariant: snapshot != null, its guid is not null
        // and it has a snapshot type
        RAW id = null;
        SnapshotTypeInterface snapshotType = null;
        if (snapshot == null || ( (id = snapshot.getId()) == null) ||
            ( ( snapshotType = snapshot.getType()) == null) )
        {
            String msg = EcmUIUtil.getResourceString((HttpServletRequest)null,                  // req
                                                     TrackResourceBundle.class.getName(),
                                                     "INSUFFICIENT_SNAP_INFO",
                                                     null);
            String[] args = { msg };
            throw new RepositoryOperationException(
                              "Cannot retrieve configuration information.",
                              TrackResourceBundle.class.getName(),
                              "CANNOT_RETRIEVE_CONFIG_INFO", args,
                              null);

        }
        
        TypeRegistry registry = TypeRegistry.getInstance();
        SnapshotComponentTypeInterface[] componentTypes =
            registry.getSnapshotComponentTypes(snapshotType);
        int numOfComponents = componentTypes.length;

        // search for the given componentTypeName in the componentTypes[]
        for (int i=0; i<numOfComponents; i++)
        {
            if (componentTypes[i].getInternalName().equals(componentTypeName))
            {
                // An existing components array is reused so that components loaded earlier are
                // kept. It is assumed to have the registry's length.
                SnapshotComponentInterface[] components = snapshot.getComponents();
                if (null == components)
                {
                    components = new SnapshotComponentInterface[numOfComponents];
                    snapshot.setComponents(components);
                }
            
                ArrayList param = new ArrayList(1);
                param.add(new Object[] { id, componentTypeName });
            
                ArrayList result = new ArrayList(1); 
                try
                {
                    result = TrackUtilities.executePreparedStatement(connection,
                      " SELECT collection_status, collection_message " +
                      " FROM MGMT_ECM_SNAP_COMPONENT_INFO" +
                      " WHERE snapshot_guid = HEXTORAW(?) and component_name = ? ",
                      new int [] { 5, 1 },
                      param,
                      new int [] { 1,
                                   1},
                      new int [] { 32,
                                   2048 },
                      false);
                }
                catch (SQLException sqlex)
                {
                    String[] args = { sqlex.getMessage() };
                    throw new RepositoryOperationException(
                                      "Cannot retrieve configuration information.",
                                      TrackResourceBundle.class.getName(),
                                      "CANNOT_RETRIEVE_CONFIG_INFO", args,
                                      null);
                }
            
                // When no status row exists for the component, the return value stays null and the
                // status is left unchanged.
                if (result != null && result.size() >= 1)
                {
                    Object [] row = (Object[]) result.get(0);
                    int index = 0;
                    String collectionStatus = (String)  row[index++];
                    String collectionMessage = (String) row[index++];
                    snapshot.setCollectionMessage(i, collectionMessage);
                    snapshot.setComponentStatus(i, collectionStatus);
                    
                    if (collectionStatus.equals("COLLECTED"))
                    {
                        components[i] = componentTypes[i].retrieve(connection, id);
                        if (components[i] == null)
                        {
                            String log_text = "Cannot retrieve snapshot component: " + 
                            "Internal Error or potentially invalid repository: " +
                            "successfully collected component is null (component index = " +
                            i + ")";
                            s_log.error("ECM: Internal Error: " + log_text);
                            String msg = EcmUIUtil.getResourceString((HttpServletRequest)null,                  // req
                                                                     TrackResourceBundle.class.getName(),
                                                                     "UNEXPECTED_COMP_ERROR",
                                                                     null);
                            String[] args = { msg };
                            throw new RepositoryOperationException(
                                              "Cannot retrieve configuration information.",
                                              TrackResourceBundle.class.getName(),
                                              "CANNOT_RETRIEVE_CONFIG_INFO", args,
                                              null);
                        }

                        returnValue = components[i];
                    }
                }               
                
                // The loop stops at the first matching type. When no type matches, the method
                // falls through to the stale check and returns null.
                break;
            }
        }
        // check if the snapshot is stale
        if (TrackUtilities.isSnapshotStale (connection, id.stringValue()))
        {
            String msg = EcmUIUtil.getResourceString((HttpServletRequest)null,                  // req
                                                     TrackResourceBundle.class.getName(),
                                                     "STALE_SNAPSHOT",
                                                     null);
            String[] args = { msg };
            throw new RepositoryOperationException(
                              "Cannot retrieve configuration information.",
                              TrackResourceBundle.class.getName(),
                              "CANNOT_RETRIEVE_CONFIG_INFO", args,
                              null);
        }
        
        // The value is null unless the component was COLLECTED and retrieved without error.
        return returnValue;
    }
    
    /**
     * Submits a job that collects snapshots for the specified targets
     * and returns its job ID.
     *
     * @param jobName name of job
     * @param jobDescription description of job
     * @param targets array of targets to include in the job
     * @param snapshotType snapshot type
     * @param snapshotKind kind of snapshot to be collected
     * @return job ID
     * @throws SQLException SQL exception is thrown, if repository operations failed.
     * 
     */
    public static String submitSnapshotCollectionJob (OracleConnection connection,
                                                      String jobName, String jobDescription,
                                                      Target[] targets, String snapshotType,
                                                      String snapshotKind)
                                                      throws SQLException
    {
        String[] id = JobManager.instance().submitJob(
           connection, jobName,
           SNAPSHOT_COLLECTION_JOB_TYPE, jobDescription, targets,
           new Parameter[] {
               new Parameter("snapshotType", snapshotType),
               new Parameter("snapshotKind", snapshotKind)
           });

        // Only the first ID returned by submitJob is used.
        return id[0];
    }
    
    /**
     * Captures snapshot from a given stream into the repository, if it is different than the 
     * last one stored. Used for capturing snapshots returned by ConfigurationCollection
     * jobs.
     * 
     * @param inputStream stream with snapshot information
     * @param connection OracleConnection 
     * @throws Throwable if any error occurred during parsing and/or storing snapshot.
     */
    public static void captureSnapshotIntoRepository(InputStream inputStream, OracleConnection connection)
                                                     throws Throwable
    {
        Snapshot snapshot = null;
        try
        {
            snapshot = SnapshotFactory.importSnapshotFrom(inputStream);

            // A filename set on a snapshot parsed from a collection job's stream marks it as the
            // same as the stored current snapshot. In that case only start_timestamp and
            // elapsed_time of the row with is_current = 'Y' are updated, and no new snapshot is
            // stored.
            if (snapshot.getFilename() != null)
            {
                // we have the same snapshot for that target
                // update the MGMT_ECM_SNAPSHOT table with the new elapsed time and timestamp info
                if (s_log.isDebugEnabled())
                {
                    s_log.debug("ECM: " + snapshot.shortObjectDescription() + 
                            " is the same as older snapshot. Updating the stored snapshot.");
                }
                ArrayList params = new ArrayList();
                params.add( new Object[] { 
                                TrackUtilities.convertStringToTS(snapshot.getTimestamp()),
                                new Long(snapshot.getElapsedTime()), 
                                snapshot.getTargetName(), 
                                snapshot.getTargetType(),
                                snapshot.getType().getInternalName()});
        
                // The bind types are timestamp, number, then three strings, matching the order of
                // the values in params above.
                TrackUtilities.executePreparedStatement(connection,
                    "UPDATE MGMT_ECM_SNAPSHOT SET start_timestamp = ? , " +
                    " elapsed_time = ? " +
                    " WHERE target_name = ? AND target_type = ? " +
                    " AND snapshot_type = ? AND is_current = 'Y' ",
                    new int [] { 4,
                    		3,
                    		1, 
                    		1,
                    		1 },
                    params, null, null, true);
            }
            else
            {
                // We have a new snapshot.
                snapshot.captureIntoRepository(connection, true);
            }
        }
        catch (Throwable t)
        {
            // Only a SAXParseException contributes a line number. A line number of -1 means the
            // parser did not know the line, so no suffix is added.
            String suffix = "";
            if (t instanceof SAXParseException)
            {
                int lineNumber = ((SAXParseException)t).getLineNumber();
                suffix = (lineNumber == -1 ? "" :
                          " (Line number: " + lineNumber + ".) ");
            }
                
            // The snapshot may still be null if parsing failed, and the prefix then falls back to
            // the generic word "snapshot".
            String errorMessage = getErrorMessagePrefix(snapshot, "Load");
            
            s_log.error("ECM: " + errorMessage + suffix +
                        TrackUtilities.getMessageAndStackTrace(t));
            // Enclose the message into Throwable to push an exception
            // to the caller method.
            throw new Throwable(errorMessage + t.getMessage() + suffix);
        }
    }
    
    /**
     * Deletes snapshots loaded from files from the MGMT_ECM_SNAPSHOT table: those loaded
     * in the given session and those loaded longer ago than a given timeout, unless they
     * are referenced as a 'fileGUID' job parameter. Saved comparisons of the session and
     * older saved comparisons are deleted as well, unless they are referenced by the
     * MGMT_COMP_RESULT_TO_JOB_MAP table.
     * 
     * @param sessionId deleted snapshots that belong to that session ID
     * @param connection OracleConnection
     * @param timeout time in seconds. Snapshots older than "now - timeout" seconds will be deleted.
     * If timeout is negative, no timeout is taken into account. If timeout is 0, default timeout is used.
     * @return number of snapshots deleted 
     */
    public static int deleteFileSnapshots (RAW sessionId, OracleConnection connection, int timeout)
                                           throws RepositoryOperationException
    {
        if ( connection == null )
        {
            String msg = EcmUIUtil.getResourceString((HttpServletRequest)null,                  // req
                                                     TrackResourceBundle.class.getName(),
                                                     "NO_REPOS_CONN",
                                                     null);
            String[] args = { msg };
            throw new RepositoryOperationException("Cannot delete file snapshots.",
                                                   TrackResourceBundle.class.getName(),
                                                   "CANNOT_DELETE_SNAPS", args,
                                                   null);
        }
        
        // This counts snapshot rows deleted by the session delete plus the age-based delete.
        // Snapshots referenced by a 'fileGUID' job parameter are never deleted here.
        int numberOfDeletedSnapshots = 0;
        ArrayList params = new ArrayList();

        // Flag that is set to true, when the current transaction
        // has been committed.
        // Declared here as we'll need it in the finally{} block
        boolean transactionDone = false;
        boolean prevAutoCommit = false;

        try
        {
            prevAutoCommit = connection.getAutoCommit();
            // Auto-commit is turned off so that each group of deletes is committed together by the
            // explicit commit calls below.
            connection.setAutoCommit(false);

            // Delete the snapshots and saved comparisons that belong to the session
            if (sessionId != null)
            {
                // The same params list, holding only the session id, is bound to both
                // session-scoped DELETE statements that follow.
                params.add( new Object[] {sessionId} );

                // Delete snapshots loaded in the session that are not used as job parameters
                ArrayList result =  TrackUtilities.executePreparedStatement(connection,
                    "DELETE FROM MGMT_ECM_SNAPSHOT snapshot " +       
                    " WHERE EXISTS (SELECT * FROM MGMT_ECM_LOADED_FILES f" +    
                    "    WHERE f.FILE_CONTENTS_GUID = snapshot.SNAPSHOT_GUID AND" +     
                    "      f.SESSION_ID = ?) AND NOT EXISTS ( SELECT * FROM MGMT_JOB_PARAMETER j" +   
                    "    WHERE snapshot.SNAPSHOT_GUID = j.SCALAR_VALUE" +     
                    "      AND j.PARAMETER_NAME = 'fileGUID')",
                     new int [] { 5 }, params, null, null, true);
            
                // The first element of the result from a DML call is used as the affected-row
                // count. Only the snapshot deletes are counted; the saved-comparison deletes are
                // not.
                numberOfDeletedSnapshots += ((Integer) result.get(0)).intValue();

                // delete saved comparison results of the session
                TrackUtilities.executePreparedStatement(connection,
                    "DELETE FROM MGMT_DELTA_SAVED_COMPARISON saved_comp " +
                    " WHERE saved_comp.SESSION_ID = ?   AND NOT EXISTS" + 
                    " ( SELECT * FROM MGMT_COMP_RESULT_TO_JOB_MAP map" +
                    "   WHERE saved_comp.DELTA_COMP_GUID = map.DELTA_COMP_GUID)",
                     new int [] { 5 }, params, null, null, true);
                
                // The session deletes are committed on their own before the age-based deletes run.
                // A later failure rolls back only the age-based work, and the session cleanup
                // stays committed.
                connection.commit();
            }
            
            // A timeout of 0 is replaced by the 12-hour default. A negative timeout skips the
            // age-based deletes entirely, so only the session deletes run.
            if (timeout == 0)
                timeout = DEFAULT_FILE_TIMEOUT;
            
            if (timeout > 0)
            {
                // delete older saved comparison results
                params = new ArrayList();
                params.add( new Object[] {new Integer(timeout)} );
                // The bound timeout is in seconds and is divided by 86400 to compare against a
                // SYSDATE difference measured in days. For example, a timeout of 43200 gives 0.5,
                // which is half a day.
                TrackUtilities.executePreparedStatement(connection,
                     "DELETE FROM MGMT_DELTA_SAVED_COMPARISON saved_comp " +
                     " WHERE SYSDATE - saved_comp.SAVED_TIMESTAMP > ? / (24 * 3600) " +
                     " AND NOT EXISTS ( SELECT *" +
                     " FROM MGMT_COMP_RESULT_TO_JOB_MAP map" +
                     "   WHERE saved_comp.DELTA_COMP_GUID = map.DELTA_COMP_GUID )",
                     new int [] { 2 }, params, null, null, true);
            

                // Delete older snapshots
                ArrayList result = TrackUtilities.executePreparedStatement(connection,
                    "DELETE FROM MGMT_ECM_SNAPSHOT snapshot " +       
                    " WHERE EXISTS ( SELECT * FROM MGMT_ECM_LOADED_FILES f" +    
                    "    WHERE f.FILE_CONTENTS_GUID = snapshot.SNAPSHOT_GUID AND" +     
                    "      SYSDATE - f.LOAD_TIMESTAMP > ? / (24 * 3600) ) " +     
                    " AND NOT EXISTS (SELECT * FROM MGMT_JOB_PARAMETER j" +   
                    "    WHERE snapshot.SNAPSHOT_GUID = j.SCALAR_VALUE" +     
                    "      AND j.PARAMETER_NAME = 'fileGUID')",
                    new int [] { 2 }, params, null, null, true);
            
                numberOfDeletedSnapshots += ((Integer) result.get(0)).intValue();
            
                connection.commit();
            }
            
            transactionDone = true;
            
        }
        catch (SQLException sqlex)
        {
            String[] args = { sqlex.getMessage() };
            throw new RepositoryOperationException("Cannot delete files snapshots.",
                    TrackResourceBundle.class.getName(),
                    "CANNOT_DELETE_FILESNAPS", args,
                    null);
        }
        finally
        {
           // The rollback runs only when the try block did not reach its end; the auto-commit
           // mode of the caller's connection is restored either way. An exception thrown before
           // getAutoCommit completes still restores prevAutoCommit, which is then false.
           if (!transactionDone)
              JDBCUtil.forceTransactionRollback(connection);

           try
           {
              connection.setAutoCommit(prevAutoCommit);
           }
           catch(Exception exc)
           {
           }
        }       
        return numberOfDeletedSnapshots;
    }
    
    
    /**
     * Registers a file cleaner for the given session, unless one is already registered.
     * 
     * @param session the session to be cleaned
     * @param connectionService connection service
     * @param sessionId session ID
     */
    public static void registerSessionFileCleaner (HttpSession session,
                                                   ConnectionService connectionService,
                                                   RAW sessionId)
    {
        if (session == null)
            return;
        // Locking on the session ensures two concurrent requests cannot both register a cleaner.
        synchronized(session)
        {
            if (session.getAttribute(SESSION_CLEANER) == null)
            {
                session.setAttribute(SESSION_CLEANER, new FileCleaner(connectionService,
                                                                      sessionId));
            }
        
        }
    }
    
    /**
     * This builds text such as "Load of <type> failed for <target>: ". When the snapshot, type or
     * target is missing, it falls back to "snapshot" and leaves out the target part.
     */
    private static String getErrorMessagePrefix(Snapshot snapshot, String operation)
    {
        String targetName = (snapshot == null ? null : snapshot.getTargetName());
        SnapshotTypeInterface snapshotType = (snapshot == null ? null : snapshot.getType());
        String snapshotTypeName = (snapshotType == null ? null :
                                       snapshotType.getExternalName());
        return operation + " of " + 
               (snapshotTypeName == null ? "snapshot" : snapshotTypeName) + " failed" +
               (targetName == null ? ": " :
                                    " for " + targetName + ": ");
    }
}
