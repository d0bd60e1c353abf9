/*
 * Scans the source of one URLTimingPage for HTML tags and turns their references into objects for
 * timing. doParse walks the text tag by tag, skipping comments, and analyzeTag classifies each tag
 * by its first few characters. A BASE tag sets the URL that later references resolve against, so
 * it only affects tags that come after it. BODY backgrounds and IMG sources become
 * URLTimingPageImage objects, and FRAME sources become nested URLTimingPage objects. Each child
 * takes on the page's timeout, no-cache setting, proxy, cookie and certificates, and frames on the
 * same server also get its basic-auth credentials.
 */
package oracle.sysman.emd.fetchlets;

import HTTPClient.ProtocolNotSuppException;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.util.jdk.URLUtil;

public class URLTimingPageParser 
{
    public static String OPENTAG = "<"; 
    public static String CLOSETAG = ">";
    public static String OPENCMTTAG = "<!--";
    public static String CLOSECMTTAG = "-->";

    public static String BASETAG = "BASE";
    public static String BASESRCTAG = "HREF";
    public static String BODYTAG = "BODY";
    public static String BODYSRCTAG = "BACKGROUND";
    public static String IMGTAG = "IMG";
    /**
     * The trailing space makes "<FRAME src=...>" match while "<FRAMESET" does not, because the
     * match is against "FRAMESE".
     */
    public static String FRAMETAG = "FRAME ";
    public static String SRCTAG = "SRC";

    public static String HTTP_PROTOCOL = "HTTP";
    public static String F_SLASH  = "/";
    
    /**
     * Working copy of the page source that doParse shortens as it consumes tags.
     */
    protected String m_src = "";
    protected URLTimingPage m_pg;
    protected Vector m_frm;
    protected Vector m_img;

    /**
     * URL from a BASE tag; null until one parses successfully, and populateVecs then resolves
     * against it instead of the page URL.
     */
    protected URL m_base = null;

    public URLTimingPageParser(URLTimingPage p)
    {
        m_pg = p;
        m_src = p.getSource();
        m_frm = new Vector();
        m_img = new Vector();
    }

    public Vector getImages()
    {
        return m_img;
    }

    public Vector getFrames()
    {
        return m_frm;
    }

    public URL getBase()
    {
        return m_base;
    }

    public boolean isBaseSet()
    {
        if (m_base == null)
        {
            return false;
        }
        else
        {
            return true;
        }
    }

    public void setBase(URL u)
    {
        m_base = u;
    }

    /**
     * An unparsable or unsupported BASE value is ignored, leaving the previous base in place.
     */
    public void setBase(String u)
    {
        try
        {
            m_base = URLUtil.getURL(u);
        }
        catch (MalformedURLException e)
        {
        }
        catch (ProtocolNotSuppException e)
        {

        }

    }

    public void doParse()
    {
        int begt, endt;

        //look for instance of OPENTAG
        begt = m_src.indexOf(OPENTAG);
        // Each pass cuts m_src to the text after the handled tag, so every search for "<" starts
        // from the beginning of the remaining text.
        while (begt >= 0)
        {

            // if found but followed by comment sequence, advance position
            if (m_src.startsWith(OPENCMTTAG, begt))
            {
                // When a closing "-->" exists, the text is cut to start at it, so tags inside the
                // comment are never analysed.
                if (m_src.indexOf(CLOSECMTTAG, begt) > 0)
                {
                    m_src = m_src.substring(m_src.indexOf(CLOSECMTTAG, begt));                
                }
                else
                {
                    // With no closing "-->", the comment is handled like an ordinary tag up to the
                    // next ">".
                    endt = m_src.indexOf(CLOSETAG, begt);
                    if (endt == -1)
                        return;
                    analyzeTag(m_src.substring(begt, endt + 1));
                    m_src = m_src.substring(endt + 1);                
                }
            }
            else
            {
                //first occurance of CLOSETAG after open tag is located
                endt = m_src.indexOf(CLOSETAG, begt);

                // A "<" with no later ">" ends the parse, and any text after it is ignored.
                if (endt == -1)
                    return;

                analyzeTag(m_src.substring(begt, endt + 1));
                m_src = m_src.substring(endt + 1);
            }
            begt = m_src.indexOf(OPENTAG);
        }        
    }

