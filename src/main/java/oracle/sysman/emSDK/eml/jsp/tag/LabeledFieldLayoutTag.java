/*
 * Collects the column count and width attributes for a labeled field layout and applies them to
 * the LabeledFieldLayoutBean from createBean. initializeProperties sets each non-null value before
 * calling the superclass initialization, parsing columns as an integer and passing the width
 * strings through. releaseBean clears all four fields after the superclass cleanup.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.layout.LabeledFieldLayoutBean;

public class LabeledFieldLayoutTag extends MutableUINodeTag {

    String columns;
    public String getColumns() {
        return columns;
    }

    public void setColumns(String newColumns) {
        this.columns = newColumns;
    }
    String fieldwidth;
    public String getFieldWidth() {
        return fieldwidth;
    }

    public void setFieldWidth(String newFieldwidth) {
        this.fieldwidth = newFieldwidth;
    }

    String labelwidth;
    public String getLabelWidth() {
        return labelwidth;
    }

    public void setLabelWidth(String newLabelwidth) {
        this.labelwidth = newLabelwidth;
    }

    String width;
    public String getWidth() {
        return width;
    }

    public void setWidth(String newWidth) {
        this.width = newWidth;
    }

    public UINode createBean() {
         return new LabeledFieldLayoutBean();
      }

    public void initializeProperties() {

        LabeledFieldLayoutBean bean = (LabeledFieldLayoutBean) getBean();

        // columns="2" becomes 2; a non-numeric value such as "two" makes Integer.parseInt throw
        // NumberFormatException.
        if (columns != null) bean.setColumns(Integer.parseInt(columns));
        if (fieldwidth != null) bean.setFieldWidth(fieldwidth);
        if (labelwidth != null) bean.setLabelWidth(labelwidth);
        if (width != null) bean.setWidth(width);



        // Superclass initialization runs only after the layout values are set.
        super.initializeProperties();
      }

    public void releaseBean() {
        super.releaseBean();

        columns = null;
        fieldwidth = null;
        labelwidth = null;
        width = null;
    }
}
