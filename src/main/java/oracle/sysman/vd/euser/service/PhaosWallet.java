/*
 * Builds a PKCS#12 wallet for one user. The setters collect the subject fields (or a
 * comma-separated DN), the paths of the CA certificate and key files, the validity period and the
 * wallet password. createWallet then runs genCertRequest and genPKCS12 in that order.
 * genCertRequest creates a fresh key pair and stores a password-encrypted private key and a signed
 * certificate request as DER bytes in fields. genPKCS12 reads those bytes back, issues a
 * certificate signed by the CA key and packs the key and the certificate chain into pkcs12Wallet.
 * getWallet and createPKCS12File only return or write that stored result, so they fail until
 * createWallet has succeeded.
 */
package oracle.sysman.vd.euser.service;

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
import com.phaos.crypto.RandomBitsSource;
import com.phaos.utils.CryptoUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.vt.euser.util.AdminTRACE;


public class PhaosWallet {

  /**
   * Compared case-insensitively in genCertRequest to choose between RSA and DSA key pair
   * generation.
   */
  public static final String algName = "RSA";
  public final static String serialNo = "12345";
  /**
   * Passed to kpg.initialize as the size of the generated key.
   */
  public final static int strength = 2048; // Key size
  

  /**
   * Passed unchanged as the protection mode to both PKCS12Safe objects, the one for the key and
   * the one for the certificates.
   */
  int mode                    = 3;         // PKCS12 safe protection mode

 /**
  * Lifetime handed to the X509 constructor in genPKCS12; setValidDays replaces this default.
  */
 int validDays               = 180;
 /**
  * genPKCS12 opens this value and caKeyDER as file paths with FileInputStream, and decrypts the
  * PKCS#8 key read from caKeyDER with caKeyPasswd.
  */
 String caCertDER;           // CA Cert
 String caKeyDER;            // CA Private Key
 String caKeyPasswd;         // Password for CA key
 String country;
 String state;
 String loc;
 String org;
 String unit;
 String cn;

 String email;
 /**
  * Used three times: it encrypts the user's PKCS#8 key in genCertRequest, decrypts that key again
  * in genPKCS12, and is the password of the PKCS#12 object itself.
  */
 String privatePasswd;     // Encrypts private key
 /**
  * When setDN has set this, genCertRequest uses the string verbatim as the subject; otherwise
  * buildDN assembles a subject from the separate fields.
  */
 String m_DN=null;

 /**
  * Written by genCertRequest and read back by genPKCS12, so genPKCS12 depends on genCertRequest
  * having run earlier on the same object.
  */
 byte[] userReqDER           = null;      // Encoded cert request
 byte[] userKeyDER           = null;      // Encoded private key

 /**
  * Assigned only in genPKCS12, from the result of createPKCS12.
  */
 byte[] pkcs12Wallet         = null;      // Wallet

  public void setCA(String caCertDER, String caKeyDER, String caKeyPasswd)
  {
  
   this.caCertDER = caCertDER;
   this.caKeyDER = caKeyDER;
   this.caKeyPasswd = caKeyPasswd;

  }

  public void setValidDays(int validDays)
  {
    this.validDays = validDays;
  }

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
   * Keeps the whole string as the subject and also splits it on commas, then splits each piece on
   * '=', to fill the individual fields. For example "CN=web1, O=Sales" sets cn to "web1" and org
   * to "Sales".
   */
  public void setDN(String dn) throws Exception
  {
    m_DN = dn;
    
    StringTokenizer stk1 = null;
    StringTokenizer stk2 = null;
    stk1 = new StringTokenizer(dn, ",");
    String tokstr = null;
    
   
    while( stk1.hasMoreTokens() )
    {
      tokstr = stk1.nextToken();
      stk2 = new StringTokenizer(tokstr, "=");
      try
      {
        // A piece without '=' makes the second nextToken throw, and the empty catch skips that
        // piece. Only the text between the first and second '=' becomes the value, and keys other
        // than the seven listed are ignored.
        String key = stk2.nextToken();String value= stk2.nextToken();
        key = key.trim(); value = value.trim();
      if (key.equalsIgnoreCase("C"))country = value;
      else if(key.equalsIgnoreCase("ST"))state = value;
      else  if(key.equalsIgnoreCase("L"))loc = value;
      else if(key.equalsIgnoreCase("O"))org  = value;
      else if(key.equalsIgnoreCase("OU"))unit = value;
      else if(key.equalsIgnoreCase("CN"))cn = value;
      else if(key.equalsIgnoreCase("MAIL"))email  = value;
      }
      catch(Exception ne) {}
    }

}

