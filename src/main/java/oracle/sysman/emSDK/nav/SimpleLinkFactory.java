package oracle.sysman.emSDK.nav;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

/**
 * If a link factory only allows users to configure a link's 
 * properties, such as label text, icon, and help text, then
 * no additional sub links needs to be created, the link factory 
 * can be a simple one that only has the attributes of name, 
 * label text, icon filename, destination, image alternative text, 
 * tab group, parent link name, help text etc.
 *
 * The SimpleLinkFactory extends BaseLinkFactory that implements 
 * setter and getter methods. 
 *
 */
public final class SimpleLinkFactory 
  extends    BaseLinkFactory
  implements LinkFactoryIntegration
{

  /**
   * The link
   */
  private Link m_link;

  /**
   * Constructor
   */
  public SimpleLinkFactory() 
  {
    // Every factory owns exactly one Link, created empty; setName keeps the two names equal.
    m_link = new Link();
  }

  /**
   * Get the Link instance of this factory.
   *
   * @return The Link instance.
   */
  public Link getLink() {
    return m_link;
  }

  /**
   * Set the name of this factory. 
   * This name is used as the name of the Link object also.
   *
   * @param name Factory name
   */
  public void setName(String name) 
  {
    // Both names are set, so getNavigatorPath's owner check and integration lookups agree.
    super.setName(name);
    Link link = getLink();
    link.setName(name);
  }

  /** 
   * Add the factory's link as an child link to the parent link.
   *
   * @param context Servlet Context.
   * @param request Servlet Request.
   * @param parentLink The parent link into which this factory's link is intergated.
   *
   * @return The integrated links in an array.
   */
  public Link[] getIntegratedLinks(ServletContext context, 
                                   HttpServletRequest request, 
                                   Link parentLink) 
  {
     Link[] intgLinks = null;
     String myName = getName();
     LinkFactoryManager lfm = 
       (LinkFactoryManager)(ServiceUtil.getService(context, 
                                                   LinkFactoryManager.SERVICE_NAME));
     // The factory contributes its link only to the parent it was registered under. For any other
     // parent the result is null, not an empty array.
     String prntLinkName = lfm.getParentLink(myName);
     if ((prntLinkName != null) && 
         prntLinkName.equalsIgnoreCase(parentLink.getName())) 
     {
       intgLinks = new Link[1];
       intgLinks[0] = getLink();
       // set the locale of this factory given the client locale
       intgLinks[0].setLocale(NLSUtil.getClientLocale(request));
     }
     return intgLinks;
  }

  /**
   * Get the path from the "/" root to <code>link</code>.
   *
   * @param context Servlet Context
   * @param request Servlet Request.
   * @param link The link for which a path is needed.
   *
   * @return A path to the link 
   */
  public Link[] getNavigatorPath(ServletContext context, 
                                 HttpServletRequest request, 
                                 Link link)
  {
    Link[] path = null;
    String myName = getName();
  
    // Names are compared ignoring case, matching the upper-cased keys in the manager.
    if (!myName.equalsIgnoreCase(link.getName())) 
    {
      throw new IllegalArgumentException("Link "+ 
                                         link.getName() + 
                                         " is not owned by SimpleLinkFactory " + 
                                         myName);
    }
  
    // The root factory's path is just a fresh "/" link, not the factory's own link.
    if (LinkFactoryManager.LINKFACTORY_ROOT.equalsIgnoreCase(myName)) 
    {
      // create a "/" at the top of the path
      path = new Link[1];
      path[0] = new Link();
      path[0].setName(LinkFactoryManager.LINKFACTORY_ROOT);
    }
    else
    {
      Link[] parentPath = null;
      LinkFactoryManager lfm = 
        (LinkFactoryManager)(ServiceUtil.getService(context, 
                                                    LinkFactoryManager.SERVICE_NAME));
      String prntLinkName = lfm.getParentLink(myName);
  
      if (prntLinkName != null)
      {
        // When the parent cannot supply a path, the result falls back to starting at "/".
        parentPath = getIntegratedNavigatorPath(context, request, link);
        if (parentPath == null) 
        {
          // create a "/" at the top of the path
          parentPath = new Link[1];
          parentPath[0] = new Link();
          parentPath[0].setName(LinkFactoryManager.LINKFACTORY_ROOT);
        }
        
        // append this factory and the parent path
        path = new Link[parentPath.length+1];
        System.arraycopy(parentPath, 0, path, 0, parentPath.length);
        // the this factory selection ...
        path[parentPath.length] = new SelectionLink(getName());
      } 
      else
      {
        // the factory is not integrated to a parent 
        // which means an orphan factory. Not possible to navigate to
        throw new IllegalArgumentException("SimpleLinkFactory " + 
                                           myName + 
                                           " is not integrated to a parent link.");
      }
    }
    return path;
  }
}
