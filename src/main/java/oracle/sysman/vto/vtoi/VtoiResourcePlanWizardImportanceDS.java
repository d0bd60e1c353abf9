package oracle.sysman.vto.vtoi;

import java.util.Vector;

import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.vboi.VboiResourceConsumerGroup;
import oracle.sysman.vbo.vboi.VboiResourcePlanPackage.VboiResourcePlanDirective;
import oracle.sysman.vtx.VtxGridAndColHeadDataSource;

/**
 * Grid and column-header source for the importance table. Each row is one consumer group, column 0
 * holds its name and columns 1 to 3 act as radio buttons for levels 3 (high), 2 (medium) and 1
 * (low).
 */
class VtoiResourcePlanWizardImportanceDS
    extends VtxGridAndColHeadDataSource
{
  private static MessageBundle msgBundle = new MessageBundle("Vtoi");

  // column and header data
  private String[] columnNames;
  /**
   * Holds Importance entries with unique group names, kept across populate calls so earlier
   * choices survive when the page is shown again.
   */
  private Vector importanceList = new Vector(); // Importance objects

  VtoiResourcePlanWizardImportanceDS(NullOneDDataSource parent)
  {
    super(parent);
  }

  protected void createHeaderArray()
  {
    columnNames = new String[4];
    columnNames[0] = msgBundle.getMessage("5024", false);
    columnNames[1] = msgBundle.getMessage("5044", false);
    columnNames[2] = msgBundle.getMessage("5045", false);
    columnNames[3] = msgBundle.getMessage("5046", false);
  }

  /**
   * Returns the index of the entry for groupName, or -1. The match is exact and case-sensitive.
   */
  private int findImportance(String groupName)
  {
    int ii;
    for (ii=0; ii<importanceList.size(); ii++)
      if (((Importance) importanceList.elementAt(ii)).groupName.equals(groupName))
        return ii;
    return -1;
  }

  private int findGroup(Vector allGroups, String groupName)
  {
    int ii;
    for (ii=0; ii<allGroups.size(); ii++)
      if (((VboiResourceConsumerGroup) allGroups.elementAt(ii)).getName().equals(groupName))
        return ii;
    return -1;
  }

  /**
   * Same search as findGroup, but over plain String names.
   */
  private int findGroup_str(Vector specialsAndExistings, String groupName)
  {
    int ii;
    for (ii=0; ii<specialsAndExistings.size(); ii++)
      if ( ((String) specialsAndExistings.elementAt(ii)).equals(groupName) )
        return ii;
    return -1;
  }

  // Our existing list of consumer groups might
  // be out of date, so check to validate each entry
  // in our list against the contents of the allGroups list. Groups
  // not yet in our list are added with a default importance.
  public void populate(Vector allGroups, Vector specialsAndExistings)
  {
    int ii;

    // Start afresh
    removeRows(0, getRowCount());

    // Iterate over local list, removing invalid groups
    for (ii=0; ii<importanceList.size(); )
    {
      // The index only advances when nothing is removed, so removing an element never skips the
      // one that shifts into its place.
      String groupName = ((Importance) importanceList.elementAt(ii)).groupName;
      if (    findGroup(allGroups, groupName) == -1
           && findGroup_str(specialsAndExistings, groupName) == -1 )
      {
        importanceList.removeElementAt(ii);
      }
      else
        ii++;
    }

    // Now add groups from allGroups list that aren't already in our list
    // Also add any specials such as SYS_GROUP, OTHER_GROUPS, etc.
    for (ii=0; ii<allGroups.size(); ii++)
    {
      String groupName = ((VboiResourceConsumerGroup) allGroups.elementAt(ii)).getName();
      // Empty names are skipped, and groups already present keep the level the user chose.
      if ( !(groupName.equals("")) && (findImportance(groupName) == -1) )
        // By default, everything is MEDIUM importance.
        importanceList.addElement(new Importance(groupName, 2));
    }

    for (ii=0; ii<specialsAndExistings.size(); ii++)
    {
      String groupName = (String) specialsAndExistings.elementAt(ii);
      // Specials get their fixed defaults only when first added. A SYS_GROUP or OTHER_GROUPS entry
      // already in the list keeps its current level.
      if ( findImportance(groupName) == -1 )
      {
        int importance = 2;
        if ( groupName.equalsIgnoreCase("SYS_GROUP") )
          importance = 3;
        else if ( groupName.equalsIgnoreCase("OTHER_GROUPS") )
          importance = 1;
        importanceList.addElement(new Importance(groupName, importance));
      }
    }

    // Rows are re-added only after the list is final, so the grid row count matches
    // importanceList.size().
    addRows(0, importanceList.size());
  }

  // OneDGridDataSource method
  public int getColumnCount()
  {
    return columnNames.length;
  }

  public int getRowCount()
  {
    if (importanceList == null)
      return 0;
    return importanceList.size();
  }

  public Object getData(int col, int row)
  {
    Importance importance = (Importance) importanceList.elementAt(row);
    switch (col)
    {
    case 0: return importance.groupName;

    // Each radio column reports true for exactly one level, so every row shows a single selected
    // button.
    case 1: return new Boolean(importance.groupImportance == 3);

    case 2: return new Boolean(importance.groupImportance == 2);

    case 3: return new Boolean(importance.groupImportance == 1);
    }
    return null;
  }

  public void setData(int col, int row, Object dataObject)
  {
    // Any click sets the level for that column, whatever the boolean passed in is. A column other
    // than 1 to 3 leaves the level unchanged.
    boolean val = ((Boolean) dataObject).booleanValue();
    Importance importance = (Importance) importanceList.elementAt(row);
    switch (col)
    {
    case 1: importance.groupImportance = 3;
            break;
    case 2: importance.groupImportance = 2;
            break;
    case 3: importance.groupImportance = 1;
            break;
    }

    // All three radio cells are repainted, because selecting one level clears the other two.
    invalidateCell(1, row);
    invalidateCell(2, row);
    invalidateCell(3, row);
  }

  private VboiResourcePlanDirective newDirective(String groupName)
  {
    VboiResourcePlanDirective result = new VboiResourcePlanDirective();
    result.groupOrSubplan = groupName;
    result.type = "CONSUMER_GROUP";
    result.description = "";
    result.parallelDegreeLimit_p1 = -1;
    return result;
  }

  // Make our array of directives based on our internal model
  public void makeDirectives(Vector directives, boolean exclusive)
  {
    // These counts are the divisors below. A level is only divided by when at least one group has
    // it, so the counts used are never zero.
    int num_high=0, num_medium = 0, num_low = 0;
    int ii;

    // First, find out how many of each Importance type we have.
    for (ii=0; ii<importanceList.size(); ii++)
      switch (((Importance) importanceList.elementAt(ii)).groupImportance)
      {
      case 3: num_high++;
              break;
      case 2: num_medium++;
              break;
      case 1: num_low++;
              break;
      }

    // Remove all directives passed in
    directives.removeAllElements();

    // Fill directives in, according to how many of each type we have
    for (ii=0; ii<importanceList.size(); ii++)
    {
      Importance importance = (Importance) importanceList.elementAt(ii);
      VboiResourcePlanDirective dir = newDirective(importance.groupName);
      switch (importance.groupImportance)
      {
      case 1: // Low importance
              dir.cpu_p1 = 0;
              dir.cpu_p2 = 0;
              // Low groups split 100% at level 3 equally. For example, 3 low groups get 33 each,
              // and integer division drops the remainder.
              dir.cpu_p3 = (100/num_low);
              break;
      case 2: // Medium importance
              dir.cpu_p1 = 0;
              // Non-exclusive plans cap medium at 80% of level 2. For example, 80/3 gives 26 per
              // group.
              dir.cpu_p2 = ((exclusive ? 100 : 80)/num_medium);
              dir.cpu_p3 = 0;
              break;
      case 3: // High importance
              // Likewise high groups share 100% or 80% of level 1. For example, 2 high groups in a
              // non-exclusive plan get 40 each.
              dir.cpu_p1 = ((exclusive ? 100 : 80)/num_high);
              dir.cpu_p2 = 0;
              dir.cpu_p3 = 0;
              break;
      }
      directives.addElement(dir);
    }
  }


  // ----------------------------------------------------------------------
  // TableColumnModel

  // properties
  public int getItemCount()
  {
    return columnNames.length;
  }

  // data access
  public Object getData(int column)
  {
    return columnNames[column];
  }

  /**
   * Column headers are fixed, so edits to them are ignored.
   */
  public void setData(int column, Object element)
  {
  }
  //
  // ----------------------------------------------------------------------
}
