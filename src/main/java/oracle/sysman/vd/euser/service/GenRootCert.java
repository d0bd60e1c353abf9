/*
 * Generates a self-signed RSA root certificate and its password-protected private key from the
 * command line. main takes a directory from its first argument and opens both output files there.
 * It then creates a 2048-bit key pair, reads a password from standard input and writes the private
 * key first. Next it builds one X500Name from esm.* system properties, uses it as both subject and
 * issuer, adds extensions, signs and writes the certificate. Prompts come from the shared message
 * bundle through getMessage, which needs the package set at the start of main.
 */
package oracle.sysman.vd.euser.service;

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

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vt.euser.util.AdminTRACE;

public class GenRootCert
{
   public static final String CERT_NAME = "ca-cert.der";
   public static final String ENC_KEY_NAME = "enc-ca-key.der";
   /**
    * RSA modulus size in bits passed to keyGen.initialize.
    */
   public static final int strength = 2048;
   // serial number
   public static final long serialNo = 12345L;
   // expiry date
   public static final String expiryDate = "12/31/2004";

   public static final MessageBundle m_msgBundle = new MessageBundle("Esmt");

   /**
    * Entry i is the string encoding tag used with pkix_type[i] when main adds issuer components,
    * so both arrays must keep the same order.
    */
   public static int[] asn1_type = {22,
		                   19,
			           19,
			           19,
			           20,
			           19,
			           20,
			           22
	};

   public static ASN1ObjectID[] pkix_type = {PKIX.id_domainComponent,
			          PKIX.id_at_countryName,
			          PKIX.id_at_stateOrProvinceName,
			          PKIX.id_at_localityName,
			          PKIX.id_at_organizationName,
			          PKIX.id_at_organizationalUnitName,
			          PKIX.id_at_commonName,
                      PKIX.emailAddress
	};

   public static String[] attrs = {
                "Domain Component: ",
			    "Country: ",
			    "State: ",
			    "Locality: ",
			    "Organization: ",
			    "Organizational Unit: ",
			    "Common Name: ",
		    	"Email Address: "
   };

   public static String[] certEnvProperties = 
   {
	   "DOMAIN_COMPONENT",
	   "COUNTRY",
	   "STATE",
	   "LOCALITY: ",
	   "ORGANIZATION",
	   "ORGANIZATION_UNIT",
	   "CA_NAME",
	   "EMAIL_ADDR"
   };

