package oracle.sysman.emSDK.chart;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.beans.RawTextBean;

import org.apache.log4j.Category;

/**
 * The following class renders an image map to accompany the EmChartBean
 * component.
 * The image map items are taken from an image map data source, from
 * image map items, or from a static method of a user-specified class.
 * That method takes in the parent rendering context, the
 * chart bean, and the data contained in the chart
 * (as a java.util.Vector).
 * Its return value is a 2-dimensional array of EmChartImageMapItem, used by the
 * image map renderer.
 */
public class EmChartImageMapBean
  extends    BaseWebBean
  implements EmChartConstants
{
  public EmChartImageMapBean()
    throws Exception
  {
    super("http://emchart.us.oracle.com/ui", "imageMap", null);
  }

  /**
   * Returns the raw text of the image map as a RawTextBean.
   *
   * @param rCtx  rendering context
   *
   * @return  image map
   *
   * @exception Exception  an exception
   */
  protected RawTextBean getImageMapText(RenderingContext rCtx)
    throws  Exception
  {
    ServletContext servletContext = EmChartUtils.getServletContext(rCtx);
    HttpServletRequest servletRequest = EmChartUtils.getServletRequest(rCtx);
    // Must be set before the data source is resolved, because its attribute getters read through
    // m_rCtx. getResolvedImageMapDataSource clears it again.
    m_rCtx = rCtx;
    EmChartImageMapDataSource iMapDataSource =
      getResolvedImageMapDataSource();

    // The chart image is produced first, since substitution works on the image map text that
    // rendering leaves behind.
    EmChartBean.getChartImage(m_chartBean,
                              this,
                              servletContext,
                              servletRequest);

    substituteImageMap(iMapDataSource,
                       servletContext,
                       servletRequest);

    // The text is emitted raw, so addArea escapes the alt and href values when it builds it.
    RawTextBean rawText = new RawTextBean(m_imageMapText);

    return rawText;
  }

  /**
   * Returns the imagemap text before subsititution.
   *
   * @return  image map text before substitution
   */
  protected String getPreImageMapText()
  {
    return m_imageMapText;
  }

  /**
   * Performs imagemap substitution from the dataSource.
   * 
   * @param  iMapDataSource  chart image map data source
   * @param  servletContext  servlet context
   * @param  servletRequest  servlet request
   * @exception  Exception  an exception
   */
  private void substituteImageMap(EmChartImageMapDataSource iMapDataSource,
                                  ServletContext servletContext,
                                  HttpServletRequest servletRequest)
    throws  Exception
  {
    // Without a chart bean or a chart, m_imageMapText stays as it was and is returned unchanged.
    if (m_chartBean != null && m_chartBean.getChart() != null)
      m_imageMapText =
        m_chartBean.getChart().substituteImageMap(
          this,
          iMapDataSource,
          servletContext,
          servletRequest);
  }

  /**
   * Starts an image map by appending the opening map tag.
   *
   * @param imMapText  image map text
   * @param imMapName  image map name
   */
  protected static void startMap(StringBuffer imMapText, String imMapName)
  {
    // The name is escaped because it goes inside a double-quoted attribute.
    imMapText.append("<map name=\"" + escapeAttribute(imMapName) + "\">");
  }

  /**
   * Add an area to an image map.
   *
   * @param  imMapText   image map text
   * @param  imCoords    image coordinates
   * @param  imShape     shape
   * @param  mapItems    image map items
   * @param  mapItemIndex  image map item index
   */
  protected static void addArea(StringBuffer imMapText,
                                int imCoords[], 
                                String imShape,  
                                EmChartImageMapItem[] mapItems,
                                int mapItemIndex)
  {
    // Look up the map item description in the image map items

    if (mapItems != null && mapItems.length > mapItemIndex &&
        mapItems[mapItemIndex] != null)
    {
      // An index past the end of the array or a null item adds no area at all, and nothing is
      // logged.
      String seriesDesc = mapItems[mapItemIndex].getDescription();

      addArea(imMapText, 
              imCoords,
              imShape,
              seriesDesc,
              mapItems[mapItemIndex].getDestination());
    }
  }

  /**
   * Adds an area to an image map with the coordinates and series descriptions passed.
   *
   * @param imMapText  image map text
   * @param imCoords   image coordinates
   *
   * @param imShape    shape
   * @param altText    name of the map item 
   * @param hrefText   URL to visit if clicked
   */
  protected  static void addArea(StringBuffer imMapText,
                                 int imCoords[],
                                 String imShape,
                                 String altText,
                                 String hrefText)
  {
    // A null coordinate array throws a NullPointerException; an empty one only logs a warning.
    int nCoord = imCoords.length;
    if(nCoord > 0)
    {
      // The shape goes in unquoted and unescaped, so callers pass values from getImageMapShape.
      // Coordinates are joined with commas, for example {10,20,30,40} gives "10,20,30,40".
      imMapText.append("<area shape=" + imShape + " coords=");
      for(int c = 0; c < nCoord-1; c++)
      {
        imMapText.append(imCoords[c]);
        imMapText.append(",");
      }
      imMapText.append(imCoords[nCoord-1]);

      if (altText != null)
      {
        imMapText.append(" alt=\"" + escapeAttribute(altText) + "\" ");
      }

      if (hrefText != null)
      {
        imMapText.append(" href=\"" + escapeAttribute(hrefText) + "\"");
      }

      // Each area is closed with " >" and no closing tag.
      imMapText.append(" >");
    }
    else
    {
      s_log.warn("EmChartImageMapBean.addArea: no coordinates for column");
    }
  }

  /**
   * Encodes a value for use inside a double-quoted HTML attribute.
   *
   * @param value  attribute value
   * @return       encoded attribute value
   */
  private static String escapeAttribute(String value)
  {
    // Null passes through, but the callers guard with null checks or concatenate the result, so a
    // null name shows up as "null".
    if (value == null)
      return null;
    StringBuffer sb = new StringBuffer(value.length());
    for (int i = 0; i < value.length(); i++)
    {
      char ch = value.charAt(i);
      switch (ch)
      {
        case '&':  sb.append("&amp;");  break;
        case '<':  sb.append("&lt;");   break;
        case '>':  sb.append("&gt;");   break;
        case '"':  sb.append("&quot;"); break;
        case '\'': sb.append("&#39;");  break;
        default:   sb.append(ch);
      }
    }
    return sb.toString();
  }

  /**
   * Builds the </map> tag.
   * 
   * @param imMapText   image map text
   * @return            the complete image map text
   */
  protected static String endMap(StringBuffer imMapText)
  {
    imMapText.append("</map>");
    return new String(imMapText);
  }

  /**
   * Builds the shape text (poly/circle/rect) for image map.
   *
   * @param imShapeId  shape id
   *
   * @return  shape text
   */
  protected static  String getImageMapShape(int imShapeId)
  {
    String imShape = null;
    // Shape ids: 0 is rect, 1 is circle, 2 is poly. Any other id gives null, which addArea would
    // write as shape=null.
    if (imShapeId == 2)
      imShape = "poly";    
    else if (imShapeId == 1)
      imShape = "circle";   
    else if (imShapeId == 0)
      imShape = "rect"; 

    return (imShape);
  }

  /**
   * Substitutes series descriptions from the description function defined.
   *
   * @param servletContext  servlet context
   * @param servletRequest  servlet request
   *
   * @exception Exception  an exception
   */
  protected void substituteSeriesDesc(
    ServletContext servletContext,
    HttpServletRequest servletRequest)
    throws Exception
  {
    EmChartImageMapDataSource imapDataSource = getResolvedImageMapDataSource();
    if (m_chartBean != null && m_chartBean.getChart() != null)
    {
      m_chartBean.getChart().substituteSeriesDesc(this,
                                                  imapDataSource,
                                                  servletContext,
                                                  servletRequest);
    }
  }

  /**
   * Sets the imagemap text for subsequent substitution.
   *
   * @param  imMapText  image map text
   */
  protected void setImageMapText(String imMapText)
  {
    m_imageMapText = imMapText;
  }

  /**
   * Sets the chart image of this image map.
   *
   * @param chartImage  chart image
   */
  protected void setChartImage(ByteArrayOutputStream chartImage)
  {
    m_chartImage = chartImage;
  }

  /**
   * Returns the chart image.
   *
   * @return chart image
   */
  protected ByteArrayOutputStream getChartImage()
  {
    return m_chartImage;
  }

  /**
   * Returns the EmChartBean associated with this image map.
   *
   * @return chartbean object
   */
  protected EmChartBean getChartBean()
  {
    return m_chartBean;
  }

  /**
   * Set the image map data source properties.<p>
   * @param itemArr  URL mapping data-source items
   */
  public void setImageMapItems(EmChartImageMapItem[][] itemArr)
  {
    setAttributeValue(IMAGEMAPITEMS_ATTR, itemArr);
  }

  /**
   * Get the image map data source properties.<p>
   * @return  URL mapping data-source items
   */
  public EmChartImageMapItem[][] getImageMapItems()
  {
    Object prop = getAttributeValue( m_rCtx, IMAGEMAPITEMS_ATTR);
    // Any other attribute type is treated as missing instead of causing a ClassCastException.
    if(prop instanceof EmChartImageMapItem[][])
    {
      return (EmChartImageMapItem[][]) prop;
    }
    // This may be valid to leave out, as the user may have specified a
    // imagemapclass and method instead
    return null;
  }

  /**
   * Sets the iMapDataSource object.
   * @param iMapDataSource  chart image map data source
   */
  public void setImageMapDataSource(EmChartImageMapDataSource iMapDataSource)
  {
    setAttributeValue(IMAGEMAPDATASOURCE_ATTR, iMapDataSource);
  }

  /**
   * Retrieves the iMapDataSource object.
   * @return chart image map data source
   */
  public EmChartImageMapDataSource getImageMapDataSource()
  {
    Object prop = getAttributeValue(m_rCtx, IMAGEMAPDATASOURCE_ATTR);
    if(prop instanceof EmChartImageMapDataSource)
    {
      return (EmChartImageMapDataSource) prop;
    }
    return null;
  }
  
  /**
   * Set the overwrite-labels attribute.<p>
   * @param ol overwrite labels
   */
  public void setOverwriteLabels(String ol)
  {
    setAttributeValue(OVERWRITELABELS_ATTR, ol);
  }
  
  /**
   * Get the overwrite-labels attribute.
   * @return ol overwrite labels
   */
  public String getOverwriteLabels()
  {
    return (String) getAttributeValue(m_rCtx, OVERWRITELABELS_ATTR);
  }

  /**
   * Resolves a imageMapDataSource by trying to access data sources until one is found. 
   * The data source is resolved by checking the following, in order:
   * <br> - iMapDataSource attribute of the imageMap
   * <br> - imageMapItems attribute of the imageMap
   * <br> - call to the imageMap class/method
   * 
   * @return chart image map data source
   * @exception Exception  an exception
   */  
  protected EmChartImageMapDataSource getResolvedImageMapDataSource()
    throws Exception
  {
    // The first source to resolve is cached for the bean's lifetime, so attributes changed later
    // have no effect.
    if(m_imageMapDataSource != null)
    {
      return m_imageMapDataSource;
    }
    // The finally block clears m_rCtx on every exit path, including the cached return above, so
    // callers have to set it again before the next lookup.
    try
    {
      // Try the data source
      EmChartImageMapDataSource ds = getImageMapDataSource();
      if(ds != null)
      {
        m_imageMapDataSource = ds;
        return m_imageMapDataSource;
      }
      
      // Try just the items
      EmChartImageMapItem[][] items = getImageMapItems();
      if(items != null)
      {
        m_imageMapDataSource = new EmChartImageMapDataSource(items);
        return m_imageMapDataSource;
      }
  
      // Last - ask for it.
      String className = getImageMapClass();
      String methodName = getImageMapMethod();
      // Both the class and the method are needed; with either one missing there is no data source,
      // and null is returned.
      if(className == null || methodName == null)
      {
        return null;
      }
      
      try
      {
        Class cls = Class.forName(className);
        
        // If we're here, the user must have specified an image map
        // class and method so we try to call it
        Class[] params =
        {
          Class.forName("oracle.cabo.ui.RenderingContext"),
          Class.forName("oracle.sysman.emSDK.chart.EmChartBean"),
          Class.forName("java.util.Vector")
        };
        // The method must be public and take exactly RenderingContext, EmChartBean and Vector in
        // that order. It is invoked with a null target, so it has to be static.
        Method m = cls.getMethod(methodName, params);
        
        // Got the method, lets call it
        Vector dataByKeys = m_chartBean.getDataSource().getChartDataSource().getData();
        Object[] oa = { m_rCtx, m_chartBean, dataByKeys };
        
        EmChartImageMapItem[][] mapItems =
          (EmChartImageMapItem[][])m.invoke(null, oa);
  
        m_imageMapDataSource = new EmChartImageMapDataSource(mapItems);
        return m_imageMapDataSource;
      }
      catch (Exception ex)
      {
        // Only the message text of the cause is kept, so its stack trace is lost.
        throw new Exception("Error getting imagemap destinations: " + 
                             ex.toString());
      }
    }
    finally
    {
      m_rCtx = null;
    }
  }
  
  /** 
   * Set the chart bean for this image map.<p>
   * @param cbean chart bean to which this image map belongs
   */
  public void setChartBean(EmChartBean cbean)
  {
    m_chartBean = cbean;
  }
    
  /**
   * Set the class name for the imageMapFunction.
   * @param clsName Class name
   */
  public void setImageMapClass(String clsName)
  {
    setAttributeValue(IMAGEMAPCLASS_ATTR, clsName);
  }

  /**
   * Get the class name for the imageMapFunction.
   * @return Class name the class to execute to produce the mapItems
   */
  public String getImageMapClass()
  {
    return (String) getAttributeValue(m_rCtx, IMAGEMAPCLASS_ATTR);
  }

  /**
   * Set the method name for the image map function.
   * @param method the name of the method to call
   */
  public void setImageMapMethod(String method)
  {
    setAttributeValue(IMAGEMAPMETHOD_ATTR, method);
  }

  /**
   * Get the method name for the image map function.
   * @return the method name for the image map function
   */
  public String getImageMapMethod()
  {
    return (String) getAttributeValue(m_rCtx, IMAGEMAPMETHOD_ATTR);
  }

  public void setDefaultLabelling(String defLabelling)
  {
    // A null argument throws NullPointerException. Any value other than "true" or "false", in any
    // case, is stored as "false".
    if((defLabelling.toLowerCase().compareTo("false") != 0) &&
       (defLabelling.toLowerCase().compareTo("true") != 0))
    {
      defLabelling = "false";
    }
    setAttributeValue(IMAGEMAPDEFAULTLABEL_ATTR, defLabelling);
  }

  public String getDefaultLabelling()
  {
    // The label setting defaults to "false" when it was never set.
    String defStr = (String)getAttributeValue( m_rCtx, IMAGEMAPDEFAULTLABEL_ATTR);
    if(defStr == null)
    {
      defStr = "false";
    }
    return defStr;
  }

  /**
   * Load the class represented by the className, throwing NoClassDefFoundError if there are any errors
   * @param className  Fully qualified class name
   * @return Class the class loaded
   */
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException ex)
    {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }  

  // Attributes
  private ByteArrayOutputStream      m_chartImage;
  private String                     m_imageMapText;
  private EmChartBean                m_chartBean;
  private RenderingContext           m_rCtx;
  private EmChartImageMapDataSource  m_imageMapDataSource;

  // Static variables
  static Class s_class;
  private static final Category s_log = 
    Category.getInstance(
      s_class == null ? (s_class = loadClass("oracle.sysman.emSDK.chart.EmChartImageMapBean")) : s_class);
}
