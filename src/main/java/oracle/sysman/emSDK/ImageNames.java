/*
 * Declares constant relative paths to GIF images. They are grouped as traffic-light availability
 * icons, availability status icons, severity icons, removal icons, handheld navigation icons, and
 * a few images in a separate sdk/images folder. Most status and severity entries come in pairs: a
 * plain path and a _CLICKABLE path whose file name ends in _active. Several constants hold the
 * same path as others, so a path alone can't tell them apart. Any class implementing this
 * interface inherits every constant as public static final.
 */
package oracle.sysman.emSDK;

/**
 * This interface is useful for declaring the names of
 * the images used by the <i>Oracle Enterprise Manager UI Components</i> that are packaged
 * with the <i>Oracle Enterprise Manager SDK</i>.<br>
 */
public interface ImageNames
{
   /**
    * Traffic-light variants, one per availability state; each has a single path, with no clickable
    * counterpart in this group.
    */
   public static final String AVAIL_TRAFFIC_UP               = "images/trafficUp.gif";
   public static final String AVAIL_TRAFFIC_UNKNOWN          = "images/trafficProcessing.gif";
   public static final String AVAIL_TRAFFIC_DOWN             = "images/trafficDown.gif";
   public static final String AVAIL_TRAFFIC_BLACKOUT         = "images/trafficBlack_out.gif";
   public static final String AVAIL_TRAFFIC_UNREACHABLE      = "images/trafficUnreachable.gif";
   public static final String AVAIL_TRAFFIC_AGENT_DOWN       = "images/trafficAgentDown.gif";
   public static final String AVAIL_TRAFFIC_ERROR            = "images/trafficError.gif";

   public static final String AVAIL_STATUS_UP                = "images/up.gif";
   public static final String AVAIL_STATUS_UP_CLICKABLE      = "images/up_active.gif";
   public static final String AVAIL_STATUS_DOWN              = "images/down.gif";
   public static final String AVAIL_STATUS_DOWN_CLICKABLE    = "images/down_active.gif";
   public static final String AVAIL_STATUS_UNKNOWN           = "images/unknown.gif";
   /**
    * This clickable file name does not follow its plain name: unknown.gif pairs with
    * statuspending_active.gif, so clickable paths can't be derived by adding _active to the plain
    * one.
    */
   public static final String AVAIL_STATUS_UNKNOWN_CLICKABLE = "images/statuspending_active.gif";
   public static final String AVAIL_STATUS_UNREACHABLE       = "images/unreachable.gif";
   public static final String AVAIL_STATUS_UNREACHABLE_CLICKABLE = "images/agentunreachable_active.gif";
   public static final String AVAIL_STATUS_AGENT_DOWN        = "images/agentDown.gif";
   public static final String AVAIL_STATUS_AGENT_DOWN_CLICKABLE  = "images/agentdown_active.gif";
   public static final String AVAIL_STATUS_BLACKOUT          = "images/blackout.gif";
   public static final String AVAIL_STATUS_BLACKOUT_CLICKABLE= "images/blackout_active.gif";
   public static final String AVAIL_STATUS_ERROR             = "images/metricError.gif";
   public static final String AVAIL_STATUS_ERROR_CLICKABLE   = "images/metriccollectionerror_active.gif";

   /**
    * SEV_COMMENT has no clickable form, while each of the three severity levels after it pairs a
    * plain icon with an _active icon.
    */
   public static final String SEV_COMMENT                    = "images/smallTextDetails.gif";
   public static final String SEV_CLEAR                      = "images/ok.gif";
   public static final String SEV_CLEAR_CLICKABLE            = "images/okind_active.gif";
   public static final String SEV_WARNING                    = "images/warning.gif";
   public static final String SEV_WARNING_CLICKABLE          = "images/warningind_active.gif";
   public static final String SEV_CRITICAL                   = "images/critical.gif";
   public static final String SEV_CRITICAL_CLICKABLE         = "images/criticalind_active.gif";


   /**
    * Each clear or end entry in this and the next two groups points to the same ok.gif and
    * okind_active.gif as SEV_CLEAR.
    */
   public static final String SEV_UNREACHABLE_CLEAR             = "images/ok.gif";
   public static final String SEV_UNREACHABLE_CLEAR_CLICKABLE   = "images/okind_active.gif";
   public static final String SEV_UNREACHABLE_START             = "images/unreachable.gif";
   public static final String SEV_UNREACHABLE_START_CLICKABLE   = "images/agentunreachable_active.gif";

   /**
    * Each start entry in this and the neighbouring groups reuses the matching AVAIL_STATUS_ paths,
    * e.g. SEV_BLACKOUT_START holds the same blackout.gif as AVAIL_STATUS_BLACKOUT.
    */
   public static final String SEV_BLACKOUT_END   = "images/ok.gif";
   public static final String SEV_BLACKOUT_END_CLICKABLE   = "images/okind_active.gif";
   public static final String SEV_BLACKOUT_START = "images/blackout.gif";
   public static final String SEV_BLACKOUT_START_CLICKABLE = "images/blackout_active.gif";

   public static final String SEV_METRIC_ERROR_CLEAR          = "images/ok.gif";
   public static final String SEV_METRIC_ERROR_CLEAR_CLICKABLE  = "images/okind_active.gif";
   public static final String SEV_METRIC_ERROR_START          = "images/metricError.gif";
   public static final String SEV_METRIC_ERROR_START_CLICKABLE  = "images/metriccollectionerror_active.gif";

   public static final String CONFIRMATION_IMAGE ="images/confirmation.gif";

   /**
    * Non-clickable severity variants: clear and critical use distinct _status files, while the
    * warning entry holds the same warning.gif as SEV_WARNING.
    */
   public static final String SEV_CLEAR_NOCLICK              = "images/okind_status.gif";
   public static final String SEV_WARNING_NOCLICK            = "images/warning.gif";
   public static final String SEV_CRITICAL_NOCLICK           = "images/criticalind_status.gif";

   /**
    * Enabled and disabled forms of the same removal icon, kept as two separate files.
    */
   public static final String REMOVE_ENABLED              = "images/remove_enabled.gif";
   public static final String REMOVE_DISABLED              = "images/remove_disabled.gif";

   /**
    * These paths sit in a nested em2go folder, still relative under images/.
    */
   public static final String PDA_ORACLE_LOGO              = "images/em2go/pdaOracle.gif";
   public static final String PDA_HOME_LOGO                = "images/em2go/home.gif";
   public static final String PDA_HELP_LOGO                = "images/em2go/help.gif";
   public static final String PDA_LOGOUT_LOGO              = "images/em2go/logout.gif";

   //
   // Some other images used by custom components
   //
   public static final String INHERITED           = "sdk/images/inherited.gif";
   /**
    * LOCAL and the enabled take-action icon, like INHERITED above, live under sdk/images rather
    * than images/.
    */
   public static final String LOCAL               = "sdk/images/local.gif";
   public static final String TAKEACTION_ENABLED  = "sdk/images/takeaction_enabled.gif";
}
