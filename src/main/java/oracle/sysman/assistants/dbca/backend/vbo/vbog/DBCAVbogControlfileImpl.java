/*
 * Keeps a control file's settings in a shared StorageAttributes store rather than in a live data
 * source. initAttributes must run first so that updateDataSource has the store. updateDataSource
 * then removes the old entry when the name has changed, stores the current attributes under their
 * name, and drops unnamed images from the current list. Adding and removing images edits the
 * current attributes directly, and rename detection compares against the object held in _original.
 */
package oracle.sysman.assistants.dbca.backend.vbo.vbog;

import java.util.Vector;

import oracle.sysman.assistants.dbca.backend.vbo.DBCAVboStorageObject;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.vbog.VbogControlfileAttributes;
import oracle.sysman.vbo.vbog.VbogControlfileImagesList;
import oracle.sysman.vbo.vbog.VbogControlfileImpl;
import oracle.sysman.vbo.vbog.VbogControlfilePackage.VbogControlfileImage;

/**
 *  This class is the DBCA implementation of the Vbog Control File class.
 * 
 */
public class DBCAVbogControlfileImpl
  extends VbogControlfileImpl
  implements DBCAVboStorageObject
{
  public static final short MAXINSTANCES_LLIMIT = 8;
  
  public static final short MAXINSTANCES_DEFAULT= 32;
    
  public static final short SCALEUP_LLIMIT = 8;
  
  public static final short MAXLOGMEMBERS_LLIMIT = 3;
  
  public static final short MAXDATAFILES_LLIMIT = 1024;

  public static final short LOGFILES_PER_INSTANCE = 2;
  
  private CommonAttributes m_commonAttrib;

  /**
   * Store that updateDataSource writes to; it is null until initAttributes is called.
   */
  private StorageAttributes m_storageAttrib;

  /**
   * Starts as an empty attributes object, so getOriginal is non-null unless setOriginal is given
   * null; its name may still be null, and the rename check allows for that.
   */
  private VbogControlfileAttributes _original = new VbogControlfileAttributes();
  
  /*
   *  - initializes the attributes of the object
   * @param  commonAttrib 
   * @param  storageAttrib 
   */
  public  void initAttributes(CommonAttributes commonAttrib, StorageAttributes storageAttrib) 
  {
    m_commonAttrib = commonAttrib;
    m_storageAttrib = storageAttrib;
  }
    
  /**
   *  - only marks the given init flags as set; nothing is read from a data source
   */
  protected void initFromDataSource(int initFlags)
    throws VboInitFailureException
  {
    setInit(initFlags);

  }

  protected void validate()
    throws VboValidateException
  {
    
    // base class validation must come first.
    super.validate();
  }

  public void updateDataSource(boolean finalValidation)
    throws VboValidateException,
      VboDataSourceUpdateException,
      VboInsufficientInitException
  {    
    
    VbogControlfileAttributes currentAttributes = (VbogControlfileAttributes) getCurrent();
    VbogControlfileAttributes originalAttributes = (VbogControlfileAttributes) getOriginal();

    // drop the entry stored under the old name when the controlfile was renamed
    if (originalAttributes != null && originalAttributes.name != null && 
      !(originalAttributes.name.equals(currentAttributes.name)))
    {
      // Example: with original name cf1 and current name cf2, the cf1 entry is removed and cf2 is
      // stored below; when the names are equal, only the overwrite happens.
      m_storageAttrib.removeAttribute("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogControlfile",
        originalAttributes.name);
        
    }
    
    // The same class-name string is used here and in the removal above, so both address the same
    // group in the store.
    m_storageAttrib.setAttribute("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogControlfile",
      currentAttributes.name, currentAttributes);
            
    // remove images without a name so that they are not created
      VbogControlfileImagesList list = currentAttributes.images;
      // Unnamed images are collected first and removed afterwards, so removing them does not shift
      // indexes while the loop walks the list.
      Vector toRemove = new Vector();
      for (int i = 0; i < list.size(); i++)
      {	
      	    VbogControlfileImage image = list.imageAtIndex(i);
       		String memberName = image.name;
    	    // A name made only of spaces counts as empty because it is trimmed first.
    	    if (memberName == null || memberName.trim().equals(""))
    	    {
              toRemove.addElement(image);    	    	
    	    }
       	}
       	for (int i = 0; i < toRemove.size(); i++)
       	{	 
       		list.removeElement(toRemove.elementAt(i));
       	}

  }
  
  public void addControlfileImage(VbogControlfileImage member)
    throws VboInsufficientInitException 
  {
    checkInit(1);

    VbogControlfileAttributes currentAttributes = (VbogControlfileAttributes) getCurrent();
    currentAttributes.images.addImage(member);
  }
  
  /*
   * @param index Index of member to remove.
   */
  public  void removeControlfileImage(short index) 
    throws VboInsufficientInitException
  {
    // Unlike addControlfileImage, this makes no init check before editing the list.
    VbogControlfileAttributes currentAttributes = (VbogControlfileAttributes) getCurrent();
    currentAttributes.images.removeElementAt(index);
  }
  
  protected void setCurrent(VboAttributesObject obj)
  {
    // The cast throws ClassCastException for any other attributes type.
    _current = (VbogControlfileAttributes) obj;
  }

  protected VboAttributesObject getOriginal()
  {
    return _original;
  }

  protected void setOriginal(VboAttributesObject obj)
  {
    _original = (VbogControlfileAttributes) obj;
  }
    
  public void saveState()
  {
      super.saveState();
  }
    
  }
