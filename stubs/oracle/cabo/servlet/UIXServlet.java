// A stand-in for the web page framework's UIXServlet, written from its callers here.
package oracle.cabo.servlet;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import com.evermind.server.http.HttpApplication;

import oracle.cabo.servlet.xml.UIXPageBroker;
import oracle.cabo.ui.UIExtension;
import oracle.cabo.ui.laf.LookAndFeelManager;

/**
 * The page servlet: the path info names the page, the "event" parameter the event sent to it.
 * The page broker (the class named by the init parameter "oracle.cabo.servlet.pageBroker",
 * UIXPageBroker by default) handles the event and renders the resulting page. The init
 * parameter "oracle.cabo.servlet.UIExtensions" names UI extension classes to register
 * (comma-separated). The servlet context it gives is the web application of the original servlet
 * container (an HttpApplication), whatever container it runs in.
 */
public class UIXServlet extends HttpServlet
{
  public static final String PAGE_BROKER_PARAM = "oracle.cabo.servlet.pageBroker";
  public static final String UI_EXTENSIONS_PARAM = "oracle.cabo.servlet.UIExtensions";

  public void init(ServletConfig config) throws ServletException
  {
    super.init(config);
    String brokerClass = config.getInitParameter(PAGE_BROKER_PARAM);
    if (brokerClass == null)
      brokerClass = getServletContext().getInitParameter(PAGE_BROKER_PARAM);
    try
    {
      _broker = (brokerClass == null) ? new UIXPageBroker()
                : (PageBroker) Class.forName(brokerClass).getDeclaredConstructor().newInstance();
    }
    catch (ReflectiveOperationException e)
    {
      throw new ServletException("Cannot create the page broker " + brokerClass, e);
    }
    _broker.init(config);
    String extensions = config.getInitParameter(UI_EXTENSIONS_PARAM);
    String[] names = (extensions == null) ? new String[0] : extensions.split("[,\\s]+");
    for (int i = 0; i < names.length; i++)
    {
      if (names[i].length() == 0)
        continue;
      try
      {
        LookAndFeelManager.getDefaultLookAndFeelManager().registerUIExtension(
          (UIExtension) Class.forName(names[i]).getDeclaredConstructor().newInstance());
      }
      catch (ReflectiveOperationException e)
      {
        throw new ServletException("Cannot create the UI extension " + names[i], e);
      }
    }
  }

  public void destroy()
  {
    if (_broker != null)
      _broker.destroy();
    super.destroy();
  }

  /** The container's servlet context, seen as its HttpApplication. */
  public ServletContext getServletContext()
  {
    final ServletContext context = super.getServletContext();
    if (context == null || context instanceof HttpApplication)
      return context;
    if (_application == null || _application.context != context)
      _application = new Application(context);
    return _application.view;
  }

  public PageBroker getPageBroker()
  {
    return _broker;
  }

  public void doGet(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    _broker.renderPage(createBajaContext(request, response));
  }

  public void doPost(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    doGet(request, response);
  }

  protected BajaContext createBajaContext(HttpServletRequest request,
                                          HttpServletResponse response)
  {
    return new BaseBajaContext(this, _broker, request, response);
  }

  /** An HttpApplication view of a servlet context: each call goes to the context. */
  private static final class Application implements InvocationHandler
  {
    Application(ServletContext context)
    {
      this.context = context;
      view = (HttpApplication) Proxy.newProxyInstance(HttpApplication.class.getClassLoader(),
                                                      new Class[] { HttpApplication.class }, this);
    }

    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable
    {
      if ("equals".equals(method.getName()) && args != null && args.length == 1)
        return Boolean.valueOf(args[0] == proxy || context.equals(args[0]));
      try
      {
        return method.invoke(context, args);
      }
      catch (InvocationTargetException e)
      {
        throw e.getCause();
      }
    }

    final ServletContext context;
    final HttpApplication view;
  }

  private PageBroker _broker;
  private volatile Application _application;
}
