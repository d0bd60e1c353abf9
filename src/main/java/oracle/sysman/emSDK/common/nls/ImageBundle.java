/*
 * Maps image keys to file names through a locale-specific ResourceBundle named after a package and
 * facility, then loads and caches the images. All static getImageBundle overloads funnel into the
 * one taking a locale string, which parses the locale and creates or reuses a shared instance
 * under a lock on m_hBundles. getImage checks the static image cache first, loads the bundle
 * lazily on a miss, looks up the file name and loads the image through ImageUtils or through the
 * optional ImageLoader. setPackage reloads the bundle and moves the shared instance to the key for
 * its new package.
 */
package oracle.sysman.emSDK.common.nls;

import java.awt.Image;
import java.net.URL;
import java.util.Hashtable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import oracle.ewt.graphics.ImageUtils;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Hands out per-facility image bundles and caches the decoded images. Shared instances are kept in
 * a static table keyed by loader, locale, facility and package; images are cached per facility,
 * locale and package.
 */
public class ImageBundle {

    private static int IMG_CACHE_SIZE = 100;
    /**
     * Maps a facility/locale/package key to an inner Hashtable of resource key to Image; it is
     * static, so every instance with the same three values shares one inner table.
     */
    private static Hashtable img_cache = new Hashtable();

    private ResourceBundle m_bundle;
    private ImageLoader m_imgCont = null;
    private String m_package = "oracle.sysman.resources";
    private Locale m_locale = Locale.getDefault();
    private String m_facility;

    private static Hashtable m_hBundles = new Hashtable();
    private static String m_sDefPackage = "oracle.sysman.resources";
    private static String m_sSeparator = "/";
    /**
     * Read once when the class loads, so the static factories keep this default even if
     * Locale.getDefault() changes later, while the public constructors read the current default.
     */
    private static Locale m_defLocale = Locale.getDefault();

    public static ImageBundle getImageBundle(String sFacility) {
        return ImageBundle.getImageBundle(null, m_defLocale.toString(), sFacility, m_sDefPackage);
    }

    public static ImageBundle getImageBundle(ImageLoader imgCont, String sFacility) {
        return ImageBundle.getImageBundle(imgCont, m_defLocale.toString(), sFacility, m_sDefPackage);
    }

    public static ImageBundle getImageBundle(String sFacility, Locale locale) {
        // The Locale is turned back into a string and parsed again below; for example
        // Locale("fr","CA") gives "fr_CA", which splits into two tokens.
        return ImageBundle.getImageBundle(null, locale.toString(), sFacility, m_sDefPackage);
    }

    public static ImageBundle getImageBundle(String sFacility, String sLocale) {
        return ImageBundle.getImageBundle(null, sLocale, sFacility, m_sDefPackage);
    }

    public static ImageBundle getImageBundle(ImageLoader imgCont, Locale locale, String sFacility, String sPackage) {
        return ImageBundle.getImageBundle(imgCont, locale.toString(), sFacility, sPackage);
    }

    /**
     * The cache key is built from the raw locale string, but the Locale used is parsed from it.
     * "en_US" and "en_US_WIN" give distinct locales. A single-token string such as "en" gives a
     * language-only locale; a null falls back to the default locale while still getting its own
     * cache entry.
     */
    public static ImageBundle getImageBundle(ImageLoader imgCont, String sLocale, String sFacility, String sPackage) {
        StringBuffer sKey = new StringBuffer(50);
        // With no loader, locale "en_US", facility "Sys" and the default package, the key is
        // "null/en_US/Sys/oracle.sysman.resources", since appending a null object appends "null".
        sKey.append(imgCont).append(m_sSeparator).append(sLocale).append(m_sSeparator).append(sFacility).append(m_sSeparator).append(sPackage);

        Locale locale = m_defLocale;
        if (sLocale != null) {
            StringTokenizer tokenizer = new StringTokenizer(sLocale, "_");
            // StringTokenizer drops empty tokens, so "en__WIN" yields two tokens and WIN becomes
            // the country; four or more tokens leave the default locale.
            if (tokenizer.countTokens() == 3) {
                String language = tokenizer.nextToken();
                String country = tokenizer.nextToken();
                String variant = tokenizer.nextToken();
                locale = new Locale(language, country, variant);
            }
            else if (tokenizer.countTokens() == 2) {
                String language = tokenizer.nextToken();
                String country = tokenizer.nextToken();
                locale = new Locale(language, country);
            }
            else if (tokenizer.countTokens() == 1) {
                locale = new Locale(tokenizer.nextToken());
            }
        }

        ImageBundle imageBundle = null;
        synchronized (m_hBundles) { // Synchronise on the table during the check+creation, to avoid the creation of
            // multiple
            // bundles of the same combination
            imageBundle = (ImageBundle) m_hBundles.get(sKey.toString());
            if (imageBundle == null) {
                // For a non-default package the constructor loads the bundle at once, so a
                // MissingResourceException escapes here and nothing is stored; the nested lock on
                // m_hBundles in setPackage is reentrant, and the new instance is not yet in the
                // table, so no key is moved.
                imageBundle = new ImageBundle(imgCont, locale, sFacility, sPackage);
                m_hBundles.put(sKey.toString(), imageBundle);
            }
        }
        return imageBundle;
    }