  public void setWalletPassword(String passwd)
  {
    privatePasswd = passwd;
  }


  public byte[] getWallet() throws Exception
  {

    if(pkcs12Wallet == null)
      throw(new Exception("wallet is null"));

    return pkcs12Wallet;
  }


  /** Create the wallet
   */
  public void createWallet() throws Exception  {

    // cn must be set even when setDN supplied a full DN, because setDN fills cn only from a CN=
    // component.
    if ((cn == null) || (cn.length() <= 0))
      throw(new Exception("genCertRequest: cn is empty"));


    if ((privatePasswd == null) || (privatePasswd.length() <= 0))
      throw(new Exception("createWallet: wallet password is empty"));

    // The order matters: genPKCS12 reads the userReqDER and userKeyDER that genCertRequest
    // produces.
    genCertRequest();

    genPKCS12();
	
        debug("createWallet successful");

  }



  /**
   * Writes the stored wallet bytes unchanged to the named file, creating the file or truncating an
   * existing one.
   */
  public void createPKCS12File(String walletFileName) throws Exception
  {
    debug("create wallet file:" + walletFileName);

    if (pkcs12Wallet == null)
      throw(new Exception("wallet is null"));

    FileOutputStream userWalletFile = new FileOutputStream(walletFileName);
    userWalletFile.write(pkcs12Wallet);
    userWalletFile.close();
  }
  
  


  /** Generate certificate request
   */
  private void genCertRequest() throws Exception  {
    KeyPair kp;
    ByteArrayOutputStream reqBOS = new ByteArrayOutputStream();
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    KeyPairGenerator kpg = null;

  // Generate or obtain the key pair
  if (algName.equalsIgnoreCase("RSA"))
    kpg = KeyPairGenerator.getInstance(AlgID.rsaEncryption);
  else
    kpg = KeyPairGenerator.getInstance(AlgID.dsa);
  debug("KeyPairGenerator init...");
  kpg.initialize(strength, RandomBitsSource.getDefault());
  
     debug("Generating key pair...");
  
     kp = kpg.generateKeyPair();
     debug("done generating key pair");

    // The private key is stored only in this password-encrypted PKCS#8 form. genPKCS12 decrypts it
    // with privatePasswd, so that password must not change between the two calls.
    PrivateKeyPKCS8 priv = new PrivateKeyPKCS8(privatePasswd, kp.getPrivate());
    priv.output(buf);
    userKeyDER = buf.toByteArray();
     buf.close();


    // For example, with no DN set, cn "web", org "Sales" and country "US" give the subject
    // "CN=web,O=Sales,C=US".
    String dn = m_DN;
    if (dn == null)
      dn = buildDN();
    X500Name subject = OCMDNUtility.getX500Name(dn);

    //CertificateRequest requests the certificate be signed
    CertificateRequest request = new CertificateRequest(subject, kp);

    //And of course the extensions we want

    X509ExtensionSet ext = new X509ExtensionSet();
    
    BasicConstraintsExtension bce = new BasicConstraintsExtension(false,true);

    // Key usage bits 0, 2, 4 and 1
    KeyUsageExtension kue = new KeyUsageExtension(new int[] {0, 2, 4, 1},
						    true);
	ext.addExtension(bce);
    ext.addExtension(kue);
	
    //Put the alternate subject name in under the raw name
    if ((email != null) && (email.length() > 0))
    {
      GeneralName name = new GeneralName(GeneralName.Type.RFC822_NAME, email);
      ext.addExtension( new SubjectAltNameExtension(name, false));
    }
      
   
    //Subject key identifier
    SubjectKeyIDExtension ske =
            new SubjectKeyIDExtension(CryptoUtils.generateKeyID(kp.getPublic()));
    // The key identifier is derived from the new public key by CryptoUtils.generateKeyID.
    ext.addExtension(ske);

    //And the extension set as an attribute
    request.addAttribute(PKIX.extensionRequest, ext);

    // The request is signed with its own key pair. The CA signature is added later, when genPKCS12
    // issues the certificate.
    request.sign();
    request.output(reqBOS);
    userReqDER = reqBOS.toByteArray();
    reqBOS.close();

   debug("genCertRequest: done.");
   }

