package oracle.sysman.emd.fetchlets;

import HTTPClient.HTTPConnection;
import HTTPClient.ParseException;
import HTTPClient.ProtocolNotSuppException;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.MetricValue;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.emd.fetchlet.Fetchlet;
import oracle.sysman.emSDK.emd.fetchlet.FetchletException;
import oracle.sysman.emSDK.emd.fetchlet.MissingParameterException;
import oracle.sysman.util.jdk.URLUtil;

/**
 * A URL Page and its elements are downloaded by this Fetchlet.  The results
 * format and types of statistics collected are controlled using Fetchlet
 * parameters.
 * <br>Example XML:
 * <pre>
 * &lt;Metric NAME="URL_TIMINGS"&gt;
 * &lt;Property NAME="timeout" VALUE="120000"/&gt;
 * &lt;Property NAME="url0" VALUE="http://www.server.example"/&gt;
 * &lt;Property NAME="authuser" VALUE="someuser"/&gt;
 * &lt;Property NAME="authpwd"   VALUE="somepassword"/&gt; 
 * &lt;Property NAME="threads"   VALUE="4"/&gt; 
 * &lt;/Metric&gt;
 * 
 * <br>
 * It returns a single page's statistics
 * <br>
 * Parameters:
 * <br>
 * "url0" - URL String for the URL Page download
 * (MANDATORY)
 * "verbose" = n
 *      Set the number of columns returned in the query results.<br>
 *      Valid values are 0 to 4, default is 4
 * "singlerow" = y
 *      Set whether the returned result should be a single row,
 *      or if it should be a row per url
 *      Default value is "y", creating a single row result
 * "statuscomparator" = and
 *      Set the rules used to determine the status result for
 *      the MetricResult.
 *      Default value is "and", setting the benchmark that all
 *      urls fetched must be successful
 * "nocache" = n
 *      Set the rules used to determine the caching rules
 *      Default is to allow HTTP header to set the caching rules
 *      Set to "y" to override any rules and download content
 * "authuser" = None
 *      String that contains the username, if authorization is necessary
 * "authpwd" = ""
 *      String that contains the password, if authorization is necessary
 * "authrealm = ""
 *      String that contains the realm that authentication will be applied
 * "useProxy = true
 *      Flag that notes if a proxy server will be used
 * "proxyHost" = null
 *      String containing the proxy hostname/ip address
 * "proxyPort" = null
 *      String containing the port, as a numeric, to use for the proxyHost
 * "dontProxyFor" = null
 *      If proxy used, will not proxy this hostname(s) where the delimeter
 *      is a comma (for multiple hosts)
 * "internetCertLoc" = null
 *      The location of the Internet Certificate
 * "threads" = -1
 *      Number of threads used to get images in a Page
 * "retries" = -1
 *      Number of retries for downloading
 * "timeout" = -1
 *      Timeout setting, in ms, default is no timeout
 * </pre>
 * @see MetricResult
 */

public class URLTimingFetchlet implements Fetchlet
{
   /**
    * Status codes as strings of these values ("1" or "0") fill the status columns that compStatus
    * reads and writes.
    */
   static int SUCCESS = 1, FAILURE = 0;
  public  URLTimingFetchlet()
  {
  }
  
