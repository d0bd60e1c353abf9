package oracle.sysman.vxx;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Stack;

import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 * Reader that splices include files in place. Each line is checked with isIncludeFile, and on a
 * match the named file is pushed and read before the rest of the current one. Subclasses decide
 * what counts as an include line.
 */
public abstract class VxxNestedInputReader extends VxxLineNumberReader {
	public VxxNestedInputReader(String fileName) throws FileNotFoundException {
		this(new FileReader(fileName));
		setFileAttributes(fileName);
	}

	public VxxNestedInputReader(final FileReader lnr) {
		this(new VxxBufferedReader(lnr));
	}

	public VxxNestedInputReader(final VxxBufferedReader lnr) {
		this(new VxxLineNumberReader(lnr));
	}

	public VxxNestedInputReader(final VxxLineNumberReader lnr) {
		super(lnr);
		m_currentReader = lnr;
		// Output defaults to the console until outputTo is called again.
		outputTo(System.out, System.err);
	}

	public void outputTo(final java.io.PrintStream out, final java.io.PrintStream err) {
		m_output = new PrintWriter(new java.io.OutputStreamWriter(out), true);
		m_error = new PrintWriter(new java.io.OutputStreamWriter(err), true);
	}

	public void outputTo(final PrintWriter out, final PrintWriter err) {
		m_output = out;
		m_error = err;
	}

	public PrintWriter getOutputWriter() {
		return m_output;
	}

	public PrintWriter getErrorWriter() {
		return m_error;
	}

	public String getCurrentFileName() {
		return m_currentFileName;
	}

	public String getCurrentDirectory() {
		return m_currentDirectory;
	}

	public int getInvocationLevel() {
		return m_invocationLevel;
	}

	public int getInvocationCount() {
		return m_invocationCount;
	}

	public boolean isEcho() {
		return m_echo;
	}

	public void setEcho(final boolean echo) {
		m_echo = echo;
	}

	public boolean isNestTracing() {
		return m_traceNesting;
	}

	public void setNestTracing(final boolean nestTracing) {
		m_traceNesting = nestTracing;
	}

	protected boolean isAutoPop() {
		return m_autoPop;
	}

	protected void setAutoPop(final boolean autoPop) {
		m_autoPop = autoPop;
	}

	protected boolean isSuppressIncludes() {
		return m_suppressIncludes;
	}

	protected void setSuppressIncludes(final boolean suppressIncludes) {
		m_suppressIncludes = suppressIncludes;
	}

	public abstract boolean isIncludeFile(String line, String[] fileNameParts);

	/**
	 * Read a single character. This method will block until a character is available, an I/O error occurs, or the end of the stream is reached.
	 */
	public int read() throws IOException {
		int ch = 0;
		boolean haveChar = false;

		while (!haveChar) {
			if (isTimeToReadNewLine()) {
				try {
					readNextLine();
					continue;
				} catch (final java.io.EOFException eofe) {
					return -1;
				}
			}

			// Past the last character of the line a '\n' is produced, because readLine on the
			// underlying reader strips terminators. m_charPos then goes one past the length, which
			// triggers the next line read.
			if (m_charPos == m_line.length()) {
				ch = '\n';
				++m_charPos;
				haveChar = true;
			} else {
				ch = m_line.charAt(m_charPos++);
				haveChar = true;
			}
		}

		if (m_saving) {
			m_saveBuffer.append((char) ch);
		}

		return ch;
	}

	/**
	 * Read characters into a portion of an array. This method will block until some input is available, an I/O error occurs, or the end of the stream is reached.
	 * 
	 * @param cbuf Destination buffer
	 * @param off Offset at which to start reading characters
	 * @param len Maximum number of characters to read
	 * @return The actual number of characters read, or -1 if the end of the stream was reached before any character was read
	 */
	public int read(final char cbuf[], final int off, final int len) throws IOException {
		int count = 0;
		int localOff = off;

		// The limit takes the smaller of len and off plus the buffer length, so it is not bounded
		// by the space left after off.
		int max = localOff + cbuf.length;
		if (len < max) {
			max = len;
		}

		while (count < max) {
			final int ch = read();
			if (ch == -1) {
				return count == 0 ? -1 : count;
			}
			cbuf[localOff] = (char) ch;
			++count;
			++localOff;
		}

		return count;
	}

