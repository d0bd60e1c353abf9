package oracle.sysman.emSDK.chart;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Vector;

import javax.servlet.http.HttpSession;

import org.apache.log4j.Category;

/**
 * Daemon thread that takes chart write requests from servlet threads and performs them off the
 * request path.
 */
class EmChartCacheWorker extends Thread {

  private EmChartCacheManager m_manager;
  private boolean m_exit = false;
  private Vector m_workQueue = new Vector();

  /* logging support */
  private static final Category s_log =
      Category.getInstance(EmChartCacheWorker.class);

  protected EmChartCacheWorker( EmChartCacheManager manager ) {
    m_manager = manager;
    setName( "EmChartCacheWorker" );
  }

  public void run(){
    while(m_exit == false)
    {
      // wait if necessary
      synchronized( this ){
        // Checks the queue under the same lock the producers use for notify, so a request queued
        // before wait() is never missed. A spurious wakeup only causes an empty pass.
        if ( m_workQueue.size() == 0 ){
          try{
            wait();
          }
          catch( InterruptedException ie){
          }
        }
      }

      // if not exiting, process the queue
      if( m_exit == false )
        processWorkQueue();
    }
  }

  private void processWorkQueue(){

    // Copies and empties the queue under the lock, then works without it, so producers are not
    // blocked during disk I/O.
    Vector workQueue = new Vector();

    // copy the list to a local buffer
    synchronized( this ){
      for(int i=0; i<m_workQueue.size(); i++)
        workQueue.addElement( m_workQueue.elementAt(i) );
      m_workQueue.removeAllElements();
    }

    // process the work elements
    for( int i=0; i<workQueue.size(); i++ ){
      EmChartWorkElement element = (EmChartWorkElement)workQueue.elementAt(i);
      try{
        element.doWork();
        // add work element to session's list of blobs
        addSessionReference( element );
      }
      catch( Exception e ){
        s_log.error(new StringBuffer().append( "ERROR processing work element: " ).append( element.toString() ).toString(), e);
      }
    }
  }

  // add work element to session
  private void addSessionReference( EmChartWorkElement workElement ){

    // synchronize on the session
    synchronized( workElement._session ){
      EmChartCacheSessionElements sessionElements =
        (EmChartCacheSessionElements)workElement._session.getAttribute(EmChartCacheManager.SESSION_ELEMENTS_NAME );
      if(sessionElements == null){
        sessionElements = new EmChartCacheSessionElements();
        workElement._session.setAttribute(EmChartCacheManager.SESSION_ELEMENTS_NAME, sessionElements );
      }

      // Keyed by _key and _format (null for a description), so an image and a description queued
      // with the same key are both kept and cleaned up with the session.
      sessionElements._workElements.put(workElement._key + workElement._format, workElement);
    }
  }

/********************* servlet accessed public methods *********************/
  public void setCachedChart( HttpSession session,
                              String key,
                              EmChartBean chartBean,
                              EMChart chart,
                              ByteArrayOutputStream chartImage,
                              boolean cacheChartDetails,
                              String format ){
    // we synchronize on 'this'
    synchronized( this ){
      // A missing key is logged but the element is still queued.
      if ( (key == null) || (key.compareTo("null")==0) ) {
        s_log.error( "key for cached chart is NULL!" );
      }
      // add blob to work queue
      m_workQueue.addElement( new EmChartWorkElement( m_manager,
                                                      session,
                                                      key,
                                                      chartImage,
                                    new String(new StringBuffer().append(".").append(format).toString())));
      // The description element is queued after the image, so it is processed after it on the same
      // pass.
      if(cacheChartDetails == true){
        m_workQueue.addElement( new EmChartWorkElement( m_manager,
                                                      session,
                                                      key,
                                                      chartBean,
                                                      chart ));
      }
      // notify the worker thread that there is at least one element to process
      notify();
    }
  }

  public void setCachedChartImage( HttpSession session,
                              String key,
                              ByteArrayOutputStream chartImage,
                              String format ){
    // we synchronize on 'this'
    synchronized( this ){
      // add blob to work queue
      m_workQueue.addElement( new EmChartWorkElement( m_manager,
                                                      session,
                                                      key,
                                                      chartImage,
                                    new String(new StringBuffer().append(".").append(format).toString())));
      // notify the worker thread that there is at least one element to process
      notify();
    }
  }

  public void setCachedChartDescription( HttpSession session,
                              String key,
                              EmChartBean chartBean,
                              EMChart chart ){
    // we synchronize on 'this'
    synchronized( this ){
      // add blob to work queue
      m_workQueue.addElement( new EmChartWorkElement( m_manager,
                                                      session,
                                                      key,
                                                      chartBean,
                                                      chart ));
      // notify the worker thread that there is at least one element to process
      notify();
    }
  }

  public ByteArrayOutputStream getCachedChart( String key )
    throws Exception {

    ByteArrayOutputStream baos = null;
    try{
      // The key names the cached chart and its format ("<key>.gif"), as setCachedChart wrote it;
      // a key without "." throws StringIndexOutOfBoundsException, which is logged and rethrown.
      String extension = key.substring(key.indexOf("."));
      String filename = m_manager.getCacheChartFilename( key.substring(0, key.indexOf(".")), extension );
      // Canonical paths resolve ".." and links, so a key that escapes the cache directory is
      // refused before any file is opened.
      if( !isInCacheDirectory( filename ) )
        throw new IOException( "chart file is not in the cache directory" );
      BufferedInputStream inputStream = new BufferedInputStream(new FileInputStream(filename));
      baos = new ByteArrayOutputStream(512);
      int res;
      // Reads one byte at a time; the BufferedInputStream keeps this from costing one system call
      // per byte.
      while((res = inputStream.read()) != -1)
        baos.write(res);
      inputStream.close();
      baos.flush();
      return baos;
    }
    catch( Exception e ){
      s_log.error(new StringBuffer().append( "EmChartCacheWorker.getCachedChart: " ).append( key ).append( "\nEXCEPTION: " ).append( e.toString() ).toString(), e);
      throw e;
    }
  }

  private boolean isInCacheDirectory( String filename ) throws IOException {
    String base = new File( String.valueOf( m_manager.getCacheDirectory() ) ).getCanonicalPath();
    String path = new File( filename ).getCanonicalPath();
    // A trailing separator is added so that a sibling such as "chartCacheX" does not match the
    // prefix "chartCache".
    return path.startsWith( base.endsWith( File.separator ) ? base : base + File.separator );
  }
}
