package oracle.sysman.util.crypt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

/**
 * The DES engine under Crypt: the password written by ConfigManager -encryptPasswd reads back.
 */
public class CryptTest
{
    @Test
    public void encryptedTextDecryptsWithTheSameSeed()
    {
        Crypt crypt = new Crypt();
        String enc = crypt.encrypt("sysman_pwd", "123456789");
        assertFalse(enc.contains("sysman"));
        assertEquals(32, enc.length());
        assertEquals("sysman_pwd", new Crypt().decrypt(enc, "123456789"));
    }
}
