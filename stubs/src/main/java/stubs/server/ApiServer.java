// Stands in for the app's API server (catalog §4): answers every path in the
// {"status","message","spare","result"} envelope from a folder of JSON files and from test calls,
// and records each request so a test can read what the app sent.
package stubs.server;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Answers a path with, in order: the body given by {@link #answer}, the file
 * {@code <data>/<path>.json} (e.g. {@code data/huoqu_v2.0.3/index/getIndexBasicsData.json}), or
 * {@code {"status":0,"message":"No data for GET /path",...}} so the app shows its error path.
 * A WebSocket upgrade on any path is accepted; {@link #push} sends text to every open socket.
 */
public final class ApiServer implements AutoCloseable {

    /** One request as the app sent it. Repeated names keep their values joined with ",". */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Map<String, String> form = new LinkedHashMap<>();
        /** Part name to its text, or to the file name for a file part. */
        public final Map<String, String> parts = new LinkedHashMap<>();

        Request(String method, String path) {
            this.method = method;
            this.path = path;
        }

        @Override
        public String toString() {
            return method + " " + path + " query=" + query + " form=" + form + " parts=" + parts;
        }
    }

    private static final Pattern DISPOSITION = Pattern.compile("(\\w+)=\"([^\"]*)\"");

    private final File data;
    private final MockWebServer server = new MockWebServer();
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final List<Request> requests = new CopyOnWriteArrayList<>();
    private final List<WebSocket> sockets = new CopyOnWriteArrayList<>();

    /** @param data folder of JSON files, or null for answers given only by {@link #answer}. */
    public ApiServer(File data) {
        this.data = data;
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return respond(request);
            }
        });
    }

    /** Listens on 127.0.0.1 at {@code port}, or at a free port when it is 0. */
    public ApiServer start(int port) throws IOException {
        server.start(InetAddress.getByName("127.0.0.1"), port);
        return this;
    }

    /** The value for the app's {@code app.server} property, e.g. {@code http://127.0.0.1:8080}. */
    public String url() {
        return "http://127.0.0.1:" + server.getPort();
    }

    /** Answers {@code path} with the whole response body {@code json} from now on. */
    public ApiServer answer(String path, String json) {
        answers.put(path, json);
        return this;
    }

    /** Forgets the answers given and the requests recorded, as between two tests. */
    public void reset() {
        answers.clear();
        requests.clear();
    }

    /** Every request so far, oldest first. */
    public List<Request> requests() {
        return Collections.unmodifiableList(requests);
    }

    /** The newest request to {@code path}, or null. */
    public Request lastRequest(String path) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).path.equals(path)) return requests.get(i);
        }
        return null;
    }

    /** Sends {@code text} to every open WebSocket. */
    public void push(String text) {
        for (WebSocket socket : sockets) socket.send(text);
    }

    @Override
    public void close() throws IOException {
        server.shutdown();
    }

    private MockResponse respond(RecordedRequest recorded) {
        HttpUrl url = recorded.getRequestUrl();
        Request request = new Request(recorded.getMethod(), url.encodedPath());
        for (String name : url.queryParameterNames()) {
            for (String value : url.queryParameterValues(name)) put(request.query, name, value);
        }
        try {
            read(recorded, request);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        requests.add(request);

        if ("websocket".equalsIgnoreCase(recorded.getHeader("Upgrade"))) {
            return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
                @Override
                public void onOpen(WebSocket webSocket, Response response) {
                    sockets.add(webSocket);
                }

                @Override
                public void onClosing(WebSocket webSocket, int code, String reason) {
                    sockets.remove(webSocket);
                }

                @Override
                public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                    sockets.remove(webSocket);
                }
            });
        }

        String body = answers.get(request.path);
        File file = data == null ? null : new File(data, request.path.substring(1) + ".json");
        try {
            if (body == null && file != null && file.isFile()) {
                body = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        if (body == null) {
            body = "{\"status\":0,\"message\":\"No data for " + request.method + " " + request.path
                    + "\",\"spare\":\"\",\"result\":null}";
        }
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body);
    }

    private static void read(RecordedRequest recorded, Request request) throws IOException {
        MediaType type = recorded.getHeader("Content-Type") == null ? null
                : MediaType.parse(recorded.getHeader("Content-Type"));
        if (type == null) return;
        if (type.subtype().equals("x-www-form-urlencoded")) {
            for (String pair : recorded.getBody().readUtf8().split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                put(request.form, decode(eq < 0 ? pair : pair.substring(0, eq)),
                        eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        } else if (type.type().equals("multipart")) {
            MultipartReader reader = new MultipartReader(recorded.getBody(), type.parameter("boundary"));
            for (MultipartReader.Part part; (part = reader.nextPart()) != null; ) {
                Map<String, String> disposition = new LinkedHashMap<>();
                Matcher m = DISPOSITION.matcher(String.valueOf(part.headers().get("Content-Disposition")));
                while (m.find()) disposition.put(m.group(1), m.group(2));
                String file = disposition.get("filename");
                put(request.parts, disposition.get("name"), file != null ? file : part.body().readUtf8());
            }
        }
    }

    private static String decode(String s) throws IOException {
        return URLDecoder.decode(s, "UTF-8");
    }

    private static void put(Map<String, String> map, String name, String value) {
        map.merge(name, value, (a, b) -> a + "," + b);
    }

    /** Runs the stand-in: {@code ApiServer <data folder> [port]} (port 8080 when left out). */
    public static void main(String[] args) throws Exception {
        ApiServer server = new ApiServer(new File(args[0]))
                .start(args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("API stand-in on " + server.url() + " serving " + args[0]);
        Thread.currentThread().join();
    }
}
