package oracle.sysman.eml.sec;

import com.phaos.ASN1.ASN1ObjectID;
import com.phaos.ASN1.ASN1String;
import com.phaos.cert.PKIX;
import com.phaos.cert.X500Name;
import com.phaos.cert.X509;
import com.phaos.cert.extension.BasicConstraintsExtension;
import com.phaos.cert.extension.KeyUsageExtension;
import com.phaos.cert.extension.SubjectKeyIDExtension;
import com.phaos.crypto.AlgID;
import com.phaos.crypto.KeyPair;
import com.phaos.crypto.KeyPairGenerator;
import com.phaos.crypto.PrivateKeyPKCS8;
import com.phaos.crypto.RandomBitsSource;
import com.phaos.utils.CryptoUtils;
import com.phaos.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sysman.util.crypt.Verifier;
import oracle.sysman.util.jdbc.ConnectionHelper;
import oracle.sysman.util.pref.PrefUtil;

import org.apache.log4j.Category;

/**
 * generate self-signed root certificate for issuing certs
 */
public class GenRootCert implements SecConstants
{
    /**
     * PEM markers written around the base64 text in main.
     */
    public static final String CERT_START = "-----BEGIN CERTIFICATE-----";
    public static final String CERT_END = "-----END CERTIFICATE-----";
    public static final String CERT_NAME = "ca-cert.der";
    public static final String ENC_KEY_NAME = "enc-ca-key.der";
    public static final int strength = 2048;
    /**
     * Parsed in main with the pattern MM/dd/yyyy, so this must keep that layout; the certificate
     * expires at local midnight starting that day.
     */
    public static final String expiryDate = "12/31/2010";
    public static final Category m_log =  
        Category.getInstance("sec.GenRootCert");
    /**
     * Stays null in standalone mode, so storeCA must only be called when standAloneConsoleCA() is
     * false.
     */
    private Properties m_repProp = null;
    private boolean m_standAloneConsoleCA = false;
    
    // ASN.1 string tags: 22 = IA5String, 19 = PrintableString, 20 = T61String
    public static int asn1_type[] = {
        22,
        19,
        19,
        19,
        20,
        19,
        20,
        22
    };
    
    /**
     * Indexes 0 to 7 of asn1_type, pkix_type, attrs and certEnvProperties describe the same
     * attribute, so all four arrays must keep the same order and length.
     */
    public static ASN1ObjectID pkix_type[] = {
        PKIX.id_domainComponent,
        PKIX.id_at_countryName,
        PKIX.id_at_stateOrProvinceName,
        PKIX.id_at_localityName,
        PKIX.id_at_organizationName,
        PKIX.id_at_organizationalUnitName,
        PKIX.id_at_commonName,
        PKIX.emailAddress
    };
    
    /**
     * Display labels, kept parallel by index to pkix_type.
     */
    public static String attrs[] = {
        "Domain Component: ",
        "Country: ",
        "State: ",
        "Locality: ",
        "Organization: ",
        "Organizational Unit: ",
        "Common Name: ",
        "Email Address: "
    };

    /**
     * Property names, kept parallel by index to pkix_type; main reads its own esm.* system
     * properties instead.
     */
    public static String certEnvProperties[] = {
        "DOMAIN_COMPONENT",
        "COUNTRY",
        "STATE",
        "LOCALITY: ",
        "ORGANIZATION",
        "ORGANIZATION_UNIT",
        "CA_NAME",
        "EMAIL_ADDR"
    };
  
    /**
     * constructor
     */
    public GenRootCert() throws Exception
    {
        // does it need to be stored to a Repository?
        String emConsoleMode = System.getProperty("emConsoleMode");
        // Only the exact value STANDALONE, in any case, skips the repository; an absent or other
        // value requires repositoryPropertiesFile.
        if (emConsoleMode != null && 
            emConsoleMode.equalsIgnoreCase("STANDALONE")) {
            m_standAloneConsoleCA = true;
        }

        // if not a standalone console, find the repository property file
        if (!m_standAloneConsoleCA) {
            String repProps = 
                (String)System.getProperties().get("repositoryPropertiesFile");
            // Fails early so that storeCA never runs without m_repProp loaded.
            if (repProps == null || repProps.length() <= 0)
                throw new Exception("no property " + 
                                    "repositoryPropertiesFile");
            
            // keep the repository property
            m_repProp = PrefUtil.readRepositoryInfo(repProps);
        }
    }

