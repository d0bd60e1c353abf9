/*
 * Builds a PKCS#12 wallet for a given distinguished name signed by a CA, or signs a certificate
 * request file with a CA. The CA material comes from one of three places. It can come from the
 * repository database through the EM_SEC.GET_CA procedure, or as an empty triple when the
 * emConsoleMode property is STANDALONE, or from the directory named by the rootKeyDir system
 * property. main picks the path from its arguments and calls the matching method on a fresh
 * instance. getCA must fill the connection fields through getDatabaseProperties before it opens a
 * connection, and the wallet work itself is done by PhaosWallet.
 */
package oracle.sysman.eml.sec;

import java.sql.Blob;
import java.text.MessageFormat;
import java.util.Properties;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.util.crypt.Verifier;
import oracle.sysman.util.jdbc.ConnectionHelper;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.pref.PrefUtil;

public class WalletUtil implements SecConstants
{
        /**
         * Connection settings filled by getDatabaseProperties and read by getCA when it opens the
         * repository connection.
         */
        private String  m_connectDescriptor = null;
        private String  m_username = null;
        private String  m_password = null;

        // 10 years
        private int             CERT_VALIDITY_DAYS = 3650;
	private Properties m_repProp = null;
	/**
	 * Set to true by getCA when emConsoleMode is STANDALONE; nothing in this class sets it back to
	 * false, so it stays true for the object's lifetime.
	 */
	private boolean m_standAloneConsoleCA = false;
        private boolean isDebug = false;

        /**
         * Reads the properties file named by the repositoryPropertiesFile system property and
         * throws if that property is absent or empty. An explicit connect descriptor in the file
         * wins; otherwise one is built from server, port and SID. The rootPassword system
         * property, after Verifier.decypher, takes precedence over the emdRepPwd value in the
         * file.
         */
        private void getDatabaseProperties() throws Exception  {
                String server = null;
                String port = null;
                String sid = null;

		String repostoryProperties = (String) System.getProperties().get("repositoryPropertiesFile");
		if ((repostoryProperties == null) || (repostoryProperties.length() <= 0)) {
			throw new Exception("no property repositoryPropertiesFile");
		}
		
		m_repProp = PrefUtil.readRepositoryInfo(repostoryProperties);
		m_connectDescriptor = m_repProp.getProperty("oracle.sysman.eml.mntr.emdRepConnectDescriptor"); 
		if ((m_connectDescriptor == null) || (m_connectDescriptor.length()<1)) {
			server = m_repProp.getProperty("oracle.sysman.eml.mntr.emdRepServer");
			port = m_repProp.getProperty("oracle.sysman.eml.mntr.emdRepPort");
			sid = m_repProp.getProperty("oracle.sysman.eml.mntr.emdRepSID");
			// MessageFormat fills {0}, {1} and {2} with server, port and SID in that order; a
			// missing property is written as the text "null".
			m_connectDescriptor = MessageFormat.format("(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST={0})(PORT={1})))(CONNECT_DATA=(SID={2})))", server, port, sid);
		}

		m_username = m_repProp.getProperty("oracle.sysman.eml.mntr.emdRepUser");

		String obfRootPassword = System.getProperty("rootPassword");
		if ((obfRootPassword != null) && (obfRootPassword.length() > 0)) {
			m_password = Verifier.decypher(obfRootPassword);
		} else {
			m_password = m_repProp.getProperty("oracle.sysman.eml.mntr.emdRepPwd");
		}
        }

        /**
         * Fetches the CA as a key, password and certificate triple and rejects anything that is
         * not exactly three elements. It then builds the wallet valid for CERT_VALIDITY_DAYS,
         * which is 3650 days.
         */
        public void createUserWallet(String dn, String walletPassword, String walletLocation, String caLocation, String rootKeyPassword) throws Exception {
                int certValidityDays = CERT_VALIDITY_DAYS;
                Object[] ca = getCA();
                // first element is CA private key, 2nd is CA password, 3rd is CA cert;
                if ((ca==null) || (ca.length != 3)) {
                        throw new Exception("createUserWallet: failed to get CA");
                }
                // A non-null rootKeyPassword replaces the CA password at index 1; null keeps what
                // getCA returned, which is "" in standalone mode.
                if (rootKeyPassword != null)
                        ca[1] = rootKeyPassword;
                createLocalWallet(dn, walletLocation, walletPassword, certValidityDays, ca, caLocation);
        }

