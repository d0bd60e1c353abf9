/*
 * Declares no members of its own and inherits everything from AdminResourceBundle.
 */
package oracle.sysman.eml.admin.rep;

public class AdminResourceBundle_en extends AdminResourceBundle {
}