    public ImageBundle(String sFacility) {
        this(Locale.getDefault(), sFacility);
    }

    public ImageBundle(ImageLoader imgCont, String sFacility) {
        this(imgCont, Locale.getDefault(), sFacility);
    }

    public ImageBundle(Locale locale, String sFacility) {
        this(null, locale, sFacility);
    }

    public ImageBundle(ImageLoader imgCont, Locale locale, String sFacility) {
        this.m_imgCont = imgCont;
        if (locale != null)
            m_locale = locale;
        m_facility = sFacility;
    }

    public ImageBundle(ImageLoader imgCont, Locale locale, String sFacility, String sPackage) {
        this(imgCont, locale, sFacility);
        // For the default package nothing loads here; the bundle is read lazily on the first
        // lookup.
        if (!m_sDefPackage.equals(sPackage))
            setPackage(sPackage);
    }

    private Image checkImageCache(String key) {
        Image img = null;
        // The image cache is keyed by facility, locale and package, not by loader.
        Hashtable ht = (Hashtable) img_cache.get(getImageCacheKey());
        if (ht != null) {
            img = (Image) ht.get(key);
        }
        return img;
    }

    private String getImageCacheKey() {
        // For example "Sys/en_US/oracle.sysman.resources".
        return m_facility + m_sSeparator + m_locale + m_sSeparator + m_package;
    }

    private void addToImageCache(String key, Image img) {
        Hashtable ht = (Hashtable) img_cache.get(getImageCacheKey());
        /* don't create cache per facility unless it's required */
        if (ht == null) {
            ht = new Hashtable();
            img_cache.put(getImageCacheKey(), ht);
        }
        ht.put(key, img);
    }

    public Image getImage(String key) {
        Image img = checkImageCache(key);
        if (img != null)
            return img;

        String sImgName = null;
        try {
            // loadBundle throws MissingResourceException when no bundle matches, which is caught
            // together with a missing key, so either case returns null.
            loadBundle(false);
            sImgName = m_bundle.getString(key);
        }
        catch (MissingResourceException e) {
            VxxtTRACE.out("Could not find resource: " + key);
            return null;
        }

        img = getImageFromString(sImgName);

        // Only non-null images are stored; with a loader the placeholder image is never null, so
        // it gets cached as well.
        if (img != null)
            addToImageCache(key, img);

        return img;
    }

    public Image getImageFromString(String sImgName) {
        // Without a loader the name resolves against this class through ImageUtils.
        if (m_imgCont == null)
            return ImageUtils.getImageResource(this.getClass(), sImgName);
        else
            return getImageFromString2(sImgName);
    }

    private Image getImageFromString2(String sImgName) {
        URL url;
        Image img = null;

        if (m_imgCont != null) {
            // Class.getResource resolves a name without a leading slash inside this class's
            // package directory, and one with a leading slash from the classpath root.
            url = this.getClass().getResource(sImgName);
            if (url != null)
                img = m_imgCont.getImage(url);
        }
        // Covers both a missing resource URL and a loader that returns null.
        if (img == null)
            img = ImageUtils.getNotLoadedImage();

        return img;
    }

    public String getImageFileName(String key) {
        String sImgFileName = null;
        try {
            // Same lookup as getImage, but returns only the file name, without loading or caching
            // an image.
            loadBundle(false);
            sImgFileName = m_bundle.getString(key);
        }
        catch (MissingResourceException e) {
            VxxtTRACE.out("Could not find resource: " + key);
            return null;
        }
        return sImgFileName;
    }

    public synchronized String getPackage() {
        return m_package;
    }

    /**
     * The keys rebuilt here follow the order used in getImageBundle. If this instance is in the
     * table under its old package, it is moved to the key for the new package.
     */
    public synchronized void setPackage(String sPackage) throws MissingResourceException {
        StringBuffer oldBundleName = new StringBuffer();
        // Captured before m_package changes, so it names the key the instance may be stored under
        // now.
        oldBundleName.append(m_imgCont).append(m_sSeparator).append(m_locale.toString()).append(m_sSeparator).append(m_facility).append(m_sSeparator).append(m_package);

        this.m_package = sPackage;
        // Forces getBundle for the new package name; a MissingResourceException reaches the caller
        // before the table is touched.
        loadBundle(true);

        synchronized (m_hBundles) {
            // Matches only when m_locale.toString() reproduces the locale string given to
            // getImageBundle and this exact instance is stored there; one registered under a null
            // locale string stays under its old key.
            if (m_hBundles.get(oldBundleName.toString()) == this) {
                m_hBundles.remove(oldBundleName.toString());
                m_hBundles.put(m_imgCont + m_sSeparator + m_locale.toString() + m_sSeparator + m_facility + m_sSeparator + m_package, this);
            }
        }
    }

    private void loadBundle(boolean isReload) {
        if (m_bundle == null || isReload) {
            // The default package with facility "Sys" gives "oracle.sysman.resources.SysImg", with
            // locale variants found by ResourceBundle's usual search.
            String sBundleName = m_package + "." + m_facility + "Img";
            m_bundle = ResourceBundle.getBundle(sBundleName, m_locale);

        }
    }

    private String getFacility() {
        return m_facility;
    }

    private Locale getLocale() {
        return m_locale;
    }

}
