/*
 * Base for body tags that hand a client validater to the TextInputBean of the nearest enclosing
 * TextInputTag at the end tag. Subclasses decide how addValidaterToBean attaches it. The
 * TextInputTag class is resolved by name once and cached in a static field.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.validate.ClientValidater;

public abstract class ValidaterContainerTag extends BodyTagSupport {
    public void setValidater(ClientValidater validater) {
        this.validater = validater;
    }

    public ClientValidater getValidater() {
        return validater;
    }

    protected abstract void addValidaterToBean(TextInputBean textinputbean, ClientValidater clientvalidater);

    public int doEndTag() throws JspException {
        try {
            TextInputTag tagInputText = (TextInputTag) findAncestorWithClass(this, textInputTagClass != null ? textInputTagClass : (textInputTagClass = loadClass("oracle.sysman.emSDK.eml.jsp.tag.TextInputTag")));
            if (tagInputText != null) {
                TextInputBean bean = (TextInputBean) tagInputText.getBean();
                // The validater is passed as it is, so it is null unless setValidater was called.
                // With no TextInputTag ancestor, nothing is attached and the tag ends normally.
                addValidaterToBean(bean, validater);
            }
        } catch (Exception e) {
            // Errors, including class-loading and cast failures, become a JspException that
            // carries only the message.
            throw new JspException(e.getLocalizedMessage());
        }
        return super.doEndTag();
    }

    ClientValidater validater;
    static Class textInputTagClass;

    static Class loadClass( String s) {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException ex)
        {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    public ValidaterContainerTag() {
        validater = null;
    }
}