        /**
         * Same as the five-argument form with no root key password, so the CA password from getCA
         * is used.
         */
        public void createUserWallet(String dn, String walletPassword, String walletLocation, String caLocation) throws Exception {
                createUserWallet(dn, walletPassword, walletLocation, caLocation, null);
        }

        /**
         * Returns {key bytes, password, cert bytes}. In standalone mode this is {null, "", null}
         * with no database access. Otherwise it runs the stored call with three OUT parameters,
         * and it returns null if the connection or statement comes back null. Any failure prints
         * its stack trace and is rethrown as a plain Exception carrying the original's toString
         * text. The connection and statement are closed in every case.
         */
        private Object[] getCA() throws Exception {
                Object[] ret = null;

		String emConsoleMode= System.getProperty("emConsoleMode");
		// The comparison ignores case, so "standalone" also counts; any other value or no value
		// means the repository is used.
		if ((emConsoleMode != null) && emConsoleMode.equalsIgnoreCase("STANDALONE")) {
			m_standAloneConsoleCA = true;
		}
		if (m_standAloneConsoleCA == false) {
			getDatabaseProperties();
			String thin_connectString = new StringBuffer().append("jdbc:oracle:thin:@").append(m_connectDescriptor).toString();
			OracleConnection conn = null;
			OracleCallableStatement stmt = null;
			try {
				byte[] byAryKey = null;
				String szPwd = null;
				byte[] byAryCrt = null;
 
				// Loading the driver class registers it so the thin JDBC URL can be resolved.
				Class.forName("oracle.jdbc.driver.OracleDriver");

			        String query = "BEGIN EM_SEC.GET_CA(?,?,?); END;";

				conn = (OracleConnection)ConnectionHelper.getConnection(thin_connectString, m_username, m_password);
				if (conn != null) {
					stmt = (OracleCallableStatement)conn.prepareCall(query);
								
					if (stmt != null) {
						stmt.clearParameters();
						// OUT parameter order must match the procedure: 1 is the key BLOB, 2 the
						// password text, 3 the certificate BLOB.
						stmt.registerOutParameter(1, OracleTypes.BLOB);
						stmt.registerOutParameter(2, OracleTypes.VARCHAR);
						stmt.registerOutParameter(3, OracleTypes.BLOB);

						// Invoke the call	
						stmt.execute();
						Blob blobKey = stmt.getBlob(1);
						if (blobKey != null) {
							// Blob positions start at 1, so this reads the whole BLOB; a null BLOB
							// leaves the array null rather than failing.
							byAryKey = blobKey.getBytes(1,(int)blobKey.length());
							if (isDebug)
								debug("getCA: ca key length = " + byAryKey.length);
						}

						szPwd = stmt.getString(2);
								
						Blob blobCrt = stmt.getBlob(3);
						if (blobCrt != null) {
							byAryCrt = blobCrt.getBytes(1,(int)blobCrt.length());
							if (isDebug)
								debug("getCA: ca cert bytes = " + (new String(byAryCrt)));
						}

						// The array always has three slots once the call runs, but any slot may be
						// null; callers only check the length.
						ret = new Object[3];
						ret[0] = byAryKey;
						ret[1] = szPwd;
						ret[2] = byAryCrt;
					}
				}
			}
			catch (Exception e) {
				e.printStackTrace();
				throw new Exception(e.toString());
			}
			finally {
				// Close the connection and the statement
				JDBCUtil.close(conn, stmt);
			}
		} else {
			ret = new Object[3];
			ret[0] = null;
			ret[1] = "";
			ret[2] = null;
 		}
		return ret;
        }


        /**
         * Configures a PhaosWallet with the DN, password and validity and prints its attributes.
         * It creates the wallet from the CA triple and CA location, then writes it as ewallet.p12
         * under walletLocation. Any failure is rethrown as a plain Exception with the original's
         * text.
         */
        private void createLocalWallet(String dn, String walletLocation, String walletPassword, int validity, Object[] ca, String caLocation) throws Exception  {
                try {
                        PhaosWallet w = new PhaosWallet();
                        w.setDN(dn);
                        w.setWalletPassword(walletPassword);
                        w.setValidDays(validity);
                        w.printAttributes();

                        w.createWallet(ca, caLocation);

                        // Uses the platform separator, so a walletLocation of /opt/w on Unix gives
                        // /opt/w/ewallet.p12.
                        String separator = (String) System.getProperties().get("file.separator");
                        w.createPKCS12File(walletLocation + separator + "ewallet.p12");
                }
                catch (Exception e) {
                        throw new Exception(e.toString());
                }
        }

