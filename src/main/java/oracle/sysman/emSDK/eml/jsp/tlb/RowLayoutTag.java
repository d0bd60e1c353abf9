package oracle.sysman.emSDK.eml.jsp.tlb;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

/**
 * Row layout tag whose rendered flag can be driven by a property of a request-scope bean.
 */
public class RowLayoutTag extends oracle.sysman.emSDK.eml.jsp.tag.RowLayoutTag
{
  private String beanKey = "defaultBean";
  private String renderedProp = null;


  /**
   * Restores the defaults; called from the constructor and after release() so a reused tag
   * instance starts clean.
   */
  protected void init()
  {
    this.beanKey = "defaultBean";
    this.renderedProp = null;
  }

  public RowLayoutTag()
  {
    init();
  }

  public void release()
  {
    super.release();
    init();
  }

  public int doEndTag() throws JspException
  {
    // Tag has a property whose value determines whether the layout is rendered
    if (this.renderedProp != null)
    {
      // Obtain the bean from request scope
      HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
      Object bean = request.getAttribute(this.beanKey);
      if (bean == null)
      {
        throw (new JspException("bean \"" + this.beanKey + "\" not found in request scope"));
      }

      // Read the indicated property
      Object value = Utils.readBeanProperty(bean,this.renderedProp);
      if (value == null)
      {
        throw(new JspException("Property \""+this.renderedProp+"\" of "+bean.getClass().getName()+
          " returned null"));
      }

      // Set 'rendered' according to the property value
      if ( value.toString().equals("true") )
      {
        this.setRendered("true");
      } 
      else 
      {
        this.setRendered("false");
      }
    }

    return(super.doEndTag());
  }

  ///////////////////////////////
  // Property set methods
  ///////////////////////////////


  /**
   * Sets the string by which this tag's associated bean is identified in the
   * request scope 
   *
   * @param val a value of type 'String'
   */
  public void setBeanKey(String val)
  {
    this.beanKey = val;
  }

  public void setRenderedProp(String val)
  {
    this.renderedProp = val;
  }
}
