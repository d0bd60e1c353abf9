/*
 * Static helpers for certificate work: turning a URL or path string into a URL, converting slash
 * paths into local paths, reading the local host name, parsing a text DN into an X500Name,
 * counting days to a notAfter date, building extensions and naming a certificate's purpose. A DN
 * first passes through parse, which splits and checks it. getX500Name then maps each part through
 * the parallel arrays attr_types, asn1_type and pkix_type. getKeyUsageExt and getCertType share
 * the key usage constants: the three flag sets the first builds are the ones the second
 * recognises. The numeric type and usage codes match those initCertParams stores.
 */
package oracle.sysman.vd.euser.service;

import com.phaos.ASN1.ASN1ObjectID;
import com.phaos.ASN1.ASN1String;
import com.phaos.cert.GeneralName;
import com.phaos.cert.PKIX;
import com.phaos.cert.X500Name;
import com.phaos.cert.X509;
import com.phaos.cert.X509Extension;
import com.phaos.cert.extension.BasicConstraintsExtension;
import com.phaos.cert.extension.KeyUsageExtension;
import com.phaos.cert.extension.SubjectAltNameExtension;
import com.phaos.utils.Utils;

import java.io.File;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

public class OCMDNUtility
{
    /**
     * Parallel to pkix_type and attr_types: index j gives the encoding tag for attribute j, so all
     * three must keep the same order and length.
     */
    public static int[] asn1_type = { 22,
                         19,
                         19,
                         19,
                         20,
                         19,
                         20,
                         22
                        };
    public static ASN1ObjectID[] pkix_type = { PKIX.id_domainComponent,
                          PKIX.id_at_countryName,
                          PKIX.id_at_stateOrProvinceName,
                          PKIX.id_at_localityName,
                          PKIX.id_at_organizationName,
                          PKIX.id_at_organizationalUnitName,
                          PKIX.id_at_commonName,
                          PKIX.emailAddress
                        };

    public static String [] attr_type = { "OCAAMsgDC",
                "OCAAMsgC",
                "OCAAMsgST",
                "OCAAMsgLoc",
                "OCAAMsgON",
                "OCAAMsgOU",
                "OCAAMsgCN",
                "OCAAMsgEmail"
               };

    /**
     * Matched case-insensitively in getX500Name. parse keeps its own list of these eight names, so
     * a new type must be added in both places.
     */
    public static String [] attr_types = {"DC", "C", "ST", "L", "O", "OU","CN","Email"};
    /**
     * Bounds the search in getX500Name. It is taken from attr_type, so attr_types, asn1_type and
     * pkix_type need at least this many entries (8).
     */
    public static int MAX_NUM_ATTRS = attr_type.length;

    /** Define the KeyUsage Bits */
    private static final int DATA_ENCIPHERMENT = 0;
    private static final int DECIPHER_ONLY     = 1;
    private static final int DIGITAL_SIGNATURE = 2;
    private static final int ENCIPHER_ONLY     = 3;
    private static final int KEY_AGREEMENT     = 4;
    private static final int KEY_CERT_SIGN     = 5;
    private static final int KEY_ENCIPHERMENT  = 6;
    private static final int NON_REPUDIATION   = 7;
    private static final int CRL_SIGN          = 8;

    /*
     * Cert Purpose Values.
     */
    private static final String SSL_SMIME_CERT_TYPE              = "SSL/SMIME_ENCRYPTION";
    /**
     * Together with SSL_SMIME_CERT_TYPE, these are the only values getCertType returns.
     */
    private static final String SMIME_SIGNING_CODE_SIGNING_CERT_TYPE = "SMIME_SIGNING";
    private static final String CA_CERT_TYPE                         = "CERT SIGNING/CRL SIGNING";
    private static final String NO_CERT_USAGE                         = "NO_CERT_USAGE";

    public static URL createURL(String urlStr) throws Exception
    {
		URL aURL = null;
		String urlString = null;

		try
		{
	    	aURL = new URL(urlStr);
	    	return aURL;
		}
		catch(MalformedURLException mue) { }

		File aFile = new File(urlStr);
		try
		{
	    	urlString = aFile.getAbsolutePath();
	    	String sepString = File.separator;
	    	if (sepString.length() == 1)
	    	{
			char sepChar = sepString.charAt(0);
			if (sepChar != '/')
            {
			    urlString = urlString.replace(sepChar, '/');
            }
			if (urlString.charAt(0) != '/')
            {
			    urlString = '/' + urlString;
            }
	       	}

	    	urlString = "file://" + urlString;

	        aURL = new URL(urlString);

            return aURL;
		}
		catch (MalformedURLException mue)
		{
	    	throw mue ;
		}
    }

