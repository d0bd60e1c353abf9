package oracle.sysman.emd.fetchlets;

import java.io.File;
import java.io.FileDescriptor;
import java.io.RandomAccessFile;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.emd.fetchlet.FetchletException;

import org.apache.log4j.Category;

//////////////////////////////////////////////////////////////////////////
//
//   Understructure of a log file:
//
//<EMMETRIC=metric1><VALUE=val1><SEVERITY=code1><TS=time1>\n
//<EMMETRIC=metric2><VALUE=val2><SEVERITY=code1><TS=time2>\n
//<EMLOGSWITCH=agentLog1>\n
//<EMMETRIC=metric3>
//<EMMETRIC=metric4><VALUE=val4><SEVERITY=code2><TS=time3>\n
//


/*
 * The LogReaderThread reads information from its input log file as it is
 * written and stores that information into a hash table
 */
public class LogReaderThread implements Runnable
{
	                      /*------------------------------*
	                       |           Constants          |
	                       *------------------------------*/

	/*
	 * The # of milliseconds the thread should sleep if it doesn't have a
	 * complete line
	 */
	public static final long WAIT_TIMEOUT = 10000;


	/*
	 * The # of milliseconds after which this thread should automatically stop
	 * itself
	 */
	public static final long THREAD_AGE = 60000 * 60;

	/*
	 * Hash file extension
	 */
	private static final String HASH_EXT = ".hash";

	/*
	 * Identifies that there is an error
	 */
    private static final String LOG_ERROR = "EMLOGERROR";

	/*
	 * Category object for logging
	 */
	private static final Category m_log = Category.getInstance("emd.fetchlets.logReader");

					      /*------------------*
	                       | Instance Members |
	                       *------------------*/

	/*
	 * Contains most recent metrics and their entire line
	 * Each row contain the following:
	 *     String metricName
	 *     String metricValue
	 *     String severityCode
	 *     String timestamp
	 */
	private MetricResult metricInfoTbl = null;


	/*
	 * For faster and easier lookup, this hash contains all the indeces into the
	 * metricInfoTbl that the metric names point to
	 */
	private Hashtable name2index = null;


	/*
	 * The thread this thread is running on
	 */
	private Thread myThrd = null;


	/*
	 * Set when this thread should stop
	 */
	private boolean killed = false;


	/*
	 * The LRF directory
	 */
	private String strLRFDir = null;


	/*
	 * Log file this thread is currently reading
	 */
	private String logFileName = null;


	/*
	 * Log file that this LogReaderThread is currently reading from
	 */
	private RandomAccessFile logIn = null;


	/*
	 * Offset of current log file
	 */
	private long offset = 0;


	/*
	 * Line num of the log file that we have currently read
	 */
	private long lineNum = 0;


	/*
	 * For periodic termination
	 */
	private long age = 0;

	/*
	 * We assume a thread has been successfully initialized if the inited flag is
	 * true
	 */
	private boolean initDone = false;


	/*
	 * Contains the last error returned by the thread
	 */
	private FetchletException lastError = null;

	/*
	 * Order is important and they must always be ordered in ascending order
	 * corresponding to metricInfomTbl indeces.
	 */
	private static final String ALL_METRIC_TAGS[] =
          { "<EMMETRIC=",
            "><VALUE=",
            "><SEVERITY=",
            "><TS=",
            ">",
            "<EMLOGSWITCH="  };

	/*
	 * These correspond to metricInfoTbl indices
	 */
    private static final int METRIC_TAG    	= 0;
    /**
     * Tag indices double as positions in ALL_METRIC_TAGS, so reordering that array breaks every
     * lookup. END_TAG ">" closes both metric and log-switch lines.
     */
    private static final int VALUE_TAG     	= 1;
    private static final int SEVERITY_TAG 	= 2;
	private static final int TS_TAG         = 3;
	private static final int END_TAG        = 4;
	private static final int LOGSWITCH_TAG  = 5;

	/*
	 * These correspond to the columns of metricInfoTbl
	 */
	private static final int NAME_COLUMN     = 0;
    /**
     * Column indices are fixed positions inside each ValueRow; parseLine, hashLine and
     * cloneMetricInfoTable all rely on them.
     */
    private static final int VALUE_COLUMN    = 1;
    private static final int SEVERITY_COLUMN = 2;
	private static final int TS_COLUMN       = 3;


