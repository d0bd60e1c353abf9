/*
 * Connects a rendering context and a URL encoder already stored in request scope, then retargets
 * the global help button. The tag's id names the request attribute that holds the rendering
 * context. doStartTag looks up that context and the URL encoder stored under the URLEncoder
 * class's name, and installs the encoder only when both are present. doEndTag reads the same
 * context again and uses the help provider from the ORACLE_HELP servlet-context configuration to
 * set the destination of every global button named help. setPageContext and setId must run before
 * either do method.
 */
package oracle.sysman.emSDK.jsp;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import oracle.cabo.share.config.Configuration;
import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.cabo.ui.data.help.OracleHelpProvider;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.LinkUtil;
import oracle.sysman.emSDK.util.help.Help;

public class SetURLEncoderTag implements Tag{


  private String id;
  private Tag _parent;
  private PageContext pageContext; 

  public int doStartTag() throws JspException {

     ServletRenderingContext src = 
      (ServletRenderingContext)pageContext.getAttribute(id, PageContext.REQUEST_SCOPE);
     // The attribute key is the fully qualified URLEncoder class name. Its Class object is
     // resolved once and then cached in urlEncoderClass.
     URLEncoder ue = 
        (URLEncoder) pageContext.getAttribute((urlEncoderClass == null?(urlEncoderClass = classForName("oracle.cabo.share.url.URLEncoder")):urlEncoderClass).getName(), PageContext.REQUEST_SCOPE);
     if( ue != null && src != null){
       src.setURLEncoder( ue );
     }
     return Tag.SKIP_BODY;
  }



  public int doEndTag()  throws  javax.servlet.jsp.JspException
  {

    RenderingContext context = (RenderingContext)pageContext.getAttribute(id, PageContext.REQUEST_SCOPE);
    ServletContext servletContext = pageContext.getServletContext();
    HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
    HttpServletResponse response = (HttpServletResponse)pageContext.getResponse();

    Link[] tabLinks = LinkUtil.getGlobalButtons(servletContext, request, response);
    Configuration config = (Configuration)servletContext.getAttribute("ORACLE_HELP");
    OracleHelpProvider provider = (OracleHelpProvider)config.getProperty(Configuration.HELP_PROVIDER);
    Link btn = null;

    // point the global help button at the page's help topic, or the help front page
    for ( int i=0; i < tabLinks.length; i++)
    {
      btn = tabLinks[i];
      if ( btn.getName().equals("help") )
      {
        // A page with a help topic links to that topic; otherwise the button falls back to the
        // help system's front page.
        String helpID = Help.getHelpTopic(request);
        if (provider != null)
        {
          String destination = null;
          if (helpID != null)
          {
            destination = (String)provider.selectHelpTopicsValue(context, helpID);
          }
          else
          {
            destination = (String)provider.selectHelpSystemValue(context, "frontPage");
          }
          // When the lookup returns null, the button keeps its existing destination.
          if (destination != null)
          {
          btn.setDestination(destination);
          }
        }
      }
   }
    return Tag.EVAL_PAGE;

  }
  public void release() {
    _parent = null;
  }
  public Tag getParent() {
    return _parent;
  }
  public void setParent(Tag parent) {
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setPageContext(PageContext pageContext) {
    this.pageContext = pageContext;
  }
  static Class urlEncoderClass;

  /**
   * A missing class becomes an unchecked NoClassDefFoundError with the same message.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    }
    catch(ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
