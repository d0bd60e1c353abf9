package oracle.sysman.comm.ecm.trk;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.apache.log4j.Category;

/**
 * Defines a few utility functions and constants that can be used by tracking code.
 */
public class BaseTrackUtilities {

    /**
     * Logger used only to record resource keys that are missing from a bundle.
     */
    private static final Category s_log = Category.getInstance(BaseTrackUtilities.class.getName());

    public static final String PREFIX_FOR_LOGGING = "ECM: ";

    public static final String TIMESTAMP_PATTERN = "yyyy-MM-dd HH:mm:ss (z)";

    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own instance built from
     * TIMESTAMP_PATTERN.
     */
    private static ThreadLocal s_formatter =
        new ThreadLocal() {
            protected synchronized Object initialValue() {
                return new SimpleDateFormat(TIMESTAMP_PATTERN);
            }
        };

    /**
    This is string should _never_ appear legitemately in an _internal_ logical name.
    The only place where it appears is in internal ids that are used to put out necessary
    relations or references. This string is used to unambigously separate the different
    parts of the ID.
    Keep special characters out of here, even simple ones, like blanks, so that you don't
    fail on pattern checks, such as ATTRIBUTE_NAME.
    **/
    private static final String WIERD_STRING = "___!@#[{',.>)]}___";

    /**
    Returns the current time as a  JDBC timestamp type
    **/
    public static Timestamp getCurrentTimestamp() {
        return new Timestamp((new Date()).getTime());
    }
    /**
    Converts the string agrumento a Timestamp. The string must be formatted
    according to TIMESTAMP_PATTERN
    **/
    public static Timestamp convertStringToTS(String datetime) throws ParseException {
        return BaseTrackUtilities.convertStringToTS(datetime, null);
    }

