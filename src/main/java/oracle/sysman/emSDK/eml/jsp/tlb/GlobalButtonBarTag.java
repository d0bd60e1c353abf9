package oracle.sysman.emSDK.eml.jsp.tlb;

import java.lang.reflect.Method;
import java.util.Enumeration;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

import oracle.cabo.share.config.Configuration;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.beans.nav.GlobalButtonBarBean;
import oracle.cabo.ui.beans.nav.GlobalButtonBean;
import oracle.cabo.ui.data.help.OracleHelpProvider;
import oracle.sysman.emSDK.eml.jsp.tag.CaboUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.util.help.Help;

/**
 *  Implements a Global Button Bar. 
 *
 */
//REUSE ISSUE: Notes: We should not be extending jsp.tag classes. Instead, the bean
//      should be extending jsp.bean classes.

public class GlobalButtonBarTag extends oracle.sysman.emSDK.eml.jsp.tag.GlobalButtonBarTag
{
  /**
   * Name of the request attribute holding the bean that linksProp is read from; init() resets it
   * to "defaultBean".
   */
  protected
  String beanKey;

  protected
  String linksProp;

  protected
  String linksKey;

  protected
  void init()
  {
    // Tag handlers may be pooled and reused, so init() restores every attribute default; release()
    // calls it again after super.release().
    beanKey = "defaultBean";
    linksProp = null;
    linksKey = null;
  }

  public
  GlobalButtonBarTag()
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
  // properties and adds a global button for each of them.
  // The "help" link gets its destination from the help provider.
  //
  //REUSE ISSUE: Notes: Doing a lot of low level work here. We should have the bean
  //      customizable and make the working code simpler.
  public 
  int doEndTag()
    throws JspException
  {
    Enumeration linksEnum = null;

    // linksProp takes precedence: when both linksProp and linksKey are set, linksKey is ignored.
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
        // Any failure here (no read method, access denied, getter throwing) is rethrown as a
        // JspException carrying only the cause's toString().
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
      // A missing links attribute is an error here, whereas GlobalHeaderTag passes the null
      // straight to Utils.getEnumeration.
      if (value == null)
        { throw new JspException("Key \"" + linksKey + "\" not found in request"); }
      linksEnum = Utils.getEnumeration(value);
    }

    // With neither linksProp nor linksKey set, no buttons are added and only the parent tag's end
    // processing runs.
    if (linksEnum != null)
    {
      GlobalButtonBarBean globalButtonBar = (GlobalButtonBarBean)getBean();
      while (linksEnum.hasMoreElements())
      {
        Object object = linksEnum.nextElement();
        // Every element must be a Link; a null element would fail with a NullPointerException on
        // getClass() instead of this message.
        if (!(object instanceof Link))
          { throw new JspException("Expecting Link, found " + object.getClass().getName()); }
        Link link = (Link)object;
	String linkName = link.getName();
	// Only a link named exactly "help" (case-sensitive) has its destination replaced from the help
	// provider.
	if (linkName != null && linkName.equals("help"))  {
        	RenderingContext renderCtx = CaboUtil.getCaboRenderingContext(pageContext, this);
        	ServletContext servletContext = pageContext.getServletContext();
        	// Assumes a Configuration stored under "ORACLE_HELP" in the servlet context; if that
        	// attribute is absent, config.getProperty fails with a NullPointerException.
        	Configuration config = (Configuration) servletContext.getAttribute("ORACLE_HELP");
        	OracleHelpProvider provider = (OracleHelpProvider) config.getProperty(Configuration.HELP_PROVIDER);
        	HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
        	String helpID = Help.getHelpTopic(request);
        	if (provider != null) {
                	String destination = null;
                	// A page-specific help topic wins; without one the help system's "frontPage"
                	// is used.
                	if (helpID != null)
                        	destination = (String) provider.selectHelpTopicsValue(renderCtx, helpID);
                	else
                        	destination = (String) provider.selectHelpSystemValue(renderCtx, "frontPage");
                	// If the provider yields no destination, the link keeps its own;
                	// setDestination mutates the shared Link object itself.
                	if (destination != null)
                        	link.setDestination(destination);
        	}

	}
            
        // The button is built after the help override so it picks up the replaced destination.
        GlobalButtonBean button = new GlobalButtonBean(link.getText(), null, link.getDestination());
        globalButtonBar.addIndexedChild(button);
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
  void setLinksKey(String linksKey)
  {
    this.linksKey = linksKey;
  }
}
