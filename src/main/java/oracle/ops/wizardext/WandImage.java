/*
 * Canvas that fills its whole area with a scaled image framed by a bevelled border. paint draws
 * the image and border into an off-screen image, then copies it to the screen in one call, and
 * update calls paint without clearing first.
 */
package oracle.ops.wizardext;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageObserver;

class WandImage extends Canvas implements ImageObserver {

    private Image           m_image;
    private int             m_height;

    public WandImage(Image image, int height) {
        m_image = image;
        m_height = height;
    }

    public void setImage(Image img) {
    	m_image = img;
        this.validate();
        this.repaint();
    }

    public Dimension getMinimumSize() {
        // Width is fixed at 155 and height is the given height minus 35; a height of 350 gives 155
        // by 315.
        return  new Dimension(155, m_height - 35);
    }

    public void update(Graphics g) {
        paint(g);
    }

    public void paint(Graphics g) {
        Image offScreenImage = createImage(getSize().width, getSize().height);
        Graphics offG = offScreenImage.getGraphics();
        offG.drawImage(m_image, 0, 0, getSize().width, getSize().height, this);

        offG.setColor(Color.white);
        // White and light gray lines on the bottom and right edges, then gray and black on the top
        // and left, give the sunken look.
        offG.drawLine(1, getSize().height-1, getSize().width-1, getSize().height-1);
        offG.drawLine(getSize().width-1, 1, getSize().width-1, getSize().height-1);
        offG.setColor(Color.lightGray);
        offG.drawLine(2, getSize().height-2, getSize().width-2, getSize().height-2);
        offG.drawLine(getSize().width-2, 2, getSize().width-2, getSize().height-2);
        offG.setColor(Color.gray);
        offG.drawLine(0, 0, getSize().width-1, 0);
        offG.drawLine(0, 0, 0, getSize().height-1);
        offG.setColor(Color.black);
        offG.drawLine(1, 1, getSize().width-2, 1);
        offG.drawLine(1, 1, 1, getSize().height-2);

        System.gc();

        g.drawImage(offScreenImage, 0, 0, getSize().width, getSize().height, this);
    }

    public boolean imageUpdate(Image img, int infoflags,
                int x, int y, int width, int height) {

        // Once ALLBITS arrives the image is complete, so it repaints and returns false to stop
        // further updates; otherwise it returns true to keep receiving them.
        if ((ImageObserver.ALLBITS & infoflags) != 0) {
            repaint();
            return false;
        }
        return true;
    }

}
