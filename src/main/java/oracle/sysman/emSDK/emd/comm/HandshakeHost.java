package oracle.sysman.emSDK.emd.comm;

/**
 * The side of the handshake that an EMDClient runs in (the management service, or a local console or fetchlet):
 * the version it speaks, the versions and keys of the agents it talks to. EMDClient sends the
 * versions with each request and, for https agents, the agent's key; it asks the host to
 * resolve the key again when the agent answers KEY_MISMATCH, and records the agent's version
 * when the agent asks for VERSION_UPDATE.
 */
public interface HandshakeHost
{
    /**
     * The version of this side of the communication.
     */
    public String getClientVersion();

    /**
     * The version of the agent at the URL, as last known.
     */
    public String getServerVersion(String emdUrl);

    /**
     * Records the version an agent reports when it asks for VERSION_UPDATE; getServerVersion
     * returns it for that URL, and EMDClient sends it with later requests.
     */
    public void setServerVersion(String emdUrl, String version);

    /**
     * The key that the agent at the (https) URL expects.
     */
    public String getServerKey(String emdUrl);

    /**
     * Looks the key of the agent up again, after the agent refused the known one.
     */
    public String resolveKeyMismatch(String emdUrl);
}
