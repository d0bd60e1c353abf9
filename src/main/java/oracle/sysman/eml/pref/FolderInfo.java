/*
 * Value holder for one folder: its name, its display order and a database RAW target GUID, each
 * fixed by the constructor since no setters exist.
 */
package oracle.sysman.eml.pref;

import oracle.sql.RAW;

/**
 * Basically a FolderInfo contains important information about folders.
 */
class FolderInfo
{
   private String folderName;
   /**
    * Position among folders; the constructor does not check it for range or duplicates.
    */
   private int displayOrder;
   private RAW targetGUID;

   public FolderInfo(String folderName, 
                     int displayOrder,
                     RAW targetGUID)
   {
      this.folderName = folderName;
      this.displayOrder = displayOrder;
      this.targetGUID = targetGUID;
   }

   public String getFolderName()
   {
      return folderName;
   }

   public int getDisplayOrder()
   {
      return displayOrder;
   }

   public RAW getTargetGUID()
   {
      return targetGUID;
   }
}