					  /*--------------------------*
					   |      Public Methods      |
					   *--------------------------*/

	/*
	 * Constructor to create a LogReader thread that will read from the log
	 * passed in
	 */
	public LogReaderThread(
		String dir, // The directory for the LogReadClient
		String logname)  // The log file to read from
	{
		m_log.info(
			"LogReaderThread: new thread being created");

		// Save the initial setting
		this.logFileName = logname;
		this.strLRFDir   = dir;

		// Create empty data that the getMetricInfo can return
		metricInfoTbl = new MetricResult();
		name2index    = new Hashtable();

		// Start the thread
		start();

		m_log.info(
			"LogReaderThread: new thread created");
	}


	/*
	 * Start up the thread if it isn't already
	 */
	private synchronized void start()
	{
		if (isAlive())
			return;

		// A daemon thread, so an idle reader never keeps the JVM alive.
		myThrd = new Thread(this, "LogReader");
		myThrd.setPriority(Thread.NORM_PRIORITY);
		myThrd.setDaemon(true);
		myThrd.start();
		// Give the thread an opportunity to run
		Thread.yield();
	}


	/*
	 * Lets the caller get most recent metric values
	 */
	public synchronized MetricResult getMetricInfo()
		throws FetchletException
	{
		m_log.info(
			"getMetricInfo: getting metrics for " + logFileName);

		// Wait for the thread's init method to be invoked
		start();
		// Blocks until init() has read the whole file once. wait() releases this monitor so the
		// reader thread can enter its synchronized blocks and set initDone; init()'s notifyAll
		// ends the wait early, otherwise the loop re-checks every 5 seconds and restarts a dead
		// thread.
		while (!initDone)
		{
			// There's no thread or the thread has exited prematurely with an exception
			if (lastError != null)
				throw lastError;

			// This LogReaderThread thread has been explicitly killed
			if (isKilled())
				break;

			// The thread is dead for some reason, restart it
			start();

			m_log.info(
				"getMetricInfo: waiting for result");
			try
			{
				// The timed wait also covers a notifyAll that fired before this call started
				// waiting.
				this.wait(5000);
			}
			catch (InterruptedException ie)
			{}
		}

		// Check for last error once more before operating on result data
		if (lastError != null)
			throw lastError;

		m_log.info(
			"getMetricInfo: returning result");
		// Returns a copy so later hashLine calls cannot change what the caller already holds.
		return cloneMetricInfoTable();
	}


	/*
	 * Lets the caller know if the thread ran into an error
	 */
	public synchronized FetchletException getLastError()
	{
		return lastError;
	}


	/*
	 * Lets the caller know which log file this thread is reading from
	 */
	public synchronized String getCurrentFileName()
	{
		return logFileName;
	}


	/*
	 * We all get too old at some point
	 */
	public synchronized boolean isOld()
	{
		// Age counts only the sleeps in updateMetricInfo, not wall-clock time, so the limit is
		// reached after about 3,600,000 ms of accumulated sleep.
		return (age > THREAD_AGE);
	}


	/*
	 * Find out if this thread has been forcefully killed
	 */
	public synchronized boolean isKilled()
	{
		return killed;
	}


	/*
	 * Lets the caller kill the thread
	 */
	public synchronized void kill()
	{
		killed = true;
	}


	/*
	 * Tells the caller if the thread is currently working
	 */
	public synchronized boolean isAlive()
	{
		if (myThrd != null)
			return myThrd.isAlive();

		return false;
	}


			 /*--------------------------------*
	          |   Methods Available Publicly   |
	          *--------------------------------*/

	/*
	 * Opens the log, monitors it until the thread is killed or becomes too
	 * old, then cleans up
	 */
	public void run()
	{
		m_log.info(
			"run: starting thread " + logFileName);

		// If the thread has been killed already, don't run
		if (isKilled())
			return;

		try
		{
			// Open the log and read all validated metric data initially
			init();

			synchronized (this)
			{
				// A successful init clears an error left by an earlier failed run of this object.
				lastError = null;
			}

			// Monitor the log file
			updateMetricInfo();

			// Clean up the log file
			clean();
		}
		catch (FetchletException mse)
		{
			// After a failure, the next start() re-runs init() from offset 0 with a fresh age.
			synchronized (this)
			{
				// Save this error for the fetchlet to return
				lastError = mse;

				// Reset all other data
				logIn    = null;
				lineNum  = 0;
				offset   = 0;
				age 	 = 0;
				initDone = false;
			}

			m_log.error(
				"run: FetchletException:" + mse);
			m_log.debug(mse, mse);
		}
	}


