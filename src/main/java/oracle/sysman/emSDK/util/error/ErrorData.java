/*
 * Holds one field's error state: a flag saying whether the error is raised, plus the text and
 * dictionary keys that ErrorUtil writes into page data when the flag is true. It is a plain
 * mutable holder, and each getter returns what the matching setter or constructor last stored.
 */
package oracle.sysman.emSDK.util.error;

public class ErrorData{

    /**
     * ErrorUtil sets this from a request attribute, and the rest of this object reaches the page
     * data only when it is true.
     */
    private boolean errorPropertyValue;
    private String errorMessageBoxText;
    private String errorMessageBoxLongDesc;
    /**
     * Used as a dictionary key; the paired anchorValue is stored under it and also becomes the
     * '#'-prefixed link target of the message box row.
     */
    private String anchorKey;
    private String anchorValue;
    private String inlineMessageKey;
    private String inlineMessageValue;
    private String messageTypeKey;

    /**
     * Starts unflagged, with every string empty rather than null.
     */
    public ErrorData(){
        errorPropertyValue = false;
        errorMessageBoxText = "";
        errorMessageBoxLongDesc = "";
        anchorKey = "";
        anchorValue = "";
        inlineMessageKey = "";
        inlineMessageValue = "";
        messageTypeKey = "";
    }

    /**
     * Takes the values in field order and checks none of them, so nulls are stored as given.
     */
    public ErrorData(boolean errorPropVal,
                     String messageBoxText,
                     String messageBoxLongDesc,
                     String anchKey,
                     String anchVal,
                     String inlineMsgKey,
                     String inlineMsgVal,
                     String msgTypeKey){

        errorPropertyValue = errorPropVal;
        errorMessageBoxText = messageBoxText;
        errorMessageBoxLongDesc = messageBoxLongDesc;
        anchorKey = anchKey;
        anchorValue = anchVal;
        inlineMessageKey = inlineMsgKey;
        inlineMessageValue = inlineMsgVal;
        messageTypeKey = msgTypeKey;
    }

    public void setErrorPropertyValue(boolean value){
        errorPropertyValue = value;
    }

    public void setErrorMessageBoxText(String value){
        errorMessageBoxText = value;
    }

    public void setErrorMessageBoxLongDesc(String value){
        errorMessageBoxLongDesc = value;
    }

    public void setAnchorKey(String value){
        anchorKey = value;
    }

    public void setAnchorValue(String value){
        anchorValue = value;
    }

    public void setInlineMessageKey(String value){
        inlineMessageKey = value;
    }

    public void setInlineMessageValue(String value){
        inlineMessageValue = value;
    }

    public void setMessageTypeKey(String value){
        messageTypeKey = value;
    }

    public boolean getErrorPropertyValue(){
        return errorPropertyValue;
    }

    public String getErrorMessageBoxText(){
        return errorMessageBoxText;
    }

    public String getErrorMessageBoxLongDesc(){
        return errorMessageBoxLongDesc;
    }

    public String getAnchorKey(){
        return anchorKey;
    }

    public String getAnchorValue(){
        return anchorValue;
    }

    public String getInlineMessageKey(){
        return inlineMessageKey;
    }

    public String getInlineMessageValue(){
        return inlineMessageValue;
    }

    public String getMessageTypeKey(){
        return messageTypeKey;
    }
}
