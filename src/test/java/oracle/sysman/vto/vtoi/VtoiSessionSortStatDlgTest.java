/*
 * Checks which statistics VtoiSessionSortStatDlg leaves in the session list panel, given a session
 * whose queries all answer fixed rows of name and class.
 */
package oracle.sysman.vto.vtoi;

import static org.junit.Assert.assertEquals;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtt.vtti.VttiSessionListPanel;
import oracle.sysman.vtt.vtti.VttiSessionsProxy;

import org.junit.Test;

/** The dialog choosing the statistic the session list is sorted by (needs a display). */
public class VtoiSessionSortStatDlgTest
{
    /** A session whose V$STATNAME gives these rows (name, class). */
    private static VdbIDLSession statNames(final String[][] rows)
    {
        return new VdbIDLSession()
        {
            public String[][] executeQuery(String query)
            {
                // Every query gets these rows, not only one on V$STATNAME, so any other query the
                // panel or dialog runs sees them too.
                return rows;
            }
        };
    }

    @Test
    public void statisticOfAnUnlistedClassIsLeftOut()
    {
        VdbIDLSession session = statNames(new String[][] { { "CPU used by this session", "1" }, { "cell flash cache read hits", "256" } });
        VttiSessionListPanel panel = new VttiSessionListPanel(new VttiSessionsProxy(null), session);
        VtoiSessionSortStatDlg dlg = new VtoiSessionSortStatDlg(new BufferedFrame(), session, panel);
        // The dialog is disposed at once, so only what its construction left in the panel is
        // checked.
        dlg.dispose();
        assertEquals(2, panel.getAllStats().length);
    }
}
