/*
 * Builds a FormBean and transfers the name, target frame, submit handler, upload flag, destination
 * and method attributes onto it. Values arrive as strings through the setters.
 * initializeProperties copies the non-null ones after the inherited setup, and releaseBean clears
 * them for reuse.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.form.FormBean;

public class FormTag extends MutableUINodeTag {
    String targetFrame;
    String onSubmit;
    String destination;
    String usesUpload;
    String method;

    public String getDestination() {
        return this.destination;
    }

    public void setDestination(String newDestination) {
        this.destination = newDestination;
    }

    public String getUsesUpload() {
        return this.usesUpload;
    }

    public void setUsesUpload(String newUsesUpload) {
        this.usesUpload = newUsesUpload;
    }

    public void setMethod(String sMethod) {
        this.method = sMethod;
    }

    public String getMethod() {
        return this.method;
    }

    @Override
    public UINode createBean() {
        return new FormBean();
    }

    public String getTargetFrame() {
        return this.targetFrame;
    }

    public void setTargetFrame(String newTargetFrame) {
        this.targetFrame = newTargetFrame;
    }

    public String getOnSubmit() {
        return this.onSubmit;
    }

    public void setOnSubmit(String newOnSubmit) {
        this.onSubmit = newOnSubmit;
    }

    @Override
    public void initializeProperties() {
        super.initializeProperties();
        FormBean bean = (FormBean) getBean();
        // The form name comes from the inherited getName and is set only when it is present.
        if (getName() != null) {
            bean.setName(getName());
        }
        if (this.targetFrame != null) {
            bean.setTargetFrame(this.targetFrame);
        }
        if (this.onSubmit != null) {
            bean.setOnSubmit(this.onSubmit);
        }
        if (this.usesUpload != null) {
            // Boolean.valueOf maps "true" in any case to TRUE and every other string, such as
            // "yes", to FALSE; an absent attribute leaves the bean's default.
            bean.setUsesUpload(Boolean.valueOf(this.usesUpload));
        }
        if (this.destination != null) {
            bean.setDestination(this.destination);
        }
        if (this.method != null) {
            // method is passed through as given, with no change of case and no check.
            bean.setMethod(this.method);
        }
    }

    @Override
    public void releaseBean() {
        super.releaseBean();
        this.targetFrame = null;
        this.onSubmit = null;
        this.destination = null;
        this.usesUpload = null;
        this.method = null;
    }
}
