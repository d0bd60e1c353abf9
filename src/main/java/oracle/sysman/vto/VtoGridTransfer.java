package oracle.sysman.vto;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

import oracle.ewt.dataSource.ArrayTwoDDataSource;

/**
* This class implements the Transferable interface for a <CODE>Grid</CODE>.
*/ 
public class VtoGridTransfer implements Transferable {
	
	/**
	* The data flavor for a grid data source.
	*/
	public static DataFlavor arraySourceFlavor = new DataFlavor (VtoGridTransfer.arraySourceClass == null ?
                                                 (VtoGridTransfer.arraySourceClass = loadClass("oracle.ewt.dataSource.ArrayTwoDDataSource")) : VtoGridTransfer.arraySourceClass,"Grid DataSource");	
    /**
     * The same array is returned to every caller, so a caller that changes it changes the flavors
     * reported by all instances.
     */
    private static final DataFlavor[]  sSupportedFlavors = new DataFlavor[]{
		VtoGridTransfer.arraySourceFlavor,
		DataFlavor.stringFlavor
	};
	
	/**
	* The class used to get the data flavors for this class.
	*/
	static Class arraySourceClass;
	private ArrayTwoDDataSource _item;
	
	/**
	* Constructs an instance of a <CODE>VtoGridTransfer</CODE> 
	* with the data source provided.
	* @param item The data source of this <CODE>Transferable</CODE>
	*/
	public VtoGridTransfer(ArrayTwoDDataSource item) {
		
		_item = item;
	}
	
	/**
	* Determines if the <CODE>DataFlavor</CODE> passed in is a <CODE>DataFlavor</CODE> 
	* that we support.
	* @param flavor The specified flavor.
	* @return true if the requested flavor is supported by this <CODE>Transferable</CODE>.
	*/
	public boolean isDataFlavorSupported(DataFlavor flavor)
	{
		if(flavor.equals(VtoGridTransfer.arraySourceFlavor) || flavor.equals(DataFlavor.stringFlavor))
			return true;
		else
			return false;
	}	
	
	/**
	* Returns the supported <CODE>DataFlavor</CODE> array.
	* @return the <CODE>DataFlavor</CODE> array
	*/
	public DataFlavor[] getTransferDataFlavors()
	{
		return sSupportedFlavors;
	}
	
	/**
	* Returns the transfer data in the requested flavor.
	* @param flavor The requested flavor for the data.
	* @return The transfer data.
	* @exception UnsupportedFlavorException if the requested <CODE>DataFlavor</CODE> is not supported.
	* @exception IOException if data is no longer available in the requested flavor.
	*/
	public Object getTransferData(DataFlavor flavor)
		throws UnsupportedFlavorException, IOException
	{
		// The held data source itself is returned, not a copy, so the receiver shares its rows
		// with the sender.
		if	(flavor.equals(VtoGridTransfer.arraySourceFlavor))
		{
			return _item;
	}
		else if(flavor.equals(DataFlavor.stringFlavor))
		{
			// String flavor yields a single String with column 1 of every row, one row per line.
			// A non-String cell fails the cast.
			String[] temp_string_array = new String[_item.getRowCount()];
			for(int i=0; i<temp_string_array.length; i++)
			{
				temp_string_array[i] = (String)_item.getData(1,i);
			}
			StringBuffer temp_buffer = new StringBuffer();
			for(int i=0; i<temp_string_array.length; i++)
			{
				if(i > 0)
					temp_buffer.append('\n');
				temp_buffer.append(temp_string_array[i]);
			}
			return (Object)temp_buffer.toString();
		}
		else
		{
			throw (new UnsupportedFlavorException(flavor));
		}
	}
	
	static Class loadClass(String cname)
    {
        try{
            return Class.forName(cname);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            // A missing class is rethrown as an Error, so a failure here surfaces while the class
            // is being initialized.
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    } 	
			
}
