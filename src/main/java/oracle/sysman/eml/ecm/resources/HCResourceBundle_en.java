/*
 * Declares an empty subclass that inherits all of HCResourceBundle's behaviour unchanged.
 */
package oracle.sysman.eml.ecm.resources;

public class HCResourceBundle_en extends HCResourceBundle
{
}
