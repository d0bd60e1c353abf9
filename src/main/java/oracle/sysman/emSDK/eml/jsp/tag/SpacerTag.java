/*
 * Maps width and height attributes onto a SpacerBean. createBean supplies the bean,
 * initializeProperties copies each attribute that was given before running the parent's
 * initialization, and releaseBean clears both attributes so a later use starts with neither set.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.layout.SpacerBean;

public class SpacerTag extends MutableUINodeTag {
    String width;
    String height;
    public String getWidth() { return width; }
    public void setWidth(String newWidth) { width = newWidth; }
    public String getHeight() { return height; }
    public void setHeight(String newHeight) { height = newHeight; }
    
    public UINode createBean() {  return new SpacerBean(); }

    public void initializeProperties()
    {
        SpacerBean bean = (SpacerBean)getBean();

        // Null means the attribute was not given, so the bean keeps its own value.
        if (width != null)
            bean.setWidth(width);

        if (height != null)
            bean.setHeight(height);

        super.initializeProperties();
    }
    public void releaseBean() {
        super.releaseBean();
        width = null;
        height = null;
    }
}
