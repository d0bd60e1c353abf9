package oracle.sysman.vxx;

/**
 * This class represents context information for a nested input reader. The reader and file context information is stored.
 */
class VxxNestedReaderContext {
	/** This constructor initializes the object. */
	VxxNestedReaderContext(VxxLineNumberReader reader, String fileName, final String directory, int marked, final int markInvocationLevel, final String markLine, final int markCharPos, final int markLineNumber, final boolean markProcessingPending, final boolean markSaving, final StringBuffer markSaveBuffer) {
		m_reader = reader;
		m_fileName = fileName;
		m_directory = directory;
		m_marked = marked;
		m_markInvocationLevel = markInvocationLevel;
		m_markLine = markLine;
		m_markCharPos = markCharPos;
		m_markLineNumber = markLineNumber;
		m_markProcessingPending = markProcessingPending;
		m_markSaving = markSaving;
		m_markSaveBuffer = markSaveBuffer;
	}

	/** This method returns the reader. @return the VxxLineNumberReader */
	VxxLineNumberReader getReader() {
		return m_reader;
	}

	/** This method returns the filename. @return filename */
	String getFileName() {
		return m_fileName;
	}

	void setFileName(final String fileName) {
		m_fileName = fileName;
	}

	String getDirectory() {
		return m_directory;
	}

	void setDirectory(final String directory) {
		m_directory = directory;
	}

	int getMarked() {
		return m_marked;
	}

	int getMarkInvocationLevel() {
		return m_markInvocationLevel;
	}

	String getMarkLine() {
		return m_markLine;
	}

	int getMarkCharPos() {
		return m_markCharPos;
	}

	int getMarkLineNumber() {
		return m_markLineNumber;
	}

	boolean getMarkProcessingPending() {
		return m_markProcessingPending;
	}

	boolean getMarkSaving() {
		return m_markSaving;
	}

	/**
	 * Returns the snapshot's buffer itself, without copying. Changes through it are visible to the
	 * restored reader.
	 */
	StringBuffer getMarkSaveBuffer() {
		return m_markSaveBuffer;
	}

	/** Reader for the file represented by this context. */
	private VxxLineNumberReader m_reader;

	/** File name represented by this context. */
	private String m_fileName;
	private String m_directory;

	/** Stream state, see mark() and reset() for a description. */
	private int m_marked;
	private int m_markInvocationLevel;
	private String m_markLine;
	private int m_markCharPos;
	private int m_markLineNumber;
	private boolean m_markProcessingPending;
	private boolean m_markSaving;
	private StringBuffer m_markSaveBuffer;
}
