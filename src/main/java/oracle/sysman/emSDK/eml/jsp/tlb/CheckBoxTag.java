/*
 * Extends the basic check-box tag so that, at the end tag, its checked, rendered, disabled and
 * value settings can be read from properties of a request-scoped bean. Rendered and disabled can
 * fall back to request attributes, and the text can come from a locale-specific resource bundle.
 * Each configured source is resolved, turned into a string and passed to the inherited setter
 * before the superclass end tag runs. init restores the defaults from the constructor and from
 * release. A missing bean, attribute or bundle name, or a null property, raises a JspException.
 */
package oracle.sysman.emSDK.eml.jsp.tlb;

import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

public class CheckBoxTag extends oracle.sysman.emSDK.eml.jsp.tag.CheckBoxTag 
{
  protected void init() 
  {
    // Bean lookups use the request attribute "defaultBean", and bundle names use
    // "defaultMsgBundle", unless these are overridden. Sources left null leave the matching
    // check-box setting untouched.
    beanKey = "defaultBean";
    checkedProp = null;
    renderedProp = null;
    renderedKey = null;
    disabledProp = null;
    disabledKey = null;
    valueProp = null;
    msgBundleKey = "defaultMsgBundle";
    textNLS = null;
  }

  public CheckBoxTag() 
  {
    super();
    init();
  }

  public void release() 
  {
    super.release();
    // The reset follows the superclass release, so a reused instance carries no earlier attribute
    // values.
    init();
  }

  public int doEndTag() throws JspException 
  {
    // Checked comes only from a bean property. The bean is fetched again under beanKey for each
    // property that is read.
    if (checkedProp != null) 
    {
      HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
      Object bean = request.getAttribute(beanKey);

      if (bean == null)
        throw new JspException("bean \"" + beanKey +
                               "\" not found in request scope");

      Object checked = Utils.readBeanProperty(bean, checkedProp);

      if (checked == null)
        throw new JspException("Property \"" + checkedProp + "\" of " +
                               bean.getClass().getName() +
                               " returned null");

      // This is an exact match: a property value of Boolean.TRUE or "true" checks the box, while
      // "True" or "1" leaves it unchecked.
      setChecked((checked.toString().equals("true") ? "true" : "false"));

    }

    // renderedProp takes precedence, and renderedKey is consulted only when renderedProp is null.
    if (renderedProp != null) 
    {
      HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
      Object bean = request.getAttribute(beanKey);

      if (bean == null)
        throw new JspException("bean \"" + beanKey +
                               "\" not found in request scope");

      Object rendered = Utils.readBeanProperty(bean, renderedProp);

      if (rendered == null)
        throw new JspException("Property \"" + renderedProp + "\" of " +
                               bean.getClass().getName() +
                               " returned null");

      setRendered((rendered.toString().equals("true") ? "true" : "false"));

    } 
    else 
    {
      if (renderedKey != null) 
      {
        HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
        Object rendered = request.getAttribute(renderedKey);

        if (rendered == null)
          throw new JspException("Attribute \"" + renderedKey +
                                 "\" not found in request scope");

        // A request attribute such as Boolean.FALSE or "no" yields "false".
        setRendered((rendered.toString().equals("true") ? "true" : "false"));
      }
    }

    // Disabled uses the same precedence: bean property first, request attribute second.
    if (disabledProp != null) 
    {
      HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
      Object bean = request.getAttribute(beanKey);

      if (bean == null)
        throw new JspException("bean \"" + beanKey +
                               "\" not found in request scope");

      Object disabled = Utils.readBeanProperty(bean, disabledProp);

      if (disabled == null)
        throw new JspException("Property \"" + disabledProp + "\" of " +
                               bean.getClass().getName() +
                               " returned null");

      setDisabled((disabled.toString().equals("true") ? "true" : "false"));

    } 
    else 
    {
      if (disabledKey != null) 
      {
        HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
        Object disabled = request.getAttribute(disabledKey);

        if (disabled == null)
          throw new JspException("Attribute \"" + disabledKey +
                                 "\" not found in request scope");

        // This is converted the same way as rendered, so only "true" yields "true".
        setDisabled((disabled.toString().equals("true") ? "true" : "false"));
      }
    }

    if (valueProp != null) 
    {
      HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
      Object bean = request.getAttribute(beanKey);

      if (bean == null)
        throw new JspException("bean \"" + beanKey +
                               "\" not found in request scope");

      Object value = Utils.readBeanProperty(bean, valueProp);

      if (value == null)
        throw new JspException("Property \"" + valueProp + "\" of " +
                               bean.getClass().getName() +
                               " returned null");

      // The value can be any object and is rendered with toString, so a Long 7 becomes "7".
      setValue(value.toString());

    }

    // This is processed last, so a bundle message is the text passed to the inherited tag. The
    // bundle's base name comes from the request attribute, and the locale comes from the request.
    if (textNLS != null) 
    {
      HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
      // A non-String attribute under msgBundleKey fails this cast with ClassCastException instead
      // of a JspException.
      String bun = (String)request.getAttribute(msgBundleKey);

      if (bun == null)
        throw new JspException("Can't find \"" + msgBundleKey +
                               "\" in request scope");

      ResourceBundle bundle = ResourceBundle.getBundle(bun,request.getLocale());

      if (bundle == null)
        throw new JspException("Can't find \"" + msgBundleKey +
                               "\" in request scope");

      String text = bundle.getString(textNLS);

      if (text == null)
        throw new JspException("Can't find \"" + textNLS + "\" in " +
                               bundle.getClass().getName());

      setText(text);
    }

    // The inherited end tag runs only after all of the values above have been set.
    return super.doEndTag();
  }

  /**
   * The key from which to start looking.
   */
  private String beanKey;

  /**
   * The bean property telling whether the check box is checked.
   */
  private String checkedProp;

  /**
   * The bean property telling whether the check box is rendered.
   */
  private String renderedProp;

  /**
   * The attribute key telling whether the check box is rendered.
   */
  private String renderedKey;

  /**
   * The bean property telling whether the check box is disabled.
   */
  private String disabledProp;

  /**
   * The attribute key telling whether the check box is disabled.
   */
  private String disabledKey;

  /**
   * The bean property from which to read the value.
   */
  private String valueProp;

  /**
   * The key for the locale-specific message bundle
   */
  private String msgBundleKey;

  /**
   * The name of a property in a resource bundle
   */
  private String textNLS;

  public void setBeanKey(String newBeanKey) 
  {
    beanKey = newBeanKey;
  }

  public void setCheckedProp(String newCheckedProp) 
  {
    checkedProp = newCheckedProp;
  }

  public void setRenderedProp(String newRenderedProp) 
  {
    renderedProp = newRenderedProp;
  }

  public void setDisabledProp(String disabledProp) 
  {
    this.disabledProp = disabledProp;
  }

  public void setValueProp(String valueProp) 
  {
    this.valueProp = valueProp;
  }

  public void setMsgBundleKey(String msgBundleKey) 
  {
    this.msgBundleKey = msgBundleKey;
  }

  public void setTextNLS(String textNLS) 
  {
    this.textNLS = textNLS;
  }
}
