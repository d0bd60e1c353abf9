package oracle.sysman.emSDK.eml.jsp.tlb;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

/**
 *  Implements a HideShow Tag. 
 *
 */
//REUSE ISSUE: Notes: We should not be extending jsp.tag classes. Instead, the bean
//      should be extending jsp.bean classes.

public class HideShowTag extends oracle.sysman.emSDK.eml.jsp.tag.HideShowTag
{
  private 
  String beanKey;

  private 
  String disclosedProp;

  private 
  String destinationProp;

  private 
  String destinationKey;

  protected
  void init()
  {
    beanKey = "defaultBean";
    disclosedProp = null;
    destinationProp = null;
    destinationKey = null;
  }

  public 
  HideShowTag()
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
  // get the disclosed state and the destination from a bean property or a key
  //
  //REUSE ISSUE: Notes: What about ResourceBundle? We may want to support that too. Provide a
  //      way for the developer to do it similar to the ButtonBarTag or others.
  public 
  int doEndTag()
    throws JspException
  {
    // The disclosed state and the destination are resolved independently, and both read from the
    // same bean under beanKey.
    if (disclosedProp != null) // get the disclosed state from a bean property
    {
      HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
      Object bean = request.getAttribute(beanKey);
      if (bean == null)
        { throw new JspException("bean \"" + beanKey + "\" not found in request scope"); }

      Object value = Utils.readBeanProperty(bean, disclosedProp); // can throw JspException

      if (value == null)
        { throw new JspException("Property \"" + disclosedProp + "\" of " + bean.getClass().getName() + " is null"); }

      // The value is passed as its string form, e.g. Boolean.TRUE becomes "true".
      setDisclosed(value.toString());
    }


    // destinationProp takes precedence; destinationKey is consulted only when destinationProp is
    // unset.
    if (destinationProp != null) // get the destination from a bean property
    {
      HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
      Object bean = request.getAttribute(beanKey);
      if (bean == null)
        { throw new JspException("bean \"" + beanKey + "\" not found in request scope"); }

      Object value = Utils.readBeanProperty(bean, destinationProp); // can throw JspException

      if (value == null)
        { throw new JspException("Property \"" + destinationProp + "\" of " + bean.getClass().getName() + " is null"); }

      setDestination(value.toString());
    }
    else if (destinationKey != null) // the destination is in the request scope
    {
      HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
      Object value = request.getAttribute(destinationKey);
      if (value == null)
        { throw new JspException("attribute \"" + destinationKey + "\" not found in request scope"); }
      // Any attribute type is accepted and converted via toString().
      setDestination(value.toString());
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
  void setDisclosedProp(String disclosedProp)
  {
    this.disclosedProp = disclosedProp;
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

}
