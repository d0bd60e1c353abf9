// Part of the stand-in for the web page framework: the reader of page files.
package oracle.cabo.servlet.xml;

import javax.servlet.ServletContext;

import oracle.cabo.servlet.PageDescription;

class UIXPageParser
{
  static PageDescription loadPage(ServletContext context, String name)
  {
    return null;
  }
}
