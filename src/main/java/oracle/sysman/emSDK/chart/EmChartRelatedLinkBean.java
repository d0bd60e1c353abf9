/*
 * Represents a related link as a web bean that carries text and destination attributes under the
 * element name relatedLink. The second constructor copies every attribute of an existing UINode,
 * evaluated in the given rendering context, onto the new bean.
 */
package oracle.sysman.emSDK.chart;

import java.util.Enumeration;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BaseWebBean;

public class EmChartRelatedLinkBean extends BaseWebBean implements EmChartConstants
{
  public EmChartRelatedLinkBean() throws Exception
  {
    super("http://emchart.us.oracle.com/ui", "relatedLink", null);
  }

  public EmChartRelatedLinkBean(RenderingContext context, UINode node) throws Exception
  {
    super("http://emchart.us.oracle.com/ui", "relatedLink", null);

    setAttributes(context, node);
  }

  private void setAttributes(RenderingContext context, UINode node) throws Exception
  {
    // Each value is read from node with context and stored on this bean under the same
    // AttributeKey.
    Enumeration e = node.getAttributeNames(context);
    AttributeKey key;
    Object value;

    while (e.hasMoreElements ( ))
    {
      key = (AttributeKey) e.nextElement ( );
      value = node.getAttributeValue(context, key);
      setAttributeValue(key, value);
    }
  }


  public void setText(String text)
  {
    setAttributeValue(UIConstants.TEXT_ATTR, text);
  }

  public String getText() 
  { 
    // The value is cast to String, so a text attribute of another type throws ClassCastException.
    return (String) getAttributeValue(UIConstants.TEXT_ATTR);
  }


  public void setDestination(String dest)
  {
    setAttributeValue(UIConstants.DESTINATION_ATTR, dest);
  }

  public String getDestination() 
  { 
    return (String) getAttributeValue(UIConstants.DESTINATION_ATTR);
  }
}
