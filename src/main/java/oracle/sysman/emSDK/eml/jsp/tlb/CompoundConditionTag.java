package oracle.sysman.emSDK.eml.jsp.tlb;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * A JSP custom tag that builds a <CODE>CompoundConditionBean</CODE>.
 * The "op" attribute selects the operator:
 * <UL>
 *   <LI>
 * "and" and "or" - declare boolean operators.
 * These operators treat any sub-
 * rules as equal components in a compound condition.
 *   <LI>
 * "not" - declares a boolean negation operator. This operator
 * accepts exactly one child, and inverts its meaning.
 * </UL>
 * The tag automatically takes care of creating the bean and linking
 * it into the enclosing compound condition or if tag.
 *
 */

public class CompoundConditionTag extends TagSupport
{
   void init()
   {
      op = null;
      compoundCondition = null;
   }

   /**
    * @description Empty constructor needed by JSP.
    */

   public CompoundConditionTag()
   {
      super();
      init();
   }
   
   public void release()
   {
      super.release();
      init();
   }

   /**
    * @description Creates the compound condition bean and sets its
    * operator from the op attribute.
    */

   public int doStartTag() throws JspException
   {
       // An op that matches none of "and", "or" or "not" (case ignored) leaves the bean INVALID,
       // so evaluating it throws. A missing op attribute throws NullPointerException here.
       compoundCondition = new CompoundConditionBean();

       if (op.equalsIgnoreCase("and"))
	  compoundCondition.setOp(CompoundConditionBean.AND);
       else if (op.equalsIgnoreCase("or"))
	  compoundCondition.setOp(CompoundConditionBean.OR);
       else if (op.equalsIgnoreCase("not"))
	  compoundCondition.setOp(CompoundConditionBean.NOT);

       // The body runs after the bean exists, so child condition tags can add themselves to it.
       return EVAL_BODY_INCLUDE;
   }

   /**
    * @description Invoked at the end of this tag. Links the compound
    * condition to the enclosing compound condition or if tag.
    */

   public int doEndTag() throws JspException
   {
      // Links happen at end tag, so a nested compound adds itself to its parent after its own
      // children have added theirs. Under any other parent the bean is dropped.
      Object parentTag = (Object)getParent();

      if(parentTag instanceof CompoundConditionTag)
      {
	 ((CompoundConditionTag)parentTag).
	    addCondition(compoundCondition);
      }
      else if(parentTag instanceof IfTag)
      {
	 ((IfTag)parentTag).setCondition(compoundCondition);
      }

      return super.doEndTag();
   }

   // property write accessors

   public void setOp(String op)
   {
      this.op = op;
   }

   // internal method for other tags to link to us when processing

   public void addCondition(ConditionBean condition)
   {
      compoundCondition.addCondition(condition);
   }

   // instance variables

   private String op;
   private CompoundConditionBean compoundCondition;
}
