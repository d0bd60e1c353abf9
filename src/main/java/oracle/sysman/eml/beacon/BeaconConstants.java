package oracle.sysman.eml.beacon;

/**
 * Constants of the beacon and web application pages.
 */
public interface BeaconConstants
{
    /** The bundle of the beacon pages' texts (e.g. INTERNAL_ERR). */
    public static final String BEACON_RESOURCE_BUNDLE = "oracle.sysman.resources.beacon.BeaconResourceBundle";
}
