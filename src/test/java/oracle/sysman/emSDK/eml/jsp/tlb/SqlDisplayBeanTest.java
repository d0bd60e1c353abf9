/*
 * Hands SqlDisplayBean one statement containing a line break and checks that getHtml wraps a
 * comment, a keyword and a string literal in the bean's begin and end markers.
 */
package oracle.sysman.emSDK.eml.jsp.tlb;

import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

/**
 * The SQL display of a page: keywords, strings and comments of each statement are coloured, a
 * "--" comment up to the end of its line.
 */
public class SqlDisplayBeanTest
{
    @Test
    public void linesAfterALineCommentAreColouredToo()
    {
        SqlDisplayBean bean = new SqlDisplayBean();
        Vector sql = new Vector();
        // The comment ends at the newline, so "from" on the next line must still be marked as a
        // keyword, and 'host' as a string with its quotes included.
        sql.add("select name -- the target\nfrom targets where type = 'host'");
        bean.setSqlStatements(sql);
        String html = bean.getHtml();
        // Spaces inside the comment come out as &nbsp;.
        assertTrue(html, html.contains(SqlDisplayBean.BEGIN_COMMENT_HTML + "--&nbsp;the&nbsp;target"
            + SqlDisplayBean.END_COMMENT_HTML));
        assertTrue(html, html.contains(SqlDisplayBean.BEGIN_KEYWORD_HTML + "from" + SqlDisplayBean.END_KEYWORD_HTML));
        assertTrue(html, html.contains(SqlDisplayBean.BEGIN_STRING_HTML + "'host'" + SqlDisplayBean.END_STRING_HTML));
    }
}
