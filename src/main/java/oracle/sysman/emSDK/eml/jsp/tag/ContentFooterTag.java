/*
 * Builds a ContentFooterBean named "contentFooter" with an optional width and, when the tag
 * closes, hands it to the nearest enclosing MutableUINodeTag or renders it on its own. doEndTag
 * drives this itself: it calls initializeProperties, then chooses between a page layout's named
 * slot, an ordinary child add, or direct rendering.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import javax.servlet.jsp.JspException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.layout.ContentFooterBean;

public class ContentFooterTag extends MutableUINodeTag {
    String width;
    /**
     * Caches the MutableUINodeTag Class object; class$ fills it on the first lookup.
     */
    static Class class$oracle$sysman$emSDK$eml$jsp$tag$MutableUINodeTag;

    @Override
    public UINode createBean() {
        return new ContentFooterBean();
    }

    @Override
    public void initializeProperties() {
        super.initializeProperties();
        setName("contentFooter");
        ContentFooterBean bean = (ContentFooterBean) getBean();
        if (this.width != null) {
            bean.setWidth(this.width);
        }
    }

    public String getWidth() {
        return this.width;
    }

    public void setWidth(String newWidth) {
        this.width = newWidth;
    }

    @Override
    public void releaseBean() {
        super.releaseBean();
        this.width = null;
    }

    @Override
    public int doEndTag() throws JspException {
        try {
            initializeProperties();
            MutableUINodeTag parent = (MutableUINodeTag) findAncestorWithClass(this, class$oracle$sysman$emSDK$eml$jsp$tag$MutableUINodeTag == null ? (class$oracle$sysman$emSDK$eml$jsp$tag$MutableUINodeTag = class$("oracle.sysman.emSDK.eml.jsp.tag.MutableUINodeTag")) : class$oracle$sysman$emSDK$eml$jsp$tag$MutableUINodeTag);
            // A PageLayoutTag ancestor receives the footer as a named child of its container under
            // "contentFooter". Any other ancestor gets it through addChildNode. With no ancestor,
            // the footer is rendered at once with this page's rendering context.
            if (parent != null) {
                if (parent instanceof PageLayoutTag) {
                    parent.getContainer().setNamedChild(getName(), getBean());
                } else {
                    parent.addChildNode(getName(), getBean());
                }
            } else {
                RenderingContext rctx = CaboUtil.getCaboRenderingContext(this.pageContext, this);
                getContainer().render(rctx);
            }
            // 6 is EVAL_PAGE: the rest of the JSP page continues to be processed.
            return 6;
        } catch (Exception ex) {
            // Any failure is rethrown as a JspException that carries only the localized message.
            throw new JspException(ex.getLocalizedMessage());
        }
    }

    /**
     * Loads a class by its name; a ClassNotFoundException surfaces as a NoClassDefFoundError.
     */
    static Class class$(String x0) {
        try {
            return Class.forName(x0);
        } catch (ClassNotFoundException x1) {
            throw new NoClassDefFoundError(x1.getMessage());
        }
    }
}
