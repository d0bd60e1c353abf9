/*
 * Declares the operations that answer the agent's requests: listing targets and their metadata,
 * reading one metric or a batch of them, refreshing, running commands and moving files on the
 * host, uploading data, and saving or fetching a target. Failures come back as the declared
 * checked exceptions. The exception is getMetrics, which puts each query's failure into the
 * returned Vector as an element.
 */
package oracle.sysman.emSDK.emd.comm;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetMetadata;

import org.xml.sax.SAXException;

/**
 * What answers the requests that a RequestDispatcher reads: the agent, or anything that stands
 * where the agent does.
 */
public interface RequestImplementor
{
    public String[] getTargetTypes();

    public TargetInstance[] getTargetInstances(String targetType);

    public TargetMetadata getTargetMetadata(String targetType, String targetName)
        throws NoSuchTargetException;

    public Vector getCompositeMembers(String compTargetName, String compTargetType,
                                      String association);

    /**
     * The single-query form throws its failure, while getMetrics reports the same kinds of failure
     * as elements of its Vector.
     */
    public MetricResult getMetric(MetricQuery query, boolean cache)
        throws NoSuchTargetException, NoSuchMetricException, MetricGetException;

    /**
     * One element a query: its MetricResult, or the exception it raised.
     */
    public Vector getMetrics(Vector queries, boolean cache);

    public void refreshSubsystems() throws RefreshException;

    /**
     * One of two overloads: this one takes the input as a String and returns a
     * RemoteOperationResult. The next one takes an InputStream together with a synchronous flag, a
     * notification id and a command mode, and returns a RemoteOperationResp.
     */
    public RemoteOperationResult runRemoteCommand(String username, String password,
                                                  String command, String[] args, String input)
        throws RemoteOperationException;

    public RemoteOperationResp runRemoteCommand(String username, String password,
                                                String command, String[] args,
                                                InputStream input, boolean synchronous,
                                                int notificationId, boolean commandMode)
        throws RemoteOperationException;

    public void getFileFromRemoteEMD(String destUsername, String destPassword, String destPath,
                                     String sourceURL, String sourceUsername,
                                     String sourcePassword, String sourcePath,
                                     int notificationId)
        throws RemoteOperationException;

    /**
     * Declares IOException and SAXException besides RemoteOperationException, so callers must also
     * handle stream failures and XML parse failures.
     */
    public void pipedRemoteOps(String sourceURL, RemoteOperationReq sourceOp,
                               RemoteOperationReq destOp, int notificationId)
        throws RemoteOperationException, IOException, SAXException;

    public void uploadData() throws OperationException;

    public void saveTarget(TargetInstance target, boolean startColl) throws OperationException;

    public TargetInstance getTarget(String targetType, String targetName)
        throws NoSuchTargetException;
}
