package oracle.sysman.emSDK.emd.comm;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

import oracle.sysman.emSDK.xml.HandlerImpl;
import oracle.sysman.emSDK.xml.ReaderFactory;

import org.apache.log4j.Category;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;

/**
 * Streams the body of a remote command's response. For get and put it first parses the XML header;
 * for get it also holds back the last bytes so the trailing XML result can be split off and parsed
 * at end of input.
 */
public class RemoteOperationInputStream extends InputStream
{
  private String m_command = null;
  private InputStream m_input = null;
  private long m_length = -1;  // m_length > 0 means header of body has been
                               // already been read from the stream, -1 means
                               // the body of the stream hasn't been read yet
  private long m_read = 0; // total amount of data read from file
  /**
   * Number of valid bytes at the front of trailerBuf; it is always between 0 and MAX_TRAILER_SIZE.
   */
  private int curTrailerIndx = 0;  // pointer to current index in trailer buf
  private byte[] trailerBuf = null; // trailing buffer to avoid missing trailer
                                    // because of end of buffer
  private int m_trailerStart = -1;  // when input stream wrappers are involved,
                                    // a startIndx number of data is read, header
                                    // copied to trailerBuf, and a number of empty
                                    // position is in trailerBuf before the header
                                    // starts.  This variable keeps track of that.

  private RemoteStreamOperationResult m_header = null;
  private RemoteStreamOperationResult m_trailer = null;
  private EMDClient m_emdClient = null;

  /**
   * The trailer XML must fit in this many bytes, or it will not be found at end of input.
   */
  private static final int MAX_TRAILER_SIZE = 1024;


  // Log support
  private static final Category m_log = Category.getInstance("emSDK.comm");


  public RemoteOperationInputStream(InputStream input, String command )
  {
    m_input = input;
    m_command = command;

    trailerBuf = new byte[MAX_TRAILER_SIZE];
  }

  public boolean markSupported() { return false; }

  public long getLength() throws CommException, RemoteOperationException, IOException
  {
    // The check uses the receiver m_command, so calling this after close() throws a
    // NullPointerException.
    if (!m_command.equals("get") )
      throw new CommException(m_command + " Remote get only supports getLength() operation");

    if (m_length < 0) // if negative, haven't read any file, try read header to see how large it is
      readHeader();   // will always pick up header, if any

    return m_length;
  }

  public String getFile() throws CommException, RemoteOperationException, IOException
  {
    if (!m_command.equals("put") )
       throw new CommException(m_command + "Remote put only supports getFile() operation");
    if ( m_header == null )
       readHeader();   // will always pick up header

     String strFile = m_header.getFile();
    if (strFile != null && !strFile.equals("")) {
      return strFile;
    } else {
        throw new RemoteOperationException("put did not return a valid file handle");
    }
  }


  /**
   * Allow the callers to get the script's exit value after they are done
   * reading the data from remote enterprise manager stream.  Any calls
   * of this method before reading to the end will get an exception.
   */
  public int getExitVal() throws CommException
  {

     if(m_trailer != null) {
       return m_trailer.getExitVal();
     } else {
       throw new CommException("Exit value is not available yet.");
     }

  }

  public void close() throws IOException
  {
    m_input.close();
    m_command = null;
    m_input = null;

    super.close();
  }

  // Single-byte read built on the buffered read
  public int read() throws IOException{
    byte[] buf = new byte[1];
    int ret = read(buf,0,buf.length);

    // A zero-length answer to a one-byte request is treated as a failure rather than retried.
    if(ret == 0)throw new IOException("1 byte read failed");

    if(ret > 0){
     return buf[0] & 0xff;
    }else{
     return -1; //end of stream
    }
  }


  // For file transfers the XML header is read first, then the body.
  // The last MAX_TRAILER_SIZE bytes are held back in trailerBuf, since
  // they may hold the XML trailer.  At end of input the trailer is
  // located and parsed, the data length is checked against the header,
  // and only the data before the trailer is returned to the caller.

  public int read(byte[] buf, int off, int len) throws IOException
  {
    int ret = 0;

    try {
    	// chew up the header if a file transfer is involved and it hasn't been read yet
    	if (m_header == null && isFileTransfer())
    		readHeader();

    	// A put response has no body; its header already acts as the trailer.
    	if (m_command.equals("put")) return -1;

    	if (len == 0) return 0;
    	ret = readBody(buf, off, len);
    	return ret;
    }
    catch(RemoteOperationException roe) {
       throw new IOException( "RemoteOperationException: " + roe.getErrMsg());
    } catch(CommException ce) {
      throw new IOException( "CommException:" + ce.getMessage());
    }

 }

