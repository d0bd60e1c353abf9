package oracle.sysman.emSDK.eml.jsp.tlb;

import java.lang.reflect.Method;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

/**
 * JSP tag that sets the radio button's selected, disabled, rendered and text attributes from
 * request-scope beans and attributes before the superclass renders it.
 */
public class RadioButtonTag extends oracle.sysman.emSDK.eml.jsp.tag.RadioButtonTag
{
  protected String beanKey;
  protected String selectedValueProp;
  protected String disabledProp;
  protected String disabledKey;
  protected String renderedKey;

  //National language support.
  protected String msgBundleKey;
  protected String textNLS;

  /**
   * Resets every field to its default; called from the constructor and from release() so a pooled
   * tag instance reused for another element keeps no values from its previous use.
   */
  protected void init()
  {
    beanKey = "defaultBean";
    selectedValueProp = null;
    disabledProp = null;
    disabledKey = null;
    renderedKey = null;

    //national language support
    msgBundleKey= "defaultMsgBundle";
    textNLS = null;
  }

  public RadioButtonTag()
  {
    init();
  }

  public void release()
  {
    // The superclass is released first and the defaults are restored after it, so the reset here
    // is the last one applied.
    super.release();
    init();
  }

  public int doEndTag() throws JspException
  {
    // Tag has a property whose value determines whether the button is selected
    if ( selectedValueProp != null )
    {
      // Obtain the bean from request scope
      HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
      Object bean = request.getAttribute(this.beanKey);
      if ( bean == null )
      {
        throw new JspException("bean \"" + this.beanKey + "\" not found in request scope");
      }

      // Read the indicated property
      Object selectedValue = null;
      try
      {
        Method method = Utils.getReadMethod(bean.getClass(), this.selectedValueProp);
        // A property that returns null passes this step and leaves the button unselected by the
        // comparison below.
        selectedValue = method.invoke(bean, null);
      }
      catch (Exception e)
      {
        // Any reflection failure, including an unknown property name, surfaces only as a
        // JspException carrying the message text; the original stack trace is dropped.
        throw new JspException(e.toString());
      }

      // Set 'selected' variable according to whether this tag's 'value' and
      // the property value match
      this.setSelected(selectedValue != null && this.getValue().equals(selectedValue.toString()) ? "true" : "false");
    }

    // Tag has a property whose value determines whether the button is disabled
    if ( disabledProp != null )
    {
      // Obtain the bean from request scope
      HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
      Object bean = request.getAttribute(beanKey);
      if ( bean == null )
      {
        throw new JspException("bean \"" + beanKey + "\" not found "+"in request scope");
      }

      // Read the indicated property
      Object value = Utils.readBeanProperty(bean,disabledProp);
      if ( value == null )
      {
        throw new JspException("Property \""+disabledProp+"\" of "+bean.getClass().getName()+
          " returned null");
      }

      // Set 'disabled' according to the property value
      setDisabled(value.toString().equals("true") ? "true" : "false");
    }
    else if ( disabledKey != null )
    {
      // Obtain the attribute from request scope
      HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
      Object value = request.getAttribute(disabledKey);
      if ( value == null )
      {
        throw new JspException("Attribute \"" + disabledKey + "\" not found in request scope");
      }

      // Set 'disabled' according to the attribute value
      setDisabled(value.toString().equals("true") ? "true" : "false");
    }

    // A missing attribute is an error here rather than a default of rendered, so the page must
    // always publish renderedKey when it names it.
    if ( renderedKey != null )
    {
      // Obtain the attribute from request scope
      HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
      Object  value = request.getAttribute(renderedKey);
      if ( value == null )
      {
        throw new JspException("Attribute \"" + renderedKey + "\" not found in request scope");
      }

      // Set 'rendered' according to the attribute value
      setRendered(value.toString().equals("true") ? "true" : "false");
    }

    //National Language Support
    if (textNLS != null  )
    {
      HttpServletRequest  request = (HttpServletRequest) pageContext.getRequest();
      // msgBundleName is not checked for null before getBundle, so an absent msgBundleKey
      // attribute fails there instead of reaching the message below.
      String msgBundleName =(String) request.getAttribute(this.msgBundleKey);

      ResourceBundle msgBundle = ResourceBundle.getBundle( msgBundleName, request.getLocale() );

      if (msgBundle == null)
      {
        throw (new JspException("Can't find \"" + msgBundleKey+ "\" in request scope"));
      }

      String text = msgBundle.getString(textNLS);

      if (text == null)
      {
        throw (new JspException( "Can't find \"" + this.textNLS + "\" in "+ msgBundle.getClass().getName() ));
      }

      // The localized text overrides any literal text attribute because it is set just before the
      // superclass renders.
      setText(text);
    }

    return(super.doEndTag());
  }

  ///////////////////////////////
  // Property set methods
  ///////////////////////////////

  public void setBeanKey( String val )
  {
    beanKey = val;
  }

  public void setSelectedValueProp( String val )
  {
    selectedValueProp = val;
  }

  public void setDisabledProp( String val )
  {
    disabledProp = val;
  }

  public void setDisabledKey( String val )
  {
    disabledKey = val;
  }

  public void setRenderedKey(String key)
  {
    this.renderedKey = key;
  }

  // NLS support
  public void setMsgBundleKey( String val )
  {
    msgBundleKey = val;
  }

   public void setTextNLS( String val )
  {
   textNLS = val;
  }

}