	/**
	 * Works the other way from createURL's path step: forward slashes become the platform
	 * separator, so a/b/c.der becomes a\b\c.der where the separator is a backslash. On '/' systems
	 * the path is returned as File.getPath gives it.
	 */
	public static String createFilePath(String filePath) throws Exception
	{
		File aFile = new File(filePath);
		String pathString = aFile.getPath();

		try
		{
			String sepString = File.separator;
			if (sepString.length() == 1)
			{
				char sepChar = sepString.charAt(0);
				if (sepChar != '/')
                {
                    pathString = pathString.replace('/', sepChar);
                }
			}
		}
		catch (Exception e)
		{
			throw e;
		}
	    return pathString;
	}


	public static String getHostName() throws Exception
	{
	InetAddress iNet = null;
		String host = null;
		try
		{
			iNet = InetAddress.getLocalHost();
			host = iNet.getHostName();
			return host;
		}
		catch(Exception ue)
		{
			throw ue;
		}
	}

    /**
     * Parts are visited from last to first, so the rightmost component of the string is added
     * first. Example: CN=web,O=Acme,C=US adds C, then O, then CN. Quotes and backslashes kept by
     * parse stay in the value given to ASN1String, and the matched index picks both the encoding
     * tag and the OID.
     */
    public static X500Name getX500Name(String dn) throws Exception
    {
        X500Name xName = new X500Name();
    	ASN1String aValue = null;

    	String value = null;
    	String type = null;
    	int posEqual = -1;

    	Vector rdn = parse(dn);
        int size = rdn.size();

        for (int i = size-1 ; i >= 0; --i)
        {
          String rdnPart = (String) rdn.elementAt(i);
          rdnPart = rdnPart.trim();

          boolean found = false;
          // parse has already trimmed each part and rebuilt it around its first '=', so a value
          // may itself contain '='.
          posEqual = rdnPart.indexOf("=");
          type = rdnPart.substring(0,posEqual);
          value = rdnPart.substring(posEqual+1);

          for (int j=0 ; j < MAX_NUM_ATTRS; ++j)
          {
        	if (type.equalsIgnoreCase(attr_types[j]))
        	{
        	  found = true ;
        	  aValue = new ASN1String(value, asn1_type[j]);
              xName.addComponent(pkix_type[j], aValue);
        	  break;
        	}
          }

          if (!found)
          {
            throw new Exception(type + " type is not supported" );
          }
	    }

        return xName;
    }

    /**
     * Splits the DN at commas or semicolons outside double quotes, keeping quote characters and
     * backslash escapes in the text. Each part comes back as a trimmed type=value string, in input
     * order. A part with no '=', an empty value or a type other than the eight listed below fails
     * with IncorrectDnFormat. Example: CN="Smith, J";O=Acme yields CN="Smith, J" and O=Acme.
     */
    private static Vector parse(String dn)throws Exception
    {
      int allWhitespace=1;
      int len = dn.length();
      for (int i=0;i<len;++i)
      {
    	if (!isWhitespace(dn.charAt(i)))
    	{
    	  allWhitespace=0;
    	  break;
    	}
      }

      // Empty or whitespace-only input returns null, not an empty Vector.
      if (allWhitespace==1)
      {
        return null;
      }

      StringBuffer part  = new StringBuffer();

      boolean contains_Quote = false;
      boolean component_End  = false;
      int i=0;
      Vector parse= new Vector();

      while (i<dn.length())
      {
        char ch = dn.charAt(i);
        if (ch=='\"')
        {
          contains_Quote=!contains_Quote;
          part.append(ch);
        }
        else if (ch==',' || ch==';')
        {
          if (contains_Quote)
          {
            part.append(ch);
          }
          else
          {
            component_End = true;
          }
        }
        else if (ch=='\\')
        {
          // A backslash and the character after it are copied together, so an escaped comma or
          // quote neither ends the part nor toggles quoting.
          part.append(ch);
          ch=dn.charAt(++i);
          part.append(ch);
        }
        else
          part.append(ch);

        ++i;

        // A separator as the very last character adds no extra part. An empty part, as in
        // CN=a,,O=b, has no '=' and is rejected.
        if (component_End || i==dn.length())
        {
          String s = part.toString();
          int posEqual = s.indexOf("=");
          if (posEqual == -1)
          {
throw new Exception("IncorrectDnFormat");
          }
          String type = s.substring(0, posEqual).trim();
          String value = s.substring(posEqual+1, s.length()).trim();
          if ((value == null) || (value.length() == 0))
          {
throw new Exception("IncorrectDnFormat");
          }
          if (type.equalsIgnoreCase("cn") ||
        	  type.equalsIgnoreCase("email") ||
        	  type.equalsIgnoreCase("o") ||
        	  type.equalsIgnoreCase("ou") ||
        	  type.equalsIgnoreCase("l") ||
        	  type.equalsIgnoreCase("st") ||
        	  type.equalsIgnoreCase("c") ||
        	  type.equalsIgnoreCase("dc")    )
          {
        	  parse.addElement(type + "=" +value);
	          part = new StringBuffer();
	          contains_Quote = false;
	          component_End= false;
          }
          else
          {
            	throw new Exception("IncorrectDnFormat");
          }
        }
      }
      return parse;
    }

