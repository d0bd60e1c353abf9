/*
 * Adds no members, so this subclass behaves exactly like HostResourceBundle.
 */
package oracle.sysman.eml.host;

public class HostResourceBundle_en extends HostResourceBundle {
}
