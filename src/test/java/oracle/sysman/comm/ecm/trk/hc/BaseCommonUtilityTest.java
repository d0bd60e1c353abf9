/*
 * Checks that BaseCommonUtility.getDocmentStrings cuts a string at each occurrence of the given
 * tag and returns the pieces, dropping the XML declaration that comes before the first tag.
 */
package oracle.sysman.comm.ecm.trk.hc;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

/**
 * Splitting collected hardware data into one document a tag.
 */
public class BaseCommonUtilityTest
{
    @Test
    public void textBeforeTheFirstTagIsLeftOut()
    {
        // Two HARDWARE elements give exactly two strings, each ending just before the next tag
        // begins.
        assertArrayEquals(new Object[] { "<HARDWARE>a</HARDWARE>", "<HARDWARE>b</HARDWARE>" },
            BaseCommonUtility.getDocmentStrings("<HARDWARE>",
                "<?xml version=\"1.0\"?><HARDWARE>a</HARDWARE><HARDWARE>b</HARDWARE>"));
    }
}
