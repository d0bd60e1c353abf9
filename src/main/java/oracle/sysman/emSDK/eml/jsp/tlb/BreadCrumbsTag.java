package oracle.sysman.emSDK.eml.jsp.tlb;

import java.util.Enumeration;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

import oracle.cabo.ui.beans.nav.BreadCrumbsBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.sysman.emSDK.nav.Link;

/**
 * EML custom tag for BreadCrumbsBean.
 *
 * <p>The "linksProp" attribute takes a nested property expression that
 * is used to extract an enumeration from the bean pointed to by beanKey.
 * The enumeration must only contain Link objects. If the Link has a property
 * with a key of "rendered" and the value of that property is not "true" then
 * this tag will not add the Link to the BreadCrumbsBean.</p>
 *
 * <p>The "linksKey" attribute contains a key in the HttpServletRequest's
 * attribute list that must point to an object that is either an enumeration
 * or a collection. The enumeration or collection must only contain Link
 * objects. If the Link has a property with a key of "rendered" and the
 * value of that property is not "true" then this tag will not add the Link
 * to the BreadCrumbsBean.
 */
public class BreadCrumbsTag extends oracle.sysman.emSDK.eml.jsp.tag.BreadCrumbsTag {

  /**
   * Here the detail of initializing attributes
   */
  protected void init() {
    beanKey = "defaultBean";
    linksProp = null;
    linksKey = null;
  }

  public BreadCrumbsTag() {
    super();
    init();
  }

  public void release() {
    super.release();
    init();
  }

  /**
   * linksProp takes precedence over linksKey. When neither is set, no links are added and only the
   * superclass behaviour runs.
   */
  public int doEndTag() throws JspException {
    Enumeration linksEnum = null;

    if (linksProp != null) {
      HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
      Object bean = request.getAttribute(beanKey);

      if (bean == null)
        throw new JspException("bean \"" + beanKey +
                               "\" not found in request scope");

      Object links = Utils.readBeanProperty(bean, linksProp);

      if (links == null)
        throw new JspException("Property \"" + linksProp + "\" of " +
                               bean.getClass().getName() +
                               " is null");

      // The property value must be an Enumeration or a Collection that Utils can turn into one.
      linksEnum = Utils.getEnumeration(links);

    } else if (linksKey != null) {
      HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
      Object links = request.getAttribute(linksKey);

      if (links == null)
        throw new JspException("Key \"" + linksKey +
                               "\" not found in request");

      linksEnum = Utils.getEnumeration(links);
    }

    if (linksEnum != null) {
      BreadCrumbsBean breadCrumbs = (BreadCrumbsBean)getBean();

      while (linksEnum.hasMoreElements()) {
        Object object = linksEnum.nextElement();

        if (object instanceof Link) {
          Link link = (Link)object;
          String rendered = link.getProperty("rendered");

          // Only a missing "rendered" property or the case-insensitive value "true" adds the link.
          // Any other value, such as "yes", skips it.
          if ((rendered == null) || Boolean.valueOf(rendered).booleanValue())
            breadCrumbs.addIndexedChild(new LinkBean(link.getText(),
                                                     link.getDestination()));
        } else {
          // A non-Link element aborts the tag, and links already added stay in the bean. A null
          // element causes a NullPointerException here.
          throw new JspException("Expecting Link, found " +
                                 object.getClass().getName());
        }
      }
    }

    return super.doEndTag();
  }

  /**
   * The key from which to start looking.
   */
  private String beanKey;

  /**
   * The selected children to be added to the BreadCrumbsBean.
   * Result must be an enumeration of Link objects.
   */
  private String linksProp;

  /**
   * The attribute key of an enumeration of Link objects.
   */
  private String linksKey;

  public void setBeanKey(String newBeanKey) {
    beanKey = newBeanKey;
  }

  public void setLinksProp(String newLinksProp) {
    linksProp = newLinksProp;
  }

  public void setLinksKey(String newLinksKey) {
    linksKey = newLinksKey;
  }
}
