package oracle.sysman.eml.sec;

import com.phaos.ASN1.ASN1Object;
import com.phaos.ASN1.ASN1ObjectID;
import com.phaos.cert.AttributeSet;
import com.phaos.cert.CertificateRequest;
import com.phaos.cert.GeneralName;
import com.phaos.cert.PKCS12;
import com.phaos.cert.PKCS12Bag;
import com.phaos.cert.PKCS12CertBag;
import com.phaos.cert.PKCS12KeyBag;
import com.phaos.cert.PKCS12Safe;
import com.phaos.cert.PKIX;
import com.phaos.cert.X500Name;
import com.phaos.cert.X509;
import com.phaos.cert.X509ExtensionSet;
import com.phaos.cert.extension.BasicConstraintsExtension;
import com.phaos.cert.extension.KeyUsageExtension;
import com.phaos.cert.extension.SubjectAltNameExtension;
import com.phaos.cert.extension.SubjectKeyIDExtension;
import com.phaos.crypto.AlgID;
import com.phaos.crypto.AlgorithmIdentifierException;
import com.phaos.crypto.KeyPair;
import com.phaos.crypto.KeyPairGenerator;
import com.phaos.crypto.MessageDigest;
import com.phaos.crypto.PrivateKey;
import com.phaos.crypto.PrivateKeyPKCS8;
import com.phaos.crypto.RSAPrivateKey;
import com.phaos.crypto.RandomBitsSource;
import com.phaos.utils.CryptoUtils;
import com.phaos.utils.Utils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.util.Date;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.util.crypt.Verifier;

/**
 * Builds a user key pair, a signed certificate request and a password-protected PKCS12 wallet
 * holding the user key, the user certificate and the CA certificate. Set the DN and password
 * first, then call createWallet(), then getWallet() or createPKCS12File().
 */
public class PhaosWallet implements SecConstants
{

  /**
   * Protection mode handed to every PKCS12Safe this class creates, for both the key safe and the
   * cert safe.
   */
  int mode = 3;
  /**
   * Validity period in days passed to the X509 constructor when a request is signed.
   */
  int validDays = 180;

  String country = null;
  String state = null;
  String loc = null;
  String org = null;
  String unit = null;
  String cn = null;
  String email = null;
  /**
   * An empty password is rejected by createWallet(), so setWalletPassword() must be called before
   * it.
   */
  String privatePasswd = "";

  String m_DN = null;

  byte userReqDER[] = null;
  byte userKeyDER[] = null;

  byte pkcs12Wallet[] = null;

  private String CA_CERT_DER     = "ca-cert.der";
  private String ENC_CA_KEY_DER  = "enc-ca-key.der";
  private String algName = "RSA";   // DSA,RSA
  private boolean isDebug = false;

  public static final String CERT_START = "-----BEGIN CERTIFICATE-----";
  public static final String CERT_END = "-----END CERTIFICATE-----";

  public PhaosWallet()
  {
    // do nothing.
  }

  /**
   * 
   *  This method is to set certificate valid days. By default it is set to 180. 
   * The method should be called before createWallet() 
   * @param day
   */
  public void setValidDays(int day)
  {
    validDays = day;
  }

  /**
   * This method is to set product attributes. See X.509 definition (rfc2459) for each attribute. 
   * @param country
   * @param state
   * @param loc
   * @param org
   * @param unit
   * @param cn
   * @param email
   */
  public void setAttributes(String country, String state, String loc,
                            String org, String unit, String cn, String email)
  {
    this.country = country;
    this.state = state;
    this.loc = loc;
    this.org = org;
    this.unit = unit;
    this.cn = cn;
    this.email = email;
  }

  /**
   * Parses a comma-separated DN such as "CN=host, O=org, C=US" into the attribute fields. The raw
   * string is kept in m_DN, and genCertRequest() builds the subject from m_DN, not from the parsed
   * fields.
   */
  public void setDN(String s) throws Exception
  {
    m_DN = s;
 
    // Splitting on every comma means a value that itself contains a comma is cut into pieces.
    StringTokenizer st = new StringTokenizer(s, ","); 
    while(st.hasMoreTokens()) 
    {
      String strElement = st.nextToken();
      StringTokenizer token = new StringTokenizer( strElement, "=" );
      try
      {
        // A piece with no '=' makes the second nextToken() throw, so that piece is skipped by the
        // catch below.
        String name = token.nextToken();  // attribute name
        String value = token.nextToken(); // attribute value
        name = name.trim();
        value = value.trim();
        // Names are matched ignoring case. Unknown names are dropped, and a repeated name keeps
        // its last value.
        if(name.equalsIgnoreCase("C"))
        {
          country = value;
        }
        else if(name.equalsIgnoreCase("ST"))
        {
          state = value;
        }
        else if(name.equalsIgnoreCase("L"))
        {
          loc = value;
        }
        else if(name.equalsIgnoreCase("O"))
        {
          org = value;
        }
        else if(name.equalsIgnoreCase("OU"))
        {
          unit = value;
        }
        else if(name.equalsIgnoreCase("CN"))
        {
          cn = value;
        }
        else if(name.equalsIgnoreCase("MAIL"))
        {
          email = value;
        }
      }
      catch(Exception e)
      {
        continue;
      }
    }
  }