    private static boolean isWhitespace(char c)
    {
	  return (c==' '|| c=='\t'|| c=='\r'|| c=='\n');
    }

	/**
	 * Given a notAfter date, convert that to the number of days past today
	 */
	public static int convertDateToDays(Date notAfter) throws Exception
	{
		// One day is the gap between now and Utils.daysFrom(now, 1), and the difference is divided
		// by it with truncation toward zero. With a 24-hour day, a notAfter 36 hours ahead gives
		// 1, and one 12 hours past gives 0 and is accepted. One 30 hours past gives -1 and throws
		// OCAAErrInvalidDate.
		Date now = new Date();
		long nowVal = now.getTime();
		Date tomorrow = Utils.daysFrom(now, 1);
		long tomorrowVal = tomorrow.getTime();
		long expiryVal = notAfter.getTime();
		long expiryDays = new Long((expiryVal - nowVal) / (tomorrowVal - nowVal)).intValue();

		// check for invalid date
		if (expiryDays < 0 )
			throw new Exception("OCAAErrInvalidDate");
		return (int) expiryDays;
	}

	/*
	 * Given the cert type it returns the default validity for that cert type in days.
	 *
	 *@param int cert Type
	 *@return String validity days, or null for other cert types
	 */
	public static String getDefaultValidity(int certType)
	{
		//SSL cert are valid for 10 years
		if (certType == 1)
		{
		    // 3650 is 10 × 365. Codes 1 and 4 are the values initCertParams gives to client and
		    // SMIMESigning; any other code returns null.
		    return Integer.toString(3650);
		}
		//S/Mime certs are valid for 2 years
		else if (certType == 4)
		{
		    return Integer.toString(730);
		}
		return null;
	}

	/*
	 * Given cert type and its cert usage sets the Key Usage Extension
	 * for the cert.
	 *
	 * @param int certType
	 * @param int certUsage
	 * @return KeyUsageExtension Object
	 */
	public static KeyUsageExtension getKeyUsageExt(int certType,
                                                   int certUsage)
	{
		debug("set KeyUsageExtension " + certType + " certUsage " + certUsage);
        int[] flag     = null;
        KeyUsageExtension keyUsageExt = null;
        boolean critFlag = false;

        // certType 1 or 2 (client, server) with usage 7–10 gets the set getCertType reports as
        // SSL/SMIME_ENCRYPTION; usage 4 or 5 gets its SMIME_SIGNING set. Any other pair leaves
        // flag null, and the extension is built from a null array with false.
        if(certType == 1 || certType == 2 )
        {
            if(certUsage == 8 || certUsage == 9 || certUsage == 10 || certUsage == 7)
            {
                flag = new int[] {DATA_ENCIPHERMENT,
                                  DIGITAL_SIGNATURE,
                                  KEY_AGREEMENT,
                                  DECIPHER_ONLY
                                  };
            }

            if(certUsage == 4 || certUsage == 5)
            flag = new int[] {DATA_ENCIPHERMENT,
                                  ENCIPHER_ONLY,
                                  DECIPHER_ONLY
                                 };
        }

        // Only certType 3 with usage 6 (ca, certSigning) gets the CA set, and only here is the
        // second argument true.
        if(certType == 3 && certUsage == 6)
        {
           flag = new int[] {DATA_ENCIPHERMENT,
                             KEY_CERT_SIGN,
                             KEY_ENCIPHERMENT,
                             DECIPHER_ONLY
                             };
           critFlag = true;
        }

		keyUsageExt = new KeyUsageExtension(flag, critFlag);
        return keyUsageExt;
	}

	/*
	 * Creates a Basic Constraint Extension for a cert.
	 *
	 * @param BigInteger pathLen
	 */
	public static BasicConstraintsExtension getBasicConstrainstsExt(BigInteger pathLen)
	{
		debug("set BasicConstraintsExtension " + pathLen);
        return new BasicConstraintsExtension(pathLen, true);
	}