        /**
         * Signs the request at certReqLoc with the CA from getCA and writes the certificate to
         * certLoc; this path needs repository access unless standalone mode is set.
         */
        private void createCertificateByRepository(String certReqLoc, String certLoc) throws Exception {
                try
                {
                        PhaosWallet w = new PhaosWallet();
                        Object[] ca = getCA();
                        // first element is CA private key, 2nd is CA password, 3rd is CA cert;
                        if ((ca==null) || (ca.length != 3)) {
                                throw new Exception("createUserWallet: failed to get CA");
                        }
                        w.createCertificate(ca, certReqLoc, certLoc);
                }
                catch (Exception e) {
                        throw new Exception(e.toString());
                }
        }

        /**
         * Signs the request using the CA key found in rootKeyDir, unlocked with rootKeyPassword,
         * without touching the database.
         */
        private void createCertificateByFilesystem(String certReqLoc, String certLoc, String rootKeyDir, String rootKeyPassword) throws Exception {
                try
                {
                        PhaosWallet w = new PhaosWallet();
                        w.createCertificate(certReqLoc, certLoc, rootKeyDir, rootKeyPassword);
                }
                catch (Exception e) {
                        throw new Exception(e.toString());
                }
        }

        /**
         * With -gencert and exactly three arguments the repository CA signs the request. Any other
         * -gencert count uses the filesystem CA, and four arguments add a root key password.
         * Otherwise four or five arguments build a wallet, more than five throw, and three or
         * fewer do nothing.
         */
        public static void main(String[] args) throws Exception {
                String buf = null;
                String walletPassword = null;
                String walletLocation = null;
                String rootLocation = null;
                String certReqLoc = null;
                String certLoc = null;
                String rootKeyPassword = null;

                // args have the following structure.
                // (CN=A, L=B, ST=C, C=D, OU=E, O=F, Email=G) H 'e-Wallet location' 'CA location' [root key password];
                // or: -gencert 'cert request location' 'cert location' [root key password]

                SecUtil.initLogging();

		if (args == null) {
			System.out.println("WalletUtil: missing args");
			System.exit(1);
		}

                WalletUtil obj = new WalletUtil();
                // args.length>1 is required, so a lone "-gencert" falls into the wallet branch,
                // which does nothing with one argument.
                if ((args.length>1) && (args[0].equalsIgnoreCase("-gencert"))) {
                        if (args.length == 3) {
                                certReqLoc = args[1];
                                certLoc = args[2];
                                obj.createCertificateByRepository(certReqLoc, certLoc);
                        }
                        else {
                                if (args.length == 4) {
                                        certReqLoc = args[1];
                                        certLoc = args[2];
                                        rootKeyPassword = args[3];
                                }
                        // Checked after the argument branch, so rootKeyDir is required for every
                        // -gencert count other than three.
                        String rootKeyDir = System.getProperty("rootKeyDir");
                        if (rootKeyDir == null) {
                                throw new Exception("missing property: rootKeyDir");
                        }
                        obj.createCertificateByFilesystem(certReqLoc,certLoc,rootKeyDir,rootKeyPassword);
                        }

                }
                else
                {
                        if (args.length>3) {
                                String dn = args[0];
                                buf = args[1];
                                // The wallet password argument is passed through Verifier.decypher
                                // before use rather than taken as given.
                                walletPassword = Verifier.decypher(buf);
                                walletLocation = args[2];
                                rootLocation = args[3];
                                if (args.length == 4)
                                        obj.createUserWallet(dn, walletPassword, walletLocation, rootLocation);
                                else if (args.length == 5) {
                                        rootKeyPassword = args[4];
                                        obj.createUserWallet(dn, walletPassword, walletLocation, rootLocation,rootKeyPassword);
                                }
                                else
                                        throw new Exception("WalletUtil: bad argument count");
                        }
                }
        }

        /**
         * Writes the message to standard output with a "WalletUtil:: " prefix.
         */
        public void debug(String s)
        {
                System.out.println("WalletUtil:: " + s);
        }
}
