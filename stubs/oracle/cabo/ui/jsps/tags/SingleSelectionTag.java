// A stand-in for the web page framework's SingleSelectionTag, written from its callers here.
package oracle.cabo.ui.jsps.tags;

/**
 * The tag of a SingleSelection node; the subclass makes the node.
 */
public abstract class SingleSelectionTag extends BaseUINodeTag
{
}
