package oracle.sysman.emportlets.beans.util.dataSource;

import oracle.sysman.emportlets.beans.util.html.HTMLImage;
import oracle.sysman.emportlets.beans.util.html.HTMLLink;

/**
 * Holds text, but this class is special in that it is prepared to accept image data
 * if necessary.  The preparation is mostly storing a link to image data.
 *
 */
public class ImageCellData extends CellData {
    public HTMLImage m_img = null;
    
    public ImageCellData() {
        super(CellData.IMAGE);
    }
    
    public ImageCellData(String t) {
        // The text is used both as the cell text and as the source given to HTMLImage.
        super(t, CellData.IMAGE);
        m_img = new HTMLImage(t);
    }
    
    public ImageCellData(String t, String l) {
        super(t, l, CellData.IMAGE);
        m_img = new HTMLImage(t);
    }

    public ImageCellData(HTMLImage t) {
        // The cell text is the image's rendered HTML. Its size estimate therefore counts the whole
        // tag.
        super(t.toString(), CellData.IMAGE);
        m_img = t;
    }
    
    public ImageCellData(HTMLImage t, String l) {
        super(t.toString(), l, CellData.IMAGE);
        m_img = t;
    }
    
    public ImageCellData(String t, String l, String v) {
        super(t, l, CellData.IMAGE);
        m_img = new HTMLImage(t);
        // The third argument becomes the image's ALT property.
        m_img.setProperty("ALT", v);
    }

    public HTMLImage getImage() {
        return m_img;
    }

    public String getHTML() {
        // A linked image is always rendered, even when its text is blank.
        if (isLinkSet()) {
            HTMLLink l = new HTMLLink(getLink(), m_img);
            return l.toString();
        }
        else
            return (getText().trim().equals("") ? "&nbsp;" : m_img.toString());
    }
}
