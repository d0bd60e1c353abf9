// A stand-in for the web page framework's HGridDataProxy, written from its callers here.
package oracle.cabo.ui.data.tree;

/**
 * The client's view of a hierarchical grid: which nodes are expanded and which node is the root
 * shown. Nodes are named by their path, the child indexes from the tree's top joined by '.'.
 */
public interface HGridDataProxy
{
  /** Whether the node is expanded; nodes the client never changed keep their default. */
  public boolean isExpanded(String path, boolean defaultExpanded);

  /** The path of the node shown as the grid's root ("" for the tree's top). */
  public String getRoot();

  /** The client state to send back with the next event. */
  public String getState();

  public boolean isBreadCrumbsEnabled();
}
