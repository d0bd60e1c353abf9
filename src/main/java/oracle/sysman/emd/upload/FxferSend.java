/*
 * Uploads a file by HTTP POST to a receiving URL and loads X.509 trust-point certificates from
 * files. sendDataFile takes a connection from getUploadConnection, copies the EMD_URL attribute
 * from the file's UPLOAD line into a system property, builds handshake query parameters and
 * headers from system properties, streams the file body, and then checks two response headers. The
 * upload connection and its URL are static, shared by every call, and reused while the URL stays
 * the same; any failed upload stops the connection and clears it so the next call reconnects.
 * Certificate lists are cached by file name, and main times repeated uploads.
 */
package oracle.sysman.emd.upload;

import HTTPClient.CookieModule;
import HTTPClient.HTTPConnection;
import HTTPClient.HTTPResponse;
import HTTPClient.HttpOutputStream;
import HTTPClient.ModuleException;
import HTTPClient.NVPair;
import HTTPClient.ProtocolNotSuppException;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.HashMap;
import java.util.Vector;

import oracle.sysman.emSDK.util.jdk.FileUtil;
import oracle.sysman.util.jdk.URLUtil;

public class FxferSend
{
    /**
     * Kept as a pair: getUploadConnection replaces both when the URL changes, and a failed
     * sendDataFile nulls only the connection, which still forces a rebuild on the next call.
     */
    private static URL        m_uploadURL        = null;
    private static HTTPConnection m_uploadConn   = null;
    private static URL        m_jobStatusURL     = null;
    private static HTTPConnection m_jobStatusConn= null;

    public static final String EMD_URL_PROP      = "EMD_URL";

    // Certificate lists cached by file name
    private static HashMap  m_certListMap        = null;

    /**
     * These values index the name array in getTypeAddendum, so 1 gives "&type=severity"; any value
     * outside 0 to 2 throws ArrayIndexOutOfBoundsException.
     */
    public static final int MDATA_UPLOAD_TYPE = 0;
    public static final int SEV_UPLOAD_TYPE   = 1;
    public static final int DATA_UPLOAD_TYPE  = 2;

    private static String getTypeAddendum(
        int uploadType)
    {
        String[] uploadTypes = { "metadata", "severity", "data" };
        return "&type=" + uploadTypes[uploadType];
    }

    /**
     * Scans lines until the first one that contains "<UPLOAD" and also has an EMD_URL attribute,
     * then stores the quoted text as the EMD_URL system property. For example, EMD_URL="abc"
     * stores abc. If no line matches, the property is left as it was.
     */
    private static void setSystemProps(
        File file) throws IOException, FileNotFoundException
    {

        BufferedReader br = null;
        FileReader fr = null;
        try {
            fr = new FileReader(file);
            br = new BufferedReader(fr);
            String s = null;

            while ((s = br.readLine()) != null) {
                if (s.indexOf("<UPLOAD") >= 0) {
                    String emdUrlPattern = EMD_URL_PROP + "=\"";
                    int i = s.indexOf(emdUrlPattern);

                    // An UPLOAD line without the attribute does not end the scan; later lines are
                    // still searched.
                    if (i < 0) {
                        continue;
                    }
                    i += emdUrlPattern.length();

                    // The value ends at the next double quote after the opening one.
                    int j = s.indexOf("\"", i);
                    String emdUrl = s.substring(i, j);
                    System.setProperty(EMD_URL_PROP, emdUrl);
                    break;
                }
            }
        } finally {
            // Each reader is closed in its own try, so a failure closing one does not skip closing
            // the other.
            try {
                if (br != null) {
                    br.close();
                }
            } catch (Exception e) {}

            try {
                if (fr != null) {
                    fr.close();
                }
            } catch (Exception e) {}
        }
    }

    /**
     * Uses the data upload type.
     */
    public static void sendDataFile(
        File file,
        URL  url,
        Certificate[] rootCerts)    throws IOException
    {
        sendDataFile(file, url, DATA_UPLOAD_TYPE, rootCerts);
    }

