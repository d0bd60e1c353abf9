package oracle.sysman.emSDK.client.dataComponent.multiColumnWidget;

import java.awt.Image;

import oracle.ewt.painter.AlignmentPainter;

/**
 * Keyed painter that draws text and an image per row/key
 */
public class TextImagePainter extends FormatWrappingPainter
{// start class
	/** key-based object that bridges lookup between key and data fields */
	private KeyFormat m_textHelper = null;
	private KeyImagePainter m_imageHelper = null;
	
	/** default image alignment */
	public TextImagePainter()
	{
		this(0);
	}
	
	/** constructors */
	public TextImagePainter(int p_imageAlignment)
	{// start constructor
		this(new KeyFormat(), new KeyImagePainter(p_imageAlignment));
	}// end constructor
	
	/**
	 * Text goes through the format helper and the image through the alignment-wrapped helper. Both
	 * helpers share each key, so every setData call must update both.
	 */
	private TextImagePainter(KeyFormat p_textHelper, KeyImagePainter p_imageHelper)
	{// start constructor
		// wrap the image helper so its image alignment is honoured
		super(p_textHelper, new AlignmentPainter(p_imageHelper));
		
		m_textHelper = p_textHelper;
		m_imageHelper = p_imageHelper;
	}// end constructor
	
	public void setData(Object p_key, Image p_image, String p_text)
	{// start set data, scalar object version
		m_textHelper.setData(p_key, p_text);
		m_imageHelper.setData(p_key, p_image);
	}// end set data, scalar object version
	
	/**
	 * Both arrays are forwarded to the helpers as they are, paired by position with p_keys.
	 */
	public void setData(Object[] p_keys, Image[] p_images, String[] p_texts)
	{// start set data, array version
		m_textHelper.setData(p_keys, p_texts);
		m_imageHelper.setData(p_keys, p_images);
	}// end set data, array version
	
	/**
	 * Each inner array must hold key, Image and String at indexes 0 to 2. A shorter row throws
	 * ArrayIndexOutOfBoundsException, and wrong types throw ClassCastException.
	 */
	public void setData(Object[][] p_keyImageText)
	{// start set data, object array
		for (int i=0; i < p_keyImageText.length; i++)
		{// start loop through triad
			setData(p_keyImageText[i][0], //key
					(Image) p_keyImageText[i][1], //image
					(String) p_keyImageText[i][2]); //text
		}// end loop through triad
	}// end set data, object array
	
	/** set data that gets used with untagged object */
	public void setDefaultData(Image p_image, String p_text)
	{// start set default data
		m_textHelper.setDefaultData(p_text);
		m_imageHelper.setDefaultData(p_image);
	}// end set default data
	
	/** used for retrieving the text label associated with this key id */
	public String getText(Object p_key)
	{// start get text
		return m_textHelper.getText(p_key);
	}// end get text

	/** used for retrieving the image associated with this key id */
	public Image getImage(Object p_key)
	{// start get image 
		return m_imageHelper.getImage(p_key);
	}// end get image

}// end class
