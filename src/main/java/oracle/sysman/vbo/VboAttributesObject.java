/*
 * Turns attribute objects into byte arrays and back using Java object streams. The custom hooks
 * add the dependencies vector to the stream, and add the name only when it is null or empty. Both
 * name checks must stay matched so reads consume exactly what writes produced.
 */
package oracle.sysman.vbo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.Serializable;
import java.io.StreamCorruptedException;
import java.util.Vector;

import oracle.sysman.emSDK.adminObj.server.Attributes;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public abstract class VboAttributesObject extends Attributes implements Serializable{
	
    /**
     * Keep this fixed so byte arrays produced earlier still deserialize.
     */
    static final long serialVersionUID = 4475392330789510239L;
    public Vector dependencies = null;
	
	private void readObject(ObjectInputStream ois) throws ClassNotFoundException, IOException{
        // The read order mirrors writeObject: dependencies first, then the optional name.
        dependencies = (Vector)ois.readObject();
		if(name == null || name.length() == 0) {
			name = (String)ois.readObject();
		}
    }
	
    private void writeObject(ObjectOutputStream oos) throws ClassNotFoundException, IOException{
        oos.writeObject(dependencies);
		if(name == null || name.length() == 0) {
			oos.writeObject(name);
		}
    }
	
	public byte[] toByteArray() throws IOException{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ObjectOutputStream oos = new ObjectOutputStream(baos);
		oos.writeObject(this);
		oos.flush();
		oos.close();
		// The bytes are taken after close, so all buffered output is included.
		return baos.toByteArray();
	}
	
	public static VboAttributesObject fromByteArray(byte[]b) throws StreamCorruptedException,IOException, OptionalDataException ,ClassNotFoundException,Exception{
		VboAttributesObject object = null;
		// Null input returns null rather than throwing.
		if (b != null) {
			ByteArrayInputStream bais = new ByteArrayInputStream(b);
			ObjectInputStream ois = new ObjectInputStream(bais);
			try {
				VxxtTRACE.out("Deserializing Object...");
				object = (VboAttributesObject)ois.readObject();
				VxxtTRACE.out("Object Deserialized: " + object.toString());
			} catch (Exception ex) {
				VxxtTRACE.out("VboAttributesObject Deserialization Error.");
				VxxtTRACE.out(ex);
				throw ex;		
			} finally {
				ois.close();
			}
			return object;
		} else {
			return null;
		}
	}
}
