// Part of the stand-in for the web page framework: the reader of page files ("name.uix").
package oracle.cabo.servlet.xml;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.PageDescription;
import oracle.cabo.servlet.PageRenderer;
import oracle.cabo.servlet.event.EventHandler;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.share.xml.ParserManager;
import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.collection.DataObjectListNodeList;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DataProvider;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.bind.DefaultingBoundValue;
import oracle.cabo.ui.data.bind.FixedBoundValue;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.xml.parse.BaseUINodeType;
import oracle.cabo.ui.xml.parse.UINodeParserFactory;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Reads the page file "/name.uix" of the web application:
 * <pre>
 * &lt;page xmlns="http://xmlns.oracle.com/uix/ui"&gt;
 *   &lt;handler event="sort" class="a.B" method="handleSort"/&gt;
 *   &lt;data name="rows" class="a.B" method="getRows"/&gt;
 *   &lt;content&gt;&lt;document&gt;...&lt;/document&gt;&lt;/content&gt;
 * &lt;/page&gt;
 * </pre>
 * A handler is a static method (BajaContext, Page, PageEvent) returning an EventResult (event="x*": each
 * event whose name begins with x, and no handler of its own name); a data
 * provider a static method (RenderingContext, String namespace, String name) returning a
 * DataObject, or inline data: &lt;data name="n"&gt;&lt;inline a="1"&gt;&lt;row b="2"/&gt;&lt;row b="3"/&gt;&lt;/inline&gt;&lt;/data&gt;
 * (a="1", and row the list of the rows' data). In the content, an element is a node of its namespace (the framework's own, or
 * one an extension registered with the ParserManager), its attributes the node's attributes;
 * an attribute "xBinding" binds x to "key" of the current data object or to "key@name" of the
 * page's data object name ("outer.key@name": key of outer's data object; "key@ctrl:pageProp": the page's
 * property key). Child elements are indexed children; &lt;child name="n"&gt; (in no
 * namespace, or in the framework's) holds a named child; &lt;contents childDataBinding="list@name"&gt;
 * holds one node that stands for the children, a copy for each item of the bound list.
 * The page navigation's content (UIXPageBroker) is rendered at the end of the page's body.
 */
class UIXPageParser
{
  static PageDescription loadPage(ServletContext context, String name) throws ServletException
  {
    if (context == null || name == null || name.length() == 0)
      return null;
    InputStream in = context.getResourceAsStream("/" + name + ".uix");
    if (in == null)
      return null;
    try
    {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      factory.setExpandEntityReferences(false);
      DocumentBuilder builder = factory.newDocumentBuilder();
      Document document = builder.parse(in);
      return _page(document.getDocumentElement(), name);
    }
    catch (ParserConfigurationException e)
    {
      throw new ServletException(e);
    }
    catch (SAXException e)
    {
      throw new ServletException("Page " + name + ": " + e.getMessage(), e);
    }
    catch (IOException e)
    {
      throw new ServletException("Page " + name + ": " + e.getMessage(), e);
    }
    finally
    {
      try
      {
        in.close();
      }
      catch (IOException e)
      {
        // read already
      }
    }
  }

  private static PageDescription _page(Element root, String name) throws ServletException
  {
    if (!"page".equals(root.getLocalName()))
      throw new ServletException("Page " + name + ": the root element is not <page>");
    UIXPageDescription page = new UIXPageDescription(name);
    NamedNodeMap attributes = root.getAttributes();
    for (int i = 0; i < attributes.getLength(); i++)
    {
      Attr a = (Attr) attributes.item(i);
      if (a.getNamespaceURI() == null)
        page.properties.put(a.getLocalName(), a.getValue());
    }
    for (Element e : _elements(root))
    {
      String local = e.getLocalName();
      if ("handler".equals(local))
        page.handlers.put(e.getAttribute("event"), _method(name, e, EventResult.class,
                          BajaContext.class, Page.class, PageEvent.class));
      else if ("data".equals(local) && !e.hasAttribute("class"))
      {
        List inline = _elements(e);
        if (inline.size() != 1 || !"inline".equals(((Element) inline.get(0)).getLocalName()))
          throw new ServletException("Page " + name + ": <data> without a class must hold <inline>");
        page.data.put(e.getAttribute("name"), _inline((Element) inline.get(0)));
      }
      else if ("data".equals(local))
        page.data.put(e.getAttribute("name"), _method(name, e, DataObject.class,
                      RenderingContext.class, String.class, String.class));
      else if ("content".equals(local))
      {
        List content = _elements(e);
        if (content.size() != 1)
          throw new ServletException("Page " + name + ": <content> must hold one node");
        page.content = _node(name, (Element) content.get(0), null);
      }
      else
        throw new ServletException("Page " + name + ": unknown element <" + local + ">");
    }
    if (page.content == null)
      throw new ServletException("Page " + name + ": no <content>");
    return page;
  }

  private static UINode _node(String page, Element e, BaseUINodeType parentType)
    throws ServletException
  {
    String ns = e.getNamespaceURI();
    String local = e.getLocalName();
    BaseUINodeType type;
    if (UIConstants.MARLIN_NAMESPACE.equals(ns))
      type = BaseUINodeType.getDefaultUINodeType();
    else
    {
      UINodeParserFactory factory = ParserManager.getDefaultParserManager().getFactory(ns);
      type = (factory == null) ? null : factory.getUINodeType(local);
      if (type == null)
        throw new ServletException("Page " + page + ": unknown node <" + local + "> of " + ns);
    }
    if (parentType != null && ns != null && ns.equals(parentType.getNamespaceURI()) &&
        !parentType.isIndexedChildAllowed(local))
      throw new ServletException("Page " + page + ": <" + local + "> is no child of its parent");
    MutableUINode node = type.createUINode(ns, local);
    NamedNodeMap attributes = e.getAttributes();
    for (int i = 0; i < attributes.getLength(); i++)
    {
      Attr a = (Attr) attributes.item(i);
      if (a.getNamespaceURI() != null)
        continue;
      String attr = a.getLocalName();
      if ("id".equals(attr))
        node.setID(a.getValue());
      else if (attr.endsWith("Binding") && attr.length() > 7)
        node.setAttributeValue(AttributeKey.getAttributeKey(attr.substring(0, attr.length() - 7)),
                               _binding(a.getValue()));
      else
        node.setAttributeValue(AttributeKey.getAttributeKey(attr), a.getValue());
    }
    for (Element child : _elements(e))
    {
      if ("child".equals(child.getLocalName()) && (child.getNamespaceURI() == null ||
                                                   UIConstants.MARLIN_NAMESPACE.equals(ns)))
      {
        String childName = child.getAttribute("name");
        List inner = _elements(child);
        if (inner.size() != 1 || !type.isNamedChildAllowed(childName))
          throw new ServletException("Page " + page + ": <child name=\"" + childName +
                                     "\"> must hold one allowed node");
        node.setNamedChild(childName, _node(page, (Element) inner.get(0), null));
      }
      else if ("boundAttribute".equals(child.getLocalName()) && _elements(child).size() == 1)
        node.setAttributeValue(AttributeKey.getAttributeKey(child.getAttribute("name")),
                               _bound(_elements(child).get(0)));
      else if ("contents".equals(child.getLocalName()) && child.hasAttribute("childDataBinding") &&
               node instanceof BaseMutableUINode)
      {
        // <contents childDataBinding="list@name"> one node, copied for each item of the list
        List inner = _elements(child);
        if (inner.size() != 1)
          throw new ServletException("Page " + page + ": <contents> must hold one node");
        ((BaseMutableUINode) node).setIndexedNodeList(new DataObjectListNodeList(
          _node(page, (Element) inner.get(0), type), _binding(child.getAttribute("childDataBinding"))));
      }
      else
        node.addIndexedChild(_node(page, child, type));
    }
    return node;
  }

  /**
   * "key" of the current data object, or "key@name" of the named data object; "outer.key@name"
   * selects key of the data object that outer selects ("outer.N.key@name": of the list's item N).
   */
  private static BoundValue _binding(String binding)
  {
    int at = binding.lastIndexOf('@');
    int dot = binding.indexOf('.');
    if (at < 0)
      return new DataBoundValue(binding);
    if (dot < 0 || dot > at)
      return new DataBoundValue(null, binding.substring(at + 1), binding.substring(0, at));
    final BoundValue outer = _binding(binding.substring(0, dot) + binding.substring(at));
    final String key = binding.substring(dot + 1, at);
    return new BoundValue()
    {
      public Object getValue(RenderingContext context)
      {
        Object o = outer.getValue(context);
        String k = key;
        int dot = k.indexOf('.');
        // "list.N.key@name": key of the list's item N
        if (o instanceof DataObjectList && dot > 0)
        {
          o = ((DataObjectList) o).getItem(Integer.parseInt(k.substring(0, dot)));
          k = k.substring(dot + 1);
        }
        return (o instanceof DataObject) ? ((DataObject) o).selectValue(context, k) : null;
      }
    };
  }

  /**
   * A bound attribute's value: <dataObject source="name" select="key"/>, <fixed text="..."/>, or
   * <defaulting> of a value and a fixed one taken when the value is null.
   */
  private static BoundValue _bound(Element e)
  {
    if ("fixed".equals(e.getLocalName()))
      return new FixedBoundValue(e.getAttribute("text"));
    if ("dataObject".equals(e.getLocalName()))
      return new DataBoundValue(null, e.getAttribute("source"), e.getAttribute("select"));
    List inner = _elements(e);
    return new DefaultingBoundValue(_bound((Element) inner.get(0)),
                                    ((Element) inner.get(1)).getAttribute("text"));
  }

  /**
   * Inline data: a data object of the element's attributes, and under each name of its child
   * elements the list of their data (a list that answers for its first item too).
   */
  private static DataObject _inline(Element e)
  {
    DictionaryData data = new DictionaryData();
    NamedNodeMap attributes = e.getAttributes();
    for (int i = 0; i < attributes.getLength(); i++)
    {
      Attr a = (Attr) attributes.item(i);
      if (a.getNamespaceURI() == null)
        data.put(a.getLocalName(), a.getValue());
    }
    Map<String, List<DataObject>> children = new LinkedHashMap<String, List<DataObject>>();
    for (Element child : _elements(e))
      children.computeIfAbsent(child.getLocalName(), k -> new ArrayList<DataObject>())
              .add(_inline(child));
    for (Map.Entry<String, List<DataObject>> c : children.entrySet())
      data.put(c.getKey(), new ArrayDataSet(c.getValue().toArray(new DataObject[0])));
    return data;
  }

  private static Method _method(String page, Element e, Class result, Class... params)
    throws ServletException
  {
    String className = e.getAttribute("class");
    String methodName = e.getAttribute("method");
    try
    {
      Method m = Class.forName(className).getMethod(methodName, params);
      if (!java.lang.reflect.Modifier.isStatic(m.getModifiers()) ||
          !result.isAssignableFrom(m.getReturnType()))
        throw new ServletException("Page " + page + ": " + className + "." + methodName +
                                   " is not a static method returning " + result.getName());
      return m;
    }
    catch (ClassNotFoundException ex)
    {
      throw new ServletException("Page " + page + ": no class " + className);
    }
    catch (NoSuchMethodException ex)
    {
      throw new ServletException("Page " + page + ": no method " + className + "." + methodName);
    }
  }

  private static List<Element> _elements(Element parent)
  {
    List<Element> elements = new ArrayList<Element>();
    NodeList children = parent.getChildNodes();
    for (int i = 0; i < children.getLength(); i++)
      if (children.item(i).getNodeType() == Node.ELEMENT_NODE)
        elements.add((Element) children.item(i));
    return elements;
  }

  /** A page read from a page file. */
  private static final class UIXPageDescription implements PageDescription
  {
    UIXPageDescription(String name)
    {
      _name = name;
    }

    public PageRenderer getPageRenderer(BajaContext context)
    {
      return new PageRenderer()
      {
        public void renderPage(BajaContext context, Page page)
          throws IOException, ServletException
        {
          _render(context, page);
        }
      };
    }

    public EventHandler getEventHandler(BajaContext context)
    {
      return new EventHandler()
      {
        public EventResult handleEvent(BajaContext context, Page page, PageEvent event)
          throws Throwable
        {
          Method m = (Method) handlers.get(event.getName());
          // else the handler of a name ending in *: events whose names begin with the rest
          for (Iterator i = handlers.keySet().iterator(); m == null && event.getName() != null && i.hasNext();)
          {
            String k = (String) i.next();
            if (k.endsWith("*") && event.getName().startsWith(k.substring(0, k.length() - 1)))
              m = (Method) handlers.get(k);
          }
          if (m == null)
            return null;
          try
          {
            return (EventResult) m.invoke(null, context, page, event);
          }
          catch (InvocationTargetException e)
          {
            throw e.getCause();
          }
        }
      };
    }

    public Object getProperty(String namespaceURI, Object key)
    {
      return properties.get(key);
    }

    private void _render(BajaContext context, Page page) throws IOException
    {
      HttpServletResponse response = context.getServletResponse();
      response.setContentType("text/html;charset=UTF-8");
      List providers = new ArrayList();
      providers.add(new PageData());
      // the page navigation (UIXPageBroker.PAGE_NAVIGATION_PARAM): its data after the page's own
      Object nav = context.getProperty(BajaContext.BAJA_NAMESPACE,
                                       UIXPageBroker.PAGE_NAVIGATION_PARAM);
      if (nav instanceof UIXPageDescription && nav != this)
        providers.add(((UIXPageDescription) nav).new PageData());
      BajaRenderingContext rc = new BajaRenderingContext(context, page, providers);
      if (nav instanceof UIXPageDescription && nav != this)
        rc.setProperty(UIConstants.MARLIN_NAMESPACE, UIXPageBroker.PAGE_NAVIGATION_PARAM,
                       ((UIXPageDescription) nav).content);
      OutputMethod out = rc.getOutputMethod();
      boolean whole = "document".equals(content.getLocalName());
      if (!whole)
      {
        out.writeRawText("<!DOCTYPE html>\n<html><head><meta charset=\"UTF-8\"><title>");
        out.writeText(_name);
        out.writeRawText("</title></head><body>");
      }
      content.render(rc);
      if (!whole)
        out.writeRawText("</body></html>");
      out.flush();
    }

    /** The page's data providers, each called once per rendering. */
    private final class PageData implements DataProvider
    {
      public DataObject getDataObject(RenderingContext context, String namespaceURI, String name)
      {
        if (_cache.containsKey(name))
          return (DataObject) _cache.get(name);
        if ("ctrl:pageProp".equals(name))
          return (c, key) -> BajaRenderingContext.getPage(c).getProperty(String.valueOf(key));
        if (data.get(name) instanceof DataObject)
          return (DataObject) data.get(name);
        Method m = (Method) data.get(name);
        if (m == null)
          return null;
        try
        {
          DataObject result = (DataObject) m.invoke(null, context, namespaceURI, name);
          _cache.put(name, result);
          return result;
        }
        catch (InvocationTargetException e)
        {
          Throwable t = e.getCause();
          // the page navigation's data that cannot be built (e.g. a page without its target): none
          if (UIXPageDescription.this == BajaRenderingContext.getBajaContext(context)
              .getProperty(BajaContext.BAJA_NAMESPACE, UIXPageBroker.PAGE_NAVIGATION_PARAM))
            return null;
          if (t instanceof RuntimeException)
            throw (RuntimeException) t;
          throw new IllegalStateException("Data " + name + " of page " + _name + ": " + t, t);
        }
        catch (IllegalAccessException e)
        {
          throw new IllegalStateException(e.toString());
        }
      }

      private final Map _cache = new HashMap();
    }

    private final String _name;
    final Map properties = new HashMap();
    final Map handlers = new HashMap();
    final Map data = new HashMap();
    UINode content;
  }

  private UIXPageParser()
  {
  }
}
