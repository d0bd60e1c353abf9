// A stand-in for the web page framework's ParserManager, written from its callers here.
package oracle.cabo.share.xml;

import java.util.HashMap;
import java.util.Map;

import oracle.cabo.ui.xml.parse.UINodeParserFactory;

/**
 * The node types that page files may use, one parser factory per namespace.
 */
public class ParserManager
{
  public static ParserManager getDefaultParserManager()
  {
    return _DEFAULT;
  }

  public synchronized void registerFactory(String namespaceURI, UINodeParserFactory factory)
  {
    _factories.put(namespaceURI, factory);
  }

  public synchronized UINodeParserFactory getFactory(String namespaceURI)
  {
    return (UINodeParserFactory) _factories.get(namespaceURI);
  }

  private final Map _factories = new HashMap();
  private static final ParserManager _DEFAULT = new ParserManager();
}
