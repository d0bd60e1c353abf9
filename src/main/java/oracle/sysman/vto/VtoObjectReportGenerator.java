package oracle.sysman.vto;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBObject;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vt.reports.ReportGenerator;
import oracle.sysman.vtx.VtxActivityDialog;
import oracle.sysman.vtx.VtxActivityDialogListener;
import oracle.sysman.vxx.VxxReflect;
import oracle.sysman.vxx.VxxTypeConstants;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

import org.omg.CORBA.IntHolder;

/**
 * VtoObjectReportGenerator provides a platform for generating reports of Vto
 * objects.
 */

public class VtoObjectReportGenerator implements VtxActivityDialogListener
{

	/**
	 * Not read by any method of this class; messages come from the Vta and Vto bundles.
	 */
	static MessageBundle m_msgBundle = MessageBundle.getMessageBundle("EmSDK");

	// The parent frame
	BufferedFrame m_parentFrame;

	private VboDBObject m_obj;

	// The name of the file
	private static String m_fileName = "report";

	// The vbo db server accessor
	private VboDBServer m_vboDbServer;

	// All the selected objects
	private EMSelection[] m_selectionList;

	/**
	 * Set after the first initObjects call, so later runs reuse the same object list without
	 * rebuilding it.
	 */
	private boolean m_bObjInited = false;

	/**
	 * Same length and order as m_selectionList. Entry i is null when createVtoDBObject could not
	 * build it, and null entries are skipped in both the TOC and the body.
	 */
	private VtoDBObject[] m_vtoObjList = null;

	private String m_newLine = "";

	private static MessageBundle m_vtaMsgBundle = MessageBundle
			.getMessageBundle("Vta");

	private ImageLoader m_imgContainer;

	private ReportGenerator m_reportGenerator;

	VtxActivityDialog m_progressDialog;

	/**
	 * Set by onCancelExecute and cleared by onOK. It is checked only before each object in the body
	 * loop.
	 */
	private boolean m_cancelGenerate = false;

	private static MessageBundle m_vtoMsgBundle;

	/**
	 * 0 selects HTML and 2 selects CSV. The default of 0 gives HTML.
	 */
	private int m_formatOption;

	/**
	 * Constructor of VtoObjectReportGenerator.
	 * 
	 * @param parent
	 *            the Frame which is the parent of the Vto Object
	 * @param imgContainer
	 *            The image container
	 * @param selectionList
	 *            the list of EMSelections
	 * @param vboDbServer
	 *            the vbo server that is owning these Vbo objects
	 */
	public VtoObjectReportGenerator(BufferedFrame parent,
			ImageLoader imgContainer, EMSelection[] selectionList,
			VboDBServer vboDbServer)
	{
		m_parentFrame = parent;
		m_selectionList = selectionList;
		m_vboDbServer = vboDbServer;
		m_imgContainer = imgContainer;
	}

	/**
	 * Generation stops at the next object boundary. The file is then closed without a footer,
	 * leaving a partial report on disk.
	 */
	public void onCancelExecute()
	{
		m_cancelGenerate = true;
	}

	/**
	 * A new progress dialog is built each time, with this generator as its listener.
	 */
	public void onOK()
	{
		m_cancelGenerate = false;
		m_progressDialog = new VtxActivityDialog(this, m_parentFrame, "",
				m_imgContainer, true, false);
		m_progressDialog.show();
	}

	/**
	 * Performs the report generation. This method does the tasks of File
	 * creation, getting all the data for generating the report, putting them
	 * together in a formatted document.
	 */

