/*
 * Holds a tablespace's settings, datafile list and analysis state as public fields that callers
 * read and write directly. Both the constructor and deserialization go through setDefault, so a
 * field absent from a serialized stream keeps its default instead of the Java zero value. clone
 * rebuilds datafilesList from cloned entries; every other field is whatever super.clone produced.
 */
package oracle.sysman.vbo.vbog;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Vector;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMPerformTests;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMTestPrefs;
import oracle.sysman.vbo.vbog.segment.VbogTablespaceAnalysisReport;
import oracle.sysman.vbo.vbog.segment.VbogTablespaceSegAnalysisList;
import oracle.sysman.vbo.vbog.segment.VbogTablespaceSegList;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VbogTablespaceAttributes extends VboAttributesObject
	implements Cloneable
{
	static final long serialVersionUID = 1076383790938617733L;
	public boolean bOnline, bReadOnly, bTemp, bDefaultTemp, bUndo;
	public int offlineMode;
	public int blockSize;
	public Vector datafilesList, dfListByFileId;

	// set when creating a tablespace...
	public boolean bLocal;
	public boolean bigfile;

	public int allocation, uniAllocSize;
	public short uniAllocSizeUnit;

	public int initSize, increment, incrementPercent, minExtends, maxExtends,
		   minExtentSize;
	public short initSizeUnit, incrementUnit, minExtentSizeUnit;

	public VbogTablespaceSegList segList;
	public int[][] chunk;
	public int tablespace_id = -1;	// used for TEM
	public VbogTEMPerformTests tests;
	public VbogTEMTestPrefs prefs;
	public boolean data_rowchaining_valid, data_indexfrag_valid;

	public Thread analysisThread;
	public Vector wipMessageQueue;

	public VbogTablespaceSegAnalysisList alertSegList;
	public VbogTablespaceSegAnalysisList warningSegList;
	public VbogTablespaceAnalysisReport analysisReport;

	/** OMF support */
	public boolean OMFMode = false;
	public boolean OSMMode = false;
	public String defaultDiskgroup = "";

	/**
	 * Marker value -1 used as the default for most size and count fields and for blockSize.
	 */
	public static final int UNLIMITEDSIZE = -1;

	// offline mode
	public static final int STATUS_OFFLINE_NORMAL = 1;
	public static final int STATUS_OFFLINE_TEMPORARY = 2;
	public static final int STATUS_OFFLINE_IMMEDIATE = 3;
	public static final int STATUS_OFFLINE_FORRECOVER = 4;

	// Allocation type for LMT tablespaces
	public static final int AUTO_ALLOCATION = 1;	  // Automatic Extent Allocation
	public static final int UNIFORM_ALLOCATION = 2;   // Uniform Size Extent Allocation
	public static final int USER_ALLOCATION = 3;	  // User Specified Uniform Size Extent Allocation

	// default 
	public static final boolean bLocal_default = false;
	public static final int allocation_default = AUTO_ALLOCATION;
	public static final int uniAllocSize_default = UNLIMITEDSIZE;
	public static final short uniAllocSizeUnit_default = 2;
	public static final boolean bOnline_default = true;
	public static final int offlineMode_default = STATUS_OFFLINE_NORMAL;
	public static final boolean bReadOnly_default = false;
	public static final boolean bTemp_default = false;
	public static final int initSize_default = UNLIMITEDSIZE;
	public static final short initSizeUnit_default = 2;
	public static final int increment_default = UNLIMITEDSIZE;
	public static final short incrementUnit_default = 2;
	public static final int incrementPercent_default = UNLIMITEDSIZE;
	public static final int minExtends_default = UNLIMITEDSIZE;
	/**
	 * The maxExtends default is -2, a value different from UNLIMITEDSIZE.
	 */
	public static final int maxExtends_default = -2;
	public static final int minExtentSize_default = UNLIMITEDSIZE;
	public static final short minExtentSizeUnit_default = 2;

	public boolean bUseDefaults = true;
	public boolean logging;
	public boolean recoverable;
	public int maxFreeSpace;
	public boolean m_bAutoSegmentMgmt = true;
	public String instanceName = "";

	public VbogTablespaceAttributes()
	{
		// create default values
		setDefault();
	}

	/**
	 * Resets the core fields to the *_default constants. It does not touch dfListByFileId, the
	 * analysis fields or the fields given values by initializers, such as OMFMode or
	 * m_bAutoSegmentMgmt.
	 */
	private void
	setDefault()
	{
		bOnline = bOnline_default;
		offlineMode = offlineMode_default;
		bReadOnly = bReadOnly_default;
		bTemp = bTemp_default;
		bDefaultTemp = false;
		bUndo = false;
		blockSize = UNLIMITEDSIZE;
		// A fresh empty Vector, so clone and print can call size() on an object that was only
		// constructed.
		datafilesList = new Vector();

		bLocal = bLocal_default;
		allocation = allocation_default;
		uniAllocSize = uniAllocSize_default;
		uniAllocSizeUnit = uniAllocSizeUnit_default;

		initSize = initSize_default;
		initSizeUnit = initSizeUnit_default;
		increment = increment_default;
		incrementUnit = incrementUnit_default;
		incrementPercent = incrementPercent_default;
		minExtends = minExtends_default;
		maxExtends = maxExtends_default;
		minExtentSize = minExtentSize_default;
		minExtentSizeUnit = minExtentSizeUnit_default;

		bigfile = false;

		logging = true;
		
		instanceName = "";
	}

	private void
	readObject(final ObjectInputStream stream)
	throws ClassNotFoundException, IOException
	{
		// Runs before defaultReadObject so that values from the stream overwrite the defaults and
		// only fields missing from the stream keep them.
		setDefault(); // set all default values
		stream.defaultReadObject(); // and override the values with the
									// persistent ones...
	}

	/**
	 * Deep cloning of this object and its data
	 */
	public Object
	clone()
	{
		// If super.clone throws CloneNotSupportedException, the method writes a trace line and
		// returns null, so callers must allow for a null result.
		try
		{
			VbogTablespaceAttributes attributes =
				(VbogTablespaceAttributes) super.clone();
			VbogTablespaceDatafileAttributes datafileAttributes = null;

			// The copy gets its own Vector, so adding or removing datafiles on the clone leaves
			// the original's list unchanged.
			attributes.datafilesList = new Vector();
			for (int pos = 0; pos < datafilesList.size (); ++ pos)
			{
			  // Every element must be a VbogTablespaceDatafileAttributes. Any other element causes
			  // a ClassCastException that the catch below does not handle, and a null
			  // datafilesList causes a NullPointerException.
			  datafileAttributes = (VbogTablespaceDatafileAttributes)
			  	(((VbogTablespaceDatafileAttributes) datafilesList.elementAt (pos)).clone ());

				attributes.datafilesList.addElement (datafileAttributes);
			}
			return attributes;
		}
		catch (CloneNotSupportedException cloneException)
		{
			VxxtTRACE.out ("In class VbogTablespaceAttributes: catched CloneNotSupportedException");
			return null;
		}
	}

	/**
	 * Print this object for debugging
	 */
	public void
	print()
	{
		VxxtTRACE.out ("\tbOnline: " + bOnline);
		VxxtTRACE.out ("\tofflineMode: " + offlineMode);
		VxxtTRACE.out ("\tbReadOnly: " + bReadOnly);
		VxxtTRACE.out ("\tbTemp: " + bTemp);
		VxxtTRACE.out ("\tbDefaultTemp: " + bDefaultTemp);
		VxxtTRACE.out ("\tbUndo: " + bUndo);
		VxxtTRACE.out ("\tblockSize: " + blockSize);

		// Prints only the number of datafiles, not their contents.
		VxxtTRACE.out ("\tbdatafilesList length: " + datafilesList.size ());

		VxxtTRACE.out ("\tinitSize: " + initSize);
		VxxtTRACE.out ("\tinitSizeUnit: " + initSizeUnit);
		VxxtTRACE.out ("\tincrement: " + increment);
		VxxtTRACE.out ("\tincrementUnit: " + incrementUnit);
		VxxtTRACE.out ("\tincrementPercent: " + incrementPercent);
		VxxtTRACE.out ("\tminExtends: " + minExtends);
		VxxtTRACE.out ("\tmaxExtends: " + maxExtends);
	}

}
