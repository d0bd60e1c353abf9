/*
 * Reads a navigation configuration XML document through SAX and, element by element, registers
 * what it declares with services kept in the servlet context: link factories, services, target URL
 * generators, page handlers and image factories. Classes named in attributes are loaded by name
 * and built with their no-argument constructors. A targetDisplay element spans several callbacks:
 * its start builds a URLGenerator and records the target type in fields, nested request-param
 * elements add parameters, and its end registers the generator and clears the fields. A failure in
 * one element is printed and parsing goes on.
 */
package oracle.sysman.emSDK.svlt;

import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.img.ImageFactory;
import oracle.sysman.emSDK.img.ImageFactoryManager;
import oracle.sysman.emSDK.img.MethodImageFactory;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.nav.LinkFactory;
import oracle.sysman.emSDK.nav.LinkFactoryManager;
import oracle.sysman.emSDK.nav.SimpleLinkFactory;
import oracle.sysman.emSDK.svc.ServiceUtil;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class NavCfgHandler extends DefaultHandler
{
  private ServletContext svltCtx = null;
  private URLGenerator urlGenerator = null;
  private String targetType = null;

  public NavCfgHandler(ServletContext context)
  {
    svltCtx = context;
  }

  public void startDocument()
  {
  }

  public void endDocument()
  {
  }

  /**
   * Prefixes a destination with the console servlet path, adding a slash when needed: with base B,
   * both "a/b" and "/a/b" become B + "/a/b". A null path is returned unchanged.
   */
  private String prependServletPath(String path)
  {
    if (path != null)
    {
        String BASE_URI = EMServletUtil.getConsoleServletPath(svltCtx);
        if (path.startsWith("/"))
          path = BASE_URI + path;
        else
          path = BASE_URI + "/" + path;
    }
    return path;
  }
  
  public void startElement(String uri , String name , String qName , Attributes atts)
  {
    try
    {

    // Fetched for every element, including those that do not use it; if it is absent, link
    // elements fail with an exception that is only printed.
    LinkFactoryManager lfm = (LinkFactoryManager)ServiceUtil.getService(
                                                  svltCtx,
                                                  "oracle.sysman.emSDK.nav.LinkFactoryManager");
    if(name.equals("webAppConfig"))
    {
    }
    else if(name.equals("simpleLinkFactory"))
    {
       SimpleLinkFactory slf = new SimpleLinkFactory();
       String fName = atts.getValue("name"),fLabel = atts.getValue("label");
       int atIdx = (fLabel==null?-1:fLabel.indexOf("@"));
       if(atIdx >= 0) //String containing @ char denotes that it is a NLS String
       {
         String msgID = fLabel.substring(0,atIdx);
         String msgCls = fLabel.substring(atIdx+1);
         String tmpStr = null;
         try
         {
             Locale locale = Locale.getDefault();
             tmpStr = ResourceBundle.getBundle(msgCls, locale).getString(msgID);
          }
          catch( Exception e ){}
         if( tmpStr != null )
           fLabel = tmpStr;
        }
       String fDest = atts.getValue("destination");
       String rendered = atts.getValue("rendered");
       fDest = prependServletPath(fDest);

       String parentName = atts.getValue("parentName");
       
       slf.setName(fName);
       slf.getLink().setText(fLabel);
       slf.getLink().setDestination(fDest);
       if (rendered != null)
         slf.getLink().setProperty("rendered", rendered);
       slf.getLink().setDestination(fDest);

       lfm.addLinkFactory(slf);
       // Unlike linkFactory below, this is called whether or not parentName is present.
       lfm.addIntegratedFactory(parentName,slf.getName());

    }
    else if(name.equals("linkFactory"))
    {
       String classname = atts.getValue("class");
       String parentName = atts.getValue("parentName");
       // The class must implement LinkFactory; it is registered under the name the instance itself
       // reports.
       LinkFactory lf = (LinkFactory)(Class.forName(classname).newInstance());
       lfm.addLinkFactory(lf);

       if(parentName != null)
         lfm.addIntegratedFactory(parentName,lf.getName());
      
    }
    else if(name.equals("service"))
    {
       String classname = atts.getValue("class");
       String attrName = atts.getValue("name");
       Object srvc = Class.forName(classname).newInstance();
       // Any class may be declared; only Service instances are initialised with the context before
       // being stored under the name attribute.
       if(srvc instanceof oracle.sysman.emSDK.svc.Service)
         ((oracle.sysman.emSDK.svc.Service)srvc).init(svltCtx);
       ServiceUtil.setService(svltCtx,attrName,srvc);
    }
    else if(name.equals("targetDisplay"))
    {
       targetType = atts.getValue("targetType");
       String pageName = atts.getValue("pageName");
       String encodeType = atts.getValue("encodeType");

       //Make encode as optional attribute. Only PATHINFO and REQUEST_PARAMETER encodings are acceptable.
       if (encodeType != null && !encodeType.equals("PATHINFO") 
           && !encodeType.equals("REQUEST_PARAMETER"))
       {
          // Caught at the end of startElement, so it only prints a trace and no new generator is
          // built.
          throw new IllegalArgumentException("Illegal encodeType: " + encodeType 
                                             + ", only REQUEST_PARAMETER or PATHINFO "
                                             + "is allowed");
       }

       if (encodeType != null)
         urlGenerator = URLGenerator.create(pageName, encodeType);
       else
         urlGenerator = URLGenerator.create(pageName);
    } 
    else if(name.equals("request-param"))
    {
       String paramName = atts.getValue("name");
       String paramValue = atts.getValue("value");
       // Relies on an enclosing targetDisplay having set urlGenerator; outside one, this call
       // fails and the error is only printed.
       urlGenerator.addRequestParam(paramName, paramValue);
    }
    else if(name.equals("targetDisplayBase"))
    {
       IntegrationManager im = IntegrationManager.getInstance(svltCtx);
       String pageName = atts.getValue("pageName");
       String type = atts.getValue("type");
       String defaultEvent = atts.getValue("defaultEvent");
       // Unlike targetDisplay, this generator always uses PATHINFO and is registered at once;
       // defaultEvent, if given, becomes the "event" request parameter.
       URLGenerator display = URLGenerator.create(pageName, "PATHINFO");
       if (defaultEvent != null)
           display.addRequestParam("event", defaultEvent);
       im.setTargetURLGenerator(type, display);
    }
    else if(name.equals("pageHandler"))
     { 
       PageHandlerManager tdm = (PageHandlerManager)
         ServiceUtil.getService(svltCtx, PageHandlerManager.SERVICE_NAME);

         String classname = atts.getValue("class"),path = atts.getValue("path");
         PageHandler ph = (PageHandler)(Class.forName(classname).newInstance());
        tdm.setPageHandler(path,ph);
     }
    else if(name.equals("imageFactory"))
    {
        String imageFactoryName = atts.getValue("name");
        String className= atts.getValue("class");
        String method = atts.getValue("method");
        ImageFactoryManager imgManager = (ImageFactoryManager)ServiceUtil.getService(
                                                          svltCtx,
                                                          "oracle.sysman.emSDK.img.ImageFactoryManager"
                                                       );
        // With no method attribute, the class itself is instantiated as the ImageFactory;
        // otherwise a MethodImageFactory is built from the name, class and method.
        if(method == null || method.equals(""))
        {
            Class imageClass = Class.forName(className);
            imgManager.addImageFactory(imageFactoryName,(ImageFactory)imageClass.newInstance());
        }
        else
        {
            MethodImageFactory methodImageFactory = new MethodImageFactory(imageFactoryName,
                                                                         className,
                                                                         method);
             imgManager.addImageFactory(imageFactoryName,methodImageFactory);
         }
     }
    }catch(Throwable e)
    {
       // Catching Throwable keeps one bad element from stopping the parse.
       e.printStackTrace();
    }

  }

  public void endElement(String uri , String name , String qName )
  {
    // Registers the generator under the type read at the start, then clears both fields so the
    // next targetDisplay starts fresh.
    if (name.equals("targetDisplay"))
    {
        IntegrationManager im = IntegrationManager.getInstance(svltCtx);
        if (urlGenerator != null)
            im.setTargetURLGenerator(targetType, urlGenerator);
        targetType = null;
        urlGenerator = null;
    }
  }

}
