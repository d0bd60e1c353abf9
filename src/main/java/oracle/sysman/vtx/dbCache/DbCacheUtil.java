/*
 * Gathers static helpers that show error messages and exception alerts, open a dependency property
 * sheet for a named database object, and supply a shared parent frame for these windows. Both
 * reporting paths check whether the caller is on the Swing event thread and otherwise queue the
 * display with invokeLater, so alerts reached through them are built on that thread. Every alert
 * and sheet here is parented on the frame from getParentFrame, which is created on first use and
 * then reused.
 */
package oracle.sysman.vtx.dbCache;

import java.awt.Image;

import javax.swing.SwingUtilities;

import oracle.ewt.help.HelpProvider;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.alert.ExceptionAlert;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ApplicationAdapter;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelectionManager;
import oracle.sysman.emSDK.client.integration.ClientRuntime;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.dbCache.GenericIasTemplatePackage.TemplateMethodFailedException;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.vtox.VtoxDependency;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class DbCacheUtil
{
    /**
     * Loaded once at class initialisation; supplies the message text for the
     * insufficient-initialization alert.
     */
    public static MessageBundle s_vtoMsgBundle
	= MessageBundle.getMessageBundle("Vto");

    /**
     * Handle an exception that should be brought up to the user.
     */
    public static void handleException(Throwable e)
    {
	if (SwingUtilities.isEventDispatchThread())
	    displayExceptionBox(e);
	else
        {
	    handleExceptionLater(e);
        }
    }

    public static void handleExceptionLater(final Throwable e)
    {
	SwingUtilities.invokeLater(new Runnable()
	    {
		public void run()
		{
		    DbCacheUtil.displayExceptionBox(e);
		}
	    });
    }

    /**
     * Prints the stack trace first, then turns the throwable into an Exception for ExceptionAlert:
     * an initializer error is replaced by the exception it wraps, and any other non-Exception
     * throwable is wrapped in a new Exception whose message is its toString, followed by a space
     * and its message when it has one.
     */
    public static void displayExceptionBox(Throwable e0)
    {
	e0.printStackTrace();

	// unwrap the exception raised during static initialization
	if (e0 instanceof ExceptionInInitializerError)
	{
	    e0 = ((ExceptionInInitializerError) e0).getException();
	}
	Exception ex = null;
	if (e0 instanceof Exception)
	{
	    ex = (Exception)e0;
	}
	else
	{
	    String str = e0.getMessage();
	    if (str == null)
	    {
		str = e0.toString();
	    }
	    else
	    {
		str = e0.toString() + " " + str;
	    }
	    ex = new Exception(str);
	}

        ExceptionAlert errAlert;

	// Three failure kinds get their own message: an insufficient-initialization exception formats
	// a bundle message with its necessaryInit value as the argument, and template or init failures
	// show their reason field; anything else uses the alert's default text.
	if (ex instanceof VboInsufficientInitException)
        {
            VboInsufficientInitException iex =
		(VboInsufficientInitException) ex;
	    Object args[] = new Object[1];
	    args[0] = new Integer(iex.necessaryInit);
	    String msg = s_vtoMsgBundle.getMessage
		("2013", true, args);
            errAlert = new ExceptionAlert (getParentFrame(), ex, msg,
                                           0, 1);
        }
        else if (ex instanceof TemplateMethodFailedException
                 || ex instanceof VboInitFailureException)
        {
            String msg;
            if (ex instanceof TemplateMethodFailedException)
            {
                TemplateMethodFailedException tex =
                    (TemplateMethodFailedException) ex;
                msg = tex.reason;
            }
            else
            {
                msg = ((VboInitFailureException) ex).reason;
            }
            errAlert = new ExceptionAlert (getParentFrame(), ex, msg,
                                           0, 1);
        }
        else
        {
            errAlert = new ExceptionAlert(getParentFrame(), ex);
        }
        // Each alert is run and then disposed, so an alert object is used only once.
        errAlert.runAlert();
        errAlert.dispose();
    }
    public static void reportError(String msg, int type)
    {
	if (SwingUtilities.isEventDispatchThread())
	{
	    displayError(msg, type);
	}
	else
	    reportErrorLater(msg, type);
    }

    public static void reportError(String msg)
    {
	// The one-argument form always passes alert type 1.
	reportError(msg, 1);
    }

    private static void displayError(final String msg, final int type)
    {
	AppAlert alert = new AppAlert(getParentFrame(),
				      msg, type, 1);
	alert.runAlert();
	alert.dispose();
    }

    public static void reportErrorLater(final String msg,
					final int type)
    {
	SwingUtilities.invokeLater(new Runnable()
	    {
		public void run()
		{
		    displayError(msg, type);
		}
	    });
    }

    private static BufferedFrame s_dummyParentFrame = null;
    private static int getVxxType(int uitype)
    {
	/* Map the UI object type to the dependency object type;
	 * unknown types fall back to the default.
	 */
	int type = 13;
	switch (uitype)
	{
        case 0:
	    type = 16;
	    break;
        case 3:
	    type = 5;
	    break;
        case 4:
	    type = 7;
	    break;
        case 5:
	    type = 3;
	    break;
        case 6:
	    type = 11;
	    break;
        case 7:
	    type = 17;
	    break;
	}
	return type;
    }

    public static void showDependencies(String objname,int uitype,
					 VdbIDLSession vdbIDLSess, VboDBServer vboDBServer)
    {
	// A null or empty object name returns without showing anything.
	if (objname == null || objname.length() == 0)
	{
	    return;
	}
	int type = getVxxType(uitype);

	try
	{
	    // The command adapter, selection manager and image loader all come from the client
	    // runtime's resources, and the property sheet is opened through createModal on the shared
	    // parent frame.
	    ApplicationAdapter appAdapter = (ApplicationAdapter)
		ClientRuntime.getDefault().getResource("EMSDK_SYS_CMD_ADP_RSC");
	    EMSelectionManager selectMgr = (EMSelectionManager)
		ClientRuntime.getDefault().getResource("EMSDK_EM_SEL_MGR_RSC");
	    VtoxDependency vto = new VtoxDependency(type, objname, vdbIDLSess,
		vboDBServer, appAdapter, null, selectMgr, true);
	    vto.getPropertySheet((ImageLoader)
		ClientRuntime.getDefault().getResource("EMSDK_IMG_LDR_RSC"))
		.createModal(vto, getParentFrame());
	}
	catch (VtoCreationFailureException ex)
	{
	    // A failure to create the dependency object is only written to the trace, never shown to
	    // the user.
	    VxxtTRACE.out("DbCacheUtil.showDependencies(): "
			  + "VtoCreationFailureException: " + ex.getMessage());
	}
    }

    public static  BufferedFrame getParentFrame()
    {
        // The application frame's icon and help provider are copied only when the shared frame is
        // first created, each skipped when missing, and all copying is skipped when no application
        // frame is registered.
        if (s_dummyParentFrame == null) {
            s_dummyParentFrame = new BufferedFrame();
            BufferedFrame frame = (BufferedFrame)
                ClientRuntime.getDefault().getResource("EMSDK_APP_FRM_RSC");
            if (frame != null) {
                Image icon = frame.getIconImage();
                // frame may not have an icon
                if (icon != null) {
                    s_dummyParentFrame.setIconImage(icon);
                }
                HelpProvider hp = frame.getHelpProvider();
                // frame may not have a helpProvider
                if (hp != null) {
                    s_dummyParentFrame.setHelpProvider(hp);
                }
            }
        }
        return s_dummyParentFrame;
    }

}
