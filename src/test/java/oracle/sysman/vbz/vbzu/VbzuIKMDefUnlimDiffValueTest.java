package oracle.sysman.vbz.vbzu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

/**
 * A size in a diff that may be DEFAULT or UNLIMITED: one given as a number, in K or M, shows and
 * compares as that number.
 */
public class VbzuIKMDefUnlimDiffValueTest
{
    @Test
    public void aSizeGivenAsANumberIsThatNumber() throws Exception
    {
        assertEquals("10 K", new VbzuIKMDefUnlimDiffValue(10, 2).toString());
        assertEquals(new VbzuIKMDefUnlimDiffValue(10, 2), new VbzuIKMDefUnlimDiffValue(10, 2));
        assertNotEquals(new VbzuIKMDefUnlimDiffValue(10, 2), new VbzuIKMDefUnlimDiffValue(10, 4));
    }
}
