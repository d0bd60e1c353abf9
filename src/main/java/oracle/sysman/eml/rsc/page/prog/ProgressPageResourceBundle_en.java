/*
 * Empty subclass, so a lookup for an English locale gets the base bundle's English contents
 * through inheritance.
 */
package oracle.sysman.eml.rsc.page.prog;

public class ProgressPageResourceBundle_en extends ProgressPageResourceBundle{}
