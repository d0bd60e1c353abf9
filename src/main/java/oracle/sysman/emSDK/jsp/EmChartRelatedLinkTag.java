/*
 * JSP tag that creates an EmChartRelatedLinkBean and copies the tag's text and destination onto
 * it. Each setter stores either the literal string or, in its Binding form, a bound value parsed
 * from that string.
 */
package oracle.sysman.emSDK.jsp;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.jsps.tags.BaseUINodeTag;
import oracle.sysman.emSDK.chart.EmChartRelatedLinkBean;

public class EmChartRelatedLinkTag extends BaseUINodeTag {
    protected EmChartRelatedLinkBean bean;

    /**
     * Keeps the new bean in the field and returns it; any exception is printed and null is
     * returned.
     */
    protected MutableUINode createUINode() {
        try {
            bean = new EmChartRelatedLinkBean();
            return bean;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    
    public void setText(String value) {
        setAttributeValue(UIConstants.TEXT_ATTR, value);
    }

    public void setTextBinding(String value) { 
        setBoundAttributeValue(UIConstants.TEXT_ATTR, parseBoundValue(value));
    }

    public void setDestination(String value) {
        setAttributeValue(UIConstants.DESTINATION_ATTR, value);
    }

    public void setDestinationBinding(String value) { 
        setBoundAttributeValue(UIConstants.DESTINATION_ATTR, parseBoundValue(value));
    }

}
