/*
 * Build step (run by the pom through antrun, as a single-file Java program):
 * Maven resolves Android libraries (.aar) but puts none of them on a class path, and Debian's aapt
 * (API 29 framework) rejects some of their resources as shipped. For each AAR copied by
 * maven-dependency-plugin this step
 *  - unpacks classes.jar and libs/*.jar into the class output folder (main or test),
 *  - copies res/ to target/aar-work/res/<aar>/ with the text rewrites aapt v1 needs,
 *  - writes target/aar-work/aapt.properties (aapt.res.args, aapt.extra.packages).
 * Usage: java AarPrep.java <aar-dir> <classes-dir> [<work-dir>]   (no work dir: classes only)
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

public class AarPrep {
    public static void main(String[] args) throws Exception {
        Path aarDir = Paths.get(args[0]);
        Path classes = Paths.get(args[1]);
        Path work = args.length > 2 ? Paths.get(args[2]) : null;
        Files.createDirectories(classes);
        List<Path> aars = new ArrayList<>();
        if (Files.isDirectory(aarDir)) {
            try (DirectoryStream<Path> ds = Files.newDirectoryStream(aarDir, "*.aar")) {
                ds.forEach(aars::add);
            }
        }
        Collections.sort(aars);
        StringBuilder resArgs = new StringBuilder();
        Set<String> packages = new TreeSet<>();
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Map<String, byte[]> res = new TreeMap<>();
            String manifest = null;
            boolean hasR = false;
            try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(aar))) {
                for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unjar(zin.readAllBytes(), classes);
                    } else if (n.startsWith("res/")) {
                        res.put(n.substring(4), zin.readAllBytes());
                    } else if (n.equals("AndroidManifest.xml")) {
                        manifest = new String(zin.readAllBytes(), StandardCharsets.UTF_8);
                    } else if (n.equals("R.txt")) {
                        hasR = zin.readAllBytes().length > 0;
                    }
                }
            }
            if (work == null || res.isEmpty() && !hasR) continue;
            if (manifest != null && hasR) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
                if (m.find()) packages.add(m.group(1));
            }
            if (res.isEmpty()) continue;
            Path out = work.resolve("res").resolve(name);
            writeRes(res, out);
            resArgs.append(" -S ").append(work.resolve("res").resolve(name));
        }
        if (work == null) return;
        Path compat = work.resolve("res/zz-aapt-compat/values");
        Files.createDirectories(compat);
        Files.writeString(compat.resolve("aapt_compat.xml"),
                "<resources>\n    <attr name=\"android_lStar\" format=\"float\"/>\n</resources>\n");
        resArgs.append(" -S ").append(work.resolve("res/zz-aapt-compat"));
        Properties p = new Properties();
        p.setProperty("aapt.res.args", resArgs.toString().trim());
        p.setProperty("aapt.extra.packages", String.join(":", packages));
        try (OutputStream os = Files.newOutputStream(work.resolve("aapt.properties"))) {
            p.store(os, "written by tools/AarPrep.java");
        }
    }

    static void unjar(byte[] jar, Path classes) throws IOException {
        try (ZipInputStream zin = new ZipInputStream(new ByteArrayInputStream(jar))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                String n = e.getName();
                if (e.isDirectory() || n.startsWith("META-INF/") || n.endsWith("module-info.class")) continue;
                Path target = classes.resolve(n).normalize();
                if (!target.startsWith(classes)) continue;
                Files.createDirectories(target.getParent());
                Files.write(target, zin.readAllBytes());
            }
        }
    }

    /** The rewrites Debian's aapt v1 with the API 29 framework needs (see README). */
    static void writeRes(Map<String, byte[]> res, Path out) throws IOException {
        Map<String, String> macros = new HashMap<>();
        Pattern macro = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>");
        for (Map.Entry<String, byte[]> e : res.entrySet()) {
            if (!e.getKey().startsWith("values")) continue;
            Matcher m = macro.matcher(new String(e.getValue(), StandardCharsets.UTF_8));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        List<String> navigation = new ArrayList<>();
        for (Map.Entry<String, byte[]> e : res.entrySet()) {
            String path = e.getKey();
            String dir = path.substring(0, path.indexOf('/'));
            if (!path.endsWith(".xml")) {
                write(out.resolve(path), e.getValue());
                continue;
            }
            String s = new String(e.getValue(), StandardCharsets.UTF_8);
            for (int i = 0; i < 5 && s.contains("@macro/"); i++) {
                Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s);
                StringBuilder sb = new StringBuilder();
                while (m.find()) {
                    m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), "@null")));
                }
                m.appendTail(sb);
                s = sb.toString();
            }
            if (dir.startsWith("values")) {
                s = macro.matcher(s).replaceAll("");
                s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                s = s.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
                s = s.replaceAll("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"", "<attr name=\"$1\"");
                s = s.replaceAll("<dimen\\s+name=\"([^\"]+)\">\\s*([0-9.]+)%\\s*</dimen>",
                        "<item name=\"$1\" type=\"dimen\" format=\"float\">$2</item>");
                s = s.replace("name=\"android:lStar\"", "name=\"android_lStar\"");
            } else {
                s = s.replace("\"@id/", "\"@+id/");
                if (s.contains("android:lStar=")) {
                    s = s.replace("android:lStar=", "app:lStar=");
                    if (!s.contains("xmlns:app=")) {
                        s = s.replaceFirst("xmlns:android=", "xmlns:app=\"http://schemas.android.com/apk/res-auto\" xmlns:android=");
                    }
                }
            }
            s = s.replaceAll("@android:color/system_[A-Za-z0-9_]+", "#FF808080");
            if (dir.equals("navigation")) {
                String n = path.substring(path.indexOf('/') + 1).replaceAll("\\.xml$", "");
                navigation.add(n);
                path = "xml/navigation_" + n + ".xml";
            }
            write(out.resolve(path), s.getBytes(StandardCharsets.UTF_8));
        }
        if (!navigation.isEmpty()) {
            StringBuilder sb = new StringBuilder("<resources>\n");
            for (String n : navigation) {
                sb.append("    <item type=\"navigation\" name=\"").append(n).append("\">@xml/navigation_").append(n).append("</item>\n");
            }
            write(out.resolve("values/aapt_navigation.xml"), sb.append("</resources>\n").toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    static void write(Path p, byte[] data) throws IOException {
        Files.createDirectories(p.getParent());
        Files.write(p, data);
    }
}