  /**
   * Reads the request properties, times every url0, url1, ... page in turn and merges their rows.
   * The singlerow, verbose and statuscomparator settings then decide the final shape.
   */
  public MetricResult getMetric(Properties request)
    throws oracle.sysman.emSDK.emd.fetchlet.FetchletException
  {
     String                proxyHost        = null;
     String                proxyPort        = null;
     String                useProxy         = null;
     String                certString       = null;
     String                cookies          = null;
     String                tmpStr           = null;
     String                retsingle        = null;
     String                statuschk        = null;
     String                authUser         = null;
     String                authRealm        = null;
     String                authPwd          = null;
     String                tmpURL           = null;
     String                dontProxyFor     = null;
     String                nocache          = null;
     Vector                xurl             = null;
     Vector                dontProxy        = null;
     int                   numThreads       = 0;
     int                   numRetries       = 0;
     int                   timeout          = 0;
     URLTimingPage         tmpPage          = null;
     URLTimingConnectionPool conn_pool        = null;

     // processing of next parameters separated for readability

     // process proxyHost, proxyPort
     // check for either/or
      
     if ((proxyHost = request.getProperty("proxyHost")) != null)
	{
		// A proxy host with no port is rejected. A port with no host is accepted and has no effect
		// here.
		if ((proxyPort = request.getProperty("proxyPort")) == null)
		{
			throw new FetchletException("Invalid Proxy Settings");
		}
	}

     // process useProxy 
 
     if ((useProxy = request.getProperty("useProxy")) != null)
     {
          // With useProxy=false the configured proxy is dropped, unless proxyHostOverride supplies
          // a replacement. proxyPortOverride may then be null.
          if (useProxy.equalsIgnoreCase("false") == true)
          {
                String proxyHostO = null;
                if ((proxyHostO = request.getProperty("proxyHostOverride")) != null)
                {
                  String proxyPortO = null;
                  proxyPortO = request.getProperty("proxyPortOverride");
                  // use the override values
                  proxyHost = proxyHostO;
                  proxyPort = proxyPortO;
                }
                else
                {
                  proxyHost = null;
                  proxyPort = null;
                }
          }
     }
          
     // process DontProxyFor
     if ((useProxy == null) || (useProxy.equalsIgnoreCase("false") == false))
	{
		// The no-proxy list is only built when a proxy may be in use. Otherwise dontProxy stays
		// null and matchDontProxy returns false for every host.
		if ((dontProxyFor = request.getProperty("dontProxyFor")) != null)
		{
            		try
            		{
				dontProxy = new Vector();
				if (dontProxyFor.indexOf(",") >= 0 )
				{
					StringTokenizer st = new StringTokenizer(dontProxyFor,",",false);
		
					String [] stmp = new String[st.countTokens()];
					for (int i = 0; i < stmp.length; i++)
					{
						stmp[i] = st.nextToken();
						dontProxy.add(stmp[i]);
					}
					// This registers the hosts on HTTPConnection itself, not on one connection, so
					// the setting affects later connections in the same process.
					HTTPConnection.dontProxyFor (stmp);
				}
				else
				{
					HTTPConnection.dontProxyFor (dontProxyFor);
					dontProxy.add( dontProxyFor);
				}
            		}
           		catch (ParseException e)
            		{
                		throw new  FetchletException(e);
            		}
		}
	}


  	// process internetCertLoc   
  	certString = null;
   	certString = request.getProperty("internetCertLoc");

  	// cookies 
  	cookies = null;
   	cookies = request.getProperty("cookies");

   	// This sets a JVM-wide system property on every call, so all later java.net.URL lookups in the
   	// process use the HTTPClient handlers.
   	System.getProperties ().put ("java.protocol.handler.pkgs", "HTTPClient");

   	
   	if ((tmpStr = request.getProperty("threads")) != null)
	{
		// A non-numeric value throws NumberFormatException, which escapes as an unchecked
		// exception and not as FetchletException. The same holds for retries, timeout and verbose.
		numThreads = Integer.valueOf(tmpStr).intValue(); 
	}
	else
	{
		numThreads = -1;
	}

   	if ((tmpStr = request.getProperty("retries")) != null)
	{
		numRetries = Integer.valueOf(tmpStr).intValue(); 
	}
	else
	{
		numRetries = -1;
	}

   	if ((tmpStr = request.getProperty("timeout")) != null)
	{
		timeout = Integer.valueOf(tmpStr).intValue(); 
	}
	else
	{
		timeout = -1;
	}

  	int verbosity = 4;
	if ((tmpStr = request.getProperty("verbose")) != null)
	{
		verbosity = Integer.valueOf(tmpStr).intValue();
		// Values out of range fall back to 4, not to the nearest bound, so "verbose=-1" and
		// "verbose=9" both give 4.
		if (verbosity < 0) verbosity = 4;
		if (verbosity > 4) verbosity = 4;
	}

   	if ((retsingle = request.getProperty("singlerow")) == null)
	{
		retsingle = "y";
	}

   	if ((statuschk = request.getProperty("statuscomparator")) == null)
	{
		statuschk = "and";
	}

   	if ((nocache = request.getProperty("nocache")) == null)
	{
		nocache = "n";
	}

   	if ((authRealm = request.getProperty("authrealm")) == null)
	{
		authRealm = "";
	}

   	authUser = null;
   	authUser = request.getProperty("authuser");

   	if ((authPwd = request.getProperty("authpwd")) == null)
	{
		authPwd = "";
	}

   	tmpURL = null;
   	xurl  = new Vector();

  	if((tmpURL = request.getProperty("url0")) == null)
    	{
      		throw new MissingParameterException("missing URL");
    	}
  
    try
    {
      	xurl.addElement( (Object) URLUtil.getURL(tmpURL));
      	int newUrlCounter = 1;
      	// URLs are read from url1 upward until the first missing number. With url1 and url3
      	// present, url3 is never read.
      	while ((tmpURL = request.getProperty("url"+Integer.toString(newUrlCounter++))) != null)
      	{
          		xurl.addElement(URLUtil.getURL(tmpURL));
      	}
    }
    catch (MalformedURLException e)
    {
      	throw new  FetchletException(e);
    }
     catch (ProtocolNotSuppException e)
    {
      	throw new  FetchletException(e);
    }

    MetricResult allResults = new MetricResult();
    conn_pool = new URLTimingConnectionPool();
    for (int k = 0; k < xurl.size(); k++)
    {
	tmpPage = new URLTimingPage((java.net.URL) xurl.elementAt(k), timeout, nocache, numRetries, numThreads); 

         // The one pool is re-initialised before each page and cleared after it, so connections
         // are never shared between pages.
         conn_pool.init();

         // set up connection pool for each pg
         initPageConnPool(tmpPage, conn_pool);

	// This must follow initPageConnPool and come before the proxy, certificate, authentication and
	// cookie setup, all of which act on the same connection.
	initPageContext(tmpPage);


  	// process dontProxyFor list
  	if (matchDontProxy(dontProxy, tmpPage.m_url.getHost()) == true)
      	{
		tmpPage.establishProxy((String)null, null);
	}
	else
	{
		tmpPage.establishProxy(proxyHost, proxyPort);
	}


  	// process internetCertLoc 
  	try
  	{
     		if (certString != null)
     		{
			tmpPage.setCertificateList(certString);
     		}
  	}
  	catch (MalformedURLException mue)
  	{
   		throw new FetchletException("Invalid Certificate");
  	}
    

  	// set authentication
  	if (authUser != null)
    	{
       		tmpPage.addBasicAuthorization(authRealm, authUser, authPwd);
     	}

     	if (cookies != null)
     	{
		tmpPage.getConnectionObject().getConn().addCookies(cookies);
     	}

	tmpPage.doTiming();

	// Rows are appended in URL order, and formatResult relies on that order, for example row 0
	// seeding the status.
	allResults = addMetricResults(allResults, tmpPage.getMetricResult(verbosity));

	conn_pool.clear();
	tmpPage = null;
	
    }

    // cleanup and return
    allResults = formatResult(allResults, retsingle, verbosity, statuschk);

    return allResults;

  }


