/*
 * Shared constants and one SQL helper for the event package. It holds column size limits, open and
 * close status values, and numeric event codes grouped by hundreds: history and acknowledgement in
 * the 100s, target registration states in the 200s, up and down states in the 300s, and
 * acknowledgement consequences in the 400s. It also holds operation codes kept as strings and a
 * matching pair of Oracle and Java date formats. getIdList turns an id array into an IN predicate
 * that is split at MAXITEMS values per list.
 */
package oracle.sysman.vde;

import java.text.SimpleDateFormat;

public class Vde {
    
    public static final int MAX_TEST_OUTPUT_COLUMN_SIZE = 1333;
    public static final int MAX_ERROR_MSG_COLUMN_SIZE = 1333;
    /**
     * Largest number of values put in one IN (...) list, both by getIdList and by
     * VdeAcknowledgeOccurrencesCmd; longer id sets are split into several lists joined with OR.
     */
    public static final int MAXITEMS = 254;
    public static final int STATUS_OPEN = 1;
    public static final int STATUS_CLOSE = 0;
    public static final int EVENT_TO_HISTORY = 100;
    public static final int EVENT_ASSIGNEE_CHANGE                  = 101;
    public static final int EVENT_CLEAR_HISTORY                    = 102;
    public static final int EVENT_ACKNOWLEDGE		           = 103;
    public static final int EVENT_LIBRARYCHANGE                    = 104;
    public static final int EVENT_LIBRARIES_REMOVED                = 105;// EVENT LIBRARY CHANGE

    /**
     * The pending, succeed and failed codes run in sequence for registration (204-206),
     * deregistration (207-209) and modification (210-212).
     */
    public static final int EVENT_TARGET_NONE                      = 203;
    public static final int EVENT_TARGET_REGISTRATION_PENDING      = 204;
    public static final int EVENT_TARGET_REGISTRATION_SUCCEED      = 205;
    public static final int EVENT_TARGET_REGISTRATION_FAILED       = 206;
    public static final int EVENT_TARGET_DEREGISTRATION_PENDING    = 207;
    public static final int EVENT_TARGET_DEREGISTRATION_SUCCEED    = 208;
    public static final int EVENT_TARGET_DEREGISTRATION_FAILED     = 209;
    public static final int EVENT_TARGET_MODIFICATION_PENDING      = 210;
    public static final int EVENT_TARGET_MODIFICATION_SUCCEED      = 211;
    public static final int EVENT_TARGET_MODIFICATION_FAILED       = 212;

    public static final int EVENT_NODE_UP		           = 302;
    public static final int EVENT_NODE_DOWN		           = 303;
    public static final int EVENT_TARGET_UP                        = 304;
    public static final int EVENT_TARGET_DOWN		           = 305;
    public static final int EVENT_TARGET_UNKNOWN 		   = 306;

    // Consequences of Acks (Not related to severity of acked event, hence ref as event)
    public static final int EVENT_SEVERITY_ACK_WARNING		   = 400;
    public static final int EVENT_SEVERITY_ACK_ALERT               = 401;
    public static final int EVENT_ACK_NODE_DOWN			   = 402;
    public static final int EVENT_SEVERITY_ACK_ERROR                = 403;

    static final String REGISTER_EVENT_OP                    = "1";
    static final String DEREGISTER_EVENT_OP                  = "2";
    static final String MODIFY_EVENT_OP                      = "3";
    static final String TRY_REMOVE_EVENT_OP                  = "5";
    static final String CHECK_NODE_UPDOWN_OP                 = "9";
    static final String NODE_UPDOWN_OP                       = "10";
    static final String EVENT_UPDOWN_OP                      = "11";
    static final String CLEAR_HISTORY_OP                     = "12";


    public static final int  NOTIFICATION_STATUS_FAILED     = 0;
    public static final int  NOTIFICATION_STATUS_SUCCESS    = 1;

    /**
     * Oracle date mask for the same layout as DATE_FORMAT_STRING below: DD, MON, YYYY, HH12, MI,
     * SS and PM line up with dd, MMM, yyyy, hh, mm, ss and a.
     */
    static final String DATE_BIND_PARAMETER = "DD-MON-YYYY HH12:MI:SS PM";
    
    static final String DATE_FORMAT_STRING =  "dd-MMM-yyyy hh:mm:ss a";
    /**
     * One instance shared across the package; its month abbreviations come from the JVM default
     * locale.
     */
    static SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT_STRING);

    /**
     * Builds "col IN (...)" text with at most MAXITEMS ids per list, so 300 ids give "col IN (254
     * ids) OR col IN (46 ids)". Returns an empty string for an empty array and throws
     * NullPointerException for null. The result has no outer parentheses, so a caller joining it
     * with AND must wrap it.
     */
    static String getIdList(int[] ids, String columnName) {
        if (ids.length <= 0)
            return "";

        StringBuffer sb = new StringBuffer(columnName);
        sb.append(" IN (");

        int counter = 0;
        int chunkCounter = 0;

        // Split the list into IN clauses of at most MAXITEMS entries each
        while (counter < ids.length) {
            chunkCounter = 0;
            // A comma is written only between entries inside one list, never before the first.
            while (counter < ids.length && chunkCounter < MAXITEMS) {
                if (chunkCounter != 0)
                    sb.append(",");
                sb.append(ids[counter]);
                counter++;
                chunkCounter++;
            }
            sb.append(")");
            // A new list is opened only while ids remain, so the text never ends with an empty IN
            // ().
            if (counter < ids.length) {
                sb.append(" OR ");
                sb.append(columnName);
                sb.append(" IN (");
            }
        }
        
        return sb.toString();
    }
}
