/*
 * Declares an empty subclass that inherits everything from BeaconResourceBundle unchanged.
 */
package oracle.sysman.resources.beacon;

public class BeaconResourceBundle_en extends BeaconResourceBundle
{

}
