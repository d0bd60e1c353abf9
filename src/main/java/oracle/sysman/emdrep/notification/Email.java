package oracle.sysman.emdrep.notification;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.mail.Address;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.SendFailedException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeUtility;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/* This class provides an interface to sending emails.  The
 * Gateway class provides an encapsulation of the email
 * gateways that transmit email messages.
 *
 */

public class Email {

    public static ResourceBundle m_nrb =
        NLSUtil.getBundle(oracle.sysman.resources.NotifMsg.class.getName(),
                          null);

    static final Category        s_log = Category.getInstance("em.notification");
    private static Email         m_instance = null;              // Singleton instance
    private Connection           m_conn = null;                  // Connection to repository
    private String               m_error = null;                 // Error string if there is a problem
    private Vector               m_gateways = new Vector();      // Vector of gateways
    private int                  m_nextGateway = 0;              // Position in m_gateways of next gateway to use


    public static final int      NO_ERROR = 0;
    public static final int      INVALID_EMAIL_ADDRESS = 1;
    public static final int      NO_GATEWAY_SETUP = 2;
    public static final int      ERR_CONNECTING_TO_GATEWAY = 4;
    public static final int      UNKNOWN_ERROR = 5;


    // Private constructor to allow us to use this class as a singleton.

    private Email(Connection c) {
        m_conn = c;
    }


    // Creates the Email instance if it hasn't already been created.

    public static synchronized Email getInstance(Connection c) throws InstantiationException {
        // The instance is published only after init succeeds, so a failed init leaves no
        // half-built singleton and the next call retries.
        try {
            if (m_instance == null) {
                Email instance = new Email(c);
                instance.init();
                m_instance = instance;
                return m_instance;
            }

        } catch(InstantiationException e) {
            m_instance = null;
            throw e;
        }

        return m_instance;

    }


    // In the case where the gateways have been updated, we need to
    // close the existing connections and gateways.

    public synchronized void gatewaysUpdated() {
        // Closing every gateway and dropping the singleton makes the next getInstance reload the
        // gateway list from the repository.
        int num_gateways = m_gateways.size();

        for(int i=0 ; i < num_gateways ; i++) {
            Gateway gw = (Gateway) m_gateways.get(i);
            gw.close();
        }

        m_gateways.clear();
        // Callers still holding the old instance keep using its now empty gateway list, which
        // returns NO_GATEWAY_SETUP.
        m_instance = null;
    }


    // Creates the information needed to establish a connection to the
    // target email gateway. This is done lazily in the sense that
    // we are producing an information entry.

    private void init() throws InstantiationException {

        int max_emails_per_conn = NotificationMgr.getMaxEmailsPerConnection();
        Statement stmt = null;
        ResultSet rs = null;

        // Gateways are kept in precedence order, so the first one has the lowest precedence value.
        String sql = "SELECT email_name, email_address, mail_host " +
                       "FROM MGMT_NOTIFY_EMAIL_GATEWAY " +
                       "ORDER BY  PRECEDENCE ASC";

        try {
            stmt = m_conn.createStatement();
            rs = stmt.executeQuery(sql);

            while (rs.next()) {
                Gateway gw = new Gateway(rs.getString(1), rs.getString(2), rs.getString(3), max_emails_per_conn);
                m_gateways.add(gw);
            }

        } catch(SQLException e) {
            throw new InstantiationException(e.getMessage());

        } finally {
            JDBCUtil.close(rs);
            JDBCUtil.close(stmt);
        }

        // If we couldn't find any gateways, fail with the setup message.

        if (m_gateways.size() == 0) {
            throw new InstantiationException(m_nrb.getString("GATEWAY_SETUP_MSG"));
        }
    }


    // This method is called to make an attempt to send an email. If the
    // email can be sent, a return value of NO_ERROR will be returned.
    // If not, one of the error codes defined in this class will be returned
    // and m_error will be set to a textual error message.

