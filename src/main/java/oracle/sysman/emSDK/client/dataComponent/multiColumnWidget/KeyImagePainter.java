/*
 * Chooses the image to paint by looking up the context's paint data under the LABEL_KEY data key
 * in a table filled through setData, falling back to a default image for null or unmapped keys.
 */
package oracle.sysman.emSDK.client.dataComponent.multiColumnWidget;

import java.awt.Image;
import java.util.Hashtable;

import oracle.ewt.painter.ImagePainter;
import oracle.ewt.painter.PaintContext;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

class KeyImagePainter extends ImagePainter
{

	private Hashtable _m_image			= new Hashtable();
	private Image _m_imageDefault = null;
	private static Object _m_NULL = new String("null");

	public KeyImagePainter(int align)
	{
		super(PaintContext.LABEL_KEY, align);
	}


	public void setData(Object key, Image image)
	{
		Object item = image;

		// A null image is stored as the _m_NULL marker because a Hashtable cannot hold null
		// values; getImage then returns null for that key instead of the default.
		if (item == null)
			item = _m_NULL;

		_m_image.put(key, item);
	}


	public void setData(Object[] key, Image[] image)
	{
		for (int i=0; i<key.length; i++)
		{
			setData(key[i], image[i]);
		}
	}


	public void setDefaultData(Image image)
	{
		_m_imageDefault = image;
	}


	public Image getImage(Object key)
	{
		Object item = null;

		if (key != null)
		{
			item = _m_image.get(key);
		}

		if (item == _m_NULL)
		{
			return null;
		}

		Image image = (Image)item;

		if (image == null)
		{
			VxxtTRACE.out("TextImagePainter.getImage("+key+") not found");
			VxxtTRACE.out("Defaulting to " + _m_imageDefault);
			image = _m_imageDefault;
		}

		return image;
	}


	public Image getImageData(PaintContext context)
	{
		return getImage(context.getPaintData(getDataKey()));
	}

}
