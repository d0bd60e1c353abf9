/*
 * Holds an external service's settings on top of the base name, description and location, and the
 * getters hand out array copies. The last-contact timestamp starts at -1 until setLastContactTS
 * runs. The external service tracker compares this timestamp with its ping interval to decide
 * whether the service has gone silent.
 */
package oracle.sysman.vxa;

import java.util.StringTokenizer;

class VxaExtServiceDefinition extends VxaServiceDefinition
{

    private String[] m_nameValuePair = null;
    private String[] m_args = null;
    private String m_serviceClasspath = null;
    private String m_logFileName = null;
    private long   m_lastContactTimestamp = -1;

    /**
     * constructor which accepts service properties (including service name, service description, location,
            name/value pairs, arguments, classpath and log file name).
    */
    VxaExtServiceDefinition(
        String name,
        String description,
        String location,
        String nameValuePairs,
        String args,
        String sPath,
        String logFile)
    {
        super(name,description,location);
        String[] token = oracle.sysman.vxx.vxxx.VxxxUtility.unpackList(nameValuePairs,",");
        this.m_nameValuePair = new String[token.length];
        // Each comma-separated token is split on "=" and its trimmed parts rejoined, so " host =
        // db1 " becomes "host=db1". A token with no "=" keeps its single trimmed word, and an
        // empty token leaves its slot null. In "a=b=c" the third part starts a new pair, so only
        // "c" remains.
        for (int i = 0; i< token.length; i++)
        {
            String tempStr = null;
            StringTokenizer st = new StringTokenizer(token[i],"=");
            int n = 0;
            while (st.hasMoreElements())
            {
                tempStr = (((String)st.nextElement()).trim());
                n++;
                if (n==1) m_nameValuePair[i] = tempStr;
                if (n==2)
                {
                    m_nameValuePair[i] = new StringBuffer().append(m_nameValuePair[i]).append("=").append(tempStr).toString();
                    n = 0;
                }
            }
        }



        this.m_args = oracle.sysman.vxx.vxxx.VxxxUtility.unpackList(args,",");
        this.m_serviceClasspath = sPath;
        this.m_logFileName = logFile;
    }


    public String[] getNameValuePair()
    {
        String[] dup = new String[m_nameValuePair.length];
        for (int i = 0; i< m_nameValuePair.length; i++) dup[i] = m_nameValuePair[i];
        return dup;
    }
    public String[] getArgs()
    {
        String[] dup = new String[m_args.length];
        for (int i = 0; i< m_args.length; i++) dup[i] = m_args[i];
        return dup;
    }
    public String getServiceClasspath()
    {
        return new String(m_serviceClasspath);
    }
    public String getLogFileName()
    {
        // An empty log file name falls back to the service name.
        if (m_logFileName.equals("")) return getName();
        else return new String(m_logFileName);
    }

    public long getLastContactTS() { return m_lastContactTimestamp; }
    public void setLastContactTS() { m_lastContactTimestamp = System.currentTimeMillis(); }

    public VxaMASService instantiateService()
        throws ClassNotFoundException, InstantiationException, IllegalAccessException
    {
        return null;
    }

}