  /**
   * Always starts with CN, then appends OU, O, L, ST and C in that order, skipping any that are
   * null or empty; email never appears in the result.
   */
  private String buildDN()
  {
    StringBuffer sb = new StringBuffer("CN=" + cn);
    if ((unit != null) && (unit.length() > 0)) sb.append(",OU=" + unit);
    if ((org != null) && (org.length() > 0)) sb.append(",O=" + org);
    if ((loc != null) && (loc.length() > 0)) sb.append(",L=" + loc);
    if ((state != null) && (state.length() > 0)) sb.append(",ST=" + state);
    if ((country != null) && (country.length() > 0)) sb.append(",C=" + country);
    return sb.toString();
  }

   


   /*
* Sign the certificate request with the CA key and build the PKCS#12 wallet
*/
  public void genPKCS12() throws Exception {

    // Each stream is closed in a finally block, so the files are released even if parsing throws.
    InputStream caCert    = new FileInputStream(caCertDER);


    X509 caCert2;
    try {
      caCert2  = new X509(caCert);
    } finally {
      caCert.close();
    }

      InputStream keyStream = new FileInputStream(caKeyDER);
    PrivateKey caKey;
    try {
      PrivateKeyPKCS8 p12Key =
                       new PrivateKeyPKCS8(caKeyPasswd, keyStream);
      caKey = p12Key.getKey();
    } finally {
      keyStream.close();
    }

    // A random serial number built from 64 bits, so its value lies between 0 and 2^64-1.
    BigInteger caSerial  = new BigInteger(64, new SecureRandom());

    ByteArrayInputStream reqBIS = new ByteArrayInputStream(userReqDER);

    // Parses the request again from the bytes stored by genCertRequest.
    CertificateRequest req = new CertificateRequest(reqBIS);
    
    // The request attributes are only written to the trace here.
    AttributeSet attr = req.getAttributes();
    if (attr != null)
    {
      debug("Cert Request Attributes:");
      for (Enumeration e = attr.types(); e.hasMoreElements(); )
        debug(" " + (ASN1ObjectID) e.nextElement());
    }

    // Issues the user certificate from the request, with caCert2 as issuer, signed by caKey and
    // valid for validDays.
    X509 cert   = new X509(req, caCert2, caKey, caSerial, validDays);

    X509ExtensionSet ext = req.getExtensions();

   // Copy the requested extensions onto the issued certificate
   if (ext != null)
         cert.setExtensions(ext);


    PrivateKeyPKCS8 p2 =
        new PrivateKeyPKCS8(privatePasswd,
                    new ByteArrayInputStream(userKeyDER));

    PrivateKey keyTmp = p2.getKey();

    // The user certificate must sit at index 0, because createPKCS12 and createCertSafe derive the
    // friendly name and localKeyID from element 0; the CA certificate follows it.
    Vector certChain = new Vector();
    certChain.addElement(cert);
    certChain.addElement(caCert2);

   pkcs12Wallet = createPKCS12(keyTmp, certChain, reqBIS);
    reqBIS.close();

  }




 /**
   * Create a PKCS#12 from a PrivateKey and certificate chain
   * @param k the private key
   * @param chain the certificate chain
   * @param req certificate request bytestream
   * @return byte array with the PKCS#12 structure
   */
  public  byte[] createPKCS12(PrivateKey k, Vector chain,
          InputStream req) throws IOException {

    byte[] oct = null;
    PrivateKey pKey = k;
    Vector certChain = chain;

    PKCS12 pkcs = new PKCS12();

    // The whole PKCS#12 object is protected by the same password that encrypts the private key.
    pkcs.setPassword(privatePasswd);

    byte[] localKeyID = null;
    String friendlyName = null;

    if (certChain.size() > 0)
    {
      //Get the friendly name ready to include in the attributes
        friendlyName = createFrienlyName((X509)certChain.elementAt(0));
    }


    if ((certChain != null) && (certChain.size() > 0))
    {
      try
      {
        // The same localKeyID is later set on both the key bag and the first certificate's bag,
        // which pairs the key with its certificate. If this step throws, localKeyID stays null and
        // neither bag gets the attribute.
        localKeyID = createLocalKeyID(certChain);
      }
      catch(Exception s) {}
    }

    //Create the key auth safe
    createKeyAuthSafe(pkcs, pKey, friendlyName, localKeyID);

    //Create safe for Certs
    createCertSafe(certChain, pkcs, mode, localKeyID, friendlyName);

    try
    {
      ByteArrayOutputStream objOut = new ByteArrayOutputStream();
      pkcs.output(objOut);
      oct = objOut.toByteArray();
      objOut.close();
    }
    catch (Exception e)
    {
      // If output fails, the stack trace is printed and null is returned. genPKCS12 stores that
      // null, so getWallet then throws "wallet is null".
      e.printStackTrace();
    }

    return oct;
  }