    public int sendEmail(String email_address, String subject, String []body){
        try {

           int num_gateways = m_gateways.size();
           int errCode = NO_ERROR;
           Exception ex = null;

           if (num_gateways == 0) {
               // No gateways are defined
               m_error = m_nrb.getString("GATEWAY_SETUP_MSG");
               return NO_GATEWAY_SETUP;
           }

           String charset    = NotifUtil.getCharset(Locale.getDefault());
          if (s_log.isDebugEnabled()) {
                s_log.debug("charset=" + charset);
          }
          String contentType = "text/html; charset=" + charset;

          // Tries each gateway at most once, starting from the round-robin position; with 3
          // gateways and m_nextGateway at 2 the order is 2, 0, 1.
          for(int g = 0 ; g < num_gateways ; g++)  {
                Gateway gw = (Gateway) m_gateways.elementAt(m_nextGateway);
                Session gwSession = gw.getSession();
                Transport gwTransport = gw.getTransport();

                // A gateway that cannot connect is skipped and the position advances, so later
                // calls start at the next one.
                if (gwSession == null || gwTransport == null) {
                    errCode = ERR_CONNECTING_TO_GATEWAY;
                    m_error = gw.getError();
                    advanceGateway(num_gateways);
                    continue;
                }

                try {
                    MimeMessage msg = new MimeMessage(gwSession);
                    msg.setFrom(new InternetAddress(gw.getSenderAddress(), gw.getSender(), charset));

                    InternetAddress to[] = new InternetAddress[1];
                    to[0] = new InternetAddress(email_address);

                    msg.setRecipients(Message.RecipientType.TO, to);
                    msg.setSubject(MimeUtility.encodeText(subject, charset, "Q"));
                    msg.setSentDate(new java.util.Date());

                    // Null body lines are skipped; each remaining line ends with CRLF.
                    String b = "";

                    for(int line = 0 ; line < body.length ; line++) {
                        if (body[line] != null) {
                            b = b + body[line] + "\r\n";
                        }
                    }

                    msg.setContent(b, contentType);
                    msg.setHeader("Content-Type", contentType);
                    msg.setHeader("Content-Transfer-Encoding", "8bit");


                    Transport.send(msg);

                    // The rotation moves to the next gateway only when the current one hits its
                    // per-connection limit, not after every message.
                    if (gw.emailSent()) {
                        advanceGateway(num_gateways);
                    }

                    return NO_ERROR;


                } catch (SendFailedException e) {

                    Address invalid[] = e.getInvalidAddresses();
                    Address valid[] = e.getValidUnsentAddresses();

                    if (invalid == null && valid == null) {
                        // Cannot access the gateway
                        errCode = ERR_CONNECTING_TO_GATEWAY;
                        m_error = m_nrb.getString("GATEWAY_ERROR") + gw.getGateway() + ": " + e.getMessage();

                    } else if (invalid != null && invalid.length == 1) {
                        // invalid email address
                        errCode  = INVALID_EMAIL_ADDRESS;
                        m_error = m_nrb.getString("EMAIL_ADDRESS_ERR") + ": " + e.getMessage();

                    } else {
                        // unknown error
                        errCode = UNKNOWN_ERROR;
                        m_error = e.getMessage();
                    }

                    ex = e;

                } catch (MessagingException e) {

                    // Could be a bad gateway

                    ex = e;
                    errCode = UNKNOWN_ERROR;
                    m_error = e.getMessage();
                }
                advanceGateway(num_gateways);
            }

            // Reached only when every gateway failed; the code and m_error describe the last
            // gateway tried.
            return errCode;

        } catch(Exception e) {
            // Unexpected exception
            s_log.error("Email: "+e);
            m_error = e.getMessage();
            return UNKNOWN_ERROR;
        }
    }

    // Moves the round-robin position to the next gateway, wrapping to the first.

    private synchronized void advanceGateway(int num_gateways) {
        m_nextGateway++;
        if (m_nextGateway >= num_gateways) {
            m_nextGateway = 0;
        }
    }

    public String getError() {
        return m_error;
    }


    // Test the validity of an email address

    public String testEmailAddress(String email_address) {

        // The test sends a real message through the normal gateway rotation and returns null on
        // success or the error text.
        String body[] = new String[1];
        body[0] = m_nrb.getString("EMAIL_SHORT_TEST_MESSAGE");

        int errCode = sendEmail(email_address,
                                m_nrb.getString("EMAIL_TEST_SUBJECT"),
                                body);

        if (errCode == NO_ERROR) {
            return null;
        } else {
            return m_error;
        }

    }


    // Tests an email gateway and sender address.

