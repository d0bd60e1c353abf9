/*
 * Two-D data source whose contents can be reloaded through refresh.
 */
package oracle.sysman.vtt;

import oracle.ewt.dataSource.TwoDDataSource;

public interface VttRefreshableTwoDDataSource extends TwoDDataSource
{
  public void refresh();
}