  /**
   * This method is to set wallet password to be used by PKCS12
   * @param passwd password
   */
  public void setWalletPassword(String passwd)
  {
    // A null argument throws here.
    this.privatePasswd = new String(passwd);
  }

  /**
   * This interface method is to return wallet byte array
   * @return wallet in byte array format
   * @throws Exception
   */
  public byte [] getWallet() throws Exception
  {
    if(pkcs12Wallet == null) 
    {
      throw new Exception("wallet is null");
    }
    return pkcs12Wallet;
  }

  /**
   * This method is to create PKCS12 file with information set
   * @param ca Object Array which includes: 
   *                      (1) ca key in byte array format
   *                      (2) CA key password
   *                      (3) ca certificate in byte array format 
   * @param caLocation CA object location which is used by one of following values: 
   *                      (1) "rep" -- for repository
   *                      (2) a local directory (placed by two certificate files)
   * @throws Exception
   */
  public void createWallet(Object ca[], String caLocation) throws Exception
  {
    // cn is filled only through setAttributes() or setDN(); without it no request is built.
    if(cn == null || cn.length()<=0) 
    {
      throw new Exception("genCertRequest: cn is empty");
    }

    if(privatePasswd == null || privatePasswd.length() <= 0)
      throw new Exception("missing password!");

    // The request must be built first: genPKCS12() reads userReqDER and userKeyDER, which this
    // call fills.
    genCertRequest();
    genPKCS12(ca, caLocation);
    debug("createWallet successful");    
  }
 
  /**
   *  This method is to create a certificate from a certificate request file.
   * @param crFile request file
   * @param outFile output file
   * @param caLocation CA location: a directory under which there are two files:
   *                       -- ca-cert.der
   *                       -- enc-ca-key.der
   * @param caPassword CA key password
   * @throws Exception
   */
  public void createCertificate(String crFile, String outFile, String caLocation, String caPassword) throws Exception
  {
    X509 caCert = null;
    PrivateKey caKey = null;
    // Both CA files are expected side by side in caLocation: the DER certificate and the
    // password-encrypted PKCS8 key.
    String separator = (String)System.getProperties().get("file.separator");
    String caCertDER     = caLocation + separator + CA_CERT_DER;
    String caKeyDER  = caLocation + separator + ENC_CA_KEY_DER;
    caCert =  new X509(new FileInputStream(caCertDER));
    caKey = new PrivateKeyPKCS8(caPassword, new FileInputStream(caKeyDER)).getKey();

    this.createCertificate(caCert, caKey, crFile, outFile);
  }

  /**
   * This method is to create a certificate from  a certificate request file.
   * @param ca Object Array which includes: 
   *                      (1) ca key in byte array format
   *                      (2) CA key password
   *                      (3) ca certificate in byte array format 
   * @param crFile request file
   * @param outFile output file
   * @throws Exception
   */
  public void createCertificate(Object ca[], String crFile, String outFile) throws Exception
  {
    // ca[0] is raw RSA key bytes, ca[1] the CA key password, and ca[2] the DER CA certificate.
    byte byAryKey[] = (byte[])ca[0];
    RSAPrivateKey rsaKey =  new RSAPrivateKey(byAryKey);
    PrivateKeyPKCS8 pkcsKey = new PrivateKeyPKCS8((String)ca[1], rsaKey);    
    PrivateKey caKey = pkcsKey.getKey();
    X509 caCert = new X509((byte[])ca[2]);

    this.createCertificate(caCert, caKey, crFile, outFile);
  }