	public void onExecute()
	{

		// Creating the object. Validate the objects.
		if (m_bObjInited == false)
		{
			m_progressDialog.updateStatus(m_vtaMsgBundle.getMessage("3074",
					false));
			if (initObjects() == false)
			{
				m_progressDialog.closeWindow();
				return;
			}
		}

		// Falls back to "\n" if the property is missing. The same separator goes to the
		// ReportGenerator and to every object's generateReport.
		m_newLine = System.getProperty("line.separator", "\n");

		try
		{
			// Creating the report file.
			String fileName = getFileName();
			File fd = new File(fileName);

			// Only the CSV option is passed on as 2. Every other option value produces format 0.
			int format = 0;

			if (formatCSVOption())
				format = 2;

			BufferedWriter bw = new BufferedWriter(new FileWriter(fd));
			// Generating the report meta information like :- report title,
			// identifier
			String title = null;
			String identifier = null;

			title = getVtaMsg().getMessage("3067", false);

			// The title uses only the first selection's type, and the identifier uses only its
			// target session. An empty selection list throws here or in initObjects.
			String dbDesktopObject = VxxTypeConstants.typeIndextoDisplayName(
					m_selectionList[0].getVxxType());

			dbDesktopObject = dbDesktopObject
					+ getVtaMsg().getMessage("3068", false);

			title = title + dbDesktopObject;
			VdbIDLSession m_tgtSession = null;

			m_tgtSession = m_selectionList[0].getTargetSession();

			// The generator is built once. On later runs only the format is updated, so the line
			// separator from the first run is kept.
			if (m_reportGenerator == null)
			{
				m_reportGenerator = new ReportGenerator(m_newLine, format);
			}
			else
			{
				m_reportGenerator.setFormatOption(format);
			}

			identifier = getVtoMsg().getMessage("8056", false)
					+ m_tgtSession.getService();
			bw.write(m_reportGenerator.createReportHeader(getFileName(), title,
					identifier));
			bw.write(m_reportGenerator.generateTableOfContentsHeader());

			// Starts at 1. In HTML each TOC entry advances it, so with three objects the entries
			// get 1, 2, 3 and the first body starts at 4. In other formats every entry gets 1.
			IntHolder m_tocPageNum = new IntHolder(1);

			for (int i = 0; i < m_vtoObjList.length; ++i)
			{
				// Add it to the TOC
				if (m_vtoObjList[i] != null)
				{
					bw.write(addTOCEntry(m_selectionList[i].getID(),
							m_tocPageNum));
				}
			}
			bw.newLine();

			// Write the seperator that is expected after TOC
			bw.write(m_reportGenerator.addSeperator());

			bw.newLine();

			// Generate the report for all the objects.
			for (int i = 0; i < m_vtoObjList.length; ++i)
			{
				if (m_cancelGenerate == true)
				{
					m_progressDialog.closeWindow();
					bw.close();
					return;
				}
				if (m_vtoObjList[i] != null)
				{
					m_progressDialog.updateStatus(m_vtaMsgBundle.getMessage(
							"3073", false)
							+ m_selectionList[i].getID());
					// Read before generateReport, which receives the holder and so sets the
					// starting page for the next object. The link number i + 1 counts skipped null
					// entries, so numbering can have gaps.
					int m_genPageNum = m_tocPageNum.value;

					// generate the header for the object
					bw.write(generateHeader2ForLink(m_selectionList[i].getID(),
							i + 1));

					String writeString = m_vtoObjList[i].generateReport(
							m_genPageNum, format, m_newLine, m_tocPageNum);
					bw.write(writeString);

					bw.write(m_reportGenerator.addSeperator());
				}
			}

			// Finishing the report generation.
			bw.write(m_reportGenerator.createReportFooter());

			// Close the writer
			bw.close();
			// Reached only on success, so the bar is set to 100 only when the whole report was
			// written.
			m_progressDialog.updateProgressBar(100);
			m_progressDialog.closeWindow();
		}
		catch (VboInitFailureException dbofe)
		{
			// Failures are written to the trace at level 15 and the progress window is closed.
			VxxtTRACE.out("VboInitFailureException: " + dbofe.getMessage(),
					15);
			m_progressDialog.closeWindow();
		}
		catch (IOException io)
		{
			VxxtTRACE.out("IOException: " + io.getMessage(),
					15);
			m_progressDialog.closeWindow();
		}

	}

	/**
	 * Adds an entry for Table of content build up
	 * 
	 * @param id
	 *            the object id of the vdb object
	 * @param tocPageNum
	 *            the current TOC page number, advanced in HTML format
	 */

	private String addTOCEntry(String id, IntHolder tocPageNum)
	{
		String tocHeader = m_reportGenerator.generateTableOfContents(id,
				false, tocPageNum.value);

		// Only HTML advances the page number per TOC entry.
		if (formatHTMLOption() == true)
			tocPageNum.value++;

		return tocHeader;
	}

	/**
	 * Generates size 2 header(for identification) for any type of object.
	 * 
	 * 
	 */
	private String generateHeader2ForLink(String id, int slNo)
	{
		return m_reportGenerator.generateHeader2ForLink(id, slNo);
	}

