package oracle.sysman.vbz.vbzu;

import oracle.ewt.util.stringFilter.StringFilter;

/**
 * A string filter object that expands tabs at the character level, taking
 * into account the separation of strings into multiple lines.
 * <br>
 * A tab character is expanded into spaces located between the character
 * immediately preceding the tab character and the character immediately
 * following it.
 */
public  class      PerLineTabFilter 
    implements StringFilter
{
    /**
     * Construct a PerLineTabFilter with default tabstop value; which
     * is four(4).
     */
    public PerLineTabFilter()
    {
        this(4);
    }
    /**
     * Construct a PerLineTabFilter with provided tabstop value.
     * @param tabStop number of spaces in between tab stops
     */
    public PerLineTabFilter(int tabStop)
    {
        _spaceChars = _makeSpaceChars(tabStop);
        _tabStop = tabStop;
    }
    /**
     * Convert input string by expanding all tab characters into spaces
     * at the "right" tab stops, and return as a new string.
     */
    public String  convertString(String s)
    {
        // Columns are counted from the start of the current line, or from just after the previous
        // tab on that line.
        int inPos = 0;
        int strLen = s.length();
        // initial capacity is the input length; the buffer grows as tabs expand
        StringBuffer oBuff = new StringBuffer(strLen);
        int prevTab = -1;
        while (true)
        {
            int tabPos = s.indexOf('\t', inPos);
            // if no more tabs
            if (tabPos < 0)
            {
                oBuff.append(s.substring(inPos));
                break;
            }
            // copy in between tabs
            oBuff.append(s.substring(inPos, tabPos));
            // find where this line starts
            int lineStartPos = s.lastIndexOf('\n', tabPos);
            // With no newline before the tab, the line starts at index 0; otherwise it starts just
            // after the newline.
            if (lineStartPos < 0)
                lineStartPos = 0;
            else
                ++ lineStartPos;
            // Restarting the count after the previous tab gives each tab a full stop width from
            // there. With tab stop 4, "ab\tc\td" gives "ab" plus 2 spaces, then "c" plus 3 spaces,
            // then "d".
            if (prevTab >= 0 && prevTab >= lineStartPos)
                lineStartPos = prevTab + 1;
            // pad with spaces up to the next tab stop
            int tabWidth = _tabStop - (tabPos - lineStartPos) % _tabStop;;
            oBuff.append(_spaceChars, 0, tabWidth);
            inPos = tabPos + 1;
            prevTab = tabPos;
            // inPos can at most equal strLen here, so this never breaks; the loop ends when
            // indexOf finds no more tabs.
            if (inPos > strLen)
                break;
        }
        return  new String(oBuff);
    }
    // private Section

    /**
     * Build an array of spaces as long as the tabstop value.
     */
    private static char[] _makeSpaceChars(int tabStop)
    {
        char[]  spaceChars = new char[tabStop];
        for (int i = 0; i < tabStop; ++ i)
            spaceChars[i] = ' ';
        return  spaceChars;
    }
    private int     _tabStop;
    private char[]  _spaceChars;
}