				/*------------------------*
	             |    Helper Methods      |
	             *------------------------*/

	/*
	 * Open up the log file, read all its values, and set everything up for
	 * updateMetricInfo
	 */
	private void init()
		throws FetchletException
	{
		m_log.info(
			"init: initializing " + logFileName);

		try
		{
			// Time to die
			if (isKilled())
				return;

 			// Open the log file and start reading from the beginning
 			synchronized (this)
			{
 			 	// Every run rereads the log from the beginning, so the table is rebuilt from all
 			 	// entries in the file.
 			 	logIn   = new RandomAccessFile( logFileName, "r");
 			 	offset  = 0;
				lineNum = 0;
				age     = 0;
			}

			// Read in the current file
			m_log.info(
				"init: about to call readLog");
			readLog();

			// Time to die
			if (isKilled())
				return;

			// The metric info is ready for this thread to use
			synchronized (this)
			{
				initDone = true;
				this.notifyAll();
			}
		}
		catch (FetchletException mse)
		{
			m_log.warn(
				"init: FetchletException!!!");
			throw mse;
		}
		catch (Throwable t)
		{
		 	m_log.warn(
				"init: " + t.getMessage());
		 	throw new FetchletException(t, metricInfoTbl);
		}
	}


	/*
	 * Read all updates to the log file until the thread is killed or
	 * becomes too old
	 */
	private void updateMetricInfo()
		throws FetchletException
	{
		m_log.info(
			"updateMetricInfo: updating on " + logFileName);

		try
		{
			boolean lalive = !isKilled();
			FileDescriptor fd = null;
			while (lalive == true)
			{
				// Time to die
				if (isOld())
				{
					m_log.info(
						"thread for " + logFileName + " is too old, stopping....");
					return;
				}

				// If the log file's size has increased, read in the new log records
				long bytesLeft = logIn.length() - logIn.getFilePointer();
				if (bytesLeft > 0)
				{
					m_log.info(
						"updateMetricInfo: " + logFileName + " increased....");
					readLog();

					// We are keeping track of the log age
					try
					{
						Thread.sleep(5000);
					}
					catch (InterruptedException e)
					{}

					// Increase the thread age
					synchronized (this)
					{
						age += 5000;
					}
				}
				else
				{
					// If the log has been switched or pruned, reopen the
					// underlying file
					File realFile = new File(logFileName);
					// If the open handle and the path report different lengths, the name now
					// refers to another file (rotated, truncated or recreated). Reopening resets
					// offset to 0, so the new file is read from its start.
					if (logIn.length() != realFile.length())
					{
						m_log.warn("WARNING: updateMetricInfo: log file (" +
							logFileName + ") has been corrupted or deleted" +
							"\nContinuing....");
						switchLog(logFileName);
					}

					m_log.info(
						"updateMetricInfo: "  + logFileName + " is not ready yet....");

					// We are keeping track of the log age
					try
					{
						Thread.sleep(WAIT_TIMEOUT);
					}
					catch (InterruptedException e)
					{}

					// Increase the thread age
					synchronized (this)
					{
						age += WAIT_TIMEOUT;
					}
				}

				// Force the data to be written to disk
				fd = logIn.getFD();
				fd.sync();

				// Check if the thread has been killed
				lalive = !isKilled();
			}
		}
		catch (FetchletException mse)
		{
			m_log.warn(
				"updateMetricInfo: FetchletException!!!");
			throw mse;
		}
		catch (Throwable t)
		{
			m_log.warn(
				"updateMetricInfo: Exception!!!");
			throw new FetchletException(t, metricInfoTbl);
		}
	}


