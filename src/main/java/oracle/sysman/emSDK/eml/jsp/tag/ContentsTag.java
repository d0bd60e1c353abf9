/*
 * Pass-through tag that makes no bean of its own and routes its children to the nearest enclosing
 * MutableUINodeTag. addChildNode forwards each child to that ancestor, getContainer borrows the
 * ancestor's container, and doEndTag attaches nothing more.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import javax.servlet.jsp.JspException;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UINode;

public class ContentsTag extends MutableUINodeTag {
    static Class class$oracle$sysman$emSDK$eml$jsp$tag$MutableUINodeTag;

    @Override
    public UINode createBean() {
        return null;
    }

    @Override
    public void addChildNode(String sName, UINode uinode) {
        MutableUINodeTag parent = (MutableUINodeTag) findAncestorWithClass(this, class$oracle$sysman$emSDK$eml$jsp$tag$MutableUINodeTag == null ? (class$oracle$sysman$emSDK$eml$jsp$tag$MutableUINodeTag = class$("oracle.sysman.emSDK.eml.jsp.tag.MutableUINodeTag")) : class$oracle$sysman$emSDK$eml$jsp$tag$MutableUINodeTag);
        // With no such ancestor, parent is null and this call throws a NullPointerException.
        parent.addChildNode(sName, uinode);
    }

    @Override
    public MutableUINode getContainer() {
        // The ancestor's container is borrowed only while this field is null; with no ancestor the
        // field stays null and the inherited getContainer decides the result.
        if (this.container == null) {
            MutableUINodeTag parent = (MutableUINodeTag) findAncestorWithClass(this, class$oracle$sysman$emSDK$eml$jsp$tag$MutableUINodeTag == null ? (class$oracle$sysman$emSDK$eml$jsp$tag$MutableUINodeTag = class$("oracle.sysman.emSDK.eml.jsp.tag.MutableUINodeTag")) : class$oracle$sysman$emSDK$eml$jsp$tag$MutableUINodeTag);
            if (parent != null) {
                this.container = parent.getContainer();
            }
        }
        return super.getContainer();
    }

    @Override
    public int doEndTag() throws JspException {
        // Returns EVAL_PAGE without initializing or attaching anything, since createBean yields
        // null and the children already went to the ancestor.
        return 6;
    }

    static Class class$(String x0) {
        try {
            return Class.forName(x0);
        } catch (ClassNotFoundException x1) {
            throw new NoClassDefFoundError(x1.getMessage());
        }
    }
}
