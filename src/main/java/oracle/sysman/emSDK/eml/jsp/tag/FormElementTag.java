/*
 * Abstract base for form control tags: it holds the attributes that form elements share and copies
 * them onto the subclass's FormElementBean. Subclasses supply the bean through createBean.
 * initializeProperties runs the inherited setup and then applies each non-null attribute.
 * releaseBean resets every field, so a reused handler carries nothing over.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.form.FormElementBean;

public abstract class FormElementTag extends MutableUINodeTag {
    String disabled;
    String readOnly;
    String onFocus;
    String onBlur;
    String width;
    String height;
    private String id = null;
    private String shortDesc = null;
    private String styleClass = null;

    public String getDisabled() {
        return this.disabled;
    }

    public void setDisabled(String newDisabled) {
        this.disabled = newDisabled;
    }

    public String getReadOnly() {
        return this.readOnly;
    }

    public void setReadOnly(String newReadOnly) {
        this.readOnly = newReadOnly;
    }

    public String getOnFocus() {
        return this.onFocus;
    }

    public void setOnFocus(String newOnFocus) {
        this.onFocus = newOnFocus;
    }

    public String getOnBlur() {
        return this.onBlur;
    }

    public void setOnBlur(String newOnBlur) {
        this.onBlur = newOnBlur;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String newID) {
        this.id = newID;
    }

    public String getShortDesc() {
        return this.shortDesc;
    }

    public void setShortDesc(String newShortDesc) {
        this.shortDesc = newShortDesc;
    }

    public String getStyleClass() {
        return this.styleClass;
    }

    public void setStyleClass(String newStyleClass) {
        this.styleClass = newStyleClass;
    }

    @Override
    public void releaseBean() {
        // Resets all nine attributes after the inherited release, including the private id,
        // shortDesc and styleClass.
        super.releaseBean();
        this.disabled = null;
        this.readOnly = null;
        this.onFocus = null;
        this.onBlur = null;
        this.id = null;
        this.width = null;
        this.height = null;
        this.shortDesc = null;
        this.styleClass = null;
    }

    @Override
    public void initializeProperties() {
        super.initializeProperties();
        FormElementBean bean = (FormElementBean) getBean();
        // Boolean attributes are compared case-insensitively with "true". "TRUE" disables the
        // element, while "yes" or "1" set disabled to false instead of leaving it unset.
        if (this.disabled != null) {
            bean.setDisabled(this.disabled.equalsIgnoreCase("true"));
        }
        // The name is read through getName, since this class holds no name field of its own.
        String name = getName();
        if (name != null) {
            bean.setName(name);
        }
        if (this.readOnly != null) {
            bean.setReadOnly(this.readOnly.equalsIgnoreCase("true"));
        }
        if (this.onFocus != null) {
            bean.setOnFocus(this.onFocus);
        }
        if (this.onBlur != null) {
            bean.setOnBlur(this.onBlur);
        }
        if (this.id != null) {
            bean.setID(this.id);
        }
        if (this.shortDesc != null) {
            bean.setShortDesc(this.shortDesc);
        }
        if (this.styleClass != null) {
            bean.setStyleClass(this.styleClass);
        }
        // Width and height have no typed setters here, so they are stored as raw attribute values
        // under the UIConstants keys, exactly as the strings were given.
        if (this.width != null) {
            bean.setAttributeValue(UIConstants.WIDTH_ATTR, this.width);
        }
        if (this.height != null) {
            bean.setAttributeValue(UIConstants.HEIGHT_ATTR, this.height);
        }
    }

    public String getWidth() {
        return this.width;
    }

    public void setWidth(String newWidth) {
        this.width = newWidth;
    }

    public String getHeight() {
        return this.height;
    }

    public void setHeight(String newHeight) {
        this.height = newHeight;
    }
}