    /**
     * Does it need to be stored to a Repository ?
     */
    public boolean standAloneConsoleCA()
    {
        // Fixed at construction from the emConsoleMode system property.
        return m_standAloneConsoleCA;
    }

    /**
     * store the newly generated CA to a specified Repository
     * @param cert certificate
     * @param key private key (encrypted)
     * @param capwd password to decrypt key
     */
    public void storeCA(byte[] cert, byte[] key, String capwd) throws Exception
    {
        // build the repository connect descriptor
        String connectDescriptor = 
            m_repProp.getProperty("oracle.sysman.eml.mntr.emdRepConnectDescriptor");
        // An explicit descriptor wins; otherwise one is built from server, port and SID.
        if (connectDescriptor == null || connectDescriptor.length() < 1) {
            String server = m_repProp.getProperty("oracle.sysman.eml.mntr.emdRepServer");
            String port = m_repProp.getProperty("oracle.sysman.eml.mntr.emdRepPort");
            String sid = m_repProp.getProperty("oracle.sysman.eml.mntr.emdRepSID");
            // For example server h1, port 1521 and SID orcl give
            // (DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST=h1)(PORT=1521)))(CONNECT_DATA=(SID=orcl))).
            connectDescriptor = 
                MessageFormat.format
                ("(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)" +
                 "(HOST={0})(PORT={1})))(CONNECT_DATA=(SID={2})))",
                 new String[]{server,port,sid});
        }
        
        String username = m_repProp.getProperty("oracle.sysman.eml.mntr.emdRepUser");

        // obfuscated rootPassword system property takes precedence
        String password = null;
        // An empty rootPassword property counts as absent and falls back to emdRepPwd.
        String obfRootPassword = System.getProperty("rootPassword");
        if (obfRootPassword != null && obfRootPassword.length() > 0) {
            password = Verifier.decypher(obfRootPassword);
        } else {
            // otherwise use the password from the repository properties
            password = m_repProp.getProperty("oracle.sysman.eml.mntr.emdRepPwd");
        }

        String thin_connectString = "jdbc:oracle:thin:@"+
            connectDescriptor;
      
        execSQL(thin_connectString, username, password, cert, key, capwd);
    } // storeCA
  
    /**
     * Returns true on success; any failure is rethrown, so callers never see false.
     */
    private boolean execSQL(String con, String user, String pwd, 
                            byte[] cert, byte[] key, String capwd) 
        throws Exception
    {
        boolean ret = true;
        
        //  Register oracle driver first
        Class.forName("oracle.jdbc.driver.OracleDriver");
        Connection conn = null;
        CallableStatement cs = null;
        OracleCallableStatement stmt = null;
        ResultSet rs = null;
        
        ARRAY newArray = null;
        ARRAY errorArr = null;
        
        Object[] errorObj = null;
        
        try {
            // Connect to the database
            conn = (OracleConnection)ConnectionHelper.getConnection(con,
                                                                    user,
                                                                    pwd);
            
            // turn off autocommit (default is on)
            conn.setAutoCommit(false);
            
            //  Prepare the statements
            String qs = "BEGIN EM_SEC.SET_CA(?,?,?); END;";
            // Autocommit is off, so SET_CA's changes persist only through the explicit commit
            // below.
            stmt = (OracleCallableStatement)conn.prepareCall(qs);

            // set the parameters for SET_CA()
            stmt.clearParameters();
            // Bind order follows SET_CA's signature: encrypted key, its password, then the
            // certificate.
            stmt.setBytes(1, key);
            stmt.setString(2, capwd);
            stmt.setBytes(3, cert);
            stmt.execute();

            // commit
            conn.commit();
        }  catch (Exception e) {
            // The exception is rethrown unchanged after the result is marked as failed.
            ret = false;
            throw e;
        } finally {
            if (stmt != null) {
                stmt.close();
                if (conn != null) conn.close();
            }
        }
        
        return ret;
    } // execSQL

