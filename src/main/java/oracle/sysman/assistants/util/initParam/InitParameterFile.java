/*
 * Holds an instance parameter file as an ordered list in which each parameter line becomes a
 * Parameter and every other line is kept as raw text, so save writes the comments back in place.
 * load parses the file once, at construction. The lookups skip commented parameters, while the
 * set, add, delete and comment methods edit the list in place. save writes each entry through its
 * toString, so parameters come out as [instance.]name=value whatever spacing they had. clone
 * copies the Parameter objects so a copy can be edited apart from the original.
 */
package oracle.sysman.assistants.util.initParam;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;

/**
 * A parameter file of an instance (init.ora): its parameters in order, the comments between
 * them kept as they are. A value continues over the next lines while its parentheses are open.
 */
public class InitParameterFile implements Cloneable
{
  private String m_name;
  // Parameter, or String for a comment or blank line
  private Vector m_lines = new Vector();

  /**
   * The file of that name, read when it exists.
   */
  public InitParameterFile(String name)
  {
    m_name = name;
    // A null name or a missing file gives an empty list, so a new file can be built up and saved.
    // A read error is only traced and keeps the lines read before it.
    if (name != null && new File(name).exists())
    {
      try
      {
        load();
      }
      catch (IOException e)
      {
        Trace.out(e);
      }
    }
  }

  private void load() throws IOException
  {
    BufferedReader in = new BufferedReader(new FileReader(m_name));
    try
    {
      String line;
      while ((line = in.readLine()) != null)
      {
        String text = line.trim();
        // A single '#' before a NAME=VALUE line marks a commented parameter: "#processes=150" is
        // parsed as processes=150 with the commented flag set. Lines starting "##" and comments
        // without '=' stay raw text.
        boolean commented = text.startsWith("#") && text.indexOf('=') > 0 && !text.startsWith("##");
        if (commented)
          text = text.substring(1).trim();
        if (text.length() == 0 || text.startsWith("#") || text.indexOf('=') < 0)
        {
          m_lines.addElement(line);
          continue;
        }
        // Joins the following lines while parentheses are open: "control_files=(a," then "b)"
        // become "control_files=(a, b)", which is later written back on one line. The end of the
        // file also stops the join.
        while (depth(text) > 0 && (line = in.readLine()) != null)
          text = text + " " + line.trim();
        int eq = text.indexOf('=');
        String key = text.substring(0, eq).trim();
        String value = text.substring(eq + 1).trim();
        String instance = null;
        // A dot after the first character splits off the instance: "orcl.undo_tablespace" gives
        // instance orcl, and "*.processes" gives instance *.
        int dot = key.indexOf('.');
        if (dot > 0)
        {
          instance = key.substring(0, dot);
          key = key.substring(dot + 1);
        }
        Parameter p = new Parameter(instance, key, value);
        p.setCommented(commented);
        m_lines.addElement(p);
      }
    }
    finally
    {
      in.close();
    }
  }

  /**
   * Counts '(' minus ')' over the whole text; a result above 0 means a parenthesis is still open.
   */
  private static int depth(String text)
  {
    int depth = 0;
    for (int i = 0; i < text.length(); i++)
    {
      if (text.charAt(i) == '(')
        depth++;
      else if (text.charAt(i) == ')')
        depth--;
    }
    return depth;
  }

  public String getName()
  {
    return m_name;
  }

  public void setName(String name)
  {
    m_name = name;
  }

  /**
   * Returns the first active parameter in file order that matches. With a null instance,
   * Parameter.matches accepts entries that have no instance or the instance *.
   */
  private Parameter find(String instance, String name)
  {
    for (int i = 0; i < m_lines.size(); i++)
    {
      Object o = m_lines.elementAt(i);
      if (o instanceof Parameter && !((Parameter) o).isCommented() && ((Parameter) o).matches(instance, name))
        return (Parameter) o;
    }
    return null;
  }

  /**
   * The parameters that count (not the commented ones).
   */
  public Enumeration getParameters()
  {
    Vector v = new Vector();
    for (int i = 0; i < m_lines.size(); i++)
    {
      Object o = m_lines.elementAt(i);
      if (o instanceof Parameter && !((Parameter) o).isCommented())
        v.addElement(o);
    }
    return v.elements();
  }

  public String getValue(String name)
  {
    Parameter p = find(null, name);
    return (p != null) ? unquoted(p.getValue()) : null;
  }

  public String getValue(String instance, String name)
  {
    Parameter p = find(instance, name);
    return (p != null) ? unquoted(p.getValue()) : null;
  }

