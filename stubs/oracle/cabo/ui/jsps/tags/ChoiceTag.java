// A stand-in for the web page framework's ChoiceTag, written from its callers here.
package oracle.cabo.ui.jsps.tags;

/**
 * The tag of a Choice node; the subclass makes the node.
 */
public abstract class ChoiceTag extends BaseUINodeTag
{
}
