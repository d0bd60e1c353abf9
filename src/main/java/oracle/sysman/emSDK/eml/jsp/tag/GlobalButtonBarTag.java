package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.nav.GlobalButtonBarBean;

public class GlobalButtonBarTag extends MutableUINodeTag {
    @Override
    public UINode createBean() {
        // Tag whose bean is a GlobalButtonBarBean; all attribute and child handling is inherited.
        return new GlobalButtonBarBean();
    }
}