    /**
     * Returns null for a null or empty string. If parsing fails and tz is given, the text after
     * the last " (" is replaced by "(tz)" and parsing is tried once more; if that also fails, the
     * first ParseException is rethrown.
     */
    public static Timestamp convertStringToTS(String timestamp, String tz) throws ParseException {
        Timestamp ts = null;
        if ( timestamp != null && timestamp.length() != 0 ) {
            try {
            ts = new Timestamp(((SimpleDateFormat) s_formatter.get()).parse(timestamp).getTime());
            }
            catch (ParseException e) {
            // retry with the passed time zone in place of the one in parentheses
            boolean isError = true;
            if ( tz != null && tz.length() > 0) {
                String datetime = timestamp;
                // For "2001-02-03 04:05:06 (XYZ)" with tz "UTC", this yields "2001-02-03 04:05:06
                // (UTC)"; without " (" the zone is simply appended.
                int index = datetime.lastIndexOf(" (");
                if (index != -1 ) {
                datetime = datetime.substring(0,index);
                }
                datetime = datetime + " (" + tz + ")";
                try {
                ts = new Timestamp(((SimpleDateFormat) s_formatter.get()).parse(datetime).getTime());
                isError = false;
                }
                catch (Throwable t) {
                }
            }

            if (isError)
                throw e;
            }
        }
        return ts;
    }
    /**
    Converts the passed timestamp TS to string.
    **/
    public static String convertTSToString(Timestamp ts) {
        // Null gives an empty string, not "null", so callers can concatenate the result directly.
        if (ts != null)
            return ((SimpleDateFormat) s_formatter.get()).format(ts);
        else
            return "";
    }
    /**
    Return the number of milliseconds elapsed since the passed timestamp argument.
    **/
    public static long elapsedTimeSince(Timestamp since) {
        // Timestamp.getTime() already holds the milliseconds of its nanos. A null argument
        // throws NullPointerException.
        return (new Date()).getTime() - since.getTime();
    }
    /**
    Converts the Date arg to a Timestamp.
    **/
    public static Timestamp convertDateToTS(Date date) {
        return new Timestamp(date.getTime());
    }
    /**
    Convenience method used to produce a consistent object descriptipn.  It will dump out any
    data that is contained in an array.  Each array is of the structure (List Name, List | Single Object).
    List Name is used as a label to output the list contents.  If Single OBject is not a collection, then it's
    treated like a child of its own.
    **/
    public static String buildObjectDescription(ObjectDescriptionBuilderInterface obj) {
        // Each list entry is an Object[] of two elements, a label and a value; null entries,
        // labels and values are skipped, and values of any other type print only their label.
        if( obj == null ) {
            return "";
        }
        StringBuffer result = new StringBuffer();

        String shortDescription = obj.shortObjectDescription();

        if( shortDescription != null ) result.append(shortDescription + "\n");

        ArrayList children = obj.objectDescriptionLists();
        if( children == null ) {
            return result.toString();
        }

        int num = children.size();
        for( int i = 0; i < num; i ++ ) {
            Object[] child = (Object[]) children.get(i);
            if( child == null ) {
                continue;
            }

            if( child[0] != null )
                result.append((String) child[0] + ":\n");

            if( child[1] != null ) {
                if( child[1] instanceof Collection ) {
                    result.append(BaseTrackUtilities.buildChildCollectionDescription((Collection) child[1]));
                    result.append("\n");
                } else if( child[1] instanceof Map ) {
                    // Only the map's values are described; keys are not printed.
                    Collection collection = ((Map)child[1]).values();
                    result.append(BaseTrackUtilities.buildChildCollectionDescription(collection));
                    result.append("\n");
                } else if( child[1] instanceof ObjectDescriptionBuilderInterface ) {
                    result.append(((ObjectDescriptionBuilderInterface) child[1]).shortObjectDescription());
                    result.append("\n");
                }
            }
        }

        return result.toString();
    }
    /**
    Convenience method used to produce a consistent collection of object description.  It will dump out any
    data that is contained in the passed collection.
    **/
    public static String buildChildCollectionDescription(Collection collection) {
        StringBuffer result = new StringBuffer();

        if ( collection == null )
            return "";

        // The index counts only null and described elements; String elements are printed without
        // an index and do not advance it.
        Iterator iter = collection.iterator();
        int index = 0;
        while (iter.hasNext()) {
            Object elem =  iter.next();
            if ( elem == null ) {
            result.append((index++)+": "+ "null" + "\n" );
            }
            else if( elem instanceof ObjectDescriptionBuilderInterface ){
                result.append((index++)+": ");
                // The element is tested and cast as ObjectDescriptionBuilderInterface.
                result.append(((ObjectDescriptionBuilderInterface)elem).shortObjectDescription());
            result.append( "\n" );
            }
            else if( elem instanceof String ){
            result.append((String)elem+ "\n" );
            }
            else {
            result.append((index++)+": neither a ObjectDescriptionBuilderInterface, nor a String object\n");
            }

        }

        return result.toString();
    }
    /**
    Returns the platform-specific line separator.
    **/
    public static String getLineSeparator() {
        String lineSeparator = null;
        try {
        lineSeparator = System.getProperty("line.separator");
        }
        catch (Throwable t) {
        // no exceptions possible, but just in case,
        // return platform-independent value
        return "\n";
        }
        if (lineSeparator != null)
        return lineSeparator;
        else
        return "\n";
    }
    /**
    Returns the stack trace for the passed Throwable object, as generated by a
    call to <tt>printStackTrace()</tt> on the object. The returned string can
    be safely treated as a printable string.
    <p>
    If the stack trace cannot be generated, an empty string is returned
    **/
    public static String getStackTrace( Throwable t ) {
    // Any failure while printing leaves stackTrace null, and an empty string is returned instead.
    String stackTrace = null;

    try {
        StringWriter sw = new StringWriter();
        if (t != null) {
        t.printStackTrace(new PrintWriter(sw));
        }
        else {
        // no throwable given: print the stack trace of the current call
        Exception e = new Exception();
        e.printStackTrace(new PrintWriter(sw));
        }
        sw.close();
        stackTrace = sw.toString();
    }
    catch (Throwable e) {
    }

    return (stackTrace != null) ? stackTrace : "";
    }
    /**
    Returns a string that contains the passed exception's/error's exception message,  and
    the stack trace for the passed Exception/Error object, as generated
    by a call to <tt>printStackTrace()</tt>.
    <p>
    If neither a message nor a stack trace cannot be generated, an empty
    string is returned.
    **/
    public static String getMessageAndStackTrace( Throwable t ) {
    String message = ( t == null ) ? null : t.getMessage();
    String trace = getStackTrace( t );

    // Only a null message together with a blank trace gives an empty result; a non-null message is
    // followed by two line separators before the trace.
    if ( message == null && trace.trim().length() == 0 )
        return "";

    String lineSeparator = getLineSeparator();

    return ((message != null)
        ? (message+lineSeparator+lineSeparator)
        : "")
        +trace;
    }
    /**
    Constructs a human-readable and machine-interpretable ID from a home
    index, a name and a version.
    **/
    public static String generateId(int homekey, String name, String version) {
    // The separator keeps the three parts distinguishable, as long as name and version never
    // contain WIERD_STRING themselves.
    return new StringBuffer()
        .append(homekey)
        .append( WIERD_STRING )
        .append( name )
        .append( WIERD_STRING )
        .append( version )
        .toString();
    }

    public static ResourceBundle getBaseTrkMsgBundle() {
        return ResourceBundle.getBundle( BaseTrackResourceBundle.class.getName(), Locale.getDefault());
    }

    public static String formatMessage( String message, Object[] argsOptional) {
        // Single quotes and braces in message follow MessageFormat rules.
        return MessageFormat.format(message, argsOptional);
    }

    public static final String getMessage(ResourceBundle bundle, String bundleKey) {
    String res = null;
    try {
        res = bundle.getString(bundleKey);
    }
    catch (MissingResourceException me) {
        s_log.debug("Resource bundle problem fetching " + bundleKey, me);
        // A missing key falls back to the key itself, so the caller always gets non-null text.
        return bundleKey;
    }

    return res;
    }

    public static final String formatMessage(ResourceBundle bundle, String bundleKey, Object[] args) {
    String msg = getMessage(bundle, bundleKey);
    // Without arguments the text is returned unformatted, so MessageFormat quoting rules do not
    // apply to it.
    if (null != args && args.length > 0)
        return MessageFormat.format(msg, args);

    return msg;
    }
}