    public static void sendDataFile(
        File file,
        URL  url,
        int uploadType,
        Certificate[] rootCertList) throws IOException
    {
        HttpOutputStream os = null;
        HTTPConnection connection = null;
        boolean bSuccess = false;

        try {
            connection = getUploadConnection(url, rootCertList);
            long filesize = file.length();

            // Do not send files above 2G
            if (filesize > Integer.MAX_VALUE) {
                throw new IOException(
                    "File too big, file = " + file.getAbsolutePath() +
                        ", size = " +
                        filesize);
            }

            // This must run before getHandshakeHeaders is called on the next lines, because the
            // EMD_URL header value is read from the property set here.
            setSystemProps(file);
            os = new HttpOutputStream((int) filesize);

            // The query carries the version parameters and type=metadata from
            // getHandshakeURLParams, followed by "&type=" plus the name for uploadType.
            String urlFile = url.getFile() + getHandshakeURLParams() +
                             getTypeAddendum(uploadType);

            // The request is started with the stream as its body. The file bytes are written into
            // the stream afterwards, and closing the stream completes the body before any response
            // header is read.
            HTTPResponse  response = connection.Post(urlFile, os,
                                       getHandshakeHeaders());

            FileUtil.appendFile(os, file);

            os.close();

            // Need to check whether the response is a success
            String handshakeResponse = response.getHeader("X-ORCL-EMRS");

            // A missing handshake header is accepted. Only a header that is present and does not
            // equal SUCCESS, ignoring case, fails the upload.
            if ((handshakeResponse != null) &&
                    (!handshakeResponse.equalsIgnoreCase("SUCCESS"))) {
                System.out.println("Handshake failed : " + handshakeResponse);
                throw new IOException("Handshake failed" + handshakeResponse);
            }

            String HEADER_NAME = "EM_UPLOAD_NOTIF_RESPONSE";
            String reply = response.getHeader(HEADER_NAME);

            // Unlike the handshake header, this one is required, and its value must begin with
            // SUCCESS.
            if ((reply == null) || !reply.startsWith("SUCCESS")) {
                throw new IOException("Got non-success value for HEADER - " +
                    reply +
                    "-");
            }

            // Set only after both header checks pass, so the finally block keeps the cached
            // connection only for a confirmed upload.
            bSuccess = true;
        } catch (ModuleException e) {
            System.out.println("Got moduleException.. " + e.getMessage());
            throw new IOException(e.toString());
        } catch (UnknownHostException e) {
            System.out.println("Got UnknownHostException.. " + e.getMessage());
            throw new IOException("Host Unknown: " + url.getHost());
        } catch (CertificateEncodingException e) {
            System.out.println("Got CertificateEncodingException.. " +
                e.getMessage());
            e.printStackTrace();
            throw new IOException(e.toString());
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println("Got IOException.. " + e.getMessage());
            throw new IOException(e.getClass().getName() + ":" + e.getMessage());
        } finally {
            // The stream may already be closed after a successful write, so errors from this
            // second close are ignored.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    //ignore
                } catch (IllegalAccessError e) {
                    //Ignore
                }
            }

