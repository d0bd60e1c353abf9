/*
 * Talks to an agent over HTTP or HTTPS by posting XML requests and parsing the XML answer into
 * typed Response objects. Most operations build a request object and call send, which uses post to
 * open the connection, write the request and check the handshake headers, then readResponse to
 * parse the body, and last checks the class of the response. operation and the collection helpers
 * further turn errors carried inside a response into exceptions. Streaming remote operations call
 * post directly and leave the connection open for the returned stream. Static settings (handshake
 * host, timeout, local URL and version) are shared by all clients, while each instance keeps its
 * URL, its SSL factory and what the agent reported on its latest post.
 */
package oracle.sysman.emSDK.emd.comm;

import HTTPClient.HTTPConnection;
import HTTPClient.ProtocolNotSuppException;
import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Date;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.servlet.ServletContext;

import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.emd.dtd.Blackout;
import oracle.sysman.emSDK.emd.dtd.BlackoutException;
import oracle.sysman.emSDK.emd.dtd.CollectionItem;
import oracle.sysman.emSDK.emd.dtd.CollectionLevel;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TargetCollection;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetMetadata;
import oracle.sysman.emSDK.xml.MultiHandler;
import oracle.sysman.emSDK.xml.ReaderFactory;
import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.apache.log4j.Category;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * The client of an agent: each call posts one EMDRequest to the agent's URL and reads the
 * EMDResponse that answers it. The handshake goes with every request: the query parameters
 * X-ORCL-EMOV (the request's version), X-ORCL-EMCV (this side's version) and X-ORCL-EMSV (the
 * agent's version as known), and for https agents the header X-ORCL-EMAK (the agent's key).
 * The agent answers a refused handshake with the header X-ORCL-EMRS: VERSION_UPDATE (its version
 * in X-ORCL-EMSV) and KEY_MISMATCH are retried once, the others are raised as CommException.
 * Streaming remote operations send the request's input after the request XML, and hand the
 * answer's body to a RemoteOperationInputStream.
 */
public class EMDClient
{
    /**
     * Used only by commFailure, to log I/O failures at debug level.
     */
    private static final Category s_log = Category.getInstance("emSDK.comm");

    static final String HDR_OPER_VER = "X-ORCL-EMOV";
    static final String HDR_CLIENT_VER = "X-ORCL-EMCV";
    /**
     * Goes both ways: url sends it as a query parameter, and post reads it back as a response
     * header.
     */
    static final String HDR_SERVER_VER = "X-ORCL-EMSV";
    static final String HDR_KEY = "X-ORCL-EMAK";
    static final String HDR_RESULT = "X-ORCL-EMRS";
    /** The agent's time (yyyy-MM-dd HH:mm:ss) at which it completed the request. */
    static final String HDR_COMPLETION_TIME = "X-ORCL-EMCT";

    private static final String VERSION_UPDATE = "VERSION_UPDATE";
    private static final String KEY_MISMATCH = "KEY_MISMATCH";
    /**
     * Sent as this side's version when neither the handshake host nor setEmdConnParams supplies
     * one; see clientVersion.
     */
    private static final String DEF_VERSION = "4.0.0";

    /**
     * Shared by every client: when set it supplies agent keys, agent versions and this side's
     * version, and post tells it each version an agent reports.
     */
    private static HandshakeHost s_handshakeHost = null;
    /** Connect and read timeout in milliseconds; 0 waits without limit. */
    private static int s_connTimeout = 0;
    private static String s_localUrl = null;
    private static String s_oracleHome = null;
    private static String s_localVersion = null;

    private String m_url = null;
    /**
     * Set by setCertificate; while null, connections keep the JVM's default HTTPS trust.
     */
    private SSLSocketFactory m_sslFactory = null;
    /**
     * Rewritten on every post, to null when the agent sent no completion-time header.
     */
    private String m_completionTime = null;
    /**
     * The last agent version this client was told; while null, getAgentVersion falls back to this
     * side's version.
     */
    private String m_agentVersion = null;

    protected EMDClient(String emdUrl)
    {
        m_url = emdUrl;
    }

    /**
     * A client of the agent at the URL, e.g. http://host:3872/emd/main.
     */
    public static EMDClient createRemoteEMDClient(String emdUrl)
    {
        return new EMDClient(emdUrl);
    }

    /**
     * A client of the agent of this console: EMD_URL of the console's configuration.
     */
    public static EMDClient createLocalEMDClient(ServletContext context)
    {
        String url = ConfigManager.getInstance(context).getProperty("EMD_URL");
        // Without EMD_URL the URL from setEmdConnParams is used; if that is null too, the first
        // request fails in url with "No agent URL".
        return new EMDClient(url != null ? url : s_localUrl);
    }

    /**
     * A client of the agent that setEmdConnParams named.
     */
    public static EMDClient getLocalInstance()
    {
        // s_localUrl is read now, so a later setEmdConnParams does not change this client.
        return new EMDClient(s_localUrl);
    }

