/*
 * Keeps table layout attributes as strings and applies the ones that were given to a
 * TableLayoutBean, then runs MutableUINodeTag's initialization. Border width, padding and spacing
 * are parsed as integers, while alignment and width are passed as text. releaseBean clears every
 * attribute.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.layout.TableLayoutBean;

public class TableLayoutTag extends MutableUINodeTag {
    String borderwidth;
    String cellpadding;
    String cellspacing;
    String halign;
    String width;

    public String getBorderWidth() { return borderwidth; }
    public void setBorderWidth(String newBorderwidth) { borderwidth = newBorderwidth; }
    public String getCellPadding() { return cellpadding; }
    public void setCellPadding(String newCellpadding) { cellpadding = newCellpadding; }
    public String getCellSpacing() { return cellspacing; }
    public void setCellSpacing(String newCellspacing) { cellspacing = newCellspacing; }
    public String getHAlign() { return halign; }
    public void setHAlign(String newHalign) { halign = newHalign; }
    public String getWidth() { return width; }
    public void setWidth(String newWidth) { width = newWidth; }
    public UINode createBean() { return new TableLayoutBean(); }
    public void initializeProperties()
    {
        TableLayoutBean bean = (TableLayoutBean)getBean();
        // These three must be decimal integers: "2" gives 2, but "2px" or "" makes
        // Integer.parseInt throw NumberFormatException out of this method.
        if (borderwidth != null)  bean.setBorderWidth(Integer.parseInt(borderwidth));
        if (cellpadding != null)  bean.setCellPadding(Integer.parseInt(cellpadding));
        if (cellspacing != null)  bean.setCellSpacing(Integer.parseInt(cellspacing));
        if (halign != null)       bean.setHAlign(halign);
        // Passed as text without parsing, so a value like "100%" reaches the bean unchanged.
        if (width != null)        bean.setWidth(width);
        super.initializeProperties();
    }
    public void releaseBean() {
        super.releaseBean();
        borderwidth = null;
        cellpadding = null;
        cellspacing = null;
        halign = null;
        width = null;
    }
}
