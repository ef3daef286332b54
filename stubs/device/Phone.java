// The app as the phone stand-in runs it: SLApplication itself, after it has put the report folders
// of -Ddevice.records=<dir> where the phone keeps its recordings, as if they had been recorded there
// before the app started. Not part of the app.
package device;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class Phone extends com.pridalor.SLApplication {
    @Override
    public void onCreate() {
        String records = System.getProperty("device.records");
        if (records != null) {
            try {
                copy(new File(records), new File(getExternalFilesDir(null), "reports"));
            } catch (IOException e) {
                throw new IllegalStateException("cannot copy " + records, e);
            }
        }
        super.onCreate();
    }

    private static void copy(File from, File to) throws IOException {
        if (from.isDirectory()) {
            to.mkdirs();
            File[] children = from.listFiles();
            if (children != null) for (File child : children) copy(child, new File(to, child.getName()));
        } else {
            Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
