/*
 * Holds one browser-side timing record: a URL, a response time, a mode, a record-match value and
 * an optional trace context, all given as strings. The constructor checks and parses the response
 * time; the mode and trace context stay strings and are parsed only when getMode or getStepNumber
 * is called. A separate flag records whether the record has been merged, and dump logs the values
 * at debug level.
 */
package oracle.sysman.eml.webapp.e2e.data;

import org.apache.log4j.Category;

public class BrowserResults
{
	private static final Category m_log		= Category.getInstance("console.csm.target");

	private String URL						= null;
	private long responseTime				= 0;
	private String traceContext				= null;
	private String mode						= null;
	private String recordMatch				= null;
	private boolean isServerData			= false;

	public BrowserResults(String inUrl, String rt, String modeStr, String recMatch, String trcCtx) throws Exception
	{
		// The trace context is left out of this null check, so it may be null.
		if ((inUrl == null) || (rt == null) || (modeStr == null) || (recMatch == null))
		{
			throw new Exception("Invalid Browser Results " + inUrl + ", " + rt + ", " + modeStr + ", " + recMatch);
		}

		URL = inUrl;

		try
		{
			// A non-numeric rt fails the constructor in the same way as a null argument, so every
			// built instance has a parsed response time.
			responseTime = Long.parseLong(rt);
		}
		catch (Exception e)
		{
			throw new Exception("Invalid Browser Results " + inUrl + ", " + rt + ", " + modeStr + ", " + recMatch);
		}

		mode = modeStr;
		recordMatch = recMatch;
		traceContext = trcCtx;
	}

	public String getURL()
	{
		return URL;
	}

	public String getModeString()
	{
		return mode;
	}

	/**
	 * Returns 0 when the mode is not an integer, so "abc" gives 0, the same as a real mode of 0.
	 */
	public int getMode()
	{
		int modeInt = 0;
		try
		{
			modeInt = Integer.parseInt(mode);
		}
		catch (Exception e)
		{

		}
		return modeInt;
	}

	public String getRecordMatch()
	{
		return recordMatch;
	}

	public long getResponseTime()
	{
		return responseTime;
	}

	public String getTraceContext()
	{
		return traceContext;
	}

	//returns -1 if traceContext is not a number
	public int getStepNumber()
	{
		// A null trace context also gives -1, because the failed parse is caught.
		int step = -1;
		try
		{
			step = Integer.parseInt(traceContext);
		}
		catch(Exception e)
		{

		}
		return step;
	}

	/**
	 * Stored in isServerData, although both accessors call it "merged".
	 */
	public void setIsMerged(boolean inServerVal)
	{
		isServerData = inServerVal;
	}

	public boolean getIsMerged()
	{
		return isServerData;
	}

	public void dump(Category log)
	{
		// Falls back to this class's own logger when none is passed in.
		if (log == null)
		{
			log = m_log;
		}

		if (log.isDebugEnabled())
		{
			log.debug("Browser Response Time  = " + responseTime + "; Trace Context = " + traceContext + "; Mode = " + mode + " ; Record Match = " + recordMatch);
		}
	}

}