    /**
     * The local agent's URL, the Oracle home and the version of this side (used when no
     * handshake host is set).
     */
    public static void setEmdConnParams(String emdUrl, String oracleHome, String version)
    {
        // Static: the version is read by clientVersion on every request, while the URL is read
        // only when a local client is created.
        s_localUrl = emdUrl;
        s_oracleHome = oracleHome;
        s_localVersion = version;
    }

    public static void setHandshakeHost(HandshakeHost host)
    {
        s_handshakeHost = host;
    }

    public static HandshakeHost getHandshakeHost()
    {
        return s_handshakeHost;
    }

    public static void setConnectionTimeout(int millis)
    {
        // Read at each ping and post, so a change affects later requests of every client.
        s_connTimeout = millis;
    }

    public String getEMDUrl()
    {
        return m_url;
    }

    /** The agent's host, from its URL (http or https). */
    public String getHost() throws MalformedURLException, ProtocolNotSuppException
    {
        // Parses the URL with the HTTPClient library's HTTPConnection, which raises
        // ProtocolNotSuppException for a scheme it does not handle.
        return new HTTPConnection(new URL(m_url)).getHost();
    }

    /**
     * The agent's version: as the handshake host knows it, else as the agent last said.
     */
    public String getAgentVersion()
    {
        // With a handshake host its answer wins, even when this client has been told a version.
        if (s_handshakeHost != null)
            return s_handshakeHost.getServerVersion(m_url);
        // With no host, no version yet from the agent and no setEmdConnParams version, this gives
        // "4.0.0".
        return m_agentVersion != null ? m_agentVersion : clientVersion();
    }

    /**
     * The agent's time at which it completed the last request, as it said.
     */
    public String getRequestCompletionTime()
    {
        return m_completionTime;
    }

    /**
     * Trusts the certificates of the file (X.509, PEM or DER) for https agents.
     */
    public void setCertificate(String certFile) throws CommException
    {
        if (certFile == null)
            return;
        InputStream in = null;
        try
        {
            in = new BufferedInputStream(new FileInputStream(certFile));
            // An empty keystore of the default type; loading with null creates it without a file.
            KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
            ks.load(null, null);
            int i = 0;
            for (Certificate c : CertificateFactory.getInstance("X.509").generateCertificates(in))
                ks.setCertificateEntry("emdRoot" + (i++), c);
            TrustManagerFactory tmf =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(ks);
            SSLContext ctx = SSLContext.getInstance("TLS");
            // No key managers are given, so no client certificate is offered; only the trust
            // managers change.
            ctx.init(null, tmf.getTrustManagers(), null);
            // The factory applies to this client only; secure installs it on each https
            // connection.
            m_sslFactory = ctx.getSocketFactory();
        }
        catch (Exception e)
        {
            // On any failure the earlier factory, if any, is kept and the file name goes into the
            // message.
            throw new CommException(CommException.ERR_INTERNAL,
                                    "Cannot read certificate " + certFile + ": " + e.getMessage());
        }
        finally
        {
            try { if (in != null) in.close(); } catch (IOException e) { }
        }
    }

    // ------------------------------------------------------------------ agent

    public boolean ping() throws CommException
    {
        return ping(s_connTimeout);
    }

    /**
     * True when the agent answers at its URL with success, false when it answers with an HTTP
     * error; CommException when it cannot be reached in the time (milliseconds).
     */
    public boolean ping(int timeout) throws CommException
    {
        HttpURLConnection conn = null;
        try
        {
            // url(null) gives the bare agent URL, without the handshake parameters, and the check
            // is a GET rather than a POST.
            conn = (HttpURLConnection)url(null).openConnection();
            secure(conn);
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            conn.setRequestMethod("GET");
            int status = conn.getResponseCode();
            // Any 2xx status counts as up, for example 204; a 404 or 500 gives false rather than
            // an exception.
            return status >= 200 && status < 300;
        }
        catch (IOException e)
        {
            throw commFailure(e);
        }
        finally
        {
            if (conn != null)
                conn.disconnect();
        }
    }

    public String[] getTargetTypes() throws CommException
    {
        // The same request serves getMetadataTypes, which returns the full type objects instead of
        // the names.
        return ((TargetTypesResp)send(new TargetTypesReq(), TargetTypesResp.class))
            .getTargetTypeNames();
    }

    /**
     * The target types, each a TargetType.
     */
    public Vector getMetadataTypes() throws CommException
    {
        return ((TargetTypesResp)send(new TargetTypesReq(), TargetTypesResp.class))
            .getTargetTypes();
    }

    public TargetInstance[] getTargetInstances(String targetType) throws CommException
    {
        return ((TargetInstancesResp)send(new TargetInstancesReq(targetType),
                                          TargetInstancesResp.class)).getTargetInstances();
    }

    public TargetInstance[] getAllTargets(boolean allowBroken) throws CommException
    {
        return ((TargetInstancesResp)send(new GetTargetsReq(allowBroken),
                                          TargetInstancesResp.class)).getTargetInstances();
    }

