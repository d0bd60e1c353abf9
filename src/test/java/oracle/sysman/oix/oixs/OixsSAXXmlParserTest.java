/*
 * Runs the parser from the factory over small MAKEFILE documents read from memory. The first run
 * sets the handler and stream on the parser before calling readXML; the second passes both
 * straight to readXML. An anonymous handler records each start tag into a shared buffer, and its
 * return value decides whether parsing goes on.
 */
package oracle.sysman.oix.oixs;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;

import oracle.sysman.oix.oixp.OixpIElement;
import oracle.sysman.oix.oixp.OixpIHandler;
import oracle.sysman.oix.oixp.OixpIXmlParser;
import oracle.sysman.oix.oixp.OixpXmlParserFactory;

import org.junit.Test;

/**
 * The installer's XML parser: readXML hands each tag to the handler, stops where the handler
 * answers true, and returns the document's root element.
 */
public class OixsSAXXmlParserTest
{
   @Test
   public void readXMLReturnsTheRootElement() throws Exception
   {
      // Declared final so the anonymous handler below can append to it.
      final StringBuffer tags = new StringBuffer();
      OixpIXmlParser parser = OixpXmlParserFactory.createXmlParser();
      parser.setHandler(new OixpIHandler()
      {
         public boolean doStartTag(OixpIElement el)
         {
            tags.append(el.getType()).append(' ');
            return false;
         }

         public boolean doText(OixpIElement el, String text)
         {
            return false;
         }

         public boolean doEndTag(OixpIElement el)
         {
            return false;
         }
      });
      parser.setInputStream(new ByteArrayInputStream(
         "<MAKEFILE VER=\"1\"><MAKE NAME=\"ins_rdbms.mk\"/></MAKEFILE>".getBytes()));
      OixpIElement root = parser.readXML();
      // Both start tags reach the handler in document order, each followed by a space: MAKEFILE
      // first, then MAKE.
      assertEquals("MAKEFILE MAKE ", tags.toString());
      assertEquals("MAKEFILE", root.getType());
      assertEquals("1", root.getAttribValue("VER"));
   }

   @Test
   public void handlerStopsTheParse() throws Exception
   {
      final StringBuffer tags = new StringBuffer();
      OixpIElement root = OixpXmlParserFactory.createXmlParser().readXML(new OixpIHandler()
      {
         public boolean doStartTag(OixpIElement el)
         {
            // The root MAKEFILE carries no NAME attribute, so the first append writes null.
            tags.append(el.getAttribValue("NAME")).append(' ');
            return "first".equals(el.getAttribValue("NAME"));
         }

         public boolean doText(OixpIElement el, String text)
         {
            return false;
         }

         public boolean doEndTag(OixpIElement el)
         {
            return false;
         }
      }, new ByteArrayInputStream("<MAKEFILE><MAKE NAME=\"first\"/><MAKE NAME=\"second\"/></MAKEFILE>".getBytes()));
      // Returning true at the MAKE named first stops the parse, so the second MAKE never reaches
      // the handler, yet readXML still returns the root element.
      assertEquals("null first ", tags.toString());
      assertEquals("MAKEFILE", root.getType());
   }
}