    /**
     * Classifies the tag by at most the seven characters after "<"; e.g. "<img src=a.gif>" is
     * checked as "IMG SRC", which contains IMG.
     */
    public void analyzeTag(String tagText)
    {
        int t = tagText.indexOf(OPENTAG);
        if (t >= 0)
        {
            int e = tagText.indexOf(CLOSETAG);

            // Capping the window keeps attribute values out of the check, so an IMG tag whose
            // source contains "FRAME " is not taken for a frame.
            if (e > t + 8) 
            {
                e = t + 8;
            }

            String tmpStr = tagText.substring(t + 1, e).toUpperCase();

            // Checks run in order BASE, BODY, IMG, FRAME, and the first match wins.
            if (tmpStr.indexOf(BASETAG) >= 0)
            {
                setBase(parseSourceTag(tagText, BASETAG, BASESRCTAG));
            }
            else if (tmpStr.indexOf(BODYTAG) >= 0)
            {
                populateVecs(tagText, BODYTAG, BODYSRCTAG, true);
            }
            else if (tmpStr.indexOf(IMGTAG) >= 0)
            {
                populateVecs(tagText, IMGTAG, SRCTAG, true);
            }
            else if (tmpStr.indexOf(FRAMETAG) >= 0)
            {
                populateVecs(tagText, FRAMETAG, SRCTAG, false);
            }
        }
    }


    /**
     * True when any object in pVec already has a URL equal to url; an unparsable url counts as not
     * seen.
     */
    public static boolean isParsed(String url , Vector pVec)
    {
        try
        {
            URL pURL = URLUtil.getURL(url);

            for (int i = 0; i < pVec.size(); i++)
            {
                URL vecURL = ( (URLTimingObject) pVec.elementAt(i)).m_url;
                if (vecURL.equals(pURL))
                {
                    return true;
                }
            }
            return false;
        }
        catch (MalformedURLException e)
        {
            return false;
        }
        catch (ProtocolNotSuppException e)
        {
            return false; 
        }
    }

    /**
     * Resolves the tag's source against the BASE URL if one was seen, else against the page URL,
     * and adds a new image (pi true) or frame object unless the result is blank or already listed.
     */
    public void populateVecs(String searchText, String tag, String srcTag, boolean pi)
    {
        URL tmpU = m_pg.m_url;
        if (isBaseSet())
        {
            tmpU = getBase();
        }

        String tURL = buildURL(tmpU, parseSourceTag(searchText, tag, srcTag));

        if (pi)
        {
            if ((!tURL.trim().equals(""))
                && (!isParsed(tURL, m_img)))
            {
                // The child reuses the parent's timeout and no-cache setting, and its connection
                // context is set up before the proxy and cookie are copied over.
                URLTimingPageImage tpi = new URLTimingPageImage(tURL, m_pg.getConnectionObject().getTimeout(), m_pg.getConnectionObject().getNoCache());
                tpi.getConnectionObject().getConn().initContext();
                if (m_pg.getConnectionObject().getConn().isProxySet()) 
                {
                    tpi.establishProxy(m_pg.getProxyHost(), m_pg.getProxyPort());
                }

                if (m_pg.getConnectionObject().getConn().isCookieSet()) 
                {
                    tpi.getConnectionObject().getConn().setCookie(m_pg.getConnectionObject().getConn().getCookie());
                }
                
                // A malformed certificate list is ignored, and the image is still added.
                try
                {
                    tpi.setCertificateList(m_pg.getCertificateList());
                }
                catch (MalformedURLException e)
                {
                }

                m_img.addElement(tpi);
            }

        }
        else
        {
            if ((!tURL.trim().equals(""))
                && (!isParsed(tURL, m_frm)))
            {
                URLTimingPage tp = new URLTimingPage(tURL, m_pg.getConnectionObject().getTimeout(), m_pg.getConnectionObject().getNoCache() );
                tp.getConnectionObject().getConn().initContext();
                if (m_pg.getConnectionObject().getConn().isProxySet()) 
                {
                    tp.establishProxy(m_pg.getProxyHost(), m_pg.getProxyPort());
                }
                if (m_pg.getConnectionObject().getConn().isCookieSet()) 
                {
                    tp.getConnectionObject().getConn().setCookie(m_pg.getConnectionObject().getConn().getCookie());
                }

                try
                {
                    tp.setCertificateList(m_pg.getCertificateList());
                }
                catch (MalformedURLException e)
                {
                }

                m_frm.addElement(tp);
                // Credentials are copied only when the parent has a non-empty realm and the frame
                // is on the same server, so they are not sent to other hosts.
                if ((m_pg.getConnectionObject().getConn().getAuthRealm() != null)
                    && (!m_pg.getConnectionObject().getConn().getAuthRealm().equals(""))
                    && isSameServer(m_pg.m_url, tp.m_url))
                {
                    tp.addBasicAuthorization(m_pg.getConnectionObject().getConn().getAuthRealm(),
                    m_pg.getConnectionObject().getConn().getAuthUser(),
                    m_pg.getConnectionObject().getConn().getAuthPwd() );
                }
            }
        }
    }

