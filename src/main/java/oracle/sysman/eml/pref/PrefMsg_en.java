/*
 * Empty English variant; every lookup uses the contents inherited from PrefMsg.
 */
package oracle.sysman.eml.pref;

public class PrefMsg_en extends PrefMsg {}
