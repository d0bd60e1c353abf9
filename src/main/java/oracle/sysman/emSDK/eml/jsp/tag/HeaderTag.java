/*
 * Builds a HeaderBean and copies short text, text, size and icon onto it, clearing them on
 * release. Unlike most tags here, it applies its own attributes before it calls the inherited
 * initializeProperties.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.layout.HeaderBean;

public class HeaderTag extends MutableUINodeTag {
    String shorttext;
    String text;
    String icon;
    String size;

    public String getShortText() {
        return this.shorttext;
    }

    public void setShortText(String newShorttext) {
        this.shorttext = newShorttext;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String newText) {
        this.text = newText;
    }

    public void setSize(String newSize) {
        this.size = newSize;
    }

    @Override
    public UINode createBean() {
        return new HeaderBean();
    }

    @Override
    public void initializeProperties() {
        HeaderBean bean = (HeaderBean) getBean();
        if (this.shorttext != null) {
            bean.setShortText(this.shorttext);
        }
        if (this.text != null) {
            bean.setText(this.text);
        }
        if (this.size != null) {
            // size is parsed as an integer: "2" gives 2, and text such as "large" throws a
            // NumberFormatException.
            bean.setSize(Integer.parseInt(this.size));
        }
        if (this.icon != null) {
            bean.setIcon(this.icon);
        }
        // Because the inherited setup runs last, it has the final say on any property it also
        // sets.
        super.initializeProperties();
    }

    public String getIcon() {
        return this.icon;
    }

    public void setIcon(String newIcon) {
        this.icon = newIcon;
    }

    @Override
    public void releaseBean() {
        // Resets all four attributes once the inherited release is done.
        super.releaseBean();
        this.shorttext = null;
        this.text = null;
        this.icon = null;
        this.size = null;
    }
}
