/*
 * Creates an EmChartBoundDataSourceBean and fills in its data class, data method and chart data
 * source from tag attributes or from values looked up through Utils. doEndTag first resolves
 * dataClass, dataMethod and chartDataSource using the inherited beanKey, then defers to the
 * parent's end processing. initializeProperties copies whichever of those three fields are
 * non-null into the bean before calling the parent's initializeProperties. init and release clear
 * every field so a reused handler starts empty.
 */
package oracle.sysman.emSDK.eml.jsp.tlb;

import javax.servlet.jsp.JspException;

import oracle.cabo.ui.UINode;
import oracle.sysman.emSDK.chart.ChartDataSource;
import oracle.sysman.emSDK.chart.EmChartBoundDataSourceBean;

import org.apache.log4j.Category;

/**
 * Custom tag to insert an EmChartBoundDataSourceBean.
 */

public class EmChartBoundDataSourceTag extends EmChartDataSourceTag
{
   /**
    * A construction failure is logged with its stack trace and yields null instead of an
    * exception, so the caller receives no node.
    */
   public UINode createBean()
   {
      UINode node = null;
      try
      {
         node = new EmChartBoundDataSourceBean();
      }
      catch(Exception e)
      {
         m_log.error("EmChartBoundDataSourceTag.createBean Exception: "+e.getMessage(), e);
      }
      return(node);
   }

   // 
   // Get/Set Methods
   //
   public String getDataClass()
   {
      return this.dataClass;
   }
   public void setDataClass(String dataClass)
   {
      this.dataClass = dataClass;
   }
   public String getDataClassKey()
   {
      return this.dataClassKey;
   }
   public void setDataClassKey(String dataClassKey)
   {
      this.dataClassKey = dataClassKey;
   }
   public String getDataClassProp()
   {
      return this.dataClassProp;
   }
   public void setDataClassProp(String dataClassProp)
   {
      this.dataClassProp = dataClassProp;
   }
   public String getDataMethod()
   {
      return this.dataMethod;
   }
   public void setDataMethod(String dataMethod)
   {
      this.dataMethod = dataMethod;
   }
   public String getDataMethodKey()
   {
      return this.dataMethodKey;
   }
   public void setDataMethodKey(String dataMethodKey)
   {
      this.dataMethodKey = dataMethodKey;
   }
   public String getDataMethodProp()
   {
      return this.dataMethodProp;
   }
   public void setDataMethodProp(String dataMethodProp)
   {
      this.dataMethodProp = dataMethodProp;
   }
   public String getChartDataSourceKey()
   {
      return this.chartDataSourceKey;
   }
   public void setChartDataSourceKey(String chartDataSourceKey)
   {
      this.chartDataSourceKey = chartDataSourceKey;
   }
   public String getChartDataSourceProp()
   {
      return this.chartDataSourceProp;
   }
   public void setChartDataSourceProp(String chartDataSourceProp)
   {
      this.chartDataSourceProp = chartDataSourceProp;
   }
   public ChartDataSource getChartDataSource()
   {
      return this.chartDataSource;
   }
   public void setChartDataSource(ChartDataSource chartDataSource)
   {
      this.chartDataSource = chartDataSource;
   }   

   // 
   // Basic Tag Methods
   //
   public EmChartBoundDataSourceTag()
   {
      super();
      init();
   }

   /**
    * Calls super.init first so inherited state is also reset, then clears every attribute of this
    * tag. The constructor and release share this one reset path.
    */
   public void init()
   {
      super.init();
      this.dataClass       = null;
      this.dataClassKey    = null;
      this.dataClassProp   = null;
      this.dataMethod      = null;
      this.dataMethodKey   = null;
      this.dataMethodProp  = null;
      this.chartDataSource = null;
      this.chartDataSourceKey = null;
      this.chartDataSourceProp = null;
   }

   /**
    * Clears the fields after the parent's release so a pooled instance carries no attributes into
    * its next use.
    */
   public void release()
   {
      super.release();
      init();
   }

   /**
    * The null checks leave the bean's own values in place for attributes never supplied. The
    * parent's properties are applied only after these three.
    */
   public void initializeProperties()
   {
      EmChartBoundDataSourceBean bds = (EmChartBoundDataSourceBean)getBean();

      if (this.dataClass != null)
      {
         bds.setDataClass(this.dataClass);
      }
      if (this.dataMethod != null)
      {
         bds.setDataMethod(this.dataMethod);
      }
      if (this.chartDataSource != null)
      {
         bds.setChartDataSource(this.chartDataSource);
      }
      super.initializeProperties();
   }

   /**
    * Each call hands Utils the page context, this tag, beanKey and an attribute name for dataClass
    * and dataMethod. This happens before super.doEndTag so the fields are filled when the
    * inherited processing runs.
    */
   public int doEndTag() throws JspException
   {
      // bind custom tag properties (attributes) to the custom tag context
      Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey, 
                               "dataClass");
      Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey, 
                               "dataMethod");

      Object chartDataSourceTemp = Utils.getAttributeBoundValue(pageContext, this, beanKey, 
                               "chartDataSource");
      // A null lookup leaves any value already set untouched. A non-null result must be a
      // ChartDataSource, or the cast throws ClassCastException.
      if(chartDataSourceTemp != null)
         setChartDataSource((ChartDataSource)chartDataSourceTemp);
      
      return super.doEndTag();
   }
   
   // Members
   private String dataClass;
   private String dataClassKey;
   private String dataClassProp;
   private String dataMethod;
   private String dataMethodKey;
   private String dataMethodProp;
   private ChartDataSource chartDataSource;
   private String chartDataSourceKey;
   private String chartDataSourceProp;

   /**
    * Shared logger for the whole class, used when bean creation fails.
    */
   private static final Category m_log = Category.getInstance(EmChartBoundDataSourceTag.class);

}
