/*
 * Shared string keys; NAMESPACE is the namespace under which LicenseCheckUIExtension registers the
 * renderer factory. Interface fields are implicitly static.
 */
package oracle.sysman.eml.license;

public interface LicenseConstants 
{
    public final String NAMESPACE = "http://xmlns.oracle.com/oem/ui/beans";
    public final String LICENSE_NAME = "license";
    public final String SETUP_DETAILS = "licenseSetupDetails";
    public final String TYPE_MAP_DETALS = "licensableTypeMapDetails";
    public final String PACK_DEFNS = "packDefinitions";
    public final String MISSING_PACKS = "missingPacks";

}
