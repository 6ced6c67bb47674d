/*
 * Stand-in for the public DNS server that GenIP33 asks for the device's public address (the
 * maker's resolver answers the TXT question o-o.myaddr.l.google.com with the address the question
 * came from). This small responder does the same for any TXT question, over TCP (the transport
 * GenIP33 uses), on this machine; other questions get an empty answer.
 *
 * Run: java stubs/dns/DnsResponder.java <port>   (port 0 picks a free one)
 * It prints "DnsResponder listening on <port>" once it accepts questions. Point GenIP33 at it
 * with the system properties nmp.dns.server=127.0.0.1 and nmp.dns.port=<port>.
 */
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class DnsResponder {
    private static final int TYPE_TXT = 16;

    public static void main(String[] args) throws IOException {
        try (ServerSocket server = new ServerSocket(Integer.parseInt(args[0]), 50, InetAddress.getLoopbackAddress())) {
            System.out.println("DnsResponder listening on " + server.getLocalPort());
            System.out.flush();
            while (true) {
                try (Socket socket = server.accept()) {
                    DataInputStream in = new DataInputStream(socket.getInputStream());
                    DataOutputStream out = new DataOutputStream(socket.getOutputStream());
                    // TCP messages carry a two-byte length; a client may ask several questions.
                    while (true) {
                        byte[] query = new byte[in.readUnsignedShort()];
                        in.readFully(query);
                        byte[] answer = answer(query, socket.getInetAddress().getHostAddress());
                        out.writeShort(answer.length);
                        out.write(answer);
                        out.flush();
                    }
                } catch (IOException e) {
                    // the client closed the connection
                }
            }
        }
    }

    /** Builds the response to one question: the header, the question, and one TXT answer. */
    static byte[] answer(byte[] query, String address) {
        // The question name ends at its zero-length label; type and class follow it.
        int end = 12;
        while (query[end] != 0) {
            end += (query[end] & 0xFF) + 1;
        }
        int type = ((query[end + 1] & 0xFF) << 8) | (query[end + 2] & 0xFF);
        int questionEnd = end + 5;
        boolean txt = type == TYPE_TXT;

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            out.writeShort(((query[0] & 0xFF) << 8) | (query[1] & 0xFF)); // id
            out.writeShort(0x8180 | (query[2] & 0x01) << 8);               // response, RD copied, RA
            out.writeShort(1);                                             // one question
            out.writeShort(txt ? 1 : 0);                                   // answers
            out.writeShort(0);
            out.writeShort(0);
            out.write(query, 12, questionEnd - 12);
            if (txt) {
                byte[] text = address.getBytes(StandardCharsets.US_ASCII);
                out.writeShort(0xC00C);                                    // name: the question's
                out.writeShort(TYPE_TXT);
                out.writeShort(1);                                         // class IN
                out.writeInt(0);                                           // TTL
                out.writeShort(text.length + 1);
                out.writeByte(text.length);
                out.write(text);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
