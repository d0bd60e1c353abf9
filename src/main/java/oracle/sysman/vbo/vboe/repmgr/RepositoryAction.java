/*
 * Base for repository actions. Each action holds a product and a parameter string, and forwards
 * reporting, logging, progress-listener and cancel calls to the RepositoryManagerImpl set on it.
 * Until setRepositoryManager is called, or while that manager is not reporting, the writer getters
 * return null and the log and error prints do nothing, so subclasses can log without checking
 * first. The static helpers map action names to and from their indexes in Action.ACTION_LITERAL.
 */
package oracle.sysman.vbo.vboe.repmgr;

import java.io.PrintWriter;

import oracle.sysman.emSDK.repository.repmgr.Action;
import oracle.sysman.emSDK.repository.repmgr.CancelChecker;
import oracle.sysman.emSDK.repository.repmgr.Logger;
import oracle.sysman.emSDK.repository.repmgr.ProgressProvider;
import oracle.sysman.emSDK.repository.repmgr.RepositoryActionException;
import oracle.sysman.emSDK.util.ProgressListener;

public abstract class RepositoryAction
implements Reporter, Logger, ProgressProvider, CancelChecker
{
	RepositoryAction(RepositoryProduct product,
							String actionParameter)
	{
		m_product = product;
		m_actionParameter = actionParameter;
	}
	
	abstract void execute(RepositoryManagerImpl repMgr)
		throws RepositoryActionException, InterruptedException;
	protected abstract int getActionType();

	String
	getActionParameter()
	{
		return m_actionParameter;
	}
	
	RepositoryManagerImpl
	getRepositoryManager()
	{
		return m_repMgr;
	}
	
	void
	setRepositoryManager(RepositoryManagerImpl repMgr)
	{
		m_repMgr = repMgr;
	}
	
	RepositoryProduct
	getProduct()
	{
		return m_product;
	}
	
	abstract void dump(boolean add, String filename);
	public abstract String toString();
	
	/**
	 * Reporter methods
	 */
	public final boolean isReporting()
	{
		boolean isReporting = false;
		if (m_repMgr != null &&	m_repMgr.isReporting())
		{
			isReporting = true;
		}
		return isReporting;
	}

	public final PrintWriter getOutput()
	{
		PrintWriter output = null;
		if (m_repMgr != null &&	m_repMgr.isReporting())
		{
			output = m_repMgr.getOutput();
		}
		return output;
	}
	
	public final PrintWriter getErrorOutput()
	{
		PrintWriter errorOutput = null;
		if (m_repMgr != null &&	m_repMgr.isReporting())
		{
			errorOutput = m_repMgr.getErrorOutput();
		}
		return errorOutput;
	}
	
	/**
	 * Logger methods
	 */

	public final void logPrint(String s)
	{
		if (m_repMgr != null &&	m_repMgr.isReporting())
		{
			m_repMgr.getOutput().print(s);
		}
	}

	public final void logPrintln(String s)
	{
		if (m_repMgr != null &&	m_repMgr.isReporting())
		{
			m_repMgr.getOutput().println(s);
		}
	}
	
	public final void errorPrint(String s)
	{
		if (m_repMgr != null &&	m_repMgr.isReporting())
		{
			m_repMgr.getErrorOutput().print(s);
		}
	}
	
	public final void errorPrintln(String s)
	{
		if (m_repMgr != null &&	m_repMgr.isReporting())
		{
			m_repMgr.getErrorOutput().println(s);
		}
	}
	
	public final void setProgressListener(ProgressListener progressListener)
	{
		if (m_repMgr != null)
		{
			m_repMgr.setProgressListener(progressListener);
		}
	}
	
	public final ProgressListener getProgressListener()
	{
		ProgressListener progressListener = null;
		if (m_repMgr != null)
		{
			progressListener = m_repMgr.getProgressListener();
		}
		return progressListener;
	}


	/**
	 * CancelChecker method
	 */
	public void checkForCancel()
	   throws InterruptedException
	{
		// With no manager set there is nothing to cancel against, so this returns normally.
		if (m_repMgr != null)
		{
			m_repMgr.checkForCancel();
		}
	}

	// -- Statics
	public static int getActionType(String actionLiteral)
	{
		// Linear search that ignores letter case: the literal at index 2, written in any case,
		// returns 2, and a name matching no literal returns -1.
		for (int i=0; i<Action.ACTION_LITERAL.length; i++)
		{
			if (actionLiteral.equalsIgnoreCase(Action.ACTION_LITERAL[i]))
			{
				return i;
			}
		}
		return -1;
	}

	public static String getActionString(int actionType)
	{
		String actionString = "";
		// Only indexes 0 through 3 are looked up. Any other value, such as -1 from an unmatched
		// getActionType, yields the text "Invalid action type = -1" instead of an exception.
		if ((actionType >= 0) && (actionType <= 3))
		{
			actionString = Action.ACTION_LITERAL[actionType];
		}
		else
		{
			actionString = "Invalid action type = " + actionType;
		}
		return actionString;
	}
	
	protected String getActionString()
	{
		// Uses the subclass's own action type, so a type out of range gives the invalid-type text.
		return getActionString(getActionType());
	}


	// -- Members
	private Action m_action = null;
	private String m_actionParameter = null;
	/**
	 * Null until setRepositoryManager is called; each forwarding method checks it before use.
	 */
	private RepositoryManagerImpl m_repMgr = null;
	private RepositoryProduct m_product = null;
}
