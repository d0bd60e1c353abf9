/*
 * Reads a request from an XML file, sends it to a remote management daemon, and prints the
 * response as XML together with the time the call took. Logging is set up first: from a properties
 * file under the daemon root if one exists, otherwise with a basic console configuration. The
 * request is parsed with the full request handler and passed to a dispatcher. The dispatcher calls
 * back into a nested wrapper that implements the request-implementor interface by forwarding each
 * call to one shared remote client. In every wrapper method a CommException is rethrown as a
 * RuntimeException, so communication failures reach the dispatcher unchecked.
 */
package oracle.sysman.emSDK.emd.comm.test;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricGetException;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.comm.MetricResultSet;
import oracle.sysman.emSDK.emd.comm.NoSuchMetricException;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.comm.OperationException;
import oracle.sysman.emSDK.emd.comm.RefreshException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationInputStream;
import oracle.sysman.emSDK.emd.comm.RemoteOperationReq;
import oracle.sysman.emSDK.emd.comm.RemoteOperationResp;
import oracle.sysman.emSDK.emd.comm.RemoteOperationResult;
import oracle.sysman.emSDK.emd.comm.Request;
import oracle.sysman.emSDK.emd.comm.RequestDispatcher;
import oracle.sysman.emSDK.emd.comm.RequestHandler;
import oracle.sysman.emSDK.emd.comm.RequestImplementor;
import oracle.sysman.emSDK.emd.comm.Response;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetMetadata;
import oracle.sysman.emSDK.xml.MultiHandler;
import oracle.sysman.emSDK.xml.ReaderFactory;
import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.PropertyConfigurator;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Test various parts of the EMDClient interface.
 * Requires two args [url, xml file], optionally followed by
 * [emd directory, cert location]
 * At a minimum when running most of these tests you need an emd directory root
 * specified ( eg /vobs/emdw ) to get the logging configuration. If the 
 * logging configuration is not found, log4j defaults with a simple configuration
 *
 */
public class TestEMDClient
{

    private static final String SYSMAN = "sysman";
    private static final String LOG_LOC_PROP = "LOG_LOCATION";
    /**
     * Log file path relative to the daemon root; on Unix with root /vobs/emdw, the concatenation
     * used below gives /vobs/emdw/sysman/log/testemd.log.
     */
    private static final String LOG_LOCATION = File.separator + SYSMAN +
                                               File.separator + "log" +
                                               File.separator + "testemd.log";
    /**
     * Relative path that is resolved against the daemon root with new File(root, child); with the
     * default root it names /vobs/emdw/sysman/emd/logging.properties.
     */
    private static final String LOGGING_PROPERTY = SYSMAN + File.separator +
                                                   "emd" +
                                                   File.separator +
                                                   "logging.properties";

    public static void main(String args[]) throws Exception {
        String url        = args[0];
        String fileName   = args[1];
        // Default root, used when only the URL and the file name are given.
        String emdRoot = "/vobs/emdw";

        if (args.length > 2) {
            emdRoot = args[2];
        }
        // The certificate location is read from emd.properties under the root even when a fourth
        // argument will replace it. A missing file therefore still prints a stack trace in that
        // case.
        String rootCertLoc = getCertLoc(emdRoot);
        if (args.length > 3) {
            rootCertLoc = args[3];
        }

        File logConfigFile = new File(emdRoot, LOGGING_PROPERTY);
        if (logConfigFile.exists()) {
            // The property is set before configuring because log4j substitutes system properties
            // into variable references in the file, so the configuration can point its appender at
            // this path.
            System.getProperties().put(LOG_LOC_PROP, emdRoot + LOG_LOCATION);
            PropertyConfigurator.configure(logConfigFile.getAbsolutePath());
            System.err.println("Property log4j configuration with " +
                               logConfigFile.getAbsolutePath() +
                               ", with LOG_LOCATION : " + emdRoot + LOG_LOCATION);
        } else {
            BasicConfigurator.configure();
            System.err.println("Basic log4j configuration");
        }

        // The request is parsed before the client exists, so a malformed or missing file fails
        // main before any client is created.
        Request req = readRequest(fileName);

        EMDClient client = EMDClient.createRemoteEMDClient(url);
        EMDClientWrapper wrap = new EMDClientWrapper(client);
        // The dispatcher receives the wrapper, not the client, so each request it handles becomes
        // a call on the wrapper and then on the same client.
        RequestDispatcher dispatch = new RequestDispatcher(wrap);

        // The certificate is set before the dispatch that uses the connection. It is null if
        // emd.properties could not be read or has no emdRootCertLoc entry.
        client.setCertificate(rootCertLoc);

        long time0 = System.currentTimeMillis();
        // Only the dispatch is timed; parsing and logging setup fall outside time0 and time1.
        Response resp = dispatch.getResponseForRequest(req, null);
        long time1 = System.currentTimeMillis();

        XmlPrintWriter pw = new XmlPrintWriter(System.out, true);
        pw.printXml(resp);
        System.out.println("Request completed in " + (time1 - time0) + " msecs");
    }