    public TargetInstance getTarget(String targetType, String targetName)
        throws CommException, NoSuchTargetException
    {
        return ((GetTargetResp)send(new GetTargetReq(targetType, targetName),
                                    GetTargetResp.class)).getTarget();
    }

    public TargetInstance getTarget(String targetType, String targetName, boolean allowBroken)
        throws CommException, NoSuchTargetException
    {
        return ((GetTargetResp)send(new GetTargetReq(targetType, targetName, allowBroken),
                                    GetTargetResp.class)).getTarget();
    }

    public TargetMetadata getTargetMetadata(String targetType, String targetName)
        throws CommException, NoSuchTargetException
    {
        return ((TargetMDataResp)send(new TargetMDataReq(targetType, targetName),
                                      TargetMDataResp.class)).getTargetMetadata();
    }

    /**
     * The metadata of the target type.
     */
    public TargetMetadata getTargetMetadata(String targetType)
        throws CommException, NoSuchTargetException
    {
        // A null target name asks for the metadata of the type itself.
        return getTargetMetadata(targetType, null);
    }

    /**
     * The members (TargetInstance) of the composite target.
     */
    public Vector getCompositeMembers(String compTargetName, String compTargetType,
                                      String association) throws CommException
    {
        return ((GetCompositeMembersResp)send(
            new GetCompositeMembersReq(compTargetType, compTargetName, association),
            GetCompositeMembersResp.class)).getTargets();
    }

    public TargetInstance[] discoverTargetsNow() throws CommException
    {
        return ((DiscoverTargetsNowResp)send(new DiscoverTargetsNowReq(),
                                             DiscoverTargetsNowResp.class)).discoverTargetsNow();
    }

    public MetricResult getMetric(MetricQuery query, boolean cache)
        throws CommException, NoSuchTargetException, NoSuchMetricException, MetricGetException
    {
        // Transport and handshake failures come from send; an error the agent puts in the result
        // comes out of getResult.
        MetricDataResp resp = (MetricDataResp)send(new MetricDataReq(query, cache),
                                                   MetricDataResp.class);
        try
        {
            return resp.getResult();
        }
        catch (OperationException oe)
        {
            // The agent's error code and message are kept in the MetricGetException.
            throw new MetricGetException(oe.getErrCode(), oe.getMessage());
        }
    }

    public MetricResultSet getMetrics(Vector queries, boolean cache) throws CommException
    {
        // All queries go in one request, and the response list is wrapped in one result set.
        return new MetricResultSet(((BatchMetricDataResp)send(
            new BatchMetricDataReq(queries, cache), BatchMetricDataResp.class)).getResponses());
    }

    /**
     * Runs the collections of the queries' metrics now and uploads their data.
     */
    public MetricResultSet collectDefinedColls(Vector queries) throws CommException
    {
        // The cache flag is false, and the upload and run-collections flags are turned on before
        // sending.
        BatchMetricDataReq req = new BatchMetricDataReq(queries, false);
        req.setDoUpload(true);
        req.setRunCollections(true);
        return new MetricResultSet(((BatchMetricDataResp)send(req, BatchMetricDataResp.class))
                                   .getResponses());
    }

    /**
     * Sends the metric data that a Java fetchlet process computed for the agent's request.
     */
    public void postMetricData(int childId, int reqId, MetricDataResp data)
        throws CommException, OperationException
    {
        operation(new PostMetricDataReq(childId, reqId, data));
    }

    public void refreshSubsystems() throws CommException, RefreshException
    {
        Vector errors = ((RefreshResp)send(new RefreshReq(), RefreshResp.class))
            .getRefreshExceptions();
        // Only the first refresh error is thrown.
        if (errors != null && errors.size() > 0)
            throw (RefreshException)errors.elementAt(0);
    }

    public void uploadData() throws CommException, OperationException
    {
        operation(new UploadReq());
    }

    /**
     * The status of the agent's upload manager (name, value pairs).
     */
    public Properties getUploadManagerStatus() throws CommException
    {
        return ((UploadManagerStatusRes)send(new UploadManagerStatusReq(),
                                             UploadManagerStatusRes.class)).getProperties();
    }

    public void saveTarget(TargetInstance target, boolean startColl)
        throws CommException, OperationException
    {
        operation(new SaveTargetReq(target, startColl));
    }

    public void removeTarget(String targetType, String targetName)
        throws CommException, OperationException
    {
        operation(new RemoveTargetReq(targetType, targetName));
    }

    public void recomputeDynProps(String targetType, String targetName)
        throws CommException, OperationException
    {
        Vector targets = new Vector();
        // The request takes a list of targets; this call sends a list with one.
        targets.addElement(new TargetInstance(targetType, targetName));
        operation(new RecomputeDynPropsReq(targets));
    }

