/*
 * Fetches the root CA certificate either from the management repository through the EM_SEC.GET_CA
 * stored procedure or, in standalone console mode, from a certificate file under the rootKeyDir
 * directory, and can print it or save it in PEM form. The constructor picks the source once from
 * the emConsoleMode system property and, for repository mode, loads the connection settings that
 * the repository reader later uses. getRepRootCert dispatches to one of the two readers, and
 * getRootCertB64 and isRootCAStored wrap it, turning any failure into null or false. main drives
 * these from the command line and reports through the process exit status.
 */
package oracle.sysman.eml.sec;

import com.phaos.utils.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.cert.Certificate;
import java.sql.Blob;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.Properties;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.util.crypt.Verifier;
import oracle.sysman.util.jdbc.ConnectionHelper;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.pref.PrefUtil;

public class RepRootCert implements SecConstants
{
    /**
     * Loaded only when not in standalone mode and null otherwise; getRepRootCert never calls the
     * repository reader in standalone mode, so that reader can rely on it being set.
     */
    private Properties m_repProp = null;
    private boolean m_standAloneConsoleCA = false;

    /**
     * Throws if not standalone and the repositoryPropertiesFile system property is missing or
     * empty.
     */
    public RepRootCert() throws Exception
    {
        String emConsoleMode = System.getProperty("emConsoleMode");
        if (emConsoleMode != null && (emConsoleMode.equalsIgnoreCase("STANDALONE")))
        {
            m_standAloneConsoleCA = true;
        }

        if (!m_standAloneConsoleCA)
        {
            String repProps = (String)System.getProperties().get("repositoryPropertiesFile");
            if(repProps == null || repProps.length() <=0)
                throw new Exception("no property repositoryPropertiesFile");

            m_repProp = PrefUtil.readRepositoryInfo(repProps);
        }

        System.out.println("RepRootCert StandAlone Mode = "+m_standAloneConsoleCA);
    }

    /**
     * Returns the DER bytes as base64 between BEGIN and END CERTIFICATE lines, or null when no
     * certificate comes back or any read throws.
     */
    public String getRootCertB64()
    {
        String b64Cert = null;
        try
        {
            byte byAryCert[] = getRepRootCert();
            if(byAryCert != null)
            {
                b64Cert = Utils.toBase64(byAryCert, true);
                b64Cert = "-----BEGIN CERTIFICATE-----\n" + b64Cert + "-----END CERTIFICATE-----" + "\n";
            }
        } catch (Exception e)
        {
            b64Cert = null;
        }

        return b64Cert;
    }

    /**
     * True only when a certificate was read without an exception and was non-null; every error
     * counts as not stored.
     */
    private boolean isRootCAStored()
    {
        boolean bRes=false;

        try
        {
            byte byAryCert[] = getRepRootCert();
            if(byAryCert != null)
                bRes=true;
      } catch (Exception e)
      {
          bRes = false;
      }

     return bRes;
    }

    private byte[] getRepRootCertByRepository() throws Exception
    {
        byte[] byAryCrt = null;

      String username = m_repProp.getProperty("oracle.sysman.eml.mntr.emdRepUser");
      String password = null;
      // A non-empty rootPassword system property wins over the emdRepPwd entry in the properties
      // file and is passed through Verifier.decypher before use.
      String obfRootPassword = System.getProperty("rootPassword");
      if(obfRootPassword!= null && obfRootPassword.length()>0)
          password = Verifier.decypher(obfRootPassword);
      else
          password = m_repProp.getProperty("oracle.sysman.eml.mntr.emdRepPwd");

      String connectDescriptor = m_repProp.getProperty("oracle.sysman.eml.mntr.emdRepConnectDescriptor");
      // A non-empty connect descriptor is used as it is; otherwise one is built from server, port
      // and SID, so server "dbhost", port "1521" and SID "db1" give a descriptor with HOST=dbhost,
      // PORT=1521 and SID=db1.
      if (connectDescriptor == null || connectDescriptor.length() < 1)
        {
            String server = m_repProp.getProperty("oracle.sysman.eml.mntr.emdRepServer");
            String port = m_repProp.getProperty("oracle.sysman.eml.mntr.emdRepPort");
            String sid = m_repProp.getProperty("oracle.sysman.eml.mntr.emdRepSID");

            connectDescriptor =
              MessageFormat.format("(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST={0})(PORT={1})))(CONNECT_DATA=(SID={2})))",
                                   new Object[] {
                                     server,
                                     port,
                                     sid
                                   });
        }

      String thin_connectString = "jdbc:oracle:thin:@" + connectDescriptor;
      OracleConnection conn = null;
      OracleCallableStatement stmt = null;
        try
        {
            // Loads the Oracle JDBC driver class before the connection is opened.
            Class.forName("oracle.jdbc.driver.OracleDriver");
            String query = "BEGIN EM_SEC.GET_CA(?,?,?); END;";
            conn = (OracleConnection)ConnectionHelper.getConnection(thin_connectString,username, password);
            if(conn != null)
            {
                stmt = (OracleCallableStatement)conn.prepareCall(query);
                if(stmt != null)
                {
              stmt.clearParameters();
                    // Only the third parameter, the certificate, is read.
                    stmt.registerOutParameter(1, Types.BLOB);
                    stmt.registerOutParameter(2, Types.VARCHAR);
                    stmt.registerOutParameter(3, Types.BLOB);
          stmt.execute();

          // Blob positions start at 1, and the length is cast to int; a null blob leaves the
          // result null.
          Blob blobCrt = stmt.getBlob(3);
                    if(blobCrt != null)
                    {
                        byAryCrt = blobCrt.getBytes(1, (int)blobCrt.length());
                    }
                }
            }
        } catch(Exception e)
        {
            // Any failure is rethrown as a plain Exception that carries only the original's text,
            // so its type and stack trace are not kept; the finally block closes the connection
            // and statement either way.
            throw new Exception(e.toString());
        } finally {
        JDBCUtil.close(conn, stmt);
    }

      return byAryCrt;
    }

