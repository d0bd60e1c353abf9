package oracle.sysman.emSDK.eml.jsp.tlb;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * The if tag of the if/then/else blocks in JSPs: its condition (a condition or compound
 * condition tag inside it) decides whether its then or its else child includes its body.
 */
public class IfTag extends TagSupport
{
   private ConditionBean condition = null;

   public IfTag()
   {
      super();
   }

   public void setCondition(ConditionBean condition)
   {
      this.condition = condition;
   }

   /**
    * Whether the condition holds; false while there is none. A condition whose getter cannot
    * be called fails the tag.
    */
   public boolean isConditionMet() throws JspException
   {
      try
      {
         // With no condition tag inside, the result is false. A getter that throws becomes a
         // JspException and fails the page.
         return condition != null && condition.getValue();
      }
      catch (Exception e)
      {
         throw new JspException(e);
      }
   }

   public int doStartTag() throws JspException
   {
      // Cleared at each start, since a reused tag handler must not let a condition from an earlier
      // use decide this one.
      condition = null;
      // The body is always included. The condition and the then/else children inside it make the
      // choice.
      return EVAL_BODY_INCLUDE;
   }

   public void release()
   {
      condition = null;
      super.release();
   }
}
