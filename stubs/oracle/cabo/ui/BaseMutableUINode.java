// A stand-in for the web page framework's BaseMutableUINode, written from its callers here.
package oracle.cabo.ui;

import java.io.IOException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.cabo.ui.collection.UINodeList;
import oracle.cabo.ui.data.BoundValue;

/**
 * A node that keeps its attributes, indexed children and named children in memory. Attribute
 * values that are bound values are resolved against the rendering context when they are read.
 */
public class BaseMutableUINode implements MutableUINode
{
  public BaseMutableUINode(String namespaceURI, String localName)
  {
    _namespaceURI = namespaceURI;
    _localName = localName;
  }

  public String getNamespaceURI()
  {
    return _namespaceURI;
  }

  public String getLocalName()
  {
    return _localName;
  }

  public String getID()
  {
    return _id;
  }

  public void setID(String id)
  {
    _id = id;
  }

  public String getNodeID()
  {
    return _id;
  }

  public void setNodeID(String id)
  {
    _id = id;
  }

  public Object getAttributeValue(RenderingContext context, AttributeKey key)
  {
    Object value = _attributes.get(key);
    if (value instanceof BoundValue)
      return ((BoundValue) value).getValue(context);
    return value;
  }

  /**
   * The value as it was set, without resolving a bound value.
   */
  public Object getAttributeValue(AttributeKey key)
  {
    return _attributes.get(key);
  }

  public void setAttributeValue(AttributeKey key, Object value)
  {
    if (value == null)
      _attributes.remove(key);
    else
      _attributes.put(key, value);
  }

  public Enumeration getAttributeNames(RenderingContext context)
  {
    return Collections.enumeration(new java.util.ArrayList(_attributes.keySet()));
  }

  public Map getAttributeMap()
  {
    return _attributes;
  }

  public void setAttributeMap(Map attributes)
  {
    _attributes = (attributes == null) ? new LinkedHashMap() : attributes;
  }

  public boolean isRendered()
  {
    return _isTrue(_attributes.get(UIConstants.RENDERED_ATTR), true);
  }

  public boolean isRendered(RenderingContext context)
  {
    return _isTrue(getAttributeValue(context, UIConstants.RENDERED_ATTR), true);
  }

  public void setRendered(boolean rendered)
  {
    setAttributeValue(UIConstants.RENDERED_ATTR, Boolean.valueOf(rendered));
  }

  public void setRendered(Boolean rendered)
  {
    setAttributeValue(UIConstants.RENDERED_ATTR, rendered);
  }

  public int getIndexedChildCount(RenderingContext context)
  {
    return _children.size(context);
  }

  public UINode getIndexedChild(RenderingContext context, int index)
  {
    return _children.getUINode(context, index);
  }

  public void addIndexedChild(UINode child)
  {
    _mutableChildren().add(child);
  }

  public void addIndexedChild(int index, UINode child)
  {
    _mutableChildren().add(index, child);
  }

  public UINode removeIndexedChild(int index)
  {
    return (UINode) _mutableChildren().remove(index);
  }

  public void clearIndexedChildren()
  {
    _children = new UINodeList.Nodes();
  }

  public UINodeList getIndexedNodeList()
  {
    return _children;
  }

  public void setIndexedNodeList(UINodeList list)
  {
    _children = (list == null) ? new UINodeList.Nodes() : list;
  }

  public UINode getNamedChild(RenderingContext context, String name)
  {
    return (UINode) _namedChildren.get(name);
  }

  public void setNamedChild(String name, UINode child)
  {
    if (child == null)
      _namedChildren.remove(name);
    else
      _namedChildren.put(name, child);
  }

  public Map getNamedChildMap()
  {
    return _namedChildren;
  }

  public void setNamedChildMap(Map namedChildren)
  {
    _namedChildren = (namedChildren == null) ? new LinkedHashMap() : namedChildren;
  }

  public void render(RenderingContext context) throws IOException
  {
    if (!isRendered(context))
      return;
    context.pushRenderedChild(this);
    try
    {
      render(context, this);
    }
    finally
    {
      context.popRenderedChild();
    }
  }

  /**
   * Renders through the renderer registered for the node's namespace and name; a node with no
   * renderer renders its indexed children.
   */
  public void render(RenderingContext context, UINode node) throws IOException
  {
    Renderer renderer = context.getRendererManager().getRenderer(node.getNamespaceURI(),
                                                                 node.getLocalName());
    if (renderer != null)
      renderer.render(context, node);
    else
      BaseRenderer.renderChildren(context, node);
  }

  public String toString()
  {
    return getClass().getName() + "[" + _localName + ((_id == null) ? "" : ("#" + _id)) + "]";
  }

  static boolean _isTrue(Object value, boolean defaultValue)
  {
    if (value == null)
      return defaultValue;
    if (value instanceof Boolean)
      return ((Boolean) value).booleanValue();
    return "true".equalsIgnoreCase(value.toString().trim());
  }

  private java.util.List _mutableChildren()
  {
    if (!(_children instanceof UINodeList.Nodes))
    {
      UINodeList.Nodes copy = new UINodeList.Nodes();
      for (int i = 0, n = _children.size(null); i < n; i++)
        copy.add(_children.getUINode(null, i));
      _children = copy;
    }
    return (UINodeList.Nodes) _children;
  }

  private final String _namespaceURI;
  private final String _localName;
  private String _id;
  private Map _attributes = new LinkedHashMap();
  private UINodeList _children = new UINodeList.Nodes();
  private Map _namedChildren = new LinkedHashMap();
}
