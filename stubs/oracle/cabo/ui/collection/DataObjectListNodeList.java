// A stand-in for the web page framework's DataObjectListNodeList, written from its callers here.
package oracle.cabo.ui.collection;

import java.io.IOException;
import java.util.Enumeration;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;

/**
 * One copy of a node for each item of a bound data object list; each copy renders with its item
 * as the current data object.
 */
public class DataObjectListNodeList implements UINodeList
{
  public DataObjectListNodeList(UINode node, BoundValue listBinding)
  {
    _node = node;
    _listBinding = listBinding;
  }

  public int size(RenderingContext context)
  {
    DataObjectList list = _getList(context);
    return (list == null) ? 0 : list.getLength();
  }

  public UINode getUINode(RenderingContext context, int index)
  {
    DataObjectList list = _getList(context);
    return new ItemNode(_node, list.getItem(index));
  }

  private DataObjectList _getList(RenderingContext context)
  {
    if (context == null)
      return null;
    Object o = _listBinding.getValue(context);
    return (o instanceof DataObjectList) ? (DataObjectList) o : null;
  }

  /** The node, seen with one item as its current data object. */
  private static final class ItemNode implements UINode
  {
    ItemNode(UINode node, DataObject item)
    {
      _node = node;
      _item = item;
    }

    public String getNamespaceURI()
    {
      return _node.getNamespaceURI();
    }

    public String getLocalName()
    {
      return _node.getLocalName();
    }

    public String getID()
    {
      return _node.getID();
    }

    public Object getAttributeValue(RenderingContext context, AttributeKey key)
    {
      DataObject old = context.setCurrentDataObject(_item);
      try
      {
        return _node.getAttributeValue(context, key);
      }
      finally
      {
        context.setCurrentDataObject(old);
      }
    }

    public Enumeration getAttributeNames(RenderingContext context)
    {
      return _node.getAttributeNames(context);
    }

    public int getIndexedChildCount(RenderingContext context)
    {
      return _node.getIndexedChildCount(context);
    }

    public UINode getIndexedChild(RenderingContext context, int index)
    {
      return new ItemNode(_node.getIndexedChild(context, index), _item);
    }

    public UINode getNamedChild(RenderingContext context, String name)
    {
      UINode child = _node.getNamedChild(context, name);
      return (child == null) ? null : new ItemNode(child, _item);
    }

    public void render(RenderingContext context) throws IOException
    {
      DataObject old = context.setCurrentDataObject(_item);
      try
      {
        _node.render(context);
      }
      finally
      {
        context.setCurrentDataObject(old);
      }
    }

    public void render(RenderingContext context, UINode node) throws IOException
    {
      render(context);
    }

    private final UINode _node;
    private final DataObject _item;
  }

  private final UINode _node;
  private final BoundValue _listBinding;
}
