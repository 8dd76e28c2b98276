/*
 * Checks main sources on disk against their layouts. The first pass inflates every R.layout named
 * in any Java file, resolving each name to its id through the R.layout field, so a layout that
 * fails to inflate fails the test. The second pass handles each generated _ViewBinding file. It
 * takes the first R.layout named in the owning class's source next to it, inflates that layout,
 * and collects the ids bound there. Each bound id must be found in the layout as an instance of
 * the required class. Failures are gathered and reported together.
 */
package com.weldeza.exercise.res;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.weldeza.exercise.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static org.junit.Assert.assertTrue;

/**
 * Inflates every layout the code names, and finds each id that a ButterKnife binding binds in its
 * class's layout with the class the binding requires.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {
    /**
     * This path is relative to the working directory, so the test must run from the module
     * directory.
     */
    private static final Path SRC = Paths.get("src/main/java");
    private static final Pattern LAYOUT = Pattern.compile("R\\.layout\\.(\\w+)");
    private static final Pattern TYPED = Pattern.compile("findRequiredViewAsType\\(source, R\\.id\\.(\\w+), \"[^\"]*\", (\\w+)\\.class\\)");
    private static final Pattern PLAIN = Pattern.compile("findRequiredView\\(source, R\\.id\\.(\\w+),");
    private static final Pattern IMPORT = Pattern.compile("import ([\\w.]+)\\.(\\w+);");

    @Test
    public void everyBoundIdIsInItsLayoutWithItsClass() throws Exception {
        // The app theme is applied so theme attributes used by the layouts resolve during
        // inflation.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        List<Path> bindings;
        try (Stream<Path> files = Files.walk(SRC)) {
            bindings = files.filter(p -> p.toString().endsWith("_ViewBinding.java")).collect(Collectors.toList());
        }
        List<String> faults = new ArrayList<>();
        try (Stream<Path> files = Files.walk(SRC)) {
            for (Path source : files.filter(p -> p.toString().endsWith(".java")).collect(Collectors.toList())) {
                for (Matcher m = LAYOUT.matcher(read(source)); m.find(); ) {
                    LayoutInflater.from(context).inflate(R.layout.class.getField(m.group(1)).getInt(null), null);
                }
            }
        }
        for (Path binding : bindings) {
            // This strips an inner-class suffix and "_ViewBinding". For example,
            // "MainActivity$Holder_ViewBinding.java" becomes "MainActivity.java", so an inner
            // class is checked against the outer file's first layout.
            String name = binding.getFileName().toString().replaceAll("(\\$\\w+)?_ViewBinding\\.java", ".java");
            Matcher layout = LAYOUT.matcher(read(binding.resolveSibling(name)));
            assertTrue("no layout in " + name, layout.find());
            View root = LayoutInflater.from(context).inflate(R.layout.class.getField(layout.group(1)).getInt(null), null);
            String code = read(binding);
            Map<String, String> imports = new HashMap<>();
            for (Matcher m = IMPORT.matcher(code); m.find(); ) {
                imports.put(m.group(2), m.group(1) + "." + m.group(2));
            }
            Map<String, String> ids = new HashMap<>();
            for (Matcher m = PLAIN.matcher(code); m.find(); ) {
                // Plain bindings are recorded first so that a typed binding of the same id
                // overrides them with its narrower class.
                ids.put(m.group(1), "android.view.View");
            }
            for (Matcher m = TYPED.matcher(code); m.find(); ) {
                // A simple name with no import is taken from android.widget, so TextView becomes
                // android.widget.TextView.
                ids.put(m.group(1), imports.getOrDefault(m.group(2), "android.widget." + m.group(2)));
            }
            for (Map.Entry<String, String> id : ids.entrySet()) {
                View view = root.findViewById(R.id.class.getField(id.getKey()).getInt(null));
                // Class.forName throws if the expected name resolves to no class, which fails the
                // test outright instead of adding a fault.
                if (view == null || !Class.forName(id.getValue()).isInstance(view)) {
                    faults.add(layout.group(1) + "/" + id.getKey() + " is " + view + ", wants " + id.getValue());
                }
            }
        }
        assertTrue(faults.toString(), faults.isEmpty());
        // This guards against a walk that found no bindings passing with nothing checked.
        assertTrue(bindings.size() > 40);
    }

    private static String read(Path p) throws IOException {
        return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
    }
}
