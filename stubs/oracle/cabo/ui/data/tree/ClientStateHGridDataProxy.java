// A stand-in for the web page framework's ClientStateHGridDataProxy, written from its callers here.
package oracle.cabo.ui.data.tree;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A grid state kept by the client and sent back with each event. The state is a list of
 * entries separated by ','; "+path" and "-path" are nodes the client expanded or collapsed,
 * "*" expands all other nodes and "!" collapses them.
 */
public class ClientStateHGridDataProxy implements HGridDataProxy
{
  /** No client state: every node keeps its default. */
  public ClientStateHGridDataProxy()
  {
    this(null, null);
  }

  /** The state with a new root (a "focus" event). */
  public ClientStateHGridDataProxy(String state, String root)
  {
    _parse(state);
    _root = (root == null) ? "" : root;
  }

  /**
   * The state after an "expand" event: node is the node's path prefixed with '+' to expand it
   * or '-' to collapse it.
   */
  public ClientStateHGridDataProxy(String state, String root, String node)
  {
    this(state, root);
    if (node != null && node.length() > 0 && (node.charAt(0) == '+' || node.charAt(0) == '-'))
      _nodes.put(node.substring(1), Boolean.valueOf(node.charAt(0) == '+'));
  }

  /** The state after "expandAll" (true) or "collapseAll" (false). */
  public ClientStateHGridDataProxy(String state, String root, boolean expandAll)
  {
    this(null, root);
    _all = Boolean.valueOf(expandAll);
  }

  public void setBreadCrumbsEnabled(boolean enabled)
  {
    _breadCrumbs = enabled;
  }

  public boolean isBreadCrumbsEnabled()
  {
    return _breadCrumbs;
  }

  public boolean isExpanded(String path, boolean defaultExpanded)
  {
    Boolean b = (Boolean) _nodes.get(path);
    if (b != null)
      return b.booleanValue();
    return (_all != null) ? _all.booleanValue() : defaultExpanded;
  }

  public String getRoot()
  {
    return _root;
  }

  public String getState()
  {
    StringBuffer buffer = new StringBuffer();
    if (_all != null)
      buffer.append(_all.booleanValue() ? '*' : '!');
    for (Iterator i = _nodes.entrySet().iterator(); i.hasNext();)
    {
      Map.Entry e = (Map.Entry) i.next();
      if (buffer.length() > 0)
        buffer.append(',');
      buffer.append(((Boolean) e.getValue()).booleanValue() ? '+' : '-').append(e.getKey());
    }
    return buffer.toString();
  }

  private void _parse(String state)
  {
    if (state == null)
      return;
    String[] entries = state.split(",");
    for (int i = 0; i < entries.length; i++)
    {
      String e = entries[i].trim();
      if (e.equals("*") || e.equals("!"))
        _all = Boolean.valueOf(e.equals("*"));
      else if (e.length() > 0 && (e.charAt(0) == '+' || e.charAt(0) == '-'))
        _nodes.put(e.substring(1), Boolean.valueOf(e.charAt(0) == '+'));
    }
  }

  private final Map _nodes = new LinkedHashMap();
  private Boolean _all;
  private String _root = "";
  private boolean _breadCrumbs = true;
}
