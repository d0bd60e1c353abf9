/*
 * Extends a properties-file registry so the event handler file is written in a fixed order. put
 * records each key the first time it is set, and putComment records comment text in the same list.
 * saveRegistry rewrites the whole file from that list, looking up each key's current value. Keys
 * never passed through this put are not written. The constructor can first check that the file
 * opens.
 */
package oracle.sysman.vda.vdae;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import oracle.sysman.emSDK.common.registry.EMPropertiesFileRegistry;
import oracle.sysman.emSDK.common.registry.InvalidKeyException;
import oracle.sysman.emSDK.common.registry.NotFoundException;
import oracle.sysman.emSDK.common.registry.RegistryException;

/**
 * Properties file registry for the event handler configuration that
 * keeps entries and comments in the order they were added and writes
 * them back in that order when saved.
 */
class VdaeEventHandlerPropsRegistry extends EMPropertiesFileRegistry {

  /**
   * Nodes in the order they were added; a key is recorded at most once, while repeated comments
   * are each kept.
   */
  Vector m_entries = new Vector();
  String m_fileName = null;

  VdaeEventHandlerPropsRegistry(String file, boolean mustExist) throws IOException {
    super(file, "oracle.com");

    // Opens the file only to prove it exists and is readable, turning any failure into an
    // IOException.
    if (mustExist) {
      FileInputStream fis = null;

      try {
        fis = new FileInputStream(file);
      }
      catch (FileNotFoundException e) {
        throw new IOException("File does not exist or you don't have permissions");
      }
      catch (Exception e) {
        throw new IOException(e.getMessage());
      }
      finally {
        // Close the stream opened only to check the file
        try {
          if (null != fis)
            fis.close();
        }
        catch (Exception e) { }
      }
    }

    m_fileName = file;
  }

  private void saveHeader(PrintWriter out) {
    out.println("# "+getRegistryName());
    out.println("# Generated at "+(new SimpleDateFormat("MM.dd.yyyy hh:mm:ss a")).format(new Date()));
    out.println();
  }

  public String getRegistryName() {
    return "Event handler config file";
  }

  public void put(String key, String value) throws InvalidKeyException, RegistryException {
    boolean isNew = true;

    // A key counts as new when super.get returns null or throws, for example on a missing key; an
    // existing key keeps its original position and only its value changes.
    try { isNew = (super.get(key) == null); } catch (Exception e) {}

    if (isNew)
      m_entries.addElement(new VdaePropsRegNode(VdaePropsRegNode.ENTRY, key));

    super.put(key, value);
  }

  public void putComment(String comment) {
    m_entries.addElement(new VdaePropsRegNode(VdaePropsRegNode.COMMENT, comment));
  }

  public void saveRegistry() throws RegistryException {
    FileOutputStream fos = null;
    PrintWriter out = null;

    try {
      // Opening the stream truncates the file, so only the header plus the recorded nodes remain.
      fos = new FileOutputStream(m_fileName);
      out = new PrintWriter(fos);

      saveHeader(out);

      for (int i = 0, sz = m_entries.size(); i < sz; i++) {
        VdaePropsRegNode n = (VdaePropsRegNode)m_entries.elementAt(i);

        if (VdaePropsRegNode.ENTRY == n.type) {
          String value = get(n.text);
          out.println(n.text+"="+value);
        }
        else if (VdaePropsRegNode.COMMENT == n.type) {
          // An empty comment becomes a blank line, and any other comment becomes a "# " line.
          if (0 == n.text.length())
            out.println();
          else
            out.println("# "+n.text);
        }
        else {
          throw new RuntimeException("Unknown entry type");
        }
      }
    }
    catch (IOException e) {
      throw new RegistryException(e.getMessage());
    }
    catch (InvalidKeyException e) {
      // A lookup failure on a recorded key is rethrown as an unchecked exception.
      throw new RuntimeException(e.getMessage());
    }
    catch (NotFoundException e) {
      throw new RuntimeException(e.getMessage());
    }
    finally {
      try {
        // Closing the PrintWriter first flushes the buffered text before the underlying stream is
        // closed.
        if (out != null)
          out.close();
        if (fos != null)
          fos.close();
      }
      catch (IOException e) { }
    }
  }
}