  private final boolean isFileTransfer() {
	return (m_command.equals("put") || m_command.equals("get"));
}

private void readHeader()
	throws CommException, RemoteOperationException, IOException
  {
    InputStream localInput = m_input;
    int end = -1;

    if (m_command.equals("get") ) {  //only file operations need to change:
      // if 'get' command, then capture the header by using a HeaderInputStream wrapper;
      // readXML reads the header from it and remaining data is read from its trailer stream

      localInput = new HeaderInputStream(m_input, "</EMDResponse>");
    }

     RemoteStreamOperationResp remOpResponse=readXML(localInput);
     m_header=(RemoteStreamOperationResult)remOpResponse.getResult();

     if (m_command.equals("get") ) {
       // The remaining bytes, starting right after the header, become the body source.
       m_input = ((HeaderInputStream)localInput).getTrailerStream(); // get trailer stream for later XML check
       localInput.close();
       m_read = 0;
       curTrailerIndx = 0; // clear the buffer to reuse for trailer detection
     } else
     if (m_command.equals("put") ) {
       // put doesn't give out any file, so we can just set the trailer and return
       m_trailer = m_header; // put XML are header AND trailer for this case
       return;
     }

    // For GET, we read the length data from header
    try {
      // A header that carries no usable length turns into an IOException.
      m_length = m_header.getLength();
    }
    catch(Exception e) {
      throw new IOException( "Cannot get file length" );
    }

  }

  private int readBody(byte[] buf, int off, int len)
  	throws CommException, IOException, RemoteOperationException
  {
    // if a trailer has been found, EOF will be returned
    if (m_trailer != null) return -1;

    if (len == 0) return 0;

    RemoteStreamOperationResp remOpResponse = null;
    byte[] tmpBuf = new byte[len];
    int nread = 0, ret = 0;
    // A pass can return 0 while incoming data is only filling the held-back buffer, so reading
    // repeats until bytes can be handed out or the end is reached.
    while (ret == 0) { // Keep reading until something available from stream.
      nread = m_input.read(tmpBuf, 0, len);

      if(m_log.isDebugEnabled()){
        m_log.debug("readBody: read from input stream = "+nread);
      }

      // The trailer begins at the first "<EMDResponse>" in the held-back bytes. Any bytes before
      // it are still data and are handed out over one or more calls before the trailer is parsed.
      if (nread < 0) { // If the file ends

        // try to use trailerStart, if known already, for checking
        if (m_trailerStart < 0) m_trailerStart = getTrailerStart();

        // The held-back bytes in trailerBuf must contain the trailer.
        // So far, we use a 1K buffer to hold the trailer.
        if (m_trailerStart < 0)
        	throw new IOException("Premature EOF encountered, no trailer found");

        ret = (len < m_trailerStart) ? len : m_trailerStart; // choose smaller of body and trailer
        if (ret != 0) {
          StreamUtils.arrayCopy(buf, off, trailerBuf, 0, ret); // Copy first ret bytes of trailer buf to buf
          StreamUtils.arrayShift(trailerBuf, ret);
          curTrailerIndx -= ret;
        }
	// When the caller's buffer was too small for all the data ahead of the trailer, the rest is
	// returned on later calls.
	if(ret != m_trailerStart ){ //no part of xml trailer in what's read
          m_trailerStart -= ret;
	  return ret;
        }

        ByteArrayInputStream byteArrInput =
           new ByteArrayInputStream(trailerBuf, 0, curTrailerIndx);
        remOpResponse = readXML(byteArrInput);
        m_trailer = (RemoteStreamOperationResult)remOpResponse.getResult();

        // The byte count includes the held-back trailer bytes, so they are subtracted before
        // comparing with the header length.
        if (m_length > 0 && m_length != (m_read-curTrailerIndx))
           throw new RemoteOperationException("Actual data length " + m_read
              + " does not match with length " + m_length + " in header");

	// Returning 0 here would make read() fail, so an empty remaining body is reported as -1 (end
	// of stream).
	if(m_trailerStart == 0)
	  m_trailerStart = -1;
  	if(m_log.isDebugEnabled()){
           m_log.debug("readBody: return3 = "+m_trailerStart);
        }
        return m_trailerStart;
       }

      // Now we're still reading the body of data
      if (nread <= trailerBuf.length - curTrailerIndx) { // if empty space available
        StreamUtils.arrayCopy(trailerBuf, curTrailerIndx, tmpBuf, 0, nread);
        curTrailerIndx += nread;
        ret = 0;
      }else if (nread >= trailerBuf.length) { // need to write out all existing chars

        StreamUtils.arrayCopy(buf, off, trailerBuf,0, curTrailerIndx); // no shifting, trailerBuf must be full
        ret = curTrailerIndx;
	int toReturn = nread - trailerBuf.length; // data we must return to user
        StreamUtils.arrayCopy(buf, off+curTrailerIndx, tmpBuf, 0, toReturn);// get first toReturn bytes
	StreamUtils.arrayCopy(trailerBuf, 0, tmpBuf, toReturn, trailerBuf.length); // rest from tmpBuf is copied into trailerBuf
        curTrailerIndx = trailerBuf.length;
    	ret += toReturn;
      }else {  // copy to buf and shift over
	// Case 3: just enough of the oldest held-back bytes are released to make room for the new
	// read. For example, with 900 held and 300 read, 176 are released.
	int toShift = nread + curTrailerIndx - trailerBuf.length;  // out of trailerBuf, toShift of them
	StreamUtils.arrayCopy(buf, off, trailerBuf, 0, toShift);
        StreamUtils.arrayShift(trailerBuf, toShift);
	curTrailerIndx -= toShift;
	StreamUtils.arrayCopy(trailerBuf, curTrailerIndx, tmpBuf, 0, nread); // data from first empty slot
	curTrailerIndx = trailerBuf.length;
        ret = toShift;
      }

      m_read += nread;

    } // while ret == 0

    if(m_log.isDebugEnabled()){
       m_log.debug("readBody: return4 = "+ret);
    }

    return ret;
  }

