/*
 * Builds a GlobalHeaderBean and sets its text and selected index from string attributes after the
 * inherited setup, clearing both on release.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.nav.GlobalHeaderBean;

public class GlobalHeaderTag extends MutableUINodeTag {
    /**
     * Both fields start null, so the bean keeps its defaults unless the page sets them.
     */
    private String selectedIndex = null;
    private String text = null;

    public String getText() {
        return this.text;
    }

    public void setText(String newText) {
        this.text = newText;
    }

    public String getSelectedIndex() {
        return this.selectedIndex;
    }

    public void setSelectedIndex(String newSelectedIndex) {
        this.selectedIndex = newSelectedIndex;
    }

    @Override
    public UINode createBean() {
        return new GlobalHeaderBean();
    }

    @Override
    public void initializeProperties() {
        super.initializeProperties();
        GlobalHeaderBean bean = (GlobalHeaderBean) getBean();
        if (this.text != null) {
            bean.setText(this.text);
        }
        if (this.selectedIndex != null) {
            // The index is parsed from text: "2" selects index 2, while a non-numeric value throws
            // a NumberFormatException out of initializeProperties.
            bean.setSelectedIndex(Integer.parseInt(this.selectedIndex));
        }
    }

    @Override
    public void releaseBean() {
        super.releaseBean();
        this.text = null;
        this.selectedIndex = null;
    }
}
