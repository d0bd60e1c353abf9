/*
 * Declares how messages reach the user. The four-argument displayAlert takes one icon code, one
 * button-set code and a default button, and returns the pressed button as one of the *_PRESSED
 * values.
 */
package oracle.ops.wizardext;

public interface OutputHandler {

    static final int FATAL = 0;
    static final int WARNING = 1;
    static final int INFO = 2;

    /**
     * Button-set, icon and pressed codes use overlapping numbers, so each value is only meaningful
     * in its own parameter or return slot.
     */
    static final int YES_NO = 1;
    static final int OK_CANCEL = 2;
    static final int IGNORE_ABORT = 3;
    static final int RETRY_ABORT = 4;
    static final int RETRY_IGNORE = 5;
    static final int SKIP_ABORT = 6;
    static final int CONTINUE_ABORT = 7;

    static final int OK_PRESSED = 1; 
    static final int YES_PRESSED = 2; 
    static final int CANCEL_PRESSED = 3; 
    static final int NO_PRESSED = 4; 
    static final int IGNORE_PRESSED = 5; 
    static final int RETRY_PRESSED = 6; 
    static final int ABORT_PRESSED = 7; 
    static final int SKIP_PRESSED = 8; 
    static final int CONTINUE_PRESSED = 9; 

    public boolean displayAlert(String message);
    
    public boolean displayAlert(Exception e);
    
    public boolean displayWarning(String msg);
    
    public int displayAlert(String message, 
                            int iconCode, int buttonCode, int defaultButtonCode);

    public boolean displayInfo(String message);
    
}
