// A stand-in for the web page framework's RadioButtonTag, written from its callers here.
package oracle.cabo.ui.jsps.tags;

/**
 * The tag of a RadioButton node; the subclass makes the node.
 */
public abstract class RadioButtonTag extends BaseUINodeTag
{
}
