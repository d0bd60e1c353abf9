/*
 * Turns one redo log member into a "member" XML element: the constructor copies its ordinal,
 * member name and file path into three tags, and createElement writes them as attributes of a new
 * child of the given parent.
 */
package oracle.sysman.assistants.dbca.backend.template;

import oracle.sysman.vbo.vbog.VbogRedoLogGroupPackage.VbogRedoLogMember;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class DBCAVbogRedoLogMember extends ElementHandler {

	public DBCAVbogRedoLogMember(VbogRedoLogMember redoLogMember) {
		tagArray[0] = new Tag(ORDINAL, redoLogMember.ordinal);
		tagArray[1] = new Tag(MEMBERNAME, redoLogMember.memberName);
		tagArray[2] = new Tag(FILEPATH, redoLogMember.filepath);
	}

	public void createElement(XMLDocument xmldoc, XMLElement parent_elm) {
		createAttrElement(xmldoc, parent_elm, tagArray, "member");
	}

	public final static String ORDINAL = "ordinal";
	public final static String MEMBERNAME = "memberName";
	public final static String FILEPATH = "filepath";

	Tag[] tagArray = new Tag[3];

}
