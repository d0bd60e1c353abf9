package oracle.sysman.emportlets.beans.util.converter;

import java.util.ArrayList;
import java.util.Iterator;

import oracle.cabo.ui.beans.MarlinBean;
import oracle.sysman.emportlets.beans.util.StyleMap;
import oracle.sysman.emportlets.beans.util.dataSource.CellContainer;
import oracle.sysman.emportlets.beans.util.dataSource.CellData;
import oracle.sysman.emportlets.beans.util.dataSource.ImageCellData;
import oracle.sysman.emportlets.beans.util.dataSource.TableTwoDDataSource;
import oracle.sysman.emportlets.beans.util.html.HTMLImage;
import oracle.sysman.emportlets.beans.util.html.HTMLLink;
import oracle.sysman.emportlets.beans.util.html.table.Table;
import oracle.sysman.emportlets.beans.util.html.table.TableCell;
import oracle.sysman.emportlets.beans.util.html.table.TableRow;

/**
 * Converts the TableTwoDDataSource into a Table HTML string to be rendered by
 * the client.
 *
 */
public class HTMLConverter extends DisplayConverter {
    private static final int CELL_CHAR_COUNT = 100;

    public HTMLConverter() {
    }

    public void createTable(MarlinBean bean, TableTwoDDataSource data) {
    }

    /**
     * Asks the data source for its contents and makes the contents into a table.
     * This method is completely table independent.  The user needs to supply the 
     * table definition through using the TableTwoDDataSource class.  Each cell is
     * described followed by a conversion of the cell to HTML.  This builds
     * the entire HTML string by appending each converted part.
     *
     * @param data the data needed to construct the table
     * @return the HTML representation of the table
     */
    public String createTable(TableTwoDDataSource data) {
        // The buffer's initial capacity is the data source's size estimate. It is only a hint,
        // because the buffer grows as needed.
        StringBuffer html = new StringBuffer(data.getSize());
        Table t = new Table();
        t.setProperty("BORDER", "0");
        t.setProperty("CELLPADDING", "2");
        t.setProperty("CELLSPACING", "0");
        html.append(t.getOpenTable());
        int j = 0;
        for (int i = 0; i < data.getRowCount(); i++) {
            html.append(getRowData(data.getRow(i), j));
            // j alternates between 0 and 1: the first row gets 0 and so uses CELL_COLOR_2, the
            // second row gets CELL_COLOR_1, and so on.
            j = (j == 0 ? 1 : 0);
        }
        html.append(t.getCloseTable());
        return html.toString();
    }

    /**
     * Translates a row of CellContainers into HTML.
     *
     * @param data the ArrayList of CellContainers
     * @param j selects the alternating row style
     * @return the HTML representation of the row
     */
    private String getRowData(ArrayList data, int j) {
        StringBuffer trhtml = new StringBuffer(getSize(data));
        TableRow tr = new TableRow();
        if (j == 1)
            tr.setProperty("CLASS", StyleMap.CELL_COLOR_1);
        else
            tr.setProperty("CLASS", StyleMap.CELL_COLOR_2);
        trhtml.append(tr.getOpenRow());
        
        // hr is 1 only for header cells, which are rendered as headers and given HEADER_COLOR.
        int hr = 0;
        for (int i = 0; i < data.size(); i++) {
            CellContainer cc = (CellContainer)data.get(i);
            hr = cc.isHeader() ? 1 : 0;
            // The cell text and link style classes are chosen inside applyStyle according to
            // cc.isHeader(), so they follow the container and not hr.
            String cchtml =
                    applyStyle(cc, StyleMap.CELL_TEXT, StyleMap.HEADER_TEXT,
                               StyleMap.CELL_LINK, StyleMap.HEADER_LINK);
            // applyProperties runs after the cell is built. The header CLASS is set last, so it
            // overrides any CLASS property the container supplied.
            TableCell tc = new TableCell(cchtml, hr);
            applyProperties(tc, cc);
            if (hr == 1) 
                tc.setProperty("CLASS", StyleMap.HEADER_COLOR);
            trhtml.append(tc.toString());
        }
        trhtml.append(tr.getCloseRow());
        return trhtml.toString();
    }

    /**
     * Applies properties to a TableCell.
     *
     * @param tc the table cell to apply properties to
     * @param cc the properties to apply
     */
    public void applyProperties(TableCell tc, CellContainer cc) {
        Iterator it = cc.getKeyList();
        if (it != null) {
            String k, v;
            while (it.hasNext()) {
                k = (String)it.next();
                v = cc.getProperty(k);
                tc.setProperty(k, v);
            }
        }
    }

