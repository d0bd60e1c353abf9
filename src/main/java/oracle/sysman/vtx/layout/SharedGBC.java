package oracle.sysman.vtx.layout;

import java.awt.Component;
import java.awt.GridBagConstraints;

/**
 * Grid bag constraints that name a layout peer: SharedGBL puts a component in the size group
 * of its peer, so all members of a group get the largest size of the group.
 */
public class SharedGBC extends GridBagConstraints
{
    /** The component whose size group this one joins; null starts a group of its own. */
    public Component layoutpeer;

    /**
     * layoutpeer starts null, so the component heads a group of its own unless a peer is set.
     */
    public SharedGBC()
    {
    }
}