    /**
     *  generate a self-signed CA cert and its encrypted
     *  private key, write them to the given directory
     *  and store them into the repository
     */
    public static void main(String[] args) throws Exception
    {
        String certDER = CERT_NAME;
        String certText = "b64certificate.txt";
        String encKeyDER = ENC_KEY_NAME;
        String dir = null;
        String pwd = null;

        SecUtil.initLogging();

        // Exactly two arguments use the given key password; one argument, or three or more,
        // generate a random MD5-based password.
        if (args != null && args.length > 0) {
            dir = args[0];
            if (args.length == 2)
                pwd = args[1];
            else {
                // automatic generation of encryption key
                String seed = Verifier.generateSeedStr();
                pwd = SecUtil.getMD5Str(seed);
            }
        }

        // Build the full path names
        try {
            // A missing directory prints the error and exits with status 2 before any file is
            // created.
            if (!(new File(dir)).exists())
                throw new Exception ("missing: " + dir);
            String sep = 
                (String)System.getProperties().get("file.separator");
            // All three output files go into the same directory and overwrite existing files of
            // those names.
            certDER = dir + sep + certDER;
            certText = dir + sep + certText;
            encKeyDER = dir + sep + encKeyDER;
        } catch (Exception e_file) {
            System.out.println(e_file.toString());
            System.exit(2);
        }
        
	// Create the cert file and key file
	FileOutputStream certOS_der = new FileOutputStream(certDER);
	FileOutputStream certOS_b64 = new FileOutputStream(certText);
	FileOutputStream keyOS = new FileOutputStream(encKeyDER);
	
	// Utility to generate a big BigInteger number
	BigInteger serial = new BigInteger(Verifier.generateSeedStr());

	// Format the date string (MM/dd/yyyy)
	DateFormat df = new SimpleDateFormat("MM/dd/yyyy");
	
	// Format the expiryDate
	Date expiry = df.parse(expiryDate);

	// Generate key pair
	KeyPairGenerator kpg =
	    KeyPairGenerator.getInstance(AlgID.rsaEncryption);
	// Key size comes from strength, 2048 bits.
	kpg.initialize(strength, RandomBitsSource.getDefault());
	KeyPair kp = kpg.generateKeyPair();
	
	// Encrypt the Private key 
	PrivateKeyPKCS8 caKey = new PrivateKeyPKCS8(pwd, kp.getPrivate());
	
	// Write out encrypted key
	caKey.output(keyOS);
	// The encrypted key is written and closed before the certificate is built, so a later failure
	// leaves a key file with no matching certificate.
	keyOS.close();
	
        // Components are added in pkix_type order, domain component first and email last, which
        // fixes the order of the distinguished name.
        X500Name name = new X500Name();
        ASN1String asn1Str = null;
        String val = null;
        ASN1ObjectID pkix = null;
                
        // domain component?
        val = new String( System.getProperty("esm.DC"));
        // Each esm.* property must be set; the String copy constructor throws on an absent one.
        pkix = pkix_type[0];
        asn1Str = new ASN1String(val, asn1_type[0]);
        name.addComponent(pkix, asn1Str);
                
        // country
        val = new String( System.getProperty("esm.COUNTRY") );
        pkix = pkix_type[1];
        asn1Str = new ASN1String(val, asn1_type[1]);
        name.addComponent(pkix, asn1Str);
                
        // state
        val = new String( System.getProperty("esm.STATE") );
        pkix = pkix_type[2];
        asn1Str = new ASN1String(val, asn1_type[2]);
        name.addComponent(pkix, asn1Str);
                
        // locality?
        val = new String( System.getProperty("esm.LOC") );
        pkix = pkix_type[3];
        asn1Str = new ASN1String(val, asn1_type[3]);
        name.addComponent(pkix, asn1Str);
                
        // organization
        val = new String( System.getProperty("esm.ORG") );
        pkix = pkix_type[4];
        asn1Str = new ASN1String(val, asn1_type[4]);
        name.addComponent(pkix, asn1Str);
                
        // organization unit?
        val = new String( System.getProperty("esm.ORGUNIT") );
        pkix = pkix_type[5];
        asn1Str = new ASN1String(val, asn1_type[5]);
        name.addComponent(pkix, asn1Str);
                
        // common name?
        val = new String( System.getProperty("esm.HOSTNAME") );
        pkix = pkix_type[6];
        asn1Str = new ASN1String(val, asn1_type[6]);
        name.addComponent(pkix, asn1Str);
                
        // email?
        val = new String( System.getProperty("esm.EMAIL") );
        pkix = pkix_type[7];
        asn1Str = new ASN1String(val, asn1_type[7]);
        name.addComponent(pkix, asn1Str);
                
	// The serial is a BigInteger parsed from a generated seed string, so that string must hold
	// only decimal digits.
	m_log.debug("Serial Number (big integer) used - " + serial);
	
	// Generate and self sign the ca cert
	X509 cert = new X509(name, kp.getPublic(), name, 
			     kp.getPrivate(), serial, 
			     new Date(),expiry);
	
	// Designate cert as CA, basic constraints
	cert.addExtension(new BasicConstraintsExtension(true, true));
		
	// Extension: bit String key usage (digitalSignature, keyCertSign,
	// cRLSign, nonRepudiation)
	cert.addExtension(new KeyUsageExtension
			  (new int[]{0,
					 5,
					 6,
					 1},true));
		
        // add key identifier
	byte[] keyID = CryptoUtils.generateKeyID(cert.getPublicKey());
	cert.addExtension(new SubjectKeyIDExtension(keyID));
	cert.addExtension(new SubjectKeyIDExtension(keyID));
		
	// Sign the CA cert
	cert.sign();
	
	///////////////////////////////////////
	//  WRITE THE DER ENCODED VALUE TO //
	//  A FILE IN CERT DIR           //
	//////////////////////////////////////
	cert.output(certOS_der);
	certOS_der.close();

	// The same DER bytes written to ca-cert.der are also base64 encoded and stored to the
	// repository.
	byte[] certBytes = cert.getEncoded();
	String b64Text = Utils.toBase64(certBytes, true);
	// CERT_END follows b64Text directly, so any newline before the end marker must come from
	// Utils.toBase64.
	String markedText = CERT_START + '\n' + b64Text + CERT_END + '\n';
	certOS_b64.write(markedText.getBytes());
	certOS_b64.close();
	// These are the bytes of the password-encrypted PKCS#8 key, the same content as
	// enc-ca-key.der.
	byte[] keyBytes = caKey.getKey().getEncoded();
	
	// store to repository unless running as a standalone console
	try {
	    // The constructor reads emConsoleMode and, when not standalone, the repository properties,
	    // so a bad setup exits with status 2 after the files are already written.
	    GenRootCert obj = new GenRootCert();
	    System.getProperty("emConsoleMode");
	    // In standalone mode the files on disk are the only copy of the CA.
	    if (!obj.standAloneConsoleCA()) {
		obj.storeCA(certBytes, keyBytes, pwd);
	    }
	} catch (Exception e_rep) {
            System.out.println(e_rep.toString());
            System.exit(2);
        }
	// Status 0 means the files were written and, when required, stored to the repository.
	System.exit(0);
    }
    
    /**
     * Prefixes messages with the class name and prints them to standard output.
     */
    public void debug(String s)
    {
	System.out.println("GenRootCert: " + s);
    }
    
} // end of GenRootCert
