/*
 * English variant that adds nothing and inherits the base message table, so getBundle can match
 * English locales.
 */
package oracle.sysman.emcp.deconfig.rsc;

public class EMCPDeconfigRscBndl_en extends EMCPDeconfigRscBndl {

}