	/**
	 * Read a line. @return A String containing the contents of the line, not including any line-termination characters, or null if the end of the stream has been reached @throws IOException If an I/O error occurs @see java.io.LineNumberReader#readLine()
	 */
	public String readLine() throws java.io.IOException {
		String ret = null;

		if (isTimeToReadNewLine()) {
			try {
				readNextLine();
				ret = m_line;
			} catch (final java.io.EOFException eofe) {
				return null;
			}
		} else {
			ret = m_line.substring(m_charPos);
		}

		// Leaves the position one past the end so the next read fetches a new line rather than
		// returning a '\n'.
		m_charPos = m_line.length() + 1;

		if (m_saving) {
			m_saveBuffer.append(ret);
			m_saveBuffer.append('\n');
		}

		return ret;
	}

	public boolean isSaving() {
		return m_saving;
	}

	public void setSaving(final boolean saving) {
		m_saving = saving;
		if (saving) {
			// Starting to save always discards earlier saved text.
			m_saveBuffer = new StringBuffer(SAVE_BUFFER_INITIAL_SIZE);
		}
	}

	public String getSavedString() {
		String saved = null;

		if (m_saveBuffer != null) {
			saved = m_saveBuffer.toString();
		}

		return saved;
	}

	/**
	 * Tell whether this stream supports the mark() operation, as answered by the current reader.
	 */
	public boolean markSupported() {
		return m_currentReader.markSupported();
	}

	/**
	 * Mark the present position in the stream. Subsequent calls to reset() will attempt to reposition the stream to this point. Not all character-input streams support the mark() operation. @param
	 * readAheadLimit Limit on the number of characters that may be read while still preserving the mark. After reading this many characters, attempting to reset the stream may fail.
	 */
	public void mark(final int readAheadLimit) throws java.io.IOException {
		if (m_line == null) {
			readNextLine();
		}

		if (isNestTracing()) {
			m_output.println("^^^ Mark at line " + m_currentReader.getLineNumber() + " in file " + getCurrentFileName());
			m_output.println("^^^ Line: <" + m_line + ">");
			m_output.println("^^^ Offset: " + m_charPos);
		}

		// Captures line, position, nesting level and save state, because the underlying reader
		// only restores its own stream position.
		m_marked = VxxNestedInputReader.MARKED;
		m_markInvocationLevel = m_invocationLevel;
		m_markLine = m_line;
		m_markCharPos = m_charPos;
		m_markLineNumber = m_lineNumber;
		m_markProcessingPending = m_includeProcessingPending;
		m_markSaving = m_saving;

		if (m_saving) {
			// The save buffer is copied so that later appends do not change the marked snapshot.
			m_markSaveBuffer = new StringBuffer(m_saveBuffer.toString());
		}

		m_currentReader.mark(readAheadLimit);
	}

	/**
	 * Reset the stream. If the stream has been marked, then reposition it at the mark, popping any readers pushed since then.
	 * If the stream has not been marked or the mark is invalid, an IOException is thrown.
	 */
	public void reset() throws java.io.IOException {
		if (isNestTracing()) {
			m_output.println("^^^ Reset at line " + m_currentReader.getLineNumber() + " in file " + getCurrentFileName());
		}

		// Readers pushed after the mark are closed first, so the reset applies to the reader that
		// was current when mark was called.
		while (m_markInvocationLevel < m_invocationLevel) {
			pop();
			--m_invocationCount;
		}

		if (m_marked == VxxNestedInputReader.MARKED) {
			m_currentReader.reset();
			m_lineNumber = m_markLineNumber;
			m_charPos = m_markCharPos;
			m_line = m_markLine;
			m_includeProcessingPending = m_markProcessingPending;
			m_saving = m_markSaving;
			m_saveBuffer = m_markSaveBuffer == null ? null : new StringBuffer(m_markSaveBuffer.toString());

			// If the marked line had not been checked for an include, it is checked again on the
			// next read.
			if (!m_suppressIncludes && m_includeProcessingPending) {
				m_needsIncludeProcessing = true;
			}

			return;
		}

		throw new java.io.IOException(m_marked == VxxNestedInputReader.INVALIDATED ? "Mark Invalid" : "Stream not marked");
	}

