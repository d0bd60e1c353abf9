// A stand-in for the web page framework's ListTag, written from its callers here.
package oracle.cabo.ui.jsps.tags;

/**
 * The tag of a List node; the subclass makes the node.
 */
public abstract class ListTag extends BaseUINodeTag
{
}
