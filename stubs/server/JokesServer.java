// Stand-in for the app's HTTP server (the jokesphone_host / app_url strings): prank and story lists from data.json
// filtered by the request's "lang", and logins that keep users by phone_email. Run: java server.JokesServer [port]
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class JokesServer implements HttpHandler {
    public final JsonObject data;
    public final Map<String, JsonObject> users = new HashMap<>();
    public final SecureRandom random = new SecureRandom();

    public JokesServer(JsonObject data) {
        this.data = data;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Jokes Phone server stand-in on http://127.0.0.1:" + server.getAddress().getPort());
    }

    // Serves on 127.0.0.1:port until the returned server is stopped (server.stop(0)).
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new JokesServer(readData()));
        server.start();
        return server;
    }

    // data.json, read from the project directory (where the tests and the README's command run).
    static JsonObject readData() throws IOException {
        try (InputStreamReader reader = new InputStreamReader(new FileInputStream("stubs/server/data.json"), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    // Requests run one at a time on the server's thread.
    @Override
    public void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonObject answer = new JsonObject();
        JsonObject request = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        switch (exchange.getRequestURI().getPath()) {
            case "/jokesphone/getListPranks":
                answer.add("listPranks", list(request, "listPranks"));
                break;
            case "/jokesphone/getListStory":
                answer.add("listStory", list(request, "listStory"));
                break;
            case "/loginJokesPhoneAPI":
                answer = login(request);
                break;
            default:
                status = 404;
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // The entries of one language; a language the data lacks has none.
    public JsonArray list(JsonObject request, String key) {
        JsonObject byLang = data.getAsJsonObject(text(request, "lang"));
        return byLang == null ? new JsonArray() : byLang.getAsJsonArray(key);
    }

    // A user is made on the first login of a phone_email, with the next id and a new invite code; later logins find
    // the same user and update the name when one is sent.
    public JsonObject login(JsonObject request) {
        JsonObject answer = new JsonObject();
        String phoneEmail = text(request, "phone_email");
        if (phoneEmail.isEmpty()) {
            answer.addProperty("success", false);
            return answer;
        }
        JsonObject user = users.get(phoneEmail);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("id", users.size() + 1);
            user.addProperty("phone_email", phoneEmail);
            user.addProperty("name", "");
            user.addProperty("invite_code", inviteCode());
            users.put(phoneEmail, user);
        }
        String name = text(request, "name");
        if (!name.isEmpty()) {
            user.addProperty("name", name);
        }
        answer.addProperty("success", true);
        answer.add("user", user);
        return answer;
    }

    public String inviteCode() {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            code.append(letters.charAt(random.nextInt(letters.length())));
        }
        return code.toString();
    }

    // A field as text; the app sends a missing value as the text "null".
    public static String text(JsonObject request, String key) {
        JsonElement value = request.get(key);
        String text = value == null || value.isJsonNull() ? "" : value.getAsString().trim();
        return text.equals("null") ? "" : text;
    }
}
