package oracle.sysman.emSDK.common.nls;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.sysman.vxx.VxxLocale;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Abstracts the interface and functionality of the java resource bundle mechanism.
 * <p>
 * 
 * @see java.util.ResourceBundle
 */

public class MessageBundle {

	private ResourceBundle m_resBundle;
	private Locale m_locale = null;
	private String m_sPackage = "oracle.sysman.resources";
	private String m_sFacility;

	private static Hashtable m_hBundles = new Hashtable();
	private static String m_sDefPackage = "oracle.sysman.resources";
	private static String m_sSeparator = "/";

	public static MessageBundle getMessageBundle(String sFacility) {
		return getMessageBundle(sFacility, Locale.getDefault(), m_sDefPackage);
	}

	public static MessageBundle getMessageBundle(String sFacility, String sLocale) {
		return getMessageBundle(sFacility, VxxLocale.getLocale(sLocale), m_sDefPackage);
	}

	public static MessageBundle getMessageBundle(String sFacility, String sLocale, String sPackage) {
		return getMessageBundle(sFacility, VxxLocale.getLocale(sLocale), sPackage);
	}

	public static MessageBundle getMessageBundle(String sFacility, Locale locale) {
		return getMessageBundle(sFacility, locale, m_sDefPackage);
	}

	/**
	 * A null locale throws here, when locale.toString() is called. A constructor called directly
	 * with a null locale uses the default locale instead.
	 */
	public static MessageBundle getMessageBundle(String sFacility, Locale locale, String sPackage) {
		StringBuffer sKey = new StringBuffer(50);
		sKey.append(sFacility).append(m_sSeparator).append(locale.toString()).append(m_sSeparator).append(sPackage);

		MessageBundle msgBundle = null;
		// Lookup and creation run under the table lock, so each key maps to exactly one instance.
		synchronized (m_hBundles) { // Synchronize on the table, to avoid the creation of multiple bundles of the same
									// combination
			msgBundle = (MessageBundle) m_hBundles.get(sKey.toString());
			if (msgBundle == null) {
				msgBundle = new MessageBundle(sFacility, locale, sPackage);
				m_hBundles.put(sKey.toString(), msgBundle);
			}
		}
		return msgBundle;
	}

	/**
	 * Constructor - creates a bundle for the given facility in the default locale and the default package. The
	 * location of the package will be "relative" to the class path by which the application was invoked.
	 * 
	 * @param sFacility
	 *            The facility, for which the resource bundle for the facility prefix is to be returned.
	 * @see #setPackage
	 */
	public MessageBundle(String sFacility) {
		this(sFacility, Locale.getDefault());
	}

	/**
	 * Constructor - This method sets the resource bundle to the specifically set parameters and as specified; when
	 * not-qualified, us the defaults.
	 * 
	 * @param sFacility
	 *            The facility, for which the resource bundle for the facility prefix is to be returned.
	 * @param locale
	 *            The locale for which the resource bundle needs to be returned. For more information on the locales
	 *            look into the JDK documentation.
	 * @see java.util.Locale
	 */
	public MessageBundle(String sFacility, Locale locale) {
		if (locale != null)
			m_locale = locale;
		else
			m_locale = Locale.getDefault();

		m_sFacility = sFacility;
	}

	/**
	 * Only a non-default package is loaded eagerly, so a missing resource surfaces here as
	 * MissingResourceException.
	 */
	public MessageBundle(String sFacility, Locale locale, String sPackage) {
		this(sFacility, locale);
		if (!m_sDefPackage.equals(sPackage))
			setPackage(sPackage);
	}

	/**
	 * Constructor - This method sets the resource bundle to the specifically set parameters and as specified; when
	 * not-qualified, us the defaults.
	 * 
	 * @param sFacility
	 *            The facility, for which the resource bundle for the facility prefix is to be returned;
	 * @param sLocale
	 *            A string denoting the locale to be matched when looking for the resource bundle. For more information
	 *            on the locales look into the JDK documentation.
	 * @see java.util.Locale
	 */
	public MessageBundle(String sFacility, String sLocale) {
		this(sFacility, VxxLocale.getLocale(sLocale));
	}