  private RemoteStreamOperationResp readXML(InputStream inStream)
    throws CommException, IOException, RemoteOperationException
  {
    ReaderFactory rdrFactory = ReaderFactory.instance();
    XMLReader rdr = null;
    Response response = null;

    try {
      rdr = rdrFactory.getReader();

      HandlerImpl respHandler = ResponseHandler.getFullResponseHandler();
      InputSource is = new InputSource (inStream );

      rdr.setContentHandler( respHandler );
      rdr.parse(is);

      response = (Response) respHandler.getParsedObject("EMDResponse");
    }
    catch (SAXParseException spe) {
       m_log.error ("ERROR: Line = " + spe.getLineNumber()
          + ", Pos = " + spe.getColumnNumber() + ", Message = " + spe.getMessage());
      spe.printStackTrace();
      throw new IOException("SAXParseException:"+spe.getMessage());
    }
    catch (SAXException se) {
      se.printStackTrace();
      throw new IOException("SAXException:"+se.getMessage());
    }
    catch (IOException ioe) {

      ioe.printStackTrace();
      throw ioe;
    }
    finally {

      if (rdr != null) rdrFactory.returnReader(rdr);
    }

    // A request type of -1 marks an error response.
    if ( response.getReqType() == Request.RESP_EMD_ERROR )
    {
      throw new CommException( ((ErrorResponse)response).getErrMsg() );
    }

    // Type 6 is the remote-operation request type, the same value passed by RemoteOperationReq and
    // RemoteOperationResp.
    if (response.getReqType() != Request.REQ_REMOTE_OP)
      throw new CommException("Mismatched response : "
        + response.getReqType() + " <> " + Request.REQ_REMOTE_OP);

    RemoteStreamOperationResp remOpResponse = (RemoteStreamOperationResp) response;

    if (remOpResponse.getRemoteOperationException() != null)
      throw remOpResponse.getRemoteOperationException();

    return remOpResponse;
  }

  // Use the trailer buffer to try to see if we got a trailer in
  // the last read call, and get the correct ending index,
  // 0 based, of the data before the start of trailer.
  private int getTrailerStart() {
    int indx = -1;
    // The tag is searched as UTF-8 bytes; if that encoding were missing, the platform default
    // would be used.
    String beginTagString = "<EMDResponse>";
    byte[] beginTag = null;
    try {
       beginTag
           = beginTagString.getBytes("UTF-8");
    } catch (UnsupportedEncodingException uee) {
       beginTag = beginTagString.getBytes();
    }
    indx = StreamUtils.arraySearch(trailerBuf, beginTag);
    if(m_log.isDebugEnabled()){
        m_log.debug("getTrailerStart: indx = "+indx);
    }
    return indx;
  }

  protected void setEMDClient(EMDClient emdClient)
  {
    m_emdClient = emdClient;
  }


}
