package oracle.sysman.emdrep.dbjava.csm;

import java.io.UnsupportedEncodingException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

public class MailGenerator
{
    private Connection m_sess = null;
    private String m_smtpGateway = null;
    private String m_fromEmailAddress = null;
    private String m_fromEmailName = null;
    private static final String GET_MAIL_GATEWAY =
      "select mail_host, email_address, email_name from mgmt_notify_email_gateway";

    /**
     * Default constructor.
     */
    public MailGenerator()
    {
        m_smtpGateway = "";
        m_fromEmailAddress = "";
        m_fromEmailName = "";
    }


    /**
     * Constructor.
     * @param s the repository connection.
     */
    public MailGenerator(Connection s)
    {
        this();
        
        m_sess = s;
    }

    /**
     * Reads only the first gateway row; if there is none or the query fails, the earlier values
     * stay in place.
     */
    public void getData()
    {
    ResultSet rset = null;
    PreparedStatement psGetMailGateway = null;

    try
    {
      if (psGetMailGateway == null)
      {
        psGetMailGateway = m_sess.prepareCall(this.GET_MAIL_GATEWAY);
      }
      rset = psGetMailGateway.executeQuery();
      if (rset != null && rset.next())
      {
        m_smtpGateway = rset.getString(1);
        m_fromEmailAddress = rset.getString(2);
        m_fromEmailName = rset.getString(3);
      }

      m_sess.commit();
    }
    catch (SQLException se)
    {

    }
    finally
    {
      try
      {
        if (rset != null)
        {
          rset.close();
          rset = null;
        }

        if (psGetMailGateway != null)
        {
          psGetMailGateway.close();
          psGetMailGateway = null;
        }
      }
      catch (SQLException se){}
    }

  }


  /**
     * Sends the report of the specified ReportGenerator to its first email address.
     * @param rg the ReportGenerator.
     */
    public void sendEmail(ReportGenerator rg)
    {
        ArrayList al = new ArrayList();
        
        if (rg.getEmails() != null && rg.getEmails().size() > 0)
        {
            al.add((String) rg.getEmails().get(0));

            this.getData();

            String tbl = rg.getReport();
            sendEmail(al, rg.getReportName(), tbl);
        }
    }

    /**
     * Send email with the given subject and text to a series of recipients.
     * @param recipients the recipients; may not be null.
     * @param subject the subject.
     * @param emailText the email content (HTML).     
     */
    public void sendEmail(String[] recipients, String subject, String emailText)
    {
        ArrayList al = new ArrayList();
        
        for (int i = 0; i < recipients.length; i++)
        {
            al.add(recipients[i]);
        }

        sendEmail(al, subject, emailText);
    }

    /**
     * Send email with the given subject and text to a series of recipients.
     * @param recipients the recipients.
     * @param subject the subject.
     * @param emailText the email content (HTML).     
     */
    public void sendEmail(ArrayList recipients, String subject, String emailText)
    {
        try
        {
            // An empty gateway means no mail is sent; a null gateway from the query throws
            // NullPointerException here.
            if (this.m_smtpGateway.length() <= 0) return;
        
            Properties props = new Properties();
            props.put("mail.smtp.host", this.m_smtpGateway);
            
            Session s = Session.getInstance(props);

            MimeMessage message = new MimeMessage(s);

            // Set from
            InternetAddress from = new InternetAddress(this.m_fromEmailAddress, this.m_fromEmailName);
            message.setFrom(from);
            
            // Set recipients: the first as TO, the rest blind-carbon
            if (recipients != null)
            {
                for (int i = 0; i < recipients.size(); i++)
                {
                    // The first recipient goes in TO and all others in BCC, so later recipients do
                    // not see each other's addresses.
                    Message.RecipientType type = Message.RecipientType.BCC;
                    if (i == 0) type = Message.RecipientType.TO;
                    InternetAddress to = new InternetAddress((String) recipients.get(i));
                    message.addRecipient(type, to);
                }
            }

            // Set subject
            message.setSubject(subject);

            message.setContent(emailText, "text/html");

            // Send message
            Transport.send(message);
        }
        catch (AddressException ae)
        {
            System.err.println("MailGenerator: invalid email address, mail not sent: " + ae.getMessage());
            ae.printStackTrace();
        }
        catch (MessagingException me)
        {
            System.err.println("MailGenerator: mail could not be sent: " + me.getMessage());
            me.printStackTrace();
        }
        catch (UnsupportedEncodingException uee)
        {
            System.err.println("MailGenerator: unsupported sender name encoding, mail not sent: " + uee.getMessage());
            uee.printStackTrace();
        }
    }
}
