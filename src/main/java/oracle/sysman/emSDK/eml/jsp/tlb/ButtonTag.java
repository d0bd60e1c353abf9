/*
 * Extends the basic button tag so that, at the end tag, its text, destination, rendered and
 * disabled values can be pulled from request attributes or from properties of a request-scoped
 * bean. Its text can also come from a locale-specific resource bundle. doEndTag resolves each
 * configured value, turns it into a string and calls the inherited setter, then delegates to the
 * superclass end tag. init holds the defaults and runs from both the constructor and release. A
 * missing bean, a missing attribute or a null property aborts with a JspException.
 */
package oracle.sysman.emSDK.eml.jsp.tlb;

import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

public class ButtonTag extends oracle.sysman.emSDK.eml.jsp.tag.ButtonTag {
  /**
   * By default the bean is looked up under the request attribute "defaultBean" and the bundle name
   * under "defaultMsgBundle". Every value source starts as null, which means that value is not
   * overridden.
   */
  protected void init() {
    beanKey = "defaultBean";
    textProp = null;
    textKey = null;
    destinationProp = null;
    destinationKey = null;
    renderedProp = null;
    renderedKey = null;
    disabledKey = null;
    msgBundleKey = "defaultMsgBundle";
    textNLS = null;
  }

  public ButtonTag() {
    super();
    init();
  }

  public void release() {
    super.release();
    // The reset runs after the superclass release, so these defaults are what a reused instance
    // starts with.
    init();
  }

  public int doEndTag() throws JspException {
    // A bean property wins over a request attribute: when both textProp and textKey are set,
    // textKey is ignored. Each bean-property source looks the bean up again under beanKey.
    if (textProp != null) {
      HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
      Object bean = request.getAttribute(beanKey);

      if (bean == null)
        throw new JspException("bean \"" + beanKey +
                               "\" not found in request scope");

      // The result can be any object. The toString call below turns, for example, an Integer 42
      // into "42".
      Object text = Utils.readBeanProperty(bean, textProp);

      if (text == null)
        throw new JspException("Property \"" + textProp + "\" of " +
                               bean.getClass().getName() +
                               " is null");

      setText(text.toString());

    } else if (textKey != null) {
      HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
      Object text = request.getAttribute(textKey);

      if (text == null)
        throw new JspException("attribute \"" + textKey +
                               "\" not found in request scope");

      // Any attribute object is accepted here and converted with toString.
      setText(text.toString());
    }

    if (destinationProp != null) {
      HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
      Object bean = request.getAttribute(beanKey);

      if (bean == null)
        throw new JspException("bean \"" + beanKey +
                               "\" not found in request scope");

      Object destination = Utils.readBeanProperty(bean, destinationProp);

      if (destination == null)
        throw new JspException("Property \"" + destinationProp + "\" of " +
                               bean.getClass().getName() +
                               " is null");

      // The destination follows the same rules as the text: bean property first, then request
      // attribute. A JspException names whichever bean, property or attribute is missing.
      setDestination(destination.toString());
    } else if (destinationKey != null) {
      HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
      Object destination = request.getAttribute(destinationKey);

      if (destination == null)
        throw new JspException("attribute \"" + destinationKey +
                               "\" not found in request scope");

      setDestination(destination.toString());
    }

    if (renderedProp != null) {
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

      // Only the exact string "true" maps to "true", and Boolean.TRUE does as well. "TRUE" or
      // "yes" map to "false".
      setRendered((rendered.toString().equals("true") ? "true" : "false"));

    } else if (renderedKey != null) {
      HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
      Object rendered = request.getAttribute(renderedKey);

      if (rendered == null)
        throw new JspException("Attribute \"" + renderedKey +
                               "\" not found in request scope");

      setRendered((rendered.toString().equals("true") ? "true" : "false"));
    }

    // Disabled has only the request-attribute form; there is no bean-property alternative here.
    if (disabledKey != null) {
      HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
      Object disabled = request.getAttribute(disabledKey);

      if (disabled == null)
        throw new JspException("Attribute \"" + disabledKey +
                               "\" not found in request scope");

      setDisabled((disabled.toString().equals("true") ? "true" : "false"));
    }
	    
    // This runs after the other text sources, so a bundle message replaces any text taken from
    // textProp or textKey. The request attribute holds the bundle's base name, which is resolved
    // with the request's locale.
    if (textNLS != null) {
      HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
      // A non-String value under msgBundleKey makes this cast throw ClassCastException rather than
      // a JspException.
      String bun = (String)request.getAttribute(msgBundleKey);

      if (bun == null)
        throw new JspException("Can't find \"" + msgBundleKey +
                               "\" in request scope");

      ResourceBundle bundle = ResourceBundle.getBundle(bun,
                                                       request.getLocale());

      if (bundle == null)
        throw new JspException("Resource bundle (" + bun + ", " +
                               request.getLocale() + ") not found");

      String text = bundle.getString(textNLS);

      if (text == null)
        throw new JspException("Can't find \"" + textNLS + "\" in " +
                               bundle.getClass().getName());

      setText(text);
    }

    // The inherited end tag runs only after every setter above has been called.
    return super.doEndTag();
  }

  /**
   * The key from which to start looking.
   */
  private String beanKey;

  /**
   * The bean property holding the button text.
   */
  private String textProp;


  /**
   * The attribute key to be set with the text
   */
  private String textKey;

  /**
   * The bean property holding the button destination.
   */
  private String destinationProp;

  /**
   * The attribute key to be set with the destination
   */
  private String destinationKey;

  /**
   * The bean property telling whether the button is rendered.
   */
  private String renderedProp;

  /**
   * The attribute key telling whether the button is rendered.
   */
  private String renderedKey;

  /**
   * The attribute key to be tested to see whether disabled
   */
  private String disabledKey;

  /**
   * The key for the locale-specific message bundle
   */
  private String msgBundleKey;

  /**
   * The name of a property in a resource bundle
   */
  private String textNLS;

  public void setBeanKey(String newBeanKey) {
    beanKey = newBeanKey;
  }

  public void setTextProp(String newTextProp) {
    textProp = newTextProp;
  }

  public void setTextKey(String newTextKey) {
    textKey = newTextKey;
  }

  public void setDestinationProp(String newDestinationProp) {
    destinationProp = newDestinationProp;
  }

  public void setDestinationKey(String newDestinationKey) {
    destinationKey = newDestinationKey;
  }

  public void setRenderedProp(String newRenderedProp) {
    renderedProp = newRenderedProp;
  }

  public void setRenderedKey(String newRenderedKey) {
    renderedKey = newRenderedKey;
  }

  public void setDisabledKey(String newDisabledKey) {
    disabledKey = newDisabledKey;
  }

  public void setMsgBundleKey(String msgBundleKey) {
    this.msgBundleKey = msgBundleKey;
  }

  public void setTextNLS(String textNLS) {
    this.textNLS = textNLS;
  }
}
