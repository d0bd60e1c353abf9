/*
 * Adds nothing for English, so lookups use whatever EcmResourceBundle defines.
 */
package oracle.sysman.eml.ecm.util;

public class EcmResourceBundle_en extends EcmResourceBundle
{
}