	private boolean initObjects()
	{
		int m_vxxTypeId = m_selectionList[0].getVxxType();

		String desktopName = "";

		m_selectionList[0].getTargetSession();

		// Sized to the selection so that index i in both arrays refers to the same object. A
		// failed creation leaves null, and this method still returns true.
		m_vtoObjList = new VtoDBObject[m_selectionList.length];

		for (int i = 0; i < m_selectionList.length; ++i)
		{
			String objId = m_selectionList[i].getID();

			m_vtoObjList[i] = createVtoDBObject(i);

		}

		m_bObjInited = true;

		return true;
	}

	/**
	 * Only the objects are cleaned up. The list and m_bObjInited remain, so a later onExecute
	 * reuses these objects.
	 */
	public void onClose()
	{
		if (m_vtoObjList != null)
		{
			for (int i = 0; i < m_vtoObjList.length; ++i)
			{
				if (m_vtoObjList[i] != null)
				{
					m_vtoObjList[i].doCleanUp();
				}
			}
		}
	}

	/**
	 * VtoObjectReportGenerator.createVtoDBObject: Creates a VtoDBObject.
	 * 
	 * 
	 */
	VtoDBObject createVtoDBObject(int i)
	{

		// Instantiates the class named by getVtoType by reflection. It needs a public constructor
		// taking (String, VdbIDLSession, int, VboDBServer). Returns null for a null or blank class
		// name, a null session, no matching constructor, or any reflective failure.
		String dbClassName = m_selectionList[i].getVtoType();
		VdbIDLSession s = m_selectionList[i].getTargetSession();
		String objName = m_selectionList[i].getID();

		if (dbClassName == null)
			return null;
		if (dbClassName.trim().equals(""))
			return null;
		if (s == null)
			return null;

		VtoDBObject newVtoDBObj = null;

		try
		{
			// Will get the ctor to new VtoDerived objects
			Class theClass = Class.forName(dbClassName);
			Class parentClass = Class.forName("oracle.sysman.vto.VtoDBObject");

			int parms = 0;
			Constructor[] ctors = theClass.getConstructors();
			Class paramTypes[] = new Class[] { Class.forName("java.lang.String"),
					Class.forName("oracle.sysman.vdb.VdbIDLSession"),
					Integer.TYPE,
					Class.forName("oracle.sysman.vbo.VboDBServer") };

			Constructor ctor = VxxReflect.findConstructor(ctors, paramTypes);

			if (ctor == null)
				return null;

			// Put the builder params together
			Object ctorArgs[] = new Object[4];
			ctorArgs[0] = objName;
			ctorArgs[1] = s;
			// The int constructor argument is always 0.
			ctorArgs[2] = new Integer(parms);
			ctorArgs[3] = m_vboDbServer;

			newVtoDBObj = (VtoDBObject) ctor.newInstance(ctorArgs);
		}
		catch (ClassNotFoundException cnfe)
		{
			return newVtoDBObj;
		}
		catch (InstantiationException ie)
		{
			return newVtoDBObj;
		}
		catch (IllegalAccessException iae)
		{
			return newVtoDBObj;
		}
		catch (InvocationTargetException x)
		{
			return newVtoDBObj;
		}

		return newVtoDBObj;
	}

	/*
	 * Returns the addressable Vta MessageBundle
	 */
	private final static MessageBundle getVtaMsg()
	{
		if (m_vtaMsgBundle == null)
			m_vtaMsgBundle = MessageBundle.getMessageBundle("Vta");
		return m_vtaMsgBundle;
	}

	/*
	 * Returns the addressable Vto MessageBundle
	 */
	private final static MessageBundle getVtoMsg()
	{
		// Loaded lazily on first use.
		if (m_vtoMsgBundle == null)
			m_vtoMsgBundle = MessageBundle.getMessageBundle("Vto");
		return m_vtoMsgBundle;

	}

	/**
	 * m_fileName is static, so this changes the name used by every generator instance.
	 */
	public void setFileName(String fileName)
	{
		m_fileName = fileName;
	}

	public String getFileName()
	{
		return m_fileName;
	}

	public boolean formatCSVOption()
	{
		if (m_formatOption == 2)
			return true;
		else
			return false;

	}

	public boolean formatHTMLOption()
	{
		if (m_formatOption == 0)
			return true;
		else
			return false;
	}

	public void setFormatOption(int option)
	{
		m_formatOption = option;
	}

}
