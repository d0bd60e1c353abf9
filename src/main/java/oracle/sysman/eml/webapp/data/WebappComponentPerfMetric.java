/*
 * Correlation metric standing for one component type's availability; it is built disabled and
 * reports itself as external. Its id joins the type with AVAILABILITY, so type host gives
 * hostAVAILABILITY. Its label and description are both the localized COMPONENT_TYPE_AVAILABILITY
 * message filled with the type's label.
 */
package oracle.sysman.eml.webapp.data;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.webapp.WebappDataAccessException;
import oracle.sysman.eml.webapp.WebappStr;

class WebappComponentPerfMetric extends WebappCorrelateMetric {

    private WebappTargetType type;

    public WebappComponentPerfMetric(WebappTargetType type) {
        this.type = type;
        enabled = false;
    }

    public boolean isExternal() {
        return true;
    }     

    public String getId() {
        return new StringBuffer().append(type.getType()).append("AVAILABILITY").toString();
    }

    public String getLabel(PageInfo pageInfo) {
        return WebappStr.getMessage(pageInfo, "COMPONENT_TYPE_AVAILABILITY", new String[] {
            type.getLabel()
        });
    }

    public String getDescription(PageInfo pageInfo) {
        return getLabel(pageInfo);
    }

    public WebappCorrelateMetricData prepareData(PageInfo pageInfo, WebappTimeContext timeContext, String tsDest) throws WebappDataAccessException {
        return null;
    }
}
