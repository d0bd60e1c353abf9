package oracle.sysman.vxx;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Writer;

/**
 * A convenience class for programmers who need to write to a second 
 * output in addition to the 'normal' output. A VxxTeePrintWriter will delegate 
 * all of its print() and println() methods' to the PrintWriter which is
 * passed to its constructor, in addition to invoking the superclass's
 * implementation of the method.
 */
public class VxxTeePrintWriter extends PrintWriter {

  //==========================================================================
  // CONSTRUCTORS.
  //==========================================================================

  /**
   * Create a new VxxTeePrintWriter to a byte stream.
   * 
   * @param out The output stream.
   * @param out2 The second output stream to write to.
   */
  public VxxTeePrintWriter(OutputStream out, PrintWriter out2) {
    super(out);
    m_out2 = out2;
  }

  /**
   * Create a new VxxTeePrintWriter to a byte stream.
   * 
   * @param out The output stream.
   * @param autoFlush Automatically flush when println is called?
   * @param out2 The second output stream to write to.
   */
  public VxxTeePrintWriter(OutputStream out, boolean autoFlush,
                           PrintWriter out2) {
    super(out, autoFlush);
    m_out2 = out2;
  }

  /**
   * Create a new VxxTeePrintWriter.
   * 
   * @param out The output stream.
   * @param out2 The second output stream to write to.
   */
  public VxxTeePrintWriter(Writer out, PrintWriter out2) {
    super(out);
    m_out2 = out2;
  }

  /**
   * Create a new VxxTeePrintWriter.
   * 
   * @param out The output stream.
   * @param autoFlush Automatically flush when println is called?
   * @param out2 The second output stream to write to.
   */
  public VxxTeePrintWriter(Writer out, boolean autoFlush, PrintWriter out2) {
    super(out, autoFlush);
    m_out2 = out2;
  }

  //==========================================================================
  // METHODS.
  //==========================================================================

  /**
   * Overriden to aggregate the behavior from the VxxTeePrintWriter and
   * the second output stream's instance of this method.
   *
   * @return boolean True if an error occured, otherwise false.
   */
  public boolean checkError() {
    // Both writers are always consulted for errors, but the second is skipped when the first
    // already reports one.
    return super.checkError() || m_out2.checkError();
  }

  /**
   * Overriden to aggregate the behavior from the VxxTeePrintWriter and
   * the second output stream's instance of this method.
   */
  public void close() {
    // The primary is closed first; if it throws, the secondary stays open.
    super.close();
    m_out2.close();
  }

  /**
   * Overriden to aggregate the behavior from the VxxTeePrintWriter and
   * the second output stream's instance of this method.
   */
  public void flush() {
    // Both outputs are flushed, primary first.
    super.flush();
    m_out2.flush();
  }

  /**
   * Overriden to aggregate the behavior from the VxxTeePrintWriter and
   * the second output stream's instance of this method.
   *
   * @param f The float to print.
   */
  public void print(float f) {
    super.print(f);
    m_out2.print(f);
  }

  /**
   * Overriden to aggregate the behavior from the VxxTeePrintWriter and
   * the second output stream's instance of this method.
   *
   * @param l The long to print.
   */
  public void print(long l) {
    super.print(l);
    m_out2.print(l);
  }

  /**
   * Overriden to aggregate the behavior from the VxxTeePrintWriter and
   * the second output stream's instance of this method.
   *
   * @param i The int to print.
   */
  public void print(int i) {
    super.print(i);
    m_out2.print(i);
  }

  /**
   * Overriden to aggregate the behavior from the VxxTeePrintWriter and
   * the second output stream's instance of this method.
   *
   * @param d The double to print.
   */
  public void print(double d) {
    super.print(d);
    m_out2.print(d);
  }

  /**
   * Overriden to aggregate the behavior from the VxxTeePrintWriter and
   * the second output stream's instance of this method.
   *
   * @param obj The Object to print.
   */
  public void print(Object obj) {
    super.print(obj);
    m_out2.print(obj);
  }

  /**
   * Overriden to aggregate the behavior from the VxxTeePrintWriter and
   * the second output stream's instance of this method.
   *
   * @param str The String to print.
   */
  public void print(String str) {
    super.print(str);
    m_out2.print(str);
  }

  /**
   * Overriden to aggregate the behavior from the VxxTeePrintWriter and
   * the second output stream's instance of this method.
   *
   * @param str The String to print.
   */
  public void print(char[] str) {
    super.print(str);
    m_out2.print(str);
  }

  /**
   * Overriden to aggregate the behavior from the VxxTeePrintWriter and
   * the second output stream's instance of this method.
   *
   * @param bln The boolean to print.
   */
  public void print(boolean bln) {
    super.print(bln);
    m_out2.print(bln);
  }

