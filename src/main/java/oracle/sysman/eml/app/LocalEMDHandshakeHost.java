/*
 * Answers handshake questions for an agent on the same host. The versions come from the
 * constructor and from later setServerVersion calls, and the key is read from a repoconn.ora file
 * in the directory named by the emdWalletDest system property, then decrypted with Verifier. The
 * emdUrl arguments are ignored, so one version and one key serve every URL. getServerKey reads the
 * file once and caches the result, while resolveKeyMismatch rereads it and replaces the cache.
 */
package oracle.sysman.eml.app;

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
  private String m_emdRoot   = null;
  private String m_clientVer = null;
  private String m_agentVer  = null;
  private String m_agentKey  = null;

  private static final Category m_log = Category.getInstance("eml");

  private static final String KEY_DIR_PROP = "emdWalletDest";
  private static final String CONN_PROPS_FILENAME = "repoconn.ora";
  private static final String AGENT_KEY_PROP = "commKey";

  public LocalEMDHandshakeHost(String emdRoot, String clientVer)
  {
    m_emdRoot   = emdRoot;
    m_clientVer = clientVer;
    // for local agent, the agent version will be set to the client version
    // and can be used as the server version 
    m_agentVer  = clientVer;
  }

  public String getClientVersion()
  {
    return m_clientVer;
  }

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
    // for local agent, lookup key from agent's repoconn.ora file
    if (m_agentKey == null)
      m_agentKey = readAgentKey();
    // A null result is not remembered as a miss, so each call retries the read until a key is
    // found.
    return m_agentKey;
  }

  public String resolveKeyMismatch(String emdUrl)
  {
    // try re-reading key from agent's repoconn.ora file
    m_agentKey = readAgentKey();
    // The cache is overwritten even with null, so a failed reread makes getServerKey retry on its
    // next call.
    return m_agentKey;
  }

  private String readAgentKey()
  {
    String agentKey = null;
    String walletDir = null;
    String keyFile = null;
    File walletDirFile = null;
    File connPropsFile = null;

    walletDir = System.getProperty(KEY_DIR_PROP);
    // A missing property, directory or file each returns null without logging.
    if (walletDir == null)
      return null;
    walletDirFile = new File(walletDir);
    if (!walletDirFile.exists())
      return null;
    connPropsFile = new File(walletDirFile, CONN_PROPS_FILENAME);
    if (!connPropsFile.exists())
      return null;

    try
    {
      FileInputStream fis = new FileInputStream(connPropsFile);
      Properties props = new Properties();
      props.load(fis);
      // Without a commKey entry the key stays null; with one, its ASCII text is turned into bytes
      // before decryption.
      String encAgentKey = (String)props.get(AGENT_KEY_PROP);
      if (encAgentKey != null)
      {
        byte[] encBytes = StringUtil.asciiStringToByteArray(encAgentKey);
        agentKey = Verifier.decypherBytes(encBytes);
      }
    }
    catch(IOException ioe)
    {
      // Read and decryption failures are logged, and the method falls through to return null
      // instead of throwing to the handshake.
      m_log.error("Unable to decypher agent key" + ioe.toString());
    }
    catch(Exception ex)
    {
      m_log.error("Unable to decypher agent key" + ex.toString());
    }
    return agentKey;
  }

}
