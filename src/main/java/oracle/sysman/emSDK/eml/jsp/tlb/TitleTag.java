package oracle.sysman.emSDK.eml.jsp.tlb;

import java.io.IOException;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Writes an HTML title element whose text is given directly, read from a request-scope bean, or
 * looked up in a resource bundle.
 */
public
class TitleTag extends TagSupport
{
    /** Name of JavaBean that provides values for "Prop" attributes */
    private String beanKey;

    /** Text written inside the title element */
    private String text;

    /** Name of JavaBean property whose value is used as the title text */
    private String textProp;

    /** Name of resource bundle used with `textNLS' */
    private String msgBundleKey;

    /** Key of string to consult in resource bundle */
    private String textNLS;
    
    /** Sets the tag to its default value state */
    void init() {

        text = null;
        textProp = null;
        beanKey = Utils.DEFAULT_BEAN_KEY;
        msgBundleKey = Utils.DEFAULT_MSG_BUNDLE_KEY;
        textNLS = null;
    }


    /**
     * Starts from the default state so beanKey and msgBundleKey have their default
     * request-attribute names.
     */
    public TitleTag() {
        init();
    }

    /**
     * Restores defaults so a reused handler does not keep attributes from an earlier page.
     */
    public void release() {
        super.release();
        init();
    }

    // Set methods

    public void setText(final String text) {
        this.text = text;
    }

    public void setTextProp(final String textProp) {
        this.textProp = textProp;
    } 

    public void setBeanKey(final String beanKey) {
        this.beanKey = beanKey;
    }

    public void setMsgBundleKey(final String msgBundleKey) {
        this.msgBundleKey = msgBundleKey;
    }

    public void setTextNLS(final String textNLS) {
        this.textNLS = textNLS;
    }

    // Tag handlers

    /**
     * Process the closing tag of the Title tag and write the title element.
    */
    public int doEndTag()
        throws JspException {

        // If `textProp' is set, lookup the value of this property 
        // and assign its value to `text'
        if (textProp != null) {
            HttpServletRequest request = 
                (HttpServletRequest) pageContext.getRequest();

            Object bean = request.getAttribute(beanKey);
            if (bean == null) {
                throw new JspException(
                    "bean \"" + beanKey + "\" not found in request scope"
                    );
            }

            Object value = Utils.readBeanProperty(bean, textProp);
            // A null property is an error here, whereas TextInputTag renders it as empty.
            if (value == null) {
                throw new JspException(
                    "Property \"" + textProp + "\" of " + 
                    bean.getClass().getName() + " is null"
                    );
            }
            
            // Bean values are escaped so characters like < or & appear as text; e.g. a<b becomes
            // a&lt;b.
            String text = escapeHtml(value.toString());

            // setText assigns the field; the local variable only shadows it within this block.
            setText(text);
        }
        
        // Use internationalization directives if `textNLS' is set
        if (textNLS != null) {

            HttpServletRequest request = (HttpServletRequest)
                pageContext.getRequest();

            String bun = (String) request.getAttribute(msgBundleKey);
            if (bun == null) {
                throw new JspException(
                    "Can't find \"" + msgBundleKey +
                    "\" in request scope");
            }

            ResourceBundle bundle = ResourceBundle
                .getBundle(bun,
                           request.getLocale());
            if (bundle == null) {
                throw new JspException(
                    "Resource bundle (" + bun + ", " +
                    request.getLocale() + ") not found");
            }

            // Bundle text is not escaped, and it replaces any text set from textProp.
            String text = bundle.getString(textNLS);
            if (text == null) {
                throw new JspException(
                    "Can't find \"" + textNLS +
                    "\" in " + bundle.getClass().getName());
            }
            setText(text);
        }
        
        // Write out the tag
        StringBuffer html = new StringBuffer();
        
        html.append("<title>");
        // Reads the field, since the block-local variables are out of scope; if no source set it,
        // the output is "<title>null</title>".
        html.append(text);
        html.append("</title>\n");
        try {
            pageContext.getOut().write(html.toString());
            // Returns 1, the value of EVAL_BODY_INCLUDE, rather than a named constant.
            return 1;
        } catch (IOException ioe) {
            throw new JspException(ioe.getMessage());
        }
    }

    /**
     * Replaces the five HTML-significant characters with entities and copies every other character
     * unchanged.
     */
    private static String escapeHtml(String s) {
        StringBuffer sb = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
