// A stand-in for the web page framework's ShuttleTag, written from its callers here.
package oracle.cabo.ui.jsps.tags;

/**
 * The tag of a Shuttle node; the subclass makes the node.
 */
public abstract class ShuttleTag extends BaseUINodeTag
{
}