  /**
   * Appends every row of m2 to m1 in place and returns m1. m2 is left unchanged.
   */
  public oracle.sysman.emSDK.emd.dtd.MetricResult addMetricResults(oracle.sysman.emSDK.emd.dtd.MetricResult m1, oracle.sysman.emSDK.emd.dtd.MetricResult m2)
  {
	for (int i= 0; i < m2.getValueRows().size(); i++)
	{
		m1.addValueRow((ValueRow) m2.getValueRows().elementAt(i));
	}
	return m1;
  }

  public void initPageConnPool (URLTimingPage page, URLTimingConnectionPool pool)
  {
	if (page instanceof URLTimingReuseObject)
	{
		URLTimingObjReuseConnObj connObj  = (URLTimingObjReuseConnObj) page.getConnectionObject();
		pool.addConnection(page.m_url, connObj.getConn());
		connObj.setConnPool(pool);
	}
  }


   public void initPageContext(URLTimingPage page)
   {
       page.getConnectionObject().getConn().initContext();
   }

   // true - don't proxy this host
  private boolean matchDontProxy(Vector dp, String url)
  {
	// The host matches when it equals an entry or ends with it, ignoring case. An entry
	// "example.com" therefore also matches "badexample.com".
	if ((dp == null) || (dp.size() == 0))
	{
		return false;
	}
	else
	{
		String host = url.toLowerCase();
  		for (int i = 0; i < dp.size(); i++)
  		{
    			String noproxy = ((String) dp.elementAt(i)).toLowerCase().trim();

    			if (host.equals(noproxy) == true)
    			{
      				// match, don't proxy
      				return true;
    			}

    			if (host.endsWith(noproxy) == true )
    			{
				return true;
			}

  		}
  		return false;
	}

   }

  private byte [] string2arr(String ip)
  {
    char [] ip_char = new char[ip.length()];
    int idx;
    int cnt;
    int pos;

    ip.getChars(0, ip_char.length, ip_char, 0);

    cnt = 0;
    for (idx=0; idx< ip_char.length; idx++)
    {
      if (ip_char[idx] == '.') cnt++;
    }

    byte [] arr = new byte [cnt+1];

    cnt = 0;
    pos = 0;
    for (idx=0; idx < ip_char.length; idx++)
    {
      if (ip_char[idx] == '.')
      {
        arr[cnt] = (byte) Integer.parseInt(ip.substring(pos, idx));
        cnt++;
        pos = idx+1;
      }
    }
    arr[cnt] = (byte) Integer.parseInt(ip.substring(pos));

    return arr;
  }



