// A stand-in for the web page framework's MessageBoxTag, written from its callers here.
package oracle.cabo.ui.jsps.tags;

/**
 * The tag of a MessageBox node; the subclass makes the node.
 */
public abstract class MessageBoxTag extends BaseUINodeTag
{
}
