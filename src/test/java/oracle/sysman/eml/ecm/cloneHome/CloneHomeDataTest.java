/*
 * Checks that CloneHomeData.setSelectedHome finds a home by host and directory in a table of 40
 * rows, and reports the page it falls on (BLOCKSTART) and its place on that page (ROWINDEX), both
 * as strings.
 */
package oracle.sysman.eml.ecm.cloneHome;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.eml.ecm.util.TableDOL;

import org.junit.Test;

/** The Clone Oracle Home wizard's source table opened on a given home. */
public class CloneHomeDataTest
{
    /**
     * The home asked for, the 26th of 40, shows on the page of rows 21 to 30 (the table shows 10 a
     * page), selected as the page's 6th row.
     */
    @Test
    public void preselectedHomeShowsOnItsPage()
    {
        // Rows 0 to 39 are all on h1, row i at /u01/home<i>, so /u01/home25 is row 25 counted from
        // 0.
        TableDOL homes = new TableDOL();
        for (int i = 0; i < 40; i++)
        {
            DictionaryData row = new DictionaryData();
            row.put("locHome", "OraHome" + i);
            row.put("directory", "/u01/home" + i);
            row.put("host", "h1");
            homes.addItem(row);
        }
        HashMap selected = CloneHomeData.setSelectedHome(homes, "h1", "/u01/home25");
        // With ten a page, 0-based rows 20 to 29 form the third page, whose first row counted from
        // 1 is 21.
        assertEquals("21", selected.get("BLOCKSTART"));
        // The index within the page counts from 0: 25 - 20 = 5.
        assertEquals("5", selected.get("ROWINDEX"));
    }
}
