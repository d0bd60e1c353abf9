/*
 * Creates a DataScopeBean and also publishes it as a page-scope attribute under this tag's id, so
 * later code on the page can reach it.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.DataScopeBean;

public class DataScopeTag extends MutableUINodeTag {
    @Override
    public UINode createBean() {
        DataScopeBean bean = new DataScopeBean();
        this.pageContext.setAttribute(getId(), bean);
        return bean;
    }
}
