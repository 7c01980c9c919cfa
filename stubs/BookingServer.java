/*
 * A plain stand-in for the booking servers, which can't be had here.
 * It answers every request with a file from a replies folder, found by the request path,
 * and remembers the last request for each path. Nothing more.
 * It sits on a plain socket, as the JDK's HttpServer refuses request paths that begin with "//".
 *
 *   java stubs/BookingServer.java [port] [replies folder]     (8306 and stubs/replies)
 */

package stubs;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class BookingServer {

    /** One request as it came in; query and body are the raw strings, "" when none. */
    public static final class Request {
        public final String method, path, query, body;

        Request(String method, String path, String query, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }
    }

    private final ServerSocket server;
    private final File replies;
    private final Map<String, Request> last = new ConcurrentHashMap<>();

    private BookingServer(ServerSocket server, File replies) throws IOException {
        this.server = server;
        this.replies = replies.getCanonicalFile();
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free port. */
    public static BookingServer start(int port, File replies) throws IOException {
        final BookingServer stub = new BookingServer(new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1")), replies);
        new Thread("BookingServer") {
            public void run() {
                try {
                    while (true) {
                        final Socket socket = stub.server.accept();
                        new Thread() {
                            public void run() {
                                stub.answer(socket);
                            }
                        }.start();
                    }
                } catch (IOException closed) {
                    return; // stop() closed the server socket
                }
            }
        }.start();
        return stub;
    }

    public int getPort() {
        return server.getLocalPort();
    }

    /** The last request seen for this path (a doubled slash folded), or null. */
    public Request last(String path) {
        return last.get(fold(path));
    }

    public void stop() {
        try {
            server.close();
        } catch (IOException ignored) {
        }
    }

    /** Reads one request and answers it with "Connection: close". */
    private void answer(Socket socket) {
        try (Socket open = socket) {
            DataInputStream in = new DataInputStream(new BufferedInputStream(open.getInputStream()));
            String[] line = readLine(in).split(" ");
            int length = 0;
            for (String header; !(header = readLine(in)).isEmpty(); ) {
                if (header.toLowerCase().startsWith("content-length:")) {
                    length = Integer.parseInt(header.substring(15).trim());
                }
            }
            byte[] bytes = new byte[length];
            in.readFully(bytes);
            String[] target = line[1].split("\\?", 2);
            String path = target[0];
            String query = target.length > 1 ? target[1] : "";
            Request request = new Request(line[0], path, query, new String(bytes, StandardCharsets.UTF_8));
            System.out.println(request.method + " " + path + " query=" + query + " body=" + request.body);
            last.put(fold(path), request);

            File file = new File(replies, fold(path));
            boolean found = file.isFile() && file.getCanonicalPath().startsWith(replies.getPath() + File.separator);
            byte[] reply = found ? Files.readAllBytes(file.toPath()) : new byte[0];
            String status = found ? "200 OK\r\nContent-Type: application/json; charset=utf-8" : "404 Not Found";
            String head = "HTTP/1.1 " + status + "\r\nContent-Length: " + reply.length + "\r\nConnection: close\r\n\r\n";
            open.getOutputStream().write(head.getBytes(StandardCharsets.ISO_8859_1));
            open.getOutputStream().write(reply);
        } catch (IOException | RuntimeException e) {
            System.out.println("bad request: " + e);
        }
    }

    /** One header line, without its CRLF; "" at the end of the stream. */
    private static String readLine(DataInputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (int c; (c = in.read()) != -1 && c != '\n'; ) {
            if (c != '\r') {
                bytes.write(c);
            }
        }
        return new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1);
    }

    private static String fold(String path) {
        return path.replaceAll("/{2,}", "/");
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8306;
        File replies = new File(args.length > 1 ? args[1] : "stubs/replies");
        BookingServer stub = start(port, replies);
        System.out.println("BookingServer on http://127.0.0.1:" + stub.getPort() + " answering from " + stub.replies);
    }
}
