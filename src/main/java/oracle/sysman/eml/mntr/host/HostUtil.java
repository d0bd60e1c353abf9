/*
 * Builds the destination URLs, chart image URLs and display styles for the host monitoring pages,
 * and reads values out of metric query results. Most URL methods follow one path: they take the
 * Baja context and current Page from the rendering context, read the page's target and type
 * properties and its name context, fill an ArrayMap with query parameters, resolve a page name to
 * a servlet path, and pass both to PageUtil.getDestination. The chart methods instead write image
 * servlet URLs into a DictionaryData supplied by the caller. The metric helpers read a
 * MetricResult only when its type id is 2. The only shared static state is lazily filled Class
 * references and three lazily built CSSStyle objects.
 */
package oracle.sysman.eml.mntr.host;

import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.ServletContext;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.style.CSSStyle;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.img.ImageUtil;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdk.URLUtil;

import org.apache.log4j.Category;

/**
 * HostUtil
 * generic utility class for host
 */
public class HostUtil
  implements Constants
{
  /**
   * The Class is looked up through classForName on first use and cached in hostUtilClass.
   * hostUtilClass has no initializer of its own, so the value stored here during class
   * initialization is not reset to null when the declarations below it are reached.
   */
  private static final Category m_log =
    Category.getInstance(HostUtil.hostUtilClass == null ?
      (HostUtil.hostUtilClass = classForName("oracle.sysman.eml.mntr.host.HostUtil")) :
      HostUtil.hostUtilClass);
  /**
   * Cached Class objects, filled on first use. servletContextClass is set by the first chart
   * method that runs and is reused by the others.
   */
  static Class hostUtilClass;
  static Class servletContextClass;

  
  /**
   * Delegates to the full overload with the "monitoring/metricDetail" page and hasEvent set to
   * true, so the resulting URL carries the doLoad event.
   */
  public static String getMetricDetailUrl(RenderingContext ctx, 
                          String metName,
                          String metColName,
                          String pageType,
                          String keyValue,
                          boolean hasCondition,
                          boolean hasInfo)
  {
    return getMetricDetailUrl(ctx, metName, metColName, pageType,
                              keyValue,hasCondition,hasInfo,
                              "monitoring/metricDetail", true);    
  }
  
  public static String getMetricDetailUrl(RenderingContext ctx, 
                          String metName,
                          String metColName,
                          String pageType,
                          String keyValue,
                          boolean hasCondition,
                          boolean hasInfo,
                          String pageName, boolean hasEvent)
  {
    // Everything here comes from the current page: target and type come from its properties, and
    // nameContext comes from ContextUtil. These are copied into the destination URL's parameters.
    BajaContext bCtx = BajaRenderingContext.getBajaContext(ctx);
    Page currPage = BajaRenderingContext.getPage(ctx);      
    java.util.Map nameContext = ContextUtil.getContext(currPage);      
    String target = currPage.getProperty("target");
    String ttype  = currPage.getProperty("type");
    String destPage = BajaUtil.getServletContextPath(bCtx, pageName);
    
    ArrayMap eventParam = new ArrayMap(1);
    
    // When hasEvent is false, the event map is still passed, but it is empty. The other methods in
    // this class pass null instead.
    if (hasEvent)    
      eventParam.put("event", "doLoad");

    // gather the context
    ArrayMap params = new ArrayMap(8 + nameContext.size());
    // The name context goes in first, followed by the eight fixed keys. The initial capacity is 8
    // plus the context size, which covers all of them.
    ContextUtil.setContext(params, nameContext);    
    params.put("metricColumn", metColName);
    params.put("metric", metName);
    params.put("type", ttype);
    params.put("target", target);
    params.put("pageType", pageType); 
    params.put("keyValue", keyValue);
    // The booleans are turned into the strings "true" or "false" by concatenation with "".
    params.put("condition", hasCondition + "");
    params.put("hasInfo", hasInfo + ""); 
    return PageUtil.getDestination(destPage, params, eventParam);
  
  }

  /**
   * Create memory chart URL
   * @param rc
   * @param data
   * @param imageFactoryName
   * @param realMem
   * @param freeMem
   */
  public static void createMemoryChartURL(RenderingContext rc, DictionaryData data,
                                           String imageFactoryName, int realMem, int freeMem)
  {
    // Query parameters for the image servlet: imageName selects the chart, and the two sizes are
    // sent as decimal strings. For example, realMem 2048 and freeMem 512 become "2048" and "512".
    Hashtable<String,String> params = new Hashtable<String,String>();
    BajaContext bCtx = BajaRenderingContext.getBajaContext(rc);
    params.put("imageName", "memory");
    params.put("realMem",  Integer.toString(realMem));
    params.put("freeMem",  Integer.toString(freeMem));
    // The ServletContext is requested from the Baja context by its Class object, with a null
    // second argument. It is needed only to resolve the image servlet path for the current
    // request.
    ServletContext svltCtx = (ServletContext) bCtx.getService(
                 servletContextClass == null  ?
                (servletContextClass = classForName("javax.servlet.ServletContext")) : servletContextClass, null);
    // The chart URL is the image servlet path, then "/", then imageFactoryName, with the
    // parameters appended. No event map is passed.
    data.put("memImage", PageUtil.getDestination(ImageUtil.getImageServletPath(svltCtx,
                                                                               bCtx.getServletRequest())
                                                                   + "/" + imageFactoryName,
                                                 null, params));
    // The click-through target is the metric detail page for metric "Load", column "freeMem". It
    // goes through the three-argument overload, so pageType is "byDay". Unlike the disk and CPU
    // methods, this one sets no chart-available flag.
    data.put("memImageDest", HostUtil.getMetricDetailUrl(rc, "Load", "freeMem"));
  }
  
  /**
   * Create disk chart URL
   * @param rc
   * @param data
   * @param imageFactoryName
   * @param diskTotalSize
   * @param diskAvailSize
   * @param diskUsedSize
   */
  public static void createDiskChartURL(RenderingContext rc, DictionaryData data,
                                           String imageFactoryName, int diskTotalSize,
                                           int diskAvailSize, int diskUsedSize)
  {
    Hashtable<String,String> params = new Hashtable<String,String>();
    BajaContext bCtx = BajaRenderingContext.getBajaContext(rc);
    params.put("imageName", "disk");
    params.put("diskTotalSize",  Integer.toString(diskTotalSize));
    params.put("diskAvailSize",  Integer.toString(diskAvailSize));
    params.put("diskUsedSize",   Integer.toString(diskUsedSize));
    // The "okNode" flag is stored before the image URL is built. This happens on every call,
    // whatever sizes are passed in.
    data.put("diskChartAvailable", "okNode");
    ServletContext svltCtx = (ServletContext) bCtx.getService(
                 servletContextClass == null  ?
                (servletContextClass = classForName("javax.servlet.ServletContext")) : servletContextClass, null);
    data.put("diskImage", PageUtil.getDestination(ImageUtil.getImageServletPath(svltCtx,
                                                                               bCtx.getServletRequest())
                                                                   + "/" + imageFactoryName,
                                                 null, params));
    // The disk chart links to the fixed path "/console/unimpl" under the request's context path,
    // not to a metric page.
    data.put("diskImageDest", bCtx.getServletRequest().getContextPath() + "/console/unimpl");
  }  
  
  /**
   * Create pie chart for CPU utilization distribution
   * @param rc
   * @param data
   * @param imageFactoryName
   * @param cpuUtil
   * @param cpuKernel
   * @param cpuUser
   * @param cpuIOWait
   */
  public static void createCPUPieChartURL(RenderingContext rc, DictionaryData data,
                                           String imageFactoryName, int cpuUtil,
                                           int cpuKernel, int cpuUser, int cpuIOWait)
  {
    // Same URL construction as the memory chart, with four CPU figures sent as integer strings
    // under imageName "cpu". No click-through destination is stored.
    Hashtable<String,String> params = new Hashtable<String,String>();
    BajaContext bCtx = BajaRenderingContext.getBajaContext(rc);
    params.put("imageName", "cpu");
    params.put("cpuUtil",  Integer.toString(cpuUtil));
    params.put("cpuKernel",  Integer.toString(cpuKernel));
    params.put("cpuUser",   Integer.toString(cpuUser));
    params.put("cpuIOWait", Integer.toString(cpuIOWait));
    // Set unconditionally, in the same way as the disk chart flag.
    data.put("cpuChartAvailable", "okNode");
    ServletContext svltCtx = (ServletContext) bCtx.getService(
                 servletContextClass == null  ?
                (servletContextClass = classForName("javax.servlet.ServletContext")) : servletContextClass, null);
    data.put("cpuImage", PageUtil.getDestination(ImageUtil.getImageServletPath(svltCtx,
                                                                               bCtx.getServletRequest())
                                                                   + "/" + imageFactoryName,
                                                 null, params));
  }
  
  
  /**
   * Get destination URL for showing the availability overview page
   * @param rc
   * @return
   */
  public static String getAvailDest(RenderingContext rc)
  {
    BajaContext bCtx = BajaRenderingContext.getBajaContext(rc);
    Page currPage = BajaRenderingContext.getPage(rc);        
    java.util.Map nameContext = ContextUtil.getContext(currPage);        
    // Get all known data
    String target = currPage.getProperty("target");
    String ttype  = currPage.getProperty("type");
    ArrayMap eventParam = new ArrayMap(1);
    // The availability overview always opens with the doLoad event.
    eventParam.put("event", "doLoad");
    
    // gather the context
    ArrayMap params = new ArrayMap(3 + nameContext.size());
    ContextUtil.setContext(params, nameContext);
    // The time frame is fixed to "byDay". The capacity of 3 plus the context size matches the
    // three keys put here.
    params.put("pageType", "byDay");
    params.put("type", ttype);
    params.put("target", target);
    
    String pageName = BajaUtil.getServletContextPath(bCtx, "monitoring/availOverview");
    String availDest = PageUtil.getDestination(pageName, params, eventParam);   
    return availDest;                       
  }
  
  /**
   * Get destination URL for showing Status Detail page
   * @return
   */
  public static String getStatusDest(RenderingContext rc)
  {
    // Builds the plain status page URL: name context, type and target only, with no event
    // parameters.
    BajaContext bCtx = BajaRenderingContext.getBajaContext(rc);
    Page currPage = BajaRenderingContext.getPage(rc);        
    java.util.Map nameContext = ContextUtil.getContext(currPage);        
    // Get all known data
    String target = currPage.getProperty("target");
    String ttype  = currPage.getProperty("type");
    
    ArrayMap params = new ArrayMap(3 + nameContext.size());
    ContextUtil.setContext(params, nameContext);
    params.put("type", ttype);
    params.put("target", target);    
    
    String pageName = BajaUtil.getServletContextPath(bCtx, "monitoring/statusCurrent");
    // A null event map means the destination carries no event parameter.
    String statusDest = PageUtil.getDestination(pageName, params, null);       
    return statusDest;
  }  
  
  /**
   * Get destination URL for showing alert for group members 
   * @param rc
   * @param alertType
   * @return
   */
  
  public static String getHostGroupStatusDest(RenderingContext rc, String alertType)
  {
    BajaContext bCtx = BajaRenderingContext.getBajaContext(rc);
    Page currPage = BajaRenderingContext.getPage(rc);      
    java.util.Map nameContext = ContextUtil.getContext(currPage);      
    // Get all known data
    String target = currPage.getProperty("target");
    String ttype  = currPage.getProperty("type");
      
    ArrayMap params = new ArrayMap(3 + nameContext.size());
    ContextUtil.setContext(params, nameContext);
    params.put("type", ttype);
    params.put("target", target);
    // memberStatus is always "true" here. This is how this URL differs from getStatusDest, which
    // targets the same statusCurrent page.
    params.put("memberStatus", "true");

    // alertType is added only when given, so a null alertType produces a URL without that key.
    if (alertType != null)
      params.put("alertType",  alertType);
    
    String pageName = BajaUtil.getServletContextPath(bCtx, "monitoring/statusCurrent");
    String statusDest = PageUtil.getDestination(pageName, params, null);                 
    return statusDest;        
  }
  
  /**
   * Get destination URL for showing Status Detail page for individual
   * metric column name
   * @param rc
   * @param metricName
   * @param metricCol
   * @param keyVal
   * @return
   */
  public static String getMetricStatusDest(RenderingContext rc, String metricName, 
                                           String metricCol, String keyVal)
  {
    BajaContext bCtx = BajaRenderingContext.getBajaContext(rc);
    Page currPage = BajaRenderingContext.getPage(rc);        
    java.util.Map nameContext = ContextUtil.getContext(currPage);        
    // Get all known data
    String target = currPage.getProperty("target");
    String ttype  = currPage.getProperty("type");
    
    ArrayMap params = new ArrayMap(5 + nameContext.size());  
    ContextUtil.setContext(params, nameContext); 
    
    // keyValue is optional, so a null keyVal is left out of the URL. With it, the five keys match
    // the initial capacity of 5 plus the context size.
    if (keyVal != null)
      params.put("keyValue", keyVal);
    params.put("metricColumn", metricCol);
    params.put("metric", metricName);
    params.put("type", ttype);
    params.put("target", target);         
      
    String pageName = "";
    // Requests recognised by EMServletUtil.isEm2goApp are sent to the em2go variant of
    // statusCurrent. All other requests go to the standard page.
    if (EMServletUtil.isEm2goApp(bCtx.getServletRequest()))
      pageName = BajaUtil.getServletContextPath(bCtx, "monitoring/em2go/statusCurrent");
    else
      pageName = BajaUtil.getServletContextPath(bCtx, "monitoring/statusCurrent");

    String statusDest = PageUtil.getDestination(pageName, params, null);       
    return statusDest;
  }
  
  /**
   * Get Metric Status URL (drill to total alerts from pie chart)
   * @param rc
   * @param metName
   * @param metColName
   * @return
   */
  public static String getMetricStatusUrl(RenderingContext rc, 
                                          String metName,
                                          String metColName)
  {
    // Same parameters as getMetricStatusDest without a key value. It always uses the standard
    // statusCurrent page and never the em2go one.
    BajaContext bCtx = BajaRenderingContext.getBajaContext(rc);
    Page currPage = BajaRenderingContext.getPage(rc);       
    java.util.Map nameContext = ContextUtil.getContext(currPage);       
    // Get all known data
    String target = currPage.getProperty("target");
    String ttype  = currPage.getProperty("type");
    
    ArrayMap params = new ArrayMap(5 + nameContext.size());
    ContextUtil.setContext(params, nameContext);
    params.put("metricColumn", metColName);
    params.put("metric", metName);
    params.put("type", ttype);
    params.put("target", target);    
    
    String pageName = BajaUtil.getServletContextPath(bCtx, "monitoring/statusCurrent");
    String statusDest = PageUtil.getDestination(pageName, params, null);       
    return statusDest;
  }  
  
  /**
   * Get Metric Detail URL given metric name and column
   * @param rc
   * @param metName
   * @param metColName
   * @return
   */
  public static String getMetricDetailUrl(RenderingContext rc, 
                                          String metName, 
                                          String metColName)
  {
    // The default time frame is "byDay".
    return getMetricDetailUrl(rc, metName, metColName, 
                            "byDay");
  }
  
  /**
   * Get Metric Detail URL, with given metric, column and time frame
   * @param rc
   * @param metName
   * @param metColName
   * @param pageType
   * @return
   */
  public static String getMetricDetailUrl(RenderingContext rc, 
                          String metName,
                          String metColName,
                          String pageType)
  {
    BajaContext bCtx = BajaRenderingContext.getBajaContext(rc);
    Page currPage = BajaRenderingContext.getPage(rc);      
    java.util.Map nameContext = ContextUtil.getContext(currPage);      
    String target = currPage.getProperty("target");
    String ttype  = currPage.getProperty("type");
    // This overload always adds the doLoad event and always sends hasInfo as "false". It sets no
    // keyValue or condition.
    ArrayMap eventParam = new ArrayMap(1);
    eventParam.put("event", "doLoad");

    // gather the context
    ArrayMap params = new ArrayMap(8 + nameContext.size());
    ContextUtil.setContext(params, nameContext);    
    params.put("metricColumn", metColName);
    params.put("metric", metName);
    params.put("type", ttype);
    params.put("target", target);
    params.put("pageType", pageType); 
    params.put("hasInfo", "false"); 
    String pageName = "";
    // The destination page is chosen by application: em2go requests get the em2go metricDetail
    // page, and all others get monitoring/metricDetail.
    if (EMServletUtil.isEm2goApp(bCtx.getServletRequest()))
      pageName = BajaUtil.getServletContextPath(bCtx, "monitoring/em2go/metricDetail");
    else
      pageName = BajaUtil.getServletContextPath(bCtx, "monitoring/metricDetail");

    String statusDest = PageUtil.getDestination(pageName, params, eventParam);
    return statusDest;
  
  }  
  
  /**
   * Get Metric Avg URL 
   * @param rc
   * @param metName
   * @param metColName
   * @param pageType
   * @param keyName
   * @param condition
   * @return
   */
  public static String getMetricAvgUrl(RenderingContext rc, 
                                      String metName, 
                                      String metColName,
                                      String pageType,
                                      String keyName, boolean condition)
  {
    BajaContext bCtx = BajaRenderingContext.getBajaContext(rc);
    Page currPage = BajaRenderingContext.getPage(rc);      
    java.util.Map nameContext = ContextUtil.getContext(currPage);
    String target = currPage.getProperty("target");
    String ttype  = currPage.getProperty("type");
    
    // The key name is sent under "key", not "keyValue". The condition flag is sent as "true" or
    // "false". The target page is monitoring/mcAvg, with no event.
    ArrayMap params = new ArrayMap(8 + nameContext.size());
    ContextUtil.setContext(params, nameContext);
    params.put("metricColumn", metColName);
    params.put("metric", metName);
    params.put("type", ttype);
    params.put("target", target);
    params.put("pageType", pageType); 
    params.put("key", keyName);
    params.put("condition", condition + "");   
    
    String pageName = BajaUtil.getServletContextPath(bCtx, "monitoring/mcAvg");
    String statusDest = PageUtil.getDestination(pageName, params, null);   
    return statusDest;
  }  

// -----------------------------------------------------------------------
  /**
   * Get Metric Management URL for the target of the given page
   * @param bCtx
   * @param currPage
   * @return
   */
  public static String getManageMetricsUrl(BajaContext bCtx, 
                           Page currPage)
  {
    // A null Baja context gives an empty string instead of a URL. currPage is used without a null
    // check.
    if (bCtx == null)
      return ""; 
    
    // Target and type are URL-decoded before they are put into the parameters. No name context is
    // copied, so the map holds exactly these two keys.
    String target = URLUtil.decode(currPage.getProperty("target"));
    String ttype  = URLUtil.decode(currPage.getProperty("type"));
  
    ArrayMap eventParam = new ArrayMap(1);
    eventParam.put("event", "doLoad");
  
    // gather the context
    ArrayMap params = new ArrayMap(2);   
    params.put("type", ttype);
    params.put("target", target);    
    
    String pageName = BajaUtil.getServletContextPath(bCtx, "monitoring/manageMetrics");
    String pageDest = PageUtil.getDestination(pageName, params, eventParam);
    return pageDest;
  }
  
  public static String getEditMetricThresholdsUrl(RenderingContext rc)
  {
    // A null rendering context gives an empty string.
    if (rc == null)
      return "";     
    BajaContext bCtx = BajaRenderingContext.getBajaContext(rc);
    Page currPage = BajaRenderingContext.getPage(rc);           
    ContextUtil.getContext(currPage);      
    // As in getManageMetricsUrl, the decoded target and type are the only parameters, and the page
    // opens with the doLoad event.
    String target = URLUtil.decode(currPage.getProperty("target"));
    String ttype  = URLUtil.decode(currPage.getProperty("type"));
  
    ArrayMap eventParam = new ArrayMap(1);
    eventParam.put("event", "doLoad");
  
    // gather the context
    ArrayMap params = new ArrayMap(2);    
    params.put("type", ttype);
    params.put("target", target);    
    String pageName = BajaUtil.getServletContextPath(bCtx, "monitoring/editMetricThresholds");
    String pageDest = PageUtil.getDestination(pageName, params, eventParam);
    return pageDest;
  }
// -----------------------------------------------------------------------
  

  /**
   * Retrieve key column value, metric column value pairs from one row queried data
   * @param result
   * @return
   */
  public static Hashtable getMetricColumnValues(MetricResult result)
  {
    // Results whose type id is not 2 give an empty table. An empty table is also returned when
    // there are no column headers, no rows, or a null first row.
    Hashtable values = new Hashtable();
    // type id 2: time series table data
    if (result.getTypeId() == 2) 
    {
      // ok, after we know it is time series table data, we have to grab 
      // the values from the columns
      TypeHeader th = result.getTypeHdr();
      
      // get the column types (headers)
      Vector colH = th.getColTypes();
      int colSize = colH != null? colH.size() : 0;
      if (colSize == 0)
        return values;
       
      Vector rows = result.getValueRows();   
      if (rows == null || rows.size() == 0)
        return values;
      
      // collect the column values of the first row
      ValueRow row = (ValueRow) rows.elementAt(0);
      if (row != null)
      {    
        // Only the first row is read. The value at position i is stored under the name of the i-th
        // column header. For example, columns [cpu, mem] with a first row of ["5", null] give
        // {cpu=5}.
        for (int i=0; i<colSize; i++)
        {
          ColType ctype = (ColType) colH.elementAt(i);
          // Null values are skipped because Hashtable rejects null values with a
          // NullPointerException. A column with no value is therefore simply absent from the
          // result.
          if (row.getValue(i) != null)
          {
            values.put(ctype.getName(), row.getValue(i));
          }
        }
      }
    }
    return values;
  }   
      
  /**
   * Retrive data for day-by-day, hour-by-hour purpose
   * @param result
   * @param key
   * @param mc
   * @return the sum of the metric column over all rows, or -1
   */
  public static double getMetricColumnTotal(MetricResult result, String key, String mc)
  {
    // -1 is returned when the result type id is not 2, when the key or metric column is not found,
    // when there are no rows, or when any row has a null or blank metric value.
    double total = -1;
    // type id 2: time series table data
    if (result.getTypeId() == 2) 
    {
      // ok, after we know it is time series table data, we have to grab 
      // the value from a particular column
      TypeHeader th = result.getTypeHdr();
            
      // get the column types (headers)
      Vector colH = th.getColTypes();
      int colSize = colH != null? colH.size(): 0;
      int keyCol = -1;
      int mcCol  = -1;
      // Columns are matched by name, and if a name repeats, its last index wins. Because of the
      // else-if, a key and metric column with the same name leave mcCol at -1, so the method
      // returns -1. keyCol is used only to check that the key column exists.
      for (int i=0; i<colSize; i++)
      {
        ColType ctype = (ColType) colH.elementAt(i);
        if (key.equals(ctype.getName()))
          keyCol = i;
        else if (mc.equals(ctype.getName()))
          mcCol = i;
      }
      
      if (keyCol == -1 || mcCol == -1)
      {
        return -1;
      }
      
      // Every row is read, not only the first, and the values from the metric column are added
      // together.
      Vector rows = result.getValueRows();   
      
      // sum up the metric column values
      int size = rows.size();
      boolean summed = false;
      for (int i=0; i<size; i++)
      {
        ValueRow row = (ValueRow) rows.elementAt(i);
        if (row != null)
        {       
          try
          {
            // A single null or blank value aborts the sum and returns -1, even if earlier rows
            // were already added.
            if (row.getValue(mcCol) == null || 
                row.getValue(mcCol).trim().equals(""))
              return -1;
              
            double val  = Double.parseDouble(row.getValue(mcCol));
            // The -1 marker is replaced by 0 at the first summed row and the values are then added. For
            // example, rows with "2.5", "3" and "4.5" give a total of 10.0.
            if (!summed)
            {
              total = 0;
              summed = true;
            }
            total+=val;
          }
          catch (Exception ex)
          {          
            // A value that fails Double.parseDouble is logged and skipped, and the sum continues
            // with the next row.
            m_log.error(ex.getMessage(), ex);
          }
        }
      } 
    }
    
    return total;
  }

  /**
   * Inserts row into list, which is kept in descending order of the
   * numeric value stored under key.
   * @param list
   * @param row
   * @param key
   */
  public static void sortInsert(Vector list, DictionaryData row, String key)
  {
    // The insert is linear. The list is scanned from the front and the new row goes in front of
    // the first row that is not larger than it.
    int cmp;
    boolean found = false;
    for (int i=0, size = list.size(); i<size; i++)
    {
      DictionaryData oldRow = (DictionaryData) list.elementAt(i);
      cmp = compare(row, oldRow, key);
      // new row is not smaller than the old one: insert in front of it
      if (cmp >= 0)
      {
        // Equal values place the new row ahead of the existing ones. For example, inserting 5 into
        // [9, 5, 2] gives [9, 5(new), 5, 2].
        list.insertElementAt(row, i);
        found = true;
        break;
      }
    }
    
    // When every existing row is larger, or the list is empty, the row is appended at the end. For
    // example, inserting 1 into [9, 5] gives [9, 5, 1].
    if (!found)
      list.addElement(row);
    
  }
  
  private static int compare(DictionaryData row1, 
                             DictionaryData row2,
                             String key)
  {
    // Both values must be numeric strings stored under key. A non-numeric string throws
    // NumberFormatException, and a missing value throws NullPointerException from parseDouble.
    // Either exception reaches sortInsert's caller.
    double val1 = Double.parseDouble((String) row1.selectValue(null, key));
    double val2 = Double.parseDouble((String) row2.selectValue(null, key));
    if (val1 > val2)
      return 1;
    else if (val1 < val2)
      return -1;
    else
      return 0;
  }    
                                    
  /**
  * warning style
  */
  private static CSSStyle s_warningStyle = null;
  /**
   * The style is built on the first call, with an orange text colour, and the same instance is
   * returned on every later call.
   */
  public static CSSStyle getWarningStyle()
  {
     if (s_warningStyle == null)
     {
        CSSStyle style = new CSSStyle();
        // The colour is set before the style is stored in the static field, so later calls get the
        // style already configured.
        style.setProperty("color", "#ff9900");
        s_warningStyle = style;
     }
     return s_warningStyle;
  }
  /**
  * critical style
  */
  private static CSSStyle s_criticalStyle = null;
  /**
   * The style is built on the first call, with a red text colour, and the same instance is
   * returned afterwards.
   */
  public static CSSStyle getCriticalStyle()
  {
     if (s_criticalStyle == null)
     {
        CSSStyle style = new CSSStyle();
        style.setProperty("color", "#ff0000");
        s_criticalStyle = style;
     }
     return s_criticalStyle;
  }

  /**
  * bold style
  */
  private static CSSStyle s_boldStyle = null;
  /**
   * The style is built on the first call with a font family, bold weight, 10pt size and left
   * alignment, and the same instance is returned afterwards.
   */
  public static CSSStyle getBoldStyle()
  {
     if (s_boldStyle == null)
     {
        CSSStyle style = new CSSStyle();
        style.setProperty("font-family", "Arial, Helvetica, Geneva, sans-serif");
        style.setProperty("font-weight", "bold");
        style.setProperty("font-size", "10pt");
        style.setProperty("text-align", "left");
        s_boldStyle = style;
     }
     return s_boldStyle;
  }  
  
  
  /***********************************
   * Utility methods
   */
  
  static Class classForName(String className)
  {
    try
    {
      // ClassNotFoundException is rethrown as NoClassDefFoundError, which is unchecked. This lets
      // classForName be called inside field initializers and ternary expressions without a try
      // block.
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new java.lang.NoClassDefFoundError(e.getMessage());
    }
  }
}
