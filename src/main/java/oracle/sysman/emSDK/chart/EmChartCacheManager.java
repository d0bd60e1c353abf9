/*
 * Sets up an on-disk cache of chart files for a web application and passes cache requests to a
 * background worker thread. init registers the chart UI extension and stores this instance in the
 * static chartCacheManager field. It then resolves the cache directory and URL path under the
 * context's images area and may override the global default chart format. Last, it empties the
 * cache directory and starts the daemon worker. The set and get methods all go through m_worker,
 * so init must run before any of them. The filename helpers build the names of cached files from a
 * key and an extension.
 */
package oracle.sysman.emSDK.chart;

import java.io.ByteArrayOutputStream;
import java.io.File;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.laf.LookAndFeelManager;
import oracle.sysman.emSDK.svc.Service;
import oracle.sysman.emSDK.svlt.EMServletUtil;

import org.apache.log4j.Category;

public class EmChartCacheManager implements Service, EmChartConstants {

  protected static final String SESSION_ELEMENTS_NAME = "EmChartCacheSessionElements";
  /**
   * Relative to the web application root, e.g. "/images/chartCache" where the separator is "/";
   * init resolves it with getRealPath.
   */
  protected static final String REL_CACHE_DIRECTORY = new StringBuffer().append(File.separator).append("images").append(File.separator).append("chartCache").toString();
  protected static final String IMG_DIRECTORY = new StringBuffer().append(File.separator).append("images").toString();

  public static final String SERVICE_NAME = "oracle.sysman.emSDK.chart.EmChartCacheManager";

  private String m_cacheDirectory;
  private String m_cacheURLPath;
  private String m_imagesDirectory;
  private EmChartCacheWorker m_worker;

  /**
   * Set by init, so the most recent instance to be initialized is the one held here.
   */
  protected static EmChartCacheManager chartCacheManager = null;

  /* logging support */
  private static final Category s_log =
    Category.getInstance(EmChartCacheManager.class);

  protected static final String DESC = "_desc.xml";

  public EmChartCacheManager() {
  }

  /**
   * Registers the chart UI extension, stores this instance in the static
   * chartCacheManager pointer, sets up the chart cache directory, clears any
   * stale cache files and starts the cache worker thread.
   *
   * @param context the servlet context
   * @exception Exception if the cache directory cannot be created
   */
  public void init(ServletContext context) throws Exception {

    // register the chart UI extension
    LookAndFeelManager lfm = LookAndFeelManager.getDefaultLookAndFeelManager();
    lfm.registerUIExtension(new EmChartUIExtension());

    chartCacheManager = this;

    m_cacheDirectory =
      context.getRealPath(REL_CACHE_DIRECTORY);
    m_cacheURLPath =
        new StringBuffer().append(EMServletUtil.getContextPath(context)).append("/images/chartCache").toString();    
    m_imagesDirectory = context.getRealPath(IMG_DIRECTORY);

    String imageFormat =
      context.getInitParameter( "chartImageFormat" );
    if(imageFormat != null){
      // The match is exact and case-sensitive, so "PNG" or "jpeg" is logged and the existing
      // default is kept; a missing parameter keeps it silently.
      if( (imageFormat.compareTo( "png" ) == 0) ||
          (imageFormat.compareTo( "gif" ) == 0) ||
          (imageFormat.compareTo( "svg" ) == 0)){
        // This is a static field, so the override applies to every chart bean in the JVM, not only
        // this manager.
        EmChartBean.CHART_FORMAT_DEFAULT = imageFormat;
      }
      else{
        if( s_log.isInfoEnabled() )
        {
          s_log.info( new StringBuffer().append( "EmChartCacheManager.initialize: unsupported value for chartImageFormat using default of " ).append( EmChartBean.CHART_FORMAT_DEFAULT ).toString());
        }
      }
    }

    if( s_log.isInfoEnabled() )
    {
      s_log.info( new StringBuffer().append( "EmChartCacheManager.initialize: CACHE_DIRECTORY = " ).append( m_cacheDirectory ).toString());
      s_log.info( new StringBuffer().append( "EmChartCacheManager.initialize: CHART_FORMAT_DEFAULT = " ).append( EmChartBean.CHART_FORMAT_DEFAULT ).toString());
    }

    // create the chart cache directory if it is missing
    try{
      File diskFile = new File(m_cacheDirectory);
      // mkdir creates only the last directory level, so this fails silently if the parent images
      // directory is absent.
      if (!diskFile.exists())
       diskFile.mkdir();
    }
    catch(Exception e){
      s_log.error(new StringBuffer().append( "EmChartCacheManager.initialize: EXCEPTION CREATING CACHE DIRECTORY = " ).append( e.toString() ).toString(), e);
      throw e;
    }

    // start cache worker thread
    destroy();  // clean stale cache files remaining on disk
    m_worker = new EmChartCacheWorker( this );
    m_worker.setDaemon( true );
    m_worker.start();
  }

