/*
 * Adds nothing, so lookups are answered by the inherited FilerResourceBundle code.
 */
package oracle.sysman.eml.rsc.target.filer;

public class FilerResourceBundle_en extends FilerResourceBundle
{
}
