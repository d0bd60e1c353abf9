package oracle.sysman.emSDK.eml.jsp.tlb;

import java.lang.reflect.Method;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

/**
 * Form value tag whose value can be read from a request-scoped bean property
 * or request attribute.
 *
 * @jsp.tag name="formValue"
 */

  public class FormValueTag extends oracle.sysman.emSDK.eml.jsp.tag.FormValueTag
{
  protected void init()
  {
	// At most one of valueProp and valueKey is used. When both are set, valueProp wins and
	// valueKey is ignored.
	beanKey = "defaultBean";
	valueProp = null;
	valueKey = null;
  }

  /**
   * Creates a new <code>FormValueTag</code>.
   */
  public FormValueTag()
  {
    super();
    init();
  }

  /**
   * Resets the tag to its default state.
   */
  public void release()
  {
    super.release();
    init();
  }

  public int doStartTag()
    throws JspException
  {
	// This value must be resolved before super.doStartTag, because the superclass renders using
	// the value set here.
	if (valueProp != null)
	{
	  HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
	  Object bean = request.getAttribute(beanKey);
	  if (bean == null) throw new JspException("bean \"" + beanKey +
		"\" not found in request scope");

	  Object value = null;
	  try
	  {
		Method method = Utils.getReadMethod(bean.getClass(),valueProp);
		// The getter is called with no arguments. Any lookup or invocation failure is rethrown as
		// a JspException carrying only the message text.
		value = method.invoke(bean,null);
	  }
	  catch (Exception e)
	  {
		throw new JspException(e.toString());
	  }

	  // Unlike FormTag, a null property value is allowed and simply leaves the existing value
	  // unchanged.
	  if (value != null) setValue(value.toString());
	}
	else if (valueKey != null)
	{
	  HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
	  Object value = request.getAttribute(valueKey);
	  // A missing request attribute is an error, whereas a null bean property value in the branch
	  // above is not.
	  if (value == null) throw new JspException("key \"" + valueKey +
		"\" not found in request scope");
	  setValue(value.toString());
	}

	//super class doStartTag has to do the functionality.
	return super.doStartTag();
  }

  /**
   * Sets the request attribute key used to retrieve the bean.
   *
   * @param key the bean key
   * @jsp.attribute  required="false" rtexprvalue="true" type="java.lang.String"
   */
  public void setBeanKey(String key)
  {beanKey = key;}


  /**  
    * @jsp.attribute required="false" rtexprvalue="true" type="java.lang.String"
    */
  
  public void setValueProp(String prop)
  {  valueProp = prop; }


  /**  
    * @jsp.attribute required="false" rtexprvalue="true" type="java.lang.String"
    */
  
  public void setValueKey(String key)
  {  valueKey = key; }

 
  protected String beanKey;
  protected String valueProp;
  protected String valueKey;
 
}//end of class
