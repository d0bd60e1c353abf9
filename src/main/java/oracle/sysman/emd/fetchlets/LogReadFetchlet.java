/*
 * Serves incremental log contents by handing each request to a LogReaderThread kept per filename
 * in a static Hashtable. A table value is either a live thread or, after removeThread or a
 * restart, the file name string last recorded for that key. After most changes the table is
 * written to EMLOGREAD.hash in an LRFwork subdirectory of the fetchlet.work directory, and it is
 * read back on the first lookup after start. The constructor must run before any static method,
 * because it sets that directory. addThreadKey and removeThread are public, so reader threads can
 * update the table.
 */
package oracle.sysman.emd.fetchlets;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.fetchlet.Fetchlet;
import oracle.sysman.emSDK.emd.fetchlet.FetchletException;
import oracle.sysman.emSDK.emd.fetchlet.MissingParameterException;

import org.apache.log4j.Category;

public class LogReadFetchlet implements Fetchlet
{
	/**
	 * Parameter key, filename, of the fetchlet
	 */
	public static final String PARAM1 = "filename";
	private static final Category m_log = Category.getInstance("emd.fetchlets.logRead");
	private static final String THREAD_TABLE_FILE = "EMLOGREAD.hash";
	private static final String WORK_DIR_KEY = "fetchlet.work";
	private static final String LRF_SUB_DIR = "LRFwork";
	private static final long KILL_TIMEOUT = 1000L;
	/**
	 * Set once, by the first constructor, to the absolute path of the work subdirectory; every
	 * table file path is built from it.
	 */
	private static String strLRFDir = null;
	/**
	 * Created on the first getThreadHandle call; maps each thread key to a LogReaderThread or to a
	 * String file name.
	 */
	private static Hashtable threadTable = null;
	/**
	 * Counts spawned threads for log messages only.
	 */
	private static long thrdCount = 0L;

	/**
	 * Default empty constructor.
	 * Initializes the temporary directory to use
	 *
	 */
	public LogReadFetchlet()
	{
		// Locking the class lets only the first constructor set the directory; later constructors
		// return at the null check.
		synchronized (getClass())
		{
			if (strLRFDir != null)
				return;
			// If fetchlet.work is unset, the parent is null and LRFwork is resolved relative to
			// the current directory.
			strLRFDir = System.getProperty(WORK_DIR_KEY);
			File LRFDir = new File(strLRFDir, LRF_SUB_DIR);
			if (!LRFDir.exists())
				LRFDir.mkdir();
			strLRFDir = LRFDir.getAbsolutePath();
		} // end-synchronized
		return;
	} // end of constructor

	/**
	 * Implements the interface getMetric() method.
	 *
	 * @param request The request, containing the single filename
	 * 	parameter as PARAM1.
	 *
	 * @return The incremental contents of the specified filename
	 * 	as an EMD MetricResult object.
	 *
	 * @exception FetchletException if any problem occurs, with
	 *  the specific Throwable exception. The FetchletException carries
	 *  the last response obtained, if any.
	 *
	 */
	public MetricResult getMetric(Properties request) throws FetchletException
	{
		MetricResult response = null;
		String fileName = null;

		if ((fileName = request.getProperty(PARAM1)) == null)
		   throw new MissingParameterException("Missing parameter (filename)");

		m_log.info("getMetric: parsed input");

		try
		{
			// A thread can be killed while it answers, for example when addThreadKey replaces it.
			// Its response is then dropped and the lookup repeated, which yields a replacement
			// thread.
			while (true)
			{
				LogReaderThread logReader = getThreadHandle(fileName);

				m_log.info("getMetric: thread handle obtained");

				response = logReader.getMetricInfo();

				if (!logReader.isKilled())
					break;

				Thread.yield();
			} // while

			m_log.info("getMetric: response received");

			// A live thread returning null with no exception is treated as an internal error.
			if (response == null)
			{
				throw new Exception("INTERNAL ERROR (getMetric: getMetricInfo returned null with no error)");
			}
		} // try
		catch (FetchletException e)
		{
			// A FetchletException is passed on unchanged so that its type and contents are kept.
			// Any other Throwable is wrapped together with the last response, which may be null.
			throw e;
		}
		catch (Throwable t)
		{
			throw new FetchletException(t, response);
		}

		return response;
	} // end of getMetric

