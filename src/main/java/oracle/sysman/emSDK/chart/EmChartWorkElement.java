package oracle.sysman.emSDK.chart;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import javax.servlet.http.HttpSession;

import org.apache.log4j.Category;

/**
 * The class that implements a work element for the chart cache
 * manager.
 */
class EmChartWorkElement
{

  /**
   * Constructor.
   *
   * @param manager The EmChartCacheManager.
   * @param session The current session.
   * @param key The name of the chart image to be saved.
   * @param chartImage The ByteArrayOutputStream containing the chart image.
   * @param format The image format, used as the cache file suffix.
   */
  protected EmChartWorkElement(EmChartCacheManager manager,
                               HttpSession  session,
                               String       key,
                               ByteArrayOutputStream chartImage,
                               String       format)
  {
    _manager    = manager;
    _key        = key;
    _chartImage = chartImage;
    _session    = session;
    _format     = format;
  }

  /**
   * Constructor.
   *
   * @param manager The EmChartCacheManager.
   * @param session The current session.
   * @param key The name of the chart image to be saved.
   * @param chartBean The bean used to create the chart.
   * @param chart Reference to the chart (used to get description
   *              when generating cache).
   */
  protected EmChartWorkElement(EmChartCacheManager manager,
                               HttpSession  session,
                               String       key,
                               EmChartBean  chartBean,
                               EMChart      chart)
  {
    _manager   = manager;
    _key       = key;
    _chartBean = chartBean;
    _chart     = chart;
    _session   = session;
  }

  /**
   * Does the work required.
   *
   * @exception Exception If something goes wrong.
   */
  protected void doWork()
    throws Exception
  {
    try
    {
      // Exactly one of image or bean is expected; the image wins if both are present.
      if (_chartImage != null)
      {
        /// chart data was sent as an image
        String imageLocation =
	  _manager.getCacheChartFilename(_key, _format);

        // The stream is not closed if write fails; the exception is logged and rethrown.
        FileOutputStream imageFile = new FileOutputStream(imageLocation);
        imageFile.write(_chartImage.toByteArray());
        imageFile.flush();
        imageFile.close();
      }
      else if (_chartBean != null)
      {
	/// chart data was sent as an object and its description is written out
	String descLocation = _manager.getCacheChartFilename(_key, "_desc.xml");
	// The description goes to the file for this key with the "_desc.xml" suffix, the same one
	// cleanUp deletes.
	FileOutputStream descFile = new FileOutputStream(descLocation);
        _chartBean.getDetailedChartDescription(_chart, descFile);
        descFile.flush();
        descFile.close();
      }
    }
    catch(Exception e)
    {
      s_log.error(
                 "EmChartWorkElement.doWork: " + _key 
                + "\nEXCEPTION: " + e.toString(), e);
      throw e;
    }
    finally
    {
      // References are dropped whether or not the write succeeded, so doWork writes only once per
      // element.
      _chartImage = null;
      _chartBean  = null;
      _chart      = null;
    }
  }

  /**
   * Cleans up the work item.  This will delete any unnecessary
   * data stored away in files.
   *
   * @exception Exception If something goes wrong.
   */
  protected void cleanUp() 
    throws Exception
  {
    try
    {
      String workFileLocation = null;

      // An element built with an image format removes that image file; otherwise it removes the
      // description file.
      if (_format != null)
        workFileLocation = _manager.getCacheChartFilename(_key, _format);
      else
        workFileLocation = _manager.getCacheChartFilename(_key, "_desc.xml");
 
      File workFile = new File(workFileLocation);
      // The return value of delete is ignored, so a missing file is not treated as an error.
      workFile.delete();
    }
    catch(Exception e)
    {
      s_log.error(
                 "EmChartWorkElement.cleanUp: " + _key 
                + "\nEXCEPTION: " + e.toString(), e);
      throw e;
    }
  }

  protected EmChartCacheManager  _manager;     /// The cache manager
  protected String               _key;         /// The name of the file to be saved

  /// data used to save chart as an image
  protected ByteArrayOutputStream _chartImage; /// The chart image stream
  protected HttpSession           _session;    /// Current session
  
  /// data used to save the chart description
  protected EmChartBean   _chartBean;  /// The bean used to create the chart
  protected EMChart       _chart;      /// Reference to the chart
  
  protected String        _format;     /// image format

  /**
   * Shared logger for all work elements.
   */
  private final static Category s_log = Category.getInstance(EmChartWorkElement.class);
}
