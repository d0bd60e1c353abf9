// A stand-in for the web page framework's BaseUINodeType, written from its callers here.
package oracle.cabo.ui.xml.parse;

import java.util.Arrays;
import java.util.List;

import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.MutableUINode;

/**
 * The type of a page-file element: it makes the element's node and says which elements of its
 * namespace may stand as its indexed and as its named children (any, when no list is given).
 */
public class BaseUINodeType
{
  public BaseUINodeType(String namespaceURI, String[] indexedChildNames,
                        String[] namedChildNames, BaseUINodeType baseType)
  {
    _namespaceURI = namespaceURI;
    _indexed = (indexedChildNames == null) ? null : Arrays.asList(indexedChildNames);
    _named = (namedChildNames == null) ? null : Arrays.asList(namedChildNames);
    _base = baseType;
  }

  /** The type of plain nodes: any children, made as BaseMutableUINode. */
  public static BaseUINodeType getDefaultUINodeType()
  {
    return _DEFAULT;
  }

  public MutableUINode createUINode(String namespaceURI, String localName)
  {
    return new BaseMutableUINode(namespaceURI, localName);
  }

  /** Whether an element of the type's namespace may be an indexed child. */
  public boolean isIndexedChildAllowed(String localName)
  {
    if (_indexed != null)
      return _indexed.contains(localName);
    return (_base == null) || _base.isIndexedChildAllowed(localName);
  }

  /** Whether a named child of this name is allowed. */
  public boolean isNamedChildAllowed(String name)
  {
    if (_named != null)
      return _named.contains(name);
    return (_base == null) || _base.isNamedChildAllowed(name);
  }

  public String getNamespaceURI()
  {
    return _namespaceURI;
  }

  private final String _namespaceURI;
  private final List _indexed;
  private final List _named;
  private final BaseUINodeType _base;

  private static final BaseUINodeType _DEFAULT = new BaseUINodeType(null, null, null, null);
}
