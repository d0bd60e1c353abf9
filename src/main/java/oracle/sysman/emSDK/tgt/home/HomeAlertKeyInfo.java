package oracle.sysman.emSDK.tgt.home;

/**
 * AlertKeyInfo is a table column descriptor, much like a ColumnInfo
 * object for an DataTable.
 */
public class HomeAlertKeyInfo
{
    private String m_header;
    private String m_text;
    private String m_style;

    //
    // create a header, cell text and style for the
    // value cell
    //
    public HomeAlertKeyInfo(  String header, String text, String style )
    {
        m_header = header;
        m_text = text;
        m_style = style;
    }

    public String getHeader()
    {
        return( m_header );
    }

    public String getText()
    {
        return( m_text );
    }

    /**
     * A null style falls back to OraPromptText, so callers may pass null.
     */
    public String getStyle()
    {
        if ( m_style == null )
        {
            return( "OraPromptText" );
        }

        return( m_style);
    }
}