  /**
   * This method is to create a certificate from a certificate request file
   * @param caCert CA certificate 
   * @param caKey CA private key
   * @param crFile request file
   * @param outFile output file
   * @throws Exception
   */
  public void createCertificate(X509 caCert, PrivateKey caKey, String crFile, String outFile) throws Exception
  {
    FileInputStream fs = new FileInputStream(crFile);
    BufferedInputStream bs = new BufferedInputStream( fs );
    BufferedReader ds  = new BufferedReader( new InputStreamReader( bs ) );

    String reqLine = null;
    String reqTextBuf = "";

    // The first line must hold "----BEGIN" after at least one character, such as the usual
    // "-----BEGIN". Otherwise nothing is written and no error is raised. An empty file makes
    // beginLine null and throws here.
    String beginLine = ds.readLine();
    boolean reqEnd = false;

    if ( beginLine.indexOf( "----BEGIN" ) > 0 )
    {
      // Base64 lines are joined up to the first line holding "----END"; the lines themselves are
      // concatenated without separators.
      while ( !reqEnd && ( reqLine = ds.readLine() ) != null )
      {
        if ( reqLine.indexOf( "----END" ) > 0 )
          reqEnd = true;
        else
          reqTextBuf += reqLine;
      }

      ds.close();

      byte [] foo = Utils.fromBase64( reqTextBuf );

      CertificateRequest cr = new CertificateRequest( foo );
      // The serial number is a fresh value from Verifier.generateSeedStr(), which must parse as a
      // decimal integer.
      BigInteger serial = new BigInteger(Verifier.generateSeedStr());
      X509  cert = new X509(cr, caCert, caKey, serial, validDays);
      FileOutputStream certOS_b64 = new FileOutputStream(outFile);
      byte[] certBytes = cert.getEncoded();
      // The second argument to toBase64 is true here. The output needs no newline before CERT_END,
      // so the encoded text must already end with a line break.
      String b64Text = Utils.toBase64(certBytes, true);
 
      String markedText = CERT_START + "\n" + b64Text + CERT_END + "\n";
      certOS_b64.write(markedText.getBytes());
      certOS_b64.close();
      
    }
  }

  /**
   * This method is to create a PKCS12 file based on information set 
   * @param filename PKCS12 file
   * @throws Exception
   */
  public void createPKCS12File(String filename) throws Exception
  {
    debug("create wallet file:" + filename);
    if(pkcs12Wallet == null) 
    {
      throw new Exception("wallet is null");
    }
    FileOutputStream out = new FileOutputStream(filename);
    out.write(pkcs12Wallet);
    out.close();
  }

  /**
   * This internal method is to create certificate request 
   * @throws Exception
   */
  private void genCertRequest() throws Exception
  {
    ByteArrayOutputStream reqOS = new ByteArrayOutputStream();
    ByteArrayOutputStream keyOS = new ByteArrayOutputStream();

    // generate a key pair.

    KeyPairGenerator kpg;
    // Any algName other than "RSA" selects DSA, but genPKCS12() always parses the CA key as RSA.
    if(algName.equalsIgnoreCase("RSA"))
    {
      kpg = KeyPairGenerator.getInstance( AlgID.rsaEncryption );
    }
    else
    {
      kpg = KeyPairGenerator.getInstance( AlgID.dsa );
    }

    debug("KeyPairGenerator init...");
    // The modulus size is fixed at 2048 bits for whichever algorithm is chosen.
    kpg.initialize(2048, RandomBitsSource.getDefault());
    debug("Generating key pair...");
    KeyPair kp = kpg.generateKeyPair();
    debug("done generating key pair");

    // Save users private key into mem
    new PrivateKeyPKCS8( privatePasswd, kp.getPrivate()).output(keyOS);
    // The private key is held only in PKCS8 form, encrypted under the wallet password. genPKCS12()
    // decrypts it again with the same password, so the password must not change between the two
    // calls.
    userKeyDER = keyOS.toByteArray();
    keyOS.close();

    // distinguished name set by setDN()
    X500Name name = X500DistinguishedName.getX500Name(m_DN);

    // then make a Cert Req out of it and add it the key pair

    CertificateRequest req = new CertificateRequest(name, kp);

    // make some extensions for it

    X509ExtensionSet extSet = new X509ExtensionSet();
    // Marks the subject as not a CA, with the extension flagged critical.
    extSet.addExtension( new BasicConstraintsExtension(false, true) );

    // key usage bits
    extSet.addExtension( new KeyUsageExtension(
                           new int [ ] { 0, 2, 4, 1 },
                         true) );

    // A subject alternative name is added only when an email was set.
    if ( email != null && email.length() > 0 )
    {
      extSet.addExtension( new SubjectAltNameExtension(
                             new GeneralName ( GeneralName.Type.RFC822_NAME,
                                               email ),
                             false ) );
    }

    extSet.addExtension( new
                         SubjectKeyIDExtension(CryptoUtils.generateKeyID(kp.getPublic())) );

    // add extensions to Certification Request

    req.addAttribute(PKIX.extensionRequest, extSet);

    // The request must be signed after all attributes are added, so that the signature covers the
    // extension request.
    req.sign();

    req.output(reqOS);
    userReqDER = reqOS.toByteArray();
    reqOS.close();

    debug("genCertRequest: done.");
  }

