/*
 * Wraps a connection that may be shared, so that objects of one page can reuse it while each keeps
 * its own timing statistics. The connection is either passed in or built by the parent class, and
 * openConnection points it at this object's URL before each connect.
 */
package oracle.sysman.emd.fetchlets;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Connection object that can reuse an existing connection
 * and be attached to a connection pool.
 *
 *
 */

public class URLTimingObjReuseConnObj extends URLTimingObjConnectionObject
{

        private URLTimingConnectionPool m_connPool = null;

        /**
         * Reuses the given connection, so the timeout comes from that connection.
         */
        public URLTimingObjReuseConnObj(java.net.URL url,URLTimingConnectionI eConn, String nc)
        {
                m_url = url;
                m_nocache = nc;
                m_conn = eConn;
                m_timeStats = new URLTimingStatistics(); 
        }

        public URLTimingObjReuseConnObj(java.net.URL u, int to, String nc)
        {
                super(u, to, nc);
        }

        /**
           * Initializes the connection to the URL in the URLObject
           */
          public void openConnection()
          {
              try{
                  // Retargets the shared connection first. A bad URL marks this object failed and
                  // skips the connect.
                  m_conn.resetURL(m_url);
                  super.openConnection();
              }catch(MalformedURLException mue){
                  super.setError("Opening URL: "+mue);
              }
          }

        public void setConnPool( URLTimingConnectionPool connPool)
        {   
                m_connPool = connPool;
        }

        public URLTimingConnectionPool getConnPool()
        {
                return m_connPool;
        }

}
