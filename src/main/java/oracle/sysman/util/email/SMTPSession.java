package oracle.sysman.util.email;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.CharArrayReader;
import java.io.DataOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.Socket;
import java.util.Locale;

import org.apache.log4j.Category;

public class SMTPSession
{
    private static final String EMAIL_LOGFILE         = "email_logfile";
    private static final String EMAIL_CHUNK_SIZE      = "email_chunk_size";
    private static final String EMAIL_BODY_LINESEP    = "email_body_linesep";
    private static final int SMTP_PORT                = 25;
    private static final Category s_log               = Category.getInstance("util.smtp");
    String    host;
    int       port = SMTP_PORT;
    String    recipient;
    String    sender;
    String    userName;
    String[]  message;
    String    subject  = "Subject: ";
    Locale    locale   = Locale.getDefault();
    /**
     * Socket for communication with SMTP server session
     */
    java.net.Socket sessionSock;

    /**
     * Used to read responses from session
     */
    BufferedReader inStream;

    /**
     * Used to send commands to session
     */
    DataOutputStream outStream;

    /**
     * holds the encoding to be used.
     */
    String encoding = null;


    /** The email system monitor for mutual exclusion in the method sendMessage
     */
    private static Object s_emailServiceMonitor = new Object();

    /**
     * Log file for debugging 
     */
    private BufferedWriter m_debugFile = null;
    private boolean m_debug = false;

    /**
     * If we need to send a message containing a stream
     * We need to get this stream passed to us 
     */
    private InputStream istream = null;

    /**
     * Maximum length of the email message to be accepted.
     */
    private int maxLength = -1;

    /**
     * If the email_body_linesep system property is CRLF then 
     * add CR and then an LF at the end of each line sent.
     */
    private boolean m_use_crlf_lineSep = false;
    private static final String newline = "\n";
    private static final String crlf = "\r\n";
    private byte[] newlineBytes = null;
    private byte[] crlfBytes = null;
    private static final String padMsgTerminator = ".";
    private byte[] padMsgTerminatorBytes = null;

    /**
     * Chunk size used for reading InputStream
     */
    private static int chunkSize = 8192;

    static 
    {
	try
	{
	    // The chunk size is read once, when the class loads. A value that is not a number keeps
	    // 8192 without any notice.
	    String s = System.getProperty(EMAIL_CHUNK_SIZE);
	    if (s != null && s.length() > 0)
	    {
		chunkSize = Integer.parseInt(s);
	    }
	}
	catch (Exception e)
	{
	}
    }


    public static void main(String argv[]) 
    {
        try 
	{
	    if (argv.length < 3) 
	      {
		System.out.println("Usage: java oracle.sysman.vdm.SMTPSession <gateway> <sender email address> <recipient email address> [<username>]");
		System.exit(1);
	      }
	    String[] msg = new String[2];
	    msg[0] = "Hello, how are you doing?";
	    msg[1] = "This is a test message from " + argv[1] + " to " + argv[2];
	    String userName = null;
	    if (argv.length > 3)
	      {
		userName = argv[3];
	      }
	    SMTPSession smtp = new SMTPSession(Locale.getDefault(),
					   argv[0],
					   argv[2],
					   argv[1],
					   userName,
					   "Test email from " + argv[1],
					   msg, null, -1);
	    smtp.sendMessage();
	    System.out.println("Email sent successfully");
        } 
	catch (Exception e) 
	  {
	    System.out.println(e.toString());
	    e.printStackTrace();
	  }
    }

    public SMTPSession(Locale locale, 
		       String host, 
		       String recipient, 
		       String sender, 
		       String userName,
		       String subject, 
		       String[] message,
		       InputStream stream,
		       int maxLength) 
    {
	setHost(host);
	setRecipient(recipient);
	setSender(sender);
	setUserName(userName);
	setSubject(subject);
	setMessage(message);
	setInputStream(stream);
	setMaxLength(maxLength);
	// This must run before initDebugFile and sendMessage, because it fixes the line separator and
	// the encoding used for every byte sent.
	initializeMessages(locale);
	initDebugFile();
    }


