/*
 * Turns per-field error flags into entries of a DictionaryData. Flags come from Boolean request
 * attributes and are copied into a parallel ErrorData array. Each flagged entry then writes its
 * message type, anchor and inline message into the dictionary and adds a label/message/destination
 * row to an error list. Callers either run getErrorPropertyValues and then the four-argument
 * getErrorData, or call the six-argument getErrorData, which does both steps at once.
 */
package oracle.sysman.emSDK.util.error;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

import org.apache.log4j.Category;

public class ErrorUtil {

    private static final Category m_log = Category.getInstance(oracle.sysman.emSDK.util.error.ErrorUtil.class);


    //this method is for updating the errorDataObj if the propery obj is one level down in the bean,
    //so that getErrorData(DictionaryData data, ErrorData[] errorDataObj, String errorDataKey, String errorOccurredKey)
    //can be called afterwards
    public static void getErrorPropertyValues(HttpServletRequest request, String[] errorPropertyKeyArray, ErrorData[] errorDataObj){

       Boolean booleanErrVal;

       if (m_log.isDebugEnabled())
           m_log.debug("ErrorUtil.getErrorPropertyValues(): IN");

        // A null request leaves every flag as it was.
        if(request == null) {
             return;
        }

        // Key i sets errorDataObj[i], so the ErrorData array must be at least as long as the key
        // array; any attribute found must be a Boolean, or the cast throws ClassCastException.
        for ( int i = 0; i < errorPropertyKeyArray.length; i++ ){

             booleanErrVal = (Boolean)request.getAttribute( errorPropertyKeyArray[i] );

             if (m_log.isDebugEnabled()){
                 m_log.debug("errorPropertyKey: " + errorPropertyKeyArray[i]);
                 m_log.debug("booleanErrVal: " + booleanErrVal);
             }

             // A missing attribute counts as no error and clears any flag set earlier.
             if ( booleanErrVal == null )
                 errorDataObj[i].setErrorPropertyValue( false );
              else
                 errorDataObj[i].setErrorPropertyValue( booleanErrVal.booleanValue() );
        }

       if (m_log.isDebugEnabled())
            m_log.debug("ErrorUtil.getErrorPropertyValues(): OUT");

    }

    //this method is used to make errorDataObj an array of ErrorData object, where in the ErrorData object contains
    //the errorPropertyValue and data associated with it. This method will also
    //set the errorOccurred flag to the data dictionary
    public static void getErrorData(DictionaryData data, ErrorData[] errorDataObj, String errorDataKey, String errorOccurredKey){


        boolean  errorPropVal;

        if (m_log.isDebugEnabled()){
            m_log.debug("ErrorUtil.getErrorData(): IN");
        }

        // With null data nothing is written, not even the errorOccurred flag.
        if(data == null) {
             return;
        }

        GenDataObjectList errorList = new GenDataObjectList(false);
        DictionaryData oneRowErrorData = new DictionaryData();
        boolean errorOccurred = false;

        for ( int i = 0; i < errorDataObj.length; i++ ){

              errorPropVal = errorDataObj[i].getErrorPropertyValue();

              // Example: with two entries where only the second is flagged and has anchor value
              // 'cpu', its message type key gets 'error', its anchor key gets 'cpu', and the list
              // gets one row whose destination is '#cpu'.
              if (errorPropVal == true ) {

                  data.put(errorDataObj[i].getMessageTypeKey() , "error");
                  data.put(errorDataObj[i].getAnchorKey(), errorDataObj[i].getAnchorValue());
                  data.put(errorDataObj[i].getInlineMessageKey(), errorDataObj[i].getInlineMessageValue());

                  errorOccurred = true;

                  oneRowErrorData = new DictionaryData();
                  oneRowErrorData.put("label", errorDataObj[i].getErrorMessageBoxText());
                  oneRowErrorData.put("message", errorDataObj[i].getErrorMessageBoxLongDesc());
                  oneRowErrorData.put("destination", "#" + errorDataObj[i].getAnchorValue());
                  errorList.addItem(oneRowErrorData);
              }
        }

        // The flag is always written as the string 'true' or 'false', but the list is stored only
        // when at least one entry is flagged, so with no errors any earlier value under
        // errorDataKey stays untouched.
        if(errorOccurred == true){
          data.put(errorOccurredKey, "true");
          data.put(errorDataKey, errorList);
        } else
           data.put(errorOccurredKey, "false");

       if (m_log.isDebugEnabled()){
            m_log.debug("ErrorUtil.getErrorData(): OUT");
        }
    }


    /**
     * Runs the flag-reading loop of getErrorPropertyValues and then the same dictionary-writing
     * loop as the four-argument getErrorData, but returns before either step when data or request
     * is null, leaving the flags unchanged.
     */
    public static void getErrorData(DictionaryData data, HttpServletRequest request, String[] errorPropertyKeyArray, ErrorData[] errorDataObj, String errorDataKey, String errorOccurredKey){


        Boolean booleanErrVal;
        boolean  errorPropVal;

        if (m_log.isDebugEnabled()){
            m_log.debug("ErrorUtil.getErrorData(): IN");
        }

        if(data == null || request == null) {
             return;
        }

        GenDataObjectList errorList = new GenDataObjectList(false);
        DictionaryData oneRowErrorData = new DictionaryData();
        boolean errorOccurred = false;

        // Same precondition as getErrorPropertyValues: the ErrorData array must be at least as
        // long as the key array.
        for ( int i = 0; i < errorPropertyKeyArray.length; i++ ){

             booleanErrVal = (Boolean)request.getAttribute( errorPropertyKeyArray[i] );

             if (m_log.isDebugEnabled()){
                m_log.debug("errorPropertyKey: " + errorPropertyKeyArray[i] );
                m_log.debug("booleanErrVal: " + booleanErrVal);
            }

	 		if ( booleanErrVal == null )
                 errorDataObj[i].setErrorPropertyValue( false );
              else
                 errorDataObj[i].setErrorPropertyValue( booleanErrVal.booleanValue() );
        }


        // This loop walks the whole ErrorData array, so entries past the end of the key array keep
        // whatever flag they already had and are still written if it is true.
        for ( int i = 0; i < errorDataObj.length; i++ ){

              errorPropVal = errorDataObj[i].getErrorPropertyValue();

              if (errorPropVal == true ) {

                  data.put(errorDataObj[i].getMessageTypeKey() , "error");
                  data.put(errorDataObj[i].getAnchorKey(), errorDataObj[i].getAnchorValue());
                  data.put(errorDataObj[i].getInlineMessageKey(), errorDataObj[i].getInlineMessageValue());

                  errorOccurred = true;

                  oneRowErrorData = new DictionaryData();
                  oneRowErrorData.put("label", errorDataObj[i].getErrorMessageBoxText());
                  oneRowErrorData.put("message", errorDataObj[i].getErrorMessageBoxLongDesc());
                  oneRowErrorData.put("destination", "#" + errorDataObj[i].getAnchorValue());
                  errorList.addItem(oneRowErrorData);
              }
        }

        if(errorOccurred == true){
          data.put(errorOccurredKey, "true");
          data.put(errorDataKey, errorList);
        } else
           data.put(errorOccurredKey, "false");


       if (m_log.isDebugEnabled()){
            m_log.debug("ErrorUtil.getErrorData(): OUT");
        }
    }

}
