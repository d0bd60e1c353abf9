package oracle.sysman.vto;

import oracle.bali.share.sort.Sort;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtx.VtxGridAndColHeadDataSource;
import oracle.sysman.vxx.VxxTypeConstants;

/**
 * This abstract base class implements the datasource that is returned by the
 * getDataSource method of VtoCreateObjListDialog.  A derived class is
 * expected to implement just the getObjectsList method, which returns a list
 * of Vxx type id's.
 */
public abstract class VtoCreateObjListDataSource extends VtxGridAndColHeadDataSource
{
    private ImageLoader m_imgContainer = null;

    // This list contains all the item type information
    private TypeItem[] typeItemList = null;
        
    // The column indexes understood by getData
    public static final int IMAGE = 0;
    public static final int OBJECT_TYPE = 1;
    public static final int OBJECT_TYPENAME = 2;
    public static final int OBJECT_TYPEID = 3;

    private VdbIDLSession m_session = null;

    private BufferedDialog m_dialog = null;

    /**
     * Constructor
     * @param session The current session, in which the tree gathers its data
     *     from the target database
     * @param imgContainer The image loader
     * @param dialog The dialog that has been created to contain the
     *     create object grid list dialog
     */
    public VtoCreateObjListDataSource(ImageLoader imgContainer,
                                      VdbIDLSession session, BufferedDialog dialog)
    {
        // The base class receives no header data, which is why createHeaderArray below is empty.
        super(null);
        
        m_imgContainer = imgContainer;
        m_session = session;
        m_dialog = dialog;
        
        // Initialize the item type information from the list of Vxx type id values
        int[] objectList = getObjectsList();
        int typeListLen = objectList.length;
        typeItemList = new TypeItem[typeListLen];
        for (int count = 0; count < typeListLen; count++) {
            typeItemList[count] = new TypeItem();
            typeItemList[count].typeID = objectList[count];
            typeItemList[count].typeDisplayName = VxxTypeConstants.typeIndextoDisplayName(typeItemList[count].typeID);
            // Display name and icon are resolved once here and cached per row. The type name is
            // looked up on demand in getData instead.
            typeItemList[count].image = VxxTypeConstants.getSmallIcon(typeItemList[count].typeID);
        }

        // sort the elements
        Sort.qSort(typeItemList, typeListLen, TypeItemComparitor.getInstance());
    }
    
        
    // Implementation of abstract method from VtxGridAndColHeadDataSource.
    // Just does nothing, since one is not needed.
    protected void createHeaderArray()
    {
    }


    /**
     * Returns an array of type id integers that are to appear on the
     * Create menu for the given node.
     */
    protected abstract int[] getObjectsList();


    public int getColumnCount()
    {
        // Only IMAGE and OBJECT_TYPE are shown as columns. OBJECT_TYPENAME and OBJECT_TYPEID are
        // hidden and are read by the dialog directly through getData.
        return 2;
    }
    
    // Implementation of abstract method from VtxGridAndColHeadDataSource
    public int getRowCount()
    {
        // Guards the case where the list was never built. Once the constructor finishes, this
        // equals the number of type ids from getObjectsList.
        return (typeItemList == null) ? 0 : typeItemList.length;
    }

    // Implementation of abstract method from VtxGridAndColHeadDataSource
    public Object getData(int column, int row)
    {
        // Row is not range-checked. An index outside 0..getRowCount()-1 throws
        // ArrayIndexOutOfBoundsException.
        if (column == IMAGE) {
            return typeItemList[row].image;
        } else if (column == OBJECT_TYPE) {
            return typeItemList[row].typeDisplayName;
        } else if (column == OBJECT_TYPENAME) {
            return VxxTypeConstants.typeIndextoName(typeItemList[row].typeID);
        } else if (column == OBJECT_TYPEID) {
            return new Integer(typeItemList[row].typeID);
        }
        
        // An unknown column index yields null rather than an error.
        return null;
    }

    // Implementation of abstract method from VtxGridAndColHeadDataSource.
    public void setData(int column, int row, Object object)
    {
    }


    // Dummy implementations of the flat DataSource methods.
    public int getItemCount()
    {
        // Only the grid (column, row) access is meaningful. The flat record methods report no
        // items.
        return 0;
    }

    // dummy implementation
    public Object getData(int recordNumber)
    {
        return null;
    }

    // dummy implementation
    public void setData(int recordNumber, Object object)
    {
    }



    /**
     * Accessor method to get at the current VdbIDLSession object.
     */
    protected VdbIDLSession getSession()
    {
        return m_session;
    }


    /**
     * Accessor method to get at the BufferedDialog object containing the
     * grid.
     */
    BufferedDialog getDialog()
    {
        return m_dialog;
    }

}