    private void initializeMessages(Locale locale) 
     {
	if (locale != null)
	{
	    this.locale = locale;
	}
	String lineSepVal = null;
	lineSepVal = System.getProperty(EMAIL_BODY_LINESEP);
	// Only the value CRLF, in any case, switches body lines to CRLF endings. Any other value, or
	// no value, uses a bare LF.
	if (lineSepVal != null && "CRLF".equalsIgnoreCase(lineSepVal))
	{
	    m_use_crlf_lineSep = true;
	}
	else // absent or not CRLF
	{
	    m_use_crlf_lineSep = false;
	}
	encoding = getEncodingForSMTP();	
    }

    public void connect() throws IOException 
    {
	// A second connect first closes the old socket. Note that close also closes the debug file, so
	// later debug writes stop.
	if (sessionSock != null)   // Connected already - don't open another
	{
	    close();
	}
        sessionSock = new Socket(host, port);
        if (s_log.isDebugEnabled())
        {
            s_log.debug("SMTPSession - Openned socket to the SMTP server " + host + ", port = " + port);
        }

	inStream = new BufferedReader(new InputStreamReader(sessionSock.getInputStream()));
	outStream = new DataOutputStream(sessionSock.getOutputStream());
        if (s_log.isDebugEnabled())
        {
            s_log.debug("SMTPSession - Streams established for communication");
        }
    }


    /**
     * Closes the connection
     * 
     * @throws IOException if an I/O error occurs.
     */
    public void close() throws IOException
    {
	try
	{
	    if (sessionSock != null) 
	    {
                if (s_log.isDebugEnabled())
                {
		    s_log.debug("SMTPSession - closing socket connection to SMTP server");
                }

		sessionSock.close();
		sessionSock = null;
	    }
	}
	finally
	{
	    // m_debug is not reset here. After close, writeDebugData would call write on a null
	    // m_debugFile, and the NullPointerException that follows is not an IOException, so it is
	    // not caught.
	    if (m_debug)
	    {
		try 
		{
		    m_debugFile.flush();
		    m_debugFile.close();
		} 
		catch (IOException e) 
		{
		    if (s_log.isDebugEnabled())
                    {
                        s_log.debug("SMTPSession:Cannot close debugfile");
                    }
	    	} 
		finally 
		{
		    m_debugFile = null;
		}
	    }
	}
    }

    public String getHost() 
    {
	return host;
    }

    public int getPort() 
    {
	return port;
    }

    public String getRecipient() 
    {
	return recipient;
    }

    public String getSender() 
    {
	return sender;
    }

    public String[] getMessage() 
    {
	return message;
    }

    public String getSubject() 
    {
	return subject;
    }

    public void setHost(String host) 
    {
	this.host = host;
    }

    public void setPort(int port) 
    {
	this.port = port;
    }

    public void setRecipient(String recipient) 
    {
	this.recipient = recipient;
    }

    public void setSender(String sender) 
    {
	this.sender = sender;
    }

    public void setUserName(String userName) 
    {
	this.userName = userName;
    }

    public void setMessage(String message[]) 
    {
	this.message = message;
    }

    public void setSubject(String subject) 
    {
	this.subject = subject;
    }

    public void setInputStream(InputStream stream) 
    {
	this.istream = stream;
    }

    public void setMaxLength(int len)
     {
	this.maxLength = len;
    }

    protected void finalize() 
    {
	try 
	{
	    // Only an open socket counts as leaked. Closing it here also closes the debug file.
	    if (sessionSock != null) 
	    {
		if (s_log.isDebugEnabled()) 
		{
		    s_log.debug("######SMTPSession: leaked connection####");
		}
	        close();
	    }
	}
	catch (IOException ie){}
    }

    /**
     * Convert the given string into a byte array and return it
     */
    private byte[] getEncodedBytes(String inStr)
    {
	byte[] outArray = null;
	
	// A charset name the JVM does not support falls back to the platform default instead of
	// failing the send.
	if (encoding != null)
	{
	    try 
	    {
		outArray = inStr.getBytes(encoding);
	    } 
	    catch (UnsupportedEncodingException e) 
	    {
                if (s_log.isDebugEnabled()) { s_log.debug(e); }			
		outArray = inStr.getBytes(); // get bytes with default encoding and return them
	    }
	}
	else
	{
	    outArray = inStr.getBytes(); // default encoding
	}
	return outArray;
    }