	/*
	 * Clean up the log file once we are done with it
	 */
	private synchronized void clean()
		throws FetchletException
	{
		m_log.info(
			"clean: invoked");
		try
		{
			// Close the input stream
			if (logIn != null)
			{
				logIn.close();
				logIn = null;
			}

			// Reset all instance variables
			offset  = 0;
			lineNum = 0;
			initDone = false;
		}
		catch (Throwable t)
		{
			m_log.info(
				"clean: " + t.getMessage());
			throw new FetchletException(t, metricInfoTbl);
		}
	}


	/*
	 * Read in all complete log entries until we either reach the end of the
	 * file or we find an entry that doesn't contain a trailing >\n
	 */
	private void readLog()
		throws FetchletException
	{
		try
		{
		 	// Read in values
		 	logIn.seek(offset);
		 	String tempStr = null;
 			// readLine also returns a final line that has no newline yet. That is why bytesLeft ==
 			// 0 below is treated as "the line may still be being written".
 			while ((tempStr = logIn.readLine()) != null)
 			{
			 	// Remember how much is left so a partial last line can be
			 	// read again later from the saved offset
			 	long bytesLeft = logIn.length() - logIn.getFilePointer();

 				m_log.info(
					"readLog: next line: " + tempStr);
				m_log.info(
					"readLog: current offset: " + offset);
				m_log.info(
					"readLog: # of bytes left in file: " + (logIn.length() - logIn.getFilePointer()));

				// Check if this has a new log file name
				if (tempStr.startsWith(ALL_METRIC_TAGS[LOGSWITCH_TAG]))
				{
					// Get the name of the new log
					String newLogName = null;
					if (tempStr.endsWith(ALL_METRIC_TAGS[END_TAG]))
					{
						// Parse out the new log's name
						int start = ALL_METRIC_TAGS[LOGSWITCH_TAG].length();
						int end   = tempStr.length() - ALL_METRIC_TAGS[END_TAG].length();
						newLogName = tempStr.substring(start, end);
					}

					// If the log name didn't reach the end, the entry is
					// incomplete or corrupted
					if ((newLogName == null) || (newLogName.length() == 0))
					{
						// At the end of the file the entry may still be
						// written, otherwise it is a bad entry
						if (bytesLeft == 0)
						{
							// Stop reading and retry this entry later
							return;
						}
						else
						{
							// Skip over this line and set the next offset to the new value
							lineNum++;
							offset = logIn.getFilePointer();
						}
					}
					else
					{
						// Otherwise, switch over to a new log
						switchLog(newLogName);

						// If this thread has been killed, terminate
						if (isKilled())
							return;

						// Register this thread under the new log file name
						LogReadFetchlet.addThreadKey(this, logFileName);
					}
				}

 				// Split out this line into its corresponding records
 				else if (tempStr.startsWith(ALL_METRIC_TAGS[METRIC_TAG]))
 				{
 				 	// Get the metric data in a usable manner
 				 	String tempMetricInfo[] = parseLine(tempStr);

 				 	// If the line didn't contain any data, just be silent
 				 	if (tempMetricInfo == null)
 				 	{
 				 		// If this line can't be parsed then it mightn't have
 				 		// been fully written to yet, terminate
 				 		if (bytesLeft == 0)
 				 		{
 				 			// We have read all the entries that are valid
 				 			// Watch for future updates
 				 			return;
 				 		}
 				 		else
 				 		{
 				 			// Skip over this line and set the next offset to the new value
 				 			lineNum++;
 				 			offset = logIn.getFilePointer();
 				 		}
 				 	}
 				 	else
 				 	{
 				 		// If this line contains an error, then it mightn't have been
 				 		// fully written to yet, terminate
 				 		if (tempMetricInfo[SEVERITY_COLUMN].equals(LOG_ERROR))
 				 		{
 				 			if (bytesLeft == 0)
 				 			{
 				 				// This line is not bogus but it is unparseable so we
 				 				// will wait until it is valid
 				 				return;
 				 			}
 				 		}

 				 	 	// Otherwise, hash it in
 				 	 	hashLine(tempMetricInfo);

 				 	 	// Don't advance past a partial line at the end of the file
 				 	 	if ((bytesLeft == 0) &&
 				 	 	    ((tempMetricInfo[SEVERITY_COLUMN].length() == 0) ||
 				 	 	     (tempMetricInfo[TS_COLUMN].length() == 0)))
						{
							// We have only a partial line and there are no more bytes
							// to read, try again later
						}
						else
						{
							// Also, update the counters that are used to determine how
							// many lines still need to be read in from the log file
				 	 		offset = logIn.getFilePointer();
				 	 		lineNum++;
						}
 				 	}
 				}
				// Skip this line and update variables
				else
				{
					// Log file might have been corrupted or of an unknown format,
					// stop reading at the end of the file
					if (bytesLeft == 0)
						return;

					// Skip over bad entry and try again
 				 	lineNum++;
 				 	offset = logIn.getFilePointer();
				}
 			}

			m_log.info(
				"readLog done...");
		}
		catch (FetchletException mse)
		{
			m_log.info("readLog: FetchletException!!!");
			throw mse;
		}
		catch (Throwable t)
		{
		 	m_log.warn(
				"readLog:" + t.getMessage());
		 	throw new FetchletException(t, metricInfoTbl);
		}
	}


