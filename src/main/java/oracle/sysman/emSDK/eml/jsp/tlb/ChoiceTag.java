/*
 * Builds a choice control whose options, disabled state and rendered state can come from
 * request-scoped data instead of literal attributes. The setters only store strings, and all
 * lookups wait for doEndTag. There, the tag fetches the request attribute named by beanKey and
 * reads the named properties by reflection through Utils. It appends one OptionBean per element of
 * the options property to the ChoiceBean returned by getBean(), then sets disabled and rendered,
 * and only then hands off to the inherited end-tag processing. When textNLSProp is set, option
 * labels come from a resource bundle whose base name is stored in the request under msgBundleKey,
 * and keys are paired with options by position.
 */
package oracle.sysman.emSDK.eml.jsp.tlb;

import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.OptionBean;

/**
 * A JSP custom tag that maps to oracle.cabo.ui.beans.form.ChoiceBean.
 * 
 *
 * All properties of ChoiceBean can be directly specified using JSP tag
 * attributes. Two additional behaviors are provided by this custom tag:
 *
 * A new property "optionsProp" is provided, to read a Java bean 
 * property and have it automatically expand into
 * the ChoiceBean as a set of indexed options. In this case, another
 * attribute, "beanKey", is used to specify which Java bean object
 * will be the target of the property read.
 *
 * A new property "disabledProp" is provided. This is used to
 * get the disabled property of this ChoiceBean from another Java
 * bean property.
 *
 *
 */

public class ChoiceTag extends oracle.sysman.emSDK.eml.jsp.tag.ChoiceTag
{
   /**
    * Resets every attribute to its default: beanKey and msgBundleKey fall back to fixed request
    * attribute names, and the rest go to null so their features stay off unless set.
    */
   void init()
   {
      beanKey = "defaultBean";
      optionsProp = null;
      disabledProp = null;
      disabledKey = null;
      renderedKey = null;
      selectedValueProp = null;
      msgBundleKey = "defaultMsgBundle";
      textNLSProp = null;
   }

   /**
    * @description Constructor
    */
   public ChoiceTag()
   {
      super();
      init();
   }
   
   /**
    * The container calls this when it releases the handler; resetting through init keeps
    * attributes from one use out of the next use of a pooled instance.
    */
   public void release()
   {
      super.release();
      init();
   }

