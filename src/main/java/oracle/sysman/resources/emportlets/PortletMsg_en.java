/*
 * Declares no entries, so English lookups use what PortletMsg provides.
 */
package oracle.sysman.resources.emportlets;

public class PortletMsg_en extends PortletMsg {

}
