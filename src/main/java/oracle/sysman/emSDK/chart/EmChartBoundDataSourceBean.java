package oracle.sysman.emSDK.chart;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Vector;

import oracle.cabo.ui.RenderingContext;

import org.apache.log4j.Category;

/**
 * A chart data source bean bound either to a data class and method
 * or to a ChartDataSource.
 * 
 */
public class EmChartBoundDataSourceBean extends EmChartDataSourceBean
{
  ////////////////////////////////////////////////////////////////////////////////////
  ////                  C O N S T R U C T O R     M E T H O D S                  ////
  ////////////////////////////////////////////////////////////////////////////////////
  public EmChartBoundDataSourceBean() throws Exception
  {
    super("boundChartDataSource");
  }
  
  /**
   * Initialize the chart data source
   */
  public void initDataSource(RenderingContext context)
    throws Exception
  {
    // use finally to make sure we set m_rCtx to null
    try
    {
      // The context is held only while resolving, so attribute getters can read it, and is cleared
      // in the finally block.
      m_rCtx = context;
      // this is the class and method for the data generation
      String className    = (String)getAttributeValue(context,CHARTDATACLASS_ATTR);
      String methodName   = (String)getAttributeValue(context,CHARTDATAMETHOD_ATTR);
      // A class and method pair takes precedence over a directly set data source.
      if ((className != null) && (methodName != null))
      {
        m_resolvedDataSource = initFromMethod(context,className,methodName);
      }
      else
      {
        
        Object attrDataSource = getAttributeValue(context, CHARTDATASOURCE_ATTR);
        if (attrDataSource == null)
          throw new Exception("Invalid BoundDataSource: no class, method or dataSource provided.");
        if (!(attrDataSource instanceof ChartDataSource))
          throw new Exception("Invalid BoundDataSource: dataSource provided is not a ChartDataSource.");
        m_resolvedDataSource = (ChartDataSource)attrDataSource;
        // A directly set data source is initialised again on every call.
        m_resolvedDataSource.init();
      }
    }
    finally
    {
      // avoid potential memory leak - remove our reference to rCtx
      m_rCtx = null;
    }
  }
  
  private ChartDataSource initFromMethod(RenderingContext context,
                               String className, String methodName)
    throws Exception
  {
    SimpleChartDataSource dataSource = null;
    try
    {
      Class  dataClass    = Class.forName(className);
      Class[] dataMethodParams = 
      {
        Class.forName("oracle.cabo.ui.RenderingContext"),
        Class.forName("oracle.sysman.emSDK.chart.EmChartBean")
      };
      // The data method must be public and take exactly a RenderingContext and an EmChartBean.
      Method dataMethod   = dataClass.getMethod(methodName, dataMethodParams);
      Class  dataMethodReturnClass = dataMethod.getReturnType();
      // The declared return type must be exactly Vector; a subclass is rejected.
      if (!dataMethodReturnClass.equals(Class.forName("java.util.Vector")))
        throw new Exception("method " + dataMethod + " does not return java.util.Vector");
      Object [] parameters = new Object[] {context,getChartBean()};
      // Passing null as the target means the method must be static.
      Vector data     = (Vector)(dataMethod.invoke(null, parameters));
      // An already resolved SimpleChartDataSource is reused and given the new data, so references
      // held elsewhere see the update.
      if (this.getChartDataSource() instanceof SimpleChartDataSource)
        dataSource = (SimpleChartDataSource)this.getChartDataSource();
      if (dataSource == null) // not yet created
      {
        dataSource = new SimpleChartDataSource(data);
      }
      else // reuse the existing datasource
      {
        dataSource.setData(data);
      }
      return dataSource;
    }
    catch (InvocationTargetException ie)
    {
      // For failures inside the data method, the message comes from the wrapped cause, not the
      // reflection wrapper.
      throw new Exception("Error initializing chart data source: "
                          + ie.getTargetException().toString());
    }
    catch (Exception e)
    {
      throw new Exception("Error initializing chart data source: "
                          + e.toString());
    }
  }
      

