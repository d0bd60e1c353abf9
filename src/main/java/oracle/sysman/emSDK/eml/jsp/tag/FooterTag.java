package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.nav.FooterBean;

public class FooterTag extends MutableUINodeTag {
    @Override
    public UINode createBean() {
        // Tag whose bean is a FooterBean; all attribute and child handling is inherited.
        return new FooterBean();
    }
}