   /**
    * @description Invoked at the end of the tag. Performs the specialized
    * processing described above.
    */
   public int doEndTag() throws JspException
   {
      // Reads the disabled flag through the property's read method. Only a value whose string form
      // is exactly "true" disables, so "TRUE" gives "false", as does Boolean.FALSE.
      if (disabledProp != null)
      {
	 HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
	 Object bean = request.getAttribute(beanKey);
	 
	 if (bean == null)
	 {
	    throw new JspException("bean \"" + beanKey + "\" not found in request scope");
	 }
	 
	 Object disabled = null;
	 
	 try
	 {
	    Method getter = Utils.getReadMethod(bean.getClass(), disabledProp);
	    disabled = getter.invoke(bean, null);
	 }
	 catch (Exception exception)
	 {
	    throw new JspException(exception.toString());
	 }
	 
	 if(disabled.toString().equals("true"))
	    setDisabled("true");
	 else
	    setDisabled("false");
      }
      
      Enumeration textNLSEnum = null;
      ResourceBundle bundle = null;
      
      // The label keys and the bundle are resolved before the options loop so each option can take
      // its label from them; the loop consumes one key per option.
      if (textNLSProp != null)
      {
	 HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
	 Object bean = request.getAttribute(beanKey);
	 
	 if (bean == null)
	 {
	    throw new JspException("bean \"" + beanKey + "\" not found in request scope");
	 }
	 
	 Object enumeration = null;
	 
	 try
	 {
	    Method getter = Utils.getReadMethod(bean.getClass(), textNLSProp);
	    enumeration = getter.invoke(bean, null);
	 }
	 catch (Exception exception)
	 {
	    throw new JspException(exception.toString());
	 }
	 
	 textNLSEnum = Utils.getEnumeration(enumeration);
	 
	 if (msgBundleKey == null)
	 {
	    throw new JspException ("textNLSProp specified but msgBundleKey not specified");
	 }
	 
	 // The request attribute holds the bundle base name, which is looked up for the request's
	 // locale.
	 String prefix = (String) request.getAttribute(msgBundleKey);
	 
	 if (prefix == null)
	    throw new JspException("Can't find \""+msgBundleKey+"\" in request scope");

	 bundle = ResourceBundle.getBundle(prefix, request.getLocale());
	 
	 if (bundle == null)
	   throw new JspException ("Resource bundle ("+prefix+", "+request.getLocale()+") not found");
      }
      
      if (optionsProp != null)
      {
	 HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
	 Object bean = request.getAttribute(beanKey);
	 
	 if (bean == null)
	 {
	    throw new JspException("bean \"" + beanKey + "\" not found in request scope");
	 }
	 
	 Object enumeration = null;
	 
	 try
	 {
	    Method getter = Utils.getReadMethod(bean.getClass(), optionsProp);
	    enumeration = getter.invoke(bean, null);
	 }
	 catch (Exception exception)
	 {
	    throw new JspException(exception.toString());
	 }
	 
	 String selectedValue = null;
	 
	 // The selected value is compared as a string. For options 1, 2, 3 and a selected property
	 // returning Integer 2, only the option whose toString is "2" is marked selected, and a null
	 // property result selects nothing.
	 if(selectedValueProp != null)
	 {
	    try
	    {
	       Method getter = Utils.getReadMethod(bean.getClass(), selectedValueProp);
	       Object selectedValueO = getter.invoke(bean, null);
	       
	       if(selectedValueO != null)
		  selectedValue = selectedValueO.toString();
	    }
	    catch (Exception exception)
	    {
	       throw new JspException(exception.toString());
	    }
	 }
	 
	 // Options are added as indexed children in the order the enumeration yields them.
	 ChoiceBean choiceBean = (ChoiceBean) getBean();
	 Enumeration optionsEnum = Utils.getEnumeration(enumeration);
	 
	 
	 while(optionsEnum.hasMoreElements())
	 {
	    String value = optionsEnum.nextElement().toString();
	    OptionBean optionBean;
	    
	    if (textNLSEnum == null)
	      optionBean = new OptionBean(value);
	    else
	    {
	      // The n-th key labels the n-th option. The option's value stays the element's string,
	      // while the visible text comes from the bundle.
	      String key = (String) textNLSEnum.nextElement();
		
	      if (key == null)
		throw new JspException ("Too few values in \"" + textNLSProp + "\" property");
	      
	      String text = bundle.getString(key);
		
	      if (text == null)
		throw new JspException ("Can't find \"" + key + "\" in " + bundle.getClass().getName());

	      optionBean = new OptionBean(text, value);
	    }
	    
	    if(selectedValue != null && value.equals(selectedValue))
	    {
	       optionBean.setSelected(true);
	    }
	    choiceBean.addIndexedChild(optionBean);
	 }
      }
    
      // This pass re-reads disabledProp through Utils.readBeanProperty and rejects a null result.
      // disabledKey is consulted only when disabledProp is unset, and then it must name an
      // attribute present in the request.
      if (disabledProp != null)
      {
	 HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
	 Object bean = request.getAttribute(beanKey);
	 
	 if (bean == null)
	 {
	    throw new JspException("bean \"" + beanKey + "\" not found in request scope");
	 }
	 
	 Object disabled = Utils.readBeanProperty(bean, disabledProp);
	 
	 if (disabled == null)
	  throw new JspException ("Property \""+disabledProp+"\" of "+bean.getClass().getName()+" returned null");
	 
	 setDisabled((disabled.toString().equals("true"))?"true":"false");
      }
      else if (disabledKey != null)
      {
	 HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
	 Object disabled = request.getAttribute(disabledKey);
	 
	 if (disabled == null)
	 {
	    throw new JspException ("Attribute \""+disabledKey+"\" not found in request scope");
	 }
	 setDisabled((disabled.toString().equals("true"))?"true":"false");
      }
      
      // The rendered flag follows the same exact "true" rule, read from a raw request attribute
      // that must be present whenever renderedKey is set.
      if(renderedKey != null)
      {
	 HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
	 Object rendered = request.getAttribute(renderedKey);
	 
	 if (rendered == null)
	 {
	    throw new JspException ("Attribute \""+renderedKey+"\" not found in request scope");
	 }
	 setRendered((rendered.toString().equals("true"))?"true":"false");
      }
      // Runs after every setter and child addition, so the inherited processing sees the final
      // disabled and rendered values and the full option list.
      return super.doEndTag();
   }

   // property write accessors
   
   public void setBeanKey(String value)
   {
      beanKey = value;
   }

   public void setOptionsProp(String value)
   {
      optionsProp = value;
   }

   public void setDisabledProp(String value)
   {
      disabledProp = value;
   }
   
   public void setDisabledKey(String value)
   {
      disabledKey = value;
   }
   
   public void setRenderedKey(String value)
   {
      renderedKey = value;
   }
   
   public void setSelectedValueProp(String value)
   {
      selectedValueProp = value;
   }

     public void setMsgBundleKey(String msgBundleKey) {
	   this.msgBundleKey = msgBundleKey;
     }

 
      public void setTextNLSProp(String textNLSProp) {
	  this.textNLSProp = textNLSProp;
	}

   // instance variables

   private String beanKey;
   private String optionsProp;
   private String disabledProp;
   private String disabledKey;
   private String renderedKey;
   private String selectedValueProp;
   
     private String msgBundleKey;
       private String textNLSProp;
}