	/*
	 * Creates a SubjectAltName for a cert.
	 * @param String email
	 * @return SubjectAltNameExtension
	 */
	public static SubjectAltNameExtension getSubjectAltNameExt(String email)
	{
		debug("set SubjectAltNameExtension");
        GeneralName subjectAltName = new GeneralName(GeneralName.Type.RFC822_NAME, email);
        SubjectAltNameExtension initializeGeneralName=
                               new SubjectAltNameExtension(subjectAltName, false);
        return initializeGeneralName;
	}

	/*
	 * init(initialize) hashtable to map cert usage names to their values.
	 *@param certUsages
	 */
	public static void initCertParams( Hashtable certUsages )
	{
        // Keys are case-sensitive, and existing entries with these keys are replaced. The numbers
        // are the certType and certUsage codes compared in getKeyUsageExt and getDefaultValidity.
        certUsages.put("client",new Integer(1));
        certUsages.put("server",new Integer(2));
        certUsages.put("ca",new Integer(3));
        certUsages.put("SMIMESigning",new Integer(4));
        certUsages.put("SMIMEEncryption",new Integer(7));
        certUsages.put("codeSigning",new Integer(5));
        certUsages.put("certSigning",new Integer(6));
		certUsages.put("SSLClient",new Integer(8));
		certUsages.put("SSLServer",new Integer(9));
		certUsages.put("SSL",new Integer(10));
	}

	/**
	 * Get the certificate Type from the Extensions
	 */
	public static String getCertType(X509 cert)
	{
	    // Extensions are examined in order, and the first KeyUsageExtension settles the result and
	    // ends the loop; with none the result stays NO_CERT_USAGE. Each flagArray index records
	    // one usage value, e.g. index 2 for DATA_ENCIPHERMENT and 7 for DECIPHER_ONLY.
	    Vector extTable = cert.getExtensions();
	    String certUsage = NO_CERT_USAGE;
	    boolean flagArray[];


	    for (int i = 0; i < extTable.size(); i++)
        {
            X509Extension xTable = (X509Extension)extTable.elementAt(i);
	        flagArray = new boolean[9];

            if (xTable instanceof KeyUsageExtension)
            {
                KeyUsageExtension keyTable = (KeyUsageExtension)xTable;

                if (keyTable.hasUsageFlag(ENCIPHER_ONLY))
                    flagArray[0] = true;

                if (keyTable.hasUsageFlag(CRL_SIGN ))
                    flagArray[1] = true;

                if (keyTable.hasUsageFlag(DATA_ENCIPHERMENT))
                    flagArray[2] = true;

                if (keyTable.hasUsageFlag(NON_REPUDIATION))
                    flagArray[3] = true;

                if (keyTable.hasUsageFlag(KEY_AGREEMENT))
                    flagArray[4] = true;

                if (keyTable.hasUsageFlag(KEY_CERT_SIGN))
                    flagArray[5] = true;

                if (keyTable.hasUsageFlag(DIGITAL_SIGNATURE))
                    flagArray[6] = true;

                if(keyTable.hasUsageFlag(DECIPHER_ONLY))
                    flagArray[7] = true;

                if (keyTable.hasUsageFlag(KEY_ENCIPHERMENT))
                    flagArray[8] = true;

                // check ssl certs first.
                if((flagArray[2] == true) && (flagArray[6] == true) && (flagArray[4] == true) && (flagArray[7] == true))
                {
	                certUsage = SSL_SMIME_CERT_TYPE;
	                break;
                }

                // check code signing/smime_signing
                if((flagArray[2] == true) && (flagArray[0] == true) && (flagArray[7]) == true)
                {
	                certUsage = SMIME_SIGNING_CODE_SIGNING_CERT_TYPE;
            	    break;
                }
                // check for CA cert
                if ((flagArray[5] == true) && (flagArray[2] == true) &&
                    (flagArray[8] == true) && (flagArray[7] == true))
                {
	                certUsage = CA_CERT_TYPE;
	                break;
                }
                // In all other cases
                certUsage = NO_CERT_USAGE;
                break;
            }

            if (xTable instanceof BasicConstraintsExtension)
            {
                    // check for CA cert
                if ((flagArray[5] == true) && (flagArray[2] == true) &&
                    (flagArray[8] == true) && (flagArray[7] == true))
                {
	                certUsage = CA_CERT_TYPE;
	                break;
                }
            }
        }
	    return certUsage;
	}

	/**
	 * Has an empty body, so the messages passed by the extension builders produce no output.
	 */
	public static void debug(String s)
	{
	}
}
