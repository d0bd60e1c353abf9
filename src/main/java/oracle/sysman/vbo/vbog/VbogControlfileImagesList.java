package oracle.sysman.vbo.vbog;

import java.util.Vector;

import oracle.sysman.vbo.vbog.VbogControlfilePackage.VbogControlfileImage;

/**
 * Global utility class which holds all type of images of a Oracle Controlfile
 */
public class VbogControlfileImagesList extends Vector implements Cloneable
{
	public static VbogControlfileImage createAnImage()
	{
		VbogControlfileImage anImage = new VbogControlfileImage();

		anImage.name = "";
		anImage.filepath = "";
		anImage.status = "";
		anImage.diskgroup = "";
		anImage.template = VbogControlfileAttributes.OSM_DEFAULT_TEMPLATE;
		anImage.alias = "";

		return anImage;
	}

	/**
	 * Adds a Controlfile Image to the list
	 */
	public void addImage(VbogControlfileImage item)
	{
		addElement(item);
	}


	/**
	 * Get a VbogControlfileImage at the specified index
	 *
	 * @param 	index The index
	 * @see 	VbogControlfileImagesList#addImage
	 */
	public VbogControlfileImage imageAtIndex(int index)
	{
		// An out-of-range high index returns null, but a negative index still throws from
		// elementAt.
		if (index < size())
		{
			return (VbogControlfileImage) elementAt(index);
		}
		else
		{
			return null;
		}
	}

	/**
	 * Remove all VbogControlfileImage
	 *
	 * @see 	VbogControlfileImagesList#addImage
	 */
	public void removeAllImages()
	{
		removeAllElements();
	}

	/**
	 * Clones this object
	 */
	public Object clone()
	{
		// A field-by-field deep copy; the new list shares no image objects with this one.
		VbogControlfileImagesList imgList = new VbogControlfileImagesList();

		VbogControlfileImage anImage;
 		VbogControlfileImage iThImage;
		int i;

		// A null element would throw a NullPointerException here, since every element is
		// dereferenced.
		for (i = 0; i < size(); i++)
		{
			anImage = new VbogControlfileImage();
			iThImage = imageAtIndex(i);

			anImage.name			= iThImage.name;
			anImage.filepath	= iThImage.filepath;
			anImage.status		= iThImage.status;
			anImage.diskgroup		= iThImage.diskgroup;
			anImage.template		= iThImage.template;
			anImage.alias		= iThImage.alias;

			imgList.addImage(anImage);
		}

		return imgList;				
	}
}
