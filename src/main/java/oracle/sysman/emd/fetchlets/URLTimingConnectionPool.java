/*
 * Maps each endpoint to one connection, keyed by protocol, host and port joined without
 * separators. addConnection returns the connection it replaces, and returnConnection leaves
 * connections in place. clear disconnects every pooled connection, then empties the map.
 */
package oracle.sysman.emd.fetchlets;

import java.net.URL;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * URLTimingConnectionPool holds URLTimingConnectionI instances keyed by protocol, host and port.
 */
public class URLTimingConnectionPool
{
  HashMap m_pool = new HashMap();

  public void init()
    {
       if (m_pool == null)
           m_pool = new HashMap();
    }

  public URLTimingConnectionI addConnection( URL url, URLTimingConnectionI conn )
    {
      String key = new StringBuffer().append( url.getProtocol() ).append( url.getHost() ).append( url.getPort() ).toString();
      if (conn == null)
	throw new NullPointerException("Cannot add null connection");
      return (URLTimingConnectionI)m_pool.put( key, conn );
    }

  public URLTimingConnectionI getConnection( URL url )
    {
      String key = new StringBuffer().append( url.getProtocol() ).append( url.getHost() ).append( url.getPort() ).toString();
      return (URLTimingConnectionI)m_pool.get(key);
    }

  public void returnConnection( URLTimingConnectionI conn )
    {
	// connections stay in the pool, nothing to do
    }

    public void clear()
    {
	  if (m_pool == null)
	      return;

      Collection vals = m_pool.values();
      Iterator iter = vals.iterator();
      while ( iter.hasNext() )
      {
	URLTimingConnectionI conn = (URLTimingConnectionI)iter.next();
	// disconnect stops each connection and runs its cleanup before the map is emptied.
	conn.disconnect();
      }
      m_pool.clear();

    }

}
