package oracle.sysman.emSDK.eml.jsp.tag;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import oracle.cabo.ui.validate.ClientValidater;

import org.apache.log4j.Category;

public abstract class BaseValidaterTag extends TagSupport
{
    private static final Category         m_log = Category.getInstance(BaseValidaterTag.class);

    protected abstract ClientValidater createValidater();

    /**
     * Called when this tag pair has been fully processed, so I take care of
     * my post-child processing here.
     * @throws JspException
     */
    public int doEndTag() throws JspException
    {
        try
        {
            // See if there's an ancestor ValidaterContainerTag
            ValidaterContainerTag parentTag = (ValidaterContainerTag)findAncestorWithClass(this, ValidaterContainerTag.class);
            if (parentTag != null)
            {
              ClientValidater clientValidater = createValidater();
              parentTag.setValidater(clientValidater);
            }

        }
        catch (Exception ex)
        {
            // Failures are logged and swallowed, so the page keeps rendering without the
            // validater.
            m_log.error("Exception message: " + ex.getMessage(), ex);
        }

        return super.doEndTag();
    }

}