	/** Skip characters. @param n The number of characters to skip @return The number of characters actually skipped */
	public long skip(final long n) throws IOException {
		int i = 0;

		// Each skipped character goes through read, so synthesized newlines are counted and
		// included files are entered.
		while (i < n) {
			read();
			++i;
		}

		return i;
	}

	/**
	 * Get the current line number.
	 * 
	 * @return current line number
	 */
	public int getLineNumber() {
		return m_lineNumber;
	}

	/**
	 * Set the current line number.
	 * 
	 * @param lineNumber line number
	 */
	public void setLineNumber(final int lineNumber) {
		m_currentReader.setLineNumber(lineNumber);
	}

	/** Close the stream. @throws IOException If an I/O error occurs */
	public void close() throws IOException {
		while (!m_readers.empty()) {
			pop();
		}

		m_currentReader.close();
	}

	/** Tell whether this stream is ready to be read. @return True if the next read() is guaranteed not to block for input, false otherwise. Note that returning false does not guarantee that the next read will block. @throws IOException If an I/O error occurs */
	public boolean ready() throws IOException {
		boolean rc = false;

		if (m_currentReader != null) {
			rc = m_currentReader.ready();
		}

		return rc;
	}

	/**
	 * Push another file onto the reader list. This will cause the nested reader to read from this file as if it were read in place.
	 * 
	 * @param fileName File to push
	 * @exception FileNotFoundException if file does not exist @see VxxNestedReaderContext
	 */
	public void push(final String fileName) throws FileNotFoundException {
		if (isNestTracing()) {
			m_output.println("@@@ Opening file " + fileName);
		}

		push(new FileReader(fileName));
		setFileAttributes(fileName);
	}

	public void push(final FileReader frdr) {
		push(new VxxBufferedReader(frdr));
	}

	public void push(final VxxBufferedReader br) {
		push(new VxxLineNumberReader(br));
	}

	/**
	 * Push another LineNumberReader onto the stack. This will cause the nested reader to read from this stream as if it were read in place.
	 * 
	 * @param nextReader LineNumberReader to push
	 * @see VxxNestedReaderContext
	 */
	public void push(final VxxLineNumberReader nextReader) {
		VxxNestedReaderContext context;

		// Saves the outer reader together with its mark state. Each nesting level keeps its own
		// mark, and pop restores it.
		context = new VxxNestedReaderContext(m_currentReader, m_currentFileName, m_currentDirectory, m_marked, m_markInvocationLevel, m_markLine, m_markCharPos, m_markLineNumber, m_markProcessingPending, m_markSaving, m_markSaveBuffer);
		m_readers.push(context);

		m_currentReader = nextReader;
		m_invocationLevel += 1;
		m_invocationCount += 1;
		// A new level starts unmarked. It keeps a placeholder name until setFileAttributes
		// supplies the real one.
		m_marked = VxxNestedInputReader.UNMARKED;
		m_markLine = null;

		m_currentFileName = "Level " + m_invocationLevel;
	}

	public void pop() throws java.io.IOException {
		if (isNestTracing()) {
			m_output.println("@@@ Exiting file " + getCurrentFileName());
		}

		// Level 0 is the main input and cannot be popped; this is reported as end of file.
		if (m_invocationLevel == 0) {
			final String msg = VxxNestedInputReader.m_msgFile.getMessage("2003", true);
			throw new java.io.EOFException(msg);
		}

		m_currentReader.close();

		VxxNestedReaderContext context;

		if (!m_readers.empty()) {
			context = (VxxNestedReaderContext) m_readers.pop();

			m_currentReader = context.getReader();
			m_currentFileName = context.getFileName();
			m_currentDirectory = context.getDirectory();

			// A mark set inside the popped reader is re-established in the restored one
			final boolean autoMark = m_marked == VxxNestedInputReader.MARKED;

			m_marked = context.getMarked();
			m_markInvocationLevel = context.getMarkInvocationLevel();
			m_markLine = context.getMarkLine();
			m_markCharPos = context.getMarkCharPos();
			m_markLineNumber = context.getMarkLineNumber();
			m_markProcessingPending = context.getMarkProcessingPending();
			m_markSaving = context.getMarkSaving();
			m_markSaveBuffer = context.getMarkSaveBuffer();

			m_invocationLevel -= 1;

			// Marks the outer reader at its current position. The buffer size is used as the
			// read-ahead limit.
			if (autoMark) {
				mark(VxxNestedInputReader.SAVE_BUFFER_INITIAL_SIZE);
			}
		}
	}