    public void setMasterAgentStatusForTarget(String targetType, String targetName,
                                              boolean isMaster)
        throws CommException, OperationException
    {
        operation(new SetMasterAgentStatusForTgtReq(targetType, targetName, isMaster));
    }

    /**
     * Drops the agent's state (severities, collected values) of the target and re-evaluates it
     * when reeval; the request time (may be null) is the agent's cut-off.
     */
    public void discardState(String targetType, String targetName, boolean reeval,
                             Date reqTime) throws CommException, OperationException
    {
        operation(new DiscardStateReq(targetType, targetName, false, reeval, reqTime));
    }

    // ------------------------------------------------------------------ blackouts

    public void setBlackout(Blackout blackout) throws CommException, BlackoutException
    {
        try
        {
            operation(new SetBlackoutReq(blackout));
        }
        catch (OperationException oe)
        {
            // Only the agent's message is kept in the BlackoutException.
            throw new BlackoutException(oe.getMessage());
        }
    }

    /**
     * Ends the blackout; returns the agent's error message, null when it ended.
     */
    public String removeBlackout(String guid) throws CommException
    {
        try
        {
            // Unlike setBlackout, the agent's error comes back as the return value; transport
            // failures still throw CommException.
            operation(new RemoveBlackoutReq(guid));
            return null;
        }
        catch (OperationException oe)
        {
            return oe.getMessage();
        }
    }

    public Blackout[] getBlackouts(String targetType, String targetName)
        throws CommException, NoSuchTargetException
    {
        Vector v = ((GetBlackoutsResp)send(new GetBlackoutsReq(targetType, targetName),
                                           GetBlackoutsResp.class)).getBlackouts();
        // Copies the response's vector into a typed array.
        Blackout[] bl = new Blackout[v.size()];
        v.copyInto(bl);
        return bl;
    }

    // ------------------------------------------------------------------ collections

    /**
     * The collections that the agent runs for the target.
     */
    public TargetCollection getActiveTargetCollection(String targetType, String targetName)
        throws CommException, NoSuchTargetException
    {
        return collection(new GetActiveCollectionReq(targetType, targetName, null));
    }

    public CollectionItem getCollectionItem(String targetType, String targetName,
                                            String collName)
        throws CommException, NoSuchTargetException
    {
        TargetCollection tc =
            collection(new GetActiveCollectionReq(targetType, targetName, collName));
        return tc == null ? null : tc.getCollectionItem(collName);
    }

    /**
     * The names of the collection levels of the target type.
     */
    public String[] getCollectionLevels(String targetType)
        throws CommException, NoSuchTargetException
    {
        GetCollectionLevelsResp resp = (GetCollectionLevelsResp)send(
            new GetCollectionLevelsReq(targetType), GetCollectionLevelsResp.class);
        // An error carried inside the response is thrown rather than returned.
        if (resp.getError() != null)
            throw resp.getError();
        Vector levels = resp.getLevels();
        String[] names = new String[levels.size()];
        for (int i = 0; i < names.length; i++)
            names[i] = ((CollectionLevel)levels.elementAt(i)).getName();
        return names;
    }

    /**
     * Brings the active collection to the level of the type's default collection (see
     * TargetCollection.mergeToDefaultLevel); save it with saveTargetCollection.
     */
    public void changeCollectionLevel(TargetCollection active, String level,
                                      Vector removedColls, Vector editedColls)
        throws CommException, NoSuchTargetException
    {
        // The type's default collection is fetched for the requested level.
        TargetCollection def =
            collection(new GetDefaultCollectionReq(active.getTargetType(), level));
        if (def == null)
            throw new CommException(CommException.ERR_AGENT,
                                    "No default collection for " + active.getTargetType());
        // The merge changes the active collection locally; nothing is sent to the agent until
        // saveTargetCollection.
        active.mergeToDefaultLevel(def, level, removedColls, editedColls);
    }

    /**
     * Replaces the target's collection; returns the items the agent could not set.
     */
    public SetCollectionException[] saveTargetCollection(TargetCollection collection)
        throws CommException, NoSuchTargetException
    {
        // ACTION_REPLACE_ALL sends the whole collection, whereas setCollectionItems and
        // unscheduleCollectionItems send ACTION_SET_ITEMS with only their items.
        return setCollection(collection, SetTargetCollectionReq.ACTION_REPLACE_ALL);
    }

    public void setCollectionItem(String targetType, String targetName, CollectionItem item)
        throws CommException, NoSuchTargetException, SetCollectionException
    {
        SetCollectionException[] errs =
            setCollectionItems(targetType, targetName, new CollectionItem[] { item });
        // The single-item form throws the first error instead of returning the array.
        if (errs.length > 0)
            throw errs[0];
    }

    /**
     * Adds or replaces the items of the target's collection; returns the items the agent
     * could not set.
     */
    public SetCollectionException[] setCollectionItems(String targetType, String targetName,
                                                       CollectionItem[] items)
        throws CommException, NoSuchTargetException
    {
        // Starts from an empty collection that holds only the type and name, so the request
        // carries just the given items.
        TargetCollection tc = collectionOf(targetType, targetName);
        for (int i = 0; i < items.length; i++)
            tc.addCollectionItem(items[i]);
        return setCollection(tc, SetTargetCollectionReq.ACTION_SET_ITEMS);
    }

