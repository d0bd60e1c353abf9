/*
 * Serves two roles for the template handlers. Its SAX callbacks do nothing, so a subclass
 * overrides only the ones it needs while reading. Its helper methods build DOM nodes from Tag
 * objects while writing. Each helper takes the owning XMLDocument to create nodes and a parent
 * element to attach them to, and takes names, values and units from each Tag's getters.
 * getAttributes hands back a plain placeholder object unless a subclass returns its own parsed
 * result.
 */
package oracle.sysman.assistants.dbca.backend.template;

import java.util.Vector;

import oracle.sysman.assistants.util.xmlParsing.BaseElementHandler;
import oracle.xml.parser.v2.XMLAttr;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.xml.sax.Attributes;

/**
 * Helper class for reader which handle each element
 */
public class ElementHandler extends BaseElementHandler {

  public ElementHandler()
  {
  }

  public void startElement(String name, Attributes atts) throws org.xml.sax.SAXException
  {

  }

  public void endElement(String name) throws org.xml.sax.SAXException
  {
  }

  public void characters(char[] ch, int start, int length) throws org.xml.sax.SAXException
  {
  }

  public Object getAttributes()
  {
    // Returns the placeholder Object created with the handler; subclasses such as InitParamHandler
    // override this to return the object they fill while parsing.
    return attributes;
  }

  /**
   * Helper function sets attrName="attrValue" on parent_elm
   */
  public void createAttr(XMLDocument xmldoc, XMLElement parent_elm, String attrName, String attrValue)
  {
    XMLAttr attr = (XMLAttr)xmldoc.createAttribute(attrName);
    attr.setNodeValue(attrValue);
    // Under standard DOM rules setAttributeNode replaces any attribute of the same name already on
    // parent_elm, so two calls with one name keep only the last value.
    parent_elm.setAttributeNode(attr);
  }

  /**
   * Helper function creates
   * <elemName
   * tagName=tagValue
   * ...
   * />
   * under parent_elm, one attribute per tag in attrs.
   */
  public void createAttrElement(XMLDocument xmldoc, XMLElement parent_elm, Tag[] attrs, String elemName)
  {
    XMLElement elm = (XMLElement)xmldoc.createElement(elemName);
    // An empty attrs array still appends an empty element; attributes are set in array order, and
    // a repeated tag name keeps the later value.
    for (int i = 0; i < attrs.length; i++) {
      XMLAttr attr = (XMLAttr)xmldoc.createAttribute(attrs[i].getName());
      attr.setNodeValue(attrs[i].getValue());
      elm.setAttributeNode(attr);
    }
    parent_elm.appendChild(elm);
  }

  /**
   * Helper function sets
   * <parent_elm name=..., value=.../>
   * for each tag in attrs; later tags overwrite earlier ones.
   */
  public void setAttribute(XMLDocument xmldoc, XMLElement parent_elm, Tag[] attrs)
  {
    // For example, tags (a,1) then (b,2) leave parent_elm with name="b" and value="2"; an empty
    // array leaves it untouched.
    for (int i = 0; i < attrs.length; i++) {
      XMLAttr attr = (XMLAttr)xmldoc.createAttribute("name");
      attr.setNodeValue(attrs[i].getName());
      parent_elm.setAttributeNode(attr);

      attr = (XMLAttr)xmldoc.createAttribute("value");
      attr.setNodeValue(attrs[i].getValue());
      parent_elm.setAttributeNode(attr);
    }
  }

  /**
   * Helper function create <childname unit=..> content </childname>
   */
  public void createElement(XMLDocument xmldoc, XMLElement parent_elm, Tag elemenet)
  {
    // Wraps the single tag in a one-slot Vector so that the shared loop in createElements builds
    // the element.
    Vector elems = new Vector(1);

    elems.addElement(elemenet);
    createElements(xmldoc, parent_elm, elems);
  }

  /**
   * Helper function create <childname unit=..> content </childname>
   * for each element in elems.
   */
  public void createElements(XMLDocument xmldoc, XMLElement parent_elm, Vector elems)
  {
    for (int i = 0; i < elems.size(); i++) {
      XMLElement elm =
        (XMLElement)xmldoc.createElement(((Tag)elems.elementAt(i)).getName());
      // The tag value becomes the element's text content; a unit attribute in display form is
      // added only when the tag reports it needs one.
      elm.appendChild(xmldoc.createTextNode(((Tag)elems.elementAt(i)).getValue()));
      if (((Tag)elems.elementAt(i)).needUnitTag()) {
        XMLAttr attr =
          (XMLAttr)xmldoc.createAttribute("unit");
        attr.setNodeValue(Tag.getDisplayUnit(((Tag)elems.elementAt(i)).getUnit()));
        elm.setAttributeNode(attr);
      }
      parent_elm.appendChild(elm);
    }
  }

  /** Helper function create <childname value=..> elems[i].getName() </childname> */
  public void createAttrElements(XMLDocument xmldoc, XMLElement parent_elm, Vector elems)
  {
    for (int i = 0; i < elems.size(); i++) {
      XMLElement elm =
        (XMLElement)xmldoc.createElement(((Tag)elems.elementAt(i)).getName());
      XMLAttr attr =
        (XMLAttr)xmldoc.createAttribute("value");
      attr.setNodeValue(((Tag)elems.elementAt(i)).getValue());
      elm.setAttributeNode(attr);

      if (((Tag)elems.elementAt(i)).needUnitTag()) {
        attr =
          (XMLAttr)xmldoc.createAttribute("unit");
        attr.setNodeValue(Tag.getDisplayUnit(((Tag)elems.elementAt(i)).getUnit()));
        elm.setAttributeNode(attr);
      }
      elm.appendChild(xmldoc.createTextNode(((Tag)elems.elementAt(i)).getName()));
      parent_elm.appendChild(elm);
    }
  }

  /**
   * Each tag becomes an element named elmName, not named after the tag, with an optional instance
   * attribute, name and value attributes, and an optional unit attribute; this is the initParam
   * layout that InitParamHandler.startElement reads back.
   */
  public void createAttributeElms(XMLDocument xmldoc, XMLElement parent_elm, Vector elems, String elmName)
  {
    for (int i = 0; i < elems.size(); i++) {
      XMLElement elm =
        (XMLElement)xmldoc.createElement(elmName);

      // instance attribute only for tags that carry an instance
      if (((Tag)elems.elementAt(i)).needInstanceTag()) {
        XMLAttr attr =
          (XMLAttr)xmldoc.createAttribute("instance");
        attr.setNodeValue(((Tag)elems.elementAt(i)).getInstance());
        elm.setAttributeNode(attr);
      }


      // Declared after the if block because the earlier attr is scoped to that block; it is reused
      // below for value and unit.
      XMLAttr attr =
        (XMLAttr)xmldoc.createAttribute("name");
      attr.setNodeValue(((Tag)elems.elementAt(i)).getName());
      elm.setAttributeNode(attr);

      attr =
        (XMLAttr)xmldoc.createAttribute("value");
      attr.setNodeValue(((Tag)elems.elementAt(i)).getValue());
      elm.setAttributeNode(attr);

      if (((Tag)elems.elementAt(i)).needUnitTag()) {
        attr =
          (XMLAttr)xmldoc.createAttribute("unit");
        attr.setNodeValue(Tag.getDisplayUnit(((Tag)elems.elementAt(i)).getUnit()));
        elm.setAttributeNode(attr);
      }

      parent_elm.appendChild(elm);
    }

  }

  Object attributes = new Object();
}