   public static void main(String args[]) throws Exception
   {

      m_msgBundle.setPackage("oracle.sysman.resources");
      String certName = CERT_NAME;
      String keyName = ENC_KEY_NAME;
      GenRootCert grc = new GenRootCert();
      try {
    	  // If the argument is absent or the path does not exist, the exception is only printed.
    	  // Both files are then created under their bare names in the working directory. Example:
    	  // argument /opt/esm with separator '/' gives /opt/esm/ca-cert.der.
    	  String scriptName = args[0];
    	  File f = new File(scriptName);
    	  if (!f.exists()) {
    		  throw new Exception("missing: " + scriptName);
    	  }
    	  Properties ps = System.getProperties();
    	  String separator = (String)ps.get("file.separator");
    	  certName = scriptName + separator + certName;
    	
    	    keyName = scriptName + separator + keyName;
    	 
      }
      catch (Exception e) {
 		 e.printStackTrace();
 	  }
      

      // Both files are created, replacing any earlier ones, before the key is generated or the
      // password read, so a later failure leaves them empty or partly written.
      FileOutputStream certFile = new FileOutputStream(certName);
      FileOutputStream keyFile = new FileOutputStream(keyName);

	  BigInteger serial = BigInteger.valueOf(serialNo);
	  BufferedReader ir = new BufferedReader(new InputStreamReader(System.in));

	  SimpleDateFormat dateFormat = new SimpleDateFormat ("MM/dd/yyyy");
	  // The notAfter date is fixed and parsed as month/day/year; the notBefore given to the X509
	  // constructor is the current time.
	  Date expiry = dateFormat.parse(expiryDate);

	  System.out.println(grc.getMessage("6601"));
	  KeyPairGenerator keyGen =
	    KeyPairGenerator.getInstance(AlgID.rsaEncryption);
	  keyGen.initialize(strength, RandomBitsSource.getDefault());
	  KeyPair keys = keyGen.generateKeyPair();


	  System.out.print(grc.getMessage("6602"));
	  // The password is one line of standard input, handed unchanged to PrivateKeyPKCS8; readLine
	  // returns null at end of input.
	  String password = ir.readLine();
	  PrivateKeyPKCS8 priv = new PrivateKeyPKCS8(password,
		keys.getPrivate());
	  System.out.println(grc.getMessage("6603"));
	  priv.output(keyFile);
	  keyFile.close();

	  X500Name issuer = new X500Name();
	  String email;
	  String department;
	  String country;
	  String company;
	  String subunit;
	  String domaincomp;
	  String address;
	  // Each esm.* property must be set: new String on a null property value throws
	  // NullPointerException, after the key file has already been written.
	  domaincomp = new String(System.getProperty("esm.DC"));
	  issuer.addComponent(pkix_type[0], new ASN1String(domaincomp, asn1_type[0]));
		
	  country = new String(System.getProperty("esm.COUNTRY"));
	  issuer.addComponent(pkix_type[1], new ASN1String(country, asn1_type[1]));
	  department = new String(System.getProperty("esm.STATE"));
	  issuer.addComponent(pkix_type[2], new ASN1String(department, asn1_type[2]));
	  address = new String(System.getProperty("esm.LOC"));
	  issuer.addComponent(pkix_type[3], new ASN1String(address, asn1_type[3]));
	  company = new String(System.getProperty("esm.ORG"));
	  issuer.addComponent(pkix_type[4], new ASN1String(company, asn1_type[4]));
	  subunit = new String(System.getProperty("esm.ORGUNIT"));
	  issuer.addComponent(pkix_type[5], new ASN1String(subunit, asn1_type[5]));
	  // The common name comes from esm.HOSTNAME; the domaincomp variable is reused for it.
	  domaincomp = new String(System.getProperty("esm.HOSTNAME"));
	  issuer.addComponent(pkix_type[6], new ASN1String(domaincomp, asn1_type[6]));
	  email = new String(System.getProperty("esm.EMAIL"));
	  issuer.addComponent(pkix_type[7], new ASN1String(email, asn1_type[7]));
	  	  
	  // One name serves as subject and issuer and the new private key signs, so the certificate is
	  // self-signed.
	  X509 c = new X509(issuer, keys.getPublic(), issuer, keys.getPrivate(),
		serial, new Date(), expiry);

	  c.addExtension(new BasicConstraintsExtension(true, true));
	  // These four values equal the flag set OCMDNUtility.getKeyUsageExt builds for certType 3
	  // with usage 6, which getCertType tests for its CA result.
	  c.addExtension(new KeyUsageExtension(
		new int[] {0,
			       5,
			       6,
			       1}, true));
	  byte[] id = CryptoUtils.generateKeyID(c.getPublicKey());
	  c.addExtension(new SubjectKeyIDExtension(id));

	  // Signing comes after every addExtension call so the extensions are part of the signed
	  // content; output must follow sign.
	  c.sign();
  
	  c.output(certFile);
	  certFile.close();

}
    
         
 

    /**
     * Return a message for the given code
     *
     * @param code The message code for which you want the message text
     */

    public String getMessage(String code)
    {
	// Uses false for isInternationalized.
	return getMessage(code, false);
    }    
	    
    /**
     * Return a message for the given code
     *
     * @param code The message code for which you want the message text
     * @param isInternationalized  The internationalized flag is true or false
     */

    public String getMessage(String code, boolean isInternationalized)
    {
	// Reads from m_msgBundle, whose package main sets before the first lookup.
	return m_msgBundle.getMessage(code, isInternationalized);   
    }
    
    public void debug(String s)
    {	
	AdminTRACE.out("GenRootCert: " + s);
    }

}