  // the value as the server takes it: a quoted string without its quotes
  private static String unquoted(String value)
  {
    // Strips the quotes only when the second quote is the last character: "'abc'" gives abc, while
    // "'a','b'" stays as it is.
    if (value != null && value.length() > 1 && value.startsWith("'") && value.indexOf('\'', 1) == value.length() - 1)
      return value.substring(1, value.length() - 1);
    return value;
  }

  /**
   * The value as a number; sizes with K, M or G are multiplied out. -1 when there is no value.
   */
  public long getLongValue(String name)
  {
    String value = getValue(name);
    if (value == null)
      return -1;
    value = value.trim().toUpperCase();
    long factor = 1;
    // Upper-casing first lets k, m and g count too: "16M" gives 16 × 1048576 = 16777216. Text that
    // still isn't a number gives -1, the same as a missing value.
    if (value.endsWith("K"))
      factor = 1024L;
    else if (value.endsWith("M"))
      factor = 1024L * 1024;
    else if (value.endsWith("G"))
      factor = 1024L * 1024 * 1024;
    if (factor > 1)
      value = value.substring(0, value.length() - 1);
    try
    {
      return Long.parseLong(value.trim()) * factor;
    }
    catch (NumberFormatException e)
    {
      return -1;
    }
  }

  public void setParameter(String name, String value)
  {
    setParameter(null, name, value);
  }

  /**
   * Sets the value of the parameter (of the instance, when not null), adding it when missing.
   */
  public void setParameter(String instance, String name, String value)
  {
    Parameter p = find(instance, name);
    // Only active entries are found, so a commented copy stays in place and a new active line is
    // appended at the end.
    if (p != null)
      p.setValue(value);
    else
      m_lines.addElement(new Parameter(instance, name, value));
  }

  public void addParameter(String name, String value)
  {
    // Always appends, even when the name is already present.
    m_lines.addElement(new Parameter(null, name, value));
  }

  public void addParameter(String name, int value)
  {
    addParameter(name, String.valueOf(value));
  }

  public void addParameter(String instance, String name, String value)
  {
    m_lines.addElement(new Parameter(instance, name, value));
  }

  public void deleteParameter(String name)
  {
    // Walks backwards so that removing an entry doesn't shift the ones still to visit. Every entry
    // of that name is removed, whatever its instance or commented state.
    for (int i = m_lines.size() - 1; i >= 0; i--)
    {
      Object o = m_lines.elementAt(i);
      if (o instanceof Parameter && ((Parameter) o).getName().equalsIgnoreCase(name))
        m_lines.removeElementAt(i);
    }
  }

  /**
   * Keeps the parameter in the file as a comment.
   */
  public void commentParameter(String name)
  {
    for (int i = 0; i < m_lines.size(); i++)
    {
      Object o = m_lines.elementAt(i);
      // Marks every entry of that name, for all instances.
      if (o instanceof Parameter && ((Parameter) o).getName().equalsIgnoreCase(name))
        ((Parameter) o).setCommented(true);
    }
  }

  public void save() throws IOException
  {
    save(true);
  }

  /**
   * @param bOverwrite false to keep an existing file and write nothing
   */
  public void save(boolean bOverwrite) throws IOException
  {
    File f = new File(m_name);
    // With bOverwrite false an existing file is left as it is; otherwise any missing parent
    // directories are created first.
    if (f.exists() && !bOverwrite)
      return;
    if (f.getAbsoluteFile().getParentFile() != null)
      f.getAbsoluteFile().getParentFile().mkdirs();
    PrintWriter out = new PrintWriter(new FileWriter(f));
    try
    {
      // Raw lines come out as they were read; parameters are written by Parameter.toString.
      for (int i = 0; i < m_lines.size(); i++)
        out.println(m_lines.elementAt(i).toString());
    }
    finally
    {
      out.close();
    }
  }

  public Object clone()
  {
    try
    {
      InitParameterFile copy = (InitParameterFile) super.clone();
      // super.clone would share the list, so a new one is built with new Parameter objects; the
      // raw line strings can be shared.
      copy.m_lines = new Vector();
      for (int i = 0; i < m_lines.size(); i++)
      {
        Object o = m_lines.elementAt(i);
        if (o instanceof Parameter)
        {
          Parameter p = (Parameter) o;
          Parameter q = new Parameter(p.getInstance(), p.getName(), p.getValue());
          q.setCommented(p.isCommented());
          o = q;
        }
        copy.m_lines.addElement(o);
      }
      return copy;
    }
    catch (CloneNotSupportedException e)
    {
      throw new InternalError(e.toString());
    }
  }
}
