/*
 * Checks that VtxButtonRowLayout keeps each visible component of a row at its 60-pixel preferred
 * width when a hidden third one is also in the row.
 */
package oracle.sysman.vtx;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;

import org.junit.Test;

/** The button row of the console's dialogs: each shown button as wide as the widest. */
public class VtxButtonRowLayoutTest
{
    @Test
    public void hiddenButtonLeavesTheShownOnesTheirWidth()
    {
        Container row = new Container();
        row.setLayout(new VtxButtonRowLayout());
        for (int i = 0; i < 3; i++)
        {
            // A bare lightweight Component is enough, since its preferred size is set directly.
            Component button = new Component() {};
            button.setPreferredSize(new Dimension(60, 20));
            row.add(button);
        }
        // 300 pixels leaves room for all three at 60 (180 in all), so the shown widths depend only
        // on how the hidden one is treated.
        row.getComponent(2).setVisible(false);
        row.setSize(300, 40);
        row.doLayout();
        assertEquals(60, row.getComponent(0).getWidth());
        assertEquals(60, row.getComponent(1).getWidth());
    }
}
