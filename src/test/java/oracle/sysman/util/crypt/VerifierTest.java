/*
 * Runs Verifier's -genPassword twice with System.out captured, and checks that each output is 32
 * upper-case hex digits and that the two outputs differ.
 */
package oracle.sysman.util.crypt;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/**
 * Verifier -genPassword prints a fresh random password: 32 upper-case hex digits.
 */
public class VerifierTest
{
    private static String genPassword()
    {
        // System.out is restored in finally, so a main that throws does not leave later output
        // captured; trim drops the trailing line end.
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        try
        {
            Verifier.main(new String[] { "-genPassword" });
        }
        finally
        {
            System.setOut(old);
        }
        return out.toString().trim();
    }

    @Test
    public void genPasswordPrintsARandomDigest()
    {
        String p1 = genPassword();
        assertTrue(p1, p1.matches("[0-9A-F]{32}"));
        assertNotEquals(p1, genPassword());
    }
}