    public void unscheduleCollectionItem(String targetType, String targetName, String collName)
        throws CommException, NoSuchTargetException, SetCollectionException
    {
        SetCollectionException[] errs =
            unscheduleCollectionItems(targetType, targetName, new String[] { collName });
        if (errs.length > 0)
            throw errs[0];
    }

    /**
     * Stops the named items: each is set with no schedule. Returns the items the agent could
     * not unschedule.
     */
    public SetCollectionException[] unscheduleCollectionItems(String targetType,
                                                              String targetName,
                                                              String[] collNames)
        throws CommException, NoSuchTargetException
    {
        TargetCollection tc = collectionOf(targetType, targetName);
        for (int i = 0; i < collNames.length; i++)
            tc.addCollectionItem(new CollectionItem(targetType, collNames[i]));
        return setCollection(tc, SetTargetCollectionReq.ACTION_SET_ITEMS);
    }

    private TargetCollection collectionOf(String targetType, String targetName)
        throws CommException
    {
        TargetCollection tc = new TargetCollection();
        try
        {
            // TargetCollection.init takes SAX attributes, so TYPE and NAME are built as if they
            // had been parsed from XML.
            tc.init(new org.xml.sax.helpers.AttributesImpl() {{
                addAttribute("", "TYPE", "TYPE", "CDATA", targetType);
                addAttribute("", "NAME", "NAME", "CDATA", targetName);
            }}, false);
        }
        catch (SAXException e)
        {
            // A SAXException from init is reported as an internal error.
            throw new CommException(CommException.ERR_INTERNAL, e.getMessage());
        }
        return tc;
    }

    private SetCollectionException[] setCollection(TargetCollection collection, int action)
        throws CommException, NoSuchTargetException
    {
        SetTargetCollectionResp resp = (SetTargetCollectionResp)send(
            new SetTargetCollectionReq(collection, action), SetTargetCollectionResp.class);
        // A missing target is thrown; errors on single items are returned wrapped, and the array
        // is empty when the agent set them all.
        if (resp.getNoSuchTargetError() != null)
            throw resp.getNoSuchTargetError();
        Vector errs = resp.getOperationErrors();
        SetCollectionException[] out = new SetCollectionException[errs.size()];
        for (int i = 0; i < out.length; i++)
            out[i] = new SetCollectionException((OperationException)errs.elementAt(i));
        return out;
    }

    private TargetCollection collection(Request req) throws CommException, NoSuchTargetException
    {
        GetTargetCollectionResp resp =
            (GetTargetCollectionResp)send(req, GetTargetCollectionResp.class);
        if (resp.getError() != null)
            throw resp.getError();
        return resp.getTargetCollection();
    }

    // ------------------------------------------------------------------ remote operations

    /**
     * Runs the command on the agent's host with the input text; returns its output and exit
     * value.
     */
    public RemoteOperationResult remoteOperation(String username, String password,
                                                 String command, String[] args, String input)
        throws CommException, RemoteOperationException
    {
        return remoteResult(new RemoteOperationReq(username, password, command, args, input));
    }

    /**
     * Copies a file on the agent's host.
     */
    public RemoteOperationResult remoteCopy(String username, String password, String sourcePath,
                                            String destPath)
        throws CommException, RemoteOperationException
    {
        // The copy is a REMOTE_COPY command with the source and destination paths as its arguments
        // and no input text.
        return remoteResult(new RemoteOperationReq(username, password,
                                                   RemoteOperationCommand.REMOTE_COPY,
                                                   new String[] { sourcePath, destPath },
                                                   null, true));
    }

    /**
     * Runs the command synchronously with the stream as its input; its output streams back.
     */
    public RemoteOperationInputStream remoteOperation(String username, String password,
                                                      String command, String[] args,
                                                      InputStream input)
        throws CommException, RemoteOperationException
    {
        // The stream forms go through remoteStream, not send, so the answer's body is read as a
        // stream rather than parsed as a response.
        return remoteStream(new RemoteStreamOperationReq(username, password, command, args,
                                                         input), command, input);
    }

    public RemoteOperationInputStream remoteOperation(String username, String password,
                                                      String command, String[] args,
                                                      InputStream input, boolean synchronous,
                                                      int notificationId, boolean commandMode)
        throws CommException, RemoteOperationException
    {
        return remoteOperation(username, password, command, args, input, synchronous,
                               notificationId, commandMode, -1);
    }

    public RemoteOperationInputStream remoteOperation(String username, String password,
                                                      String command, String[] args,
                                                      InputStream input, boolean synchronous,
                                                      int notificationId, boolean commandMode,
                                                      int maxOutputLen)
        throws CommException, RemoteOperationException
    {
        return remoteStream(new RemoteStreamOperationReq(username, password, command, args,
                                                         input, synchronous, notificationId,
                                                         commandMode, maxOutputLen),
                            command, input);
    }

