/*
 * Directory client variant that loads NNFLAdministrator and reports host and port from the last
 * Login. When no login exists yet, or a value is unset, it uses fixed defaults.
 */
package oracle.sysman.vt.euser.lio.lioo;

import oracle.sysman.vt.euser.util.AdminTRACE;

public class LiooNNFLClient extends LiooClient {

    public LiooNNFLClient() {
        super();


    }

    public String getClientClass() {
        return "oracle.sysman.vd.euser.net.NNFLAdministrator";
    }

    public String getHostfromJNDI() {
        String host = null;
        if(m_login != null)
                host = m_login.getHost();

        // Falls back to "oraldap" when there is no login or the host is still "-1".
        if(host != null && !host.equals("-1"))
            return host;
        else
            return "oraldap";
    }

    public String getPortfromJNDI() {
        String port = null;

        if(m_login != null)
                port = m_login.getPort();

        // Falls back to "389", the standard LDAP port, when there is no login or the port is still
        // "-1".
        if(port != null && !port.equals("-1"))
            return port;
        else
            return "389";
    }

    private static void debug(String s) {
        AdminTRACE.out((new StringBuilder("LiooNNFLClient :")).append(s).toString());
    }

}
