/*
 * Callback through which a cached result set tells a data source that its row count changed.
 */
package oracle.sysman.vtx;

public interface VtxCRSNotify
{
  /**
   * The argument is the new total minus the old one, so it can be zero or negative.
   */
  void newDataArrives(int numNewRows);
}
