/*
 * Makes components that name one another as layout peers report one common size, the widest width
 * and tallest height found in their group. Each component registered with SharedGBC constraints is
 * stored in a table that maps it to a group list shared with its peer, and the two size methods
 * read that list. addComponent fills one static constraint object, registers the child through
 * setConstraints and then adds it to the parent. A component has to be registered before its size
 * is asked for, since both size methods look up its group in the table.
 */
package oracle.sysman.vtx.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Hashtable;
import java.util.Vector;

public class SharedGBL extends GridBagLayout {
    /**
     * Maps each registered component to its group list; every member of a group maps to the same
     * Vector instance.
     */
    private Hashtable _grouptable = new Hashtable();
    /**
     * Shared by every addComponent call; reusing it works because GridBagLayout.setConstraints
     * stores a clone of the constraints it is given.
     */
    private static SharedGBC _constraint = new SharedGBC();

    public static final void addComponent(Container parent, Component child, int anchor, int fill, int gridheight, int gridwidth, int gridx, int gridy, Insets insets, int ipadx, int ipady, double weightx, double weighty, Component layoutpeer) {

        // The parent must already use a SharedGBL as its layout, or this cast throws
        // ClassCastException.
        SharedGBL layout = (SharedGBL) parent.getLayout();

        _constraint.anchor = anchor;
        _constraint.fill = fill;
        _constraint.gridheight = gridheight;
        _constraint.gridwidth = gridwidth;
        _constraint.gridx = gridx;
        _constraint.gridy = gridy;
        _constraint.insets = insets;
        _constraint.ipadx = ipadx;
        _constraint.ipady = ipady;
        _constraint.weightx = weightx;
        _constraint.weighty = weighty;
        _constraint.layoutpeer = layoutpeer;

        layout.setConstraints(child, _constraint);

        parent.add(child);
    }

    public void setConstraints(Component c, GridBagConstraints g) {
        super.setConstraints(c, g);
        if (g instanceof SharedGBC) {
            SharedGBC sgbc = (SharedGBC) g;

            Vector v = null;

            // Components with the same layout peer share one size group
            if (sgbc.layoutpeer != null) {
                // Example: A is registered with no peer and gets a new group [A]; B is registered
                // with peer A, finds [A] and extends it to [A, B]. A peer that was never
                // registered returns null here, so B starts a group of its own.
                v = (Vector) _grouptable.get(sgbc.layoutpeer);
            }

            if (v == null) {
                v = new Vector();
            }

            v.addElement(c);
            // The key is the component itself, so a later component that names c as its peer finds
            // and joins this group.
            _grouptable.put(c, v);
        }
    }

    /**
     * Takes the largest width and the largest height over all members, each on its own: members of
     * 80x20 and 120x18 give 120x20.
     */
    protected Dimension getPreferredSize(Component c) {
        Dimension d = new Dimension();
        Vector v = (Vector) _grouptable.get(c);
        d.height = 0;
        d.width = 0;
        for (int i = 0; i < v.size(); i++) {
            Dimension test = ((Component) v.elementAt(i)).getPreferredSize();
            if (d.width < test.width) {
                d.width = test.width;
            }
            if (d.height < test.height) {
                d.height = test.height;
            }
        }
        return d;
    }

    /**
     * Same maximum as getPreferredSize, built from each member's minimum size instead.
     */
    protected Dimension getMinimumSize(Component c) {
        Dimension d = new Dimension();
        Vector v = (Vector) _grouptable.get(c);
        d.height = 0;
        d.width = 0;
        for (int i = 0; i < v.size(); i++) {
            Dimension test = ((Component) v.elementAt(i)).getMinimumSize();
            if (d.width < test.width) {
                d.width = test.width;
            }
            if (d.height < test.height) {
                d.height = test.height;
            }
        }
        return d;
    }
}
