/*
 * Link tag that builds a GlobalButtonBean and adds source and icon attributes on top of everything
 * LinkTag applies.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.nav.GlobalButtonBean;

public class GlobalButtonTag extends LinkTag {
    String icon;
    String source = null;

    public String getSource() {
        return this.source;
    }

    public void setSource(String newSource) {
        this.source = newSource;
    }

    @Override
    public UINode createBean() {
        return new GlobalButtonBean();
    }

    @Override
    public void initializeProperties() {
        // LinkTag's initialization runs first, so the link attributes are in place before source
        // and icon, each of which is set only if given.
        super.initializeProperties();
        GlobalButtonBean bean = (GlobalButtonBean) getBean();
        if (this.source != null) {
            bean.setSource(this.source);
        }
        if (this.icon != null) {
            bean.setIcon(this.icon);
        }
    }

    public String getIcon() {
        return this.icon;
    }

    public void setIcon(String newIcon) {
        this.icon = newIcon;
    }

    @Override
    public void releaseBean() {
        // Clears icon and source after LinkTag's own release.
        super.releaseBean();
        this.icon = null;
        this.source = null;
    }
}
