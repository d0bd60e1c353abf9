package oracle.sysman.emSDK.eml.jsp.tlb;

import java.lang.reflect.Method;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * A JSP custom tag that establishes an indirect property-based value,
 * as a boolean (ConditionBean), for use by the enclosing if or
 * compound condition tag.
 *
 */

public class ConditionTag extends TagSupport
{
   void init()
   {
      valueProp = null;
      beanKey = "defaultBean";
   }

   /**
    * @description Empty constructor needed by JSP.
    */

   public ConditionTag()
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
    * @description Invoked at the end of the tag. Links this tag to its
    * parent.
    */

   public int doEndTag() throws JspException
   {
      HttpServletRequest request = (HttpServletRequest)
	 pageContext.getRequest();
      // The bean must already be in request scope; only the getter is stored here, so the property
      // is read when the enclosing if tag evaluates.
      Object bean = request.getAttribute(beanKey);

      if (bean == null)
      {
	 throw new JspException("bean \""+beanKey+
				"\" not found in request scope");
      }

      try
      {
	 // Reflection failures are rethrown as JspException carrying only the message text.
	 Method reader = Utils.getReadMethod(bean.getClass(), valueProp);

	 ConditionBean conditionBean = new ConditionBean();
	 conditionBean.setIndirectValue(bean, reader);

	 Object parentTag = (Object)getParent();

	 // Under any other parent the condition has nowhere to go and is discarded.
	 if(parentTag instanceof CompoundConditionTag)
	 {
	    ((CompoundConditionTag)parentTag).
	       addCondition(conditionBean);
	 }
	 else if(parentTag instanceof IfTag)
	 {
	    ((IfTag)parentTag).setCondition(conditionBean);
	 }
      }
      catch(Exception exception)
      {
	 throw new JspException(exception.toString());
      }

      return super.doEndTag();
   }

   //property write accessors

   public void setValueProp(String valueProp)
   {
      this.valueProp = valueProp;
   }

   public void setBeanKey(String beanKey)
   {
      this.beanKey = beanKey;
   }

   // instance variables

   String beanKey;
   String valueProp;
}
