package oracle.sysman.emSDK.eml.jsp.tlb;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.TagSupport;

/**
 *  Implements a Init/Session/Page Tag.
 *  Only the destination attribute is supported.
 */
public class InitPageTag extends TagSupport
{
  /**
   * Only destination is supported; priority is destination, then destinationProp, then
   * destinationKey.
   */
  protected
  String beanKey;

  protected
  String destination;

  protected
  String destinationKey;

  protected
  String destinationProp;

  protected
  void init()
  {
    beanKey = "defaultBean";
    destination = null;
    destinationKey = null;
    destinationProp = null;
  }

  public
  InitPageTag()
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
  // if the destination is a static text property, then call setDestination
  // to set it, else get the destination and call setter
  //
  public 
  int doEndTag()
    throws JspException
  {
    // A new rendering context is built for every use of the tag, even when no destination is
    // configured.
    EMServletRenderingContext context = new EMServletRenderingContext(pageContext);

    // create the rendering context and cache it in the request scope
    if (destination != null) // the destination is static text
    {
      context.setDefaultDestination(destination);
    }
    else if (destinationProp != null) // the destination is in a property of a bean
    {
      HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
      Object bean = request.getAttribute(beanKey);
      if (bean == null)
        { throw new JspException("bean \"" + beanKey + "\" not found in request scope"); }

      Object value = Utils.readBeanProperty(bean, destinationProp);
      if (value == null)
        { throw new JspException("Property \"" + destinationProp + " of " + bean.getClass().getName() + " is null"); }

      context.setDefaultDestination(value.toString());
    }
    else if (destinationKey != null) // the destination is in request scope
    {
      HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
      Object value = request.getAttribute(destinationKey);
      if (value == null)
        { throw new JspException("key \"" + destinationKey + "\" not found in request scope"); }
      context.setDefaultDestination(value.toString());
    }

    // Stored in request scope under "cabo_context" so later tags on the same request can find it;
    // it replaces any earlier value.
    pageContext.setAttribute(
      "cabo_context", context, PageContext.REQUEST_SCOPE);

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
  void setDestination(String destination)
  {
    this.destination = destination;
  }

  public
  void setDestinationKey(String destinationKey)
  {
    this.destinationKey = destinationKey;
  }

  public
  void setDestinationProp(String destinationProp)
  {
    this.destinationProp = destinationProp;
  }

}
