/*
 * Stand-in for the lectures service, the .asmx web service that answers the app's subject, chapter
 * and topic requests with JSON, which can't be had here. It serves GetAllSubjectsByClass,
 * GetAllChapterBySubject and GetAllTopicByChapter on a free loopback port from the records in
 * lectures-data.json, filtered by each request's parameter; any other method gets 404 and a
 * missing or non-numeric parameter 500.
 */
package lectureservice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class LecturesServiceStub {

    private static final String PATH = "/appservices.asmx/";

    private final JsonObject data;
    private final HttpServer server;

    public LecturesServiceStub() throws IOException {
        try (Reader reader = new InputStreamReader(
                LecturesServiceStub.class.getResourceAsStream("lectures-data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(PATH, this::handle);
        server.start();
    }

    /** The address to give the app in its lectures.base.url property. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String method = exchange.getRequestURI().getPath().substring(PATH.length());
        JsonObject answer = new JsonObject();
        int status = 200;
        try {
            switch (method) {
                case "GetAllSubjectsByClass":
                    answer.add("Subjects", select("Subjects", "Class", query.get("Class")));
                    break;
                case "GetAllChapterBySubject":
                    answer.add("Chapter", select("Chapters", "Subject", query.get("Subject")));
                    break;
                case "GetAllTopicByChapter":
                    answer = topics(query.get("Chapter"), query.get("Teacher"));
                    break;
                default:
                    status = 404;
            }
        } catch (RuntimeException e) {
            status = 500;
        }
        byte[] body = (status == 200 ? answer.toString() : "").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    /** The records of the named list whose field key holds the number in value. */
    private JsonArray select(String list, String key, String value) {
        int wanted = Integer.parseInt(value);
        JsonArray selected = new JsonArray();
        for (JsonElement record : data.getAsJsonArray(list)) {
            if (record.getAsJsonObject().get(key).getAsInt() == wanted) {
                selected.add(record);
            }
        }
        return selected;
    }

    /**
     * The chapter's topics, each lecture carrying its topic's name, and the chapter's teachers;
     * with a teacher, each topic keeps only that teacher's lectures.
     */
    private JsonObject topics(String chapter, String teacher) {
        JsonArray topics = select("Topics", "Chapter", chapter).deepCopy();
        Set<String> names = new LinkedHashSet<>();
        for (JsonElement topic : topics) {
            String topicName = topic.getAsJsonObject().get("Name").getAsString();
            Iterator<JsonElement> tutors = topic.getAsJsonObject().getAsJsonArray("TutorsWithLectures").iterator();
            while (tutors.hasNext()) {
                JsonObject tutor = tutors.next().getAsJsonObject();
                String name = tutor.get("TutorName").getAsString();
                names.add(name);
                if (teacher != null && !teacher.equals(name)) {
                    tutors.remove();
                    continue;
                }
                for (JsonElement lecture : tutor.getAsJsonArray("Lectures")) {
                    lecture.getAsJsonObject().addProperty("TopicName", topicName);
                }
            }
        }
        JsonArray teachers = new JsonArray();
        for (String name : names) {
            JsonObject teachersItem = new JsonObject();
            teachersItem.addProperty("TName", name);
            teachers.add(teachersItem);
        }
        JsonObject answer = new JsonObject();
        answer.add("Teachers", teachers);
        answer.add("Topic", topics);
        return answer;
    }
}
