/*
 * Turns a distinguished name string such as "CN=a, O=b, C=c" into an X500Name. parse splits the
 * text on unquoted commas or semicolons and checks each piece for an allowed type and a non-empty
 * value. getX500Name then looks each type up in the attr_types array and takes the ASN.1 string
 * tag from asn1_type and the OID from pkix_type at the same index. The three arrays are parallel,
 * so an entry added or moved in one must be matched in the others.
 */
package oracle.sysman.eml.sec;

import com.phaos.ASN1.ASN1ObjectID;
import com.phaos.ASN1.ASN1String;
import com.phaos.cert.PKIX;
import com.phaos.cert.X500Name;

import java.util.Vector;

/**
 *
 * X500DistinguishedName class stores name parameters values, which are used
 * in generating x.500 dn instances.
 */
public class X500DistinguishedName 
{

	// ASN.1 string tags: 22 = IA5String, 19 = PrintableString, 20 = T61String
	public static int[] asn1_type = 
			new int[]
			{
				22, 19, 19, 19,
				20, 19, 20, 22
			};

        /** DN fields */
    
	public static ASN1ObjectID[] pkix_type = 
			new ASN1ObjectID[]
			{
				PKIX.id_domainComponent, PKIX.id_at_countryName, PKIX.id_at_stateOrProvinceName,
				PKIX.id_at_localityName, PKIX.id_at_organizationName, PKIX.id_at_organizationalUnitName,
				PKIX.id_at_commonName, PKIX.emailAddress
			};
	/**
	 * Message-key names in the same slot order as attr_types; in this file only its length is
	 * read, to size the lookup loop.
	 */
	public static String[] attr_type = 
			new String[]
			{ 
                                "OCAAMsgDC",
                                "OCAAMsgC",
                                "OCAAMsgST",
                                "OCAAMsgLoc",
                                "OCAAMsgON",
                                "OCAAMsgOU",
                                "OCAAMsgCN",
                                "OCAAMsgEmail" 
			};

       /**
        * Attribute names matched case-insensitively against each parsed type; slot i pairs with
        * asn1_type[i] and pkix_type[i], so "C" at slot 1 gets tag 19 and countryName.
        */
       public static String[] attr_types = 
           new String[]
           {
               X500StringUtility.DOMAIN,
               X500StringUtility.COUNTRY_NAME,
               X500StringUtility.STATE_NAME,
               X500StringUtility.LOCAL_NAME,
               X500StringUtility.OCA_ORG_NAME,
               X500StringUtility.OCA_ORG_UNIT,
               X500StringUtility.COMMON_NAME,
               X500StringUtility.OCA_EMAIL              
           };
                
	/**
	 * Eight, the number of supported attribute types; it assumes all the parallel arrays have this
	 * same length.
	 */
	public static int MAX_NUM_ATTRS = attr_type.length;



	private static final int DATA_ENCIPHERMENT = 0;
	private static final int DECIPHER_ONLY = 1;
	private static final int DIGITAL_SIGNATURE = 2;
	private static final int ENCIPHER_ONLY = 3;
	private static final int KEY_AGREEMENT = 4;
	private static final int KEY_CERT_SIGN = 5;
	private static final int KEY_ENCIPHERMENT = 6;
	private static final int NON_REPUDIATION = 7;
	private static final int CRL_SIGN = 8;
	private static final String SSL_SMIME_CERT_TYPE = "SSL/SMIME_ENCRYPTION";
	private static final String SMIME_SIGNING_CODE_SIGNING_CERT_TYPE = "SMIME_SIGNING";
	private static final String CA_CERT_TYPE = "CERT SIGNING/CRL SIGNING";
	private static final String NO_CERT_USAGE = "NO_CERT_USAGE";

