/*
 * Decides whether a single option is selected by comparing its value with the string form of a
 * property read from a request-scoped bean, then defers to the superclass.
 */
package oracle.sysman.emSDK.eml.jsp.tlb;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

import oracle.cabo.ui.beans.form.OptionBean;

public class OptionTag extends oracle.sysman.emSDK.eml.jsp.tag.OptionTag
{
  private String beanKey;
  private String selectedValueProp;

  protected void init()
  {
    beanKey = "defaultBean";
    selectedValueProp = null;
  }

  public OptionTag()
  {
    init();
  }

  public void release()
  {
    super.release();
    init();
  }

  //
  // Test for selectedValue
  //
  public int doEndTag() throws JspException
  {
  	// Without selectedValueProp the selected state is left as the tag's own attributes set it.
  	if (selectedValueProp != null)
		{
	     	HttpServletRequest request = (HttpServletRequest)pageContext.getRequest(); 
	     	Object bean = request.getAttribute(beanKey);
	
	      if (bean == null)
	      	throw new JspException("bean \"" + beanKey + "\" not found in request scope");
	
	      Object selectedValue = Utils.readBeanProperty(bean, selectedValueProp);
	      OptionBean option = (OptionBean)getBean();	

	      // For example, a bean property Integer 5 selects the option whose value is "5"; a null
	      // property always yields "false".
	      if (selectedValue != null && getValue().equals(selectedValue.toString()))
	      {
	        setSelected("true");
	      }
	      else
	      {
	        setSelected("false");
	      }
    }

    return super.doEndTag();
  }

  public void setBeanKey(String beanKey)
  {
    this.beanKey = beanKey;
  }

  public void setSelectedValueProp(String selectedValueProp)
  {
    this.selectedValueProp = selectedValueProp;
  }
}