    /**
     * Loads <root>/sysman/config/emd.properties and returns its emdRootCertLoc value. Any failure
     * while opening or loading the file is printed and leaves the properties empty, so the method
     * then returns null instead of throwing.
     */
    private static String getCertLoc(String emdRoot) {
        Properties props = new Properties();
        try {
            FileInputStream fis = new FileInputStream(emdRoot + "/sysman/config/emd.properties");
            props.load(fis);
            fis.close();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return props.getProperty("emdRootCertLoc");
    }

    private static Request readRequest(String fileName) throws SAXException,
            IOException {
        FileInputStream fis = new FileInputStream(fileName);
        // Names the SAX parser class through the standard driver system property before a reader
        // is requested from the factory.
        System.getProperties().put("org.xml.sax.driver", "oracle.xml.parser.v2.SAXParser");
        InputSource is = new InputSource(fis);
        XMLReader rdr = ReaderFactory.instance().getReader();
        MultiHandler rqsHdlr = RequestHandler.getFullRequestHandler();
        rdr.setContentHandler(rqsHdlr);
        rdr.parse(is);
        // The full handler keeps the top-level objects it built, keyed by element name. The
        // request is the one stored under EMDRequest, and the result is null if the file had no
        // such element.
        Hashtable objs = rqsHdlr.getParsedObjects();
        Request request = (Request)objs.get("EMDRequest");
        ReaderFactory.instance().returnReader(rdr);

        fis.close();
        return request;
    }

    /**
     * Adapts the remote client to the request-implementor interface. Each method forwards its
     * arguments unchanged and returns the client's result. A CommException is replaced by a
     * RuntimeException that carries only its message, not the original exception as its cause. The
     * other checked exceptions each method declares pass through unchanged.
     */
    private static class EMDClientWrapper implements RequestImplementor
    {
        private EMDClient m_client;
        public EMDClientWrapper(EMDClient client) {
            m_client = client;
        }

        public String[] getTargetTypes() {
            String[] retVal = null;
            try {
                retVal = m_client.getTargetTypes();
            }
            catch (CommException ce) {
                throw new RuntimeException(ce.getMessage());
            }
            return retVal;
        }

        public TargetInstance[] getTargetInstances(String targetType) {
            TargetInstance[] retVal = null;
            try {
                retVal = m_client.getTargetInstances(targetType);
            }
            catch (CommException ce) {
                throw new RuntimeException(ce.getMessage());
            }
            return retVal;
        }

        public TargetMetadata getTargetMetadata(String targetType,
                                                String targetName)
                throws NoSuchTargetException {
            TargetMetadata retVal = null;
            try {
                retVal = m_client.getTargetMetadata(targetType, targetName);
            }
            catch (CommException ce) {
                throw new RuntimeException(ce.getMessage());
            }
            return retVal;
        }

        public Vector getCompositeMembers(String compTargetName,
                                          String compTargetType,
                                          String association) {
            Vector retVal = null;
            try {
                retVal = m_client.getCompositeMembers(compTargetName,
                                                      compTargetType,
                                                      association);
            }
            catch (CommException ce) {
                throw new RuntimeException(ce.getMessage());
            }
            return retVal;
        }

        public MetricResult getMetric(MetricQuery query, boolean cache) throws
                NoSuchTargetException, NoSuchMetricException,
                MetricGetException {
            MetricResult retVal = null;
            try {
                retVal = m_client.getMetric(query, cache);
            }
            catch (CommException ce) {
                throw new RuntimeException(ce.getMessage());
            }
            return retVal;
        }

        public Vector getMetrics(Vector queries, boolean cache) {
            Vector retVal = null;
            try {
                MetricResultSet rsltSet = m_client.getMetrics(queries, cache);
                // The query count, not the result set, decides how many entries the vector gets,
                // so each query maps to exactly one slot.
                retVal = rsltSetToVect(rsltSet, queries.size());
            }
            catch (CommException ce) {
                throw new RuntimeException(ce.getMessage());
            }
            return retVal;
        }

        public void refreshSubsystems() throws RefreshException {
            try {
                m_client.refreshSubsystems();
            }
            catch (CommException ce) {
                throw new RuntimeException(ce.getMessage());
            }
        }
        /**
         * Runs the command on the remote EMD through the client.
         * @throws oracle.sysman.emSDK.emd.comm.RemoteOperationException
         */

        public RemoteOperationResult runRemoteCommand(String username,
                                                      String password,
                                                      String command,
                                                      String[] args,
                                                      String input) throws
                RemoteOperationException {
            RemoteOperationResult retVal = null;
            try {
                // The string-input variant returns the client's result object directly, unlike the
                // stream variant below.
                retVal = m_client.remoteOperation(username, password, command, args, input);
            }
            catch (CommException ce) {
                throw new RuntimeException(ce.getMessage());
            }
            return retVal;
        }

        public RemoteOperationResp runRemoteCommand(String username,
                                                    String password,
                                                    String command,
                                                    String[] args,
                                                    InputStream input,
                                                    boolean synchronous,
                                                    int notificationId,
                                                    boolean commandMode) throws
                RemoteOperationException {
            RemoteOperationResp retVal = null;
            try {
                RemoteOperationInputStream rois = m_client.remoteOperation(username,
                                password,
                                command,
                                args,
                                input,
                                synchronous,
                                notificationId,
                                commandMode);
                // The stream returned by the client is closed right away, so the remote output is
                // not read here. An IOException from close is swallowed by the second catch, while
                // a CommException still becomes a RuntimeException.
                rois.close();
            }
            catch (CommException ce) {
                throw new RuntimeException(ce.getMessage());
            }
            catch (IOException ce) {
                // failures while closing the stream are ignored
            }
            return retVal;
        }

        public void getFileFromRemoteEMD(String destUsername,
                                         String destPassword,
                                         String destPath,
                                         String sourceURL,
                                         String sourceUsername,
                                         String sourcePassword,
                                         String sourcePath,
                                         int notificationId) throws
                RemoteOperationException {
            try {
                // Both endpoints' credentials and paths are passed through in order; the
                // notification id goes last, as the client method expects.
                m_client.fileFromRemoteEMD(destUsername,
                                           destPassword,
                                           destPath,
                                           sourceURL,
                                           sourceUsername,
                                           sourcePassword,
                                           sourcePath,
                                           notificationId);
            }
            catch (CommException ce) {
                throw new RuntimeException(ce.getMessage());
            }
        }

        public void pipedRemoteOps(String sourceURL,
                                   RemoteOperationReq sourceOp,
                                   RemoteOperationReq destOp,
                                   int notificationId) throws
                RemoteOperationException {
            try {
                m_client.pipedRemoteOps(sourceURL,
                                        sourceOp,
                                        destOp,
                                        notificationId);
            }
            catch (CommException ce) {
                throw new RuntimeException(ce.getMessage());
            }
        }

        public void uploadData() throws OperationException {
            try {
                m_client.uploadData();
            }
            catch (CommException ce) {
                throw new RuntimeException(ce.getMessage());
            }
        }

        public void saveTarget(TargetInstance target, boolean startColl) throws
                OperationException {
            try {
                m_client.saveTarget(target, startColl);
            }
            catch (CommException ce) {
                throw new RuntimeException(ce.getMessage());
            }
        }

        public TargetInstance getTarget(String targetType, String targetName) throws
                NoSuchTargetException {
            TargetInstance retVal = null;
            try {
               retVal = m_client.getTarget(targetType, targetName);
            }
            catch (CommException ce) {
                throw new RuntimeException(ce.getMessage());
            }
            return retVal;
        }

        /**
         * Builds a vector with one entry per query index, holding either that index's result or
         * the exception thrown while fetching it. For example, three queries where the second
         * fails give [result, exception, result]. This keeps failures in place instead of aborting
         * the whole batch.
         */
        private Vector rsltSetToVect(MetricResultSet rsltSet, int numElems) {
            Vector vect = new Vector();
            for (int iter = 0; iter < numElems; iter++) {
                try {
                    vect.addElement(rsltSet.getResult(iter));
                }
                catch (Exception e) {
                    vect.addElement(e);

                }
            }
            return vect;
        }
    }
}
