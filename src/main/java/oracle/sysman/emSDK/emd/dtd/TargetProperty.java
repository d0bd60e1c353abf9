package oracle.sysman.emSDK.emd.dtd;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;
import oracle.sysman.util.crypt.Crypt;
import oracle.sysman.util.jdk.HostNameResolution;
import oracle.sysman.util.jdk.StringUtil;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 *  Bean class for Target/Property - represents a single property
 *
 * This class represents a single target property (as defined in the targets.xml DTD for the id property
 * for the target
 * <pre>
 * < ... Targets...>
 *   <Target NAME="..." ... >
 *     <....Prop/....>
 *     <Property .../>
 *     <Members .../>
 *     ......
 *   </Target>
 *   ...
 * </...Targets ...>
 * </pre>
 */
public class TargetProperty implements XmlPrintable, XmlParseable, Cloneable {
    /**
     * TAGNAME is the name of this DTD element.  It is used by the helper
     * classes XmlUtil, XmlParser, and XmlPrintWriter in order to know
     * what class instance to create when parsing, or how to print out
     * instances of this class.
     */
    static final String TAGNAME = "Property";

    /**
     * Logger shared by the targets classes; not used in the code shown here.
     */
    private static final Category m_log = Category.getInstance("emd.targets");
    
    static final String ATTR_NAME = "NAME";
    static final String ATTR_VALUE = "VALUE";
    static final String ATTR_ENCRYPTED = "ENCRYPTED";
    static final String ATTR_DYNAMIC = "IS_DYNAMIC";
    
    /**
     * Static, so every TargetProperty uses the same key. Whichever instance or caller set it last
     * decides how all properties are encrypted and decrypted.
     */
    private static String encryption_key = null;

    static {
       String HostName = new String(HostNameResolution.GetCanonicalHostName());
       if (HostName == null){
	 HostName = "Property";
       }
       // 1.5 should be kept fixed
       encryption_key = new String(new StringBuffer().append(HostName).append((HostName.length() * 1.5)).toString());
    }

    public static final int ENCRYPTID_NA = -1;
    public static final int ENCRYPTID_FALSE = 0;
    public static final int ENCRYPTID_TRUE = 1;
    static final String ENCRYPT_NA = "NA";
    static final String ENCRYPT_FALSE = "FALSE";
    static final String ENCRYPT_TRUE = "TRUE";
    public static final String ENCRYPTS[] = { ENCRYPT_NA, ENCRYPT_FALSE, ENCRYPT_TRUE };

    // attributes
    private String m_name = null;
    private String m_value = null;
    /**
     * NA means a plain property. FALSE means an encrypted property whose value is held in clear
     * text. TRUE means the value is still ciphertext.
     */
    private int m_encryptId = ENCRYPTID_NA;  // NA, false, true
    private boolean m_dynamic = false;
    private String m_type = null;
    private boolean m_autoEncrypt = true;
    

    /**
     * A null key leaves the shared static key unchanged. A non-null key replaces it for every
     * instance, not just this one.
     */
    public void setAutoEncrypt(boolean autoEnc, String encryptionKey) {
       m_autoEncrypt = autoEnc;
       if (encryptionKey != null) {
	 encryption_key = encryptionKey;
       }
    }
    
   public static void setEncryptionKey(String encryptionKey) {
        if (encryptionKey != null){
           encryption_key = encryptionKey;
        }
    }


    public TargetProperty() {

    } // TargetProperty

    public TargetProperty(String name, String value, String type) {
        m_name = name;
        m_value = value;
        m_type = type;
    }

    public TargetProperty(String name, String value) {
      this(name, value, null);
    }

    /**
     *  Called by XmlParser during parsing to hand us attributes.
     *  These will all be primitives
     *
     *  @see XmlParseable
     */
    public void init(Attributes atts) throws SAXException {
        String name = atts.getValue(ATTR_NAME);
        String value = atts.getValue(ATTR_VALUE);
        String encrypt = atts.getValue(ATTR_ENCRYPTED);
        setValue(name, value, encrypt);

        // Boolean.valueOf gives true only for "true" in any case. A missing attribute means not
        // dynamic.
        m_dynamic = Boolean.valueOf(atts.getValue(ATTR_DYNAMIC)).booleanValue();
    }

    /**
     *  Sets whether the property is encrypted
     *  @param  bEncrypt    true set as encypted
     *                      false set as ENCRYPTID_NA
     */
    public void setEncrypted(boolean bEncrypt) {
      // True maps to FALSE, not TRUE: the property counts as encrypted, but the value is held in
      // clear text. printXml then encrypts it on output.
      m_encryptId = (bEncrypt ? ENCRYPTID_FALSE : ENCRYPTID_NA);
    }

    public static int getEncryptId(String encrypt) {
        int encryptId = ENCRYPTID_NA;

        // Runs iter over -1..1 and indexes ENCRYPTS with iter+1, so ids and array slots stay
        // aligned. Matching ignores case. A null or unknown string gives NA.
        for (int iter = ENCRYPTID_NA; iter <= ENCRYPTID_TRUE; iter++) {
            if (ENCRYPTS[iter + 1].equalsIgnoreCase(encrypt)) {
                encryptId = iter;
                break;
            }

        }

        return encryptId;
    }

    /**
     *  This is used to set the value of the property.
     *  If encrypt is true the value is the encrypted value
     *  which will be decrypted and stored
     */
    void setValue(String name, String value, String encrypt)
          throws SAXException
    {
        // The encrypt id is set before the name is checked, so on a bad name this field is already
        // changed when the exception is thrown.
        m_encryptId = getEncryptId(encrypt);
        m_name = name;
        if ( (m_name == null) || (m_name.equals("")) ) {
          throw new SAXException("Invalid value for " + ATTR_NAME + " in " + TAGNAME);
        }
        // With auto-encrypt off, TRUE values are kept as ciphertext and printed back unchanged.
        if ( (m_encryptId == ENCRYPTID_TRUE) && (m_autoEncrypt == true))  {
           /*The term autoencrypt is confusing as what is actually meant is whether decryption is requested
	   */
          //decrypt the encrypted string and set it as value
           try {
               m_value = decryptValue(value);
               // After decryption the value is clear text but the property stays encrypted. FALSE
               // makes printXml encrypt it again on output.
               m_encryptId = ENCRYPTID_FALSE;
           } catch (RuntimeException r) {
               // Decryption failures are reported as SAXException, which TargetsHandler catches so
               // it can drop only this property.
               throw new SAXException("Can not decrypt value from targets.xml");
           }

        } else {
          m_value = value;
        }
    }

    /**
     *  This is used to get the value of the property.
     */
    public String getValue() {
        return m_value;
    }

    public boolean isDynamic() {
        return m_dynamic;
    }

    public String getType() {
        return m_type;
    }


    /**
     *  Sets that value of the property.
     */
    public void setValue(String value) {
        m_value = value;
    }

    public void setType(String type) {
        m_type = type;
    }

    /**
     * Returns whether the property is encrypted
     */
    public boolean isEncrypted() {
        return (m_encryptId != ENCRYPTID_NA);
    }

    /**
     *  Returns if the value is still held in encrypted form
     */

    public boolean isValueEncrypted() {
        return (m_encryptId == ENCRYPTID_TRUE);
    }

    public void setDynamic(boolean dynamic) {
	m_dynamic = dynamic;
    }

    /**
     *  Gets the property name
     */
    public String getName() {
        return m_name;
    }

    /**
     * Whether this property is uploaded; encrypted properties are not
     */
    public boolean needUpload() {
        // Any encrypted property, FALSE or TRUE, is excluded from upload.
        return !isEncrypted();
    }

    /**
     * Encrypt the given value.
     * @param value  Value to be encrypted.
     * @return Encypted value.
     */
    private String encryptValue(String value) {
       Crypt cryptContext = new Crypt();
       byte[] encryptedPasswordArray = cryptContext.encryptAsByteArray(value, encryption_key);
       String encryptedValue = StringUtil.byteArrayToAsciiString(encryptedPasswordArray);
       return encryptedValue;
    }

    /**
     * Decrypt the given value.
     * @param value  Value to be decrypted.
     * @return Decrypted value.
     */
    private String decryptValue(String value) {
        Crypt cryptContext = new Crypt();
	byte[] encrValArray = StringUtil.asciiStringToByteArray(value);
        byte[] decrValArray = cryptContext.decryptAsByteArray(encrValArray, encryption_key.getBytes());
        // The result is trimmed, so leading and trailing whitespace in a decrypted value is not
        // preserved.
        return (new String(decrValArray).trim());
    }

    /**
     *  @see XmlPrintable
     */
    public void printXml(XmlPrintWriter pw) {
        boolean shouldNotEncrypt = pw.shouldNotEncrypt();

        // Works on local copies, so printing never replaces the clear-text value held by this
        // object.
        String value = m_value;
        int encryptId = m_encryptId;

        // Only FALSE is encrypted here. TRUE values are already ciphertext and are written as-is.
        // When the writer asks for no encryption, the clear text is written with ENCRYPTED="FALSE"
        // and reads back the same way.
        if ( (m_encryptId == ENCRYPTID_FALSE) && !shouldNotEncrypt) {
           value = encryptValue(value);
           encryptId = ENCRYPTID_TRUE;
        }

        pw.printIndent();
        pw.print('<');
        pw.print(TAGNAME);
        pw.printAttr(ATTR_NAME, m_name);
        pw.printAttr(ATTR_VALUE, value, true);
        // Plain properties get no ENCRYPTED attribute, and that reads back as NA.
        if (encryptId != ENCRYPTID_NA) {
            pw.printAttr(ATTR_ENCRYPTED, ENCRYPTS[encryptId + 1]);
        }
        pw.printAttr(ATTR_DYNAMIC, m_dynamic, false);
        pw.println("/>");
    }

    public Object clone() throws CloneNotSupportedException {
        // All fields are strings or primitives, so the shallow copy shares no mutable state.
        return super.clone();
    }

} // TargetProperty
