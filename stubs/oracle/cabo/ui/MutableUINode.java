// A stand-in for the web page framework's MutableUINode, written from its callers here.
package oracle.cabo.ui;

/**
 * A node whose attributes and children can be changed.
 */
public interface MutableUINode extends UINode
{
  public void setAttributeValue(AttributeKey key, Object value);

  public void setID(String id);

  public void addIndexedChild(UINode child);

  public void addIndexedChild(int index, UINode child);

  public void clearIndexedChildren();

  public void setNamedChild(String name, UINode child);
}