 /**
   * Place the private key in an authenticated safe of the PKCS#12 object
   */
 void createKeyAuthSafe(PKCS12 pkcs, PrivateKey privkey,
   String FriendlyName, byte[] localKeyID)

 {
    // Place the PrivateKey in an authenticated safe
    PKCS12Safe authSafe = new PKCS12Safe(pkcs, mode);
    // The key goes into its own safe, separate from the certificate safe built in createCertSafe.
    PKCS12Bag keyBag = new PKCS12KeyBag(authSafe, privkey);

    if (localKeyID != null)
      keyBag.setLocalKeyID(localKeyID);
    if (FriendlyName != null)
      keyBag.setFriendlyName(FriendlyName);

    authSafe.addBag(keyBag);

    pkcs.addAuthSafe(authSafe);
 }


 /**
   * Create localKeyID attribute
   */
  byte[] createLocalKeyID(Vector certChain)
      throws AlgorithmIdentifierException
  {

    MessageDigest dig1 = null;
    try {

      // Computes a SHA-1 digest, 20 bytes long, of the DER encoding of the first certificate in
      // the chain.
      dig1 = MessageDigest.getInstance(AlgID.sha_1);
    }
    catch(Exception algorithmIdentifierException)
    {}

    //use first cert in chain
    byte rslt[] =
       dig1.computeDigest(((X509)certChain.elementAt(0)).getEncoded());

    return rslt;
  }


 /**
   * friendly name code,control info for cert code
   */
 String createFrienlyName(X509 cert)
 {
   String s = null;
   // Uses the common name value when the subject has one; otherwise it falls back to the full
   // subject string.
   ASN1Object subject =
         cert.getSubject().getAttributeValue(PKIX.id_at_commonName);
   if (subject != null)
     s = subject.toString();
   else
     s = cert.getSubject().toString();

    return s;
 }


 /**
   * Create a safe for all the certificates with cert chain into p12 object
   * @param certChain Cert chain for P12 object
   * @param pkcs P12 object
   * @param mode Mode for encryption
   * @param localKeyID localKeyID
   * @param FriendlyName Friendly name, for cert
   */
  public void createCertSafe(Vector certChain, PKCS12 pkcs, int mode,
    byte[] localKeyID, String FriendlyName)
 {

    // A null or empty chain adds no certificate safe at all.
    if ((certChain == null) || (certChain.size() <= 0))
      return;

    //Create a second AuthenticatedSafe to contain the
    // certificates in the chain

    PKCS12Safe cas = new PKCS12Safe(pkcs, mode);
    int numcert = certChain.size();
    int i;
    //Put the rest of the certs in the safe, last one first

    for (i = (numcert - 1); i > 0; i--)
      cas.addBag(new PKCS12CertBag(cas, (X509) certChain.elementAt(i)));
    X509 cert = (X509) certChain.elementAt(0);

    //Put the first cert separately so we can add a localalias
    PKCS12Bag bag = new PKCS12CertBag(cas, cert);

    if (localKeyID != null)
      bag.setLocalKeyID(localKeyID);
    if (FriendlyName != null)
      bag.setFriendlyName(FriendlyName);

    cas.addBag(bag);

    // Add the new safe to the PKCS12 object
    pkcs.addAuthSafe(cas);

  }


/**
 * Sends the current subject fields to the trace output.
 */
public void printAttributes(){
	debug("printAttributes:");
	debug("country=" + country);
	debug("state=" + state);
	debug("org=" + org);
	debug("unit=" + unit);
	debug("cn=" + cn);
	debug("email=" + email);
	
}


/**
 * Prefixes every message with the class name before passing it to AdminTRACE.
 */
public void debug(String s)
{
       AdminTRACE.out("PhaosWallet: " + s);
}

}
