package oracle.sysman.comm.ecm.trk;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;

import oracle.sysman.emSDK.util.jdk.VersionUtil;
import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.apache.log4j.Category;

/**
 * This class provides common functionality to hold snapshots of many kinds. It
 * implements the BaseSnapshotInterface and exports snapshots as XML.
 */

public class BaseSnapshot implements BaseSnapshotInterface,
									 ObjectDescriptionBuilderInterface {
	// Variables and constants for logging.
	private static final Category s_log;

	static {
		s_log = Category.getInstance(BaseSnapshot.class.getName());
	}

	// Constants for building usable names of XML tags and attributes used during
// XML export.

	public static final String TAG = "SNAPSHOT";
	public static final String TYPE = "SNAPSHOT_TYPE";
	public static final String DISPLAY_TYPE = "DISPLAY_TYPE";
	public static final String TARGET_NAME = "TARGET_NAME";
	public static final String TARGET_TYPE = "TARGET_TYPE";
	public static final String GENERATED_BY_PRODUCT = "GENERATED_BY_PRODUCT";
	public static final String GENERATED_BY_VERSION = "GENERATED_BY_VERSION";
	public static final String DISPLAY_TARGET_NAME = "SNAPSHOT_DISPLAY_TARGET_NAME";
	public static final String DISPLAY_TARGET_TYPE = "SNAPSHOT_DISPLAY_TARGET_TYPE";
	public static final String ERROR_STREAM_MSG = "SNAPSHOT_COLLECTION_ERROR_STREAM";
	public static final String START_TIMESTAMP = "SNAPSHOT_TIMESTAMP";
	public static final String ELAPSED_TIME = "ELAPSED_TIME";
	public static final String DESCRIPTION = "SNAPSHOT_DESCRIPTION";
	public static final String COMPONENT = "SNAPSHOT_COMPONENT";
	public static final String COMPONENT_COLLECTION_STATUS = "STATUS";
	public static final String COMPONENT_TYPE = "TYPE";
	public static final String COMPONENT_AS_STRING = "CONTENTS_AS_STRING";
	public static final String MESSAGE = "SNAPSHOT_COMP_MESSAGE";
	public static final String CONTENTS = "SNAPSHOT_COMP_CONTENTS";

	/**
	 * Negative so it cannot be mistaken for a measured elapsed time.
	 */
	public static final long UNKNOWN_ELAPSED_TIME = -1;

	/**
	 * Initial capacity of the StringWriter used for each component printed in memory, avoiding
	 * repeated growth for components up to 64 KB.
	 */
	private static final int EXPECTED_COMPONENT_SIZE = 64 * 1024;

	// Values denoting the source of snapshots.
	/**
	 * This value means that it is not known from where the snapshot came.
	 */
	public static final int UNKNOWN_SOURCE = 0;
	/**
	 * This value means that the snapshot was read from a file in the repository.
	 */
	public static final int FILE_IN_REPOSITORY_SOURCE = 1;
	/**
	 * This value means that the snapshot was recorded.
	 */
	public static final int RECORDED_SOURCE = 2;

	/**
	 * This is where the snapshot comes from; one of the source constants above.
	 */

	protected int m_source = UNKNOWN_SOURCE;

	/**
	 * Description of the snapshot.
	 */
	protected String m_description = null;

	/**
	 * Type of the snapshot.
	 */
	protected SnapshotTypeInterface m_type = null;


	/**
	 * Name of the target this snapshot was obtained from.
	 */
	protected String m_targetName = null;


	protected String m_targetType = null; // Type of the above.

	/**
	 * Timestamp of the snapshot.
	 */
	protected String m_timestamp = null;

	/**
	 * Elapsed time of the collection, or UNKNOWN_ELAPSED_TIME if not known.
	 */
	protected long m_elapsedTime = UNKNOWN_ELAPSED_TIME;

	/**
	 * Name of the target of the snapshot suitable for GUI display.
	 */
	protected String m_displayTargetName = null;

	/**
	 * Type of the target of the snapshot suitable for GUI display.
	 */
	protected String m_displayTargetType = null;

	/**
	 * Components held by this snapshot.
	 */
	private SnapshotComponentExporterInterface[] m_components = null;

	/**
	 * m_componentStatuses holds the status of collection of the components stored
	 * by BaseSnapshot. It tells whether they were really collected, and if not, why.
	 */
	private String[] m_componentStatuses = null;


	// Constants for values recognized when trying to set the collection status
// through the setComponentStatus methods.

	/**
	 * Value signifying a SnapshotComponent has been successfully collected.
	 */
	public static final String COLLECTED = "COLLECTED";
	/**
	 * Value signifying a SnapshotComponent has been NOT found during collection.
	 */
	public static final String NOT_FOUND = "NOT_FOUND";
	/**
	 * Value signifying a SnapshotComponent has been included into the snapshot,
	 * but during export, writing into the export target has failed or been
	 * incomplete.
	 */
	public static final String COLLECTION_FAILED = "COLLECTION_FAILED";


	/**
	 * m_collectionMessages holds messages assigned to the components stored by
	 * BaseSnapshot.
	 */
	private String[] m_collectionMessages = null;

	/**
	 * Text of a captured collection error stream, or null if nothing was captured.
	 */
	protected String m_collectionErrorStreamMsg = null;


	/**
	 * Name of the product that has generated this snapshot.
	 */
	protected String m_generatedByProductName = null;

	/**
	 * The version of the product that has generated this snapshot.
	 */
	protected String m_generatedByVersion = null;


	/**
	 * Buffer size used for the output stream when the snapshot is written into a
	 * file.
	 */
	private static final int BUFFER_SIZE = 64 * 1024;


	/**
	 * This constructor creates an empty Snapshot to be filled in by an external
	 * calling class. The Snapshot is not usable like this until the caller fills
	 * in needed additional values, e. g. snapshot type (through the method setType).
	 */
	protected BaseSnapshot() {
		super();
	}

	/**
	 * Constructor for setting the usually required attributes.
	 *
	 * @param type                  SnapshotType of the Snapshot being constructed.
	 * @param targetName            Name of the target.
	 * @param targetType            Name of the type of target.
	 */
	public BaseSnapshot(
			SnapshotTypeInterface type,
			String targetName,
			String targetType) {
		super();
		m_type = type;
		m_targetName = targetName;
		m_targetType = targetType;

		// Type, target name and target type are all required here; the null checks below the else
		// branch can therefore never be false for m_type.
		if ( m_type == null || m_targetName == null || m_targetType == null ) {
			// assert
			throw new IllegalArgumentException("Internal Error: Tried to initialize a snapshot with null type or target");
		} else {
			if ( m_type != null ) { // For saving the statuses of collected components.
				String[] componentTypes = m_type.getComponentTypes();
				if ( componentTypes != null ) {
					// A type without component types leaves the statuses array null until setType
					// or setComponentStatus creates it.
					initializeComponentStatuses(componentTypes.length);
				} // end if there are components in the type
			} // end if type is known
		} // end type and target non-null asserts

	} // end constructor



	/**
	 * Getter for generated by product
	 *
	 * @return the generated by product name
	 */
	public String getGeneratedByProductName() {
		return m_generatedByProductName;
	}

	/**
	 * Getter for generated by product version
	 *
	 * @return the generated by product version
	 */
	public String getGeneratedByVersion() {
		return m_generatedByVersion;
	}

	/**
	 * Setter method for the product name and version that generated this snapshot.
	 */
	public void setGeneratedByProduct(String productName,
			String productVersion) {
		m_generatedByProductName = productName;
		m_generatedByVersion = productVersion;
	}

	// ////////////////////////////////////////////
//   getter methods for attributes...
// /////////////////////////////////////////

	/**
	 * Getter for m_source attribute.
	 *
	 * @return  Constant value signifying where the snapshot was produced from.
	 */
	public int getSource() {
		return m_source;
	}

	/**
	 * Setter for m_source attribute.
	 */
	public void setSource(int source) {
		m_source = source;
	}

	/**
	 * Getter for description string.
	 *
	 * @return  description string.
	 */
	public String getDescription() {
		return m_description;
	} // end getDescription

	/**
	 * Setter for description string.
	 *
	 * @param  text  Description to set.
	 */
	public void setDescription(String text) {
		m_description = text;
	} // end setDescription

	/**
	 * Access method for the SnapshotType object referenced by this object.
	 */
	public SnapshotTypeInterface getType() {
		return m_type;
	} // end getType

	/**
	 * Sets the type of the current object, initializing the component statuses
	 * if they are not set yet.
	 */
	public void setType(SnapshotTypeInterface type) {
		m_type = type;
		// Statuses already created are kept, so changing the type afterwards does not resize or
		// reset them.
		if ( m_componentStatuses == null && m_type != null ) {
			// Add the specified component statuses if needed.
			String[] componentTypes = m_type.getComponentTypes();
			if ( componentTypes != null ) {
				initializeComponentStatuses(componentTypes.length);
			} // end if there are components in the type
		} // end sanity check of m_componentStatuses.
	} // end setType


	/**
	 * Access method for the target name.
	 *
	 * @return Targetname, should not be null.
	 */
	public String getTargetName() {
		return m_targetName;
	} // end getTargetName

	/**
	 * Setter method for the target name.
	 *
	 * @param name Targetname, should not be null.
	 */
	public void setTargetName(String name) {
		m_targetName = name;
	} // end setTargetName

	/**
	 * Access method for the target type.
	 *
	 * @return Targettype, should not be null.
	 */
	public String getTargetType() {
		return m_targetType;
	} // end getTargetType

	/**
	 * Setter method for the target type.
	 */
	public void setTargetType(String type) {
		m_targetType = type;
	} // end setTargetType


	/**
	 * Access method for the display target name.
	 *
	 * @return Display target name.
	 */
	public String getDisplayTargetName() {
		return m_displayTargetName;
	} // end getDisplayTargetName

	/**
	 * Setter method for the display target name.
	 *
	 * @param name Display target name.
	 */
	public void setDisplayTargetName(String name) {
		m_displayTargetName = name;
	} // end setDisplayTargetName

	/**
	 * Access method for the display target type.
	 *
	 * @return Display target type.
	 */
	public String getDisplayTargetType() {
		return m_displayTargetType;
	} // end getDisplayTargetType

	/**
	 * Setter method for the display target type.
	 */
	public void setDisplayTargetType(String type) {
		m_displayTargetType = type;
	}



	/**
	 * Getter method for the collection error stream message: if null, nothing
	 * captured.
	 */
	public String getCollectionErrorStreamMsg() {
		return m_collectionErrorStreamMsg;
	} // end getCollectionErrorStreamMsg

	/**
	 * Setter method for the collection error stream message: if null, nothing
	 * captured.
	 */
	public void setCollectionErrorStreamMsg(String errorMsg) {
		m_collectionErrorStreamMsg = errorMsg;
	} // end setCollectionErrorStreamMsg


	// /////////////////////////////////
//  Methods for setting and getting the list of components of the snapshot.
// /////////////////////////////////

	/**
	 * Getter method to access a list of all components.
	 *
	 * @return The list of components held in this snapshot.
	 */
	public SnapshotComponentExporterInterface[] getBaseComponents() {
		return m_components;
	} // end getBaseComponents


	/**
	 * Returns a SnapshotComponent that has been collected for this Snapshot. Use
	 * the getter for the statuses to see if it has been found.
	 *
	 * @param  componentIndex   Index of the component requested.
	 *
	 * @return SnapshotComponent with the index given, or throws an
	 *         IndexOutOfBoundsException if the given index is not valid.
	 */
	public SnapshotComponentExporterInterface getBaseComponent(int componentIndex) {
		// A null components array is treated like an invalid index.
		if ( m_components == null || ( componentIndex < 0 ) || ( componentIndex >= m_components.length ) ) {
			throw new IndexOutOfBoundsException("Internal Error: requested snapshot component does not exist.");
		} else {
			return m_components[componentIndex];
		}

	} // end getBaseComponent

	/**
	 * Sets the list of components in the current object.
	 */
	public void setComponents( SnapshotComponentExporterInterface[] components ) {
		m_components = components;
	} // end setComponents


	// ///////////////////////////////
//   Methods for setting and getting the status of completion of collection of
//   the components of the snapshot.
// /////////////////////////////////

	/**
	 * Getter method for the completion status of a given component of the
	 * Snapshot collection. The value is from ( COLLECTED, NOT_FOUND,
	 * COLLECTION_FAILED ).
	 *
	 * @param index
	 *            Index of the component requested.
	 * @return String with the collection status of component if the index
	 *         parameter is valid for the snapshot. Else throws
	 *         IndexOutOfBoundsException.
	 *
	 */
	public String getComponentStatus(int index) {
		// Statuses may be null until a type with component types or a first status is set, and
		// then every index throws.
		if ( ( m_componentStatuses == null ) || ( index < 0 ) || ( index >= m_componentStatuses.length ) ) {
			throw new IndexOutOfBoundsException("Internal Error: requested snapshot component status that does not exist.");
		} else {
			return m_componentStatuses[index];
		}
	} // end getComponentStatus()

	/**
	 * Setter method for the collection status of a component referred to by its
	 * index in the components array of the snapshot type.
	 *
	 * @param index
	 *            Index of the desired component.
	 * @param collectionStatus
	 *            String with the status of the collection of the given component.
	 *            If not one of the predefined values, NOT_FOUND is set.
	 *
	 */
	public void setComponentStatus(int index,
			String collectionStatus) {

		// Components must be set before statuses, because the valid index range comes from them.
		if ( m_components == null ) {
			throw new IllegalArgumentException("Internal Error: tried to set collection status of a snapshot component before components are added to the snapshot.");
		} // end sanity check if m_components is really null

		// Valid indices are 0 through m_components.length - 1; for 3 components, index 3 throws.
		if ( index < 0 || ( index > m_components.length - 1 ) ) {
			throw new IndexOutOfBoundsException("Internal Error: invalid component index encountered when trying to set collection status for a snapshot component");
		} else {
			// If the status is custom we cannot accept it, so overwrite it. Else
			// just set the status given.
			if ( !collectionStatus.equals(COLLECTED)
						&& !collectionStatus.equals(NOT_FOUND)
						&& !collectionStatus.equals(COLLECTION_FAILED) ) {
				collectionStatus = NOT_FOUND;
			}

			// If the componentStatuses array has not been initialized, we do it
			// now.
			// Requires the components array to be engaged.
			if ( m_componentStatuses == null ) {
				// Created lazily with the number of components, every entry starts as NOT_FOUND,
				// so only statuses set explicitly become COLLECTED.
				initializeComponentStatuses(m_components.length);
			} // end if statuses arrasy needs initialization.

			m_componentStatuses[index] = collectionStatus;

		} // end if index is valid or not.

	} // end setComponentStatus()

	/**
	 * Private method for initializing the m_componentStatuses array with the
	 * specified size.
	 */
	private void initializeComponentStatuses(int size) {
		// Every entry starts as NOT_FOUND so a component never marked COLLECTED is exported
		// without contents.
		m_componentStatuses = new String[size];

		// To avoid accidentally leaving a component status as null, initialize it
// with NOT_FOUND.

		for (int i = 0; i < size; i++) {
			m_componentStatuses[i] = NOT_FOUND;
		} // end for componentStatuses members.

	} // end initializeComponentStatuses()


	// /////////////////////////////////
//   Methods for reading and
//   setting the collection messages for the components of the snapshot.
// /////////////////////////////////------------------

	/**
	 * Getter method for the collection messages of a given component of the
	 * Snapshot. For most components the collection message will be null.
	 *
	 * @param index
	 *            Index of the component requested.
	 * @return String with the collection message of component, or null if no
	 *         messages are set. Throws IndexOutOfBoundsException if the index is
	 *         not valid.
	 *
	 */
	public String getCollectionMessage(int index) {
		// With no message ever stored, any index, even a negative one, returns null instead of
		// throwing.
		if ( m_collectionMessages == null ) {
			return null;
		} // end if messages array not initialized
		else if ( ( index < 0 || ( index >= m_collectionMessages.length ) ) ) {
			throw new IndexOutOfBoundsException("Internal Error: requested collection message for a non-existing snapshot component.");
		} else {
			return m_collectionMessages[index];
		} // end if index valid or not
	} // end getCollectionMessage(int)

	/**
	 * Setter method for the collection message of a component referred to by its
	 * index in the components array of the snapshot type.
	 *
	 * @param index
	 *            Index of the desired component.
	 * @param collectionMessage
	 *            Message for the given component, or null.
	 *
	 */
	public void setCollectionMessage(int index,
			String collectionMessage) {
		// Run two asserts: is the components array null? Is the index valid?
// Both can throw exceptions.
		if ( m_components == null ) {
			// Uses the same rule as setComponentStatus: components must be set first.
			throw new IllegalArgumentException("Internal Error: tried to set collection status of a snapshot component before components are added to the snapshot.");
		} // end sanity check if m_components is really null

		if ( index < 0 || ( index > m_components.length - 1 ) ) {
			throw new IndexOutOfBoundsException("Internal Error: invalid component index encountered when trying to set collection message for a snapshot component.");
		} else {
			// If the new message is null and no array exists yet, don't bother to
// create one -- it will be created on the first non-null message.
			if ( m_collectionMessages == null && collectionMessage == null ) {
				return;
			} // end if messages array not initialized

			// If the m_collectionMessages array has not been initialized, we do it
// now, with as size the number of components.
			if ( m_collectionMessages == null ) {
				// The messages array is sized by the components, not by the type's component
				// types.
				m_collectionMessages = new String[m_components.length];
			} // end if messages array needs initialization.

			m_collectionMessages[index] = collectionMessage;

		} // end if index is valid or not.

	} // end setCollectionMessage()


	/**
	 * Access method for the timestamp of the Snapshot.
	 *
	 * @return timestamp.
	 */
	public String getTimestamp() {
		return m_timestamp;
	}

	/**
	 * Setter method for the timestamp of the Snapshot.
	 *
	 * @param timestamp text representing the timestamp.
	 */
	public void setTimestamp(String timestamp) {
		m_timestamp = timestamp;
	}

	/**
	 * Access method for the elapsed time.
	 *
	 * @return elapsed time.
	 */
	public long getElapsedTime() {
		return m_elapsedTime;
	}

	/**
	 * Setter method holding the elapsed time.
	 *
	 * @param elapsedTime elapsed time.
	 */
	public void setElapsedTime(long elapsedTime) {
		m_elapsedTime = elapsedTime;
	}

	// //////////////////////------------------
//   Methods for the export into an XML stream.
// /////////////////////////-------------------


	/**
	 * This method writes the Snapshot into the PrintWriter given.
	 *
	 * @param pw The PrintWriter to write this Snapshot out into.
	 * @throws IOException
	 */
	public void exportTo(PrintWriter pw) throws IOException {
		// Call the main method with the default behavior of not writing out
// inside EMD.
		exportTo(pw, false);
	}


	/**
	 * Overloaded version of the exportTo( PrintWriter ) method which handles
	 * writing out inside EMD (if flag set).
	 *
	 * @param pw The PrintWriter to write this Snapshot out into.
	 * @throws IOException
	 */
	public void exportTo(PrintWriter pw, boolean isInsideEMD) throws IOException {
		try {
			// The caller's PrintWriter is wrapped but not closed by printXML, because the file
			// name passed is null.
			printXML(new XmlPrintWriter(pw), null, isInsideEMD);
		} catch (java.io.FileNotFoundException exc) {
			// Without a file name printXML opens no file, so a FileNotFoundException here is
			// reported as an internal state error instead.
			throw new IllegalStateException("Internal Error: export to PrintWriter has thrown FileNotFoundException: " + exc);
		} // end catch of FileNotFoundException, which is not expected without a file.
	} // end exportTo( PrintWriter pw )



	/**
	 * This method writes the Snapshot into the file given by a string denoting a
	 * filename.
	 *
	 * @param filename Name of the file to be written out into.
	 * @exception java.io.FileNotFoundException if no filename is given or the
	 *              file cannot be opened.
	 * @throws IOException
	 */
	public void exportTo(String filename)
			throws java.io.FileNotFoundException,
			IOException {
		// A null file name is reported as FileNotFoundException, keeping it in the method's
		// declared exceptions instead of silently writing nothing.
		if ( filename == null ) {
			throw new java.io.FileNotFoundException("no filename found");
		}

		//this is not EMD
		printXML(null, filename, false);
	} // end exportTo( String filename )


	/**
	 * This method writes the Snapshot into the file given by a string denoting a
	 * filename.
	 *
	 * @param filename Name of the file to be written out into.
	 * @param isInsideEMD true when writing out inside EMD; selects the product
	 *            information written into the header.
	 * @exception java.io.FileNotFoundException if no filename is given or the
	 *              file cannot be opened.
	 * @throws IOException
	 */
	public void exportTo(String filename, boolean isInsideEMD)
			throws java.io.FileNotFoundException,
			IOException {
		if ( filename == null ) {
			throw new java.io.FileNotFoundException("no filename found");
		}

		printXML(null, filename, isInsideEMD);
	} // end exportTo( String filename, boolean isInsideEMD )

	/**
	 * This is the central function of the exportTo functions. It writes the
	 * snapshot out in XML format, either into the given XmlPrintWriter or into
	 * the file with the given name. When writing into a file, the file is
	 * rewritten if a component fails during direct output.
	 *
	 * @param pw XmlPrintWriter used for writing out when no filename is given.
	 * @param filename Name of the file we want to write the Snapshot to, or null.
	 * @exception java.io.FileNotFoundException if the file denoted by the filename
	 *              parameter cannot be opened.
	 * @throws IOException  on error found by the XmlPrintWriter class denoting IO
	 *            problems with the output itself.
	 */
	private void printXML(XmlPrintWriter pw,
			String filename,
			boolean isInsideEMD)
			throws java.io.FileNotFoundException,
			IOException {
		/*
We work on copies in order to keep the existing
collection statuses and messages for the components during
creating the output.
*/
		//-----------------
		if ( filename == null && pw == null ) {
			return;
		} // end if no filename is given
		//-----------------

		String[] componentStatuses = m_componentStatuses.clone();
		String[] collectionMessages = null;
		if ( m_collectionMessages != null ) {
			collectionMessages = m_collectionMessages.clone();
		} // end if messages array not initialized
		else { // Initialize the collection messages array with nulls for all
			// components.
			int numComponents = componentStatuses.length;
			// When no message was ever set, an all-null array of the statuses' length gives the
			// export loop one slot per component to write failure messages into.
			collectionMessages = new String[numComponents];
			for (int i = 0; i < numComponents; i++) {
				collectionMessages[i] = null;
			} // end for all components
		} // end if initializing collection messages with nulls
		String message = null;

		try { // To finally close the XmlPrintWriter ...
			boolean rewriteIsNeeded = false;
			// Each pass reopens the file from the start, so a rewrite replaces everything written
			// before the failed component rather than appending to it; a component that failed is
			// written by later passes as COLLECTION_FAILED through printComponent, so the loop
			// ends after at most one extra pass per component that fails during direct output.
			do {
				//-----------------------------------------
				if ( filename != null ) {
					pw = getXmlPrintWriterForFile(filename);
				} // end if we have to build a XmlPrintWriter for the file given.

				// Reset at the start of each pass so that only a failure in this pass triggers
				// another one; the flag is set only after the old writer has been closed.
				rewriteIsNeeded = false; // No need to do it immediately.
				//-----------------------------------------

				// ////-----------------------------
//   Write out the data: header items.
// /////-----------------------------
				//-----------------------------------------
				printSnapshotHeader(pw, isInsideEMD);
				//-----------------------------------------


				// ////-------------------------
//   Write out the data: components.
// We include the flag for successful collection for each component separately.
// /////-------------------------


				// For each component we export an own SnapshotComponent wrapping the
// actual contents.
				int numOfComponents = m_components.length;
				TypeInterface[] componentTypes = getTypeRegistry().getSnapshotComponentExporterTypes(m_type);

				boolean componentAsString = false;
				boolean optimisticWriteOut = false;
				String componentContents = null;

				String componentMessage = null;

				for (int i = 0; i < numOfComponents; i++) {

					// We branch out if a component was not collected. In such case, we
// write out just an empty component with appropriate status tags.
					optimisticWriteOut = false;
					// The statuses tested here are the local copy, so a status changed to
					// COLLECTION_FAILED during an earlier pass sends this component down the
					// not-collected branch on the rewrite.
					if ( componentStatuses[i].equals(COLLECTED) ) {

						// In case we have a file to write into and there is no need
// for string conversion, we'll opt for optimistic direct writing
// -- or else we may run out of memory.

						componentAsString = m_components[i].printAsString();
						// Direct writing is used only for a file target and a component that is
						// not exported as a string; streaming it avoids holding a large component
						// in memory, but a failure halfway leaves partial XML in the file, which
						// is why the file is then rewritten.
						optimisticWriteOut = !componentAsString
													 && filename != null;

						if ( optimisticWriteOut ) {

							// We start a tag manually and print out the open tag.
							pw.printIndent();
							pw.print("<" + COMPONENT);
							pw.printAttr(COMPONENT_TYPE, componentTypes[i].getInternalName());
							pw.printAttr(COMPONENT_COLLECTION_STATUS, componentStatuses[i]);
							pw.println(">");
							try {
								pw.indentIn();

								// Write out message if found.
								printMessageForComponent(pw, collectionMessages[i]);


								pw.printIndent();
								pw.print("<" + CONTENTS);
								pw.printAttr(COMPONENT_AS_STRING, "N");
								pw.println(">");

								pw.indentIn();

								m_components[i].printSnapshotComponent(pw);

								pw.indentOut();
								pw.printIndent();
								pw.println("</" + CONTENTS + ">");
								// Now close the component.
								pw.indentOut();
								pw.printIndent();
								pw.println("</" + COMPONENT + ">");

								// The XmlPrintWriter does not throw on underlying IO problems;
								// they are checked at the end.

							} // end try to write out a component directly into a PrintWriter
							catch (Throwable exc3) {
								// A problem occurred due to which the component was
// not written out. To avoid it being found later as COLLECTED
// for a broken result, we change its status to COLLECTION_FAILED
// and close the current PrintWriter. Then, note the need to recreate
// the PrintWriter (for the do..while loop).

								componentContents = null;
								// May throw, and that's before engaging the
// rewriteIsNeeded flag !
								componentMessage = changeComponentStatusToFail(i, componentTypes, componentStatuses, collectionMessages, exc3);

								// Flag for rewriting is only set if closing succeeds.
								try {
									// The partially written file must be closed before the next
									// pass opens a new writer for the same file name.
									pw.close();
									// Set only after a successful close, so the loop never reopens
									// a file whose previous stream may still be open.
									rewriteIsNeeded = true;
								} catch (Throwable exc) {
									/*
Cannot close the writer -- give up.
*/
									message = "IO problem: Failed to close a stream in order to rewrite it for [ "
															+ shortObjectDescription()
															+ " ]: "
															+ exc.getMessage()
															+ BaseTrackUtilities.getLineSeparator()
															+ "Original problem for attempted rewrite: "
															+ collectionMessages[i];
									s_log.error("ECM: " + message + BaseTrackUtilities.getLineSeparator() + BaseTrackUtilities.getMessageAndStackTrace(exc));
									// Giving up here leaves the file with the partial output of
									// the failed component; the finally block tries to close the
									// writer once more.
									throw new IllegalStateException(message);

								} // close problem has occurred during rewrite
// trial.

							} // end catch for problem found during direct
// write.

						} // end if we are exporting in an optimistic manner.

						// If we are not exporting optimistically:

						// Print the SnapshotComponent into a StringWriter first; its contents
// are then written out in one block.
						else {

							StringWriter sw = null;
							XmlPrintWriter tempPW = null;

							try {
								sw = new StringWriter(EXPECTED_COMPONENT_SIZE);
								tempPW = new XmlPrintWriter(sw);

								if ( !componentAsString ) {
									// Ensure the component will be set at the right indentation.
									tempPW.indentIn();
									// Three indentation levels place the component body under
									// SNAPSHOT, SNAPSHOT_COMPONENT and SNAPSHOT_COMP_CONTENTS,
									// matching the depth reached by the direct write path.
									tempPW.indentIn();
									tempPW.indentIn();
								}

								m_components[i].printSnapshotComponent(tempPW);

								// The writer does not throw on IO problems, so we must check
// for them now.

								if ( tempPW.checkError() ) {
									componentContents = null;

									componentMessage = changeComponentStatusToFail(i, componentTypes, componentStatuses, collectionMessages, null);
								} // end if errors prevent printing of the component.
								else {
									componentContents = sw.toString();
									// The message set for the component before export is kept when
									// its contents were printed without error.
									componentMessage = collectionMessages[i];
								} // end if errors did not prevent export.


							} // end try for whole component printing to a temporary writer.
							catch (Throwable exc) {
								componentContents = null;

								componentMessage = changeComponentStatusToFail(i, componentTypes, componentStatuses, collectionMessages, exc);
							} finally {
								// Closing a StringWriter has no effect on the text already taken
								// with toString, so failures here are ignored.
								if ( sw != null ) {
									try {
										sw.close();
									} catch (Throwable exc2) {
									} // No issue -- the contents were already taken.
								} // end if StringWriter exists.
								if ( tempPW != null ) {
									try {
										tempPW.close();
									} catch (Throwable exc2) {
									}
								} // end if the temporary writer is non-null
							} // end finally to close the StringWriter and XML writer
// used to export the SnapshotComponent.

						} // end if not exporting optimistically

					} // end if component was collected.
					else { // The component was not collected.
						// Not collected components are written with their existing status and
						// message and no contents.
						componentContents = null;
						componentMessage = collectionMessages[i];
					}

					// If the component was not directly written out, we must handle it now.
					if ( !optimisticWriteOut ) {
						printComponent(pw, i, componentTypes, componentStatuses[i], componentAsString, componentMessage, componentContents);
					} // end if we must still write out the component now.

				} // end for all components

			} while (rewriteIsNeeded);


			// Finish printing the complete snapshot.


			pw.indentOut();
			pw.printIndent();
			pw.println("</" + TAG + ">");

			// Flush so that all buffered output is written before checking for errors.
			pw.flush();

			// If the output stream has signalled an IO error, the complete output
// is broken and we must report the exception.

			if ( pw.checkError() ) {
				message = "IO problems occurred during writing out [" + shortObjectDescription() + "]";
				s_log.error("ECM: " + message);
				throw new IOException(message);
			} // end if IO problem occurred when trying to write out the snapshot.

		} finally {
			// Only writers opened here for a file are closed; a writer passed in by the caller
			// stays open for the caller to manage.
			if ( filename != null && pw != null ) {
				try {
					pw.close();
				} catch (Throwable exc) {
					// A failing close is logged but not thrown, so it does not hide an exception
					// already leaving the try block.
					message = "IO problem: Failed to close a stream for [ " + shortObjectDescription() + " ]: " + exc.getMessage();
					s_log.error("ECM: " + message + BaseTrackUtilities.getLineSeparator() + BaseTrackUtilities.getMessageAndStackTrace(exc));
				} // end try to close the current PrintWriter.
			} // end if the PrintWriter to close is non-null
		} // end finally to close the PrintWriter.

	} // end printXML


	/**
	 * This method gets an outgoing XmlPrintWriter for a file that has to be
	 * written out. It is called from within the retry loop to be able to close
	 * and recreate the PrintWriter for the same file.
	 *
	 * @param filename Name of file to map the OutputStream to.
	 * @throws java.io.FileNotFoundException
	 */
	public static XmlPrintWriter getXmlPrintWriterForFile(String filename)
			throws java.io.FileNotFoundException, SecurityException {
		try {
			// The file is created or truncated each time this is called, which the rewrite loop
			// relies on to start a fresh file.
			return new XmlPrintWriter(
						   new BufferedOutputStream(
								   new FileOutputStream(
										   new File(filename)),
								   BUFFER_SIZE));
		} catch (IOException exc) {
			// Any IOException while opening is turned into FileNotFoundException, so callers see
			// one exception type for an unopenable file.
			throw new java.io.FileNotFoundException(exc.getMessage());
		} // end catch of IOException if file could not be opened.

	} // end getXmlPrintWriterForFile(filename)


	/**
	 * Private supporting method to write out a collection message for a particular
	 * component. Does not print out anything if the message parameter is null.
	 *
	 * @param pw PrintWriter to write out the message into.
	 * @param message Message to write out.
	 */
	private void printMessageForComponent(XmlPrintWriter pw,
			String message) {
		if ( message != null ) {
			pw.printIndent();
			pw.print("<" + MESSAGE + ">");
			pw.printPCData(message);
			pw.println("</" + MESSAGE + ">");
		} // end if collection message is not null.
	} // end printMessageForComponent


	/**
	 * Private supporting method to write out just a SnapshotComponent, containing
	 * all attributes for the component, and message / contents if such
	 * are specified to be printed out.
	 *
	 * @param pw PrintWriter to write the component into.
	 * @param index Index of the given component.
	 * @param componentTypes Types of all components.
	 * @param componentStatus Status of the component to print out.
	 * @param asString True if the component is exportable as already converted
	 *            into a string.
	 * @param message Collection message of the component, or null.
	 * @param contents Printed contents of the component, or null.
	 */
	private void printComponent(XmlPrintWriter pw,
			int index,
			TypeInterface[] componentTypes,
			String componentStatus,
			boolean asString,
			String message,
			String contents) {

		// Use print methods instead of the open/close tag methods in order to match the optimistic write.

		pw.printIndent();
		pw.print("<" + COMPONENT);
		pw.printAttr(COMPONENT_TYPE, componentTypes[index].getInternalName());
		pw.printAttr(COMPONENT_COLLECTION_STATUS, componentStatus);

		// If we have no message, and no contents to write for this component,
// just close the element.
		if ( message == null && contents == null ) {
			pw.println("/>");
		} else {
			pw.println(">");

			pw.indentIn();
			printMessageForComponent(pw, message);
			if ( contents != null ) {
				pw.printIndent();
				pw.print("<" + CONTENTS);
				// String contents are escaped as character data on the same line; XML contents are
				// inserted unescaped because the component already printed them as markup.
				if ( asString ) {
					pw.printAttr(COMPONENT_AS_STRING, "Y");
					pw.print(">");
					pw.printPCData(contents);
				} // end if exporting the component as a String.
				else {
					pw.printAttr(COMPONENT_AS_STRING, "N");
					pw.println(">");
					// The indented XML from the temporary writer is printed as is, and its own
					// line ends keep the closing tag on a separate line.
					pw.print(contents);
					pw.printIndent();
				} // end if exporting the component as direct XML.
				pw.println("</" + CONTENTS + ">");
			} // end if contents is non-null
			pw.indentOut();
			pw.printIndent();
			pw.println("</" + COMPONENT + ">");
		} // end if have message/contents

	} // end printComponent()


	/**
	 * Private supporting method that marks the current status for the component
	 * with the specified index as COLLECTION_FAILED, and creates an appropriate
	 * error message, which is logged and returned.
	 *
	 * @param index Index of the component.
	 * @param componentTypes Types of all components.
	 * @param componentStatuses Storage for all statuses, to which we write now.
	 * @param collectionMessages Storage for all collection messages, to which we
	 *            write now.
	 * @param exc Throwable that may have been raised. If null, the error message
	 *            is built independent of this.
	 */
	private String changeComponentStatusToFail(int index,
			TypeInterface[] componentTypes,
			String[] componentStatuses,
			String[] collectionMessages,
			Throwable exc) {
		// Writes into the arrays passed in, which in printXML are the export copies, so the
		// snapshot's own status stays unchanged.
		componentStatuses[index] = COLLECTION_FAILED;

		collectionMessages[index] = "Encountered problems during writing out component "
											+ componentTypes[index].getExternalName()
											+ " of snapshot [" + shortObjectDescription() + "]"
											+ ( ( exc == null ) ? ""
															: ( ": " + exc.getMessage() ) );
		// The stack trace helper is called even when exc is null, for failures found only through
		// checkError.
		s_log.error("ECM: " + collectionMessages[index] + BaseTrackUtilities.getLineSeparator() + BaseTrackUtilities.getMessageAndStackTrace(exc));

		return collectionMessages[index];
	} // end changeComponentStatusToFail


	private void printSnapshotHeader(XmlPrintWriter pw,
			boolean isInsideEMD) {

		pw.printIndent();
		pw.print("<" + TAG);
		pw.printAttr(TARGET_NAME, m_targetName);
		pw.printAttr(TARGET_TYPE, m_targetType);

		String generatedByProduct = null;
		String generatedByVersion = null;


		// The product attributes describe the software writing the file, taken from VersionUtil,
		// not the values stored through setGeneratedByProduct.
		if ( isInsideEMD ) {
			// Product and version of the EMD library.
			generatedByProduct = oracle.sysman.emSDK.util.jdk.VersionUtil.getTitle(
										 "oracle.sysman.emd.main");
			generatedByVersion = oracle.sysman.emSDK.util.jdk.VersionUtil.getVersion(
										 "oracle.sysman.emd.main");
		} // end if inside EMD
		else {
			// Product and version of the EML application.
			generatedByProduct = oracle.sysman.emSDK.util.jdk.VersionUtil.getTitle(
										 "oracle.sysman.eml.app");
			generatedByVersion = oracle.sysman.emSDK.util.jdk.VersionUtil.getVersion(
										 "oracle.sysman.eml.app");
		} // end if outside EMD
		// The version attribute is written only when the product title is also known.
		if ( generatedByProduct != null ) {
			pw.printAttr(GENERATED_BY_PRODUCT, generatedByProduct);
			if ( generatedByVersion != null ) {
				pw.printAttr(GENERATED_BY_VERSION, generatedByVersion);
			}
		} // end if product name is known


		pw.printAttr(START_TIMESTAMP, m_timestamp);
		// UNKNOWN_ELAPSED_TIME is written as -1 when no elapsed time was set.
		pw.printAttr(ELAPSED_TIME, m_elapsedTime);

		pw.println(">");

		// This indentation is left open for the components and closed in printXML before the
		// SNAPSHOT end tag.
		pw.indentIn();

		// Print the display target name, type and description.
		pw.printIndent();
		// The display name, type and description elements are always written, empty when their
		// values are null, so readers can expect them.
		pw.print("<" + DISPLAY_TARGET_NAME + ">");
		if ( m_displayTargetName != null ) {
			pw.printPCData(m_displayTargetName);
		}
		pw.println("</" + DISPLAY_TARGET_NAME + ">");

		pw.printIndent();
		pw.print("<" + DISPLAY_TARGET_TYPE + ">");
		if ( m_displayTargetType != null ) {
			pw.printPCData(m_displayTargetType);
		}
		pw.println("</" + DISPLAY_TARGET_TYPE + ">");

		pw.printIndent();
		pw.print("<" + DESCRIPTION + ">");
		if ( m_description != null ) {
			pw.printPCData(m_description);
		}
		pw.println("</" + DESCRIPTION + ">");

		// Only now print the Snapshot type.
		pw.printIndent();
		pw.print("<" + TYPE);
		// The type is dereferenced without a check, so exporting requires a type to be set.
		pw.printAttr("INTERNAL_NAME", m_type.getInternalName());
		pw.printAttr("VERSION", "1");
		// The snapshot type version is always written as 1.
		pw.println("/>");

		if ( m_collectionErrorStreamMsg != null ) {
			pw.printIndent();
			pw.print("<" + ERROR_STREAM_MSG + ">");
			pw.printPCData(m_collectionErrorStreamMsg);
			pw.println("</" + ERROR_STREAM_MSG + ">");
		} // end if we have a collection error stream message

	} // end printSnapshotHeader







	// /////////////////////////////////////////

	public String shortObjectDescription() {
		return shortObjectDescription(true);
	} // end shortObjectDescription()

	/**
	 * Used in log and error messages, so every field is optional and a placeholder is written when
	 * it is missing.
	 */
	public String shortObjectDescription(boolean includeTimestamp) {
		StringBuffer result = new StringBuffer("Information of");

		// With no type the text reads, for example, "Information of (unknown type) for (unknown
		// target)".
		if ( m_type != null && m_type.getExternalName() != null ) {
			result.append(" type " + m_type.getExternalName());
		} else {
			result.append(" (unknown type)");
		}

		result.append(" for");

		if ( m_displayTargetType != null ) {
			result.append(" " + m_displayTargetType);
		}

		// The display name is preferred; the internal target name is used only when no display
		// name exists and is marked as internal.
		if ( m_displayTargetName != null ) {
			result.append(" " + m_displayTargetName);
		} else if ( m_targetName != null ) {
			result.append(" " + m_targetName + " (internal name)");
		} else {
			result.append(" (unknown target)");
		}

		if ( m_timestamp != null && includeTimestamp ) {
			result.append(" at " + m_timestamp);
		}

		return result.toString();
	} // end shortObjectDescription(boolean)


	// From interface ObjectDescriptionBuilderInterface.
	public java.util.ArrayList objectDescriptionLists() {
		return null;
	}


	protected BaseTypeRegistry getTypeRegistry() {
		return null;
	}

} // end BaseSnapshot class definition
