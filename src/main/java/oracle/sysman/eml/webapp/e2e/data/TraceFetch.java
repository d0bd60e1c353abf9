/*
 * Retrieves transaction-trace text over HTTP from one or more servers. main reads eight
 * command-line arguments and builds a single TraceAddress with Basic credentials in the transtrace
 * realm. It then passes a one-element list to fetch and logs each result to the output file. fetch
 * calls fetchEach for every address and collects, in input order, either the response text or the
 * Exception raised. fetchEach registers a JSESSIONID cookie and Basic authorization in
 * HTTPClient's static CookieModule and AuthorizationInfo, both scoped to a context equal to the
 * ECID, then issues the GET.
 */
package oracle.sysman.eml.webapp.e2e.data;

import HTTPClient.AuthorizationInfo;
import HTTPClient.Cookie2;
import HTTPClient.CookieModule;
import HTTPClient.HTTPConnection;
import HTTPClient.HTTPResponse;

import java.util.Vector;

import org.apache.log4j.Category;
import org.apache.log4j.FileAppender;
import org.apache.log4j.PatternLayout;

public class TraceFetch
{

    private static final Category m_log =
        Category.getInstance("console.csm.target");

    /**
     * Message of the Exception thrown for a 401 and for any other non-200 code below 403; for
     * example, a 302 or a 400 gives ACCESS_ERROR.
     */
    public static final String ACCESS_ERROR = "ACCESS_ERROR";


    public static void main(String args[]) throws Exception
    {
        if (args.length < 8)
        {

            m_log.error("Usage : TraceFetch <protocol> <machine> <port> <ecid> <fake-sessionid> <username> <password> <outfile>\n");
            return;
        }

        String protocol = args[0];

        String machine = args[1];

        // A non-numeric port makes parseInt throw NumberFormatException out of main.
        int port = Integer.parseInt(args[2]);

        String ecid = args[3];

        String fake_session = args[4];

        String user = args[5];

        String passwd = args[6];

        String outFile = args[7];

        // The appender writes each message followed by a newline to the file named by the eighth
        // argument, on the same shared category that fetchEach logs to.
        FileAppender appender =
            new FileAppender(new PatternLayout("%m \n"), outFile);
        m_log.addAppender(appender);

        String url = protocol + "://" + machine + ":" + port;

        TraceAddress t1 = new TraceAddress(url, ecid, fake_session);

        BasicAuthCredentials creds =
            new BasicAuthCredentials("transtrace", user, passwd);

        t1.setCredentials(creds);

        Vector addressList = new Vector();
        addressList.addElement(t1);

        Vector results = TraceFetch.fetch(addressList);

        if (results != null)
        {
            for (int i = 0; i < results.size(); i++)
            {
                Object o = results.elementAt(i);

                if (m_log.isDebugEnabled())
                {
                    // fetch stores a String on success and an Exception otherwise, so each element
                    // is one of those two types.
                    if (o instanceof java.lang.String)
                    {
                        m_log.debug((String) o);
                    }
                    else
                    {
                        m_log.debug((Throwable) o);
                    }
                }

            }
        }
        else
        {

            m_log.error("Results is null!!");
        }

    }

    /**
     * Connects to the addresses specified in the addresslist
     */
    public static Vector fetch(Vector adrList)
    {

        TraceAddress adr = null;
        String response = null;
        Vector results = new Vector();

        if (adrList == null)
        {
            return null;
        }

        // A failed address never stops the loop; its Exception becomes that address's entry, so
        // results keeps the same size and order as adrList.
        for (int ndx = 0; ndx < adrList.size(); ndx++)
        {

            adr = (TraceAddress) adrList.elementAt(ndx);

            adr.dump();

            try
            {
                response = fetchEach(adr);

                if (response != null)
                {
                    results.addElement(response);
                }
                else
                {

                    results.addElement(new Exception(
                            "Could not get the trace from " + adr.getHost()));
                }
            }
            catch (Exception ex)
            {

                results.addElement(ex);
            }
        }

        return results;
    }

    private static String fetchEach(TraceAddress adr) throws Exception
    {
        if (adr == null)
        {
            return null;
        }

        HTTPConnection conn = null;
        BasicAuthCredentials creds = adr.getCredentials();

        int port = adr.getPort();

        // A port of zero or below falls back to the scheme's default, 443 when the protocol is
        // HTTPS in any letter case and 80 otherwise.
        if (port <= 0)
        {
            if (adr.getProtocol().equalsIgnoreCase("HTTPS"))
            {
                port = 443;
            }
            else
            {
                port = 80;
            }
        }

        // no cookie policy handler, so cookies are accepted without prompting
        CookieModule.setCookiePolicyHandler(null);
        conn = new HTTPConnection(adr.getProtocol(), adr.getHost(), port);

        String uri = getTraceURI(adr.getECID());
        String context = adr.getECID();

        // Using the ECID as the connection context is what ties the cookie and credentials
        // registered below to this request only.
        conn.setContext(context);

        // add cookie

        int[] ports = new int[1];
        ports[0] = port;

        // The fake session id from the address is sent as the JSESSIONID cookie for path / and
        // only for the resolved port.
        Cookie2 ck = new Cookie2("JSESSIONID", adr.getFakeSessionId(),
                adr.getHost(), ports, "/", null, false, false, null, null);

        CookieModule.addCookie(ck, context);

        // add authorization
        if (creds != null)
        {
            if (m_log.isDebugEnabled())
            {
                m_log.debug(adr.getHost() + ":" + port);
            }

            if (m_log.isDebugEnabled())
            {
                m_log.debug("Realm " + creds.getRealm());
            }

            AuthorizationInfo.addBasicAuthorization(adr.getHost(), port,
                    creds.getRealm(), creds.getUsername(), creds.getPassword(),
                    context);

            // disable the handler
            AuthorizationInfo.setAuthHandler(null);

        }

        HTTPResponse resp = conn.Get(uri);

        if (m_log.isDebugEnabled())
        {
            m_log.debug("Return Code = " + resp.getStatusCode());
            m_log.debug("Headers");
            m_log.debug(resp.toString());
        }

        // A status of 404, for example, falls into the 403-and-above branch and reports the
        // protocol, host and port in the message.
        if (resp != null && resp.getStatusCode() == 200)
        {
            return resp.getText();
        }
        else if (resp.getStatusCode() == 401)
        {
            m_log.debug("Response BEGIN ");
            m_log.debug(resp.getText());
            m_log.debug("Response END ");
            throw new Exception(TraceFetch.ACCESS_ERROR);
        }
        else if (resp.getStatusCode() >= 403)
        {
            m_log.debug("Response BEGIN ");
            m_log.debug(resp.getText());
            m_log.debug("Response END ");
            throw new Exception("Invalid trace data from "
                    + adr.getProtocol() + "://" + adr.getHost() + ":"
                    + port);
        }
        else
        {
            m_log.debug("Response BEGIN ");
            m_log.debug(resp.getText());
            m_log.debug("Response END ");
            throw new Exception(TraceFetch.ACCESS_ERROR);
        }

    }

    private static String getTraceURI(String ecid)
    {
        // The ECID is inserted as-is: ecid abc gives
        // /transtrace/ProtectedSpy?name=/TransTrace/abc.count&format=transtrace.
        String target_uri = "/transtrace/ProtectedSpy?name=" + "/TransTrace/"
                + ecid + ".count&format=transtrace";

        return target_uri;
    }




}