    /**
     * Sends an SMTP command and retrieves the response
     * 
     * @param commandString that will be sent to the SMTP server
     * @return the response from the server
     * @throws IOException if an I/O error occurs.
     */
    String doCommand(String commandString) throws IOException 
    {
	// Each command ends in CRLF and uses the same encoding as the body.
	byte[] commandBytes = getEncodedBytes(commandString + SMTPSession.crlf);
	outStream.write(commandBytes, 0, commandBytes.length);

        if (s_log.isDebugEnabled())
        {
           s_log.debug("SMTPSession - Send to SMTP server: " + commandString);
        }
	String response = getResponse();
	return response;
    }

    /**
     * Receives the response from the SMTP server
     * 
     * @return the response from the SMTP server
     * @throws IOException if an I/O error occurs.
     */
    String getResponse() throws IOException 
    {
	String response = "";
	String line;
	do 
	{
	    line = inStream.readLine();
	    if (line == null) 
	    {
                throw new IOException("The SMTP server returned an invalid response");
	    }

	    // Any line shorter than three chars cannot hold a reply code. It is rejected here so that
	    // the charAt(3) test below is safe.
	    if (line.length() < 3) 
	    {
		if (s_log.isDebugEnabled())
		{
	           s_log.debug("SMTPSession - FTP response line invalid. Received: " + line);
		}
	        throw new IOException("The SMTP server returned an invalid response");
	    }

	    response = response + line + "\n";
	}
	// Continue while the fourth char is '-'. Last line is one where response is of 
	// the format "xyz "
	while (line.length() != 3 && line.charAt(3) == '-');

        if (s_log.isDebugEnabled())
        {
           s_log.debug("SMTPSession - Recieved a response of: " + response);
        }
	return response;
    }

    /**
     * Send one line of the message to the server, keep adding to message
     */
    private String sendLine(String line, int msgLength, boolean checkLength) throws IOException 
    {
	// Empty line: send only the line separator
	if (line.length() == 0) // line empty
	{
	    if (m_use_crlf_lineSep)
	    {
		outStream.write(crlfBytes, 0, crlfBytes.length);
	    }
	    else
	    {
		outStream.write(newlineBytes, 0, newlineBytes.length);
	    }
	    writeDebugData(line);
	    return line;
	} 
	// First character of line is "." - need to add another "."
	if (line.charAt(0) == '.') 
	{
	    outStream.write(padMsgTerminatorBytes, 0, padMsgTerminatorBytes.length);
	}
	// Truncate the string depending on the maxlength. 
	if (checkLength) 
	{
	    int lineLength = line.length();
	    if (maxLength > 0 && (msgLength + lineLength) > maxLength) 
	    {
		line = line.substring(0, (maxLength - msgLength));
	    }
	}
	byte[] msgBytes = getEncodedBytes(line);
	outStream.write(msgBytes, 0, msgBytes.length);
	if (m_use_crlf_lineSep)
	{
	    outStream.write(crlfBytes, 0, crlfBytes.length);
	}
	else
	{
	    outStream.write(newlineBytes, 0, newlineBytes.length);
	}
	writeDebugData(line);
	return line;
    }


