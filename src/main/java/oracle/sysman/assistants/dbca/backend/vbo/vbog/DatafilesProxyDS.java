package oracle.sysman.assistants.dbca.backend.vbo.vbog;

import java.awt.Image;

import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.vbo.vbog.VbogDatafileAttributes;

/** DatafilesProxyDS is a DataProxyDS for VbogDatafile objects in StorageAttributes.
 * The DatafilesProxyDS objects provides readonly data view of Datafiles.
 */
public class DatafilesProxyDS extends BaseProxyDS
{
  // static index for DatafilesProxyDS storage usability datasources.
  public final static int NAME = 0;
  /**
   * Column indexes; each must match the position of its header id in m_msgid and a case in
   * getData.
   */
  public final static int TABLESPACE = 1;
  public final static int SIZE = 2;

  // setup the images for each status
  private Image[] statusImages;

  private static ImageBundle m_imgBundle = ImageBundle.getImageBundle("Vta"); 

  // messages for setting up the column headers.
  private static String[] m_msgid =
  {
    "5000", "5001", "5003", 
  };

  public DatafilesProxyDS(StorageAttributes allStorages) {
    super(allStorages, "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogDatafile");
    createImageArray();
  }
/**
  * Returns an array of strings to display the column header.
  */

  protected String[] getHeaderIds ()
  {
    return m_msgid;
  }

  public void populate (StorageAttributes allStorages) {
    super.populate(allStorages, "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogDatafile");
  }
/**
  * This routine does the image creation for each status.
  */
  protected void createImageArray ()
  {
    // A single image, so every row shows the same status image.
    statusImages = new Image [1];
    statusImages[0] = m_imgBundle.getImage("2204");
  }

  /**
   * Get the data for this column/row
   */
  public Object getData (int columnIndex, int rowIndex)
  {
    Object data = null;

    // Throws if rowIndex is outside the populated attributes.
    VbogDatafileAttributes attrib = (VbogDatafileAttributes)m_attributes[rowIndex];
    switch (columnIndex)
    {
      case NAME :
        return attrib.name;
 
      case TABLESPACE :
        return attrib.tablespace;
 
      case SIZE :
      {
        int size = attrib.size;
        // size unit 2 is converted down by 1024
        if (2  == attrib.sizeUnit)
           size = attrib.size/1024;
        return String.valueOf (size);     
      }
    }
    // Any column index other than the three known ones returns null.
    return data;
  }

}