    /**
     * Same server means the same protocol and host, ignoring case, and the same effective port;
     * e.g. port 80 written out matches an http URL with no port, whose default is 80.
     */
    private static boolean isSameServer(URL a, URL b)
    {
        if (a == null || b == null || a.getHost() == null || b.getHost() == null)
        {
            return false;
        }
        int pa = (a.getPort() != -1) ? a.getPort() : a.getDefaultPort();
        int pb = (b.getPort() != -1) ? b.getPort() : b.getDefaultPort();
        return a.getProtocol().equalsIgnoreCase(b.getProtocol())
            && a.getHost().equalsIgnoreCase(b.getHost())
            && pa == pb;
    }

    /**
     * Finds tag case-insensitively, splits the rest on whitespace and takes the value of the first
     * token starting with srcTag. "src=a.gif>" gives "a.gif", and "src = x" gives "x". Returns ""
     * when the tag or the attribute is missing.
     */
    public static String parseSourceTagTok(String src, String tag, String srcTag)
    {
        String uSrc = src.toUpperCase();
        String fileName = "";
        String attr;

        int tagIdx;

        tagIdx = uSrc.indexOf(tag);
        if (tagIdx >= 0)
        {
            uSrc = src.substring(tagIdx);
            StringTokenizer imgobj = new StringTokenizer(uSrc);

            attr = imgobj.nextToken();
            
            while (!attr.toUpperCase().startsWith(srcTag) && imgobj.hasMoreTokens())
            {
                attr = imgobj.nextToken();                               
            }

            if (attr.toUpperCase().startsWith(srcTag))
            {
                // A bare attribute name means the "=" is in the following token.
                if (attr.indexOf("=") < 0)
                {
                    attr = imgobj.nextToken();
                }
                
                if (attr.indexOf("=") != attr.length() - 1)
                {
                    int eqidx = attr.indexOf("=");
                    fileName = attr.substring(eqidx + 1);
                }
                else if (attr.indexOf("=") == attr.length() - 1)
                {
                    // A value after a lone "=" is the next token, and a lone quote token is
                    // skipped as well.
                    fileName = imgobj.nextToken();
                    if (fileName.trim().equals("\"")||fileName.trim().equals("'"))
                    {
                        fileName = imgobj.nextToken();
                    }
                }
                
                // Trims at a ">" that is not the first character; e.g. "\"a.gif\">" becomes
                // "\"a.gif\"" before quote stripping.
                if (fileName.indexOf(CLOSETAG) > 0)
                {
                    fileName = fileName.substring(0, fileName.indexOf(CLOSETAG));
                }

                // Keeps the text between the first pair of quotes, or everything after an unclosed
                // opening quote.
                if (fileName.indexOf("\"") >= 0)
                {
                    int openQ = fileName.indexOf("\"");
                    int closeQ = fileName.indexOf("\"", openQ + 1);
                    if (closeQ > 0)
                    {
                        fileName = fileName.substring(openQ + 1, closeQ );
                    }
                    else
                    {
                        fileName = fileName.substring(openQ + 1);
                    }
                }
                else if (fileName.indexOf("'") >= 0)
                {
                    int openSQ = fileName.indexOf("'");
                    int closeSQ = fileName.indexOf("'", openSQ + 1);
                    if (closeSQ > 0)
                    {
                        fileName = fileName.substring(openSQ + 1, closeSQ);
                    }
                    else
                    {
                        fileName = fileName.substring(openSQ + 1);
                    }
                }

            }
        }
        return fileName;
    }


