/*
 * Callback through which the file panel toggles the viewable state.
 */
package oracle.sysman.vt.reports;

public interface ReportFormatTypeChangeListener {

  void setViewable(boolean viewable);

}
