package oracle.sysman.emSDK.jsp;

/**
 * Key object passed as a data binding; selectWhat holds one of the SELECT_ constants, and
 * columnIndex and itemIndex are -1 when the key does not apply to a column or an item.
 */
class SelectKey {
    /**  Select the default attribute */
    static final int SELECT_DEFAULT = 0;
  
    /**  Select the link url value for a link cell */
    static final int SELECT_URL = 1;
    
    /**  Select the readOnly value for an input field */
    static final int SELECT_READONLY = 2;
    
    /**  Select the image source url value for a cell */
    static final int SELECT_IMAGE = 3;
    
    /** Select the width of an image for the lead column cell */
    static final int SELECT_IMAGE_WIDTH = 4;
    
    /** Select the height of an image for the lead column cell */
    static final int SELECT_IMAGE_HEIGHT = 5;
    
    /**  Select the short description for a cell; ex. link tooltip */
    static final int SELECT_SHORTDESC = 6;
    
    /**  Select the styleclass for a cell */
    static final int SELECT_STYLECLASS = 7;
    
    /**  Select whether the row is selectable or not  */
    static final int SELECT_ROW_UNSELECTABLE = 8;
    
    /**  Select the value of the onclick property  */
    static final int SELECT_ON_CLICK = 9;
    
    /**  Select the  UINode  */
    static final int SELECT_UINODE = 10;
    
    /**  Select the inline style   */
    static final int SELECT_INLINE_STYLE = 11;
    
    
    int columnIndex;
    int selectWhat;
    int itemIndex;
    
    /**
     * Key for a whole-row or table-level value, such as SELECT_ROW_UNSELECTABLE; no column and no
     * item.
     */
    SelectKey( int index)
    {
        selectWhat = index;
        columnIndex = -1;
        itemIndex = -1;
    }
    
    /**
     * Key for a value of one column; itemIndex stays -1.
     */
    SelectKey(int colIndex, int index)
    {
        columnIndex = colIndex;
        selectWhat = index;
        itemIndex = -1;
    }
    
    /**
     * Note the argument order: column, then item, then the SELECT_ constant, which is stored in
     * selectWhat.
     */
    SelectKey( int colIndex, int itemIndex, int index)
    {
        columnIndex = colIndex;
        selectWhat = index;
        this.itemIndex = itemIndex;
    }
}
