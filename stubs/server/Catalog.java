/* Stands in for the app's backend: the read-only catalogue of server.StubServer (series, groups,
   songs with their points, courses), loaded from stubs/server/data.json. */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The catalogue. Field names are those of data.json, which are the app's model field names. After
 * loading, every id is checked to be unique and every reference to resolve, so a broken data file
 * fails at start and not in the middle of a test.
 */
final class Catalog {

    /** The system property naming the folder that holds data.json. */
    static final String DIR_PROPERTY = "miaoyinyue.stub.dir";

    static final class Category {
        int categoryId;
        String categoryName;
    }

    static final class Series {
        int songSeriesId;
        int categoryId;
        String songSeriesName;
        String songSeriesEnName;
        String songSeriesCover;
        String songSeriesInfo;
        String songSeriesTitle;
        String songSeriesSubTitle;
        String createTime;
        String updateTime;
    }

    static final class Group {
        int songGroupId;
        int songSeriesId;
        String songGroupName;
        String songGroupCover;
        String songGroupInfo;
        String songGroupTitle;
        String songGroupSubTitle;
    }

    static final class Song {
        int songId;
        int songGroupId;
        String songName;
        String songAuthor;
        String songCover;
        String songBgm;
        int songDifficulty;
        /** 1 free, 0 for members only. */
        int hasFree;
        List<String> songTags;
        /** In the order the song is practised; at most one has songFlag 1 (the whole song). */
        List<SongPoint> points;
    }

    static final class SongPoint {
        int id;
        /** 1, 2, 4 class pages, 3 video. */
        int pointType;
        String pointTitle;
        int gemstone;
        int songFlag;
        /** Names of the point's videos; a video point without it has one video named by its title. */
        List<String> videos;
    }

    static final class CourseSeries {
        String seriesTitle;
        List<Lesson> courseLessons;
    }

    static final class Lesson {
        int lessonId;
        String lessonTitle;
        String lessonSubTitle;
        String lessonCover;
        int hasFree;
        List<Part> partList;
    }

    static final class Part {
        int partId;
        String partTitle;
        int partType;
        String partCover;
        String partTips;
        List<CoursePoint> pointList;
    }

    static final class CoursePoint {
        int pointId;
        String pointTitle;
        int pointType;
        int gemstone;
        List<String> videos;
    }

    static final class Res {
        int currentVersion;
    }

    /** Any point, of a song or of a lesson: what getResource and savePractice need. */
    static final class Point {
        final int id;
        final int type;
        final String title;
        final List<String> videos;
        /** Null for a lesson point. */
        final Song song;

        Point(int id, int type, String title, List<String> videos, Song song) {
            this.id = id;
            this.type = type;
            this.title = title;
            this.videos = videos == null || videos.isEmpty()
                    ? (type == 3 ? Collections.singletonList(title) : Collections.<String>emptyList())
                    : videos;
            this.song = song;
        }

        /** Video ids are the point id times ten plus the video's place, from 1. */
        int videoId(int index) {
            return id * 10 + index + 1;
        }
    }

    List<Category> categories;
    List<Series> series;
    List<Group> groups;
    List<Song> songs;
    List<CourseSeries> courses;
    List<String> headIcons;
    Res h5Res;

    private transient Map<Integer, Series> seriesById;
    private transient Map<Integer, Group> groupsById;
    private transient Map<Integer, Song> songsById;
    private transient Map<Integer, Point> pointsById;
    private transient Map<Integer, Point> pointsByVideoId;