    /**
     * Send the headers of the message, constructing it if needed
     */
    private void sendHeaders() throws IOException 
    {
	String toStr;
	String charSetStr;
	String endHeadersStr;

	if ((userName != null) && (userName.length() != 0)) 
	{
	    // CR and LF are stripped so that a name or address cannot start a new header line.
	    toStr = "To:\"" + stripLineBreaks(userName) + "\" <" + stripLineBreaks(recipient) + ">";
	} 
	else 
	{
	    toStr = "To:\"" + stripLineBreaks(recipient) + "\"";
	}

	// Rewrites the subject field itself, so calling sendMessage again on the same object puts a
	// second "Subject:" prefix in front.
	subject = "Subject:" + stripLineBreaks(subject) ;
	// The charset header is sent only when an encoding was chosen. With a null encoding the string
	// would read "null", but it is not sent.
	charSetStr = "Content-Type:text/plain; charset=\""+encoding+"\"";
	endHeadersStr = "";

	sendLine(toStr, 0, false);
	sendLine(subject, 0, false);
	// A locale with no mapped charset sends only To and Subject, followed by the blank line that
	// ends the headers.
	if (encoding != null)
	{
	    sendLine(charSetStr, 0, false);
	}
	sendLine(endHeadersStr, 0, false);
    }

    /**
     * Replaces CR and LF characters so that a value stays on one
     * command or header line
     */
    private static String stripLineBreaks(String value)
    {
	if (value == null)
	{
	    return null;
	}
	return value.replace('\r', ' ').replace('\n', ' ');
    }

    /**
     * Send a line with default, checkLength = true
     */
    private String sendLine(String lineToSend, int msgLength) throws IOException
    {
	return sendLine(lineToSend, msgLength, true);
    }


    /**
     * Gets a potential line from (possibly partial) CharArray of chars. 
     * If the array contains only a part of the last line
     * like <line1> [where <line1> does not contain newline characters
     * and has the last line ending without a \n ], then
     * this line should be returned as the 'residue' and this should
     * be used in filling up again.
     * The method returns a line, and the residue to the caller.
     */
    private String getLine(char charsIn[], 
			   int length,
			   String[] residueOut)
	throws IOException 
    {	
	CharArrayReader cr = new CharArrayReader(charsIn, 0, length);
	BufferedReader br = new BufferedReader(cr);
	StringBuffer sb = new StringBuffer();
	try 
	{
	    String s;
	    String next;
	    String residue = null;

	    s = br.readLine();
	    next = br.readLine();
	    // With two or more lines, the last line read counts as partial and is handed back as
	    // residue, even if the chunk ended exactly on a newline. A single line is returned whole
	    // with a null residue.
	    if (s != null && next != null)  
	    {
		sb.append(s);
		do 
		{
		    s = next;
		    next = br.readLine();
		    if (next == null) // last one is residue
		    {
			residue = s;
		    }
		    else
		    {
			sb.append(SMTPSession.newline);
			sb.append(s);
		    }
		} while (next != null);
	    } 
	    else if (s != null) 
	    {
		sb.append(s);
	    } 
	    residueOut[0] = residue;
	    return (sb.toString());
	} 
	finally 
	{
	    cr.close();
	    br.close();
	}
    }
   
    /**
     * Checks if we should send more lines, based on the max length
     * set.
     */
    private boolean shouldSendMore(int currentLength) 
    {
	// A negative maxLength means no limit. Zero makes this false at once, so no body lines are
	// sent.
	if (this.maxLength < 0 || currentLength < this.maxLength) 
	{
	    return true; // should send more
	} 
	else 
	{
	    return false;
	}
    }


    /**
     * Read a fixed number of chars from a Reader
     * @param reader   the Bufferedreader 
     * @param cbuf     the CharAarray buffer
     * @param initialPos offset within the char array
     * @param length      number of chars to read
     * @return number of chars read, or -1 if NO chars are read
     * @throws IOException
     */
    private int readStream(BufferedReader reader, char[] cbuf, int initialPos, int length)
        throws IOException 
    {
	int nread = 0;
	int n = 0;
	// Keeps reading until length chars arrive or the reader hits end of stream, since a single
	// read may return fewer chars. It returns -1 only when nothing at all was read.
	while (length > 0 && (n = reader.read(cbuf, initialPos, length)) >= 0)
	{
	    nread += n;
	    length -= n;
	    initialPos += n;
	}
	return (nread > 0 ? nread : -1);
    }


