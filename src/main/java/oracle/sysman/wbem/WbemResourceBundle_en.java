/*
 * Empty English variant: inherits every entry and format from the default bundle.
 */
package oracle.sysman.wbem;

public class WbemResourceBundle_en
         extends WbemResourceBundle
{
}
