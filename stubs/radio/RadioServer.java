/*
 * Stand-in for the radio's server, which can't be had here: a small working replacement that uses
 * the JDK only. Its songs and users come from songs.txt and users.txt in the data folder, and its
 * state (sessions, queue, favourites, what plays) lives in memory.
 *
 *   java stubs/radio/RadioServer.java [port] [data dir]
 */
package radio;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

public class RadioServer {
    record Song(int id, String title, List<String> artists, List<String> albums, List<String> sources, int duration) {
    }

    static final class User {
        final String username;
        final String password;
        final String displayName;
        final boolean banner;
        final Set<Integer> favorites = new HashSet<>();
        int requestsRemaining;

        User(String[] fields) {
            username = fields[0];
            password = fields[1];
            displayName = fields[2];
            requestsRemaining = Integer.parseInt(fields[3]);
            banner = Boolean.parseBoolean(fields[4]);
        }
    }

    record Request(Song song, User user) {
    }

    private static final class HttpError extends Exception {
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private final List<Song> songs = new ArrayList<>();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, User> sessions = new HashMap<>();
    private final Deque<Request> queue = new ArrayDeque<>();
    private final LinkedList<Song> lastPlayed = new LinkedList<>();
    private final HttpServer server;
    private Song current;
    private long currentEndsAt;
    private int libraryIndex;

    public RadioServer(int port, Path dataDir) throws IOException {
        for (String[] f : lines(dataDir.resolve("songs.txt")))
            songs.add(new Song(Integer.parseInt(f[0]), f[1], list(f[2]), list(f[3]), list(f[4]), Integer.parseInt(f[5])));
        for (String[] f : lines(dataDir.resolve("users.txt")))
            users.put(f[0], new User(f));
        play(songs.get(0), System.currentTimeMillis());
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        RadioServer radio = new RadioServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                Path.of(args.length > 1 ? args[1] : "stubs/radio"));
        System.out.println("Radio server on http://localhost:" + radio.getPort() + "/");
    }

    private static List<String[]> lines(Path file) throws IOException {
        return Files.readAllLines(file).stream().filter(l -> !l.isBlank() && !l.startsWith("#"))
                .map(l -> l.split("\\|", -1)).collect(Collectors.toList());
    }

    private static List<String> list(String field) {
        return field.isEmpty() ? List.of() : Arrays.asList(field.split(";"));
    }

    private void play(Song song, long start) {
        current = song;
        currentEndsAt = start + song.duration() * 1000L;
    }

    /** Moves on while the current song has ended: the oldest request first, else the library. */
    private void advance() {
        long now = System.currentTimeMillis();
        while (now >= currentEndsAt) {
            lastPlayed.addFirst(current);
            if (lastPlayed.size() > 2)
                lastPlayed.removeLast();
            Request next = queue.poll();
            if (next == null) {
                libraryIndex = (libraryIndex + 1) % songs.size();
                play(songs.get(libraryIndex), currentEndsAt);
            } else
                play(next.song(), currentEndsAt);
        }
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        User user = auth != null && auth.startsWith("Bearer ") ? sessions.get(auth.substring(7)) : null;
        try {
            advance();
            if (method.equals("POST") && path.equals("/login")) {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                User found = users.get(field(body, "username"));
                if (found == null || !found.password.equals(field(body, "password")))
                    throw new HttpError(401, "Wrong username or password");
                String token = UUID.randomUUID().toString();
                sessions.put(token, found);
                send(exchange, 200, "{\"token\":" + quote(token) + "}");
            } else if (method.equals("GET") && path.equals("/user")) {
                User u = signedIn(user);
                send(exchange, 200, "{\"displayName\":" + quote(u.displayName)
                        + ",\"avatarImage\":" + quote(base + "images/avatar-" + u.username + ".png")
                        + ",\"bannerImage\":" + (u.banner ? quote(base + "images/banner-" + u.username + ".png") : "null")
                        + ",\"requestsRemaining\":" + u.requestsRemaining + "}");
            } else if (method.equals("GET") && path.equals("/songs")) {
                send(exchange, 200, "[" + songs.stream().map(s -> json(s, user, base)).collect(Collectors.joining(",")) + "]");
            } else if (method.equals("GET") && path.equals("/now-playing")) {
                send(exchange, 200, nowPlaying(user, base));
            } else if (method.equals("POST") && path.startsWith("/requests/")) {
                User u = signedIn(user);
                Song song = song(path);
                if (u.requestsRemaining == 0)
                    throw new HttpError(403, "No requests left");
                queue.add(new Request(song, u));
                if (u.requestsRemaining > 0)
                    u.requestsRemaining--;
                send(exchange, 200, "{\"requestsRemaining\":" + u.requestsRemaining + "}");
            } else if (method.equals("POST") && path.startsWith("/favorites/")) {
                User u = signedIn(user);
                Song song = song(path);
                boolean favorite = u.favorites.add(song.id()) || !u.favorites.remove(song.id());
                send(exchange, 200, "{\"favorite\":" + favorite + "}");
            } else if (method.equals("GET") && path.matches("/images/[\\w-]+\\.png")) {
                exchange.getResponseHeaders().set("Content-Type", "image/png");
                sendBytes(exchange, 200, image(path.substring(8, path.length() - 4)));
            } else if (method.equals("GET") && path.equals("/stream")) {
                exchange.getResponseHeaders().set("Content-Type", "audio/wav");
                sendBytes(exchange, 200, tone());
            } else
                throw new HttpError(404, "Not found");
        } catch (HttpError e) {
            send(exchange, e.status, "{\"message\":" + quote(e.getMessage()) + "}");
        }
    }

