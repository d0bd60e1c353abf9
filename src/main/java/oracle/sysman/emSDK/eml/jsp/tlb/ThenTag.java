package oracle.sysman.emSDK.eml.jsp.tlb;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Includes its body only if the condition of the enclosing IfTag is met.
*/
public
class ThenTag
    extends TagSupport
{
    /**
     * Tag whose body depends on the result of its parent tag.
     */
    public
    ThenTag()
    {
        super();
    }


    public int
    doStartTag()
        throws JspException
    {
        // The direct parent must be an IfTag; any other parent fails with ClassCastException, and
        // no parent with NullPointerException.
        IfTag ifTag = (IfTag) getParent();

        return (ifTag.isConditionMet()) ? EVAL_BODY_INCLUDE : SKIP_BODY;
    }
}