  /**
   * Deletes each entry listed directly in the cache directory. It does nothing if init never set
   * the directory or the directory is missing. A failure on one file is logged and the loop moves
   * on to the next.
   */
  public void destroy() {
    if( m_cacheDirectory != null )
    {
      File[] cache_files = null;
      try{
        File diskFile = new File(m_cacheDirectory);
        if (!diskFile.exists()) return;
        cache_files = diskFile.listFiles();
      }
      catch(Exception e){
         s_log.error(new StringBuffer().append( "EmChartCacheManager.destroy: EXCEPTION getting cache files = " ).append( e.toString() ).toString(), e);
      }

      if ( cache_files != null )
      {
        for ( int i = 0; i < cache_files.length; i++ )
        {
          try{
            cache_files[ i ].delete();
          }
          catch(Exception e){
            s_log.error(new StringBuffer().append( "EmChartCacheManager.destroy: EXCEPTION deleting cache file = " ).append( e.toString() ).toString(), e);
          }
        }
      }
    }
  }

  public void setCachedChart( HttpSession session,
                              String key,
                              EmChartBean chartBean,
                              EMChart chart,
                              ByteArrayOutputStream chartImage,
                              boolean cacheChartDetails,
                              String format ){
    // Returns once the work is queued; files are written later on the worker thread, so a read
    // straight after this may not find them yet.
    m_worker.setCachedChart( session, key, chartBean, chart, chartImage, cacheChartDetails, format );
  }

  public void setCachedChartImage( HttpSession session,
                              String key,
                              EmChartBean chartBean,
                              ByteArrayOutputStream chartImage,
                              String format ){
    m_worker.setCachedChartImage( session, key, chartImage, format );
  }
  public void setCachedChartDescription( HttpSession session,
                              String key,
                              EmChartBean chartBean,
                              EMChart chart ){
    m_worker.setCachedChartDescription( session, key, chartBean, chart );
  }

  /**
   * The key carries the extension, as in "42.png", which is read from <cacheDir>/chart42.png.
   */
  public ByteArrayOutputStream getCachedChart( String key ) throws Exception {
    return m_worker.getCachedChart( key );
  }

  protected String getCacheDirectory(){
    return m_cacheDirectory;
  }

  protected String getCacheURLPath(){
    return m_cacheURLPath;
  }

  protected String getImagesDirectory(){
    return m_imagesDirectory;
  }

  protected String getCacheChartFilename( String key, String extension ){
    // For example, key "42" with extension ".xml" gives <cacheDir>/chart42.xml.
    return new StringBuffer().append(getCacheDirectory()).append(File.separator).append( "chart" ).append( key ).append( extension ).toString();
  }

  public String getCacheImageFilename( String key, String extension ){
    String basename = getCacheImageBasename(key, extension);
    return new StringBuffer().append(getCacheDirectory()).append(File.separator).append( basename ).toString();
  }

  /**
   * For example, key "42" with ".png" gives "image42.png", which both the file path and the URL
   * below are built from.
   */
  public String getCacheImageBasename( String key, String extension ){
    return new StringBuffer().append("image").append(key).append(extension).toString();
  }

  public String getCacheImageURL( String key, String extension ){
    // For example, with context path "/em" this yields "/em/images/chartCache/image42.png".
    return new StringBuffer().append(getCacheURLPath()).append("/").append(getCacheImageBasename(key, extension)).toString();
  }
}
