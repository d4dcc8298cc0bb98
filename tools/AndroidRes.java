import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Build step (JDK single-file launch): makes the unpacked AAR resources readable by aapt v1, then runs
 * aapt over the app's res and every AAR's res, writing R for the app and each AAR package and the
 * resource APK that Robolectric loads. Arguments: basedir, android jar for -I.
 */
public class AndroidRes {
    private static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
    private static final Pattern ID = Pattern.compile("<id name=\"([^\"]+)\"\\s*/>");
    private static final Pattern ANDROID_ATTR = Pattern.compile("(<attr\\s+)format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")|(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"");
    private static final Pattern FRACTION = Pattern.compile("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>");
    private static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]);
        Path aars = base.resolve("target/aar/main");
        List<Path> resDirs = new ArrayList<>();
        TreeSet<String> packages = new TreeSet<>();
        try (Stream<Path> s = Files.list(aars)) {
            for (Path aar : s.sorted().collect(Collectors.toList())) {
                Path res = aar.resolve("res");
                if (!Files.isDirectory(res) || isEmpty(res)) {
                    continue;
                }
                resDirs.add(res);
                Matcher m = PACKAGE.matcher(Files.readString(aar.resolve("AndroidManifest.xml")));
                if (m.find()) {
                    packages.add(m.group(1));
                }
            }
        }
        Map<String, String> macros = new HashMap<>();
        for (Path res : resDirs) {
            for (Path f : xmlFiles(res)) {
                Matcher m = MACRO.matcher(Files.readString(f, StandardCharsets.UTF_8));
                while (m.find()) {
                    macros.put(m.group(1), m.group(2));
                }
            }
        }
        for (Path res : resDirs) {
            for (Path f : xmlFiles(res)) {
                String text = Files.readString(f, StandardCharsets.UTF_8);
                String out = MACRO.matcher(text).replaceAll("");
                for (Map.Entry<String, String> e : macros.entrySet()) {
                    out = out.replace("\"@macro/" + e.getKey() + "\"", "\"" + e.getValue() + "\"")
                            .replace(">@macro/" + e.getKey() + "<", ">" + e.getValue() + "<");
                }
                if (f.getParent().getFileName().toString().startsWith("values")) {
                    out = ID.matcher(out).replaceAll("<item type=\"id\" name=\"$1\"/>");
                    out = ANDROID_ATTR.matcher(out).replaceAll("$1$2$3");
                    out = FRACTION.matcher(out).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                } else {
                    out = out.replace("\"@id/", "\"@+id/");
                }
                if (!out.equals(text)) {
                    Files.writeString(f, out, StandardCharsets.UTF_8);
                }
            }
        }
        Path rDir = base.resolve("target/generated-sources/r");
        Files.createDirectories(rDir);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", args[1], "-S", base.resolve("src/main/res").toString()));
        for (Path res : resDirs) {
            cmd.add("-S");
            cmd.add(res.toString());
        }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        cmd.addAll(List.of("--extra-packages", String.join(":", packages), "-J", rDir.toString(),
                "-F", base.resolve("target/app-res.apk").toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }
        for (Path f : javaFiles(rDir)) {
            String text = Files.readString(f, StandardCharsets.UTF_8);
            Files.writeString(f, text.replaceAll("(?s)/\\*.*?\\*/", "").replaceAll("\n\\s*\n", "\n"),
                    StandardCharsets.UTF_8);
        }
    }

    private static boolean isEmpty(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            return s.noneMatch(Files::isRegularFile);
        }
    }

    private static List<Path> xmlFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            return s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
    }

    private static List<Path> javaFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            return s.filter(p -> p.toString().endsWith(".java")).collect(Collectors.toList());
        }
    }
}