	private boolean isTimeToReadNewLine() {
		// A new line is needed before the first read, once the line and its synthesized newline
		// are used up, or when a restored line still needs include checking.
		return ((m_line == null) || (m_charPos > m_line.length()) || m_needsIncludeProcessing);
	}

	/**
	 * Read the next line into m_line.
	 * 
	 * @exception EOFException on EOF
	 */
	private void readNextLine() throws IOException {
		// After a reset with pending include work, the current line is checked again instead of
		// reading a new one.
		readNextLine(!m_needsIncludeProcessing);
	}

	/**
	 * Read the next line into m_line.
	 * 
	 * @param readNowIn read a new line first only if readNowIn==true
	 * @exception EOFException on EOF
	 */
	private void readNextLine(final boolean readNowIn) throws IOException {
		boolean readNow = readNowIn;
		boolean finished = false;

		while (!finished) {
			if (readNow) {
				m_line = m_currentReader.readLine();
				m_lineNumber = m_currentReader.getLineNumber();
				if ((m_line != null) && m_echo) {
					m_output.println("Echo: [" + m_line + "]");
				}
			}
			// Only the first pass can skip the read. Later passes always fetch.
			readNow = true;

			if (m_line != null) {
				// While includes are suppressed, the line is flagged as unchecked so a later reset
				// can check it.
				m_includeProcessingPending = true;

				if (!m_suppressIncludes) {
					m_includeProcessingPending = false;
					m_needsIncludeProcessing = false;

					final String[] fileNameParts = new String[3];

					if (isIncludeFile(m_line, fileNameParts)) {
						// Only the first name part is used. Reading continues from the included
						// file.
						push(fileNameParts[0]);
						continue;
					}
				}

				finished = true;
				m_charPos = 0;
			} else {
				// End of a nested file resumes the outer one. End of the main file makes pop throw
				// EOFException, which read and readLine turn into end of stream.
				if (m_autoPop) {
					pop();
					// A mark carried over by pop may already have read the next outer line.
					finished = m_line != null;
				} else {
					throw new java.io.IOException(VxxNestedInputReader.EOF_ON_NOAUTOPOP);
				}
			}
		}
	}

	private void setFileAttributes(final String fileName) {
		final String fileNameLocal = fileName.replace('/', java.io.File.separatorChar);
		// A bare file name has no parent, so the directory becomes empty instead of null.
		m_currentDirectory = new File(fileNameLocal).getParent();

		if (m_currentDirectory == null) {
			m_currentDirectory = "";
		}

		m_currentFileName = fileNameLocal;
	}

	private static MessageBundle m_msgFile = new MessageBundle("Vxx");

	private VxxLineNumberReader m_currentReader = null;

	private String m_currentFileName = "Main";
	private String m_currentDirectory = "";
	private int m_invocationLevel = 0;
	private int m_invocationCount = 1;
	private boolean m_autoPop = true;

	protected final static String EOF_ON_NOAUTOPOP = "EOF on noAutoPop";

	private Stack m_readers = new Stack();

	private String m_line = null;
	private int m_charPos;
	private int m_lineNumber;

	private boolean m_suppressIncludes = false;
	private boolean m_includeProcessingPending = false;
	private boolean m_needsIncludeProcessing = false;

	private boolean m_saving = false;
	private StringBuffer m_saveBuffer = null;

	private final static int SAVE_BUFFER_INITIAL_SIZE = 8 * 1024;

	/**
	 * Mark states. INVALIDATED is only examined in reset's error message in this class.
	 */
	private final static int INVALIDATED = -2;
	private final static int UNMARKED = -1;
	private final static int MARKED = 0;

	private int m_marked = VxxNestedInputReader.UNMARKED;
	private int m_markInvocationLevel = 0;
	private String m_markLine = null;
	private int m_markCharPos;
	private int m_markLineNumber;
	private boolean m_markProcessingPending = false;
	private boolean m_markSaving = false;
	private StringBuffer m_markSaveBuffer = null;

	private boolean m_echo = VxxNestedInputReader.ECHO;

	private PrintWriter m_output;
	private PrintWriter m_error;
	private boolean m_traceNesting = VxxNestedInputReader.TRACING;

	private final static boolean TRACING = false;

	private final static boolean ECHO = false;
}
