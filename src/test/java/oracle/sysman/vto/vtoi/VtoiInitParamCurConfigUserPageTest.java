/*
 * Checks that the init-parameter user page writes the sort area size back unchanged when its spin
 * box loses focus without an edit. A proxy of the configuration keeps the current value in a
 * one-element array that setUserParameter overwrites, so the assertion reads exactly what the page
 * wrote.
 */
package oracle.sysman.vto.vtoi;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.FocusEvent;
import java.lang.reflect.Proxy;

import oracle.ewt.spinBox.NumericSpinBox;
import oracle.sysman.vbo.vboi.VboiInitParamCurConfig;

import org.junit.Test;

public class VtoiInitParamCurConfigUserPageTest
{
    /** A sort area of 1500000 bytes shows as 1 MB; leaving the field unedited keeps its bytes. */
    @Test
    public void leavingTheSortSizeUneditedKeepsIt()
    {
        // The value is kept in an array so the lambda can both read and replace it.
        final String[] sortSize = { "1500000" };
        VboiInitParamCurConfig obj = (VboiInitParamCurConfig) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class[] { VboiInitParamCurConfig.class },
            (p, m, a) -> {
                if (m.getName().equals("setUserParameter"))
                    sortSize[0] = (String) a[0];
                // userHasSYSDBAPrivilege answers a boxed Integer 1, and getUserParameter answers
                // "10" for index 0 and the current sort size for any other index. Everything else
                // returns null, which throws NullPointerException for a primitive result.
                return m.getName().equals("userHasSYSDBAPrivilege") ? (Object) 1
                    : m.getName().equals("getUserParameter") ? ((Integer) a[0] == 0 ? "10" : sortSize[0]) : null;
            });
        VtoiInitParamCurConfigUserPage page = new VtoiInitParamCurConfigUserPage(obj);
        page.onCreatePage();
        page.initializePage();
        // The last spin box in depth-first order is taken to be the sort size field. A spin box
        // added after it on the page would point the test at another field.
        NumericSpinBox sortSizeBox = lastSpinBox(page, null);
        // The event names the spin box's buddy as its source and goes straight to the page's
        // focusLost, not through the AWT event queue.
        page.focusLost(new FocusEvent((Component) sortSizeBox.getSpinBuddy(), FocusEvent.FOCUS_LOST));
        assertEquals("1500000", sortSize[0]);
    }

    /**
     * Returns the last NumericSpinBox in a depth-first walk of c's tree, or found unchanged if
     * there is none. It never searches inside a spin box.
     */
    private static NumericSpinBox lastSpinBox(Container c, NumericSpinBox found)
    {
        for (Component child : c.getComponents())
            if (child instanceof NumericSpinBox)
                found = (NumericSpinBox) child;
            else if (child instanceof Container)
                found = lastSpinBox((Container) child, found);
        return found;
    }
}
