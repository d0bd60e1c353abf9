package oracle.sysman.eml.chronos.data;

import java.text.CharacterIterator;
import java.text.StringCharacterIterator;
import java.util.ArrayList;

import org.apache.log4j.Category;

/**
 * Class to format outgoing messages from the server for the script
 * recorder/player. This class has no members but only some utility functions.  
 */

public class TxnRecorderUtil {
    // Logging info
    private static final Category m_log =  Category.getInstance("console.csm.target");

    public static final String ERROR = "error";
    public static final String START_DATA = "START_TXN_DATA|";
    public static final String END_DATA = "END_TXN_DATA";
    
    /* Constants that identify the name-value pairs in the message string */
    
    public static final String TGT_NAME = "target";    
    public static final String TGT_TYPE = "type";
    public static final String EQUAL_SIGN = "=";   
    public static final String SEPARATOR = "|"; 
    /**
     * SEP_CHAR must stay equal to SEPARATOR, since encodeSeparator() escapes the character that
     * formatField() then uses to end each pair.
     */
    private static final char SEP_CHAR = '|';   // Separator character
    /**
     * The escape relies on "%" being doubled: a literal "%01" in text becomes "%%01", so a decoder
     * can tell it apart from an escaped "|".
     */
    private static final String SEP_REPRES = "%01"; // Special representation to use if separator comes up in normal text
        
    public static final String TXN_NAME = "name";
    public static final String TXN_ID = "id";
    public static final String URL = "url";
    public static final String REQ_MODE = "mod";
    public static final String HEADER = "hdr";
    public static final String POSTDATA = "pd";
    public static final String TGT_FRAME = "frm";
    public static final String ANC_HINT = "anhi";
    public static final String HIDD_HINT = "hihi";
    
    public static final String RECORDING_MATCH = "rm";
    public static final String VERSION = "vers";
    public static final String SESSION_ID = "sessid";
    public static final String NUM_OF_STEPS = "nsteps";
    public static final String RESP_TIME = "rt";
    
    
    /**
     * Format the transaction data and its steps into a string of name-value
     * pairs that the recorder understands. 
     * @param txnData
     * @param strBuf
     * @return success or failure
     */
    
    public static boolean formatPlayBackTxn(TransactionData txnData, 
                                            StringBuffer strBuf) {
        // On a false return strBuf may already hold a partial message, because fields are appended
        // before any later check fails.
        if ((txnData == null) || (strBuf == null)) 
            return false;
        
        // Initialize the string buffer to have the start marker as it's first entry
        strBuf.append(START_DATA);
        // Target name and type, transaction name and id, and every step's URL and mode are
        // required; an empty value aborts the whole message.
        if (!formatField(TGT_NAME, txnData.getTargetName(), strBuf))
            return false;
        if (!formatField(TGT_TYPE, txnData.getTargetType(), strBuf))
            return false;

        if (!formatField(TXN_NAME, txnData.getName(), strBuf))
            return false;

        if (!formatField(TXN_ID, txnData.getId(), strBuf))
            return false;

        ArrayList steps = txnData.getSteps();
        // A transaction with no steps is rejected, which guarantees nsteps is at least 1.
        if(steps.size() == 0)
            return false;
        // Number of steps has to be added to the string
        formatField(NUM_OF_STEPS, (steps.size()) + "", strBuf);

        // Transfer data of each URL
        
        for (int i = 0; i < steps.size(); i++) {
            // Step fields carry the step index as a suffix, so step 0 sends url0 and mod0 and step
            // 1 sends url1 and mod1.
            TransactionData.Step step = (TransactionData.Step)steps.get(i);
            // Get and add each of the relevant field
            // First the URL
            if(!formatField(URL + i, step.getURL(), strBuf)) 
                return false;
            if(!formatField(REQ_MODE + i, step.getRequestMode() + "", strBuf))
                return false;
            // Headers, post data, frame and hints are optional; when empty they are left out and
            // the failure is ignored.
            formatField(HEADER + i, step.getHeaders(), strBuf);            
            formatField(POSTDATA + i, step.getPostData(), strBuf);
            formatField(TGT_FRAME + i, step.getTargetFrame(), strBuf);
            // A blank anchor hint means none, so it is not sent.
            if (step.getAnchorHint() != ' ')
                formatField(ANC_HINT + i, step.getAnchorHint()+"", strBuf);                
            formatField(HIDD_HINT + i, step.getHiddenInputHint(), strBuf);            
        } 
        // The end marker follows straight after the last field's trailing "|", with no separator
        // of its own.
        strBuf.append(END_DATA);
        return true;
    }

    /**
     * Format a field that will be sent to the recorder from the server name-value pair information. 
     * @param name
     * @param value
     * @param strBuf
     * @return Success/failure
     */

    private static boolean formatField(String name, String value, 
                                       StringBuffer strBuf) {
        // Do not add fields that do not have any value that needs to be sent
        if (value == null || value.equals(""))
            return false;
        if (strBuf == null)
            return false;
        // Each field is written as name=value followed by "|"; only the value is escaped, so names
        // must not contain "|" or "%".
        strBuf.append(name);
        strBuf.append(EQUAL_SIGN);
        strBuf.append(encodeSeparator(value));
        strBuf.append(SEPARATOR);
        return true;
    }
 
    // Pass strings with the separator characters imbedded in them through this 
    // function so that all the separator characters embedded in the normal
    // text are represented by escape sequences. Percent signs are doubled.
    
    private static String encodeSeparator(String srcStr){
        if (srcStr == null)
          return null;

        StringBuffer result = new StringBuffer();        
        StringCharacterIterator iter = new StringCharacterIterator(srcStr);
        // One pass over the characters: "a|b%" becomes "a%01b%%".
        for (char c = iter.first(); c != CharacterIterator.DONE; c = iter.next()) {
          if (c == SEP_CHAR)
            result.append(SEP_REPRES);
          else
            if (c == '%')
                result.append("%%");
            else  
                result.append(c);
        }
        return result.toString();
    }
}
