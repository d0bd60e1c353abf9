package oracle.sysman.vtaGallery.ticker;

/**
 Interface that must be implemented by clients of the {@link VtaTicker}
 class who wish to supply refreshed ticker items.
 */
public interface VtaTickerClient {

  /**
   * Provides the implementation that should return a list of all
   * VtaTickerItems currently being used within the tickertape.
   **/
  public VtaTickerItemList refreshTickerItems();


}
