package oracle.sysman.eml.sec;

import HTTPClient.CookieModule;
import HTTPClient.HTTPConnection;
import HTTPClient.HTTPResponse;
import HTTPClient.ModuleException;
import HTTPClient.ParseException;
import HTTPClient.ProtocolNotSuppException;
import HTTPClient.URI;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.util.ArrayList;

import oracle.sysman.util.jdk.HTTPProxyUtil;

/**
 * Public class OMSConnect. Static utility methods for interacting with the OMS.
 * <P>
 * 
 */
public class OMSConnect implements SecConstants
{
  /** debug flag */
  private static boolean DEBUG = false;

  /**
   * Given a base URL and a set of string name/value pairs, build a url string that is ready to be posted
   * 
   * @param szBase  the base url (e.g. http://<SN>:<PORT>/<URI>)
   * @param alStrPair  a list of string name/value pairs (e.g. <"agent_host_name" -- '<host name>'>)
   * @return the complete url ready to be posted
   */
  public static String constructPropURL(String szBase, ArrayList alStrPair)
  {

    // return value
    String szRes = null;

    // temp string buffer for the url
    StringBuffer szURL = new StringBuffer();

    // This test is always true here, since szURL was just created; the method never returns null.
    if (szURL != null)
    {
      // stick the base url in
      szURL = szURL.append(szBase);

      // With a null or empty list the result is just the base, unchanged.
      if (alStrPair != null) 
      {

        // iterate through each string pair in the list, inserting name=value pairs with '&' separators
        for (int i = 0; i < alStrPair.size(); i++) 
        {

          // get the name value pair
          StrPair strPair = (StrPair) alStrPair.get(i);

          szURL = szURL.append("&");

          // put in the name
          szURL = szURL.append(strPair.getStr1());

          szURL = szURL.append("=");

          // put in the value
          szURL = szURL.append(strPair.getStr2());
        }
      }
    
      szRes = szURL.toString();
    }
    
    return szRes;
  }

  /**
   * Given a URL, request it to get back a response
   * 
   * @param szURL  the url to request
   * @param proxy If proxy is used to connect to OMS, then this is proxy information
   * @return the response body as a string
   */
  public static String requestServer(String szURL, HTTPProxyUtil proxy) throws IOException
  {
    // the URL to look at
    URI theURL = null;

    // our http connection
    HTTPConnection omsConn = null;

    // our response object
    HTTPResponse rsp = null;

    // properties string
    String szRes = null;

    // Every exception below is logged or swallowed, so on any failure this returns null rather
    // than throwing. Callers must check for null despite the throws clause.
    try 
    {
      URI origURL = new URI(szURL);
      
      // look for an explicit port number
      int omsPort = origURL.getPort();
      
      // we relied on the URI object to parse supplied OMS url so it actually contain the scheme if explicitly specified.
      if ( omsPort == -1 )
      {
        if ( origURL.getScheme().equalsIgnoreCase("http") )
        {
          omsPort = 80;
        }
        else if ( origURL.getScheme().equalsIgnoreCase("https") )
        {
          omsPort = 443;
        }
      }
      
      // create a new url but tag on a port and drop the path & query from root URL
      theURL = new URI(origURL.getScheme()+"://"+ origURL.getHost() +":"+omsPort);
      
      // create the connection
      omsConn = new HTTPConnection(theURL);
      // Keeps the connection from prompting for input, e.g. for credentials.
      omsConn.setAllowUserInteraction(false);
      // This is a static call, so the cookie setting applies to all HTTPClient connections in the
      // process, not just this one.
      CookieModule.setCookiePolicyHandler(null);

      // set a large timeout value (3 minutes)
      omsConn.setTimeout(180000);

      if ( proxy != null )
      {
        // This is a static call, so the proxy setting is global rather than tied to omsConn.
        HTTPProxyUtil.setProxyInfo(proxy);
      }

      // do the get
      rsp = omsConn.Get(origURL.getPathAndQuery());
      
      // parse response data.
      szRes = getInputStr(rsp.getInputStream());

    } 
    catch (ParseException pe) 
    {
      System.err.println("caught ParseException " + pe.toString());
    } 
    catch (ProtocolNotSuppException pnse) 
    {
      System.err.println("caught ProtocolNotSuppException " + pnse.toString());
    } 
    catch (ModuleException me) 
    {
      System.err.println("caught ModuleException " + me.toString());
    } 
    catch(InterruptedIOException iie) 
    {
      // do nothing
    } 
    catch (IOException ioe) 
    {
      System.err.println("caught IOException 1 " + ioe.toString());
    } 
    finally
    {
      try
      {
        // getInputStr normally closes this stream already. This covers the paths where reading
        // never ran.
        if (rsp != null && rsp.getInputStream() != null) rsp.getInputStream().close();
      } 
      catch(ModuleException me) 
      {
        System.err.println("caught ModuleException " + me.toString());
      }
      catch (IOException ioe)
      {
        System.err.println("caught IOException 2 " + ioe.toString());
      }
    }

    // return the properties we got back
    return szRes;
  }
  