  ////////////////////////////////////////////////////////////////////////////////////
  ////                       P U B L I C   M E T H O D S                         ////
  ////////////////////////////////////////////////////////////////////////////////////
    
  /**
   * Set a hard coded datasource for this chart. It is only used
   * if the chartDataClass and chartDataMethod parameters are not both set.
   * @param ds the chart datasource
   */
  public void setChartDataSource(ChartDataSource ds)
  {
    setAttributeValue(CHARTDATASOURCE_ATTR, ds);
  }
  /**
   * Retrieves the resolved ChartDataSource used to provide data
   * to this chart.
   * @return the resolved ChartDataSource, or null if not yet resolved.
   */
  public ChartDataSource getChartDataSource()
  {
    // Null until initDataSource has succeeded or a data source was set directly.
    return (m_resolvedDataSource);
  }
  
  /**
   * Sets the resolved data source directly.
   * */
  public void setResolvedChartDataSource(ChartDataSource ds)
  {
    // Bypasses initDataSource; the given source is used as is, without calling init.
    m_resolvedDataSource = ds;
  }

  /**
   * Set the class that will be used to resolve the data supplied to this
   * chart.  A dataMethod must also be supplied; the data method must be
   * static, return a java.util.Vector and take a RenderingContext and an
   * EmChartBean as parameters.
   * @param cls the name of the data class
   */
  public void setDataClass(String cls)
  {
    setAttributeValue(CHARTDATACLASS_ATTR, cls);
  }
    
  /**
   * Retrieves the class string used to run a method that supplies the data
   * for this chart. The data class string is used in the resolution of
   * the chart's ChartDataSource
   * 
   * @return a String denoting the name of the data class 
   * 
   */ 
  public String getDataClass()
  {
    // m_rCtx is set only during initDataSource, so calls at other times read the attribute with a
    // null context.
    return (String)getAttributeValue(m_rCtx, CHARTDATACLASS_ATTR);
  }


  /**
   * Set the method that will be used to resolve the data supplied to this
   * chart if a data class is given.  If no class or method is given the
   * chart datasource is used instead.  The method MUST return a
   * java.util.Vector and take a RenderingContext and an EmChartBean as
   * parameters.
   * @param method the name of the data method
   */
  public void setDataMethod(String method)
  {
    setAttributeValue(CHARTDATAMETHOD_ATTR, method);
  }

    /**
     * Retrieves the name of the method used to provide data
     * to this chart. The data method string is used in the resolution of
     * the chart's ChartDataSource
     * 
     * @return a String denoting the name of the data method
     * 
     */
    public String getDataMethod()
    {
      return (String)getAttributeValue(m_rCtx, CHARTDATAMETHOD_ATTR);
    }

  ////////////////////////////////////////////////////////////////////////////////////
  ////              I N S T A N C E     V A R I A B L E S                         ////
  ////////////////////////////////////////////////////////////////////////////////////
  private static final Category s_log            = Category.getInstance(EmChartBoundDataSourceBean.boundDataSourceBeanClass == null ? (EmChartBoundDataSourceBean.boundDataSourceBeanClass = classForName("oracle.sysman.emSDK.chart.EmChartBoundDataSourceBean")) : EmChartBoundDataSourceBean.boundDataSourceBeanClass);
  private RenderingContext      m_rCtx;
  private HashMap               m_resolvedAttributes;
  private ChartDataSource       m_resolvedDataSource;
   // Statics
   static Class  boundDataSourceBeanClass;
 
   static Class classForName(String className) 
   {
      try 
      {
        return Class.forName(className);
      } 
      catch (ClassNotFoundException err) 
      {
         throw new NoClassDefFoundError(err.getMessage());
      }
   }

  
}
