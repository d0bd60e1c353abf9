package oracle.sysman.assistants.dbca.backend.vbo.vbog;

import java.awt.Image;

import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupAttributes;

/**
 * The redo log groups proxy data source wraps around a StorageAttributes object
 * and adapts it so that a spreadSheet can use it.
 *
 */
public class RedoLogGroupsProxyDS extends BaseProxyDS 
{
 
    /**
     * imageicons for storage status
     */
    private Image[] statusImages;

    /**
    * constants identifies the columns of this proxy data source 
    */

    public static final int NAME = 0;
    public static final int SIZE = 1;

    private static ImageBundle m_imgBundle = ImageBundle.getImageBundle("Vta");
    /**
     * Header message ids are indexed by the column constants, so entry 0 heads NAME and entry 1
     * heads SIZE.
     */
    private static String[] m_msgid = {"5010", "5014"};

    /**
     * Creates a new <code>RedoLogGroupsProxyDS</code> instance.
     *
     * @param allStorages a <code>StorageAttributes</code> value<br>
     *                    This parameter is passed down to the base class.
     */
    public RedoLogGroupsProxyDS(StorageAttributes allStorages)
    {
        // The class name string selects which storages the base class keeps; it must match the one
        // passed in populate, or a repopulated table would hold a different kind of row.
        super(allStorages, "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup");
        createImageArray();                            
    }
 
    /**
     * Returns the message ids of the column headers.
     *
     */
    protected String[] getHeaderIds()
    {
        return m_msgid;
    }

    /**
     * Populates the base class with the redo log group storages.
     *
     * @param allStorages a <code>StorageAttributes</code> value
     */
    public void populate(StorageAttributes allStorages)
    {
        super.populate(allStorages, "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup");
    }

    /**
     * create images to be shown with the data of the storage type column
     *
     */
    protected void createImageArray()
    {
        statusImages = new Image[1];
        statusImages[0] = m_imgBundle.getImage("2204");
       
    }

 
    /**
     * get the attributes from the underlying StorageAttributes object
     * corresponding to the rowIndex/columnIndex values supplied
     *
     * @param columnIndex an <code>int</code> value<br>
     *                    the column of the object for which to create.<br>
     *
     * @param rowIndex an <code>int</code> value<br>
     *                 the row of the object for which to create.<br>
     *
     * @return an <code>Object</code> value
     */    
    public Object getData(int columnIndex, int rowIndex) 
    {
        Object data = null;
        
        // Every stored row is cast to VbogRedoLogGroupAttributes, so the base class must only hold
        // redo log groups; a row index outside the stored range throws.
        VbogRedoLogGroupAttributes attrib = (VbogRedoLogGroupAttributes) m_attributes[rowIndex]; 
        
        switch (columnIndex)
        {
        case NAME :  
        {
            return attrib.name;        
        }
        case SIZE :  
        {
            // A unit code of 4 is scaled by 1024 before display, so a fileSize of 2 shown under
            // that unit becomes "2048"; other units pass through unchanged.
            return String.valueOf((attrib.fileSizeUnit == 4) ?
                                  (attrib.fileSize*1024) :
                                  attrib.fileSize);
        }       
        // Column indexes other than NAME and SIZE yield null rather than an error.
        default:  
        {
            return  data;    
        }
        }

    }
}
