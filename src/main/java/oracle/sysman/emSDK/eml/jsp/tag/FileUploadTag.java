/*
 * File upload input tag that builds a FileUploadBean, sets its field name and column count from
 * tag attributes, and clears both on release.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.form.FileUploadBean;

public class FileUploadTag extends UINodeTag {
    String name;
    String columns;

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void setName(String newName) {
        this.name = newName;
    }

    public String getColumns() {
        return this.columns;
    }

    public void setColumns(String newColumns) {
        this.columns = newColumns;
    }

    @Override
    public UINode createBean() {
        return new FileUploadBean();
    }

    @Override
    public void initializeProperties() {
        // Sets the name and column count before the inherited initialization runs. columns is
        // required: Integer.parseInt throws a NumberFormatException on null or non-numeric text,
        // while "40" becomes 40.
        FileUploadBean bean = (FileUploadBean) getBean();
        bean.setName(this.name);
        bean.setColumns(Integer.parseInt(this.columns));
        super.initializeProperties();
    }

    @Override
    public void releaseBean() {
        super.releaseBean();
        this.name = null;
        this.columns = null;
    }
}
