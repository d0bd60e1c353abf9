package oracle.sysman.vdc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.net.InetAddress;
import java.util.Arrays;

import oracle.sysman.vxa.VxaAppServer;
import oracle.sysman.vxa.VxaTestServer;
import oracle.sysman.vxx.VxxPortComputer;
import oracle.sysman.vxx.vxxd.VxxdClientCryptoContext;

import org.junit.Test;

public class VdcCryptoServiceTest
{
    /**
     * The running server's crypto service ("vdc"): a client session fetches its key from the
     * crypto port, and what it encrypts (a credential) the server decrypts for that session.
     */
    @Test
    public void serverDecryptsWhatTheSessionEncrypted() throws Exception
    {
        VxaTestServer.start();
        // The session id "4711" is the name the server decrypts under. The session's key is
        // fetched from the crypto port.
        VxxdClientCryptoContext client = new VxxdClientCryptoContext(
                InetAddress.getByName("127.0.0.1"), VxxPortComputer.getCryptoPort(), "4711", true);
        byte[] secret = "manager".getBytes("UTF8");
        byte[] sent = client.encrypt(secret);
        // The ciphertext must differ from the plaintext. The server, given the same session id,
        // turns it back into the UTF-8 text.
        assertFalse(Arrays.equals(secret, sent));
        assertEquals("manager", new String(VxaAppServer.getCryptoServer().decrypt("4711", sent), "UTF8"));
    }
}
