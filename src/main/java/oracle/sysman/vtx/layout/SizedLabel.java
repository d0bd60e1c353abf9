/*
 * A lightweight label whose minimum and preferred sizes can be pinned. Each setter stores a
 * Dimension that its getter returns in place of the label's computed size, and storing null brings
 * the computed size back.
 */
package oracle.sysman.vtx.layout;

import java.awt.Dimension;

import oracle.ewt.lwAWT.LWLabel;

public class SizedLabel extends LWLabel {
    private Dimension m_minSize = null;
    private Dimension m_prefSize = null;

    public SizedLabel() {
    }

    public SizedLabel(String text) {
        super(text);
    }

    public SizedLabel(String text, int horizontalAlignment) {
        super(text,horizontalAlignment);
    }

    public Dimension getMinimumSize() {
        if (m_minSize != null) {
            // Returns the stored object itself, not a copy, so later changes to it show through.
            return m_minSize;
        }
        return super.getMinimumSize();
    }

    public void setMinimumSize(Dimension d) {
        m_minSize = d;
    }

    public Dimension getPreferredSize() {
        if (m_prefSize != null) {
            // Same rule as the minimum size: the stored Dimension wins over the one the label
            // computes.
            return m_prefSize;
        }
        return super.getPreferredSize();
    }

    public void setPreferredSize(Dimension d) {
        m_prefSize = d;
    }
}
