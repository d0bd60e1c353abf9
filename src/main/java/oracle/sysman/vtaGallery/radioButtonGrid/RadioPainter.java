/*
 * Paints a grid cell's Boolean value as one of four radio images, chosen by the value and by
 * whether the row is enabled. The constructor loads the images once from an image bundle and wraps
 * each non-null image in an image set. paint picks a set, shifts it by the interior alignment less
 * half the minimum size, and draws it. Row enablement comes from a Boolean column of the grid's
 * data source, and a disabled grid shows every cell with the disabled images.
 */
package oracle.sysman.vtaGallery.radioButtonGrid;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageObserver;

import oracle.ewt.graphics.ImageSet;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.graphics.SynthesizingImageSet;
import oracle.ewt.grid.Cell;
import oracle.ewt.grid.Grid;
import oracle.ewt.painter.AbstractPainter;
import oracle.ewt.painter.PaintContext;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.common.nls.ImageBundle;

/**
 * A Painter for radio buttons given an ImageLoader which has the needed images
 * for painting radio buttons.
 */
public class RadioPainter extends AbstractPainter
{
	private Grid m_grid;
	/**
	 * Column of the data source that holds each row's Boolean enabled flag; paint reads it for the
	 * cell's row.
	 */
	private short m_iEnabledColIdx = 0;
	
	private ImageBundle m_imgBundle;
	private Image m_imageTrue;
	private Image m_imageFalse;
	private Image m_imageTrueDisabled;
	private Image m_imageFalseDisabled;

	private ImageSet m_trueImageSet;
	private ImageSet m_falseImageSet;
	private ImageSet m_trueDisabledImageSet;
	private ImageSet m_falseDisabledImageSet;

	public RadioPainter(Grid grid, ImageLoader imgLoader, short iEnabledColIdx)
	{
		m_grid = grid;
		m_iEnabledColIdx = iEnabledColIdx;
		m_imgBundle = new ImageBundle(imgLoader, "Vtc");
		m_imageTrue = m_imgBundle.getImage("5004");
		m_imageFalse = m_imgBundle.getImage("5005");
		m_imageTrueDisabled = m_imgBundle.getImage("5006");
		m_imageFalseDisabled = m_imgBundle.getImage("5007");

		// Each set stays null when its image could not be obtained from the bundle.
		m_trueImageSet = (m_imageTrue == null) ? null : new SynthesizingImageSet(m_imageTrue, 1);
		m_falseImageSet = (m_imageFalse == null) ? null : new SynthesizingImageSet(m_imageFalse, 1);
		m_trueDisabledImageSet = (m_imageTrueDisabled == null) ? null : new SynthesizingImageSet(m_imageTrueDisabled, 1);
		m_falseDisabledImageSet = (m_imageFalseDisabled == null) ? null : new SynthesizingImageSet(m_imageFalseDisabled, 1);
	}


	// Returns the size of an image. If the image couldn't be loaded returns size 0,0
	private Dimension _getSize(PaintContext pc, Image img)
	{
		int iWidth = 0;
		int iHeight = 0;

		// Loading first matters because AWT reports -1 for the width and height of an image whose
		// size is not yet known.
		if (img != null && ImageUtils.loadImage(img))  // ensures image is loaded
		{
			ImageObserver iob = pc.getImageObserver();

			iWidth = img.getWidth(iob);
			iHeight = img.getHeight(iob);
		}

		return new Dimension(iWidth, iHeight);
	}

	/**
	 * Returns the larger width and height of the selected and unselected images.
	 */
	public Dimension getMinimumSize(PaintContext pc)
	{
		Dimension dUnsel = null;
		Dimension dSel = null;
		// Only the enabled images are measured. For example, an unselected image of 12x14 and a
		// selected one of 13x12 give 13x14.
		dUnsel = _getSize(pc, m_imageFalse);
		dSel = _getSize(pc, m_imageTrue);
		if (dUnsel.width > dSel.width)
			dSel.width = dUnsel.width;
		if (dUnsel.height > dSel.height)
			dSel.height = dUnsel.height;
		return dSel;
	}

	public int getRepaintFlags(PaintContext pc)
	{
		return 0;
	}

	public void paint(PaintContext pc, Graphics g, int x, int y, int width, int height)
	{
		// The null key yields the cell's own value, which must be a Boolean; the "Cell" entry
		// supplies the row.
		Boolean bFlag   = (Boolean)pc.getPaintData(null);
		Cell cell =  (Cell)pc.getPaintData("Cell");
		Boolean bEnabled = Boolean.FALSE;
		// When the grid is disabled, the row's flag is never read.
		if (m_grid.isEnabled() == true)
		{
			bEnabled = (Boolean)m_grid.getDataSource().getData(m_iEnabledColIdx, cell.row);
		}
		ImageSet is1 = null;
		if (bFlag.booleanValue())
		{
			if (bEnabled.booleanValue())
				is1 = m_trueImageSet;
			else
				is1 = m_trueDisabledImageSet;
		}
		else
		{
			if (bEnabled.booleanValue())
				is1 = m_falseImageSet;
			else
				is1 = m_falseDisabledImageSet;
		}
		// With alignment 0.5, a cell 40 wide and an image 14 wide, half is 20 and x moves by 20 -
		// 7 = 13, which centres the image. Alignment 0 leaves x unchanged.
		float half = 0.0F + (pc.getInteriorAlignmentX() * width);
		float halfy = 0.0F + (pc.getInteriorAlignmentY() * height);
		if (half != 0.0F)
			x += (int)half - getMinimumSize(pc).width/2;
		if (halfy != 0.0F)
			y += (int)halfy - getMinimumSize(pc).height/2;

		// Masking with 0x9f clears the 0x20 and 0x40 state bits before the image set paints.
		is1.paintImage(pc.getPaintState() & 0x9f, g, x, y, pc.getImageObserver());
	}
}