  /**
   * This internal method signs the certificate request with the CA
   * and builds the PKCS12 wallet.
   * @param ca
   * @param caLoc
   * @throws Exception
   */
  private void genPKCS12(Object ca[], String caLoc) throws Exception
  {
    X509 caCert = null;
    PrivateKey caKey = null;

    // With "rep", the CA key and certificate come from the ca array. Any other value is treated as
    // a directory holding ca-cert.der and enc-ca-key.der, and only ca[1], the key password, is
    // used from the array.
    if( caLoc.equalsIgnoreCase("rep") )
    {
         if (isDebug)
         {
           debug("genPKCS12:: enter in REP");
         }
         caCert = new X509((byte[])ca[2]);
         if (isDebug)
         {
           debug("genPKCS12:: caCert = "+caCert);
         }
         if (isDebug)
         {
           debug("genPKCS12:: begin create ca key");
         }
         byte byAryKey[] = (byte[])ca[0];
         if (isDebug)
         {
           debug("genPKCS12:: byAryKey ="+byAryKey);
           // Only whether a password exists is logged, never its value.
           debug("genPKCS12::ca pwd =" + (ca[1] != null ? "****" : null));
         }
         RSAPrivateKey rsaKey =  new RSAPrivateKey(byAryKey);
         if (isDebug)
         {
           debug("genPKCS12::rsa private key ="+rsaKey);
         }
         PrivateKeyPKCS8 pkcsKey = new PrivateKeyPKCS8((String)ca[1], rsaKey);
         if (isDebug)
         {
           debug("genPKCS12:: end create pkcsKey = " + pkcsKey);
         }
         caKey = pkcsKey.getKey();
         if (isDebug)
         {
           debug("genPKCS12:: caKey = "+caKey);
         }
    }
    else
    {
         // get the values from file
         String separator = (String)System.getProperties().get("file.separator");
         String caCertDER = caLoc + separator + CA_CERT_DER;
         String caKeyDER = caLoc + separator + ENC_CA_KEY_DER;
         try (FileInputStream in = new FileInputStream(caCertDER))
         {
           caCert = new X509(in);
         }
         try (FileInputStream in = new FileInputStream(caKeyDER))
         {
           caKey = new PrivateKeyPKCS8((String)ca[1], in).getKey();
         }
         debug("genPKCS12:: end (in file) create ca key = "+caKey);
    }

    // Each wallet certificate gets a new serial drawn from Verifier.generateSeedStr().
    BigInteger serial = new BigInteger(Verifier.generateSeedStr());
      /* sign the Certificate
          Request with the CA cert */

    ByteArrayInputStream crFile = new ByteArrayInputStream(userReqDER);
    // The request is parsed again from the stored DER so that its extensions can be copied onto
    // the certificate.
    CertificateRequest cr = new CertificateRequest( crFile );

    // Display Attributes
    AttributeSet as = cr.getAttributes();
    if ( as != null )
    {
      debug( "Cert Request Attributes:" );
      for ( Enumeration e = as.types(); e.hasMoreElements(); )
        debug(" " + (ASN1ObjectID)(e.nextElement()));
    }

    X509  cert = new X509(cr, caCert, caKey, serial, validDays);

    // start the validity period one day in the past

    Date nbd = new Date(System.currentTimeMillis() - 24*3600*1000);
    debug( "Certificate Start Date: " + nbd.toString() );
    cert.setNotBeforeDate(nbd);

    // add all Certificate Request extensions

    X509ExtensionSet extSet = cr.getExtensions();
    if ( extSet != null )
    {
      // Extensions are copied from the request only; the CA adds none of its own.
      cert.setExtensions(extSet);
    }
    // Insert into PKCS12 file

    PrivateKeyPKCS8 pkcs8 = new PrivateKeyPKCS8(privatePasswd, new ByteArrayInputStream(userKeyDER));

    // The user certificate must be at index 0. createPKCS12 takes the friendly name and the local
    // key ID from element 0, and createCertSafe treats it as the end-entity certificate.
    Vector certs = new Vector();
    certs.addElement( cert );
    certs.addElement( caCert );

    // The crFile argument is not used by createPKCS12.
    pkcs12Wallet = createPKCS12(pkcs8.getKey(), certs, crFile);
    crFile.close();
  }