  // Retrieves the contents of the given URL and saves them in destination.
  // If anything goes wrong an IOException is thrown. 
  // The content type must not be text/html and the byte size as reported by 
  // the "Content-Length" header should be equal to the data sent.
  public static void downloadFile(String url, String destination, HTTPProxyUtil proxy) throws IOException
  {
     if ( DEBUG)
     {
        System.out.println("URL Source: " + url);
        System.out.println("Destination " + destination);
     }

     // the URL to look at
     URI theURL = null;

     // our http connection
     HTTPConnection theConn = null;

     // our response object
     HTTPResponse rsp = null;
     
     // Retrieved content type.
     String type = null;
     
     // Anticipated content length.
     int length = 0;
     
     // Retrieved file bytes.
     byte buffer[] = null;
     
     // Any caught failure leaves type null, so it ends as the "Unable to locate" IOException
     // below. A timeout (InterruptedIOException) ends the same way, without a log line.
     try 
     {
        URI origURL = new URI(url);
        
        // look for an explicit port number
        int omsPort = origURL.getPort();
        
        // we relied on the URI object to parse supplied OMS url so it actually contain the scheme if explicitly specified.
        if ( omsPort == -1 )
        {
          if ( origURL.getScheme().equalsIgnoreCase("http") )
          {
            omsPort = 80;
          }
          else if ( origURL.getScheme().equalsIgnoreCase("https") )
          {
            omsPort = 443;
          }
        }
        
        // create a new url but tag on a port and drop the path & query from root URL
        theURL = new URI(origURL.getScheme()+"://"+ origURL.getHost() +":"+omsPort);
        
        // create the connection
        theConn = new HTTPConnection(theURL);

        // set a large timeout value (3 minutes)
        theConn.setTimeout(180000);

        if ( proxy != null )
        {
          HTTPProxyUtil.setProxyInfo(proxy);
        }

        // do the get
        rsp = theConn.Get(origURL.getPathAndQuery());
       
        // parse response data. 
        type = rsp.getHeader("Content-Type");
        length = rsp.getHeaderAsInt("Content-Length");
        // The whole body is held in memory before anything is written to disk.
        buffer = rsp.getData();
        
     } 
     catch (ParseException pe) 
     {
        System.err.println("caught ParseException " + pe.toString());
     } 
     catch (ProtocolNotSuppException pnse) 
     {
        System.err.println("caught ProtocolNotSuppException " + pnse.toString());
     } 
     catch (ModuleException me) 
     {
        System.err.println("caught ModuleException " + me.toString());
     } 
     catch(InterruptedIOException iie) 
     {
        // do nothing
     } 
     catch (IOException ioe) 
     {
        System.err.println("caught IOException 1 " + ioe.toString());
     } 
     finally
     {
        try
        {
           if (rsp != null && rsp.getInputStream() != null) rsp.getInputStream().close();
        } 
        catch(ModuleException me) 
        {
           System.err.println("caught ModuleException " + me.toString());
        }
        catch (IOException ioe)
        {
           System.err.println("caught IOException 2 " + ioe.toString());
        }
     }
  
     if ( DEBUG )
     {
       System.out.println("contentType=" + type );
       System.out.println("contentLength=" + length);
     }
  
     // An html response is not a file; otherwise the byte size should equal the value of content-length header.
     if ( ( type != null ) && ( type.equalsIgnoreCase("text/html") == false) ) 
     {
        // The response is kept only if it is not text/html and its byte count equals
        // Content-Length. For example, a header of 1024 needs exactly 1024 bytes.
        if (DEBUG)
        {
             if ( buffer != null ) System.out.println("anticipated length: " + length + " buffer length: " + buffer.length);
        }
        
        // Trust the download if receive byte count is as expected.
        if ( buffer != null && length == buffer.length )
        {
          // ok it's real file, place it.
          
          FileOutputStream fout = new FileOutputStream(destination);
          // FileOutputStream overwrites any existing file at destination.
          fout.write(buffer);
          fout.close();
          
          return;
        }
        else
        {
           // A null body or a size mismatch both end here.
           throw new IOException("Bad length for downloaded bytes: " + length);
        }
     }
     else 
     {
        // Throw the bad news
        throw new IOException("Unable to locate an EMD file at " + url);
     }
  }

  /**
   * Read the given input stream and return a string
   * representing the contents of that stream and close the stream
   * 
   * @param inputStream - the input stream from which to read
   * @return the string contents
   */
  private static String getInputStr(InputStream inputStream)
  {
    
    // the buffered reader to read from the stream
    BufferedReader bufRead = null;

    // a line in the file
    String szLine = null;

    // the return string buffer
    StringBuffer szReturn = new StringBuffer();

    // single pass; every path leaves via break
    while( true) 
    {

      // Runs once; each path leaves by break, and the finally clause closes the reader.
      try 
      {
        // open a buffered stream
        bufRead = new BufferedReader(new InputStreamReader(inputStream));

        // check for null buffered reader
        if (bufRead != null) 
        {

          // readLine drops line terminators, so the lines are joined with no separator: body
          // "a\nb" returns "ab". Bytes are decoded with the platform default charset.
          do
          {
            // read a line at a time
            szLine = bufRead.readLine();

            // append the non-null lines to the retrun string buffer object
            if (szLine != null) szReturn.append(szLine); 

          } while (szLine != null);
        }

        break;

      } 
      catch (IOException e) 
      {
        System.err.println("caught IOException in getInputStr" + e.toString());
        // On a read error, the text read so far is returned.
        break;
      } finally 
      {

        // always close the buffered reader (which will close the input stream as well)
        try 
        {
          if (bufRead != null) bufRead.close();
        } 
        catch (Exception e) {}
      }
    }
    
    // return what we read in
    return szReturn.toString();

  }

}
