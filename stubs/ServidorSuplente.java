/*
 * Stand-in server for the two remote services that GymCel calls and that can't be reached here:
 * ExerciseDB (API v1: exercises searched by name and read by id, from stubs/ejercicios.json) and
 * JSON Placeholder (posts, kept in memory). It serves both on 127.0.0.1. Tests and the start
 * command start it in-process on a free port; alone, from the project's root:
 *   java -cp ~/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar stubs/ServidorSuplente.java 8080
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

/**
 * Answers every request through one synchronized handler that routes by path and method: it
 * searches and reads exercises loaded once from the JSON file, and keeps posts in a map keyed by
 * ids numbered from 1.
 */
public final class ServidorSuplente {
    private static final String EJERCICIOS = "/api/v1/exercises/";

    private final Gson gson = new Gson();
    private final List<JsonObject> ejercicios;
    private final Map<Long, JsonObject> posts = new TreeMap<>();
    private long siguientePost = 1;
    private final HttpServer server;

    private ServidorSuplente(int puerto, Path datos) throws IOException {
        try (var lector = Files.newBufferedReader(datos)) {
            ejercicios = JsonParser.parseReader(lector).getAsJsonArray().asList().stream()
                    .map(JsonElement::getAsJsonObject).collect(Collectors.toList());
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", puerto), 0);
        server.createContext("/", this::atender);
        server.start();
    }

    /** Starts the server on [puerto] (0: a free one) with the exercises of [datos]. */
    public static ServidorSuplente iniciar(int puerto, Path datos) throws IOException {
        return new ServidorSuplente(puerto, datos);
    }

    public static void main(String[] args) throws IOException {
        ServidorSuplente s = iniciar(args.length > 0 ? Integer.parseInt(args[0]) : 8080, Path.of("stubs/ejercicios.json"));
        System.out.println("-Dgymcel.exercisedb.url=" + s.urlExerciseDb());
        System.out.println("-Dgymcel.jsonplaceholder.url=" + s.urlJsonPlaceholder());
    }

    /** Base URL of the ExerciseDB part, for the gymcel.exercisedb.url property. */
    public String urlExerciseDb() {
        return urlJsonPlaceholder() + "api/v1/";
    }

    /** Base URL of the JSON Placeholder part, for the gymcel.jsonplaceholder.url property. */
    public String urlJsonPlaceholder() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void detener() {
        server.stop(0);
    }

    private synchronized void atender(HttpExchange ex) throws IOException {
        String ruta = ex.getRequestURI().getPath();
        String metodo = ex.getRequestMethod();
        if (ruta.equals(EJERCICIOS + "search") && metodo.equals("GET")) {
            String q = consulta(ex.getRequestURI().getRawQuery()).toLowerCase(Locale.ROOT);
            JsonArray encontrados = new JsonArray();
            ejercicios.stream().filter(e -> e.get("name").getAsString().toLowerCase(Locale.ROOT).contains(q))
                    .forEach(encontrados::add);
            responder(ex, 200, envoltorio(encontrados));
        } else if (ruta.startsWith(EJERCICIOS) && metodo.equals("GET")) {
            String id = ruta.substring(EJERCICIOS.length());
            JsonObject ejercicio = ejercicios.stream().filter(e -> e.get("exerciseId").getAsString().equals(id))
                    .findFirst().orElse(null);
            responder(ex, ejercicio == null ? 404 : 200, envoltorio(ejercicio));
        } else if (ruta.equals("/posts")) {
            if (metodo.equals("POST")) {
                JsonObject post = cuerpo(ex);
                // Unlike JSON Placeholder, which starts with 100 posts and only fakes writes (a
                // new post always gets id 101 and nothing is kept), posts here start empty and are
                // stored. Each new post gets the next id counting up from 1, and later reads,
                // updates and deletes see it.
                post.addProperty("id", siguientePost);
                posts.put(siguientePost++, post);
                responder(ex, 201, post);
            } else {
                JsonArray todos = new JsonArray();
                posts.values().forEach(todos::add);
                responder(ex, 200, todos);
            }
        } else if (ruta.startsWith("/posts/")) {
            long id = Long.parseLong(ruta.substring("/posts/".length()));
            if (!posts.containsKey(id)) {
                responder(ex, 404, new JsonObject());
            } else if (metodo.equals("PUT")) {
                JsonObject post = cuerpo(ex);
                post.addProperty("id", id);
                posts.put(id, post);
                responder(ex, 200, post);
            } else if (metodo.equals("DELETE")) {
                posts.remove(id);
                responder(ex, 200, new JsonObject());
            } else {
                responder(ex, 200, posts.get(id));
            }
        } else {
            responder(ex, 404, new JsonObject());
        }
    }

    private static String consulta(String query) {
        if (query != null) {
            for (String par : query.split("&")) {
                if (par.startsWith("q=")) {
                    return URLDecoder.decode(par.substring(2), StandardCharsets.UTF_8);
                }
            }
        }
        return "";
    }

    private static JsonObject envoltorio(JsonElement data) {
        JsonObject json = new JsonObject();
        json.addProperty("success", data != null);
        json.add("data", data);
        return json;
    }

    private JsonObject cuerpo(HttpExchange ex) throws IOException {
        try (var lector = new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(lector).getAsJsonObject();
        }
    }

    private void responder(HttpExchange ex, int codigo, JsonElement json) throws IOException {
        byte[] bytes = gson.toJson(json).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(codigo, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