  /**
   * With a format starting with n or N the per-URL rows are returned untouched. Otherwise they are
   * collapsed into one row whose layout depends on verbose.
   */
  public MetricResult formatResult (MetricResult base, String format, int verbose, String sc)
  {
	String status = null;

	if ((format.startsWith("n")) || (format.startsWith("N")))
	{
		// do nothing
		return base;
	}
	if (base == null)
	{
		return null;
	}
		
	Vector baseRows = base.getValueRows();
	Vector tmpRows = baseRows;

	// return only a single row

	ValueRow tRow = new ValueRow();
	// Column 1 of each row is copied and the combined column-0 status is appended last. Row 0
	// seeds status and is then compared with itself. An empty row list throws here.
	if (verbose == 0)
	{
		status = ((ValueRow)tmpRows.elementAt(0)).getValue(0);

		for (int j = 0; j < tmpRows.size(); j++)
		{
			status = compStatus(status, (ValueRow) tmpRows.elementAt(j), 0, sc);	
			tRow.addValue(new MetricValue(((ValueRow) tmpRows.elementAt(j)).getValue(1)));

		}
			tRow.addValue(new MetricValue(status));
	}
	// verbosity = 1
	else if (verbose == 1)
	{
		status = ((ValueRow)tmpRows.elementAt(0)).getValue(0);
		String errStr = ((ValueRow)tmpRows.elementAt(0)).getValue(2);  

		if (errStr == null)
		{
			errStr = " ";
		}
		for (int j = 0; j < tmpRows.size(); j++)
		{
			status = compStatus(status, (ValueRow) tmpRows.elementAt(j), 0, sc);	

			if (((ValueRow) tmpRows.elementAt(j)).getValue(2) == null)
			{
				errStr = errStr + " ";
 			}
			else
			{
				errStr = errStr + ((ValueRow) tmpRows.elementAt(j)).getValue(2);
			}

			tRow.addValue(new MetricValue(((ValueRow) tmpRows.elementAt(j)).getValue(1)));

		}
		tRow.addValue( new MetricValue(status));
		// Error text longer than 3999 characters is cut to 3950.
		if (!(errStr.trim().equals("")) && (errStr.length() > 3999)) 
		{
			errStr = errStr.substring(0, 3950);
	    	} 
    		tRow.addValue(new MetricValue(errStr));
	}
	// verbosity 2 and above
	else
	{
		// Row 0 is changed in place and becomes the result. Column 10 is always combined with
		// "or", column 11 follows sc, and columns 2 to 9 are summed.
		tRow = (ValueRow)tmpRows.elementAt(0);

		for (int j = 1; j < tmpRows.size(); j++)
		{
			// status -- NOT "and" -- success if any are successful
			tRow.setValue(10, compStatus(tRow, (ValueRow) tmpRows.elementAt(j), 10, "or"));
			tRow.setValue(11,   compStatus(tRow, (ValueRow) tmpRows.elementAt(j), 11, sc));
			// longs
			for (int k = 2; k <= 9; k++)
			{
				tRow.setValue(k, addLongVals(tRow, (ValueRow) tmpRows.elementAt(j), k));
			}
		}

	}
	MetricResult mr = new MetricResult();

	mr.addValueRow(tRow);

   return mr;
  }

  public long addLongVals(ValueRow r1, ValueRow r2, int idx)
  {
	// Values are parsed as floats and truncated before adding. For example, "2.9" and "3.9" give 2
	// + 3 = 5, not 6.
	return (Float.valueOf(r1.getValue(idx))).longValue() + (Float.valueOf(r2.getValue(idx))).longValue();

  }

  public String compStatus(ValueRow r1, ValueRow r2, int idx, String comp)
  {
  	return compStatus(r1.getValue(idx), r2, idx, comp);

  }


  /**
   * With "and", SUCCESS is returned only if both values are 1. Any other comp string is treated as
   * "or". Any status other than 1 counts as failure.
   */
  public String compStatus(String s1, ValueRow r2, int idx, String comp)
  {
	int t1, t2;
	t1 = Integer.valueOf(s1).intValue();
	t2 = Integer.valueOf(r2.getValue(idx)).intValue();

	if (comp.equalsIgnoreCase("and"))
	{
		if ( (t1 == SUCCESS) && (t2 == SUCCESS))
			return String.valueOf(SUCCESS);
		else
			return String.valueOf(FAILURE);
	}
	else
	{
		if ( (t1 == SUCCESS) || (t2 == SUCCESS))
			return String.valueOf(SUCCESS);
		else
			return String.valueOf(FAILURE);

	}
  }


}
