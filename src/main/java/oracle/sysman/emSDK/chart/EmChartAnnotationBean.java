package oracle.sysman.emSDK.chart;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.util.Vector;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.beans.BaseWebBean;

import org.apache.log4j.Category;

public class EmChartAnnotationBean extends BaseWebBean 
implements EmChartConstants
{

	  public EmChartAnnotationBean()
	    throws Exception
	  {
	    super("http://emchart.example/ui","annotation",null);
	  }


	  /**
	   * Set a fixed annotation datasource - setting this
	   * will override the annotationClass and annotationMethod parameters.
	   * @param ds the annotation datasource
	   */
	  public void setAnnotationDataSource(EmChartAnnotationDataSource ds)
	  {
	    setAttributeValue(ANNOTATIONDATASOURCE_ATTR, ds);
	  }
	  
	  /**
	   * Retrieves the AnnotationDataSource used to provide data
	   * to this chart.
	   * @return the annotation datasource, or null if none is set
	   */
	  public EmChartAnnotationDataSource getAnnotationDataSource()
	  {
	    // m_rCtx is cleared after each resolution, so outside that window the attribute is read
	    // with a null context.
	    Object value = getAttributeValue(m_rCtx, ANNOTATIONDATASOURCE_ATTR);
	    
	    if (value instanceof EmChartAnnotationDataSource)
	      return ((EmChartAnnotationDataSource)value);
	    else
	      return null;
	  }

	  /**
	   * @return Annotation datasource initialised from the annotation datasource,
	   * or if not set, from the annotation method of the annotation class.
	   * If these are not available null is returned.
	   */

	  protected EmChartAnnotationDataSource getResolvedAnnotationDataSource()
	    throws Exception
	  {
	    
	    // if we've done a resolution already, use it
	    if (m_annotationDataSource != null)
	      return m_annotationDataSource;

	    //use finally to make sure we set m_rCtx to null
	    try
	    {
	      EmChartAnnotationDataSource ds = getAnnotationDataSource();

	      // An explicitly set data source wins over the class and method attributes.
	      if (ds != null)
	      {
	        m_annotationDataSource = ds;
	        return m_annotationDataSource;
	      }

	      // otherwise create it using the property methods
	     
	      String className = getAnnotationClass();
	      String methodName = getAnnotationMethod();
	      
	      // Both a class and a method name are needed; with either missing there are no
	      // annotations and nothing is cached.
	      if (className == null || methodName == null)
	        return null;

	      try
	      {
	        Class mapClass = Class.forName(className);
	        // The annotation method must be public static and take exactly these three parameter
	        // types in this order.
	        Class[] mapMethodParams = 
      	    {
      	          Class.forName("oracle.cabo.ui.RenderingContext"),
 	         Class.forName("oracle.sysman.emSDK.chart.EmChartBean"),

 	     // note that we pass the chart data as a Vector
 	     Class.forName("java.util.Vector")

        };
        Method mapMethod    = mapClass.getMethod(methodName, mapMethodParams);

        // Needs setChartBean to have been called and the chart data source already resolved, or
        // this throws and is reported as an annotation error.
        Vector dataByKeys = m_chartBean.getDataSource().getChartDataSource().getData();	   
        Object[] parameters = new Object[] 
          {
            m_rCtx, 
            m_chartBean,
            dataByKeys
          };
        // we assume a return type of EmChartAnnotationItem[] without checking it
        EmChartAnnotationItem[] dataItems =  (EmChartAnnotationItem[])mapMethod.invoke(null, parameters);
        // If the method returns another type, the cast fails and is rethrown as an annotation
        // error.
        m_annotationDataSource = new EmChartAnnotationDataSource(dataItems);
        return (m_annotationDataSource);
   
     }
     catch (Exception e)
     {
        // Only the message text of the cause is kept; its stack trace is lost.
        throw new Exception("Error getting Annotation items: " + e.toString());
      }
    }
    finally
    {
      // avoid potential memory leak - remove our reference to rCtx
      m_rCtx = null;
     }
  }
 
  public void setChartBean(EmChartBean bean)
  { m_chartBean = bean; }
  
  
  public void setAnnotationClass(String cls)
  {
    setAttributeValue(ANNOTATIONCLASS_ATTR, cls);
  }

  public String getAnnotationClass()
  {
    return (String)getAttributeValue(m_rCtx, ANNOTATIONCLASS_ATTR);
  }

  
  public void setAnnotationMethod(String method)
  {
    setAttributeValue(ANNOTATIONMETHOD_ATTR, method);
     
  }

    public String getAnnotationMethod()
    {
      return (String)getAttributeValue(m_rCtx, ANNOTATIONMETHOD_ATTR);
    }

    /**
     * Any failure is logged and null is returned, so callers must treat null as no annotations.
     */
    public EmChartAnnotationItem[] getAnnotations()
    {
       EmChartAnnotationItem[] items = null;

       try
       {
         EmChartAnnotationDataSource ds = getResolvedAnnotationDataSource();

         if (ds != null)
         {
	    items = ds.getDataItems();
         } 
      } 
      catch (Exception e)
      {
            s_log.error("Exception while adding Annotations",e);
      }
    return items;

    }
    // Statics
    static Class  annotationBeanClass               = null;
    /**
     * The class object is cached in a static field so it is looked up only once.
     */
    private static final Category s_log              = Category.getInstance(annotationBeanClass == null ? (annotationBeanClass = classForName("oracle.sysman.emSDK.chart.EmChartAnnotationBean")) : annotationBeanClass);
    // Instance Variables
    private ByteArrayOutputStream m_chartImage;
    private EmChartBean m_chartBean;
    private RenderingContext m_rCtx;

    private EmChartAnnotationDataSource  m_annotationDataSource;
    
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
