/*
 * Handles a change-password page: doChangePasswd opens it, doSubmitPasswd checks the submitted
 * fields and sets the stored user password, and getPasswdInfo, getCancelLink and
 * setPasswordErrorData build the DictionaryData the page renders. doSubmitPasswd passes its
 * outcome to getPasswdInfo only through servlet request attributes: one error flag plus the
 * entered values, or an outcome code under "opAtt". So attribute names must match exactly between
 * writer and reader. Class lookups for the servlet context and resource bundle are cached in
 * static fields through classForName.
 */
package oracle.sysman.emd.admin;

import com.evermind.security.User;
import com.evermind.security.UserManager;

import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.error.ErrorData;
import oracle.sysman.emSDK.util.error.ErrorUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emd.Constants;

import org.apache.log4j.Category;

public class EmdData implements Constants
{
  private static final String REPOSITORY_URL = "REPOSITORY_URL";

  private static final Category m_log
        = Category.getInstance("emd.admin");

/**
 * Outcome codes stored under "opAtt"; getPasswdInfo shows a result message only when the attribute
 * equals one of these two strings.
 */
private static final String SUCCESS = "0";
private static final String FAILURE = "1";

public static EventResult doChangePasswd ( BajaContext context, Page page, PageEvent event )
throws Throwable
{
	Page newPage = new Page("admin/security/changePassword");
	return new EventResult( newPage );
}

/**
 * Tries each digit 0 to 9 as a substring and stops at the first hit, so "abc7" returns true when i
 * reaches 7. pwd must be non-null; both callers pass a trimmed, non-null value.
 */
private static boolean checkNumPwd(String pwd)
{
	boolean containsNum = false;
	int i = 0 ;
	for (i = 0; i <= 9; i++)
	{
		if (pwd.indexOf(Integer.toString(i)) != -1)
		{
			containsNum = true;
			break;
		}//if
	}//for
	return containsNum;
}
public static EventResult doSubmitPasswd ( BajaContext context, Page page, PageEvent event )
throws Throwable
{
	HttpServletRequest request = context.getServletRequest();
	EventResult result = null;
	String pwd = (String)event.getParameter("passwd");
	String confPwd = (String)event.getParameter("confPasswd");
	// Missing parameters become "" so the empty check catches them. Trimming means " abcd1 " is
	// judged, and later stored, as "abcd1", which has 5 characters and passes the length rule.
	pwd = pwd == null?"":pwd.trim();
	confPwd = confPwd == null?"":confPwd.trim();
	try
	{
		// Only the first failing rule in the chain below is flagged, in the order empty, short, no
		// digit, long, mismatch. For example "abc" with confirmation "xyz" sets only
		// pwdTooShortError.
		if (pwd.equals("") || pwd.length() < 5 || pwd.length() > 30 || !pwd.equals(confPwd) || !checkNumPwd(pwd))
		{
			if (pwd.equals(""))
				request.setAttribute("pwdEmptyError",Boolean.TRUE);
			else if (pwd.length() < 5)
				request.setAttribute("pwdTooShortError",Boolean.TRUE);
			else if (!checkNumPwd(pwd))
				request.setAttribute("pwdMustContainOneNumberError",Boolean.TRUE);
			else if (pwd.length() > 30)
				request.setAttribute("pwdTooLongError",Boolean.TRUE);
			else if (!pwd.equals(confPwd))
				request.setAttribute("pwdMismatchError",Boolean.TRUE);
			// Entered values go back on the request so the redisplayed form can refill its fields.
			request.setAttribute("passwordAtt",pwd);
			request.setAttribute("confPasswordAtt",confPwd);
		}
		else
		{
			boolean suc = false;
			// getService is keyed by the ServletContext class, which is resolved once and cached
			// in servletContextClass.
			ServletContext servletCxt = (ServletContext)
      	   		context.getService(servletContextClass==null?servletContextClass=classForName("javax.servlet.ServletContext"):servletContextClass,
	   	        	             null);
			if ( servletCxt != null )
			{
				UserManager um = null;
				// If the "user.manager" attribute or the user is missing, suc stays false and the
				// outcome is FAILURE.
				um = (UserManager)servletCxt.getAttribute("user.manager");
				if (um != null)
				{
					try
					{
						// The password is always set on the fixed account name "ias_admin",
						// whichever user submitted the form.
						User currentUser = um.getUser("ias_admin");
						if (currentUser != null)
						{
							currentUser.setPassword(pwd);
							suc = true;
						}
					}
					catch (Exception e)
					{
						System.out.println("Exception " + e.getMessage());
						e.printStackTrace();
					}
				}
				else
					System.out.println("doSumitPassword: UserManager is null");
			}
			// "opAtt" is set only when validation passed. A validation failure leaves it unset, so
			// getPasswdInfo redisplays the form with errors instead of a result message.
			if (suc)
				request.setAttribute("opAtt",SUCCESS);
			else
				request.setAttribute("opAtt",FAILURE);
		}
	}
	catch (Exception e)
	{
		// Any exception outside the inner try, such as from getService, is also reported as
		// FAILURE.
		request.setAttribute("opAtt",FAILURE);
		e.printStackTrace();
	}
	// The same page is returned in every case, so its data sources read the attributes set above.
	result = new EventResult(page);
	return result;
}

/**
 * Data source that builds the page in one of two modes from the request attributes: a result
 * message with "showPage" "1", or the input form with "showPage" "0".
 */
public static DataObject getPasswdInfo( RenderingContext rc, String namespaceURI, String name )
{
	BajaContext bajaContext = BajaRenderingContext.getBajaContext(rc);
	HttpServletRequest request = bajaContext.getServletRequest();
	String pwd = null;
	String confPwd = null;
	String operation = null;

	Boolean PwdEmptyError = null;
        Boolean PwdTooLongError = null;
        Boolean PwdTooShortError = null;
        Boolean PwdMismatchError = null;
        Boolean PwdMustContainOneNumberError = null;

	ResourceBundle rb = NLSUtil.getBundle( (emdResourceBundleClass==null?
	emdResourceBundleClass=classForName("oracle.sysman.emd.admin.EmdResourceBundle"):emdResourceBundleClass).getName(),
        request );

	if ( request != null )
	{
	   pwd = (String)request.getAttribute("passwordAtt");
	   confPwd = (String)request.getAttribute("confPasswordAtt");
	   operation = (String)request.getAttribute("opAtt");
	   PwdEmptyError = (Boolean)request.getAttribute("pwdEmptyError");
	   PwdTooLongError = (Boolean)request.getAttribute("pwdTooLongError");
	   PwdTooShortError = (Boolean)request.getAttribute("pwdTooShortError");
	   PwdMismatchError = (Boolean)request.getAttribute("pwdMismatchError");
	   PwdMustContainOneNumberError = (Boolean)request.getAttribute("pwdMustContainOneNumberError");
        }

        DictionaryData data = new DictionaryData();
        data.put( "headerText", rb.getString("CHANGE_PASSWORD") );

	// The result mode is chosen only for the exact codes "0" or "1"; any other or absent value
	// falls through to form mode.
	if ( operation != null && (operation.equals(SUCCESS) || operation.equals(FAILURE)) )
	{
		data.put( "showPage", "1" );
		String msg = null;
		if (operation.equals(SUCCESS))
		{
			msg = rb.getString("YOUR_PASSWORD_CHANGED");
			data.put( "messageType", "confirmation" );
		}
		else
		{
			msg = "Your operation failed.";
			data.put( "messageType", "error" );
		}
		data.put( "message", msg );
		data.put( "ok", "OK" );
	}
	else
	{
		// Error entries are added only when at least one flag is Boolean.TRUE, which is what
		// doSubmitPasswd sets.
		if (((PwdEmptyError != null && PwdEmptyError.booleanValue() == true) ||
		   (PwdTooLongError != null && PwdTooLongError.booleanValue() == true) ||
	           (PwdTooShortError != null && PwdTooShortError.booleanValue() == true) ||
	           (PwdMustContainOneNumberError != null && PwdMustContainOneNumberError.booleanValue() == true) ||
	           (PwdMismatchError != null && PwdMismatchError.booleanValue() == true)))
		setPasswordErrorData(request,data);
		// Blank values are left out so the form fields start empty.
		if (pwd != null && !pwd.trim().equals(""))
			data.put("passwordAtt",pwd);
		if (confPwd != null && !confPwd.trim().equals(""))
			data.put("confPasswordAtt",confPwd);
		data.put( "showPage", "0" );
		data.put( "password", rb.getString("PASSWORD") );
		data.put( "confPassword", rb.getString("CONFIRM_PASSWORD") );
		data.put( "cancel", rb.getString("CANCEL") );
		data.put( "ok", rb.getString("OK") );
		data.put( "insChangePwd2",rb.getString("INSTRUCTIONAL_CHANGE_PWD_PART_TWO"));
		data.put( "insChangePwd",rb.getString("INSTRUCTIONAL_CHANGE_PWD"));
	}
	return data;
}

/**
 * Data source. Returns a DataObject holding the link
 * back to the targets page.
 */
public static DataObject getCancelLink( RenderingContext rc,
                                        String namespaceURI,
                                        String name )
throws Exception
{
	// Joins the context path, the servlet path and "/targets"; for example "/em" and "/console"
	// give "/em/console/targets".
	BajaContext ctx = BajaRenderingContext.getBajaContext(rc);
	HttpServletRequest req = ctx.getServletRequest();

	String szPath = req.getContextPath();
	szPath += req.getServletPath() + "/targets";

	DictionaryData data = new DictionaryData();

	data.put("BACK_TO_HOME", szPath);
	return data;
}

/**
 * errorPropertyKeyArray and errorDataObj are parallel arrays: the attribute name at index i is
 * paired with the ErrorData at index i, so reordering one requires reordering the other. Mismatch
 * errors point at the confirmation field's anchor and names, and all others point at the password
 * field. ErrorUtil writes its results under the "errorData" and "errorOccurred" keys of data.
 */
private static void setPasswordErrorData(HttpServletRequest request, DictionaryData data )
{
	String[] errorPropertyKeyArray = null;
	ErrorData[] errorDataObj = null;
	if ( request == null )
		return;
	ResourceBundle rb = NLSUtil.getBundle((emdResourceBundleClass==null?emdResourceBundleClass=
	classForName("oracle.sysman.emd.admin.EmdResourceBundle"):emdResourceBundleClass).getName(),request);
	errorPropertyKeyArray = new String[]{"pwdEmptyError","pwdTooLongError","pwdMismatchError","pwdTooShortError","pwdMustContainOneNumberError"};
	errorDataObj = new ErrorData[]
 	{
	 new ErrorData(false, rb.getString("PASSWORD"),
                      rb.getString("PASSWORD_IS_EMPTY"),
                      "pwdAnchor", "pwd", "pwdInlineMsg", "", "pwdMsgType"),

	 new ErrorData(false, rb.getString("PASSWORD"),
                      rb.getString("PASSWORD_IS_TOO_LONG"),
                      "pwdAnchor", "pwd", "pwdInlineMsg", "", "pwdMsgType"),

	 new ErrorData(false, rb.getString("CONFIRM_PASSWORD"),
                      rb.getString("PASSWORDS_DONT_MATCH"),
                      "confPwdAnchor", "confPwd", "confPwdInlineMsg", "", "confPwdMsgType"),

	 new ErrorData(false, rb.getString("PASSWORD"),
                      rb.getString("PASSWORD_IS_TOO_SHORT"),
                      "pwdAnchor", "pwd", "pwdInlineMsg", "", "pwdMsgType"),

	 new ErrorData(false, rb.getString("PASSWORD"),
                      rb.getString("PASSWORD_DOESNT_CONTAIN_NUMBERS"),
                      "pwdAnchor", "pwd", "pwdInlineMsg", "", "pwdMsgType")
	};//new ErrorData[]
	
	//all the error data is added to the DictionaryData - data
  	 ErrorUtil.getErrorData(data,
                               request,
                               errorPropertyKeyArray,   // Request scope attributes
                               errorDataObj,
                               "errorData",
                               "errorOccurred");
}

/**
 * Filled on first use by the conditional expressions above and then reused; they stay null until
 * that first call.
 */
static Class servletContextClass;
static Class emdResourceBundleClass;

/**
 * Converts the checked ClassNotFoundException into NoClassDefFoundError, an Error, so the lazy
 * lookups can sit inside expressions without try blocks.
 */
static Class classForName(String className)
{
  try
  {
    return Class.forName(className);
  }
  catch(ClassNotFoundException e)
  {
    throw new NoClassDefFoundError(e.getMessage());
  }
}

}