    /**
     * data.json is looked for in the folder named by the system property miaoyinyue.stub.dir, then
     * in stubs/server under the working directory or any of its parents, then on the class path as
     * server/data.json.
     */
    static Catalog load() throws IOException {
        String dir = System.getProperty(DIR_PROPERTY);
        if (dir != null && !dir.isEmpty()) {
            return load(Paths.get(dir, "data.json"));
        }
        for (Path p = Paths.get(System.getProperty("user.dir")).toAbsolutePath(); p != null; p = p.getParent()) {
            Path file = p.resolve("stubs").resolve("server").resolve("data.json");
            if (Files.isRegularFile(file)) {
                return load(file);
            }
        }
        InputStream in = Catalog.class.getResourceAsStream("/server/data.json");
        if (in != null) {
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return parse(reader, "classpath:/server/data.json");
            }
        }
        throw new IOException("data.json not found: set -D" + DIR_PROPERTY
                + "=<folder>, or run from the project folder (stubs/server/data.json)");
    }

    static Catalog load(Path file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return parse(reader, file.toString());
        }
    }

    private static Catalog parse(Reader reader, String source) throws IOException {
        Catalog catalog;
        try {
            catalog = new Gson().fromJson(reader, Catalog.class);
        } catch (JsonParseException e) {
            throw new IOException("bad JSON in " + source + ": " + e.getMessage(), e);
        }
        if (catalog == null) {
            throw new IOException("empty data file " + source);
        }
        try {
            catalog.index();
        } catch (IllegalStateException e) {
            throw new IOException("inconsistent data in " + source + ": " + e.getMessage(), e);
        }
        return catalog;
    }

    private void index() {
        categories = orEmpty(categories);
        series = orEmpty(series);
        groups = orEmpty(groups);
        songs = orEmpty(songs);
        courses = orEmpty(courses);
        headIcons = orEmpty(headIcons);
        if (h5Res == null) {
            h5Res = new Res();
        }
        seriesById = new LinkedHashMap<>();
        for (Series s : series) {
            putUnique(seriesById, s.songSeriesId, s, "series");
            if (categoryName(s.categoryId) == null) {
                throw new IllegalStateException("series " + s.songSeriesId + ": unknown category " + s.categoryId);
            }
        }
        groupsById = new LinkedHashMap<>();
        for (Group g : groups) {
            putUnique(groupsById, g.songGroupId, g, "group");
            if (!seriesById.containsKey(g.songSeriesId)) {
                throw new IllegalStateException("group " + g.songGroupId + ": unknown series " + g.songSeriesId);
            }
        }
        songsById = new LinkedHashMap<>();
        pointsById = new LinkedHashMap<>();
        for (Song s : songs) {
            putUnique(songsById, s.songId, s, "song");
            if (!groupsById.containsKey(s.songGroupId)) {
                throw new IllegalStateException("song " + s.songId + ": unknown group " + s.songGroupId);
            }
            s.songTags = orEmpty(s.songTags);
            s.points = orEmpty(s.points);
            for (SongPoint p : s.points) {
                putUnique(pointsById, p.id, new Point(p.id, p.pointType, p.pointTitle, p.videos, s), "point");
            }
        }
        for (CourseSeries c : courses) {
            c.courseLessons = orEmpty(c.courseLessons);
            for (Lesson l : c.courseLessons) {
                l.partList = orEmpty(l.partList);
                for (Part part : l.partList) {
                    part.pointList = orEmpty(part.pointList);
                    for (CoursePoint p : part.pointList) {
                        putUnique(pointsById, p.pointId, new Point(p.pointId, p.pointType, p.pointTitle, p.videos, null), "point");
                    }
                }
            }
        }
        pointsByVideoId = new LinkedHashMap<>();
        for (Point p : pointsById.values()) {
            for (int i = 0; i < p.videos.size(); i++) {
                putUnique(pointsByVideoId, p.videoId(i), p, "video");
            }
        }
    }

    private static <T> List<T> orEmpty(List<T> list) {
        return list == null ? new ArrayList<T>() : list;
    }

    private static <T> void putUnique(Map<Integer, T> map, int id, T value, String what) {
        if (map.put(id, value) != null) {
            throw new IllegalStateException("duplicate " + what + " id " + id);
        }
    }

    String categoryName(int categoryId) {
        for (Category c : categories) {
            if (c.categoryId == categoryId) {
                return c.categoryName;
            }
        }
        return null;
    }

    Series series(int id) {
        return seriesById.get(id);
    }

    Group group(int id) {
        return groupsById.get(id);
    }

    Song song(int id) {
        return songsById.get(id);
    }

    Point point(int id) {
        return pointsById.get(id);
    }

    Point pointOfVideo(int videoId) {
        return pointsByVideoId.get(videoId);
    }

    List<Group> groupsOf(int seriesId) {
        List<Group> result = new ArrayList<>();
        for (Group g : groups) {
            if (g.songSeriesId == seriesId) {
                result.add(g);
            }
        }
        return result;
    }

    int songCount(int groupId) {
        int n = 0;
        for (Song s : songs) {
            if (s.songGroupId == groupId) {
                n++;
            }
        }
        return n;
    }

    /**
     * The songs of a group (0 = any group) and a series (0 = any series), keeping those whose name
     * or author contains the keyword (ignoring case) when there is one, in catalogue order.
     */
    List<Song> findSongs(int groupId, int seriesId, String keyword) {
        String needle = keyword == null ? "" : keyword.trim().toLowerCase();
        List<Song> result = new ArrayList<>();
        for (Song s : songs) {
            if (groupId != 0 && s.songGroupId != groupId) {
                continue;
            }
            if (seriesId != 0 && groupsById.get(s.songGroupId).songSeriesId != seriesId) {
                continue;
            }
            if (!needle.isEmpty() && !contains(s.songName, needle) && !contains(s.songAuthor, needle)) {
                continue;
            }
            result.add(s);
        }
        return result;
    }

    /** Groups whose name or description contains the keyword (ignoring case). */
    List<Group> findGroups(String keyword) {
        String needle = keyword == null ? "" : keyword.trim().toLowerCase();
        List<Group> result = new ArrayList<>();
        if (needle.isEmpty()) {
            return result;
        }
        for (Group g : groups) {
            if (contains(g.songGroupName, needle) || contains(g.songGroupInfo, needle)) {
                result.add(g);
            }
        }
        return result;
    }

    private static boolean contains(String text, String lowerNeedle) {
        return text != null && text.toLowerCase().contains(lowerNeedle);
    }
}
