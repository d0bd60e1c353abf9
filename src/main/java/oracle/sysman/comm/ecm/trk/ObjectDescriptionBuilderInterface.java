package oracle.sysman.comm.ecm.trk;

import java.util.ArrayList;

/**
 * An object of the tracked configuration that describes itself for the comparison and the
 * debugging output: a one-line description, and its lists of sub-objects ({label, ArrayList}
 * pairs).
 */
public interface ObjectDescriptionBuilderInterface
{
    /**
     * One line describing the object, used in comparisons and debugging output.
     */
    public String shortObjectDescription();

    public ArrayList objectDescriptionLists();
}