    public static String testEmailGateway(String gateway, 
                                          String from,
                                          String fromAddress) {
        // Builds a fresh session outside the singleton so an unsaved gateway can be tried; the
        // test mail goes to the sender address itself.
        Properties props = new Properties();
        props.put("mail.smtp.host", gateway);
        props.put("mail.from", fromAddress);
        String charset    = NotifUtil.getCharset(Locale.getDefault());
        if (s_log.isDebugEnabled()) {
                s_log.debug("charset=" + charset);
        }
        String contentType = "text/html; charset=" + charset;
        

        try {
           Session sess = Session.getInstance(props, null);
           Transport t = sess.getTransport("smtp");
           // The explicit connect surfaces a gateway connection error before the message is built.
           t.connect();
           MimeMessage msg = new MimeMessage(sess);
           msg.setFrom(new InternetAddress(fromAddress, from, charset));

           InternetAddress to[] = new InternetAddress[1];
           to[0] = new InternetAddress(fromAddress);

           msg.setRecipients(Message.RecipientType.TO, to);
           msg.setSubject(MimeUtility.encodeText(m_nrb.getString("EMAIL_TEST_SUBJECT"), charset, "Q"));
           msg.setSentDate(new java.util.Date());

           String body = m_nrb.getString("EMAIL_SHORT_TEST_MESSAGE");
           msg.setContent(body, contentType);
           msg.setHeader("Content-Type", contentType);
           msg.setHeader("Content-Transfer-Encoding", "8bit");

           Transport.send(msg);
           t.close();
           return null;

        } catch (MessagingException e) {
           return e.getMessage();

        } catch (Exception e) {
           return e.getMessage();
        }

    }







    // Class to allow us to keep track of gateways we are using.

    class Gateway {
        private String  m_sender = null;            // Name of the sender
        private String  m_sender_address = null;    // Email address of sender
        private String  m_gateway = null;           // Address of the gateway
        private int     m_numSent = 0;              // Number of messages sent
        private int     m_max_per_connection = 0;   // Max number per connection
        private Session m_session = null;           // Session object over connection
        private Transport m_transport = null;       // Transport object over connection
        private String    m_error = null;           // Error string if we have a problem

        public Gateway(String s, String sa, String gw, int max_per_conn) {
            m_sender = s;
            m_sender_address = sa;
            m_gateway = gw;
            m_max_per_connection = max_per_conn;
        }

        public String getSender() {
            return m_sender;
        }

        public String getSenderAddress() {
            return m_sender_address;
        }

        public String getGateway() {
            return m_gateway;
        }

        // We need to track how many emails have been sent over this
        // channel. More than one thread in the notification process
        // can be using this email gateway so we need to synchronize.

        public synchronized boolean emailSent() {
            // When the count reaches the limit, the connection is closed and reset so the next
            // getTransport opens a new one; with a limit of 0 the count never matches and the
            // connection is never recycled.
            m_numSent++;

            if (m_numSent == m_max_per_connection) {
                m_numSent = 0;
                try {
                    m_transport.close();
                } catch(MessagingException e) {}
                m_transport = null;
                m_session = null;
                return true;
            }

            return false;
        }

        // Returns the Session to be used for this gateway.

        public synchronized Session getSession() {

            if (m_session == null) {
                Properties props = new Properties();
                props.put("mail.smtp.host", m_gateway);
                m_session = Session.getInstance(props, null);
                return m_session;

            } else {
                return m_session;

            }

        }


        // Returns the Transport for connecting to the gateway.

        public synchronized Transport getTransport() {
            // getSession must run first, because a new transport is created from m_session.
            if (m_transport == null) {
                try {
                    m_transport = m_session.getTransport("smtp");
                    m_transport.connect();
                    return m_transport;

                } catch(MessagingException e) {
                    m_error = e.getMessage();
                    return null;
                }
            } else {
                return m_transport;
            }
         }

         /**
          * Not synchronized, unlike the other methods touching the transport; the session is
          * cleared only when a transport existed.
          */
         public void close() {
             if (m_transport != null) {
                 try {
                     m_transport.close();
                 } catch(MessagingException e) {}
                 m_transport = null;
                 m_session = null;
             }
         }


         public String getError() {
             return m_error;
         }
     }
}