    /**
     * Reads the remote file: its length (getLength) and its bytes.
     */
    public RemoteOperationInputStream remoteGet(String username, String password,
                                                String remotePath)
        throws CommException, RemoteOperationException
    {
        RemoteStreamOperationReq req = new RemoteStreamOperationReq(
            username, password, RemoteStreamOperationReq.REMOTE_GET, new String[] { remotePath },
            null);
        req.setOutputConversion(false);
        return remoteStream(req, RemoteStreamOperationReq.REMOTE_GET, null);
    }

    /**
     * Writes the local file to the remote path.
     */
    public RemoteOperationInputStream remotePut(String username, String password,
                                                String localPath, String remotePath)
        throws CommException, RemoteOperationException
    {
        FileInputStream fis = null;
        try
        {
            java.io.File f = new java.io.File(localPath);
            fis = new FileInputStream(f);
            // post writes the whole stream before remotePut returns, so closing fis in finally
            // happens after the file has been sent.
            return remotePut(username, password, fis, f.length(), remotePath);
        }
        catch (IOException e)
        {
            // Only a failure to open the file lands here; failures while sending come out of post
            // as CommException.
            throw new RemoteOperationException("Cannot read " + localPath + ": " + e.getMessage());
        }
        finally
        {
            try { if (fis != null) fis.close(); } catch (IOException e) { }
        }
    }

    public RemoteOperationInputStream remotePut(String username, String password,
                                                InputStream stream, long streamLength,
                                                String remotePath)
        throws CommException, RemoteOperationException
    {
        RemoteStreamOperationReq req = new RemoteStreamOperationReq(
            username, password, RemoteStreamOperationReq.REMOTE_PUT,
            new String[] { remotePath, String.valueOf(streamLength) }, stream);
        return remoteStream(req, RemoteStreamOperationReq.REMOTE_PUT, stream);
    }

    /**
     * Has this agent fetch the file from the agent at sourceURL.
     */
    public void fileFromRemoteEMD(String destUsername, String destPassword, String destPath,
                                  String sourceURL, String sourceUsername,
                                  String sourcePassword, String sourcePath, int notificationId)
        throws CommException, RemoteOperationException
    {
        FileFromRemoteEMDResp resp = (FileFromRemoteEMDResp)send(
            new FileFromRemoteEMDReq(destUsername, destPassword, destPath, sourceURL,
                                     sourceUsername, sourcePassword, sourcePath, notificationId,
                                     sourceKey(sourceURL)), FileFromRemoteEMDResp.class);
        if (resp.getRemoteOperationException() != null)
            throw resp.getRemoteOperationException();
    }

    /**
     * Has this agent run destOp with the output of sourceOp, which the agent at sourceURL runs.
     */
    public void pipedRemoteOps(String sourceURL, RemoteOperationReq sourceOp,
                               RemoteOperationReq destOp, int notificationId)
        throws CommException, RemoteOperationException
    {
        pipedRemoteOps(sourceURL, sourceOp, destOp, notificationId, -1);
    }

    public void pipedRemoteOps(String sourceURL, RemoteOperationReq sourceOp,
                               RemoteOperationReq destOp, int notificationId, int maxOutputLen)
        throws CommException, RemoteOperationException
    {
        PipedRemoteOpsResp resp = (PipedRemoteOpsResp)send(
            new PipedRemoteOpsReq(sourceURL, sourceOp, destOp, notificationId,
                                  sourceKey(sourceURL), maxOutputLen), PipedRemoteOpsResp.class);
        if (resp.getRemoteOperationException() != null)
            throw resp.getRemoteOperationException();
    }

    private String sourceKey(String sourceURL)
    {
        // A key is passed only for an https source and only when a handshake host is set;
        // otherwise it is null.
        if (s_handshakeHost != null && sourceURL != null && sourceURL.startsWith("https"))
            return s_handshakeHost.getServerKey(sourceURL);
        return null;
    }

    private RemoteOperationResult remoteResult(RemoteOperationReq req)
        throws CommException, RemoteOperationException
    {
        RemoteOperationResp resp = (RemoteOperationResp)send(req, RemoteOperationResp.class);
        if (resp.getRemoteOperationException() != null)
            throw resp.getRemoteOperationException();
        return resp.getResult();
    }

    private RemoteOperationInputStream remoteStream(RemoteStreamOperationReq req, String command,
                                                    InputStream input)
        throws CommException
    {
        // On return, post has written the request and all of the input and checked the handshake
        // and an HTTP 200 status.
        HttpURLConnection conn = post(req, input);
        try
        {
            RemoteOperationInputStream rois =
                new RemoteOperationInputStream(conn.getInputStream(), command);
            // On success the connection is left open: the returned stream reads the answer's body
            // from it.
            rois.setEMDClient(this);
            return rois;
        }
        catch (IOException e)
        {
            // On failure the connection is dropped before the error is raised.
            conn.disconnect();
            throw commFailure(e);
        }
    }

