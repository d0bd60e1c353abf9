package oracle.sysman.vbo.vboe.repmgr;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Vector;

import oracle.net.common.NetGetEnv;

/**
 * Reads the repository control files (*.vte) of the standard control file directory: each
 * describes products of the repository and the actions that create, drop, upgrade and validate
 * them. One statement a line, '#' starts a comment:
 * <pre>
 *   product("/com/oracle/Sysman/EM/EMSystem", "Management System")
 *   subproduct("/com/oracle/Sysman/EM/Jobs")
 *   version(3, "2.2")
 *   platform(CREATE, "Windows NT")
 *   sql_script(CREATE, "vds_create.sql")
 *   sql_script(UPGRADE, "vds_upg_2_3.sql", 2, 3)
 *   java_class(DROP, oracle.sysman.vds.VdsDropAction)
 *   java_class(UPGRADE, oracle.sysman.vds.VdsUpgrade, 2, 3)
 * </pre>
 * The statements after a product line belong to that product; a product requires its highest
 * version. The products named prolog and epilog hold actions that run before and after those of
 * all products. Scripts are found relative to the control file directory.
 */
class ControlFileParser
{
  private static ControlFileParser s_parser = null;

  private Vector m_products = new Vector();
  private RepositoryProduct m_prolog = null;
  private RepositoryProduct m_epilog = null;

  /** The parser of the standard control file directory, read once. */
  static synchronized ControlFileParser getControlFileParser()
    throws NoControlFilesFoundException, ControlFileSyntaxException, IOException
  {
    // The parser is built fully before it is stored, so a failed parse leaves s_parser null and
    // the next call reads the directory again.
    if (s_parser == null)
    {
      ControlFileParser parser = new ControlFileParser();
      parser.parseDirectory(new File(getStandardControlFileDirectory()));
      s_parser = parser;
    }
    return s_parser;
  }

  /**
   * The directory of the control files: the oracle.sysman.repmgr.controlDir property, else
   * ORACLE_HOME/sysman/admin/repository.
   */
  static String getStandardControlFileDirectory()
  {
    String dir = System.getProperty("oracle.sysman.repmgr.controlDir");
    if (dir != null)
      return dir;
    return NetGetEnv.getOracleHome() + File.separator + "sysman" + File.separator + "admin" + File.separator + "repository";
  }

  void parseDirectory(File dir) throws NoControlFilesFoundException, ControlFileSyntaxException, IOException
  {
    String[] files = dir.list(new ControlFilenameFilter());
    if (files == null || files.length == 0)
      throw new NoControlFilesFoundException(dir.getPath() + File.separator + "*" + ControlFilenameFilter.getType());
    // Sorted, so files, and with them products, are read in name order whatever order the file
    // system lists them in.
    Arrays.sort(files);
    for (int i = 0; i < files.length; i++)
      parseFile(new File(dir, files[i]));
  }

  void parseFile(File file) throws ControlFileSyntaxException, IOException
  {
    BufferedReader in = new BufferedReader(new FileReader(file));
    // The current product does not carry over from one file to the next: statements before the
    // first product line of a file are syntax errors.
    RepositoryProduct product = null;
    int lineNumber = 0;
    try
    {
      String line;
      while ((line = in.readLine()) != null)
      {
        lineNumber++;
        String text = line.trim();
        if (text.length() == 0 || text.startsWith("#"))
          continue;
        try
        {
          product = statement(text, product);
        }
        catch (ControlFileSyntaxException e)
        {
          // The statement does not know where it came from, so the file and line are added here;
          // lines count from 1 and include blank and comment lines.
          e.setFileSpec(file.getPath());
          e.setLineNumber(lineNumber);
          throw e;
        }
      }
    }
    finally
    {
      in.close();
    }
    // The last product of the file is finished here; the earlier ones were finished when the next
    // product line came.
    finish(product);
  }