    private static User signedIn(User user) throws HttpError {
        if (user == null)
            throw new HttpError(401, "Not logged in");
        return user;
    }

    private Song song(String path) throws HttpError {
        String id = path.substring(path.lastIndexOf('/') + 1);
        for (Song s : songs)
            if (String.valueOf(s.id()).equals(id))
                return s;
        throw new HttpError(404, "No such song");
    }

    private String nowPlaying(User user, String base) {
        int position = 0;
        int index = 1;
        for (Iterator<Request> it = queue.iterator(); it.hasNext() && position == 0; index++)
            if (it.next().user() == user && user != null)
                position = index;
        return "{\"song\":" + json(current, user, base)
                + ",\"lastPlayed\":[" + lastPlayed.stream().map(s -> json(s, user, base)).collect(Collectors.joining(",")) + "]"
                + ",\"queue\":{\"size\":" + queue.size() + ",\"inQueueByUser\":" + (position > 0) + ",\"position\":" + position + "}}";
    }

    private static String json(Song s, User user, String base) {
        return "{\"id\":" + s.id() + ",\"title\":" + quote(s.title())
                + ",\"artists\":" + array(s.artists()) + ",\"albums\":" + array(s.albums()) + ",\"sources\":" + array(s.sources())
                + ",\"duration\":" + s.duration() + ",\"albumArt\":" + quote(base + "images/album-" + s.id() + ".png")
                + ",\"favorite\":" + (user != null && user.favorites.contains(s.id())) + "}";
    }

    private static String array(List<String> values) {
        return "[" + values.stream().map(RadioServer::quote).collect(Collectors.joining(",")) + "]";
    }

    private static String quote(String value) {
        return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    /** Reads a string member of a flat JSON object. */
    private static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
        return m.find() ? m.group(1).replaceAll("\\\\(.)", "$1") : null;
    }

    /** One solid colour, taken from the name. */
    private static byte[] image(String name) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB(((name.hashCode() * 0x9E3779B1) >>> 16) / 65536f, 0.7f, 0.55f);
        for (int y = 0; y < 64; y++)
            for (int x = 0; x < 64; x++)
                img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** Two seconds of a 440 Hz tone as 8 kHz, 8-bit mono WAV. */
    private static byte[] tone() {
        int rate = 8000;
        int samples = rate * 2;
        byte[] wav = new byte[44 + samples];
        java.nio.ByteBuffer b = java.nio.ByteBuffer.wrap(wav).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + samples).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes()).putInt(samples);
        for (int i = 0; i < samples; i++)
            b.put((byte) (128 + 100 * Math.sin(2 * Math.PI * 440 * i / rate)));
        return wav;
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        sendBytes(exchange, status, json.getBytes(StandardCharsets.UTF_8));
    }

    private static void sendBytes(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
