// Jetify.java IN.aar OUT.aar: rewrites a pre-AndroidX library (android.support.*) to AndroidX, as
// Gradle's jetifier does for an Android app, so that slidingtutorial and multisnaprecyclerview fit
// the app's AndroidX code. Run by tools/android-res.sh with jetifier-processor on the class path.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) {
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        processor.transform(Set.of(new FileMapping(new File(args[0]), new File(args[1]))), false);
    }
}
