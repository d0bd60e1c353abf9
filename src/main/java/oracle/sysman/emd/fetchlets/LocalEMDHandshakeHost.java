/*
 * Answers handshake queries for a local agent from values held in memory, ignoring the URL it is
 * passed. Client and server versions both start as the constructor's version; setServerVersion
 * replaces only the server one. The key is read lazily from repoconn.ora in the directory named by
 * the emdWalletDest system property, converted and passed through Verifier.decypherBytes, and then
 * cached. resolveKeyMismatch always re-reads the key.
 */
package oracle.sysman.emd.fetchlets;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import oracle.sysman.emSDK.emd.comm.HandshakeHost;
import oracle.sysman.util.crypt.Verifier;
import oracle.sysman.util.jdk.StringUtil;

import org.apache.log4j.Category;

public class LocalEMDHandshakeHost implements HandshakeHost
{
    private String m_emdRoot = null;
    private String m_clientVer = null;
    private String m_agentVer = null;
    /**
     * A null here means the key has not been read yet or the last read found nothing; getServerKey
     * keeps retrying the read while it stays null.
     */
    private String m_agentKey = null;

    private static final Category m_log = Category.getInstance("emd.fetchlets");

    private static final String KEY_DIR_PROP = "emdWalletDest";
    private static final String CONN_PROPS_FILENAME = "repoconn.ora";
    private static final String AGENT_KEY_PROP = "commKey";

    public LocalEMDHandshakeHost(String emdRoot, String clientVer)
    {
        m_emdRoot = emdRoot;
        m_clientVer = clientVer;
        // The server version assumes the client's version until setServerVersion reports a
        // different one.
        m_agentVer = clientVer;
    }

    public String getClientVersion()
    {
        return m_clientVer;
    }

    /**
     * One version is held for all URLs, so a version set for one URL is returned for every other
     * URL too.
     */
    public String getServerVersion(String emdUrl)
    {
        return m_agentVer;
    }

    public void setServerVersion(String emdUrl, String version)
    {
        m_agentVer = version;
    }

    public String getServerKey(String emdUrl)
    {
        if (m_agentKey == null)
            m_agentKey = readAgentKey();
        return m_agentKey;
    }

    public String resolveKeyMismatch(String emdUrl)
    {
        // Unconditional re-read, so a key changed on disk replaces the cached one; if reading now
        // fails, the cache becomes null.
        m_agentKey = readAgentKey();
        return m_agentKey;
    }

    private String readAgentKey()
    {
        String agentKey = null;
        String walletDir = null;
        File walletDirFile = null;
        File connPropsFile = null;

        // A missing property, directory or file each return null at once, without logging.
        walletDir = System.getProperty(KEY_DIR_PROP);
        if (walletDir == null)
            return null;

        walletDirFile = new File(walletDir);
        if (!walletDirFile.exists())
            return null;

        connPropsFile =
            new File(walletDirFile, CONN_PROPS_FILENAME);
        if (!connPropsFile.exists())
            return null;

        FileInputStream fis = null;
        try
        {
            fis = new FileInputStream(connPropsFile);
            Properties props = new Properties();
            props.load(fis);
            // If commKey is absent, agentKey stays null; otherwise its ASCII text becomes bytes
            // for Verifier.decypherBytes.
            String encAgentKey = (String)props.get(AGENT_KEY_PROP);
            if (encAgentKey != null)
            {
                byte[] encBytes = StringUtil.asciiStringToByteArray(encAgentKey);
                agentKey = Verifier.decypherBytes(encBytes);
            }
        }
        catch (IOException ioe)
        {
            // Read and decode errors are only logged, and the method returns null.
            m_log.error("Unable to decypher agent key" + ioe.toString(), ioe);
        }
        catch (Exception ex)
        {
            m_log.error("Unable to decypher agent key" + ex.toString(), ex);
        }
        finally
        {
            // Closing in finally releases the file whether loading and decoding succeeded or
            // failed.
            if (fis != null)
            {
                try
                {
                    fis.close();
                }
                catch (IOException closeEx)
                {
                    // nothing more to do if closing fails
                }
            }
        }

        return agentKey;
    }
}
