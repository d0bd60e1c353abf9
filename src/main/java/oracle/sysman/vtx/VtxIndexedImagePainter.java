package oracle.sysman.vtx;

import java.awt.Image;

import oracle.ewt.painter.ImagePainter;
import oracle.ewt.painter.PaintContext;

/**
 * Paints one of several images by the value of the cell: the image whose key (at the same
 * position in the keys) equals the value's text. A value with no key paints nothing.
 */
public class VtxIndexedImagePainter extends ImagePainter
{
    private final Image[] images;
    private final String[] keys;

    public VtxIndexedImagePainter(Image[] images, String[] keys)
    {
        // No fixed image; getImageData picks one for each cell.
        super(null, 0);
        this.images = images;
        this.keys = keys;
    }

    public Image getImageData(PaintContext context)
    {
        Object data = getData(context);
        if (data == null)
            return null;
        // A cell holding an Image paints it directly, without a key lookup.
        if (data instanceof Image)
            return (Image)data;
        // The value is trimmed but the keys are not, so " OPEN " matches the key "OPEN".
        String value = data.toString().trim();
        // Entries past the shorter array are ignored, and the first matching key wins.
        int n = Math.min(images.length, keys.length);
        for (int i = 0; i < n; i++)
        {
            if (value.equals(keys[i]))
                return images[i];
        }
        return null;
    }
}
