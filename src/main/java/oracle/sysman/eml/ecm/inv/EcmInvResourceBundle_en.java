/*
 * Adds no entries; English lookups use what its superclass EcmInvResourceBundle supplies.
 */
package oracle.sysman.eml.ecm.inv;

public class EcmInvResourceBundle_en extends EcmInvResourceBundle{}
