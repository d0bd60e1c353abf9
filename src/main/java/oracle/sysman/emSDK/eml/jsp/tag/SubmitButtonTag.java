/*
 * Builds a SubmitButtonBean with the current label as its caption. After LinkTag's own
 * initialization, it copies the form name, value, label, the inherited name and the unvalidated
 * flag onto the bean. The text attribute is an alias for label.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.form.SubmitButtonBean;

public class SubmitButtonTag  extends LinkTag {
    String formname;
    String value;
    /**
     * Default caption; the label and text attributes both write this same field.
     */
    String label = "Submit";
    String unvalidated;

    public String getFormName() { return formname; }
    public void setFormName(String newFormname) { formname = newFormname; }
    public String getValue() { return value; }
    public void setValue(String newValue) { value = newValue; }
    public String getLabel() { return label; }
    public void setLabel(String newLabel) { label = newLabel; }

    public String getText() { return label; }
    public void setText(String newText) { label = newText; }

    /**
     * The caption passed here is whatever label holds when the bean is created;
     * initializeProperties writes the current label again through setText.
     */
    public UINode createBean() { return new SubmitButtonBean(label); }

    public void initializeProperties()
    {
        super.initializeProperties();
        SubmitButtonBean bean = (SubmitButtonBean)getBean();
         if (formname != null)
            bean.setFormName(formname);

         if (value != null)
            bean.setValue(value);
        if (label != null)
            bean.setText(label);
    
        if (getName() != null)
            bean.setName(getName());
    
        if (unvalidated != null)
            bean.setUnvalidated(unvalidated.equalsIgnoreCase("true"));
    }

    public String getUnvalidated()      { return unvalidated; }
    public void setUnvalidated(String newUnvalidated) { unvalidated = newUnvalidated; }

    public void releaseBean() {
        super.releaseBean();
        formname = null;
        value = null;
        // Set back to the default rather than to null, so a later use still shows "Submit" unless
        // a label is given.
        label = "Submit";
        unvalidated = null;
    }
}