            // A failed upload stops the connection and clears the cache, so the next call creates
            // a new connection even for the same URL.
            if (!bSuccess) {
                if (connection != null) {
                    connection.stop();
                }

                m_uploadConn = null;
            }
        }
    }

    /**
     * Wraps the certificate in a one-element array. A null certificate is skipped by
     * getConnection, which prints a message instead.
     */
    public static void sendDataFile(
        File file,
        URL  url,
        Certificate rootCert)    throws IOException
    {
        Certificate[] certs = new Certificate[1];
        certs[0] = rootCert;
        sendDataFile(file, url, certs);
    }

    /**
     * The agent version comes from EMD_VER, with a default of "4.0.0.0.0". The client version
     * always equals the agent version, and the operation version comes from OPER_VER, falling back
     * to the agent version.
     */
    private static String getHandshakeURLParams() 
    {
        String clientVer = null;
        String operVer = null;
        boolean empty = true;
        String agentVer = System.getProperty(
                              "EMD_VER",
                              "4.0.0.0.0");
        System.out.println("agentVer = " + agentVer);

        StringBuffer urlBuf = new StringBuffer();
        clientVer = operVer = agentVer;


        operVer = System.getProperty("OPER_VER", agentVer);


        System.out.println("operVer = " + operVer);

        appendToURLBuf(urlBuf, "X-ORCL-EMOV", operVer);
        appendToURLBuf(urlBuf, "X-ORCL-EMCV", clientVer);
        appendToURLBuf(urlBuf, "X-ORCL-EMSV", agentVer);
        appendToURLBuf(urlBuf, "type", "metadata");


        if (urlBuf.length() > 0) {
            return urlBuf.toString();
        } else {
            return "";
        }
    }

    /**
     * The first parameter added starts the query with "?", and each later one is joined with "&".
     * A null value adds nothing.
     */
    private static void appendToURLBuf(
        StringBuffer urlBuf,
        String       paramName,
        String       paramValue)
    {
        if (paramValue != null) {
            urlBuf.append((urlBuf.length() > 0) ? "&" : "?");
            urlBuf.append(paramName);
            urlBuf.append("=");
            urlBuf.append(paramValue);
        }
    }

    /**
     * The key header is added only when EMD_SECURE_KEY is set. The URL header is always added,
     * even when EMD_URL is unset and its value is null.
     */
    private static NVPair[] getHandshakeHeaders() 
    {
        String agentKey = System.getProperty(
                              "EMD_SECURE_KEY");
        String agentUrl = System.getProperty(
                              "EMD_URL",
        (String) null);

        Vector hdrsVect = new Vector();

        System.out.println("url = : " + agentUrl);
        if (agentKey != null)
            hdrsVect.addElement(new NVPair("X-ORCL-EMAK", agentKey));
        hdrsVect.addElement(new NVPair("X-ORCL-EMUR", agentUrl));

        NVPair[] hdrArray = new NVPair[hdrsVect.size()];
        hdrsVect.copyInto(hdrArray);

        return hdrArray;
    }

    /**
     * Builds a fresh connection with user interaction turned off. Clearing the cookie policy
     * handler is a static setting, so it affects every connection. Each non-null certificate is
     * added as a trust point.
     */
    private static HTTPConnection getConnection(
        URL    url,
        Certificate[] rootCertList)  throws CertificateEncodingException,
    ProtocolNotSuppException
    {

        boolean cert_debug = false;
        HTTPConnection conn = new HTTPConnection(url);
        conn.setAllowUserInteraction(false);
        CookieModule.setCookiePolicyHandler(null);

        if ((rootCertList != null) && (rootCertList.length > 0)) {
            Certificate c = null;

            for (int i = 0; i < rootCertList.length; i++) {
                c = rootCertList[i];

                if (c != null) {
                    if (cert_debug) {
                        System.out.println("getConnection: Set Trustpoint:");
                        System.out.println(c.toString());
                    }

                    conn.addTrustPoint(rootCertList[i]);
                } else {
                    System.out.println(
                        "getConnection: null certificate for trustpoint!");
                }
            }
        }

        return conn;
    }

    /**
     * A connection is reused only when the URL is equal to the cached one and the connection has
     * not been cleared. Otherwise the old connection is stopped and replaced.
     */
    private static HTTPConnection getUploadConnection(
        URL    url,
        Certificate[] certList) throws CertificateEncodingException,
    ProtocolNotSuppException
    {

        // Reuse the cached connection while the URL is unchanged and the
        // connection is still valid
        if ((m_uploadURL == null) || !m_uploadURL.equals(url) ||
                (m_uploadConn == null)) {
            if (m_uploadConn != null) {
                m_uploadConn.stop();
                m_uploadConn = null;
            }

            m_uploadConn     = getConnection(url, certList);
            m_uploadURL      = url;
        }

        return m_uploadConn;
    }

    /**
     * Returns the first certificate in the given file, or null if none.
     */
    public static Certificate getCertificate(
    		String fileName
    		)  throws java.io.IOException
    {


        Certificate ret     = null;
        // Because the list is cached, repeated calls for the same file read it only once.
        Certificate[] certs = getCertificateList(fileName);

        if ((certs != null) && (certs.length > 0)) {
            ret = certs[0];
        }

        return ret;
    }

    /**
     * Reads all X.509 certificates from the given file, caching the result.
     */
    public static Certificate[] getCertificateList( 
    		String fileName
    		)      throws java.io.IOException
    {

        boolean cert_debug = false;
        Certificate[] ret     = null;

        if (fileName == null) {
            return null;
        }

        if (m_certListMap == null) {
            m_certListMap = new HashMap();
        }

        // Whatever was cached is returned as is. A file that was missing on the first call yields
        // an empty array, and later calls return that array without trying the file again.
        if (m_certListMap.containsKey(fileName)) {
            return (Certificate[]) m_certListMap.get(fileName);
        }

        Certificate oneCert        = null;
        Vector certCollection      = null;
        FileInputStream fis            = null;
        DataInputStream dis            = null;

        try {
            certCollection = new Vector();
            fis = new FileInputStream(fileName);
            dis = new DataInputStream(fis);

            CertificateFactory cf = CertificateFactory.getInstance("X.509");

            // The whole file is read into memory, and certificates are parsed one after another
            // until no bytes remain. This lets a single file hold several concatenated
            // certificates.
            byte[] bytes = new byte[dis.available()];
            dis.readFully(bytes);

            ByteArrayInputStream bais = new ByteArrayInputStream(bytes);

            while (bais.available() > 0) {
                oneCert = cf.generateCertificate(bais);

                if (oneCert != null) {
                    certCollection.addElement(oneCert);
                }
            }
        } catch (java.io.FileNotFoundException fnfe) {
            System.err.println("File not found -" + fileName);

            if (dis != null) {
                dis.close();
            }

            if (fis != null) {
                fis.close();
            }
        } catch (CertificateException ce) {
            System.err.println("CertificateException caught");
            System.err.println(ce);
            // A parse error is rethrown as an IOException before the put below runs, so nothing is
            // cached for that file and a later call tries again.
            throw new java.io.IOException(ce.toString());
        } finally {
            if (dis != null) {
                dis.close();
            }

            if (fis != null) {
                fis.close();
            }
        }

        if (certCollection != null) {
            int len = certCollection.size();
            ret = new Certificate[len];
            certCollection.copyInto(ret);

            if (cert_debug) {
                System.out.println("Cert Collection count :" + len);

                for (int i = 0; i < len; i++) {
                    System.out.println(ret[i].toString());
                }
            }
        }

        m_certListMap.put(fileName, ret);

        return ret;
    }

    public static void main(String[] args) throws java.io.IOException
    {

        if (args.length < 4) {
            System.out.println("Usage: FxferSend <FileName> <url> <certLoc> <count>");

            return;
        }

        // Registers HTTPClient as a URL protocol handler package before the URL is built from the
        // arguments.
        System.getProperties().put("java.protocol.handler.pkgs", "HTTPClient");

        long before, after;
        before = 0;
        after = 0;

        double rate = 0.0;

        try {
            File file = new File(args[0]);
            URL url              = URLUtil.getURL(args[1]);
            Certificate cert = getCertificate(args[2]);
            // The fourth argument is the number of times the same file is uploaded.
            int cnt = new Integer(args[3]).intValue();
            long fsize           = file.length();

            for (int i = 0; i < cnt; i++) {
                rate = 0.0;
                before = System.currentTimeMillis();
                sendDataFile(file, url, cert);
                after = System.currentTimeMillis();

                // When a send takes under one millisecond, the rate stays 0.0 instead of dividing
                // by zero.
                if (after != before) {
                    // Bytes per millisecond equals thousands of bytes per second. For example,
                    // 2,000,000 bytes sent in 1000 ms gives 2000.0.
                    rate = ((double) fsize) / ((double) (after - before));
                }

                System.out.println("Success send file, " + i + " size=" +
                    fsize + ",Time = " +
                    (after - before) +
                    "(ms)" +
                    ",transfer rate(kb/s)=" + rate);
            }
        } catch (Exception e) {
            System.err.println(e);
            e.printStackTrace();
        }
    }
}
