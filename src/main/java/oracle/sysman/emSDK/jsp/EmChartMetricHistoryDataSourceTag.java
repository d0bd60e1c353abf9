package oracle.sysman.emSDK.jsp;

import oracle.cabo.ui.MutableUINode;
import oracle.sysman.emSDK.chart.EmChartConstants;
import oracle.sysman.emSDK.chart.EmChartMetricHistoryDataSourceBean;

/**
 *  Corresponding Tag class for EmChartMetricHistoryDataSourceBean.
 */
public class EmChartMetricHistoryDataSourceTag extends EmChartDataSourceTag {

    /**
     * This field is separate from any bean field in EmChartDataSourceTag, and createUINode assigns
     * only this one.
     */
    protected EmChartMetricHistoryDataSourceBean bean;

    /**
     * Prints the stack trace and returns null if the bean cannot be built.
     */
    protected MutableUINode createUINode() {
        try {
            bean = new EmChartMetricHistoryDataSourceBean();
            return bean;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     *  Sets the target attribute for the tag.
     */
    public void setTarget(String value) {
        setAttributeValue(EmChartConstants.TARGET_ATTR, value);
    }

    /**
     *  Sets the target attribute for the tag as a bound value.
     */
    public void setTargetBinding(String value) {
        // Each setter has a Binding form, which stores the parsed binding expression instead of
        // the literal string.
        setBoundAttributeValue(EmChartConstants.TARGET_ATTR,parseBoundValue(value));
    }

    /**
     *  Sets the targetType attribute for the tag.
     */
    public void setTargetType(String value) {
        setAttributeValue(EmChartConstants.TARGETTYPE_ATTR, value);
    }

    /**
     *  Sets the targetType attribute for the tag as a bound value.
     */
    public void setTargetTypeBinding(String value) {
        setBoundAttributeValue(EmChartConstants.TARGETTYPE_ATTR,parseBoundValue(value));
    }

    /**
     *  Sets the targetList attribute for the tag as a bound value.
     */
    public void setTargetListBinding(String value) {
        // The targetList attribute can only be given as a binding, so there is no literal setter
        // for it.
        setBoundAttributeValue(EmChartConstants.TARGETLIST_ATTR,parseBoundValue(value));
    }

    /**
     *  Sets the timeContext attribute for the tag.
     */
    public void setTimeContext(String value) {
        // The value is stored as the literal string, and any conversion is left to the bean.
        setAttributeValue(EmChartConstants.TIMECONTEXT_ATTR, value);
    }

    /**
     *  Sets the timeContext attribute for the tag as a bound value.
     */
    public void setTimeContextBinding(String value) {
        setBoundAttributeValue(EmChartConstants.TIMECONTEXT_ATTR,parseBoundValue(value));
    }

    /**
     *  Sets the groupByTarget attribute for the tag.
     */
    public void setGroupByTarget(String value) {
        setAttributeValue(EmChartConstants.GROUPBYTARGET_ATTR, value);
    }

    /**
     *  Sets the groupByTarget attribute for the tag as a bound value.
     */
    public void setGroupByTargetBinding(String value) {
        setBoundAttributeValue(EmChartConstants.GROUPBYTARGET_ATTR,parseBoundValue(value));
    }

}