    // ------------------------------------------------------------------ transport

    private void operation(Request req) throws CommException, OperationException
    {
        Response resp = send(req, OperationResp.class);
        // An error carried inside the response is thrown; with none the operation succeeded.
        if (((OperationResp)resp).getError() != null)
            throw ((OperationResp)resp).getError();
    }

    /**
     * Posts the request and reads its response, of the expected class.
     */
    private Response send(Request req, Class expected) throws CommException
    {
        // Plain requests send only the request XML, so the handshake retry in post applies to
        // them.
        HttpURLConnection conn = post(req, null);
        Response resp = null;
        InputStream in = null;
        try
        {
            in = conn.getInputStream();
            resp = readResponse(in);
        }
        catch (IOException e)
        {
            throw commFailure(e);
        }
        finally
        {
            // The stream is closed and the connection dropped before the response is examined,
            // whatever the outcome.
            try { if (in != null) in.close(); } catch (IOException e) { }
            conn.disconnect();
        }
        // An error response from the agent is turned into its exception by throwException before
        // the class check.
        if (resp instanceof ErrorResponse)
            ((ErrorResponse)resp).throwException();
        // For example, expecting a TargetTypesResp and getting another class throws ERR_INTERNAL
        // with both class names; a body with no response gives "none".
        if (resp == null || !expected.isInstance(resp))
            throw new CommException(CommException.ERR_INTERNAL, "Mismatched response : "
                                    + (resp == null ? "none" : resp.getClass().getName())
                                    + " <> " + expected.getName());
        return resp;
    }

    static Response readResponse(InputStream in) throws CommException
    {
        // Readers come from a pool; returnReader in finally hands this one back even when parsing
        // fails.
        ReaderFactory rf = ReaderFactory.instance();
        XMLReader rdr = rf.getReader();
        try
        {
            MultiHandler hdlr = ResponseHandler.getFullResponseHandler();
            rdr.setContentHandler(hdlr);
            rdr.parse(new InputSource(in));
            Hashtable objs = hdlr.getParsedObjects();
            // The handler files each parsed object under its tag name; null comes back when no
            // element with the response tag was parsed.
            return (Response)objs.get(Response.TAGNAME);
        }
        catch (SAXException e)
        {
            // A malformed body is an internal error, while an I/O failure while reading is
            // reported as ERR_IO_COMM.
            throw new CommException(CommException.ERR_INTERNAL,
                                    "Cannot parse the agent's response: " + e.getMessage());
        }
        catch (IOException e)
        {
            throw new CommException(CommException.ERR_IO_COMM, e.getMessage());
        }
        finally
        {
            rf.returnReader(rdr);
        }
    }

