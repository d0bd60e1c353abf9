package oracle.sysman.assistants.dbca.ui.vtt.vttg;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItemComparator;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItemData;

/**
 * Sorts redo log group nodes numerically by label, so a label of "10" sorts after "9" rather than
 * before it.
 */
public class RedoLogGroupsComparator extends TreeItemComparator
{
  /**
   * Compares the labels of two nodes as redo log group numbers.
   * @param node1 TreeItemData object to be sorted
   * @param node2 TreeItemData object to be sorted
   * @return int value less than 0 if node1 is less than node2 and equal to 0 if node1 = node2,
   *         greater than 0 if node1 greater than node2.
   */
  public int compare(TreeItemData node1, TreeItemData node2)
  {
    int result = 0;

    // Every label must parse as an int, or parseInt throws NumberFormatException; if either node
    // is null, the comparison is left to the superclass.
    if (node1 != null && node2 != null)
    {
      int iVal1, iVal2;
      if (this.getIgnoreCase())
      {
        // Changing to upper case has no effect on digits; both branches give the same numbers.
        iVal1 = Integer.parseInt(node1.label.toUpperCase());
        iVal2 = Integer.parseInt(node2.label.toUpperCase());
      }
      else
      {
        iVal1 = Integer.parseInt(node1.label);
        iVal2 = Integer.parseInt(node2.label);
      }
      Trace.out("val1=" + iVal1 + " val2=" + iVal2);
      if (iVal1 < iVal2)
      {
        result = -1;
      }
      else if (iVal1 == iVal2)
      {
        result = 0;
      }
      else
      {
        result = 1;
      }
    }

    else
    {
      result = super.compare(node1, node2);
    }

    Trace.out("result=" + result);

    return result;
  }
}
