import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

/**
 * Unpacks the AARs listed in a class-path file: the classes of each AAR's classes.jar and
 * libs/*.jar go into one classes folder (META-INF/services files merged), and its res/, R.txt
 * and AndroidManifest.xml into a folder of its own for aapt.
 * Usage: java Unpack.java AARS_TXT CLASSES_DIR AAR_DIR
 */
public class Unpack {
    static final Map<String, Set<String>> services = new TreeMap<>();

    public static void main(String[] args) throws IOException {
        Path list = Paths.get(args[0]), classes = Paths.get(args[1]), aarDir = Paths.get(args[2]);
        Path stamp = classes.resolve(".unpacked");
        if (Files.exists(stamp) && Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(list)) > 0) return;
        Files.createDirectories(classes);
        String text = Files.readString(list).trim();
        for (String aar : text.split(File.pathSeparator)) {
            if (aar.isEmpty()) continue;
            String name = Paths.get(aar).getFileName().toString().replaceAll("\\.aar$", "");
            Path own = aarDir.resolve(name);
            try (ZipFile zip = new ZipFile(aar)) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = zip.getInputStream(e)) { unjar(in, classes); }
                    } else if (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                        Path to = own.resolve(n);
                        Files.createDirectories(to.getParent());
                        try (InputStream in = zip.getInputStream(e)) { Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING); }
                    }
                }
            }
        }
        for (Map.Entry<String, Set<String>> s : services.entrySet()) {
            Path to = classes.resolve(s.getKey());
            Files.createDirectories(to.getParent());
            Files.write(to, s.getValue());
        }
        Files.writeString(stamp, "");
    }

    static void unjar(InputStream raw, Path classes) throws IOException {
        ZipInputStream in = new ZipInputStream(raw);
        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith(".SF") || n.endsWith(".RSA")) continue;
            if (n.startsWith("META-INF/services/")) {
                Set<String> lines = services.computeIfAbsent(n, k -> new LinkedHashSet<>());
                for (String l : new String(in.readAllBytes()).split("\n")) if (!l.isBlank()) lines.add(l.trim());
                continue;
            }
            Path to = classes.resolve(n);
            Files.createDirectories(to.getParent());
            Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
