// Stand-in (data-net-security) for the XML SQL utility: oracle.xml.sql.query.OracleXMLQuery, written from its callers here.
package oracle.xml.sql.query;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.SimpleDateFormat;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.sql.OracleXMLSQLNoRowsException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Stand-in (data-net-security) for the XML SQL utility's oracle.xml.sql.query.OracleXMLQuery: the
 * rows of a query as an XMLDocument: a ROWSET element with a ROW element (num="1", ...) for each
 * row and in it an element for each column, named by the column. A null column is left out, or
 * with the null indicator on is an empty element with NULL="YES".
 */
public class OracleXMLQuery
{
    private final Connection m_conn;
    private final String m_sql;
    private Statement m_stmt;
    private ResultSet m_rs;
    private SimpleDateFormat m_dateFormat;
    private boolean m_nullIndicator;
    private boolean m_raiseNoRows;
    private boolean m_raiseException;
    private boolean m_keepOpen;
    private int m_rowNum;
    private boolean m_fetched;

    public OracleXMLQuery(Connection conn, String sql)
    {
        m_conn = conn;
        m_sql = sql;
    }

    public OracleXMLQuery(Connection conn, ResultSet rs)
    {
        m_conn = conn;
        m_sql = null;
        m_rs = rs;
    }

    public void setDateFormat(String pattern)
    {
        m_dateFormat = new SimpleDateFormat(pattern);
    }

    public void useNullAttributeIndicator(boolean on)
    {
        m_nullIndicator = on;
    }

    public void setRaiseNoRowsException(boolean on)
    {
        m_raiseNoRows = on;
    }

    public void setRaiseException(boolean on)
    {
        m_raiseException = on;
    }

    /** Keep the rows open after a getXMLDOM, so the next one goes on from where it stopped. */
    public void keepObjectOpen(boolean on)
    {
        m_keepOpen = on;
    }

    /**
     * The (remaining) rows as a document. When there are none: an exception if asked for, an
     * empty ROWSET on the first call, and null after that. A SQL error is thrown if asked for,
     * else it is the document: an ERROR element with the message.
     */
    public Document getXMLDOM()
    {
        XMLDocument doc = new XMLDocument();
        try
        {
            if (m_rs == null && !m_fetched)
            {
                m_stmt = m_conn.createStatement();
                m_rs = m_stmt.executeQuery(m_sql);
            }
            boolean first = !m_fetched;
            m_fetched = true;
            Element rowset = doc.createElement("ROWSET");
            doc.appendChild(rowset);
            int rows = 0;
            if (m_rs != null)
            {
                ResultSetMetaData md = m_rs.getMetaData();
                while (m_rs.next())
                {
                    rows++;
                    Element row = doc.createElement("ROW");
                    row.setAttribute("num", String.valueOf(++m_rowNum));
                    rowset.appendChild(row);
                    for (int i = 1; i <= md.getColumnCount(); i++)
                    {
                        String v = value(md.getColumnType(i), i);
                        if (v == null && !m_nullIndicator)
                            continue;
                        Element col = doc.createElement(md.getColumnLabel(i).toUpperCase());
                        if (v == null)
                            col.setAttribute("NULL", "YES");
                        else
                            col.appendChild(doc.createTextNode(v));
                        row.appendChild(col);
                    }
                }
            }
            if (!m_keepOpen)
                close();
            if (rows == 0)
            {
                if (m_raiseNoRows)
                    throw new OracleXMLSQLNoRowsException("no rows processed");
                return first ? doc : null;
            }
            return doc;
        }
        catch (SQLException e)
        {
            if (m_raiseException)
                throw new IllegalStateException(e.getMessage(), e);
            doc = new XMLDocument();
            Element err = doc.createElement("ERROR");
            err.appendChild(doc.createTextNode(e.toString()));
            doc.appendChild(err);
            return doc;
        }
    }

    private String value(int type, int i) throws SQLException
    {
        if (m_dateFormat != null && (type == Types.DATE || type == Types.TIMESTAMP))
        {
            Timestamp t = m_rs.getTimestamp(i);
            return t == null ? null : m_dateFormat.format(t);
        }
        return m_rs.getString(i);
    }

    /** Closes the rows of a query this object ran (rows handed in stay to their owner). */
    public void close()
    {
        try
        {
            if (m_stmt != null)
                m_stmt.close();
        }
        catch (SQLException e)
        {
            // closed already
        }
        m_stmt = null;
        if (m_sql != null)
            m_rs = null;
    }
}
