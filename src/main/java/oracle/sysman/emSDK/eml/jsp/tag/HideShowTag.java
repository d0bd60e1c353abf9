/*
 * Builds a HideShowBean and copies onto it the tag's id, plus the destination, disclosed flag,
 * disclosed and undisclosed text, form name and form-submitted flag. initializeProperties applies
 * these before the inherited setup runs. releaseBean clears the six attribute fields, so a reused
 * handler starts empty.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.layout.HideShowBean;

public class HideShowTag extends MutableUINodeTag {
    String destination;
    String disclosed;
    String disclosedtext;
    String formname;
    String undisclosedtext;
    String formsubmitted;

    public String getDestination() {
        return this.destination;
    }

    public void setDestination(String newDestination) {
        this.destination = newDestination;
    }

    public String getDisclosed() {
        return this.disclosed;
    }

    public void setDisclosed(String newDisclosed) {
        this.disclosed = newDisclosed;
    }

    public String getDisclosedText() {
        return this.disclosedtext;
    }

    public void setDisclosedText(String newDisclosedtext) {
        this.disclosedtext = newDisclosedtext;
    }

    public String getFormName() {
        return this.formname;
    }

    public void setFormName(String newFormname) {
        this.formname = newFormname;
    }

    public String getUndisclosedText() {
        return this.undisclosedtext;
    }

    public void setUndisclosedText(String newUndisclosedtext) {
        this.undisclosedtext = newUndisclosedtext;
    }

    @Override
    public UINode createBean() {
        return new HideShowBean();
    }

    @Override
    public void initializeProperties() {
        HideShowBean bean = (HideShowBean) getBean();
        // The id is copied every time, so a tag without an id passes null to setID; the other
        // attributes are skipped when absent.
        bean.setID(getId());
        if (this.destination != null) {
            bean.setDestination(this.destination);
        }
        if (this.disclosed != null) {
            // Flags are compared case-insensitively with "true": "True" sets disclosed, while any
            // other text, such as "yes", sets it to false.
            bean.setDisclosed(this.disclosed.equalsIgnoreCase("true"));
        }
        if (this.disclosedtext != null) {
            bean.setDisclosedText(this.disclosedtext);
        }
        if (this.formname != null) {
            bean.setFormName(this.formname);
        }
        if (this.undisclosedtext != null) {
            bean.setUndisclosedText(this.undisclosedtext);
        }
        if (this.formsubmitted != null) {
            // formsubmitted follows the same rule: only "true", in any case, yields true.
            bean.setFormSubmitted(this.formsubmitted.equalsIgnoreCase("true"));
        }
        // The inherited initialization runs last, after every HideShowBean property has been set.
        super.initializeProperties();
    }

    public String getFormSubmitted() {
        return this.formsubmitted;
    }

    public void setFormSubmitted(String newFormsubmitted) {
        this.formsubmitted = newFormsubmitted;
    }

    @Override
    public void releaseBean() {
        super.releaseBean();
        this.destination = null;
        this.disclosed = null;
        this.disclosedtext = null;
        this.formname = null;
        this.undisclosedtext = null;
        this.formsubmitted = null;
    }
}
