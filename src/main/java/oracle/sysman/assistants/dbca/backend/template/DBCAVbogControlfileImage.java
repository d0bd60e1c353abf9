package oracle.sysman.assistants.dbca.backend.template;

import oracle.sysman.vbo.vbog.VbogControlfilePackage.VbogControlfileImage;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

/**
 * Writes one controlfile image as an element named "image" carrying a name and filepath attribute;
 * it has no parsing side.
 */
public class DBCAVbogControlfileImage extends ElementHandler {
		/**Name of the image*/
		public static final String NAME = "name";

		/**Path of the file*/
		public static final String FILEPATH = "filepath";
		
		/**
		 * Fixed order: index 0 is the name, index 1 the file path.
		 */
		Tag[] tagArray = new Tag[2];

        /**
         * Constructs the handler from a controlfile image
         */
	    public DBCAVbogControlfileImage(VbogControlfileImage image) {
        	tagArray[0] = new Tag(NAME, image.name);
        	tagArray[1] = new Tag(FILEPATH, image.filepath);
        }
	   
        /**
         * Creates the image element.<br>
         *
         * @see ElementHandler#createElement
         */
        public void createElement(XMLDocument doc, XMLElement parent)
        {
       		// Create and set attributes
			createAttrElement(doc, parent, tagArray, "image");
	    }

}
