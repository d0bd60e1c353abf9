// A stand-in for the desktop widget toolkit's HDataObject (a hierarchical grid row's first cell: its value and tree state), written from its callers here.
package oracle.ewt.grid.hGrid;

public interface HDataObject
{
  Object getData();

  boolean isExpanded();

  /** The row's level (0 for a top row). */
  int getDepth();

  boolean hasChildren();
}
