/*
 * JSP tag for an EmChartRtDataSourceBean that copies its page attributes onto the bean node. Each
 * setter stores either a literal string or, in its Binding form, a bound value parsed from the
 * string. Metric context can only be given as a bound value.
 */
package oracle.sysman.emSDK.jsp;

import oracle.cabo.ui.MutableUINode;
import oracle.sysman.emSDK.chart.EmChartConstants;
import oracle.sysman.emSDK.chart.EmChartRtDataSourceBean;

/**
 *  Corresponding Tag class for EmChartRtDataSourceBean.
 *
 */
public class EmChartRtDataSourceTag extends EmChartDataSourceTag {

    /**
     * Set by createUINode, giving this class a typed reference to the node that the attribute
     * setters fill.
     */
    protected EmChartRtDataSourceBean bean;

    /**
     * Any exception from the constructor is printed, and null is returned instead of being thrown.
     */
    protected MutableUINode createUINode() {
        try {
            bean = new EmChartRtDataSourceBean();
            return bean;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void setMetricId(String value) {
        setAttributeValue(EmChartConstants.METRICID_ATTR, value);
    }

    /**
     * The Binding variants pass the string through parseBoundValue, so the attribute holds a bound
     * value instead of the literal text.
     */
    public void setMetricIdBinding(String value) { 
        setBoundAttributeValue(EmChartConstants.METRICID_ATTR, parseBoundValue(value));
    }

    /**
     * Metric context has no literal setter, so it can only be supplied through a bound value.
     */
    public void setMetricContextBinding(String value) { 
        setBoundAttributeValue(EmChartConstants.METRICCONTEXT_ATTR, parseBoundValue(value));
    }

    public void setUsername(String value) {
        setAttributeValue(EmChartConstants.USERNAME_ATTR, value);
    }

    public void setUsernameBinding(String value) { 
        setBoundAttributeValue(EmChartConstants.USERNAME_ATTR, parseBoundValue(value));
    }

    public void setPassword(String value) {
        setAttributeValue(EmChartConstants.PASSWORD_ATTR, value);
    }

    public void setPasswordBinding(String value) { 
        setBoundAttributeValue(EmChartConstants.PASSWORD_ATTR, parseBoundValue(value));
    }

    public void setCredentials(String value) {
        setAttributeValue(EmChartConstants.CREDENTIALS_ATTR, value);
    }

    public void setCredentialsBinding(String value) { 
        setBoundAttributeValue(EmChartConstants.CREDENTIALS_ATTR, parseBoundValue(value));
    }

    public void setEmdUrl(String value) {
        setAttributeValue(EmChartConstants.EMDURL_ATTR, value);
    }

    public void setEmdUrlBinding(String value) { 
        setBoundAttributeValue(EmChartConstants.EMDURL_ATTR, parseBoundValue(value));
    }

    public void setEmdLocation(String value) {
        setAttributeValue(EmChartConstants.EMDLOCATION_ATTR, value);
    }

    public void setEmdLocationBinding(String value) { 
        setBoundAttributeValue(EmChartConstants.EMDLOCATION_ATTR, parseBoundValue(value));
    }

    /**
     * The interval is kept as the raw string, and this tag does no numeric parsing.
     */
    public void setCollectionInterval(String value) {
        setAttributeValue(EmChartConstants.COLLECTIONINTERVAL_ATTR, value);
    }

    public void setCollectionIntervalBinding(String value) { 
        setBoundAttributeValue(EmChartConstants.COLLECTIONINTERVAL_ATTR, parseBoundValue(value));
    }


}
