package oracle.sysman.assistants.dbca.backend.vbo.vbog;

import java.awt.Image;

import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.vbo.vbog.VbogRollbackSegmentAttributes;

/**
 * The rollback segment proxy data source wraps around a StorageAttributes object
 * and adapts it so that a SpreadSheet can use it.
 *
 */
public class RollbackSegmentsProxyDS extends BaseProxyDS 
{

    /**
     * imageicons for storage status
     */
    private Image[] statusImages;

    /**
    * constants identifies the columns of this proxy data source
    */
    public static final int STATUS = 0;    
    public static final int NAME = 1;
    public static final int TABLESPACE = 2;

    private static ImageBundle m_imgBundle = ImageBundle.getImageBundle("Vta");
    /**
     * The order of these ids follows STATUS, NAME and TABLESPACE; adding a column means adding an
     * id at the matching position.
     */
    private static String[] m_msgid = {"5400", "5020", "5021"};

    /**
     * Creates a new <code>RollbackSegmentsProxyDS</code> instance.
     *
     * @param allStorages a <code>StorageAttributes</code> value<br>
     *                    This parameter is passed down to the base class.
     */
    public RollbackSegmentsProxyDS(StorageAttributes allStorages)
    {
        // This class name must stay the same as the one in populate so that both fill the base
        // class with the same kind of storage.
        super(allStorages, "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRollbackSegment");
        
        createImageArray();        
    }

    /**
     * Returns the message ids of the column headers.
     */
    protected String[] getHeaderIds()
    {
        return m_msgid;
    }

    /**
     * Populates the base class with the rollback segment storages.
     *
     * @param allStorages a <code>StorageAttributes</code> value
     */
    public void populate(StorageAttributes allStorages)
    {
        super.populate(allStorages, "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRollbackSegment");
    }
 
    /**
     * create images to be shown with the data of the storage type column
     *
     */
    protected void createImageArray()
    {
        statusImages = new Image[2];
        statusImages[0] = m_imgBundle.getImage("2210");
        statusImages[1] = m_imgBundle.getImage("2209");        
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
        
        // Every row must be a VbogRollbackSegmentAttributes, otherwise this cast throws
        // ClassCastException.
        VbogRollbackSegmentAttributes attrib = (VbogRollbackSegmentAttributes) 
                                                 m_attributes[rowIndex]; 
        
        switch (columnIndex)
        {
        case STATUS :  
        {
            // Status is derived only from the offLine flag, so a segment is always shown as either
            // OFFLINE or ONLINE.
            if ( attrib.offLine )
                return "OFFLINE";

            else
                return "ONLINE";
        }
        case NAME:  
        {
            return attrib.name;
        }
        case TABLESPACE:  
        {
            return attrib.tablespace;
        }       
        // Any column outside the three constants yields null.
        default:  
        {
            return  data;    
        }
        }

    }

}