    /**
     * Posts the request XML, then the input (if any), and checks the handshake answer. A
     * handshake that the agent asks to redo (VERSION_UPDATE, KEY_MISMATCH) is redone once when
     * the request has no input stream.
     */
    private HttpURLConnection post(Request req, InputStream input) throws CommException
    {
        // Only the pass with attempt 0 can continue, so a request is posted at most twice.
        for (int attempt = 0; ; attempt++)
        {
            HttpURLConnection conn = null;
            try
            {
                conn = (HttpURLConnection)url(req).openConnection();
                secure(conn);
                // The same limit covers connecting and each read; 0 waits without limit.
                conn.setConnectTimeout(s_connTimeout);
                conn.setReadTimeout(s_connTimeout);
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
                // The key header goes only to https agents and only when the handshake host has a
                // key for this URL.
                if (m_url.startsWith("https") && s_handshakeHost != null)
                {
                    String key = s_handshakeHost.getServerKey(m_url);
                    if (key != null)
                        conn.setRequestProperty(HDR_KEY, key);
                }
                // Chunked streaming sends an input of unknown length in 8192-byte chunks instead
                // of buffering the whole body to learn its length.
                if (input != null)
                    conn.setChunkedStreamingMode(8192);
                OutputStream out = conn.getOutputStream();
                XmlPrintWriter pw = new XmlPrintWriter(new OutputStreamWriter(out, "UTF-8"));
                pw.setDontEncrypt(true);
                // The request XML goes first; the input's raw bytes follow in the same body.
                req.printXml(pw);
                pw.flush();
                if (input != null)
                {
                    byte[] buf = new byte[8192];
                    for (int n; (n = input.read(buf)) > 0; )
                        out.write(buf, 0, n);
                }
                // Closing the output ends the body; getResponseCode then waits for the agent's
                // answer.
                out.close();

                int status = conn.getResponseCode();
                // The version is stored before the result is checked, so a VERSION_UPDATE retry
                // sends it: without a handshake host, getAgentVersion then returns it in
                // X-ORCL-EMSV.
                String version = conn.getHeaderField(HDR_SERVER_VER);
                if (version != null)
                {
                    m_agentVersion = version;
                    if (s_handshakeHost != null)
                        s_handshakeHost.setServerVersion(m_url, version);
                }
                m_completionTime = conn.getHeaderField(HDR_COMPLETION_TIME);
                String result = conn.getHeaderField(HDR_RESULT);
                // A missing result header counts as success; only "SUCCESS" is matched ignoring
                // case, while the retry results must match exactly.
                if (result != null && !result.equalsIgnoreCase("SUCCESS"))
                {
                    conn.disconnect();
                    // A retry needs the first pass and no input stream, since the input has
                    // already been read to its end and could not be sent again.
                    boolean again = attempt == 0 && input == null;
                    if (again && KEY_MISMATCH.equals(result) && s_handshakeHost != null)
                    {
                        // The handshake host deals with the mismatch, and the next pass asks it
                        // for the key again.
                        s_handshakeHost.resolveKeyMismatch(m_url);
                        continue;
                    }
                    // VERSION_UPDATE is retried only when the agent also sent its version; without
                    // one it ends in ERR_HANDSHAKE.
                    if (again && VERSION_UPDATE.equals(result) && version != null)
                        continue;
                    // A second refusal, or any other result, is raised with the result text as its
                    // message: ERR_KEY_MISMATCH for KEY_MISMATCH, ERR_HANDSHAKE for all others.
                    throw new CommException(KEY_MISMATCH.equals(result)
                                            ? CommException.ERR_KEY_MISMATCH
                                            : CommException.ERR_HANDSHAKE, result);
                }
                // The handshake is checked before the HTTP status; any status other than 200, even
                // another 2xx, is raised as ERR_AGENT with the status and the agent URL.
                if (status != HttpURLConnection.HTTP_OK)
                {
                    String msg = conn.getResponseMessage();
                    conn.disconnect();
                    throw new CommException(CommException.ERR_AGENT,
                                            "HTTP " + status + (msg != null ? " " + msg : "")
                                            + " from " + m_url);
                }
                // The caller owns the open connection: send drops it, remoteStream hands it to the
                // returned stream.
                return conn;
            }
            catch (IOException e)
            {
                // An I/O failure at any step drops the connection and is raised at once, without a
                // retry.
                if (conn != null)
                    conn.disconnect();
                throw commFailure(e);
            }
        }
    }

    private URL url(Request req) throws CommException
    {
        if (m_url == null)
            throw new CommException(CommException.ERR_INTERNAL, "No agent URL");
        try
        {
            if (req == null)
                return new URL(m_url);
            StringBuffer sb = new StringBuffer(m_url);
            // "&" is used when the agent URL already has a query, so "…/main?x=1" gets
            // "&X-ORCL-EMOV=…".
            sb.append(m_url.indexOf('?') < 0 ? '?' : '&');
            sb.append(HDR_OPER_VER).append('=').append(enc(req.getVersion()));
            sb.append('&').append(HDR_CLIENT_VER).append('=').append(enc(clientVersion()));
            // With no handshake host and nothing from the agent yet, X-ORCL-EMSV carries this
            // side's version, for example "4.0.0".
            sb.append('&').append(HDR_SERVER_VER).append('=').append(enc(getAgentVersion()));
            return new URL(sb.toString());
        }
        catch (MalformedURLException e)
        {
            throw new CommException(CommException.ERR_INTERNAL,
                                    "Invalid agent URL " + m_url + ": " + e.getMessage());
        }
    }

    private static String enc(String s)
    {
        try
        {
            // A null value is sent as an empty parameter; other values are URL-encoded as UTF-8.
            return URLEncoder.encode(s == null ? "" : s, "UTF-8");
        }
        catch (IOException e)
        {
            return s;
        }
    }

    private static String clientVersion()
    {
        // The order is the handshake host's version, then the one from setEmdConnParams, then
        // DEF_VERSION.
        if (s_handshakeHost != null && s_handshakeHost.getClientVersion() != null)
            return s_handshakeHost.getClientVersion();
        return s_localVersion != null ? s_localVersion : DEF_VERSION;
    }

    private void secure(HttpURLConnection conn)
    {
        // Plain http connections, and clients without a certificate, are left alone.
        if (m_sslFactory != null && conn instanceof HttpsURLConnection)
            ((HttpsURLConnection)conn).setSSLSocketFactory(m_sslFactory);
    }

    private CommException commFailure(IOException e)
    {
        // The stack trace is logged only when debug is on.
        if (s_log.isDebugEnabled())
            s_log.debug(e, e);
        // An unknown host gives a short message; other failures carry the exception class, its
        // message and the agent URL.
        if (e instanceof UnknownHostException)
            return new CommException(CommException.ERR_IO_COMM, "Unknown host: " + e.getMessage());
        return new CommException(CommException.ERR_IO_COMM,
                                 e.getClass().getName() + ": " + e.getMessage() + " (" + m_url
                                 + ")");
    }
}