    /**
     * Reads the whole file into an array sized from file.length(); the loop stops when the array
     * is full or read returns -1, and a short read throws IOException.
     */
    private static byte[] getBytesFromFile(File file) throws IOException
    {
        InputStream is = new FileInputStream(file);

        // Get the size of the file
        long length = file.length();

        // You cannot create an array using a long type.
        // It needs to be an int type.
        byte[] bytes = new byte[(int)length];

        // Read in the bytes
        int offset = 0;
        int numRead = 0;
        while (offset < bytes.length
               && (numRead=is.read(bytes, offset, bytes.length-offset)) >= 0) {
            offset += numRead;
        }

        // Ensure all the bytes have been read in
        if (offset < bytes.length) {
            throw new IOException("Overflow! "+file.getName());
        }

        // Close the input stream and return bytes
        is.close();
        return bytes;
    }

    private byte[] getRepRootCertByFilesystem() throws Exception
    {
        byte[] byAryCrt = null;
        String rootKeyDIr = System.getProperty("rootKeyDir");

        // Only the first certificate in the file is returned, and an empty list gives null; a
        // missing rootKeyDir property throws.
        if ( rootKeyDIr != null )
        {
            String sep = (String)System.getProperties().get("file.separator");
            String fn = rootKeyDIr + sep + "b64certificate.txt";

            File f = new File(rootKeyDIr+sep+"b64certificate.txt");
            System.out.println("RepRootCert Reading from file "+f.getAbsolutePath());

            // The path is built again here as fn; f only serves the log line above.
            Certificate[] certList = SecUtil.getCertificateList(fn);

            if(certList.length > 0)
                byAryCrt = certList[0].getEncoded();

            return byAryCrt;
        } else throw new Exception("missing property: rootKeyDir");
    }

    private byte[] getRepRootCert() throws Exception
    {
        byte[] byAryCrt = null;

        // The choice made in the constructor decides the source, so the mode cannot change after
        // construction.
        if (m_standAloneConsoleCA == false)
        {
            return getRepRootCertByRepository();
        }
        else
        {
            // Read from the file system
            return getRepRootCertByFilesystem();
        }
    }

  /**
   * With arguments, -displayCert prints the PEM text and -saveCert writes it to the path in the
   * second argument; either way, and for any other first argument, the exit status is 0 even when
   * no certificate was found. With no arguments the status is 0 only if a certificate is stored,
   * otherwise 1.
   */
  public static void main(String[] args) throws Exception
  {
        int ret=1;
        SecUtil.initLogging();
        RepRootCert rootCa = new RepRootCert();
        if (rootCa != null)
        {
            if(args.length > 0)
            {
                String b64Cert=rootCa.getRootCertB64();
                if(args[0].equalsIgnoreCase("-displayCert"))
                {
                    if(b64Cert != null)
                        System.out.print(b64Cert);
                } else if(args[0].equalsIgnoreCase("-saveCert"))
                {
                    String certFile = args[1];
                    if(b64Cert != null)
                    {
                        FileOutputStream fos = new FileOutputStream(new File(certFile));
                        fos.write(b64Cert.getBytes());
                        fos.close();
                    }
                }
                ret=0;
            }
            else if(rootCa.isRootCAStored())
                ret = 0;
        }
        System.exit(ret);
    }
}
