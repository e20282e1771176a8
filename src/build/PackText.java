import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;

/**
 * Build step: packs the plain-text sources in src/main/text into the byte layouts the game reads
 * (DataInputStream shorts and modified UTF-8). Lines starting with '#' are comments.
 *   text__<code>.txt  the strings, a line "---", then the table rows: a short count and the
 *                     strings of each part
 *   lang.txt -> /lang the language codes, comma-separated, then "key" or "key=value" lines
 *   lp__<code>.png -> /lp__<code>  the picture behind a short byte count
 */
public class PackText {
    /**
     * Argument 0 is the source folder and argument 1 the output folder, which is created when
     * missing. Every file is routed by its name, and a file matching no rule is copied unchanged.
     */
    public static void main(String[] args) throws IOException {
        Path in = Paths.get(args[0]), out = Paths.get(args[1]);
        Files.createDirectories(out);
        try (DirectoryStream<Path> files = Files.newDirectoryStream(in)) {
            for (Path f : files) {
                String name = f.getFileName().toString();
                if (name.startsWith("text__")) text(lines(f), out.resolve(name));
                else if (name.equals("lang.txt")) lang(lines(f), out.resolve("lang"));
                else if (name.startsWith("lp__")) picture(f, out.resolve(name.replace(".png", "")));
                else Files.copy(f, out.resolve(name), StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Only a '#' at the very start of a line makes a comment; a '#' later in a line is kept as
     * text.
     */
    static List<String> lines(Path f) throws IOException {
        List<String> lines = new ArrayList<>();
        for (String line : Files.readAllLines(f, StandardCharsets.UTF_8))
            if (!line.startsWith("#")) lines.add(line);
        return lines;
    }

    static void text(List<String> lines, Path to) throws IOException {
        // The first "---" ends the strings. Every line after it belongs to the table, even a later
        // "---".
        int split = lines.indexOf("---");
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(to.toFile()))) {
            for (List<String> part : Arrays.asList(lines.subList(0, split), lines.subList(split + 1, lines.size()))) {
                // Each part starts with its size, so the reader finds the boundary by count and
                // not by the separator.
                out.writeShort(part.size());
                for (String s : part) out.writeUTF(s);
            }
        }
    }

    static void lang(List<String> lines, Path to) throws IOException {
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(to.toFile()))) {
            String[] codes = lines.get(0).split(",");
            out.writeShort(codes.length);
            for (String c : codes) out.writeUTF(c.trim());
            for (String line : lines.subList(1, lines.size())) {
                int eq = line.indexOf('=');
                // The line is split at the first '=', so a value may itself contain '='. A line
                // without one is written as its key alone.
                out.writeUTF(eq < 0 ? line : line.substring(0, eq));
                if (eq >= 0) out.writeUTF(line.substring(eq + 1));
            }
        }
    }

    static void picture(Path f, Path to) throws IOException {
        byte[] png = Files.readAllBytes(f);
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(to.toFile()))) {
            // The byte count comes first so the reader knows how much picture follows.
            out.writeShort(png.length);
            out.write(png);
        }
    }
}