    /**
     * Processes the Inputstream by reading one chunk at a time from the 
     * bufferedreader, and keeps doing this until any one of the following occur:
     * 1. The number of characters sent to the server is > the maxLength of the message
     *    that was set.
     * 2. The size of the stream is exhausted.
     */
    private int processInputStream(int msgLength) 
	throws IOException
    {
	// With no stream set, the length is returned unchanged.
	if (istream == null) { return msgLength; }

	InputStreamReader inputStrReader = null;
	BufferedReader    bufReader = null;

	try 
	{
	    inputStrReader = new InputStreamReader(istream);
	    bufReader = new BufferedReader(inputStrReader, chunkSize);

	    // keep reading till streams size is exhausted
	    // or we exceed message length
	    char[] lineBuf = new char[chunkSize]; 
	    int n = 0;
	    int initialPos = 0;
	    final String[] residue = new String[1]; // will be returned via this

	    // Ends only when readStream returns -1, meaning not one char came into the free part of
	    // the buffer.
	    while ( (n = readStream(bufReader, lineBuf, initialPos, chunkSize-initialPos) ) >= 0)
	    {
                if (s_log.isDebugEnabled())
                {
	            s_log.debug("SMTPSession: Read " + n + " chars ");
                }
		residue[0] = null;
		// The buffer holds the carried-over residue plus the n new chars. Every complete line goes
		// out now, and the partial last line comes back in residue[0] to begin the next fill.
		String line = getLine(lineBuf, n+initialPos, residue);
		String lineSent = sendLine(line, msgLength);
		msgLength += lineSent.length(); 
		if (!shouldSendMore(msgLength)) 
		{
		    // Read till maxLength, exit
		    return msgLength;
		}
		// refill the chars
		if (residue[0] != null) // fill chars with residue
		{
		    int residueLength = residue[0].length();
                    if (s_log.isDebugEnabled())
                    {
		        s_log.debug("VDM: Residue length is " + residueLength);
                    }
		    // The residue is copied to the front of the buffer and the next read appends after it.
		    // A residue as long as chunkSize would ask readStream for zero chars, get -1 back, and
		    // end the loop; the residue is then sent after the loop.
		    if (residueLength > 0) 
		    {
			residue[0].getChars(0, residueLength, lineBuf, 0);
			initialPos = residueLength;
		    }
		}
	        else // no residue, start at the beginning of the buffer
		{
		    initialPos = 0;
		}
	    }
	    // send the last line still held as residue at end of stream
	    if (residue[0] != null)
	    {
		msgLength += sendLine(residue[0], msgLength).length();
	    }
	    return msgLength;
	} 
	finally 
	{
		// The caller's InputStream is closed here through the readers, so it cannot be read again
		// afterward.
		inputStrReader.close();
		bufReader.close();
	}
    }


    /**
     * Sends the message
     * 
     * @throws IOException if an I/O error occurs.
     */
    public void sendMessage() throws IOException 
    {
	// serialize send operations across all sessions
	synchronized(s_emailServiceMonitor)
	{
	    try
	    {
		// connect to SMTP server
		connect();
		String response = getResponse();
		if (response.charAt(0) != '2') 
		{
		    throw new IOException(response);
		}
		// send HELO to SMTP server
		response = doCommand("HELO SMTPSession");
		if (response.charAt(0) != '2') 
		{
		    throw new IOException(response);
		}
		// send sender info
		String senderStr = new String("MAIL FROM: ").concat(stripLineBreaks(sender));
		response = doCommand(senderStr);
		if (response.charAt(0) != '2') 
		{
		    throw new IOException(response);
		}
		writeDebugData(senderStr);

		String recipientStr = new String("RCPT TO: ").concat(stripLineBreaks(recipient));
		response = doCommand(recipientStr);
		if (response.charAt(0) != '2') 
		{
		    throw new IOException(response);
		}
		writeDebugData(recipientStr);

		// send the DATA command to the server
		response = doCommand("DATA");
		// DATA must get a 3xx reply, the go-ahead for the message body. All the other commands
		// expect 2xx.
		if (response.charAt(0) != '3') 
		{
		    throw new IOException(response);
		}
		// CREATE Bytes for newline and padMsgterminator
		newlineBytes  = getEncodedBytes(SMTPSession.newline);
		crlfBytes        = getEncodedBytes(SMTPSession.crlf);
		padMsgTerminatorBytes = getEncodedBytes(SMTPSession.padMsgTerminator);

		// send the message
		sendHeaders();
		int msgLength = 0;
		for (int i = 0; i < message.length && shouldSendMore(msgLength); i++) 
		{
		    String sentLine = sendLine(message[i], msgLength);
		    // Overwrites the caller's array entry, so a truncated line stays visible to the caller
		    // after sending.
		    message[i] = sentLine; // reset with truncated line if this happens
		    msgLength += sentLine.length();
		}
		if (this.istream != null && shouldSendMore(msgLength)) 
		{
		    msgLength = processInputStream(msgLength);
		}

		// terminate the message and check the response
		response = doCommand(SMTPSession.crlf + "." );
		if (response.charAt(0) != '2') 
		{
		    throw new IOException(response);
		}
	    }
	    finally // disregarding any exceptions caught in the try block, unconditionally disconnect the session...
	    {
		// Always closes the socket and the debug file, whether the send succeeded or failed.
		close();
	    }
	}
    }


