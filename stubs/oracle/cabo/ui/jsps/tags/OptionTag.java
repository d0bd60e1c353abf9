// A stand-in for the web page framework's OptionTag, written from its callers here.
package oracle.cabo.ui.jsps.tags;

/**
 * The tag of a Option node; the subclass makes the node.
 */
public abstract class OptionTag extends BaseUINodeTag
{
}
