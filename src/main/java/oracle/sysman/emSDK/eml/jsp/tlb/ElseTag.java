package oracle.sysman.emSDK.eml.jsp.tlb;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * The else tag for writing if/else blocks in JSPs.
 * This tag may occur anywhere
 * inside (but as a direct child of) an &lt;if&gt; tag.
 * Its body is only included if
 * the enclosing if tag's condition was not met.
 *
 */

public class ElseTag extends TagSupport
{

   /**
    * @description Constructor
    */
   public ElseTag()
   {
      super();
   }

   // methods

   /**
    * @description Invoked at the start of the tag. Sets the final
    * say on inclusion of the body.
    */
   public int doStartTag() throws JspException
   {
      // Throws ClassCastException unless the direct parent is an IfTag.
      IfTag ifTag = (IfTag)getParent();

      return ifTag.isConditionMet()?SKIP_BODY:EVAL_BODY_INCLUDE;
   }
}
