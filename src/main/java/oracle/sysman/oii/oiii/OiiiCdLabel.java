package oracle.sysman.oii.oiii;

import java.io.IOException;

import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiio.oiiof.OiiofFileLoader;
import oracle.sysman.oii.oiio.oiiof.OiiofFileLoaderFactory;
import oracle.sysman.oii.oiix.OiixIniFile;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * This class accesses, creates and writes an Installer CD label file.
 * <code>disk.label</code> files have the format:
 * <pre>
 *    [General]
 *    Label=name
 *    Number=cd number
 *    Size=size of installation
 *    ReservedSize=size reserved to install the system components
 * </pre>
 * If no <code>Label</code> entry is found during reading, the label is
 * set to the empty string.  However, if the label file has no
 * <code>Number</code> entry an exception is thrown indicating the file
 * is invalid.
 */
public class OiiiCdLabel
{
   public static final String LABEL_FILENAME    = "disk.label";
   public static final String SECTION_NAME      = "General";
   public static final String LABEL_NAME        = "Label";
   public static final String NUMBER_NAME       = "Number";
   public static final String SIZE_NAME	        = "Size";
   public static final String RESERVED_SIZE_NAME= "ReservedSize";

   /**
    * Stays null until readLabelFile() or setLabel() assigns it.
    */
   private String m_sLabel;

   /**
    * Defaults to 1 for objects that are written without being read. Reading a file either replaces
    * it or throws.
    */
   private int    m_iNumber = 1;
   private float  m_fSize = 0;
   private float  m_fResSize = 0;

   public OiiiCdLabel()
   {
   }

   /**
    * Get the CD label.
    */
   public String getLabel()
   {
      return m_sLabel;
   }

   /**
    * Get the CD number.
    */
   public int getNumber()
   {
      return m_iNumber;
   }


   public float getSize()
   {
      return m_fSize;
   }

   public float getReservedSize()
   {
     return m_fResSize;
   }
   /**
    * Retrieves a string from section <code>General</code>.  If the entry
    * does not exist or is empty, <code>null</code> is returned.
    *
    * @param varName Name of entry to retrieve.
    *
    * @return The value, or <code>null</code> if not found or empty.
    */
   private String getProfileString (OiixIniFile labelFile, String varName)
      throws IOException
   {
      String value = labelFile.getProfileString(SECTION_NAME, varName, "");
      // Empty values are mapped to null, so a missing entry and an empty entry are handled the
      // same way.
      return value.length() == 0 ? null : value;
   }

   /**
    * Returns the installer scratch path, or <code>null</code> if it is not set.
    */
   private String getTempLoc()
   {
   		// When this is set, readLabelFile() reads a local copy made in this directory instead of
   		// the file at its original place.
   		return System.getProperty("oracle.installer.scratchPath");
   }