	/*
	 * Switch this thread to the new log file passed in
	 */
	private synchronized void switchLog(String logName)
	throws FetchletException
	{
		m_log.info(
			"switchLog: new log: " + logName);

		try
		{
			// If there was an old file opened, close it
			if (logIn != null)
			{
				logIn.close();
			}

			// A new file is being opened therefore we must reset these variables
			offset     = 0;
			lineNum    = 0;

			// All other data is being read as is
			logIn = new RandomAccessFile(logName, "r");
			logFileName = logName;
			m_log.info(
				"switchLog: new log is open - " + logFileName);
		}
		catch (Throwable t)
		{
			m_log.warn(
				"switchLog: exception:" + t.getMessage());
			throw new FetchletException(t, metricInfoTbl);
		}
	}

	/*
	 * Find name, value, severity and timestamp encoded in this String
	 */
	private String[] parseLine(String tempStr)
	{
		// We know exactly how long the line will be
		String []tempMetricInfo = new String[4];

		// Match up the first tag
		String strTag = ALL_METRIC_TAGS[VALUE_TAG];
		int start = ALL_METRIC_TAGS[METRIC_TAG].length();
		int end   = tempStr.indexOf(strTag, start);
		// indexOf searches from start, which is at least 10, so a result of 0 or less can only be
		// -1 (tag not found).
		if (end <= 0)
		{
			// This entry is unparseable
			return null;
		}
		// Example: "<EMMETRIC=cpu><VALUE=5>" gives name = substring(10, 13) = "cpu".
		tempMetricInfo[NAME_COLUMN] = tempStr.substring(start, end);

		// Match up the second tag
		start = end + strTag.length();
		strTag = ALL_METRIC_TAGS[SEVERITY_TAG];
		end = tempStr.indexOf(strTag, start);
		if (end <= 0)
		{
			// Only the value is present; accept it if the entry is complete,
			// otherwise mark it as an error entry
			if (tempStr.endsWith(ALL_METRIC_TAGS[END_TAG]))
			{
				// Make the severity and timestamp the empty String
				end = tempStr.length() - 1;
				tempMetricInfo[VALUE_COLUMN]    = tempStr.substring(start, end);
				tempMetricInfo[SEVERITY_COLUMN] = new String();
				// Severity and timestamp share one empty string instance.
				tempMetricInfo[TS_COLUMN]       = tempMetricInfo[SEVERITY_COLUMN];
        		return tempMetricInfo;
			}
			else
			{
				// There is no end, this entry is unparseable
		    	Date date = new Date();
		    	// An unterminated line without a severity tag is marked with LOG_ERROR and stamped
		    	// with the current time. readLog waits on it if it is the last line.
		    	tempMetricInfo[VALUE_COLUMN]    = LOG_ERROR;
		    	tempMetricInfo[SEVERITY_COLUMN] = LOG_ERROR;
				tempMetricInfo[TS_COLUMN] 	    = date.toString();
   		        return tempMetricInfo;
			}
		}
		tempMetricInfo[VALUE_COLUMN] = tempStr.substring(start, end);

		// Match up the third tag
		start = end + strTag.length();
		strTag = ALL_METRIC_TAGS[TS_TAG];
		end = tempStr.indexOf(strTag, start);
		if (end <= 0)
		{
			// We only have 2 of the needed tags so far
			// Let's see if the entry case can be fixed or not
			if (!tempStr.endsWith(ALL_METRIC_TAGS[END_TAG]))
			{
				// If this entry is not over, than wait for the rest
				// to come when we check this log again
				tempMetricInfo[SEVERITY_COLUMN] = new String();
				tempMetricInfo[TS_COLUMN]       = tempMetricInfo[SEVERITY_COLUMN];
			}
			else
			{
				// We aren't worried about the timestamp, the name, value and severity
				// are all there, leave the timestamp blank
				end = tempStr.length() - 1;
				tempMetricInfo[SEVERITY_COLUMN] = tempStr.substring(start, end);
				tempMetricInfo[TS_COLUMN]       = new String();
			}

            return tempMetricInfo;
		}
		tempMetricInfo[SEVERITY_COLUMN] = tempStr.substring(start, end);

		// Match up the final tag
		start = end + strTag.length();
		if (!tempStr.endsWith(ALL_METRIC_TAGS[END_TAG]))
		{
			// Again if this entry is not over, than wait for the rest
			// to come when we check this log again
			tempMetricInfo[TS_COLUMN] = new String();
		}
		else
		{
			// This entry seems to be complete, save the timestamp
			end = tempStr.length() - 1;
			// Drops the closing ">" after the timestamp.
			tempMetricInfo[TS_COLUMN] = tempStr.substring(start, end);
		}

		// Return the parsed string array
		return tempMetricInfo;
	}

