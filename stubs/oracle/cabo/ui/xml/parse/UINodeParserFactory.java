// A stand-in for the web page framework's UINodeParserFactory, written from its callers here.
package oracle.cabo.ui.xml.parse;

import java.util.Dictionary;

import oracle.cabo.share.xml.ParserManager;

/**
 * The element types of one namespace that page files may use; elements not listed take the
 * default type, or are refused when there is none.
 */
public class UINodeParserFactory
{
  public UINodeParserFactory(String namespaceURI, BaseUINodeType defaultType, Dictionary types)
  {
    _namespaceURI = namespaceURI;
    _defaultType = defaultType;
    _types = types;
  }

  public void registerSelf(ParserManager manager)
  {
    manager.registerFactory(_namespaceURI, this);
  }

  /** The type of the element, or null when the namespace has no such element. */
  public BaseUINodeType getUINodeType(String localName)
  {
    Object type = (_types == null) ? null : _types.get(localName);
    return (type != null) ? (BaseUINodeType) type : _defaultType;
  }

  public String getNamespaceURI()
  {
    return _namespaceURI;
  }

  private final String _namespaceURI;
  private final BaseUINodeType _defaultType;
  private final Dictionary _types;
}