   /**
    * Reads the properties of the <code>disk.label</code> file in the given
    * location into this object.  When a scratch path is set, a local copy
    * of the file is read.
    * <p>
    * A missing <code>Label</code> entry is set to the empty string.  Missing
    * or invalid size entries leave or set the sizes to zero.
    *
    * @param location directory containing the <code>disk.label</code> file
    * @exception NumberFormatException if the <code>Number</code> entry is
    *    missing or invalid
    */
   public void readLabelFile(String location)
      throws
         NumberFormatException,
         IOException
   {
      OiixIniFile labelFile;
      String      srcLoc;
      String      srcOff;
      String      fileName;

      // The path is normalized and disk.label appended, then split back into the directory and the
      // file name that the file loader expects. For a directory d, srcLoc is d and srcOff is
      // disk.label.
      location  = OiixPathOps.getStandardForm(location);
      location  = OiixPathOps.concatPath(location, LABEL_FILENAME);
      srcLoc    = OiixPathOps.getParentDir(location);
      srcOff    = OiixPathOps.getFileName(location);
      // This fallback only matters for the loader. fileName keeps the full path.
      if (srcLoc == null)
         srcLoc = System.getProperty("user.dir");

      fileName = location;
      if (getTempLoc() != null)
      {
	      OiiofFileLoader fileLoader = OiiofFileLoaderFactory.createFileLoader(srcLoc, getTempLoc());
	      try
	      {
	      	fileName = fileLoader.getLocalCopy(srcOff);
	      }
	      catch (OiifbCancelException io)
	      {
	      	// A cancelled copy surfaces as an IOException carrying only the message.
	      	throw new IOException(io.getMessage());
	      }
      }
      labelFile = new OiixIniFile(fileName);
      // The label is stored before Number is checked, so if this method throws, the label has
      // already been replaced.
      m_sLabel = getProfileString(labelFile, LABEL_NAME);
      if (m_sLabel == null)
         m_sLabel = "";

      // A missing or empty Number rejects the file. Size entries are read only after a valid
      // Number.
      String numStr = getProfileString(labelFile, NUMBER_NAME);
      int num = 0;
      if (numStr != null)
      {
         try
         {
            m_iNumber = Integer.parseInt(numStr, 10);
         }

         // something's wrong with the number
         catch (NumberFormatException nfe)
         {
            // The parse error is replaced by a localized message. The offending text is not kept.
            throw new NumberFormatException(OiixResourceBundle.getString("S_INVALID_CD_NUMBER"));
         }

         numStr = getProfileString(labelFile, SIZE_NAME);
         if (numStr != null)
         {
          try
          {
            // An unparsable size becomes 0 instead of failing the read. An absent size keeps its
            // previous value.
            m_fSize = new Float(numStr).floatValue();
          }
          catch(NumberFormatException nfe)
          {
           	m_fSize = 0;
          }
        }

        numStr = getProfileString(labelFile, RESERVED_SIZE_NAME);
        if (numStr != null)
        {
          try
          {
            m_fResSize = new Float(numStr).floatValue();
          }
          catch(NumberFormatException nfe)
          {
           	m_fResSize = 0;
          }
        }
      }
      else
         throw new NumberFormatException(OiixResourceBundle.getString("S_NO_CD_NUMBER"));
   }

   /**
    * Sets the standard label in a <code>disk.label</code> file.  This
    * value is used by various dialogs to put out messages, like
    * "Enter disk <code>label</code> number x into drive".
    *
    * @param label	name of the CD
    */
   public void setLabel(String label)
   {
      m_sLabel =  label;
   }

   /**
    * Sets the disk number inside a <code>disk.label</code> file.
    * In writing, this value is given to the label file as "n", not "n.x".
    *
    * @param num	disk number
    */
   public void setDiskNumber(int num)
   {
      m_iNumber = num;
   }

   /**
    * sets the size of installation
    */
   public void setSize(float size)
   {
      m_fSize = size;
   }

   /**
    * sets the size of reserved installation area
    */
   public void setReservedSize(float resSize)
   {
      m_fResSize  = resSize;
   }

   /**
    * Writes the properties of this object to a <code>disk.label</code> file
    * in the given directory.  All entries are written.
    *
    * @param location    location where the disk.label file is to be written (dir)
    */
   public void writeLabelFile(String location)
      throws
         IOException
   {
      OiixIniFile labelFile;

      // location is specified by the caller
      labelFile = new OiixIniFile(OiixPathOps.concatPath(
                  location, LABEL_FILENAME));
      labelFile.setProfileString(SECTION_NAME, LABEL_NAME,    m_sLabel);
      // Number is written as a plain integer (2 becomes "2"). Sizes go through Float.toString, so
      // 650 becomes "650.0".
      labelFile.setProfileString(SECTION_NAME, NUMBER_NAME,   Integer.toString(m_iNumber));
      labelFile.setProfileString(SECTION_NAME, SIZE_NAME,     Float.toString(m_fSize));
      labelFile.setProfileString(SECTION_NAME, RESERVED_SIZE_NAME, Float.toString(m_fResSize));
      // Nothing reaches the file before this call.
      labelFile.writeIniFile();
   }

   /**
    * Compares the given label and number with those of this object.
    * The label comparison is case insensitive.
    *
    * @param label name of the label to compare with current label.
    * @param num number to match with current one.
    *
    * @return <code>true</code> if everything matches, <code>false</code> otherwise.
    */
   public boolean equals (String label, int num)
   {
      if (label == null)
         return false;

      // Returns false for a null argument, and also while this object's label is still null.
      return label.equalsIgnoreCase(m_sLabel) && (num == m_iNumber);
   }
}
