/*
 * Empty subclass, so English lookups get the base bundle's table.
 */
package oracle.sysman.resources.eml.ecm.track;

public class MissingConfigMsg_en extends MissingConfigMsg
{

}
