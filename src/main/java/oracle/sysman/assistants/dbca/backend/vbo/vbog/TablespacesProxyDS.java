package oracle.sysman.assistants.dbca.backend.vbo.vbog;

import java.awt.Image;

import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.vbo.vbog.VbogTablespaceAttributes;
import oracle.sysman.vbo.vbog.VbogTablespaceDatafileAttributes;

/**
 * The tablespaces proxy data source wraps around a StorageAttributes object
 * and adapts it so that a spreadSheet can use it.
 *
 */
public class TablespacesProxyDS extends BaseProxyDS 
{
 
    /**
     * imageicons for storage status
     */
    private Image[] statusImages;

    /**
    * constants identifies the columns of this proxy data source 
    */

    public static final int NAME = 0;
    public static final int TYPE = 1;
    public static final int EXTMGMT = 2;
    public static final int SIZE = 3;

    private static ImageBundle m_imgBundle = ImageBundle.getImageBundle("Vta");
    /**
     * Ids are listed in column order NAME, TYPE, EXTMGMT, SIZE, so the last id heads the size
     * column.
     */
    private static String[] m_msgid = {"5030", "5034", "5035","5032"};

    /**
     * Creates a new <code>TablespacesProxyDS</code> instance.
     *
     * @param allStorages a <code>StorageAttributes</code> value<br>
     *                    This parameter is passed down to the base class.
     */
    public TablespacesProxyDS(StorageAttributes allStorages)
    {
        // This class name must match the one passed in populate, which keeps both paths filling
        // the base class with tablespaces.
        super(allStorages, "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace");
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
     * Populates the base class with the tablespace storages.
     *
     * @param allStorages a <code>StorageAttributes</code> value
     */
    public void populate(StorageAttributes allStorages)
    {
        super.populate(allStorages, "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace");
    }

    /**
     * create images to be shown with the data 
     *
     */
    protected void createImageArray()
    {
        statusImages = new Image[3];
        statusImages[0] = m_imgBundle.getImage("2207");
        statusImages[1] = m_imgBundle.getImage("2208");
        statusImages[2] = m_imgBundle.getImage("2207");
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
        
        VbogTablespaceAttributes attrib = (VbogTablespaceAttributes) 
                                                    m_attributes[rowIndex]; 
        
        switch (columnIndex)
        {
        case NAME :  
        {
            return attrib.name;        
        }
        case TYPE:  
        {
            // Temporary is checked before undo, so a tablespace with both flags set is shown as
            // TEMPORARY.
            if (attrib.bTemp)
                return "TEMPORARY";
            if (attrib.bUndo)
                return "UNDO";

            return "PERMANENT";
        }
        case EXTMGMT:  
        {
            if(attrib.bLocal)
                return "LOCAL";
            
            return "DICTIONARY";
        }
        case SIZE: 
        {
            // Sizes of all datafiles are summed; a tablespace with no datafiles shows "0".
            int size = 0;

            for( int i = 0; i < attrib.datafilesList.size(); i++ )
            {
                VbogTablespaceDatafileAttributes datafileAtr = 
                 (VbogTablespaceDatafileAttributes)attrib.datafilesList.elementAt(i);
                
                // A unit code of 2 is divided by 1024 with integer division, so a file of 3072 in
                // that unit adds 3 and one of 500 adds 0; any other unit is added as is.
                if ( 2 == datafileAtr.sizeUnit )
                    size += datafileAtr.size / 1024 ;
                else
                    size += datafileAtr.size ;
            }
            
            return String.valueOf(size);
        }       
        // Columns outside the four constants yield null.
        default:  
        {
            return  data;    
        }
        }

    }

}
