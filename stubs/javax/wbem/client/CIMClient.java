// Stand-in (data-net-security) for the WBEM client library: javax.wbem.client.CIMClient, written from its callers here.
package javax.wbem.client;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;

import javax.wbem.cim.CIMException;
import javax.wbem.cim.CIMInstance;
import javax.wbem.cim.CIMNameSpace;
import javax.wbem.cim.CIMObjectPath;
import javax.wbem.cim.CIMProperty;
import javax.wbem.cim.CIMValue;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Stand-in (data-net-security) for the WBEM client API's javax.wbem.client.CIMClient: a client of
 * a CIM server (the host that manages the objects) speaking CIM operations over HTTP (DMTF
 * DSP0200, the "cim-xml" protocol; the host's port 5988 unless the host names one, "host:port").
 * The protocols of a particular vendor's server (as "cim-rmi") are refused with a
 * CIMTransportException.
 */
public class CIMClient
{
    private static final int TIMEOUT = 30000;

    private final CIMNameSpace m_ns;
    private final String m_auth;
    private final URL m_url;
    private int m_messageId;

    public CIMClient(CIMNameSpace ns, UserPrincipal user, PasswordCredential password, String protocol) throws CIMException
    {
        if (!"cim-xml".equalsIgnoreCase(protocol))
            throw new CIMTransportException("CIM_ERR_NOT_SUPPORTED", "protocol " + protocol + " (this client speaks cim-xml)");
        m_ns = ns;
        m_auth = "Basic " + Base64.getEncoder().encodeToString(
            (user.m_name + ":" + password.m_password).getBytes(StandardCharsets.UTF_8));
        String host = ns.getHost();
        int port = 5988;
        int colon = host.lastIndexOf(':');
        if (colon > 0 && host.indexOf(']') < colon)
        {
            port = Integer.parseInt(host.substring(colon + 1));
            host = host.substring(0, colon);
        }
        try (Socket s = new Socket())
        {
            s.connect(new InetSocketAddress(host, port), TIMEOUT);
            m_url = new URL("http", host, port, "/cimom");
        }
        catch (IOException e)
        {
            throw new CIMTransportException("CIM_ERR_FAILED", "no CIM server at " + host + ":" + port + ": " + e.getMessage());
        }
    }

    /**
     * Does nothing in this stub, as each call opens and finishes its own HTTP connection; the
     * library's close ends the client's session with the CIM server.
     */
    public void close()
    {
    }

    public Enumeration<CIMInstance> enumerateInstances(CIMObjectPath path) throws CIMException
    {
        Element ret = call("EnumerateInstances", param("ClassName", "<CLASSNAME NAME=\"" + esc(path.getObjectName()) + "\"/>"));
        List<CIMInstance> out = new ArrayList<CIMInstance>();
        for (Element named : children(ret, "VALUE.NAMEDINSTANCE"))
            for (Element inst : children(named, "INSTANCE"))
                out.add(instance(inst));
        return Collections.enumeration(out);
    }

    public Enumeration<CIMObjectPath> enumerateInstanceNames(CIMObjectPath path) throws CIMException
    {
        Element ret = call("EnumerateInstanceNames", param("ClassName", "<CLASSNAME NAME=\"" + esc(path.getObjectName()) + "\"/>"));
        List<CIMObjectPath> out = new ArrayList<CIMObjectPath>();
        for (Element name : children(ret, "INSTANCENAME"))
        {
            CIMObjectPath p = new CIMObjectPath(name.getAttribute("CLASSNAME"));
            for (Element kb : children(name, "KEYBINDING"))
                p.addKey(kb.getAttribute("NAME"), kb.getTextContent());
            out.add(p);
        }
        return Collections.enumeration(out);
    }

    public CIMValue getProperty(CIMObjectPath instance, String property) throws CIMException
    {
        StringBuilder name = new StringBuilder("<INSTANCENAME CLASSNAME=\"" + esc(instance.getObjectName()) + "\">");
        for (Map.Entry<String, String> k : instance.getKeys().entrySet())
            name.append("<KEYBINDING NAME=\"").append(esc(k.getKey())).append("\"><KEYVALUE>")
                .append(esc(k.getValue())).append("</KEYVALUE></KEYBINDING>");
        name.append("</INSTANCENAME>");
        Element ret = call("GetProperty", param("InstanceName", name.toString())
            + param("PropertyName", "<VALUE>" + esc(property) + "</VALUE>"));
        return value(ret);
    }

    private static String param(String name, String value)
    {
        return "<IPARAMVALUE NAME=\"" + name + "\">" + value + "</IPARAMVALUE>";
    }

    /** Sends an intrinsic method call and answers its IRETURNVALUE (or null when it has none). */
    private synchronized Element call(String method, String params) throws CIMException
    {
        StringBuilder ns = new StringBuilder();
        for (String part : m_ns.getNameSpace().split("[\\\\/]"))
            if (!part.isEmpty())
                ns.append("<NAMESPACE NAME=\"").append(esc(part)).append("\"/>");
        String body = "<?xml version=\"1.0\" encoding=\"utf-8\"?><CIM CIMVERSION=\"2.0\" DTDVERSION=\"2.0\">"
            + "<MESSAGE ID=\"" + (++m_messageId) + "\" PROTOCOLVERSION=\"1.0\"><SIMPLEREQ><IMETHODCALL NAME=\""
            + method + "\"><LOCALNAMESPACEPATH>" + ns + "</LOCALNAMESPACEPATH>" + params
            + "</IMETHODCALL></SIMPLEREQ></MESSAGE></CIM>";
        byte[] answer;
        try
        {
            HttpURLConnection c = (HttpURLConnection)m_url.openConnection();
            c.setConnectTimeout(TIMEOUT);
            c.setReadTimeout(TIMEOUT);
            c.setDoOutput(true);
            c.setRequestMethod("POST");
            c.setRequestProperty("Content-Type", "application/xml; charset=\"utf-8\"");
            c.setRequestProperty("CIMOperation", "MethodCall");
            c.setRequestProperty("CIMMethod", method);
            c.setRequestProperty("CIMObject", m_ns.getNameSpace().replace('\\', '/'));
            c.setRequestProperty("Authorization", m_auth);
            try (OutputStream o = c.getOutputStream())
            {
                o.write(body.getBytes(StandardCharsets.UTF_8));
            }
            if (c.getResponseCode() != 200)
                throw new CIMTransportException("CIM_ERR_FAILED", "HTTP " + c.getResponseCode() + " from " + m_url);
            try (InputStream in = c.getInputStream())
            {
                answer = in.readAllBytes();
            }
        }
        catch (IOException e)
        {
            throw new CIMTransportException("CIM_ERR_FAILED", m_url + ": " + e.getMessage());
        }
        Document d;
        try
        {
            d = DocumentBuilderFactory.newDefaultInstance().newDocumentBuilder().parse(new ByteArrayInputStream(answer));
        }
        catch (Exception e)
        {
            throw new CIMException("CIM_ERR_FAILED", "not a CIM answer: " + e.getMessage());
        }
        Element resp = first(d.getDocumentElement(), "IMETHODRESPONSE");
        if (resp == null)
            throw new CIMException("CIM_ERR_FAILED", "no method response");
        Element err = first(resp, "ERROR");
        if (err != null)
            throw new CIMException("CIM_ERR_" + err.getAttribute("CODE"), err.getAttribute("DESCRIPTION"));
        return first(resp, "IRETURNVALUE");
    }

    private static CIMInstance instance(Element inst)
    {
        List<CIMProperty> props = new ArrayList<CIMProperty>();
        for (Node n = inst.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element && ((Element)n).getTagName().startsWith("PROPERTY"))
                props.add(new CIMProperty(((Element)n).getAttribute("NAME"), value((Element)n)));
        return new CIMInstance(inst.getAttribute("CLASSNAME"), props);
    }

    /** The VALUE (or VALUE.ARRAY) under the element. */
    private static CIMValue value(Element e)
    {
        if (e == null)
            return new CIMValue(null);
        Element array = first(e, "VALUE.ARRAY");
        if (array != null)
        {
            List<String> l = new ArrayList<String>();
            for (Element v : children(array, "VALUE"))
                l.add(v.getTextContent());
            return new CIMValue(l);
        }
        Element v = first(e, "VALUE");
        // Every value stays as text, whatever TYPE the server declares, and an array becomes a
        // list of strings; the library's CIMValue holds typed objects such as numbers and
        // booleans.
        return new CIMValue(v == null ? null : v.getTextContent());
    }

    /** The first descendant of that name, or null. */
    private static Element first(Element e, String name)
    {
        if (e == null)
            return null;
        org.w3c.dom.NodeList l = e.getElementsByTagName(name);
        return l.getLength() == 0 ? null : (Element)l.item(0);
    }

    private static List<Element> children(Element e, String name)
    {
        List<Element> out = new ArrayList<Element>();
        for (Node n = e == null ? null : e.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element && ((Element)n).getTagName().equals(name))
                out.add((Element)n);
        return out;
    }

    private static String esc(String s)
    {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