	/*
	 *	Updates the memory and persistent thread tables and takes care
	 *	of the threadkey-logfile relations at the startup.
	 */
	public static synchronized void addThreadKey(LogReaderThread thHandle, String threadKey)
		throws IOException
	{
		m_log.info("updateThreadKey: for new file " + threadKey);

		// A killed handle never re-enters the table.
		if (thHandle.isKilled())
		   return;

		// update memory table
		Object oldValue = threadTable.put(threadKey, thHandle);
		// An earlier value means the key was already mapped. An earlier thread has its remaining
		// entries turned into file names by removeThread and is then killed, so a getMetric
		// waiting on it loops and fetches again. If it is the same handle, removeThread also turns
		// this new entry back into a string.
		if (oldValue != null)
		{
			m_log.info("WARNING: LogReadFetchlet: filename "+ threadKey + " is apparently reused. Reading it from the beginning!!!");
			if (oldValue instanceof LogReaderThread)
			{
				LogReaderThread thrd = (LogReaderThread) oldValue;
				if (thHandle == thrd)
				{
					m_log.error("ERROR: loop in thread table!!!");
				}
				removeThread(thrd);
				thrd.kill();
			}
		}

		m_log.info("updateThreadKey: memory thread table is updated for " + threadKey);

		// now all the scanners know what file to scan. Write this file
		// so we won't read them from the beginning upon restart.
		writeThreadTable(); // save the table on disk
		return;
	}

	/*
	 * 	Finds the scanner/reader thread for a thread key, spawning a new
	 * 	one when the table has no live thread for it.
	 *
	 */
	private static synchronized LogReaderThread addThread(String threadKey)
		throws IOException
	{
		// Three cases follow: no entry spawns a thread, a String entry spawns one for the recorded
		// file, and a thread entry is returned as it is.
		Object value = threadTable.get(threadKey); // see what key maps to
		LogReaderThread thrd = null;
		m_log.info("addThread: adding for file " + threadKey);

		// For example, a first request for "/x.log" on an empty table stores {"/x.log": new
		// thread} and rewrites the table file.
		if (value == null)
		{
			// no processing exists for this file, so create a new logReader
			m_log.info("addThread: new thread being spawned");
			thrd = new LogReaderThread(strLRFDir, threadKey);
			thrdCount++;
			m_log.info("addThread: new thread " + thrdCount +
				" spawned for file " + threadKey);
			threadTable.put(threadKey, thrd);
			// now the thread knows who it is; its knowledge
			// of its file name will overwrite a purported knowledge
			// persited on disk
			writeThreadTable();
		}
		else if (value instanceof String)
		{
			// A String value comes from disk or from removeThread. The new thread reads the
			// recorded name, which may differ from the key, and every key recorded with that same
			// name is pointed at it, so one thread serves them all.
			String thisKey = (String) value;
			m_log.info("addThread: new thread being spawned for existing file " + thisKey);
			thrd = new LogReaderThread(strLRFDir, thisKey);
			thrdCount++;
			m_log.info("addThread: new thread " + thrdCount
			 	+ " spawned for existing file " + thisKey);
			Enumeration threadKeys = threadTable.keys();
			while (threadKeys.hasMoreElements())
			{
				Object otherKey = threadKeys.nextElement();
				Object otherVal = threadTable.get(otherKey);
				if (otherVal == null)
					continue;
				if ((otherVal instanceof String) && thisKey.equals((String)otherVal))
				{
					threadTable.put(otherKey, thrd);
				}
			}
		} // else value is a handle
		else
		{
			thrd = (LogReaderThread) value;
		}
		return thrd;
	}

