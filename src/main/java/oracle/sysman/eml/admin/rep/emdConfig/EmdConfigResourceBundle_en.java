/*
 * Declares nothing, so English lookups behave exactly as the inherited EmdConfigResourceBundle
 * does.
 */
package oracle.sysman.eml.admin.rep.emdConfig;

public class EmdConfigResourceBundle_en extends EmdConfigResourceBundle {

}
