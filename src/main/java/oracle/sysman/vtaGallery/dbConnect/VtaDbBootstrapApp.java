package oracle.sysman.vtaGallery.dbConnect;

import oracle.sysman.vdb.VdbIDLSession;

/**
 * Receives a DB session whose default configuration should be saved; SaveConfigTask calls it when
 * run.
 */
@SuppressWarnings({ "UseOfSystemOutOrSystemErr" })
//@formatter:off
// For localization - NLS_ENABLED
//@formatter:on
public interface VtaDbBootstrapApp
{
  /**
   * Saves the default configuration of the given DB session.
   * 
   * @param aSession
   *          DB session whose default configs to save
   */
  public void saveSessionDefaultConfig(VdbIDLSession aSession);
}