    /**
     * Applies properties to a HTMLImage.
     *
     * @param hi the HTMLImage to apply properties to
     * @param cd the properties to apply
     */
    public void applyProperties(HTMLImage hi, CellData cd) {
        Iterator it = cd.getKeyList();
        if (it != null) {
            String k, v;
            while (it.hasNext()) {
                k = (String)it.next();
                v = cd.getProperty(k);
                hi.setProperty(k, v);
            }
        }
    }

    /**
     * Applies properties to a HTMLLink.
     *
     * @param hl the HTMLLink to apply properties to
     * @param cd the properties to apply
     */
    public void applyProperties(HTMLLink hl, CellData cd) {
        Iterator it = cd.getKeyList();
        if (it != null) {
            String k, v;
            while (it.hasNext()) {
                k = (String)it.next();
                v = cd.getProperty(k);
                hl.setProperty(k, v);
            }
        }
    }

    /**
     * Applies the visual style of the tables by wrapping the contents of a
     * table cell in styled text.  All formatting is done via the CLASS attribute:
     * <Text> = <FontOpen> + "CLASS" + <FontClose> + <Inner Text> + ... + <FontEnd>
     *
     * @param cc the cell to format
     * @param txt the CELL_TEXT string
     * @param hdrtxt the HEADER_TEXT string
     * @param lnk the CELL_LINK string
     * @param hdrlnk the HEADER_LINK string
     * @return an HTML string for insertion into a table
     */
    public String applyStyle(CellContainer cc, String txt, String hdrtxt,
                             String lnk, String hdrlnk) {
        StringBuffer html = new StringBuffer(cc.getSize());
        String cls = txt, lnkcls = lnk;
        if (cc.isHeader()) {
            cls = hdrtxt;
            lnkcls = hdrlnk;
        }
        ArrayList al = cc.getCellContents();
        for (int i = 0; i < al.size(); i++) {
            CellData cd = (CellData)al.get(i);
            // Any type other than TEXT is cast to ImageCellData. Other CellData subclasses with a
            // non-TEXT type would throw ClassCastException.
            if (cd.getType() == CellData.TEXT)
                html.append(cellFormat(cd, cls, lnkcls));
            else
                html.append(cellImgFormat((ImageCellData)cd));
        }
        return html.toString();
    }
    
    private String cellImgFormat(ImageCellData cd) {
        HTMLImage img = cd.getImage();
        // BORDER is set before the cell's own properties are applied, so a BORDER property on the
        // cell overrides it.
        img.setProperty("BORDER", "0");
        applyProperties(img, cd);
        if (cd.isLinkSet()) {
            HTMLLink l = new HTMLLink(cd.getLink(), img);
            applyProperties(l, cd);
            return l.toString();
        }
        else
            return (cd.getText().trim().equals("") ? "&nbsp;" : img.toString());
    }

    /**
     * This method changes cd: its text is replaced by the FONT-wrapped text. Rendering the same
     * CellData a second time therefore wraps it again.
     */
    private String cellFormat(CellData cd, String cls, String lnkcls) {
        StringBuffer tmp = new StringBuffer(cd.getSize());
        StringBuffer beg = new StringBuffer("<FONT CLASS=\"");
        // The end part is "\">" + text + "</FONT>". For example, the text "abc" becomes
        // "\">abc</FONT>".
        StringBuffer end = new StringBuffer(cd.getText().length() + 10);
        end.append("\">");
        end.append(cd.getText());
        end.append("</FONT>");
        if (cd.isLinkSet()) {
            StringBuffer t2 = new StringBuffer(cd.getSize());
            t2.append(beg);
            t2.append(lnkcls);
            t2.append(end);
            cd.setText(t2.toString());
            // The link wraps the already styled text, so the FONT element sits inside the anchor.
            HTMLLink l = new HTMLLink(cd.getLink(), cd.getText());
            applyProperties(l, cd);
            tmp.append(l.toString());
        } else {
            StringBuffer t3 = new StringBuffer(cd.getSize());
            t3.append(beg);
            t3.append(cls);
            t3.append(end);
            cd.setText(t3.toString());
            tmp.append(cd.getText());
        }
        return tmp.toString();
    }


    /**
     * Returns the summed size estimate of the CellContainers in the row.
     */
    public int getSize(ArrayList al) {
        // Sums the estimates from each container's getSize. The result is only used as a buffer
        // capacity.
        int ts = 0;
        Object[] ccarr = al.toArray();
        for (int i = 0; i < ccarr.length; i++) {
            CellContainer cc = (CellContainer)ccarr[i];
            ts += cc.getSize();
        }
        return ts;
    }
}
