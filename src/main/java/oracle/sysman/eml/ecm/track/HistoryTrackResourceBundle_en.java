/*
 * English locale bundle that adds nothing and inherits every string from the base bundle.
 */
package oracle.sysman.eml.ecm.track;

public class HistoryTrackResourceBundle_en extends HistoryTrackResourceBundle {
  public HistoryTrackResourceBundle_en() {
    super();
  }
}
