package oracle.sysman.eml.ecm;

import java.util.StringTokenizer;

import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.eml.ecm.util.TableDOL;
import oracle.sysman.eml.ecm.util.Trace;

/**
 * Data for display of error page.
 */
public class ErrorData {

	public static final String S_TYPEERROR="error";
	public static final String S_TYPEWARNING="warning";
	public static final String S_TYPEINFORMATION="information";

	/**
	 * Property names read from the page and also used as keys in the returned data object.
	 */
	public static final String S_MSG = "message";
	public static final String S_MSGTYPE = "messageType";
	public static final String S_BACKPAGE = "backPage";
	public static final String S_NEWPAGE = "newPage";

	/**
	 * Both hold "+"-separated lists paired by position, for example "A+B" with "x+y" gives rows
	 * A/x and B/y.
	 */
	public static final String S_LABELS = "labels";
	public static final String S_ERRMSGS = "errMsgs";

	public static final String S_TITLE = "title";
	public static final String S_LABEL = "label";
	public static final String S_ERRMSG = "errMsg";
	public static final String S_ERRDESC = "errDesc";

	public static final String S_ALLOWCONTINUE = "allowContinue";
	public static final String S_SETBACKBUTTON = "setBackButton";

    /**
     * Retrieves DataObject describing the error page message
     */
    public static DataObject getErrorData(RenderingContext rc, String sNamespaceURI, String sElementName) {
        // create the data object
        DictionaryData ddDataObject = new DictionaryData();
        // create table containing the error messages
        TableDOL objErr = new TableDOL();

        // Any failure is traced and the partly filled data object is still returned, so the page
        // renders whatever was set before the failure.
        try {
            // retrieve properties from the page
            Page page = BajaRenderingContext.getPage(rc);
            String title = page.getProperty(S_TITLE);
            String message = page.getProperty(S_MSG);
            String newPage = page.getProperty(S_NEWPAGE);
            String backPage = page.getProperty(S_BACKPAGE);
            String errType = page.getProperty(S_MSGTYPE);

            // create rows in the error table
            String sLabels =
                    page.getProperty(S_LABELS);
            String sErrMsgs =
                    page.getProperty(S_ERRMSGS);
            if (sLabels != null) {
                String sNote = "";
                StringTokenizer stLabel = new StringTokenizer(sLabels, "+");
                // Labels set with no messages are treated as having an empty message list.
                StringTokenizer stMsgs = new StringTokenizer(sErrMsgs == null ? "" : sErrMsgs, "+");

               
                String sLabel=null;
                String sMsg=null;
                // The loop is driven by the label count. If there are fewer messages than labels,
                // the remaining labels get an empty description; extra messages are
                // ignored. Empty segments are skipped by StringTokenizer, so "A++B" gives two
                // labels.
                while (stLabel.hasMoreTokens()) {
                    sLabel = stLabel.nextToken().trim();
                    sMsg = stMsgs.hasMoreTokens() ? stMsgs.nextToken().trim() : ""; 
                    // create a row
                    DictionaryData ddErrRow = new DictionaryData();
                    ddErrRow.put(S_LABEL, sLabel);
                    ddErrRow.put(S_ERRDESC, sMsg);
                    objErr.addItem(ddErrRow);
                }
            }
			
            // set the rest of the elements
            if (title != null)
            ddDataObject.put(S_TITLE, title);

            if (message != null)
            ddDataObject.put(S_MSG, message);
            // setting up the provider state
            if (newPage != null)
            {
            // A continue target switches the continue flag on; without one the flag is still set
            // to "false", never left unset.
            ddDataObject.put(S_ALLOWCONTINUE,"true");
            ddDataObject.put(S_NEWPAGE, newPage);
            }
            else
            {
            ddDataObject.put(S_ALLOWCONTINUE,"false");
            }

            if (backPage != null)
            {
            // Unlike the continue flag, the back-button flag is only added when a back page exists
            // and is otherwise absent.
            ddDataObject.put(S_SETBACKBUTTON, "true");
            ddDataObject.put(S_BACKPAGE, backPage);
            }

            if (errType != null)
            ddDataObject.put("messageType", errType);

            // finished creating table; set it in the data
            if(objErr.getLength() > 0)
            ddDataObject.put(S_ERRMSG, objErr);

        } catch (Throwable ex) {
            Trace.displayException(ex);
        }

        return ddDataObject;
    }

}
