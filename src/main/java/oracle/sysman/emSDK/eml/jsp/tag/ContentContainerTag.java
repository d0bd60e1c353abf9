/*
 * JSP tag handler that builds a ContentContainerBean and copies the width, text, icon and
 * background attributes onto it. The container sets the fields through the setters.
 * initializeProperties moves each non-null one onto the bean after the inherited setup.
 * releaseBean then clears them, so a reused handler starts empty.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.layout.ContentContainerBean;

public class ContentContainerTag extends MutableUINodeTag {
    String width;
    String text;
    String icon;
    String background;

    @Override
    public UINode createBean() {
        return new ContentContainerBean();
    }

    @Override
    public void initializeProperties() {
        // The inherited setup runs first, and then only attributes that were actually given are
        // copied; a null field leaves the bean's own default untouched.
        super.initializeProperties();
        ContentContainerBean bean = (ContentContainerBean) getBean();
        if (this.width != null) {
            bean.setWidth(this.width);
        }
        if (this.text != null) {
            bean.setText(this.text);
        }
        if (this.icon != null) {
            bean.setIcon(this.icon);
        }
        if (this.background != null) {
            bean.setBackground(this.background);
        }
    }

    public String getWidth() {
        return this.width;
    }

    public void setWidth(String newWidth) {
        this.width = newWidth;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String newText) {
        this.text = newText;
    }

    public String getIcon() {
        return this.icon;
    }

    public void setIcon(String newIcon) {
        this.icon = newIcon;
    }

    public String getBackground() {
        return this.background;
    }

    public void setBackground(String newBackground) {
        this.background = newBackground;
    }

    @Override
    public void releaseBean() {
        // All four attributes are cleared after the inherited release, so values from one use of
        // the tag cannot leak into the next.
        super.releaseBean();
        this.width = null;
        this.text = null;
        this.icon = null;
        this.background = null;
    }
}
