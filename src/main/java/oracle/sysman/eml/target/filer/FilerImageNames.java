/*
 * Gathers the relative paths of GIF icons under images/ as shared string constants, grouped by
 * use: bar pieces, traffic lights, severities, statuses, actions, details, collection error,
 * inline help and metric-source comparison markers. Being interface fields, all are implicitly
 * public, static and final.
 */
package oracle.sysman.eml.target.filer;

public interface FilerImageNames
{
  /**
   * These six paths cover bar segments, a break, a marker and a blank piece.
   */
  static final String  CIGAR_BASE                = "images/bar0.gif";
  static final String  CIGAR_OVERLAP             = "images/bar1.gif";
  static final String  CIGAR_VALUE               = "images/bar2.gif";
  static final String  CIGAR_BREAK               = "images/barbrk.gif";
  static final String  CIGAR_MARKER              = "images/marker.gif";
  static final String  CIGAR_BLANK               = "images/blank.gif";

  // Home Icons
  static final String  TRAFFIC_GREEN             = "images/trafficGreen.gif";
  static final String  TRAFFIC_YELLOW            = "images/trafficYellow.gif";
  static final String  TRAFFIC_RED               = "images/trafficRed.gif";
  static final String  TRAFFIC_BLACKOUT           = "images/trafficBlack_out.gif";
  static final String  TRAFFIC_UNMONITORED        = "images/trafficUnmonitored.gif";

  // View Alert images
  static final String  SEVERITY_OK               = "images/ok.gif";
  static final String  SEVERITY_WARNING          = "images/warning.gif";
  static final String  SEVERITY_CRITICAL         = "images/critical.gif";

  // Status Images
  static final String  STATUS_UP                 = "images/up.gif";
  static final String  STATUS_DOWN               = "images/down.gif";
  static final String  STATUS_UNKNOWN            = "images/unknown.gif";
  static final String  STATUS_UNMONITORED        = "images/unmonitored.gif";
  static final String  STATUS_BLACKOUT           = "images/blackout.gif";

  // Actions Images
  static final String  CONFIRMATION_IMAGE        = "images/confirmation.gif";
  /**
   * Points at the same file as CONFIRMATION_IMAGE, so both constants show the same icon.
   */
  static final String  WARNING_IMAGE             = "images/confirmation.gif";
  static final String  REFRESH                   = "images/refresh.gif";

  // Details icon
  static final String  DETAILS_ICON              = "images/smallTextDetails.gif";

  // Collection Error image
  static final String  COLLECTION_ERR_IMAGE      = "images/collectionError.gif";

  // Inline help
  static final String  INLINE_HELP               = "images/infoicon_active.gif";

  // Metric Sources
  static final String  EXISTS_NOT_CLICKABLE        = "images/exists_not_clickable.gif";
  /**
   * The metric-source icons differ by comparison result (exists, right-only, left-only, different,
   * same) and by whether the icon is clickable.
   */
  static final String  RHS_ONLY_NOT_CLICKABLE      = "images/rhs_only_not_clickable.gif";
  static final String  LHS_ONLY_NOT_CLICKABLE      = "images/lhs_only_not_clickable.gif";
  static final String  DIFFERENT_NOT_CLICKABLE     = "images/not_equals_not_clickable.gif";
  static final String  DIFFERENT_CLICKABLE         = "images/not_equals_clickable.gif";
  static final String  SAME_NOT_CLICKABLE          = "images/same_not_clickable.gif";
}
