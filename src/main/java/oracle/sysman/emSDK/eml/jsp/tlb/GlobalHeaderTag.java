package oracle.sysman.emSDK.eml.jsp.tlb;

import java.lang.reflect.Method;
import java.util.Enumeration;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

import oracle.cabo.ui.beans.nav.GlobalHeaderBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.sysman.emSDK.nav.Link;

/**
 *  Implements a Global Header. 
 *
 */
//REUSE ISSUE: Notes: We should not be extending jsp.tag classes. Instead, the bean
//      should be extending jsp.bean classes.

public class GlobalHeaderTag extends oracle.sysman.emSDK.eml.jsp.tag.GlobalHeaderTag
{
  /**
   * Request attribute name of the bean read for linksProp and selectedIndexProp.
   */
  protected
  String beanKey;

  protected
  String linksProp;

  protected
  String linksKey;

  protected
  String selectedIndexProp;

  protected
  void init()
  {
    // Reset of all attributes so a reused tag instance does not carry values from its previous
    // use.
    beanKey = "defaultBean";
    linksProp = null;
    linksKey = null;
    selectedIndexProp = null;
  }

  public
  GlobalHeaderTag()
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
  // Iterates over the links retrieved via linksProp and linksKey
  // properties and adds a link for each of them to the global header.
  //
  //REUSE ISSUE: Notes: Doing a lot of low level work here. We should have the bean
  //      customizable and make the working code simpler.
  public 
  int doEndTag()
    throws JspException
  {
    Enumeration linksEnum = null;

    // linksProp wins over linksKey when both are set.
    if (linksProp != null) // the links are specified in a property of a bean
    {
      HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
      Object bean = request.getAttribute(beanKey);
      if (bean == null)
        { throw new JspException("bean \"" + beanKey + "\" not found in request scope"); }

      Object value = null;
      try
      {
        Method method = Utils.getReadMethod(bean.getClass(), linksProp);
        value = method.invoke(bean, null); 
      }
      catch(Exception e)
      {
        throw new JspException(e.toString());
      }

      linksEnum = Utils.getEnumeration(value);
    }
    else if (linksKey != null) // the links are in the request scope
    {
      HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
      Object value = request.getAttribute(linksKey);

      // Unlike linksProp, a missing attribute is not reported here; the null goes to
      // Utils.getEnumeration.
      linksEnum = Utils.getEnumeration(value);
    }

    if (linksEnum != null)
    {
      GlobalHeaderBean globalHeader = (GlobalHeaderBean)getBean();
      while (linksEnum.hasMoreElements())
      {
        Object object = linksEnum.nextElement();
        if (!(object instanceof Link))
	  { throw new JspException(
		   object.getClass().getName()
				+ " is not an instance of " 
				+ Link.class.getName());
	        }
        Link link = (Link)object;
	LinkBean linkBean = new LinkBean(link.getText(), 
					 link.getDestination());

	// a link is marked as selected through its "selected" property
                if ("true".equalsIgnoreCase(link.getProperty("selected"))) 
		{
	          linkBean.setSelected(true);
                } 
	        globalHeader.addIndexedChild(linkBean);
      }

    }

    
    // Runs after the links are added and may select by index in addition to any "selected"
    // property on the links.
    if (selectedIndexProp != null) // the selected link is specified in a property of a bean
    {
      HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
      Object bean = request.getAttribute(beanKey);
      if (bean == null)
        { throw new JspException("bean \"" + beanKey + "\" not found in request scope"); }

      Object value = null;
      try
      {
        Method method = Utils.getReadMethod(bean.getClass(), selectedIndexProp);
        value = method.invoke(bean, null); 
	// The property value is passed as a string, e.g. Integer 2 becomes "2"; a null value throws a
	// NullPointerException that surfaces as a JspException.
	setSelectedIndex(value.toString());
      }
      catch(Exception e)
      {
        throw new JspException(e.toString());
      }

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
  void setLinksProp(String linksProp)
  {
    this.linksProp = linksProp;
  }

  public
  void setSelectedIndexProp(String selectedIndexProp)
  {
    this.selectedIndexProp = selectedIndexProp;
  }

  public
  void setLinksKey(String linksKey)
  {
    this.linksKey = linksKey;
  }
}