  /** Handles one statement; returns the product the next statements belong to. */
  private RepositoryProduct statement(String text, RepositoryProduct product) throws ControlFileSyntaxException
  {
    int open = text.indexOf('(');
    // A line without '(' or with text after the closing ')' is a syntax error. The keyword is
    // matched ignoring case.
    if (open < 0 || !text.endsWith(")"))
      throw new ControlFileSyntaxException(text);
    String keyword = text.substring(0, open).trim().toLowerCase();
    // args always has at least one element: an empty list gives one empty string.
    String[] args = arguments(text.substring(open + 1, text.length() - 1), text);
    if (keyword.equals("product"))
    {
      finish(product);
      // A second product(prolog) or product(epilog) line reuses the same object, so its actions
      // add to the earlier ones. Any other product line makes a new product, even for a name
      // already read.
      RepositoryProduct p;
      // "prolog" and "epilog" are no products: their actions run before and after those of
      // every product, and they have no versions.
      if (args[0].equals("prolog"))
        p = m_prolog != null ? m_prolog : (m_prolog = new RepositoryProlog());
      else if (args[0].equals("epilog"))
        p = m_epilog != null ? m_epilog : (m_epilog = new RepositoryEpilog());
      else
      {
        p = new RepositoryProduct(args[0]);
        m_products.addElement(p);
      }
      if (args.length > 1)
        p.setUserVisibleName(args[1]);
      return p;
    }
    // Every statement but product needs a product line before it in the same file.
    if (product == null)
      throw new ControlFileSyntaxException(text);
    // A missing argument or a number that doesn't parse throws a runtime exception, which is
    // reported as a syntax error of the line.
    try
    {
      if (keyword.equals("subproduct"))
        product.addSubProduct(args[0]);
      else if (keyword.equals("version"))
        product.addVersionMapping(Integer.parseInt(args[0]), args[1]);
      else if (keyword.equals("platform"))
        product.addPlatform(actionType(args[0], text), args[1]);
      else if (keyword.equals("sql_script") || keyword.equals("java_class"))
        product.addAction(action(keyword.equals("sql_script"), actionType(args[0], text), args, product));
      else
        throw new ControlFileSyntaxException(text);
    }
    catch (RuntimeException e)
    {
      throw new ControlFileSyntaxException(e.toString(), text);
    }
    return product;
  }

  private static RepositoryAction action(boolean sql, int type, String[] args, RepositoryProduct product)
  {
    String parameter = args[1];
    // The codes are those of RepositoryAction.getActionType: 1 create, 2 drop, 3 upgrade. Any
    // other code, validate among them, gives a validate action.
    switch (type)
    {
      case 1:
        return sql ? (RepositoryAction) new RepositorySQLCreateAction(product, parameter) : new RepositoryJavaCreateAction(product, parameter);
      case 2:
        return sql ? (RepositoryAction) new RepositorySQLDropAction(product, parameter) : new RepositoryJavaDropAction(product, parameter);
      case 3:
        // Without a version range the upgrade action runs whatever the versions are.
        int from = args.length > 3 ? Integer.parseInt(args[2]) : -1;
        // A range needs both bounds: with only a third argument, neither bound is read.
        int to = args.length > 3 ? Integer.parseInt(args[3]) : -1;
        return sql ? (RepositoryAction) new RepositorySQLUpgradeAction(product, parameter, from, to)
                   : new RepositoryJavaUpgradeAction(product, parameter, from, to);
      default:
        return sql ? (RepositoryAction) new RepositorySQLValidateAction(product, parameter) : new RepositoryJavaValidateAction(product, parameter);
    }
  }

  private static int actionType(String literal, String text) throws ControlFileSyntaxException
  {
    int type = RepositoryAction.getActionType(literal);
    if (type < 0)
      throw new ControlFileSyntaxException(text);
    return type;
  }

  /** The comma separated arguments, with their quotes taken off. */
  private static String[] arguments(String list, String text) throws ControlFileSyntaxException
  {
    Vector out = new Vector();
    StringBuffer current = new StringBuffer();
    boolean quoted = false;
    for (int i = 0; i < list.length(); i++)
    {
      char c = list.charAt(i);
      // A quote only toggles the state and is dropped, so a comma between quotes stays in the
      // argument. A quote can't be escaped.
      if (c == '"')
        quoted = !quoted;
      else if (c == ',' && !quoted)
      {
        out.addElement(current.toString().trim());
        current.setLength(0);
      }
      else
        current.append(c);
    }
    // An unclosed quote is a syntax error.
    if (quoted)
      throw new ControlFileSyntaxException(text);
    // The last argument is always added, so "a," gives "a" and "".
    out.addElement(current.toString().trim());
    String[] args = new String[out.size()];
    out.copyInto(args);
    return args;
  }

  /** A product requires its highest version. */
  private static void finish(RepositoryProduct product)
  {
    if (product == null || product instanceof RepositoryPrologBase)
      return;
    try
    {
      // When the product has no version lines, the exception is ignored and its required version
      // stays as it was.
      product.setRequiredVersion(product.getHighestInternalVersion());
    }
    catch (NoRepositoryVersionMapException e)
    {
    }
  }

  /** The actions to run before those of the products, or null. */
  RepositoryProduct getProlog()
  {
    return m_prolog;
  }

  /** The actions to run after those of the products, or null. */
  RepositoryProduct getEpilog()
  {
    return m_epilog;
  }

  /** The products of the control files, in the order they were read. */
  Enumeration getProducts()
  {
    return m_products.elements();
  }

  RepositoryProduct getProduct(String name) throws ProductNotFoundException
  {
    for (int i = 0; i < m_products.size(); i++)
    {
      RepositoryProduct p = (RepositoryProduct) m_products.elementAt(i);
      if (p.getName().equals(name))
        return p;
    }
    // The exception carries a product made only for its name; it is not added to m_products.
    throw new ProductNotFoundException(new RepositoryProduct(name));
  }
}
