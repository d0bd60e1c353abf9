package oracle.sysman.emd.fetchlets;

import HTTPClient.ProtocolNotSuppException;

import java.net.MalformedURLException;
import java.net.URL;

import oracle.sysman.util.jdk.URLUtil;

/**
 *
 * This class implements the logic to extract the URL's
 * from a webpage.  It also reuses an open connection from the
 * connection pool when objects of the same page connect to the
 * same URL.
 *
 */
 
public class URLTimingPageReuseParser extends URLTimingPageParser
{

  /**
   * CONSTRUCTOR - takes as input a URLTimingPage object (which holds
   * the webpage to parse).
   *
   * @param p                      The URLTimingPage object to parse.
   */
  public URLTimingPageReuseParser(URLTimingPage p)
  {
    super(p);
  }
  
  /**
   * Adds one embedded URL (image when pi is true, frame/page otherwise) to m_img or m_frm, reusing
   * a pooled connection to the same URL when one exists.
   */
  public void populateVecs(String searchText, String tag,
      String srcTag, boolean pi)
  {
    URL tmpU = m_pg.m_url;
    // A base set in the page overrides the page's own URL when resolving relative links.
    if(isBaseSet()) tmpU = getBase();
    
    String tURL = buildURL(tmpU, parseSourceTag(searchText, tag, srcTag));
    URL url = null;
    
    //ignore blank urls, urls which were already parsed
    if(tURL.trim().equals("") ||
       (pi && isParsed(tURL, m_img)) ||
       (!pi && isParsed(tURL, m_frm)))
    {
      return; //we should not add this to the list
    }
    
    //try and create a URL object out of the url
    try
    {
      // On a malformed URL or unsupported protocol the error is recorded on the page's connection
      // object and nothing is added to either list.
      url = URLUtil.getURL(tURL); 
    }
    catch(MalformedURLException mue)
    {
      m_pg.getConnectionObject().setError(
          "MalformedURLException parsing URL - " + tURL + "\n" + mue);
      return;
    }
    catch(ProtocolNotSuppException pnse)
    {
      m_pg.getConnectionObject().setError(
          "ProtocolNotSuppException parsing URL - " + tURL + "\n" + pnse);
      return;
    }
    
    //check if there is already an open connection to this url
    URLTimingObjReuseConnObj connObj = 
        (URLTimingObjReuseConnObj)m_pg.getConnectionObject();
    URLTimingConnectionPool pool = connObj.getConnPool();
    URLTimingConnectionI conn = pool.getConnection(url);
    URLTimingReuseObject trObj = null;
    URLTimingObjReuseConnObj torcObj = null;
    
    //if no connection found in pool
    if(conn == null)
    {
      //let the parent parser create the object, then pool its connection
      super.populateVecs(searchText, tag, srcTag, pi);
      if(pi)
      {
        trObj = (URLTimingReuseObject)m_img.get(m_img.size()-1);
        pool.addConnection(url, trObj.getConnectionObject().getConn());
      }
      else
      {
        trObj = (URLTimingReuseObject)m_frm.get(m_frm.size()-1);
        pool.addConnection(url, trObj.getConnectionObject().getConn());
        // Frame pages share the same pool so their own embedded objects can reuse connections too;
        // images do not parse further and need no pool.
        torcObj = ((URLTimingObjReuseConnObj)
            trObj.getConnectionObject());
        torcObj.setConnPool(pool);
      }
    }
    //create a new object reusing the pooled connection
    else
    {
      //figure out if this is an image or a html page
      if(pi)
      {
        // Objects built here skip the parent's construction and take the pooled connection
        // directly, so no new connection is opened for a repeated host URL.
        trObj = new URLTimingPageImage(url, conn, 
            connObj.getNoCache());
        m_img.addElement(trObj);
      }
      else
      {
        trObj = new URLTimingPage(
            url, conn, connObj.getNoCache());
        torcObj = ((URLTimingObjReuseConnObj)
            trObj.getConnectionObject());
        torcObj.setConnPool(pool);
        m_frm.addElement(trObj);
      }
    }
    
    return;
  }

}
