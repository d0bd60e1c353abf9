/*
 * Declares an empty subclass that adds nothing to PrefCredsMsg, inheriting all its behavior
 * unchanged.
 */
package oracle.sysman.resources.eml.creds;

public class PrefCredsMsg_en extends PrefCredsMsg
{
}
