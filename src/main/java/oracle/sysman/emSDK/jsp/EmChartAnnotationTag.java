/*
 * JSP tag that creates an EmChartAnnotationBean and forwards the annotation class, method and data
 * source attributes to it, each either as a literal or as a parsed binding. The data source is
 * handled differently: at end tag it is resolved against the page's rendering context and handed
 * to the bean directly.
 */
package oracle.sysman.emSDK.jsp;

import javax.servlet.jsp.JspException;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.jsps.tags.BaseUINodeTag;
import oracle.sysman.emSDK.chart.EmChartAnnotationBean;
import oracle.sysman.emSDK.chart.EmChartAnnotationDataSource;
import oracle.sysman.emSDK.chart.EmChartConstants;

public class EmChartAnnotationTag extends BaseUINodeTag
{
  /**
   * Kept with its concrete type so that doEndTag can call setAnnotationDataSource; assigned in
   * createUINode.
   */
  protected EmChartAnnotationBean bean;

  public EmChartAnnotationTag()
  {
    // do nothing
  }

  protected MutableUINode createUINode()
  {
    try
    {
       bean = new EmChartAnnotationBean();
      
      return bean;
    }
    catch(Exception e)
    {
      // very bad.  There should not be an exception here
      e.printStackTrace();
      return null;
    }
  }

  public void setAnnotationClass(String s)
  {
    setAttributeValue(EmChartConstants.ANNOTATIONCLASS_ATTR, s);
  }

  public void setAnnotationClassBinding(String s)
  {
    setBoundAttributeValue(EmChartConstants.ANNOTATIONCLASS_ATTR, parseBoundValue(s));
  }

  public void setAnnotationMethod(String s)
  {
    setAttributeValue(EmChartConstants.ANNOTATIONMETHOD_ATTR, s);
  }

  public void setAnnotationMethodBinding(String s)
  {
    setBoundAttributeValue(EmChartConstants.ANNOTATIONMETHOD_ATTR, parseBoundValue(s));
  }

  public void setAnnotationDataSourceBinding(String s)
  {
    setBoundAttributeValue(EmChartConstants.ANNOTATIONDATASOURCE_ATTR, parseBoundValue(s));
  }
  
  public int doEndTag() throws JspException
  {
    RenderingContext rContext = EmChartTag.__getRenderingContext(getPageContext(), true);
    // The lookup without a context only tests whether a data source was set at all; the bound
    // value is then evaluated with the rendering context. It must resolve to an
    // EmChartAnnotationDataSource or the cast throws, and a null result leaves the bean as it was.
    if (bean.getAttributeValue( EmChartConstants.ANNOTATIONDATASOURCE_ATTR) != null )
    {
      EmChartAnnotationDataSource ds = 
          (EmChartAnnotationDataSource)bean.getAttributeValue( rContext, EmChartConstants.ANNOTATIONDATASOURCE_ATTR);
      if ( ds != null )
      {
        bean.setAnnotationDataSource( ds );
      }
    }
    return super.doEndTag();
  }  
}
