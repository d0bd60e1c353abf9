package oracle.sysman.vtaGallery.dragDrop;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

/**
 * Carries one VtaDragDropSelection and offers a single flavor whose class is VtaDragDropSelection.
 */
public class VtaSelectionTransferable implements Transferable 
{
   private VtaDragDropSelection m_selection;

   public VtaSelectionTransferable(VtaDragDropSelection selectionSet)
   {
      m_selection = selectionSet;
   }

   static Class dragDropSelectionClass;

   /**
    * The MIME subtype is the selection's type, or the class name when there is no selection; the
    * class is loaded lazily once and cached.
    */
   public static DataFlavor getSelectionFlavor (VtaDragDropSelection selection)
   {
      String subType = (dragDropSelectionClass == null ?
                        dragDropSelectionClass = classForName ("oracle.sysman.vtaGallery.dragDrop.VtaDragDropSelection") : dragDropSelectionClass).getName();
      if (selection != null)
      {
         subType = selection.getType();
      }
      return new DataFlavor(dragDropSelectionClass == null ?
                            dragDropSelectionClass = classForName("oracle.sysman.vtaGallery.dragDrop.VtaDragDropSelection") : dragDropSelectionClass,
                            subType);
   }

   /**
    * Only the representation class is compared, so flavors whose subtype differs still match and
    * yield the same selection.
    */
   public boolean isDataFlavorClassEqual(DataFlavor df)
   {
      // Throws NullPointerException if df is null.
      return (df.getRepresentationClass() == getSelectionFlavor(m_selection).getRepresentationClass());
   }

   // Returns an array of DataFlavor objects indicating the flavors the
   // data can be provided in. The array should be ordered according to
   // preference for providing the data (from most richly descriptive to
   // least descriptive).
   public DataFlavor[] getTransferDataFlavors()
   {
      DataFlavor[] flavors = new DataFlavor[1];
      flavors[0] = getSelectionFlavor(m_selection);
      return flavors;
   }


   // Returns whether or not the specified data flavor is supported for
   // this object.
   public boolean isDataFlavorSupported(DataFlavor flavor)
   {
      return isDataFlavorClassEqual(flavor);
   }

   // Returns an object which represents the data to be transferred. The class
   // of the object returned is defined by the representation class of the flavor.
   public Object     getTransferData(DataFlavor flavor)
      throws UnsupportedFlavorException, IOException
   {
      if (isDataFlavorClassEqual(flavor))
      {
         return m_selection;
      }
      else
      {
         throw new UnsupportedFlavorException(flavor);
      }
   }

   // Loads a class by name, turning a missing class into NoClassDefFoundError.
   static Class classForName(String className)
   {
      Class cls = null;
      try
      {
         cls = Class.forName(className);
      }
      catch (ClassNotFoundException nfe)
      {
         throw new NoClassDefFoundError(nfe.getMessage());
      }
      return cls;
   }

}
