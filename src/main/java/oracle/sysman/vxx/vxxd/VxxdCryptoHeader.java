package oracle.sysman.vxx.vxxd;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * The header in front of every ciphertext of a crypto session: the id of the session key and the
 * digest of the key, so that the receiver can check it holds the same key. On the wire: the key
 * id (int), the digest length (int) and the digest bytes.
 */
class VxxdCryptoHeader
{
    int m_keyId;
    byte[] m_digest;

    VxxdCryptoHeader(int keyId, byte[] digest)
    {
        m_keyId = keyId;
        m_digest = digest;
    }

    /** Reads the header at the start of a ciphertext. */
    VxxdCryptoHeader(byte[] buffer) throws IOException
    {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(buffer));
        // Big-endian ints, as the DataOutputStream in appendTo writes them.
        m_keyId = in.readInt();
        int length = in.readInt();
        // The two ints take 8 bytes, leaving at most buffer.length - 8 for the digest. A larger or
        // negative length is rejected before any allocation.
        if (length < 0 || length > buffer.length - 8)
            throw new IOException("invalid crypto header");
        m_digest = new byte[length];
        // Throws EOFException, an IOException, if the buffer ends early.
        in.readFully(m_digest);
    }

    /** The header followed by the encrypted buffer. */
    byte[] appendTo(byte[] encrypted) throws IOException
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(m_keyId);
        out.writeInt(m_digest.length);
        out.write(m_digest);
        out.write(encrypted);
        out.flush();
        return bytes.toByteArray();
    }

    /** Whether the header names this key. */
    boolean isValid(int keyId, byte[] digest)
    {
        return m_keyId == keyId && VxxdCryptoUtils.compareDigests(m_digest, digest);
    }

    /** The ciphertext without its header. */
    static byte[] stripFrom(byte[] buffer)
    {
        // Reads the digest length big-endian from bytes 4 to 7, the same int the constructor
        // reads; e.g. 00 00 00 14 gives 20, so the ciphertext starts at byte 28.
        int length = ((buffer[4] & 0xff) << 24) | ((buffer[5] & 0xff) << 16) | ((buffer[6] & 0xff) << 8) | (buffer[7] & 0xff);
        // Expects a buffer that passed the constructor's length check.
        int start = 8 + length;
        byte[] rest = new byte[buffer.length - start];
        System.arraycopy(buffer, start, rest, 0, rest.length);
        return rest;
    }
}
