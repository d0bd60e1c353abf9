// A stand-in for the web page framework's UIXServlet, written from its callers here.
package oracle.cabo.servlet;

import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.servlet.xml.UIXPageBroker;
import oracle.cabo.ui.UIExtension;
import oracle.cabo.ui.laf.LookAndFeelManager;

/**
 * The page servlet: the path info names the page, the "event" parameter the event sent to it.
 * The page broker (the class named by the init parameter "oracle.cabo.servlet.pageBroker",
 * UIXPageBroker by default) handles the event and renders the resulting page. The init
 * parameter "oracle.cabo.servlet.UIExtensions" names UI extension classes to register
 * (comma-separated).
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

  private PageBroker _broker;
}
