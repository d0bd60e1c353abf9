/*
 * Feeds one line to readPassword through a replaced System.in, expects that line back without its
 * newline, and restores the original stream in finally.
 */
package oracle.sysman.util.winUtil;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.junit.Test;

/**
 * WinUtil readPasswd reads a password from standard input behind its prompt.
 */
public class WinUtilTest
{
    @Test
    public void readsThePasswordLine()
    {
        InputStream old = System.in;
        System.setIn(new ByteArrayInputStream("secret1\n".getBytes()));
        try
        {
            assertEquals("secret1", WinUtil.readPassword("Password: "));
        }
        finally
        {
            System.setIn(old);
        }
    }
}
