package oracle.sysman.emSDK.eml.jsp.tlb;

import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

/**
 *  Implements another Header Tag. 
 */
//REUSE ISSUE: Notes: We should not be extending jsp.tag classes. Instead, the bean
//      should be extending jsp.bean classes.

public class HeaderTag extends oracle.sysman.emSDK.eml.jsp.tag.HeaderTag
{
  String
	 beanKey,
	 textProp;

  /**
   * The bundle base name is read from the request attribute named by msgBundleKey, not taken as
   * the name itself.
   */
  private
  String msgBundleKey, textNLS;

  protected
  void init()
  {
    beanKey = "defaultBean";
    textProp = null;
    msgBundleKey = "defaultMsgBundle";
    textNLS = null; 
  }

  public 
  HeaderTag()
  {
    init();
  }

  //
  // releases all resources
  //
  public
  void release()
  {
    super.release();
    init();
  }

  //
  // get the text from a bean property or NLS resource bundle
  //
  public
  int doEndTag()
    throws JspException
  {
    // Both sources may be set; the NLS text is applied second and so overrides the bean property
    // text.
    if (textProp != null) // get the text from a bean property
    {
      HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
      Object bean = request.getAttribute(beanKey);
      if (bean == null)
        { throw new JspException("bean \"" + beanKey + "\" not found in request scope"); }

      Object value = Utils.readBeanProperty(bean, textProp); // can throw JspException

      if (value == null)
        { throw new JspException("Property \"" + textProp + "\" of " + bean.getClass().getName() + " is null"); }

      String valueText = value.toString();

      setText(valueText);
    }
    if (textNLS != null) {
	HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
	// The attribute must be a String; any other type fails with a ClassCastException.
	String bun = (String)request.getAttribute(msgBundleKey);
	if (bun == null)
		{
		throw new JspException("Can't find \"" + msgBundleKey + "\" in request scope");
		}
	ResourceBundle bundle = null;
	// Bundle lookup uses the request locale; ResourceBundle.getBundle and getString throw
	// MissingResourceException rather than returning null.
	bundle = ResourceBundle.getBundle(bun, request.getLocale());
	String text = bundle.getString(textNLS);
	if (text == null)
		 { throw new JspException("Can't find \"" + textNLS+ "\" in " + bundle.getClass().getName()); }
	setText(text);
    }

    return super.doEndTag();
  }

//
// property setters
//

  public
  void setBeanKey(String beanKey)
  {
    this.beanKey = beanKey;
  }

  public
  void setTextProp(String textProp)
  {
    this.textProp = textProp;
  }

  public
  void setMsgBundleKey(String msgBundleKey)
  {
    this.msgBundleKey = msgBundleKey;
  }

  public
  void setTextNLS(String textNLS)
  {
    this.textNLS = textNLS;
  }

}
