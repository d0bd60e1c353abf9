package oracle.sysman.vda.vdae;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class VdaeEventHandlerTest
{
    /**
     * Every occurrence is replaced once, also when the replacement holds the searched text; an
     * empty search text replaces nothing.
     */
    @Test(timeout = 5000)
    public void substStringReplacesEachOccurrenceOnce()
    {
        assertEquals("a/b/c", VdaeEventHandler.substString("a.b.c", ".", "/"));
        assertEquals("a..b..c", VdaeEventHandler.substString("a.b.c", ".", ".."));
        assertEquals("%%d %%s", VdaeEventHandler.substString("%d %s", "%", "%%"));
        assertEquals("ab", VdaeEventHandler.substString("ab", "", "x"));
    }
}
