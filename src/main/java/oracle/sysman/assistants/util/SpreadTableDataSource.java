package oracle.sysman.assistants.util;

import oracle.ewt.dataSource.NullOneDDataSource;

/**
 * The data of a spread table of the assistants' pages: the cluster wizards' data source
 * (oracle.ops.wizardext.SpreadTableDataSource), whose rows need no data of their own.
 */
public abstract class SpreadTableDataSource extends oracle.ops.wizardext.SpreadTableDataSource
{
  public SpreadTableDataSource()
  {
    // Starts with a row source of size 0.
    super(new NullOneDDataSource(0));
  }

  public SpreadTableDataSource(NullOneDDataSource rowDataSource)
  {
    super(rowDataSource);
  }
}