    /**
     * Based on the locale, an IANA code set is returned
     * that will be used for the email to be sent. 
     * @return the IANA encoding (null if not needed)
     */
    private String getEncodingForSMTP()
    {
	String ianaCode = null;
	// The locale must read like "ja" or "zh_CN". A string too short for these substrings is caught
	// below and leaves the encoding null.
	final String localeStr = locale.toString();
	
	try
	{
	    final String lang = localeStr.substring(0, 2);
	    
	    if (lang.equals("ja"))
	    {
	        ianaCode = "ISO2022JP";
	    }
	    else if (lang.equals("ko"))
	    {
		ianaCode = "EUCKR";
	    }
	    else if (lang.equals("th"))
	    {
		ianaCode = "TIS620";
	    }
	    else if (lang.equals("zh"))
	    {
		// For "zh", chars 3 to 5 are the country. Countries other than CN and TW get a null
		// encoding.
		final String ctryCode = localeStr.substring(3, 5);
		if (ctryCode.equals("CN"))
		{
		    ianaCode = "GB2312";
		}
		else if (ctryCode.equals("TW"))
		{
		    ianaCode = "BIG5";
		}
	    }
	}
	catch (StringIndexOutOfBoundsException sibe)
	{
            if (s_log.isDebugEnabled())
            {
	        s_log.debug("SMTPSession:getEncodingForSMTP : Error getting  IANA Code set for locale "
		      + localeStr);
            }
	}
	return ianaCode;
    }


    /**
     * Writes a line to debug file if necessary
     * @param debugInfo - string to write
     */
    private void writeDebugData(String debugInfo) 
    {
	if (m_debug) 
	{
	    try 
	    	{
		    m_debugFile.write(debugInfo, 
				      0, 
				      debugInfo.length());
		    m_debugFile.newLine();
		} 
	    catch (IOException e) 
	    	{
                if (s_log.isDebugEnabled())
                {
       		    s_log.debug("SMTPSession:Cannot write email data to debugfile");
                }
	    	}
	}	
    }


    /**
     * Checks if the debug file has to be written (m_debug)
     * and sets up the Log file if so
     */
    private void initDebugFile()
    {
	String fileName = System.getProperty(EMAIL_LOGFILE);
	// Debug logging is on only when the system property names a file that opens. The file is
	// opened in append mode.
	if (fileName == null) 
	{
	    m_debug = false;
	    return;
	}

        boolean append = true;
	try
	{
	    m_debugFile = new BufferedWriter(new FileWriter(fileName,append));
	} 
	catch (IOException e) 
	{
            if (s_log.isDebugEnabled())
            {
	        s_log.debug("SMTPSession:Cannot write email msgs to debug file : " + fileName);
            }
	} 
	finally 
	{
	    // m_debug follows whether the writer was created, so a file that fails to open turns debug
	    // logging off.
	    if (m_debugFile != null)
	    {
		m_debug = true;
	    }
	    else
	    {
      		m_debug = false;
	    }
	}
    }
}
