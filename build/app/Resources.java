import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Compiles the app's resources with the libraries' (Debian's aapt v1 against the API-29
 * framework-res.apk) into: R for com.va.lottery (and the project's SDK packages that name
 * their own R), R for each library package from its AAR's R.txt with the merged ids, and the
 * resource package and config that Robolectric loads.
 * Usage: java Resources.java SRC_MAIN AAR_DIR TARGET_DIR
 */
public class Resources {
    /** Project packages whose code names an R of their own: each gets a copy of the app's R. */
    static final String EXTRA_PACKAGES =
            "com.syvora.sdk:com.dorsalin.sdk:com.mitetia.sdk.core:com.calbeno.xm.sdk.core:com.calbeno.xm.sdk.predictive";
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        Path main = Paths.get(args[0]).toRealPath(), aars = Paths.get(args[1]), target = Paths.get(args[2]);
        Path manifest = main.resolve("AndroidManifest.xml"), res = main.resolve("res");
        Path gen = target.resolve("generated-sources/r"), apk = target.resolve("resources.ap_");
        Path symbols = target.resolve("r-symbols");
        if (Files.exists(apk) && newest(main) < Files.getLastModifiedTime(apk).toMillis()
                && newest(aars) < Files.getLastModifiedTime(apk).toMillis()) return;

        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", FRAMEWORK, "-J", gen.toString(), "-F", apk.toString(),
                "--output-text-symbols", symbols.toString()));
        if (!EXTRA_PACKAGES.isEmpty()) cmd.addAll(List.of("--extra-packages", EXTRA_PACKAGES));
        if (Files.isDirectory(res)) cmd.addAll(List.of("-S", res.toString()));
        Map<String, List<Path>> libraryRs = new TreeMap<>();
        List<Path> libraries = Files.isDirectory(aars) ? Files.list(aars).sorted().collect(Collectors.toList()) : List.of();
        for (Path aar : libraries) {
            Path filtered = target.resolve("aar-res").resolve(aar.getFileName()).resolve("res");
            if (Files.isDirectory(aar.resolve("res"))) {
                filter(aar.resolve("res"), filtered);
                cmd.addAll(List.of("-S", filtered.toString()));
            }
            Path rtxt = aar.resolve("R.txt");
            if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(aar.resolve("AndroidManifest.xml")));
                if (m.find()) libraryRs.computeIfAbsent(m.group(1), k -> new ArrayList<>()).add(rtxt);
            }
        }
        deleteTree(gen);
        Files.createDirectories(gen);
        Files.createDirectories(symbols);
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Map<String, String> merged = new HashMap<>();
        for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            merged.put(f[1] + " " + f[2], line.substring(line.indexOf(f[2]) + f[2].length() + 1));
        }
        for (Map.Entry<String, List<Path>> lib : libraryRs.entrySet()) {
            if (lib.getKey().equals("com.va.lottery")) continue;
            writeR(lib.getKey(), lib.getValue(), merged, gen);
        }

        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_resource_apk=" + apk.toAbsolutePath() + "\n"
                + "android_merged_manifest=" + manifest + "\n"
                + "android_custom_package=com.va.lottery\n");
    }

    /** R of one library package: its own symbols, with the values of the merged resource table. */
    static void writeR(String pkg, List<Path> rtxts, Map<String, String> merged, Path gen) throws IOException {
        Map<String, Map<String, String>> types = new TreeMap<>();
        for (Path rtxt : rtxts) {
            for (String line : Files.readAllLines(rtxt)) {
                String[] f = line.split(" ", 4);
                if (f.length < 3) continue;
                String value = merged.get(f[1] + " " + f[2]);
                boolean array = f[0].equals("int[]");
                if (value == null) value = array ? "{ }" : "0";
                types.computeIfAbsent(f[1], k -> new TreeMap<>()).put(f[2],
                        (array ? "int[] " : "int ") + f[2] + " = " + (array ? "new int[] " : "") + value);
            }
        }
        StringBuilder out = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, Map<String, String>> type : types.entrySet()) {
            out.append("  public static final class ").append(type.getKey()).append(" {\n");
            for (String field : type.getValue().values()) out.append("    public static final ").append(field).append(";\n");
            out.append("  }\n");
        }
        Path file = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, out.append("}\n"));
    }

    /** Copies a library's res, rewritten where aapt v1 can't read it. */
    static void filter(Path from, Path to) throws IOException {
        if (Files.exists(to) && Files.getLastModifiedTime(to).toMillis() > newest(from)) return;
        deleteTree(to);
        Map<String, String> macros = new HashMap<>();
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        List<Path> files;
        try (Stream<Path> s = Files.walk(from)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
        for (Path f : files) {
            if (!f.getParent().getFileName().toString().startsWith("values")) continue;
            Matcher m = macro.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        Pattern version = Pattern.compile("-v(\\d+)(-|$)");
        for (Path f : files) {
            String folder = f.getParent().getFileName().toString();
            Matcher v = version.matcher(folder);
            if (v.find() && Integer.parseInt(v.group(1)) >= 30) continue;
            Path out = to.resolve(from.relativize(f).toString());
            Files.createDirectories(out.getParent());
            if (!f.toString().endsWith(".xml")) { Files.copy(f, out); continue; }
            String text = Files.readString(f);
            if (folder.startsWith("values")) {
                text = macro.matcher(text).replaceAll("");
                text = text.replaceAll("<id name=", "<item type=\"id\" name=");
                text = text.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                        .replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1");
                text = text.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" name=\"$1\">$2</item>");
                text = text.replaceAll("\\s*<attr name=\"android:lStar\"\\s*/>", "");
            }
            if (folder.startsWith("layout")) text = text.replace("\"@id/", "\"@+id/");
            if (text.contains("@macro/")) {
                Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(text);
                StringBuilder sb = new StringBuilder();
                while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
                text = m.appendTail(sb).toString();
            }
            Files.writeString(out, text);
        }
    }

    static long newest(Path dir) throws IOException {
        if (!Files.exists(dir)) return 0;
        try (Stream<Path> s = Files.walk(dir)) {
            return s.mapToLong(p -> p.toFile().lastModified()).max().orElse(0);
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
