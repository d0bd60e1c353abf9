package oracle.sysman.vtx;

import java.awt.Image;

import oracle.ewt.imageCanvas.ImageCanvas;

/**
 * An image shown at its own size (the state pictures of the database and the detail panels);
 * a new image is set with setImage.
 */
public class VtxImageCanvas extends ImageCanvas
{
    public VtxImageCanvas(Image image)
    {
        super(image);
        // Not opaque, so the container's background shows around the image.
        setOpaque(false);
    }
}
