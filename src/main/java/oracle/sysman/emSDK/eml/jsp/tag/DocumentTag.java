/*
 * Tag whose bean is a plain DocumentBean; all attribute handling is inherited.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.DocumentBean;

public class DocumentTag extends MutableUINodeTag {
    @Override
    public UINode createBean() {
        return new DocumentBean();
    }
}