  /*
     do the real work for creating a pkcs12 file.
  */
  public byte[] createPKCS12(PrivateKey keyIn, Vector certsIn, InputStream crFileIn)throws IOException
  {
    byte retBytes[] = null;

    PKCS12 p12;

    p12 = new PKCS12();

    PrivateKey pk = keyIn;
    Vector certs = certsIn;

    p12.setPassword(privatePasswd);

    byte[] localKeyID = null;

    String friendly = null;
    // This runs before the null check on certs below, so a null vector throws here.
    if ( certs.size() > 0 )
    {
      friendly = createFrienlyName((X509)certs.elementAt(0));
    }

    if ( certs != null && certs.size() > 0 )
    {
      try
      {
        // If the digest fails, localKeyID stays null and the key and certificate bags are written
        // without the ID that links them.
        localKeyID = createLocalKeyID(certs);
      }
      catch (Exception e)
      {
        // ignore any errors
      }
    }

    // create a safe for the private key.

    createKeyAuthSafe(p12, pk, friendly, localKeyID);

    // create a safe for the certs.
    createCertSafe(certs, p12, mode, localKeyID, friendly);

    // serialize the wallet
    try
    {
      // If serialization fails, the trace is printed and null is returned. getWallet() then
      // reports "wallet is null" instead of the original cause.
      ByteArrayOutputStream os = new ByteArrayOutputStream();
      p12.output(os);
      retBytes = os.toByteArray();
      os.close();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return retBytes;

  }

  void createKeyAuthSafe( PKCS12 p12, PrivateKey pkey,
                          String friendlyName, byte[] localKeyID)
  {
    PKCS12Safe keyAuthSafe = new PKCS12Safe(p12, mode);

    PKCS12Bag kb = new PKCS12KeyBag(keyAuthSafe, pkey);

    if ( localKeyID != null )
      kb.setLocalKeyID(localKeyID);
    if ( friendlyName != null )
      kb.setFriendlyName(friendlyName);
    keyAuthSafe.addBag(kb);

    p12.addAuthSafe(keyAuthSafe);
  }

  /**
   * The local key ID is the SHA-1 digest of the DER of certs[0]. The same bytes are set on the key
   * bag and on that certificate's bag so they can be paired.
   */
  byte[] createLocalKeyID(Vector certs) throws AlgorithmIdentifierException
  {
    MessageDigest sha = null;
    try
    {
      sha = MessageDigest.getInstance(AlgID.sha_1);
    }
    catch (Exception e)
    {
      // this shouldn't happen
    }
    X509 botCert = (X509)certs.elementAt(0);
    return sha.computeDigest(botCert.getEncoded());
  }

  /**
   * Uses the subject CN when present, otherwise the whole subject name.
   */
  String createFrienlyName(X509 cert)
  {
    ASN1Object cn = cert.getSubject().getAttributeValue(PKIX.id_at_commonName);
    if (cn != null)
    {
      return cn.toString();
    }
    else
    {
      return cert.getSubject().toString();
    }

  }

  public void createCertSafe(Vector certs, PKCS12 p12, int mode, byte[] localKeyID, String friendly)
  {
    if(certs != null && certs.size() > 0)
    {
      PKCS12Safe certAuthSafe = new PKCS12Safe(p12, mode);

      // Issuer certificates are added from the last element down to index 1. The end-entity
      // certificate is added last, and it is the only one given the key ID and the friendly name.
      for(int i = certs.size()-1; i > 0; i--)
      {
        certAuthSafe.addBag(new PKCS12CertBag(certAuthSafe, (X509)certs.elementAt(i)));
      }

      X509 botCert = (X509)certs.elementAt(0);
      PKCS12Bag b = new PKCS12CertBag(certAuthSafe, botCert);
      if ( localKeyID != null )
      {
        b.setLocalKeyID(localKeyID);
      }
      if( friendly!= null)
      {
        b.setFriendlyName(friendly);
      }
      certAuthSafe.addBag(b);
      p12.addAuthSafe(certAuthSafe);
    }
  }

  public void printAttributes()
  {
    debug("printAttributes:");
    debug("country=" + country);
    debug("state="+state);
    debug("org="+org);
    debug("unit="+unit);
    debug("cn="+cn);
    debug("email="+email);
  }

  public void debug(String s)
  {
    System.out.println("PhaosWallet: "+s);
  }
}