	/*
	 * 	Prunes out a scanner/reader thread from the thread hash table
	 *
	 */
	public static synchronized void removeThread(LogReaderThread thHandle)
		throws IOException
	{
		m_log.info("removeThread: removing thread " + thHandle.getCurrentFileName());

		// Every entry pointing at this thread becomes its current file name, so the next addThread
		// for those keys spawns a fresh reader on that file. The handle itself is not killed here.
		String curLogFile = thHandle.getCurrentFileName();
		Enumeration threadKeys = threadTable.keys();
		while (threadKeys.hasMoreElements())
		{
			Object thrdKey = threadKeys.nextElement();
			Object value = threadTable.get(thrdKey);
			if (value == null)
				continue;
			if (value instanceof String)
				continue;
			LogReaderThread thrd = (LogReaderThread) value;
			if (thrd == thHandle)
			{
				threadTable.put(thrdKey, curLogFile);
			}
		}
		writeThreadTable();
		return;
	}

	/*
	 * 	Retrieves parser thread handle for specified filename. If filename entry exists,
	 *  thread handle will be copied from the table. Otherwise a new log parser of the
	 *  filename will be spawned.
	 *
	 */
	private static synchronized LogReaderThread getThreadHandle(String fileName)
		throws IOException
	{
		// The disk file is read only when the table is created; after that it is only written.
		if (threadTable == null)
		{
			threadTable = new Hashtable();
			readThreadTable();
		}

		m_log.info("getThreadHandle: threadkey = " + fileName);

		return addThread(fileName);
	} // getThreadHandle

	/*
	 * 	Upon startup, reads up the previous thread tables from the disk, if there is any.
	 *
	 */
	private static void readThreadTable()
		throws IOException
	{
		File ttFile = new File(strLRFDir, THREAD_TABLE_FILE);
		if (!ttFile.exists())
			return;
		BufferedReader ttIn = new BufferedReader(new FileReader(ttFile));
		String keyLine = null;
		String fileLine = null;
		String blankLine = null;
		// Records are three lines: key, file name, empty line. A missing line or a non-empty third
		// line stops reading, keeping the entries already loaded.
		while ((keyLine = ttIn.readLine()) != null)
		{
			if ((fileLine = ttIn.readLine()) == null)
			{
				m_log.info("readThreadTable: persistent thread table is corrupt!!!");
				ttIn.close();
				return;
			}
			if ((blankLine = ttIn.readLine()) == null)
			{
				m_log.info("readThreadTable: persistent thread table is corrupt!!!");
				ttIn.close();
				return;
			}
			else if (blankLine.length() != 0)
			{
				m_log.info("readThreadTable: persistent thread table is corrupt!!!");
				ttIn.close();
				return;
			}
			m_log.info("readThreadTable: next entry read in");
			threadTable.put(keyLine, fileLine);
		}
		ttIn.close();
		m_log.info("readThreadTable: is done");
		return;
	} // readThreadTable

	/*
	 * 	Writes up the current thread tables on thread key-file name relations.
	 *  Upon restart, this relations allow the restarted scanners/readers smoothly
	 *  proceed from where they left off.
	 *
	 */
	private static void writeThreadTable()
		throws IOException
	{
		File ttFile = new File(strLRFDir, THREAD_TABLE_FILE);
		String ttFileName = ttFile.getAbsolutePath();
		// Opened with false to truncate, so the whole table is rewritten each time. {"a.log":
		// thread whose current file is "a.log.1"} writes "a.log\na.log.1\n\n".
		BufferedWriter ttOut = new BufferedWriter(new FileWriter(ttFileName, false));
		Enumeration threadKeys = threadTable.keys();
		while (threadKeys.hasMoreElements())
		{
			// Keys are always Strings; values are either a String or a thread whose current file
			// name is asked for.
			String thrdKey = (String) threadKeys.nextElement();
			Object value = threadTable.get(thrdKey);
			LogReaderThread thrd = null;
			String filename = null;
			 if (value instanceof String)
			 	filename = (String) value;
			 else
			 {
			 	thrd = (LogReaderThread) value;
			 	filename = thrd.getCurrentFileName();
			 }
			 // Entries without a file name are left out of the file, so they are absent after a
			 // restart.
			 if (filename != null)
			 {
			 	ttOut.write(thrdKey + "\n");
			 	ttOut.write(filename + "\n\n");
			 	ttOut.flush();
			 }
		}
		ttOut.close();
		m_log.info("writeThreadTable: is done");
		return;
	} // writeThreadTable
} // end of LogReadFetchlet class
