/*
 * Sorts the AAR files of one directory into those copied byte for byte and those handed to the
 * Jetifier processor, and writes both kinds under their own file name in the output directory.
 * main scans the input directory, asks needsJetifier about each AAR, copies the rejected ones at
 * once and collects the rest as input/output mappings. Only after the scan does it build one
 * processor and run it over the whole batch. Both arguments are read by position, so both must be
 * given.
 */
import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Jetifies (android.support.* -> androidx.*) every AAR in inDir whose classes.jar references
 * android/support/ but not androidx/; copies the others unchanged. Run with the JDK's source
 * launcher: java -cp <jetifier-processor classpath> Jetify.java inDir outDir
 */
public class Jetify {
    public static void main(String[] args) throws Exception {
        File in = new File(args[0]), out = new File(args[1]);
        out.mkdirs();
        Set<FileMapping> todo = new LinkedHashSet<>();
        File[] aars = in.listFiles((d, n) -> n.endsWith(".aar"));
        // listFiles returns null when the input path is not a readable directory; the run then
        // ends quietly, leaving the output directory created but empty.
        if (aars == null) return;
        for (File aar : aars) {
            File dest = new File(out, aar.getName());
            if (needsJetifier(aar)) {
                todo.add(new FileMapping(aar, dest));
                System.out.println("jetify: " + aar.getName());
            } else {
                Files.copy(aar.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        // With nothing to convert, the default config is never loaded.
        if (todo.isEmpty()) return;
        Config config = ConfigParser.INSTANCE.loadDefaultConfig();
        Processor p = Processor.Companion.createProcessor4(config, false, false, true, false, false, null,
                TimestampsPolicy.Companion.getKEEP_PREVIOUS());
        p.transform2(todo, true, false);
    }

    static boolean needsJetifier(File aar) throws Exception {
        try (ZipFile z = new ZipFile(aar)) {
            ZipEntry e = z.getEntry("classes.jar");
            if (e == null) return false;
            boolean support = false, androidx = false;
            try (ZipInputStream jar = new ZipInputStream(z.getInputStream(e))) {
                for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                    if (!c.getName().endsWith(".class")) continue;
                    // ISO_8859_1 maps every byte to exactly one char, so the ASCII package
                    // prefixes match wherever they sit among the binary bytes.
                    String s = new String(jar.readAllBytes(), StandardCharsets.ISO_8859_1);
                    support |= s.contains("android/support/");
                    androidx |= s.contains("androidx/");
                }
            }
            // The flags build up over every class, so a single class naming androidx/ keeps the
            // whole AAR unconverted even if other classes use android/support/.
            return support && !androidx;
        }
    }
}
