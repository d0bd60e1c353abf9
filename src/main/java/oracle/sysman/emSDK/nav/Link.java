package oracle.sysman.emSDK.nav;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.cabo.style.CSSStyle;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;

/**
 * A <code>Link</code> represents a link entry in a navigator. It is not very useful
 * by itself. The main purpose of this class is to provide a storage location for all
 * the properties of a <code>Link</code> entry
 *
 *
 */
public class Link implements Cloneable {
    // This hashtable holds the properties of the link, such as name, text, destination and image.
    private Hashtable theData = new Hashtable(7);

    // used for internationalization
    private Locale locale;

    // inline style for this link
    private CSSStyle style = null;

    //This is a table to keep track of all the bundles used in i18n of the text.
    private static Hashtable s_bundletable = new Hashtable();

    public String getName() {
        return getProperty("name");
    }

    public void setName(String name) {
        setProperty("name", name);
    }

    /**
     * Sets the locale for internationalizing the link text
     */
    public void setLocale(Locale locale) {
      this.locale = locale;
    }

    public String getText() {
        String text = getProperty("text");
	// An explicitly set text wins; otherwise it is looked up from the resource bundle, and stays
	// null if either the bundle class or the text key is missing.
	if (text == null) {
            String bundleClass = getProperty("bundleClass");
            String textKey = getProperty("textKey");
            if (bundleClass != null && textKey != null) {
		ResourceBundle b;
		Locale l;
		l = (locale != null) ? locale : Locale.getDefault();
		// A missing bundle or key throws MissingResourceException. The bundle is kept in a shared
		// static table keyed by class name and locale, which grows with each new pair and is never
		// read in this class.
		b = ResourceBundle.getBundle(bundleClass, l);
		s_bundletable.put((bundleClass+"_"+l), b);
		text = b.getString(textKey);
            }
	}
        return text;
    }

    public void setText(String text) {
        setProperty("text", text);
    }

    public String getDestination() {
        return getProperty("destination");
    }

    public void setDestination(String destination) {
        setProperty("destination", destination);
    }

    public String getImage() {
        return getProperty("image");
    }

    public void setImage(String image) {
        setProperty("image", image);
    }

    //shortDesc actually shows up as the alt tag for the image.  This gets
    //read by text readers for accessibility.
    public String getShortDesc() {
        return getProperty("shortDesc");
    }

    public void setShortDesc(String s) {
        setProperty("shortDesc", s);
    }

    public boolean isSelected() {
        // Anything other than "true", ignoring case, including a missing value, counts as not
        // selected.
        return "true".equalsIgnoreCase(getProperty("selected"));
    }

    public void setSelected(boolean b) {
        if (b)
            setProperty("selected", "true");
        else
            setProperty("selected", "false");
    }

    public boolean isRendered() {
        String rendered = getProperty("rendered");
        // A link with no rendered property counts as rendered.
        return ((rendered == null) || "true".equalsIgnoreCase(rendered));
    }

    public void setRendered(boolean b) {
        if (b)
            setProperty("rendered", "true");
        else
            setProperty("rendered", "false");
    }

    /**
     * Returns the inline style for the rendered link
     */
    public CSSStyle getInlineStyle() 
    {
      return style;
    }

    /**
     * Sets the inline style of the rendered link
     */
    public void setInlineStyle(CSSStyle style)
    {
      this.style = style;
    }


    public String getProperty(String propertyName) {
        return (String) theData.get(propertyName);
    }

    public void setProperty(String propertyName, String property) {
        theData.put(propertyName, property);
    }

    public String removeProperty(String propertyName) {
            return (String) theData.remove(propertyName);
    }

    public DataObject toDataObject() {
        // The "rendered" value is handed over as a Boolean, so it goes into a copy
        // of theData to keep the String value in theData itself
        DataObject data = null;

        String rendered = (String) theData.get("rendered");
        if (rendered != null) {
            Hashtable newTable = (Hashtable) theData.clone();
            newTable.put("rendered", Boolean.valueOf(rendered));
            data = new DictionaryData(newTable);
        } else {
            // Without a rendered value the data object wraps a copy of theData as well, so the text
            // written below stays out of this link's own table.
            data = new DictionaryData((Hashtable) theData.clone());
        }

        // Store the text property under "text".
        ((DictionaryData)data).put("text", getText());

        return data;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer(100);

        Class cls = getClass();
        if (cls.equals((linkClass==null?(linkClass=loadClass("oracle.sysman.emSDK.nav.Link")):linkClass)))
            sb.append("Link");
        else
            sb.append(cls.getName());
        sb.append("[name=");
        sb.append(getProperty("name"));
        sb.append(",text=");
        sb.append(getText());
        sb.append(",destination=");
        sb.append(getProperty("destination"));
        sb.append(",image=");
        sb.append(getProperty("image"));
        sb.append(",selected=");
        sb.append(getProperty("selected"));
        sb.append(",rendered=");
        sb.append(getProperty("rendered"));

        for (Enumeration enumeration = theData.keys(); enumeration.hasMoreElements();) {
            String key = (String) enumeration.nextElement();
            // Keys are matched ignoring case, while selected and rendered are not skipped, so they
            // are written twice.
            if (key.equalsIgnoreCase("name") || key.equalsIgnoreCase("text")
                    || key.equalsIgnoreCase("destination") || key.equalsIgnoreCase("image")) {
                // skip name, text, destination and image; they are written above
                continue;
            }
            String value = (String) theData.get(key);
            sb.append(",");
            sb.append(key);
            sb.append("=");
            sb.append(value);
        }

        sb.append("]");

        return sb.toString();
    }

    public Object clone() {
            Link theClone = null;
            try {
                theClone = (Link) super.clone();
            } catch (CloneNotSupportedException e) {
                // cannot happen since Link implements Cloneable
            }

            // The property table is copied so setName on a clone leaves the original alone; the
            // values and the inline style are shared.
            theClone.theData = (Hashtable) theData.clone();
            return theClone;
    }

    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    static Class linkClass;
}
