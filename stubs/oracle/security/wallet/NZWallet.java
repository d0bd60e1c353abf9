// Stand-in (data-net-security) for the security library: oracle.security.wallet.NZWallet, written from its callers here.
package oracle.security.wallet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in (data-net-security) for the wallet kit's oracle.security.wallet.NZWallet: a wallet, a
 * PKCS #12 key store of the JDK's java.security.KeyStore, opened from bytes or from its location
 * (WRL). A "file:DIR" location holds ewallet.p12 (with the password) and cwallet.sso (the
 * auto-login copy, here a PKCS #12 file with an empty password); the default location is
 * "file:" and the directory oracle/wallets in the user's home. Wallets in the Windows registry
 * ("reg:...") cannot be opened or stored here: NZException.
 */
public class NZWallet
{
    private KeyStore m_store;
    private String m_password;
    /** The password the key store was opened with: its keys are read with it. */
    private final String m_opened;
    private String m_wrl;

    private NZWallet(KeyStore store, String password, String wrl)
    {
        m_store = store;
        m_password = password;
        m_opened = password;
        m_wrl = wrl;
    }

    private static KeyStore load(InputStream in, String password) throws NZException
    {
        try
        {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, password.toCharArray());
            return ks;
        }
        catch (IOException | GeneralSecurityException e)
        {
            throw new NZException("cannot open the wallet: " + e.getMessage(), e);
        }
    }

    /** Opens the wallet of PKCS #12 bytes. */
    public static NZWallet getPersonasWithType(byte[] pkcs12, String password) throws NZException
    {
        return new NZWallet(load(new ByteArrayInputStream(pkcs12), password), password, null);
    }

    /** Opens the wallet (ewallet.p12) at the location. */
    public static NZWallet getPersonasWithTypeOld(String wrl, String password) throws NZException
    {
        try (InputStream in = new FileInputStream(new File(directory(wrl), "ewallet.p12")))
        {
            return new NZWallet(load(in, password), password, wrl);
        }
        catch (IOException e)
        {
            throw new NZException("no wallet at " + wrl + ": " + e.getMessage(), e);
        }
    }

    private static File directory(String wrl) throws NZException
    {
        if (wrl == null || !wrl.startsWith("file:"))
            throw new NZException("not a wallet location this wallet kit opens: " + wrl);
        return new File(wrl.substring("file:".length()));
    }

    public static String getDefaultWRL() throws NZException
    {
        return "file:" + new File(new File(System.getProperty("user.home"), "oracle"), "wallets").getPath();
    }

    public String getWRL()
    {
        return m_wrl;
    }

    public void setWRL(String wrl)
    {
        m_wrl = wrl;
    }

    /** The wallet's password. */
    public String getPersonaTypes()
    {
        return m_password;
    }

    /** Sets the password the wallet is stored and exported with. */
    public void setPersonaTypes(String password)
    {
        m_password = password;
    }

    /** The wallet's identities: each key entry with its certificate chain. */
    public NZPersona getPersonabyIndex(int index) throws NZException
    {
        try
        {
            List<String> keys = new ArrayList<String>();
            for (String a : Collections.list(m_store.aliases()))
                if (m_store.isKeyEntry(a))
                    keys.add(a);
            if (index >= keys.size())
                throw new NZException("the wallet has no persona " + index);
            return new NZPersona(m_store.getCertificateChain(keys.get(index)));
        }
        catch (GeneralSecurityException e)
        {
            throw new NZException(e.getMessage(), e);
        }
    }

    private byte[] write(String password) throws NZException
    {
        try
        {
            KeyStore out = KeyStore.getInstance("PKCS12");
            out.load(null, null);
            for (String a : Collections.list(m_store.aliases()))
            {
                if (m_store.isKeyEntry(a))
                    out.setKeyEntry(a, m_store.getKey(a, m_opened.toCharArray()), password.toCharArray(),
                                    m_store.getCertificateChain(a));
                else
                    out.setCertificateEntry(a, m_store.getCertificate(a));
            }
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            out.store(b, password.toCharArray());
            return b.toByteArray();
        }
        catch (IOException | GeneralSecurityException e)
        {
            throw new NZException("cannot write the wallet: " + e.getMessage(), e);
        }
    }

    public byte[] exportWalletToPKCS12() throws NZException
    {
        return write(m_password);
    }

    private boolean store(String file, String password) throws NZException
    {
        File dir = directory(m_wrl);
        byte[] bytes = write(password);
        dir.mkdirs();
        try (OutputStream o = new FileOutputStream(new File(dir, file)))
        {
            o.write(bytes);
            return true;
        }
        catch (IOException e)
        {
            throw new NZException("cannot store the wallet at " + m_wrl + ": " + e.getMessage(), e);
        }
    }

    /** Stores the wallet (ewallet.p12) at its location. */
    public boolean storeWallet() throws NZException
    {
        return store("ewallet.p12", m_password);
    }

    /** Stores the auto-login copy (cwallet.sso) at the location. */
    public boolean storeSSOWallet() throws NZException
    {
        return store("cwallet.sso", "");
    }

    /** Lets the wallet go. */
    public void freeWalletCMem()
    {
        m_store = null;
    }
}
