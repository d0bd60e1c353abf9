/*
 * Registers the English locale variant, serving its parent's table unchanged.
 */
package oracle.sysman.eml.ecm.cloneHome.util;

public class CloneHomeResourceBundle_en extends CloneHomeResourceBundle {}
