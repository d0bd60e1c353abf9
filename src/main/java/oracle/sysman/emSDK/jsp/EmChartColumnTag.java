/*
 * JSP tag that configures one chart column through an EmChartColumnBean. Most attributes come in
 * pairs: one setter stores the string as given, and a Binding setter stores a parsed bound value
 * under the same key for later evaluation. The column-name list and the key-value list exist only
 * as bindings. doEndTag evaluates them against the page's rendering context and pushes the
 * resulting lists into the bean before the base end-tag handling runs.
 */
package oracle.sysman.emSDK.jsp;

import java.util.ArrayList;

import javax.servlet.jsp.JspException;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.jsps.tags.BaseUINodeTag;
import oracle.sysman.emSDK.chart.EmChartColumnBean;
import oracle.sysman.emSDK.chart.EmChartConstants;

public class EmChartColumnTag extends BaseUINodeTag
{

  /**
   * Handle on the node made by createUINode with its concrete type, needed for setColumnNames and
   * setKeyValueList in doEndTag.
   */
  protected EmChartColumnBean bean;

  public EmChartColumnTag()
  {
    // do nothing
  }

  protected MutableUINode createUINode()
  {
    try
    {
      bean = new EmChartColumnBean();

      return bean;
    }
    catch(Exception e)
    {
      // very bad.  There should not be an exception here
      e.printStackTrace();
      return null;
    }
  }

  /**
   * Stores the string under the standard UIX rendered key; the tag itself does not convert it to a
   * boolean.
   */
  public void setRendered(String s)
  {
    setAttributeValue(UIConstants.RENDERED_ATTR, s);
  }

  public void setRenderedBinding(String s)
  {
    setBoundAttributeValue(UIConstants.RENDERED_ATTR, parseBoundValue(s));
  }
  
  public void setIsKey(String s)
  {
    setAttributeValue(EmChartConstants.ISKEYCOLUMN_ATTR, s);
  }

  public void setIsKeyBinding(String s)
  {
    setBoundAttributeValue(EmChartConstants.ISKEYCOLUMN_ATTR, parseBoundValue(s));
  }

  public void setDisplayLabel(String s)
  {
    setAttributeValue(EmChartConstants.DISPLAYLABEL_ATTR, s);
  }

  public void setDisplayLabelBinding(String s)
  {  
    setBoundAttributeValue(EmChartConstants.DISPLAYLABEL_ATTR, parseBoundValue(s));
  }

  /**
   * Values such as the source index are kept as raw strings; any parsing is left to the bean.
   */
  public void setSourceIndex(String s)
  {
    setAttributeValue(EmChartConstants.SOURCEINDEX_ATTR, s);
  }

  public void setSourceIndexBinding(String s)
  {  
    setBoundAttributeValue(EmChartConstants.SOURCEINDEX_ATTR, parseBoundValue(s));
  }

  public void setItemColor(String s)
  {
    setAttributeValue(EmChartConstants.ITEMCOLOR_ATTR, s);
  }

  public void setItemColorBinding(String s)
  {  
    setBoundAttributeValue(EmChartConstants.ITEMCOLOR_ATTR, parseBoundValue(s));
  }
  
  public void setIsTimeColumn(String s)
  {
    setAttributeValue(EmChartConstants.ISTIMECOLUMN_ATTR, s);
  }

  public void setIsTimeColumnBinding(String s)
  {  
    setBoundAttributeValue(EmChartConstants.ISTIMECOLUMN_ATTR, parseBoundValue(s));
  }

  public void setColumnName(String s)
  {
    setAttributeValue(EmChartConstants.SOURCENAME_ATTR, s);
  }

  public void setColumnNameBinding(String s)
  {
    setBoundAttributeValue(EmChartConstants.SOURCENAME_ATTR, parseBoundValue(s));
  }
  
  public void setMetricName(String s)
  {
    setAttributeValue(EmChartConstants.METRICNAME_ATTR, s);
  }

  public void setMetricNameBinding(String s)
  {
    setBoundAttributeValue( EmChartConstants.METRICNAME_ATTR, parseBoundValue(s));
  }  

  /**
   * There is no literal setter for this list, only the binding, which doEndTag resolves.
   */
  public void setColumnNameListBinding(String s)
  {
    setBoundAttributeValue(EmChartConstants.SOURCENAMELIST_ATTR, parseBoundValue(s));
  }// setColumnNameListBinding
  
  public void setKeyValueListBinding(String s)
  {
    setBoundAttributeValue(EmChartConstants.KEYVALUELIST_ATTR, parseBoundValue(s));
  }
  
  /**
   * Neither index is range-checked here, and the tag does not compare min with max.
   */
  public void setMinColumnIndex(String s)
  {
    setAttributeValue( EmChartConstants.MINCOLINDEX_ATTR, s);
  }
  
  public void setMinColumnIndexBinding(String s)
  {
    setBoundAttributeValue( EmChartConstants.MINCOLINDEX_ATTR, parseBoundValue(s));
  }
  
  public void setMaxColumnIndex(String s)
  {
    setAttributeValue( EmChartConstants.MAXCOLINDEX_ATTR, s);
  }
  
  public void setMaxColumnIndexBinding(String s)
  {
    setBoundAttributeValue( EmChartConstants.MAXCOLINDEX_ATTR, parseBoundValue(s));
  }

  public void setIsSubchart(String s)
  {
    setAttributeValue( EmChartConstants.ISSUBCHART_ATTR, s);
  }
  
  public void setIsSubchartBinding(String s)
  {
    setBoundAttributeValue( EmChartConstants.ISSUBCHART_ATTR, parseBoundValue(s));
  }

  public void setIsYAxis2(String s)
  {
    setAttributeValue( EmChartConstants.ISYAXIS2_ATTR, s);
  }
  
  public void setIsYAxis2Binding(String s)
  {
    setBoundAttributeValue( EmChartConstants.ISYAXIS2_ATTR, parseBoundValue(s));
  }
  
  public int doEndTag() throws JspException
  {
    RenderingContext rContext = EmChartTag.__getRenderingContext(getPageContext(), true);
    // The check without a context only tells whether a binding was set; the value is then computed
    // with the rendering context. A result that is not an ArrayList fails the cast, and null
    // leaves the bean's columns unchanged.
    if ( bean.getAttributeValue( EmChartConstants.SOURCENAMELIST_ATTR) !=null )
    {
      ArrayList columns = 
        (ArrayList) bean.getAttributeValue( rContext, EmChartConstants.SOURCENAMELIST_ATTR);
      if ( columns != null )
      {
        bean.setColumnNames( columns );
      }
    }
    // Key values follow the same pattern; both lists are applied before super.doEndTag runs.
    if ( bean.getAttributeValue( EmChartConstants.KEYVALUELIST_ATTR) != null )
    {
      ArrayList keyValues =
        (ArrayList) bean.getAttributeValue( rContext, EmChartConstants.KEYVALUELIST_ATTR);
        if ( keyValues != null )
        {
          bean.setKeyValueList( keyValues );
        }
    }
    return super.doEndTag();
  }
}
