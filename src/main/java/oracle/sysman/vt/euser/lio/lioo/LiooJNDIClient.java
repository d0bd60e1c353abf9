/*
 * Directory client variant that names JNDIClient as the class to load, and reads host and port
 * from that client once it is loaded.
 */
package oracle.sysman.vt.euser.lio.lioo;

import oracle.sysman.vd.euser.jndi.JNDIClient;
import oracle.sysman.vt.euser.util.AdminTRACE;

public class LiooJNDIClient extends LiooClient {

   public LiooJNDIClient() {
       super();
   }

   public String getClientClass() {
       return "oracle.sysman.vd.euser.jndi.JNDIClient";
   }

   public String getHostfromJNDI() {
        // The array from getHostPort holds the host at index 0; "" is returned until a JNDIClient
        // is loaded.
        if( (m_serverAccess != null) && (m_serverAccess instanceof JNDIClient) ) {

            String[] hostPort = (String[])((JNDIClient)m_serverAccess).getHostPort();

            return hostPort[0];
        }

        return "";
   }

   public String getPortfromJNDI() {
        // Index 1 of the same array holds the port.
        if( (m_serverAccess != null) && (m_serverAccess instanceof JNDIClient) ) {

            String[] hostPort = (String[])((JNDIClient)m_serverAccess).getHostPort();

            return hostPort[1];
        }

        return "";
   }

    private static void debug(String s) {
        AdminTRACE.out((new StringBuilder("LiooJNDIClient :")).append(s).toString());
    }


}