	/*
	 * Take the metric attributes parsed out from the String and insert them into
	 * the metric table
	 */
	private synchronized void hashLine(String tempMetricInfo[])
	{
	 	// Find the correct index or the next open index of the metric table
	 	int row = 0;
	 	ValueRow valueRow = null;
	 	Vector rows = metricInfoTbl.getValueRows();

	 	// Lookup also returns a row
	 	Integer rowInt = (Integer)name2index.get(tempMetricInfo[NAME_COLUMN]);
	 	if (rowInt != null)
	 	{
	 		row      = rowInt.intValue();
	 		valueRow = (ValueRow)rows.elementAt(row);
	 	}
	 	// Lookup failed create a new row
	 	else
		{
			valueRow = metricInfoTbl.addValueRow();
			valueRow.setValue(NAME_COLUMN, tempMetricInfo[NAME_COLUMN]);
			rows     = metricInfoTbl.getValueRows();
			// The new row is the last one, so its index is size - 1. Rows are never removed here,
			// which keeps stored indices valid.
			row = rows.size() - 1;
			name2index.put(tempMetricInfo[NAME_COLUMN], new Integer(row));
		}

		// Add each entry to the table
		m_log.info(
			"hashLine: hashing value: " + tempMetricInfo[VALUE_COLUMN] +
			" for name: " + tempMetricInfo[NAME_COLUMN]);
		valueRow.setValue(TS_COLUMN,       tempMetricInfo[TS_COLUMN]);
		valueRow.setValue(VALUE_COLUMN,    tempMetricInfo[VALUE_COLUMN]);
		valueRow.setValue(SEVERITY_COLUMN, tempMetricInfo[SEVERITY_COLUMN]);
	}


	/*
	 * Deeply clones the MetricResult out of the metricInfoTbl
	 */
	private synchronized MetricResult cloneMetricInfoTable()
	{
		// Values are copied into new rows, so the returned table does not share rows with
		// metricInfoTbl.
		MetricResult newTable = new MetricResult();
		Vector oldRows = metricInfoTbl.getValueRows();
		if (oldRows == null)
		{
			m_log.warn(
				"cloneMetricInfoTable: EMPTY TABLE!!!");
			return newTable;
		}

		// Fill out the new table entry by entry
		int oldRowSize = oldRows.size();
		for (int i = 0; i < oldRowSize; i++)
		{
			ValueRow orow = (ValueRow)oldRows.elementAt(i);
			ValueRow nrow = newTable.addValueRow();
			nrow.setValue(NAME_COLUMN,     orow.getValue(NAME_COLUMN));
			nrow.setValue(TS_COLUMN,       orow.getValue(TS_COLUMN));
			nrow.setValue(VALUE_COLUMN,    orow.getValue(VALUE_COLUMN));
			nrow.setValue(SEVERITY_COLUMN, orow.getValue(SEVERITY_COLUMN));
		}

		return newTable;
	}
}
