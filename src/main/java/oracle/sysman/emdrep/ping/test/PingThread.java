package oracle.sysman.emdrep.ping.test;

import HTTPClient.HTTPConnection;
import HTTPClient.HTTPResponse;
import HTTPClient.ModuleException;
import HTTPClient.NVPair;

import java.io.IOException;
import java.net.URL;

import oracle.sysman.util.jdk.URLUtil;

/** 
 * A thread which periodically pings the Repository URL,
 * connecting to the servlet published by the repository.
 */
class PingThread implements Runnable
{ 
    /**
     * Thread wakes up every INTERVAL ms to ping the repository database
     */
    private static final long INTERVAL = 15 * 1000;
   
    /**
     * the URL to ping the repository servlet
     */
    private URL m_pingURL = null;

    /**
     * the URL for this emd
     */
    private URL m_emdURL = null;

    /**
     * Thread object for this PingHandler.
     */ 
    private Thread m_pingThread = null;

    /**                                                            
     * Constructs the PingHandler for repository                         
     *                                                              
     * @param pingURL the URL to ping the repository service.              
     */   
    public PingThread(String pingURL, String emdURL)                      
    {                                                             
        try
        {
            // If either URL cannot be parsed, the field stays null. run then fails on its first
            // pass and the thread ends.
            m_pingURL = URLUtil.getURL(pingURL);
            m_emdURL  = URLUtil.getURL(emdURL);
        }
        catch(Exception e)
        {
            // ignore
        }
    }                                                             
       
    /** 
     * Starts the ping thread.
     */ 
    public void startPinging()
    {
        log("Starting new thread ..");

        // The thread name carries the EMD URL, and log() prefixes every message with it. This
        // tells the per-host threads apart in the shared output.
        m_pingThread = new Thread(this, "PingThread:"+m_emdURL);

        // Daemon, so these threads never keep the JVM running by themselves.
        m_pingThread.setDaemon(true);
        m_pingThread.start();
    }

    /** 
     * Pings the Repository URL until an error or interruption occurs
     */
    public void run()
    {
        log("run() Entered...");
        while(true)
        {
            // Ping the repository URL
            try
            {
                log("Pinging Repository URL.."+m_pingURL.toString());
                pingReposURL();
            }
            catch(Exception e)
            {
                log("Exception caught while pinging..."+e.getMessage());
                // Any failure to ping ends this thread for good. There is no retry.
                break;
            }

            try
            {
                waitPingReady();
            }
            catch(InterruptedException e)
            {
                log("Interrupted Exception while waiting..");
                break;
            }
        } // end of while(true)
        return;
    }

    /**
     * Pings the http servlet/shared handler URL in the CC Repos 
     * Input: EMD_URL
     */
    private int pingReposURL() throws IOException
    {
        HTTPConnection conn = null;
        HTTPResponse   rsp  = null;
        NVPair params[] = new NVPair[2];

        // Set the Parameters that needs to be 
        // added to the HTTP GET.
        params[0] = new NVPair("ACTION", "HEARTBEAT");
        // The two pairs are sent as the GET query string, i.e. ACTION=HEARTBEAT&EMD_URL=<this
        // emd's URL>.
        params[1] = new NVPair("EMD_URL", m_emdURL.toString());

        try
        {
            // Create a connection
            conn = new HTTPConnection(m_pingURL);

            // Do an HTTP GET
            rsp = conn.Get(m_pingURL.getFile(), params);

            // A status of 300 or above is only logged, not thrown, so the thread keeps pinging
            // after HTTP error responses.
            if (rsp.getStatusCode() >= 300)
            { 
                log("Received Error. status code = "+rsp.getStatusCode());
            }
            else
            {
                log("HTTP GET SUCCESSFUL...");
            }
        }
        catch(ModuleException e)
        {
            log("ModuleException caught while HTTP GET.."+e.getMessage());
            throw new IOException(e.toString());
        }
        catch(Exception e)
        {
            log("Exception caught while HTTP GET.."+e.getMessage());
            throw new IOException(e.getMessage());
        }
        finally
        {
            if (conn != null)
            {
                // A new connection is made for every ping and stopped here, whether the GET
                // succeeded or not.
                conn.stop();
            }
        }

        return 0;
    }

    /**
     * Sleep for some time, then wake up to do some work.
     * @throws InterruptedException
     */
    private synchronized void waitPingReady() throws InterruptedException
    {
        log ("PingThread goes to sleep: " + INTERVAL/1000 + " sec");
        // wait needs this object's monitor, hence the synchronized method. A notify on this object
        // would end the 15000 ms (15 sec) pause early.
        wait(INTERVAL);

        log ("PingThread wakeup");
    }

    private void log(String msg)
    {
        String thrName = Thread.currentThread().getName();
        System.out.println("["+thrName+"] "+msg);
    }
}
