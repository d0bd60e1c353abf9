/*
 * Builds a FormValueBean and, after the inherited setup, sets its name, literal value and value
 * binding, each only when present. releaseBean clears the value fields so the handler can be
 * reused.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.form.FormValueBean;

public class FormValueTag extends UINodeTag {
    String value;
    String valueBinding;

    public String getValue() {
        return this.value;
    }

    public void setValue(String newValue) {
        this.value = newValue;
    }

    @Override
    public UINode createBean() {
        return new FormValueBean();
    }

    @Override
    public void initializeProperties() {
        super.initializeProperties();
        FormValueBean bean = (FormValueBean) getBean();
        if (getName() != null) {
            bean.setName(getName());
        }
        // value and valueBinding are applied independently, so a tag may set both; when it does,
        // setValue is called before setValueBinding.
        if (this.value != null) {
            bean.setValue(this.value);
        }
        if (this.valueBinding != null) {
            bean.setValueBinding(this.valueBinding);
        }
    }

    public String getValueBinding() {
        return this.valueBinding;
    }

    public void setValueBinding(String newValueBinding) {
        this.valueBinding = newValueBinding;
    }

    @Override
    public void releaseBean() {
        super.releaseBean();
        this.value = null;
        this.valueBinding = null;
    }
}
