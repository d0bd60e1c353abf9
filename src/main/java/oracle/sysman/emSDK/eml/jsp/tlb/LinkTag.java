package oracle.sysman.emSDK.eml.jsp.tlb;

import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

import oracle.sysman.emSDK.nav.Link;

/**
 *  Implements a link that has optional text and destination properties.
 *  The text and destination are read from the "link" specified by the
 *  linkProp or linkKey properties, and can then be overridden by a bean
 *  property, a request attribute or an NLS resource bundle.
 */

public class LinkTag extends oracle.sysman.emSDK.eml.jsp.tag.LinkTag
{
  protected
  String beanKey;

  protected
  String linkProp;

  protected
  String linkKey;

  protected
  String textProp;

  protected
  String textKey;

  protected
  String destinationProp;

  protected
  String destinationKey;

  private 
  String msgBundleKey, textNLS;

  protected
  void init()
  {
    beanKey = "defaultBean";
    linkProp = null;
    linkKey = null;
    textProp = null;
    textKey = null;
    destinationProp = null;
    destinationKey = null;
    msgBundleKey = "defaultMsgBundle";
    textNLS = null;
  }

  public
  LinkTag()
  {
    super();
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
  // properties are checked in order: Link, Text, Destination, NLS text
  //
  public 
  int doEndTag()
    throws JspException
  {
    // Resolution order: a Link sets text and destination, then textProp/textKey overrides the
    // text, destinationProp/destinationKey overrides the destination, and finally textNLS
    // overrides the text again.
    HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
    Object bean = null;

    // the bean is required only if any of the properties are specified
    // to get these property values
    if ((linkProp != null) || (destinationProp != null) || (textProp != null))
    {
      bean = request.getAttribute(beanKey);
      if (bean == null)
        { throw new JspException("bean \"" + beanKey + "\" not found in request scope"); }
    }

    // linkProp wins over linkKey when both are set.
    if (linkProp != null) // the link is the return value of a bean property
    {
      Object value = Utils.readBeanProperty(bean, linkProp); 
      if (value == null)
        { throw new JspException("Property \"" + linkProp + " of " + bean.getClass().getName() + " is null"); }
      if (!(value instanceof Link))
        { throw new JspException("expecting Link, found " + value.getClass().getName()); }
      Link link = (Link)value;
      setText(link.getText());
      setDestination(link.getDestination());
    }
    else if (linkKey != null) // the link is in request scope
    {
      Object value = request.getAttribute(linkKey);
      if (value == null)
        { throw new JspException("Attribute \"" + linkKey + "\" not found in request scope"); }
      if (!(value instanceof Link))
        { throw new JspException("expecting Link, found " + value.getClass().getName()); }
      Link link = (Link)value;
      setText(link.getText());
      setDestination(link.getDestination());
    }

    if (textProp != null) // the text is the return value of a bean property
    {
      Object value = Utils.readBeanProperty(bean, textProp); 
      if (value == null)
        { throw new JspException("Property \"" + textProp + " of " + bean.getClass().getName() + " is null"); }
      setText(value.toString());
    }
    else if (textKey != null) // the text is in request scope
    {
      Object value = request.getAttribute(textKey);
      if (value == null)
        { throw new JspException("Attribute \"" + textKey + "\" not found in request scope"); }
      setText(value.toString());
    }

    if (destinationProp != null) // the destination is the return value of a bean property
    {
      Object value = Utils.readBeanProperty(bean, destinationProp); 
      if (value == null)
        { throw new JspException("Property \"" + destinationProp + " of " + bean.getClass().getName() + " is null"); }
      setDestination(value.toString());
    }
    else if (destinationKey != null) // the destination is in request scope
    {
      Object value = request.getAttribute(destinationKey);
      if (value == null)
        { throw new JspException("Attribute \"" + destinationKey + "\" not found in request scope"); }
      setDestination(value.toString());
    }

    if (textNLS != null) {
		String bun = (String)request.getAttribute(msgBundleKey);
		if (bun == null) {
                	throw new JspException(
				"Can't find \"" + msgBundleKey + "\" in request scope");
		}
		// getBundle throws rather than returning null, so a missing bundle surfaces as
		// MissingResourceException.
		ResourceBundle bundle = ResourceBundle.getBundle(bun, request.getLocale());
		if (bundle == null)
			 throw new JspException(
				"Resource bundle ("
				+ bun
				+ ", "
				+ request.getLocale()
				+ ") not found");
		// getString throws MissingResourceException for an unknown key instead of returning null.
		String text = bundle.getString(textNLS);
		if (text == null)
			throw new JspException(
				"Can't find \""
					+ textNLS
					+ "\" in "
					+ bundle.getClass().getName());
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
  void setLinkProp(String linkProp)
  {
    this.linkProp = linkProp;
  }

  public
  void setLinkKey(String linkKey)
  {
    this.linkKey = linkKey;
  }

  public
  void setTextProp(String textProp)
  {
    this.textProp = textProp;
  }

  public
  void setTextKey(String textKey)
  {
    this.textKey = textKey;
  }

  public
  void setDestinationProp(String destinationProp)
  {
    this.destinationProp = destinationProp;
  }

  public
  void setDestinationKey(String destinationKey)
  {
    this.destinationKey = destinationKey;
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