    /**
     * All callers go through this method, which uses the tokenizing parser.
     */
    public static String parseSourceTag(String src, String tag, String srcTag)
    {
        return parseSourceTagTok(src, tag, srcTag);
    }

    /**
     * Index-based variant that checks for a quote at the character right after srcTag plus one,
     * i.e. directly after "SRC=". Unquoted values end at the first space or newline, or else at
     * ">".
     */
    public static String parseSourceTagOld(String src, String tag, String srcTag)
    {
        String uSrc = src.toUpperCase();
        String fileName = "";

        int tagIdx;
        int srcIdx;

        tagIdx = uSrc.indexOf(tag);
        if (tagIdx >= 0)
        {
            srcIdx = uSrc.indexOf(srcTag, tagIdx);
            if (srcIdx >= 0)
            {
                int tmpI = srcIdx + srcTag.length() + 1;
                if (uSrc.substring(tmpI, tmpI + 1).equals("\""))
                {
                    int openQ = uSrc.indexOf("\"", srcIdx);
                    int closeQ = uSrc.indexOf("\"", openQ + 1);
                    fileName = src.substring(openQ + 1, closeQ);
                }
                else if (uSrc.substring(tmpI, tmpI + 1).equals("'"))
                {
                    int openSQ = uSrc.indexOf("'", srcIdx);
                    int closeSQ = uSrc.indexOf("'", openSQ + 1);
                    fileName = src.substring(openSQ + 1, closeSQ);
                }
                else
                {
                    int openSrc = uSrc.indexOf("=", srcIdx);
                    int closeSrc = uSrc.indexOf(" ", openSrc + 1);
                    int closeSrc2 = uSrc.indexOf("\n", openSrc + 1);
                    if (closeSrc2 < closeSrc && closeSrc2 >= 0)
                    {
                        closeSrc = closeSrc2;
                    }
                    if (closeSrc == -1)
                    {
                        closeSrc = uSrc.indexOf(">", openSrc + 1);
                    }
                    fileName = src.substring(openSrc + 1, closeSrc);
                }
            }
        }
        return fileName;
    }

    public String buildURL(URL url, String sourceName)
    {
        //checks sourceName URL components, then appends as necessary to full URL

        if (sourceName.trim().equals(""))
        {
            return sourceName;
        }

        String fullURL = sourceName;
        String baseURL = url.getProtocol() + "://" + url.getHost();
        if (url.getPort() != -1) 
        {
            baseURL += ":" + url.getPort();
        }
        
        if (sourceName.toUpperCase().startsWith(HTTP_PROTOCOL) && 
            sourceName.indexOf("://") > 0)
        {
            fullURL = sourceName;
        }
        else if (sourceName.startsWith(F_SLASH))
        {
            fullURL = baseURL + sourceName;
        }
        else if (url.getFile().endsWith(F_SLASH))
        {
            fullURL = baseURL + url.getFile() + sourceName;
        }
        else
        {
            // The directory is taken from the path without the query; an empty path gives
            // lastIndexOf -1, clamped to 0, so the name goes right after "/".
            fullURL = baseURL + url.getPath().substring(0, Math.max(url.getPath().lastIndexOf(F_SLASH), 0)) + F_SLASH + sourceName;
        }

        return fullURL;
    }

    protected void finalize()
    throws Throwable
    {
        // Drops the references to the page, source text, vectors and base before the parent's
        // finalizer runs.
        m_pg = null;
        m_src = null;
        m_img = null;
        m_frm = null;
        m_base = null;
        super.finalize();
    }
}