	/**
	 * Constructor - This method sets the resource bundle to the specifically set parameters and as specified; when
	 * not-qualified, us the defaults.
	 * 
	 * @param sFacility
	 *            The facility, for which the resource bundle for the facility prefix is to be returned;
	 * @param sLocale
	 *            A string denoting the locale to be matched when looking for the resource bundle. For more information
	 *            on the locales look into the JDK documentation;
	 * @param sPackage
	 *            The name of the package the resource file resides in. The location of the package will be "relative"
	 *            to the class path by which the application was invoked.
	 * @see java.util.Locale
	 */
	public MessageBundle(String sFacility, String sLocale, String sPackage) {
		this(sFacility, sLocale);
		if (!m_sDefPackage.equals(sPackage))
			setPackage(sPackage);
	}

	public MessageBundle(Locale locale, String sFacility) {
		this(sFacility, locale);
	}

	/**
	 * Builds the code from the upper-cased facility, for example facility "db" and key "101" give
	 * "DB-101". A null facility throws NullPointerException.
	 */
	public String getCode(String key) {
		StringBuffer code = new StringBuffer();

		code.append(getFacility().toUpperCase());
		code.append("-");
		code.append(key);
		return code.toString();
	}

	public String getMessage(String key) {
		return getMessage(key, false);
	}

	/**
	 * A missing key yields the text "<null>" rather than an exception. With withCode the result
	 * reads, for example, "DB-101 : text".
	 */
	public String getMessage(String key, boolean withCode) {
		String sMessage = null;

		try {
			sMessage = getMyBundle().getString(key);
		}
		catch (MissingResourceException e) {
			sMessage = "<null>";
			VxxtTRACE.out("MessageBundle.getMessage() failed to load the string " + getCode(key));
		}

		if (!withCode)
			return sMessage;
		else {
			StringBuffer msgBuffer = new StringBuffer();
			msgBuffer.append(getCode(key));
			msgBuffer.append(" : ");
			msgBuffer.append(sMessage);
			return msgBuffer.toString();
		}
	}

	/**
	 * The text, including any "DB-101 : " prefix, goes through MessageFormat. Single quotes and
	 * braces in the message follow MessageFormat rules.
	 */
	public String getMessage(String key, boolean withCode, Object[] args) {
		return MessageFormat.format(getMessage(key, withCode), args);
	}

	public synchronized String getPackage() {
		return m_sPackage;
	}

	/**
	 * This key matches the getMessageBundle order of facility, locale, package. If this instance is
	 * in the table under its old package, it is moved to the key for the new package.
	 */
	public synchronized void setPackage(String sPackage) throws MissingResourceException {
		StringBuffer oldBundleName = new StringBuffer();
		oldBundleName.append(getFacility()).append("/").append(m_locale.toString()).append("/").append(m_sPackage);

		m_sPackage = sPackage;
		// If the reload throws, m_sPackage has already been changed.
		loadBundle(true);

		synchronized (m_hBundles) {
			if (m_hBundles.get(oldBundleName.toString()) == this) {
				m_hBundles.remove(oldBundleName.toString());
				m_hBundles.put(getFacility() + "/" + m_locale.toString() + "/" + m_sPackage, this);
			}
		}
	}

	/**
	 * Loads "<package>.<facility>Msg" on first use or when forced.
	 */
	private void loadBundle(boolean isReload) {
		if (m_resBundle == null || isReload) {
			String sBundleName = m_sPackage + "." + getFacility() + "Msg";
			m_resBundle = ResourceBundle.getBundle(sBundleName, getLocale());
		}
	}

	private String getFacility() {
		return m_sFacility;
	}

	private Locale getLocale() {
		return m_locale;
	}

	/**
	 * Thread-safe sequentialized access to the actual resource bundle object.
	 */
	private synchronized ResourceBundle getMyBundle() {
		// refer to "loadBundle"
		loadBundle(false);
		return m_resBundle;
	}

}
