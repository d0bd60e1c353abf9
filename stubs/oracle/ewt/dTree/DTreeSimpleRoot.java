// A stand-in for the desktop widget toolkit's DTreeSimpleRoot (a tree root holding its children itself), written from its callers here.
package oracle.ewt.dTree;

import java.awt.Image;

public class DTreeSimpleRoot extends DTreeSimpleParent implements DTreeRootItem
{
  public DTreeSimpleRoot()
  {
    this("", null);
  }

  public DTreeSimpleRoot(String label, Image icon)
  {
    super(label, icon);
    setExpanded(true);
  }

  public void setTree(DTree tree)
  {
    setParent(null, tree);
  }
}
