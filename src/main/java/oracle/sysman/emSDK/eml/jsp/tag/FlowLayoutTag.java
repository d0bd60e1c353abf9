package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;

public class FlowLayoutTag extends MutableUINodeTag {
    @Override
    public UINode createBean() {
        // Tag whose bean is a FlowLayoutBean; all attribute and child handling is inherited.
        return new FlowLayoutBean();
    }
}
