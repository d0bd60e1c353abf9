package oracle.sysman.emSDK.eml.jsp.tlb;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

/**
 * Form tag whose destination can be read from a property of a request-scoped bean.
 *
 * @jsp.tag name="form"
 */

  public class FormTag extends oracle.sysman.emSDK.eml.jsp.tag.FormTag
{
  protected void init()
  {
	// Null destinationProp means the destination is not taken from a bean; the bean key defaults
	// to "defaultBean".
	beanKey = "defaultBean";
	destinationProp = null;
  }

  /**
   * Creates a new <code>FormTag</code>.
   */
  public FormTag()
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

  /**
   * Processes the end tag.
   *
   * @return the result of the superclass <code>doEndTag</code>
   */

  public int doEndTag()
    throws JspException
  {
	// The bean is looked up only in request scope, under beanKey.
	if (destinationProp != null)
	{
	  HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
	  Object bean = request.getAttribute(beanKey);
	  // A missing bean fails the tag instead of silently keeping the superclass destination.
	  if (bean == null) throw new JspException("bean \"" + beanKey +
		"\" not found in request scope");
	  Object value = Utils.readBeanProperty(bean, destinationProp);
	  // A null property value is also an error; the destination is never set to null or to the
	  // text "null".
	  if (value == null) throw new JspException("Property \"" + destinationProp +
		"\" of " + bean.getClass().getName() + " is null");
	  String valueText = value.toString();
	  // The destination must be set before super.doEndTag, which performs the actual form
	  // handling.
	  setDestination(valueText);
	}
	//super class doEndTag has to do the functionality.
	return super.doEndTag();
  }

  /**
   * Sets the request attribute key used to retrieve the bean.
   *
   * @param key the bean key
   * @jsp.attribute  required="false" rtexprvalue="true" type="java.lang.String"
   */
  public void setBeanKey(String key)
  {beanKey = key;}

	//FooProp attributes

  /**  
    * @jsp.attribute required="false" rtexprvalue="true" type="java.lang.String"
    */
  
  public void setDestinationProp(String prop)
  {  destinationProp = prop; }

  String beanKey;
  String destinationProp;

}//end of class
