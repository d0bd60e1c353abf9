/*
 * Holds one ticker entry: a name, which the image builder splits into lines on '\n', and an
 * optional icon. The defaults are "" and null.
 */
package oracle.sysman.vtaGallery.ticker;

import java.awt.Image;

public class VtaTickerItem {
    private String m_name = "";
    private Image m_icon = null;

    public VtaTickerItem(){}
    
    public VtaTickerItem(String name, Image icon){
	m_name = name;
	m_icon = icon;
    }
    
    public void setName(String name){
	m_name = name;
    }
    
    public String getName(){
	return m_name;      
    }

    public void setIcon(Image icon){
	m_icon = icon;
    }
    
    public Image getIcon(){
	return m_icon;      
    }
}