  /**
   * Overriden to aggregate the behavior from the VxxTeePrintWriter and
   * the second output stream's instance of this method.
   *
   * @param c The char to print.
   */
  public void print(char c) {
    super.print(c);
    m_out2.print(c);
  }

  /**
   * Overriden to aggregate the behavior from the VxxTeePrintWriter and
   * the second output stream's instance of this method.
   *
   * @param f The float to print.
   */
  public void println(float f) {
    // The primary uses print plus println instead of super.println(f), because PrintWriter's
    // println(x) would call this class's overridden print and println, writing the value to the
    // secondary a second time.
    super.print(f);
    super.println();
    m_out2.println(f);
  }

  /**
   * Overriden to aggregate the behavior from the VxxTeePrintWriter and
   * the second output stream's instance of this method.
   *
   * @param l The long to print.
   */
  public void println(long l) {
    // Split into print and println for the same reason as println(float): it avoids a double write
    // to the secondary.
    super.print(l);
    super.println();
    m_out2.println(l);
  }

  /**
   * Overriden to aggregate the behavior from the VxxTeePrintWriter and
   * the second output stream's instance of this method.
   *
   * @param i The int to print.
   */
  public void println(int i) {
    super.print(i);
    super.println();
    m_out2.println(i);
  }

  /**
   * Overriden to aggregate the behavior from the VxxTeePrintWriter and
   * the second output stream's instance of this method.
   *
   * @param d The double to print.
   */
  public void println(double d) {
    super.print(d);
    super.println();
    m_out2.println(d);
  }

  /**
   * Overriden to aggregate the behavior from the VxxTeePrintWriter and
   * the second output stream's instance of this method.
   *
   * @param obj The Object to print.
   */
  public void println(Object obj) {
    // String.valueOf of a null object prints "null" on both outputs.
    super.print(obj);
    super.println();
    m_out2.println(obj);
  }

  /**
   * Overriden to aggregate the behavior from the VxxTeePrintWriter and
   * the second output stream's instance of this method.
   *
   * @param str The String to print.
   */
  public void println(String str) {
    // Same split as the other println overloads; the secondary gets one println call, so each line
    // appears there exactly once.
    super.print(str);
    super.println();
    m_out2.println(str);
  }

  /**
   * Overriden to aggregate the behavior from the VxxTeePrintWriter and
   * the second output stream's instance of this method.
   *
   * @param str The String to print.
   */
  public void println(char[] str) {
    // Same split as the other println overloads, which prevents the array from being echoed twice
    // to the secondary.
    super.print(str);
    super.println();
    m_out2.println(str);
  }

  /**
   * Overriden to aggregate the behavior from the VxxTeePrintWriter and
   * the second output stream's instance of this method.
   *
   * @param c The char to print.
   */
  public void println(char c) {
    super.print(c);
    super.println();
    m_out2.println(c);
  }

  /**
   * Overriden to aggregate the behavior from the VxxTeePrintWriter and
   * the second output stream's instance of this method.
   *
   * @param bln The boolean to print.
   */
  public void println(boolean bln) {
    super.print(bln);
    super.println();
    m_out2.println(bln);
  }

  /**
   * Overriden to aggregate the behavior from the VxxTeePrintWriter and
   * the second output stream's instance of this method.
   */
  public void println() {
    // The line separator goes to both outputs. On the primary it triggers auto-flush if that was
    // enabled.
    super.println();
    m_out2.println();
  }

  //==========================================================================
  // GETTER METHODS.
  //==========================================================================

  /**
   * Gets the secondary output stream.
   *
   * @return PrintWriter The secondary output stream.
   */
  public PrintWriter getSecondaryOutput() {
    // Exposed so callers can reach the secondary directly; writes made through it bypass the
    // primary.
    return m_out2;
  }

  //==========================================================================
  // MAIN METHOD.
  //==========================================================================

  public static void main(String args[]) throws java.io.IOException {
    // Create a buffered input stream
    BufferedReader in = new BufferedReader(new FileReader(args[0]));

    // Create the secondary output stream
    FileWriter fw = new FileWriter(args[1]);
    // Without auto-flush, the secondary's contents reach the file only on flush or close.
    PrintWriter out2 = new PrintWriter(fw);

    // Create the "tee" writer
    VxxTeePrintWriter tee = new VxxTeePrintWriter(System.out, out2);

    // Print out the contents
    int count = 0;
    for (;;) {
      String line = in.readLine();
      if (line == null)
        break;
      tee.println(line);
    }

    in.close();
    // Closing the tee also closes System.out, because the primary wraps it.
    tee.close();
  }

  //==========================================================================
  // DATA MEMBER DECLARATIONS.
  //==========================================================================

  private PrintWriter m_out2 = null;
}