	/**
	 * Components are added from the last RDN to the first. For example "CN=host, O=Org, C=US" adds
	 * C=US first with tag 19, then O=Org with tag 20, then CN=host with tag 20.
	 */
	public static X500Name getX500Name(String dn) throws Exception
	{

		X500Name x500Name = new X500Name();	

		Vector arrayComps = null;

		arrayComps = parse(dn);
		
       	 	ASN1String asn1Str = null;	    
		int size = arrayComps.size();

                String rdnStr = null;
                String type = null;
                String valueStr = null;
                int index = 0;

		for(int k=size-1; k>=0; k--)
		{
			rdnStr = ((String)arrayComps.elementAt(k)).trim();
                        index = rdnStr.indexOf("=");
                        // parse has already rebuilt each entry as "type=value" with both sides
                        // trimmed, so the first '=' splits type from value.
                        type = rdnStr.substring(0, index);
                        valueStr = rdnStr.substring(index+1);

                        boolean found = false;
                        for(int i=0; i<MAX_NUM_ATTRS; i++) {
                            if(type.equalsIgnoreCase( attr_types[i])) 
                            {
                                found = true;

                        	asn1Str = new ASN1String(valueStr, asn1_type[i]);
                        	x500Name.addComponent(pkix_type[i], asn1Str);

				break;
                            }                      
			}

			// A type matching none of the eight attr_types names aborts the whole conversion.
			if(!found) {
				throw new Exception(type + " type is not supported");
			}
		}

		return x500Name;
	
	}

	/**
	 * Splits a DN into "type=value" strings in written order. Empty or whitespace-only input
	 * returns null instead of a list.
	 */
	private static Vector parse(String s) throws Exception 
	{
		boolean allWhitespace = true;
		int size = s.length();
		for (int j = 0; j < size; j++) {
	    		if (!isWhitespace(s.charAt(j))) {
				allWhitespace = false;
				break;
			} 
     		}

     		if (allWhitespace) {
	    		return null;
     		}
    
     		StringBuffer r = new StringBuffer();
     		boolean quoting = false;
     		boolean foundRDN = false;
     		int i = 0;
     		int k = 0;
		Vector comps = new Vector();

     		while (i < s.length()) {
	    		char c = s.charAt(i);

	    		// The quote character is kept in the value and flips quoting, so 'O="A, B", C=US'
	    		// yields the entries O="A, B" and C=US.
	    		if (c == '"')  {
				quoting = !quoting;		
				r.append(c);
			} else if (c == ',' || c == ';') {
				if (quoting)
				{
		    			// If it is a quote pattern, we'll just add the comma or semicolon.
		    			r.append(c);
				}
				else
		    			foundRDN = true;
			}
			else if (c == '\\')  {
				// A backslash and the character after it are copied together, so an escaped comma
				// or quote neither ends the RDN nor toggles quoting.
				r.append(c);
				c = s.charAt(++i);
				r.append(c);
			}
			else
			{
				r.append(c);
			}
			i++;
		

			// An RDN ends at an unquoted separator, which is not copied, or at the end of the
			// input.
			if (foundRDN || i == s.length())
			{
		    		String rdn = r.toString();

		    		k = rdn.indexOf("=");

		    		if (k == -1) {
					throw new Exception("IncorrectDnFormat");
				}
		    
				String att = rdn.substring(0,k).trim();
				String value = rdn.substring(k+1, rdn.length()).trim();

				if(value==null || value.length()==0)
				{
					throw new Exception("IncorrectDnFormat");
				}

				// Only these eight short names are accepted, in any case; any other type, a
				// missing '=' or an empty value throws IncorrectDnFormat.
				if(att.equalsIgnoreCase("cn") || att.equalsIgnoreCase("email") || 
					att.equalsIgnoreCase("o") || att.equalsIgnoreCase("ou") ||
					att.equalsIgnoreCase("l") || att.equalsIgnoreCase("st") ||
					att.equalsIgnoreCase("c") || att.equalsIgnoreCase("dc"))
				{
					// Rebuilds the entry from the trimmed parts, so " cn = host " becomes
					// "cn=host", then resets the buffer and flags for the next RDN.
					rdn = att + "=" + value;
        				comps.addElement(rdn);
					r = new StringBuffer();
					quoting = false;
					foundRDN = false;
				}
				else
				{
					throw new Exception("IncorrectDnFormat");
				}
			}
     		}
    
     		return comps;
	}

	/**
	 * Only space, tab, carriage return and newline count here, and this test is used only for the
	 * all-whitespace check.
	 */
	private static boolean isWhitespace(char c) 
	{
		return (c == ' ' || c == '\t' || c == '\r' || c == '\n');
	}
}
