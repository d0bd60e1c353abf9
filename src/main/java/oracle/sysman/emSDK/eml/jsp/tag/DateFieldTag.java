/*
 * Text input tag whose bean is a DateFieldBean; all TextInputTag handling is inherited unchanged.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.form.DateFieldBean;

public class DateFieldTag extends TextInputTag {
    @Override
    public UINode createBean() {
        return new DateFieldBean();
    }
}
